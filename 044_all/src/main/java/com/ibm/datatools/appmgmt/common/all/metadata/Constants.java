package com.ibm.datatools.appmgmt.common.all.metadata;

/**
 * A constants class for the application that contains data used to interpret the monitor event information.
*/

public class Constants
{
    /** The default run id */
    public static final String DefaultRunId="Default";
    
    /**
     * Different ENUM for operation being monitored
     */
    public enum SourceOpType
    {
    	/**
    	 * The letters and tags here must match the OPTYPE_ and ExportTag_ constants below.
    	 * fromSQLString and fromExportTag compare against those constants, not these fields, so a
    	 * mismatch makes them return null.
    	 */
    	SQLExecution("E", "sqlExecutionStackTraces"),
    	SQLPrepare("P", "sqlDefinitionStackTraces"),
    	Unknown("U", "unknownStackTraces"),
    	ProjectOnly("X", "projectOnlyStackTraces"),
    	Definition("D", "definitionStackTraces");
    	
    	private String sqlValue = null;
    	private String exportTag = null;
    	
    	private SourceOpType(String sqlValue, String exportTag)
    	{
    		this.sqlValue = sqlValue;
    		this.exportTag = exportTag;
    	}
    	
    	/**
    	 * @return SQL Value for SourceOpType
    	 */
    	public String getSqlValue()
    	{
    		return sqlValue;
    	}

    	/**
    	 * @return Export Tag for SourceOpType
    	 */
    	public String getExportTag()
    	{
    		return exportTag;
    	}        
    	
    	/**
    	 * Converts a SQL value to its representative SourceOpType
    	 * @param s SQL value
    	 * @return SQLPrepare if SQL value = "P"
    	 * 		   SQLExecution if SQL value = "E"
    	 *         Unknown if SQL value = "U"
    	 *         ProjectOnly if SQL value = "X"
    	 *         Definition if SQL value = "D"
    	 *         otherwise null
    	 */
		public static SourceOpType fromSQLString(String s)
		{
			// Exact, case-sensitive match: "p", null or any unlisted value returns null, not
			// Unknown.
			if(OPTYPE_SQLEXECUTION.equals(s))
	    		return SourceOpType.SQLExecution;
	    	else if(OPTYPE_SQLPREPARE.equals(s)) 
	    		return SourceOpType.SQLPrepare;
	    	else if(OPTYPE_UNKNOWN.equals(s)) 
	    		return SourceOpType.Unknown;
	    	else if(OPTYPE_PROJECTONLY.equals(s)) 
	    		return SourceOpType.ProjectOnly;
	    	else if(OPTYPE_DEFINITION.equals(s)) 
	    		return SourceOpType.Definition;
	    	else
	    		return null;
		}
		
		/**
		 * Converts the export tag to its respective SourceOpType
		 * @param s export tag 
		 * @return SQLPrepare if tag = "sqlDefinitionStackTraces"
    	 *  	   SQLExecution if tag = "sqlExecutionStackTraces"
    	 *         Unknown if tag = "unknownStackTraces"
    	 *         ProjectOnly if tag = "projectOnlyStackTraces"
    	 *         Definition if tag = "definitionStackTraces"
    	 *         otherwise null
		 */
		public static SourceOpType fromExportTag(String s)
		{
			// Exact, case-sensitive match: null or any unlisted tag returns null, not Unknown.
			if(ExportTag_SQLEXECUTION.equals(s))
	    		return SourceOpType.SQLExecution;
	    	else if(ExportTag_SQLPREPARE.equals(s)) 
	    		return SourceOpType.SQLPrepare;
	    	else if(ExportTag_UNKNOWN.equals(s)) 
	    		return SourceOpType.Unknown;
	    	else if(ExportTag_PROJECTONLY.equals(s)) 
	    		return SourceOpType.ProjectOnly;
	    	else if(ExportTag_DEFINITION.equals(s)) 
	    		return SourceOpType.Definition;
	    	else
	    		return null;
		}
    	
    };
    
    /**
     * One-letter operation codes. TraceMethodParser uses OPTYPE_UNKNOWN when a method has no
     * operation attribute.
     */
    public final static String OPTYPE_SQLPREPARE="P";
    public final static String OPTYPE_SQLEXECUTION="E";
    public final static String OPTYPE_UNKNOWN="U";
    public final static String OPTYPE_PROJECTONLY="X";
    public final static String OPTYPE_DEFINITION="D";
        
    public final static String ExportTag_SQLPREPARE="sqlDefinitionStackTraces";
    public final static String ExportTag_SQLEXECUTION="sqlExecutionStackTraces";
    public final static String ExportTag_UNKNOWN="unknownStackTraces";
    public final static String ExportTag_PROJECTONLY="projectOnlyStackTraces";
    public final static String ExportTag_DEFINITION="definitionStackTraces";
    
    /**
     * Single-character encodings used for boolean values.
     */
    public final static String Boolean_True = "Y";
    public final static String Boolean_False = "N";
}
