package com.ibm.datatools.bigsql;

/**
 * Holds a shared string constant used as the Big SQL driver category ID.
 */
public interface IBigSQLConnectionProfileConstants {
    public static final String BIGSQL_CATEGORY_ID = "com.ibm.datatools.bigsql.driverCategory";	
}
