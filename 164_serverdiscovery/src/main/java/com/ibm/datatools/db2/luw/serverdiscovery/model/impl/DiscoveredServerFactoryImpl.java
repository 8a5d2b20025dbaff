/*
 * Builds the model objects for the discovered-server model. init first asks the global EMF package
 * registry for the factory registered under the model's namespace URI, and builds a fresh factory
 * only when that lookup throws or finds nothing. create maps a metaclass's classifier ID to one of
 * three concrete constructors. The IDs it switches on are the ones the package class assigns with
 * createEClass, so the two classes must stay in step.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.model.impl;

import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerFactory;
import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerPackage;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class DiscoveredServerFactoryImpl extends EFactoryImpl implements
		DiscoveredServerFactory {

	public static DiscoveredServerFactory init() {
		// A registry lookup can fail while the package is loading; the exception is logged rather
		// than rethrown, so callers still get a usable factory from the fallback below.
		try {
			DiscoveredServerFactory theDiscoveredServerFactory = (DiscoveredServerFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/db2/luw/serverdiscovery/model.ecore"); 
			if (theDiscoveredServerFactory != null) {
				return theDiscoveredServerFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DiscoveredServerFactoryImpl();
	}

	public DiscoveredServerFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// IDs 0, 1 and 2 are the server, type-versions and option classes, in the order the
		// package creates them; any other ID, such as one from another package's class, ends in
		// IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case 0: return createLUWDiscoveredServer();
			case 1: return createLUWDiscoveredServerTypeVersions();
			case 2: return createLUWDiscoveredServerOption();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWDiscoveredServer createLUWDiscoveredServer() {
		LUWDiscoveredServerImpl luwDiscoveredServer = new LUWDiscoveredServerImpl();
		return luwDiscoveredServer;
	}

	public LUWDiscoveredServerTypeVersions createLUWDiscoveredServerTypeVersions() {
		LUWDiscoveredServerTypeVersionsImpl luwDiscoveredServerTypeVersions = new LUWDiscoveredServerTypeVersionsImpl();
		return luwDiscoveredServerTypeVersions;
	}

	public LUWDiscoveredServerOption createLUWDiscoveredServerOption() {
		LUWDiscoveredServerOptionImpl luwDiscoveredServerOption = new LUWDiscoveredServerOptionImpl();
		return luwDiscoveredServerOption;
	}

	public DiscoveredServerPackage getDiscoveredServerPackage() {
		// The cast throws ClassCastException if this factory is attached to a package that is not
		// a DiscoveredServerPackage.
		return (DiscoveredServerPackage)getEPackage();
	}

	public static DiscoveredServerPackage getPackage() {
		return DiscoveredServerPackage.eINSTANCE;
	}

}
