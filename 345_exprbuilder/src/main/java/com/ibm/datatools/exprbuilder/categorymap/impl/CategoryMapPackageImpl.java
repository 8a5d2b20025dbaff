package com.ibm.datatools.exprbuilder.categorymap.impl;

import com.ibm.datatools.exprbuilder.categorymap.CategoryMapFactory;
import com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage;
import com.ibm.datatools.exprbuilder.categorymap.EBCategory;
import com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap;
import com.ibm.datatools.exprbuilder.categorymap.EBFunction;
import com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute;
import com.ibm.datatools.exprbuilder.impl.ExpressionbuilderPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 */
public class CategoryMapPackageImpl extends EPackageImpl implements CategoryMapPackage {
	private EClass ebCategoryEClass = null;

	private EClass ebCategoryMapEClass = null;

	private EClass ebFunctionEClass = null;

	private EClass ebTypedAttributeEClass = null;

	/**
	 * Creates the package with its namespace URI and factory; use {@link #init()} instead.
	 * @see #eNS_URI
	 * @see #init()
	 */
	private CategoryMapPackageImpl() {
		super(CategoryMapPackage.eNS_URI, CategoryMapFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else. This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static CategoryMapPackage init() {
		// Later calls go back to the registry instead of the static field, so they return whatever
		// package is registered under eNS_URI.
		if (isInited) return (CategoryMapPackage) EPackage.Registry.INSTANCE.getEPackage(CategoryMapPackage.eNS_URI);
		// A package already registered under this URI is reused only if it is this implementation;
		// otherwise a new one is constructed.
		CategoryMapPackageImpl theCategoryMapPackage = (CategoryMapPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(CategoryMapPackage.eNS_URI) instanceof CategoryMapPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(CategoryMapPackage.eNS_URI) : new CategoryMapPackageImpl());
		// The flag is set before the dependency is initialized, so a re-entrant init call from
		// that package returns early instead of recursing.
		isInited = true;
		// The expression builder package must be registered first, because
		// initializePackageContents looks it up to add the supertypes.
		ExpressionbuilderPackageImpl.init();
		// The EClasses must exist before initialization, which fetches the features by index.
		theCategoryMapPackage.createPackageContents();
		theCategoryMapPackage.initializePackageContents();
		// After freeze the metamodel is meant to stay read-only; no supertypes or features should
		// be added after this point.
		theCategoryMapPackage.freeze();
		return theCategoryMapPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategory <em>EB Category</em>}'.
	 * 
	 */
	public EClass getEBCategory() {
		return ebCategoryEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategory#getRoutineNameList <em>Routine Name List</em>}'.
	 */
	public EAttribute getEBCategory_RoutineNameList() {
		// Index 0 is the first feature declared locally on this class, not the feature ID 6;
		// inherited features are not in this list.
		return (EAttribute) ebCategoryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap <em>EB Category Map</em>}'.
	 * 
	 */
	public EClass getEBCategoryMap() {
		return ebCategoryMapEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap#getCategoryList <em>Category List</em>}'.
	 */
	public EReference getEBCategoryMap_CategoryList() {
		return (EReference) ebCategoryMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBFunction <em>EB Function</em>}'.
	 * 
	 */
	public EClass getEBFunction() {
		return ebFunctionEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.categorymap.EBFunction#getReturnType <em>Return Type</em>}'.
	 */
	public EAttribute getEBFunction_ReturnType() {
		return (EAttribute) ebFunctionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.exprbuilder.categorymap.EBFunction#getAttributes <em>Attributes</em>}'.
	 */
	public EReference getEBFunction_Attributes() {
		// Index 1 follows the order of the createEReference call after returnType in
		// createPackageContents.
		return (EReference) ebFunctionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute <em>EB Typed Attribute</em>}'.
	 * 
	 */
	public EClass getEBTypedAttribute() {
		return ebTypedAttributeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute#getName <em>Name</em>}'.
	 */
	public EAttribute getEBTypedAttribute_Name() {
		return (EAttribute) ebTypedAttributeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute#getType <em>Type</em>}'.
	 */
	public EAttribute getEBTypedAttribute_Type() {
		return (EAttribute) ebTypedAttributeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
	 */
	public CategoryMapFactory getCategoryMapFactory() {
		return (CategoryMapFactory) getEFactoryInstance();
	}

	/**
	 * The guard lets createPackageContents run only once even if init is reached twice.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		// Only locally declared features are created here. The inherited ones come from the
		// supertypes added during initialization.
		ebCategoryEClass = createEClass(EB_CATEGORY);
		createEAttribute(ebCategoryEClass, EB_CATEGORY__ROUTINE_NAME_LIST);
		ebCategoryMapEClass = createEClass(EB_CATEGORY_MAP);
		createEReference(ebCategoryMapEClass, EB_CATEGORY_MAP__CATEGORY_LIST);
		ebFunctionEClass = createEClass(EB_FUNCTION);
		createEAttribute(ebFunctionEClass, EB_FUNCTION__RETURN_TYPE);
		createEReference(ebFunctionEClass, EB_FUNCTION__ATTRIBUTES);
		ebTypedAttributeEClass = createEClass(EB_TYPED_ATTRIBUTE);
		createEAttribute(ebTypedAttributeEClass, EB_TYPED_ATTRIBUTE__NAME);
		createEAttribute(ebTypedAttributeEClass, EB_TYPED_ATTRIBUTE__TYPE);
	}

	/**
	 * The guard lets initializePackageContents run only once.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		// This lookup returns the package only because init registered it first. If it is missing,
		// the next line throws a NullPointerException.
		ExpressionbuilderPackageImpl theExpressionbuilderPackage = (ExpressionbuilderPackageImpl) EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/exprbuilder.ecore");
		// Category inherits the element-container features, which supply feature IDs 0 to 5
		// including childList.
		ebCategoryEClass.getESuperTypes().add(theExpressionbuilderPackage.getEBElementContainer());
		ebFunctionEClass.getESuperTypes().add(theExpressionbuilderPackage.getEBElement());
		initEClass(ebCategoryEClass, EBCategory.class, "EBCategory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 means many-valued. Unique, so a duplicate routine name is not added a
		// second time.
		initEAttribute(getEBCategory_RoutineNameList(), ecorePackage.getEString(), "routineNameList", null, 0, -1, EBCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(ebCategoryMapEClass, EBCategoryMap.class, "EBCategoryMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Composite containment: adding a category to a map removes it from any previous
		// container.
		initEReference(getEBCategoryMap_CategoryList(), this.getEBCategory(), null, "categoryList", null, 0, -1, EBCategoryMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(ebFunctionEClass, EBFunction.class, "EBFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEBFunction_ReturnType(), ecorePackage.getEString(), "returnType", null, 0, 1, EBFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEBFunction_Attributes(), this.getEBTypedAttribute(), null, "attributes", null, 0, -1, EBFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(ebTypedAttributeEClass, EBTypedAttribute.class, "EBTypedAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEBTypedAttribute_Name(), ecorePackage.getEString(), "name", null, 0, 1, EBTypedAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEBTypedAttribute_Type(), ecorePackage.getEString(), "type", null, 0, 1, EBTypedAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Create resource
		createResource(eNS_URI);
	}

} //CategoryMapPackageImpl
