/*
 * Builds a preferences panel of statistics conflict rules, with one row per rule holding an
 * enabling check box and, for rules that take one, a threshold field checked by a double
 * validator. Each check box carries its rule id as widget data and its threshold field under the
 * "TEXT" key. btnList keeps the boxes in creation order, so the load, loadDefault, apply and
 * getProperties loops all visit the same rows. Saved values encode the check state in their sign:
 * a leading minus means the rule is off, and the text after it is the threshold.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This is stats run z/OS conflict panel
 * 
 * 
 */
public class SRConflictTab4Z {

	/**
	 * Every rule's check box, in the order the rows were created; it is the only route from the
	 * load and save methods back to the widgets.
	 */
	private List<Button> btnList = new ArrayList<Button>();
	private ValidationManager vm;
	private PrefValueChangeManager prefList;

	/**
	 * Applied to every check box and threshold field when they are created and again on each load;
	 * when false, the rows are shown but cannot be changed.
	 */
	private boolean isEditable;

	/**
	 * All three collaborators must be stored before createContent runs, because createFieldEditor
	 * reads isEditable, vm and prefList while it builds each row.
	 */
	public SRConflictTab4Z(Composite parent, boolean isEditable, ValidationManager vm, PrefValueChangeManager prefList) {
		this.vm = vm;
		this.prefList = prefList;
		this.isEditable = isEditable;
		this.createContent(parent);
	}

	/**
	 * Puts the description label in its own two-column composite, then adds a spacer and a pair of
	 * column header labels directly on parent, before the rule rows are added beneath them.
	 */
	private void createContent(Composite parent) {
		Composite line3 = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		line3.setLayout(layout);
		PrefUIUtil.setWhiteBackground(line3);
		Label label = new Label(line3, SWT.LEFT);
		label.setText(PrefConstants.WSA_CONFLICT_DESC);
		PrefUIUtil.setWhiteBackground(label);
		PrefUIUtil.createSpacer(parent, 2);
		//add title
		label = new Label(parent, SWT.NONE);
		label.setText("    " + PrefConstants.SA_CONFLICT_RULE);
		label = new Label(parent, SWT.NONE);
		label.setText(PrefConstants.SA_CONFLICT_THRESHOLD);

		this.createConflictPanel(parent);
	}

