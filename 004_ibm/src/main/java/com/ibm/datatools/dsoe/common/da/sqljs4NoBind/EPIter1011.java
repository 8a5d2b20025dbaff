/*
 * Wraps a SQLJ result set of eleven named columns, finding each column's position once in the
 * constructor and offering one typed getter per column for the current row. Both constructors do
 * the same lookups; the three-argument one also passes fetch size and row limit to the runtime
 * base class. Numeric getters refuse SQL NULL, while string and timestamp getters return null for
 * it.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1011 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Read by the SQLJ runtime to keep the cursor open across commits.
     */
    public static final boolean holdability = true;


    /**
     * Each index holds the position findColumn returned, fixed for the iterator's lifetime.
     */
    private int CARDFIndex;
    private int STATSTIMEIndex;
    private int TYPEIndex;
    private int COLGROUPCOLNOIndex;
    private int COLVALUEIndex;
    private int FREQUENCYFIndex;
    private int NAMEIndex;
    private int NUMCOLUMNSIndex;
    private int QUANTILENOIndex;
    private int LOWVALUEIndex;
    private int HIGHVALUEIndex;

//--------------------------------------------------------------------


    public EPIter1011(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);

        // Names are looked up one by one in this order; the getters below rely on all eleven
        // fields being set here.
        int i = findColumn("CARDF");
        CARDFIndex = i;
        i = findColumn("STATSTIME");
        STATSTIMEIndex = i;
        i = findColumn("TYPE");
        TYPEIndex = i;
        i = findColumn("COLGROUPCOLNO");
        COLGROUPCOLNOIndex = i;
        i = findColumn("COLVALUE");
        COLVALUEIndex = i;
        i = findColumn("FREQUENCYF");
        FREQUENCYFIndex = i;
        i = findColumn("NAME");
        NAMEIndex = i;
        i = findColumn("NUMCOLUMNS");
        NUMCOLUMNSIndex = i;
        i = findColumn("QUANTILENO");
        QUANTILENOIndex = i;
        i = findColumn("LOWVALUE");
        LOWVALUEIndex = i;
        i = findColumn("HIGHVALUE");
        HIGHVALUEIndex = i;
    }

//--------------------------------------------------------------------


    public EPIter1011(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        // Same lookups as the one-argument constructor; a column added to one must be added to
        // both.
        super(resultSet,fetchSize,maxRows);

        int i = findColumn("CARDF");
        CARDFIndex = i;
        i = findColumn("STATSTIME");
        STATSTIMEIndex = i;
        i = findColumn("TYPE");
        TYPEIndex = i;
        i = findColumn("COLGROUPCOLNO");
        COLGROUPCOLNOIndex = i;
        i = findColumn("COLVALUE");
        COLVALUEIndex = i;
        i = findColumn("FREQUENCYF");
        FREQUENCYFIndex = i;
        i = findColumn("NAME");
        NAMEIndex = i;
        i = findColumn("NUMCOLUMNS");
        NUMCOLUMNSIndex = i;
        i = findColumn("QUANTILENO");
        QUANTILENOIndex = i;
        i = findColumn("LOWVALUE");
        LOWVALUEIndex = i;
        i = findColumn("HIGHVALUE");
        HIGHVALUEIndex = i;

    }

//--------------------------------------------------------------------


    public double CARDF() throws SQLException
    {
        // Returns a double; SQL NULL raises an SQLException instead of giving 0.0.
        return resultSet.getDoubleNoNull(CARDFIndex);
    }

    public Timestamp STATSTIME() throws SQLException
    {
        // Null when the stored timestamp is SQL NULL.
        return resultSet.getTimestamp(STATSTIMEIndex);
    }

    public String TYPE() throws SQLException
    {
        return resultSet.getString(TYPEIndex);
    }

    public String COLGROUPCOLNO() throws SQLException
    {
        return resultSet.getString(COLGROUPCOLNOIndex);
    }

    public String COLVALUE() throws SQLException
    {
        return resultSet.getString(COLVALUEIndex);
    }

    public double FREQUENCYF() throws SQLException
    {
        // Like CARDF, a NULL frequency raises an SQLException rather than reading as zero.
        return resultSet.getDoubleNoNull(FREQUENCYFIndex);
    }

    public String NAME() throws SQLException
    {
        return resultSet.getString(NAMEIndex);
    }

    public int NUMCOLUMNS() throws SQLException
    {
        // Integer column read without null tolerance, as is QUANTILENO below.
        return resultSet.getIntNoNull(NUMCOLUMNSIndex);
    }

    public int QUANTILENO() throws SQLException
    {
        return resultSet.getIntNoNull(QUANTILENOIndex);
    }

    public String LOWVALUE() throws SQLException
    {
        // LOWVALUE and HIGHVALUE come back as strings, null when the column is SQL NULL.
        return resultSet.getString(LOWVALUEIndex);
    }

    public String HIGHVALUE() throws SQLException
    {
        return resultSet.getString(HIGHVALUEIndex);
    }


}
