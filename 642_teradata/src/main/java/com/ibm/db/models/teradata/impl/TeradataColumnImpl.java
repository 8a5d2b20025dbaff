package com.ibm.db.models.teradata.impl;

import com.ibm.db.models.teradata.TeradataColumn;
import com.ibm.db.models.teradata.TeradataModelPackage;
import org.eclipse.datatools.modelbase.sql.tables.impl.ColumnImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TeradataColumn</b></em>'.
 * @generated
 */
public class TeradataColumnImpl extends ColumnImpl implements TeradataColumn {
	protected static final boolean COMPRESS_EDEFAULT = false;

	protected boolean compress = COMPRESS_EDEFAULT;

	protected static final String COMPRESS_VALUES_EDEFAULT = null;

	protected String compressValues = COMPRESS_VALUES_EDEFAULT;

	/**
	 * @generated
	 */
	public TeradataColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TeradataModelPackage.Literals.TERADATA_COLUMN;
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TeradataModelPackage.TERADATA_COLUMN__COMPRESS, oldCompress, compress));
	}

	public String getCompressValues() {
		return compressValues;
	}

	public void setCompressValues(String newCompressValues) {
		String oldCompressValues = compressValues;
		compressValues = newCompressValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TeradataModelPackage.TERADATA_COLUMN__COMPRESS_VALUES, oldCompressValues, compressValues));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_COLUMN__COMPRESS:
				return isCompress();
			case TeradataModelPackage.TERADATA_COLUMN__COMPRESS_VALUES:
				return getCompressValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_COLUMN__COMPRESS:
				setCompress((Boolean)newValue);
				return;
			case TeradataModelPackage.TERADATA_COLUMN__COMPRESS_VALUES:
				setCompressValues((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_COLUMN__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
			case TeradataModelPackage.TERADATA_COLUMN__COMPRESS_VALUES:
				setCompressValues(COMPRESS_VALUES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_COLUMN__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
			case TeradataModelPackage.TERADATA_COLUMN__COMPRESS_VALUES:
				return COMPRESS_VALUES_EDEFAULT == null ? compressValues != null : !COMPRESS_VALUES_EDEFAULT.equals(compressValues);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (compress: ");
		result.append(compress);
		result.append(", compressValues: ");
		result.append(compressValues);
		result.append(')');
		return result.toString();
	}

} //TeradataColumnImpl