	/**
	 * The last argument of each call decides whether the row gets a threshold field (true) or a
	 * spacer (false). The id string, prefixed by getWSAName, becomes the preference store key.
	 */
	private void createConflictPanel(Composite parent) {
		//Table group
		createFieldEditor(parent, "CONFLICT.TABCARD_LESS_THAN_COLCARD",
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLCARD,
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLCARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD,
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD",
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD,
				PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD",
				PrefConstants.SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD,
				PrefConstants.SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD_TOOLTIP1, true);

		//Index group
		createFieldEditor(parent, "CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD",
				PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD,
				PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD",
				PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD,
				PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD",
				PrefConstants.SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD,
				PrefConstants.SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD_TOOLTIP1, true);

		//Column Group
		createFieldEditor(parent, "CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD,
				PrefConstants.SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD_TOOLTIP1, true);

		//Frequency
		createFieldEditor(parent, "CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE",
				PrefConstants.SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE,
				PrefConstants.SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.FREQUENCY_OUT_OF_RANGE",
				PrefConstants.SA_CONFLICT_FREQUENCY_OUT_OF_RANGE,
				PrefConstants.SA_CONFLICT_FREQUENCY_OUT_OF_RANGE_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD",
				PrefConstants.SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD,
				PrefConstants.SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD,
				PrefConstants.SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD,
				PrefConstants.SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES",
				PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES,
				PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX", 
				PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX,
				PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES", 
				PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES,
				PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX", 
				PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX,
				PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1, true);
		
		
		//Quantile and Histogram statistics

		createFieldEditor(parent, "CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD",
				PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD
						+ " " + PrefConstants.DB2_V9_LABEL,
				PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD
						+ " " + PrefConstants.DB2_V9_LABEL,
				PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD", 
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD
						+ " " + PrefConstants.DB2_V9_LABEL,
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD",
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD
						+ " " + PrefConstants.DB2_V9_LABEL,
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE",
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE
						+ " " + PrefConstants.DB2_V9_LABEL,
				PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE_TOOLTIP1, true);
		createFieldEditor(parent, "CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE",
				PrefConstants.SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE + " "
						+ PrefConstants.DB2_V9_LABEL,
				PrefConstants.SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE_TOOLTIP1, true);
		
		// This row and the other rows passed false get no threshold field, so apply and
		// getProperties write only "1" or "-1" for them.
		createFieldEditor(parent, "CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER",
				PrefConstants.SA_NON_CONTINUOUS_QUANTILE + " " 
						+ PrefConstants.DB2_V9_LABEL,
						PrefConstants.SA_NON_CONTINUOUS_QUANTILE_TOOLTIP1, false);
		
		createFieldEditor(parent, "CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE",
				PrefConstants.SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE + " " 
						+ PrefConstants.DB2_V9_LABEL,
						PrefConstants.SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE_TOOLTIP1, false);
		
		createFieldEditor(parent, "CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE",
				PrefConstants.SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE + " " 
						+ PrefConstants.DB2_V9_LABEL,
						PrefConstants.SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE_TOOLTIP1, false);
		
		createFieldEditor(parent, "CONFLICT.DRF_LESS_THAN_NPAGES",
				PrefConstants.SA_CONFLICT_DRF_LESS_THAN_NPAGES + " " 
						+ PrefConstants.DB2_V9_LABEL,
						PrefConstants.SA_CONFLICT_DRF_LESS_THAN_NPAGES_TOOLTIP1, true);
		
		createFieldEditor(parent, "CONFLICT.DRF_GREATER_THAN_TABCARD",
				PrefConstants.SA_CONFLICT_DRF_GREATER_THAN_TABCARD + " " 
						+ PrefConstants.DB2_V9_LABEL,
						PrefConstants.SA_CONFLICT_DRF_GREATER_THAN_TABCARD_TOOLTIP1, true);
		
		createFieldEditor(parent, "CONFLICT.INCONSISTENT_DRF",
				PrefConstants.SA_INCONSISTENT_DRF + " " 
						+ PrefConstants.DB2_V9_LABEL,
						PrefConstants.SA_INCONSISTENT_DRF_TOOLTIP1, false);
		
		
		createFieldEditor(parent, "CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX",
				PrefConstants.SA_INCONSISTENT_DRF_IN_PART_INDEX + " "
				+ PrefConstants.DB2_V9_LABEL,
				PrefConstants.SA_INCONSISTENT_DRF_IN_PART_INDEX_TOOLTIP1, false);
		
		// Runs after the last row so the white background also reaches every control created
		// above.
		PrefUIUtil.setWhiteBackgroundForAll(parent);
	}

