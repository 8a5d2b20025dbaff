/*
 * Builds the "convert type" page of the convert-to-column-store assistant and keeps it in step
 * with one LUWConvertColumnStoreCommand model object. The constructor lays out three stacked
 * groups: the recoverable/non-recoverable choice, a table of target tablespaces per table, and a
 * NOT ENFORCED checkbox. User clicks flow back into the command through
 * AbstractCommandModelHelper. update() fills the tablespace combo editors from the database, and
 * the names are cached on the page. When the command is recoverable, the page also chains a backup
 * command and a subordinate pair convert command as subsequent commands.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertCommandStatue;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertNotEnforcedOption;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages.helper.LUWConversionPageTablespaceTableCellModifier;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages.helper.LUWConversionPageTablespaceTableContentProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages.helper.LUWConversionPageTablespaceTableLabelProvider;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as its own SelectionListener for the two radio buttons and the checkbox, so widgetSelected
 * must tell them apart by identity.
 */
public class LUWConvertColumnStoreConvertTypePage extends AbstractGUIElement implements SelectionListener{
	
	/**
	 * Key under which each widget stores an identifier string through setData, so SWTBot UI tests
	 * can find the control by that key.
	 */
	private static final String SWTBOT_WIDGET_KEY = "org.eclipse.swtbot.widget.key";
	
	/**
	 * Width in pixels shared by the description texts and all three groups, so their edges line up
	 * in the FormLayout column.
	 */
	private final int defaultWidth = 600;
	/**
	 * Vertical gap in pixels between the tablespace group description and the table below it.
	 */
	private final int spacing = 5;
	/**
	 * Used only for the wrapped NOT ENFORCED warning text; it is 20 pixels narrower than the group
	 * so the text fits inside the group border.
	 */
	private final int defaultLabelWidth = 580;
	
	/**
	 * Every one of the five tablespace table columns gets this same width.
	 */
	private final int tableColumnWidth = 120;
	private FormToolkit formToolkit;
	private Form form;
	
	//======Description group======
	private FormText descriptionLable;
	
	//======Recoverable options group======
	private Group recoverableOptionsGroup;
	private FormText recoverOptionGroupDescriptionLable;
	private Button recoverableButton;
	private Button nonRecoverableButton;
	
	//======Tablespaces group======
	private Group tablespacesGroup;
	private FormText tableSpaceGroupDescriptionLabel;
	private Table tablespacesTable;
	private TableViewer tablespacesTableViewer;
	private TextCellEditor nameEditor;
	private TextCellEditor schemaEditor;
	private AutoCompleteComboBoxCellEditor regularTablespaceEditor;
	private AutoCompleteComboBoxCellEditor indexTablespaceEditor;
	private AutoCompleteComboBoxCellEditor lobTablespaceEditor;
	
	//======Not enforced option group======
	private Group notEnforcedOptionGroup;
	private FormText notEnforcedWarningLable;
	private Button notEnforcedButton;
	/**
	 * Cache for getAllDatabaseTableSpaceNames; it stays null until a lookup finds at least one
	 * tablespace, and after that it is never replaced.
	 */
	private String[] tablespaceNames;
	
