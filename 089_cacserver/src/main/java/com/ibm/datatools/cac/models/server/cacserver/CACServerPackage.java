package com.ibm.datatools.cac.models.server.cacserver;
import org.eclipse.emf.ecore.EPackage;

public interface CACServerPackage extends EPackage {
	/**
	 * The meta object id for the '<em><b>Replication Project</b></em>' EClass
	 * @generated
	 */
	int REPL_PROJECT = 26;

	/**
	 * The feature id for the '<em><b>First Ssub Metrics</b></em>' feature of the '<em><b>Subscription</b></em>' class.
	 * @generated
	 */
	int SUB__FIRST_SSUB_METRICS = 13;
	/**
	 * The number of structural features of the '<em><b>Subscription</b></em>' class.
	 * @generated
	 */
	int SUB_FEATURE_COUNT = 14;

	/**
	 * The meta object id for the '<em><b>Temp Logical Group</b></em>' EClass
	 * @generated
	 */
	int TEMP_LOGICAL_GROUP = 25;

	int TEMP_LOGICAL_GROUP__EANNOTATIONS = 0;

	int TEMP_LOGICAL_GROUP__NAME = 1;

	int TEMP_LOGICAL_GROUP__LABEL = 2;

	int TEMP_LOGICAL_GROUP__ID = 3;

	int TEMP_LOGICAL_GROUP__TEMP_RORM = 4;

	int TEMP_LOGICAL_GROUP__SERVER = 5;

	int TEMP_LOGICAL_GROUP_FEATURE_COUNT = 6;

	int REPL_PROJECT__EANNOTATIONS = 0;

	int REPL_PROJECT__NAME = 1;

	int REPL_PROJECT__LABEL = 2;

	int REPL_PROJECT__SUBS = 3;

	int REPL_PROJECT__SERVERS = 4;

	int REPL_PROJECT__EVENTS = 5;

	int REPL_PROJECT_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '<em><b>Event</b></em>' EClass
	 * @generated
	 */
	int EVENTS = 27;

	int EVENTS__EANNOTATIONS = 0;

	int EVENTS__NAME = 1;

	int EVENTS__LABEL = 2;

	int EVENTS__TYPE = 3;

	int EVENTS__EVENT_ID = 4;

	int EVENTS__EVENT_MSG = 5;

	int EVENTS__ORIGIN = 6;

	int EVENTS__DATE = 7;

	int EVENTS__TIME = 8;

	int EVENTS__HIDDEN = 9;

	int EVENTS__TOD = 10;

	int EVENTS__REPL_PROJECT = 11;

	int EVENTS__SUBSCRIPTION = 12;

	int EVENTS__SERVER = 13;

	int EVENTS_FEATURE_COUNT = 14;

	/**
	 * The meta object id for the '<em><b>Metric Set</b></em>' EClass
	 * @generated
	 */
	int METRIC_SET = 28;

	int METRIC_SET__METRIC_SET = 0;

	int METRIC_SET__DIAGNOSTIC = 1;

	int METRIC_SET__METRICS = 2;

	int METRIC_SET__METRIC_SUBSETS = 3;

	int METRIC_SET__METRIC_PARENT = 4;

	int METRIC_SET__CAC_SERVER = 5;

	int METRIC_SET_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '<em><b>Metric Element</b></em>' EClass
	 * @generated
	 */
	int METRIC_ELEMENT = 29;

	int METRIC_ELEMENT__NAME = 0;

	int METRIC_ELEMENT__KEY = 1;

	int METRIC_ELEMENT__TYPE = 2;

	int METRIC_ELEMENT__UOM = 3;

	int METRIC_ELEMENT__REL_GRP = 4;

	int METRIC_ELEMENT__ROLE = 5;

	int METRIC_ELEMENT__METRIC_SET = 6;

	int METRIC_ELEMENT_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '<em><b>Metric Instance</b></em>' EClass
	 * @generated
	 */
	int METRIC_INSTANCE = 30;

	int METRIC_INSTANCE__DATA = 0;

	int METRIC_INSTANCE__METRIC_CHILD_SECTION = 1;

	int METRIC_INSTANCE__METRIC_SECTION = 2;

	int METRIC_INSTANCE_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em><b>Metric Data</b></em>' EClass
	 * @generated
	 */
	int METRIC_DATA = 31;

	int METRIC_DATA__NAME = 0;

