/*
 * Builds a collapsible SWT section of DB2 LUW preference controls and moves their values between
 * the widgets, an Eclipse IPreferenceStore and a Properties object. The constructor must run
 * first, because createContent creates every widget, tags it with its preference id as widget data
 * and adds it to btnList or textList. Each load path sets the radio pairs, fills each text field
 * by its id and then calls updateFields, which enables only the text fields whose radio is
 * selected and reruns the shared ValidationManager. apply and getProperties walk the same two
 * lists back out, so a new control is saved only if it gets an id and a list entry.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The panel is not itself a widget: it adds its section to the given parent and keeps references
 * to its controls so the load and save methods can reach them after construction.
 */
public class WSASpecificRulesPanel4LUW {
	/**
	 * Kept so updateLayout can resize and lay out the container again whenever the section is
	 * resized.
	 */
	private Composite parent;

	/**
	 * Shared validator registry: each text field is registered here with its own validator, and
	 * updateFields runs a full validate after every selection change and every load.
	 */
	private ValidationManager vm;

	private Button promptRI;

	private Button useDefault;

	private Button useCreator;

	private Button unlimitedExTime;

	private Button specifyExTime;

	private Button unlimitedSVs;

	private Button specifySVs;

	private Button unlimitedSVbase;

	private Button specifySVbase;

	private Text creatorTxt;

	private Text exTimetxt;

	private Text SVtxt;

	private Text SVbasetxt;

	/**
	 * Buttons in save order. apply and getProperties store only the buttons whose widget data is a
	 * String id. useDefault and the three unlimited radios carry no id, so their state is saved
	 * only as the negation held by their partner radio.
	 */
	private List<Button> btnList = new ArrayList<Button>();

	/**
	 * Text fields whose widget data is always a preference id. All three load methods, apply and
	 * getProperties look up or store values by that id.
	 */
	private List<Text> textList = new ArrayList<Text>();

	/**
	 * May be null, and then createContent registers no focus listeners.
	 */
	private PrefValueChangeManager prefList;

	public WSASpecificRulesPanel4LUW(Composite parent, boolean editable, ValidationManager vm,
			PrefValueChangeManager prefList) {
		this.parent = parent;
		this.vm = vm;
		this.prefList = prefList;
		createContent(parent, editable);
	}

