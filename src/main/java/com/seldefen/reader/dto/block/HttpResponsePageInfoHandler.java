/*
 * Callback that delivers one page of items together with its paging info and a message.
 */
package com.seldefen.reader.dto.block;

import com.seldefen.reader.dto.PageInfo;

import java.util.List;

public interface HttpResponsePageInfoHandler<T> {
    void onResponse(PageInfo pageInfo, List<T> data, String msg);
}
