/*
 * Builds an SWT panel for z/OS accelerator settings: a radio choice between a virtual accelerator
 * and modeling, an acceleration-level combo, a connection combo, an accelerator-name text and a
 * prompt checkbox. restoreGlobal and saveAsGlobal move values between the widgets and the plugin
 * preference store. load fills the widgets from given properties and lists connection profiles,
 * and getWTAAProperties reads the widgets back. connVAMap holds names typed for non-default
 * connections; updateAcceleratorName and getWTAAProperties read it, and load clears it.
 * createContent runs from the constructor and must finish before any other method touches the
 * widgets.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
import org.eclipse.ui.PlatformUI;

/**
 * Review mode disables editing, and a non-null change manager outside review hides the prompt
 * checkbox.
 */
public class WTAAPanel4Z implements IPreferenceProjectPage {

	// project preference page has save and restore buttons,the production
	// preference page is just read-only.
	private boolean isReview;

	// if this preference page is hosted on a project preference page, this object is not null
	private PrefValueChangeManager prefList;

	private ValidationManager vm;

	/**
	 * Read it through getPreferenceStore, which fills it on first use.
	 */
	private IPreferenceStore store;

	private Button useVirtualButton;

	private Button useModelingButton;

	private Combo accelerationCombo;

	private Text acceleratorNameText;

	private Button acceleratorNamePrompt;

	private Combo connectionCombo;

	/**
	 * Keys are PrefConstants.IDAA_VIRTUAL_NAME + connection name + "-ACCEL", and values are the
	 * name typed for that connection. The focus listener fills it, and getWTAAProperties copies
	 * its entries into its result unchanged.
	 */
	private Map<String, String> connVAMap = new HashMap<String, String>();//connection-virtualaccelerator mapping;

	/**
	 * getWTAAProperties writes this for combo index 0, and setValueForAccelerationCombo maps it
	 * back to index 0.
	 */
	private static final String CURRENT_QUERY_ACCELERATIONS_ENABLE = "ENABLE";

	/**
	 * Written for any other combo index, including no selection.
	 */
	private static final String CURRENT_QUERY_ACCELERATIONS_ELIGIBLE = "ELIGIBLE";

	/**
	 * @param composite
	 *            -the UI container
	 * @param isReview
	 *            -restore button and save button is enabled in prefrence page but not in productin
	 *            preference review page
	 */
	public WTAAPanel4Z(Composite composite, boolean isReview, ValidationManager vm,
			PrefValueChangeManager prefList) {
		// These fields are assigned before createContent because it reads isReview and prefList to
		// pick help ids, disabling and listeners.
		this.isReview = isReview;
		this.prefList = prefList;
		this.vm = vm;
		createContent(composite);
	}

	@Override
	public Properties restoreGlobal() {

		// Each value comes from the global preference store, not from properties passed to load.
		String accelName = getPreferenceStore().getString(PrefConstants.IDAA_VIRTUAL_NAME);

		String acceleration = getPreferenceStore().getString(
				PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS);

		setValueForAccelerationCombo(acceleration);

		String useVirtual = getPreferenceStore().getString(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR);

		// Any other value, including an empty or missing entry, selects the virtual accelerator.
		if (useVirtual != null && useVirtual.equals("NO")) {
			useVirtualButton.setSelection(false);
			useModelingButton.setSelection(true);
			accelerationCombo.setEnabled(false);
			connectionCombo.setEnabled(false);
		}
		else {
			useVirtualButton.setSelection(true);
			useModelingButton.setSelection(false);
			accelerationCombo.setEnabled(true);
			connectionCombo.setEnabled(true);
		}

		Boolean prompt = getPreferenceStore().getBoolean(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT);
		acceleratorNamePrompt.setSelection(prompt);
		// The global name is shown only while the default connection is selected; other
		// connections keep their own name in the text.
		if (connectionCombo.getText().equals(
				PrefResource.getText("EXPLAINER_ZOS_CONNECTION_DEFAULT"))) {
			acceleratorNameText.setText(accelName);
		}
		Properties props = new Properties();
		props.put(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS, acceleration);
		props.put(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR, useVirtual);
		props.put(PrefConstants.IDAA_VIRTUAL_NAME, accelName);
		props.put(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT, String.valueOf(prompt));

		// Keys are trimmed the same way as in getWTAAProperties, so callers see one key format
		// from both.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "IDAA.");
		return props;
	}

