package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.MeasureFolderType;
import com.ibm.datamodels.multidimensional.cognos.MeasureType;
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
 * An implementation of the model object '<em><b>MeasureFolderType</b></em>'.
 * @generated
 */
public class MeasureFolderTypeImpl extends ReportObjectTypeImpl implements MeasureFolderType {
	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected EList<MeasureType> measure;

	protected EList<MeasureFolderType> measureFolder;

	/**
	 * @generated
	 */
	public MeasureFolderTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.MEASURE_FOLDER_TYPE;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MEASURE_FOLDER_TYPE__HIDDEN, oldHidden, hidden));
	}

	public EList<MeasureType> getMeasure() {
		if (measure == null) {
			measure = new EObjectContainmentEList<MeasureType>(MeasureType.class, this, CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE);
		}
		return measure;
	}

	public EList<MeasureFolderType> getMeasureFolder() {
		if (measureFolder == null) {
			measureFolder = new EObjectContainmentEList<MeasureFolderType>(MeasureFolderType.class, this, CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE_FOLDER);
		}
		return measureFolder;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE:
				return ((InternalEList<?>)getMeasure()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE_FOLDER:
				return ((InternalEList<?>)getMeasureFolder()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_FOLDER_TYPE__HIDDEN:
				return isHidden();
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE:
				return getMeasure();
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE_FOLDER:
				return getMeasureFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_FOLDER_TYPE__HIDDEN:
				setHidden((Boolean)newValue);
				return;
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE:
				getMeasure().clear();
				getMeasure().addAll((Collection<? extends MeasureType>)newValue);
				return;
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE_FOLDER:
				getMeasureFolder().clear();
				getMeasureFolder().addAll((Collection<? extends MeasureFolderType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_FOLDER_TYPE__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE:
				getMeasure().clear();
				return;
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE_FOLDER:
				getMeasureFolder().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_FOLDER_TYPE__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE:
				return measure != null && !measure.isEmpty();
			case CognosModelPackage.MEASURE_FOLDER_TYPE__MEASURE_FOLDER:
				return measureFolder != null && !measureFolder.isEmpty();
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

} //MeasureFolderTypeImpl
