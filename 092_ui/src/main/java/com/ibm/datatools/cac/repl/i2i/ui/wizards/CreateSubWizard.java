/*
 * Runs a five-page JFace wizard that gathers a new subscription's settings, sends an
 * add-subscription request to the chosen source and target servers, and can then send a PSB
 * generation request. The pages share state through this wizard: the first page owns the
 * subscription object and the chosen servers, and getNextPage pushes them into the later pages as
 * the user moves forward, so each page is filled only when it is reached. performFinish wraps
 * createSubscription in a workspace operation that runs on the UI thread. Request failures appear
 * in an error dialog and exceptions are only logged, so the wizard closes either way. When the
 * wizard is opened with a ProjectRoot, that root's servers are split into source and target maps,
 * which feed the first page's combos, and the new subscription is loaded into that root's tree.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.ReplI2IPlugin;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ErrorMessagesDialog;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.repl.i2i.ui.util.ResourceLoader;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_AddSubscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GeneratePSB;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
 * Wizard used to add a new subscription.
 *
 */
public class CreateSubWizard extends Wizard implements INewWizard 
{
	/**
	 * Loaded once for the class and shared as the default image of every page.
	 */
	static final ImageDescriptor CREATE_SUB_WIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("wizard_mapping.gif");
	protected CACCatalogDatabase curDatabase;
	protected IDatabaseProject project;
	/** selected item */
	private ISelection selection;
	
	protected CreateSubWizardFirstPage firstPage;
	protected SubWizardThresholdPage thresholdPage;
	protected CreateSubWizardAddRMsPage addRMsPage;
	protected CreateSubWizardValidateRMsPage validateRMsPage;
	protected CreateSubWizardSummaryPage summaryPage;
	
	protected Connection sourceConnection = null;
	
	/**
	 * Keyed by server name and filled only by the ProjectRoot constructor, so they stay empty when
	 * the wizard is built from a selection.
	 */
	protected Map<String, OperServer> sourceServerMap = new HashMap<String, OperServer>();
	protected Map<String, OperServer> targetServerMap = new HashMap<String, OperServer>();
	/**
	 * Null when the selection constructor is used; createSubscription then adds the new
	 * subscription to no project tree.
	 */
	private ProjectRoot projectRoot = null;
	private Subscription newSub = null;
	
    /**
     * init stores the selection that addPages hands to the pages; the ProjectRoot constructor
     * never calls init, so there the selection stays null.
     */
    public CreateSubWizard(IWorkbench workbench, IStructuredSelection selection)
    {
        super();
        setupWizard();
        init(workbench, selection);
    }
    
    /**
     * A server that is both a source and a target goes into both maps, and a later server with the
     * same name replaces an earlier one in a map.
     */
    public CreateSubWizard(IWorkbench workbench, ProjectRoot projRoot)
    {
        projectRoot = projRoot;
        setupWizard();
        List<OperServer> serverList = new ArrayList<OperServer>();
        // The list from getServers replaces the empty list built on the line above.
        serverList = projRoot.getServers();
        Iterator<OperServer> itr = serverList.iterator();
        while (itr.hasNext())
        {
        	OperServer curServer = (OperServer) itr.next();
        	if (curServer.isSourceServer())
        	{
        		sourceServerMap.put(curServer.getName(),  curServer);
        	}

        	if (curServer.isTargetServer())
        	{
        		targetServerMap.put(curServer.getName(),  curServer);
        	}

        }
    }
	
	private void setupWizard()
	{
		setWindowTitle(Messages.CREATE_SUB_WINDOW_TITLE);
		setDefaultPageImageDescriptor(CREATE_SUB_WIZARD_BANNER);
		// Required because performFinish runs its operation through getContainer().run, which
		// reports to the container's progress monitor.
		setNeedsProgressMonitor(true);
		
	}
	
