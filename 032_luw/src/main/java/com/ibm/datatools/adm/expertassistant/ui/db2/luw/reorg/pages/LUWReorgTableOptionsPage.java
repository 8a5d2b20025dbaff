/*
 * Builds an options form for a table reorganisation command and keeps its widgets and the command
 * model in step. The constructor takes the table from the command's first command object, lays out
 * the controls, then initialize fills the index and temporary table space combos, disables options
 * that do not apply and sets the access default. widgetSelected writes each user choice into the
 * command through AbstractCommandModelHelper, and handleModelChange reacts to notifications for
 * the two observed features. The access radios are recomputed by updateAllowAccessControls, with
 * currentDefaultAccessType recording which access value counts as the default.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.reorg.pages;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgDictionaryActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgTableCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.AbstractModelChangeObserverGUIElement;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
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
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page registers itself as the selection listener of every button and combo it creates, so a
 * single widgetSelected call handles all of them by comparing the event's widget with the fields.
 */
public class LUWReorgTableOptionsPage extends AbstractModelChangeObserverGUIElement implements SelectionListener {

	/**
	 * The command this page edits. Every setModelSingleFeatureValue call targets it, and the size
	 * of its command object list decides between single-table and multi-table behaviour.
	 */
	private final LUWReorgTableCommand luwReorgTableCommand;

	/**
	 * Clustered index found while filling indexCombo. It stays null when no index is clustered or
	 * the combo was never filled, and the in-place code forces the combo to it only when it is
	 * non-null. If several indexes report clustered, the last one iterated is kept.
	 */
	private LUWIndex luwClusteredIndex;

	/**
	 * Method radios: the out-of-place one writes method type value 0 and the in-place one value 1.
	 */
	private Button outPlaceReorgButton;
	private Button inPlaceReorgButton;
	/**
	 * Access radios: widgetSelected maps them to access values 1, 2 and 3 unless the chosen one
	 * matches currentDefaultAccessType.
	 */
	private Button allowNoAccessButton;
	private Button allowReadAccessButton;
	private Button allowWriteAccessButton;
	/**
	 * Check box that gates indexCombo and, under the out-of-place method, indexScanButton.
	 */
	private Button indexButton;
	private Button indexScanButton;
	/**
	 * Each option check box below has a matching combo that is enabled only while the box is
	 * checked.
	 */
	private Button useTableSpaceCheckButton;
	private Combo indexCombo;
	private Combo useTableSpaceCombo;
	private Combo useLongTableSpaceCombo;
	/**
	 * Gates useLongTableSpaceButton, which in turn gates useLongTableSpaceCombo.
	 */
	private Button longLobDataButton;
	private Button useLongTableSpaceButton;
	private Button truncateButton;
	private Button resetDictionaryCheckButton;
	/**
	 * Table of the first command object only. The index list, the partition test in
	 * updateAllowAccessControls and the re-enable logic in handleModelChange all look at this
	 * table, even when the command holds several.
	 */
	private final LUWTable luwTable;
	/**
	 * Computed once in the constructor from the first table. handleModelChange uses it to keep the
	 * index option disabled when reclaim is turned off again, while initialize re-checks every
	 * table itself.
	 */
	private boolean isMDCTable;
	/**
	 * Access value treated as the default: 1, 2 or 3 for the no-access, read and write radios, or
	 * -1 when several tables are selected. It starts at 0 until updateAllowAccessControls first
	 * runs. Choosing the radio that matches it writes value 0 instead of the radio's own value.
	 */
	private int currentDefaultAccessType;
	/**
	 * Set from notifications about the data partition clause. It is true only when the clause text
	 * is non-null and not blank after trimming.
	 */
	private boolean isOnDataPartitionSpecified = false;
	/**
	 * True while the observed reclaim-extents flag is on. updateAllowAccessControls tests it
	 * before the in-place and partitioning cases, so it makes write access the default.
	 */
	private boolean isReclaimExtentsSpecified = false;


