/*
 * Builds an SWT tab of copy and generate options for a source-to-target migration and mirrors the
 * state of its controls into a shared OMOptions object. createTab builds the widgets and hooks
 * shared listeners that rewrite every option on each change. It then calls setDefault, which
 * resets the controls, shows the z/OS-only fields only for a "DB2 UDB zSeries" target and fills
 * the tablespace, database and storage group fields from the user's selected objects.
 * isStateChanged and cpyDataObjBtnListener add further listeners that set a dirty flag, write
 * single options or enable DataMovementTab controls. Every widget field stays null until createTab
 * runs, so it must be called before any other method.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.ui.Activator;
import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.util.OMConnectionUtil;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.oracle.OracleTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Each widget field is assigned in createTab and is null before then.
 */
public class SourceMigrationTab implements ITabFactory {
	private Button copyDatabaseObjectsButton;
	private Button copyContObjButton;
	private Button copyDependentObjButton;
	private Button copyDatabaseObjectsAndDataButton;
	private Button overwriteObjectButton;
	private Button quotedIdentifiers;
	private Button generateTableSpaceName;
	private Label userTableSpaceLabel;
	private Label databaseName;
	private Label storageGroupName;
	private Label encodingScheme;
	private Text databaseNameText;
	private Text stogroupText;
	private org.eclipse.swt.widgets.Combo encodingSchemeList;
	private TabFolder tabFolder;
	/**
	 * Written only by selectClickOption; it holds whether the DataMovementTab controls were last
	 * enabled.
	 */
	private boolean openDataMovmentTab;
	/**
	 * Dirty flag that starts true; the listeners in this class only ever set it to true, and only
	 * setStateChange can clear it.
	 */
	private boolean isStateChange = true;
	private Text userTableSpaceText;
	/**
	 * Shared handlers hooked in createTab; each one calls addGUIOptionsInfo, so any change
	 * rewrites every option and not just the one that changed.
	 */
	private SelectionListener selectListener;
	/**
	 * Kept in a field so setDefault can remove the handler it added on an earlier call before
	 * adding a new one.
	 */
	private SelectionListener generateTableSpaceListener;
	private ModifyListener modifyListener;

	/**
	 * Shared options object supplied by the caller; the listeners and addGUIOptionsInfo write into
	 * it and never read from it.
	 */
	private OMOptions omOptions;

	/**
	 * Only stores the folder and options; no widgets exist until createTab is called.
	 */
	public SourceMigrationTab(TabFolder tabFolder, OMOptions omOptions, OMOptionsInfo omOptionsInfo) {
		this.tabFolder = tabFolder;
		this.omOptions = omOptions;
	}

	/**
	 * Create Source Database Option GUI 
	 * @return the created tab item
	 */
	public TabItem createTab(){
		//*******************************************************************/
		//
		// CREATE TAB STACK AND FORM LAYOUT
		// ADD MAIN COMPOSITE TO APPLY FOR THE FOLDER
		//
		//*******************************************************************/

		final TabItem sourceDatabaseOptionTabItem = new TabItem(tabFolder, SWT.NONE);
		
		sourceDatabaseOptionTabItem.setImage(Activator.getImage("icons/database.gif")); //$NON-NLS-1$
		sourceDatabaseOptionTabItem.setText(IAManager.Source_Target);
		
		// The composite's parent is the folder itself because SWT's TabItem.setControl rejects a
		// control whose parent is anything else.
		Composite composite = new Composite(tabFolder, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 9;
		gridLayout.marginWidth = 5;
		gridLayout.horizontalSpacing = 1;  	
		gridLayout.verticalSpacing = 5;  
		composite.setLayout(gridLayout);
		
		sourceDatabaseOptionTabItem.setControl(composite);

		
		//*******************************************************************/
		//
		// EMPTY LABEL TO CREATE SPACE IN TAB
		//
		//*******************************************************************/ 		
		
		new Label(composite, SWT.NONE);    
		
		//*******************************************************************/
		//
		// GROUP FOR THE DATA AND OBJECT OPTIONS
		//
		//*******************************************************************/   
		
		Group group = new Group(composite, SWT.NONE);
		group.setText(IAManager.Data_and_object_options);
		GridData groupGD = new GridData(GridData.FILL, GridData.FILL, true, true);
		groupGD.minimumHeight = 74;
		
		group.setLayoutData(groupGD);
		GridLayout gridLayout_1 = new GridLayout();
	
		group.setLayout(gridLayout_1);
		
		//define listeners
		selectListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addGUIOptionsInfo();	
				
			}
		};
		
