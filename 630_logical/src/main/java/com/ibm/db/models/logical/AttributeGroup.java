/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Attribute Group</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.AttributeGroup#getAttributes <em>Attributes</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttributeGroup()
 * @model
 * @generated
 */
public interface AttributeGroup extends PackageContent {
	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.GroupAttribute}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.GroupAttribute#getAttributeGroup <em>Attribute Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attributes</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttributeGroup_Attributes()
	 * @see com.ibm.db.models.logical.GroupAttribute#getAttributeGroup
	 * @model type="com.ibm.db.models.logical.GroupAttribute" opposite="attributeGroup" containment="true"
	 * @generated
	 */
	EList getAttributes();

} // AttributeGroup
