package com.ibm.datatools.metadata.ec.typemapping;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.DataType#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.DataType#getLength <em>Length</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.DataType#getScale <em>Scale</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.DataType#isBitData <em>Bit Data</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getDataType()
 * @model
 * @generated
 */
public interface DataType extends EObject
{
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getDataType_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.DataType#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Length</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Length</em>' attribute.
	 * @see #setLength(int)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getDataType_Length()
	 * @model
	 * @generated
	 */
	int getLength();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.DataType#getLength <em>Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Length</em>' attribute.
	 * @see #getLength()
	 * @generated
	 */
	void setLength(int value);

	/**
	 * Returns the value of the '<em><b>Scale</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Scale</em>' attribute.
	 * @see #setScale(int)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getDataType_Scale()
	 * @model
	 * @generated
	 */
	int getScale();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.DataType#getScale <em>Scale</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Scale</em>' attribute.
	 * @see #getScale()
	 * @generated
	 */
	void setScale(int value);

	/**
	 * Returns the value of the '<em><b>Bit Data</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Bit Data</em>' attribute.
	 * @see #setBitData(boolean)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getDataType_BitData()
	 * @model
	 * @generated
	 */
	boolean isBitData();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.DataType#isBitData <em>Bit Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Bit Data</em>' attribute.
	 * @see #isBitData()
	 * @generated
	 */
	void setBitData(boolean value);

} // DataType
