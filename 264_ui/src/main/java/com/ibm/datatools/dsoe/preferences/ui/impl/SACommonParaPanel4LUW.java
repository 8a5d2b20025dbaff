/*
 * Builds an SWT panel of check boxes, text fields and two read-only combos for common statistics
 * options, and moves their values between those widgets and either an Eclipse preference store or
 * a Properties object. Construction creates the widgets in a two-column group and records each one
 * in btnList, textList or comboList, with its preference key stored as the widget's data. The
 * load, loadDefault, apply and getProperties methods walk those lists by key, and they translate
 * the two combos between display labels and fixed stored keywords. Every load ends with
 * updateFields, which re-enables a text field only when its check box is selected and the panel is
 * editable.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SACommonParaPanel4LUW {

	/**
	 * Receives one validator per text field and is re-run whenever a paired check box is toggled;
	 * the check-box overload of createRunstatsFieldEditor calls it unconditionally, so it must be
	 * non-null by then.
	 */
	private ValidationManager vm;
	/**
	 * May be null, in which case no focus listeners are registered for any widget.
	 */
	private PrefValueChangeManager prefList;

	/**
	 * Filled in creation order, and each widget's data holds its preference key, so iterating
	 * these lists is how every load and save finds which key belongs to which widget.
	 */
	private List<Button> btnList = new ArrayList<Button>();
	private List<Text> textList = new ArrayList<Text>();
	private List<Combo> comboList = new ArrayList<Combo>();

	/**
	 * These two combos are also in comboList, but the load and save methods address them directly
	 * because their stored values are keywords rather than the labels shown.
	 */
	private Combo tableAccessCombo;
	private Combo tableSampleCombo;
	/**
	 * Kept after construction because updateFields combines it with each check box's selection.
	 */
	private boolean editable;

	public SACommonParaPanel4LUW(Composite parent, boolean editable, ValidationManager vm,
			PrefValueChangeManager lst) {
		this.vm = vm;
		this.prefList = lst;
		this.editable = editable;
		this.createContent(parent, editable);
	}

	/**
	 * Lays out eight label/field rows in one group with two equal-width columns; each editor adds
	 * exactly two widgets, so each fills one row.
	 */
	private void createContent(Composite parent, boolean editable) {
		Label title = PrefUIUtil.createBoldLabel(parent,
				PrefConstants.SA_COMMON_PARA_PANEL_LABEL, SWT.WRAP);
		PrefUIUtil.setWhiteBackground(title);

		Group miscgroup2 = createGroup(parent, "", 2);
		PrefUIUtil.setWhiteBackground(miscgroup2);

		// A check box paired with a text field: the value must be an integer from 1 to 100, and
		// the field is only enabled while the box is checked.
		createRunstatsFieldEditor(miscgroup2,
				PrefConstants.SA_COMMON_UTIL_IMPACT_PRIORITY_ENABLE_LUW,
				PrefConstants.SA_COMMON_UTIL_IMPACT_PRIORITY_LUW,
				PrefConstants.SA_UTIL_IMPACT_PRIORITY,
				PrefConstants.SA_UTIL_IMPACT_PRIORITY_TOOLTIP, editable, new IntegerValidator(1,
						100));

		// Label-only rows like this one have no check box, so updateFields never disables them;
		// the range allows 0 to 32767.
		createRunstatsFieldEditor(miscgroup2, PrefConstants.SA_COMMON_FREQUENCY_VALUE_COUNT_LUW,
				PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES,
				PrefConstants.SA_FREQUENCY_VALUE_COUNT_TOOLTIP, editable, new IntegerValidator(0,
						32767));

		createRunstatsFieldEditor(miscgroup2, PrefConstants.SA_COMMON_QUANTILE_COUNT_LUW,
				PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES,
				PrefConstants.SA_QUANTILE_COUNT_TOOLTIP, editable, new IntegerValidator(0, 32767));

		tableAccessCombo = createDropdownCombo(miscgroup2, PrefConstants.SA_ACCESS_OPTIONS_LUW,
				PrefConstants.SA_ACCESS_OPTIONS_LUW_TOOLTIP,
				PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW, new String[] {
						PrefConstants.SA_NONE, PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS,
						PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS }, editable);

		tableSampleCombo = createDropdownCombo(miscgroup2, PrefConstants.SA_TABLE_SAMPLE_LUW,
				PrefConstants.SA_TABLE_SAMPLE_LUW_TOOLTIP,
				PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW, new String[] {
						PrefConstants.SA_NONE, PrefConstants.SA_TABLE_SAMPLE_SYSTEM,
						PrefConstants.SA_TABLE_SAMPLE_BERNOULLI }, editable);

		createRunstatsFieldEditor(miscgroup2,
				PrefConstants.SA_COMMON_SAMPLING_THRESHOLD_LUW,
				PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_LUW,
				PrefConstants.SA_SAMPLE_THRESHOLD_TOOLTIP, editable, new IntegerValidator());

		// The sampling rate accepts decimals from 1.0 to 100.0, unlike the integer fields above.
		createRunstatsFieldEditor(miscgroup2, PrefConstants.SA_COMMON_SAMPLING_PERCENTAGE_RATE_LUW,
				PrefConstants.SA_SAMPLING_RATE_LUW, PrefConstants.SA_SAMPLE_RATE_TOOLTIP, editable,
				new DoubleValidator(1.0, 100.0));

		createRunstatsFieldEditor(miscgroup2,
				PrefConstants.SA_COMMON_REPEATABLE_ENABLE_LUW,
				PrefConstants.SA_COMMON_REPEATABLE_LUW,
				PrefConstants.SA_SAMPLING_REPEATABLE,
				PrefConstants.SA_SAMPLING_REPEATABLE_TOOLTIP, editable, new IntegerValidator());

		// Runs after every widget exists, so the value recorded for each widget is the one it
		// holds at construction, before any load has filled it.
		if (prefList != null) {
			this.addPrefChangeListener();
		}
	}

	/**
	 * Creates a check box and a text field that share one row: the box's plain data holds btnID,
	 * and its "Text" data holds the paired field whose own data holds textID, so saving writes
	 * both a boolean and a string.
	 */
	private void createRunstatsFieldEditor(Composite parent, final String btnID,
			String textID, String buttonLabel, String tooltip, boolean editable, Validator validator) {
		final Button bt = this.createButton(parent, buttonLabel, SWT.CHECK);
		if (tooltip != null)
			bt.setToolTipText(tooltip);
		bt.setData(btnID);
		bt.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(bt);
		btnList.add(bt);

		Text text = new Text(parent, SWT.BORDER);
		text.setFont(parent.getFont());
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		text.setLayoutData(gd);

		vm.addValidator(text, validator);
		text.setData(textID);
		text.setEnabled(editable);
		textList.add(text);

		bt.setData("Text", text);
		// Because the button is disabled when the panel is not editable, this handler only fires
		// on an editable panel.
		bt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// the text field is only editable while its check box is selected
				Text text = (Text) bt.getData("Text");
				if (text != null)
					text.setEnabled(bt.getSelection());

				// Re-runs validation so that the overall state reflects the field that was just
				// enabled or disabled.
				vm.validate();
			}
		});

	}

	/**
	 * The width hint is the utility's button width plus 10, plus the check indicator width for
	 * check or radio styles; for example, a hint of 80 and a check width of 13 give 103.
	 */
	public Button createButton(Composite parent, String label, int style) {

		Button button = new Button(parent, style);
		button.setFont(parent.getFont());
		button.setText(label);

		PrefUIUtil.setWhiteBackground(button);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL);

		data.widthHint = PrefUIUtil.getButtonWidthHint(button) + 10;

		if ((style & (SWT.CHECK | SWT.RADIO)) != 0) {
			// check and radio buttons also need room for their indicator
			data.widthHint += PrefUIUtil.getCheckWidth();
		}
		button.setLayoutData(data);

		return button;
	}

	/**
	 * Creates a plain label and a text field; the field goes into textList but has no check box,
	 * so its enablement depends only on the editable flag.
	 */
	private void createRunstatsFieldEditor(Composite parent, String id, String labelText,
			String tooltip, boolean editable, Validator validator) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(labelText);
		label.setFont(parent.getFont());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 1;
		label.setLayoutData(data);
		PrefUIUtil.setWhiteBackground(label);

		Text text = new Text(parent, SWT.BORDER);
		text.setToolTipText(tooltip);
		text.setData(id);
		text.setEnabled(editable);
		textList.add(text);

		text.setFont(parent.getFont());
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		text.setLayoutData(gd);
		if (vm != null) {
			vm.addValidator(text, validator);
		}

	}

	/**
	 * READ_ONLY means the combo's text can only become one of the given labels, which the load
	 * methods rely on when they set the text from a stored keyword.
	 */
	private Combo createDropdownCombo(Composite parent, String labelstr, String tooltip,
			String id, String[] values, boolean editable) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(labelstr);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.CENTER;
		data.horizontalSpan = 1;
		// The label does not take extra width, which leaves the second equal-width column to the
		// combo.
		data.grabExcessHorizontalSpace = false;
		label.setLayoutData(data);
		PrefUIUtil.setWhiteBackground(label);

		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setToolTipText(tooltip);
		combo.setData(id);
		for (int i = 0; i < values.length; i++)
			combo.add(values[i]);

		comboList.add(combo);
		combo.setEnabled(editable);
		return combo;
	}

	/**
	 * Passing true to GridLayout makes all columns equal width, so labels and fields line up
	 * across rows.
	 */
	private Group createGroup(Composite parent, String id, int cols) {
		Group group = new Group(parent, SWT.NONE);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING));
		group.setText(id);
		group.setLayout(new GridLayout(cols, true));
		PrefUIUtil.setWhiteBackground(group);
		return group;
	}

	/**
	 * Registers every widget with its current value; for buttons the value passed is the label
	 * text, not the selection state.
	 */
	private void addPrefChangeListener() {

		for (int i = 0; i < textList.size(); i++) {
			Text text = textList.get(i);
			prefList.addFocusListener(text, text.getText().trim());
		}

		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			prefList.addFocusListener(button, button.getText());
		}

		for (int i = 0; i < comboList.size(); i++) {
			Combo combo = comboList.get(i);
			prefList.addFocusListener(combo, combo.getText());
		}
	}

	/**
	 * Check boxes read booleans and text fields read strings under their own keys; the combos map
	 * stored keywords case-insensitively, so "allow read access" selects the read-access label.
	 */
	public void load(IPreferenceStore store) {
		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = store.getBoolean(id);
			button.setSelection(value);
		}

		for (int i = 0; i < textList.size(); i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = store.getString(id);
			text.setText(value);
		}

		String tableAccessOption = store.getString(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW);
		// Any value other than NONE or ALLOW READ ACCESS, including an empty string, selects write
		// access.
		if (tableAccessOption.equalsIgnoreCase("NONE"))
			tableAccessCombo.setText(PrefConstants.SA_NONE);
		else if (tableAccessOption.equalsIgnoreCase("ALLOW READ ACCESS"))
			tableAccessCombo.setText(PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS);
		else
			tableAccessCombo.setText(PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS);

		String tableSampleOption = store.getString(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW);
		// Likewise, anything other than NONE or SYSTEM selects Bernoulli.
		if (tableSampleOption.equalsIgnoreCase("NONE"))
			tableSampleCombo.setText(PrefConstants.SA_NONE);
		else if (tableSampleOption.equalsIgnoreCase("SYSTEM"))
			tableSampleCombo.setText(PrefConstants.SA_TABLE_SAMPLE_SYSTEM);
		else
			tableSampleCombo.setText(PrefConstants.SA_TABLE_SAMPLE_BERNOULLI);

		// setSelection does not fire selection events in SWT, so the toggle listener never runs
		// during a load; this call applies the enablement rule instead.
		updateFields();
	}

	/**
	 * Mirrors load(IPreferenceStore) but reads the store's default values, so "restore defaults"
	 * follows the same mapping and ends with the same enablement update.
	 */
	public void loadDefault(IPreferenceStore store) {
		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = store.getDefaultBoolean(id);
			button.setSelection(value);
		}

		for (int i = 0; i < textList.size(); i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = store.getDefaultString(id);
			text.setText(value);
		}

		String tableAccessOption = store
				.getDefaultString(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW);
		if (tableAccessOption.equalsIgnoreCase("NONE"))
			tableAccessCombo.setText(PrefConstants.SA_NONE);
		else if (tableAccessOption.equalsIgnoreCase("ALLOW READ ACCESS"))
			tableAccessCombo.setText(PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS);
		else
			tableAccessCombo.setText(PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS);

		String tableSampleOption = store
				.getDefaultString(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW);
		if (tableSampleOption.equalsIgnoreCase("NONE"))
			tableSampleCombo.setText(PrefConstants.SA_NONE);
		else if (tableSampleOption.equalsIgnoreCase("SYSTEM"))
			tableSampleCombo.setText(PrefConstants.SA_TABLE_SAMPLE_SYSTEM);
		else
			tableSampleCombo.setText(PrefConstants.SA_TABLE_SAMPLE_BERNOULLI);

		updateFields();
	}

	/**
	 * Writes every check box as a boolean and every text field trimmed, whether enabled or not;
	 * combo labels map back to keywords, and any unmatched label is saved as ALLOW WRITE ACCESS or
	 * BERNOULLI.
	 */
	public void apply(IPreferenceStore store) {

		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			store.setValue(id, value);
		}

		for (int i = 0; i < textList.size(); i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = text.getText().trim();
			store.setValue(id, value);
		}

		String tableAccessOption = tableAccessCombo.getText();
		if (tableAccessOption.equalsIgnoreCase(PrefConstants.SA_NONE))
			store.setValue(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW, "NONE");
		else if (tableAccessOption.equalsIgnoreCase(PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS))
			store.setValue(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW, "ALLOW READ ACCESS");
		else
			store.setValue(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW, "ALLOW WRITE ACCESS");

		String tableSampleOption = tableSampleCombo.getText();
		if (tableSampleOption.equalsIgnoreCase(PrefConstants.SA_NONE))
			store.setValue(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW, "NONE");
		else if (tableSampleOption.equalsIgnoreCase(PrefConstants.SA_TABLE_SAMPLE_SYSTEM))
			store.setValue(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW, "SYSTEM");
		else
			store.setValue(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW, "BERNOULLI");
	}

	/**
	 * The incoming keys lack the widget ids' decoration, so each is rebuilt as "QSA." plus the key
	 * plus SUFFIX_LUW; for example, key K becomes "QSA.K" followed by that suffix, matching the id
	 * set at creation.
	 */
	public void load(Properties properties) {
		Properties props = new Properties();
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			String key = "QSA." + entry.getKey().toString() + PrefConstants.SUFFIX_LUW;
			props.put(key, entry.getValue());
		}
		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			// Every widget key must be present: a missing button key makes toString throw a
			// NullPointerException, and a missing combo key fails the same way at equalsIgnoreCase
			// below; parseBoolean treats anything but "true" in any case as false.
			boolean value = Boolean.parseBoolean(props.get(id).toString());
			button.setSelection(value);
		}

		for (int i = 0; i < textList.size(); i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = props.getProperty(id);
			text.setText(value);
		}

		String tableAccessOption = props
				.getProperty(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW);
		if (tableAccessOption.equalsIgnoreCase("NONE"))
			tableAccessCombo.setText(PrefConstants.SA_NONE);
		else if (tableAccessOption.equalsIgnoreCase("ALLOW READ ACCESS"))
			tableAccessCombo.setText(PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS);
		else
			tableAccessCombo.setText(PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS);

		String tableSampleOption = props
				.getProperty(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW);
		if (tableSampleOption.equalsIgnoreCase("NONE"))
			tableSampleCombo.setText(PrefConstants.SA_NONE);
		else if (tableSampleOption.equalsIgnoreCase("SYSTEM"))
			tableSampleCombo.setText(PrefConstants.SA_TABLE_SAMPLE_SYSTEM);
		else
			tableSampleCombo.setText(PrefConstants.SA_TABLE_SAMPLE_BERNOULLI);

		updateFields();
	}

	/**
	 * Builds the same key/value pairs that apply writes, first under the full widget ids.
	 */
	public Properties getProperties() {
		Properties props = new Properties();

		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			props.setProperty(id, String.valueOf(value));
		}

		for (int i = 0; i < textList.size(); i++) {
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = text.getText().trim();
			props.setProperty(id, value);
		}

		String tableAccessOption = tableAccessCombo.getText();
		if (tableAccessOption.equalsIgnoreCase(PrefConstants.SA_NONE))
			props.setProperty(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW, "NONE");
		else if (tableAccessOption.equalsIgnoreCase(PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS))
			props.setProperty(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW, "ALLOW READ ACCESS");
		else
			props.setProperty(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW, "ALLOW WRITE ACCESS");

		String tableSampleOption = tableSampleCombo.getText();
		if (tableSampleOption.equalsIgnoreCase(PrefConstants.SA_NONE))
			props.setProperty(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW, "NONE");
		else if (tableSampleOption.equalsIgnoreCase(PrefConstants.SA_TABLE_SAMPLE_SYSTEM))
			props.setProperty(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW, "SYSTEM");
		else
			props.setProperty(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW, "BERNOULLI");

		// Passes the map through removeSuffix for DB2LUW and then removePerfix with "QSA.", the
		// same prefix that load(Properties) prepends.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		props = PrefConfiguration.removePerfix(props, "QSA.");

		return props;
	}

	/**
	 * Only text fields paired with a check box are touched: editable with the box unchecked gives
	 * a disabled field, and a checked box on a non-editable panel still stays disabled.
	 */
	private void updateFields() {
		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			Text text = (Text) button.getData("Text");
			if (text != null)
				text.setEnabled(button.getSelection() && editable);
		}
	}
}
