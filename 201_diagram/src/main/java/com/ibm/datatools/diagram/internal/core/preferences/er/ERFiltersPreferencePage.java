/*
 * Builds one tab of a filter preference page for an entity-relationship diagram kind and writes
 * the chosen values back to that kind's preference node. createTabContents lays out collapsible
 * sections of checkboxes and sort radio buttons, each seeded from the preferences returned by
 * DiagramPreferencesUtil for the kind, while small helper methods choose logical or physical
 * wording. setPreferences later reads the widget values through collectPreferences, turns them
 * into booleans and one sort string, and flushes the node. A seven-bit integer stored under
 * filters_expansion_state, shared by the page and every ExpansionStateListener, records which
 * sections are open, and each listener rewrites it as soon as its section is toggled.
 */
package com.ibm.datatools.diagram.internal.core.preferences.er;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.internal.core.preferences.AbstractTabbedPreferencePage;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.util.Arrays;
import java.util.Map;

import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class ERFiltersPreferencePage extends AbstractTabbedPreferencePage
{
	/**
	 * Help context id handed back by getHelpContextID at the end of the class.
	 */
	private static final String INFOPOP = "com.ibm.datatools.diagram.core.filter_prefs"; //$NON-NLS-1$

	/**
	 * Called with the parent of one tab and its diagram kind. Sections are built top to bottom:
	 * compartments, relationships, generalization sets (logical kinds only), entities, attributes,
	 * attribute filters and sorting. Then the left columns are widened to one width and each
	 * section is opened or closed from the stored bit mask. Every option reads its starting value
	 * from the kind's own preference node, so tabs for different kinds never share values.
	 */
	@Override
	protected void createTabContents(Composite parent, DataDiagramKind type)
	{
		// A single-column grid stacks the expandable sections vertically, and FILL_BOTH lets the
		// tab grow with the page.
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// This node is read here only for starting values; nothing is written to it until
		// setPreferences or an ExpansionStateListener runs.
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(type);

		// generalization set	
		Composite generalizationSetOptionsLeftComposite = null, generalizationSetOptionsRightComposite = null;
		// create the compartment section with the common notes
		ExpandableComposite compartmentOptionsExComposite = createExpandableComposite(parent, ResourceLoader.DATATOOLS_DIAGRAM_CORE_COMPARTMENT_GROUP, 1);
		// Each section follows the same pattern: a two-column composite becomes the client of its
		// ExpandableComposite, so that composite is what shows or hides when the header is
		// toggled.
		Composite compartment = new Composite(compartmentOptionsExComposite, SWT.NONE);
		compartment.setLayout(new GridLayout(2, false));
		compartmentOptionsExComposite.setClient(compartment);
		
		// The notes block spans both columns of the compartment grid so the left and right option
		// columns start on the row below it.
		Composite notesComposite = new Composite(compartment, SWT.NONE);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		data.grabExcessHorizontalSpace = true;
		notesComposite.setLayoutData(data);
		GridLayout notesLayout = new GridLayout(2, false);
		notesLayout.marginWidth = 0;
		notesLayout.marginHeight = 0;
		notesComposite.setLayout(notesLayout);
		// The first note wraps at a 400-pixel width hint and spans both note columns, putting it
		// on its own row above the checkbox.
		Label messageLabel = new Label(notesComposite, SWT.WRAP);
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		data.widthHint = 400;
		data.horizontalSpan = 2;
		messageLabel.setLayoutData(data);
		messageLabel.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_NOTE_CONTENT);
		// This checkbox has no text of its own; the wrapped label created just after it fills the
		// second column of the same row and serves as its caption.
		Button checkboxLabel = new Button(notesComposite, SWT.CHECK | SWT.WRAP);
		// PREF_NAME ties the widget to its preference key. setPreferences reads a value under this
		// same key from the collected map, and the fallback when the key is absent from the node
		// is false.
		checkboxLabel.setData("PREF_NAME", "enable_filtering_overview_diagram");
		checkboxLabel.setSelection(diagramPreferences.getBoolean("enable_filtering_overview_diagram", false));
		checkboxLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));
		// The variable is reused for the caption label; the first note label stays in the
		// composite, only the local reference changes.
		messageLabel = new Label(notesComposite, SWT.WRAP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		data.widthHint = 400;
		messageLabel.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_NOTE_ENABLE_CHECKBOX);
		messageLabel.setLayoutData(data);
		
	
		//create space between notes and filter options check boxes
		Label emptyLabel = new Label(notesComposite, SWT.WRAP);
		// An empty label 10 pixels high and two columns wide acts purely as vertical spacing
		// between the notes and the option columns.
		data = new GridData();
		data.widthHint = 400;
		data.horizontalSpan = 2;
		data.heightHint = 10;
		emptyLabel.setLayoutData(data);
		
		// create the left and right composites for the compartment section
		Composite compartmentOptionsLeftComposite = new Composite(compartment, SWT.NONE);
		// Left and right columns are two-column grids aligned to the top-left without grabbing
		// space. Their GridData objects are later cast and given a shared widthHint, so they must
		// stay GridData instances.
		compartmentOptionsLeftComposite.setLayout(new GridLayout(2, false));
		compartmentOptionsLeftComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		Composite compartmentOptionsRightComposite = new Composite(compartment, SWT.NONE);
		compartmentOptionsRightComposite.setLayout(new GridLayout(2, false));
		compartmentOptionsRightComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		// create compartment options
		createCompartmentDisplayOptions(type, diagramPreferences, compartmentOptionsLeftComposite, compartmentOptionsRightComposite);
		// Offset 0 is the compartment section's bit in filters_expansion_state; the same offset is
		// read back when the page sets the initial expanded state.
		compartmentOptionsExComposite.addExpansionListener(new ExpansionStateListener(0, type));
		
		// create the foreign key group and add the composites
		ExpandableComposite foreignKeyOptionsExComposite = createExpandableComposite(parent, ResourceLoader.DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_GROUP, 1);
		// The relationship section repeats the compartment layout: a client composite holding a
		// left and a right option column.
		Composite foreignkey = new Composite(foreignKeyOptionsExComposite, SWT.NONE);
		foreignkey.setLayout(new GridLayout(2, false));
		foreignKeyOptionsExComposite.setClient(foreignkey);
		
		// foreignKeyOptionsLeftComposite takes part in the width equalisation further down, so it
		// keeps its GridData layout data.
		Composite foreignKeyOptionsLeftComposite = new Composite(foreignkey, SWT.NONE);
		foreignKeyOptionsLeftComposite.setLayout(new GridLayout(2, false));
		foreignKeyOptionsLeftComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		Composite foreignKeyOptionsRightComposite = new Composite(foreignkey, SWT.NONE);
		foreignKeyOptionsRightComposite.setLayout(new GridLayout(2, false));
		foreignKeyOptionsRightComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		// create foreign key mapping options
		createForeignKeyDispalyOptions(type, diagramPreferences, foreignKeyOptionsLeftComposite, foreignKeyOptionsRightComposite);
		// Offset 1 is the relationship section's bit.
		foreignKeyOptionsExComposite.addExpansionListener(new ExpansionStateListener(1, type));
		
		// Stays null for kinds without generalization sets, and the width and expansion steps
		// later check for null before touching it.
		ExpandableComposite generalizationSetOptionsExComposite = null;
		// Only the logical and dimensional logical kinds get a generalization set section; for
		// every other kind the two generalization set column variables also stay null.
		if(type == DataDiagramKind.LOGICAL_LITERAL || type == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL){
			// create the generalization set group and add the composites
			generalizationSetOptionsExComposite = createExpandableComposite(parent, ResourceLoader.DATATOOLS_DIAGRAM_CORE_GS_GROUP, 1);
			 Composite generalizationSet = new Composite(generalizationSetOptionsExComposite, SWT.NONE);
			generalizationSet.setLayout(new GridLayout(2, false));
			generalizationSetOptionsExComposite.setClient(generalizationSet);
			
			generalizationSetOptionsLeftComposite = new Composite(generalizationSet, SWT.NONE);
			generalizationSetOptionsLeftComposite.setLayout(new GridLayout(2, false));
			generalizationSetOptionsLeftComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

			generalizationSetOptionsRightComposite = new Composite(generalizationSet, SWT.NONE);
			generalizationSetOptionsRightComposite.setLayout(new GridLayout(2, false));
			generalizationSetOptionsRightComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
			// create generalization set options
			createGeneralizationSetDispalyOptions(type, diagramPreferences, generalizationSetOptionsLeftComposite, generalizationSetOptionsRightComposite);
			// Offset 6 is used even though this section is drawn third on the page; the bit
			// numbers follow the order in which sections were given bits, not screen order, so
			// changing one offset means changing the matching shift further down too.
			generalizationSetOptionsExComposite.addExpansionListener(new ExpansionStateListener(6, type));
		}
		
		
		// Header text comes from getEntiyOptionsHeader, which gives entity wording for
		// non-physical kinds and table wording for physical ones.
		ExpandableComposite entityOptionsExComposite = createExpandableComposite(parent, getEntiyOptionsHeader(type), 1);
		Composite enityOptions = new Composite(entityOptionsExComposite, SWT.NONE);
		enityOptions.setLayout(new GridLayout(2, false));
		entityOptionsExComposite.setClient(enityOptions);
	
		
		Composite entityOptionsLeftComposite = new Composite(enityOptions, SWT.NONE);
		entityOptionsLeftComposite.setLayout(new GridLayout(2, false));
		entityOptionsLeftComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		Composite entityOptionsRightComposite = new Composite(enityOptions, SWT.NONE);
		entityOptionsRightComposite.setLayout(new GridLayout(2, false));
		entityOptionsRightComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		//create entity options
		createEntityOptions(type, diagramPreferences, entityOptionsLeftComposite, entityOptionsRightComposite);
		// Offset 2 is the entity section's bit.
		entityOptionsExComposite.addExpansionListener(new ExpansionStateListener(2, type));
		
		// create column group and it's composites and add the options
		ExpandableComposite attributeOptionsExComposite = createExpandableComposite(parent, getAttributeOptionsHeader(type), 1);
		Composite attributeOptions = new Composite(attributeOptionsExComposite, SWT.NONE);
		attributeOptions.setLayout(new GridLayout(2, false));
		attributeOptionsExComposite.setClient(attributeOptions);
	
		
		Composite attributeOptionsLeftComposite = new Composite(attributeOptions, SWT.NONE);
		attributeOptionsLeftComposite.setLayout(new GridLayout(2, false));
		attributeOptionsLeftComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		Composite attributeOptionsRightComposite = new Composite(attributeOptions, SWT.NONE);
		attributeOptionsRightComposite.setLayout(new GridLayout(2, false));
		attributeOptionsRightComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		// create column options
		createAttributeOptions(type, diagramPreferences, attributeOptionsLeftComposite, attributeOptionsRightComposite);
		// Offset 3 is the attribute section's bit.
		attributeOptionsExComposite.addExpansionListener(new ExpansionStateListener(3, type));
		
		// Header text depends on the kind through getAttributeFilterOptionsHeader; the four filter
		// checkboxes go into the left and right columns below.
		ExpandableComposite columnFilteringOptionsExComposite = createExpandableComposite(parent, getAttributeFilterOptionsHeader(type), 1);
		Composite columnFilterOptions = new Composite(columnFilteringOptionsExComposite, SWT.NONE);
		columnFilterOptions.setLayout(new GridLayout(2, false));
		columnFilteringOptionsExComposite.setClient(columnFilterOptions);
		
		Composite filteringOptionsLeftComposite = new Composite(columnFilterOptions, SWT.NONE);
		filteringOptionsLeftComposite.setLayout(new GridLayout(2, false));
		filteringOptionsLeftComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		Composite filteringOptionsRightComposite = new Composite(columnFilterOptions, SWT.NONE);
		filteringOptionsRightComposite.setLayout(new GridLayout(2, false));
		filteringOptionsRightComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

		createColumnFilteringOptions(type, diagramPreferences, filteringOptionsLeftComposite, filteringOptionsRightComposite);
		// Offset 4 is the attribute filter section's bit.
		columnFilteringOptionsExComposite.addExpansionListener(new ExpansionStateListener(4, type));
		
		// create sorting column composite and add the options
		ExpandableComposite columnSortingOptionsExComposite = createExpandableComposite(parent, getAttributeSortingOptionsHeader(type), 1);
		// The sort section has no left/right split: the radio buttons stack in a single column,
		// which also keeps it out of the width equalisation.
		Composite columnSortingOptions = new Composite(columnSortingOptionsExComposite, SWT.NONE);
		// One column keeps the five radio buttons in one vertical group; radio buttons sharing a
		// parent behave as one exclusive group in SWT.
		columnSortingOptions.setLayout(new GridLayout(1, false));
		columnSortingOptions.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		columnSortingOptionsExComposite.setClient(columnSortingOptions);
		
		createSortOptions(type, diagramPreferences, columnSortingOptions);
		// Offset 5 is the sort section's bit.
		columnSortingOptionsExComposite.addExpansionListener(new ExpansionStateListener(5, type));
		
		// The layout is deferred while the page is being made, so pack() sets no child's bounds:
		// each left composite's width is taken from its computed size, not from getBounds().
		parent.pack();
		
		// adjust the width of each left side composite to match the longest one
		int[] widths = new int[6];
		// Preferred widths of the left columns are gathered so that all sections can line their
		// right columns up at the same x position.
		widths[0] = compartmentOptionsLeftComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		widths[1] = foreignKeyOptionsLeftComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		widths[2] = entityOptionsLeftComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		widths[3] = attributeOptionsLeftComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		widths[4] = filteringOptionsLeftComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		// With no generalization set section its slot is 0, which can never win the maximum, so
		// the array length stays fixed at six.
		if(generalizationSetOptionsLeftComposite != null){
			widths[5] = generalizationSetOptionsLeftComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		} else {
			widths[5] = 0;
		}
		
		// After an ascending sort widths[5] holds the largest value; for example widths 120, 90,
		// 150, 100, 80 and 0 become 0, 80, 90, 100, 120, 150, and every left column gets a
		// widthHint of 150.
		Arrays.sort(widths);
		((GridData) compartmentOptionsLeftComposite.getLayoutData()).widthHint = widths[5];
		((GridData) foreignKeyOptionsLeftComposite.getLayoutData()).widthHint = widths[5];
		((GridData) entityOptionsLeftComposite.getLayoutData()).widthHint = widths[5];
		((GridData) attributeOptionsLeftComposite.getLayoutData()).widthHint = widths[5];
		((GridData) filteringOptionsLeftComposite.getLayoutData()).widthHint = widths[5];
		// The generalization set column exists only for logical kinds, so it is widened only when
		// it was created.
		if(generalizationSetOptionsLeftComposite != null){
			((GridData) generalizationSetOptionsLeftComposite.getLayoutData()).widthHint = widths[5];
		}
		// The fallback 0x7F has all seven low bits set, so on first use every section starts
		// expanded. Bit n belongs to the section whose listener was created with offset n.
		int expansionState = diagramPreferences.getInt("filters_expansion_state", 0x7F);
		// Each section tests its own bit; for example a stored value of 0x7D has bit 1 clear, so
		// only the relationship section starts collapsed.
		compartmentOptionsExComposite.setExpanded((expansionState & 1) == 1);
		foreignKeyOptionsExComposite.setExpanded(((expansionState >>> 1) & 1) == 1);
		entityOptionsExComposite.setExpanded(((expansionState >>> 2) & 1) == 1);
		attributeOptionsExComposite.setExpanded(((expansionState >>> 3) & 1) == 1);
		columnFilteringOptionsExComposite.setExpanded(((expansionState >>> 4) & 1) == 1);
		columnSortingOptionsExComposite.setExpanded(((expansionState >>> 5) & 1) == 1);
		// Bit 6 is tested only when the generalization set section was built; for other kinds that
		// bit is kept in the stored value but is never shown.
		if(generalizationSetOptionsExComposite!= null){
			generalizationSetOptionsExComposite.setExpanded(((expansionState >>> 6) & 1) == 1);
		}
	}

	/**
	 * Key and non-key compartments appear for every kind. Index and trigger are added for physical
	 * kinds, description for logical kinds, and hierarchy for both dimensional kinds. Hierarchy
	 * lands in the right column for dimensional logical and in the left column for dimensional
	 * physical.
	 */
	private void createCompartmentDisplayOptions(DataDiagramKind type, Preferences diagramPreferences, Composite leftComposite, Composite rightComposite)
	{
		createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_KEY, diagramPreferences.getBoolean("show_key_compartment", true), "show_key_compartment");
		createCheckbox(rightComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_COLUMN, diagramPreferences.getBoolean("show_nonkey_compartment", true), "show_nonkey_compartment");
		
		// Each createCheckbox call passes the parent column, the caption, the starting value read
		// from the node with its fallback, and the preference key.
		if (type == DataDiagramKind.PHYSICAL_LITERAL || type == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_INDEX, diagramPreferences.getBoolean("show_index_compartment", false), "show_index_compartment");
			createCheckbox(rightComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_TRIGGER, diagramPreferences.getBoolean("show_trigger_compartment", false), "show_trigger_compartment");
		}
		// Description is offered for logical and dimensional logical only, matching the kinds for
		// which setPreferences writes show_description_compartment.
		if (type==DataDiagramKind.LOGICAL_LITERAL){
			createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_DESCRIPTION, diagramPreferences.getBoolean("show_description_compartment", false), "show_description_compartment");
		}else if(type==DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL){
			// The dimensional logical kind gets both hierarchy and description, split across the
			// right and left columns.
			createCheckbox(rightComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_HIERARCHY, diagramPreferences.getBoolean("show_hierarchy_compartment", false), "show_hierarchy_compartment");
			createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_DESCRIPTION, diagramPreferences.getBoolean("show_description_compartment", false), "show_description_compartment");
		}else if(type==DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL){
			createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_HIERARCHY, diagramPreferences.getBoolean("show_hierarchy_compartment", false), "show_hierarchy_compartment");		
		}
	}
	/**
	 * The name and label checkboxes are built by hand instead of through createCheckbox because
	 * the label checkbox depends on the name checkbox: it is disabled while the name is not shown.
	 * The other two options are plain checkboxes.
	 */
	private void createGeneralizationSetDispalyOptions(DataDiagramKind type, Preferences diagramPreferences, Composite leftComposite, Composite rightComposite)
	{
		// show name
		final Button showGSName = new Button(leftComposite, SWT.CHECK);
		
		// show_generalizationset_name falls back to true, so on a new node the label checkbox
		// below starts enabled.
		showGSName.setData("PREF_NAME", "show_generalizationset_name");
		showGSName.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_GS_NAME);
		boolean isGSNameSelected = diagramPreferences.getBoolean("show_generalizationset_name", true);
		showGSName.setSelection(isGSNameSelected);
		GridData showGSNameGridData = new GridData(GridData.FILL_BOTH);
		showGSNameGridData.horizontalSpan = 2;
		showGSName.setLayoutData(showGSNameGridData);

		// show label
		final Button showGSLabel = new Button(rightComposite, SWT.CHECK);
		// The label checkbox sits in the right column, level with the name checkbox in the left
		// column.
		showGSLabel.setData("PREF_NAME", "show_generalizationset_label");
		// A second key names where the checkbox's enabled state is recorded; setPreferences writes
		// enable_generalizationset_label from the collected map under this same name.
		showGSLabel.setData("PREF_NAME_BUTTON_ENABLEMENT", "enable_generalizationset_label");
		showGSLabel.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_GS_LABEL);
		showGSLabel.setSelection(diagramPreferences.getBoolean("show_generalizationset_label", false));
		GridData showGSLabelGridData = new GridData(GridData.FILL_BOTH);
		showGSLabelGridData.horizontalSpan = 2;
		showGSLabel.setLayoutData(showGSLabelGridData);

		// if name is not shown, disable the label checkbox
		showGSLabel.setEnabled(showGSName.getSelection());

		// listener to enable/disable the child checkbox
		showGSName.addSelectionListener(new SelectionAdapter()
		{			
			// Runs on every click of the name checkbox and copies its new selection into the label
			// checkbox's enabled state. The label's own selection is left unchanged, so it comes
			// back as it was when the name is checked again.
			public void widgetSelected(SelectionEvent e)
			{
				showGSLabel.setEnabled(showGSName.getSelection());
			}			
		});

		// The DF option is built by hand with a two-column span, like the name and label
		// checkboxes.
		final Button showGSDF = new Button(leftComposite, SWT.CHECK);
		showGSDF.setData("PREF_NAME", "show_generalizationset_df");
		showGSDF.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_GS_DF);
		showGSDF.setSelection(diagramPreferences.getBoolean("show_generalizationset_df", false));
		GridData showGSDFGridData = new GridData(GridData.FILL_BOTH);
		showGSDFGridData.horizontalSpan = 2;
		showGSDF.setLayoutData(showGSDFGridData);
		
		// The constraint option has no dependency, so the shared createCheckbox helper is enough.
		createCheckbox(rightComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_GS_CONSTRAINT, diagramPreferences.getBoolean("show_generalizationset_constraint", false), "show_generalizationset_constraint");

	}
	
	/**
	 * Same parent and child pattern as the generalization set options: the relationship label
	 * checkbox is enabled only while the relationship name checkbox is checked. Role name and
	 * referential integrity are independent, and cardinality is added for logical kinds only.
	 */
	private void createForeignKeyDispalyOptions(DataDiagramKind type, Preferences diagramPreferences, Composite leftComposite, Composite rightComposite)
	{
		// show relationship name
		final Button showForeignKeyName = new Button(leftComposite, SWT.CHECK);
		showForeignKeyName.setData("PREF_NAME", "show_foreignkey_name");
		showForeignKeyName.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_NAME);
		showForeignKeyName.setSelection(diagramPreferences.getBoolean("show_foreignkey_name", true));
		GridData showForeignKeyNameGridData = new GridData(GridData.FILL_BOTH);
		showForeignKeyNameGridData.horizontalSpan = 2;
		showForeignKeyName.setLayoutData(showForeignKeyNameGridData);

		// show relationship label
		final Button showForeignKeyLabel = new Button(rightComposite, SWT.CHECK);
		showForeignKeyLabel.setData("PREF_NAME", "show_foreignkey_label");
		// enable_foreignkey_label is written by setPreferences for every kind, unlike its
		// generalization set counterpart, which is written for logical kinds only.
		showForeignKeyLabel.setData("PREF_NAME_BUTTON_ENABLEMENT", "enable_foreignkey_label");
		showForeignKeyLabel.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_LABEL);
		showForeignKeyLabel.setSelection(diagramPreferences.getBoolean("show_foreignkey_label", true));
		GridData showForeignKeyLabelGridData = new GridData(GridData.FILL_BOTH);
		showForeignKeyLabelGridData.horizontalSpan = 2;
		showForeignKeyLabel.setLayoutData(showForeignKeyLabelGridData);
		// if name is not shown, disable the label checkbox
		showForeignKeyLabel.setEnabled(showForeignKeyName.getSelection());
		// listener to enable/disable the child checkbox
		showForeignKeyName.addSelectionListener(new SelectionAdapter()
		{
			// Keeps the label checkbox's enabled state equal to the name checkbox's selection
			// after each click.
			public void widgetSelected(SelectionEvent e)
			{
				showForeignKeyLabel.setEnabled(showForeignKeyName.getSelection());
			}
		});
		
		// Role name falls back to true and referential integrity to false when the node has no
		// value yet.
		createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_ROLE_NAME, diagramPreferences.getBoolean("show_foreignkey_role", true), "show_foreignkey_role");		
		// Referential Integrity Name
		createCheckbox(rightComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_RI, diagramPreferences.getBoolean("show_foreignkey_refInt", false), "show_foreignkey_refInt");	
		// Cardinality is logical-only; setPreferences writes show_foreignkey_cardinality only for
		// the same two kinds.
		if (type == DataDiagramKind.LOGICAL_LITERAL || type == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL){
			createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_RELATIONSHIP_CARDINALITY, diagramPreferences.getBoolean("show_foreignkey_cardinality", false), "show_foreignkey_cardinality");
		}
	}

	/**
	 * The qualified-name caption changes with the kind through getQualifiedEnityNameLabel.
	 * Abbreviation is offered only for logical and dimensional logical diagrams.
	 */
	private void createEntityOptions(DataDiagramKind type, Preferences diagramPreferences, Composite leftComposite, Composite rightComposite)
	{
		createCheckbox(leftComposite, getQualifiedEnityNameLabel(type), diagramPreferences.getBoolean("show_entity_qualified_name", false), "show_entity_qualified_name");
		createCheckbox(rightComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_LABEL, diagramPreferences.getBoolean("show_entity_label", false), "show_entity_label");
		if (type == DataDiagramKind.LOGICAL_LITERAL || type == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL)
		{
			createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_ABBREVIATION, diagramPreferences.getBoolean("show_entity_abbreviation", false), "show_entity_abbreviation");
		}

	}

	/**
	 * Four attribute options appear for every kind, and the alternate key decoration is added for
	 * logical kinds only. The nullable caption switches wording through
	 * getNullableDecorationLable. Only the FK decoration falls back to true.
	 */
	private void createAttributeOptions(DataDiagramKind type, Preferences diagramPreferences, Composite leftComposite, Composite rightComposite)
	{
		createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_COLUMN_DATATYPE, diagramPreferences.getBoolean("show_attribute_datatype", false), "show_attribute_datatype");
		createCheckbox(rightComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_LABEL, diagramPreferences.getBoolean("show_attribute_label", false), "show_attribute_label");

		createCheckbox(leftComposite, getNullableDecorationLable(type), diagramPreferences.getBoolean("show_attribute_null_decoration", false), "show_attribute_null_decoration");
		createCheckbox(rightComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_FK, diagramPreferences.getBoolean("show_attribute_fk_decoration", true), "show_attribute_fk_decoration");
		if (type == DataDiagramKind.LOGICAL_LITERAL || type == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL)
		{
			createCheckbox(leftComposite, ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_AK, diagramPreferences.getBoolean("show_attribute_ak_decoration", false), "show_attribute_ak_decoration");
		}

	}

	/**
	 * All four filter checkboxes fall back to true, so on a new node no attribute is filtered out.
	 * Captions come from the kind-dependent helper methods.
	 */
	private void createColumnFilteringOptions(DataDiagramKind type, Preferences diagramPreferences, Composite leftComposite, Composite rightcomposite)
	{
		createCheckbox(leftComposite, getAttributeFilterNullColumnsHeader(type), diagramPreferences.getBoolean("show_nullable_columns", true), "show_nullable_columns");		
		createCheckbox(rightcomposite, getAttributeFilterNonNullColumnsHeader(type), diagramPreferences.getBoolean("show_not_nullable_columns", true), "show_not_nullable_columns");		
		createCheckbox(leftComposite, getAttributeFilterFKColumnsHeader(type), diagramPreferences.getBoolean("show_foreign_key_columns", true), "show_foreign_key_columns");
		createCheckbox(rightcomposite, getAttributeFilterNonFKColumnsHeader(type), diagramPreferences.getBoolean("show_non_foreign_key_columns", true), "show_non_foreign_key_columns");
	
	}
