/*
 * Generates DROP TABLE with the table's qualified name. The table comes from the Change given to
 * the only constructor.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwDropTableCommand extends LUWSQLDropCommand {
	/**
	 * This final field initializer runs right after super(tableChange) returns and before the
	 * constructor body, so it reads changeObject as that call left it. A change that is not a
	 * Table fails the cast at construction.
	 */
	private final Table table = (Table) changeObject;
	private final static String DROP_TABLE = "DROP TABLE"; //$NON-NLS-1$

	public LuwDropTableCommand(Change tableChange) {
		super(tableChange);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_TABLE, getQualifiedName(table));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
