/*
 * Implements AgentDao against a Room database for the agents table, whose six columns are all read
 * and written as text. insertAgent writes one Agent through an upsert adapter that pairs an INSERT
 * with an UPDATE keyed on userNo, and getAllAgents reads every row back into Agent objects. Writes
 * run as a suspending call inside a transaction, and reads run as a blocking read-only call. Both
 * take connections from the shared RoomDatabase held in __db.
 */
package veldetra.app.data.local.room.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import veldetra.app.data.local.room.tables.Agent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AgentDao_Impl implements AgentDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertAgent call; Room's upsert adapter
   * tries the insert first and, when it fails on a unique-constraint conflict, runs the update
   * instead.
   */
  private final EntityUpsertAdapter<Agent> __upsertAdapterOfAgent;

  public AgentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfAgent = new EntityUpsertAdapter<Agent>(new EntityInsertAdapter<Agent>() {
      @Override
      protected String createQuery() {
        return "INSERT INTO `agents` (`userNo`,`fullName`,`userName`,`email`,`cityName`,`cityNo`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Agent entity) {
        // Parameters 1 to 6 follow the column list of the INSERT; a null property is bound as SQL
        // NULL rather than passed to bindText.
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
        if (entity.getCityName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCityName());
        }
        if (entity.getCityNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCityNo());
        }
      }
    }, new EntityDeleteOrUpdateAdapter<Agent>() {
      @Override
      protected String createQuery() {
        return "UPDATE `agents` SET `userNo` = ?,`fullName` = ?,`userName` = ?,`email` = ?,`cityName` = ?,`cityNo` = ? WHERE `userNo` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Agent entity) {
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
        if (entity.getCityName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCityName());
        }
        if (entity.getCityNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCityNo());
        }
        // Parameter 7 feeds the WHERE clause, so the update rewrites the row whose userNo equals
        // the agent's; a null userNo binds NULL, and userNo = NULL matches no row.
        if (entity.getUserNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUserNo());
        }
      }
    });
  }

  @Override
  public Object insertAgent(final Agent agent, final Continuation<? super Unit> $completion) {
    // A null agent fails here before any database work is scheduled.
    if (agent == null) throw new NullPointerException();
    // The flags ask for a writable connection inside a transaction; the lambda returns Unit
    // because the suspending call needs a result value.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfAgent.upsert(_connection, agent);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public List<Agent> getAllAgents() {
    // Runs on the calling thread as a read-only access outside a transaction, so it blocks until
    // the query finishes.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM agents";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the row loop; a missing column
        // throws instead of reading the wrong field.
        final int _columnIndexOfUserNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userNo");
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfCityName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityName");
        final int _columnIndexOfCityNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityNo");
        final List<Agent> _result = new ArrayList<Agent>();
        // step() advances one row per pass and returns false after the last, so an empty table
        // yields an empty list.
        while (_stmt.step()) {
          final Agent _item;
          final String _tmpUserNo;
          // Each column is checked for NULL before getText, so NULL values become Java null in the
          // Agent.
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
          final String _tmpCityName;
          if (_stmt.isNull(_columnIndexOfCityName)) {
            _tmpCityName = null;
          } else {
            _tmpCityName = _stmt.getText(_columnIndexOfCityName);
          }
          final String _tmpCityNo;
          if (_stmt.isNull(_columnIndexOfCityNo)) {
            _tmpCityNo = null;
          } else {
            _tmpCityNo = _stmt.getText(_columnIndexOfCityNo);
          }
          // Constructor arguments follow the same column order as the INSERT statement.
          _item = new Agent(_tmpUserNo,_tmpFullName,_tmpUserName,_tmpEmail,_tmpCityName,_tmpCityNo);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // The DAO uses no type converters, since every column maps to a String.
    return Collections.emptyList();
  }
}
