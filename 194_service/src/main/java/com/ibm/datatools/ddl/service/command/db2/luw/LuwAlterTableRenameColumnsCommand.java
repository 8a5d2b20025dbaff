/*
 * Produces one ALTER TABLE statement that renames each column whose child change is marked as a
 * rename, in the order getOrderedColumnChanges returns them. getDDL_internal first checks that
 * both the change and original objects are LUW tables and resets the command buffer.
 * appendRenameColumns then opens the statement on the first rename and adds one RENAME COLUMN
 * clause per renamed column.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterTableRenameColumnsCommand extends LuwAlterTableCommand {
	// string constant for keywords
	private static final String ALTER_TABLE = "ALTER TABLE"; //$NON-NLS-1$
	private static final String RENAME_COLUMN = "RENAME COLUMN"; //$NON-NLS-1$
	private static final String TO = "TO"; //$NON-NLS-1$

	public LuwAlterTableRenameColumnsCommand(Change tableChange) {
		super(tableChange);
	}	
	
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
		
	/**
	 * Composes an Alter statement for renaming the column of a table.
	 */
	@Override
	protected void getDDL_internal() {

		if (getChange() == null)
			return;

		// should be a table change
		if (!(getChangeObject() instanceof LUWTable)
				|| !(getOriginalObject() instanceof LUWTable))
			return;
		
		// Because the buffer is reset here, a table change with no renamed columns leaves an empty
		// command rather than a bare ALTER TABLE header.
		commandString = new StringBuilder();		
		appendRenameColumns();
	}
	
	/**
	 * Appends a rename clause for each renamed column, starting the statement at the first one.
	 */
	private void appendRenameColumns()
	{
		boolean ddlStarted = false;
		

        for (LUWColumnChange childChange : getOrderedColumnChanges()){
			if (!childChange.isRename())
				continue;
			
			// The header is written only once, before the first rename. Two renames therefore give
			// ALTER TABLE T RENAME COLUMN "A" TO "B" RENAME COLUMN "C" TO "D".
			if (!ddlStarted)
			{
				startNewCommand();
				appendAlterStatementHeader();
				ddlStarted = true;
			}
						
			appendRenameColumn(childChange);			
		}
	}

	@Override
	protected void appendAlterStatementHeader() {
		append(ALTER_TABLE);
		appendQualifiedName((Table)changeObject);
	}	
	
	private void appendRenameColumn(Change columnChange)
	{
		// Both names are delimited: the old name comes from the column change's before object and
		// the new one from its after object.
		appendWithSpace(RENAME_COLUMN, 
				makeDelimitedID(columnChange.getBeforeObject().getName()), 
				TO, 
				makeDelimitedID(columnChange.getAfterObject().getName()));	
	}	

	/**
	 * Returns the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
