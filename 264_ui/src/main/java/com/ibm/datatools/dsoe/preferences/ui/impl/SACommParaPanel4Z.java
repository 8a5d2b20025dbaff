/*
 * Builds an SWT panel of check boxes, text boxes and one Yes/No combo for z/OS Runstats settings,
 * and moves their values between the widgets and either an Eclipse IPreferenceStore or a
 * Properties object. Every control is recorded in one of three lists and carries its preference
 * key as widget data, so each load and save method just walks the lists and reads or writes by
 * that key. A text box paired with a check button is attached to the button under the "Text" data
 * key. updateFields, run at the end of every load, enables those boxes from the button's selection
 * and the editable flag. Validators and focus listeners are registered during construction only
 * when the managers given to the constructor are non-null.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A panel containing common user preferences for Runstats on z/OS.
 */
public class SACommParaPanel4Z {
	/**
	 * Text boxes from both field-editor helpers, standalone or paired; each holds its preference
	 * key as widget data, which every load and save loop reads.
	 */
	private List<Text> runstatsTexts = new ArrayList<Text>();
	/**
	 * Check buttons, tableSampleBtn included; each button's key is stored and read as a boolean
	 * preference.
	 */
	private List<Button> runstatsBtns = new ArrayList<Button>();
	/**
	 * Combos whose Yes/No text is saved as a boolean preference.
	 */
	private List<Combo> runstatsCombos = new ArrayList<Combo>();
	/**
	 * May be null; then no validators are attached and the check-button listener skips
	 * revalidation.
	 */
	private ValidationManager vm;
	/**
	 * May be null; then no focus listeners are registered.
	 */
	private PrefValueChangeManager prefList;
	/**
	 * The sampling check box drives two text boxes at once, so it is wired by hand rather than
	 * through the one-box "Text" pairing.
	 */
	private Button tableSampleBtn;
	private Text samplingRateText;
	private Text thresholdText;

	/**
	 * Combined with each button's selection so that a read-only panel never enables a text box,
	 * whatever was loaded.
	 */
	private boolean editable;

	public SACommParaPanel4Z(Composite parent, boolean editable, ValidationManager vm,
			PrefValueChangeManager prefList) {
		this.vm = vm;
		this.prefList = prefList;
		this.editable = editable;
		// createContent reads vm and prefList, so both fields must be assigned before this call.
		createContent(parent, editable);
	}