	int METRIC_DATA__VALUE_S = 1;

	int METRIC_DATA__VALUE_I = 2;

	int METRIC_DATA__VALUE_L = 3;

	int METRIC_DATA__VALUE_F = 4;

	int METRIC_DATA__METRIC_INSTANCE = 5;

	int METRIC_DATA_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '<em><b>Metric Collection</b></em>' EClass
	 * @generated
	 */
	int METRIC_COLLECTION = 32;

	int METRIC_COLLECTION__TIME_STAMP = 0;

	int METRIC_COLLECTION__CAC_SERVER = 1;

	int METRIC_COLLECTION__METRIC_SECTION = 2;

	int METRIC_COLLECTION_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em><b>Metric Section</b></em>' EClass
	 * @generated
	 */
	int METRIC_SECTION = 33;

	int METRIC_SECTION__METRIC_SET = 0;

	int METRIC_SECTION__METRIC_PARENT = 1;

	int METRIC_SECTION__METRIC_COLLECTION = 2;

	int METRIC_SECTION__INSTANCE = 3;

	int METRIC_SECTION_FEATURE_COUNT = 4;

	int PRODUCT = 34;

	int PRODUCT__NAME = 0;

	int PRODUCT__ROLES = 1;

	int PRODUCT__COMPONENTS = 2;

	int PRODUCT__PRODUCT_GROUP = 3;

	int PRODUCT_FEATURE_COUNT = 4;

	int ROLE = 35;

	int ROLE__NAME = 0;

	int ROLE__PRODUCT = 1;

	int ROLE__COMPONENTS = 2;

	int ROLE_FEATURE_COUNT = 3;

	int COMPONENT = 36;

	int COMPONENT__DATASET = 0;

	int COMPONENT__MEMBER = 1;

	int COMPONENT__PRODUCT = 2;

	int COMPONENT__ROLE = 3;

	int COMPONENT__TPRODUCT_GROUP = 4;

	int COMPONENT_FEATURE_COUNT = 5;

	int PRODUCT_GROUP = 37;

	int PRODUCT_GROUP__NAME = 0;

	int PRODUCT_GROUP__PRODUCTS = 1;

	int PRODUCT_GROUP__COMPONENTS = 2;

	int PRODUCT_GROUP_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '<em><b>Tsub metrics</b></em>' EClass
	 * @generated
	 */
	int TSUB_METRICS = 38;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * @generated
	 */
	int TSUB_METRICS__EANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__NAME = 1;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__LABEL = 2;

