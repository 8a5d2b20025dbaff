package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>TTable Details</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableDetails#getPartInformation <em>Part Information</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableDetails#getPart <em>Part</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableDetails#getArchivePartitionPredicate <em>Archive Partition Predicate</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableDetails#getChangeInformation <em>Change Information</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.TTableDetails#isPartitioned <em>Partitioned</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface TTableDetails extends TTableReference {
	/**
	 * Returns the value of the '<em><b>Part Information</b></em>' containment reference.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Part Information</em>' containment reference.
	 * @see #setPartInformation(TPartitionInformation)
	 * @generated
	 */
	TPartitionInformation getPartInformation();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableDetails#getPartInformation <em>Part Information</em>}' containment
	 * reference.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value new value of the '<em>Part Information</em>' containment reference.
	 * @see #getPartInformation()
	 * @generated
	 */
	void setPartInformation(TPartitionInformation value);

	/**
	 * Returns the value of the '<em><b>Part</b></em>' containment reference list.
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Part</em>' containment reference list.
	 * @generated
	 */
	EList< TPartitionWithDetails > getPart();

	/**
	 * Returns the value of the '<em><b>Archive Partition Predicate</b></em>' attribute.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Archive Partition Predicate</em>' attribute.
	 * @see #setArchivePartitionPredicate(String)
	 * @generated
	 */
	String getArchivePartitionPredicate();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableDetails#getArchivePartitionPredicate
	 * <em>Archive Partition Predicate</em>}' attribute.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value new value of the '<em>Archive Partition Predicate</em>' attribute.
	 * @see #getArchivePartitionPredicate()
	 * @generated
	 */
	void setArchivePartitionPredicate(String value);

	/**
	 * Returns the value of the '<em><b>Change Information</b></em>' attribute.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Change Information</em>' attribute.
	 * @see #setChangeInformation(TTableChangeInformation)
	 * @generated
	 */
	TTableChangeInformation getChangeInformation();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.aqt.isaomodel2.TTableDetails#getChangeInformation <em>Change Information</em>}' attribute.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value new value of the '<em>Change Information</em>' attribute.
	 * @see #getChangeInformation()
	 * @generated
	 */
	void setChangeInformation(TTableChangeInformation value);

	/**
	 * Returns the value of the '<em><b>Partitioned</b></em>' attribute.
	 * 
	 * <!-- begin-user-doc -->
	 * 
	 * @return the value of the '<em>Partitioned</em>' attribute.
	 *         <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	boolean isPartitioned();

} // TTableDetails
