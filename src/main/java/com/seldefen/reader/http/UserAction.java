/*
 * Handles login, registration and account data calls, and keeps the signed-in session in step with
 * the server. The two public login methods build a CartonnLogin and pass it to userLogin, which,
 * like touristLogin, stores a successful UserResponse through HQFDataCore.saveUserResponse and
 * HQFCore.setUserResponse before calling the handler. userInfo later merges a fresh CartonnUser
 * into the UserResponse held by HQFCore and saves it again, so it expects a login to have run
 * first. Registration, history, recharge packages, collection and feedback only convert responses
 * and touch no session state.
 */
package com.seldefen.reader.http;

import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.http.HttpResponseModel;
import com.hqf.app.common.model.user.CartonnUser;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.DataVOUtils;
import com.hqf.app.common.utils.MD5;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.dto.BookHistoryList;
import com.seldefen.reader.dto.CartonnLogin;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.PageInfo;
import com.seldefen.reader.dto.RechargePackage;
import com.seldefen.reader.dto.UserFeedbackDto;
import com.seldefen.reader.dto.block.HttpResponsePageInfoHandler;

import java.util.List;

public class UserAction {

    /**
     * Password login: the password is hashed with MD5.encode before it is set, so only the hash
     * goes into the request map; the mobile is set as given.
     */
    public static void userLoginPass(String mobile, String password, HttpResponseHandler<UserResponse> handler){
        CartonnLogin cartonnLogin = new CartonnLogin();
        cartonnLogin.setMobile(mobile);
        cartonnLogin.setPassword(MD5.encode(password));
        userLogin(cartonnLogin, handler);
    }

    /**
     * Code login sends the code unchanged and leaves the password unset, so the same endpoint
     * receives either a password hash or a code depending on which method was called.
     */
    public static void userLoginCode(String mobile, String code, HttpResponseHandler<UserResponse> handler) {
        CartonnLogin cartonnLogin = new CartonnLogin();
        cartonnLogin.setMobile(mobile);
        cartonnLogin.setCode(code);
        userLogin(cartonnLogin, handler);
    }

