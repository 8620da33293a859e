/*
 * Persists and lists rows of the states table through Room. An insert statement and an update
 * keyed on no are combined into one upsert adapter. insertState uses that adapter inside a write
 * transaction: it inserts first and updates the existing row when the insert meets a unique-key
 * conflict. getAllStates blocks the calling thread while it reads every row and maps each one to a
 * State by column name.
 */
package veldetra.app.data.local.room.dao;

import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import veldetra.app.data.local.room.tables.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"deprecation", "unused"})
public final class StateDao_Impl implements StateDao {
  private final RoomDatabase __db;

  // Lets insertState overwrite the name of a state whose number is already stored, instead of
  // failing.
  private final EntityUpsertAdapter<State> __upsertAdapterOfState;

  public StateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfState = new EntityUpsertAdapter<State>(new EntityInsertAdapter<State>() {
      @Override
      protected @NonNull String createQuery() {
        // A duplicate key makes this plain INSERT throw. The upsert adapter reacts to that error
        // by running the update statement.
        return "INSERT INTO `states` (`no`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final State entity) {
        if (entity.getNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNo());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
      }
    }, new EntityDeleteOrUpdateAdapter<State>() {
      @Override
      protected @NonNull String createQuery() {
        // The SET and WHERE clauses both take no from the same entity, so the row keeps its key
        // and only name is rewritten.
        return "UPDATE `states` SET `no` = ?,`name` = ? WHERE `no` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final State entity) {
        if (entity.getNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNo());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // Placeholder 3 is the WHERE value. When getNo() is null it binds NULL, the comparison is
        // never true, and no row is updated.
        if (entity.getNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getNo());
        }
      }
    });
  }

  @Override
  public Object insertState(@NonNull final State state,
      @NonNull final Continuation<? super Unit> $completion) {
    // Rejects a null state before a connection is taken.
    if (state == null) throw new NullPointerException();
    // Writable connection plus transaction: the insert attempt and any update that follows it are
    // committed as a unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // For example, State("3", "North") followed by State("3", "South") ends as a single row
      // named South, provided the conflict is on no.
      __upsertAdapterOfState.upsert(_connection, state);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<State> getAllStates() {
    final String _sql = "SELECT * FROM states";
    // Read-only connection and no transaction. The result is returned directly, not through a
    // suspending call.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfNo = getColumnIndexOrThrow(_stmt, "no");
        final int _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name");
        // Stays empty when the table has no rows.
        final List<State> _result = new ArrayList<State>();
        while (_stmt.step()) {
          final State _item;
          final String _tmpNo;
          if (_stmt.isNull(_columnIndexOfNo)) {
            _tmpNo = null;
          } else {
            _tmpNo = _stmt.getText(_columnIndexOfNo);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item = new State(_tmpNo,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both fields are text columns, so no type converters are involved.
    return Collections.emptyList();
  }
}
