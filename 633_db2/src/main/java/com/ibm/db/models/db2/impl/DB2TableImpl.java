package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.DataCaptureType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2Table</b></em>'.
 * @generated
 */
public class DB2TableImpl extends PersistentTableImpl implements DB2Table {
	protected DB2Table historyTable;

	protected DB2Table temporalTable;

	protected EList periods;

	protected EList masks;

	protected EList permissions;

	protected static final DB2TableOrganization ORGANIZE_BY_EDEFAULT = DB2TableOrganization.UNSPECIFIED_LITERAL;

	protected DB2TableOrganization organizeBy = ORGANIZE_BY_EDEFAULT;

	protected static final DataCaptureType DATA_CAPTURE_EDEFAULT = DataCaptureType.NONE_LITERAL;

	protected DataCaptureType dataCapture = DATA_CAPTURE_EDEFAULT;

	protected static final boolean ACTIVATE_COLUMN_ACCESS_CONTROL_EDEFAULT = false;

	protected boolean activateColumnAccessControl = ACTIVATE_COLUMN_ACCESS_CONTROL_EDEFAULT;

	protected static final boolean ACTIVATE_ROW_ACCESS_CONTROL_EDEFAULT = false;

	protected boolean activateRowAccessControl = ACTIVATE_ROW_ACCESS_CONTROL_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2TableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_TABLE;
	}

	public DB2Table getHistoryTable() {
		if (historyTable != null && historyTable.eIsProxy()) {
			InternalEObject oldHistoryTable = (InternalEObject)historyTable;
			historyTable = (DB2Table)eResolveProxy(oldHistoryTable);
			if (historyTable != oldHistoryTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_TABLE__HISTORY_TABLE, oldHistoryTable, historyTable));
			}
		}
		return historyTable;
	}

	public DB2Table basicGetHistoryTable() {
		return historyTable;
	}

	public NotificationChain basicSetHistoryTable(DB2Table newHistoryTable, NotificationChain msgs) {
		DB2Table oldHistoryTable = historyTable;
		historyTable = newHistoryTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_TABLE__HISTORY_TABLE, oldHistoryTable, newHistoryTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setHistoryTable(DB2Table newHistoryTable) {
		if (newHistoryTable != historyTable) {
			NotificationChain msgs = null;
			if (historyTable != null)
				msgs = ((InternalEObject)historyTable).eInverseRemove(this, DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE, DB2Table.class, msgs);
			if (newHistoryTable != null)
				msgs = ((InternalEObject)newHistoryTable).eInverseAdd(this, DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE, DB2Table.class, msgs);
			msgs = basicSetHistoryTable(newHistoryTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_TABLE__HISTORY_TABLE, newHistoryTable, newHistoryTable));
	}

	public DB2Table getTemporalTable() {
		if (temporalTable != null && temporalTable.eIsProxy()) {
			InternalEObject oldTemporalTable = (InternalEObject)temporalTable;
			temporalTable = (DB2Table)eResolveProxy(oldTemporalTable);
			if (temporalTable != oldTemporalTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE, oldTemporalTable, temporalTable));
			}
		}
		return temporalTable;
	}

	public DB2Table basicGetTemporalTable() {
		return temporalTable;
	}

	public NotificationChain basicSetTemporalTable(DB2Table newTemporalTable, NotificationChain msgs) {
		DB2Table oldTemporalTable = temporalTable;
		temporalTable = newTemporalTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE, oldTemporalTable, newTemporalTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTemporalTable(DB2Table newTemporalTable) {
		if (newTemporalTable != temporalTable) {
			NotificationChain msgs = null;
			if (temporalTable != null)
				msgs = ((InternalEObject)temporalTable).eInverseRemove(this, DB2ModelPackage.DB2_TABLE__HISTORY_TABLE, DB2Table.class, msgs);
			if (newTemporalTable != null)
				msgs = ((InternalEObject)newTemporalTable).eInverseAdd(this, DB2ModelPackage.DB2_TABLE__HISTORY_TABLE, DB2Table.class, msgs);
			msgs = basicSetTemporalTable(newTemporalTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE, newTemporalTable, newTemporalTable));
	}

	public EList getPeriods() {
		if (periods == null) {
			periods = new EObjectContainmentWithInverseEList<DB2Period>(DB2Period.class, this, DB2ModelPackage.DB2_TABLE__PERIODS, DB2ModelPackage.DB2_PERIOD__TABLE);
		}
		return periods;
	}

	public EList getMasks() {
		if (masks == null) {
			masks = new EObjectWithInverseResolvingEList<DB2Mask>(DB2Mask.class, this, DB2ModelPackage.DB2_TABLE__MASKS, DB2ModelPackage.DB2_MASK__SUBJECT_TABLE);
		}
		return masks;
	}

	public EList getPermissions() {
		if (permissions == null) {
			permissions = new EObjectWithInverseResolvingEList<DB2Permission>(DB2Permission.class, this, DB2ModelPackage.DB2_TABLE__PERMISSIONS, DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE);
		}
		return permissions;
	}

	public DB2TableOrganization getOrganizeBy() {
		return organizeBy;
	}

	public void setOrganizeBy(DB2TableOrganization newOrganizeBy) {
		DB2TableOrganization oldOrganizeBy = organizeBy;
		organizeBy = newOrganizeBy == null ? ORGANIZE_BY_EDEFAULT : newOrganizeBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_TABLE__ORGANIZE_BY, oldOrganizeBy, organizeBy));
	}

	public DataCaptureType getDataCapture() {
		return dataCapture;
	}

	public void setDataCapture(DataCaptureType newDataCapture) {
		DataCaptureType oldDataCapture = dataCapture;
		dataCapture = newDataCapture == null ? DATA_CAPTURE_EDEFAULT : newDataCapture;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_TABLE__DATA_CAPTURE, oldDataCapture, dataCapture));
	}

	public boolean isActivateColumnAccessControl() {
		return activateColumnAccessControl;
	}

	public void setActivateColumnAccessControl(boolean newActivateColumnAccessControl) {
		boolean oldActivateColumnAccessControl = activateColumnAccessControl;
		activateColumnAccessControl = newActivateColumnAccessControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL, oldActivateColumnAccessControl, activateColumnAccessControl));
	}

	public boolean isActivateRowAccessControl() {
		return activateRowAccessControl;
	}

	public void setActivateRowAccessControl(boolean newActivateRowAccessControl) {
		boolean oldActivateRowAccessControl = activateRowAccessControl;
		activateRowAccessControl = newActivateRowAccessControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_TABLE__ACTIVATE_ROW_ACCESS_CONTROL, oldActivateRowAccessControl, activateRowAccessControl));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_TABLE__HISTORY_TABLE:
				if (historyTable != null)
					msgs = ((InternalEObject)historyTable).eInverseRemove(this, DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE, DB2Table.class, msgs);
				return basicSetHistoryTable((DB2Table)otherEnd, msgs);
			case DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE:
				if (temporalTable != null)
					msgs = ((InternalEObject)temporalTable).eInverseRemove(this, DB2ModelPackage.DB2_TABLE__HISTORY_TABLE, DB2Table.class, msgs);
				return basicSetTemporalTable((DB2Table)otherEnd, msgs);
			case DB2ModelPackage.DB2_TABLE__PERIODS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPeriods()).basicAdd(otherEnd, msgs);
			case DB2ModelPackage.DB2_TABLE__MASKS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMasks()).basicAdd(otherEnd, msgs);
			case DB2ModelPackage.DB2_TABLE__PERMISSIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPermissions()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_TABLE__HISTORY_TABLE:
				return basicSetHistoryTable(null, msgs);
			case DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE:
				return basicSetTemporalTable(null, msgs);
			case DB2ModelPackage.DB2_TABLE__PERIODS:
				return ((InternalEList<?>)getPeriods()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_TABLE__MASKS:
				return ((InternalEList<?>)getMasks()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_TABLE__PERMISSIONS:
				return ((InternalEList<?>)getPermissions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_TABLE__HISTORY_TABLE:
				if (resolve) return getHistoryTable();
				return basicGetHistoryTable();
			case DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE:
				if (resolve) return getTemporalTable();
				return basicGetTemporalTable();
			case DB2ModelPackage.DB2_TABLE__PERIODS:
				return getPeriods();
			case DB2ModelPackage.DB2_TABLE__MASKS:
				return getMasks();
			case DB2ModelPackage.DB2_TABLE__PERMISSIONS:
				return getPermissions();
			case DB2ModelPackage.DB2_TABLE__ORGANIZE_BY:
				return getOrganizeBy();
			case DB2ModelPackage.DB2_TABLE__DATA_CAPTURE:
				return getDataCapture();
			case DB2ModelPackage.DB2_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL:
				return isActivateColumnAccessControl();
			case DB2ModelPackage.DB2_TABLE__ACTIVATE_ROW_ACCESS_CONTROL:
				return isActivateRowAccessControl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_TABLE__HISTORY_TABLE:
				setHistoryTable((DB2Table)newValue);
				return;
			case DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE:
				setTemporalTable((DB2Table)newValue);
				return;
			case DB2ModelPackage.DB2_TABLE__PERIODS:
				getPeriods().clear();
				getPeriods().addAll((Collection<? extends DB2Period>)newValue);
				return;
			case DB2ModelPackage.DB2_TABLE__MASKS:
				getMasks().clear();
				getMasks().addAll((Collection<? extends DB2Mask>)newValue);
				return;
			case DB2ModelPackage.DB2_TABLE__PERMISSIONS:
				getPermissions().clear();
				getPermissions().addAll((Collection<? extends DB2Permission>)newValue);
				return;
			case DB2ModelPackage.DB2_TABLE__ORGANIZE_BY:
				setOrganizeBy((DB2TableOrganization)newValue);
				return;
			case DB2ModelPackage.DB2_TABLE__DATA_CAPTURE:
				setDataCapture((DataCaptureType)newValue);
				return;
			case DB2ModelPackage.DB2_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL:
				setActivateColumnAccessControl((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_TABLE__ACTIVATE_ROW_ACCESS_CONTROL:
				setActivateRowAccessControl((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_TABLE__HISTORY_TABLE:
				setHistoryTable((DB2Table)null);
				return;
			case DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE:
				setTemporalTable((DB2Table)null);
				return;
			case DB2ModelPackage.DB2_TABLE__PERIODS:
				getPeriods().clear();
				return;
			case DB2ModelPackage.DB2_TABLE__MASKS:
				getMasks().clear();
				return;
			case DB2ModelPackage.DB2_TABLE__PERMISSIONS:
				getPermissions().clear();
				return;
			case DB2ModelPackage.DB2_TABLE__ORGANIZE_BY:
				setOrganizeBy(ORGANIZE_BY_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_TABLE__DATA_CAPTURE:
				setDataCapture(DATA_CAPTURE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL:
				setActivateColumnAccessControl(ACTIVATE_COLUMN_ACCESS_CONTROL_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_TABLE__ACTIVATE_ROW_ACCESS_CONTROL:
				setActivateRowAccessControl(ACTIVATE_ROW_ACCESS_CONTROL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_TABLE__HISTORY_TABLE:
				return historyTable != null;
			case DB2ModelPackage.DB2_TABLE__TEMPORAL_TABLE:
				return temporalTable != null;
			case DB2ModelPackage.DB2_TABLE__PERIODS:
				return periods != null && !periods.isEmpty();
			case DB2ModelPackage.DB2_TABLE__MASKS:
				return masks != null && !masks.isEmpty();
			case DB2ModelPackage.DB2_TABLE__PERMISSIONS:
				return permissions != null && !permissions.isEmpty();
			case DB2ModelPackage.DB2_TABLE__ORGANIZE_BY:
				return organizeBy != ORGANIZE_BY_EDEFAULT;
			case DB2ModelPackage.DB2_TABLE__DATA_CAPTURE:
				return dataCapture != DATA_CAPTURE_EDEFAULT;
			case DB2ModelPackage.DB2_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL:
				return activateColumnAccessControl != ACTIVATE_COLUMN_ACCESS_CONTROL_EDEFAULT;
			case DB2ModelPackage.DB2_TABLE__ACTIVATE_ROW_ACCESS_CONTROL:
				return activateRowAccessControl != ACTIVATE_ROW_ACCESS_CONTROL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (organizeBy: ");
		result.append(organizeBy);
		result.append(", dataCapture: ");
		result.append(dataCapture);
		result.append(", activateColumnAccessControl: ");
		result.append(activateColumnAccessControl);
		result.append(", activateRowAccessControl: ");
		result.append(activateRowAccessControl);
		result.append(')');
		return result.toString();
	}

} //DB2TableImpl
