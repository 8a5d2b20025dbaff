/*
 * Adds an accelerator selector above the XML file field of the table-specification import page and
 * fills it each time the wizard dialog shows this page. On activation, the page-changed handler
 * runs handlePageActivation in a forked, cancelable job. That job reads the profile chosen on the
 * connection page, connects if needed, looks up or refreshes the accelerators of that database and
 * loads them into the combo. Selecting an accelerator stores it in the inherited accelerator field
 * and refreshes the tables and the message. If the connection fails, the wizard returns to the
 * connection page and marks it incomplete.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * This wizard page prompts the user for an XML file containing descriptions of accelerator tables.
 */ 
public class ImportTableSpecificationsWizardExtendedPage extends ImportTableSpecificationsWizardPage {
	private Label toAcceleratorLabel;
	/**
	 * Registered as page-changed listener in createControl; it is the only trigger for loading the
	 * accelerator list.
	 */
	private EventHandler mEventHandler = new EventHandler();

	/**
	 * Written inside a syncExec on the UI thread but read afterwards on the worker thread of the
	 * progress job.
	 */
	IConnectionProfile selectedProfile;
	private ComboViewer accelCombo;
	/**
	 * Stays null until createControl finds a wizard; EventHandler runs its job through it.
	 */
	private IWizardContainer wizardContainer = null;
	/**
	 * Starts as OK so the connection page counts as complete until an activation reports
	 * otherwise.
	 */
	private IStatus connStatus = org.eclipse.core.runtime.Status.OK_STATUS;

	/**
	 * @param pageName The name of the first, combined page.
	 */
	protected ImportTableSpecificationsWizardExtendedPage(String pageName) {
		// No accelerator is known when the page is built; the combo listener assigns the inherited
		// accelerator field once the user or handlePageActivation selects one.
		super(pageName, null);
	}

	/**
	 * Set up the controls for this wizard page.
	 * 
	 * @param parent The parent of the controls of this wizard page.
	 **/
	public void createControl(Composite parent) {
		super.createControl(parent);

		IWizard wizard = getWizard();
		if (wizard != null) {
			// Only a WizardDialog container gets the listener, so with any other container the
			// combo keeps its empty input and no connection is made.
			wizardContainer = wizard.getContainer();
			if (wizardContainer instanceof WizardDialog) {
				((WizardDialog) wizardContainer).addPageChangedListener(mEventHandler);
			}
		}
	}

