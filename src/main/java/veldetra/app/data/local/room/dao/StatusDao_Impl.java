/*
 * Writes and reads rows of the statuses table, which has three text columns: id, code and
 * persianShort. The constructor pairs an insert with an update keyed on id, and insertStatus uses
 * them as an upsert. The upsert attempts the insert, and on a unique-key conflict it updates the
 * existing row with the entity's values. getAllStatuses reads every row synchronously and builds a
 * Status from each one by column name.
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

import veldetra.app.data.local.room.tables.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"deprecation", "unused"})
public final class StatusDao_Impl implements StatusDao {
  private final RoomDatabase __db;

  // Saving a status whose id is already stored therefore replaces its code and persianShort
  // instead of throwing.
  private final EntityUpsertAdapter<Status> __upsertAdapterOfStatus;

  public StatusDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfStatus = new EntityUpsertAdapter<Status>(new EntityInsertAdapter<Status>() {
      @Override
      protected @NonNull String createQuery() {
        // The column here is persianShort in camel case, unlike persian_short in
        // negative_statuses_table. The query and getAllStatuses must keep using this spelling.
        return "INSERT INTO `statuses` (`id`,`code`,`persianShort`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Status entity) {
        // Each of the three fields may be null and is then bound as SQL NULL in its 1-based slot.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCode());
        }
        if (entity.getPersianShort() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPersianShort());
        }
      }
    }, new EntityDeleteOrUpdateAdapter<Status>() {
      @Override
      protected @NonNull String createQuery() {
        // id appears both in SET and in WHERE, and both come from getId(), so the key never
        // changes while code and persianShort are overwritten.
        return "UPDATE `statuses` SET `id` = ?,`code` = ?,`persianShort` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Status entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCode());
        }
        if (entity.getPersianShort() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPersianShort());
        }
        // Placeholder 4 is the WHERE value. A null id binds NULL, which matches no row, so the
        // update then has no effect.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getId());
        }
      }
    });
  }

  @Override
  public Object insertStatus(@NonNull final Status status,
      @NonNull final Continuation<? super Unit> $completion) {
    // Throws on a null status before touching the database.
    if (status == null) throw new NullPointerException();
    // Uses a writable connection inside a transaction, so the insert and any fallback update land
    // together.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // For example, Status("5", "A", "x") and then Status("5", "B", "y") leave one row with code
      // B and persianShort y, provided the conflict is on id.
      __upsertAdapterOfStatus.upsert(_connection, status);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<Status> getAllStatuses() {
    final String _sql = "SELECT * FROM statuses";
    // Read-only connection without a transaction. The caller's thread waits for the full list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCode = getColumnIndexOrThrow(_stmt, "code");
        // The lookup uses the camelCase column name written by the insert. If the column is
        // missing, this throws instead of mapping a wrong field.
        final int _columnIndexOfPersianShort = getColumnIndexOrThrow(_stmt, "persianShort");
        // An empty table gives back an empty list, not null.
        final List<Status> _result = new ArrayList<Status>();
        while (_stmt.step()) {
          final Status _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode);
          }
          final String _tmpPersianShort;
          if (_stmt.isNull(_columnIndexOfPersianShort)) {
            _tmpPersianShort = null;
          } else {
            _tmpPersianShort = _stmt.getText(_columnIndexOfPersianShort);
          }
          _item = new Status(_tmpId,_tmpCode,_tmpPersianShort);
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
    // All three columns are text, so no type converters are required.
    return Collections.emptyList();
  }
}
