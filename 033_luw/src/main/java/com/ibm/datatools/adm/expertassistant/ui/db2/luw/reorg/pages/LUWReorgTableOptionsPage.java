/*
 * Builds the options tab of a DB2 table reorganization assistant and keeps a LUWReorgTableCommand
 * model in step with it. The constructor lays out the form, then initialize picks the default
 * choices and fills the index and temporary table space combos from the selected tables and the
 * model helper. It also disables the options that those tables rule out. After that every button
 * and combo reports to widgetSelected, which writes the chosen value into the command model
 * through AbstractCommandModelHelper and enables or disables the widgets that depend on it.
 * Choosing the in-place or out-place method switches whole sets of options on or off, so widget
 * state and model values change together in that one handler.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.reorg.pages;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgTableCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionCompositeWidget;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Registers itself as the SelectionListener of every button and combo it creates, so one handler,
 * keyed by widget identity, drives the whole page.
 */
public class LUWReorgTableOptionsPage extends AbstractGUIElement implements
		SelectionListener {
	/**
	 * The command whose attributes the page edits; its command objects are the selected tables,
	 * and whether there is one or several decides which options are offered.
	 */
	private final LUWReorgTableCommand reorgTableCommand;
	/**
	 * Helper looked up for the command; fillbody asks it whether the database is partitioned to
	 * decide if the partition group is shown.
	 */
	protected final LUWReorgCommandModelHelper reorgCommandModelHelper;	
	/**
	 * A clustered index of the single selected table, recorded while indexCombo is filled; if
	 * several are clustered, the last one seen is kept. It stays null when there is no clustered
	 * index or more than one table, and then the in-place rules that force the clustered index are
	 * skipped.
	 */
	private LUWIndex clusteredIndex;
	
	/**
	 * Radio pair for the reorg method; the handler writes LUWReorgMethodType index 0 for
	 * outPlaceReorgButton and index 1 for inPlaceReorgButton.
	 */
	private Button outPlaceReorgButton;
	private Button inPlaceReorgButton;
	
	/**
	 * Radio group for concurrent access; the handler maps these four buttons, in declaration
	 * order, to LUWReorgAccessType indexes 0, 1, 2 and 3.
	 */
	private Button allowDefaultAccessButton;
	private Button allowNoAccessButton;
	private Button allowReadAccessButton;
	private Button allowWriteAccessButton;
	
	/**
	 * Option check boxes, each followed by its combo where it has one. Combo items are names, and
	 * Combo.setData(name, object) keeps the model object, so getData(getText()) turns the current
	 * choice back into the index or table space.
	 */
	private Button indexButton;
	private Combo indexCombo;
	private Button indexScanButton;
	private Button useTableSpaceButton;
	private Combo useTableSpaceCombo;
	private Button longLobDataButton;
	private Button useLongTableSpaceButton;
	private Combo useLongTableSpaceCombo;
	private Button truncateButton;

	/**
	 * fillbody must run before initialize, because initialize selects, fills and disables the
	 * widgets that fillbody creates. The looked-up helper is cast to the reorg helper type, so the
	 * command must be one that helper serves.
	 */
	public LUWReorgTableOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,LUWReorgTableCommand reorgTableCommand) {
		this.reorgTableCommand = reorgTableCommand;
		reorgCommandModelHelper = (LUWReorgCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(reorgTableCommand);
			
		// Add widgets to the page
		fillbody(parent, tabbedPropertySheetWidgetFactory);
		initialize();
	}
	

	/**
	 * Lays out a FormLayout body where each group hangs 4 pixels below the previous one and shares
	 * the detail label's left and right edges. Moving or removing a group means reattaching the
	 * one below it. Only the last control in each group gets a bottom attachment, and that
	 * attachment sets the group's height.
	 */
	private void fillbody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
		Form form = formToolkit.createForm(parent);
		form.getBody().setLayout(new FormLayout());
		form.setText(IAManager.REORGTABLE_OTIONSTABTITLE);
		formToolkit.decorateFormHeading(form);
		
		Label detail = formToolkit.createLabel(form.getBody() , IAManager.REORGTABLE_OPTIONSTABDETAIL,SWT.WRAP);
		FormData detailData = new FormData();
		detailData.top = new FormAttachment(0, 6);
		detailData.left = new FormAttachment(0, 6);
		detailData.right = new FormAttachment(100, -6);
		detail.setLayoutData(detailData);		
		
		// ReorgMethod, start
		final Group reorgMethod = new Group(form.getBody(),SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData reorgMethodData = new FormData();
		reorgMethod.setText(IAManager.REORGTABLE_REORGMETHOD_GROUPTITLE);
		reorgMethodData.top = new FormAttachment(detail, 4, SWT.BOTTOM);
		reorgMethodData.left = new FormAttachment(detail, 0, SWT.LEFT);
		reorgMethodData.right = new FormAttachment(detail, 0, SWT.RIGHT);
		reorgMethod.setLayout(new FormLayout());
		reorgMethod.setLayoutData(reorgMethodData);

		outPlaceReorgButton = formToolkit.createButton(reorgMethod, IAManager.REORGTABLE_REORGMETHOD_REBUILDBUTTON, SWT.RADIO);
		FormData reorgTableReorgMethodROBData = new FormData();
		reorgTableReorgMethodROBData.top = new FormAttachment(0, 6);
		reorgTableReorgMethodROBData.left = new FormAttachment(0, 6);
		outPlaceReorgButton.addSelectionListener(this);
		outPlaceReorgButton.setLayoutData(reorgTableReorgMethodROBData);
		
		inPlaceReorgButton = formToolkit.createButton(reorgMethod, IAManager.REORGTABLE_REORGMETHOD_INCREMENTBUTTON, SWT.RADIO);
		FormData reorgTableReorgMethodOROBData = new FormData();
		reorgTableReorgMethodOROBData.top = new FormAttachment(outPlaceReorgButton, 4, SWT.BOTTOM);
		reorgTableReorgMethodOROBData.left = new FormAttachment(outPlaceReorgButton, 0, SWT.LEFT);
		// Bottom attachment on the last radio closes the group so it sizes to its two buttons.
		reorgTableReorgMethodOROBData.bottom = new FormAttachment(100, -6);
		inPlaceReorgButton.addSelectionListener(this);
		inPlaceReorgButton.setLayoutData(reorgTableReorgMethodOROBData);
		
		formToolkit.adapt(reorgMethod);
		
		// Allow concurrent access to table, start
		final Group tableAccess = new Group(form.getBody(),SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData tableAccessData = new FormData();
		tableAccess.setText(IAManager.REORGTABLE_TABLEACCESS_GROUPTITLE);
		tableAccessData.top = new FormAttachment(reorgMethod, 4, SWT.BOTTOM);
		tableAccessData.left = new FormAttachment(reorgMethod, 0, SWT.LEFT);
		tableAccessData.right = new FormAttachment(reorgMethod, 0, SWT.RIGHT);
		tableAccess.setLayoutData(tableAccessData);
		tableAccess.setLayout(new FormLayout());

		allowDefaultAccessButton = formToolkit.createButton(tableAccess, IAManager.REORGTABLE_TABLEACCESS_DEFAULT, SWT.RADIO);
		FormData allowDefaultAccessButtonData = new FormData();
		allowDefaultAccessButtonData.top = new FormAttachment(0, 6);
		allowDefaultAccessButtonData.left = new FormAttachment(0, 6);
		allowDefaultAccessButton.addSelectionListener(this);
		allowDefaultAccessButton.setLayoutData(allowDefaultAccessButtonData);				

		allowNoAccessButton = formToolkit.createButton(tableAccess, IAManager.REORGTABLE_TABLEACCESS_NOUSERBUTTON, SWT.RADIO);
		FormData allowNoAccessButtonData = new FormData();
		allowNoAccessButtonData.top = new FormAttachment(allowDefaultAccessButton, 4);
		allowNoAccessButtonData.left = new FormAttachment(allowDefaultAccessButton, 0, SWT.LEFT);
		allowNoAccessButton.addSelectionListener(this);
		allowNoAccessButton.setLayoutData(allowNoAccessButtonData);
											
		allowReadAccessButton = formToolkit.createButton(tableAccess, IAManager.REORGTABLE_TABLEACCESS_READONLYBUTTON, SWT.RADIO);
		FormData reorgTableAccessROBData = new FormData();
		reorgTableAccessROBData.top = new FormAttachment(allowNoAccessButton, 4, SWT.BOTTOM);
		reorgTableAccessROBData.left = new FormAttachment(allowNoAccessButton, 0, SWT.LEFT);
		allowReadAccessButton.addSelectionListener(this);	
		allowReadAccessButton.setLayoutData(reorgTableAccessROBData);

		allowWriteAccessButton = formToolkit.createButton(tableAccess, IAManager.REORGTABLE_TABLEACCESS_READWRITEBUTTON, SWT.RADIO);
		FormData allowWriteAccessButtonData = new FormData();
		allowWriteAccessButtonData.top = new FormAttachment(allowReadAccessButton, 4, SWT.BOTTOM);
		allowWriteAccessButtonData.left = new FormAttachment(allowReadAccessButton, 0, SWT.LEFT);
		// The write access radio is last in its group, so it carries the bottom attachment.
		allowWriteAccessButtonData.bottom = new FormAttachment(100, -6);
		allowWriteAccessButton.addSelectionListener(this);
		allowWriteAccessButton.setLayoutData(allowWriteAccessButtonData);
		
		formToolkit.adapt(tableAccess);
						
		// Options to consider
		final Group reorgOptions = new Group(form.getBody(),SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData reorgOptionsData = new FormData();
		reorgOptions.setText(IAManager.REORGTABLE_OPTIONS_GROUPTITLE);
		reorgOptionsData.top = new FormAttachment(tableAccess, 4, SWT.BOTTOM);
		reorgOptionsData.left = new FormAttachment(tableAccess, 0, SWT.LEFT);
		reorgOptionsData.right = new FormAttachment(tableAccess, 0, SWT.RIGHT);
		reorgOptions.setLayoutData(reorgOptionsData);
		reorgOptions.setLayout(new FormLayout());
		
		indexButton = formToolkit.createButton( reorgOptions, IAManager.REORGTABLE_OPTIONS_INDEXBUTTON, SWT.CHECK);
		FormData indexButtonData = new FormData();
		indexButtonData.top = new FormAttachment(0, 6);
		indexButtonData.left = new FormAttachment(0, 6);
		indexButton.addSelectionListener(this);
		indexButton.setLayoutData(indexButtonData);
		
		this.indexCombo = new Combo(reorgOptions,SWT.DROP_DOWN | SWT.READ_ONLY);
		// The widget key lets SWTBot UI tests find this combo under a fixed name; the other two
		// combos get keys the same way.
		indexCombo.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.indexCombo");
		FormData indexComboData = new FormData();
		indexComboData.top = new FormAttachment(indexButton, 0, SWT.TOP);
		indexComboData.left = new FormAttachment(indexButton, 5, SWT.RIGHT);
		indexCombo.addSelectionListener(this);
		indexCombo.setLayoutData(indexComboData);		
		
		truncateButton = formToolkit.createButton(reorgOptions, IAManager.REORGTABLE_OPTIONS_TRUNCATEBUTTON, SWT.CHECK);
		FormData truncateButtonData = new FormData();
		truncateButtonData.top = new FormAttachment(indexButton, 4, SWT.BOTTOM);
		truncateButtonData.left = new FormAttachment(indexButton, 0, SWT.LEFT);
		truncateButton.addSelectionListener(this);
		truncateButton.setLayoutData(truncateButtonData);
		
		this.useTableSpaceButton = formToolkit.createButton(reorgOptions, IAManager.REORGTABLE_OPTIONS_TEMPDATABUTTON, SWT.CHECK);
		FormData useTableSpaceButtonData = new FormData();
		useTableSpaceButtonData.top = new FormAttachment(truncateButton, 4, SWT.BOTTOM);
		useTableSpaceButtonData.left = new FormAttachment(truncateButton, 0, SWT.LEFT);
		useTableSpaceButton.addSelectionListener(this);
		useTableSpaceButton.setLayoutData(useTableSpaceButtonData);		
		
		useTableSpaceCombo = new Combo(reorgOptions, SWT.DROP_DOWN | SWT.READ_ONLY);
		useTableSpaceCombo.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.useTableSpaceCombo");
		useTableSpaceCombo.addSelectionListener(this);
		FormData useTableSpaceComboData = new FormData();
		useTableSpaceComboData.top = new FormAttachment(useTableSpaceButton, 0, SWT.TOP);
		useTableSpaceComboData.left = new FormAttachment(useTableSpaceButton, 5, SWT.RIGHT);
		useTableSpaceCombo.setLayoutData(useTableSpaceComboData);
		
		indexScanButton = formToolkit.createButton(reorgOptions, IAManager.REORGTABLE_OPTIONS_INDEXSCANBUTTON, SWT.CHECK);
		FormData indexScanButtonData = new FormData();
		indexScanButtonData.top = new FormAttachment(useTableSpaceButton, 4, SWT.BOTTOM);
		indexScanButtonData.left = new FormAttachment(useTableSpaceButton, 0, SWT.LEFT);
		// Index scan starts disabled; widgetSelected enables it only when the index check box is
		// checked while in-place is not selected.
		indexScanButton.setEnabled(false);
		indexScanButton.addSelectionListener(this);
		indexScanButton.setLayoutData(indexScanButtonData);
		
		longLobDataButton = formToolkit.createButton(reorgOptions, IAManager.REORGTABLE_OPTIONS_LARGEOBJECTBUTTON, SWT.CHECK);
		FormData longLobDataButtonData = new FormData();
		longLobDataButtonData.top = new FormAttachment(indexScanButton, 4, SWT.BOTTOM);
		longLobDataButtonData.left = new FormAttachment(indexScanButton, 0, SWT.LEFT);
		longLobDataButton.addSelectionListener(this);
		longLobDataButton.setLayoutData(longLobDataButtonData);
		
		useLongTableSpaceButton = formToolkit.createButton(reorgOptions, IAManager.REORGTABLE_OPTIONS_TEMPSPACEBUTTON, SWT.CHECK);
		FormData useLongTableSpaceButtonData = new FormData();
		useLongTableSpaceButtonData.top = new FormAttachment(longLobDataButton, 4, SWT.BOTTOM);
		// Indented 20 pixels under the large object check box, since it is enabled only while that
		// box is checked.
		useLongTableSpaceButtonData.left = new FormAttachment(longLobDataButton, 20, SWT.LEFT);
		useLongTableSpaceButtonData.bottom = new FormAttachment(100, -6);
		useLongTableSpaceButton.addSelectionListener(this);
		useLongTableSpaceButton.setLayoutData(useLongTableSpaceButtonData);
		
		useLongTableSpaceCombo = new Combo(reorgOptions, SWT.DROP_DOWN | SWT.READ_ONLY);
		useLongTableSpaceCombo.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.useLongTableSpaceCombo");
		useLongTableSpaceCombo.addSelectionListener(this);
		FormData useLongTableSpaceComboData = new FormData();
		useLongTableSpaceComboData.top = new FormAttachment(useLongTableSpaceButton, 0, SWT.TOP);
		useLongTableSpaceComboData.left = new FormAttachment(useLongTableSpaceButton, 5, SWT.RIGHT);
		useLongTableSpaceCombo.setLayoutData(useLongTableSpaceComboData);
		
		formToolkit.adapt(reorgOptions);

		// The partition group appears only for a partitioned database with exactly one selected
		// table. Otherwise reorgOptions is the last group and takes the bottom attachment in the
		// else branch.
		if (reorgCommandModelHelper.isDatabasePartitioned() && reorgTableCommand.getCommandObjects().size() == 1){
			// set partition composites on the page
			Group partitionGroup = new Group(form.getBody(), SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
			FormData partitionGroupData = new FormData();
			partitionGroupData.top = new FormAttachment(reorgOptions, 4, SWT.BOTTOM);
			partitionGroupData.bottom = new FormAttachment(100, -6);
			partitionGroupData.left = new FormAttachment(reorgOptions, 0, SWT.LEFT);
			partitionGroupData.right = new FormAttachment(reorgOptions, 0, SWT.RIGHT);
			partitionGroup.setLayout(new FormLayout());
			partitionGroup.setLayoutData(partitionGroupData);
			partitionGroup.setText(IAManager.TA_OPT_PARTITION_WIDGET_TITLE);
			// The partition widget is bound to the same command, so its choices go into the same
			// model as the rest of the page.
			LUWPartitionCompositeWidget genericPartitionCompositeWidget = 
				new LUWPartitionCompositeWidget(reorgTableCommand, partitionGroup, formToolkit, 
						IAManager.REORG_TABLE_OPT_DBPARTITIONGROUP_DETAIL1);
			// Leaving every partition unselected is not flagged as an error on this page.
			genericPartitionCompositeWidget.setNoneSelectedAnError(false);
			// 	initialize
			EList<LUWDatabasePartition> databasePartitions = ((LUWReorgCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(reorgTableCommand)).getTablePartitions();
			//	add the table partitions to the command model
			LUWGenericCommandModelHelper.addDatabasePartitionsToModel(reorgTableCommand, databasePartitions);
			genericPartitionCompositeWidget.refresh(databasePartitions, false);
			formToolkit.adapt(partitionGroup);				
		}
		else{
			// set minimal layout when partitions are not displayed
			reorgOptionsData.bottom = new FormAttachment(100, -6);
			reorgOptions.setLayoutData(reorgOptionsData);
		}
	}

	/**
	 * Sets the defaults: the out-place method and default access, each written to the model as
	 * index 0 of its enum. Write access is disabled because only the in-place branch of
	 * widgetSelected enables it.
	 */
	private void initialize() {
		outPlaceReorgButton.setSelection(true);
		AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_MethodType(), LUWReorgMethodType.get(0));
		allowWriteAccessButton.setEnabled(false);
		allowDefaultAccessButton.setSelection(true);
		AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
		// Reads the first command object's table before the size check; when several tables are
		// selected it is not used for the index list, and the loop below reassigns the variable.
		LUWTable table = (LUWTable) ((CommandObject) reorgTableCommand.getCommandObjects().get(0)).getSqlObject();
		if(reorgTableCommand.getCommandObjects().size() == 1) {
			if(table.getIndex().size() != 0) {
				Iterator<?> indexesIterator = table.getIndex().iterator();
				while(indexesIterator.hasNext()) {
					LUWIndex index = (LUWIndex) indexesIterator.next();
					// Stores the index under its name before adding the name, so
					// getData(getText()) on a selected item returns this LUWIndex.
					indexCombo.setData(index.getName(), index);
					indexCombo.add(index.getName());
					if(index.isClustered()){
						clusteredIndex = index;
					}
				}
				// The first index is preselected but not written to the model; the model gets an
				// index only once the index check box is checked.
				indexCombo.select(0);
			}
			else{ //no index to reorg 
				indexButton.setEnabled(false); 
			}
		}
		else{ // disable when more than one table selected
			indexButton.setEnabled(false);	
		}
		
		LUWReorgTableCommandModelHelper modelHelper = (LUWReorgTableCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(reorgTableCommand);
		// Each system temporary table space fills both combos with the same name and object. With
		// none, both table space check boxes are disabled, so their empty combos can never be
		// enabled from the out-place branch either, since that branch tests getItemCount.
		if(modelHelper.getSystemTempTableSpaces().size() != 0) {
			Iterator<LUWTableSpace> systemTempTableSpacesIterator = modelHelper.getSystemTempTableSpaces().iterator();
			while(systemTempTableSpacesIterator.hasNext()) {
				LUWTableSpace systemTempTableSpace = systemTempTableSpacesIterator.next();
				useTableSpaceCombo.setData(systemTempTableSpace.getName(), systemTempTableSpace);
				useTableSpaceCombo.add(systemTempTableSpace.getName());
				useLongTableSpaceCombo.setData(systemTempTableSpace.getName(), systemTempTableSpace);
				useLongTableSpaceCombo.add(systemTempTableSpace.getName());				
			}
			useTableSpaceCombo.select(0);
			useLongTableSpaceCombo.select(0);
		} 
		else{ // no system temporary table spaces
			useTableSpaceButton.setEnabled(false); 
			useLongTableSpaceButton.setEnabled(false);
		}
		// Each combo starts disabled until its check box is checked. Truncate is disabled because
		// it belongs to in-place, and useLongTableSpaceButton waits for the large object check
		// box.
		indexCombo.setEnabled(false);
		useTableSpaceCombo.setEnabled(false);
		useLongTableSpaceButton.setEnabled(false);
		useLongTableSpaceCombo.setEnabled(false);
		truncateButton.setEnabled(false);
		
		// disable appropriate options based on what command object(s) are selected
		List<CommandObject> commandObjects = reorgTableCommand.getCommandObjects();			
		Iterator<CommandObject> commandObjectsIterator= commandObjects.iterator();
		while( commandObjectsIterator.hasNext()){
			CommandObject commandObject = commandObjectsIterator.next();
			table = (LUWTable) commandObject.getSqlObject();
			if (modelHelper.isMDC(table ) || table.getDataPartitionKey() != null || hasXMLColumns(table) || modelHelper.isDB2SD()){
				outPlaceReorgButton.setEnabled(false);
				inPlaceReorgButton.setEnabled(false);
				// Inside that case the index option is also disabled for an MDC table or when more
				// than one table is selected.
				if (modelHelper.isMDC(table ) || commandObjects.size() != 1){
					indexButton.setEnabled(false);
				}				
				// A table with a data partition key forces no access: default and no access are
				// disabled, no access is selected, the model gets access index 1 and read access
				// is disabled. Write access was already disabled, so none of the four access
				// radios can be changed.
				if (table.getDataPartitionKey() != null){
					allowDefaultAccessButton.setEnabled(false);
					allowDefaultAccessButton.setSelection(false);
					allowNoAccessButton.setEnabled(false);
					allowNoAccessButton.setSelection(true);
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(1));
					allowReadAccessButton.setEnabled(false);					
				}
			}
		}
	}

	/**
	 * Returns true at the first column whose data type is an XMLDataType; a table with no columns,
	 * or none of that type, gives false.
	 */
	private boolean hasXMLColumns(LUWTable table) {
		Iterator<?> iterator = table.getColumns().iterator();
		while (iterator.hasNext()){
			LUWColumn column = (LUWColumn)iterator.next();
			if (column.getDataType() instanceof XMLDataType){
				return true;
			}
		}
		return false;
	}

	/**
	 * Default selection events are ignored; all handling happens in widgetSelected.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {}

	/**
	 * Dispatches on the widget that fired by comparing it with the fields, buttons first and then
	 * combos. Each branch writes the new value into the command model and adjusts the widgets that
	 * depend on it.
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {
		Control ctrl = (Control)selectionEvent.widget;
		if (ctrl instanceof Button){
			Button button = (Button)ctrl;
			// SWT also sends selection events to a radio button when it becomes deselected, so the
			// method branches test getSelection to act only for the newly chosen method.
			if(button.equals(outPlaceReorgButton) && button.getSelection()){	
				// Switching to out-place brings back no access and read access and disables write
				// access. A write access choice falls back to default, index 0, in both the radios
				// and the model.
				allowNoAccessButton.setEnabled(true);
				allowReadAccessButton.setEnabled(true);
				allowWriteAccessButton.setEnabled(false);
				if(allowWriteAccessButton.getSelection()){
					allowDefaultAccessButton.setSelection(true);
					allowWriteAccessButton.setSelection(false);
					allowNoAccessButton.setSelection(false);
					allowReadAccessButton.setSelection(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
				}
				// The temporary data check box comes back only if its combo has items, and the
				// combo only if the box is still checked. The long table space pair follows the
				// same rule and also needs the large object box checked.
				if(useTableSpaceCombo.getItemCount() > 0){
					useTableSpaceButton.setEnabled(true);
					if(useTableSpaceButton.getSelection()){
						useTableSpaceCombo.setEnabled(true);
					}
				}
				longLobDataButton.setEnabled(true);
				if(longLobDataButton.getSelection() && useLongTableSpaceCombo.getItemCount() > 0){
					useLongTableSpaceButton.setEnabled(true);
					if(useLongTableSpaceButton.getSelection()){
						useLongTableSpaceCombo.setEnabled(true);
					}
				}
				// Index scan is offered again only while an index is chosen, and the model's
				// IndexScan is set true only if the scan box is still checked.
				if(indexButton.getSelection()){
					indexScanButton.setEnabled(true);
					if(indexScanButton.getSelection()){
						AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_IndexScan(), true);
					}
				}
				// Truncate belongs to in-place, so it is cleared and disabled here before method
				// index 0 is written.
				truncateButton.setEnabled(false);	
				truncateButton.setSelection(false);
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_MethodType(), LUWReorgMethodType.get(0));
			}
			else if(button.equals(inPlaceReorgButton) && button.getSelection()){
				// Switching to in-place disables no access and enables write access. If no access
				// was selected, or the model holds default access (index 0), the choice moves to
				// write access (index 3). For example, right after initialize, clicking in-place
				// selects write access and writes index 3.
				allowNoAccessButton.setEnabled(false);
				allowReadAccessButton.setEnabled(true);
				allowWriteAccessButton.setEnabled(true);
				if(allowNoAccessButton.getSelection() || (reorgTableCommand.getAccessType() == LUWReorgAccessType.get(0))){
					allowDefaultAccessButton.setSelection(false);
					allowNoAccessButton.setSelection(false);
					allowWriteAccessButton.setSelection(true);
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(3));
				}		
				// In-place needs the clustered index when the table has one. clusteredIndex is set
				// only while indexCombo is filled, so a non-null value means the combo has items;
				// the null test runs first so getData(getText()) is never used on an empty combo.
				if (clusteredIndex != null && !((LUWIndex)indexCombo.getData(indexCombo.getText())).isClustered()){
					indexCombo.select(indexCombo.indexOf(clusteredIndex.getName()));
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), clusteredIndex);
				}
				// Options valid only for out-place are disabled but keep their check states, so
				// the out-place branch can re-enable the combos whose boxes are still checked.
				useTableSpaceButton.setEnabled(false);
				useTableSpaceCombo.setEnabled(false);
				indexScanButton.setEnabled(false);
				longLobDataButton.setEnabled(false);
				useLongTableSpaceButton.setEnabled(false);
				useLongTableSpaceCombo.setEnabled(false);
				// Truncate is enabled, checked and written as true, and then method index 1 goes
				// to the model.
				truncateButton.setEnabled(true);
				truncateButton.setSelection(true);
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Truncate(), true);
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_MethodType(), LUWReorgMethodType.get(1));
			}
			
			else if(button.equals(allowDefaultAccessButton)){
				// Each access radio writes its own LUWReorgAccessType index, 0 through 3 in the
				// order the radios appear.
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
			}
			else if(button.equals(allowNoAccessButton)){
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(1));
			}
			else if(button.equals(allowReadAccessButton)){
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(2));
			}
			else if(button.equals(allowWriteAccessButton)){
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(3));
			}
			else if(button.equals(indexButton)){
				// The index combo follows the check box. Checking writes the selected index
				// object, and index scan is offered only when in-place is not selected, with
				// IndexScan copied from the scan box. Unchecking clears the index, disables scan
				// and writes IndexScan false.
				indexCombo.setEnabled(indexButton.getSelection());
				if(indexButton.getSelection()){
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), indexCombo.getData(indexCombo.getText()));
					if(!inPlaceReorgButton.getSelection()){ // not valid if in place reorg
						indexScanButton.setEnabled(true);
						AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_IndexScan(), indexScanButton.getSelection());
					}
				}
				else{
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), null);
					indexScanButton.setEnabled(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_IndexScan(), false);
				}
			}
			else if(button.equals(truncateButton)){
				// Truncate mirrors its check state into the model.
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Truncate(), button.getSelection());
			}						
			else if(button.equals(useLongTableSpaceButton)){
				// The long table space combo follows its check box; checking writes the table
				// space for the current name, and unchecking writes null.
				useLongTableSpaceCombo.setEnabled(useLongTableSpaceButton.getSelection());
				if(useLongTableSpaceButton.getSelection()){
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseLongTableSpace(), useLongTableSpaceCombo.getData(useLongTableSpaceCombo.getText()));
				}
				else{
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseLongTableSpace(), null);
				}
			}		
			else if(button.equals(indexScanButton)){
				// Index scan mirrors its check state into the model.
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_IndexScan(), button.getSelection());
			}	
			else if(button.equals(longLobDataButton)){
				// The large object box gates useLongTableSpaceButton, and the combo is enabled
				// only when both boxes are checked. For example, re-checking large objects while
				// the table space box is still checked from before enables the combo at once.
				useLongTableSpaceButton.setEnabled(button.getSelection());
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_LongLobData(), button.getSelection());
				if(longLobDataButton.getSelection() && useLongTableSpaceButton.getSelection()){
					useLongTableSpaceCombo.setEnabled(true);
				}
				else{
					useLongTableSpaceCombo.setEnabled(false);
				}
			}
			else if(button.equals(useTableSpaceButton)){
				// Same pattern as the long table space pair: the combo follows the box, and the
				// model gets the table space object or null.
				useTableSpaceCombo.setEnabled(useTableSpaceButton.getSelection());
				if(useTableSpaceButton.getSelection()){
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseTableSpace(), useTableSpaceCombo.getData(useTableSpaceCombo.getText()));
				}
				else{
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseTableSpace(), null);
				}
			}						
		}
		else if (ctrl instanceof Combo){
			Combo combo = (Combo)ctrl;	
			if(combo.equals(indexCombo)){
				// Under in-place, picking a non-clustered index is undone: the combo goes back to
				// clusteredIndex and that index is written to the model. Otherwise the chosen
				// index object is written.
				if (inPlaceReorgButton.getSelection() && (clusteredIndex != null) && !((LUWIndex)indexCombo.getData(indexCombo.getText())).isClustered()){
					indexCombo.select(indexCombo.indexOf(clusteredIndex.getName()));
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), clusteredIndex);
				}
				else{
					AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), indexCombo.getData(indexCombo.getText()));
					
				}
			}
			// Each table space combo writes the object stored under the newly selected name; only
			// one of these tests can match a given combo.
			if(combo.equals(useLongTableSpaceCombo)){
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseLongTableSpace(), useLongTableSpaceCombo.getData(useLongTableSpaceCombo.getText()));
			}
			if(combo.equals(useTableSpaceCombo)){
				AbstractCommandModelHelper.setModelSingleFeatureValue(reorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseTableSpace(), useTableSpaceCombo.getData(useTableSpaceCombo.getText()));
			}
		}						
	}
}
