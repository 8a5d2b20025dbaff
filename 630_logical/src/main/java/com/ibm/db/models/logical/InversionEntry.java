/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Inversion Entry</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.InversionEntry#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.InversionEntry#getMembers <em>Members</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.InversionEntry#getAbbreviation <em>Abbreviation</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.InversionEntry#getPhysicalOption <em>Physical Option</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getInversionEntry()
 * @model
 * @generated
 */
public interface InversionEntry extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Entity</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getInversionEntries <em>Inversion Entries</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entity</em>' container reference.
	 * @see #setEntity(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getInversionEntry_Entity()
	 * @see com.ibm.db.models.logical.Entity#getInversionEntries
	 * @model opposite="inversionEntries" transient="false"
	 * @generated
	 */
	Entity getEntity();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.InversionEntry#getEntity <em>Entity</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entity</em>' container reference.
	 * @see #getEntity()
	 * @generated
	 */
	void setEntity(Entity value);

	/**
	 * Returns the value of the '<em><b>Members</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.InversionEntryMember}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Members</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getInversionEntry_Members()
	 * @model type="com.ibm.db.models.logical.InversionEntryMember" containment="true"
	 * @generated
	 */
	EList getMembers();

	/**
	 * Returns the value of the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Abbreviation</em>' attribute.
	 * @see #setAbbreviation(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getInversionEntry_Abbreviation()
	 * @model
	 * @generated
	 */
	String getAbbreviation();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.InversionEntry#getAbbreviation <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Abbreviation</em>' attribute.
	 * @see #getAbbreviation()
	 * @generated
	 */
	void setAbbreviation(String value);

	/**
	 * Returns the value of the '<em><b>Physical Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.InversionEntryPhysicalOption}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.InversionEntryPhysicalOption
	 * @see #setPhysicalOption(InversionEntryPhysicalOption)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getInversionEntry_PhysicalOption()
	 * @model
	 * @generated
	 */
	InversionEntryPhysicalOption getPhysicalOption();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.InversionEntry#getPhysicalOption <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.InversionEntryPhysicalOption
	 * @see #getPhysicalOption()
	 * @generated
	 */
	void setPhysicalOption(InversionEntryPhysicalOption value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getAttributes();

} // InversionEntry
