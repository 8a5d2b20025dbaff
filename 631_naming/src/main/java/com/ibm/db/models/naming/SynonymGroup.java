/**
 */
package com.ibm.db.models.naming;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Synonym Group</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.naming.SynonymGroup#getWords <em>Words</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.SynonymGroup#getPreferred <em>Preferred</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.naming.NamingModelPackage#getSynonymGroup()
 * @model
 * @generated
 */
public interface SynonymGroup extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Words</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.naming.Word}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.naming.Word#getSynonymGroup <em>Synonym Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Words</em>' reference list.
	 * @see com.ibm.db.models.naming.NamingModelPackage#getSynonymGroup_Words()
	 * @see com.ibm.db.models.naming.Word#getSynonymGroup
	 * @model type="com.ibm.db.models.naming.Word" opposite="synonymGroup"
	 * @generated
	 */
	EList getWords();

	/**
	 * Returns the value of the '<em><b>Preferred</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Preferred</em>' reference.
	 * @see #setPreferred(Word)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getSynonymGroup_Preferred()
	 * @model
	 * @generated
	 */
	Word getPreferred();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.SynonymGroup#getPreferred <em>Preferred</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Preferred</em>' reference.
	 * @see #getPreferred()
	 * @generated
	 */
	void setPreferred(Word value);

} // SynonymGroup
