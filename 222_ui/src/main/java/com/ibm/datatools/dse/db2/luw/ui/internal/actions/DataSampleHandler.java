/*
 * Command handler that gives the current workbench selection to the data-sample action and then
 * runs it. The action comes from one shared DataSampleActionProvider and is held only as Object,
 * so both calls go through reflection. The handler looks up the public methods
 * selectionChanged(SelectionChangedEvent) and run() on the action's runtime class and invokes them
 * in that order. The provider and its action are created once, when the class initializes, and are
 * reused by every execution.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions;

import java.lang.reflect.Method;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class DataSampleHandler extends AbstractHandler {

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
 	
 	private static final DataSampleActionProvider ACTIONPROVIDER = new DataSampleActionProvider();
	/**
	 * Evaluated a single time, at class initialization, so every execution drives this same action
	 * object.
	 */
	private static final Object ACTION = ACTIONPROVIDER.getTheAction();

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// The selection comes from whichever part is active on the active page, not from a
		// particular view.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					
		ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();

		SelectionChangedEvent newevent = new SelectionChangedEvent(selprovider, selprovider.getSelection());
		

		Class clazz = ACTION.getClass();

		// Every failure, including an exception thrown inside the action, is caught here and
		// passed on to the caller as an ExecutionException.
		try {
			// getMethod matches only public methods, inherited ones included. If a method is
			// absent it throws NoSuchMethodException, which the catch below wraps.
			Method selectionmethod = clazz.getMethod("selectionChanged", SelectionChangedEvent.class );
			Method runmethod = clazz.getMethod("run" );
			if (selectionmethod != null && runmethod != null){

				// The selection has to be pushed first so that run acts on the current selection
				// rather than on the one left from an earlier execution.
				selectionmethod.invoke(ACTION,newevent);

				runmethod.invoke(ACTION);
			}
		} catch (Exception e1) {
				//should not go here
				throw new ExecutionException("Data sample action failed", e1); //$NON-NLS-1$
		}

		
		return null;
	}

}
