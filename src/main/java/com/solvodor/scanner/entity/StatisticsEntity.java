/*
 * Per-day usage counter. It stores the day of month at creation and a count that addNum raises.
 * isUpperLimit compares that count with a free-use limit.
 */
package com.solvodor.scanner.entity;

import com.solvodor.scanner.common.UserModeConfig;

import java.util.Calendar;

/**
 * 功能：更新次数统计保存实体
 */
public class StatisticsEntity {

    private int day;
    private int num = 0;

    public StatisticsEntity() {
        // Only the day of month is kept, so the same date in different months gives the same
        // value.
        this.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isUpperLimit(int type) {
        int limitNum = 3;
        if (type == 1) {
            limitNum = Integer.parseInt(UserModeConfig.getInstance().getLiteracyFreeNum());
        } else if (type == 3) {
            limitNum = Integer.parseInt(UserModeConfig.getInstance().getTranslateFreeNum());
        } else if (type == 14) {
            limitNum = Integer.parseInt(UserModeConfig.getInstance().getExcelFreeNum());
        }
        // The check is strictly greater: with limit 3, num 3 returns false and num 4 true. Types
        // other than 1, 3 and 14 use 3.
        return num > limitNum;
    }

    public void addNum() {
        this.num++;
    }

}
