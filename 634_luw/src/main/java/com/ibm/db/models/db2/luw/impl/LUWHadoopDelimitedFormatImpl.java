package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWHadoopDelimitedFormat;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWHadoopDelimitedFormat</b></em>'.
 * @generated
 */
public class LUWHadoopDelimitedFormatImpl extends LUWHadoopRowFormatImpl implements LUWHadoopDelimitedFormat {
	protected static final String FIELDS_TERMINATED_BY_EDEFAULT = null;

	protected String fieldsTerminatedBy = FIELDS_TERMINATED_BY_EDEFAULT;

	protected static final String COLLECTION_ITEMS_TERMINATED_BY_EDEFAULT = null;

	protected String collectionItemsTerminatedBy = COLLECTION_ITEMS_TERMINATED_BY_EDEFAULT;

	protected static final String MAP_KEYS_TERMINATED_BY_EDEFAULT = null;

	protected String mapKeysTerminatedBy = MAP_KEYS_TERMINATED_BY_EDEFAULT;

	protected static final String LINES_TERMINATED_BY_EDEFAULT = null;

	protected String linesTerminatedBy = LINES_TERMINATED_BY_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWHadoopDelimitedFormatImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_HADOOP_DELIMITED_FORMAT;
	}

	public String getFieldsTerminatedBy() {
		return fieldsTerminatedBy;
	}

	public void setFieldsTerminatedBy(String newFieldsTerminatedBy) {
		String oldFieldsTerminatedBy = fieldsTerminatedBy;
		fieldsTerminatedBy = newFieldsTerminatedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__FIELDS_TERMINATED_BY, oldFieldsTerminatedBy, fieldsTerminatedBy));
	}

	public String getCollectionItemsTerminatedBy() {
		return collectionItemsTerminatedBy;
	}

	public void setCollectionItemsTerminatedBy(String newCollectionItemsTerminatedBy) {
		String oldCollectionItemsTerminatedBy = collectionItemsTerminatedBy;
		collectionItemsTerminatedBy = newCollectionItemsTerminatedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__COLLECTION_ITEMS_TERMINATED_BY, oldCollectionItemsTerminatedBy, collectionItemsTerminatedBy));
	}

	public String getMapKeysTerminatedBy() {
		return mapKeysTerminatedBy;
	}

	public void setMapKeysTerminatedBy(String newMapKeysTerminatedBy) {
		String oldMapKeysTerminatedBy = mapKeysTerminatedBy;
		mapKeysTerminatedBy = newMapKeysTerminatedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__MAP_KEYS_TERMINATED_BY, oldMapKeysTerminatedBy, mapKeysTerminatedBy));
	}

	public String getLinesTerminatedBy() {
		return linesTerminatedBy;
	}

	public void setLinesTerminatedBy(String newLinesTerminatedBy) {
		String oldLinesTerminatedBy = linesTerminatedBy;
		linesTerminatedBy = newLinesTerminatedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__LINES_TERMINATED_BY, oldLinesTerminatedBy, linesTerminatedBy));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__FIELDS_TERMINATED_BY:
				return getFieldsTerminatedBy();
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__COLLECTION_ITEMS_TERMINATED_BY:
				return getCollectionItemsTerminatedBy();
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__MAP_KEYS_TERMINATED_BY:
				return getMapKeysTerminatedBy();
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__LINES_TERMINATED_BY:
				return getLinesTerminatedBy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__FIELDS_TERMINATED_BY:
				setFieldsTerminatedBy((String)newValue);
				return;
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__COLLECTION_ITEMS_TERMINATED_BY:
				setCollectionItemsTerminatedBy((String)newValue);
				return;
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__MAP_KEYS_TERMINATED_BY:
				setMapKeysTerminatedBy((String)newValue);
				return;
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__LINES_TERMINATED_BY:
				setLinesTerminatedBy((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__FIELDS_TERMINATED_BY:
				setFieldsTerminatedBy(FIELDS_TERMINATED_BY_EDEFAULT);
				return;
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__COLLECTION_ITEMS_TERMINATED_BY:
				setCollectionItemsTerminatedBy(COLLECTION_ITEMS_TERMINATED_BY_EDEFAULT);
				return;
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__MAP_KEYS_TERMINATED_BY:
				setMapKeysTerminatedBy(MAP_KEYS_TERMINATED_BY_EDEFAULT);
				return;
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__LINES_TERMINATED_BY:
				setLinesTerminatedBy(LINES_TERMINATED_BY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__FIELDS_TERMINATED_BY:
				return FIELDS_TERMINATED_BY_EDEFAULT == null ? fieldsTerminatedBy != null : !FIELDS_TERMINATED_BY_EDEFAULT.equals(fieldsTerminatedBy);
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__COLLECTION_ITEMS_TERMINATED_BY:
				return COLLECTION_ITEMS_TERMINATED_BY_EDEFAULT == null ? collectionItemsTerminatedBy != null : !COLLECTION_ITEMS_TERMINATED_BY_EDEFAULT.equals(collectionItemsTerminatedBy);
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__MAP_KEYS_TERMINATED_BY:
				return MAP_KEYS_TERMINATED_BY_EDEFAULT == null ? mapKeysTerminatedBy != null : !MAP_KEYS_TERMINATED_BY_EDEFAULT.equals(mapKeysTerminatedBy);
			case LUWPackage.LUW_HADOOP_DELIMITED_FORMAT__LINES_TERMINATED_BY:
				return LINES_TERMINATED_BY_EDEFAULT == null ? linesTerminatedBy != null : !LINES_TERMINATED_BY_EDEFAULT.equals(linesTerminatedBy);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fieldsTerminatedBy: ");
		result.append(fieldsTerminatedBy);
		result.append(", collectionItemsTerminatedBy: ");
		result.append(collectionItemsTerminatedBy);
		result.append(", mapKeysTerminatedBy: ");
		result.append(mapKeysTerminatedBy);
		result.append(", linesTerminatedBy: ");
		result.append(linesTerminatedBy);
		result.append(')');
		return result.toString();
	}

} //LUWHadoopDelimitedFormatImpl
