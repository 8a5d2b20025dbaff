/*
 * Base for tabbed property sections that show a LogicalImport. setInput stores the first selected
 * element when it is a LogicalImport, aboutToBeShown calls the subclass's refresh to show it, and
 * dispose drops the reference. Subclasses set factory and supply createControls and refresh.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.properties.imports;

import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

abstract class AbstractSection implements ISection{

	/**
	 * TabbedPropertySheetWidgetFactory used to layout the controls created by this section
	 */
	protected TabbedPropertySheetWidgetFactory factory;
	
	/**
	 * The LogicalImport whose properties are being displayed
	 */
	protected LogicalImport logicalImport;
	
	public void aboutToBeShown() {
		refresh();
	}

	public void aboutToBeHidden() {}

	public void dispose() {
		logicalImport = null;
	}

	public int getMinimumHeight() {
		// A value of -1 asks the tabbed property sheet for its default minimum height.
		return -1;
	}
	public boolean shouldUseExtraSpace() {
		return false;
	}
	
	public void setInput(IWorkbenchPart part, ISelection selection) {
		if((selection instanceof IStructuredSelection)){
			Object selected = ((IStructuredSelection) selection).getFirstElement();
			// A selection of any other type leaves the previously stored import unchanged.
			if(selected instanceof LogicalImport){
				this.logicalImport = ((LogicalImport)selected);
			}
		}		
	}
	
}
