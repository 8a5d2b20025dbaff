/*
 * Drives the wizard page where the user picks a DB2 subsystem as the source for creating
 * references on the given accelerator. A mouse click in the subsystem tree queues a
 * CheckForReferenceableSubsystem task. That task connects to the subsystem's profile in a forked
 * progress operation, prompting for credentials when needed. It then runs a chain of checks:
 * stored procedures, database name, same accelerator. If all pass, it refreshes the subsystem's
 * accelerated tables and hands the schemas that can take a reference, and the granted ones, to
 * CreateReferencesWizard.selectTablesPage. Warnings and dialogs are pushed to the UI thread with
 * syncExec, and page updates with asyncExec.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashSet;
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

public class CreateReferencesWizardPageSelectSubSystems extends
		FederationWizardPageSelectSubsystems {


	public CreateReferencesWizardPageSelectSubSystems(String pageName,
			AbstractAccelerator accelerator) {
		// The page starts incomplete; Next is enabled only when a check ends with a subsystem
		// still selected in the tree. The candidate subsystems are built from every connection
		// profile known to the ProfileManager. The shell is captured here because
		// Display.getCurrent() returns a display only on the UI thread, and later warning boxes
		// need this parent.
		super(pageName);
		setTitle(getName());
		setMessage(Messages.CreateReferencesSelectSubsystems_SelectSubsystemsForCreateReference);
		setPageComplete(false);
		mAccel = accelerator;
		db2Subsystems = getDB2SubsystemDetails(ProfileManager.getInstance()
				.getProfiles());
	    myReferencesShell = Display.getCurrent().getActiveShell();
		referenceSubComp = new MyReferenceSubsystemsComparator();
	}

	
	public void createControl(Composite parent) {
		
		// a11y objects
		parent.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(
						Messages.CreateReferencesSelectSubsystems_SelectSubsystemsForCreateReference));
		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			parent.forceFocus();
		}

		// The inner composite uses a three-column grid, and the tree spans two of the three
		// columns.
		final Composite mParent = new Composite(parent, SWT.NONE);
		mParent.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout gridLayout;
		mParent.setLayout(gridLayout = new GridLayout(3, false));
		gridLayout.marginWidth += 5;
		gridLayout.marginHeight += 5;

		createTreeViewer(mParent);

		GridData grdata = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		mTreeViewer.getTree().setLayoutData(grdata);

		// setup F1 help for plugin Tab
				PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_create_reference_tables");

		setControl(mParent);

		// Now set the input for TreeViewer
        Display.getCurrent().asyncExec(new Runnable() {
            @Override
            public void run() {
            	setInputAndExpand();
            }
        });

	}

	/** create tree viewer */
	protected void createTreeViewer(Composite mParent) {
		mTreeViewer = new TreeViewer(mParent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		mTreeViewer.setContentProvider(getContentProvider());
		mTreeViewer.setComparator(getSubsystemsComparator());
		mTreeViewer.setLabelProvider(new FederationWizardPageSelectSubsystems.MyTreeLabelProvider());
		
		// The two mouse handlers bracket a click with subsystemSelectionClicked, so the selection
		// listener can tell a mouse selection from any other selection change.
		mTreeViewer.getTree().addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Remember that the selection was made by a mouse click.
				subsystemSelectionClicked = true;
			}
			
			public void mouseUp(MouseEvent e) {
				subsystemSelectionClicked = false;
			}
		});
		
		
		mTreeViewer.getTree().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Only selections made while the mouse is down start a check; a selection change
				// without a click, such as from the keyboard, leaves the current subsystem in
				// place. The flag is cleared at once, so a later selection event in the same click
				// is not handled twice.
				if (subsystemSelectionClicked) {
					subsystemSelectionClicked = false;
					SubsystemDetails newSubsystem = (SubsystemDetails) e.item.getData();
					
					// discAndRemovePwdStatus is set only when the previous check ended with an
					// unsaved password and no active connection. In that case the previous profile
					// is disconnected and its password removed before mSelConProfile moves to the
					// new subsystem.
					if(mSelConProfile != null && discAndRemovePwdStatus) {
						discAndRemovePwdForConProfile(mSelConProfile);
					}
					mSelConProfile = newSubsystem.getConnectionProfile();
					// Queuing the check with asyncExec lets the selection event return first; the
					// check then opens its own progress operation.
					Display.getCurrent().asyncExec(new CheckForReferenceableSubsystem(newSubsystem));
				}
			}
		});
		ColumnViewerToolTipSupport.enableFor(mTreeViewer);

		final Tree mTree = mTreeViewer.getTree();
		mTree.setLinesVisible(true);
		mTree.setHeaderVisible(true);

		createColumns();
	}


	// /////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////// Utileties
	// /////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////

	protected void setNextEnabled(boolean newValue) {
		// mIsNextEnabled mirrors the page-complete flag, so the two always hold the same value
		// after this call.
		setPageComplete(newValue);
		this.mIsNextEnabled = newValue;
	}

	@Override
	protected boolean getAndSetLoginCredentialsForConnectionProfile(final IConnectionProfile connProfile, Properties connProps, final SubsystemDetails subsystemInfo) {
		// The user name and password live in the profile's z/OS-specific property set under this
		// key, and the updated connProps are written back under the same key.
		final String ibmSpecificZosProperty =  "org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile";
		
		String currentID = null;
		String currentPW = null;
		Properties dbzosConnectionProfile = connProfile.getProperties(ibmSpecificZosProperty);
		String currentUsername = dbzosConnectionProfile.getProperty("org.eclipse.datatools.connectivity.db.username");
		// The method can be called from the forked progress thread, so the dialog is opened
		// synchronously on the UI thread. passwordDialog is a field so its result can be read here
		// after syncExec returns.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				passwordDialog = new CreatePasswordInputDialog(Display.getCurrent().getActiveShell(),
				NLS.bind(Messages.FederationSelectSubsystems_LoginCredentialsDialogTitle, subsystemInfo.getConnectionName()),
				Messages.FederationSelectSubsystems_Username, currentUsername, subsystemInfo);
				passwordDialog.open();
			}
		});
		
		// An empty password or a missing user name both mean no credentials, and false is returned
		// before connProps or the profile is changed.
		if(passwordDialog.getPassword().equals("") || passwordDialog.getValue() == null) {
			return false;
		}

		// The user name property is replaced only when the user typed a different name, for
		// example a stored name "ADMIN1" edited to "ADMIN2". The password is always written.
		if(!Objects.equals(currentUsername, passwordDialog.getValue())) {
			currentID = passwordDialog.getValue();
			connProps.remove("org.eclipse.datatools.connectivity.db.username");
			connProps.setProperty("org.eclipse.datatools.connectivity.db.username", currentID);
		}
		
		currentPW = passwordDialog.getPassword();
		connProps.setProperty("org.eclipse.datatools.connectivity.db.password", currentPW);
		connProfile.setProperties(ibmSpecificZosProperty, connProps);
		return true;
		
	}

	/**
	 * Building a WarningMessage is what shows it: the constructor opens a modal error box and
	 * blocks the calling thread until the user closes it.
	 */
	protected class WarningMessage {
		private MessageBox messageDialog;
		/**
		 * The default form also clears the tree selection, which leaves Next disabled once the
		 * check's finally block runs.
		 */
		public WarningMessage(final String message, final SubsystemDetails subsystemInfo) {
			this(message, subsystemInfo, true);
		}

		
		public WarningMessage(final String message, final SubsystemDetails subsystemInfo, final boolean setUnselected) {
			//create message box
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					// The box is parented to the shell captured in the page constructor, not to
					// the active shell at the time of the warning.
					messageDialog = new MessageBox(myReferencesShell, SWT.ICON_ERROR | SWT.OK);
		            messageDialog.setText("Warning");
					messageDialog.setMessage(message);
			 		//show the message dialog
					messageDialog.open();
					if(setUnselected) {
						mTreeViewer.getTree().deselectAll();
					}
				}
			});
			
		}
	}


	/**
	 * Checks in the background whether the selected subsystem can be used for
	 * creating references and, if so, populates the table selection page.
	 */
	protected class CheckForReferenceableSubsystem implements Runnable {
	    /**
	     * This is the subsystem to check to see if it is referenceable or not.
	     */
	    private SubsystemDetails subsystemInfo;
	    
		/**
		 * Used to check the selected subsystem for validity in pairing and determine
		 * if the selected subsystem is on the same accelerator as the accelerator in
		 * the accelerator drop-down.
		 * 
		 * @param newSubsystem
		 *            The subsystem that we want to check.
		 */
		public CheckForReferenceableSubsystem(SubsystemDetails newSubsystem) {
	        this.subsystemInfo = newSubsystem;
	        // The subsystem is also stored on the table selection page right away, before any
	        // check has passed.
	        CreateReferencesWizard.selectTablesPage.selectedSubsystem = newSubsystem;

	      }

		
		public void run() {
			// activeDSConnection is cleared before each check; together with savePWD it decides,
			// in the finally block, whether the password is dropped on the next selection.
			activeDSConnection = false;
			
	        //Get the connection profile associated with the table selected.
	        final IConnectionProfile conProfile = subsystemInfo.getConnectionProfile();
	        // If the z/OS property set has no savePWD entry, parseBoolean yields false and the
	        // password is treated as not saved.
	        final boolean savePWD = Boolean.parseBoolean(conProfile.getProperties(
															"org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile")
	        												.getProperty("org.eclipse.datatools.connectivity.db.savePWD"));
	        		        
	        // This runnable runs in a forked, non-cancelable thread (run(true, false, ...)). That
	        // is why every dialog inside it goes through syncExec and the final page update goes
	        // through asyncExec.
	        IRunnableWithProgress runnable = new IRunnableWithProgress() {
	            public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
	            
				try{
	    			// A total of -1 is IProgressMonitor.UNKNOWN, so the progress bar is
	    			// indeterminate.
	    			int count = -1;
	            	monitor.beginTask(NLS.bind(Messages.FederationSelectSubsystems_ConnectingTo, subsystemInfo.getConnectionName()), count);
	            	boolean runWithNewCredentials = false;

	            	// The connection result code picks the path. 0 warns, clears the selection and
	            	// stops. 2 warns but keeps the selection, disconnects the profile and loops
	            	// for another attempt. 3 means a connection already exists and stops with no
	            	// further checks. 1 continues to the checks. Any other value loops again
	            	// silently.
	            	do {
	            		runWithNewCredentials = false;
	                    Integer returnValue = connectToConProfileWithLoginCredDialog(
	                    		conProfile, subsystemInfo);
	                    if(returnValue == 0) {
	                        warningMessage = new WarningMessage(NLS.bind(
	                            Messages.FederationSelectSubsystems_FailedConnection,
	                            subsystemInfo.getConnectionName()), subsystemInfo);                          
							return;
	                    } else if (returnValue == 2) {
	                        warningMessage = new WarningMessage(NLS.bind(
	                            Messages.FederationSelectSubsystems_FailedConnection, subsystemInfo.getConnectionName()), subsystemInfo, false);   
							conProfile.disconnect();
							runWithNewCredentials = true;
	                    } else if (returnValue == 3) {		// connection is already established, nothing else is to be done
							return;
	                    } else if (returnValue != 1) {
	                    	runWithNewCredentials = true;
	                    } else { // connected: check the selected subsystem
	                    	monitor.setTaskName(Messages.FederationSelectSubsystems_CheckForAcceleratorPairing);
	                    	StoredProcUtilities storedProcUtil = DatabaseLookupService.multiLookup(conProfile).lookup(StoredProcUtilities.class);
	                    	try {
	                    		// If the stored procedures are not installed on the subsystem, it
	                    		// cannot be paired, so a warning is shown and the check stops.
	                    		// Other exceptions escape to the outer catch.
	                    		storedProcUtil.checkVersion(Refresher.getConnection(conProfile));		// check if procedures are installed on acceleratorInstance	                    		
	                    	} catch (StoredProcUtilities.StoredProcsNotInstalledException e) {
	                    		warningMessage = new WarningMessage(NLS.bind(Messages.FederationSelectSubsystems_NoAcceleratorPairing, subsystemInfo.getConnectionName()), subsystemInfo);         
	                    		return;
	                    	}
	                    	
	                    	monitor.setTaskName(Messages.FederationSelectSubsystems_RefreshingProfile);
	                    	Refresher.refreshProfile(conProfile, SubMonitor.convert(new NullProgressMonitor()));
	                    		
	                    	monitor.setTaskName(Messages.FederationSelectSubsystems_CheckForSameDataSharingGroup);
	                    	DWAInfoUtility.MemberStatus mCurrentSub = mAccel.getAccelInfo().currentMember;	            	
	                    	// reject a subsystem whose database is the one of the accelerator's own connection
	                    	if (Objects.equals(mAccel.getParent().getProfile().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName"), subsystemInfo.getSubsystemName())) {
	                    		warningMessage = new WarningMessage(NLS.bind(
	                    				Messages.FederationSelectSubsystems_SameSharingGroup, subsystemInfo.getConnectionName()), subsystemInfo);                            
	                    		return;
	                    	}

	                    	monitor.setTaskName(Messages.FederationSelectSubsystems_CheckForSameAcceleratorPairing);
	                    	AcceleratorCategory selAccelCategory = getAcceleratorCategory(subsystemInfo.getConnectionProfile());
	                    	String accelConnName = getAcceleratorNameFromIP(subsystemInfo);
	                    	if(selAccelCategory != null && accelConnName != null) {
	                    	    // When the category and accelerator name are both known,
	                    	    // selectedAccel is taken from them before the same-accelerator
	                    	    // test below. The warning is shown when either is null or the
	                    	    // subsystem is not on the same accelerator.
	                    	    selectedAccel = selAccelCategory.getChild(accelConnName);
	                    	}
	                    	// The test short-circuits, so selSubsystemOnSameAccel is called only
	                    	// when both the category and the accelerator name were found.
	                    	if (selAccelCategory == null || accelConnName == null || !selSubsystemOnSameAccel(selAccelCategory))
	                    	{
	                    	    warningMessage = new WarningMessage(NLS.bind(
	                    	        Messages.FederationSelectSubsystems_NotSameAccelerator,
	                    	        subsystemInfo.getConnectionName()), subsystemInfo);
	                    	    return;
	                    	}

	                    	// mSelConProfile is set again here, so the profile that passed every
	                    	// check becomes the one later disconnected when its password is
	                    	// discarded.
	                    	mSelConProfile = conProfile;
	                    	monitor.setTaskName(Messages.FederationSelectSubsystems_PopulatingListOfTables);
	                    	/*
	                    	 *  Add selected subsystem as new loader node and populate tables
	                    	 */
	                    	String subsystemName = mSelConProfile.getName();
	                    	// A failure while refreshing the accelerated tables is printed and
	                    	// rethrown; the outer catch wraps it, and the error is reported to the
	                    	// user.
	                    	try {
		    						Connection loaderDb2Connection = Refresher.getConnection(mSelConProfile);
		    				        	Refresher.refreshAcceleratedTables(selectedAccel, loaderDb2Connection, subsystemName, SubMonitor.convert(new NullProgressMonitor()), null);
		    				        } catch (Exception e) {
		    							e.printStackTrace();
		    							throw e;
		    				        }
		    				        // The category is stored on the table selection page before
		    				        // the next statement, which reads it back from that field to
		    				        // get the accelerator's schemas.
		    				        CreateReferencesWizard.selectTablesPage.selectedAccelCategory = selAccelCategory; // storing selAccelCategory
		                    	Set<String> owningSubsystemGrantedTables = getTablesGrantedToCurrentSubsystem(subsystemInfo);
		                    	Set<AcceleratedSchema> grantedSchemaSet = new HashSet<AcceleratedSchema>();
		                    	Set<AcceleratedSchema>  acceratedSchemaSet =   new HashSet<AcceleratedSchema>(Arrays.asList(CreateReferencesWizard.selectTablesPage.selectedAccelCategory.getChild(accelConnName).getChildren()));
		    				    Set<AcceleratedSchema>  completeSchemaSet  =   new HashSet<AcceleratedSchema>();
		    				    // completeSchemaSet collects each schema with at least one table
		    				    // that supports CREATE_REFERENCE. grantedSchemaSet collects each
		    				    // schema where such a table is also granted. For example, a schema
		    				    // with supported tables A (not granted) and B (granted) goes into
		    				    // both sets, while a schema whose tables are all unsupported goes
		    				    // into neither.
		    				    for(AcceleratedSchema accelSchema : acceratedSchemaSet) {
		                    		boolean schemaHasAtleastOneTable = false;
		    				    	for (AcceleratedTable t : accelSchema.getChildren())	//for the current MLN table in this schema.
		    				    	{
		    				    		if (AcceleratedTable.SupportedTableAction.CREATE_REFERENCE.isSupported(t))
		    				    		{
		    				    			completeSchemaSet.add(accelSchema);
		    				    			if(schemaHasAtleastOneTable == false) {
			                    				// Granted tables are keyed as schema, three spaces,
			                    				// then name; table ORDERS in schema APP is looked up
			                    				// as "APP   ORDERS". After the first granted match
			                    				// the loop leaves the schema, because its membership
			                    				// in both sets is then settled.
			                    				if(owningSubsystemGrantedTables.contains(t.getSchema() + "   " + t.getName())) {
			                    					schemaHasAtleastOneTable = true;
			                        				grantedSchemaSet.add(accelSchema);
			                        				//Break from the find loop for the current schema node in Accelerated Tables.
			                        				break;	
			                    				}
		    				    			}
		    				    		}
		    				    	}
		    				    }
		    				   // The table page is updated on the UI thread, because this code
		    				   // runs in the forked progress thread.
		    				   myReferencesShell.getDisplay().asyncExec(new Runnable() {
		    							public void run() {
		    				    		CreateReferencesWizard.selectTablesPage.setInputAndExpand(completeSchemaSet, grantedSchemaSet, 
		    				    				owningSubsystemGrantedTables, selectedAccel);		    				    		
		    							}								
									});
	                    	}
	            	} while (runWithNewCredentials);
	            }catch (Exception e){
	                throw new InvocationTargetException(e);
	            } finally {
					// Runs on every exit from the operation, including early returns and
					// exceptions. An unsaved password without an active data source connection
					// marks the profile for disconnection and password removal on the next tree
					// selection.
					if(!savePWD && !activeDSConnection) {
						discAndRemovePwdStatus =  true;
					}
					
	                monitor.done();
	            }
	            }
	        };
	    	
	        try {
	        	// The flag is reset before each operation, so only the outcome of the latest check
	        	// can trigger the cleanup in the selection listener.
	        	discAndRemovePwdStatus = false;
				// get and exception and we'll deal with it afterwards
	        	getWizard().getContainer().run(true, false, runnable);
	        }
	        catch (Exception e) {
	        	mTreeViewer.getTree().deselectAll();
	          // The container wraps failures in InvocationTargetException, so the cause is
	          // reported when present; the tree selection is cleared first.
	          Throwable cause = (e.getCause() != null ? e.getCause() : e);
	          StatusManager.getManager().handle(
	              new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", cause.getLocalizedMessage(),
	              cause), StatusManager.SHOW);
	        }
	        finally {
	            // Runs whether the check passed, warned or failed: the subsystem is always
	            // recorded, and Next depends only on whether the tree still has a selection.
	            setSelectedSubsystem(subsystemInfo);
	            setNextEnabled(mTreeViewer.getTree().getSelectionCount() > 0);
	        }
	    }
	}

	
	/**
	 * <p>A PasswordInputDialog that clears the subsystem selection when cancelled.</p>
	 */
	protected class CreatePasswordInputDialog extends FederationWizardPageSelectSubsystems.PasswordInputDialog {
		/**
		 * The constructor for the class.
		 * 
		 * @param parentShell
		 * @param dialogTitle
		 * @param label
		 * @param initialValue
		 * @param subsystemInfo
		 */
		public CreatePasswordInputDialog(Shell parentShell, String dialogTitle, String label,
				String initialValue, SubsystemDetails subsystemInfo) {
			super(parentShell, dialogTitle, label, initialValue, subsystemInfo);
		}

		@Override
		protected void cancelPressed() {
			// Cancelling credential entry clears the tree selection, so Next ends up disabled for
			// the cancelled subsystem.
			mTreeViewer.getTree().deselectAll();
			super.cancelPressed();
		}
	}
    
	public static String newline = System.getProperty("line.separator"); //$NON-NLS-1$
	protected CreateReferencesWizardPageSelectSubSystems.WarningMessage warningMessage;
	protected TTableSet grantTableSet;
	/**
	 * Shared between the credential method and the dialog's UI-thread runnable, so the result can
	 * be read after syncExec.
	 */
	protected PasswordInputDialog passwordDialog;
	protected boolean mIsNextEnabled = false;
	/**
	 * The profile of the most recently clicked subsystem; the selection listener uses it to
	 * disconnect and drop the password of the previous profile.
	 */
	protected IConnectionProfile mSelConProfile = null;
	
	/**
	 * Set by a check's finally block and read by the next tree click; true means the previous
	 * profile must be disconnected and its password removed.
	 */
	protected boolean discAndRemovePwdStatus;
	private Shell myReferencesShell;
	
}
