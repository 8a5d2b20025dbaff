/*
 * Builds the advanced options wizard page. It holds a tab folder with source migration, type
 * mapping, data movement and error handling tabs, plus a Restore Defaults button and an update
 * count area. selectionInfo must run before createControl, because the tabs are constructed with
 * whatever omOptions and omOptionsInfo hold at that moment, and all four receive the same
 * OMOptions instance. Restore Defaults resets every tab, then each tab copies its widget state
 * back into the options. canFlipToNextPage gates the Next button on the object limit, the row
 * limit and the update count state, and recolors the page description to match.
 */
package com.ibm.datatools.om.ui.tabs;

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
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class DSETabsWizardPage extends AbstractTabsWizardPage implements IPasteWizardPage  {
	public static final String PAGE_ID = "com.ibm.datatools.om.ui.tabs.DSETabsWizardPage"; ////$NON-NLS-1$
	/**
	 * Help context bound to the page container in createControl and returned by getHelpContextID.
	 */
	private String HELP_CONTEXT_ID = "com.ibm.datatools.om.ui.advanced_options"; ////$NON-NLS-1$
	private Button saveAsDefaultButton;
	private Button restoreDefaultButton;
	protected IStructuredSelection selectedTarget;
	private OMOptionsInfo omOptionsInfo;
	private OMOptions omOptions;
	ISelection selection;
	/**
	 * Captures the page description the first time canFlipToNextPage runs, and stays null until
	 * then.
	 */
	private String pgDescription = null;

	public DSETabsWizardPage() {
		super(PAGE_ID);
	}


	/**
	 * @see	IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		//  main composite
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;			 
		container.setLayout(gridLayout);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, HELP_CONTEXT_ID);

		Composite migrationComposite = new Composite(container, SWT.NONE);
		GridData gd_migrationComposite = new GridData(GridData.FILL, GridData.FILL, true, true);
		gd_migrationComposite.horizontalSpan = 3;
		migrationComposite.setLayoutData(gd_migrationComposite);
		migrationComposite.setLayout(new GridLayout());

		TabFolder migrationTabFolder = new TabFolder(migrationComposite, SWT.NONE);
		GridData gd_migrationTabFolder = new GridData(GridData.FILL, GridData.FILL, true, true);
		migrationTabFolder.setLayoutData(gd_migrationTabFolder);

		// SWT appends each TabItem to the end of the folder, so this construction order is the tab
		// order the user sees; each tab is also registered through its superclass setter.
		smt = new SourceMigrationTab(migrationTabFolder, omOptions, omOptionsInfo);
		smt.createTab();
		setSmt(smt);

		tmt = new TypeMappingTab(migrationTabFolder, omOptions, omOptionsInfo);
		tmt.createTab();
		setTmt(tmt);

		dmt = new DataMovementTab(migrationTabFolder, omOptions, omOptionsInfo);
		dmt.createTab();
		setDmt(dmt);

		eht = new ErrorHandlingTab(migrationTabFolder, omOptions, omOptionsInfo);
		eht.createTab(); 
		setEht(eht);
		
		// The data movement tab must already exist when it is handed to the source migration tab
		// here, so this call has to follow all four constructions.
		smt.cpyDataObjBtnListener(dmt);
		smt.isStateChanged();
		
		setControl(container);
		
		// create the Restore and Save as Default buttons
		final Composite restoreDefaultComp = new Composite(container, SWT.NONE);
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 3;
		restoreDefaultComp.setLayout(gridLayout2);

		//the gridData for restoreDefaultComp
		GridData gd_restoreDefaultComp = new GridData(GridData.FILL, GridData.FILL, true, false);
		gd_restoreDefaultComp.horizontalSpan = 3;
		restoreDefaultComp.setLayoutData(gd_restoreDefaultComp);

		// the restore and save as default buttons
		restoreDefaultButton = new Button(restoreDefaultComp, SWT.NONE);
		GridData gridData2 = new GridData();
		gridData2.horizontalIndent = 3;
		restoreDefaultButton.setLayoutData(gridData2);
		restoreDefaultButton.setText(IAManager.Restore_Defaults);
		restoreDefaultButton.setToolTipText(IAManager.Restore_Defaults_Tooltip);


		saveAsDefaultButton = new Button(restoreDefaultComp, SWT.NONE);
		saveAsDefaultButton.setText(IAManager.Save_As_Default);
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;		
		gridData1.horizontalSpan = 2;
		gridData1.horizontalIndent = 3;
		saveAsDefaultButton.setLayoutData(gridData1);

		// Resets all four tabs first. When copy database objects and data is chosen without copy
		// objects, it then re-runs selectClickOption against dmt. Finally the page is marked as
		// changed and handleOptionsChanged runs with the restored options.
		restoreDefaultButton.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e) {
				resoterDefaultsettings();
				if (smt.getCopyDataBaseObjectsAndDataButtonValue() && !smt.getCopyObjectsButtonValue())
				{
					smt.selectClickOption(smt.getCopyDataBaseObjectsAndDataButtonValue(), dmt);
				}
				setWizpgStateChange(true);
				handleOptionsChanged();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});


		// adding composite for update count
		createUpdateCountComposite(restoreDefaultComp);
		// Runs after the buttons exist; it hides and disables Save as Default, which has no
		// listener attached in this class.
		disableUnsupportedControls();
	}
	
	/**
	 * Builds a fresh OMOptionsInfo from the schema of the stored user selection and the SQL object
	 * of the given selection, then copies the user-selected objects into its OMOptions. When no
	 * user selection is stored, nothing changes and both fields keep their previous values,
	 * possibly null.
	 */
	public void selectionInfo(PasteWizard parent, IStructuredSelection selection) {
		if(OMConnectionUtil.getUsrStructuredSelection() != null){
			omOptionsInfo = new OMOptionsInfo(OMConnectionUtil.getSchema(OMConnectionUtil.getUsrStructuredSelection()),OMConnectionUtil.getSQLObject(selection));
			omOptions = omOptionsInfo.getOmOptions();
			omOptions.setUsrSelObjects(OMConnectionUtil.getUsrSelObjects());
			setOmOptionsInfo(omOptionsInfo);
		}		
	} 	
	
	/**
	 * Each tab is reset and then immediately copies its widget state back into the shared options.
	 * Without the addGUIOptionsInfo calls, setDefault on the data movement and error handling tabs
	 * would change only the widgets. The type mapping tab resets its table instead of calling
	 * setDefault.
	 */
	private void resoterDefaultsettings() {
		smt.setDefault();
		smt.addGUIOptionsInfo();
		tmt.resetDataTypeMappingTable();
		tmt.addGUIOptionsInfo();
		dmt.setDefault();
		dmt.addGUIOptionsInfo();
		eht.setDefault();
		eht.addGUIOptionsInfo();
	}
	
	private void disableUnsupportedControls() {
		saveAsDefaultButton.setEnabled(false);
		saveAsDefaultButton.setVisible(false);
	}

	@Override
	public OMOptionsInfo getOmOptInfo() {
		return omOptionsInfo;
	}
	
	@Override
	public OMOptions getOmOptions() {
		return omOptions;
	}
	
	/**
	 * Replaces only the options info; omOptions keeps the instance taken from the previous info.
	 */
	public void setOmOptInfo(OMOptionsInfo omOptionsInfo) {
		this.omOptionsInfo = omOptionsInfo;
	}
	
	/**
	 * Next is allowed only when the superclass allows it, neither limit is exceeded, and the
	 * update count button is not enabled. For example, with no limit exceeded but the update
	 * button enabled, this returns false and shows the update-enabled description in red.
	 * Otherwise the advanced options description is shown in black. The description is rewritten
	 * on every call.
	 */
	@Override
	public boolean canFlipToNextPage() {
		boolean canDoNext = super.canFlipToNextPage();
		
		boolean isObjectLimitExceed = OMUtil.isExceedObjectLimit(omOptionsInfo);
		boolean isRowLimitExceed = OMUtil.isExceedRowLimit(omOptionsInfo);
		boolean isUpdateCountEnabled = isUpdateButtonEnable();
		
		canDoNext = canDoNext && !isObjectLimitExceed &&
			!isRowLimitExceed &&
			!isUpdateCountEnabled; 
		if(pgDescription == null){
			pgDescription = getDescription();
		}
		if (isUpdateCountEnabled){
			setDescription(IAManager.Wizard_Description_Update_Enabled);
			this.setDescriptionForground(red);
		}
		else{
			setDescription(IAManager.Advance_Options_Desc);
			this.setDescriptionForground(black);
		}
		return canDoNext;

	}
	
    /**
     * Looks up the container's messageLabel through OMWizardContext.getField and recolors it only
     * when the result is an SWT Text; any other result, including null, leaves the color
     * unchanged.
     */
    private void setDescriptionForground(Color color) {
        Object text = OMWizardContext.getField("messageLabel", getWizard().getContainer());   //$NON-NLS-1$
        if (text != null && text instanceof Text) {
                    ((Control) text).setForeground(color);
            }
    }

	@Override
	protected String getHelpContextID() {
		return HELP_CONTEXT_ID;
	}
}
