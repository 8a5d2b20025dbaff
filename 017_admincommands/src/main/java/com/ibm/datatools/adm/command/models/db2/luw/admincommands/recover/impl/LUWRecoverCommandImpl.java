package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverTypeEnum;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW
 * Recover Command</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandImpl#getDatabase <em>Database</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandImpl#getRecoverType <em>Recover Type</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandImpl#getPointInTime <em>Point In Time</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandImpl#isDeactivateBeforeRecover <em>Deactivate Before Recover</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandImpl#isUseOverflowLogPath <em>Use Overflow Log Path</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandImpl#getOverflowLogPath <em>Overflow Log Path</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandImpl#isUseHistoryFilePath <em>Use History File Path</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandImpl#getHistoryFilePath <em>History File Path</em>}</li>
 * </ul>
 * </p>
 */
public class LUWRecoverCommandImpl extends AdminCommandImpl implements
		LUWRecoverCommand {
	/**
	 * The cached value of the '{@link #getDatabase() <em>Database</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatabase()
	 * @ordered
	 */
	protected LUWDatabase database;

	/**
	 * The default value of the '{@link #getRecoverType() <em>Recover Type</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRecoverType()
	 * @ordered
	 */
	protected static final LUWRecoverTypeEnum RECOVER_TYPE_EDEFAULT = LUWRecoverTypeEnum.END_OF_LOGS;

	/**
	 * The cached value of the '{@link #getRecoverType() <em>Recover Type</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRecoverType()
	 * @ordered
	 */
	protected LUWRecoverTypeEnum recoverType = RECOVER_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPointInTime() <em>Point In Time</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPointInTime()
	 * @ordered
	 */
	protected static final Date POINT_IN_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPointInTime() <em>Point In Time</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPointInTime()
	 * @ordered
	 */
	protected Date pointInTime = POINT_IN_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isDeactivateBeforeRecover()
	 * <em>Deactivate Before Recover</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isDeactivateBeforeRecover()
	 * @ordered
	 */
	protected static final boolean DEACTIVATE_BEFORE_RECOVER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDeactivateBeforeRecover()
	 * <em>Deactivate Before Recover</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isDeactivateBeforeRecover()
	 * @ordered
	 */
	protected boolean deactivateBeforeRecover = DEACTIVATE_BEFORE_RECOVER_EDEFAULT;

	/**
	 * The default value of the '{@link #isUseOverflowLogPath()
	 * <em>Use Overflow Log Path</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isUseOverflowLogPath()
	 * @ordered
	 */
	protected static final boolean USE_OVERFLOW_LOG_PATH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUseOverflowLogPath()
	 * <em>Use Overflow Log Path</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isUseOverflowLogPath()
	 * @ordered
	 */
	protected boolean useOverflowLogPath = USE_OVERFLOW_LOG_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getOverflowLogPath() <em>Overflow Log Path</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOverflowLogPath()
	 * @ordered
	 */
	protected static final String OVERFLOW_LOG_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOverflowLogPath() <em>Overflow Log Path</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOverflowLogPath()
	 * @ordered
	 */
	protected String overflowLogPath = OVERFLOW_LOG_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #isUseHistoryFilePath()
	 * <em>Use History File Path</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isUseHistoryFilePath()
	 * @ordered
	 */
	protected static final boolean USE_HISTORY_FILE_PATH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUseHistoryFilePath()
	 * <em>Use History File Path</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isUseHistoryFilePath()
	 * @ordered
	 */
	protected boolean useHistoryFilePath = USE_HISTORY_FILE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getHistoryFilePath() <em>History File Path</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getHistoryFilePath()
	 * @ordered
	 */
	protected static final String HISTORY_FILE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHistoryFilePath() <em>History File Path</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getHistoryFilePath()
	 * @ordered
	 */
	protected String historyFilePath = HISTORY_FILE_PATH_EDEFAULT;

	protected LUWRecoverCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWRecoverCommandPackage.Literals.LUW_RECOVER_COMMAND;
	}

	/**
	 * Resolves a proxy lazily and caches the result in the field, so later calls skip resolution.
	 * A RESOLVE notification fires only when resolution produced a different object. Null is
	 * returned as is.
	 */
	public LUWDatabase getDatabase() {
		if (database != null && database.eIsProxy()) {
			InternalEObject oldDatabase = (InternalEObject) database;
			database = (LUWDatabase) eResolveProxy(oldDatabase);
			if (database != oldDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							3,
							oldDatabase, database));
			}
		}
		return database;
	}

	/**
	 * Returns the cached reference without resolving it, so the result may still be a proxy.
	 */
	public LUWDatabase basicGetDatabase() {
		return database;
	}

	/**
	 * A SET notification is sent even when the new value equals the old one. No inverse reference
	 * is updated.
	 */
	public void setDatabase(LUWDatabase newDatabase) {
		LUWDatabase oldDatabase = database;
		database = newDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3,
					oldDatabase, database));
	}

	public LUWRecoverTypeEnum getRecoverType() {
		return recoverType;
	}

	public void setRecoverType(LUWRecoverTypeEnum newRecoverType) {
		LUWRecoverTypeEnum oldRecoverType = recoverType;
		// Null is turned into END_OF_LOGS, so recoverType is never null. As a result, eIsSet can
		// use a plain identity test against the default.
		recoverType = newRecoverType == null ? RECOVER_TYPE_EDEFAULT
				: newRecoverType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4,
					oldRecoverType, recoverType));
	}

	public Date getPointInTime() {
		return pointInTime;
	}

	/**
	 * The caller's Date object is stored itself. Mutating it afterwards changes this command
	 * without any notification.
	 */
	public void setPointInTime(Date newPointInTime) {
		Date oldPointInTime = pointInTime;
		pointInTime = newPointInTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5,
					oldPointInTime, pointInTime));
	}

	public boolean isDeactivateBeforeRecover() {
		return deactivateBeforeRecover;
	}

	public void setDeactivateBeforeRecover(boolean newDeactivateBeforeRecover) {
		boolean oldDeactivateBeforeRecover = deactivateBeforeRecover;
		deactivateBeforeRecover = newDeactivateBeforeRecover;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					6,
					oldDeactivateBeforeRecover, deactivateBeforeRecover));
	}

	public boolean isUseOverflowLogPath() {
		return useOverflowLogPath;
	}

	public void setUseOverflowLogPath(boolean newUseOverflowLogPath) {
		boolean oldUseOverflowLogPath = useOverflowLogPath;
		useOverflowLogPath = newUseOverflowLogPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldUseOverflowLogPath, useOverflowLogPath));
	}

	public String getOverflowLogPath() {
		return overflowLogPath;
	}

	public void setOverflowLogPath(String newOverflowLogPath) {
		String oldOverflowLogPath = overflowLogPath;
		overflowLogPath = newOverflowLogPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldOverflowLogPath, overflowLogPath));
	}

	public boolean isUseHistoryFilePath() {
		return useHistoryFilePath;
	}

	public void setUseHistoryFilePath(boolean newUseHistoryFilePath) {
		boolean oldUseHistoryFilePath = useHistoryFilePath;
		useHistoryFilePath = newUseHistoryFilePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldUseHistoryFilePath, useHistoryFilePath));
	}

	public String getHistoryFilePath() {
		return historyFilePath;
	}

	public void setHistoryFilePath(String newHistoryFilePath) {
		String oldHistoryFilePath = historyFilePath;
		historyFilePath = newHistoryFilePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldHistoryFilePath, historyFilePath));
	}

	/**
	 * Feature IDs 3 to 10 must match the order of the LUW_RECOVER_COMMAND features. Any other ID
	 * is passed to AdminCommandImpl, and 11 is taken by the DPF subclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			// With resolve false, the database may come back as an unresolved proxy.
			if (resolve)
				return getDatabase();
			return basicGetDatabase();
		case 4:
			return getRecoverType();
		case 5:
			return getPointInTime();
		case 6:
			// Boolean features are autoboxed here. eSet unboxes them again.
			return isDeactivateBeforeRecover();
		case 7:
			return isUseOverflowLogPath();
		case 8:
			return getOverflowLogPath();
		case 9:
			return isUseHistoryFilePath();
		case 10:
			return getHistoryFilePath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A null value for features 6, 7 or 9 throws NullPointerException when unboxed. A value of the
	 * wrong type throws ClassCastException. Null for feature 4 stores END_OF_LOGS.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			setDatabase((LUWDatabase) newValue);
			return;
		case 4:
			setRecoverType((LUWRecoverTypeEnum) newValue);
			return;
		case 5:
			setPointInTime((Date) newValue);
			return;
		case 6:
			setDeactivateBeforeRecover(((Boolean) newValue).booleanValue());
			return;
		case 7:
			setUseOverflowLogPath(((Boolean) newValue).booleanValue());
			return;
		case 8:
			setOverflowLogPath((String) newValue);
			return;
		case 9:
			setUseHistoryFilePath(((Boolean) newValue).booleanValue());
			return;
		case 10:
			setHistoryFilePath((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Every reset goes through the setter, so listeners get a SET notification back to the
	 * default.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setDatabase((LUWDatabase) null);
			return;
		case 4:
			setRecoverType(RECOVER_TYPE_EDEFAULT);
			return;
		case 5:
			setPointInTime(POINT_IN_TIME_EDEFAULT);
			return;
		case 6:
			setDeactivateBeforeRecover(DEACTIVATE_BEFORE_RECOVER_EDEFAULT);
			return;
		case 7:
			setUseOverflowLogPath(USE_OVERFLOW_LOG_PATH_EDEFAULT);
			return;
		case 8:
			setOverflowLogPath(OVERFLOW_LOG_PATH_EDEFAULT);
			return;
		case 9:
			setUseHistoryFilePath(USE_HISTORY_FILE_PATH_EDEFAULT);
			return;
		case 10:
			setHistoryFilePath(HISTORY_FILE_PATH_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when it differs from its default.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			// This tests the raw field, so an unresolved proxy still counts as set.
			return database != null;
		case 4:
			return recoverType != RECOVER_TYPE_EDEFAULT;
		case 5:
			// The default is null, so any non-null Date counts as set.
			return POINT_IN_TIME_EDEFAULT == null ? pointInTime != null
					: !POINT_IN_TIME_EDEFAULT.equals(pointInTime);
		case 6:
			return deactivateBeforeRecover != DEACTIVATE_BEFORE_RECOVER_EDEFAULT;
		case 7:
			return useOverflowLogPath != USE_OVERFLOW_LOG_PATH_EDEFAULT;
		case 8:
			// An empty string is not null, so it counts as set.
			return OVERFLOW_LOG_PATH_EDEFAULT == null ? overflowLogPath != null
					: !OVERFLOW_LOG_PATH_EDEFAULT.equals(overflowLogPath);
		case 9:
			return useHistoryFilePath != USE_HISTORY_FILE_PATH_EDEFAULT;
		case 10:
			return HISTORY_FILE_PATH_EDEFAULT == null ? historyFilePath != null
					: !HISTORY_FILE_PATH_EDEFAULT.equals(historyFilePath);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The database reference is left out of this text.
	 */
	@Override
	public String toString() {
		// For a proxy, only the superclass text is printed.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (recoverType: ");
		result.append(recoverType);
		result.append(", pointInTime: ");
		result.append(pointInTime);
		result.append(", deactivateBeforeRecover: ");
		result.append(deactivateBeforeRecover);
		result.append(", useOverflowLogPath: ");
		result.append(useOverflowLogPath);
		result.append(", overflowLogPath: ");
		result.append(overflowLogPath);
		result.append(", useHistoryFilePath: ");
		result.append(useHistoryFilePath);
		result.append(", historyFilePath: ");
		result.append(historyFilePath);
		result.append(')');
		return result.toString();
	}

} // LUWRecoverCommandImpl
