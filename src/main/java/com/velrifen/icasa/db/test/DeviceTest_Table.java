/*
 * Maps DeviceTest objects to and from the DeviceTest SQLite table for DBFlow. The column order id,
 * name, equipmentType, house_id is shared by ALL_COLUMN_PROPERTIES, the insert and update SQL and
 * every bind method, so a column change must touch all of them together. Writes flatten the house
 * object to its id, and reads rebuild it as a bare HouseTest holding only that id. Lookups, exists
 * checks and deletes key on the id primary key.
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

public final class DeviceTest_Table extends ModelAdapter<DeviceTest> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(DeviceTest.class, "id");

  public static final Property<String> name = new Property<String>(DeviceTest.class, "name");

  public static final Property<String> equipmentType = new Property<String>(DeviceTest.class, "equipmentType");

  /**
   * Foreign Key
   */
  public static final Property<String> house_id = new Property<String>(DeviceTest.class, "house_id");

  /**
   * Listed in the same order as the table's columns and the bind positions.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,equipmentType,house_id};

  public DeviceTest_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DeviceTest> getModelClass() {
    return DeviceTest.class;
  }

  @Override
  public final DeviceTest newInstance() {
    return new DeviceTest();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both id and `id` match the quoted case labels; any unknown name throws.
    final String name = QueryBuilder.quoteIfNeeded(columnName);
    switch(name) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified because the local variable name shadows the static column field here.
        return DeviceTest_Table.name;
      }
      case "`equipmentType`": {
        return equipmentType;
      }
      case "`house_id`": {
        return house_id;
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
  public final void bindToInsertValues(ContentValues values, DeviceTest model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`equipmentType`", model.equipmentType != null ? model.equipmentType : null);
    // A device with no house stores SQL NULL in house_id, and so does a house whose id is null.
    if(model.getHouse() != null) {
      values.put("`house_id`", model.getHouse().id != null ? model.getHouse().id : null);
    } else {
      values.putNull("`house_id`");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, DeviceTest model, int start) {
    // Positions are offset by start; with start 0 the four values fill placeholders 1 to 4 of the
    // insert SQL.
    sqLiteStatement.bindStringOrNull(start + 1, model.id != null ? model.id : null);
    sqLiteStatement.bindStringOrNull(start + 2, model.name != null ? model.name : null);
    sqLiteStatement.bindStringOrNull(start + 3, model.equipmentType != null ? model.equipmentType : null);
    if(model.getHouse() != null) {
      sqLiteStatement.bindStringOrNull(start + 4, model.getHouse().id != null ? model.getHouse().id : null);
    } else {
      sqLiteStatement.bindNull(start + 4);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, DeviceTest model) {
    sqLiteStatement.bindStringOrNull(1, model.id != null ? model.id : null);
    sqLiteStatement.bindStringOrNull(2, model.name != null ? model.name : null);
    sqLiteStatement.bindStringOrNull(3, model.equipmentType != null ? model.equipmentType : null);
    if(model.getHouse() != null) {
      sqLiteStatement.bindStringOrNull(4, model.getHouse().id != null ? model.getHouse().id : null);
    } else {
      sqLiteStatement.bindNull(4);
    }
    // Placeholder 5 is the WHERE id=? of the update SQL, so the row is matched by the same id that
    // placeholder 1 writes back.
    sqLiteStatement.bindStringOrNull(5, model.id != null ? model.id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, DeviceTest model) {
    sqLiteStatement.bindStringOrNull(1, model.id != null ? model.id : null);
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name comes from FlowManager, and NO ACTION means removing a house does
    // not drop its devices in SQL; HouseTest_Table.delete removes them itself.
    return "CREATE TABLE IF NOT EXISTS `DeviceTest`(`id` TEXT, `name` TEXT, `equipmentType` TEXT, `house_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`house_id`) REFERENCES " + FlowManager.getTableName(HouseTest.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DeviceTest model) {
    // getStringOrDefault yields null when the column is absent from the cursor or holds NULL.
    model.id = cursor.getStringOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.equipmentType = cursor.getStringOrDefault("equipmentType");
    int index_house_id = cursor.getColumnIndex("house_id");
    // A missing house_id column (index -1) or a NULL value both leave the device without a house.
    if(index_house_id != -1 && !cursor.isNull(index_house_id)) {
      // Only the foreign key is filled in; the house itself is not loaded.
      model.setHouse(new HouseTest());

      model.getHouse().id = cursor.getString(index_house_id);
    } else {
      model.setHouse(null);
    }
  }

  @Override
  public final boolean exists(DeviceTest model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id; any match means the row exists.
    return SQLite.selectCountOf()
    .from(DeviceTest.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DeviceTest model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DeviceTest`(`id`,`name`,`equipmentType`,`house_id`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DeviceTest` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`" + "DeviceTest" + "`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET rewrites id with the same value used in WHERE, so the key stays unchanged.
    return "UPDATE `DeviceTest` SET `id`=?,`name`=?,`equipmentType`=?,`house_id`=? WHERE `id`=?";
  }
}
