/**
 */
package com.ibm.db.models.naming.impl;

import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Glossary</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.naming.impl.GlossaryImpl#getNamingStandard <em>Naming Standard</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.impl.GlossaryImpl#getWords <em>Words</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.impl.GlossaryImpl#getSubGlossaries <em>Sub Glossaries</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.impl.GlossaryImpl#getSuperGlossary <em>Super Glossary</em>}</li>
 *   <li>{@link com.ibm.db.models.naming.impl.GlossaryImpl#getReferencedWords <em>Referenced Words</em>}</li>
 * </ul>
 *
 * @generated
 */
public class GlossaryImpl extends SQLObjectImpl implements Glossary {
	/**
	 * The cached value of the '{@link #getNamingStandard() <em>Naming Standard</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNamingStandard()
	 * @generated
	 * @ordered
	 */
	protected NamingStandard namingStandard;

	/**
	 * The cached value of the '{@link #getWords() <em>Words</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWords()
	 * @generated
	 * @ordered
	 */
	protected EList words;

	/**
	 * The cached value of the '{@link #getSubGlossaries() <em>Sub Glossaries</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubGlossaries()
	 * @generated
	 * @ordered
	 */
	protected EList subGlossaries;

	/**
	 * The cached value of the '{@link #getReferencedWords() <em>Referenced Words</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferencedWords()
	 * @generated
	 * @ordered
	 */
	protected EList referencedWords;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GlossaryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return NamingModelPackage.Literals.GLOSSARY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NamingStandard getNamingStandard() {
		if (namingStandard != null && namingStandard.eIsProxy()) {
			InternalEObject oldNamingStandard = (InternalEObject)namingStandard;
			namingStandard = (NamingStandard)eResolveProxy(oldNamingStandard);
			if (namingStandard != oldNamingStandard) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, NamingModelPackage.GLOSSARY__NAMING_STANDARD, oldNamingStandard, namingStandard));
			}
		}
		return namingStandard;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NamingStandard basicGetNamingStandard() {
		return namingStandard;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetNamingStandard(NamingStandard newNamingStandard, NotificationChain msgs) {
		NamingStandard oldNamingStandard = namingStandard;
		namingStandard = newNamingStandard;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NamingModelPackage.GLOSSARY__NAMING_STANDARD, oldNamingStandard, newNamingStandard);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNamingStandard(NamingStandard newNamingStandard) {
		if (newNamingStandard != namingStandard) {
			NotificationChain msgs = null;
			if (namingStandard != null)
				msgs = ((InternalEObject)namingStandard).eInverseRemove(this, NamingModelPackage.NAMING_STANDARD__GLOSSARIES, NamingStandard.class, msgs);
			if (newNamingStandard != null)
				msgs = ((InternalEObject)newNamingStandard).eInverseAdd(this, NamingModelPackage.NAMING_STANDARD__GLOSSARIES, NamingStandard.class, msgs);
			msgs = basicSetNamingStandard(newNamingStandard, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NamingModelPackage.GLOSSARY__NAMING_STANDARD, newNamingStandard, newNamingStandard));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getWords() {
		if (words == null) {
			words = new EObjectContainmentWithInverseEList(Word.class, this, NamingModelPackage.GLOSSARY__WORDS, NamingModelPackage.WORD__GLOSSARY);
		}
		return words;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getSubGlossaries() {
		if (subGlossaries == null) {
			subGlossaries = new EObjectContainmentWithInverseEList(Glossary.class, this, NamingModelPackage.GLOSSARY__SUB_GLOSSARIES, NamingModelPackage.GLOSSARY__SUPER_GLOSSARY);
		}
		return subGlossaries;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Glossary getSuperGlossary() {
		if (eContainerFeatureID() != NamingModelPackage.GLOSSARY__SUPER_GLOSSARY) return null;
		return (Glossary)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSuperGlossary(Glossary newSuperGlossary, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSuperGlossary, NamingModelPackage.GLOSSARY__SUPER_GLOSSARY, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSuperGlossary(Glossary newSuperGlossary) {
		if (newSuperGlossary != eInternalContainer() || (eContainerFeatureID() != NamingModelPackage.GLOSSARY__SUPER_GLOSSARY && newSuperGlossary != null)) {
			if (EcoreUtil.isAncestor(this, newSuperGlossary))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSuperGlossary != null)
				msgs = ((InternalEObject)newSuperGlossary).eInverseAdd(this, NamingModelPackage.GLOSSARY__SUB_GLOSSARIES, Glossary.class, msgs);
			msgs = basicSetSuperGlossary(newSuperGlossary, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NamingModelPackage.GLOSSARY__SUPER_GLOSSARY, newSuperGlossary, newSuperGlossary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getReferencedWords() {
		if (referencedWords == null) {
			referencedWords = new EObjectResolvingEList(Word.class, this, NamingModelPackage.GLOSSARY__REFERENCED_WORDS);
		}
		return referencedWords;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NamingModelPackage.GLOSSARY__NAMING_STANDARD:
				if (namingStandard != null)
					msgs = ((InternalEObject)namingStandard).eInverseRemove(this, NamingModelPackage.NAMING_STANDARD__GLOSSARIES, NamingStandard.class, msgs);
				return basicSetNamingStandard((NamingStandard)otherEnd, msgs);
			case NamingModelPackage.GLOSSARY__WORDS:
				return ((InternalEList)getWords()).basicAdd(otherEnd, msgs);
			case NamingModelPackage.GLOSSARY__SUB_GLOSSARIES:
				return ((InternalEList)getSubGlossaries()).basicAdd(otherEnd, msgs);
			case NamingModelPackage.GLOSSARY__SUPER_GLOSSARY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSuperGlossary((Glossary)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NamingModelPackage.GLOSSARY__NAMING_STANDARD:
				return basicSetNamingStandard(null, msgs);
			case NamingModelPackage.GLOSSARY__WORDS:
				return ((InternalEList)getWords()).basicRemove(otherEnd, msgs);
			case NamingModelPackage.GLOSSARY__SUB_GLOSSARIES:
				return ((InternalEList)getSubGlossaries()).basicRemove(otherEnd, msgs);
			case NamingModelPackage.GLOSSARY__SUPER_GLOSSARY:
				return basicSetSuperGlossary(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case NamingModelPackage.GLOSSARY__SUPER_GLOSSARY:
				return eInternalContainer().eInverseRemove(this, NamingModelPackage.GLOSSARY__SUB_GLOSSARIES, Glossary.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NamingModelPackage.GLOSSARY__NAMING_STANDARD:
				if (resolve) return getNamingStandard();
				return basicGetNamingStandard();
			case NamingModelPackage.GLOSSARY__WORDS:
				return getWords();
			case NamingModelPackage.GLOSSARY__SUB_GLOSSARIES:
				return getSubGlossaries();
			case NamingModelPackage.GLOSSARY__SUPER_GLOSSARY:
				return getSuperGlossary();
			case NamingModelPackage.GLOSSARY__REFERENCED_WORDS:
				return getReferencedWords();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NamingModelPackage.GLOSSARY__NAMING_STANDARD:
				setNamingStandard((NamingStandard)newValue);
				return;
			case NamingModelPackage.GLOSSARY__WORDS:
				getWords().clear();
				getWords().addAll((Collection)newValue);
				return;
			case NamingModelPackage.GLOSSARY__SUB_GLOSSARIES:
				getSubGlossaries().clear();
				getSubGlossaries().addAll((Collection)newValue);
				return;
			case NamingModelPackage.GLOSSARY__SUPER_GLOSSARY:
				setSuperGlossary((Glossary)newValue);
				return;
			case NamingModelPackage.GLOSSARY__REFERENCED_WORDS:
				getReferencedWords().clear();
				getReferencedWords().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case NamingModelPackage.GLOSSARY__NAMING_STANDARD:
				setNamingStandard((NamingStandard)null);
				return;
			case NamingModelPackage.GLOSSARY__WORDS:
				getWords().clear();
				return;
			case NamingModelPackage.GLOSSARY__SUB_GLOSSARIES:
				getSubGlossaries().clear();
				return;
			case NamingModelPackage.GLOSSARY__SUPER_GLOSSARY:
				setSuperGlossary((Glossary)null);
				return;
			case NamingModelPackage.GLOSSARY__REFERENCED_WORDS:
				getReferencedWords().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NamingModelPackage.GLOSSARY__NAMING_STANDARD:
				return namingStandard != null;
			case NamingModelPackage.GLOSSARY__WORDS:
				return words != null && !words.isEmpty();
			case NamingModelPackage.GLOSSARY__SUB_GLOSSARIES:
				return subGlossaries != null && !subGlossaries.isEmpty();
			case NamingModelPackage.GLOSSARY__SUPER_GLOSSARY:
				return getSuperGlossary() != null;
			case NamingModelPackage.GLOSSARY__REFERENCED_WORDS:
				return referencedWords != null && !referencedWords.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //GlossaryImpl
