/*
 * Generates ALTER TABLE ... DATA CAPTURE for a table taken from the change's after-state object.
 * getDDL_internal writes the ALTER TABLE header with the qualified name, then the data capture
 * clause. How that clause ends depends on the change's flags.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterTableEnableDataCaptureCommand extends LUWSQLAlterCommand {
	
	/** Table object */
	protected final Table table;
	/** Keyword: ALTER TABLE */
	protected static final String ALTER_TABLE = "ALTER TABLE";
	
	private static final String DATA_CAPTURE = "DATA CAPTURE";
	private static final String CHANGES = "CHANGES";
	private static final String CHANGES_INCLUDE_LONGVAR_COLUMNS = "CHANGES INCLUDE LONGVAR COLUMNS";
	
	/**
	 * Constructor
	 * 
	 * @param tableChange
	 */
	public LuwAlterTableEnableDataCaptureCommand(Change tableChange){
		super(tableChange);
		// The after object is used, so the statement addresses the table as it is after the
		// change. A non-Table object fails here with a ClassCastException.
		table = (Table)tableChange.getAfterObject();
	}
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	/**
	 * Composes an Alter statement for enabling data capture on a given table.
	 */
	@Override
	protected void getDDL_internal() {
        
        appendAlterStatementHeader();
                                                                                                  
		appendDataCaptureClause();

	}
	
	protected void appendAlterStatementHeader() {
		append(ALTER_TABLE);
		appendQualifiedName(table);
	}	
	
	private void appendDataCaptureClause(){
		// With flag bit 2 set, the output reads ALTER TABLE <name> DATA CAPTURE CHANGES INCLUDE
		// LONGVAR COLUMNS. Otherwise it ends in DATA CAPTURE CHANGES, so exactly one of the two
		// endings is always written.
		appendWithSpace(DATA_CAPTURE);
		
		// flag 2 requests that long varchar columns are included
		if (getChange().areAllFlagsSet(2))
			appendWithSpace(CHANGES_INCLUDE_LONGVAR_COLUMNS);			
		else
			appendWithSpace(CHANGES);
	}

	/**
	 * Returns the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}	
	
}
