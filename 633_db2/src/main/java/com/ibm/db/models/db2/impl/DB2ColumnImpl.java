package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.GenerateType;
import org.eclipse.datatools.modelbase.sql.tables.impl.ColumnImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2Column</b></em>'.
 * @generated
 */
public class DB2ColumnImpl extends ColumnImpl implements DB2Column {
	protected static final boolean TRANS_START_ID_EDEFAULT = false;

	protected boolean transStartID = TRANS_START_ID_EDEFAULT;

	protected static final boolean ROW_BEGIN_EDEFAULT = false;

	protected boolean rowBegin = ROW_BEGIN_EDEFAULT;

	protected static final boolean ROW_END_EDEFAULT = false;

	protected boolean rowEnd = ROW_END_EDEFAULT;

	protected static final boolean ROW_CHANGE_TIMESTAMP_EDEFAULT = false;

	protected boolean rowChangeTimestamp = ROW_CHANGE_TIMESTAMP_EDEFAULT;

	protected static final GenerateType GENERATION_TYPE_EDEFAULT = GenerateType.ALWAYS_LITERAL;

	protected GenerateType generationType = GENERATION_TYPE_EDEFAULT;

	protected DB2Period beginPeriod;

	protected DB2Period endPeriod;

	/**
	 * @generated
	 */
	public DB2ColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_COLUMN;
	}

	public boolean isTransStartID() {
		return transStartID;
	}

	public void setTransStartID(boolean newTransStartID) {
		boolean oldTransStartID = transStartID;
		transStartID = newTransStartID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_COLUMN__TRANS_START_ID, oldTransStartID, transStartID));
	}

	public boolean isRowBegin() {
		return rowBegin;
	}

	public void setRowBegin(boolean newRowBegin) {
		boolean oldRowBegin = rowBegin;
		rowBegin = newRowBegin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_COLUMN__ROW_BEGIN, oldRowBegin, rowBegin));
	}

	public boolean isRowEnd() {
		return rowEnd;
	}

	public void setRowEnd(boolean newRowEnd) {
		boolean oldRowEnd = rowEnd;
		rowEnd = newRowEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_COLUMN__ROW_END, oldRowEnd, rowEnd));
	}

	public boolean isRowChangeTimestamp() {
		return rowChangeTimestamp;
	}

	public void setRowChangeTimestamp(boolean newRowChangeTimestamp) {
		boolean oldRowChangeTimestamp = rowChangeTimestamp;
		rowChangeTimestamp = newRowChangeTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_COLUMN__ROW_CHANGE_TIMESTAMP, oldRowChangeTimestamp, rowChangeTimestamp));
	}

	public GenerateType getGenerationType() {
		return generationType;
	}

	public void setGenerationType(GenerateType newGenerationType) {
		GenerateType oldGenerationType = generationType;
		generationType = newGenerationType == null ? GENERATION_TYPE_EDEFAULT : newGenerationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_COLUMN__GENERATION_TYPE, oldGenerationType, generationType));
	}

	public DB2Period getBeginPeriod() {
		if (beginPeriod != null && beginPeriod.eIsProxy()) {
			InternalEObject oldBeginPeriod = (InternalEObject)beginPeriod;
			beginPeriod = (DB2Period)eResolveProxy(oldBeginPeriod);
			if (beginPeriod != oldBeginPeriod) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD, oldBeginPeriod, beginPeriod));
			}
		}
		return beginPeriod;
	}

	public DB2Period basicGetBeginPeriod() {
		return beginPeriod;
	}

	public NotificationChain basicSetBeginPeriod(DB2Period newBeginPeriod, NotificationChain msgs) {
		DB2Period oldBeginPeriod = beginPeriod;
		beginPeriod = newBeginPeriod;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD, oldBeginPeriod, newBeginPeriod);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setBeginPeriod(DB2Period newBeginPeriod) {
		if (newBeginPeriod != beginPeriod) {
			NotificationChain msgs = null;
			if (beginPeriod != null)
				msgs = ((InternalEObject)beginPeriod).eInverseRemove(this, DB2ModelPackage.DB2_PERIOD__BEGIN_COLUMN, DB2Period.class, msgs);
			if (newBeginPeriod != null)
				msgs = ((InternalEObject)newBeginPeriod).eInverseAdd(this, DB2ModelPackage.DB2_PERIOD__BEGIN_COLUMN, DB2Period.class, msgs);
			msgs = basicSetBeginPeriod(newBeginPeriod, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD, newBeginPeriod, newBeginPeriod));
	}

	public DB2Period getEndPeriod() {
		if (endPeriod != null && endPeriod.eIsProxy()) {
			InternalEObject oldEndPeriod = (InternalEObject)endPeriod;
			endPeriod = (DB2Period)eResolveProxy(oldEndPeriod);
			if (endPeriod != oldEndPeriod) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_COLUMN__END_PERIOD, oldEndPeriod, endPeriod));
			}
		}
		return endPeriod;
	}

	public DB2Period basicGetEndPeriod() {
		return endPeriod;
	}

	public NotificationChain basicSetEndPeriod(DB2Period newEndPeriod, NotificationChain msgs) {
		DB2Period oldEndPeriod = endPeriod;
		endPeriod = newEndPeriod;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_COLUMN__END_PERIOD, oldEndPeriod, newEndPeriod);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setEndPeriod(DB2Period newEndPeriod) {
		if (newEndPeriod != endPeriod) {
			NotificationChain msgs = null;
			if (endPeriod != null)
				msgs = ((InternalEObject)endPeriod).eInverseRemove(this, DB2ModelPackage.DB2_PERIOD__END_COLUMN, DB2Period.class, msgs);
			if (newEndPeriod != null)
				msgs = ((InternalEObject)newEndPeriod).eInverseAdd(this, DB2ModelPackage.DB2_PERIOD__END_COLUMN, DB2Period.class, msgs);
			msgs = basicSetEndPeriod(newEndPeriod, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_COLUMN__END_PERIOD, newEndPeriod, newEndPeriod));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD:
				if (beginPeriod != null)
					msgs = ((InternalEObject)beginPeriod).eInverseRemove(this, DB2ModelPackage.DB2_PERIOD__BEGIN_COLUMN, DB2Period.class, msgs);
				return basicSetBeginPeriod((DB2Period)otherEnd, msgs);
			case DB2ModelPackage.DB2_COLUMN__END_PERIOD:
				if (endPeriod != null)
					msgs = ((InternalEObject)endPeriod).eInverseRemove(this, DB2ModelPackage.DB2_PERIOD__END_COLUMN, DB2Period.class, msgs);
				return basicSetEndPeriod((DB2Period)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD:
				return basicSetBeginPeriod(null, msgs);
			case DB2ModelPackage.DB2_COLUMN__END_PERIOD:
				return basicSetEndPeriod(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_COLUMN__TRANS_START_ID:
				return isTransStartID();
			case DB2ModelPackage.DB2_COLUMN__ROW_BEGIN:
				return isRowBegin();
			case DB2ModelPackage.DB2_COLUMN__ROW_END:
				return isRowEnd();
			case DB2ModelPackage.DB2_COLUMN__ROW_CHANGE_TIMESTAMP:
				return isRowChangeTimestamp();
			case DB2ModelPackage.DB2_COLUMN__GENERATION_TYPE:
				return getGenerationType();
			case DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD:
				if (resolve) return getBeginPeriod();
				return basicGetBeginPeriod();
			case DB2ModelPackage.DB2_COLUMN__END_PERIOD:
				if (resolve) return getEndPeriod();
				return basicGetEndPeriod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_COLUMN__TRANS_START_ID:
				setTransStartID((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_COLUMN__ROW_BEGIN:
				setRowBegin((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_COLUMN__ROW_END:
				setRowEnd((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_COLUMN__ROW_CHANGE_TIMESTAMP:
				setRowChangeTimestamp((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_COLUMN__GENERATION_TYPE:
				setGenerationType((GenerateType)newValue);
				return;
			case DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD:
				setBeginPeriod((DB2Period)newValue);
				return;
			case DB2ModelPackage.DB2_COLUMN__END_PERIOD:
				setEndPeriod((DB2Period)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_COLUMN__TRANS_START_ID:
				setTransStartID(TRANS_START_ID_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_COLUMN__ROW_BEGIN:
				setRowBegin(ROW_BEGIN_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_COLUMN__ROW_END:
				setRowEnd(ROW_END_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_COLUMN__ROW_CHANGE_TIMESTAMP:
				setRowChangeTimestamp(ROW_CHANGE_TIMESTAMP_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_COLUMN__GENERATION_TYPE:
				setGenerationType(GENERATION_TYPE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD:
				setBeginPeriod((DB2Period)null);
				return;
			case DB2ModelPackage.DB2_COLUMN__END_PERIOD:
				setEndPeriod((DB2Period)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_COLUMN__TRANS_START_ID:
				return transStartID != TRANS_START_ID_EDEFAULT;
			case DB2ModelPackage.DB2_COLUMN__ROW_BEGIN:
				return rowBegin != ROW_BEGIN_EDEFAULT;
			case DB2ModelPackage.DB2_COLUMN__ROW_END:
				return rowEnd != ROW_END_EDEFAULT;
			case DB2ModelPackage.DB2_COLUMN__ROW_CHANGE_TIMESTAMP:
				return rowChangeTimestamp != ROW_CHANGE_TIMESTAMP_EDEFAULT;
			case DB2ModelPackage.DB2_COLUMN__GENERATION_TYPE:
				return generationType != GENERATION_TYPE_EDEFAULT;
			case DB2ModelPackage.DB2_COLUMN__BEGIN_PERIOD:
				return beginPeriod != null;
			case DB2ModelPackage.DB2_COLUMN__END_PERIOD:
				return endPeriod != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (transStartID: ");
		result.append(transStartID);
		result.append(", rowBegin: ");
		result.append(rowBegin);
		result.append(", rowEnd: ");
		result.append(rowEnd);
		result.append(", rowChangeTimestamp: ");
		result.append(rowChangeTimestamp);
		result.append(", generationType: ");
		result.append(generationType);
		result.append(')');
		return result.toString();
	}

} //DB2ColumnImpl
