/*
 * Produces one row per pairing of a table reference with an index entry, covering only references
 * whose winner index id is above zero, and gives each row the figures of the statement that owns
 * the reference. initialize and next share one scan: starting at tabRefLoc, skip references with
 * no winner, then load the index entries matching the reference and its winner. When none match, a
 * single shared placeholder entry is used so the reference still yields a row. tabRefIdxLoc then
 * walks that list, and the getters read stmt, tabRef and tabRefIdx as next left them.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetITG40 extends IAResultSet 
{
	private static final String className= ResultSetITG40.class.getName();
	
	private IADBTabRefs tabRefs;
	private int tabRefLoc;
	private IADBTabRef tabRef;
	private ArrayList /*IADBTabrefIdx*/ tabRefIdxes;
	private int tabRefIdxLoc;
	private IADBTabrefIdx tabRefIdx;
	/**
	 * Shared placeholder with an empty TYPE, created once by the first constructor.
	 */
	private static IADBTabrefIdx nullTabRefIdx;
	
	private IADBStmt stmt;
	
	ResultSetITG40()
	{
		if( nullTabRefIdx == null )
		{
			nullTabRefIdx= new IADBTabrefIdx( );
			nullTabRefIdx.setType( "");
		}
	}
	
	/**
	 * Positions on the first qualifying reference but leaves tabRefIdxLoc at -1, so the first next
	 * returns that reference's first entry. If no reference qualifies, tabRefLoc ends at
	 * tabRefs.size() and next returns false at once without reading tabRefIdxes.
	 */
	void initialize( int sessionID )	
	{		
		String methodName= "initialize";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceEntry( className, methodName, "Start..." );
					
		super.initialize( sessionID );

		tabRefs= db.getTabRefs();
		tabRefLoc= 0;
		if( tabRefs.size() > 0) 
		{
			tabRefIdxLoc= -1;
			// A tabRefIdxLoc below zero means no reference with entries has been found yet;
			// setting it to 0 ends the loop without advancing tabRefLoc.
			while( tabRefIdxLoc < 0 && tabRefLoc < tabRefs.size()) 
			{
				tabRef= (IADBTabRef) tabRefs.getRealElement( tabRefLoc );
				
				// The statement is fetched for every reference visited, so one fetched for a
				// skipped reference is overwritten by the next one visited.
				stmt= (IADBStmt) db.getStmts().getByID( tabRef.getStmt_id());
				
				if( tabRef.getWinner_index_id() > 0 ) 
				{
					JavaFactory.drop( tabRefIdxes);
					
					tabRefIdxes= db.getTabrefIdxes().getByReplaceOrIndexID( tabRef.getId(), tabRef.getWinner_index_id());
					if( tabRefIdxes.size() > 0) 
					{
						tabRefIdxLoc= 0;						
					}
					else
					{
						// Gives a reference with an empty entry lookup one row, whose TYPE reads
						// as an empty string.
						tabRefIdxes.add( nullTabRefIdx );
						tabRefIdxLoc= 0;						
					}
				}
				else 
				{
					tabRefLoc++;
				}
			}
		}
		tabRefIdxLoc= -1;

		
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceExit( className, methodName, "End."  );
	}
	

	/**
	 * tabRefs is only unreferenced, while the entry list is handed to JavaFactory.drop.
	 */
	public void dispose()
	{
		tabRefs= null;
		tabRefLoc= 0;
		tabRef= null;
		
		JavaFactory.drop( tabRefIdxes);
		tabRefIdxes= null;
		tabRefIdxLoc= 0;
		tabRefIdx= null;
		stmt= null;
		
		
		super.dispose();
	}
		
	/**
	 * For references R0 with winner 5 and two matching entries, R1 with winner 0, and R2 with
	 * winner 7 and no matches, calls yield R0 entry 0, R0 entry 1, the R2 placeholder, then false;
	 * R1 is passed over inside the third call.
	 */
	public boolean next() throws SQLException 
	{		
		String methodName= "next";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceInfo( className, methodName, "next" );
		
		// Once tabRefLoc reaches the end it never moves back, so every later call returns false.
		if( tabRefLoc >= tabRefs.size() ) return false;
		
		tabRefIdxLoc++;
		if( tabRefIdxLoc >= tabRefIdxes.size() ) 
		{
			// should read next tabRef
			tabRefLoc++;
			tabRefIdxLoc= -1;
			
			while( tabRefIdxLoc < 0 && tabRefLoc < tabRefs.size()) 
			{
				tabRef= (IADBTabRef) tabRefs.getRealElement( tabRefLoc );
				
				stmt= (IADBStmt) db.getStmts().getByID( tabRef.getStmt_id());
				
				if( tabRef.getWinner_index_id() > 0 ) 
				{
					JavaFactory.drop( tabRefIdxes);
										
					tabRefIdxes= db.getTabrefIdxes().getByReplaceOrIndexID( tabRef.getId(), tabRef.getWinner_index_id());
					if( tabRefIdxes.size() > 0) 
					{
						tabRefIdxLoc= 0;						
					}
					else
					{
						tabRefIdxes.add( nullTabRefIdx );
						tabRefIdxLoc= 0;						
					}
				}
				else 
				{
					tabRefLoc++;
				}
			}
			
			// no more
			if( tabRefLoc >= tabRefs.size()) return false;			
		}
			
		// Only reached with tabRefIdxLoc inside the list, because the scan sets it to 0 only on a
		// list of at least one element.
		tabRefIdx= (IADBTabrefIdx) tabRefIdxes.get( tabRefIdxLoc );		
		
		return true;
			
	}

	public String getString(String columnName) throws SQLException 
	{
		if( "FREQUENCY".equals( columnName))  return String.valueOf( stmt.getFrequency() );
		if( "ACT_COST".equals( columnName))  return String.valueOf( stmt.getAct_cost() );
		if( "ELAPSED_TIME".equals( columnName))  return String.valueOf( stmt.getElapsed_time() );
		if( "ORIGINAL_COST".equals( columnName)) return String.valueOf( stmt.getOriginal_cost() );
		if( "EST_COST_1".equals( columnName)) return String.valueOf( stmt.getEst_cost_1() );
		if( "ORIGINAL_CPU_COST".equals( columnName)) return String.valueOf( stmt.getOriginal_cpu_cost() );
		if( "EST_CPU_COST_1".equals( columnName)) return String.valueOf( stmt.getEst_cpu_cost_1() );
		
		if( "SQL_TEXT".equals( columnName)) return stmt.getSql_text();
		
		if( "STMT_ID".equals( columnName)) return String.valueOf( tabRef.getStmt_id() );
		if( "TABLE_ID".equals( columnName)) return String.valueOf( tabRef.getTable_id() );
		if( "WINNER_INDEX_ID".equals( columnName)) return String.valueOf( tabRef.getWinner_index_id());
		
		if( "TYPE".equals( columnName)) return tabRefIdx.getType();
		
		return super.getString( columnName);
	}

	/**
	 * Cost and time figures are truncated toward zero by Double.intValue; SQL_TEXT and TYPE go to
	 * the base class.
	 */
	public int getInt(String columnName) throws SQLException 
	{
		if( "FREQUENCY".equals( columnName))  return stmt.getFrequency();
		if( "ACT_COST".equals( columnName))  return (new Double( stmt.getAct_cost())).intValue();
		if( "ELAPSED_TIME".equals( columnName))  return (new Double( stmt.getElapsed_time())).intValue();
		if( "ORIGINAL_COST".equals( columnName)) return (new Double( stmt.getOriginal_cost() )).intValue();
		if( "EST_COST_1".equals( columnName)) return (new Double( stmt.getEst_cost_1())).intValue();
		if( "ORIGINAL_CPU_COST".equals( columnName)) return (new Double( stmt.getOriginal_cpu_cost() )).intValue();
		if( "EST_CPU_COST_1".equals( columnName)) return (new Double( stmt.getEst_cpu_cost_1() )).intValue();
		
		if( "SQL_TEXT".equals( columnName)) return super.getInt( columnName);
		
		if( "STMT_ID".equals( columnName)) return tabRef.getStmt_id();
		if( "TABLE_ID".equals( columnName)) return tabRef.getTable_id();
		if( "WINNER_INDEX_ID".equals( columnName)) return tabRef.getWinner_index_id();
		
		if( "TYPE".equals( columnName)) return super.getInt( columnName);
		
		return super.getInt(  columnName);
	}
		 
	public double getDouble(String columnName) throws SQLException 
	{
		if( "FREQUENCY".equals( columnName))  return stmt.getFrequency();
		if( "ACT_COST".equals( columnName))  return stmt.getAct_cost();
		if( "ELAPSED_TIME".equals( columnName))  return  stmt.getElapsed_time();
		if( "ORIGINAL_COST".equals( columnName)) return  stmt.getOriginal_cost();
		if( "EST_COST_1".equals( columnName)) return  stmt.getEst_cost_1();
		if( "ORIGINAL_CPU_COST".equals( columnName)) return  stmt.getOriginal_cpu_cost();
		if( "EST_CPU_COST_1".equals( columnName)) return  stmt.getEst_cpu_cost_1();
		
		if( "SQL_TEXT".equals( columnName)) return super.getDouble( columnName);
		
		if( "STMT_ID".equals( columnName)) return tabRef.getStmt_id();
		if( "TABLE_ID".equals( columnName)) return tabRef.getTable_id();
		if( "WINNER_INDEX_ID".equals( columnName)) return tabRef.getWinner_index_id();
		
		if( "TYPE".equals( columnName)) return super.getDouble( columnName);
		
		return super.getDouble( columnName);
	}
	
}
