package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>AttributeGroup</b></em>'.
 * @generated
 */
public class AttributeGroupImpl extends ReportObjectImpl implements AttributeGroup {
	protected EList<Attribute> attribute;

	protected EList<AttributeGroup> child;

	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	/**
	 * @generated
	 */
	public AttributeGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.ATTRIBUTE_GROUP;
	}

	public EList<Attribute> getAttribute() {
		if (attribute == null) {
			attribute = new EObjectContainmentEList<Attribute>(Attribute.class, this, MultidimensionalModelPackage.ATTRIBUTE_GROUP__ATTRIBUTE);
		}
		return attribute;
	}

	public EList<AttributeGroup> getChild() {
		if (child == null) {
			child = new EObjectContainmentEList<AttributeGroup>(AttributeGroup.class, this, MultidimensionalModelPackage.ATTRIBUTE_GROUP__CHILD);
		}
		return child;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE_GROUP__HIDDEN, oldHidden, hidden));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__ATTRIBUTE:
				return ((InternalEList<?>)getAttribute()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__CHILD:
				return ((InternalEList<?>)getChild()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__ATTRIBUTE:
				return getAttribute();
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__CHILD:
				return getChild();
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__HIDDEN:
				return isHidden();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__ATTRIBUTE:
				getAttribute().clear();
				getAttribute().addAll((Collection<? extends Attribute>)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__CHILD:
				getChild().clear();
				getChild().addAll((Collection<? extends AttributeGroup>)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__HIDDEN:
				setHidden((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__ATTRIBUTE:
				getAttribute().clear();
				return;
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__CHILD:
				getChild().clear();
				return;
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__ATTRIBUTE:
				return attribute != null && !attribute.isEmpty();
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__CHILD:
				return child != null && !child.isEmpty();
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (hidden: ");
		result.append(hidden);
		result.append(')');
		return result.toString();
	}

} //AttributeGroupImpl
