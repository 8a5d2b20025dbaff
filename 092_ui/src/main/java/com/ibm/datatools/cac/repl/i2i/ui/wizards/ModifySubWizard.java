package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.ReplI2IPlugin;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ErrorMessagesDialog;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.repl.i2i.ui.util.ResourceLoader;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceRM_I2I;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_AddRMs;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_DeleteRMs;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GeneratePSB;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_UpdateRMs;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_UpdateSubscription;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * The class for Modify Subscription wizard
 *
 */
public class ModifySubWizard extends Wizard implements INewWizard {
	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE
			.getImageDescriptor("wizard_mapping.gif"); //$NON-NLS-1$

	protected CACCatalogDatabase curDatabase;	
	protected IDatabaseProject project;
	private ISelection selection;
	protected ModifySubWizardFirstPage firstPage;
	protected SubWizardThresholdPage thresholdPage;
	protected ModifySubWizardAddRMsPage addRMsPage;
	protected ModifySubWizardValidateRMsPage validateRMsPage;	
	protected ModifySubWizardSummaryPage summaryPage;	
	protected Connection sourceConnection = null;	
	private boolean modifyRMsOnly = false;
	List<SourceRM_I2I> selectedRMs = null;

	private Subscription sub;
	private OperServer sourceServer;
	private OperServer targetServer;
	private ProjectRoot projectRoot;
	private Subscription newSub = null; // subscription returned after the modify

	
	/**
	 * Modify Subscription Wizard constructor
	 * @param workbench
	 * @param selection
	 */
	public ModifySubWizard(IWorkbench workbench, IStructuredSelection selection){
		super();
		setupWizard();
		init(workbench,selection);
	}
	
	/**
	 * Modify Subscription wizard constructor
	 * @param workbench
	 * @param sub
	 */
    public ModifySubWizard(IWorkbench workbench, Subscription sub) {
    	super();
    	this.sub = sub;
    	// The cast through Object lets this compile whatever getReplProject() declares. It throws
    	// ClassCastException at run time if the object is not a ProjectRoot.
    	this.projectRoot = (ProjectRoot) (Object) sub.getReplProject();
    	this.sourceServer = (OperServer) sub.getSourceSub().getServer();
    	this.targetServer = (OperServer) sub.getTargetSub().getServer();
 
    	setupWizard();
    	init(workbench, null);
    }

	/**
	 * Constructor ModifySubWizard
	 * @param workbench
	 * @param sub
	 * @param modifyRMsOnly
	 */
    public ModifySubWizard(IWorkbench workbench, Subscription sub, boolean modifyRMsOnly) {
    	super();
    	// This must be set before setupWizard() runs, because the window title depends on it.
    	this.modifyRMsOnly = modifyRMsOnly;
    	this.sub = sub;
    	this.projectRoot = (ProjectRoot) (Object) sub.getReplProject();
    	this.sourceServer = (OperServer) sub.getSourceSub().getServer();
    	this.targetServer = (OperServer) sub.getTargetSub().getServer();
 
    	setupWizard();
    	init(workbench, null);
    }
    
    /**
     * Constructor for modifying the selected RMs only
     * @param workbench
     * @param sub
     * @param strucSelection
     */
    public ModifySubWizard(IWorkbench workbench, Subscription sub, IStructuredSelection strucSelection) {
    	super();
    	// Selecting RMs always means an RMs-only modify, so the window title and pages use the
    	// RMs-only layout.
    	this.modifyRMsOnly = true;
    	this.sub = sub;
    	this.projectRoot = (ProjectRoot) (Object) sub.getReplProject();
    	this.sourceServer = (OperServer) sub.getSourceSub().getServer();
    	this.targetServer = (OperServer) sub.getTargetSub().getServer();
    	// The selection list is unchecked. Every selected element is expected to be a
    	// SourceRM_I2I, or a later use of it fails.
    	this.selectedRMs = strucSelection.toList();
 
    	setupWizard();
    	init(workbench, null);
    }
 
	
	/**
	 * This is called both by the constructors and by init(). Repeating it only sets the same
	 * values again.
	 */
	private void setupWizard() {
		if (!modifyRMsOnly) {
			setWindowTitle(Messages.MODIFY_SUB_WINDOW_TITLE); 
		}
		else{
			setWindowTitle(Messages.ModifySubWizard_0);
		}
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
	}
	
