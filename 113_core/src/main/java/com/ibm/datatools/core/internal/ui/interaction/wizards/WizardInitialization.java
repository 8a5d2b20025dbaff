package com.ibm.datatools.core.internal.ui.interaction.wizards;

import com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardConfigurationManagement;
import com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * <p>
 * Base Wizard class that initializes the provided configuration
 * </p>
 * 
 * 
 */
public abstract class WizardInitialization extends Wizard   implements 	IWizardMediator {
	
	private IConfigurationData configurationData;
	private boolean canFinish=false; // Ensures that the wizard is correctly closed
	
	protected WizardInitialization( IConfigurationData configurationData,ImageDescriptor imageDescriptor, String title){
		super();
		// System color 25 is used for the title bar.
		setTitleBarColor(Display.getCurrent().getSystemColor(25).getRGB());
		setWindowTitle(title);
		setDefaultPageImageDescriptor(imageDescriptor);
		// Called before addPages runs, so pages may be added.
		AbstractWizardConfigurationManagement.setOktoAddPages();
		this.configurationData = configurationData;
		
	}

	/**
	 * @see com.ibm.datatools.core.internal.ui.interaction.wizards.IWizardMediator#getConfigurationData()
	 */
	public IConfigurationData getConfigurationData() {		
		return configurationData;
	}
	
	protected void aboutToClose(){	
		
	}
	
	/**
	 * Reads and validates the data of the given page
	 * @param page The shown page
	 * @return boolean True if the data is successfully retrieved and false otherwise
	 */
	public boolean activateRetrieveData(IWizardPage page){
	
	    // Every page must be an AbstractWizardPage, or this throws ClassCastException.
	    return ((AbstractWizardPage)page).validateRetrieveData();
	}
	
	/**
	 * Verifies if the data is correctly provided
	 * @param page The shown page
	 * @return boolean Returns true if the validation is correctly passed and false otherwise
	 */
	public boolean isDataValid(IWizardPage page){	
	
		return ((AbstractWizardPage)page).isDataValid();
	}
	
	public abstract void addPages();
	
	public int getPageCount(){
		// Fixed at 2 whatever addPages adds; the dialog bounds its final data reading by this
		// number.
		return 2;
	}

	/**
	 * Reinitializes the data of the given page
	 */
	public void reinitialize(IWizardPage page){
		((AbstractWizardPage)page).reinitialize();
	}

	/**
	 * Returns false by default
	 */
	public boolean performFinish() {
		// Subclasses must override this for the wizard to finish.
		return false;
	}

	/**
	 * Enables the finish button at the end of the wizard
	 * @return boolean True if enabled and false otherwise
	 */
	public boolean canFinish(){
		// Starts false, so Finish stays disabled until enableFinish is called.
		return canFinish;
	}
	
	public void enableFinish(){
		canFinish = true;
	}
	
	public void disableFinish(){
		canFinish = false;
	}

	public void handleEvent(Event event) {	
		
	}
	
}
