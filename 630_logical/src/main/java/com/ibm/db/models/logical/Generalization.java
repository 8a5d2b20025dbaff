/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Generalization</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.Generalization#getSubtype <em>Subtype</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Generalization#getSupertype <em>Supertype</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Generalization#getGeneralizationSet <em>Generalization Set</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Generalization#getAlternateKey <em>Alternate Key</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Generalization#getForeignKey <em>Foreign Key</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralization()
 * @model
 * @generated
 */
public interface Generalization extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Subtype</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getGeneralizations <em>Generalizations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Subtype</em>' reference.
	 * @see #setSubtype(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralization_Subtype()
	 * @see com.ibm.db.models.logical.Entity#getGeneralizations
	 * @model opposite="generalizations"
	 * @generated
	 */
	Entity getSubtype();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Generalization#getSubtype <em>Subtype</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Subtype</em>' reference.
	 * @see #getSubtype()
	 * @generated
	 */
	void setSubtype(Entity value);

	/**
	 * Returns the value of the '<em><b>Supertype</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getSpecializations <em>Specializations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Supertype</em>' reference.
	 * @see #setSupertype(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralization_Supertype()
	 * @see com.ibm.db.models.logical.Entity#getSpecializations
	 * @model opposite="specializations"
	 * @generated
	 */
	Entity getSupertype();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Generalization#getSupertype <em>Supertype</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Supertype</em>' reference.
	 * @see #getSupertype()
	 * @generated
	 */
	void setSupertype(Entity value);

	/**
	 * Returns the value of the '<em><b>Generalization Set</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.GeneralizationSet#getGeneralizations <em>Generalizations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Generalization Set</em>' reference.
	 * @see #setGeneralizationSet(GeneralizationSet)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralization_GeneralizationSet()
	 * @see com.ibm.db.models.logical.GeneralizationSet#getGeneralizations
	 * @model opposite="generalizations"
	 * @generated
	 */
	GeneralizationSet getGeneralizationSet();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Generalization#getGeneralizationSet <em>Generalization Set</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Generalization Set</em>' reference.
	 * @see #getGeneralizationSet()
	 * @generated
	 */
	void setGeneralizationSet(GeneralizationSet value);

	/**
	 * Returns the value of the '<em><b>Alternate Key</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.AlternateKey#getGeneralization <em>Generalization</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Alternate Key</em>' reference.
	 * @see #setAlternateKey(AlternateKey)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralization_AlternateKey()
	 * @see com.ibm.db.models.logical.AlternateKey#getGeneralization
	 * @model opposite="generalization"
	 * @generated
	 */
	AlternateKey getAlternateKey();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Generalization#getAlternateKey <em>Alternate Key</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Alternate Key</em>' reference.
	 * @see #getAlternateKey()
	 * @generated
	 */
	void setAlternateKey(AlternateKey value);

	/**
	 * Returns the value of the '<em><b>Foreign Key</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.ForeignKey#getGeneralization <em>Generalization</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Foreign Key</em>' reference.
	 * @see #setForeignKey(ForeignKey)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralization_ForeignKey()
	 * @see com.ibm.db.models.logical.ForeignKey#getGeneralization
	 * @model opposite="generalization"
	 * @generated
	 */
	ForeignKey getForeignKey();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Generalization#getForeignKey <em>Foreign Key</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Foreign Key</em>' reference.
	 * @see #getForeignKey()
	 * @generated
	 */
	void setForeignKey(ForeignKey value);

} // Generalization
