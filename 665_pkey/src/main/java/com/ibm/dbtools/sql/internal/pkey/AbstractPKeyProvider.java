package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * A key provider made of a key builder and a root finder for one kind of model.
 */
public abstract class AbstractPKeyProvider implements PKeyProvider {

	protected abstract PKeyBuilder getPKeyBuilder();

	protected abstract PKeyFinder getRootFinder();

	public PKey identify(EObject object) {
		return object != null ? getPKeyBuilder().build(object) : null;
	}

	public EObject find(PKey pkey, EObject context) {
		EObject database = context instanceof Database ? context : getRoot(context);
		return pkey != null && database instanceof Database ? pkey.find((Database) database) : null;
	}

	public EObject getRoot(EObject object) {
		return object != null ? getRootFinder().find(object) : null;
	}
}
