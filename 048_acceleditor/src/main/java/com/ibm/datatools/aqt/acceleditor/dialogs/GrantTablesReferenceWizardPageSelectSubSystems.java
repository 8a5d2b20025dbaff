/*
 * Provides the wizard page on which the user checks the DB2 subsystems that should receive
 * REFERENCES grants on tables of one accelerator, then grants them. Checking a subsystem starts a
 * validation runnable on a worker thread. It connects, prompting for a password as needed, and
 * checks the stored procedures and the data sharing group. It also checks that the subsystem uses
 * the same accelerator, and any rejection shows a modal box and unchecks the subsystem. The set
 * selectedSubsystems is shared by the check listener, the buttons, the validation, the password
 * dialog and the message boxes, and Finish is enabled only while it is non-empty. okPressed then
 * reads existing grants per subsystem and schedules one GrantTablesReferenceJob per subsystem for
 * the missing tables.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.jobs.GrantTablesReferenceJob;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Works through inherited fields it assigns or reads: mAccel, mTreeViewer, db2Subsystems,
 * selectedSubsystem, referenceSubComp and activeDSConnection.
 */
public class GrantTablesReferenceWizardPageSelectSubSystems extends FederationWizardPageSelectSubsystems {

  public static String newline = System.getProperty("line.separator");

  /**
   * okPressed assigns a new set for each subsystem with missing grants, so afterwards it holds
   * only the set built for the last such subsystem; each job gets the set built for it.
   */
  protected TTableSet grantTableSet;
  /**
   * Building a WarningMessage already displays it, so this field only keeps a reference to the
   * latest one.
   */
  protected WarningMessage warningMessage;
  /**
   * Assigned on the UI thread inside syncExec and read after syncExec returns, so the caller sees
   * the dialog that has just closed.
   */
  protected GrantTablesReferenceWizardPageSelectSubSystems.PasswordInputDialog passwordDialog;
  /**
   * Checked subsystems that have not been rejected; their count decides whether Finish is enabled.
   */
  protected Set<FederationWizardPageSelectSubsystems.SubsystemDetails> selectedSubsystems;

  /**
   * Flag that determines if the finish button is enabled.
   */
  protected boolean mIsFinishEnabled = false;

  /**
   * Parent of every WarningMessage box, including boxes opened on behalf of the worker thread.
   */
  private Shell myReferencesShell;

  /**
   * Constructor
   *
   * @param pageName
   */
  @SuppressWarnings("restriction")
  public GrantTablesReferenceWizardPageSelectSubSystems(String pageName, AbstractAccelerator accel) {
    super(pageName);

    setTitle(getName());
    setMessage(Messages.GrantSelectSubsystems_SelectSubsystemsForGrant);
    setPageComplete(false);
    this.mAccel = accel;
    // Computed once here from the profiles ProfileManager holds at construction time.
    db2Subsystems = getDB2SubsystemDetails(ProfileManager.getInstance().getProfiles());
    // Display.getCurrent() is null off the UI thread, so this page must be constructed on the UI
    // thread.
    myReferencesShell = Display.getCurrent().getActiveShell();
    referenceSubComp = new MyReferenceSubsystemsComparator();
    selectedSubsystems = new HashSet<FederationWizardPageSelectSubsystems.SubsystemDetails>();
  }

  /** {@inheritDoc} */
  @Override
  public void createControl(Composite parent) {
    // set accessibility title
    parent.getAccessible().addAccessibleListener(
        new GenericAccessibleAdapter(Messages.GrantSelectSubsystems_SelectSubsystemsForGrant));
    if (AccessibilityUtility.IS_SCREEN_READER_USED) {
      // set focus
      parent.forceFocus();
    }

    /* Create main composite */
    Composite mainComposite = new Composite(parent, SWT.NONE);
    mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    // Three columns: the tree spans two and the button composite takes the third.
    GridLayout layout = new GridLayout(3, false);

    mainComposite.setLayout(layout);
    // Margins are changed after setLayout, which still works because GridLayout reads them when it
    // lays out.
    layout.marginWidth += 5;
    layout.marginHeight += 5;

    createTreeViewer(mainComposite);
    GridData data =
        new GridData(SWT.FILL, SWT.FILL, true, true,
            2, 1);
    mTreeViewer.getTree().setLayoutData(data);

    /* Create selection/de-selection buttons */
    createSelectionButtons(mainComposite);

    // set the subsystems select page help context id
    PlatformUI.getWorkbench()
        .getHelpSystem()
        .setHelp(parent,
            "com.ibm.datatools.aqt.doc.t_idaa_grant_tables_reference");

    setControl(mainComposite);
    // Deferred to a later pass of the event loop, so the tree is filled and expanded after
    // createControl has returned and the control is placed.
    Display.getCurrent().asyncExec(new Runnable() {
      public void run() {
        setInputAndExpand();
      }
    });
  }

