/*
 * Collects request parameters as a map from name to string. Each typed put converts its value with
 * String.valueOf and stores it through the String put, so every value ends up as text; the set
 * methods forward to put.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import java.util.HashMap;
import java.util.Map;

public class Params
{
    private final Map<String, String> nameValueMap;

    public Params()
    {
        nameValueMap = new HashMap<String, String>();
    }

    /**
     * A repeated name replaces the earlier value, since the backing HashMap keeps one value per
     * key.
     */
    public void put( String name, String value )
    {
        nameValueMap.put( name, value );
    }

    /**
     * A null Integer goes through String.valueOf(Object) and is stored as the text "null".
     */
    public void put( String name, Integer value )
    {
        put( name, String.valueOf( value ) );
    }

    public void put( String name, Long value )
    {
        try {
            put(name, String.valueOf(value));
        }catch (StackOverflowError error)
        {
            error.printStackTrace();
        }
    }

    public void put( String name, Double value )
    {
        put( name, String.valueOf( value ) );
    }

    public void put( String name, Float value )
    {
        put( name, String.valueOf( value ) );
    }

    /**
     * Lets Kotlin write params["name"] = value.
     */
    public void set( String name, String value )
    {
        put( name, value );
    }

    public void set( String name, Long value )
    {
        put( name, value );
    }

    /**
     * Returns the live map, not a copy, so changes made by callers show up in these params.
     */
    public Map<String, String> getNameValueMap()
    {
        return nameValueMap;
    }

}
