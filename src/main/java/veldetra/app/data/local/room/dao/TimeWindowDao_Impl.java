/*
 * Stores and reads rows of the timeWindow table through a RoomDatabase, mapping each row to a
 * TimeWindowEntity with an int id, an int type and nullable name, start and end strings. All
 * writes go through one upsert adapter built in the constructor. It pairs an INSERT with an UPDATE
 * keyed on id, so saving an entity with an existing id overwrites all five columns of that row.
 * insertTimeWindow runs the upsert as a suspending write, and getTimeWindows reads the whole table
 * on the calling thread.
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

import veldetra.app.data.local.room.tables.TimeWindowEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeWindowDao_Impl implements TimeWindowDao {
  private final RoomDatabase __db;

  // Created once in the constructor and shared by every insertTimeWindow call; the INSERT is tried
  // first, and the UPDATE is used when the insert conflicts on id.
  private final EntityUpsertAdapter<TimeWindowEntity> __upsertAdapterOfTimeWindowEntity;

  public TimeWindowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfTimeWindowEntity = new EntityUpsertAdapter<TimeWindowEntity>(new EntityInsertAdapter<TimeWindowEntity>() {
      @Override
      protected String createQuery() {
        return "INSERT INTO `timeWindow` (`id`,`type`,`name`,`start`,`end`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeWindowEntity entity) {
        // Parameters follow the column list order id, type, name, start, end; the bind indexes
        // must stay in step with that order or values land in the wrong columns.
        statement.bindLong(1, entity.getId());
        // Type is bound unconditionally because it is a primitive int and cannot be null.
        statement.bindLong(2, entity.getType());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        // Start and end are stored as text exactly as the entity holds them, and each is bound as
        // SQL NULL when absent.
        if (entity.getStart() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStart());
        }
        if (entity.getEnd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getEnd());
        }
      }
    }, new EntityDeleteOrUpdateAdapter<TimeWindowEntity>() {
      @Override
      protected String createQuery() {
        return "UPDATE `timeWindow` SET `id` = ?,`type` = ?,`name` = ?,`start` = ?,`end` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeWindowEntity entity) {
        // The update rewrites every column, including id, so an upsert replaces the whole row
        // rather than merging fields.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getStart() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStart());
        }
        if (entity.getEnd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getEnd());
        }
        // Parameter 6 is the WHERE id; binding the same id used in SET keeps the row's key
        // unchanged.
        statement.bindLong(6, entity.getId());
      }
    });
  }

  @Override
  public Object insertTimeWindow(final TimeWindowEntity timeWindow,
      final Continuation<? super Unit> $completion) {
    // A null entity fails at once, before any database work starts.
    if (timeWindow == null) throw new NullPointerException();
    // The flags mean not read-only and inside a transaction, so the insert attempt and its
    // possible update are applied as one unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfTimeWindowEntity.upsert(_connection, timeWindow);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<TimeWindowEntity> getTimeWindows() {
    final String _sql = "SELECT * FROM timeWindow";
    // The flags mean read-only and without a transaction, and the calling thread waits until the
    // full table has been read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // All five column positions are looked up by name once, before stepping, and any missing
        // column throws immediately.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final List<TimeWindowEntity> _result = new ArrayList<TimeWindowEntity>();
        while (_stmt.step()) {
          final int _tmpId;
          // Id and type are read as 64-bit values and narrowed to int, so a stored value outside
          // int range would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpStart;
          // Each nullable text column is checked with isNull first, so an SQL NULL becomes a Java
          // null rather than being read as text.
          if (_stmt.isNull(_columnIndexOfStart)) {
            _tmpStart = null;
          } else {
            _tmpStart = _stmt.getText(_columnIndexOfStart);
          }
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          final TimeWindowEntity _item = new TimeWindowEntity(_tmpId,_tmpType,_tmpName,_tmpStart,_tmpEnd);
          _result.add(_item);
        }
        // A table with no rows gives an empty list, never null.
        return _result;
      } finally {
        // Closing in finally releases the statement even when a lookup or a read throws.
        _stmt.close();
      }
    });
  }

  // Empty because id and type map to int and the other columns to String, so no converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
