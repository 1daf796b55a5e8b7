/*
 * Wraps the novel index, book list, bookshelf, chapter, history and report endpoints as static
 * calls with no shared state. Each call builds a URL with BaseAction.getUrl, sends it through
 * BaseAction.request and converts the HttpResponseModel given to an anonymous HttpResponseBlock
 * into DTOs with DataVOUtils. A callback counts only a non-null model with code 200 as success;
 * anything else reaches the caller's handler as null data, with a zero count or false, plus the
 * server message. Query values are joined into the path as plain text, so a null Integer is sent
 * as the text null unless the method checks for it. Paged endpoints build a PageInfo first and
 * then convert its list.
 */
package com.seldefen.reader.http;

import com.hqf.app.common.http.block.HttpResponseBlock;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.http.HttpResponseModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.dto.BannerDto;
import com.seldefen.reader.dto.BookHistoryList;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.ChapterDetailModel;
import com.seldefen.reader.dto.IndexCartoon;
import com.seldefen.reader.dto.PageInfo;
import com.seldefen.reader.dto.ReportContentDto;
import com.seldefen.reader.dto.UserChapterList;
import com.seldefen.reader.dto.block.HttpResponsePageInfoHandler;

import java.util.List;

public class NovelAction {

    /**
     * Fetches the index banners; the whole data payload is mapped to BannerDto and the count
     * handed on is just the list size, not a server total.
     */
    public static void rotation(HttpResponseListHandler<BannerDto> listHandler) {
        String url = BaseAction.getUrl("/api/novel/index/rotation");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                // A null model takes the else branch just as a non-200 code does, so the handler
                // is called in both cases.
                if (model!=null && model.getCode()==200){
                    List<BannerDto> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), BannerDto.class);
                    listHandler.onResponse(list, list.size(), message);
                }else{
                    listHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * Same shape as rotation, but the payload is mapped to IndexCartoon.
     */
    public static void cartoon(HttpResponseListHandler<IndexCartoon> listHandler) {
        String url = BaseAction.getUrl("/api/novel/index/cartoon");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    List<IndexCartoon> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), IndexCartoon.class);
                    listHandler.onResponse(list, list.size(), message);
                }else{
                    listHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * Both ids go into the query string unchecked, and one ChapterDetailModel is built from the
     * payload rather than a list.
     */
    public static void chapterDetail(Integer workId, Integer chapterId, HttpResponseHandler<ChapterDetailModel> responseHandler){
        String url = BaseAction.getUrl("/api/novel/chapter/detail?workId="+workId+"&chapterId="+chapterId);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    ChapterDetailModel entity = DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), ChapterDetailModel.class);
                    responseHandler.onResponse(entity, message);
                }else{
                    responseHandler.onResponse(null, message);
                }
            }
        });
    }

    /**
     * Returns the liked list as plain CartoonList items; the count is the list size.
     */
    public static void userLike(HttpResponseListHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/novel/index/user/like");
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    List<CartoonList> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), CartoonList.class);
                    responseHandler.onResponse(list, list.size(), message);
                }else{
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * page and size are always in the query, while type and id are added only when non-null; for
     * example type 2, id null, page 1, size 20 gives /api/novel/book/type?page=1&size=20&type=2.
     */
    public static void novelBookType(Integer type, Integer id, Integer page, Integer size,
                                     HttpResponseListHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/novel/book/type?page="+page+"&size="+size);
        if (type!=null){
            url = url+"&type="+type;
        }
        if (id!=null){
            url = url+"&id="+id;
        }
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    // The payload here is a page wrapper, not a bare list; if no PageInfo can be
                    // built, the handler gets null and a zero count.
                    PageInfo pageInfo =DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    if (pageInfo==null){
                        responseHandler.onResponse(null, 0, message);
                    }else{
                        List<CartoonList> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), CartoonList.class);
                        // Unlike the other list calls, the count is the server total from
                        // PageInfo.getTotal, cast to int, so it can be larger than the number of
                        // items on this page.
                        responseHandler.onResponse(list, (int)pageInfo.getTotal(), message);
                    }
                }else{
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * Sends type and size as given in the query and maps the payload straight to a list, so the
     * count is only its size.
     */
    public static void bookshelf(Integer type, Integer size, HttpResponseListHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/index/novel/bookshelf?type="+type+"&size="+size);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    List<CartoonList> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(model.getData()), CartoonList.class);
                    responseHandler.onResponse(list, list.size(), message);
                }else{
                    responseHandler.onResponse(null, 0, message);
                }
            }
        });
    }

    /**
     * Paged reading history: the handler receives the PageInfo itself together with its list
     * mapped to BookHistoryList, so paging fields stay available to the caller.
     */
    public static void bookHistory(Integer page, Integer size,
                                   HttpResponsePageInfoHandler<BookHistoryList> listHandler) {
        String url = BaseAction.getUrl("/user/novel/history/get?page="+page+"&size="+size);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    PageInfo pageInfo =DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    if (pageInfo==null){
                        // pageInfo is null on this branch, so the handler gets null for both the
                        // page and the list, the same as on a failed request.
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
     * Same paged shape as bookHistory with the branches in the opposite order; type, page and size
     * are primitives and always have a value in the URL, while workId may be sent as null.
     */
    public static void bookChapter(Integer workId, int type, int page, int size, HttpResponsePageInfoHandler<UserChapterList> responseHandler) {
        String url = BaseAction.getUrl("/api/novel/book/chapter?workId="+workId+"&type="+type+"&page="+page+"&size="+size);
        BaseAction.request(url, 0, 0, null, null, new HttpResponseBlock() {
            @Override
            public void onResponse(HttpResponseModel model, String message) {
                if (model!=null && model.getCode()==200){
                    PageInfo pageInfo =DataVOUtils.buildObject(DataVOUtils.jsonValue(model.getData()), PageInfo.class);
                    if (pageInfo!=null) {
                        List<UserChapterList> list = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), UserChapterList.class);
                        responseHandler.onResponse(pageInfo, list, message);
                    }else{
                        responseHandler.onResponse(pageInfo, null, message);
                    }
                }else{
                    responseHandler.onResponse(null, null, message);
                }
            }
        });
    }

    /**
     * contentDto must be non-null because its hqf_mapValue map is read before the request; this
     * passes 1, 1 where the read calls pass 0, 0, and the handler gets only true for code 200 or
     * false otherwise.
     */
    public static void bookReportContent(ReportContentDto contentDto,
                                         HttpResponseHandler<Boolean> responseHandler){
        String url = BaseAction.getUrl("/api/report/content");
        BaseAction.request(url, 1, 1, contentDto.hqf_mapValue(), null,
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
