/**
 */
package com.ibm.db.models.naming;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Word</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.naming.Word#getGlossary <em>Glossary</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#getAbbreviation <em>Abbreviation</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#getAlternateAbbreviation <em>Alternate Abbreviation</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#getClassification <em>Classification</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#getStatus <em>Status</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#getExample <em>Example</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#getUsage <em>Usage</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#isModifier <em>Modifier</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#getRelatedWords <em>Related Words</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#getReplacedBy <em>Replaced By</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.Word#getSynonymGroup <em>Synonym Group</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.naming.NamingModelPackage#getWord()
 * @model
 * @generated
 */
public interface Word extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Glossary</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.naming.Glossary#getWords <em>Words</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Glossary</em>' container reference.
	 * @see #setGlossary(Glossary)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_Glossary()
	 * @see com.ibm.db.models.naming.Glossary#getWords
	 * @model opposite="words" transient="false"
	 * @generated
	 */
	Glossary getGlossary();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#getGlossary <em>Glossary</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Glossary</em>' container reference.
	 * @see #getGlossary()
	 * @generated
	 */
	void setGlossary(Glossary value);

	/**
	 * Returns the value of the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Abbreviation</em>' attribute.
	 * @see #setAbbreviation(String)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_Abbreviation()
	 * @model
	 * @generated
	 */
	String getAbbreviation();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#getAbbreviation <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Abbreviation</em>' attribute.
	 * @see #getAbbreviation()
	 * @generated
	 */
	void setAbbreviation(String value);

	/**
	 * Returns the value of the '<em><b>Alternate Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Alternate Abbreviation</em>' attribute.
	 * @see #setAlternateAbbreviation(String)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_AlternateAbbreviation()
	 * @model
	 * @generated
	 */
	String getAlternateAbbreviation();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#getAlternateAbbreviation <em>Alternate Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Alternate Abbreviation</em>' attribute.
	 * @see #getAlternateAbbreviation()
	 * @generated
	 */
	void setAlternateAbbreviation(String value);

	/**
	 * Returns the value of the '<em><b>Classification</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.naming.ClassType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Classification</em>' attribute.
	 * @see com.ibm.db.models.naming.ClassType
	 * @see #setClassification(ClassType)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_Classification()
	 * @model
	 * @generated
	 */
	ClassType getClassification();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#getClassification <em>Classification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Classification</em>' attribute.
	 * @see com.ibm.db.models.naming.ClassType
	 * @see #getClassification()
	 * @generated
	 */
	void setClassification(ClassType value);

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.naming.StatusType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Status</em>' attribute.
	 * @see com.ibm.db.models.naming.StatusType
	 * @see #setStatus(StatusType)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_Status()
	 * @model
	 * @generated
	 */
	StatusType getStatus();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#getStatus <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Status</em>' attribute.
	 * @see com.ibm.db.models.naming.StatusType
	 * @see #getStatus()
	 * @generated
	 */
	void setStatus(StatusType value);

	/**
	 * Returns the value of the '<em><b>Example</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Example</em>' attribute.
	 * @see #setExample(String)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_Example()
	 * @model
	 * @generated
	 */
	String getExample();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#getExample <em>Example</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Example</em>' attribute.
	 * @see #getExample()
	 * @generated
	 */
	void setExample(String value);

	/**
	 * Returns the value of the '<em><b>Usage</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Usage</em>' attribute.
	 * @see #setUsage(String)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_Usage()
	 * @model
	 * @generated
	 */
	String getUsage();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#getUsage <em>Usage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Usage</em>' attribute.
	 * @see #getUsage()
	 * @generated
	 */
	void setUsage(String value);

	/**
	 * Returns the value of the '<em><b>Modifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Modifier</em>' attribute.
	 * @see #setModifier(boolean)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_Modifier()
	 * @model
	 * @generated
	 */
	boolean isModifier();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#isModifier <em>Modifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Modifier</em>' attribute.
	 * @see #isModifier()
	 * @generated
	 */
	void setModifier(boolean value);

	/**
	 * Returns the value of the '<em><b>Related Words</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.naming.Word}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Related Words</em>' reference list.
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_RelatedWords()
	 * @model type="com.ibm.db.models.naming.Word"
	 * @generated
	 */
	EList getRelatedWords();

	/**
	 * Returns the value of the '<em><b>Replaced By</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Replaced By</em>' reference.
	 * @see #setReplacedBy(Word)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_ReplacedBy()
	 * @model
	 * @generated
	 */
	Word getReplacedBy();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#getReplacedBy <em>Replaced By</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Replaced By</em>' reference.
	 * @see #getReplacedBy()
	 * @generated
	 */
	void setReplacedBy(Word value);

	/**
	 * Returns the value of the '<em><b>Synonym Group</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.naming.SynonymGroup#getWords <em>Words</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Synonym Group</em>' reference.
	 * @see #setSynonymGroup(SynonymGroup)
	 * @see com.ibm.db.models.naming.NamingModelPackage#getWord_SynonymGroup()
	 * @see com.ibm.db.models.naming.SynonymGroup#getWords
	 * @model opposite="words"
	 * @generated
	 */
	SynonymGroup getSynonymGroup();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.naming.Word#getSynonymGroup <em>Synonym Group</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Synonym Group</em>' reference.
	 * @see #getSynonymGroup()
	 * @generated
	 */
	void setSynonymGroup(SynonymGroup value);

} // Word
