/*
 * Holds one column's ID, name, column number and length as a plain mutable record; its accessors
 * are package-private, so only classes in this package read or set these fields.
 */
package com.ibm.datatools.dsoe.wia.rca;

/**
 * The class to represent a column
 * 
 */
public class RCAColumn
{
    private int ID;
    private String name;
    private int colNo;
    private int colLength;

    int getID()
    {
        return ID;
    }

    void setID(int id)
    {
        ID = id;
    }

    String getName()
    {
        return name;
    }

    void setName(String name)
    {
        this.name = name;
    }

    int getColNo()
    {
        return colNo;
    }

    void setColNo(int colNo)
    {
        this.colNo = colNo;
    }

    int getColLength()
    {
        return colLength;
    }

    void setColLength(int colLength)
    {
        this.colLength = colLength;
    }

}
