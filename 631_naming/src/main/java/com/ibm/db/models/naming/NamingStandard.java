/**
 */
package com.ibm.db.models.naming;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Naming Standard</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.naming.NamingStandard#getGlossaries <em>Glossaries</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.naming.NamingModelPackage#getNamingStandard()
 * @model
 * @generated
 */
public interface NamingStandard extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Glossaries</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.naming.Glossary}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.naming.Glossary#getNamingStandard <em>Naming Standard</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Glossaries</em>' reference list.
	 * @see com.ibm.db.models.naming.NamingModelPackage#getNamingStandard_Glossaries()
	 * @see com.ibm.db.models.naming.Glossary#getNamingStandard
	 * @model type="com.ibm.db.models.naming.Glossary" opposite="namingStandard"
	 * @generated
	 */
	EList getGlossaries();

} // NamingStandard
