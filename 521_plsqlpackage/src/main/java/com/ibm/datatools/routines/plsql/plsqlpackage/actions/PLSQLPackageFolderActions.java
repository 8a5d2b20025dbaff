/*
 * Adds import and export actions to the Common Navigator context menu for a package folder
 * whenever the selection is non-empty. init uses the same steps as the package-node provider: on a
 * workbench site with a structured viewer, it keeps the shell, selection provider and page,
 * registers for selection changes and builds the actions. Selection events and setContext both
 * store the latest selection as a structured one. dispose unregisters the listener. The import and
 * export actions receive the view's selection provider and read the selection themselves when they
 * run.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class PLSQLPackageFolderActions extends CommonActionProvider implements ISelectionChangedListener{

	 protected NewPLSQLPackageAction newPLSQLPackageAction;
	 protected ImportPLSQLPackageAction importPLSQLPackageAction;
	 protected ExportPLSQLPackageAction exportPLSQLPackageAction;
	protected IStructuredSelection selection;
	protected ISelectionProvider selectionProvider;
	protected Clipboard clipboard;
	protected Shell shell;
	protected IWorkbenchPage page;
	protected SelectionChangedEvent event;
	
	public PLSQLPackageFolderActions() {
	  }
	  
	  public void init(ICommonActionExtensionSite aConfig) {
	        ICommonViewerSite viewSite = aConfig.getViewSite();
	        if ( viewSite instanceof ICommonViewerWorkbenchSite ){
	        	ICommonViewerWorkbenchSite workbenchSite = (ICommonViewerWorkbenchSite) viewSite;
	        	// Only in this case are the shell, provider and page stored and the actions built;
	        	// otherwise fillContextMenu would add null actions.
	        	if ( aConfig.getStructuredViewer() instanceof StructuredViewer ) {
	            	shell = viewSite.getShell();
	            	selectionProvider = workbenchSite.getSelectionProvider();
	            	page = workbenchSite.getPage();
	                // Registering keeps the selection field current for fillContextMenu's
	                // emptiness check.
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
	       // A missing or empty selection adds nothing, and non-structured selections were already
	       // turned into EMPTY.
	       if ( selection != null && !selection.isEmpty()){
	    		// Import goes into group.build; appendToGroup throws IllegalArgumentException if
	    		// the menu lacks that group.
	    		aMenu.appendToGroup("group.build", importPLSQLPackageAction); //$NON-NLS-1$
	    		aMenu.appendToGroup("group.build", exportPLSQLPackageAction); //$NON-NLS-1$
	       }
	  }
	  
	  private void makeActions() {
		 	  
		  newPLSQLPackageAction = new NewPLSQLPackageAction(PLSQLMessages.NewPLSQLPackageAction);
		  
		  // Import reads the provider's selection when run, so it acts on whatever node is
		  // selected at that moment rather than on this class's stored selection.
		  importPLSQLPackageAction = new ImportPLSQLPackageAction(PLSQLMessages.ImportPLSQLPackageAction, selectionProvider);
		  importPLSQLPackageAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("import")); //$NON-NLS-1$
		  
		  exportPLSQLPackageAction = new ExportPLSQLPackageAction(PLSQLMessages.ExportPLSQLPackageAction, selectionProvider);
		  exportPLSQLPackageAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("export")); //$NON-NLS-1$
	} 
	  
	  public void selectionChanged(SelectionChangedEvent event)
	    {
	      this.event = event;
	      setSelection(event.getSelection());
	    }

	  protected void setSelection(ISelection aSelection) {
			// Storing EMPTY instead of null lets fillContextMenu skip non-structured selections
			// with its isEmpty check.
			selection = aSelection instanceof IStructuredSelection? (IStructuredSelection)aSelection : StructuredSelection.EMPTY;
	  }
	  
	  public void setContext(ActionContext context)
	    {
	        super.setContext(context);
	        // A context's selection replaces the one from the last event, so the menu reflects
	        // whichever came most recently.
	        setSelection(context.getSelection());
	    }
}
