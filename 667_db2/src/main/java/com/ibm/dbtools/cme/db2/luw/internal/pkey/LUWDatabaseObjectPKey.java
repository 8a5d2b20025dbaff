package com.ibm.dbtools.cme.db2.luw.internal.pkey;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.dbtools.sql.internal.pkey.NamedSQLPkey;
import com.ibm.dbtools.sql.pkey.ChildOfDatabase;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Key of an object that a DB2 LUW database lists by name (table spaces, servers ...).
 */
abstract class LUWDatabaseObjectPKey extends NamedSQLPkey implements ChildOfDatabase {

	protected LUWDatabaseObjectPKey(String name, EClass eclass) {
		super(null, name, eclass);
	}

	/** @return the database's list of the objects of this key's kind */
	protected abstract Collection<?> getObjects(LUWDatabase database);

	@Override
	public EObject find(Database database) {
		return database instanceof LUWDatabase ? findByNameHelper(getObjects((LUWDatabase) database), getName()) : null;
	}
}
