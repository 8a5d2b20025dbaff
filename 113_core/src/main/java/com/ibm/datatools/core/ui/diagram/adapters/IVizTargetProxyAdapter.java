package com.ibm.datatools.core.ui.diagram.adapters;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;

/**
 * An EMF adapter that hands back the proxy object it is attached to.
 */
public interface IVizTargetProxyAdapter extends Adapter {

	/**
	 * @return the target proxy to which this adapter is attached
	 */
	public EObject getTargetProxy();

}
