/*
 * Records one key column of an index: its name, sequence, column ID and number, length, type and
 * nullability, with package-private accessors. Setting the type also sets the variable-length
 * flag, so the two stay in step.
 */
package com.ibm.datatools.dsoe.wia.rca;

/**
 * Class for representing the key columns of an index.
 * 
 */
public class RCAKey
{
    private String colName; // col name

    private int sequence; // col sequence number

    private int columnID; // col ID

    private int colNo;

    private int colLength;

    private String coltype;

    private String nullable;

    private String isVaryLength;

    String getColName()
    {
        return colName;
    }

    void setColName(String colName)
    {
        this.colName = colName;
    }

    int getColumnID()
    {
        return columnID;
    }

    void setColumnID(int columnID)
    {
        this.columnID = columnID;
    }

    int getSequence()
    {
        return sequence;
    }

    void setSequence(int sequence)
    {
        this.sequence = sequence;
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

    String getColtype()
    {
        return coltype;
    }

    /**
     * Sets isVaryLength to "Y" only for exact, case-sensitive matches of VARCHAR, LONGVAR, VARG or
     * LONGVARG. Any other type, such as "CHAR", gives "N". A null coltype throws
     * NullPointerException.
     */
    void setColtype(String coltype)
    {
        this.coltype = coltype;
        if (coltype.equals("VARCHAR") || coltype.equals("LONGVAR") || coltype.equals("VARG")
            || coltype.equals("LONGVARG"))
            isVaryLength = "Y";
        else
            isVaryLength = "N";

    }

    /**
     * No setter exists for this flag. It changes only through setColtype and stays null until that
     * is first called.
     */
    String getIsVaryLength()
    {
        return isVaryLength;
    }

    String getNullable()
    {
        return nullable;
    }

    void setNullable(String nullable)
    {
        this.nullable = nullable;
    }

}
