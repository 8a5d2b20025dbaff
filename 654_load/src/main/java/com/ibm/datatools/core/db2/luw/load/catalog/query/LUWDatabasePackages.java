package com.ibm.datatools.core.db2.luw.load.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The packages of SYSCAT.PACKAGES of a schema, or of all schemas up front.
 */
public class LUWDatabasePackages extends LUWCatalogQuery {

	public LUWDatabasePackages() {
		super("SELECT PKGSCHEMA, PKGNAME, PKGVERSION, UNIQUE_ID, VALID, REMARKS FROM SYSCAT.PACKAGES", //$NON-NLS-1$
				new String[] {"PKGSCHEMA"}, new String[] {"PKGSCHEMA", "PKGNAME"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public boolean isCompatibleWith(EObject object) {
		return object instanceof Schema;
	}
}
