package com.ibm.datatools.dimensional.ui.model;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This interface represents a dimensional model node in the data project tree.
 */
@Deprecated
public interface DimensionalModel extends IAdaptable, IModel {

	/**
	 * Convenience helper
	 * 
	 * @return whether dimensional is enabled on this model
	 */
	public boolean isEnabled();

	/**
	 * Convenience helper
	 * 
	 * @param newValue
	 *            whether dimensional should be turned on for this model
	 */
	public void setEnabled(boolean newValue);

}
