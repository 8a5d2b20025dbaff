package com.ibm.datatools.transform.ui.preferences;

import com.ibm.datatools.transform.types.DataTypeMapVendorDefinition;
import com.ibm.datatools.transform.types.DataTypeMapVendorRegistry;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.DataTypeMap;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * This class handles the widgets for the Data Type Mapping preferences for the Physical data model
 * elements.
 */
public class PhysicalToLogicalDataTypeMapTable extends AbstractDataTypeMapTable {

    private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    
    /**
     * PhysicalToLogicalDataTypeMapTable constructor
     * @param composite the parent composite
     */
    public PhysicalToLogicalDataTypeMapTable(Composite composite) {
        // Column order is physical then logical, the reverse of the logical-to-physical table.
        super(composite, resourceLoader.queryString("PHYSICAL_DATA_TYPE_TEXT"), 
                resourceLoader.queryString("LOGICAL_DATA_TYPE_TEXT"));
    }

    @Override
    public void createContents(Composite parent) {
        // The super call must come first, since it creates dataTypeMapTableViewer used below.
        super.createContents(parent);
        // this part of the construction needs to happen afer the TableViewer is created
        dataTypeMapTableViewer.setLabelProvider(new DataTypeMapLabelProvider(this));
        dataTypeMapTableViewer.setCellModifier(new DataTypeMapCellModifier(this));
    }

    /**
     * Loads the default type mapping specification.
     * 
     * @param databaseVendorType the database vendor (DB2, Oracle, etc.)
     */
    @Override
    public void loadDefaultTypeMaps(String databaseVendorType) {
        // The registry is keyed vendor-to-logical here, the reverse of the other table; a null
        // definition loads an empty table.
        DataTypeMapVendorDefinition def = 
            DataTypeMapVendorRegistry.getInstance().getDataTypeMapVendorDefinition(
                    databaseVendorType, DataTypeMapVendorRegistry.LOGICAL);
        Iterator dataTypeMapIterator = def != null ? def.getDataTypeMaps() : new Vector().iterator();
        List dataTypeMapList = new Vector();
        while(dataTypeMapIterator.hasNext()) {
            DataTypeMap currentTypeMap = (DataTypeMap)dataTypeMapIterator.next();
            // Entries are copied so edits in the table do not change the registry defaults.
            dataTypeMapList.add(EcoreUtil.copy(currentTypeMap));
        }
        DataTypeMapList typeMapList = new DataTypeMapList(dataTypeMapList);

        // load the UI
        dataTypeMapTableViewer.setInput(typeMapList);
        dataTypeMapTableViewer.refresh();
        
        // if there is no selection, select the first item
        onTableItemSelectionChanged(null);
        if (dataTypeMapTable.getSelectionCount() == 0 && dataTypeMapTable.getItemCount() > 0) {
           dataTypeMapTable.setSelection(0);
           cursor.setSelection(dataTypeMapTable.getItem(0), 0);
           cursor.setVisible(true);
        }

        // give the focus to the data type map table
        dataTypeMapTable.setFocus();
    }

    /**
     * Loads the default type mapping specification.
     * 
     * @param def the database vendor specification.
     */
    @Override
    protected DataTypeMapList loadDefaultTypeMaps(DataTypeMapVendorDefinition def) {
        Iterator dataTypeMapIterator = def.getDataTypeMaps();
        List dataTypeMapList = new Vector();
        while(dataTypeMapIterator.hasNext()) {
            DataTypeMap currentTypeMap = (DataTypeMap)dataTypeMapIterator.next();
            dataTypeMapList.add(EcoreUtil.copy(currentTypeMap));
        }
        DataTypeMapList typeMapList = new DataTypeMapList(dataTypeMapList);
        this.update(typeMapList);
        return typeMapList;
    }
        
