package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetric;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>User QP Metric</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getTimestamp <em>Timestamp</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getUserName <em>User Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getTaskID <em>Task ID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getServiceName <em>Service Name</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getTransSuccess <em>Trans Success</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getTransFail <em>Trans Fail</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getStmtsCreated <em>Stmts Created</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getStmtsDeleted <em>Stmts Deleted</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getRowsRetrieved <em>Rows Retrieved</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getRowsInserted <em>Rows Inserted</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getRowsUpdated <em>Rows Updated</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getRowsDeleted <em>Rows Deleted</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricImpl#getServer <em>Server</em>}</li>
 * </ul>
 * </p>
 * Feature IDs 3 to 15 follow the order of the list above.
 */
public class UserQPMetricImpl extends CACObjectImpl implements UserQPMetric {
	/**
	 * The default value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
	 * @see #getTimestamp()
	 */
	protected static final String TIMESTAMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
	 * @see #getTimestamp()
	 */
	protected String timestamp = TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 * @see #getUserName()
	 */
	protected static final String USER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 * @see #getUserName()
	 */
	protected String userName = USER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskID() <em>Task ID</em>}' attribute.
	 * @see #getTaskID()
	 */
	protected static final int TASK_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTaskID() <em>Task ID</em>}' attribute.
	 * @see #getTaskID()
	 */
	protected int taskID = TASK_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getServiceName() <em>Service Name</em>}' attribute.
	 * @see #getServiceName()
	 */
	protected static final String SERVICE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServiceName() <em>Service Name</em>}' attribute.
	 * @see #getServiceName()
	 */
	protected String serviceName = SERVICE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransSuccess() <em>Trans Success</em>}' attribute.
	 * @see #getTransSuccess()
	 */
	protected static final long TRANS_SUCCESS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getTransSuccess() <em>Trans Success</em>}' attribute.
	 * @see #getTransSuccess()
	 */
	protected long transSuccess = TRANS_SUCCESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransFail() <em>Trans Fail</em>}' attribute.
	 * @see #getTransFail()
	 */
	protected static final long TRANS_FAIL_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getTransFail() <em>Trans Fail</em>}' attribute.
	 * @see #getTransFail()
	 */
	protected long transFail = TRANS_FAIL_EDEFAULT;

	/**
	 * The default value of the '{@link #getStmtsCreated() <em>Stmts Created</em>}' attribute.
	 * @see #getStmtsCreated()
	 */
	protected static final long STMTS_CREATED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStmtsCreated() <em>Stmts Created</em>}' attribute.
	 * @see #getStmtsCreated()
	 */
	protected long stmtsCreated = STMTS_CREATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getStmtsDeleted() <em>Stmts Deleted</em>}' attribute.
	 * @see #getStmtsDeleted()
	 */
	protected static final long STMTS_DELETED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStmtsDeleted() <em>Stmts Deleted</em>}' attribute.
	 * @see #getStmtsDeleted()
	 */
	protected long stmtsDeleted = STMTS_DELETED_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsRetrieved() <em>Rows Retrieved</em>}' attribute.
	 * @see #getRowsRetrieved()
	 */
	protected static final long ROWS_RETRIEVED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsRetrieved() <em>Rows Retrieved</em>}' attribute.
	 * @see #getRowsRetrieved()
	 */
	protected long rowsRetrieved = ROWS_RETRIEVED_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsInserted() <em>Rows Inserted</em>}' attribute.
	 * @see #getRowsInserted()
	 */
	protected static final long ROWS_INSERTED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsInserted() <em>Rows Inserted</em>}' attribute.
	 * @see #getRowsInserted()
	 */
	protected long rowsInserted = ROWS_INSERTED_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsUpdated() <em>Rows Updated</em>}' attribute.
	 * @see #getRowsUpdated()
	 */
	protected static final long ROWS_UPDATED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsUpdated() <em>Rows Updated</em>}' attribute.
	 * @see #getRowsUpdated()
	 */
	protected long rowsUpdated = ROWS_UPDATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsDeleted() <em>Rows Deleted</em>}' attribute.
	 * @see #getRowsDeleted()
	 */
	protected static final long ROWS_DELETED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsDeleted() <em>Rows Deleted</em>}' attribute.
	 * @see #getRowsDeleted()
	 */
	protected long rowsDeleted = ROWS_DELETED_EDEFAULT;

	protected UserQPMetricImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this implementation to the USER_QP_METRIC metaclass, whose feature numbering the
		// switch cases below depend on.
		return CACServerPackage.Literals.USER_QP_METRIC;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String newTimestamp) {
		String oldTimestamp = timestamp;
		timestamp = newTimestamp;
		// Listeners get the old and new value even when both are equal; no notification is built
		// when nobody is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTimestamp, timestamp));
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String newUserName) {
		String oldUserName = userName;
		userName = newUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUserName, userName));
	}

	public int getTaskID() {
		return taskID;
	}

	public void setTaskID(int newTaskID) {
		int oldTaskID = taskID;
		taskID = newTaskID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTaskID, taskID));
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String newServiceName) {
		String oldServiceName = serviceName;
		serviceName = newServiceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldServiceName, serviceName));
	}

	public long getTransSuccess() {
		return transSuccess;
	}

	public void setTransSuccess(long newTransSuccess) {
		long oldTransSuccess = transSuccess;
		transSuccess = newTransSuccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTransSuccess, transSuccess));
	}

	public long getTransFail() {
		return transFail;
	}

	public void setTransFail(long newTransFail) {
		long oldTransFail = transFail;
		transFail = newTransFail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTransFail, transFail));
	}

	public long getStmtsCreated() {
		return stmtsCreated;
	}

	public void setStmtsCreated(long newStmtsCreated) {
		long oldStmtsCreated = stmtsCreated;
		stmtsCreated = newStmtsCreated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldStmtsCreated, stmtsCreated));
	}

	public long getStmtsDeleted() {
		return stmtsDeleted;
	}

	public void setStmtsDeleted(long newStmtsDeleted) {
		long oldStmtsDeleted = stmtsDeleted;
		stmtsDeleted = newStmtsDeleted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldStmtsDeleted, stmtsDeleted));
	}

	public long getRowsRetrieved() {
		return rowsRetrieved;
	}

	public void setRowsRetrieved(long newRowsRetrieved) {
		long oldRowsRetrieved = rowsRetrieved;
		rowsRetrieved = newRowsRetrieved;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRowsRetrieved, rowsRetrieved));
	}

	public long getRowsInserted() {
		return rowsInserted;
	}

	public void setRowsInserted(long newRowsInserted) {
		long oldRowsInserted = rowsInserted;
		rowsInserted = newRowsInserted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldRowsInserted, rowsInserted));
	}

	public long getRowsUpdated() {
		return rowsUpdated;
	}

	public void setRowsUpdated(long newRowsUpdated) {
		long oldRowsUpdated = rowsUpdated;
		rowsUpdated = newRowsUpdated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldRowsUpdated, rowsUpdated));
	}

	public long getRowsDeleted() {
		return rowsDeleted;
	}

	public void setRowsDeleted(long newRowsDeleted) {
		long oldRowsDeleted = rowsDeleted;
		rowsDeleted = newRowsDeleted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldRowsDeleted, rowsDeleted));
	}

	public CACServer getServer() {
		// The server is the EMF container only when this object sits in container feature 15. Held
		// under any other feature, or detached, the result is null.
		if (eContainerFeatureID() != 15) return null;
		return (CACServer)eContainer();
	}

	public NotificationChain basicSetServer(CACServer newServer, NotificationChain msgs) {
		// This only sets the container pointer and queues the notification. It does not touch the
		// server's list, so callers must keep both sides in step themselves.
		msgs = eBasicSetContainer((InternalEObject)newServer, 15, msgs);
		return msgs;
	}

	public void setServer(CACServer newServer) {
		// Only re-link when the target container differs, or when the same server holds this
		// object through a feature other than 15. Otherwise a call with the current server or null
		// falls through to a touch notification and nothing is moved.
		if (newServer != eInternalContainer() || (eContainerFeatureID() != 15 && newServer != null)) {
			// Refuse to place this metric inside one of its own descendants, since a cycle in the
			// containment tree would make eContainer walks endless.
			if (EcoreUtil.isAncestor(this, newServer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detach from the present container first so the old server's list drops this object
			// before the new server adds it; skipping this would leave it listed under two owners.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 38 is the server's feature that holds its user QP metrics
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, 38, CACServer.class, msgs);
			// The container pointer is set last, after both list updates, so all queued
			// notifications share one chain and are dispatched together below.
			msgs = basicSetServer(newServer, msgs);
			// A null chain means no listener needed notice, so there is nothing to dispatch.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newServer, newServer));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Called when the server side adds this metric to its list. The back pointer is set
			// without calling back into the server, which would otherwise recurse forever.
			case 15:
				// Leave any earlier container first, so a metric moved from one server to another
				// is never contained twice.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetServer((CACServer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 15:
				// The server has already removed this metric from its list, so only the container
				// pointer is cleared here.
				return basicSetServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 15:
				// Removal must go through the server's feature 38 so its list of metrics is
				// updated along with this object's container pointer.
				return eInternalContainer().eInverseRemove(this, 38, CACServer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getTimestamp();
			case 4:
				return getUserName();
			case 5:
				// The primitive is boxed because the reflective API returns Object. The eSet casts
				// for 5 and 7 to 14 expect the same Integer and Long wrapper types, and passing
				// another Number subclass throws ClassCastException.
				return new Integer(getTaskID());
			case 6:
				return getServiceName();
			case 7:
				return new Long(getTransSuccess());
			case 8:
				return new Long(getTransFail());
			case 9:
				return new Long(getStmtsCreated());
			case 10:
				return new Long(getStmtsDeleted());
			case 11:
				return new Long(getRowsRetrieved());
			case 12:
				return new Long(getRowsInserted());
			case 13:
				return new Long(getRowsUpdated());
			case 14:
				return new Long(getRowsDeleted());
			case 15:
				return getServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setTimestamp((String)newValue);
				return;
			case 4:
				setUserName((String)newValue);
				return;
			case 5:
				// A null value here throws NullPointerException on unboxing; eUnset is the way to
				// restore the default.
				setTaskID(((Integer)newValue).intValue());
				return;
			case 6:
				setServiceName((String)newValue);
				return;
			case 7:
				setTransSuccess(((Long)newValue).longValue());
				return;
			case 8:
				setTransFail(((Long)newValue).longValue());
				return;
			case 9:
				setStmtsCreated(((Long)newValue).longValue());
				return;
			case 10:
				setStmtsDeleted(((Long)newValue).longValue());
				return;
			case 11:
				setRowsRetrieved(((Long)newValue).longValue());
				return;
			case 12:
				setRowsInserted(((Long)newValue).longValue());
				return;
			case 13:
				setRowsUpdated(((Long)newValue).longValue());
				return;
			case 14:
				setRowsDeleted(((Long)newValue).longValue());
				return;
			case 15:
				setServer((CACServer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setTimestamp(TIMESTAMP_EDEFAULT);
				return;
			case 4:
				setUserName(USER_NAME_EDEFAULT);
				return;
			case 5:
				setTaskID(TASK_ID_EDEFAULT);
				return;
			case 6:
				setServiceName(SERVICE_NAME_EDEFAULT);
				return;
			case 7:
				setTransSuccess(TRANS_SUCCESS_EDEFAULT);
				return;
			case 8:
				setTransFail(TRANS_FAIL_EDEFAULT);
				return;
			case 9:
				setStmtsCreated(STMTS_CREATED_EDEFAULT);
				return;
			case 10:
				setStmtsDeleted(STMTS_DELETED_EDEFAULT);
				return;
			case 11:
				setRowsRetrieved(ROWS_RETRIEVED_EDEFAULT);
				return;
			case 12:
				setRowsInserted(ROWS_INSERTED_EDEFAULT);
				return;
			case 13:
				setRowsUpdated(ROWS_UPDATED_EDEFAULT);
				return;
			case 14:
				setRowsDeleted(ROWS_DELETED_EDEFAULT);
				return;
			case 15:
				// Unsetting the server removes this metric from its server's list as well, through
				// setServer.
				setServer((CACServer)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// With a null default, any non-null timestamp counts as set, including an empty
				// string.
				return TIMESTAMP_EDEFAULT == null ? timestamp != null : !TIMESTAMP_EDEFAULT.equals(timestamp);
			case 4:
				return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
			case 5:
				// Numeric features cannot tell an explicit zero from never set, so setting 0 reads
				// as unset.
				return taskID != TASK_ID_EDEFAULT;
			case 6:
				return SERVICE_NAME_EDEFAULT == null ? serviceName != null : !SERVICE_NAME_EDEFAULT.equals(serviceName);
			case 7:
				return transSuccess != TRANS_SUCCESS_EDEFAULT;
			case 8:
				return transFail != TRANS_FAIL_EDEFAULT;
			case 9:
				return stmtsCreated != STMTS_CREATED_EDEFAULT;
			case 10:
				return stmtsDeleted != STMTS_DELETED_EDEFAULT;
			case 11:
				return rowsRetrieved != ROWS_RETRIEVED_EDEFAULT;
			case 12:
				return rowsInserted != ROWS_INSERTED_EDEFAULT;
			case 13:
				return rowsUpdated != ROWS_UPDATED_EDEFAULT;
			case 14:
				return rowsDeleted != ROWS_DELETED_EDEFAULT;
			case 15:
				// Set only while contained under feature 15, matching getServer.
				return getServer() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's fields have not been loaded, so only the base description is given.
		if (eIsProxy()) return super.toString();

		// Output looks like the parent's text followed by " (timestamp: t1, userName: u, taskID:
		// 7, ...)"; null strings print as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (timestamp: ");
		result.append(timestamp);
		result.append(", userName: ");
		result.append(userName);
		result.append(", taskID: ");
		result.append(taskID);
		result.append(", serviceName: ");
		result.append(serviceName);
		result.append(", transSuccess: ");
		result.append(transSuccess);
		result.append(", transFail: ");
		result.append(transFail);
		result.append(", stmtsCreated: ");
		result.append(stmtsCreated);
		result.append(", stmtsDeleted: ");
		result.append(stmtsDeleted);
		result.append(", rowsRetrieved: ");
		result.append(rowsRetrieved);
		result.append(", rowsInserted: ");
		result.append(rowsInserted);
		result.append(", rowsUpdated: ");
		result.append(rowsUpdated);
		result.append(", rowsDeleted: ");
		result.append(rowsDeleted);
		result.append(')');
		return result.toString();
	}

} //UserQPMetricImpl
