package com.ibm.datatools.aqt.dse2;

/**
 * Acceleration folder that can not be collapsed (folder in flat technology)
 */
public interface IAcceleratorsFlatFolder {
	/**
	 * Returns the parent element, typed as Object.
	 * @return parent element
	 */
	public Object getParent();

}
