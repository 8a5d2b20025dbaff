package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Rule for Target-specific column transformation rules that apply to Oracle.
 * 
 *
 */
public class ToOraColumnRule extends ColumnInterModelRule {

	// /////////////////////////////////
	// Singleton pattern
	// /////////////////////////////////
	private static ToOraColumnRule _INSTANCE = null;

	public static ToOraColumnRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new ToOraColumnRule();
		}
		return _INSTANCE;
	}

	private ToOraColumnRule() {
		super();
	}
	
	/**
	 * 
	 * IBM DB2 LUW fascilitates the specification of default values for BLOB, CLOB and DBCLOB, 
	 * but using these default value definitions in Oracle causes a parser error. However in
	 * both cases an empty LOB is assigned.
	 * 
	 * DB2 LUW TIMESTAMP default value has a CURRENT keyword at the beginning followed by a space
	 * whereas with Oracle this must be specified as CURRENT_, followed by the resource name.
	 * 
	 * @param value The default value for the column to set.
	 * @param column The column to set the Default Value of.
	 * @param dataType The data type of the column to set since this rule this applies to more than just BLOB.
	 * 
	 */
	@Override
	public void setDefaultValue(String value, Column column,String dataType) {
		String defaultValue = null;
		if(value != null){
			// For LOB and TIMESTAMP columns only the recognised defaults are translated. Any other
			// value leaves defaultValue null and clears the column default. Other data types pass
			// the value through unchanged.
			if("BLOB".equals(dataType)){
				if (value.contains("\"SYSIBM\".\"EMPTY_BLOB\"")) {
					defaultValue = "EMPTY_BLOB()";
				}
				
			}else if("CLOB".equals(dataType)){
				if (value.contains("\"SYSIBM\".\"EMPTY_CLOB\"")) {
					defaultValue = "EMPTY_CLOB()";
				}
				
			}else if("DBCLOB".equals(dataType)){
				if (value.contains("\"SYSIBM\".\"EMPTY_DBCLOB\"")) {
					defaultValue = "EMPTY_CLOB()";
				}
			}else if("TIMESTAMP".equals(dataType)){
				// CURRENT TIMESTAMP must be tested before CURRENT TIME. "CURRENT TIME" is also a
				// substring of "CURRENT TIMESTAMP" and would otherwise map it to CURRENT_TIME.
				if (value.contains("CURRENT TIMESTAMP")) {	
					defaultValue = "CURRENT_TIMESTAMP";
				}else if (value.contains("CURRENT TIME")) {	
					defaultValue = "CURRENT_TIME";
				}else if (value.contains("CURRENT DATE")) {	
					defaultValue = "CURRENT_DATE";
				}
				
			}else{
				defaultValue = value;
			}
		}
		
		// This runs even when value is null, so a null input always clears the column's default.
		column.setDefaultValue(defaultValue);
	}

	public static ColumnInterModelRule getInstance() {
		return getInstance_2();
	}
	
}
