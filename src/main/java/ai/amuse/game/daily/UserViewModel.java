/*
 * Exposes user account operations to the UI as LiveData by delegating each call to a
 * UserRepository created in the constructor. Each method passes its arguments unchanged to a
 * repository method, whose name may differ from its own: getPublicKey returns fetchRawString,
 * quickRegister returns quickRegister, register returns login, googleLogin returns loginByIdToken,
 * getUserInfo returns getUserInfo, enterGame returns guestLogin and passwordLogin returns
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

    public LiveData<DataResult<TGLoginInfo>> googleLogin(String idToken, String inviterUserId, String channel) {
        return repository.loginByIdToken(idToken, inviterUserId, channel);
    }

    public LiveData<DataResult<TGUserInfo>> getUserInfo() {
        return repository.getUserInfo();
    }

    public LiveData<DataResult<TGLoginInfo>> enterGame(String inviterUserId, String channel) {
        return repository.guestLogin(inviterUserId, channel);
    }

    public LiveData<DataResult<TGLoginInfo>> passwordLogin(String userName, String password, String guestAccessToken, String inviterUserId, String channel) {
        return repository.registerWithPassword(userName, password, guestAccessToken, inviterUserId, channel);
    }
}
