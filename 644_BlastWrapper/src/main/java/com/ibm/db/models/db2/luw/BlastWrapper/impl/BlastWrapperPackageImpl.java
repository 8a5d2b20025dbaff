package com.ibm.db.models.db2.luw.BlastWrapper.impl;

import com.ibm.db.models.db2.luw.BlastWrapper.BlastNickname;
import com.ibm.db.models.db2.luw.BlastWrapper.BlastWrapperFactory;
import com.ibm.db.models.db2.luw.BlastWrapper.BlastWrapperPackage;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class BlastWrapperPackageImpl extends EPackageImpl implements BlastWrapperPackage {
	private EClass blastNicknameEClass = null;

	private BlastWrapperPackageImpl() {
		super(eNS_URI, BlastWrapperFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static BlastWrapperPackage init() {
		if (isInited) return (BlastWrapperPackage)EPackage.Registry.INSTANCE.getEPackage(BlastWrapperPackage.eNS_URI);

		// Obtain or create and register package
		BlastWrapperPackageImpl theBlastWrapperPackage = (BlastWrapperPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof BlastWrapperPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new BlastWrapperPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		LUWPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theBlastWrapperPackage.createPackageContents();

		// Initialize created meta-data
		theBlastWrapperPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theBlastWrapperPackage.freeze();

		EPackage.Registry.INSTANCE.put(BlastWrapperPackage.eNS_URI, theBlastWrapperPackage);
		return theBlastWrapperPackage;
	}

	public EClass getBlastNickname() {
		return blastNicknameEClass;
	}

	public BlastWrapperFactory getBlastWrapperFactory() {
		return (BlastWrapperFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		blastNicknameEClass = createEClass(BLAST_NICKNAME);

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
		blastNicknameEClass.getESuperTypes().add(theLUWPackage.getLUWNickname());

		// Initialize classes and features; add operations and parameters
		initEClass(blastNicknameEClass, BlastNickname.class, "BlastNickname", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //BlastWrapperPackageImpl
