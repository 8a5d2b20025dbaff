package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * ALTER TABLE ... DATA CAPTURE NONE, so columns can be altered; the enable command turns it on again.
 */
public class LuwAlterTableDisableDataCaptureCommand extends LUWSQLAlterCommand {
	private final Table table;

	public LuwAlterTableDisableDataCaptureCommand(Change tableChange) {
		super(tableChange);
		table = (Table) tableChange.getBeforeObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		append("ALTER TABLE"); //$NON-NLS-1$
		appendQualifiedName(table);
		appendWithSpace("DATA CAPTURE NONE"); //$NON-NLS-1$
	}
}
