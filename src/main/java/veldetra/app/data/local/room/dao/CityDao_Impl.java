/*
 * Keeps city rows in the Room table cities, with five text columns keyed in the update by no. One
 * upsert adapter, built in the constructor from an INSERT and an UPDATE, backs the suspending
 * insertCity, which writes inside a transaction. getAllCities runs a blocking read-only query and
 * maps each row back into a City. The two methods share only the database handle.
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

import veldetra.app.data.local.room.tables.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  // Inserts first and falls back to the UPDATE only when the insert breaks a unique key, so one
  // call either adds a city or overwrites the stored one.
  private final EntityUpsertAdapter<City> __upsertAdapterOfCity;

  public CityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfCity = new EntityUpsertAdapter<City>(new EntityInsertAdapter<City>() {
      // Placeholders 1 to 5 follow the column list no, stateNo, name, landTime, airTime; a null
      // getter result is bound as SQL NULL.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final City entity) {
        if (entity.getNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNo());
        }
        if (entity.getStateNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStateNo());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getLandTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLandTime());
        }
        if (entity.getAirTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAirTime());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `cities` (`no`,`stateNo`,`name`,`landTime`,`airTime`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<City>() {
      // For a City whose no is "34", placeholders 1 through 5 get the new values and placeholder 6
      // gets "34" again, so the WHERE clause picks the row with that no.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final City entity) {
        if (entity.getNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNo());
        }
        if (entity.getStateNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStateNo());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getLandTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLandTime());
        }
        if (entity.getAirTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAirTime());
        }
        if (entity.getNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getNo());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `cities` SET `no` = ?,`stateNo` = ?,`name` = ?,`landTime` = ?,`airTime` = ? WHERE `no` = ?";
      }
    });
  }

  // Completes through the continuation once the upsert has run; the caller sees no result value
  // beyond Unit.
  @Override
  public Object insertCity(final City city, final Continuation<? super Unit> $completion) {
    // Fails fast on a null city before a connection is taken.
    if (city == null) throw new NullPointerException();
    // Write mode inside a transaction, so a failed fallback update does not leave the insert
    // attempt half-applied.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfCity.upsert(_connection, city);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocks the calling thread and returns every stored city in the order SQLite yields the rows.
  @Override
  public List<City> getAllCities() {
    final String _sql = "SELECT * FROM cities ";
    // true means read-only and false means no transaction, which is enough for a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are resolved by column name before stepping, so the loop only reads by position;
        // an absent column throws here.
        final int _columnIndexOfNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "no");
        final int _columnIndexOfStateNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stateNo");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLandTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "landTime");
        final int _columnIndexOfAirTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "airTime");
        final List<City> _result = new ArrayList<City>();
        // Each step() loads one row; an empty table skips the loop and returns an empty list.
        while (_stmt.step()) {
          final City _item;
          final String _tmpNo;
          if (_stmt.isNull(_columnIndexOfNo)) {
            _tmpNo = null;
          } else {
            _tmpNo = _stmt.getText(_columnIndexOfNo);
          }
          final String _tmpStateNo;
          if (_stmt.isNull(_columnIndexOfStateNo)) {
            _tmpStateNo = null;
          } else {
            _tmpStateNo = _stmt.getText(_columnIndexOfStateNo);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpLandTime;
          if (_stmt.isNull(_columnIndexOfLandTime)) {
            _tmpLandTime = null;
          } else {
            _tmpLandTime = _stmt.getText(_columnIndexOfLandTime);
          }
          final String _tmpAirTime;
          if (_stmt.isNull(_columnIndexOfAirTime)) {
            _tmpAirTime = null;
          } else {
            _tmpAirTime = _stmt.getText(_columnIndexOfAirTime);
          }
          // Argument order must match the City constructor: no, stateNo, name, landTime, airTime.
          _item = new City(_tmpNo,_tmpStateNo,_tmpName,_tmpLandTime,_tmpAirTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs whether the loop finishes or throws, so the prepared statement is always released.
        _stmt.close();
      }
    });
  }

  // No converters are needed because all five columns are read and written as text.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
