package com.ibm.datatools.exprbuilder.presentation;

import com.ibm.datatools.exprbuilder.presentation.impl.PresentationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.exprbuilder.presentation.PresentationFactory
 * @model kind="package"
 * @generated
 */
public interface PresentationPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "presentation";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://com/ibm/datatools/etl/expressionbuilder/Presentation.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "Presentation";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PresentationPackage eINSTANCE = PresentationPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.exprbuilder.presentation.impl.EBElementPresentationMapEntryImpl <em>EB Element Presentation Map Entry</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.exprbuilder.presentation.impl.EBElementPresentationMapEntryImpl
	 * @see com.ibm.datatools.exprbuilder.presentation.impl.PresentationPackageImpl#getEBElementPresentationMapEntry()
	 * @generated
	 */
	int EB_ELEMENT_PRESENTATION_MAP_ENTRY = 0;

	/**
	 * The feature id for the '<em><b>Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_ELEMENT_PRESENTATION_MAP_ENTRY__KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_ELEMENT_PRESENTATION_MAP_ENTRY__VALUE = 1;

	/**
	 * The number of structural features of the '<em>EB Element Presentation Map Entry</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_ELEMENT_PRESENTATION_MAP_ENTRY_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.exprbuilder.presentation.impl.EBPresentationImpl <em>EB Presentation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.exprbuilder.presentation.impl.EBPresentationImpl
	 * @see com.ibm.datatools.exprbuilder.presentation.impl.PresentationPackageImpl#getEBPresentation()
	 * @generated
	 */
	int EB_PRESENTATION = 1;

	/**
	 * The feature id for the '<em><b>Element Presentation Map</b></em>' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_PRESENTATION__ELEMENT_PRESENTATION_MAP = 0;

	/**
	 * The feature id for the '<em><b>Expression Area Title</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_PRESENTATION__EXPRESSION_AREA_TITLE = 1;

	/**
	 * The feature id for the '<em><b>Left Tree Title</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_PRESENTATION__LEFT_TREE_TITLE = 2;

	/**
	 * The feature id for the '<em><b>Right Tree Title</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_PRESENTATION__RIGHT_TREE_TITLE = 3;

	/**
	 * The feature id for the '<em><b>Window Title</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_PRESENTATION__WINDOW_TITLE = 4;

	/**
	 * The number of structural features of the '<em>EB Presentation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_PRESENTATION_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.exprbuilder.presentation.impl.EBElementPresentationImpl <em>EB Element Presentation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.exprbuilder.presentation.impl.EBElementPresentationImpl
	 * @see com.ibm.datatools.exprbuilder.presentation.impl.PresentationPackageImpl#getEBElementPresentation()
	 * @generated
	 */
	int EB_ELEMENT_PRESENTATION = 2;

	/**
	 * The number of structural features of the '<em>EB Element Presentation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EB_ELEMENT_PRESENTATION_FEATURE_COUNT = 0;


	/**
	 * Returns the meta object for class '{@link java.util.Map.Entry <em>EB Element Presentation Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EB Element Presentation Map Entry</em>'.
	 * @see java.util.Map.Entry
	 * @model keyType="java.lang.String"
	 *        valueType="com.ibm.datatools.exprbuilder.presentation.EBElementPresentation"
	 * @generated
	 */
	EClass getEBElementPresentationMapEntry();

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEBElementPresentationMapEntry()
	 * @generated
	 */
	EAttribute getEBElementPresentationMapEntry_Key();

	/**
	 * Returns the meta object for the reference '{@link java.util.Map.Entry <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEBElementPresentationMapEntry()
	 * @generated
	 */
	EReference getEBElementPresentationMapEntry_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.presentation.EBPresentation <em>EB Presentation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EB Presentation</em>'.
	 * @see com.ibm.datatools.exprbuilder.presentation.EBPresentation
	 * @generated
	 */
	EClass getEBPresentation();

	/**
	 * Returns the meta object for the map '{@link com.ibm.datatools.exprbuilder.presentation.EBPresentation#getElementPresentationMap <em>Element Presentation Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>Element Presentation Map</em>'.
	 * @see com.ibm.datatools.exprbuilder.presentation.EBPresentation#getElementPresentationMap()
	 * @see #getEBPresentation()
	 * @generated
	 */
	EReference getEBPresentation_ElementPresentationMap();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.presentation.EBPresentation#getExpressionAreaTitle <em>Expression Area Title</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Expression Area Title</em>'.
	 * @see com.ibm.datatools.exprbuilder.presentation.EBPresentation#getExpressionAreaTitle()
	 * @see #getEBPresentation()
	 * @generated
	 */
	EAttribute getEBPresentation_ExpressionAreaTitle();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.presentation.EBPresentation#getLeftTreeTitle <em>Left Tree Title</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Left Tree Title</em>'.
	 * @see com.ibm.datatools.exprbuilder.presentation.EBPresentation#getLeftTreeTitle()
	 * @see #getEBPresentation()
	 * @generated
	 */
	EAttribute getEBPresentation_LeftTreeTitle();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.presentation.EBPresentation#getRightTreeTitle <em>Right Tree Title</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Right Tree Title</em>'.
	 * @see com.ibm.datatools.exprbuilder.presentation.EBPresentation#getRightTreeTitle()
	 * @see #getEBPresentation()
	 * @generated
	 */
	EAttribute getEBPresentation_RightTreeTitle();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.presentation.EBPresentation#getWindowTitle <em>Window Title</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Window Title</em>'.
	 * @see com.ibm.datatools.exprbuilder.presentation.EBPresentation#getWindowTitle()
	 * @see #getEBPresentation()
	 * @generated
	 */
	EAttribute getEBPresentation_WindowTitle();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.presentation.EBElementPresentation <em>EB Element Presentation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EB Element Presentation</em>'.
	 * @see com.ibm.datatools.exprbuilder.presentation.EBElementPresentation
	 * @generated
	 */
	EClass getEBElementPresentation();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PresentationFactory getPresentationFactory();

} //PresentationPackage
