// Stand-in for DBFlow's BaseModel (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/** A row that writes itself through its table's ModelAdapter. */
public class BaseModel {
    /**
     * DBFlow's BaseModel also has insert, update and load, which this stub lacks.
     */
    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /** Inserts, or updates the row with the same primary key. */
    public boolean save() {
        return getModelAdapter().save(this);
    }

    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    public boolean exists() {
        return getModelAdapter().exists(this);
    }
}
