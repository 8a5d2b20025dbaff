package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.HierarchyTypeEnum;
import com.ibm.db.models.dimensional.Level;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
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
 * An implementation of the model object '<em><b>Hierarchy</b></em>'.
 * @generated
 */
public class HierarchyImpl extends SQLObjectImpl implements Hierarchy {
	protected EList<Level> levels;

	protected static final String ROOT_LEVEL_EDEFAULT = null;

	protected String rootLevel = ROOT_LEVEL_EDEFAULT;

	protected static final HierarchyTypeEnum TYPE_EDEFAULT = HierarchyTypeEnum.BALANCED;

	protected HierarchyTypeEnum type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public HierarchyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DimensionalPackage.Literals.HIERARCHY;
	}

	public Dimension getDimension() {
		if (eContainerFeatureID() != DimensionalPackage.HIERARCHY__DIMENSION) return null;
		return (Dimension)eInternalContainer();
	}

	public NotificationChain basicSetDimension(Dimension newDimension, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDimension, DimensionalPackage.HIERARCHY__DIMENSION, msgs);
		return msgs;
	}

	public void setDimension(Dimension newDimension) {
		if (newDimension != eInternalContainer() || (eContainerFeatureID() != DimensionalPackage.HIERARCHY__DIMENSION && newDimension != null)) {
			if (EcoreUtil.isAncestor(this, newDimension))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDimension != null)
				msgs = ((InternalEObject)newDimension).eInverseAdd(this, DimensionalPackage.DIMENSION__HIERARCHIES, Dimension.class, msgs);
			msgs = basicSetDimension(newDimension, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.HIERARCHY__DIMENSION, newDimension, newDimension));
	}

	public EList<Level> getLevels() {
		if (levels == null) {
			levels = new EObjectContainmentWithInverseEList<Level>(Level.class, this, DimensionalPackage.HIERARCHY__LEVELS, DimensionalPackage.LEVEL__HIERARCHY);
		}
		return levels;
	}

	public String getRootLevel() {
		return rootLevel;
	}

	public void setRootLevel(String newRootLevel) {
		String oldRootLevel = rootLevel;
		rootLevel = newRootLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.HIERARCHY__ROOT_LEVEL, oldRootLevel, rootLevel));
	}

	public HierarchyTypeEnum getType() {
		return type;
	}

	public void setType(HierarchyTypeEnum newType) {
		HierarchyTypeEnum oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.HIERARCHY__TYPE, oldType, type));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DimensionalPackage.HIERARCHY__DIMENSION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDimension((Dimension)otherEnd, msgs);
			case DimensionalPackage.HIERARCHY__LEVELS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getLevels()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DimensionalPackage.HIERARCHY__DIMENSION:
				return basicSetDimension(null, msgs);
			case DimensionalPackage.HIERARCHY__LEVELS:
				return ((InternalEList<?>)getLevels()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DimensionalPackage.HIERARCHY__DIMENSION:
				return eInternalContainer().eInverseRemove(this, DimensionalPackage.DIMENSION__HIERARCHIES, Dimension.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DimensionalPackage.HIERARCHY__DIMENSION:
				return getDimension();
			case DimensionalPackage.HIERARCHY__LEVELS:
				return getLevels();
			case DimensionalPackage.HIERARCHY__ROOT_LEVEL:
				return getRootLevel();
			case DimensionalPackage.HIERARCHY__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DimensionalPackage.HIERARCHY__DIMENSION:
				setDimension((Dimension)newValue);
				return;
			case DimensionalPackage.HIERARCHY__LEVELS:
				getLevels().clear();
				getLevels().addAll((Collection<? extends Level>)newValue);
				return;
			case DimensionalPackage.HIERARCHY__ROOT_LEVEL:
				setRootLevel((String)newValue);
				return;
			case DimensionalPackage.HIERARCHY__TYPE:
				setType((HierarchyTypeEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DimensionalPackage.HIERARCHY__DIMENSION:
				setDimension((Dimension)null);
				return;
			case DimensionalPackage.HIERARCHY__LEVELS:
				getLevels().clear();
				return;
			case DimensionalPackage.HIERARCHY__ROOT_LEVEL:
				setRootLevel(ROOT_LEVEL_EDEFAULT);
				return;
			case DimensionalPackage.HIERARCHY__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DimensionalPackage.HIERARCHY__DIMENSION:
				return getDimension() != null;
			case DimensionalPackage.HIERARCHY__LEVELS:
				return levels != null && !levels.isEmpty();
			case DimensionalPackage.HIERARCHY__ROOT_LEVEL:
				return ROOT_LEVEL_EDEFAULT == null ? rootLevel != null : !ROOT_LEVEL_EDEFAULT.equals(rootLevel);
			case DimensionalPackage.HIERARCHY__TYPE:
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (rootLevel: ");
		result.append(rootLevel);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //HierarchyImpl
