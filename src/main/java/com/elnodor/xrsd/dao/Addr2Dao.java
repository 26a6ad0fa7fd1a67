/*
 * Maps Addr2 entities to the ADDR2 table for greenDAO. The base AbstractDao calls bindValues to
 * write an entity into a prepared statement, readEntity and readKey to build one from a cursor
 * row, and updateKeyAfterInsert to copy the new row id back. Column order is fixed by Properties,
 * with _id at 0 and ADDRESS at 1, and every bind index and cursor offset here must follow that
 * order.
 */
package com.elnodor.xrsd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elnodor.xrsd.bean.Addr2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADDR2" (the address history).
 */
public class Addr2Dao extends AbstractDao<Addr2, Long> {

    public static final String TABLENAME = "ADDR2";

    /**
     * Properties of entity Addr2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key, stored in the _id column; these Property objects name columns for
         * QueryBuilder conditions and ordering.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
    }


    public Addr2Dao(DaoConfig config) {
        super(config);
    }

    public Addr2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing in SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADDR2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDRESS\" TEXT);"); // 1: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDR2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Addr2 entity) {
        // Clears the previous entity's values first; null fields below are skipped rather than
        // bound, and without this a reused statement would keep the old value for them.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite receives NULL for the INTEGER PRIMARY KEY and picks
        // the next row id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for the platform SQLiteStatement; both
     * versions must use the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Addr2 entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so they can follow other
        // columns; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Addr2 readEntity(Cursor cursor, int offset) {
        Addr2 entity = new Addr2( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // address
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Addr2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Addr2 entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so an entity inserted with a
        // null id has its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Addr2 entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Addr2 entity) {
        // Expects a non-null entity, unlike getKey; returns false when the id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
