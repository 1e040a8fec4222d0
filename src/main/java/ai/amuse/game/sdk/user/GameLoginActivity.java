/*
 * Runs the SDK's full-screen login screen, which switches among four panels: first login, already
 * logged in, account-and-password login, and register-or-link. Most login routes (quick guest
 * register, Google sign-in, password, register and enter game) end in a UserViewModel LiveData
 * observed through createLoginObserver. That observer re-reads user info, attaches the new access
 * token, then either shows an app-transfer dialog or reports success through
 * AmuseGameUserCenter.callback and finishes. Passwords are RSA-encrypted with a freshly fetched
 * public key before they are sent. The loginType field, set from stored user info in
 * refreshLoginState, decides whether a password login also carries the guest token and so links a
 * guest account.
 */
package ai.amuse.game.sdk.user;

import ai.amuse.game.R;
import ai.amuse.game.api.AmuseGameChannel;
import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.api.AmuseGameUserCenter;
import ai.amuse.game.api.bean.user.AmuseLoginType;
import ai.amuse.game.api.bean.user.TGUserInfo;
import ai.amuse.game.api.callback.AmuseBaseCallback;
import ai.amuse.game.api.callback.AmuseUserInfoCallback;
import ai.amuse.game.base.DataResult;
import ai.amuse.game.net.ResponseCode;
import ai.amuse.game.sdk.bean.QuickRegisterBean;
import ai.amuse.game.sdk.bean.TGLoginInfo;
import ai.amuse.game.sdk.ui.AppTransferDialog;
import ai.amuse.game.sdk.ui.CheckPasswordDialog;
import ai.amuse.game.sdk.ui.GuestBindDialog;
import ai.amuse.game.sdk.ui.LoadingDialog;
import ai.amuse.game.sdk.ui.QuickRegisterDialog;
import ai.amuse.game.sdk.ui.SwitchAccountDialog;
import ai.amuse.game.daily.UserViewModel;
import ai.amuse.game.util.AuthInfo;
import ai.amuse.game.util.DensityUtil;
import ai.amuse.game.util.Logger;
import ai.amuse.game.util.RsaUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.security.interfaces.RSAPublicKey;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity closes itself only on a successful login, because the back key is swallowed in
 * onKeyDown.
 */
public class GameLoginActivity extends AppCompatActivity {

    public RelativeLayout firstLoginLayout;
    public LinearLayout hasLoginLayout;
    public LinearLayout customLoginLayout;
    public TextView enterGameText;
    public ViewGroup rootLayout;

    public TextView guestLoginText;
    public TextView googleLoginText;
    public TextView toLoginText;

    public TextView loginTypeText;
    public TextView switchAccountText;
    public Button hasLoginButton;
    public TextView checkPasswordText;

    public EditText loginAccountInput;
    public EditText loginPasswordInput;
    public Button loginConfirmButton;
    public Button loginCancelButton;
    public Button registerButton;
    public TextView toRegisterText;

    public EditText registerAccountInput;
    public EditText registerPasswordInput;
    public EditText registerPasswordConfirmInput;
    public Button registerConfirmButton;
    public Button registerCancelButton;
    public LinearLayout registerLayout;
    public TextView registerTitleText;
    public Button linkAccountButton;

    /**
     * Built in onCreate with NewInstanceFactory, so it is a plain new instance that is not held in
     * the activity's ViewModelStore.
     */
    public UserViewModel viewModel;
    /**
     * Local auth state read for the user id, access token and cached quick-register JSON, and
     * written with quick-register results and the last password used.
     */
    public AuthInfo loginState;
    /**
     * Decimal string of the configured channel's type, computed once in onCreate and sent with
     * enter-game, Google and password logins.
     */
    public String channelType;
    /**
     * A single instance is shared by every request: it is shown before a call and dismissed in
     * that call's observer or error path.
     */
    public LoadingDialog loadingDialog;
    public GoogleSignInClient googleSignInClient;
    /**
     * Passed to startActivityForResult for Google sign-in and matched in onActivityResult, where
     * any other request code is ignored.
     */
    public int googleSignInRequestCode = 4099;
    /**
     * Starts as NOT_LOGIN and is set by refreshLoginState and by a successful logout;
     * loginWithPassword and createLoginObserver branch on GUEST.
     */
    public AmuseLoginType loginType = AmuseLoginType.NOT_LOGIN;


