package com.ibm.datatools.appmgmt.common.all;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

/**
* This class is a static class used to store the messages used in various places in the application.
* <p>
* The messages are set from a set of name/value pairs in the form of "<MessageName>"="<MessageText>".
* If a name is missing, the corresponding message is left unchanged.
*/
public final class ResourceLoader
{
    /**
     * These fields stay null until InitilaizeMessages finds a property with the same name.
     */
    public static String CANNOT_SETUP_REPOSITORY;
    public static String CANNOT_PARSE_PUREQUERY_METADATA;
    public static String CANNOT_WRITE_METADATA_INFO;
    public static String CANNOT_READ_METADATA_INFO;
    public static String CANNOT_READ_REPOSITORY;
    public static String CANNOT_READ_GENERATED_KEY;
    public static String NO_APP_NAME_SPECIFIED;
    public static String CANNOT_DETERMINE_REPOSITORY;
    public static String CANNOT_CONNECT_DB;
    public static String COULD_NOT_READ_COLUMN_NAMES;
    public static String IGNORING_UNKNOWN_TABLE;
    public static String NO_MAPPING_FOR_KEY;
    public static String COULD_NOT_FIND_KEYMAP_FOR_TABLE;
    public static String CANNOT_FIND_DBINFO_KEY_IN_CACHE;
    public static String CANNOT_FIND_DBINFO_KEY_IN_KEYMAP;
    public static String APP_EXISTS;
    public static String APP_VERSION_EXISTS;
    public static String APP_DOES_NOT_EXISTS;
    public static String APP_VERSION_DOES_NOT_EXISTS;
    public static String ERR_ORA_SET_SCHEMA;
    public static String RUNTIME_GROUP_VERSION_EXISTS;
    public static String RUNTIME_GROUP_VERSION_DOES_NOT_EXIST;
    public static String RUNTIME_GROUP_VERSION_IS_ACTIVE;
    /**
     * Sets the messages. Uses Java Reflection to set the value of each public String field
     * from the property with the same name
     * 
     * @param msgs The messages
     * @throws IllegalAccessException Thrown if the field is inaccessible
     */
    public static void InitilaizeMessages(Properties msgs) throws IllegalAccessException     
    {
        //use reflection to set the messages from the ones found in msgs
        Field[] fieldArray=ResourceLoader.class.getDeclaredFields(); //obtain all fields
        
        // getDeclaredFields also returns private fields, so only public String fields are changed
        // below.
        for( Field f : fieldArray)
        {
            // Every public String field must be static and not final: set(null, ...) fails for an
            // instance field, and it throws IllegalAccessException for a final one.
            if( (f.getModifiers() & Modifier.PUBLIC)>0 && 
                f.getType().equals(String.class))
            {
                // The property key must match the field name exactly, including case, for example
                // "APP_EXISTS".
                String name=f.getName();
                String value=msgs.getProperty(name);
                if( value!=null)
                    f.set(null,value);
            }
        }
    }     
}
