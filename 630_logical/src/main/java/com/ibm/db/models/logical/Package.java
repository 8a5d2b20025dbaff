/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Package</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.Package#getChildren <em>Children</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Package#getParent <em>Parent</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Package#getContents <em>Contents</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Package#isNamespaceSupported <em>Namespace Supported</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Package#getTargetNamespace <em>Target Namespace</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPackage()
 * @model
 * @generated
 */
public interface Package extends NamespacedElement {
	/**
	 * Returns the value of the '<em><b>Children</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Package}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Package#getParent <em>Parent</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Children</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPackage_Children()
	 * @see com.ibm.db.models.logical.Package#getParent
	 * @model type="com.ibm.db.models.logical.Package" opposite="parent"
	 * @generated
	 */
	EList getChildren();

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Package#getChildren <em>Children</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent</em>' reference.
	 * @see #setParent(Package)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPackage_Parent()
	 * @see com.ibm.db.models.logical.Package#getChildren
	 * @model opposite="children"
	 * @generated
	 */
	Package getParent();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Package#getParent <em>Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent</em>' reference.
	 * @see #getParent()
	 * @generated
	 */
	void setParent(Package value);

	/**
	 * Returns the value of the '<em><b>Contents</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.PackageContent}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.PackageContent#getPackage <em>Package</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Contents</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPackage_Contents()
	 * @see com.ibm.db.models.logical.PackageContent#getPackage
	 * @model type="com.ibm.db.models.logical.PackageContent" opposite="package"
	 * @generated
	 */
	EList getContents();

	/**
	 * Returns the value of the '<em><b>Namespace Supported</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Namespace Supported</em>' attribute.
	 * @see #setNamespaceSupported(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPackage_NamespaceSupported()
	 * @model
	 * @generated
	 */
	boolean isNamespaceSupported();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Package#isNamespaceSupported <em>Namespace Supported</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Namespace Supported</em>' attribute.
	 * @see #isNamespaceSupported()
	 * @generated
	 */
	void setNamespaceSupported(boolean value);

	/**
	 * Returns the value of the '<em><b>Target Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Namespace</em>' attribute.
	 * @see #setTargetNamespace(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPackage_TargetNamespace()
	 * @model
	 * @generated
	 */
	String getTargetNamespace();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Package#getTargetNamespace <em>Target Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Namespace</em>' attribute.
	 * @see #getTargetNamespace()
	 * @generated
	 */
	void setTargetNamespace(String value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getContentsRecursively();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getEntitiesRecursively();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getDomainsRecursively();

} // Package
