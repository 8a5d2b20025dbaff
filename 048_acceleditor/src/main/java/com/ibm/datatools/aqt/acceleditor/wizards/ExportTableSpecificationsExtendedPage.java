package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Export page that lets the user choose the accelerator of the selected
 * connection first.
 */
public class ExportTableSpecificationsExtendedPage extends ExportTableSpecificationsWizardPage {
	/** The "From Accelerator" label. */
	private Label fromAcceleratorLabel;
	/** Handles the events for this page. */
	private EventHandler mEventHandler = new EventHandler();
	/** Holds the wizard container. */
	private IWizardContainer wizardContainer;
	/** Holds the combo box. */
	private ComboViewer accelCombo;
	/**
	 * Profile picked on the connections page; written on the page activation thread and read later
	 * by the combo listener.
	 */
	IConnectionProfile selectedProfile;

	private static final String COPYRIGHT = 
			"*************************************************************\n" + //$NON-NLS-1$ 
			"Licensed Materials - Property of Acme\n" + //$NON-NLS-1$ 
			"5697-DA7\n" + //$NON-NLS-1$ 
			"(C) Copyright Acme Corp. 2010, 2017.\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$ 
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$ 
			"Contract with Acme Corporation\n" + //$NON-NLS-1$ 
			"*************************************************************"; //$NON-NLS-1$ 

	
	/**
	 * Creates the controls of this page and registers the page change listener.
	 * 
	 * @param parent
	 *            {@link Composite}
	 */
	@Override
	public void createControl(Composite parent) {
		// Generates the controls.
		super.createControl(parent);

		// Attached the element change listener.
		IWizard wizard = getWizard();
		// Without a wizard or a WizardDialog container no listener is registered, and the page
		// then never loads accelerators on activation.
		if (wizard != null) {
			
			// Add the listener to the page.
			wizardContainer = wizard.getContainer();
			if (wizardContainer instanceof WizardDialog) {
				((WizardDialog) wizardContainer).addPageChangedListener(mEventHandler);
			}
		}
	}
	
