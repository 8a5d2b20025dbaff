package com.ibm.datatools.core.db2.luw.load.catalog.query;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The table privileges of SYSCAT.TABAUTH of a table, or of all tables up front.
 */
public class LUWTablePrivileges extends LUWCatalogQuery {

	public LUWTablePrivileges() {
		super("SELECT * FROM SYSCAT.TABAUTH", //$NON-NLS-1$
				new String[] {"TABSCHEMA", "TABNAME"}, new String[] {"TABSCHEMA", "TABNAME"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public boolean isCompatibleWith(EObject object) {
		return object instanceof Table;
	}
}
