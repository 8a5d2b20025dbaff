/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Union Domain</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.UnionDomain#getMemberTypes <em>Member Types</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getUnionDomain()
 * @model
 * @generated
 */
public interface UnionDomain extends Domain {
	/**
	 * Returns the value of the '<em><b>Member Types</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.AtomicDomain}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Member Types</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getUnionDomain_MemberTypes()
	 * @model type="com.ibm.db.models.logical.AtomicDomain"
	 * @generated
	 */
	EList getMemberTypes();

} // UnionDomain
