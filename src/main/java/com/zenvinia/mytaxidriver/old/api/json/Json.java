/*
 * Base for parsed models; its static helper wraps a JSON string in a JsonReader and turns it into
 * an instance of the requested class with one shared Gson object.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.stream.JsonReader;
import com.zenvinia.mytaxidriver.old.model.BaseModel;
import com.zenvinia.mytaxidriver.old.util.GsonSingleton;

import java.io.Serializable;
import java.io.StringReader;

public class Json extends BaseModel implements Serializable {

  public static Object getFromJson(String result, Class c) {
    JsonReader reader = new JsonReader(new StringReader(result));
    return GsonSingleton.getGsonInstance().fromJson(reader, c);
  }
}
