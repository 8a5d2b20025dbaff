package com.ibm.datatools.uom.ui.views.markers;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import java.util.HashMap;
import java.util.Map;

/**
 * UOM Administrator error markers
 */
public class UOMMarkers {
	/**
	 * Must equal the marker type MarkerManager creates and searches for, or lookups find nothing.
	 */
	public final static String IMPACT_OBJECT_MARKER = "com.ibm.datatools.uom.ui.impactmarker"; //$NON-NLS-1$
	
	/**
	 * Markers are grouped by this change plan name, so two plans with the same name share and
	 * delete each other's markers.
	 */
	public final static String CHANGEPLAN = "changeplan";			// marker attribute type which saves the related change plan name //$NON-NLS-1$

	public final static String DATABASE = "database";				// marker attribute type which saves the related database name //$NON-NLS-1$
	public final static String CONN_PROFILE_ID = "connprofile_id";  // marker attribute type which saves conn profile id. //$NON-NLS-1$
	
	public final static String OBJECT = "object";					// marker attribute type which saves the related database object name //$NON-NLS-1$
	public final static String OBJECT_TYPE = "objecttype";			// marker attribute type which saves the related database object type //$NON-NLS-1$
	public final static String OBJECT_CLASS = "objectclass";        // marker attribute type which saves the related database object class.
	public final static String ACCEPT_FLATFOLDER = "accept_flatfolder";	// in change plan view, the flatfolder class name which may contains the table.

	/** The operation needed for resolve a change plan artifact
	 */
	public final static String OPERATION = "operation";                      //$NON-NLS-1$

	public static final String EMPTY_STRING = "";
	
	/**
	 * These small codes differ from the type codes used as keys in OBJECT_ID_TO_NAME_MAP.
	 */
	public static final int DATABASE_TYPE = 1;
	public static final int TABLE_TYPE = 2;
	public static final int VIEW_TYPE = 3;
	public static final int TRIGGER_TYPE = 4;
	
	/**
	 * OPERATION_NONE matches the -1 written by MarkerManager.copyMarker when a marker has no
	 * operation.
	 */
	public static final int OPERATION_NONE = -1;
	public static final int OPERATION_CREATE = 0;
	public static final int OPERATION_ALTER = 1;
	public static final int OPERATION_DROP = 2;
	public static final int OPERATION_RENAME = 3;
	public static final int OPERATION_MIGRATEDATA = 4;
	public static final int OPERATION_UNDEFINED = 5;
	
	public static final String OPERATION_CREATE_CATEGORY = "Created";
	public static final String OPERATION_ALTER_CATEGORY = "Altered";	
	public static final String OPERATION_DROP_CATEGORY = "Droped";

	/**
	 * Codes absent from the map, including negative ones, map to the unknown object name.
	 */
	public static String getObjectTypeName(int objectType) {
		String objectName = OBJECT_ID_TO_NAME_MAP.get(new Integer(objectType));
		if (objectName == null) {
			objectName = OBJECT_UNKNOWN;
		}
		
		return objectName;
	}
	
	public static final String OBJECT_UNKNOWN = IAManager.Object_unknown;

	public final static String UNKNOWN_OBJECT_ICON = "platform:/plugin/com.ibm.datatools.uom.ui/icons/object.gif"; //$NON-NLS-1$

    /**
     * Keys are database type codes; MarkerManager tests them as bit positions of a long mask, so
     * every key must stay below 64 and the listed ones within the 33-bit ALL_DATA_TYPES mask.
     */
    public final static Map<Integer, String> OBJECT_ID_TO_NAME_MAP =
    	new HashMap<Integer, String>() {
    		{
    			// Insertion order does not matter; keys only need to be unique, a repeated key
    			// would overwrite the earlier name.
    			put(new Integer(0), IAManager.Object_database);
    			put(new Integer(1), IAManager.Object_bufferpool);
    			put(new Integer(2), IAManager.Object_tablespace);
    			put(new Integer(3), IAManager.Object_partition_group);
    			put(new Integer(5), IAManager.Object_primary_key); 
    			put(new Integer(6), IAManager.Object_foreign_key);  
    			put(new Integer(4), IAManager.Object_table);
    			put(new Integer(7), IAManager.Object_constraint);
    			put(new Integer(8), IAManager.Object_alias);
    			put(new Integer(9), IAManager.Object_index);
    			put(new Integer(10), IAManager.Object_user_defined_method);
    			put(new Integer(11), IAManager.Object_user_defined_function);
    			put(new Integer(12), IAManager.Object_stored_procedure);
    			put(new Integer(13), IAManager.Object_sequence);
    			put(new Integer(14), IAManager.Object_trigger);
    			put(new Integer(15), IAManager.Object_user_defined_type);
    			put(new Integer(16), IAManager.Object_view);
    			put(new Integer(17), IAManager.Object_mqt);
    			put(new Integer(18), IAManager.Object_column);
    			put(new Integer(19), IAManager.Object_schema);
    			put(new Integer(20), IAManager.Object_unique_constraint);
    			put(new Integer(21), IAManager.Object_structured_type);
    			put(new Integer(22), IAManager.Object_role);
    			put(new Integer(23), IAManager.Object_user);
    			put(new Integer(24), IAManager.Object_group);
    			put(new Integer(25), IAManager.Object_check_constraint);
    			put(new Integer(26), IAManager.Object_package);
    			put(new Integer(27), IAManager.Object_wrapper);
    			put(new Integer(28), IAManager.Object_remote_server);
    			put(new Integer(29), IAManager.Object_usermapping);
    			put(new Integer(30), IAManager.Object_nickname);
    			put(new Integer(31), IAManager.Object_federated_sp);
    			put(new Integer(32), IAManager.Object_storage_group);
    			put(new Integer(33), IAManager.Object_unknown);
    		}    	    
    };
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Software 5724-X85 " + //$NON-NLS-1$
        "\ufffd Copyright Example Software 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example " + //$NON-NLS-1$
        "Software."; //$NON-NLS-1$
    }
}
