package com.ibm.db.models.db2.luw.OracleWrapper.impl;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.OracleWrapper.OracleNickname;
import com.ibm.db.models.db2.luw.OracleWrapper.OracleWrapperFactory;
import com.ibm.db.models.db2.luw.OracleWrapper.OracleWrapperPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class OracleWrapperPackageImpl extends EPackageImpl implements OracleWrapperPackage {
	private EClass oracleNicknameEClass = null;

	private OracleWrapperPackageImpl() {
		super(eNS_URI, OracleWrapperFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static OracleWrapperPackage init() {
		if (isInited) return (OracleWrapperPackage)EPackage.Registry.INSTANCE.getEPackage(OracleWrapperPackage.eNS_URI);

		// Obtain or create and register package
		OracleWrapperPackageImpl theOracleWrapperPackage = (OracleWrapperPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof OracleWrapperPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new OracleWrapperPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		LUWPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theOracleWrapperPackage.createPackageContents();

		// Initialize created meta-data
		theOracleWrapperPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theOracleWrapperPackage.freeze();

		EPackage.Registry.INSTANCE.put(OracleWrapperPackage.eNS_URI, theOracleWrapperPackage);
		return theOracleWrapperPackage;
	}

	public EClass getOracleNickname() {
		return oracleNicknameEClass;
	}

	public OracleWrapperFactory getOracleWrapperFactory() {
		return (OracleWrapperFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		oracleNicknameEClass = createEClass(ORACLE_NICKNAME);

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
		LUWPackage theLUWPackage = (LUWPackage)EPackage.Registry.INSTANCE.getEPackage(LUWPackage.eNS_URI);

		// Add supertypes to classes
		oracleNicknameEClass.getESuperTypes().add(theLUWPackage.getLUWNickname());

		// Initialize classes and features; add operations and parameters
		initEClass(oracleNicknameEClass, OracleNickname.class, "OracleNickname", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //OracleWrapperPackageImpl
