/*
 * Lets the user keep identifier start, increment, minimum and maximum values for each database
 * product in the instance-scope preference node, stored under global keys such as
 * "identifierStart" and per-database keys with the product display string appended, such as
 * "identifierStartOracle". createContents fills the database combo from the registry, fills in any
 * missing keys through loadDefaultDBIdentifier, shows the global values, and only then attaches
 * listeners. Choosing a database loads its suffixed values into the fields, and every text edit
 * writes straight to the suffixed key of the database shown. performOk copies the fields to the
 * global keys and flushes the node, while performDefaults rewrites the global keys and every
 * listed database's keys.
 */
package com.ibm.datatools.core.ui.preferences;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.math.BigInteger;
import java.util.Iterator;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.osgi.service.prefs.Preferences;

/**
 * Preference page for identifier default values
 * 
 */
public class IdentifierDefaultsPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Both preference pages use this same node, and they keep apart by key prefix ("identifier…"
	 * here, "referential…" on the other page); puts go to the node at once but reach storage only
	 * on flush in performOk.
	 */
	Preferences instanceNode = (new InstanceScope()).getNode("com.ibm.datatools.core.ui");
	
	/**
	 * Sentinel passed as the fallback to get so a missing key can be told apart from one stored as
	 * an empty string.
	 */
	private static final String DEFAULT_NOT_SET = "Default not set";
	private static final String DEFAULT_IDENTIFIER_START = "1";
	private static final String DEFAULT_IDENTIFIER_INC = "1";
	private static final String DEFAULT_IDENTIFIER_MIN = "1";
	/**
	 * Empty, so the maximum field starts blank; an empty stored value still counts as set and is
	 * never replaced by loadDefaultDBIdentifier.
	 */
	private static final String DEFAULT_IDENTIFIER_MAX = "";
	
	private Combo m_databaseCombo;
	private Text m_startField;
	private Text m_incField;
	private Text m_minField;
	private Text m_maxField;
	private static boolean isListenerActive = true;
	
	/**
	 * Display strings that start with this prefix are left out of the combo by suppressDatabase.
	 */
	protected static String DTP_SYBASE_LABEL_PREFIX = "Sybase Adaptive Server";


	public IdentifierDefaultsPreferencePage()
	{
		super();
		setDescription(ResourceLoader.IDENTIFIER_PREFERENCE_PAGE_TITLE);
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
		dbLabel.setText(ResourceLoader.IDENTIFIER_DB_LABEL);
		
		// add combo box
		m_databaseCombo = new Combo(comp, SWT.READ_ONLY | SWT.DROP_DOWN);
		m_databaseCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// now query the definition registry
		DatabaseDefinitionRegistry reg = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		Iterator dbItor = reg.getConnectibleProducts();
		while (dbItor.hasNext())
		{
			String dbString = (String)dbItor.next();
			// Only the first version the registry returns is used, and the display string comes
			// from that version's definition, so it must match the strings loadDefaultDBIdentifier
			// builds its keys from.
			String aVersion = reg.getVersions(dbString).next().toString(); // assume one version per vendor
			reg.getDefinition(dbString, aVersion);
			String dbDisplayString = reg.getDefinition(dbString, aVersion).getProductDisplayString();
			
			if(suppressDatabase(dbDisplayString, aVersion)){
				continue;
			}
			
			m_databaseCombo.add(dbDisplayString);
		}
		
		// next - add the identifier value fields
		Label startLabel = new Label(comp, SWT.LEFT);
		startLabel.setText(ResourceLoader.IDENTIFIER_START_LABEL);
		
		m_startField = new Text(comp, SWT.BORDER|SWT.RIGHT);
		m_startField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label incLabel = new Label(comp, SWT.LEFT);
		incLabel.setText(ResourceLoader.IDENTIFIER_INC_LABEL);
		
		m_incField = new Text(comp, SWT.BORDER|SWT.RIGHT);
		m_incField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label minLabel = new Label(comp, SWT.LEFT);
		minLabel.setText(ResourceLoader.IDENTIFIER_MIN_LABEL);
		
		m_minField = new Text(comp, SWT.BORDER|SWT.RIGHT);
		m_minField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label maxLabel = new Label(comp, SWT.LEFT);
		maxLabel.setText(ResourceLoader.IDENTIFIER_MAX_LABEL);
		
		m_maxField = new Text(comp, SWT.BORDER|SWT.RIGHT);
		m_maxField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// set the defaults
		loadDefaultDBIdentifier(reg);

		// read the current settings and update the dialog box
		m_databaseCombo.setText(instanceNode.get("identifierDB", ""));		
		// The fields are filled before any modify listener is attached; if the listeners came
		// first, these global values would also be written under the suffixed keys of the shown
		// database.
		m_startField.setText(instanceNode.get("identifierStart", ""));		
		m_incField.setText(instanceNode.get("identifierInc", ""));		
		m_maxField.setText(instanceNode.get("identifierMax", ""));
		m_minField.setText(instanceNode.get("identifierMin", ""));
			
		// set listeners on the db combo to load defaults
		m_databaseCombo.addSelectionListener(new SelectionListener(){

			// Setting each field fires its modify listener, which puts the value just read back
			// under the same suffixed key, because the combo already shows the new database.
			public void widgetSelected(SelectionEvent e) {
				// load the values stored for the selected database
				isListenerActive = false;				
				m_startField.setText(instanceNode.get("identifierStart"+m_databaseCombo.getText(),""));
				m_incField.setText(instanceNode.get("identifierInc"+m_databaseCombo.getText(),""));
				m_maxField.setText(instanceNode.get("identifierMax"+m_databaseCombo.getText(),""));
				m_minField.setText(instanceNode.get("identifierMin"+m_databaseCombo.getText(),""));
				isListenerActive = true;				
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
		});
		
		m_startField.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent event) {
			    setErrorMessage(null);
				// Writes at once under the key for the database shown; with an empty combo the key
				// is the bare "identifierStart", the same key performOk writes.
				instanceNode.put("identifierStart"+m_databaseCombo.getText(), 
								m_startField.getText());	
			}
		});
		
		m_incField.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent event) {
				setErrorMessage(null);
				instanceNode.put("identifierInc"+m_databaseCombo.getText(), 
								m_incField.getText());
			}
		});		
		m_minField.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent event) {
				setErrorMessage(null);
				instanceNode.put("identifierMin"+m_databaseCombo.getText(), 
								m_minField.getText());
			}
		});		
		m_maxField.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent event) {
				setErrorMessage(null);
				instanceNode.put("identifierMax"+m_databaseCombo.getText(), 
								m_maxField.getText());
			}
		});		
		return comp;
	}
	
	/**
	 * Loads default value for ALL databases into preferences upon opening the
	 * preference page; Only loads the default values for databases which are not already set
	 */
	private void loadDefaultDBIdentifier(DatabaseDefinitionRegistry reg) {
		
		Iterator i = reg.getConnectibleProducts();
		
		// Each global key is written only when get falls back to the sentinel, so saved user
		// values survive; e.g. a stored "" for identifierMax is kept.
		if(instanceNode.get("identifierDB", DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
			instanceNode.put("identifierDB", "Cloudscape");
		}
		if(instanceNode.get("identifierStart", DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
			instanceNode.put("identifierStart", DEFAULT_IDENTIFIER_START);
		}
		if(instanceNode.get("identifierInc", DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
			instanceNode.put("identifierInc", DEFAULT_IDENTIFIER_INC);
		}
		if(instanceNode.get("identifierMax", DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
			instanceNode.put("identifierMax", DEFAULT_IDENTIFIER_MAX);
		}
		if(instanceNode.get("identifierMin", DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
			instanceNode.put("identifierMin", DEFAULT_IDENTIFIER_MIN);
		}
		// Seeds suffixed keys for every connectible product, including ones suppressed from the
		// combo, using the same first-version display string as createContents.
		while (i.hasNext()) {
			String vendor = (String) i.next();
			String version = reg.getVersions(vendor).next().toString(); // assume one version per vendor
			reg.getDefinition(vendor, version);
			String vendorDisplayString = reg.getDefinition(vendor, version).getProductDisplayString();
			// Stores the display string under its own suffixed database key, e.g.
			// "identifierDBOracle" = "Oracle", if it is absent.
			if(instanceNode.get("identifierDB"+vendorDisplayString, DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
				instanceNode.put("identifierDB" + vendorDisplayString, vendorDisplayString);
			}			
			if(instanceNode.get("identifierStart" + vendorDisplayString, DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
				instanceNode.put("identifierStart" + vendorDisplayString, DEFAULT_IDENTIFIER_START);
			}
			
			
			if(instanceNode.get("identifierInc"+vendorDisplayString, DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
				instanceNode.put("identifierInc" + vendorDisplayString, DEFAULT_IDENTIFIER_INC);
			}
			
			if(instanceNode.get("identifierMin"+vendorDisplayString, DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
				instanceNode.put("identifierMin" + vendorDisplayString, DEFAULT_IDENTIFIER_MIN);
			}
			if(instanceNode.get("identifierMax"+vendorDisplayString, DEFAULT_NOT_SET).equals(DEFAULT_NOT_SET)){
				instanceNode.put("identifierMax" + vendorDisplayString, DEFAULT_IDENTIFIER_MAX);				
			}

		}
	}
	
	/**
	 * Only the global keys are written here; per-database values were already put by the modify
	 * listeners. A failing flush is printed and the page still returns true, so the dialog closes.
	 */
	public boolean performOk()
	{
		// Save all changes to the preference store
		try {
			instanceNode.put("identifierDB", m_databaseCombo.getText());			
			instanceNode.put("identifierStart", m_startField.getText());		
			instanceNode.put("identifierInc", m_incField.getText());		
			instanceNode.put("identifierMax", m_maxField.getText());		
			instanceNode.put("identifierMin", m_minField.getText());  
			
			instanceNode.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Global keys are reset first and then shown; each setText also fires a modify listener that
	 * writes the default under the shown database's suffixed key.
	 */
	protected void performDefaults()
	{
		// Reset all page values to their defaults
		try{
			instanceNode.put("identifierStart", DEFAULT_IDENTIFIER_START);		
			instanceNode.put("identifierInc", DEFAULT_IDENTIFIER_INC);		
			instanceNode.put("identifierMax", DEFAULT_IDENTIFIER_MAX);		
			instanceNode.put("identifierMin", DEFAULT_IDENTIFIER_MIN); 
			
			isListenerActive = false;				
			
			m_startField.setText(instanceNode.get("identifierStart", ""));		
			m_incField.setText(instanceNode.get("identifierInc", ""));		
			m_maxField.setText(instanceNode.get("identifierMax", ""));
			m_minField.setText(instanceNode.get("identifierMin", ""));
			
			isListenerActive = true;	

			// Iterates the combo items, so suppressed products, which are never added, keep their
			// suffixed values.
			for (int i = 0, size = m_databaseCombo.getItemCount();i < size; i++){ 
				instanceNode.put("identifierStart" + m_databaseCombo.getItem(i), DEFAULT_IDENTIFIER_START);
				instanceNode.put("identifierInc" + m_databaseCombo.getItem(i), DEFAULT_IDENTIFIER_INC);
				instanceNode.put("identifierMax" + m_databaseCombo.getItem(i), DEFAULT_IDENTIFIER_MAX);
				instanceNode.put("identifierMin" + m_databaseCombo.getItem(i), DEFAULT_IDENTIFIER_MIN);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	private static boolean isNegative(String string){
		BigInteger  bigInt = new BigInteger(string);
		if(bigInt.compareTo(BigInteger.ZERO) >=0){
			return true;
		}else{
			return false;
		}
	}
	
	
	/**
	 * Decides by display-string prefix alone; the version argument is not consulted.
	 */
	private boolean suppressDatabase( String dbDisplayString, String versionString){
		   
		if(dbDisplayString.startsWith(DTP_SYBASE_LABEL_PREFIX))
			return true;
		return false;
		
	}

	public void init(IWorkbench workbench) {
	}
}
