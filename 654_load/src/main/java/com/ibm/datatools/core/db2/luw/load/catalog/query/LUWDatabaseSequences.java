package com.ibm.datatools.core.db2.luw.load.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The sequences of SYSCAT.SEQUENCES (SEQTYPE S) of a schema, or of all schemas up front.
 */
public class LUWDatabaseSequences extends LUWCatalogQuery {

	public LUWDatabaseSequences() {
		super("SELECT SEQSCHEMA, SEQNAME, START, INCREMENT, MINVALUE, MAXVALUE, CYCLE, CACHE, REMARKS FROM SYSCAT.SEQUENCES WHERE SEQTYPE = 'S'", //$NON-NLS-1$
				new String[] {"SEQSCHEMA"}, new String[] {"SEQSCHEMA", "SEQNAME"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public boolean isCompatibleWith(EObject object) {
		return object instanceof Schema;
	}
}
