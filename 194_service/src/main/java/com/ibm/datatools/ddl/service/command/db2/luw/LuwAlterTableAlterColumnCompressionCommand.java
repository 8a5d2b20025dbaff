package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWColumn;

/**
 * This class is used to alter the column compression option.
 * Syntax Example: ALTER TABLE ALTER COLUMN address COMPRESS [SYSTEM|OFF] ALTER TABLE ALTER COLUMN prodcd COMPRESS [SYSTEM|OFF]
 *
 */
public class LuwAlterTableAlterColumnCompressionCommand extends LuwAlterTableAlterColumnsCommand {

	private static final String COMPRESS = "COMPRESS"; //$NON-NLS-1$
	private static final String OFF = "OFF"; //$NON-NLS-1$

	
	public LuwAlterTableAlterColumnCompressionCommand(Change tableChange) {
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
	 * Emits ALTER COLUMN name followed by the column's compression text when set, for example
	 * "COMPRESS SYSTEM".
	 */
	@Override
	protected void appendColumnAlteration(LUWColumn beforeColumn,
			LUWColumn column) {
		appendWithSpace("ALTER COLUMN", makeDelimitedID(column.getName())); //$NON-NLS-1$
		
		// A null or empty compression value means compression was removed, so the statement turns
		// it off explicitly instead of leaving the clause empty.
		if (column.getCompression() != null && !column.getCompression().isEmpty()) {
			appendWithSpace(column.getCompression());
		} else {
			appendWithSpace(COMPRESS, OFF);
		}
	}
	
	@Override
	protected boolean shouldAlterColumn(LUWColumnChange columnChange) {
		// Only columns whose compression changed get a clause in the shared ALTER TABLE statement.
		return columnChange.isCompressionChanged();
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved."
		  + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$
	}
}
