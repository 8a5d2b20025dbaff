/*
 * Ties the inherited source-provider behaviour to one fixed state key, returned by
 * getSelectionState; the other providers in this package differ only in that key.
 */
package com.ibm.datatools.uom.service;

public class DeploySelectionSourceProvider extends UomAbstractSourceProvider {

	public static final String SELECTION_STATE = "com.ibm.datatools.uom.ui.service.deploySelectionSP"; //$NON-NLS-1$
	    
	@Override
	public String getSelectionState() {
		return SELECTION_STATE;
	}
		    
	public static String copyright()
	{
		return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
		"Copyright Examplesoft 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}
}
