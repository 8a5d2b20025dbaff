/**
 */
package com.ibm.db.models.naming;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Glossary</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.naming.Glossary#getNamingStandard <em>Naming Standard</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Glossary#getWords <em>Words</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Glossary#getSubGlossaries <em>Sub Glossaries</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Glossary#getSuperGlossary <em>Super Glossary</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Glossary#getReferencedWords <em>Referenced Words</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.naming.NamingModelPackage#getGlossary()
 * @model
 * @generated
 */
public interface Glossary extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Naming Standard</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.naming.NamingStandard#getGlossaries <em>Glossaries</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Naming Standard</em>' reference.
	 * @see #setNamingStandard(NamingStandard)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getGlossary_NamingStandard()
	 * @see com.ibm.db.models.naming.NamingStandard#getGlossaries
	 * @model opposite="glossaries"
	 * @generated
	 */
	NamingStandard getNamingStandard();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Glossary#getNamingStandard <em>Naming Standard</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Naming Standard</em>' reference.
	 * @see #getNamingStandard()
	 * @generated
	 */
	void setNamingStandard(NamingStandard value);

	/**
	 * Returns the value of the '<em><b>Words</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.naming.Word}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.naming.Word#getGlossary <em>Glossary</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Words</em>' containment reference list.
	 * @see com.ibm.db.models.naming.NamingModelPackage#getGlossary_Words()
	 * @see com.ibm.db.models.naming.Word#getGlossary
	 * @model type="com.ibm.db.models.naming.Word" opposite="glossary" containment="true"
	 * @generated
	 */
	EList getWords();

	/**
	 * Returns the value of the '<em><b>Sub Glossaries</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.naming.Glossary}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.naming.Glossary#getSuperGlossary <em>Super Glossary</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sub Glossaries</em>' containment reference list.
	 * @see com.ibm.db.models.naming.NamingModelPackage#getGlossary_SubGlossaries()
	 * @see com.ibm.db.models.naming.Glossary#getSuperGlossary
	 * @model type="com.ibm.db.models.naming.Glossary" opposite="superGlossary" containment="true"
	 * @generated
	 */
	EList getSubGlossaries();

	/**
	 * Returns the value of the '<em><b>Super Glossary</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.naming.Glossary#getSubGlossaries <em>Sub Glossaries</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Super Glossary</em>' container reference.
	 * @see #setSuperGlossary(Glossary)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getGlossary_SuperGlossary()
	 * @see com.ibm.db.models.naming.Glossary#getSubGlossaries
	 * @model opposite="subGlossaries" transient="false"
	 * @generated
	 */
	Glossary getSuperGlossary();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Glossary#getSuperGlossary <em>Super Glossary</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Super Glossary</em>' container reference.
	 * @see #getSuperGlossary()
	 * @generated
	 */
	void setSuperGlossary(Glossary value);

	/**
	 * Returns the value of the '<em><b>Referenced Words</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.naming.Word}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Referenced Words</em>' reference list.
	 * @see com.ibm.db.models.naming.NamingModelPackage#getGlossary_ReferencedWords()
	 * @model type="com.ibm.db.models.naming.Word"
	 * @generated
	 */
	EList getReferencedWords();

} // Glossary
