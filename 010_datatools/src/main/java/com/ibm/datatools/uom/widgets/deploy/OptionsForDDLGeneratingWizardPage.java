/*
 * Wizard page where the user chooses how DDL is generated for a change plan: one of three alter
 * strategies as radio buttons, and four maintenance commands as check boxes. Every click writes
 * the choice straight into the plan's options and marks the plan for DDL regeneration.
 * createControl builds a connection header, the radio group and the check boxes inside a scrolled
 * composite. It then syncs the radios from the stored alter option and, when the parent is a
 * migrate-data wizard, disables them all. The change plan and the DB2 options cached by the
 * constructor are the state shared by every listener.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanOptions;
import com.ibm.datatools.changeplan.model.db2.luw.DB2ChangePlanOptions;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.AlterOptions;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import java.awt.Desktop;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class OptionsForDDLGeneratingWizardPage extends WizardPage {
    
    /**
     * Help context shown by performHelp when the user asks for help on this page.
     */
    public static final String CONTEXT_HELP_ID = "com.ibm.datatools.uom.ui.adv_deployment_options"; //$NON-NLS-1$ 
    
    /**
     * Target of the link in the alter-options description; it is opened in the system browser
     * through handleUrlClick.
     */
    private final static String CAST_DATA_TYPE_INFOCENTER_LINK = "http://www.ibm.com/support/knowledgecenter/SSEPGG_10.1.0/com.ibm.db2.luw.sql.ref.doc/doc/r0008478.html";  //$NON-NLS-1$
	/**
	 * Width hint for the wrapping description link, so the text wraps at this width instead of
	 * widening the page to fit one long line.
	 */
	private final int DEFAULT_LABEL_WIDTH = 600;
    protected ConnectionInformationSection.ConnectionDetails connectionDetails;
    protected IConnectionProfile connProfile;
    protected String connectionName;
    protected String dataPath;
    protected String databaseProductName;
    protected String defaultDataPath = ""; //$NON-NLS-1$
    protected boolean isDB2LUWConnection;
    protected boolean undoDDLCase;
    protected ChangePlan changePlan;
    /**
     * Cached only when the plan is an LUWChangePlan, otherwise null; the check box initial states
     * and the check box listener read this field, while the radio listeners re-read the plan's
     * options on each click.
     */
    private DB2ChangePlanOptions changePlanOptions;


    private Label connectionLabel;
    private Link alterOptionsDescriptionLabel;
    
    private Button alterOptionButtion;
    private Button dropCreateOptionButton;
    private Button alterTruncateOptionButton;
	
	private Label advancedOptionsDescriptionLabel;
    private Button reorgButton;
    private Button runstatsButton;
    private Button flushCacheButton;
    private Button rebindButton;
    private Button urlCheck;
    
    public boolean isShowing = false;
    
    public OptionsForDDLGeneratingWizardPage(IWizard parent, String pageName, ConnectionInformationSection.ConnectionDetails conn,
        IConnectionProfile connProfile, ChangePlan changePlan, boolean isDB2LUWConnection, boolean undoDDLCase) {
        super(pageName);
        this.connectionDetails = conn;
        this.connProfile = connProfile;
        this.changePlan = changePlan;
        this.undoDDLCase = undoDDLCase;
        this.isDB2LUWConnection = isDB2LUWConnection;
        
        // For any other plan type the cached options stay null, so every maintenance check box
        // starts unchecked and toggling it changes no plan option.
        if (this.changePlan instanceof LUWChangePlan)
        {
        	changePlanOptions = (DB2ChangePlanOptions) ((LUWChangePlan)this.changePlan).getOptions();
        }
        		
    }
    
    public DB2ChangePlanOptions getChangePlanOptions(){
    	return this.changePlanOptions;
    }
    
    public void createControl(Composite parent) {
        setTitle(IAManager.OptionsForDDLGeneratingWizardPage_Title);
            		
        setDescription(IAManager.OptionsForDDLGeneratingWizardPage_Description);
        setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/previewDDLImage.gif")); //$NON-NLS-1$
        
        // The scrolled composite becomes the page control, so a small wizard dialog scrolls rather
        // than clipping the option groups.
        ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		Composite composite = new Composite(scrolledComposite, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 5;
		layout.marginBottom = 10;
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = false;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		createConnectionLabel(composite);
        createAlterOptionButtons(composite);
        createAdvancedButtons(composite);
        
    	// ScrolledComposite does not size its content, so the content is given its preferred size
    	// before being attached; without this it would stay at zero size and show nothing.
    	composite.setSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        scrolledComposite.setContent(composite);
        setControl(scrolledComposite);			
		
		// Both steps must run after the controls exist because they touch the buttons directly;
		// disabling comes last so that it overrides whatever initWidgetValues selected.
		initWidgetValues();    	
    	disableWidgetsForMigrateData();
		setPageComplete(true);					
    }
    
    private void createConnectionLabel(Composite pageComposite) {
        Composite partentCP = new Composite(pageComposite, SWT.NONE);
        partentCP.setLayout(new GridLayout(1,false));
        
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
                  
        connectionLabel = new Label(partentCP, SWT.LEFT);
        // An SWT Font holds a native resource and is not freed with the label, so the dispose
        // listener below releases it when the label goes away.
        final Font connectionFont = new Font(Display.getCurrent(), "Verdana", 8, SWT.BOLD);      //$NON-NLS-1$
        connectionLabel.setFont(connectionFont);
        connectionLabel.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                connectionFont.dispose();
            }
        });
        // Builds the header as "<connection label> host - vendor - database"; for host h1, vendor
        // V and database D it reads "<label> h1 - V - D".
        connectionLabel.setText(IAManager.OLECPDialog_label_connection + " " + connectionDetails.hostname + " - " //$NON-NLS-2$ //$NON-NLS-3$
            + connectionDetails.dbvendor + " - " + connectionDetails.dbname);                                     //$NON-NLS-1$    
        connectionLabel.setLayoutData(gridData);    
    }
    
    private void createAlterOptionButtons(Composite pageComposite) {
        Composite partentCP = new Composite(pageComposite, SWT.NONE);
        partentCP.setLayout(new GridLayout(1,false));
        	
        GridData labelLayout = new GridData(GridData.FILL_HORIZONTAL);
    	labelLayout.widthHint = DEFAULT_LABEL_WIDTH;
        alterOptionsDescriptionLabel = new Link(partentCP, SWT.WRAP | SWT.LEFT);
        // Only the second link string is wrapped in an anchor tag, so only that part of the text
        // is clickable and raises the selection event.
        String linkText = IAManager.OptionsForDDLGeneratingWizardPage_AlterOptions_Title
    				+ " " + IAManager.OptionsForDDLGeneratingWizardPage_AlterOptions_Link_1    				
    				+ " <a>" + IAManager.OptionsForDDLGeneratingWizardPage_AlterOptions_Link_2 + "</a>"; //$NON-NLS-1$
        alterOptionsDescriptionLabel.setText(linkText);
        alterOptionsDescriptionLabel.setLayoutData(labelLayout);
        alterOptionsDescriptionLabel.addSelectionListener(new SelectionListener() {        
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// A URISyntaxException from the constant is logged rather than shown, leaving
					// the page usable.
					URI castTypeUri = new URI(CAST_DATA_TYPE_INFOCENTER_LINK);
					handleUrlClick(castTypeUri);
				} catch (URISyntaxException e1) {
					DDLServicePlugin.log(e1);
				}
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Nothing to do.
			}
		});      
        
        alterOptionButtion = new Button(partentCP, SWT.RADIO | SWT.WRAP);
        alterOptionButtion.setText(IAManager.OptionsForDDLGeneratingWizardPage_AlterOptions_Alter_Message);
        alterOptionButtion.setToolTipText(IAManager.OptionsForDDLGeneratingWizardPage_AlterOptions_Alter_Tooltip);
        GridData btLayout = new GridData();
        alterOptionButtion.setLayoutData(btLayout);
        // ALTER is the default selection; it remains the visible choice in the migrate-data case,
        // where initWidgetValues returns before changing the radios.
        alterOptionButtion.setSelection(true);
        
        Accessible label_acc = alterOptionsDescriptionLabel.getAccessible();
        Accessible option_acc = alterOptionButtion.getAccessible();
        // Links the description to the first radio button so that screen readers announce the
        // description together with the option.
        label_acc.addRelation(ACC.RELATION_LABEL_FOR, option_acc);
        option_acc.addRelation(ACC.RELATION_LABELLED_BY, label_acc);
        option_acc.addRelation(ACC.RELATION_LABELLED_BY, option_acc);
        
        alterOptionButtion.addSelectionListener(new SelectionListener(){
            public void widgetSelected(SelectionEvent e) {
            	// Options are fetched from the plan on each click instead of from the cached
            	// field, so a plan whose options are not DB2 options only gets the regeneration
            	// flag.
            	ChangePlanOptions changePlanOptions = changePlan.getOptions();
            	if (changePlanOptions instanceof DB2ChangePlanOptions)
            		((DB2ChangePlanOptions)changePlanOptions).setAlterOptions(AlterOptions.ALTER);
            	// Flags the plan so its DDL is produced again with the new alter strategy.
            	changePlan.setRegenerateDDL(true);
            }
            
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });    
        
        dropCreateOptionButton = new Button(partentCP, SWT.RADIO);
        dropCreateOptionButton.setText(IAManager.OptionsForDDLGeneratingWizardPage_AlterOptions_DropCreate_Message);
        dropCreateOptionButton.setToolTipText(IAManager.OptionsForDDLGeneratingWizardPage_AlterOptions_DropCreate_Tooltip);
        btLayout = new GridData();
        dropCreateOptionButton.setLayoutData(btLayout);
        
        dropCreateOptionButton.addSelectionListener(new SelectionListener(){
            public void widgetSelected(SelectionEvent e) {
            	ChangePlanOptions changePlanOptions = changePlan.getOptions();
            	if (changePlanOptions instanceof DB2ChangePlanOptions)
            		((DB2ChangePlanOptions)changePlanOptions).setAlterOptions(AlterOptions.DROP_CREATE_TABLE);
            	changePlan.setRegenerateDDL(true);
            }
            
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });      
        
        alterTruncateOptionButton = new Button(partentCP, SWT.RADIO | SWT.WRAP);
        alterTruncateOptionButton.setText(IAManager.OptionsForDDLGeneratingWizardPage_AlterOptions_AlterTruncate_Message);
        alterTruncateOptionButton.setToolTipText(IAManager.OptionsForDDLGeneratingWizardPage_AlterOptions_AlterTruncate_Tooltip);
        btLayout = new GridData();
        alterTruncateOptionButton.setLayoutData(btLayout);
        alterTruncateOptionButton.addSelectionListener(new SelectionListener(){
            public void widgetSelected(SelectionEvent e) {
            	ChangePlanOptions changePlanOptions = changePlan.getOptions();
            	if (changePlanOptions instanceof DB2ChangePlanOptions)
            		((DB2ChangePlanOptions)changePlanOptions).setAlterOptions(AlterOptions.ALTER_TRUNCATE_TABLE_DATA);
            	changePlan.setRegenerateDDL(true);
            }
            
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });   	
    }
        
    /**
     * Does nothing when the platform has no desktop support or cannot browse, for example on a
     * headless system; browser failures are only logged.
     */
    private void handleUrlClick(URI uri) {
    	Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
		
		if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
			try {
				desktop.browse(uri);
			} catch (Exception e) {
				DDLServicePlugin.log(e);
			}
		}
    }
    
    /**
     * In the migrate-data flow every option is locked: the radios keep their defaults and each
     * check box keeps the state it was created with.
     */
    private void disableWidgetsForMigrateData() {
    	if (isChildToMigrateDataWizard()) {
    		alterOptionButtion.setEnabled(false);
    		dropCreateOptionButton.setEnabled(false);
    		alterTruncateOptionButton.setEnabled(false);
    		reorgButton.setEnabled(false);
    		runstatsButton.setEnabled(false);
    		flushCacheButton.setEnabled(false);
    		rebindButton.setEnabled(false);
    		if (urlCheck != null) {
    			urlCheck.setEnabled(false);
    			urlCheck.setSelection(true);
    		}
    	}
    }
    
    /**
     * Returns false when the page is not yet attached to a wizard or the wizard is another type,
     * so the page is then fully editable.
     */
    private boolean isChildToMigrateDataWizard() {
    	IWizard parentWizard = getWizard();
    	
    	if (parentWizard != null && parentWizard instanceof ReviewAndDeployDDLWizard && 
    			((ReviewAndDeployDDLWizard) parentWizard).isMigrateDataWizard()) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    private void createAdvancedButtons(Composite pageComposite) {
    	Composite partentCP = new Composite(pageComposite, SWT.NONE);
        partentCP.setLayout(new GridLayout(1,false));

    	advancedOptionsDescriptionLabel = new Label(partentCP, SWT.NONE);
	    advancedOptionsDescriptionLabel.setText(com.ibm.datatools.uom.ui.internal.i18n.IAManager.ConfigDeployDDLWizardPage_0);
	    
	    
	    // Each check box starts from the matching flag in the cached DB2 options; with no cached
	    // options every box starts unchecked.
	    reorgButton = createOptions(partentCP, com.ibm.datatools.uom.ui.internal.i18n.IAManager.MaintanceOptionPage_Reorg_Command,
					changePlanOptions != null && changePlanOptions.isEnableReorg(), DDLOptions.REORG);		
	    runstatsButton = createOptions(partentCP,
					com.ibm.datatools.uom.ui.internal.i18n.IAManager.MaintanceOptionPage_Runstats_Command,
					changePlanOptions != null && changePlanOptions.isEnableRunstats(), DDLOptions.RUNSTATS);
		flushCacheButton = createOptions(partentCP,
					com.ibm.datatools.uom.ui.internal.i18n.IAManager.MaintanceOptionPage_Flash_Package_Cache_Command,
					changePlanOptions != null && changePlanOptions.isEnableFlushPackageCache(),
					DDLOptions.FLUSH_CACHE);
		rebindButton = createOptions(partentCP,
					com.ibm.datatools.uom.ui.internal.i18n.IAManager.MaintanceOptionPage_Rebind_Commands,
					changePlanOptions != null && changePlanOptions.isEnableRebind(), DDLOptions.REBIND);
		
	    // Same screen-reader pairing as the alter group, here tying the description label to the
	    // first check box.
	    Accessible label_acc = advancedOptionsDescriptionLabel.getAccessible();
        Accessible checkbox_acc = reorgButton.getAccessible();
        label_acc.addRelation(ACC.RELATION_LABEL_FOR, checkbox_acc);
        checkbox_acc.addRelation(ACC.RELATION_LABELLED_BY, label_acc);
        checkbox_acc.addRelation(ACC.RELATION_LABELLED_BY, checkbox_acc);
 
	    Composite recoverCP = new Composite(pageComposite, SWT.NONE);
	    recoverCP.setLayout(new GridLayout(1,false));
	    	    	    
    }
    
    
    /**
     * Returns the undo DDL when the page was opened for the undo case, otherwise the plan's
     * forward DDL.
     */
    public List<String> getCurrentDDLFromChangePlan(){
    	return this.undoDDLCase?this.changePlan.getUndoDDL():this.changePlan.getDDL(false);
    }
    
    private void initWidgetValues() {
    	 if (isChildToMigrateDataWizard()) 
    	 {
         	return;
         }
    	 
    	 // The radio group is cleared and then exactly one button is selected from the plan's
    	 // stored alter option.
    	 // A plan that is not an LUW plan has no alter option and shows ALTER.
    	 ChangePlanOptions options = changePlan.getOptions();
    	 // Options that are not DB2 options give a null alter option, which reaches the final else
    	 // branch.
    	 AlterOptions ao = (options instanceof DB2ChangePlanOptions) ? ((DB2ChangePlanOptions)options).getAlterOptions() : null;
    	 alterOptionButtion.setSelection(false);
    	 dropCreateOptionButton.setSelection(false);
    	 alterTruncateOptionButton.setSelection(false);
    	 
    	 if (AlterOptions.ALTER.equals(ao))
    	 {
    		 alterOptionButtion.setSelection(true);
    	 }
    	 else if (AlterOptions.DROP_CREATE_TABLE.equals(ao))
    	 {
    		 dropCreateOptionButton.setSelection(true);
    	 }
    	 else if (AlterOptions.ALTER_TRUNCATE_TABLE_DATA.equals(ao))
    	 {
    		 alterTruncateOptionButton.setSelection(true);
    	 }
    	 else{
    		 // Covers a null or unrecognised alter option, falling back to ALTER to match the
    		 // default set when the buttons were created.
    		 alterOptionButtion.setSelection(true);
    	 }      	 
    }
        
    /**
     * Builds one maintenance check box whose id ties it to a plan option and to a persisted
     * preference.
     */
    private Button createOptions(Composite partent, String label,
            final boolean isSelected, final DDLOptions actionId) {
        Button button = new Button(partent, SWT.CHECK);        
        button.setText(label);
        button.setSelection(isSelected);
        button.setLayoutData(new GridData());
        button.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
            	// The option is read back from the widget at click time, so the plan, the stored
            	// preference and the box always agree with what is shown.
            	changePlanOptionChangeAction(((Button) event.widget)
						.getSelection(), actionId,
						changePlanOptions);
	            // The id and new state are also passed to Utility.setPersistDDLGenerateOption;
	            // this runs even when the cached options are null and the plan itself was not
	            // changed.
	            Utility.setPersistDDLGenerateOption(actionId, ((Button) event.widget)
	                    .getSelection());
	            changePlan.setRegenerateDDL(true);
            }
        });
        return button;
    }
        
    /**
     * Static so that other pages can apply the same id-to-option mapping; it is a no-op for null
     * or non-DB2 options.
     */
    public static void changePlanOptionChangeAction(boolean selected,
			DDLOptions actionId, ChangePlanOptions changePlanOptions) {
		if (!(changePlanOptions instanceof DB2ChangePlanOptions)) {
			return;
		}

		DB2ChangePlanOptions db2Options = (DB2ChangePlanOptions) changePlanOptions;
		
		// An id with no case here leaves the options unchanged; UNDO, BACKUP and
		// PRESERVED_FOR_DROP use setters from the base options type, yet they are still reached
		// only for DB2 options because of the check above.
		switch (actionId) {
		case UNDO:
			changePlanOptions.setEnableUNDO(selected);
			break;
		case REORG:
			db2Options.setEnableReorg(selected);
			break;
		case RUNSTATS:
			db2Options.setEnableRunstats(selected);
			break;
		case FLUSH_CACHE:
			db2Options.setEnableFlushPackageCache(selected);
			break;
		case REBIND:
			db2Options.setEnableRebind(selected);
			break;
		case BACKUP:
			changePlanOptions.setEnableAutoBackUp(selected);
			break;
		case PRESERVED_FOR_DROP:
			changePlanOptions.setEnableDataPreservation(selected);
			break;
		}

	}
    
    public void performHelp() {
        // Opens the workbench help system on the page's context help.
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(CONTEXT_HELP_ID);
    }
}
