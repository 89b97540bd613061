/*
 * Plain holder for an OCR word result: the recognized word list, its count and a log id, each with
 * a getter and setter.
 */
package com.solvodor.scanner.entity;

import com.baidu.ocr.sdk.model.WordSimple;

import java.util.List;

public class BaiduResultEntity {

    /**
     * The wildcard type accepts a list of any WordSimple subtype, so callers can store a more
     * specific word list without converting it.
     */
    protected List<? extends WordSimple> words_result;
    protected long words_result_num;
    protected long log_id;

    public List<? extends WordSimple> getWords_result() {
        return words_result;
    }

    public void setWords_result(List<? extends WordSimple> words_result) {
        this.words_result = words_result;
    }

    public long getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result_num(long words_result_num) {
        this.words_result_num = words_result_num;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

}
