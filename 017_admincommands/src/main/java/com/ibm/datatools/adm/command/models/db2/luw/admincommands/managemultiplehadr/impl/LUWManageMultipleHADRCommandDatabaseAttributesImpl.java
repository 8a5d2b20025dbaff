package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Manage Multiple HADR Command Database Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getRole <em>Role</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getMemberHost <em>Member Host</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getInstance <em>Instance</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getLogGap <em>Log Gap</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getLogFile <em>Log File</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getLogPage <em>Log Page</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getLogPosition <em>Log Position</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getLogTime <em>Log Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getTimeout <em>Timeout</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getPeerWaitLimit <em>Peer Wait Limit</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getPeerWindow <em>Peer Window</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getSockSendBufRequested <em>Sock Send Buf Requested</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getSockSendBufActual <em>Sock Send Buf Actual</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getSockRecvBufRequested <em>Sock Recv Buf Requested</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getSockRecvBufActual <em>Sock Recv Buf Actual</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getCurrentLogWaitTime <em>Current Log Wait Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getAccumulatedLogWaitTime <em>Accumulated Log Wait Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getLogWaitCount <em>Log Wait Count</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getAvarageLogWaitTime <em>Avarage Log Wait Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandDatabaseAttributesImpl#getConnectionProfile <em>Connection Profile</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LUWManageMultipleHADRCommandDatabaseAttributesImpl extends EObjectImpl implements LUWManageMultipleHADRCommandDatabaseAttributes {
	/**
	 * The default value of the '{@link #getRole() <em>Role</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRole()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRDatabaseRole ROLE_EDEFAULT = LUWHADRDatabaseRole.UNKNOWN;

	/**
	 * The cached value of the '{@link #getRole() <em>Role</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRole()
	 * @generated
	 * @ordered
	 */
	protected LUWHADRDatabaseRole role = ROLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMemberHost() <em>Member Host</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMemberHost()
	 * @generated
	 * @ordered
	 */
	protected static final String MEMBER_HOST_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMemberHost() <em>Member Host</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMemberHost()
	 * @generated
	 * @ordered
	 */
	protected String memberHost = MEMBER_HOST_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstance() <em>Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstance()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstance() <em>Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstance()
	 * @generated
	 * @ordered
	 */
	protected String instance = INSTANCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogGap() <em>Log Gap</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogGap()
	 * @generated
	 * @ordered
	 */
	protected static final long LOG_GAP_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getLogGap() <em>Log Gap</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogGap()
	 * @generated
	 * @ordered
	 */
	protected long logGap = LOG_GAP_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogFile() <em>Log File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogFile()
	 * @generated
	 * @ordered
	 */
	protected static final String LOG_FILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogFile() <em>Log File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogFile()
	 * @generated
	 * @ordered
	 */
	protected String logFile = LOG_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogPage() <em>Log Page</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogPage()
	 * @generated
	 * @ordered
	 */
	protected static final long LOG_PAGE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getLogPage() <em>Log Page</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogPage()
	 * @generated
	 * @ordered
	 */
	protected long logPage = LOG_PAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogPosition() <em>Log Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogPosition()
	 * @generated
	 * @ordered
	 */
	protected static final long LOG_POSITION_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getLogPosition() <em>Log Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogPosition()
	 * @generated
	 * @ordered
	 */
	protected long logPosition = LOG_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogTime() <em>Log Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogTime()
	 * @generated
	 * @ordered
	 */
	protected static final String LOG_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogTime() <em>Log Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogTime()
	 * @generated
	 * @ordered
	 */
	protected String logTime = LOG_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimeout()
	 * @generated
	 * @ordered
	 */
	protected static final long TIMEOUT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimeout()
	 * @generated
	 * @ordered
	 */
	protected long timeout = TIMEOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPeerWaitLimit() <em>Peer Wait Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeerWaitLimit()
	 * @generated
	 * @ordered
	 */
	protected static final long PEER_WAIT_LIMIT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getPeerWaitLimit() <em>Peer Wait Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeerWaitLimit()
	 * @generated
	 * @ordered
	 */
	protected long peerWaitLimit = PEER_WAIT_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPeerWindow() <em>Peer Window</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeerWindow()
	 * @generated
	 * @ordered
	 */
	protected static final long PEER_WINDOW_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getPeerWindow() <em>Peer Window</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeerWindow()
	 * @generated
	 * @ordered
	 */
	protected long peerWindow = PEER_WINDOW_EDEFAULT;

	/**
	 * The default value of the '{@link #getSockSendBufRequested() <em>Sock Send Buf Requested</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSockSendBufRequested()
	 * @generated
	 * @ordered
	 */
	protected static final long SOCK_SEND_BUF_REQUESTED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getSockSendBufRequested() <em>Sock Send Buf Requested</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSockSendBufRequested()
	 * @generated
	 * @ordered
	 */
	protected long sockSendBufRequested = SOCK_SEND_BUF_REQUESTED_EDEFAULT;

	/**
	 * The default value of the '{@link #getSockSendBufActual() <em>Sock Send Buf Actual</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSockSendBufActual()
	 * @generated
	 * @ordered
	 */
	protected static final long SOCK_SEND_BUF_ACTUAL_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getSockSendBufActual() <em>Sock Send Buf Actual</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSockSendBufActual()
	 * @generated
	 * @ordered
	 */
	protected long sockSendBufActual = SOCK_SEND_BUF_ACTUAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getSockRecvBufRequested() <em>Sock Recv Buf Requested</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSockRecvBufRequested()
	 * @generated
	 * @ordered
	 */
	protected static final long SOCK_RECV_BUF_REQUESTED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getSockRecvBufRequested() <em>Sock Recv Buf Requested</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSockRecvBufRequested()
	 * @generated
	 * @ordered
	 */
	protected long sockRecvBufRequested = SOCK_RECV_BUF_REQUESTED_EDEFAULT;

	/**
	 * The default value of the '{@link #getSockRecvBufActual() <em>Sock Recv Buf Actual</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSockRecvBufActual()
	 * @generated
	 * @ordered
	 */
	protected static final long SOCK_RECV_BUF_ACTUAL_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getSockRecvBufActual() <em>Sock Recv Buf Actual</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSockRecvBufActual()
	 * @generated
	 * @ordered
	 */
	protected long sockRecvBufActual = SOCK_RECV_BUF_ACTUAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getCurrentLogWaitTime() <em>Current Log Wait Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentLogWaitTime()
	 * @generated
	 * @ordered
	 */
	protected static final double CURRENT_LOG_WAIT_TIME_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getCurrentLogWaitTime() <em>Current Log Wait Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentLogWaitTime()
	 * @generated
	 * @ordered
	 */
	protected double currentLogWaitTime = CURRENT_LOG_WAIT_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccumulatedLogWaitTime() <em>Accumulated Log Wait Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccumulatedLogWaitTime()
	 * @generated
	 * @ordered
	 */
	protected static final double ACCUMULATED_LOG_WAIT_TIME_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getAccumulatedLogWaitTime() <em>Accumulated Log Wait Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccumulatedLogWaitTime()
	 * @generated
	 * @ordered
	 */
	protected double accumulatedLogWaitTime = ACCUMULATED_LOG_WAIT_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogWaitCount() <em>Log Wait Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogWaitCount()
	 * @generated
	 * @ordered
	 */
	protected static final long LOG_WAIT_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getLogWaitCount() <em>Log Wait Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogWaitCount()
	 * @generated
	 * @ordered
	 */
	protected long logWaitCount = LOG_WAIT_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAvarageLogWaitTime() <em>Avarage Log Wait Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAvarageLogWaitTime()
	 * @generated
	 * @ordered
	 */
	protected static final double AVARAGE_LOG_WAIT_TIME_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getAvarageLogWaitTime() <em>Avarage Log Wait Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAvarageLogWaitTime()
	 * @generated
	 * @ordered
	 */
	protected double avarageLogWaitTime = AVARAGE_LOG_WAIT_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionProfile() <em>Connection Profile</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected static final Object CONNECTION_PROFILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionProfile() <em>Connection Profile</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected Object connectionProfile = CONNECTION_PROFILE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LUWManageMultipleHADRCommandDatabaseAttributesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWManageMultipleHADRCommandPackage.Literals.LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWHADRDatabaseRole getRole() {
		return role;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRole(LUWHADRDatabaseRole newRole) {
		LUWHADRDatabaseRole oldRole = role;
		role = newRole == null ? ROLE_EDEFAULT : newRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldRole, role));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMemberHost() {
		return memberHost;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMemberHost(String newMemberHost) {
		String oldMemberHost = memberHost;
		memberHost = newMemberHost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMemberHost, memberHost));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInstance() {
		return instance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstance(String newInstance) {
		String oldInstance = instance;
		instance = newInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldInstance, instance));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getLogGap() {
		return logGap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogGap(long newLogGap) {
		long oldLogGap = logGap;
		logGap = newLogGap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLogGap, logGap));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLogFile() {
		return logFile;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogFile(String newLogFile) {
		String oldLogFile = logFile;
		logFile = newLogFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLogFile, logFile));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getLogPage() {
		return logPage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogPage(long newLogPage) {
		long oldLogPage = logPage;
		logPage = newLogPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLogPage, logPage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getLogPosition() {
		return logPosition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogPosition(long newLogPosition) {
		long oldLogPosition = logPosition;
		logPosition = newLogPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLogPosition, logPosition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLogTime() {
		return logTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogTime(String newLogTime) {
		String oldLogTime = logTime;
		logTime = newLogTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLogTime, logTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getTimeout() {
		return timeout;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTimeout(long newTimeout) {
		long oldTimeout = timeout;
		timeout = newTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTimeout, timeout));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getPeerWaitLimit() {
		return peerWaitLimit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPeerWaitLimit(long newPeerWaitLimit) {
		long oldPeerWaitLimit = peerWaitLimit;
		peerWaitLimit = newPeerWaitLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPeerWaitLimit, peerWaitLimit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getPeerWindow() {
		return peerWindow;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPeerWindow(long newPeerWindow) {
		long oldPeerWindow = peerWindow;
		peerWindow = newPeerWindow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPeerWindow, peerWindow));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getSockSendBufRequested() {
		return sockSendBufRequested;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSockSendBufRequested(long newSockSendBufRequested) {
		long oldSockSendBufRequested = sockSendBufRequested;
		sockSendBufRequested = newSockSendBufRequested;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSockSendBufRequested, sockSendBufRequested));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getSockSendBufActual() {
		return sockSendBufActual;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSockSendBufActual(long newSockSendBufActual) {
		long oldSockSendBufActual = sockSendBufActual;
		sockSendBufActual = newSockSendBufActual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSockSendBufActual, sockSendBufActual));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getSockRecvBufRequested() {
		return sockRecvBufRequested;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSockRecvBufRequested(long newSockRecvBufRequested) {
		long oldSockRecvBufRequested = sockRecvBufRequested;
		sockRecvBufRequested = newSockRecvBufRequested;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSockRecvBufRequested, sockRecvBufRequested));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getSockRecvBufActual() {
		return sockRecvBufActual;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSockRecvBufActual(long newSockRecvBufActual) {
		long oldSockRecvBufActual = sockRecvBufActual;
		sockRecvBufActual = newSockRecvBufActual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSockRecvBufActual, sockRecvBufActual));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public double getCurrentLogWaitTime() {
		return currentLogWaitTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCurrentLogWaitTime(double newCurrentLogWaitTime) {
		double oldCurrentLogWaitTime = currentLogWaitTime;
		currentLogWaitTime = newCurrentLogWaitTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCurrentLogWaitTime, currentLogWaitTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public double getAccumulatedLogWaitTime() {
		return accumulatedLogWaitTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAccumulatedLogWaitTime(double newAccumulatedLogWaitTime) {
		double oldAccumulatedLogWaitTime = accumulatedLogWaitTime;
		accumulatedLogWaitTime = newAccumulatedLogWaitTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldAccumulatedLogWaitTime, accumulatedLogWaitTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getLogWaitCount() {
		return logWaitCount;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogWaitCount(long newLogWaitCount) {
		long oldLogWaitCount = logWaitCount;
		logWaitCount = newLogWaitCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldLogWaitCount, logWaitCount));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public double getAvarageLogWaitTime() {
		return avarageLogWaitTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAvarageLogWaitTime(double newAvarageLogWaitTime) {
		double oldAvarageLogWaitTime = avarageLogWaitTime;
		avarageLogWaitTime = newAvarageLogWaitTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldAvarageLogWaitTime, avarageLogWaitTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConnectionProfile(Object newConnectionProfile) {
		Object oldConnectionProfile = connectionProfile;
		connectionProfile = newConnectionProfile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldConnectionProfile, connectionProfile));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getRole();
			case 1:
				return getMemberHost();
			case 2:
				return getInstance();
			case 3:
				return getLogGap();
			case 4:
				return getLogFile();
			case 5:
				return getLogPage();
			case 6:
				return getLogPosition();
			case 7:
				return getLogTime();
			case 8:
				return getTimeout();
			case 9:
				return getPeerWaitLimit();
			case 10:
				return getPeerWindow();
			case 11:
				return getSockSendBufRequested();
			case 12:
				return getSockSendBufActual();
			case 13:
				return getSockRecvBufRequested();
			case 14:
				return getSockRecvBufActual();
			case 15:
				return getCurrentLogWaitTime();
			case 16:
				return getAccumulatedLogWaitTime();
			case 17:
				return getLogWaitCount();
			case 18:
				return getAvarageLogWaitTime();
			case 19:
				return getConnectionProfile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setRole((LUWHADRDatabaseRole)newValue);
				return;
			case 1:
				setMemberHost((String)newValue);
				return;
			case 2:
				setInstance((String)newValue);
				return;
			case 3:
				setLogGap((Long)newValue);
				return;
			case 4:
				setLogFile((String)newValue);
				return;
			case 5:
				setLogPage((Long)newValue);
				return;
			case 6:
				setLogPosition((Long)newValue);
				return;
			case 7:
				setLogTime((String)newValue);
				return;
			case 8:
				setTimeout((Long)newValue);
				return;
			case 9:
				setPeerWaitLimit((Long)newValue);
				return;
			case 10:
				setPeerWindow((Long)newValue);
				return;
			case 11:
				setSockSendBufRequested((Long)newValue);
				return;
			case 12:
				setSockSendBufActual((Long)newValue);
				return;
			case 13:
				setSockRecvBufRequested((Long)newValue);
				return;
			case 14:
				setSockRecvBufActual((Long)newValue);
				return;
			case 15:
				setCurrentLogWaitTime((Double)newValue);
				return;
			case 16:
				setAccumulatedLogWaitTime((Double)newValue);
				return;
			case 17:
				setLogWaitCount((Long)newValue);
				return;
			case 18:
				setAvarageLogWaitTime((Double)newValue);
				return;
			case 19:
				setConnectionProfile(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setRole(ROLE_EDEFAULT);
				return;
			case 1:
				setMemberHost(MEMBER_HOST_EDEFAULT);
				return;
			case 2:
				setInstance(INSTANCE_EDEFAULT);
				return;
			case 3:
				setLogGap(LOG_GAP_EDEFAULT);
				return;
			case 4:
				setLogFile(LOG_FILE_EDEFAULT);
				return;
			case 5:
				setLogPage(LOG_PAGE_EDEFAULT);
				return;
			case 6:
				setLogPosition(LOG_POSITION_EDEFAULT);
				return;
			case 7:
				setLogTime(LOG_TIME_EDEFAULT);
				return;
			case 8:
				setTimeout(TIMEOUT_EDEFAULT);
				return;
			case 9:
				setPeerWaitLimit(PEER_WAIT_LIMIT_EDEFAULT);
				return;
			case 10:
				setPeerWindow(PEER_WINDOW_EDEFAULT);
				return;
			case 11:
				setSockSendBufRequested(SOCK_SEND_BUF_REQUESTED_EDEFAULT);
				return;
			case 12:
				setSockSendBufActual(SOCK_SEND_BUF_ACTUAL_EDEFAULT);
				return;
			case 13:
				setSockRecvBufRequested(SOCK_RECV_BUF_REQUESTED_EDEFAULT);
				return;
			case 14:
				setSockRecvBufActual(SOCK_RECV_BUF_ACTUAL_EDEFAULT);
				return;
			case 15:
				setCurrentLogWaitTime(CURRENT_LOG_WAIT_TIME_EDEFAULT);
				return;
			case 16:
				setAccumulatedLogWaitTime(ACCUMULATED_LOG_WAIT_TIME_EDEFAULT);
				return;
			case 17:
				setLogWaitCount(LOG_WAIT_COUNT_EDEFAULT);
				return;
			case 18:
				setAvarageLogWaitTime(AVARAGE_LOG_WAIT_TIME_EDEFAULT);
				return;
			case 19:
				setConnectionProfile(CONNECTION_PROFILE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return role != ROLE_EDEFAULT;
			case 1:
				return MEMBER_HOST_EDEFAULT == null ? memberHost != null : !MEMBER_HOST_EDEFAULT.equals(memberHost);
			case 2:
				return INSTANCE_EDEFAULT == null ? instance != null : !INSTANCE_EDEFAULT.equals(instance);
			case 3:
				return logGap != LOG_GAP_EDEFAULT;
			case 4:
				return LOG_FILE_EDEFAULT == null ? logFile != null : !LOG_FILE_EDEFAULT.equals(logFile);
			case 5:
				return logPage != LOG_PAGE_EDEFAULT;
			case 6:
				return logPosition != LOG_POSITION_EDEFAULT;
			case 7:
				return LOG_TIME_EDEFAULT == null ? logTime != null : !LOG_TIME_EDEFAULT.equals(logTime);
			case 8:
				return timeout != TIMEOUT_EDEFAULT;
			case 9:
				return peerWaitLimit != PEER_WAIT_LIMIT_EDEFAULT;
			case 10:
				return peerWindow != PEER_WINDOW_EDEFAULT;
			case 11:
				return sockSendBufRequested != SOCK_SEND_BUF_REQUESTED_EDEFAULT;
			case 12:
				return sockSendBufActual != SOCK_SEND_BUF_ACTUAL_EDEFAULT;
			case 13:
				return sockRecvBufRequested != SOCK_RECV_BUF_REQUESTED_EDEFAULT;
			case 14:
				return sockRecvBufActual != SOCK_RECV_BUF_ACTUAL_EDEFAULT;
			case 15:
				return currentLogWaitTime != CURRENT_LOG_WAIT_TIME_EDEFAULT;
			case 16:
				return accumulatedLogWaitTime != ACCUMULATED_LOG_WAIT_TIME_EDEFAULT;
			case 17:
				return logWaitCount != LOG_WAIT_COUNT_EDEFAULT;
			case 18:
				return avarageLogWaitTime != AVARAGE_LOG_WAIT_TIME_EDEFAULT;
			case 19:
				return CONNECTION_PROFILE_EDEFAULT == null ? connectionProfile != null : !CONNECTION_PROFILE_EDEFAULT.equals(connectionProfile);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (role: ");
		result.append(role);
		result.append(", memberHost: ");
		result.append(memberHost);
		result.append(", instance: ");
		result.append(instance);
		result.append(", logGap: ");
		result.append(logGap);
		result.append(", logFile: ");
		result.append(logFile);
		result.append(", logPage: ");
		result.append(logPage);
		result.append(", logPosition: ");
		result.append(logPosition);
		result.append(", logTime: ");
		result.append(logTime);
		result.append(", timeout: ");
		result.append(timeout);
		result.append(", peerWaitLimit: ");
		result.append(peerWaitLimit);
		result.append(", peerWindow: ");
		result.append(peerWindow);
		result.append(", sockSendBufRequested: ");
		result.append(sockSendBufRequested);
		result.append(", sockSendBufActual: ");
		result.append(sockSendBufActual);
		result.append(", sockRecvBufRequested: ");
		result.append(sockRecvBufRequested);
		result.append(", sockRecvBufActual: ");
		result.append(sockRecvBufActual);
		result.append(", currentLogWaitTime: ");
		result.append(currentLogWaitTime);
		result.append(", accumulatedLogWaitTime: ");
		result.append(accumulatedLogWaitTime);
		result.append(", logWaitCount: ");
		result.append(logWaitCount);
		result.append(", avarageLogWaitTime: ");
		result.append(avarageLogWaitTime);
		result.append(", connectionProfile: ");
		result.append(connectionProfile);
		result.append(')');
		return result.toString();
	}

} //LUWManageMultipleHADRCommandDatabaseAttributesImpl
