/*
 * Builds a CALL to SYSPROC.ADMIN_MOVE_TABLE that moves a table into column organization, using the
 * table's schema and name.
 */
package com.ibm.datatools.ddl.service.command.db2.luw.convert;

import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLChangeCommand;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Converts a row-organized table to column organization online, through
 * SYSPROC.ADMIN_MOVE_TABLE with ORGANIZE BY COLUMN.
 */
public class LuwConvertRow2ColTableCommand extends LUWSQLChangeCommand {
	private final Table table;

	public LuwConvertRow2ColTableCommand(Table table) {
		super(table);
		this.table = table;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		// Schema and table names are quoted as character constants; the other arguments are empty
		// strings, apart from the ORGANIZE BY COLUMN clause and the MOVE operation.
		appendWithSpace(CALL, "SYSPROC.ADMIN_MOVE_TABLE(" //$NON-NLS-1$
				+ makeCharacterConstant(table.getSchema().getName()) + ", " //$NON-NLS-1$
				+ makeCharacterConstant(table.getName())
				+ ", '', '', '', 'ORGANIZE BY COLUMN', '', '', '', '', 'MOVE')"); //$NON-NLS-1$
	}
}
