/*
 * Reads pureQuery data from the repository view DB2PM.V_OPM_PQ_DATA, joined with statement
 * expressions, and returns it as a two-level metric tree. getMetrics clears the per-call state and
 * builds the SQL by putting a WHERE clause made from the filter terms into a template. It binds
 * the parameters collected during that step, runs the query and groups rows into records by
 * correlation info (statement ID, consistency token, package root). It then hangs every record
 * under one root node. params and recordMap are instance state shared by these steps and reset at
 * the start of each getMetrics call.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.filter.FilterTerm;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.PureQueryMetricType;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.PureQueryCorrelationInfo;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.PureQueryMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.PureQueryMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.services.model.partitionsets.Partition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class allows to retrieve pureQuery meta information that are stored in the repository
 *
 */
public class PureQueryAccess {

	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
			"5724-Y94\n" + //$NON-NLS-1$
			" Copyright Acme Software 2011 All Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"Acme Software"; //$NON-NLS-1$


	private static final String AND = " AND ";
	private static final String WHERE = " WHERE ";
	/**
	 * Placeholder in the template that createSqlStmt swaps for the generated WHERE clause, or for
	 * an empty string when there are no filter terms.
	 */
	private static final String WHERE_TO_BE_REPLACED = "_WHERE_";
	private static final String PARAM = "?";
	private static final String PQ_AP_NAME = PureQueryMetricType.PQ_AP_NAME.getMetricId();
	private static final String ORDER_BY = " ORDER BY " + PQ_AP_NAME + " ASC";
	
	/**
	 * Builds EXPR_TABLE of stack IDs with their non-null statement expressions; the left outer
	 * join in the template keeps view rows that have no expression, giving them a null PQ_ST_EXPR.
	 */
	private static final String WITH_SELECT_AS = "WITH EXPR_TABLE (STACK_ID, PQ_ST_EXPR) AS (SELECT SS2.STACK_ID, S2.EXPRESSION FROM DB2PM.SRC_STMT SS2, DB2PM.STMT S2 WHERE S2.EXPRESSION IS NOT NULL AND  SS2.STMT_OP = 'E' and SS2.STMT_KEY = S2.STMT_KEY) ";
	private static final String SELECT_SQL_TEMPLATE = WITH_SELECT_AS + "SELECT * FROM DB2PM.V_OPM_PQ_DATA OPMVIEW LEFT OUTER JOIN EXPR_TABLE ON OPMVIEW.PQ_SI_STACKID = EXPR_TABLE.STACK_ID" + WHERE_TO_BE_REPLACED + ORDER_BY;
	/**
	 * Every record, the root included, uses this sequence number and the GLOBAL partition.
	 */
	private static final int DEFAULT_SEQUENCE_NUMBER = -1;
	
	private static IPartition PARTITION_DEFAULT = Partition.GLOBAL;

	private static final RsApiTracer tracer = RsApiTracer.getTracer(PureQueryAccess.class);

	private MetricFilter filter;

	private IUpdateRequest request;

	/**
	 * List of the parameters used for the SQL statement (Filters)
	 */
	private List< Object > params = new ArrayList< Object >();
	/**
	 * Keyed by the correlation info's string form; only the first row for a key creates a record,
	 * and later rows with the same key add nothing.
	 */
	private Map< String, PureQueryMetricRecord > recordMap = new HashMap< String, PureQueryMetricRecord >();

	/**
	 * Constructor
	 * 
	 * @param filter Filter that shall be used for pureQuery metric retrieval
	 * @param request Update request that was performed to collect the PureQuery data
	 */
	public PureQueryAccess( MetricFilter filter, IUpdateRequest request ) {
		// Only PUREQUERY_REQUEST update requests are accepted; their metric definitions decide
		// which columns are read.
		if ( request.getUpdateRequestType() != UpdateRequestType.PUREQUERY_REQUEST ) {
			throw new IllegalArgumentException( "PureQuery Access for non PureQuery update request is not possible." );
		}
		this.filter = filter;
		this.request = request;	
	}

