package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.SQLSourceInfo;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SQLSourceInfo</b></em>'.
 * @generated
 */
public class SQLSourceInfoImpl extends EObjectImpl implements SQLSourceInfo {
	protected static final int SPAN_START_OFFSET_EDEFAULT = 0;

	protected int spanStartOffset = SPAN_START_OFFSET_EDEFAULT;

	protected static final int SPAN_END_OFFSET_EDEFAULT = 0;

	protected int spanEndOffset = SPAN_END_OFFSET_EDEFAULT;

	protected static final int LINE_NUMBER_START_EDEFAULT = 0;

	protected int lineNumberStart = LINE_NUMBER_START_EDEFAULT;

	protected static final int LINE_NUMBER_END_EDEFAULT = 0;

	protected int lineNumberEnd = LINE_NUMBER_END_EDEFAULT;

	protected static final int COLUMN_NUMBER_START_EDEFAULT = 0;

	protected int columnNumberStart = COLUMN_NUMBER_START_EDEFAULT;

	protected static final int COLUMN_NUMBER_END_EDEFAULT = 0;

	protected int columnNumberEnd = COLUMN_NUMBER_END_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLSourceInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.SQL_SOURCE_INFO;
	}

	public int getSpanStartOffset() {
		return spanStartOffset;
	}

	public void setSpanStartOffset(int newSpanStartOffset) {
		int oldSpanStartOffset = spanStartOffset;
		spanStartOffset = newSpanStartOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLPackage.SQL_SOURCE_INFO__SPAN_START_OFFSET, oldSpanStartOffset, spanStartOffset));
	}

	public int getSpanEndOffset() {
		return spanEndOffset;
	}

	public void setSpanEndOffset(int newSpanEndOffset) {
		int oldSpanEndOffset = spanEndOffset;
		spanEndOffset = newSpanEndOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLPackage.SQL_SOURCE_INFO__SPAN_END_OFFSET, oldSpanEndOffset, spanEndOffset));
	}

	public int getLineNumberStart() {
		return lineNumberStart;
	}

	public void setLineNumberStart(int newLineNumberStart) {
		int oldLineNumberStart = lineNumberStart;
		lineNumberStart = newLineNumberStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_START, oldLineNumberStart, lineNumberStart));
	}

	public int getLineNumberEnd() {
		return lineNumberEnd;
	}

	public void setLineNumberEnd(int newLineNumberEnd) {
		int oldLineNumberEnd = lineNumberEnd;
		lineNumberEnd = newLineNumberEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_END, oldLineNumberEnd, lineNumberEnd));
	}

	public int getColumnNumberStart() {
		return columnNumberStart;
	}

	public void setColumnNumberStart(int newColumnNumberStart) {
		int oldColumnNumberStart = columnNumberStart;
		columnNumberStart = newColumnNumberStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_START, oldColumnNumberStart, columnNumberStart));
	}

	public int getColumnNumberEnd() {
		return columnNumberEnd;
	}

	public void setColumnNumberEnd(int newColumnNumberEnd) {
		int oldColumnNumberEnd = columnNumberEnd;
		columnNumberEnd = newColumnNumberEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_END, oldColumnNumberEnd, columnNumberEnd));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLPackage.SQL_SOURCE_INFO__SPAN_START_OFFSET:
				return getSpanStartOffset();
			case DDLPackage.SQL_SOURCE_INFO__SPAN_END_OFFSET:
				return getSpanEndOffset();
			case DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_START:
				return getLineNumberStart();
			case DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_END:
				return getLineNumberEnd();
			case DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_START:
				return getColumnNumberStart();
			case DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_END:
				return getColumnNumberEnd();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLPackage.SQL_SOURCE_INFO__SPAN_START_OFFSET:
				setSpanStartOffset((Integer)newValue);
				return;
			case DDLPackage.SQL_SOURCE_INFO__SPAN_END_OFFSET:
				setSpanEndOffset((Integer)newValue);
				return;
			case DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_START:
				setLineNumberStart((Integer)newValue);
				return;
			case DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_END:
				setLineNumberEnd((Integer)newValue);
				return;
			case DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_START:
				setColumnNumberStart((Integer)newValue);
				return;
			case DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_END:
				setColumnNumberEnd((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLPackage.SQL_SOURCE_INFO__SPAN_START_OFFSET:
				setSpanStartOffset(SPAN_START_OFFSET_EDEFAULT);
				return;
			case DDLPackage.SQL_SOURCE_INFO__SPAN_END_OFFSET:
				setSpanEndOffset(SPAN_END_OFFSET_EDEFAULT);
				return;
			case DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_START:
				setLineNumberStart(LINE_NUMBER_START_EDEFAULT);
				return;
			case DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_END:
				setLineNumberEnd(LINE_NUMBER_END_EDEFAULT);
				return;
			case DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_START:
				setColumnNumberStart(COLUMN_NUMBER_START_EDEFAULT);
				return;
			case DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_END:
				setColumnNumberEnd(COLUMN_NUMBER_END_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLPackage.SQL_SOURCE_INFO__SPAN_START_OFFSET:
				return spanStartOffset != SPAN_START_OFFSET_EDEFAULT;
			case DDLPackage.SQL_SOURCE_INFO__SPAN_END_OFFSET:
				return spanEndOffset != SPAN_END_OFFSET_EDEFAULT;
			case DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_START:
				return lineNumberStart != LINE_NUMBER_START_EDEFAULT;
			case DDLPackage.SQL_SOURCE_INFO__LINE_NUMBER_END:
				return lineNumberEnd != LINE_NUMBER_END_EDEFAULT;
			case DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_START:
				return columnNumberStart != COLUMN_NUMBER_START_EDEFAULT;
			case DDLPackage.SQL_SOURCE_INFO__COLUMN_NUMBER_END:
				return columnNumberEnd != COLUMN_NUMBER_END_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (spanStartOffset: ");
		result.append(spanStartOffset);
		result.append(", spanEndOffset: ");
		result.append(spanEndOffset);
		result.append(", lineNumberStart: ");
		result.append(lineNumberStart);
		result.append(", lineNumberEnd: ");
		result.append(lineNumberEnd);
		result.append(", columnNumberStart: ");
		result.append(columnNumberStart);
		result.append(", columnNumberEnd: ");
		result.append(columnNumberEnd);
		result.append(')');
		return result.toString();
	}

} //SQLSourceInfoImpl
