/*
 * Builds the Performance tab for a database LOAD command and keeps the widgets and the
 * LUWLoadCommand model in step. The constructor finds the database through the command's table and
 * schema, then fillBody creates a performance-options group (disk parallelism, data buffer, CPU
 * parallelism, preserve order) and, below it, a post-load group (index update mode, temporary
 * tablespace for indexes, statistics). The page registers itself as the selection listener of its
 * own widgets, so every user change goes through widgetSelected, which writes the matching feature
 * through LUWGenericCommandModelHelper. update works the other way: it reads the model and sets
 * which widgets are enabled. The hasReadAccess flag is set in update and read by
 * enableDisableTableSpaceCombo, so the combo's enabled state depends on the access type seen at
 * the last update.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWAdminCommandUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;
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
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as the selection listener for every check box, radio button, spinner and the combo it
 * creates, and sorts events in widgetSelected by comparing the source widget with its fields.
 */
public class LUWLoadPerformancePage extends AbstractGUIElement implements SelectionListener {

	/**
	 * The command model that every handler writes to and that update reads. It is set once in the
	 * constructor.
	 */
	private LUWLoadCommand loadCommand = null;
	
	private TabbedPropertySheetWidgetFactory formToolkit = null;
	private Composite formBody = null;
	
	private FormText details = null;
	
	/**
	 * Width in pixels shared by the details text and both groups, so their edges line up.
	 */
	private int defaultWidth = 610;
	
	private Button cpuParallelismButton = null;
	/**
	 * Always used as spacing minus 8, which gives a 12-pixel gap between rows that are stacked
	 * under one another.
	 */
	private int spacingForCheckBoxAndRadioButton = 20;
	
	private Spinner cpuParallelismSpinner = null;
	/**
	 * Fixed pixel width of each of the three spinners.
	 */
	private int widgetWidth = 80;
	
	private Button diskParallelismButton = null;
	private Spinner diskParallelismSpinner = null;
	
	private Button dataBufferButton = null;
	private Spinner dataBufferSpinner = null;
	
	private Group performanceOptionsGroup = null;

	/**
	 * Read only when the tablespace combo is filled, so it must be set before fillBody runs.
	 */
	private LUWDatabase database = null;
	
	/**
	 * Percentage of the group width where the spinner column starts. Each check box label ends 6
	 * pixels to the left of that point.
	 */
	private int numeratorPercentageForPerformanceGroup = 45;
	
	/**
	 * Same split point for the tablespace label and combo in the post-load group, at half the
	 * group width.
	 */
	private int numeratorPercentageForIndexGroupCombo = 50;
	
	private int comboWidth = 150;
	
	private Button preserveOrderButton = null;
	
	private Form form = null;
	
	/**
	 * Extra left offset for options that depend on another option. For example, 7 + 25 places them
	 * 32 pixels in from the group edge.
	 */
	private int indent = 25;
	
	private Group postLoadPerformanceGroup = null;

	private Button updateIndexesButton = null;
	
	private Button updateIndexesIncrementallyButton = null;
	
	private Button rebuildIndexesButton = null;
	
	private Button autoSelectIndexesBuildButton = null;
	
	private Combo temporaryTableSpaceForIndexCombo = null;
	
	/**
	 * Maps each name shown in the tablespace combo to its tablespace object. The same utility call
	 * that returns the combo items fills it, and widgetSelected uses it to turn the selected text
	 * back into a model value.
	 */
	private Map<String, LUWTableSpace> systemTemporaryTableSpaceNameValuePair = new HashMap<String, LUWTableSpace>();
	
	/**
	 * Starts true, so until update first runs the combo logic behaves as if read access were
	 * chosen.
	 */
	private boolean hasReadAccess = true;
	
	private Button updateStatisticsButton;
	
	/**
	 * The command must already have a table whose schema has a database, because this chain is
	 * followed with no checks and the result is cast to LUWDatabase.
	 */
	public LUWLoadPerformancePage(Composite parent, TabbedPropertySheetWidgetFactory factory, LUWLoadCommand loadCommand) {
		super();
		this.loadCommand = loadCommand;
		database = (LUWDatabase)this.loadCommand.getImportLoadCommanFeatures().getTable().getSchema().getDatabase();
		// Runs last because building the tablespace combo reads the database field that was just
		// assigned.
		fillBody(parent, factory);
	}
	
