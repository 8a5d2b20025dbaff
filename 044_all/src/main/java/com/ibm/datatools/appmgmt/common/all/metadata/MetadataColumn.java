package com.ibm.datatools.appmgmt.common.all.metadata;

/**
 * Describes one column of a repository table as the DBMS metadata reports it: its name, its JDBC
 * type, whether it is the table's key, and the table its foreign key refers to (null if none).
 */
public class MetadataColumn
{
    public String name;
    public int sqlType;
    public boolean isTableKey;
    public String foreignKeyTableName;

    public MetadataColumn(String name, int sqlType, boolean isTableKey, String foreignKeyTableName)
    {
        this.name = name;
        this.sqlType = sqlType;
        this.isTableKey = isTableKey;
        this.foreignKeyTableName = foreignKeyTableName;
    }
}