	/**
	 * The order of addPage sets the Next order: first, threshold, add RMs, validate, summary. The
	 * page fields stay null until this method runs.
	 */
	public void addPages() 
	{
		firstPage = new CreateSubWizardFirstPage(selection, projectRoot);
		addPage(firstPage);

		thresholdPage = new SubWizardThresholdPage();
		addPage(thresholdPage);
		
		addRMsPage = new CreateSubWizardAddRMsPage(selection);
		addPage(addRMsPage);
		
		validateRMsPage = new CreateSubWizardValidateRMsPage(selection);
		addPage(validateRMsPage);

		summaryPage = new CreateSubWizardSummaryPage(selection);
		addPage(summaryPage);
	}
    
	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
		this.selection = selection;
		setupWizard();
	}
	
	/**
	 * Prepares the page that comes after the one being left. When the user leaves the first page,
	 * the add-RMs page is prepared even though the threshold page is shown next. Leaving the
	 * threshold page needs no setup here.
	 */
	public IWizardPage getNextPage(IWizardPage page)
	{
		if (page instanceof SubWizardFirstPage)
		{
			// Must run before addRMsPage.setSubscription, which reads the first page's
			// subscription through getSub.
			firstPage.saveSubValues();
			
			addRMsPage.setSubscription();
			addRMsPage.setServers();
			addRMsPage.sortTable();
			// Depends on setServers above, because the ineligible list is built by comparing
			// against the page's source and target servers.
			addRMsPage.buildIneligibleRMList();
		}
		else if (page == addRMsPage)
		{
			addRMsPage.saveRMs();
			validateRMsPage.setSubscription();
			validateRMsPage.populateDBD_Table();
			validateRMsPage.sortTable(null);
			validateRMsPage.psbNameLabel.setText(getPSBName());
			validateRMsPage.psbNameLabel.pack();
			validateRMsPage.Validate_Selected_button.setEnabled(false);
			validateRMsPage.sourceServer = getSourceServer();
			validateRMsPage.targetServer = getTargetServer();
			// Reset so that getPSBlocation returns null until the validate page asks for PSB
			// generation again.
			validateRMsPage.generatePSB = false;
			validateRMsPage.setDefaults();
			
		}
		else if (page == validateRMsPage)
		{
			summaryPage.setDefaults();
			summaryPage.populateSubSummaryTable();
			summaryPage.populateRMSummaryTable();
			summaryPage.sortTable(null);
			
		}


		// The superclass returns the page added after this one in addPages.
		return super.getNextPage(page);
	}


    /**
     * A null result disables Back. The first and validate pages have no Back, so once the user
     * moves past the add-RMs page the RM choices cannot be revisited. Any other page not matched
     * here, such as the summary page, gets its Validate Selected button disabled.
     */
    public IWizardPage getPreviousPage(IWizardPage page)
    {
    	if (page == firstPage)
    	{
			// The add-RMs page's subscription is set only after the first Next, so the spinner is
			// left alone before that.
			if (addRMsPage.sub != null)
			{
				// A parallel-apply value of 0 leaves the spinner disabled at 0; a value of 3
				// enables it and shows 3.
				if (addRMsPage.sub.getTParallelApply() == 0)
				{
					firstPage.parallelApplyPSBSpinner.setEnabled(false);
					firstPage.parallelApplyPSBSpinner.setSelection(0);
				}
				else
				{
					firstPage.parallelApplyPSBSpinner.setEnabled(true);
					firstPage.parallelApplyPSBSpinner.setSelection(addRMsPage.sub.getTParallelApply());
				}
			}
    		return null;
    	}
    	else if (page == thresholdPage)
    	{
    		return page.getPreviousPage();
    	}
    	else if (page == addRMsPage)
    	{
    		return page.getPreviousPage();
    	}
    	else if (page == validateRMsPage)
    	{
    		return null;
    	}
    	else
    	{
    		validateRMsPage.Validate_Selected_button.setEnabled(false);
    		return page.getPreviousPage();
    	}
    }
    
    /**
     * The current page decides what runs. From the first page, its values are saved and copied to
     * the add-RMs page first, because getNextPage never ran. Later pages reuse the state
     * getNextPage already pushed. The result is always true, so the wizard closes even when
     * creation failed.
     */
    public boolean performFinish()
    {
    	WorkspaceModifyOperation operation = null;
    	
    	if (getContainer().getCurrentPage() == firstPage)
    	{
			/*
			 * Save the subscription info from the first page, then create the subscription.
			 */
    		operation = new WorkspaceModifyOperation()
    		{
    			protected void execute(IProgressMonitor monitor)
    			{
    				try
    				{
						// Same order as getNextPage: the subscription is saved before the add-RMs
						// page reads it and its servers.
						firstPage.saveSubValues();
						addRMsPage.setSubscription();
						addRMsPage.setServers();
						createSubscription(monitor);
    				}
    				catch (Exception ex)
    				{
    					ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
    				}
    				finally
    				{
    					monitor.done();
    				}
    			}
    		};
    	}
    	else if (getContainer().getCurrentPage() == thresholdPage)
    	{
    		operation = new WorkspaceModifyOperation()
    		{
    			protected void execute(IProgressMonitor monitor)
    			{
    				try
    				{
    					createSubscription(monitor);
    				}
    				catch (Exception ex)
    				{
    					ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
    				}
    				finally
    				{
    					monitor.done();
    				}
    			}
    		};
    	}
    	else if (getContainer().getCurrentPage() == addRMsPage)
    	{
    		operation = new WorkspaceModifyOperation()
    		{
    			protected void execute(IProgressMonitor monitor)
    			{
    				try
    				{

    					createSubscription(monitor);
    				}
    				catch (Exception ex)
    				{
    					ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
    				}
    				finally
    				{
    					monitor.done();
    				}
    			}
    		};
    	}
    	else if (getContainer().getCurrentPage() == validateRMsPage || getContainer().getCurrentPage() == summaryPage)
    	{
			/*
			 * Finish has been pressed.  Generate the PSB if checkbox has been chosen.
			 */
    		boolean genPSB = validateRMsPage.Generate_PSB_checkBox.isEnabled() && validateRMsPage.Generate_PSB_checkBox.getSelection();
    		final String psbLocation = validateRMsPage.psbLocation;
			
    		operation = new WorkspaceModifyOperation()
    		{
    			protected void execute(IProgressMonitor monitor)
    			{
    				try
    				{
						createSubscription(monitor);
    				}
    				catch (Exception ex)
    				{
    					ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
    				}
    				finally
    				{
    					monitor.done();
    				}
    			}
    		};
    	}
    	
    	try
    	{
			// fork is false, so the operation runs on the UI thread, where the dialogs opened by
			// createSubscription must be created. cancelable is false, so the user cannot stop it.
			getContainer().run(false, false, operation);
		}
		catch (Exception ex)
		{
			ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		}
		return true;
	}
    
    /**
     * Create the subscription and potentially create the PSB
     * @param mon - monitor for displayed status
     * @return always true
     */
    protected boolean createSubscription(IProgressMonitor mon)
    {
    	// An empty reply from a request means success; any message is treated as a failure and
    	// shown to the user.
    	List<String> replyMessages = new ArrayList<String>(); 
		
		OperServer sourceServer = getSourceServer();
		OperServer targetServer = getTargetServer();
		TempSub_I2I sub = getSub();
		String psbLocation = getPSBlocation();
		
		// determine the number of work units to use when displaying a progress bar
		if( psbLocation != null ) {
			// if we'll be generating a PSB adjust the progress status indicator accordingly
			mon.beginTask(Messages.CreateSubWizard_0, 200);
		}
		else {
			mon.beginTask(Messages.CreateSubWizard_1, 100);
		}

		// The request reports its progress through the monitor begun above.
		PAARequest_AddSubscription addSub = new PAARequest_AddSubscription(mon);
		replyMessages = addSub.executeRequest(sub, sourceServer, targetServer);
		
		// Ends the task before the PSB request. The same monitor is handed to that request, and
		// performFinish calls done on it again.
		mon.done();
		
		if (replyMessages.size() != 0)
		{
			if( psbLocation != null ) {
				// indicate we will not generate a PSB since the subscription create failed
				replyMessages.add(Messages.CreateSubWizard_2);
			}
			
			ErrorMessagesDialog dialog = new ErrorMessagesDialog(getShell(), replyMessages);
			dialog.open();
		}
		else  // Subscription Created successfully
		{
			// add sub to our project tree since successfully created
			if (projectRoot != null) {
				// The new subscription is added to the project tree only when the wizard was
				// opened from a ProjectRoot: it is loaded from its source server, which links its
				// target subscription (getNewSubscription stays null).
				projectRoot.loadSourceSub(sub.getSID(), sourceServer);
			}

			// generate PSB if necessary
			if( psbLocation != null ) {
				List<String> tempReplyMessages = new ArrayList<String>();
				PAARequest_GeneratePSB genPSB = new PAARequest_GeneratePSB(mon);
				// The first attempt uses the overwrite choice from the validate page; conflicts
				// are handled below by asking the user.
				tempReplyMessages = genPSB.executeRequest(sub, psbLocation, targetServer, getPSBOverwriteBool());
				
				// Only a single-message reply is checked for a PSB conflict; any other reply is
				// added to replyMessages as it is.
				if (tempReplyMessages.size() == 1)
				{
					// The reply text before the first space is compared with CECD0784E. For
					// example, "CECD0784E more text" gives "CECD0784E". psbIsInUse then separates
					// the in-use case from the already-exists case.
					String fullReplyMsg = tempReplyMessages.get(0);
					String replyMsg = fullReplyMsg.split(" ")[0]; //$NON-NLS-1$
					if (replyMsg.equals("CECD0784E")) //$NON-NLS-1$
					{
						// The conflict reply is dropped so it is not shown. If the user answers No
						// to either dialog, the list stays empty and nothing about the PSB is
						// reported.
						tempReplyMessages.clear();
						boolean isPSBInUse = psbIsInUse(fullReplyMsg);
						if (isPSBInUse == false)
						{
							//..generate yes no dialog panel
							if (CreateSubWizard.overwritePSBYesNoDialog() == 0)  // will overwrite the PSB
							{
								genPSB = new PAARequest_GeneratePSB();
								tempReplyMessages.addAll(genPSB.executeRequest(sub, psbLocation, targetServer, true));
								if (tempReplyMessages.size() == 1)
								{
									fullReplyMsg = tempReplyMessages.get(0);
									replyMsg = fullReplyMsg.split(" ")[0]; //$NON-NLS-1$
									if (replyMsg.equals("CECD0784E") && psbIsInUse(fullReplyMsg))  //$NON-NLS-1$
									{
										tempReplyMessages.clear();
										isPSBInUse = true;
									}
								}
							}
						}
						// PSB is in use; ask whether to retry
						while(isPSBInUse == true)
						{   
							if (psbInUseDialog() == 0)
							{
								//..generate PSB with overwrite 
								genPSB = new PAARequest_GeneratePSB();
								tempReplyMessages.addAll(genPSB.executeRequest(sub, psbLocation, targetServer, true));
								// Cleared before the reply is checked, so the loop ends unless
								// this retry again replies in use.
								isPSBInUse = false;
								if (tempReplyMessages.size() == 1)
								{
									fullReplyMsg = tempReplyMessages.get(0);
									replyMsg = fullReplyMsg.split(" ")[0]; // $NON-NLS-1$
									if (replyMsg.equals("CECD0784E") && psbIsInUse(fullReplyMsg) ) //$NON-NLS-1$
									{
										tempReplyMessages.clear();
										isPSBInUse = true;
									}
								}	
							}
							else { // quit do not overwrite
								break;
							}
						}
						// Whatever is left, either the errors of the last attempt or nothing,
						// joins the messages shown below.
						replyMessages.addAll(tempReplyMessages);
					}
					else { // not CECD0784 Error
						replyMessages.addAll(tempReplyMessages);
					}
				}
				else
				{
					replyMessages.addAll(tempReplyMessages);
				}

				// On this path replyMessages was empty after the subscription request, so only PSB
				// errors reach this dialog.
				if (replyMessages.size() != 0)
				{
					ErrorMessagesDialog dialog = new ErrorMessagesDialog(getShell(), replyMessages);
					dialog.open();
				}
			}
		}
		return true;
    }
    
    /**
     * Builds a temporary Shell for the dialog and disposes it after the dialog closes; the return
     * code is still read from the dialog object. Yes is index 0 and No is index 1, and No is the
     * default button.
     */
    public static int overwritePSBYesNoDialog()
    {
    	Shell shell = new Shell();
    	MessageDialog dialog = 
    			new MessageDialog(
    					shell, 
    					Messages.CreateSubWizard_5, 
    					null, 
    					"PSB Source already exists at the specified location.\n\n" + Messages.CreateSubWizard_7, //$NON-NLS-1$
    					MessageDialog.WARNING, new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 1);
    	try
    	{
    		dialog.open();
    	}
    	finally
    	{
    		shell.dispose();
    	}
    	return dialog.getReturnCode();
    }
    
    /**
     * Same pattern as overwritePSBYesNoDialog, but with the PSB-in-use title and text; Yes (0)
     * means retry with overwrite.
     */
    public static int psbInUseDialog()
    {
    	Shell shell = new Shell();
    	MessageDialog dialog = 
    			new MessageDialog(
    					shell, 
    					Messages.ModifySubWizard_3, 
    					null, 
    					Messages.ModifySubWizard_2 + "\n\n" + Messages.ModifySubWizard_5, //$NON-NLS-1$
    					MessageDialog.WARNING, new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 1);
    	try
    	{
    		dialog.open();
    	}
    	finally
    	{
    		shell.dispose();
    	}
    	return dialog.getReturnCode();
    }	
    
    /**
     * True only when the reply contains both fixed substrings anywhere in its text, in any order.
     * A reply that holds only the first substring gives false.
     */
    public boolean psbIsInUse(String reply) 
    {
		String returnCodeIdentifier ="00020007"; //$NON-NLS-1$
		String dataFieldIdentifier = "0000003d,0000003d"; //$NON-NLS-1$
		int rcIndex = reply.indexOf(returnCodeIdentifier);
		
		if (rcIndex >= 0)
		{
			rcIndex = reply.indexOf(dataFieldIdentifier);
			if (rcIndex >= 0)
			{
				return true;
			}
		}
		return false;
	}
     
	public void createPageControls(Composite pageContainer)
	{
		super.createPageControls(pageContainer);
	}
	
	/**
	 * return the value for the default apply type
	 * @return apply performed by the drop down selection
	 */
	public String applyTypeDefault()
	{
		// Returns the combo's displayed text; the add-RMs page compares that text with a message
		// string to choose the apply type.
		return firstPage.applyTypeCombo.getText();
	}
	
	
	/**
	 * return whether the user has requested to use the default log position
	 * @return true/false
	 */
	public boolean useDefaultLogPosition()
	{
		return firstPage.useDefaultLogPosition;
	}
	
	/**
	 * get the log position (if used)
	 * @return the log position in an int array
	 */
	public int[] getDefaultLogPosition()
	{
		// Returns the first page's array itself, so the add-RMs page's writes to it are seen by
		// the first page as well.
		return firstPage.logPositionArray;
	}
	
	/**
	 * returns the map of RM names to the newly defined RM objects
	 * @return the map of names to the new RMs
	 */
	public Map<String, TempRORM_I2I> getNewRMsList()
	{
		// Returns the page's live map, not a copy.
		return addRMsPage.nameToNewRMMap;
	}
	
	/**
	 * return the group to name map
	 * @return the map of the replication group to the list of tables in the group
	 */
	public Map<Integer, List<String>> getGroupToNameMap()
	{
		return addRMsPage.groupToNameMap;
	}
	
	public TempSub_I2I getSub()
	{
		return firstPage.sub;
	}
	
	public String getPSBName()
	{
		// Valid only once the first page's subscription is set, which happens after saveSubValues
		// runs.
		return firstPage.sub.getTPsbName();
	}
	
	public OperServer getSourceServer()
	{
		return firstPage.sourceServer;
	}

	public OperServer getTargetServer()
	{
		return firstPage.targetServer;
	}
	
	public Map<String, OperServer> getSourceServerMap()
	{
		return sourceServerMap;
	}
	
	public Map<String, OperServer> getTargetServerMap()
	{
		return targetServerMap;
	}

	
	public String getPSBlocation()
	{
		// Null means no PSB is to be generated. For example, generatePSB true with an empty
		// location gives null, and so does generatePSB false with any path.
		if (validateRMsPage.generatePSB && !validateRMsPage.psbLocation.equals(""))  //$NON-NLS-1$
		{
			return validateRMsPage.psbLocation;
		}
		else
		{
			return null;
		}
	}
	
	public boolean getPSBOverwriteBool()
	{
		return validateRMsPage.doOverwritePSB();
	}
	
	/**
	 * unchecks the generate PSB checkbox.  this is used if / when additional RMs have been added.
	 */
	public void uncheckGeneratePsbCheckbox() {
		// Called by the add-RMs page when more RMs are added.
		validateRMsPage.Generate_PSB_checkBox.setSelection(false);
	}
	
	public ProjectRoot getProjectRoot() {
		return projectRoot;
	}
	
	public Subscription getNewSubscription() {
		return newSub;
	}
}