	@Override
	public void update(EObject modelObject, boolean isReadOnly) {
		super.update(modelObject, isReadOnly);
		hasReadAccess = loadCommand.getAccessType().equals(LUWLoadAccessTypeEnum.READ_ACCESS) ? true : false;
		// The combo is enabled only with read access and the DEFAULT or REBUILD indexing mode.
		// Unlike enableDisableTableSpaceCombo, this branch does not reset the selection when it
		// disables the combo.
		if(hasReadAccess && (	loadCommand.getIndexingMode().equals(LUWLoadIndexingModeTypeEnum.DEFAULT) ||
								loadCommand.getIndexingMode().equals(LUWLoadIndexingModeTypeEnum.REBUILD))) {
			temporaryTableSpaceForIndexCombo.setEnabled(true);
		}
		else {
			temporaryTableSpaceForIndexCombo.setEnabled(false);
		}
		// When the model has no tablespace, the combo is moved back to its first entry so that it
		// does not keep showing an older choice.
		if(loadCommand.getReadAccessTablespace() == null && !(temporaryTableSpaceForIndexCombo.getSelectionIndex() == 0)) {
			temporaryTableSpaceForIndexCombo.select(0);
		}
		// Any positive save count disables preserve order. So does a CPU parallelism below 1,
		// which covers the 0 spinner value and the -1 written when the CPU check box is cleared.
		if(loadCommand.getSaveCount() > 0 || loadCommand.getCpuParallelism() < 1) {
			preserveOrderButton.setEnabled(false);
		}
		else {
			preserveOrderButton.setEnabled(true);
		}
		LUWLoadModeEnum loadMode = loadCommand.getLoadMode();
		// These three load modes conflict with collecting statistics, as the tooltip set in
		// setupIndexOptionsGroup says, so the check box is greyed out for them.
		if(loadMode.equals(LUWLoadModeEnum.INSERT)||
		   loadMode.equals(LUWLoadModeEnum.RESTART)||
		   loadMode.equals(LUWLoadModeEnum.TERMINATE)) {
			updateStatisticsButton.setEnabled(false);
		}
		else{
			updateStatisticsButton.setEnabled(true);
		}
		// This only clears the check box when the model holds DEFAULT. It never sets the check box
		// from the model.
		if(loadCommand.getStatisticsCollection().equals(LUWLoadStatisticsCollectionTypeEnum.DEFAULT)) {
			updateStatisticsButton.setSelection(false);
		}		
	}
	
