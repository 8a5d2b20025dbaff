package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.modelbase.sql.constraints.impl.IndexImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2Index</b></em>'.
 * @generated
 */
public class DB2IndexImpl extends IndexImpl implements DB2Index {
	protected static final DB2IndexType INDEX_TYPE_EDEFAULT = DB2IndexType.REGULAR_LITERAL;

	protected DB2IndexType indexType = INDEX_TYPE_EDEFAULT;

	protected static final boolean BUS_PERIOD_WITHOUT_OVERLAP_EDEFAULT = false;

	protected boolean busPeriodWithoutOverlap = BUS_PERIOD_WITHOUT_OVERLAP_EDEFAULT;

	protected static final boolean ENCODED_VECTOR_EDEFAULT = false;

	protected boolean encodedVector = ENCODED_VECTOR_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2IndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_INDEX;
	}

	public DB2IndexType getIndexType() {
		return indexType;
	}

	public void setIndexType(DB2IndexType newIndexType) {
		DB2IndexType oldIndexType = indexType;
		indexType = newIndexType == null ? INDEX_TYPE_EDEFAULT : newIndexType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_INDEX__INDEX_TYPE, oldIndexType, indexType));
	}

	public boolean isBusPeriodWithoutOverlap() {
		return busPeriodWithoutOverlap;
	}

	public void setBusPeriodWithoutOverlap(boolean newBusPeriodWithoutOverlap) {
		boolean oldBusPeriodWithoutOverlap = busPeriodWithoutOverlap;
		busPeriodWithoutOverlap = newBusPeriodWithoutOverlap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP, oldBusPeriodWithoutOverlap, busPeriodWithoutOverlap));
	}

	public boolean isEncodedVector() {
		return encodedVector;
	}

	public void setEncodedVector(boolean newEncodedVector) {
		boolean oldEncodedVector = encodedVector;
		encodedVector = newEncodedVector;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_INDEX__ENCODED_VECTOR, oldEncodedVector, encodedVector));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_INDEX__INDEX_TYPE:
				return getIndexType();
			case DB2ModelPackage.DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP:
				return isBusPeriodWithoutOverlap();
			case DB2ModelPackage.DB2_INDEX__ENCODED_VECTOR:
				return isEncodedVector();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_INDEX__INDEX_TYPE:
				setIndexType((DB2IndexType)newValue);
				return;
			case DB2ModelPackage.DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP:
				setBusPeriodWithoutOverlap((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_INDEX__ENCODED_VECTOR:
				setEncodedVector((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_INDEX__INDEX_TYPE:
				setIndexType(INDEX_TYPE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP:
				setBusPeriodWithoutOverlap(BUS_PERIOD_WITHOUT_OVERLAP_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_INDEX__ENCODED_VECTOR:
				setEncodedVector(ENCODED_VECTOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_INDEX__INDEX_TYPE:
				return indexType != INDEX_TYPE_EDEFAULT;
			case DB2ModelPackage.DB2_INDEX__BUS_PERIOD_WITHOUT_OVERLAP:
				return busPeriodWithoutOverlap != BUS_PERIOD_WITHOUT_OVERLAP_EDEFAULT;
			case DB2ModelPackage.DB2_INDEX__ENCODED_VECTOR:
				return encodedVector != ENCODED_VECTOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (indexType: ");
		result.append(indexType);
		result.append(", busPeriodWithoutOverlap: ");
		result.append(busPeriodWithoutOverlap);
		result.append(", encodedVector: ");
		result.append(encodedVector);
		result.append(')');
		return result.toString();
	}

} //DB2IndexImpl
