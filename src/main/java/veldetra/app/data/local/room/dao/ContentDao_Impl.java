/*
 * Stores named content entries in the Room table content, two text columns with no used as the
 * update key. The constructor pairs an INSERT and an UPDATE into one upsert adapter that
 * insertContent runs in a suspending write transaction. getContents blocks while it reads every
 * row back into Content objects.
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

import veldetra.app.data.local.room.tables.Content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  // Runs the INSERT and, on a unique-key conflict, replaces the existing row with the UPDATE
  // instead.
  private final EntityUpsertAdapter<Content> __upsertAdapterOfContent;

  public ContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfContent = new EntityUpsertAdapter<Content>(new EntityInsertAdapter<Content>() {
      // Binds no to placeholder 1 and name to placeholder 2, using SQL NULL for null values.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Content entity) {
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

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `content` (`no`,`name`) VALUES (?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<Content>() {
      // Binds no and name for the SET clause, then binds no again as placeholder 3 for the WHERE
      // clause; content with no "7" updates the row whose no is "7".
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Content entity) {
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
        if (entity.getNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getNo());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `content` SET `no` = ?,`name` = ? WHERE `no` = ?";
      }
    });
  }

  // Suspends until the upsert commits, then completes with Unit.
  @Override
  public Object insertContent(final Content content, final Continuation<? super Unit> $completion) {
    // A null content throws before a connection is opened.
    if (content == null) throw new NullPointerException();
    // Write mode with a transaction, so the insert and a possible update are applied together.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfContent.upsert(_connection, content);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking read of the whole table; it returns an empty list when there are no rows.
  @Override
  public List<Content> getContents() {
    final String _sql = "SELECT * FROM content";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Both positions are looked up once by name and throw if the column is missing.
        final int _columnIndexOfNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "no");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final List<Content> _result = new ArrayList<Content>();
        while (_stmt.step()) {
          final Content _item;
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
          // A NULL no or name comes through as a null field in Content.
          _item = new Content(_tmpNo,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Frees the statement on both normal return and exception.
        _stmt.close();
      }
    });
  }

  // Empty, because both columns are plain text.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
