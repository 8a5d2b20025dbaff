/*
 * Wraps an SQLJ runtime result set as a named iterator over rows with five named columns. Both
 * constructors cache each column's position through findColumn after ResultSetIterImpl takes the
 * result set. The accessors read the current row by those positions: CARDF as a double, NUMCOLUMNS
 * as an int, STATSTIME as a Timestamp, and NAME and COLGROUPCOLNO as String.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter105 extends ResultSetIterImpl implements NamedIterator 
{
   public static final boolean holdability = true;
    private int NUMCOLUMNSNdx;
    private int NAMENdx;
    private int COLGROUPCOLNONdx;
    private int STATSTIMENdx;
    private int CARDFNdx;

    /**
     * The lookups run in the reverse of the field order, which is harmless because each position
     * is found by name.
     */
    public EPIter105(RTResultSet resultSet)
      throws SQLException 
    {
      super(resultSet);
      CARDFNdx = findColumn("CARDF");
      STATSTIMENdx = findColumn("STATSTIME");
      COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
      NAMENdx = findColumn("NAME");
      NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
    }

    public EPIter105(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException 
    {
      super(resultSet, fetchSize, maxRows);
      CARDFNdx = findColumn("CARDF");
      STATSTIMENdx = findColumn("STATSTIME");
      COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
      NAMENdx = findColumn("NAME");
      NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
    } 
    
    public double CARDF()
      throws SQLException 
    {

      return  resultSet.getDoubleNoNull(CARDFNdx);

    }

    public Timestamp STATSTIME()
      throws SQLException 
    {

      return  resultSet.getTimestamp(STATSTIMENdx);

    }
    /**
     * COLGROUPCOLNO is read as a String, not as a number, so callers get back the column's raw
     * text.
     */
    public String COLGROUPCOLNO()
      throws SQLException 
    {

      return  resultSet.getString(COLGROUPCOLNONdx);

    }
    public String NAME()
      throws SQLException 
    {

      return  resultSet.getString(NAMENdx);

    }
    public int NUMCOLUMNS()
      throws SQLException 
    {

      return  resultSet.getIntNoNull(NUMCOLUMNSNdx);

    }

	}
