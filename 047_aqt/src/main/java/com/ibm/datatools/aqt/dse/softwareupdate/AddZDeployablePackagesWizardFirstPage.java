/*
 * Wizard page that lists the packages found in an accelerator's package directory in a checkbox
 * table and reports which ones the user checked. The constructor resolves the database, stored
 * procedure helper, connection profile and connection manager, and creates the empty list that
 * backs the table. createControl builds a scrollable form layout, binds the table to that list and
 * queues a StoredProcedureInvoker on the UI thread. The invoker calls the listing stored procedure
 * under the wizard container's progress monitor, fills the list, refreshes the table, and closes
 * the dialog if nothing was found. The page counts as complete only while at least one row is
 * checked.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.text.ByteFormat;
import com.ibm.datatools.aqt.ui.widgets.HyperlinkedInfoLabelComposite;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/* Wizard page for deploying a new version of software to IDAA.
 * Presents the available deployable packages to the user for selection.
 * 
 */

public class AddZDeployablePackagesWizardFirstPage extends WizardPage {
	final AbstractAccelerator accelerator;
	Database database;
	StoredProcUtilities storedProcUtilities;
	IConnectionProfile connectionProfile;
	ConnectionManager connectionManager;
	/**
	 * Same instance is the viewer input, so the invoker fills it after setInput and refreshTable
	 * must run before new rows show.
	 */
	ArrayList<SDeployablePackageType> deployablePackages;

	HyperlinkedInfoLabelComposite availablePackagesComposite;
	CheckboxTableViewer tViewer;

	/**
	 * Posted with asyncExec from createControl, so it runs on the UI thread after createControl
	 * has returned and the page control is set.
	 */
	final class StoredProcedureInvoker implements Runnable {
		@Override
		public void run() {

			IRunnableWithProgress runnable = new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

					// The progress is split into 50 units, and opening the connection reports 20
					// of them.
					SubMonitor progress = SubMonitor.convert(monitor, DSEMessages.AddZDeployablePackagesWizardFirstPage_Retrieving, 50);

					Connection connection = null;
					try {
						connection = connectionManager.createSQLConnection(connectionProfile);
						progress.worked(20);

						// List the contents of the z/OS package directory
						StoredProcUtilities.UpdateSoftwareResult2 swUpdateres = storedProcUtilities
								.callAccelUpdateSoftwareListZPackageDirectory(accelerator.getStoredProcInterfaceVersion(), connection, connectionProfile.getName(), accelerator.getName());

						// Packages are added only when handleMsgOut2 returns true and every level
						// of the listing is non-null; otherwise the list stays empty.
						if (StoredProcUtilities.handleMsgOut2(swUpdateres.mMsgRes, IStatus.ERROR, "com.ibm.datatools.aqt.dse") //$NON-NLS-1$
								&& swUpdateres.mSWUpdateresult != null
								&& swUpdateres.mSWUpdateresult.getZPackageDirectoryListing() != null
								&& swUpdateres.mSWUpdateresult.getZPackageDirectoryListing().getDeployablePackage() != null) {
						for (Iterator<SDeployablePackageType> i = swUpdateres.mSWUpdateresult.getZPackageDirectoryListing()
								.getDeployablePackage().iterator(); i
								.hasNext();) {
							SDeployablePackageType packageVersion = i.next();
							// Runs on the forked worker thread; the viewer is refreshed later on
							// the UI thread.
							deployablePackages.add(packageVersion);
						}				
					}
						
					monitor.done();
					
					} catch (Exception e) {
						String msg = e.getLocalizedMessage();
						// Wrapping the exception makes container.run rethrow it, and the outer
						// catch unwraps the cause for the error dialog.
						throw new InvocationTargetException(e);
					} finally {
						// The connection is closed on every path; a failure while closing is
						// ignored.
						if (connection != null) {
							try {
								connection.close();
							} catch (SQLException e) {
							}
						}
					}
				}
			};

