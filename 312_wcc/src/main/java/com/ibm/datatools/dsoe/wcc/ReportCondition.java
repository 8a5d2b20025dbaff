package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.util.StringTokenizer;

/**
 * <p>
 *  This class specifies a condition in a WHERE clause for references to a <code>ReportType</code>.
 *  <code>ReportType</code> represents the attribute name while an operator list and
 *  the comparative value comprise the rest of the comparison.    
 *
 */

public class ReportCondition extends Condition {
	/**
	 * <p>
	 * Constructs a new ReportCondition with the specified ReportType,
	 * operator and value.  The relational operators allowed for ReportCondition 
	 * are based on the ReportType it detects.  If the ReportType is in above 
	 * OBJECT category, below can be supported: 
	 * <pre> 
	 *           "=", "IN", "LIKE" 
	 *  operator example: "DBNAME = 'XML DB'",  
	 *                    "DBNAME in ('XML DB', 'TEST')",
	 *                    "DBNAME like '%DB%'"
	 * </pre>
	 * If the ReportType is in above ACCESS_PATH category, below can be supported:
	 * <pre> 
	 *           "=", "IN" 
	 *  operator example: "PREFETCH = 'N'",  
	 *                    "PREFETCH in ('N', 'U')"
	 * </pre>
	 * If the ReportType is in above COST category, below can be supported:
	 * <pre>
	 *           ">=", ">", "<=", "<"
	 * operator example: "STAT_EXEC >= 100"
	 * </pre>
	 *
	 * @param reportType
	 * 		  the report type for performing the operation
	 * @param operator
	 * 		  the relational operator
	 * @param value
	 * 		  the value of the attribute
	 * 
	 * <p>
	 */

	public ReportCondition(ReportType reportType, String operator, String value) {

		this.reportType = reportType;
		this.operator = operator;
		this.value = value;
		if (reportType.toInt().intValue() < 10)
			reportCategory = "OBJECT";
		else if (reportType.toInt().intValue() < 20)
			reportCategory = "ACCESS_PATH";
		else if (reportType.toInt().intValue() < 32)
			reportCategory = "COST";
	}

	/**
	 * <p>
	 * Gets the relational operator for performing the operation.
	 * <pre>
	 *           "=", "IN", "LIKE", ">=", ">", "<=", "<"
	 *  operator example: "DBNAME = 'XML DB'",  
	 *                    "DBNAME in ('XML DB', 'TEST')",
	 *                    "DBNAME like '%DB%'"
	 *                    "PREFETCH = 'N'",
	 *                    "PREFETCH in ('N', 'U')"
	 *                    "STAT_EXEC >= 100"
	 * </pre>
	 *
	 * 
	 * @return a String containing the relational operator
	 * <p>
	 */

	public String getOperator() {
		return operator;
	}

	/**
	 * <p>
	 * Sets the operator to be used for performing the operation.
	 * <pre>
	 *           "=", "IN", "LIKE", ">=", ">", "<=", "<"
	 *  operator example: "DBNAME = 'XML DB'",  
	 *                    "DBNAME in ('XML DB', 'TEST')",
	 *                    "DBNAME like '%DB%'"
	 *                    "PREFETCH = 'N'",
	 *                    "PREFETCH in ('N', 'U')"
	 *                    "STAT_EXEC >= 100"
	 * </pre>
	 *
	 * 
	 * @param operator
	 *     
	 * <p>
	 */

	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * <p>
	 * Gets the category of report type being compared.  3 types can be 
	 * included:
	 * <pre>
	 *        "OBJECT", "ACCESS_PATH", "COST" 
	 *        examples:
	 *        DBNAME -- OBJECT
	 *        TSNAME -- OBJECT
	 *        TNAME -- OBJECT
	 *        ACCESSNAME -- OBJECT
	 *        CREATOR -- OBJECT
	 *        ACCESSTYPE -- ACCESS_PATH
	 *        METHOD -- ACCESS_PATH(pair join)
	 *        JOIN_TYPE -- ACCESS_PATH(pair join)
	 *        SORT -- ACCESS_PATH
	 *        PREFETCH -- ACCESS_PATH
	 *        PARALLELISM_MODE -- ACCESS_PATH
	 *        INDEXONLY -- ACCESS_PATH
	 *        MATCHCOLS -- ACCESS_PATH(Matching Index Scan)
	 *        STAT_EXEC -- COST
	 *        STAT_GPAG -- COST
	 *        STAT_CPU -- COST
	 *        STAT_ELAP -- COST
	 *        STAT_SUS_SYNIO -- COST
	 *        AVG_STAT_CPU -- COST
	 *        AVG_STAT_ELAP -- COST
	 *        AVG_STAT_GPAG -- COST
	 *        AVG_STAT_SUS_SYNIO -- COST
	 *        STAT_GPAGB  -- COST
	 *        STAT_EXECB  -- COST
	 * </pre>
	 *
	 * 
	 * @return a String containing the category of the report type being compared
	 * <p>
	 */

