/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Foreign Key</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.ForeignKey#getGeneralization <em>Generalization</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getForeignKey()
 * @model
 * @generated
 */
public interface ForeignKey extends Key {
	/**
	 * Returns the value of the '<em><b>Generalization</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Generalization#getForeignKey <em>Foreign Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Generalization</em>' reference.
	 * @see #setGeneralization(Generalization)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getForeignKey_Generalization()
	 * @see com.ibm.db.models.logical.Generalization#getForeignKey
	 * @model opposite="foreignKey"
	 * @generated
	 */
	Generalization getGeneralization();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.ForeignKey#getGeneralization <em>Generalization</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Generalization</em>' reference.
	 * @see #getGeneralization()
	 * @generated
	 */
	void setGeneralization(Generalization value);

} // ForeignKey
