/*
 * Keys a routine by its specific name, or by its plain name where it has none, beneath its
 * schema's key, so overloaded routines of one name get distinct keys. find walks the schema's
 * children of the key's type and returns the first that the private test matches. The public
 * denotesObject adds the check that the parent key denotes the routine's owner.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Key of a routine named by its specific name (its name where it has none) within its schema.
 */
abstract class SQLRoutinePKey extends NamedSQLPkey {

	private final String routineName;

	protected SQLRoutinePKey(PKey schemaPKey, String name, String specificName, EClass eclass) {
		// For example, name P with specific name P_2 keys as P_2, and with no specific name it
		// keys as P.
		super(schemaPKey, specificName != null ? specificName : name, eclass);
		this.routineName = name;
	}

	/** @return the routine's name (getName gives its specific name) */
	public String getRoutineName() {
		return routineName;
	}

	@Override
	public EObject find(Database database) {
		EObject schema = getParentPKey() != null ? getParentPKey().find(database) : null;
		if (schema == null) {
			return null;
		}
		for (EObject o : getChildren(schema, getType())) {
			if (denotesObject(o)) {
				return o;
			}
		}
		return null;
	}

	@Override
	public boolean denotesObject(SQLObject object) {
		return denotesObject((EObject) object) && parentDenotesOwner(object);
	}

	private boolean denotesObject(EObject o) {
		if (!getType().isInstance(o)) {
			return false;
		}
		Routine routine = (Routine) o;
		// This is the same fallback as the constructor's, so a key made from a routine without a
		// specific name still matches it.
		String specific = routine.getSpecificName() != null ? routine.getSpecificName() : routine.getName();
		return equalNames(getName(), specific);
	}
}
