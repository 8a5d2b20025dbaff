package com.ibm.datatools.exprbuilder;

import org.eclipse.emf.common.util.EList;

/**
 * @generated
 */
public interface EBElementContainer extends EBElement {
	/** 
	 * Returns the value of the '<em><b>Child List</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.exprbuilder.EBElement}.
	 * <!-- begin-user-doc --> <p>
	 * If the meaning of the '<em>Child List</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Child List</em>' reference list.
	 * @see com.ibm.datatools.exprbuilder.ExpressionbuilderPackage#getEBElementContainer_ChildList()
	 * @generated
	 */
	EList getChildList();

	/** 
	 * Returns the value of the '<em><b>Supports Auto Complete</b></em>' attribute.
	 * <!-- begin-user-doc --> <p>
	 * If the meaning of the '<em>Supports Auto Complete</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Supports Auto Complete</em>' attribute.
	 * @see #setSupportsAutoComplete(Boolean)
	 * @see com.ibm.datatools.exprbuilder.ExpressionbuilderPackage#getEBElementContainer_SupportsAutoComplete()
	 * @generated
	 */
	Boolean getSupportsAutoComplete();

	/** 
	 * Sets the value of the '{@link com.ibm.datatools.exprbuilder.EBElementContainer#getSupportsAutoComplete <em>Supports Auto Complete</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Supports Auto Complete</em>' attribute.
	 * @see #getSupportsAutoComplete()
	 * @generated
	 */
	void setSupportsAutoComplete(Boolean value);

}
