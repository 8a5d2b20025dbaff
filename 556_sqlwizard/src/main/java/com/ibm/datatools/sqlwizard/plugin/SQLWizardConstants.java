/*
 * Collects shared constants: a plugin identifier, integer codes for SQL statement kinds, property
 * key strings and a file extension.
 */
package com.ibm.datatools.sqlwizard.plugin;

/**
 * 
 * Constants defined for SQL Wizard.
 *
 */
public interface SQLWizardConstants {

	public static final String PLUGIN_ID = "com.ibm.datatools.sqlwizard";
		
	/**
	 * Codes run 1 to 5, each distinct; SELECT DISTINCT has its own code apart from SELECT.
	 */
	public static final int SelectStatementType = 1;

	public static final int InsertStatementType = 2;

	public static final int UpdateStatementType = 3;
	
	public static final int DeleteStatementType = 4;
	
	public static final int SelectDistinctStatementType = 5;
	
	public static final String PropTable = "Prop Table"; //$NON-NLS-1$
	public static final String PropAlias = "Prop Alias"; //$NON-NLS-1$
	public static final String PropColumn = "Prop Column"; //$NON-NLS-1$
	public static final String PropType = "Prop Type"; //$NON-NLS-1$
	public static final String PropValue = "Prop Value"; //$NON-NLS-1$
	public static final String PropOrderType = "Prop OrderType"; //$NON-NLS-1$
	
	/**
	 * Includes the leading dot, so it appends directly to a base name.
	 */
	public static final String SQL_EXT = ".sqx";
	
}
