/*
 * Lists an accelerator's deployed packages in a checkable, sortable table on a wizard page and
 * shows the activation impact of the selected row beneath it. createControl builds the table, a
 * label and a read-only impact text area, then queues StoredProcedureInvoker on the UI thread.
 * That runner opens a SQL connection from the profile, calls the list-deployed-packages stored
 * procedure inside the wizard container's progress context, stores the rows in versions and hands
 * them to the viewer. The comparator, label provider and listeners all work on the rows the viewer
 * holds. The page counts as complete once at least one row is checked, and callers read the
 * checked rows back through getCheckedVersions or getFirstCheckedVersion.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackageType;
import com.ibm.datatools.aqt.text.ByteFormat;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;
import com.ibm.icu.text.DateFormat;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Custom wizard page that provides a check box list of file paths of deployed accelerator pieces
 * on a docker host and the user selects those that they wish to remove.
 *
 */
public class SoftwareVersionWizard2FirstPage extends WizardPage implements DisposeListener {
	/**
	 * Stays null until the stored procedure returns a listing. The viewer accepts the null input
	 * and shows an empty table, and a value still null after loading makes the invoker close the
	 * dialog.
	 */
	SDeployedPackageType[] versions;
	final AbstractAccelerator accelerator;
	Database database;
	StoredProcUtilities storedProcUtilities; // proxy to access stored procedure utilities

	/** The connection profile. */
	IConnectionProfile connectionProfile;
	ConnectionManager connectionManager;
	/**
	 * Read only when rows are loaded: if true, every row whose package requires a manual install
	 * is marked grayed in the viewer.
	 */
	boolean disableVersionsThatRequireManualInstall = false;

	/**
	 * ICU short date and short time pattern, used by the label provider for the timestamp column.
	 */
	protected DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

	/**
	 * Created in setupTableViewer, so it is null until createControl has run; every listener and
	 * getter below depends on it.
	 */
	CheckboxTableViewer tableViewer;
	/**
	 * Receives the impact text of the selected row, or an empty string when nothing is selected.
	 */
	StyledText impactText;

	/** SRemovablePackageComparator is the SoftwareRemove version table comparator. */
	SRemovablePackageComparator removablePackageComparator = new SRemovablePackageComparator();

