/*
 * Base preference page that lets the user pick a database vendor from a read-only combo and edit
 * that vendor's data type maps in a table beneath it. createContents builds the combo, asks the
 * subclass to fill it and to create the table, then loads the maps for the selected entry. The
 * combo items are display strings: performDefaults and performOk first convert the selected string
 * to a product name through the table's getProduct, while a selection change passes the display
 * string directly to loadTypeMapsFromPreference. getProductDisplayString does the reverse mapping,
 * for subclasses that fill the combo.
 */
package com.ibm.datatools.transform.ui.preferences;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * The preference page for choosing a generic SQL types to/from any database vendor
 * specific types.
 * 
 */
public abstract class AbstractDataTypeMapPage extends PreferencePage
		implements IWorkbenchPreferencePage {

	/**
	 * Every handler reads the selected item through getSelectionIndex, so the combo must always
	 * have a selection once it is filled.
	 */
	protected Combo databaseTypeCombo;
	/**
	 * Null until createContents runs; performDefaults and performOk use it without checks, so they
	 * require the page contents to exist.
	 */
	protected AbstractDataTypeMapTable dataTypeMapTable;
	
	/** The resource loader */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * @see PreferencePage#createContents(Composite)
	 */
	protected Control createContents(Composite container) {

		Composite parent = new Composite(container, SWT.NONE);

		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		// Setting numColumns after setLayout still takes effect, because GridLayout reads its
		// fields when the layout is computed.
		layout.numColumns = 1;
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));

		// add infopop
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.core.ui.preferences.infopop.pref_data_data_type_map");

		// database vendor combo group
		Group vendorGroup = new Group(parent, SWT.NONE);
		GridLayout vendorGroupLayout = new GridLayout();
		vendorGroup.setLayout(vendorGroupLayout);
		vendorGroupLayout.numColumns = 2;
		vendorGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(vendorGroup, SWT.NONE);
		label.setText(resourceLoader.queryString("DATABASE_VENDOR_TYPE_TEXT")); //$NON-NLS-1$
		// READ_ONLY restricts the text to the loaded items, so the selected value is always one of
		// the display strings.
		databaseTypeCombo = new Combo(vendorGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		databaseTypeCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		databaseTypeCombo.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e){
				onDatabaseVendorTypeSelected();
			}
			public void widgetDefaultSelected(SelectionEvent e){}
		});
		// The subclass must add items and select one here; otherwise getSelectionIndex below
		// returns -1, and getItem(-1) throws.
		loadDatabaseVendorTypes();
		
		
		// Created after the vendor group, so in the one-column grid the table sits below the
		// combo.
		dataTypeMapTable = getDataTypeMapTable(parent);
		
		// Load the maps of the selected vendor type
		String databaseVendorType = databaseTypeCombo.getItem(databaseTypeCombo.getSelectionIndex());
		dataTypeMapTable.loadTypeMapsFromPreference(databaseVendorType);


		return parent;
	}

	/** 
	 * Initialize the preference page
	 */
	public void init(IWorkbench workbench) {

	}

	/** 
	 * Restore the default maps
	 * 
	 * @see PreferencePage#performDefaults()
	 */
	public void performDefaults() {
		// Only the selected vendor is passed on, converted from its display string to the registry
		// product name.
		String databaseVendorType = databaseTypeCombo.getItem(databaseTypeCombo.getSelectionIndex());
		dataTypeMapTable.performDefaults(dataTypeMapTable.getProduct(databaseVendorType));
	}

	/** 
	 * Perform the OK actions
	 * 
	 * @see IPreferencePage#performOk()
	 */
	public boolean performOk() {
		// Returning false from performOk keeps the preference dialog open, so the table's result
		// decides whether the page closes.
		String databaseVendorType = databaseTypeCombo.getItem(databaseTypeCombo.getSelectionIndex());
		return dataTypeMapTable.performOk(dataTypeMapTable.getProduct(databaseVendorType));
	}
	
	/**
	 * The subclass contract: add the vendor display strings to the combo and select one.
	 */
	protected abstract void loadDatabaseVendorTypes();

	/**
	 * The subclass creates the concrete table inside the parent; the AbstractDataTypeMapTable
	 * constructor builds its widgets at once.
	 */
	protected abstract AbstractDataTypeMapTable getDataTypeMapTable(Composite parent);

	/**
	 * If the load goes through the table's update(DataTypeMapList), that call focuses the table,
	 * so focus is handed back to the combo afterwards.
	 */
	protected void onDatabaseVendorTypeSelected() {
		String databaseVendorType = databaseTypeCombo.getItem(databaseTypeCombo.getSelectionIndex());
		dataTypeMapTable.loadTypeMapsFromPreference(databaseVendorType);
		databaseTypeCombo.setFocus();
	}
	
	/**
	 * Matches the product case-insensitively and uses the display string of the first version
	 * listed for it; returns "" when no product matches.
	 */
	protected String getProductDisplayString(String product) {
		String productDisplayString = ""; //$NON-NLS-1$
		Iterator productItor = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getProducts();
		while (productItor.hasNext()) {
			String currentProduct = (String) productItor.next();
			
			if (currentProduct.equalsIgnoreCase(product)){
				// next() without a hasNext check assumes every registered product has at least one
				// version.
				String version = (String) DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getVersions(currentProduct).next();
				productDisplayString = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(currentProduct,version).getProductDisplayString();
				break;
			}
		}

		return productDisplayString;
	}
}
