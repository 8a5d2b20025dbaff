package com.ibm.datatools.internal.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

import com.ibm.datatools.core.re.CatalogPreloadProvider;

/**
 * The preloader used where no vendor contributes one: it reads every reference of the object and
 * of each element the containment service finds under it, which makes the catalog objects load
 * their children and referenced objects.
 */
public class CatalogPreloader implements CatalogPreloadProvider {

	public void preLoad(EObject object) {
		if (object == null) {
			return;
		}
		touch(object);
		// getAllContainedElements reads the containments, which loads them; the references of each
		// element are read as well.
		for (Iterator it = ContainmentServiceImpl.INSTANCE.getAllContainedElements(object).iterator(); it.hasNext();) {
			touch((EObject) it.next());
		}
	}

	public void preLoadAccessControl(EObject object) {
		if (object == null) {
			return;
		}
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(object);
		if (!(root instanceof Database)) {
			return;
		}
		List ids = new ArrayList(((Database) root).getAuthorizationIds());
		for (Iterator it = ids.iterator(); it.hasNext();) {
			AuthorizationIdentifier id = (AuthorizationIdentifier) it.next();
			id.getReceivedPrivilege().size();
			id.getGrantedPrivilege().size();
			id.getReceivedRoleAuthorization().size();
			id.getGrantedRoleAuthorization().size();
		}
		if (object instanceof SQLObject) {
			((SQLObject) object).getPrivileges().size();
		}
	}

	/** Reads each reference of the object (a list's size, to have it loaded). */
	private static void touch(EObject o) {
		// loading is no change: the object tells no one while its references load (a catalog table that
		// empties a list before loading it would otherwise be asked for that list again by a listener)
		boolean deliver = o.eDeliver();
		o.eSetDeliver(false);
		try {
			for (Iterator it = o.eClass().getEAllReferences().iterator(); it.hasNext();) {
				EReference ref = (EReference) it.next();
				if (ref.isTransient() || ref.isDerived() || ref.isContainer()) {
					continue;
				}
				Object value = o.eGet(ref);
				if (value instanceof List) {
					((List) value).size();
				}
			}
		} finally {
			o.eSetDeliver(deliver);
		}
	}
}
