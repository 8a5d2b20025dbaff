/*
 * Finds the existing statistical views (SVs) that a workload used or left unused, and tries to
 * fold a newly proposed SV into a matching used one. The used set comes from TAM diagnostic
 * messages with code EXISTING_STATS_VIEW_USED and is then pruned by a SYSCAT.TABLES query. The
 * unused set is every catalog SV minus the used ones. getExistingSVsInQueryModel parses each used
 * SV into a query model, compareView picks a match whose tables and join predicates are subsets of
 * the new view's, and mergeSV merges its columns, expressions and column groups with the SV's WSA
 * runstats data before renaming the new view after it. The class keeps no state of its own; it
 * only sets flags on the ExistingSV and view objects passed in, and the longer loops poll
 * isCancel.
 */
package com.ibm.datatools.dsoe.wsva.luw.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.LoadStatsFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseErrorException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMDiagMessage;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.luw.TAMInfoLUW;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMTableImpl;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColumnImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;
import com.ibm.datatools.dsoe.wsa.luw.utility.StatisticalViewUtility;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAMultiColumnObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadStatsviewAnalysisInfo;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;
import com.ibm.datatools.dsoe.wsva.luw.impl.ExistingSV;
import com.ibm.datatools.dsoe.wsva.luw.impl.WAQTTableRef;
import com.ibm.datatools.dsoe.wsva.luw.impl.WSVAMultiColumnObjectImpl;
import com.ibm.datatools.dsoe.wsva.luw.impl.WSVAObjectImpl;
import com.ibm.datatools.dsoe.wsva.luw.impl.WSVAViewImpl;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadJoin;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadTabColumnImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.ResultTableAllColumns;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionNested;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.emf.common.util.EList;

/**
 * Every member is static and the class has no instance fields. Calls share nothing except the
 * constants and the objects that callers pass in, whose flags (merged, keep,
 * correlation-name-changed) some methods set.
 */
public class WSVAHelper {
	
	/**
	 * name of the class
	 */
	private static final String CLASS_NAME = "WSVAHelper";
	
	/**
	 * Statement level diagnostic message telling that an existing statistical view is used.
	 */
	public final static int EXISTING_STATS_VIEW_USED = 147;
	
	/**
	 * Unique string for represent base table's table cardinality property in DataObjectImpl class.
	 */
	protected static final String TABLE_CARD = "TABLE_CARD";

