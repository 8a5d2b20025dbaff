package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.MaintenanceType;
import com.ibm.db.models.db2.luw.RefreshType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.tables.impl.DerivedTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2MaterializedQueryTable</b></em>'.
 * @generated
 */
public class DB2MaterializedQueryTableImpl extends DerivedTableImpl implements DB2MaterializedQueryTable {
	protected static final RefreshType REFRESH_EDEFAULT = RefreshType.DEFERRED_LITERAL;

	protected RefreshType refresh = REFRESH_EDEFAULT;

	protected static final MaintenanceType MAINTAINED_BY_EDEFAULT = MaintenanceType.SYSTEM_LITERAL;

	protected MaintenanceType maintainedBy = MAINTAINED_BY_EDEFAULT;

	protected static final boolean OPTIMIZE_QUERY_EDEFAULT = false;

	protected boolean optimizeQuery = OPTIMIZE_QUERY_EDEFAULT;

	protected static final DB2TableOrganization ORGANIZE_BY_EDEFAULT = DB2TableOrganization.UNSPECIFIED_LITERAL;

	protected DB2TableOrganization organizeBy = ORGANIZE_BY_EDEFAULT;

	protected EList masks;

	protected EList permissions;

	protected static final boolean ACTIVATE_COLUMN_ACCESS_CONTROL_EDEFAULT = false;

	protected boolean activateColumnAccessControl = ACTIVATE_COLUMN_ACCESS_CONTROL_EDEFAULT;

	protected static final boolean ACTIVATE_ROW_ACCESS_CONTROL_EDEFAULT = false;

	protected boolean activateRowAccessControl = ACTIVATE_ROW_ACCESS_CONTROL_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2MaterializedQueryTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_MATERIALIZED_QUERY_TABLE;
	}

	public RefreshType getRefresh() {
		return refresh;
	}

	public void setRefresh(RefreshType newRefresh) {
		RefreshType oldRefresh = refresh;
		refresh = newRefresh == null ? REFRESH_EDEFAULT : newRefresh;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__REFRESH, oldRefresh, refresh));
	}

	public MaintenanceType getMaintainedBy() {
		return maintainedBy;
	}

	public void setMaintainedBy(MaintenanceType newMaintainedBy) {
		MaintenanceType oldMaintainedBy = maintainedBy;
		maintainedBy = newMaintainedBy == null ? MAINTAINED_BY_EDEFAULT : newMaintainedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY, oldMaintainedBy, maintainedBy));
	}

	public boolean isOptimizeQuery() {
		return optimizeQuery;
	}

	public void setOptimizeQuery(boolean newOptimizeQuery) {
		boolean oldOptimizeQuery = optimizeQuery;
		optimizeQuery = newOptimizeQuery;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY, oldOptimizeQuery, optimizeQuery));
	}

	public DB2TableOrganization getOrganizeBy() {
		return organizeBy;
	}

	public void setOrganizeBy(DB2TableOrganization newOrganizeBy) {
		DB2TableOrganization oldOrganizeBy = organizeBy;
		organizeBy = newOrganizeBy == null ? ORGANIZE_BY_EDEFAULT : newOrganizeBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY, oldOrganizeBy, organizeBy));
	}

	public EList getMasks() {
		if (masks == null) {
			masks = new EObjectWithInverseResolvingEList<DB2Mask>(DB2Mask.class, this, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS, DB2ModelPackage.DB2_MASK__SUBJECT_MQT);
		}
		return masks;
	}

	public EList getPermissions() {
		if (permissions == null) {
			permissions = new EObjectWithInverseResolvingEList<DB2Permission>(DB2Permission.class, this, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS, DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT);
		}
		return permissions;
	}

	public boolean isActivateColumnAccessControl() {
		return activateColumnAccessControl;
	}

	public void setActivateColumnAccessControl(boolean newActivateColumnAccessControl) {
		boolean oldActivateColumnAccessControl = activateColumnAccessControl;
		activateColumnAccessControl = newActivateColumnAccessControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL, oldActivateColumnAccessControl, activateColumnAccessControl));
	}

	public boolean isActivateRowAccessControl() {
		return activateRowAccessControl;
	}

	public void setActivateRowAccessControl(boolean newActivateRowAccessControl) {
		boolean oldActivateRowAccessControl = activateRowAccessControl;
		activateRowAccessControl = newActivateRowAccessControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL, oldActivateRowAccessControl, activateRowAccessControl));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMasks()).basicAdd(otherEnd, msgs);
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPermissions()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS:
				return ((InternalEList<?>)getMasks()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS:
				return ((InternalEList<?>)getPermissions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__REFRESH:
				return getRefresh();
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY:
				return getMaintainedBy();
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY:
				return isOptimizeQuery();
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY:
				return getOrganizeBy();
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS:
				return getMasks();
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS:
				return getPermissions();
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL:
				return isActivateColumnAccessControl();
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL:
				return isActivateRowAccessControl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__REFRESH:
				setRefresh((RefreshType)newValue);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY:
				setMaintainedBy((MaintenanceType)newValue);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY:
				setOptimizeQuery((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY:
				setOrganizeBy((DB2TableOrganization)newValue);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS:
				getMasks().clear();
				getMasks().addAll((Collection<? extends DB2Mask>)newValue);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS:
				getPermissions().clear();
				getPermissions().addAll((Collection<? extends DB2Permission>)newValue);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL:
				setActivateColumnAccessControl((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL:
				setActivateRowAccessControl((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__REFRESH:
				setRefresh(REFRESH_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY:
				setMaintainedBy(MAINTAINED_BY_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY:
				setOptimizeQuery(OPTIMIZE_QUERY_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY:
				setOrganizeBy(ORGANIZE_BY_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS:
				getMasks().clear();
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS:
				getPermissions().clear();
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL:
				setActivateColumnAccessControl(ACTIVATE_COLUMN_ACCESS_CONTROL_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL:
				setActivateRowAccessControl(ACTIVATE_ROW_ACCESS_CONTROL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__REFRESH:
				return refresh != REFRESH_EDEFAULT;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MAINTAINED_BY:
				return maintainedBy != MAINTAINED_BY_EDEFAULT;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__OPTIMIZE_QUERY:
				return optimizeQuery != OPTIMIZE_QUERY_EDEFAULT;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ORGANIZE_BY:
				return organizeBy != ORGANIZE_BY_EDEFAULT;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS:
				return masks != null && !masks.isEmpty();
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS:
				return permissions != null && !permissions.isEmpty();
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_COLUMN_ACCESS_CONTROL:
				return activateColumnAccessControl != ACTIVATE_COLUMN_ACCESS_CONTROL_EDEFAULT;
			case DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__ACTIVATE_ROW_ACCESS_CONTROL:
				return activateRowAccessControl != ACTIVATE_ROW_ACCESS_CONTROL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (refresh: ");
		result.append(refresh);
		result.append(", maintainedBy: ");
		result.append(maintainedBy);
		result.append(", optimizeQuery: ");
		result.append(optimizeQuery);
		result.append(", organizeBy: ");
		result.append(organizeBy);
		result.append(", activateColumnAccessControl: ");
		result.append(activateColumnAccessControl);
		result.append(", activateRowAccessControl: ");
		result.append(activateRowAccessControl);
		result.append(')');
		return result.toString();
	}

} //DB2MaterializedQueryTableImpl