	@Override
	public void addPages() {
		firstPage = new ModifySubWizardFirstPage(selection, modifyRMsOnly);
		addPage(firstPage);
		
		thresholdPage = new SubWizardThresholdPage(modifyRMsOnly);
		addPage(thresholdPage);
		
		addRMsPage = new ModifySubWizardAddRMsPage(selection, modifyRMsOnly);
		addPage(addRMsPage);
	
		validateRMsPage = new ModifySubWizardValidateRMsPage(selection, modifyRMsOnly);
		addPage(validateRMsPage);
		
		summaryPage = new ModifySubWizardSummaryPage(selection, modifyRMsOnly);
		addPage(summaryPage);
	}

	/**
	 * Initializes the wizard
	 * @param workbench
	 * @param selection
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
		setupWizard();
	}
	
	/**
	 * Handles getting the next page of the wizard and some logic for determining
	 * what certain values should be.
	 * 
	 * @param page
	 */
	@Override
	public IWizardPage getNextPage(IWizardPage page) {

		// The check uses instanceof, so any SubWizardFirstPage subtype in first position also
		// triggers the save.
		if (page instanceof SubWizardFirstPage) {
			firstPage.saveSubValues();

			addRMsPage.setSubscription();
			addRMsPage.setServers();
			
			addRMsPage.sortTable();
			
			// The spinner follows the subscription's parallel apply value. A value of 0 disables
			// it and forces it to 0, so a stale value cannot be saved.
			if (addRMsPage.sub != null) {
			    if (addRMsPage.sub.getTParallelApply() == 0) {
								
					firstPage.parallelApplyPSBSpinner.setEnabled(false);
					if (firstPage.parallelApplyPSBSpinner.getSelection() != 0) {
						firstPage.parallelApplyPSBSpinner.setSelection(0);
					}								
					
				} else {
					firstPage.parallelApplyPSBSpinner.setEnabled(true);
					firstPage.parallelApplyPSBSpinner.setSelection(addRMsPage.sub.getTParallelApply());
				}				
				// build ineligible RM list
				addRMsPage.buildIneligibleRMList();
			}

		} else if (page == addRMsPage) {
			addRMsPage.saveRMs();
			
			// Populate validate RMs page DBD table with new RMs.
			validateRMsPage.populateDBD_Table();
			
			validateRMsPage.sortTable(null);

			// set defaults on the validate RMs page
			
			validateRMsPage.Generate_PSB_checkBox.setSelection(false);
			validateRMsPage.generatePSB = false;
			// The PSB name comes from the first page's subscription, so the first page must have
			// saved its values before this page is shown.
			validateRMsPage.psbNameLabel.setText(getPSBName());
			validateRMsPage.psbNameLabel.pack();
			validateRMsPage.Validate_Selected_button.setEnabled(false);
			
			validateRMsPage.sourceServer = sourceServer;
			validateRMsPage.targetServer = targetServer;
			
			validateRMsPage.setDefaults();
		} else if (page == validateRMsPage) {
						
			// Populate the subscription summary table with subscription details and the RMS summary table with RMs
			summaryPage.populateSubSummaryTable();
			summaryPage.populateRMSummaryTable();
			summaryPage.sortTable(null);
		}

		return super.getNextPage(page);
	}
	