	public String getReportCategory() {
		return reportCategory;
	}

	
		/**
		 * <p>
		 * Gets the report type being compared, for example,
		 * <pre>
		 *        "DBNAME", "TSNAME", "TNAME", "ACCESSNAME", "CREATOR", 
		 *        "ACCESSTYPE", "METHOD", "JOIN_TYPE", "SORT", "PREFETCH", "PARALLELISM_MODE", 
		 *        "INDEXONLY"
		 *        "STAT_EXEC", "STAT_GPAG", "STAT_CPU", "STAT_ELAP", "STAT_SUS_SYNIO",
		 *        "AVG_STAT_CPU", "AVG_STAT_ELAP", "AVG_STAT_GPAG", "AVG_STAT_SUS_SYNIO",
		 *        "STAT_GPAGB", "STAT_EXECB"
		 * </pre>
		 *
		 * 
		 * @return ReportType describing the type of this report
		 * <p>
		 */

		public ReportType getReportType() {
			return reportType;
		}

	/**
	 * <p>
	 * Sets the object of certain report type
	 * <pre>
	 *        "DBNAME", "TSNAME", "TNAME", "ACCESSNAME", "CREATOR", 
	 *        "ACCESSTYPE", "METHOD", "JOIN_TYPE", "SORT", "PREFETCH", "PARALLELISM_MODE", 
	 *        "INDEXONLY"
	 *        "STAT_EXEC", "STAT_GPAG", "STAT_CPU", "STAT_ELAP", "STAT_SUS_SYNIO",
	 *        "AVG_STAT_CPU", "AVG_STAT_ELAP", "AVG_STAT_GPAG", "AVG_STAT_SUS_SYNIO",
	 *        "STAT_GPAGB", "STAT_EXECB"
	 * </pre>
	 *
	 * 
	 * @param reportType
	 *     
	 * <p>
	 */

	public void setReportType(ReportType reportType) {
		this.reportType = reportType;
		if (reportType.toInt().intValue() < 10)
			reportCategory = "OBJECT";
		else if (reportType.toInt().intValue() < 20)
			reportCategory = "ACCESS_PATH";
		else if (reportType.toInt().intValue() < 32)
			reportCategory = "COST";
	}

	/**
	 * <p>
	 * Gets the value of the report condition.  
	 *
	 * 
	 * @return a String representing the value of the report condition
	 * <p>
	 */

	public String getValue() {
		return value;
	}

	/**
	 * <p>
	 * Sets the comparative value of the report condition.
	 *
	 * 
	 * @param value
	 *     
	 * <p>
	 */

