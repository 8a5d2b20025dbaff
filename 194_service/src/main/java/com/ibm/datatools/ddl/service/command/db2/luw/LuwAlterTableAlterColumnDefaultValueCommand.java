package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.db.models.db2.luw.LUWColumn;

/**
 * 
 * This class is used to add/drop column's default value in a table
 * 
 */
public class LuwAlterTableAlterColumnDefaultValueCommand extends LuwAlterTableAlterColumnsCommand {
	
	private static final String SET_DEFAULT = "SET DEFAULT"; //$NON-NLS-1$
	private static final String DROP_DEFAULT = "DROP DEFAULT"; //$NON-NLS-1$
	
	public LuwAlterTableAlterColumnDefaultValueCommand(Change tableChange) {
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
	 * Emits one of three default forms, chosen by the default value text of the after column.
	 */
	@Override
	protected void appendColumnAlteration(LUWColumn beforeColumn, LUWColumn column) {
		appendWithSpace("ALTER COLUMN", makeDelimitedID(column.getName())); //$NON-NLS-1$

		String defaultValue = LuwServices.getDefaultColumnValue(column);
		// A null or empty default means the default was removed, so the statement drops it rather
		// than setting it to an empty value.
		if (defaultValue == null || defaultValue.isEmpty()){
			appendWithSpace(DROP_DEFAULT);
		} else if ("SYSTEM_DEFAULT".equalsIgnoreCase(defaultValue)){ //$NON-NLS-1$
			// System default: SET DEFAULT without a value
			appendWithSpace(SET_DEFAULT);
		}else {
			// The default text is written as given, with no quoting added here, so any needed
			// quoting must already be in the value.
			appendWithSpace(SET_DEFAULT, defaultValue);
		}
	}
	
	@Override
	protected boolean shouldAlterColumn(LUWColumnChange columnChange) {
		// Columns whose default did not change are left out of the statement.
		return columnChange.isDefaultValueChanged();
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved."
		  + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$
	}
}
