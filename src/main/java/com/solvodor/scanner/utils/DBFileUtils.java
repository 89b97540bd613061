/*
 * Builds a new page record for an image path. Both timestamps come from one clock read, the order
 * is fixed at 100, and the name joins that time with a random number.
 */
package com.solvodor.scanner.utils;

import com.solvodor.scanner.db.NewFileEntity;

public class DBFileUtils {

    /**
     * 新页面实体；顺序 100 表示追加到文档末尾，查询时重新编号
     */
    public static NewFileEntity getNewFileEntity(String path, Integer type) {
        NewFileEntity entity = new NewFileEntity();
        long time = System.currentTimeMillis();
        entity.setCreateTime(time);
        entity.setUpdateTime(time);
        entity.setFilePath(path);
        entity.setType(type);
        entity.setTheOrder(100);
        entity.setName(time + "_" + (Math.random() * 99999 + 2) + "_IMG");
        return entity;
    }
}
