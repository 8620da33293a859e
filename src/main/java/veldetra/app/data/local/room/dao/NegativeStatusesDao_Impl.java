/*
 * Stores and reads negative status rows in negative_statuses_table through Room. The constructor
 * builds one insert adapter that binds each entity's eight fields to an INSERT OR REPLACE
 * statement. insertAllNegativeStatuses runs that adapter over a whole list inside one write
 * transaction. The two query methods share the same column-by-name mapping and differ only in
 * their filter on is_pickup. Each returns a flow that re-runs its query whenever Room reports a
 * write to this table, so one batch insert can push fresh lists to collectors of both.
 */
package veldetra.app.data.local.room.dao;

import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import veldetra.app.data.local.room.tables.NegativeStatuses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"deprecation", "unused"})
public final class NegativeStatusesDao_Impl implements NegativeStatusesDao {
  // Database that supplies connections and transactions, and tracks table changes for the flows.
  private final RoomDatabase __db;

  // Built once and reused for every batch; it holds the SQL text and the mapping from entity
  // fields to placeholders.
  private final EntityInsertAdapter<NegativeStatuses> __insertAdapterOfNegativeStatuses;

  public NegativeStatusesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNegativeStatuses = new EntityInsertAdapter<NegativeStatuses>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE makes a row whose key clashes with an existing row replace it instead of
        // failing, so saving a status again overwrites all eight columns.
        return "INSERT OR REPLACE INTO `negative_statuses_table` (`id`,`is_final`,`require_attachment`,`persian_short`,`persian_note`,`english_note`,`code`,`is_pickup`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NegativeStatuses entity) {
        // Placeholders are 1-based and follow the column order in the query above. Each nullable
        // text field is bound as an explicit NULL when absent.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        // is_final is bound as text, which matches the queries reading it back with getText.
        if (entity.is_final() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.is_final());
        }
        // Booleans are stored as integers, so a status that requires an attachment writes 1 and
        // one that does not writes 0.
        final int _tmp = entity.getRequireAttachment() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getPersianShort() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPersianShort());
        }
        if (entity.getPersianNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPersianNote());
        }
        if (entity.getEnglishNote() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getEnglishNote());
        }
        if (entity.getCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCode());
        }
        final int _tmp_1 = entity.isPickup() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
  }

  @Override
  public Object insertAllNegativeStatuses(@NonNull final List<NegativeStatuses> statuses,
      @NonNull final Continuation<? super Unit> $completion) {
    // A null list fails here, before any connection is opened.
    if (statuses == null) throw new NullPointerException();
    // false and true ask for a writable connection inside a transaction, so an exception on any
    // row rolls back the whole batch.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Executes the bound statement once per entity in list order, so an empty list writes
      // nothing.
      __insertAdapterOfNegativeStatuses.insert(_connection, statuses);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<NegativeStatuses>> getPickupStatuses() {
    // Matches only rows stored as exactly 1. The insert writes only 0 or 1, so each row it writes
    // appears in either this list or the delivery list.
    final String _sql = "SELECT * FROM negative_statuses_table WHERE is_pickup = 1";
    // Room watches the tables named in this array. Any write to negative_statuses_table makes the
    // flow run the block again and emit a new list; false means the read runs outside a
    // transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"negative_statuses_table"}, (_connection) -> {
      // A fresh statement is prepared on every run and closed in the finally block, even if
      // mapping a row throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name because SELECT * returns them in table order. A column
        // missing from the result throws here instead of yielding a wrong field.
        final int _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsFinal = getColumnIndexOrThrow(_stmt, "is_final");
        final int _columnIndexOfRequireAttachment = getColumnIndexOrThrow(_stmt, "require_attachment");
        final int _columnIndexOfPersianShort = getColumnIndexOrThrow(_stmt, "persian_short");
        final int _columnIndexOfPersianNote = getColumnIndexOrThrow(_stmt, "persian_note");
        final int _columnIndexOfEnglishNote = getColumnIndexOrThrow(_stmt, "english_note");
        final int _columnIndexOfCode = getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfIsPickup = getColumnIndexOrThrow(_stmt, "is_pickup");
        // When no row matches, the flow emits an empty list rather than null.
        final List<NegativeStatuses> _result = new ArrayList<NegativeStatuses>();
        while (_stmt.step()) {
          final NegativeStatuses _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpIs_final;
          if (_stmt.isNull(_columnIndexOfIsFinal)) {
            _tmpIs_final = null;
          } else {
            _tmpIs_final = _stmt.getText(_columnIndexOfIsFinal);
          }
          final boolean _tmpRequireAttachment;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfRequireAttachment));
          // Any nonzero stored value reads as true, the reverse of the 1/0 encoding in bind.
          _tmpRequireAttachment = _tmp != 0;
          final String _tmpPersianShort;
          if (_stmt.isNull(_columnIndexOfPersianShort)) {
            _tmpPersianShort = null;
          } else {
            _tmpPersianShort = _stmt.getText(_columnIndexOfPersianShort);
          }
          final String _tmpPersianNote;
          if (_stmt.isNull(_columnIndexOfPersianNote)) {
            _tmpPersianNote = null;
          } else {
            _tmpPersianNote = _stmt.getText(_columnIndexOfPersianNote);
          }
          final String _tmpEnglishNote;
          if (_stmt.isNull(_columnIndexOfEnglishNote)) {
            _tmpEnglishNote = null;
          } else {
            _tmpEnglishNote = _stmt.getText(_columnIndexOfEnglishNote);
          }
          final String _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode);
          }
          final boolean _tmpIsPickup;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPickup));
          _tmpIsPickup = _tmp_1 != 0;
          // Values are passed to the constructor by position, in the same order as the insert's
          // column list.
          _item = new NegativeStatuses(_tmpId,_tmpIs_final,_tmpRequireAttachment,_tmpPersianShort,_tmpPersianNote,_tmpEnglishNote,_tmpCode,_tmpIsPickup);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<NegativeStatuses>> getDeliveryStatuses() {
    // Complement of the pickup query: it selects the rows the insert wrote with 0, meaning their
    // pickup flag was false.
    final String _sql = "SELECT * FROM negative_statuses_table WHERE is_pickup = 0";
    // Watches the same table as the pickup flow, so one insert re-runs both queries.
    return FlowUtil.createFlow(__db, false, new String[] {"negative_statuses_table"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsFinal = getColumnIndexOrThrow(_stmt, "is_final");
        final int _columnIndexOfRequireAttachment = getColumnIndexOrThrow(_stmt, "require_attachment");
        final int _columnIndexOfPersianShort = getColumnIndexOrThrow(_stmt, "persian_short");
        final int _columnIndexOfPersianNote = getColumnIndexOrThrow(_stmt, "persian_note");
        final int _columnIndexOfEnglishNote = getColumnIndexOrThrow(_stmt, "english_note");
        final int _columnIndexOfCode = getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfIsPickup = getColumnIndexOrThrow(_stmt, "is_pickup");
        final List<NegativeStatuses> _result = new ArrayList<NegativeStatuses>();
        while (_stmt.step()) {
          final NegativeStatuses _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpIs_final;
          if (_stmt.isNull(_columnIndexOfIsFinal)) {
            _tmpIs_final = null;
          } else {
            _tmpIs_final = _stmt.getText(_columnIndexOfIsFinal);
          }
          final boolean _tmpRequireAttachment;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfRequireAttachment));
          _tmpRequireAttachment = _tmp != 0;
          final String _tmpPersianShort;
          if (_stmt.isNull(_columnIndexOfPersianShort)) {
            _tmpPersianShort = null;
          } else {
            _tmpPersianShort = _stmt.getText(_columnIndexOfPersianShort);
          }
          final String _tmpPersianNote;
          if (_stmt.isNull(_columnIndexOfPersianNote)) {
            _tmpPersianNote = null;
          } else {
            _tmpPersianNote = _stmt.getText(_columnIndexOfPersianNote);
          }
          final String _tmpEnglishNote;
          if (_stmt.isNull(_columnIndexOfEnglishNote)) {
            _tmpEnglishNote = null;
          } else {
            _tmpEnglishNote = _stmt.getText(_columnIndexOfEnglishNote);
          }
          final String _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode);
          }
          final boolean _tmpIsPickup;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPickup));
          _tmpIsPickup = _tmp_1 != 0;
          _item = new NegativeStatuses(_tmpId,_tmpIs_final,_tmpRequireAttachment,_tmpPersianShort,_tmpPersianNote,_tmpEnglishNote,_tmpCode,_tmpIsPickup);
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
    // Every column maps directly to text or an integer flag, so no type converters are needed.
    return Collections.emptyList();
  }
}
