package com.ibm.datatools.exprbuilder.categorymap;

import com.ibm.datatools.exprbuilder.categorymap.impl.CategoryMapPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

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
public interface CategoryMapPackage extends EPackage
{
	/**
	 * The name, namespace URI and prefix are written into the package by
	 * initializePackageContents, and the URI is the registry key that init looks up.
	 */
	String eNAME = "categorymap";
	String eNS_URI = "http:///com/ibm/datatools/exprbuilder/categorymap.ecore";
	String eNS_PREFIX = "categorymap";
	/**
	 * Initializing this constant runs init, so touching any member of this interface registers and
	 * freezes the package.
	 */
	CategoryMapPackage eINSTANCE = CategoryMapPackageImpl.init();
	/**
	 * Classifier IDs must match the case labels in CategoryMapFactoryImpl.create and the order of
	 * createEClass calls: 0 category, 1 map, 2 function, 3 typed attribute.
	 */
	int EB_CATEGORY = 0;
	/**
	 * Feature IDs 0 to 5 are inherited, and routineNameList is 6 because it follows them, so
	 * EB_CATEGORY_FEATURE_COUNT is 7.
	 */
	int EB_CATEGORY__LABEL = 0;
	int EB_CATEGORY__INSERT_TEXT = 1;
	int EB_CATEGORY__HELP_TEXT = 2;
	int EB_CATEGORY__AUTO_COMPLETE_INSERT_TEXT = 3;
	int EB_CATEGORY__CHILD_LIST = 4;
	int EB_CATEGORY__SUPPORTS_AUTO_COMPLETE = 5;
	int EB_CATEGORY__ROUTINE_NAME_LIST = 6;
	int EB_CATEGORY_FEATURE_COUNT = 7;
	int EB_CATEGORY_MAP = 1;
	/**
	 * The map has no supertype, so its only feature starts at 0 and the count is 1.
	 */
	int EB_CATEGORY_MAP__CATEGORY_LIST = 0;
	int EB_CATEGORY_MAP_FEATURE_COUNT = 1;
	int EB_FUNCTION = 2;
	/**
	 * Features 0 to 3 are inherited from the function supertype. returnType is 4 and attributes is
	 * 5, giving a count of 6.
	 */
	int EB_FUNCTION__LABEL = 0;
	int EB_FUNCTION__INSERT_TEXT = 1;
	int EB_FUNCTION__HELP_TEXT = 2;
	int EB_FUNCTION__AUTO_COMPLETE_INSERT_TEXT = 3;
	int EB_FUNCTION__RETURN_TYPE = 4;
	int EB_FUNCTION__ATTRIBUTES = 5;
	int EB_FUNCTION_FEATURE_COUNT = 6;
	int EB_TYPED_ATTRIBUTE = 3;
	/**
	 * Typed attribute has no supertype, so name is 0, type is 1 and the count is 2.
	 */
	int EB_TYPED_ATTRIBUTE__NAME = 0;
	int EB_TYPED_ATTRIBUTE__TYPE = 1;
	int EB_TYPED_ATTRIBUTE_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategory <em>EB Category</em>}'.
	 * 
	 */
	EClass getEBCategory();

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategory#getRoutineNameList <em>Routine Name List</em>}'.
	 */
	EAttribute getEBCategory_RoutineNameList();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap <em>EB Category Map</em>}'.
	 * 
	 */
	EClass getEBCategoryMap();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap#getCategoryList <em>Category List</em>}'.
	 */
	EReference getEBCategoryMap_CategoryList();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBFunction <em>EB Function</em>}'.
	 * 
	 */
	EClass getEBFunction();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.categorymap.EBFunction#getReturnType <em>Return Type</em>}'.
	 */
	EAttribute getEBFunction_ReturnType();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.exprbuilder.categorymap.EBFunction#getAttributes <em>Attributes</em>}'.
	 */
	EReference getEBFunction_Attributes();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute <em>EB Typed Attribute</em>}'.
	 * 
	 */
	EClass getEBTypedAttribute();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute#getName <em>Name</em>}'.
	 */
	EAttribute getEBTypedAttribute_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute#getType <em>Type</em>}'.
	 */
	EAttribute getEBTypedAttribute_Type();

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
	 */
	CategoryMapFactory getCategoryMapFactory();

}
