/*
 * Opens ODA connections over EMF models for publishing, on top of the inherited connection logic.
 * After the inherited open, a space-separated list of profile URIs from the connection properties
 * is passed to checkExistence. Each resource set requested through the resource set reference
 * comes from a newly created transactional editing domain, which is disposed together with that
 * resource set. The driver id is supplied as the resource set property, and an IDA-specific
 * converter handles legacy properties.
 */
package com.ibm.datatools.publish.core.datasource;

import com.ibm.ccl.oda.emf.internal.datasource.EMFConnection;
import com.ibm.ccl.oda.emf.internal.utils.EMFLegacyPropertyConverter;
import com.ibm.datatools.publish.core.utils.IDALegacyPropertyConverter;

import java.util.HashMap;
import java.util.Properties;

import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;

public class IDAConnection extends EMFConnection {

	@Override
	public void open(Properties connProperties) throws OdaException {
		// Profiles are checked only after the inherited open completes; if it throws, no check is
		// made.
		super.open(connProperties);

		String property = (String) connProperties.get(IDAConstants.PROPRETY_PROFILES);
		if (property != null && property.length() > 0) {
			// Splitting on a single space means "a b" gives two URIs, while "a  b" yields "a", an
			// empty string and "b".
			String profileURIs[] = property.split(" ");
			checkExistence(profileURIs);
		}

	}

	/**
	 * Resource set reference backed by a transactional editing domain.
	 */
	protected class IDAResourceSetReference extends EMFResourceSetReference {

		private TransactionalEditingDomain editingDomain;

		protected IDAResourceSetReference() {
			super();
		}

		@Override
		protected ResourceSet createResourceSet() {
			editingDomain = MEditingDomain.createNewDomain();
			resourceSet = (ResourceSetImpl) editingDomain.getResourceSet();
			// The URI-to-resource map lets ResourceSetImpl cache lookups by URI instead of
			// scanning its resources each time.
			resourceSet.setURIResourceMap(new HashMap());
			return resourceSet;
		}

		@Override
		protected void disposeResourceSet() {
			super.disposeResourceSet();
			// The domain is disposed only after the inherited disposal has run, and the field is
			// then cleared so it no longer holds a disposed domain.
			editingDomain.dispose();
			editingDomain = null;
		}
	}

	@Override
	protected EMFResourceSetReference createEMFResourceSetReference() {
		return new IDAResourceSetReference();
	}

	@Override
	protected String getResourceSetProperty() {
		return IDAConstants.DRIVER_ID;
	}

	@Override
	protected EMFLegacyPropertyConverter getLegacyPropertyConverter() {
		return new IDALegacyPropertyConverter();
	}


}
