/*
 * Wraps the home-page, book-detail, chapter, liked-books, bookshelf and report-category endpoints.
 * Each method builds its URL with BaseAction.getUrl and sends it through BaseAction.request with
 * null parameters and no extra headers. It accepts only a non-null model with code 200.
 * Single-object endpoints turn the data into one DTO and pass it with the message. List endpoints
 * build a DTO list and pass its size as the count. Any other response yields null, or null and 0,
 * together with the message.
 */
package com.seldefen.reader.http;

import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.http.HttpResponseModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.dto.BannerDto;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.ChapterDetailModel;
import com.seldefen.reader.dto.IndexCartoon;
import com.seldefen.reader.dto.ReportCategory;
import com.seldefen.reader.dto.UserChapterList;

import java.util.List;

public class IndexAction {

    /**
     * The count is the number of banners built from the data; for example, three items give a
     * count of 3.
     */
    public static void rotation(HttpResponseListHandler<BannerDto> listHandler) {
        String url = BaseAction.getUrl("/api/index/rotation");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    List<BannerDto> dtoList = DataVOUtils.buildObjects(DataVOUtils.jsonValue(httpResponseModel.getData()), BannerDto.class);
                    listHandler.onResponse(dtoList, dtoList.size(), msg);
                } else {
                    listHandler.onResponse(null, 0, msg);
                }
            }
        });
    }

    /**
     * Loads the home-page cartoon sections as a list; the count is the list size.
     */
    public static void cartoon(HttpResponseListHandler<IndexCartoon> listHandler) {
        String url = BaseAction.getUrl("/api/index/cartoon");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    List<IndexCartoon> dtoList = DataVOUtils.buildObjects(DataVOUtils.jsonValue(httpResponseModel.getData()), IndexCartoon.class);
                    listHandler.onResponse(dtoList, dtoList.size(), msg);
                } else {
                    listHandler.onResponse(null, 0, msg);
                }
            }
        });
    }

    /**
     * workId is an Integer joined as text, so a null id becomes workId=null in the query. The data
     * is built into a single CartoonList.
     */
    public static void bookInfo(Integer workId, HttpResponseHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/index/book/info?workId=" + workId);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    CartoonList cartoonList = DataVOUtils.buildObject(DataVOUtils.jsonValue(httpResponseModel.getData()), CartoonList.class);
                    responseHandler.onResponse(cartoonList, msg);
                } else {
                    responseHandler.onResponse(null, msg);
                }
            }
        });
    }

    /**
     * Returns the book's chapter list, with the number of chapters in the response as the count.
     */
    public static void bookChapter(Integer workId, HttpResponseListHandler<UserChapterList> responseHandler) {
        String url = BaseAction.getUrl("/api/index/book/chapter?workId=" + workId);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    List<UserChapterList> userChapterLists = DataVOUtils.buildObjects(DataVOUtils.jsonValue(httpResponseModel.getData()), UserChapterList.class);
                    responseHandler.onResponse(userChapterLists, userChapterLists.size(), msg);
                } else {
                    responseHandler.onResponse(null, 0, msg);
                }
            }
        });
    }

    public static void userLike(HttpResponseListHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/index/user/like");
        // This is the only request in this class with method 1, yet it still sends null parameters
        // and encoding 0. The only user data it carries is the Authorization header that
        // BaseAction.request adds when a user is stored.
        BaseAction.request(url, 1, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    List<CartoonList> cartoonLists = DataVOUtils.buildObjects(DataVOUtils.jsonValue(httpResponseModel.getData()), CartoonList.class);
                    responseHandler.onResponse(cartoonLists, cartoonLists.size(), msg);
                } else {
                    responseHandler.onResponse(null, 0, msg);
                }
            }
        });
    }

    /**
     * Both ids go into the query. Example: workId 12 and chapterId 3 give
     * /api/chapter/detail?workId=12&chapterId=3 after the server prefix.
     */
    public static void chapterDetail(Integer workId, Integer chapterId, HttpResponseHandler<ChapterDetailModel> responseHandler) {
        String url = BaseAction.getUrl("/api/chapter/detail?workId=" + workId + "&chapterId=" + chapterId);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    ChapterDetailModel chapterDetailModel = DataVOUtils.buildObject(DataVOUtils.jsonValue(httpResponseModel.getData()), ChapterDetailModel.class);
                    responseHandler.onResponse(chapterDetailModel, msg);
                } else {
                    responseHandler.onResponse(null, msg);
                }
            }
        });
    }

    /**
     * type and size are query parameters. The count is the number of items returned, not a server
     * total as in BookAction.screen.
     */
    public static void bookshelf(Integer type, Integer size, HttpResponseListHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/index/bookshelf?type=" + type + "&size=" + size);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    List<CartoonList> cartoonLists = DataVOUtils.buildObjects(DataVOUtils.jsonValue(httpResponseModel.getData()), CartoonList.class);
                    responseHandler.onResponse(cartoonLists, cartoonLists.size(), msg);
                } else {
                    responseHandler.onResponse(null, 0, msg);
                }
            }
        });
    }

    /**
     * Loads the report categories with the same list handling and no parameters.
     */
    public static void reportCategory(HttpResponseListHandler<ReportCategory> listHandler) {
        String url = BaseAction.getUrl("/api/report/category");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    List<ReportCategory> reportCategories = DataVOUtils.buildObjects(DataVOUtils.jsonValue(httpResponseModel.getData()), ReportCategory.class);
                    listHandler.onResponse(reportCategories, reportCategories.size(), msg);
                } else {
                    listHandler.onResponse(null, 0, msg);
                }
            }
        });
    }



}