	@Override
	public boolean saveAsGlobal(Properties props) {
		for (Map.Entry<Object, Object> entry : props.entrySet()) {
			String key = null;
			// Keys already carrying the "IDAA." prefix are stored as they are, and a key shorter
			// than five characters makes substring throw. For example, "X" is stored as "IDAA.X" +
			// SUFFIX_ZOS.
			if (entry.getKey().toString().substring(0, 5).equals("IDAA.")) {
				getPreferenceStore().setValue(entry.getKey().toString(), entry.getValue().toString());
				continue;
			}
			key = "IDAA." + entry.getKey().toString() + PrefConstants.SUFFIX_ZOS;
			if (entry.getValue() != null) {
				getPreferenceStore().setValue(key, entry.getValue().toString());
			}
		}

		return true;
	}

	private void createContent(Composite composite) {

		// Only an editable page with a change manager gets the help icon and the project help id;
		// other hosts get only the workbench help context.
		if (prefList != null && !isReview) {

			PrefUIUtil.addHelpIcon(composite, "com.ibm.datatools.dsoe.ui.waaa_lp");
			PrefUIUtil.setHelp(composite, "com.ibm.datatools.dsoe.ui.waaa_lp");
		}
		else {
			PlatformUI
					.getWorkbench()
					.getHelpSystem()
					.setHelp(composite, "com.ibm.datatools.dsoe.preferences.ui.waaa_gp");
		}

		Label description = new Label(composite, SWT.NONE);
		description.setText(PrefResource.getText("IDAA_PAGE_TEXT_DESC_ZOS"));
		PrefUIUtil.setWhiteBackground(description);
		PrefUIUtil.createSpacer(composite);

		Label descLabel = new Label(composite, SWT.NONE);
		descLabel.setText(PrefResource.getText("IDAA_PAGE_CHOOSE_DESC"));
		PrefUIUtil.setWhiteBackground(descLabel);
		Composite container1 = new Composite(composite, SWT.NONE);
		container1.setLayout(new GridLayout(2, true));
		PrefUIUtil.setWhiteBackground(container1);
		useVirtualButton = new Button(container1, SWT.RADIO);
		useVirtualButton.setText(PrefResource.getText("IDAA_PAGE_USE_VIRTUAL"));
		useVirtualButton.setSelection(false);
		// Turns on the controls that depend on the virtual choice and shows the name for the
		// connection selected now.
		useVirtualButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				useModelingButton.setSelection(false);
				accelerationCombo.setEnabled(true);
				acceleratorNameText.setEnabled(true);
				useVirtualButton.setSelection(true);
				connectionCombo.setEnabled(true);
				updateAcceleratorName();
			}
		});
		PrefUIUtil.setWhiteBackground(useVirtualButton);
		PrefUIUtil.createSpacer(container1, 1);
		// The indent sets the acceleration label under the radio button.
		GridData gd = new GridData();
		gd.horizontalIndent = 25;
		Label accelerationLabel = new Label(container1, SWT.NONE);
		accelerationLabel.setText(PrefResource.getText("IDAA_PAGE_TEXT_CURRENT_ACCELERATION"));
		accelerationLabel.setToolTipText(PrefResource.getText("IDAA_PAGE_COMBO_TOOLTIP"));
		accelerationLabel.setLayoutData(gd);
		PrefUIUtil.setWhiteBackground(accelerationLabel);
		accelerationCombo = new Combo(container1, SWT.DROP_DOWN | SWT.READ_ONLY);
		accelerationCombo.add(PrefResource.getText("IDAA_PAGE_COMBO_LABEL_ENABLE"));
		accelerationCombo.add(PrefResource.getText("IDAA_PAGE_COMBO_LABEL_ELIGIBLE"));
		accelerationCombo.addSelectionListener((new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Index 0 is the ENABLE label because it was added first.
				if (accelerationCombo.getSelectionIndex() == 0) {
					accelerationCombo.setToolTipText(PrefResource
							.getText("IDAA_PAGE_COMBO_ENABLE_TOOLTIP"));
				}
				else {
					accelerationCombo.setToolTipText(PrefResource
							.getText("IDAA_PAGE_COMBO_ELIGIBLE_TOOLTIP"));
				}
			}
		}));

		Group group = new Group(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		gd = new GridData();
		gd.horizontalIndent = 25;
		layout.numColumns = 2;
		group.setLayout(layout);
		group.setLayoutData(gd);

		group.setBackground(composite.getBackground());
		group.setText(PrefResource.getText("IDAA_PAGE_CONN_DESC"));

		Label connLabel = new Label(group, SWT.NONE);
		connLabel.setText(PrefResource.getText("IDAA_PAGE_CONN"));
		PrefUIUtil.setWhiteBackground(connLabel);
		gd = new GridData();
		gd.widthHint = 150;
		connectionCombo = new Combo(group, SWT.DROP_DOWN | SWT.READ_ONLY);
		connectionCombo.setLayoutData(PrefUIUtil.createGrabHorizon());

		// Switching connection swaps the text to that connection's remembered or stored name.
		connectionCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateAcceleratorName();

			}
		});

		Label accelNameLabel = PrefUIUtil.createLabel(group,
				PrefResource.getText("IDAA_PAGE_ACCELERATOR_NAME"));
		PrefUIUtil.setWhiteBackground(accelNameLabel);
		acceleratorNameText = new Text(group, SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 150;
		acceleratorNameText.setLayoutData(PrefUIUtil.createGrabHorizon());

		acceleratorNameText.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
			}

			// A name typed for a non-default connection is kept in connVAMap until the next load.
			// The default connection's name is never recorded here.
			public void focusLost(FocusEvent e) {
				String dbalias = connectionCombo.getText();
				if (!connectionCombo.getText().equals(
						PrefResource.getText("EXPLAINER_ZOS_CONNECTION_DEFAULT"))) {
					// For connection "DB1" the key is IDAA_VIRTUAL_NAME + "DB1-ACCEL".
					String accelKey = PrefConstants.IDAA_VIRTUAL_NAME + dbalias + "-ACCEL";
					connVAMap.put(accelKey, acceleratorNameText.getText());
				}
			}
		});

		Composite container2 = new Composite(composite, SWT.NONE);
		container2.setLayout(new GridLayout(1, true));
		PrefUIUtil.setWhiteBackground(container2);
		useModelingButton = new Button(container2, SWT.RADIO);
		useModelingButton.setText(PrefResource.getText("IDAA_PAGE_USE_MODELING"));
		// Modeling is selected before any load, so review mode below starts with the connection
		// combo disabled.
		useModelingButton.setSelection(true);
		PrefUIUtil.setWhiteBackground(useModelingButton);
		useModelingButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				useVirtualButton.setSelection(false);
				accelerationCombo.setEnabled(false);
				acceleratorNameText.setEnabled(false);
				connectionCombo.setEnabled(false);
				useModelingButton.setSelection(true);
			}
		});
		PrefUIUtil.createSpacer(2, container2);

		acceleratorNamePrompt = new Button(container2, SWT.CHECK);
		acceleratorNamePrompt.setText(PrefResource.getText("IDAA_PAGE_ACCELERATOR_NAME_PROMPT"));
		acceleratorNamePrompt.setSelection(true);
		PrefUIUtil.setWhiteBackground(acceleratorNamePrompt);

		// Review mode blocks every edit, but the connection combo stays usable while the virtual
		// choice is selected, so names can still be browsed per connection.
		if (isReview) {

			accelerationCombo.setEnabled(false);

			if (useModelingButton.getSelection()) {
				connectionCombo.setEnabled(false);
			}
			else {
				connectionCombo.setEnabled(true);
			}

			useVirtualButton.setEnabled(false);
			useModelingButton.setEnabled(false);
			acceleratorNamePrompt.setEnabled(false);
			acceleratorNameText.setEnabled(false);
		}

		// A change listener is added only on an editable page that has a change manager.
		if (prefList != null && !isReview) { // if is hosted by preference page, add change
												// listener; if hosted by review page or other
												// dialog, don't
			// hosted by project preference page, no prompt
			acceleratorNamePrompt.setVisible(false);
			addPrefChangeListener();
		}
	}

	/**
	 * Fills the name text for the selected connection. The default connection shows the global
	 * name and is read-only. For any other connection, a non-empty connVAMap entry wins, then a
	 * non-empty stored value, and otherwise the text is empty.
	 */
	private void updateAcceleratorName() {

		String dbalias = connectionCombo.getText();
		if (connectionCombo.getText().equals(
				PrefResource.getText("EXPLAINER_ZOS_CONNECTION_DEFAULT"))) {
			acceleratorNameText.setText(getPreferenceStore().getString(
					PrefConstants.IDAA_VIRTUAL_NAME));
			acceleratorNameText.setEnabled(false);
		}
		else {
			// In review mode the text stays disabled.
			if (!isReview) {
				acceleratorNameText.setEnabled(true);
			}

			String accelKey = PrefConstants.IDAA_VIRTUAL_NAME + dbalias + "-ACCEL";

			if (connVAMap.get(accelKey) != null && connVAMap.get(accelKey).length() > 0) {
				acceleratorNameText.setText(connVAMap.get(accelKey));
			}
			else if (getPreferenceStore().getString(accelKey) != null
					&& getPreferenceStore().getString(accelKey).length() > 0) {
				acceleratorNameText.setText(getPreferenceStore().getString(accelKey));
			}
			else {
				acceleratorNameText.setText("");
			}
		}
	}

	/**
	 * Each incoming key gains "IDAA." and the z/OS suffix so the PrefConstants keys match. For
	 * example, "X" becomes "IDAA.X" + SUFFIX_ZOS.
	 */
	public void load(Properties idaaProps) {

		Properties props = new Properties();

		for (Map.Entry<Object, Object> entry : idaaProps.entrySet()) {
			String key = null;
			key = "IDAA." + entry.getKey().toString() + PrefConstants.SUFFIX_ZOS;
			props.put(key, entry.getValue());
		}

		String accelName = props.getProperty(PrefConstants.IDAA_VIRTUAL_NAME);

		// SWT Text.setText rejects null, so a missing name becomes empty.
		if (accelName == null) {
			accelName = "";
		}
		String acceleration = props
				.getProperty(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS);

		setValueForAccelerationCombo(acceleration);

		String useVirtual = props.getProperty(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR);

		if (useVirtual != null && useVirtual.equals("NO")) {
			useVirtualButton.setSelection(false);
			useModelingButton.setSelection(true);
			accelerationCombo.setEnabled(false);
			connectionCombo.setEnabled(false);
		}
		else {
			useVirtualButton.setSelection(true);
			useModelingButton.setSelection(false);
			// In review mode the acceleration combo keeps the disabled state set in createContent.
			if (!isReview) {
				// only make accelerationCombo be grey when in admin bench review page
				accelerationCombo.setEnabled(true);
			}
			connectionCombo.setEnabled(true);
		}

		// The value may be a Boolean or a string. A string other than "true" (ignoring case), or a
		// missing entry, gives false.
		Boolean prompt = true;
		if (props.get(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT) instanceof Boolean) {
			prompt = (Boolean) props.get(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT);
		}
		else {
			prompt = Boolean.valueOf(props.getProperty(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT));
		}
		if (acceleratorNamePrompt != null && prompt != null) {
			acceleratorNamePrompt.setSelection(prompt);
		}

		//populate the connection combo box with z/OS connection profiles
		IConnectionProfile[] connectionProfiles = ProfileManager.getInstance().getProfiles(false);

		ArrayList<String> db2connProfileList = new ArrayList<String>();
		db2connProfileList.add(PrefResource.getText("EXPLAINER_ZOS_CONNECTION_DEFAULT"));

		for (IConnectionProfile profile : connectionProfiles) {

			//check if the connection is a DB2 connection
			if (profile.getProviderId() != null) {
				Properties connProfileVersionProps = profile.getProperties
						("org.eclipse.datatools.connectivity.versionInfo");

				if (connProfileVersionProps != null
						&& connProfileVersionProps.get("server.name") != null) {
					String connServerVersion = connProfileVersionProps
							.getProperty("server.name");

					if (connServerVersion.contains("z/OS")) {
						db2connProfileList.add(profile.getName());

					}
				}
			}
		}

		String[] db2profileArray = new String[db2connProfileList.size()];

		db2connProfileList.toArray(db2profileArray);
		// setItems replaces the list, and selecting index 0 picks the default connection, so the
		// text shows the loaded name and stays disabled.
		connectionCombo.setItems(db2profileArray);
		connectionCombo.select(0);
		acceleratorNameText.setEnabled(false);
		acceleratorNameText.setText(accelName);

		// Names remembered for earlier content are dropped so they don't leak into
		// getWTAAProperties.
		connVAMap.clear();
	}

	public Properties getWTAAProperties() {
		Properties props = new Properties();

		String acceleration = null;

		// Index 0 maps to ENABLE; index 1 or no selection (-1) maps to ELIGIBLE.
		if (accelerationCombo.getSelectionIndex() == 0) {
			acceleration = CURRENT_QUERY_ACCELERATIONS_ENABLE;
		}
		else {
			acceleration = CURRENT_QUERY_ACCELERATIONS_ELIGIBLE;
		}
		props.put(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS, acceleration);

		if (useModelingButton.getSelection()) {
			props.put(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR,
					"NO");
		}
		else {
			props.put(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR,
					"YES");
		}

		props.put(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT,
				String.valueOf(acceleratorNamePrompt.getSelection()));

		// Stripping runs before the connVAMap entries are added, so per-connection keys keep their
		// full form.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "IDAA.");

		Set<String> connVASet = connVAMap.keySet();
		Iterator<String> iterator = connVASet.iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			props.put(key, connVAMap.get(key));
		}

		return props;

	}

	/**
	 * Each key is worked out once here from the widgets' text at call time. Later selection
	 * changes do not update the key used for the accelerator name.
	 */
	private void addPrefChangeListener() {
		prefList.addFocusListener(accelerationCombo, accelerationCombo.getText().trim());
		if (useVirtualButton != null) {
			prefList.addFocusListener(useVirtualButton, PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR);
		}
		if (useModelingButton != null) {
			prefList.addFocusListener(useModelingButton, PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR);
		}
		if (acceleratorNameText != null) {
			prefList.addFocusListener(acceleratorNameText, PrefConstants.IDAA_VIRTUAL_NAME
					+ connectionCombo.getText() + "-ACCEL");
		}
	}

	/**
	 * Null leaves the combo as it is; any value other than ENABLE (ignoring case) selects index 1
	 * and its tooltip.
	 */
	private void setValueForAccelerationCombo(String value) {
		if (value != null) {
			if (value.equalsIgnoreCase(CURRENT_QUERY_ACCELERATIONS_ENABLE)) {
				accelerationCombo.select(0);
				accelerationCombo.setToolTipText(PrefResource
						.getText("IDAA_PAGE_COMBO_ENABLE_TOOLTIP"));
			}
			else {
				accelerationCombo.select(1);
				accelerationCombo.setToolTipText(PrefResource
						.getText("IDAA_PAGE_COMBO_ELIGIBLE_TOOLTIP"));
			}
		}
	}

	/**
	 * The store is fetched once from the plugin and cached in the field.
	 */
	private IPreferenceStore getPreferenceStore() {
		if (store == null)
			store = PrefUIPlugin.getDefault().getPreferenceStore();
		return store;
	}

}