/**
 * Creates the five sort radio buttons, each tagged with a pref_sort_ key, and then selects exactly
 * one of them from the stored column_sorting_option string. The string holds a sorting kind and a
 * direction joined by a colon.
 */
private void createSortOptions(DataDiagramKind type, Preferences diagramPrefernces, Composite parent)
{	
//  Natural sort options		
	Button natural = new Button(parent, SWT.RADIO);
	// Every button starts unselected so that exactly one is selected once the stored option is
	// matched below.
	natural.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_SORT_NATURAL);
	natural.setData("PREF_NAME", "pref_sort_natural" );	
	// pref_sort_natural is one of the keys getSortingType looks for in the collected map when the
	// page is saved.
	natural.setSelection(false);

	// Key Ordered sort Options
	Button key = new Button(parent, SWT.RADIO);
	key.setData("PREF_NAME", "pref_sort_keyorder");
	key.setText(getKeySortedOrderLabel(type) );
	key.setSelection(false);

	// Alphabetic ascending sort options
	Button alphabeticAscending = new Button(parent, SWT.RADIO);
	alphabeticAscending.setData("PREF_NAME", "pref_sort_alphabetic_asc");
	alphabeticAscending.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_SORT_ALPHABETIC_ASC);
	alphabeticAscending.setSelection(false);
	
	// Alphabetic descending sort options
	Button alphabeticDescending = new Button(parent, SWT.RADIO);
	alphabeticDescending.setData("PREF_NAME","pref_sort_alphabetic_desc");
	alphabeticDescending.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_SORT_ALPHABETIC_DESC);
	alphabeticDescending.setSelection(false);
	
	// Datatype sort options
	Button datatype = new Button(parent, SWT.RADIO);
	datatype.setData("PREF_NAME", "pref_sort_datatype");
	datatype.setText(ResourceLoader.DATATOOLS_DIAGRAM_CORE_SORT_DATATYPE);
	datatype.setSelection(false);

	// The fallback is natural ordering with ascending direction, built in the same kind:direction
	// form that getSortingType returns.
	String sortOption = diagramPrefernces.get("column_sorting_option", DataSortingKind.NATURAL_LITERAL.toString()+ ":"+SortingDirection.ASCENDING_LITERAL.toString());
	String sortType = null, sortDir= null;
	// The value is split at its first colon into kind and direction. Without a colon both stay
	// null, and the chain below falls through to natural.
	if(sortOption.indexOf(":")!=-1)
	{
		sortType = sortOption.substring(0, sortOption.indexOf(":"));
		sortDir =  sortOption.substring(sortOption.indexOf(":")+1);
	}
	// Natural, key order and data type are matched on the kind alone, so their direction is
	// ignored. Alphabetical needs the direction as well to choose between ascending and
	// descending. Any value that matches nothing, including an alphabetical value with an unknown
	// direction, selects natural.
	if(sortType!= null && DataSortingKind.NATURAL_LITERAL.toString().equals(sortType))
		natural.setSelection(true);
	else if(sortType!= null && DataSortingKind.NATURAL_KEY_COMPARTMENT_LITERAL.toString().equals(sortType))
		key.setSelection(true);
	else if(sortType!= null &&  DataSortingKind.DATA_TYPE_LITERAL.toString().equals(sortType))
		datatype.setSelection(true);
	else if(sortType!= null &&  DataSortingKind.ALPHABETICAL_LITERAL.toString().equals(sortType) && SortingDirection.ASCENDING_LITERAL.toString().equals(sortDir))
		alphabeticAscending.setSelection(true);
	else if(sortType!= null &&  DataSortingKind.ALPHABETICAL_LITERAL.toString().equals(sortType) && SortingDirection.DESCENDING_LITERAL.toString().equals(sortDir))
		alphabeticDescending.setSelection(true);
	else
		natural.setSelection(true);
}
/**
 * Turns the collected radio button values back into the kind:direction string. The keys are tested
 * in a fixed order and the first one whose value parses as true wins. For example a map with
 * pref_sort_alphabetic_desc set to "true" and everything else "false" yields the alphabetical kind
 * joined to the descending direction.
 */
