/*
 * Stores and reads customer rows in a Room database table named customers, where all eleven
 * columns are text and may be null. The constructor builds one upsert adapter from an INSERT
 * adapter and an UPDATE adapter that bind the same Customer getters in the same column order, and
 * insertCustomer runs that adapter as a suspending write. getAllCustomers instead blocks the
 * caller, prepares a SELECT, resolves each column's index by name, then turns every result row
 * into a Customer. The only state kept between calls is the database handle and the prebuilt
 * adapter.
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

import veldetra.app.data.local.room.tables.Customer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CustomerDao by hand-binding each Customer field to SQL positions; any new column must
 * be added to the INSERT list, the UPDATE list, both bind methods, the SELECT index lookups and
 * the Customer constructor call together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  // Database handle passed to every DBUtil call, so all connections and transactions come from it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertCustomer call.
  private final EntityUpsertAdapter<Customer> __upsertAdapterOfCustomer;

  // Takes the database and wires the upsert adapter; no SQL runs here, the query strings are only
  // returned when the adapter needs them.
  public CustomerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room's upsert first runs the insert adapter, and if that hits a unique or primary key
    // conflict it runs the update adapter for the same entity instead.
    this.__upsertAdapterOfCustomer = new EntityUpsertAdapter<Customer>(new EntityInsertAdapter<Customer>() {
      @Override
      protected String createQuery() {
        // The eleven placeholders are filled by position in the order the columns are listed here,
        // which bind below must follow exactly.
        return "INSERT INTO `customers` (`userNo`,`userName`,`fullName`,`companyName`,`telephone`,`email`,`mobile`,`address`,`cityNo`,`regionNo`,`paymentMethod`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Customer entity) {
        if (entity.getUserNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserNo());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserName());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFullName());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCompanyName());
        }
        if (entity.getTelephone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTelephone());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getEmail());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMobile());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddress());
        }
        if (entity.getCityNo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCityNo());
        }
        if (entity.getRegionNo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getRegionNo());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPaymentMethod());
        }
      }
    }, new EntityDeleteOrUpdateAdapter<Customer>() {
      @Override
      protected String createQuery() {
        // Rewrites every column, including userNo itself, on the row whose userNo matches the
        // twelfth placeholder.
        return "UPDATE `customers` SET `userNo` = ?,`userName` = ?,`fullName` = ?,`companyName` = ?,`telephone` = ?,`email` = ?,`mobile` = ?,`address` = ?,`cityNo` = ?,`regionNo` = ?,`paymentMethod` = ? WHERE `userNo` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Customer entity) {
        if (entity.getUserNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserNo());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserName());
        }
        if (entity.getFullName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFullName());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCompanyName());
        }
        if (entity.getTelephone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTelephone());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getEmail());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMobile());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAddress());
        }
        if (entity.getCityNo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getCityNo());
        }
        if (entity.getRegionNo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getRegionNo());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPaymentMethod());
        }
        // Position 12 feeds the WHERE clause; if userNo is null, the comparison with NULL is never
        // true in SQL, so the update changes no row.
        if (entity.getUserNo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUserNo());
        }
      }
    });
  }

  // Writes one customer, inserting it or replacing the existing row with the same userNo, and
  // returns through the coroutine continuation rather than a value.
  @Override
  public Object insertCustomer(final Customer customer,
      final Continuation<? super Unit> $completion) {
    // Rejects a null customer before any database work starts.
    if (customer == null) throw new NullPointerException();
    // Runs on a writable connection inside a transaction (read-only false, in-transaction true),
    // so a failed upsert leaves the table unchanged.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfCustomer.upsert(_connection, customer);
      // The write has no result, so the block reports Kotlin's Unit to the continuation.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns every customer row, blocking the calling thread until the query finishes; an empty
  // table gives an empty list.
  @Override
  public List<Customer> getAllCustomers() {
    // Uses a read-only connection without a transaction, since the query only reads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM customers ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up once before the loop and each throws if the result lacks that
        // column.
        final int _columnIndexOfUserNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userNo");
        final int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyName");
        final int _columnIndexOfTelephone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobile");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfCityNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cityNo");
        final int _columnIndexOfRegionNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regionNo");
        final int _columnIndexOfPaymentMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentMethod");
        final List<Customer> _result = new ArrayList<Customer>();
        // step moves to the next row and returns false once rows run out, ending the loop.
        while (_stmt.step()) {
          final String _tmpUserNo;
          // Each column is read as text, or as null when the stored value is NULL, so nulls
          // written by insertCustomer come back as nulls.
          if (_stmt.isNull(_columnIndexOfUserNo)) {
            _tmpUserNo = null;
          } else {
            _tmpUserNo = _stmt.getText(_columnIndexOfUserNo);
          }
          final String _tmpUserName;
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName);
          }
          final String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          final String _tmpTelephone;
          if (_stmt.isNull(_columnIndexOfTelephone)) {
            _tmpTelephone = null;
          } else {
            _tmpTelephone = _stmt.getText(_columnIndexOfTelephone);
          }
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpMobile;
          if (_stmt.isNull(_columnIndexOfMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = _stmt.getText(_columnIndexOfMobile);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpCityNo;
          if (_stmt.isNull(_columnIndexOfCityNo)) {
            _tmpCityNo = null;
          } else {
            _tmpCityNo = _stmt.getText(_columnIndexOfCityNo);
          }
          final String _tmpRegionNo;
          if (_stmt.isNull(_columnIndexOfRegionNo)) {
            _tmpRegionNo = null;
          } else {
            _tmpRegionNo = _stmt.getText(_columnIndexOfRegionNo);
          }
          final String _tmpPaymentMethod;
          if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
          }
          // Arguments follow the Customer constructor's parameter order, which matches the INSERT
          // column order.
          final Customer _item = new Customer(_tmpUserNo,_tmpUserName,_tmpFullName,_tmpCompanyName,_tmpTelephone,_tmpEmail,_tmpMobile,_tmpAddress,_tmpCityNo,_tmpRegionNo,_tmpPaymentMethod);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when an index lookup or read throws.
        _stmt.close();
      }
    });
  }

  // No type converters are needed because every column is read and written as text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