		// SWT also sends modify events when setText is called from code, so values written by
		// populateTableSpaceOptions reach omOptions through this listener too.
		modifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				addGUIOptionsInfo();	
			}
		};
		

		// Both radios share one Group, so SWT keeps them mutually exclusive.
		copyDatabaseObjectsAndDataButton = new Button(group, SWT.RADIO);
		GridData gd_copyObjectsAndButton = new GridData();
		copyDatabaseObjectsAndDataButton.setLayoutData(gd_copyObjectsAndButton);
		copyDatabaseObjectsAndDataButton.setText(IAManager.Copy_Objects_And_Data);
			
		copyDatabaseObjectsAndDataButton.addSelectionListener(selectListener);
		
		// No listener is added to this radio. Selecting it deselects the other radio, and SWT
		// sends that radio a selection event, so addGUIOptionsInfo still runs and records both
		// states.
		copyDatabaseObjectsButton = new Button(group, SWT.RADIO);
		copyDatabaseObjectsButton.setEnabled(true);

		GridData gd_copyDatabaseObjectsButton = new GridData();
		copyDatabaseObjectsButton.setLayoutData(gd_copyDatabaseObjectsButton);
		copyDatabaseObjectsButton.setText(IAManager.Copy_DataBase_Objects_Only);
		copyDatabaseObjectsButton.setToolTipText(IAManager.Copy_database_objects_only_Tooltip);
		
		Composite optionsComposite = new Composite(composite, SWT.NONE);
		GridLayout optionsGridLayout = new GridLayout();
		optionsGridLayout.numColumns = 2;
		optionsComposite.setLayout(optionsGridLayout);
		GridData optionsGD = new GridData(GridData.FILL, GridData.FILL, true, true);
		optionsComposite.setLayoutData(optionsGD);
		
		Group group_1 = new Group(optionsComposite, SWT.NONE);
		group_1.setText(IAManager.Copy_options);  	
		group_1.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		GridLayout gridLayout_3 = new GridLayout();	
		
		group_1.setLayout(gridLayout_3);

		copyDependentObjButton = new Button(group_1, SWT.CHECK);  
		copyDependentObjButton.setText(IAManager.Copy_Dependent_Objects);
		copyDependentObjButton.setToolTipText(IAManager.Copy_dependent_database_objects_Tooltip);

		copyDependentObjButton.addSelectionListener(selectListener);
		
		
		copyContObjButton = new Button(group_1, SWT.CHECK);
		copyContObjButton.setText(IAManager.Copy_Contained_Objects);
		copyContObjButton.setToolTipText(IAManager.Copy_contained_database_objects_Tooltip);
	
		copyContObjButton.addSelectionListener(selectListener);
		

		quotedIdentifiers = new Button(group_1, SWT.CHECK);
		quotedIdentifiers.setText(IAManager.Quoted_Identifiers);
		quotedIdentifiers.setToolTipText(IAManager.Quoted_Identifiers_Tooltip);
		

		quotedIdentifiers.addSelectionListener(selectListener);
	

		Group group_2 = new Group(optionsComposite, SWT.NONE);
		group_2.setText(IAManager.Generate_options);
		GridLayout gridLayout_31 = new GridLayout();	
		group_2.setLayout(gridLayout_31);

		group_2.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
	
		overwriteObjectButton = new Button(group_2, SWT.CHECK);
		overwriteObjectButton.setText(IAManager.Overwrite_If_Obj_exists);
		overwriteObjectButton.setToolTipText(IAManager.Overwrite_if_objects_exists_Tooltip);
	
		overwriteObjectButton.addSelectionListener(selectListener);
		
		
		// Besides selectListener, setDefault adds a second handler to this box that enables or
		// disables the label and field pairs below it.
		generateTableSpaceName = new Button(group_2, SWT.CHECK);
		generateTableSpaceName.setText(IAManager.Generated_Tablespace);
		generateTableSpaceName.setToolTipText(IAManager.Generated_Tablespace_Tooltip);
		

		generateTableSpaceName.addSelectionListener(selectListener);
		
		
		GridData data = new GridData();
		generateTableSpaceName.setLayoutData(data);
		
		
		// Two-column grid of label and field pairs. The label cells are indented by 12 pixels and
		// the text fields are 180 pixels wide.
		Composite composite2 = new Composite(group_2, SWT.NONE);
		GridLayout gridLayout_4 = new GridLayout();   
		gridLayout_4.numColumns = 2;
		composite2.setLayout(gridLayout_4);      
		composite2.setLayoutData(new GridData(SWT.NONE, SWT.NONE, false, false));       
		
		userTableSpaceLabel = new Label(composite2, SWT.NONE);
		userTableSpaceLabel.setText(IAManager.Tablespace_name);
		GridData userTableSpaceGD = new GridData();
		userTableSpaceGD.horizontalIndent = 12;
		
		userTableSpaceLabel.setLayoutData(userTableSpaceGD);
		userTableSpaceLabel.setEnabled(false);
		
		
		userTableSpaceText = new Text(composite2, SWT.BORDER);
		GridData terminatorTextGD = new GridData();
		terminatorTextGD.widthHint = 180;
		
		userTableSpaceText.setLayoutData(terminatorTextGD);
		userTableSpaceText.setEnabled(false);
		

		userTableSpaceText.addModifyListener(modifyListener);
	
		databaseName = new Label(composite2, SWT.NONE);
		databaseName.setText(IAManager.Database_name);
		databaseName.setToolTipText(IAManager.Database_Name_Tooltip);
		GridData databaseGD = new GridData();
		databaseGD.horizontalIndent = 12;
		
		databaseName.setLayoutData(databaseGD);
		databaseName.setEnabled(false);
			

		databaseNameText = new Text(composite2, SWT.BORDER);
		GridData databaseTextGD = new GridData();
		databaseTextGD.widthHint = 180;
		
		databaseNameText.setLayoutData(databaseTextGD);	
		databaseNameText.setEnabled(false);
		
		
	
	
		databaseNameText.addModifyListener(modifyListener);
		
		storageGroupName = new Label(composite2, SWT.NONE);
		storageGroupName.setText(IAManager.Storage_group);
		storageGroupName.setToolTipText(IAManager.Storage_Group_Name_Tooltip);

		GridData stogroupGD = new GridData();
		stogroupGD.horizontalIndent = 12;
		
		storageGroupName.setLayoutData(stogroupGD);	
		storageGroupName.setEnabled(false);
			
		
		
		stogroupText = new Text(composite2,SWT.BORDER);
		GridData stogroupTextGD = new GridData();
		stogroupTextGD.widthHint = 180;
		
		stogroupText.setLayoutData(stogroupTextGD);
		stogroupText.setEnabled(false);
		
		
		stogroupText.addModifyListener(modifyListener);
		
		encodingScheme = new Label(composite2, SWT.NONE);
		encodingScheme.setText(IAManager.Encoding_scheme);
		encodingScheme.setToolTipText(IAManager.CCSID_Encoding_schema_Tooltip);

	
		GridData encodingSchemeGD = new GridData();
		encodingSchemeGD.horizontalIndent = 12;
		
		encodingScheme.setLayoutData(encodingSchemeGD);	
		encodingScheme.setEnabled(false);
			

			
		// READ_ONLY limits the value to one of the items set below; index 0 is both the initial
		// choice and the one every reset returns to.
		encodingSchemeList = new Combo(composite2,SWT.READ_ONLY);
		GridData encodingListGD = new GridData();		
		encodingSchemeList.setLayoutData(encodingListGD);	
		encodingSchemeList.setEnabled(false);
	
	
		
		encodingSchemeList.setItems(
				new String[] {"EBCDIC","ASCII","Unicode"}
				);
		encodingSchemeList.select(0);
		
		
		// setDefault needs every widget to exist. addGUIOptionsInfo comes last because
		// setSelection in setDefault sends no events, so the default radio and check values would
		// not otherwise reach omOptions.
		setDefault();
		disableUnsupportedControls();
		addGUIOptionsInfo();
		return sourceDatabaseOptionTabItem;
	}

	/**
	 * Hook for disabling controls whose functions are not supported yet; currently none.
	 */
	private void disableUnsupportedControls() {
	}

	/**
	 * Resets every control to its defaults: copy objects and data, contained objects, quoted
	 * identifiers on; tablespace generation off with all its fields disabled. The listener that an
	 * earlier call added to the generate-tablespace button is removed first, so calling it again
	 * still leaves one.
	 */
	public void setDefault(){
		
		// setSelection from code fires no selection listeners, so omOptions only changes here
		// through the text fields' modify events.
		copyDatabaseObjectsAndDataButton.setSelection(true);
		copyDatabaseObjectsButton.setSelection(false);
		copyDependentObjButton.setSelection(false);
		copyContObjButton.setSelection(true);
		overwriteObjectButton.setSelection(false);
		quotedIdentifiers.setSelection(true);
		
		generateTableSpaceName.setSelection(false);
		userTableSpaceLabel.setEnabled(false);
		userTableSpaceText.setEnabled(false);
		databaseName.setEnabled(false);
		databaseNameText.setEnabled(false);
		stogroupText.setEnabled(false);
		storageGroupName.setEnabled(false);
		encodingScheme.setEnabled(false);
		encodingSchemeList.setEnabled(false);
		
		encodingSchemeList.select(0);
		// The z/OS-only fields are hidden, not only disabled, unless the target vendor string
		// matches exactly.
		if(!"DB2 UDB zSeries".equals(OMConnectionUtil.getTrgtVendor())) //$NON-NLS-1$
			enableZOSTargetOptions(false);
		else 
			enableZOSTargetOptions(true);
		// May overwrite the three text fields. Each setText fires modifyListener, which copies the
		// new values into omOptions.
		populateTableSpaceOptions();
		
		// Without this removal, every call to setDefault would stack another enable/disable
		// handler on the same button.
		if (generateTableSpaceListener != null) {
			generateTableSpaceName.removeSelectionListener(generateTableSpaceListener);
		}
		generateTableSpaceListener = new SelectionAdapter() {

			// Checking the box enables the tablespace pair, plus the database, storage group and
			// encoding fields only when the target is z/OS. Unchecking disables all of them
			// whatever the target.
			public void widgetSelected(SelectionEvent e) {
				boolean btnValue =generateTableSpaceName.getSelection();
				if(btnValue){
					userTableSpaceLabel.setEnabled(true);
					userTableSpaceText.setEnabled(true);
					if("DB2 UDB zSeries".equals(OMConnectionUtil.getTrgtVendor())){ //$NON-NLS-1$
						databaseName.setEnabled(true);
						databaseNameText.setEnabled(true);
						stogroupText.setEnabled(true);
						storageGroupName.setEnabled(true);
						encodingScheme.setEnabled(true);
						encodingSchemeList.setEnabled(true);
					}
				}
				else{
					userTableSpaceLabel.setEnabled(false);
					userTableSpaceText.setEnabled(false);
					databaseName.setEnabled(false);
					databaseNameText.setEnabled(false);
					stogroupText.setEnabled(false);
					storageGroupName.setEnabled(false);
					encodingScheme.setEnabled(false);
					encodingSchemeList.setEnabled(false);
				}					
			}
		};
		generateTableSpaceName.addSelectionListener(generateTableSpaceListener);
		
	}
	
	/**
	 * Adds a second set of listeners that run after the ones hooked in createTab, because SWT
	 * calls listeners in the order they were added. Every call adds another copy of each. For
	 * example, typing " TS1 " makes modifyListener store " TS1 ", then the listener here stores
	 * "TS1" trimmed.
	 */
	protected void isStateChanged() {
		
		copyDependentObjButton.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				setStateChange(true);
				omOptions.setCopyDependentDatabaseObj(copyDependentObjButton.getSelection());
			}
		});
		
		copyDatabaseObjectsAndDataButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				setStateChange(true);
				omOptions.setCopyDatabaseObjandData(copyDatabaseObjectsAndDataButton.getSelection());
			}
		});
		
		copyContObjButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				setStateChange(true);
			}
		});
		
		overwriteObjectButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				setStateChange(true);
			}

		});
		
		quotedIdentifiers.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				setStateChange(true);
			}
		});
		
		// Unchecking refills the tablespace, database and storage group fields from the selected
		// objects and puts the encoding back to its first item. The handler from setDefault
		// disables the tablespace pair.
		generateTableSpaceName.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				boolean value =generateTableSpaceName.getSelection(); 
				omOptions.setGenerateTablespaceName(value);
				if(!value) {
					populateTableSpaceOptions();

					encodingSchemeList.select(0);
					databaseName.setEnabled(false);
					databaseNameText.setEnabled(false);
					stogroupText.setEnabled(false);
					storageGroupName.setEnabled(false);
					encodingScheme.setEnabled(false);
					encodingSchemeList.setEnabled(false);
				}
				setStateChange(true);
			}
		});
		
		userTableSpaceText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				omOptions.setTablespaceNameForTables(userTableSpaceText.getText().trim());
				setStateChange(true);
			}
		});
		
		databaseNameText.addModifyListener(new ModifyListener() {
			
			public void modifyText(ModifyEvent e) {
				omOptions.setDatabaseName(databaseNameText.getText().trim());
				setStateChange(true);
			}
		});
		stogroupText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				omOptions.setStogroupName(stogroupText.getText().trim());
				setStateChange(true);
			}
		});
		
		// Selection only stores the text and leaves the dirty flag alone; the modify listener
		// below also sets the flag.
		encodingSchemeList.addSelectionListener(new SelectionListener() {
			
			public void widgetSelected(SelectionEvent e) {
				omOptions.setEncodingScheme(encodingSchemeList.getText());
				
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {
				omOptions.setEncodingScheme(encodingSchemeList.getText());
				
			}
		});
		
		encodingSchemeList.addModifyListener(new ModifyListener() {
			
			public void modifyText(ModifyEvent e) {
				omOptions.setEncodingScheme(encodingSchemeList.getText());
				setStateChange(true);
			}
		});
	}
	
	/**
	 * Ties the objects-only radio to the DataMovementTab. It passes the objects-and-data radio's
	 * state, so choosing objects-only passes false and disables that tab's controls.
	 */
	public void cpyDataObjBtnListener(final DataMovementTab dmTab)
	{
		copyDatabaseObjectsButton.addSelectionListener(new SelectionAdapter(){
			
			public void widgetSelected(SelectionEvent e){
				selectClickOption(copyDatabaseObjectsAndDataButton.getSelection(), dmTab);
			}
			
		});
	}
	
	/**
	 * The enable flag is singleClick OR the objects-and-data selection. For example, false with
	 * objects-and-data unselected disables every dmTab button and its composite and shows the
	 * message label if objects-only is selected. When the flag is true but dmTab reports that all
	 * rows are selected, the composite is still disabled.
	 */
	public void selectClickOption(boolean singleClick, final DataMovementTab dmTab){
		openDataMovmentTab = singleClick;
		if(copyDatabaseObjectsAndDataButton.getSelection()){
			openDataMovmentTab = true;
		}
	    ArrayList<Button> btnArray = dmTab.getdmTabButton();
	   	for(Button btn : btnArray){
	   		btn.setEnabled(openDataMovmentTab);
	   	}
	    dmTab.getComposite().setEnabled(openDataMovmentTab);
	    if(openDataMovmentTab && dmTab.getSelectAllRows())
	    	dmTab.getComposite().setEnabled(false);
	    dmTab.getMsgLabel().setVisible(copyDatabaseObjectsButton.getSelection());
	    setStateChange(true);
	}
	
	/**
	 * Copies all eleven control states into omOptions. Text values are stored without trimming,
	 * unlike the listeners in isStateChanged.
	 */
	public void addGUIOptionsInfo(){
		
		omOptions.setCopyDatabaseObjandData(copyDatabaseObjectsAndDataButton.getSelection());
		omOptions.setCopyDatabaseObjOnly(copyDatabaseObjectsButton.getSelection());
		omOptions.setCopyDependentDatabaseObj(copyDependentObjButton.getSelection());
		omOptions.setCopyContainedDatabaseObj(copyContObjButton.getSelection());
		omOptions.setOverwriteObjExist(overwriteObjectButton.getSelection());
		omOptions.setQuotedIdentifiers(quotedIdentifiers.getSelection());
		omOptions.setTablespaceNameForTables(userTableSpaceText.getText());
		omOptions.setDatabaseName(databaseNameText.getText());
		omOptions.setStogroupName(stogroupText.getText());
		omOptions.setEncodingScheme(encodingSchemeList.getText());
		omOptions.setGenerateTablespaceName(generateTableSpaceName.getSelection());
		
	}

	public boolean getCopyDataBaseObjectsAndDataButtonValue() {
		return copyDatabaseObjectsAndDataButton.getSelection();
	}
	public Button getCopyDataBaseObjectsAndDataButton(){
		return copyDatabaseObjectsAndDataButton;
	}

	public boolean getCopyObjectsButtonValue() {
		return copyDatabaseObjectsButton.getSelection();
	}

	public boolean isStateChange() {
		return isStateChange;
	}

	/**
	 * Public so the owner of the tab can clear the dirty flag, for example after saving.
	 */
	public void setStateChange(boolean isStateChange) {
		this.isStateChange = isStateChange;
	}

	public boolean getCopyDependentObjButtonValue() {		
		return copyDependentObjButton.getSelection();
	}
