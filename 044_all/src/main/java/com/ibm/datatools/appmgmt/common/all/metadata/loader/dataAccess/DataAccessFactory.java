package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

/**
 * Information about the repository being accessed.
 * Set the database type being used since varies from one DBMS
 * to another.
 * At the moment, it mostly matters whether it is Derby (default)
 * or DB2.
 *
 */
public class DataAccessFactory
{
    /**
     * Only DB2 changes behaviour here, and every other value takes the Derby path.
     */
    public enum DBType
    {
        Derby,
        DB2,
        Other
    }
    
    /**
     * This is a process-wide static setting with Derby as the default. Changing it affects every
     * writer obtained later through getInstance.
     */
    private static DBType dbType = DBType.Derby;
    
    public static DBType getDbType()
    {
        return dbType;
    }

    public static void setDbType(DBType dbType)
    {
        DataAccessFactory.dbType = dbType;
    }
}
