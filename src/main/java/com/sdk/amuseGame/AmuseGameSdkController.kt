/*
 * Bridges a Unity game to the amuse game SDK. Unity passes JSON messages whose "func" key selects
 * a handler in performUnityMessage, and those handlers call SDK login, logout, account deletion,
 * payment, server and payment-environment switches, or analytics. Each outcome goes back to Unity
 * through sender.send as an event name, a success flag and, where present, a JSON payload, mostly
 * from inside SDK callbacks. onCreate has to run before any message, since it fills the package
 * fields that the init results echo and starts the actual SDK init. The remaining Activity
 * lifecycle hooks do nothing.
 */
package com.sdk.amuseGame

import ai.amuse.game.api.AmuseGamePay
import ai.amuse.game.api.AmuseGameSdk
import ai.amuse.game.api.AmuseGameUserCenter
import ai.amuse.game.api.InitListener
import ai.amuse.game.api.bean.pay.OrderInfo
import ai.amuse.game.api.bean.pay.TGSkuDetails
import ai.amuse.game.api.bean.user.TGUserInfo
import ai.amuse.game.api.callback.AmuseBaseCallback
import ai.amuse.game.api.callback.AmusePayCallback
import ai.amuse.game.api.callback.AmuseUserInfoCallback
import ai.amuse.game.api.callback.UserDeleteCallback
import ai.amuse.game.sdk.analytics.TGAnalyticsRequest
import ai.amuse.game.sdk.pay.AmusePayEnv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import com.cyssdkaccess.tool.AndroidUtils
import com.sdk.ISendToUnity
import com.sdk.SDKLog

import java.util.LinkedHashMap

import org.json.JSONObject

class AmuseGameSdkController(val mainActivity: Activity, val sender: ISendToUnity) {
    /**
     * Both fields stay empty strings until onCreate sets them, so an init result sent earlier
     * would carry empty packageName and packageVersion.
     */
    private var packageName: String = ""
    private var packageVersion: String = ""

    fun onCreate(savedInstanceState: Bundle?) {
        SDKLog.info("Activity::onCreate")

        val appContext: Context = mainActivity.applicationContext
        packageName = AndroidUtils.getPackageName(appContext)
        packageVersion = AndroidUtils.getPackageVersionName(appContext)
        // Turns on SDK logging before init is called.
        AmuseGameSdk.setIsShowLog(true)
        SDKLog.info("start sdk init call")
        // The init result is reported through this listener. Both branches send the same payload
        // (channel fixed at "0" plus the package fields), so Unity can tell success from failure
        // only by the flag. The failure code and message are only logged.
        AmuseGameSdk.init(mainActivity.application, object : InitListener {
            override fun onInitSuccess() {
                SDKLog.info("onInitSuccess")
                sender.send("initResult", true, JSONObject().apply {
                    putOpt("channel", "0")
                    putOpt("packageName", packageName)
                    putOpt("packageVersion", packageVersion)
                })
            }

            override fun onInitFailed(code: Int, msg: String) {
                SDKLog.info("onInitFailed($code): $msg")
                sender.send("initResult", false, JSONObject().apply {
                    putOpt("channel", "0")
                    putOpt("packageName", packageName)
                    putOpt("packageVersion", packageVersion)
                })
            }

        })
        // This marks the return of the init call, not its outcome, which reaches Unity only
        // through the listener.
        SDKLog.info("end sdk init call")
    }

    /**
     * Makes no SDK call. It always reports success with the cached package data, so a Unity "init"
     * request gets true even when the real init in onCreate failed.
     */
    private fun doSdkInit() {
        sender.send("initResult", true, JSONObject().apply {
            putOpt("channel", "0")
            putOpt("packageName", packageName)
            putOpt("packageVersion", packageVersion)
        })
    }

