/*
 * Holds shared constants for the configuration editors: spacing and timing numbers, metadata
 * resource paths, SQL texts for the database and instance configuration views, localized column
 * headers, and enums. Each enum constant maps itself to an int through eval(), and
 * ConfigureCommandHandler repeats the metadata indices as private ints.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.util;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

public class ConfigureConstants {
	// Constants
    public static final int DEFAULT_SPACING = 5;
	
	// Types
	public enum ConfigureType {DATABASE, INSTANCE, MEMBER}
	
	/**
	 * eval() gives 0 for ALL, 1 for CURRENT and -1 for OTHER, so OTHER does not match its ordinal.
	 */
	public enum ApplyToMember {
		ALL {public int eval()
			{return 0;}},
		CURRENT{public int eval()
			{return 1;}},
		OTHER {public int eval()
			{return -1;}};
			
		public abstract int eval();
	}
	
	/**
	 * OTHER returns -1 rather than its ordinal 4, so eval() gives the mapping, not ordinal().
	 */
	public enum ApplyToPartition {
		ALL {public int eval()
			{return 0;}},
		CURRENT {public int eval()
			{return 1;}},
		CATALOG {public int eval()
			{return 2;}},
		NONCATALOG {public int eval()
			{return 3;}},
		OTHER {public int eval()
			{return -1;}};
		
		public abstract int eval();
	}
	
	// File Locations
	public static final String INSTANCE = "INSTANCE";
	public static final String RESOURCE_LOCATION = "com.ibm.datatools.adm.db2.luw.ui.internal.configure.resources";
	public static final String DATABASE_METADATA = "/database_metadata.xml";
	public static final String DATABASE_METADATA_91 = "/database_metadata_91.xml";
	public static final String INSTANCE_METADATA = "/instance_metadata.xml";
	public static final String INSTANCE_METADATA_91 = "/instance_metadata_91.xml";
	public static final String REGISTRY_METADATA = "/registry_metadata.xml";
	
	public static final String MEMBER_METADATA_98 = "/member_metadata_98.xml";
	public static final String GLOBAL_METADATA_98 = "/global_metadata_98.xml";
	public static final String INSTANCE_METADATA_98 = "/instance_metadata_98.xml";	
	
	public static final String MEMBER_PARAMETER_LIST = "/member_parameter_list.xml";
	
	// Query Constants
	public static final String DB_CFG_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ?";
	/**
	 * The partition is bound first and the name second, the same order refreshDatabaseParameter
	 * uses for its own query.
	 */
	public static final String DB_CFG_ONE_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ? AND name = ?";
	/**
	 * DBM_CFG_QUERY has no placeholder, which is why getInstanceParameters runs it through a plain
	 * statement.
	 */
	public static final String DBM_CFG_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBMCFG";
	public static final String DBM_CFG_ONE_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBMCFG WHERE name = ?";
	
	// Column Names, Indeces, and Mapping
	public static final String NAME_COLUMN = IAManager.ConfigureName;
	public static final String VALUE_COLUMN = IAManager.ConfigureValue;
	public static final String DEFERREDVALUE_COLUMN = IAManager.ConfigureDeferredValue;
	public static final String AUTOMATIC_COLUMN = IAManager.ConfigureAutomatic;
	public static final String IMMEDIATE_COLUMN = IAManager.ConfigureImmediate;
	
	/**
	 * The order of COLUMN_NAMES must match the ColumnIndex eval() values 0 to 4.
	 */
	public static final String[] COLUMN_NAMES = {NAME_COLUMN, VALUE_COLUMN, DEFERREDVALUE_COLUMN, AUTOMATIC_COLUMN, IMMEDIATE_COLUMN};
	
	public enum ColumnIndex {
		NAME {public int eval()
			{return 0;}},
		VALUE {public int eval()
			{return 1;}},
		DEFERREDVALUE{public int eval()
			{return 2;}},
		AUTOMATIC {public int eval()
			{return 3;}},
		IMMEDIATE {public int eval()
			{return 4;}};
		public abstract int eval();
	}
			
	// Other Constants
	public static final int MOUSE_INTERVAL = 175;
	public static final String POST_EXECUTION = "POST_EXECUTION";
	
	public static final int SEPARATOR_INDEX = 4;
	public static final int MEMBER_SEPARATOR_INDEX = 2;
	
	/**
	 * These values match the private index constants of ConfigureCommandHandler that address the
	 * String[8] metadata array, from CATEGORY at 0 to ID at 7. A change here must also be made
	 * there.
	 */
	public enum MetadataConstants {
		CATEGORY {public int eval()
			{return 0;}},
		SUPPORTS_AUTOMATIC {public int eval()
			{return 1;}},
		ONLINE {public int eval()
			{return 2;}},
		READ_ONLY{public int eval()
			{return 3;}},
		UNITS {public int eval()
			{return 4;}},
		RANGE_LOWER {public int eval()
			{return 5;}},
		RANGE_UPPER {public int eval()
			{return 6;}},
		ID {public int eval()
			{return 7;}};
			
		public abstract int eval();
	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \251 Copyright Sample Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";		
	}
}
