/*
 * Defines the Ecore metadata for the routine artifact model: an abstract routine artifact class
 * with five string attributes and three concrete subclasses of it, all under one namespace URI.
 * init() builds the singleton in two phases, createPackageContents and then
 * initializePackageContents. They must run in that order because the second phase reads the EClass
 * fields and feature lists that the first one fills. Flags make repeated calls to init and to both
 * phases return early. The classifier IDs 0 to 3 assigned here are the numbers that ModelSwitch
 * dispatches on.
 */
package com.ibm.datatools.deployment.provider.routines.model.impl;

import com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelFactory;
import com.ibm.datatools.deployment.provider.routines.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	private EClass iRoutineArtifactEClass = null;

	private EClass iStoredProcedureArtifactEClass = null;

	private EClass iudfArtifactEClass = null;

	private EClass iplsqlPackageArtifactEClass = null;

	/**
	 * Private, so init() is the only place an instance is made.
	 */
	private ModelPackageImpl() {
		super("http:///com/ibm/datatools/deployment/provider/storedprocedure/model.ecore", ModelFactory.eINSTANCE);
	}

	/**
	 * Static, so once it is set, later init() calls skip construction and return whatever the
	 * global registry holds for the namespace URI.
	 */
	private static boolean isInited = false;

	public static ModelPackage init() {
		if (isInited)
			return (ModelPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/deployment/provider/storedprocedure/model.ecore");

		// Obtain or create package
		ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/deployment/provider/storedprocedure/model.ecore") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/deployment/provider/storedprocedure/model.ecore")
				: new ModelPackageImpl());

		// Set before the contents are built, so an init() call reached again during building
		// returns at the top instead of building a second package.
		isInited = true;

		// Loads the core deployment model package first, because initializePackageContents looks
		// it up in the global registry to use its IDeployArtifact class as a supertype.
		com.ibm.datatools.deployment.manager.core.model.ModelPackage.eINSTANCE.eClass();

		
		theModelPackage.createPackageContents();

		theModelPackage.initializePackageContents();

		// Frozen only after both phases, once classes, attributes and supertypes are all in place.
		theModelPackage.freeze();

		return theModelPackage;
	}

	public EClass getIRoutineArtifact() {
		return iRoutineArtifactEClass;
	}

	public EAttribute getIRoutineArtifact_Name() {
		// Attributes are read by list position, so index 0 is the first attribute that
		// createPackageContents added (the one with ID 2). Reordering those calls would change
		// which getter returns which attribute. Calling any getter before createPackageContents
		// throws NullPointerException, because the EClass field is still null.
		return (EAttribute) iRoutineArtifactEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIRoutineArtifact_Language() {
		return (EAttribute) iRoutineArtifactEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIRoutineArtifact_ProjectName() {
		return (EAttribute) iRoutineArtifactEClass.getEStructuralFeatures().get(2);
	}
	
	public EAttribute getIRoutineArtifact_ServerDeployTimestamp() {
		return (EAttribute) iRoutineArtifactEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getIRoutineArtifact_LocalDeployTimestamp() {
		return (EAttribute) iRoutineArtifactEClass.getEStructuralFeatures().get(4);
	}

	public EClass getIStoredProcedureArtifact() {
		return iStoredProcedureArtifactEClass;
	}

	public EClass getIUDFArtifact() {
		return iudfArtifactEClass;
	}

	public EClass getIPLSQLPackageArtifact() {
		return iplsqlPackageArtifactEClass;
	}

	public ModelFactory getModelFactory() {
		return (ModelFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		iRoutineArtifactEClass = createEClass(0);
		// Feature IDs 2 through 6 go onto the routine artifact class, but their creation order,
		// not their IDs, decides the indexes 0 to 4 that the getters use.
		createEAttribute(iRoutineArtifactEClass, 2);
		createEAttribute(iRoutineArtifactEClass, 3);
		createEAttribute(iRoutineArtifactEClass, 4);
		createEAttribute(iRoutineArtifactEClass, 5);
		createEAttribute(iRoutineArtifactEClass, 6);
		
		// IDs 1, 2 and 3 here, and ID 0 above, match the cases of ModelSwitch.doSwitch(int,
		// EObject).
		iStoredProcedureArtifactEClass = createEClass(1);

		iudfArtifactEClass = createEClass(2);

		iplsqlPackageArtifactEClass = createEClass(3);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("model");
		setNsPrefix("com.ibm.datatools.deployment.provider.routines.model");
		setNsURI("http:///com/ibm/datatools/deployment/provider/storedprocedure/model.ecore");

		// get references to other EPackages
		com.ibm.datatools.deployment.manager.core.model.ModelPackage coreModelPackage = (com.ibm.datatools.deployment.manager.core.model.ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/deployment/manager/core/model.ecore");

		// The routine artifact class extends the core IDeployArtifact, and each concrete artifact
		// extends the routine artifact. This chain lets ModelSwitch fall back from a concrete case
		// to caseIRoutineArtifact and then to caseIDeployArtifact.
		iRoutineArtifactEClass.getESuperTypes().add(coreModelPackage.getIDeployArtifact());
		iStoredProcedureArtifactEClass.getESuperTypes().add(getIRoutineArtifact());
		iudfArtifactEClass.getESuperTypes().add(getIRoutineArtifact());
		iplsqlPackageArtifactEClass.getESuperTypes().add(getIRoutineArtifact());
		
		initEClass(iRoutineArtifactEClass, IRoutineArtifact.class, "IRoutineArtifact", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); 
		// Each attribute is a single-valued optional string (bounds 0 and 1). name and projectName
		// default to an empty string, language to null, and both timestamps to the literal
		// "0000-00-00".
		initEAttribute(getIRoutineArtifact_Name(), ecorePackage.getEString(), "name", "", 0, 1, IRoutineArtifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIRoutineArtifact_Language(), ecorePackage.getEString(), "language", null, 0, 1, IRoutineArtifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIRoutineArtifact_ProjectName(), ecorePackage.getEString(), "projectName", "", 0, 1, IRoutineArtifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIRoutineArtifact_ServerDeployTimestamp(), ecorePackage.getEString(), "serverDeployTimestamp", "0000-00-00", 0, 1, IRoutineArtifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIRoutineArtifact_LocalDeployTimestamp(), ecorePackage.getEString(), "localDeployTimestamp", "0000-00-00", 0, 1, IRoutineArtifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(iStoredProcedureArtifactEClass, IStoredProcedureArtifact.class, "IStoredProcedureArtifact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iudfArtifactEClass, IUDFArtifact.class, "IUDFArtifact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iplsqlPackageArtifactEClass, IPLSQLPackageArtifact.class, "IPLSQLPackageArtifact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///com/ibm/datatools/deployment/provider/storedprocedure/model.ecore");
	}

}
