package com.ibm.datatools.exprbuilder;

import com.ibm.datatools.exprbuilder.impl.ExpressionbuilderFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 * 
 */
public interface ExpressionbuilderFactory extends EFactory {
    /**
     * This contains the singleton instance of this factory.
     */
    ExpressionbuilderFactory eINSTANCE = new ExpressionbuilderFactoryImpl();

    /** 
     * Returns a new object of class '{@link com.ibm.datatools.exprbuilder.EBElementContainer <em>EB Element Container</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>EB Element Container</em>'.
     * @generated
     */
    EBElementContainer createEBElementContainer();

    /** 
     * Returns a new object of class '{@link com.ibm.datatools.exprbuilder.EBRoot <em>EB Root</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>EB Root</em>'.
     * @generated
     */
    EBRoot createEBRoot();

    /** 
     * Returns a new object of class '{@link com.ibm.datatools.exprbuilder.EBElement <em>EB Element</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>EB Element</em>'.
     * @generated
     */
    EBElement createEBElement();

    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the package supported by this factory
     * @generated
     */
    ExpressionbuilderPackage getExpressionbuilderPackage();

}
