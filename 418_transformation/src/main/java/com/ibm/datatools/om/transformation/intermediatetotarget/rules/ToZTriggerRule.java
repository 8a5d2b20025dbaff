package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.lib.TransformUtil;

import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;

public class ToZTriggerRule extends ToLUWTriggerRule{

	private static TriggerInterModelRule _INSTANCE = null;

	/**
	 * Private constructor. Use getInstance()
	 */
	private ToZTriggerRule() {
	}

	/**
	 * Get the singleton instance
	 * 
	 * @return The singleton rule provider instance
	 */
	public static TriggerInterModelRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ToZTriggerRule();
		}
		return _INSTANCE;
	}
	
	/**
	 * @see com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToLUWTriggerRule#setActionStatement(java.lang.Object, org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault)
	 */
	@Override
	protected void setActionStatement(Object value, SQLStatementDefault sqlStmt){

	    // Turn every BEGIN that is not already followed by ATOMIC into BEGIN ATOMIC
	    String regex = "\\bBEGIN\\s++(?!(\\bATOMIC\\b))";
	    // Example: "BEGIN INSERT ..." becomes "BEGIN ATOMIC INSERT ...", while "BEGIN ATOMIC" is
	    // left as is. The match is case-sensitive, needs whitespace after BEGIN, and does not
	    // match "BEGINNING".
	    String replaceStr = "BEGIN ATOMIC ";
        value = TransformUtil.findAndReplace((String)value, regex, replaceStr);
          
		sqlStmt.setSQL((String) value);
	}
	
}
