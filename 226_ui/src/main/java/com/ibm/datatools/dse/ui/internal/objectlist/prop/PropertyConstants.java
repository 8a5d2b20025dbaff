/*
 * Holds the string keys that name the object-list properties, grouped by the kind of value they
 * describe. As interface fields they are implicitly public, static and final, so any class that
 * implements or imports the interface can use them directly. Every value here is distinct, written
 * in lower case with underscores, so a key can be told apart from the others by a plain string
 * comparison.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

/**
 * Identifiers of the properties shown in the object list.
 */
public interface PropertyConstants 
{


	String EMPTY = "";
	
	/**
	 * Keys for the database an object belongs to and for the icon column.
	 */
	String PROP_DATABASE 						= "database";
	String PROP_ICON 							= "icon";
	
	/**
	 * Naming keys shared by many object kinds: name, owner, description, label and schema.
	 */
	String PROP_NAME							= "name";
	String PROP_OWNER					  	  	= "owner";
	String PROP_DESCRIPTION 			  	  	= "description";
	String PROP_LABEL						  	= "label";
	String PROP_SCHEMA						  	= "schema";


	String PROP_VENDOR							= "vendor";
	String PROP_PERCENT_FREE					= "percent_free";

	/**
	 * Table-level keys, such as row count, tablespaces and partitioning, and whether a table is
	 * federated, operative, insertable or updatable.
	 */
	String PROP_ROW_COUNT						= "row_count";
	String PROP_LOG_MODE						= "log_mode";
	String PROP_PRIMARY_KEY						= "primary_key";
	String PROP_PARTITION_MODE					= "partition_mode";
	String PROP_TABLESPACE						= "tablespace";
	String PROP_INDEX_TABLESPACE				= "index_tablespace";
	String PROP_LOB_TABLESPACE					= "lob_tablespace";
	String PROP_DATA_CAPTURE					= "data_capture";
	String PROP_DATA_PARTITION_KEY				= "data_partition_key";
	String PROP_PARTITION_KEY					= "partition_key";
	String PROP_SUPERTABLE						= "supertable";
	String PROP_FEDERATED						= "federated";
	String PROP_OPERATIVE						= "operative";
	String PROP_INSERTABLE						= "insertable";
	String PROP_UPDATABLE						= "updatable";

	String PROP_TABLE							= "table";

	/**
	 * The plain "unique" key is separate from the "unique_index" and "unique_constraint" keys
	 * below; each names its own property.
	 */
	String PROP_UNIQUE							= "unique";
	String PROP_CLUSTERED						= "clustered";
	String PROP_SYSTEM_GENERATED				= "system_generated";
	String PROP_FILL_FACTOR						= "fill_factor";

	/**
	 * PROP_TYPE holds "type", while PROP_TYPE2 further down holds the separate key "type2", so the
	 * two never collide.
	 */
	String PROP_TYPE							= "type";
	String PROP_ENFORCED						= "enforced";
	String PROP_DEFERRABLE						= "deferrable";
	String PROP_INITIALLY_DEFERRED				= "initially_deferred";
	String PROP_UNIQUE_INDEX					= "unique_index";
	String PROP_UNIQUE_CONSTRAINT				= "unique_constraint";

	/**
	 * Keys for a match setting, a referenced table, delete and update actions, and the when and
	 * granularity settings.
	 */
	String PROP_MATCH							= "match";
	String PROP_REF_TABLE						= "ref_table";
	String PROP_ON_DELETE						= "on_delete";
	String PROP_ON_UPDATE						= "on_update";
	String PROP_WHEN							= "when";
	String PROP_GRANULARITY						= "granularity";

	/**
	 * Keys such as specific and external names, language, parameter style and call behaviour
	 * flags.
	 */
	String PROP_SPECIFIC_NAME					= "specific_name";
	String PROP_EXTERNAL_NAME					= "external_name";
	String PROP_LANGUAGE						= "language";
	String PROP_PARAMETER_STYLE					= "parameter_style";
	String PROP_DETERMINISTIC					= "deterministic";
	String PROP_MUTATOR							= "mutator";
	String PROP_NULL_CALL						= "null_call";
	String PROP_STATIC							= "static";
	String PROP_TYPE_PRESERVING					= "type_preserving";

	/**
	 * Creation and alteration timestamp keys; the same _ts suffix is used by lastbind_ts below.
	 */
	String PROP_CREATE_TS						= "create_ts";
	String PROP_ALTER_TS						= "alter_ts";

	String PROP_AUTHID							= "authid";
	String PROP_CHANGE_STATE					= "change_state";
	String PROP_FENCED							= "fenced";
	String PROP_FUNCTION_TYPE					= "function_type";
	String PROP_TYPE2							= "type2";
	String PROP_THREADSAFE						= "threadsafe";

	String PROP_CARDINALITY						= "cardinality";	
	String PROP_LIBRARY							= "library";	
	String PROP_STATUS							= "status";

	/**
	 * The value "unique_id" is a property key like the others, not the unique id of a property
	 * set.
	 */
	String PROP_ISOLATION						= "isolation";
	String PROP_UNIQUE_ID						= "unique_id";
	String PROP_LASTBIND_TS						= "lastbind_ts";
	String PROP_VALID							= "valid";
	String PROP_VERSION							= "version";

	String PROP_SERVER							= "server";
	String PROP_LOCALID							= "localid";
	String PROP_REMOTEID						= "remoteid";

	String PROP_MAX_RESULT_SETS					= "max_result_sets";

	/**
	 * Keys for a start value, an increment, minimum and maximum values and a cycle flag.
	 */
	String PROP_START_VALUE						= "start_value";
	String PROP_INCREMENT						= "increment";
	String PROP_MIN_VALUE						= "min_value";
	String PROP_MAX_VALUE						= "max_value";
	String PROP_CYCLE							= "cycle";


	/**
	 * Keys for data type, default value, nullability and membership in primary, unique or foreign
	 * keys.
	 */
	String PROP_DATA_TYPE						= "data_type";
	String PROP_DEFAULT_VALUE					= "default_value";
	String PROP_NULLABLE						= "nullable";
	String PROP_PKEY_PART						= "pkey_part";
	String PROP_UNIQUE_PART						= "unique_part";
	String PROP_FKEY_PART						= "fkey_part";
	String PROP_SCOPE_CHECKED					= "scope_checked";

	/**
	 * The value "bufferpool" has no underscore, unlike the constant's name, so any lookup must use
	 * the value as written.
	 */
	String PROP_BUFFER_POOL						= "bufferpool";
	String PROP_PAGE_SIZE						= "page_size";
	String PROP_SIZE							= "size";
	String PROP_AUTO_RESIZE						= "auto_resize";
	String PROP_INITIAL_SIZE					= "initial_size";
	String PROP_INCREMENT_SIZE					= "increment_size";
	String PROP_MAX_SIZE						= "max_size";

	String PROP_BLOCK_SIZE						= "block_size";
	String PROP_CREATE_TYPE						= "create_type";
	String PROP_NUM_BLOCK_PAGES					= "num_block_pages";
	String PROP_AUTOMATIC						= "automatic";
	String PROP_EXTENDED						= "extended";

	
}