	/**
	 * The feature id for the '<em><b>Metric Timestamp</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__METRIC_TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>Local Time</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__LOCAL_TIME = 4;

	/**
	 * The feature id for the '<em><b>Ms Since Last Poll</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__MS_SINCE_LAST_POLL = 5;

	/**
	 * The feature id for the '<em><b>End2end Latency</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__END2END_LATENCY = 6;

	/**
	 * The feature id for the '<em><b>End2end Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__END2END_LATENCY_MS = 7;

	/**
	 * The feature id for the '<em><b>End2end Avg Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__END2END_AVG_LATENCY_MS = 8;

	/**
	 * The feature id for the '<em><b>End2end Highest Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__END2END_HIGHEST_LATENCY_MS = 9;

	/**
	 * The feature id for the '<em><b>Lrs To Net Latency</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__LRS_TO_NET_LATENCY = 10;

	/**
	 * The feature id for the '<em><b>Lrs To Net Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__LRS_TO_NET_LATENCY_MS = 11;

	/**
	 * The feature id for the '<em><b>Capture Latency</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__CAPTURE_LATENCY = 12;

	/**
	 * The feature id for the '<em><b>Capture Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__CAPTURE_LATENCY_MS = 13;

	/**
	 * The feature id for the '<em><b>Capture Avg Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__CAPTURE_AVG_LATENCY_MS = 14;

	/**
	 * The feature id for the '<em><b>Capture Highest Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__CAPTURE_HIGHEST_LATENCY_MS = 15;

	/**
	 * The feature id for the '<em><b>Network Latency</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__NETWORK_LATENCY = 16;

	/**
	 * The feature id for the '<em><b>Network Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__NETWORK_LATENCY_MS = 17;

	/**
	 * The feature id for the '<em><b>Network Avg Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__NETWORK_AVG_LATENCY_MS = 18;

	/**
	 * The feature id for the '<em><b>Network Highest Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__NETWORK_HIGHEST_LATENCY_MS = 19;

	/**
	 * The feature id for the '<em><b>Apply Latency</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__APPLY_LATENCY = 20;

	/**
	 * The feature id for the '<em><b>Apply Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__APPLY_LATENCY_MS = 21;

	/**
	 * The feature id for the '<em><b>Apply Avg Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__APPLY_AVG_LATENCY_MS = 22;

	/**
	 * The feature id for the '<em><b>Apply Highest Latency Ms</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__APPLY_HIGHEST_LATENCY_MS = 23;

	/**
	 * The feature id for the '<em><b>Apply Cache</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__APPLY_CACHE = 24;

	/**
	 * The feature id for the '<em><b>Bytes In</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__BYTES_IN = 25;

	/**
	 * The feature id for the '<em><b>Rows In</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__ROWS_IN = 26;

	/**
	 * The feature id for the '<em><b>Commits In</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__COMMITS_IN = 27;

	/**
	 * The feature id for the '<em><b>Inserts In</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__INSERTS_IN = 28;

	/**
	 * The feature id for the '<em><b>Updates In</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__UPDATES_IN = 29;

	/**
	 * The feature id for the '<em><b>Deletes In</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__DELETES_IN = 30;

	/**
	 * The feature id for the '<em><b>Bytes Out</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__BYTES_OUT = 31;

	/**
	 * The feature id for the '<em><b>Rows Out</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__ROWS_OUT = 32;

	/**
	 * The feature id for the '<em><b>Commits Out</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__COMMITS_OUT = 33;

	/**
	 * The feature id for the '<em><b>Inserts Out</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__INSERTS_OUT = 34;

	/**
	 * The feature id for the '<em><b>Updates Out</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__UPDATES_OUT = 35;

	/**
	 * The feature id for the '<em><b>Deletes Out</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__DELETES_OUT = 36;

	/**
	 * The feature id for the '<em><b>Bytes In Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__BYTES_IN_SEC = 37;

	/**
	 * The feature id for the '<em><b>Rows In Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__ROWS_IN_SEC = 38;

	/**
	 * The feature id for the '<em><b>Commits In Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__COMMITS_IN_SEC = 39;

	/**
	 * The feature id for the '<em><b>Inserts In Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__INSERTS_IN_SEC = 40;

	/**
	 * The feature id for the '<em><b>Updates In Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__UPDATES_IN_SEC = 41;

	/**
	 * The feature id for the '<em><b>Deletes In Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__DELETES_IN_SEC = 42;

	/**
	 * The feature id for the '<em><b>Bytes Out Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__BYTES_OUT_SEC = 43;

	/**
	 * The feature id for the '<em><b>Rows Out Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__ROWS_OUT_SEC = 44;

	/**
	 * The feature id for the '<em><b>Commits Out Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__COMMITS_OUT_SEC = 45;

	/**
	 * The feature id for the '<em><b>Inserts Out Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__INSERTS_OUT_SEC = 46;

	/**
	 * The feature id for the '<em><b>Updates Out Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__UPDATES_OUT_SEC = 47;

	/**
	 * The feature id for the '<em><b>Deletes Out Sec</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__DELETES_OUT_SEC = 48;

	/**
	 * The feature id for the '<em><b>Cache Block Thrshld</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__CACHE_BLOCK_THRSHLD = 49;

	/**
	 * The feature id for the '<em><b>Cache Resume Thrshld</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__CACHE_RESUME_THRSHLD = 50;

	/**
	 * The feature id for the '<em><b>Last Applied</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__LAST_APPLIED = 51;

	/**
	 * The feature id for the '<em><b>Flow Control State</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__FLOW_CONTROL_STATE = 52;

	/**
	 * The feature id for the '<em><b>Pacing Blocks Sent</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__PACING_BLOCKS_SENT = 53;

	/**
	 * The feature id for the '<em><b>Pacing Resumes Sent</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRICS__PACING_RESUMES_SENT = 54;

	/**
	 * The feature id for the '<em><b>Sub</b></em>' reference.
	 * @generated
	 */
	int TSUB_METRICS__SUB = 55;

	/**
	 * The number of structural features of the '<em><b>Tsub metrics</b></em>' class.
	 * @generated
	 */
	int TSUB_METRICS_FEATURE_COUNT = 56;

	int SSUB_METRICS = 39;

