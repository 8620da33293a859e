/*
 * Saves and reads rows of the services table through Room. The constructor pairs an insert
 * statement with an update keyed on no, and insertService uses the pair as an upsert. The upsert
 * first tries the insert, and if that hits a unique-key conflict it runs the update for the same
 * entity instead. getAllServices reads the whole table synchronously on the calling thread and
 * maps each row to a Service by column name.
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

import veldetra.app.data.local.room.tables.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"deprecation", "unused"})
public final class ServicesDao_Impl implements ServicesDao {
  private final RoomDatabase __db;

  // Saving a service number that already exists replaces its name instead of raising a constraint
  // error.
  private final EntityUpsertAdapter<Service> __upsertAdapterOfService;

  public ServicesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfService = new EntityUpsertAdapter<Service>(new EntityInsertAdapter<Service>() {
      @Override
      protected @NonNull String createQuery() {
        // This INSERT has no conflict clause, so a duplicate key raises the error the upsert
        // adapter catches before it falls back to the update below.
        return "INSERT INTO `services` (`no`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Service entity) {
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
    }, new EntityDeleteOrUpdateAdapter<Service>() {
      @Override
      protected @NonNull String createQuery() {
        // Placeholders 1 and 3 are both bound from getNo(), so the key stays the same and only
        // name really changes.
        return "UPDATE `services` SET `no` = ?,`name` = ? WHERE `no` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Service entity) {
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
        // Feeds the WHERE clause. A null no binds NULL, and `no` = NULL matches no row, so in that
        // case the update changes nothing.
        if (entity.getNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getNo());
        }
      }
    });
  }

  @Override
  public Object insertService(@NonNull final Service service,
      @NonNull final Continuation<? super Unit> $completion) {
    // A null service fails before any database work.
    if (service == null) throw new NullPointerException();
    // Runs on a writable connection inside a transaction, so the insert attempt and any fallback
    // update commit together.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // For example, saving Service("7", "A") and then Service("7", "B") leaves one row named B,
      // provided no is the key whose conflict triggers the update.
      __upsertAdapterOfService.upsert(_connection, service);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<Service> getAllServices() {
    final String _sql = "SELECT * FROM services";
    // true and false request a read-only connection with no transaction. The call blocks until
    // every row has been read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfNo = getColumnIndexOrThrow(_stmt, "no");
        final int _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name");
        // An empty table yields an empty list.
        final List<Service> _result = new ArrayList<Service>();
        while (_stmt.step()) {
          final Service _item;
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
          _item = new Service(_tmpNo,_tmpName);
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
    // Both columns are plain text, so no type converters are needed.
    return Collections.emptyList();
  }
}