	/**
	 * Handles the previous page button.
	 * 
	 * @param page
	 */
	public IWizardPage getPreviousPage(IWizardPage page) {
		if (page == firstPage) {
		      if (addRMsPage.sub != null) {
		    	    if (addRMsPage.sub.getTParallelApply() == 0) {
												
						firstPage.parallelApplyPSBSpinner.setEnabled(false);
						if(firstPage.parallelApplyPSBSpinner.getSelection() != 0)
						firstPage.parallelApplyPSBSpinner.setSelection(0);
										
					} else {
						firstPage.parallelApplyPSBSpinner.setEnabled(true);
						firstPage.parallelApplyPSBSpinner.setSelection(addRMsPage.sub.getTParallelApply());
					}					
		      }
		      // Returning null from the first page disables Back.
		      return null;
		} else if (page == thresholdPage) {
			return page.getPreviousPage();
		} else if (page == addRMsPage) {
			return page.getPreviousPage();
		} else if (page == validateRMsPage) {
			// Back is disabled on the validate page, so the user cannot return to the RM list
			// after validation defaults were set.
			return null;
		} else {
			// Going back from the summary page disables the validate button until RMs are selected
			// again.
			validateRMsPage.Validate_Selected_button.setEnabled(false);
			return page.getPreviousPage();	
		}	
	}
	
