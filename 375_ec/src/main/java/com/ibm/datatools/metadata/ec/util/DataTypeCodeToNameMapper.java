package com.ibm.datatools.metadata.ec.util;

import java.lang.reflect.Field;
import java.sql.Types;
import java.util.HashMap;

/**
 * Mapper class to map between an integer dataType code to its name. Requires that you know what dataType set you want to map to, and provide an
 * integer value for the dataType.
 * 
 */
public class DataTypeCodeToNameMapper {
    private HashMap jdbcTypesMap;

    private HashMap odbcTypesMap;

    /**
     * Map from an integer SQLDataType code to the JDBC name
     * 
     * @param sqlDataType the JDBC data type code
     * @return String jdbc name of dataType
     */
    public String getJdbcTypeName(int sqlDataType, int sqlDateTimeSub) {
        // The map is built lazily on first use and then reused; two threads calling at once may
        // each build one.
        jdbcTypesMap = initMap(jdbcTypesMap, Types.class);
        return getTypeNameFromMap(jdbcTypesMap, sqlDataType, sqlDateTimeSub);
    }

    /**
     * Map from an integer ODBC dataType code to the ODBC name
     * 
     * @param sqlDataType the ODBC data type code
     * @return ODBC name of the dataType, or "UNDETERMINED"
     */
    public String getOdbcTypeName(int sqlDataType, int sqlDateTimeSub) {
        odbcTypesMap = initMap(odbcTypesMap, ODBCDataTypes.class);
        return getTypeNameFromMap(odbcTypesMap, sqlDataType, sqlDateTimeSub);
    }

    /**
     * Generic private map between an int value and its name
     * 
     * @param map the code-to-name map
     * @param sqlDataType the data type code
     * @return the name for the code, or "UNDETERMINED"
     */
    private String getTypeNameFromMap(HashMap map, int sqlDataType, int sqlDateTimeSub) {
        // Note: The DateTime/Interval subtype is encoded into the dataType value. Since there is no standard way of knowing
        //   which subtype code is which,  we assume the static final ints defined for them have unique values.
        String key = sqlDataType + "";
        // A positive subtype is appended as digits, so type 9 with subtype 3 looks up "93". Zero
        // or negative subtypes use the bare code.
        if (sqlDateTimeSub > 0)
            key += sqlDateTimeSub;
        String retName = (String) map.get(key);

        // Unknown codes, or code and subtype pairs with no constant, yield "UNDETERMINED" rather
        // than null.
        if (retName == null)
            retName = "UNDETERMINED";

        return retName;
    }

    private HashMap initMap(HashMap map, Class clazz) {
        if (map == null) {
            map = new HashMap();
            Field[] fields = clazz.getFields();

            for (int i = 0; i < fields.length; i++) {
                try {
                    String name = fields[i].getName();
                    // Every public field of the class is assumed to be an Integer constant; a
                    // field of another type throws ClassCastException here.
                    Integer anInt = (Integer) fields[i].get(null);
                    // Keys are decimal strings so they match the string keys built in
                    // getTypeNameFromMap; a later field with the same value replaces the earlier
                    // name.
                    map.put(anInt.intValue() + "", name);
                } catch (IllegalAccessException iae) {
                    // Do Nothing
                }
            }
            return map;
        }
        return map;
    }

}
