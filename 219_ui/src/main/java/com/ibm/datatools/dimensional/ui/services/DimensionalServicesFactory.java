package com.ibm.datatools.dimensional.ui.services;

import com.ibm.datatools.dimensional.ui.services.impl.DimensionalDiscoveryService;
import com.ibm.datatools.dimensional.ui.services.impl.DimensionalDiscoveryServiceSlave;
import com.ibm.datatools.dimensional.ui.services.impl.DimensionalNavigationService;
import com.ibm.datatools.dimensional.ui.services.impl.DimensionalNavigationServiceSlave;

import org.eclipse.ui.services.AbstractServiceFactory;
import org.eclipse.ui.services.IServiceLocator;

public class DimensionalServicesFactory extends AbstractServiceFactory {

	/**
	 * The Dimensional service implementation factory method
	 * @param aServiceInterface the interface being requested
	 * @param aParentLocator the parent locator
	 * @param aLocator the locator
	 * @return the service implementation for the specified interface or {@code null}
	 */
	public Object create(final Class aServiceInterface, final IServiceLocator aParentLocator, final IServiceLocator aLocator) {
		// When the parent locator already provides the service, a slave wrapping that parent is
		// returned, so nested locators share the one parent instance rather than each creating a
		// full service.
		if(IDimensionalDiscoveryService.class.equals(aServiceInterface)) {
			final Object parentService = aParentLocator.getService(IDimensionalDiscoveryService.class);
			if(parentService==null)
				return new DimensionalDiscoveryService();
			else
				return new DimensionalDiscoveryServiceSlave((IDimensionalDiscoveryService)parentService);
		} else if(IDimensionalNavigationService.class.equals(aServiceInterface)) {
			final Object parentService = aParentLocator.getService(IDimensionalNavigationService.class);
			if(parentService==null)
				return new DimensionalNavigationService();
			else
				return new DimensionalNavigationServiceSlave((IDimensionalNavigationService)parentService);
		}
		// Interfaces this factory does not handle get null, so another factory can supply them.
		return null;
	}

}
