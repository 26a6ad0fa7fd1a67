/*
 * Maps User to the USER table for greenDAO: bindValues writes an entity's fields into a prepared
 * statement, readEntity builds or refills a User from a cursor row, and updateKeyAfterInsert
 * stores the new row id back into the entity. Bind indexes are one more than the Properties
 * ordinals, while cursor offsets use the ordinals directly, so id is bound at 1 and read at offset
 * 0. Adding a column means changing Properties, createTable, both bindValues methods and both
 * readEntity methods together.
 */
package com.elnodor.xrsd.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elnodor.xrsd.bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER" (the logged-in user).
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id; each ordinal gives the column's position after the
         * cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Atn = new Property(1, String.class, "atn", false, "ATN");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Pwd = new Property(3, String.class, "pwd", false, "PWD");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public final static Property Addr = new Property(6, String.class, "addr", false, "ADDR");
        /**
         * Gold uses the primitive long type, so its column is created NOT NULL and is always bound
         * and read without a null check.
         */
        public final static Property Gold = new Property(7, long.class, "gold", false, "GOLD");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails in SQLite because the table already exists;
        // DaoMaster.OpenHelper passes false because it runs only on a new file.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATN\" TEXT," + // 1: atn
                "\"PHONE\" TEXT," + // 2: phone
                "\"PWD\" TEXT," + // 3: pwd
                "\"NAME\" TEXT," + // 4: name
                "\"IMAGE\" TEXT," + // 5: image
                "\"ADDR\" TEXT," + // 6: addr
                "\"GOLD\" INTEGER NOT NULL);"); // 7: gold
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clears leftovers from the previous entity, since null values below are skipped instead
        // of bound.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the key unbound, so SQLite gives the row a new id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String atn = entity.getAtn();
        // getAtn returns "" for a missing token, so this check always passes and the column gets
        // an empty string rather than NULL; the same holds for the phone, pwd, name, image and
        // addr getters below.
        if (atn != null) {
            stmt.bindString(2, atn);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(4, pwd);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }

        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(7, addr);
        }

        // Index 8 is the GOLD column; it is bound unconditionally because a primitive cannot be
        // null and the NOT NULL column requires a value.
        stmt.bindLong(8, entity.getGold());
    }

    /**
     * Mirrors the DatabaseStatement version for the platform SQLiteStatement; the bind indexes in
     * both methods must match.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String atn = entity.getAtn();
        if (atn != null) {
            stmt.bindString(2, atn);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(4, pwd);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }

        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(7, addr);
        }

        stmt.bindLong(8, entity.getGold());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. Each text column is checked for NULL, so
        // absent values stay null inside the entity even though its getters then report them as
        // "".
        User entity = new User( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // atn
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pwd
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // addr
                cursor.getLong(offset + 7) // gold
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing instance, as greenDAO does when refreshing an entity, using the same
        // offsets as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPwd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGold(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Stores the id that SQLite chose, so the caller's User can be updated or deleted by key
        // right after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Needs a non-null entity; false means the id is null, so the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh change this entity's row.
        return true;
    }

}
