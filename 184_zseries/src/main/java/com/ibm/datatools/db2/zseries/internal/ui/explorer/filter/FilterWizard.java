/*
 * A one-page JFace wizard that applies a connection filter to the element selected in the
 * explorer. The constructor stores the selection, addPages builds a FilterWizardPage around it,
 * and performFinish hands the selection's first element to that page's setConnectionFilter.
 * addPages must run before performFinish, because the page field stays null until then. The
 * selection given to the constructor must be a StructuredSelection, or the cast in performFinish
 * throws. init ignores its arguments, so the selection comes only from the constructor.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.filter;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;

import com.ibm.datatools.core.ui.icons.ImageDescription;

/**
 * FilterWizard is the wizard class for the connection object
 * context menu Filter action
 */
public class FilterWizard extends Wizard implements INewWizard {
	
	private ISelection selection;
	private FilterWizardPage page;
	
	public FilterWizard(ISelection selection) 
	{
		super();
		this.selection=selection;
	}
	public void addPages() 
	{
		super.addPages();
		page = new FilterWizardPage("com.ibm.datatools.db2.zseries.internal.ui.explorer.filter",
									ResourceLoader.getResourceLoader().queryString("_UI_TITLE_FILTER"),
									ImageDescription.getFilterWizardDescriptor(),
									selection);
		addPage(page);	
	}	
    public boolean performFinish()
    {
    	// Determine which node we selected and apply the filter to it
		Object selectedObject = ((StructuredSelection)selection).getFirstElement();
		page.setConnectionFilter(selectedObject);        	
    	
    	// Returning true lets the wizard close once the filter has been set on the page.
    	return true;
    }
    
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) 
	{
	}
	/** (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#createPageControls(org.eclipse.swt.widgets.Composite)
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}
}
