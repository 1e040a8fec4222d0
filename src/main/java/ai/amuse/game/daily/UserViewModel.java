/*
 * Exposes user account operations to the UI as LiveData by delegating each call to a
 * UserRepository created in the constructor. Each method passes its arguments unchanged to a
 * repository method, whose name may differ from its own: getPublicKey returns fetchRawString,
 * quickRegister returns quickRegister, register returns login, googleLogin returns loginByIdToken,
 * getUserInfo returns getUserInfo, enterGame returns guestLogin and submitDetails returns
 * registerWithPassword, so read the delegate to know what runs.
 */
package ai.amuse.game.daily;

import ai.amuse.game.api.bean.user.TGUserInfo;
import ai.amuse.game.base.DataResult;
import ai.amuse.game.sdk.bean.QuickRegisterBean;
import ai.amuse.game.sdk.bean.TGLoginInfo;
import ai.amuse.game.sdk.user.UserRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserViewModel extends ViewModel {
    public UserRepository repository;

    public UserViewModel() {
        repository = new UserRepository();
    }

    public LiveData<DataResult<String>> getPublicKey() {
        return repository.fetchRawString();
    }

    public MutableLiveData<DataResult<QuickRegisterBean>> quickRegister() {
        return repository.quickRegister();
    }

    public MutableLiveData<DataResult<String>> register(String name, String pwd) {
        return repository.login(name, pwd);
    }

    public LiveData<DataResult<TGLoginInfo>> googleLogin(String token, String audience, String codeType) {
        return repository.loginByIdToken(token, audience,codeType);
    }

    public LiveData<DataResult<TGUserInfo>> getUserInfo() {
        return repository.getUserInfo();
    }

    public LiveData<DataResult<TGLoginInfo>> enterGame(String newPsw, String oldPsw) {
        return repository.guestLogin(newPsw, oldPsw);
    }

    public LiveData<DataResult<TGLoginInfo>> submitDetails(String userName, String psw, String feedback, String birthday, String sex) {
        return repository.registerWithPassword(userName,psw,feedback,birthday,sex);
    }
}
