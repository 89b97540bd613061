/*
 * Stores objects as Gson JSON text in CacheEntity rows keyed by a numeric id and reads them back,
 * choosing the class to parse from the key.
 */
package com.solvodor.scanner.db.util;

import com.google.gson.Gson;
import com.solvodor.scanner.db.CacheEntity;
import com.solvodor.scanner.entity.StatisticsEntity;
import com.solvodor.scanner.entity.UserEntity;

public class DbCacheManager<T> {

    /**
     * 插入或者更新数据库
     * @param trans 要存入的数据
     * @param id 数据id
     * @return 处理结果
     */
    public long insert(T trans, long id) {
        String content = new Gson().toJson(trans);
        CacheEntity entity = new CacheEntity(id,content);
        // insertOrReplace overwrites any row already stored under the same id, so writing key 1000
        // twice keeps only the latest JSON.
        return DaoManager.getInstance().getDaoSession().getCacheEntityDao().insertOrReplace(entity);
    }

    /**
     * 查询数据，key为1000时返回对象为UserEntity，key为1001、1002、1003时返回对象均为StatisticsEntity
     * @param key key
     * @return 处理结果
     */
    public T query(long key){
        T result = null;
        CacheEntity entity =  DaoManager.getInstance().getDaoSession().getCacheEntityDao().load(key);
        if(entity == null){
            return null;
        }
        if (key == 1000) {
            result =  (T)new Gson().fromJson(entity.getContent(),UserEntity.class);
        }else if(key == 1002 || key == 1001 || key == 1003){
            result =  (T)new Gson().fromJson(entity.getContent(), StatisticsEntity.class);
        }
        return result;
    }

    /**
     * 按key删除数据
     * @param key 数据id
     */
    public void deleteByKey(long key) {
         DaoManager.getInstance().getDaoSession().getCacheEntityDao().deleteByKey(key);
    }

    public void close(){
        DaoManager.getInstance().closeDataBase();
    }
}
