package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.CharEncodingType;
import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.DataType;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import java.math.BigInteger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Column</b></em>'.
 * @generated
 */
public class ColumnImpl extends EObjectImpl implements Column {

	protected static final BigInteger CCSID_EDEFAULT = null;

	protected BigInteger ccsid = CCSID_EDEFAULT;

	protected static final CharEncodingType CHAR_ENCODING_EDEFAULT = CharEncodingType.VALUES.get(0);

	protected CharEncodingType charEncoding = CHAR_ENCODING_EDEFAULT;

	protected boolean charEncodingESet;

	protected static final DataType DATA_TYPE_EDEFAULT = DataType.get("INTEGER");

	protected DataType dataType = DATA_TYPE_EDEFAULT;

	protected boolean dataTypeESet;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final boolean NULLABLE_EDEFAULT = false;

	protected boolean nullable = NULLABLE_EDEFAULT;

	protected boolean nullableESet;

	protected static final BigInteger PRECISION_EDEFAULT = new BigInteger("0");

	protected BigInteger precision = PRECISION_EDEFAULT;

	protected boolean precisionESet;

	protected static final BigInteger SCALE_EDEFAULT = new BigInteger("0");

	protected BigInteger scale = SCALE_EDEFAULT;

	protected boolean scaleESet;

	protected static final boolean ACCELERATED_EDEFAULT = true;

	protected boolean accelerated = ACCELERATED_EDEFAULT;

	protected ColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.COLUMN;
	}

	public BigInteger getCcsid() {
		return ccsid;
	}

	public void setCcsid(BigInteger newCcsid) {
		BigInteger oldCcsid = ccsid;
		ccsid = newCcsid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCcsid, ccsid));
	}

	public CharEncodingType getCharEncoding() {
		return charEncoding;
	}

	public void setCharEncoding(CharEncodingType newCharEncoding) {
		CharEncodingType oldCharEncoding = charEncoding;
		charEncoding = newCharEncoding == null ? CHAR_ENCODING_EDEFAULT : newCharEncoding;
		boolean oldCharEncodingESet = charEncodingESet;
		charEncodingESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCharEncoding, charEncoding, !oldCharEncodingESet));
	}

	public void unsetCharEncoding() {
		CharEncodingType oldCharEncoding = charEncoding;
		boolean oldCharEncodingESet = charEncodingESet;
		charEncoding = CHAR_ENCODING_EDEFAULT;
		charEncodingESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldCharEncoding, CHAR_ENCODING_EDEFAULT, oldCharEncodingESet));
	}

	public boolean isSetCharEncoding() {
		return charEncodingESet;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType newDataType) {
		DataType oldDataType = dataType;
		dataType = newDataType == null ? DATA_TYPE_EDEFAULT : newDataType;
		boolean oldDataTypeESet = dataTypeESet;
		dataTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDataType, dataType, !oldDataTypeESet));
	}

	public void unsetDataType() {
		DataType oldDataType = dataType;
		boolean oldDataTypeESet = dataTypeESet;
		dataType = DATA_TYPE_EDEFAULT;
		dataTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldDataType, DATA_TYPE_EDEFAULT, oldDataTypeESet));
	}

	public boolean isSetDataType() {
		return dataTypeESet;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean newNullable) {
		boolean oldNullable = nullable;
		nullable = newNullable;
		boolean oldNullableESet = nullableESet;
		nullableESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNullable, nullable, !oldNullableESet));
	}

	public void unsetNullable() {
		boolean oldNullable = nullable;
		boolean oldNullableESet = nullableESet;
		nullable = NULLABLE_EDEFAULT;
		nullableESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldNullable, NULLABLE_EDEFAULT, oldNullableESet));
	}

	public boolean isSetNullable() {
		return nullableESet;
	}

	public BigInteger getPrecision() {
		return precision;
	}

	public void setPrecision(BigInteger newPrecision) {
		BigInteger oldPrecision = precision;
		precision = newPrecision;
		boolean oldPrecisionESet = precisionESet;
		precisionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPrecision, precision, !oldPrecisionESet));
	}

	public void unsetPrecision() {
		BigInteger oldPrecision = precision;
		boolean oldPrecisionESet = precisionESet;
		precision = PRECISION_EDEFAULT;
		precisionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldPrecision, PRECISION_EDEFAULT, oldPrecisionESet));
	}

	public boolean isSetPrecision() {
		return precisionESet;
	}

	public BigInteger getScale() {
		return scale;
	}

	public void setScale(BigInteger newScale) {
		BigInteger oldScale = scale;
		scale = newScale;
		boolean oldScaleESet = scaleESet;
		scaleESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldScale, scale, !oldScaleESet));
	}

	public void unsetScale() {
		BigInteger oldScale = scale;
		boolean oldScaleESet = scaleESet;
		scale = SCALE_EDEFAULT;
		scaleESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldScale, SCALE_EDEFAULT, oldScaleESet));
	}

	public boolean isSetScale() {
		return scaleESet;
	}

	public boolean isAccelerated() {
		return accelerated;
	}

	public void setAccelerated(boolean newAccelerated) {
		boolean oldAccelerated = accelerated;
		accelerated = newAccelerated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAccelerated, accelerated));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCcsid();
			case 1:
				return getCharEncoding();
			case 2:
				return getDataType();
			case 3:
				return getName();
			case 4:
				return isNullable();
			case 5:
				return getPrecision();
			case 6:
				return getScale();
			case 7:
				return isAccelerated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCcsid((BigInteger)newValue);
				return;
			case 1:
				setCharEncoding((CharEncodingType)newValue);
				return;
			case 2:
				setDataType((DataType)newValue);
				return;
			case 3:
				setName((String)newValue);
				return;
			case 4:
				setNullable((Boolean)newValue);
				return;
			case 5:
				setPrecision((BigInteger)newValue);
				return;
			case 6:
				setScale((BigInteger)newValue);
				return;
			case 7:
				setAccelerated((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setCcsid(CCSID_EDEFAULT);
				return;
			case 1:
				unsetCharEncoding();
				return;
			case 2:
				unsetDataType();
				return;
			case 3:
				setName(NAME_EDEFAULT);
				return;
			case 4:
				unsetNullable();
				return;
			case 5:
				unsetPrecision();
				return;
			case 6:
				unsetScale();
				return;
			case 7:
				setAccelerated(ACCELERATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return CCSID_EDEFAULT == null ? ccsid != null : !CCSID_EDEFAULT.equals(ccsid);
			case 1:
				return isSetCharEncoding();
			case 2:
				return isSetDataType();
			case 3:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 4:
				return isSetNullable();
			case 5:
				return isSetPrecision();
			case 6:
				return isSetScale();
			case 7:
				return accelerated != ACCELERATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //ColumnImpl