	/**
	 * This method gets existing SVs/MQTs that were used in the workload
	 * @param   con              connection to query the catalog. 
	 * @param   tamInfo          tamInfo
	 * @return  HashSet<ExistingSV>     the existing SVs used in the workload
	 * @throws  DataAccessException   if any error encountered when accessing the catalog, 
	 *                                for example, con is broken 
	 */
	public static HashSet<ExistingSV> collectExistingSVUsed( Connection con, TAMInfo tamInfo ) throws DataAccessException {
		final String METHOD_NAME = "collectExistingSVUsed";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to collect used existing SVs" );
		
		HashSet<ExistingSV> usedSVMQTNames = null;
		try
		{
			// A null result means TAM returned no message for the code. A non-null set, even an
			// empty one, goes on to filterNonView, which returns at once for size 0.
			usedSVMQTNames = getExistingSVFromEXPDiagMsg( con, tamInfo, EXISTING_STATS_VIEW_USED );
						
			// Callers must accept null as well as a set, because this early return passes the
			// diagnostic method's null straight through.
			if (null==usedSVMQTNames)
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to  collect 0 used existing SVs" );
				return null;
			}
			
			// Removes entries in place when their catalog row is not a stats view, so the returned
			// set can be smaller than the diagnostic set, or empty. An entry that has no catalog
			// row at all is not returned by the query and so stays in the set.
			filterNonView( con, usedSVMQTNames );
		}
		catch(DataAccessException e)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, 
						"Hit exception while collecting used existing SVs" + e.getMessage() );
			// The DataAccessException is rethrown after tracing, so the caller receives the same
			// exception and message that filterNonView built.
			throw e;
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to  collect used existing SVs" );
		return usedSVMQTNames;
	}
	
	/**
	 * This method gets existing SVs/MQTs names that were not used in the workload
	 * @param   con                       connection to query the catalog. 
	 * @param   tamInfo                   tamInfo
	 * @param   usedExistingSVNames           the names of the existing SVs used. 
	 * @return  HashSet<ExistingSV>       the existing SVs not used in the workload
	 * @throws  DataAccessException   if any error encountered when accessing the catalog, 
	 *                                for example, con is broken 
	 */
	public static HashSet<ExistingSV> collectExistingSVUnused(HashSet<ExistingSV> usedExistingSVNames, Connection con, TAMInfo tamInfo) throws DataAccessException {
		final String METHOD_NAME = "collectExistingSVUnused";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to collect unused existing SVs" );
		
		HashSet<ExistingSV> allNames = null;
		try
		{
			// Holds every SV the catalog query finds. It is null rather than empty when no row
			// matched, and the check below covers both cases.
			allNames = getAllExistingStatsViewNames( con );
			
			if ( null == allNames || 0 == allNames.size() )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to  collect 0 existing SVs" );
				return null;
			}
			
			// With no used set, every catalog SV counts as unused, so the full catalog set is
			// returned as it is.
			if ( null == usedExistingSVNames )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "usedExistingSVNames is NULL" );
				return allNames;
			}
			
			// Strips used entries out of allNames in place, and that same set object is the
			// result. Example: if the catalog holds A, B and C and the used set holds A, the
			// caller receives {B, C}.
			filterUnusedStatsView( usedExistingSVNames, allNames);
		
		}
		catch(DataAccessException e)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, "Hit exception while collecting unused existing SVs" + e.getMessage() );
			throw e;
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to  collect unused existing SVs" );
		return allNames;
	}
	
	/**
	 * This method gets the existing Statistical Views with explain being run.
	 * @param   con                      connection to query the catalog 
	 * @param   tamInfo                  TAMInfo obtained by TAM
	 * @param   expDiagMsgCode           The EXP diagnostic message code
	 * @return  HashSet<ExistingSV>      existing SVs in TAM diagnostic message
	 */

	public static HashSet<ExistingSV> getExistingSVFromEXPDiagMsg(Connection con, TAMInfo tamInfo, int expDiagMsgCode)  {
		final String METHOD_NAME = "getExistingSVFromEXPDiagMsg";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		HashSet<ExistingSV> existingViewNames = null;
		// The cast requires tamInfo to be a TAMInfoLUW; any other TAMInfo implementation fails
		// here with ClassCastException before any message is read.
		TAMDiagMessage[] tamMsgs = ((TAMInfoLUW)tamInfo).getTAMDiagMessages(expDiagMsgCode);
		// With no messages the method returns null rather than an empty set, and
		// collectExistingSVUsed tests for that null.
		if( tamMsgs != null && tamMsgs.length >0)
		{
			existingViewNames = new HashSet<ExistingSV>();
			for( int i =0; i < tamMsgs.length; i++)
			{
				TAMDiagMessage msg = tamMsgs[i];
				ExistingSV sv = new ExistingSV( msg.getObjSchema(), msg.getObjName());
				// Only code 147 marks entries as used and records the statement ID of the message.
				// Entries built for other codes carry only schema and name.
				if(expDiagMsgCode == EXISTING_STATS_VIEW_USED)
				{
					sv.setUsed(true);	
					sv.addStmtID(msg.getStmtID());
				}
				// The lookup uses the schema and name from the message. A view that TAM has no
				// table for is dropped, as the comment below states.
				TAMTableImpl tb = (TAMTableImpl) tamInfo.getTAMTable(sv.getSchema(), sv.getName());
				// A view is kept only if TAM knows its table and it is not an index-on-expression
				// stats view. Duplicates collapse in the set, and their statement IDs are added to
				// the kept view.
				if(tb != null && !tb.isIndexOnExpressionStatsView()){
					if(!existingViewNames.add(sv) && expDiagMsgCode == EXISTING_STATS_VIEW_USED){
						// HashSet has no get, so a linear scan finds the instance already in the
						// set, and that instance receives the duplicate's statement ID. Example:
						// two messages that produce equal entries, from statements 3 and 7, leave
						// one entry that holds both 3 and 7.
						for(ExistingSV keptSV : existingViewNames){
							if(keptSV.equals(sv)){
								keptSV.addStmtID(msg.getStmtID());
								break;
							}
						}
					}
				}
			}
			
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return existingViewNames;
		
	}

	
	/**
	 * Reads SYSCAT.TABLES for TYPE 'V' rows whose PROPERTY has 'Y' at position 13 and not 'Y' at
	 * position 19, and returns them as ExistingSV entries built from trimmed schema and name. The
	 * result is null when no row matches. A connection failure becomes DataAccessException with
	 * message 14010101; an OSCSQLException or SQLException becomes one with 14010102.
	 */
	private static HashSet<ExistingSV> getAllExistingStatsViewNames(Connection con)
		throws DataAccessException 
	{
		final String METHOD_NAME = "getAllExistingStatsViewNames";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		HashSet<ExistingSV> nameSet = null;
		
		StringBuffer sql = new StringBuffer();
		sql.append( "SELECT TABSCHEMA, ");
		sql.append( " TABNAME ");
		sql.append( "FROM SYSCAT.TABLES ");
		sql.append( "WHERE TYPE = 'V' ");
		// SUBSTR counts from 1, so position 13 is the same PROPERTY character that isStatsView
		// reads as property[12]. This query adds the position-19 test, which isStatsView does not
		// make.
		sql.append( " AND SUBSTR(PROPERTY, 13, 1) = 'Y'");
		sql.append( " AND SUBSTR(PROPERTY, 19, 1) != 'Y'");
		
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor( con );
		ResultSet rs = null;
		
		try {
			sqlExecutor.setSQLStatement( sql.toString() );
			rs = sqlExecutor.executeQuery();
			while (rs.next()) 
			{
				String schema = rs.getString( "TABSCHEMA" ).trim();
				String name = rs.getString( "TABNAME" ).trim();				
				// The set is created only when the first row arrives, so an empty result yields
				// null instead of an empty set.
				if ( nameSet == null )
					nameSet = new HashSet<ExistingSV>();
				ExistingSV sv = new ExistingSV( schema, name );				
				nameSet.add( sv );
			}
			WCCUtility.closeResultSet( rs );
		} catch (ConnectionFailException cfe) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( cfe,CLASS_NAME, METHOD_NAME, "Hit ConnectionFailException " +
					"while collecting all existing SVs" + cfe.getMessage() );
			throw new DataAccessException( cfe, new OSCMessage( "14010101" ) );
		} catch (OSCSQLException ose) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( ose, CLASS_NAME, METHOD_NAME, "Hit OSCSQLException " +
					"while collecting all existing SVs" + ose.getMessage() );
			throw new DataAccessException( ose, new OSCMessage( "14010102" ) );
		} catch (SQLException sqle) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( sqle, CLASS_NAME, METHOD_NAME, "Hit SQLException " +
					"while collecting all existing SVs" + sqle.getMessage() );
			throw new DataAccessException( sqle, new OSCMessage( "14010102" ) );
		} finally {
			WCCUtility.closeResultSet( rs );
			SQLExecutorFactory.releaseSQLExecutor( sqlExecutor );
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return nameSet;
	}
	
	/**
	 * This method removes the used statistical views from the set of all statistical views,
	 * leaving only the unused ones in allNames
	 * @param   usedExistingSVNames          the names of the used SV
	 * @param   allNames                     the names of all SVs
	 */
	private static void filterUnusedStatsView(HashSet<ExistingSV> usedExistingSVNames, HashSet<ExistingSV> allNames) {
		final String METHOD_NAME = "filterUnusedStatsView";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		// Returns early when either set is null or empty. In that case allNames keeps whatever it
		// holds, because there is nothing to subtract or nothing to subtract from.
		if ( null == usedExistingSVNames || 0 == usedExistingSVNames.size() || null == allNames || 0 == allNames.size())
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "filtered 0 UnusedStatsView" );
			return;   //if nothing used or nothing collected, no unused names to be filtered out
		}
		
		// For each used SV, scans allNames for an equal entry and removes it through the set
		// itself. The break right after remove keeps the iterator from being advanced on a
		// modified set, which would throw ConcurrentModificationException. The cost grows with
		// used times all.
		for (ExistingSV usedSV : usedExistingSVNames)
		{
			for ( Iterator iterator = allNames.iterator(); iterator.hasNext(); ) 
			{
				ExistingSV allSV = (ExistingSV) iterator.next();
				if( usedSV.equals(allSV))
				{
					allNames.remove(allSV);
					break;
				}
				
			}
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );

	}
	
	/**
	 * This method goes all used views, determine if the view is a non-view. It is done by doing a catalog
	 * query on SYSCAT.TABLES. All the non-view tables will be removed from the list.
	 * @param   con          connection to the databases
	 * @param   usedSVMQTNames used view/MQT names, schema.name format 
	 * @throws  DataAccessException   if any error encountered          
	 *                                     					
	 */
	private static void filterNonView(Connection con, HashSet<ExistingSV> usedSVMQTNames) throws DataAccessException 
	{	
		final String METHOD_NAME = "filterNonView";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		// A null connection or an empty set leaves the set untouched, with no query and no
		// exception.
		if(con == null || usedSVMQTNames == null || usedSVMQTNames.size() == 0)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "invalid input" );
			return;		
		}
		
		StringBuffer sql = new StringBuffer();
		// Builds one query whose WHERE clause ORs one schema/name pair per entry. Example: entries
		// A.X and B.Y give TABSCHEMA = 'A' AND TABNAME = 'X' OR TABSCHEMA = 'B' AND TABNAME = 'Y'.
		// AND binds tighter than OR in SQL, so each pair stays together.
		sql.append( "SELECT TABSCHEMA, TABNAME, TYPE, PROPERTY FROM SYSCAT.TABLES WHERE "); 
		int i = 0;
		for (ExistingSV sv : usedSVMQTNames)
		{
			String schema = sv.getSchema();
			String name = sv.getName();
			if( i != 0)
				sql.append(" OR ");
			// Each value passes through escapeSQLLiteral, so a quote inside a schema or name is
			// doubled instead of ending the literal early.
			sql.append(" TABSCHEMA = '" + escapeSQLLiteral(schema) +"'" );
			sql.append(" AND TABNAME = '" + escapeSQLLiteral(name) + "'" );
			i++;
		}
		sql.append(" ORDER BY TABSCHEMA, TABNAME ");
		
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor( con );
		ResultSet rs = null;
		
		try {
			sqlExecutor.setSQLStatement( sql.toString() );
			rs = sqlExecutor.executeQuery();
			while (rs.next()) 
			{
				String schema = rs.getString( "TABSCHEMA" ).trim();
				String name = rs.getString( "TABNAME" ).trim();
				String type = rs.getString( "TYPE" );
				// PROPERTY is passed as a char array so that isStatsView can test its length and a
				// single position.
				char[] property = rs.getString( "PROPERTY" ).toCharArray();
				
				if( !isStatsView(type, property))
				{
					if(WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, schema  
								+ "." + name + " is not SV. It's of type: " + type );
					// Removal happens while the result set is being read, not while the HashSet is
					// being iterated here. removeExistingSV does its own single removal and breaks
					// at once.
					removeExistingSV( usedSVMQTNames, schema, name );
				}
			}
			WCCUtility.closeResultSet( rs );
		} catch (ConnectionFailException cfe) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( cfe, CLASS_NAME, METHOD_NAME, "Hit ConnectionFailException " +
					"while filtering out non-SV" + cfe.getMessage() );
			throw new DataAccessException( cfe, new OSCMessage( "14010101" ) );
		} catch (OSCSQLException ose) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( ose, CLASS_NAME, METHOD_NAME, "Hit OSCSQLException " +
					"while filtering out non-SV" + ose.getMessage() );
			throw new DataAccessException( ose, new OSCMessage( "14010102" ) );
		} catch (SQLException sqle) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( sqle, CLASS_NAME, METHOD_NAME, "Hit SQLException " +
					"while filtering out non-SV" + sqle.getMessage() );
			throw new DataAccessException( sqle, new OSCMessage( "14010102" ) );
		} finally {
			WCCUtility.closeResultSet( rs );
			SQLExecutorFactory.releaseSQLExecutor( sqlExecutor );
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
	}
	
	// doubles single quotes so the value can be embedded in a SQL string literal
	private static String escapeSQLLiteral( String value )
	{
		// A null is passed through unchanged, and the caller's string concatenation then embeds
		// the text null inside the quotes.
		if( value == null )
			return null;
		// Example: A'B becomes A''B, which SQL reads back as the single value A'B.
		return value.replace("'", "''");
	}
	
	/**
	 * Method to to find if a view object is a statistical view
	 * @param   type     view object type 
	 * @param   property view object property
	 * @return  boolean  True: it's a statistical view.
	 * False: otherwise Not a statistical view
	 */
	private static boolean isStatsView( String type, char[] property ) {
		final String METHOD_NAME = "isStatsView";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		boolean result = false;
		// A missing or blank TYPE is never a stats view, and the PROPERTY check is skipped.
		if(type == null || type.trim().equals(""))
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}
		// Accepts TYPE V or W only with a PROPERTY of exactly 32 characters whose 13th character
		// is 'Y'. PROPERTY of any other length fails even if that character is 'Y'.
		if( ( type.equals("V") || type.equals("W") ) && property != null && property.length == 32 &&
				property[12] == 'Y')
		{
			result = true;
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return result;
	}
	
	/**
	 * Removes the first entry whose schema and name are equal, case-sensitively, to the given
	 * strings. The break after remove keeps the for-each iterator from advancing over the modified
	 * set. Null inputs change nothing.
	 */
	private static void removeExistingSV( HashSet<ExistingSV> set, String schema, String name )
	{
		final String METHOD_NAME = "removeExistingSV";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(set == null || schema == null || name == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "invalid input" );
			return;
		}
		
		for( ExistingSV sv : set )
		{
			if( sv.getSchema().equals(schema )
				&& sv.getName().equals(name)) {
				set.remove(sv);
				break;
			}
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
	}
	/**
	 * Parses the definition of each used SV into a query model keyed by the same ExistingSV
	 * object, so flags that compareView later sets on a key also appear in the caller's set.
	 * Returns null on invalid input, on cancel, or when no SV produced a FROM-clause table. A
	 * parse failure for one SV is traced and that SV is left out of the map.
	 */
	public static HashMap<ExistingSV, QueryStatement> getExistingSVsInQueryModel(WorkloadInfo wsvaInfo, Connection con,
			HashSet<ExistingSV> usedExistingSVNames) {
		final String METHOD_NAME = "getExistingSVsInQueryModel";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(con == null || usedExistingSVNames == null || usedExistingSVNames.size() == 0)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null;
		}
		HashMap<ExistingSV, QueryStatement> viewMap = null;
		// The connection info is derived once and reused for every SV parse in the loop.
		ConnectionInfo connInfo = ConnectionFactory.getConnectionInfo(con);
		for( ExistingSV usedExistingSV : usedExistingSVNames )
		{
			if(isCancel(wsvaInfo)) {
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "cancel");
				return null;
			}
			List<String> viewNameList = new ArrayList<String>();
			String viewSchema = usedExistingSV.getSchema();
			String viewName = usedExistingSV.getName();
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "start to build query model for SV: "
						+ usedExistingSV.toString() );
			// The two-argument getFullyQualifiedTableName quotes both parts, so schema S and view
			// V become "S"."V". A single-name list like this makes the FROM clause hold just that
			// view.
			viewNameList.add(getFullyQualifiedTableName(viewSchema, viewName));
			try
			{
				QuerySelect select = ModelHelper.buildQueryTables(viewNameList, connInfo);
				List<TableInDatabase> fromClause = select.getFromClause();
				// The map is created on the first non-empty FROM clause. If no SV yields a table,
				// the method returns null rather than an empty map.
				if( fromClause.size() > 0 && viewMap == null)
				{
					viewMap = new HashMap<ExistingSV, QueryStatement>();
				}
				for( TableInDatabase view : fromClause )
				{				
					// A fresh map per table collects the parse results that
					// generateQueryModelForViewMQT fills in. The string it returns is the key used
					// to pull the view's own statement out of that map.
					HashMap<String, SQLQueryParseResult> tempViewMap = new HashMap<String, SQLQueryParseResult>();
					String viewFound = 	ModelHelper.generateQueryModelForViewMQT( view, con, viewSchema, false, false, tempViewMap);

					if(viewFound != null && !viewFound.equals(""))
					{
						if(WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "succeeds to build query model for SV: "
									+ usedExistingSV.toString() );
						// Keyed by ExistingSV, so if several FROM-clause tables report a view, the
						// last one found replaces the earlier ones for this SV.
						viewMap.put(usedExistingSV, tempViewMap.get(viewFound).getQueryStatement());	
					}
				}
	
			}catch(ParseErrorException e){
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, "Hit ParseErrorException while building " +
						"query model for existing SV" + e.getMessage() );

			}catch(ParseFailureException e){
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, "Hit ParseFailureException while building " +
						"query model for existing SV" + e.getMessage() );

			}catch(DSOEException e){
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, "Hit DSOEException while building " +
						"query model for existing SV" + e.getMessage());

			}
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );	
		return viewMap;
	}
	
	/**
	 * Returns the first existing SV, in HashMap iteration order, that the new view can absorb, and
	 * sets its merged flag. An SV qualifies when isCandicateSVQuery accepts it, all of its base
	 * tables are among the new view's tables, its WHERE clause is an AND of simple join
	 * predicates, and each of those predicates equals one built from the new view's joins. Returns
	 * null when nothing qualifies, on invalid input, or on cancel.
	 */
	public static ExistingSV compareView(WorkloadStatsviewAnalysisInfo wsvaInfo, WSVAView newView, List<WorkloadJoin> newViewJoins, HashMap<ExistingSV, QueryStatement> existingStatsViews)
	{
		final String METHOD_NAME = "compareView";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(newView == null || newViewJoins == null || existingStatsViews == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null;
		}	
		else {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "starts to compare " + existingStatsViews.size() + 
						" existing SVs " + " with new SV " + newView.getName());
		}
		ExistingSV mergeTarget = null;
		List<WAQTTR> nViewTableList = newView.getTableList();
		// The new view's tables are turned into DataObjectImpl names, so the contains test below
		// compares them with DataObjectImpl.equals, just as getTableRefList builds the existing
		// side.
		List<DataObjectImpl> nViewTableNameList = new ArrayList<DataObjectImpl>();
		for( WAQTTR nViewTable : nViewTableList )
		{
			DataObjectImpl name = new DataObjectImpl( nViewTable.getTableSchema(), nViewTable.getTableName() );
			nViewTableNameList.add(name);
		}
		

		for(ExistingSV eViewName : existingStatsViews.keySet())
		{
			if(isCancel(wsvaInfo)) {
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "cancel");
				return null;
			}

			QueryStatement queryModel = existingStatsViews.get( eViewName );
			
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "start to compare new SV " + newView.getName() +
						" with existing SV " + eViewName.toString() );
			
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV syntax: "
					 + queryModel.getSQL() );
			
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "new SV table list: "
					 + nViewTableNameList.toString() );
			
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "new SV join list: "
					 + newViewJoins.toString() );
			
			boolean isCandicateSVQuery = true;
			if( !isCandicateSVQuery( queryModel )){
				isCandicateSVQuery = false;
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV is NOT candidate." );
			}
			
			// getTableRefList returns null when the model references no tables, so the next check
			// rejects a null list before its size is used.
			List<DataObjectImpl> eViewTableNameList = getTableRefList( queryModel );
			
			// A quick reject. An existing SV with more tables than the new view cannot have all
			// its tables in it. Example: an existing SV over 3 tables against a new view over 2 is
			// skipped here before any lookup.
			if(  !isCandicateSVQuery  || nViewTableNameList.size() <= 0 || eViewTableNameList == null || eViewTableNameList.size() <= 0 || nViewTableNameList.size() < eViewTableNameList.size() )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV can not be merged. "
							+ "isCandicateSVQuery: " + isCandicateSVQuery + "; nViewTableNameList.size(): " 
							+ nViewTableNameList.size() + "; eViewTableNameList.size():" + (eViewTableNameList == null ? 0 : eViewTableNameList.size()) );
				continue;
			}
			
			 
			// allTablesFound starts false and is set true for each table found, and the loop
			// breaks at the first miss. The list is non-empty by the check above, so the flag ends
			// true only when every existing table is in the new list.
			boolean allTablesFound = false;
			for( DataObjectImpl eName : eViewTableNameList )
			{
				if(!nViewTableNameList.contains(eName))
				{
					allTablesFound = false;
					break;
				}
				else
					allTablesFound = true;
			}
			
			if(!allTablesFound)
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV can not be merged since"
							+ " not allTablesFound.");
				continue;
			}
			
			// Returns null for a WHERE clause that is missing or is a top-level OR, and such an SV
			// is skipped. Any other unexpected condition type makes getConditionList throw a
			// RuntimeException, which leaves this method.
			List<QuerySearchCondition> ePredList = getPredicateList(queryModel);
			if( ePredList == null || ePredList.size() == 0 )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV can not be merged "
							+ "due to invalid size of existing SV predicate list." );
				continue;
			}
			
			//ePredList should only contain simple join predicates of type PredicateBasic
			if( !isCandicateSVPredicates( ePredList ))
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV can not be merged "
							+ "due to invalid existing SV predicate." );
				continue;
			}
			
			// The new view's joins are parsed as text against a FROM clause of its tables. Both
			// predicate lists are then parse trees of the same kind, which isSamePredicate can
			// compare.
			String nFromClause = constructFromClauseWithTableList(nViewTableNameList);
			List<QuerySearchCondition> nPredList = constructPredicatesFromWorkloadJoins( nFromClause, newViewJoins);
			
			// Rejects the SV when the new view's joins built no predicate, or when the existing SV
			// has more join predicates than the new view has.
			if( nPredList == null || ePredList == null || nPredList.size() <= 0 || ePredList.size() <= 0 || nPredList.size() < ePredList.size() )
			{
				if(WSVATraceLogger.isTraceEnabled())
				{
					if(nPredList == null)
						WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV can not be merged "
								+ "since new predicate list is null." );
					if(ePredList == null)
						WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV can not be merged "
							+ "since existing predicate list is null." );
					if(nPredList != null && ePredList != null)
						WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV can not be merged. " +
							"New predicate list size: " + nPredList.size() + ". Existing predicate list size: " + ePredList.size() );		
				}
				continue;
			}
			
			// Every existing predicate must equal some new predicate. The inner loop sets found
			// for the current existing predicate, and the outer loop stops at the first existing
			// predicate without a partner. Example: existing {a = b} against new {b = a, c = d}
			// matches, because isSamePredicate also accepts swapped operands.
			boolean found = false;
			for( QuerySearchCondition ePred : ePredList )
			{
				for( QuerySearchCondition nPred : nPredList )
				{
					if( !isSamePredicate( ePred, nPred ))
					{
						found = false;
						continue;
					}
					
					found = true;
					break;
				}
				if( !found )
					break;
			}

			if( !found )
				continue;

			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "Found a match: " + eViewName.toString());
			
			// processsUnMergedExistingSV tests this merged flag on the map key and skips the SV.
			eViewName.setMerged(true);
			mergeTarget = eViewName;
			break;
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to find a merge target: "
				+ mergeTarget );
		return mergeTarget;
		
	}
	
	/**
	 * Joins schema.name pairs with commas and no quoting. Tables S.T1 and S.T2 give "S.T1, S.T2".
	 * An empty list gives an empty string, which constructPredicatesFromWorkloadJoins rejects as
	 * invalid input.
	 */
	private static String constructFromClauseWithTableList(
			List<DataObjectImpl> tableNameList) {
		
		StringBuffer sb = new StringBuffer();
		
        for (int i = 0; i < tableNameList.size(); i++) {                   
            DataObjectImpl tabName = (DataObjectImpl) tableNameList.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            String baseTableSchema = tabName.getObjectSchema();
            sb.append(baseTableSchema);
            sb.append(".");
            String baseTableName = tabName.getObjectName();
            sb.append(baseTableName);
        }				
		return sb.toString();
	}
	
	/**
	 * Returns false for null and for a SELECT with GROUP BY, a valid ORDER BY or a positive FETCH
	 * FIRST limit. A statement that is not a QuerySelectStatement passes as a candidate. For a
	 * select statement, the cast requires its query expression to be a plain QuerySelect.
	 */
	public static boolean isCandicateSVQuery(QueryStatement eView) {
		boolean result = true;
		if(eView == null)
			return false;
		if (eView instanceof QuerySelectStatement) {
            QuerySelectStatement selectStmt = (QuerySelectStatement) eView;
            QuerySelect select = (QuerySelect) selectStmt.getQueryExpr()
                    .getQuery();
            
            // Do not perform statistical view advice on statistical views that contain GROUP BY
            if (select.getGroupByClause() != null && !(select.getGroupByClause().isEmpty()))
            	return false;

            //Do not perform statistical view advice on statistical views that contain ORDER BY
            List sortSpecList = select.getSortSpecList();
            if(StatementHelper.isOrderByClauseContainsValidOrderBySpecification(sortSpecList))
            	return false;
            
            //Do not perform statistical view advice on statistical views that contain FETCH FIRST
            int rowFetchLimit = select.getRowFetchLimit();
            if(rowFetchLimit > 0)
           	 return false;

		}
		
		return result;
	}
	
	/**
	 * Two predicates match only when both are PredicateBasic, their comparison operators have the
	 * same value, and their operands are the same expressions in either order. So a = b matches b
	 * = a. Any other search-condition type never matches.
	 */
	private static boolean isSamePredicate( QuerySearchCondition qsc1, QuerySearchCondition qsc2 )
	{
		boolean same = false;
		
		if( ! (qsc1 instanceof PredicateBasic) || !( qsc2 instanceof PredicateBasic))
		{
			return same;
		}
		
		PredicateBasic p1 = (PredicateBasic) qsc1;
		PredicateBasic p2 = (PredicateBasic) qsc2;
		
		if( p1.getComparisonOperator().getValue() != p2.getComparisonOperator().getValue())
			return false;
		
		if (ExpressionHelper.isSameExpression(p1.getLeftValueExpr(), p2.getLeftValueExpr(), false)
				&& ExpressionHelper.isSameExpression(p1.getRightValueExpr(), p2.getRightValueExpr(), false))
			same = true;
		else if (ExpressionHelper.isSameExpression(p1.getLeftValueExpr(), p2.getRightValueExpr(), false)
				&& ExpressionHelper.isSameExpression(p1.getRightValueExpr(), p2.getLeftValueExpr(), false))
			same = true;
		
		return same;
	}

	/**
	 * Turns every table the model references into a DataObjectImpl name. When a CARD value is
	 * found, it is attached under TABLE_CARD. Returns null, not an empty list, when the model
	 * references no table.
	 */
	private static List<DataObjectImpl> getTableRefList( QueryStatement queryStatement )
	{
		List<TableInDatabase> eViewTableList = ModelHelper.getAllReferencedTables(queryStatement);
		
		if( eViewTableList == null || eViewTableList.isEmpty())
		{
			return null;
		}

		List<DataObjectImpl> eViewTableNameList = new ArrayList<DataObjectImpl>();
		
		for( TableInDatabase eViewTable : eViewTableList )
		{
			// Schema and name come from the catalog table behind each reference, not from any
			// correlation name in the query, so aliases do not affect the comparison in
			// compareView.
			String schema = eViewTable.getDatabaseTable().getSchema().getName();
			String tableName = eViewTable.getDatabaseTable().getName();				
			DataObjectImpl name = new DataObjectImpl( schema, tableName );
			// The cardinality is attached only when it is non-blank. A table without stats carries
			// no TABLE_CARD property, and processsUnMergedExistingSV then returns false for the
			// SV.
			String tabCard = getTableCardinality(eViewTable);
			if(tabCard != null && !tabCard.trim().equals("")){
				name.addProperty(TABLE_CARD, tabCard);
			}
			eViewTableNameList.add(name);
		}
		return eViewTableNameList;
	}

	/**
	 * Returns the CARD value from the table's catalog stats as text. It returns an empty string
	 * when no stats list comes back or when loading fails; failures are traced, not thrown.
	 */
	private static String getTableCardinality(TableInDatabase table) {
		String tableCardString = "";
		List tableStatsList = null;
		try {
			tableStatsList = (List) ModelHelper.loadTableStats(table.getDatabaseTable(), false);
			if(tableStatsList != null)
				tableCardString = ModelHelper.findStatsValueInCatalogStatisticsList("CARD", tableStatsList);

		} catch (LoadStatsFailureException e) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e,CLASS_NAME, "getTableCardinality", "Hit LoadStatsFailureException " +
					"while getting table CARD. " + e.getMessage() );
		} catch (UnknownObjectException e) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e,CLASS_NAME, "getTableCardinality", "Hit UnknownObjectException " +
					"while getting table CARD. " + e.getMessage() );
		}
		return tableCardString;
	}
	
	/**
	 * Adds each base table of an existing SV that was not merged to eSV as a WAQTTableRef with its
	 * cardinality. Returns true only when every table had one. At the first table without a
	 * cardinality it stops and returns false, and tables already added stay in eSV. Merged SVs and
	 * null inputs give false at once.
	 */
	public static boolean processsUnMergedExistingSV(ExistingSV eViewName, QueryStatement queryStatement, TAMInfo tam, WSVAViewImpl eSV) {

		final String METHOD_NAME = "processsUnMergedExistingSV";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		boolean result = false;
		if(eViewName == null || queryStatement == null || eSV == null || eViewName.isMerged())
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}
		List<DataObjectImpl> eViewTableNameList = getTableRefList( queryStatement );
		// getTableRefList returns null for a model with no tables, which gives a false result.
		if(eViewTableNameList == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "no referenced tables" );
			return false;
		}
		for(DataObjectImpl eName : eViewTableNameList)
		{
			WAQTTableRef tabRef = new WAQTTableRef( eName.getObjectSchema(), eName.getObjectName() );
			String tableCardinality = eName.getProperty(TABLE_CARD);
			if(tableCardinality != null && !tableCardinality.trim().equals("")){
				// The trimmed text must parse as a number, or new Double throws
				// NumberFormatException. Example: " 1500 " gives 1500.0.
				tabRef.setTableCard(new Double( tableCardinality.trim()));
				eSV.addTable(tabRef); 
				result = true;
			}
			else {
				result = false;
				break;
			}
					
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return result;
	
	}
	
	// For the predicates, we only want a WHERE clause that contains only simple join PredicateBasic expressions
	private static boolean isCandicateSVPredicates(List<QuerySearchCondition> ePredList) {
		// A null or empty list is not a candidate. A WHERE clause that yields no predicates
		// therefore never qualifies for merging.
		boolean result = true;
		
		if(ePredList == null || ePredList.size() == 0)
			return false;
			
			// A single predicate that is not PredicateBasic or not a simple join rejects the whole
			// list at once.
			for(QuerySearchCondition pred : ePredList) {
				
				//We only allow PredicateBasic as predicate of search condition
				if(! (pred instanceof PredicateBasic))
					return false;
				//Only simple join predicates, e.g: a.col1 = b.col1, are allowed
				else  if(!PredicateHelper.isSimpleJoin(pred))
					return false;
			}
		return result;
		
	}
	
	/**
	 * Flattens a SELECT's select list, in order, into value expressions. A result column gives its
	 * value expression; a T.* item expands to the columns of a database table; a null or empty
	 * select list falls back to the query's column list. A T.* over anything but a database table
	 * adds nothing, which shortens the list. Returns null for a non-SELECT statement or when
	 * nothing was collected.
	 */
	@SuppressWarnings("unchecked")
	private static List<QueryValueExpression> getSelectClause(QueryStatement eView) {
		final String METHOD_NAME = "getSelectClause";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		if(eView == null || ! (eView instanceof QuerySelectStatement))
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null;
		}
		
		QuerySelectStatement selectStmt = (QuerySelectStatement) eView;
		QuerySelect select = (QuerySelect) selectStmt.getQueryExpr()
                 .getQuery();
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "SELECT: " + select.getSQL() );
		
		List<QueryValueExpression> colList = null;
		List tempList = null;
		 if( select.getSelectClause() == null || select.getSelectClause().isEmpty() )
   	     {
			tempList = (List) select.getColumnList();
   	     }
   	     else 
   	     {
   					
   		   for( int i = 0; i < select.getSelectClause().size(); i++)
   		   {
   			  SQLObject sqlObject = (SQLObject) select.getSelectClause().get(i);
   			  
   			  if( sqlObject instanceof ResultColumn )
   			  {
   				  if( tempList == null)
   					  tempList = new ArrayList();
   				  tempList.add(sqlObject);
   			  }
   			  else if(sqlObject instanceof ResultTableAllColumns)
   			  {
   				EList selectColList = null;
   				ResultTableAllColumns allCols = (ResultTableAllColumns)sqlObject;
   				TableExpression baseTable = allCols.getTableExpr();
   				if(baseTable != null && (baseTable instanceof TableInDatabase))
   				  selectColList =  baseTable.getColumnList();
   				
   				if( selectColList != null && !selectColList.isEmpty())
   				{
   					if( tempList == null)
   					  tempList = new ArrayList();
   				  tempList.addAll(selectColList);
   				}
   			  }
   		   }			   
   	     }
		 
		if( tempList == null)
			return null;
			
		
		// Items that are neither ResultColumn nor QueryValueExpression are dropped. colList is
		// created on the first item, so a list of only dropped items returns empty, not null.
		for(int i=0; i < tempList.size(); i++)
		{
			Object column = tempList.get(i);
			if( colList == null)
				colList = new ArrayList<QueryValueExpression>();
			if( column instanceof ResultColumn)
			{
				QueryValueExpression valueExpr = ((ResultColumn)column).getValueExpr();	
				colList.add(valueExpr);
			}
			else if( column instanceof QueryValueExpression){		
					colList.add((QueryValueExpression) column);
			}
		}	
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return colList;
	}
	
	
	/**
	 * This method attemps to merge a new statistical view with an existing statistical view
	 * The existing view is expected to have been chosen as a merge target, i.e.:
	 * First  existing view must be a candidate for statistical view
	 * Second existing view table set must be a subset of new view table set
	 * Third  existing view predicate set must be a subset of new view predicate set
	 * 
	 * @param   wsvaInfo                the analysis info, used to check for cancellation
	 * @param   con                     connection to the databases
	 * @param   tam                     TAMInfo obtained by TAM
	 * @param   newView                 a newly identified statistical view
	 * @param   newSVTabCorrNameMap     the table correlation name map for the new statistical view
	 * @param   eViewName               the matched existing view
	 * @param   existingSVModel      matched exisiting view Query Model
	 * @return  whether merging a new statistical view with an existing statistical view is successful or not
	 */
	public static boolean mergeSV(WorkloadStatsviewAnalysisInfo wsvaInfo, Connection con, TAMInfo tam, WSVAView newView, HashMap<String, String> newSVTabCorrNameMap, ExistingSV eViewName, QueryStatement existingSVModel) 
	{	
		final String METHOD_NAME = "mergeSV";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		if(con == null || tam == null || newView == null || eViewName == null || existingSVModel == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "starts to compare existing SV " + eViewName.toString()
					+ " with new SV " + newView.getName() );
		
		boolean merged = false;
		WSATableImpl wsaTable = null;
		try
		{			
			// Fetches the existing SV's WSA table. The later steps search its interesting and
			// non-interesting columns and its column groups, and read its runstats text.
			wsaTable = StatisticalViewUtility.getRunstatsForExisitngSV(con, eViewName.getSchema(), eViewName.getName(), true);
			
			if( wsaTable == null )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "WSATable for existing SV is null" );
				return false;
			}
			
			if(isCancel(wsvaInfo)) {
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "cancel");
				return false;
			}
			
			// Both helpers parse the view again. mapViewColumn maps each view column name to its
			// defining expression. mapViewColumnList gives the names in position order, and
			// mergeColumnAndExpr indexes it in step with eSelectColList. A null column map is not
			// checked here, but it makes column and column-group matching fail later.
			HashMap<String, ValueExpression> viewBaseColumnMap = mapViewColumn( eViewName, con );
			ArrayList<String> viewColNameList = mapViewColumnList( eViewName, con );
			if( viewColNameList == null || (viewColNameList != null && viewColNameList.isEmpty()) )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "viewColNameList is null" );
				return false;
			}
			
			// The select list of the existing SV model, by position. Its entries must line up with
			// viewColNameList for mergeExpression to get the right view column name.
			List<QueryValueExpression> eSelectColList = getSelectClause(existingSVModel);
			
			if(eSelectColList == null)
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "eSelectColList is null" );
				return false;
			}
				
			// The CREATE text is generated before mergeWSVAObject, which can change table
			// correlation names in this same model. The old DDL therefore reflects the model as it
			// was parsed.
			String existingSVCreateStr = generateSVCreateStr( eViewName, existingSVModel, viewBaseColumnMap );		
			
			if(isCancel(wsvaInfo)) {
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "cancel");
				return false;
			}			
			// Merging mutates newView: it marks objects to keep and adds objects from the existing
			// SV. Those changes remain even if a later check returns false.
			boolean mergedObject = mergeWSVAObject(tam, newView, newSVTabCorrNameMap, eSelectColList, eViewName, wsaTable, viewBaseColumnMap, viewColNameList); 

			if( !mergedObject )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "Hit error while merging objects." );
				return false;
			}
			
			//Runstats recommendation of existing view from WSA
			String existingSVRunstatsStr = wsaTable.getRecommendation().getNonConsolidatedRunRecommendation();    
			
			//merge done successfully. modify new SV with existing SV info
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "modify new SV with existing SV info. OldRunstatsStr: " 
						+ existingSVRunstatsStr + "; OldCreateSt: " + existingSVCreateStr + "; existing SV: " + eViewName.toString());
			// All four strings must be non-blank. Otherwise the result is false, even though
			// objects were already merged into newView above.
			if(existingSVRunstatsStr == null || "".equals(existingSVRunstatsStr.trim()) || 
					existingSVCreateStr == null || "".equals(existingSVCreateStr.trim()) ||
					eViewName.getSchema() == null || "".equals(eViewName.getSchema().trim()) ||
					eViewName.getName() == null || "".equals(eViewName.getName().trim() ))
				merged = false;
			else
			{
				// On success the new view takes the existing SV's owner and name, records the old
				// DDL and runstats text, and becomes VIEW_TYPE_MERGED_USED_EXISTING_SV.
				WSVAViewImpl nView = (WSVAViewImpl)newView;
				nView.setOldRunstatsStr(existingSVRunstatsStr);
				nView.setOldCreateStr(existingSVCreateStr);
				nView.setOwner(eViewName.getSchema());
				nView.setName(eViewName.getName());
				nView.setState(2);		
				nView.setType(WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV);
				merged = true;
			}
		}catch(SQLException e){
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e,CLASS_NAME, METHOD_NAME, "Hit SQLException " +
					"while merging SV" + e.getMessage() );
			merged = false;
		}catch(DSOEException e){
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e,CLASS_NAME, METHOD_NAME, "Hit DSOEException " +
					"while while merging SV" + e.getMessage() );
			merged = false;
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to merge SV: " +
		merged );
		return merged;
	}
	
	/**
	 * Merges columns and expressions first, then column groups, but only if the first step
	 * succeeded. The result is true only when both steps succeed.
	 */
	private static boolean mergeWSVAObject(TAMInfo tam, WSVAView newView, HashMap<String, String> newSVTabCorrNameMap, List<QueryValueExpression> selectColList,
			ExistingSV existingSV, WSATableImpl eWSATable, HashMap<String, ValueExpression> viewBaseColumnMap, ArrayList<String> viewColNameList) {


		
		final String METHOD_NAME = "mergeWSVAObject";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		boolean result = false;
		boolean succeedToMergeColAndExpr = false;
		boolean succeedToMergeColGroup = false;
		succeedToMergeColAndExpr = mergeColumnAndExpr( tam, newView, newSVTabCorrNameMap, selectColList, existingSV, eWSATable, viewBaseColumnMap, viewColNameList );
		if( succeedToMergeColAndExpr )
			succeedToMergeColGroup = mergeWSVAObjectColGroup( (WSVAViewImpl)newView, eWSATable, viewBaseColumnMap );
		

		
		if( succeedToMergeColAndExpr == true )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "succefully merged column and expression." );
			if( succeedToMergeColGroup == true )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "succefully merged column group." );
				result = true;
			}
		}
		
		return result;
	}

	

	/**
	 * Walks the existing SV's select list by position. A plain column goes to mergeColumn;
	 * anything else goes to mergeExpression with the view column name at the same index. Example:
	 * list (T.A, T.B + 1) with view columns (A, X) calls mergeColumn for T.A and mergeExpression
	 * for T.B + 1 under name X. The walk stops at the first failure, and earlier items stay
	 * merged.
	 */
	private static boolean mergeColumnAndExpr( TAMInfo tam, WSVAView newView,
			HashMap<String, String> newSVTabCorrNameMap, List<QueryValueExpression> eSelectColList,
			ExistingSV existingSV, WSATableImpl wsaTable, HashMap<String, ValueExpression> viewBaseColumnMap, ArrayList<String> viewColNameList) {
		
		final String METHOD_NAME = "mergeColumnAndExpr";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		if(tam == null || newView == null || eSelectColList == null || eSelectColList.size() == 0 || existingSV == null || wsaTable == null || viewColNameList == null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}
		
		boolean result = false;
		// The new view must already hold objects, because merging compares against them. An empty
		// view makes the whole merge fail.
		List<WSVAObject> nWSVAObjectList = newView.getObjectList();
		
		if( nWSVAObjectList == null || nWSVAObjectList.size() == 0 )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input - new SV has no WSVAObject." );
			return false;
		}
		
		for( int i = 0; i < eSelectColList.size(); i++)
		{
			QueryValueExpression eSelectListExpr = eSelectColList.get(i);
			
			if( eSelectListExpr instanceof ValueExpressionColumn)
			{
					result = mergeColumn(tam, newView, nWSVAObjectList, (ValueExpressionColumn)eSelectListExpr, 
							existingSV, wsaTable, viewBaseColumnMap); 
			}
			else
			{
				result = mergeExpression( tam, newView, nWSVAObjectList, newSVTabCorrNameMap, eSelectListExpr, existingSV, wsaTable, viewColNameList.get(i));
			}
			
			if( result )
				continue;
			else {
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "hit error merging the column or expr." );
				break;
			}
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		
		return result;
	}
	
	/**
	 * Builds a WSVAObject for one expression from the existing SV, names it after the WSA column
	 * that matches the view column name, and merges it into the new view. Returns false when the
	 * expression's columns cannot all be mapped, when no WSA column has that name, or when the
	 * merge into the view fails.
	 */
	private static boolean mergeExpression(TAMInfo tam, WSVAView newView,
			List<WSVAObject> nWSVAObjectList, HashMap<String, String> newSVTabCorrNameMap, QueryValueExpression eSelectListExpr, ExistingSV existingSV,
			WSATableImpl wsaTable, String viewColumnName) {
		
		final String METHOD_NAME = "mergeExpression";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(tam == null || newView == null || nWSVAObjectList == null || nWSVAObjectList.size() == 0 || eSelectListExpr == null || existingSV == null || viewColumnName == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}
				
		boolean result = false;
		// Returns null for a bare column reference or for an expression that is neither simple nor
		// a simple function. makeWSVAObjectWithMCO4ExistingSV then returns null, and this method
		// returns false.
		List<ValueExpressionColumn> columnList = collectQualifyingOtherPredColExpr(eSelectListExpr);
		String originalExprTextFound = eSelectListExpr.getSQL();
		
		WSVAObjectImpl eObject = makeWSVAObjectWithMCO4ExistingSV(columnList, existingSV, tam, newSVTabCorrNameMap);
		
		if( eObject != null ) {	
				
			WSVAMultiColumnObjectImpl mco = (WSVAMultiColumnObjectImpl)eObject.getMultiColObject();
			mco.setDefiner(originalExprTextFound);
			if( mco.getColList() != null )
				mco.setDefiner4CreateStr(eSelectListExpr.getSQL());
			
			//set eWSAColumn
			WSAColumn eWSAColumn = null;
			Iterator<WSAColumn> wsaColumns = wsaTable.getInterestingColumns();
			// Interesting columns are searched first, and a match there also becomes the object's
			// old stats. If only a non-interesting column matches, it supplies the name and the
			// old stats stay null.
			eWSAColumn = findMatchingWSAColumn( wsaColumns, viewColumnName );
			WSAColumn wsaColumn4Name = null;
			if( eWSAColumn == null )
			{
				Iterator<WSAColumn> wsaColumns4Name = wsaTable.getNonInterestingColumns();
				wsaColumn4Name = findMatchingWSAColumn( wsaColumns4Name, viewColumnName );
				if( wsaColumn4Name == null )
				{
					return false;
				}
			}
			else
				wsaColumn4Name = eWSAColumn;
			
			eObject.setObjName(wsaColumn4Name.getName());
			eObject.setOldColStats(eWSAColumn);
			eObject.setKeep(true);
			
			if( !mergeWSVAObjectExpression(nWSVAObjectList, (WSVAViewImpl)newView, eObject, eSelectListExpr))
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "hit error while merging expression" );
				return false;
			}
			result = true;
		}
		else{
			originalExprTextFound = null;
		}
				
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return result;
		
	}
	
	/**
	 * Builds an EXPRESSION-type object whose multi-column object lists a WorkloadTabColumn for
	 * each column of the expression. For each base table it also sets the correlation name in the
	 * existing model to the one newSVTabCorrNameMap gives. Returns null if a column has no table,
	 * no TAM column, or a failed correlation-name change, and also for an empty column list.
	 */
	private static WSVAObjectImpl makeWSVAObjectWithMCO4ExistingSV( List<ValueExpressionColumn> columnList, ExistingSV existingSV, TAMInfo tam, HashMap<String, String> newSVTabCorrNameMap)
	{
		final String METHOD_NAME = "makeWSVAObjectWithMCO4ExistingSV";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		if(columnList == null || existingSV == null || tam == null || newSVTabCorrNameMap == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null;
		}
		boolean noColumnInExpr = false;
		WSVAMultiColumnObjectImpl col = null;
		WSVAObjectImpl obj = null;
		int wtcSuccessCount = 0;
		
		
		if( !noColumnInExpr )
		{
			for( ValueExpressionColumn baseColumn : columnList )
			{
				TableInDatabase tabInDB = findTableInDatabaseForColumn(baseColumn);	
				// The table name is the key into newSVTabCorrNameMap and into the ExistingSV's
				// record of renamed tables.
				String tableName = ExpressionHelper.getFullyQualifiedTableName(tabInDB);
				if( tabInDB == null || tableName == null)
				{
					if(WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "tabInDB == null || tableName == null" );
					return null;
				}
				
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "tabInDB: " + tableName);

				WorkloadTabColumnImpl wtc = makeWorkloadTabColumnFromValueExprCol( tam, baseColumn, existingSV.getStmtIDList());
				if( wtc != null )
				{
					String tabCorrName4CreateScript = newSVTabCorrNameMap.get(tableName);
					
					if(WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "tabCorrName4CreateScript: " + tabCorrName4CreateScript );
					
					// The ExistingSV records which tables were already renamed. A table shared by
					// several expressions of the same SV is therefore changed only once.
					if( !existingSV.isExprTableCorrNameChanged(tableName))
					{
						if( !ExpressionHelper.modifyTableCorrNameOnQueryModel(tabInDB, tabCorrName4CreateScript, true))
						{
							if(WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "unable to massage the table corr name for CREATE DDL" );
							// Leaving the loop early leaves the success count below the column
							// count, so the check after the loop discards the object.
							break;
						}
						else
						{
							existingSV.setExprTableCorrNameChanged(tableName, true);
						}
					}
					
				
					if( col == null )
						col = new WSVAMultiColumnObjectImpl();
					
					col.addColList( wtc );
					
					wtcSuccessCount++;
				}
			}
		}
		else
		{
			col = new WSVAMultiColumnObjectImpl();
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "expression does not contain any column" );
		}
		
			
		
		if( !noColumnInExpr )
		{
			// Every column must succeed. Example: an expression over 3 columns where one has no
			// TAM table gives a count of 2 out of 3, so no object is returned.
			if( col != null && wtcSuccessCount == columnList.size() )
			{
				obj = new WSVAObjectImpl();	
				obj.setMultiColObject(col,WSVAObjectImpl.EXPRESSION);
			}
			else
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "MCO contains error. Delete it." );
				col = null;
			}
		}
		else
		{
			obj = new WSVAObjectImpl();	
			obj.setMultiColObject(col,WSVAObjectImpl.EXPRESSION);
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "expression does not contain any column. make WSVAObject" );
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );

		return obj;
	}

	/**
	 * Resolves one existing SV column to TAM and WSA data and merges it into the new view. A WSA
	 * column matches when the view column of the same name is defined by exactly this schema,
	 * table and column in viewBaseColumnMap. Interesting columns are tried first and also supply
	 * the old stats; a non-interesting match supplies only the name.
	 */
	private static boolean mergeColumn(TAMInfo tam, WSVAView newView, List<WSVAObject> nWSVAObjectList, ValueExpressionColumn baseColumn,
			ExistingSV existingSV, WSATableImpl wsaTable, HashMap<String, ValueExpression> viewBaseColumnMap) 
	{
		final String METHOD_NAME = "mergeColumn";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(tam == null || newView == null || baseColumn == null || existingSV == null || wsaTable == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}
		
		boolean result = false;
		String colName = baseColumn.getName();
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV base column is: " + baseColumn.getSQL() );
		
		// The column inherits every statement ID of the existing SV, so its statement list
		// reflects where the SV was used, not where this column appears.
		WorkloadTabColumnImpl eWkloadTabCol = makeWorkloadTabColumnFromValueExprCol(tam, baseColumn, existingSV.getStmtIDList());
		
		if( eWkloadTabCol == null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "unable to make WorkloadTabColumn for existing SV column" );
			return false;
		}
		
		//set eWSAColumn
		WSAColumn eWSAColumn = null;
		Iterator<WSAColumn> wsaColumns = wsaTable.getInterestingColumns();
		eWSAColumn = findMatchingWSAColumn( wsaColumns, eWkloadTabCol.getTableSchema(), eWkloadTabCol.getTableName(), colName, viewBaseColumnMap );
		WSAColumn wsaColumn4Name = null;
		if( eWSAColumn != null )
		{
			wsaColumn4Name = eWSAColumn;
		}
		else
		{
			Iterator<WSAColumn> wsaColumns4Name = wsaTable.getNonInterestingColumns();
			wsaColumn4Name = findMatchingWSAColumn( wsaColumns4Name, eWkloadTabCol.getTableSchema(),
					eWkloadTabCol.getTableName(), colName, viewBaseColumnMap );
			if( wsaColumn4Name == null )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "unable to find matching WSA column" );
				return false;
			}
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "Found matching WSA column: " + wsaColumn4Name.getName() );
		
		WSVAObjectImpl eObject = new WSVAObjectImpl();
		// Records the existing view column name on the column. mergeWSVAObjectColumn copies it
		// onto the matching column of the new view when there is one.
		eWkloadTabCol.setOldViewColName4Merge(wsaColumn4Name.getName());
		eObject.setColumn(eWkloadTabCol);
		eObject.setOldColStats(eWSAColumn);
		eObject.setKeep(true);
		
		if( mergeWSVAObjectColumn( nWSVAObjectList, (WSVAViewImpl)newView, eObject, eWkloadTabCol.getTableSchema(), 
				eWkloadTabCol.getTableName() ))
		{
			result = true;
		}
		else
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "hit error merging a WSVAObject column" );
			return false;
		}
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return result;
	}

	/**
	 * Resolves a column to its TAM table and column number and returns a WorkloadTabColumnImpl
	 * that carries the given statement IDs. Returns null when TAM does not know the table or the
	 * column, or when the number is negative. It uses getTableInDatabase only, without the
	 * getTableExpr fallback of findTableInDatabaseForColumn.
	 */
	private static WorkloadTabColumnImpl makeWorkloadTabColumnFromValueExprCol(
			TAMInfo tam, ValueExpressionColumn baseColumn,
			List<Integer> stmtIDList) 
	{
		final String METHOD_NAME = "makeWorkloadTabColumnFromValueExprCol";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		if(tam == null || baseColumn == null || stmtIDList == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null; 
		}
		WorkloadTabColumnImpl wtc = null;
		
		String colName = baseColumn.getName();
		
		TableInDatabase baseTable = baseColumn.getTableInDatabase();
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "baseTable: " +  baseTable.getSQL() );
		DataObjectImpl tabName = getFullyQualifiedTableName( baseTable );
		
		//create WorkloadTabColumnImpl obj
		TAMTable tamTable = findTable( tam, tabName );
		if( tamTable != null )
		{
			Integer colID = findColumnID( tamTable, colName );
			if( colID != null && (colID.intValue()>=0) )
			{
				wtc = new WorkloadTabColumnImpl( tabName.getObjectSchema(), tabName.getObjectName(), 
						colID, colName );
			}
			
		}
		else {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "Unable to find matching TAMTable." );
		}
		
		if( wtc != null )
			wtc.addStmtList(stmtIDList);	
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return wtc;
	}
	
	/**
	 * If the new view already has this column (same schema, table and column number), that object
	 * is kept, takes the old view column name, and has its stats merged. Otherwise the existing
	 * column object is added, with its old WSA stats copied in as current stats. Returns false
	 * only on bad input or when a found column has no object.
	 */
	private static boolean mergeWSVAObjectColumn( List<WSVAObject> nColList, WSVAViewImpl nSV, WSVAObjectImpl eCol, String eTabSchema, String eTabName )
	{
		final String METHOD_NAME = "mergeWSVAObjectColumn";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(nColList == null || nSV == null || eCol == null ||  eTabSchema == null || eTabName == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}		
		
		boolean merge = false;
		
		WorkloadTabColumn nWorkloadTabColumn = nSV.findTableColumn(eTabSchema, eTabName, eCol.getColumn().getColID() );
		
		
		if( nWorkloadTabColumn != null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "found matching WTC: " + nWorkloadTabColumn.getTableSchema() 
					+ "." + nWorkloadTabColumn.getTableName() + "." + nWorkloadTabColumn.getColName() );
			
			
			WSVAObject nWSVAObject = nSV.findObject( nWorkloadTabColumn );
			
			if( nWSVAObject == null )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "Unable to find matching WSVAObject" );
				return false;
			}
			

			WSVAObjectImpl nWSVAObjectImpl = (WSVAObjectImpl)nWSVAObject;
			nWSVAObjectImpl.setKeep(true);
			
			if(nWSVAObjectImpl.getColumn() != null && eCol.getColumn() != null)
			{
				WorkloadTabColumnImpl nWTC = (WorkloadTabColumnImpl)nWSVAObjectImpl.getColumn();
				WorkloadTabColumnImpl eWTC = (WorkloadTabColumnImpl)eCol.getColumn();
				nWTC.setOldViewColName4Merge(eWTC.getOldViewColName4Merge());
			}
			
			// A fact-table column keeps its old stats as they were; see
			// mergeWSVAObjectColumnStats.
			if( mergeWSVAObjectColumnStats( nWSVAObjectImpl, eCol, isFactTable(nSV, eTabSchema, eTabName)) )
			{
				merge = true;
			}
			
		}			
		else
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "No matching WTC found. Add the existing SV column to the new SV." );
			
			//put eOldColStat in eColStats
			if( eCol.getOldColStat() != null )
				eCol.setColStats(eCol.getOldColStat());
			else{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "Existing SV old stats is NULL." );
			}
			nSV.addObject(eCol);
			merge = true;
		}			
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return merge;
	}
	
	/**
	 * Compares the new view's fact table string with "schema.name" exactly. Example: fact table
	 * S.F matches schema S and table F, but not a differently cased s.f.
	 */
	private static boolean isFactTable(WSVAViewImpl nSV, String eTabSchema, String eTabName) {
		
		if( nSV != null )
			return nSV.getFactTable().equals( eTabSchema + "." + eTabName);
		else
			return false;
	}

	/**
	 * This method merges nCol with eCol, when changes are made to nCol its stats change tag must be set as well
	 *  
	 * @param   nCol                    col found in new statistical view
	 * @param   eCol                    col to be merged with new statistical view
	 * @param   isFactTable             whether the column belongs to the fact table of the new statistical view
	 * @return  merge successful or not
	 */
	private static boolean mergeWSVAObjectColumnStats( WSVAObjectImpl nCol, WSVAObjectImpl eCol, boolean isFactTable )
	{
		final String METHOD_NAME = "mergeWSVAObjectColumnStats";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
					
		if(nCol == null || eCol == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}	
		boolean result = false;
		WSAColumn nColStats = nCol.getColStat();
		WSAColumn eColStats = eCol.getOldColStat();
		
		// Acts by which stats exist. Only new stats marks the column changed. Both present merges
		// the new required stats into the old ones and marks the column changed only if the old
		// stats changed. With no new stats nothing is touched. Non-null inputs always give true.
		if( eColStats == null && nColStats != null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "no old stats, only have new stats." );
			nCol.setStatsChanged(true);			
		}
		else if( eColStats != null && nColStats != null )
		{
			if(WSVATraceLogger.isTraceEnabled())
			{
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "modify old stats, NOT new stats." );
				if(WSVATraceLogger.isTraceEnabled())WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "old stats: " + eColStats );		
				if(WSVATraceLogger.isTraceEnabled())WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "new stats: " + nColStats );
			}
			
			boolean colStatsChanged = false;
			// For a fact-table column the merge is skipped, colStatsChanged stays false, and the
			// column is marked unchanged with its old stats kept.
			if( !isFactTable )
				colStatsChanged = StatisticalViewUtility.mergeColumnStatus( (WSAColumnImpl) eColStats,
						((WSAColumnImpl)nColStats).getRequiredStats() );
			if( colStatsChanged ) //changes made
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "old stats is modified, new stats remains the same." );
				nCol.setStatsChanged(true);
			}
			else
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "oldColStats remains the same, new stats remains the same." );
				nCol.setStatsChanged(false);
			}
			
			nCol.setOldColStats(eColStats); //always set
		}
		
		result = true;
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return result;
	}

	/**
	 * Looks for the existing expression in the new view, first with findExpression, then by
	 * reparsing each EXPRESSION object's comparison definer and comparing the trees. A match is
	 * kept, takes the existing object's name, and has its stats merged. With no match the existing
	 * object is added, with its old stats as current stats.
	 */
	private static boolean mergeWSVAObjectExpression(List<WSVAObject> nColList, WSVAViewImpl nSV, WSVAObjectImpl eCol, QueryValueExpression eSelectListExpr)
	{
		final String METHOD_NAME = "mergeWSVAObjectExpression";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(nColList == null || nSV == null || eCol == null || eSelectListExpr == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}
		
		boolean merge = false;
		
		WSVAObject nWSVAObject = nSV.findExpression( eCol );
		
		if( nWSVAObject == null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "No matching expression found." );

			ArrayList<WSVAObject> nObjList = nSV.getObjectList();
			
			for(int i=0; i< nObjList.size(); i++)
			{
				WSVAObject nObj = nObjList.get(i);
				
				if( nObj.getType() == WSVAObjectImpl.EXPRESSION.intValue() )
				{	
					String selectWithExpr = ((WSVAMultiColumnObjectImpl)nObj.getMultiColObject()).getObjDefiner4MergeComparison();
					// A blank definer skips this object, and the scan goes on with the remaining
					// expression objects.
					if( selectWithExpr == null || selectWithExpr.trim().equals(""))
						continue;
						
					if(WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "ObjDefiner4MergeComparison: " + selectWithExpr );
					
					try {
						// Each candidate is rebuilt from its text so that isSameExpression
						// compares two parse trees rather than two strings.
						QueryValueExpression nObjExpr = ExpressionHelper.buildExpression( selectWithExpr );
						if( nObjExpr == null)
							continue;
						
						if(WSVATraceLogger.isTraceEnabled())
						{
							WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "new SV expr: " + nObjExpr.getSQL() );
							WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "old SV expr: " + eSelectListExpr.getSQL() );
						}
						if( ExpressionHelper.isSameExpression(nObjExpr, eSelectListExpr, true) )
						{
							if(WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "same expression." );
							nWSVAObject = nObj;
							WSVAObjectImpl nObjImpl = (WSVAObjectImpl)nObj;
							nObjImpl.setKeep(true);
							if( eCol.getObjName() != null )
								nObjImpl.setObjName( eCol.getObjName() );
							merge = mergeWSVAObjectColumnStats( nObjImpl, eCol, false);
							break;
						}
						else
						{
							if(WSVATraceLogger.isTraceEnabled())
								WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "different expression." );
							continue;
							
						}
					} catch (DSOEException e) {
						if(WSVATraceLogger.isTraceEnabled())
							WSVATraceLogger.traceException( e,CLASS_NAME, METHOD_NAME, "Hit DSOEException " +
								"while merging expression" + e.getMessage() );
						merge = false;
					}
				}				
			}
		
		}
		else if( nWSVAObject != null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "found matching expression." );

			WSVAObjectImpl nWSVAObjectImpl = (WSVAObjectImpl)nWSVAObject;
			nWSVAObjectImpl.setKeep(true);

			if( eCol.getObjName() != null )
				nWSVAObjectImpl.setObjName( eCol.getObjName() );
			
			if( mergeWSVAObjectColumnStats( nWSVAObjectImpl, eCol, false) )
			{
				merge = true;
			}
						
		}
		
		// Covers both "no match after the scan" and an expression that was never searched. A match
		// found by the scan was already kept and had its stats merged in the scan.
		if( nWSVAObject == null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "still not found." );
			
			//put eOldColStat in eColStats
			if( eCol.getOldColStat() != null )
				eCol.setColStats(eCol.getOldColStat());
			nSV.addObject(eCol);
			merge = true;
		}
		
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to merge: " + merge);
		return merge;
	
	}

	/**
	 * Walks the WSA columns and, for each one, looks up the view column of the same name in
	 * viewBaseColumnMap. It matches when that view column is a base column with the given schema,
	 * table and column name. Expression-defined columns are skipped; a WSA column with no map
	 * entry or no base table ends the walk with null. Example: WSA column C mapped to S.T.X
	 * matches a request for S, T, X.
	 */
	private static WSAColumn findMatchingWSAColumn( Iterator<WSAColumn> wsaTableColumns, String tableSchemaName, 
			String tableName, String colName, HashMap<String, ValueExpression> viewBaseColumnMap)
	{
		final String METHOD_NAME = "findMatchingWSAColumn1";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(wsaTableColumns == null || tableSchemaName == null || tableName == null || colName == null || viewBaseColumnMap == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null;
		}
		
		WSAColumn matchingCol = null;
		// The iterator is consumed up to the match, so each caller passes a fresh iterator from
		// the WSA table.
		while( wsaTableColumns.hasNext())
		{
	 		WSAColumn wsaColumn = wsaTableColumns.next();
		
			
			String wsaColumnName = wsaColumn.getName();
			ValueExpression viewBaseColumnExpr = viewBaseColumnMap.get(wsaColumnName);
			if( viewBaseColumnExpr == null )
				break;
			
			if( !(viewBaseColumnExpr instanceof ValueExpressionColumn))
				continue;
			
			ValueExpressionColumn viewBaseColumn = (ValueExpressionColumn)viewBaseColumnExpr;
			TableInDatabase viewBaseTable = viewBaseColumn.getTableInDatabase();
			
			if( viewBaseTable == null )
				break;
			
			String viewBaseTableSchemaName = viewBaseTable.getDatabaseTable().getSchema().getName();
			String viewBaseTableName = viewBaseTable.getName();
			String viewBaseColumnName = viewBaseColumn.getName();
			
			if( viewBaseTableSchemaName.equals(tableSchemaName)
					&& viewBaseTableName.equals(tableName) && viewBaseColumnName.equals(colName) )
			{
				matchingCol = wsaColumn;
				break;
			}			
		}
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		
		return matchingCol;
	}
	
	/**
	 * Returns the first WSA column whose name equals viewColumnName exactly, case included, or
	 * null. The iterator is left just past the match.
	 */
	private static WSAColumn findMatchingWSAColumn( Iterator<WSAColumn> wsaTableColumns, String viewColumnName)
	{
		final String METHOD_NAME = "findMatchingWSAColumn2";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(wsaTableColumns == null || viewColumnName == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null;
		}
		
		WSAColumn matchingCol = null;
		while( wsaTableColumns.hasNext())
		{
	 		WSAColumn wsaColumn = wsaTableColumns.next();
			
			String wsaColumnName = wsaColumn.getName();
			if( wsaColumnName.equals(viewColumnName))
			{
				matchingCol = wsaColumn;
				break;
			}			
		}
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		
		return matchingCol;
	}
	
	/**
	 * For each interesting column group of the existing SV, builds a COLGROUP object. If the new
	 * view holds an equal object, that object is kept and records the old group stats; otherwise
	 * the built object is added. Returns true whenever the inputs are non-null, even when the
	 * existing SV has no groups.
	 */
	private static boolean mergeWSVAObjectColGroup( WSVAViewImpl newView, WSATableImpl eWSATable, HashMap<String, ValueExpression> viewBaseColumnMap )
	{		
		final String METHOD_NAME = "mergeWSVAObjectColGroup";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		if( newView == null || eWSATable == null || viewBaseColumnMap == null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}
		boolean result = false;
		Iterator<WSAColgroup> eSVColGrpIter = eWSATable.getInterestingColgroups(); 
		while ( eSVColGrpIter.hasNext() ) {
			
			//WSA colgroup
			WSAColgroupImpl eColGroup = (WSAColgroupImpl)eSVColGrpIter.next();
			
			//create corresponding WSVAObject
			//Strategy: 1. Look for the colgroup in new SV. If found, keep and set colgrp stat in WSVAObject
			//	2. If not found. Build a new WSVAObject containing info for parse tree. Add to list thru addObject()
			WSVAObjectImpl eWSVAObj = makeWSVAObjectFromWSAColgroup( eColGroup, newView, viewBaseColumnMap );	
	
			WSVAObject nWSVAObject = newView.objectContains(newView.getObjectList(), eWSVAObj);
			if( nWSVAObject != null )
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "col group " + nWSVAObject.getObjName() 
						+ " already exists in new SV." );
				//only need to keep same colgrp in list and record the old colgrp stat
				((WSVAObjectImpl)nWSVAObject).setKeep(true);
				((WSVAObjectImpl)nWSVAObject).setOldColgrpStat(eWSVAObj.getColgrpStat());
				
			}
			else
			{
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "existing SV col group " +
					eColGroup.getName() + " does not exist in new SV, add it.");
				newView.addObject(eWSVAObj);
			}
		}
		
		result = true;
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return result;
	}
	
	/**
	 * Makes a kept COLGROUP object that carries the WSA group as its stats. When every column it
	 * reached maps, it also attaches a multi-column object listing the new view's matching
	 * WorkloadTabColumns. Each WSA column goes through viewBaseColumnMap to its base column and is
	 * then matched against the new view's table columns.
	 */
	private static WSVAObjectImpl makeWSVAObjectFromWSAColgroup( WSAColgroup currColGrp, WSVAViewImpl newSV, HashMap<String, ValueExpression> viewBaseColumnMap)
	{
		final String METHOD_NAME = "makeWSVAObjectFromWSAColgroup";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if(currColGrp == null || newSV == null || viewBaseColumnMap == null)
		{
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
		return null;
		}
		
		WSVAObjectImpl colGrpObject = new WSVAObjectImpl();
		colGrpObject.setType(WSVAObjectImpl.COLGROUP);
		colGrpObject.setColgrpStat(currColGrp);
		colGrpObject.setKeep(true);
		
		WSVAMultiColumnObjectImpl multiColObject = new WSVAMultiColumnObjectImpl();
		ArrayList<WorkloadTabColumn> tabColumnList = newSV.getTableColList();
		
		Iterator<WSAColumn> wsaColItr = ((WSAColgroupImpl)currColGrp).getColumns();//returns WSAColumnImpl
		int count = 0;
		if(tabColumnList != null && wsaColItr != null){
			while(wsaColItr.hasNext()){
				
				WSAColumnImpl wsaCol = (WSAColumnImpl)wsaColItr.next();
				//mapped base column expression to WSA column name
				ValueExpression viewBaseColumnExpr = viewBaseColumnMap.get(wsaCol.getName());
				// The walk stops at the first unmapped column, or at a column with no base table,
				// and columns already added stay in the list.
				if( viewBaseColumnExpr == null )
				{
					if(WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "viewBaseColumnExpr is null" );
					break;
				}
				
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "found " + viewBaseColumnExpr.getSQL() );

				if( viewBaseColumnExpr instanceof ValueExpressionColumn )
				{
			
					ValueExpressionColumn viewBaseColumn = (ValueExpressionColumn)viewBaseColumnExpr;
					TableInDatabase viewBaseTable = viewBaseColumn.getTableInDatabase();

					if( viewBaseTable == null )
						break;

					String viewBaseTableSchemaName = viewBaseTable.getDatabaseTable().getSchema().getName();
					String viewBaseTableName = viewBaseTable.getName();
					String viewBaseColumnName = viewBaseColumn.getName();
					
					//match workload tab col
					for( WorkloadTabColumn tabCol : tabColumnList ) {

						// The column name, table and schema are all compared exactly.
						if( viewBaseColumnName.equals(tabCol.getColName())
								&& viewBaseTableName.equals(tabCol.getTableName())
								&& viewBaseTableSchemaName.equals(tabCol.getTableSchema() )){		

								
									multiColObject.addColList(tabCol);	
									count++;
									
						}
					}//for tabCol	
			
			
		
				}//if viewBaseColumnExpr instanceof ValueExpressionColumn
			}//while
			
		}
		
		// The multi-column object is attached only when its list is non-empty and its size equals
		// the number of addColList calls. Otherwise the object is still returned, with group stats
		// but no column list.
		if( multiColObject.getColList().size()>0 && multiColObject.getColList().size() == count )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceInfo( CLASS_NAME, METHOD_NAME, "MCO for col group created." );
			multiColObject.setType(WSVAMultiColumnObjectImpl.COLGROUP);
			colGrpObject.setMultiColObject(multiColObject, WSVAMultiColumnObjectImpl.COLGROUP);
		}
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );

		return colGrpObject;
	}
	
	
	/**
	 * Returns schema and table name from the table's catalog object. It returns null when the
	 * table, catalog table or schema is missing, or when either name is null or empty.
	 */
	public static DataObjectImpl getFullyQualifiedTableName( TableInDatabase table ) {
		DataObjectImpl tableName = null;

		if( table != null && table.getDatabaseTable() != null && 
			table.getDatabaseTable().getSchema() != null )
		{
			String schema = table.getDatabaseTable().getSchema().getName();
			String name = table.getDatabaseTable().getName();
			if ( schema != null && name != null && !schema.equals("") 
					&& !name.equals("") )
				tableName = new DataObjectImpl( schema, name );
		}

		return tableName;			
		
	}
	
	/**
	 * A null-safe TAM lookup: null TAMInfo or null name gives null instead of an exception.
	 */
	public static TAMTable findTable( TAMInfo tam, DataObjectImpl tableName
	) {
		TAMTable table = null;
		
		if ( tam != null && tableName != null ) {
			table = tam.getTAMTable( tableName.getObjectSchema(), tableName.getObjectName() );
		}
		
		return table;
	}
	
	/**
	 * Returns the TAM column number of the named column, or null when TAM has no such column. The
	 * table must be non-null.
	 */
	private static Integer findColumnID( TAMTable table, String colName) {
		Integer colID = null;
		
		TAMColumn col = table.getTAMColumn( colName );
		
		if ( col != null )
			colID = col.getNum();
		
		return colID;
	}
	
	/**
	 * Chains the column-to-table lookup with the TAM lookup. A column whose table cannot be
	 * resolved gives null.
	 */
	public static TAMTable findMatchingTAMTable( TAMInfo tam, ValueExpressionColumn baseColumn){
		TAMTable table = null;

		TableInDatabase tabInDB = findTableInDatabaseForColumn(baseColumn);			
		if( tabInDB == null )
			return null;			
		DataObjectImpl tabName = getFullyQualifiedTableName( tabInDB );
				
		table = findTable(tam, tabName);
			
		return table;
	}

	/**
	 * Prefers the column's direct database table and falls back to its table expression when that
	 * is a TableInDatabase; otherwise it returns null. The column itself must be non-null.
	 */
	public static TableInDatabase findTableInDatabaseForColumn(
			ValueExpressionColumn baseColumn) {
		TableInDatabase tabInDB = baseColumn.getTableInDatabase();						
		if( tabInDB == null ){//if not directly tab in DB
			TableExpression tabExpr = baseColumn.getTableExpr();
			if( tabExpr != null && ( tabExpr instanceof TableInDatabase ))
				tabInDB = (TableInDatabase)tabExpr;
		}
		return tabInDB;
	}
	
	/**
	 * Builds CREATE VIEW "schema"."name" AS ( then a newline, the model's SQL and a closing
	 * parenthesis. Example: schema S, name V and model SQL SELECT A FROM T give CREATE VIEW
	 * "S"."V" AS (, a newline, SELECT A FROM T). Null SV or model gives null.
	 */
	public static String generateSVCreateStr(ExistingSV sv, 
			QueryStatement existingSVModel, HashMap<String, ValueExpression> viewBaseColumnMap){
		final String METHOD_NAME = "generateSVCreateStr";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );

		if(sv == null || existingSVModel == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null;
		}
			
		StringBuffer sb = new StringBuffer();
		
		sb.append("CREATE VIEW ");
		sb.append("\""+sv.getSchema()+"\"");
		sb.append(".");
		sb.append("\""+sv.getName()+"\"");
		sb.append(" AS (").append("\n");
		sb.append(existingSVModel.getSQL());
		sb.append(")");
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to genereated DDL after merge: " + sb.toString() );
		return sb.toString();
	}
	
	/**
	 * For each join, pairs left and right column names by index into equality text and parses it
	 * against the FROM clause into a predicate tree. Example: left [T1.A, T1.B] and right [T2.A,
	 * T2.B] give T1.A = T2.A and T1.B = T2.B. Joins with no columns or unequal counts are skipped,
	 * and text that fails to parse is dropped, so the list can be empty.
	 */
	private static List<QuerySearchCondition> constructPredicatesFromWorkloadJoins( String fromClause, List<WorkloadJoin> workloadJoins) {
		final String METHOD_NAME = "constructPredicatesFromWorkloadJoins";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );

		if(fromClause == null || fromClause.trim().equals("") || workloadJoins == null || workloadJoins.size() <= 0)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null;
		}
		
		ArrayList<QuerySearchCondition> predList = new ArrayList<QuerySearchCondition>();
		
		for( WorkloadJoin join : workloadJoins)
		{
			List<String> leftColNames = join.getLeftColumnNames();
			List<String> rightColNames = join.getRightColumnNames();
			
			if( leftColNames.size() <= 0 || leftColNames.size() != rightColNames.size())
				continue;
			
			for( int i=0; i<leftColNames.size(); i++)
			{
				String predText = leftColNames.get(i) + " = " + rightColNames.get(i);
				QuerySearchCondition pred = null;
				try {
					pred = ModelHelper.buildPredicateParseTreeWithBaseTables( fromClause, predText );
				} catch (DSOEException e) {
					if(WSVATraceLogger.isTraceEnabled())
						WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, 
							"Hit DSOEException while constructPredicatesFromWorkloadJoins FROM: " + fromClause
							+ " WHERE " + predText );
				}
				if( pred != null ){
					predList.add( pred );
				}
			}
			
			
		}
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return predList;
	}
	
	/**
	 * Splits the WHERE clause of a SELECT statement into its AND-ed parts. Returns null when the
	 * statement is null, or when the WHERE clause is missing or a top-level OR. The statement must
	 * be a QuerySelectStatement over a plain QuerySelect, or the casts fail.
	 */
	private static List<QuerySearchCondition> getPredicateList( QueryStatement queryStmt )
	{
		List<QuerySearchCondition> conditionList = null;

		if( queryStmt != null)
        {
			QuerySelectStatement queryModel = (QuerySelectStatement) queryStmt;
	    	QuerySelect selectQuery = (QuerySelect) queryModel.getQueryExpr().getQuery();
	    	QuerySearchCondition whereClause = selectQuery.getWhereClause();

	    	
	    	// returns conditions breakdown into ANDs
	    	conditionList = new ArrayList<QuerySearchCondition>();
			if( !getConditionList(whereClause,conditionList))
				return null;
		}

		return conditionList;
	}
	
	/**
	 * returns conditions breakdown into AND's.
	 * Note that if this method fails and returns false, 
	 * partial processded conditions could be added to predicateList 
	 * and user of this method should consider this and clean/reset the
	 * predicateList.
	 * @param   searchCondition         search condition to break into AND list
	 * @param   predicateList           result list of AND query conditions 
	 * @return  breakdown into AND's or not
	 */
	@SuppressWarnings("deprecation")
	private static boolean getConditionList(QuerySearchCondition searchCondition, List<QuerySearchCondition> predicateList)
	{
		final String METHOD_NAME = "getConditionList";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		if( searchCondition == null)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return false;
		}
		boolean mergable = false;
		if ( predicateList == null )
			predicateList = new ArrayList<QuerySearchCondition>();
			
		try 
		{
			// An AND combination, a nested condition or a single predicate is broken down by
			// PredicateHelper.breakDownAND. A top-level OR returns false and leaves the list
			// untouched. Any other condition type is treated as a program error and surfaces as a
			// RuntimeException.
			if (searchCondition instanceof SearchConditionCombined && ((SearchConditionCombined) searchCondition).getCombinedOperator().equals(SearchConditionCombinedOperator.AND_LITERAL) ||
					searchCondition instanceof SearchConditionNested ||
					searchCondition instanceof Predicate )
			{
				PredicateHelper.breakDownAND(searchCondition, predicateList);
				mergable = true;
			}
			else if( searchCondition instanceof SearchConditionCombined && 
					((SearchConditionCombined) searchCondition).getCombinedOperator().equals(SearchConditionCombinedOperator.OR_LITERAL) )
			{
				mergable = false;			
			}
			else {
				if(WSVATraceLogger.isTraceEnabled())
					WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "Hit error while getConditionList " +
						"for condition: " + searchCondition.getSQL() );
				throw new UnknownObjectException( null, null );
			}
		} catch (UnknownObjectException uoe) {

			//this is a program error, in here it may have the same impact as unable to merge
			throw new RuntimeException( "", uoe );
		}	
		
		return mergable;

	}
	
	/**
	 * Uses the view's join IDs as indexes into allJoins, in ID-list order. Example: IDs [2, 0]
	 * give [allJoins[2], allJoins[0]]. An ID outside the array throws
	 * ArrayIndexOutOfBoundsException, and a view without an ID list gives null.
	 */
	public static List<WorkloadJoin> getWorkloadJoinList4WSVAView(
			WSVAView view, WorkloadJoin[] allJoins) 
	{
		final String METHOD_NAME = "getWorkloadJoinList4WSVAView";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );

		if(view == null || allJoins == null || allJoins.length <= 0)
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "invalid input" );
			return null;
		}
		
		List<WorkloadJoin> viewJoins = null;
		List<Integer> joinIDList = view.getJoinIDList();
		if( joinIDList != null )
		{
			viewJoins = new ArrayList<WorkloadJoin>();
			for( Integer joinID : joinIDList )
			{
				viewJoins.add(allJoins[joinID.intValue()]);
			}
		}
		
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return viewJoins;
	}
	
	/**
	 * Returns "schema"."table" with double quotes, or an empty string when either part is empty.
	 * Null parts are not rejected and become the quoted text null.
	 */
	public static String getFullyQualifiedTableName( String schema, String table ) {
		String name = "";
		if( 	!"".equals(schema) 
				&& !"".equals(table) )
		{
			name = "\""+schema+"\"." + "\"" +table+"\"";
		}
					
		return name;
	}
	
	/**
	 * Returns schema.table.column without quotes, for example S, T and C give S.T.C. If any part
	 * is empty the result is an empty string.
	 */
	public static String getFullyQualifiedColumnName( String schema, String table, String column ) {
		String name = "";
		if( 	!"".equals(schema) 
				&& !"".equals(table) 
				&& !"".equals(column))
		{
			name = schema+"."+table+"."+column;
		}
					
		return name;
	}

	/**
	 * Parses SELECT * FROM viewName against the connection and returns the top QuerySelect.
	 * mapViewColumn and mapViewColumnList read its column list as the view's columns. A null parse
	 * result throws ParseFailureException with message 16010402.
	 */
	@SuppressWarnings("unchecked")
	private static QuerySelect buildView(String viewName,
			Connection con)  throws ParseErrorException, ParseFailureException, DSOEException{
		final String METHOD_NAME = "buildView";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );

		QuerySelect selectQuery = null;
		String queryStatement = "SELECT * "; 
		String fromClause = "FROM " + viewName;

		queryStatement = queryStatement + fromClause;
		
		QueryStatement queryStmt = null;
		ConnectionInfo connInfo =  ConnectionFactory.getConnectionInfo(con);
		SQLQueryParseResult parseResult = ModelHelper.generateQueryModel( queryStatement,	connInfo, "", Boolean.TRUE);
		queryStmt = parseResult == null ? null : parseResult.getQueryStatement();
		
		if( queryStmt != null )
		{
			QuerySelectStatement queryModel = (QuerySelectStatement) queryStmt;
	    	selectQuery = (QuerySelect) queryModel.getQueryExpr().getQuery();
	    	if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
			return selectQuery;
		}
		else
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "Hit error while parsing view defn: " +queryStatement );
			throw new ParseFailureException( null, new OSCMessage( "16010402" ));
		}

	}

	/**
	 * Returns the parsed definition of the first FROM-clause table for which
	 * generateQueryModelForViewMQT reports a view, or null if there is none. For the single-view
	 * SELECT that buildView makes, this is the view's own definition.
	 */
	@SuppressWarnings("unchecked")
	private static QueryStatement getViewDefnQueryModel( Connection con,
					QuerySelect viewQueryModel, String viewSchema){
		List<TableInDatabase> fromClause = viewQueryModel.getFromClause();
		
		
		QueryStatement viewDefnQueryStmt = null;
		for( TableInDatabase view : fromClause )
		{				
			HashMap<String, SQLQueryParseResult> tempViewMap = new HashMap<String, SQLQueryParseResult>();
			String viewFound = 	ModelHelper.generateQueryModelForViewMQT( view, con, viewSchema, false, false, tempViewMap);			
			if(viewFound != null && !viewFound.equals(""))
			{
				viewDefnQueryStmt = tempViewMap.get(viewFound).getQueryStatement();
				break;
			}
		}
			
		return viewDefnQueryStmt;
	}
	
	/**
	 * Maps each view column name to the expression at the same position in the view definition's
	 * select list. Example: view columns (A, B) defined by SELECT T.X, T.Y + 1 map A to T.X and B
	 * to T.Y + 1. Returns null on a parse failure, on an empty list, or when the two lists differ
	 * in length.
	 */
	private static HashMap<String, ValueExpression> mapViewColumn( ExistingSV sv, Connection con) {
		final String METHOD_NAME = "mapViewColumn";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		HashMap<String, ValueExpression> result = null;

		QuerySelect view = null;
		String viewSchema = null;
		String viewName = null;
		try {
			viewSchema = sv.getSchema();
			viewName = sv.getName();
		
			view = buildView(getFullyQualifiedTableName(viewSchema, viewName), con);
		} catch (ParseErrorException e) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, 
						"Hit ParseErrorException while buidling view: " + viewSchema + "." + viewName );
		} catch (ParseFailureException e) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, 
						"Hit ParseFailureException while buidling view: " + viewSchema + "." + viewName );
		} catch (DSOEException e) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, 
						"Hit DSOEException while buidling view: " + viewSchema + "." + viewName );
		}
				
		if( view == null ){
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "view is null" );
			return null;
		}
		
		EList viewColumnList = view.getColumnList();		
		if( viewColumnList == null || viewColumnList.size() == 0 )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "viewColumnList is null" );
			return null;
		}

		QueryStatement viewDefnQueryStmt = getViewDefnQueryModel( con, view, sv.getSchema() );
		if( viewDefnQueryStmt == null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "viewDefnParseResult is null" );
			return null;
		}
		QuerySelectStatement viewDefnStmt = (QuerySelectStatement)viewDefnQueryStmt;
		List<QueryValueExpression> viewDefnBaseColumnList = getSelectClause(viewDefnStmt);
		if( viewDefnBaseColumnList == null || viewDefnBaseColumnList.size() == 0 )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, 
						"viewDefnBaseColumnList is null" );
			return null;
		}
		
		// view columns and view definition select list must line up one to one
		if(viewColumnList.size() != viewDefnBaseColumnList.size())
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "viewColumnList is null" );
			return null;
		}
		
		for( int i = 0; i < viewColumnList.size(); i++)
		{
			ValueExpression viewColumnExpr = (ValueExpression)viewColumnList.get(i);
			ValueExpression viewBaseResultColumn = null;
			
			// A non-column entry in the view column list is skipped and gets no mapping. The
			// positions stay aligned because i indexes both lists.
			if( viewColumnExpr == null || !(viewColumnExpr instanceof ValueExpressionColumn) )
				continue;
			
			viewBaseResultColumn = (ValueExpression)viewDefnBaseColumnList.get(i);
			
			
			ValueExpressionColumn viewColumn = (ValueExpressionColumn)viewColumnExpr;
			String viewColName = viewColumn.getName();
			
			// The map is created before the name check, so a view whose columns all lack names
			// gives an empty map rather than null.
			if( result == null )
				result = new HashMap<String, ValueExpression>();
			
			if(viewColName == null || viewColName.trim().equals("") || 
					viewBaseResultColumn == null)
				continue;

			result.put(viewColName, viewBaseResultColumn);
		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return result;
	}
	
	/**
	 * Runs the same parse and the same size checks as mapViewColumn, but returns only the view
	 * column names, in order. mergeColumnAndExpr indexes this list by select-list position.
	 */
	private static ArrayList<String> mapViewColumnList( ExistingSV sv, Connection con) {
		final String METHOD_NAME = "mapViewColumnList";
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceEntry( CLASS_NAME, METHOD_NAME, "starts to " );
		
		ArrayList<String> result = null;

		QuerySelect view = null;
		String viewSchema = null;
		String viewName = null;
		try {
			viewSchema = sv.getSchema();
			viewName = sv.getName();
		
			view = buildView(getFullyQualifiedTableName(viewSchema, viewName), con);
		} catch (ParseErrorException e) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, 
						"Hit ParseFailureException while buidling view: " + viewSchema + "." + viewName );
		} catch (ParseFailureException e) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, 
						"Hit ParseFailureException while buidling view: " + viewSchema + "." + viewName );
		} catch (DSOEException e) {
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceException( e, CLASS_NAME, METHOD_NAME, 
						"Hit DSOEException while buidling view: " + viewSchema + "." + viewName );
		}
				
		if( view == null ){
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "view is null" );
			return null;
		}
		
		EList viewColumnList = view.getColumnList();		
		if( viewColumnList == null || viewColumnList.size() == 0 )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "viewColumnList is null" );
			return null;
		}

		QueryStatement viewDefnQueryStmt = getViewDefnQueryModel( con, view, sv.getSchema() );
		if( viewDefnQueryStmt == null )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "viewDefnParseResult is null" );
			return null;
		}
		
		QuerySelectStatement viewDefnStmt = (QuerySelectStatement)viewDefnQueryStmt;
		List<QueryValueExpression> viewDefnBaseColumnList = getSelectClause(viewDefnStmt);
		if( viewDefnBaseColumnList == null || viewDefnBaseColumnList.size() == 0 )
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "viewDefnBaseColumnList is null" );
			return null;
		}
		
		// view columns and view definition select list must line up one to one
		if(viewColumnList.size() != viewDefnBaseColumnList.size())
		{
			if(WSVATraceLogger.isTraceEnabled())
				WSVATraceLogger.traceError( CLASS_NAME, METHOD_NAME, "viewColumnList is null" );
			return null;
		}
		
		for( int i = 0; i < viewColumnList.size(); i++)
		{
			QueryValueExpression viewColumnExpr = (QueryValueExpression)viewColumnList.get(i);
			if( result == null )
				result = new ArrayList<String>();	
			// Unlike mapViewColumn, no entry is skipped, so names stay aligned by position. A
			// column without a name adds null at its place.
			result.add(viewColumnExpr.getName());

		}
		if(WSVATraceLogger.isTraceEnabled())
			WSVATraceLogger.traceExit( CLASS_NAME, METHOD_NAME, "succeeds to " );
		return result;
	}
	
	/**
	 * True when each table that an EXPRESSION object's columns reference is in tableList, matched
	 * by schema and name. For a non-expression object the table set is empty and the result is
	 * false.
	 */
	public static boolean containTables( WSVAObjectImpl obj, ArrayList<WAQTTR> tableList )
	{
		boolean result = false;
		HashSet<DataObjectImpl> tableNameSet = getTablesFromWSVAObject( obj );
		
		boolean found = false;
		for( DataObjectImpl objTabName : tableNameSet )
		{
			for( WAQTTR table : tableList )
			{
				if( objTabName.getObjectSchema().equals(table.getTableSchema())
						&& objTabName.getObjectName().equals( table.getTableName())){
					found = true;
					break;
				}				
					
				found = false;
			}
			
			if( !found ){
				result = false;
				break;
			}
			
			result = true;
		}
	
		return result;	
	}
	
	/**
	 * True when at least one statement ID shared by all of the object's columns, as
	 * getStmtIDsFromWSVAObject computes it, appears in stmtIDList.
	 */
	public static boolean containStmtIDList( WSVAObjectImpl obj, ArrayList<Integer> stmtIDList )
	{
		boolean result = false;
		HashSet<Integer> objStmtIDSet = getStmtIDsFromWSVAObject( obj );
		
		if( objStmtIDSet != null && !objStmtIDSet.isEmpty())
		{
			for( int stmtID : objStmtIDSet )
			{
				if( stmtIDList.contains(stmtID)){
					result = true;
					break;
				}
					
			}
		}
			
		return result;
	}
	
	/**
	 * Checks the columns of an EXPRESSION object's multi-column object one at a time against
	 * sv.findQblock, and returns false at the first column whose query blocks give no match. Other
	 * object types, a missing multi-column object, or an empty column list give false.
	 */
	public static boolean containQBlockIDList( WSVAObjectImpl obj, WSVAViewImpl sv )
	{
		boolean result = false;
		
		if( obj.getType() == WSVAObjectImpl.EXPRESSION.intValue() )
		{
			WSVAMultiColumnObject mco = obj.getMultiColObject();
			
			if( mco == null )
				return false;
			
			List<WorkloadTabColumn> colList = mco.getColList();
			
			boolean found = false;
			for( WorkloadTabColumn col : colList )
			{
				ArrayList<Integer[]> colQBList = col.getQblocks();
				for( Integer[] objColQBlock : colQBList )
				{
					if( sv.findQblock(objColQBlock)){
						found = true;
						break;	
					}
					found = false;	
				}
				
				if( !found ){
					result = false;
					break;
				}
				
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * True when some entry equals qblockInfo in its first two elements, and further elements are
	 * ignored. Example: [[1,2],[3,4]] with [3,4] gives true, with [3,5] false.
	 */
	public static boolean compareQblockList( ArrayList<Integer[]> qblockIDList, Integer[] qblockInfo )
	{
		
		for( int i = 0; i < qblockIDList.size(); i++ )
		{
			if( qblockIDList.get(i)[0].equals(qblockInfo[0])
					&& qblockIDList.get(i)[1].equals(qblockInfo[1]))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Same column-by-column test as the other overload, but each query block is looked up in the
	 * given list with compareQblockList. A null or empty list gives false at once.
	 */
	public static boolean containQBlockIDList( WSVAObjectImpl obj, ArrayList<Integer[]> qblockInfo )
	{
		boolean result = false;
		
		if( qblockInfo == null || qblockInfo.isEmpty())
			return result;
		
		if( obj.getType() == WSVAObjectImpl.EXPRESSION.intValue() )
		{
			WSVAMultiColumnObject mco = obj.getMultiColObject();
			
			if( mco == null )
				return false;
			
			List<WorkloadTabColumn> colList = mco.getColList();
			
			boolean found = false;
			for( WorkloadTabColumn col : colList )
			{
				ArrayList<Integer[]> colQBList = col.getQblocks();
				for( Integer[] objColQBlock : colQBList )
				{
					if( compareQblockList( qblockInfo, objColQBlock ))
					{
						found = true;
						break;	
					}
					found = false;	
				}
				
				if( !found ){
					result = false;
					break;
				}
				
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Collects the schema/name pairs of an EXPRESSION object's columns into a HashSet. Other
	 * object types give an empty set, and an expression without a multi-column object gives null.
	 * Columns with a null schema or name are left out.
	 */
	public static HashSet<DataObjectImpl> getTablesFromWSVAObject( WSVAObjectImpl obj )
	{
		HashSet<DataObjectImpl> names = new HashSet<DataObjectImpl>();
		
		if( obj.getType() == WSVAObjectImpl.EXPRESSION.intValue() )
		{
			WSVAMultiColumnObject mco = obj.getMultiColObject();
			
			if( mco == null )
				return null;
			
			List<WorkloadTabColumn> colList = mco.getColList();
			
			for( WorkloadTabColumn col : colList )
			{
				String tabSchema = col.getTableSchema();
				String tabName = col.getTableName();
				if( tabSchema != null && tabName != null ) {
					DataObjectImpl name = new DataObjectImpl( tabSchema, tabName );
					names.add(name);
				}
				
			}	
		}
		
		return names;
	}
	
	/**
	 * Intersects the statement lists of an EXPRESSION object's columns. The first column seeds the
	 * set, each later non-empty list narrows it, and empty later lists are ignored. Example:
	 * [1,2,3], [2,3] and [] give {2,3}.
	 */
	public static HashSet<Integer> getStmtIDsFromWSVAObject( WSVAObjectImpl obj )
	{
		HashSet<Integer> stmtIDSet = new HashSet<Integer>();
		
		if( obj.getType() == WSVAObjectImpl.EXPRESSION.intValue() )
		{
			WSVAMultiColumnObject mco = obj.getMultiColObject();
			
			if( mco == null )
				return null;

			List<WorkloadTabColumn> colList = mco.getColList();
			boolean first = true;
			for( WorkloadTabColumn col : colList )
			{
				ArrayList<Integer> idList = col.getStmtList();
				if( first ){
					first = false;
					stmtIDSet.addAll(idList);
				}		
				else
				{
					if(idList != null && !idList.isEmpty())
						stmtIDSet.retainAll(idList);
				}
				
			}	
		}
		
		return stmtIDSet;
	}
	
	/**
	 * Returns the first object in olist for which objEquals(obj) is true, or null, including when
	 * olist is null.
	 */
	public static WSVAObject objectContains( List<WSVAObject> olist, WSVAObject obj  )
	{
		WSVAObject foundObj = null;
		
		if( olist == null )
			return null;
		
		for( int i = 0; i < olist.size(); i++)
		{
			if( olist.get(i).objEquals( obj ))
			{
				foundObj = olist.get(i);
				break;
			}					
		}		
		return foundObj;
	}

	/**
	 * Returns "Q" followed by the table's join tree number when it is positive, for example 3
	 * gives Q3. Zero, a negative number or a null table gives null.
	 */
	public static String makeTableNameForCreateScript(WAQTTableRef tab) {
		
		
		if( tab == null )
			return null;
		
		String tabName = null;
		
		if( tab.getJoinTreeNum() > 0 )
			tabName = "Q"+tab.getJoinTreeNum();
		
		return tabName;		
		
	}
	
	
	/**
	 * Collects the columns of an expression that isSimpleExpression4WSVA accepts. A rejected
	 * expression yields null, which makes mergeExpression fail for that select-list item.
	 */
	public static List<ValueExpressionColumn> collectQualifyingOtherPredColExpr( QueryValueExpression expr)
	{
		List<ValueExpressionColumn> columnList = null;
		if( isSimpleExpression4WSVA( expr ))
		{
			columnList = new ArrayList<ValueExpressionColumn>();
			ExpressionHelper.getColumnsInExpression(expr, columnList);
		}
		return columnList;
	}
	
	private static boolean isSimpleExpression4WSVA( QueryValueExpression expr )
	{
		
		boolean result = false;
		
		
		// A bare column reference is rejected before the simple-expression and simple-function
		// checks are reached.
		if(!ExpressionHelper.isColumnReference(expr))
		{
			if( ExpressionHelper.isSimpleExpression(expr, false, true) 
					|| ExpressionHelper.isSimpleFunctionExpression(expr, true, true) )
				result = true;			
		}
		return result;
	}
	
	/**
	 * check if the state need to cancel
	 * @param wsvaInfo  the workload info whose status is checked
	 * @return true if the workload is being cancelled or has been cancelled
	 */
	public static boolean isCancel(WorkloadInfo wsvaInfo) {
		boolean cancel = false;
		
		// Both CANCELLING and CANCELLED count, so the loops stop as soon as a cancel is requested.
		// A null info or a null status counts as not cancelled.
		if(wsvaInfo != null
				&& wsvaInfo.getStatus() != null
				&& (wsvaInfo.getStatus() == EventStatusType.CANCELLING || wsvaInfo.getStatus() == EventStatusType.CANCELLED))
			cancel = true;
		
		return cancel;
	}
}
