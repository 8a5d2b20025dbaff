package com.ibm.datatools.cac.models.server.cacserver;

import com.ibm.datatools.cac.models.server.cacserver.impl.CACServerPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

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
public interface CACServerPackage extends EPackage
{
	/**
	 * The singleton instance of the package.
	 */
	CACServerPackage eINSTANCE = CACServerPackageImpl.init();

	/**
	 * Meta object literals for the classes, features and enums of the model.
	 */
	interface Literals 
	{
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

}