	/**
	 * performFinish method
	 */
	@Override
	public boolean performFinish() {
		WorkspaceModifyOperation operation = null;
		
		// on 'finish': every page runs modifySubscriptionAndRMs; on the 1st page the
		// field values are saved first.
		if (getContainer().getCurrentPage() == firstPage) {
			// Only the first page saves its fields here on Finish; the other pages save their
			// values when the user moves on with Next. If none of the five pages is current,
			// operation stays null.
			firstPage.saveSubValues(); // write values from fields on first page
			
			operation = new WorkspaceModifyOperation() {
				@Override
				protected void execute(IProgressMonitor monitor) {
					try {
						modifySubscriptionAndRMs(monitor);
					} catch (Exception ex) {
						// The exception is logged and not rethrown, so run() does not see it.
						ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
					} finally {
						monitor.done();
					}
				}
			};
			
			
        } else if (getContainer().getCurrentPage() == thresholdPage) {
        	operation = new WorkspaceModifyOperation() {
				@Override
				protected void execute(IProgressMonitor monitor) {
					try {
					    modifySubscriptionAndRMs(monitor);
					} catch (Exception ex) {
						ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
					} finally {
						monitor.done();
					}
				}
			};
        } else if (getContainer().getCurrentPage() == addRMsPage) {
        	operation = new WorkspaceModifyOperation() {
				@Override
				protected void execute(IProgressMonitor monitor) {
					try {
						modifySubscriptionAndRMs(monitor);
					} catch (Exception ex) {
						ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
					} finally {
						monitor.done();
					}
				}
			};
        } else if ( (getContainer().getCurrentPage() == validateRMsPage) || (getContainer().getCurrentPage() == summaryPage) ) {
        	operation = new WorkspaceModifyOperation() {
				@Override
				protected void execute(IProgressMonitor monitor) {
					try {
						modifySubscriptionAndRMs(monitor);
					} catch (Exception ex) {
						ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
					} finally {
						monitor.done();
					}
				}
			};
        }

		try {
			// fork=false runs the operation in the UI thread, which lets the message dialogs
			// opened inside it work. cancelable=false hides Cancel.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		}
		
	    // Finish always closes the wizard. Any failure is only logged.
	    return true;
	}
		
	/**
	 * Modifies the Subscription and RMs when the 'Finish' button on the wizard
	 * is clicked.
	 * 
	 * @param progressMonitor
	 * @return boolean of true/false
	 */
	protected boolean modifySubscriptionAndRMs(IProgressMonitor progressMonitor) {

		// collects the messages returned from each separate PAA call
        List<String> replyMessages = new ArrayList<String>();
        TempSub_I2I tempSub = getTempSub();
        Map<String, TempRORM_I2I> nameToExistingROMap = getNameToExistingRMMap();
        Map<String, TempRORM_I2I> nameToNewROMap = getNameToNewRMMap();
        Map<String, TempRORM_I2I> nameToDeletedROMap = getNameToDeletedRMMap();
        List<String> modifiedROsList = getModifiedROsList();
        String psbLocation = getPSBlocation();
        
        // set firstPage subscriptionModifed to true if RMs modified 
        if (modifiedROsList.size() > 0 || nameToNewROMap.size() > 0 || nameToDeletedROMap.size() > 0) {
        	// RM changes count as a subscription change, so wasSubModified() returns true and the
        	// console refresh at the end runs.
        	firstPage.subscriptionModified = true;
        }
        
        //total tasks for monitor
        int taskSize = 0;
        if (wasSubModified()) taskSize+=100;
        if (modifiedROsList.size() > 0) taskSize+=100;
        if (nameToNewROMap.size() > 0) taskSize+=100;
        if (nameToDeletedROMap.size() > 0) taskSize+=100;
        if (psbLocation != null) taskSize+=100;
        // When nothing changed this returns before beginTask.
        if(taskSize == 0) return true;
        
		progressMonitor.beginTask(Messages.ModifySubWizard_1, taskSize);
        // call PAA requests. Only call a request if the subscription/RMs were modified
        if (modifiedROsList.size() > 0){
        	List<TempRORM_I2I> modified = new ArrayList<TempRORM_I2I>();
        	
        	// build list of ROs that were modified only
        	Set<String> setOfKeys = nameToExistingROMap.keySet();
        	String[] keys = setOfKeys.toArray(new String[0]);
        	int count = keys.length;
        	TempRORM_I2I ro = null;
        	// Only RMs in the existing-RM map are sent. A name in modifiedROsList with no entry in
        	// that map is ignored.
        	for (int i = 0; i < count; i++) {
    			ro = nameToExistingROMap.get(keys[i]);
    			if (modifiedROsList.contains(ro.getName())) {
    				modified.add(ro);
    			}
        	}
        	
			PAARequest_UpdateRMs updateROs = new PAARequest_UpdateRMs(progressMonitor);
        	// This replaces the list instead of appending to it. That is only correct because the
        	// RM update is the first request made; the add and delete requests below append.
        	replyMessages = updateROs.executeRequest(tempSub, modified, sourceServer, targetServer);
        }
        if (nameToNewROMap.size() > 0){
        	List<TempRORM_I2I> newROs = new ArrayList<TempRORM_I2I>();
        	newROs.addAll(nameToNewROMap.values());
			PAARequest_AddRMs addROs = new PAARequest_AddRMs(progressMonitor);
			replyMessages.addAll( addROs.executeRequest(tempSub, newROs, sourceServer, targetServer) );
        }
        if (nameToDeletedROMap.size() > 0){
        	List<TempRORM_I2I> deletedROs = new ArrayList<TempRORM_I2I>();
        	deletedROs.addAll(nameToDeletedROMap.values());
        	PAARequest_DeleteRMs deleteROs = new PAARequest_DeleteRMs(progressMonitor);
        	replyMessages.addAll( deleteROs.executeRequest(tempSub, deletedROs, sourceServer) );
        }	 
        // The subscription update and PSB generation run only when the RM update, add and delete
        // requests returned no messages. Any message from those is shown and skips both steps.
        if (replyMessages.size() != 0) {
        	ErrorMessagesDialog dialog = new ErrorMessagesDialog(getShell(), replyMessages);
        	dialog.open();
        } else { 
			if (wasSubModified()){
			    PAARequest_UpdateSubscription updateSubscription = new PAARequest_UpdateSubscription(
					    progressMonitor);
			    replyMessages = updateSubscription.executeRequest(tempSub, sourceServer, targetServer);
			}
			if (psbLocation != null){
				List<String> tempReplyMessages = new ArrayList<String>();
				String replyMsg;
				PAARequest_GeneratePSB genPSB = new PAARequest_GeneratePSB(progressMonitor);
			    tempReplyMessages = genPSB.executeRequest(tempSub, psbLocation, targetServer, getPSBOverwriteBool());
			    // Only a reply of exactly one message is checked for the existing-PSB code.
			    if(tempReplyMessages.size() == 1){
			    	String fullReplyMsg = tempReplyMessages.get(0);
			    // first word of the reply message is the message code
			    	replyMsg = fullReplyMsg.split(" ")[0];
			    	
			    	// if the PSB exists, check to see if it's in use
			    	if(replyMsg.equals("CECD0784E")){
			    		tempReplyMessages.clear();
			    		boolean isPSBInUse = psbIsInUse(fullReplyMsg);
			    		
			    		// if it's not in use and the user confirms, overwrite it
			    		if(!isPSBInUse && overwritePSBYesNoDialog() == 0){
			    			// The retry always passes true for overwrite, whatever the page's
			    			// overwrite choice was. It is built without the progress monitor, so
			    			// it reports no progress.
			    			genPSB = new PAARequest_GeneratePSB();
						    tempReplyMessages.addAll(genPSB.executeRequest(tempSub, psbLocation, targetServer, true));
						    
						    // if there's only one reply and it's the CECD0784E again, check if it's in use
						    if(tempReplyMessages.size() == 1){
						    	fullReplyMsg = tempReplyMessages.get(0);
						    	replyMsg = fullReplyMsg.split(" ")[0];
						    	if(replyMsg.equals("CECD0784E") && psbIsInUse(fullReplyMsg)){
						    		tempReplyMessages.clear();
						    		isPSBInUse = true;
						    	}
						    }
			    		}
			    		// if the file is in use, ask them if they want to continue
		    			while(isPSBInUse && psbInUseDialog() == 0){
		    				genPSB = new PAARequest_GeneratePSB();
						    tempReplyMessages.addAll(genPSB.executeRequest(tempSub, psbLocation, targetServer, true));
						    // This is cleared so the loop stops unless the reply below marks the
						    // PSB in use again.
						    isPSBInUse = false;
						    
						    // if there's only one reply and it's the CECD0784E again, check if it's in use
						    if(tempReplyMessages.size() == 1){
						    	fullReplyMsg = tempReplyMessages.get(0);
						    	replyMsg = fullReplyMsg.split(" ")[0];
						    	if(replyMsg.equals("CECD0784E") && psbIsInUse(fullReplyMsg)){
						    		tempReplyMessages.clear();
						    		isPSBInUse = true;
						    	}
						    }
		    			}
		    			// Messages from every retry are collected in order. An in-use reply is
		    			// cleared before it is added, so it never reaches the dialog.
		    			replyMessages.addAll(tempReplyMessages);
		    		}
		    		else{
		    			replyMessages.addAll(tempReplyMessages);
		    		}
		    	}
			    else{
			    	replyMessages.addAll(tempReplyMessages);
			    }
			}
			if (replyMessages.size() != 0) {
	        	ErrorMessagesDialog dialog = new ErrorMessagesDialog(getShell(), replyMessages);
	        	dialog.open();
	        }
        }
        
        // If have a projectRoot, reflect the modified subscription and RMs on the console.
        if (projectRoot != null && wasSubModified() ) {
        	projectRoot.updateRMROs(sub);
        	newSub = sub;
        }
	 
		return true;	
	}
	
    public static int overwritePSBYesNoDialog() {
		Shell shell = new Shell();
		try {
			MessageDialog dialog = new MessageDialog(shell, Messages.ModifySubWizard_4, null, "PSB Source already exists at the specified location.\n\n" + Messages.ModifySubWizard_6,
					MessageDialog.WARNING, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1);
			dialog.open();
			return dialog.getReturnCode();
		} finally {
			shell.dispose();
		}
    }
    
    public static int psbInUseDialog() {
		Shell shell = new Shell();
		try {
			MessageDialog dialog = new MessageDialog(shell, Messages.ModifySubWizard_3, null, Messages.ModifySubWizard_2 + "\n\n" + Messages.ModifySubWizard_5,
					MessageDialog.WARNING, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1);
			dialog.open();	
			return dialog.getReturnCode();
		} finally {
			shell.dispose();
		}
    }
    
    /**
     * Checks if the PSB in question is in use
     * @param reply
     * @return true if the reply reports the PSB as in use
     */
    public boolean psbIsInUse(String reply){
	    // Returns true only when both markers appear somewhere in the reply. Their order and
	    // position are not checked, and a reply without the first marker is never reported as in
	    // use.
	    String returnCodeIdentifier = "00020007";
	    String dataFieldIdentifier = "0000003d,0000003d";
	    
	    int rcIndex = reply.indexOf(returnCodeIdentifier);
	    
	    if(rcIndex >= 0){
	    	rcIndex = reply.indexOf(dataFieldIdentifier);
	    	if(rcIndex >= 0){
	    		return true;
	    	}
	    }
	    return false;
    }
	
	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}

