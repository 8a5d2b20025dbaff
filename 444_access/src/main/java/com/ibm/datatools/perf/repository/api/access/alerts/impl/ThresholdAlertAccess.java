/*
 * Reads threshold alerts from the exception log tables and turns each row into a ThresholdAlert.
 * The constructor hands this log's column names, time filter, table names and first-alert template
 * to setters inherited from AlertAccessBase. createSelectAlertsStmt fills the select template with
 * the schema and with optional WHERE fragments chosen by the filter flags.
 * createAlertsFromResultSet reads the rows, works out each alert's severity from its operator and
 * threshold values, and drops rows whose severity differs from the filter.
 * createSqlGetTimestampOfFirstAlertsStmt and setPreparedStatementTimetamps supply the first-alert
 * query and the two time bindings.
 */
package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.alerts.IAlert;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.AlertFilter;
import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.config.alerts.Threshold;
import com.ibm.datatools.perf.repository.api.config.alerts.ThresholdCriteria;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.services.model.partitionsets.Partition;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class ThresholdAlertAccess extends AlertAccessBase implements AlertAccessConstants
{	
	// SQL statement templates
	private static final String SELECT_ALERTS_SQL_TEMPLATE = "SELECT * " +		
	
			" FROM (SELECT PEL_ID, PEL_CURRENTVALUE, PEL_MAXMINVALUE, PEL_PETD_ERRORVALUE, PEL_PETD_WARNINGVALUE," +
			" PEL_STARTVALUE, PEL_STOPVALUE, PEL_PETS_ID, PEL_CURRENTTS, PEL_MAXMINTS, PEL_STARTTS, PEL_STOPTS, PEL_PETD_COUNTERNAME, PEL_STOPREASON," +
			" PEL_CRITERIA, PEL_OPERATOR, PEL_INTERVAL, PEL_COMMENT," +
			" (SELECT MAX(PELD_VALUE) AS DB_NAME FROM _SCHEMA_.PE_EXCPLOGDETAIL D" +
			" WHERE D.PELD_PEL_ID = L.PEL_ID" +
			" AND (PELD_COUNTER LIKE '%321' OR PELD_COUNTER LIKE '%DB_NAME%') )" +
			" ,(SELECT MAX(PELD_VALUE) AS MEMBER_ID FROM _SCHEMA_.PE_EXCPLOGDETAIL D" +
			" WHERE D.PELD_PEL_ID = L.PEL_ID" +
			" AND PELD_COUNTER LIKE '%5152')" +			
			" FROM _SCHEMA_.PE_EXCPLOG L, _SCHEMA_.PE_THRESHOLDSET S " +
			" WHERE S.PETS_ID = L.PEL_PETS_ID" +
			" AND S.PETS_OPMFLAG = 'Y'" +
			"_WHERE_ALERTID_ " + "_WHERE_TYPEID_ " + "_WHERE_STATUS_ " + "_WHERE_TIME_DEFININITION)" +
			" AS SUBSEL1 "+
			"_WHERE_DBNAME_ "+			
			"ORDER BY PEL_STARTTS DESC";

	/**
	 * The _WHERE_DBNAME_ fragment must open the WHERE clause, because the counter condition that
	 * follows begins with AND.
	 */
	private static final String SELECT_TIMESTAMP_OF_FIRST_ALERT_SQL_TEMPLATE = 
					"SELECT MIN(PEL_STARTTS) FROM _SCHEMA_.PE_EXCPLOG L INNER JOIN _SCHEMA_.PE_EXCPLOGDETAIL D ON L.PEL_ID=D.PELD_PEL_ID " +
					"_WHERE_DBNAME_ "+
					"AND (PELD_COUNTER LIKE '%321' OR PELD_COUNTER LIKE '%DB_NAME%') ";
	
	// internal members
	private boolean withStatusFilter = false;

	// public ctor
	public ThresholdAlertAccess (AlertFilter alertFilter, RSConfigCache configCache) throws RSApiException
	{
		super(alertFilter, configCache);
		
		if(alertFilter.isAlertActive()!=null){
			withStatusFilter = true;
		}	
		
		// The inner select aliases PE_EXCPLOG as L, so the alert id filter uses the aliased form
		// L.PEL_ID.
		this.setAlertIdColumnName("PEL_ID");
		this.setAlertIdColumnNameWithTableAlias("L.PEL_ID");
		this.setAlertTypeIdColumnName("PEL_PETD_COUNTERNAME");
		this.setAlertTypeIds(AlertAccess.getThresholdAlertTypeIdFilterTerms(alertFilter));
		this.setDbNameColumnName("DB_NAME");
		// The two placeholders are bound by setPreparedStatementTimetamps, first the start and
		// then the end.
		this.setTimeFilterStartStop("PEL_CURRENTTS >= ? AND PEL_CURRENTTS <= ?");
		this.setUpateAlertTableName("PE_EXCPLOG");
		this.setDeleteAlertTableName("PE_EXCPLOG");
		this.setCommentColumnName("PEL_COMMENT");
		this.setSqlGetTimestampOfFirstAlertTemplate(SELECT_TIMESTAMP_OF_FIRST_ALERT_SQL_TEMPLATE);

	}

	
	
	// Builds the alert query from the template and the active filters
	@Override
	protected String createSelectAlertsStmt(String schema)
	{
		// The database name fragment is put in before the schema, so any _SCHEMA_ it contains is
		// also replaced on the next line. replaceAll treats $ and backslash in the replacement
		// text specially, so the fragments must not contain them.
		String sql1 = SELECT_ALERTS_SQL_TEMPLATE.replaceAll(
				"_WHERE_DBNAME_", createDatabaseNameWhereStmt(schema, "WHERE ", "DB_NAME"));
		String sql2 = sql1.replaceAll("_SCHEMA_", schema);
		
		// Each fragment stays empty unless its flag is set, so unused placeholders are removed
		// from the SQL.
		String alertIDStmt = new String();
		String typeIDStmt = new String();
		String statusSelectStmt = new String();
		String timeDefinitionStmt = new String();		
		
		if (withAlertIDFilter)
		{
			alertIDStmt = createAlertIdWhereStmt("AND ", getAlertIdColumnNameWithTableAlias());
		} 

		if (withTypeIDFilter)
		{
			typeIDStmt = createAlertTypeIdWhereStmt("AND ");			
		}
		
		if (withStatusFilter)
		{
			
			statusSelectStmt = createStatusWhereStmt("AND ");			
		}
		
		if (withTimeDefinition) 
		{
			timeDefinitionStmt = createTimeDefinitionStmt("AND ");			
		}

		
		
		// The placeholders sit one after another after the fixed WHERE terms, and every fragment
		// starts with "AND ", so any set of enabled fragments chains into one condition.
		String sql3 = sql2.replaceAll("_WHERE_ALERTID_", alertIDStmt);
		String sql4 = sql3.replaceAll("_WHERE_TYPEID_", typeIDStmt);
		String sql5 = sql4.replaceAll("_WHERE_STATUS_", statusSelectStmt);
		String result = sql5.replaceAll("_WHERE_TIME_DEFININITION", timeDefinitionStmt);	
		
		return result;	
	}

	
	// Check if the alert is "Active" or "Inactive"
	private String createStatusWhereStmt(String startString) {
		if(this.getAlertFilter().isAlertActive()!=null){			
			if(this.getAlertFilter().isAlertActive().equals(Boolean.TRUE)){						
			    return startString + "PEL_STOPTS IS NULL AND PEL_STOPREASON IS NULL";}
			else
			{                
				return startString + "PEL_STOPTS IS NOT NULL AND PEL_STOPREASON IS NOT NULL ";
			}
		}
		else{
			return "";
		}

	}

	// Process SQL results
	@Override
	protected final List<IAlert> createAlertsFromResultSet(ResultSet rs, String schema) throws SQLException, RSAccessException
	{
		List<IAlert> alertList = new ArrayList<IAlert>();
		
		// The severity filter is applied here in Java rather than in SQL, because severity is
		// computed from each row's values.
		final AlertSeverity filteredSeverity = getAlertFilter().getSeverity();
		// The time zone is looked up per schema. The calendar given to getTimestamp makes the
		// driver read the stored timestamps in that zone.
		final TimeZone tz = (TimeZone)getTimeZoneMap().get(schema);
		final Calendar tzCal = new GregorianCalendar(tz);
			
		while (rs.next())
		{			
			FilterOperator op = createFilterOperator(rs.getString("PEL_OPERATOR"));

			// getDouble returns 0 for SQL NULL, so a missing value is boxed as 0.0, not null.
			Double maxMinValue = rs.getDouble("PEL_MAXMINVALUE");
			Double errorValue = rs.getDouble("PEL_PETD_ERRORVALUE");
			Double warningValue = rs.getDouble("PEL_PETD_WARNINGVALUE");				
			
			AlertSeverity severity = getAlertSeverity(op, errorValue, warningValue, maxMinValue);
			// Example: the filter asks for PROBLEM and the row works out to WARNING, so the row is
			// skipped and no alert is built for it.
			if (filteredSeverity != null && !severity.equals(filteredSeverity)) continue;
			
			final String dbName = rs.getString("DB_NAME");
			final int dbID = getDatabaseID(schema, dbName);

			Calendar currentTS = RsApiUtils.createCalendarFromTimestamp(rs.getTimestamp("PEL_CURRENTTS", tzCal), tz);
			
			long alertID = rs.getLong("PEL_ID");
			
			String alertTypeID = rs.getString("PEL_PETD_COUNTERNAME");
			// MEMBER_ID comes from the second MAX subselect and may be null when no detail row
			// matches.
			IPartition partition = createPartitionFromString(rs.getString("MEMBER_ID"));
			
			ThresholdAlert alert = new ThresholdAlert(alertTypeID, currentTS, dbName, dbID, alertID, partition);							
						
			Double currentValue = rs.getDouble("PEL_CURRENTVALUE");
			alert.setCurrentValue(createDoubleMetric(currentValue));
			
			Calendar maxMinTS = RsApiUtils.createCalendarFromTimestamp(rs.getTimestamp("PEL_MAXMINTS", tzCal), tz);
			alert.setMaxMinTimestamp(maxMinTS);
			
			Calendar startTS = RsApiUtils.createCalendarFromTimestamp(rs.getTimestamp("PEL_STARTTS", tzCal), tz);
			alert.setStartTimestamp(startTS);		
			
			Calendar stopTS = RsApiUtils.createCalendarFromTimestamp(rs.getTimestamp("PEL_STOPTS", tzCal), tz);
			alert.setStopTimestamp(stopTS);				
			
			Double startValue = rs.getDouble("PEL_STARTVALUE");
			alert.setStartValue(createDoubleMetric(startValue));						
			
			Double stopValue = rs.getDouble("PEL_STOPVALUE");
			alert.setStopValue(createDoubleMetric(stopValue));			
			
			// getLong likewise yields 0 for a NULL interval.
			Long interval = rs.getLong("PEL_INTERVAL");
			alert.setInterval(interval);				
			
			String comment = rs.getString("PEL_COMMENT");
			alert.setAlertComment(comment);
			
			ThresholdCriteria criteria = createThresholdCriteria(rs.getString("PEL_CRITERIA"));
			alert.setCriteria(criteria);			
			
			String stopReason = rs.getString("PEL_STOPREASON");			
			alert.setStopReason(stopReason);
			
			// The error and warning columns are read again here; they hold the same values as
			// errorValue and warningValue above.
			Threshold t= createThreshold(rs.getDouble("PEL_PETD_ERRORVALUE"),
					rs.getDouble("PEL_PETD_WARNINGVALUE"));			
			alert.setThreshold(t);						
			
			alert.setOperator(op);
			
			alert.setMaxMinValue(createDoubleMetric(maxMinValue));			
			
			alert.setSeverity(severity);
			
			alertList.add(alert);
		}

		return alertList;
	}
	
	// Factory methods for data objects: 
		
	private SingleMetric createDoubleMetric(Object value){
			// When the filter has a time definition, the metric carries the start and end of the
			// filter's time frame; otherwise it carries only the value and type.
			if(withTimeDefinition)
				 return SingleMetric.createSingleMetric(
						 value, DataType.Double, this.getAlertFilter().getTimeFrame().getStartTime(), this.getAlertFilter().getTimeFrame().getEndTime());
			 else {
				 return SingleMetric.createSingleMetric(value, DataType.Double);
			 } 
	  }

	/**
	 * Matches the stored criteria text without regard to case and returns null for any other text.
	 * A null argument throws NullPointerException, since equalsIgnoreCase is called on it.
	 */
	private ThresholdCriteria createThresholdCriteria(String criteria){
		    
			 if(criteria.equalsIgnoreCase("BY PERCENTAGE"))
			     return ThresholdCriteria.BY_PERCENTAGE;				    
			 if(criteria.equalsIgnoreCase("BY TOTAL"))
				 return ThresholdCriteria.BY_TOTAL;			 
			 if(criteria.equalsIgnoreCase("PER COMMIT"))
				 return ThresholdCriteria.PER_COMMIT;			 
			 if(criteria.equalsIgnoreCase("PER MIN THREAD"))
				 return ThresholdCriteria.PER_MIN_THREAD;
			 if(criteria.equalsIgnoreCase("PER MINUTE"))
				 return ThresholdCriteria.PER_MINUTE;
			 if(criteria.equalsIgnoreCase("PER_SEC_THREAD"))
				 return ThresholdCriteria.PER_SEC_THREAD;
			 if(criteria.equalsIgnoreCase("PER SECOND"))
				 return ThresholdCriteria.PER_SECOND;
			 if(criteria.equalsIgnoreCase("PER THREAD"))
				 return ThresholdCriteria.PER_THREAD;			 
			 else{
				 return null;
			     }		 
		 } 
    
	/**
	 * Compares the stored operator text with each operator's SQL construct, ignoring case, and
	 * returns null when none matches. getAlertSeverity calls equals on the result, so the column
	 * must hold one of these constructs.
	 */
	private FilterOperator createFilterOperator(String filterOpString) {
    		    	 
		 if(filterOpString.equalsIgnoreCase(FilterOperator.GREATER.getSqlConstruct()))
			 return FilterOperator.GREATER;		 
		 else if(filterOpString.equalsIgnoreCase(FilterOperator.LESS.getSqlConstruct()))
			 return FilterOperator.LESS;
		 else if(filterOpString.equalsIgnoreCase(FilterOperator.GREATEROREQUAL.getSqlConstruct()))
			 return FilterOperator.GREATEROREQUAL;		 
		 else if(filterOpString.equalsIgnoreCase(FilterOperator.LESSOREQUAL.getSqlConstruct()))
			 return FilterOperator.LESSOREQUAL;
		 else if(filterOpString.equalsIgnoreCase(FilterOperator.IN.getSqlConstruct()))
		     return FilterOperator.IN;
		 else if(filterOpString.equalsIgnoreCase(FilterOperator.EQUAL.getSqlConstruct()))
			 return FilterOperator.EQUAL;
		 else if(filterOpString.equalsIgnoreCase(FilterOperator.NOTEQUAL.getSqlConstruct()))
		     return FilterOperator.NOTEQUAL;
		 else if(filterOpString.equalsIgnoreCase(FilterOperator.LIKE.getSqlConstruct()))
		     return FilterOperator.LIKE;
		 else if(filterOpString.equalsIgnoreCase(FilterOperator.NOTLIKE.getSqlConstruct()))
		     return FilterOperator.NOTLIKE;
		 else return null;
	}	 

	private Threshold createThreshold(double errorValue, double warningValue) {
		
		Threshold t = new Threshold();											
		t.setThresholdValue(AlertSeverity.PROBLEM, errorValue);
		t.setThresholdValue(AlertSeverity.WARNING, warningValue);
		return t;
		 }
	
	/**
	 * Checks the error threshold before the warning one. Example: GREATER with error 90, warning
	 * 70 and max/min 80 gives WARNING, while 95 gives PROBLEM. With LESS, error 10, warning 20 and
	 * max/min 15 give WARNING.
	 */
	private AlertSeverity getAlertSeverity(
			FilterOperator op, double errorValue, double warningValue, double maxMinValue)
	{
		assert op != null;
		
		if (op.equals(FilterOperator.GREATER))
		{
			if (maxMinValue > errorValue) return AlertSeverity.PROBLEM;
			if (maxMinValue > warningValue) return AlertSeverity.WARNING;			
		}
		else if (op.equals(FilterOperator.GREATEROREQUAL))
		{
			if (maxMinValue >= errorValue) return AlertSeverity.PROBLEM;
			if (maxMinValue >= warningValue) return AlertSeverity.WARNING;			
		}
		else if (op.equals(FilterOperator.LESS))
		{
			if (maxMinValue < errorValue) return AlertSeverity.PROBLEM;
			if (maxMinValue < warningValue) return AlertSeverity.WARNING;						
		}
		else if (op.equals(FilterOperator.LESSOREQUAL))
		{
			if (maxMinValue <= errorValue) return AlertSeverity.PROBLEM;
			if (maxMinValue <= warningValue) return AlertSeverity.WARNING;			
		}
	 
		// Operators such as EQUAL, IN or LIKE, and values that cross neither threshold, fall
		// through to WARNING.
		return AlertSeverity.WARNING;		
	}
			
	
	/**
	 * Example: " PART3 " is trimmed to "PART3", the prefix ends at index 4, and the rest, "3",
	 * gives Partition(3). Null or text without the PART prefix gives null, and a suffix that is
	 * not a number throws NumberFormatException.
	 */
	private IPartition createPartitionFromString(String partitionString){
		if(partitionString!= null){
			String s1 = partitionString.trim();
			if(s1.startsWith("PART")){
				int i = s1.indexOf("PART");
				int index = i + "PART".length();
				String s2 = s1.substring(index);		
				return new Partition(Integer.valueOf(s2));}
		}
		return null;
	}

	@Override
	protected String createSqlGetTimestampOfFirstAlertsStmt(String schema)
	{
		String sql1 = getSqlGetTimestampOfFirstAlertTemplate().replaceAll(
				"_SCHEMA_", schema);
		
		// This query has no DB_NAME alias, so the database name is matched against the detail
		// value column PELD_VALUE instead.
		String databaseNameStmt = createDatabaseNameWhereStmt(schema, "WHERE ", "PELD_VALUE");
		String result = sql1.replaceAll("_WHERE_DBNAME_", databaseNameStmt);

		return result;	
	}
	
	/**
	 * Binds the start and end of the time filter as strings, at parameter positions 1 and 2.
	 */
	@Override
	protected void setPreparedStatementTimetamps(PreparedStatement ps, String tsFrom, String tsTo) throws SQLException
	{
		// first, time context
		ps.setString(1, tsFrom);
		ps.setString(2, tsTo);	
	}
}