public Button getCopyDependentObjButton() {		
	return copyDependentObjButton;
}

public Button getCopyDatabaseObjectsButton() {
	return copyDatabaseObjectsButton;
}

/**
 * Walks the user-selected objects and copies names from each z/OS, LUW or Oracle table into the
 * text fields. A later table overwrites an earlier one, so the last matching object in the array
 * decides the values; objects of other types are skipped.
 */
@SuppressWarnings("unchecked") //$NON-NLS-1$
public void populateTableSpaceOptions() {
	 
	SQLObject[] sqlObj=(SQLObject[])null;
	
	sqlObj = OMConnectionUtil.getUsrSelObjects();
	String stoGroupName = null;
	// With an empty selection nothing changes and the fields keep their current text.
	for(int i=0;i<sqlObj.length;i++){
		if(sqlObj[i] instanceof ZSeriesTable){
			ZSeriesTable zTable = (ZSeriesTable)sqlObj[i];
			EList indexList = zTable.getIndex();
			Iterator indexIt = indexList.iterator();
			while (indexIt.hasNext()) {
				// Within one index the storage group of its last partition wins. The variable is
				// not reset between indexes, so an index with no partitions reuses the previous
				// index's name.
				EList<ZSeriesPartition> stoGroupList = ((ZSeriesIndex) indexIt.next()).getPartitions();
				Iterator<ZSeriesPartition>it = stoGroupList.iterator();
				while(it.hasNext()) {
					stoGroupName = it.next().getStorageGroup().getName();
				}
				// The fallback is set once per index; a z/OS table with no indexes leaves the
				// storage group field unchanged.
				if((stoGroupName != null) && (!stoGroupName.isEmpty())) {
					stogroupText.setText(stoGroupName);
				} else {
					stogroupText.setText("SYSDEFLT"); //$NON-NLS-1$
				}
			}
			String dbName = zTable.getTableSpace().getDatabaseInstance().getName();
			// A null or empty database name falls back to the literal "DSNDB04".
			if((dbName != null) && (!dbName.isEmpty())) {
				databaseNameText.setText(dbName);
			} else {
				databaseNameText.setText("DSNDB04"); //$NON-NLS-1$
			}
			String tblSpaceName = zTable.getTableSpace().getName();
			// An empty tablespace name leaves the field as it was instead of clearing it.
			if((tblSpaceName != null) && (!tblSpaceName.isEmpty())) {
				userTableSpaceText.setText(tblSpaceName);
			}
		}
		else if(sqlObj[i] instanceof LUWTable){
			// Of several LUW tablespaces, only the last one in the list is kept.
			List tblSpaceList = ((LUWTable)sqlObj[i]).getTableSpaces();
			Iterator it = tblSpaceList.iterator();
			String tblSpaceName = null;
			while(it.hasNext()) {
				tblSpaceName = ((LUWTableSpace)it.next()).getName();
			}
			if((tblSpaceName != null) && (!tblSpaceName.isEmpty())) {
				userTableSpaceText.setText(tblSpaceName);
			}
		}
		else if(sqlObj[i] instanceof OracleTable){
			String tblSpaceName = ((OracleTable)sqlObj[i]).getTablespace().getName();
			if((tblSpaceName != null) && (!tblSpaceName.isEmpty())) {
				userTableSpaceText.setText(tblSpaceName);
			}
		}
	}
}

/**
 * Changes visibility only; whether these fields are enabled is set separately by the
 * generate-tablespace handler. The tablespace label and field are not affected.
 */
public void enableZOSTargetOptions(boolean visible){
	databaseName.setVisible(visible);
	databaseNameText.setVisible(visible);
	stogroupText.setVisible(visible);
	storageGroupName.setVisible(visible);
	encodingScheme.setVisible(visible);
	encodingSchemeList.setVisible(visible);
}
}
