package com.ibm.datatools.newlauncher.wizards;

import java.util.HashMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardSelectionPage;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.WorkbenchActivityHelper;

public abstract class NewLauncherPage extends WizardSelectionPage implements Listener {

	public static final String CLASS_PARAMETERS = "CLASS_PARAMETERS"; //$NON-NLS-1$
	
	public NewLauncherPage(String pagename) {
		super(pagename);
		
		// This fixed title is not externalized, unlike the wizard window title.
		this.setTitle("Create a new stored procedure");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardSelectionPage#selectWizardNode(org.eclipse.jface.wizard.IWizardNode)
	 */
	public void selectWizardNode(IWizardNode node) {
		// With nothing selected, the next page loses its back link so Back cannot return through a
		// stale page.
		if (node == null) {
			IWizardPage next = getNextPage();
			
			if (next != null)
				next.setPreviousPage(null);
		}
		else {
	    	// if we are switching the next page then update the data
			updateInitializationData();
		}
		
	    // Completion is refreshed before the node changes, so it reflects the previously selected
	    // node.
	    setPageComplete(isPageComplete());
	    
	    setSelectedNode(node);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardSelectionPage#getNextPage()
	 */
	@Override
	public IWizardPage getNextPage() {
	   	// Check for allow use of wizards
    	NewLauncherWizard wiz = (NewLauncherWizard)this.getWizard();
    	// Activity filtering can hide a wizard; when its use is not allowed, Next yields no page.
    	if (WorkbenchActivityHelper.allowUseOf(PlatformUI.getWorkbench().getActivitySupport().getTriggerPointManager()
    			.getTriggerPoint("org.eclipse.ui.internal.UnknownTriggerPoint"), wiz.getSelectedWizardElement())) { //$NON-NLS-1$
    	   	// Data is refreshed each time Next is asked for, so the launched wizard sees the
    	   	// current selection and parameters.
    	   	updateInitializationData();
    	   	return super.getNextPage();
        }
    	return null;
	}

	/**
	 * Updates the wizard pages initialization data.
	 * 
	 * @return Object the updated initialization data, or null if no wizard is selected.
	 */
	public Object updateInitializationData() {
		NewLauncherWizard wiz = (NewLauncherWizard)this.getWizard();
		return wiz.updateInitializationData();
	}
	
	/**
	 * Gets the wizard pages initialization data..
	 * 
	 * @return Object data object specific to each wizard.
	 */
	public Object getInitializationData() {
		NewLauncherWizard wiz = (NewLauncherWizard)this.getWizard();
		// Throws if no contribution is selected, since the selected element is then null.
		return wiz.getSelectedWizardElement().getData();
	}
    
	/**
	 * Returns whether the page has a graphical image managed by this
	 * page.
	 * 
	 * @return boolean true if there is an image for this wizardpage
	 */
	protected boolean hasImage() {
		// check if the selected item image exists
		Object node = getSelectedNode();
		if (node != null && node instanceof NewLauncherElement) {
			ImageDescriptor idesc = ((NewLauncherElement)node).getDescriptionImage();
			if (idesc != null)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	/**
	 * Add the contained data into the data object.  By default, this method
	 * sends back the specified data object; however, derived versions
	 * can over-ride this method to add additional data before it is passed to
	 * instance of the wizard.
	 * 
	 * @param data hashmap with initialization data
	 * @return Object data object updated with additional data elements
	 */
	public Object addInitializationData(HashMap<String,Object> data) {
		// Data may be null when the class attribute has no parameters; overrides must handle that.
		return data;
	}
	
	
	/**
	 * Returns the config element for the currently selected wizard.
	 * 
	 * @return IConfigurationElement for the currently selected wizard.
	 */
	public abstract IConfigurationElement findConfigurationElement();

	/**
	 * Gets the default description for this page specific to the currently
	 * selected wizard.
	 * 
	 * @return String containing the default description for this page
	 */
	public abstract String getDefaultDescription();
	
	/**
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(Event)
	 */
	public void handleEvent(Event e) {
		// Each widget event re-resolves the selection from the subclass and pushes it to the
		// wizard, which also reselects the node.
		IConfigurationElement config = findConfigurationElement();
		NewLauncherWizard wiz = (NewLauncherWizard)this.getWizard();
		wiz.setSelectedContribution(config);
		// set the description
		setDescription(getDefaultDescription());
		// set the image if one is specified by the currently selected wizard element.
		if (this.hasImage()) {
			// hasImage has already confirmed the selected node is a NewLauncherElement with an
			// image, so the cast is sound.
			ImageDescriptor descriptor = null;
			NewLauncherElement element = (NewLauncherElement)getSelectedNode();
			if (element != null) {
				descriptor = element.getDescriptionImage();
			}
			if (descriptor != null) {
				setImageDescriptor(descriptor);					
			}
		}
		else
			setImageDescriptor(null);
		// if the container supports a size reset, the reset since resizing may
		// be required since the page is being recreated.
		IWizardContainer container = getWizard().getContainer();
		// Only IWizardContainer2 can resize, so other containers keep their size.
		if (container instanceof IWizardContainer2) {
			((IWizardContainer2) container).updateSize();
		}
	}
}
