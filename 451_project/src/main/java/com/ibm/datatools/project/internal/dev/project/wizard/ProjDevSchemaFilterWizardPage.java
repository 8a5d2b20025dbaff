package com.ibm.datatools.project.internal.dev.project.wizard;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Holds the default schema filter predicate; it builds no widgets.
 */
public class ProjDevSchemaFilterWizardPage extends WizardPage {

	/**
	 * The default schema filter predicate
	 */
	protected String myDefaultPredicate;

	/**
	 * @param pageName
	 */
	public ProjDevSchemaFilterWizardPage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_SCHEMA_FILTER_TITLE);
	}

	/**
	 * @param pageName
	 * @param aDefaultPredicate
	 */
	public ProjDevSchemaFilterWizardPage(String pageName, String aDefaultPredicate) {

		this(pageName);
		myDefaultPredicate = aDefaultPredicate;

	}

	/**
	 * Makes the page's empty control (a wizard needs a control of each page).
	 * 
	 * @param parent
	 *            the parent composite
	 */
	
	public void createControl(Composite parent) {
		setControl(new Composite(parent, SWT.NONE));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#getPreviousPage()
	 */
	
	public IWizardPage getPreviousPage() {

		// Get the previous page

		IWizardPage page = getWizard().getPage("ProjDevNewCWJDBCPage");  
		// Always goes back to the JDBC page, whatever page came before.
		return page;

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	
	public IWizardPage getNextPage() {
		
		// The next page is the "Processing" page (WizardDisplay0),
		// unless that page asks not to be included.

		IWizardPage page = null;

		DDPCreationWizard projDevWiz = ((DDPCreationWizard) getWizard());
		
		page = projDevWiz.getPage("WizardDisplay0");

		if (page != null) {

			if (page instanceof IIncludeWizardPage) {
				
				// A page that asks not to be included ends the wizard flow here.
				if (false == ((IIncludeWizardPage) page).includePage())
                {
                    page = null;
                }
			}
		}
		
		return page;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	
	public void setVisible(boolean visible) {

		if (visible) {

			// Turn off skipping
			getControl().setData("skip", Boolean.FALSE); //$NON-NLS-1$
		}

		super.setVisible(visible);
	}

	/**
	 * Creates a connection filter from the default predicate
	 * 
	 * @return the connection filter
	 */
	protected ConnectionFilter getConnectionFilter() {
		
		// The predicate may be null if it was never set.
		ConnectionFilter conFilter = new ConnectionFilterImpl(myDefaultPredicate);
		
		return conFilter;
	}

	/**
	 * @param aDefaultPredicate
	 */
	public void setDefaultPredicate(String aDefaultPredicate) {
			
		myDefaultPredicate = aDefaultPredicate;
				
	}

	/**
	 * @return the default predicate
	 */
	public String getDefaultPredicate() {
			
		return myDefaultPredicate;
				
	}
	
}
