/*
 * Edits four values kept in the "com.ibm.datatools.core.ui" instance preference node: a default
 * product, a default version, a maximum identifier length for each registered product/version
 * pair, and a migration check box. init fills m_dbIDLengthLimits from stored values, falling back
 * to each definition's queryMaxIdentifierLength. createContents builds the widgets and then calls
 * loadDatabaseInfo, which restores the saved selection through onDatabaseSelected and
 * onVersionSelected so the matching limit is shown. Typed lengths go back into the map on focus
 * loss or Enter. performOk writes every map entry, both combo texts and the check box, then
 * flushes the node.
 */
package com.ibm.datatools.core.ui.preferences;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.Preferences;

public class DatabaseDefaultsPage extends PreferencePage implements IWorkbenchPreferencePage {

	private final static String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_TITLE;

	/**
	 * Stores the product chosen in the first combo; loadDatabaseInfo reads it and performOk writes
	 * it.
	 */
	private final static String SELECTED_DEFAULT_DATABASE_KEY = "COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.SELECTED_DEFAULT_DATABASE";//$NON-NLS-1$

	/**
	 * Stores the chosen version, read and written by the same two methods as the product key.
	 */
	private final static String SELECTED_DEFAULT_DATABASE_VERSION_KEY = "COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.SELECTED_DEFAULT_DATABASE_VERSION";//$NON-NLS-1$

	/**
	 * Used when no product has been stored; onDatabaseSelected also treats this product specially
	 * by preselecting DEFAULT_DATABASE_VERSION.
	 */
	private final static String DEFAULT_DATABASE = "DB2 UDB";//$NON-NLS-1$

	/**
	 * Fallback for the stored version. If the default product does not list it, the first version
	 * is used instead.
	 */
	private final static String DEFAULT_DATABASE_VERSION = "V8.2";//$NON-NLS-1$

	private Combo m_databaseCombo;

	private Combo m_versionCombo;

	/**
	 * Free text with no verification; onLengthLimitChanged ignores anything that does not parse as
	 * an integer.
	 */
	private Text m_idLengthText;

	/**
	 * One listener instance is registered for both FocusOut and DefaultSelection, so leaving the
	 * field and pressing Enter both commit the typed value.
	 */
	private Listener m_lengthLimitListener;

	/**
	 * Working copy of the limits, with Integer values, keyed by the product string concatenated
	 * with the version string and no separator. For example, product "P" and version "7" give the
	 * key "P7". The same key is used as the preference key, and only performOk persists the map.
	 */
	private Dictionary m_dbIDLengthLimits = new Hashtable();

	private Button m_migrationOptionButton;

