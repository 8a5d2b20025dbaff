package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Standby Database Attributes</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getState
 * <em>State</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getSynchronizationMode
 * <em>Synchronization Mode</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getConnectionStatus
 * <em>Connection Status</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getConnectionChangedTime
 * <em>Connection Changed Time</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbySpoolLimit
 * <em>Standby Spool Limit</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbyReplayDelay
 * <em>Standby Replay Delay</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbyRecvReplayGap
 * <em>Standby Recv Replay Gap</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbyRecvBufPercent
 * <em>Standby Recv Buf Percent</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#isReadsOnStandby
 * <em>Reads On Standby</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#isStandbyReplayOnlyWindowActive
 * <em>Standby Replay Only Window Active</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbyReplayOnlyWindowStart
 * <em>Standby Replay Only Window Start</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbyReplayLogFile
 * <em>Standby Replay Log File</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbyReplayLogPage
 * <em>Standby Replay Log Page</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbyReplayLogPosition
 * <em>Standby Replay Log Position</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbyReplayLogTime
 * <em>Standby Replay Log Time</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.
 * managemultiplehadr.impl.
 * LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl#getStandbyRecvBufSize
 * <em>Standby Recv Buf Size</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl extends
		LUWManageMultipleHADRCommandDatabaseAttributesImpl implements
		LUWManageMultipleHADRCommandStandbyDatabaseAttributes {
	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRPairStateEnum STATE_EDEFAULT = LUWHADRPairStateEnum.UNKNOWN;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected LUWHADRPairStateEnum state = STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSynchronizationMode()
	 * <em>Synchronization Mode</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSynchronizationMode()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRSynchronizationMode SYNCHRONIZATION_MODE_EDEFAULT = LUWHADRSynchronizationMode.UNKNOWN;

	/**
	 * The cached value of the '{@link #getSynchronizationMode()
	 * <em>Synchronization Mode</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getSynchronizationMode()
	 * @generated
	 * @ordered
	 */
	protected LUWHADRSynchronizationMode synchronizationMode = SYNCHRONIZATION_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionStatus()
	 * <em>Connection Status</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getConnectionStatus()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRConnectionStatusEnum CONNECTION_STATUS_EDEFAULT = LUWHADRConnectionStatusEnum.UNKNOWN;

	/**
	 * The cached value of the '{@link #getConnectionStatus()
	 * <em>Connection Status</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getConnectionStatus()
	 * @generated
	 * @ordered
	 */
	protected LUWHADRConnectionStatusEnum connectionStatus = CONNECTION_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionChangedTime()
	 * <em>Connection Changed Time</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getConnectionChangedTime()
	 * @generated
	 * @ordered
	 */
	protected static final String CONNECTION_CHANGED_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionChangedTime()
	 * <em>Connection Changed Time</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getConnectionChangedTime()
	 * @generated
	 * @ordered
	 */
	protected String connectionChangedTime = CONNECTION_CHANGED_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbySpoolLimit()
	 * <em>Standby Spool Limit</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbySpoolLimit()
	 * @generated
	 * @ordered
	 */
	protected static final long STANDBY_SPOOL_LIMIT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStandbySpoolLimit()
	 * <em>Standby Spool Limit</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbySpoolLimit()
	 * @generated
	 * @ordered
	 */
	protected long standbySpoolLimit = STANDBY_SPOOL_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyReplayDelay()
	 * <em>Standby Replay Delay</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayDelay()
	 * @generated
	 * @ordered
	 */
	protected static final long STANDBY_REPLAY_DELAY_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStandbyReplayDelay()
	 * <em>Standby Replay Delay</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayDelay()
	 * @generated
	 * @ordered
	 */
	protected long standbyReplayDelay = STANDBY_REPLAY_DELAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyRecvReplayGap()
	 * <em>Standby Recv Replay Gap</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyRecvReplayGap()
	 * @generated
	 * @ordered
	 */
	protected static final long STANDBY_RECV_REPLAY_GAP_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStandbyRecvReplayGap()
	 * <em>Standby Recv Replay Gap</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyRecvReplayGap()
	 * @generated
	 * @ordered
	 */
	protected long standbyRecvReplayGap = STANDBY_RECV_REPLAY_GAP_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyRecvBufPercent()
	 * <em>Standby Recv Buf Percent</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyRecvBufPercent()
	 * @generated
	 * @ordered
	 */
	protected static final int STANDBY_RECV_BUF_PERCENT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStandbyRecvBufPercent()
	 * <em>Standby Recv Buf Percent</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyRecvBufPercent()
	 * @generated
	 * @ordered
	 */
	protected int standbyRecvBufPercent = STANDBY_RECV_BUF_PERCENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isReadsOnStandby()
	 * <em>Reads On Standby</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isReadsOnStandby()
	 * @generated
	 * @ordered
	 */
	protected static final boolean READS_ON_STANDBY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReadsOnStandby()
	 * <em>Reads On Standby</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isReadsOnStandby()
	 * @generated
	 * @ordered
	 */
	protected boolean readsOnStandby = READS_ON_STANDBY_EDEFAULT;

	/**
	 * The default value of the '{@link #isStandbyReplayOnlyWindowActive()
	 * <em>Standby Replay Only Window Active</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #isStandbyReplayOnlyWindowActive()
	 * @generated
	 * @ordered
	 */
	protected static final boolean STANDBY_REPLAY_ONLY_WINDOW_ACTIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isStandbyReplayOnlyWindowActive()
	 * <em>Standby Replay Only Window Active</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #isStandbyReplayOnlyWindowActive()
	 * @generated
	 * @ordered
	 */
	protected boolean standbyReplayOnlyWindowActive = STANDBY_REPLAY_ONLY_WINDOW_ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyReplayOnlyWindowStart()
	 * <em>Standby Replay Only Window Start</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayOnlyWindowStart()
	 * @generated
	 * @ordered
	 */
	protected static final String STANDBY_REPLAY_ONLY_WINDOW_START_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStandbyReplayOnlyWindowStart()
	 * <em>Standby Replay Only Window Start</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayOnlyWindowStart()
	 * @generated
	 * @ordered
	 */
	protected String standbyReplayOnlyWindowStart = STANDBY_REPLAY_ONLY_WINDOW_START_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyReplayLogFile()
	 * <em>Standby Replay Log File</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayLogFile()
	 * @generated
	 * @ordered
	 */
	protected static final String STANDBY_REPLAY_LOG_FILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStandbyReplayLogFile()
	 * <em>Standby Replay Log File</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayLogFile()
	 * @generated
	 * @ordered
	 */
	protected String standbyReplayLogFile = STANDBY_REPLAY_LOG_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyReplayLogPage()
	 * <em>Standby Replay Log Page</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayLogPage()
	 * @generated
	 * @ordered
	 */
	protected static final long STANDBY_REPLAY_LOG_PAGE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStandbyReplayLogPage()
	 * <em>Standby Replay Log Page</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayLogPage()
	 * @generated
	 * @ordered
	 */
	protected long standbyReplayLogPage = STANDBY_REPLAY_LOG_PAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyReplayLogPosition()
	 * <em>Standby Replay Log Position</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayLogPosition()
	 * @generated
	 * @ordered
	 */
	protected static final long STANDBY_REPLAY_LOG_POSITION_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStandbyReplayLogPosition()
	 * <em>Standby Replay Log Position</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayLogPosition()
	 * @generated
	 * @ordered
	 */
	protected long standbyReplayLogPosition = STANDBY_REPLAY_LOG_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyReplayLogTime()
	 * <em>Standby Replay Log Time</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayLogTime()
	 * @generated
	 * @ordered
	 */
	protected static final String STANDBY_REPLAY_LOG_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStandbyReplayLogTime()
	 * <em>Standby Replay Log Time</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyReplayLogTime()
	 * @generated
	 * @ordered
	 */
	protected String standbyReplayLogTime = STANDBY_REPLAY_LOG_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyRecvBufSize()
	 * <em>Standby Recv Buf Size</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyRecvBufSize()
	 * @generated
	 * @ordered
	 */
	protected static final long STANDBY_RECV_BUF_SIZE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStandbyRecvBufSize()
	 * <em>Standby Recv Buf Size</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStandbyRecvBufSize()
	 * @generated
	 * @ordered
	 */
	protected long standbyRecvBufSize = STANDBY_RECV_BUF_SIZE_EDEFAULT;

	protected LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManageMultipleHADRCommandPackage.Literals.LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES;
	}

	@Override
	public LUWHADRPairStateEnum getState() {
		return state;
	}

	@Override
	public void setState(LUWHADRPairStateEnum newState) {
		LUWHADRPairStateEnum oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					20,
					oldState,
					state));
	}

	@Override
	public LUWHADRSynchronizationMode getSynchronizationMode() {
		return synchronizationMode;
	}

	@Override
	public void setSynchronizationMode(
			LUWHADRSynchronizationMode newSynchronizationMode) {
		LUWHADRSynchronizationMode oldSynchronizationMode = synchronizationMode;
		synchronizationMode = newSynchronizationMode == null ? SYNCHRONIZATION_MODE_EDEFAULT
				: newSynchronizationMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					21,
					oldSynchronizationMode,
					synchronizationMode));
	}

	@Override
	public LUWHADRConnectionStatusEnum getConnectionStatus() {
		return connectionStatus;
	}

	@Override
	public void setConnectionStatus(
			LUWHADRConnectionStatusEnum newConnectionStatus) {
		LUWHADRConnectionStatusEnum oldConnectionStatus = connectionStatus;
		connectionStatus = newConnectionStatus == null ? CONNECTION_STATUS_EDEFAULT
				: newConnectionStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					22,
					oldConnectionStatus,
					connectionStatus));
	}

	@Override
	public String getConnectionChangedTime() {
		return connectionChangedTime;
	}

	@Override
	public void setConnectionChangedTime(String newConnectionChangedTime) {
		String oldConnectionChangedTime = connectionChangedTime;
		connectionChangedTime = newConnectionChangedTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					23,
					oldConnectionChangedTime,
					connectionChangedTime));
	}

	@Override
	public long getStandbySpoolLimit() {
		return standbySpoolLimit;
	}

	@Override
	public void setStandbySpoolLimit(long newStandbySpoolLimit) {
		long oldStandbySpoolLimit = standbySpoolLimit;
		standbySpoolLimit = newStandbySpoolLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					24,
					oldStandbySpoolLimit,
					standbySpoolLimit));
	}

	@Override
	public long getStandbyReplayDelay() {
		return standbyReplayDelay;
	}

	@Override
	public void setStandbyReplayDelay(long newStandbyReplayDelay) {
		long oldStandbyReplayDelay = standbyReplayDelay;
		standbyReplayDelay = newStandbyReplayDelay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					25,
					oldStandbyReplayDelay,
					standbyReplayDelay));
	}

	@Override
	public long getStandbyRecvReplayGap() {
		return standbyRecvReplayGap;
	}

	@Override
	public void setStandbyRecvReplayGap(long newStandbyRecvReplayGap) {
		long oldStandbyRecvReplayGap = standbyRecvReplayGap;
		standbyRecvReplayGap = newStandbyRecvReplayGap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					26,
					oldStandbyRecvReplayGap, standbyRecvReplayGap));
	}

	@Override
	public int getStandbyRecvBufPercent() {
		return standbyRecvBufPercent;
	}

	@Override
	public void setStandbyRecvBufPercent(int newStandbyRecvBufPercent) {
		int oldStandbyRecvBufPercent = standbyRecvBufPercent;
		standbyRecvBufPercent = newStandbyRecvBufPercent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					27,
					oldStandbyRecvBufPercent, standbyRecvBufPercent));
	}

	@Override
	public boolean isReadsOnStandby() {
		return readsOnStandby;
	}

	@Override
	public void setReadsOnStandby(boolean newReadsOnStandby) {
		boolean oldReadsOnStandby = readsOnStandby;
		readsOnStandby = newReadsOnStandby;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					28,
					oldReadsOnStandby, readsOnStandby));
	}

	@Override
	public boolean isStandbyReplayOnlyWindowActive() {
		return standbyReplayOnlyWindowActive;
	}

	@Override
	public void setStandbyReplayOnlyWindowActive(
			boolean newStandbyReplayOnlyWindowActive) {
		boolean oldStandbyReplayOnlyWindowActive = standbyReplayOnlyWindowActive;
		standbyReplayOnlyWindowActive = newStandbyReplayOnlyWindowActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					29,
					oldStandbyReplayOnlyWindowActive,
					standbyReplayOnlyWindowActive));
	}

	@Override
	public String getStandbyReplayOnlyWindowStart() {
		return standbyReplayOnlyWindowStart;
	}

	@Override
	public void setStandbyReplayOnlyWindowStart(
			String newStandbyReplayOnlyWindowStart) {
		String oldStandbyReplayOnlyWindowStart = standbyReplayOnlyWindowStart;
		standbyReplayOnlyWindowStart = newStandbyReplayOnlyWindowStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					30,
					oldStandbyReplayOnlyWindowStart,
					standbyReplayOnlyWindowStart));
	}

	@Override
	public String getStandbyReplayLogFile() {
		return standbyReplayLogFile;
	}

	@Override
	public void setStandbyReplayLogFile(String newStandbyReplayLogFile) {
		String oldStandbyReplayLogFile = standbyReplayLogFile;
		standbyReplayLogFile = newStandbyReplayLogFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					31,
					oldStandbyReplayLogFile, standbyReplayLogFile));
	}

	@Override
	public long getStandbyReplayLogPage() {
		return standbyReplayLogPage;
	}

	@Override
	public void setStandbyReplayLogPage(long newStandbyReplayLogPage) {
		long oldStandbyReplayLogPage = standbyReplayLogPage;
		standbyReplayLogPage = newStandbyReplayLogPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					32,
					oldStandbyReplayLogPage, standbyReplayLogPage));
	}

	@Override
	public long getStandbyReplayLogPosition() {
		return standbyReplayLogPosition;
	}

	@Override
	public void setStandbyReplayLogPosition(long newStandbyReplayLogPosition) {
		long oldStandbyReplayLogPosition = standbyReplayLogPosition;
		standbyReplayLogPosition = newStandbyReplayLogPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					33,
					oldStandbyReplayLogPosition, standbyReplayLogPosition));
	}

	@Override
	public String getStandbyReplayLogTime() {
		return standbyReplayLogTime;
	}

	@Override
	public void setStandbyReplayLogTime(String newStandbyReplayLogTime) {
		String oldStandbyReplayLogTime = standbyReplayLogTime;
		standbyReplayLogTime = newStandbyReplayLogTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					34,
					oldStandbyReplayLogTime, standbyReplayLogTime));
	}

	@Override
	public long getStandbyRecvBufSize() {
		return standbyRecvBufSize;
	}

	@Override
	public void setStandbyRecvBufSize(long newStandbyRecvBufSize) {
		long oldStandbyRecvBufSize = standbyRecvBufSize;
		standbyRecvBufSize = newStandbyRecvBufSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					35,
					oldStandbyRecvBufSize, standbyRecvBufSize));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 20:
			return getState();
		case 21:
			return getSynchronizationMode();
		case 22:
			return getConnectionStatus();
		case 23:
			return getConnectionChangedTime();
		case 24:
			return getStandbySpoolLimit();
		case 25:
			return getStandbyReplayDelay();
		case 26:
			return getStandbyRecvReplayGap();
		case 27:
			return getStandbyRecvBufPercent();
		case 28:
			return isReadsOnStandby() ? Boolean.TRUE : Boolean.FALSE;
		case 29:
			return isStandbyReplayOnlyWindowActive() ? Boolean.TRUE
					: Boolean.FALSE;
		case 30:
			return getStandbyReplayOnlyWindowStart();
		case 31:
			return getStandbyReplayLogFile();
		case 32:
			return getStandbyReplayLogPage();
		case 33:
			return getStandbyReplayLogPosition();
		case 34:
			return getStandbyReplayLogTime();
		case 35:
			return getStandbyRecvBufSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 20:
			setState((LUWHADRPairStateEnum) newValue);
			return;
		case 21:
			setSynchronizationMode((LUWHADRSynchronizationMode) newValue);
			return;
		case 22:
			setConnectionStatus((LUWHADRConnectionStatusEnum) newValue);
			return;
		case 23:
			setConnectionChangedTime((String) newValue);
			return;
		case 24:
			setStandbySpoolLimit((Long) newValue);
			return;
		case 25:
			setStandbyReplayDelay((Long) newValue);
			return;
		case 26:
			setStandbyRecvReplayGap((Long) newValue);
			return;
		case 27:
			setStandbyRecvBufPercent((Integer) newValue);
			return;
		case 28:
			setReadsOnStandby((Boolean) newValue);
			return;
		case 29:
			setStandbyReplayOnlyWindowActive((Boolean) newValue);
			return;
		case 30:
			setStandbyReplayOnlyWindowStart((String) newValue);
			return;
		case 31:
			setStandbyReplayLogFile((String) newValue);
			return;
		case 32:
			setStandbyReplayLogPage((Long) newValue);
			return;
		case 33:
			setStandbyReplayLogPosition((Long) newValue);
			return;
		case 34:
			setStandbyReplayLogTime((String) newValue);
			return;
		case 35:
			setStandbyRecvBufSize((Long) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 20:
			setState(STATE_EDEFAULT);
			return;
		case 21:
			setSynchronizationMode(SYNCHRONIZATION_MODE_EDEFAULT);
			return;
		case 22:
			setConnectionStatus(CONNECTION_STATUS_EDEFAULT);
			return;
		case 23:
			setConnectionChangedTime(CONNECTION_CHANGED_TIME_EDEFAULT);
			return;
		case 24:
			setStandbySpoolLimit(STANDBY_SPOOL_LIMIT_EDEFAULT);
			return;
		case 25:
			setStandbyReplayDelay(STANDBY_REPLAY_DELAY_EDEFAULT);
			return;
		case 26:
			setStandbyRecvReplayGap(STANDBY_RECV_REPLAY_GAP_EDEFAULT);
			return;
		case 27:
			setStandbyRecvBufPercent(STANDBY_RECV_BUF_PERCENT_EDEFAULT);
			return;
		case 28:
			setReadsOnStandby(READS_ON_STANDBY_EDEFAULT);
			return;
		case 29:
			setStandbyReplayOnlyWindowActive(STANDBY_REPLAY_ONLY_WINDOW_ACTIVE_EDEFAULT);
			return;
		case 30:
			setStandbyReplayOnlyWindowStart(STANDBY_REPLAY_ONLY_WINDOW_START_EDEFAULT);
			return;
		case 31:
			setStandbyReplayLogFile(STANDBY_REPLAY_LOG_FILE_EDEFAULT);
			return;
		case 32:
			setStandbyReplayLogPage(STANDBY_REPLAY_LOG_PAGE_EDEFAULT);
			return;
		case 33:
			setStandbyReplayLogPosition(STANDBY_REPLAY_LOG_POSITION_EDEFAULT);
			return;
		case 34:
			setStandbyReplayLogTime(STANDBY_REPLAY_LOG_TIME_EDEFAULT);
			return;
		case 35:
			setStandbyRecvBufSize(STANDBY_RECV_BUF_SIZE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 20:
			return state != STATE_EDEFAULT;
		case 21:
			return synchronizationMode != SYNCHRONIZATION_MODE_EDEFAULT;
		case 22:
			return connectionStatus != CONNECTION_STATUS_EDEFAULT;
		case 23:
			return CONNECTION_CHANGED_TIME_EDEFAULT == null ? connectionChangedTime != null
					: !CONNECTION_CHANGED_TIME_EDEFAULT
							.equals(connectionChangedTime);
		case 24:
			return standbySpoolLimit != STANDBY_SPOOL_LIMIT_EDEFAULT;
		case 25:
			return standbyReplayDelay != STANDBY_REPLAY_DELAY_EDEFAULT;
		case 26:
			return standbyRecvReplayGap != STANDBY_RECV_REPLAY_GAP_EDEFAULT;
		case 27:
			return standbyRecvBufPercent != STANDBY_RECV_BUF_PERCENT_EDEFAULT;
		case 28:
			return readsOnStandby != READS_ON_STANDBY_EDEFAULT;
		case 29:
			return standbyReplayOnlyWindowActive != STANDBY_REPLAY_ONLY_WINDOW_ACTIVE_EDEFAULT;
		case 30:
			return STANDBY_REPLAY_ONLY_WINDOW_START_EDEFAULT == null ? standbyReplayOnlyWindowStart != null
					: !STANDBY_REPLAY_ONLY_WINDOW_START_EDEFAULT
							.equals(standbyReplayOnlyWindowStart);
		case 31:
			return STANDBY_REPLAY_LOG_FILE_EDEFAULT == null ? standbyReplayLogFile != null
					: !STANDBY_REPLAY_LOG_FILE_EDEFAULT
							.equals(standbyReplayLogFile);
		case 32:
			return standbyReplayLogPage != STANDBY_REPLAY_LOG_PAGE_EDEFAULT;
		case 33:
			return standbyReplayLogPosition != STANDBY_REPLAY_LOG_POSITION_EDEFAULT;
		case 34:
			return STANDBY_REPLAY_LOG_TIME_EDEFAULT == null ? standbyReplayLogTime != null
					: !STANDBY_REPLAY_LOG_TIME_EDEFAULT
							.equals(standbyReplayLogTime);
		case 35:
			return standbyRecvBufSize != STANDBY_RECV_BUF_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (state: ");
		result.append(state);
		result.append(", synchronizationMode: ");
		result.append(synchronizationMode);
		result.append(", connectionStatus: ");
		result.append(connectionStatus);
		result.append(", connectionChangedTime: ");
		result.append(connectionChangedTime);
		result.append(", standbySpoolLimit: ");
		result.append(standbySpoolLimit);
		result.append(", standbyReplayDelay: ");
		result.append(standbyReplayDelay);
		result.append(", standbyRecvReplayGap: ");
		result.append(standbyRecvReplayGap);
		result.append(", standbyRecvBufPercent: ");
		result.append(standbyRecvBufPercent);
		result.append(", readsOnStandby: ");
		result.append(readsOnStandby);
		result.append(", standbyReplayOnlyWindowActive: ");
		result.append(standbyReplayOnlyWindowActive);
		result.append(", standbyReplayOnlyWindowStart: ");
		result.append(standbyReplayOnlyWindowStart);
		result.append(", standbyReplayLogFile: ");
		result.append(standbyReplayLogFile);
		result.append(", standbyReplayLogPage: ");
		result.append(standbyReplayLogPage);
		result.append(", standbyReplayLogPosition: ");
		result.append(standbyReplayLogPosition);
		result.append(", standbyReplayLogTime: ");
		result.append(standbyReplayLogTime);
		result.append(", standbyRecvBufSize: ");
		result.append(standbyRecvBufSize);
		result.append(')');
		return result.toString();
	}

} // LUWManageMultipleHADRCommandStandbyDatabaseAttributesImpl
