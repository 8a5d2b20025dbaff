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

}
