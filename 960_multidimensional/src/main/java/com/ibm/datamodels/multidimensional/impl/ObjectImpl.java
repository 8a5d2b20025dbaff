package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Object;
import com.ibm.datamodels.multidimensional.SectionObject;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Object</b></em>'.
 * @generated
 */
public class ObjectImpl extends ReportObjectImpl implements Object {
	protected EList<Object> child;

	/**
	 * @generated
	 */
	public ObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.OBJECT;
	}

	public SectionObject getSectionobject() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.OBJECT__SECTIONOBJECT) return null;
		return (SectionObject)eInternalContainer();
	}

	public NotificationChain basicSetSectionobject(SectionObject newSectionobject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSectionobject, MultidimensionalModelPackage.OBJECT__SECTIONOBJECT, msgs);
		return msgs;
	}

	public void setSectionobject(SectionObject newSectionobject) {
		if (newSectionobject != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.OBJECT__SECTIONOBJECT && newSectionobject != null)) {
			if (EcoreUtil.isAncestor(this, newSectionobject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSectionobject != null)
				msgs = ((InternalEObject)newSectionobject).eInverseAdd(this, MultidimensionalModelPackage.SECTION_OBJECT__OBJECT, SectionObject.class, msgs);
			msgs = basicSetSectionobject(newSectionobject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.OBJECT__SECTIONOBJECT, newSectionobject, newSectionobject));
	}

	public EList<Object> getChild() {
		if (child == null) {
			child = new EObjectContainmentEList<Object>(Object.class, this, MultidimensionalModelPackage.OBJECT__CHILD);
		}
		return child;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.OBJECT__SECTIONOBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSectionobject((SectionObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.OBJECT__SECTIONOBJECT:
				return basicSetSectionobject(null, msgs);
			case MultidimensionalModelPackage.OBJECT__CHILD:
				return ((InternalEList<?>)getChild()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.OBJECT__SECTIONOBJECT:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.SECTION_OBJECT__OBJECT, SectionObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public java.lang.Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.OBJECT__SECTIONOBJECT:
				return getSectionobject();
			case MultidimensionalModelPackage.OBJECT__CHILD:
				return getChild();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, java.lang.Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.OBJECT__SECTIONOBJECT:
				setSectionobject((SectionObject)newValue);
				return;
			case MultidimensionalModelPackage.OBJECT__CHILD:
				getChild().clear();
				getChild().addAll((Collection<? extends Object>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.OBJECT__SECTIONOBJECT:
				setSectionobject((SectionObject)null);
				return;
			case MultidimensionalModelPackage.OBJECT__CHILD:
				getChild().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.OBJECT__SECTIONOBJECT:
				return getSectionobject() != null;
			case MultidimensionalModelPackage.OBJECT__CHILD:
				return child != null && !child.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ObjectImpl
