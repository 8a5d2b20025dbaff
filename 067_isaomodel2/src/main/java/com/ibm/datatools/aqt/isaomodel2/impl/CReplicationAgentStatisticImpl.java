/*
 * Holds three long counters for delete, insert and update, each paired with a flag that records
 * whether it was explicitly set, so that an unset counter can be told apart from one set to 0.
 * Each setter and unsetter changes the value and its flag together. When listeners are attached,
 * they send a SET or UNSET notification carrying the old and new values. The reflective eGet,
 * eSet, eUnset and eIsSet methods route this package's feature IDs to those typed methods and pass
 * any other ID to the superclass; toString prints each counter, or <unset>, according to its flag.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CReplicationAgentStatistic;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CReplication Agent Statistic</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationAgentStatisticImpl#getDeleteCount <em>Delete Count</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationAgentStatisticImpl#getInsertCount <em>Insert Count</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationAgentStatisticImpl#getUpdateCount <em>Update Count</em>}</li>
 * </ul>
 * </p>
 */
public class CReplicationAgentStatisticImpl extends EObjectImpl implements CReplicationAgentStatistic {
	/**
	 * The default value of the '{@link #getDeleteCount() <em>Delete Count</em>}' attribute.
	 * @see #getDeleteCount()
	 */
	protected static final long DELETE_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDeleteCount() <em>Delete Count</em>}' attribute.
	 * @see #getDeleteCount()
	 */
	protected long deleteCount = DELETE_COUNT_EDEFAULT;

	/**
	 * This is true if the Delete Count attribute has been set.
	 */
	protected boolean deleteCountESet;

	/**
	 * The default value of the '{@link #getInsertCount() <em>Insert Count</em>}' attribute.
	 * @see #getInsertCount()
	 */
	protected static final long INSERT_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getInsertCount() <em>Insert Count</em>}' attribute.
	 * @see #getInsertCount()
	 */
	protected long insertCount = INSERT_COUNT_EDEFAULT;

	/**
	 * This is true if the Insert Count attribute has been set.
	 */
	protected boolean insertCountESet;

	/**
	 * The default value of the '{@link #getUpdateCount() <em>Update Count</em>}' attribute.
	 * @see #getUpdateCount()
	 */
	protected static final long UPDATE_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getUpdateCount() <em>Update Count</em>}' attribute.
	 * @see #getUpdateCount()
	 */
	protected long updateCount = UPDATE_COUNT_EDEFAULT;

	/**
	 * This is true if the Update Count attribute has been set.
	 */
	protected boolean updateCountESet;

	/**
	 * Starts with all three counters at 0 and every flag false, so each isSet method reports false
	 * until its setter runs.
	 */
	protected CReplicationAgentStatisticImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs switched on by the reflective methods below are constants of the same
		// package as this class literal.
		return IsaoModelPackage.Literals.CREPLICATION_AGENT_STATISTIC
				;
	}

	public long getDeleteCount() {
		return deleteCount;
	}

	/**
	 * Marks the counter set even when the new value equals the default: setDeleteCount(0) on a
	 * fresh object keeps the value 0 but makes isSetDeleteCount true. The last notification
	 * argument is true only on the first set after creation or an unset, telling listeners the
	 * feature went from unset to set.
	 */
	public void setDeleteCount(long newDeleteCount) {
		long oldDeleteCount = deleteCount;
		deleteCount = newDeleteCount;
		boolean oldDeleteCountESet = deleteCountESet;
		deleteCountESet = true;
		// A notification object is built only when eNotificationRequired reports listeners, so an
		// unobserved object allocates nothing here.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__DELETE_COUNT,
						oldDeleteCount, deleteCount, !oldDeleteCountESet));
	}

	/**
	 * Restores the default 0 and clears the flag. The notification passes the previous flag as
	 * wasSet, so unsetting an already-unset counter still notifies, with wasSet false.
	 */
	public void unsetDeleteCount() {
		long oldDeleteCount = deleteCount;
		boolean oldDeleteCountESet = deleteCountESet;
		deleteCount = DELETE_COUNT_EDEFAULT;
		deleteCountESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__DELETE_COUNT,
						oldDeleteCount, DELETE_COUNT_EDEFAULT, oldDeleteCountESet));
	}

	/**
	 * Reads the flag, not the value: a counter set to 0 is set, and one reset by unsetDeleteCount
	 * is not.
	 */
	public boolean isSetDeleteCount() {
		return deleteCountESet;
	}

	public long getInsertCount() {
		return insertCount;
	}

	/**
	 * Same value-plus-flag pattern as setDeleteCount, including setting the flag for 0.
	 */
	public void setInsertCount(long newInsertCount) {
		long oldInsertCount = insertCount;
		insertCount = newInsertCount;
		boolean oldInsertCountESet = insertCountESet;
		insertCountESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__INSERT_COUNT,
						oldInsertCount, insertCount, !oldInsertCountESet));
	}

	/**
	 * Same reset as unsetDeleteCount, reporting the previous flag to listeners.
	 */
	public void unsetInsertCount() {
		long oldInsertCount = insertCount;
		boolean oldInsertCountESet = insertCountESet;
		insertCount = INSERT_COUNT_EDEFAULT;
		insertCountESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__INSERT_COUNT,
						oldInsertCount, INSERT_COUNT_EDEFAULT, oldInsertCountESet));
	}

	public boolean isSetInsertCount() {
		return insertCountESet;
	}

	public long getUpdateCount() {
		return updateCount;
	}

	/**
	 * Same value-plus-flag pattern as setDeleteCount.
	 */
	public void setUpdateCount(long newUpdateCount) {
		long oldUpdateCount = updateCount;
		updateCount = newUpdateCount;
		boolean oldUpdateCountESet = updateCountESet;
		updateCountESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__UPDATE_COUNT,
						oldUpdateCount, updateCount, !oldUpdateCountESet));
	}

	/**
	 * Same reset as unsetDeleteCount.
	 */
	public void unsetUpdateCount() {
		long oldUpdateCount = updateCount;
		boolean oldUpdateCountESet = updateCountESet;
		updateCount = UPDATE_COUNT_EDEFAULT;
		updateCountESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__UPDATE_COUNT,
						oldUpdateCount, UPDATE_COUNT_EDEFAULT, oldUpdateCountESet));
	}

	public boolean isSetUpdateCount() {
		return updateCountESet;
	}

	/**
	 * Each long result is autoboxed to Long; any other feature ID falls through to EObjectImpl.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__DELETE_COUNT:
				return getDeleteCount();
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__INSERT_COUNT:
				return getInsertCount();
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__UPDATE_COUNT:
				return getUpdateCount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__DELETE_COUNT:
				// The cast needs a Long: a null is unboxed and throws NullPointerException, and
				// any other type throws ClassCastException.
				setDeleteCount((Long)newValue);
				return;
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__INSERT_COUNT:
				setInsertCount((Long)newValue);
				return;
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__UPDATE_COUNT:
				setUpdateCount((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Delegates to the typed unsetters so that the flags are cleared. Setting the default
		// value through eSet would instead leave the flags true.
		switch (featureID) {
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__DELETE_COUNT:
				unsetDeleteCount();
				return;
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__INSERT_COUNT:
				unsetInsertCount();
				return;
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__UPDATE_COUNT:
				unsetUpdateCount();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Answers from the explicit flags rather than comparing with the default, so a counter
		// holding 0 after setX(0) counts as set.
		switch (featureID) {
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__DELETE_COUNT:
				return isSetDeleteCount();
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__INSERT_COUNT:
				return isSetInsertCount();
			case IsaoModelPackage.CREPLICATION_AGENT_STATISTIC__UPDATE_COUNT:
				return isSetUpdateCount();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without counter values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deleteCount: ");
		// Example: after only setInsertCount(5), the output ends with (deleteCount: <unset>,
		// insertCount: 5, updateCount: <unset>).
		if (deleteCountESet) result.append(deleteCount); else result.append("<unset>");
		result.append(", insertCount: ");
		if (insertCountESet) result.append(insertCount); else result.append("<unset>");
		result.append(", updateCount: ");
		if (updateCountESet) result.append(updateCount); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //CReplicationAgentStatisticImpl