    // 拦截空格和换行输入
    public InputFilter[] inputFilters = new InputFilter[]{
            (source, start, end, dest, dstart, dend) -> {
                String input = source.subSequence(start, end).toString();
                if (input.contains(" ") || input.contains("\n")) {
                    return input.replace(" ", "").replace("\n", "");
                }
                return null;
            }
    };

    public String emailPattern = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"; // 检验邮箱
    /**
     * Accepts 8 to 20 non-whitespace characters that contain a digit and a non-digit, or a letter
     * and a non-letter, and no character in U+4E00 to U+9FA5; "abcd1234" passes, while "abcdefgh"
     * fails both alternatives.
     */
    public String passwordPattern = "((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{8,20}$"; // 检验密码


    /**
     * Starts the login screen with no extras; everything it shows is loaded in onCreate.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GameLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before content is set, so both window changes come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_login);
        channelType = String.valueOf(AmuseGameChannel.getChannel(AmuseGameSdk.getConfigOptions().getChannel()).getChannelType());
        // The loading dialog must exist before initViews wires listeners that show it and before
        // refreshLoginState shows it.
        initLoadingDialog(this);
        viewModel = new ViewModelProvider.NewInstanceFactory().create(UserViewModel.class);
        loginState = new AuthInfo();
        initViews();
        // Picks the panel to show first, depending on the server mode and on whether stored user
        // info loads.
        refreshLoginState();
    }

    public final void initViews() {
        rootLayout = findViewById(R.id.layout_root);

        enterGameText = findViewById(R.id.tv_enter_game);
        firstLoginLayout = findViewById(R.id.layout_first_login);//第一次登录主界面
        registerButton = findViewById(R.id.btn_register);
        googleLoginText = findViewById(R.id.tv_google_login);
        guestLoginText = findViewById(R.id.tv_guest_login);
        toLoginText = findViewById(R.id.tv_to_login);

        customLoginLayout = findViewById(R.id.layout_custom_login);//邮箱密码登录界面
        loginAccountInput = findViewById(R.id.et_login_account);
        loginPasswordInput = findViewById(R.id.et_login_pwd);
        loginConfirmButton = findViewById(R.id.btn_login_confirm);
        loginCancelButton = findViewById(R.id.btn_login_cancel);
        toRegisterText = findViewById(R.id.tv_to_register);

        hasLoginLayout = findViewById(R.id.layout_has_login);//已登录界面
        loginTypeText = findViewById(R.id.tv_login_type);
        switchAccountText = findViewById(R.id.tv_switch_account);
        hasLoginButton = findViewById(R.id.btn_has_login);
        checkPasswordText = findViewById(R.id.tv_check_pwd);
        linkAccountButton = findViewById(R.id.btn_link_account);

        registerLayout = findViewById(R.id.layout_register);//注册或关联界面
        registerTitleText = findViewById(R.id.tv_title_register);
        registerAccountInput = findViewById(R.id.et_register_account);
        registerPasswordInput = findViewById(R.id.et_register_pwd);
        registerPasswordConfirmInput = findViewById(R.id.et_register_pwd_confirm);
        registerCancelButton = findViewById(R.id.btn_register_cancel);
        registerConfirmButton = findViewById(R.id.btn_register_confirm);

        // Logs in with only the stored user id and channel, no credentials; the common login
        // observer handles the result.
        enterGameText.setOnClickListener(v -> {
            loadingDialog.show();
            viewModel.enterGame(loginState.getUserId(), channelType).observe(GameLoginActivity.this, createLoginObserver());
        });
        registerButton.setOnClickListener(v -> {
            // The title set here is what registerCancelButton compares against to return to the
            // first-login panel.
            showLayout(R.id.layout_register);
            registerTitleText.setText(R.string.tg_register);
        });

        toLoginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        toLoginText.getPaint().setAntiAlias(true);

        googleLoginText.setOnClickListener(v -> signInWithGoogle());
        guestLoginText.setOnClickListener(v -> quickRegister());
        toLoginText.setOnClickListener(v -> showLayout(R.id.layout_custom_login));

        loginAccountInput.setFilters(inputFilters);
        loginPasswordInput.setFilters(inputFilters);
        // Checks run in order: empty account, empty password, password format. A password that
        // fails the format check gets the same wrong-account-or-passcode message as a server
        // rejection, and no request is sent; the account is not checked against the email pattern
        // here.
        loginConfirmButton.setOnClickListener(v -> {
            String account = loginAccountInput.getText().toString();
            String password = loginPasswordInput.getText().toString();
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(GameLoginActivity.this, R.string.tg_hint_enter_account, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(GameLoginActivity.this, R.string.tg_hint_login_password, Toast.LENGTH_SHORT).show();
                return;
            }

            if (!matchesPattern(passwordPattern, password)) {
                Toast.makeText(this, R.string.wrong_account_or_passcode, Toast.LENGTH_SHORT).show();
                return;
            }
            loginWithPassword(account, password);
        });
        loginCancelButton.setOnClickListener(v -> showLayout(R.id.layout_first_login));


        toRegisterText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        toRegisterText.getPaint().setAntiAlias(true);
        // Does not set the register title, so where Cancel returns depends on the title left by an
        // earlier register or link click, or by the layout.
        toRegisterText.setOnClickListener(v -> showLayout(R.id.layout_register));

        // Confirming in the dialog logs out through SwitchAccountHandler; cancelling does nothing.
        switchAccountText.setOnClickListener(v -> new SwitchAccountDialog(GameLoginActivity.this, new SwitchAccountHandler(this)).show());
        hasLoginButton.setOnClickListener(v -> {
            // A guest whose app config has a guest-bind entry sees the bind dialog first; every
            // other case fetches user info and finishes at once.
            if (loginState.getLoginTypeValue() == AmuseLoginType.GUEST.getTypeValue() && AmuseGameSdk.getAppConfig().getGuestBind() != null) {

                Dialog dialog = new GuestBindDialog(this);
                dialog.setOnDismissListener(ev -> {
                    rootLayout.setVisibility(View.VISIBLE);
                    finishLoginWithUserInfo();
                });
                // The root is INVISIBLE rather than GONE while the bind dialog is up; dismissing
                // the dialog in any way restores it and continues the login.
                rootLayout.setVisibility(View.INVISIBLE);
                dialog.show();

            } else {
                finishLoginWithUserInfo();
            }
        });
        checkPasswordText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        checkPasswordText.getPaint().setAntiAlias(true);
        checkPasswordText.setOnClickListener(v -> new CheckPasswordDialog(this).show());
        linkAccountButton.setOnClickListener(v -> {
            // Reuses the register panel under the link title. The link button is visible only for
            // guests, so loginType is GUEST here, and the later password login sends the guest
            // token and shows the link-succeeded toast.
            showLayout(R.id.layout_register);
            registerTitleText.setText(R.string.tg_link_account);
        });

        registerAccountInput.setFilters(inputFilters);
        registerPasswordInput.setFilters(inputFilters);
        registerPasswordConfirmInput.setFilters(inputFilters);
        // Validation order is empty account, email format, empty password, password format, then
        // confirmation match; the first failure shows its toast and stops.
        registerConfirmButton.setOnClickListener(v -> {
            String account = registerAccountInput.getText().toString();
            String password = registerPasswordInput.getText().toString();
            String passwordConfirm = registerPasswordConfirmInput.getText().toString();
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(GameLoginActivity.this, R.string.tg_hint_register_account, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!matchesPattern(emailPattern, account)) {
                Toast.makeText(GameLoginActivity.this, R.string.tg_hint_register_account, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(GameLoginActivity.this, R.string.tg_hint_register_password, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!matchesPattern(passwordPattern, password)) {
                Toast.makeText(GameLoginActivity.this, R.string.tips_wrong_password, Toast.LENGTH_SHORT).show();
                return;
            }
            // Compared only after the format check, so a short password is reported as badly
            // formatted even when the two entries differ.
            if (!password.equals(passwordConfirm)) {
                Toast.makeText(GameLoginActivity.this, R.string.passcode_not_match, Toast.LENGTH_SHORT).show();
                return;
            }
            registerAccount(account, password);
        });
        registerCancelButton.setOnClickListener(v -> {
            // A register title goes back to the first-login panel; any other title, such as link,
            // goes back to the logged-in panel.
            if (registerTitleText.getText().equals(getString(R.string.tg_register))) {
                showLayout(R.id.layout_first_login);
            } else {
                showLayout(R.id.layout_has_login);
            }
        });
    }


    /**
     * Shows exactly one of the four panels and hides the rest with GONE; an id that matches none
     * of them hides all four.
     */
    public final void showLayout(int layoutId) {
        firstLoginLayout.setVisibility(layoutId == R.id.layout_first_login ? View.VISIBLE : View.GONE);
        hasLoginLayout.setVisibility(layoutId == R.id.layout_has_login ? View.VISIBLE : View.GONE);
        customLoginLayout.setVisibility(layoutId == R.id.layout_custom_login ? View.VISIBLE : View.GONE);
        registerLayout.setVisibility(layoutId == R.id.layout_register ? View.VISIBLE : View.GONE);
    }

