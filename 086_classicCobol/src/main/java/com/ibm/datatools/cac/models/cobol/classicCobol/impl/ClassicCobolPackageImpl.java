/*
 * Builds the Ecore metamodel for this model once and publishes it in the global EPackage registry
 * under its namespace URI. The metamodel has a CopybookObject class extending ENamedElement with
 * 24 attributes, 4 references and 2 operations. It also has a Copybook88Value class extending
 * EModelElement with 3 attributes, and a SqlDataType enum with 12 literals. init() gets or creates
 * the package, then calls createPackageContents, then initializePackageContents, then freezes it
 * and registers it. That order matters because initialization reads the meta-objects that creation
 * builds. Each feature getter reads a fixed position in its class's feature list, and those
 * positions come from the order of the create calls.
 */
package com.ibm.datatools.cac.models.cobol.classicCobol.impl;

import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolFactory;
import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolPackage;
import com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value;
import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;
import com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ClassicCobolPackageImpl extends EPackageImpl implements ClassicCobolPackage {
	/**
	 * Stays null until createPackageContents runs. Before that, every CopybookObject getter below
	 * would throw a NullPointerException.
	 */
	private EClass copybookObjectEClass = null;

	/**
	 * Also null until createPackageContents runs. The Copybook88Value getters depend on it in the
	 * same way.
	 */
	private EClass copybook88ValueEClass = null;

	/**
	 * Assigned in createPackageContents and given its literals in initializePackageContents. The
	 * sqlDataType attribute uses it as its type.
	 */
	private EEnum sqlDataTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ClassicCobolPackageImpl() {
		// The factory passed here becomes this package's factory instance, which
		// getClassicCobolFactory later returns.
		super("http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore", ClassicCobolFactory.eINSTANCE);
	}

	/**
	 * This flag is static and shared across all instances. Once it is set, init never builds again
	 * and only returns what the registry holds.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 * <p>Invocation of this method will not affect a package that has already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ClassicCobolPackage init() {
		// A repeat call returns the registry entry, not this class's own reference. If another
		// package object was registered under the URI, the cast fails.
		if (isInited) return (ClassicCobolPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore");

		// Obtain or create and register package
		ClassicCobolPackageImpl theClassicCobolPackage = (ClassicCobolPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore") instanceof ClassicCobolPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore") : new ClassicCobolPackageImpl());

		// The flag is set before the contents are built. That way, a nested call to init during
		// the build returns early instead of starting a second build.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();


		// Create package meta-data objects
		theClassicCobolPackage.createPackageContents();

		// Initialize created meta-data
		theClassicCobolPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theClassicCobolPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore", theClassicCobolPackage);
		// Returns the same object that was just put into the registry.
		return theClassicCobolPackage;
	}

	public EClass getCopybookObject() {
		return copybookObjectEClass;
	}

	public EAttribute getCopybookObject_ElementName() {
		// List index 0 holds the first attribute created, which has feature ID 2. Index and
		// feature ID always differ by 2 for this class.
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCopybookObject_Level() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCopybookObject_Picture() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCopybookObject_Signed() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCopybookObject_Precision() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCopybookObject_Scale() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCopybookObject_Offset() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7 is the eighth createEAttribute call, the one made with feature ID 9, following the
	 * 2-offset rule.
	 */
	public EAttribute getCopybookObject_Length() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCopybookObject_Redefines() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCopybookObject_FixedArray() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getCopybookObject_VarArray() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getCopybookObject_MinOccurs() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getCopybookObject_MaxOccurs() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getCopybookObject_ClassicDataType() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getCopybookObject_ClassicUsage() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getCopybookObject_SqlDataType() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getCopybookObject_MapSpecified() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getCopybookObject_MapNumOccurs() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getCopybookObject_MapAsArray() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getCopybookObject_MapOneOnly() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getCopybookObject_UnMappable() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getCopybookObject_MapGroup() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getCopybookObject_LowerBound() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getCopybookObject_UpperBound() {
		return (EAttribute)copybookObjectEClass.getEStructuralFeatures().get(23);
	}

	public EReference getCopybookObject_DependsOn() {
		// The references come after all 24 attributes, so index 24 is the first createEReference
		// call (ID 26) and index 27 is the last (ID 29).
		return (EReference)copybookObjectEClass.getEStructuralFeatures().get(24);
	}

	public EReference getCopybookObject_HasArray() {
		return (EReference)copybookObjectEClass.getEStructuralFeatures().get(25);
	}

	public EReference getCopybookObject_CopybookObjects() {
		return (EReference)copybookObjectEClass.getEStructuralFeatures().get(26);
	}

	public EReference getCopybookObject_Has() {
		return (EReference)copybookObjectEClass.getEStructuralFeatures().get(27);
	}

	public EClass getCopybook88Value() {
		return copybook88ValueEClass;
	}

	public EAttribute getCopybook88Value_LowerLimit() {
		// For this class the indices 0 to 2 correspond to feature IDs 1 to 3, an offset of 1.
		return (EAttribute)copybook88ValueEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCopybook88Value_UpperLimit() {
		return (EAttribute)copybook88ValueEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCopybook88Value_Range() {
		return (EAttribute)copybook88ValueEClass.getEStructuralFeatures().get(2);
	}

	public EEnum getSqlDataType() {
		return sqlDataTypeEEnum;
	}

	public ClassicCobolFactory getClassicCobolFactory() {
		// Returns the factory handed to the constructor, cast to this model's factory interface.
		return (ClassicCobolFactory)getEFactoryInstance();
	}

	/**
	 * A per-instance guard, separate from the static isInited flag that init uses.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Later calls return at once, so the meta-objects are not replaced by a second set after
		// the feature getters have handed out the first.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; feature ids start after those inherited from ENamedElement
		copybookObjectEClass = createEClass(0);
		// The second argument is the feature ID. Reordering these calls changes the list positions
		// the getters read without any compile-time error.
		createEAttribute(copybookObjectEClass, 2);
		createEAttribute(copybookObjectEClass, 3);
		createEAttribute(copybookObjectEClass, 4);
		createEAttribute(copybookObjectEClass, 5);
		createEAttribute(copybookObjectEClass, 6);
		createEAttribute(copybookObjectEClass, 7);
		createEAttribute(copybookObjectEClass, 8);
		createEAttribute(copybookObjectEClass, 9);
		createEAttribute(copybookObjectEClass, 10);
		createEAttribute(copybookObjectEClass, 11);
		createEAttribute(copybookObjectEClass, 12);
		createEAttribute(copybookObjectEClass, 13);
		createEAttribute(copybookObjectEClass, 14);
		createEAttribute(copybookObjectEClass, 15);
		createEAttribute(copybookObjectEClass, 16);
		createEAttribute(copybookObjectEClass, 17);
		createEAttribute(copybookObjectEClass, 18);
		createEAttribute(copybookObjectEClass, 19);
		createEAttribute(copybookObjectEClass, 20);
		createEAttribute(copybookObjectEClass, 21);
		createEAttribute(copybookObjectEClass, 22);
		createEAttribute(copybookObjectEClass, 23);
		createEAttribute(copybookObjectEClass, 24);
		createEAttribute(copybookObjectEClass, 25);
		// These four references take IDs 26 to 29 and list positions 24 to 27.
		createEReference(copybookObjectEClass, 26);
		createEReference(copybookObjectEClass, 27);
		createEReference(copybookObjectEClass, 28);
		createEReference(copybookObjectEClass, 29);

		// Feature ids start after the one inherited from EModelElement
		copybook88ValueEClass = createEClass(1);
		// IDs 1 to 3 fill list positions 0 to 2, which the three Copybook88Value getters rely on.
		createEAttribute(copybook88ValueEClass, 1);
		createEAttribute(copybook88ValueEClass, 2);
		createEAttribute(copybook88ValueEClass, 3);

		// Create enums
		sqlDataTypeEEnum = createEEnum(2);
	}

	/**
	 * A guard like isCreated, covering only initializePackageContents.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// This method needs createPackageContents to have run first. Otherwise the class fields
		// are null and the getters throw.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("classicCobol");
		setNsPrefix("ClassicCobol");
		// This is the same URI used as the registry key in init and as the factory lookup key.
		setNsURI("http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		copybookObjectEClass.getESuperTypes().add(theEcorePackage.getENamedElement());
		// The supertypes fix the inherited feature counts that explain the ID offsets: 2 for
		// CopybookObject and 1 for Copybook88Value.
		copybook88ValueEClass.getESuperTypes().add(theEcorePackage.getEModelElement());

		// Initialize classes, features, and operations; add parameters
		initEClass(copybookObjectEClass, CopybookObject.class, "CopybookObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each attribute is optional and single-valued, with bounds 0 to 1. String attributes have
		// no default, int attributes default to "0" and booleans default to "false".
		initEAttribute(getCopybookObject_ElementName(), ecorePackage.getEString(), "elementName", null, 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_Level(), ecorePackage.getEString(), "level", null, 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_Picture(), ecorePackage.getEString(), "picture", null, 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_Signed(), ecorePackage.getEBoolean(), "signed", "false", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_Precision(), ecorePackage.getEInt(), "precision", "0", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_Scale(), ecorePackage.getEInt(), "scale", "0", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_Offset(), ecorePackage.getEInt(), "offset", "0", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_Length(), ecorePackage.getEInt(), "length", "0", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_Redefines(), ecorePackage.getEString(), "redefines", null, 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_FixedArray(), ecorePackage.getEBoolean(), "fixedArray", "false", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_VarArray(), ecorePackage.getEBoolean(), "varArray", "false", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_MinOccurs(), ecorePackage.getEInt(), "minOccurs", "0", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_MaxOccurs(), ecorePackage.getEInt(), "maxOccurs", "0", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_ClassicDataType(), ecorePackage.getEString(), "classicDataType", null, 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// classicUsage is a single character with no default literal.
		initEAttribute(getCopybookObject_ClassicUsage(), ecorePackage.getEChar(), "classicUsage", null, 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This attribute's type is this package's own enum. The enum must already exist from
		// createPackageContents, and its literals are added later in this method.
		initEAttribute(getCopybookObject_SqlDataType(), this.getSqlDataType(), "sqlDataType", null, 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_MapSpecified(), ecorePackage.getEBoolean(), "mapSpecified", "false", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_MapNumOccurs(), ecorePackage.getEInt(), "mapNumOccurs", "0", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_MapAsArray(), ecorePackage.getEBoolean(), "mapAsArray", "false", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_MapOneOnly(), ecorePackage.getEBoolean(), "mapOneOnly", "false", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_UnMappable(), ecorePackage.getEBoolean(), "unMappable", "false", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_MapGroup(), ecorePackage.getEBoolean(), "mapGroup", "false", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_LowerBound(), ecorePackage.getEInt(), "lowerBound", "0", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybookObject_UpperBound(), ecorePackage.getEInt(), "upperBound", "0", 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dependsOn and hasArray are declared as each other's opposite, so EMF keeps both sides in
		// step. A CopybookObject depends on at most one other, and many can point back through
		// hasArray.
		initEReference(getCopybookObject_DependsOn(), this.getCopybookObject(), this.getCopybookObject_HasArray(), "dependsOn", null, 0, 1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCopybookObject_HasArray(), this.getCopybookObject(), this.getCopybookObject_DependsOn(), "hasArray", null, 0, -1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// With no opposite and no containment, this unbounded list only refers to other
		// CopybookObjects and does not own them.
		initEReference(getCopybookObject_CopybookObjects(), this.getCopybookObject(), null, "CopybookObjects", null, 0, -1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is the only containment reference here. It owns its Copybook88Value children, needs
		// at least one (lower bound 1) and does not resolve proxies.
		initEReference(getCopybookObject_Has(), this.getCopybook88Value(), null, "has", null, 1, -1, CopybookObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares an operation with no parameters, returning EBoolean with bounds 0 to 1. The
		// behaviour lives in the instance class, not in this metamodel.
		addEOperation(copybookObjectEClass, ecorePackage.getEBoolean(), "isArray", 0, 1);

		// Declares an operation with no parameters, returning EString with bounds 0 to 1.
		addEOperation(copybookObjectEClass, ecorePackage.getEString(), "getValueClause", 0, 1);

		initEClass(copybook88ValueEClass, Copybook88Value.class, "Copybook88Value", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCopybook88Value_LowerLimit(), ecorePackage.getEString(), "lowerLimit", null, 0, 1, Copybook88Value.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybook88Value_UpperLimit(), ecorePackage.getEString(), "upperLimit", null, 0, 1, Copybook88Value.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCopybook88Value_Range(), ecorePackage.getEBoolean(), "range", "false", 0, 1, Copybook88Value.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(sqlDataTypeEEnum, SqlDataType.class, "SqlDataType");
		// Literals are added in this order, which becomes their order within the enum's literal
		// list.
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_CHAR_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_VARCHAR_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_GRAPHIC_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_VARGRAPHIC_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_DECIMAL_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_REAL_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_INTEGER_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_DOUBLE_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_SMALLINT_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_LVARGRAPHIC_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_LVARCHAR_LITERAL);
		addEEnumLiteral(sqlDataTypeEEnum, SqlDataType.SQL_BINARY_LITERAL);

		// Create resource
		createResource("http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore");
	}

} //ClassicCobolPackageImpl
