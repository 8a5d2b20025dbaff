package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Wizard page listing DB2 subsystems for the revoke-references wizard. A mouse click on a
 * subsystem connects to its profile and runs several checks. If all checks pass, the tables
 * granted to that subsystem are loaded into the table selection page; otherwise a warning box is
 * shown.
 */
public class RevokeReferencesWizardPageSelectSubSystems extends FederationWizardPageSelectSubsystems {

	// ---------- Constants ----------------------------------------------------

	/** Line separator */
	public static String newline = System.getProperty("line.separator");

	// -------------------------------------------------------------------------

	/** Warning message dialog. */
	protected WarningMessage warningMessage;

	/**	Dialog to input username and password for connection. */
	protected PasswordInputDialog passwordDialog;

	/**	Shell. */
	private Shell myReferencesShell;

	/**	Indicates if the Next Wizard button is enabled. */
	protected boolean mIsNextEnabled = false;

	/**	Indicates the connection profile connected. */
	protected IConnectionProfile mSelConProfile = null;

	/** Keep track of if the connection to profile needs to be disconnected and if password removed. */
	protected boolean discAndRemovePwdStatus;

	// ------------------ Constructors -----------------------------------------

	/**
	 * Constructs a new RevokeReferencesWizardPageSelectSubSystems
	 *
	 * @param pageName
	 * @param mAccel  Accelerator.
	 */
	public RevokeReferencesWizardPageSelectSubSystems(String pageName, AbstractAccelerator mAccel) {
		super(pageName);

		setTitle(getName());
		setMessage(Messages.RevokeReferencesSelectSubsystems_SelectSubsystemsForRevokeReference);

		setPageComplete(false);

		this.mAccel = mAccel;
		// Uses db2Subsystem to hold the List of subSystems that are contained
		// in the list of connectionProfiles
		db2Subsystems = getDB2SubsystemDetails(ProfileManager.getInstance()
				.getProfiles());

		// The active shell at construction time parents every warning box and supplies the display
		// for the table-page update.
		myReferencesShell = Display.getCurrent().getActiveShell();
		referenceSubComp = new MyReferenceSubsystemsComparator();
	}

	// -------------- Instance methods -------------------------------------

	public void createControl(Composite parent) {
		// a11y
		parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(
						Messages.RevokeReferencesSelectSubsystems_SelectSubsystemsForRevokeReference));
		//in case screen reader is scanned, make the current page get focus immediately, in case it lost focus
		if(AccessibilityUtility.IS_SCREEN_READER_USED)
		{
			parent.forceFocus();
		}		
		// ///////////// //
		// Main Panel //
		// ///////////// //
		Composite mMainPanel = new Composite(parent, SWT.NONE);
		mMainPanel.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout mainPanelLayout = new GridLayout(3, false);
		mainPanelLayout.marginWidth += 5;
		mainPanelLayout.marginHeight += 5;
		mMainPanel.setLayout(mainPanelLayout);

		createTreeViewer( mMainPanel);

