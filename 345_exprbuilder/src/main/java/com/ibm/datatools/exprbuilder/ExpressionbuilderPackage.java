package com.ibm.datatools.exprbuilder;

import com.ibm.datatools.exprbuilder.impl.ExpressionbuilderPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta
 * objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 */
public interface ExpressionbuilderPackage extends EPackage {
    /**
     * The package name.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    String eNAME = "exprbuilder";

    /**
     * The package namespace URI.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    String eNS_URI = "http:///com/ibm/datatools/exprbuilder.ecore";

    /**
     * The package namespace name.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    String eNS_PREFIX = "exprbuilder";

    /**
     * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    ExpressionbuilderPackage eINSTANCE = ExpressionbuilderPackageImpl
            .init();

    /**
     * The meta object id for the '{@link com.ibm.datatools.exprbuilder.impl.EBElementImpl <em>EB Element</em>}' class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see com.ibm.datatools.exprbuilder.impl.EBElementImpl
     * @see com.ibm.datatools.exprbuilder.impl.ExpressionbuilderPackageImpl#getEBElement()
     * @generated
     */
    int EB_ELEMENT = 2;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT__LABEL = 0;

    /**
     * The feature id for the '<em><b>Insert Text</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT__INSERT_TEXT = 1;

    /**
     * The feature id for the '<em><b>Help Text</b></em>' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT__HELP_TEXT = 2;

    /**
     * The feature id for the '<em><b>Auto Complete Insert Text</b></em>' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT__AUTO_COMPLETE_INSERT_TEXT = 3;

    /**
     * The number of structural features of the '<em>EB Element</em>' class. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '{@link com.ibm.datatools.exprbuilder.impl.EBElementContainerImpl <em>EB Element Container</em>}' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see com.ibm.datatools.exprbuilder.impl.EBElementContainerImpl
     * @see com.ibm.datatools.exprbuilder.impl.ExpressionbuilderPackageImpl#getEBElementContainer()
     * @generated
     */
    int EB_ELEMENT_CONTAINER = 0;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT_CONTAINER__LABEL = EB_ELEMENT__LABEL;

    /**
     * The feature id for the '<em><b>Insert Text</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT_CONTAINER__INSERT_TEXT = EB_ELEMENT__INSERT_TEXT;

    /**
     * The feature id for the '<em><b>Help Text</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT_CONTAINER__HELP_TEXT = EB_ELEMENT__HELP_TEXT;

    /**
     * The feature id for the '<em><b>Auto Complete Insert Text</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT_CONTAINER__AUTO_COMPLETE_INSERT_TEXT = EB_ELEMENT__AUTO_COMPLETE_INSERT_TEXT;

    /**
     * The feature id for the '<em><b>Child List</b></em>' reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT_CONTAINER__CHILD_LIST = EB_ELEMENT_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Supports Auto Complete</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT_CONTAINER__SUPPORTS_AUTO_COMPLETE = EB_ELEMENT_FEATURE_COUNT + 1;

    /**
     * The number of structural features of the '<em>EB Element Container</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ELEMENT_CONTAINER_FEATURE_COUNT = EB_ELEMENT_FEATURE_COUNT + 2;

    /**
     * The meta object id for the '{@link com.ibm.datatools.exprbuilder.impl.EBRootImpl <em>EB Root</em>}' class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see com.ibm.datatools.exprbuilder.impl.EBRootImpl
     * @see com.ibm.datatools.exprbuilder.impl.ExpressionbuilderPackageImpl#getEBRoot()
     * @generated
     */
    int EB_ROOT = 1;

