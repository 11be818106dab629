/*
 * Maps House objects to the SQLite House table for DBFlow and carries every write through to a
 * house's related rows. Reading a house row also queries its devices and rooms. Save, insert and
 * update then apply the same operation to those lists, and delete removes them after the house
 * row. Each write has a variant that runs on a given DatabaseWrapper, so the related rows join the
 * caller's transaction. The related rows come from House.getDevices and getRooms, which query by
 * id when the cached list is empty.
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

public final class House_Table extends ModelAdapter<House> {

    /**
     * Cache of the inner properties of this table.
     */

    public static final Property<String> id = new Property<String>(House.class, "id");

    public static final Property<String> houseName = new Property<String>(House.class, "houseName");

    /**
     * Only id and houseName are columns; the devices, rooms and houses lists in House are not
     * stored in this table.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, houseName};

    public House_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<House> getModelClass() {
        return House.class;
    }

    @Override
    public final String getTableName() {
        return "`House`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both houseName and `houseName` reach the same case; any other name
        // throws IllegalArgumentException.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`id`": {
                return id;
            }
            case "`houseName`": {
                return houseName;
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
    public final void bindToInsertValues(android.content.ContentValues values, House model) {
        values.put("`id`", model.id);
        values.put("`houseName`", model.houseName);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, House model, int start) {
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.houseName);
    }

    /**
     * Positions 1 and 2 are the SET values and position 3 is the WHERE id, matching
     * getUpdateStatementQuery.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, House model) {
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.houseName);
        statement.bindStringOrNull(3, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, House model) {
        statement.bindStringOrNull(1, model.id);
    }

    /**
     * Each loaded house runs two more queries here, one for devices and one for rooms, so loading
     * N houses runs 2N extra queries and fills both caches.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, House model) {
        model.id = cursor.getStringOrDefault("id");
        model.houseName = cursor.getStringOrDefault("houseName");
        model.getDevices();
        model.getRooms();
    }

    @Override
    public final boolean exists(House model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
            .from(House.class)
                .where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(House model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    /**
     * The house row is deleted first, then its devices and rooms through their own adapters,
     * because the SQL foreign key on Device.house_id does not cascade. When the caches are empty,
     * getDevices and getRooms query by id, so a House holding only an id still has its children
     * found.
     */
    @Override
    public final boolean delete(House model) {
        boolean retValue = super.delete(model);
        // ForeignKeyContainer House_devices
        if(model.getDevices()!=null){
            FlowManager.getModelAdapter(Device.class)
                    .deleteAll(model.getDevices());
        }
        // Clearing the cache makes a later getDevices query again instead of returning rows that
        // were just deleted.
        model.devices = null;
        // ForeignKeyContainer House_rooms
        if(model.getRooms()!=null){
            FlowManager.getModelAdapter(Room.class)
                    .deleteAll(model.getRooms());
        }
        model.rooms = null;
        return retValue;
    }

    /**
     * Same steps as delete(House), but every statement uses wrapper so it runs inside the caller's
     * transaction.
     */
    @Override
    public final boolean delete(House model, DatabaseWrapper wrapper) {
        boolean retValue = super.delete(model, wrapper);
        // ForeignKeyContainer House_devices
        if(model.getDevices()!=null){
            FlowManager.getModelAdapter(Device.class)
                    .deleteAll(model.getDevices(),wrapper);
        }
        model.devices = null;
        // ForeignKeyContainer House_rooms
        if(model.getRooms()!=null){
            FlowManager.getModelAdapter(Room.class)
                    .deleteAll(model.getRooms(),wrapper);
        }
        model.rooms = null;
        return retValue;
    }

    /**
     * saveAll saves each device and room in the lists again; for a House built with only an id,
     * getDevices first reads them from the table, so the children are written back unchanged.
     */
    @Override
    public final boolean save(House model) {
        boolean retValue = super.save(model);
        // ForeignKeyContainer House_devices
        if(model.getDevices()!=null){
            FlowManager.getModelAdapter(Device.class)
                    .saveAll(model.getDevices());
        }
        // ForeignKeyContainer House_rooms
        if(model.getRooms()!=null){
            FlowManager.getModelAdapter(Room.class)
                    .saveAll(model.getRooms());
        }
        return retValue;
    }

    /**
     * retValue is the house row's insert result; the child inserts do not affect it.
     */
    @Override
    public final long insert(House model) {
        long retValue = super.insert(model);
        // ForeignKeyContainer House_devices
        if(model.getDevices()!=null){
            FlowManager.getModelAdapter(Device.class)
                    .insertAll(model.getDevices());
        }
        // ForeignKeyContainer House_rooms
        if(model.getRooms()!=null){
            FlowManager.getModelAdapter(Room.class)
                    .insertAll(model.getRooms());
        }
        return retValue;
    }

    /**
     * Children are updated, not saved, so a device or room missing from its table is not added
     * here.
     */
    @Override
    public final boolean update(House model) {
        boolean retValue = super.update(model);
        // ForeignKeyContainer House_devices
        if(model.getDevices()!=null){
            FlowManager.getModelAdapter(Device.class)
                    .updateAll(model.getDevices());
        }
        // ForeignKeyContainer House_rooms
        if(model.getRooms()!=null){
            FlowManager.getModelAdapter(Room.class)
                    .updateAll(model.getRooms());
        }
        return retValue;
    }

    /**
     * Works like save(House), with the house and its children all written through the caller's
     * wrapper.
     */
    @Override
    public final boolean save(House model, DatabaseWrapper wrapper) {
        boolean retValue = super.save(model, wrapper);
        // ForeignKeyContainer House_devices
        if(model.getDevices()!=null){
            FlowManager.getModelAdapter(Device.class)
                    .saveAll(model.getDevices(),wrapper);
        }
        // ForeignKeyContainer House_rooms
        if(model.getRooms()!=null){
            FlowManager.getModelAdapter(Room.class)
                    .saveAll(model.getRooms(),wrapper);
        }
        return retValue;
    }

    @Override
    public final long insert(House model, DatabaseWrapper wrapper) {
        long retValue = super.insert(model, wrapper);
        // ForeignKeyContainer House_devices
        if(model.getDevices()!=null){
            FlowManager.getModelAdapter(Device.class)
                    .insertAll(model.getDevices(),wrapper);
        }
        // ForeignKeyContainer House_rooms
        if(model.getRooms()!=null){
            FlowManager.getModelAdapter(Room.class)
                    .insertAll(model.getRooms(),wrapper);
        }
        return retValue;
    }

    @Override
    public final boolean update(House model, DatabaseWrapper wrapper) {
        boolean retValue = super.update(model, wrapper);
        // ForeignKeyContainer House_devices
        if(model.getDevices()!=null){
            FlowManager.getModelAdapter(Device.class)
                    .updateAll(model.getDevices(),wrapper);
        }
        // ForeignKeyContainer House_rooms
        if(model.getRooms()!=null){
            FlowManager.getModelAdapter(Room.class)
                    .updateAll(model.getRooms(),wrapper);
        }
        return retValue;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `House`(`id`,`houseName`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `House` SET `id`=?,`houseName`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `House` WHERE `id`=?";
    }

    /**
     * The table declares no foreign keys of its own; Device.house_id refers to its id column.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `House`(`id` TEXT, `houseName` TEXT, PRIMARY KEY(`id`))";
    }
}
