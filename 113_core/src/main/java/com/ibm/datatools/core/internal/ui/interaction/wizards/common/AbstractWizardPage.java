package com.ibm.datatools.core.internal.ui.interaction.wizards.common;

import com.ibm.datatools.core.internal.ui.interaction.wizards.IConfigurationData;
import com.ibm.datatools.core.internal.ui.interaction.wizards.WizardInitialization;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * This abstract class serves as a base for any wizard
 * pages.  It helps control the Finish & Next buttons.
 * 
 * 
 */
public abstract class AbstractWizardPage extends WizardPage implements
        IWizardPage, HelpListener {
    /**
     * Resource Loader
     */
    protected static final ResourceLoader resourceLoader = ResourceLoader
            .getResourceLoader();

    /** Flag set to true if the data is valid */
    private boolean dataValid = true;

    /** Flag to control when finish is enabled. */
    protected static boolean canEnableFinish = false;

    /** Flag used as a type of class var. */
    protected boolean notLastPage = true;

    /**
     * Default constructor using a custom pages title
     * @param title - title for the page
     */
    public AbstractWizardPage(String title) {
        super(title);
        setTitle(title);
        // getSubtitle is called from this constructor, so subclass overrides run before their own
        // fields are initialized.
        setMessage(getSubtitle());
    }

    /**
     * Allows for this page to be reinitialized.
     */
    public void reinitialize() {
        // canEnableFinish is static, so resetting it here affects every page that shares this
        // class.
        canEnableFinish = false;
    }

    /**
     * Creates the page
     * @param topLevelControl Composite
     */
    public void createControl(Composite topLevelControl) {
        // set the default to false
        setPageComplete(false);
        // createControlForPage receives an inner composite that carries the help listener, not the
        // top-level control itself.
        setControl(preparePageForHelp(topLevelControl));
    }

    /**
     * Defines the Next/Finish button enablements.
     */
    public void enableNext() {
        // When finish is allowed, the page is marked complete so that both Finish and Next can be
        // used.
        if (canEnableFinish) {
            enableFinish();
            setPageComplete(true);
        } else {
            // This cast assumes the owning wizard is a WizardInitialization; any other wizard type
            // causes a ClassCastException.
            if (((WizardInitialization) getWizard()).canFinish()) {
                setPageComplete(false);
            } else {
                setPageComplete(true);
            }
        }
    }

    /**
     * Defines the Next/Finish button disablements.
     */
    public void disableNext() {
        // we only need to turn finish back off if we aren't on the last page
        // and finish can't be finished.
        if (canEnableFinish && notLastPage) {
            // Finish is turned off only when it was allowed and this page is not the last page.
            disableFinish();
        }

        // can't finish on this page
        notLastPage = true;

        // set the page complete status on the page
        setPageComplete(false);
    }

    /**
     * Gets the validity status of the page.  Subclasses should override
     * this if they need it.
     * 
     * @return true if current data is valid
     */
    public boolean isDataValid() {
        return dataValid;
    }

    /**
     * Sets the validty status of the page.
     * @param value Whether the data is valid
     */
    public void setDataValid(boolean value) {
        dataValid = value;
    }

    /**
     * Validates and retrieves the data of the current page. Subclasses can
     * override to verify the data on the current page.
     * 
     * @return true if the next page can be navigated to.
     */
    public boolean validateRetrieveData() {

        // By default only retrieveData runs; subclasses add validation here.
        return retrieveData();
    }

    /**
     * Retrieves the page's data to the controlling object. Subclasses should
     * overide this method .
     * 
     * @return true if data is retrieved.
     */
    protected boolean retrieveData() {
        return true;
    }

    /**
     * Return a reference to the any page based on its "class" name/type
     * @param whichPage The page you are interested in
     * @return The specified WizardPage
     */
    protected IWizardPage getAnyPage(Class whichPage) {
        // This walks forward from the next page first, then from the starting page; null is
        // returned when no page in the chain matches.
        IWizardPage next = getNextPage();
        while (next != null && !next.getClass().equals(whichPage)) {
            next = (IWizardPage) next.getNextPage();
        }
        if (next == null) {
            next = getWizard().getStartingPage();
            while (next != null && !next.getClass().equals(whichPage)) {
                next = (IWizardPage) next.getNextPage();
            }
        }
        return next;
    }

    /**
     * Utility method that returns the configuration data object
     *
     * @return Current Data
     */
    protected IConfigurationData getConfigurationData() {
        return ((WizardInitialization) this.getWizard()).getConfigurationData();
    }

    /**
     * Subclasses may override
     */
    public void notificationForUpdate() {
    }

    /**
     * Subclasses may override
     */
    protected void handleEvent(Event event) {

    }

    /**
     * Used to enable the Finish Button
     */
    public void enableFinish() {
        ((WizardInitialization) getWizard()).enableFinish();
    }

    /**
     * Used to disabled the Finish Button
     */
    public void disableFinish() {
        ((WizardInitialization) getWizard()).disableFinish();
    }

    /**
     * @see org.eclipse.swt.events.HelpListener#helpRequested(org.eclipse.swt.events.HelpEvent)
     * @param event The event
     */
    public void helpRequested(HelpEvent event) {
    }

    /**
     * @param parent
     * @return Composite
     */
    private Composite preparePageForHelp(Composite parent) {
        // Help requests on this composite are sent to helpRequested, which does nothing unless a
        // subclass overrides it.
        Composite helpParent = new Composite(parent, SWT.NONE);
        helpParent.addHelpListener(this);
        createControlForPage(helpParent);
        return helpParent;
    }

    /**
     * Subclasses must override
     * @param composite Parent of the control
     */
    protected abstract void createControlForPage(Composite composite);

    /**
     * Subclasses must override
     * @return Subtitle text
     */
    protected abstract String getSubtitle();

}
