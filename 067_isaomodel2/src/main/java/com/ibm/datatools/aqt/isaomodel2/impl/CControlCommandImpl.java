package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CCancelTasks;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.CControlCommandVersion;
import com.ibm.datatools.aqt.isaomodel2.CGetInfoTasks;
import com.ibm.datatools.aqt.isaomodel2.CGetReplicationEvents;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceData;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackageName;
import com.ibm.datatools.aqt.isaomodel2.CSetAAConfig;
import com.ibm.datatools.aqt.isaomodel2.CStopReplication;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfigUpdate;
import com.ibm.datatools.aqt.isaomodel2.CWaitForReplication;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CControl Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getSetTraceConfig <em>Set Trace Config</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getGetTraceConfig <em>Get Trace Config</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getClearTraceData <em>Clear Trace Data</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getGetTraceData <em>Get Trace Data</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getGetAcceleratorInfo <em>Get Accelerator Info</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getGetAcceleratorTasks <em>Get Accelerator Tasks</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getCancelTasks <em>Cancel Tasks</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getStartReplication <em>Start Replication</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getStopReplication <em>Stop Replication</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getGetReplicationEvents <em>Get Replication Events</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getWaitForReplication <em>Wait For Replication</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getEnableProcedurePackage <em>Enable Procedure Package</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getDisableProcedurePackage <em>Disable Procedure Package</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getGetActivationLog <em>Get Activation Log</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getGetAdvancedAnalyticsConfiguration <em>Get Advanced Analytics Configuration</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getSetAdvancedAnalyticsConfiguration <em>Set Advanced Analytics Configuration</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CControlCommandImpl#getVersion <em>Version</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CControlCommandImpl extends EObjectImpl implements CControlCommand {
	/**
	 * The cached value of the '{@link #getSetTraceConfig() <em>Set Trace Config</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getSetTraceConfig()
	 * @generated
	 * @ordered
	 */
	protected CTraceConfigUpdate setTraceConfig;

	/**
	 * The cached value of the '{@link #getGetTraceConfig() <em>Get Trace Config</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getGetTraceConfig()
	 * @generated
	 * @ordered
	 */
	protected EObject getTraceConfig;

	/**
	 * The cached value of the '{@link #getClearTraceData() <em>Clear Trace Data</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getClearTraceData()
	 * @generated
	 * @ordered
	 */
	protected EObject clearTraceData;

	/**
	 * The cached value of the '{@link #getGetTraceData() <em>Get Trace Data</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getGetTraceData()
	 * @generated
	 * @ordered
	 */
	protected CGetTraceData getTraceData;

	/**
	 * The cached value of the '{@link #getGetAcceleratorInfo() <em>Get Accelerator Info</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getGetAcceleratorInfo()
	 * @generated
	 * @ordered
	 */
	protected CGetInfoTasks getAcceleratorInfo;

	/**
	 * The cached value of the '{@link #getGetAcceleratorTasks() <em>Get Accelerator Tasks</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getGetAcceleratorTasks()
	 * @generated
	 * @ordered
	 */
	protected EObject getAcceleratorTasks;

	/**
	 * The cached value of the '{@link #getCancelTasks() <em>Cancel Tasks</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getCancelTasks()
	 * @generated
	 * @ordered
	 */
	protected CCancelTasks cancelTasks;

	/**
	 * The cached value of the '{@link #getStartReplication() <em>Start Replication</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getStartReplication()
	 * @generated
	 * @ordered
	 */
	protected EObject startReplication;

	/**
	 * The cached value of the '{@link #getStopReplication() <em>Stop Replication</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getStopReplication()
	 * @generated
	 * @ordered
	 */
	protected CStopReplication stopReplication;

	/**
	 * The cached value of the '{@link #getGetReplicationEvents() <em>Get Replication Events</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getGetReplicationEvents()
	 * @generated
	 * @ordered
	 */
	protected CGetReplicationEvents getReplicationEvents;

	/**
	 * The cached value of the '{@link #getWaitForReplication() <em>Wait For Replication</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getWaitForReplication()
	 * @generated
	 * @ordered
	 */
	protected CWaitForReplication waitForReplication;

	/**
	 * The cached value of the '{@link #getEnableProcedurePackage() <em>Enable Procedure Package</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getEnableProcedurePackage()
	 * @generated
	 * @ordered
	 */
	protected CProcedurePackageName enableProcedurePackage;

	/**
	 * The cached value of the '{@link #getDisableProcedurePackage() <em>Disable Procedure Package</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getDisableProcedurePackage()
	 * @generated
	 * @ordered
	 */
	protected CProcedurePackageName disableProcedurePackage;

	/**
	 * The cached value of the '{@link #getGetActivationLog() <em>Get Activation Log</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getGetActivationLog()
	 * @generated
	 * @ordered
	 */
	protected EObject getActivationLog;

	/**
	 * The cached value of the '{@link #getGetAdvancedAnalyticsConfiguration() <em>Get Advanced Analytics Configuration</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getGetAdvancedAnalyticsConfiguration()
	 * @generated
	 * @ordered
	 */
	protected EObject getAdvancedAnalyticsConfiguration;

	/**
	 * The cached value of the '{@link #getSetAdvancedAnalyticsConfiguration() <em>Set Advanced Analytics Configuration</em>}' containment reference.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getSetAdvancedAnalyticsConfiguration()
	 * @generated
	 * @ordered
	 */
	protected CSetAAConfig setAdvancedAnalyticsConfiguration;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final CControlCommandVersion VERSION_EDEFAULT = CControlCommandVersion._10;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected CControlCommandVersion version = VERSION_EDEFAULT;

	/**
	 * This is true if the Version attribute has been set.
	 * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean versionESet;

	protected CControlCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CCONTROL_COMMAND;
	}

	@Override
	public CTraceConfigUpdate getSetTraceConfig() {
		return setTraceConfig;
	}

	public NotificationChain basicSetSetTraceConfig(CTraceConfigUpdate newSetTraceConfig,
			NotificationChain msgs) {
		CTraceConfigUpdate oldSetTraceConfig = setTraceConfig;
		setTraceConfig = newSetTraceConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__SET_TRACE_CONFIG, oldSetTraceConfig, newSetTraceConfig);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSetTraceConfig(CTraceConfigUpdate newSetTraceConfig) {
		if (newSetTraceConfig != setTraceConfig) {
			NotificationChain msgs = null;
			if (setTraceConfig != null)
				msgs = ((InternalEObject) setTraceConfig).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__SET_TRACE_CONFIG, null, msgs);
			if (newSetTraceConfig != null)
				msgs = ((InternalEObject) newSetTraceConfig).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__SET_TRACE_CONFIG, null, msgs);
			msgs = basicSetSetTraceConfig(newSetTraceConfig, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__SET_TRACE_CONFIG, newSetTraceConfig, newSetTraceConfig));
	}

	@Override
	public EObject getGetTraceConfig() {
		return getTraceConfig;
	}

	public NotificationChain basicSetGetTraceConfig(EObject newGetTraceConfig, NotificationChain msgs) {
		EObject oldGetTraceConfig = getTraceConfig;
		getTraceConfig = newGetTraceConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_CONFIG, oldGetTraceConfig, newGetTraceConfig);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGetTraceConfig(EObject newGetTraceConfig) {
		if (newGetTraceConfig != getTraceConfig) {
			NotificationChain msgs = null;
			if (getTraceConfig != null)
				msgs = ((InternalEObject) getTraceConfig).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_CONFIG, null, msgs);
			if (newGetTraceConfig != null)
				msgs = ((InternalEObject) newGetTraceConfig).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_CONFIG, null, msgs);
			msgs = basicSetGetTraceConfig(newGetTraceConfig, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_CONFIG, newGetTraceConfig, newGetTraceConfig));
	}

	@Override
	public EObject getClearTraceData() {
		return clearTraceData;
	}

	public NotificationChain basicSetClearTraceData(EObject newClearTraceData, NotificationChain msgs) {
		EObject oldClearTraceData = clearTraceData;
		clearTraceData = newClearTraceData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__CLEAR_TRACE_DATA, oldClearTraceData, newClearTraceData);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setClearTraceData(EObject newClearTraceData) {
		if (newClearTraceData != clearTraceData) {
			NotificationChain msgs = null;
			if (clearTraceData != null)
				msgs = ((InternalEObject) clearTraceData).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__CLEAR_TRACE_DATA, null, msgs);
			if (newClearTraceData != null)
				msgs = ((InternalEObject) newClearTraceData).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__CLEAR_TRACE_DATA, null, msgs);
			msgs = basicSetClearTraceData(newClearTraceData, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__CLEAR_TRACE_DATA, newClearTraceData, newClearTraceData));
	}

	@Override
	public CGetTraceData getGetTraceData() {
		return getTraceData;
	}

	public NotificationChain basicSetGetTraceData(CGetTraceData newGetTraceData, NotificationChain msgs) {
		CGetTraceData oldGetTraceData = getTraceData;
		getTraceData = newGetTraceData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_DATA, oldGetTraceData, newGetTraceData);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGetTraceData(CGetTraceData newGetTraceData) {
		if (newGetTraceData != getTraceData) {
			NotificationChain msgs = null;
			if (getTraceData != null)
				msgs = ((InternalEObject) getTraceData).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_DATA, null, msgs);
			if (newGetTraceData != null)
				msgs = ((InternalEObject) newGetTraceData).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_DATA, null, msgs);
			msgs = basicSetGetTraceData(newGetTraceData, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_DATA, newGetTraceData, newGetTraceData));
	}

	@Override
	public CGetInfoTasks getGetAcceleratorInfo() {
		return getAcceleratorInfo;
	}

	public NotificationChain basicSetGetAcceleratorInfo(CGetInfoTasks newGetAcceleratorInfo,
			NotificationChain msgs) {
		CGetInfoTasks oldGetAcceleratorInfo = getAcceleratorInfo;
		getAcceleratorInfo = newGetAcceleratorInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_INFO, oldGetAcceleratorInfo,
					newGetAcceleratorInfo);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGetAcceleratorInfo(CGetInfoTasks newGetAcceleratorInfo) {
		if (newGetAcceleratorInfo != getAcceleratorInfo) {
			NotificationChain msgs = null;
			if (getAcceleratorInfo != null)
				msgs = ((InternalEObject) getAcceleratorInfo).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_INFO, null,
						msgs);
			if (newGetAcceleratorInfo != null)
				msgs = ((InternalEObject) newGetAcceleratorInfo).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_INFO, null,
						msgs);
			msgs = basicSetGetAcceleratorInfo(newGetAcceleratorInfo, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_INFO, newGetAcceleratorInfo,
					newGetAcceleratorInfo));
	}

	@Override
	public EObject getGetAcceleratorTasks() {
		return getAcceleratorTasks;
	}

	public NotificationChain basicSetGetAcceleratorTasks(EObject newGetAcceleratorTasks,
			NotificationChain msgs) {
		EObject oldGetAcceleratorTasks = getAcceleratorTasks;
		getAcceleratorTasks = newGetAcceleratorTasks;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_TASKS, oldGetAcceleratorTasks,
					newGetAcceleratorTasks);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGetAcceleratorTasks(EObject newGetAcceleratorTasks) {
		if (newGetAcceleratorTasks != getAcceleratorTasks) {
			NotificationChain msgs = null;
			if (getAcceleratorTasks != null)
				msgs = ((InternalEObject) getAcceleratorTasks).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_TASKS, null,
						msgs);
			if (newGetAcceleratorTasks != null)
				msgs = ((InternalEObject) newGetAcceleratorTasks).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_TASKS, null,
						msgs);
			msgs = basicSetGetAcceleratorTasks(newGetAcceleratorTasks, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_TASKS, newGetAcceleratorTasks,
					newGetAcceleratorTasks));
	}

	@Override
	public CCancelTasks getCancelTasks() {
		return cancelTasks;
	}

	public NotificationChain basicSetCancelTasks(CCancelTasks newCancelTasks, NotificationChain msgs) {
		CCancelTasks oldCancelTasks = cancelTasks;
		cancelTasks = newCancelTasks;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__CANCEL_TASKS, oldCancelTasks, newCancelTasks);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCancelTasks(CCancelTasks newCancelTasks) {
		if (newCancelTasks != cancelTasks) {
			NotificationChain msgs = null;
			if (cancelTasks != null)
				msgs = ((InternalEObject) cancelTasks).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__CANCEL_TASKS, null, msgs);
			if (newCancelTasks != null)
				msgs = ((InternalEObject) newCancelTasks).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__CANCEL_TASKS, null, msgs);
			msgs = basicSetCancelTasks(newCancelTasks, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__CANCEL_TASKS, newCancelTasks, newCancelTasks));
	}

	@Override
	public EObject getStartReplication() {
		return startReplication;
	}

	public NotificationChain basicSetStartReplication(EObject newStartReplication, NotificationChain msgs) {
		EObject oldStartReplication = startReplication;
		startReplication = newStartReplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__START_REPLICATION, oldStartReplication,
					newStartReplication);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setStartReplication(EObject newStartReplication) {
		if (newStartReplication != startReplication) {
			NotificationChain msgs = null;
			if (startReplication != null)
				msgs = ((InternalEObject) startReplication).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__START_REPLICATION, null,
						msgs);
			if (newStartReplication != null)
				msgs = ((InternalEObject) newStartReplication).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__START_REPLICATION, null,
						msgs);
			msgs = basicSetStartReplication(newStartReplication, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__START_REPLICATION, newStartReplication,
					newStartReplication));
	}

	@Override
	public CStopReplication getStopReplication() {
		return stopReplication;
	}

	public NotificationChain basicSetStopReplication(CStopReplication newStopReplication,
			NotificationChain msgs) {
		CStopReplication oldStopReplication = stopReplication;
		stopReplication = newStopReplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__STOP_REPLICATION, oldStopReplication,
					newStopReplication);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setStopReplication(CStopReplication newStopReplication) {
		if (newStopReplication != stopReplication) {
			NotificationChain msgs = null;
			if (stopReplication != null)
				msgs = ((InternalEObject) stopReplication).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__STOP_REPLICATION, null,
						msgs);
			if (newStopReplication != null)
				msgs = ((InternalEObject) newStopReplication).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__STOP_REPLICATION, null,
						msgs);
			msgs = basicSetStopReplication(newStopReplication, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__STOP_REPLICATION, newStopReplication,
					newStopReplication));
	}

	@Override
	public CGetReplicationEvents getGetReplicationEvents() {
		return getReplicationEvents;
	}

	public NotificationChain basicSetGetReplicationEvents(CGetReplicationEvents newGetReplicationEvents,
			NotificationChain msgs) {
		CGetReplicationEvents oldGetReplicationEvents = getReplicationEvents;
		getReplicationEvents = newGetReplicationEvents;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_REPLICATION_EVENTS, oldGetReplicationEvents,
					newGetReplicationEvents);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGetReplicationEvents(CGetReplicationEvents newGetReplicationEvents) {
		if (newGetReplicationEvents != getReplicationEvents) {
			NotificationChain msgs = null;
			if (getReplicationEvents != null)
				msgs = ((InternalEObject) getReplicationEvents).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_REPLICATION_EVENTS,
						null, msgs);
			if (newGetReplicationEvents != null)
				msgs = ((InternalEObject) newGetReplicationEvents).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_REPLICATION_EVENTS,
						null, msgs);
			msgs = basicSetGetReplicationEvents(newGetReplicationEvents, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_REPLICATION_EVENTS, newGetReplicationEvents,
					newGetReplicationEvents));
	}

	@Override
	public CWaitForReplication getWaitForReplication() {
		return waitForReplication;
	}

	public NotificationChain basicSetWaitForReplication(CWaitForReplication newWaitForReplication,
			NotificationChain msgs) {
		CWaitForReplication oldWaitForReplication = waitForReplication;
		waitForReplication = newWaitForReplication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__WAIT_FOR_REPLICATION, oldWaitForReplication,
					newWaitForReplication);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setWaitForReplication(CWaitForReplication newWaitForReplication) {
		if (newWaitForReplication != waitForReplication) {
			NotificationChain msgs = null;
			if (waitForReplication != null)
				msgs = ((InternalEObject) waitForReplication).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__WAIT_FOR_REPLICATION, null,
						msgs);
			if (newWaitForReplication != null)
				msgs = ((InternalEObject) newWaitForReplication).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__WAIT_FOR_REPLICATION, null,
						msgs);
			msgs = basicSetWaitForReplication(newWaitForReplication, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__WAIT_FOR_REPLICATION, newWaitForReplication,
					newWaitForReplication));
	}

	@Override
	public CProcedurePackageName getEnableProcedurePackage() {
		return enableProcedurePackage;
	}

	public NotificationChain basicSetEnableProcedurePackage(
			CProcedurePackageName newEnableProcedurePackage, NotificationChain msgs) {
		CProcedurePackageName oldEnableProcedurePackage = enableProcedurePackage;
		enableProcedurePackage = newEnableProcedurePackage;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE, oldEnableProcedurePackage,
					newEnableProcedurePackage);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setEnableProcedurePackage(CProcedurePackageName newEnableProcedurePackage) {
		if (newEnableProcedurePackage != enableProcedurePackage) {
			NotificationChain msgs = null;
			if (enableProcedurePackage != null)
				msgs = ((InternalEObject) enableProcedurePackage).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE,
						null, msgs);
			if (newEnableProcedurePackage != null)
				msgs = ((InternalEObject) newEnableProcedurePackage).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE,
						null, msgs);
			msgs = basicSetEnableProcedurePackage(newEnableProcedurePackage, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE, newEnableProcedurePackage,
					newEnableProcedurePackage));
	}

	@Override
	public CProcedurePackageName getDisableProcedurePackage() {
		return disableProcedurePackage;
	}

	public NotificationChain basicSetDisableProcedurePackage(
			CProcedurePackageName newDisableProcedurePackage, NotificationChain msgs) {
		CProcedurePackageName oldDisableProcedurePackage = disableProcedurePackage;
		disableProcedurePackage = newDisableProcedurePackage;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE, oldDisableProcedurePackage,
					newDisableProcedurePackage);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDisableProcedurePackage(CProcedurePackageName newDisableProcedurePackage) {
		if (newDisableProcedurePackage != disableProcedurePackage) {
			NotificationChain msgs = null;
			if (disableProcedurePackage != null)
				msgs = ((InternalEObject) disableProcedurePackage).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE,
						null, msgs);
			if (newDisableProcedurePackage != null)
				msgs = ((InternalEObject) newDisableProcedurePackage).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE,
						null, msgs);
			msgs = basicSetDisableProcedurePackage(newDisableProcedurePackage, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE,
					newDisableProcedurePackage, newDisableProcedurePackage));
	}

	@Override
	public EObject getGetActivationLog() {
		return getActivationLog;
	}

	public NotificationChain basicSetGetActivationLog(EObject newGetActivationLog, NotificationChain msgs) {
		EObject oldGetActivationLog = getActivationLog;
		getActivationLog = newGetActivationLog;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_ACTIVATION_LOG, oldGetActivationLog,
					newGetActivationLog);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGetActivationLog(EObject newGetActivationLog) {
		if (newGetActivationLog != getActivationLog) {
			NotificationChain msgs = null;
			if (getActivationLog != null)
				msgs = ((InternalEObject) getActivationLog).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_ACTIVATION_LOG, null,
						msgs);
			if (newGetActivationLog != null)
				msgs = ((InternalEObject) newGetActivationLog).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CCONTROL_COMMAND__GET_ACTIVATION_LOG, null,
						msgs);
			msgs = basicSetGetActivationLog(newGetActivationLog, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_ACTIVATION_LOG, newGetActivationLog,
					newGetActivationLog));
	}

	@Override
	public EObject getGetAdvancedAnalyticsConfiguration() {
		return getAdvancedAnalyticsConfiguration;
	}

	public NotificationChain basicSetGetAdvancedAnalyticsConfiguration(
			EObject newGetAdvancedAnalyticsConfiguration, NotificationChain msgs) {
		EObject oldGetAdvancedAnalyticsConfiguration = getAdvancedAnalyticsConfiguration;
		getAdvancedAnalyticsConfiguration = newGetAdvancedAnalyticsConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION,
					oldGetAdvancedAnalyticsConfiguration, newGetAdvancedAnalyticsConfiguration);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGetAdvancedAnalyticsConfiguration(EObject newGetAdvancedAnalyticsConfiguration) {
		if (newGetAdvancedAnalyticsConfiguration != getAdvancedAnalyticsConfiguration) {
			NotificationChain msgs = null;
			if (getAdvancedAnalyticsConfiguration != null)
				msgs = ((InternalEObject) getAdvancedAnalyticsConfiguration).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- IsaoModelPackage.CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION,
						null, msgs);
			if (newGetAdvancedAnalyticsConfiguration != null)
				msgs = ((InternalEObject) newGetAdvancedAnalyticsConfiguration).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- IsaoModelPackage.CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION,
						null, msgs);
			msgs = basicSetGetAdvancedAnalyticsConfiguration(newGetAdvancedAnalyticsConfiguration, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION,
					newGetAdvancedAnalyticsConfiguration, newGetAdvancedAnalyticsConfiguration));
	}

	@Override
	public CSetAAConfig getSetAdvancedAnalyticsConfiguration() {
		return setAdvancedAnalyticsConfiguration;
	}

	public NotificationChain basicSetSetAdvancedAnalyticsConfiguration(
			CSetAAConfig newSetAdvancedAnalyticsConfiguration, NotificationChain msgs) {
		CSetAAConfig oldSetAdvancedAnalyticsConfiguration = setAdvancedAnalyticsConfiguration;
		setAdvancedAnalyticsConfiguration = newSetAdvancedAnalyticsConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION,
					oldSetAdvancedAnalyticsConfiguration, newSetAdvancedAnalyticsConfiguration);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSetAdvancedAnalyticsConfiguration(CSetAAConfig newSetAdvancedAnalyticsConfiguration) {
		if (newSetAdvancedAnalyticsConfiguration != setAdvancedAnalyticsConfiguration) {
			NotificationChain msgs = null;
			if (setAdvancedAnalyticsConfiguration != null)
				msgs = ((InternalEObject) setAdvancedAnalyticsConfiguration).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- IsaoModelPackage.CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION,
						null, msgs);
			if (newSetAdvancedAnalyticsConfiguration != null)
				msgs = ((InternalEObject) newSetAdvancedAnalyticsConfiguration).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- IsaoModelPackage.CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION,
						null, msgs);
			msgs = basicSetSetAdvancedAnalyticsConfiguration(newSetAdvancedAnalyticsConfiguration, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IsaoModelPackage.CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION,
					newSetAdvancedAnalyticsConfiguration, newSetAdvancedAnalyticsConfiguration));
	}

	@Override
	public CControlCommandVersion getVersion() {
		return version;
	}

	@Override
	public void setVersion(CControlCommandVersion newVersion) {
		CControlCommandVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CCONTROL_COMMAND__VERSION,
					oldVersion, version, !oldVersionESet));
	}

	@Override
	public void unsetVersion() {
		CControlCommandVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.CCONTROL_COMMAND__VERSION,
					oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	@Override
	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case IsaoModelPackage.CCONTROL_COMMAND__SET_TRACE_CONFIG:
				return basicSetSetTraceConfig(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_CONFIG:
				return basicSetGetTraceConfig(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__CLEAR_TRACE_DATA:
				return basicSetClearTraceData(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_DATA:
				return basicSetGetTraceData(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_INFO:
				return basicSetGetAcceleratorInfo(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_TASKS:
				return basicSetGetAcceleratorTasks(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__CANCEL_TASKS:
				return basicSetCancelTasks(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__START_REPLICATION:
				return basicSetStartReplication(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__STOP_REPLICATION:
				return basicSetStopReplication(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__GET_REPLICATION_EVENTS:
				return basicSetGetReplicationEvents(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__WAIT_FOR_REPLICATION:
				return basicSetWaitForReplication(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE:
				return basicSetEnableProcedurePackage(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE:
				return basicSetDisableProcedurePackage(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACTIVATION_LOG:
				return basicSetGetActivationLog(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION:
				return basicSetGetAdvancedAnalyticsConfiguration(null, msgs);
			case IsaoModelPackage.CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION:
				return basicSetSetAdvancedAnalyticsConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case IsaoModelPackage.CCONTROL_COMMAND__SET_TRACE_CONFIG:
				return getSetTraceConfig();
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_CONFIG:
				return getGetTraceConfig();
			case IsaoModelPackage.CCONTROL_COMMAND__CLEAR_TRACE_DATA:
				return getClearTraceData();
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_DATA:
				return getGetTraceData();
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_INFO:
				return getGetAcceleratorInfo();
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_TASKS:
				return getGetAcceleratorTasks();
			case IsaoModelPackage.CCONTROL_COMMAND__CANCEL_TASKS:
				return getCancelTasks();
			case IsaoModelPackage.CCONTROL_COMMAND__START_REPLICATION:
				return getStartReplication();
			case IsaoModelPackage.CCONTROL_COMMAND__STOP_REPLICATION:
				return getStopReplication();
			case IsaoModelPackage.CCONTROL_COMMAND__GET_REPLICATION_EVENTS:
				return getGetReplicationEvents();
			case IsaoModelPackage.CCONTROL_COMMAND__WAIT_FOR_REPLICATION:
				return getWaitForReplication();
			case IsaoModelPackage.CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE:
				return getEnableProcedurePackage();
			case IsaoModelPackage.CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE:
				return getDisableProcedurePackage();
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACTIVATION_LOG:
				return getGetActivationLog();
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION:
				return getGetAdvancedAnalyticsConfiguration();
			case IsaoModelPackage.CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION:
				return getSetAdvancedAnalyticsConfiguration();
			case IsaoModelPackage.CCONTROL_COMMAND__VERSION:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IsaoModelPackage.CCONTROL_COMMAND__SET_TRACE_CONFIG:
				setSetTraceConfig((CTraceConfigUpdate) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_CONFIG:
				setGetTraceConfig((EObject) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__CLEAR_TRACE_DATA:
				setClearTraceData((EObject) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_DATA:
				setGetTraceData((CGetTraceData) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_INFO:
				setGetAcceleratorInfo((CGetInfoTasks) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_TASKS:
				setGetAcceleratorTasks((EObject) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__CANCEL_TASKS:
				setCancelTasks((CCancelTasks) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__START_REPLICATION:
				setStartReplication((EObject) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__STOP_REPLICATION:
				setStopReplication((CStopReplication) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_REPLICATION_EVENTS:
				setGetReplicationEvents((CGetReplicationEvents) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__WAIT_FOR_REPLICATION:
				setWaitForReplication((CWaitForReplication) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE:
				setEnableProcedurePackage((CProcedurePackageName) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE:
				setDisableProcedurePackage((CProcedurePackageName) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACTIVATION_LOG:
				setGetActivationLog((EObject) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION:
				setGetAdvancedAnalyticsConfiguration((EObject) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION:
				setSetAdvancedAnalyticsConfiguration((CSetAAConfig) newValue);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__VERSION:
				setVersion((CControlCommandVersion) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case IsaoModelPackage.CCONTROL_COMMAND__SET_TRACE_CONFIG:
				setSetTraceConfig((CTraceConfigUpdate) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_CONFIG:
				setGetTraceConfig((EObject) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__CLEAR_TRACE_DATA:
				setClearTraceData((EObject) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_DATA:
				setGetTraceData((CGetTraceData) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_INFO:
				setGetAcceleratorInfo((CGetInfoTasks) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_TASKS:
				setGetAcceleratorTasks((EObject) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__CANCEL_TASKS:
				setCancelTasks((CCancelTasks) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__START_REPLICATION:
				setStartReplication((EObject) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__STOP_REPLICATION:
				setStopReplication((CStopReplication) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_REPLICATION_EVENTS:
				setGetReplicationEvents((CGetReplicationEvents) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__WAIT_FOR_REPLICATION:
				setWaitForReplication((CWaitForReplication) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE:
				setEnableProcedurePackage((CProcedurePackageName) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE:
				setDisableProcedurePackage((CProcedurePackageName) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACTIVATION_LOG:
				setGetActivationLog((EObject) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION:
				setGetAdvancedAnalyticsConfiguration((EObject) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION:
				setSetAdvancedAnalyticsConfiguration((CSetAAConfig) null);
				return;
			case IsaoModelPackage.CCONTROL_COMMAND__VERSION:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case IsaoModelPackage.CCONTROL_COMMAND__SET_TRACE_CONFIG:
				return setTraceConfig != null;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_CONFIG:
				return getTraceConfig != null;
			case IsaoModelPackage.CCONTROL_COMMAND__CLEAR_TRACE_DATA:
				return clearTraceData != null;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_TRACE_DATA:
				return getTraceData != null;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_INFO:
				return getAcceleratorInfo != null;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACCELERATOR_TASKS:
				return getAcceleratorTasks != null;
			case IsaoModelPackage.CCONTROL_COMMAND__CANCEL_TASKS:
				return cancelTasks != null;
			case IsaoModelPackage.CCONTROL_COMMAND__START_REPLICATION:
				return startReplication != null;
			case IsaoModelPackage.CCONTROL_COMMAND__STOP_REPLICATION:
				return stopReplication != null;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_REPLICATION_EVENTS:
				return getReplicationEvents != null;
			case IsaoModelPackage.CCONTROL_COMMAND__WAIT_FOR_REPLICATION:
				return waitForReplication != null;
			case IsaoModelPackage.CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE:
				return enableProcedurePackage != null;
			case IsaoModelPackage.CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE:
				return disableProcedurePackage != null;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ACTIVATION_LOG:
				return getActivationLog != null;
			case IsaoModelPackage.CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION:
				return getAdvancedAnalyticsConfiguration != null;
			case IsaoModelPackage.CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION:
				return setAdvancedAnalyticsConfiguration != null;
			case IsaoModelPackage.CCONTROL_COMMAND__VERSION:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: ");
		if (versionESet) {
			result.append(version);
		} else {
			result.append("<unset>");
		}
		result.append(')');
		return result.toString();
	}

} //CControlCommandImpl
