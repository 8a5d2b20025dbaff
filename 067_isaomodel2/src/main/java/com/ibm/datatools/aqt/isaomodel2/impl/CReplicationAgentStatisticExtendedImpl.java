package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CReplicationAgentStatisticExtended;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CReplicationAgentStatisticExtended</b></em>'.
 * @generated
 */
public class CReplicationAgentStatisticExtendedImpl extends CReplicationAgentStatisticImpl implements CReplicationAgentStatisticExtended {

	protected static final long SPILLED_ROWS_EDEFAULT = 0L;

	protected long spilledRows = SPILLED_ROWS_EDEFAULT;

	protected boolean spilledRowsESet;

	protected static final long SPILLED_ROWS_APPLIED_EDEFAULT = 0L;

	protected long spilledRowsApplied = SPILLED_ROWS_APPLIED_EDEFAULT;

	protected boolean spilledRowsAppliedESet;

	protected CReplicationAgentStatisticExtendedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CREPLICATION_AGENT_STATISTIC_EXTENDED;
	}

	public long getSpilledRows() {
		return spilledRows;
	}

	public void setSpilledRows(long newSpilledRows) {
		long oldSpilledRows = spilledRows;
		spilledRows = newSpilledRows;
		boolean oldSpilledRowsESet = spilledRowsESet;
		spilledRowsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSpilledRows, spilledRows, !oldSpilledRowsESet));
	}

	public void unsetSpilledRows() {
		long oldSpilledRows = spilledRows;
		boolean oldSpilledRowsESet = spilledRowsESet;
		spilledRows = SPILLED_ROWS_EDEFAULT;
		spilledRowsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldSpilledRows, SPILLED_ROWS_EDEFAULT, oldSpilledRowsESet));
	}

	public boolean isSetSpilledRows() {
		return spilledRowsESet;
	}

	public long getSpilledRowsApplied() {
		return spilledRowsApplied;
	}

	public void setSpilledRowsApplied(long newSpilledRowsApplied) {
		long oldSpilledRowsApplied = spilledRowsApplied;
		spilledRowsApplied = newSpilledRowsApplied;
		boolean oldSpilledRowsAppliedESet = spilledRowsAppliedESet;
		spilledRowsAppliedESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSpilledRowsApplied, spilledRowsApplied, !oldSpilledRowsAppliedESet));
	}

	public void unsetSpilledRowsApplied() {
		long oldSpilledRowsApplied = spilledRowsApplied;
		boolean oldSpilledRowsAppliedESet = spilledRowsAppliedESet;
		spilledRowsApplied = SPILLED_ROWS_APPLIED_EDEFAULT;
		spilledRowsAppliedESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldSpilledRowsApplied, SPILLED_ROWS_APPLIED_EDEFAULT, oldSpilledRowsAppliedESet));
	}

	public boolean isSetSpilledRowsApplied() {
		return spilledRowsAppliedESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getSpilledRows();
			case 4:
				return getSpilledRowsApplied();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setSpilledRows((Long)newValue);
				return;
			case 4:
				setSpilledRowsApplied((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				unsetSpilledRows();
				return;
			case 4:
				unsetSpilledRowsApplied();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return isSetSpilledRows();
			case 4:
				return isSetSpilledRowsApplied();
		}
		return super.eIsSet(featureID);
	}

} //CReplicationAgentStatisticExtendedImpl
