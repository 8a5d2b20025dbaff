package com.ibm.datatools.cac.models.ims.classicIMS.impl;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSPackage;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.IMSDatabaseType;
import com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.models.ims.classicIMS.Server;
import com.ibm.datatools.cac.models.ims.classicIMS.ValidStatusType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class ClassicIMSPackageImpl extends EPackageImpl implements ClassicIMSPackage {
	private EClass dbdEClass = null;

	private EClass segmentEClass = null;

	private EClass logicalGroupEClass = null;

	private EClass serverEClass = null;

	private EEnum imsDatabaseTypeEEnum = null;

	private EEnum validStatusTypeEEnum = null;

	private ClassicIMSPackageImpl() {
		super("http:///com/ibm/datatools/cac/models/ims/classicIMS.ecore", ClassicIMSFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static ClassicIMSPackage init() {
		if (isInited)
			return (ClassicIMSPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/cac/models/ims/classicIMS.ecore");

		ClassicIMSPackageImpl theClassicIMSPackage = (ClassicIMSPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/cac/models/ims/classicIMS.ecore") instanceof ClassicIMSPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/cac/models/ims/classicIMS.ecore") : new ClassicIMSPackageImpl());

		isInited = true;

		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theClassicIMSPackage.createPackageContents();

		// Initialize created meta-data
		theClassicIMSPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theClassicIMSPackage.freeze();

		return theClassicIMSPackage;
	}

	public EClass getDBD() {
		return dbdEClass;
	}

	public EAttribute getDBD_DisplayName() {
		return (EAttribute) dbdEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDBD_DatabaseType() {
		return (EAttribute) dbdEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDBD_Parallelization() {
		return (EAttribute) dbdEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDBD_ValidStatus() {
		return (EAttribute) dbdEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDBD_SegmentsLoaded() {
		return (EAttribute) dbdEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDBD_CrcValue() {
		return (EAttribute) dbdEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDBD_Root() {
		return (EReference) dbdEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDBD_LogicalGroup() {
		return (EReference) dbdEClass.getEStructuralFeatures().get(7);
	}

	public EReference getDBD_Server() {
		return (EReference) dbdEClass.getEStructuralFeatures().get(8);
	}

	public EClass getSegment() {
		return segmentEClass;
	}

	public EAttribute getSegment_Augmented() {
		return (EAttribute) segmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSegment_ReasonNotValid() {
		return (EAttribute) segmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSegment_CompareString() {
		return (EAttribute) segmentEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSegment_DBD() {
		return (EReference) segmentEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSegment_Leaves() {
		return (EReference) segmentEClass.getEStructuralFeatures().get(4);
	}

	public EReference getSegment_ParentSegment() {
		return (EReference) segmentEClass.getEStructuralFeatures().get(5);
	}

	public EClass getLogicalGroup() {
		return logicalGroupEClass;
	}

	public EAttribute getLogicalGroup_ID() {
		return (EAttribute) logicalGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLogicalGroup_DBD() {
		return (EReference) logicalGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLogicalGroup_Server() {
		return (EReference) logicalGroupEClass.getEStructuralFeatures().get(2);
	}

	public EClass getServer() {
		return serverEClass;
	}

	public EAttribute getServer_Source() {
		return (EAttribute) serverEClass.getEStructuralFeatures().get(0);
	}

	public EReference getServer_LogicalGroup() {
		return (EReference) serverEClass.getEStructuralFeatures().get(1);
	}

	public EReference getServer_DBDs() {
		return (EReference) serverEClass.getEStructuralFeatures().get(2);
	}

	public EEnum getIMSDatabaseType() {
		return imsDatabaseTypeEEnum;
	}

	public EEnum getValidStatusType() {
		return validStatusTypeEEnum;
	}

	public ClassicIMSFactory getClassicIMSFactory() {
		return (ClassicIMSFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features; feature IDs start after the two inherited from ENamedElement
		dbdEClass = createEClass(0);
		createEAttribute(dbdEClass, 2);
		createEAttribute(dbdEClass, 3);
		createEAttribute(dbdEClass, 4);
		createEAttribute(dbdEClass, 5);
		createEAttribute(dbdEClass, 6);
		createEAttribute(dbdEClass, 7);
		createEReference(dbdEClass, 8);
		createEReference(dbdEClass, 9);
		createEReference(dbdEClass, 10);

		segmentEClass = createEClass(1);
		createEAttribute(segmentEClass, 2);
		createEAttribute(segmentEClass, 3);
		createEAttribute(segmentEClass, 4);
		createEReference(segmentEClass, 5);
		createEReference(segmentEClass, 6);
		createEReference(segmentEClass, 7);

		logicalGroupEClass = createEClass(2);
		createEAttribute(logicalGroupEClass, 2);
		createEReference(logicalGroupEClass, 3);
		createEReference(logicalGroupEClass, 4);

		serverEClass = createEClass(3);
		createEAttribute(serverEClass, 2);
		createEReference(serverEClass, 3);
		createEReference(serverEClass, 4);

		// Create enums
		imsDatabaseTypeEEnum = createEEnum(4);
		validStatusTypeEEnum = createEEnum(5);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("classicIMS");
		setNsPrefix("ClassicIMS");
		setNsURI("http:///com/ibm/datatools/cac/models/ims/classicIMS.ecore");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		dbdEClass.getESuperTypes().add(theEcorePackage.getENamedElement());
		segmentEClass.getESuperTypes().add(theEcorePackage.getENamedElement());
		logicalGroupEClass.getESuperTypes().add(theEcorePackage.getENamedElement());
		serverEClass.getESuperTypes().add(theEcorePackage.getENamedElement());

		// Initialize classes and features; add operations and parameters
		initEClass(dbdEClass, DBD.class, "DBD", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDBD_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, DBD.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDBD_DatabaseType(), this.getIMSDatabaseType(), "databaseType", null, 0, 1, DBD.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBD_Parallelization(), ecorePackage.getEBoolean(), "parallelization", "false", 0, 1,
				DBD.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDBD_ValidStatus(), this.getValidStatusType(), "validStatus", "ValidStatusType.UNKNOWN", 0, 1, DBD.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBD_SegmentsLoaded(), ecorePackage.getEBoolean(), "segmentsLoaded", "false", 0, 1,
				DBD.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDBD_CrcValue(), ecorePackage.getEInt(), "crcValue", null, 0, 1, DBD.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDBD_Root(), this.getSegment(), this.getSegment_DBD(), "root", null, 1, 1, DBD.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDBD_LogicalGroup(), this.getLogicalGroup(), this.getLogicalGroup_DBD(), "LogicalGroup", null,
				0, 1, DBD.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDBD_Server(), this.getServer(), this.getServer_DBDs(), "Server", null,
				0, 1, DBD.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(segmentEClass, Segment.class, "Segment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSegment_Augmented(), ecorePackage.getEInt(), "augmented", "-1", 0, 1, Segment.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSegment_ReasonNotValid(), ecorePackage.getEString(), "reasonNotValid", null, 0, 1,
				Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getSegment_CompareString(), ecorePackage.getEString(), "compareString", null, 0, 1,
				Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getSegment_DBD(), this.getDBD(), this.getDBD_Root(), "DBD", null, 0, 1, Segment.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getSegment_Leaves(), this.getSegment(), this.getSegment_ParentSegment(), "leaves", null, 0, -1,
				Segment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSegment_ParentSegment(), this.getSegment(), this.getSegment_Leaves(), "parentSegment", null,
				0, 1, Segment.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(logicalGroupEClass, LogicalGroup.class, "LogicalGroup", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLogicalGroup_ID(), ecorePackage.getEInt(), "ID", null, 0, 1, LogicalGroup.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLogicalGroup_DBD(), this.getDBD(), this.getDBD_LogicalGroup(), "DBD", null, 1, -1,
				LogicalGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLogicalGroup_Server(), this.getServer(), this.getServer_LogicalGroup(), "Server", null, 0, 1,
				LogicalGroup.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serverEClass, Server.class, "Server", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getServer_Source(), ecorePackage.getEBoolean(), "source", "true", 0, 1,
				Server.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getServer_LogicalGroup(), this.getLogicalGroup(), this.getLogicalGroup_Server(), "LogicalGroup",
				null, 0, -1, Server.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getServer_DBDs(), this.getDBD(), this.getDBD_Server(), "DBDs", null, 0, -1,
				Server.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(imsDatabaseTypeEEnum, IMSDatabaseType.class, "IMSDatabaseType");
		addEEnumLiteral(imsDatabaseTypeEEnum, IMSDatabaseType.HIDAM_LITERAL);
		addEEnumLiteral(imsDatabaseTypeEEnum, IMSDatabaseType.HDAM_LITERAL);
		addEEnumLiteral(imsDatabaseTypeEEnum, IMSDatabaseType.DEDB_LITERAL);
		addEEnumLiteral(imsDatabaseTypeEEnum, IMSDatabaseType.HSAM_LITERAL);
		addEEnumLiteral(imsDatabaseTypeEEnum, IMSDatabaseType.LOGICAL_LITERAL);
		addEEnumLiteral(imsDatabaseTypeEEnum, IMSDatabaseType.INDEX_LITERAL);
		addEEnumLiteral(imsDatabaseTypeEEnum, IMSDatabaseType.PSINDEX_LITERAL);
		addEEnumLiteral(imsDatabaseTypeEEnum, IMSDatabaseType.SHISAM_LITERAL);
		addEEnumLiteral(imsDatabaseTypeEEnum, IMSDatabaseType.OTHER_LITERAL);

		initEEnum(validStatusTypeEEnum, ValidStatusType.class, "ValidStatusType");
		addEEnumLiteral(validStatusTypeEEnum, ValidStatusType.UNKNOWN_LITERAL);
		addEEnumLiteral(validStatusTypeEEnum, ValidStatusType.VALID_LITERAL);
		addEEnumLiteral(validStatusTypeEEnum, ValidStatusType.INVALID_LITERAL);

		// Create resource
		createResource("http:///com/ibm/datatools/cac/models/ims/classicIMS.ecore");
	}

} //ClassicIMSPackageImpl