	/**
	 * Called once, from the constructor. A second call would add another section and append
	 * duplicate entries to btnList and textList, so each id would then be loaded and saved twice.
	 */
	public void createContent(Composite parent, boolean editable) {
		Section section = new Section(parent, ExpandableComposite.TWISTIE | Section.TITLE_BAR);

		// The bold font copies the first FontData of the section's current font, so only its style
		// changes.
		FontData newFontData = section.getFont().getFontData()[0];
		newFontData.setStyle(SWT.BOLD);
		Shell shell = PlatformUI.getWorkbench().getDisplay().getShells()[0];
		// An SWT Font is an operating-system resource that garbage collection does not free, so
		// the dispose listener below releases it when the section is disposed.
		final Font newFont = new Font(shell.getDisplay(), newFontData);
		section.setFont(newFont);
		section.addListener(SWT.Dispose, new Listener() {

			public void handleEvent(Event e) {
				newFont.dispose();
			}
		});
		section.setText(PrefConstants.WSA_SPECRULES_PANEL_TITLE_TEXT);

		section.setLayout(new GridLayout());
		GridData data = PrefUIUtil.createGrabHorizon();
		section.setLayoutData(data);
		section.setExpanded(true);
		PrefUIUtil.setWhiteBackground(section);

		// Every resize of the section triggers updateLayout, so the parent container follows the
		// section's new size.
		section.addListener(SWT.Resize, new Listener() {

			public void handleEvent(Event e) {
				updateLayout();
			}
		});

		Group generalGroup = new Group(section, SWT.NONE);
		generalGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		generalGroup.setLayout(new GridLayout());
		// setClient makes this group the body that the twistie shows and hides.
		section.setClient(generalGroup);
		PrefUIUtil.setWhiteBackground(generalGroup);
		promptRI = PrefUIUtil.createButton(generalGroup,
				PrefResource.getText("WSVA_RECOMMEND_SRI"), "", SWT.CHECK);  //$NON-NLS-1$ //$NON-NLS-2$
		// This id is the key that apply and getProperties use for the check box.
		promptRI.setData(PrefConstants.WSA_STATS_REF_INT_LUW);
		promptRI.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(promptRI);
		btnList.add(promptRI);

		Group creatorGroup = PrefUIUtil.createGroup2(generalGroup,
				PrefResource.getText("WSVA_GROUPLABEL0"), "", 2);  //$NON-NLS-1$ //$NON-NLS-2$
		PrefUIUtil.setWhiteBackground(creatorGroup);
		
		useDefault = PrefUIUtil.createButton(creatorGroup,
				PrefResource.getText("WSVA_DEFAULT_CONNECTION_USERID"), "", SWT.RADIO);  //$NON-NLS-1$ //$NON-NLS-2$
		// Spanning both columns puts this radio on its own row. useCreator and its text field then
		// share the next row of the two-column group.
		data = new GridData(SWT.FILL);
		data.horizontalSpan = 2;
		useDefault.setLayoutData(data);
		useDefault.setSelection(false);
		useDefault.setEnabled(editable);
		btnList.add(useDefault);	
		
		PrefUIUtil.setWhiteBackground(useDefault);

		// Only useCreator carries the enable id. useDefault is its complement, and every load path
		// sets it from the same boolean.
		useCreator = PrefUIUtil.createButton(creatorGroup, PrefResource.getText("WSVA_USE"), SWT.RADIO);  //$NON-NLS-1$
		useCreator.setData(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW);
		useCreator.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(useCreator);
		btnList.add(useCreator);

		creatorTxt = new Text(creatorGroup, SWT.BORDER);

		data = new GridData(SWT.FILL);
		data.widthHint = 80;
		creatorTxt.setLayoutData(data);
		creatorTxt.setData(PrefConstants.WSA_STATS_VIEW_CREATOR_LUW);

		// Registered with a StringNotEmptyValidator, so the shared manager checks this field
		// together with the others on every validate.
		vm.addValidator(creatorTxt, new StringNotEmptyValidator());
		creatorTxt.setEditable(editable);
		textList.add(creatorTxt);
		// The "text" key links a radio to its text field so the shared selection listener can move
		// focus there.
		useCreator.setData("text", creatorTxt);  //$NON-NLS-1$

		// One listener serves all eight radios. It first recomputes which text fields are enabled,
		// then focuses the clicked button's linked text field if it has one. useDefault and the
		// unlimited radios have no "text" entry, so for them it only runs the update.
		SelectionListener selectionListener = new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				updateFields();
				Button btn = (Button) e.widget;
				if (btn != null) {
					if (btn.getData("text") != null) {
						Text text = (Text) btn.getData("text");
						text.setFocus();
					}
				}

			}

		};
		useCreator.addSelectionListener(selectionListener);
		useDefault.addSelectionListener(selectionListener);
		
		PrefUIUtil.createSpacer(generalGroup);

		Group exTimeGroup = new Group(generalGroup, SWT.NONE);
		exTimeGroup.setText(PrefResource.getText("WSVA_GROUPLABEL1"));  //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		exTimeGroup.setLayoutData(data);
		GridLayout layout = new GridLayout();
		exTimeGroup.setLayout(layout);
		PrefUIUtil.setWhiteBackground(exTimeGroup);

		Composite exTimeComposite = new Composite(exTimeGroup, SWT.NONE);
		exTimeComposite.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		exTimeComposite.setLayout(layout);
		PrefUIUtil.setWhiteBackground(exTimeComposite);

		unlimitedExTime = PrefUIUtil.createButton(exTimeComposite,
				PrefResource.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE"), SWT.RADIO);  //$NON-NLS-1$
		data = new GridData(SWT.FILL);
		data.horizontalSpan = 2;
		unlimitedExTime.setLayoutData(data);
		unlimitedExTime.setEnabled(editable);
		btnList.add(unlimitedExTime);
		PrefUIUtil.setWhiteBackground(unlimitedExTime);

		specifyExTime = PrefUIUtil.createButton(exTimeComposite, PrefResource.getText("WSVA_LIMIT_MS"), SWT.RADIO);  //$NON-NLS-1$
		specifyExTime.setData(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW);
		specifyExTime.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(specifyExTime);
		btnList.add(specifyExTime);

		exTimetxt = new Text(exTimeComposite, SWT.BORDER);
		// The time limit is checked by a DoubleValidator, whereas the two count fields below use
		// IntegerValidator.
		vm.addValidator(exTimetxt, new DoubleValidator());

		data = new GridData();
		data.widthHint = 80;
		exTimetxt.setLayoutData(data);
		exTimetxt.setData(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_LUW);
		exTimetxt.setEditable(editable);
		textList.add(exTimetxt);
		specifyExTime.setData("text", exTimetxt);  //$NON-NLS-1$

		unlimitedExTime.addSelectionListener(selectionListener);
		specifyExTime.addSelectionListener(selectionListener);

		PrefUIUtil.createSpacer(generalGroup);

		Group svGroup = new Group(generalGroup, SWT.NONE);
		svGroup.setText(PrefResource.getText("WSVA_GROUPLABEL2"));  //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		svGroup.setLayoutData(data);
		layout = new GridLayout();
		svGroup.setLayout(layout);
		PrefUIUtil.setWhiteBackground(svGroup);

		Composite svComposite = new Composite(svGroup, SWT.NONE);
		svComposite.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		svComposite.setLayout(layout);
		PrefUIUtil.setWhiteBackground(svComposite);

		unlimitedSVs = PrefUIUtil.createButton(svComposite, PrefResource
				.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE"), SWT.RADIO);  //$NON-NLS-1$
		data = new GridData(SWT.FILL);
		data.horizontalSpan = 2;
		unlimitedSVs.setLayoutData(data);
		unlimitedSVs.setEnabled(editable);
		btnList.add(unlimitedSVs);
		PrefUIUtil.setWhiteBackground(unlimitedSVs);

		specifySVs = PrefUIUtil.createButton(svComposite, PrefResource
				.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE"), SWT.RADIO);  //$NON-NLS-1$
		specifySVs.setData(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW);
		specifySVs.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(specifySVs);
		btnList.add(specifySVs);

		SVtxt = new Text(svComposite, SWT.BORDER);
		// Both this field and the per-table field use an IntegerValidator bounded by 1 and
		// Integer.MAX_VALUE.
		vm.addValidator(SVtxt, new IntegerValidator(1, Integer.MAX_VALUE));

		data = new GridData();
		data.widthHint = 80;
		SVtxt.setLayoutData(data);
		SVtxt.setData(PrefConstants.WSA_STATS_VIEWS_LIMIT_LUW);
		SVtxt.setEditable(editable);
		textList.add(SVtxt);
		specifySVs.setData("text", SVtxt);  //$NON-NLS-1$

		unlimitedSVs.addSelectionListener(selectionListener);
		specifySVs.addSelectionListener(selectionListener);

		PrefUIUtil.createSpacer(generalGroup);

		Group svBaseGroup = new Group(generalGroup, SWT.NONE);

		svBaseGroup.setText(PrefResource.getText("WSVA_GROUPLABEL3"));  //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		svBaseGroup.setLayoutData(data);
		layout = new GridLayout();
		svBaseGroup.setLayout(layout);
		PrefUIUtil.setWhiteBackground(svBaseGroup);

		Composite svBaseComposite = new Composite(svBaseGroup, SWT.NONE);
		svBaseComposite.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		svBaseComposite.setLayout(layout);

		unlimitedSVbase = PrefUIUtil.createButton(svBaseComposite, PrefResource
				.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE"), SWT.RADIO);  //$NON-NLS-1$
		PrefUIUtil.setWhiteBackground(unlimitedSVbase);
		// This reuses the layout data that createButton attached instead of making a new GridData,
		// so the cast depends on createButton having set a GridData. The span of 2 again gives the
		// unlimited option its own row.
		data = (GridData) unlimitedSVbase.getLayoutData();
		data.horizontalSpan = 2;
		unlimitedSVbase.setLayoutData(data);
		unlimitedSVbase.setEnabled(editable);
		btnList.add(unlimitedSVbase);

		specifySVbase = PrefUIUtil.createButton(svBaseComposite, PrefResource
				.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE"), SWT.RADIO);  //$NON-NLS-1$
		specifySVbase.setData(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW);
		specifySVbase.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(specifySVbase);
		btnList.add(specifySVbase);

		SVbasetxt = new Text(svBaseComposite, SWT.BORDER);
		vm.addValidator(SVbasetxt, new IntegerValidator(1, Integer.MAX_VALUE));
		data = new GridData();
		data.widthHint = 80;
		SVbasetxt.setLayoutData(data);
		SVbasetxt.setData(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_LUW);
		SVbasetxt.setEditable(editable);
		textList.add(SVbasetxt);
		specifySVbase.setData("text", SVbasetxt);  //$NON-NLS-1$

		unlimitedSVbase.addSelectionListener(selectionListener);
		specifySVbase.addSelectionListener(selectionListener);

		PrefUIUtil.createSpacer(generalGroup);

		// The values passed to the change manager are the widgets' contents at construction time,
		// before any load method has filled them.
		if (prefList != null)
			addPrefChangeListener();
	}

	/**
	 * Called after each selection change and at the end of each load path, because
	 * Button.setSelection sends no selection event and the listener would otherwise not run.
	 * Example: loading WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW as false selects unlimitedExTime, and
	 * this call then disables exTimetxt.
	 */
	public void updateFields() {
		creatorTxt.setEnabled(useCreator.getSelection());
		exTimetxt.setEnabled(specifyExTime.getSelection());
		SVtxt.setEnabled(specifySVs.getSelection());
		SVbasetxt.setEnabled(specifySVbase.getSelection());
		vm.validate();
	}

	/**
	 * computeSize with SWT.DEFAULT in both directions returns the parent's preferred size. Setting
	 * that size and laying out again lets the container grow or shrink with the section.
	 */
	private void updateLayout() {
		parent.setSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		parent.layout();
	}

	/**
	 * Registers every text field and the check box and unlimited-side radios with the change
	 * manager, each paired with its current text.
	 */
	private void addPrefChangeListener() {
		int size = textList.size();
		for (int i = 0; i < size; i++) {
			Text text = textList.get(i);
			prefList.addFocusListener(text, text.getText().trim());
		}

		prefList.addFocusListener(this.promptRI, this.promptRI.getText());
		prefList.addFocusListener(this.useDefault, this.useDefault.getText());
		prefList.addFocusListener(this.unlimitedExTime, this.unlimitedExTime.getText());
		prefList.addFocusListener(this.unlimitedSVs, this.unlimitedSVs.getText());
		prefList.addFocusListener(this.unlimitedSVbase, this.unlimitedSVbase.getText());
		prefList.addFocusListener(this.creatorTxt, this.creatorTxt.getText());
		prefList.addFocusListener(this.exTimetxt, this.exTimetxt.getText());
		prefList.addFocusListener(this.SVtxt, this.SVtxt.getText());
		prefList.addFocusListener(this.SVbasetxt, this.SVbasetxt.getText());
	}

	public void load(IPreferenceStore store) {

		promptRI.setSelection(store.getBoolean(PrefConstants.WSA_STATS_REF_INT_LUW));

		// Both radios of a pair come from one stored boolean, so exactly one is selected. With
		// WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW true, useCreator is selected and useDefault is
		// cleared.
		useDefault.setSelection(!store.getBoolean(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW));

		useCreator.setSelection(store.getBoolean(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW));

		unlimitedExTime.setSelection(!store.getBoolean(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW));
		specifyExTime.setSelection(store.getBoolean(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW));

		unlimitedSVs.setSelection(!store.getBoolean(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW));
		specifySVs.setSelection(store.getBoolean(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW));

		unlimitedSVbase.setSelection(!store.getBoolean(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW));
		specifySVbase.setSelection(store.getBoolean(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW));

		// Each text field is filled with the string stored under the id in its widget data. This
		// happens even when its radio is not selected, and updateFields then disables it.
		int size = textList.size();
		for (int i = 0; i < size; i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = store.getString(id);
			text.setText(value);
		}
		updateFields();
	}

	public void loadDefault(IPreferenceStore store) {

		// Same mapping as load(IPreferenceStore), but from the store's default values rather than
		// its current ones. This resets the panel without writing anything to the store.
		promptRI.setSelection(store.getDefaultBoolean(PrefConstants.WSA_STATS_REF_INT_LUW));

		useDefault.setSelection(!store.getDefaultBoolean(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW));
		useCreator.setSelection(store.getDefaultBoolean(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW));

		unlimitedExTime.setSelection(!store.getDefaultBoolean(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW));
		specifyExTime.setSelection(store.getDefaultBoolean(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW));

		unlimitedSVs.setSelection(!store.getDefaultBoolean(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW));
		specifySVs.setSelection(store.getDefaultBoolean(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW));

		unlimitedSVbase.setSelection(!store
				.getDefaultBoolean(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW));
		specifySVbase.setSelection(store.getDefaultBoolean(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW));

		int size = textList.size();

		for (int i = 0; i < size; i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = store.getDefaultString(id);
			text.setText(value);
		}
		updateFields();
	}

	/**
	 * Writes five booleans and four strings. The check box and each id-carrying radio store their
	 * selection, and every text field stores its trimmed text. A disabled text field is still
	 * written, so a limit value is kept while its option is set to unlimited.
	 */
	public void apply(IPreferenceStore store) {
		int size = btnList.size();

		for (int i = 0; i < size; i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			if (id != null) {
				boolean value = button.getSelection();
				store.setValue(id, value);
			}
		}

		size = textList.size();

		for (int i = 0; i < size; i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = text.getText().trim();
			store.setValue(id, value);
		}

	}

	/**
	 * Inverse of getProperties. For an incoming key K, the lookup key built below is "WSA." + K +
	 * PrefConstants.SUFFIX_LUW, which matches the widget ids.
	 */
	public void load(Properties properties) {
		Properties props = new Properties();
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			// Restore the "WSA." prefix and LUW suffix so the keys match the ids used on this panel
			String key = "WSA." + entry.getKey().toString() + PrefConstants.SUFFIX_LUW;
			props.put(key, entry.getValue());
		}

		// Each enable key must be present in the input, because toString is called on the result
		// of get. Boolean.parseBoolean yields true only for "true" in any letter case, so any
		// other text clears the specific option and selects its unlimited partner.
		promptRI.setSelection(Boolean.parseBoolean(props.get(PrefConstants.WSA_STATS_REF_INT_LUW).toString()));
		useDefault.setSelection(!Boolean.parseBoolean(props
				.get(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW).toString()));
		useCreator.setSelection(Boolean.parseBoolean(props
				.get(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW).toString()));

		unlimitedExTime.setSelection(!Boolean.parseBoolean(props
				.get(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW).toString()));
		specifyExTime.setSelection(Boolean.parseBoolean(props
				.get(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW).toString()));

		unlimitedSVs.setSelection(!Boolean.parseBoolean(props.get(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW)
				.toString()));
		specifySVs.setSelection(Boolean.parseBoolean(props.get(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW)
				.toString()));

		unlimitedSVbase.setSelection(!Boolean.parseBoolean(props
				.get(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW).toString()));
		specifySVbase.setSelection(Boolean.parseBoolean(props
				.get(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW).toString()));

		int size = textList.size();
		for (int i = 0; i < size; i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			// getProperty returns null for an absent key, and SWT Text.setText throws an exception
			// on null, so every text id must also be present in the input.
			String value = props.getProperty(id);
			text.setText(value);
		}
		updateFields();
	}

	/**
	 * Collects the same values as apply, with booleans written as "true" or "false". It then
	 * strips the DB2LUW suffix and the "WSA." prefix, so the keys take the form that
	 * load(Properties) rebuilds.
	 */
	public Properties getProperties() {
		Properties props = new Properties();

		int size = btnList.size();
		for (int i = 0; i < size; i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			if (id != null) {
				boolean value = button.getSelection();
				props.setProperty(id, String.valueOf(value));
			}
		}

		size = textList.size();
		for (int i = 0; i < size; i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = text.getText().trim();
			props.setProperty(id, value);
		}

		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		props = PrefConfiguration.removePerfix(props, "WSA.");
		return props;
	}
}
