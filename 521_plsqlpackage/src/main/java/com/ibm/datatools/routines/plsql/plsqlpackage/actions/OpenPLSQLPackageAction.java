/*
 * Provides a menu action that opens every selected PL/SQL package node in the package editor.
 * selectionChanged stores the viewer's selection as a structured one. run prefers the provider's
 * current selection when a provider is set, walks all elements, and gives each PLSQLPackageNode's
 * package to a new OpenPLSQLPackage. Other elements are skipped.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.actions;

import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Event;

public class OpenPLSQLPackageAction extends Action implements ISelectionChangedListener{


	protected String editorID = null;
	protected IStructuredSelection selection;
	protected ISelectionProvider provider;

	public OpenPLSQLPackageAction() {
  }
	
	public OpenPLSQLPackageAction(String text, ISelectionProvider selProvider) {
        super(text);
        provider = selProvider;
    }

  public void run() {
  	
  	if (provider != null) {
			selection = (IStructuredSelection) provider.getSelection();
		}
		// Without a provider and before any selection event, the stored selection is still null,
		// so there is nothing to open.
		if (selection == null) return;
		
  	OraclePackage selItem = null;
  	try{
  		boolean result = false;
    	Iterator resources = selection.iterator();
  		while( resources.hasNext() ){
  	  		Object obj = resources.next();
  	  		// Both values are reset for each element, so a non-package element after a package
  	  		// does not reopen the earlier package.
  	  		selItem = null;
  	  		result = false;
      		if ( obj instanceof PLSQLPackageNode ) {
      			selItem = ((PLSQLPackageNode)obj).getPackage();
      		}
      		// The instanceof test also rules out a node whose getPackage returned null.
      		if ( selItem instanceof OraclePackage ){
      			result = true;
      		}
      		
      		if (result) {
      			// A new helper for each package; each one queues its own asynchronous editor
      			// opening.
      			OpenPLSQLPackage openPackage = new  OpenPLSQLPackage();
      			openPackage.setPackage(selItem);
      			openPackage.run();
      		}
  		}
  	}catch(Exception e){
  		// An exception from any element ends the loop, so packages later in the selection are not
  		// opened.
  		RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
  	}
  }


	public void runWithEvent(Event event) {
        super.runWithEvent(event);
	}
	
	 public void selectionChanged(SelectionChangedEvent event)
	    {
	      
		  ISelection select = event.getSelection();
	      if (select instanceof IStructuredSelection)
	          selection = (IStructuredSelection) select;
	      else
	          selection = StructuredSelection.EMPTY;
	    }
}
