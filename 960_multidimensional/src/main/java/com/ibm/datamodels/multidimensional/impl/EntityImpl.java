package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.SectionObject;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Entity</b></em>'.
 * @generated
 */
public class EntityImpl extends ReportObjectImpl implements Entity {
	protected EList<Attribute> attribute;

	protected EList<Determinant> determinant;

	/**
	 * @generated
	 */
	public EntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.ENTITY;
	}

	public SectionObject getSectionobject() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.ENTITY__SECTIONOBJECT) return null;
		return (SectionObject)eInternalContainer();
	}

	public NotificationChain basicSetSectionobject(SectionObject newSectionobject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSectionobject, MultidimensionalModelPackage.ENTITY__SECTIONOBJECT, msgs);
		return msgs;
	}

	public void setSectionobject(SectionObject newSectionobject) {
		if (newSectionobject != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.ENTITY__SECTIONOBJECT && newSectionobject != null)) {
			if (EcoreUtil.isAncestor(this, newSectionobject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSectionobject != null)
				msgs = ((InternalEObject)newSectionobject).eInverseAdd(this, MultidimensionalModelPackage.SECTION_OBJECT__ENTITY, SectionObject.class, msgs);
			msgs = basicSetSectionobject(newSectionobject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ENTITY__SECTIONOBJECT, newSectionobject, newSectionobject));
	}

	public EList<Attribute> getAttribute() {
		if (attribute == null) {
			attribute = new EObjectContainmentWithInverseEList<Attribute>(Attribute.class, this, MultidimensionalModelPackage.ENTITY__ATTRIBUTE, MultidimensionalModelPackage.ATTRIBUTE__ENTITY);
		}
		return attribute;
	}

	public EList<Determinant> getDeterminant() {
		if (determinant == null) {
			determinant = new EObjectContainmentEList<Determinant>(Determinant.class, this, MultidimensionalModelPackage.ENTITY__DETERMINANT);
		}
		return determinant;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSectionobject((SectionObject)otherEnd, msgs);
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAttribute()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				return basicSetSectionobject(null, msgs);
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				return ((InternalEList<?>)getAttribute()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				return ((InternalEList<?>)getDeterminant()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.SECTION_OBJECT__ENTITY, SectionObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				return getSectionobject();
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				return getAttribute();
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				return getDeterminant();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				setSectionobject((SectionObject)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				getAttribute().clear();
				getAttribute().addAll((Collection<? extends Attribute>)newValue);
				return;
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				getDeterminant().clear();
				getDeterminant().addAll((Collection<? extends Determinant>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				setSectionobject((SectionObject)null);
				return;
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				getAttribute().clear();
				return;
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				getDeterminant().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ENTITY__SECTIONOBJECT:
				return getSectionobject() != null;
			case MultidimensionalModelPackage.ENTITY__ATTRIBUTE:
				return attribute != null && !attribute.isEmpty();
			case MultidimensionalModelPackage.ENTITY__DETERMINANT:
				return determinant != null && !determinant.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //EntityImpl
