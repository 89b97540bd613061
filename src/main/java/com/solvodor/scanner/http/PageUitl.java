package com.solvodor.scanner.http;

import com.solvodor.scanner.entity.PageInfoEntity;

public class PageUitl {

    /**
     * 获取下次是否有数据
     *
     * @param data      分页信息
     * @param pageIndex 当前页码
     * @return 总页数是否大于当前页码
     */
    public static boolean isMore(PageInfoEntity data, int pageIndex) {

        return data.getTotalPages() > pageIndex;
    }
}
