/*
 * Holds the app-wide session state: the logged-in user, a user type derived from it, and the
 * launch info flow. getUserResponse loads the user lazily from HQFDataCore's stored copy,
 * setUserResponse replaces it, and userLogout clears it both in memory and on disk. getContentType
 * returns 1 when isSpread is set or the user has a non-empty ad name, and userType copies that
 * value whenever the user changes. launchCurrent serves a cached LaunchInfo at once and refreshes
 * the cache from the network.
 */
package com.seldefen.reader.core;

import com.hqf.app.common.app.HQFApplication;
import com.hqf.app.common.config.HttpConfig;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.AppUtils;
import com.hqf.app.common.utils.MD5;
import com.hqf.app.common.utils.StringUtils;
import com.seldefen.reader.dto.CartonnLogin;
import com.seldefen.reader.dto.LaunchInfo;
import com.seldefen.reader.http.OpenAction;

public class HQFCore {
    public static String LaunchImagePath = "http://image.example/launch/";
    public static Integer pageBegin = 1;
    /**
     * Volatile, so the double-checked creation in sharedCore gives other threads a fully built
     * instance.
     */
    private static volatile HQFCore instance = null;

    private UserResponse userResponse;

    private int userType = 0;
    private boolean isSpread = false;

    public static HQFCore sharedCore() {
        if (instance == null) {
            synchronized (HttpConfig.class) {
                if (instance == null)
                    instance = new HQFCore();
            }
        }
        return instance;
    }

    public UserResponse getUserResponse() {
        if (userResponse == null) {
            this.userResponse = HQFDataCore.sharedCore().getUserResponse();
            userType = 0;
            // userType is set only on this null path, so later calls reuse the value computed when
            // the user was first loaded.
            if (HQFCore.sharedCore().getContentType() == 1) {
                userType = 1;
            }
        }
        return userResponse;
    }

    public void setUserResponse(UserResponse userResponse) {
        this.userResponse = userResponse;
        userType = 0;
        if (HQFCore.sharedCore().getContentType() == 1) {
            userType = 1;
        }
    }

    public void userLogout() {
        this.userResponse = null;
        // userResponse is already null at this point, so the result depends only on isSpread: 1
        // when it is set, otherwise 0.
        userType = getContentType();
        HQFDataCore.sharedCore().deleteUserResponse();
    }

    public int getUserType() {
        return this.userType;
    }

    /**
     * 获取启动信息：有本地缓存时先返回缓存，否则等待网络结果
     *
     * @param responseHandler
     */
    public void launchCurrent(final HttpResponseHandler<LaunchInfo> responseHandler) {
        //获取用户信息
        getUserResponse();
        final LaunchInfo launchInfo = HQFDataCore.sharedCore().getLaunch();
        // A non-null network reply always overwrites the stored launch info, but it reaches the
        // caller only when no cached copy existed. The handler therefore gets one call: either the
        // cached value below, with message "本地", or the network result, which may be null.
        OpenAction.launchCurrent(new HttpResponseHandler<LaunchInfo>() {
            @Override
            public void onResponse(LaunchInfo data, String msg) {
                if (data != null) {
                    HQFDataCore.sharedCore().saveLaunch(data);
                    if (launchInfo == null)
                        responseHandler.onResponse(data, msg);
                } else {
                    if (launchInfo == null)
                        responseHandler.onResponse(null, msg);
                }
            }
        });
        if (launchInfo != null)
            responseHandler.onResponse(launchInfo, "本地");
    }

    public int getContentType() {
        if (isSpread)
            return 1;
        if (userResponse != null && StringUtils.isNotEmpty(userResponse.getUser().getAdName()))
            return 1;
        return 0;
    }

    public CartonnLogin getSpreadUserModel() {
        // Returns null while isSpread is false.
        if (!isSpread)
            return null;
        CartonnLogin cartonnLogin = new CartonnLogin();
        cartonnLogin.setPlatform(2);
        cartonnLogin.setParams("qmyd-mdhx-tt-mghy16-20201215-qm-mdhx1215-01");
        cartonnLogin.setAdvertising("2");
        cartonnLogin.setBookId(10231);
        cartonnLogin.setDeviceTokens(AppUtils.getDeviceId(HQFApplication.getContext()));
        cartonnLogin.setDevice(AppUtils.getDeviceBrand() + "_" + AppUtils.getSystemModel());
        cartonnLogin.setPassword(MD5.encode("PASSWORD_PLACEHOLDER"));
        cartonnLogin.setIsLight(1);
        return cartonnLogin;
    }

}
