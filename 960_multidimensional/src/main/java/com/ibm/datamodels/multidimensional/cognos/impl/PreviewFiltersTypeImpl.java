package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.PreviewFilterType;
import com.ibm.datamodels.multidimensional.cognos.PreviewFiltersType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>PreviewFiltersType</b></em>'.
 * @generated
 */
public class PreviewFiltersTypeImpl extends EObjectImpl implements PreviewFiltersType {
	protected EList<PreviewFilterType> previewFilter;

	/**
	 * @generated
	 */
	public PreviewFiltersTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.PREVIEW_FILTERS_TYPE;
	}

	public EList<PreviewFilterType> getPreviewFilter() {
		if (previewFilter == null) {
			previewFilter = new EObjectContainmentEList<PreviewFilterType>(PreviewFilterType.class, this, CognosModelPackage.PREVIEW_FILTERS_TYPE__PREVIEW_FILTER);
		}
		return previewFilter;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.PREVIEW_FILTERS_TYPE__PREVIEW_FILTER:
				return ((InternalEList<?>)getPreviewFilter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.PREVIEW_FILTERS_TYPE__PREVIEW_FILTER:
				return getPreviewFilter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.PREVIEW_FILTERS_TYPE__PREVIEW_FILTER:
				getPreviewFilter().clear();
				getPreviewFilter().addAll((Collection<? extends PreviewFilterType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PREVIEW_FILTERS_TYPE__PREVIEW_FILTER:
				getPreviewFilter().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PREVIEW_FILTERS_TYPE__PREVIEW_FILTER:
				return previewFilter != null && !previewFilter.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PreviewFiltersTypeImpl
