/*
 * Creates an empty model object for a given metaclass: seven CACServer package metaclasses are
 * matched by identity and built through the CACServer factory, and any other metaclass goes to the
 * factory of its own package.
 */
package com.ibm.datatools.cac.server.oper;

import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * This class is being used to create eObjects of type CACServer.
 *
 */
public class CACServerElementFactory {

	/**
	 * 
	 * @param metaclass Metaclass of the desired eObject.
	 * @return Newly created eObject.
	 */
	public EObject create(EClass metaclass) {
		if (metaclass == CACServerPackage.eINSTANCE.getCACServer()) {
			return CACServerFactory.eINSTANCE.createCACServer();
		}
		if (metaclass == CACServerPackage.eINSTANCE.getServiceRecord()) {
			return CACServerFactory.eINSTANCE.createServiceRecord();
		}
		if (metaclass == CACServerPackage.eINSTANCE.getTask()) {
			return CACServerFactory.eINSTANCE.createTask();
		}
		if (metaclass == CACServerPackage.eINSTANCE.getUserRecord()) {
			return CACServerFactory.eINSTANCE.createUserRecord();
		}
		if (metaclass == CACServerPackage.eINSTANCE.getConfigField()) {
			return CACServerFactory.eINSTANCE.createConfigField();
		}
		if (metaclass == CACServerPackage.eINSTANCE.getSSub()) {
			return CACServerFactory.eINSTANCE.createSSub();
		}
		if (metaclass == CACServerPackage.eINSTANCE.getSRO()) {
			return CACServerFactory.eINSTANCE.createSRO();
		}
		// Fallback for metaclasses other than the seven above; a null metaclass fails every
		// comparison and then throws NullPointerException here.
		return metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}
}
