/*
 * Keeps search history strings in the "records" table of a SQLite database opened through
 * SearchHistoryDbHelper. Each public method opens its own handle into the shared database field
 * and closes it before returning, so no handle stays open between calls. addRecord and
 * removeRecord first call hasRecord, which opens and closes the database itself, then reopen it
 * for the write. This keeps names unique and makes deleting a missing name a no-op.
 */
package com.tortenex.gamecenter.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索游戏 的相关操作，用SQLite实现
 */

public class SearchHistoryManager {

    SearchHistoryDbHelper helper;
    SQLiteDatabase database;

    public SearchHistoryManager(Context context){
        helper = new SearchHistoryDbHelper(context);
    }

    /**
     * 添加搜索记录
     * @param str
     */
    public void addRecord(String str){
        // 先确认本地数据库中没有该条记录。
        if (!hasRecord(str)){
            // Reopened because hasRecord closed the handle it stored in database.
            database = helper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", str);

            database.insert("records", null, values);
            database.close();
        }
    }

    /**
     * 删除数据库中某条记录
     * @param str 历史记录的名字。
     */
    public void removeRecord(String str){
        // 先确认本地数据库中有该条记录。
        if (hasRecord(str)){
            database = helper.getReadableDatabase();
            database.delete("records", "name = ?", new String[]{str});
            database.close();
        }
    }

    /**
     * 判断记录中是否含有某条历史记录。
     * @param record 要判断的搜索记录
     * @return 是否含有
     */
    public boolean hasRecord(String record) {
        database = helper.getReadableDatabase();

        // Every row is read and compared in Java with equals, so matching is exact and
        // case-sensitive, and a null record throws.
        Cursor cursor = database.query("records", null, null,
                null, null, null, null);

        boolean has = false;
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));

            if (record.equals(name)){
                has = true;
            }
        }
        database.close();
        cursor.close();

        return has;
    }

    /**
     * 获取所有的历史记录
     */
    public List<String> getAllRecords(){
        List<String> list = new ArrayList<>();
        database = helper.getReadableDatabase();
        // No ordering is given, so the list follows whatever order SQLite returns the rows in.
        Cursor cursor = database.query("records", null, null,
                null, null, null, null);

        while(cursor.moveToNext()){
            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            list.add(name);
        }
        database.close();
        cursor.close();
        return list;
    }

    /**
     * 清除所有的历史记录
     */
    public void clearRecords(){
        database = helper.getWritableDatabase();
        // Deletes every row; the table itself stays.
        database.execSQL("delete from records");
        database.close();
    }
}