	int SSUB_METRICS__EANNOTATIONS = 0;

	int SSUB_METRICS__NAME = 1;

	int SSUB_METRICS__LABEL = 2;

	int SSUB_METRICS__METRIC_TIMESTAMP = 3;

	int SSUB_METRICS__MS_SINCE_LAST_POLL = 4;

	int SSUB_METRICS__LOCAL_TIME = 5;

	int SSUB_METRICS__CAPTURE_CACHE = 6;

	int SSUB_METRICS__BYTES_IN = 7;

	int SSUB_METRICS__ROWS_IN = 8;

	int SSUB_METRICS__COMMITS_IN = 9;

	int SSUB_METRICS__INSERTS_IN = 10;

	int SSUB_METRICS__UPDATES_IN = 11;

	int SSUB_METRICS__DELETES_IN = 12;

	int SSUB_METRICS__BYTES_OUT = 13;

	int SSUB_METRICS__ROWS_OUT = 14;

	int SSUB_METRICS__COMMITS_OUT = 15;

	int SSUB_METRICS__INSERTS_OUT = 16;

	int SSUB_METRICS__UPDATES_OUT = 17;

	int SSUB_METRICS__DELETES_OUT = 18;

	int SSUB_METRICS__BYTES_IN_SEC = 19;

	int SSUB_METRICS__ROWS_IN_SEC = 20;

	int SSUB_METRICS__COMMITS_IN_SEC = 21;

	int SSUB_METRICS__INSERTS_IN_SEC = 22;

	int SSUB_METRICS__UPDATES_IN_SEC = 23;

	int SSUB_METRICS__DELETES_IN_SEC = 24;

	int SSUB_METRICS__BYTES_OUT_SEC = 25;

	int SSUB_METRICS__ROWS_OUT_SEC = 26;

	int SSUB_METRICS__COMMITS_OUT_SEC = 27;

	int SSUB_METRICS__INSERTS_OUT_SEC = 28;

	int SSUB_METRICS__UPDATES_OUT_SEC = 29;

	int SSUB_METRICS__DELETES_OUT_SEC = 30;

	int SSUB_METRICS__CACHE_BLOCK_THRSHLD = 31;

	int SSUB_METRICS__CACHE_RESUME_THRSHLD = 32;

	int SSUB_METRICS__MCACHE_BLOCK_THRSHLD = 33;

	int SSUB_METRICS__MCACHE_MIN_THRSHLD = 34;

	int SSUB_METRICS__FLOW_CONTROL_STATE = 35;

	int SSUB_METRICS__PACING_BLOCKS_RECEIVED = 36;

	int SSUB_METRICS__PACING_RESUMES_RECEIVED = 37;

	int SSUB_METRICS__ROWS_REFRESHED_IN = 38;

	int SSUB_METRICS__ROWS_REFRESHED_OUT = 39;

	int SSUB_METRICS__NUMBER_OF_ROWS_REFRESH_PENDING_SUBS = 40;

	int SSUB_METRICS__SUB = 41;

	int SSUB_METRICS_FEATURE_COUNT = 42;

