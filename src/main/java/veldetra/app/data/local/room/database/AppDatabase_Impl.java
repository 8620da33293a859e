/*
 * Builds and checks the SQLite schema behind AppDatabase, and hands out one lazily created
 * implementation for each DAO interface. When Room opens the database it uses the delegate from
 * createOpenDelegate. On a fresh file, createAllTables builds thirteen entity tables plus
 * room_master_table; onValidateSchema compares each existing table with the layout it expects;
 * onOpen starts invalidation tracking. The same thirteen table names appear in table creation,
 * dropping, validation, the invalidation tracker and clearAllTables, so adding or renaming a table
 * means editing all of those places together. The DAO accessors all lock on this database instance
 * and cache their results in volatile fields.
 */
package veldetra.app.data.local.room.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import veldetra.app.data.local.room.dao.ContentDao;
import veldetra.app.data.local.room.dao.ContentDao_Impl;
import veldetra.app.data.local.room.dao.DriversDao;
import veldetra.app.data.local.room.dao.DriversDao_Impl;
import veldetra.app.data.local.room.dao.AgentDao;
import veldetra.app.data.local.room.dao.AgentDao_Impl;
import veldetra.app.data.local.room.dao.BoxesDao;
import veldetra.app.data.local.room.dao.BoxesDao_Impl;
import veldetra.app.data.local.room.dao.StatusDao;
import veldetra.app.data.local.room.dao.StatusDao_Impl;
import veldetra.app.data.local.room.dao.StateDao;
import veldetra.app.data.local.room.dao.StateDao_Impl;
import veldetra.app.data.local.room.dao.CityDao;
import veldetra.app.data.local.room.dao.CityDao_Impl;
import veldetra.app.data.local.room.dao.CustomerDao;
import veldetra.app.data.local.room.dao.CustomerDao_Impl;
import veldetra.app.data.local.room.dao.ServicesDao;
import veldetra.app.data.local.room.dao.ServicesDao_Impl;
import veldetra.app.data.local.room.dao.TimeDifferenceDao;
import veldetra.app.data.local.room.dao.TimeDifferenceDao_Impl;
import veldetra.app.data.local.room.dao.TimeWindowDao;
import veldetra.app.data.local.room.dao.TimeWindowDao_Impl;
import veldetra.app.data.local.room.dao.NegativeStatusesDao;
import veldetra.app.data.local.room.dao.NegativeStatusesDao_Impl;
import veldetra.app.data.local.room.dao.ConsDao;
import veldetra.app.data.local.room.dao.ConsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Room implementation of {@link AppDatabase}, schema version 4. Table and column names follow the
 * SQL of the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until contentsDao is first called. It is volatile so that a reference stored
  // under the lock is visible to threads that read it on the unlocked fast path. The twelve fields
  // below follow the same rule, each for its own accessor.
  private volatile ContentDao _contentDao;

  private volatile DriversDao _driversDao;

  private volatile AgentDao _agentDao;

  private volatile BoxesDao _boxesDao;

  private volatile StatusDao _statusDao;

  private volatile StateDao _stateDao;

  // Backs cityDao. It is assigned only while still null, so every caller of cityDao on this
  // database shares one CityDao_Impl.
  private volatile CityDao _cityDao;

  private volatile CustomerDao _customerDao;

  private volatile ServicesDao _servicesDao;

  private volatile TimeDifferenceDao _timeDifferenceDao;

  private volatile TimeWindowDao _timeWindowDao;

  private volatile NegativeStatusesDao _negativeStatusesDao;

  private volatile ConsDao _consDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 4 and an identity string. The same string is written into room_master_table
    // at the end of createAllTables, so the constructor arguments and that INSERT must be changed
    // together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(4, "00cdea718df26c29eeb002ddbd1fd3b3", "00cdea718df26c29eeb002ddbd1fd3b3") {
      // Called on a database that has no tables yet. IF NOT EXISTS means that running it again
      // leaves existing tables and their rows untouched instead of failing.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Each statement's columns, types, NOT NULL flags and primary key must agree with the
        // TableInfo built for the same table in onValidateSchema. For example, `content` here has
        // `no` and `name` as NOT NULL TEXT with `no` as the key, which is exactly what the first
        // validation block expects.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `content` (`no` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`no`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `drivers` (`userNo` TEXT NOT NULL, `fullName` TEXT NOT NULL, `userName` TEXT NOT NULL, `email` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`userNo`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `agents` (`userNo` TEXT NOT NULL, `fullName` TEXT NOT NULL, `userName` TEXT NOT NULL, `email` TEXT NOT NULL, `cityName` TEXT NOT NULL, `cityNo` TEXT NOT NULL, PRIMARY KEY(`userNo`))");
        // Dimensions and weight are stored as TEXT. A switch to a numeric type has to be made both
        // here and in the boxes validation block, or a freshly created file fails its own check.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `boxes` (`id` TEXT NOT NULL, `size` TEXT NOT NULL, `title` TEXT NOT NULL, `weight` TEXT NOT NULL, `width` TEXT NOT NULL, `length` TEXT NOT NULL, `height` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `statuses` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `persianShort` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `states` (`no` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`no`))");
        // stateNo is a plain TEXT column with no REFERENCES clause, so SQLite does not tie a city
        // to an existing row in `states`.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cities` (`no` TEXT NOT NULL, `stateNo` TEXT NOT NULL, `name` TEXT NOT NULL, `landTime` TEXT NOT NULL, `airTime` TEXT NOT NULL, PRIMARY KEY(`no`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `customers` (`userNo` TEXT NOT NULL, `userName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `companyName` TEXT NOT NULL, `telephone` TEXT NOT NULL, `email` TEXT NOT NULL, `mobile` TEXT NOT NULL, `address` TEXT NOT NULL, `cityNo` TEXT NOT NULL, `regionNo` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, PRIMARY KEY(`userNo`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `services` (`no` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`no`))");
        // timeDifference and timeWindow are the only tables with INTEGER primary keys. Every other
        // table is keyed by a TEXT column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `timeDifference` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The backticks allow `start` and especially `end` to be used as column names. Unquoted,
        // `end` would clash with the SQL keyword of the same spelling.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `timeWindow` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is the one table with snake_case column names. The validation block uses the same
        // spelling, and it expects require_attachment and is_pickup as INTEGER alongside a TEXT
        // is_final.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `negative_statuses_table` (`id` TEXT NOT NULL, `is_final` TEXT NOT NULL, `require_attachment` INTEGER NOT NULL, `persian_short` TEXT NOT NULL, `persian_note` TEXT NOT NULL, `english_note` TEXT NOT NULL, `code` TEXT NOT NULL, `is_pickup` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cons` (`con` TEXT NOT NULL, `sortingNumber` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, PRIMARY KEY(`con`))");
        // Holds the identity string. With id as the primary key, INSERT OR REPLACE using the fixed
        // id 42 keeps exactly one row, which is overwritten rather than duplicated if this runs
        // again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00cdea718df26c29eeb002ddbd1fd3b3')");
      }

      // Drops the thirteen entity tables in the order they are created, leaving room_master_table
      // in place. IF EXISTS keeps a missing table from causing an error.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `content`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `drivers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `agents`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `boxes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `statuses`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `states`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cities`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `customers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `services`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `timeDifference`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `timeWindow`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `negative_statuses_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cons`");
      }

      // Nothing is seeded after creation, so every entity table starts empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs each time the database is opened. It prepares, for this connection, the tracker built
      // in createInvalidationTracker, so that changes to the thirteen tables can be reported.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      // Drops FTS synchronisation triggers through DBUtil before a migration runs. None of the
      // tables created above is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // No extra work is done after a migration.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the thirteen tables one at a time in creation order and returns at the first
      // mismatch. A failure message therefore names only the first bad table, and later tables go
      // unchecked. A result of true with a null message is reached only when every table matches.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The map is sized to the column count, two here. Each TableInfo.Column gives the column
        // name, SQL type, NOT NULL flag, position in the primary key (1 for the first key column,
        // 0 for a non-key column), no default value, and an origin marking it as coming from an
        // entity.
        final Map<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(2);
        _columnsContent.put("no", new TableInfo.Column("no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty. No table in this schema declares foreign keys or indices, and every
        // block below builds the same two empty sets.
        final Set<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        // TableInfo.read loads the live table's columns, keys and indices from the connection.
        // equals then compares them with the expected description built just above.
        final TableInfo _existingContent = TableInfo.read(connection, "content");
        // Worked case: if an older file stored content.name as a nullable column, the expected
        // Column has notNull true, so equals fails. The method then returns false with a message
        // holding both the Expected and Found descriptions.
        if (!_infoContent.equals(_existingContent)) {
          // The message starts with the table name, followed by a class name in parentheses and
          // then both layouts. Every later table uses the same pattern.
          return new RoomOpenDelegate.ValidationResult(false, "content(veldetra.app.data.local.room.dao.ContentDao).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // In drivers, userNo is the single key column (position 1). The other four TEXT columns
        // are NOT NULL non-key columns, matching the CREATE statement.
        final Map<String, TableInfo.Column> _columnsDrivers = new HashMap<String, TableInfo.Column>(5);
        _columnsDrivers.put("userNo", new TableInfo.Column("userNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivers.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivers.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrivers.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDrivers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDrivers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrivers = new TableInfo("drivers", _columnsDrivers, _foreignKeysDrivers, _indicesDrivers);
        final TableInfo _existingDrivers = TableInfo.read(connection, "drivers");
        if (!_infoDrivers.equals(_existingDrivers)) {
          return new RoomOpenDelegate.ValidationResult(false, "drivers(veldetra.app.data.local.room.dao.DriversDao).\n"
                  + " Expected:\n" + _infoDrivers + "\n"
                  + " Found:\n" + _existingDrivers);
        }
        // agents has the drivers columns minus status, plus cityName and cityNo. That makes six
        // entries, so the map is sized 6.
        final Map<String, TableInfo.Column> _columnsAgents = new HashMap<String, TableInfo.Column>(6);
        _columnsAgents.put("userNo", new TableInfo.Column("userNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgents.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgents.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgents.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgents.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgents.put("cityNo", new TableInfo.Column("cityNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAgents = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAgents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgents = new TableInfo("agents", _columnsAgents, _foreignKeysAgents, _indicesAgents);
        final TableInfo _existingAgents = TableInfo.read(connection, "agents");
        if (!_infoAgents.equals(_existingAgents)) {
          return new RoomOpenDelegate.ValidationResult(false, "agents(veldetra.app.data.local.room.dao.AgentDao).\n"
                  + " Expected:\n" + _infoAgents + "\n"
                  + " Found:\n" + _existingAgents);
        }
        // Seven TEXT columns, with id as the only key column. A type change in any of them must be
        // mirrored in the CREATE statement for boxes.
        final Map<String, TableInfo.Column> _columnsBoxes = new HashMap<String, TableInfo.Column>(7);
        _columnsBoxes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxes.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxes.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxes.put("width", new TableInfo.Column("width", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxes.put("length", new TableInfo.Column("length", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxes.put("height", new TableInfo.Column("height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBoxes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBoxes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoxes = new TableInfo("boxes", _columnsBoxes, _foreignKeysBoxes, _indicesBoxes);
        final TableInfo _existingBoxes = TableInfo.read(connection, "boxes");
        if (!_infoBoxes.equals(_existingBoxes)) {
          return new RoomOpenDelegate.ValidationResult(false, "boxes(veldetra.app.data.local.room.dao.BoxesDao).\n"
                  + " Expected:\n" + _infoBoxes + "\n"
                  + " Found:\n" + _existingBoxes);
        }
        // statuses is keyed by a TEXT id. code and persianShort are required non-key columns.
        final Map<String, TableInfo.Column> _columnsStatuses = new HashMap<String, TableInfo.Column>(3);
        _columnsStatuses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatuses.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatuses.put("persianShort", new TableInfo.Column("persianShort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatuses = new TableInfo("statuses", _columnsStatuses, _foreignKeysStatuses, _indicesStatuses);
        final TableInfo _existingStatuses = TableInfo.read(connection, "statuses");
        if (!_infoStatuses.equals(_existingStatuses)) {
          return new RoomOpenDelegate.ValidationResult(false, "statuses(veldetra.app.data.local.room.dao.StatusDao).\n"
                  + " Expected:\n" + _infoStatuses + "\n"
                  + " Found:\n" + _existingStatuses);
        }
        // states has the same two-column layout as content and services, with a `no` key and a
        // `name` column. Each block still reads and compares only its own table by name.
        final Map<String, TableInfo.Column> _columnsStates = new HashMap<String, TableInfo.Column>(2);
        _columnsStates.put("no", new TableInfo.Column("no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStates.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStates = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStates = new TableInfo("states", _columnsStates, _foreignKeysStates, _indicesStates);
        final TableInfo _existingStates = TableInfo.read(connection, "states");
        if (!_infoStates.equals(_existingStates)) {
          return new RoomOpenDelegate.ValidationResult(false, "states(veldetra.app.data.local.room.dao.StateDao).\n"
                  + " Expected:\n" + _infoStates + "\n"
                  + " Found:\n" + _existingStates);
        }
        // cities lists stateNo as an ordinary NOT NULL column. Its empty foreign-key set matches
        // the CREATE statement, which declares no link to states.
        final Map<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(5);
        _columnsCities.put("no", new TableInfo.Column("no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("stateNo", new TableInfo.Column("stateNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("landTime", new TableInfo.Column("landTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("airTime", new TableInfo.Column("airTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(connection, "cities");
        if (!_infoCities.equals(_existingCities)) {
          return new RoomOpenDelegate.ValidationResult(false, "cities(veldetra.app.data.local.room.dao.CityDao).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // customers is the widest table, with eleven columns, so the HashMap is created with
        // capacity 11. Only userNo takes part in the key.
        final Map<String, TableInfo.Column> _columnsCustomers = new HashMap<String, TableInfo.Column>(11);
        _columnsCustomers.put("userNo", new TableInfo.Column("userNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("telephone", new TableInfo.Column("telephone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("cityNo", new TableInfo.Column("cityNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("regionNo", new TableInfo.Column("regionNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomers.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCustomers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCustomers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomers = new TableInfo("customers", _columnsCustomers, _foreignKeysCustomers, _indicesCustomers);
        final TableInfo _existingCustomers = TableInfo.read(connection, "customers");
        if (!_infoCustomers.equals(_existingCustomers)) {
          return new RoomOpenDelegate.ValidationResult(false, "customers(veldetra.app.data.local.room.dao.CustomerDao).\n"
                  + " Expected:\n" + _infoCustomers + "\n"
                  + " Found:\n" + _existingCustomers);
        }
        // The services table is keyed by `no`. ServicesDao.insertService upserts against this key,
        // so a Service whose `no` already exists overwrites that row's name instead of adding a
        // second row.
        final Map<String, TableInfo.Column> _columnsServices = new HashMap<String, TableInfo.Column>(2);
        _columnsServices.put("no", new TableInfo.Column("no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysServices = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesServices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServices = new TableInfo("services", _columnsServices, _foreignKeysServices, _indicesServices);
        final TableInfo _existingServices = TableInfo.read(connection, "services");
        if (!_infoServices.equals(_existingServices)) {
          return new RoomOpenDelegate.ValidationResult(false, "services(veldetra.app.data.local.room.dao.ServicesDao).\n"
                  + " Expected:\n" + _infoServices + "\n"
                  + " Found:\n" + _existingServices);
        }
        // This is the first block with an INTEGER key. A file whose id column had been created as
        // TEXT would fail here, because the declared type is part of the comparison.
        final Map<String, TableInfo.Column> _columnsTimeDifference = new HashMap<String, TableInfo.Column>(2);
        _columnsTimeDifference.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeDifference.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTimeDifference = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTimeDifference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeDifference = new TableInfo("timeDifference", _columnsTimeDifference, _foreignKeysTimeDifference, _indicesTimeDifference);
        final TableInfo _existingTimeDifference = TableInfo.read(connection, "timeDifference");
        if (!_infoTimeDifference.equals(_existingTimeDifference)) {
          return new RoomOpenDelegate.ValidationResult(false, "timeDifference(veldetra.app.data.local.room.dao.TimeDifferenceDao).\n"
                  + " Expected:\n" + _infoTimeDifference + "\n"
                  + " Found:\n" + _existingTimeDifference);
        }
        // timeWindow has two INTEGER columns: id, the key at position 1, and type, at position 0.
        // start and end are TEXT, the same names that need backticks in the CREATE statement.
        final Map<String, TableInfo.Column> _columnsTimeWindow = new HashMap<String, TableInfo.Column>(5);
        _columnsTimeWindow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeWindow.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTimeWindow = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTimeWindow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeWindow = new TableInfo("timeWindow", _columnsTimeWindow, _foreignKeysTimeWindow, _indicesTimeWindow);
        final TableInfo _existingTimeWindow = TableInfo.read(connection, "timeWindow");
        if (!_infoTimeWindow.equals(_existingTimeWindow)) {
          return new RoomOpenDelegate.ValidationResult(false, "timeWindow(veldetra.app.data.local.room.dao.TimeWindowDao).\n"
                  + " Expected:\n" + _infoTimeWindow + "\n"
                  + " Found:\n" + _existingTimeWindow);
        }
        // Eight columns, hence capacity 8. Names are compared exactly, so spelling is_final
        // differently in this block and in the CREATE statement would fail validation.
        final Map<String, TableInfo.Column> _columnsNegativeStatusesTable = new HashMap<String, TableInfo.Column>(8);
        _columnsNegativeStatusesTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNegativeStatusesTable.put("is_final", new TableInfo.Column("is_final", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNegativeStatusesTable.put("require_attachment", new TableInfo.Column("require_attachment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNegativeStatusesTable.put("persian_short", new TableInfo.Column("persian_short", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNegativeStatusesTable.put("persian_note", new TableInfo.Column("persian_note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNegativeStatusesTable.put("english_note", new TableInfo.Column("english_note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNegativeStatusesTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNegativeStatusesTable.put("is_pickup", new TableInfo.Column("is_pickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNegativeStatusesTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNegativeStatusesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNegativeStatusesTable = new TableInfo("negative_statuses_table", _columnsNegativeStatusesTable, _foreignKeysNegativeStatusesTable, _indicesNegativeStatusesTable);
        final TableInfo _existingNegativeStatusesTable = TableInfo.read(connection, "negative_statuses_table");
        if (!_infoNegativeStatusesTable.equals(_existingNegativeStatusesTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "negative_statuses_table(veldetra.app.data.local.room.dao.NegativeStatusesDao).\n"
                  + " Expected:\n" + _infoNegativeStatusesTable + "\n"
                  + " Found:\n" + _existingNegativeStatusesTable);
        }
        // In cons, the TEXT con value is the key, with sortingNumber and typeId stored as INTEGER.
        final Map<String, TableInfo.Column> _columnsCons = new HashMap<String, TableInfo.Column>(3);
        _columnsCons.put("con", new TableInfo.Column("con", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCons.put("sortingNumber", new TableInfo.Column("sortingNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCons.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCons = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCons = new TableInfo("cons", _columnsCons, _foreignKeysCons, _indicesCons);
        final TableInfo _existingCons = TableInfo.read(connection, "cons");
        if (!_infoCons.equals(_existingCons)) {
          return new RoomOpenDelegate.ValidationResult(false, "cons(veldetra.app.data.local.room.dao.ConsDao).\n"
                  + " Expected:\n" + _infoCons + "\n"
                  + " Found:\n" + _existingCons);
        }
        // Reached only after all thirteen comparisons have passed. The null message means there is
        // no error text.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views. The tracker is
    // given the same thirteen entity tables that createAllTables builds.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "content", "drivers", "agents", "boxes", "statuses", "states", "cities", "customers", "services", "timeDifference", "timeWindow", "negative_statuses_table", "cons");
  }

  @Override
  public void clearAllTables() {
    // false states that no foreign keys are involved, which agrees with the empty foreign-key sets
    // in onValidateSchema. Only the listed tables are cleared, so a new table left out of this
    // list would keep its rows.
    super.performClear(false, "content", "drivers", "agents", "boxes", "statuses", "states", "cities", "customers", "services", "timeDifference", "timeWindow", "negative_statuses_table", "cons");
  }

  @Override
  @NonNull
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    // Maps each of the thirteen DAO interfaces to the converter classes that its implementation
    // reports through getRequiredConverters, with each list turned into Kotlin classes by
    // toKClasses.
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ContentDao.class), toKClasses(ContentDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(DriversDao.class), toKClasses(DriversDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(AgentDao.class), toKClasses(AgentDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(BoxesDao.class), toKClasses(BoxesDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(StatusDao.class), toKClasses(StatusDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(StateDao.class), toKClasses(StateDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CityDao.class), toKClasses(CityDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CustomerDao.class), toKClasses(CustomerDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ServicesDao.class), toKClasses(ServicesDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TimeDifferenceDao.class), toKClasses(TimeDifferenceDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TimeWindowDao.class), toKClasses(TimeWindowDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(NegativeStatusesDao.class), toKClasses(NegativeStatusesDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(ConsDao.class), toKClasses(ConsDao_Impl.getRequiredConverters()));
    return _typeConvertersMap;
  }

  @NonNull
  private static List<KClass<?>> toKClasses(@NonNull final List<Class<?>> classes) {
    final List<KClass<?>> _result = new ArrayList<KClass<?>>(classes.size());
    for (Class<?> _class : classes) {
      _result.add(Reflection.getOrCreateKotlinClass(_class));
    }
    return _result;
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ContentDao contentsDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      // Every accessor locks on this same database object. The second null test stops two threads
      // that both saw null from each building an instance.
      synchronized(this) {
        if(_contentDao == null) {
          // Created at most once for this database object, and never replaced afterwards.
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public DriversDao driversDao() {
    if (_driversDao != null) {
      return _driversDao;
    } else {
      synchronized(this) {
        if(_driversDao == null) {
          _driversDao = new DriversDao_Impl(this);
        }
        return _driversDao;
      }
    }
  }

  @Override
  public AgentDao agentsDao() {
    if (_agentDao != null) {
      return _agentDao;
    } else {
      synchronized(this) {
        if(_agentDao == null) {
          _agentDao = new AgentDao_Impl(this);
        }
        return _agentDao;
      }
    }
  }

  @Override
  public BoxesDao boxesDao() {
    if (_boxesDao != null) {
      return _boxesDao;
    } else {
      synchronized(this) {
        if(_boxesDao == null) {
          _boxesDao = new BoxesDao_Impl(this);
        }
        return _boxesDao;
      }
    }
  }

  @Override
  public StatusDao statusesDao() {
    if (_statusDao != null) {
      return _statusDao;
    } else {
      synchronized(this) {
        if(_statusDao == null) {
          _statusDao = new StatusDao_Impl(this);
        }
        return _statusDao;
      }
    }
  }

  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  @Override
  public ServicesDao servicesDao() {
    if (_servicesDao != null) {
      return _servicesDao;
    } else {
      synchronized(this) {
        if(_servicesDao == null) {
          _servicesDao = new ServicesDao_Impl(this);
        }
        return _servicesDao;
      }
    }
  }

  @Override
  public TimeDifferenceDao timeDifferenceDao() {
    if (_timeDifferenceDao != null) {
      return _timeDifferenceDao;
    } else {
      synchronized(this) {
        if(_timeDifferenceDao == null) {
          _timeDifferenceDao = new TimeDifferenceDao_Impl(this);
        }
        return _timeDifferenceDao;
      }
    }
  }

  @Override
  public TimeWindowDao timeWindowDao() {
    if (_timeWindowDao != null) {
      return _timeWindowDao;
    } else {
      synchronized(this) {
        if(_timeWindowDao == null) {
          _timeWindowDao = new TimeWindowDao_Impl(this);
        }
        return _timeWindowDao;
      }
    }
  }

  @Override
  public NegativeStatusesDao negativeStatusesDao() {
    if (_negativeStatusesDao != null) {
      return _negativeStatusesDao;
    } else {
      synchronized(this) {
        if(_negativeStatusesDao == null) {
          _negativeStatusesDao = new NegativeStatusesDao_Impl(this);
        }
        return _negativeStatusesDao;
      }
    }
  }

  @Override
  public ConsDao consDao() {
    if (_consDao != null) {
      return _consDao;
    } else {
      synchronized(this) {
        if(_consDao == null) {
          _consDao = new ConsDao_Impl(this);
        }
        return _consDao;
      }
    }
  }
}