	@Override
	protected void createCustomControls() {
		toAcceleratorLabel = new Label(parentComposite, SWT.NONE);
		toAcceleratorLabel.setText(Messages.ImportTableSpecificationsWizardExtendedPage_toAccelLabelText);
		FormData formData = new FormData();
		// Label sits 7 pixels from the left and 14 from the top of the form.
		formData.left = new FormAttachment(0, 7);
		formData.top = new FormAttachment(0, 14);
		toAcceleratorLabel.setLayoutData(formData);

		accelCombo = new ComboViewer(parentComposite);
		FormData formData1 = new FormData();
		// Combo starts 7 pixels right of the label, on the same top line, with a fixed width of
		// 100.
		formData1.left = new FormAttachment(toAcceleratorLabel, 7);
		formData1.top = new FormAttachment(0, 14);
		formData1.width = 100;

		accelCombo.setContentProvider(new ArrayContentProvider());
		// The label provider casts every element, so the combo input must hold only
		// AbstractAccelerator objects.
		accelCombo.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((AbstractAccelerator) element).getName();
			}
		});

		accelCombo.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection();
				if (selection instanceof IStructuredSelection) {
					Object firstElement = ((IStructuredSelection) selection).getFirstElement();
					if (firstElement instanceof AbstractAccelerator) {
						// Sets the field inherited from the base page before the table refresh,
						// which works against the newly chosen accelerator.
						accelerator = (AbstractAccelerator) firstElement;
						updateSelectedTables();
						handleEvent(null);
						// The message text is bound with the accelerator name as its single
						// argument.
						setMessage(NLS.bind(Messages.ImportTableSpecificationsWizardExtendedPage_DefaultMsg, accelerator.getName()));
					}
				}
			}
		});

		accelCombo.getCombo().setLayoutData(formData1);
		// An empty array keeps the combo blank until a page activation supplies the real
		// accelerators.
		accelCombo.setInput(new AbstractAccelerator[0]);
	}

	@Override
	protected void attachLoadFrom() {
        FormData fromXMLFileLabelFormData = new FormData();
        // The file row is placed 16 pixels below the accelerator label instead of at the top of
        // the form, so the combo row stays above it.
        fromXMLFileLabelFormData.top = new FormAttachment(toAcceleratorLabel, 16);
        fromXMLFileLabelFormData.left = new FormAttachment(0, 7);
        fromXMLFileLabel.setLayoutData(fromXMLFileLabelFormData);

        FormData fileLoadButtonFormData = new FormData();
        fileLoadButtonFormData.right = new FormAttachment(100, -7);
        fileLoadButtonFormData.top = new FormAttachment(toAcceleratorLabel, 16);
        mBrowseButton.setLayoutData(fileLoadButtonFormData);

        FormData fileLoadFieldFormData = new FormData();
        fileLoadFieldFormData.left = new FormAttachment(fromXMLFileLabel, 12);
        // The file field stretches between the label on its left and the browse button, which is
        // pinned 7 pixels from the right edge.
        fileLoadFieldFormData.right = new FormAttachment(mBrowseButton, -4);
        fileLoadFieldFormData.top = new FormAttachment(toAcceleratorLabel, 16);
        mFileField.setLayoutData(fileLoadFieldFormData);	
	}

	/**
	 * Runs on the progress job's worker thread and returns the connection status; with no selected
	 * profile it returns the previous status unchanged.
	 */
	private IStatus handlePageActivation(final IProgressMonitor monitor) {
		// The profile is read on the UI thread because it comes from another wizard page.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				selectedProfile = getSelectedConnectionProfile();
			}
		});

		if (selectedProfile != null) {
			ConnectionManager manager = (ConnectionManager) DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(selectedProfile);
			// Reconnects only when the existing connection is not usable; otherwise the status is
			// reset to OK.
			if (!manager.isConnectionReallyValid(selectedProfile)) {
				connStatus = manager.connect(selectedProfile);
			} else
				connStatus = org.eclipse.core.runtime.Status.OK_STATUS;
			// With no catalog database for the profile, the combo keeps its previous content.
			ZSeriesCatalogDatabase database = AcceleratorCategory.findDbFor(selectedProfile);

			if (database != null) {
				AcceleratorCategory accelerators = AcceleratorRoot.getInstance().getChild(database);
				// An accelerator category missing from the tree triggers a database refresh and a
				// second lookup; a failing refresh is swallowed and leaves the combo unchanged.
				if (accelerators == null) {
					try {
						Refresher.refreshDatabase(database, false, SubMonitor.convert(monitor));
						accelerators = AcceleratorRoot.getInstance().getChild(database);
					} catch (Exception e) {
						// do not report
					}
				}

				if (accelerators != null) {
					final AbstractAccelerator[] accels = accelerators.getChildren();
					// Combo updates must run on the UI thread, so they are passed to syncExec from
					// the worker thread.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							accelCombo.setInput(accels);
							// The first accelerator is selected automatically, which fires the
							// selection listener and updates the accelerator, the tables and the
							// message. An empty list clears the accelerator, the tables and the
							// message.
							if (accels.length > 0) {
								accelCombo.setSelection(new StructuredSelection(accels[0]));
							} else {
								accelerator = null;
								updateSelectedTables();
								handleEvent(null);
								setMessage(null);
							}
						}
					});
				}
			}
		}

		return connStatus;
	}

	/**
	 * Returns the selection of the first connections page among the wizard's pages, or null when
	 * there is no wizard or no such page.
	 */
	private IConnectionProfile getSelectedConnectionProfile() {
		IConnectionProfile profile = null;

		IWizard wizard = getWizard();
		if (wizard != null) {
			for (IWizardPage page : wizard.getPages()) {
				if (page instanceof ImportExportWizardConnectionsPage) {
					return ((ImportExportWizardConnectionsPage) page).getSelectedConnectionProfile();
				}
			}
		}

		return profile;
	}

	private class EventHandler implements IPageChangedListener {

		public void pageChanged(PageChangedEvent event) {
			// Reacts only when this page becomes the selected one, so every move onto it reloads
			// the connection and the accelerators.
			if (event.getSelectedPage() == ImportTableSpecificationsWizardExtendedPage.this) {
				try {
					// Forked and cancelable: the work runs off the UI thread, and cancelling
					// surfaces as InterruptedException.
					wizardContainer.run(true, true, new IRunnableWithProgress() {

						public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
							try {
								monitor.beginTask(Messages.ImportExportTableSpecificationsWizardExtendedPage_SelectingConnection, IProgressMonitor.UNKNOWN);
								connStatus = handlePageActivation(monitor);
								// The completeness of the connection page is adjusted only when
								// that page is directly before this one.
								if (getPreviousPage() != null && getPreviousPage() instanceof ImportExportWizardConnectionsPage) {
									final ImportExportWizardConnectionsPage prePage = (ImportExportWizardConnectionsPage) getPreviousPage();
									final IWizardPage startPage = prePage.getPreviousPage();
									// if connection is not established successfully
									if (connStatus != null && connStatus.getSeverity() == IStatus.OK) {
										// A null or non-OK status takes the else branch, which
										// blocks Next on the connection page.
										prePage.setPageComplete(true);
									} else {
										prePage.setPageComplete(false);
										Display.getDefault().syncExec(new java.lang.Runnable() {
											public void run() {
												try {
													// only go back to the first step when it is not on the first step.
													if (wizardContainer.getCurrentPage() != null && startPage != null) {
														// Showing the connection page from here can record
														// this page as its previous page; resetting it to
														// startPage keeps Back pointing at the first page.
														wizardContainer.showPage(prePage);
														wizardContainer.getCurrentPage().setPreviousPage(startPage);
													}
												} catch (Exception e) {
													// Failures while switching pages are logged at info
													// level and not shown to the user.
													ErrorHandler.logInfo("Import tables wizard cannot switch pages:", e); //$NON-NLS-1$
												}
											}
										});
									}
								}
							} finally {
								// Ends the task whether the activation succeeded or threw.
								monitor.done();
							}
						}
					});
				} catch (InvocationTargetException e) {
					// Uses the wrapped cause when present so the dialog shows the real error text.
					Throwable t = e.getCause() != null ? e.getCause() : e;
					// The status is shown to the user as an error dialog and not just logged.
					StatusManager.getManager().handle(new DwaStatus(Status.ERROR, "com.ibm.datatools.aqt.acceleditor", t.getLocalizedMessage(), t), StatusManager.SHOW); //$NON-NLS-1$
				} catch (InterruptedException e) {
					// cancelled by the user
				}
			}
		}

	}
}