	/**
	 * Constructs a new software remove page 1.
	 *
	 * @param pageName the page name
	 * @param accelerator the accelerator
	 * @param disableVersionsThatRequireManualInstall if true, deployed accelerator pieces that
	 *        require a manual install are shown grayed.
	 */
	protected SoftwareVersionWizard2FirstPage(String pageName, AbstractAccelerator accelerator,
			boolean disableVersionsThatRequireManualInstall) {
		// The database is two levels above the accelerator, and the stored-procedure proxy and
		// connection manager are looked up for that database and for the parent's connection
		// profile, which the invoker later uses to open its own connection.
		super(pageName);
		this.disableVersionsThatRequireManualInstall = disableVersionsThatRequireManualInstall;
		this.accelerator = accelerator;
		this.database = this.accelerator.getParent().getParent();

		// get a proxy to the stored procedure utilities
		this.storedProcUtilities = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(this.database);
		this.connectionProfile = this.accelerator.getParent().getProfile();
		this.connectionManager = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(
				this.connectionProfile);
		// prevent user from continuing until they select a version
		setPageComplete(false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see WizardPage#createControl(Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// The page registers itself for the parent's disposal, but its widgetDisposed handler does
		// nothing.
		parent.addDisposeListener(this);

		GridData parentGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		parentGD.heightHint = 500;
		parentGD.widthHint = 750;
		parent.setLayoutData(parentGD);

		// add a scrolled composite
		ScrolledComposite scrolled = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		scrolled.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite contents = new Composite(scrolled, SWT.NONE);
		contents.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		FormLayout contentsLayout = new FormLayout();
		contents.setLayout(contentsLayout);
		Table accTable = new Table(contents, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
		FormData accFD = new FormData();
		accFD.left = new FormAttachment(0, 20);
		accFD.right = new FormAttachment(100, -20);
		accFD.top = new FormAttachment(0, 12);
		// Form attachments pin the table 20 px from the left and right edges, 12 px from the top,
		// down to half the height; the label sits 12 px below it and the impact text fills the
		// rest up to 20 px from the bottom.
		accFD.bottom = new FormAttachment(50, 0);
		accTable.setLayoutData(accFD);

		// add a Label
		Label versionLabel = new Label(contents, SWT.NONE);
		versionLabel.setText(DSEMessages.SoftwareRemoveWizard2FirstPage_DescriptionLabel);
		FormData versionLabelFD = new FormData();
		versionLabelFD.left = new FormAttachment(0, 20);
		versionLabelFD.right = new FormAttachment(100, -20);
		versionLabelFD.top = new FormAttachment(accTable, 12);
		versionLabel.setLayoutData(versionLabelFD);

		// init impactText field
		impactText = new StyledText(contents, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		impactText.setAlwaysShowScrollBars(false);
		impactText.setEnabled(true);
		FormData impactFD = new FormData();
		impactFD.left = new FormAttachment(0, 20);
		impactFD.right = new FormAttachment(100, -20);
		impactFD.top = new FormAttachment(versionLabel, 12);
		impactFD.bottom = new FormAttachment(100, -20);
		impactText.setLayoutData(impactFD);

		setupTableViewer(accTable);

		// set the contents of the scrolled composite
		scrolled.setContent(contents);
		// The minimum size is the contents' preferred size, so the scrolled composite shows scroll
		// bars only when the page is smaller than that.
		scrolled.setMinSize(contents.computeSize(SWT.DEFAULT, SWT.DEFAULT).x,
				contents.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_remove_version"); //$NON-NLS-1$
		setControl(scrolled);
		/*
		 * Retrieves the deployed packages later on the user interface thread, after the page has been created.
		 */
		Display.getCurrent().asyncExec(new StoredProcedureInvoker());
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.swt.events.DisposeListener#widgetDisposed(org.eclipse.swt.events.DisposeEvent)
	 */
	@Override
	public void widgetDisposed(DisposeEvent e) {
	}

	
	
	private void setupTableViewer(Table table) {
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// Creates exactly four columns, matching the four headers and the four cases handled by
		// the comparator and the label provider.
		for (int i = 0; i < 4; i++) {
			new TableColumn(table, SWT.NONE);
		}
		final TableColumn[] columns = table.getColumns();
		String[] columnHeaders = {
				DSEMessages.PROPERTYPAGES_ACCELERATOR_SOFTWARE_FILENAME_HEADER,
				DSEMessages.SoftwareRemoveWizard2FirstPage_FileSizeInBytes,
				DSEMessages.SoftwareRemoveWizard2FirstPage_FileTransferTimestamp,
				DSEMessages.SoftwareRemoveWizard2FirstPage_RequiresManualInstall
		};
		
		tableViewer = new CheckboxTableViewer(table);
		tableViewer.setLabelProvider(new SoftwareRemoveLabelProvider());
		tableViewer.setContentProvider(new ArrayContentProvider());
		// versions is normally still null here; ArrayContentProvider turns null into an empty
		// table until the invoker sets real input.
		tableViewer.setInput(versions);
		tableViewer.setComparator(removablePackageComparator);

		for (int i = 0; i < columns.length; i++) {
			final int columnIndex = i;
			columns[i].setText(columnHeaders[i]);
			// Clicking a column header makes it the comparator's sort column and sets the table's
			// sort indicator: clicking the column already sorted flips UP to DOWN or back, while
			// clicking a different column starts at UP. The refresh re-sorts the rows.
			columns[i].addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
                    removablePackageComparator.setSortColumn(columnIndex);
					final Table table = tableViewer.getTable();
					int direction = table.getSortDirection();
					if (table.getSortColumn() == columns[columnIndex]) {
						direction = direction == SWT.UP ? SWT.DOWN
								: SWT.UP;
					} else {
						direction = SWT.UP;
					}
					table.setSortDirection(direction);
					table.setSortColumn(columns[columnIndex]);
					tableViewer.refresh();
				}
			});
			columns[i].pack();
		}
		addCheckStateListener();
		// Selecting a row fills the impact text from that row's activation impact; with several
		// rows selected only the first is shown.
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				if (selection.isEmpty())
				{
					impactText.setText("");
				}
				else
				{
					SDeployedPackageType selectedVersion = (SDeployedPackageType)selection.getFirstElement();
					String impact = extractImpactFromVersion(selectedVersion);
					impactText.setText(impact);
				}
			}

		});
	}

	/**
	 * Joins the impact description lines with a newline after each one, drops everything before
	 * the first "===", and relabels ACCELERATOR and DASHDB. Example: lines "intro", "=== X",
	 * "ACCELERATOR on" become "=== X\nACCELERATOR DOCKER HOST COMPONENTS on\n". With no impact or
	 * no description lines it returns an empty string.
	 */
	public static String extractImpactFromVersion(SDeployedPackageType version){
		String impact = "";
		if (version.getActivationImpact() != null && 
				version.getActivationImpact().getImpactDescription() != null)
		{
			for (Iterator<String> itr = version.getActivationImpact().getImpactDescription().iterator(); itr.hasNext();)
			{
				String line = itr.next();
				impact += line + "\n";
			}
		}
		
		// Text without "===" is kept whole; otherwise it is cut to start at the first marker.
		if (impact.contains("===")){
			impact = impact.substring(impact.indexOf("==="));
		}
		// ACCELERATOR is replaced first, so the ACCELERATOR written by the second replacement is
		// not expanded again.
		return impact.replace("ACCELERATOR", "ACCELERATOR DOCKER HOST COMPONENTS").replace("DASHDB", "ACCELERATOR CONTAINER (DASHDB)");
	}
	

	/**
	 * Adds the check state listener.
	 */
	protected void addCheckStateListener() {
		tableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Refreshes the viewer first, then enables Next only while at least one row is
				// checked; unchecking the last row makes the page incomplete again.
				tableViewer.refresh();
				if (event.getSource() instanceof CheckboxTableViewer) {
					setPageComplete(((CheckboxTableViewer) event.getSource()).getCheckedElements().length > 0);
				}
			}
		});
	}

	/**
	 * @return the file names of the deployed packages that have been checked
	 */
	public String[] getCheckedVersions() {
		// Maps each checked row to its file name, keeping the order returned by
		// getCheckedElements; with nothing checked the result is an empty array.
		Object[] checked = tableViewer.getCheckedElements();
		String[] fileNames = new String[checked.length];
		for (int i = 0; i < checked.length; i++) {
			fileNames[i] = ((SDeployedPackageType)(checked[i])).getFileName();
		}
		return fileNames;
	}

	/**
	 * @return first checked version
	 */
	public SDeployedPackageType getFirstCheckedVersion() {
		// Returns null when no row is checked.
		SDeployedPackageType sVersion = null;
		Object[] checked = tableViewer.getCheckedElements();
		if (checked.length > 0) {
			sVersion = (SDeployedPackageType)checked[0];
		}
		return sVersion;
	}

	/**
	 * The Class SRemovablePackageComparator compares SRemovablePackage.
	 */
	class SRemovablePackageComparator extends LocaleAwareViewerComparator {

		/**
		 * Constructs a new SRemovablePackageComparator.
		 */
		public SRemovablePackageComparator() {
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer,
		 * java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			// Ignores the viewer and delegates to the two-argument compare.
			return compare(e1, e2);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator#compare(java.lang.Object,
		 * java.lang.Object)
		 */
		public int compare(Object e1, Object e2) {
			int rc = 0;
			// A pair that is not two SDeployedPackageType objects leaves rc at 0, which keeps the
			// pair as equal. columnIndex and sortOrder are not declared here; they come from
			// LocaleAwareViewerComparator.
			if (e1 instanceof SDeployedPackageType && e2 instanceof SDeployedPackageType) {
				SDeployedPackageType p1 = (SDeployedPackageType)e1;
				SDeployedPackageType p2 = (SDeployedPackageType)e2;

				switch (columnIndex) {
				case 0:
					// File names and the manual-install flags are compared through the
					// locale-aware comparator from the superclass.
					rc = this.getComparator().compare(p1.getFileName(), p2.getFileName());
					break;
				case 1:
					// Sorting by size calls methods on the returned value with no null check; a
					// null timestamp sorts before any other timestamp.
					rc = p1.getFileSizeInBytes().compareTo(p2.getFileSizeInBytes());
					break;
				case 2:
					XMLGregorianCalendar t1 = p1.getDeploymentTimestamp();
					XMLGregorianCalendar t2 = p2.getDeploymentTimestamp();
					if (t1 == null || t2 == null) {
						// A null timestamp ranks before a set one: t1 null and t2 set gives 0 - 1
						// = -1, t1 set and t2 null gives 1 - 0 = 1, and both null gives 0.
						rc = (t1 == null ? 0 : 1) - (t2 == null ? 0 : 1);
					} else {
						rc = t1.compare(t2);
					}
					break;
				case 3:
					rc = this.getComparator().compare(p1.isRequiresManualInstall(), p2.isRequiresManualInstall());
					break;
				}
			}
			// descending sort order
			if (sortOrder == 1) {
				rc = -rc;
			}
			return rc;
		}
	}

	/**
	 * The Class SoftwareRemoveLabelProvider.
	 */
	public class SoftwareRemoveLabelProvider extends CellLabelProvider {

	
		/*
		 * (non-Javadoc)
		 *
		 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(ViewerCell cell) {
			// Each cell is filled according to its column index, in the same column order as the
			// headers.
			if (cell.getElement() instanceof SDeployedPackageType) {
				SDeployedPackageType p = (SDeployedPackageType)cell.getElement();

				switch (cell.getColumnIndex()) {
				case 0:
					cell.setText(p.getFileName());
					break;
				case 1:
					// The size is converted to a double and rendered through ByteFormat rather
					// than shown as a raw byte count.
					String fileSize = ByteFormat.format(p.getFileSizeInBytes().doubleValue());
					cell.setText(fileSize);
					break;
				case 2:
					// A null timestamp shows an empty cell.
					XMLGregorianCalendar installTime = p.getDeploymentTimestamp();
					if (installTime != null) {
						// Converts the XML timestamp to a Date so the page's ICU formatter can
						// render it in the user's locale.
						Date installDate = installTime.toGregorianCalendar().getTime();
						cell.setText(dateFormat.format(installDate));
					} else {
						cell.setText(""); //$NON-NLS-1$
					}
					break;
				case 3:
					cell.setText(p.isRequiresManualInstall() ? DSEMessages.SoftwareRemoveWizard2FirstPage_Yes
							: DSEMessages.SoftwareRemoveWizard2FirstPage_No);
					break;
				}
			}
		}
	}

	/**
	 *  This class runs the procedure in the backend which updates the table content for the selected connection.
	 *  
	 */
	private final class StoredProcedureInvoker implements Runnable {

        /** Constructs a new StoredProcedureInvoker. */
		private StoredProcedureInvoker() {
			super();
		}

		@Override
		public void run() {

			// Runs inside the wizard container's progress context; the call below forks it off the
			// UI thread, so every widget update is sent back through Display.syncExec.
			IRunnableWithProgress storedProc = new IRunnableWithProgress() {

				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

					SubMonitor.convert(monitor,
							DSEMessages.SoftwareDeployWizardFirstPage_RetrieveAvailableVersions, 50);
					Connection newConnection = null;
					try {
						// Uses a fresh connection for this call, closed in the finally block
						// whether the call succeeds or fails.
						newConnection = connectionManager.createSQLConnection(connectionProfile);

						// invoke the stored procedure for listing the deployed packages
						StoredProcUtilities.UpdateSoftwareResult2 result = storedProcUtilities
								.callAccelUpdateSoftware2ListDeployedPackages(
										accelerator.getStoredProcInterfaceVersion(), newConnection,
										connectionProfile.getName(), accelerator.getName(), null);

						result.mMsgRes.setParam("CallerName",
								DSEMessages.SoftwareDeployWizardFirstPage_RetrieveCurrentVersion);
						EList<SDeployedPackageType> versionList = null;
						// The listing is read only when handleMsgOut2 accepts the message result;
						// otherwise versionList stays null, versions keeps its old value and the
						// table is not touched.
						if (StoredProcUtilities.handleMsgOut2(result.mMsgRes, IStatus.ERROR,
								"com.ibm.datatools.aqt.dse")) { //$NON-NLS-1$
							versionList = result.mSWUpdateresult.getDeployedPackagesListing().getDeployedPackage();
						}
						if (versionList != null) {
							versions = versionList.toArray(new SDeployedPackageType[0]);
							Display.getDefault().syncExec(new Runnable() {
								public void run() {
									tableViewer.setInput(versions);
									TableColumn[] cols = tableViewer.getTable().getColumns();
									for (int i = 0; i < cols.length; i++) {
										cols[i].pack();
									}
									// limit the length of column 0 to 350 pixels
									if (cols[0].getWidth() > 350) {
										cols[0].setWidth(350);
									}

                                    if (versions.length > 0) {
                                        tableViewer.getTable().forceFocus();
                                        // Selects the first row in the sorted table, which fires
                                        // the selection listener and fills the impact text
                                        // straight away.
                                        tableViewer.setSelection(new StructuredSelection(tableViewer.getElementAt(0)),
                                                true);
                                    }

                                    if (disableVersionsThatRequireManualInstall) {
										ArrayList<SDeployedPackageType> disabledVersions = new ArrayList<SDeployedPackageType>(
												versions.length);
										for (SDeployedPackageType version : versions) {
											if (version.isRequiresManualInstall()) {
												disabledVersions.add(version);
											}
										}
										// Marks the manual-install rows as grayed in one call;
										// when the flag is off, no rows are grayed.
										tableViewer.setGrayedElements(disabledVersions.toArray());
									}
									tableViewer.refresh();
								}
							});
						}
                        monitor.done();
					} catch (Exception ex) {
						ex.getLocalizedMessage();
						// Any failure, including the SQL connection failing to open, is wrapped
						// and rethrown so the caller below reports it.
						throw new InvocationTargetException(ex);
					} finally {

						/*
						 * Close the connection.
						 */
						if (newConnection != null) {
							try {
								newConnection.close();
							} catch (SQLException ex) {
								// do nothing
							}
						}
					}
				}

			};
			try {
				// fork true runs the stored procedure on a background thread, and cancelable false
				// gives the user no way to cancel it.
				getWizard().getContainer().run(true, false, storedProc);
			} catch (Exception ex) {
				// Reports the wrapped cause rather than the InvocationTargetException itself, as a
				// blocking error dialog.
				Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
				StatusManager.getManager().handle(
						new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", cause.getLocalizedMessage(), cause), //$NON-NLS-1$
						StatusManager.BLOCK);
			}
            // When no listing was ever stored, the wizard dialog is closed, because the page
            // cannot offer anything to choose.
            if (versions == null) {
                ((WizardDialog) getContainer()).close();
            }
		}
	}
}
