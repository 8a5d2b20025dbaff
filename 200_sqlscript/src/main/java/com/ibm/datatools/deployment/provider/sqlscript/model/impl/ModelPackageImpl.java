package com.ibm.datatools.deployment.provider.sqlscript.model.impl;

import com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact;
import com.ibm.datatools.deployment.provider.sqlscript.model.ModelFactory;
import com.ibm.datatools.deployment.provider.sqlscript.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 * 
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage
{

	/**
	 * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry
	 * EPackage.Registry} by the package package URI value. <p>Note: the correct way to create the package is
	 * via the static factory method {@link #init init()}, which also performs initialization of the package,
	 * or returns the registered package, if one already exists. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.ibm.datatools.deployment.provider.sqlscript.model.ModelPackage#eNS_URI
	 * @see #init()
	 * 
	 */
	private ModelPackageImpl()
	{
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> Simple boolean field used to handle initialization code for any of the contained
	 * packages, which is meant to execute once and only once. When package is not yet initialized, then
	 * isInited / isInitialized will be false. After package is initialized, then isInited /
	 * isInitialized will be true and there will be no need to invoke initialization code again.<!--
	 * end-user-doc -->
	 * 
	 * @generated NOT
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p> This method is used to initialize {@link ModelPackage#eINSTANCE
	 * eINSTANCE} when that field is accessed. Clients should not invoke it directly. Instead, they should
	 * simply access that field to obtain the package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * 
	 */
	public static ModelPackage init()
	{
		if (isInited)
			return (ModelPackage) EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);

		// Obtain or create and register package
		ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ModelPackageImpl? EPackage.Registry.INSTANCE
			.get(eNS_URI)
			: new ModelPackageImpl());

		isInited = true;

		//Initialize simple dependencies
		com.ibm.datatools.deployment.manager.core.model.ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
		return theModelPackage;
	}

	/**
	 * The meta object for the '<em>ISQL Script Artifact</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.datatools.deployment.provider.sqlscript.model.impl.ModelPackageImpl#getISQLScriptArtifact()
	 * @generated
	 * 
	 */
	private EClass isqlScriptArtifactEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact 
	 * <em>ISQL Script Artifact</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>ISQL Script Artifact</em>'.
	 * @see com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact 
	 * 
	 * 
	 */
	public EClass getISQLScriptArtifact()
	{
		return isqlScriptArtifactEClass;
	}

	/**
	 * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * 
	 * 
	 */
	public ModelFactory getModelFactory()
	{
		return (ModelFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> Simple boolean field used to handle initialization code for any of the contained
	 * packages, which is meant to execute once and only once. When package is not yet created, then
	 * isCreated will be false. After package is created, then isCreated will be true and there will be
	 * rare need to invoke package creation code again.<!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the model. This method is guarded to have no affect on any invocation
	 * but its first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isCreated
	 * 
	 */
	public void createPackageContents()
	{
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		isqlScriptArtifactEClass = createEClass(ISQL_SCRIPT_ARTIFACT);
	}

	/**
	 * <!-- begin-user-doc --> Simple boolean field used to handle initialization code for any of the contained
	 * packages, which is meant to execute once and only once. When package is not yet initialized, then
	 * isInited / isInitialized will be false. After package is initialized, then isInited /
	 * isInitialized will be true and there will be no need to invoke initialization code again.<!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any
	 * invocation but its first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInitialized
	 */
	public void initializePackageContents()
	{
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		com.ibm.datatools.deployment.manager.core.model.ModelPackage deployManagerModelPackage = (com.ibm.datatools.deployment.manager.core.model.ModelPackage) EPackage.Registry.INSTANCE
			.getEPackage("http:///com/ibm/datatools/deployment/manager/core/model.ecore");

		// Add supertypes to classes
		isqlScriptArtifactEClass.getESuperTypes().add(deployManagerModelPackage.getIDeployArtifact());

		// Initialize classes and features; add operations and parameters
		initEClass(isqlScriptArtifactEClass, ISQLScriptArtifact.class, "ISQLScriptArtifact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}
} // ModelPackageImpl