	public void setValue(String value) {
		this.value = value;
	}

	
	/**
	 * <p>
	 * This method is used to verify whether current report condition is valid.  
	 * A report condition is valid if an operator allowed for its category is specified 
	 * and the value is a number or has the correct format. The value is rewritten into 
	 * its SQL form as a side effect.
	 *
	 * @return a boolean representing whether this report condition is valid or not
	 * <p>
	 */	

	
	public boolean isValidReportCondition() {
		boolean isValid = false;
		if(reportCategory!= null)
		{
			if(reportCategory.equals("OBJECT"))
			{
				if(operator.equals("=")||operator.equalsIgnoreCase("IN")||operator.equalsIgnoreCase("LIKE"))
				{
					String newValue = null;
					if(operator.equalsIgnoreCase("IN"))
					{
						StringTokenizer st = new StringTokenizer(value, ",");
						newValue = "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken();
						    newValue = newValue + "\'" + token.replace("'", "''") +"\'";
						    if(st.hasMoreTokens())
						    	newValue = newValue + ", "; 
						}
						newValue = newValue + ")";
					}
					else
					    newValue = "\'" + (value != null ? value.replace("'", "''") : value) + "\'";
					value = newValue;
					isValid = true;
				}
			}
			else if(reportCategory.equals("ACCESS_PATH"))
			{
				if(operator.equals("=")||operator.equalsIgnoreCase("IN"))
				{
					if(reportType == ReportType.STMT_ACCESSPATH_JOIN_METHOD)
					{
						value = value.replaceAll("N", "1");
						value = value.replaceAll("S", "2");
						value = value.replaceAll("H", "4");
					}
					
					if (reportType == ReportType.STMT_ACCESSPATH_SORT )
					{
						String newValue = null;
						if(value.indexOf("SN_U")!=-1)
						{
							newValue = "SORTN_UNIQ = '" + "Y" + "'";
						}
						if(value.indexOf("SN_J")!=-1)
						{
							if(newValue != null)
								newValue = newValue + " AND SORTN_JOIN = '" + "Y" + "'";
							else
								newValue = "SORTN_JOIN = '" + "Y" + "'";
						}
						if(value.indexOf("SN_GB")!=-1)
						{
							if(newValue != null)
								newValue = newValue + " AND SORTN_GROUPBY = '" + "Y" + "'";
							else
								newValue = "SORTN_GROUPBY = '" + "Y" + "'";
						}
						if(value.indexOf("SN_OB")!=-1)
						{
							if(newValue != null)
								newValue = newValue + " AND SORTN_ORDERBY = '" + "Y" + "'";
							else
								newValue = "SORTN_ORDERBY = '" + "Y" + "'";
						}
						if(value.indexOf("SC_U")!=-1)
						{
							if(newValue != null)
								newValue = newValue + " AND SORTC_UNIQ = '" + "Y" + "'";
							else
								newValue = "SORTC_UNIQ = '" + "Y" + "'";
						}
						if(value.indexOf("SC_J")!=-1)
						{
							if(newValue != null)
								newValue = newValue + " AND SORTC_JOIN = '" + "Y" + "'";
							else
								newValue = "SORTC_JOIN = '" + "Y" + "'";
						}
						if(value.indexOf("SC_GB")!=-1)
						{
							if(newValue != null)
								newValue = newValue + " AND SORTC_GROUPBY = '" + "Y" + "'";
							else
								newValue = "SORTC_GROUPBY = '" + "Y" + "'";
						}
						if(value.indexOf("SC_OB")!=-1)
						{
							if(newValue != null)
								newValue = newValue + " AND SORTC_ORDERBY = '" + "Y" + "'";
							else
								newValue = "SORTC_ORDERBY = '" + "Y" + "'";
						}
						value = newValue;
					}
					else if (reportType != ReportType.STMT_ACCESSPATH_JOIN_METHOD) {
						String newValue = null;
						if(reportType != ReportType.STMT_ACCESSPATH_MATCHING_INDEX_SCAN )
						{
							if(operator.equalsIgnoreCase("IN"))
							{
								StringTokenizer st = new StringTokenizer(value, ",");
								newValue = "(";
								while (st.hasMoreTokens()) {
									String token = st.nextToken();
								    newValue = newValue + "\'" + token.replace("'", "''") +"\'";
								    if(st.hasMoreTokens())
								    	newValue = newValue + ", "; 
								}
								newValue = newValue + ")";
							}
							else
							    newValue = "\'" + (value != null ? value.replace("'", "''") : value) + "\'";
						}
						else
						{
							// matching index scan: compare MATCHCOLS against 0
							newValue = "0";
							if(value.equalsIgnoreCase("Y"))
								operator = ">";
							else
								operator = "=";
						}
						value = newValue;
					} 
					else {
						String newValue = null;
						StringTokenizer st = new StringTokenizer(value, ",");
						newValue = "(";
						while (st.hasMoreTokens()) {
							String token = st.nextToken().trim();
							try {
								Integer.parseInt(token);
							} catch (NumberFormatException nfe) {
								if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
								    WCCConst.exceptionLogTrace(nfe, className, "check value",
								  "the value " + value + " for report type " + reportType + " is wrong.");
								return false;
							}
							newValue = newValue + token;
							if(st.hasMoreTokens())
								newValue = newValue + ", ";
						}
						newValue = newValue + ")";
						value = newValue;
					}
					isValid = true;
				}
			}
			else if(reportCategory.equals("COST"))
			{
				if(operator.equalsIgnoreCase(">=")||operator.equalsIgnoreCase(">")||operator.equalsIgnoreCase("<=")||operator.equalsIgnoreCase("<"))
				try{
					Double.valueOf(value).doubleValue();
					isValid = true;
				}
				catch(NumberFormatException nfe)
				{
					if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
					    WCCConst.exceptionLogTrace(nfe, className, "check value",
					  "the value " + value + " for report type " + reportType + " is wrong.");
				}
			}
		}
		return isValid;
	}


	/**
	 * <p>
	 * Returns a String representing the operator
	 *      
	 * @return a String containing the operator
	 * <p>
	 */

	public String getOp() {
		return operator;
	}

	/**
	 * <p>
	 * Returns a String representing value to compare with
	 *      
	 * @return a String representing value to compare with
	 * <p>
	 */

	public String getRhs() {
		return value;
	}

	/**
	 * <p>
	 * Returns a String representing the integer value of the report type
	 * whose value is being compared
	 *      
	 * @return a String containing the integer value of the report type
	 * <p>
	 */

	public String getLhs() {
		return String.valueOf(reportType.toInt());
	}


	private ReportType reportType;

	private String operator;

	private String value;

	private String reportCategory;
	
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.ReportCondition";
}
