package com.ibm.datatools.metadata.ec.typemapping.impl;

import com.ibm.datatools.metadata.ec.typemapping.DataType;
import com.ibm.datatools.metadata.ec.typemapping.DatabaseMappings;
import com.ibm.datatools.metadata.ec.typemapping.MappingDefinition;
import com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions;
import com.ibm.datatools.metadata.ec.typemapping.TypemappingFactory;
import com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class TypemappingPackageImpl extends EPackageImpl implements TypemappingPackage {
	private EClass databaseMappingsEClass = null;

	private EClass mappingDefinitionEClass = null;

	private EClass remoteDataTypeConditionsEClass = null;

	private EClass dataTypeEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private TypemappingPackageImpl() {
		super("http:///com/ibm/datatools/metadata/ec/typemapping.ecore", TypemappingFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, or returns the registered package if this has already been done.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Returns the package object TypemappingPackage.eINSTANCE
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static TypemappingPackage init() {
		if (isInited) return (TypemappingPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/ec/typemapping.ecore");

		// Obtain or create and register package
		TypemappingPackageImpl theTypemappingPackage = (TypemappingPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/ec/typemapping.ecore") instanceof TypemappingPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/ec/typemapping.ecore") : new TypemappingPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theTypemappingPackage.createPackageContents();

		// Initialize created meta-data
		theTypemappingPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTypemappingPackage.freeze();

		return theTypemappingPackage;
	}

	public EClass getDatabaseMappings() {
		return databaseMappingsEClass;
	}

	public EAttribute getDatabaseMappings_DatabaseName() {
		return (EAttribute)databaseMappingsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDatabaseMappings_DatabaseVersion() {
		return (EAttribute)databaseMappingsEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDatabaseMappings_MappingDefinitions() {
		return (EReference)databaseMappingsEClass.getEStructuralFeatures().get(2);
	}


	public EClass getMappingDefinition() {
		return mappingDefinitionEClass;
	}

	public EReference getMappingDefinition_RemoteDataTypeConditions() {
		return (EReference)mappingDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMappingDefinition_FederatedDataType() {
		return (EReference)mappingDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRemoteDataTypeConditions() {
		return remoteDataTypeConditionsEClass;
	}

	public EAttribute getRemoteDataTypeConditions_Name() {
		return (EAttribute)remoteDataTypeConditionsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRemoteDataTypeConditions_MinLength() {
		return (EAttribute)remoteDataTypeConditionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRemoteDataTypeConditions_MaxLength() {
		return (EAttribute)remoteDataTypeConditionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRemoteDataTypeConditions_MinScale() {
		return (EAttribute)remoteDataTypeConditionsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRemoteDataTypeConditions_MaxScale() {
		return (EAttribute)remoteDataTypeConditionsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRemoteDataTypeConditions_BitData() {
		return (EAttribute)remoteDataTypeConditionsEClass.getEStructuralFeatures().get(5);
	}

	public EClass getDataType() {
		return dataTypeEClass;
	}

	public EAttribute getDataType_Name() {
		return (EAttribute)dataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataType_Length() {
		return (EAttribute)dataTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataType_Scale() {
		return (EAttribute)dataTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataType_BitData() {
		return (EAttribute)dataTypeEClass.getEStructuralFeatures().get(3);
	}

	public TypemappingFactory getTypemappingFactory() {
		return (TypemappingFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		databaseMappingsEClass = createEClass(0);
		createEAttribute(databaseMappingsEClass, 0);
		createEAttribute(databaseMappingsEClass, 1);
		createEReference(databaseMappingsEClass, 2);

		mappingDefinitionEClass = createEClass(1);
		createEReference(mappingDefinitionEClass, 0);
		createEReference(mappingDefinitionEClass, 1);

		remoteDataTypeConditionsEClass = createEClass(2);
		createEAttribute(remoteDataTypeConditionsEClass, 0);
		createEAttribute(remoteDataTypeConditionsEClass, 1);
		createEAttribute(remoteDataTypeConditionsEClass, 2);
		createEAttribute(remoteDataTypeConditionsEClass, 3);
		createEAttribute(remoteDataTypeConditionsEClass, 4);
		createEAttribute(remoteDataTypeConditionsEClass, 5);

		dataTypeEClass = createEClass(3);
		createEAttribute(dataTypeEClass, 0);
		createEAttribute(dataTypeEClass, 1);
		createEAttribute(dataTypeEClass, 2);
		createEAttribute(dataTypeEClass, 3);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("typemapping");
		setNsPrefix("com.ibm.datatools.metadata.ec.typemapping");
		setNsURI("http:///com/ibm/datatools/metadata/ec/typemapping.ecore");

		// Initialize classes and features
		initEClass(databaseMappingsEClass, DatabaseMappings.class, "DatabaseMappings", false, false, true);
		initEAttribute(getDatabaseMappings_DatabaseName(), ecorePackage.getEString(), "databaseName", null, 0, 1, DatabaseMappings.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDatabaseMappings_DatabaseVersion(), ecorePackage.getEString(), "databaseVersion", null, 0, 1, DatabaseMappings.class, false, false, true, false, false, true, false, true);
		initEReference(getDatabaseMappings_MappingDefinitions(), this.getMappingDefinition(), null, "mappingDefinitions", null, 0, -1, DatabaseMappings.class, false, false, true, true, false, false, true, false, true);

		initEClass(mappingDefinitionEClass, MappingDefinition.class, "MappingDefinition", false, false, true);
		initEReference(getMappingDefinition_RemoteDataTypeConditions(), this.getRemoteDataTypeConditions(), null, "remoteDataTypeConditions", null, 0, 1, MappingDefinition.class, false, false, true, true, false, false, true, false, true);
		initEReference(getMappingDefinition_FederatedDataType(), getDataType(), null, "federatedDataType", null, 0, 1, MappingDefinition.class, false, false, true, true, false, false, true, false, true);

		initEClass(remoteDataTypeConditionsEClass, RemoteDataTypeConditions.class, "RemoteDataTypeConditions", false, false, true);
		initEAttribute(getRemoteDataTypeConditions_Name(), ecorePackage.getEString(), "name", null, 0, 1, RemoteDataTypeConditions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getRemoteDataTypeConditions_MinLength(), ecorePackage.getEInt(), "minLength", null, 0, 1, RemoteDataTypeConditions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getRemoteDataTypeConditions_MaxLength(), ecorePackage.getEInt(), "maxLength", null, 0, 1, RemoteDataTypeConditions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getRemoteDataTypeConditions_MinScale(), ecorePackage.getEInt(), "minScale", null, 0, 1, RemoteDataTypeConditions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getRemoteDataTypeConditions_MaxScale(), ecorePackage.getEInt(), "maxScale", null, 0, 1, RemoteDataTypeConditions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getRemoteDataTypeConditions_BitData(), ecorePackage.getEBoolean(), "bitData", null, 0, 1, RemoteDataTypeConditions.class, false, false, true, false, false, true, false, true);

		initEClass(dataTypeEClass, DataType.class, "DataType", false, false, true);
		initEAttribute(getDataType_Name(), ecorePackage.getEString(), "name", null, 0, 1, DataType.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDataType_Length(), ecorePackage.getEInt(), "length", null, 0, 1, DataType.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDataType_Scale(), ecorePackage.getEInt(), "scale", null, 0, 1, DataType.class, false, false, true, false, false, true, false, true);
		initEAttribute(getDataType_BitData(), ecorePackage.getEBoolean(), "bitData", null, 0, 1, DataType.class, false, false, true, false, false, true, false, true);

		// Create resource
		createResource("http:///com/ibm/datatools/metadata/ec/typemapping.ecore");
	}

} //TypemappingPackageImpl
