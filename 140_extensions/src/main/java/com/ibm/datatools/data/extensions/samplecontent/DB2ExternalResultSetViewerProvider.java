package com.ibm.datatools.data.extensions.samplecontent;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.ui.ExternalResultSetViewer;
import org.eclipse.datatools.sqltools.result.ui.ExternalResultSetViewerProvider;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;

/* 
 * When making a change to this viewer, we also need to update the corresponding files 
 * DB2ExternalParameterViewerProvider and DB2TableViewer in this package.
 * */
public class DB2ExternalResultSetViewerProvider extends ExternalResultSetViewerProvider {

	// private variables
	protected ExternalResultSetViewer myViewer; // jface table viewer
	/**
	 * FULL_SELECTION makes a click select the whole row, which is what lets the mouse listener
	 * read the selected row index.
	 */
	protected int myStyle = 	SWT.MULTI 				// multiple selection
								| SWT.V_SCROLL 			// vertical scroll bar
								| SWT.H_SCROLL 			// horizontal scroll bar
								| SWT.FULL_SELECTION; 	// line select
	protected MenuManager		myMenuManager;
	
	/**
	 * Creates the table viewer from the fields set on this provider.
	 * @see org.eclipse.datatools.sqltools.result.ui.ViewerProvider#configureViewer()
	 */
	public void configureViewer() {
		// The DB2TableViewer constructor already adds the hex conversion action to the menu
		// manager read here.
		myViewer = new DB2TableViewer(parentComposite, myStyle, resultInstance,
				resultSetObject, showRowCount, resultViewControl);
		myMenuManager = myViewer.getMenuManager();
		
		// Additional menu items or replace context menu can be added below
		modifyContextMenu();
	}
	
	
	/**
	 * This method to create the table viewer
	 * @param parent the parent composite
	 * @param resultInstance the result instance
	 * @param resultSetObject the result set to display
	 * @param showRowCount true to show row numbers
	 * @param resultViewControl the results view control
	 */
	public void configureViewer(Composite parent, IResultInstance resultInstance,
			IResultSetObject resultSetObject, boolean showRowCount,
			ResultsViewControl resultViewControl) {
			// Copies all arguments into inherited fields first, because the no-argument
			// configureViewer reads only those fields.
			this.parentComposite = parent;
			this.resultInstance = resultInstance;
			this.resultSetObject = resultSetObject;
			this.showRowCount = showRowCount;
			this.resultViewControl = resultViewControl;
			configureViewer();
}

	
	
	/**
	 * Rebuilds the context menu from the manager so items added while the viewer was built are
	 * shown.
	 */
	private  void modifyContextMenu() 
	{
		// refresh the context menu
		Menu contextMenu = myMenuManager.createContextMenu(myViewer.getControl());
		myViewer.getControl().setMenu(contextMenu);		
	}
	
	
	/**
	 * Returns the jface table viewer.
	 * @return the jface table viewer
	 */
	public TableViewer getViewer() {
		return myViewer;
	}
	
		
}
