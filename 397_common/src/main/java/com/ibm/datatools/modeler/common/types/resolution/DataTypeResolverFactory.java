/*
 * Maps a byte database code to a new resolver for that database, building a fresh instance on
 * every call. Codes with no case of their own fall back to DEFAULT, which is SQL92, by calling the
 * factory again with that code. The nested classes group the byte codes and name a default for
 * each group.
 */
package com.ibm.datatools.modeler.common.types.resolution;

import com.ibm.datatools.modeler.common.types.resolution.database.AccessDataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.DB2AS400DataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.DB2DataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.DB2mvsDataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.OracleDataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.SQL92DataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.SQL99DataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.SQLServer2000DataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.SQLServer65DataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.SQLServer70DataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.SybaseDataTypeResolver;

public class DataTypeResolverFactory {

    /**
     * The codes run from 0 to 11 and must stay distinct, since they serve as switch case labels
     * and the compiler rejects duplicates.
     */
    public static class DatabaseCategory {
        public static final byte SQL_SERVER = 0;

        public static final byte ACCESS = 1;

        public static final byte SQL_SERVER_70 = 2;

        public static final byte SQL_SERVER_2000 = 3;

        public static final byte ORACLE = 4;

        public static final byte DB2 = 5;

        public static final byte DB2mvs = 6;

        public static final byte DB2AS400 = 7;

        public static final byte SQL92 = 8;

        public static final byte SQL99 = 9;

        public static final byte SYBASE = 10;

        public static final byte SQL_SERVER_2005 = 11;

        /**
         * This must name a code with its own case in the switch, or the default branch would keep
         * calling itself until the stack overflows.
         */
        public static final byte DEFAULT = SQL92;

    } //DatabaseCategory

    public static class ConnectivityCategory {
        public static final byte ADO = 0;

        /**
         * ADO, code 0, is the only connectivity code and also its default.
         */
        public static final byte DEFAULT = ADO;

    } //ConnectivityCategory	

    public static class ComponentCategory {
        public static final byte COM = 0;

        public static final byte COM_PLUS = 1;

        /**
         * COM, code 0, is the default over COM_PLUS.
         */
        public static final byte DEFAULT = COM;

    } //ComponentCategory						

    /**
     * This method creates an IDatabaseDataTypeResolver associated with a particular database.
     * Upon entry, the caller of this function will supply the type of database that is in
     * question.
     * 
     * @param databaseCategory An enumeration indicating the type of database represented by this
     *            object. </br>Default: SQL92.
     * @return IDataTypeResolver initialized for lookup purposes
     */
    public static IDatabaseDataTypeResolver createDatabaseDataTypeResolver(byte databaseCategory) {
        IDatabaseDataTypeResolver dataTypeResolver;

        // For example, code 4 (ORACLE) yields a new OracleDataTypeResolver, and SQL_SERVER, code
        // 0, maps to SQLServer65DataTypeResolver.
        switch (databaseCategory) {
        case DatabaseCategory.SQL_SERVER:
            dataTypeResolver = new SQLServer65DataTypeResolver();
            break;
        case DatabaseCategory.SQL_SERVER_70:
            dataTypeResolver = new SQLServer70DataTypeResolver();
            break;
        case DatabaseCategory.ACCESS:
            dataTypeResolver = new AccessDataTypeResolver();
            break;
        case DatabaseCategory.SQL_SERVER_2000:
        // SQL_SERVER_2005 falls through to share SQLServer2000DataTypeResolver, since its case has
        // no statement of its own.
        case DatabaseCategory.SQL_SERVER_2005:
            dataTypeResolver = new SQLServer2000DataTypeResolver();
            break;
        case DatabaseCategory.ORACLE:
            dataTypeResolver = new OracleDataTypeResolver();
            break;
        case DatabaseCategory.DB2:
            dataTypeResolver = new DB2DataTypeResolver();
            break;
        case DatabaseCategory.DB2mvs:
            dataTypeResolver = new DB2mvsDataTypeResolver();
            break;
        case DatabaseCategory.DB2AS400:
            dataTypeResolver = new DB2AS400DataTypeResolver();
            break;
        case DatabaseCategory.SQL92:
            dataTypeResolver = new SQL92DataTypeResolver();
            break;
        case DatabaseCategory.SQL99:
            dataTypeResolver = new SQL99DataTypeResolver();
            break;
        case DatabaseCategory.SYBASE:
            dataTypeResolver = new SybaseDataTypeResolver();
            break;
        default:
            // For an unknown code such as 42, this calls createDatabaseDataTypeResolver(8) through
            // createDefaultDatabaseDataTypeResolver, which returns a new SQL92DataTypeResolver;
            // the recursion ends after one step because DEFAULT has its own case.
            dataTypeResolver = DataTypeResolverFactory.createDefaultDatabaseDataTypeResolver();
        } //switch	

        return dataTypeResolver;
    } //createDatabaseDataTypeResolver

    public static IDatabaseDataTypeResolver createDefaultDatabaseDataTypeResolver() {
        // Each call returns a new resolver, not a shared one.
        return DataTypeResolverFactory
                .createDatabaseDataTypeResolver(DatabaseCategory.DEFAULT);
    } //createDefaultDatabaseDataTypeResolver							

} //DataTypeResolverFactory