  /** Creates the select all and deselect all buttons. */
  protected void createSelectionButtons(Composite buttonsComp) {
    Composite composite = new Composite(buttonsComp, SWT.NONE);
    composite.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, false, false));

    composite.setLayout(new FormLayout());

    Button selectAllBtn = new Button(composite, SWT.PUSH);
    selectAllBtn.setText(Messages.GrantSelectSubsystems_SelectAll);
    FormData formdata = new FormData();
    formdata.top = new FormAttachment(0, 4);
    formdata.left = new FormAttachment(0, 4);
    formdata.right = new FormAttachment(100, -4);
    selectAllBtn.setLayoutData(formdata);
    selectAllBtn.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        // Display.syncExec on the UI thread runs the check at once, so the subsystems are
        // validated one after another. Each may open a progress run and a password dialog, and
        // rejected ones leave selectedSubsystems before the size test below. selectedSubsystem is
        // set first because the cancel handler and the failure path act on that field.
        for (final SubsystemDetails details : db2Subsystems) {
          ((ContainerCheckedTreeViewer) mTreeViewer).setChecked(details, true);
          selectedSubsystem = details;
          selectedSubsystems.add(details);
          Display.getCurrent().syncExec(new CheckForReferenceableSubsystem(details));
        }
        setFinishEnabled(selectedSubsystems.size() > 0);
      }
    });

    Button deselectAllBtn = new Button(composite, SWT.PUSH);
    deselectAllBtn.setText(Messages.GrantSelectSubsystems_DeselectAll);
    formdata = new FormData();
    // The deselect button sits 4 pixels below the select button; both stretch to the composite
    // width less 4-pixel margins.
    formdata.top = new FormAttachment(selectAllBtn, 4);
    formdata.left = new FormAttachment(0, 4);
    formdata.right = new FormAttachment(100, -4);
    deselectAllBtn.setLayoutData(formdata);
    deselectAllBtn.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        // Programmatic setChecked does not fire the check listener, so the set is cleared here
        // explicitly and no checks run.
        for (SubsystemDetails details : db2Subsystems) {
          ((ContainerCheckedTreeViewer) mTreeViewer).setChecked(details, false);
          selectedSubsystems.remove(details);
        }
        setFinishEnabled(selectedSubsystems.size() > 0);
      }
    });
  }

  // grants REFERENCES to each subsystem on the tables not yet granted to it
  protected boolean okPressed(Set<AcceleratedTable> tables,
      Set<FederationWizardPageSelectSubsystems.SubsystemDetails> subsystems) {

    boolean result = true;
    // A copy is iterated, because a subsystem whose tables are all granted is removed from the set.
    for (FederationWizardPageSelectSubsystems.SubsystemDetails subsystem : new HashSet<FederationWizardPageSelectSubsystems.SubsystemDetails>(subsystems)) {

      Connection connection = null;
      Statement stmt = null;
      ResultSet rset = null;
      Set<String> existingGrantInfo = new HashSet<String>();
      Set<String> allTablesForReferences = new HashSet<String>();
      Set<String> allMissedReferences = new HashSet<String>();
      Set<String> cumulativeListOfAlreadyGrantedTables = new HashSet<String>();

      try {

        // Grants are read through the accelerator's own connection profile, filtered by grantee
        // equal to the subsystem name, not through the subsystem's connection.
        IConnectionProfile profile = mAccel.getParent().getProfile();
        ConnectionManager connectionManager = DatabaseLookupService.multiLookup(profile).lookup(ConnectionManager.class);
        try {
          connection = connectionManager.createSQLConnection(profile);

          //query the tables that have already been granted to the subsystem
          StringBuilder queryString = new StringBuilder();
          queryString.append("SELECT ACCELERATORNAME, TCREATOR, TNAME FROM SYSACCEL.SYSACCELERATEDTABLESAUTH ");
          queryString.append("WHERE GRANTEE=?");
          PreparedStatement pstmt = connection.prepareStatement(queryString.toString());
          pstmt.setString(1, subsystem.getSubsystemName());
          // Aliased so the finally block closes the prepared statement.
          stmt = pstmt;

          rset = pstmt.executeQuery();
          //store all the tables that have been granted for REFERENCES
          while (rset.next()) {
            String accelName = rset.getString(1);
            String tableSchema = rset.getString(2);
            String tableName = rset.getString(3);
            // Keys have the form "ACC1   SCH   T1", with three spaces between the fields, so set
            // operations compare whole accelerator/schema/table triples.
            existingGrantInfo.add(new StringBuilder(String.valueOf(accelName)).append("   ").append(tableSchema).append("   ")
                .append(tableName).toString());
          }

        } catch (Exception e) {
          //errors are reported and the subsystem is skipped
          StatusManager.getManager().handle(
              new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e),
              StatusManager.SHOW);
          // The continue leaves through the finally block, so the result set, statement and
          // connection are closed before the next subsystem.
          continue;
        }
      } finally {
        ConnectionManager.close(rset, stmt, connection);
      }

      //store a set of tables that the user wants to grant references on
      for (AcceleratedTable table : tables) {
        TTableReference tableRef = table.getTableInformation();

        // Built with this accelerator's name, so grants recorded for other accelerators never
        // match.
        allTablesForReferences.add(new StringBuilder(String.valueOf(mAccel.getName())).append("   ").append(tableRef.getSchema())
            .append("   ").append(tableRef.getName()).toString());
      }

      //find all the tables that have been granted
      cumulativeListOfAlreadyGrantedTables.addAll(allTablesForReferences);

      //determine if the tables the user wants to grant references on have already been granted
      cumulativeListOfAlreadyGrantedTables.retainAll(existingGrantInfo);

      //the tables that still need the grant
      allMissedReferences.addAll(allTablesForReferences);
      // Example: wanted {ACC1 S T1, ACC1 S T2} and existing {ACC1 S T1, ACC2 S T2} give an
      // intersection {ACC1 S T1} and missing {ACC1 S T2}.
      allMissedReferences.removeAll(cumulativeListOfAlreadyGrantedTables);

      //grant the missing tables; if all tables have already been granted send a message to the user
      if (!allMissedReferences.isEmpty()) {
        IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
        grantTableSet = factory.createTTableSet();
        // The table set version comes from the accelerator's stored-procedure interface version.
        grantTableSet.setVersion(mAccel.getStoredProcInterfaceVersion().TABLE_SET_VER);

        TTableReference tableRef = null;
        for (String refTables : allMissedReferences) {

          // Example: "ACC1   S   T2" becomes "S   T2" here; the next lines take "T2" as the table
          // and "S" as the schema.
          refTables = refTables.substring(refTables.indexOf("   ") + 3);

          tableRef = factory.createTTableReference();
          String tableName = refTables.substring(refTables.indexOf("   ") + 3);
          tableRef.setName(tableName);
          String schemaName = refTables.substring(0, refTables.indexOf("   "));
          tableRef.setSchema(schemaName);

          grantTableSet.getTable().add(tableRef);
        }

        //submit grant reference job
        Job grantReferences = new GrantTablesReferenceJob(mAccel, subsystem.getSubsystemName(), grantTableSet, true);
        grantReferences.setUser(true);
        // The job runs asynchronously and okPressed does not wait, so a true result only means
        // jobs were scheduled, not that grants succeeded.
        grantReferences.schedule();
      } else {
        // The three-argument form does not uncheck, so the following lines do it. The modal box
        // blocks here until it is dismissed.
        warningMessage =
            new WarningMessage(
                Messages.Warning_Title,
                NLS.bind(Messages.GrantSelectSubsystems_TablesAlreadyGranted, subsystem.getSubsystemName()),
                subsystem);

        ((ContainerCheckedTreeViewer) mTreeViewer).setChecked(subsystem, false);
        selectedSubsystems.remove(subsystem);
        setFinishEnabled(selectedSubsystems.size() > 0);
        // The remaining subsystems are still processed, and false is returned at the end.
        result = false;
        continue;
      }
    }

    // False when at least one subsystem already had every table granted; subsystems skipped after
    // a query error do not change it.
    return result;
  }

  /**
   * Creates the checkbox tree viewer on which the user selects the subsystems.
   *
   * @param composite
   */
  @SuppressWarnings("restriction")
  protected void createTreeViewer(Composite composite) {

    // Other methods cast mTreeViewer to ContainerCheckedTreeViewer, which relies on this concrete
    // type.
    mTreeViewer = new ContainerCheckedTreeViewer(composite, SWT.BORDER
                                                            | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
    mTreeViewer.setContentProvider(getContentProvider());

    ViewerComparator comparator = getSubsystemsComparator();
    mTreeViewer.setComparator(comparator);

    mTreeViewer.setLabelProvider(new MyTreeLabelProvider());

    ((CheckboxTreeViewer)mTreeViewer).addCheckStateListener(new ICheckStateListener() {
      public void checkStateChanged(CheckStateChangedEvent event) {

        final FederationWizardPageSelectSubsystems.SubsystemDetails subsystem = (FederationWizardPageSelectSubsystems.SubsystemDetails) event.getElement();
        // Recorded so the password dialog's cancel and the validation failure path can uncheck
        // this element.
        selectedSubsystem = subsystem;

        // Added before the state is known; the unchecked branch removes it again.
        selectedSubsystems.add(subsystem);

        if (event.getChecked()) {
          // Queued so validation starts after the check event finishes; Finish is updated in the
          // runnable's finally block rather than here.
          Display.getCurrent().asyncExec(new CheckForReferenceableSubsystem(subsystem));
        } else {
          selectedSubsystems.remove(subsystem);
          setFinishEnabled(selectedSubsystems.size() > 0);
        }
      }
    });


    ColumnViewerToolTipSupport.enableFor(mTreeViewer);
    Tree tree = mTreeViewer.getTree();
    tree.setLinesVisible(true);
    tree.setHeaderVisible(true);

    createColumns();
  }

  /**
   * Sets the flag that specifies whether the finish button is currently enabled
   * or disabled.
   *
   * @param isFinishEnabled
   *          The new state.
   */
  protected void setFinishEnabled(boolean isFinishEnabled) {
    // Avoids redundant setPageComplete calls, for example when a removal still leaves the set
    // non-empty.
    if (mIsFinishEnabled != isFinishEnabled) {
      setPageComplete(isFinishEnabled);
      mIsFinishEnabled = isFinishEnabled;
    }
  }

  /**
   * Opens the password dialog on the UI thread through syncExec, so it may be called from the
   * worker thread. It writes the username and password into props and stores props on the profile,
   * returning false on an empty password.
   */
  protected boolean getAndSetLoginCredentialsForConnectionProfile(IConnectionProfile conProfile, Properties props,
      FederationWizardPageSelectSubsystems.SubsystemDetails subsystem) {

    // Display login credentials dialog
    Properties profileProperties;
    String username = null;

    // Property set of a DB2 for z/OS connection profile; the stored username may be null.
    profileProperties = conProfile.getProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile");
    username = profileProperties.getProperty("org.eclipse.datatools.connectivity.db.username");

    final FederationWizardPageSelectSubsystems.SubsystemDetails theOnlySubsystemInfo = subsystem;
    final String theUsername = username;

    Display.getDefault().syncExec(new Runnable() {
      public void run() {
        passwordDialog =
            new GrantPasswordInputDialog(Display.getCurrent().getActiveShell(), NLS.bind(
                Messages.FederationSelectSubsystems_LoginCredentialsDialogTitle,
                theOnlySubsystemInfo.getConnectionName()), Messages.FederationSelectSubsystems_Username,
                theUsername, theOnlySubsystemInfo);

        passwordDialog.open();
      }
    });
    // An empty password returns false and leaves props and the profile unchanged.
    if (passwordDialog.getPassword().equals("")) {
      return false;
    }
    // A profile without a stored username takes the entered one.
    if (!Objects.equals(username, passwordDialog.getValue())) {
      username = passwordDialog.getValue();
      // new user ID
      props.remove("org.eclipse.datatools.connectivity.db.username");
      props.setProperty("org.eclipse.datatools.connectivity.db.username", username);
    }
    props.setProperty("org.eclipse.datatools.connectivity.db.password", passwordDialog.getPassword());
    // The caller's props, not profileProperties, become the profile's property set under this ID.
    conProfile.setProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile", props);

    return true;
  }

  /**
   * Validates one checked subsystem inside a wizard progress run, showing a message and unchecking
   * it when it cannot receive grants; the outcome is reflected in selectedSubsystems and the
   * Finish state.
   */
  protected class CheckForReferenceableSubsystem implements Runnable {
    private FederationWizardPageSelectSubsystems.SubsystemDetails subsystemInfo;

    /**
     * Constructor
     *
     * @param subsystemInfo
     *          The information of a subsystem.
     */
    public CheckForReferenceableSubsystem(FederationWizardPageSelectSubsystems.SubsystemDetails subsystemInfo) {
      this.subsystemInfo = subsystemInfo;
    }

    /** {@inheritDoc} */
    public void run() {

      // Cleared before each check; the finally block keeps the connection only if this became true
      // during the run.
      activeDSConnection = false;
      final IConnectionProfile conProfile = subsystemInfo.getConnectionProfile();
      Properties profileProperties = conProfile.getProperties("org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile");
      // A missing savePWD property parses as false, so the password and connection are dropped
      // after the check.
      boolean savePWD =
          Boolean.parseBoolean(profileProperties.getProperty("org.eclipse.datatools.connectivity.db.savePWD"));

      IRunnableWithProgress connectionRunnable = new IRunnableWithProgress() {
        public void run(final IProgressMonitor progressMonitor) throws InvocationTargetException,
            InterruptedException {

          try {
            progressMonitor.beginTask(NLS.bind(
                Messages.FederationSelectSubsystems_ConnectingTo, subsystemInfo.getConnectionName()), -1);

            // Establish a connection to the subsystem
            boolean successfulConnection = false;
            // Codes: 0 is a failed connection and unchecks; 1 is connected; 2 is bad credentials,
            // which shows an error, disconnects and prompts again; 3 is a cancelled dialog. Any
            // other value repeats the loop.
            Integer returnLoginCredentials = 0;

            while (!successfulConnection) {

              returnLoginCredentials =
                  connectToConProfileWithLoginCredDialog(conProfile, subsystemInfo);

              if (returnLoginCredentials.intValue() == 0) {
                warningMessage =
                    new WarningMessage(Messages.Error_Title, NLS.bind(
                        Messages.FederationSelectSubsystems_FailedConnection, subsystemInfo
                        .getConnectionName()), subsystemInfo, true);
                // Returning inside try still runs the finally block, which disconnects when the
                // password is not saved.
                return;

              } else if (returnLoginCredentials.intValue() == 1) {
                // connect to subsystem successfully
                successfulConnection = true;

              } else if (returnLoginCredentials.intValue() == 2) {
                // username and/or password not correct
                warningMessage =
                    new WarningMessage(Messages.Error_Title, NLS.bind(
                        Messages.FederationSelectSubsystems_FailedConnection, subsystemInfo
                        .getConnectionName()), subsystemInfo);
                // With code 2 the subsystem stays checked, because the three-argument message does
                // not uncheck, and the loop retries.
                conProfile.disconnect();
              } else if (returnLoginCredentials.intValue() == 3) {
                // user clicked cancel in login credentials dialog
                return;
              }
            }

            // Check for accelerator and pairing option.
            progressMonitor.setTaskName(Messages.FederationSelectSubsystems_CheckForAcceleratorPairing);
            StoredProcUtilities spUtilities =
                DatabaseLookupService.multiLookup(conProfile).lookup(StoredProcUtilities.class);
            try {
              // Only a missing stored-procedure installation is rejected here; other exceptions
              // reach the outer catch, which reports them and unchecks selectedSubsystem.
              spUtilities.checkVersion(Refresher.getConnection(conProfile));
            } catch (StoredProcUtilities.StoredProcsNotInstalledException e) {
              warningMessage =
                  new WarningMessage(Messages.Error_Title, NLS.bind(
                      Messages.FederationSelectSubsystems_NoAcceleratorPairing, subsystemInfo
                      .getConnectionName()), subsystemInfo, true);
              return;
            }

            // Refresh profile
            progressMonitor.setTaskName(Messages.FederationSelectSubsystems_RefreshingProfile);
            Refresher.refreshProfile(conProfile, SubMonitor.convert(new NullProgressMonitor()));

            progressMonitor
            .setTaskName(Messages.FederationSelectSubsystems_CheckForSameDataSharingGroup);
            DWAInfoUtility.MemberStatus memStatus = mAccel.getAccelInfo().currentMember;
            // Same data sharing group means the accelerator profile's database name equals the
            // subsystem name; Objects.equals also treats two nulls as equal and rejects.
            if (Objects.equals(mAccel.getParent().getProfile().getBaseProperties()
                .getProperty("org.eclipse.datatools.connectivity.db.databaseName"),
                        subsystemInfo.getSubsystemName())) {

              warningMessage =
                  new WarningMessage(Messages.Error_Title, NLS
                      .bind(Messages.FederationSelectSubsystems_SameSharingGroup, subsystemInfo
                          .getConnectionName()), subsystemInfo, true);
              return;
            }

            // check if pairs
            progressMonitor
            .setTaskName(Messages.FederationSelectSubsystems_CheckForSameAcceleratorPairing);
            AcceleratorCategory sub2Accel = getAcceleratorCategory(subsystemInfo.getConnectionProfile());

            // The one path that keeps the subsystem selected silently; a null category or a false
            // result falls through to the not-same-accelerator error.
            if (sub2Accel != null) {
              // Check if the subsystem selected is on the same accelerator
              boolean valid = selSubsystemOnSameAccel(sub2Accel);

              if (valid) {
                return;
              }
            }
            warningMessage =
                new WarningMessage(Messages.Error_Title, NLS.bind(
                    Messages.FederationSelectSubsystems_NotSameAccelerator, subsystemInfo
                    .getConnectionName()), subsystemInfo, true);
          } catch (Exception e) {
            // Wrapped so container.run rethrows it to the handler below.
            throw new InvocationTargetException(e);
          } finally {
            if (!savePWD && !activeDSConnection) {
              // disconnect the connection which did not store the password
              removePasswordForConnectionProfile(conProfile);
              conProfile.disconnect();
            }
            progressMonitor.done();
          }
        }
      };

      try {
        // With fork true the runnable runs on a worker thread, which is why dialogs and message
        // boxes inside it go through syncExec; false makes the progress non-cancelable.
        getWizard().getContainer().run(true, false, connectionRunnable);
      } catch (Exception ex) {
        // Remove the subsystem from the list of selected subsystems.
        selectedSubsystems.remove(selectedSubsystem);
        // uncheck the subsystem from the list of selectable subsystems.
        ((ContainerCheckedTreeViewer) mTreeViewer).setChecked(selectedSubsystem, false);
        // Unwraps the InvocationTargetException so the original exception is reported.
        Throwable toProcess = ex.getCause() != null ? ex.getCause() : ex;
        DwaStatus status =
            new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", toProcess.getLocalizedMessage(),
                toProcess);
        StatusManager.getManager().handle(status, StatusManager.SHOW);
      } finally {
        // Runs on every outcome, so Finish reflects any removals made during the check.
        setFinishEnabled(selectedSubsystems.size() > 0);
      }
    }
  }

  /**
   * On cancel it unchecks and deselects the selectedSubsystem field, rather than the dialog's
   * details, before the base class closes the dialog.
   */
  protected class GrantPasswordInputDialog extends FederationWizardPageSelectSubsystems.PasswordInputDialog {

    public GrantPasswordInputDialog(Shell shell, String title, String message,
        String initialName, FederationWizardPageSelectSubsystems.SubsystemDetails details) {
      super(shell, title, message, initialName, details);
    }

    @Override
    protected void cancelPressed() {
      ((CheckboxTreeViewer) mTreeViewer).setChecked(selectedSubsystem, false);
      selectedSubsystems.remove(selectedSubsystem);
      super.cancelPressed();
    }
  }

  /**
   * Building one displays the box: syncExec on the default display blocks the calling thread,
   * often the worker thread, until the user dismisses it, and any unchecking happens in the same
   * UI runnable.
   */
  protected class WarningMessage {
    private MessageBox messageDialog;

    /**
     * Constructor
     */
    public WarningMessage(final String title,
        final String message, final FederationWizardPageSelectSubsystems.SubsystemDetails subsystemInfo) {
      this(title, message, subsystemInfo, false);
    }

    public WarningMessage(final String title,
        final String message, final FederationWizardPageSelectSubsystems.SubsystemDetails subsystemInfo,
        final boolean uncheckSubsystem) {

      Display.getDefault().syncExec(new Runnable() {
        public void run() {

          messageDialog =
              new MessageBox(myReferencesShell, SWT.ICON_ERROR | SWT.OK);
          messageDialog.setText(title);
          messageDialog.setMessage(message);

          messageDialog.open();

          if (uncheckSubsystem) {
            // uncheck the subsystem from the list of selectable subsystems.
            ((ContainerCheckedTreeViewer) mTreeViewer).setChecked(subsystemInfo, false);
            selectedSubsystems.remove(subsystemInfo);
          }
        }
      });
    }
  }
}
