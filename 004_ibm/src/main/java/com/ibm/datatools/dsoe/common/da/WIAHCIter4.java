/*
 * Reads one row at a time from a result with the six columns CLEAN_SPACE, PERF_IMPACT,
 * ORG_CPU_COST, ORG_TOTAL_COST, ACT_CPU_COST and ACT_TOTAL_COST. These are the columns selected by
 * the DSN_WIA_HC_RESULT query in WIAHCSQLs. Each constructor looks up every column's position by
 * name once. The typed accessors then read the current row by those saved positions.
 */
package com.ibm.datatools.dsoe.common.da;

class WIAHCIter4 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
    
    /**
     * Column positions in the result, set once by the constructors and read by the accessors on
     * every row.
     */
    private int CLEAN_SPACENdx; 
    private int PERF_IMPACTNdx; 
	private int ORG_CPU_COSTNdx; 
	private int ORG_TOTAL_COSTNdx; 
	private int ACT_CPU_COSTNdx; 
	private int ACT_TOTAL_COSTNdx; 


    
/**
 * Tells the SQLJ runtime that this iterator is holdable.
 */
public static final boolean holdability = true;
public WIAHCIter4(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException{
       super(resultSet);
         // Looking up the positions here means no accessor has to search by name on each row.
         CLEAN_SPACENdx = findColumn("CLEAN_SPACE");

         PERF_IMPACTNdx = findColumn("PERF_IMPACT");

         ORG_CPU_COSTNdx = findColumn("ORG_CPU_COST");

         ORG_TOTAL_COSTNdx = findColumn("ORG_TOTAL_COST");

         ACT_CPU_COSTNdx = findColumn("ACT_CPU_COST");

         ACT_TOTAL_COSTNdx = findColumn("ACT_TOTAL_COST");


    }
    /**
     * Does the same as the one-argument constructor, and also passes a fetch size and a row limit
     * on to the base iterator.
     */
    public WIAHCIter4(sqlj.runtime.profile.RTResultSet resultSet,int fetchSize,int maxRows) throws java.sql.SQLException{
       super(resultSet,fetchSize,maxRows);
         CLEAN_SPACENdx = findColumn("CLEAN_SPACE");

         PERF_IMPACTNdx = findColumn("PERF_IMPACT");

         ORG_CPU_COSTNdx = findColumn("ORG_CPU_COST");

         ORG_TOTAL_COSTNdx = findColumn("ORG_TOTAL_COST");

         ACT_CPU_COSTNdx = findColumn("ACT_CPU_COST");

         ACT_TOTAL_COSTNdx = findColumn("ACT_TOTAL_COST");


    }
     /**
      * Reads the current row, so it is only meaningful after the iterator has been moved onto a
      * row; the NoNull getter returns a primitive int.
      */
     public int CLEAN_SPACE() throws java.sql.SQLException{
        return resultSet.getIntNoNull(CLEAN_SPACENdx);
      }      public double PERF_IMPACT() throws java.sql.SQLException{
        return resultSet.getDoubleNoNull(PERF_IMPACTNdx);
      }      public double ORG_CPU_COST() throws java.sql.SQLException{
        return resultSet.getDoubleNoNull(ORG_CPU_COSTNdx);
      }      public double ORG_TOTAL_COST() throws java.sql.SQLException{
        return resultSet.getDoubleNoNull(ORG_TOTAL_COSTNdx);
      }      public double ACT_CPU_COST() throws java.sql.SQLException{
        return resultSet.getDoubleNoNull(ACT_CPU_COSTNdx);
      }      public double ACT_TOTAL_COST() throws java.sql.SQLException{
        return resultSet.getDoubleNoNull(ACT_TOTAL_COSTNdx);
      }



}
