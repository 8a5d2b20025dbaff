package com.ibm.datatools.metadata.ec.typemapping;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Remote Data Type Conditions</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getMinLength <em>Min Length</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getMaxLength <em>Max Length</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getMinScale <em>Min Scale</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getMaxScale <em>Max Scale</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#isBitData <em>Bit Data</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getRemoteDataTypeConditions()
 * @model
 * @generated
 */
public interface RemoteDataTypeConditions extends EObject
{
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getRemoteDataTypeConditions_Name()
	 * @model required="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Min Length</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Length</em>' attribute.
	 * @see #setMinLength(int)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getRemoteDataTypeConditions_MinLength()
	 * @model
	 * @generated
	 */
	int getMinLength();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getMinLength <em>Min Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Length</em>' attribute.
	 * @see #getMinLength()
	 * @generated
	 */
	void setMinLength(int value);

	/**
	 * Returns the value of the '<em><b>Max Length</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Length</em>' attribute.
	 * @see #setMaxLength(int)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getRemoteDataTypeConditions_MaxLength()
	 * @model
	 * @generated
	 */
	int getMaxLength();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getMaxLength <em>Max Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Length</em>' attribute.
	 * @see #getMaxLength()
	 * @generated
	 */
	void setMaxLength(int value);

	/**
	 * Returns the value of the '<em><b>Min Scale</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Scale</em>' attribute.
	 * @see #setMinScale(int)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getRemoteDataTypeConditions_MinScale()
	 * @model
	 * @generated
	 */
	int getMinScale();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getMinScale <em>Min Scale</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Scale</em>' attribute.
	 * @see #getMinScale()
	 * @generated
	 */
	void setMinScale(int value);

	/**
	 * Returns the value of the '<em><b>Max Scale</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Scale</em>' attribute.
	 * @see #setMaxScale(int)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getRemoteDataTypeConditions_MaxScale()
	 * @model
	 * @generated
	 */
	int getMaxScale();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#getMaxScale <em>Max Scale</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Scale</em>' attribute.
	 * @see #getMaxScale()
	 * @generated
	 */
	void setMaxScale(int value);

	/**
	 * Returns the value of the '<em><b>Bit Data</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Bit Data</em>' attribute.
	 * @see #setBitData(boolean)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getRemoteDataTypeConditions_BitData()
	 * @model
	 * @generated
	 */
	boolean isBitData();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.RemoteDataTypeConditions#isBitData <em>Bit Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Bit Data</em>' attribute.
	 * @see #isBitData()
	 * @generated
	 */
	void setBitData(boolean value);

} // RemoteDataTypeConditions
