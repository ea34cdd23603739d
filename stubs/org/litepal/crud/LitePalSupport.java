/*
 * Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): save, updateAll and
 * saveOrUpdate write this object's fields to its class's table, see org.litepal.LitePal.
 */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        SQLiteDatabase db = LitePal.database(getClass());
        return db.insert(LitePal.table(getClass()), null, LitePal.values(this)) != -1;
    }

    /** Writes this object's fields to every row that conditions select; returns how many. */
    public int updateAll(String... conditions) {
        SQLiteDatabase db = LitePal.database(getClass());
        // Every field is written, defaults and nulls too, where LitePal skips default values
        // unless setToDefault names them.
        return db.update(LitePal.table(getClass()), LitePal.values(this),
                LitePal.where(conditions), LitePal.arguments(conditions));
    }

    /** Updates the rows that conditions select, or inserts this object when there are none. */
    public boolean saveOrUpdate(String... conditions) {
        return updateAll(conditions) > 0 || save();
    }
}
