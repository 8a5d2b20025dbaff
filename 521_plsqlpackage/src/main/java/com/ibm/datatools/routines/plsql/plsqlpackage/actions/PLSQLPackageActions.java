/*
 * Adds the package-node actions (open, run, delete, copy, export) to a Common Navigator context
 * menu, and wires copy, cut and delete to the workbench's global handlers. init registers for
 * selection changes and builds the actions only when the site is a workbench site with a
 * structured viewer. fillContextMenu and fillActionBars therefore depend on init having built
 * them. The stored selection is refreshed both by selection events and by setContext. Before the
 * menu is filled, the run action's enablement is recomputed from the first package in the
 * provider's current selection. dispose unregisters the listener and disposes the clipboard that
 * makeActions creates.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class PLSQLPackageActions extends CommonActionProvider implements ISelectionChangedListener  {

	
	 protected OpenPLSQLPackageAction openPLSQLPackageAction;
	 protected RunPLSQLPackageAction runPLSQLPackageAction;
	 protected DeletePLSQLPackageAction deletePLSQLPackageAction;
	 protected ExportPLSQLPackageAction exportPLSQLPackageAction;
	 protected ISelectionProvider selectionProvider;
	 protected IWorkbenchPage page;
	protected IStructuredSelection selection;
	protected SelectionChangedEvent event;
	protected CopyPLSQLPackageAction copyPLSQLPackageAction;
	protected Clipboard clipboard;
	protected Shell shell;
	
	public PLSQLPackageActions() {
	  }
	
	  public void init(ICommonActionExtensionSite aConfig) {
	        ICommonViewerSite viewSite = aConfig.getViewSite();
	        // Any other kind of site leaves the provider, shell, page and all actions null.
	        if ( viewSite instanceof ICommonViewerWorkbenchSite ){
	        	ICommonViewerWorkbenchSite workbenchSite = (ICommonViewerWorkbenchSite) viewSite;
	        	if ( aConfig.getStructuredViewer() instanceof StructuredViewer ) {
	            	shell = viewSite.getShell();
	            	selectionProvider = workbenchSite.getSelectionProvider();
	            	page = workbenchSite.getPage();
	                // The listener keeps the selection field current between menu openings.
	                selectionProvider.addSelectionChangedListener(this);
	                makeActions();
	        	}
	        }
	    }
	
	  public void dispose() {
	        if ( selectionProvider != null )   {
	          selectionProvider.removeSelectionChangedListener(this);
	          selectionProvider = null;
	        }
	        
	        if ( clipboard != null )   {
	        	clipboard.dispose();
				clipboard = null;
	        }
	    }
	
	  public void fillContextMenu(IMenuManager aMenu) {
	       // The two-argument overload only re-enables open, delete and copy; it ignores the
	       // selection passed to it.
	       fillContextMenu(aMenu, selection);
	       if ( selection != null && !selection.isEmpty()){
	    	   // getOraclePackage also overwrites the selection field with the provider's current
	    	   // selection.
	    	   OraclePackage pkg = getOraclePackage();
	    	   runPLSQLPackageAction.updatePLSQLPackage(pkg);
	    	    // Run is limited to a single selection: with two built packages selected,
	    	    // updatePLSQLPackage enables it and this line disables it again.
	    	    if(runPLSQLPackageAction.isEnabled()&&selection.size()>1) {
	    	    	   runPLSQLPackageAction.setEnabled(false);
	    	    }
	    		// appendToGroup throws IllegalArgumentException if the menu has no group with this
	    		// id, so the navigator menu must define all four groups.
	    		aMenu.appendToGroup("group.build", runPLSQLPackageAction); //$NON-NLS-1$
	    		aMenu.appendToGroup("group.build", exportPLSQLPackageAction); //$NON-NLS-1$
	    		aMenu.appendToGroup("group.open", openPLSQLPackageAction); //$NON-NLS-1$
	    		aMenu.appendToGroup("group.reorganize", deletePLSQLPackageAction); //$NON-NLS-1$
	    		aMenu.appendToGroup("group.edit", copyPLSQLPackageAction); //$NON-NLS-1$
	    	}
	    }
	  
	 public void fillActionBars(IActionBars actionBars) {
		 	actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(),	copyPLSQLPackageAction);
		 	actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deletePLSQLPackageAction);
		 	// Cut is routed to the copy action, so cutting a package copies it and removes
		 	// nothing.
		 	actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(),	copyPLSQLPackageAction);
			// Refreshes the bars so the new global handlers take effect in the menus and toolbars
			// at once.
			actionBars.updateActionBars();
			actionBars.getMenuManager().update();
		}
	  
	  public void fillContextMenu(IMenuManager menuManager, IStructuredSelection aSelection){
		  openPLSQLPackageAction.setEnabled(true);
		  deletePLSQLPackageAction.setEnabled(true);
		  copyPLSQLPackageAction.setEnabled(true);
	  }
	  
	  protected void makeActions() {
		  	
		  ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		  // The clipboard is created here, shared with the copy action and disposed in dispose.
		  clipboard = new Clipboard(Display.getDefault());

		  openPLSQLPackageAction = new OpenPLSQLPackageAction(PLSQLMessages.OpenPLSQLPackageAction, selectionProvider);
		  openPLSQLPackageAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("open"));		   //$NON-NLS-1$
		  
		  runPLSQLPackageAction = new RunPLSQLPackageAction(PLSQLMessages.RunPLSQLPackageAction, selectionProvider);
		  runPLSQLPackageAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("run")); //$NON-NLS-1$
		  
		  deletePLSQLPackageAction = new DeletePLSQLPackageAction(PLSQLMessages.DeletePLSQLPackageAction, selectionProvider);
		  deletePLSQLPackageAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("delete")); //$NON-NLS-1$
		  
		  // The copy action also gets the view's shell and the shared clipboard.
		  copyPLSQLPackageAction = new CopyPLSQLPackageAction(shell,clipboard,PLSQLMessages.CopyPLSQLPackageAction, selectionProvider);
		  copyPLSQLPackageAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		    		  
		  exportPLSQLPackageAction= new ExportPLSQLPackageAction(PLSQLMessages.ExportPLSQLPackageAction, selectionProvider);
		  exportPLSQLPackageAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("export")); //$NON-NLS-1$

	  }

	  public void selectionChanged(SelectionChangedEvent event)
		    {
		      this.event = event;
		      setSelection(event.getSelection());
		    }

	  protected void setSelection(ISelection aSelection) {
			// Non-structured selections become EMPTY, so fillContextMenu's isEmpty check adds no
			// actions for them.
			selection = aSelection instanceof IStructuredSelection? (IStructuredSelection)aSelection : StructuredSelection.EMPTY;
	  }
	  
	  public void setContext(ActionContext context)
	    {
	        super.setContext(context);
	        // The context's selection replaces the stored one, so whichever of an event or a
	        // context came last decides what the menu sees.
	        setSelection(context.getSelection());
	    }
	  
	  /**
	   * Returns the package of the first PLSQLPackageNode that yields one, or null: for [folder,
	   * pkgA, pkgB] the loop stops at pkgA, while a node whose package is null lets the search go
	   * on.
	   */
	  public OraclePackage getOraclePackage(){
		  OraclePackage selItem = null;
		  if (selectionProvider != null) {
				selection = (IStructuredSelection) selectionProvider.getSelection();
			}
			if (selection != null) {
				try {
					Iterator resources = selection.iterator();
					while (resources.hasNext() && selItem == null){
						Object obj = resources.next();
						if (obj instanceof PLSQLPackageNode) {
							selItem = ((PLSQLPackageNode) obj).getPackage();
						}
					}
				} catch (Exception e) {
					RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK,
							e.getMessage(), e);
				}
			}
			return selItem;
	  }
}
