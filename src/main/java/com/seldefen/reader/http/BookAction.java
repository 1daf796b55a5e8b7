/*
 * Wraps the book search, category, screening, collection and novel-category endpoints. Each method
 * builds its URL with BaseAction.getUrl and sends it through BaseAction.request. In an anonymous
 * HttpResponseBlock it treats only a non-null model with code 200 as success. On success the data
 * is turned into DTOs with DataVOUtils, first as JSON text and then as objects. On any other
 * response the handler gets null, 0 or false together with the message.
 */
package com.seldefen.reader.http;

import android.net.Uri;

import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.http.HttpResponseModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.Category;
import com.seldefen.reader.dto.GuanZhu;
import com.seldefen.reader.dto.PageInfo;
import com.seldefen.reader.dto.block.HttpResponsePageInfoHandler;
import com.seldefen.reader.dto.novel.NovelCategoryDto;

import java.util.HashMap;
import java.util.List;

public class BookAction {

    /**
     * Only value is URL-encoded; page and size are numbers joined as text. type is sent as a
     * userType header, not as a query parameter. Example: value "a b", page 1 and size 20 give
     * /api/search/book?value=a%20b&page=1&size=20.
     */
    public static void search(String value, int page, int size, int type, HttpResponsePageInfoHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/search/book?value=" + Uri.encode(value) + "&page=" + page + "&size=" + size);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("userType", String.valueOf(type));

        BaseAction.request(url, 0, 0, null, headers, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                // There are two steps: the data is first read as a PageInfo, then its list field
                // is converted to CartoonList items. The handler receives both the page info and
                // the items.
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(httpResponseModel.getData()), PageInfo.class);
                    if (pageInfo != null) {
                        List<CartoonList> cartoonLists = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), CartoonList.class);
                        responseHandler.onResponse(pageInfo, cartoonLists, msg);
                    } else {
                        // A success code whose data does not build a PageInfo is reported the same
                        // way as a failed request.
                        responseHandler.onResponse(null, null, msg);
                    }
                } else {
                    responseHandler.onResponse(null, null, msg);
                }
            }
        });
    }

    public static void cate(int type, HttpResponseListHandler<Category> listHandler) {
        String url = BaseAction.getUrl("/api/book/cate?type=" + type);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    List<Category> categories = DataVOUtils.buildObjects(DataVOUtils.jsonValue(httpResponseModel.getData()), Category.class);
                    // The count passed on is the size of the list just built.
                    listHandler.onResponse(categories, categories.size(), msg);
                } else {
                    listHandler.onResponse(null, 0, msg);
                }
            }
        });
    }

    /**
     * page is an Integer joined into the text as is, so a null page appears as page=null in the
     * query.
     */
    public static void screen(int type, int status, int free, int hot, Integer page, HttpResponseListHandler<CartoonList> listHandler) {
        String url = BaseAction.getUrl("/api/book/screen?type=" + type + "&status=" + status + "&free=" + free + "&hot=" + hot + "&page=" + page);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(httpResponseModel.getData()), PageInfo.class);
                    if (pageInfo == null) {
                        listHandler.onResponse(null, 0, msg);
                    } else {
                        List<CartoonList> categories = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), CartoonList.class);
                        // Unlike cate, the count here is the total from PageInfo, not the number
                        // of items on this page. Example: a page of 10 items with a total of 57
                        // gives the handler 10 items and 57.
                        listHandler.onResponse(categories, (int) pageInfo.getTotal(), msg);
                    }

                } else {
                    listHandler.onResponse(null, 0, msg);
                }
            }
        });
    }

    /**
     * The ids are put into a GuanZhu and sent as its hqf_mapValue map, with method and encoding
     * both 1 instead of the 0 used by the reads.
     */
    public static void addCollection(Integer fromid, Integer toid, HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/api/book/collection");
        GuanZhu guanZhu = new GuanZhu();
        guanZhu.setFromid(fromid);
        guanZhu.setToid(toid);
        BaseAction.request(url, 1, 1, guanZhu.hqf_mapValue(), null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    // Success depends only on the code: the response data is ignored and the
                    // handler gets true with the message.
                    responseHandler.onResponse(true, msg);
                } else {
                    responseHandler.onResponse(false, msg);
                }
            }
        });
    }

    /**
     * The id list itself is sent as the parameters. The path has no /api prefix, unlike the other
     * endpoints in this class.
     */
    public static void cancelCollection(List<String> ids, HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/user/cancel/collection");
        BaseAction.request(url, 1, 1, ids, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    responseHandler.onResponse(true, msg);
                } else {
                    responseHandler.onResponse(false, msg);
                }
            }
        });
    }

    /**
     * Loads the novel categories with the same list handling as cate, but without a type
     * parameter.
     */
    public static void category(HttpResponseListHandler<NovelCategoryDto> listHandler) {
        String url = BaseAction.getUrl("/api/novel/category");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel httpResponseModel, String msg) {
                if (httpResponseModel != null && httpResponseModel.getCode() == 200) {
                    List<NovelCategoryDto> categoryDtos = DataVOUtils.buildObjects(DataVOUtils.jsonValue(httpResponseModel.getData()), NovelCategoryDto.class);
                    listHandler.onResponse(categoryDtos, categoryDtos.size(), msg);
                } else {
                    listHandler.onResponse(null, 0, msg);
                }
            }
        });
    }


}