	/**
	 * Creates the contol for the top part of the page.
	 * 
	 * @return {@link Control}
	 */
	protected Control[] createCustomControls() {
		// Create the from accelerator label
    	fromAcceleratorLabel = new Label(parentComposite, SWT.NULL);
    	// The label sits 7 pixels from the left and 14 from the top; the border composite below is
    	// placed 16 pixels under this label.
    	fromAcceleratorLabel.setText(Messages.ExportTableSpecificationsExtendedPage_FromAcceleratorLabel);
    	
    	FormData fromAcceleratorLabelFormData = new FormData();
    	fromAcceleratorLabelFormData.left = new FormAttachment(0, 7);
    	fromAcceleratorLabelFormData.top = new FormAttachment(0, 14);
    	fromAcceleratorLabel.setLayoutData(fromAcceleratorLabelFormData);
    	// now create the accelerator selector pulldown
    	accelCombo = new ComboViewer(parentComposite);
    	// create the combo in the wizard composite
    	FormData accelFormData = new FormData();
    	// The combo is placed to the right of the label on the same top offset, 100 pixels wide.
    	accelFormData.left = new FormAttachment(fromAcceleratorLabel, 7);
    	accelFormData.top = new FormAttachment(0, 14);
    	accelFormData.width = 100;
    	// create a plain structured content provider
    	accelCombo.setContentProvider(new ArrayContentProvider());
    	// render the accelerators by their names
    	accelCombo.setLabelProvider(new LabelProvider() {
    		// Only AbstractAccelerator elements are ever set as input, so the cast holds.
    		@Override
    		public String getText(Object element) {
    			return ((AbstractAccelerator) element).getName();
    		}
    	});
    	// add a selection listener, here we will react on different
    	// accelerator selections and show their tables in the table tree
    	accelCombo.addSelectionChangedListener(new ISelectionChangedListener() {
    		@Override
    		public void selectionChanged(SelectionChangedEvent event) {
    			// A pulldown selection was made, so get a structured selection
    			// representing the selected item(s)
    			ISelection sel = event.getSelection();
    			// Only the first selected element matters; the combo allows one choice.
    			if (sel instanceof IStructuredSelection) {
    				Object obj = ((IStructuredSelection) sel).getFirstElement();
    				if (obj instanceof AbstractAccelerator) {
    					final AbstractAccelerator accel = (AbstractAccelerator) obj;
    					// The wizard keeps the chosen accelerator so finish writes the version of
    					// that accelerator into the export.
    					final ExportTableSpecificationsWizard exportTableSpecificationsWizard = (ExportTableSpecificationsWizard) getWizard();
    					exportTableSpecificationsWizard.setAccelerator(accel);
    					
    					// Have we expanded this accelerator yet?  If not, go to the
    					// database and find the accelerated tables.
    					if (accel.getChildren().length == 0) {
    						// Tables are fetched only when the accelerator has no children yet; an
    						// accelerator with zero schemas is asked again on each selection.
    						Connection oCon = null;
    						
    						try {
    							// Errors are shown to the user but the tree is still filled with
    							// whatever children exist, possibly none.
    							oCon = Refresher.getConnection(selectedProfile);
    							Refresher.refreshAcceleratedTables(
    								accel, 
    								oCon, 
    								selectedProfile.getName(),
    								SubMonitor.convert(new NullProgressMonitor()), 
    								null);
    						} catch (Exception e) {
    							StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", 
    								e.getLocalizedMessage(), e),
    								StatusManager.SHOW);
    						} finally {
    				            // The connection is closed even when the refresh fails.
    				            ConnectionManager.close(null, null, oCon);
    						}
    					}
    					
    					// Fill the table tree with the tables.
    					final AcceleratedSchema[] realObj = accel.getChildren();
    					// Level 2 shows schemas and their tables.
    					tableTree.getViewer().setInput(realObj);
    					tableTree.getViewer().expandToLevel(2);
    					
    					// Check all tables.
    					totalNumberOfTables = 0;
						// Every schema starts checked, and the total is the sum of their table
						// counts, for example 3 and 5 tables give 8.
						for (AcceleratedSchema currentSchema : realObj) {
							tableTree.getViewer().setChecked(currentSchema, true);
							totalNumberOfTables += currentSchema.getNumChildren();
						}
						
						// Update the labels.
						updateSelectedTables();
						updateNumberOfFilteredItems();
    				}
    			}
    		}
    	});
    	// Starts with an empty list; it is filled when the page becomes active.
    	accelCombo.getCombo().setLayoutData(accelFormData);
    	// start with an empty accelerator list
    	accelCombo.setInput(new AbstractAccelerator[0]);
		return new Control[] { accelCombo.getControl() };
	}
	
	/**
	 * Attaches the border composite for the top part of the page.
	 * 
	 * @param value {@link Composite}
	 */
	protected void attachBorderCompositeTopLeftRight(Composite value) {
		FormData mBorderCompositeFormData = new FormData();
		// Places the border composite below the accelerator label instead of the page top, with 7
		// pixels margin on both sides.
		mBorderCompositeFormData.top = new FormAttachment(fromAcceleratorLabel, 16);
		mBorderCompositeFormData.left = new FormAttachment(0, 7);
		mBorderCompositeFormData.right = new FormAttachment(100, -7);
		value.setLayoutData(mBorderCompositeFormData);
	}

	/**
	 * Constructor with no accelerator and no connection.
	 * 
	 * @param pageTitle {@link String}
	 */
	protected ExportTableSpecificationsExtendedPage(String pageTitle) {
		// No accelerator and no tables; both come from the combo selection later.
		super(pageTitle, null, null);
	}
	
	/**
	 * Reacts to the activation of this page.
	 * 
	 * @param pm
	 *            {@link IProgressMonitor}
	 */
	void handlePageActivation(IProgressMonitor pm) {
		// Get the selected connection profile. Must be called with 'sync'.
		Display.getDefault().syncExec(new Runnable() {
			// Reading the other page's widgets must happen on the UI thread, because this method
			// runs in the wizard's background operation.
			public void run() {
				selectedProfile = getSelectedConnectionProfile();
			}
		});

		if (selectedProfile != null) {
			// Get a connection to the discovered database.
			final ConnectionManager conMgr = DatabaseLookupService.lookup(ConnectionManager.class)
					.forConnectionProfile(selectedProfile);
			// Connects only if the existing connection is not valid.
			if (!conMgr.isConnectionReallyValid(selectedProfile)) {
				// no connection exists - try to create one
				conMgr.connect(selectedProfile);
			}

			// Get the database.
			ZSeriesCatalogDatabase database = AcceleratorCategory.findDbFor(selectedProfile);
			if (database != null) {
				// Get the category.
				AcceleratorCategory category = AcceleratorRoot.getInstance().getChild(database);
				if (category == null) {
					// Discover the category.
					try {
						// Refresh failures are reported; the category then stays null and the
						// combo keeps its previous input.
						Refresher.refreshDatabase(database, false, SubMonitor.convert(new NullProgressMonitor()));
						category = AcceleratorRoot.getInstance().getChild(database);
					} catch (Exception e) {
						StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", 
							e.getLocalizedMessage(), e),
							StatusManager.SHOW);
					}
				}

				if (category != null) {
					// Get the accelerators.
					final AbstractAccelerator[] accels = category.getChildren();
					// Selecting the first accelerator fires the combo listener, which loads and
					// checks its tables.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							// Show the accelerators and select the first one.
							accelCombo.setInput(accels);
							if (accels.length > 0) {
								accelCombo.setSelection(new StructuredSelection(accels[0]));
							}
						}
					});
				}
			}
		}
	}
	
	/**
	 * Gets the current selected connection profile.
	 * 
	 * @return {@link IConnectionProfile}
	 */
	private IConnectionProfile getSelectedConnectionProfile() {
		// Null when there is no wizard or no connections page among its pages.
		IConnectionProfile ret = null;

		// Get the wizard.
		IWizard wizard = getWizard();
		if (wizard != null) {
			// Find the Import Export Connections page
			for (IWizardPage page : wizard.getPages()) {
				if (page instanceof ImportExportWizardConnectionsPage) {
					ret = ((ImportExportWizardConnectionsPage) page).getSelectedConnectionProfile();
					break;
				}
			}
		}

		return ret;
	}
	
	/**
	 * Handles the events for this page.
	 * 
	 */
	private class EventHandler implements IPageChangedListener {
		/**
		 * Handles the changes for the page.
		 * 
		 * @param value {@link PageChangedEvent}
		 */
		public void pageChanged(PageChangedEvent value) {
			// Runs every time this page is shown, including when returning to it, so accelerators
			// are reloaded each time.
			if (value.getSelectedPage() == ExportTableSpecificationsExtendedPage.this) {
				activatePageWithProgressMonitor();
				// Keeps the connections page complete so the user can go back and forth.
				if (getPreviousPage() != null) {
					if (getPreviousPage() instanceof ImportExportWizardConnectionsPage) {
						((ImportExportWizardConnectionsPage)getPreviousPage()).setPageComplete(true);
					}
				}
			}
		}

		/**
		 * Hands off the activation to a progress monitor.
		 * 
		 */
		private void activatePageWithProgressMonitor() {
			try {
				// Forked and cancelable; handlePageActivation therefore runs off the UI thread.
				wizardContainer.run(true, true, new IRunnableWithProgress() {
					public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
						try {
							pm.beginTask(Messages.ImportExportTableSpecificationsWizardExtendedPage_SelectingConnection, IProgressMonitor.UNKNOWN);
							handlePageActivation(pm);
						} finally {
							pm.done();
						}
					}
				});
			} catch (InvocationTargetException e) {
				// Reports the underlying cause when there is one.
				final Throwable target = (e.getCause() != null) ? e.getCause() : e;
				StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", 
						target.getLocalizedMessage(),target), StatusManager.SHOW);
			} catch (InterruptedException e) {	
				// ignore
			}
		}
	}
}
