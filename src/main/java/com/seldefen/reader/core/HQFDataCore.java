/*
 * Persists app data as JSON strings through HQFFileManager, with each entry addressed by a key
 * inside a named store. User, launch and agreement entries use the fixed key "INFO". Banners and
 * index cartoons use "INFO_" plus the type, and categories use "info_" plus the type, so each type
 * keeps its own entry. Readers return null (false for the agreement) when nothing is stored, and
 * otherwise rebuild objects with DataVOUtils. getBookCategory pairs a cached read with a network
 * refresh.
 */
package com.seldefen.reader.core;

import com.hqf.app.common.config.HQFFileManager;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.dto.BannerDto;
import com.seldefen.reader.dto.Category;
import com.seldefen.reader.dto.IndexCartoon;
import com.seldefen.reader.dto.LaunchInfo;
import com.seldefen.reader.http.BookAction;

import java.util.List;

public class HQFDataCore {
    private final String LaunchFileName = "com.hqf.reader.data.yidu.launch";
    private final String BannerFileName = "com.hqf.reader.data.banner";
    private final String IndexCartoonFileName = "com.hqf.reader.data.indexCartoon";
    /**
     * Volatile, so the double-checked creation in sharedCore never hands another thread a
     * half-built instance.
     */
    private static volatile HQFDataCore instance;

    private HQFDataCore() {
    }

    public static HQFDataCore sharedCore() {
        if (instance == null) {
            synchronized (HQFDataCore.class) {
                if (instance == null)
                    instance = new HQFDataCore();
            }
        }
        return instance;
    }

    /**
     * userResponse must be non-null; it is serialized with its own hqf_jsonValue rather than with
     * DataVOUtils.
     */
    public boolean saveUserResponse(UserResponse userResponse) {
        return HQFFileManager.sharedManager().saveToPre(userResponse.hqf_jsonValue(), "INFO", "com.hqf.reader.data.user.info");
    }

    public boolean deleteUserResponse() {
        return HQFFileManager.sharedManager().deleteToPre("INFO", "com.hqf.reader.data.user.info");
    }

    public UserResponse getUserResponse() {
        String obj = HQFFileManager.sharedManager().readFromPre("INFO", "com.hqf.reader.data.user.info");
        if (obj == null)
            return null;
        return DataVOUtils.buildObject(obj, UserResponse.class);
    }

    public void getBookCategory(int type, final HttpResponseListHandler<Category> listHandler) {
        final String key = "info_" + type;
        String obj = HQFFileManager.sharedManager().readFromPre(key, "com.hqf.reader.data.book.category");
        // An empty stored string counts as no cache, so nothing is delivered from it.
        if (obj != null && obj.length() > 0) {
            List<Category> cacheList = DataVOUtils.buildObjects(obj, Category.class);
            // The handler may be called twice: first here with the cached list, then again from
            // the network reply below. Example: type 2 reads key "info_2", and with three cached
            // categories the handler first gets count 3 and message "缓存书籍".
            listHandler.onResponse(cacheList, cacheList.size(), "缓存书籍");
        }
        BookAction.cate(type, new HttpResponseListHandler<Category>() {
            @Override
            public void onResponse(List<Category> data, int count, String msg) {
                // A successful reply overwrites the cache under the same key before it reaches the
                // handler. A null reply is passed on as null with count 0, even after cached data
                // was delivered.
                if (data != null) {
                    String value = DataVOUtils.jsonValue(data);
                    HQFFileManager.sharedManager().saveToPre(value, key, "com.hqf.reader.data.book.category");
                    listHandler.onResponse(data, data.size(), msg);
                } else
                    listHandler.onResponse(null, 0, msg);
            }
        });
    }

    public boolean saveLaunch(LaunchInfo launchInfo) {
        return HQFFileManager.sharedManager().saveToPre(DataVOUtils.jsonValue(launchInfo), "INFO", LaunchFileName);
    }

    public LaunchInfo getLaunch() {
        String obj = HQFFileManager.sharedManager().readFromPre("INFO", LaunchFileName);
        if (obj == null)
            return null;
        return DataVOUtils.buildObject(obj, LaunchInfo.class);
    }


    public boolean saveBanners(int type, List<BannerDto> bannerDtos) {
        // Uses the same key shape as getBanners, so a list saved for type 1 under "INFO_1" is read
        // back only by getBanners(1).
        String key = "INFO_" + type;
        return HQFFileManager.sharedManager().saveToPre(DataVOUtils.jsonValue(bannerDtos), key, BannerFileName);
    }

    public List<BannerDto> getBanners(int type) {
        String key = "INFO_" + type;
        String obj = HQFFileManager.sharedManager().readFromPre(key, BannerFileName);
        if (obj == null)
            return null;
        return DataVOUtils.buildObjects(obj, BannerDto.class);
    }

    public boolean saveIndexCartoons(int type, List<IndexCartoon> indexCartoons) {
        String key = "INFO_" + type;
        return HQFFileManager.sharedManager().saveToPre(DataVOUtils.jsonValue(indexCartoons), key, IndexCartoonFileName);
    }

    public List<IndexCartoon> getIndexCartoons(int type) {
        String key = "INFO_" + type;
        String obj = HQFFileManager.sharedManager().readFromPre(key, IndexCartoonFileName);
        if (obj == null)
            return null;
        return DataVOUtils.buildObjects(obj, IndexCartoon.class);
    }

    public boolean saveIsAgreeAgreement(boolean isAgreeAgreement) {
        return HQFFileManager.sharedManager().saveToPre(String.valueOf(isAgreeAgreement), "INFO", "com.hqf.reader.data.agreement");
    }

    public boolean deleteIsAgreeAgreement() {
        return HQFFileManager.sharedManager().deleteToPre("INFO", "com.hqf.reader.data.agreement");
    }

    public boolean getIsAgreeAgreement() {
        String obj = HQFFileManager.sharedManager().readFromPre("INFO", "com.hqf.reader.data.agreement");
        if (obj == null)
            return false;
        // Boolean.valueOf yields true only for "true", ignoring case; any other stored text reads
        // as false, as does a missing entry.
        return Boolean.valueOf(obj);
    }
}
