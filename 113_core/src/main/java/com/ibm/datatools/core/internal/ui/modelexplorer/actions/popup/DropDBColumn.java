/*
 * Supplies the DDL statements for dropping a column, building them only when the generator is a
 * CoreDdlGenerator.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.internal.core.util.CoreDdlGenerator;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class DropDBColumn extends DropObject {
	public DropDBColumn( SQLObject theSQLObj ) {
		super( theSQLObj );
	}

	/**
	 * Any other generator type returns null, which gives no statements.
	 */
	protected String[] generateDropStatements(DDLGenerator ddlProvider, SQLObject[] elements ) {
		String[] dropObjects = null;
		if( ddlProvider instanceof CoreDdlGenerator ) {
			dropObjects = ((CoreDdlGenerator)ddlProvider).alterTableDropColumn( elements, null, new NullProgressMonitor(), null );
		}
		return dropObjects;
	}
}