    /**
     * The feature id for the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ROOT__LABEL = EB_ELEMENT_CONTAINER__LABEL;

    /**
     * The feature id for the '<em><b>Insert Text</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ROOT__INSERT_TEXT = EB_ELEMENT_CONTAINER__INSERT_TEXT;

    /**
     * The feature id for the '<em><b>Help Text</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ROOT__HELP_TEXT = EB_ELEMENT_CONTAINER__HELP_TEXT;

    /**
     * The feature id for the '<em><b>Auto Complete Insert Text</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ROOT__AUTO_COMPLETE_INSERT_TEXT = EB_ELEMENT_CONTAINER__AUTO_COMPLETE_INSERT_TEXT;

    /**
     * The feature id for the '<em><b>Child List</b></em>' reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ROOT__CHILD_LIST = EB_ELEMENT_CONTAINER__CHILD_LIST;

    /**
     * The feature id for the '<em><b>Supports Auto Complete</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ROOT__SUPPORTS_AUTO_COMPLETE = EB_ELEMENT_CONTAINER__SUPPORTS_AUTO_COMPLETE;

    /**
     * The number of structural features of the '<em>EB Root</em>' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int EB_ROOT_FEATURE_COUNT = EB_ELEMENT_CONTAINER_FEATURE_COUNT + 0;

    /** 
     * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.EBElementContainer <em>EB Element Container</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>EB Element Container</em>'.
     * @see com.ibm.datatools.exprbuilder.EBElementContainer
     * @generated
     */
    EClass getEBElementContainer();

    /** 
     * Returns the meta object for the reference list '{@link com.ibm.datatools.exprbuilder.EBElementContainer#getChildList <em>Child List</em>}'.
     * <!-- begin-user-doc --> <p>
     * If the meaning of the '<em>Child List</em>' reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Child List</em>'.
     * @see com.ibm.datatools.exprbuilder.EBElementContainer#getChildList()
     * @see #getEBElementContainer()
     * @generated
     */
    EReference getEBElementContainer_ChildList();

    /** 
     * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElementContainer#getSupportsAutoComplete <em>Supports Auto Complete</em>}'.
     * <!-- begin-user-doc --> <p>
     * If the meaning of the '<em>Supports Auto Complete</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Supports Auto Complete</em>'.
     * @see com.ibm.datatools.exprbuilder.EBElementContainer#getSupportsAutoComplete()
     * @see #getEBElementContainer()
     * @generated
     */
    EAttribute getEBElementContainer_SupportsAutoComplete();

    /** 
     * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.EBRoot <em>EB Root</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>EB Root</em>'.
     * @see com.ibm.datatools.exprbuilder.EBRoot
     * @generated
     */
    EClass getEBRoot();

    /** 
     * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.EBElement <em>EB Element</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>EB Element</em>'.
     * @see com.ibm.datatools.exprbuilder.EBElement
     * @generated
     */
    EClass getEBElement();

    /** 
     * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElement#getLabel <em>Label</em>}'.
     * <!-- begin-user-doc --> <p>
     * If the meaning of the '<em>Label</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Label</em>'.
     * @see com.ibm.datatools.exprbuilder.EBElement#getLabel()
     * @see #getEBElement()
     * @generated
     */
    EAttribute getEBElement_Label();

    /** 
     * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElement#getInsertText <em>Insert Text</em>}'.
     * <!-- begin-user-doc --> <p>
     * If the meaning of the '<em>Insert Text</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Insert Text</em>'.
     * @see com.ibm.datatools.exprbuilder.EBElement#getInsertText()
     * @see #getEBElement()
     * @generated
     */
    EAttribute getEBElement_InsertText();

    /** 
     * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElement#getHelpText <em>Help Text</em>}'.
     * <!-- begin-user-doc --> <p>
     * If the meaning of the '<em>Help Text</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Help Text</em>'.
     * @see com.ibm.datatools.exprbuilder.EBElement#getHelpText()
     * @see #getEBElement()
     * @generated
     */
    EAttribute getEBElement_HelpText();

    /** 
     * Returns the meta object for the attribute '{@link com.ibm.datatools.exprbuilder.EBElement#getAutoCompleteInsertText <em>Auto Complete Insert Text</em>}'.
     * <!-- begin-user-doc --> <p>
     * If the meaning of the '<em>Auto Complete Insert Text</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Auto Complete Insert Text</em>'.
     * @see com.ibm.datatools.exprbuilder.EBElement#getAutoCompleteInsertText()
     * @see #getEBElement()
     * @generated
     */
    EAttribute getEBElement_AutoCompleteInsertText();

    /**
     * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the factory that creates the instances of the model
     * @generated
     */
    ExpressionbuilderFactory getExpressionbuilderFactory();

}
