package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.QOrder;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionResult;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>QQuerySelectionResult</b></em>'.
 * @generated
 */
public class QQuerySelectionResultImpl extends EObjectImpl implements QQuerySelectionResult {

	protected static final long MAX_ROWS_EDEFAULT = 0L;

	protected long maxRows = MAX_ROWS_EDEFAULT;

	protected boolean maxRowsESet;

	protected static final QOrder ORDER_EDEFAULT = QOrder.get("submitTimestamp");

	protected QOrder order = ORDER_EDEFAULT;

	protected boolean orderESet;

	protected QQuerySelectionResultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.QQUERY_SELECTION_RESULT;
	}

	public long getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(long newMaxRows) {
		long oldMaxRows = maxRows;
		maxRows = newMaxRows;
		boolean oldMaxRowsESet = maxRowsESet;
		maxRowsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldMaxRows, maxRows, !oldMaxRowsESet));
	}

	public void unsetMaxRows() {
		long oldMaxRows = maxRows;
		boolean oldMaxRowsESet = maxRowsESet;
		maxRows = MAX_ROWS_EDEFAULT;
		maxRowsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldMaxRows, MAX_ROWS_EDEFAULT, oldMaxRowsESet));
	}

	public boolean isSetMaxRows() {
		return maxRowsESet;
	}

	public QOrder getOrder() {
		return order;
	}

	public void setOrder(QOrder newOrder) {
		QOrder oldOrder = order;
		order = newOrder == null ? ORDER_EDEFAULT : newOrder;
		boolean oldOrderESet = orderESet;
		orderESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOrder, order, !oldOrderESet));
	}

	public void unsetOrder() {
		QOrder oldOrder = order;
		boolean oldOrderESet = orderESet;
		order = ORDER_EDEFAULT;
		orderESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldOrder, ORDER_EDEFAULT, oldOrderESet));
	}

	public boolean isSetOrder() {
		return orderESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getMaxRows();
			case 1:
				return getOrder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setMaxRows((Long)newValue);
				return;
			case 1:
				setOrder((QOrder)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetMaxRows();
				return;
			case 1:
				unsetOrder();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetMaxRows();
			case 1:
				return isSetOrder();
		}
		return super.eIsSet(featureID);
	}

} //QQuerySelectionResultImpl
