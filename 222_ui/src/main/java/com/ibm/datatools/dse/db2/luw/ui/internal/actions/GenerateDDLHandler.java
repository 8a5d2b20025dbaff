/*
 * Command handler that runs one shared ForwardEngineerAction on the active part's selection, but
 * only while a Data Source Explorer view is open on the active page. On each execution it first
 * updates the action's selection. It then finds that view's CommonViewer, caches it in a static
 * field, and passes it to the action only when it differs from the cached one. If no such viewer
 * is found, the action is not run.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.connectivity.ui.dse.views.DataSourceExplorerView;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.actions.popup.ForwardEngineerAction;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class GenerateDDLHandler extends AbstractHandler {

	 	public static String copyright()
	 	{
	 		return "Licensed Materials - Property of Sample Vendor " + //$NON-NLS-1$
	 			   "5724-X85" + //$NON-NLS-1$
	 			   (char)169 +
	 			   " Copyright Sample Vendor 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
	 			   "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
	 			   "by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	 	}
	 	
	 	private static final ForwardEngineerAction ACTION = new ForwardEngineerAction();
	 	
	 	/**
	 	 * Shared by all handler instances. It is looked up again on every execution and replaced when it changes.
	 	 */
	 	private static CommonViewer DSE_VIEWER = null;

	 	/**
	 	 * Walks the active page's view references in order and returns the CommonViewer of the
	 	 * first DataSourceExplorerView. getView(false) does not create views that have not been
	 	 * instantiated, so those are skipped, and null is returned when nothing matches.
	 	 */
	 	private CommonViewer getDSEViewer(){
	 		
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			
			IViewReference[] views = page.getViewReferences();
			for (IViewReference vref : views){
				IViewPart vp = vref.getView(false);
				
				if (vp != null && vp instanceof DataSourceExplorerView){
					return ((DataSourceExplorerView)vp).getCommonViewer();
				}
			}
			return null;
	 	}
		public Object execute(ExecutionEvent event) throws ExecutionException {
			
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
						
			ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();

			// The selection is updated before the viewer check, so it changes even on executions
			// where run is skipped.
			ACTION.selectionChanged(new SelectionChangedEvent(selprovider, selprovider.getSelection()));
			
			// The lookup is repeated on every execution, and the action is given the
			// current viewer whenever it differs from the cached one.
			CommonViewer current = getDSEViewer();
			// Reference comparison; for example, on the first execution with the view open, the
			// cache is null and the viewer is V, so V is stored and set. Later runs with V
			// unchanged skip the setter. Once the view is closed, current is null, so the cache
			// and the action both get null.
			if (DSE_VIEWER != current){
				DSE_VIEWER = current;
				ACTION.setCommonViewer(DSE_VIEWER);
			}

			// With no explorer viewer, nothing runs and the handler just returns null.
			if (DSE_VIEWER != null){
				ACTION.run();
			}
			
			return null;
		}
}
