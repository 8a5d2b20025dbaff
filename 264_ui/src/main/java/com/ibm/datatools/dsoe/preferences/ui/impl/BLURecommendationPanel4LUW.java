/*
 * Builds an SWT preference panel with a 0–100 percent threshold field, two default-or-custom radio
 * pairs each tied to a text field, a four-level IUD radio set with a read-only description, and
 * optional shadow and prompt check boxes. The constructor creates every widget. Callers then move
 * values in through loadDefault, load(store) or load(Properties), and out through apply(store) or
 * getProps. In both directions an empty stored value stands for the default radio, and a non-empty
 * one selects the custom radio and fills its text. When isReview is true, editing is disabled and
 * no validators are registered.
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

import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class BLURecommendationPanel4LUW {
	/**
	 * Used only to tag the entry trace written in createContent.
	 */
	private static final String CLASS_NAME = BLURecommendationPanel4LUW.class.getName();

	/**
	 * Receives validators for the threshold and both custom text fields, but only outside review
	 * mode. The update methods call validate after each radio toggle.
	 */
	private ValidationManager vm;

	// components for threshold
	private Text thresholdText;

	// components for simulation catalog
	private Button simulationCatalogDefault4LUW;

	/**
	 * Paired with simulationCatalogDefault4LUW. Exactly one of the two is selected after any load,
	 * and simulationCatalogCustomName4LUW is editable only while this one is selected.
	 */
	private Button simulationSpecifySchema4LUW;

	private Text simulationCatalogCustomName4LUW;

	// components for column object table space
	private Button tablespaceDefault;

	/**
	 * Paired with tablespaceDefault in the same way, and it gates tablespace4LUW.
	 */
	private Button tablespaceSpecified;

	private Text tablespace4LUW;

	// check box for prompt warning message
	private Button promptBtn;

	/**
	 * Stays null unless is10054orHigher was true at construction, so every load, apply and
	 * getProps use checks it for null first.
	 */
	private Button shadowBtn;

	private Button noneBtn;

	private Button lowBtn;

	private Button mediumBtn;

	private Button highBtn;

	/**
	 * A read-only, multi-line text that shows the description for whichever IUD radio is selected.
	 * It is rewritten by updateIUDDesc.
	 */
	private Text iudText;

	private boolean isReview;

	private boolean is10054orHigher;

	/**
	 * Can be null. Null (outside review) means the prompt check box is built. Non-null means focus
	 * listeners are attached instead and no prompt box exists.
	 */
	private PrefValueChangeManager prefList;

	/**
	 * All widgets exist once this returns, so later calls to load, apply or getProps can rely on
	 * every field except shadowBtn and promptBtn.
	 */
	public BLURecommendationPanel4LUW(Composite parent, boolean isReview,
			boolean is10054orHigher,
			ValidationManager vm, PrefValueChangeManager prefList) {

		this.isReview = isReview;
		this.is10054orHigher = is10054orHigher;
		this.prefList = prefList;
		this.vm = vm;
		createContent(parent);
	}

	private void createContent(Composite parent) {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
					"Begin to create BLU Recommendation preference page."
							+ "  And load preference value");

		Label description = new Label(parent, SWT.NONE);
		description.setText(PrefConstants.BLU_PAGE_LABEL_DESC);
		PrefUIUtil.setWhiteBackground(description);

		Composite container1 = new Composite(parent, SWT.NONE);
		container1.setLayout(new GridLayout(3, false));
		container1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		PrefUIUtil.setWhiteBackground(container1);
		Label threshold = new Label(container1, SWT.NONE);
		threshold.setText(PrefConstants.BLU_PAGE_LABEL_THRESHOLD);
		threshold.setToolTipText(PrefConstants.BLU_PAGE_LABEL_THRESHOLD_TOOLTIP);
		PrefUIUtil.setWhiteBackground(threshold);

		thresholdText = new Text(container1, SWT.BORDER);
		GridData data = new GridData();
		data.widthHint = 80;
		thresholdText.setLayoutData(data);
		thresholdText.setEnabled(!isReview);

		if (!isReview) {
			// Accepts whole numbers from 0 to 100, matching the "%" label placed after the field.
			vm.addValidator(thresholdText, new IntegerValidator(0, 100));
		}
		Label percentIcon = new Label(container1, SWT.NONE);
		percentIcon.setText("%");
		PrefUIUtil.setWhiteBackground(percentIcon);

		// These groups must be built before addPrefChangeListener runs below, because it reads
		// their buttons and initial texts.
		createSimulationGroup(parent);

		createTablespaceGroup(parent);

		createIUDImpactGroup(parent);

		if (is10054orHigher) {
			shadowBtn = new Button(parent, SWT.CHECK);
			shadowBtn.setText(PrefConstants.BLU_PAGE_CHECKBUTTON_LABEL_SHADOW);
			PrefUIUtil.setWhiteBackground(shadowBtn);
			shadowBtn.setEnabled(!isReview);
		}

		// Only one of these two branches can run. With prefList null the prompt box is built, so
		// apply stores WTSA_PROMPT_WARNING only in that case; load(Properties) and getProps never
		// touch it.
		if (prefList == null && !isReview) {
			promptBtn = new Button(parent, SWT.CHECK);
			promptBtn.setText(PrefConstants.BLU_PAGE_CHECKBUTTON_LABEL_PROMPT);
			PrefUIUtil.setWhiteBackground(promptBtn);
			promptBtn.setEnabled(!isReview);
		}
		// Runs inside the constructor, before any load call. The values handed to prefList are
		// therefore the built-in initial texts, such as "USERSPACE1" and "DEFAULT", not stored
		// preferences.
		if (prefList != null && !isReview) {
			addPrefChangeListener();
		}

	}

	private void createSimulationGroup(Composite parent) {
		Group group = PrefUIUtil.createGroup(parent,
				PrefConstants.BLU_PAGE_GROUP_TITLE_TS_SIMULATION, null, 3);

		simulationCatalogDefault4LUW = PrefUIUtil.createButton(group,
				PrefConstants.BLU_PAGE_RADIOBUTTON_LABEL_USERSPACE1, null, SWT.RADIO);
		GridData data = new GridData(SWT.FILL);
		data.horizontalSpan = 3;
		simulationCatalogDefault4LUW.setLayoutData(data);
		// Starts with the default choice. The custom radio is cleared explicitly below, because a
		// programmatic setSelection on an SWT radio does not deselect its siblings.
		simulationCatalogDefault4LUW.setSelection(true);
		simulationCatalogDefault4LUW.setEnabled(!isReview);
		PrefUIUtil.setWhiteBackground(simulationCatalogDefault4LUW);

		simulationSpecifySchema4LUW = PrefUIUtil.createButton(group,
				PrefConstants.BLU_PAGE_RADIOBUTTON_LABEL_CUSTOM_TS, SWT.RADIO);
		simulationSpecifySchema4LUW.setToolTipText(null);
		simulationSpecifySchema4LUW.setLayoutData(new GridData(SWT.FILL));
		simulationSpecifySchema4LUW.setEnabled(!isReview);
		PrefUIUtil.setWhiteBackground(simulationSpecifySchema4LUW);

		simulationCatalogCustomName4LUW = PrefUIUtil.createText(group, 20);
		// Initial text only. The field stays disabled until the custom radio is chosen, and load
		// overwrites it only when a non-empty value arrives.
		simulationCatalogCustomName4LUW.setText("USERSPACE1");
		simulationCatalogCustomName4LUW.setToolTipText(null);
		simulationCatalogCustomName4LUW.setEnabled(!isReview);
		PrefUIUtil.setWhiteBackground(simulationCatalogCustomName4LUW);

		if (!isReview) {
			vm.addValidator(simulationCatalogCustomName4LUW, new StringNotEmptyValidator());
		}

		// One listener serves both radios. SWT sends selection events to the radio being
		// deselected as well as the one being selected, and either event re-derives the enabled
		// state.
		SelectionListener listener = new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				updateSimulationSchemaNameStatus4LUW();
			}
		};

		simulationCatalogDefault4LUW.addSelectionListener(listener);
		simulationSpecifySchema4LUW.addSelectionListener(listener);

		simulationSpecifySchema4LUW.setSelection(false);

		PrefUIUtil.setWhiteBackground(group);
		// Syncs the text field's enabled state with the initial default selection, leaving it
		// disabled.
		updateSimulationSchemaNameStatus4LUW();
	}

	private void createTablespaceGroup(Composite parent) {
		Group group = PrefUIUtil.createGroup(parent,
				PrefConstants.BLU_PAGE_GROUP_TITLE_TS_COLUMN_ORGANIZAED, null, 3);

		tablespaceDefault = PrefUIUtil.createButton(group,
				PrefConstants.BLU_PAGE_RADIOBUTTON_LABEL_AUTO, null, SWT.RADIO);
		GridData data = new GridData(SWT.FILL);
		data.horizontalSpan = 3;
		tablespaceDefault.setLayoutData(data);
		tablespaceDefault.setSelection(true);
		tablespaceDefault.setEnabled(!isReview);
		PrefUIUtil.setWhiteBackground(tablespaceDefault);

		tablespaceSpecified = PrefUIUtil.createButton(group,
				PrefConstants.BLU_PAGE_RADIOBUTTON_LABEL_CUSTOM_TS, null, SWT.RADIO);
		tablespaceSpecified.setLayoutData(new GridData(SWT.FILL));
		tablespaceSpecified.setEnabled(!isReview);
		PrefUIUtil.setWhiteBackground(tablespaceSpecified);

		tablespace4LUW = PrefUIUtil.createText(group, 20);
		// apply and getProps turn a custom value of "DEFAULT" (any case, after trimming) back into
		// an empty string, so it round-trips as the default radio.
		tablespace4LUW.setText("DEFAULT");
		tablespace4LUW.setToolTipText(null);
		tablespace4LUW.setEnabled(!isReview);
		PrefUIUtil.setWhiteBackground(tablespace4LUW);

		if (!isReview) {
			vm.addValidator(tablespace4LUW, new StringNotEmptyValidator());
		}

		SelectionListener listener = new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				updateTSStatus4LUW();
			}
		};

		tablespaceDefault.addSelectionListener(listener);
		tablespaceSpecified.addSelectionListener(listener);

		tablespaceSpecified.setSelection(false);

		PrefUIUtil.setWhiteBackground(group);
		updateTSStatus4LUW();
	}

	private void createIUDImpactGroup(Composite parent) {
		// Two columns: the radios fill the left column, and iudText spans four rows on the right
		// beside them.
		Group group = PrefUIUtil.createGroup(parent, PrefConstants.BLU_PAGE_GROUP_LABEL_IUD, null,
				2);
		PrefUIUtil.setWhiteBackground(group);

		noneBtn = PrefUIUtil.createButton(group, PrefConstants.BLU_PAGE_RB_LABEL_NONE, SWT.RADIO);
		((GridData) noneBtn.getLayoutData()).widthHint = 150;
		PrefUIUtil.setWhiteBackground(noneBtn);
		noneBtn.setEnabled(!isReview);

		iudText = new Text(group, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY);
		GridData data = new GridData();
		data.verticalSpan = 4;
		data.widthHint = 400;
		data.heightHint = 100;
		iudText.setLayoutData(data);
		PrefUIUtil.setWhiteBackground(iudText);
		iudText.setEnabled(!isReview);

		lowBtn = PrefUIUtil.createButton(group, PrefConstants.BLU_PAGE_RB_LABEL_LOW, SWT.RADIO);
		((GridData) lowBtn.getLayoutData()).widthHint = 150;
		PrefUIUtil.setWhiteBackground(lowBtn);
		lowBtn.setEnabled(!isReview);

		mediumBtn = PrefUIUtil.createButton(group, PrefConstants.BLU_PAGE_RB_LABEL_MEDIUM,
				SWT.RADIO);
		((GridData) mediumBtn.getLayoutData()).widthHint = 150;
		PrefUIUtil.setWhiteBackground(mediumBtn);
		mediumBtn.setEnabled(!isReview);

		highBtn = PrefUIUtil.createButton(group, PrefConstants.BLU_PAGE_RB_LABEL_HIGH, SWT.RADIO);
		((GridData) highBtn.getLayoutData()).widthHint = 150;
		PrefUIUtil.setWhiteBackground(highBtn);
		highBtn.setEnabled(!isReview);

		// No IUD radio is selected at creation, so the description stays empty until a load call
		// or a user click.
		SelectionAdapter idxlistener = new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateIUDDesc();
			}
		};
		noneBtn.addSelectionListener(idxlistener);
		lowBtn.addSelectionListener(idxlistener);
		mediumBtn.addSelectionListener(idxlistener);
		highBtn.addSelectionListener(idxlistener);

	}

	/**
	 * Enables the custom name field only when the custom radio is on and the panel is not in
	 * review. It then revalidates so the validators see the new state.
	 */
	private void updateSimulationSchemaNameStatus4LUW() {
		boolean selected = simulationSpecifySchema4LUW.getSelection();
		simulationCatalogCustomName4LUW.setEnabled(selected && !isReview);
		vm.validate();
	}

	/**
	 * Applies the same enable-then-validate rule to the column table space field.
	 */
	private void updateTSStatus4LUW() {
		boolean selected = tablespaceSpecified.getSelection();
		tablespace4LUW.setEnabled(selected && !isReview);
		vm.validate();
	}

	/**
	 * The checks run in order none, low, medium. The final else covers High and also the case
	 * where no radio is selected, which shows the High text.
	 */
	private void updateIUDDesc() {

		if (iudText != null) {
			iudText.setText("");
			if (noneBtn.getSelection()) {
				iudText.setText(PrefConstants.BLU_PAGE_TEXT_LABEL_NONE);
			} else if (lowBtn.getSelection()) {
				iudText.setText(PrefConstants.BLU_PAGE_TEXT_LABEL_LOW);
			} else if (mediumBtn.getSelection()) {
				iudText.setText(PrefConstants.BLU_PAGE_TEXT_LABEL_MEDIUM);
			} else {
				iudText.setText(PrefConstants.BLU_PAGE_TEXT_LABEL_HIGH);
			}

		}
	}

	/**
	 * Fills every control from the store's default values and uses the same update helpers as
	 * load(store).
	 */
	public void loadDefault(IPreferenceStore store) {
		thresholdText.setText(store.getDefaultString(PrefConstants.WTSA_MIN_PERF_IMPROVE_LUW));
		updateCatalogSchemaName4LUW(store
				.getDefaultString(PrefConstants.WTSA_SIMULATION_CATALOG_TS_LUW));
		updateTablespace4LUW(store.getDefaultString(PrefConstants.WTSA_COLUMN_TABLE_TS_LUW));

		updateIUDValue(store.getDefaultString(PrefConstants.WTSA_IUD_LUW));

		if (shadowBtn != null) {
			shadowBtn.setSelection(store.getDefaultBoolean(PrefConstants.WTSA_ADD_SHADOW_TABLE));
		}
		if (promptBtn != null) {
			promptBtn.setSelection(store.getDefaultBoolean(PrefConstants.WTSA_PROMPT_WARNING));
		}
	}

	public void load(IPreferenceStore store) {
		thresholdText.setText(store.getString(PrefConstants.WTSA_MIN_PERF_IMPROVE_LUW));
		updateCatalogSchemaName4LUW(store.getString(PrefConstants.WTSA_SIMULATION_CATALOG_TS_LUW));
		updateTablespace4LUW(store.getString(PrefConstants.WTSA_COLUMN_TABLE_TS_LUW));

		updateIUDValue(store.getString(PrefConstants.WTSA_IUD_LUW));

		if (shadowBtn != null) {
			shadowBtn.setSelection(store.getBoolean(PrefConstants.WTSA_ADD_SHADOW_TABLE));
		}
		if (promptBtn != null) {
			promptBtn.setSelection(store.getBoolean(PrefConstants.WTSA_PROMPT_WARNING));
		}
	}

	/**
	 * The incoming keys carry no prefix or suffix. Each key k is rebuilt as "WTSA." + k +
	 * SUFFIX_LUW so the lookups below can use the full constant names. This mirrors the stripping
	 * done in getProps.
	 */
	public void load(Properties wtsaProps) {

		Properties props = new Properties();
		for (Map.Entry<Object, Object> entry : wtsaProps.entrySet()) {
			String key = null;
			key = new StringBuilder("WTSA.").append(entry.getKey().toString())
					.append(PrefConstants.SUFFIX_LUW).toString();
			props.put(key, entry.getValue());
		}
		// When a key is absent, the threshold keeps its current text and IUD and shadow stay as
		// they are. The two radio pairs, however, receive null and fall back to their default
		// radios.
		thresholdText.setText(props.getProperty(PrefConstants.WTSA_MIN_PERF_IMPROVE_LUW,
				thresholdText.getText()));
		updateCatalogSchemaName4LUW(props
				.getProperty(PrefConstants.WTSA_SIMULATION_CATALOG_TS_LUW));
		updateTablespace4LUW(props.getProperty(PrefConstants.WTSA_COLUMN_TABLE_TS_LUW));

		updateIUDValue(props.getProperty(PrefConstants.WTSA_IUD_LUW));

		if (shadowBtn != null && props.get(PrefConstants.WTSA_ADD_SHADOW_TABLE) != null) {
			shadowBtn.setSelection(Boolean.valueOf(props.get(PrefConstants.WTSA_ADD_SHADOW_TABLE)
					.toString()));
		}
	}

	/**
	 * Choosing the default radio writes an empty string. For the catalog, the custom text is
	 * stored untrimmed. For the table space, the text is trimmed, and "DEFAULT" in any case is
	 * stored as empty. For example, " default " becomes "".
	 */
	public void apply(IPreferenceStore store) {
		String threshold = thresholdText.getText();
		store.setValue(PrefConstants.WTSA_MIN_PERF_IMPROVE_LUW, threshold);

		String catalogschemaName = "";
		if (!simulationCatalogDefault4LUW.getSelection()) {
			catalogschemaName = simulationCatalogCustomName4LUW.getText();
		}
		store.setValue(PrefConstants.WTSA_SIMULATION_CATALOG_TS_LUW, catalogschemaName);

		String ts = "";
		if (!tablespaceDefault.getSelection()) {
			ts = tablespace4LUW.getText().trim();
			if (ts != null && ts.equalsIgnoreCase("DEFAULT"))
				ts = "";
		}
		store.setValue(PrefConstants.WTSA_COLUMN_TABLE_TS_LUW, ts);

		if (promptBtn != null) {
			store.setValue(PrefConstants.WTSA_PROMPT_WARNING, promptBtn.getSelection());
		}

		// getIUDValue maps the selected radio to "0"–"3".
		store.setValue(PrefConstants.WTSA_IUD_LUW, this.getIUDValue());

		if (shadowBtn != null) {
			store.setValue(PrefConstants.WTSA_ADD_SHADOW_TABLE, shadowBtn.getSelection());
		}
	}

	/**
	 * Derives the same values as apply, minus the prompt flag, into full-key Properties. It then
	 * strips the DB2LUW suffix and the "WTSA." prefix, producing the short keys that
	 * load(Properties) expects.
	 */
	public Properties getProps() {
		String threshold = thresholdText.getText();

		String catalogschemaName = "";
		if (!simulationCatalogDefault4LUW.getSelection()) {
			catalogschemaName = simulationCatalogCustomName4LUW.getText();
		}

		String ts = "";
		if (!tablespaceDefault.getSelection()) {
			ts = tablespace4LUW.getText().trim();
			if (ts != null && ts.equalsIgnoreCase("DEFAULT"))
				ts = "";
		}

		Properties props = new Properties();

		props.setProperty(PrefConstants.WTSA_MIN_PERF_IMPROVE_LUW, threshold);
		props.setProperty(PrefConstants.WTSA_SIMULATION_CATALOG_TS_LUW, catalogschemaName);
		props.setProperty(PrefConstants.WTSA_COLUMN_TABLE_TS_LUW, ts);
		props.setProperty(PrefConstants.WTSA_IUD_LUW, this.getIUDValue());

		if (shadowBtn != null) {
			props.setProperty(PrefConstants.WTSA_ADD_SHADOW_TABLE,
					String.valueOf(shadowBtn.getSelection()));
		}
		// Strips the suffix first and the "WTSA." prefix second.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		props = PrefConfiguration.removePerfix(props, "WTSA.");
		return props;
	}

	/**
	 * Registers each control with prefList together with a starting value. Plain radios get "".
	 * The custom-name radios and fields get their text field's current content.
	 */
	private void addPrefChangeListener() {
		prefList.addFocusListener(thresholdText, thresholdText.getText().trim());
		prefList.addFocusListener(simulationCatalogDefault4LUW, "");
		prefList.addFocusListener(simulationCatalogCustomName4LUW,
				simulationCatalogCustomName4LUW.getText());
		prefList.addFocusListener(simulationSpecifySchema4LUW,
				simulationCatalogCustomName4LUW.getText());

		prefList.addFocusListener(tablespaceDefault, "");
		prefList.addFocusListener(tablespaceSpecified, tablespace4LUW.getText());
		prefList.addFocusListener(tablespace4LUW, tablespace4LUW.getText());
		prefList.addFocusListener(noneBtn, "");
		prefList.addFocusListener(lowBtn, "");
		prefList.addFocusListener(mediumBtn, "");
		prefList.addFocusListener(highBtn, "");
		if (shadowBtn != null) {
			prefList.addFocusListener(shadowBtn, "");
		}
	}

	/**
	 * Clears both radios before choosing one, because programmatic selection does not clear the
	 * other. Null or empty selects the default and leaves the custom text untouched. Anything else
	 * selects the custom radio and copies the value into the field.
	 */
	private void updateCatalogSchemaName4LUW(String value) {
		simulationCatalogDefault4LUW.setSelection(false);
		simulationSpecifySchema4LUW.setSelection(false);
		if (value == null || value.isEmpty()) {
			simulationCatalogDefault4LUW.setSelection(true);
		} else {
			simulationSpecifySchema4LUW.setSelection(true);
			simulationCatalogCustomName4LUW.setText(value);
		}
		updateSimulationSchemaNameStatus4LUW();
	}

	/**
	 * Applies the same rule to the column table space pair. For example, "TS1" selects
	 * tablespaceSpecified and sets the field to "TS1".
	 */
	private void updateTablespace4LUW(String value) {
		tablespaceDefault.setSelection(false);
		tablespaceSpecified.setSelection(false);
		if (value == null || value.isEmpty()) {
			tablespaceDefault.setSelection(true);
		} else {
			tablespaceSpecified.setSelection(true);
			tablespace4LUW.setText(value);
		}
		updateTSStatus4LUW();
	}

	/**
	 * Null leaves the radios as they are. Any other value clears all four, then selects the one
	 * matching "0" to "3". An unmatched value such as "5" leaves none selected, and the
	 * description then shows the High text.
	 */
	private void updateIUDValue(String value) {
		if (value != null) {
			noneBtn.setSelection(false);
			lowBtn.setSelection(false);
			mediumBtn.setSelection(false);
			highBtn.setSelection(false);
			if (value.equalsIgnoreCase("0")) {
				noneBtn.setSelection(true);
			} else if (value.equalsIgnoreCase("1")) {
				lowBtn.setSelection(true);
			} else if (value.equalsIgnoreCase("2")) {
				mediumBtn.setSelection(true);
			} else if (value.equalsIgnoreCase("3")) {
				highBtn.setSelection(true);
			}
			updateIUDDesc();
		}

	}

	/**
	 * Checks none, low and medium in order. Any other state, including no selection at all, yields
	 * "3".
	 */
	private String getIUDValue() {
		if (noneBtn.getSelection())
			return "0";
		if (lowBtn.getSelection())
			return "1";
		if (mediumBtn.getSelection())
			return "2";
		return "3";

	}

}
