/*
 * Builds and drives a two-tab SWT preference panel for index settings, with the zOS tab at index 0
 * and the LUW tab at index 1. createContents must run first. It creates every widget, registers
 * range checks with a ValidationManager and keeps currentIATab in step with the selected tab. The
 * load methods copy values from an IPreferenceStore or a Properties object into the widgets,
 * turning stored sentinels such as "-1", "0" and empty strings into radio choices or display text.
 * loadDefault and apply(IPreferenceStore) act only on the selected tab, and the update helpers
 * keep radio pairs, enabled states and validation in step after each change.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

public class QIAPart {

	/**
	 * Every validator is registered with this manager, and it re-runs after each radio change;
	 * createContents installs the caller's manager, or a new one when given null.
	 */
	private ValidationManager vm;

	// z/OS
	private Button unlimitedKeys;
	/**
	 * Together with unlimitedKeys, a radio pair that chooses between no limit (stored as "-1") and
	 * an explicit count typed in keysNumber; keys is the unit label, enabled and disabled together
	 * with the field.
	 */
	private Button specifyKeys;
	private Text keysNumber;
	private Label keys;

	/**
	 * One threshold field per tab, each checked against the integer range 0 to 100.
	 */
	private Text threshold_LUW;
	private Text threshold_ZOS;

	/**
	 * zOS space options, validated with the ranges 0 to 255, 0 to 99 and 1 to 100 respectively.
	 */
	private Text freepage;
	private Text pctfree;
	private Text clusterratio;

	/**
	 * LUW fields that accept a positive integer or the text
	 * PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY; in storage that text becomes "-1" for
	 * disk space and "0" for the time limit.
	 */
	private Text diskText;
	private Text adviceText;
	private Button enableLargePage;
	/**
	 * Set by load(IPreferenceStore) when the stored key limit is "-1". While true, toggling the
	 * key radios overwrites keysNumber: it is blanked for unlimited and filled with a store
	 * default for a count. While false, the typed count is left alone.
	 */
	private boolean updateNumber;

	/**
	 * Preference store to be used for restoring defaults
	 */
	private IPreferenceStore Prefstore;

	/*
	 * widgets for schema name
	 */
	private Button sameTableCreator4LUW;
	/**
	 * LUW counterparts of the zOS schema widgets below; the text field is enabled only while the
	 * specify radio is selected.
	 */
	private Button specifySchema4LUW;
	private Text schemaName4LUW;

	/**
	 * zOS schema choice: an empty stored creator selects sameTableCreator, and any other value
	 * selects specifySchema and fills schemaName.
	 */
	private Button sameTableCreator;
	private Button specifySchema;
	private Text schemaName;

	/*
	 * variable to marker the QIA LUW or z/os being operated
	 */
	public int currentIATab = 0;
	/**
	 * Tab indices that match the insertion order in createContents, so currentIATab holds 0 for
	 * zOS and 1 for LUW.
	 */
	private final static int zOS = 0;
	private final static int LUW = 1;

	/**
	 * Creates the contents.
	 * 
	 * @param parent
	 *            the parent
	 * @return the control
	 */
	public Control createContents(Composite parent, ValidationManager vm) {
		// Falls back to a private manager so the validator registrations below never receive null.
		if (vm != null) {
			this.vm = vm;
		} else {
			this.vm = new ValidationManager();
		}
		TabFolder qiaTabFolder = new TabFolder(parent, SWT.TOP);
		GridData data = new GridData(GridData.FILL_BOTH);
		qiaTabFolder.setLayoutData(data);
		// The tabs are created in this order so their indices are 0 and 1; only the zOS composite
		// is returned to the caller.
		Composite top = createZosTab(this.vm, qiaTabFolder);
		createLUWTab(this.vm, qiaTabFolder);
		qiaTabFolder.setSelection(0);
		// Keeps currentIATab in step with the visible tab, which decides what loadDefault and
		// apply(IPreferenceStore) touch.
		qiaTabFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				currentIATab = qiaTabFolder.getSelectionIndex();
			}
		});
		// Prefstore stays null when no plug-in instance exists; updateKeyNumberStatus reads a
		// default from it when a key count is selected.
		if (PrefUIPlugin.getDefault() != null)
			Prefstore = PrefUIPlugin.getDefault().getPreferenceStore();

		// Applied after both tabs exist so the dialog font reaches every child widget.
		Dialog.applyDialogFont(parent);
		return top;
	}

	/**
	 * Lays out the zOS tab from top to bottom: a three-column threshold row, the schema group, the
	 * key-limit group, the free-space group and the large page check box. Returns the tab's top
	 * composite.
	 */
	private Composite createZosTab(ValidationManager vm, TabFolder qiaTabFolder) {
		TabItem ztab = new TabItem(qiaTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		ztab.setText(PrefResource.getText("GENERAL_DB2_ZOS"));
		Composite top = new Composite(qiaTabFolder, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_BOTH));
		ztab.setControl(top);
		PrefUIUtil.createSpacer(top);
		Composite temp = new Composite(top, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		Label label;
		GridData data;

		// Each row of this three-column grid holds a label, an 80-pixel text field and then a
		// trailing label or spacer.
		label = new Label(temp, SWT.LEFT);
		label.setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));

		threshold_ZOS = new Text(temp, SWT.BORDER);
		threshold_ZOS.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));
		data = new GridData();
		data.widthHint = 80;
		threshold_ZOS.setLayoutData(data);

		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);

		vm.addValidator(threshold_ZOS, new IntegerValidator(0, 100));

		createSchemaGroup4Z(top, this.vm);

		// create Max key per index Group
		PrefUIUtil.createSpacer(top);
		Group indexGroup1 = new Group(top, SWT.NONE);
		indexGroup1.setText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION);
		indexGroup1.setToolTipText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		indexGroup1.setLayoutData(data);
		layout = new GridLayout();
		indexGroup1.setLayout(layout);
		temp = new Composite(indexGroup1, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		unlimitedKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_UNLIMIT_LABEL,
				PrefConstants.QIA_PAGE_UNLIMIT_TOOLTIP, SWT.RADIO);
		// Relies on PrefUIUtil.createButton having given the button a GridData, since the cast
		// fails for any other layout data; spanning three columns puts the unlimited radio on its
		// own row.
		data = (GridData) unlimitedKeys.getLayoutData();
		data.horizontalSpan = 3;
		unlimitedKeys.setLayoutData(data);
		specifyKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_LIMIT_LABEL, SWT.RADIO);
		specifyKeys.setToolTipText(PrefConstants.QIA_PAGE_LIMIT_TOOLTIP);
		keysNumber = new Text(temp, SWT.BORDER);
		data = new GridData();
		data.widthHint = 80;
		keysNumber.setLayoutData(data);

		// The key count is validated with IntegerValidator(1, 64), so "-1" is never typed here;
		// unlimited is chosen through the radio instead.
		vm.addValidator(keysNumber, new IntegerValidator(1, 64));
		keys = new Label(temp, SWT.LEFT);
		keys.setText(PrefConstants.WIA_PAGE_KEYS_LABEL);
		keysNumber.setToolTipText(PrefConstants.WIA_PAGE_KEYS_TOOLTIP);

		// Both radios share one listener, so selecting either one re-evaluates enablement, may
		// refill keysNumber and revalidates.
		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateKeyNumberStatus();
			}
		};

		unlimitedKeys.addSelectionListener(listener);
		specifyKeys.addSelectionListener(listener);

		// create Free page, pctfree and clusterratio group
		PrefUIUtil.createSpacer(top);
		Group indexGroup2 = new Group(top, SWT.NONE);
		indexGroup2.setText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC);
		indexGroup2.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		indexGroup2.setLayoutData(data);
		layout = new GridLayout();
		indexGroup2.setLayout(layout);

		temp = new Composite(indexGroup2, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		// freepage
		new Label(temp, SWT.LEFT).setText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION);
		freepage = new Text(temp, SWT.BORDER);
		freepage.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		freepage.setLayoutData(data);
		vm.addValidator(freepage, new IntegerValidator(0, 255));
		PrefUIUtil.createSpacer(temp);
		// pctfree
		new Label(temp, SWT.LEFT).setText(PrefConstants.WIA_PAGE_PCTFREE_OPTION);
		pctfree = new Text(temp, SWT.BORDER);
		pctfree.setToolTipText(PrefConstants.WIA_PAGE_PCTFREE_OPTION_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		pctfree.setLayoutData(data);
		vm.addValidator(pctfree, new IntegerValidator(0, 99));
		PrefUIUtil.createSpacer(temp);
		// clusterratio
		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_CLUSTERRATIO);
		clusterratio = new Text(temp, SWT.BORDER);
		clusterratio.setToolTipText(PrefConstants.QIA_PAGE_CLUSTERRATIO_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		clusterratio.setLayoutData(data);
		vm.addValidator(clusterratio, new IntegerValidator(1, 100));
		label = new Label(temp, SWT.NONE);
		label.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);

		// enable large page option
		PrefUIUtil.createSpacer(top);
		// The check box state maps to "Y" or "N" in load and apply.
		enableLargePage = PrefUIUtil.createButton(top, PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION, SWT.CHECK);
		enableLargePage.setToolTipText(PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP);

		return top;
	}

	/**
	 * Builds the LUW tab: a caption, a three-column grid with threshold, disk space and time limit
	 * rows, and the LUW schema group, which is added to the tab's top composite rather than to the
	 * grid.
	 */
	private void createLUWTab(ValidationManager vm, TabFolder qiaTabFolder) {
		TabItem luwTab = new TabItem(qiaTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		luwTab.setText(PrefResource.getText("GENERAL_DB2_LUW"));
		Composite top = new Composite(qiaTabFolder, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData());
		luwTab.setControl(top);
		Label label;
		GridData data;
		new Label(top, SWT.LEFT).setText(PrefConstants.QIA_LUW_GLOBAL_PAGE_LABEL);

		Composite temp = new Composite(top, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);

		// index performance threshold
		label = new Label(temp, SWT.LEFT);
		label.setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));

		threshold_LUW = new Text(temp, SWT.BORDER);
		threshold_LUW.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		threshold_LUW.setLayoutData(data);

		label = new Label(temp, SWT.NONE);
		label.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);

		vm.addValidator(threshold_LUW, new IntegerValidator(0, 100));

		// index disk space
		label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.QIA_PAGE_INDEX_DISK_SPACE_LABEL);
		diskText = new Text(temp, SWT.BORDER);
		diskText.setToolTipText(PrefConstants.QIA_PAGE_DISKSPACE_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		diskText.setLayoutData(data);
		// Accepts any integer above zero, or text equal to the default display string ignoring
		// case. For example "500" passes, while "0" and "-3" fail the sign check, and "abc" or a
		// number too large for int fails because parseInt throws.
		vm.addValidator(diskText, new Validator() {

			@Override
			public ValidationEvent validate(String text) {
				ValidationEvent e = new ValidationEvent();
				try {
					int value = Integer.parseInt(text);
					if (value > 0)
						e.valid = true;
					else
						e.valid = false;
				} catch (NumberFormatException e1) {
					// Non-numeric input ends up here, including null, because parseInt throws
					// NumberFormatException for it.
					if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(text))
						e.valid = true;
					else
						e.valid = false;
				}
				return e;
			}

			@Override
			public String getRange() {
				return PrefResource.getText("STRING_VALIDATOR");
			}

		});

		// Fills the third cell of the disk space row.
		PrefUIUtil.createSpacer(temp);

		// time limit to execute advice
		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_TIME_LIMIT_LABEL);

		adviceText = new Text(temp, SWT.BORDER);
		adviceText.setToolTipText(PrefConstants.QIA_PAGE_ADVICE_TIME_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		adviceText.setLayoutData(data);

		// The schema group is added to top, so it appears below the grid; the time-limit validator
		// is registered after it.
		createSchemaGroup(top, this.vm);
		// Uses the same rule as the disk space check, but storage differs: for the display text,
		// apply writes "0" here where disk space gets "-1".
		vm.addValidator(adviceText, new Validator() {

			@Override
			public ValidationEvent validate(String text) {
				ValidationEvent e = new ValidationEvent();
				try {
					int value = Integer.parseInt(text);
					if (value > 0)
						e.valid = true;
					else
						e.valid = false;
				} catch (NumberFormatException e1) {
					if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(text))
						e.valid = true;
					else
						e.valid = false;
				}
				return e;
			}

			@Override
			public String getRange() {
				return PrefResource.getText("STRING_VALIDATOR");
			}

		});

		// Fills the third cell of the time-limit row in the grid.
		PrefUIUtil.createSpacer(temp);
	}

	/**
	 * Builds the zOS schema radio pair with a name field preset to "DB2OE" that must not be empty,
	 * then syncs the field's enabled state once at the end.
	 */
	private void createSchemaGroup4Z(Composite parent, final ValidationManager validationManager) {
		Group group = createGroup((Composite) parent, PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL,
				PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL, 3);

		sameTableCreator = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_SAME"),
				PrefResource.getText("WIA_P_SCHEMA_SAME"), SWT.RADIO);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		data.horizontalSpan = 3;
		sameTableCreator.setLayoutData(data);
		sameTableCreator.setSelection(true);

		specifySchema = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"), SWT.RADIO);
		specifySchema.setToolTipText(PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"));
		specifySchema.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));

		schemaName = createText(group, null, 80);
		schemaName.setText("DB2OE");
		schemaName.setToolTipText(PrefConstants.QIA_PAGE_INDEX_CREATOR_TOOLTIP);
		vm.addValidator(schemaName, new StringNotEmptyValidator());

		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateSchemaNameStatus();
			}
		};

		this.sameTableCreator.addSelectionListener(listener);
		this.specifySchema.addSelectionListener(listener);
		// Clears the custom radio explicitly before the first sync, so the field starts disabled
		// with sameTableCreator chosen.
		specifySchema.setSelection(false);

		updateSchemaNameStatus();
	}

	/**
	 * Maps a stored creator to the radios: null or "" selects sameTableCreator and leaves
	 * schemaName untouched, and any other value selects specifySchema and shows that value. Both
	 * radios are cleared first because setting one radio from code does not deselect its sibling.
	 */
	private void updateSchemaName(String value) {
		sameTableCreator.setSelection(false);
		specifySchema.setSelection(false);
		if (value == null || value.isEmpty()) {
			sameTableCreator.setSelection(true);
		} else {
			specifySchema.setSelection(true);
			schemaName.setText(value);
		}
		updateSchemaNameStatus();
	}

	/**
	 * Enables schemaName only for a custom schema, then revalidates every registered field.
	 */
	private void updateSchemaNameStatus() {
		boolean b = specifySchema.getSelection();
		schemaName.setEnabled(b);
		vm.validate();
	}

	/**
	 * LUW twin of createSchemaGroup4Z; the only difference is that it reuses the layout data from
	 * PrefUIUtil.createButton for the three-column span.
	 */
	private void createSchemaGroup(Composite parent, final ValidationManager validationManager) {
		Group group = createGroup((Composite) parent, PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL,
				PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL, 3);

		sameTableCreator4LUW = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_SAME"),
				PrefResource.getText("WIA_P_SCHEMA_SAME"), SWT.RADIO);
		GridData data = (GridData) sameTableCreator4LUW.getLayoutData();
		data.horizontalSpan = 3;
		sameTableCreator4LUW.setLayoutData(data);
		sameTableCreator4LUW.setSelection(true);

		specifySchema4LUW = PrefUIUtil.createButton(group, PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"), SWT.RADIO);
		specifySchema4LUW.setToolTipText(PrefResource.getText("WIA_P_SCHEMA_CUSTOMIZE"));

		schemaName4LUW = createText(group, null, 80);
		schemaName4LUW.setText("DB2OE");
		schemaName4LUW.setToolTipText(PrefConstants.QIA_PAGE_INDEX_CREATOR_TOOLTIP);
		vm.addValidator(schemaName4LUW, new StringNotEmptyValidator());

		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateSchemaNameStatus4LUW();
			}
		};
		this.sameTableCreator4LUW.addSelectionListener(listener);
		this.specifySchema4LUW.addSelectionListener(listener);
		specifySchema4LUW.setSelection(false);

		updateSchemaNameStatus4LUW();
	}

	/**
	 * Returns a bordered text field with a grid width hint of 80; the tooltip is set only when it
	 * is non-null.
	 */
	private Text createText(Composite parent, String tooltip, int width) {
		Text text = new Text(parent, SWT.BORDER);
		if (tooltip != null)
			text.setToolTipText(tooltip);
		GridData data = new GridData();
		data.widthHint = 80;
		text.setLayoutData(data);
		return text;
	}

	/**
	 * LUW version of updateSchemaName, with the same rule that an empty value means the table's
	 * creator.
	 */
	private void updateSchemaName4LUW(String value) {
		sameTableCreator4LUW.setSelection(false);
		specifySchema4LUW.setSelection(false);
		if (value == null || value.isEmpty()) {
			sameTableCreator4LUW.setSelection(true);
		} else {
			specifySchema4LUW.setSelection(true);
			schemaName4LUW.setText(value);
		}
		updateSchemaNameStatus4LUW();
	}

	private void updateSchemaNameStatus4LUW() {
		boolean b = specifySchema4LUW.getSelection();
		schemaName4LUW.setEnabled(b);
		vm.validate();
	}

	/**
	 * Creates a group that fills horizontally and lays its children out in a grid of cols columns.
	 */
	private Group createGroup(Composite parent, String text, String tooltip, int cols) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setToolTipText(tooltip);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout layout = new GridLayout();
		layout.numColumns = cols;
		group.setLayout(layout);
		group.setLayoutData(data);
		return group;
	}

	/**
	 * Enables the count field and its label only for an explicit limit. When updateNumber is true,
	 * the field is cleared on unlimited and filled on a count with the store's default for
	 * "WIA.PERFORMANCE_GAIN_THRESHOLD". For example, after loading "-1", clicking specifyKeys
	 * writes that default into keysNumber.
	 */
	private void updateKeyNumberStatus() {
		boolean b = specifyKeys.getSelection();
		keysNumber.setEnabled(b);
		String setVal = (b) ? Prefstore.getDefaultString("WIA.PERFORMANCE_GAIN_THRESHOLD") : "";
		if (this.updateNumber) {
			keysNumber.setText(setVal);
		}
		keys.setEnabled(b);
		vm.validate();
	}

	/**
	 * "-1" selects unlimited and keeps the old text; any other value, even "", selects a count and
	 * is written into keysNumber. Clearing both radios first leaves exactly one selected.
	 */
	private void updateKeyNumber(String value) {
		unlimitedKeys.setSelection(false);
		specifyKeys.setSelection(false);
		if ("-1".equals(value)) {
			unlimitedKeys.setSelection(true);
		} else {
			specifyKeys.setSelection(true);
			keysNumber.setText(value);
		}
		updateKeyNumberStatus();
	}

	/**
	 * Initiates the UI from the preference store.
	 * 
	 * @param store
	 *            the preference store used to initiate the UI
	 */
	public void load(IPreferenceStore store) {
		// Must be set before updateKeyNumber, because its status update reads this flag. With a
		// stored "-1", the field is blanked now and refilled later when the user switches to a
		// count.
		this.updateNumber = "-1".equals(store.getString(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS).trim());
		this.updateKeyNumber(store.getString(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS).trim());
		// Both tabs are loaded here, whatever the value of currentIATab.
		freepage.setText(store.getString(PrefConstants.QIA_FREEPAGE_ZOS));
		pctfree.setText(store.getString(PrefConstants.QIA_PCTFREE_ZOS));
		clusterratio.setText(store.getString(PrefConstants.QIA_CLUSTERRATIO_ZOS));
		updateSchemaName(store.getString(PrefConstants.QIA_INDEX_CREATOR_ZOS));
		threshold_ZOS.setText(store.getString(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS));

		String value = store.getString(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS);
		if ("Y".equalsIgnoreCase(value))
			enableLargePage.setSelection(true);
		else
			enableLargePage.setSelection(false);

		// A stored disk space of "-1" is shown as the default display text, and apply turns that
		// text back into "-1".
		value = store.getString(PrefConstants.QIA_INDEX_SPACE_LUW);
		if ("-1".equalsIgnoreCase(value)) {
			diskText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
		} else {
			diskText.setText(value);
		}

		// A stored time limit of "0" is likewise shown as the display text, and apply maps it back
		// to "0".
		value = store.getString(PrefConstants.QIA_TIME_LIMIT_LUW);
		if ("0".equalsIgnoreCase(value)) {
			adviceText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
		} else {
			adviceText.setText(value);
		}

		threshold_LUW.setText(store.getString(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		updateSchemaName4LUW(store.getString(PrefConstants.QIA_INDEX_CREATOR_LUW));
	}

	/**
	 * Loads only the zOS key limit, free space, cluster ratio and large page values, from the
	 * properties MAX_KEY_PER_IX, FREEPAGE, PCTFREE, CLUSTERRATIO and ENABLE_LARGE_PAGE; any value
	 * other than "Y" clears the check box.
	 */
	public void load(Properties qiaProperties) {
		updateKeyNumber(qiaProperties.getProperty("MAX_KEY_PER_IX").trim());
		freepage.setText(qiaProperties.getProperty("FREEPAGE"));
		pctfree.setText(qiaProperties.getProperty("PCTFREE"));
		clusterratio.setText(qiaProperties.getProperty("CLUSTERRATIO"));
		String value = qiaProperties.getProperty("ENABLE_LARGE_PAGE");
		if ("Y".equalsIgnoreCase(value))
			enableLargePage.setSelection(true);
		else
			enableLargePage.setSelection(false);
	}

	/**
	 * Loads the plug-in default settings to the UI.
	 * 
	 * @param store
	 *            -- the preference store which provides the default values
	 */
	public void loadDefault(IPreferenceStore store) {
		/*
		 * This method for restoring defaults uses the associated property store
		 * to get the defaults, rather than accessing the default values from
		 * the widgets. The advantage of this method is, we do not have to worry
		 * about the internal structure of the UI widgets.
		 */

		if (this.currentIATab == 0) {
			// Only the selected tab is reset. updateNumber keeps whatever load last set, so it
			// still decides whether toggling the key radios rewrites keysNumber.
			this.updateKeyNumber(store.getDefaultString(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS).trim());
			freepage.setText(store.getDefaultString(PrefConstants.QIA_FREEPAGE_ZOS));
			pctfree.setText(store.getDefaultString(PrefConstants.QIA_PCTFREE_ZOS));
			clusterratio.setText(store.getDefaultString(PrefConstants.QIA_CLUSTERRATIO_ZOS));
			updateSchemaName(store.getDefaultString(PrefConstants.QIA_INDEX_CREATOR_ZOS));
			String value = store.getDefaultString(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS);
			threshold_ZOS.setText(store.getDefaultString(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS));
			if ("Y".equalsIgnoreCase(value))
				enableLargePage.setSelection(true);
			else
				enableLargePage.setSelection(false);
		} else if (this.currentIATab == 1) {
			// Applies the same sentinel translation as load to the LUW tab.
			String value = store.getDefaultString(PrefConstants.QIA_INDEX_SPACE_LUW);
			if ("-1".equalsIgnoreCase(value)) {
				diskText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
			} else {
				diskText.setText(value);
			}
			value = store.getDefaultString(PrefConstants.QIA_TIME_LIMIT_LUW);
			if ("0".equalsIgnoreCase(value)) {
				adviceText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
			} else {
				adviceText.setText(value);
			}

			threshold_LUW.setText(store.getDefaultString(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
			updateSchemaName4LUW(store.getDefaultString(PrefConstants.QIA_INDEX_CREATOR_LUW));
		}
	}

	/**
	 * Applies the values of UI to the property store
	 * 
	 * @param store
	 *            -- the property store
	 */
	public void apply(IPreferenceStore store) {
		// Writes only the fields of the selected tab; edits left on the other tab are not stored
		// by this call.
		String key;
		String value;
		if (this.currentIATab == 0) {
			key = PrefConstants.QIA_MAX_KEY_PER_IX_ZOS;
			// Unlimited is stored as "-1", the value updateKeyNumber reads back; otherwise the
			// trimmed count is stored as typed.
			if (unlimitedKeys.getSelection()) {
				store.setValue(key, "-1");
			} else {
				store.setValue(key, keysNumber.getText().trim());
			}
			store.setValue(PrefConstants.QIA_CLUSTERRATIO_ZOS, clusterratio.getText().trim());
			store.setValue(PrefConstants.QIA_FREEPAGE_ZOS, freepage.getText().trim());
			store.setValue(PrefConstants.QIA_PCTFREE_ZOS, pctfree.getText().trim());
			store.setValue(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS, threshold_ZOS.getText().trim());
			if (enableLargePage.getSelection())
				store.setValue(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS, "Y");
			else
				store.setValue(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS, "N");
			// With sameTableCreator selected, an empty string is stored, which load turns back
			// into that radio; a custom " ABC " is stored as "ABC".
			String schemaNameValue = "";
			if (!sameTableCreator.getSelection()) {
				schemaNameValue = schemaName.getText();
			}
			store.setValue(PrefConstants.QIA_INDEX_CREATOR_ZOS, schemaNameValue.trim());
		} else if (this.currentIATab == 1) {
			// The display text, in any case, is stored as the sentinel "-1"; any other text is
			// stored trimmed, without further parsing.
			value = diskText.getText().trim();
			if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value)) {
				store.setValue(PrefConstants.QIA_INDEX_SPACE_LUW, "-1");
			} else {
				store.setValue(PrefConstants.QIA_INDEX_SPACE_LUW, value);
			}

			value = adviceText.getText().trim();
			if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value)) {
				store.setValue(PrefConstants.QIA_TIME_LIMIT_LUW, "0");
			} else {
				store.setValue(PrefConstants.QIA_TIME_LIMIT_LUW, value);
			}
			store.setValue(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW, threshold_LUW.getText().trim());
			String schemaNameValue = "";
			if (!sameTableCreator4LUW.getSelection()) {
				schemaNameValue = schemaName4LUW.getText();
			}
			store.setValue(PrefConstants.QIA_INDEX_CREATOR_LUW, schemaNameValue.trim());
		}

	}

	/**
	 * Writes the same five zOS values that load(Properties) reads, with the same "-1" and "Y"/"N"
	 * encodings, whatever tab is selected.
	 */
	public void apply(Properties store) {
		String key;
		key = "MAX_KEY_PER_IX";
		if (unlimitedKeys.getSelection()) {
			store.setProperty(key, "-1");
		} else {
			store.setProperty(key, keysNumber.getText().trim());
		}
		store.setProperty("FREEPAGE", freepage.getText().trim());
		store.setProperty("PCTFREE", pctfree.getText().trim());
		store.setProperty("CLUSTERRATIO", clusterratio.getText().trim());
		if (enableLargePage.getSelection())
			store.setProperty("ENABLE_LARGE_PAGE", "Y");
		else
			store.setProperty("ENABLE_LARGE_PAGE", "N");
	}
}
