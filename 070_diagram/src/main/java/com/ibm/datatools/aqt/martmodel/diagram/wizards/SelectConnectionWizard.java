package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.utilities.AcceleratorConstants;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DBObjTreeFilterUtilities;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * This wizard selects a database that shall be mapped with a data mart instance.
 * It therefore stores the connection name in the {@link AcceleratorConstants#PERSISTENT_CONNECTION_INFO_KEY}
 * parameter of the selected instance.
 */
public class SelectConnectionWizard extends Wizard implements INewWizard {

	/**
	 * Both pages are created with the wizard, so init can preset the filter page before addPages
	 * adds them.
	 */
	protected NewAcceleratorMartWizardSecondPage secondPage = new NewAcceleratorMartWizardSecondPage("New Mart"); //$NON-NLS-1$
	protected NewAcceleratorMartWizardFilterPage thirdPage = new NewAcceleratorMartWizardFilterPage("New Mart"); //$NON-NLS-1$
	// The workbench
	IWorkbench workbench;
	// The selection
	IStructuredSelection selection;

	/**
	 * Constructor
	 */
	public SelectConnectionWizard() {
		super();
		setDefaultPageImageDescriptor( ImageDescriptor.createFromImage( ImageProvider.getImage("wizard/DataMart")));
	}


	/**
	 * We will accept the selection in the workbench to see if
	 * we can initialize the selected mart in any way.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
		
		// This would autoselect the currently selected resource
		if (thirdPage != null && selection != null && selection.getFirstElement() instanceof IMart) {
			// Preselects the resource of the mart selected in the workbench on the filter page;
			// other selections leave the page untouched.
			thirdPage.setResource((IResource) ((IMart)selection.getFirstElement()).getAdapter(IResource.class));
			
		}
	}
	
	/**
	 * Adding the pages
	 */
	public void addPages() {
		setWindowTitle(AqtWizardMessages.SET_DATABASE);
	    addPage(secondPage);
	    addPage(thirdPage);
	    
	    // The container is only a WizardDialog when the wizard runs inside one, so the help
	    // listener is registered only in that case.
	    IWizardContainer container = getContainer();
	    if (container != null&& container instanceof WizardDialog) {
	    	((WizardDialog)container).addPageChangedListener(new IPageChangedListener() {
				public void pageChanged(PageChangedEvent event) {
					// Context help is bound per page on each page change, because both pages share
					// one shell and the help id must follow the visible page.
					if (event.getSelectedPage() instanceof NewAcceleratorMartWizardSecondPage ) {
						WizardPage selectedPage = (WizardPage)event.getSelectedPage();
						final String FILTER_PAGE_HELP_PREFIX = "com.ibm.datatools.aqt.doc.";
						PlatformUI.getWorkbench().getHelpSystem().setHelp(selectedPage.getShell(), FILTER_PAGE_HELP_PREFIX + "r_dwa_new_mart_wizard_2");
					}
					if(event.getSelectedPage() instanceof NewAcceleratorMartWizardFilterPage) {
						WizardPage selectedPage = (WizardPage)event.getSelectedPage();
						final String FILTER_PAGE_HELP_PREFIX = "com.ibm.datatools.aqt.doc.";
						PlatformUI.getWorkbench().getHelpSystem().setHelp(selectedPage.getShell(), FILTER_PAGE_HELP_PREFIX + "r_dwa_new_mart_wizard_3");
					}
				}
	    	});
	    }
	}
	
	/**
	 * Touches the mart folder and its direct members in order to refresh the Project Explorer viewer.
	 */
	protected void touchMartToRefreshViewer(IMart mart) {
		// The folder adapter may be null, in which case exists() throws; callers pass a mart that
		// adapts to a folder.
		IFolder martFolder = (IFolder)mart.getAdapter(IFolder.class);
		
		try {
		  if (martFolder.exists()) {
			  // Touching changes the modification stamp without changing content, which fires
			  // resource change events that refresh the viewer.
			  martFolder.touch(null);
			  for (IResource resource : martFolder.members()) {
				  resource.touch(null);
			  }
		  }
		} catch (CoreException e) {
			ErrorHandler.logWithStatusManager( AqtErrorMessages.AQT00001E, e);
		}
	}

	/**
	 * Finish the dialog and set the persistent property.
	 * Also, store the selected filters and datasource in the mart.
	 */
	public boolean performFinish() {
		// Selection is used without a null check, so this wizard must be initialized through init
		// with a non-null selection.
		if (canFinish()) {
			if (selection.getFirstElement() instanceof IMart) {
				IMart mart = (IMart)selection.getFirstElement();
				// The connection name is stored before the viewer refresh so the refreshed labels
				// can see the new property.
				setConnectionProperty( mart, secondPage.getSelectedConnection().getName());

				touchMartToRefreshViewer(mart);

				try {
					IResource res = (IResource) mart.getAdapter(IResource.class);
					// Filters are persisted only when the mart adapts to a resource; otherwise the
					// wizard still finishes and returns true.
					if (res != null) {
						DBObjTreeFilterUtilities.persistFilter(
								res, secondPage.getSelectedConnectionProfile(),
								thirdPage.getUsedSchemaPlusTableNames(), 
								thirdPage.getUseAllSchemas());
					}
				} catch (CoreException e) {
					// A failure to persist the filter is reported but does not block finishing;
					// the connection property is already set.
					StatusManager.getManager().handle(e.getStatus());
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Sets a persistent property that stores the connection information.
	 * @param resource Resource where the property should be stored.
	 * @param connection Connection name of the connection that should be stored.
	 */
	public static void setConnectionProperty(IResource resource, String connection) {
		try {
			// The persistent property survives workbench restarts; a CoreException is only logged,
			// so callers cannot tell it failed.
			resource.setPersistentProperty( AcceleratorConstants.PERSISTENT_CONNECTION_INFO_KEY,
					connection);
		} catch (CoreException e) {
			ErrorHandler.logWithStatusManager( AqtErrorMessages.AQT00001E, 
					e);
		}
	}
	
	/**
	 * Sets a persistent property that stores the connection information.
	 * @param mart Mart where the property should be stored.
	 * @param connection Connection name of the connection that should be stored.
	 */
	public static void setConnectionProperty(IMart mart, String connection) {
		// If the mart does not adapt to a resource, a null resource is passed on and the call
		// throws.
		setConnectionProperty((IResource) mart.getAdapter(IResource.class), connection );
	}
	
}
