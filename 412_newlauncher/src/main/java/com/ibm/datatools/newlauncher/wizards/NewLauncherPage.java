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

/**
 * A new launcher page extends the WizardSelectionPage in order to let
 * contributed wizards be selected from it. May set initialization data for the
 * part's init method.
 * 
 * This class should be subclassed by clients wishing to provide a NewLauncherPage
 * of their own.
 */
public abstract class NewLauncherPage extends WizardSelectionPage implements
		Listener {

	/** stores the class arguments portion that can optionally be set in the wizard extension. */
    public static final String CLASS_PARAMETERS = "CLASS_PARAMETERS";
	
	/**
	 * Page constructor.
	 *
	 * @param pagename the name of the page
	 */
	public NewLauncherPage(String pagename) {
		super(pagename);
		setTitle("Create a new stored procedure");
	}
	
	/**
     * Casted version of inherited method.  Invoked when the selection in the
     * wizard selection tree has changed (user clicked on new wizard node).
     * Tells wizard about the change.
     *
     * @param node the wizard selection tree node, or <code>null</code> if no
     *  selection
     */
	@Override
	public void selectWizardNode(IWizardNode node) {
		// With no selection, the following page's back link is cleared so it cannot lead back
		// here.
		if (node == null) {
			IWizardPage next = getNextPage();
			if (null != next) {
			    next.setPreviousPage(null);
			}
		}
		else {
			// A real selection refreshes the contributed wizard's initialization data before the
			// node is stored.
			updateInitializationData();
		}

		setPageComplete(isPageComplete());
		setSelectedNode(node);
	}
	
	/**
     * Casted version of inherited method.  Increments the shared data object
     * and invokes the associated wizard's method.
     *
     * @return the next wizard page, or <code>null</code> if
     *   there is no next page
     */
	@Override
	public IWizardPage getNextPage() {
		NewLauncherWizard wiz = (NewLauncherWizard) getWizard();
		// Returns null, so there is no next page, when workbench activities disallow the selected
		// element; the data is refreshed only when use is allowed.
		if (WorkbenchActivityHelper.allowUseOf(PlatformUI.getWorkbench()
				.getActivitySupport().getTriggerPointManager()
				.getTriggerPoint("org.eclipse.ui.internal.UnknownTriggerPoint"),
				wiz.getSelectedWizardElement())) {
			// get associated wizard and increment shared data     
			updateInitializationData();

			return super.getNextPage();
		}
		return null;
	}
	
	/**
     * Increments the shared data object and invokes the associated wizard's method.
     * 
     * @return data object
     */
    public Object updateInitializationData() {
        NewLauncherWizard wiz = (NewLauncherWizard) getWizard();
        return wiz.updateInitializationData();
    }

    /**
     * Returns the data object from the wizard.
     * 
     * @return data object. May return null if a data object has not been set.
     */
    public Object getInitializationData() {
    	NewLauncherWizard wiz = (NewLauncherWizard) getWizard();
        // Throws NullPointerException when no contribution is selected, since
        // getSelectedWizardElement then returns null.
        return wiz.getSelectedWizardElement().getData();
    }
    
    /**
	 * Returns whether the selected node has a description image.
	 *
	 * @return <code>true</code> if the selected launcher element has a description image
	 */
	protected boolean hasImage() {
    	Object node = getSelectedNode();
        if ((node != null) && (node instanceof NewLauncherElement)) {
            ImageDescriptor idesc = ((NewLauncherElement) node).getDescriptionImage();
            if (idesc != null) {
            	return true;
            } else {
            	return false;
            }
        } else {
            return false;
        }
	}
	
    /**
	 * Selects the contribution for this event and updates the page
	 * description and image.
	 *
	 * @param e the event
	 */
	public void handleEvent(Event e) {
		IConfigurationElement config = this.findConfigurationElement();
		NewLauncherWizard wiz = (NewLauncherWizard) getWizard();
		// This calls selectWizardNode on the wizard's selection page, so the node changes before
		// the description and image below are updated.
		wiz.setSelectedContribution(config);

		setDescription(getDefaultDescription());

		// Clearing the image when the new selection has none keeps the previous contribution's
		// image from staying on the page.
		if (hasImage()) {
			ImageDescriptor descriptor = null;
	        NewLauncherElement element = (NewLauncherElement) getSelectedNode();
	        if (element != null) {
	            descriptor = element.getDescriptionImage();
	        }
	        if (descriptor != null) {
	            setImageDescriptor(descriptor);
	        }
		} else {
			setImageDescriptor(null);
		}

		// Only an IWizardContainer2 can resize to fit the new description and image.
		IWizardContainer container = getWizard().getContainer();
		if (container instanceof IWizardContainer2) {
			((IWizardContainer2) container).updateSize();
		}
	}
	
	/**
	 * Returns the default description for this page. This may not be
	 * implemented by returning null.
	 *
	 * @return the default description
	 */
	public abstract String getDefaultDescription();
	
	/**
	 * Returns the associated configuration element.
	 *
	 * @return the associated configuration element or <code>null</code>
	 */
	public abstract IConfigurationElement findConfigurationElement();
	
    /**
     * 
     * @param classData map containing host environment specific key/value objects
     * @return map containing host environment specific key/value objects or null
     */
    public Object addInitializationData(HashMap classData) {
    	// By default the map is returned unchanged; subclasses may add entries or return null, and
    	// null leaves the element's data as it was.
    	return classData;
    }
}
