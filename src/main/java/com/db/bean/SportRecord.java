/*
 * Maps one completion flag per date onto a SugarORM table; the empty constructor is there for the
 * library to use when loading rows.
 */
package com.db.bean;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

// 此类作用是根据数据库的要求生成一个SportRecord表，因此必须继承自SugarRecord类。其中的date、bFinish跟数据表中的字段一一对应，SugarORM
// 库起的是自动会根据这个类去生成一个数据表的作用
public class SportRecord extends SugarRecord{

    /**
     * Marked unique, so the table holds at most one row per date string.
     */
    @Unique
    String date;
    boolean bFinish;

    public SportRecord(){}

    public SportRecord(String date, boolean bFinish){
        this.date = date;
        this.bFinish = bFinish;
    }

    public String getDate() {
        return date;
    }

    public boolean isbFinish() {
        return bFinish;
    }
}
