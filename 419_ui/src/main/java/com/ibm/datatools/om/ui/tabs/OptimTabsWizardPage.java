/*
 * Builds an advanced-options wizard page with three tabs: source migration, type mapping and error
 * handling. All three tabs share one OMOptions and OMOptionsInfo pair. selectionInfo must run
 * before createControl, because createControl hands omOptions to every tab and writes to them
 * directly. Restore Defaults resets each tab and copies its GUI values back into the options. When
 * the object limit is exceeded, the wizard is cancelled.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.LimitExceededException;
import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.lib.OMWizardContext;
import com.ibm.datatools.om.ui.util.OMConnectionUtil;
import com.ibm.dbtools.om.common.ui.dialog.PasteWizard;
import com.ibm.dbtools.om.common.ui.lib.IPasteWizardPage;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.ui.PlatformUI;

public class OptimTabsWizardPage extends AbstractTabsWizardPage implements IPasteWizardPage{
	public static final String PAGE_ID = "com.ibm.datatools.om.ui.tabs.OptimTabsWizardPage";  //$NON-NLS-1$
	/**
	 * Bound to the page container in createControl and also returned by getHelpContextID.
	 */
	private String HELP_CONTEXT_ID="com.ibm.datatools.om.ui.advanced_options"; //$NON-NLS-1$
	
	private Button saveAsDefaultButton;//save as default
	private Button restoreDefaultButton;//restore defaults
	
	ISelection selection;
	protected IStructuredSelection selectedTarget;
	
	/**
	 * Both option fields are filled together in selectionInfo, where omOptions is taken from this
	 * info object.
	 */
	private OMOptionsInfo omOptionsInfo;
	private OMOptions omOptions;
	
	/**
	 * Create the wizard page.
	 */
	public OptimTabsWizardPage() {
		super(OptimTabsWizardPage.PAGE_ID);
	}

	/**
	 * Create contents of the wizard page.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		container.setLayout(gridLayout);
		
		//add for help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, HELP_CONTEXT_ID);

		Composite migrationComposite = new Composite(container, SWT.NONE);

		GridData gd_migrationComposite = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd_migrationComposite.horizontalSpan = 3;
		migrationComposite.setLayoutData(gd_migrationComposite);
		migrationComposite.setLayout(new GridLayout());

		TabFolder migrationTabFolder = new TabFolder(migrationComposite, SWT.NONE);

		GridData gd_migrationTabFolder = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd_migrationTabFolder.widthHint = 499;
		gd_migrationTabFolder.heightHint = 450;
		migrationTabFolder.setLayoutData(gd_migrationTabFolder);

		//source migration
		smt = new SourceMigrationTab(migrationTabFolder, omOptions, omOptionsInfo);
		smt.createTab();
		// Copying of database objects is disabled, and dependent-object copying is forced on in
		// both the checkbox and the options model, so the GUI and the model agree before the
		// checkbox is locked.
		smt.getCopyDatabaseObjectsButton().setEnabled(false);
		smt.getCopyDependentObjButton().setSelection(true);
		omOptions.setCopyDependentDatabaseObj(true);//Optim's migration behavior is always copy dependent objects in advanced dialog
		smt.getCopyDependentObjButton().setEnabled(false);
		// Clears whole-table row selection in the options model for this page.
		omOptions.setSelectAllRows(false);
		setSmt(smt);
		
		//type mapping
		tmt = new TypeMappingTab(migrationTabFolder, omOptions, omOptionsInfo);
		tmt.createTab();
		setTmt(tmt);
		//error handling
		eht = new ErrorHandlingTab(migrationTabFolder, omOptions, omOptionsInfo);
		eht.createTab();
		setEht(eht);

		smt.isStateChanged();
		// The container becomes the page control, and the defaults row built below is added to
		// this same container.
		setControl(container);
		
		Composite restoreDefaultComp = new Composite(container, SWT.NONE);
	
		
		GridLayout restoreDefaultLayout = new GridLayout();
		restoreDefaultLayout.numColumns = 3;
		restoreDefaultComp.setLayout(restoreDefaultLayout);
		
		GridData gd_restoreDefaultComp = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_restoreDefaultComp.horizontalSpan = 3;
		restoreDefaultComp.setLayoutData(gd_restoreDefaultComp);
		
		// This row holds the Restore Defaults button and the Save As Default checkbox.
		restoreDefaultButton = new Button(restoreDefaultComp, SWT.NONE);
		//restoreDefaultButton
		GridData restoreDefaultButtonData = new GridData();
		restoreDefaultButtonData.horizontalIndent = 3;
		restoreDefaultButton.setLayoutData(restoreDefaultButtonData);
		restoreDefaultButton.setText(IAManager.Restore_Defaults);
		restoreDefaultButton.setToolTipText(IAManager.Restore_Defaults_Tooltip);
		
		
		saveAsDefaultButton = new Button(restoreDefaultComp, SWT.CHECK);
		saveAsDefaultButton.setText(IAManager.Save_As_Default);
		GridData saveAsDefaultData = new GridData();
		saveAsDefaultData.grabExcessHorizontalSpace = true;
		saveAsDefaultData.horizontalSpan = 2;
		saveAsDefaultData.horizontalIndent = 3;
		saveAsDefaultButton.setLayoutData(saveAsDefaultData);
		
		
		restoreDefaultButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				// do nothing here.
			}

			public void widgetSelected(SelectionEvent e) {
			//set to default.	
				resoterDefaultsettings();			
				
				OptimTabsWizardPage.this.setWizpgStateChange(true);
				
			}});
		
		//update count
		createUpdateCountComposite(restoreDefaultComp);
		
		
		// disable buttons for Optim
		disableUnsupportedControls();
		
	}

	
	/**
	 * Builds options only when a user structured selection exists; otherwise both option fields
	 * keep their previous values. The schema comes from the user selection, the SQL object from
	 * the passed selection, and the user-selected objects are stored in the new options.
	 */
	public void selectionInfo(PasteWizard parent,
			IStructuredSelection selection) {
		if (OMConnectionUtil.getUsrStructuredSelection() != null){
			omOptionsInfo = new OMOptionsInfo(OMConnectionUtil.getSchema(OMConnectionUtil.getUsrStructuredSelection()), OMConnectionUtil.getSQLObject(selection));
			omOptions = omOptionsInfo.getOmOptions();
			omOptions.setUsrSelObjects(OMConnectionUtil.getUsrSelObjects());
	  		this.setOmOptionsInfo(omOptionsInfo);  		
		}
		
	}

	/**
	 * For each tab, the reset is done first and addGUIOptionsInfo second, so the restored widget
	 * values are pushed into the shared options rather than the old ones. Type mapping resets its
	 * data type mapping table instead of calling setDefault.
	 */
	private void resoterDefaultsettings(){
		smt.setDefault();
		smt.addGUIOptionsInfo();
		
		tmt.resetDataTypeMappingTable();
		tmt.addGUIOptionsInfo();
		
		eht.setDefault();
		eht.addGUIOptionsInfo();			
	}
	
	/**
	 * Save As Default is both disabled and hidden, so the user never sees or triggers it on this
	 * page.
	 */
	private void disableUnsupportedControls(){
		saveAsDefaultButton.setEnabled(false);
		saveAsDefaultButton.setVisible(false);
	}

	@Override
	public OMOptionsInfo getOmOptInfo() {
		return omOptionsInfo;
	}
	
	@Override
	public OMOptions getOmOptions(){
		return omOptions;
	}

	/**
	 * Replaces only the info object; omOptions keeps its current reference.
	 */
	public void setOmOptInfo(OMOptionsInfo omOptionsInfo) {
		this.omOptionsInfo = omOptionsInfo;
	}



	/**
	 * Passes the object count from omOptionsInfo with an empty string. If OMUtil throws
	 * LimitExceededException, the wizard's Cancel button is pressed through its container.
	 */
	@Override
	protected void showObjectExeededMsg() {
		int objectCount = omOptionsInfo.getObjCount();
		try {
			OMUtil.showObjectHardLimitExceed(objectCount,"");
		} catch (LimitExceededException e) {
			OMWizardContext.pressCancelButton(this.getWizard().getContainer());
		}
	}
	/**
	 * No row-limit message is shown on this page.
	 */
	@Override
	protected void showRowExeededMsg() {
	}


	@Override protected void addUpdateCountBtn(Composite parent) {
				
	}

	@Override protected void addRowCountLbl(Composite parent) {
		
	}

	@Override
	protected String getHelpContextID() {
		return HELP_CONTEXT_ID;
	}

	
}
