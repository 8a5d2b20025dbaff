package com.ibm.db.models.db2.routine.extensions.impl;

import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsPackage;
import com.ibm.db.models.db2.routine.extensions.DB2zSeriesRoutineRun;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2zSeriesRoutineRun</b></em>'.
 * @generated
 */
public class DB2zSeriesRoutineRunImpl extends DB2RoutineRunImpl implements DB2zSeriesRoutineRun {
	protected static final String COLLECTION_ID_EDEFAULT = null;

	protected String collectionId = COLLECTION_ID_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2zSeriesRoutineRunImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2RoutineExtensionsPackage.Literals.DB2Z_SERIES_ROUTINE_RUN;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String newCollectionId) {
		String oldCollectionId = collectionId;
		collectionId = newCollectionId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2RoutineExtensionsPackage.DB2Z_SERIES_ROUTINE_RUN__COLLECTION_ID, oldCollectionId, collectionId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2Z_SERIES_ROUTINE_RUN__COLLECTION_ID:
				return getCollectionId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2Z_SERIES_ROUTINE_RUN__COLLECTION_ID:
				setCollectionId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2Z_SERIES_ROUTINE_RUN__COLLECTION_ID:
				setCollectionId(COLLECTION_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2Z_SERIES_ROUTINE_RUN__COLLECTION_ID:
				return COLLECTION_ID_EDEFAULT == null ? collectionId != null : !COLLECTION_ID_EDEFAULT.equals(collectionId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (collectionId: ");
		result.append(collectionId);
		result.append(')');
		return result.toString();
	}

} //DB2zSeriesRoutineRunImpl
