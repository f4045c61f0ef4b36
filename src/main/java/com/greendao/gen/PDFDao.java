/*
 * Maps PDF objects to the six-column PDF table: the id key followed by five text columns. Writes
 * go through values, which lists the fields in column order so one loop can bind them to statement
 * indices 1 to 6. Reads go the other way: the entity-building readEntity creates an empty PDF and
 * fills it through the in-place overload. updateKeyAfterInsert stores the generated key on the
 * entity after an insert.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sk.ygtx.papers.bean.PDF;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "PDF": the downloaded papers and courseware files and where they are saved.
 */
public class PDFDao extends AbstractDao<PDF, Long> {
    public static final String TABLENAME = "PDF";

    /** The table's columns. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Path = new Property(3, String.class, "path", false, "PATH");
        public static final Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public static final Property MediaType = new Property(5, String.class, "mediaType", false, "MEDIA_TYPE");
    }

    public PDFDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except the key is nullable TEXT, so a PDF with only some fields set can
        // still be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"PDF\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"UUID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"PATH\" TEXT," +
                "\"ADDRESS\" TEXT," +
                "\"MEDIA_TYPE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PDF\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PDF entity) {
        // Cleared first so that a null field binds NULL rather than a value left from the previous
        // use of the statement.
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            // Only the id is a Long and every other non-null value is cast to String, which holds
            // because all the other fields are Strings. Example: an id of null and a uuid of "a"
            // leave index 1 unbound, so a new key is assigned, and bind "a" at index 2.
            if (values[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PDF entity) {
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
    }

    /**
     * The order here must match the column order in createTable and Properties, since the value at
     * position i is bound to index i + 1.
     */
    private static Object[] values(PDF entity) {
        return new Object[]{entity.getId(), entity.getUuid(), entity.getTitle(), entity.getPath(),
                entity.getAddress(), entity.getMediaType()};
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PDF readEntity(Cursor cursor, int offset) {
        // Starts from an empty PDF and reuses the in-place reader, so both reading paths set the
        // fields the same way.
        PDF entity = new PDF();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PDF entity, int offset) {
        // Each column is read at offset plus its ordinal, which lets the same code read a row
        // whose columns start later in the cursor.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMediaType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(PDF entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PDF entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PDF entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
