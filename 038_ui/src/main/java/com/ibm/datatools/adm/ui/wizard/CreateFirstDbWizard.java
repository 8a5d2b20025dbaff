/*
 * Builds a wizard that creates a first database through a vendor-specific page contributed by
 * plug-in extensions. addPages may add a vendor-selection page first, then loads each extension's
 * page class and records it in dbVendor under its pageName attribute. The shared
 * CreateFirstDbInput holds the selected vendor page and the next page name. getNextPage and
 * performFinish use those names to pick the page, and performFinish lets that page create the
 * database.
 */
package com.ibm.datatools.adm.ui.wizard;

import com.ibm.datatools.adm.ui.internal.i18n.IAManager;

import java.util.HashMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;

public class CreateFirstDbWizard extends Wizard {
	public static String copyright() { 	return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}

	private static final String CREATE_FIRST_DB_EXTENSIONPOINT_ID = "com.ibm.datatools.adm.ui.createFirstDb";
	private ISelection selection = null;
	/**
	 * getNextPage looks pages up here by name; a repeated pageName keeps only the last page in the
	 * map, though both are still added to the wizard.
	 */
	public HashMap <String, Object> dbVendor = new HashMap <String, Object>();
	private CreateFirstDbInput input = new CreateFirstDbInput();
	private boolean skipDbVendorPage = false;
	/**
	 * Empty unless the two-argument constructor sets it; in skip mode addPages compares it with
	 * each extension's pageName.
	 */
	private String dbVendorPageName = "";
	
	/**
	 * @return the skipDbVendorPage
	 */
	public boolean isSkipDbVendorPage() {
		return skipDbVendorPage;
	}

	/**
	 * @param skipDbVendorPage the skipDbVendorPage to set
	 */
	public void setSkipDbVendorPage(boolean skipDbVendorPage) {
		this.skipDbVendorPage = skipDbVendorPage;
	}

	public CreateFirstDbInput getInput() {
		return input;
	}

	public void setInput(CreateFirstDbInput input) {
		this.input = input;
	}
	
	public CreateFirstDbWizard() {
		this.setWindowTitle(IAManager.CreateFirstDbWizard_Wizard_Title);
		this.setInput(input );
	}
	
	public CreateFirstDbWizard(String wizardTitle) {
		this.setWindowTitle(wizardTitle);
		this.setInput(input );
	}
	
	/**
	 * Skips the DB vendor page, so the user is not offered a choice
	 * of DB vendors in the wizard.  Only has the page identified by pageName.
	 * @param pageName
	 * @param wizardTitle
	 */
	public CreateFirstDbWizard(String pageName, String wizardTitle) {
		this.setWindowTitle(wizardTitle);
		setSkipDbVendorPage(true);
		dbVendorPageName = pageName;
		this.setInput(input );
	}
	
	@Override
	public boolean performFinish() {
		boolean isFinishSuccessful = true;
		// getPage matches by page name, so the selected name must equal a registered page's name;
		// if nothing matches, finish returns true without creating anything.
		IWizardPage selectedPage = getPage(input.getSelectedDbVendorPage());
		if( selectedPage instanceof AbstractCreateFirstDbWizardPage){
			isFinishSuccessful = ((AbstractCreateFirstDbWizardPage)selectedPage).createDatabaseUI();
		}
		return isFinishSuccessful;
	}
	
	@Override
	public void addPages() {
		super.addPages();
		if(!isSkipDbVendorPage()){
			// add this page only when the caller of this wizard is not the specific extension
			CreateFirstDbDatabaseVendorsWizardPage createFirstDbMainWizardPage = new CreateFirstDbDatabaseVendorsWizardPage();
			this.addPage(createFirstDbMainWizardPage);
		}

        // look for extensions and add them as wizard pages
            
            try {
            	// Each configuration element supplies a "class" attribute for the page object and
            	// a "pageName" attribute used as its key.
            	IConfigurationElement[] config = Platform.getExtensionRegistry().getConfigurationElementsFor(CREATE_FIRST_DB_EXTENSIONPOINT_ID); //$NON-NLS-1$

            	for (IConfigurationElement e : config) {
            		final Object o;
            		try {
            			o = e.createExecutableExtension("class"); //$NON-NLS-1$
            		}
            		catch (Exception ex){
            			// A page that fails to load is printed and skipped, so the remaining
            			// extensions still load.
            			System.out.println(ex.getMessage());
            			continue;
            		}

            		if (o instanceof AbstractCreateFirstDbWizardPage) {
            			String pageName = e.getAttribute("pageName");
						if (isSkipDbVendorPage()) {
							// Only add the page when it's the requested one.
							if (dbVendorPageName.equals(pageName)) {
								dbVendor.put(pageName, o);
								addPage((IWizardPage) o);
								break;
							}
						} else {
							// "normal" processing.  Add all extension pages.
	            			dbVendor.put(pageName, o);	 
	            			addPage((IWizardPage) o);
						}
            		}
            	}
            }
            catch (Exception ex){
    				System.out.println(ex.getMessage());
    				}
	}
	
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		// Only the starting page has a successor: the page stored under input.getNextPage(), or
		// null when no name matches, which leaves Next disabled. Every other page returns null.
		if(page.getName().equals(getStartingPage().getName())){
		return (IWizardPage) dbVendor.get(input.getNextPage()); //$NON-NLS-1$
		}
		return null;
	}
	
	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}
	
	@Override
	public boolean canFinish() {
		// An incomplete page blocks finishing only when no vendor is chosen, when it is the
		// starting page, or when it is the chosen vendor page. Example: vendor page complete, A
		// incomplete, B complete, with "B" chosen, gives true; with "A" chosen, it gives false.
		boolean canFinish = false;
		IWizardPage[] pages= this.getPages();
		for (IWizardPage page :pages){
			if(!page.isPageComplete()){
				if(getInput().getSelectedDbVendorPage().equals(""))
					return false;
				if(page.equals(this.getStartingPage()))
					return false;
				if(page.getName().equals(getInput().getSelectedDbVendorPage()))
					return false;
				else
					canFinish = true;
			}else
				canFinish = true;
		}
		return canFinish;
	}

	public boolean isConnectionPropertiesChanged() {
		// Always reports that the connection properties are unchanged.
		return false;
	}
}
