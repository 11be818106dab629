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

/**
 * This is generated code. Please do not modify
 */
public final class Room_Table extends ModelAdapter<Room> {
    /**
     * Holds a reference to the {@link DatabaseDefinition} to load underlying information such as
     * {@link Room_Table#getCreationQuery()}
     */
    public Room_Table(DatabaseDefinition databaseDefinition) {
        // Column order here must match the order of the ? placeholders in the insert and update
        // queries below.
        super(databaseDefinition);
    }

    /**
     * Holds a reference to the {@link Class} that this {@link ModelAdapter} manages.
     */
    @Override
    public final Class<Room> getModelClass() {
        return Room.class;
    }

    /**
     * Creates a list of IProperty references used for {@link Property#WILDCARD} references
     * that contains full information on the columns.
     */
    public static final Property<String> id = new Property<String>(Room.class, "id");

    public static final Property<String> name = new Property<String>(Room.class, "name");

    public static final Property<String> roomType = new Property<String>(Room.class, "roomType");

    public static final Property<String> house_id = new Property<String>(Room.class, "house_id");

    /**
     * Holds all of the generated {@link Property}
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, roomType, house_id};

    /**
     * Creates a new instance of this {@link ModelAdapter} for insertion into that table.
     */
    @Override
    public final Room newInstance() {
        return new Room();
    }

    /**
     * @return The {@link Property} reference by the {@link String} name specified.
     */
    @Override
    public final Property getProperty(String name) {
        // Accepts the name with or without backticks, because quoteIfNeeded normalises it to the
        // quoted form first.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`id`":
                return id;
            case "`name`":
                return Room_Table.name;
            case "`roomType`":
                return roomType;
            case "`house_id`":
                return house_id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * @return An array of non-conflict based, non-defaulting {@link Property}s of this {@link ModelAdapter}.
     * Useful for a wildcard [*] call. Does not change the underlying reference of this array
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Binds a specific {@param model} to the {@param values} instance.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Room model) {
        values.put("`id`", model.id);
        values.put("`name`", model.name);
        values.put("`roomType`", model.roomType);

        // A room without a house is stored with a NULL house_id rather than failing.
        if (model.getHouse() != null) {
            values.put("`house_id`", model.getHouse().id);
        } else {
            values.putNull("`house_id`");
        }

    }

    /**
     * Binds a specific {@param model} to the {@param statement} at the start
     * {@param start}. The {@param start} value is modified where it is the resepctive start index that is going to be bound.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Room model, int start) {
        // The offset start lets the same binding fill a statement whose first parameters are
        // already taken. Positions 1 to 4 follow the column order in getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.name);
        statement.bindStringOrNull(3 + start, model.roomType);

        if (model.getHouse() != null) {
            statement.bindStringOrNull(4 + start, model.getHouse().id);
        } else {
            statement.bindNull(4 + start);
        }

    }

    /**
     * Binds the specific {@param model} to the {@param statement}. Ensures at the end, the {@param statement} is ready to
     * be executed.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Room model) {
        // Parameters 1 to 4 fill SET, and parameter 5 fills the WHERE id. That lets an update also
        // change the id column.
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.roomType);

        if (model.getHouse() != null) {
            statement.bindStringOrNull(4, model.getHouse().id);
        } else {
            statement.bindNull(4);
        }
        // Binds the WHERE clause from model.id. It only matches if the id was not changed in
        // memory since the row was loaded.
        statement.bindStringOrNull(5, model.id);
    }

    /**
     * Binds the {@param model} to the {@param statement}, specifically targeting the primary keys.
     * Also ensures the {@param statement} is ready to be executed.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Room model) {
        statement.bindStringOrNull(1, model.id);
    }

    /**
     * @return The SQL that would create this table.
     */
    @Override
    public final String getCreationQuery() {
        // House rows are not removed or updated along with rooms, because the foreign key uses NO
        // ACTION.
        return "CREATE TABLE IF NOT EXISTS `Room`(`id` TEXT, `name` TEXT, `roomType` TEXT, `house_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`house_id`) REFERENCES " + FlowManager.getTableName(House.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Loads values from {@param cursor} into the {@param model} instance.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Room model) {
        // A missing column (-1) or a NULL value falls back to getStringOrDefault rather than
        // throwing.
        int indexId = cursor.getColumnIndex("id");
        if (indexId != -1 && !cursor.isNull(indexId)) {
            model.id = cursor.getString(indexId);
        } else {
            model.id = cursor.getStringOrDefault("id");
        }
        int indexName = cursor.getColumnIndex("name");
        if (indexName != -1 && !cursor.isNull(indexName)) {
            model.name = cursor.getString(indexName);
        } else {
            model.name = cursor.getStringOrDefault("name");
        }
        int indexRoomType = cursor.getColumnIndex("roomType");
        if (indexRoomType != -1 && !cursor.isNull(indexRoomType)) {
            model.roomType = cursor.getString(indexRoomType);
        } else {
            model.roomType = cursor.getStringOrDefault("roomType");
        }

        int indexHouse_id = cursor.getColumnIndex("house_id");
        if (indexHouse_id != -1 && !cursor.isNull(indexHouse_id)) {
            // Object relationship loading.
            model.setHouse(new House());
            model.getHouse().id = cursor.getString(indexHouse_id);
        } else {
            model.setHouse(null);
        }
    }

    /**
     * @return true if a row with the primary key of the {@param model} given exists in the DB.
     */
    @Override
    public final boolean exists(Room model, DatabaseWrapper wrapper) {
        // Checks existence by primary key only, not by house.
        return SQLite.selectCountOf()
                .from(Room.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * @return an {@link OperatorGroup} which represents the primary key for this model.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Room model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    /**
     * The main SQL INSERT INTO query.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Room`(`id`,`name`,`roomType`,`house_id`) VALUES (?,?,?,?)";
    }

    /**
     * The main SQL DELETE FROM query.
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Room` WHERE `id`=?";
    }

    /**
     * @return The absolute name of the table.
     */
    @Override
    public final String getTableName() {
        return "`Room`";
    }

    /**
     * The main SQL UPDATE query
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Room` SET `id`=?,`name`=?,`roomType`=?,`house_id`=? WHERE `id`=?";
    }
}
