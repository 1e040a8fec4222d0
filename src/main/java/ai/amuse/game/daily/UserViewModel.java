/*
 * Exposes user account operations to the UI as LiveData by delegating each call to a
 * UserRepository created in the constructor. Each method passes its arguments unchanged to a
 * repository method whose name differs from its own: getUserInfo returns fetchRawString,
 * getLoadState returns quickRegister, loadRecords returns loginByIdToken, logout returns
 * getUserInfo, resetPassword returns guestLogin and submitDetails returns registerWithPassword, so
 * read the delegate to know what runs.
 */
package ai.amuse.game.daily;

import ai.amuse.game.sdk.user.UserRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserViewModel extends ViewModel {
    public UserRepository repository;

    public UserViewModel() {
        repository = new UserRepository();
    }

    public LiveData getUserInfo() {
        return repository.fetchRawString();
    }

    public MutableLiveData getLoadState() {
        return repository.quickRegister();
    }

    public MutableLiveData login(String name, String pwd) {
        return repository.login(name, pwd);
    }

    public LiveData loadRecords(String token, String audience, String codeType) {
        return repository.loginByIdToken(token, audience,codeType);
    }

    public LiveData logout() {
        return repository.getUserInfo();
    }

    public LiveData resetPassword(String newPsw, String oldPsw) {
        return repository.guestLogin(newPsw, oldPsw);
    }

    public LiveData submitDetails(String userName, String psw, String feedback, String birthday, String sex) {
        return repository.registerWithPassword(userName,psw,feedback,birthday,sex);
    }
}
