package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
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
 * An implementation of the model object '<em><b>Hierarchy</b></em>'.
 * @generated
 */
public class HierarchyImpl extends ObjectImpl implements Hierarchy {
	protected EList<Level> level;

	protected EList<Attribute> attribute;

	protected static final boolean RAGGED_EDEFAULT = false;

	protected boolean ragged = RAGGED_EDEFAULT;

	protected static final boolean BALANCED_EDEFAULT = false;

	protected boolean balanced = BALANCED_EDEFAULT;

	protected static final boolean PARENT_CHILD_EDEFAULT = false;

	protected boolean parentChild = PARENT_CHILD_EDEFAULT;

	/**
	 * @generated
	 */
	public HierarchyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.HIERARCHY;
	}

	public Dimension getDimension() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.HIERARCHY__DIMENSION) return null;
		return (Dimension)eInternalContainer();
	}

	public NotificationChain basicSetDimension(Dimension newDimension, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDimension, MultidimensionalModelPackage.HIERARCHY__DIMENSION, msgs);
		return msgs;
	}

	public void setDimension(Dimension newDimension) {
		if (newDimension != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.HIERARCHY__DIMENSION && newDimension != null)) {
			if (EcoreUtil.isAncestor(this, newDimension))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDimension != null)
				msgs = ((InternalEObject)newDimension).eInverseAdd(this, MultidimensionalModelPackage.DIMENSION__HIERARCHY, Dimension.class, msgs);
			msgs = basicSetDimension(newDimension, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__DIMENSION, newDimension, newDimension));
	}

	public EList<Level> getLevel() {
		if (level == null) {
			level = new EObjectContainmentEList<Level>(Level.class, this, MultidimensionalModelPackage.HIERARCHY__LEVEL);
		}
		return level;
	}

	public EList<Attribute> getAttribute() {
		if (attribute == null) {
			attribute = new EObjectContainmentEList<Attribute>(Attribute.class, this, MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE);
		}
		return attribute;
	}

	public boolean isRagged() {
		return ragged;
	}

	public void setRagged(boolean newRagged) {
		boolean oldRagged = ragged;
		ragged = newRagged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__RAGGED, oldRagged, ragged));
	}

	public boolean isBalanced() {
		return balanced;
	}

	public void setBalanced(boolean newBalanced) {
		boolean oldBalanced = balanced;
		balanced = newBalanced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__BALANCED, oldBalanced, balanced));
	}

	public boolean isParentChild() {
		return parentChild;
	}

	public void setParentChild(boolean newParentChild) {
		boolean oldParentChild = parentChild;
		parentChild = newParentChild;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD, oldParentChild, parentChild));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDimension((Dimension)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				return basicSetDimension(null, msgs);
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				return ((InternalEList<?>)getLevel()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				return ((InternalEList<?>)getAttribute()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.DIMENSION__HIERARCHY, Dimension.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				return getDimension();
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				return getLevel();
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				return getAttribute();
			case MultidimensionalModelPackage.HIERARCHY__RAGGED:
				return isRagged();
			case MultidimensionalModelPackage.HIERARCHY__BALANCED:
				return isBalanced();
			case MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD:
				return isParentChild();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				setDimension((Dimension)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				getLevel().clear();
				getLevel().addAll((Collection<? extends Level>)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				getAttribute().clear();
				getAttribute().addAll((Collection<? extends Attribute>)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__RAGGED:
				setRagged((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__BALANCED:
				setBalanced((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD:
				setParentChild((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				setDimension((Dimension)null);
				return;
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				getLevel().clear();
				return;
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				getAttribute().clear();
				return;
			case MultidimensionalModelPackage.HIERARCHY__RAGGED:
				setRagged(RAGGED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__BALANCED:
				setBalanced(BALANCED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD:
				setParentChild(PARENT_CHILD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				return getDimension() != null;
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				return level != null && !level.isEmpty();
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				return attribute != null && !attribute.isEmpty();
			case MultidimensionalModelPackage.HIERARCHY__RAGGED:
				return ragged != RAGGED_EDEFAULT;
			case MultidimensionalModelPackage.HIERARCHY__BALANCED:
				return balanced != BALANCED_EDEFAULT;
			case MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD:
				return parentChild != PARENT_CHILD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ragged: ");
		result.append(ragged);
		result.append(", balanced: ");
		result.append(balanced);
		result.append(", parentChild: ");
		result.append(parentChild);
		result.append(')');
		return result.toString();
	}

} //HierarchyImpl