	/**
	 * Creates exactly two controls in parent per rule, the check box and then either the text
	 * field or a spacer, so each row lines up under the two header labels.
	 */
	private void createFieldEditor(Composite parent, final String id, String label, String tooltip,
			boolean threshold) {
		final Button bt = PrefUIUtil.createButton(parent, label, tooltip, SWT.CHECK);
		bt.setData(id);
		btnList.add(bt);
		// New rows start checked; load or loadDefault later sets the real state.
		bt.setSelection(true);
		bt.setEnabled(isEditable);
		if (prefList != null) {
			prefList.addFocusListener(bt, bt.getText());
		}
		if (threshold) {
			final Validator validator = new DoubleValidator();
			final Text text = new Text(parent, SWT.BORDER);
			text.setFont(parent.getFont());
			GridData data = new GridData();
			data.widthHint = 200;
			text.setLayoutData(data);
			// Registers the field with the shared ValidationManager so its input is checked as a
			// double.
			vm.addValidator(text, validator);
			// Links the field to its check box; every reader of "TEXT" treats a null result as a
			// rule without a threshold.
			bt.setData("TEXT", text);
			text.setEnabled(isEditable);
			if (prefList != null) {
				prefList.addFocusListener(text, text.getText());
			}
		}
		else {
			PrefUIUtil.createSpacer(parent);
		}

		// Enables the threshold field only while the rule is checked, then revalidates so the
		// validation state follows the change.
		bt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Text text = (Text) bt.getData("TEXT");
				if (text != null) {
					text.setEnabled(bt.getSelection());
				}
				vm.validate();
			}
		});
	}

	/**
	 * For each row, reads "WSA." + id from the store. For example, "-0.5" parses to -0.5, so the
	 * first character is dropped, the field shows "0.5" and the box is cleared, while "0.5" checks
	 * the box. A value that does not parse, such as "", is replaced by the store default and
	 * clears the box.
	 */
	public void load(IPreferenceStore store) {
		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			String trimVal = null;
			String value = store.getString(getWSAName(id));
			try {
				double d = Double.parseDouble(value);
				// Double.compare is used rather than <, so "-0" (which apply writes for an
				// unchecked field holding 0) parses to -0.0, counts as negative, and reloads as
				// unchecked.
				if (Double.compare(d, 0.0d) < 0) {
					trimVal = store.getString(getWSAName(id)).substring(
							1, store.getString(getWSAName(id)).length());
					value = trimVal;
					button.setSelection(false);
				}
				else {
					button.setSelection(true);
				}
			}
			catch (NumberFormatException e) {
				value = store.getDefaultString(getWSAName(id));
				button.setSelection(false);
			}
			Text text = (Text) button.getData("TEXT");
			if (text != null) {
				text.setText(value);
				// The field is usable only when the panel is editable and the rule is checked.
				text.setEnabled(isEditable && button.getSelection());
			}
		}
	}

	/**
	 * Resets every row to checked with the store's default threshold, ignoring whatever value is
	 * currently stored.
	 */
	public void loadDefault(IPreferenceStore store) {
		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			button.setSelection(true);
			String id = (String) button.getData();
			Text text = (Text) button.getData("TEXT");
			if (text != null) {
				text.setText(store.getDefaultString(getWSAName(id)));
				text.setEnabled(isEditable);
			}
		}
	}

	/**
	 * Uses the same sign decoding as load(IPreferenceStore) but looks up the bare id. On a parse
	 * failure it shows the raw property value instead of a default.
	 */
	public void load(Properties props) {
		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			String trimVal = null;
			String value = props.getProperty(id);
			try {
				double d = Double.parseDouble(value);
				if (Double.compare(d, 0.0d) < 0) {
					trimVal = props.getProperty(id).substring(1, props.getProperty(id).length());
					value = trimVal;
					button.setSelection(false);
				}
				else {
					button.setSelection(true);
				}
			}
			catch (NumberFormatException e) {
				value = props.getProperty(id);
				button.setSelection(false);
			}
			Text text = (Text) button.getData("TEXT");
			if (text != null) {
				text.setText(value);
				text.setEnabled(isEditable && button.getSelection());
			}
		}
	}

	/**
	 * Writes the encoding that load reads. A checked row stores its trimmed threshold, or "1" when
	 * it has no field. An unchecked row stores the same text with a leading "-", or "-1" when it
	 * has no field. For example, an unchecked row holding "10" gives "-10".
	 */
	public void apply(IPreferenceStore store) {
		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			Text text = (Text) button.getData("TEXT");
			if (button.getSelection()) {
				if (text != null) {
					store.setValue(getWSAName(id), text.getText().trim());
				}
				else {
					store.setValue(getWSAName(id), "1");
				}
			}
			else {
				if (text != null) {
					// An unchecked, empty field yields "-", which does not parse on reload, so
					// load restores the default threshold and leaves the box cleared.
					String negValue = "-" + text.getText().trim();
					store.setValue(getWSAName(id), negValue);
				}
				else {
					store.setValue(getWSAName(id), "-1");
				}
			}
		}
	}

	/**
	 * Builds the same encoding as apply into a new Properties object, keyed by the bare id without
	 * the "WSA." prefix, which is what load(Properties) expects.
	 */
	public Properties getProperties() {
		Properties props = new Properties();
		for (int i = 0; i < btnList.size(); i++) {
			Button button = btnList.get(i);
			String id = (String) button.getData();
			Text text = (Text) button.getData("TEXT");
			if (button.getSelection()) {
				if (text != null) {
					props.setProperty(id, text.getText().trim());
				}
				else {
					props.setProperty(id, "1");
				}
			}
			else {
				if (text != null) {
					String negValue = "-" + text.getText().trim();
					props.setProperty(id, negValue);
				}
				else {
					props.setProperty(id, "-1");
				}
			}
		}
		return props;
	}

	// preference store key for a conflict rule id
	private static String getWSAName(String id) {
		// Only preference store keys carry this prefix; the Properties methods use the plain id.
		return "WSA." + id;
	}

}
