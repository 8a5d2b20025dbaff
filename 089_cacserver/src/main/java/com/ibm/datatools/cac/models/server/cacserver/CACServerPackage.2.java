package com.ibm.datatools.cac.models.server.cacserver;

import com.ibm.datatools.cac.models.server.cacserver.impl.CACServerPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CACServerPackage extends EPackage {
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
	
	}
	
	CACServerPackage eINSTANCE = CACServerPackageImpl.init();
	
}
