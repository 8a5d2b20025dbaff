/*
 * Wraps an SQLJ runtime result set as a named iterator over rows with seven named columns, four of
 * which share names with those in EPIter105. It resolves those shared names against its own result
 * set, so its positions are its own and not taken from that class. Both constructors cache every
 * position through findColumn once ResultSetIterImpl holds the result set. The accessors read the
 * current row by those positions and return FREQUENCYF as a double, NUMCOLUMNS as an int,
 * STATSTIME as a Timestamp and the other four as String.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter11 extends ResultSetIterImpl implements NamedIterator 
{
   public static final boolean holdability = true;
    private int NUMCOLUMNSNdx;
    private int NAMENdx;
    private int FREQUENCYFNdx;
    private int COLVALUENdx;
    private int COLGROUPCOLNONdx;
    private int TYPENdx;
    private int STATSTIMENdx;
    

    /**
     * Each column is looked up by name, so the lookup order need not follow the field order; the
     * three-argument constructor below must repeat the same seven lookups.
     */
    public EPIter11(RTResultSet resultSet)
      throws SQLException 
    {
      super(resultSet);
      STATSTIMENdx = findColumn("STATSTIME");
      TYPENdx = findColumn("TYPE");
      COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
      COLVALUENdx = findColumn("COLVALUE");
      FREQUENCYFNdx = findColumn("FREQUENCYF");
      NAMENdx = findColumn("NAME");
      NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
    }

    public EPIter11(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException 
    {
      super(resultSet, fetchSize, maxRows);
      STATSTIMENdx = findColumn("STATSTIME");
      TYPENdx = findColumn("TYPE");
      COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
      COLVALUENdx = findColumn("COLVALUE");
      FREQUENCYFNdx = findColumn("FREQUENCYF");
      NAMENdx = findColumn("NAME");
      NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
    } 
    
    public Timestamp STATSTIME()
      throws SQLException 
    {

      return  resultSet.getTimestamp(STATSTIMENdx);

    }
    public String TYPE()
      throws SQLException 
    {

      return  resultSet.getString(TYPENdx);

    }
    public String COLGROUPCOLNO()
      throws SQLException 
    {

      return  resultSet.getString(COLGROUPCOLNONdx);

    }
    /**
     * COLVALUE is read as a String whatever the column's type in the database.
     */
    public String COLVALUE()
      throws SQLException 
    {

      return  resultSet.getString(COLVALUENdx);

    }

    /**
     * FREQUENCYF uses getDoubleNoNull because a primitive double cannot hold SQL NULL.
     */
    public double FREQUENCYF()
      throws SQLException 
    {

      return  resultSet.getDoubleNoNull(FREQUENCYFNdx);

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
