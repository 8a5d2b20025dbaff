package com.ibm.dbtools.sql.pkey;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * A persistent key of an SQL model object: it names the object by its type and its qualified
 * name (the keys of its parents), so that the object can be found again in another model of the
 * same database, for example in a copy or in the model of the changed database.
 */
public interface PKey {

	/** @return the key of the object that holds this one, null for a top level object */
	PKey getParentPKey();

	/** @return the model class of the objects this key denotes */
	EClass getType();

	/** @return the string form of the key, unique for the object it denotes */
	String getID();

	/** @return the object's own name */
	String getName();

	/** @return the name of the schema up the parent chain, null if there is none */
	String getSchemaName();

	/** @return the schema up the parent chain found in the given database, or null */
	Schema getSchema(Database database);

	/** @return the object this key denotes in the given database, null if it has none */
	EObject find(Database database);

	/** @return the object among the given ones that this key denotes, null if none does */
	EObject find(Collection<? extends EObject> objects);

	/** @return whether this key denotes the given object */
	boolean denotesObject(SQLObject object);

	/** @return the same key under another parent key (e.g. the same table in another schema) */
	PKey reparent(PKey parentPKey);
}
