/*
 * Builds the first page of the software version wizard and fills it from the versions deployed on
 * the accelerator. createControl adds one disabled radio button per package target, skipping
 * NETEZZANPS unless the accelerator is Netezza, and then queues StoredProcedureInvoker. The
 * invoker fetches the deployed source versions over a new SQL connection inside the wizard's
 * progress dialog and then, on the UI thread, enables the buttons for targets that have target
 * product versions. Each enabled button passes its source version to the SoftwareVersionWizard
 * when selected, and the first enabled button is preselected. If no version list was obtained, the
 * dialog is closed.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.CGetDeployedPackagesScope;
import com.ibm.datatools.aqt.isaomodel2.CReplicationInfo;
import com.ibm.datatools.aqt.isaomodel2.CReplicationState;
import com.ibm.datatools.aqt.isaomodel2.SPackageTarget;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.statushandlers.StatusManager;

public class SoftwareVersionWizardFirstPage extends WizardPage {

	/**
	 * The order of this array sets the order of the buttons and decides which enabled button is
	 * preselected.
	 */
	protected static final SPackageTarget[] cTargetArrays = {
		SPackageTarget.ACCESSSERVER, 
		SPackageTarget.REPLICATIONENGINE, 
		SPackageTarget.ACCELERATOR,  	
		SPackageTarget.NETEZZANPS, 	
		SPackageTarget.RPM
	};
	
	final AbstractAccelerator accelerator;
    Database database;
    StoredProcUtilities storedProcUtilities;
    IConnectionProfile connectionProfile;
    ConnectionManager connectionManager;
    private Group group;
    /**
     * Holds only targets that got a button, so a lookup for NETEZZANPS on a non-Netezza
     * accelerator returns null.
     */
    Map<SPackageTarget, Button> mChoices = new HashMap<SPackageTarget, Button>(SPackageTarget.values().length);
	/**
	 * Written by the progress runnable and read later on the UI thread; it stays null if retrieval
	 * failed before the assignment.
	 */
	EList<SSourceVersion> mSourceVersions;
		
	protected SoftwareVersionWizardFirstPage(String pageName, AbstractAccelerator accelerator) {
		super(pageName);
		setTitle(DSEMessages.SoftwareVersionWizardFirstPage_step1);
        setMessage(DSEMessages.SoftwareVersionWizardFirstPage_message);
        
        this.accelerator = accelerator;
        // The database is the accelerator's grandparent; the stored procedure utilities and the
        // connection manager are looked up from it and from the parent's profile.
        database = this.accelerator.getParent().getParent();
        storedProcUtilities = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(database);
        connectionProfile = this.accelerator.getParent().getProfile();
        connectionManager = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(connectionProfile);
        
		// The page stays incomplete until retrieval enables at least one button.
		setPageComplete(false);
	}

	@Override
	public void createControl(Composite parent) {
		parent.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(new String[]{DSEMessages.SoftwareVersionWizardFirstPage_message
						,DSEMessages.SoftwareDeployWizardFirstPage_RetrieveCurrentVersion}));
		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			parent.forceFocus();
		}
		
		group = new Group(parent,SWT.NONE);
		group.setLayout(new GridLayout());
		group.setText(DSEMessages.SoftwareVersionWizardFirstPage_components);
		boolean lIsNetezza = accelerator.getStoredProcInterfaceVersion().isNetezza();				
		for (SPackageTarget target : cTargetArrays) {
			if (lIsNetezza || !(target == SPackageTarget.NETEZZANPS) ) {
				Button choiceButton = new Button(group, SWT.RADIO);
				choiceButton.setText(target.getNlsString());
				// Buttons start disabled because updatable components are unknown until the
				// deployed versions arrive.
				choiceButton.setEnabled(false);
				mChoices.put(target, choiceButton);
			}
		}
		
		setControl(group);				
		// asyncExec defers retrieval until createControl has returned, so the page control exists
		// before the container's progress dialog runs.
		Display.getCurrent().asyncExec(new StoredProcedureInvoker());		
	}
	
	final class StoredProcedureInvoker implements Runnable {

		/**
		 * Retrieves the deployed source versions in the wizard container's progress
		 * dialog and enables the choices for the components that can be updated
		 */
		public void run() {
			IRunnableWithProgress runnable = new IRunnableWithProgress() {
	            public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
	            	// Uses 50 work units in total, and 20 are reported once the connection is
	            	// open.
	            	SubMonitor subMonitor = SubMonitor.convert(monitor, DSEMessages.SoftwareDeployWizardFirstPage_RetrieveCurrentVersion, 50);
	            	Connection connection = null;
	            	try {
						connection = connectionManager.createSQLConnection(connectionProfile);
						subMonitor.worked(20);						
						mSourceVersions = SoftwareVersionJob.getSourceVersion(DSEMessages.SoftwareDeployWizardFirstPage_RetrieveCurrentVersion, 
								connection, connectionProfile.getName(), storedProcUtilities, accelerator, CGetDeployedPackagesScope.ACTIVATE);
						monitor.done();						
	            	} 
	            	catch (Exception e) {
	            		e.getLocalizedMessage();
	            		// The container rethrows this wrapper from run, and the catch below
	            		// unwraps its cause for the error dialog.
	            		throw new InvocationTargetException(e);
	            	}
	            	finally {
						// Close failures are swallowed so that they cannot replace an exception
						// already thrown by the try block.
						if (connection != null) { 
							try {
								connection.close();
							} catch (SQLException e) {}
						}
					}
	            }
	        };
	       
	        try {
	            // Runs the retrieval forked off the UI thread with cancel disabled, and blocks
	            // until it finishes or throws.
	            getWizard().getContainer().run(true, false, runnable);
	            // Button state must change on the UI thread, so the result handling is marshalled
	            // there synchronously.
	            Display.getDefault().syncExec(
		            new Runnable() {								
		            		public void run() {
		            			boolean lIsRunning = false;
		            			CReplicationInfo replicationInfo = accelerator.getReplicationInfo();
		            			if (replicationInfo != null) {
		            				CReplicationState state = (CReplicationState)(replicationInfo.getState()); 
		            				switch (state) {
			            				case STARTED:
			            				case STARTING:
			            				// STARTED, STARTING and STOPPING all count as running; any
			            				// other state, or missing replication info, leaves
			            				// lIsRunning false.
			            				case STOPPING:	lIsRunning = true;
		    		    						  		break;
			            				default:
		            				}
		            			}
		            			// A source version counts as updatable only when its target
		            			// product version list is non-empty.
		            			if (mSourceVersions != null && mSourceVersions.size()>0) {
			            			for (final SSourceVersion source : mSourceVersions) {
			                    	  if (source.getTargetProductVersion() != null 
			                    			  && source.getTargetProductVersion().size()>0) {		                    		 			                    		 
			                    		  Button button = mChoices.get(source.getTarget());
			                    		  // Null when the page created no button for the target,
			                    		  // such as NETEZZANPS on a non-Netezza accelerator.
			                    		  if (button != null) {
			                    			  if (lIsRunning && (source.getTarget() == SPackageTarget.ACCESSSERVER 
			                    					  			 || source.getTarget() == SPackageTarget.REPLICATIONENGINE)) {
			                    				  // While replication runs, access server and
			                    				  // replication engine stay disabled, and their label
			                    				  // gets a note; layout resizes the group for the
			                    				  // longer text.
			                    				  button.setText(NLS.bind(DSEMessages.SoftwareVersionWizardFirstPage_DisabledStopReplicationBeforeApply, button.getText()));
			                    				  button.getParent().layout();
			                    			  } else {			                    			  		
			                    			  		button.setEnabled(true);
			                    			  		button.addSelectionListener(new SelectionAdapter()  {		  
			                    					public void widgetSelected(SelectionEvent e) {
			                    						super.widgetSelected(e);
			                    						// Radio buttons also fire on deselection, so only
			                    						// the button that became selected updates the
			                    						// wizard.
			                    						if (e.widget instanceof Button && ((Button)e.widget).getSelection()) {
			                    							((SoftwareVersionWizard)getWizard()).setSourceVersion(source);
			                    						}
			                    					}
			                    				});
		                    						// Completing the page here means at least one
		                    						// component has been enabled.
		                    						setPageComplete(true);
			                    			  }
			                    		  }
	                    	  		}
		            			}
		            			//automatically select the first enabled component
		            			for (SPackageTarget target: cTargetArrays) {
		            				// Walks targets in array order, so with ACCESSSERVER disabled
		            				// and ACCELERATOR enabled, ACCELERATOR is the one preselected.
		            				Button button = (Button) mChoices.get(target);
		            				if (button != null && button.isEnabled()) {
		            					// mSourceVersions is non-null here because a button is
		            					// enabled only while iterating it.
		            					for (SSourceVersion versions: mSourceVersions) {
		            						if (target.equals(versions.getTarget())) {
		            							((SoftwareVersionWizard)getWizard()).setSourceVersion(versions);
		            							break;
		            						}
		            					}
		            					// setSelection does not fire the selection listener, so
		            					// the wizard's source version is set explicitly just
		            					// above.
		            					button.setSelection(true);
		            					button.forceFocus();
		            					break;
		            				}
		            			}
		            		}
	                	}
		        });
	        } catch (Exception e) {
	        	// InvocationTargetException from the container carries the real failure as its
	        	// cause, which is what gets reported.
	        	Throwable t = (e.getCause()==null?e:e.getCause());
	        	// BLOCK shows the error modally before the page continues.
	        	StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", t.getLocalizedMessage(), t), StatusManager.BLOCK);
	        }
	        
	        // With no version list there is nothing to choose from, so the wizard dialog is
	        // closed.
	        if (mSourceVersions == null) {		        	
	        	((WizardDialog)getContainer()).close();	
	        }
		}
	}	
}