    /**
     * Shared by both login paths; passes 1, 1 and the login's map. On code 200 the response is
     * stored before the handler runs, so code in the handler already sees the new session through
     * HQFCore.
     */
    private static void userLogin(CartonnLogin login, HttpResponseHandler<UserResponse> responseHandler){
        String url = BaseAction.getUrl("/oauth2/user/login");
        BaseAction.request(url, 1, 1,
                login.hqf_mapValue(), null,
                new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model!=null && model.getCode()==200){
                            UserResponse response = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), UserResponse.class);
                            // Saved through HQFDataCore first and then set on HQFCore, the same
                            // order touristLogin uses.
                            HQFDataCore.sharedCore().saveUserResponse(response);
                            HQFCore.sharedCore().setUserResponse(response);
                            responseHandler.onResponse(response, message);
                        }else{
                            responseHandler.onResponse(null, message);
                        }
                    }
                });
    }

    /**
     * Sends the given CartonnLogin to the tourist endpoint and, on code 200, stores and hands on
     * the UserResponse with the same steps as userLogin.
     */
    public static void touristLogin(CartonnLogin cartonnLogin, HttpResponseHandler<UserResponse> responseHandler){
        // The early return calls the handler with null and a fixed message without any request,
        // and keeps hqf_mapValue from being called on null.
        if (cartonnLogin==null){
            responseHandler.onResponse(null, "参数错误...");
            return;
        }
        String url = BaseAction.getUrl("/oauth2/tourist/login");
        BaseAction.request(url, 1, 1,
                cartonnLogin.hqf_mapValue(), null,
                new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model!=null && model.getCode()==200){
                            UserResponse response = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), UserResponse.class);
                            HQFDataCore.sharedCore().saveUserResponse(response);
                            HQFCore.sharedCore().setUserResponse(response);
                            responseHandler.onResponse(response, message);
                        }else{
                            responseHandler.onResponse(null, message);
                        }
                    }
                });
    }

    /**
     * Registration maps the payload to a UserResponse but, unlike the login calls, stores nothing,
     * so the session held by HQFCore is left as it was.
     */
    public static void userRegister(CartonnLogin cartonnLogin, HttpResponseHandler<UserResponse> responseHandler) {
        String url = BaseAction.getUrl("/oauth2/user/register");
        BaseAction.request(url, 1, 1, cartonnLogin.hqf_mapValue(), null,
                new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    UserResponse response = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), UserResponse.class);
                    responseHandler.onResponse(response, message);
                }else{
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }

    /**
     * Same paged shape as NovelAction.bookHistory but against /user/book/history/get; the handler
     * gets the PageInfo and its converted list, or null for both when the request fails or no
     * PageInfo can be built.
     */
    public static void bookHistory(Integer page, Integer size, HttpResponsePageInfoHandler<BookHistoryList> listHandler) {
        String url = BaseAction.getUrl("/user/book/history/get?page="+page+"&size="+size);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    PageInfo pageInfo =DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    if (pageInfo==null){
                        listHandler.onResponse(pageInfo, null, message);
                    }else{
                        List<BookHistoryList> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), BookHistoryList.class);
                        listHandler.onResponse(pageInfo, list, message);
                    }
                }else{
                    listHandler.onResponse(null, null, message);
                }
            }
        });
    }

    /**
     * discountId is optional: with null the request goes to the bare path, with 7 it becomes
     * /user/recharge/package/get?discountId=7. The count handed on is the list size.
     */
    public static void rechargePackage(Integer discountId, HttpResponseListHandler<RechargePackage> responseHandler) {
        String url = BaseAction.getUrl("/user/recharge/package/get");
        // A question mark is added here because the path carries no query yet; any further
        // parameter would need an ampersand instead.
        if (discountId!=null){
            url = url + "?discountId="+discountId;
        }
        BaseAction.request(url, 0, 0, null, null,
                new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    List<RechargePackage> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), RechargePackage.class);
                    responseHandler.onResponse(list, list.size(), message);
                }else{
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }



    /**
     * Fetches the basic user info; on code 200 the handler gets the built entity, or null if none
     * could be built, and on failure it gets null with the message.
     */
    public static void userInfo(HttpResponseHandler<CartonnUser> responseHandler) {
        String url = BaseAction.getUrl("/user/basic/info/get");
        BaseAction.request(url, 0, 0, null, null,
                new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel model, String message) {
                        if (model!=null && model.getCode()==200){
                            CartonnUser entity = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), CartonnUser.class);
                            // Merging only a non-null entity keeps a payload that cannot be built
                            // from clearing the stored user; getUserResponse must already return a
                            // session object here, since setUser is called on it directly.
                            if (entity!=null) {
                                UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
                                userResponse.setUser(entity);
                                HQFDataCore.sharedCore().saveUserResponse(userResponse);
                            }
                            responseHandler.onResponse(entity, message);
                        }else{
                            responseHandler.onResponse(null, message);
                        }
                    }
                });
    }

    /**
     * Returns the collection as plain CartoonList items; the count is the list size.
     */
    public static void collection(HttpResponseListHandler<CartoonList> responseListHandler) {
        String url = BaseAction.getUrl("/api/book/collection");
        BaseAction.request(url, 0, 0, null, null,
                new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    List<CartoonList> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), CartoonList.class);
                    responseListHandler.onResponse(list, list.size(), message);
                }else{
                    responseListHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * Sends the feedback DTO's map with 1, 1 and reports only true for code 200 or false
     * otherwise; dto must be non-null because its map is read before the request.
     */
    public static void feedback(UserFeedbackDto dto, HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/api/user/feedback");
        BaseAction.request(url, 1, 1, dto.hqf_mapValue(), null,
                new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    responseHandler.onResponse(true, message);
                }else{
                    responseHandler.onResponse(false, message);
                }
            }
        });
    }

}
