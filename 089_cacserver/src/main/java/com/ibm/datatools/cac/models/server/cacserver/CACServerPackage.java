package com.ibm.datatools.cac.models.server.cacserver;
import org.eclipse.emf.ecore.EPackage;
import com.ibm.datatools.cac.models.server.cacserver.impl.CACServerPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EEnum;

/** 
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 */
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


	/**
	 * Literals for the classes, attributes and references of the model.
	 */
	public static interface Literals {

		EAttribute CAC_SERVER__MAA_PORT = eINSTANCE.getCACServer_Maa_port();
		EAttribute CAC_SERVER__FEATURE_SCHED_END = eINSTANCE.getCACServer_FeatureSchedEnd();
		EAttribute CAC_SERVER__FEATURE_APPLY_EXIT = eINSTANCE.getCACServer_FeatureApplyExit();  
		EAttribute CAC_SERVER__HAS_MORE_EVENTS = eINSTANCE.getCACServer_HasMoreEvents();
		EReference CAC_SERVER__CONFIG_RECORD = eINSTANCE.getCACServer_ConfigRecord();
		EReference CAC_SERVER__CONFIG_SCHEMA = eINSTANCE.getCACServer_ConfigSchema();
		EReference CAC_SERVER__SERVICES = eINSTANCE.getCACServer_Services();
		EReference CAC_SERVER__SOURCE_SUBS = eINSTANCE.getCACServer_SourceSubs();
		EReference CAC_SERVER__SOURCE_ROS = eINSTANCE.getCACServer_SourceROs();
		EReference CAC_SERVER__TARGET_SUBS = eINSTANCE.getCACServer_TargetSubs();
		EReference CAC_SERVER__TARGET_ROS = eINSTANCE.getCACServer_TargetROs();
		EReference CAC_SERVER__LOGICAL_GROUP = eINSTANCE.getCACServer_LogicalGroup();
		EReference CAC_SERVER__TEMP_LOGICAL_GROUP = eINSTANCE.getCACServer_TempLogicalGroup();
		EReference CAC_SERVER__REPL_PROJECT = eINSTANCE.getCACServer_ReplProject();
		EReference CAC_SERVER__EVENTS = eINSTANCE.getCACServer_Events();
		EReference CAC_SERVER__METRIC_SETS = eINSTANCE.getCACServer_MetricSets();
		EReference CAC_SERVER__COLLECT_METRICS = eINSTANCE.getCACServer_CollectMetrics();
		EReference CAC_SERVER__SSUB_METRIC_LOCATIONS = eINSTANCE.getCACServer_SSubMetricLocations();
		EReference CAC_SERVER__TSUB_METRIC_LOCATIONS = eINSTANCE.getCACServer_TSubMetricLocations();
		EReference CAC_SERVER__USER_QP_METRIC_LOCATIONS = eINSTANCE.getCACServer_UserQPMetricLocations();
		EReference CAC_SERVER__USER_QP_METRICS = eINSTANCE.getCACServer_UserQPMetrics();
		EReference CAC_SERVER__USER_STMT_METRICS = eINSTANCE.getCACServer_UserStmtMetrics();
		EReference CAC_SERVER__DISPLAY_SECTION = eINSTANCE.getCACServer_DisplaySection();
		EReference CAC_SERVER__LATENCY_THRESHOLD_METRIC_LOCATIONS = eINSTANCE.getCACServer_LatencyThresholdMetricLocations();

		EClass TASK = eINSTANCE.getTask();
		EAttribute TASK__TASK_ID = eINSTANCE.getTask_TaskID();
		EAttribute TASK__STATUS = eINSTANCE.getTask_Status();
		EReference TASK__SERVICE = eINSTANCE.getTask_Service();
		
		EClass CAC_OBJECT = eINSTANCE.getCACObject();
		EAttribute CAC_OBJECT__LABEL = eINSTANCE.getCACObject_Label();

		EClass CONFIG_RECORD = eINSTANCE.getConfigRecord();
		EAttribute CONFIG_RECORD__CLASS_TYPE = eINSTANCE.getConfigRecord_ClassType();
		EAttribute CONFIG_RECORD__VERSION = eINSTANCE.getConfigRecord_Version();
		EReference CONFIG_RECORD__FIELDS = eINSTANCE.getConfigRecord_Fields();
		EReference CONFIG_RECORD__CAC_SERVER = eINSTANCE.getConfigRecord_CACServer();
		EReference CONFIG_RECORD__CONFIG_SCHEMA = eINSTANCE.getConfigRecord_ConfigSchema();
		EReference CONFIG_RECORD__LIST_FIELDS = eINSTANCE.getConfigRecord_ListFields();
		
		EClass CONFIG_SCHEMA = eINSTANCE.getConfigSchema();
		EAttribute CONFIG_SCHEMA__CLASS_TYPE = eINSTANCE.getConfigSchema_ClassType();
		EAttribute CONFIG_SCHEMA__VERSION = eINSTANCE.getConfigSchema_Version();
		EAttribute CONFIG_SCHEMA__TASK_NAME = eINSTANCE.getConfigSchema_TaskName();
		EAttribute CONFIG_SCHEMA__MIN_INSTANCES = eINSTANCE.getConfigSchema_MinInstances();
		EAttribute CONFIG_SCHEMA__MAX_INSTANCES = eINSTANCE.getConfigSchema_MaxInstances();
		EReference CONFIG_SCHEMA__FIELDS = eINSTANCE.getConfigSchema_Fields();
		EReference CONFIG_SCHEMA__CAC_SERVER = eINSTANCE.getConfigSchema_CACServer();
		EReference CONFIG_SCHEMA__CONFIG_RECORD = eINSTANCE.getConfigSchema_ConfigRecord();
		
		EClass GLOBAL_RECORD = eINSTANCE.getGlobalRecord();
		
		EClass USER_RECORD = eINSTANCE.getUserRecord();
		EAttribute USER_RECORD__USER_NAME = eINSTANCE.getUserRecord_UserName();
		EAttribute USER_RECORD__TASK_NAME = eINSTANCE.getUserRecord_TaskName();
		EAttribute USER_RECORD__SERVICE_NAME = eINSTANCE.getUserRecord_ServiceName();
		EReference USER_RECORD__SERVICE_RECORD = eINSTANCE.getUserRecord_ServiceRecord();

		EClass SERVICE_RECORD = eINSTANCE.getServiceRecord();
		EAttribute SERVICE_RECORD__TASK_NAME = eINSTANCE.getServiceRecord_TaskName();
		EAttribute SERVICE_RECORD__SERVICE_NAME = eINSTANCE.getServiceRecord_ServiceName();
		EAttribute SERVICE_RECORD__CRITICAL = eINSTANCE.getServiceRecord_Critical();
		EReference SERVICE_RECORD__USER_RECORD = eINSTANCE.getServiceRecord_UserRecord();
		EReference SERVICE_RECORD__SERVICE = eINSTANCE.getServiceRecord_Service();
		
		EClass CONFIG_FIELD = eINSTANCE.getConfigField();
		EAttribute CONFIG_FIELD__FIELD = eINSTANCE.getConfigField_Field();
		EAttribute CONFIG_FIELD__VALUE = eINSTANCE.getConfigField_Value();
		EAttribute CONFIG_FIELD__MODIFIED = eINSTANCE.getConfigField_Modified();
		EReference CONFIG_FIELD__CONFIG_RECORD = eINSTANCE.getConfigField_ConfigRecord();
		
		EClass SCHEMA_FIELD = eINSTANCE.getSchemaField();
		EAttribute SCHEMA_FIELD__FIELD = eINSTANCE.getSchemaField_Field();
		EAttribute SCHEMA_FIELD__REQUIRED = eINSTANCE.getSchemaField_Required();
		EAttribute SCHEMA_FIELD__OPAQUE = eINSTANCE.getSchemaField_Opaque();
		EAttribute SCHEMA_FIELD__DATA_TYPE = eINSTANCE.getSchemaField_DataType();
		EAttribute SCHEMA_FIELD__LENGTH = eINSTANCE.getSchemaField_Length();
		EAttribute SCHEMA_FIELD__MIN_VALUE = eINSTANCE.getSchemaField_MinValue();
		EAttribute SCHEMA_FIELD__MAX_VALUE = eINSTANCE.getSchemaField_MaxValue();
		EAttribute SCHEMA_FIELD__DEFAULT = eINSTANCE.getSchemaField_Default();
		EAttribute SCHEMA_FIELD__LIST = eINSTANCE.getSchemaField_List();
		EReference SCHEMA_FIELD__CONFIG_SCHEMA = eINSTANCE.getSchemaField_ConfigSchema();
		
		EClass OPERATOR_COMMAND = eINSTANCE.getOperatorCommand();
		EAttribute OPERATOR_COMMAND__ERROR_CODE = eINSTANCE.getOperatorCommand_ErrorCode();
		EAttribute OPERATOR_COMMAND__ERROR_MSG = eINSTANCE.getOperatorCommand_ErrorMsg();
		
		EClass LIST_FIELD = eINSTANCE.getListField();
		EReference LIST_FIELD__CONFIG_RECORD = eINSTANCE.getListField_ConfigRecord();
		EReference LIST_FIELD__LIST_VALUES = eINSTANCE.getListField_ListValues();
	
		EClass LIST_VALUE = eINSTANCE.getListValue();
		EAttribute LIST_VALUE__VALUE = eINSTANCE.getListValue_Value();
		EAttribute LIST_VALUE__MODIFIED = eINSTANCE.getListValue_Modified();
		EReference LIST_VALUE__LIST_FIELD = eINSTANCE.getListValue_ListField();
		
		EClass SERVICE = eINSTANCE.getService();
		EReference SERVICE__TASKS = eINSTANCE.getService_Tasks();
		EReference SERVICE__SERVER = eINSTANCE.getService_Server();
		EReference SERVICE__SERVICE_RECORD = eINSTANCE.getService_ServiceRecord();
		
		EClass SSUB = eINSTANCE.getSSub();
		EAttribute SSUB__ID = eINSTANCE.getSSub_ID();
		EAttribute SSUB__SRC_SYS_ID = eINSTANCE.getSSub_SrcSysID();
		EAttribute SSUB__TARGET_URL = eINSTANCE.getSSub_TargetURL();
		EAttribute SSUB__TARGET_URLIP = eINSTANCE.getSSub_TargetURLIP();
		EAttribute SSUB__PERSISTENCY = eINSTANCE.getSSub_Persistency();
		EAttribute SSUB__DESCRIPTION = eINSTANCE.getSSub_Description();
		EAttribute SSUB__CAPTURE_CACHE = eINSTANCE.getSSub_CaptureCache();
		EAttribute SSUB__CAPTURE_CACHE_WARNING = eINSTANCE.getSSub_CaptureCacheWarning();
		EAttribute SSUB__CAPTURE_CACHE_PROBLEM = eINSTANCE.getSSub_CaptureCacheProblem();
		EAttribute SSUB__PENDING_SRC_SYS_ID =  eINSTANCE.getSSub_PendingSrcSysID();
		EAttribute SSUB__PENDING_SRC_SYS_DESCR = eINSTANCE.getSSub_PendingSrcSysDescr();
		EAttribute SSUB__STATE = eINSTANCE.getSSub_State();
		EAttribute SSUB__STATUS = eINSTANCE.getSSub_Status();
		EAttribute SSUB__ERROR_CODE = eINSTANCE.getSSub_ErrorCode();
		EAttribute SSUB__SUB_TYPE = eINSTANCE.getSSub_SubType();
		EAttribute SSUB__MEAN_TIME = eINSTANCE.getSSub_MeanTime();
		EAttribute SSUB__HEART_BEAT_TIME = eINSTANCE.getSSub_HeartBeatTime();
		EReference SSUB__ACTIVE_STANDBY_LATENCY_THRESHOLD = eINSTANCE.getSSub_ActiveStandbyLatencyThreshold();
		EReference SSUB__ACTIVE_QUERY_LATENCY_THRESHOLD1 = eINSTANCE.getSSub_ActiveQueryLatencyThreshold1();
		EReference SSUB__ACTIVE_QUERY_LATENCY_THRESHOLD2 = eINSTANCE.getSSub_ActiveQueryLatencyThreshold2();
		EAttribute SSUB__SCHED_END_DATE_TIME = eINSTANCE.getSSub_SchedEndDateTime();
		EReference SSUB__SERVER = eINSTANCE.getSSub_Server();
		EReference SSUB__SR_MS = eINSTANCE.getSSub_SRMs();
		EReference SSUB__TSUB = eINSTANCE.getSSub_TSub();
		EReference SSUB__SUB = eINSTANCE.getSSub_Sub();
		
		EClass SRO = eINSTANCE.getSRO();
		EAttribute SRO__ID = eINSTANCE.getSRO_ID();
		EAttribute SRO__DESCRIPTION = eINSTANCE.getSRO_Description();
		EAttribute SRO__DBMS = eINSTANCE.getSRO_Dbms();
		EAttribute SRO__DBD_NAME = eINSTANCE.getSRO_DbdName();
		EAttribute SRO__PARALLEL_ALLOWED = eINSTANCE.getSRO_ParallelAllowed();
		EReference SRO__SERVER = eINSTANCE.getSRO_Server();
		EReference SRO__SRM = eINSTANCE.getSRO_SRM();
		EReference SRO__SLOGICAL_GROUP = eINSTANCE.getSRO_SLogicalGroup();
	
		EClass SSUB_CDC = eINSTANCE.getSSub_CDC();
		EAttribute SSUB_CDC__PENDING_SYS_ID = eINSTANCE.getSSub_CDC_PendingSysID();
		EAttribute SSUB_CDC__PENDING_SYS_DESC = eINSTANCE.getSSub_CDC_PendingSysDesc();
		EAttribute SSUB_CDC__TGT_SYS_TYPE = eINSTANCE.getSSub_CDC_TgtSysType();
		EAttribute SSUB_CDC__TGT_DB_TYPE = eINSTANCE.getSSub_CDC_TgtDBType();
		EAttribute SSUB_CDC__TGT_DBID = eINSTANCE.getSSub_CDC_TgtDBID();
		EAttribute SSUB_CDC__TGT_DB_OWN = eINSTANCE.getSSub_CDC_TgtDBOwn();
	
		
		EClass TSUB = eINSTANCE.getTSub();
		EAttribute TSUB__ID = eINSTANCE.getTSub_ID();
		EAttribute TSUB__SRC_SYS_ID = eINSTANCE.getTSub_SrcSysID();
		EAttribute TSUB__LATENCY_WARNING = eINSTANCE.getTSub_LatencyWarning();
		EAttribute TSUB__LATENCY_PROBLEM = eINSTANCE.getTSub_LatencyProblem();		
		EReference TSUB__ACTIVE_STANDBY_LATENCY_THRESHOLD_METRICS = eINSTANCE.getTSub_ActiveStandbyLatencyThresholdMetrics();
		EReference TSUB__ACTIVE_QUERY_LATENCY_THRESHOLD1_METRICS = eINSTANCE.getTSub_ActiveQueryLatencyThreshold1Metrics();
		EReference TSUB__ACTIVE_QUERY_LATENCY_THRESHOLD2_METRICS = eINSTANCE.getTSub_ActiveQueryLatencyThreshold2Metrics();
		EAttribute TSUB__PARALLEL_APPLY = eINSTANCE.getTSub_ParallelApply();
		EAttribute TSUB__PSB_NAME = eINSTANCE.getTSub_PsbName();
		EAttribute TSUB__APPLY_CACHE = eINSTANCE.getTSub_ApplyCache();
		EAttribute TSUB__APPLY_CACHE_WARNING = eINSTANCE.getTSub_ApplyCacheWarning();
		EAttribute TSUB__APPLY_CACHE_PROBLEM = eINSTANCE.getTSub_ApplyCacheProblem();
		EAttribute TSUB__APPLY_EXIT_NAME = eINSTANCE.getTSub_ApplyExitName();
		EReference TSUB__SERVER = eINSTANCE.getTSub_Server();
		EReference TSUB__TR_MS = eINSTANCE.getTSub_TRMs();
		EReference TSUB__SSUB = eINSTANCE.getTSub_SSub();
		EReference TSUB__SUB = eINSTANCE.getTSub_Sub();
		
		EClass SRM = eINSTANCE.getSRM();
		EAttribute SRM__ID = eINSTANCE.getSRM_ID();
		EAttribute SRM__INSTANCE_ID = eINSTANCE.getSRM_InstanceID();
		EAttribute SRM__STATE = eINSTANCE.getSRM_State();
		EAttribute SRM__UPD_METHOD = eINSTANCE.getSRM_UpdMethod();
		EAttribute SRM__DESCRIPTION = eINSTANCE.getSRM_Description();
		EAttribute SRM__DBMS = eINSTANCE.getSRM_Dbms();
		EAttribute SRM__DESCRIBE_REQUIRED = eINSTANCE.getSRM_DescribeRequired();
		EAttribute SRM__REFRESH_START = eINSTANCE.getSRM_RefreshStart();
		EAttribute SRM__REFRESH_END = eINSTANCE.getSRM_RefreshEnd();
		EAttribute SRM__CAPTURE_POINT = eINSTANCE.getSRM_CapturePoint();
		EAttribute SRM__BEFORE_IMAGE = eINSTANCE.getSRM_BeforeImage();
		EReference SRM__SSUB = eINSTANCE.getSRM_SSub();
		EReference SRM__SRO = eINSTANCE.getSRM_SRO();
		EReference SRM__TRM = eINSTANCE.getSRM_TRM();
		
		EClass TRM = eINSTANCE.getTRM();
		EAttribute TRM__ID = eINSTANCE.getTRM_ID();
		EAttribute TRM__APPLY = eINSTANCE.getTRM_Apply();
		EReference TRM__TSUB = eINSTANCE.getTRM_TSub();
		EReference TRM__TRO = eINSTANCE.getTRM_TRO();
		EReference TRM__SRM = eINSTANCE.getTRM_SRM();
					
		EClass TRO = eINSTANCE.getTRO();
		EAttribute TRO__ID = eINSTANCE.getTRO_ID();
	

		EAttribute TRO__DESCRIPTION = CACServerPackage.eINSTANCE.getTRO_Description();
		EAttribute TRO__DBMS = CACServerPackage.eINSTANCE.getTRO_Dbms();
		EAttribute TRO__DBD_NAME = CACServerPackage.eINSTANCE.getTRO_DbdName();
		EReference TRO__SERVER = CACServerPackage.eINSTANCE.getTRO_Server();
		EReference TRO__TRM = CACServerPackage.eINSTANCE.getTRO_TRM();
		EClass TEMP_SUB = CACServerPackage.eINSTANCE.getTempSub();
		EAttribute TEMP_SUB__SID = CACServerPackage.eINSTANCE.getTempSub_SID();
		EAttribute TEMP_SUB__SSRC_SYS_ID = CACServerPackage.eINSTANCE.getTempSub_SSrcSysID();
		EAttribute TEMP_SUB__STARGET_URL = CACServerPackage.eINSTANCE.getTempSub_STargetURL();
		EAttribute TEMP_SUB__SPERSISTENCY = CACServerPackage.eINSTANCE.getTempSub_SPersistency();
		EAttribute TEMP_SUB__SDESCRIPTION = CACServerPackage.eINSTANCE.getTempSub_SDescription();
		EAttribute TEMP_SUB__SCAPTURE_CACHE = CACServerPackage.eINSTANCE.getTempSub_SCaptureCache();
		EAttribute TEMP_SUB__TID = CACServerPackage.eINSTANCE.getTempSub_TID();
		EAttribute TEMP_SUB__LATENCY_WARNING = CACServerPackage.eINSTANCE.getTempSub_LatencyWarning();
		EAttribute TEMP_SUB__LATENCY_PROBLEM = CACServerPackage.eINSTANCE.getTempSub_LatencyProblem();
		EAttribute TEMP_SUB__CAPTURE_CACHE_WARNING = CACServerPackage.eINSTANCE.getTempSub_CaptureCacheWarning();
		EAttribute TEMP_SUB__CAPTURE_CACHE_PROBLEM = CACServerPackage.eINSTANCE.getTempSub_CaptureCacheProblem();
		EAttribute TEMP_SUB__SUB_TYPE = CACServerPackage.eINSTANCE.getTempSub_SubType();
		EAttribute TEMP_SUB__TPSB_NAME = CACServerPackage.eINSTANCE.getTempSub_TPsbName();
		EAttribute TEMP_SUB__TPARALLEL_APPLY = CACServerPackage.eINSTANCE.getTempSub_TParallelApply();
		EAttribute TEMP_SUB__TAPPLY_CACHE = CACServerPackage.eINSTANCE.getTempSub_TApplyCache();
		EAttribute TEMP_SUB__APPLY_CACHE_WARNING = CACServerPackage.eINSTANCE.getTempSub_ApplyCacheWarning();
		EAttribute TEMP_SUB__APPLY_CACHE_PROBLEM = CACServerPackage.eINSTANCE.getTempSub_ApplyCacheProblem();
		EAttribute TEMP_SUB__TAPPLY_EXIT_NAME = CACServerPackage.eINSTANCE.getTempSub_TApplyExitName();
		EReference TEMP_SUB__TEMP_ROR_MS = CACServerPackage.eINSTANCE.getTempSub_TempRORMs();
		EClass TEMP_RORM = CACServerPackage.eINSTANCE.getTempRORM();
		EAttribute TEMP_RORM__DBMS = CACServerPackage.eINSTANCE.getTempRORM_Dbms();
		EAttribute TEMP_RORM__DESCRIPTION = CACServerPackage.eINSTANCE.getTempRORM_Description();
		EAttribute TEMP_RORM__SROID = CACServerPackage.eINSTANCE.getTempRORM_SROID();
		EAttribute TEMP_RORM__SRMID = CACServerPackage.eINSTANCE.getTempRORM_SRMID();
		EAttribute TEMP_RORM__SR_MINSTANCE_ID = CACServerPackage.eINSTANCE.getTempRORM_SRMinstanceID();
		EAttribute TEMP_RORM__SR_MSTATE = CACServerPackage.eINSTANCE.getTempRORM_SRMstate();
		EAttribute TEMP_RORM__SR_MUPD_METHOD = CACServerPackage.eINSTANCE.getTempRORM_SRMupdMethod();
		EAttribute TEMP_RORM__SR_MCAPTURE_POINT = CACServerPackage.eINSTANCE.getTempRORM_SRMcapturePoint();
		EAttribute TEMP_RORM__TROID = CACServerPackage.eINSTANCE.getTempRORM_TROID();
		EAttribute TEMP_RORM__TRMID = CACServerPackage.eINSTANCE.getTempRORM_TRMID();
		EAttribute TEMP_RORM__RORM_NAME = CACServerPackage.eINSTANCE.getTempRORM_RormName();
		EAttribute TEMP_RORM__SR_MBEFORE_IMAGE = CACServerPackage.eINSTANCE.getTempRORM_SRMbeforeImage();
		EAttribute TEMP_RORM__TR_MAPPLY = CACServerPackage.eINSTANCE.getTempRORM_TRMapply();
		EAttribute TEMP_RORM__SPARALLEL_ALLOWED = CACServerPackage.eINSTANCE.getTempRORM_SParallelAllowed();
		EReference TEMP_RORM__TEMP_SUB = CACServerPackage.eINSTANCE.getTempRORM_TempSub();
		EReference TEMP_RORM__TEMP_LOGICAL_GROUP = CACServerPackage.eINSTANCE.getTempRORM_TempLogicalGroup();
		EClass SLOGICAL_GROUP = CACServerPackage.eINSTANCE.getSLogicalGroup();
		EAttribute SLOGICAL_GROUP__ID = CACServerPackage.eINSTANCE.getSLogicalGroup_ID();
		EReference SLOGICAL_GROUP__SR_OS = CACServerPackage.eINSTANCE.getSLogicalGroup_SROs();
		EReference SLOGICAL_GROUP__SERVER = CACServerPackage.eINSTANCE.getSLogicalGroup_Server();
		EClass SUB = CACServerPackage.eINSTANCE.getSub();
		EAttribute SUB__STATE = CACServerPackage.eINSTANCE.getSub_State();
		EAttribute SUB__STATUS = CACServerPackage.eINSTANCE.getSub_Status();
		EAttribute SUB__LATENCY = CACServerPackage.eINSTANCE.getSub_Latency();
		EReference SUB__SOURCE_SUB = CACServerPackage.eINSTANCE.getSub_SourceSub();
		EReference SUB__TARGET_SUB = CACServerPackage.eINSTANCE.getSub_TargetSub();
		EReference SUB__REPL_PROJECT = CACServerPackage.eINSTANCE.getSub_ReplProject();
		EReference SUB__EVENTS = CACServerPackage.eINSTANCE.getSub_Events();
		EReference SUB__TSUB_METRICS = CACServerPackage.eINSTANCE.getSub_TSubMetrics();
		EReference SUB__SSUB_METRICS = CACServerPackage.eINSTANCE.getSub_SSubMetrics();
		EReference SUB__FIRST_TSUB_METRICS = CACServerPackage.eINSTANCE.getSub_FirstTSubMetrics();
		EReference SUB__FIRST_SSUB_METRICS = CACServerPackage.eINSTANCE.getSub_FirstSSubMetrics();
		EClass TEMP_LOGICAL_GROUP = CACServerPackage.eINSTANCE.getTempLogicalGroup();
		EAttribute TEMP_LOGICAL_GROUP__ID = CACServerPackage.eINSTANCE.getTempLogicalGroup_ID();
		EReference TEMP_LOGICAL_GROUP__TEMP_RORM = CACServerPackage.eINSTANCE.getTempLogicalGroup_TempRORM();
		EReference TEMP_LOGICAL_GROUP__SERVER = CACServerPackage.eINSTANCE.getTempLogicalGroup_Server();
		EClass REPL_PROJECT = CACServerPackage.eINSTANCE.getReplProject();
		EReference REPL_PROJECT__SUBS = CACServerPackage.eINSTANCE.getReplProject_Subs();
		EReference REPL_PROJECT__SERVERS = CACServerPackage.eINSTANCE.getReplProject_Servers();
		EReference REPL_PROJECT__EVENTS = CACServerPackage.eINSTANCE.getReplProject_Events();
		EClass EVENTS = CACServerPackage.eINSTANCE.getEvents();
		EAttribute EVENTS__TYPE = CACServerPackage.eINSTANCE.getEvents_Type();
		EAttribute EVENTS__EVENT_ID = CACServerPackage.eINSTANCE.getEvents_EventID();
		EAttribute EVENTS__EVENT_MSG = CACServerPackage.eINSTANCE.getEvents_EventMsg();
		EAttribute EVENTS__ORIGIN = CACServerPackage.eINSTANCE.getEvents_Origin();
		EAttribute EVENTS__DATE = CACServerPackage.eINSTANCE.getEvents_Date();
		EAttribute EVENTS__TIME = CACServerPackage.eINSTANCE.getEvents_Time();
		EAttribute EVENTS__HIDDEN = CACServerPackage.eINSTANCE.getEvents_Hidden();
		EAttribute EVENTS__TOD = CACServerPackage.eINSTANCE.getEvents_TOD();
		EReference EVENTS__REPL_PROJECT = CACServerPackage.eINSTANCE.getEvents_ReplProject();
		EReference EVENTS__SUBSCRIPTION = CACServerPackage.eINSTANCE.getEvents_Subscription();
		EReference EVENTS__SERVER = CACServerPackage.eINSTANCE.getEvents_Server();
		EClass METRIC_SET = CACServerPackage.eINSTANCE.getMetricSet();
		EAttribute METRIC_SET__METRIC_SET = CACServerPackage.eINSTANCE.getMetricSet_MetricSet();
		EAttribute METRIC_SET__DIAGNOSTIC = CACServerPackage.eINSTANCE.getMetricSet_Diagnostic();
		EReference METRIC_SET__METRICS = CACServerPackage.eINSTANCE.getMetricSet_Metrics();
		EReference METRIC_SET__METRIC_SUBSETS = CACServerPackage.eINSTANCE.getMetricSet_MetricSubsets();
		EReference METRIC_SET__METRIC_PARENT = CACServerPackage.eINSTANCE.getMetricSet_MetricParent();
		EReference METRIC_SET__CAC_SERVER = CACServerPackage.eINSTANCE.getMetricSet_CACServer();
		EClass METRIC_ELEMENT = CACServerPackage.eINSTANCE.getMetricElement();
		EAttribute METRIC_ELEMENT__NAME = CACServerPackage.eINSTANCE.getMetricElement_Name();
		EAttribute METRIC_ELEMENT__KEY = CACServerPackage.eINSTANCE.getMetricElement_Key();
		EAttribute METRIC_ELEMENT__TYPE = CACServerPackage.eINSTANCE.getMetricElement_Type();
		EAttribute METRIC_ELEMENT__UOM = CACServerPackage.eINSTANCE.getMetricElement_Uom();
		EAttribute METRIC_ELEMENT__REL_GRP = CACServerPackage.eINSTANCE.getMetricElement_RelGrp();
		EAttribute METRIC_ELEMENT__ROLE = CACServerPackage.eINSTANCE.getMetricElement_Role();
		EReference METRIC_ELEMENT__METRIC_SET = CACServerPackage.eINSTANCE.getMetricElement_MetricSet();
		EClass METRIC_INSTANCE = CACServerPackage.eINSTANCE.getMetricInstance();
		EReference METRIC_INSTANCE__DATA = CACServerPackage.eINSTANCE.getMetricInstance_Data();
		EReference METRIC_INSTANCE__METRIC_CHILD_SECTION = CACServerPackage.eINSTANCE.getMetricInstance_MetricChildSection();
		EReference METRIC_INSTANCE__METRIC_SECTION = CACServerPackage.eINSTANCE.getMetricInstance_MetricSection();
		EClass METRIC_DATA = CACServerPackage.eINSTANCE.getMetricData();
		EAttribute METRIC_DATA__NAME = CACServerPackage.eINSTANCE.getMetricData_Name();
		EAttribute METRIC_DATA__VALUE_S = CACServerPackage.eINSTANCE.getMetricData_ValueS();
		EAttribute METRIC_DATA__VALUE_I = CACServerPackage.eINSTANCE.getMetricData_ValueI();
		EAttribute METRIC_DATA__VALUE_L = CACServerPackage.eINSTANCE.getMetricData_ValueL();
		EAttribute METRIC_DATA__VALUE_F = CACServerPackage.eINSTANCE.getMetricData_ValueF();
		EReference METRIC_DATA__METRIC_INSTANCE = CACServerPackage.eINSTANCE.getMetricData_MetricInstance();
		EClass METRIC_COLLECTION = CACServerPackage.eINSTANCE.getMetricCollection();
		EAttribute METRIC_COLLECTION__TIME_STAMP = CACServerPackage.eINSTANCE.getMetricCollection_TimeStamp();
		EReference METRIC_COLLECTION__CAC_SERVER = CACServerPackage.eINSTANCE.getMetricCollection_CACServer();
		EReference METRIC_COLLECTION__METRIC_SECTION = CACServerPackage.eINSTANCE.getMetricCollection_MetricSection();
		EClass METRIC_SECTION = CACServerPackage.eINSTANCE.getMetricSection();
		EAttribute METRIC_SECTION__METRIC_SET = CACServerPackage.eINSTANCE.getMetricSection_MetricSet();
		EReference METRIC_SECTION__METRIC_PARENT = CACServerPackage.eINSTANCE.getMetricSection_MetricParent();
		EReference METRIC_SECTION__METRIC_COLLECTION = CACServerPackage.eINSTANCE.getMetricSection_MetricCollection();
		EReference METRIC_SECTION__INSTANCE = CACServerPackage.eINSTANCE.getMetricSection_Instance();
		EClass PRODUCT = CACServerPackage.eINSTANCE.getProduct();
		EAttribute PRODUCT__NAME = CACServerPackage.eINSTANCE.getProduct_Name();
		EReference PRODUCT__ROLES = CACServerPackage.eINSTANCE.getProduct_Roles();
		EReference PRODUCT__COMPONENTS = CACServerPackage.eINSTANCE.getProduct_Components();
		EReference PRODUCT__PRODUCT_GROUP = CACServerPackage.eINSTANCE.getProduct_ProductGroup();
		EClass ROLE = CACServerPackage.eINSTANCE.getRole();
		EAttribute ROLE__NAME = CACServerPackage.eINSTANCE.getRole_Name();
		EReference ROLE__PRODUCT = CACServerPackage.eINSTANCE.getRole_Product();
		EReference ROLE__COMPONENTS = CACServerPackage.eINSTANCE.getRole_Components();
		EClass COMPONENT = CACServerPackage.eINSTANCE.getComponent();
		EAttribute COMPONENT__DATASET = CACServerPackage.eINSTANCE.getComponent_Dataset();
		EAttribute COMPONENT__MEMBER = CACServerPackage.eINSTANCE.getComponent_Member();
		EReference COMPONENT__PRODUCT = CACServerPackage.eINSTANCE.getComponent_Product();
		EReference COMPONENT__ROLE = CACServerPackage.eINSTANCE.getComponent_Role();
		EReference COMPONENT__TPRODUCT_GROUP = CACServerPackage.eINSTANCE.getComponent_TproductGroup();
		EClass PRODUCT_GROUP = CACServerPackage.eINSTANCE.getProductGroup();
		EAttribute PRODUCT_GROUP__NAME = CACServerPackage.eINSTANCE.getProductGroup_Name();
		EReference PRODUCT_GROUP__PRODUCTS = CACServerPackage.eINSTANCE.getProductGroup_Products();
		EReference PRODUCT_GROUP__COMPONENTS = CACServerPackage.eINSTANCE.getProductGroup_Components();
		EClass TSUB_METRICS = CACServerPackage.eINSTANCE.getTSubMetrics();
		EAttribute TSUB_METRICS__METRIC_TIMESTAMP = CACServerPackage.eINSTANCE.getTSubMetrics_MetricTimestamp();
		EAttribute TSUB_METRICS__LOCAL_TIME = CACServerPackage.eINSTANCE.getTSubMetrics_LocalTime();
		EAttribute TSUB_METRICS__MS_SINCE_LAST_POLL = CACServerPackage.eINSTANCE.getTSubMetrics_MsSinceLastPoll();
		EAttribute TSUB_METRICS__END2END_LATENCY = CACServerPackage.eINSTANCE.getTSubMetrics_End2endLatency();
		EAttribute TSUB_METRICS__END2END_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_End2endLatencyMS();
		EAttribute TSUB_METRICS__END2END_AVG_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_End2endAvgLatencyMS();
		EAttribute TSUB_METRICS__END2END_HIGHEST_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_End2endHighestLatencyMS();
		EAttribute TSUB_METRICS__LRS_TO_NET_LATENCY = CACServerPackage.eINSTANCE.getTSubMetrics_LrsToNetLatency();
		EAttribute TSUB_METRICS__LRS_TO_NET_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_LrsToNetLatencyMS();
		EAttribute TSUB_METRICS__CAPTURE_LATENCY = CACServerPackage.eINSTANCE.getTSubMetrics_CaptureLatency();
		EAttribute TSUB_METRICS__CAPTURE_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_CaptureLatencyMS();
		EAttribute TSUB_METRICS__CAPTURE_AVG_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_CaptureAvgLatencyMS();
		EAttribute TSUB_METRICS__CAPTURE_HIGHEST_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_CaptureHighestLatencyMS();
		EAttribute TSUB_METRICS__NETWORK_LATENCY = CACServerPackage.eINSTANCE.getTSubMetrics_NetworkLatency();
		EAttribute TSUB_METRICS__NETWORK_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_NetworkLatencyMS();
		EAttribute TSUB_METRICS__NETWORK_AVG_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_NetworkAvgLatencyMS();
		EAttribute TSUB_METRICS__NETWORK_HIGHEST_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_NetworkHighestLatencyMS();
		EAttribute TSUB_METRICS__APPLY_LATENCY = CACServerPackage.eINSTANCE.getTSubMetrics_ApplyLatency();
		EAttribute TSUB_METRICS__APPLY_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_ApplyLatencyMS();
		EAttribute TSUB_METRICS__APPLY_AVG_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_ApplyAvgLatencyMS();
		EAttribute TSUB_METRICS__APPLY_HIGHEST_LATENCY_MS = CACServerPackage.eINSTANCE.getTSubMetrics_ApplyHighestLatencyMS();
		EAttribute TSUB_METRICS__APPLY_CACHE = CACServerPackage.eINSTANCE.getTSubMetrics_ApplyCache();
		EAttribute TSUB_METRICS__BYTES_IN = CACServerPackage.eINSTANCE.getTSubMetrics_BytesIn();
		EAttribute TSUB_METRICS__ROWS_IN = CACServerPackage.eINSTANCE.getTSubMetrics_RowsIn();
		EAttribute TSUB_METRICS__COMMITS_IN = CACServerPackage.eINSTANCE.getTSubMetrics_CommitsIn();
		EAttribute TSUB_METRICS__INSERTS_IN = CACServerPackage.eINSTANCE.getTSubMetrics_InsertsIn();
		EAttribute TSUB_METRICS__UPDATES_IN = CACServerPackage.eINSTANCE.getTSubMetrics_UpdatesIn();
		EAttribute TSUB_METRICS__DELETES_IN = CACServerPackage.eINSTANCE.getTSubMetrics_DeletesIn();
		EAttribute TSUB_METRICS__BYTES_OUT = CACServerPackage.eINSTANCE.getTSubMetrics_BytesOut();
		EAttribute TSUB_METRICS__ROWS_OUT = CACServerPackage.eINSTANCE.getTSubMetrics_RowsOut();
		EAttribute TSUB_METRICS__COMMITS_OUT = CACServerPackage.eINSTANCE.getTSubMetrics_CommitsOut();

		/**
		 * The meta object literal for the '<em><b>Inserts Out</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__INSERTS_OUT = eINSTANCE.getTSubMetrics_InsertsOut();

		/**
		 * The meta object literal for the '<em><b>Updates Out</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__UPDATES_OUT = eINSTANCE.getTSubMetrics_UpdatesOut();

		/**
		 * The meta object literal for the '<em><b>Deletes Out</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__DELETES_OUT = eINSTANCE.getTSubMetrics_DeletesOut();

		/**
		 * The meta object literal for the '<em><b>Bytes In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__BYTES_IN_SEC = eINSTANCE.getTSubMetrics_BytesInSec();

		/**
		 * The meta object literal for the '<em><b>Rows In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__ROWS_IN_SEC = eINSTANCE.getTSubMetrics_RowsInSec();

		/**
		 * The meta object literal for the '<em><b>Commits In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__COMMITS_IN_SEC = eINSTANCE.getTSubMetrics_CommitsInSec();

		/**
		 * The meta object literal for the '<em><b>Inserts In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__INSERTS_IN_SEC = eINSTANCE.getTSubMetrics_InsertsInSec();

		/**
		 * The meta object literal for the '<em><b>Updates In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__UPDATES_IN_SEC = eINSTANCE.getTSubMetrics_UpdatesInSec();

		/**
		 * The meta object literal for the '<em><b>Deletes In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__DELETES_IN_SEC = eINSTANCE.getTSubMetrics_DeletesInSec();

		/**
		 * The meta object literal for the '<em><b>Bytes Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__BYTES_OUT_SEC = eINSTANCE.getTSubMetrics_BytesOutSec();

		/**
		 * The meta object literal for the '<em><b>Rows Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__ROWS_OUT_SEC = eINSTANCE.getTSubMetrics_RowsOutSec();

		/**
		 * The meta object literal for the '<em><b>Commits Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__COMMITS_OUT_SEC = eINSTANCE.getTSubMetrics_CommitsOutSec();

		/**
		 * The meta object literal for the '<em><b>Inserts Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__INSERTS_OUT_SEC = eINSTANCE.getTSubMetrics_InsertsOutSec();

		/**
		 * The meta object literal for the '<em><b>Updates Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__UPDATES_OUT_SEC = eINSTANCE.getTSubMetrics_UpdatesOutSec();

		/**
		 * The meta object literal for the '<em><b>Deletes Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__DELETES_OUT_SEC = eINSTANCE.getTSubMetrics_DeletesOutSec();

		/**
		 * The meta object literal for the '<em><b>Cache Block Thrshld</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__CACHE_BLOCK_THRSHLD = eINSTANCE
				.getTSubMetrics_CacheBlockThrshld();

		/**
		 * The meta object literal for the '<em><b>Cache Resume Thrshld</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__CACHE_RESUME_THRSHLD = eINSTANCE
				.getTSubMetrics_CacheResumeThrshld();

		/**
		 * The meta object literal for the '<em><b>Last Applied</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__LAST_APPLIED = eINSTANCE
				.getTSubMetrics_LastApplied();

		/**
		 * The meta object literal for the '<em><b>Flow Control State</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__FLOW_CONTROL_STATE = eINSTANCE
				.getTSubMetrics_FlowControlState();

		/**
		 * The meta object literal for the '<em><b>Pacing Blocks Sent</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__PACING_BLOCKS_SENT = eINSTANCE
				.getTSubMetrics_PacingBlocksSent();

		/**
		 * The meta object literal for the '<em><b>Pacing Resumes Sent</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__PACING_RESUMES_SENT = eINSTANCE
				.getTSubMetrics_PacingResumesSent();

		/**
		 * The meta object literal for the '<em><b>Sub</b></em>' reference feature.
		 * 
		 * @generated
		 */
		EReference TSUB_METRICS__SUB = eINSTANCE.getTSubMetrics_Sub();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl <em>SSub Metrics</em>}' class.
		 * @generated
		 */
		EClass SSUB_METRICS = eINSTANCE.getSSubMetrics();

		/**
		 * The meta object literal for the '<em><b>Metric Timestamp</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__METRIC_TIMESTAMP = eINSTANCE.getSSubMetrics_MetricTimestamp();

		/**
		 * The meta object literal for the '<em><b>Ms Since Last Poll</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__MS_SINCE_LAST_POLL = eINSTANCE.getSSubMetrics_MsSinceLastPoll();

		/**
		 * The meta object literal for the '<em><b>Local Time</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__LOCAL_TIME = eINSTANCE.getSSubMetrics_LocalTime();

		/**
		 * The meta object literal for the '<em><b>Capture Cache</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__CAPTURE_CACHE = eINSTANCE.getSSubMetrics_CaptureCache();

		/**
		 * The meta object literal for the '<em><b>Bytes In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__BYTES_IN = eINSTANCE.getSSubMetrics_BytesIn();

		/**
		 * The meta object literal for the '<em><b>Rows In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_IN = eINSTANCE.getSSubMetrics_RowsIn();

		/**
		 * The meta object literal for the '<em><b>Commits In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__COMMITS_IN = eINSTANCE.getSSubMetrics_CommitsIn();

		/**
		 * The meta object literal for the '<em><b>Inserts In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__INSERTS_IN = eINSTANCE.getSSubMetrics_InsertsIn();

		/**
		 * The meta object literal for the '<em><b>Updates In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__UPDATES_IN = eINSTANCE.getSSubMetrics_UpdatesIn();

		/**
		 * The meta object literal for the '<em><b>Deletes In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__DELETES_IN = eINSTANCE.getSSubMetrics_DeletesIn();

		/**
		 * The meta object literal for the '<em><b>Bytes Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__BYTES_OUT = eINSTANCE.getSSubMetrics_BytesOut();

		/**
		 * The meta object literal for the '<em><b>Rows Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_OUT = eINSTANCE.getSSubMetrics_RowsOut();

		/**
		 * The meta object literal for the '<em><b>Commits Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__COMMITS_OUT = eINSTANCE.getSSubMetrics_CommitsOut();

		/**
		 * The meta object literal for the '<em><b>Inserts Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__INSERTS_OUT = eINSTANCE.getSSubMetrics_InsertsOut();

		/**
		 * The meta object literal for the '<em><b>Updates Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__UPDATES_OUT = eINSTANCE.getSSubMetrics_UpdatesOut();

		/**
		 * The meta object literal for the '<em><b>Deletes Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__DELETES_OUT = eINSTANCE.getSSubMetrics_DeletesOut();

		/**
		 * The meta object literal for the '<em><b>Bytes In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__BYTES_IN_SEC = eINSTANCE.getSSubMetrics_BytesInSec();

		/**
		 * The meta object literal for the '<em><b>Rows In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_IN_SEC = eINSTANCE.getSSubMetrics_RowsInSec();

		/**
		 * The meta object literal for the '<em><b>Commits In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__COMMITS_IN_SEC = eINSTANCE.getSSubMetrics_CommitsInSec();

		/**
		 * The meta object literal for the '<em><b>Inserts In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__INSERTS_IN_SEC = eINSTANCE.getSSubMetrics_InsertsInSec();

		/**
		 * The meta object literal for the '<em><b>Updates In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__UPDATES_IN_SEC = eINSTANCE.getSSubMetrics_UpdatesInSec();

		/**
		 * The meta object literal for the '<em><b>Deletes In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__DELETES_IN_SEC = eINSTANCE.getSSubMetrics_DeletesInSec();

		/**
		 * The meta object literal for the '<em><b>Bytes Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__BYTES_OUT_SEC = eINSTANCE.getSSubMetrics_BytesOutSec();

		/**
		 * The meta object literal for the '<em><b>Rows Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_OUT_SEC = eINSTANCE.getSSubMetrics_RowsOutSec();

		/**
		 * The meta object literal for the '<em><b>Commits Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__COMMITS_OUT_SEC = eINSTANCE.getSSubMetrics_CommitsOutSec();

		/**
		 * The meta object literal for the '<em><b>Inserts Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__INSERTS_OUT_SEC = eINSTANCE.getSSubMetrics_InsertsOutSec();

		/**
		 * The meta object literal for the '<em><b>Updates Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__UPDATES_OUT_SEC = eINSTANCE.getSSubMetrics_UpdatesOutSec();

		/**
		 * The meta object literal for the '<em><b>Deletes Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__DELETES_OUT_SEC = eINSTANCE.getSSubMetrics_DeletesOutSec();

		/**
		 * The meta object literal for the '<em><b>Cache Block Thrshld</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__CACHE_BLOCK_THRSHLD = eINSTANCE.getSSubMetrics_CacheBlockThrshld();

		/**
		 * The meta object literal for the '<em><b>Cache Resume Thrshld</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__CACHE_RESUME_THRSHLD = eINSTANCE.getSSubMetrics_CacheResumeThrshld();

		/**
		 * The meta object literal for the '<em><b>MCache Block Thrshld</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__MCACHE_BLOCK_THRSHLD = eINSTANCE.getSSubMetrics_MCacheBlockThrshld();

		/**
		 * The meta object literal for the '<em><b>MCache Min Thrshld</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__MCACHE_MIN_THRSHLD = eINSTANCE.getSSubMetrics_MCacheMinThrshld();

		/**
		 * The meta object literal for the '<em><b>Flow Control State</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__FLOW_CONTROL_STATE = eINSTANCE.getSSubMetrics_FlowControlState();

		/**
		 * The meta object literal for the '<em><b>Pacing Blocks Received</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__PACING_BLOCKS_RECEIVED = eINSTANCE.getSSubMetrics_PacingBlocksReceived();

		/**
		 * The meta object literal for the '<em><b>Pacing Resumes Received</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__PACING_RESUMES_RECEIVED = eINSTANCE.getSSubMetrics_PacingResumesReceived();

		/**
		 * The meta object literal for the '<em><b>Rows Refreshed In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_REFRESHED_IN = eINSTANCE.getSSubMetrics_RowsRefreshedIn();

		/**
		 * The meta object literal for the '<em><b>Rows Refreshed Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_REFRESHED_OUT = eINSTANCE.getSSubMetrics_RowsRefreshedOut();

		/**
		 * The meta object literal for the '<em><b>Number Of Rows Refresh Pending Subs</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__NUMBER_OF_ROWS_REFRESH_PENDING_SUBS = eINSTANCE.getSSubMetrics_NumberOfRowsRefreshPendingSubs();

		/**
		 * The meta object literal for the '<em><b>Sub</b></em>' reference feature.
		 * @generated
		 */
		EReference SSUB_METRICS__SUB = eINSTANCE.getSSubMetrics_Sub();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl <em>TSub Metric Locations</em>}' class.
		 * @generated
		 */
		EClass TSUB_METRIC_LOCATIONS = eINSTANCE.getTSubMetricLocations();

		/**
		 * The meta object literal for the '<em><b>End2end Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__END2END_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_End2endLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Lrs To Net Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__LRS_TO_NET_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_LrsToNetLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Capture Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__CAPTURE_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_CaptureLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Network Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__NETWORK_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_NetworkLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Apply Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__APPLY_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_ApplyLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Apply Cache Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__APPLY_CACHE_LOC = eINSTANCE.getTSubMetricLocations_ApplyCacheLoc();

		/**
		 * The meta object literal for the '<em><b>Bytes In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__BYTES_IN_LOC = eINSTANCE.getTSubMetricLocations_BytesInLoc();

		/**
		 * The meta object literal for the '<em><b>Rows In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__ROWS_IN_LOC = eINSTANCE.getTSubMetricLocations_RowsInLoc();

		/**
		 * The meta object literal for the '<em><b>Commits In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__COMMITS_IN_LOC = eINSTANCE.getTSubMetricLocations_CommitsInLoc();

		/**
		 * The meta object literal for the '<em><b>Inserts In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__INSERTS_IN_LOC = eINSTANCE.getTSubMetricLocations_InsertsInLoc();

		/**
		 * The meta object literal for the '<em><b>Updates In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__UPDATES_IN_LOC = eINSTANCE.getTSubMetricLocations_UpdatesInLoc();

		/**
		 * The meta object literal for the '<em><b>Deletes In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__DELETES_IN_LOC = eINSTANCE.getTSubMetricLocations_DeletesInLoc();

		/**
		 * The meta object literal for the '<em><b>Bytes Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__BYTES_OUT_LOC = eINSTANCE.getTSubMetricLocations_BytesOutLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__ROWS_OUT_LOC = eINSTANCE.getTSubMetricLocations_RowsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Commits Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__COMMITS_OUT_LOC = eINSTANCE.getTSubMetricLocations_CommitsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Inserts Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__INSERTS_OUT_LOC = eINSTANCE.getTSubMetricLocations_InsertsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Updates Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__UPDATES_OUT_LOC = eINSTANCE.getTSubMetricLocations_UpdatesOutLoc();

		/**
		 * The meta object literal for the '<em><b>Deletes Ou Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__DELETES_OU_LOC = eINSTANCE.getTSubMetricLocations_DeletesOuLoc();

		/**
		 * The meta object literal for the '<em><b>Cache Block Thrshld Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__CACHE_BLOCK_THRSHLD_LOC = eINSTANCE.getTSubMetricLocations_CacheBlockThrshldLoc();

		/**
		 * The meta object literal for the '<em><b>Cache Resume Thrshld Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__CACHE_RESUME_THRSHLD_LOC = eINSTANCE.getTSubMetricLocations_CacheResumeThrshldLoc();

		/**
		 * The meta object literal for the '<em><b>Last Applied Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__LAST_APPLIED_LOC = eINSTANCE.getTSubMetricLocations_LastAppliedLoc();

		/**
		 * The meta object literal for the '<em><b>Flow Control State Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__FLOW_CONTROL_STATE_LOC = eINSTANCE.getTSubMetricLocations_FlowControlStateLoc();

		/**
		 * The meta object literal for the '<em><b>Pacing Blocks Sent Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__PACING_BLOCKS_SENT_LOC = eINSTANCE.getTSubMetricLocations_PacingBlocksSentLoc();

		/**
		 * The meta object literal for the '<em><b>Pacing Resumes Sent Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__PACING_RESUMES_SENT_LOC = eINSTANCE.getTSubMetricLocations_PacingResumesSentLoc();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricLocationsImpl <em>SSub Metric Locations</em>}' class.
		 * @generated
		 */
		EClass SSUB_METRIC_LOCATIONS = eINSTANCE.getSSubMetricLocations();

		/**
		 * The meta object literal for the '<em><b>Capture Cache Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__CAPTURE_CACHE_LOC = eINSTANCE.getSSubMetricLocations_CaptureCacheLoc();

		/**
		 * The meta object literal for the '<em><b>Bytes In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__BYTES_IN_LOC = eINSTANCE.getSSubMetricLocations_BytesInLoc();

		/**
		 * The meta object literal for the '<em><b>Rows In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__ROWS_IN_LOC = eINSTANCE.getSSubMetricLocations_RowsInLoc();

		/**
		 * The meta object literal for the '<em><b>Commits In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__COMMITS_IN_LOC = eINSTANCE.getSSubMetricLocations_CommitsInLoc();

		/**
		 * The meta object literal for the '<em><b>Inserts In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__INSERTS_IN_LOC = eINSTANCE.getSSubMetricLocations_InsertsInLoc();

		/**
		 * The meta object literal for the '<em><b>Updates In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__UPDATES_IN_LOC = eINSTANCE.getSSubMetricLocations_UpdatesInLoc();

		/**
		 * The meta object literal for the '<em><b>Deletes In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__DELETES_IN_LOC = eINSTANCE.getSSubMetricLocations_DeletesInLoc();

		/**
		 * The meta object literal for the '<em><b>Bytes Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__BYTES_OUT_LOC = eINSTANCE.getSSubMetricLocations_BytesOutLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__ROWS_OUT_LOC = eINSTANCE.getSSubMetricLocations_RowsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Commits Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__COMMITS_OUT_LOC = eINSTANCE.getSSubMetricLocations_CommitsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Inserts Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__INSERTS_OUT_LOC = eINSTANCE.getSSubMetricLocations_InsertsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Updates Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__UPDATES_OUT_LOC = eINSTANCE.getSSubMetricLocations_UpdatesOutLoc();

		/**
		 * The meta object literal for the '<em><b>Deletes Ou Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__DELETES_OU_LOC = eINSTANCE.getSSubMetricLocations_DeletesOuLoc();

		/**
		 * The meta object literal for the '<em><b>Cache Block Thrshld Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__CACHE_BLOCK_THRSHLD_LOC = eINSTANCE.getSSubMetricLocations_CacheBlockThrshldLoc();

		/**
		 * The meta object literal for the '<em><b>Cache Resume Thrshld Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__CACHE_RESUME_THRSHLD_LOC = eINSTANCE.getSSubMetricLocations_CacheResumeThrshldLoc();

		/**
		 * The meta object literal for the '<em><b>Last Applied Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__LAST_APPLIED_LOC = eINSTANCE.getSSubMetricLocations_LastAppliedLoc();

		/**
		 * The meta object literal for the '<em><b>Flow Control State Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__FLOW_CONTROL_STATE_LOC = eINSTANCE.getSSubMetricLocations_FlowControlStateLoc();

		/**
		 * The meta object literal for the '<em><b>Pacing Blocks Sent Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__PACING_BLOCKS_SENT_LOC = eINSTANCE.getSSubMetricLocations_PacingBlocksSentLoc();

		/**
		 * The meta object literal for the '<em><b>Pacing Resumes Sent Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__PACING_RESUMES_SENT_LOC = eINSTANCE.getSSubMetricLocations_PacingResumesSentLoc();

		/**
		 * The meta object literal for the '<em><b>Number Of Rows Refresh Pending Subs Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_LOC = eINSTANCE.getSSubMetricLocations_NumberOfRowsRefreshPendingSubsLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Refreshed In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__ROWS_REFRESHED_IN_LOC = eINSTANCE.getSSubMetricLocations_RowsRefreshedInLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Refreshed Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__ROWS_REFRESHED_OUT_LOC = eINSTANCE.getSSubMetricLocations_RowsRefreshedOutLoc();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricLocationsImpl <em>User QP Metric Locations</em>}' class.
		 * @generated
		 */
		EClass USER_QP_METRIC_LOCATIONS = eINSTANCE.getUserQPMetricLocations();

		/**
		 * The meta object literal for the '<em><b>User Name Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__USER_NAME_LOC = eINSTANCE.getUserQPMetricLocations_UserNameLoc();

		/**
		 * The meta object literal for the '<em><b>Task Id Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__TASK_ID_LOC = eINSTANCE.getUserQPMetricLocations_TaskIdLoc();

		/**
		 * The meta object literal for the '<em><b>Service Name Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__SERVICE_NAME_LOC = eINSTANCE.getUserQPMetricLocations_ServiceNameLoc();

		/**
		 * The meta object literal for the '<em><b>Trans Success Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__TRANS_SUCCESS_LOC = eINSTANCE.getUserQPMetricLocations_TransSuccessLoc();

		/**
		 * The meta object literal for the '<em><b>Trans Fail Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__TRANS_FAIL_LOC = eINSTANCE.getUserQPMetricLocations_TransFailLoc();

		/**
		 * The meta object literal for the '<em><b>Stmts Created Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__STMTS_CREATED_LOC = eINSTANCE.getUserQPMetricLocations_StmtsCreatedLoc();

		/**
		 * The meta object literal for the '<em><b>Stmts Deleted Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__STMTS_DELETED_LOC = eINSTANCE.getUserQPMetricLocations_StmtsDeletedLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Retrieved Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__ROWS_RETRIEVED_LOC = eINSTANCE.getUserQPMetricLocations_RowsRetrievedLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Inserted Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__ROWS_INSERTED_LOC = eINSTANCE.getUserQPMetricLocations_RowsInsertedLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Updated Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__ROWS_UPDATED_LOC = eINSTANCE.getUserQPMetricLocations_RowsUpdatedLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Deleted Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__ROWS_DELETED_LOC = eINSTANCE.getUserQPMetricLocations_RowsDeletedLoc();

	/**
         * Meta object literals for the table type '{@link UserQPMetricLocations <em>User QP 
         * Metric Locations</em>}'.
         */
        public static final EAttribute USER_QP_METRIC_LOCATIONS__STMT_NAME_LOC =
            eINSTANCE.getUserQPMetricLocations_StmtNameLoc();
        public static final EAttribute USER_QP_METRIC_LOCATIONS__STMT_TYPE_LOC =
            eINSTANCE.getUserQPMetricLocations_StmtTypeLoc();
        public static final EAttribute USER_QP_METRIC_LOCATIONS__STMT_STATE_LOC =
            eINSTANCE.getUserQPMetricLocations_StmtStateLoc();
        public static final EAttribute USER_QP_METRIC_LOCATIONS__STMT_START_TIME_LOC =
            eINSTANCE.getUserQPMetricLocations_StmtStartTimeLoc();
        public static final EAttribute USER_QP_METRIC_LOCATIONS__STMT_MEM_CURR_LOC =
            eINSTANCE.getUserQPMetricLocations_StmtMemCurrLoc();
        public static final EAttribute USER_QP_METRIC_LOCATIONS__STMT_MEM_MAX_LOC =
            eINSTANCE.getUserQPMetricLocations_StmtMemMaxLoc();

	/**
         * Meta object for the class type '{@link UserQPMetric <em>User QP Metric</em>}'.
         */
        public static final EClass USER_QP_METRIC = 
        	eINSTANCE.getUserQPMetric();
        public static final EAttribute USER_QP_METRIC__TIMESTAMP = eINSTANCE
            .getUserQPMetric_Timestamp();
        public static final EAttribute USER_QP_METRIC__USER_NAME = eINSTANCE
            .getUserQPMetric_UserName();
        public static final EAttribute USER_QP_METRIC__TASK_ID = eINSTANCE
            .getUserQPMetric_TaskID();
        public static final EAttribute USER_QP_METRIC__SERVICE_NAME = eINSTANCE
            .getUserQPMetric_ServiceName();
        public static final EAttribute USER_QP_METRIC__TRANS_SUCCESS = eINSTANCE
            .getUserQPMetric_TransSuccess();
        public static final EAttribute USER_QP_METRIC__TRANS_FAIL = eINSTANCE
            .getUserQPMetric_TransFail();
        public static final EAttribute USER_QP_METRIC__STMTS_CREATED = eINSTANCE
            .getUserQPMetric_StmtsCreated();
        public static final EAttribute USER_QP_METRIC__STMTS_DELETED = eINSTANCE
            .getUserQPMetric_StmtsDeleted();
        public static final EAttribute USER_QP_METRIC__ROWS_RETRIEVED = eINSTANCE
            .getUserQPMetric_RowsRetrieved();
        public static final EAttribute USER_QP_METRIC__ROWS_INSERTED = eINSTANCE
            .getUserQPMetric_RowsInserted();
        public static final EAttribute USER_QP_METRIC__ROWS_UPDATED = eINSTANCE
            .getUserQPMetric_RowsUpdated();
        public static final EAttribute USER_QP_METRIC__ROWS_DELETED = eINSTANCE
            .getUserQPMetric_RowsDeleted();
        public static final EReference USER_QP_METRIC__SERVER = eINSTANCE
            .getUserQPMetric_Server();

	/**
         * Meta object for the class type '{@link UserStmtMetric <em>User Stmt
         * Metric</em>}'.
         */
        public static final EClass USER_STMT_METRIC = 
        	eINSTANCE.getUserStmtMetric();
        public static final EAttribute USER_STMT_METRIC__TIMESTAMP = eINSTANCE
            .getUserStmtMetric_Timestamp();
        public static final EAttribute USER_STMT_METRIC__USER_NAME = eINSTANCE
            .getUserStmtMetric_UserName();
        public static final EAttribute USER_STMT_METRIC__TASK_ID = eINSTANCE
            .getUserStmtMetric_TaskID();
        public static final EAttribute USER_STMT_METRIC__SERVICE_NAME = eINSTANCE
            .getUserStmtMetric_ServiceName();
        public static final EAttribute USER_STMT_METRIC__TYPE = eINSTANCE
            .getUserStmtMetric_Type();
        public static final EAttribute USER_STMT_METRIC__STATE = eINSTANCE
            .getUserStmtMetric_State();
        public static final EAttribute USER_STMT_METRIC__MEM_CURR = eINSTANCE
            .getUserStmtMetric_MemCurr();
        public static final EAttribute USER_STMT_METRIC__MEM_MAX = eINSTANCE
            .getUserStmtMetric_MemMax();
        public static final EAttribute USER_STMT_METRIC__START_TIME = eINSTANCE
            .getUserStmtMetric_StartTime();
        public static final EReference USER_STMT_METRIC__SERVER = eINSTANCE
            .getUserStmtMetric_Server();

	/**
         * Meta object for the class type '{@link DisplaySection <em>Display
         * Section</em>}'.
         */
        public static final EClass DISPLAY_SECTION = 
        	eINSTANCE.getDisplaySection();
        public static final EAttribute DISPLAY_SECTION__METRIC_SET = eINSTANCE
            .getDisplaySection_MetricSet();
        public static final EReference DISPLAY_SECTION__CAC_SERVER = eINSTANCE
            .getDisplaySection_CACServer();
        public static final EReference DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE = eINSTANCE
            .getDisplaySection_DisplaySectionInstance();
        public static final EReference DISPLAY_SECTION__DISPLAY_PARENT = eINSTANCE
            .getDisplaySection_DisplayParent();
        public static final EReference DISPLAY_SECTION__DISPLAY_INSTANCES = eINSTANCE
            .getDisplaySection_DisplayInstances();

	/**
         * Meta object for the class type '{@link DisplaySectionInstance <em>Display
         * Section Instance</em>}'.
         */
        public static final EClass DISPLAY_SECTION_INSTANCE = 
        	eINSTANCE.getDisplaySectionInstance();
        public static final EAttribute DISPLAY_SECTION_INSTANCE__NAME = eINSTANCE
            .getDisplaySectionInstance_Name();
        public static final EReference DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION = eINSTANCE
            .getDisplaySectionInstance_DisplaySection();
        public static final EReference DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS = eINSTANCE
            .getDisplaySectionInstance_DisplayChildSections();
        public static final EReference DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES = eINSTANCE
            .getDisplaySectionInstance_DisplayInstances();

	/**
         * Meta object for the class type '{@link DisplayInstances <em>Display
         * Instances</em>}'.
         */
        public static final EClass DISPLAY_INSTANCES = 
        	eINSTANCE.getDisplayInstances();
        public static final EAttribute DISPLAY_INSTANCES__TIME_STAMP = eINSTANCE
            .getDisplayInstances_TimeStamp();
        public static final EReference DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE = eINSTANCE
            .getDisplayInstances_DisplaySectionInstance();
        public static final EReference DISPLAY_INSTANCES__DISPLAY_DATA = eINSTANCE
            .getDisplayInstances_DisplayData();
        public static final EReference DISPLAY_INSTANCES__DISPLAY_SECTION = eINSTANCE
            .getDisplayInstances_DisplaySection();

	/**
         * Meta object for the class type '{@link DisplayData <em>Display Data</em>}'.
         */
        public static final EClass DISPLAY_DATA = 
        	eINSTANCE.getDisplayData();
        public static final EAttribute DISPLAY_DATA__NAME = eINSTANCE
            .getDisplayData_Name();
        public static final EAttribute DISPLAY_DATA__VALUE = eINSTANCE
            .getDisplayData_Value();
        public static final EAttribute DISPLAY_DATA__NUMERIC = eINSTANCE
            .getDisplayData_Numeric();
        public static final EAttribute DISPLAY_DATA__UOM = eINSTANCE
            .getDisplayData_Uom();
        public static final EReference DISPLAY_DATA__DISPLAY_INSTANCES = eINSTANCE
            .getDisplayData_DisplayInstances();

	/**
         * Meta object for the class type '{@link LatencyThreshold <em>Latency Threshold</em>}'.
         */
        public static final EClass LATENCY_THRESHOLD = 
        	eINSTANCE.getLatencyThreshold();
        public static final EAttribute LATENCY_THRESHOLD__MAX_TIME = eINSTANCE
            .getLatencyThreshold_MaxTime();
        public static final EAttribute LATENCY_THRESHOLD__CRITICAL_TIME = eINSTANCE
            .getLatencyThreshold_CriticalTime();
        public static final EAttribute LATENCY_THRESHOLD__RESET_TIME = eINSTANCE
            .getLatencyThreshold_ResetTime();
        public static final EAttribute LATENCY_THRESHOLD__DISCRETE_TIME = eINSTANCE
            .getLatencyThreshold_DiscreteTime();
        public static final EAttribute LATENCY_THRESHOLD__CONSTRAINED_TIME = eINSTANCE
            .getLatencyThreshold_ConstrainedTime();
        public static final EAttribute LATENCY_THRESHOLD__THRESHOLD_SET_NAME = eINSTANCE
            .getLatencyThreshold_ThresholdSetName();

	/**
         * Meta object for the table type '{@link LatencyThresholdMetricLocations <em>Latency
         * Threshold Metric Locations</em>}'.
         */
        public static final EClass LATENCY_THRESHOLD_METRIC_LOCATIONS = 
        	eINSTANCE.getLatencyThresholdMetricLocations();
	/**
         * Meta object literals for the table type '{@link LatencyThresholdMetricLocations <em>Latency
         * Threshold Metric Locations</em>}'.
         */
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__SET_NAME_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_SetNameLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__SET_STATE_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_SetStateLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__MAX_LATENCY_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_MaxLatencyLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__CRITICAL_LATENCY_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_CriticalLatencyLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__CONSTRND_LATENCY_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_ConstrndLatencyLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__RESET_LATENCY_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_ResetLatencyLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__DISCRETE_LATENCY_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_DiscreteLatencyLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__MEAN_TIME_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_MeanTimeLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__HEART_BEAT_TIME_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_HeartBeatTimeLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__MAX_EVENT_COUNT_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_MaxEventCountLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__CRITICAL_EVENT_COUNT_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_CriticalEventCountLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__CONSTRND_EVENT_COUNT_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_ConstrndEventCountLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__RESET_EVENT_COUNT_LOC =
            eINSTANCE.getLatencyThresholdMetricLocations_ResetEventCountLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__DISCRETE_EVENT_COUNT_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_DiscreteEventCountLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__MAX_LATENCY_LAST_SET_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_MaxLatencyLastSetLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__CRITICAL_LATENCY_LAST_SET_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_CriticalLatencyLastSetLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__CONSTRND_LATENCY_LAST_SET_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_ConstrndLatencyLastSetLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__RESET_LATENCY_LAST_SET_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_ResetLatencyLastSetLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__DISCRETE_LATENCY_LAST_SET_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_DiscreteLatencyLastSetLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__MAX_LATENCY_TIME_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_MaxLatencyTimeLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__CRITICAL_LATENCY_TIME_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_CriticalLatencyTimeLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__CONSTRND_LATENCY_TIME_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_ConstrndLatencyTimeLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__RESET_LATENCY_TIME_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_ResetLatencyTimeLoc();
        public static final EAttribute LATENCY_THRESHOLD_METRIC_LOCATIONS__DISCRETE_LATENCY_TIME_LOC =
            eINSTANCE
                .getLatencyThresholdMetricLocations_DiscreteLatencyTimeLoc();

	/**
         * Meta object for the class type '{@link LatencyThresholdMetrics <em>Latency
         * Threshold Metrics</em>}'.
         */
        public static final EClass LATENCY_THRESHOLD_METRICS = 
        	eINSTANCE.getLatencyThresholdMetrics();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__SET_NAME = eINSTANCE
            .getLatencyThresholdMetrics_SetName();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__SET_STATE = eINSTANCE
            .getLatencyThresholdMetrics_SetState();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__MAX_LATENCY = eINSTANCE
            .getLatencyThresholdMetrics_MaxLatency();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__CRITICAL_LATENCY = eINSTANCE
            .getLatencyThresholdMetrics_CriticalLatency();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__CONSTRND_LATENCY = eINSTANCE
            .getLatencyThresholdMetrics_ConstrndLatency();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__RESET_LATENCY = eINSTANCE
            .getLatencyThresholdMetrics_ResetLatency();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__DISCRETE_LATENCY = eINSTANCE
            .getLatencyThresholdMetrics_DiscreteLatency();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__MEAN_TIME = eINSTANCE
            .getLatencyThresholdMetrics_MeanTime();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__HEART_BEAT_TIME =
            eINSTANCE.getLatencyThresholdMetrics_HeartBeatTime();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__MAX_EVENT_COUNT =
            eINSTANCE.getLatencyThresholdMetrics_MaxEventCount();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__CRITICAL_EVENT_COUNT =
            eINSTANCE.getLatencyThresholdMetrics_CriticalEventCount();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__CONSTRND_EVENT_COUNT =
            eINSTANCE.getLatencyThresholdMetrics_ConstrndEventCount();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__RESET_EVENT_COUNT =
            eINSTANCE.getLatencyThresholdMetrics_ResetEventCount();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__DISCRETE_EVENT_COUNT =
            eINSTANCE.getLatencyThresholdMetrics_DiscreteEventCount();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__MAX_LATENCY_LAST_SET =
            eINSTANCE.getLatencyThresholdMetrics_MaxLatencyLastSet();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__CRITICAL_LATENCY_LAST_SET =
            eINSTANCE.getLatencyThresholdMetrics_CriticalLatencyLastSet();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__CONSTRND_LATENCY_LAST_SET =
            eINSTANCE.getLatencyThresholdMetrics_ConstrndLatencyLastSet();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__RESET_LATENCY_LAST_SET =
            eINSTANCE.getLatencyThresholdMetrics_ResetLatencyLastSet();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__DISCRETE_LATENCY_LAST_SET =
            eINSTANCE.getLatencyThresholdMetrics_DiscreteLatencyLastSet();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__MAX_LATENCY_TIME =
            eINSTANCE.getLatencyThresholdMetrics_MaxLatencyTime();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__CRITICAL_LATENCY_TIME =
            eINSTANCE.getLatencyThresholdMetrics_CriticalLatencyTime();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__CONSTRND_LATENCY_TIME =
            eINSTANCE.getLatencyThresholdMetrics_ConstrndLatencyTime();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__RESET_LATENCY_TIME =
            eINSTANCE.getLatencyThresholdMetrics_ResetLatencyTime();
        public static final EAttribute LATENCY_THRESHOLD_METRICS__DISCRETE_LATENCY_TIME =
            eINSTANCE.getLatencyThresholdMetrics_DiscreteLatencyTime();

	/**
         * Meta object for the enum '{@link DataNameType <em>Data Name Type</em>}'.
         * 
         * @see DataNameType
         */
        public static final EEnum DATA_NAME_TYPE = 
            eINSTANCE.getDataNameType();
	/**
         * Meta object for the enum '{@link PersistType <em>Persist Type</em>}'.
         * 
         * @see PersistType
         */
        public static final EEnum PERSIST_TYPE = 
            eINSTANCE.getPersistType();
	/**
         * Meta object for the enum '{@link ApplyType <em>Apply Type</em>}'.
         * 
         * @see ApplyType
         */
        public static final EEnum APPLY_TYPE = 
            eINSTANCE.getApplyType();
	/**
         * Meta object for the enum '{@link StateType <em>State Type</em>}'.
         * 
         * @see StateType
         */
        public static final EEnum STATE_TYPE = 
            eINSTANCE.getStateType();
	/**
         * Meta object for the enum '{@link DBMSType <em>DBMS Type</em>}'.
         * 
         * @see DBMSType
         */
        public static final EEnum DBMS_TYPE = 
            eINSTANCE.getDBMSType();
	/**
	         * Meta object for the enum '{@link BeforeImageType <em>Before Image Type</em>}'.
	         * 
	         * @see BeforeImageType
	         */
        public static final EEnum BEFORE_IMAGE_TYPE =
		          eINSTANCE.getBeforeImageType();
	/**
	         * Meta object for the enum '{@link EventType <em>Event Type</em>}'.
	         * 
	         * @see EventType
	         */
        public static final EEnum EVENT_TYPE = 
		          eINSTANCE.getEventType();
	/**
	         * Meta object for the enum '{@link MetricType <em>Metric Type</em>}'.
	         * 
	         * @see MetricType
	         */
        public static final EEnum METRIC_TYPE =
		          eINSTANCE.getMetricType();
	/**
	         * Meta object for the enum '{@link UOMType <em>UOM Type</em>}'.
	         * 
	         * @see UOMType
	         */
        public static final EEnum UOM_TYPE =
		          eINSTANCE.getUOMType();
	/**
	         * Meta object for the enum '{@link RoleType <em>Role Type</em>}'.
	         * 
	         * @see RoleType
	         */
        public static final EEnum ROLE_TYPE =
                    eINSTANCE.getRoleType();
    /**
             * Meta object for the enum '{@link SubStatusType <em>Sub Status Type</em>}'.
             * 
             * @see SubStatusType
             */
            public static final EEnum SUB_STATUS_TYPE =
                        eINSTANCE.getSubStatusType();
    /**
     * Meta object for the enum '{@link SubStateType <em>Sub State Type</em>}'.
     * 
     * @see SubStateType
     */
    public static final EEnum SUB_STATE_TYPE =
                eINSTANCE.getSubStateType();
	}
	
	CACServerPackage eINSTANCE = CACServerPackageImpl.init();
}
