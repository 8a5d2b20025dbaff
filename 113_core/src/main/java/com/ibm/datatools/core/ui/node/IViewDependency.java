package com.ibm.datatools.core.ui.node;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.emf.common.notify.Adapter;

/**
 * 
 * This interface is a place holder interface for a dependency that serves as a child of a view column.
 * 
 */
public interface IViewDependency extends IAdaptable, IVirtualNode, Adapter {

	/**
	 * get the dependency.
	 * 
	 * @return
	 */
	public Dependency getDependency();
}
