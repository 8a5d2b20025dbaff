// Stand-in for org.eclipse.emf.transaction.util.TransactionUtil of the EMF transaction framework: the
// transactional editing domain that manages an object, resource or resource set.
package org.eclipse.emf.transaction.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public final class TransactionUtil {

	private TransactionUtil() {
	}

	public static TransactionalEditingDomain getEditingDomain(EObject eObject) {
		return eObject == null ? null : getEditingDomain(eObject.eResource());
	}

	public static TransactionalEditingDomain getEditingDomain(Resource resource) {
		return resource == null ? null : getEditingDomain(resource.getResourceSet());
	}

	public static TransactionalEditingDomain getEditingDomain(ResourceSet resourceSet) {
		return resourceSet == null ? null : TransactionalEditingDomain.Factory.INSTANCE.getEditingDomain(resourceSet);
	}

	public static TransactionalEditingDomain getEditingDomain(Object object) {
		if (object instanceof EObject) {
			return getEditingDomain((EObject) object);
		}
		if (object instanceof Resource) {
			return getEditingDomain((Resource) object);
		}
		if (object instanceof ResourceSet) {
			return getEditingDomain((ResourceSet) object);
		}
		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(object);
		return domain instanceof TransactionalEditingDomain ? (TransactionalEditingDomain) domain : null;
	}
}
