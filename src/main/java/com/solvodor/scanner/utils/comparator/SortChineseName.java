/*
 * Orders documents by name with a Chinese-locale Collator. A null name is treated as an empty
 * string, so such documents sort before named ones.
 */
package com.solvodor.scanner.utils.comparator;

import android.content.Context;

import com.solvodor.scanner.db.DocEntity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 按文档名称中文拼音顺序排序
 */
public class SortChineseName implements Comparator<DocEntity> {
    private final Collator mCollator = Collator.getInstance(Locale.CHINA);

    public SortChineseName(Context context) {
    }

    @Override
    public int compare(DocEntity o1, DocEntity o2) {
        return mCollator.compare(o1.getName() == null ? "" : o1.getName(), o2.getName() == null ? "" : o2.getName());
    }
}