	/**
	 * Retrieve PureQuery information
	 * 
	 * @return List of PureQuery metrics
	 * @throws RSAccessException 
	 */
	public IMetricTreeNode getMetrics() throws RSAccessException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection c = null;
		IMetricTreeNode node = null;
		try {
			c = RsAccessUtils.getConnection();
			// Clearing is needed because createSqlStmt appends to params; without it a second call
			// would bind stale values.
			params.clear();
			recordMap.clear();
			// Must run before setParams, since building the WHERE clause is what fills params.
			String sql = createSqlStmt();
			ps = c.prepareStatement( sql );
			tracer.trace( IRsApiTracer.TraceLevel.DEBUG, "SQL statement for pureQuery meta data: " + sql );
			setParams( ps );
			rs = ps.executeQuery();
			initRecordMapFromResultSet( rs );
			node = createResultTreeNodeFromRecordMap();
		}
		catch ( SQLException e ) {
			// Only SQLException is wrapped; an IllegalArgumentException from an invalid filter
			// term propagates unchanged.
			throw new RSAccessException( e, Activator.bundleId, RSApiMessageId.RSACC_PUREQUERY_UNABLE_TO_RETRIEVE );
		}
		finally {
			// Closed in the finally block, in reverse order of creation, also when the query
			// fails.
			JDBCUtilities.closeSQLObjectSafely( rs );
			JDBCUtilities.closeSQLObjectSafely( ps );
			JDBCUtilities.closeSQLObjectSafely( c );
		}
		return node;
	}
	
	/**
	 * Set the parameter of the prepared statement
	 * 
	 * @param ps
	 * @throws SQLException 
	 */
	private void setParams( PreparedStatement ps ) throws SQLException {
		for ( int i = 0; i < params.size(); i++ ) {
			// JDBC parameter indexes start at 1, and params is in the same order as the ? markers
			// in the statement.
			ps.setObject( i + 1, params.get( i ) );
		}
	}
	
	private void initRecordMapFromResultSet( ResultSet rs ) throws SQLException {
		int i = 0;
		while ( rs.next() ) {
			i++;
			PureQueryMetricRecord record = null;
			// Every new record receives one metric for each requested definition.
			IMetricDefinition[] defs = request.getMetricDefinitions();
			
			String stmtId = rs.getString( PureQueryCorrelationInfo.PQ_ST_ID );
			String conToken = rs.getString( PureQueryCorrelationInfo.PQ_DI_CNTKN );
			String pkgRoot = rs.getString( PureQueryCorrelationInfo.PQ_DI_PKGRT );

			PureQueryCorrelationInfo corrInfo = new PureQueryCorrelationInfo( stmtId, conToken, pkgRoot );
			
			// Rows whose correlation info matches an existing record are skipped entirely.
			record = recordMap.get( corrInfo.toString() );
			if ( record == null ) {
				record = new PureQueryMetricRecord( PARTITION_DEFAULT, DEFAULT_SEQUENCE_NUMBER );
				record.setCorrInfo( corrInfo );
				recordMap.put( corrInfo.toString(), record );
				for( IMetricDefinition def : defs ) {
					String metricId = def.getMetricId();
					SingleMetric metric = null;
					// The two CLOB columns are read as strings through getStringFromClob. All
					// other columns are read as plain objects with DataType.Unknown, and each
					// metric ID must be a column label in the result set.
					if ( ! metricId.equalsIgnoreCase( PureQueryMetricType.PQ_SI_MTDSG.getMetricId() )
						&& ! metricId.equalsIgnoreCase( PureQueryMetricType.PQ_ST_EXPR.getMetricId() ) ) {
						Object valueAsObject = rs.getObject( metricId );
						metric = SingleMetric.createSingleMetric( valueAsObject, DataType.Unknown );
					}
					else { // metric is of type clob (MTDSG OR PQ_ST_EXPR)
						metric = SingleMetric.createSingleMetric( JDBCUtilities.getStringFromClob( rs, metricId ), DataType.String );
					}
					record.addMetric( def, metric );
				}
			}
		}
	}
	
	/**
	 * Creates a result tree node containing all metrics and the correlation information
	 * of all metric records that are cached in the recordMap
	 * 
	 * @return
	 */
	private IMetricTreeNode createResultTreeNodeFromRecordMap() {
		// The root carries all-null correlation info and serves only as the parent of the
		// per-statement nodes.
		PureQueryMetricRecord rootRecord = new PureQueryMetricRecord( PARTITION_DEFAULT, DEFAULT_SEQUENCE_NUMBER );
		rootRecord.setCorrInfo( new PureQueryCorrelationInfo( null, null, null ) );
		PureQueryMetricTreeNode rootNode = new PureQueryMetricTreeNode( rootRecord );
		// Children follow HashMap iteration order, which is unspecified.
		for ( Iterator< PureQueryMetricRecord > recordIterator = recordMap.values().iterator(); recordIterator.hasNext(); ) {
			PureQueryMetricRecord record = recordIterator.next();
			PureQueryMetricTreeNode node = new PureQueryMetricTreeNode( record );
			rootNode.addNode( node );
		}
		return rootNode;
	}
	
	private String createSqlStmt() {
		// replaceAll treats the first argument as a regular expression; the placeholder contains
		// no special characters.
		return SELECT_SQL_TEMPLATE.replaceAll( WHERE_TO_BE_REPLACED, createWhereStmt() );
	}
	
	/**
	 * Creates the SQL where statement containing all filters
	 * 
	 * @return SQL where statement as string
	 */
	private String createWhereStmt() {
		// Every general filter term becomes one constraint, and they are joined with AND.
		Iterator< FilterTerm > it = filter.getGeneralFilterTermIterator();
		List< String > constraints = new ArrayList< String >();
		tracer.trace( IRsApiTracer.TraceLevel.DEBUG, "filter:  " + filter.toString() );
		while( it.hasNext() ) {
			FilterTerm filterTerm = it.next();
			constraints.add( createConstraintForFilterTerms( filterTerm ) );			
		}
		// Example: two terms a and b give " WHERE a AND b"; no terms give an empty string.
		if ( constraints.size() > 0 ) {
			return WHERE + RsApiUtils.join( constraints, AND );
		}
		return new String();
	}
	
	/**
	 * create string representation of a filter term that performs the filtering
	 * 
	 * @param filterTerm A filter term to be used in a where part of a prepared statement
	 * @return The string representation of the term
	 */
	private String createConstraintForFilterTerms( FilterTerm filterTerm ) {
		// A term with invalid comparison values stops statement creation with an
		// IllegalArgumentException.
		if ( filterTerm.hasInvalidComparisonMetrics() ) {
			throw new IllegalArgumentException( "the filter term used for retrieving pure query metrics contains invalid values" );
		}

		// The metric ID is used directly as the view column name.
		String viewColumnName = filterTerm.getMetricDefinition().getMetricId();
		int length = filterTerm.getComparisonMetrics().length;
		String[] filterValues = new String[ length ];
		for ( int i = 0; i < length; i++ ) {
			SingleMetric metric = filterTerm.getComparisonMetrics()[i];
			// Each comparison value is bound through a ? marker rather than written into the SQL.
			// Because terms are visited in order, params matches the marker order.
			params.add( metric.getSqlTypeValue() );
			filterValues[i] = PARAM;
		}
		// A single value with an operator other than IN uses the scalar form. IN always uses the
		// array form, so IN with values 3 and 5 gives two ? markers and two params.
		if ( ( filterValues.length == 1 ) && ( ! filterTerm.getFilterOperator().equals( FilterOperator.IN ) ) ) {
			return filterTerm.getFilterOperator().createSqlWhereStatementPart( viewColumnName, filterValues[0] );
		}
		else {
			return filterTerm.getFilterOperator().createSqlWhereStatementPart( viewColumnName, filterValues );
		}
	}

}
