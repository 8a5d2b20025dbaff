package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.HierarchyGroup;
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
 * An implementation of the model object '<em><b>HierarchyGroup</b></em>'.
 * @generated
 */
public class HierarchyGroupImpl extends ReportObjectImpl implements HierarchyGroup {
	protected EList<HierarchyGroup> child;

	protected EList<Hierarchy> hierarchy;

	/**
	 * @generated
	 */
	public HierarchyGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.HIERARCHY_GROUP;
	}

	public EList<HierarchyGroup> getChild() {
		if (child == null) {
			child = new EObjectContainmentEList<HierarchyGroup>(HierarchyGroup.class, this, MultidimensionalModelPackage.HIERARCHY_GROUP__CHILD);
		}
		return child;
	}

	public EList<Hierarchy> getHierarchy() {
		if (hierarchy == null) {
			hierarchy = new EObjectContainmentEList<Hierarchy>(Hierarchy.class, this, MultidimensionalModelPackage.HIERARCHY_GROUP__HIERARCHY);
		}
		return hierarchy;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY_GROUP__CHILD:
				return ((InternalEList<?>)getChild()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.HIERARCHY_GROUP__HIERARCHY:
				return ((InternalEList<?>)getHierarchy()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY_GROUP__CHILD:
				return getChild();
			case MultidimensionalModelPackage.HIERARCHY_GROUP__HIERARCHY:
				return getHierarchy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY_GROUP__CHILD:
				getChild().clear();
				getChild().addAll((Collection<? extends HierarchyGroup>)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY_GROUP__HIERARCHY:
				getHierarchy().clear();
				getHierarchy().addAll((Collection<? extends Hierarchy>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY_GROUP__CHILD:
				getChild().clear();
				return;
			case MultidimensionalModelPackage.HIERARCHY_GROUP__HIERARCHY:
				getHierarchy().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY_GROUP__CHILD:
				return child != null && !child.isEmpty();
			case MultidimensionalModelPackage.HIERARCHY_GROUP__HIERARCHY:
				return hierarchy != null && !hierarchy.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //HierarchyGroupImpl