	/**
	 * @return selected Apply Type
	 */
	public String applyTypeDefault() {
		return firstPage.applyTypeCombo.getText();
	}
	
	/**
	 * @return use default log position
	 */
	public boolean useDefaultLogPosition() {
		return firstPage.useDefaultLogPosition;
	}	
	
	/**
	 * @return array of default log position
	 */
	public int[] getDefaultLogPosition() {
		return firstPage.logPositionArray;
	}	
	
	/**
	 * @return list of new RMs
	 */
	public Map<String, TempRORM_I2I> getNewRMsList() {
		return addRMsPage.nameToNewRMMap;
	}
	
	/**
	 * @return Map of existing ROs
	 */
	public Map<String, TempRORM_I2I> getExistingROsList() {
		return addRMsPage.nameToExistingRMMap;	
	}
	
	/**
	 * @return Map of deleted ROs
	 */
	public Map<String, TempRORM_I2I> getDeletedROsList() {
		return addRMsPage.nameToDeletedRMMap;
	}
	
	/**
	 * @return Map of group to names
	 */
	public Map<Integer, List<String>> getGroupToNameMap() {
		return addRMsPage.groupToNameMap;
	}
	
	
	/**
	 * @return Map of name to existing RMs
	 */
	public Map<String, TempRORM_I2I> getNameToExistingRMMap() {
		return addRMsPage.nameToExistingRMMap;
	}
	