	/**
	 * Creates all GUI
	 * @param parent The composite where this page resides
	 * @param widgetFactory The factory used to create the widgets
	 */
	public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory){
		//Create Form Toolkit and Form 
		this.formToolkit = widgetFactory;
		
		// The form body uses a FormLayout, so every child below is positioned by FormData
		// attachments instead of by the order it was created in.
		form = formToolkit.createForm(parent);
		formBody = form.getBody();
		formBody.setLayout(new FormLayout());
		form.setText(IAManager.LOAD_PERFORMANCE_TAB_TITLE);
		formToolkit.decorateFormHeading(form);
	
		// The wrapped description sits at the top left, and the performance group is attached
		// under it.
		details = ExpertAssistantUIUtilities.createFormText(formToolkit, formBody, IAManager.LOAD_PERFORMANCE_TAB_DETAILS, SWT.WRAP);
		
		FormData detailsData = new FormData();
		detailsData.top = new FormAttachment(0, 10);
		detailsData.left = new FormAttachment(0, 10);
		detailsData.width = defaultWidth;
		details.setLayoutData(detailsData);
		
		// This order is required, because the post-load group attaches to the bottom of the
		// performance group, which must already exist.
		setupPerformanceOptionsGroup();	
		
		setupIndexOptionsGroup();

		formToolkit.adapt(formBody);
	}

	/**
	 * Create all the options in the group Performance Options
	 */
	private void setupPerformanceOptionsGroup(){
		//Create Performance Options Group
		performanceOptionsGroup = new Group(formBody, SWT.WRAP);
		// The group has its own FormLayout, so the attachments of its children are measured
		// against the group and not against the form body.
		performanceOptionsGroup.setLayout(new FormLayout());
		performanceOptionsGroup.setText(IAManager.LOAD_PERFORMANCE_GROUP_TITLE);
		FormData performanceOptionsGroupData = new FormData();
		// Places the group 6 pixels below the description text.
		performanceOptionsGroupData.top = new FormAttachment(details, 6, SWT.BOTTOM);
		performanceOptionsGroupData.left = new FormAttachment(0, 10);
		performanceOptionsGroupData.width = defaultWidth;
		performanceOptionsGroup.setLayoutData(performanceOptionsGroupData);
				
		//Create disk parallelism option
		diskParallelismButton = formToolkit.createButton(performanceOptionsGroup, IAManager.LOAD_DISK_PARALLELISM_SPINNER_LABEL, SWT.CHECK|SWT.WRAP);
		// Each check box starts cleared and its spinner starts disabled. Only checking the box
		// makes the value part of the command.
		diskParallelismButton.addSelectionListener(this);
		FormData diskParallelismButtonData = new FormData();
		diskParallelismButtonData.top = new FormAttachment (0, 7);
		diskParallelismButtonData.left = new FormAttachment (0, 7);
		// The label stops 6 pixels before the spinner column, so long wrapped text does not run
		// under the spinner.
		diskParallelismButtonData.right = new FormAttachment(numeratorPercentageForPerformanceGroup, -6);
		diskParallelismButton.setLayoutData(diskParallelismButtonData);
		// Gives the widget a stable key so that SWTBot UI tests can find it without relying on its
		// label text.
		diskParallelismButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.diskParallelismButton"); //$NON-NLS-1$ //$NON-NLS-2$
		
		diskParallelismSpinner = new Spinner(performanceOptionsGroup, SWT.BORDER | SWT.WRAP);
		// The starting limit is 120. Changing CPU parallelism later resets it to 50 or to four
		// times the CPU value.
		diskParallelismSpinner.setMaximum(120);
		diskParallelismSpinner.setMinimum(1);
		diskParallelismSpinner.setSelection(1);
		diskParallelismSpinner.setIncrement(1);
		diskParallelismSpinner.setEnabled(false);
		FormData diskParallelismSpinnerData = new FormData();
		// The spinner's bottom is aligned with the check box's bottom, so a label that wraps onto
		// two lines still lines up with its spinner.
		diskParallelismSpinnerData.bottom = new FormAttachment(diskParallelismButton, 0, SWT.BOTTOM);
		diskParallelismSpinnerData.left = new FormAttachment(numeratorPercentageForPerformanceGroup, 0);
		diskParallelismSpinnerData.width = widgetWidth;
		diskParallelismSpinner.setLayoutData(diskParallelismSpinnerData);
		diskParallelismSpinner.addSelectionListener(this);
		diskParallelismSpinner.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.diskParallelismSpinner"); //$NON-NLS-1$ //$NON-NLS-2$

		//Create data buffer option
		dataBufferButton = formToolkit.createButton(performanceOptionsGroup, IAManager.LOAD_DATA_BUFFER_SPINNER_LABEL, SWT.CHECK|SWT.WRAP);
		dataBufferButton.addSelectionListener(this);
		FormData dataBufferButtonData = new FormData();
		dataBufferButtonData.top = new FormAttachment (diskParallelismButton, spacingForCheckBoxAndRadioButton-8, SWT.BOTTOM);
		dataBufferButtonData.left = new FormAttachment (0, 7);
		dataBufferButtonData.right = new FormAttachment(numeratorPercentageForPerformanceGroup, -6);
		dataBufferButton.setLayoutData(dataBufferButtonData);
		dataBufferButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.dataBufferButton"); //$NON-NLS-1$ //$NON-NLS-2$
		
		dataBufferSpinner = new Spinner(performanceOptionsGroup, SWT.BORDER | SWT.WRAP);
		// Allowed values are 8 to 250000, and the spinner starts at the minimum.
		dataBufferSpinner.setMaximum(250000);
		dataBufferSpinner.setMinimum(8);
		dataBufferSpinner.setSelection(8);
		dataBufferSpinner.setIncrement(1);
		dataBufferSpinner.setEnabled(false);
		FormData dataBufferSpinnerData = new FormData();
		dataBufferSpinnerData.bottom = new FormAttachment(dataBufferButton, 0, SWT.BOTTOM);
		dataBufferSpinnerData.left = new FormAttachment(numeratorPercentageForPerformanceGroup, 0);
		dataBufferSpinnerData.width = widgetWidth;
		dataBufferSpinner.setLayoutData(dataBufferSpinnerData);
		dataBufferSpinner.addSelectionListener(this);
		dataBufferSpinner.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.dataBufferSpinner"); //$NON-NLS-1$ //$NON-NLS-2$
		
		//Create cpu parallelism option
		cpuParallelismButton = formToolkit.createButton(performanceOptionsGroup, IAManager.LOAD_CPU_PARALLELISM_SPINNER_LABEL, SWT.CHECK|SWT.WRAP);
		cpuParallelismButton.addSelectionListener(this);
		FormData cpuParallelismButtonData = new FormData();
		cpuParallelismButtonData.top = new FormAttachment (dataBufferButton, spacingForCheckBoxAndRadioButton-8, SWT.BOTTOM);
		cpuParallelismButtonData.left = new FormAttachment (0, 7);
		cpuParallelismButtonData.right = new FormAttachment(numeratorPercentageForPerformanceGroup, -6);
		cpuParallelismButton.setLayoutData(cpuParallelismButtonData);
		cpuParallelismButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.cpuParallelismButton"); //$NON-NLS-1$ //$NON-NLS-2$
		
		cpuParallelismSpinner = new Spinner(performanceOptionsGroup, SWT.BORDER | SWT.WRAP);
		// The range is 0 to 30. At the top value, the disk limit rule gives 30 * 4 = 120, which is
		// the same as the disk spinner's starting limit.
		cpuParallelismSpinner.setMaximum(30);
		cpuParallelismSpinner.setMinimum(0);
		cpuParallelismSpinner.setSelection(0);
		cpuParallelismSpinner.setIncrement(1);
		cpuParallelismSpinner.setEnabled(false);
		FormData cpuParallelismSpinnerData = new FormData();
		cpuParallelismSpinnerData.bottom = new FormAttachment(cpuParallelismButton, 0, SWT.BOTTOM);
		cpuParallelismSpinnerData.left = new FormAttachment(numeratorPercentageForPerformanceGroup, 0);
		cpuParallelismSpinnerData.width = widgetWidth;
		cpuParallelismSpinner.setLayoutData(cpuParallelismSpinnerData);
		cpuParallelismSpinner.addSelectionListener(this);
		cpuParallelismSpinner.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.cpuParallelismSpinner"); //$NON-NLS-1$ //$NON-NLS-2$

		//Create preserve order option
		preserveOrderButton = formToolkit.createButton(performanceOptionsGroup, IAManager.LOAD_PRESERVE_ORDER_CHECKBOX_LABEL, SWT.CHECK|SWT.WRAP);
		preserveOrderButton.addSelectionListener(this);
		// Starts checked and disabled. Checked means the ANY_ORDER modifier is left out of the
		// command, and it becomes enabled only through the CPU parallelism rules.
		preserveOrderButton.setSelection(true);
		preserveOrderButton.setEnabled(false);
		FormData preserveOrderButtonData = new FormData();
		preserveOrderButtonData.top = new FormAttachment(cpuParallelismButton, spacingForCheckBoxAndRadioButton-8, SWT.BOTTOM);
		// Indented under the CPU option because whether it is enabled depends on that option.
		preserveOrderButtonData.left = new FormAttachment (0, 7+indent);
		preserveOrderButtonData.right = new FormAttachment(100, -7);
		// Being attached to the bottom of the group makes this last row set the group's height.
		preserveOrderButtonData.bottom = new FormAttachment(100, -7);
		preserveOrderButton.setLayoutData(preserveOrderButtonData);
		preserveOrderButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.preserveOrderButton"); //$NON-NLS-1$ //$NON-NLS-2$
		// The tooltip lists the settings that conflict with ANY_ORDER, filled into the shared
		// incompatibility message through NLS.bind.
		preserveOrderButton.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "ANYORDER", "SAVECOUNT > 0, CPU_PARALLELISM != 0")); //$NON-NLS-1$ //$NON-NLS-2$
		formToolkit.adapt(performanceOptionsGroup);
	}

	/**
	 * Create all the options in the group LOAD_POST_LOAD_PERFORMANCE_GROUP_TITLE
	 */
	private void setupIndexOptionsGroup(){
		//Create Post Load Performance Group
		postLoadPerformanceGroup = new Group(formBody, SWT.WRAP);
		postLoadPerformanceGroup.setLayout(new FormLayout());
		postLoadPerformanceGroup.setText(IAManager.LOAD_POST_LOAD_PERFORMANCE_GROUP_TITLE);
		FormData indexOptionsGroupData = new FormData();
		// Placed 6 pixels under the performance group, which is why that group has to be built
		// first.
		indexOptionsGroupData.top = new FormAttachment(performanceOptionsGroup, 6, SWT.BOTTOM);
		indexOptionsGroupData.left = new FormAttachment(0, 10);
		indexOptionsGroupData.width = defaultWidth;
		postLoadPerformanceGroup.setLayoutData(indexOptionsGroupData);
				
		//Create updating index option
		updateIndexesButton = formToolkit.createButton(postLoadPerformanceGroup, IAManager.LOAD_UPDATING_INDEX_OPTIONS, SWT.CHECK|SWT.WRAP);
		updateIndexesButton.addSelectionListener(this);
		// Starts checked with the auto-select radio chosen, so all three radios start enabled.
		updateIndexesButton.setSelection(true);
		FormData updateIndexesButtonData = new FormData();
		updateIndexesButtonData.top = new FormAttachment (0, 7);
		updateIndexesButtonData.left = new FormAttachment (0, 7);
		updateIndexesButtonData.right = new FormAttachment(100, -7);
		updateIndexesButton.setLayoutData(updateIndexesButtonData);
		updateIndexesButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.updateIndexesButton"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The radios sit in their own composite. SWT radios that share a parent act as one group
		// where only one can be chosen, so this keeps them separate from the other controls.
		Composite buttonGroup = formToolkit.createComposite(postLoadPerformanceGroup);
		buttonGroup.setLayout(new FormLayout());
		FormData buttonGroupData = new FormData();
		buttonGroupData.top = new FormAttachment(updateIndexesButton, 0, SWT.BOTTOM);
		buttonGroupData.left = new FormAttachment(0, 0);
		buttonGroupData.right = new FormAttachment(100, 0);
		buttonGroup.setLayoutData(buttonGroupData);
		
		autoSelectIndexesBuildButton = formToolkit.createButton(buttonGroup, IAManager.LOAD_AUTOSELECT_RADIO_BUTTON_LABEL, SWT.RADIO|SWT.WRAP);
		autoSelectIndexesBuildButton.addSelectionListener(this);
		autoSelectIndexesBuildButton.setSelection(true);
		FormData autoSelectIndexesBuildButtonData = new FormData();
		// There is a 12-pixel top offset inside the composite, which itself starts right under the
		// update-indexes check box.
		autoSelectIndexesBuildButtonData.top = new FormAttachment(0, 12);
		autoSelectIndexesBuildButtonData.left = new FormAttachment (0, 7+indent);
		autoSelectIndexesBuildButtonData.right = new FormAttachment(100, -7);
		autoSelectIndexesBuildButton.setLayoutData(autoSelectIndexesBuildButtonData);
		autoSelectIndexesBuildButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.autoSelectIndexesBuildButton"); //$NON-NLS-1$ //$NON-NLS-2$
		
		rebuildIndexesButton = formToolkit.createButton(buttonGroup, IAManager.LOAD_REBUILD_INDEXES_RADIO_BUTTON_LABEL, SWT.RADIO|SWT.WRAP);
		rebuildIndexesButton.addSelectionListener(this);
		FormData rebuildIndexesButtonData = new FormData();
		rebuildIndexesButtonData.top = new FormAttachment(autoSelectIndexesBuildButton, spacingForCheckBoxAndRadioButton-8, SWT.BOTTOM);
		rebuildIndexesButtonData.left = new FormAttachment (0, 7+indent);
		rebuildIndexesButtonData.right = new FormAttachment(100, -7);
		rebuildIndexesButton.setLayoutData(rebuildIndexesButtonData);
		rebuildIndexesButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.rebuildIndexesButton"); //$NON-NLS-1$ //$NON-NLS-2$
		
		updateIndexesIncrementallyButton = formToolkit.createButton(buttonGroup, IAManager.LOAD_UPDATE_INCREMENTALLY_RADIO_BUTTON_LABEL, SWT.RADIO|SWT.WRAP);
		updateIndexesIncrementallyButton.addSelectionListener(this);
		FormData updateIndexesIncrementallyButtonData = new FormData();
		updateIndexesIncrementallyButtonData.top = new FormAttachment(rebuildIndexesButton, spacingForCheckBoxAndRadioButton-8, SWT.BOTTOM);
		updateIndexesIncrementallyButtonData.left = new FormAttachment (0, 7+indent);
		updateIndexesIncrementallyButtonData.right = new FormAttachment(100, -7);
		updateIndexesIncrementallyButton.setLayoutData(updateIndexesIncrementallyButtonData);
		updateIndexesIncrementallyButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.updateIndexesIncrementallyButton"); //$NON-NLS-1$ //$NON-NLS-2$
		
		Label temporaryTableSpaceForIndexLabel = formToolkit.createLabel(postLoadPerformanceGroup, IAManager.LOAD_INDEX_TABLESPACE_COMBO_LABEL, SWT.WRAP);
		FormData temporaryTableSpaceForIndexLabelData = new FormData();
		// The label is attached below the whole radio composite and not below a single radio, so
		// the layout stays right however the radios wrap.
		temporaryTableSpaceForIndexLabelData.top = new FormAttachment(buttonGroup, spacingForCheckBoxAndRadioButton-8, SWT.BOTTOM);
		temporaryTableSpaceForIndexLabelData.left = new FormAttachment (0, 7+indent);
		temporaryTableSpaceForIndexLabelData.right = new FormAttachment(numeratorPercentageForIndexGroupCombo, -6);
		temporaryTableSpaceForIndexLabel.setLayoutData(temporaryTableSpaceForIndexLabelData);
		temporaryTableSpaceForIndexLabel.setToolTipText(IAManager.LOAD_TEMPORARY_TABLESPACE_FOR_INDEX_CREATION_SELECTION_INFORMATION_TOOLTIP);
		// This second call replaces the tooltip set just above it, so only the incompatibility
		// text is shown.
		temporaryTableSpaceForIndexLabel.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "USE", "NO ACCESS, INCREMENTAL, DEFERRED")); //$NON-NLS-1$ //$NON-NLS-2$

		
		// Being read-only, the combo can hold only the names supplied by the utility. That means
		// widgetSelected can always look up the selected text in the map.
		temporaryTableSpaceForIndexCombo = new Combo(postLoadPerformanceGroup, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		FormData temporaryTableSpaceForIndexComboData = new FormData();
		temporaryTableSpaceForIndexComboData.top = new FormAttachment(temporaryTableSpaceForIndexLabel, 0, SWT.TOP);
		temporaryTableSpaceForIndexComboData.left = new FormAttachment(numeratorPercentageForIndexGroupCombo, 0);
		temporaryTableSpaceForIndexComboData.width = comboWidth;
		// Fills the combo items and the name-to-tablespace map in one call, so the two always
		// match. Selecting index 0 then makes the first returned name the default.
		temporaryTableSpaceForIndexCombo.setItems(LUWAdminCommandUtilities.setSystemTemporaryTablesSpaceMapsAndGetNames(systemTemporaryTableSpaceNameValuePair, database));
		temporaryTableSpaceForIndexCombo.select(0);
		temporaryTableSpaceForIndexCombo.setLayoutData(temporaryTableSpaceForIndexComboData);
		temporaryTableSpaceForIndexCombo.addSelectionListener(this);
		temporaryTableSpaceForIndexCombo.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.temporaryTableSpaceForIndexCombo"); //$NON-NLS-1$ //$NON-NLS-2$
		// Connects the label to the combo for accessibility tools, so screen readers announce the
		// label text for the combo.
		AccessibilityUtils.associateLabelAndText(temporaryTableSpaceForIndexLabel, temporaryTableSpaceForIndexCombo);
		

		//Gather statistics
		updateStatisticsButton = formToolkit.createButton(postLoadPerformanceGroup, IAManager.LOAD_UPDATE_STATISTICS_CHECKBOX_LABEL, SWT.CHECK|SWT.WRAP);
		updateStatisticsButton.addSelectionListener(this);
		FormData updateStatisticsButtonData = new FormData();
		// The statistics check box is attached under the label rather than the combo. The combo's
		// top is lined up with that label.
		updateStatisticsButtonData.top = new FormAttachment(temporaryTableSpaceForIndexLabel, spacingForCheckBoxAndRadioButton-8, SWT.BOTTOM);
		updateStatisticsButtonData.left = new FormAttachment (0, 7);
		updateStatisticsButtonData.right = new FormAttachment(100, -6);
		// Being attached to the bottom of the group, the last row sets the height of the post-load
		// group.
		updateStatisticsButtonData.bottom = new FormAttachment(100, -7);
		updateStatisticsButton.setLayoutData(updateStatisticsButtonData);
		updateStatisticsButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadPerformancePage.updateStatisticsButton"); //$NON-NLS-1$ //$NON-NLS-2$
		// This names the load modes that update checks when it disables this check box.
		updateStatisticsButton.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "STATISTICS USE PROFILE", "INSERT, RESTART, TERMINATE")); //$NON-NLS-1$ //$NON-NLS-2$


		
		formToolkit.adapt(postLoadPerformanceGroup);
	}

	/**
	 * Default selection, such as pressing Enter in a spinner, is ignored. Only widgetSelected
	 * changes the model.
	 */
	public void widgetDefaultSelected(SelectionEvent e){
	}
	
	/**
	 * Handles all the button, spinner and combo selections and updates the load command
	 */
	public void widgetSelected(SelectionEvent e){
		// Every listener registration is on a Control, so the cast holds. The source is then kept
		// in exactly one of the three typed locals, depending on its class.
		Control control = (Control) e.widget;

		Button button = null;
		Spinner spinner = null;
		Combo combo = null;

		if(control instanceof Button){
			button = (Button)control;
		}
		else if(control instanceof Spinner){
			spinner = (Spinner)control;
		}
		else if(control instanceof Combo){
			combo = (Combo)control;
		}
		
		if(button != null){
			// When the CPU box is checked, this enables the spinner and writes its current value.
			// It then recalculates the disk limit, because that limit depends on CPU parallelism.
			if(button.equals(cpuParallelismButton)){
				if(cpuParallelismButton.getSelection()){
					cpuParallelismSpinner.setEnabled(true);
					// Preserve order can be changed only when CPU parallelism is above 1 and save
					// count is 0. Otherwise it is locked in the checked state.
					if(Integer.valueOf(cpuParallelismSpinner.getText()) > 1 && loadCommand.getSaveCount() == 0){
						preserveOrderButton.setEnabled(true);
					}
					else{
						preserveOrderButton.setEnabled(false);
						preserveOrderButton.setSelection(true);
					}
					//Updating command
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_CpuParallelism(), Integer.valueOf(cpuParallelismSpinner.getText()));
					
					//The disk parallelism limit becomes cpu_parallelism * 4 only once that is larger than 50
					if(Integer.valueOf(cpuParallelismSpinner.getText()) > 12) {
						diskParallelismSpinner.setMaximum(loadCommand.getCpuParallelism() * 4);
					}
					else{
						diskParallelismSpinner.setMaximum(50);
					}
					// setMaximum can lower the spinner's value to fit the new limit. For example,
					// 60 becomes 52, so the disk value is written again to keep the model in step.
					updateDiskParallelismAfterLimitChange();
				}
				else{
					preserveOrderButton.setEnabled(false);
					preserveOrderButton.setSelection(true);
					cpuParallelismSpinner.setEnabled(false);
					//Updating command
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_CpuParallelism(), -1);
					diskParallelismSpinner.setMaximum(50);
					updateDiskParallelismAfterLimitChange();
				}
			} else if(button.equals(dataBufferButton)){
				if(dataBufferButton.getSelection()){
					dataBufferSpinner.setEnabled(true);
					//Updating command
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_DataBuffer(), Integer.valueOf(dataBufferSpinner.getText()));
				}
				else{
					dataBufferSpinner.setEnabled(false);
					//Updating command
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_DataBuffer(), -1);
				}
			} else if(button.equals(diskParallelismButton)){
				if(diskParallelismButton.getSelection()){
					diskParallelismSpinner.setEnabled(true);
					//Updating command
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_DiskParallelism(), Integer.valueOf(diskParallelismSpinner.getText()));
				}
				else{
					diskParallelismSpinner.setEnabled(false);
					//Updating command
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_DiskParallelism(), -1);
				}
			} else if(button.equals(preserveOrderButton)){
				if(preserveOrderButton.getSelection()){
					// Only whether the ANY_ORDER key is present matters. Checking preserve order
					// removes the key, and clearing it adds the key with a null value.
					loadCommand.getImportLoadCommanFeatures().getModifiersGeneric().remove(LUWLoadGenericModifierConstant.ANY_ORDER.getLiteral());
				}
				else{
					loadCommand.getImportLoadCommanFeatures().getModifiersGeneric().put(LUWLoadGenericModifierConstant.ANY_ORDER.getLiteral(), null);
				}
			} else if(button.equals(updateIndexesButton)){
				// Checking this re-enables the radios and writes the indexing mode of whichever
				// radio is chosen. The combo state is then recalculated, because it depends on
				// that mode.
				if(updateIndexesButton.getSelection()){
					updateIndexesIncrementallyButton.setEnabled(true);
					rebuildIndexesButton.setEnabled(true);
					autoSelectIndexesBuildButton.setEnabled(true);
					if(updateIndexesIncrementallyButton.getSelection()){
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_IndexingMode(), LUWLoadIndexingModeTypeEnum.INCREMENTAL);
					} else if(rebuildIndexesButton.getSelection()){
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_IndexingMode(), LUWLoadIndexingModeTypeEnum.REBUILD);
					} else if(autoSelectIndexesBuildButton.getSelection()){
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_IndexingMode(), LUWLoadIndexingModeTypeEnum.DEFAULT);
					}
					enableDisableTableSpaceCombo();
				}
				else{
					updateIndexesIncrementallyButton.setEnabled(false);
					rebuildIndexesButton.setEnabled(false);
					autoSelectIndexesBuildButton.setEnabled(false);
					// Clearing the box greys out the radios and sets the indexing mode to
					// DEFERRED, which also disables the tablespace combo.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_IndexingMode(), LUWLoadIndexingModeTypeEnum.DEFERRED);
					enableDisableTableSpaceCombo();
				}		
			}else if(button.equals(updateStatisticsButton)){
				if(updateStatisticsButton.getSelection()){
					// Checked writes USE_PROFILE to the model, and cleared writes DEFAULT.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_StatisticsCollection(), LUWLoadStatisticsCollectionTypeEnum.USE_PROFILE);
				}
				else{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_StatisticsCollection(), LUWLoadStatisticsCollectionTypeEnum.DEFAULT);
				}
			} else if(button.equals(updateIndexesIncrementallyButton) && updateIndexesIncrementallyButton.getSelection()){					
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_IndexingMode(), LUWLoadIndexingModeTypeEnum.INCREMENTAL);
				enableDisableTableSpaceCombo();
			} else if(button.equals(rebuildIndexesButton) && rebuildIndexesButton.getSelection()){					
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_IndexingMode(), LUWLoadIndexingModeTypeEnum.REBUILD);
				enableDisableTableSpaceCombo();
			} else if(button.equals(autoSelectIndexesBuildButton) && autoSelectIndexesBuildButton.getSelection()){					
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_IndexingMode(), LUWLoadIndexingModeTypeEnum.DEFAULT);
				enableDisableTableSpaceCombo();
			}
		}
		
		if(spinner != null){
			if(spinner.equals(cpuParallelismSpinner)){
				// This uses the same preserve-order rule as the CPU check box branch. Spinner
				// events only come from the enabled spinner, which happens after that box has been
				// checked.
				if(Integer.valueOf(cpuParallelismSpinner.getText()) > 1 && loadCommand.getSaveCount() == 0){
					preserveOrderButton.setEnabled(true);
				}
				else{
					preserveOrderButton.setEnabled(false);
					preserveOrderButton.setSelection(true);
				}
				//Updating command
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_CpuParallelism(), Integer.valueOf(cpuParallelismSpinner.getText()));
				
				//The disk parallelism limit becomes cpu_parallelism * 4 only once that is larger than 50
				if(Integer.valueOf(cpuParallelismSpinner.getText()) > 12) {
					diskParallelismSpinner.setMaximum(loadCommand.getCpuParallelism() * 4);
				}
				else{
					diskParallelismSpinner.setMaximum(50);
				}
				updateDiskParallelismAfterLimitChange();
			}
			// These are separate if statements and not else-if. Because the three spinners are
			// different objects, at most one branch runs.
			if(spinner.equals(dataBufferSpinner)){
				//Updating command
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_DataBuffer(), Integer.valueOf(dataBufferSpinner.getText()));
			}
			if(spinner.equals(diskParallelismSpinner)){
				//Updating command
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_DiskParallelism(), Integer.valueOf(diskParallelismSpinner.getText()));
			}
		}
		
		if(combo != null){
			if(combo.equals(temporaryTableSpaceForIndexCombo)){
				// Empty text writes a null tablespace. Otherwise the name is looked up in the map,
				// and a name that is not in the map also gives null.
				if(temporaryTableSpaceForIndexCombo.getText().isEmpty()){
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_ReadAccessTablespace(), null);
				}
				else{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_ReadAccessTablespace(), systemTemporaryTableSpaceNameValuePair.get(temporaryTableSpaceForIndexCombo.getText()));
				}

			}
		}		
	}

	/**
	 * Unlike the check in update, disabling here also moves the combo back to its first entry. The
	 * hasReadAccess value it reads comes from the last update.
	 */
	private void enableDisableTableSpaceCombo() {
		if(hasReadAccess && (	loadCommand.getIndexingMode().equals(LUWLoadIndexingModeTypeEnum.REBUILD) ||
								loadCommand.getIndexingMode().equals(LUWLoadIndexingModeTypeEnum.DEFAULT))) {
			temporaryTableSpaceForIndexCombo.setEnabled(true);
		}
		else{
			temporaryTableSpaceForIndexCombo.setEnabled(false);
			temporaryTableSpaceForIndexCombo.select(0);
		}
	}

	private void updateDiskParallelismAfterLimitChange() {
		// The model is written only when the disk box is checked. When it is cleared, the -1 that
		// was written before stays in place even though the limit has changed.
		if(diskParallelismButton.getSelection()){
			// This reads the numeric getSelection value, which already reflects any lowering done
			// by setMaximum, while the other handlers read the spinner text.
			LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_DiskParallelism(), Integer.valueOf(diskParallelismSpinner.getSelection()));
		}
	}

	/**
	 * Returns a fixed licence notice string. It does not read or change any state of the page.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
