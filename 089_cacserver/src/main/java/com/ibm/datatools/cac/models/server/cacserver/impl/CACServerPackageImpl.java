package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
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
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.models.server.cacserver.UOMType;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetric;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.UserRecord;
import com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric;

/**
 * The package implementation of the CAC server model. It holds the meta objects
 * for the model's classes and enums and the accessors for their attributes and
 * references.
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

	/**
	 * Creates the package instance with its namespace URI and factory.
	 * Use {@link #init()} to obtain the registered instance.
	 */
	private CACServerPackageImpl() {
		super("http:///com/ibm/datatools/cac/models/server/cacserver.ecore", CACServerFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else. This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated NOT
	 */
	public static CACServerPackage init() {
		if (isInited)
			return (CACServerPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/cac/models/server/cacserver.ecore");

		// Obtain or create and register package
		CACServerPackageImpl theCACServerPackage = (CACServerPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/cac/models/server/cacserver.ecore") instanceof CACServerPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/cac/models/server/cacserver.ecore") : new CACServerPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCACServerPackage.createPackageContents();

		// Initialize created meta-data
		theCACServerPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCACServerPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/cac/models/server/cacserver.ecore", theCACServerPackage);
		return theCACServerPackage;
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer <em>CAC Server</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>CAC Server</em>'.
	 * @generated
	 */
	public EClass getCACServer() {
		return cacServerEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getVersion()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_Version() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getPort <em>Port</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Port</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getPort()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_Port() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getIpAddress <em>Ip Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ip Address</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getIpAddress()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_IpAddress() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getDataSource <em>Data Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Source</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getDataSource()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_DataSource() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserID <em>User ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User ID</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserID()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_UserID() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserPassword <em>User Password</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Password</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserPassword()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_UserPassword() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getTotalMemory <em>Total Memory</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Total Memory</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getTotalMemory()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_TotalMemory() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getUsedMemory <em>Used Memory</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Used Memory</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getUsedMemory()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_UsedMemory() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getMaxUsedMemory <em>Max Used Memory</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Max Used Memory</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getMaxUsedMemory()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_MaxUsedMemory() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getTargetURL <em>Target URL</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Target URL</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getTargetURL()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_TargetURL() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getPaa_ip <em>Paa ip</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Paa ip</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getPaa_ip()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_Paa_ip() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getPaa_port <em>Paa port</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Paa port</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getPaa_port()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_Paa_port() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getMaa_ip <em>Maa ip</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Maa ip</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getMaa_ip()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_Maa_ip() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getMaa_port <em>Maa port</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Maa port</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getMaa_port()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_Maa_port() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#isFeatureSchedEnd <em>Feature Sched End</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Feature Sched End</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#isFeatureSchedEnd()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_FeatureSchedEnd() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#isFeatureApplyExit <em>Feature Apply Exit</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Feature Apply Exit</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#isFeatureApplyExit()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_FeatureApplyExit() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#isHasMoreEvents <em>Has More Events</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Has More Events</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#isHasMoreEvents()
	 * @see #getCACServer()
	 * @generated
	 */
	public EAttribute getCACServer_HasMoreEvents() {
		return (EAttribute)cacServerEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getConfigRecord <em>Config Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Config Record</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getConfigRecord()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_ConfigRecord() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getConfigSchema <em>Config Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Config Schema</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getConfigSchema()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_ConfigSchema() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getServices <em>Services</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Services</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getServices()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_Services() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getSourceSubs <em>Source Subs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Source Subs</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getSourceSubs()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_SourceSubs() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getSourceROs <em>Source R Os</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Source R Os</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getSourceROs()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_SourceROs() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getTargetSubs <em>Target Subs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Target Subs</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getTargetSubs()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_TargetSubs() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getTargetROs <em>Target R Os</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Target R Os</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getTargetROs()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_TargetROs() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getLogicalGroup <em>Logical Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Logical Group</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getLogicalGroup()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_LogicalGroup() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getTempLogicalGroup <em>Temp Logical Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Temp Logical Group</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getTempLogicalGroup()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_TempLogicalGroup() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getReplProject <em>Repl Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Repl Project</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getReplProject()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_ReplProject() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getEvents <em>Events</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Events</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getEvents()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_Events() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getMetricSets <em>Metric Sets</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Metric Sets</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getMetricSets()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_MetricSets() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getCollectMetrics <em>Collect Metrics</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Collect Metrics</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getCollectMetrics()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_CollectMetrics() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(29);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getSSubMetricLocations <em>SSub Metric Locations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>SSub Metric Locations</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getSSubMetricLocations()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_SSubMetricLocations() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(30);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getTSubMetricLocations <em>TSub Metric Locations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>TSub Metric Locations</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getTSubMetricLocations()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_TSubMetricLocations() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(31);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserQPMetricLocations <em>User QP Metric Locations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>User QP Metric Locations</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserQPMetricLocations()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_UserQPMetricLocations() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(32);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserQPMetrics <em>User QP Metrics</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>User QP Metrics</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserQPMetrics()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_UserQPMetrics() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(33);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserStmtMetrics <em>User Stmt Metrics</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>User Stmt Metrics</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getUserStmtMetrics()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_UserStmtMetrics() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(34);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getDisplaySection <em>Display Section</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Display Section</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getDisplaySection()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_DisplaySection() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(35);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer#getLatencyThresholdMetricLocations <em>Latency Threshold Metric Locations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Latency Threshold Metric Locations</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACServer#getLatencyThresholdMetricLocations()
	 * @see #getCACServer()
	 * @generated
	 */
	public EReference getCACServer_LatencyThresholdMetricLocations() {
		return (EReference)cacServerEClass.getEStructuralFeatures().get(36);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.Task <em>Task</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Task</em>'.
	 * @generated
	 */
	public EClass getTask() {
		return taskEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.Task#getTaskID <em>Task ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Task ID</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.Task#getTaskID()
	 * @see #getTask()
	 * @generated
	 */
	public EAttribute getTask_TaskID() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.Task#getStatus <em>Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Status</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.Task#getStatus()
	 * @see #getTask()
	 * @generated
	 */
	public EAttribute getTask_Status() {
		return (EAttribute)taskEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.cac.models.server.cacserver.Task#getService <em>Service</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Service</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.Task#getService()
	 * @see #getTask()
	 * @generated
	 */
	public EReference getTask_Service() {
		return (EReference)taskEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.CACObject <em>CAC Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>CAC Object</em>'.
	 * @generated
	 */
	public EClass getCACObject() {
		return cacObjectEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.CACObject#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.CACObject#getLabel()
	 * @see #getCACObject()
	 * @generated
	 */
	public EAttribute getCACObject_Label() {
		return (EAttribute)cacObjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigRecord <em>Config Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Config Record</em>'.
	 * @generated
	 */
	public EClass getConfigRecord() {
		return configRecordEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getClassType <em>Class Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Class Type</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getClassType()
	 * @see #getConfigRecord()
	 * @generated
	 */
	public EAttribute getConfigRecord_ClassType() {
		return (EAttribute)configRecordEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getVersion()
	 * @see #getConfigRecord()
	 * @generated
	 */
	public EAttribute getConfigRecord_Version() {
		return (EAttribute)configRecordEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getFields <em>Fields</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Fields</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getFields()
	 * @see #getConfigRecord()
	 * @generated
	 */
	public EReference getConfigRecord_Fields() {
		return (EReference)configRecordEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getCACServer <em>CAC Server</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>CAC Server</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getCACServer()
	 * @see #getConfigRecord()
	 * @generated
	 */
	public EReference getConfigRecord_CACServer() {
		return (EReference)configRecordEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getConfigSchema <em>Config Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Config Schema</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getConfigSchema()
	 * @see #getConfigRecord()
	 * @generated
	 */
	public EReference getConfigRecord_ConfigSchema() {
		return (EReference)configRecordEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getListFields <em>List Fields</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>List Fields</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigRecord#getListFields()
	 * @see #getConfigRecord()
	 * @generated
	 */
	public EReference getConfigRecord_ListFields() {
		return (EReference)configRecordEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.ServiceRecord <em>Service Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Service Record</em>'.
	 * @generated
	 */
	public EClass getServiceRecord() {
		return serviceRecordEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#getTaskName <em>Task Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Task Name</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#getTaskName()
	 * @see #getServiceRecord()
	 * @generated
	 */
	public EAttribute getServiceRecord_TaskName() {
		return (EAttribute)serviceRecordEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#getServiceName <em>Service Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Service Name</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#getServiceName()
	 * @see #getServiceRecord()
	 * @generated
	 */
	public EAttribute getServiceRecord_ServiceName() {
		return (EAttribute)serviceRecordEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#isCritical <em>Critical</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Critical</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#isCritical()
	 * @see #getServiceRecord()
	 * @generated
	 */
	public EAttribute getServiceRecord_Critical() {
		return (EAttribute)serviceRecordEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#getUserRecord <em>User Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>User Record</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#getUserRecord()
	 * @see #getServiceRecord()
	 * @generated
	 */
	public EReference getServiceRecord_UserRecord() {
		return (EReference)serviceRecordEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#getService <em>Service</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Service</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ServiceRecord#getService()
	 * @see #getServiceRecord()
	 * @generated
	 */
	public EReference getServiceRecord_Service() {
		return (EReference)serviceRecordEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.GlobalRecord <em>Global Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Global Record</em>'.
	 * @generated
	 */
	public EClass getGlobalRecord() {
		return globalRecordEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.UserRecord <em>User Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>User Record</em>'.
	 * @generated
	 */
	public EClass getUserRecord() {
		return userRecordEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.UserRecord#getUserName <em>User Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Name</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.UserRecord#getUserName()
	 * @see #getUserRecord()
	 * @generated
	 */
	public EAttribute getUserRecord_UserName() {
		return (EAttribute)userRecordEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.UserRecord#getTaskName <em>Task Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Task Name</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.UserRecord#getTaskName()
	 * @see #getUserRecord()
	 * @generated
	 */
	public EAttribute getUserRecord_TaskName() {
		return (EAttribute)userRecordEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.UserRecord#getServiceName <em>Service Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Service Name</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.UserRecord#getServiceName()
	 * @see #getUserRecord()
	 * @generated
	 */
	public EAttribute getUserRecord_ServiceName() {
		return (EAttribute)userRecordEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.cac.models.server.cacserver.UserRecord#getServiceRecord <em>Service Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Service Record</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.UserRecord#getServiceRecord()
	 * @see #getUserRecord()
	 * @generated
	 */
	public EReference getUserRecord_ServiceRecord() {
		return (EReference)userRecordEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigField <em>Config Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Config Field</em>'.
	 * @generated
	 */
	public EClass getConfigField() {
		return configFieldEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigField#getField <em>Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Field</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigField#getField()
	 * @see #getConfigField()
	 * @generated
	 */
	public EAttribute getConfigField_Field() {
		return (EAttribute)configFieldEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigField#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigField#getValue()
	 * @see #getConfigField()
	 * @generated
	 */
	public EAttribute getConfigField_Value() {
		return (EAttribute)configFieldEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigField#getModified <em>Modified</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Modified</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigField#getModified()
	 * @see #getConfigField()
	 * @generated
	 */
	public EAttribute getConfigField_Modified() {
		return (EAttribute)configFieldEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigField#getConfigRecord <em>Config Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Config Record</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigField#getConfigRecord()
	 * @see #getConfigField()
	 * @generated
	 */
	public EReference getConfigField_ConfigRecord() {
		return (EReference)configFieldEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema <em>Config Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Config Schema</em>'.
	 * @generated
	 */
	public EClass getConfigSchema() {
		return configSchemaEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getClassType <em>Class Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Class Type</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getClassType()
	 * @see #getConfigSchema()
	 * @generated
	 */
	public EAttribute getConfigSchema_ClassType() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getVersion()
	 * @see #getConfigSchema()
	 * @generated
	 */
	public EAttribute getConfigSchema_Version() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getTaskName <em>Task Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Task Name</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getTaskName()
	 * @see #getConfigSchema()
	 * @generated
	 */
	public EAttribute getConfigSchema_TaskName() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getMinInstances <em>Min Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Min Instances</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getMinInstances()
	 * @see #getConfigSchema()
	 * @generated
	 */
	public EAttribute getConfigSchema_MinInstances() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getMaxInstances <em>Max Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Max Instances</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getMaxInstances()
	 * @see #getConfigSchema()
	 * @generated
	 */
	public EAttribute getConfigSchema_MaxInstances() {
		return (EAttribute)configSchemaEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getFields <em>Fields</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Fields</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getFields()
	 * @see #getConfigSchema()
	 * @generated
	 */
	public EReference getConfigSchema_Fields() {
		return (EReference)configSchemaEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getCACServer <em>CAC Server</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>CAC Server</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getCACServer()
	 * @see #getConfigSchema()
	 * @generated
	 */
	public EReference getConfigSchema_CACServer() {
		return (EReference)configSchemaEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getConfigRecord <em>Config Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Config Record</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ConfigSchema#getConfigRecord()
	 * @see #getConfigSchema()
	 * @generated
	 */
	public EReference getConfigSchema_ConfigRecord() {
		return (EReference)configSchemaEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField <em>Schema Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Schema Field</em>'.
	 * @generated
	 */
	public EClass getSchemaField() {
		return schemaFieldEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#getField <em>Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Field</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#getField()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EAttribute getSchemaField_Field() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#isRequired <em>Required</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Required</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#isRequired()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EAttribute getSchemaField_Required() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#isOpaque <em>Opaque</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Opaque</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#isOpaque()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EAttribute getSchemaField_Opaque() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#getDataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Type</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#getDataType()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EAttribute getSchemaField_DataType() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#getLength <em>Length</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Length</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#getLength()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EAttribute getSchemaField_Length() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#getMinValue <em>Min Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Min Value</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#getMinValue()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EAttribute getSchemaField_MinValue() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#getMaxValue <em>Max Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Max Value</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#getMaxValue()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EAttribute getSchemaField_MaxValue() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#getDefault <em>Default</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Default</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#getDefault()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EAttribute getSchemaField_Default() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#isList <em>List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>List</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#isList()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EAttribute getSchemaField_List() {
		return (EAttribute)schemaFieldEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField#getConfigSchema <em>Config Schema</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Config Schema</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField#getConfigSchema()
	 * @see #getSchemaField()
	 * @generated
	 */
	public EReference getSchemaField_ConfigSchema() {
		return (EReference)schemaFieldEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.OperatorCommand <em>Operator Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Operator Command</em>'.
	 * @generated
	 */
	public EClass getOperatorCommand() {
		return operatorCommandEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.OperatorCommand#getErrorCode <em>Error Code</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Error Code</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.OperatorCommand#getErrorCode()
	 * @see #getOperatorCommand()
	 * @generated
	 */
	public EAttribute getOperatorCommand_ErrorCode() {
		return (EAttribute)operatorCommandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.OperatorCommand#getErrorMsg <em>Error Msg</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Error Msg</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.OperatorCommand#getErrorMsg()
	 * @see #getOperatorCommand()
	 * @generated
	 */
	public EAttribute getOperatorCommand_ErrorMsg() {
		return (EAttribute)operatorCommandEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.ListField <em>List Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>List Field</em>'.
	 * @generated
	 */
	public EClass getListField() {
		return listFieldEClass;
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.cac.models.server.cacserver.ListField#getConfigRecord <em>Config Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Config Record</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ListField#getConfigRecord()
	 * @see #getListField()
	 * @generated
	 */
	public EReference getListField_ConfigRecord() {
		return (EReference)listFieldEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.ListField#getListValues <em>List Values</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>List Values</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ListField#getListValues()
	 * @see #getListField()
	 * @generated
	 */
	public EReference getListField_ListValues() {
		return (EReference)listFieldEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.ListValue <em>List Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>List Value</em>'.
	 * @generated
	 */
	public EClass getListValue() {
		return listValueEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ListValue#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ListValue#getValue()
	 * @see #getListValue()
	 * @generated
	 */
	public EAttribute getListValue_Value() {
		return (EAttribute)listValueEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.ListValue#getModified <em>Modified</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Modified</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ListValue#getModified()
	 * @see #getListValue()
	 * @generated
	 */
	public EAttribute getListValue_Modified() {
		return (EAttribute)listValueEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.cac.models.server.cacserver.ListValue#getListField <em>List Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>List Field</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.ListValue#getListField()
	 * @see #getListValue()
	 * @generated
	 */
	public EReference getListValue_ListField() {
		return (EReference)listValueEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.Service <em>Service</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Service</em>'.
	 * @generated
	 */
	public EClass getService() {
		return serviceEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.cacserver.Service#getTasks <em>Tasks</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Tasks</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.Service#getTasks()
	 * @see #getService()
	 * @generated
	 */
	public EReference getService_Tasks() {
		return (EReference)serviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.server.cacserver.Service#getServer <em>Server</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Server</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.Service#getServer()
	 * @see #getService()
	 * @generated
	 */
	public EReference getService_Server() {
		return (EReference)serviceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.cac.models.server.cacserver.Service#getServiceRecord <em>Service Record</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Service Record</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.Service#getServiceRecord()
	 * @see #getService()
	 * @generated
	 */
	public EReference getService_ServiceRecord() {
		return (EReference)serviceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.cacserver.SSub <em>SSub</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>SSub</em>'.
	 * @generated
	 */
	public EClass getSSub() {
		return sSubEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SSub#getID <em>ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>ID</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SSub#getID()
	 * @see #getSSub()
	 * @generated
	 */
	public EAttribute getSSub_ID() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SSub#getSrcSysID <em>Src Sys ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Src Sys ID</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SSub#getSrcSysID()
	 * @see #getSSub()
	 * @generated
	 */
	public EAttribute getSSub_SrcSysID() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SSub#getTargetURL <em>Target URL</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Target URL</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SSub#getTargetURL()
	 * @see #getSSub()
	 * @generated
	 */
	public EAttribute getSSub_TargetURL() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SSub#getTargetURLIP <em>Target URLIP</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Target URLIP</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SSub#getTargetURLIP()
	 * @see #getSSub()
	 * @generated
	 */
	public EAttribute getSSub_TargetURLIP() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SSub#getPersistency <em>Persistency</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Persistency</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SSub#getPersistency()
	 * @see #getSSub()
	 * @generated
	 */
	public EAttribute getSSub_Persistency() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SSub#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SSub#getDescription()
	 * @see #getSSub()
	 * @generated
	 */
	public EAttribute getSSub_Description() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SSub#isCaptureCache <em>Capture Cache</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Capture Cache</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SSub#isCaptureCache()
	 * @see #getSSub()
	 * @generated
	 */
	public EAttribute getSSub_CaptureCache() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.cacserver.SSub#isCaptureCacheWarning <em>Capture Cache Warning</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Capture Cache Warning</em>'.
	 * @see com.ibm.datatools.cac.models.server.cacserver.SSub#isCaptureCacheWarning()
	 * @see #getSSub()
	 * @generated
	 */
	public EAttribute getSSub_CaptureCacheWarning() {
		return (EAttribute)sSubEClass.getEStructuralFeatures().get(7);
	}


	@Override
	public EAttribute getSSub_CaptureCacheProblem() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getSSub_PendingSrcSysID() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getSSub_PendingSrcSysDescr() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getSSub_State() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getSSub_Status() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getSSub_ErrorCode() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getSSub_SubType() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getSSub_MeanTime() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getSSub_HeartBeatTime() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EReference getSSub_ActiveStandbyLatencyThreshold() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getSSub_ActiveQueryLatencyThreshold1() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EReference getSSub_ActiveQueryLatencyThreshold2() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getSSub_SchedEndDateTime() {
		return (EAttribute) sSubEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EReference getSSub_Server() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EReference getSSub_SRMs() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EReference getSSub_TSub() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EReference getSSub_Sub() {
		return (EReference) sSubEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EClass getSRO() {
		return sroEClass;
	}

	@Override
	public EAttribute getSRO_ID() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSRO_Description() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSRO_Dbms() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSRO_DbdName() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSRO_ParallelAllowed() {
		return (EAttribute) sroEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getSRO_Server() {
		return (EReference) sroEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getSRO_SRM() {
		return (EReference) sroEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getSRO_SLogicalGroup() {
		return (EReference) sroEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getSSub_CDC() {
		return sSub_CDCEClass;
	}

	@Override
	public EAttribute getSSub_CDC_PendingSysID() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSSub_CDC_PendingSysDesc() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSSub_CDC_TgtSysType() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSSub_CDC_TgtDBType() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSSub_CDC_TgtDBID() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSSub_CDC_TgtDBOwn() {
		return (EAttribute) sSub_CDCEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getTSub() {
		return tSubEClass;
	}

	@Override
	public EAttribute getTSub_ID() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTSub_SrcSysID() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTSub_LatencyWarning() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTSub_LatencyProblem() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTSub_ActiveStandbyLatencyThresholdMetrics() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getTSub_ActiveQueryLatencyThreshold1Metrics() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getTSub_ActiveQueryLatencyThreshold2Metrics() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTSub_ParallelApply() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getTSub_PsbName() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getTSub_ApplyCache() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getTSub_ApplyCacheWarning() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getTSub_ApplyCacheProblem() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getTSub_ApplyExitName() {
		return (EAttribute) tSubEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getTSub_Server() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getTSub_TRMs() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getTSub_SSub() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EReference getTSub_Sub() {
		return (EReference) tSubEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EClass getSRM() {
		return srmEClass;
	}

	@Override
	public EAttribute getSRM_ID() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSRM_InstanceID() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSRM_State() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSRM_UpdMethod() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getSRM_Description() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getSRM_Dbms() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getSRM_DescribeRequired() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getSRM_RefreshStart() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getSRM_RefreshEnd() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getSRM_CapturePoint() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getSRM_BeforeImage() {
		return (EAttribute) srmEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getSRM_SSub() {
		return (EReference) srmEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getSRM_SRO() {
		return (EReference) srmEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getSRM_TRM() {
		return (EReference) srmEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EClass getTRM() {
		return trmEClass;
	}

	@Override
	public EAttribute getTRM_ID() {
		return (EAttribute) trmEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTRM_Apply() {
		return (EAttribute) trmEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTRM_TSub() {
		return (EReference) trmEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getTRM_TRO() {
		return (EReference) trmEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTRM_SRM() {
		return (EReference) trmEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getTRO() {
		return troEClass;
	}

	@Override
	public EAttribute getTRO_ID() {
		return (EAttribute) troEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTRO_Description() {
		return (EAttribute) troEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTRO_Dbms() {
		return (EAttribute) troEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTRO_DbdName() {
		return (EAttribute) troEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTRO_Server() {
		return (EReference) troEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getTRO_TRM() {
		return (EReference) troEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getTempSub() {
		return tempSubEClass;
	}

	@Override
	public EAttribute getTempSub_SID() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTempSub_SSrcSysID() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTempSub_STargetURL() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTempSub_SPersistency() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTempSub_SDescription() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTempSub_SCaptureCache() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getTempSub_TID() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTempSub_LatencyWarning() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getTempSub_LatencyProblem() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getTempSub_CaptureCacheWarning() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getTempSub_CaptureCacheProblem() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getTempSub_SubType() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getTempSub_TPsbName() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getTempSub_TParallelApply() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getTempSub_TApplyCache() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getTempSub_ApplyCacheWarning() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getTempSub_ApplyCacheProblem() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getTempSub_TApplyExitName() {
		return (EAttribute) tempSubEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getTempSub_TempRORMs() {
		return (EReference) tempSubEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EClass getTempRORM() {
		return tempRORMEClass;
	}

	@Override
	public EAttribute getTempRORM_Dbms() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTempRORM_Description() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTempRORM_SROID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTempRORM_SRMID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTempRORM_SRMinstanceID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTempRORM_SRMstate() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getTempRORM_SRMupdMethod() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTempRORM_SRMcapturePoint() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getTempRORM_TROID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getTempRORM_TRMID() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getTempRORM_RormName() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getTempRORM_SRMbeforeImage() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getTempRORM_TRMapply() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getTempRORM_SParallelAllowed() {
		return (EAttribute) tempRORMEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getTempRORM_TempSub() {
		return (EReference) tempRORMEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getTempRORM_TempLogicalGroup() {
		return (EReference) tempRORMEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EClass getSLogicalGroup() {
		return sLogicalGroupEClass;
	}

	@Override
	public EAttribute getSLogicalGroup_ID() {
		return (EAttribute) sLogicalGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSLogicalGroup_SROs() {
		return (EReference) sLogicalGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSLogicalGroup_Server() {
		return (EReference) sLogicalGroupEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getSub() {
		return subEClass;
	}

	@Override
	public EAttribute getSub_State() {
		return (EAttribute) subEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSub_Status() {
		return (EAttribute) subEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getSub_Latency() {
		return (EAttribute) subEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getSub_SourceSub() {
		return (EReference) subEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getSub_TargetSub() {
		return (EReference) subEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getSub_ReplProject() {
		return (EReference) subEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getSub_Events() {
		return (EReference) subEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getSub_TSubMetrics() {
		return (EReference) subEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getSub_SSubMetrics() {
		return (EReference) subEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getSub_FirstTSubMetrics() {
		return (EReference) subEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getSub_FirstSSubMetrics() {
		return (EReference) subEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getTempLogicalGroup() {
		return tempLogicalGroupEClass;
	}

	@Override
	public EAttribute getTempLogicalGroup_ID() {
		return (EAttribute) tempLogicalGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTempLogicalGroup_TempRORM() {
		return (EReference) tempLogicalGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTempLogicalGroup_Server() {
		return (EReference) tempLogicalGroupEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getReplProject() {
		return replProjectEClass;
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;
		// Create classes and their features
		cacServerEClass = createEClass(0);
		createEAttribute(cacServerEClass, 5);
		createEAttribute(cacServerEClass, 6);
		createEAttribute(cacServerEClass, 7);
		createEAttribute(cacServerEClass, 8);
		createEAttribute(cacServerEClass, 9);
		createEAttribute(cacServerEClass, 10);
		createEAttribute(cacServerEClass, 11);
		createEAttribute(cacServerEClass, 12);
		createEAttribute(cacServerEClass, 13);
		createEAttribute(cacServerEClass, 14);
		createEAttribute(cacServerEClass, 15);
		createEAttribute(cacServerEClass, 16);
		createEAttribute(cacServerEClass, 17);
		createEAttribute(cacServerEClass, 18);
		createEAttribute(cacServerEClass, 19);
		createEAttribute(cacServerEClass, 20);
		createEAttribute(cacServerEClass, 21);
		createEReference(cacServerEClass, 22);
		createEReference(cacServerEClass, 23);
		createEReference(cacServerEClass, 24);
		createEReference(cacServerEClass, 25);
		createEReference(cacServerEClass, 26);
		createEReference(cacServerEClass, 27);
		createEReference(cacServerEClass, 28);
		createEReference(cacServerEClass, 29);
		createEReference(cacServerEClass, 30);
		createEReference(cacServerEClass, 31);
		createEReference(cacServerEClass, 32);
		createEReference(cacServerEClass, 33);
		createEReference(cacServerEClass, 34);
		createEReference(cacServerEClass, 35);
		createEReference(cacServerEClass, 36);
		createEReference(cacServerEClass, 37);
		createEReference(cacServerEClass, 38);
		createEReference(cacServerEClass, 39);
		createEReference(cacServerEClass, 40);
		createEReference(cacServerEClass, 41);

		taskEClass = createEClass(1);
		createEAttribute(taskEClass, 3);
		createEAttribute(taskEClass, 4);
		createEReference(taskEClass, 5);

		cacObjectEClass = createEClass(2);
		createEAttribute(cacObjectEClass, 2);

		configRecordEClass = createEClass(3);
		createEAttribute(configRecordEClass, 3);
		createEAttribute(configRecordEClass, 4);
		createEReference(configRecordEClass, 5);
		createEReference(configRecordEClass, 6);
		createEReference(configRecordEClass, 7);
		createEReference(configRecordEClass, 8);

		serviceRecordEClass = createEClass(4);
		createEAttribute(serviceRecordEClass, 9);
		createEAttribute(serviceRecordEClass, 10);
		createEAttribute(serviceRecordEClass, 11);
		createEReference(serviceRecordEClass, 12);
		createEReference(serviceRecordEClass, 13);

		globalRecordEClass = createEClass(5);

		userRecordEClass = createEClass(6);
		createEAttribute(userRecordEClass, 9);
		createEAttribute(userRecordEClass, 10);
		createEAttribute(userRecordEClass, 11);
		createEReference(userRecordEClass, 12);

		configFieldEClass = createEClass(7);
		createEAttribute(configFieldEClass, 3);
		createEAttribute(configFieldEClass, 4);
		createEAttribute(configFieldEClass, 5);
		createEReference(configFieldEClass, 6);

		configSchemaEClass = createEClass(8);
		createEAttribute(configSchemaEClass, 3);
		createEAttribute(configSchemaEClass, 4);
		createEAttribute(configSchemaEClass, 5);
		createEAttribute(configSchemaEClass, 6);
		createEAttribute(configSchemaEClass, 7);
		createEReference(configSchemaEClass, 8);
		createEReference(configSchemaEClass, 9);
		createEReference(configSchemaEClass, 10);

		schemaFieldEClass = createEClass(9);
		createEAttribute(schemaFieldEClass, 3);
		createEAttribute(schemaFieldEClass, 4);
		createEAttribute(schemaFieldEClass, 5);
		createEAttribute(schemaFieldEClass, 6);
		createEAttribute(schemaFieldEClass, 7);
		createEAttribute(schemaFieldEClass, 8);
		createEAttribute(schemaFieldEClass, 9);
		createEAttribute(schemaFieldEClass, 10);
		createEAttribute(schemaFieldEClass, 11);
		createEReference(schemaFieldEClass, 12);

		operatorCommandEClass = createEClass(10);
		createEAttribute(operatorCommandEClass, 0);
		createEAttribute(operatorCommandEClass, 1);

		listFieldEClass = createEClass(11);
		createEReference(listFieldEClass, 2);
		createEReference(listFieldEClass, 3);

		listValueEClass = createEClass(12);
		createEAttribute(listValueEClass, 2);
		createEAttribute(listValueEClass, 3);
		createEReference(listValueEClass, 4);

		serviceEClass = createEClass(13);
		createEReference(serviceEClass, 3);
		createEReference(serviceEClass, 4);
		createEReference(serviceEClass, 5);

		sSubEClass = createEClass(14);
		createEAttribute(sSubEClass, 3);
		createEAttribute(sSubEClass, 4);
		createEAttribute(sSubEClass, 5);
		createEAttribute(sSubEClass, 6);
		createEAttribute(sSubEClass, 7);
		createEAttribute(sSubEClass, 8);
		createEAttribute(sSubEClass, 9);
		createEAttribute(sSubEClass, 10);
		createEAttribute(sSubEClass, 11);
		createEAttribute(sSubEClass, 12);
		createEAttribute(sSubEClass, 13);
		createEAttribute(sSubEClass, 14);
		createEAttribute(sSubEClass, 15);
		createEAttribute(sSubEClass, 16);
		createEAttribute(sSubEClass, 17);
		createEAttribute(sSubEClass, 18);
		createEAttribute(sSubEClass, 19);
		createEReference(sSubEClass, 20);
		createEReference(sSubEClass, 21);
		createEReference(sSubEClass, 22);
		createEAttribute(sSubEClass, 23);
		createEReference(sSubEClass, 24);
		createEReference(sSubEClass, 25);
		createEReference(sSubEClass, 26);
		createEReference(sSubEClass, 27);

		sroEClass = createEClass(15);
		createEAttribute(sroEClass, 3);
		createEAttribute(sroEClass, 4);
		createEAttribute(sroEClass, 5);
		createEAttribute(sroEClass, 6);
		createEAttribute(sroEClass, 7);
		createEReference(sroEClass, 8);
		createEReference(sroEClass, 9);
		createEReference(sroEClass, 10);

		sSub_CDCEClass = createEClass(16);
		createEAttribute(sSub_CDCEClass, 28);
		createEAttribute(sSub_CDCEClass, 29);
		createEAttribute(sSub_CDCEClass, 30);
		createEAttribute(sSub_CDCEClass, 31);
		createEAttribute(sSub_CDCEClass, 32);
		createEAttribute(sSub_CDCEClass, 33);

		tSubEClass = createEClass(17);
		createEAttribute(tSubEClass, 3);
		createEAttribute(tSubEClass, 4);
		createEAttribute(tSubEClass, 5);
		createEAttribute(tSubEClass, 6);
		createEReference(tSubEClass, 7);
		createEReference(tSubEClass, 8);
		createEReference(tSubEClass, 9);
		createEAttribute(tSubEClass, 10);
		createEAttribute(tSubEClass, 11);
		createEAttribute(tSubEClass, 12);
		createEAttribute(tSubEClass, 13);
		createEAttribute(tSubEClass, 14);
		createEAttribute(tSubEClass, 15);
		createEReference(tSubEClass, 16);
		createEReference(tSubEClass, 17);
		createEReference(tSubEClass, 18);
		createEReference(tSubEClass, 19);

		srmEClass = createEClass(18);
		createEAttribute(srmEClass, 3);
		createEAttribute(srmEClass, 4);
		createEAttribute(srmEClass, 5);
		createEAttribute(srmEClass, 6);
		createEAttribute(srmEClass, 7);
		createEAttribute(srmEClass, 8);
		createEAttribute(srmEClass, 9);
		createEAttribute(srmEClass, 10);
		createEAttribute(srmEClass, 11);
		createEAttribute(srmEClass, 12);
		createEAttribute(srmEClass, 13);
		createEReference(srmEClass, 14);
		createEReference(srmEClass, 15);
		createEReference(srmEClass, 16);

		trmEClass = createEClass(19);
		createEAttribute(trmEClass, 3);
		createEAttribute(trmEClass, 4);
		createEReference(trmEClass, 5);
		createEReference(trmEClass, 6);
		createEReference(trmEClass, 7);

		troEClass = createEClass(20);
		createEAttribute(troEClass, 3);
		createEAttribute(troEClass, 4);
		createEAttribute(troEClass, 5);
		createEAttribute(troEClass, 6);
		createEReference(troEClass, 7);
		createEReference(troEClass, 8);

		tempSubEClass = createEClass(21);
		createEAttribute(tempSubEClass, 3);
		createEAttribute(tempSubEClass, 4);
		createEAttribute(tempSubEClass, 5);
		createEAttribute(tempSubEClass, 6);
		createEAttribute(tempSubEClass, 7);
		createEAttribute(tempSubEClass, 8);
		createEAttribute(tempSubEClass, 9);
		createEAttribute(tempSubEClass, 10);
		createEAttribute(tempSubEClass, 11);
		createEAttribute(tempSubEClass, 12);
		createEAttribute(tempSubEClass, 13);
		createEAttribute(tempSubEClass, 14);
		createEAttribute(tempSubEClass, 15);
		createEAttribute(tempSubEClass, 16);
		createEAttribute(tempSubEClass, 17);
		createEAttribute(tempSubEClass, 18);
		createEAttribute(tempSubEClass, 19);
		createEAttribute(tempSubEClass, 20);
		createEReference(tempSubEClass, 21);

		tempRORMEClass = createEClass(22);
		createEAttribute(tempRORMEClass, 3);
		createEAttribute(tempRORMEClass, 4);
		createEAttribute(tempRORMEClass, 5);
		createEAttribute(tempRORMEClass, 6);
		createEAttribute(tempRORMEClass, 7);
		createEAttribute(tempRORMEClass, 8);
		createEAttribute(tempRORMEClass, 9);
		createEAttribute(tempRORMEClass, 10);
		createEAttribute(tempRORMEClass, 11);
		createEAttribute(tempRORMEClass, 12);
		createEAttribute(tempRORMEClass, 13);
		createEAttribute(tempRORMEClass, 14);
		createEAttribute(tempRORMEClass, 15);
		createEAttribute(tempRORMEClass, 16);
		createEReference(tempRORMEClass, 17);
		createEReference(tempRORMEClass, 18);

		sLogicalGroupEClass = createEClass(23);
		createEAttribute(sLogicalGroupEClass, 0);
		createEReference(sLogicalGroupEClass, 1);
		createEReference(sLogicalGroupEClass, 2);

		subEClass = createEClass(24);
		createEAttribute(subEClass, 3);
		createEAttribute(subEClass, 4);
		createEAttribute(subEClass, 5);
		createEReference(subEClass, 6);
		createEReference(subEClass, 7);
		createEReference(subEClass, 8);
		createEReference(subEClass, 9);
		createEReference(subEClass, 10);
		createEReference(subEClass, 11);
		createEReference(subEClass, 12);
		createEReference(subEClass, 13);

		tempLogicalGroupEClass = createEClass(25);
		createEAttribute(tempLogicalGroupEClass, 3);
		createEReference(tempLogicalGroupEClass, 4);
		createEReference(tempLogicalGroupEClass, 5);

		replProjectEClass = createEClass(26);
		createEReference(replProjectEClass, 3);
		createEReference(replProjectEClass, 4);
		createEReference(replProjectEClass, 5);

		eventsEClass = createEClass(27);
		createEAttribute(eventsEClass, 3);
		createEAttribute(eventsEClass, 4);
		createEAttribute(eventsEClass, 5);
		createEAttribute(eventsEClass, 6);
		createEAttribute(eventsEClass, 7);
		createEAttribute(eventsEClass, 8);
		createEAttribute(eventsEClass, 9);
		createEAttribute(eventsEClass, 10);
		createEReference(eventsEClass, 11);
		createEReference(eventsEClass, 12);
		createEReference(eventsEClass, 13);

		metricSetEClass = createEClass(28);
		createEAttribute(metricSetEClass, 0);
		createEAttribute(metricSetEClass, 1);
		createEReference(metricSetEClass, 2);
		createEReference(metricSetEClass, 3);
		createEReference(metricSetEClass, 4);
		createEReference(metricSetEClass, 5);

		metricElementEClass = createEClass(29);
		createEAttribute(metricElementEClass, 0);
		createEAttribute(metricElementEClass, 1);
		createEAttribute(metricElementEClass, 2);
		createEAttribute(metricElementEClass, 3);
		createEAttribute(metricElementEClass, 4);
		createEAttribute(metricElementEClass, 5);
		createEReference(metricElementEClass, 6);

		metricInstanceEClass = createEClass(30);
		createEReference(metricInstanceEClass, 0);
		createEReference(metricInstanceEClass, 1);
		createEReference(metricInstanceEClass, 2);

		metricDataEClass = createEClass(31);
		createEAttribute(metricDataEClass, 0);
		createEAttribute(metricDataEClass, 1);
		createEAttribute(metricDataEClass, 2);
		createEAttribute(metricDataEClass, 3);
		createEAttribute(metricDataEClass, 4);
		createEReference(metricDataEClass, 5);

		metricCollectionEClass = createEClass(32);
		createEAttribute(metricCollectionEClass, 0);
		createEReference(metricCollectionEClass, 1);
		createEReference(metricCollectionEClass, 2);

		metricSectionEClass = createEClass(33);
		createEAttribute(metricSectionEClass, 0);
		createEReference(metricSectionEClass, 1);
		createEReference(metricSectionEClass, 2);
		createEReference(metricSectionEClass, 3);

		productEClass = createEClass(34);
		createEAttribute(productEClass, 0);
		createEReference(productEClass, 1);
		createEReference(productEClass, 2);
		createEReference(productEClass, 3);

		roleEClass = createEClass(35);
		createEAttribute(roleEClass, 0);
		createEReference(roleEClass, 1);
		createEReference(roleEClass, 2);

		componentEClass = createEClass(36);
		createEAttribute(componentEClass, 0);
		createEAttribute(componentEClass, 1);
		createEReference(componentEClass, 2);
		createEReference(componentEClass, 3);
		createEReference(componentEClass, 4);

		productGroupEClass = createEClass(37);
		createEAttribute(productGroupEClass, 0);
		createEReference(productGroupEClass, 1);
		createEReference(productGroupEClass, 2);

		tSubMetricsEClass = createEClass(38);
		createEAttribute(tSubMetricsEClass, 3);
		createEAttribute(tSubMetricsEClass, 4);
		createEAttribute(tSubMetricsEClass, 5);
		createEAttribute(tSubMetricsEClass, 6);
		createEAttribute(tSubMetricsEClass, 7);
		createEAttribute(tSubMetricsEClass, 8);
		createEAttribute(tSubMetricsEClass, 9);
		createEAttribute(tSubMetricsEClass, 10);
		createEAttribute(tSubMetricsEClass, 11);
		createEAttribute(tSubMetricsEClass, 12);
		createEAttribute(tSubMetricsEClass, 13);
		createEAttribute(tSubMetricsEClass, 14);
		createEAttribute(tSubMetricsEClass, 15);
		createEAttribute(tSubMetricsEClass, 16);
		createEAttribute(tSubMetricsEClass, 17);
		createEAttribute(tSubMetricsEClass, 18);
		createEAttribute(tSubMetricsEClass, 19);
		createEAttribute(tSubMetricsEClass, 20);
		createEAttribute(tSubMetricsEClass, 21);
		createEAttribute(tSubMetricsEClass, 22);
		createEAttribute(tSubMetricsEClass, 23);
		createEAttribute(tSubMetricsEClass, 24);
		createEAttribute(tSubMetricsEClass, 25);
		createEAttribute(tSubMetricsEClass, 26);
		createEAttribute(tSubMetricsEClass, 27);
		createEAttribute(tSubMetricsEClass, 28);
		createEAttribute(tSubMetricsEClass, 29);
		createEAttribute(tSubMetricsEClass, 30);
		createEAttribute(tSubMetricsEClass, 31);
		createEAttribute(tSubMetricsEClass, 32);
		createEAttribute(tSubMetricsEClass, 33);
		createEAttribute(tSubMetricsEClass, 34);
		createEAttribute(tSubMetricsEClass, 35);
		createEAttribute(tSubMetricsEClass, 36);
		createEAttribute(tSubMetricsEClass, 37);
		createEAttribute(tSubMetricsEClass, 38);
		createEAttribute(tSubMetricsEClass, 39);
		createEAttribute(tSubMetricsEClass, 40);
		createEAttribute(tSubMetricsEClass, 41);
		createEAttribute(tSubMetricsEClass, 42);
		createEAttribute(tSubMetricsEClass, 43);
		createEAttribute(tSubMetricsEClass, 44);
		createEAttribute(tSubMetricsEClass, 45);
		createEAttribute(tSubMetricsEClass, 46);
		createEAttribute(tSubMetricsEClass, 47);
		createEAttribute(tSubMetricsEClass, 48);
		createEAttribute(tSubMetricsEClass, 49);
		createEAttribute(tSubMetricsEClass, 50);
		createEAttribute(tSubMetricsEClass, 51);
		createEAttribute(tSubMetricsEClass, 52);
		createEAttribute(tSubMetricsEClass, 53);
		createEAttribute(tSubMetricsEClass, 54);
		createEReference(tSubMetricsEClass, 55);

		sSubMetricsEClass = createEClass(39);
		createEAttribute(sSubMetricsEClass, 3);
		createEAttribute(sSubMetricsEClass, 4);
		createEAttribute(sSubMetricsEClass, 5);
		createEAttribute(sSubMetricsEClass, 6);
		createEAttribute(sSubMetricsEClass, 7);
		createEAttribute(sSubMetricsEClass, 8);
		createEAttribute(sSubMetricsEClass, 9);
		createEAttribute(sSubMetricsEClass, 10);
		createEAttribute(sSubMetricsEClass, 11);
		createEAttribute(sSubMetricsEClass, 12);
		createEAttribute(sSubMetricsEClass, 13);
		createEAttribute(sSubMetricsEClass, 14);
		createEAttribute(sSubMetricsEClass, 15);
		createEAttribute(sSubMetricsEClass, 16);
		createEAttribute(sSubMetricsEClass, 17);
		createEAttribute(sSubMetricsEClass, 18);
		createEAttribute(sSubMetricsEClass, 19);
		createEAttribute(sSubMetricsEClass, 20);
		createEAttribute(sSubMetricsEClass, 21);
		createEAttribute(sSubMetricsEClass, 22);
		createEAttribute(sSubMetricsEClass, 23);
		createEAttribute(sSubMetricsEClass, 24);
		createEAttribute(sSubMetricsEClass, 25);
		createEAttribute(sSubMetricsEClass, 26);
		createEAttribute(sSubMetricsEClass, 27);
		createEAttribute(sSubMetricsEClass, 28);
		createEAttribute(sSubMetricsEClass, 29);
		createEAttribute(sSubMetricsEClass, 30);
		createEAttribute(sSubMetricsEClass, 31);
		createEAttribute(sSubMetricsEClass, 32);
		createEAttribute(sSubMetricsEClass, 33);
		createEAttribute(sSubMetricsEClass, 34);
		createEAttribute(sSubMetricsEClass, 35);
		createEAttribute(sSubMetricsEClass, 36);
		createEAttribute(sSubMetricsEClass, 37);
		createEAttribute(sSubMetricsEClass, 38);
		createEAttribute(sSubMetricsEClass, 39);
		createEAttribute(sSubMetricsEClass, 40);
		createEReference(sSubMetricsEClass, 41);

		tSubMetricLocationsEClass = createEClass(40);
		createEAttribute(tSubMetricLocationsEClass, 3);
		createEAttribute(tSubMetricLocationsEClass, 4);
		createEAttribute(tSubMetricLocationsEClass, 5);
		createEAttribute(tSubMetricLocationsEClass, 6);
		createEAttribute(tSubMetricLocationsEClass, 7);
		createEAttribute(tSubMetricLocationsEClass, 8);
		createEAttribute(tSubMetricLocationsEClass, 9);
		createEAttribute(tSubMetricLocationsEClass, 10);
		createEAttribute(tSubMetricLocationsEClass, 11);
		createEAttribute(tSubMetricLocationsEClass, 12);
		createEAttribute(tSubMetricLocationsEClass, 13);
		createEAttribute(tSubMetricLocationsEClass, 14);
		createEAttribute(tSubMetricLocationsEClass, 15);
		createEAttribute(tSubMetricLocationsEClass, 16);
		createEAttribute(tSubMetricLocationsEClass, 17);
		createEAttribute(tSubMetricLocationsEClass, 18);
		createEAttribute(tSubMetricLocationsEClass, 19);
		createEAttribute(tSubMetricLocationsEClass, 20);
		createEAttribute(tSubMetricLocationsEClass, 21);
		createEAttribute(tSubMetricLocationsEClass, 22);
		createEAttribute(tSubMetricLocationsEClass, 23);
		createEAttribute(tSubMetricLocationsEClass, 24);
		createEAttribute(tSubMetricLocationsEClass, 25);
		createEAttribute(tSubMetricLocationsEClass, 26);

		sSubMetricLocationsEClass = createEClass(41);
		createEAttribute(sSubMetricLocationsEClass, 3);
		createEAttribute(sSubMetricLocationsEClass, 4);
		createEAttribute(sSubMetricLocationsEClass, 5);
		createEAttribute(sSubMetricLocationsEClass, 6);
		createEAttribute(sSubMetricLocationsEClass, 7);
		createEAttribute(sSubMetricLocationsEClass, 8);
		createEAttribute(sSubMetricLocationsEClass, 9);
		createEAttribute(sSubMetricLocationsEClass, 10);
		createEAttribute(sSubMetricLocationsEClass, 11);
		createEAttribute(sSubMetricLocationsEClass, 12);
		createEAttribute(sSubMetricLocationsEClass, 13);
		createEAttribute(sSubMetricLocationsEClass, 14);
		createEAttribute(sSubMetricLocationsEClass, 15);
		createEAttribute(sSubMetricLocationsEClass, 16);
		createEAttribute(sSubMetricLocationsEClass, 17);
		createEAttribute(sSubMetricLocationsEClass, 18);
		createEAttribute(sSubMetricLocationsEClass, 19);
		createEAttribute(sSubMetricLocationsEClass, 20);
		createEAttribute(sSubMetricLocationsEClass, 21);
		createEAttribute(sSubMetricLocationsEClass, 22);
		createEAttribute(sSubMetricLocationsEClass, 23);
		createEAttribute(sSubMetricLocationsEClass, 24);

		userQPMetricLocationsEClass = createEClass(42);
		createEAttribute(userQPMetricLocationsEClass, 3);
		createEAttribute(userQPMetricLocationsEClass, 4);
		createEAttribute(userQPMetricLocationsEClass, 5);
		createEAttribute(userQPMetricLocationsEClass, 6);
		createEAttribute(userQPMetricLocationsEClass, 7);
		createEAttribute(userQPMetricLocationsEClass, 8);
		createEAttribute(userQPMetricLocationsEClass, 9);
		createEAttribute(userQPMetricLocationsEClass, 10);
		createEAttribute(userQPMetricLocationsEClass, 11);
		createEAttribute(userQPMetricLocationsEClass, 12);
		createEAttribute(userQPMetricLocationsEClass, 13);
		createEAttribute(userQPMetricLocationsEClass, 14);
		createEAttribute(userQPMetricLocationsEClass, 15);
		createEAttribute(userQPMetricLocationsEClass, 16);
		createEAttribute(userQPMetricLocationsEClass, 17);
		createEAttribute(userQPMetricLocationsEClass, 18);
		createEAttribute(userQPMetricLocationsEClass, 19);

		userQPMetricEClass = createEClass(43);
		createEAttribute(userQPMetricEClass, 3);
		createEAttribute(userQPMetricEClass, 4);
		createEAttribute(userQPMetricEClass, 5);
		createEAttribute(userQPMetricEClass, 6);
		createEAttribute(userQPMetricEClass, 7);
		createEAttribute(userQPMetricEClass, 8);
		createEAttribute(userQPMetricEClass, 9);
		createEAttribute(userQPMetricEClass, 10);
		createEAttribute(userQPMetricEClass, 11);
		createEAttribute(userQPMetricEClass, 12);
		createEAttribute(userQPMetricEClass, 13);
		createEAttribute(userQPMetricEClass, 14);
		createEReference(userQPMetricEClass, 15);

		userStmtMetricEClass = createEClass(44);
		createEAttribute(userStmtMetricEClass, 3);
		createEAttribute(userStmtMetricEClass, 4);
		createEAttribute(userStmtMetricEClass, 5);
		createEAttribute(userStmtMetricEClass, 6);
		createEAttribute(userStmtMetricEClass, 7);
		createEAttribute(userStmtMetricEClass, 8);
		createEAttribute(userStmtMetricEClass, 9);
		createEAttribute(userStmtMetricEClass, 10);
		createEAttribute(userStmtMetricEClass, 11);
		createEReference(userStmtMetricEClass, 12);

		displaySectionEClass = createEClass(45);
		createEAttribute(displaySectionEClass, 0);
		createEReference(displaySectionEClass, 1);
		createEReference(displaySectionEClass, 2);
		createEReference(displaySectionEClass, 3);
		createEReference(displaySectionEClass, 4);

		displaySectionInstanceEClass = createEClass(46);
		createEAttribute(displaySectionInstanceEClass, 0);
		createEReference(displaySectionInstanceEClass, 1);
		createEReference(displaySectionInstanceEClass, 2);
		createEReference(displaySectionInstanceEClass, 3);

		displayInstancesEClass = createEClass(47);
		createEAttribute(displayInstancesEClass, 0);
		createEReference(displayInstancesEClass, 1);
		createEReference(displayInstancesEClass, 2);
		createEReference(displayInstancesEClass, 3);

		displayDataEClass = createEClass(48);
		createEAttribute(displayDataEClass, 0);
		createEAttribute(displayDataEClass, 1);
		createEAttribute(displayDataEClass, 2);
		createEAttribute(displayDataEClass, 3);
		createEReference(displayDataEClass, 4);

		latencyThresholdEClass = createEClass(49);
		createEAttribute(latencyThresholdEClass, 0);
		createEAttribute(latencyThresholdEClass, 1);
		createEAttribute(latencyThresholdEClass, 2);
		createEAttribute(latencyThresholdEClass, 3);
		createEAttribute(latencyThresholdEClass, 4);
		createEAttribute(latencyThresholdEClass, 5);

		latencyThresholdMetricLocationsEClass = createEClass(50);
		createEAttribute(latencyThresholdMetricLocationsEClass, 3);
		createEAttribute(latencyThresholdMetricLocationsEClass, 4);
		createEAttribute(latencyThresholdMetricLocationsEClass, 5);
		createEAttribute(latencyThresholdMetricLocationsEClass, 6);
		createEAttribute(latencyThresholdMetricLocationsEClass, 7);
		createEAttribute(latencyThresholdMetricLocationsEClass, 8);
		createEAttribute(latencyThresholdMetricLocationsEClass, 9);
		createEAttribute(latencyThresholdMetricLocationsEClass, 10);
		createEAttribute(latencyThresholdMetricLocationsEClass, 11);
		createEAttribute(latencyThresholdMetricLocationsEClass, 12);
		createEAttribute(latencyThresholdMetricLocationsEClass, 13);
		createEAttribute(latencyThresholdMetricLocationsEClass, 14);
		createEAttribute(latencyThresholdMetricLocationsEClass, 15);
		createEAttribute(latencyThresholdMetricLocationsEClass, 16);
		createEAttribute(latencyThresholdMetricLocationsEClass, 17);
		createEAttribute(latencyThresholdMetricLocationsEClass, 18);
		createEAttribute(latencyThresholdMetricLocationsEClass, 19);
		createEAttribute(latencyThresholdMetricLocationsEClass, 20);
		createEAttribute(latencyThresholdMetricLocationsEClass, 21);
		createEAttribute(latencyThresholdMetricLocationsEClass, 22);
		createEAttribute(latencyThresholdMetricLocationsEClass, 23);
		createEAttribute(latencyThresholdMetricLocationsEClass, 24);
		createEAttribute(latencyThresholdMetricLocationsEClass, 25);
		createEAttribute(latencyThresholdMetricLocationsEClass, 26);

		latencyThresholdMetricsEClass = createEClass(51);
		createEAttribute(latencyThresholdMetricsEClass, 0);
		createEAttribute(latencyThresholdMetricsEClass, 1);
		createEAttribute(latencyThresholdMetricsEClass, 2);
		createEAttribute(latencyThresholdMetricsEClass, 3);
		createEAttribute(latencyThresholdMetricsEClass, 4);
		createEAttribute(latencyThresholdMetricsEClass, 5);
		createEAttribute(latencyThresholdMetricsEClass, 6);
		createEAttribute(latencyThresholdMetricsEClass, 7);
		createEAttribute(latencyThresholdMetricsEClass, 8);
		createEAttribute(latencyThresholdMetricsEClass, 9);
		createEAttribute(latencyThresholdMetricsEClass, 10);
		createEAttribute(latencyThresholdMetricsEClass, 11);
		createEAttribute(latencyThresholdMetricsEClass, 12);
		createEAttribute(latencyThresholdMetricsEClass, 13);
		createEAttribute(latencyThresholdMetricsEClass, 14);
		createEAttribute(latencyThresholdMetricsEClass, 15);
		createEAttribute(latencyThresholdMetricsEClass, 16);
		createEAttribute(latencyThresholdMetricsEClass, 17);
		createEAttribute(latencyThresholdMetricsEClass, 18);
		createEAttribute(latencyThresholdMetricsEClass, 19);
		createEAttribute(latencyThresholdMetricsEClass, 20);
		createEAttribute(latencyThresholdMetricsEClass, 21);
		createEAttribute(latencyThresholdMetricsEClass, 22);
		createEAttribute(latencyThresholdMetricsEClass, 23);

		// Create enums
		dataNameTypeEEnum = createEEnum(52);
		persistTypeEEnum = createEEnum(53);
		applyTypeEEnum = createEEnum(54);
		stateTypeEEnum = createEEnum(55);
		dbmsTypeEEnum = createEEnum(56);
		beforeImageTypeEEnum = createEEnum(57);
		eventTypeEEnum = createEEnum(58);
		metricTypeEEnum = createEEnum(59);
		uomTypeEEnum = createEEnum(60);
		roleTypeEEnum = createEEnum(61);

		subStatusTypeEEnum = createEEnum (62);
		subStateTypeEEnum = createEEnum (63);

	}

	private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;
        setName("cacserver");
        setNsPrefix("CACServer");
        setNsURI("http:///com/ibm/datatools/cac/models/server/cacserver.ecore");
        EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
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
        initEReference(getCACServer_ReplProject(), this.getReplProject(), this.getReplProject_Servers(), "ReplProject", null, 1, 1, CACServer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        initEReference(getConfigRecord_Fields(), this.getConfigField(), this.getConfigField_ConfigRecord(), "fields", null, 1, -1, ConfigRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getConfigRecord_CACServer(), this.getCACServer(), this.getCACServer_ConfigRecord(), "CACServer", null, 1, 1, ConfigRecord.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getConfigRecord_ConfigSchema(), this.getConfigSchema(), this.getConfigSchema_ConfigRecord(), "ConfigSchema", null, 1, 1, ConfigRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        initEReference(getUserRecord_ServiceRecord(), this.getServiceRecord(), this.getServiceRecord_UserRecord(), "ServiceRecord", null, 1, 1, UserRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        initEReference(getConfigSchema_Fields(), this.getSchemaField(), this.getSchemaField_ConfigSchema(), "fields", null, 1, -1, ConfigSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getConfigSchema_CACServer(), this.getCACServer(), this.getCACServer_ConfigSchema(), "CACServer", null, 1, 1, ConfigSchema.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getConfigSchema_ConfigRecord(), this.getConfigRecord(), this.getConfigRecord_ConfigSchema(), "ConfigRecord", null, 0, -1, ConfigSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(schemaFieldEClass, SchemaField.class, "SchemaField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getSchemaField_Field(), ecorePackage.getEString(), "field", null, 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSchemaField_Required(), ecorePackage.getEBoolean(), "required", "false", 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSchemaField_Opaque(), ecorePackage.getEBoolean(), "opaque", "false", 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSchemaField_DataType(), this.getDataNameType(), "dataType", null, 0, 1, SchemaField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        initEReference(getListField_ListValues(), this.getListValue(), this.getListValue_ListField(), "listValues", null, 1, -1, ListField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(listValueEClass, ListValue.class, "ListValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getListValue_Value(), ecorePackage.getEString(), "value", null, 0, 1, ListValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getListValue_Modified(), ecorePackage.getEBoolean(), "modified", "false", 0, 1, ListValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getListValue_ListField(), this.getListField(), this.getListField_ListValues(), "ListField", null, 0, 1, ListValue.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(serviceEClass, Service.class, "Service", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getService_Tasks(), this.getTask(), this.getTask_Service(), "Tasks", null, 0, -1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getService_Server(), this.getCACServer(), this.getCACServer_Services(), "Server", null, 1, 1, Service.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getService_ServiceRecord(), this.getServiceRecord(), this.getServiceRecord_Service(), "ServiceRecord", null, 1, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(sSubEClass, SSub.class, "SSub", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getSSub_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_SrcSysID(), ecorePackage.getEString(), "srcSysID", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_TargetURL(), ecorePackage.getEString(), "targetURL", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_TargetURLIP(), ecorePackage.getEString(), "targetURLIP", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_Persistency(), this.getPersistType(), "persistency", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_Description(), ecorePackage.getEString(), "description", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_CaptureCache(), ecorePackage.getEInt(), "captureCache", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_CaptureCacheWarning(), ecorePackage.getEShort(), "captureCacheWarning", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_CaptureCacheProblem(), ecorePackage.getEShort(), "captureCacheProblem", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_PendingSrcSysID(), ecorePackage.getEString(), "pendingSrcSysID", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_PendingSrcSysDescr(), ecorePackage.getEString(), "pendingSrcSysDescr", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_State(), this.getSubStateType(), "state", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_Status(), this.getSubStatusType(), "status", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_ErrorCode(), ecorePackage.getEString(), "errorCode", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_SubType(), ecorePackage.getEInt(), "subType", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_MeanTime(), ecorePackage.getEInt(), "meanTime", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_HeartBeatTime(), ecorePackage.getEInt(), "heartBeatTime", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSSub_ActiveStandbyLatencyThreshold(), this.getLatencyThreshold(), null, "activeStandbyLatencyThreshold", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSSub_ActiveQueryLatencyThreshold1(), this.getLatencyThreshold(), null, "activeQueryLatencyThreshold1", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSSub_ActiveQueryLatencyThreshold2(), this.getLatencyThreshold(), null, "activeQueryLatencyThreshold2", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSSub_SchedEndDateTime(), ecorePackage.getEString(), "schedEndDateTime", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSSub_Server(), this.getCACServer(), this.getCACServer_SourceSubs(), "server", null, 1, 1, SSub.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSSub_SRMs(), this.getSRM(), this.getSRM_SSub(), "sRMs", null, 0, -1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSSub_TSub(), this.getTSub(), this.getTSub_SSub(), "tSub", null, 0, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSSub_Sub(), this.getSub(), this.getSub_SourceSub(), "Sub", null, 1, 1, SSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(sroEClass, SRO.class, "SRO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getSRO_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRO_Description(), ecorePackage.getEString(), "description", null, 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRO_Dbms(), this.getDBMSType(), "dbms", null, 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRO_DbdName(), ecorePackage.getEString(), "dbdName", null, 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRO_ParallelAllowed(), ecorePackage.getEBoolean(), "parallelAllowed", "true", 0, 1, SRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSRO_Server(), this.getCACServer(), this.getCACServer_SourceROs(), "server", null, 1, 1, SRO.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        initEReference(getTSub_Server(), this.getCACServer(), this.getCACServer_TargetSubs(), "server", null, 1, 1, TSub.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTSub_TRMs(), this.getTRM(), this.getTRM_TSub(), "tRMs", null, 0, -1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTSub_SSub(), this.getSSub(), this.getSSub_TSub(), "sSub", null, 0, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTSub_Sub(), this.getSub(), this.getSub_TargetSub(), "Sub", null, 1, 1, TSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(srmEClass, SRM.class, "SRM", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getSRM_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_InstanceID(), ecorePackage.getEInt(), "instanceID", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_State(), this.getStateType(), "state", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_UpdMethod(), ecorePackage.getEChar(), "updMethod", "74", 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_Description(), ecorePackage.getEString(), "description", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_Dbms(), this.getDBMSType(), "dbms", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_DescribeRequired(), ecorePackage.getEBoolean(), "describeRequired", "false", 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_RefreshStart(), ecorePackage.getEString(), "refreshStart", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_RefreshEnd(), ecorePackage.getEString(), "refreshEnd", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_CapturePoint(), ecorePackage.getEString(), "capturePoint", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSRM_BeforeImage(), this.getBeforeImageType(), "beforeImage", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSRM_SSub(), this.getSSub(), this.getSSub_SRMs(), "sSub", null, 1, 1, SRM.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSRM_SRO(), this.getSRO(), this.getSRO_SRM(), "sRO", null, 1, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSRM_TRM(), this.getTRM(), this.getTRM_SRM(), "tRM", null, 0, 1, SRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(trmEClass, TRM.class, "TRM", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTRM_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, TRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTRM_Apply(), this.getApplyType(), "apply", null, 0, 1, TRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTRM_TSub(), this.getTSub(), this.getTSub_TRMs(), "tSub", null, 1, 1, TRM.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTRM_TRO(), this.getTRO(), this.getTRO_TRM(), "tRO", null, 1, 1, TRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTRM_SRM(), this.getSRM(), this.getSRM_TRM(), "sRM", null, 0, 1, TRM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(troEClass, TRO.class, "TRO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTRO_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTRO_Description(), ecorePackage.getEString(), "description", null, 0, 1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTRO_Dbms(), this.getDBMSType(), "dbms", null, 0, 1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTRO_DbdName(), ecorePackage.getEString(), "dbdName", null, 0, 1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTRO_Server(), this.getCACServer(), this.getCACServer_TargetROs(), "server", null, 1, 1, TRO.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTRO_TRM(), this.getTRM(), this.getTRM_TRO(), "tRM", null, 0, -1, TRO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(tempSubEClass, TempSub.class, "TempSub", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTempSub_SID(), ecorePackage.getEInt(), "sID", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempSub_SSrcSysID(), ecorePackage.getEString(), "sSrcSysID", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempSub_STargetURL(), ecorePackage.getEString(), "sTargetURL", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempSub_SPersistency(), this.getPersistType(), "sPersistency", null, 0, 1, TempSub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        initEAttribute(getTempRORM_Dbms(), this.getDBMSType(), "dbms", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_Description(), ecorePackage.getEString(), "description", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_SROID(), ecorePackage.getEInt(), "sROID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_SRMID(), ecorePackage.getEInt(), "sRMID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_SRMinstanceID(), ecorePackage.getEInt(), "sRMinstanceID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_SRMstate(), this.getStateType(), "sRMstate", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_SRMupdMethod(), ecorePackage.getEChar(), "sRMupdMethod", "74", 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_SRMcapturePoint(), ecorePackage.getEString(), "sRMcapturePoint", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_TROID(), ecorePackage.getEInt(), "tROID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_TRMID(), ecorePackage.getEInt(), "tRMID", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_RormName(), ecorePackage.getEString(), "rormName", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_SRMbeforeImage(), this.getBeforeImageType(), "sRMbeforeImage", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_TRMapply(), this.getApplyType(), "tRMapply", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTempRORM_SParallelAllowed(), ecorePackage.getEBoolean(), "sParallelAllowed", "true", 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTempRORM_TempSub(), this.getTempSub(), this.getTempSub_TempRORMs(), "tempSub", null, 1, 1, TempRORM.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTempRORM_TempLogicalGroup(), this.getTempLogicalGroup(), this.getTempLogicalGroup_TempRORM(), "tempLogicalGroup", null, 0, 1, TempRORM.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(sLogicalGroupEClass, SLogicalGroup.class, "SLogicalGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getSLogicalGroup_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, SLogicalGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSLogicalGroup_SROs(), this.getSRO(), this.getSRO_SLogicalGroup(), "sROs", null, 1, -1, SLogicalGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSLogicalGroup_Server(), this.getCACServer(), this.getCACServer_LogicalGroup(), "server", null, 1, 1, SLogicalGroup.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(subEClass, Sub.class, "Sub", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getSub_State(), ecorePackage.getEInt(), "state", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSub_Status(), ecorePackage.getEInt(), "status", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSub_Latency(), ecorePackage.getEInt(), "latency", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSub_SourceSub(), this.getSSub(), this.getSSub_Sub(), "sourceSub", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSub_TargetSub(), this.getTSub(), this.getTSub_Sub(), "targetSub", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSub_ReplProject(), this.getReplProject(), this.getReplProject_Subs(), "replProject", null, 1, 1, Sub.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSub_Events(), this.getEvents(), this.getEvents_Subscription(), "events", null, 0, -1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSub_TSubMetrics(), this.getTSubMetrics(), this.getTSubMetrics_Sub(), "TSubMetrics", null, 0, -1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSub_SSubMetrics(), this.getSSubMetrics(), this.getSSubMetrics_Sub(), "SSubMetrics", null, 0, -1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSub_FirstTSubMetrics(), this.getTSubMetrics(), null, "firstTSubMetrics", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSub_FirstSSubMetrics(), this.getSSubMetrics(), null, "firstSSubMetrics", null, 0, 1, Sub.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(tempLogicalGroupEClass, TempLogicalGroup.class, "TempLogicalGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTempLogicalGroup_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, TempLogicalGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTempLogicalGroup_TempRORM(), this.getTempRORM(), this.getTempRORM_TempLogicalGroup(), "tempRORM", null, 1, -1, TempLogicalGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTempLogicalGroup_Server(), this.getCACServer(), this.getCACServer_TempLogicalGroup(), "Server", null, 1, 1, TempLogicalGroup.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(replProjectEClass, ReplProject.class, "ReplProject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getReplProject_Subs(), this.getSub(), this.getSub_ReplProject(), "Subs", null, 0, -1, ReplProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getReplProject_Servers(), this.getCACServer(), this.getCACServer_ReplProject(), "servers", null, 0, -1, ReplProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getReplProject_Events(), this.getEvents(), this.getEvents_ReplProject(), "events", null, 0, -1, ReplProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(eventsEClass, Events.class, "Events", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEvents_Type(), this.getEventType(), "type", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEvents_EventID(), ecorePackage.getEString(), "eventID", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEvents_EventMsg(), ecorePackage.getEString(), "eventMsg", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEvents_Origin(), ecorePackage.getEString(), "origin", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEvents_Date(), ecorePackage.getEString(), "date", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEvents_Time(), ecorePackage.getEString(), "time", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEvents_Hidden(), ecorePackage.getEBoolean(), "hidden", "false", 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEvents_TOD(), ecorePackage.getELong(), "TOD", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEvents_ReplProject(), this.getReplProject(), this.getReplProject_Events(), "replProject", null, 1, 1, Events.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEvents_Subscription(), this.getSub(), this.getSub_Events(), "subscription", null, 0, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEvents_Server(), this.getCACServer(), this.getCACServer_Events(), "server", null, 1, 1, Events.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(metricSetEClass, MetricSet.class, "MetricSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMetricSet_MetricSet(), ecorePackage.getEString(), "metricSet", null, 0, 1, MetricSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetricSet_Diagnostic(), ecorePackage.getEBoolean(), "diagnostic", null, 0, 1, MetricSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getMetricSet_Metrics(), this.getMetricElement(), this.getMetricElement_MetricSet(), "metrics", null, 1, -1, MetricSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getMetricSet_MetricSubsets(), this.getMetricSet(), this.getMetricSet_MetricParent(), "metricSubsets", null, 0, -1, MetricSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getMetricSet_MetricParent(), this.getMetricSet(), this.getMetricSet_MetricSubsets(), "metricParent", null, 0, 1, MetricSet.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getMetricSet_CACServer(), this.getCACServer(), this.getCACServer_MetricSets(), "CACServer", null, 0, 1, MetricSet.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(metricElementEClass, MetricElement.class, "MetricElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMetricElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetricElement_Key(), ecorePackage.getEInt(), "key", null, 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetricElement_Type(), this.getMetricType(), "type", null, 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetricElement_Uom(), this.getUOMType(), "uom", null, 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetricElement_RelGrp(), ecorePackage.getEInt(), "relGrp", null, 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetricElement_Role(), this.getRoleType(), "role", null, 0, 1, MetricElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getMetricElement_MetricSet(), this.getMetricSet(), this.getMetricSet_Metrics(), "MetricSet", null, 1, 1, MetricElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        initEReference(getProductGroup_Products(), this.getProduct(), this.getProduct_ProductGroup(), "products", null, 1, -1, ProductGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        initEReference(getUserQPMetric_Server(), this.getCACServer(), this.getCACServer_UserQPMetrics(), "server", null, 1, 1, UserQPMetric.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        initEReference(getUserStmtMetric_Server(), this.getCACServer(), this.getCACServer_UserStmtMetrics(), "server", null, 1, 1, UserStmtMetric.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(displaySectionEClass, DisplaySection.class, "DisplaySection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDisplaySection_MetricSet(), ecorePackage.getEString(), "metricSet", null, 0, 1, DisplaySection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplaySection_CACServer(), this.getCACServer(), this.getCACServer_DisplaySection(), "CACServer", null, 0, 1, DisplaySection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplaySection_DisplaySectionInstance(), this.getDisplaySectionInstance(), this.getDisplaySectionInstance_DisplaySection(), "DisplaySectionInstance", null, 0, -1, DisplaySection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplaySection_DisplayParent(), this.getDisplaySectionInstance(), this.getDisplaySectionInstance_DisplayChildSections(), "displayParent", null, 0, 1, DisplaySection.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplaySection_DisplayInstances(), this.getDisplayInstances(), this.getDisplayInstances_DisplaySection(), "DisplayInstances", null, 0, -1, DisplaySection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(displaySectionInstanceEClass, DisplaySectionInstance.class, "DisplaySectionInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDisplaySectionInstance_Name(), ecorePackage.getEString(), "name", null, 0, 1, DisplaySectionInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplaySectionInstance_DisplaySection(), this.getDisplaySection(), this.getDisplaySection_DisplaySectionInstance(), "DisplaySection", null, 1, 1, DisplaySectionInstance.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplaySectionInstance_DisplayChildSections(), this.getDisplaySection(), this.getDisplaySection_DisplayParent(), "displayChildSections", null, 0, -1, DisplaySectionInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplaySectionInstance_DisplayInstances(), this.getDisplayInstances(), this.getDisplayInstances_DisplaySectionInstance(), "DisplayInstances", null, 0, -1, DisplaySectionInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(displayInstancesEClass, DisplayInstances.class, "DisplayInstances", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDisplayInstances_TimeStamp(), ecorePackage.getEString(), "timeStamp", null, 0, 1, DisplayInstances.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplayInstances_DisplaySectionInstance(), this.getDisplaySectionInstance(), this.getDisplaySectionInstance_DisplayInstances(), "DisplaySectionInstance", null, 0, 1, DisplayInstances.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplayInstances_DisplayData(), this.getDisplayData(), this.getDisplayData_DisplayInstances(), "DisplayData", null, 1, -1, DisplayInstances.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplayInstances_DisplaySection(), this.getDisplaySection(), this.getDisplaySection_DisplayInstances(), "DisplaySection", null, 0, 1, DisplayInstances.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(displayDataEClass, DisplayData.class, "DisplayData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDisplayData_Name(), ecorePackage.getEString(), "name", null, 0, 1, DisplayData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDisplayData_Value(), ecorePackage.getEString(), "value", null, 0, 1, DisplayData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDisplayData_Numeric(), ecorePackage.getEBoolean(), "numeric", "false", 0, 1, DisplayData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDisplayData_Uom(), ecorePackage.getEString(), "uom", null, 0, 1, DisplayData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDisplayData_DisplayInstances(), this.getDisplayInstances(), this.getDisplayInstances_DisplayData(), "DisplayInstances", null, 1, 1, DisplayData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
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
        createResource("http:///com/ibm/datatools/cac/models/server/cacserver.ecore");
    }
}