	/**
	 * The meta object id for the '<em><b>Tsub metric locations</b></em>' EClass
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS = 40;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__EANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__NAME = 1;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__LABEL = 2;

	/**
	 * The feature id for the '<em><b>End2end Latency Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__END2END_LATENCY_LOC = 3;

	/**
	 * The feature id for the '<em><b>Lrs To Net Latency Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__LRS_TO_NET_LATENCY_LOC = 4;

	/**
	 * The feature id for the '<em><b>Capture Latency Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__CAPTURE_LATENCY_LOC = 5;

	/**
	 * The feature id for the '<em><b>Network Latency Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__NETWORK_LATENCY_LOC = 6;

	/**
	 * The feature id for the '<em><b>Apply Latency Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__APPLY_LATENCY_LOC = 7;

	/**
	 * The feature id for the '<em><b>Apply Cache Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__APPLY_CACHE_LOC = 8;

	/**
	 * The feature id for the '<em><b>Bytes In Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__BYTES_IN_LOC = 9;

	/**
	 * The feature id for the '<em><b>Rows In Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__ROWS_IN_LOC = 10;

	/**
	 * The feature id for the '<em><b>Commits In Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__COMMITS_IN_LOC = 11;

	/**
	 * The feature id for the '<em><b>Inserts In Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__INSERTS_IN_LOC = 12;

	/**
	 * The feature id for the '<em><b>Updates In Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__UPDATES_IN_LOC = 13;

	/**
	 * The feature id for the '<em><b>Deletes In Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__DELETES_IN_LOC = 14;

	/**
	 * The feature id for the '<em><b>Bytes Out Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__BYTES_OUT_LOC = 15;

	/**
	 * The feature id for the '<em><b>Rows Out Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__ROWS_OUT_LOC = 16;

	/**
	 * The feature id for the '<em><b>Commits Out Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__COMMITS_OUT_LOC = 17;

	/**
	 * The feature id for the '<em><b>Inserts Out Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__INSERTS_OUT_LOC = 18;

	/**
	 * The feature id for the '<em><b>Updates Out Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__UPDATES_OUT_LOC = 19;

	/**
	 * The feature id for the '<em><b>Deletes Ou Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__DELETES_OU_LOC = 20;

	/**
	 * The feature id for the '<em><b>Cache Block Thrshld Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__CACHE_BLOCK_THRSHLD_LOC = 21;

	/**
	 * The feature id for the '<em><b>Cache Resume Thrshld Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__CACHE_RESUME_THRSHLD_LOC = 22;

	/**
	 * The feature id for the '<em><b>Last Applied Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__LAST_APPLIED_LOC = 23;

	/**
	 * The feature id for the '<em><b>Flow Control State Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__FLOW_CONTROL_STATE_LOC = 24;

	/**
	 * The feature id for the '<em><b>Pacing Blocks Sent Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__PACING_BLOCKS_SENT_LOC = 25;

	/**
	 * The feature id for the '<em><b>Pacing Resumes Sent Loc</b></em>' attribute.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS__PACING_RESUMES_SENT_LOC = 26;

	/**
	 * The number of structural features of the '<em><b>Tsub metric locations</b></em>' class.
	 * @generated
	 */
	int TSUB_METRIC_LOCATIONS_FEATURE_COUNT = 27;

	/**
	 * The meta object id for the '<em><b>Ssub metric locations</b></em>' EClass
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS = 41;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__EANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__NAME = 1;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__LABEL = 2;

	/**
	 * The feature id for the '<em><b>Capture Cache Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__CAPTURE_CACHE_LOC = 3;

	/**
	 * The feature id for the '<em><b>Bytes In Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__BYTES_IN_LOC = 4;

	/**
	 * The feature id for the '<em><b>Rows In Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__ROWS_IN_LOC = 5;

	/**
	 * The feature id for the '<em><b>Commits In Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__COMMITS_IN_LOC = 6;

	/**
	 * The feature id for the '<em><b>Inserts In Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__INSERTS_IN_LOC = 7;

	/**
	 * The feature id for the '<em><b>Updates In Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__UPDATES_IN_LOC = 8;

	/**
	 * The feature id for the '<em><b>Deletes In Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__DELETES_IN_LOC = 9;

	/**
	 * The feature id for the '<em><b>Bytes Out Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__BYTES_OUT_LOC = 10;

	/**
	 * The feature id for the '<em><b>Rows Out Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__ROWS_OUT_LOC = 11;

	/**
	 * The feature id for the '<em><b>Commits Out Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__COMMITS_OUT_LOC = 12;

	/**
	 * The feature id for the '<em><b>Inserts Out Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__INSERTS_OUT_LOC = 13;

	/**
	 * The feature id for the '<em><b>Updates Out Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__UPDATES_OUT_LOC = 14;

	/**
	 * The feature id for the '<em><b>Deletes Ou Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__DELETES_OU_LOC = 15;

	/**
	 * The feature id for the '<em><b>Cache Block Thrshld Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__CACHE_BLOCK_THRSHLD_LOC = 16;

	/**
	 * The feature id for the '<em><b>Cache Resume Thrshld Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__CACHE_RESUME_THRSHLD_LOC = 17;

	/**
	 * The feature id for the '<em><b>Last Applied Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__LAST_APPLIED_LOC = 18;

	/**
	 * The feature id for the '<em><b>Flow Control State Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__FLOW_CONTROL_STATE_LOC = 19;

	/**
	 * The feature id for the '<em><b>Pacing Blocks Sent Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__PACING_BLOCKS_SENT_LOC = 20;

	/**
	 * The feature id for the '<em><b>Pacing Resumes Sent Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__PACING_RESUMES_SENT_LOC = 21;

	/**
	 * The feature id for the '<em><b>Number Of Rows Refresh Pending Subs Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_LOC = 22;

	/**
	 * The feature id for the '<em><b>Rows Refreshed In Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__ROWS_REFRESHED_IN_LOC = 23;

	/**
	 * The feature id for the '<em><b>Rows Refreshed Out Loc</b></em>' attribute.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS__ROWS_REFRESHED_OUT_LOC = 24;

	/**
	 * The number of structural features of the '<em><b>Ssub metric locations</b></em>' class.
	 * @generated
	 */
	int SSUB_METRIC_LOCATIONS_FEATURE_COUNT = 25;

