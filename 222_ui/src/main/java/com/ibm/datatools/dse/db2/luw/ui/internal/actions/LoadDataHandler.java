/*
 * Command handler that gives the active part's current selection to one shared LoadDataAction and
 * runs it. Because the same action instance serves every execution, selectionChanged is always
 * called immediately before run so the load targets what is selected now.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.sqltools.data.internal.ui.load.LoadDataAction;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class LoadDataHandler extends AbstractHandler {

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
 	
 	private static final LoadDataAction ACTION = new LoadDataAction();

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					
		ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();

		// Removing or reordering this call would leave run working on the selection from an
		// earlier execution of this handler.
		ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider.getSelection()));
		ACTION.run();
		
		// The handler returns no result value.
		return null;
	}

}
