/*
 * Stores and reads rows of the timeDifference table through a RoomDatabase, mapping each row to a
 * TimeDifferenceEntity made of an int id and a nullable name. All writes go through one upsert
 * adapter built in the constructor. It pairs an INSERT with an UPDATE keyed on id, so saving an
 * entity whose id already exists rewrites that row instead of adding a second one.
 * insertTimeDifference runs the upsert as a suspending write, while getTimeDifferences reads every
 * row on the calling thread.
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

import veldetra.app.data.local.room.tables.TimeDifferenceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeDifferenceDao_Impl implements TimeDifferenceDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused by every insertTimeDifference call; the INSERT half is tried
  // first, and the UPDATE half covers the case where the insert conflicts with an existing id.
  private final EntityUpsertAdapter<TimeDifferenceEntity> __upsertAdapterOfTimeDifferenceEntity;

  public TimeDifferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfTimeDifferenceEntity = new EntityUpsertAdapter<TimeDifferenceEntity>(new EntityInsertAdapter<TimeDifferenceEntity>() {
      @Override
      protected String createQuery() {
        return "INSERT INTO `timeDifference` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeDifferenceEntity entity) {
        statement.bindLong(1, entity.getId());
        // The name column is nullable, so a null name is bound as SQL NULL instead of being passed
        // to bindText.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
      }
    }, new EntityDeleteOrUpdateAdapter<TimeDifferenceEntity>() {
      @Override
      protected String createQuery() {
        return "UPDATE `timeDifference` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeDifferenceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // Parameter 3 is the WHERE id; it is bound to the same id as the SET clause, so the
        // matched row keeps its key and only its name changes.
        statement.bindLong(3, entity.getId());
      }
    });
  }

  @Override
  public Object insertTimeDifference(final TimeDifferenceEntity timeDifference,
      final Continuation<? super Unit> $completion) {
    // A null entity is rejected before any connection is taken or transaction opened.
    if (timeDifference == null) throw new NullPointerException();
    // The flags mean not read-only and inside a transaction, so the insert attempt and any
    // fallback update commit or roll back together.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfTimeDifferenceEntity.upsert(_connection, timeDifference);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<TimeDifferenceEntity> getTimeDifferences() {
    final String _sql = "SELECT * FROM timeDifference";
    // The flags mean read-only and without a transaction; the call blocks the calling thread until
    // every row has been read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once, before the loop, and a missing column throws
        // before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final List<TimeDifferenceEntity> _result = new ArrayList<TimeDifferenceEntity>();
        while (_stmt.step()) {
          final int _tmpId;
          // Ids come back as 64-bit values and are narrowed to int, so a stored id outside int
          // range would wrap to a different number.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final TimeDifferenceEntity _item = new TimeDifferenceEntity(_tmpId,_tmpName);
          _result.add(_item);
        }
        // An empty table yields an empty list, never null.
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row read
        // throws.
        _stmt.close();
      }
    });
  }

  // Empty because each column maps directly to an int or a String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
