package com.ibm.datatools.exprbuilder;

import org.eclipse.emf.ecore.EObject;

/**
 * @generated
 */
public interface EBElement extends EObject {
	/** 
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc --> <p>
	 * If the meaning of the '<em>Label</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * @see com.ibm.datatools.exprbuilder.ExpressionbuilderPackage#getEBElement_Label()
	 * @generated
	 */
	String getLabel();

	/** 
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.EBElement#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

	/** 
	 * Returns the value of the '<em><b>Insert Text</b></em>' attribute.
	 * <!-- begin-user-doc --> <p>
	 * If the meaning of the '<em>Insert Text</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Insert Text</em>' attribute.
	 * @see #setInsertText(String)
	 * @see com.ibm.datatools.exprbuilder.ExpressionbuilderPackage#getEBElement_InsertText()
	 * @generated
	 */
	String getInsertText();

	/** 
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.EBElement#getInsertText <em>Insert Text</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Insert Text</em>' attribute.
	 * @see #getInsertText()
	 * @generated
	 */
	void setInsertText(String value);

	/** 
	 * Returns the value of the '<em><b>Help Text</b></em>' attribute.
	 * <!-- begin-user-doc --> <p>
	 * If the meaning of the '<em>Help Text</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Help Text</em>' attribute.
	 * @see #setHelpText(String)
	 * @see com.ibm.datatools.exprbuilder.ExpressionbuilderPackage#getEBElement_HelpText()
	 * @generated
	 */
	String getHelpText();

	/** 
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.EBElement#getHelpText <em>Help Text</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Help Text</em>' attribute.
	 * @see #getHelpText()
	 * @generated
	 */
	void setHelpText(String value);

	/** 
	 * Returns the value of the '<em><b>Auto Complete Insert Text</b></em>' attribute.
	 * <!-- begin-user-doc --> <p>
	 * If the meaning of the '<em>Auto Complete Insert Text</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Auto Complete Insert Text</em>' attribute.
	 * @see #setAutoCompleteInsertText(String)
	 * @see com.ibm.datatools.exprbuilder.ExpressionbuilderPackage#getEBElement_AutoCompleteInsertText()
	 * @generated
	 */
	String getAutoCompleteInsertText();

	/** 
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.EBElement#getAutoCompleteInsertText <em>Auto Complete Insert Text</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Auto Complete Insert Text</em>' attribute.
	 * @see #getAutoCompleteInsertText()
	 * @generated
	 */
	void setAutoCompleteInsertText(String value);

}
