/*
 * Keeps typed entries in the Room table cons, one text key and two integer columns per row.
 * insertCon upserts a single ConDto in a transaction, and deleteCons removes every row of one
 * typeId; both suspend. getSortedCons blocks while it reads the rows of one typeId. Every method
 * works through the same database handle.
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

import veldetra.app.data.local.room.tables.ConDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsDao_Impl implements ConsDao {
  private final RoomDatabase __db;

  // Insert-then-update adapter: the UPDATE runs only when the INSERT hits a unique-key conflict.
  private final EntityUpsertAdapter<ConDto> __upsertAdapterOfConDto;

  public ConsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfConDto = new EntityUpsertAdapter<ConDto>(new EntityInsertAdapter<ConDto>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ConDto entity) {
        if (entity.getCon() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCon());
        }
        // sortingNumber and typeId are primitives, so they are always bound as integers and never
        // as NULL.
        statement.bindLong(2, entity.getSortingNumber());
        statement.bindLong(3, entity.getTypeId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `cons` (`con`,`sortingNumber`,`typeId`) VALUES (?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<ConDto>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ConDto entity) {
        if (entity.getCon() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCon());
        }
        statement.bindLong(2, entity.getSortingNumber());
        statement.bindLong(3, entity.getTypeId());
        // Placeholder 4 repeats con for the WHERE clause; the row is matched by its text key, not
        // by typeId.
        if (entity.getCon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCon());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `cons` SET `con` = ?,`sortingNumber` = ?,`typeId` = ? WHERE `con` = ?";
      }
    });
  }

  @Override
  public Object insertCon(final ConDto con, final Continuation<? super Unit> $completion) {
    // A null con is rejected before any database work.
    if (con == null) throw new NullPointerException();
    // A write inside a transaction, so the insert and its fallback update succeed or fail as one.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfConDto.upsert(_connection, con);
      return Unit.INSTANCE;
    }, $completion);
  }

  // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them; sortingNumber
  // is read but does not order the list.
  @Override
  public List<ConDto> getSortedCons(final int typeId) {
    final String _sql = "SELECT * FROM cons WHERE typeId=? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are numbered from 1, and typeId fills the only one.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, typeId);
        final int _columnIndexOfCon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "con");
        final int _columnIndexOfSortingNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortingNumber");
        final int _columnIndexOfTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeId");
        final List<ConDto> _result = new ArrayList<ConDto>();
        while (_stmt.step()) {
          final ConDto _item;
          final String _tmpCon;
          if (_stmt.isNull(_columnIndexOfCon)) {
            _tmpCon = null;
          } else {
            _tmpCon = _stmt.getText(_columnIndexOfCon);
          }
          final int _tmpSortingNumber;
          // The stored long is narrowed to int; a value outside the int range would wrap around.
          _tmpSortingNumber = (int) (_stmt.getLong(_columnIndexOfSortingNumber));
          final int _tmpTypeId;
          _tmpTypeId = (int) (_stmt.getLong(_columnIndexOfTypeId));
          _item = new ConDto(_tmpCon,_tmpSortingNumber,_tmpTypeId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every row whose typeId equals the argument; no matching row is not an error.
  @Override
  public Object deleteCons(final int typeId, final Continuation<? super Unit> $completion) {
    // Runs in a write transaction, so the delete is committed as a single unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM cons WHERE typeId=? ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, typeId);
        // One step() executes the DELETE; there are no rows to read back.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Empty, because the columns map directly to String and int.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
