package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.SectionObject;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Dimension</b></em>'.
 * @generated
 */
public class DimensionImpl extends EntityImpl implements Dimension {
	protected static final DimensionType TYPE_EDEFAULT = DimensionType.REGULAR;

	protected DimensionType type = TYPE_EDEFAULT;

	protected EList<Hierarchy> hierarchy;

	protected EList<Measure> measure;

	/**
	 * @generated
	 */
	public DimensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.DIMENSION;
	}

	public SectionObject getOwnSectionobject() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT) return null;
		return (SectionObject)eInternalContainer();
	}

	public NotificationChain basicSetOwnSectionobject(SectionObject newOwnSectionobject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newOwnSectionobject, MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT, msgs);
		return msgs;
	}

	public void setOwnSectionobject(SectionObject newOwnSectionobject) {
		if (newOwnSectionobject != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT && newOwnSectionobject != null)) {
			if (EcoreUtil.isAncestor(this, newOwnSectionobject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newOwnSectionobject != null)
				msgs = ((InternalEObject)newOwnSectionobject).eInverseAdd(this, MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION, SectionObject.class, msgs);
			msgs = basicSetOwnSectionobject(newOwnSectionobject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT, newOwnSectionobject, newOwnSectionobject));
	}

	public DimensionType getType() {
		return type;
	}

	public void setType(DimensionType newType) {
		DimensionType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__TYPE, oldType, type));
	}

	public EList<Hierarchy> getHierarchy() {
		if (hierarchy == null) {
			hierarchy = new EObjectContainmentWithInverseEList<Hierarchy>(Hierarchy.class, this, MultidimensionalModelPackage.DIMENSION__HIERARCHY, MultidimensionalModelPackage.HIERARCHY__DIMENSION);
		}
		return hierarchy;
	}

	public EList<Measure> getMeasure() {
		if (measure == null) {
			measure = new EObjectContainmentWithInverseEList<Measure>(Measure.class, this, MultidimensionalModelPackage.DIMENSION__MEASURE, MultidimensionalModelPackage.MEASURE__DIMENSION);
		}
		return measure;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetOwnSectionobject((SectionObject)otherEnd, msgs);
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getHierarchy()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMeasure()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				return basicSetOwnSectionobject(null, msgs);
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				return ((InternalEList<?>)getHierarchy()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				return ((InternalEList<?>)getMeasure()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION, SectionObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				return getOwnSectionobject();
			case MultidimensionalModelPackage.DIMENSION__TYPE:
				return getType();
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				return getHierarchy();
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				return getMeasure();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				setOwnSectionobject((SectionObject)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__TYPE:
				setType((DimensionType)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				getHierarchy().clear();
				getHierarchy().addAll((Collection<? extends Hierarchy>)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				getMeasure().clear();
				getMeasure().addAll((Collection<? extends Measure>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				setOwnSectionobject((SectionObject)null);
				return;
			case MultidimensionalModelPackage.DIMENSION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				getHierarchy().clear();
				return;
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				getMeasure().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				return getOwnSectionobject() != null;
			case MultidimensionalModelPackage.DIMENSION__TYPE:
				return type != TYPE_EDEFAULT;
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				return hierarchy != null && !hierarchy.isEmpty();
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				return measure != null && !measure.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //DimensionImpl