    /**
     * The ID token requested here is later sent to the server by handleGoogleSignInResult, and the
     * result comes back through onActivityResult.
     */
    public final void signInWithGoogle() {
        String clientId = DensityUtil.getMetaString(GameLoginActivity.this, getPackageName(), "amuse_google_clientId");
        // The client is built once and reused, so the client id is only applied on the first
        // sign-in even though it is looked up on every call.
        if (googleSignInClient == null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(clientId)
                    .build();
            googleSignInClient = GoogleSignIn.getClient(this, options);
        }
        Intent intent = googleSignInClient.getSignInIntent();
        startActivityForResult(intent, googleSignInRequestCode);
    }

    /**
     * Compiles the regex on each call and uses matches(), so the whole input must fit the pattern,
     * not just part of it.
     */
    public static boolean matchesPattern(String regex, String input) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * Two chained requests: fetch the public key, then register with the encrypted password. A
     * successful registration logs in straight away with the same credentials.
     */
    public final void registerAccount(String accountName, String password) {
        loadingDialog.show();
        viewModel.getPublicKey().observe(this, new Observer<DataResult<String>>() {
            @Override
            public void onChanged(DataResult<String> result) {
                handleLoginResult(result);
            }

            private void handleLoginResult(DataResult<String> result) {
                if (result.status == DataResult.Status.SUCCESS) {
                    String key = result.data;
                    try {
                        RSAPublicKey publicKey = RsaUtil.parsePublicKey(key);
                        // The UTF-8 password bytes are RSA-encrypted and Base64-encoded with
                        // NO_WRAP, so the server receives a single line with no line breaks.
                        String encryptStr = Base64.encodeToString(RsaUtil.encrypt(password.getBytes("UTF-8"), publicKey), Base64.NO_WRAP);
                        viewModel.register(accountName, encryptStr).observe(GameLoginActivity.this, registerResult ->
                        {
                            loadingDialog.dismiss();
                            if (registerResult.status == DataResult.Status.SUCCESS) {
                                // Passes the plaintext password, which loginWithPassword encrypts
                                // again with a newly fetched key.
                                loginWithPassword(accountName, password);
                            } else {
                                showErrorMessage(registerResult.code);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }
                } else {
                    // A failed key fetch also just dismisses the loader, with no message.
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * The first guest login asks the server for generated credentials and caches them as JSON in
     * loginState; later taps rebuild the bean from that cache without a request.
     */
    public final void quickRegister() {
        if (loginState.getQuickRegisterJson().isEmpty()) {
            loadingDialog.show();
            viewModel.quickRegister().observe(this, result -> {
                loadingDialog.dismiss();
                // Only SUCCESS and FAILED are handled; any other status just leaves the loader
                // dismissed.
                switch (result.status) {
                    case SUCCESS:
                        loginState.saveQuickRegister(result.data);
                        showQuickRegisterDialog(result.data);
                        break;
                    case FAILED:
                        Logger.log("quick register  failed:" + result.code + result.msg);
                        break;
                }
            });
        } else {
            QuickRegisterBean bean = new Gson().fromJson(loginState.getQuickRegisterJson(), QuickRegisterBean.class);
            showQuickRegisterDialog(bean);
        }
    }

    public final void showQuickRegisterDialog(QuickRegisterBean quickRegisterResponse) {
        // The stored password is Base64 text; it is decoded with NO_WRAP and turned into a String
        // using the platform default charset.
        String passcode = new String(Base64.decode(quickRegisterResponse.getPassword(), Base64.NO_WRAP));
        Dialog dialog = new QuickRegisterDialog(GameLoginActivity.this, quickRegisterResponse, null);
        // Closing the credentials dialog in any way starts a password login with the generated
        // username and decoded password.
        dialog.setOnDismissListener(v -> loginWithPassword(quickRegisterResponse.getUsername(), passcode));
        dialog.show();
    }

    /**
     * Task.getResult(ApiException.class) throws ApiException when sign-in failed or was cancelled,
     * which takes the catch branch.
     */
    public final void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // A null account ends the flow silently: no loader, request or callback.
            if (account != null) {
                String token = account.getIdToken();
                loadingDialog.show();
                viewModel.googleLogin(token, loginState.getUserId(), channelType).observe(this, createLoginObserver());
            }
        } catch (ApiException e) {
            e.printStackTrace();
            // Forwards the Google status code and message to the game's callback; the screen stays
            // on its current panel.
            AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
            if(callback != null){
                callback.onFailed(e.getStatusCode(), e.getMessage());
            }
        }
    }


    /**
     * Creates the dialog only if none exists yet, then makes it ignore outside touches and gives
     * it an empty message.
     */
    public final void initLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(dialog -> {

        });
        loadingDialog.setMessage("");
    }

    /**
     * Fetches a public key, encrypts the password and sends it with the user id and channel; a
     * stored guest token is also sent when the current user is a guest.
     */
    public final void loginWithPassword(String accountName, String password) {
        loadingDialog.show();
        // Read before the asynchronous key fetch, so the token matches the login type at the
        // moment of the tap.
        String guestAccessToken = loginType == AmuseLoginType.GUEST ? loginState.getAccessToken() : null;
        viewModel.getPublicKey().observe(this, result ->
        {
            if (result.status == DataResult.Status.SUCCESS) {
                String key = result.data;
                try {
                    RSAPublicKey publicKey = RsaUtil.parsePublicKey(key);
                    String encryptStr = Base64.encodeToString(RsaUtil.encrypt(password.getBytes("UTF-8"), publicKey), Base64.NO_WRAP);
                    viewModel.passwordLogin(accountName, encryptStr, guestAccessToken, loginState.getUserId(), channelType).observe(GameLoginActivity.this, createLoginObserver());
                    // Runs as soon as the login request starts, before its result is known, so the
                    // password is stored even if the login later fails.
                    loginState.savePassword(password);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
                    if (callback != null) {
                        // Local errors use code -1, apart from server codes; the message is
                        // prefixed with "" so a null message becomes the text "null".
                        callback.onFailed(-1, "" + e.getMessage());
                    }
                }
            } else {
                loadingDialog.dismiss();
                AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
                if(callback != null){
                    callback.onFailed(result.code, result.msg);
                }
            }
        });
    }


    /**
     * In normal server mode, successful user info shows the logged-in panel with the account kind;
     * failure shows the first-login panel and resets loginType.
     */
    public final void refreshLoginState() {
        // Outside normal server mode only the enter-game text is made visible and no request is
        // made; panel visibility stays as the layout defines it.
        if (!AmuseGameSdk.isNormalServer()) {
            enterGameText.setVisibility(View.VISIBLE);
        } else {
            loadingDialog.show();
            viewModel.getUserInfo().observe(this, new Observer<DataResult>() {
                @Override
                public void onChanged(DataResult object) {
                    handleUserInfo(object);
                }

                private void handleUserInfo(DataResult<TGUserInfo> result) {
                    loadingDialog.dismiss();
                    if (result.status == DataResult.Status.SUCCESS) {
                        showLayout(R.id.layout_has_login);
                        String thirdType = result.data.getThirdType();
                        // thirdType is a numeric string mapped to AmuseLoginType; the link button
                        // shows only for the guest value and check-password only for the custom
                        // value.
                        loginType = AmuseLoginType.getLoginTypeByValue(Integer.parseInt(thirdType));
                        linkAccountButton.setVisibility(thirdType.equals(String.valueOf(AmuseLoginType.GUEST.getTypeValue())) ? View.VISIBLE : View.GONE);
                        checkPasswordText.setVisibility(thirdType.equals(String.valueOf(AmuseLoginType.CUSTOM.getTypeValue())) ? View.VISIBLE : View.GONE);

                        // Types other than these three leave loginTypeText with its previous text
                        // and icon.
                        switch (loginType) {
                            case GUEST:
                                loginTypeText.setText(R.string.guest_account);
                                loginTypeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_head_guest, 0, 0, 0);
                                break;
                            case GOOGLE:
                                loginTypeText.setText(R.string.google_account);
                                loginTypeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_head_google, 0, 0, 0);
                                break;
                            case CUSTOM:
                                // Password accounts show their third-party uid as the label
                                // instead of a fixed string.
                                loginTypeText.setText(result.data.getThirdUid());
                                loginTypeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_head_custom, 0, 0, 0);
                                break;
                        }
                    } else {
                        showLayout(R.id.layout_first_login);
                        loginType = AmuseLoginType.NOT_LOGIN;
                    }
                }
            });
        }
    }


    /**
     * Maps four server codes to three toasts: unknown user and wrong password share one message.
     * Any other code shows nothing, which -1 marks here.
     */
    public void showErrorMessage(int errorCode) {
        int messageId = -1;
        if (errorCode == ResponseCode.USERNAME_NOT_FOUND.code || errorCode == ResponseCode.PASSWORD_NOT_MATCH.code) {
            messageId = R.string.wrong_account_or_passcode;
        } else if (errorCode == ResponseCode.PASSWORD_NOT_MATCH_TOO_MUCH.code) {
            messageId = R.string.failed_5_times;
        } else if (errorCode == ResponseCode.RESOURCE_EXIST.code) {
            messageId = R.string.account_has_been_used;
        }
        if (messageId != -1)
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 第三方登录成功后或本地获取用户信息成功后的直接返回
     */
    public final void finishLoginWithUserInfo() {
        // Used by the already-logged-in button. It re-reads user info and attaches the access
        // token stored in loginState instead of one from a new login.
        loadingDialog.show();
        viewModel.getUserInfo().observe(GameLoginActivity.this, result -> {
            TGUserInfo userInfo = result.data;
            loadingDialog.dismiss();

            if (result.status == DataResult.Status.SUCCESS) {
                userInfo.setAccessToken(loginState.getAccessToken());
                Toast.makeText(GameLoginActivity.this, R.string.login_successful, Toast.LENGTH_SHORT).show();
                // Any app-transfer entry in config means success is reported only when that
                // dialog's listener reaches onCancel.
                if (AmuseGameSdk.getAppConfig().getAppTransfer() != null) {
                    Dialog dialog = new AppTransferDialog(this, AmuseGameSdk.getAppConfig().getAppTransfer(), new AppTransferSkipListener(this, userInfo));
                    dialog.show();

                } else {
                    AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
                    if (callback != null) {
                        callback.onSuccess(userInfo);
                    }
                    GameLoginActivity.this.finish();
                }
            } else {
                // On failure the activity stays open and only the callback is told.
                AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
                if (callback != null) {
                    callback.onFailed(result.code, result.msg);
                }
            }
        });
    }

    /**
     * 登录后，获取用户信息的回调
     */
    public final Observer<DataResult<TGLoginInfo>> createLoginObserver() {
        // Shared result handler for enter-game, Google and password logins. On success it makes a
        // second request for user info, so the game receives a full profile with the token from
        // the login response.
        return result -> {
            // The loader is dismissed before the user-info request, so that second request runs
            // without a loading indicator.
            loadingDialog.dismiss();
            if (result.status == DataResult.Status.SUCCESS) {
                viewModel.getUserInfo().observe(this, info -> {
                    if (info.status == DataResult.Status.SUCCESS) {
                        TGUserInfo userResponse = info.data;
                        String token = result.data.getAccessToken();
                        userResponse.setAccessToken(token);
                        // A login while the current user is a guest is treated as linking, so the
                        // toast says the link succeeded.
                        if (loginType == AmuseLoginType.GUEST) {
                            Toast.makeText(GameLoginActivity.this, R.string.link_succeed, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(GameLoginActivity.this, R.string.login_successful, Toast.LENGTH_SHORT).show();
                        }
                        // App config is null-checked here before the transfer entry is read.
                        if (AmuseGameSdk.getAppConfig() != null && AmuseGameSdk.getAppConfig().getAppTransfer() != null) {
                            Dialog dialog = new AppTransferDialog(this, AmuseGameSdk.getAppConfig().getAppTransfer(), new AppTransferFinishListener(this, userResponse));
                            dialog.show();
                        } else {
                            AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
                            if (callback != null) {
                                callback.onSuccess(userResponse);
                            }
                            GameLoginActivity.this.finish();
                        }
                    } else {
                        AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
                        if (callback != null) {
                            callback.onFailed(info.code, info.msg);
                        }
                    }
                });
            } else {
                // A failed login shows a toast for known codes and also reports the failure to the
                // game's callback.
                showErrorMessage(result.code);
                AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
                if (callback != null) {
                    callback.onFailed(result.code, result.msg);
                }
            }
        };
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen until a login succeeds and finish
        // is called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in result is handled; the intent is passed to GoogleSignIn even
        // when the user cancelled.
        if (requestCode == googleSignInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
    }

    /**
     * Inner class, so it reaches the activity's loadingDialog, showLayout and loginType directly;
     * the held activity is only passed to logout.
     */
    private class SwitchAccountHandler implements SwitchAccountDialog.SwitchAccountListener {

        private final GameLoginActivity activity;

        private SwitchAccountHandler(GameLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            // The loader stays up until the logout callback reports either result.
            loadingDialog.show();
            new TGUserLogic().logout(activity, new SwitchAccountLogoutCallback());
        }

        @Override
        public void onCancel() {

        }

        private class SwitchAccountLogoutCallback extends AmuseBaseCallback {

            @Override
            public void onFailed(int code, String msg) {
                loadingDialog.dismiss();
            }

            /**
             * After logout the user returns to the first-login panel, and loginType resets so
             * later password logins no longer send a guest token.
             */
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
                showLayout(R.id.layout_first_login);
                loginType = AmuseLoginType.NOT_LOGIN;
            }
        }
    }

    /**
     * Used after a fresh login; it holds the profile that already has the new token from the login
     * response.
     */
    private static class AppTransferFinishListener implements AppTransferDialog.DialogListener {

        private final GameLoginActivity activity;
        private final TGUserInfo userInfo;

        private AppTransferFinishListener(GameLoginActivity activity, TGUserInfo userInfo) {

            this.activity = activity;
            this.userInfo = userInfo;
        }

        /**
         * Confirming does nothing in this listener, so only onCancel reports success and closes
         * the activity.
         */
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
            // Success is reported before finish, so the game has the user info while the activity
            // closes.
            AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
            activity.finish();
        }
    }

    /**
     * Used from finishLoginWithUserInfo, where the profile carries the token stored in loginState;
     * it behaves the same as AppTransferFinishListener.
     */
    private static class AppTransferSkipListener implements AppTransferDialog.DialogListener {

        private final GameLoginActivity activity;
        private final TGUserInfo userInfo;

        private AppTransferSkipListener(GameLoginActivity activity, TGUserInfo userInfo) {

            this.activity = activity;
            this.userInfo = userInfo;
        }

        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
            // As in the other listener, only cancelling the transfer dialog delivers the user info
            // and finishes.
            AmuseUserInfoCallback callback = AmuseGameUserCenter.callback;
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
            activity.finish();
        }
    }
}
