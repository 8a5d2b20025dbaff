package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 *
 * Class to generate DDL commands to alter add new columns
 *
 */
@SuppressWarnings("nls")
public class LuwAlterTableAddColumnsCommand extends LuwAlterTableCommand {
	
	private static final String ALTER_TABLE = "ALTER TABLE"; //$NON-NLS-1$
	private static final String ADD_COLUMN = "ADD COLUMN"; //$NON-NLS-1$
	
	
	public LuwAlterTableAddColumnsCommand(Change tableChange) {
		super(tableChange);
	}
	
	/**
	 * Accepts the visitor to call the command specific accepting
	 * method for this command.
	 * 
	 * @param visitor
	 */
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	/**
	 * Method to calculate the add new columns DDL
	 */
	@Override
    protected void getDDL_internal() {
		
		if (getChange() == null) {
			return;
		}
		// Both the changed and the original objects must be LUW tables; otherwise no DDL is
		// produced and the command string is left as it was.
		if (!(getChangeObject() instanceof LUWTable) || !(getOriginalObject() instanceof LUWTable)){
			return;
		}
		// A fresh builder per call, so calling this method again does not append to DDL from an
		// earlier call.
		commandString = new StringBuilder();


		// Construct the DDL for Add new columns
		appendAddColumns();
		
	}
	
	/**
	 * Method to generate add new column DDL.
	 */
	private void appendAddColumns()  {

		// Only the first qualifying column starts a new command and writes the ALTER TABLE header,
		// so every added column lands in one statement as a chain of ADD COLUMN clauses; if no
		// column qualifies, no command is started at all.
		boolean ddlStarted = false;
		// Create alter table add columns statements
		for (LUWColumnChange childChange : getOrderedColumnChanges()) {
			
			// Check for adding the new columns
			if (!childChange.needsCreateStatement() && !childChange.isDropCreate()) {
				continue;
			}
			if (!ddlStarted) {
				startNewCommand();
				appendAlterStatementHeader();
				ddlStarted = true;
			}
			// A column is added when its change needs a create statement or is a drop-and-create,
			// so a recreated column is also emitted here as ADD COLUMN.
			appendAddColumn((LUWColumn) childChange.getObject());
		}
	}

	
	/**
	 * Appends ALTER TABLE qualified name header to the command string.
	 */
	@Override
	protected void appendAlterStatementHeader() {
		append( ALTER_TABLE);
		appendQualifiedName((Table) changeObject);				
	}
	
	
	/**
	 * Method to generate add new column DDL statement.
	 * Use the LuwColumnDefinitionCommand to get the COLUMN definition
	 * 
	 * @param col The column to append to the definition of
	 */
	private void appendAddColumn(LUWColumn col) {
		
		
		// The column definition text comes from the shared column definition command, so the added
		// column matches the syntax that command produces.
		String colDefinition = new LuwColumnDefinitionCommand(col)
				.getSingleDDL();
		
		appendWithSpace(ADD_COLUMN, colDefinition);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved."
		  + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$
	}

}
