/*
 * Builds and freezes the Ecore metadata for the deployment model: five concrete classes with their
 * attributes and references, plus three abstract interface classifiers used as supertypes or as a
 * reference type. init must run createPackageContents before initializePackageContents, because
 * the second fills in the classes and features the first allocated; only then does it freeze the
 * package. Feature getters fetch by position in each class's feature list, so positions depend on
 * the creation order in createPackageContents, which also fixes the feature IDs the Impl classes
 * switch on.
 */
package com.ibm.datatools.deployment.manager.core.model.impl;

import com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.ModelFactory;
import com.ibm.datatools.deployment.manager.core.model.ModelPackage;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * All EClass fields stay null until createPackageContents runs, so every getter below returns
	 * null or fails before that.
	 */
	private EClass iDeploymentGroupEClass = null;
	private EClass iDeployArtifactEClass = null;
	private EClass iDeploymentResultEClass = null;
	private EClass iArtifactDeploymentResultEClass = null;
	private EClass iProfileDeploymentResultEClass = null;
	private EClass iDeployArtifactComparableEClass = null;
	private EClass iServerProfileEClass = null;
	private EClass iArtifactDeploymentResultComparableEClass = null;

	/**
	 * Private, so instances come only from init; the namespace URI passed here must equal the one
	 * init and ModelFactoryImpl.init look up.
	 */
	private ModelPackageImpl() {
		super("http:///com/ibm/datatools/deployment/manager/core/model.ecore", ModelFactory.eINSTANCE);
	}

	/**
	 * Static and set before the contents are built, so a second call to init returns the registry
	 * entry instead of building again.
	 */
	private static boolean isInited = false;

	public static ModelPackage init() {
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/deployment/manager/core/model.ecore");

		// Obtain or create and register package
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/deployment/manager/core/model.ecore") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/deployment/manager/core/model.ecore") : new ModelPackageImpl());

		// Set before createPackageContents and initializePackageContents, so a call to init made
		// while they run returns the registry lookup.
		isInited = true;

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		// The returned package is frozen, so its classes and features are meant to stay as built
		// here.
		return theModelPackage;
	}

	public EClass getIDeploymentGroup() {
		return iDeploymentGroupEClass;
	}

	public EAttribute getIDeploymentGroup_Name() {
		// Position 0 is the first feature createPackageContents made for this class; each getter
		// below reads the position matching its creation call.
		return (EAttribute)iDeploymentGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getIDeploymentGroup_Artifacts() {
		return (EReference)iDeploymentGroupEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIDeploymentGroup_Profiles() {
		return (EAttribute)iDeploymentGroupEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getIDeploymentGroup_IsContinueOnError() {
		return (EAttribute)iDeploymentGroupEClass.getEStructuralFeatures().get(3);
	}

	public EClass getIDeployArtifact() {
		return iDeployArtifactEClass;
	}

	public EAttribute getIDeployArtifact_FilePath() {
		return (EAttribute)iDeployArtifactEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIDeployArtifact_ToDelete() {
		return (EAttribute)iDeployArtifactEClass.getEStructuralFeatures().get(1);
	}

	public EClass getIDeploymentResult() {
		return iDeploymentResultEClass;
	}

	public EAttribute getIDeploymentResult_GroupName() {
		return (EAttribute)iDeploymentResultEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIDeploymentResult_Timestamp() {
		return (EAttribute)iDeploymentResultEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIDeploymentResult_Output() {
		return (EAttribute)iDeploymentResultEClass.getEStructuralFeatures().get(2);
	}

	public EReference getIDeploymentResult_ProfileResults() {
		return (EReference)iDeploymentResultEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getIDeploymentResult_Status() {
		return (EAttribute)iDeploymentResultEClass.getEStructuralFeatures().get(4);
	}

	public EReference getIDeploymentResult_ArtifactSnapshots() {
		return (EReference)iDeploymentResultEClass.getEStructuralFeatures().get(5);
	}

	public EClass getIArtifactDeploymentResult() {
		return iArtifactDeploymentResultEClass;
	}

	public EAttribute getIArtifactDeploymentResult_Result() {
		return (EAttribute)iArtifactDeploymentResultEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIArtifactDeploymentResult_DeployOutput() {
		return (EAttribute)iArtifactDeploymentResultEClass.getEStructuralFeatures().get(1);
	}

	public EReference getIArtifactDeploymentResult_Artifact() {
		return (EReference)iArtifactDeploymentResultEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getIArtifactDeploymentResult_Status() {
		return (EAttribute)iArtifactDeploymentResultEClass.getEStructuralFeatures().get(3);
	}

	public EClass getIProfileDeploymentResult() {
		return iProfileDeploymentResultEClass;
	}

	public EReference getIProfileDeploymentResult_ProfileSnapshot() {
		// Index 3 although declared before status: positions follow creation order (status 0,
		// output 1, artifactResults 2, profileSnapshot 3), not the order of these getters.
		return (EReference)iProfileDeploymentResultEClass.getEStructuralFeatures().get(3);
	}

	public EClass getIDeployArtifactComparable() {
		return iDeployArtifactComparableEClass;
	}

	public EAttribute getIProfileDeploymentResult_Status() {
		return (EAttribute)iProfileDeploymentResultEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIProfileDeploymentResult_Output() {
		return (EAttribute)iProfileDeploymentResultEClass.getEStructuralFeatures().get(1);
	}

	public EReference getIProfileDeploymentResult_ArtifactResults() {
		return (EReference)iProfileDeploymentResultEClass.getEStructuralFeatures().get(2);
	}

	public EClass getIServerProfile() {
		return iServerProfileEClass;
	}

	public EClass getIArtifactDeploymentResultComparable() {
		return iArtifactDeploymentResultComparableEClass;
	}

	public ModelFactory getModelFactory() {
		// Casts the factory given to the constructor, ModelFactory.eINSTANCE.
		return (ModelFactory)getEFactoryInstance();
	}

	/**
	 * Guard that makes createPackageContents run once per package object, even if called again
	 * from init.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		iDeploymentGroupEClass = createEClass(0);
		// The second argument is the feature ID; each class numbers them 0, 1, 2 and so on, so
		// that getEStructuralFeatures().get(n) in the getters finds feature n.
		createEAttribute(iDeploymentGroupEClass, 0);
		createEReference(iDeploymentGroupEClass, 1);
		createEAttribute(iDeploymentGroupEClass, 2);
		createEAttribute(iDeploymentGroupEClass, 3);

		iDeployArtifactEClass = createEClass(1);
		createEAttribute(iDeployArtifactEClass, 0);
		createEAttribute(iDeployArtifactEClass, 1);

		iDeploymentResultEClass = createEClass(2);
		createEAttribute(iDeploymentResultEClass, 0);
		createEAttribute(iDeploymentResultEClass, 1);
		createEAttribute(iDeploymentResultEClass, 2);
		createEReference(iDeploymentResultEClass, 3);
		createEAttribute(iDeploymentResultEClass, 4);
		createEReference(iDeploymentResultEClass, 5);

		iArtifactDeploymentResultEClass = createEClass(3);
		createEAttribute(iArtifactDeploymentResultEClass, 0);
		createEAttribute(iArtifactDeploymentResultEClass, 1);
		createEReference(iArtifactDeploymentResultEClass, 2);
		createEAttribute(iArtifactDeploymentResultEClass, 3);

		// These IDs match the switch cases in IProfileDeploymentResultImpl: 0 status, 1 output, 2
		// artifactResults, 3 profileSnapshot.
		iProfileDeploymentResultEClass = createEClass(4);
		createEAttribute(iProfileDeploymentResultEClass, 0);
		createEAttribute(iProfileDeploymentResultEClass, 1);
		createEReference(iProfileDeploymentResultEClass, 2);
		createEReference(iProfileDeploymentResultEClass, 3);

		// Classifiers 5 to 7 get no features; they only serve as supertypes or reference types in
		// initializePackageContents.
		iDeployArtifactComparableEClass = createEClass(5);

		iServerProfileEClass = createEClass(6);

		iArtifactDeploymentResultComparableEClass = createEClass(7);
	}

	/**
	 * Guard that lets initializePackageContents run once; it must follow createPackageContents,
	 * since it reads the EClass fields that method fills.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		// The namespace prefix is used when instances are serialized as XML; the URI must match
		// the constructor's.
		setNsPrefix("DeploymentManager");
		setNsURI("http:///com/ibm/datatools/deployment/manager/core/model.ecore");

		// Add supertypes to classes
		iDeployArtifactEClass.getESuperTypes().add(this.getIDeployArtifactComparable());
		iArtifactDeploymentResultEClass.getESuperTypes().add(this.getIArtifactDeploymentResultComparable());

		// Initialize classes and features; add operations and parameters
		initEClass(iDeploymentGroupEClass, IDeploymentGroup.class, "IDeploymentGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Arguments after the getter: the type, the name, the default literal (null here), lower
		// bound 0 and upper bound 1, then the owning Java class and flags.
		initEAttribute(getIDeploymentGroup_Name(), ecorePackage.getEString(), "name", null, 0, 1, IDeploymentGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 means unbounded; IS_COMPOSITE makes this a containment list, so each
		// artifact has this group as its single container.
		initEReference(getIDeploymentGroup_Artifacts(), this.getIDeployArtifact(), null, "artifacts", null, 0, -1, IDeploymentGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Profiles are a multi-valued string attribute, not references to profile objects.
		initEAttribute(getIDeploymentGroup_Profiles(), ecorePackage.getEString(), "profiles", null, 0, -1, IDeploymentGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIDeploymentGroup_IsContinueOnError(), ecorePackage.getEBoolean(), "isContinueOnError", null, 0, 1, IDeploymentGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iDeployArtifactEClass, IDeployArtifact.class, "IDeployArtifact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIDeployArtifact_FilePath(), ecorePackage.getEString(), "filePath", "", 0, 1, IDeployArtifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIDeployArtifact_ToDelete(), ecorePackage.getEBigDecimal(), "toDelete", null, 0, 1, IDeployArtifact.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iDeploymentResultEClass, IDeploymentResult.class, "IDeploymentResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIDeploymentResult_GroupName(), ecorePackage.getEString(), "groupName", null, 0, 1, IDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIDeploymentResult_Timestamp(), ecorePackage.getEDate(), "timestamp", null, 0, 1, IDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIDeploymentResult_Output(), ecorePackage.getEString(), "output", "", 0, 1, IDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// profileResults is the only reference in this package marked IS_UNSETTABLE, so the model
		// tells an unset list apart from one explicitly set empty.
		initEReference(getIDeploymentResult_ProfileResults(), this.getIProfileDeploymentResult(), null, "profileResults", null, 0, -1, IDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default literal "4" for status, repeated on the two status attributes below;
		// IProfileDeploymentResultImpl carries it as STATUS_EDEFAULT.
		initEAttribute(getIDeploymentResult_Status(), ecorePackage.getEInt(), "status", "4", 0, 1, IDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A second containment list of IDeployArtifact; since a contained object has one container
		// at a time, adding an artifact here removes it from any group's artifacts list.
		initEReference(getIDeploymentResult_ArtifactSnapshots(), this.getIDeployArtifact(), null, "artifactSnapshots", null, 0, -1, IDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iArtifactDeploymentResultEClass, IArtifactDeploymentResult.class, "IArtifactDeploymentResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIArtifactDeploymentResult_Result(), ecorePackage.getEString(), "result", null, 0, 1, IArtifactDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIArtifactDeploymentResult_DeployOutput(), ecorePackage.getEString(), "deployOutput", "", 0, 1, IArtifactDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The single artifact is also contained, so an artifact result owns its artifact object.
		initEReference(getIArtifactDeploymentResult_Artifact(), this.getIDeployArtifact(), null, "artifact", null, 0, 1, IArtifactDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIArtifactDeploymentResult_Status(), ecorePackage.getEInt(), "status", "4", 0, 1, IArtifactDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iProfileDeploymentResultEClass, IProfileDeploymentResult.class, "IProfileDeploymentResult", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIProfileDeploymentResult_Status(), ecorePackage.getEInt(), "status", "4", 0, 1, IProfileDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default "" matches OUTPUT_EDEFAULT in IProfileDeploymentResultImpl, which eIsSet
		// compares against.
		initEAttribute(getIProfileDeploymentResult_Output(), ecorePackage.getEString(), "output", "", 0, 1, IProfileDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIProfileDeploymentResult_ArtifactResults(), this.getIArtifactDeploymentResult(), null, "artifactResults", null, 0, -1, IProfileDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Contained reference with no opposite, which is why setProfileSnapshot passes -4 to
		// eInverseAdd and eInverseRemove.
		initEReference(getIProfileDeploymentResult_ProfileSnapshot(), this.getIServerProfile(), null, "profileSnapshot", null, 0, 1, IProfileDeploymentResult.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Comparable.class alone carries no type argument, so the generic instance type name is
		// given as a string; the classifier is abstract and an interface.
		initEClass(iDeployArtifactComparableEClass, Comparable.class, "IDeployArtifactComparable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS, "java.lang.Comparable<com.ibm.datatools.deployment.manager.core.model.IDeployArtifact>");

		// Wraps the external IServerProfile interface as a classifier so profileSnapshot can
		// reference it.
		initEClass(iServerProfileEClass, IServerProfile.class, "IServerProfile", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(iArtifactDeploymentResultComparableEClass, Comparable.class, "IArtifactDeploymentResultComparable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS, "java.lang.Comparable<com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult>");

		// Create resource
		createResource("http:///com/ibm/datatools/deployment/manager/core/model.ecore");
	}
}
