/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Entity Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.EntityConstraint#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.EntityConstraint#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.EntityConstraint#getLanguageType <em>Language Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.EntityConstraint#getPhysicalOption <em>Physical Option</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntityConstraint()
 * @model
 * @generated
 */
public interface EntityConstraint extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Entity</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getConstraints <em>Constraints</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entity</em>' container reference.
	 * @see #setEntity(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntityConstraint_Entity()
	 * @see com.ibm.db.models.logical.Entity#getConstraints
	 * @model opposite="constraints" transient="false"
	 * @generated
	 */
	Entity getEntity();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.EntityConstraint#getEntity <em>Entity</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entity</em>' container reference.
	 * @see #getEntity()
	 * @generated
	 */
	void setEntity(Entity value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Expression</em>' attribute.
	 * @see #setExpression(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntityConstraint_Expression()
	 * @model
	 * @generated
	 */
	String getExpression();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.EntityConstraint#getExpression <em>Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Expression</em>' attribute.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(String value);

	/**
	 * Returns the value of the '<em><b>Language Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.LanguageType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Language Type</em>' attribute.
	 * @see com.ibm.db.models.logical.LanguageType
	 * @see #setLanguageType(LanguageType)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntityConstraint_LanguageType()
	 * @model
	 * @generated
	 */
	LanguageType getLanguageType();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.EntityConstraint#getLanguageType <em>Language Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Language Type</em>' attribute.
	 * @see com.ibm.db.models.logical.LanguageType
	 * @see #getLanguageType()
	 * @generated
	 */
	void setLanguageType(LanguageType value);

	/**
	 * Returns the value of the '<em><b>Physical Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.EntityConstraintPhysicalOption}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.EntityConstraintPhysicalOption
	 * @see #setPhysicalOption(EntityConstraintPhysicalOption)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntityConstraint_PhysicalOption()
	 * @model
	 * @generated
	 */
	EntityConstraintPhysicalOption getPhysicalOption();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.EntityConstraint#getPhysicalOption <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.EntityConstraintPhysicalOption
	 * @see #getPhysicalOption()
	 * @generated
	 */
	void setPhysicalOption(EntityConstraintPhysicalOption value);

} // EntityConstraint
