package com.ibm.datatools.transform.ui.preferences;

import com.ibm.db.models.logical.DataTypeMap;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.swt.widgets.TableItem;

/**
 * This class contains the data type maps.  This data structure has two Java Collection-based
 * data structures: <code>Map</code> and <code>List</code>.  The user controls when/where 
 * to employ each.
 */
public class DataTypeMapList {

    /**
     * TYPE_MAP_SEPARATOR starts each entry and DATATYPE_SEPARATOR splits its two types, so neither
     * may appear inside a type name.
     */
    public static String TYPE_MAP_SEPARATOR = "$";
    public static String DATATYPE_SEPARATOR = "|";

    private String databaseVendorType;

    /**
     * The list of type mappings.
     */
    private List typeMapList;
    
    /**
     * The map of type mappings from the SQL type to the vendor specific type.
     */
    private HashMap typeMapMap;

    /**
     * The map of type mappings from the vendor specific type to the SQL type.
     */
    private HashMap inverseTypeMapMap;
    
    /**
     * Data type map list constructor
     */
    public DataTypeMapList(List typeMaps) {
        // The given list is kept as is, not copied, so later changes to it show through
        // getTypeMaps.
        this.typeMapList = typeMaps;
        
        typeMapMap = new HashMap();
        inverseTypeMapMap = new HashMap();
        
        // build the type mapping
        Iterator typeMapIterator = typeMaps.iterator();
        while(typeMapIterator.hasNext()) {
            DataTypeMap typeMap = (DataTypeMap) typeMapIterator.next();
            // Both maps are keyed by type name, so a duplicate key keeps the last pair seen; a
            // null type becomes a null key.
            typeMapMap.put(typeMap.getGenericSQLType(), typeMap.getVendorSpecificType());
            inverseTypeMapMap.put(typeMap.getVendorSpecificType(), typeMap.getGenericSQLType());
        }
    }
    
    /**
     * Data type map list constructor
     */
    public DataTypeMapList() {
        this.typeMapList = new Vector();
        
        typeMapMap = new HashMap();
        inverseTypeMapMap = new HashMap();
    }
    
    /**
     * Data type map list constructor
     */
    public DataTypeMapList(TableItem[] items) {
        this.typeMapList = new Vector();
        
        typeMapMap = new HashMap();
        inverseTypeMapMap = new HashMap();
        
        // build the type mapping
        int itemCount = items.length;
        for (int i = 0; i < itemCount; i++) {
            // Each table item must carry a DataTypeMap as its data, or the cast fails.
            DataTypeMap typeMap = (DataTypeMap) items[i].getData();
            typeMapList.add(typeMap);
            typeMapMap.put(typeMap.getGenericSQLType(), typeMap.getVendorSpecificType());
            inverseTypeMapMap.put(typeMap.getVendorSpecificType(), typeMap.getGenericSQLType());
        }
    }

    /**
     * Return the type mappings in a Java List form.
     * 
     * @return the type mappings in a Java List form.
     */
    public List getTypeMaps() {
        return this.typeMapList;
    }

    /**
     * Determine the vendor specific data type corresponding to the given generic SQL data type.
     * 
     * @param genericSQLDataType the generic SQL data type.
     * @return the vendor specific data type corresponding to the given generic SQL data type.
     */
    public String getVendorSpecificDataType(String genericSQLDataType) {
        return (String) typeMapMap.get(genericSQLDataType);
    }

    /**
     * Determine the generic SQL data type corresponding to the given vendor specific data type.
     * 
     * @param vendorSpecificDataType the vendor specific data type.
     * @return the generic SQL data type corresponding to the given vendor specific data type.
     */
    public String getGenericSQLDataType(String vendorSpecificDataType) {
        return (String) inverseTypeMapMap.get(vendorSpecificDataType);
    }
    
    /**
     * Return the data type map list as a preference string.  For now, just return an encoded
     * string.
     * 
     * @return the data type map list as a preference string
     */
    public String getTypeMapListAsPreferenceString() {
        StringBuffer prefString = new StringBuffer();
        Iterator typeMapIterator = typeMapList.iterator();
        while(typeMapIterator.hasNext()) {
            DataTypeMap typeMap = (DataTypeMap) typeMapIterator.next();
            prefString.append(TYPE_MAP_SEPARATOR);
            prefString.append(typeMap.getGenericSQLType());
            prefString.append(DataTypeMapList.DATATYPE_SEPARATOR);
            prefString.append(typeMap.getVendorSpecificType());
        }
        return prefString.toString();
    }

    /**
     * Parse the type map list in a preference string.
     * @param preferenceString the preference string
     */
    public void parseTypeMapListFromPreferenceString(String preferenceString) {
        // Only the list is replaced; both maps keep their earlier entries and are added to.
        typeMapList = new Vector();
        StringTokenizer preferenceStringTokenizer = new StringTokenizer(preferenceString, TYPE_MAP_SEPARATOR);
        String nullString = "null";
        while (preferenceStringTokenizer.hasMoreElements()) {
            String typeMapsString = preferenceStringTokenizer.nextToken();
            StringTokenizer typeMapsStringTokenizer = new StringTokenizer(typeMapsString, DATATYPE_SEPARATOR);
            // Tokens are read in pairs; an entry with one token makes the second nextToken throw
            // NoSuchElementException.
            while (typeMapsStringTokenizer.hasMoreElements()) {
                DataTypeMap typeMap = LogicalDataModelFactory.eINSTANCE.createDataTypeMap();
                String tokenVal = typeMapsStringTokenizer.nextToken();
                // A "null" token in any case leaves that type unset, undoing the encoding of null
                // types.
                if (!nullString.equalsIgnoreCase(tokenVal)) typeMap.setGenericSQLType(tokenVal);
                tokenVal = typeMapsStringTokenizer.nextToken();
                if (!nullString.equalsIgnoreCase(tokenVal)) typeMap.setVendorSpecificType(tokenVal);
                typeMapList.add(typeMap);
                
                // build the type mapping
                typeMapMap.put(typeMap.getGenericSQLType(), typeMap.getVendorSpecificType());
                inverseTypeMapMap.put(typeMap.getVendorSpecificType(), typeMap.getGenericSQLType());
            }
        }
    }
}