    /**
     * unityParam is not read. If building the user JSON throws, the inner catch only logs it and
     * no loginResult is sent. The outer catch covers exceptions thrown by startLogin itself, which
     * likewise leave Unity with no result.
     */
    private fun doSdkLogin(unityParam: JSONObject) {
        try {
            AmuseGameUserCenter.startLogin(mainActivity, object : AmuseUserInfoCallback {
                override fun onSuccess(tgUserInfo: TGUserInfo) {
                    SDKLog.info("login success")
                    try {
                        SDKLog.info("accessToken received")
                        sender.send("loginResult", true, JSONObject().apply {
                            put("userId", tgUserInfo.userId)
                            put("accessToken", tgUserInfo.accessToken)
                            put("thirdUid", tgUserInfo.thirdUid)
                            put("nickname", tgUserInfo.nickname)
                            put("photoUrl", tgUserInfo.photoUrl)
                            put("age", tgUserInfo.age)
                            put("gender", tgUserInfo.gender)
                            put("thirdType", tgUserInfo.thirdType)
                        })
                    } catch (e: Exception) {
                        SDKLog.error("exception(startLogin::onSuccess): ${e.message}")
                    }
                }

                override fun onFailed(code: Int, msg: String) {
                    SDKLog.info("login failed($code): $msg")
                    // A failed login sends no payload, and the code and message appear only in the
                    // log.
                    sender.send("loginResult", false)
                }

            })
        } catch (e: Exception) {
            SDKLog.error("exception(doSdkLogin): ${e.message}")
        }
    }

    private fun doLogout() {
        AmuseGameUserCenter.logout(mainActivity, object :AmuseBaseCallback(){
            override fun onSuccess() {
                SDKLog.info("logout success")
                sender.send("logoutResult", true)
            }

            override fun onFailed(code: Int, msg: String) {
                SDKLog.info("logout failed($code): $msg")
                sender.send("logoutResult", false)
            }

        })
    }

    /**
     * Deletion reuses the "logoutResult" event, so Unity receives the same event and flag it would
     * get for a logout. unityParam is not read, and nothing here is logged.
     */
    private fun doAccountDeletion(unityParam: JSONObject) {
        AmuseGameUserCenter.deleteAccount(object : UserDeleteCallback{
            override fun onSuccess() {
                sender.send("logoutResult", true)
            }

            override fun onFailed(code: Int, msg: String) {
                sender.send("logoutResult", false)
            }
        })
    }

    /**
     * Target of "submitRoleData". Like doRealNameCheck and doMigrate, it does nothing and sends
     * nothing back.
     */
    private fun doUpdateUserInfo(unityParam: JSONObject) {
    }

    private fun doRealNameCheck() {
    }

    private fun doMigrate(unityMsg: JSONObject?) {
    }

    /**
     * Requires the string keys productDesc, productId and orderId. A missing key makes getString
     * throw, and the outer catch then logs it without sending any payResult. productDesc fills
     * both title and description, and currency is fixed at "USD".
     */
    private fun pay(unityParam: JSONObject) {
        try {
            val title: String = unityParam.getString("productDesc")
            val sku: String = unityParam.getString("productId")
            val orderId: String = unityParam.getString("orderId")
            val skuDetails = TGSkuDetails().apply {
                this.sku = sku
                this.description = title
                this.title = title
                this.currency = "USD"
            }

            AmuseGamePay.startCashierPay(mainActivity, skuDetails, orderId,
                object : AmusePayCallback() {
                    override fun onCompleted(orderInfo: OrderInfo, msg: String) {
                        try {
                            SDKLog.info("pay success: $msg")
                            // The flag is true only when status equals "1". Any other status, for
                            // example "0", is sent as false but still carries channelOrderNo and
                            // that raw status.
                            sender.send("payResult", ("1" == orderInfo.status), JSONObject().apply {
                                put("channelOrderNo", orderInfo.orderId)
                                put("status", orderInfo.status)
                            })
                        } catch (e: Exception) {
                            SDKLog.error("exception(AmusePayCallback::onResult): ${e.message}")
                        }
                    }

                    // Cancel and error both send false with status "-1", so Unity cannot tell them
                    // apart. The error code appears only in the log.
                    override fun onCancel() {
                        try {
                            SDKLog.info("pay cancel")
                            sender.send("payResult", false, JSONObject().apply {
                                put("status", "-1")
                            })
                        } catch (e: Exception) {
                            SDKLog.error("exception(AmusePayCallback::onResult): ${e.message}")
                        }
                    }

                    override fun onError(code: Int, msg: String) {
                        try {
                            SDKLog.info("pay failed($code): $msg")
                            sender.send("payResult", false, JSONObject().apply {
                                put("status", "-1")
                            })
                        } catch (e: Exception) {
                            SDKLog.error("exception(AmusePayCallback::onResult): ${e.message}")
                        }
                    }
                })
        } catch (e: Exception) {
            SDKLog.error("exception(pay): ${e.message}")
        }
    }

