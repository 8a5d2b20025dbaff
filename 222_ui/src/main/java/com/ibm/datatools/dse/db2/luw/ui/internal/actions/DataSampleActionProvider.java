package com.ibm.datatools.dse.db2.luw.ui.internal.actions;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.sqltools.tabledataeditor.actions.providers.SampleContentProvider;

public class DataSampleActionProvider extends SampleContentProvider{
	
	/**
	 * Get the copyright
	 * @return String Get copyright
	 */
 	public static String copyright()
 	{
 		return "Licensed Materials - Property of Sample Vendor " + //$NON-NLS-1$
 			   "5724-X85" + //$NON-NLS-1$
 			   (char)169 +
 			   " Copyright Sample Vendor 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
 			   "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
 			   "by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
 	}
	
	public AbstractAction getTheAction(){
		
		
		// Delegates directly, and whatever getAction returns is passed on unchanged.
		return super.getAction();
	
	}

}