	/**
	 * @param parentComposite The parent composite
	 * @param tabbedPropertySheetWidgetFactory The tab widget factory
	 * @param inst The reorganize table object instance
	 */
	public LUWReorgTableOptionsPage(final Composite parentComposite, final TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, final LUWReorgTableCommand inst) {
		// Passing the command to the superclass ties the page's model observation to this command.
		super(inst);
		// Save the REORG table so that we can get the table.
		this.luwReorgTableCommand = inst;
		// Requires at least one command object whose SQL object is an LUWTable; otherwise the get
		// or the cast throws before any widget exists.
		this.luwTable = (LUWTable)((CommandObject)this.luwReorgTableCommand.getCommandObjects().get(0)).getSqlObject();
		final LUWReorgTableCommandModelHelper luwReorgTableCommandModelHelper = (LUWReorgTableCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(this.luwReorgTableCommand);
		// The helper comes from the shared utility and is cast to the reorg table helper;
		// initialize fetches it again for the table space list and the per-table checks.
		this.isMDCTable = luwReorgTableCommandModelHelper.isMDC(this.luwTable);
		// fillbody must run before initialize, which selects, fills and disables the widgets it
		// creates.
		this.fillbody(parentComposite, tabbedPropertySheetWidgetFactory);
		this.initialize();
	}


	/**
	 * @param parentComposite The parent composite
	 * @param tabbedPropertySheetWidgetFactory The tab widget factory
	 */
	private void fillbody(final Composite parentComposite, final TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory) {
		// Every control sits in the form body under a FormLayout and is attached to the control
		// above it, so reordering creation means updating the attachments that name the previous
		// control.
		final Form reorgTableForm = tabbedPropertySheetWidgetFactory.createForm(parentComposite);
		reorgTableForm.getBody().setLayout(new FormLayout());
		reorgTableForm.setText(IAManager.REORG_TABLE_OPTIONS_TAB_TITLE);
		tabbedPropertySheetWidgetFactory.decorateFormHeading(reorgTableForm);

		final FormText reorgTableFormLabel = tabbedPropertySheetWidgetFactory.createFormText(reorgTableForm.getBody(), true);
		reorgTableFormLabel.setText(IAManager.REORG_TABLE_OPTIONS_TAB_DETAIL, false, false);
		final FormData detailFormData = new FormData();
		// FormAttachment(0, 6) places an edge 6 pixels from the parent's start and
		// FormAttachment(100, -6) places one 6 pixels before its end, so the detail text spans the
		// width with a 6-pixel margin on each side.
		detailFormData.top = new FormAttachment(0, 6);
		detailFormData.left = new FormAttachment(0, 6);
		detailFormData.right = new FormAttachment(100, -6);
		reorgTableFormLabel.setLayoutData(detailFormData);

		final Group reorgMethodGroup = new Group(reorgTableForm.getBody(), 20);
		final FormData reorgMethodFormData = new FormData();
		reorgMethodGroup.setText(IAManager.REORG_TABLE_REORG_METHOD_GROUP_TITLE);
		// Attaching with SWT.BOTTOM puts the group 4 pixels below the detail text, and the LEFT
		// and RIGHT attachments copy that text's horizontal extent.
		reorgMethodFormData.top = new FormAttachment(reorgTableFormLabel, 4, SWT.BOTTOM);
		reorgMethodFormData.left = new FormAttachment(reorgTableFormLabel, 0, SWT.LEFT);
		reorgMethodFormData.right = new FormAttachment(reorgTableFormLabel, 0, SWT.RIGHT);
		reorgMethodGroup.setLayout(new FormLayout());
		reorgMethodGroup.setLayoutData(reorgMethodFormData);

		// initialize selects this radio and writes method type value 0, matching what the
		// out-of-place branch of widgetSelected writes.
		this.outPlaceReorgButton = tabbedPropertySheetWidgetFactory.createButton(reorgMethodGroup, IAManager.REORG_TABLE_REORG_METHOD_REBUILD_BUTTON, SWT.RADIO);
		final FormData outPlaceReorgFormData = new FormData();
		outPlaceReorgFormData.top = new FormAttachment(0, 6);
		outPlaceReorgFormData.left = new FormAttachment(0, 6);
		this.outPlaceReorgButton.addSelectionListener(this);
		this.outPlaceReorgButton.setLayoutData(outPlaceReorgFormData);

		this.inPlaceReorgButton = tabbedPropertySheetWidgetFactory.createButton(reorgMethodGroup, IAManager.REORG_TABLE_REORG_METHOD_INCREMENT_BUTTON, SWT.RADIO);
		final FormData inPlaceReorgFormData = new FormData();
		inPlaceReorgFormData.top = new FormAttachment(this.outPlaceReorgButton, 4, SWT.BOTTOM);
		inPlaceReorgFormData.left = new FormAttachment(this.outPlaceReorgButton, 0, SWT.LEFT);
		// Only the last radio in each group has a bottom attachment; it makes the group end 6
		// pixels below that radio.
		inPlaceReorgFormData.bottom = new FormAttachment(100, -6);
		this.inPlaceReorgButton.addSelectionListener(this);
		this.inPlaceReorgButton.setLayoutData(inPlaceReorgFormData);
		// The group is created with new Group rather than through the factory, so adapt is called
		// to give it the factory's form styling.
		tabbedPropertySheetWidgetFactory.adapt(reorgMethodGroup);

		// The access group is laid out directly under the method group, using the same width.
		final Group tableAccessGroup = new Group(reorgTableForm.getBody(), 20);
		final FormData tableAccessFormData = new FormData();
		tableAccessGroup.setText(IAManager.REORG_TABLE_ACCESS_GROUP_TITLE);
		tableAccessFormData.top = new FormAttachment(reorgMethodGroup, 4, SWT.BOTTOM);
		tableAccessFormData.left = new FormAttachment(reorgMethodGroup, 0, SWT.LEFT);
		tableAccessFormData.right = new FormAttachment(reorgMethodGroup, 0, SWT.RIGHT);
		tableAccessGroup.setLayoutData(tableAccessFormData);
		tableAccessGroup.setLayout(new FormLayout());
		this.allowNoAccessButton = tabbedPropertySheetWidgetFactory.createButton(tableAccessGroup, IAManager.REORG_TABLE_ACCESS_NO_USER_BUTTON, SWT.RADIO);
		final FormData allowNoAccessButtonData = new FormData();
		allowNoAccessButtonData.top = new FormAttachment(0, 4);
		allowNoAccessButtonData.left = new FormAttachment(0, 6);
		this.allowNoAccessButton.addSelectionListener(this);
		this.allowNoAccessButton.setLayoutData(allowNoAccessButtonData);
		// The SWTBot key lets UI tests find the widget by a fixed id, independent of its
		// translated label.
		this.allowNoAccessButton.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.allowNoAccessButton");

		this.allowReadAccessButton = tabbedPropertySheetWidgetFactory.createButton(tableAccessGroup, IAManager.REORG_TABLE_ACCESS_READ_ONLY_BUTTON, SWT.RADIO);
		final FormData allowReadAccessButtonFormData = new FormData();
		allowReadAccessButtonFormData.top = new FormAttachment(this.allowNoAccessButton, 4, SWT.BOTTOM);
		allowReadAccessButtonFormData.left = new FormAttachment(this.allowNoAccessButton, 0, SWT.LEFT);
		this.allowReadAccessButton.addSelectionListener(this);
		this.allowReadAccessButton.setLayoutData(allowReadAccessButtonFormData);
		this.allowReadAccessButton.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.allowReadAccessButton");

		this.allowWriteAccessButton = tabbedPropertySheetWidgetFactory.createButton(tableAccessGroup, IAManager.REORG_TABLE_ACCESS_READ_WRITE_BUTTON, SWT.RADIO);
		final FormData allowWriteAccessButtonFormData = new FormData();
		allowWriteAccessButtonFormData.top = new FormAttachment(this.allowReadAccessButton, 4, SWT.BOTTOM);
		allowWriteAccessButtonFormData.left = new FormAttachment(this.allowReadAccessButton, 0, SWT.LEFT);
		allowWriteAccessButtonFormData.bottom = new FormAttachment(100, -6);
		this.allowWriteAccessButton.addSelectionListener(this);
		this.allowWriteAccessButton.setLayoutData(allowWriteAccessButtonFormData);
		this.allowWriteAccessButton.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.allowWriteAccessButton");
		tabbedPropertySheetWidgetFactory.adapt(tableAccessGroup);

		// The options label wraps, and its left and right edges follow the access group, so the
		// check boxes below line up with it.
		final Label reorgOptionsLabel = tabbedPropertySheetWidgetFactory.createLabel(reorgTableForm.getBody(), IAManager.REORG_TABLE_OPTIONS_LABEL, SWT.WRAP);
		final FormData reorgOptionsLabelFormData = new FormData();
		reorgOptionsLabelFormData.top = new FormAttachment(tableAccessGroup, 8, SWT.BOTTOM);
		reorgOptionsLabelFormData.left = new FormAttachment(tableAccessGroup, 0, SWT.LEFT);
		reorgOptionsLabelFormData.right = new FormAttachment(tableAccessGroup, 0, SWT.RIGHT);
		reorgOptionsLabel.setLayoutData(reorgOptionsLabelFormData);

		// The index check box starts enabled; initialize disables it when there is no index or
		// more than one table.
		this.indexButton = tabbedPropertySheetWidgetFactory.createButton(reorgTableForm.getBody(), IAManager.REORG_TABLE_OPTIONS_INDEX_BUTTON, SWT.CHECK);
		final FormData indexButtonFormData = new FormData();
		indexButtonFormData.top = new FormAttachment(reorgOptionsLabel, 8, SWT.BOTTOM);
		indexButtonFormData.left = new FormAttachment(reorgOptionsLabel, 0, SWT.LEFT);
		this.indexButton.addSelectionListener(this);
		this.indexButton.setLayoutData(indexButtonFormData);

		// The read-only index combo sits to the right of indexButton, aligned on its top edge, and
		// stays disabled until indexButton is checked.
		this.indexCombo = new Combo(reorgTableForm.getBody(), SWT.READ_ONLY | SWT.DROP_DOWN);
		this.indexCombo.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.indexCombo");
		final FormData indexComboFormData = new FormData();
		indexComboFormData.top = new FormAttachment(this.indexButton, 0, SWT.TOP);
		indexComboFormData.left = new FormAttachment(this.indexButton, 5, SWT.RIGHT);
		this.indexCombo.addSelectionListener(this);
		this.indexCombo.setLayoutData(indexComboFormData);

		// initialize disables the truncate box and the out-of-place branch clears it. Only the
		// in-place branch, or turning reclaim off while in-place is selected, enables it.
		this.truncateButton = tabbedPropertySheetWidgetFactory.createButton(reorgTableForm.getBody(), IAManager.REORG_TABLE_OPTIONS_TRUNCATE_BUTTON, SWT.CHECK);
		final FormData truncateButtonFormData = new FormData();
		truncateButtonFormData.top = new FormAttachment(this.indexButton, 4, SWT.BOTTOM);
		truncateButtonFormData.left = new FormAttachment(this.indexButton, 0, SWT.LEFT);
		this.truncateButton.addSelectionListener(this);
		this.truncateButton.setLayoutData(truncateButtonFormData);

		// The first temporary table space option. initialize disables it when the helper lists no
		// system temporary table spaces.
		this.useTableSpaceCheckButton = tabbedPropertySheetWidgetFactory.createButton(reorgTableForm.getBody(), IAManager.REORG_TABLE_OPTIONS_TEMP_DATA_BUTTON, SWT.CHECK);
		final FormData useTableSpaceButtonFormData = new FormData();
		useTableSpaceButtonFormData.top = new FormAttachment(this.truncateButton, 4, SWT.BOTTOM);
		useTableSpaceButtonFormData.left = new FormAttachment(this.truncateButton, 0, SWT.LEFT);
		this.useTableSpaceCheckButton.addSelectionListener(this);
		this.useTableSpaceCheckButton.setLayoutData(useTableSpaceButtonFormData);
		this.useTableSpaceCheckButton.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.useTableSpaceCheckButton");

		// Holds the table space names; the matching model object is read back through getData with
		// the shown text.
		this.useTableSpaceCombo = new Combo(reorgTableForm.getBody(), SWT.READ_ONLY | SWT.DROP_DOWN);
		this.useTableSpaceCombo.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.useTableSpaceCombo");
		this.useTableSpaceCombo.addSelectionListener(this);
		final FormData useTableSpaceComboFormData = new FormData();
		useTableSpaceComboFormData.top = new FormAttachment(this.useTableSpaceCheckButton, 0, SWT.TOP);
		useTableSpaceComboFormData.left = new FormAttachment(this.useTableSpaceCheckButton, 5, SWT.RIGHT);
		this.useTableSpaceCombo.setLayoutData(useTableSpaceComboFormData);

		// Index scan starts disabled and is enabled only once an index is chosen under the
		// out-of-place method.
		this.indexScanButton = tabbedPropertySheetWidgetFactory.createButton(reorgTableForm.getBody(), IAManager.REORG_TABLE_OPTIONS_INDEX_SCAN_BUTTON, SWT.CHECK);
		final FormData indexScanButtonFormData = new FormData();
		indexScanButtonFormData.top = new FormAttachment(this.useTableSpaceCheckButton, 4, SWT.BOTTOM);
		indexScanButtonFormData.left = new FormAttachment(this.useTableSpaceCheckButton, 0, SWT.LEFT);
		this.indexScanButton.setEnabled(false);
		this.indexScanButton.addSelectionListener(this);
		this.indexScanButton.setLayoutData(indexScanButtonFormData);

		// The long and LOB data box is disabled by the in-place branch and by reclaim, and
		// re-enabled only under the out-of-place method.
		this.longLobDataButton = tabbedPropertySheetWidgetFactory.createButton(reorgTableForm.getBody(), IAManager.REORG_TABLE_OPTIONS_LARGE_OBJECT_BUTTON, SWT.CHECK);
		final FormData longLobDataButtonFormData = new FormData();
		longLobDataButtonFormData.top = new FormAttachment(this.indexScanButton, 4, SWT.BOTTOM);
		longLobDataButtonFormData.left = new FormAttachment(this.indexScanButton, 0, SWT.LEFT);
		this.longLobDataButton.addSelectionListener(this);
		this.longLobDataButton.setLayoutData(longLobDataButtonFormData);
		this.longLobDataButton.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.longLobDataButton");

		this.useLongTableSpaceButton = tabbedPropertySheetWidgetFactory.createButton(reorgTableForm.getBody(), IAManager.REORG_TABLE_OPTIONS_TEMP_SPACE_BUTTON, SWT.CHECK);
		final FormData useLongTableSpaceButtonFormData = new FormData();
		useLongTableSpaceButtonFormData.top = new FormAttachment(this.longLobDataButton, 4, SWT.BOTTOM);
		// The offset of 20 from longLobDataButton's left edge indents this box under the option it
		// depends on.
		useLongTableSpaceButtonFormData.left = new FormAttachment(this.longLobDataButton, 20, SWT.LEFT);
		this.useLongTableSpaceButton.addSelectionListener(this);
		this.useLongTableSpaceButton.setLayoutData(useLongTableSpaceButtonFormData);

		// Filled with the same table space list as useTableSpaceCombo but selected independently.
		this.useLongTableSpaceCombo = new Combo(reorgTableForm.getBody(), SWT.READ_ONLY | SWT.DROP_DOWN);
		this.useLongTableSpaceCombo.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.useLongTableSpaceCombo");
		this.useLongTableSpaceCombo.addSelectionListener(this);
		final FormData useLongTableSpaceComboFormData = new FormData();
		useLongTableSpaceComboFormData.top = new FormAttachment(this.useLongTableSpaceButton, 0, SWT.TOP);
		useLongTableSpaceComboFormData.left = new FormAttachment(this.useLongTableSpaceButton, 5, SWT.RIGHT);
		this.useLongTableSpaceCombo.setLayoutData(useLongTableSpaceComboFormData);


		// The reset dictionary box writes dictionary action value 1 when checked and value 2 when
		// unchecked.
		this.resetDictionaryCheckButton = tabbedPropertySheetWidgetFactory.createButton(reorgTableForm.getBody(), IAManager.REORG_TABLE_OPTIONS_RESET_DICTIONARY_BUTTON, SWT.CHECK);
		final FormData checkButtonResetDictionaryData = new FormData();
		checkButtonResetDictionaryData.top = new FormAttachment(this.useLongTableSpaceButton, 4, SWT.BOTTOM);
		// Aligned with longLobDataButton rather than with the indented box above it, so it lines
		// up with the other options again.
		checkButtonResetDictionaryData.left = new FormAttachment(this.longLobDataButton, 0, SWT.LEFT);
		this.resetDictionaryCheckButton.addSelectionListener(this);
		this.resetDictionaryCheckButton.setLayoutData(checkButtonResetDictionaryData);
		this.resetDictionaryCheckButton.setData("org.eclipse.swtbot.widget.key", "LUWReorgTableOptionsPage.resetDictionaryCheckButton");

		// Starts unchecked, so no dictionary action is written until the user checks the box.
		this.resetDictionaryCheckButton.setSelection(false);

	}


	private void initialize() {
		// Starting state: the out-of-place radio is selected and the method type and access type
		// are both written as value 0, before any options are filled in.
		this.outPlaceReorgButton.setSelection(true);
		AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_MethodType(), LUWReorgMethodType.get(0));
		AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));

		// Indexes are listed only for a single-table command. With several tables, or with a table
		// that has no index, indexButton is disabled and the combo stays empty.
		if (this.luwReorgTableCommand.getCommandObjects().size() == 1) {
			if (this.luwTable.getIndex().size() != 0) {
				final Iterator<LUWIndex> indexesIterator = this.luwTable.getIndex().iterator();
				while (indexesIterator.hasNext()) {
					final LUWIndex luwIndex = indexesIterator.next();
					// setData stores each index under its name, so a later getData(getText())
					// turns the shown name back into the model object. An index whose name repeats
					// an earlier one replaces that mapping.
					this.indexCombo.setData(luwIndex.getName(), luwIndex);
					this.indexCombo.add(luwIndex.getName());
					// Clustered status is only recorded here; the in-place branches use it later
					// to steer the combo.
					if (luwIndex.isClustered()) {
						this.luwClusteredIndex = luwIndex;
					}
				}
				// The first index is preselected but not written to the model; the model gets an
				// index only when indexButton is checked or the combo changes.
				this.indexCombo.select(0);
			} else {
				this.indexButton.setEnabled(false);
			}
		} else {
			this.indexButton.setEnabled(false);
		}

		// Fetched again rather than kept from the constructor; only this method and the
		// constructor use it.
		final LUWReorgTableCommandModelHelper luwReorgTableCommandModelHelper = (LUWReorgTableCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(this.luwReorgTableCommand);
		// Fill the temporary tablespace combos
		if (luwReorgTableCommandModelHelper.getSystemTempTableSpaces().size() != 0) {
			// Both combos receive the same system temporary table spaces, each name mapped to its
			// object through setData, and both select the first entry.
			final Iterator<LUWTableSpace> systemTempTableSpacesIterator = luwReorgTableCommandModelHelper.getSystemTempTableSpaces().iterator();
			while (systemTempTableSpacesIterator.hasNext()) {
				final LUWTableSpace systemTempTableSpace = systemTempTableSpacesIterator.next();
				this.useTableSpaceCombo.setData(systemTempTableSpace.getName(), systemTempTableSpace);
				this.useTableSpaceCombo.add(systemTempTableSpace.getName());
				this.useLongTableSpaceCombo.setData(systemTempTableSpace.getName(), systemTempTableSpace);
				this.useLongTableSpaceCombo.add(systemTempTableSpace.getName());
			}
			this.useTableSpaceCombo.select(0);
			this.useLongTableSpaceCombo.select(0);
		} else {
			// With no table spaces, both option boxes are disabled, so their empty combos are
			// never read.
			this.useTableSpaceCheckButton.setEnabled(false);
			this.useLongTableSpaceButton.setEnabled(false);
		}

		// These controls are disabled whatever was filled above; checking their controlling box
		// enables them later. useLongTableSpaceButton is disabled even when table spaces exist,
		// because it also depends on longLobDataButton.
		this.indexCombo.setEnabled(false);
		this.useTableSpaceCombo.setEnabled(false);
		this.useLongTableSpaceButton.setEnabled(false);
		this.useLongTableSpaceCombo.setEnabled(false);
		this.truncateButton.setEnabled(false);

		// Disable the reorg method choice for MDC, partitioned or DB2 SD tables
		final List<CommandObject> commandObjectsList = this.luwReorgTableCommand.getCommandObjects();
		// Every table in the command is checked, not only the first. A single matching table
		// disables both method radios for the whole command and leaves the out-of-place radio
		// selected as set above.
		final Iterator<CommandObject> commandObjectsIterator = commandObjectsList.iterator();
		while (commandObjectsIterator.hasNext()) {
			final LUWTable luwTable = (LUWTable)commandObjectsIterator.next().getSqlObject();
			// A table matches when the helper's isMDC check is true for it, when it has a data
			// partition key, or when the helper's table-independent check is true.
			if (luwReorgTableCommandModelHelper.isMDC(luwTable) || (luwTable.getDataPartitionKey() != null) || luwReorgTableCommandModelHelper.isDB2SD()) {
				this.outPlaceReorgButton.setEnabled(false);
				this.inPlaceReorgButton.setEnabled(false);

				// Check if there is more than one table or the table is using MDC method
				if (luwReorgTableCommandModelHelper.isMDC(luwTable) || commandObjectsList.size() != 1) {
					// This may disable indexButton again even when it was already disabled above;
					// doing so has no further effect.
					this.indexButton.setEnabled(false);
				}
			}
		}

		// updateAllowAccessControls enables the access radios and picks the default.
		// setAccessToDefaultValue then selects the default radio and writes access value 0; it
		// must run second because it reads currentDefaultAccessType.
		this.updateAllowAccessControls();
		this.setAccessToDefaultValue();
	}


	private boolean hasXMLColumns(final LUWTable luwTable) {
		final Iterator<LUWColumn> iterator = luwTable.getColumns().iterator();
		while(iterator.hasNext()){
			if(iterator.next().getDataType() instanceof XMLDataType){
				return true;
			}
		}
		return false;
	}

	/**
	 * Default selection events are ignored; every change is handled in widgetSelected.
	 */
	@Override
	public void widgetDefaultSelected(final SelectionEvent selectionEvent) {
	}

	@Override
	public void widgetSelected(final SelectionEvent selectionEvent) {
		// One handler serves every widget. Buttons are matched first and then combos, each against
		// the fields in turn. SWT also sends selection events to a radio that is being deselected,
		// so the method branches test getSelection to act only on the radio that was just
		// selected.
		final Control selectedControl = (Control)selectionEvent.widget;

		if (selectedControl instanceof Button) {
			final Button selectedButton = (Button)selectedControl;
			if (selectedButton.equals(this.outPlaceReorgButton) && selectedButton.getSelection()) {
				// Switching back to out-of-place re-enables the temporary table space option only
				// when table spaces exist, and its combo only if the box is still checked, undoing
				// what the in-place branch disabled.
				if (this.useTableSpaceCombo.getItemCount() > 0) {
					this.useTableSpaceCheckButton.setEnabled(true);
					if (this.useTableSpaceCheckButton.getSelection()) {
						this.useTableSpaceCombo.setEnabled(true);
					}
				}

				// Long and LOB data is always re-enabled here; its sub-option follows only when
				// long data is checked and there are table spaces.
				this.longLobDataButton.setEnabled(true);

				if (this.longLobDataButton.getSelection() && (this.useLongTableSpaceCombo.getItemCount() > 0)) {
					this.useLongTableSpaceButton.setEnabled(true);
					if (this.useLongTableSpaceButton.getSelection()) {
						this.useLongTableSpaceCombo.setEnabled(true);
					}
				}

				// Index scan returns only with an index chosen, and IndexScan is written true
				// again if the scan box is still checked.
				if (this.indexButton.getSelection()) {
					this.indexScanButton.setEnabled(true);
					if (this.indexScanButton.getSelection()) {
						AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_IndexScan(), true);
					}
				}

				// Truncate goes with the in-place method, so both the widget and the model value
				// are cleared here, and the method type returns to value 0.
				this.truncateButton.setEnabled(false);
				this.truncateButton.setSelection(false);
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Truncate(), false);
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_MethodType(), LUWReorgMethodType.get(0));

				// If reset dictionary is still checked, value 1 is written again, because the
				// in-place branch forced value 2.
				this.resetDictionaryCheckButton.setEnabled(true);
				if(this.resetDictionaryCheckButton.getSelection() ){
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_DictionaryActionType(), LUWReorgDictionaryActionType.get(1));
				}
				// The access rules differ by method, so the radios are recomputed after each
				// method switch.
				this.updateAllowAccessControls();
			} else if (selectedButton.equals(this.inPlaceReorgButton) && selectedButton.getSelection()) {

				// In place reorg uses the clustered index, if there is one
				if(this.luwClusteredIndex!=null){
					// The combo is moved to the clustered index only when the shown index is not
					// clustered. The model's Index follows, whether or not indexButton is checked.
					final LUWIndex idx = (LUWIndex)this.indexCombo.getData(this.indexCombo.getText());
					if(!idx.isClustered()){
						this.indexCombo.select(this.indexCombo.indexOf(this.luwClusteredIndex.getName()));
						AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), this.luwClusteredIndex);
					}
				}

				// disable the use of the temp tablespaces
				this.useTableSpaceCheckButton.setEnabled(false);
				// Only the enabled states change; the check marks of these options and their model
				// values stay as they were.
				this.useTableSpaceCombo.setEnabled(false);
				this.indexScanButton.setEnabled(false);
				this.longLobDataButton.setEnabled(false);
				this.useLongTableSpaceButton.setEnabled(false);
				this.useLongTableSpaceCombo.setEnabled(false);
				// In-place turns truncate on in both the widget and the model, and writes method
				// type value 1.
				this.truncateButton.setEnabled(true);
				this.truncateButton.setSelection(true);
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Truncate(), true);
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_MethodType(), LUWReorgMethodType.get(1));
				// disable the reset dictionary option
				this.resetDictionaryCheckButton.setEnabled(false);
				// Dictionary action value 2 is written whatever the box showed, which is why the
				// out-of-place branch rewrites value 1 when the box is still checked.
				AbstractCommandModelHelper.setModelSingleFeatureValue( this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_DictionaryActionType(), LUWReorgDictionaryActionType.get(2));
				this.updateAllowAccessControls();
			} else if (selectedButton.equals(this.allowNoAccessButton)) {
				// Selecting the default access type leaves the access type unspecified
				if (this.currentDefaultAccessType == 1) {
					// With default 1, choosing no access writes value 0, so the command leaves the
					// access clause to its default.
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
				} else {
					// Otherwise each radio writes its own value: no access 1, read 2, write 3. For
					// example, with default 2, choosing read writes 0 and choosing write writes 3.
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(1));
				}
			} else if (selectedButton.equals(this.allowReadAccessButton)) {
				// Selecting the default access type leaves the access type unspecified
				if (this.currentDefaultAccessType == 2) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
				} else {
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(2));
				}
			} else if (selectedButton.equals(this.allowWriteAccessButton)) {
				// Selecting the default access type leaves the access type unspecified
				if (this.currentDefaultAccessType == 3) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
				} else {
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(3));
				}


			} else if (selectedButton.equals(this.indexButton)) {
				// The combo follows the check box. Checking writes the shown index object to the
				// model; unchecking writes null and forces IndexScan false.
				this.indexCombo.setEnabled(this.indexButton.getSelection());

				if (this.indexButton.getSelection()) {
					// The index is taken from the combo's current text through the setData mapping
					// filled in initialize.
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), this.indexCombo.getData(this.indexCombo.getText()));
					// don't enable the index scan option if in place reorg is selected
					if(!this.inPlaceReorgButton.getSelection()){
						// IndexScan copies the scan box's check state, which is kept even while
						// the box was disabled.
						this.indexScanButton.setEnabled(true);
						AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_IndexScan(), this.indexScanButton.getSelection());
					}
				} else {
					// Clearing the index also disables index scan, since scanning has no index
					// without it.
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), null);
					this.indexScanButton.setEnabled(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_IndexScan(), false);
				}
			} else if (selectedButton.equals(this.truncateButton)) {
				// Truncate copies the box's state directly.
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Truncate(), selectedButton.getSelection());
			} else if (selectedButton.equals(this.useLongTableSpaceButton)) {
				// The long table space object is looked up from the combo text; unchecking the box
				// writes null.
				this.useLongTableSpaceCombo.setEnabled(this.useLongTableSpaceButton.getSelection());
				if (this.useLongTableSpaceButton.getSelection()) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseLongTableSpace(), this.useLongTableSpaceCombo.getData(this.useLongTableSpaceCombo.getText()));
				} else {
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseLongTableSpace(), null);
				}
			} else if (selectedButton.equals(this.indexScanButton)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_IndexScan(), selectedButton.getSelection());
			} else if (selectedButton.equals(this.longLobDataButton)) {
				// useLongTableSpaceButton follows longLobDataButton, and its combo is enabled only
				// when both are checked. Unchecking long data leaves the UseLongTableSpace model
				// value as it was.
				this.useLongTableSpaceButton.setEnabled(selectedButton.getSelection());
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_LongLobData(), selectedButton.getSelection());
				if (this.longLobDataButton.getSelection() && this.useLongTableSpaceButton.getSelection()) {
					this.useLongTableSpaceCombo.setEnabled(true);
				} else {
					this.useLongTableSpaceCombo.setEnabled(false);
				}
			} else if (selectedButton.equals(this.useTableSpaceCheckButton)) {
				// This mirrors the long table space branch: the combo follows the box, and the
				// model gets the looked-up table space or null.
				this.useTableSpaceCombo.setEnabled(this.useTableSpaceCheckButton.getSelection());
				if (this.useTableSpaceCheckButton.getSelection()) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseTableSpace(), this.useTableSpaceCombo.getData(this.useTableSpaceCombo.getText()));
				} else {
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseTableSpace(), null);
				}
			} else if (selectedButton == this.resetDictionaryCheckButton){
				// The getEnabled test means only an enabled, checked box writes value 1; every
				// other case writes value 2.
				if(selectedButton.getSelection() && selectedButton.getEnabled()){
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_DictionaryActionType(), LUWReorgDictionaryActionType.get(1));
				}else{
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_DictionaryActionType(), LUWReorgDictionaryActionType.get(2));
				}
			}
		} else if (selectedControl instanceof Combo) {
			// The three combo tests are separate ifs, but each combo matches only one field, so
			// exactly one of them applies.
			final Combo selectedCombo = (Combo)selectedControl;
			if (selectedCombo.equals(this.indexCombo)) {

				// if in place method is selected then select the clustered index if the indexCombo does not have it selected
				if(this.inPlaceReorgButton.getSelection() && (this.luwClusteredIndex!=null) ){
					final LUWIndex idx = (LUWIndex)this.indexCombo.getData(this.indexCombo.getText());
					// Under in-place, choosing a non-clustered index is undone. For example, with
					// clustered IX1, picking IX2 moves the combo back to IX1 and writes IX1 as the
					// Index.
					if(!idx.isClustered()){
						this.indexCombo.select(this.indexCombo.indexOf(this.luwClusteredIndex.getName()));
						AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), this.luwClusteredIndex);
					}else{
						// A clustered choice, or any choice under out-of-place, is written
						// unchanged from the combo text.
						AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), this.indexCombo.getData(this.indexCombo.getText()));
					}
				}else{
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), this.indexCombo.getData(this.indexCombo.getText()));
				}
			}
			// The table space combos are enabled only while their boxes are checked, so a
			// selection here always belongs to an active option.
			if (selectedCombo.equals(this.useLongTableSpaceCombo)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseLongTableSpace(), this.useLongTableSpaceCombo.getData(this.useLongTableSpaceCombo.getText()));
			}
			if (selectedCombo.equals(this.useTableSpaceCombo)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseTableSpace(), this.useTableSpaceCombo.getData(this.useTableSpaceCombo.getText()));
			}
		}
	}








	/**
	 * The two returned features are the ones handleModelChange expects notifications for; both
	 * come from the version-specific reorg packages, not the base package.
	 */
	@Override
	public List<EStructuralFeature> getFeaturesToBeObserved() {
		// Collect all model features that are of interest to check for modification
		final ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<>();
		// The reclaimExtentsOnly and onDataPartition values impact the Allow access options
		featuresToBeObserved.add(LUW97ReorgCommandPackage.eINSTANCE.getLUW97ReorgTableCommand_ReclaimExtentsOnly());
		featuresToBeObserved.add(LUW97FP1ReorgCommandPackage.eINSTANCE.getLUW97FP1ReorgTableCommand_OnDataPartition());
		return featuresToBeObserved;
	}






	/**
	 * Notifications are filtered by notifier type. The partition-clause block checks the feature,
	 * while the reclaim block acts on any notification from such a command.
	 */
	@Override
	public void handleModelChange(final Notification notification) {
		// Determine the impact for the change and take the necessary steps to update and reflect the change in the user interface elements
		// Note: The model corresponding to this page is LUWReorgTableCommand, but for the specific case here, we are interested to capture
		// change in "onDataPartition" clause value, which is in the LUW97FP1ReorgTableCommand object.
		final Object notifierObject = notification.getNotifier();


		// Notifiers are tested with instanceof against the version-specific command classes, so a
		// single command object can pass both of the blocks that follow.
		if (notifierObject instanceof LUWReorgTableCommand) {
			// The feature ID comparison selects one feature of the LUW97FP1ReorgTableCommand
			// class; the clause is then reread from the notifier rather than taken from the
			// notification.
			if ((notifierObject instanceof LUW97FP1ReorgTableCommand) && (notification.getFeatureID(LUW97FP1ReorgTableCommand.class) == 15)) {
				boolean isDataPartitionClauseSpecified = false;
				if (notifierObject instanceof LUW97FP1ReorgTableCommand) {
					final String onDataPartitionClause = ((LUW97FP1ReorgTableCommand)notifierObject).getOnDataPartition();
					// A clause made only of spaces counts as not specified: for example, "  "
					// trims to empty.
					if ((onDataPartitionClause != null) && !onDataPartitionClause.trim().isEmpty()) {
						isDataPartitionClauseSpecified = true;
					}
				}
				// The flag must be stored before updateAllowAccessControls, which reads it in the
				// partitioned-table case.
				this.isOnDataPartitionSpecified = isDataPartitionClauseSpecified;
				this.updateAllowAccessControls();
			}

			// Handle the reclaimExtentsOnly command
			if (notifierObject instanceof LUW97ReorgTableCommand) {
				// The current isReclaimExtentsOnly value is applied again for every notification
				// from such a command, including partition clause changes.
				final LUW97ReorgTableCommand luw97ReorgTableCommand = (LUW97ReorgTableCommand)notifierObject;
				// Turning reclaim on clears every option it excludes, in both the widgets and the
				// model. The dictionary action is set to value 2 and the reset box disabled.
				if (luw97ReorgTableCommand.isReclaimExtentsOnly()) {
					// unset the use index option
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Index(), null);
					this.indexButton.setSelection(false);
					this.indexButton.setEnabled(false);
					this.indexScanButton.setEnabled(false);
					this.indexScanButton.setSelection(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_IndexScan(), false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_DictionaryActionType(), LUWReorgDictionaryActionType.get(2));
					this.resetDictionaryCheckButton.setEnabled(false);

					// disable truncate option
					this.truncateButton.setEnabled(false);
					// The check mark is cleared along with the model value, so re-enabling later
					// does not bring back a stale truncate.
					this.truncateButton.setSelection(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_Truncate(), false );

					// undo the settings for use temp tablespace option
					this.useTableSpaceCheckButton.setSelection(false);
					// The box is unchecked and UseTableSpace is set to null, so turning reclaim
					// off later starts this option from scratch.
					this.useTableSpaceCheckButton.setEnabled(false);
					this.useTableSpaceCombo.setEnabled(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_UseTableSpace(), null);

					// undo the settings for the long data
					this.longLobDataButton.setEnabled(false);
					// LongLobData is written false along with the widget, matching the cleared
					// check mark.
					this.longLobDataButton.setSelection(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_LongLobData(), false);

					// undo the settings for the long temp space
					this.useLongTableSpaceButton.setEnabled(false);
					// Only the widgets are reset here; the combo keeps its current selection for
					// later use.
					this.useLongTableSpaceButton.setSelection(false);
					this.useLongTableSpaceCombo.setEnabled(false);

					// Set before updateAllowAccessControls, which checks it first among the
					// single-table cases.
					this.isReclaimExtentsSpecified = true;
					// With reclaim on, updateAllowAccessControls enables all three radios and
					// makes write access (value 3) the default.
					this.updateAllowAccessControls();
				} else {
					// re-initialize the gui.
					// index button only enabled when only one table selected
					if (!this.isMDCTable && (this.luwReorgTableCommand.getCommandObjects().size() == 1)) {
						// The index box is re-enabled only for a single table that is not MDC and
						// has at least one index. Options cleared when reclaim was turned on stay
						// unchecked.
						if (this.luwTable.getIndex().size() == 0) {
							this.indexButton.setEnabled(false);
						} else {
							this.indexButton.setEnabled(true);
						}
					} else {
						this.indexButton.setEnabled(false);
					}
					// Reset dictionary is re-enabled but left as it was; the dictionary action
					// stays at value 2 until the box is checked again.
					this.resetDictionaryCheckButton.setEnabled(true);
					// Truncate is enabled only while the in-place method is selected.
					if (this.inPlaceReorgButton.getSelection()) {
						// Truncate is re-enabled only here; its check mark stays cleared, so the
						// user must check it again.
						this.truncateButton.setEnabled(true);
					}

					// enable the use temp tablespace option if there are temporary tablespaces
					if (this.useTableSpaceCombo.getItemCount() > 0) {
						// Only the boxes are re-enabled; their combos stay disabled until the
						// boxes are checked again.
						this.useTableSpaceCheckButton.setEnabled(true);
					}
					// Long data is restored only under out-of-place, matching the in-place branch,
					// which disables it.
					if (this.outPlaceReorgButton.getSelection()) {
						this.longLobDataButton.setEnabled(true);
					}
					// Clearing the flag lets updateAllowAccessControls fall through to the
					// in-place, partitioned or plain case.
					this.isReclaimExtentsSpecified = false;
					this.updateAllowAccessControls();
				}
			}
		}
	}










	/**
	 * Enables the access radios and fixes the default. The cases are tested in priority order, and
	 * the first match wins: more than one table, the reclaim flag, the in-place method, a
	 * partitioned table, anything else. For example, a single non-partitioned table under
	 * out-of-place gets no access and read enabled, write disabled, and default 2.
	 */
	private void updateAllowAccessControls() {
		boolean isPartitionedTable = false;
		// Partitioning is judged here from the first table's data partition list, while initialize
		// uses the data partition key.
		if (this.luwTable.getDataPartitions().size() > 0) {
			isPartitionedTable = true;
		}
		// Consulted only in the partitioned case where a data partition clause is set.
		boolean nonPatitionedIndexFound = false;
		final Iterator<LUWIndex> indexesIterator = this.luwTable.getIndex().iterator();
		while (indexesIterator.hasNext()) {
			final LUWIndex luwIndex = indexesIterator.next();
			// A qualifying index is not partitioned, not system-generated, and has an index type
			// value other than 3; the loop stops at the first such index.
			if (luwIndex.isNotPartitioned() && !luwIndex.isSystemGenerated() && (luwIndex.getIndexType().getValue() != 3)) {
				nonPatitionedIndexFound = true;
				break;
			}
		}
		// With several tables, all three radios are disabled and no access is shown.
		if (this.luwReorgTableCommand.getCommandObjects().size() > 1) {
			this.allowNoAccessButton.setEnabled(false);
			// No access is checked and read unchecked; the write radio's check mark is left
			// unchanged.
			this.allowNoAccessButton.setSelection(true);
			this.allowReadAccessButton.setEnabled(false);
			this.allowReadAccessButton.setSelection(false);
			this.allowWriteAccessButton.setEnabled(false);
			// -1 matches none of the radio values 1 to 3, and setAccessToDefaultValue changes no
			// radio for it.
			this.currentDefaultAccessType = -1;
			// Unset any default value that was set
			AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
		} else if (this.isReclaimExtentsSpecified) {
			// All three radios are usable while reclaim is on.
			this.allowNoAccessButton.setEnabled(true);
			this.allowReadAccessButton.setEnabled(true);
			this.allowWriteAccessButton.setEnabled(true);
			// The previous default is kept so updateAllowAccessButtonSelection can turn an
			// unspecified access into an explicit one when the default moves.
			final int previousDefaultAccessType = this.currentDefaultAccessType;
			this.currentDefaultAccessType = 3;
			this.updateAllowAccessButtonSelection(previousDefaultAccessType);
		} else if (this.inPlaceReorgButton.getSelection()) {
			// Under in-place, no access is disabled, so a checked no-access radio is reset to the
			// write default by updateAllowAccessButtonSelection.
			this.allowNoAccessButton.setEnabled(false);
			this.allowReadAccessButton.setEnabled(true);
			this.allowWriteAccessButton.setEnabled(true);
			final int previousDefaultAccessType = this.currentDefaultAccessType;
			this.currentDefaultAccessType = 3;
			this.updateAllowAccessButtonSelection(previousDefaultAccessType);
		} else if (isPartitionedTable) {
			// The branches below set the selections and write the model directly; only the
			// read-default branch goes through updateAllowAccessButtonSelection.
			if (this.isOnDataPartitionSpecified) {
				// When the onDataPartition is specified and there is a non-partitioned non-system-generated index,
				// no access is the default. Otherwise, read access is the default
				if (nonPatitionedIndexFound) {
					// Only no access is usable, so it is checked and access is written as value 0
					// with default 1.
					this.allowNoAccessButton.setEnabled(true);
					this.allowNoAccessButton.setSelection(true);
					this.allowReadAccessButton.setEnabled(false);
					this.allowReadAccessButton.setSelection(false);
					this.allowWriteAccessButton.setEnabled(false);
					this.allowWriteAccessButton.setSelection(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
					this.currentDefaultAccessType = 1;
				} else {
					// Write access stays disabled here, as in the plain case, and read becomes the
					// default.
					this.allowNoAccessButton.setEnabled(true);
					this.allowReadAccessButton.setEnabled(true);
					this.allowWriteAccessButton.setEnabled(false);
					final int previousDefaultAccessType = this.currentDefaultAccessType;
					this.currentDefaultAccessType = 2;
					this.updateAllowAccessButtonSelection(previousDefaultAccessType);
				}
			} else {
				// When the table has data partitions and no onDataPartition value is specified,
				// only no access is allowed
				this.allowNoAccessButton.setEnabled(true);
				// Same result as the nested no-access branch: only the first radio is usable and
				// the model holds value 0.
				this.allowNoAccessButton.setSelection(true);
				this.allowReadAccessButton.setEnabled(false);
				this.allowReadAccessButton.setSelection(false);
				this.allowWriteAccessButton.setEnabled(false);
				this.allowWriteAccessButton.setSelection(false);
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
				this.currentDefaultAccessType = 1;
			}
		} else {
			// Plain case: no access and read are usable, and read (value 2) is the default.
			this.allowNoAccessButton.setEnabled(true);
			this.allowReadAccessButton.setEnabled(true);
			this.allowWriteAccessButton.setEnabled(false);
			final int previousDefaultAccessType = this.currentDefaultAccessType;
			this.currentDefaultAccessType = 2;
			this.updateAllowAccessButtonSelection(previousDefaultAccessType);
		}
	}

	/**
	 * Keeps the model's meaning when the default changes. A checked radio that is now disabled
	 * triggers a full reset to the default. Otherwise an unspecified access is written as the
	 * previous default, and an explicit value equal to the new default becomes unspecified. For
	 * example, unspecified under default 2, with the default moving to 3, writes value 2 so read
	 * access is kept.
	 */
	private void updateAllowAccessButtonSelection(final int previousDefaultAccessType) {
		//When the no-access button or the other access buttons are checked and become disabled
		// we need to restore back to default value
		if (this.allowNoAccessButton.getSelection() && !this.allowNoAccessButton.isEnabled() || this.allowReadAccessButton.getSelection() && !this.allowReadAccessButton.isEnabled() || this.allowWriteAccessButton.getSelection() && !this.allowWriteAccessButton.isEnabled()) {
			// && binds tighter than ||, so each pair means a radio is checked and disabled, and
			// any one pair forces the reset.
			this.setAccessToDefaultValue();
		} else {
			// On the first call the previous default is the field's initial 0, so the value
			// written is value 0 again.
			if (this.luwReorgTableCommand.getAccessType() == LUWReorgAccessType.NOT_SPECIFIED) {
				if (previousDefaultAccessType != this.currentDefaultAccessType) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(previousDefaultAccessType));
				}
			} else if (this.luwReorgTableCommand.getAccessType().getValue() == this.currentDefaultAccessType) {
				// The selected access type is the default one, so it is left unspecified
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(LUWReorgAccessType.NOT_SPECIFIED.getValue()));
			}
		}
	}

	/**
	 * Selects the radio for the current default and always writes access value 0. For -1, or for
	 * the initial 0, no radio changes but the model is still set to value 0.
	 */
	private void setAccessToDefaultValue() {
		// Each case checks one radio and clears the other two, so exactly one access radio is
		// shown selected.
		switch (this.currentDefaultAccessType) {
		case 1:
			this.allowNoAccessButton.setSelection(true);
			this.allowReadAccessButton.setSelection(false);
			this.allowWriteAccessButton.setSelection(false);
			break;
		case 2:
			this.allowReadAccessButton.setSelection(true);
			this.allowNoAccessButton.setSelection(false);
			this.allowWriteAccessButton.setSelection(false);
			break;
		case 3:
			this.allowWriteAccessButton.setSelection(true);
			this.allowReadAccessButton.setSelection(false);
			this.allowNoAccessButton.setSelection(false);
			break;
		default:
			break;
		}
		// The default is expressed by leaving access at value 0 rather than by writing the
		// default's own value.
		AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwReorgTableCommand, LUWReorgCommandPackage.eINSTANCE.getLUWReorgTableCommand_AccessType(), LUWReorgAccessType.get(0));
	}

	/**
	 * Returns a fixed licence notice string.
	 */
	public static String copyright() {return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}
}
