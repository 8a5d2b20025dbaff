/*
 * Builds a four-tab Eclipse preference page for naming standards and stores its settings under the
 * instance-scope preference node com.ibm.datatools.core.ui. The logical and physical tabs each
 * hold a separator field and two NamingPatternTable editors. The third tab holds name templates
 * for keys, constraints, indexes, triggers, tables, columns and views. The fourth lists glossary
 * model files. Add-variable buttons open small selection dialogs that prepend placeholder tokens
 * such as {table} to a template, and example buttons fill a read-only field by putting sample
 * names in place of the tokens. performOk copies widget values into the node and flushes it, while
 * performDefaults writes fixed defaults into the node, flushes it and reloads the widgets.
 */
package com.ibm.datatools.naming.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.preferences.PreferencePage;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.Preferences;

/**
 * Widget fields are created in createContents and then read by the listeners, performOk and
 * performDefaults without null checks, so those methods rely on createContents having run first.
 */
public class NamingStandardPage extends PreferencePage implements
		IWorkbenchPreferencePage {
	
	/**
	 * Used both as the page title and as the title of every add-variable dialog.
	 */
	private final static String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_TITLE;
	private final static String LOGICAL = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_LOGICAL;
	private final static String PHYSICAL1 = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_PHYSICAL1;
	private final static String PHYSICAL2 = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_PHYSICAL2;
	/**
	 * The same separator label text appears on both the logical and the physical tab.
	 */
	private final static String SEPARATOR = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_SEPARATOR;
	
	 public static final String MESSAGE = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_NAMING_CONVENTION;

	/**
	 * Placeholder tokens placed in templates and offered in the add-variable dialogs. The dialogs'
	 * label providers compare elements to these constants with ==, which works only because their
	 * content providers return these same constant instances.
	 */
	public static final String TABLE = "{table}";
	public static final String COLUMN = "{column}";
	public static final String CHILD = "{child}";
	public static final String PARENT = "{parent}";
	public static final String EVENT = "{event}";

	/**
	 * Each description is its token, a space, then localized text, and serves as the dialog row
	 * label, for example "{table} " followed by the table description.
	 */
	public static final String TABLE_DESCRIPTION = TABLE
			+ " " + ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_TABLE_DESCRIPTION;
	public static final String COLUMN_DESCRIPTION = COLUMN
			+ " " + ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_COLUMN_DESCRIPTION;
	public static final String CHILD_DESCRIPTION = CHILD
			+ " " + ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_CHILD_DESCRIPTION;
	public static final String PARENT_DESCRIPTION = PARENT
			+ " " + ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_PARENT_DESCRIPTION;
	public static final String EVENT_DESCRIPTION = EVENT
			+ " " + ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_EVENT_DESCRIPTION;

	/**
	 * Sample names that onShowSampleSelected puts in place of tokens: the template {table}_PK
	 * displays as myTable_PK.
	 */
	public static final String TABLE_EXAMPLE = "myTable";
	public static final String COLUMN_EXAMPLE = "myColumn";
	public static final String CHILD_EXAMPLE = "childTable";
	public static final String PARENT_EXAMPLE = "parentTable";
	/**
	 * Replaces {event} in the trigger sample, so {table}_{event} displays as myTable_I.
	 */
	public static final String TRIGGER_EVENT_EXAMPLE = "I";
	final public static int STANDARD_LABEL_WIDTH = 105;
	final public static int STANDARD_LABEL_HEIGHT = 25;

	protected Button m_addButton;
	protected int m_selectedCol = 0;
	private CellEditor[] m_editors = new CellEditor[2];

	/**
	 * Kept so onTabSelected can tell which tab the selection event refers to; the third tab's item
	 * is a local variable because selecting it needs no action.
	 */
	private TabItem m_lItem, m_pItem, m_gItem;

	/**
	 * Created without SWT.READ_ONLY, so besides the two listed entries the user can type any
	 * separator, and performOk stores whatever text it holds.
	 */
	private Combo m_logicalSeparatorCombo;

	private Text m_physicalSeparatorText;

	private Table m_referenceTable;

	/**
	 * Each table is given its preference key and default pattern when constructed, and this page
	 * calls its setDefaultSelection, performDefaults and PerformOK at the matching points.
	 */
	private NamingPatternTable m_entityTable, m_attributeTable, m_tableTable,
			m_columnTable;

	/**
	 * Each template row below pairs a Text holding the template with an add-variables button and a
	 * show-example button; the listeners match the clicked button against these fields to decide
	 * which Text to use.
	 */
	private Text trigger_text = null;

	private Button trigger_button, trigger_example_button;

	private Text index_text = null;

	private Button index_button, index_example_button;

	private Text table_text = null;

	private Button table_button, table_example_button;

	private Text view_text = null;

	private Button view_button, view_example_button;

	private Text column_text = null;

	private Button column_button, column_example_button;

	private Text check_constraint_text = null;

	private Button check_constraint_button, check_constraint_example_button;

	private Text unique_constraint_text = null;

	private Button unique_constraint_button, unique_constraint_example_button;

	private Text FK_text = null;

	private Button FK_button, FK_example_button;

	private Text PK_text = null;

	private Button PK_button, PK_example_button;

	/**
	 * Shared by the primary key, check constraint, unique constraint, index and view add buttons;
	 * onAddVariableSelected uses the event source to find the row.
	 */
	private SelectionListener general_listener;

	/**
	 * The foreign key, trigger, table and column add buttons each get their own listener, because
	 * each offers a fixed token set tied to its own Text.
	 */
	private SelectionListener FK_listener;

	private SelectionListener trigger_listener;

	private SelectionListener table_listener;

	private SelectionListener column_listener;

	/**
	 * Shared by all nine show-example buttons; onShowSampleSelected picks the template by event
	 * source.
	 */
	private SelectionListener example_listener;

	/**
	 * Read-only output shared by every example button; each click overwrites the previous sample.
	 */
	private Text example_text;

	public NamingStandardPage() {
		super();

		// Sets the page title once at construction, before any controls exist.
		setTitle(TITLE);

	}

	protected Control createContents(Composite parent) {

		TabFolder tf = new TabFolder(parent, SWT.NONE);

		// Attaches the context help id to the whole tab folder, so help requested anywhere on the
		// page resolves to the same topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(tf, "com.ibm.datatools.core.ui.preferences.infopop."
				+ "pref_data_naming_standard");

		// Attach a listener to any TabItem selection
		tf.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				// Runs on every tab switch, so the pattern tables and glossary list regain a
				// default selection each time their tab is shown.
				onTabSelected(e);
			}
		});

		// Assign a layout to the composite
		FormLayout formLayout = new FormLayout();
		tf.setLayout(formLayout);
		tf.setLayoutData(new GridData(GridData.FILL_BOTH));

		FormData formData;

		// --------- Add the first TabItem (Logical)

		m_lItem = new TabItem(tf, SWT.NONE);
		m_lItem.setText(LOGICAL);

		Composite lComp = new Composite(tf, SWT.NONE);

		// Assign a layout to the composite
		formLayout = new FormLayout();
		lComp.setLayout(formLayout);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
		lComp.setLayoutData(formData);

		// Add a seperator text label to the composite
		Group lg = new Group(lComp, SWT.NONE);
		FormLayout fl = new FormLayout();
		fl.marginHeight = 3;
		fl.marginWidth = 3;
		lg.setLayout(fl);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		lg.setLayoutData(formData);

		// An invisible bordered Text one pixel wide, used only as a vertical reference: the label
		// below is centred on it so the label lines up with the height of a text field.
		Text dummy = new Text(lg, SWT.BORDER);
		dummy.setVisible(false);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(0, 1);
		formData.top = new FormAttachment(0, 0);
		dummy.setLayoutData(formData);

		Label label = new Label(lg, SWT.NONE);
		label.setText(SEPARATOR);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		// SWT.CENTER aligns the label's centre with the centre of the hidden Text rather than with
		// its top edge.
		formData.top = new FormAttachment(dummy, 0, SWT.CENTER);
		label.setLayoutData(formData);

		m_logicalSeparatorCombo = new Combo(lg, SWT.BORDER);
		// The same instance-scope node is read here for both separators and is the node that
		// performOk and performDefaults write.
		Preferences instanceNode = new InstanceScope()
				.getNode("com.ibm.datatools.core.ui");
		// Loads the stored logical separator, falling back to <Space>, before the two fixed items
		// are added; setText on an editable Combo keeps this text even if it matches no item.
		m_logicalSeparatorCombo
				.setText(instanceNode.get("separator_naming_std_logical_key", "<Space>"));
		m_logicalSeparatorCombo.add("<Space>");
		m_logicalSeparatorCombo.add("<Title Case>");

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(label, 5);
		formData.top = new FormAttachment(0, 0);
		m_logicalSeparatorCombo.setLayoutData(formData);

		// Add a composite to the first tab
		Composite composit1 = new Composite(lComp, SWT.NONE);

		// Assign a layout to the composite
		formLayout = new FormLayout();
		composit1.setLayout(formLayout);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(lg, 5);
		// Ending composit1 at 50% minus 10 pixels and starting composit2 at 50% plus 10 pixels
		// splits the tab into two equal halves with a 20-pixel gap, below the separator group.
		formData.right = new FormAttachment(50, -10);
		formData.bottom = new FormAttachment(100, 0);
		// The entity table created next in composit1 stores its pattern under
		// entity_naming_std_key and receives the separator text as it stands now; later separator
		// edits reach the preference store only through performOk. Its default pattern must stay
		// identical to the one written in performDefaults.
		composit1.setLayoutData(formData);

		// Add a naming pattern table to the Composite
		m_entityTable = new NamingPatternTable(
				composit1,
				ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ENTITY,
				"entity_naming_std_key",
				"{MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?;",
				m_logicalSeparatorCombo.getText());

		// Add another composite to the first tab
		Composite composit2 = new Composite(lComp, SWT.NONE);

		// Assign a layout to the composite
		formLayout = new FormLayout();
		composit2.setLayout(formLayout);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(50, 10);
		formData.top = new FormAttachment(lg, 5);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
		// The attribute table created next uses a default pattern that differs from the entity
		// pattern only in its {CW} element; performDefaults writes the same string, so change both
		// together.
		composit2.setLayoutData(formData);

		// Add a naming pattern table to the Composite
		m_attributeTable = new NamingPatternTable(
				composit2,
				ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ATTRIBUTE,
				"attribute_naming_std_key",
				"{MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}?;",
				m_logicalSeparatorCombo.getText());

		// Each TabItem shows nothing until setControl links it to its composite, which must be a
		// child of the same TabFolder.
		m_lItem.setControl(lComp);

		// --------- Add the second TabItem (Physical)

		m_pItem = new TabItem(tf, SWT.NONE);
		m_pItem.setText(PHYSICAL1);

		Composite pComp = new Composite(tf, SWT.NONE);

		// Assign a layout to the composite
		formLayout = new FormLayout();
		pComp.setLayout(formLayout);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
		pComp.setLayoutData(formData);

		// Add a seperator text label to the second tab
		Group pg = new Group(pComp, SWT.NONE);
		fl = new FormLayout();
		fl.marginHeight = 3;
		fl.marginWidth = 3;
		pg.setLayout(fl);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		pg.setLayoutData(formData);

		dummy = new Text(pg, SWT.BORDER);
		dummy.setVisible(false);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(0, 1);
		formData.top = new FormAttachment(0, 0);
		dummy.setLayoutData(formData);

		label = new Label(pg, SWT.NONE);
		label.setText(SEPARATOR);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(dummy, 0, SWT.CENTER);
		label.setLayoutData(formData);

		// The physical separator is free text that defaults to an underscore when nothing is
		// stored.
		m_physicalSeparatorText = new Text(pg, SWT.BORDER);

		m_physicalSeparatorText.setText(instanceNode.get(
				"separator_naming_std_physical_key", "_"));

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(label, 5);
		formData.right = new FormAttachment(label, 110);
		formData.top = new FormAttachment(0, 0);
		m_physicalSeparatorText.setLayoutData(formData);

		// Add a composite to the second tab
		composit1 = new Composite(pComp, SWT.NONE);

		// Assign a layout to the composite
		formLayout = new FormLayout();
		composit1.setLayout(formLayout);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(pg, 5);
		formData.right = new FormAttachment(50, -10);
		formData.bottom = new FormAttachment(100, 0);
		// The table pattern table built next shares the entity default pattern and takes the
		// physical separator instead of the logical one.
		composit1.setLayoutData(formData);

		// Add a naming pattern table to the Composite
		m_tableTable = new NamingPatternTable(
				composit1,
				ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_TABLE,
				"table_naming_std_key",
				"{MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?;",
				m_physicalSeparatorText.getText());

		// Add another composite to the second tab
		composit2 = new Composite(pComp, SWT.NONE);

		// Assign a layout to the composite
		formLayout = new FormLayout();
		composit2.setLayout(formLayout);

		// Manage Layout Data
		formData = new FormData();
		formData.left = new FormAttachment(50, 10);
		formData.top = new FormAttachment(pg, 5);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
		// The column pattern table built next shares the attribute default pattern; its key
		// col_naming_std_key is also reset in performDefaults.
		composit2.setLayoutData(formData);

		// Add a naming pattern table to the Composite
		m_columnTable = new NamingPatternTable(
				composit2,
				ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_COLUMN,
				"col_naming_std_key",
				"{MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}?;",
				m_physicalSeparatorText.getText());

		m_pItem.setControl(pComp);

		// --------- Add the third TabItem (object name templates)

		TabItem pItem2 = new TabItem(tf, SWT.NONE);
		pItem2.setText(PHYSICAL2);

		Composite pComp2 = new Composite(tf, SWT.NONE);

		GridLayout gLayout = new GridLayout();
		pComp2.setLayout(gLayout);

		// The FormData set a few lines below replaces this GridData, because a control holds only
		// one layout data object.
		pComp2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);

		pComp2.setLayoutData(formData);

		Group group = new Group(pComp2, SWT.NONE);

		group
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_CONSTRAINTS);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		// This GridLayout instance is also pComp2's own layout, and the same object is later
		// assigned to every group on this tab, so these settings apply to all of them at once;
		// whatever values are set last take effect everywhere.
		gLayout.numColumns = 4;
		gLayout.verticalSpacing = 4;

		group.setLayout(gLayout);

		// Spanning four columns makes each group take a full row of the four-column pComp2 grid.
		gd.horizontalSpan = 4;

		group.setLayoutData(gd);

		// Declared before the buttons that register it, since SWT takes the listener object at
		// addSelectionListener time.
		general_listener = new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onAddVariableSelected(e);
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		};

		example_listener = new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onShowSampleSelected(e);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		};

		label = new Label(group, SWT.NONE);
		label.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_PK);

		PK_text = new Text(group, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		PK_text.setLayoutData(gd);

		// Each template Text starts with the value PreferenceUtil returns for its key, and
		// performOk writes it back under the same key.
		PK_text.setText(PreferenceUtil.getString("primary_key_key"));

		PK_button = new Button(group, SWT.PUSH);

		PK_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);

		PK_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		PK_button.addSelectionListener(general_listener);

		PK_example_button = new Button(group, SWT.PUSH);

		PK_example_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);

		PK_example_button.addSelectionListener(example_listener);
		PK_example_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		label = new Label(group, SWT.NONE);

		label.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_FK);

		FK_text = new Text(group, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		FK_text.setLayoutData(gd);

		// The foreign key template uses the {child} and {parent} tokens, which only this row and
		// its own dialog offer.
		FK_text.setText(PreferenceUtil.getString("foreign_key_key"));

		FK_button = new Button(group, SWT.PUSH);

		FK_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);

		FK_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		// The listener is both stored in FK_listener and registered in one expression; it ignores
		// the event and always edits FK_text.
		FK_button.addSelectionListener(FK_listener = new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onAddFKVariableSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		FK_example_button = new Button(group, SWT.PUSH);

		FK_example_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);

		FK_example_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		FK_example_button.addSelectionListener(example_listener);

		label = new Label(group, SWT.NONE);

		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_CHECK_CONSTRAINT);

		check_constraint_text = new Text(group, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		check_constraint_text.setLayoutData(gd);

		check_constraint_text.setText(PreferenceUtil
				.getString("check_constraint_key"));

		check_constraint_button = new Button(group, SWT.PUSH);

		check_constraint_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);

		check_constraint_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		check_constraint_button.addSelectionListener(general_listener);

		check_constraint_example_button = new Button(group, SWT.PUSH);

		check_constraint_example_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);

		check_constraint_example_button.addSelectionListener(example_listener);
		check_constraint_example_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		label = new Label(group, SWT.NONE);
		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_UNIQUE_CONSTRAINT);

		unique_constraint_text = new Text(group, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		unique_constraint_text.setLayoutData(gd);

		unique_constraint_text.setText(PreferenceUtil
				.getString("unique_constraint_key"));

		unique_constraint_button = new Button(group, SWT.PUSH);

		unique_constraint_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);

		unique_constraint_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		unique_constraint_button.addSelectionListener(general_listener);

		unique_constraint_example_button = new Button(group, SWT.PUSH);
		unique_constraint_example_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);

		unique_constraint_example_button.addSelectionListener(example_listener);

		unique_constraint_example_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		// An empty label with default GridData fills one grid cell, leaving a gap between the
		// constraint group and the next group.
		gd = new GridData();
		label = new Label(pComp2, SWT.NONE);
		label.setText("");
		label.setLayoutData(gd);

		group = new Group(pComp2, SWT.NONE);

		group.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_OTHERS);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		// Reassigning the values already set on the shared layout object changes nothing for this
		// group.
		gLayout.numColumns = 4;
		gLayout.verticalSpacing = 4;

		group.setLayout(gLayout);

		gd.horizontalSpan = 4;

		group.setLayoutData(gd);

		label = new Label(group, SWT.NONE);
		label.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_INDEX);
		index_text = new Text(group, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		index_text.setLayoutData(gd);

		index_text.setText(PreferenceUtil.getString("index_key"));

		index_button = new Button(group, SWT.PUSH);

		index_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);

		index_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		index_button.addSelectionListener(general_listener);

		index_example_button = new Button(group, SWT.PUSH);

		index_example_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);

		index_example_button.addSelectionListener(example_listener);
		index_example_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		label = new Label(group, SWT.NONE);

		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_TRIGGER);

		trigger_text = new Text(group, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		trigger_text.setLayoutData(gd);

		// The trigger template is the only one that can hold {event}, offered by the trigger
		// dialog and replaced only by the trigger example.
		trigger_text.setText(PreferenceUtil.getString("trigger_key"));

		trigger_button = new Button(group, SWT.PUSH);

		trigger_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);

		trigger_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		// Trigger variables come from a dialog offering {table} and {event} instead of the shared
		// one.
		trigger_button.addSelectionListener(trigger_listener = new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onAddTriggerVariableSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		trigger_example_button = new Button(group, SWT.PUSH);

		trigger_example_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);

		trigger_example_button.addSelectionListener(example_listener);

		trigger_example_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		label = new Label(group, SWT.NONE);
		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_COLUMN);

		column_text = new Text(group, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		column_text.setLayoutData(gd);

		column_text.setText(PreferenceUtil.getString("column_key"));

		column_button = new Button(group, SWT.PUSH);

		column_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);

		column_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		// The column dialog offers {column} only while the column template lacks it.
		column_button.addSelectionListener(column_listener = new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onAddColumnVariableSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		column_example_button = new Button(group, SWT.PUSH);

		column_example_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);

		column_example_button.addSelectionListener(example_listener);

		column_example_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		label = new Label(group, SWT.NONE);
		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_TABLE);

		table_text = new Text(group, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		table_text.setLayoutData(gd);

		table_text.setText(PreferenceUtil.getString("table_key"));

		table_button = new Button(group, SWT.PUSH);

		table_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);

		table_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		// The table dialog offers {table} only while the table template lacks it.
		table_button.addSelectionListener(table_listener = new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onAddTableVariableSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		table_example_button = new Button(group, SWT.PUSH);

		table_example_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);

		table_example_button.addSelectionListener(example_listener);

		table_example_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		gd = new GridData();
		label = new Label(pComp2, SWT.NONE);
		label.setText("");
		label.setLayoutData(gd);

		group = new Group(pComp2, SWT.NONE);

		group.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_APPLY_VIEW);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		gLayout.numColumns = 4;
		// Because the layout object is shared, this spacing of 1 is the value in effect for pComp2
		// and for all three groups, not only the view group.
		gLayout.verticalSpacing = 1;

		group.setLayout(gLayout);

		gd.horizontalSpan = 4;

		group.setLayoutData(gd);

		label = new Label(group, SWT.NONE);
		label.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_VIEW);
		view_text = new Text(group, SWT.BORDER | SWT.SINGLE);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		view_text.setLayoutData(gd);

		view_text.setText(PreferenceUtil.getString("view_key"));

		view_button = new Button(group, SWT.PUSH);

		view_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES);

		view_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		view_button.addSelectionListener(general_listener);

		view_example_button = new Button(group, SWT.PUSH);

		view_example_button
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE);

		view_example_button.addSelectionListener(example_listener);

		view_example_button.setLayoutData(new GridData(SWT.BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		// Unlike the earlier spacers this one spans all four columns, so it occupies a whole row
		// above the example area.
		gd = new GridData(GridData.FILL_HORIZONTAL);

		gd.horizontalSpan = 4;
		label = new Label(pComp2, SWT.NONE);
		label.setText("");
		label.setLayoutData(gd);

		Composite exampleComposite = new Composite(pComp2, SWT.NONE);

		// A new GridLayout is used here so that setting two columns does not alter the shared
		// four-column layout.
		gLayout = new GridLayout();

		gLayout.numColumns = 2;

		exampleComposite.setLayout(gLayout);

		exampleComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		label = new Label(exampleComposite, SWT.NONE);
		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_EXAMPLE);
		// READ_ONLY lets the user select and copy the sample but not edit it; only
		// onShowSampleSelected sets its text.
		example_text = new Text(exampleComposite, SWT.BORDER | SWT.READ_ONLY);

		gd = new GridData(GridData.FILL_HORIZONTAL);

		example_text.setLayoutData(gd);

		pItem2.setControl(pComp2);

		// --------- Add the fourth TabItem (Glossary References)

		m_gItem = new TabItem(tf, SWT.NONE);
		m_gItem
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY);

		// Create a composite to which the table will be added
		Composite gComp = new Composite(tf, SWT.NONE);
		gLayout = new GridLayout();
		gComp.setLayout(gLayout);
		// Setting numColumns after setLayout still takes effect, because GridLayout reads its
		// fields each time it lays out.
		gLayout.numColumns = 2;

		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		formData.bottom = new FormAttachment(100, 0);
		gComp.setLayoutData(formData);

		// Create a label for the table of selected models
		label = new Label(gComp, SWT.NONE);
		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY_FILES);
		gd = new GridData();
		// Spanning both columns puts the heading on its own row above the list and the button
		// column.
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		// Create the table of selected glossary models
		m_referenceTable = new Table(gComp, SWT.NONE);
		// The list is filled from the stored reference string before layout, so an empty store
		// yields an empty list.
		populateGlossaryModelList();
		m_referenceTable.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Create a composite for the Add and Remove buttons
		Composite sub = new Composite(gComp, SWT.NONE);
		gLayout = new GridLayout();
		gLayout.numColumns = 1;
		sub.setLayout(gLayout);
		gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		// The button column spans three rows and stays top-aligned beside the list.
		gd.verticalSpan = 3;
		sub.setLayoutData(gd);

		// Create the user interface buttons to add and remove models to the
		// model table
		Button newButton = new Button(sub, SWT.PUSH);
		newButton
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ADD);
		newButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING
				| GridData.FILL_HORIZONTAL));
		newButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleNewGlossary();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		Button removeButton = new Button(sub, SWT.PUSH);
		removeButton
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_REMOVE);
		removeButton
				.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING
						| GridData.FILL_HORIZONTAL));
		removeButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleRemoveGlossary(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// set the default selection on the logical tab
		m_attributeTable.setDefaultSelection();
		m_entityTable.setDefaultSelection();

		// Add the glossary TabItem to the Tab
		m_gItem.setControl(gComp);

		return null;
	}

	/**
	 * e.item is the newly selected TabItem; each branch restores default selections only for the
	 * controls on that tab, and the third tab falls through with no action.
	 */
	private void onTabSelected(Event e) {
		Widget w = e.item;
		if (w.equals(m_lItem)) {

			m_attributeTable.setDefaultSelection();
			m_entityTable.setDefaultSelection();

		} else if (w.equals(m_pItem)) {

			m_tableTable.setDefaultSelection();
			m_columnTable.setDefaultSelection();

		} else if (w.equals(m_gItem)) {

			// Selecting index 0 is guarded because the glossary list may be empty.
			if (m_referenceTable.getItemCount() > 0)
				// select the first item
				m_referenceTable.select(0);
		}

	}

	/**
	 * Resets every control to built-in defaults by writing them into the preference node and
	 * reading them back, so the values are stored and flushed here rather than waiting for
	 * performOk.
	 */
	protected void performDefaults() {
		try {

			// The four pattern tables reset themselves first, independently of the node writes
			// below.
			m_attributeTable.performDefaults();
			m_columnTable.performDefaults();
			m_entityTable.performDefaults();
			m_tableTable.performDefaults();

			Preferences instanceNode = new InstanceScope()
					.getNode("com.ibm.datatools.core.ui");

			// These default patterns must match the defaults passed to the NamingPatternTable
			// constructors in createContents.
			instanceNode.put("table_naming_std_key",
					"{MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?;");
			instanceNode.put("col_naming_std_key",
					"{MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}?;");
			instanceNode.put("separator_naming_std_physical_key", "_");
			instanceNode.put("entity_naming_std_key",
					"{MOD}?;{PW};{MOD}?;{MOD}?;{CW}?;{MOD}?;");
			instanceNode.put("attribute_naming_std_key",
					"{MOD}?;{PW};{MOD}?;{MOD}?;{CW};{MOD}?;");
			instanceNode.put("separator_naming_std_logical_key", "<Space>");
			// The separator is written first and then read back, so the combo shows exactly what
			// the node now holds.
			m_logicalSeparatorCombo.setText(instanceNode.get(
					"separator_naming_std_logical_key", "<Space>"));
			// An empty reference string stands for no glossary files; populateGlossaryModelList
			// reads it back below.
			instanceNode.put("refs_naming_std_key", "");

			m_physicalSeparatorText.setText(instanceNode.get(
					"separator_naming_std_physical_key", "_"));
			instanceNode.put("primary_key_key", "{table}_PK");
			instanceNode.put("foreign_key_key", "{child}_{parent}_FK");
			instanceNode.put("trigger_key", "{table}_{event}");
			instanceNode.put("table_key", "{table}");
			instanceNode.put("view_key", "{table}_VW");
			instanceNode.put("column_key", "{column}");
			instanceNode.put("index_key", "{table}_{column}_IDX");
			instanceNode.put("check_constraint_key", "{table}_CK");
			instanceNode.put("unique_constraint_key", "{table}_{column}_UN");

			// flush persists the node before the template fields are reloaded through
			// PreferenceUtil below.
			instanceNode.flush();

			// The template fields are refreshed from PreferenceUtil rather than set directly from
			// the literals above.
			PK_text.setText(PreferenceUtil.getString("primary_key_key"));
			FK_text.setText(PreferenceUtil.getString("foreign_key_key"));
			trigger_text.setText(PreferenceUtil.getString("trigger_key"));
			index_text.setText(PreferenceUtil.getString("index_key"));
			table_text.setText(PreferenceUtil.getString("table_key"));
			view_text.setText(PreferenceUtil.getString("view_key"));
			column_text.setText(PreferenceUtil.getString("column_key"));
			check_constraint_text.setText(PreferenceUtil
					.getString("check_constraint_key"));
			unique_constraint_text.setText(PreferenceUtil
					.getString("unique_constraint_key"));

			populateGlossaryModelList();
		} catch (Exception e) {
			// Any exception is printed and the remaining steps are skipped, so widgets after the
			// failing step keep their old text.
			e.printStackTrace();
		}
	}

	/**
	 * Saves every widget value into the preference node and flushes it. Any exception is printed
	 * and the method still returns true, so the dialog accepts OK even when saving fails part way.
	 */
	public boolean performOk() {

		try {
			// Each pattern table saves its own pattern before the node writes below.
			m_entityTable.PerformOK();
			m_attributeTable.PerformOK();
			m_columnTable.PerformOK();
			m_tableTable.PerformOK();

			Preferences instanceNode = new InstanceScope()
					.getNode("com.ibm.datatools.core.ui");

			instanceNode.put("separator_naming_std_logical_key", m_logicalSeparatorCombo
					.getText());
			instanceNode.put("separator_naming_std_physical_key", m_physicalSeparatorText
					.getText());

			// The glossary list is turned back into one stored string from its TableItems;
			// populateGlossaryModelList reverses this through the same ReferencePropertyUtil
			// instance.
			String refs = ReferencePropertyUtil.INSTANCE
					.getReferencesAsString(m_referenceTable.getItems());

			instanceNode.put("refs_naming_std_key", refs);

			// Every template is written exactly as typed, with no check of its tokens.
			instanceNode.put("primary_key_key", PK_text.getText());
			instanceNode.put("trigger_key", trigger_text.getText());
			instanceNode.put("index_key", index_text.getText());
			instanceNode.put("check_constraint_key", check_constraint_text
					.getText());
			instanceNode.put("unique_constraint_key",
					unique_constraint_text.getText());
			instanceNode.put("foreign_key_key", FK_text.getText());
			instanceNode.put("table_key", table_text.getText());
			instanceNode.put("view_key", view_text.getText());
			instanceNode.put("column_key", column_text.getText());

			// Without flush the values would be held only in memory and not written to the backing
			// store.
			instanceNode.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Reads the stored reference string, defaulting to empty, and hands it with the table to
	 * ReferencePropertyUtil, which builds the rows.
	 */
	private void populateGlossaryModelList() {

		String refs = PreferenceUtil.ps.getString("com.ibm.datatools.core.ui",
				"refs_naming_std_key", "", null);

		ReferencePropertyUtil.INSTANCE.createTableItemFromString(refs,
				m_referenceTable);

	}

	/**
	 * Lets the user pick model files from the open workspace projects and appends each chosen file
	 * to the glossary list.
	 */
	private void handleNewGlossary() {

		// Launch the resource chooser dialog
		ResourceChooserDialog dialog = new ResourceChooserDialog(
				m_referenceTable.getShell(), ResourcesPlugin.getWorkspace()
						.getRoot(), false, null, true);

		dialog.showClosedProjects(false);

		// Limits the chooser to files with these three extensions.
		String[] fileFilter = new String[3];
		fileFilter[0] = "ndm";
		fileFilter[1] = "ldm";
		fileFilter[2] = "ddm";

		dialog.setFileFilter(fileFilter);

		// Create an array of the models currently listed in the reference table
		int itemCount = m_referenceTable.getItemCount();

		// Files already listed are excluded by their displayed full path, so the same file cannot
		// be added twice through this dialog.
		String[] excludings = new String[itemCount];
		for (int i = 0; i < itemCount; i++)
			excludings[i] = m_referenceTable.getItem(i).getText();

		dialog.setExcludedFiles(excludings);

		dialog.allowMultipleSelections(true);

		// The selection counts as valid if at least one selected element is an IFile, so selecting
		// a folder alongside a file is still accepted; returning null tells the dialog the
		// selection is valid, and any exception makes it invalid.
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection selection) {
				boolean isValid = false;

				try {
					Iterator selectionElements = selection.iterator();
					while (selectionElements.hasNext()) {
						Object selectedObject = selectionElements.next();
						if (selectedObject instanceof IFile)
							isValid = true;
					}
				} catch (Exception e) {
					isValid = false;
				}

				if (isValid)
					return null;
				else
					return ResourceLoader.DATATOOLS_CORE_UI_DIALOGS_GLOSSARYREFERENCEDIALOG_MESSAGE;

			}
		});

		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			// The dialog's first result is taken as the whole structured selection; each element
			// in it is cast to IResource and only IFile elements become rows.
			IStructuredSelection selection = (IStructuredSelection) result[0];
			if (selection != null) {
				Iterator selectionIterator = selection.iterator();
				while (selectionIterator.hasNext()) {
					IResource selectedItem = (IResource) selectionIterator
							.next();
					if (selectedItem instanceof IFile) {
						TableItem item = new TableItem(m_referenceTable,
								SWT.NONE);
						// The row text is the workspace-relative full path, the same text the
						// exclusion list and the stored reference string use.
						String fullPath = selectedItem.getFullPath().toString();
						item.setText(fullPath);
						item.setImage(ResourceLoader.getResourceLoader()
								.queryImageFromRegistry("LogicalModel.gif"));
					}
				}
			}
		}
	}

	/**
	 * Removes every selected row and then reselects the row now at the old first-selected index,
	 * clamped to the new last index.
	 */
	private void handleRemoveGlossary(SelectionEvent event) {

		int selIndex = m_referenceTable.getSelectionIndex();
		int[] selections = m_referenceTable.getSelectionIndices();

		// remove elements
		m_referenceTable.remove(selections);

		// work out which is the new selection next
		int cnt = m_referenceTable.getItemCount();

		if (cnt > 0) {
			// Example: five rows with row 4 selected; after removal four rows remain and selIndex
			// 4 is clamped to 3, so the new last row is selected.
			if (selIndex >= cnt)
				selIndex = cnt - 1;
			m_referenceTable.select(selIndex);
		}

		m_referenceTable.update();

	}

	/**
	 * Adds selected option to the currently active text field by launching a
	 * dialog
	 */
	private void onAddVariableSelected(SelectionEvent e) {
		// The clicked button identifies which template to edit and is also passed to the dialog as
		// input, so the content provider can choose which tokens to offer.
		Button srcButton = ((Button) e.getSource());
		if (srcButton != null) {
			ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
					getShell(), new LabelProvider() {

						public String getText(Object element) {
							// Identity comparison suffices because the content provider returns
							// these same constant strings.
							if (element == TABLE) {
								return TABLE_DESCRIPTION;
							} else if (element == COLUMN) {
								return COLUMN_DESCRIPTION;
							} else {
								return null;
							}
						}

					}, new ITreeContentProvider() {

						public Object[] getChildren(Object parentElement) {
							// Check constraint and view templates are offered only {table};
							// primary key, unique constraint and index templates are offered
							// {table} and {column}.
							if (parentElement
									.equals(check_constraint_button)
									|| parentElement.equals(view_button)) {
								String[] elements = { TABLE };
								return elements;
							} else {
								String[] elements = { TABLE, COLUMN };
								return elements;
							}
						}

						public Object getParent(Object element) {
							return null;
						}

						public boolean hasChildren(Object element) {
							return false;
						}

						// Top-level elements come from getChildren with the input button, and
						// hasChildren is false, so the tree is one flat level.
						public Object[] getElements(Object inputElement) {
							return getChildren(inputElement);
						}

						public void dispose() {

						}

						public void inputChanged(Viewer viewer, Object oldInput,
								Object newInput) {

						}

					});
			dlg.setTitle(TITLE);
			dlg.setInput(srcButton);

			if (dlg.open() == Window.OK) {
				// The result goes to the Text matching the button; a button not listed here would
				// leave every Text unchanged.
				if (srcButton.equals(PK_button)) {
					addToText(Arrays.asList(dlg.getResult()), PK_text);
				} else if (srcButton.equals(unique_constraint_button)) {

					addToText(Arrays.asList(dlg.getResult()),
							unique_constraint_text);
				} else if (srcButton.equals(check_constraint_button)) {

					addToText(Arrays.asList(dlg.getResult()),
							check_constraint_text);
				} else if (srcButton.equals(index_button)) {

					addToText(Arrays.asList(dlg.getResult()), index_text);
				} else if (srcButton.equals(view_button)) {

					addToText(Arrays.asList(dlg.getResult()), view_text);
				}

			}
		}
	}

	/**
	 * Prepends each selected token to the text in a fixed order, so the token checked last ends up
	 * first. Example: text _PK with {table} and {column} selected becomes {table}_PK and then
	 * {column}{table}_PK. Tokens already present are added again, and List.contains matches by
	 * equals.
	 */
	private void addToText(List newElements, Text text) {
		if (newElements.contains(TABLE)) {
			text.setText(TABLE + text.getText());
		}
		if (newElements.contains(COLUMN)) {
			text.setText(COLUMN + text.getText());
		}
		if (newElements.contains(CHILD)) {
			text.setText(CHILD + text.getText());
		}
		if (newElements.contains(PARENT)) {
			text.setText(PARENT + text.getText());
		}
		if (newElements.contains(EVENT)) {
			text.setText(EVENT + text.getText());
		}

	}

	/**
	 * Offers {parent} and {child} for the foreign key template regardless of the dialog input.
	 */
	private void onAddFKVariableSelected() {
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
				getShell(), new LabelProvider() {

					public String getText(Object element) {
						if (element == CHILD) {
							return CHILD_DESCRIPTION;
						} else if (element == PARENT) {
							return PARENT_DESCRIPTION;
						} else {
							return null;
						}
					}

				}, new ITreeContentProvider() {

					public Object[] getChildren(Object parentElement) {
						String[] elements = { PARENT, CHILD };
						return elements;
					}

					public Object getParent(Object element) {
						return null;
					}

					public boolean hasChildren(Object element) {
						return false;
					}

					public Object[] getElements(Object inputElement) {
						return getChildren(inputElement);
					}

					public void dispose() {

					}

					public void inputChanged(Viewer viewer, Object oldInput,
							Object newInput) {

					}
				});
		dlg.setTitle(TITLE);
		// The input only needs to be non-null, since getChildren ignores it.
		dlg.setInput(TABLE);

		if (dlg.open() == Window.OK) {
			addToText(Arrays.asList(dlg.getResult()), FK_text);
		}
	}

	/**
	 * Offers {column} only while the column template does not already contain it; otherwise the
	 * dialog shows no elements.
	 */
	private void onAddColumnVariableSelected() {
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
				getShell(), new LabelProvider() {

					public String getText(Object element) {

						// Returning an empty string rather than null keeps the label text non-null
						// for any other element.
						if (element == COLUMN
								&& !column_text.getText().contains(COLUMN)) {
							return COLUMN_DESCRIPTION;
						} else
							return "";
					}

				}, new ITreeContentProvider() {

					public Object[] getChildren(Object parentElement) {
						if (!column_text.getText().contains(COLUMN)) {
							String[] elements = { COLUMN };
							return elements;
						} else {
							String[] elements = {};
							return elements;
						}
					}

					public Object getParent(Object element) {
						return null;
					}

					public boolean hasChildren(Object element) {
						return false;
					}

					public Object[] getElements(Object inputElement) {
						return getChildren(inputElement);
					}

					public void dispose() {

					}

					public void inputChanged(Viewer viewer, Object oldInput,
							Object newInput) {

					}
				});
		dlg.setTitle(TITLE);
		dlg.setInput(COLUMN);

		if (dlg.open() == Window.OK) {
			addToText(Arrays.asList(dlg.getResult()), column_text);
		}
	}

	/**
	 * Mirrors the column dialog for {table}: once table_text contains {table}, the list is empty
	 * and OK adds nothing.
	 */
	private void onAddTableVariableSelected() {
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
				getShell(), new LabelProvider() {

					public String getText(Object element) {
						if (element == TABLE
								&& !table_text.getText().contains(TABLE)) {
							return TABLE_DESCRIPTION;
						} else
							return "";
					}

				}, new ITreeContentProvider() {

					public Object[] getChildren(Object parentElement) {
						if (!table_text.getText().contains(TABLE)) {
							String[] elements = { TABLE };
							return elements;
						} else {
							String[] elements = {};
							return elements;
						}
					}

					public Object getParent(Object element) {
						return null;
					}

					public boolean hasChildren(Object element) {
						return false;
					}

					public Object[] getElements(Object inputElement) {
						return getChildren(inputElement);
					}

					public void dispose() {

					}

					public void inputChanged(Viewer viewer, Object oldInput,
							Object newInput) {

					}
				});
		dlg.setTitle(TITLE);
		dlg.setInput(TABLE);

		if (dlg.open() == Window.OK) {
			addToText(Arrays.asList(dlg.getResult()), table_text);
		}
	}

	/**
	 * Offers {table} and {event} for the trigger template; addToText puts {event} before {table}
	 * when both are chosen.
	 */
	private void onAddTriggerVariableSelected() {
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
				getShell(), new LabelProvider() {

					public String getText(Object element) {
						if (element == TABLE) {
							return TABLE_DESCRIPTION;
						} else if (element == EVENT) {
							return EVENT_DESCRIPTION;
						} else {
							return null;
						}
					}

				}, new ITreeContentProvider() {

					public Object[] getChildren(Object parentElement) {
						String[] elements = { TABLE, EVENT };
						return elements;
					}

					public Object getParent(Object element) {
						return null;
					}

					public boolean hasChildren(Object element) {
						return false;
					}

					public Object[] getElements(Object inputElement) {
						return getChildren(inputElement);
					}

					public void dispose() {

					}

					public void inputChanged(Viewer viewer, Object oldInput,
							Object newInput) {

					}
				});
		dlg.setTitle(TITLE);
		dlg.setInput(TABLE);

		if (dlg.open() == Window.OK) {
			addToText(Arrays.asList(dlg.getResult()), trigger_text);
		}
	}

	/**
	 * Builds a sample name by replacing tokens in the clicked row's template with fixed example
	 * values and shows it in example_text; only the tokens listed in each branch are replaced,
	 * others stay literal.
	 */
	private void onShowSampleSelected(SelectionEvent event) {
		Button srcButton = ((Button) event.getSource());
		if (srcButton != null) {
			if (srcButton.equals(PK_example_button)) {
				String example = PK_text.getText();
				// replaceAll takes a regular expression, so the braces are escaped; every
				// occurrence is replaced, so {table}_{table} becomes myTable_myTable.
				example = example.replaceAll("\\{table\\}", TABLE_EXAMPLE);
				example = example.replaceAll("\\{column\\}", COLUMN_EXAMPLE);
				example_text.setText(example);
			} else if (srcButton.equals(FK_example_button)) {
				String example = FK_text.getText();
				// With the default template {child}_{parent}_FK the sample reads
				// childTable_parentTable_FK; a {table} token here would stay unreplaced.
				example = example.replaceAll("\\{parent\\}", PARENT_EXAMPLE);
				example = example.replaceAll("\\{child\\}", CHILD_EXAMPLE);
				example_text.setText(example);
			} else if (srcButton.equals(check_constraint_example_button)) {
				String example = check_constraint_text.getText();
				example = example.replaceAll("\\{table\\}", TABLE_EXAMPLE);
				example = example.replaceAll("\\{column\\}", COLUMN_EXAMPLE);
				example_text.setText(example);
			} else if (srcButton.equals(unique_constraint_example_button)) {
				String example = unique_constraint_text.getText();
				example = example.replaceAll("\\{table\\}", TABLE_EXAMPLE);
				example = example.replaceAll("\\{column\\}", COLUMN_EXAMPLE);
				example_text.setText(example);
			} else if (srcButton.equals(index_example_button)) {
				String example = index_text.getText();
				example = example.replaceAll("\\{table\\}", TABLE_EXAMPLE);
				example = example.replaceAll("\\{column\\}", COLUMN_EXAMPLE);
				example_text.setText(example);
			} else if (srcButton.equals(trigger_example_button)) {
				String example = trigger_text.getText();
				// The default {table}_{event} displays as myTable_I.
				example = example.replaceAll("\\{table\\}", TABLE_EXAMPLE);
				example = example.replaceAll("\\{event\\}",
						TRIGGER_EVENT_EXAMPLE);
				example_text.setText(example);
			} else if (srcButton.equals(table_example_button)) {
				String example = table_text.getText();
				// Only {table} is replaced for the table template, so a {column} typed here
				// appears literally in the sample.
				example = example.replaceAll("\\{table\\}", TABLE_EXAMPLE);
				example_text.setText(example);
			} else if (srcButton.equals(column_example_button)) {
				String example = column_text.getText();
				example = example.replaceAll("\\{column\\}", COLUMN_EXAMPLE);
				example_text.setText(example);
			} else if (srcButton.equals(view_example_button)) {
				String example = view_text.getText();
				example = example.replaceAll("\\{table\\}", TABLE_EXAMPLE);
				example_text.setText(example);
			}
		}
	}
}