		GridData gd_mTreeViewer = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		mTreeViewer.getTree().setLayoutData( gd_mTreeViewer);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
		"com.ibm.datatools.aqt.doc.t_idaa_revoke_tables_reference");
		setControl(mMainPanel);

		// Set the input to the tree on the Main Panel once the Main Panel is built.
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				// Posted asynchronously so the tree input is set only after the page control has
				// been installed.
				setInputAndExpand();
			}
		});
	}

	protected void createTreeViewer(Composite parent) {
		mTreeViewer = new TreeViewer(parent, SWT.FULL_SELECTION | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER);

		// Content provider for the treeViewer.
		mTreeViewer.setContentProvider(getContentProvider());

		// Set the comparator for the treeViewer.
		mTreeViewer.setComparator(getSubsystemsComparator());

		// Set the label provider for tree label and the column labels.
		mTreeViewer.setLabelProvider(new MyTreeLabelProvider());

		// Hook a mouse listener for the tree viewer
		mTreeViewer.getTree().addMouseListener(new MouseAdapter() {

			/**
			 * On mouse down set the flag.
			 */
			public void mouseDown(MouseEvent e) {
				// Marks that the next selection event comes from a click; see widgetSelected.
				subsystemSelectionClicked = true;
			}

			/**
			 * On mouse up set the flag.
			 */
			public void mouseUp(MouseEvent e) {
				subsystemSelectionClicked = false;
			}
		});

		// Hook a selection listener for the tree viewer
		mTreeViewer.getTree().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e) {

				// Only selections made by a mouse click start a connection. The flag is true only
				// between mouseDown and mouseUp, so keyboard or programmatic selection changes do
				// nothing here.
				if (subsystemSelectionClicked) {
					SubsystemDetails selSubsystemInfo = (SubsystemDetails)e.item.getData();

					// Remove password and close previous connected profile
					if (mSelConProfile != null && discAndRemovePwdStatus) {
						// Disconnect connection and remove password saved to Eclipse secure storage
						discAndRemovePwdForConProfile(mSelConProfile);
					}

					// The earlier profile is disconnected and its password removed only when the
					// previous run's finally block set discAndRemovePwdStatus. That happens only
					// when the password was not saved and no data source connection stayed active.
					IConnectionProfile conProfile = selSubsystemInfo.getConnectionProfile();
					mSelConProfile = conProfile;

					// Run connection and subsequent background processes asynchronously.
					Display.getCurrent().asyncExec(new CheckForReferenceableSubsystem(selSubsystemInfo));
				}
			}
		});

		// tool tip support
		ColumnViewerToolTipSupport.enableFor( mTreeViewer);

		// Configure the tree and colum label headers.
		Tree mTree = mTreeViewer.getTree();

		mTree.setLinesVisible(true);
		mTree.setHeaderVisible(true);

		createColumns();
	}

	/**
	 * Enable the page's Next button (but not Finish button).
	 */
	protected void setNextEnabled( boolean enableIt) {
		setPageComplete( enableIt);
		mIsNextEnabled = enableIt;
	}

	/**
	 * Shows the login dialog for the selected subsystem and writes the entered credentials into
	 * the profile properties. Returns false when the password is empty, which the dialog also
	 * returns after cancel.
	 */
	@Override
	protected boolean getAndSetLoginCredentialsForConnectionProfile(final IConnectionProfile profile, final Properties properties,
			final SubsystemDetails subsystemInfo) {
		// The profile's stored user name is read before the dialog opens, so it can be compared
		// with the value entered.
		final String username = profile.getProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile")
				.getProperty("org.eclipse.datatools.connectivity.db.username");

		// Ask for the login credentials on the UI thread
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				// syncExec blocks the calling thread until the dialog closes, so passwordDialog is
				// already set when the checks below read it.
				passwordDialog = new RevokePasswordInputDialog(Display.getCurrent().getActiveShell(),
						NLS.bind(Messages.FederationSelectSubsystems_LoginCredentialsDialogTitle,
								subsystemInfo.getConnectionName()),
						Messages.FederationSelectSubsystems_Username, username, subsystemInfo);
				passwordDialog.open();
			}
		});

		// No password entered
		if (passwordDialog.getPassword().equals("")) {
			return false;
		}

		// Replace the user name if it was changed in the dialog
		if (!Objects.equals(username, passwordDialog.getValue())) {
			String newUsername = passwordDialog.getValue();
			// The user name is replaced only when the dialog value differs from the stored one.
			properties.remove("org.eclipse.datatools.connectivity.db.username");
			properties.setProperty("org.eclipse.datatools.connectivity.db.username", newUsername);
		}
		properties.setProperty("org.eclipse.datatools.connectivity.db.password", passwordDialog.getPassword());
		// The properties are written back to the profile so the following connect uses the entered
		// credentials.
		profile.setProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile", properties);
		return true;
	}

	// ------------ Inner Classes ------------------------------------------------

	/**
	 * Class to handle the running of the IRunnableWithProgress method to
	 * connect to a database connection profile.
	 */
	protected class CheckForReferenceableSubsystem implements Runnable {
		private SubsystemDetails selSubsystemInfo;

		public CheckForReferenceableSubsystem( SubsystemDetails selSubsInfo) {
			selSubsystemInfo = selSubsInfo;
		}

		/**
		 * Runs on the UI thread (posted with asyncExec) and blocks in the wizard container until
		 * the forked, non-cancelable operation ends. The finally block always records the selected
		 * subsystem and updates Next afterwards.
		 */
		public void run() {

			// Initialize field to track saved password.
			activeDSConnection = false;
			final IConnectionProfile mConProfile = selSubsystemInfo.getConnectionProfile();
			// parseBoolean yields false when the savePWD property is missing, so an unset property
			// counts as "password not saved".
			final boolean saveConPwd = Boolean.parseBoolean(mConProfile.
					getProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile")
					.getProperty("org.eclipse.datatools.connectivity.db.savePWD"));
			IRunnableWithProgress mOperation = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					try {
						monitor.beginTask(NLS.bind(Messages.FederationSelectSubsystems_ConnectingTo,
								selSubsystemInfo.getConnectionName()), IProgressMonitor.UNKNOWN);
						// Loop states: result 0 (no connection) and 3 (cancel) end the run. Result
						// 2 shows a warning that keeps the tree selection, disconnects, and asks
						// again. Result 1 sets loginAttempted, so the next pass runs the checks in
						// the else branch, which always ends in a return.
						boolean loginAttempted = false;

						// While loop to allow the user multiple login attempts
						while (true) {
							if (!loginAttempted) {
								// Connect to connection profile
								Integer successfulConnection = connectToConProfileWithLoginCredDialog(mConProfile, selSubsystemInfo);
								// FAILURE - no connection available
								// - SUCCESS - continue
								// - FAIL ONCE - loop
								// - CANCEL - end the run method
								if (successfulConnection == 0)
								{
									// Create warning message that connection information on profile is incorrect
									warningMessage = new WarningMessage(
											NLS.bind(Messages.FederationSelectSubsystems_FailedConnection,
													selSubsystemInfo.getConnectionName()),
													selSubsystemInfo);

									return;
								}
								else if (successfulConnection == 1) loginAttempted = true;
								else if (successfulConnection == 2)
								{
									// Create warning message that connection failed, keep the selection and retry
									warningMessage = new WarningMessage(
											NLS.bind(Messages.FederationSelectSubsystems_FailedConnection,
													selSubsystemInfo.getConnectionName()),
													selSubsystemInfo, false);
									
									// Disconnect before the next login attempt so that attempt
									// starts from a closed profile.
									mConProfile.disconnect();
								}
								else if (successfulConnection == 3) return; 		// Selected cancel
							}

							else
							{
								/* Connection successful and verify that proper accelerator stored procedures are pairing
								for current accelerator. */
								monitor.setTaskName(Messages.FederationSelectSubsystems_CheckForAcceleratorPairing);
								StoredProcUtilities checkSubsystem =
									(StoredProcUtilities)DatabaseLookupService.multiLookup(mConProfile).lookup(StoredProcUtilities.class);

								try {
									// Only StoredProcsNotInstalledException becomes a warning
									// here. Any other exception reaches the outer catch and is
									// wrapped in an InvocationTargetException.
									checkSubsystem.checkVersion(Refresher.getConnection(mConProfile));
								}
								catch (StoredProcUtilities.StoredProcsNotInstalledException spne) {

									// Create warning message that the stored procedures do not match the current accelerator
									warningMessage = new WarningMessage(
											NLS.bind(Messages.FederationSelectSubsystems_NoAcceleratorPairing,
													selSubsystemInfo.getConnectionName()),
													selSubsystemInfo);

									return;
								}

								// Update the accelerator info from the database for use in later checks.
								monitor.setTaskName(Messages.FederationSelectSubsystems_RefreshingProfile);
								// A separate NullProgressMonitor keeps the refresh from changing
								// the task name or work shown on the outer monitor.
								Refresher.refreshProfile(mConProfile, SubMonitor.convert(new NullProgressMonitor()));

								monitor.setTaskName(Messages.FederationSelectSubsystems_CheckForSameDataSharingGroup);
								DWAInfoUtility.MemberStatus mCurrMemberStatus = mAccel.getAccelInfo().currentMember;

								String mCurrSubName = mAccel.getParent().getProfile().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName");
								// The current accelerator's database name is compared with the
								// selected subsystem name. A match is reported as the same data
								// sharing group and stops the run. A null database name skips this
								// check.
								if (mCurrSubName != null && mCurrSubName.equals(selSubsystemInfo.getSubsystemName()))
								{
									// Create warning message that the selected subsystem is in the same data
									// sharing group.
									warningMessage = new WarningMessage(
											NLS.bind(Messages.FederationSelectSubsystems_SameSharingGroup,
													selSubsystemInfo.getConnectionName()),
													selSubsystemInfo);
									return;
								}

								/*A refreshed connection profile was created, so need acceleratorCatagory to reference the correct connection profile.*/
								AcceleratorCategory accelCategory = getAcceleratorCategory(selSubsystemInfo.getConnectionProfile());
								monitor.setTaskName(Messages.FederationSelectSubsystems_CheckForSameAcceleratorPairing);
								if (accelCategory != null)
								{
									// True only if currently selected subsystem is on the same accelerator
									boolean sameSubsystem = selSubsystemOnSameAccel(accelCategory);

									if (sameSubsystem)
									{
										Map<String, SchemaParent> schemaMap = new HashMap<String, SchemaParent>();
										final Set<SchemaParent> schemaInputSet = new HashSet<SchemaParent>();								

										String sub = selSubsystemInfo.getSubsystemName();

										// Set again here because this profile is the one the
										// tables are read for. The listener had already set it
										// from the same SubsystemDetails.
										mSelConProfile = mConProfile;
										monitor.setTaskName(Messages.FederationSelectSubsystems_PopulatingListOfTables);

										Connection sqlOnlyConnection = null;
										Statement sqlStmt = null;
										ResultSet sqlRs = null;
										try {
											// The grants are read through the current
											// accelerator's own profile, not the newly selected
											// one. The selected subsystem name is only the GRANTEE
											// value.
											IConnectionProfile aProfile = mAccel.getParent().getProfile();
											ConnectionManager connectionMgr = (ConnectionManager) DatabaseLookupService.multiLookup(aProfile).lookup(ConnectionManager.class);
											try {
												sqlOnlyConnection = connectionMgr.createSQLConnection(aProfile);

												StringBuilder queryStmt = new StringBuilder();
												queryStmt.append( "SELECT TCREATOR, TNAME FROM SYSACCEL.SYSACCELERATEDTABLESAUTH ");
												queryStmt.append( "WHERE GRANTEE=?");

												PreparedStatement grantStmt = sqlOnlyConnection.prepareStatement( queryStmt.toString());
												grantStmt.setString( 1, sub);
												sqlStmt = grantStmt;
												sqlRs = grantStmt.executeQuery();

												while( sqlRs.next()) {
													String schema = sqlRs.getString( 1);
													String name = sqlRs.getString( 2);

													// Create the schema parent if it is new, otherwise add the table to the existing one.
													if(!schemaMap.containsKey(schema)) {
														SchemaParent schemaParent = new SchemaParent(schema);
														TableChild tableChild = new TableChild(schema, name, sub, schemaParent);
														schemaParent.addChild(tableChild);
														schemaMap.put(schema, schemaParent);
													}
													else {
														TableChild tableChild = new TableChild(schema, name, sub, schemaMap.get(schema));
														schemaMap.get(schema).addChild(tableChild);
													}
												}

											} catch (Exception e) {
												throw e;
											}
										}
										finally {
											// Closes the result set, statement and connection
											// whether the query succeeded or not.
											ConnectionManager.close( sqlRs, sqlStmt, sqlOnlyConnection);
										}

										// Built after the connection is closed. If the query
										// produced no rows, an empty set is passed to the tables
										// page.
										for (String key : schemaMap.keySet()) {
											schemaInputSet.add(schemaMap.get(key));
										}

										// Populate the table list page asynchronously on the UI thread.
										myReferencesShell.getDisplay().asyncExec(new Runnable() {
											public void run() {
												RevokeTablesReferenceWizard.selectTablesPage.setInputAndExpand(schemaInputSet);	
											}
										});
										// Returning here skips the "not same accelerator" warning
										// below.
										return;
									}
								}
								// If we have gotten here then accelerator category was null or sameSubsystem was false
								{					
									// Create warning message that the current accelerator was not
									// the same as the one connected to the currently selected subsystem
									warningMessage = new WarningMessage(
											NLS.bind(Messages.FederationSelectSubsystems_NotSameAccelerator,
													selSubsystemInfo.getConnectionName()),
													selSubsystemInfo);
									return;
								}
							}
						}

					}
					catch (Exception exc) {
						// The container rethrows this. The catch in run unwraps getCause to show
						// the original message.
						throw new InvocationTargetException(exc);
					}
					finally {
						// Set disconnect clean flag
						if (!saveConPwd && !activeDSConnection) {
							discAndRemovePwdStatus = true;
						}
						monitor.done();
					}
				}
			};

			try {
				// Reset the disconnect flag before beginning the operation.
				discAndRemovePwdStatus = false;
				getWizard().getContainer().run( true, false, mOperation);					
			}
			catch (Exception exc) {
				// Deselects the selected tree item.
				mTreeViewer.getTree().deselectAll();
				// Get the actual thrown exception and use it's data to display the error
				// to the viewers as a status message via the statuts manager
				Throwable t = (exc.getCause() != null) ? exc.getCause() : exc;
				StatusManager.getManager().handle(
						new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse",
								t.getLocalizedMessage(), t),
								StatusManager.SHOW);
			}
			finally
			{
				// Store the value for later in the model
				setSelectedSubsystem(selSubsystemInfo);

				// Next is enabled only if the tree still has a selection. Warnings that deselect
				// the tree, a canceled password dialog, and failures caught above all leave Next
				// disabled.
				setNextEnabled( mTreeViewer.getTree().getSelectionCount() > 0);
			}
		}
	}

	protected class RevokePasswordInputDialog extends PasswordInputDialog {

		public RevokePasswordInputDialog(Shell shell, String message, String dialogLabel, String initialValue, SubsystemDetails selSubsystemInfo) {
			super(shell, message, dialogLabel, initialValue, selSubsystemInfo);
		}

		@Override
		protected void cancelPressed() {
			// Deselects the selected tree item.
			mTreeViewer.getTree().deselectAll();
			super.cancelPressed();
		}
	}

	/**
	 * Class to hold a schema and its tables to put in tree.
	 */
	protected class SchemaParent {
		private String schema;
		private Map<String, TableChild> children;

		/**
		 * Constructor for class
		 */
		protected SchemaParent(String schema) {
			this.schema = schema;
			children = new HashMap<String, TableChild>();
		}

		/**
		 * @return schema name
		 */
		protected String getSchema() {
			return schema;
		}

		/**
		 * @return list of schema children (Tables)
		 */
		protected TableChild[] getChildren() {
			// Children are returned in hash-map order; the viewer's comparator supplies the
			// display order.
			List<TableChild> childList = new ArrayList<TableChild>();
			for(String tableName : children.keySet()) {
				childList.add(children.get(tableName));
			}
			return childList.toArray(new TableChild[childList.size()]);
		}

		/**
		 * Set Map of children (Tables) to tree
		 */
		protected void setChildren( Map<String, TableChild> children) {
			// Merges the given map into the existing children; entries with the same table name
			// replace existing ones.
			this.children.putAll( children);
		}

		/**
		 * Add a single child to tree
		 */
		protected void addChild( TableChild child) {
			children.put(child.getName(), child);
		}

		/**
		 * @return specific child (Table) for tree
		 */
		protected TableChild getChild(String tableName) {
			return children.get(tableName);
		}
	}

	/**
	 * Class to hold Table name to put in tree.
	 */
	protected class TableChild {
		private String schema;
		private String name;
		private String location;
		private SchemaParent parent;

		/**
		 * Constructor for class
		 */
		protected TableChild( String schema, String name, String location, SchemaParent parent) {
			this.schema = schema;
			this.name = name;
			this.location = location;
			this.parent = parent;
		}

		/**
		 * @return schema of table (Table)
		 */
		protected String getSchema() {
			return schema;
		}

		/**
		 * @return (AcceleratedTable) name
		 */
		protected String getName() {
			return name;
		}

		/**
		 * @return location of (Table)
		 */
		protected String getLocation() {
			return location;
		}

		/**
		 * @return Parent of (Table)
		 */
		protected SchemaParent getParent() {
			return parent;
		}
	}

	/**
	 * Class to show a warning message box.
	 */
	protected class WarningMessage {
		private MessageBox messageDialog;

		public WarningMessage(String message, SubsystemDetails selSubsystemInfo) {
			// By default the tree selection is cleared, which also disables Next.
			this(message, selSubsystemInfo, true);
		}

		public WarningMessage(final String message, final SubsystemDetails selSubsystemInfo, final boolean deselectTree) {
			// syncExec blocks the calling worker thread until the user dismisses the box, so the
			// operation does not continue while a warning is showing.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					messageDialog = new MessageBox(myReferencesShell, SWT.ICON_ERROR|SWT.OK);
					messageDialog.setText("Warning");
					messageDialog.setMessage(message);
					messageDialog.open();

					if (deselectTree)
						// Deselects the selected tree item.
						mTreeViewer.getTree().deselectAll();
				}
			});
		}
	}
}