			// Run the process and if there's any error, inform the user
			try {
				// fork=true runs the listing on a separate thread, and cancelable=false leaves no
				// Cancel button; the call returns only when the runnable ends.
				getWizard().getContainer().run(true, false, runnable);
				// Already on the UI thread here, so syncExec runs refreshTable right away; it is
				// skipped when run throws.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						refreshTable();
					}
				});
			} catch (Exception e) {
				// Errors from the runnable arrive wrapped in InvocationTargetException, so the
				// cause is shown when there is one.
				Throwable cause = (e.getCause() != null) ? e.getCause() : e;
				StatusManager.getManager().handle(
						new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", cause.getLocalizedMessage(), cause), IStatus.ERROR); //$NON-NLS-1$
			}
			// Reached after success and after an error; an empty list closes the dialog, which
			// requires the container to be a WizardDialog.
			if (deployablePackages.isEmpty())
				((WizardDialog) getContainer()).close();
		}
	}

	/**
	 * Constructor
	 * @param pageName the name of the page
	 * @param accel the accelerator whose package directory is listed
	 * Creates a Wizard page to select the deployable packages.
	 */
	protected AddZDeployablePackagesWizardFirstPage(String pageName, AbstractAccelerator accel) {  
		super(pageName);
		
		accelerator = accel;
		// The accelerator's grandparent is the Database that the stored procedure helper is looked
		// up for.
		database = accelerator.getParent().getParent();
		storedProcUtilities = (StoredProcUtilities) DatabaseLookupService.lookup(StoredProcUtilities.class)
				.forDatabase(database);
		connectionProfile = accelerator.getParent().getProfile();
		connectionManager = (ConnectionManager) DatabaseLookupService.lookup(ConnectionManager.class)
				.forConnectionProfile(connectionProfile);
		// Finish stays disabled until validatePage sees a checked row.
		setPageComplete(false);

		deployablePackages = new ArrayList<SDeployablePackageType>();
	}
	
	public void createControl(Composite parent) {
		setTitle(DSEMessages.AddZDeployablePackagesWizardFirstPage_Title);
		setMessage(NLS.bind(DSEMessages.AddZDeployablePackagesWizardFirstPage_Instruction, accelerator.getName()));
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Preferred size of 750 by 500 pixels for the parent area.
		layoutData.heightHint = 500;
		layoutData.widthHint = 750;
		parent.setLayoutData(layoutData);

		// Create the scrollable composite, add it to the parent composite
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent,
				SWT.H_SCROLL | SWT.V_SCROLL);
		layoutData = new GridData(GridData.FILL_BOTH);
		scrolledComposite.setLayoutData(layoutData);

		// Create a second composite. This will contain all of the page contents.
		// This will be the control for the scrollable composite.
		parentComposite = new Composite(scrolledComposite, SWT.NONE);
		layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		parentComposite.setLayoutData(layoutData);
		parentComposite.setLayout(new FormLayout());

		availablePackagesComposite = new HyperlinkedInfoLabelComposite(parentComposite, SWT.NONE, DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_AVAILABLELABEL, "com.ibm.datatools.aqt.doc.t_idaa_inst_download_acc_sw");
		FormData data = new FormData();
		data.left = new FormAttachment(0, 20);
		data.top = new FormAttachment(0, 13);
		availablePackagesComposite.setLayoutData(data);
		Table table = new Table(parentComposite, SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.CHECK);
		tViewer = new CheckboxTableViewer(table);
		data = new FormData();
		data.left = new FormAttachment(0, 20);
		data.right = new FormAttachment(100, -20);
		// Table sits 12 pixels below the label, with 20 pixel side margins and a 12 pixel bottom
		// margin.
		data.top = new FormAttachment(availablePackagesComposite, 12);
		data.bottom = new FormAttachment(100, -12);
		// Needs tViewer, so it must follow the viewer's creation.
		setupTable(table);
		table.setLayoutData(data);
		scrolledComposite.setContent(parentComposite);

		// Find the ideal size based on the contents of the composite
		Point scrolledSize = parentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// Computed while the list is still empty, so the minimum size reflects an empty table.
		scrolledComposite.setMinSize(scrolledSize.x, scrolledSize.y);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_deploy_software");

		setControl(scrolledComposite);
		// Loading starts only after the page control exists.
		Display.getCurrent().asyncExec(new StoredProcedureInvoker());
	}

	
	
	/*
	 * Method used when creating the names table based on Eclipse TableViewer API
	 */
	private void createColumns() {
		// Two columns: file name, then formatted size.
		TableViewerColumn tCol = new TableViewerColumn(tViewer, SWT.NONE);
		TableColumn col = tCol.getColumn();
		col.setText(DSEMessages.AddZDeployablePackagesWizardFirstPage_FileName);
		col.setResizable(true);
		col.setWidth(200);
		tCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof SDeployablePackageType) {
					SDeployablePackageType s = (SDeployablePackageType) element;
					return s.getFileName();
				}
				// Elements that are not packages get no label.
				return null;
			}
		});
		
		tCol = new TableViewerColumn(tViewer, SWT.NONE);
		col = tCol.getColumn();
		col.setText(DSEMessages.AddZDeployablePackagesWizardFirstPage_SizeColumnLabel);
		col.setResizable(true);
		col.setWidth(100);
		tCol.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof SDeployablePackageType) {
					SDeployablePackageType s = (SDeployablePackageType) element;
					BigInteger fileSize = s.getFileSizeInBytes();
					// A package with no size shows an empty cell.
					if (fileSize != null) {
						// BigInteger to double is exact up to 2^53 bytes, far beyond any file
						// size.
						double value = fileSize.doubleValue();
						return ByteFormat.format(value);
					} 
				}
				return ""; //$NON-NLS-1$
			}
		});
	}

	/**
	 * Called after loading and on every check change; it re-reads the list, widens the columns and
	 * recomputes completeness.
	 */
	void refreshTable() { 
		tViewer.refresh();
		for (TableColumn col : tViewer.getTable().getColumns()) {
			col.pack();
			// Packing fits the column to its content, and the extra 10 pixels leave room beyond
			// that width.
			col.setWidth(col.getWidth() + 10);
		}
		validatePage();
	}

	private void validatePage() {
		boolean isPageCompleted = true;
		// Complete only with one or more checked rows; for example, unchecking the last row
		// disables Finish again.
		if (tViewer.getCheckedElements().length < 1) {
			isPageCompleted = false;
		}
		setPageComplete(isPageCompleted);
	}

	/*
	 * Method to fill table with definitions. This table is an Eclipse TableViewer, not
	 * a SWT table directly.
	 */
	private void setupTable(Table table) {
		createColumns();
		// ArrayContentProvider shows each list element as one row.
		tViewer.setContentProvider(new ArrayContentProvider());
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The viewer keeps a reference to this list, so later additions appear on refresh.
		tViewer.setInput(deployablePackages);
		// Each check or uncheck repeats the refresh and the validation.
		tViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent e) {
				refreshTable();
			}
		});
	}

	public ArrayList<SDeployablePackageType> getDeployablePackages() {
		// A new list of the checked packages in viewer order; it is empty when nothing is checked.
		ArrayList<SDeployablePackageType> deployablePackageNames= new ArrayList<SDeployablePackageType>();
		Object[] checked = tViewer.getCheckedElements();
		for (Object obj : checked)
			deployablePackageNames.add((SDeployablePackageType) obj);
		return deployablePackageNames;
	}

	/**
	 * Content of the scrolled composite, created in createControl.
	 */
	private Composite parentComposite;
}
