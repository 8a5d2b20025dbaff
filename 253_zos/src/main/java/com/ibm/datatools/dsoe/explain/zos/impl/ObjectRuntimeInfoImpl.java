/*
 * Holds the runtime row counts and estimates for one plan step, read from a single result-set row.
 * loadData copies the query block, plan and mix-operation numbers, the parent query block and plan
 * numbers, the estimated and observed row counts, the two INDEX_FF estimates, the index-side row
 * counts and the CREATION_TS timestamp into fields. The getters return these values unchanged.
 * dispose resets every field to zero or null.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.ObjectRuntimeInfo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
* Represents a ObjectRuntimeInfoImpl 
* 
*/

public class ObjectRuntimeInfoImpl extends ExplainElement implements ObjectRuntimeInfo {
	
	

	/**
	 * These numbers place the step within its query block and link it to its parent block and
	 * plan.
	 */
	private int queryBlockNo;
	private int planNo;
	private int mixopNo;
	private int parentQbNo;
	private int parentPlanNo;
	
	private double dmsrow_est;
	private double dmrows_est;
	private double rdsrow_est;
	private double compcd_est;
	private double processed_rows;
	
	private double lookatRows;
	private double dmrows;
	private double rdsrows;
	
	private double index_ff_est;
	private double index_ffadj_est;
	
	private double ix_processed_rows;
	private double ix_lookat_rows;
	private double ix_dmrows;
	private double ix_rdsrows;
	
	/**
	 * Filled from the CREATION_TS column and returned by getPushOutTs.
	 */
	private Timestamp pushout_ts;
	

	/**
	 * Numeric columns are read with getInt or getDouble, so a SQL NULL becomes 0. CREATION_TS is
	 * read with getTimestamp, which returns null for a SQL NULL. The method always returns true.
	 */
	boolean loadData(ResultSet rs, ExplainInfoImpl epInfo) throws SQLException {
		
		this.queryBlockNo = rs.getInt("QBLKNO");
		this.planNo = rs.getInt("PLANNO");
		this.mixopNo = rs.getInt("MIXOPSEQ");
		this.parentQbNo = rs.getInt("PAR_QBLKNO");
		this.parentPlanNo = rs.getInt("PAR_PLANNO");
		
		this.dmsrow_est = rs.getDouble("DMSROW_EST");
		this.dmrows_est = rs.getDouble("DMROWS_EST");
		this.rdsrow_est = rs.getDouble("RDSROW_EST");
		
		this.compcd_est = rs.getDouble("COMPCD_EST");
		this.processed_rows = rs.getDouble("PROCESSED_ROWS");
		
		this.lookatRows = rs.getDouble("LOOKAT_ROWS");
		this.dmrows = rs.getDouble("DMROWS");
		this.rdsrows = rs.getDouble("RDSROWS");
		
		this.index_ff_est = rs.getDouble("INDEX_FF_EST");
		this.index_ffadj_est = rs.getDouble("INDEX_FFADJ_EST");
		
		this.ix_processed_rows = rs.getDouble("IX_PROCESSED_ROWS");
		this.ix_lookat_rows = rs.getDouble("IX_LOOKAT_ROWS");
		this.ix_dmrows = rs.getDouble("IX_DMROWS");
		this.ix_rdsrows = rs.getDouble("IX_RDSROWS");
		
		this.pushout_ts = rs.getTimestamp("CREATION_TS");
		

		return true;
	}



	public int getQueryBlockNo() {
		return queryBlockNo;
	}



	public int getPlanNo() {
		return planNo;
	}



	public int getMixOpSeq() {
		return mixopNo;
	}



	public int getParentQBlockNo() {
		return parentQbNo;
	}



	public int getParentPlanNo() {
		return parentPlanNo;
	}



	public double getDMSRowEST() {
		return dmsrow_est;
	}



	public double getDMRowsEST() {
		return dmrows_est;
	}



	public double getRDSRowEST() {
		return rdsrow_est;
	}



	public double getCOMPCD_EST() {
		return compcd_est;
	}



	public double getProcessedRows() {
		return processed_rows;
	}



	public double getLookedAtRows() {
		return lookatRows;
	}



	public double getDMRows() {
		return dmrows;
	}



	public double getRDSRows() {
		return rdsrows;
	}



	public double getINDEX_FF_EST() {
		return index_ff_est;
	}



	public double getINDEX_FFADJ_EST() {
		return index_ffadj_est;
	}



	public double getIX_PROCESSED_ROWS() {
		return ix_processed_rows;
	}



	public double getIX_LOOKAT_ROWS() {
		return ix_lookat_rows;
	}



	public double getIX_DMROWS() {
		return ix_dmrows;
	}



	public double getIX_RDSROWS() {
		return ix_rdsrows;
	}



	public Timestamp getPushOutTs() {
		return pushout_ts;
	}
	

	 /**
	  * Every numeric field is zeroed and the timestamp is cleared, so after dispose the getters
	  * return 0 and null, the same values as for an all-NULL row.
	  */
	 public void dispose(){
		 
		 	this.queryBlockNo = 0;
			this.planNo = 0;
			this.mixopNo = 0;
			this.parentQbNo = 0;
			this.parentPlanNo = 0;
			
			this.dmsrow_est = 0;
			this.dmrows_est = 0;
			// This assignment resets rdsrow_est, not rdsrows. rdsrows is reset a few lines
			// below.
			this.rdsrow_est = 0;
			
			this.compcd_est = 0;
			this.processed_rows = 0;
			
			this.lookatRows = 0;
			this.dmrows = 0;
			this.rdsrows = 0;
			
			this.index_ff_est = 0;
			this.index_ffadj_est = 0;
			
			this.ix_processed_rows = 0;
			this.ix_lookat_rows = 0;
			this.ix_dmrows = 0;
			this.ix_rdsrows = 0;
			
			this.pushout_ts = null;		 
	 }

}
