/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Temporal Period</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.TemporalPeriod#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.TemporalPeriod#getBeginAttribute <em>Begin Attribute</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.TemporalPeriod#getEndAttribute <em>End Attribute</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.TemporalPeriod#getType <em>Type</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getTemporalPeriod()
 * @model
 * @generated
 */
public interface TemporalPeriod extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Entity</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getPeriods <em>Periods</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entity</em>' container reference.
	 * @see #setEntity(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getTemporalPeriod_Entity()
	 * @see com.ibm.db.models.logical.Entity#getPeriods
	 * @model opposite="periods" transient="false"
	 * @generated
	 */
	Entity getEntity();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.TemporalPeriod#getEntity <em>Entity</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entity</em>' container reference.
	 * @see #getEntity()
	 * @generated
	 */
	void setEntity(Entity value);

	/**
	 * Returns the value of the '<em><b>Begin Attribute</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Attribute#getBeginPeriod <em>Begin Period</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Begin Attribute</em>' reference.
	 * @see #setBeginAttribute(Attribute)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getTemporalPeriod_BeginAttribute()
	 * @see com.ibm.db.models.logical.Attribute#getBeginPeriod
	 * @model opposite="beginPeriod"
	 * @generated
	 */
	Attribute getBeginAttribute();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.TemporalPeriod#getBeginAttribute <em>Begin Attribute</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Begin Attribute</em>' reference.
	 * @see #getBeginAttribute()
	 * @generated
	 */
	void setBeginAttribute(Attribute value);

	/**
	 * Returns the value of the '<em><b>End Attribute</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Attribute#getEndPeriod <em>End Period</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>End Attribute</em>' reference.
	 * @see #setEndAttribute(Attribute)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getTemporalPeriod_EndAttribute()
	 * @see com.ibm.db.models.logical.Attribute#getEndPeriod
	 * @model opposite="endPeriod"
	 * @generated
	 */
	Attribute getEndAttribute();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.TemporalPeriod#getEndAttribute <em>End Attribute</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>End Attribute</em>' reference.
	 * @see #getEndAttribute()
	 * @generated
	 */
	void setEndAttribute(Attribute value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.TemporalPeriodType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.ibm.db.models.logical.TemporalPeriodType
	 * @see #setType(TemporalPeriodType)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getTemporalPeriod_Type()
	 * @model
	 * @generated
	 */
	TemporalPeriodType getType();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.TemporalPeriod#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.ibm.db.models.logical.TemporalPeriodType
	 * @see #getType()
	 * @generated
	 */
	void setType(TemporalPeriodType value);

} // TemporalPeriod
