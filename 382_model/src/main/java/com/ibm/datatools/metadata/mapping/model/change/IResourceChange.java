/*
 * Adapter type linking a notification listener to its MSL component.
 */
package com.ibm.datatools.metadata.mapping.model.change;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;

public interface IResourceChange {
	MSLComponent getMSLComponent();
	void setMSLComponent(MSLComponent mslComponent);
}
