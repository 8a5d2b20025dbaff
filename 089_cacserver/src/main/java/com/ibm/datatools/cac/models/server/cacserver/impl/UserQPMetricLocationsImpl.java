/*
 * Holds seventeen integer location values as an EMF model object, each with a getter and a setter
 * that stores the value and, when an adapter is listening, fires a change notification carrying
 * the old and new value. The reflective methods eGet, eSet, eUnset and eIsSet map feature IDs 3
 * through 19, in field declaration order, onto those same accessors and hand any other ID to
 * CACObjectImpl. Zero is both the starting value and the value that counts as unset for every
 * field, so eUnset and eIsSet agree with the constructor. toString lists all seventeen values
 * after the superclass text.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UserQPMetricLocationsImpl extends CACObjectImpl implements
		UserQPMetricLocations {
	/**
	 * Each field is initialised from a static final constant declared just below it, which Java
	 * allows because the constant is a compile-time value; every default is 0, so a new instance
	 * starts with all locations at 0.
	 */
	protected int userNameLoc = USER_NAME_LOC_EDEFAULT;
	protected static final int USER_NAME_LOC_EDEFAULT = 0;
	protected int taskIdLoc = TASK_ID_LOC_EDEFAULT;
	protected static final int TASK_ID_LOC_EDEFAULT = 0;
	protected int serviceNameLoc = SERVICE_NAME_LOC_EDEFAULT;
	protected static final int SERVICE_NAME_LOC_EDEFAULT = 0;
	protected int transSuccessLoc = TRANS_SUCCESS_LOC_EDEFAULT;
	protected static final int TRANS_SUCCESS_LOC_EDEFAULT = 0;
	protected int transFailLoc = TRANS_FAIL_LOC_EDEFAULT;
	protected static final int TRANS_FAIL_LOC_EDEFAULT = 0;
	protected int stmtsCreatedLoc = STMTS_CREATED_LOC_EDEFAULT;
	protected static final int STMTS_CREATED_LOC_EDEFAULT = 0;
	protected int stmtsDeletedLoc = STMTS_DELETED_LOC_EDEFAULT;
	protected static final int STMTS_DELETED_LOC_EDEFAULT = 0;
	protected int rowsRetrievedLoc = ROWS_RETRIEVED_LOC_EDEFAULT;
	protected static final int ROWS_RETRIEVED_LOC_EDEFAULT = 0;
	protected int rowsInsertedLoc = ROWS_INSERTED_LOC_EDEFAULT;
	protected static final int ROWS_INSERTED_LOC_EDEFAULT = 0;
	protected int rowsUpdatedLoc = ROWS_UPDATED_LOC_EDEFAULT;
	protected static final int ROWS_UPDATED_LOC_EDEFAULT = 0;
	protected int rowsDeletedLoc = ROWS_DELETED_LOC_EDEFAULT;
	protected static final int ROWS_DELETED_LOC_EDEFAULT = 0;
	protected int stmtNameLoc = STMT_NAME_LOC_EDEFAULT;
	protected static final int STMT_NAME_LOC_EDEFAULT = 0;
	protected int stmtTypeLoc = STMT_TYPE_LOC_EDEFAULT;
	protected static final int STMT_TYPE_LOC_EDEFAULT = 0;
	protected int stmtStateLoc = STMT_STATE_LOC_EDEFAULT;
	protected static final int STMT_STATE_LOC_EDEFAULT = 0;
	protected int stmtStartTimeLoc = STMT_START_TIME_LOC_EDEFAULT;
	protected static final int STMT_START_TIME_LOC_EDEFAULT = 0;
	protected int stmtMemCurrLoc = STMT_MEM_CURR_LOC_EDEFAULT;
	protected static final int STMT_MEM_CURR_LOC_EDEFAULT = 0;
	protected int stmtMemMaxLoc = STMT_MEM_MAX_LOC_EDEFAULT;
	protected static final int STMT_MEM_MAX_LOC_EDEFAULT = 0;

	/**
	 * Protected, so only subclasses and code in this package can construct it; the constructor
	 * does nothing beyond the field defaults.
	 */
	protected UserQPMetricLocationsImpl() {
	}

	/**
	 * Returns the metaclass literal EMF uses for this object's features; the IDs 3 to 19 in the
	 * switches below must line up with the feature order of that metaclass.
	 */
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.USER_QP_METRIC_LOCATIONS;
	}

	public int getUserNameLoc() {
		return this.userNameLoc;
	}

	/**
	 * Reads the old value before overwriting so the notification can report both; the notification
	 * is built only when eNotificationRequired says an adapter wants it, and it fires even if the
	 * new value equals the old one. Event type 1 is Notification.SET and 3 is this feature's ID,
	 * the same ID eGet and eSet use. Example: with userNameLoc at 0, setUserNameLoc(7) stores 7
	 * and sends old 0, new 7.
	 */
	public void setUserNameLoc(int newUserNameLoc) {
		int oldUserNameLoc = this.userNameLoc;
		this.userNameLoc = newUserNameLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 3, oldUserNameLoc,
					this.userNameLoc));
	}

	public int getTaskIdLoc() {
		return this.taskIdLoc;
	}

	/**
	 * Same pattern as setUserNameLoc, reporting feature ID 4.
	 */
	public void setTaskIdLoc(int newTaskIdLoc) {
		int oldTaskIdLoc = this.taskIdLoc;
		this.taskIdLoc = newTaskIdLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 4, oldTaskIdLoc,
					this.taskIdLoc));
	}

	public int getServiceNameLoc() {
		return this.serviceNameLoc;
	}

	/**
	 * Same pattern, feature ID 5.
	 */
	public void setServiceNameLoc(int newServiceNameLoc) {
		int oldServiceNameLoc = this.serviceNameLoc;
		this.serviceNameLoc = newServiceNameLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 5, oldServiceNameLoc,
					this.serviceNameLoc));
	}

	public int getTransSuccessLoc() {
		return this.transSuccessLoc;
	}

	/**
	 * Same pattern, feature ID 6.
	 */
	public void setTransSuccessLoc(int newTransSuccessLoc) {
		int oldTransSuccessLoc = this.transSuccessLoc;
		this.transSuccessLoc = newTransSuccessLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 6, oldTransSuccessLoc,
					this.transSuccessLoc));
	}

	public int getTransFailLoc() {
		return this.transFailLoc;
	}

	/**
	 * Same pattern, feature ID 7.
	 */
	public void setTransFailLoc(int newTransFailLoc) {
		int oldTransFailLoc = this.transFailLoc;
		this.transFailLoc = newTransFailLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 7, oldTransFailLoc,
					this.transFailLoc));
	}

	public int getStmtsCreatedLoc() {
		return this.stmtsCreatedLoc;
	}

	/**
	 * Same pattern, feature ID 8.
	 */
	public void setStmtsCreatedLoc(int newStmtsCreatedLoc) {
		int oldStmtsCreatedLoc = this.stmtsCreatedLoc;
		this.stmtsCreatedLoc = newStmtsCreatedLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 8, oldStmtsCreatedLoc,
					this.stmtsCreatedLoc));
	}

	public int getStmtsDeletedLoc() {
		return this.stmtsDeletedLoc;
	}

	/**
	 * Same pattern, feature ID 9.
	 */
	public void setStmtsDeletedLoc(int newStmtsDeletedLoc) {
		int oldStmtsDeletedLoc = this.stmtsDeletedLoc;
		this.stmtsDeletedLoc = newStmtsDeletedLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 9, oldStmtsDeletedLoc,
					this.stmtsDeletedLoc));
	}

	public int getRowsRetrievedLoc() {
		return this.rowsRetrievedLoc;
	}

	/**
	 * Same pattern, feature ID 10.
	 */
	public void setRowsRetrievedLoc(int newRowsRetrievedLoc) {
		int oldRowsRetrievedLoc = this.rowsRetrievedLoc;
		this.rowsRetrievedLoc = newRowsRetrievedLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 10, oldRowsRetrievedLoc,
					this.rowsRetrievedLoc));
	}

	public int getRowsInsertedLoc() {
		return this.rowsInsertedLoc;
	}

	/**
	 * Same pattern, feature ID 11.
	 */
	public void setRowsInsertedLoc(int newRowsInsertedLoc) {
		int oldRowsInsertedLoc = this.rowsInsertedLoc;
		this.rowsInsertedLoc = newRowsInsertedLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 11, oldRowsInsertedLoc,
					this.rowsInsertedLoc));
	}

	public int getRowsUpdatedLoc() {
		return this.rowsUpdatedLoc;
	}

	/**
	 * Same pattern, feature ID 12.
	 */
	public void setRowsUpdatedLoc(int newRowsUpdatedLoc) {
		int oldRowsUpdatedLoc = this.rowsUpdatedLoc;
		this.rowsUpdatedLoc = newRowsUpdatedLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 12, oldRowsUpdatedLoc,
					this.rowsUpdatedLoc));
	}

	public int getRowsDeletedLoc() {
		return this.rowsDeletedLoc;
	}

	/**
	 * Same pattern, feature ID 13.
	 */
	public void setRowsDeletedLoc(int newRowsDeletedLoc) {
		int oldRowsDeletedLoc = this.rowsDeletedLoc;
		this.rowsDeletedLoc = newRowsDeletedLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 13, oldRowsDeletedLoc,
					this.rowsDeletedLoc));
	}

	public int getStmtNameLoc() {
		return this.stmtNameLoc;
	}

	/**
	 * Same pattern, feature ID 14.
	 */
	public void setStmtNameLoc(int newStmtNameLoc) {
		int oldStmtNameLoc = this.stmtNameLoc;
		this.stmtNameLoc = newStmtNameLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 14, oldStmtNameLoc,
					this.stmtNameLoc));
	}

	public int getStmtTypeLoc() {
		return this.stmtTypeLoc;
	}

	/**
	 * Same pattern, feature ID 15.
	 */
	public void setStmtTypeLoc(int newStmtTypeLoc) {
		int oldStmtTypeLoc = this.stmtTypeLoc;
		this.stmtTypeLoc = newStmtTypeLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 15, oldStmtTypeLoc,
					this.stmtTypeLoc));
	}

	public int getStmtStateLoc() {
		return this.stmtStateLoc;
	}

	/**
	 * Same pattern, feature ID 16.
	 */
	public void setStmtStateLoc(int newStmtStateLoc) {
		int oldStmtStateLoc = this.stmtStateLoc;
		this.stmtStateLoc = newStmtStateLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 16, oldStmtStateLoc,
					this.stmtStateLoc));
	}

	public int getStmtStartTimeLoc() {
		return this.stmtStartTimeLoc;
	}

	/**
	 * Same pattern, feature ID 17.
	 */
	public void setStmtStartTimeLoc(int newStmtStartTimeLoc) {
		int oldStmtStartTimeLoc = this.stmtStartTimeLoc;
		this.stmtStartTimeLoc = newStmtStartTimeLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 17, oldStmtStartTimeLoc,
					this.stmtStartTimeLoc));
	}

	public int getStmtMemCurrLoc() {
		return this.stmtMemCurrLoc;
	}

	/**
	 * Same pattern, feature ID 18.
	 */
	public void setStmtMemCurrLoc(int newStmtMemCurrLoc) {
		int oldStmtMemCurrLoc = this.stmtMemCurrLoc;
		this.stmtMemCurrLoc = newStmtMemCurrLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 18, oldStmtMemCurrLoc,
					this.stmtMemCurrLoc));
	}

	public int getStmtMemMaxLoc() {
		return this.stmtMemMaxLoc;
	}

	/**
	 * Same pattern, feature ID 19, the last ID this class handles itself.
	 */
	public void setStmtMemMaxLoc(int newStmtMemMaxLoc) {
		int oldStmtMemMaxLoc = this.stmtMemMaxLoc;
		this.stmtMemMaxLoc = newStmtMemMaxLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 19, oldStmtMemMaxLoc,
					this.stmtMemMaxLoc));
	}

	/**
	 * Reflective read: boxes the int from the matching getter in a new Integer on each call;
	 * resolve and coreType have no effect for these plain int features. Any ID outside 3 to 19
	 * falls through the switch to the superclass. Example: eGet(4, true, true) returns the Integer
	 * for getTaskIdLoc().
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return new Integer(getUserNameLoc());
		case 4:
			return new Integer(getTaskIdLoc());
		case 5:
			return new Integer(getServiceNameLoc());
		case 6:
			return new Integer(getTransSuccessLoc());
		case 7:
			return new Integer(getTransFailLoc());
		case 8:
			return new Integer(getStmtsCreatedLoc());
		case 9:
			return new Integer(getStmtsDeletedLoc());
		case 10:
			return new Integer(getRowsRetrievedLoc());
		case 11:
			return new Integer(getRowsInsertedLoc());
		case 12:
			return new Integer(getRowsUpdatedLoc());
		case 13:
			return new Integer(getRowsDeletedLoc());
		case 14:
			return new Integer(getStmtNameLoc());
		case 15:
			return new Integer(getStmtTypeLoc());
		case 16:
			return new Integer(getStmtStateLoc());
		case 17:
			return new Integer(getStmtStartTimeLoc());
		case 18:
			return new Integer(getStmtMemCurrLoc());
		case 19:
			return new Integer(getStmtMemMaxLoc());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write: unboxes newValue and goes through the typed setter, so notifications fire
	 * exactly as with a direct call. A null value throws NullPointerException and a non-Integer
	 * throws ClassCastException before the field changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			setUserNameLoc(((Integer) newValue).intValue());
			return;
		case 4:
			setTaskIdLoc(((Integer) newValue).intValue());
			return;
		case 5:
			setServiceNameLoc(((Integer) newValue).intValue());
			return;
		case 6:
			setTransSuccessLoc(((Integer) newValue).intValue());
			return;
		case 7:
			setTransFailLoc(((Integer) newValue).intValue());
			return;
		case 8:
			setStmtsCreatedLoc(((Integer) newValue).intValue());
			return;
		case 9:
			setStmtsDeletedLoc(((Integer) newValue).intValue());
			return;
		case 10:
			setRowsRetrievedLoc(((Integer) newValue).intValue());
			return;
		case 11:
			setRowsInsertedLoc(((Integer) newValue).intValue());
			return;
		case 12:
			setRowsUpdatedLoc(((Integer) newValue).intValue());
			return;
		case 13:
			setRowsDeletedLoc(((Integer) newValue).intValue());
			return;
		case 14:
			setStmtNameLoc(((Integer) newValue).intValue());
			return;
		case 15:
			setStmtTypeLoc(((Integer) newValue).intValue());
			return;
		case 16:
			setStmtStateLoc(((Integer) newValue).intValue());
			return;
		case 17:
			setStmtStartTimeLoc(((Integer) newValue).intValue());
			return;
		case 18:
			setStmtMemCurrLoc(((Integer) newValue).intValue());
			return;
		case 19:
			setStmtMemMaxLoc(((Integer) newValue).intValue());
			return;
		}
		// Reached only for IDs not handled above, each handled case returning first.
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets the feature to 0, the same value as its EDEFAULT constant, through the setter, so
	 * listeners get a notification from the current value to 0.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setUserNameLoc(0);
			return;
		case 4:
			setTaskIdLoc(0);
			return;
		case 5:
			setServiceNameLoc(0);
			return;
		case 6:
			setTransSuccessLoc(0);
			return;
		case 7:
			setTransFailLoc(0);
			return;
		case 8:
			setStmtsCreatedLoc(0);
			return;
		case 9:
			setStmtsDeletedLoc(0);
			return;
		case 10:
			setRowsRetrievedLoc(0);
			return;
		case 11:
			setRowsInsertedLoc(0);
			return;
		case 12:
			setRowsUpdatedLoc(0);
			return;
		case 13:
			setRowsDeletedLoc(0);
			return;
		case 14:
			setStmtNameLoc(0);
			return;
		case 15:
			setStmtTypeLoc(0);
			return;
		case 16:
			setStmtStateLoc(0);
			return;
		case 17:
			setStmtStartTimeLoc(0);
			return;
		case 18:
			setStmtMemCurrLoc(0);
			return;
		case 19:
			setStmtMemMaxLoc(0);
			return;
		}
		// IDs outside 3 to 19 are unset by the superclass.
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when its value differs from 0, so a field explicitly set to 0
	 * is indistinguishable from one never set. Example: after setTaskIdLoc(0), eIsSet(4) is false;
	 * after setTaskIdLoc(2), it is true.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			return this.userNameLoc != 0;
		case 4:
			return this.taskIdLoc != 0;
		case 5:
			return this.serviceNameLoc != 0;
		case 6:
			return this.transSuccessLoc != 0;
		case 7:
			return this.transFailLoc != 0;
		case 8:
			return this.stmtsCreatedLoc != 0;
		case 9:
			return this.stmtsDeletedLoc != 0;
		case 10:
			return this.rowsRetrievedLoc != 0;
		case 11:
			return this.rowsInsertedLoc != 0;
		case 12:
			return this.rowsUpdatedLoc != 0;
		case 13:
			return this.rowsDeletedLoc != 0;
		case 14:
			return this.stmtNameLoc != 0;
		case 15:
			return this.stmtTypeLoc != 0;
		case 16:
			return this.stmtStateLoc != 0;
		case 17:
			return this.stmtStartTimeLoc != 0;
		case 18:
			return this.stmtMemCurrLoc != 0;
		case 19:
			return this.stmtMemMaxLoc != 0;
		}
		// Other feature IDs are answered by the superclass.
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy returns only the superclass text, skipping the field values; otherwise the values
	 * follow in declaration order inside parentheses, for example " (userNameLoc: 0, taskIdLoc: 5,
	 * ..., stmtMemMaxLoc: 0)".
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Starts from the superclass string so its text comes before the field list.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (userNameLoc: ");
		result.append(this.userNameLoc);
		result.append(", taskIdLoc: ");
		result.append(this.taskIdLoc);
		result.append(", serviceNameLoc: ");
		result.append(this.serviceNameLoc);
		result.append(", transSuccessLoc: ");
		result.append(this.transSuccessLoc);
		result.append(", transFailLoc: ");
		result.append(this.transFailLoc);
		result.append(", stmtsCreatedLoc: ");
		result.append(this.stmtsCreatedLoc);
		result.append(", stmtsDeletedLoc: ");
		result.append(this.stmtsDeletedLoc);
		result.append(", rowsRetrievedLoc: ");
		result.append(this.rowsRetrievedLoc);
		result.append(", rowsInsertedLoc: ");
		result.append(this.rowsInsertedLoc);
		result.append(", rowsUpdatedLoc: ");
		result.append(this.rowsUpdatedLoc);
		result.append(", rowsDeletedLoc: ");
		result.append(this.rowsDeletedLoc);
		result.append(", stmtNameLoc: ");
		result.append(this.stmtNameLoc);
		result.append(", stmtTypeLoc: ");
		result.append(this.stmtTypeLoc);
		result.append(", stmtStateLoc: ");
		result.append(this.stmtStateLoc);
		result.append(", stmtStartTimeLoc: ");
		result.append(this.stmtStartTimeLoc);
		result.append(", stmtMemCurrLoc: ");
		result.append(this.stmtMemCurrLoc);
		result.append(", stmtMemMaxLoc: ");
		result.append(this.stmtMemMaxLoc);
		// Closes the parenthesis opened before userNameLoc, giving one bracketed group after the
		// superclass text.
		result.append(')');
		return result.toString();
	}
}
