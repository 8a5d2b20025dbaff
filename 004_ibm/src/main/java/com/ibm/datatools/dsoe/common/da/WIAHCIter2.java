package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named iterator over table, index and column rows. Each int column is read as non-null, so a SQL
 * NULL raises an SQLException, while a NULL string column comes back as null.
 */
class WIAHCIter2 extends ResultSetIterImpl implements NamedIterator
{

  
    public static final boolean holdability = true;
    public WIAHCIter2 (RTResultSet resultSet) throws SQLException
    {
      // Every column is resolved once, up front, so a query missing any listed column fails here
      // rather than on first access. A new column needs its lookup in both constructors plus its
      // accessor and field.
      super (resultSet);
      TBNAMENdx = findColumn ("TBNAME" );
      CREATORNdx = findColumn ("CREATOR" );
      NAMENdx = findColumn ("NAME" );
      TABLE_IDNdx = findColumn ("TABLE_ID" );
      INDEX_SIZENdx = findColumn ("INDEX_SIZE" );
      RECOMM_DEL_TOTALNdx = findColumn ("RECOMM_DEL_TOTAL" );
      VI_UNIQUE_RULENdx = findColumn ("VI_UNIQUE_RULE" );
      PROPERTIESNdx = findColumn ("PROPERTIES" );
      INDEX_TYPENdx = findColumn ("INDEX_TYPE" );
      COL_NAMENdx = findColumn ("COL_NAME" );
      INDEX_IDNdx = findColumn ("INDEX_ID" );
      SEQUENCENdx = findColumn ("SEQUENCE" );
      ORDERNdx = findColumn ("ORDER" );
      COL_NONdx = findColumn ("COL_NO" );
    }

    /**
    *  Alternate constructor.
    */
    public WIAHCIter2 (RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
      super (resultSet, fetchSize, maxRows);
      TBNAMENdx = findColumn ("TBNAME" );
      CREATORNdx = findColumn ("CREATOR" );
      NAMENdx = findColumn ("NAME" );
      TABLE_IDNdx = findColumn ("TABLE_ID" );
      INDEX_SIZENdx = findColumn ("INDEX_SIZE" );
      RECOMM_DEL_TOTALNdx = findColumn ("RECOMM_DEL_TOTAL" );
      VI_UNIQUE_RULENdx = findColumn ("VI_UNIQUE_RULE" );
      PROPERTIESNdx = findColumn ("PROPERTIES" );
      INDEX_TYPENdx = findColumn ("INDEX_TYPE" );
      COL_NAMENdx = findColumn ("COL_NAME" );
      INDEX_IDNdx = findColumn ("INDEX_ID" );
      SEQUENCENdx = findColumn ("SEQUENCE" );
      ORDERNdx = findColumn ("ORDER" );
      COL_NONdx = findColumn ("COL_NO" );
    }
    
    public String TBCREATOR( ) throws SQLException
    {
      return resultSet.getString (TBCREATORNdx );
    }
    /**
     * TBCREATOR is resolved in this field initializer instead of the constructors. It runs after
     * super() and before the other lookups.
     */
    private int TBCREATORNdx = findColumn ("TBCREATOR" );

    public String TBNAME( ) throws SQLException
    {
      return resultSet.getString (TBNAMENdx );
    }
    private int TBNAMENdx;

    public String CREATOR( ) throws SQLException
    {
      return resultSet.getString (CREATORNdx );
    }
    private int CREATORNdx;

    public String NAME( ) throws SQLException
    {
      return resultSet.getString (NAMENdx );
    }
    private int NAMENdx;

    public int TABLE_ID( ) throws SQLException
    {
      return resultSet.getIntNoNull (TABLE_IDNdx );
    }
    private int TABLE_IDNdx;

    public int INDEX_SIZE( ) throws SQLException
    {
      return resultSet.getIntNoNull (INDEX_SIZENdx );
    }
    private int INDEX_SIZENdx;

    public String RECOMM_DEL_TOTAL( ) throws SQLException
    {
      return resultSet.getString (RECOMM_DEL_TOTALNdx );
    }
    private int RECOMM_DEL_TOTALNdx;

    public String VI_UNIQUE_RULE( ) throws SQLException
    {
      return resultSet.getString (VI_UNIQUE_RULENdx );
    }
    private int VI_UNIQUE_RULENdx;

    public String PROPERTIES( ) throws SQLException
    {
      return resultSet.getString (PROPERTIESNdx );
    }
    private int PROPERTIESNdx;

    public String INDEX_TYPE( ) throws SQLException
    {
      return resultSet.getString (INDEX_TYPENdx );
    }
    private int INDEX_TYPENdx;

    public String COL_NAME( ) throws SQLException
    {
      return resultSet.getString (COL_NAMENdx );
    }
    private int COL_NAMENdx;

    public int INDEX_ID( ) throws SQLException
    {
      return resultSet.getIntNoNull (INDEX_IDNdx );
    }
    private int INDEX_IDNdx;

    public int SEQUENCE( ) throws SQLException
    {
      return resultSet.getIntNoNull (SEQUENCENdx );
    }
    private int SEQUENCENdx;

    public String ORDER( ) throws SQLException
    {
      return resultSet.getString (ORDERNdx );
    }
    private int ORDERNdx;

    public int COL_NO( ) throws SQLException
    {
      return resultSet.getIntNoNull (COL_NONdx );
    }
    private int COL_NONdx;
}
