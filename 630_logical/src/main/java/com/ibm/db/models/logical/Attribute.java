/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Attribute</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getAssociatedKeys <em>Associated Keys</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getDerivationExpression <em>Derivation Expression</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#isDerived <em>Derived</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#isPersistent <em>Persistent</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#isRequired <em>Required</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#isSurrogateKey <em>Surrogate Key</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getAbbreviation <em>Abbreviation</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getDataTypeQualifier <em>Data Type Qualifier</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#isInstanceBegin <em>Instance Begin</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#isInstanceEnd <em>Instance End</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getBeginPeriod <em>Begin Period</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getEndPeriod <em>End Period</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getAttributeReference <em>Attribute Reference</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getDataTypeIndexes <em>Data Type Indexes</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Attribute#getDataTypeSchemaIdentifiers <em>Data Type Schema Identifiers</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute()
 * @model
 * @generated
 */
public interface Attribute extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Entity</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getAttributes <em>Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entity</em>' container reference.
	 * @see #setEntity(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_Entity()
	 * @see com.ibm.db.models.logical.Entity#getAttributes
	 * @model opposite="attributes" transient="false"
	 * @generated
	 */
	Entity getEntity();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#getEntity <em>Entity</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entity</em>' container reference.
	 * @see #getEntity()
	 * @generated
	 */
	void setEntity(Entity value);

	/**
	 * Returns the value of the '<em><b>Associated Keys</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Key}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Key#getAttributes <em>Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Associated Keys</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_AssociatedKeys()
	 * @see com.ibm.db.models.logical.Key#getAttributes
	 * @model type="com.ibm.db.models.logical.Key" opposite="attributes"
	 * @generated
	 */
	EList getAssociatedKeys();

	/**
	 * Returns the value of the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Type</em>' attribute.
	 * @see #setDataType(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_DataType()
	 * @model
	 * @generated
	 */
	String getDataType();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#getDataType <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Type</em>' attribute.
	 * @see #getDataType()
	 * @generated
	 */
	void setDataType(String value);

	/**
	 * Returns the value of the '<em><b>Default Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Value</em>' attribute.
	 * @see #setDefaultValue(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_DefaultValue()
	 * @model
	 * @generated
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#getDefaultValue <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Value</em>' attribute.
	 * @see #getDefaultValue()
	 * @generated
	 */
	void setDefaultValue(String value);

	/**
	 * Returns the value of the '<em><b>Derivation Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Derivation Expression</em>' attribute.
	 * @see #setDerivationExpression(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_DerivationExpression()
	 * @model
	 * @generated
	 */
	String getDerivationExpression();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#getDerivationExpression <em>Derivation Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Derivation Expression</em>' attribute.
	 * @see #getDerivationExpression()
	 * @generated
	 */
	void setDerivationExpression(String value);

	/**
	 * Returns the value of the '<em><b>Derived</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Derived</em>' attribute.
	 * @see #setDerived(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_Derived()
	 * @model
	 * @generated
	 */
	boolean isDerived();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#isDerived <em>Derived</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Derived</em>' attribute.
	 * @see #isDerived()
	 * @generated
	 */
	void setDerived(boolean value);

	/**
	 * Returns the value of the '<em><b>Persistent</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Persistent</em>' attribute.
	 * @see #setPersistent(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_Persistent()
	 * @model default="true"
	 * @generated
	 */
	boolean isPersistent();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#isPersistent <em>Persistent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Persistent</em>' attribute.
	 * @see #isPersistent()
	 * @generated
	 */
	void setPersistent(boolean value);

	/**
	 * Returns the value of the '<em><b>Required</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Required</em>' attribute.
	 * @see #setRequired(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_Required()
	 * @model
	 * @generated
	 */
	boolean isRequired();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#isRequired <em>Required</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Required</em>' attribute.
	 * @see #isRequired()
	 * @generated
	 */
	void setRequired(boolean value);

	/**
	 * Returns the value of the '<em><b>Surrogate Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Surrogate Key</em>' attribute.
	 * @see #setSurrogateKey(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_SurrogateKey()
	 * @model
	 * @generated
	 */
	boolean isSurrogateKey();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#isSurrogateKey <em>Surrogate Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Surrogate Key</em>' attribute.
	 * @see #isSurrogateKey()
	 * @generated
	 */
	void setSurrogateKey(boolean value);

	/**
	 * Returns the value of the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Abbreviation</em>' attribute.
	 * @see #setAbbreviation(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_Abbreviation()
	 * @model
	 * @generated
	 */
	String getAbbreviation();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#getAbbreviation <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Abbreviation</em>' attribute.
	 * @see #getAbbreviation()
	 * @generated
	 */
	void setAbbreviation(String value);

	/**
	 * Returns the value of the '<em><b>Data Type Qualifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Type Qualifier</em>' attribute.
	 * @see #setDataTypeQualifier(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_DataTypeQualifier()
	 * @model
	 * @generated
	 */
	String getDataTypeQualifier();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#getDataTypeQualifier <em>Data Type Qualifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Type Qualifier</em>' attribute.
	 * @see #getDataTypeQualifier()
	 * @generated
	 */
	void setDataTypeQualifier(String value);

	/**
	 * Returns the value of the '<em><b>Instance Begin</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instance Begin</em>' attribute.
	 * @see #setInstanceBegin(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_InstanceBegin()
	 * @model
	 * @generated
	 */
	boolean isInstanceBegin();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#isInstanceBegin <em>Instance Begin</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Instance Begin</em>' attribute.
	 * @see #isInstanceBegin()
	 * @generated
	 */
	void setInstanceBegin(boolean value);

	/**
	 * Returns the value of the '<em><b>Instance End</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instance End</em>' attribute.
	 * @see #setInstanceEnd(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_InstanceEnd()
	 * @model
	 * @generated
	 */
	boolean isInstanceEnd();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#isInstanceEnd <em>Instance End</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Instance End</em>' attribute.
	 * @see #isInstanceEnd()
	 * @generated
	 */
	void setInstanceEnd(boolean value);

	/**
	 * Returns the value of the '<em><b>Begin Period</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.TemporalPeriod#getBeginAttribute <em>Begin Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Begin Period</em>' reference.
	 * @see #setBeginPeriod(TemporalPeriod)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_BeginPeriod()
	 * @see com.ibm.db.models.logical.TemporalPeriod#getBeginAttribute
	 * @model opposite="beginAttribute"
	 * @generated
	 */
	TemporalPeriod getBeginPeriod();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#getBeginPeriod <em>Begin Period</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Begin Period</em>' reference.
	 * @see #getBeginPeriod()
	 * @generated
	 */
	void setBeginPeriod(TemporalPeriod value);

	/**
	 * Returns the value of the '<em><b>End Period</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.TemporalPeriod#getEndAttribute <em>End Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>End Period</em>' reference.
	 * @see #setEndPeriod(TemporalPeriod)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_EndPeriod()
	 * @see com.ibm.db.models.logical.TemporalPeriod#getEndAttribute
	 * @model opposite="endAttribute"
	 * @generated
	 */
	TemporalPeriod getEndPeriod();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#getEndPeriod <em>End Period</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>End Period</em>' reference.
	 * @see #getEndPeriod()
	 * @generated
	 */
	void setEndPeriod(TemporalPeriod value);

	/**
	 * Returns the value of the '<em><b>Attribute Reference</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.AttributeReference#getAttribute <em>Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attribute Reference</em>' containment reference.
	 * @see #setAttributeReference(AttributeReference)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_AttributeReference()
	 * @see com.ibm.db.models.logical.AttributeReference#getAttribute
	 * @model opposite="attribute" containment="true"
	 * @generated
	 */
	AttributeReference getAttributeReference();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Attribute#getAttributeReference <em>Attribute Reference</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attribute Reference</em>' containment reference.
	 * @see #getAttributeReference()
	 * @generated
	 */
	void setAttributeReference(AttributeReference value);

	/**
	 * Returns the value of the '<em><b>Data Type Indexes</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.DataTypeIndex}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Type Indexes</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_DataTypeIndexes()
	 * @model type="com.ibm.db.models.logical.DataTypeIndex" containment="true"
	 * @generated
	 */
	EList getDataTypeIndexes();

	/**
	 * Returns the value of the '<em><b>Data Type Schema Identifiers</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.DataTypeSchemaIdentifier}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Type Schema Identifiers</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttribute_DataTypeSchemaIdentifiers()
	 * @model type="com.ibm.db.models.logical.DataTypeSchemaIdentifier" containment="true"
	 * @generated
	 */
	EList getDataTypeSchemaIdentifiers();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getAssociatedForeignKeys();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isPartOfPrimaryKey();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isPartOfAlternateKey();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isPartOfForeignKey();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isPartOfInversionEntry();

} // Attribute