	public DatabaseDefaultsPage() {
		super();
		setTitle(TITLE);
	}

	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(comp,
				"com.ibm.datatools.core.ui.preferences.infopop.pref_data_database_default");//$NON-NLS-1$
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL));

		Group g1 = new Group(comp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		g1.setLayout(layout);
		g1.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));

		Label label = new Label(g1, SWT.NONE);
		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_DATABASE_LABEL);
		// Read-only, so the user can choose only registered products. With SWT, setText on such a
		// combo takes effect only when the text matches one of its items.
		m_databaseCombo = new Combo(g1, SWT.DROP_DOWN | SWT.READ_ONLY);
		m_databaseCombo.setLayoutData(new GridData(
				GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));
		// Picking a product rebuilds the version list and refreshes the length field.
		m_databaseCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onDatabaseSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		label = new Label(g1, SWT.NONE);
		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_VERSION_LABEL);
		m_versionCombo = new Combo(g1, SWT.DROP_DOWN | SWT.READ_ONLY);
		m_versionCombo.setLayoutData(new GridData(
				GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));
		// Picking a version only refreshes the length field from the map.
		m_versionCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onVersionSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		label = new Label(g1, SWT.NONE);
		label
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_ID_LENGTH_LABEL);
		m_idLengthText = new Text(g1, SWT.BORDER);
		m_idLengthText.setLayoutData(new GridData(
				GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));

		m_lengthLimitListener = new Listener() {
			public void handleEvent(Event e) {
				onLengthLimitChanged();
			}
		};
		m_idLengthText.addListener(SWT.FocusOut, m_lengthLimitListener);
		m_idLengthText.addListener(SWT.DefaultSelection, m_lengthLimitListener);

		// Must run after the three widgets above exist, and after init has filled the map, because
		// it triggers onVersionSelected.
		loadDatabaseInfo();

		Group g2 = new Group(comp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		g2.setLayout(layout);
		g2.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));

		m_migrationOptionButton = new Button(g2, SWT.CHECK);
		m_migrationOptionButton
				.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_OPTION);
		// Read with a default of true, so the migration option starts checked until performOk
		// stores another value.
		Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
		m_migrationOptionButton
				.setSelection(instanceNode.getBoolean(
						"COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true));

		return comp;
	}

	/**
	 * For every connectible product and each of its versions, the stored integer under
	 * product+version wins over the definition's maximum identifier length. Each pair ends up in
	 * the map, which is what onVersionSelected's cast relies on.
	 */
	public void init(IWorkbench workbench) {
		DatabaseDefinitionRegistry reg = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry();
		for (Iterator dbItor = reg.getConnectibleProducts(); dbItor.hasNext();) {
			String dbStr = (String) dbItor.next();
			for (Iterator verItor = reg.getConnectibleVersions(dbStr); verItor.hasNext();) {
				String verStr = (String) verItor.next();
				DatabaseDefinition dbDef = reg.getDefinition(dbStr, verStr);
				Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
				int limit = instanceNode.getInt(dbStr + verStr, dbDef
						.queryMaxIdentifierLength());
				m_dbIDLengthLimits.put(dbStr + verStr, new Integer(limit));
			}
		}

	}

	/**
	 * An empty product text clears the length field. Otherwise the version combo is refilled for
	 * that product and a version is chosen: DEFAULT_DATABASE_VERSION if the product is
	 * DEFAULT_DATABASE and lists it, else index 0. The field then shows the map value for the
	 * pair, or the definition's own limit when the map has no entry.
	 */
	private void onDatabaseSelected() {
		String db = m_databaseCombo.getText();
		if (db != null && db.length() > 0) {
			Iterator itor = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
					.getConnectibleVersions(db);
			// Cleared first so that versions of the previously selected product do not stay in the
			// list.
			m_versionCombo.removeAll();
			// add items in the version combo
			while (itor.hasNext()) {
				m_versionCombo.add((String) itor.next());
			}

			// update new selection
			if (db.equals(DEFAULT_DATABASE)) {
				// If the default product does not list the default version, the first version is
				// selected instead.
				int index = m_versionCombo.indexOf(DEFAULT_DATABASE_VERSION);
				m_versionCombo.select(index >= 0 ? index : 0);
			} else {
				m_versionCombo.select(0);
			}

			// update the length text field
			String ver = m_versionCombo.getText();
			// The definition is consulted only when the map lacks the key.
			DatabaseDefinition dbDef = DataToolsPlugin.getDefault()
					.getDatabaseDefinitionRegistry().getDefinition(db, ver);
			// A pair with no entry in the map falls through to the definition value below.
			Object limit = m_dbIDLengthLimits.get(db + ver);
			String limitStr = limit != null ? limit.toString() : null;
			if (limitStr != null)
				m_idLengthText.setText(limitStr);
			else
				m_idLengthText.setText(Integer.toString(dbDef.queryMaxIdentifierLength()));
		} else {
			m_idLengthText.setText("");//$NON-NLS-1$
		}
	}

	/**
	 * Looks up the limit for the current product+version key and shows it. If either combo is
	 * empty, the field is cleared instead. The cast and intValue expect an entry for every pair
	 * shown in the combos.
	 */
	private void onVersionSelected() {
		String dbStr = m_databaseCombo.getText();
		String verStr = m_versionCombo.getText();
		if (dbStr != null && dbStr.length() > 0 && verStr != null && verStr.length() > 0) {
			int lengthLimit = ((Integer) m_dbIDLengthLimits.get(dbStr + verStr)).intValue();
			m_idLengthText.setText(Integer.toString(lengthLimit));
		} else {
			m_idLengthText.setText("");//$NON-NLS-1$
		}
	}

	/**
	 * Stores the parsed text under the current product+version key. For example, "30" puts Integer
	 * 30 there, while "abc" returns early and keeps the previous map value, even though "abc"
	 * stays in the field. Any integer is accepted, including zero and negatives.
	 */
	private void onLengthLimitChanged() {
		String dbStr = m_databaseCombo.getText();
		String verStr = m_versionCombo.getText();
		Integer limit = null;
		try {
			limit = new Integer(m_idLengthText.getText());
		} catch (NumberFormatException e) {
			// The length is not a number
			return;
		}
		if (limit != null)
			m_dbIDLengthLimits.put(dbStr + verStr, limit);
	}

	/**
	 * Fills the product combo from the registry and applies the stored product, or
	 * DEFAULT_DATABASE. onDatabaseSelected then rebuilds the version list. Only after that is the
	 * stored version applied, because setting it earlier would be wiped when the list is rebuilt.
	 */
	private void loadDatabaseInfo() {
		m_databaseCombo.removeAll();
		DatabaseDefinitionRegistry reg = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry();

		// add available database in the combo
		for (Iterator dbItor = reg.getConnectibleProducts(); dbItor.hasNext();) {
			String dbStr = (String) dbItor.next();
			m_databaseCombo.add(dbStr);
		}

		// select the previous option from the preference
		Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
		// If the stored product is no longer registered, the read-only combo keeps its empty text,
		// and onDatabaseSelected clears the length field.
		m_databaseCombo.setText(instanceNode.get(SELECTED_DEFAULT_DATABASE_KEY, DEFAULT_DATABASE));
		onDatabaseSelected();
		m_versionCombo.setText(instanceNode.get(SELECTED_DEFAULT_DATABASE_VERSION_KEY,
				DEFAULT_DATABASE_VERSION));
		onVersionSelected();
	}

	/**
	 * Resets all limits to the definition values and the migration option to true. The migration
	 * option, the limits and the combos are only stored by performOk.
	 */
	protected void performDefaults() {
		// The combos are left as they are. onVersionSelected then shows the reset limit for the
		// pair currently selected. Any exception is printed and the page stays open.
		try {
			DatabaseDefinitionRegistry reg = DataToolsPlugin.getDefault()
					.getDatabaseDefinitionRegistry();
			for (Iterator dbItor = reg.getConnectibleProducts(); dbItor.hasNext();) {
				String dbStr = (String) dbItor.next();
				for (Iterator verItor = reg.getConnectibleVersions(dbStr); verItor.hasNext();) {
					String verStr = (String) verItor.next();
					int defVal = reg.getDefinition(dbStr, verStr).queryMaxIdentifierLength();
					m_dbIDLengthLimits.put(dbStr + verStr, new Integer(defVal));
				}
			}

			m_migrationOptionButton.setSelection(true);
			onVersionSelected();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes every map entry under its own key, so unchanged pairs are stored too. Any exception
	 * is printed and true is still returned.
	 */
	public boolean performOk() {
		try {
			Enumeration keys = m_dbIDLengthLimits.keys();

			Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				Integer val = (Integer) m_dbIDLengthLimits.get(key);
				instanceNode.putInt(key, val.intValue());
			}
			instanceNode.putBoolean(
					"COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION",
					m_migrationOptionButton.getSelection());

			// These texts are what loadDatabaseInfo restores the next time the page opens.
			instanceNode.put(SELECTED_DEFAULT_DATABASE_KEY, m_databaseCombo.getText());
			instanceNode.put(SELECTED_DEFAULT_DATABASE_VERSION_KEY, m_versionCombo.getText());
			instanceNode.flush();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

}
