package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.db.models.db2.luw.LUWColumn;

/**
 *
 * This class is used to alter the data type of the column
 * Example syntax:
 * 
 * ALTER TABLE PROJECT ALTER COLUMN NOTES SET DATA TYPE VARCHAR(600);
 * 
 */
public class LuwAlterTableAlterColumnDataTypeCommand extends LuwAlterTableAlterColumnsCommand {
	
	private static final String SET_DATA_TYPE = "SET DATA TYPE"; //$NON-NLS-1$
	
	public LuwAlterTableAlterColumnDataTypeCommand(Change tableChange) {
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
	 * Emits ALTER COLUMN name SET DATA TYPE with the type text taken from the data type command
	 * for the after column, for example VARCHAR(600).
	 */
	@Override
	protected void appendColumnAlteration(LUWColumn beforeColumn,
			LUWColumn column) {
		appendWithSpace("ALTER COLUMN", makeDelimitedID(column.getName())); //$NON-NLS-1$
		// The after column's full type is written, not a difference from the old type, so length
		// and precision always come from the new model.
		appendWithSpace(SET_DATA_TYPE, LuwServices
				.getDataTypeCommandForType(column.getDataType())
				.getSingleDDL());

	}
	
	@Override
	protected boolean shouldAlterColumn(LUWColumnChange columnChange) {
		// Only data type changes that can be done in place by alteration are selected here.
		return columnChange.isDataTypeAlterChange();
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved."
		  + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$
	}
}
