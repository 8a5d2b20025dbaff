/*
 * Builds the Ecore metamodel for the classicIDMS namespace and makes it available once. The init
 * method obtains a single package instance, loads the classicCobol and Ecore packages it depends
 * on, has createPackageContents make the empty classes, features and enum, has
 * initializePackageContents fill in supertypes, types, multiplicities and opposite references, and
 * then freezes the result. The typed getters either return the stored metaobjects or pick a
 * feature by its position in a class's feature list, so they rely on the order in which
 * createPackageContents adds features. Records, sets, schemas and member attributes are joined by
 * paired references that EMF keeps in step.
 */
package com.ibm.datatools.cac.models.idms.classicIDMS.impl;

import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolPackage;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsMemberAttribute;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsObject;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSet;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSFactory;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSPackage;
import com.ibm.datatools.cac.models.idms.classicIDMS.LocationModeType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ClassicIDMSPackageImpl extends EPackageImpl implements ClassicIDMSPackage {
	/**
	 * The metaobject fields stay null until createPackageContents assigns them, so the getters
	 * return null if they are called before that.
	 */
	private EClass caCidmsObjectEClass = null;

	private EClass caCidmsRecordEClass = null;

	private EClass caCidmsSetEClass = null;

	private EClass caCidmsSchemaEClass = null;

	private EClass caCidmsMemberAttributeEClass = null;

	/**
	 * The only enum in the package, holding the three location-mode literals added at the end of
	 * initializePackageContents.
	 */
	private EEnum locationModeTypeEEnum = null;

	/**
	 * @see #init()
	 */
	private ClassicIDMSPackageImpl() {
		// The namespace string must match the one used for registry lookups in init and for
		// setNsURI; the factory handed to the base class is the one getClassicIDMSFactory casts
		// back.
		super("http:///com/ibm/datatools/cac/models/idms/classicIDMS.ecore", ClassicIDMSFactory.eINSTANCE);
	}

	/**
	 * The flag is static, so it is shared by the whole class; once it is set, every later init
	 * call returns the registry entry instead of building again.
	 */
	private static boolean isInited = false;

	/**
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ClassicIDMSPackage init() {
		if (isInited) return (ClassicIDMSPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/cac/models/idms/classicIDMS.ecore");

		// Obtain or create and register package
		ClassicIDMSPackageImpl theClassicIDMSPackage = (ClassicIDMSPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/cac/models/idms/classicIDMS.ecore") instanceof ClassicIDMSPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/cac/models/idms/classicIDMS.ecore") : new ClassicIDMSPackageImpl());

		// The flag is set before the dependent packages are touched, so a nested init call during
		// that work returns early instead of building a second copy.
		isInited = true;

		// Initialize simple dependencies
		ClassicCobolPackage.eINSTANCE.eClass();
		// Calling eClass on both dependencies forces them to initialize, so the registry lookups
		// in initializePackageContents can find them.
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theClassicIDMSPackage.createPackageContents();

		// Initialize created meta-data
		theClassicIDMSPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theClassicIDMSPackage.freeze();

		// The returned package is frozen, so its metadata should not be edited afterward.
		return theClassicIDMSPackage;
	}

	public EClass getCACidmsObject() {
		return caCidmsObjectEClass;
	}

	public EClass getCACidmsRecord() {
		return caCidmsRecordEClass;
	}

	public EAttribute getCACidmsRecord_LocationMode() {
		// A position counts only this class's own features, in creation order. Index 0 is the
		// attribute created with feature id 2 at the first createEAttribute call, because ids 0
		// and 1 belong to the inherited eAnnotations and name. Likewise index 5 maps to id 7.
		return (EAttribute)caCidmsRecordEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCACidmsRecord_Copybook() {
		return (EReference)caCidmsRecordEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCACidmsRecord_MemberOfSet() {
		return (EAttribute)caCidmsRecordEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCACidmsRecord_OwnerOf() {
		return (EReference)caCidmsRecordEClass.getEStructuralFeatures().get(3);
	}

	public EReference getCACidmsRecord_MemberOf() {
		return (EReference)caCidmsRecordEClass.getEStructuralFeatures().get(4);
	}

	public EReference getCACidmsRecord_MemberAttributes() {
		return (EReference)caCidmsRecordEClass.getEStructuralFeatures().get(5);
	}

	public EClass getCACidmsSet() {
		return caCidmsSetEClass;
	}

	public EReference getCACidmsSet_Owner() {
		// The set's own features are owner, members and the member-attribute containment, at
		// indexes 0 to 2.
		return (EReference)caCidmsSetEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCACidmsSet_Members() {
		return (EReference)caCidmsSetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCACidmsSet_CACidmsMemberAttribute() {
		return (EReference)caCidmsSetEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCACidmsSchema() {
		return caCidmsSchemaEClass;
	}

	public EAttribute getCACidmsSchema_SubschemaName() {
		// The schema's indexes 0 and 1 are its two string attributes; 2 and 3 are the containments
		// for records and sets.
		return (EAttribute)caCidmsSchemaEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCACidmsSchema_Version() {
		return (EAttribute)caCidmsSchemaEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCACidmsSchema_CACidmsRecord() {
		return (EReference)caCidmsSchemaEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCACidmsSchema_CACidmsSet() {
		return (EReference)caCidmsSchemaEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCACidmsMemberAttribute() {
		return caCidmsMemberAttributeEClass;
	}

	public EAttribute getCACidmsMemberAttribute_Automatic() {
		// Member attributes inherit only eAnnotations from EModelElement, so their own features
		// start at id 1 rather than 2. Index 0 here is still the first feature this class
		// declares.
		return (EAttribute)caCidmsMemberAttributeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCACidmsMemberAttribute_IdmsRecord() {
		return (EReference)caCidmsMemberAttributeEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getLocationModeType() {
		return locationModeTypeEEnum;
	}

	public ClassicIDMSFactory getClassicIDMSFactory() {
		// The base class stores the factory passed in the constructor, so this cast matches
		// ClassicIDMSFactory.eINSTANCE.
		return (ClassicIDMSFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// Repeat calls do nothing, which keeps the fields and feature lists from being created
		// twice.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features (feature ids continue after the inherited features)
		caCidmsObjectEClass = createEClass(0);

		// Class ids run from 0 to 4 in this order and the enum takes 5. Each feature id is its
		// offset after the inherited features.
		caCidmsRecordEClass = createEClass(1);
		createEAttribute(caCidmsRecordEClass, 2);
		createEReference(caCidmsRecordEClass, 3);
		createEAttribute(caCidmsRecordEClass, 4);
		createEReference(caCidmsRecordEClass, 5);
		createEReference(caCidmsRecordEClass, 6);
		createEReference(caCidmsRecordEClass, 7);

		caCidmsSetEClass = createEClass(2);
		createEReference(caCidmsSetEClass, 2);
		createEReference(caCidmsSetEClass, 3);
		createEReference(caCidmsSetEClass, 4);

		caCidmsSchemaEClass = createEClass(3);
		createEAttribute(caCidmsSchemaEClass, 2);
		createEAttribute(caCidmsSchemaEClass, 3);
		createEReference(caCidmsSchemaEClass, 4);
		createEReference(caCidmsSchemaEClass, 5);

		caCidmsMemberAttributeEClass = createEClass(4);
		// The id starts at 1 here because this class's supertype contributes one inherited feature
		// instead of two.
		createEAttribute(caCidmsMemberAttributeEClass, 1);
		createEReference(caCidmsMemberAttributeEClass, 2);

		// Create enums
		locationModeTypeEEnum = createEEnum(5);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		// Like createPackageContents, this runs only once. It must come after that method, because
		// every getter it uses reads the feature lists built there.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("classicIDMS");
		setNsPrefix("ClassicIDMS");
		setNsURI("http:///com/ibm/datatools/cac/models/idms/classicIDMS.ecore");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		// The cast needs the classicCobol package to be registered under this exact URI, which the
		// eClass call in init arranges.
		ClassicCobolPackage theClassicCobolPackage = (ClassicCobolPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore");

		// Add supertypes to classes
		caCidmsObjectEClass.getESuperTypes().add(theEcorePackage.getENamedElement());
		// Records, sets and schemas inherit a name through CACidmsObject, which extends
		// ENamedElement.
		caCidmsRecordEClass.getESuperTypes().add(this.getCACidmsObject());
		caCidmsSetEClass.getESuperTypes().add(this.getCACidmsObject());
		caCidmsSchemaEClass.getESuperTypes().add(this.getCACidmsObject());
		// Member attributes extend EModelElement directly, so they carry annotations but no name.
		caCidmsMemberAttributeEClass.getESuperTypes().add(theEcorePackage.getEModelElement());

		// Initialize classes and features; add operations and parameters
		initEClass(caCidmsObjectEClass, CACidmsObject.class, "CACidmsObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(caCidmsRecordEClass, CACidmsRecord.class, "CACidmsRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// locationMode is optional and single-valued, and its type is the enum built below.
		initEAttribute(getCACidmsRecord_LocationMode(), this.getLocationModeType(), "locationMode", null, 0, 1, CACidmsRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The record contains its copybook, whose type comes from the classicCobol package, so the
		// copybook is saved inside the record and proxies are not resolved.
		initEReference(getCACidmsRecord_Copybook(), theClassicCobolPackage.getCopybookObject(), null, "copybook", null, 0, 1, CACidmsRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// With the default literal "false", an unset memberOfSet reads as false.
		initEAttribute(getCACidmsRecord_MemberOfSet(), ecorePackage.getEBoolean(), "memberOfSet", "false", 0, 1, CACidmsRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ownerOf and the set's owner are opposites: assigning a set's owner adds that set to the
		// record's ownerOf list, and the reverse also holds.
		initEReference(getCACidmsRecord_OwnerOf(), this.getCACidmsSet(), this.getCACidmsSet_Owner(), "ownerOf", null, 0, -1, CACidmsRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// memberOf pairs with the set's members list in the same two-way way.
		initEReference(getCACidmsRecord_MemberOf(), this.getCACidmsSet(), this.getCACidmsSet_Members(), "memberOf", null, 0, -1, CACidmsRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// memberAttributes is the opposite of each member attribute's idmsRecord.
		initEReference(getCACidmsRecord_MemberAttributes(), this.getCACidmsMemberAttribute(), this.getCACidmsMemberAttribute_IdmsRecord(), "memberAttributes", null, 0, -1, CACidmsRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(caCidmsSetEClass, CACidmsSet.class, "CACidmsSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Owner has multiplicity 1..1 and members 1..many, so a set is modeled with exactly one
		// owner record and at least one member record.
		initEReference(getCACidmsSet_Owner(), this.getCACidmsRecord(), this.getCACidmsRecord_OwnerOf(), "owner", null, 1, 1, CACidmsSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACidmsSet_Members(), this.getCACidmsRecord(), this.getCACidmsRecord_MemberOf(), "members", null, 1, -1, CACidmsSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A set contains one or more member attributes with no opposite reference. Each of these
		// points back to a record only through idmsRecord.
		initEReference(getCACidmsSet_CACidmsMemberAttribute(), this.getCACidmsMemberAttribute(), null, "CACidmsMemberAttribute", null, 1, -1, CACidmsSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// This only declares the operation's signature in the metamodel: it returns a boolean and
		// takes one optional record parameter. The behavior lives in the set's implementation
		// class.
		EOperation op = addEOperation(caCidmsSetEClass, ecorePackage.getEBoolean(), "isMemberAutomatic", 0, 1);
		addEParameter(op, this.getCACidmsRecord(), "record", 0, 1);

		initEClass(caCidmsSchemaEClass, CACidmsSchema.class, "CACidmsSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCACidmsSchema_SubschemaName(), ecorePackage.getEString(), "subschemaName", null, 0, 1, CACidmsSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCACidmsSchema_Version(), ecorePackage.getEString(), "version", null, 0, 1, CACidmsSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A schema contains at least one record and any number of sets, so deleting the schema
		// takes its records and sets with it.
		initEReference(getCACidmsSchema_CACidmsRecord(), this.getCACidmsRecord(), null, "CACidmsRecord", null, 1, -1, CACidmsSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCACidmsSchema_CACidmsSet(), this.getCACidmsSet(), null, "CACidmsSet", null, 0, -1, CACidmsSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(caCidmsMemberAttributeEClass, CACidmsMemberAttribute.class, "CACidmsMemberAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// automatic defaults to "false" when it is not set.
		initEAttribute(getCACidmsMemberAttribute_Automatic(), ecorePackage.getEBoolean(), "automatic", "false", 0, 1, CACidmsMemberAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// idmsRecord is required (1..1) and is not a containment. The record that owns the
		// attribute is therefore a different thing from the set that contains it.
		initEReference(getCACidmsMemberAttribute_IdmsRecord(), this.getCACidmsRecord(), this.getCACidmsRecord_MemberAttributes(), "idmsRecord", null, 1, 1, CACidmsMemberAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(locationModeTypeEEnum, LocationModeType.class, "LocationModeType");
		// Literals are added in this order, which fixes their order in the enum's literal list.
		addEEnumLiteral(locationModeTypeEEnum, LocationModeType.VSAM_LITERAL);
		addEEnumLiteral(locationModeTypeEEnum, LocationModeType.VSAM_CALC_LITERAL);
		addEEnumLiteral(locationModeTypeEEnum, LocationModeType.OTHER_LITERAL);

		// Create resource
		createResource("http:///com/ibm/datatools/cac/models/idms/classicIDMS.ecore");
	}

} //ClassicIDMSPackageImpl