	//=====================
	private LUWConvertColumnStoreCommand luwConvertCommand;
	

	
	/**
	 * fillBody runs inside the constructor and reads luwConvertCommand.getConvertType(), so the
	 * command must be assigned first and must not be null.
	 */
	public LUWConvertColumnStoreConvertTypePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWConvertColumnStoreCommand command) {
		this.luwConvertCommand = command;
		this.formToolkit = widgetFactory;
		this.fillBody(parent);
	}
	
	/**
	 * Creation order matters: each group is attached below the group created before it, so the
	 * recoverable group must exist before the tablespaces group, and that one before the
	 * not-enforced group.
	 */
	private void fillBody(Composite parent){

		this.form = formToolkit.createForm(parent);
		Composite formBody = this.form.getBody();
		formBody.setLayout(new FormLayout());
		//Set the form heading
		this.formToolkit.decorateFormHeading(this.form);
		this.form.setText(IAManager.CONVERT_COLUMN_STORE_CONVERTTYPE_TITLE);
		
		// This call also triggers showBackupTabs when the command is recoverable, so the
		// subsequent backup command is set up during construction.
		this.createRecoverableOptionsGroup(formBody);
		this.createTablespacesGroup(formBody);
		this.createNotEnforcedOptionGroup(formBody);


	}
	
	//Create recover option group
	private void createRecoverableOptionsGroup(Composite formComposite){
	
		this.descriptionLable = formToolkit.createFormText(formComposite, true);
		this.descriptionLable.setText(IAManager.CONVERT_TO_COLUMN_STORE_CONVERTTYPE_TITLE_DESCRIPTION, false, false);
		FormData descriptionLabelData = new FormData();
		descriptionLabelData.width = defaultWidth;
		descriptionLabelData.top = new FormAttachment(0, 0);
		descriptionLabelData.left = new FormAttachment(0, 0);
		this.descriptionLable.setLayoutData(descriptionLabelData);
		
		
		this.recoverableOptionsGroup = new Group(formComposite, SWT.SHADOW_ETCHED_OUT);
		this.recoverableOptionsGroup.setLayout(new FormLayout());
		this.recoverableOptionsGroup.setText(IAManager.CONVERT_TYPE_GROUP_TITLE);
		FormData recoverableOptionsGroupData = new FormData();		
		// Attaching to the description text, not to the form edge, places the group 15 pixels
		// below the text whatever height the text takes.
		recoverableOptionsGroupData.top = new FormAttachment(this.descriptionLable, 15);
		recoverableOptionsGroupData.left = new FormAttachment(0, 0);
		recoverableOptionsGroupData.width = defaultWidth;
		this.recoverableOptionsGroup.setLayoutData(recoverableOptionsGroupData);
		this.recoverableOptionsGroup.setData(SWTBOT_WIDGET_KEY, "LUWConvertDBColumnStore.recoverableGroup");
		
		this.recoverOptionGroupDescriptionLable = formToolkit.createFormText(this.recoverableOptionsGroup, true);
		this.recoverOptionGroupDescriptionLable.setText(IAManager.CONVERT_TO_COLUMN_STORE_OPTIONGROUP_TITLE_DESCRIPTION, false, false);
		FormData recoverOptionGroupDescriptionLabelData = new FormData();
		recoverOptionGroupDescriptionLabelData.width = defaultWidth;
		recoverOptionGroupDescriptionLabelData.top = new FormAttachment(0, 7);
		// A numerator of 1 attaches the left edge at 1 percent of the group width, not at a
		// 1-pixel offset.
		recoverOptionGroupDescriptionLabelData.left = new FormAttachment(1, 0);
		this.recoverOptionGroupDescriptionLable.setLayoutData(recoverOptionGroupDescriptionLabelData);		
				
		
		this.recoverableButton = formToolkit.createButton(this.recoverableOptionsGroup, IAManager.CONVERT_TYPE_GROUP_RECOVERABLE_LABEL, SWT.RADIO);
		// The page listens to both radio buttons; SWT also sends an event to the button that loses
		// its selection, which widgetSelected filters out with getSelection().
		this.recoverableButton.addSelectionListener(this);
		FormData recoverableButtonData = new FormData();	
		recoverableButtonData.top = new FormAttachment(this.recoverOptionGroupDescriptionLable, 7);
		recoverableButtonData.left = new FormAttachment(0, 7);
		this.recoverableButton.setLayoutData(recoverableButtonData);
		this.recoverableButton.setData(SWTBOT_WIDGET_KEY, "LUWConvertDBColumnStore.recoverableButton");
		
		
		this.nonRecoverableButton = formToolkit.createButton(this.recoverableOptionsGroup, IAManager.CONVERT_TYPE_GROUP_NON_RECOVERABLE_LABEL, SWT.RADIO);
		this.nonRecoverableButton.addSelectionListener(this);
		FormData nonRecoverableButtonData = new FormData();	
		nonRecoverableButtonData.top = new FormAttachment(this.recoverableButton, 6, SWT.BOTTOM);
		nonRecoverableButtonData.left = new FormAttachment(0, 7);
		// A bottom attachment of -7 from 100 percent makes the group's height wrap the last radio
		// button with a 7-pixel margin.
		nonRecoverableButtonData.bottom = new FormAttachment(100, -7);
		this.nonRecoverableButton.setLayoutData(nonRecoverableButtonData);
		this.nonRecoverableButton.setData(SWTBOT_WIDGET_KEY, "LUWConvertDBColumnStore.nonrecoverableButton");
		
		//Fill in white space at the bottom
		Group whitespaceGroup = new Group(formComposite, SWT.SHADOW_ETCHED_OUT);
		whitespaceGroup.setLayout(new FormLayout());
		FormData whitespaceData = new FormData();
		// The group is hidden but keeps this fixed height in the form body's layout, which keeps
		// vertical room in the form.
		whitespaceData.height = 225;
		whitespaceGroup.setLayoutData(whitespaceData);
		whitespaceGroup.setVisible(false);
		
		// The convert type already stored in the command decides the initial state: only the
		// matching radio button is enabled and selected, and the group description switches to the
		// text for that type.
		if(luwConvertCommand.getConvertType() == LUWConvertType.RECOVERABLE){
			this.recoverableButton.setEnabled(true);
			this.nonRecoverableButton.setEnabled(false);
			this.nonRecoverableButton.setSelection(false);
			this.recoverableButton.setSelection(true);
			this.recoverOptionGroupDescriptionLable.setText(IAManager.CONVERT_TO_COLUMN_STORE_OPTIONGROUP_TITLE_RECOVERABLE_DESCRIPTION, false, false);
			
			// Only the recoverable branch chains the backup and pair convert commands.
			showBackupTabs();
			
		}else{
			this.recoverableButton.setEnabled(false);
			this.nonRecoverableButton.setEnabled(true);
			this.recoverOptionGroupDescriptionLable.setText(IAManager.CONVERT_TO_COLUMN_STORE_OPTIONGROUP_TITLE_NONRECOVERABLE_DESCRIPTION, false, false);
			this.nonRecoverableButton.setSelection(true);
			this.recoverableButton.setSelection(false);
		}

		// Adapting the group after its children exist lets the toolkit apply its form colours to
		// the group.
		formToolkit.adapt(recoverableOptionsGroup);		
	}

	//Create tablespaces group
	private void createTablespacesGroup(Composite formComposite){

		this.tablespacesGroup = new Group(formComposite, SWT.SHADOW_ETCHED_OUT);
		this.tablespacesGroup.setLayout(new FormLayout());
		this.tablespacesGroup.setText(IAManager.CONVERT_TARGET_TABLESPACE_GROUP_NAME);
		FormData tablespacesGroupData = new FormData();
		// Stacks the tablespaces group 15 pixels under the bottom edge of the recoverable options
		// group.
		tablespacesGroupData.top = new FormAttachment(this.recoverableOptionsGroup, 15, SWT.BOTTOM);
		tablespacesGroupData.left = new FormAttachment(0, 0);
		tablespacesGroupData.width = defaultWidth;
		this.tablespacesGroup.setLayoutData(tablespacesGroupData);
		this.tablespacesGroup.setData(SWTBOT_WIDGET_KEY, "LUWConvertDBColumnStore.tablespacesGroup");
		
		this.tableSpaceGroupDescriptionLabel = formToolkit.createFormText(this.tablespacesGroup, true);
		this.tableSpaceGroupDescriptionLabel.setText(IAManager.CONVERT_TO_COLUMN_STORE_TABLESPACEGROUP_TITLE_DESCRIPTION, false, false);
		FormData tableSpaceGroupDescriptionLabelData = new FormData();
		tableSpaceGroupDescriptionLabelData.width = defaultWidth;
		tableSpaceGroupDescriptionLabelData.top = new FormAttachment(0, 7);
		tableSpaceGroupDescriptionLabelData.left = new FormAttachment(1, 0);
		this.tableSpaceGroupDescriptionLabel.setLayoutData(tableSpaceGroupDescriptionLabelData);	
		
		// MULTI with FULL_SELECTION lets several whole rows be selected; the scroll bars let the
		// table hold more rows than the group height shows.
		this.tablespacesTable = new Table(this.tablespacesGroup, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		this.tablespacesTable.setHeaderVisible(true);
		FormData data = new FormData();
		data.top = new FormAttachment(tableSpaceGroupDescriptionLabel, spacing);
		this.tablespacesTable.setLayoutData(data);
		this.tablespacesTableViewer = new TableViewer(tablespacesTable);
		// Hash lookup lets the viewer map model elements to rows quickly when it refreshes or
		// updates.
		this.tablespacesTableViewer.setUseHashlookup(true);

		List<CellEditor> editors = new ArrayList<CellEditor>();
		List<String> columnNames = new ArrayList<String>();
		
		// Incremented after each column is created, so the columns come out in the order name,
		// schema, regular, index and LOB tablespace. The columnNames and editors lists must be
		// filled in this same order, since the viewer pairs them by index.
		int currentColumnIndex = 0;
		
    //add created table column - table name	
		TableColumn tableColumn = new TableColumn(tablespacesTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_TABLENAME   );
		columnNames.add(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_TABLENAME   );
		tableColumn.setWidth(tableColumnWidth);
		nameEditor = new TextCellEditor(tablespacesTable);
		editors.add(nameEditor);
			
	//add created table column - schema	
		tableColumn = new TableColumn(tablespacesTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_SCHEMA   );
		columnNames.add(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_SCHEMA   );
		tableColumn.setWidth(tableColumnWidth);
		schemaEditor = new TextCellEditor(tablespacesTable);
		editors.add(schemaEditor);
		
	//add created table column - regular tablespace	
		tableColumn = new TableColumn(tablespacesTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_REGULARTABLESPACE   );
		columnNames.add(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_REGULARTABLESPACE   );
		tableColumn.setWidth(tableColumnWidth);
		// The three tablespace combo editors start with no items and are read-only, so a value can
		// only be picked from the list that update() supplies.
		regularTablespaceEditor = new AutoCompleteComboBoxCellEditor(tablespacesTable, new String[0], SWT.READ_ONLY);
		editors.add(regularTablespaceEditor);
		
	//add created table column - index tablespace	
		tableColumn = new TableColumn(tablespacesTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_INDEXTABLESPACE   );
		columnNames.add(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_INDEXTABLESPACE   );
		tableColumn.setWidth(tableColumnWidth);
		indexTablespaceEditor = new AutoCompleteComboBoxCellEditor(tablespacesTable, new String[0], SWT.READ_ONLY);
		editors.add(indexTablespaceEditor);
	
	//add created table column - LOB tablespace	
		tableColumn = new TableColumn(tablespacesTable, SWT.LEFT, currentColumnIndex++);
		tableColumn.setText(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_LOBTABLESPACE   );
		columnNames.add(   IAManager.CONVERT_TARGET_TABLESPACE_GROUP_TABLE_COLUMN_LOBTABLESPACE   );
		tableColumn.setWidth(tableColumnWidth);
		lobTablespaceEditor = new AutoCompleteComboBoxCellEditor(tablespacesTable, new String[0], SWT.READ_ONLY);
		editors.add(lobTablespaceEditor);
		
		//set column properties
		this.tablespacesTableViewer.setColumnProperties(columnNames.toArray(new String[columnNames.size()]));
		//set cell editor
		this.tablespacesTableViewer.setCellEditors(editors.toArray(new CellEditor[editors.size()]));
		//set label provider
		this.tablespacesTableViewer.setLabelProvider(new LUWConversionPageTablespaceTableLabelProvider());
		//set content provider
		this.tablespacesTableViewer.setContentProvider(new LUWConversionPageTablespaceTableContentProvider());
		//set cell modifier
		this.tablespacesTableViewer.setCellModifier(new LUWConversionPageTablespaceTableCellModifier(this, luwConvertCommand));
		// The content provider gets the whole command as input and builds the rows from it; the
		// cell modifier gets this page, which lets it reach the page's methods.
		this.tablespacesTableViewer.setInput(this.luwConvertCommand);

		// Adapts the group only after the table and viewer have been created inside it.
		formToolkit.adapt(this.tablespacesGroup);	


		
	}
	
	/**
	 * Refreshes every row from the current command state; the properties argument does not narrow
	 * the refresh.
	 */
	public void updateTablespacesTable(String[] properties){

		this.tablespacesTableViewer.refresh();
	}
	
	/**
	 * Override from super class to handle model change.
	 */
	@Override
	public void update(EObject input, boolean readOnly){

		// The superclass handles the input first; the combo items are then rebuilt, so they
		// reflect the database reachable from this input or the cached names.
		super.update(input, readOnly);
		// A null result means no database or no tablespaces were found; replacing it with an empty
		// array leaves the combos empty.
		String[] tablespaces = getAllDatabaseTableSpaceNames(input);
		if(tablespaces==null){
			tablespaces = new String[0];
		}
		// All three combos get the same name array, so any tablespace may be chosen for regular,
		// index or LOB data.
		regularTablespaceEditor.setItems(tablespaces);
		indexTablespaceEditor.setItems(tablespaces);
		lobTablespaceEditor.setItems(tablespaces);
		// Setting the same command again as input makes the viewer rebuild its rows from the
		// current model.
		this.tablespacesTableViewer.setInput(this.luwConvertCommand);

	}	
	
	/**
	 * Returns the names of the tablespaces defined in the database.
	 * The names are cached after the first successful lookup.
	 * 
	 * @param input
	 * @return String[]
	 */
	private String[] getAllDatabaseTableSpaceNames(Object input){
		
		// Once a non-empty list has been found, later calls return it even when the input points
		// to a different database. For example, if the first update finds three tablespaces, every
		// later call returns those three names.
		if(this.tablespaceNames != null){
			return this.tablespaceNames;
		}
		
		ArrayList<String> itemList = new ArrayList<String>();
		LUWDatabase database = null;
		
		// Two input shapes are accepted: a convert command, whose first command object must wrap a
		// table, or a table itself. Any other input leaves database null.
		if(input instanceof LUWConvertColumnStoreCommand){
			LUWConvertColumnStoreCommand convertCmd = (LUWConvertColumnStoreCommand)input;
			if(convertCmd != null){
				try{
					// Any failure in this chain is swallowed and leaves database null: no command
					// objects, a first SQL object that is not an LUWTable, or a missing schema.
					database = (LUWDatabase)((LUWTable)((CommandObject)convertCmd.getCommandObjects().get(0))
							.getSqlObject()).getSchema().getDatabase();
				}catch(Exception e){
					//Ignore
				}
			}
		}else if(input instanceof LUWTable){
			try{
				database = (LUWDatabase)((LUWTable)input).getSchema().getDatabase();
			}catch(Exception e){
				//Ignore
			}
		}

		if(database != null){
			EList tsList = null;
			tsList = database.getTablespaces();
	
			// An empty tablespace list leaves the cache null, so the next call tries the lookup
			// again.
			if(tsList != null && tsList.size() > 0){
				for(Object listMember: tsList){
					itemList.add(((LUWTableSpace)listMember).getName());
				}
	
				// Names are stored in the order the database model lists its tablespaces.
				this.tablespaceNames = itemList.toArray(new String[0]);
			}
		}//end if
		// Returns null when nothing was found and nothing was cached before.
		return this.tablespaceNames;
	}
	
	/**
	 * Gives other objects, such as the cell modifier, the same cached array the combos use; it is
	 * null until update() has found names.
	 */
	public String[] getTablespaceNames(){
		return this.tablespaceNames;
	}
	
	//Create the not enforced option group
	private void createNotEnforcedOptionGroup(Composite formComposite) {

		this.notEnforcedOptionGroup = new Group(formComposite, SWT.SHADOW_ETCHED_OUT);
		this.notEnforcedOptionGroup.setLayout(new FormLayout());
		this.notEnforcedOptionGroup.setText(IAManager.CONVERT_NOT_ENFORCED_GROUP_TITLE);
		FormData notEnforcedOptionGroupData = new FormData();
		// Stacks the group 15 pixels below the tablespaces group, which makes it the last group in
		// the form body.
		notEnforcedOptionGroupData.top = new FormAttachment(this.tablespacesGroup, 15, SWT.BOTTOM);
		notEnforcedOptionGroupData.left = new FormAttachment(0, 0);
		notEnforcedOptionGroupData.width = defaultWidth;
		this.notEnforcedOptionGroup.setLayoutData(notEnforcedOptionGroupData);
		this.notEnforcedOptionGroup.setData(SWTBOT_WIDGET_KEY, "LUWConvertDBColumnStore.notEnforcedGroup");

		// The warning text is created with SWT.WRAP and limited by defaultLabelWidth, so long text
		// wraps inside the group.
		this.notEnforcedWarningLable = ExpertAssistantUIUtilities.createFormText(
			this.formToolkit, this.notEnforcedOptionGroup, 
				IAManager.CONVERT_NOT_ENFORCED_GROUP_NOT_ENFORCED_WARNING_LABEL, SWT.WRAP);
		FormData notEnforcedWarningLabelData = new FormData();
		notEnforcedWarningLabelData.width = defaultLabelWidth;
		notEnforcedWarningLabelData.top = new FormAttachment(0, 7);
		notEnforcedWarningLabelData.left = new FormAttachment(0, 7);
		this.notEnforcedWarningLable.setLayoutData(notEnforcedWarningLabelData);		

		this.notEnforcedButton = formToolkit.createButton(this.notEnforcedOptionGroup, IAManager.CONVERT_NOT_ENFORCED_GROUP_NOT_ENFORCED_LABEL, SWT.CHECK | SWT.WRAP);
		this.notEnforcedButton.addSelectionListener(this);
		FormData notEnforcedButtonData = new FormData();	
		// The fixed width with SWT.WRAP lets a long checkbox label wrap onto several lines.
		notEnforcedButtonData.width = 390;
		notEnforcedButtonData.top = new FormAttachment(this.notEnforcedWarningLable, 6, SWT.BOTTOM);
		notEnforcedButtonData.left = new FormAttachment(0, 7);
		// Like the radio group, the bottom attachment sizes the group to wrap the checkbox with a
		// 7-pixel margin.
		notEnforcedButtonData.bottom = new FormAttachment(100, -7);
		this.notEnforcedButton.setLayoutData(notEnforcedButtonData);
		this.notEnforcedButton.setData(SWTBOT_WIDGET_KEY, "LUWConvertDBColumnStore.notEnforcedButton");

		formToolkit.adapt(this.notEnforcedOptionGroup);

		}
	
	//======================================
	//          SelectionListener
	//======================================
	@Override
	public void widgetSelected(SelectionEvent se) {

		// The cast assumes every registered widget is a Control, which holds for the three buttons
		// this page listens to.
		Control eventControl = (Control)se.widget;
		Button selectedButton = null;
		
		if(eventControl instanceof Button){
			
			selectedButton = (Button)eventControl;
			
			if(selectedButton != null){
				
                // Checking getSelection() makes sure only the radio button that became selected
                // writes a type. The deselect event of the other button is ignored, so one click
                // produces one model write.
                if(selectedButton.equals(this.recoverableButton) && this.recoverableButton.getSelection()){
                	
        			AbstractCommandModelHelper.setModelSingleFeatureValue(
        					this.luwConvertCommand,
    					LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertType(),
    					LUWConvertType.RECOVERABLE);

				}else if(selectedButton.equals(this.nonRecoverableButton) && this.nonRecoverableButton.getSelection()){
					
        			AbstractCommandModelHelper.setModelSingleFeatureValue(
        					this.luwConvertCommand, 
    					LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertType(),
    					LUWConvertType.NON_RECOVERABLE);
        			
				}else if(selectedButton.equals(this.notEnforcedButton)){

					// The checkbox state maps both ways: checked stores NOTENFORCED and unchecked
					// stores ENFORCED, so the model always holds an explicit value after the first
					// click.
					LUWConvertNotEnforcedOption notEnforcedOption;
					
					if(this.notEnforcedButton.getSelection()){
        					notEnforcedOption = LUWConvertNotEnforcedOption.NOTENFORCED;
					}else{
        					notEnforcedOption = LUWConvertNotEnforcedOption.ENFORCED;
					}
	        			AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConvertCommand, 
      				LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertNotEnforcedOption(),
      				notEnforcedOption);
				}
			}
		}

	}
	
	/**
	 * Default selection, such as a double click or Enter, needs no handling for these buttons.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent se) {
	}
	
	/**
	 * Keeps the expert assistant annotation of the convert command in step with the convert type.
	 * Non-recoverable removes a single chained backup command. Recoverable with no subsequent
	 * commands adds a newly built backup command that itself chains a pair convert command. It
	 * does nothing when the command has no annotation.
	 */
	private void showBackupTabs(){	

		ExpertAssistantCommand backupExpertAssistantCommand = null;
		ExpertAssistantCommand luwExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwConvertCommand);

		if(luwExpertAssistantCommand != null) {
	
			EStructuralFeature subsequentCommandsFeature = ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_SubsequentCommands();
			@SuppressWarnings("unchecked")
			EList<ExpertAssistantCommand> subsequentCommands = (EList<ExpertAssistantCommand>)luwExpertAssistantCommand.getSubsequentCommands();
			// Read from the command model, not from the radio buttons, so it reflects the type
			// stored in the model.
			boolean isNonRecoverable = (luwConvertCommand.getConvertType() == LUWConvertType.NON_RECOVERABLE);
			
			if(isNonRecoverable){
				// Only an exact count of one is removed; any other count leaves the list alone.
				if(subsequentCommands.size()==1){
					backupExpertAssistantCommand = subsequentCommands.get(0);
					AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(luwExpertAssistantCommand, 
							subsequentCommandsFeature, backupExpertAssistantCommand);
				}
			} else {
				
				// The empty check keeps repeated calls from stacking several backup commands on
				// the same convert command.
				if(subsequentCommands.size() == 0){
					
					if(backupExpertAssistantCommand == null){
						// The factory builds commands from a selection, so a selection is built
						// from the convert command's objects to scope the backup: the database, or
						// the tablespaces of the chosen tables.
						StructuredSelection fakeSelection = fakeSelectionObjectForBackupCommand();
						AdminCommand luwBackupCommand = VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.Backup",fakeSelection);// $NON-NLS-1$
						if (luwBackupCommand == null) {
							Activator.getDefault().log(Status.ERROR, 0,
									"An error occurred when creating backup subsequent command.", null);//$NON-NLS-1$
							return;
						}
						// Table-level conversions run the backup through JDBC; database-level ones
						// keep the factory's default runner.
						if(luwConvertCommand.getCommandObjects().size() > 0 &&  ((CommandObject)luwConvertCommand.getCommandObjects().get(0)).getSqlObject() instanceof LUWTable){
							luwBackupCommand.setExecutionRunner(AdminCommandExecutionRunner.JDBC);
						}
						AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(luwBackupCommand);
						// Initializes the file system service of the backup's model helper before
						// any backup feature is set.
						modelHelper.initializeFileSystemService();
						 
						//Set Quiesce to false
						AbstractCommandModelHelper.setModelSingleFeatureValue(luwBackupCommand, 
								LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), false);
						//  Add the pair convert db to column store subsequent command
						addPairConvertDBColumnStoreCommand(luwBackupCommand);
						// The annotation of the backup, not the backup AdminCommand itself, is
						// what goes into the subsequent commands list.
						backupExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwBackupCommand);
					}
					
					// Linking is done through the model helper instead of adding to the list
					// directly.
					AbstractCommandModelHelper.addModelMultiplicityFeatureValue(luwExpertAssistantCommand, subsequentCommandsFeature, backupExpertAssistantCommand);
				}
			}
        }
	}
	
	/**
	 * This method constructs fake selection object for backup subsequent command.
	 * 
	 * @return
	 */
	private StructuredSelection fakeSelectionObjectForBackupCommand(){
		
        // Returns null when there is no command or no command objects.
        if(this.luwConvertCommand == null || this.luwConvertCommand.getCommandObjects().size() == 0){
        	return null;
        }
        
		CommandObject commandObject = (CommandObject)this.luwConvertCommand.getCommandObjects().get(0);
		
		if(commandObject != null){

			SQLObject sqlObject = commandObject.getSqlObject();
			// Only the first command object decides between the database and table forms. In the
			// database form the selection holds only the object referenced by the command's
			// attributes.
			if (sqlObject instanceof LUWDatabase){

		        AdminCommandAttributes commandAttributes = ExpertAssistantUtilities.getAdminCommandAttributes(this.luwConvertCommand);
		        return new StructuredSelection((Object) commandAttributes.getReferencedObject());
				
			} else if (sqlObject instanceof LUWTable){
				
				// Each table adds its regular, index and LOB tablespaces in that order, skipping
				// any that are null, with no de-duplication. For example, two tables that each
				// have a regular and an index tablespace and no LOB tablespace give four entries.
				@SuppressWarnings("unchecked")
				EList<CommandObject> cmdObjs = this.luwConvertCommand.getCommandObjects();
				ArrayList<LUWTableSpace> tabSpaceList = new ArrayList<LUWTableSpace>();
				for(CommandObject cmdObj: cmdObjs){
					SQLObject sqlObjInCmd = cmdObj.getSqlObject();
					if(sqlObjInCmd instanceof LUWTable){
						LUWTable table = (LUWTable)sqlObjInCmd;
						LUWTableSpace ts = table.getRegularDataTableSpace();
						if(ts!=null){
							tabSpaceList.add(ts);
						}
						ts = table.getIndexDataTableSpace();
						if(ts!=null){
							tabSpaceList.add(ts);
						}
						ts = table.getLOBDataTableSpace();
						if(ts!=null){
							tabSpaceList.add(ts);
						}
					}
				}
				
				LUWTableSpace[] tss = tabSpaceList.toArray(new LUWTableSpace[0]);
				return new StructuredSelection(tss);
			}
		}
		// Reached when the first command object is null or wraps neither a database nor a table.
		return null;
	}
	
	/**
	 * This method constructs fake selection object for Pair Convert DB to Column Store subsequent command.
	 * 
	 * @return
	 */
	private StructuredSelection fakeSelectionObjectForPairConvertCommand(){
		
        // Mirrors fakeSelectionObjectForBackupCommand, but the table form selects the tables
        // themselves instead of their tablespaces.
        if(this.luwConvertCommand == null || this.luwConvertCommand.getCommandObjects().size() == 0){
        	return null;
        }
        
		CommandObject commandObject = (CommandObject)this.luwConvertCommand.getCommandObjects().get(0);
		
		if(commandObject != null){

			SQLObject sqlObject = commandObject.getSqlObject();
			if (sqlObject instanceof LUWDatabase){

		        AdminCommandAttributes commandAttributes = ExpertAssistantUtilities.getAdminCommandAttributes(this.luwConvertCommand);
		        return new StructuredSelection((Object) commandAttributes.getReferencedObject());
				
			} else if (sqlObject instanceof LUWTable){
				
				@SuppressWarnings("unchecked")
				EList<CommandObject> cmdObjs = this.luwConvertCommand.getCommandObjects();
				// Command objects whose SQL object is not an LUWTable are skipped, so the
				// selection holds only tables, in command order.
				ArrayList<LUWTable> tabList = new ArrayList<LUWTable>();
				for(CommandObject cmdObj: cmdObjs){
					SQLObject sqlObjInCmd = cmdObj.getSqlObject();
					if(sqlObjInCmd instanceof LUWTable){
						LUWTable table = (LUWTable)sqlObjInCmd;
						tabList.add(table);
					}
				}
				
				// With the database form handled above, this array is non-empty here because the
				// first command object is known to wrap a table.
				LUWTable[] tables = tabList.toArray(new LUWTable[0]);
				return new StructuredSelection(tables);
			}
		}
		return null;
	}
	
	/**
	 * Attaches a second convert command after the backup, so the run order is convert, then
	 * backup, then pair convert. Nothing happens when the backup has no annotation or already has
	 * subsequent commands.
	 */
	private void addPairConvertDBColumnStoreCommand(AdminCommand backupCommand) {

		ExpertAssistantCommand pairConvertExpertAssistantCommand = null;
		ExpertAssistantCommand backupExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(backupCommand);

		if(backupExpertAssistantCommand != null) {

			EStructuralFeature subsequentCommandsFeature = ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_SubsequentCommands();
			@SuppressWarnings("unchecked")
			EList<ExpertAssistantCommand> subsequentCommands = (EList<ExpertAssistantCommand>)backupExpertAssistantCommand.getSubsequentCommands();

			if(subsequentCommands.size() == 0){

				if(pairConvertExpertAssistantCommand == null){
					StructuredSelection fakeSelection = fakeSelectionObjectForPairConvertCommand();
					AdminCommand luwPairConvertCommand = VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.ConvertColumnStore",fakeSelection);// $NON-NLS-1$
					// For table-level conversions the pair command uses JDBC and takes over the
					// conversion settings from this command: command type, table info list, and
					// pre and after SQL.
					if(luwConvertCommand.getCommandObjects().size() > 0 &&  ((CommandObject)luwConvertCommand.getCommandObjects().get(0)).getSqlObject() instanceof LUWTable){
						luwPairConvertCommand.setExecutionRunner(AdminCommandExecutionRunner.JDBC);
					    //Copy the table conversion settings from this command to the pair command
						LUWConvertColumnStoreCommand tempPairCmd = (LUWConvertColumnStoreCommand)luwPairConvertCommand;
						// These copies are made once when the pair is built; later edits on this
						// page do not flow to the pair.
						tempPairCmd.setConvertCommandType(luwConvertCommand.getConvertCommandType());
						tempPairCmd.setTableInfoList(luwConvertCommand.getTableInfoList());
						tempPairCmd.setPreSql(luwConvertCommand.getPreSql());
						tempPairCmd.setAfterSql(luwConvertCommand.getAfterSql());						
					}
					AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(luwPairConvertCommand);
					modelHelper.initializeFileSystemService();

					if (luwPairConvertCommand == null) {
						Activator.getDefault().log(Status.ERROR, 0,
								"An error occurred when creating pair convert DB to column store subsequent command.", null);//$NON-NLS-1$
						return;
					}

					// The pair gets the same convert type and not-enforced option that this
					// command holds at this moment.
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwPairConvertCommand, 
							LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertType(), 
							this.luwConvertCommand.getConvertType());						
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwPairConvertCommand, 
							LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertNotEnforcedOption(), 
							this.luwConvertCommand.getConvertNotEnforcedOption());							
					
			        //Set the command statue to subordinate
       				((LUWConvertColumnStoreCommand) luwPairConvertCommand).setConvertCommandStatue(LUWConvertCommandStatue.SUBORDINATE);						
					// As with the backup, the annotation of the pair command is what gets chained.
					pairConvertExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwPairConvertCommand);
				}

				// Makes the pair convert command the only subsequent command of the backup,
				// because this runs only when that list was empty.
				AbstractCommandModelHelper.addModelMultiplicityFeatureValue(backupExpertAssistantCommand, subsequentCommandsFeature, pairConvertExpertAssistantCommand);
			}
		}
	}
}
