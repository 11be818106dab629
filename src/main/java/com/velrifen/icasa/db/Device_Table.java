/*
 * Maps Device objects to the SQLite Device table for DBFlow. It supplies the column properties
 * used in queries, binds model fields to the insert, update and delete statements, reads rows back
 * from a cursor, and gives the table's creation SQL. The id column is the primary key that
 * updates, deletes and the existence check match on. house_id stores only the owning house's id,
 * so a loaded Device carries a House that has an id but no name.
 */
package com.velrifen.icasa.db;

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

public final class Device_Table extends ModelAdapter<Device> {

    /**
     * Cache of the inner properties of this table.
     */

    public static final Property<String> id = new Property<String>(Device.class, "id");

    public static final Property<String> name = new Property<String>(Device.class, "name");

    public static final Property<String> equipmentType = new Property<String>(Device.class, "equipmentType");

    /**
     * The foreign-key column, filled from Device.getHouse().id; House.getDevices filters on it.
     */
    public static final Property<String> house_id = new Property<String>(Device.class, "house_id");

    /**
     * The order matches the column order of the INSERT query and bind positions 1 to 4.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, equipmentType, house_id};

    public Device_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Device> getModelClass() {
        return Device.class;
    }

    @Override
    public final String getTableName() {
        return "`Device`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both id and `id` reach the same case; any other name throws.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return this.name;
            }
            case "`equipmentType`": {
                return equipmentType;
            }
            case "`house_id`": {
                return house_id;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(android.content.ContentValues values, Device model) {
        values.put("`id`", model.id);
        values.put("`name`", model.name);
        values.put("`equipmentType`", model.equipmentType);
        if (model.getHouse() != null) {
            values.put("`house_id`", model.getHouse().id);
        } else {
            values.putNull("`house_id`");
        }
    }

    /**
     * start shifts every position so the four values can follow other parameters in a statement;
     * with start 0 they fill positions 1 to 4 of getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Device model, int start) {
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.name);
        statement.bindStringOrNull(3 + start, model.equipmentType);
        if (model.getHouse() != null) {
            statement.bindStringOrNull(4 + start, model.getHouse().id);
        } else {
            statement.bindNull(4 + start);
        }
    }

    /**
     * Positions 1 to 4 are the SET values and position 5 is the WHERE id, so the row is matched by
     * the model's current id.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Device model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.equipmentType);
        if (model.getHouse() != null) {
            statement.bindStringOrNull(4, model.getHouse().id);
        } else {
            statement.bindNull(4);
        }
        statement.bindStringOrNull(5, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Device model) {
        statement.bindStringOrNull(1, model.id);
    }

    /**
     * The foreign key uses NO ACTION on delete, so removing a House row does not remove its
     * devices in SQL; House_Table.delete deletes them itself.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Device`(`id` TEXT, `name` TEXT, `equipmentType` TEXT, `house_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`house_id`) REFERENCES " + FlowManager.getTableName(House.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Device model) {
        // getStringOrDefault gives null when the column is absent or null.
        model.id = cursor.getStringOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.equipmentType = cursor.getStringOrDefault("equipmentType");
        // A missing or null house_id leaves the device without a house; otherwise the new House
        // holds only the id, with houseName unset and nothing read from the House table.
        int index_house_id = cursor.getColumnIndex("house_id");
        if (index_house_id != -1 && !cursor.isNull(index_house_id)) {
            model.setHouse(new House());
            model.getHouse().id = cursor.getString(index_house_id);
        } else {
            model.setHouse(null);
        }
    }

    /**
     * save uses this to choose between update and insert, by counting rows whose id equals
     * model.id.
     */
    @Override
    public final boolean exists(Device model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
            .from(Device.class)
                .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Device model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Device`(`id`,`name`,`equipmentType`,`house_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Device` SET `id`=?,`name`=?,`equipmentType`=?,`house_id`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Device` WHERE `id`=?";
    }
}