private String getSortingType(Map<String, String> preferences){
	// The containsKey check keeps a missing key from being passed to parseBoolean; a null value
	// would parse as false anyway.
	if(preferences.containsKey("pref_sort_natural") && Boolean.parseBoolean(preferences.get("pref_sort_natural")))
	{
		return  DataSortingKind.NATURAL_LITERAL.toString()+ ":"+SortingDirection.ASCENDING_LITERAL.toString();
	} 
	else if(preferences.containsKey("pref_sort_keyorder") && Boolean.parseBoolean(preferences.get("pref_sort_keyorder")))
	{
		return  DataSortingKind.NATURAL_KEY_COMPARTMENT_LITERAL.toString()+ ":"+SortingDirection.ASCENDING_LITERAL.toString();
	}
	else if(preferences.containsKey("pref_sort_alphabetic_asc") && Boolean.parseBoolean(preferences.get("pref_sort_alphabetic_asc")))
	{
		return DataSortingKind.ALPHABETICAL_LITERAL.toString()+ ":"+SortingDirection.ASCENDING_LITERAL.toString();
	}	
	else if(preferences.containsKey("pref_sort_alphabetic_desc") && Boolean.parseBoolean(preferences.get("pref_sort_alphabetic_desc")))
	{
		return DataSortingKind.ALPHABETICAL_LITERAL.toString()+ ":"+SortingDirection.DESCENDING_LITERAL.toString();
	}
	else if(preferences.containsKey("pref_sort_datatype") && Boolean.parseBoolean(preferences.get("pref_sort_datatype")))
	{
		return DataSortingKind.DATA_TYPE_LITERAL.toString()+ ":"+SortingDirection.ASCENDING_LITERAL.toString();
	}
	// When no sort key is true, natural ascending is stored, the same fallback createSortOptions
	// uses when reading.
	return DataSortingKind.NATURAL_LITERAL.toString() + ":"+SortingDirection.ASCENDING_LITERAL.toString();
}
	
	/**
	 * Writes the current widget values for one diagram kind into that kind's node and flushes it.
	 * Options that exist only for some kinds are written only for those kinds, so values kept for
	 * other kinds are left untouched.
	 */
	@Override
	protected void setPreferences(DataDiagramKind type) {
		// The node is fetched again rather than kept from createTabContents, so saving does not
		// depend on which tab was built last.
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(type);
		// The map is keyed by preference name and holds values as strings. Any key missing from it
		// parses as false, so a missing entry is stored as false, not as the fallback.
		Map<String, String> preferences = collectPreferences(type);
		
		// The keys written here for every kind match checkboxes that createTabContents builds for
		// every kind.
		diagramPreferences.putBoolean("show_key_compartment", Boolean.parseBoolean(preferences.get("show_key_compartment")));
		diagramPreferences.putBoolean("show_nonkey_compartment", Boolean.parseBoolean(preferences.get("show_nonkey_compartment")));
		diagramPreferences.putBoolean("show_attribute_label", Boolean.parseBoolean(preferences.get("show_attribute_label")));
		diagramPreferences.putBoolean("show_attribute_null_decoration", Boolean.parseBoolean(preferences.get("show_attribute_null_decoration")));
		diagramPreferences.putBoolean("show_attribute_datatype", Boolean.parseBoolean(preferences.get("show_attribute_datatype")));
		diagramPreferences.putBoolean("show_attribute_fk_decoration", Boolean.parseBoolean(preferences.get("show_attribute_fk_decoration")));
		diagramPreferences.putBoolean("show_attribute_ak_decoration", Boolean.parseBoolean(preferences.get("show_attribute_ak_decoration")));
		
		diagramPreferences.putBoolean("show_entity_label", Boolean.parseBoolean(preferences.get("show_entity_label")));
		diagramPreferences.putBoolean("show_entity_abbreviation", Boolean.parseBoolean(preferences.get("show_entity_abbreviation")));
		diagramPreferences.putBoolean("show_entity_qualified_name", Boolean.parseBoolean(preferences.get("show_entity_qualified_name")));
		
		diagramPreferences.putBoolean("show_foreignkey_refInt", Boolean.parseBoolean(preferences.get("show_foreignkey_refInt")));
		diagramPreferences.putBoolean("show_foreignkey_role", Boolean.parseBoolean(preferences.get("show_foreignkey_role")));
		diagramPreferences.putBoolean("show_foreignkey_label", Boolean.parseBoolean(preferences.get("show_foreignkey_label")));
		diagramPreferences.putBoolean("enable_foreignkey_label", Boolean.parseBoolean(preferences.get("enable_foreignkey_label")));
		diagramPreferences.putBoolean("show_foreignkey_name", Boolean.parseBoolean(preferences.get("show_foreignkey_name")));

		// Cardinality, all generalization set values and the description compartment exist only
		// for the two logical kinds, matching the conditions under which their widgets are
		// created.
		if(type == DataDiagramKind.LOGICAL_LITERAL || type == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL){
			diagramPreferences.putBoolean("show_foreignkey_cardinality", Boolean.parseBoolean(preferences.get("show_foreignkey_cardinality")));

			diagramPreferences.putBoolean("show_generalizationset_name", Boolean.parseBoolean(preferences.get("show_generalizationset_name")));
			diagramPreferences.putBoolean("show_generalizationset_label", Boolean.parseBoolean(preferences.get("show_generalizationset_label")));
			diagramPreferences.putBoolean("enable_generalizationset_label", Boolean.parseBoolean(preferences.get("enable_generalizationset_label")));
			diagramPreferences.putBoolean("show_generalizationset_df", Boolean.parseBoolean(preferences.get("show_generalizationset_df")));
			diagramPreferences.putBoolean("show_generalizationset_constraint", Boolean.parseBoolean(preferences.get("show_generalizationset_constraint")));
			
			diagramPreferences.putBoolean("show_description_compartment", Boolean.parseBoolean(preferences.get("show_description_compartment")));
		}

		// Trigger and index compartments are written only for the physical kinds that show those
		// checkboxes.
		if (type == DataDiagramKind.PHYSICAL_LITERAL || type == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			diagramPreferences.putBoolean("show_trigger_compartment", Boolean.parseBoolean(preferences.get("show_trigger_compartment")));
			diagramPreferences.putBoolean("show_index_compartment", Boolean.parseBoolean(preferences.get("show_index_compartment")));
		} 
		// Hierarchy applies to both dimensional kinds, the same two kinds for which
		// createCompartmentDisplayOptions adds the hierarchy checkbox.
		if(type == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL || type == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL){
			diagramPreferences.putBoolean("show_hierarchy_compartment", Boolean.parseBoolean(preferences.get("show_hierarchy_compartment")));
		}
		// The five radio button values collapse into one string here; the pref_sort_ keys
		// themselves are not stored.
		diagramPreferences.put("column_sorting_option", getSortingType(preferences));

		diagramPreferences.putBoolean("show_nullable_columns", Boolean.parseBoolean(preferences.get("show_nullable_columns")));
		diagramPreferences.putBoolean("show_not_nullable_columns", Boolean.parseBoolean(preferences.get("show_not_nullable_columns")));
		diagramPreferences.putBoolean("show_foreign_key_columns", Boolean.parseBoolean(preferences.get("show_foreign_key_columns")));
		diagramPreferences.putBoolean("show_non_foreign_key_columns", Boolean.parseBoolean(preferences.get("show_non_foreign_key_columns")));

		diagramPreferences.putBoolean("enable_filtering_overview_diagram", Boolean.parseBoolean(preferences.get("enable_filtering_overview_diagram")));
		
		// Flushing writes the node through to its backing store at once, so a second tab's save
		// cannot be lost because this one was left pending.
		try
		{
			diagramPreferences.flush();
		}
		catch (BackingStoreException e)
		{
			// A failed flush is only logged; the values stay in the in-memory node and the caller
			// is not told of the failure.
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * Fills defaults for every key regardless of the kind, with booleans stored as "true" or
	 * "false" text so they match the string map that collectPreferences returns.
	 */
	@Override
	protected void initializeDefaults(Map<String, String> defaultValues, DataDiagramKind type)
	{
		// The show_ keys carry the same fallbacks that the create methods pass to getBoolean, so a
		// reset and a fresh node show the same checkbox states.
		defaultValues.put("show_key_compartment", String.valueOf(true));
		defaultValues.put("show_nonkey_compartment", String.valueOf(true));
		defaultValues.put("show_trigger_compartment", String.valueOf(false));
		defaultValues.put("show_index_compartment", String.valueOf(false));
		defaultValues.put("show_hierarchy_compartment", String.valueOf(false));
		defaultValues.put("show_attribute_label", String.valueOf(false));
		defaultValues.put("show_attribute_null_decoration", String.valueOf(false));
		defaultValues.put("show_attribute_datatype", String.valueOf(false));
		defaultValues.put("show_attribute_fk_decoration", String.valueOf(true));
		defaultValues.put("show_attribute_ak_decoration", String.valueOf(false));
		defaultValues.put("show_entity_label", String.valueOf(false));
		defaultValues.put("show_entity_qualified_name", String.valueOf(false));
		defaultValues.put("show_entity_abbreviation", String.valueOf(false));
		defaultValues.put("show_foreignkey_refInt", String.valueOf(false));
		defaultValues.put("show_foreignkey_role", String.valueOf(true));
		defaultValues.put("show_foreignkey_label", String.valueOf(true));
		defaultValues.put("enable_foreignkey_label", String.valueOf(true));
		defaultValues.put("show_foreignkey_name", String.valueOf(true));
		defaultValues.put("pref_sort_natural", String.valueOf(true));
		defaultValues.put("pref_sort_keyorder", String.valueOf(false));
		defaultValues.put("pref_sort_datatype", String.valueOf(false));
		defaultValues.put("pref_sort_alphabetic_asc", String.valueOf(false));
		defaultValues.put("pref_sort_alphabetic_desc", String.valueOf(false));
		defaultValues.put("show_nullable_columns", String.valueOf(true));
		defaultValues.put("show_not_nullable_columns", String.valueOf(true));
		defaultValues.put("show_foreign_key_columns", String.valueOf(true));
		defaultValues.put("show_non_foreign_key_columns", String.valueOf(true));
		
		// Logical-only and generalization set keys are given defaults for every kind as well;
		// setPreferences simply never writes them for physical kinds.
		defaultValues.put("show_foreignkey_cardinality", String.valueOf(false));
		defaultValues.put("show_generalizationset_name", String.valueOf(true));
		defaultValues.put("show_generalizationset_label", String.valueOf(false));
		defaultValues.put("enable_generalizationset_label", String.valueOf(true));
		defaultValues.put("show_generalizationset_df", String.valueOf(false));
		defaultValues.put("show_generalizationset_constraint", String.valueOf(false));
		defaultValues.put("show_description_compartment", String.valueOf(false));

		defaultValues.put("enable_filtering_overview_diagram", String.valueOf("enable_filtering_overview_diagram"));
	}
	
	/**
	 * Every kind other than the two physical ones, null included, gets the logical wording; the
	 * same test is used by each header and label helper below.
	 */
	private String getAttributeSortingOptionsHeader(DataDiagramKind type){
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SORT_OPTIONS_LOGICAL;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SORT_OPTIONS;
	}


	private String getAttributeFilteringByDatatypeHeader(DataDiagramKind type)
	{
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_DATATYPE_OPTIONS_LOGICAL;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_DATATYPE_OPTIONS;
	}
	
	/**
	 * Chooses the filter section heading: logical wording unless the kind is physical or
	 * dimensional physical.
	 */
	private String getAttributeFilterOptionsHeader(DataDiagramKind type)
	{
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_OPTIONS_LOGICAL;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_OPTIONS;
	}
		
	private String getAttributeFilterNullColumnsHeader(DataDiagramKind type)
	{
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NON_NULL_ATTRIBUTES;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NULL_COLUMNS;
	}
	private String getAttributeFilterNonFKColumnsHeader(DataDiagramKind type)
	{
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NON_FK_ATTRIBUTES;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NON_FK_COLUMNS;
	}
	private String getAttributeFilterNonNullColumnsHeader(DataDiagramKind type)
	{
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NULL_ATTRIBUTES;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NON_NULL_COLUMNS;
	}
	
	private String getAttributeFilterFKColumnsHeader(DataDiagramKind type)
	{
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_FK_ATTRIBUTES;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_FK_COLUMNS;
	}

	/**
	 * Caption of the nullable-decoration checkbox, logical or physical wording by the same rule.
	 */
	private String getNullableDecorationLable(DataDiagramKind type){
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_NULLABLE_LOGICAL;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_NULLABLE;
	}
	
	private String getQualifiedEnityNameLabel(DataDiagramKind type){
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_PARENT_LOGICAL;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SHOW_PARENT;
	}
	
	private String getAttributeOptionsHeader(DataDiagramKind type){
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SIGNATURE_NAME_LOGICAL;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SIGNATURE_NAME;
	}
	
	private String getEntiyOptionsHeader(DataDiagramKind type){
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_ENTITY_GROUP;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_TABLE_GROUP;
	}
	
	/**
	 * Caption of the key-order radio button: attribute wording for logical kinds, column wording
	 * for physical ones.
	 */
	private String getKeySortedOrderLabel(DataDiagramKind type){
		if (type != DataDiagramKind.PHYSICAL_LITERAL && type != DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL)
		{
			return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SORT_KEY_SORTED_ATTRIBUTES;
		}
		return ResourceLoader.DATATOOLS_DIAGRAM_CORE_SORT_KEY_SORTED_COLUMNS;
	}
	
	
	/**
	 * Saves a section's open or closed state as soon as it is toggled by setting or clearing one
	 * bit of filters_expansion_state in the given kind's node. Each section gets its own listener
	 * with a fixed offset, and the state is not cached, so toggles from different sections add up
	 * in the stored value.
	 */
	private final class ExpansionStateListener extends ExpansionAdapter
	{	
		/**
		 * Bit position of this section, 0 through 6; createTabContents reads the same bit to
		 * restore the section.
		 */
		private int offset;
		/**
		 * Kind whose preference node holds the mask, so each diagram kind keeps its own set of
		 * open sections.
		 */
		private DataDiagramKind diagramKind;
		
		ExpansionStateListener(int offset, DataDiagramKind diagramKind)
		{			
			this.offset = offset;
			this.diagramKind = diagramKind;
		}
		
		/**
		 * Reads the current mask, changes one bit and writes the mask back before flushing.
		 * Reading fresh each time means another section's earlier change is never overwritten.
		 */
		public void expansionStateChanged(ExpansionEvent paramExpansionEvent)
		{
			//get the preferences
			Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(diagramKind);
			// get the current expansion state
			int expansionState = diagramPreferences.getInt("filters_expansion_state", 0x7F);
			// update current expansion state by setting/unsetting the appropriate bits
			if (paramExpansionEvent.getState() == true)
			{
				// Expanding sets the bit; for example offset 3 on a mask of 0x77 gives 0x7F.
				expansionState |= (1 << offset);
			}
			else
			{
				// Collapsing clears only this bit; for example offset 3 on 0x7F gives 0x77,
				// leaving the other six sections as they were.
				expansionState &= ~(1 << offset);
			}
			// jam back into preferences
			diagramPreferences.putInt("filters_expansion_state", expansionState);
			// The mask is flushed at once, so the open or closed state is kept even if the page is
			// later cancelled.
			try
			{
				diagramPreferences.flush();
			}
			catch (BackingStoreException e)
			{
				Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			}
		}
	}

	/**
	 * Gives the page its help context id, the INFOPOP constant.
	 */
	@Override
	protected String getHelpContextID() {
		return INFOPOP;
	}
}