    /**
     * Needs a boolean "value". If it is missing, the exception is only logged and Unity gets no
     * reply.
     */
    private fun doSetIsNormalServer(unityMsg: JSONObject) {
        try {
            AmuseGameSdk.setNormalServer(unityMsg.getBoolean("value"))
        } catch (e: Exception) {
            SDKLog.error("catch exception(doSetIsNormalServer): ${e.message}")
        }
    }

    /**
     * "func" is required: getString throws if it is absent, and that exception is not caught here,
     * so it propagates to the caller. Unknown names are only logged.
     */
    fun performUnityMessage(unityMsg: JSONObject) {
        val func = unityMsg.getString("func")
        SDKLog.info("performUnityMessage: $func")
        // "setSandboxPayment" switches payment to the sandbox environment without replying.
        // "setLang" reads "lang" and discards it, and it still throws if the key is missing. Three
        // further names are accepted and ignored.
        when (func) {
            "init" -> doSdkInit()
            "login" -> doSdkLogin(unityMsg)
            "logout" -> doLogout()
            "submitRoleData" -> doUpdateUserInfo(unityMsg)
            "pay" -> pay(unityMsg)
            "realnameCheck" -> doRealNameCheck()
            "accountDeletion" -> doAccountDeletion(unityMsg)
            "setIsNormalServer" -> doSetIsNormalServer(unityMsg)
            "migrate" -> doMigrate(unityMsg)
            "report" -> report(unityMsg)
            "setSandboxPayment" ->AmuseGamePay.setPayEnv(AmusePayEnv.SANDBOX)
            "setLang" -> unityMsg.getString("lang")
            "openPrivacyPolicyAndUserAgreement" -> {}
            "setGameIdAndGkid" -> {}
            "checkVersionUpdate" -> {}
            else -> SDKLog.error("Cannot found bridger func impl $func")
        }
    }

    /**
     * actionName must be non-empty, otherwise the message is logged and dropped. "params" is read
     * as text, so it may hold a JSON object as a string or as a nested object. Malformed params
     * text makes JSONObject throw, and nothing here catches that. For example,
     * {"actionName":"level_up","params":"{\"lv\":3}"} tracks "level_up" with {lv="3"}.
     */
    private fun report(action: JSONObject) {
        // 数据上报逻辑
        val actionName = action.optString("actionName")
        if (actionName.isEmpty()) {
            SDKLog.error("report json format error!: $action")
            return
        }
        SDKLog.info("上报数据(开始解析json): $actionName")
        // LinkedHashMap keeps keys in the order the params object iterates them, and every value
        // is stored as a string via getString.
        val params: MutableMap<String, String> = LinkedHashMap()
        val rawKeys = action.optString("params")
        if (rawKeys.isNotEmpty()) {
            val keys = JSONObject(rawKeys)
            val iterator = keys.keys()
            while (iterator.hasNext()) {
                val key: String = iterator.next()
                params[key] = keys.getString(key)
            }
        }

        // 上报逻辑
        SDKLog.info("上报数据(调用接口): $actionName")
        report(actionName, params)
        SDKLog.info("上报数据(完成): $actionName")
    }

    /**
     * Overload that passes the collected params to trackEvent with null as the third argument.
     */
    private fun report(actionName: String, params: Map<String, Any>) {
        TGAnalyticsRequest.trackEvent(actionName, params, null)
    }

    /**
     * The lifecycle forwards from here down have empty bodies, so calling them has no effect.
     */
    fun onNewIntent(intent: Intent) {
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    fun onDestroy() {
    }

    fun onPause() {
    }

    fun onResume() {
    }

    /**
     * Returns the incoming context unchanged, without wrapping it.
     */
    fun getNewAttachBaseContext(newBase: Context): Context {
        return newBase
    }

    fun onConfigurationChanged(newConfig: Configuration) {
    }

    fun onStart() {
    }

    fun onStop() {
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    fun onRestart() {
    }
}
