package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.HierarchyFolderType;
import com.ibm.datamodels.multidimensional.cognos.HierarchyType;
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
 * An implementation of the model object '<em><b>HierarchyFolderType</b></em>'.
 * @generated
 */
public class HierarchyFolderTypeImpl extends ReportObjectTypeImpl implements HierarchyFolderType {
	protected EList<HierarchyType> hierarchy;

	protected EList<HierarchyFolderType> hierarchyFolder;

	/**
	 * @generated
	 */
	public HierarchyFolderTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.HIERARCHY_FOLDER_TYPE;
	}

	public EList<HierarchyType> getHierarchy() {
		if (hierarchy == null) {
			hierarchy = new EObjectContainmentEList<HierarchyType>(HierarchyType.class, this, CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY);
		}
		return hierarchy;
	}

	public EList<HierarchyFolderType> getHierarchyFolder() {
		if (hierarchyFolder == null) {
			hierarchyFolder = new EObjectContainmentEList<HierarchyFolderType>(HierarchyFolderType.class, this, CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY_FOLDER);
		}
		return hierarchyFolder;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY:
				return ((InternalEList<?>)getHierarchy()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY_FOLDER:
				return ((InternalEList<?>)getHierarchyFolder()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY:
				return getHierarchy();
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY_FOLDER:
				return getHierarchyFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY:
				getHierarchy().clear();
				getHierarchy().addAll((Collection<? extends HierarchyType>)newValue);
				return;
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY_FOLDER:
				getHierarchyFolder().clear();
				getHierarchyFolder().addAll((Collection<? extends HierarchyFolderType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY:
				getHierarchy().clear();
				return;
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY_FOLDER:
				getHierarchyFolder().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY:
				return hierarchy != null && !hierarchy.isEmpty();
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE__HIERARCHY_FOLDER:
				return hierarchyFolder != null && !hierarchyFolder.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //HierarchyFolderTypeImpl