	int USER_QP_METRIC_LOCATIONS = 42;

	int USER_QP_METRIC_LOCATIONS__EANNOTATIONS = 0;

	int USER_QP_METRIC_LOCATIONS__NAME = 1;

	int USER_QP_METRIC_LOCATIONS__LABEL = 2;

	int USER_QP_METRIC_LOCATIONS__USER_NAME_LOC = 3;

	int USER_QP_METRIC_LOCATIONS__TASK_ID_LOC = 4;

	int USER_QP_METRIC_LOCATIONS__SERVICE_NAME_LOC = 5;

	int USER_QP_METRIC_LOCATIONS__TRANS_SUCCESS_LOC = 6;

	int USER_QP_METRIC_LOCATIONS__TRANS_FAIL_LOC = 7;

	int USER_QP_METRIC_LOCATIONS__STMTS_CREATED_LOC = 8;

	int USER_QP_METRIC_LOCATIONS__STMTS_DELETED_LOC = 9;

	int USER_QP_METRIC_LOCATIONS__ROWS_RETRIEVED_LOC = 10;

	int USER_QP_METRIC_LOCATIONS__ROWS_INSERTED_LOC = 11;

	int USER_QP_METRIC_LOCATIONS__ROWS_UPDATED_LOC = 12;

	int USER_QP_METRIC_LOCATIONS__ROWS_DELETED_LOC = 13;

	int USER_QP_METRIC_LOCATIONS__STMT_NAME_LOC = 14;

	int USER_QP_METRIC_LOCATIONS__STMT_TYPE_LOC = 15;

	int USER_QP_METRIC_LOCATIONS__STMT_STATE_LOC = 16;

	int USER_QP_METRIC_LOCATIONS__STMT_START_TIME_LOC = 17;

	int USER_QP_METRIC_LOCATIONS__STMT_MEM_CURR_LOC = 18;

	int USER_QP_METRIC_LOCATIONS__STMT_MEM_MAX_LOC = 19;

	int USER_QP_METRIC_LOCATIONS_FEATURE_COUNT = 20;

	int USER_QP_METRIC = 43;

	int USER_QP_METRIC__EANNOTATIONS = 0;

	int USER_QP_METRIC__NAME = 1;

	int USER_QP_METRIC__LABEL = 2;

	int USER_QP_METRIC__TIMESTAMP = 3;

	int USER_QP_METRIC__USER_NAME = 4;

	int USER_QP_METRIC__TASK_ID = 5;

	int USER_QP_METRIC__SERVICE_NAME = 6;

	int USER_QP_METRIC__TRANS_SUCCESS = 7;

	int USER_QP_METRIC__TRANS_FAIL = 8;

	int USER_QP_METRIC__STMTS_CREATED = 9;

	int USER_QP_METRIC__STMTS_DELETED = 10;

	int USER_QP_METRIC__ROWS_RETRIEVED = 11;

	int USER_QP_METRIC__ROWS_INSERTED = 12;

	int USER_QP_METRIC__ROWS_UPDATED = 13;

	int USER_QP_METRIC__ROWS_DELETED = 14;

	int USER_QP_METRIC__SERVER = 15;

	int USER_QP_METRIC_FEATURE_COUNT = 16;

	int USER_STMT_METRIC = 44;

	int USER_STMT_METRIC__EANNOTATIONS = 0;

	int USER_STMT_METRIC__NAME = 1;

	int USER_STMT_METRIC__LABEL = 2;

	int USER_STMT_METRIC__TIMESTAMP = 3;

	int USER_STMT_METRIC__USER_NAME = 4;

	int USER_STMT_METRIC__TASK_ID = 5;

	int USER_STMT_METRIC__SERVICE_NAME = 6;

	int USER_STMT_METRIC__TYPE = 7;

}
