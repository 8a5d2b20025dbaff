/*
 * Describes one index as a mutable record: its ID, the owning table's ID, creator and name, the
 * index name, key columns, key column numbers, a uniqueness rule, a trimmed value and two separate
 * type strings. All accessors are package-private. The key list set here also drives
 * getDefaultKeyColOrder, which derives an order string from the list's size.
 */
package com.ibm.datatools.dsoe.wia.rca;

import java.util.ArrayList;

/**
 * The class to represent an index
 * 
 */

public class RCAIndex
{
    private int id;

    private int tableID;

    private String tabCreator;

    private String tabName;

    private String name;

    private ArrayList<RCAKey> keys;

    private String keyColNos; // column numbers for key columns

    private String uniqueRule;

    private String trimmed;

    private String type;

    /**
     * Starts as "2" until setIndexType replaces it; getIndexType and setIndexType use this field,
     * while getType and setType use the separate type field.
     */
    private String ixType = "2";

    String getName()
    {
        return name;
    }

    void setName(String name)
    {
        this.name = name;
    }

    String getTabCreator()
    {
        return tabCreator;
    }

    void setTabCreator(String tabCreator)
    {
        this.tabCreator = tabCreator;
    }

    int getTableID()
    {
        return tableID;
    }

    void setTableID(int tableID)
    {
        this.tableID = tableID;
    }

    String getTabName()
    {
        return tabName;
    }

    void setTabName(String tabName)
    {
        this.tabName = tabName;
    }

    ArrayList<RCAKey> getKeys()
    {
        return keys;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up through
     * getKeys and getDefaultKeyColOrder.
     */
    void setKeys(ArrayList<RCAKey> keys)
    {
        this.keys = keys;
    }

    String getKeyColNos()
    {
        return keyColNos;
    }

    void setKeyColNos(String keyColNos)
    {
        this.keyColNos = keyColNos;
    }

    String getUniqueRule()
    {
        return uniqueRule;
    }

    void setUniqueRule(String uniqueRule)
    {
        this.uniqueRule = uniqueRule;
    }

    int getId()
    {
        return id;
    }

    void setId(int id)
    {
        this.id = id;
    }

    /**
     * Builds one "A" per key. For example, three keys give "AAA", and an empty list gives "". keys
     * must be set first, since keys.size() on a null list throws NullPointerException.
     */
    String getDefaultKeyColOrder()
    {
        String retValue = "";
        for (int i = 0; i < keys.size(); i++)
        {
            retValue += "A";
        }
        return retValue;
    }

    String getTrimmed()
    {
        return trimmed;
    }

    void setTrimmed(String trimmed)
    {
        this.trimmed = trimmed;
    }

    String getType()
    {
        return type;
    }

    void setType(String type)
    {
        this.type = type;
    }

    String getIndexType()
    {
        return ixType;
    }

    void setIndexType(String type)
    {
        this.ixType = type;
    }
}
