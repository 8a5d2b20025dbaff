package com.ibm.datatools.appmgmt.common.all.metadata;

import java.util.HashMap;

/**
 * For one table: whether it has a primary key, and for each of its foreign key columns the table
 * that column refers to.
 */
public class ForeignKeyInfo
{
    private boolean hasPrimaryKey = false;
    private HashMap<String, String> columnToTable = new HashMap<String, String>();

    public void add(String foreignKeyColName, String parentTableName)
    {
        columnToTable.put(foreignKeyColName, parentTableName);
    }

    /**
     * @return the table the column refers to, or null when the column is no foreign key
     */
    public String getForeignKeyTableNameFor(String colName)
    {
        return columnToTable.get(colName);
    }

    public boolean hasPrimaryKey()
    {
        return hasPrimaryKey;
    }

    public void setHasPrimaryKey(boolean hasPrimaryKey)
    {
        this.hasPrimaryKey = hasPrimaryKey;
    }
}
