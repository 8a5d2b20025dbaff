/*
 * Maps the one-letter codes stored in SQL columns to SourceOpType constants and back.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

public class Constants {
	
	public final static String OPTYPE_SQLPREPARE = "P" ;
	public final static String OPTYPE_SQLEXECUTION = "E" ; 
	public final static String OPTYPE_UNKNOWN = "U" ;
	public final static String OPTYPE_PROJECTONLY = "X" ;
	public final static String OPTYPE_DEFINITION = "D" ;
	
	public static enum SourceOpType { 
		SQLExecution (OPTYPE_SQLEXECUTION), 
		SQLPrepare (OPTYPE_SQLPREPARE), 
		Unknown (OPTYPE_UNKNOWN), 
		ProjectOnly (OPTYPE_PROJECTONLY),
		Definition (OPTYPE_DEFINITION) ;
		
		private String sqlValue = null ;
		
		SourceOpType (String value)
		{
			sqlValue = value ;
		}
		
		/**
		 * Returns the code given to the constant, for example "D" for Definition.
		 */
		public String getSqlValue ()
		{
			return sqlValue ;
		}
		
		/**
		 * Matches each code exactly and case-sensitively; an unrecognised string or null returns
		 * null, not Unknown, so "E" gives SQLExecution while "e" gives null.
		 */
		public static SourceOpType fromSQLString (String string)
		{
			if (OPTYPE_SQLEXECUTION.equals(string))
			{
				return SQLExecution ;
			}
			if (OPTYPE_SQLPREPARE.equals(string))
			{
				return SQLPrepare ;
			}
			if (OPTYPE_UNKNOWN.equals(string))
			{
				return Unknown ;
			}
			if (OPTYPE_PROJECTONLY.equals(string))
			{
				return ProjectOnly ;
			}
			if (OPTYPE_DEFINITION.equals(string))
			{
				return Definition ;
			}
			return null ;
		}
		
	} ;
}
