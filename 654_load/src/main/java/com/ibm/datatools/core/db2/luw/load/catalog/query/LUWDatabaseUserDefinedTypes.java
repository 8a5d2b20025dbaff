package com.ibm.datatools.core.db2.luw.load.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The user-defined types of SYSCAT.DATATYPES (METATYPE other than S, the built-in ones) of a schema, or of all schemas up front.
 */
public class LUWDatabaseUserDefinedTypes extends LUWCatalogQuery {

	public LUWDatabaseUserDefinedTypes() {
		super("SELECT TYPESCHEMA, TYPENAME, METATYPE, SOURCESCHEMA, SOURCENAME, LENGTH, SCALE, REMARKS FROM SYSCAT.DATATYPES WHERE METATYPE <> 'S'", //$NON-NLS-1$
				new String[] {"TYPESCHEMA"}, new String[] {"TYPESCHEMA", "TYPENAME"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public boolean isCompatibleWith(EObject object) {
		return object instanceof Schema;
	}
}
