/*
 * Lets the user choose, for each database product, the default ON DELETE rule, kept in the
 * instance-scope preference node under "referentialOnDelete" plus per-database keys with the
 * display string appended. createContents lists the products, fills in missing keys, then rebuilds
 * the rule list with resetOnDelete for the shown database before selecting its stored rule.
 * Picking a rule writes straight to the suffixed key and records that key's earlier value once in
 * m_originalRules. performCancel puts the recorded values back, and performOk saves the global
 * keys, flushes the node and discards the record.
 */
package com.ibm.datatools.core.ui.preferences;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.osgi.service.prefs.Preferences;

/**
 * Preference page for referential integrity default values
 * 
 */
public class ReferentialIntegrityPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	Preferences instanceNode = (new InstanceScope()).getNode("com.ibm.datatools.core.ui");
	
	private static final String DEFAULT_NOT_SET = "Default not set";
	private static final String DEFAULT_REFERENTIAL_ON_DELETE = "CASCADE";
	private static final String DEFAULT_REFERENTIAL_ON_DELETE_DB = "Cloudscape";
	
	private Combo m_databaseCombo;
	private Combo m_onDeleteCombo;
	/**
	 * Maps each suffixed key changed during this session to its value before the first change;
	 * null means the key did not exist, and performCancel then removes it.
	 */
	private Map<String, String> m_originalRules = new HashMap<String, String>();
	
	/**
	 * Rule names that are shown in the rule combo and stored as preference values.
	 */
	private String RESTRICT = "RESTRICT";
	private String CASCADE = "CASCADE";
	private String SET_NULL = "SET_NULL";
	private String NO_ACTION = "NO_ACTION";
	private String SET_DEFAULT = "SET_DEFAULT";
	
	/**
	 * Compared exactly against the combo text in resetOnDelete to choose which rules a product
	 * offers.
	 */
	private String DB2_iSERIES = "DB2 for i";
	private String INFORMIX = "Informix";
	private String SQL_SERVER = "SQL Server";
	private String SYBASE = "Sybase";
	private String SYBASE_ASE = "Sybase ASE";
	private String ORACLE = "Oracle";
	
		
	protected static String DTP_SYBASE_LABEL_PREFIX = "Sybase Adaptive Server";
	
	/**
	 * The constructor for the actual page class.
	 */
	public ReferentialIntegrityPreferencePage() {
		super();
		setDescription(ResourceLoader.REFERENTIAL_INTEGRITY_PREFERENCE_PAGE_TITLE);
	}
	
	@Override
	protected Control createContents(Composite parent) {
		// Build the UI of a page
		// initialize the parent to be a 2-col grid
		Composite comp = new Composite(parent, SWT.LEFT);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;	
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Label dbLabel = new Label(comp, SWT.LEFT);
		dbLabel.setText(ResourceLoader.REFERENTIAL_INTEGRITY_DB_LABEL);
		
		// add combo box
		m_databaseCombo = new Combo(comp, SWT.READ_ONLY | SWT.DROP_DOWN);
		m_databaseCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// now query the definition registry
		DatabaseDefinitionRegistry reg = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		Iterator dbItor = reg.getConnectibleProducts();
		while (dbItor.hasNext())
		{
			String dbString = (String)dbItor.next();
			// Only the first registry version is used, matching the key suffixes built in
			// loadDefaultReferentialIntegrityOnDelete.
			String aVersion = reg.getVersions(dbString).next().toString(); // assume one version per vendor
			reg.getDefinition(dbString, aVersion);
			
			String dbDisplayString = reg.getDefinition(dbString, aVersion).getProductDisplayString();
			
			if(suppressDatabase(dbDisplayString, aVersion)){
				continue;
			}
			
			m_databaseCombo.add(dbDisplayString);
					
		}
		
		// next - add combo box for the on delete rule
		Label onDeleteLabel = new Label(comp, SWT.LEFT);
		onDeleteLabel.setText(ResourceLoader.REFERENTIAL_INTEGRITY_ON_DELETE_LABEL);
		
		m_onDeleteCombo = new Combo(comp, SWT.READ_ONLY | SWT.DROP_DOWN);
		m_onDeleteCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// This initial list matches the final else branch of resetOnDelete. It is rebuilt for
		// the database shown on opening once that database is restored below.
		m_onDeleteCombo.add(RESTRICT);
		m_onDeleteCombo.add(CASCADE);
		m_onDeleteCombo.add(SET_NULL);
		m_onDeleteCombo.add(NO_ACTION);
		
		// set the defaults
		loadDefaultReferentialIntegrityOnDelete(reg);

		// read the current settings and update the dialog box
		m_databaseCombo.setText(instanceNode.get("referentialOnDeleteDB", ""));			
		// The list must be rebuilt before setText, because a read-only combo accepts only text
		// equal to one of its items; e.g. a stored RESTRICT stays blank when Oracle is shown,
		// since Oracle's list has no RESTRICT.
		resetOnDelete();
		m_onDeleteCombo.setText(instanceNode.get("referentialOnDelete", ""));		
		  			
		// set listeners on the db combo to load defaults
		m_databaseCombo.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e) {
				
				// The rule list is rebuilt first, for the same read-only reason, and then the
				// selected database's stored rule is shown.
				resetOnDelete();
				m_onDeleteCombo.setText(instanceNode.get("referentialOnDelete"+m_databaseCombo.getText(),""));
				
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
		});
		
		m_onDeleteCombo.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e) {
				String key = "referentialOnDelete"+m_databaseCombo.getText();
				// Only the first change per key is recorded, so CASCADE then SET_NULL then
				// NO_ACTION still restores CASCADE on cancel.
				if (!m_originalRules.containsKey(key))
					m_originalRules.put(key, instanceNode.get(key, null));
				instanceNode.put(key, m_onDeleteCombo.getText());
				
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
				
		return comp;
	}
	
	/**
	 * Loads default value for ALL databases into preferences upon opening the
	 * preference page; Only loads the default values for databases which are not already set
	 */
	private void loadDefaultReferentialIntegrityOnDelete(DatabaseDefinitionRegistry reg) {
		
		Iterator i = reg.getConnectibleProducts();
		
		// Global keys get Cloudscape and CASCADE only when get falls back to the sentinel, so
		// stored choices are kept.
		if(instanceNode.get("referentialOnDeleteDB", DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
			instanceNode.put("referentialOnDeleteDB", "Cloudscape");
		}
		if(instanceNode.get("referentialOnDelete", DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
			instanceNode.put("referentialOnDelete", "CASCADE");
		}
		
		// Seeds a suffixed database key and a CASCADE rule for every connectible product not yet
		// stored, including products suppressed from the combo.
		while (i.hasNext()) {
			String vendor = (String) i.next();
			String version = reg.getVersions(vendor).next().toString(); // assume one version per vendor
			reg.getDefinition(vendor, version);
			String vendorDisplayString = reg.getDefinition(vendor, version).getProductDisplayString();
	
			if(instanceNode.get("referentialOnDeleteDB" + vendorDisplayString, DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
				instanceNode.put("referentialOnDeleteDB" + vendorDisplayString, vendorDisplayString);
			}
			if(instanceNode.get("referentialOnDelete" + vendorDisplayString, DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
				instanceNode.put("referentialOnDelete" + vendorDisplayString, "CASCADE");
			}
		}	
	}
	
	/**
	 * Writes only the global keys, since per-database rules were put by the rule combo listener;
	 * clearing the record afterwards keeps a later cancel from undoing saved choices. A failing
	 * flush is printed and true is still returned.
	 */
	public boolean performOk()
	{
		// Save all changes to the preference store
		try {
			
			instanceNode.put("referentialOnDeleteDB",m_databaseCombo.getText());			
			instanceNode.put("referentialOnDelete",m_onDeleteCombo.getText());

			
			instanceNode.flush();
			m_originalRules.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	public boolean performCancel()
	{
		// Puts back each recorded value, or removes a key that had no value before this session.
		for (Map.Entry<String, String> entry : m_originalRules.entrySet()) {
			if (entry.getValue() == null)
				instanceNode.remove(entry.getKey());
			else
				instanceNode.put(entry.getKey(), entry.getValue());
		}
		m_originalRules.clear();
		return super.performCancel();
	}
	
	protected void performDefaults()
	{
		// Reset all page values to their defaults
		try{
			// The rule list for the shown database is rebuilt and CASCADE is picked by position in
			// it.
			instanceNode.put("referentialOnDelete", DEFAULT_REFERENTIAL_ON_DELETE);
			
			resetOnDelete();
			// Lists of more than three items (DB2 for i with five, the final else branch with
			// four) start with RESTRICT, so CASCADE is index 1; the two- and three-item lists
			// start with CASCADE at index 0.
			if (m_onDeleteCombo.getItemCount() > 3 )
				m_onDeleteCombo.select(1);
				else
				m_onDeleteCombo.select(0);
			// A programmatic select sends no selection event in SWT, so the shown database's
			// suffixed key is written directly here.
			instanceNode.put("referentialOnDelete"+m_databaseCombo.getText(),DEFAULT_REFERENTIAL_ON_DELETE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private boolean suppressDatabase( String dbDisplayString, String versionString){
		   
		if(dbDisplayString.startsWith(DTP_SYBASE_LABEL_PREFIX))
			return true;
		return false;
		
	}
	
	/**
	 * Picks the rules offered for the exact display string shown; only DB2 for i includes
	 * SET_DEFAULT, and any unlisted string, including an empty combo, gets the final else list.
	 */
	private void resetOnDelete(){
		
		m_onDeleteCombo.removeAll();
		
		if(m_databaseCombo.getText().equals(DB2_iSERIES)){
			
			m_onDeleteCombo.add(RESTRICT);
			m_onDeleteCombo.add(CASCADE);
			m_onDeleteCombo.add(SET_NULL);
			m_onDeleteCombo.add(SET_DEFAULT);
			m_onDeleteCombo.add(NO_ACTION);
			
		} else if(m_databaseCombo.getText().equals(INFORMIX) || m_databaseCombo.getText().equals(SQL_SERVER) ||
					m_databaseCombo.getText().equals(SYBASE) || m_databaseCombo.getText().equals(SYBASE_ASE)){
			
			m_onDeleteCombo.add(CASCADE);
			m_onDeleteCombo.add(NO_ACTION);
			
		} else if(m_databaseCombo.getText().equals(ORACLE)){
			
			m_onDeleteCombo.add(CASCADE);
			m_onDeleteCombo.add(SET_NULL);
			m_onDeleteCombo.add(NO_ACTION);
			
		} else {
			
			m_onDeleteCombo.add(RESTRICT);
			m_onDeleteCombo.add(CASCADE);
			m_onDeleteCombo.add(SET_NULL);
			m_onDeleteCombo.add(NO_ACTION);
			
		}
		
	}

	public void init(IWorkbench workbench) {
	}
}
