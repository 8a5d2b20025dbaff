package com.ibm.datatools.internal.core.util;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/** Names of model objects as the privileges and comparisons show them. */
public class SQLObjectUtil {

	private SQLObjectUtil() {
	}

	/**
	 * The object's name qualified by the schema it is in ("SCHEMA.NAME"); the plain name where it is
	 * in no schema (a database, a schema, a table space ...); null for a null object.
	 */
	public static String getSchemaQualifiedName(SQLObject object) {
		if (object == null) {
			return null;
		}
		Schema schema = null;
		for (EObject o = ContainmentServiceImpl.INSTANCE.getContainer(object); o != null; o = ContainmentServiceImpl.INSTANCE
				.getContainer(o)) {
			if (o instanceof Schema) {
				schema = (Schema) o;
				break;
			}
		}
		return schema == null ? object.getName() : schema.getName() + "." + object.getName(); //$NON-NLS-1$
	}
}
