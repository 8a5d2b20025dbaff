/*
 * Exposes the session's history entries as rows of a result set, one row per entry in the order of
 * db.getSessionHists(). initialize takes that collection and sets loc to -1, next moves loc
 * forward and makes the entry at that position current, and the getters read the current entry by
 * column name, passing unknown names to the base class.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;

public class ResultSetITG54 extends IAResultSet 
{
	private static final String className= ResultSetITG54.class.getName();	
	private IADBSessionHists sessionHists;
	/**
	 * Position of the current entry; it is -1 before the first next, so the first call reads
	 * element 0.
	 */
	private int loc;
	private IADBSessionHist sessionHist;
	
	ResultSetITG54() { } 

	void initialize( int sessionID )	
	{		
		String methodName= "initialize";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceEntry( className, methodName, "Start..." );
		
		super.initialize( sessionID );

		sessionHists = db.getSessionHists();
		loc= -1;
		
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceExit( className, methodName, "End."  );
	}
	

	public void dispose()
	{
		sessionHists= null;
		loc= 0;
		sessionHist= null;
		
		super.dispose();
	}
		
	/**
	 * With no entries the first call returns false, and later calls keep returning false because
	 * loc only grows. next needs initialize to have run, as it reads sessionHists.
	 */
	public boolean next() throws SQLException 
	{		
		String methodName= "next";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceInfo( className, methodName, "next" );
		
		loc++;
		if( loc >= sessionHists.size() ) return false;
			
		sessionHist= (IADBSessionHist) sessionHists.getRealElement( loc );		
		
		return true;
			
	}

	/**
	 * SQL_BENEFIT_THRESH is read from the index recommend threshold, and PHASE is the only text
	 * column.
	 */
	public String getString(String columnName) throws SQLException 
	{
		if( "PHASE".equals( columnName))  return sessionHist.getPhase();
		if( "INDEX_SPACE".equals( columnName))  return String.valueOf( sessionHist.getIndex_space() );
		if( "MAX_IDX_PER_TABLE".equals( columnName))  return String.valueOf( sessionHist.getMax_index_per_table() );
		if( "QW_POLICY".equals( columnName)) return String.valueOf( sessionHist.getQw_policy() );
		if( "SQL_BENEFIT_THRESH".equals( columnName)) return String.valueOf( sessionHist.getIndex_recommend_threshold() );
		if( "GENERATION_POLICY".equals( columnName)) return String.valueOf( sessionHist.getGeneration_policy() );
		if( "HIGH_SIGNIF_THRESH".equals( columnName)) return String.valueOf( sessionHist.getHigh_signif_thresh() );
		if( "MED_SIGNIF_THRESH".equals( columnName)) return String.valueOf( sessionHist.getMed_signif_thresh() );
		
		return super.getString( columnName);
	}

	/**
	 * The threshold goes through Double.intValue, so any fraction is dropped, for example 0.75
	 * gives 0; PHASE is left to the base class.
	 */
	public int getInt(String columnName) throws SQLException 
	{
		if( "PHASE".equals( columnName))  return super.getInt( columnName );
		if( "INDEX_SPACE".equals( columnName))  return sessionHist.getIndex_space() ;
		if( "MAX_IDX_PER_TABLE".equals( columnName))  return sessionHist.getMax_index_per_table() ;
		if( "QW_POLICY".equals( columnName)) return sessionHist.getQw_policy() ;
		if( "SQL_BENEFIT_THRESH".equals( columnName)) return (new Double( sessionHist.getIndex_recommend_threshold())).intValue() ;
		if( "GENERATION_POLICY".equals( columnName)) return sessionHist.getGeneration_policy() ;
		if( "HIGH_SIGNIF_THRESH".equals( columnName)) return sessionHist.getHigh_signif_thresh() ;
		if( "MED_SIGNIF_THRESH".equals( columnName)) return sessionHist.getMed_signif_thresh() ;
				
		return super.getInt(  columnName);
	}
		 
	/**
	 * Returns every numeric field as is, including the untruncated threshold.
	 */
	public double getDouble(String columnName) throws SQLException 
	{
		if( "PHASE".equals( columnName))  return super.getDouble( columnName );
		if( "INDEX_SPACE".equals( columnName))  return sessionHist.getIndex_space() ;
		if( "MAX_IDX_PER_TABLE".equals( columnName))  return  sessionHist.getMax_index_per_table();
		if( "QW_POLICY".equals( columnName)) return  sessionHist.getQw_policy();
		if( "SQL_BENEFIT_THRESH".equals( columnName)) return  sessionHist.getIndex_recommend_threshold();
		if( "GENERATION_POLICY".equals( columnName)) return  sessionHist.getGeneration_policy();
		if( "HIGH_SIGNIF_THRESH".equals( columnName)) return  sessionHist.getHigh_signif_thresh();
		if( "MED_SIGNIF_THRESH".equals( columnName)) return  sessionHist.getMed_signif_thresh();
		
		return super.getDouble( columnName);
	}   
}