	/**
	 * @return Map of name to new RMs
	 */
	public Map<String, TempRORM_I2I> getNameToNewRMMap() {
		return addRMsPage.nameToNewRMMap;
	}
	
	/**
	 * @return Map of name to deleted RMs
	 */
	public Map<String, TempRORM_I2I> getNameToDeletedRMMap() {
		return addRMsPage.nameToDeletedRMMap;
	}
	
	/**
	 * @return List of modified RMs
	 */
	public List<String> getModifiedROsList() {
		return addRMsPage.modifiedRMsList;
	}

	/**
	 * @return TempSub_I2I
	 */
	public TempSub_I2I getTempSub() {
		return firstPage.sub;
	}
	
	/**
	 * @return String of PSB name
	 */
	public String getPSBName() {
		return firstPage.sub.getTPsbName();
	}
	
	/**
	 * @return sourceServer
	 */
	public OperServer getSourceServer() {
		return sourceServer;
	}
	
	/**
	 * @return targetServer
	 */
	public OperServer getTargetServer() {
		return targetServer;
	}
	
	/**
	 * @return Subscription object
	 */
	public Subscription getSub() {
		return sub;
	}
	
	public void populateRMTable() {
		addRMsPage.populateTableWithExistingRMs();
	}
	
	/**
	 * @return String of PSB location
	 */
	public String getPSBlocation() {
		// This returns null when generation is not selected or the location is empty. A non-null
		// value makes modifySubscriptionAndRMs() request PSB generation.
		if(validateRMsPage.generatePSB && !validateRMsPage.psbLocation.equals(""))
		return validateRMsPage.psbLocation;
		else
		return null;
	}
	
	/**
	 * @return boolean of PSB Overwrite
	 */
	public boolean getPSBOverwriteBool() {
		return validateRMsPage.doOverwritePSB();
	}
	
	public void uncheckGeneratePsbCheckbox() {
		validateRMsPage.Generate_PSB_checkBox.setSelection(false);
	}
	
	/**
	 * @return boolean if subscription was modified
	 */
	public boolean wasSubModified(){
		// A change on either the first page or the threshold page counts as a subscription change.
		if(firstPage.subscriptionModified || thresholdPage.subscriptionModified)
			return true;
		return false;
	}
	

	/**
	 * @return modifyRMsOnly
	 */
	public boolean getModifyRMsOnly(){
		return modifyRMsOnly;
	}
	
	/**
	 * @return selectedRMs
	 */
	public List<SourceRM_I2I> getSelectedRMs(){
		return selectedRMs;
	}
	
	/**
	 * @return newSubscription
	 */
	public Subscription getNewSubscription(){
		return newSub;
	}
}
