/*
 * Builds the options page of a set-integrity task on an SWT form, keeping a shared
 * SetTableIntegrityTAInput in step with every control. The constructor finds the database from the
 * selection and runs fillBody only if that database has a connection. fillBody reads the current
 * values from the input to preset a status combo and six option groups, then calls validateInput,
 * which shows only the groups for the chosen status. Each selection event maps the widget's
 * display text or check state to a keyword on the input and then reruns validateInput, so a status
 * change swaps the visible groups at once.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity.SetTableIntegrityTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.sql.Connection;
import java.util.Arrays;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page is its own selection and modify listener, so one widgetSelected method routes the
 * events of every combo and check box by comparing the event widget with the stored fields.
 */
public class DB2LuwSetIntegrityOptionsPage extends AbstractGUIElement
		implements SelectionListener, ModifyListener {

	/**
	 * Returns a fixed legal notice string and touches no state.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	//look and feel
	int spacing = 5;
	/**
	 * Created in fillBody and disposed by the form's dispose listener, so its lifetime matches the
	 * form.
	 */
	private FormToolkit toolkit;
	/**
	 * Shared model of the task; every control reads its first value from here and writes each
	 * change back here.
	 */
	private SetTableIntegrityTAInput input;
	/**
	 * Kept as given to the constructor; the other methods use db or table instead.
	 */
	private SQLObject selection;
	private Database db;
	
	private Form l_Form;
	private LUWTable table;
	/**
	 * Used only to decide whether any controls are built at all.
	 */
	private Connection m_connection = null;

	private Combo statusCombo;
	/**
	 * validateInput toggles the visibility of these groups, and several share a position on the
	 * form, so only groups that can never be visible together may overlap.
	 */
	private Group optionsGroup, exceptionGroup, accessUponCompletionGroup, integrityCheckingGroup, cascadeGroup, accessUponCompOffGroup;
	private Combo tableAccessCombo, incrementalCombo, schemaCombo, tableCombo, cascadeOptionCombo, accessUponCompOffCombo;
	private Button forceGeneratedButton, genIdColumnsButton, refreshDeferredButton, pruneButton, fullAccessButton;
	private Button referentialConstraintsButton, checkConstraintsButton, materializedQueryTableButton, generatedColumnButton, stagingButton;
	private Button materializedQueryTablesButton, foreignKeyTablesButton, stagingTablesButton;


	/**
	 * The selection is either the database itself or an LUWTable; for a table the database is
	 * found as the root element of its containment through the intro page's shared containment
	 * service.
	 */
	public DB2LuwSetIntegrityOptionsPage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, 
			SQLObject p_sel, TaskAssistantInput input) {
		this.input = (SetTableIntegrityTAInput)input;
		selection = p_sel;

		if (p_sel instanceof Database) {
			this.db = (Database) p_sel;
		} else if (p_sel instanceof LUWTable) {
			this.table = (LUWTable) p_sel;
			this.db = (Database) DB2LuwSetIntegrityIntroPage.containmentService.getRootElement(this.table);
		}
		
		// With no connection fillBody is skipped, so none of the widget fields are created.
		m_connection = ((ICatalogObject)db).getConnection();
		if (m_connection != null) {
			fillBody(p_composite);
		}
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null && obj instanceof Database) {
			super.update(obj, true);
		}
	}

	/**
	 * create controls inside the UI widget.
	 * 
	 */
	public void fillBody(Composite p_composite) {
		
		// The toolkit uses the parent's display, so all its controls share that display.
		toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);
		// The toolkit holds resources that outlive single widgets, so it is disposed together with
		// the form.
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		// FormLayout lets each row attach to the bottom of the control above it, which is how the
		// groups below are stacked.
		l_Form.getBody().setLayout(new FormLayout());
		l_Form.setText(IAManager.SETINTEGRITY_OPTIONS_TITLE);
		toolkit.decorateFormHeading(l_Form);

		Label detail1 = toolkit.createLabel(l_Form.getBody(), IAManager.SETINTEGRITY_OPTIONS_DETAIL, SWT.WRAP);
		FormData detail1Data = new FormData();
		detail1Data.width = 400;
		// The detail label is pinned to the top left with a 5 pixel gap and a fixed 400 pixel
		// width so its text wraps.
		detail1Data.top = new FormAttachment(0,spacing);
		detail1Data.left = new FormAttachment(0,0);
		detail1.setLayoutData(detail1Data);

		//status options
		Label statusLabel = toolkit.createLabel(l_Form.getBody(), IAManager.SETINTEGRITY_OPTIONS_STATUS_GROUP, SWT.WRAP);
		FormData statusLData = new FormData();
		// The status label sits 5 pixels below the detail label; the combo is then aligned with
		// the label's top and placed 5 pixels to its right.
		statusLData.top = new FormAttachment(detail1, spacing, SWT.BOTTOM);
		statusLData.left = new FormAttachment(0,0);
		statusLabel.setLayoutData(statusLData);

		statusCombo = new Combo(l_Form.getBody(), SWT.DROP_DOWN | SWT.READ_ONLY);
		// Display texts and keywords are parallel arrays: index i of one matches index i of the
		// other, so both must keep the same order and length.
		String [] displayStatusItems = {
				IAManager.SETINTEGRITY_STATUS_DISPLAY_IMMEDIATE_CHECKED,
				IAManager.SETINTEGRITY_STATUS_DISPLAY_IMMEDIATE_UNCHECKED,
				IAManager.SETINTEGRITY_STATUS_DISPLAY_FULL_ACCESS,
				IAManager.SETINTEGRITY_STATUS_DISPLAY_PRUNE,
				IAManager.SETINTEGRITY_STATUS_DISPLAY_OFF};
		// Keywords as stored in the input; widgetSelected maps display text back to these same
		// strings.
		String [] modelStatusItems = {
				"IMMEDIATE CHECKED",
				"IMMEDIATE UNCHECKED",
				"FULL ACCESS",
				"PRUNE",
				"OFF"};

		statusCombo.setItems(displayStatusItems);
		statusCombo.setData(modelStatusItems);
		
		String currentStatus = input.getStatus();
		// Index 0 is the default when the input's status matches no keyword, for example when it
		// is null, since equals on a keyword then returns false; a status of "PRUNE" gives index
		// 3.
		int selectedIndex = 0;
		for (int i=0; i<modelStatusItems.length; i++) {
			if (modelStatusItems[i].equals(currentStatus)) 
				selectedIndex = i;
		}

		FormData statusCData = new FormData();
		statusCData.top = new FormAttachment(statusLabel,0,SWT.TOP);
		statusCData.left = new FormAttachment(statusLabel, spacing, SWT.RIGHT);
		statusCombo.setLayoutData(statusCData);
		toolkit.adapt(statusCombo);
		statusCombo.addSelectionListener(this);
		// The listener is added before select, but a programmatic select does not fire a selection
		// event, so the input is not rewritten here.
		statusCombo.select(selectedIndex);

		// Order matters: the options and integrity groups attach below the access group and the
		// exception group below the options group, so each must exist before the group that
		// attaches to it.
		setupAccessUponCompletionGroup();
		setupOptionsGroup();
		setupExceptionGroup();
		setupIntegrityCheckingGroup();
		setupCascadeGroup();
		setupAccessUponCompOffGroup();

		// Must run after every group exists, since it sets the visibility of all of them and the
		// enabled state of the cascade check boxes.
		validateInput();
	}


	/**
	 * Builds the group shown for an immediate checked status: a table access combo, an incremental
	 * combo and four check boxes, each preset from the input.
	 */
	private void setupOptionsGroup() {

		//Options
		optionsGroup = new Group(l_Form.getBody(), SWT.NONE);
		optionsGroup.setText(IAManager.SETINTEGRITY_OPTIONS_OPTIONS_GROUP);
		FormData optionGData = new FormData();
		// Sits directly below the access-on-completion group, which is visible for the same
		// status, so the two stack without a gap.
		optionGData.top = new FormAttachment(accessUponCompletionGroup, spacing, SWT.BOTTOM);
		optionGData.left = new FormAttachment(0, 0);
		optionGData.right = new FormAttachment(100, -spacing);
		optionsGroup.setLayoutData(optionGData);
		GridLayout optionsLayout = new GridLayout();
		// Two columns hold a label and its combo per row; a check box takes one cell, hence the
		// empty labels after each of them.
		optionsLayout.numColumns = 2;
		optionsGroup.setLayout(optionsLayout);
		
		toolkit.createLabel(optionsGroup, IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS, SWT.WRAP);

		tableAccessCombo = new Combo(optionsGroup,SWT.DROP_DOWN | SWT.READ_ONLY);
		String [] tableAccessDisplayItems = {
				IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_NO,
				IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_READ,
				IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_WRITE};
		String [] tableAccessModelItems = {
				"ALLOW NO ACCESS",
				"ALLOW READ ACCESS",
				"ALLOW WRITE ACCESS"};

		tableAccessCombo.setItems(tableAccessDisplayItems);
		tableAccessCombo.setData(tableAccessModelItems);

		String currentTableAccess = input.getTableAccess();
		// As with the status combo, a value not among the keywords leaves the first entry, "ALLOW
		// NO ACCESS", selected.
		int selectedIndex = 0;
		for (int i=0; i<tableAccessModelItems.length; i++) {
			if (tableAccessModelItems[i].equals(currentTableAccess)) 
				selectedIndex = i;
		}
		tableAccessCombo.addSelectionListener(this);
		tableAccessCombo.select(selectedIndex);


		//incremental
		toolkit.createLabel(optionsGroup, IAManager.SETINTEGRITY_OPTIONS_INCREMENTAL, SWT.WRAP);
		incrementalCombo = new Combo(optionsGroup,SWT.DROP_DOWN | SWT.READ_ONLY);
		String [] displayIncrementalOptions = {
				IAManager.SETINTEGRITY_OPTIONS_INCREMENTAL_NONE,
				IAManager.SETINTEGRITY_OPTIONS_INCREMENTAL_INCREMENTAL,
				IAManager.SETINTEGRITY_OPTIONS_INCREMENTAL_NOT_INCREMENTAL};
		// The empty keyword stands for no incremental clause and pairs with the first display
		// item, so an empty value in the input selects index 0.
		String [] modelIncrementalOptions = {
				"",
				"INCREMENTAL",
				"NOT INCREMENTAL"};
		incrementalCombo.setItems(displayIncrementalOptions);
		incrementalCombo.setData(modelIncrementalOptions);
		
		String currentIncremental = input.getIncremental();
		selectedIndex = 0;
		for (int i=0; i<modelIncrementalOptions.length; i++) {
			if (modelIncrementalOptions[i].equals(currentIncremental)) 
				selectedIndex = i;
		}
		incrementalCombo.addSelectionListener(this);
		incrementalCombo.select(selectedIndex);
		
		// each check box is followed by an empty label to fill the second grid column
		forceGeneratedButton = toolkit.createButton(optionsGroup, IAManager.SETINTEGRITY_OPTIONS_FORCE_GENERATED, SWT.CHECK);
		toolkit.createLabel(optionsGroup, ""); //$NON-NLS-1$
		forceGeneratedButton.addSelectionListener(this);
		forceGeneratedButton.setSelection(input.isForceGenerated());
		genIdColumnsButton = toolkit.createButton(optionsGroup, IAManager.SETINTEGRITY_OPTIONS_GEN_ID_COL, SWT.CHECK);
		toolkit.createLabel(optionsGroup, ""); //$NON-NLS-1$
		genIdColumnsButton.addSelectionListener(this);
		genIdColumnsButton.setSelection(input.isGenerateIdColumnValues());
		refreshDeferredButton = toolkit.createButton(optionsGroup, IAManager.SETINTEGRITY_OPTIONS_REFRESH_DEFERRED, SWT.CHECK);
		toolkit.createLabel(optionsGroup, ""); //$NON-NLS-1$
		refreshDeferredButton.addSelectionListener(this);
		refreshDeferredButton.setSelection(input.isRefreshDeffered());
		pruneButton = toolkit.createButton(optionsGroup, IAManager.SETINTEGRITY_OPTIONS_PRUNE, SWT.CHECK);
		toolkit.createLabel(optionsGroup, ""); //$NON-NLS-1$
		pruneButton.addSelectionListener(this);
		pruneButton.setSelection(input.isPrune());
		
		toolkit.adapt(optionsGroup);
	}

	/**
	 * Builds the exception table picker; the schema combo is filled now, while the table combo
	 * stays empty until a schema is chosen.
	 */
	private void setupExceptionGroup() {
		
		exceptionGroup = new Group(l_Form.getBody(), SWT.NONE);
		exceptionGroup.setText(IAManager.SETINTEGRITY_OPTIONS_EXCEPTION_TABLE);
		FormData exceptionGData = new FormData();
		exceptionGData.top = new FormAttachment(optionsGroup, spacing, SWT.BOTTOM);
		// Left and right edges follow the options group so both groups have the same width.
		exceptionGData.left = new FormAttachment(optionsGroup, 0, SWT.LEFT);
		exceptionGData.right = new FormAttachment(optionsGroup, 0, SWT.RIGHT);
		exceptionGroup.setLayoutData(exceptionGData);
		exceptionGroup.setLayout(new FormLayout());

		Label schemaLabel = toolkit.createLabel(exceptionGroup,IAManager.SETINTEGRITY_OPTIONS_EXCEPTION_TABLE_SCHEMA, SWT.WRAP);
		FormData schemaLData = new FormData();
		// The first row starts 15 pixels (three times the spacing) below the group's top edge.
		schemaLData.top = new FormAttachment(0,spacing*3);
		schemaLData.left = new FormAttachment(0,0);
		schemaLabel.setLayoutData(schemaLData);
		
		schemaCombo = new Combo(exceptionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		EList<Schema> schemas = db.getSchemas();
		// toArray with an empty typed array returns a new Schema array of the right size, which is
		// then sorted with SQLObjectNameComparator before being listed.
		Schema[] schemaArray = new Schema[0];
		schemaArray = schemas.toArray(schemaArray);
		Arrays.sort(schemaArray, new SQLObjectNameComparator());

		for (int i=0; i<schemaArray.length; i++) {
			String schemaName = schemaArray[i].getName();
			schemaCombo.add(schemaName);
			// Each schema is keyed by its name so widgetSelected can look up the Schema object
			// from the combo text; two schemas with one name would share a key and the later one
			// would win.
			schemaCombo.setData(schemaName, schemaArray[i]);
		}
		FormData schemaCData = new FormData();
		// The combo's top is set 5 pixels above the label's top to line the two up, and its right
		// edge ends at 75 percent of the group width minus 5 pixels.
		schemaCData.top = new FormAttachment(schemaLabel,-spacing, SWT.TOP);
		schemaCData.left = new FormAttachment(schemaLabel, spacing, SWT.RIGHT);
		schemaCData.right = new FormAttachment(75,-spacing);
		schemaCombo.setLayoutData(schemaCData);
		schemaCombo.addSelectionListener(this);
		
		Label tableLabel = toolkit.createLabel(exceptionGroup, IAManager.SETINTEGRITY_OPTIONS_EXCEPTION_TABLE_TABLE, SWT.WRAP);
		FormData tableLData = new FormData();
		// The table row is placed 15 pixels below the schema label and left-aligned with it.
		tableLData.top = new FormAttachment(schemaLabel,spacing*3, SWT.BOTTOM);
		tableLData.left = new FormAttachment(schemaLabel,0, SWT.LEFT);
		tableLabel.setLayoutData(tableLData);
		
		tableCombo = new Combo(exceptionGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		tableCombo.addSelectionListener(this);
		
		FormData tableCData = new FormData();
		tableCData.top = new FormAttachment(tableLabel,-spacing, SWT.TOP);
		tableCData.left = new FormAttachment(tableLabel, spacing, SWT.RIGHT);
		tableCData.right = new FormAttachment(75,-spacing);
		tableCombo.setLayoutData(tableCData);

		toolkit.adapt(exceptionGroup);
	}

	/**
	 * Builds a single-column group with one full access check box, preset from the input.
	 */
	private void setupAccessUponCompletionGroup() {
		String currentStatus = input.getStatus();
		boolean currentStatusIsChecked = currentStatus.equals("IMMEDIATE CHECKED");
		boolean currentStatusIsUnchecked = currentStatus.equals("IMMEDIATE UNCHECKED");
		
		accessUponCompletionGroup = new Group(l_Form.getBody(), SWT.NONE);
		accessUponCompletionGroup.setText(IAManager.SETINTEGRITY_OPTIONS_ACCESS_ON_COMPLETION);
		FormData accessDataChecked = new FormData();
		// Attached below the status combo, the same place as the cascade group; validateInput
		// never shows both, since one needs an immediate status and the other OFF.
		accessDataChecked.top = new FormAttachment(statusCombo, spacing, SWT.BOTTOM);
		accessDataChecked.left = new FormAttachment(0, 0);
		accessDataChecked.right = new FormAttachment(100, -spacing);
		accessUponCompletionGroup.setLayoutData(accessDataChecked);
		GridLayout accessLayout = new GridLayout();
		accessLayout.numColumns = 1;
		accessUponCompletionGroup.setLayout(accessLayout);
		
		fullAccessButton = toolkit.createButton(accessUponCompletionGroup, IAManager.SETINTEGRITY_OPTIONS_STATUS_IMMEDIATE_FULLACCESS, SWT.CHECK);
		fullAccessButton.addSelectionListener(this);
		fullAccessButton.setSelection(input.isFullAccess());
		
		toolkit.adapt(accessUponCompletionGroup);
	}

	/**
	 * Builds the group of five check boxes shown for an immediate unchecked status.
	 */
	private void setupIntegrityCheckingGroup() {
		integrityCheckingGroup = new Group(l_Form.getBody(), SWT.NONE);
		integrityCheckingGroup.setText(IAManager.SETINTEGRITY_OPTIONS_TYPE_INTEGRITY_CHECKING);
		FormData integrityData = new FormData();
		// Shares its position below the access group with the options group; they are visible for
		// different statuses, so they do not show together.
		integrityData.top = new FormAttachment(accessUponCompletionGroup, spacing, SWT.BOTTOM);
		integrityData.left = new FormAttachment(0, 0);
		integrityData.right = new FormAttachment(100, -spacing);
		integrityCheckingGroup.setLayoutData(integrityData);
		GridLayout integrityLayout = new GridLayout();
		integrityLayout.numColumns = 1;
		integrityCheckingGroup.setLayout(integrityLayout);
		
		referentialConstraintsButton = toolkit.createButton(integrityCheckingGroup, IAManager.SETINTEGRITY_OPTIONS_REFERENTIAL_CONSTRAINTS, SWT.CHECK);
		referentialConstraintsButton.addSelectionListener(this);
		referentialConstraintsButton.setSelection(input.isReferentialConstraints());
		
		checkConstraintsButton = toolkit.createButton(integrityCheckingGroup, IAManager.SETINTEGRITY_OPTIONS_CHECK_CONSTRAINTS, SWT.CHECK);
		checkConstraintsButton.addSelectionListener(this);
		checkConstraintsButton.setSelection(input.isCheckConstraints());
		
		materializedQueryTableButton = toolkit.createButton(integrityCheckingGroup, IAManager.SETINTEGRITY_OPTIONS_MATERIALIZED_QUERY_TABLE, SWT.CHECK);
		materializedQueryTableButton.addSelectionListener(this);
		materializedQueryTableButton.setSelection(input.isMaterializedQueryTable());
		generatedColumnButton = toolkit.createButton(integrityCheckingGroup, IAManager.SETINTEGRITY_OPTIONS_GENERATED_COLUMN, SWT.CHECK);
		generatedColumnButton.addSelectionListener(this);
		generatedColumnButton.setSelection(input.isGeneratedColumn());
		stagingButton = toolkit.createButton(integrityCheckingGroup, IAManager.SETINTEGRITY_OPTIONS_STAGING, SWT.CHECK);
		stagingButton.addSelectionListener(this);
		stagingButton.setSelection(input.isStaging());
		toolkit.adapt(integrityCheckingGroup);		
	}
	
	/**
	 * Builds the group shown for an OFF status: a cascade combo and three check boxes that
	 * validateInput enables only for immediate cascade.
	 */
	private void setupCascadeGroup() {
		cascadeGroup = new Group(l_Form.getBody(), SWT.NONE);
		cascadeGroup.setText(IAManager.SETINTEGRITY_OPTIONS_CASCADE);
		FormData cascadeData = new FormData();
		// Attached below the status combo, the spot also used by the access-on-completion group
		// for the immediate statuses.
		cascadeData.top = new FormAttachment(statusCombo, spacing, SWT.BOTTOM);
		cascadeData.left = new FormAttachment(0, 0);
		cascadeData.right = new FormAttachment(100, -spacing);
		cascadeGroup.setLayoutData(cascadeData);
		GridLayout cascadeLayout = new GridLayout();
		cascadeLayout.numColumns = 2;
		cascadeGroup.setLayout(cascadeLayout);

		toolkit.createLabel(cascadeGroup, IAManager.SETINTEGRITY_OPTIONS_CASCADE_OPTION);

		//cascadeOption
		cascadeOptionCombo = new Combo(cascadeGroup,SWT.DROP_DOWN | SWT.READ_ONLY);
		String [] cascadeOptionDisplayItems = {
				IAManager.SETINTEGRITY_OPTIONS_CASCADE_DEFERRED,
				IAManager.SETINTEGRITY_OPTIONS_CASCADE_IMMEDIATE};
		String [] cascadeOptionModelItems = {
				"CASCADE DEFERRED",
				"CASCADE IMMEDIATE"};
		cascadeOptionCombo.setItems(cascadeOptionDisplayItems);
		cascadeOptionCombo.setData(cascadeOptionModelItems);

		
		String currentCascadeOption = input.getCascadeOption();
		// A cascade value in the input that matches neither keyword leaves "CASCADE DEFERRED"
		// selected, which keeps the three check boxes disabled.
		int selectedIndex = 0;
		for (int i=0; i<cascadeOptionModelItems.length; i++) {
			if (cascadeOptionModelItems[i].equals(currentCascadeOption)) 
				selectedIndex = i;
		}

		cascadeOptionCombo.addSelectionListener(this);
		cascadeOptionCombo.select(selectedIndex);
		

		materializedQueryTablesButton = toolkit.createButton(cascadeGroup, IAManager.SETINTEGRITY_OPTIONS_MATERIALIZED_QUERY_TABLE, SWT.CHECK);
		materializedQueryTablesButton.addSelectionListener(this);
		materializedQueryTablesButton.setSelection(input.isMaterializedQueryTables());
		
		// The empty labels fill the second column after the first two check boxes; the last one
		// needs none.
		toolkit.createLabel(cascadeGroup, ""); //$NON-NLS-1$
		
		foreignKeyTablesButton = toolkit.createButton(cascadeGroup, IAManager.SETINTEGRITY_OPTIONS_CASCADE_FOREIGN_KEY_TABLES, SWT.CHECK);
		foreignKeyTablesButton.addSelectionListener(this);
		foreignKeyTablesButton.setSelection(input.isForeignKeyTables());
		
		toolkit.createLabel(cascadeGroup, ""); //$NON-NLS-1$
		
		stagingTablesButton = toolkit.createButton(cascadeGroup, IAManager.SETINTEGRITY_OPTIONS_CASCADE_STAGING_TABLES, SWT.CHECK);
		stagingTablesButton.addSelectionListener(this);
		stagingTablesButton.setSelection(input.isStagingTables());
		
		toolkit.adapt(cascadeGroup);		
	}
	
	/**
	 * Builds the access-type combo for an OFF status, placed below the cascade group.
	 */
	private void setupAccessUponCompOffGroup() {
		accessUponCompOffGroup = new Group(l_Form.getBody(), SWT.NONE);
		accessUponCompOffGroup.setText(IAManager.SETINTEGRITY_OPTIONS_ACCESS_ON_COMPLETION);
		FormData accessUponCompOffData = new FormData();
		accessUponCompOffData.top = new FormAttachment(cascadeGroup, spacing, SWT.BOTTOM);
		accessUponCompOffData.left = new FormAttachment(0, 0);
		accessUponCompOffData.right = new FormAttachment(100, -spacing);
		accessUponCompOffGroup.setLayoutData(accessUponCompOffData);
		GridLayout accessUponCompOffLayout = new GridLayout();
		accessUponCompOffLayout.numColumns = 2;
		accessUponCompOffGroup.setLayout(accessUponCompOffLayout);
		
		toolkit.createLabel(accessUponCompOffGroup, IAManager.SETINTEGRITY_OPTIONS_ACCESS_TYPE);

		accessUponCompOffCombo = new Combo(accessUponCompOffGroup,SWT.DROP_DOWN | SWT.READ_ONLY);
		String [] accessUponCompOffDisplayItems = {
				IAManager.SETINTEGRITY_OPTIONS_NO_ACCESS,
				IAManager.SETINTEGRITY_OPTIONS_READ_ACCESS};
		String [] accessUponCompOffModelItems = {
				"NO ACCESS",
				"READ ACCESS"};

		accessUponCompOffCombo.setItems(accessUponCompOffDisplayItems);
		accessUponCompOffCombo.setData(accessUponCompOffModelItems);

		String currentAccessOption = input.getTableAccessUponCompletionForOff();
		// Falls back to the first entry, "NO ACCESS", when the input's value matches neither
		// keyword.
		int selectedIndex = 0;
		for (int i=0; i<accessUponCompOffModelItems.length; i++) {
			if (accessUponCompOffModelItems[i].equals(currentAccessOption)) 
				selectedIndex = i;
		}
		accessUponCompOffCombo.addSelectionListener(this);
		accessUponCompOffCombo.select(selectedIndex);
		
		toolkit.adapt(accessUponCompOffGroup);
	}
	
	
	
	/**
	 * Default selection, such as Enter in a combo, changes nothing.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {}

	/**
	 * Handles every control on the page: a check box copies its state to the matching setter, and
	 * a combo maps its display text to a keyword before validateInput refreshes the page.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control)e.widget;
		Composite parent = c.getParent();
		Button b = null;
		Combo combo = null;

		if (c instanceof Button) {
			b = (Button)c;
		} else if (c instanceof Combo) {
			combo = (Combo)c;
		}
		
		if (b != null) {
			// Each check box is matched by identity with its field, and only the first match
			// writes to the input.
			if (b.equals(forceGeneratedButton)) {
				input.setForceGenerated(b.getSelection());
			} else if (b.equals(genIdColumnsButton)) {
				input.setGenerateIdColumnValues(b.getSelection());
			} else if (b.equals(refreshDeferredButton)) {
				input.setRefreshDeffered(b.getSelection());
			} else if (b.equals(pruneButton)) {
				input.setPrune(b.getSelection());
			} else if (b.equals(fullAccessButton)) {
				input.setFullAccess(b.getSelection());
			} else if (b.equals(referentialConstraintsButton)) {
				input.setReferentialConstraints(b.getSelection());
			} else if (b.equals(checkConstraintsButton)) {
				input.setCheckConstraints(b.getSelection());
			} else if (b.equals(materializedQueryTableButton)) {
				input.setMaterializedQueryTable(b.getSelection());
			} else if (b.equals(generatedColumnButton)) {
				input.setGeneratedColumn(b.getSelection());
			} else if (b.equals(stagingButton)) {
				input.setStaging(b.getSelection());
			} else if (b.equals(materializedQueryTablesButton)) {
				input.setMaterializedQueryTables(b.getSelection());
			} else if (b.equals(foreignKeyTablesButton)) {
				input.setForeignKeyTables(b.getSelection());
			} else if (b.equals(stagingTablesButton)) {
				input.setStagingTables(b.getSelection());
			}
		} else if (combo != null) {

			// Display text is compared case-insensitively with the localized strings; text that
			// matches none leaves the input unchanged.
			if (combo.equals(statusCombo)) {
				String status = statusCombo.getText();
				
				if (status.equalsIgnoreCase(IAManager.SETINTEGRITY_STATUS_DISPLAY_IMMEDIATE_CHECKED)) {
					input.setStatus("IMMEDIATE CHECKED");					
				} else  if (status.equalsIgnoreCase(IAManager.SETINTEGRITY_STATUS_DISPLAY_IMMEDIATE_UNCHECKED)) {
					input.setStatus("IMMEDIATE UNCHECKED");					
				} else  if (status.equalsIgnoreCase(IAManager.SETINTEGRITY_STATUS_DISPLAY_FULL_ACCESS)) {
					input.setStatus("FULL ACCESS");					
				} else  if (status.equalsIgnoreCase(IAManager.SETINTEGRITY_STATUS_DISPLAY_PRUNE)) {
					input.setStatus("PRUNE");					
				} else  if (status.equalsIgnoreCase(IAManager.SETINTEGRITY_STATUS_DISPLAY_OFF)) {
					input.setStatus("OFF");					
				}
			} else if (combo.equals(tableAccessCombo)) {
				String tableAccess = tableAccessCombo.getText();
				
				if (tableAccess.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_NO)) {
					input.setTableAccess("ALLOW NO ACCESS");					
				} else  if (tableAccess.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_READ)) {
					input.setTableAccess("ALLOW READ ACCESS");					
				} else  if (tableAccess.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_WRITE)) {
					input.setTableAccess("ALLOW WRITE ACCESS");					
				}
			} else if (combo.equals(incrementalCombo)) {
				String incremental = incrementalCombo.getText();
				
				if (incremental.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_INCREMENTAL_NONE)) {
					// "None" is stored as the empty keyword, matching the first item of the
					// incremental combo.
					input.setIncremental("");					
				} else if (incremental.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_INCREMENTAL_INCREMENTAL)) {
					input.setIncremental("INCREMENTAL");					
				} else  if (incremental.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_INCREMENTAL_NOT_INCREMENTAL)) {
					input.setIncremental("NOT INCREMENTAL");					
				}
			} else if (combo.equals(schemaCombo)) {
				String schemaName = schemaCombo.getText() ;
				Schema currentSchema = null;
				// The Schema object is taken from the name-keyed data stored when the combo was
				// filled, so no catalog lookup is needed.
				Object o = schemaCombo.getData(schemaName);
				if (o != null)
					currentSchema = (Schema) o;

				if (currentSchema != null) {
					// The table list is cleared before refilling so tables of the previously
					// chosen schema do not remain.
					tableCombo.removeAll();
					tableCombo.clearSelection();
					tableCombo.getData();
					tableCombo.setData(null);

			        EList<Table> tables = currentSchema.getTables();
					Table[] tableArray = new Table[0];
					tableArray = tables.toArray(tableArray);
					Arrays.sort(tableArray, new SQLObjectNameComparator());

					for (int i=0; i<tableArray.length; i++) {
						String tableName = tableArray[i].getName();
						tableCombo.add(tableName);
						tableCombo.setData(tableName, tableArray[i]);
					}
					// Until a table is picked, the exception table is set to "." with no schema or
					// table name.
					input.setExceptionTable(".");
				}
			} else if(combo.equals(tableCombo)) {
				String tableName = tableCombo.getText();
				String schemaName = schemaCombo.getText();
				// Each part goes through ModelPrimitives.delimitedIdentifier and the two are
				// joined with a dot, so schema S and table T give the delimited S, a dot, then the
				// delimited T.
				String fullName = (ModelPrimitives.delimitedIdentifier(schemaName) + "." + ModelPrimitives.delimitedIdentifier(tableName));
				input.setExceptionTable(fullName);
			} else if(combo.equals(cascadeOptionCombo)) {
				String cascadeOption = cascadeOptionCombo.getText();
				
				if (cascadeOption.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_CASCADE_DEFERRED)) {
					input.setCascadeOption("CASCADE DEFERRED");					
				} else if (cascadeOption.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_CASCADE_IMMEDIATE)) {
					input.setCascadeOption("CASCADE IMMEDIATE");					
				}				
			} else if(combo.equals(accessUponCompOffCombo)) {
				String accessUponCompOff = accessUponCompOffCombo.getText();
				
				if (accessUponCompOff.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_NO_ACCESS)) {
					input.setTableAccessUponCompletionForOff("NO ACCESS");					
				} else if (accessUponCompOff.equalsIgnoreCase(IAManager.SETINTEGRITY_OPTIONS_READ_ACCESS)) {
					input.setTableAccessUponCompletionForOff("READ ACCESS");					
				}				
			}	
		}
		// Runs after every event so a status or cascade change updates visibility and enabled
		// states at once.
		validateInput();
	}


	/**
	 * Whatever kind of widget sent the event, the only effect is a new validateInput pass.
	 */
	public void modifyText(ModifyEvent e) {
		Text widget;
		Spinner spinner;
		Control c = (Control) e.widget;

		if (c instanceof Text) {
			widget = (Text)e.widget;
		} else if (c instanceof Spinner) {
			spinner = (Spinner)e.widget;
		}
		
		validateInput();
	}

		/**
		 * Derives the page's visible state only from the input's status and cascade keywords, so
		 * it can be called any number of times.
		 */
		public void validateInput() {		
			String currentStatus = input.getStatus();		
			// The status keywords are compared exactly, so the input must hold the exact keyword
			// strings that widgetSelected writes.
			boolean isImmediateChecked = currentStatus.equals("IMMEDIATE CHECKED");
			boolean isImmediateUnchecked = currentStatus.equals("IMMEDIATE UNCHECKED");
			boolean isOff = currentStatus.equals("OFF");
			
			
			// With IMMEDIATE CHECKED the options, exception and access groups show; FULL ACCESS or
			// PRUNE shows no group at all.
			optionsGroup.setVisible(isImmediateChecked);
			exceptionGroup.setVisible(isImmediateChecked);
			// Both immediate statuses show the access group; IMMEDIATE UNCHECKED adds the
			// integrity checking group instead of the options and exception groups.
			accessUponCompletionGroup.setVisible(isImmediateChecked || isImmediateUnchecked);
			integrityCheckingGroup.setVisible (isImmediateUnchecked);
			// OFF shows only the cascade and access type groups, which fill the space the
			// immediate groups use.
			cascadeGroup.setVisible(isOff);
			accessUponCompOffGroup.setVisible(isOff);
			
			String cascadeOption = input.getCascadeOption();		
			// The three cascade check boxes can be changed only for "CASCADE IMMEDIATE"; with
			// deferred cascade they stay visible but disabled, and their stored values remain in
			// the input.
			boolean cascadeIsImmediate = cascadeOption.equals("CASCADE IMMEDIATE");
			materializedQueryTablesButton.setEnabled(cascadeIsImmediate);
			foreignKeyTablesButton.setEnabled(cascadeIsImmediate);
			stagingTablesButton.setEnabled(cascadeIsImmediate);
	}
	
}
