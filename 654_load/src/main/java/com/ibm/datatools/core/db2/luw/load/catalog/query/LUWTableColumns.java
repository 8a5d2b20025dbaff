package com.ibm.datatools.core.db2.luw.load.catalog.query;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The columns of SYSCAT.COLUMNS of a table, or of all tables up front.
 */
public class LUWTableColumns extends LUWCatalogQuery {

	public LUWTableColumns() {
		super("SELECT TABSCHEMA, TABNAME, COLNAME, COLNO, TYPESCHEMA, TYPENAME, LENGTH, SCALE, DEFAULT, NULLS, REMARKS FROM SYSCAT.COLUMNS", //$NON-NLS-1$
				new String[] {"TABSCHEMA", "TABNAME"}, new String[] {"TABSCHEMA", "TABNAME", "COLNO"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	public boolean isCompatibleWith(EObject object) {
		return object instanceof Table;
	}
}
