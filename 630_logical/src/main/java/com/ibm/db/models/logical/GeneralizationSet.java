/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Generalization Set</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.GeneralizationSet#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GeneralizationSet#getGeneralizations <em>Generalizations</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GeneralizationSet#isComplete <em>Complete</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GeneralizationSet#isDisjoint <em>Disjoint</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GeneralizationSet#getPhysicalOption <em>Physical Option</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GeneralizationSet#getDefiningAttribute <em>Defining Attribute</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralizationSet()
 * @model
 * @generated
 */
public interface GeneralizationSet extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Entity</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getGeneralizationSets <em>Generalization Sets</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entity</em>' container reference.
	 * @see #setEntity(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralizationSet_Entity()
	 * @see com.ibm.db.models.logical.Entity#getGeneralizationSets
	 * @model opposite="generalizationSets" transient="false"
	 * @generated
	 */
	Entity getEntity();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GeneralizationSet#getEntity <em>Entity</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entity</em>' container reference.
	 * @see #getEntity()
	 * @generated
	 */
	void setEntity(Entity value);

	/**
	 * Returns the value of the '<em><b>Generalizations</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Generalization}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Generalization#getGeneralizationSet <em>Generalization Set</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Generalizations</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralizationSet_Generalizations()
	 * @see com.ibm.db.models.logical.Generalization#getGeneralizationSet
	 * @model type="com.ibm.db.models.logical.Generalization" opposite="generalizationSet"
	 * @generated
	 */
	EList getGeneralizations();

	/**
	 * Returns the value of the '<em><b>Complete</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Complete</em>' attribute.
	 * @see #setComplete(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralizationSet_Complete()
	 * @model
	 * @generated
	 */
	boolean isComplete();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GeneralizationSet#isComplete <em>Complete</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Complete</em>' attribute.
	 * @see #isComplete()
	 * @generated
	 */
	void setComplete(boolean value);

	/**
	 * Returns the value of the '<em><b>Disjoint</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Disjoint</em>' attribute.
	 * @see #setDisjoint(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralizationSet_Disjoint()
	 * @model
	 * @generated
	 */
	boolean isDisjoint();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GeneralizationSet#isDisjoint <em>Disjoint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Disjoint</em>' attribute.
	 * @see #isDisjoint()
	 * @generated
	 */
	void setDisjoint(boolean value);

	/**
	 * Returns the value of the '<em><b>Physical Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.GeneralizationPhysicalOption}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.GeneralizationPhysicalOption
	 * @see #setPhysicalOption(GeneralizationPhysicalOption)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralizationSet_PhysicalOption()
	 * @model
	 * @generated
	 */
	GeneralizationPhysicalOption getPhysicalOption();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GeneralizationSet#getPhysicalOption <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.GeneralizationPhysicalOption
	 * @see #getPhysicalOption()
	 * @generated
	 */
	void setPhysicalOption(GeneralizationPhysicalOption value);

	/**
	 * Returns the value of the '<em><b>Defining Attribute</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Defining Attribute</em>' reference.
	 * @see #setDefiningAttribute(Attribute)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGeneralizationSet_DefiningAttribute()
	 * @model
	 * @generated
	 */
	Attribute getDefiningAttribute();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GeneralizationSet#getDefiningAttribute <em>Defining Attribute</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Defining Attribute</em>' reference.
	 * @see #getDefiningAttribute()
	 * @generated
	 */
	void setDefiningAttribute(Attribute value);

} // GeneralizationSet
