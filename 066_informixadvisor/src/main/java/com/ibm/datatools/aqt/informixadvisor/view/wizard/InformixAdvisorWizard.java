package com.ibm.datatools.aqt.informixadvisor.view.wizard;

import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.informixadvisor.controller.AdvisorController;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.NewAcceleratorMartWizardSecondPage;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.common.util.DB2Version;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * 
 * A wizard class for creating a new data mart. Specifically, it interfaces with
 * the Informix Advisor to analyze trace data and create suggestions for data mart
 * design automatically.
 *
 */
public class InformixAdvisorWizard extends Wizard implements INewWizard {

    /** The main controller for the data mart advisor */
    protected final AdvisorController advController = new AdvisorController();

    /** The first page of the data mart design wizard */
    protected final InformixAdvisorWizardFirstPage firstPage = new InformixAdvisorWizardFirstPage("Mart Properties");

    /** The second page of the data mart design wizard */
    protected final NewAcceleratorMartWizardSecondPage secondPage =
        new NewAcceleratorMartWizardSecondPage("Select Connection", new DB2Version[]{
				NewAcceleratorMartWizardSecondPage.ALLOWED_INFORMIX_VERSION});

    /** The third page of the data mart design wizard */
    protected final InformixAdvisorWizardQuerySelectionPage queryPage =
        new InformixAdvisorWizardQuerySelectionPage("Query Selection");

    /** The last page of the data mart design wizard */
    protected final InformixAdvisorWizardResultPage resultPage = new InformixAdvisorWizardResultPage("Advisor Results");

    /**
     * 
     * Adds the pages to the wizard and initializes the listener used for updating the pages.
     */
    @Override
    public void addPages() {
        super.addPages();
        this.addPage(firstPage);
        this.addPage(secondPage);
        this.addPage(queryPage);
        this.addPage(resultPage);
        
        // Mirrors the addPage order above. The listener compares indices in this list to detect
        // backward moves, so both must stay in sync.
        final ArrayList<WizardPage> pages = new ArrayList<WizardPage>();
        pages.add(firstPage);
        pages.add(secondPage);
        pages.add(queryPage);
        pages.add(resultPage);
        
        // If the container is not a WizardDialog, no listener is registered. Then the
        // configuration is not reloaded and pages are not marked incomplete.
        IWizardContainer wizardContainer = getContainer();

        // register a listener that updates the analyzed queries/trace information page with
        // the advisor results when it shows up.
        if (wizardContainer instanceof WizardDialog) {
          WizardDialog dialog = ((WizardDialog) wizardContainer);
          dialog.addPageChangedListener(new IPageChangedListener() {
            // Listener state: null until the first page change, then the page shown last.
            WizardPage previousPage = null;
            
            public void pageChanged(PageChangedEvent event) {

            	// coming from the "Select Connection" page, the configuration has to be
            	// re-read for the selected connection
            	if (event.getSelectedPage() == queryPage && previousPage == secondPage) {
            		// re-read in configuration from Informix server
            		DatabaseCache dbCache = DatabaseCache.getInstance(secondPage.getSelectedConnection());
            		// If the cache is not initialized, the controller keeps its previous cache and
            		// the query page is not reset.
            		if (dbCache.isInitialized(true)) {
						try {
							advController.setDatabaseCache(dbCache);
							// Runs only after the controller accepted the new cache; a
							// WorkflowException skips the reset.
							queryPage.resetPage();
						} catch (WorkflowException e) {
							ErrorHandler.logWithStatusManager(e.getMessage(), e);
						}
            		}
            	}

            	// Runs on every arrival, forward or backward, so the results always reflect the
            	// current query selection.
            	if (event.getSelectedPage() == resultPage) {
            		// reset result page if user goes back & changes trace information selection
            		resultPage.resetPage();
            		resultPage.updateMartCoverage();
            	}
              
              // on a backwards jump, mark the page left behind as incomplete
              if (previousPage != null) {
                  // For example, going back from the query page to the connection page marks the
                  // query page incomplete, so it must be completed again before Finish is enabled.
                  // Forward moves leave pages untouched.
                  if (pages.indexOf(event.getSelectedPage()) < pages.indexOf(previousPage)) {
                      previousPage.setPageComplete(false);
                      // Refreshes Next and Finish enablement after the completion change.
                      getContainer().updateButtons();
                  }
              }

              // Every page added above is a WizardPage, which this cast relies on.
              previousPage = (WizardPage)event.getSelectedPage();
            }
          });
        }
    }

    /**
     * 
     * Returns the overall data mart controller for the UI.
     *
     * @return     the data mart controller
     */
    public AdvisorController getAdvisorController() {
        return advController;
    }

    /** 
     * Final step of the wizard. Connects to the selected connection profile and opens
     * the new data mart in a progress dialog.
     */
    public boolean performFinish() {

        if (canFinish()) {
			// Only a null name falls back to "default"; an empty name is kept.
			String martName = "default";
			if (firstPage.getMartName() != null) {
				martName = firstPage.getMartName();
			}

			final String fileName = martName;
			final String shirtSize = firstPage.getShirtSizeSelection();
			final IProject refProject = firstPage.getReferencedProject();
			
			final IConnectionProfile connectionProfile = secondPage.getSelectedConnectionProfile();
			// make sure that we are connected to the selected database
			DatabaseUtilityFactory factory = (DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY
					.getInstance(secondPage.getSelectedConnection());
			// Connects on the UI thread before the operation starts.
			factory.getConnectionManager().connect(connectionProfile);
			
			IRunnableWithProgress op = new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException
                {
                    try {
                    	// Any Exception from openDataMart is passed on as an InvocationTargetException,
                    	// and monitor.done still runs.
                    	advController.openDataMart(fileName, shirtSize, refProject, connectionProfile);
                    } catch (Exception e) {
                    	throw new InvocationTargetException(e);
					} finally {
						monitor.done();
					}
                }
			};
			try {
				// fork=false runs the operation in the UI thread; cancelable=true allows the user
				// to cancel.
				getContainer().run(false, true, op);
			} catch (InterruptedException e) {
				// Returning false keeps the wizard open.
				return false;
			} catch (InvocationTargetException e) {
				Throwable realException = e.getTargetException();
				ErrorHandler.logWithStatusManager(realException.getMessage(), realException);
				return false;
			}
		}
        
        return true;
        
    }

    /**
     * 
     * Sets the window title and passes the selection to the first page.
     *
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle("Data Mart by Advisor");
		this.firstPage.setSelection(selection);
    }

}
