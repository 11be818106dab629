/*
 * Maps HouseTest objects to the two-column HouseTest table and makes each write cascade to the
 * house's devices. Every save, insert, update and delete, with or without a DatabaseWrapper, first
 * runs the base operation on the house row. It then applies the same operation to the list from
 * getDevices through the DeviceTest adapter. Loading a row also calls getDevices, so each house
 * read from the database fills its device cache with one extra query.
 */
package com.velrifen.icasa.db.test;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class HouseTest_Table extends ModelAdapter<HouseTest> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(HouseTest.class, "id");

  public static final Property<String> houseName = new Property<String>(HouseTest.class, "houseName");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,houseName};

  public HouseTest_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HouseTest> getModelClass() {
    return HouseTest.class;
  }

  @Override
  public final HouseTest newInstance() {
    return new HouseTest();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both houseName and `houseName` match; any other name throws.
    final String name = QueryBuilder.quoteIfNeeded(columnName);
    switch(name) {
      case "`id`": {
        return id;
      }
      case "`houseName`": {
        return houseName;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HouseTest model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`houseName`", model.houseName != null ? model.houseName : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, HouseTest model,
      int start) {
    sqLiteStatement.bindStringOrNull(start + 1, model.id != null ? model.id : null);
    sqLiteStatement.bindStringOrNull(start + 2, model.houseName != null ? model.houseName : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, HouseTest model) {
    sqLiteStatement.bindStringOrNull(1, model.id != null ? model.id : null);
    sqLiteStatement.bindStringOrNull(2, model.houseName != null ? model.houseName : null);
    // Placeholder 3 is the WHERE id=? clause, so the row is matched by the id also written back in
    // placeholder 1.
    sqLiteStatement.bindStringOrNull(3, model.id != null ? model.id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, HouseTest model) {
    sqLiteStatement.bindStringOrNull(1, model.id != null ? model.id : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HouseTest model) {
    model.id = cursor.getStringOrDefault("id");
    model.houseName = cursor.getStringOrDefault("houseName");
    // The id is set just above, so this device query filters on the loaded id; one such query runs
    // for each loaded house.
    model.getDevices();
  }

  @Override
  public final boolean exists(HouseTest model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(HouseTest.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HouseTest model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on id alone, the table's only key.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final boolean delete(HouseTest model) {
    // The house row is deleted first; getDevices then uses the cached list, or queries by id if
    // the cache is null or empty, and those devices are deleted too.
    boolean successful = super.delete(model);
    if(model.getDevices() != null) {
      FlowManager.getModelAdapter(DeviceTest.class).deleteAll(model.getDevices());
    }
    // Clearing the cache makes a later getDevices query again instead of returning devices already
    // deleted.
    model.devices = null;
    return successful;
  }

  @Override
  public final boolean delete(HouseTest model, DatabaseWrapper wrapper) {
    // Same as delete above, but both deletes run on the given wrapper.
    boolean successful = super.delete(model, wrapper);
    if(model.getDevices() != null) {
      FlowManager.getModelAdapter(DeviceTest.class).deleteAll(model.getDevices(),wrapper);
    }
    model.devices = null;
    return successful;
  }

  @Override
  public final boolean save(HouseTest model) {
    // The house row is written before its devices, so the id their house_id refers to is already
    // stored; save inserts or updates each row depending on whether it exists.
    boolean successful = super.save(model);
    if(model.getDevices() != null) {
      FlowManager.getModelAdapter(DeviceTest.class).saveAll(model.getDevices());
    }
    return successful;
  }

  @Override
  public final long insert(HouseTest model) {
    // Returns only the house insert result; the device insert results are not reported.
    long result = super.insert(model);
    if(model.getDevices() != null) {
      FlowManager.getModelAdapter(DeviceTest.class).insertAll(model.getDevices());
    }
    return result;
  }

  @Override
  public final boolean update(HouseTest model) {
    // Only rows that already exist are updated; the device list is handled the same way.
    boolean successful = super.update(model);
    if(model.getDevices() != null) {
      FlowManager.getModelAdapter(DeviceTest.class).updateAll(model.getDevices());
    }
    return successful;
  }

  @Override
  public final boolean save(HouseTest model, DatabaseWrapper wrapper) {
    // The wrapper variants mirror the methods above but run both steps on the given wrapper.
    boolean successful = super.save(model, wrapper);
    if(model.getDevices() != null) {
      FlowManager.getModelAdapter(DeviceTest.class).saveAll(model.getDevices(), wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(HouseTest model, DatabaseWrapper wrapper) {
    long result = super.insert(model, wrapper);
    if(model.getDevices() != null) {
      FlowManager.getModelAdapter(DeviceTest.class).insertAll(model.getDevices(), wrapper);
    }
    return result;
  }

  @Override
  public final boolean update(HouseTest model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if(model.getDevices() != null) {
      FlowManager.getModelAdapter(DeviceTest.class).updateAll(model.getDevices(), wrapper);
    }
    return successful;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HouseTest`(`id`,`houseName`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // No foreign keys here; the DeviceTest table refers to this one through house_id.
    return "CREATE TABLE IF NOT EXISTS `HouseTest`(`id` TEXT, `houseName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HouseTest` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`" + "HouseTest" + "`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `HouseTest` SET `id`=?,`houseName`=? WHERE `id`=?";
  }
}
