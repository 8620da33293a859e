/*
 * Stores and reads driver rows in a Room database table named drivers, with five text columns that
 * may each be null. One upsert adapter, built in the constructor from an INSERT and an UPDATE that
 * bind the Driver getters in the same order, serves insertDriver as a suspending write inside a
 * transaction. getAllDrivers blocks the caller, resolves each column index by name once, then maps
 * every row into a Driver. The database handle and the adapter are the only state shared across
 * calls.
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

import veldetra.app.data.local.room.tables.Driver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriversDao_Impl implements DriversDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<Driver> __upsertAdapterOfDriver;

  public DriversDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The upsert tries the insert first and falls back to the update when the row conflicts on a
    // unique or primary key.
    this.__upsertAdapterOfDriver = new EntityUpsertAdapter<Driver>(new EntityInsertAdapter<Driver>() {
      @Override
      protected String createQuery() {
        // Placeholders are filled by position in this column order, so the bind methods must list
        // getters the same way.
        return "INSERT INTO `drivers` (`userNo`,`fullName`,`userName`,`email`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Driver entity) {
        if (entity.getUserNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserNo());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFullName());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEmail());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getStatus());
        }
      }
    }, new EntityDeleteOrUpdateAdapter<Driver>() {
      @Override
      protected String createQuery() {
        // Updates all five columns on the row whose userNo equals the sixth placeholder.
        return "UPDATE `drivers` SET `userNo` = ?,`fullName` = ?,`userName` = ?,`email` = ?,`status` = ? WHERE `userNo` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Driver entity) {
        if (entity.getUserNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserNo());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFullName());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEmail());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getStatus());
        }
        // Position 6 repeats userNo for the WHERE clause; a null userNo matches no row, since
        // comparing with NULL is never true.
        if (entity.getUserNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUserNo());
        }
      }
    });
  }

  // Inserts a driver or replaces the row with the same userNo, finishing through the continuation.
  @Override
  public Object insertDriver(final Driver driver, final Continuation<? super Unit> $completion) {
    if (driver == null) throw new NullPointerException();
    // Writable connection in a transaction, so a failed upsert leaves the table unchanged.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfDriver.upsert(_connection, driver);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<Driver> getAllDrivers() {
    // Read-only and outside a transaction; blocks until every row is read, and returns an empty
    // list for an empty table.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM drivers";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Resolved once before iterating, and each lookup throws if the column is absent from the
        // result.
        final int _columnIndexOfUserNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userNo");
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final List<Driver> _result = new ArrayList<Driver>();
        // Loops until step reports no further rows, reading each column as text or null.
        while (_stmt.step()) {
          final String _tmpUserNo;
          if (_stmt.isNull(_columnIndexOfUserNo)) {
            _tmpUserNo = null;
          } else {
            _tmpUserNo = _stmt.getText(_columnIndexOfUserNo);
          }
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          // Argument order must match the Driver constructor, which follows the table's column
          // order.
          final Driver _item = new Driver(_tmpUserNo,_tmpFullName,_tmpUserName,_tmpEmail,_tmpStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Releases the statement even if reading a row throws.
        _stmt.close();
      }
    });
  }

  // Every column is plain text, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
