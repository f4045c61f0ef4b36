/*
 * Maps LocalWrongBookEntity objects to rows of a three-column table and back: createTable and
 * dropTable hold the SQL, bindValues fills insert and update statements, and readKey and the
 * readEntity methods rebuild values from a cursor. Column positions are the Property ordinals,
 * with 0 the key, 1 the download id and 2 the local path; the bind code uses the same order
 * shifted by one for statement indices.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sk.ygtx.personal.bean.LocalWrongBookEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "LOCAL_WRONG_BOOK_ENTITY": the downloaded wrong-answer items and their local files.
 */
public class LocalWrongBookEntityDao extends AbstractDao<LocalWrongBookEntity, Long> {
    public static final String TABLENAME = "LOCAL_WRONG_BOOK_ENTITY";

    /** The table's columns. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Wrongdownloadid = new Property(1, int.class, "wrongdownloadid", false, "WRONGDOWNLOADID");
        public static final Property LocalPath = new Property(2, String.class, "localPath", false, "LOCAL_PATH");
    }

    public LocalWrongBookEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false the statement fails if the table already exists; DaoMaster's
        // onCreate passes false, since the database is new at that point.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_WRONG_BOOK_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"WRONGDOWNLOADID\" INTEGER NOT NULL ," +
                "\"LOCAL_PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_WRONG_BOOK_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalWrongBookEntity entity) {
        // Statements are reused, so bindings are cleared first; otherwise a null id or path would
        // keep the previous row's value instead of binding NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the next AUTOINCREMENT key, which
            // updateKeyAfterInsert then copies back to the entity.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getWrongdownloadid());
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalWrongBookEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getWrongdownloadid());
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LocalWrongBookEntity readEntity(Cursor cursor, int offset) {
        // The download id is read without a null check because its column is NOT NULL; the id and
        // the path may be NULL and then become null.
        return new LocalWrongBookEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, LocalWrongBookEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setWrongdownloadid(cursor.getInt(offset + 1));
        entity.setLocalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalWrongBookEntity entity, long rowId) {
        // The row id SQLite returned becomes the entity's key; for example, the first insert into
        // an empty table gives 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalWrongBookEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LocalWrongBookEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