    /**
     * Loads the Data Type Map Set from preferences for the specified database vendor.
     *
     * @param databaseVendorTypeDisplayString the database vendor display string
     */
    @Override
    public void loadTypeMapsFromPreference(String databaseVendorTypeDisplayString) {
        // use the database vendor string to look up what the preferences will look like
        String databaseVendorType = getProduct(databaseVendorTypeDisplayString);

        // load from the preferences
        Preferences instanceNode = (new InstanceScope()).getNode("com.ibm.datatools.core.ui"); //NON-NLS-1$
       
        // Keyed by the product (the source type of its map) under a distinct prefix, so it does not collide
        // with logical-to-physical settings; a product with no vendor map has its own. An empty value loads
        // and stores defaults.
        String preferenceString = instanceNode.get("transform_pdm_ldm_data_type_map_set_" + databaseVendorType, ""); //NON-NLS-1$ //$NON-NLS-2$ //NON-NLS-3$
        if (preferenceString != null && preferenceString.length() > 0) {
            DataTypeMapList typeMapList = new DataTypeMapList();
            typeMapList.parseTypeMapListFromPreferenceString(preferenceString);
            
            // load the UI
            this.update(typeMapList);
        } else {
            // populate preferences and display in UI
            performDefaults(databaseVendorType);
        }        
    }

    /**
     * Loads the default Data Type Map Set for the source database vendor type.
     * 
     * @param databaseVendorType the database vendor type
     */
    @Override
    public void performDefaults(String databaseVendorType) {
        // A product with no vendor map gives a null definition: its table is emptied and nothing is saved.
        DataTypeMapVendorDefinition def = DataTypeMapVendorRegistry.getInstance().getDataTypeMapVendorDefinition(databaseVendorType, DataTypeMapVendorRegistry.LOGICAL);

        if (def != null) 
        {
            // establish the preferences
            DataTypeMapList typeMapList = loadDefaultTypeMaps(def);
            String preferenceString = typeMapList.getTypeMapListAsPreferenceString();
            Preferences instanceNode = (new InstanceScope()).getNode("com.ibm.datatools.core.ui"); //NON-NLS-1$
            instanceNode.put("transform_pdm_ldm_data_type_map_set_" + databaseVendorType, preferenceString); //NON-NLS-1$ //$NON-NLS-2$
            // A failed flush is ignored; the value stays in the node in memory only.
            try 
            {
                instanceNode.flush();
            } catch (BackingStoreException e) 
            {
            }
        }
        else
        {
            // a product with no vendor map has no default maps: its table starts empty
            this.update(new DataTypeMapList());
        }
    }

    /**
     * Perform OK when the page is closed to set the persistent preferences.  
     * Return true to indicate the operation was successful and false to cancel.
     * 
     * @return true to indicate the operation was successful and false to cancel.
     */
    @Override
    public boolean performOk(String databaseVendorType) {
        // The saved list is read from the table rows as they now stand.
        DataTypeMapList typeMapList = new DataTypeMapList(dataTypeMapTable.getItems());
        String preferenceString = typeMapList.getTypeMapListAsPreferenceString();
        Preferences instanceNode = (new InstanceScope()).getNode("com.ibm.datatools.core.ui"); //NON-NLS-1$
        instanceNode.put("transform_pdm_ldm_data_type_map_set_" + databaseVendorType, preferenceString); //NON-NLS-1$ //$NON-NLS-2$
        // Also records the last source type chosen, under a key with no vendor suffix.
        instanceNode.put("transform_pdm_ldm_data_type_map_set_database_", databaseVendorType);//NON-NLS-1$
        try 
        {
            instanceNode.flush();
        } catch (BackingStoreException e) 
        {
        }
        return true;
    }

    /**
     * Processes for when the <code>new</code> button is selected.
     * 
     * @param event the <code>SelectionEvent</code> that happened.
     */
    @Override
    public void onNewSelected(SelectionEvent event) {
        try {
            DataTypeMap typeMap = LogicalDataModelFactory.eINSTANCE.createDataTypeMap();
            // New rows start with placeholder resource text and open column 0, the physical type,
            // for editing.
            typeMap.setGenericSQLType(resourceLoader.queryString("EQUIVALENT_LOGICAL_DATATYPE"));
            typeMap.setVendorSpecificType(resourceLoader.queryString("PHYSICAL_DATA_TYPE_TEXT"));
            dataTypeMapTableViewer.add(typeMap);
            dataTypeMapTable.setFocus();
            dataTypeMapTableViewer.editElement(typeMap, 0);
            onTableItemSelectionChanged(event);
        } catch (Exception e) {
            // Ignore
            e.printStackTrace();
        }
    }

}
