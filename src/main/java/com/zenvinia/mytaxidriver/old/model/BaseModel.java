package com.zenvinia.mytaxidriver.old.model;

import com.zenvinia.mytaxidriver.old.util.GsonSingleton;

/**
 * Base model with common serialization method
 */
public class BaseModel {
    /**
     * Convert current object to json string
     *
     * @return json representation of current model
     */
    public String toJson() {
        // Uses the shared Gson instance, so its configuration decides which fields are written.
        return GsonSingleton.getGsonInstance().toJson(this);
    }
}
