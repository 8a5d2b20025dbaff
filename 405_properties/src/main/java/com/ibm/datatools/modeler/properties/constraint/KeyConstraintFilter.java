package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Key constraints (primary keys and unique constraints) whose key columns the generic Details
 * section shows: all but those of DB2 databases, whose own section the DB2 UI registers.
 */
public class KeyConstraintFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (!(eObj instanceof UniqueConstraint))
			return false;
		Database db = SQLObjectUtilities.getDatabase((UniqueConstraint) eObj);
		return db == null || db.getVendor() == null || !db.getVendor().startsWith("DB2"); //$NON-NLS-1$
	}
}
