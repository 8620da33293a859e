/*
 * Saves and reads box records in the Room table boxes, where each of the seven columns holds text
 * or NULL. The constructor builds one upsert adapter from an INSERT statement and an UPDATE
 * statement. insertBox runs that adapter in a write transaction on a coroutine. getAllBoxes blocks
 * the calling thread, reads every row and rebuilds each Box field by field. Both paths share only
 * the database handle passed to the constructor.
 */
package veldetra.app.data.local.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import veldetra.app.data.local.room.tables.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BoxesDao_Impl implements BoxesDao {
  // Database handle from the caller; every statement in this class is run through it.
  private final RoomDatabase __db;

  // Runs the INSERT first and, if it fails on a unique-key conflict, runs the UPDATE with the same
  // entity, as Room's upsert adapter does.
  private final EntityUpsertAdapter<Box> __upsertAdapterOfBox;

  public BoxesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfBox = new EntityUpsertAdapter<Box>(new EntityInsertAdapter<Box>() {
      // Binds the fields to the placeholders in the order of the column list below, from 1 = id to
      // 7 = height; a null field is bound as SQL NULL, not as text.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Box entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getSize() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSize());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getWeight());
        }
        if (entity.getWidth() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getWidth());
        }
        if (entity.getLength() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLength());
        }
        if (entity.getHeight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getHeight());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `boxes` (`id`,`size`,`title`,`weight`,`width`,`length`,`height`) VALUES (?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<Box>() {
      // Binds the same seven SET values as the insert, then binds id again at placeholder 8 for
      // the WHERE clause, so the row being replaced is found by the entity's own id.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Box entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getSize() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSize());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getWeight());
        }
        if (entity.getWidth() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getWidth());
        }
        if (entity.getLength() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLength());
        }
        if (entity.getHeight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getHeight());
        }
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `boxes` SET `id` = ?,`size` = ?,`title` = ?,`weight` = ?,`width` = ?,`length` = ?,`height` = ? WHERE `id` = ?";
      }
    });
  }

  // Suspends until the upsert is done; the Object return is how a compiled Kotlin suspend function
  // hands back its result or its suspended state.
  @Override
  public Object insertBox(final Box box, final Continuation<? super Unit> $completion) {
    // A null box is rejected before any database work starts.
    if (box == null) throw new NullPointerException();
    // false marks this as a write and true wraps it in a transaction, so the insert attempt and
    // any fallback update commit together.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfBox.upsert(_connection, box);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<Box> getAllBoxes() {
    final String _sql = "SELECT * FROM boxes";
    // Read-only and outside a transaction; unlike insertBox, this blocks the calling thread until
    // the whole list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop; a missing column throws
        // instead of reading a wrong position.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
        final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _columnIndexOfLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "length");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        // An empty table leaves this list empty rather than null.
        final List<Box> _result = new ArrayList<Box>();
        // step() moves to the next row on each call and returns false after the last one.
        while (_stmt.step()) {
          final Box _item;
          final String _tmpId;
          // Each column is checked for NULL first, so a stored NULL becomes a null String in the
          // Box.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getText(_columnIndexOfSize);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpWeight;
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _stmt.getText(_columnIndexOfWeight);
          }
          final String _tmpWidth;
          if (_stmt.isNull(_columnIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _stmt.getText(_columnIndexOfWidth);
          }
          final String _tmpLength;
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null;
          } else {
            _tmpLength = _stmt.getText(_columnIndexOfLength);
          }
          final String _tmpHeight;
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _stmt.getText(_columnIndexOfHeight);
          }
          // Arguments follow the same id, size, title, weight, width, length, height order as the
          // lookups above.
          _item = new Box(_tmpId,_tmpSize,_tmpTitle,_tmpWeight,_tmpWidth,_tmpLength,_tmpHeight);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally frees the statement even when a column lookup or read throws.
        _stmt.close();
      }
    });
  }

  // Empty, because every Box column maps straight to a String and needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
