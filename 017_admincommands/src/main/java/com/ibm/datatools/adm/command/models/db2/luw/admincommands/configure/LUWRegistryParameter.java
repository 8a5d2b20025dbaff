package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Registry Parameter</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link #getPartitionId <em>Partition Id</em>}</li>
 *   <li>{@link #getAggregate <em>Aggregate</em>}</li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface LUWRegistryParameter extends LUWConfigurationParameter {

	/**
	 * Returns the value of the '<em><b>Partition Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Partition Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Partition Id</em>' attribute.
	 * @see #setPartitionId(String)
	 * @model
	 * @generated
	 */
	String getPartitionId();

	/**
	 * Sets the value of the '{@link #getPartitionId <em>Partition Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Partition Id</em>' attribute.
	 * @see #getPartitionId()
	 * @generated
	 */
	void setPartitionId(String value);

	/**
	 * Returns the value of the '<em><b>Aggregate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Aggregate</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Aggregate</em>' attribute.
	 * @see #setAggregate(String)
	 * @model
	 * @generated
	 */
	String getAggregate();

	/**
	 * Sets the value of the '{@link #getAggregate <em>Aggregate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Aggregate</em>' attribute.
	 * @see #getAggregate()
	 * @generated
	 */
	void setAggregate(String value);

} // LUWRegistryParameter