	private void createContent(Composite parent, boolean editable) {

		Label title = PrefUIUtil.createBoldLabel(parent, PrefConstants.SA_COMMON_PARA_PANEL_LABEL, SWT.NULL);
		PrefUIUtil.setWhiteBackground(title);
		// Two-column group: each row puts a check box or label in the first column and a text box,
		// spacer or combo in the second.
		Group parmgroup = PrefUIUtil.createGroup(parent, "", 2);
		PrefUIUtil.setWhiteBackground(parmgroup);

		createRunstatsFieldEditor(parmgroup, PrefConstants.SA_COMMON_SORT_DEVT_ENABLE_ZOS,
				PrefConstants.SA_COMMON_SORT_DEVT_ZOS, PrefConstants.SA_SORT_SORTDEV,
				PrefConstants.SA_SORTDEV_TOOLTIP, editable, new StringNotEmptyValidator());

		// The IntegerValidator bounds 2 and 255 apply only to the paired text box, not the check
		// box.
		createRunstatsFieldEditor(parmgroup, PrefConstants.SA_COMMON_SORT_NUMBER_ENABLE_ZOS,
				PrefConstants.SA_COMMON_SORT_NUMBER_ZOS, PrefConstants.SA_SORT_SORTNUM,
				PrefConstants.SA_SORT_NUMBER_TOOLTIP, editable, new IntegerValidator(2, 255));
		//row 2 of the common panel

		createRunstatsFieldEditor(parmgroup, PrefConstants.SA_COMMON_FREQVAL_COUNT_ZOS,
				PrefConstants.SA_COLGROUP_INDEX_FREQVAL_COUNT, PrefConstants.SA_FREQUENCY_VALUE_COUNT_TOOLTIP,
				editable, new IntegerValidator(), 0);
		// Standalone label and text rows with margin 0 get no indent, and their boxes follow only
		// the editable flag, not any check box.
		createRunstatsFieldEditor(parmgroup, PrefConstants.SA_COMMON_QUANTILE_COUNT_ZOS,
				PrefConstants.SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES, PrefConstants.SA_QUANTILE_COUNT_TOOLTIP,
				editable, new IntegerValidator(1, 100), 0);

		//row 3 of the comm panel
		createDropdownCombo(parmgroup, PrefConstants.SA_REPORT, PrefConstants.SA_REPORT_TOOLTIP,
				PrefConstants.SA_COMMON_RUNSTATS_REPORT_ZOS, new String[] { PrefConstants.SA_NO,
						PrefConstants.SA_YES }, editable);

		// Created directly rather than through the helper, so it carries no "Text" data; its two
		// boxes are handled by the listener below and at the end of updateFields.
		tableSampleBtn = PrefUIUtil.createButton(parmgroup, PrefConstants.SA_TABLE_SAMPLE_ZOS,
				SWT.CHECK);
		tableSampleBtn
				.setData(PrefConstants.SA_COMMON_SAMPLING_ENABLE_ZOS);
		PrefUIUtil.setWhiteBackground(tableSampleBtn);
		runstatsBtns.add(tableSampleBtn);
		tableSampleBtn.setEnabled(editable);

		// The spacer fills the second column so that the sampling rows start on a fresh line of
		// the grid.
		PrefUIUtil.createSpacer(parmgroup);
		// Margin 20 indents the label so the row reads as part of the sampling option above it.
		samplingRateText = createRunstatsFieldEditor(parmgroup,
				PrefConstants.SA_COMMON_SAMPLING_RATE_ZOS, PrefConstants.SA_SAMPLING_RATE_ZOS,
				PrefConstants.SA_SAMPLE_RATE_TOOLTIP, editable, new IntegerValidator(1, 100), 20);

		thresholdText = createRunstatsFieldEditor(parmgroup, PrefConstants.SA_COMMON_SAMPLING_THRESHOLD_ZOS,
				PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_ZOS,
				PrefConstants.SA_SAMPLE_THRESHOLD_TOOLTIP, editable, new IntegerValidator(), 20);

		// editable is not checked here because the button is disabled on a read-only panel, so no
		// user click can fire this listener.
		tableSampleBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				samplingRateText.setEnabled(tableSampleBtn.getSelection());
				thresholdText.setEnabled(tableSampleBtn.getSelection());

			}

		});
		// Runs after every control exists so that all three lists are complete when focus
		// listeners are attached.
		if (prefList != null) {
			addPrefChangeListener();
		}
	}

	/**
	 * Create a pair of label & text box.
	 * 
	 */
	private Text createRunstatsFieldEditor(Composite parent, String id, String labelText, String tooltip,
			boolean editable, Validator validator, int margeWidth) {

		// Label
		Label label = new Label(parent, SWT.NONE);
		label.setText(labelText);
		label.setFont(parent.getFont());

		//add marge on left if necessary
		if (margeWidth > 0) {
			// A margin of 0 or less leaves the label without layout data, so it keeps the group's
			// default placement.
			GridData data = new GridData();
			data.horizontalIndent = margeWidth;
			label.setLayoutData(data);
		}

		PrefUIUtil.setWhiteBackground(label);

		// Text box
		Text text = new Text(parent, SWT.BORDER);
		text.setToolTipText(tooltip);
		// This key is what every load and save loop uses to find this box's value.
		text.setData(id);
		text.setEnabled(editable);
		runstatsTexts.add(text);

		text.setFont(parent.getFont());
		GridData gd = new GridData();
		// A fixed width hint of 200 keeps every text box the same width.
		gd.widthHint = 200;
		text.setLayoutData(gd);

		if (vm != null) {
			vm.addValidator(text, validator);
		}
		return text;
	}

	/**
	 * Creates a check button, optionally paired with a text box that is
	 * enabled only while the button is selected.
	 * 
	 */
	private void createRunstatsFieldEditor(Composite parent, String btnID, String textID, String labelText,
			String tooltip, boolean editable, Validator validator) {

		// Check button
		Button button = PrefUIUtil.createButton(parent, labelText, SWT.CHECK);
		PrefUIUtil.setWhiteBackground(button);
		if (tooltip != null) {
			button.setToolTipText(tooltip);
		}
		button.setData(btnID);
		runstatsBtns.add(button);
		button.setEnabled(editable);
		// With a null textID no box is made and a spacer holds the second column, so the grid
		// stays two columns wide.
		if (textID != null) {
			// Text box

			final Text text = new Text(parent, SWT.BORDER);
			text.setFont(parent.getFont());

			GridData gd = new GridData();
			gd.widthHint = 200;
			text.setLayoutData(gd);

			text.setData(textID);
			text.setEnabled(editable);
			runstatsTexts.add(text);

			// Lets updateFields find this box from its button after loading values.
			button.setData("Text", text);

			if (vm != null) {
				vm.addValidator(text, validator);
			}
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {

					if (text != null) {
						// The box is enabled only when the button is selected and the panel is
						// editable.
						text.setEnabled(button.getSelection() && editable);
					}
					if (vm != null) {
						// Revalidates all registered fields once the box's enabled state has
						// changed.
						vm.validate();
					}
				}

			});
		} else {
			PrefUIUtil.createSpacer(parent);
		}

	}

	/**
	 * Creates a label and a read-only drop-down combo with the given values.
	 * 
	 */
	private Combo createDropdownCombo(Composite parent, String labelstr, String tooltip, String id,
			String[] values, boolean editable) {
		Combo combo;
		Label label = new Label(parent, SWT.LEFT);
		label.setText(labelstr);
		PrefUIUtil.setWhiteBackground(label);
		// FILL_HORIZONTAL is then overridden to BEGINNING with no excess grab, so the label keeps
		// its natural width.
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.CENTER;
		data.horizontalSpan = 1;
		data.grabExcessHorizontalSpace = false;
		label.setLayoutData(data);
		// READ_ONLY limits the combo to its listed items, which the loads set by text as SA_YES or
		// SA_NO.
		combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setToolTipText(tooltip);
		combo.setData(id);
		for (int i = 0; i < values.length; i++)
			combo.add(values[i]);
		runstatsCombos.add(combo);
		combo.setEnabled(editable);
		return combo;
	}

	/**
	 * Adds focus listener for each control to track value change.
	 * 
	 */
	private void addPrefChangeListener() {

		for (int i = 0; i < runstatsTexts.size(); i++) {
			Text text = (Text) runstatsTexts.get(i);
			// Registers each control with the value it shows at registration time.
			prefList.addFocusListener(text, text.getText().trim());
		}
		for (int i = 0; i < runstatsBtns.size(); i++) {
			Button button = (Button) runstatsBtns.get(i);
			prefList.addFocusListener(button, button.getText());
		}
		for (int i = 0; i < runstatsCombos.size(); i++) {
			Combo combo = (Combo) runstatsCombos.get(i);
			prefList.addFocusListener(combo, combo.getText());
		}

	}

	/**
	 * Loads the preference values from preference storage.
	 * 
	 */
	public void load(IPreferenceStore store) {
		for (int i = 0; i < runstatsBtns.size(); i++) {
			Button button = (Button) runstatsBtns.get(i);
			String id = (String) button.getData();
			// Stored as a boolean under the button's key; a missing key yields the store's default
			// for that key.
			boolean value = store.getBoolean(id);
			button.setSelection(value);
		}
		for (int i = 0; i < runstatsTexts.size(); i++) {
			Text text = (Text) runstatsTexts.get(i);
			String id = (String) text.getData();
			String value = store.getString(id);
			text.setText(value);
		}
		for (int i = 0; i < runstatsCombos.size(); i++) {
			Combo combo = (Combo) runstatsCombos.get(i);
			String id = (String) combo.getData();
			boolean value = store.getBoolean(id);
			// A stored true shows as Yes and anything else as No.
			if (value == true) {
				combo.setText(PrefConstants.SA_YES);
			} else {
				combo.setText(PrefConstants.SA_NO);
			}
		}

		// Programmatic setSelection fires no selection events, so enablement of the dependent text
		// boxes must be recomputed here.
		updateFields();
	}

	/**
	 * Loads the default values.
	 * 
	 */
	public void loadDefault(IPreferenceStore store) {
		for (int i = 0; i < runstatsBtns.size(); i++) {
			Button button = (Button) runstatsBtns.get(i);
			String id = (String) button.getData();
			// Same keys as load, but read from the store's default values instead of the current
			// ones.
			boolean value = store.getDefaultBoolean(id);
			button.setSelection(value);
		}
		for (int i = 0; i < runstatsTexts.size(); i++) {
			Text text = (Text) runstatsTexts.get(i);
			String id = (String) text.getData();
			String value = store.getDefaultString(id);
			text.setText(value);
		}
		for (int i = 0; i < runstatsCombos.size(); i++) {
			Combo combo = (Combo) runstatsCombos.get(i);
			String id = (String) combo.getData();
			boolean value = store.getDefaultBoolean(id);
			if (value == true) {
				combo.setText(PrefConstants.SA_YES);
			} else {
				combo.setText(PrefConstants.SA_NO);
			}
		}
		updateFields();
	}

	/**
	 * Applies preference values to preference storage.
	 * 
	 */
	public void apply(IPreferenceStore store) {
		for (int i = 0; i < runstatsBtns.size(); i++) {
			Button button = (Button) runstatsBtns.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			store.setValue(id, value);
		}
		for (int i = 0; i < runstatsTexts.size(); i++) {
			Text text = (Text) runstatsTexts.get(i);
			String id = (String) text.getData();
			// Values are trimmed, so a box holding only spaces is saved as an empty string.
			String value = text.getText().trim();
			store.setValue(id, value);
		}
		for (int i = 0; i < runstatsCombos.size(); i++) {
			Combo combo = (Combo) runstatsCombos.get(i);
			String id = (String) combo.getData();
			String comboText = combo.getText().trim();
			boolean value;
			// Only Yes, in any letter case, saves true; any other text, empty included, saves
			// false.
			if (comboText.equalsIgnoreCase(PrefConstants.SA_YES)) {
				value = true;
			} else {
				value = false;
			}
			store.setValue(id, value);
		}
	}

	/**
	 * Loads preferences from an properties.
	 * <p>
	 * 
	 */
	public void load(Properties properties) {
		Properties props = new Properties();
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			// Incoming keys are bare, so each is rebuilt into the widget key form: a key K becomes
			// "QSA." + K + SUFFIX_ZOS.
			String key = "QSA." + entry.getKey().toString() + PrefConstants.SUFFIX_ZOS;
			props.put(key, entry.getValue());
		}
		for (int i = 0; i < runstatsBtns.size(); i++) {
			Button button = (Button) runstatsBtns.get(i);
			String id = (String) button.getData();
			// parseBoolean yields false for a missing key (null) and for any text other than true
			// in any case.
			boolean value = Boolean.parseBoolean(props.getProperty(id));
			button.setSelection(value);
		}
		for (int i = 0; i < runstatsTexts.size(); i++) {
			Text text = (Text) runstatsTexts.get(i);
			String id = (String) text.getData();
			String value = props.getProperty(id);
			text.setText(value);
		}
		for (int i = 0; i < runstatsCombos.size(); i++) {
			Combo combo = (Combo) runstatsCombos.get(i);
			String id = (String) combo.getData();
			boolean value = Boolean.parseBoolean(props.getProperty(id));
			// A true value shows as Yes and anything else as No, as in the store-based loads.
			if (value == true) {
				combo.setText(PrefConstants.SA_YES);
			} else {
				combo.setText(PrefConstants.SA_NO);
			}
		}
		updateFields();
	}

	/**
	 * Returns preference in a properties.
	 * <p>
	 * 
	 */
	public Properties getProperties() {
		// Collected under the full widget keys first, in the same order as apply, then stripped
		// below.
		Properties props = new Properties();
		for (int i = 0; i < runstatsBtns.size(); i++) {
			Button button = (Button) runstatsBtns.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			props.setProperty(id, String.valueOf(value));
		}
		for (int i = 0; i < runstatsTexts.size(); i++) {
			Text text = (Text) runstatsTexts.get(i);
			String id = (String) text.getData();
			// Trimmed as in apply.
			String value = text.getText().trim();
			props.setProperty(id, value);
		}
		for (int i = 0; i < runstatsCombos.size(); i++) {
			Combo combo = (Combo) runstatsCombos.get(i);
			String id = (String) combo.getData();
			String comboText = combo.getText().trim();
			boolean value;
			if (comboText.equalsIgnoreCase(PrefConstants.SA_YES)) {
				value = true;
			} else {
				value = false;
			}
			props.setProperty(id, String.valueOf(value));
		}
		// Strips the database-type suffix and then the "QSA." prefix, the prefix that
		// load(Properties) adds back.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "QSA.");
		return props;
	}

	/**
	 * Enables each text box according to the selection of its check button.
	 */
	private void updateFields() {
		// Syncs the boxes paired through the "Text" key; buttons without one, like tableSampleBtn,
		// are skipped.
		for (int i = 0; i < runstatsBtns.size(); i++) {
			Button button = (Button) runstatsBtns.get(i);
			Text text = (Text) button.getData("Text");
			if (text != null) {
				text.setEnabled(button.getSelection() && editable);
			}
		}
		// The two sampling boxes are handled separately because the sampling button carries no
		// "Text" data.
		samplingRateText.setEnabled(tableSampleBtn.getSelection() && this.editable);
		thresholdText.setEnabled(tableSampleBtn.getSelection() && this.editable);
	}

}
