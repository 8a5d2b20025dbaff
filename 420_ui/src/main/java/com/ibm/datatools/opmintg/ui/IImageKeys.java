/*
 * Holds plug-in-relative icon paths used as keys for OPMIntgUIPlugin.getImage.
 */
package com.ibm.datatools.opmintg.ui;

public interface IImageKeys {


	//Tabs
	public static final String Connection_Tab_Image = "icons/metricsrepository.gif"; //$NON-NLS-1$
		
	
	
}
