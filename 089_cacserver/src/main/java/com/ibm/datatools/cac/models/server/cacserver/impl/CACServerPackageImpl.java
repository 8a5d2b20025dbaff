package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Component;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;
import com.ibm.datatools.cac.models.server.cacserver.DisplayData;
import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
import com.ibm.datatools.cac.models.server.cacserver.EventType;
import com.ibm.datatools.cac.models.server.cacserver.Events;
import com.ibm.datatools.cac.models.server.cacserver.GlobalRecord;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetrics;
import com.ibm.datatools.cac.models.server.cacserver.ListField;
import com.ibm.datatools.cac.models.server.cacserver.ListValue;
import com.ibm.datatools.cac.models.server.cacserver.MetricCollection;
import com.ibm.datatools.cac.models.server.cacserver.MetricData;
import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.models.server.cacserver.MetricInstance;
import com.ibm.datatools.cac.models.server.cacserver.MetricSection;
import com.ibm.datatools.cac.models.server.cacserver.MetricSet;
import com.ibm.datatools.cac.models.server.cacserver.MetricType;
import com.ibm.datatools.cac.models.server.cacserver.OperatorCommand;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.Product;
import com.ibm.datatools.cac.models.server.cacserver.ProductGroup;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.Role;
import com.ibm.datatools.cac.models.server.cacserver.RoleType;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SRO;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.SSub_CDC;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.models.server.cacserver.Service;
import com.ibm.datatools.cac.models.server.cacserver.ServiceRecord;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.SubStatusType;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.models.server.cacserver.TRO;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.Task;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.SSub_I2I;
import com.ibm.datatools.cac.models.server.cacserver.SRO_I2I;
import com.ibm.datatools.cac.models.server.cacserver.SRM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TSub_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TRO_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TRM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.models.server.cacserver.UOMType;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetric;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.UserRecord;
import com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class CACServerPackageImpl extends EPackageImpl implements CACServerPackage {
	private EClass cacServerEClass = null;

	private EClass taskEClass = null;

	private EClass cacObjectEClass = null;

	private EClass configRecordEClass = null;

	private EClass serviceRecordEClass = null;

	private EClass globalRecordEClass = null;

	private EClass userRecordEClass = null;

	private EClass configFieldEClass = null;

	private EClass configSchemaEClass = null;

	private EClass schemaFieldEClass = null;

	private EClass operatorCommandEClass = null;

	private EClass listFieldEClass = null;

	private EClass listValueEClass = null;

	private EClass serviceEClass = null;

	private EClass sSubEClass = null;

	private EClass sroEClass = null;

	private EClass sSub_CDCEClass = null;

	private EClass tSubEClass = null;

	private EClass srmEClass = null;

	private EClass trmEClass = null;

	private EClass troEClass = null;

	private EClass tempSubEClass = null;

	private EClass tempRORMEClass = null;

	private EClass sLogicalGroupEClass = null;

	private EClass subEClass = null;

	private EClass tempLogicalGroupEClass = null;

	private EClass replProjectEClass = null;

	private EClass eventsEClass = null;

	private EClass metricSetEClass = null;

	private EClass metricElementEClass = null;

	private EClass metricInstanceEClass = null;

	private EClass metricDataEClass = null;

	private EClass metricCollectionEClass = null;

	private EClass metricSectionEClass = null;

	private EClass productEClass = null;

	private EClass roleEClass = null;

	private EClass componentEClass = null;

	private EClass productGroupEClass = null;

	private EClass tSubMetricsEClass = null;

	private EClass sSubMetricsEClass = null;

	private EClass tSubMetricLocationsEClass = null;

	private EClass sSubMetricLocationsEClass = null;

	private EClass userQPMetricLocationsEClass = null;

	private EClass userQPMetricEClass = null;

	private EClass userStmtMetricEClass = null;

	private EClass displaySectionEClass = null;

	private EClass displaySectionInstanceEClass = null;

	private EClass displayInstancesEClass = null;

	private EClass displayDataEClass = null;

	private EClass latencyThresholdEClass = null;

	private EClass latencyThresholdMetricLocationsEClass = null;

	private EClass latencyThresholdMetricsEClass = null;

	private EEnum dataNameTypeEEnum = null;

	private EEnum persistTypeEEnum = null;

	private EEnum applyTypeEEnum = null;

	private EEnum stateTypeEEnum = null;

	private EEnum dbmsTypeEEnum = null;

	private EEnum beforeImageTypeEEnum = null;

	private EEnum eventTypeEEnum = null;

	private EEnum metricTypeEEnum = null;

	private EEnum uomTypeEEnum = null;

	private EEnum roleTypeEEnum = null;

	private EEnum subStatusTypeEEnum = null;

	private EEnum subStateTypeEEnum = null;

	private EClass tempSub_I2IEClass = null;

	private EClass tempRORM_I2IEClass = null;

	private EClass sSub_I2IEClass = null;

	private EClass sro_I2IEClass = null;

	private EClass srm_I2IEClass = null;

	private EClass tSub_I2IEClass = null;

	private EClass tro_I2IEClass = null;

	private EClass trm_I2IEClass = null;

	private CACServerPackageImpl() {
		super(eNS_URI, CACServerFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static CACServerPackage init() {
		if (isInited) return (CACServerPackage)EPackage.Registry.INSTANCE.getEPackage(CACServerPackage.eNS_URI);

		// Obtain or create and register package
		CACServerPackageImpl theCACServerPackage = (CACServerPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CACServerPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CACServerPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCACServerPackage.createPackageContents();

		// Initialize created meta-data
		theCACServerPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCACServerPackage.freeze();

		EPackage.Registry.INSTANCE.put(CACServerPackage.eNS_URI, theCACServerPackage);
		return theCACServerPackage;
	}

	public EClass getCACServer() {
		return cacServerEClass;
	}

	public EAttribute getCACServer_Version() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACServer_Port() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACServer_IpAddress() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCACServer_DataSource() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCACServer_UserID() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCACServer_UserPassword() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCACServer_TotalMemory() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getCACServer_UsedMemory() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCACServer_MaxUsedMemory() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCACServer_TargetURL() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getCACServer_Paa_ip() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getCACServer_Paa_port() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getCACServer_Maa_ip() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getCACServer_Maa_port() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getCACServer_FeatureSchedEnd() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getCACServer_FeatureApplyExit() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getCACServer_HasMoreEvents() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(16);
	}

	public EReference getCACServer_ConfigRecord() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(17);
	}

	public EReference getCACServer_ConfigSchema() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(18);
	}

	public EReference getCACServer_Services() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(19);
	}

	public EReference getCACServer_SourceSubs() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(20);
	}

	public EReference getCACServer_SourceROs() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(21);
	}

	public EReference getCACServer_TargetSubs() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(22);
	}

	public EReference getCACServer_TargetROs() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(23);
	}

	public EReference getCACServer_LogicalGroup() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(24);
	}

	public EReference getCACServer_TempLogicalGroup() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(25);
	}

	public EReference getCACServer_ReplProject() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(26);
	}

	public EReference getCACServer_Events() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(27);
	}

	public EReference getCACServer_MetricSets() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(28);
	}

	public EReference getCACServer_CollectMetrics() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(29);
	}

	public EReference getCACServer_SSubMetricLocations() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(30);
	}

	public EReference getCACServer_TSubMetricLocations() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(31);
	}

	public EReference getCACServer_UserQPMetricLocations() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(32);
	}

	public EReference getCACServer_UserQPMetrics() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(33);
	}

	public EReference getCACServer_UserStmtMetrics() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(34);
	}

	public EReference getCACServer_DisplaySection() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(35);
	}

	public EReference getCACServer_LatencyThresholdMetricLocations() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(36);
	}

	public EClass getTask() {
		return taskEClass;
	}

	public EAttribute getTask_TaskID() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTask_Status() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTask_Service() {
		return (EReference)taskEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCACObject() {
		return cacObjectEClass;
	}

	public EAttribute getCACObject_Label() {
		return (EAttribute)cacObjectEClass.getEStructuralFeatures().get(0);
	}

	public EClass getConfigRecord() {
		return configRecordEClass;
	}

	public EAttribute getConfigRecord_ClassType() {
		return (EAttribute)configRecordEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConfigRecord_Version() {
		return (EAttribute)configRecordEClass.getEStructuralFeatures().get(1);
	}

	public EReference getConfigRecord_Fields() {
		return (EReference)configRecordEClass.getEStructuralFeatures().get(2);
	}

	public EReference getConfigRecord_CACServer() {
		return (EReference)configRecordEClass.getEStructuralFeatures().get(3);
	}

	public EReference getConfigRecord_ConfigSchema() {
		return (EReference)configRecordEClass.getEStructuralFeatures().get(4);
	}

	public EReference getConfigRecord_ListFields() {
		return (EReference)configRecordEClass.getEStructuralFeatures().get(5);
	}

	public EClass getServiceRecord() {
		return serviceRecordEClass;
	}

	public EAttribute getServiceRecord_TaskName() {
		return (EAttribute)serviceRecordEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getServiceRecord_ServiceName() {
		return (EAttribute)serviceRecordEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getServiceRecord_Critical() {
		return (EAttribute)serviceRecordEClass.getEStructuralFeatures().get(2);
	}

	public EReference getServiceRecord_UserRecord() {
		return (EReference)serviceRecordEClass.getEStructuralFeatures().get(3);
	}

	public EReference getServiceRecord_Service() {
		return (EReference)serviceRecordEClass.getEStructuralFeatures().get(4);
	}

	public EClass getGlobalRecord() {
		return globalRecordEClass;
	}

	public EClass getUserRecord() {
		return userRecordEClass;
	}

	public EAttribute getUserRecord_UserName() {
		return (EAttribute)userRecordEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getUserRecord_TaskName() {
		return (EAttribute)userRecordEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUserRecord_ServiceName() {
		return (EAttribute)userRecordEClass.getEStructuralFeatures().get(2);
	}

	public EReference getUserRecord_ServiceRecord() {
		return (EReference)userRecordEClass.getEStructuralFeatures().get(3);
	}

	public EClass getConfigField() {
		return configFieldEClass;
	}

	public EAttribute getConfigField_Field() {
		return (EAttribute)configFieldEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConfigField_Value() {
		return (EAttribute)configFieldEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getConfigField_Modified() {
		return (EAttribute)configFieldEClass.getEStructuralFeatures().get(2);
	}

	public EReference getConfigField_ConfigRecord() {
		return (EReference)configFieldEClass.getEStructuralFeatures().get(3);
	}

	public EClass getConfigSchema() {
		return configSchemaEClass;
	}

	public EAttribute getConfigSchema_ClassType() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConfigSchema_Version() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getConfigSchema_TaskName() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getConfigSchema_MinInstances() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getConfigSchema_MaxInstances() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(4);
	}

	public EReference getConfigSchema_Fields() {
		return (EReference)configSchemaEClass.getEStructuralFeatures().get(5);
	}

	public EReference getConfigSchema_CACServer() {
		return (EReference)configSchemaEClass.getEStructuralFeatures().get(6);
	}

	public EReference getConfigSchema_ConfigRecord() {
		return (EReference)configSchemaEClass.getEStructuralFeatures().get(7);
	}

	public EClass getSchemaField() {
		return schemaFieldEClass;
	}

	public EAttribute getSchemaField_Field() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSchemaField_Required() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSchemaField_Opaque() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSchemaField_DataType() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSchemaField_Length() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSchemaField_MinValue() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSchemaField_MaxValue() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSchemaField_Default() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSchemaField_List() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(8);
	}

	public EReference getSchemaField_ConfigSchema() {
		return (EReference)schemaFieldEClass.getEStructuralFeatures().get(9);
	}

	public EClass getOperatorCommand() {
		return operatorCommandEClass;
	}

	public EAttribute getOperatorCommand_ErrorCode() {
		return (EAttribute)operatorCommandEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOperatorCommand_ErrorMsg() {
		return (EAttribute)operatorCommandEClass.getEStructuralFeatures().get(1);
	}

	public EClass getListField() {
		return listFieldEClass;
	}

	public EReference getListField_ConfigRecord() {
		return (EReference)listFieldEClass.getEStructuralFeatures().get(0);
	}

	public EReference getListField_ListValues() {
		return (EReference)listFieldEClass.getEStructuralFeatures().get(1);
	}

	public EClass getListValue() {
		return listValueEClass;
	}

	public EAttribute getListValue_Value() {
		return (EAttribute)listValueEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getListValue_Modified() {
		return (EAttribute)listValueEClass.getEStructuralFeatures().get(1);
	}

	public EReference getListValue_ListField() {
		return (EReference)listValueEClass.getEStructuralFeatures().get(2);
	}

	public EClass getService() {
		return serviceEClass;
	}

	public EReference getService_Tasks() {
		return (EReference)serviceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getService_Server() {
		return (EReference)serviceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getService_ServiceRecord() {
		return (EReference)serviceEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSSub() {
		return sSubEClass;
	}

	public EAttribute getSSub_ID() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSSub_SrcSysID() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSub_TargetURL() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSSub_TargetURLIP() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSSub_Persistency() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSSub_Description() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSSub_CaptureCache() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSSub_CaptureCacheWarning() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSSub_CaptureCacheProblem() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getSSub_PendingSrcSysID() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getSSub_PendingSrcSysDescr() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getSSub_State() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getSSub_Status() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getSSub_ErrorCode() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getSSub_SubType() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getSSub_MeanTime() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getSSub_HeartBeatTime() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(16);
	}

	public EReference getSSub_ActiveStandbyLatencyThreshold() {
		return (EReference)sSubEClass.getEStructuralFeatures().get(17);
	}

	public EReference getSSub_ActiveQueryLatencyThreshold1() {
		return (EReference)sSubEClass.getEStructuralFeatures().get(18);
	}

	public EReference getSSub_ActiveQueryLatencyThreshold2() {
		return (EReference)sSubEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getSSub_SchedEndDateTime() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(20);
	}

	public EReference getSSub_Server() {
		return (EReference)sSubEClass.getEStructuralFeatures().get(21);
	}

	public EReference getSSub_SRMs() {
		return (EReference)sSubEClass.getEStructuralFeatures().get(22);
	}

	public EReference getSSub_TSub() {
		return (EReference)sSubEClass.getEStructuralFeatures().get(23);
	}

	public EReference getSSub_Sub() {
		return (EReference)sSubEClass.getEStructuralFeatures().get(24);
	}

	public EClass getSRO() {
		return sroEClass;
	}

	public EAttribute getSRO_ID() {
		return (EAttribute)sroEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSRO_Description() {
		return (EAttribute)sroEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSRO_Dbms() {
		return (EAttribute)sroEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSRO_DbdName() {
		return (EAttribute)sroEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSRO_ParallelAllowed() {
		return (EAttribute)sroEClass.getEStructuralFeatures().get(4);
	}

	public EReference getSRO_Server() {
		return (EReference)sroEClass.getEStructuralFeatures().get(5);
	}

	public EReference getSRO_SRM() {
		return (EReference)sroEClass.getEStructuralFeatures().get(6);
	}

	public EReference getSRO_SLogicalGroup() {
		return (EReference)sroEClass.getEStructuralFeatures().get(7);
	}

	public EClass getSSub_CDC() {
		return sSub_CDCEClass;
	}

	public EAttribute getSSub_CDC_PendingSysID() {
		return (EAttribute)sSub_CDCEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSSub_CDC_PendingSysDesc() {
		return (EAttribute)sSub_CDCEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSub_CDC_TgtSysType() {
		return (EAttribute)sSub_CDCEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSSub_CDC_TgtDBType() {
		return (EAttribute)sSub_CDCEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSSub_CDC_TgtDBID() {
		return (EAttribute)sSub_CDCEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSSub_CDC_TgtDBOwn() {
		return (EAttribute)sSub_CDCEClass.getEStructuralFeatures().get(5);
	}

	public EClass getTSub() {
		return tSubEClass;
	}

	public EAttribute getTSub_ID() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTSub_SrcSysID() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTSub_LatencyWarning() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTSub_LatencyProblem() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(3);
	}

	public EReference getTSub_ActiveStandbyLatencyThresholdMetrics() {
		return (EReference)tSubEClass.getEStructuralFeatures().get(4);
	}

	public EReference getTSub_ActiveQueryLatencyThreshold1Metrics() {
		return (EReference)tSubEClass.getEStructuralFeatures().get(5);
	}

	public EReference getTSub_ActiveQueryLatencyThreshold2Metrics() {
		return (EReference)tSubEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTSub_ParallelApply() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTSub_PsbName() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTSub_ApplyCache() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTSub_ApplyCacheWarning() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTSub_ApplyCacheProblem() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getTSub_ApplyExitName() {
		return (EAttribute)tSubEClass.getEStructuralFeatures().get(12);
	}

	public EReference getTSub_Server() {
		return (EReference)tSubEClass.getEStructuralFeatures().get(13);
	}

	public EReference getTSub_TRMs() {
		return (EReference)tSubEClass.getEStructuralFeatures().get(14);
	}

	public EReference getTSub_SSub() {
		return (EReference)tSubEClass.getEStructuralFeatures().get(15);
	}

	public EReference getTSub_Sub() {
		return (EReference)tSubEClass.getEStructuralFeatures().get(16);
	}

	public EClass getSRM() {
		return srmEClass;
	}

	public EAttribute getSRM_ID() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSRM_InstanceID() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSRM_State() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSRM_UpdMethod() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSRM_Description() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSRM_Dbms() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSRM_DescribeRequired() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSRM_RefreshStart() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSRM_RefreshEnd() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getSRM_CapturePoint() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getSRM_BeforeImage() {
		return (EAttribute)srmEClass.getEStructuralFeatures().get(10);
	}

	public EReference getSRM_SSub() {
		return (EReference)srmEClass.getEStructuralFeatures().get(11);
	}

	public EReference getSRM_SRO() {
		return (EReference)srmEClass.getEStructuralFeatures().get(12);
	}

	public EReference getSRM_TRM() {
		return (EReference)srmEClass.getEStructuralFeatures().get(13);
	}

	public EClass getTRM() {
		return trmEClass;
	}

	public EAttribute getTRM_ID() {
		return (EAttribute)trmEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTRM_Apply() {
		return (EAttribute)trmEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTRM_TSub() {
		return (EReference)trmEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTRM_TRO() {
		return (EReference)trmEClass.getEStructuralFeatures().get(3);
	}

	public EReference getTRM_SRM() {
		return (EReference)trmEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTRO() {
		return troEClass;
	}

	public EAttribute getTRO_ID() {
		return (EAttribute)troEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTRO_Description() {
		return (EAttribute)troEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTRO_Dbms() {
		return (EAttribute)troEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTRO_DbdName() {
		return (EAttribute)troEClass.getEStructuralFeatures().get(3);
	}

	public EReference getTRO_Server() {
		return (EReference)troEClass.getEStructuralFeatures().get(4);
	}

	public EReference getTRO_TRM() {
		return (EReference)troEClass.getEStructuralFeatures().get(5);
	}

	public EClass getTempSub() {
		return tempSubEClass;
	}

	public EAttribute getTempSub_SID() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTempSub_SSrcSysID() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTempSub_STargetURL() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTempSub_SPersistency() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTempSub_SDescription() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTempSub_SCaptureCache() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTempSub_TID() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTempSub_LatencyWarning() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTempSub_LatencyProblem() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTempSub_CaptureCacheWarning() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTempSub_CaptureCacheProblem() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTempSub_SubType() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getTempSub_TPsbName() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getTempSub_TParallelApply() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getTempSub_TApplyCache() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getTempSub_ApplyCacheWarning() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getTempSub_ApplyCacheProblem() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getTempSub_TApplyExitName() {
		return (EAttribute)tempSubEClass.getEStructuralFeatures().get(17);
	}

	public EReference getTempSub_TempRORMs() {
		return (EReference)tempSubEClass.getEStructuralFeatures().get(18);
	}

	public EClass getTempRORM() {
		return tempRORMEClass;
	}

	public EClass getTempSub_I2I() {
		return tempSub_I2IEClass;
	}

	public EClass getTempRORM_I2I() {
		return tempRORM_I2IEClass;
	}

	public EAttribute getTempRORM_I2I_DbdName() {
		return (EAttribute)tempRORM_I2IEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSSub_I2I() {
		return sSub_I2IEClass;
	}

	public EClass getSRO_I2I() {
		return sro_I2IEClass;
	}

	public EClass getSRM_I2I() {
		return srm_I2IEClass;
	}

	public EClass getTSub_I2I() {
		return tSub_I2IEClass;
	}

	public EClass getTRO_I2I() {
		return tro_I2IEClass;
	}

	public EClass getTRM_I2I() {
		return trm_I2IEClass;
	}

	public EAttribute getTempRORM_Dbms() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTempRORM_Description() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTempRORM_SROID() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTempRORM_SRMID() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTempRORM_SRMinstanceID() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTempRORM_SRMstate() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTempRORM_SRMupdMethod() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTempRORM_SRMcapturePoint() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTempRORM_TROID() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTempRORM_TRMID() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTempRORM_RormName() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTempRORM_SRMbeforeImage() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getTempRORM_TRMapply() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getTempRORM_SParallelAllowed() {
		return (EAttribute)tempRORMEClass.getEStructuralFeatures().get(13);
	}

	public EReference getTempRORM_TempSub() {
		return (EReference)tempRORMEClass.getEStructuralFeatures().get(14);
	}

	public EReference getTempRORM_TempLogicalGroup() {
		return (EReference)tempRORMEClass.getEStructuralFeatures().get(15);
	}

	public EClass getSLogicalGroup() {
		return sLogicalGroupEClass;
	}

	public EAttribute getSLogicalGroup_ID() {
		return (EAttribute)sLogicalGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSLogicalGroup_SROs() {
		return (EReference)sLogicalGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSLogicalGroup_Server() {
		return (EReference)sLogicalGroupEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSub() {
		return subEClass;
	}

	public EAttribute getSub_State() {
		return (EAttribute)subEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSub_Status() {
		return (EAttribute)subEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSub_Latency() {
		return (EAttribute)subEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSub_SourceSub() {
		return (EReference)subEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSub_TargetSub() {
		return (EReference)subEClass.getEStructuralFeatures().get(4);
	}

	public EReference getSub_ReplProject() {
		return (EReference)subEClass.getEStructuralFeatures().get(5);
	}

	public EReference getSub_Events() {
		return (EReference)subEClass.getEStructuralFeatures().get(6);
	}

	public EReference getSub_TSubMetrics() {
		return (EReference)subEClass.getEStructuralFeatures().get(7);
	}

	public EReference getSub_SSubMetrics() {
		return (EReference)subEClass.getEStructuralFeatures().get(8);
	}

	public EReference getSub_FirstTSubMetrics() {
		return (EReference)subEClass.getEStructuralFeatures().get(9);
	}

	public EReference getSub_FirstSSubMetrics() {
		return (EReference)subEClass.getEStructuralFeatures().get(10);
	}

	public EClass getTempLogicalGroup() {
		return tempLogicalGroupEClass;
	}

	public EAttribute getTempLogicalGroup_ID() {
		return (EAttribute)tempLogicalGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTempLogicalGroup_TempRORM() {
		return (EReference)tempLogicalGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTempLogicalGroup_Server() {
		return (EReference)tempLogicalGroupEClass.getEStructuralFeatures().get(2);
	}

	public EClass getReplProject() {
		return replProjectEClass;
	}

	public EReference getReplProject_Subs() {
		return (EReference)replProjectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getReplProject_Servers() {
		return (EReference)replProjectEClass.getEStructuralFeatures().get(1);
	}

	public EReference getReplProject_Events() {
		return (EReference)replProjectEClass.getEStructuralFeatures().get(2);
	}

	public EClass getEvents() {
		return eventsEClass;
	}

	public EAttribute getEvents_Type() {
		return (EAttribute)eventsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEvents_EventID() {
		return (EAttribute)eventsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEvents_EventMsg() {
		return (EAttribute)eventsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEvents_Origin() {
		return (EAttribute)eventsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEvents_Date() {
		return (EAttribute)eventsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEvents_Time() {
		return (EAttribute)eventsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getEvents_Hidden() {
		return (EAttribute)eventsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getEvents_TOD() {
		return (EAttribute)eventsEClass.getEStructuralFeatures().get(7);
	}

	public EReference getEvents_ReplProject() {
		return (EReference)eventsEClass.getEStructuralFeatures().get(8);
	}

	public EReference getEvents_Subscription() {
		return (EReference)eventsEClass.getEStructuralFeatures().get(9);
	}

	public EReference getEvents_Server() {
		return (EReference)eventsEClass.getEStructuralFeatures().get(10);
	}

	public EClass getMetricSet() {
		return metricSetEClass;
	}

	public EAttribute getMetricSet_MetricSet() {
		return (EAttribute)metricSetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMetricSet_Diagnostic() {
		return (EAttribute)metricSetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMetricSet_Metrics() {
		return (EReference)metricSetEClass.getEStructuralFeatures().get(2);
	}

	public EReference getMetricSet_MetricSubsets() {
		return (EReference)metricSetEClass.getEStructuralFeatures().get(3);
	}

	public EReference getMetricSet_MetricParent() {
		return (EReference)metricSetEClass.getEStructuralFeatures().get(4);
	}

	public EReference getMetricSet_CACServer() {
		return (EReference)metricSetEClass.getEStructuralFeatures().get(5);
	}

	public EClass getMetricElement() {
		return metricElementEClass;
	}

	public EAttribute getMetricElement_Name() {
		return (EAttribute)metricElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMetricElement_Key() {
		return (EAttribute)metricElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMetricElement_Type() {
		return (EAttribute)metricElementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMetricElement_Uom() {
		return (EAttribute)metricElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMetricElement_RelGrp() {
		return (EAttribute)metricElementEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMetricElement_Role() {
		return (EAttribute)metricElementEClass.getEStructuralFeatures().get(5);
	}

	public EReference getMetricElement_MetricSet() {
		return (EReference)metricElementEClass.getEStructuralFeatures().get(6);
	}

	public EClass getMetricInstance() {
		return metricInstanceEClass;
	}

	public EReference getMetricInstance_Data() {
		return (EReference)metricInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMetricInstance_MetricChildSection() {
		return (EReference)metricInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMetricInstance_MetricSection() {
		return (EReference)metricInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMetricData() {
		return metricDataEClass;
	}

	public EAttribute getMetricData_Name() {
		return (EAttribute)metricDataEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMetricData_ValueS() {
		return (EAttribute)metricDataEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMetricData_ValueI() {
		return (EAttribute)metricDataEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMetricData_ValueL() {
		return (EAttribute)metricDataEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMetricData_ValueF() {
		return (EAttribute)metricDataEClass.getEStructuralFeatures().get(4);
	}

	public EReference getMetricData_MetricInstance() {
		return (EReference)metricDataEClass.getEStructuralFeatures().get(5);
	}

	public EClass getMetricCollection() {
		return metricCollectionEClass;
	}

	public EAttribute getMetricCollection_TimeStamp() {
		return (EAttribute)metricCollectionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMetricCollection_CACServer() {
		return (EReference)metricCollectionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMetricCollection_MetricSection() {
		return (EReference)metricCollectionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMetricSection() {
		return metricSectionEClass;
	}

	public EAttribute getMetricSection_MetricSet() {
		return (EAttribute)metricSectionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMetricSection_MetricParent() {
		return (EReference)metricSectionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMetricSection_MetricCollection() {
		return (EReference)metricSectionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getMetricSection_Instance() {
		return (EReference)metricSectionEClass.getEStructuralFeatures().get(3);
	}

	public EClass getProduct() {
		return productEClass;
	}

	public EAttribute getProduct_Name() {
		return (EAttribute)productEClass.getEStructuralFeatures().get(0);
	}

	public EReference getProduct_Roles() {
		return (EReference)productEClass.getEStructuralFeatures().get(1);
	}

	public EReference getProduct_Components() {
		return (EReference)productEClass.getEStructuralFeatures().get(2);
	}

	public EReference getProduct_ProductGroup() {
		return (EReference)productEClass.getEStructuralFeatures().get(3);
	}

	public EClass getRole() {
		return roleEClass;
	}

	public EAttribute getRole_Name() {
		return (EAttribute)roleEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRole_Product() {
		return (EReference)roleEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRole_Components() {
		return (EReference)roleEClass.getEStructuralFeatures().get(2);
	}

	public EClass getComponent() {
		return componentEClass;
	}

	public EAttribute getComponent_Dataset() {
		return (EAttribute)componentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getComponent_Member() {
		return (EAttribute)componentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getComponent_Product() {
		return (EReference)componentEClass.getEStructuralFeatures().get(2);
	}

	public EReference getComponent_Role() {
		return (EReference)componentEClass.getEStructuralFeatures().get(3);
	}

	public EReference getComponent_TproductGroup() {
		return (EReference)componentEClass.getEStructuralFeatures().get(4);
	}

	public EClass getProductGroup() {
		return productGroupEClass;
	}

	public EAttribute getProductGroup_Name() {
		return (EAttribute)productGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getProductGroup_Products() {
		return (EReference)productGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getProductGroup_Components() {
		return (EReference)productGroupEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTSubMetrics() {
		return tSubMetricsEClass;
	}

	public EAttribute getTSubMetrics_MetricTimestamp() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTSubMetrics_LocalTime() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTSubMetrics_MsSinceLastPoll() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTSubMetrics_End2endLatency() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTSubMetrics_End2endLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTSubMetrics_End2endAvgLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTSubMetrics_End2endHighestLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTSubMetrics_LrsToNetLatency() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTSubMetrics_LrsToNetLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTSubMetrics_CaptureLatency() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTSubMetrics_CaptureLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTSubMetrics_CaptureAvgLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getTSubMetrics_CaptureHighestLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getTSubMetrics_NetworkLatency() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getTSubMetrics_NetworkLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getTSubMetrics_NetworkAvgLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getTSubMetrics_NetworkHighestLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getTSubMetrics_ApplyLatency() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getTSubMetrics_ApplyLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getTSubMetrics_ApplyAvgLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getTSubMetrics_ApplyHighestLatencyMS() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getTSubMetrics_ApplyCache() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getTSubMetrics_BytesIn() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getTSubMetrics_RowsIn() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getTSubMetrics_CommitsIn() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getTSubMetrics_InsertsIn() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getTSubMetrics_UpdatesIn() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(26);
	}

	public EAttribute getTSubMetrics_DeletesIn() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getTSubMetrics_BytesOut() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(28);
	}

	public EAttribute getTSubMetrics_RowsOut() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(29);
	}

	public EAttribute getTSubMetrics_CommitsOut() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(30);
	}

	public EAttribute getTSubMetrics_InsertsOut() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(31);
	}

	public EAttribute getTSubMetrics_UpdatesOut() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(32);
	}

	public EAttribute getTSubMetrics_DeletesOut() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(33);
	}

	public EAttribute getTSubMetrics_BytesInSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(34);
	}

	public EAttribute getTSubMetrics_RowsInSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(35);
	}

	public EAttribute getTSubMetrics_CommitsInSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(36);
	}

	public EAttribute getTSubMetrics_InsertsInSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(37);
	}

	public EAttribute getTSubMetrics_UpdatesInSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(38);
	}

	public EAttribute getTSubMetrics_DeletesInSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(39);
	}

	public EAttribute getTSubMetrics_BytesOutSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(40);
	}

	public EAttribute getTSubMetrics_RowsOutSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(41);
	}

	public EAttribute getTSubMetrics_CommitsOutSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(42);
	}

	public EAttribute getTSubMetrics_InsertsOutSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(43);
	}

	public EAttribute getTSubMetrics_UpdatesOutSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(44);
	}

	public EAttribute getTSubMetrics_DeletesOutSec() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(45);
	}

	public EAttribute getTSubMetrics_CacheBlockThrshld() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(46);
	}

	public EAttribute getTSubMetrics_CacheResumeThrshld() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(47);
	}

	public EAttribute getTSubMetrics_LastApplied() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(48);
	}

	public EAttribute getTSubMetrics_FlowControlState() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(49);
	}

	public EAttribute getTSubMetrics_PacingBlocksSent() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(50);
	}

	public EAttribute getTSubMetrics_PacingResumesSent() {
		return (EAttribute)tSubMetricsEClass.getEStructuralFeatures().get(51);
	}

	public EReference getTSubMetrics_Sub() {
		return (EReference)tSubMetricsEClass.getEStructuralFeatures().get(52);
	}

	public EClass getSSubMetrics() {
		return sSubMetricsEClass;
	}

	public EAttribute getSSubMetrics_MetricTimestamp() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSSubMetrics_MsSinceLastPoll() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSubMetrics_LocalTime() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSSubMetrics_CaptureCache() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSSubMetrics_BytesIn() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSSubMetrics_RowsIn() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSSubMetrics_CommitsIn() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSSubMetrics_InsertsIn() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSSubMetrics_UpdatesIn() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getSSubMetrics_DeletesIn() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getSSubMetrics_BytesOut() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getSSubMetrics_RowsOut() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getSSubMetrics_CommitsOut() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getSSubMetrics_InsertsOut() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getSSubMetrics_UpdatesOut() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getSSubMetrics_DeletesOut() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getSSubMetrics_BytesInSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getSSubMetrics_RowsInSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getSSubMetrics_CommitsInSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getSSubMetrics_InsertsInSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getSSubMetrics_UpdatesInSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getSSubMetrics_DeletesInSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getSSubMetrics_BytesOutSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getSSubMetrics_RowsOutSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getSSubMetrics_CommitsOutSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getSSubMetrics_InsertsOutSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getSSubMetrics_UpdatesOutSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(26);
	}

	public EAttribute getSSubMetrics_DeletesOutSec() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getSSubMetrics_CacheBlockThrshld() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(28);
	}

	public EAttribute getSSubMetrics_CacheResumeThrshld() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(29);
	}

	public EAttribute getSSubMetrics_MCacheBlockThrshld() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(30);
	}

	public EAttribute getSSubMetrics_MCacheMinThrshld() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(31);
	}

	public EAttribute getSSubMetrics_FlowControlState() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(32);
	}

	public EAttribute getSSubMetrics_PacingBlocksReceived() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(33);
	}

	public EAttribute getSSubMetrics_PacingResumesReceived() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(34);
	}

	public EAttribute getSSubMetrics_RowsRefreshedIn() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(35);
	}

	public EAttribute getSSubMetrics_RowsRefreshedOut() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(36);
	}

	public EAttribute getSSubMetrics_NumberOfRowsRefreshPendingSubs() {
		return (EAttribute)sSubMetricsEClass.getEStructuralFeatures().get(37);
	}

	public EReference getSSubMetrics_Sub() {
		return (EReference)sSubMetricsEClass.getEStructuralFeatures().get(38);
	}

	public EClass getTSubMetricLocations() {
		return tSubMetricLocationsEClass;
	}

	public EAttribute getTSubMetricLocations_End2endLatencyLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTSubMetricLocations_LrsToNetLatencyLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTSubMetricLocations_CaptureLatencyLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTSubMetricLocations_NetworkLatencyLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTSubMetricLocations_ApplyLatencyLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTSubMetricLocations_ApplyCacheLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTSubMetricLocations_BytesInLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTSubMetricLocations_RowsInLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTSubMetricLocations_CommitsInLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTSubMetricLocations_InsertsInLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTSubMetricLocations_UpdatesInLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTSubMetricLocations_DeletesInLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getTSubMetricLocations_BytesOutLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getTSubMetricLocations_RowsOutLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getTSubMetricLocations_CommitsOutLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getTSubMetricLocations_InsertsOutLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getTSubMetricLocations_UpdatesOutLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getTSubMetricLocations_DeletesOuLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getTSubMetricLocations_CacheBlockThrshldLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getTSubMetricLocations_CacheResumeThrshldLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getTSubMetricLocations_LastAppliedLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getTSubMetricLocations_FlowControlStateLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getTSubMetricLocations_PacingBlocksSentLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getTSubMetricLocations_PacingResumesSentLoc() {
		return (EAttribute)tSubMetricLocationsEClass.getEStructuralFeatures().get(23);
	}

	public EClass getSSubMetricLocations() {
		return sSubMetricLocationsEClass;
	}

	public EAttribute getSSubMetricLocations_CaptureCacheLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSSubMetricLocations_BytesInLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSubMetricLocations_RowsInLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSSubMetricLocations_CommitsInLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSSubMetricLocations_InsertsInLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSSubMetricLocations_UpdatesInLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSSubMetricLocations_DeletesInLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getSSubMetricLocations_BytesOutLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getSSubMetricLocations_RowsOutLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getSSubMetricLocations_CommitsOutLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getSSubMetricLocations_InsertsOutLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getSSubMetricLocations_UpdatesOutLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getSSubMetricLocations_DeletesOuLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getSSubMetricLocations_CacheBlockThrshldLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getSSubMetricLocations_CacheResumeThrshldLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getSSubMetricLocations_LastAppliedLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getSSubMetricLocations_FlowControlStateLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getSSubMetricLocations_PacingBlocksSentLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getSSubMetricLocations_PacingResumesSentLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getSSubMetricLocations_NumberOfRowsRefreshPendingSubsLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getSSubMetricLocations_RowsRefreshedInLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getSSubMetricLocations_RowsRefreshedOutLoc() {
		return (EAttribute)sSubMetricLocationsEClass.getEStructuralFeatures().get(21);
	}

	public EClass getUserQPMetricLocations() {
		return userQPMetricLocationsEClass;
	}

	public EAttribute getUserQPMetricLocations_UserNameLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getUserQPMetricLocations_TaskIdLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUserQPMetricLocations_ServiceNameLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getUserQPMetricLocations_TransSuccessLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getUserQPMetricLocations_TransFailLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getUserQPMetricLocations_StmtsCreatedLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getUserQPMetricLocations_StmtsDeletedLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getUserQPMetricLocations_RowsRetrievedLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getUserQPMetricLocations_RowsInsertedLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getUserQPMetricLocations_RowsUpdatedLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getUserQPMetricLocations_RowsDeletedLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getUserQPMetricLocations_StmtNameLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getUserQPMetricLocations_StmtTypeLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getUserQPMetricLocations_StmtStateLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getUserQPMetricLocations_StmtStartTimeLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getUserQPMetricLocations_StmtMemCurrLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getUserQPMetricLocations_StmtMemMaxLoc() {
		return (EAttribute)userQPMetricLocationsEClass.getEStructuralFeatures().get(16);
	}

	public EClass getUserQPMetric() {
		return userQPMetricEClass;
	}

	public EAttribute getUserQPMetric_Timestamp() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getUserQPMetric_UserName() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUserQPMetric_TaskID() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getUserQPMetric_ServiceName() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getUserQPMetric_TransSuccess() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getUserQPMetric_TransFail() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getUserQPMetric_StmtsCreated() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getUserQPMetric_StmtsDeleted() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getUserQPMetric_RowsRetrieved() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getUserQPMetric_RowsInserted() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getUserQPMetric_RowsUpdated() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getUserQPMetric_RowsDeleted() {
		return (EAttribute)userQPMetricEClass.getEStructuralFeatures().get(11);
	}

	public EReference getUserQPMetric_Server() {
		return (EReference)userQPMetricEClass.getEStructuralFeatures().get(12);
	}

	public EClass getUserStmtMetric() {
		return userStmtMetricEClass;
	}

	public EAttribute getUserStmtMetric_Timestamp() {
		return (EAttribute)userStmtMetricEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getUserStmtMetric_UserName() {
		return (EAttribute)userStmtMetricEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUserStmtMetric_TaskID() {
		return (EAttribute)userStmtMetricEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getUserStmtMetric_ServiceName() {
		return (EAttribute)userStmtMetricEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getUserStmtMetric_Type() {
		return (EAttribute)userStmtMetricEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getUserStmtMetric_State() {
		return (EAttribute)userStmtMetricEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getUserStmtMetric_MemCurr() {
		return (EAttribute)userStmtMetricEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getUserStmtMetric_MemMax() {
		return (EAttribute)userStmtMetricEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getUserStmtMetric_StartTime() {
		return (EAttribute)userStmtMetricEClass.getEStructuralFeatures().get(8);
	}

	public EReference getUserStmtMetric_Server() {
		return (EReference)userStmtMetricEClass.getEStructuralFeatures().get(9);
	}

	public EClass getDisplaySection() {
		return displaySectionEClass;
	}

	public EAttribute getDisplaySection_MetricSet() {
		return (EAttribute)displaySectionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDisplaySection_CACServer() {
		return (EReference)displaySectionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDisplaySection_DisplaySectionInstance() {
		return (EReference)displaySectionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDisplaySection_DisplayParent() {
		return (EReference)displaySectionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDisplaySection_DisplayInstances() {
		return (EReference)displaySectionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDisplaySectionInstance() {
		return displaySectionInstanceEClass;
	}

	public EAttribute getDisplaySectionInstance_Name() {
		return (EAttribute)displaySectionInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDisplaySectionInstance_DisplaySection() {
		return (EReference)displaySectionInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDisplaySectionInstance_DisplayChildSections() {
		return (EReference)displaySectionInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDisplaySectionInstance_DisplayInstances() {
		return (EReference)displaySectionInstanceEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDisplayInstances() {
		return displayInstancesEClass;
	}

	public EAttribute getDisplayInstances_TimeStamp() {
		return (EAttribute)displayInstancesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDisplayInstances_DisplaySectionInstance() {
		return (EReference)displayInstancesEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDisplayInstances_DisplayData() {
		return (EReference)displayInstancesEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDisplayInstances_DisplaySection() {
		return (EReference)displayInstancesEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDisplayData() {
		return displayDataEClass;
	}

	public EAttribute getDisplayData_Name() {
		return (EAttribute)displayDataEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDisplayData_Value() {
		return (EAttribute)displayDataEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDisplayData_Numeric() {
		return (EAttribute)displayDataEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDisplayData_Uom() {
		return (EAttribute)displayDataEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDisplayData_DisplayInstances() {
		return (EReference)displayDataEClass.getEStructuralFeatures().get(4);
	}

	public EClass getLatencyThreshold() {
		return latencyThresholdEClass;
	}

	public EAttribute getLatencyThreshold_MaxTime() {
		return (EAttribute)latencyThresholdEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLatencyThreshold_CriticalTime() {
		return (EAttribute)latencyThresholdEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLatencyThreshold_ResetTime() {
		return (EAttribute)latencyThresholdEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLatencyThreshold_DiscreteTime() {
		return (EAttribute)latencyThresholdEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLatencyThreshold_ConstrainedTime() {
		return (EAttribute)latencyThresholdEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLatencyThreshold_ThresholdSetName() {
		return (EAttribute)latencyThresholdEClass.getEStructuralFeatures().get(5);
	}

	public EClass getLatencyThresholdMetricLocations() {
		return latencyThresholdMetricLocationsEClass;
	}

	public EAttribute getLatencyThresholdMetricLocations_SetNameLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLatencyThresholdMetricLocations_SetStateLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLatencyThresholdMetricLocations_MaxLatencyLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLatencyThresholdMetricLocations_CriticalLatencyLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLatencyThresholdMetricLocations_ConstrndLatencyLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLatencyThresholdMetricLocations_ResetLatencyLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLatencyThresholdMetricLocations_DiscreteLatencyLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLatencyThresholdMetricLocations_MeanTimeLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLatencyThresholdMetricLocations_HeartBeatTimeLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLatencyThresholdMetricLocations_MaxEventCountLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLatencyThresholdMetricLocations_CriticalEventCountLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getLatencyThresholdMetricLocations_ConstrndEventCountLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getLatencyThresholdMetricLocations_ResetEventCountLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getLatencyThresholdMetricLocations_DiscreteEventCountLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getLatencyThresholdMetricLocations_MaxLatencyLastSetLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getLatencyThresholdMetricLocations_CriticalLatencyLastSetLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getLatencyThresholdMetricLocations_ConstrndLatencyLastSetLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getLatencyThresholdMetricLocations_ResetLatencyLastSetLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getLatencyThresholdMetricLocations_DiscreteLatencyLastSetLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getLatencyThresholdMetricLocations_MaxLatencyTimeLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getLatencyThresholdMetricLocations_CriticalLatencyTimeLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getLatencyThresholdMetricLocations_ConstrndLatencyTimeLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getLatencyThresholdMetricLocations_ResetLatencyTimeLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getLatencyThresholdMetricLocations_DiscreteLatencyTimeLoc() {
		return (EAttribute)latencyThresholdMetricLocationsEClass.getEStructuralFeatures().get(23);
	}

	public EClass getLatencyThresholdMetrics() {
		return latencyThresholdMetricsEClass;
	}

	public EAttribute getLatencyThresholdMetrics_SetName() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLatencyThresholdMetrics_SetState() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLatencyThresholdMetrics_MaxLatency() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLatencyThresholdMetrics_CriticalLatency() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLatencyThresholdMetrics_ConstrndLatency() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLatencyThresholdMetrics_ResetLatency() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLatencyThresholdMetrics_DiscreteLatency() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLatencyThresholdMetrics_MeanTime() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLatencyThresholdMetrics_HeartBeatTime() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLatencyThresholdMetrics_MaxEventCount() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLatencyThresholdMetrics_CriticalEventCount() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getLatencyThresholdMetrics_ConstrndEventCount() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getLatencyThresholdMetrics_ResetEventCount() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getLatencyThresholdMetrics_DiscreteEventCount() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getLatencyThresholdMetrics_MaxLatencyLastSet() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getLatencyThresholdMetrics_CriticalLatencyLastSet() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getLatencyThresholdMetrics_ConstrndLatencyLastSet() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getLatencyThresholdMetrics_ResetLatencyLastSet() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getLatencyThresholdMetrics_DiscreteLatencyLastSet() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getLatencyThresholdMetrics_MaxLatencyTime() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getLatencyThresholdMetrics_CriticalLatencyTime() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getLatencyThresholdMetrics_ConstrndLatencyTime() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getLatencyThresholdMetrics_ResetLatencyTime() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getLatencyThresholdMetrics_DiscreteLatencyTime() {
		return (EAttribute)latencyThresholdMetricsEClass.getEStructuralFeatures().get(23);
	}

	public EEnum getDataNameType() {
		return dataNameTypeEEnum;
	}

	public EEnum getPersistType() {
		return persistTypeEEnum;
	}

	public EEnum getApplyType() {
		return applyTypeEEnum;
	}

	public EEnum getStateType() {
		return stateTypeEEnum;
	}

	public EEnum getDBMSType() {
		return dbmsTypeEEnum;
	}

	public EEnum getBeforeImageType() {
		return beforeImageTypeEEnum;
	}

	public EEnum getEventType() {
		return eventTypeEEnum;
	}

	public EEnum getMetricType() {
		return metricTypeEEnum;
	}

	public EEnum getUOMType() {
		return uomTypeEEnum;
	}

	public EEnum getRoleType() {
		return roleTypeEEnum;
	}

	public EEnum getSubStatusType() {
		return subStatusTypeEEnum;
	}

	public EEnum getSubStateType() {
		return subStateTypeEEnum;
	}

	public CACServerFactory getCACServerFactory() {
		return (CACServerFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		cacServerEClass = createEClass(CAC_SERVER);
		createEAttribute(cacServerEClass, CAC_SERVER__VERSION);
		createEAttribute(cacServerEClass, CAC_SERVER__PORT);
		createEAttribute(cacServerEClass, CAC_SERVER__IP_ADDRESS);
		createEAttribute(cacServerEClass, CAC_SERVER__DATA_SOURCE);
		createEAttribute(cacServerEClass, CAC_SERVER__USER_ID);
		createEAttribute(cacServerEClass, CAC_SERVER__USER_PASSWORD);
		createEAttribute(cacServerEClass, CAC_SERVER__TOTAL_MEMORY);
		createEAttribute(cacServerEClass, CAC_SERVER__USED_MEMORY);
		createEAttribute(cacServerEClass, CAC_SERVER__MAX_USED_MEMORY);
		createEAttribute(cacServerEClass, CAC_SERVER__TARGET_URL);
		createEAttribute(cacServerEClass, CAC_SERVER__PAA_IP);
		createEAttribute(cacServerEClass, CAC_SERVER__PAA_PORT);
		createEAttribute(cacServerEClass, CAC_SERVER__MAA_IP);
		createEAttribute(cacServerEClass, CAC_SERVER__MAA_PORT);
		createEAttribute(cacServerEClass, CAC_SERVER__FEATURE_SCHED_END);
		createEAttribute(cacServerEClass, CAC_SERVER__FEATURE_APPLY_EXIT);
		createEAttribute(cacServerEClass, CAC_SERVER__HAS_MORE_EVENTS);
		createEReference(cacServerEClass, CAC_SERVER__CONFIG_RECORD);
		createEReference(cacServerEClass, CAC_SERVER__CONFIG_SCHEMA);
		createEReference(cacServerEClass, CAC_SERVER__SERVICES);
		createEReference(cacServerEClass, CAC_SERVER__SOURCE_SUBS);
		createEReference(cacServerEClass, CAC_SERVER__SOURCE_R_OS);
		createEReference(cacServerEClass, CAC_SERVER__TARGET_SUBS);
		createEReference(cacServerEClass, CAC_SERVER__TARGET_R_OS);
		createEReference(cacServerEClass, CAC_SERVER__LOGICAL_GROUP);
		createEReference(cacServerEClass, CAC_SERVER__TEMP_LOGICAL_GROUP);
		createEReference(cacServerEClass, CAC_SERVER__REPL_PROJECT);
		createEReference(cacServerEClass, CAC_SERVER__EVENTS);
		createEReference(cacServerEClass, CAC_SERVER__METRIC_SETS);
		createEReference(cacServerEClass, CAC_SERVER__COLLECT_METRICS);
		createEReference(cacServerEClass, CAC_SERVER__SSUB_METRIC_LOCATIONS);
		createEReference(cacServerEClass, CAC_SERVER__TSUB_METRIC_LOCATIONS);
		createEReference(cacServerEClass, CAC_SERVER__USER_QP_METRIC_LOCATIONS);
		createEReference(cacServerEClass, CAC_SERVER__USER_QP_METRICS);
		createEReference(cacServerEClass, CAC_SERVER__USER_STMT_METRICS);
		createEReference(cacServerEClass, CAC_SERVER__DISPLAY_SECTION);
		createEReference(cacServerEClass, CAC_SERVER__LATENCY_THRESHOLD_METRIC_LOCATIONS);

		taskEClass = createEClass(TASK);
		createEAttribute(taskEClass, TASK__TASK_ID);
		createEAttribute(taskEClass, TASK__STATUS);
		createEReference(taskEClass, TASK__SERVICE);

		cacObjectEClass = createEClass(CAC_OBJECT);
		createEAttribute(cacObjectEClass, CAC_OBJECT__LABEL);

		configRecordEClass = createEClass(CONFIG_RECORD);
		createEAttribute(configRecordEClass, CONFIG_RECORD__CLASS_TYPE);
		createEAttribute(configRecordEClass, CONFIG_RECORD__VERSION);
		createEReference(configRecordEClass, CONFIG_RECORD__FIELDS);
		createEReference(configRecordEClass, CONFIG_RECORD__CAC_SERVER);
		createEReference(configRecordEClass, CONFIG_RECORD__CONFIG_SCHEMA);
		createEReference(configRecordEClass, CONFIG_RECORD__LIST_FIELDS);

		serviceRecordEClass = createEClass(SERVICE_RECORD);
		createEAttribute(serviceRecordEClass, SERVICE_RECORD__TASK_NAME);
		createEAttribute(serviceRecordEClass, SERVICE_RECORD__SERVICE_NAME);
		createEAttribute(serviceRecordEClass, SERVICE_RECORD__CRITICAL);
		createEReference(serviceRecordEClass, SERVICE_RECORD__USER_RECORD);
		createEReference(serviceRecordEClass, SERVICE_RECORD__SERVICE);

		globalRecordEClass = createEClass(GLOBAL_RECORD);

		userRecordEClass = createEClass(USER_RECORD);
		createEAttribute(userRecordEClass, USER_RECORD__USER_NAME);
		createEAttribute(userRecordEClass, USER_RECORD__TASK_NAME);
		createEAttribute(userRecordEClass, USER_RECORD__SERVICE_NAME);
		createEReference(userRecordEClass, USER_RECORD__SERVICE_RECORD);

		configFieldEClass = createEClass(CONFIG_FIELD);
		createEAttribute(configFieldEClass, CONFIG_FIELD__FIELD);
		createEAttribute(configFieldEClass, CONFIG_FIELD__VALUE);
		createEAttribute(configFieldEClass, CONFIG_FIELD__MODIFIED);
		createEReference(configFieldEClass, CONFIG_FIELD__CONFIG_RECORD);

		configSchemaEClass = createEClass(CONFIG_SCHEMA);
		createEAttribute(configSchemaEClass, CONFIG_SCHEMA__CLASS_TYPE);
		createEAttribute(configSchemaEClass, CONFIG_SCHEMA__VERSION);
		createEAttribute(configSchemaEClass, CONFIG_SCHEMA__TASK_NAME);
		createEAttribute(configSchemaEClass, CONFIG_SCHEMA__MIN_INSTANCES);
		createEAttribute(configSchemaEClass, CONFIG_SCHEMA__MAX_INSTANCES);
		createEReference(configSchemaEClass, CONFIG_SCHEMA__FIELDS);
		createEReference(configSchemaEClass, CONFIG_SCHEMA__CAC_SERVER);
		createEReference(configSchemaEClass, CONFIG_SCHEMA__CONFIG_RECORD);

		schemaFieldEClass = createEClass(SCHEMA_FIELD);
		createEAttribute(schemaFieldEClass, SCHEMA_FIELD__FIELD);
		createEAttribute(schemaFieldEClass, SCHEMA_FIELD__REQUIRED);
		createEAttribute(schemaFieldEClass, SCHEMA_FIELD__OPAQUE);
		createEAttribute(schemaFieldEClass, SCHEMA_FIELD__DATA_TYPE);
		createEAttribute(schemaFieldEClass, SCHEMA_FIELD__LENGTH);
		createEAttribute(schemaFieldEClass, SCHEMA_FIELD__MIN_VALUE);
		createEAttribute(schemaFieldEClass, SCHEMA_FIELD__MAX_VALUE);
		createEAttribute(schemaFieldEClass, SCHEMA_FIELD__DEFAULT);
		createEAttribute(schemaFieldEClass, SCHEMA_FIELD__LIST);
		createEReference(schemaFieldEClass, SCHEMA_FIELD__CONFIG_SCHEMA);

		operatorCommandEClass = createEClass(OPERATOR_COMMAND);
		createEAttribute(operatorCommandEClass, OPERATOR_COMMAND__ERROR_CODE);
		createEAttribute(operatorCommandEClass, OPERATOR_COMMAND__ERROR_MSG);

		listFieldEClass = createEClass(LIST_FIELD);
		createEReference(listFieldEClass, LIST_FIELD__CONFIG_RECORD);
		createEReference(listFieldEClass, LIST_FIELD__LIST_VALUES);

		listValueEClass = createEClass(LIST_VALUE);
		createEAttribute(listValueEClass, LIST_VALUE__VALUE);
		createEAttribute(listValueEClass, LIST_VALUE__MODIFIED);
		createEReference(listValueEClass, LIST_VALUE__LIST_FIELD);

		serviceEClass = createEClass(SERVICE);
		createEReference(serviceEClass, SERVICE__TASKS);
		createEReference(serviceEClass, SERVICE__SERVER);
		createEReference(serviceEClass, SERVICE__SERVICE_RECORD);

		sSubEClass = createEClass(SSUB);
		createEAttribute(sSubEClass, SSUB__ID);
		createEAttribute(sSubEClass, SSUB__SRC_SYS_ID);
		createEAttribute(sSubEClass, SSUB__TARGET_URL);
		createEAttribute(sSubEClass, SSUB__TARGET_URLIP);
		createEAttribute(sSubEClass, SSUB__PERSISTENCY);
		createEAttribute(sSubEClass, SSUB__DESCRIPTION);
		createEAttribute(sSubEClass, SSUB__CAPTURE_CACHE);
		createEAttribute(sSubEClass, SSUB__CAPTURE_CACHE_WARNING);
		createEAttribute(sSubEClass, SSUB__CAPTURE_CACHE_PROBLEM);
		createEAttribute(sSubEClass, SSUB__PENDING_SRC_SYS_ID);
		createEAttribute(sSubEClass, SSUB__PENDING_SRC_SYS_DESCR);
		createEAttribute(sSubEClass, SSUB__STATE);
		createEAttribute(sSubEClass, SSUB__STATUS);
		createEAttribute(sSubEClass, SSUB__ERROR_CODE);
		createEAttribute(sSubEClass, SSUB__SUB_TYPE);
		createEAttribute(sSubEClass, SSUB__MEAN_TIME);
		createEAttribute(sSubEClass, SSUB__HEART_BEAT_TIME);
		createEReference(sSubEClass, SSUB__ACTIVE_STANDBY_LATENCY_THRESHOLD);
		createEReference(sSubEClass, SSUB__ACTIVE_QUERY_LATENCY_THRESHOLD1);
		createEReference(sSubEClass, SSUB__ACTIVE_QUERY_LATENCY_THRESHOLD2);
		createEAttribute(sSubEClass, SSUB__SCHED_END_DATE_TIME);
		createEReference(sSubEClass, SSUB__SERVER);
		createEReference(sSubEClass, SSUB__S_R_MS);
		createEReference(sSubEClass, SSUB__T_SUB);
		createEReference(sSubEClass, SSUB__SUB);

		sroEClass = createEClass(SRO);
		createEAttribute(sroEClass, SRO__ID);
		createEAttribute(sroEClass, SRO__DESCRIPTION);
		createEAttribute(sroEClass, SRO__DBMS);
		createEAttribute(sroEClass, SRO__DBD_NAME);
		createEAttribute(sroEClass, SRO__PARALLEL_ALLOWED);
		createEReference(sroEClass, SRO__SERVER);
		createEReference(sroEClass, SRO__S_RM);
		createEReference(sroEClass, SRO__S_LOGICAL_GROUP);

		sSub_CDCEClass = createEClass(SSUB_CDC);
		createEAttribute(sSub_CDCEClass, SSUB_CDC__PENDING_SYS_ID);
		createEAttribute(sSub_CDCEClass, SSUB_CDC__PENDING_SYS_DESC);
		createEAttribute(sSub_CDCEClass, SSUB_CDC__TGT_SYS_TYPE);
		createEAttribute(sSub_CDCEClass, SSUB_CDC__TGT_DB_TYPE);
		createEAttribute(sSub_CDCEClass, SSUB_CDC__TGT_DBID);
		createEAttribute(sSub_CDCEClass, SSUB_CDC__TGT_DB_OWN);

		tSubEClass = createEClass(TSUB);
		createEAttribute(tSubEClass, TSUB__ID);
		createEAttribute(tSubEClass, TSUB__SRC_SYS_ID);
		createEAttribute(tSubEClass, TSUB__LATENCY_WARNING);
		createEAttribute(tSubEClass, TSUB__LATENCY_PROBLEM);
		createEReference(tSubEClass, TSUB__ACTIVE_STANDBY_LATENCY_THRESHOLD_METRICS);
		createEReference(tSubEClass, TSUB__ACTIVE_QUERY_LATENCY_THRESHOLD1_METRICS);
		createEReference(tSubEClass, TSUB__ACTIVE_QUERY_LATENCY_THRESHOLD2_METRICS);
		createEAttribute(tSubEClass, TSUB__PARALLEL_APPLY);
		createEAttribute(tSubEClass, TSUB__PSB_NAME);
		createEAttribute(tSubEClass, TSUB__APPLY_CACHE);
		createEAttribute(tSubEClass, TSUB__APPLY_CACHE_WARNING);
		createEAttribute(tSubEClass, TSUB__APPLY_CACHE_PROBLEM);
		createEAttribute(tSubEClass, TSUB__APPLY_EXIT_NAME);
		createEReference(tSubEClass, TSUB__SERVER);
		createEReference(tSubEClass, TSUB__T_R_MS);
		createEReference(tSubEClass, TSUB__S_SUB);
		createEReference(tSubEClass, TSUB__SUB);

		srmEClass = createEClass(SRM);
		createEAttribute(srmEClass, SRM__ID);
		createEAttribute(srmEClass, SRM__INSTANCE_ID);
		createEAttribute(srmEClass, SRM__STATE);
		createEAttribute(srmEClass, SRM__UPD_METHOD);
		createEAttribute(srmEClass, SRM__DESCRIPTION);
		createEAttribute(srmEClass, SRM__DBMS);
		createEAttribute(srmEClass, SRM__DESCRIBE_REQUIRED);
		createEAttribute(srmEClass, SRM__REFRESH_START);
		createEAttribute(srmEClass, SRM__REFRESH_END);
		createEAttribute(srmEClass, SRM__CAPTURE_POINT);
		createEAttribute(srmEClass, SRM__BEFORE_IMAGE);
		createEReference(srmEClass, SRM__S_SUB);
		createEReference(srmEClass, SRM__S_RO);
		createEReference(srmEClass, SRM__T_RM);

		trmEClass = createEClass(TRM);
		createEAttribute(trmEClass, TRM__ID);
		createEAttribute(trmEClass, TRM__APPLY);
		createEReference(trmEClass, TRM__T_SUB);
		createEReference(trmEClass, TRM__T_RO);
		createEReference(trmEClass, TRM__S_RM);

		troEClass = createEClass(TRO);
		createEAttribute(troEClass, TRO__ID);
		createEAttribute(troEClass, TRO__DESCRIPTION);
		createEAttribute(troEClass, TRO__DBMS);
		createEAttribute(troEClass, TRO__DBD_NAME);
		createEReference(troEClass, TRO__SERVER);
		createEReference(troEClass, TRO__T_RM);

		tempSubEClass = createEClass(TEMP_SUB);
		createEAttribute(tempSubEClass, TEMP_SUB__S_ID);
		createEAttribute(tempSubEClass, TEMP_SUB__S_SRC_SYS_ID);
		createEAttribute(tempSubEClass, TEMP_SUB__S_TARGET_URL);
		createEAttribute(tempSubEClass, TEMP_SUB__S_PERSISTENCY);
		createEAttribute(tempSubEClass, TEMP_SUB__S_DESCRIPTION);
		createEAttribute(tempSubEClass, TEMP_SUB__S_CAPTURE_CACHE);
		createEAttribute(tempSubEClass, TEMP_SUB__T_ID);
		createEAttribute(tempSubEClass, TEMP_SUB__LATENCY_WARNING);
		createEAttribute(tempSubEClass, TEMP_SUB__LATENCY_PROBLEM);
		createEAttribute(tempSubEClass, TEMP_SUB__CAPTURE_CACHE_WARNING);
		createEAttribute(tempSubEClass, TEMP_SUB__CAPTURE_CACHE_PROBLEM);
		createEAttribute(tempSubEClass, TEMP_SUB__SUB_TYPE);
		createEAttribute(tempSubEClass, TEMP_SUB__T_PSB_NAME);
		createEAttribute(tempSubEClass, TEMP_SUB__T_PARALLEL_APPLY);
		createEAttribute(tempSubEClass, TEMP_SUB__T_APPLY_CACHE);
		createEAttribute(tempSubEClass, TEMP_SUB__APPLY_CACHE_WARNING);
		createEAttribute(tempSubEClass, TEMP_SUB__APPLY_CACHE_PROBLEM);
		createEAttribute(tempSubEClass, TEMP_SUB__T_APPLY_EXIT_NAME);
		createEReference(tempSubEClass, TEMP_SUB__TEMP_ROR_MS);

		tempRORMEClass = createEClass(TEMP_RORM);
		createEAttribute(tempRORMEClass, TEMP_RORM__DBMS);
		createEAttribute(tempRORMEClass, TEMP_RORM__DESCRIPTION);
		createEAttribute(tempRORMEClass, TEMP_RORM__S_ROID);
		createEAttribute(tempRORMEClass, TEMP_RORM__S_RMID);
		createEAttribute(tempRORMEClass, TEMP_RORM__S_R_MINSTANCE_ID);
		createEAttribute(tempRORMEClass, TEMP_RORM__S_R_MSTATE);
		createEAttribute(tempRORMEClass, TEMP_RORM__S_R_MUPD_METHOD);
		createEAttribute(tempRORMEClass, TEMP_RORM__S_R_MCAPTURE_POINT);
		createEAttribute(tempRORMEClass, TEMP_RORM__T_ROID);
		createEAttribute(tempRORMEClass, TEMP_RORM__T_RMID);
		createEAttribute(tempRORMEClass, TEMP_RORM__RORM_NAME);
		createEAttribute(tempRORMEClass, TEMP_RORM__S_R_MBEFORE_IMAGE);
		createEAttribute(tempRORMEClass, TEMP_RORM__T_R_MAPPLY);
		createEAttribute(tempRORMEClass, TEMP_RORM__S_PARALLEL_ALLOWED);
		createEReference(tempRORMEClass, TEMP_RORM__TEMP_SUB);
		createEReference(tempRORMEClass, TEMP_RORM__TEMP_LOGICAL_GROUP);

		sLogicalGroupEClass = createEClass(SLOGICAL_GROUP);
		createEAttribute(sLogicalGroupEClass, SLOGICAL_GROUP__ID);
		createEReference(sLogicalGroupEClass, SLOGICAL_GROUP__S_R_OS);
		createEReference(sLogicalGroupEClass, SLOGICAL_GROUP__SERVER);

		subEClass = createEClass(SUB);
		createEAttribute(subEClass, SUB__STATE);
		createEAttribute(subEClass, SUB__STATUS);
		createEAttribute(subEClass, SUB__LATENCY);
		createEReference(subEClass, SUB__SOURCE_SUB);
		createEReference(subEClass, SUB__TARGET_SUB);
		createEReference(subEClass, SUB__REPL_PROJECT);
		createEReference(subEClass, SUB__EVENTS);
		createEReference(subEClass, SUB__TSUB_METRICS);
		createEReference(subEClass, SUB__SSUB_METRICS);
		createEReference(subEClass, SUB__FIRST_T_SUB_METRICS);
		createEReference(subEClass, SUB__FIRST_S_SUB_METRICS);

		tempLogicalGroupEClass = createEClass(TEMP_LOGICAL_GROUP);
		createEAttribute(tempLogicalGroupEClass, TEMP_LOGICAL_GROUP__ID);
		createEReference(tempLogicalGroupEClass, TEMP_LOGICAL_GROUP__TEMP_RORM);
		createEReference(tempLogicalGroupEClass, TEMP_LOGICAL_GROUP__SERVER);

		replProjectEClass = createEClass(REPL_PROJECT);
		createEReference(replProjectEClass, REPL_PROJECT__SUBS);
		createEReference(replProjectEClass, REPL_PROJECT__SERVERS);
		createEReference(replProjectEClass, REPL_PROJECT__EVENTS);

		eventsEClass = createEClass(EVENTS);
		createEAttribute(eventsEClass, EVENTS__TYPE);
		createEAttribute(eventsEClass, EVENTS__EVENT_ID);
		createEAttribute(eventsEClass, EVENTS__EVENT_MSG);
		createEAttribute(eventsEClass, EVENTS__ORIGIN);
		createEAttribute(eventsEClass, EVENTS__DATE);
		createEAttribute(eventsEClass, EVENTS__TIME);
		createEAttribute(eventsEClass, EVENTS__HIDDEN);
		createEAttribute(eventsEClass, EVENTS__TOD);
		createEReference(eventsEClass, EVENTS__REPL_PROJECT);
		createEReference(eventsEClass, EVENTS__SUBSCRIPTION);
		createEReference(eventsEClass, EVENTS__SERVER);

		metricSetEClass = createEClass(METRIC_SET);
		createEAttribute(metricSetEClass, METRIC_SET__METRIC_SET);
		createEAttribute(metricSetEClass, METRIC_SET__DIAGNOSTIC);
		createEReference(metricSetEClass, METRIC_SET__METRICS);
		createEReference(metricSetEClass, METRIC_SET__METRIC_SUBSETS);
		createEReference(metricSetEClass, METRIC_SET__METRIC_PARENT);
		createEReference(metricSetEClass, METRIC_SET__CAC_SERVER);

		metricElementEClass = createEClass(METRIC_ELEMENT);
		createEAttribute(metricElementEClass, METRIC_ELEMENT__NAME);
		createEAttribute(metricElementEClass, METRIC_ELEMENT__KEY);
		createEAttribute(metricElementEClass, METRIC_ELEMENT__TYPE);
		createEAttribute(metricElementEClass, METRIC_ELEMENT__UOM);
		createEAttribute(metricElementEClass, METRIC_ELEMENT__REL_GRP);
		createEAttribute(metricElementEClass, METRIC_ELEMENT__ROLE);
		createEReference(metricElementEClass, METRIC_ELEMENT__METRIC_SET);

		metricInstanceEClass = createEClass(METRIC_INSTANCE);
		createEReference(metricInstanceEClass, METRIC_INSTANCE__DATA);
		createEReference(metricInstanceEClass, METRIC_INSTANCE__METRIC_CHILD_SECTION);
		createEReference(metricInstanceEClass, METRIC_INSTANCE__METRIC_SECTION);

		metricDataEClass = createEClass(METRIC_DATA);
		createEAttribute(metricDataEClass, METRIC_DATA__NAME);
		createEAttribute(metricDataEClass, METRIC_DATA__VALUE_S);
		createEAttribute(metricDataEClass, METRIC_DATA__VALUE_I);
		createEAttribute(metricDataEClass, METRIC_DATA__VALUE_L);
		createEAttribute(metricDataEClass, METRIC_DATA__VALUE_F);
		createEReference(metricDataEClass, METRIC_DATA__METRIC_INSTANCE);

		metricCollectionEClass = createEClass(METRIC_COLLECTION);
		createEAttribute(metricCollectionEClass, METRIC_COLLECTION__TIME_STAMP);
		createEReference(metricCollectionEClass, METRIC_COLLECTION__CAC_SERVER);
		createEReference(metricCollectionEClass, METRIC_COLLECTION__METRIC_SECTION);

		metricSectionEClass = createEClass(METRIC_SECTION);
		createEAttribute(metricSectionEClass, METRIC_SECTION__METRIC_SET);
		createEReference(metricSectionEClass, METRIC_SECTION__METRIC_PARENT);
		createEReference(metricSectionEClass, METRIC_SECTION__METRIC_COLLECTION);
		createEReference(metricSectionEClass, METRIC_SECTION__INSTANCE);

		productEClass = createEClass(PRODUCT);
		createEAttribute(productEClass, PRODUCT__NAME);
		createEReference(productEClass, PRODUCT__ROLES);
		createEReference(productEClass, PRODUCT__COMPONENTS);
		createEReference(productEClass, PRODUCT__PRODUCT_GROUP);

		roleEClass = createEClass(ROLE);
		createEAttribute(roleEClass, ROLE__NAME);
		createEReference(roleEClass, ROLE__PRODUCT);
		createEReference(roleEClass, ROLE__COMPONENTS);

		componentEClass = createEClass(COMPONENT);
		createEAttribute(componentEClass, COMPONENT__DATASET);
		createEAttribute(componentEClass, COMPONENT__MEMBER);
		createEReference(componentEClass, COMPONENT__PRODUCT);
		createEReference(componentEClass, COMPONENT__ROLE);
		createEReference(componentEClass, COMPONENT__TPRODUCT_GROUP);

		productGroupEClass = createEClass(PRODUCT_GROUP);
		createEAttribute(productGroupEClass, PRODUCT_GROUP__NAME);
		createEReference(productGroupEClass, PRODUCT_GROUP__PRODUCTS);
		createEReference(productGroupEClass, PRODUCT_GROUP__COMPONENTS);

		tSubMetricsEClass = createEClass(TSUB_METRICS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__METRIC_TIMESTAMP);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__LOCAL_TIME);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__MS_SINCE_LAST_POLL);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__END2END_LATENCY);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__END2END_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__END2END_AVG_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__END2END_HIGHEST_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__LRS_TO_NET_LATENCY);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__LRS_TO_NET_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__CAPTURE_LATENCY);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__CAPTURE_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__CAPTURE_AVG_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__CAPTURE_HIGHEST_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__NETWORK_LATENCY);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__NETWORK_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__NETWORK_AVG_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__NETWORK_HIGHEST_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__APPLY_LATENCY);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__APPLY_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__APPLY_AVG_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__APPLY_HIGHEST_LATENCY_MS);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__APPLY_CACHE);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__BYTES_IN);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__ROWS_IN);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__COMMITS_IN);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__INSERTS_IN);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__UPDATES_IN);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__DELETES_IN);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__BYTES_OUT);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__ROWS_OUT);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__COMMITS_OUT);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__INSERTS_OUT);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__UPDATES_OUT);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__DELETES_OUT);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__BYTES_IN_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__ROWS_IN_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__COMMITS_IN_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__INSERTS_IN_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__UPDATES_IN_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__DELETES_IN_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__BYTES_OUT_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__ROWS_OUT_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__COMMITS_OUT_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__INSERTS_OUT_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__UPDATES_OUT_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__DELETES_OUT_SEC);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__CACHE_BLOCK_THRSHLD);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__CACHE_RESUME_THRSHLD);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__LAST_APPLIED);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__FLOW_CONTROL_STATE);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__PACING_BLOCKS_SENT);
		createEAttribute(tSubMetricsEClass, TSUB_METRICS__PACING_RESUMES_SENT);
		createEReference(tSubMetricsEClass, TSUB_METRICS__SUB);

		sSubMetricsEClass = createEClass(SSUB_METRICS);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__METRIC_TIMESTAMP);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__MS_SINCE_LAST_POLL);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__LOCAL_TIME);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__CAPTURE_CACHE);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__BYTES_IN);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__ROWS_IN);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__COMMITS_IN);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__INSERTS_IN);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__UPDATES_IN);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__DELETES_IN);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__BYTES_OUT);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__ROWS_OUT);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__COMMITS_OUT);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__INSERTS_OUT);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__UPDATES_OUT);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__DELETES_OUT);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__BYTES_IN_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__ROWS_IN_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__COMMITS_IN_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__INSERTS_IN_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__UPDATES_IN_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__DELETES_IN_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__BYTES_OUT_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__ROWS_OUT_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__COMMITS_OUT_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__INSERTS_OUT_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__UPDATES_OUT_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__DELETES_OUT_SEC);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__CACHE_BLOCK_THRSHLD);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__CACHE_RESUME_THRSHLD);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__M_CACHE_BLOCK_THRSHLD);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__M_CACHE_MIN_THRSHLD);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__FLOW_CONTROL_STATE);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__PACING_BLOCKS_RECEIVED);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__PACING_RESUMES_RECEIVED);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__ROWS_REFRESHED_IN);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__ROWS_REFRESHED_OUT);
		createEAttribute(sSubMetricsEClass, SSUB_METRICS__NUMBER_OF_ROWS_REFRESH_PENDING_SUBS);
		createEReference(sSubMetricsEClass, SSUB_METRICS__SUB);

		tSubMetricLocationsEClass = createEClass(TSUB_METRIC_LOCATIONS);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__END2END_LATENCY_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__LRS_TO_NET_LATENCY_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__CAPTURE_LATENCY_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__NETWORK_LATENCY_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__APPLY_LATENCY_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__APPLY_CACHE_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__BYTES_IN_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__ROWS_IN_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__COMMITS_IN_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__INSERTS_IN_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__UPDATES_IN_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__DELETES_IN_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__BYTES_OUT_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__ROWS_OUT_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__COMMITS_OUT_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__INSERTS_OUT_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__UPDATES_OUT_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__DELETES_OU_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__CACHE_BLOCK_THRSHLD_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__CACHE_RESUME_THRSHLD_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__LAST_APPLIED_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__FLOW_CONTROL_STATE_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__PACING_BLOCKS_SENT_LOC);
		createEAttribute(tSubMetricLocationsEClass, TSUB_METRIC_LOCATIONS__PACING_RESUMES_SENT_LOC);

		sSubMetricLocationsEClass = createEClass(SSUB_METRIC_LOCATIONS);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__CAPTURE_CACHE_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__BYTES_IN_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__ROWS_IN_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__COMMITS_IN_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__INSERTS_IN_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__UPDATES_IN_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__DELETES_IN_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__BYTES_OUT_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__ROWS_OUT_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__COMMITS_OUT_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__INSERTS_OUT_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__UPDATES_OUT_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__DELETES_OU_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__CACHE_BLOCK_THRSHLD_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__CACHE_RESUME_THRSHLD_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__LAST_APPLIED_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__FLOW_CONTROL_STATE_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__PACING_BLOCKS_SENT_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__PACING_RESUMES_SENT_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__ROWS_REFRESHED_IN_LOC);
		createEAttribute(sSubMetricLocationsEClass, SSUB_METRIC_LOCATIONS__ROWS_REFRESHED_OUT_LOC);

		userQPMetricLocationsEClass = createEClass(USER_QP_METRIC_LOCATIONS);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__USER_NAME_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__TASK_ID_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__SERVICE_NAME_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__TRANS_SUCCESS_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__TRANS_FAIL_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__STMTS_CREATED_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__STMTS_DELETED_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__ROWS_RETRIEVED_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__ROWS_INSERTED_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__ROWS_UPDATED_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__ROWS_DELETED_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__STMT_NAME_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__STMT_TYPE_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__STMT_STATE_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__STMT_START_TIME_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__STMT_MEM_CURR_LOC);
		createEAttribute(userQPMetricLocationsEClass, USER_QP_METRIC_LOCATIONS__STMT_MEM_MAX_LOC);

		userQPMetricEClass = createEClass(USER_QP_METRIC);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__TIMESTAMP);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__USER_NAME);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__TASK_ID);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__SERVICE_NAME);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__TRANS_SUCCESS);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__TRANS_FAIL);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__STMTS_CREATED);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__STMTS_DELETED);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__ROWS_RETRIEVED);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__ROWS_INSERTED);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__ROWS_UPDATED);
		createEAttribute(userQPMetricEClass, USER_QP_METRIC__ROWS_DELETED);
		createEReference(userQPMetricEClass, USER_QP_METRIC__SERVER);

		userStmtMetricEClass = createEClass(USER_STMT_METRIC);
		createEAttribute(userStmtMetricEClass, USER_STMT_METRIC__TIMESTAMP);
		createEAttribute(userStmtMetricEClass, USER_STMT_METRIC__USER_NAME);
		createEAttribute(userStmtMetricEClass, USER_STMT_METRIC__TASK_ID);
		createEAttribute(userStmtMetricEClass, USER_STMT_METRIC__SERVICE_NAME);
		createEAttribute(userStmtMetricEClass, USER_STMT_METRIC__TYPE);
		createEAttribute(userStmtMetricEClass, USER_STMT_METRIC__STATE);
		createEAttribute(userStmtMetricEClass, USER_STMT_METRIC__MEM_CURR);
		createEAttribute(userStmtMetricEClass, USER_STMT_METRIC__MEM_MAX);
		createEAttribute(userStmtMetricEClass, USER_STMT_METRIC__START_TIME);
		createEReference(userStmtMetricEClass, USER_STMT_METRIC__SERVER);

		displaySectionEClass = createEClass(DISPLAY_SECTION);
		createEAttribute(displaySectionEClass, DISPLAY_SECTION__METRIC_SET);
		createEReference(displaySectionEClass, DISPLAY_SECTION__CAC_SERVER);
		createEReference(displaySectionEClass, DISPLAY_SECTION__DISPLAY_SECTION_INSTANCE);
		createEReference(displaySectionEClass, DISPLAY_SECTION__DISPLAY_PARENT);
		createEReference(displaySectionEClass, DISPLAY_SECTION__DISPLAY_INSTANCES);

		displaySectionInstanceEClass = createEClass(DISPLAY_SECTION_INSTANCE);
		createEAttribute(displaySectionInstanceEClass, DISPLAY_SECTION_INSTANCE__NAME);
		createEReference(displaySectionInstanceEClass, DISPLAY_SECTION_INSTANCE__DISPLAY_SECTION);
		createEReference(displaySectionInstanceEClass, DISPLAY_SECTION_INSTANCE__DISPLAY_CHILD_SECTIONS);
		createEReference(displaySectionInstanceEClass, DISPLAY_SECTION_INSTANCE__DISPLAY_INSTANCES);

		displayInstancesEClass = createEClass(DISPLAY_INSTANCES);
		createEAttribute(displayInstancesEClass, DISPLAY_INSTANCES__TIME_STAMP);
		createEReference(displayInstancesEClass, DISPLAY_INSTANCES__DISPLAY_SECTION_INSTANCE);
		createEReference(displayInstancesEClass, DISPLAY_INSTANCES__DISPLAY_DATA);
		createEReference(displayInstancesEClass, DISPLAY_INSTANCES__DISPLAY_SECTION);

		displayDataEClass = createEClass(DISPLAY_DATA);
		createEAttribute(displayDataEClass, DISPLAY_DATA__NAME);
		createEAttribute(displayDataEClass, DISPLAY_DATA__VALUE);
		createEAttribute(displayDataEClass, DISPLAY_DATA__NUMERIC);
		createEAttribute(displayDataEClass, DISPLAY_DATA__UOM);
		createEReference(displayDataEClass, DISPLAY_DATA__DISPLAY_INSTANCES);

		latencyThresholdEClass = createEClass(LATENCY_THRESHOLD);
		createEAttribute(latencyThresholdEClass, LATENCY_THRESHOLD__MAX_TIME);
		createEAttribute(latencyThresholdEClass, LATENCY_THRESHOLD__CRITICAL_TIME);
		createEAttribute(latencyThresholdEClass, LATENCY_THRESHOLD__RESET_TIME);
		createEAttribute(latencyThresholdEClass, LATENCY_THRESHOLD__DISCRETE_TIME);
		createEAttribute(latencyThresholdEClass, LATENCY_THRESHOLD__CONSTRAINED_TIME);
		createEAttribute(latencyThresholdEClass, LATENCY_THRESHOLD__THRESHOLD_SET_NAME);

		latencyThresholdMetricLocationsEClass = createEClass(LATENCY_THRESHOLD_METRIC_LOCATIONS);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__SET_NAME_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__SET_STATE_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__MAX_LATENCY_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__CRITICAL_LATENCY_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__CONSTRND_LATENCY_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__RESET_LATENCY_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__DISCRETE_LATENCY_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__MEAN_TIME_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__HEART_BEAT_TIME_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__MAX_EVENT_COUNT_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__CRITICAL_EVENT_COUNT_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__CONSTRND_EVENT_COUNT_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__RESET_EVENT_COUNT_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__DISCRETE_EVENT_COUNT_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__MAX_LATENCY_LAST_SET_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__CRITICAL_LATENCY_LAST_SET_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__CONSTRND_LATENCY_LAST_SET_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__RESET_LATENCY_LAST_SET_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__DISCRETE_LATENCY_LAST_SET_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__MAX_LATENCY_TIME_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__CRITICAL_LATENCY_TIME_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__CONSTRND_LATENCY_TIME_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__RESET_LATENCY_TIME_LOC);
		createEAttribute(latencyThresholdMetricLocationsEClass, LATENCY_THRESHOLD_METRIC_LOCATIONS__DISCRETE_LATENCY_TIME_LOC);

		latencyThresholdMetricsEClass = createEClass(LATENCY_THRESHOLD_METRICS);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__SET_NAME);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__SET_STATE);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__MAX_LATENCY);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__CRITICAL_LATENCY);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__CONSTRND_LATENCY);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__RESET_LATENCY);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__DISCRETE_LATENCY);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__MEAN_TIME);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__HEART_BEAT_TIME);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__MAX_EVENT_COUNT);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__CRITICAL_EVENT_COUNT);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__CONSTRND_EVENT_COUNT);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__RESET_EVENT_COUNT);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__DISCRETE_EVENT_COUNT);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__MAX_LATENCY_LAST_SET);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__CRITICAL_LATENCY_LAST_SET);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__CONSTRND_LATENCY_LAST_SET);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__RESET_LATENCY_LAST_SET);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__DISCRETE_LATENCY_LAST_SET);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__MAX_LATENCY_TIME);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__CRITICAL_LATENCY_TIME);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__CONSTRND_LATENCY_TIME);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__RESET_LATENCY_TIME);
		createEAttribute(latencyThresholdMetricsEClass, LATENCY_THRESHOLD_METRICS__DISCRETE_LATENCY_TIME);

		// Create enums
		dataNameTypeEEnum = createEEnum(DATA_NAME_TYPE);
		persistTypeEEnum = createEEnum(PERSIST_TYPE);
		applyTypeEEnum = createEEnum(APPLY_TYPE);
		stateTypeEEnum = createEEnum(STATE_TYPE);
		dbmsTypeEEnum = createEEnum(DBMS_TYPE);
		beforeImageTypeEEnum = createEEnum(BEFORE_IMAGE_TYPE);
		eventTypeEEnum = createEEnum(EVENT_TYPE);
		metricTypeEEnum = createEEnum(METRIC_TYPE);
		uomTypeEEnum = createEEnum(UOM_TYPE);
		roleTypeEEnum = createEEnum(ROLE_TYPE);
		subStatusTypeEEnum = createEEnum(SUB_STATUS_TYPE);
		subStateTypeEEnum = createEEnum(SUB_STATE_TYPE);

		// The IMS-to-IMS classes come after the enums, their IDs following the enums'
		tempSub_I2IEClass = createEClass(TEMP_SUB_I2I);

		tempRORM_I2IEClass = createEClass(TEMP_RORM_I2I);
		createEAttribute(tempRORM_I2IEClass, TEMP_RORM_I2I__DBD_NAME);

		sSub_I2IEClass = createEClass(SSUB_I2I);

		sro_I2IEClass = createEClass(SRO_I2I);

		srm_I2IEClass = createEClass(SRM_I2I);

		tSub_I2IEClass = createEClass(TSUB_I2I);

		tro_I2IEClass = createEClass(TRO_I2I);

		trm_I2IEClass = createEClass(TRM_I2I);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		cacServerEClass.getESuperTypes().add(this.getCACObject());
		cacServerEClass.getESuperTypes().add(this.getOperatorCommand());
		taskEClass.getESuperTypes().add(this.getCACObject());
		cacObjectEClass.getESuperTypes().add(theEcorePackage.getENamedElement());
		configRecordEClass.getESuperTypes().add(this.getCACObject());
		serviceRecordEClass.getESuperTypes().add(this.getConfigRecord());
		globalRecordEClass.getESuperTypes().add(this.getConfigRecord());
		userRecordEClass.getESuperTypes().add(this.getConfigRecord());
		configFieldEClass.getESuperTypes().add(this.getCACObject());
		configSchemaEClass.getESuperTypes().add(this.getCACObject());
		schemaFieldEClass.getESuperTypes().add(this.getCACObject());
		listFieldEClass.getESuperTypes().add(theEcorePackage.getENamedElement());
		listValueEClass.getESuperTypes().add(theEcorePackage.getENamedElement());
		serviceEClass.getESuperTypes().add(this.getCACObject());
		sSubEClass.getESuperTypes().add(this.getCACObject());
		sroEClass.getESuperTypes().add(this.getCACObject());
		sSub_CDCEClass.getESuperTypes().add(this.getSSub());
		tSubEClass.getESuperTypes().add(this.getCACObject());
		srmEClass.getESuperTypes().add(this.getCACObject());
		trmEClass.getESuperTypes().add(this.getCACObject());
		troEClass.getESuperTypes().add(this.getCACObject());
		tempSubEClass.getESuperTypes().add(this.getCACObject());
		tempRORMEClass.getESuperTypes().add(this.getCACObject());
		tempSub_I2IEClass.getESuperTypes().add(this.getTempSub());
		tempRORM_I2IEClass.getESuperTypes().add(this.getTempRORM());
		sSub_I2IEClass.getESuperTypes().add(this.getSSub());
		sro_I2IEClass.getESuperTypes().add(this.getSRO());
		srm_I2IEClass.getESuperTypes().add(this.getSRM());
		tSub_I2IEClass.getESuperTypes().add(this.getTSub());
		tro_I2IEClass.getESuperTypes().add(this.getTRO());
		trm_I2IEClass.getESuperTypes().add(this.getTRM());
		subEClass.getESuperTypes().add(this.getCACObject());
		tempLogicalGroupEClass.getESuperTypes().add(this.getCACObject());
		replProjectEClass.getESuperTypes().add(this.getCACObject());
		eventsEClass.getESuperTypes().add(this.getCACObject());
		tSubMetricsEClass.getESuperTypes().add(this.getCACObject());
		sSubMetricsEClass.getESuperTypes().add(this.getCACObject());
		tSubMetricLocationsEClass.getESuperTypes().add(this.getCACObject());
		sSubMetricLocationsEClass.getESuperTypes().add(this.getCACObject());
		userQPMetricLocationsEClass.getESuperTypes().add(this.getCACObject());
		userQPMetricEClass.getESuperTypes().add(this.getCACObject());
		userStmtMetricEClass.getESuperTypes().add(this.getCACObject());
		latencyThresholdMetricLocationsEClass.getESuperTypes().add(this.getCACObject());

		// Initialize classes and features; add operations and parameters
		initEClass(cacServerEClass, CACServer.class, "CACServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACServer_Version(), ecorePackage.getEString(), "version", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_Port(), ecorePackage.getEString(), "port", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_IpAddress(), ecorePackage.getEString(), "ipAddress", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_DataSource(), ecorePackage.getEString(), "dataSource", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_UserID(), ecorePackage.getEString(), "userID", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_UserPassword(), ecorePackage.getEString(), "userPassword", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_TotalMemory(), ecorePackage.getELong(), "totalMemory", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_UsedMemory(), ecorePackage.getELong(), "usedMemory", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_MaxUsedMemory(), ecorePackage.getELong(), "maxUsedMemory", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_TargetURL(), ecorePackage.getEString(), "targetURL", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_Paa_ip(), ecorePackage.getEString(), "paa_ip", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_Paa_port(), ecorePackage.getEString(), "paa_port", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_Maa_ip(), ecorePackage.getEString(), "maa_ip", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_Maa_port(), ecorePackage.getEString(), "maa_port", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_FeatureSchedEnd(), ecorePackage.getEBoolean(), "featureSchedEnd", "false", 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_FeatureApplyExit(), ecorePackage.getEBoolean(), "featureApplyExit", "false", 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACServer_HasMoreEvents(), ecorePackage.getEBoolean(), "hasMoreEvents", "false", 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_ConfigRecord(), this.getConfigRecord(), this.getConfigRecord_CACServer(), "ConfigRecord", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_ConfigSchema(), this.getConfigSchema(), this.getConfigSchema_CACServer(), "ConfigSchema", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_Services(), this.getService(), this.getService_Server(), "Services", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_SourceSubs(), this.getSSub(), this.getSSub_Server(), "sourceSubs", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_SourceROs(), this.getSRO(), this.getSRO_Server(), "sourceROs", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_TargetSubs(), this.getTSub(), this.getTSub_Server(), "targetSubs", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_TargetROs(), this.getTRO(), this.getTRO_Server(), "targetROs", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_LogicalGroup(), this.getSLogicalGroup(), this.getSLogicalGroup_Server(), "logicalGroup", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_TempLogicalGroup(), this.getTempLogicalGroup(), this.getTempLogicalGroup_Server(), "tempLogicalGroup", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_ReplProject(), this.getReplProject(), this.getReplProject_Servers(), "ReplProject", null, 0, 1, CACServer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_Events(), this.getEvents(), this.getEvents_Server(), "events", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_MetricSets(), this.getMetricSet(), this.getMetricSet_CACServer(), "metricSets", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_CollectMetrics(), this.getMetricCollection(), this.getMetricCollection_CACServer(), "collectMetrics", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_SSubMetricLocations(), this.getSSubMetricLocations(), null, "SSubMetricLocations", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_TSubMetricLocations(), this.getTSubMetricLocations(), null, "TSubMetricLocations", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_UserQPMetricLocations(), this.getUserQPMetricLocations(), null, "userQPMetricLocations", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_UserQPMetrics(), this.getUserQPMetric(), this.getUserQPMetric_Server(), "userQPMetrics", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_UserStmtMetrics(), this.getUserStmtMetric(), this.getUserStmtMetric_Server(), "userStmtMetrics", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_DisplaySection(), this.getDisplaySection(), this.getDisplaySection_CACServer(), "DisplaySection", null, 0, -1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACServer_LatencyThresholdMetricLocations(), this.getLatencyThresholdMetricLocations(), null, "LatencyThresholdMetricLocations", null, 0, 1, CACServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(taskEClass, Task.class, "Task", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTask_TaskID(), ecorePackage.getEString(), "taskID", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTask_Status(), ecorePackage.getEString(), "status", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTask_Service(), this.getService(), this.getService_Tasks(), "Service", null, 0, 1, Task.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cacObjectEClass, CACObject.class, "CACObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACObject_Label(), ecorePackage.getEString(), "label", null, 0, 1, CACObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configRecordEClass, ConfigRecord.class, "ConfigRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConfigRecord_ClassType(), ecorePackage.getEString(), "classType", null, 0, 1, ConfigRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigRecord_Version(), ecorePackage.getEString(), "version", null, 0, 1, ConfigRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigRecord_Fields(), this.getConfigField(), this.getConfigField_ConfigRecord(), "fields", null, 0, -1, ConfigRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigRecord_CACServer(), this.getCACServer(), this.getCACServer_ConfigRecord(), "CACServer", null, 0, 1, ConfigRecord.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigRecord_ConfigSchema(), this.getConfigSchema(), this.getConfigSchema_ConfigRecord(), "ConfigSchema", null, 0, 1, ConfigRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigRecord_ListFields(), this.getListField(), this.getListField_ConfigRecord(), "listFields", null, 0, -1, ConfigRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceRecordEClass, ServiceRecord.class, "ServiceRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getServiceRecord_TaskName(), ecorePackage.getEString(), "taskName", null, 0, 1, ServiceRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceRecord_ServiceName(), ecorePackage.getEString(), "serviceName", null, 0, 1, ServiceRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getServiceRecord_Critical(), ecorePackage.getEBoolean(), "critical", "false", 0, 1, ServiceRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceRecord_UserRecord(), this.getUserRecord(), this.getUserRecord_ServiceRecord(), "UserRecord", null, 0, -1, ServiceRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServiceRecord_Service(), this.getService(), this.getService_ServiceRecord(), "Service", null, 0, 1, ServiceRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(globalRecordEClass, GlobalRecord.class, "GlobalRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(userRecordEClass, UserRecord.class, "UserRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUserRecord_UserName(), ecorePackage.getEString(), "userName", null, 0, 1, UserRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserRecord_TaskName(), ecorePackage.getEString(), "taskName", null, 0, 1, UserRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserRecord_ServiceName(), ecorePackage.getEString(), "serviceName", null, 0, 1, UserRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUserRecord_ServiceRecord(), this.getServiceRecord(), this.getServiceRecord_UserRecord(), "ServiceRecord", null, 0, 1, UserRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configFieldEClass, ConfigField.class, "ConfigField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConfigField_Field(), ecorePackage.getEString(), "field", null, 0, 1, ConfigField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigField_Value(), ecorePackage.getEString(), "value", null, 0, 1, ConfigField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigField_Modified(), ecorePackage.getEBoolean(), "modified", "false", 0, 1, ConfigField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigField_ConfigRecord(), this.getConfigRecord(), this.getConfigRecord_Fields(), "ConfigRecord", null, 0, 1, ConfigField.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configSchemaEClass, ConfigSchema.class, "ConfigSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConfigSchema_ClassType(), ecorePackage.getEString(), "classType", null, 0, 1, ConfigSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigSchema_Version(), ecorePackage.getEString(), "version", null, 0, 1, ConfigSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigSchema_TaskName(), ecorePackage.getEString(), "taskName", null, 0, 1, ConfigSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigSchema_MinInstances(), ecorePackage.getEInt(), "minInstances", "0", 0, 1, ConfigSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigSchema_MaxInstances(), ecorePackage.getEInt(), "maxInstances", "0", 0, 1, ConfigSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigSchema_Fields(), this.getSchemaField(), this.getSchemaField_ConfigSchema(), "fields", null, 0, -1, ConfigSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigSchema_CACServer(), this.getCACServer(), this.getCACServer_ConfigSchema(), "CACServer", null, 0, 1, ConfigSchema.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfigSchema_ConfigRecord(), this.getConfigRecord(), this.getConfigRecord_ConfigSchema(), "ConfigRecord", null, 0, -1, ConfigSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(schemaFieldEClass, SchemaField.class, "SchemaField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSchemaField_Field(), ecorePackage.getEString(), "field", null, 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaField_Required(), ecorePackage.getEBoolean(), "required", "false", 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaField_Opaque(), ecorePackage.getEBoolean(), "opaque", "false", 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaField_DataType(), this.getDataNameType(), "dataType", "INT", 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaField_Length(), ecorePackage.getEInt(), "length", "0", 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaField_MinValue(), ecorePackage.getELong(), "minValue", null, 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaField_MaxValue(), ecorePackage.getELong(), "maxValue", null, 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaField_Default(), ecorePackage.getEString(), "default", null, 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSchemaField_List(), ecorePackage.getEBoolean(), "list", "false", 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSchemaField_ConfigSchema(), this.getConfigSchema(), this.getConfigSchema_Fields(), "ConfigSchema", null, 0, 1, SchemaField.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(operatorCommandEClass, OperatorCommand.class, "OperatorCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOperatorCommand_ErrorCode(), ecorePackage.getEString(), "errorCode", null, 0, 1, OperatorCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOperatorCommand_ErrorMsg(), ecorePackage.getEString(), "errorMsg", null, 0, 1, OperatorCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(listFieldEClass, ListField.class, "ListField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getListField_ConfigRecord(), this.getConfigRecord(), this.getConfigRecord_ListFields(), "ConfigRecord", null, 0, 1, ListField.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getListField_ListValues(), this.getListValue(), this.getListValue_ListField(), "listValues", null, 0, -1, ListField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(listValueEClass, ListValue.class, "ListValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getListValue_Value(), ecorePackage.getEString(), "value", null, 0, 1, ListValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getListValue_Modified(), ecorePackage.getEBoolean(), "modified", "false", 0, 1, ListValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getListValue_ListField(), this.getListField(), this.getListField_ListValues(), "ListField", null, 0, 1, ListValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceEClass, Service.class, "Service", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getService_Tasks(), this.getTask(), this.getTask_Service(), "Tasks", null, 0, -1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getService_Server(), this.getCACServer(), this.getCACServer_Services(), "Server", null, 0, 1, Service.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getService_ServiceRecord(), this.getServiceRecord(), this.getServiceRecord_Service(), "ServiceRecord", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sSubEClass, SSub.class, "SSub", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSSub_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_SrcSysID(), ecorePackage.getEString(), "srcSysID", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_TargetURL(), ecorePackage.getEString(), "targetURL", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_TargetURLIP(), ecorePackage.getEString(), "targetURLIP", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_Persistency(), this.getPersistType(), "persistency", "OFF", 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_Description(), ecorePackage.getEString(), "description", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_CaptureCache(), ecorePackage.getEInt(), "captureCache", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_CaptureCacheWarning(), ecorePackage.getEShort(), "captureCacheWarning", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_CaptureCacheProblem(), ecorePackage.getEShort(), "captureCacheProblem", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_PendingSrcSysID(), ecorePackage.getEString(), "pendingSrcSysID", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_PendingSrcSysDescr(), ecorePackage.getEString(), "pendingSrcSysDescr", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_State(), this.getSubStateType(), "state", "UNKNOWN", 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_Status(), this.getSubStatusType(), "status", "UNKNOWN", 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_ErrorCode(), ecorePackage.getEString(), "errorCode", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_SubType(), ecorePackage.getEInt(), "subType", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_MeanTime(), ecorePackage.getEInt(), "meanTime", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_HeartBeatTime(), ecorePackage.getEInt(), "heartBeatTime", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSSub_ActiveStandbyLatencyThreshold(), this.getLatencyThreshold(), null, "activeStandbyLatencyThreshold", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSSub_ActiveQueryLatencyThreshold1(), this.getLatencyThreshold(), null, "activeQueryLatencyThreshold1", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSSub_ActiveQueryLatencyThreshold2(), this.getLatencyThreshold(), null, "activeQueryLatencyThreshold2", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_SchedEndDateTime(), ecorePackage.getEString(), "schedEndDateTime", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSSub_Server(), this.getCACServer(), this.getCACServer_SourceSubs(), "server", null, 0, 1, SSub.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSSub_SRMs(), this.getSRM(), this.getSRM_SSub(), "sRMs", null, 0, -1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSSub_TSub(), this.getTSub(), this.getTSub_SSub(), "tSub", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSSub_Sub(), this.getSub(), this.getSub_SourceSub(), "Sub", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sroEClass, SRO.class, "SRO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSRO_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRO_Description(), ecorePackage.getEString(), "description", null, 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRO_Dbms(), this.getDBMSType(), "dbms", "IMS", 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRO_DbdName(), ecorePackage.getEString(), "dbdName", null, 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRO_ParallelAllowed(), ecorePackage.getEBoolean(), "parallelAllowed", "true", 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSRO_Server(), this.getCACServer(), this.getCACServer_SourceROs(), "server", null, 0, 1, SRO.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSRO_SRM(), this.getSRM(), this.getSRM_SRO(), "sRM", null, 0, -1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSRO_SLogicalGroup(), this.getSLogicalGroup(), this.getSLogicalGroup_SROs(), "sLogicalGroup", null, 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sSub_CDCEClass, SSub_CDC.class, "SSub_CDC", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSSub_CDC_PendingSysID(), ecorePackage.getEString(), "pendingSysID", null, 0, 1, SSub_CDC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_CDC_PendingSysDesc(), ecorePackage.getEString(), "pendingSysDesc", null, 0, 1, SSub_CDC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_CDC_TgtSysType(), ecorePackage.getEInt(), "tgtSysType", null, 0, 1, SSub_CDC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_CDC_TgtDBType(), ecorePackage.getEInt(), "tgtDBType", null, 0, 1, SSub_CDC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_CDC_TgtDBID(), ecorePackage.getEString(), "tgtDBID", null, 0, 1, SSub_CDC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSub_CDC_TgtDBOwn(), ecorePackage.getEString(), "tgtDBOwn", null, 0, 1, SSub_CDC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tSubEClass, TSub.class, "TSub", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTSub_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSub_SrcSysID(), ecorePackage.getEString(), "srcSysID", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSub_LatencyWarning(), ecorePackage.getEShort(), "latencyWarning", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSub_LatencyProblem(), ecorePackage.getEShort(), "latencyProblem", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSub_ActiveStandbyLatencyThresholdMetrics(), this.getLatencyThresholdMetrics(), null, "activeStandbyLatencyThresholdMetrics", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSub_ActiveQueryLatencyThreshold1Metrics(), this.getLatencyThresholdMetrics(), null, "activeQueryLatencyThreshold1Metrics", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSub_ActiveQueryLatencyThreshold2Metrics(), this.getLatencyThresholdMetrics(), null, "activeQueryLatencyThreshold2Metrics", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSub_ParallelApply(), ecorePackage.getEInt(), "parallelApply", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSub_PsbName(), ecorePackage.getEString(), "psbName", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSub_ApplyCache(), ecorePackage.getEInt(), "applyCache", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSub_ApplyCacheWarning(), ecorePackage.getEShort(), "applyCacheWarning", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSub_ApplyCacheProblem(), ecorePackage.getEShort(), "applyCacheProblem", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSub_ApplyExitName(), ecorePackage.getEString(), "applyExitName", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSub_Server(), this.getCACServer(), this.getCACServer_TargetSubs(), "server", null, 0, 1, TSub.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSub_TRMs(), this.getTRM(), this.getTRM_TSub(), "tRMs", null, 0, -1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSub_SSub(), this.getSSub(), this.getSSub_TSub(), "sSub", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSub_Sub(), this.getSub(), this.getSub_TargetSub(), "Sub", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(srmEClass, SRM.class, "SRM", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSRM_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_InstanceID(), ecorePackage.getEInt(), "instanceID", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_State(), this.getStateType(), "state", "PARKED", 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_UpdMethod(), ecorePackage.getEChar(), "updMethod", "74", 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_Description(), ecorePackage.getEString(), "description", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_Dbms(), this.getDBMSType(), "dbms", "IMS", 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_DescribeRequired(), ecorePackage.getEBoolean(), "describeRequired", "false", 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_RefreshStart(), ecorePackage.getEString(), "refreshStart", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_RefreshEnd(), ecorePackage.getEString(), "refreshEnd", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_CapturePoint(), ecorePackage.getEString(), "capturePoint", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSRM_BeforeImage(), this.getBeforeImageType(), "beforeImage", "SEND_B4_IMAGE_ON", 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSRM_SSub(), this.getSSub(), this.getSSub_SRMs(), "sSub", null, 0, 1, SRM.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSRM_SRO(), this.getSRO(), this.getSRO_SRM(), "sRO", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSRM_TRM(), this.getTRM(), this.getTRM_SRM(), "tRM", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(trmEClass, TRM.class, "TRM", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTRM_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, TRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTRM_Apply(), this.getApplyType(), "apply", "STANDARD_APPLY", 0, 1, TRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTRM_TSub(), this.getTSub(), this.getTSub_TRMs(), "tSub", null, 0, 1, TRM.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTRM_TRO(), this.getTRO(), this.getTRO_TRM(), "tRO", null, 0, 1, TRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTRM_SRM(), this.getSRM(), this.getSRM_TRM(), "sRM", null, 0, 1, TRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(troEClass, TRO.class, "TRO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTRO_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTRO_Description(), ecorePackage.getEString(), "description", null, 0, 1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTRO_Dbms(), this.getDBMSType(), "dbms", "IMS", 0, 1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTRO_DbdName(), ecorePackage.getEString(), "dbdName", null, 0, 1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTRO_Server(), this.getCACServer(), this.getCACServer_TargetROs(), "server", null, 0, 1, TRO.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTRO_TRM(), this.getTRM(), this.getTRM_TRO(), "tRM", null, 0, -1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tempSubEClass, TempSub.class, "TempSub", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTempSub_SID(), ecorePackage.getEInt(), "sID", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_SSrcSysID(), ecorePackage.getEString(), "sSrcSysID", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_STargetURL(), ecorePackage.getEString(), "sTargetURL", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_SPersistency(), this.getPersistType(), "sPersistency", "OFF", 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_SDescription(), ecorePackage.getEString(), "sDescription", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_SCaptureCache(), ecorePackage.getEInt(), "sCaptureCache", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_TID(), ecorePackage.getEInt(), "tID", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_LatencyWarning(), ecorePackage.getEShort(), "latencyWarning", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_LatencyProblem(), ecorePackage.getEShort(), "latencyProblem", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_CaptureCacheWarning(), ecorePackage.getEShort(), "captureCacheWarning", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_CaptureCacheProblem(), ecorePackage.getEShort(), "captureCacheProblem", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_SubType(), ecorePackage.getEInt(), "subType", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_TPsbName(), ecorePackage.getEString(), "tPsbName", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_TParallelApply(), ecorePackage.getEInt(), "tParallelApply", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_TApplyCache(), ecorePackage.getEInt(), "tApplyCache", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_ApplyCacheWarning(), ecorePackage.getEShort(), "applyCacheWarning", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_ApplyCacheProblem(), ecorePackage.getEShort(), "applyCacheProblem", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempSub_TApplyExitName(), ecorePackage.getEString(), "tApplyExitName", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTempSub_TempRORMs(), this.getTempRORM(), this.getTempRORM_TempSub(), "tempRORMs", null, 0, -1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tempRORMEClass, TempRORM.class, "TempRORM", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTempRORM_Dbms(), this.getDBMSType(), "dbms", "IMS", 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_Description(), ecorePackage.getEString(), "description", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_SROID(), ecorePackage.getEInt(), "sROID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_SRMID(), ecorePackage.getEInt(), "sRMID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_SRMinstanceID(), ecorePackage.getEInt(), "sRMinstanceID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_SRMstate(), this.getStateType(), "sRMstate", "PARKED", 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_SRMupdMethod(), ecorePackage.getEChar(), "sRMupdMethod", "74", 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_SRMcapturePoint(), ecorePackage.getEString(), "sRMcapturePoint", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_TROID(), ecorePackage.getEInt(), "tROID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_TRMID(), ecorePackage.getEInt(), "tRMID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_RormName(), ecorePackage.getEString(), "rormName", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_SRMbeforeImage(), this.getBeforeImageType(), "sRMbeforeImage", "SEND_B4_IMAGE_ON", 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_TRMapply(), this.getApplyType(), "tRMapply", "STANDARD_APPLY", 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTempRORM_SParallelAllowed(), ecorePackage.getEBoolean(), "sParallelAllowed", "true", 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTempRORM_TempSub(), this.getTempSub(), this.getTempSub_TempRORMs(), "tempSub", null, 0, 1, TempRORM.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTempRORM_TempLogicalGroup(), this.getTempLogicalGroup(), this.getTempLogicalGroup_TempRORM(), "tempLogicalGroup", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sLogicalGroupEClass, SLogicalGroup.class, "SLogicalGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSLogicalGroup_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, SLogicalGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSLogicalGroup_SROs(), this.getSRO(), this.getSRO_SLogicalGroup(), "sROs", null, 0, -1, SLogicalGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSLogicalGroup_Server(), this.getCACServer(), this.getCACServer_LogicalGroup(), "server", null, 0, 1, SLogicalGroup.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(subEClass, Sub.class, "Sub", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSub_State(), ecorePackage.getEInt(), "state", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSub_Status(), ecorePackage.getEInt(), "status", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSub_Latency(), ecorePackage.getEInt(), "latency", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSub_SourceSub(), this.getSSub(), this.getSSub_Sub(), "sourceSub", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSub_TargetSub(), this.getTSub(), this.getTSub_Sub(), "targetSub", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSub_ReplProject(), this.getReplProject(), this.getReplProject_Subs(), "replProject", null, 0, 1, Sub.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSub_Events(), this.getEvents(), this.getEvents_Subscription(), "events", null, 0, -1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSub_TSubMetrics(), this.getTSubMetrics(), this.getTSubMetrics_Sub(), "TSubMetrics", null, 0, -1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSub_SSubMetrics(), this.getSSubMetrics(), this.getSSubMetrics_Sub(), "SSubMetrics", null, 0, -1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSub_FirstTSubMetrics(), this.getTSubMetrics(), null, "firstTSubMetrics", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSub_FirstSSubMetrics(), this.getSSubMetrics(), null, "firstSSubMetrics", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tempLogicalGroupEClass, TempLogicalGroup.class, "TempLogicalGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTempLogicalGroup_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, TempLogicalGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTempLogicalGroup_TempRORM(), this.getTempRORM(), this.getTempRORM_TempLogicalGroup(), "tempRORM", null, 0, -1, TempLogicalGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTempLogicalGroup_Server(), this.getCACServer(), this.getCACServer_TempLogicalGroup(), "Server", null, 0, 1, TempLogicalGroup.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(replProjectEClass, ReplProject.class, "ReplProject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getReplProject_Subs(), this.getSub(), this.getSub_ReplProject(), "Subs", null, 0, -1, ReplProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReplProject_Servers(), this.getCACServer(), this.getCACServer_ReplProject(), "servers", null, 0, -1, ReplProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReplProject_Events(), this.getEvents(), this.getEvents_ReplProject(), "events", null, 0, -1, ReplProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eventsEClass, Events.class, "Events", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEvents_Type(), this.getEventType(), "type", "INFO", 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEvents_EventID(), ecorePackage.getEString(), "eventID", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEvents_EventMsg(), ecorePackage.getEString(), "eventMsg", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEvents_Origin(), ecorePackage.getEString(), "origin", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEvents_Date(), ecorePackage.getEString(), "date", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEvents_Time(), ecorePackage.getEString(), "time", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEvents_Hidden(), ecorePackage.getEBoolean(), "hidden", "false", 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEvents_TOD(), ecorePackage.getELong(), "TOD", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEvents_ReplProject(), this.getReplProject(), this.getReplProject_Events(), "replProject", null, 0, 1, Events.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEvents_Subscription(), this.getSub(), this.getSub_Events(), "subscription", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEvents_Server(), this.getCACServer(), this.getCACServer_Events(), "server", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(metricSetEClass, MetricSet.class, "MetricSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMetricSet_MetricSet(), ecorePackage.getEString(), "metricSet", null, 0, 1, MetricSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricSet_Diagnostic(), ecorePackage.getEBoolean(), "diagnostic", null, 0, 1, MetricSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricSet_Metrics(), this.getMetricElement(), this.getMetricElement_MetricSet(), "metrics", null, 0, -1, MetricSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricSet_MetricSubsets(), this.getMetricSet(), this.getMetricSet_MetricParent(), "metricSubsets", null, 0, -1, MetricSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricSet_MetricParent(), this.getMetricSet(), this.getMetricSet_MetricSubsets(), "metricParent", null, 0, 1, MetricSet.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricSet_CACServer(), this.getCACServer(), this.getCACServer_MetricSets(), "CACServer", null, 0, 1, MetricSet.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(metricElementEClass, MetricElement.class, "MetricElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMetricElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricElement_Key(), ecorePackage.getEInt(), "key", null, 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricElement_Type(), this.getMetricType(), "type", "CHAR", 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricElement_Uom(), this.getUOMType(), "uom", "NONE", 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricElement_RelGrp(), ecorePackage.getEInt(), "relGrp", null, 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricElement_Role(), this.getRoleType(), "role", "UNREL", 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricElement_MetricSet(), this.getMetricSet(), this.getMetricSet_Metrics(), "MetricSet", null, 0, 1, MetricElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(metricInstanceEClass, MetricInstance.class, "MetricInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMetricInstance_Data(), this.getMetricData(), this.getMetricData_MetricInstance(), "data", null, 0, -1, MetricInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricInstance_MetricChildSection(), this.getMetricSection(), this.getMetricSection_MetricParent(), "metricChildSection", null, 0, -1, MetricInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricInstance_MetricSection(), this.getMetricSection(), this.getMetricSection_Instance(), "metricSection", null, 0, 1, MetricInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(metricDataEClass, MetricData.class, "MetricData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMetricData_Name(), ecorePackage.getEString(), "name", null, 0, 1, MetricData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricData_ValueS(), ecorePackage.getEString(), "valueS", null, 0, 1, MetricData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricData_ValueI(), ecorePackage.getEInt(), "valueI", null, 0, 1, MetricData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricData_ValueL(), ecorePackage.getELong(), "valueL", null, 0, 1, MetricData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetricData_ValueF(), ecorePackage.getEFloat(), "valueF", null, 0, 1, MetricData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricData_MetricInstance(), this.getMetricInstance(), this.getMetricInstance_Data(), "metricInstance", null, 0, 1, MetricData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(metricCollectionEClass, MetricCollection.class, "MetricCollection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMetricCollection_TimeStamp(), ecorePackage.getEString(), "timeStamp", null, 0, 1, MetricCollection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricCollection_CACServer(), this.getCACServer(), this.getCACServer_CollectMetrics(), "CACServer", null, 0, 1, MetricCollection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricCollection_MetricSection(), this.getMetricSection(), this.getMetricSection_MetricCollection(), "metricSection", null, 0, -1, MetricCollection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(metricSectionEClass, MetricSection.class, "MetricSection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMetricSection_MetricSet(), ecorePackage.getEString(), "metricSet", null, 0, 1, MetricSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricSection_MetricParent(), this.getMetricInstance(), this.getMetricInstance_MetricChildSection(), "metricParent", null, 0, 1, MetricSection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricSection_MetricCollection(), this.getMetricCollection(), this.getMetricCollection_MetricSection(), "MetricCollection", null, 0, 1, MetricSection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetricSection_Instance(), this.getMetricInstance(), this.getMetricInstance_MetricSection(), "instance", null, 0, -1, MetricSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(productEClass, Product.class, "Product", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProduct_Name(), ecorePackage.getEString(), "name", null, 0, 1, Product.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProduct_Roles(), this.getRole(), this.getRole_Product(), "roles", null, 0, -1, Product.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProduct_Components(), this.getComponent(), this.getComponent_Product(), "components", null, 0, -1, Product.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProduct_ProductGroup(), this.getProductGroup(), this.getProductGroup_Products(), "productGroup", null, 0, 1, Product.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(roleEClass, Role.class, "Role", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRole_Name(), ecorePackage.getEString(), "name", null, 0, 1, Role.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRole_Product(), this.getProduct(), this.getProduct_Roles(), "product", null, 0, 1, Role.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRole_Components(), this.getComponent(), this.getComponent_Role(), "components", null, 0, -1, Role.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentEClass, Component.class, "Component", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComponent_Dataset(), ecorePackage.getEString(), "dataset", null, 0, 1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponent_Member(), ecorePackage.getEString(), "member", null, 0, 1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponent_Product(), this.getProduct(), this.getProduct_Components(), "product", null, 0, 1, Component.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponent_Role(), this.getRole(), this.getRole_Components(), "role", null, 0, 1, Component.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponent_TproductGroup(), this.getProductGroup(), this.getProductGroup_Components(), "tproductGroup", null, 0, 1, Component.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(productGroupEClass, ProductGroup.class, "ProductGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProductGroup_Name(), ecorePackage.getEString(), "name", null, 0, 1, ProductGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProductGroup_Products(), this.getProduct(), this.getProduct_ProductGroup(), "products", null, 0, -1, ProductGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProductGroup_Components(), this.getComponent(), this.getComponent_TproductGroup(), "components", null, 0, -1, ProductGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tSubMetricsEClass, TSubMetrics.class, "TSubMetrics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTSubMetrics_MetricTimestamp(), ecorePackage.getEString(), "metricTimestamp", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_LocalTime(), ecorePackage.getEString(), "localTime", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_MsSinceLastPoll(), ecorePackage.getELong(), "msSinceLastPoll", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_End2endLatency(), ecorePackage.getELong(), "end2endLatency", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_End2endLatencyMS(), ecorePackage.getELong(), "end2endLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_End2endAvgLatencyMS(), ecorePackage.getELong(), "end2endAvgLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_End2endHighestLatencyMS(), ecorePackage.getELong(), "end2endHighestLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_LrsToNetLatency(), ecorePackage.getELong(), "lrsToNetLatency", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_LrsToNetLatencyMS(), ecorePackage.getELong(), "lrsToNetLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CaptureLatency(), ecorePackage.getELong(), "captureLatency", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CaptureLatencyMS(), ecorePackage.getELong(), "captureLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CaptureAvgLatencyMS(), ecorePackage.getELong(), "captureAvgLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CaptureHighestLatencyMS(), ecorePackage.getELong(), "captureHighestLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_NetworkLatency(), ecorePackage.getELong(), "networkLatency", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_NetworkLatencyMS(), ecorePackage.getELong(), "networkLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_NetworkAvgLatencyMS(), ecorePackage.getELong(), "networkAvgLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_NetworkHighestLatencyMS(), ecorePackage.getELong(), "networkHighestLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_ApplyLatency(), ecorePackage.getELong(), "applyLatency", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_ApplyLatencyMS(), ecorePackage.getELong(), "applyLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_ApplyAvgLatencyMS(), ecorePackage.getELong(), "applyAvgLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_ApplyHighestLatencyMS(), ecorePackage.getELong(), "applyHighestLatencyMS", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_ApplyCache(), ecorePackage.getEInt(), "applyCache", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_BytesIn(), ecorePackage.getELong(), "bytesIn", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_RowsIn(), ecorePackage.getELong(), "rowsIn", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CommitsIn(), ecorePackage.getELong(), "commitsIn", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_InsertsIn(), ecorePackage.getELong(), "insertsIn", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_UpdatesIn(), ecorePackage.getELong(), "updatesIn", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_DeletesIn(), ecorePackage.getELong(), "deletesIn", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_BytesOut(), ecorePackage.getELong(), "bytesOut", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_RowsOut(), ecorePackage.getELong(), "rowsOut", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CommitsOut(), ecorePackage.getELong(), "commitsOut", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_InsertsOut(), ecorePackage.getELong(), "insertsOut", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_UpdatesOut(), ecorePackage.getELong(), "updatesOut", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_DeletesOut(), ecorePackage.getELong(), "deletesOut", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_BytesInSec(), ecorePackage.getELong(), "bytesInSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_RowsInSec(), ecorePackage.getELong(), "rowsInSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CommitsInSec(), ecorePackage.getELong(), "commitsInSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_InsertsInSec(), ecorePackage.getELong(), "insertsInSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_UpdatesInSec(), ecorePackage.getELong(), "updatesInSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_DeletesInSec(), ecorePackage.getELong(), "deletesInSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_BytesOutSec(), ecorePackage.getELong(), "bytesOutSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_RowsOutSec(), ecorePackage.getELong(), "rowsOutSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CommitsOutSec(), ecorePackage.getELong(), "commitsOutSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_InsertsOutSec(), ecorePackage.getELong(), "insertsOutSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_UpdatesOutSec(), ecorePackage.getELong(), "updatesOutSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_DeletesOutSec(), ecorePackage.getELong(), "deletesOutSec", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CacheBlockThrshld(), ecorePackage.getEInt(), "cacheBlockThrshld", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_CacheResumeThrshld(), ecorePackage.getEInt(), "cacheResumeThrshld", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_LastApplied(), ecorePackage.getEString(), "lastApplied", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_FlowControlState(), ecorePackage.getEString(), "flowControlState", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_PacingBlocksSent(), ecorePackage.getEInt(), "pacingBlocksSent", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetrics_PacingResumesSent(), ecorePackage.getEInt(), "pacingResumesSent", null, 0, 1, TSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSubMetrics_Sub(), this.getSub(), this.getSub_TSubMetrics(), "Sub", null, 0, 1, TSubMetrics.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sSubMetricsEClass, SSubMetrics.class, "SSubMetrics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSSubMetrics_MetricTimestamp(), ecorePackage.getEString(), "metricTimestamp", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_MsSinceLastPoll(), ecorePackage.getELong(), "msSinceLastPoll", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_LocalTime(), ecorePackage.getEString(), "localTime", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_CaptureCache(), ecorePackage.getEInt(), "captureCache", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_BytesIn(), ecorePackage.getELong(), "bytesIn", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_RowsIn(), ecorePackage.getELong(), "rowsIn", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_CommitsIn(), ecorePackage.getELong(), "commitsIn", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_InsertsIn(), ecorePackage.getELong(), "insertsIn", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_UpdatesIn(), ecorePackage.getELong(), "updatesIn", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_DeletesIn(), ecorePackage.getELong(), "deletesIn", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_BytesOut(), ecorePackage.getELong(), "bytesOut", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_RowsOut(), ecorePackage.getELong(), "rowsOut", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_CommitsOut(), ecorePackage.getELong(), "commitsOut", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_InsertsOut(), ecorePackage.getELong(), "insertsOut", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_UpdatesOut(), ecorePackage.getELong(), "updatesOut", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_DeletesOut(), ecorePackage.getELong(), "deletesOut", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_BytesInSec(), ecorePackage.getELong(), "bytesInSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_RowsInSec(), ecorePackage.getELong(), "rowsInSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_CommitsInSec(), ecorePackage.getELong(), "commitsInSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_InsertsInSec(), ecorePackage.getELong(), "insertsInSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_UpdatesInSec(), ecorePackage.getELong(), "updatesInSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_DeletesInSec(), ecorePackage.getELong(), "deletesInSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_BytesOutSec(), ecorePackage.getELong(), "bytesOutSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_RowsOutSec(), ecorePackage.getELong(), "rowsOutSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_CommitsOutSec(), ecorePackage.getELong(), "commitsOutSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_InsertsOutSec(), ecorePackage.getELong(), "insertsOutSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_UpdatesOutSec(), ecorePackage.getELong(), "updatesOutSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_DeletesOutSec(), ecorePackage.getELong(), "deletesOutSec", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_CacheBlockThrshld(), ecorePackage.getEInt(), "cacheBlockThrshld", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_CacheResumeThrshld(), ecorePackage.getEInt(), "cacheResumeThrshld", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_MCacheBlockThrshld(), ecorePackage.getEInt(), "mCacheBlockThrshld", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_MCacheMinThrshld(), ecorePackage.getEInt(), "mCacheMinThrshld", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_FlowControlState(), ecorePackage.getEString(), "flowControlState", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_PacingBlocksReceived(), ecorePackage.getEInt(), "pacingBlocksReceived", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_PacingResumesReceived(), ecorePackage.getEInt(), "pacingResumesReceived", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_RowsRefreshedIn(), ecorePackage.getELong(), "rowsRefreshedIn", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_RowsRefreshedOut(), ecorePackage.getELong(), "rowsRefreshedOut", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetrics_NumberOfRowsRefreshPendingSubs(), ecorePackage.getEInt(), "numberOfRowsRefreshPendingSubs", null, 0, 1, SSubMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSSubMetrics_Sub(), this.getSub(), this.getSub_SSubMetrics(), "Sub", null, 0, 1, SSubMetrics.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tSubMetricLocationsEClass, TSubMetricLocations.class, "TSubMetricLocations", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTSubMetricLocations_End2endLatencyLoc(), ecorePackage.getEInt(), "end2endLatencyLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_LrsToNetLatencyLoc(), ecorePackage.getEInt(), "lrsToNetLatencyLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_CaptureLatencyLoc(), ecorePackage.getEInt(), "captureLatencyLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_NetworkLatencyLoc(), ecorePackage.getEInt(), "networkLatencyLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_ApplyLatencyLoc(), ecorePackage.getEInt(), "applyLatencyLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_ApplyCacheLoc(), ecorePackage.getEInt(), "applyCacheLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_BytesInLoc(), ecorePackage.getEInt(), "bytesInLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_RowsInLoc(), ecorePackage.getEInt(), "rowsInLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_CommitsInLoc(), ecorePackage.getEInt(), "commitsInLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_InsertsInLoc(), ecorePackage.getEInt(), "insertsInLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_UpdatesInLoc(), ecorePackage.getEInt(), "updatesInLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_DeletesInLoc(), ecorePackage.getEInt(), "deletesInLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_BytesOutLoc(), ecorePackage.getEInt(), "bytesOutLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_RowsOutLoc(), ecorePackage.getEInt(), "rowsOutLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_CommitsOutLoc(), ecorePackage.getEInt(), "commitsOutLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_InsertsOutLoc(), ecorePackage.getEInt(), "insertsOutLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_UpdatesOutLoc(), ecorePackage.getEInt(), "updatesOutLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_DeletesOuLoc(), ecorePackage.getEInt(), "deletesOuLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_CacheBlockThrshldLoc(), ecorePackage.getEInt(), "cacheBlockThrshldLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_CacheResumeThrshldLoc(), ecorePackage.getEInt(), "cacheResumeThrshldLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_LastAppliedLoc(), ecorePackage.getEInt(), "lastAppliedLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_FlowControlStateLoc(), ecorePackage.getEInt(), "flowControlStateLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_PacingBlocksSentLoc(), ecorePackage.getEInt(), "pacingBlocksSentLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubMetricLocations_PacingResumesSentLoc(), ecorePackage.getEInt(), "pacingResumesSentLoc", null, 0, 1, TSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sSubMetricLocationsEClass, SSubMetricLocations.class, "SSubMetricLocations", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSSubMetricLocations_CaptureCacheLoc(), ecorePackage.getEInt(), "captureCacheLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_BytesInLoc(), ecorePackage.getEInt(), "bytesInLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_RowsInLoc(), ecorePackage.getEInt(), "rowsInLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_CommitsInLoc(), ecorePackage.getEInt(), "commitsInLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_InsertsInLoc(), ecorePackage.getEInt(), "insertsInLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_UpdatesInLoc(), ecorePackage.getEInt(), "updatesInLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_DeletesInLoc(), ecorePackage.getEInt(), "deletesInLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_BytesOutLoc(), ecorePackage.getEInt(), "bytesOutLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_RowsOutLoc(), ecorePackage.getEInt(), "rowsOutLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_CommitsOutLoc(), ecorePackage.getEInt(), "commitsOutLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_InsertsOutLoc(), ecorePackage.getEInt(), "insertsOutLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_UpdatesOutLoc(), ecorePackage.getEInt(), "updatesOutLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_DeletesOuLoc(), ecorePackage.getEInt(), "deletesOuLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_CacheBlockThrshldLoc(), ecorePackage.getEInt(), "cacheBlockThrshldLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_CacheResumeThrshldLoc(), ecorePackage.getEInt(), "cacheResumeThrshldLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_LastAppliedLoc(), ecorePackage.getEInt(), "lastAppliedLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_FlowControlStateLoc(), ecorePackage.getEInt(), "flowControlStateLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_PacingBlocksSentLoc(), ecorePackage.getEInt(), "pacingBlocksSentLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_PacingResumesSentLoc(), ecorePackage.getEInt(), "pacingResumesSentLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_NumberOfRowsRefreshPendingSubsLoc(), ecorePackage.getEInt(), "numberOfRowsRefreshPendingSubsLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_RowsRefreshedInLoc(), ecorePackage.getEInt(), "rowsRefreshedInLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSSubMetricLocations_RowsRefreshedOutLoc(), ecorePackage.getEInt(), "rowsRefreshedOutLoc", null, 0, 1, SSubMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userQPMetricLocationsEClass, UserQPMetricLocations.class, "UserQPMetricLocations", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUserQPMetricLocations_UserNameLoc(), ecorePackage.getEInt(), "userNameLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_TaskIdLoc(), ecorePackage.getEInt(), "taskIdLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_ServiceNameLoc(), ecorePackage.getEInt(), "serviceNameLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_TransSuccessLoc(), ecorePackage.getEInt(), "transSuccessLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_TransFailLoc(), ecorePackage.getEInt(), "transFailLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_StmtsCreatedLoc(), ecorePackage.getEInt(), "stmtsCreatedLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_StmtsDeletedLoc(), ecorePackage.getEInt(), "stmtsDeletedLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_RowsRetrievedLoc(), ecorePackage.getEInt(), "rowsRetrievedLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_RowsInsertedLoc(), ecorePackage.getEInt(), "rowsInsertedLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_RowsUpdatedLoc(), ecorePackage.getEInt(), "rowsUpdatedLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_RowsDeletedLoc(), ecorePackage.getEInt(), "rowsDeletedLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_StmtNameLoc(), ecorePackage.getEInt(), "stmtNameLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_StmtTypeLoc(), ecorePackage.getEInt(), "stmtTypeLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_StmtStateLoc(), ecorePackage.getEInt(), "stmtStateLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_StmtStartTimeLoc(), ecorePackage.getEInt(), "stmtStartTimeLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_StmtMemCurrLoc(), ecorePackage.getEInt(), "stmtMemCurrLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetricLocations_StmtMemMaxLoc(), ecorePackage.getEInt(), "stmtMemMaxLoc", null, 0, 1, UserQPMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userQPMetricEClass, UserQPMetric.class, "UserQPMetric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUserQPMetric_Timestamp(), ecorePackage.getEString(), "timestamp", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_UserName(), ecorePackage.getEString(), "userName", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_TaskID(), ecorePackage.getEInt(), "taskID", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_ServiceName(), ecorePackage.getEString(), "serviceName", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_TransSuccess(), ecorePackage.getELong(), "transSuccess", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_TransFail(), ecorePackage.getELong(), "transFail", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_StmtsCreated(), ecorePackage.getELong(), "stmtsCreated", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_StmtsDeleted(), ecorePackage.getELong(), "stmtsDeleted", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_RowsRetrieved(), ecorePackage.getELong(), "rowsRetrieved", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_RowsInserted(), ecorePackage.getELong(), "rowsInserted", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_RowsUpdated(), ecorePackage.getELong(), "rowsUpdated", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserQPMetric_RowsDeleted(), ecorePackage.getELong(), "rowsDeleted", null, 0, 1, UserQPMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUserQPMetric_Server(), this.getCACServer(), this.getCACServer_UserQPMetrics(), "server", null, 0, 1, UserQPMetric.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userStmtMetricEClass, UserStmtMetric.class, "UserStmtMetric", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUserStmtMetric_Timestamp(), ecorePackage.getEString(), "timestamp", null, 0, 1, UserStmtMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserStmtMetric_UserName(), ecorePackage.getEString(), "userName", null, 0, 1, UserStmtMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserStmtMetric_TaskID(), ecorePackage.getEInt(), "taskID", null, 0, 1, UserStmtMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserStmtMetric_ServiceName(), ecorePackage.getEString(), "serviceName", null, 0, 1, UserStmtMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserStmtMetric_Type(), ecorePackage.getEString(), "type", null, 0, 1, UserStmtMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserStmtMetric_State(), ecorePackage.getEString(), "state", null, 0, 1, UserStmtMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserStmtMetric_MemCurr(), ecorePackage.getELong(), "memCurr", null, 0, 1, UserStmtMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserStmtMetric_MemMax(), ecorePackage.getELong(), "memMax", null, 0, 1, UserStmtMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUserStmtMetric_StartTime(), ecorePackage.getEString(), "startTime", null, 0, 1, UserStmtMetric.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUserStmtMetric_Server(), this.getCACServer(), this.getCACServer_UserStmtMetrics(), "server", null, 0, 1, UserStmtMetric.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(displaySectionEClass, DisplaySection.class, "DisplaySection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDisplaySection_MetricSet(), ecorePackage.getEString(), "metricSet", null, 0, 1, DisplaySection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplaySection_CACServer(), this.getCACServer(), this.getCACServer_DisplaySection(), "CACServer", null, 0, 1, DisplaySection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplaySection_DisplaySectionInstance(), this.getDisplaySectionInstance(), this.getDisplaySectionInstance_DisplaySection(), "DisplaySectionInstance", null, 0, -1, DisplaySection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplaySection_DisplayParent(), this.getDisplaySectionInstance(), this.getDisplaySectionInstance_DisplayChildSections(), "displayParent", null, 0, 1, DisplaySection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplaySection_DisplayInstances(), this.getDisplayInstances(), this.getDisplayInstances_DisplaySection(), "DisplayInstances", null, 0, -1, DisplaySection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(displaySectionInstanceEClass, DisplaySectionInstance.class, "DisplaySectionInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDisplaySectionInstance_Name(), ecorePackage.getEString(), "name", null, 0, 1, DisplaySectionInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplaySectionInstance_DisplaySection(), this.getDisplaySection(), this.getDisplaySection_DisplaySectionInstance(), "DisplaySection", null, 0, 1, DisplaySectionInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplaySectionInstance_DisplayChildSections(), this.getDisplaySection(), this.getDisplaySection_DisplayParent(), "displayChildSections", null, 0, -1, DisplaySectionInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplaySectionInstance_DisplayInstances(), this.getDisplayInstances(), this.getDisplayInstances_DisplaySectionInstance(), "DisplayInstances", null, 0, -1, DisplaySectionInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(displayInstancesEClass, DisplayInstances.class, "DisplayInstances", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDisplayInstances_TimeStamp(), ecorePackage.getEString(), "timeStamp", null, 0, 1, DisplayInstances.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplayInstances_DisplaySectionInstance(), this.getDisplaySectionInstance(), this.getDisplaySectionInstance_DisplayInstances(), "DisplaySectionInstance", null, 0, 1, DisplayInstances.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplayInstances_DisplayData(), this.getDisplayData(), this.getDisplayData_DisplayInstances(), "DisplayData", null, 0, -1, DisplayInstances.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplayInstances_DisplaySection(), this.getDisplaySection(), this.getDisplaySection_DisplayInstances(), "DisplaySection", null, 0, 1, DisplayInstances.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(displayDataEClass, DisplayData.class, "DisplayData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDisplayData_Name(), ecorePackage.getEString(), "name", null, 0, 1, DisplayData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDisplayData_Value(), ecorePackage.getEString(), "value", null, 0, 1, DisplayData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDisplayData_Numeric(), ecorePackage.getEBoolean(), "numeric", "false", 0, 1, DisplayData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDisplayData_Uom(), ecorePackage.getEString(), "uom", null, 0, 1, DisplayData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDisplayData_DisplayInstances(), this.getDisplayInstances(), this.getDisplayInstances_DisplayData(), "DisplayInstances", null, 0, 1, DisplayData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(latencyThresholdEClass, LatencyThreshold.class, "LatencyThreshold", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLatencyThreshold_MaxTime(), ecorePackage.getEInt(), "maxTime", null, 0, 1, LatencyThreshold.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThreshold_CriticalTime(), ecorePackage.getEInt(), "criticalTime", null, 0, 1, LatencyThreshold.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThreshold_ResetTime(), ecorePackage.getEInt(), "resetTime", null, 0, 1, LatencyThreshold.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThreshold_DiscreteTime(), ecorePackage.getEInt(), "discreteTime", null, 0, 1, LatencyThreshold.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThreshold_ConstrainedTime(), ecorePackage.getEInt(), "constrainedTime", null, 0, 1, LatencyThreshold.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThreshold_ThresholdSetName(), ecorePackage.getEString(), "thresholdSetName", null, 0, 1, LatencyThreshold.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(latencyThresholdMetricLocationsEClass, LatencyThresholdMetricLocations.class, "LatencyThresholdMetricLocations", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLatencyThresholdMetricLocations_SetNameLoc(), ecorePackage.getEInt(), "setNameLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_SetStateLoc(), ecorePackage.getEInt(), "setStateLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_MaxLatencyLoc(), ecorePackage.getEInt(), "maxLatencyLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_CriticalLatencyLoc(), ecorePackage.getEInt(), "criticalLatencyLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_ConstrndLatencyLoc(), ecorePackage.getEInt(), "constrndLatencyLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_ResetLatencyLoc(), ecorePackage.getEInt(), "resetLatencyLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_DiscreteLatencyLoc(), ecorePackage.getEInt(), "discreteLatencyLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_MeanTimeLoc(), ecorePackage.getEInt(), "meanTimeLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_HeartBeatTimeLoc(), ecorePackage.getEInt(), "heartBeatTimeLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_MaxEventCountLoc(), ecorePackage.getEInt(), "maxEventCountLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_CriticalEventCountLoc(), ecorePackage.getEInt(), "criticalEventCountLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_ConstrndEventCountLoc(), ecorePackage.getEInt(), "constrndEventCountLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_ResetEventCountLoc(), ecorePackage.getEInt(), "resetEventCountLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_DiscreteEventCountLoc(), ecorePackage.getEInt(), "discreteEventCountLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_MaxLatencyLastSetLoc(), ecorePackage.getEInt(), "maxLatencyLastSetLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_CriticalLatencyLastSetLoc(), ecorePackage.getEInt(), "criticalLatencyLastSetLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_ConstrndLatencyLastSetLoc(), ecorePackage.getEInt(), "constrndLatencyLastSetLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_ResetLatencyLastSetLoc(), ecorePackage.getEInt(), "resetLatencyLastSetLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_DiscreteLatencyLastSetLoc(), ecorePackage.getEInt(), "discreteLatencyLastSetLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_MaxLatencyTimeLoc(), ecorePackage.getEInt(), "maxLatencyTimeLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_CriticalLatencyTimeLoc(), ecorePackage.getEInt(), "criticalLatencyTimeLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_ConstrndLatencyTimeLoc(), ecorePackage.getEInt(), "constrndLatencyTimeLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_ResetLatencyTimeLoc(), ecorePackage.getEInt(), "resetLatencyTimeLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetricLocations_DiscreteLatencyTimeLoc(), ecorePackage.getEInt(), "discreteLatencyTimeLoc", null, 0, 1, LatencyThresholdMetricLocations.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(latencyThresholdMetricsEClass, LatencyThresholdMetrics.class, "LatencyThresholdMetrics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLatencyThresholdMetrics_SetName(), ecorePackage.getEString(), "setName", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_SetState(), ecorePackage.getEString(), "setState", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_MaxLatency(), ecorePackage.getEInt(), "maxLatency", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_CriticalLatency(), ecorePackage.getEInt(), "criticalLatency", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_ConstrndLatency(), ecorePackage.getEInt(), "constrndLatency", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_ResetLatency(), ecorePackage.getEInt(), "resetLatency", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_DiscreteLatency(), ecorePackage.getEInt(), "discreteLatency", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_MeanTime(), ecorePackage.getEInt(), "meanTime", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_HeartBeatTime(), ecorePackage.getEInt(), "heartBeatTime", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_MaxEventCount(), ecorePackage.getELongObject(), "maxEventCount", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_CriticalEventCount(), ecorePackage.getELongObject(), "criticalEventCount", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_ConstrndEventCount(), ecorePackage.getELongObject(), "constrndEventCount", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_ResetEventCount(), ecorePackage.getELongObject(), "resetEventCount", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_DiscreteEventCount(), ecorePackage.getELongObject(), "discreteEventCount", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_MaxLatencyLastSet(), ecorePackage.getEString(), "maxLatencyLastSet", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_CriticalLatencyLastSet(), ecorePackage.getEString(), "criticalLatencyLastSet", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_ConstrndLatencyLastSet(), ecorePackage.getEString(), "constrndLatencyLastSet", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_ResetLatencyLastSet(), ecorePackage.getEString(), "resetLatencyLastSet", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_DiscreteLatencyLastSet(), ecorePackage.getEString(), "discreteLatencyLastSet", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_MaxLatencyTime(), ecorePackage.getEString(), "maxLatencyTime", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_CriticalLatencyTime(), ecorePackage.getEString(), "criticalLatencyTime", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_ConstrndLatencyTime(), ecorePackage.getEString(), "constrndLatencyTime", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_ResetLatencyTime(), ecorePackage.getEString(), "resetLatencyTime", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLatencyThresholdMetrics_DiscreteLatencyTime(), ecorePackage.getEString(), "discreteLatencyTime", null, 0, 1, LatencyThresholdMetrics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tempSub_I2IEClass, TempSub_I2I.class, "TempSub_I2I", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tempRORM_I2IEClass, TempRORM_I2I.class, "TempRORM_I2I", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTempRORM_I2I_DbdName(), ecorePackage.getEString(), "dbdName", null, 0, 1, TempRORM_I2I.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sSub_I2IEClass, SSub_I2I.class, "SSub_I2I", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sro_I2IEClass, SRO_I2I.class, "SRO_I2I", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(srm_I2IEClass, SRM_I2I.class, "SRM_I2I", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tSub_I2IEClass, TSub_I2I.class, "TSub_I2I", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tro_I2IEClass, TRO_I2I.class, "TRO_I2I", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(trm_I2IEClass, TRM_I2I.class, "TRM_I2I", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(dataNameTypeEEnum, DataNameType.class, "DataNameType");
		addEEnumLiteral(dataNameTypeEEnum, DataNameType.INT_LITERAL);
		addEEnumLiteral(dataNameTypeEEnum, DataNameType.CHAR_LITERAL);
		addEEnumLiteral(dataNameTypeEEnum, DataNameType.BOOLEAN_LITERAL);
		addEEnumLiteral(dataNameTypeEEnum, DataNameType.TIME_LITERAL);
		addEEnumLiteral(dataNameTypeEEnum, DataNameType.DELM_LITERAL);
		addEEnumLiteral(dataNameTypeEEnum, DataNameType.PWD_LITERAL);

		initEEnum(persistTypeEEnum, PersistType.class, "PersistType");
		addEEnumLiteral(persistTypeEEnum, PersistType.OFF_LITERAL);
		addEEnumLiteral(persistTypeEEnum, PersistType.FAILED_LITERAL);
		addEEnumLiteral(persistTypeEEnum, PersistType.ON_LITERAL);
		addEEnumLiteral(persistTypeEEnum, PersistType.ACTIVE_LITERAL);

		initEEnum(applyTypeEEnum, ApplyType.class, "ApplyType");
		addEEnumLiteral(applyTypeEEnum, ApplyType.STANDARD_APPLY_LITERAL);
		addEEnumLiteral(applyTypeEEnum, ApplyType.ADDAPTIVE_APPLY_LITERAL);

		initEEnum(stateTypeEEnum, StateType.class, "StateType");
		addEEnumLiteral(stateTypeEEnum, StateType.PARKED_LITERAL);
		addEEnumLiteral(stateTypeEEnum, StateType.ACTIVE_LITERAL);
		addEEnumLiteral(stateTypeEEnum, StateType.REFRESH_LITERAL);
		addEEnumLiteral(stateTypeEEnum, StateType.SPILL_DRAIN_LITERAL);
		addEEnumLiteral(stateTypeEEnum, StateType.SPILL_DISCARD_LITERAL);
		addEEnumLiteral(stateTypeEEnum, StateType.SPILL_ONLY_LITERAL);
		addEEnumLiteral(stateTypeEEnum, StateType.SPILL_APPLY_SPILL_LITERAL);
		addEEnumLiteral(stateTypeEEnum, StateType.SPILL_FAILED_LITERAL);

		initEEnum(dbmsTypeEEnum, DBMSType.class, "DBMSType");
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.IMS_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.VSAM_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.IDMS_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.ADABAS_LITERAL);
		addEEnumLiteral(dbmsTypeEEnum, DBMSType.NVA_LITERAL);

		initEEnum(beforeImageTypeEEnum, BeforeImageType.class, "BeforeImageType");
		addEEnumLiteral(beforeImageTypeEEnum, BeforeImageType.SEND_B4_IMAGE_ON_LITERAL);
		addEEnumLiteral(beforeImageTypeEEnum, BeforeImageType.SEND_B4_IMAGE_OFF_LITERAL);

		initEEnum(eventTypeEEnum, EventType.class, "EventType");
		addEEnumLiteral(eventTypeEEnum, EventType.INFO_LITERAL);
		addEEnumLiteral(eventTypeEEnum, EventType.WARNING_LITERAL);
		addEEnumLiteral(eventTypeEEnum, EventType.ERROR_LITERAL);

		initEEnum(metricTypeEEnum, MetricType.class, "MetricType");
		addEEnumLiteral(metricTypeEEnum, MetricType.CHAR_LITERAL);
		addEEnumLiteral(metricTypeEEnum, MetricType.BIT_LITERAL);
		addEEnumLiteral(metricTypeEEnum, MetricType.INT_LITERAL);
		addEEnumLiteral(metricTypeEEnum, MetricType.FLT_LITERAL);
		addEEnumLiteral(metricTypeEEnum, MetricType.LONG_LITERAL);
		addEEnumLiteral(metricTypeEEnum, MetricType.TOD_LITERAL);
		addEEnumLiteral(metricTypeEEnum, MetricType.TS_INT_LITERAL);
		addEEnumLiteral(metricTypeEEnum, MetricType.TS_ISO_LITERAL);

		initEEnum(uomTypeEEnum, UOMType.class, "UOMType");
		addEEnumLiteral(uomTypeEEnum, UOMType.NONE_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.S_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.MS_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.US_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.M_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.H_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.D_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.Y_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.B_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.KB_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.MB_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.GB_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.MSG_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.REC_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.CHG_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.TRAN_LITERAL);
		addEEnumLiteral(uomTypeEEnum, UOMType.P_LITERAL);

		initEEnum(roleTypeEEnum, RoleType.class, "RoleType");
		addEEnumLiteral(roleTypeEEnum, RoleType.UNREL_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.MIN_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.MAX_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.AVG_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.MEAN_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.MED_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.MODE_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.TOTL_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.CNT_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.PCTP_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.PCTW_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.STRT_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.STP1_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.STP2_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.STP3_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.STP4_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.STP5_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.STP6_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.STP7_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.STP8_LITERAL);
		addEEnumLiteral(roleTypeEEnum, RoleType.END_LITERAL);

		initEEnum(subStatusTypeEEnum, SubStatusType.class, "SubStatusType");
		addEEnumLiteral(subStatusTypeEEnum, SubStatusType.UNKNOWN_LITERAL);
		addEEnumLiteral(subStatusTypeEEnum, SubStatusType.NORMAL_LITERAL);
		addEEnumLiteral(subStatusTypeEEnum, SubStatusType.ERROR_LITERAL);

		initEEnum(subStateTypeEEnum, SubStateType.class, "SubStateType");
		addEEnumLiteral(subStateTypeEEnum, SubStateType.UNKNOWN_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.INACTIVE_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.STARTING_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.ENDING_CNTL_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.ENDING_QUICK_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.ENDING_IMMED_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.REPL_CONT_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.REPL_NETC_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.DESCRIBE_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.REFRESH_LITERAL);
		addEEnumLiteral(subStateTypeEEnum, SubStateType.REFRESH_B4_REPL_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //CACServerPackageImpl
