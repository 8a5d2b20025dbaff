package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Database</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getHostName <em>Host Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getHadrService <em>Hadr Service</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getSynchronizationMode <em>Synchronization Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isClientReroute <em>Client Reroute</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getAlternateHostName <em>Alternate Host Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getAlternatePortNumber <em>Alternate Port Number</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getTimeout <em>Timeout</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getPeerWindowSize <em>Peer Window Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getReplayDelay <em>Replay Delay</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getSpoolLimit <em>Spool Limit</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isLogIndexBuild <em>Log Index Build</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isIndexRec <em>Index Rec</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isInfiniteLogging <em>Infinite Logging</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getDatabaseRole <em>Database Role</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isNoIpCheck <em>No Ip Check</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isNoIpCheckValue <em>No Ip Check Value</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getNatHostName <em>Nat Host Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isReadsOnStandby <em>Reads On Standby</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isReadsOnStandbyValue <em>Reads On Standby Value</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isPeerWaitLimit <em>Peer Wait Limit</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getPeerWaitLimitValue <em>Peer Wait Limit Value</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isStandbyIso <em>Standby Iso</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getStandbyIsoValue <em>Standby Iso Value</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getCopyOptions <em>Copy Options</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isBlockNonLogged <em>Block Non Logged</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isTcpSendBuf <em>Tcp Send Buf</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getTcpSendBufSize <em>Tcp Send Buf Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#isTcpRecvBuf <em>Tcp Recv Buf</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRDatabaseImpl#getTcpRecvBufSize <em>Tcp Recv Buf Size</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUWSetupMultipleHADRDatabaseImpl extends EObjectImpl implements LUWSetupMultipleHADRDatabase {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final long ID_EDEFAULT = 0L;

	/**
	 * The id.
	 */
	protected long id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getHostName() <em>Host Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHostName()
	 * @generated
	 * @ordered
	 */
	protected static final String HOST_NAME_EDEFAULT = null;

	/**
	 * The host name.
	 */
	protected String hostName = HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getHadrService() <em>Hadr Service</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHadrService()
	 * @generated
	 * @ordered
	 */
	protected static final String HADR_SERVICE_EDEFAULT = null;

	/**
	 * The HADR service.
	 */
	protected String hadrService = HADR_SERVICE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The instance name.
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSynchronizationMode() <em>Synchronization Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSynchronizationMode()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRSynchronizationMode SYNCHRONIZATION_MODE_EDEFAULT = LUWHADRSynchronizationMode.UNKNOWN;

	/**
	 * The synchronization mode.
	 */
	protected LUWHADRSynchronizationMode synchronizationMode = SYNCHRONIZATION_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #isClientReroute() <em>Client Reroute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isClientReroute()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CLIENT_REROUTE_EDEFAULT = false;

	/**
	 * The client reroute.
	 */
	protected boolean clientReroute = CLIENT_REROUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlternateHostName() <em>Alternate Host Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlternateHostName()
	 * @generated
	 * @ordered
	 */
	protected static final String ALTERNATE_HOST_NAME_EDEFAULT = null;

	/**
	 * The alternate host name.
	 */
	protected String alternateHostName = ALTERNATE_HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlternatePortNumber() <em>Alternate Port Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlternatePortNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int ALTERNATE_PORT_NUMBER_EDEFAULT = 0;

	/**
	 * The alternate port number.
	 */
	protected int alternatePortNumber = ALTERNATE_PORT_NUMBER_EDEFAULT;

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
	 * The timeout value.
	 */
	protected long timeout = TIMEOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPeerWindowSize() <em>Peer Window Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeerWindowSize()
	 * @generated
	 * @ordered
	 */
	protected static final long PEER_WINDOW_SIZE_EDEFAULT = 0L;

	/**
	 * The peer window size.
	 */
	protected long peerWindowSize = PEER_WINDOW_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getReplayDelay() <em>Replay Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReplayDelay()
	 * @generated
	 * @ordered
	 */
	protected static final long REPLAY_DELAY_EDEFAULT = 0L;

	/**
	 * The replay delay.
	 */
	protected long replayDelay = REPLAY_DELAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSpoolLimit() <em>Spool Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpoolLimit()
	 * @generated
	 * @ordered
	 */
	protected static final long SPOOL_LIMIT_EDEFAULT = 0L;

	/**
	 * The spool limit.
	 */
	protected long spoolLimit = SPOOL_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #isLogIndexBuild() <em>Log Index Build</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLogIndexBuild()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LOG_INDEX_BUILD_EDEFAULT = true;

	/**
	 * The log index build.
	 */
	protected boolean logIndexBuild = LOG_INDEX_BUILD_EDEFAULT;

	/**
	 * The default value of the '{@link #isIndexRec() <em>Index Rec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIndexRec()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INDEX_REC_EDEFAULT = true;

	/**
	 * The index recreation.
	 */
	protected boolean indexRec = INDEX_REC_EDEFAULT;

	/**
	 * The default value of the '{@link #isInfiniteLogging() <em>Infinite Logging</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInfiniteLogging()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INFINITE_LOGGING_EDEFAULT = false;

	/**
	 * The infinite logging.
	 */
	protected boolean infiniteLogging = INFINITE_LOGGING_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseRole() <em>Database Role</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseRole()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRDatabaseRole DATABASE_ROLE_EDEFAULT = LUWHADRDatabaseRole.UNKNOWN;

	/**
	 * The role of the database.
	 */
	protected LUWHADRDatabaseRole databaseRole = DATABASE_ROLE_EDEFAULT;

	/**
	 * The default value of the '{@link #isNoIpCheck() <em>No Ip Check</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNoIpCheck()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NO_IP_CHECK_EDEFAULT = false;

	/**
	 * No IP check.
	 */
	protected boolean noIpCheck = NO_IP_CHECK_EDEFAULT;

	/**
	 * The default value of the '{@link #isNoIpCheckValue() <em>No Ip Check Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNoIpCheckValue()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NO_IP_CHECK_VALUE_EDEFAULT = false;

	/**
	 * No IP check value.
	 */
	protected boolean noIpCheckValue = NO_IP_CHECK_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNatHostName() <em>Nat Host Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNatHostName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAT_HOST_NAME_EDEFAULT = null;

	/**
	 * The NAT host name.
	 */
	protected String natHostName = NAT_HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isReadsOnStandby() <em>Reads On Standby</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isReadsOnStandby()
	 * @generated
	 * @ordered
	 */
	protected static final boolean READS_ON_STANDBY_EDEFAULT = false;

	/**
	 * Reads on standby.
	 */
	protected boolean readsOnStandby = READS_ON_STANDBY_EDEFAULT;

	/**
	 * The default value of the '{@link #isReadsOnStandbyValue() <em>Reads On Standby Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isReadsOnStandbyValue()
	 * @generated
	 * @ordered
	 */
	protected static final boolean READS_ON_STANDBY_VALUE_EDEFAULT = true;

	/**
	 * Reads on standby value.
	 */
	protected boolean readsOnStandbyValue = READS_ON_STANDBY_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isPeerWaitLimit() <em>Peer Wait Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPeerWaitLimit()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PEER_WAIT_LIMIT_EDEFAULT = false;

	/**
	 * The peer wait limit.
	 */
	protected boolean peerWaitLimit = PEER_WAIT_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPeerWaitLimitValue() <em>Peer Wait Limit Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeerWaitLimitValue()
	 * @generated
	 * @ordered
	 */
	protected static final long PEER_WAIT_LIMIT_VALUE_EDEFAULT = 0L;

	/**
	 * The peer wait limit value.
	 */
	protected long peerWaitLimitValue = PEER_WAIT_LIMIT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isStandbyIso() <em>Standby Iso</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isStandbyIso()
	 * @generated
	 * @ordered
	 */
	protected static final boolean STANDBY_ISO_EDEFAULT = false;

	/**
	 * Whether a standby isolation level is set.
	 */
	protected boolean standbyIso = STANDBY_ISO_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyIsoValue() <em>Standby Iso Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStandbyIsoValue()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRStandbyIsolationLevelEnum STANDBY_ISO_VALUE_EDEFAULT = LUWHADRStandbyIsolationLevelEnum.OFF;

	/**
	 * The standby isolation level.
	 */
	protected LUWHADRStandbyIsolationLevelEnum standbyIsoValue = STANDBY_ISO_VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCopyOptions() <em>Copy Options</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCopyOptions()
	 * @generated
	 * @ordered
	 */
	protected LUWLoadCopyOptions copyOptions;

	/**
	 * The default value of the '{@link #isBlockNonLogged() <em>Block Non Logged</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBlockNonLogged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BLOCK_NON_LOGGED_EDEFAULT = false;

	/**
	 * The block non logged.
	 */
	protected boolean blockNonLogged = BLOCK_NON_LOGGED_EDEFAULT;

	/**
	 * The default value of the '{@link #isTcpSendBuf() <em>Tcp Send Buf</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTcpSendBuf()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TCP_SEND_BUF_EDEFAULT = false;

	/**
	 * The TCP send buffer.
	 */
	protected boolean tcpSendBuf = TCP_SEND_BUF_EDEFAULT;

	/**
	 * The default value of the '{@link #getTcpSendBufSize() <em>Tcp Send Buf Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcpSendBufSize()
	 * @generated
	 * @ordered
	 */
	protected static final long TCP_SEND_BUF_SIZE_EDEFAULT = 8192L;

	/**
	 * The TCP send buffer size.
	 */
	protected long tcpSendBufSize = TCP_SEND_BUF_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #isTcpRecvBuf() <em>Tcp Recv Buf</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTcpRecvBuf()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TCP_RECV_BUF_EDEFAULT = false;

	/**
	 * The TCP receive buffer.
	 */
	protected boolean tcpRecvBuf = TCP_RECV_BUF_EDEFAULT;

	/**
	 * The default value of the '{@link #getTcpRecvBufSize() <em>Tcp Recv Buf Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTcpRecvBufSize()
	 * @generated
	 * @ordered
	 */
	protected static final long TCP_RECV_BUF_SIZE_EDEFAULT = 8192L;

	/**
	 * The TCP receive buffer size.
	 */
	protected long tcpRecvBufSize = TCP_RECV_BUF_SIZE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * Hidden default constructor.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected LUWSetupMultipleHADRDatabaseImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWSetupMultipleHADRCommandPackage.Literals.LUW_SETUP_MULTIPLE_HADR_DATABASE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHostName(String newHostName) {
		String oldHostName = hostName;
		hostName = newHostName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHostName, hostName));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getHadrService() {
		return hadrService;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHadrService(String newHadrService) {
		String oldHadrService = hadrService;
		hadrService = newHadrService;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldHadrService, hadrService));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInstanceName, instanceName));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWHADRSynchronizationMode getSynchronizationMode() {
		return synchronizationMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSynchronizationMode(LUWHADRSynchronizationMode newSynchronizationMode) {
		LUWHADRSynchronizationMode oldSynchronizationMode = synchronizationMode;
		synchronizationMode = newSynchronizationMode == null ? SYNCHRONIZATION_MODE_EDEFAULT : newSynchronizationMode;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSynchronizationMode, synchronizationMode));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isClientReroute() {
		return clientReroute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setClientReroute(boolean newClientReroute) {
		boolean oldClientReroute = clientReroute;
		clientReroute = newClientReroute;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldClientReroute, clientReroute));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAlternateHostName() {
		return alternateHostName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAlternateHostName(String newAlternateHostName) {
		String oldAlternateHostName = alternateHostName;
		alternateHostName = newAlternateHostName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAlternateHostName, alternateHostName));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getAlternatePortNumber() {
		return alternatePortNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAlternatePortNumber(int newAlternatePortNumber) {
		int oldAlternatePortNumber = alternatePortNumber;
		alternatePortNumber = newAlternatePortNumber;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAlternatePortNumber, alternatePortNumber));
		}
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
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTimeout, timeout));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getPeerWindowSize() {
		return peerWindowSize;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPeerWindowSize(long newPeerWindowSize) {
		long oldPeerWindowSize = peerWindowSize;
		peerWindowSize = newPeerWindowSize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPeerWindowSize, peerWindowSize));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getReplayDelay() {
		return replayDelay;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReplayDelay(long newReplayDelay) {
		long oldReplayDelay = replayDelay;
		replayDelay = newReplayDelay;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldReplayDelay, replayDelay));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getSpoolLimit() {
		return spoolLimit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSpoolLimit(long newSpoolLimit) {
		long oldSpoolLimit = spoolLimit;
		spoolLimit = newSpoolLimit;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSpoolLimit, spoolLimit));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isLogIndexBuild() {
		return logIndexBuild;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogIndexBuild(boolean newLogIndexBuild) {
		boolean oldLogIndexBuild = logIndexBuild;
		logIndexBuild = newLogIndexBuild;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldLogIndexBuild, logIndexBuild));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isIndexRec() {
		return indexRec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setIndexRec(boolean newIndexRec) {
		boolean oldIndexRec = indexRec;
		indexRec = newIndexRec;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldIndexRec, indexRec));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInfiniteLogging() {
		return infiniteLogging;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInfiniteLogging(boolean newInfiniteLogging) {
		boolean oldInfiniteLogging = infiniteLogging;
		infiniteLogging = newInfiniteLogging;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldInfiniteLogging, infiniteLogging));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWHADRDatabaseRole getDatabaseRole() {
		return databaseRole;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDatabaseRole(LUWHADRDatabaseRole newDatabaseRole) {
		LUWHADRDatabaseRole oldDatabaseRole = databaseRole;
		databaseRole = newDatabaseRole == null ? DATABASE_ROLE_EDEFAULT : newDatabaseRole;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldDatabaseRole, databaseRole));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isNoIpCheck() {
		return noIpCheck;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNoIpCheck(boolean newNoIpCheck) {
		boolean oldNoIpCheck = noIpCheck;
		noIpCheck = newNoIpCheck;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldNoIpCheck, noIpCheck));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isNoIpCheckValue() {
		return noIpCheckValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNoIpCheckValue(boolean newNoIpCheckValue) {
		boolean oldNoIpCheckValue = noIpCheckValue;
		noIpCheckValue = newNoIpCheckValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldNoIpCheckValue, noIpCheckValue));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNatHostName() {
		return natHostName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNatHostName(String newNatHostName) {
		String oldNatHostName = natHostName;
		natHostName = newNatHostName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldNatHostName, natHostName));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isReadsOnStandby() {
		return readsOnStandby;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReadsOnStandby(boolean newReadsOnStandby) {
		boolean oldReadsOnStandby = readsOnStandby;
		readsOnStandby = newReadsOnStandby;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldReadsOnStandby, readsOnStandby));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isReadsOnStandbyValue() {
		return readsOnStandbyValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReadsOnStandbyValue(boolean newReadsOnStandbyValue) {
		boolean oldReadsOnStandbyValue = readsOnStandbyValue;
		readsOnStandbyValue = newReadsOnStandbyValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldReadsOnStandbyValue, readsOnStandbyValue));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPeerWaitLimit() {
		return peerWaitLimit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPeerWaitLimit(boolean newPeerWaitLimit) {
		boolean oldPeerWaitLimit = peerWaitLimit;
		peerWaitLimit = newPeerWaitLimit;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldPeerWaitLimit, peerWaitLimit));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getPeerWaitLimitValue() {
		return peerWaitLimitValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPeerWaitLimitValue(long newPeerWaitLimitValue) {
		long oldPeerWaitLimitValue = peerWaitLimitValue;
		peerWaitLimitValue = newPeerWaitLimitValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldPeerWaitLimitValue, peerWaitLimitValue));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isStandbyIso() {
		return standbyIso;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setStandbyIso(boolean newStandbyIso) {
		boolean oldStandbyIso = standbyIso;
		standbyIso = newStandbyIso;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldStandbyIso, standbyIso));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWHADRStandbyIsolationLevelEnum getStandbyIsoValue() {
		return standbyIsoValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setStandbyIsoValue(LUWHADRStandbyIsolationLevelEnum newStandbyIsoValue) {
		LUWHADRStandbyIsolationLevelEnum oldStandbyIsoValue = standbyIsoValue;
		standbyIsoValue = newStandbyIsoValue == null ? STANDBY_ISO_VALUE_EDEFAULT : newStandbyIsoValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldStandbyIsoValue, standbyIsoValue));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWLoadCopyOptions getCopyOptions() {
		return copyOptions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetCopyOptions(LUWLoadCopyOptions newCopyOptions, NotificationChain msgs) {
		LUWLoadCopyOptions oldCopyOptions = copyOptions;
		copyOptions = newCopyOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldCopyOptions, newCopyOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCopyOptions(LUWLoadCopyOptions newCopyOptions) {
		if (newCopyOptions != copyOptions) {
			NotificationChain msgs = null;
			if (copyOptions != null)
				msgs = ((InternalEObject)copyOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			if (newCopyOptions != null)
				msgs = ((InternalEObject)newCopyOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			msgs = basicSetCopyOptions(newCopyOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newCopyOptions, newCopyOptions));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isBlockNonLogged() {
		return blockNonLogged;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setBlockNonLogged(boolean newBlockNonLogged) {
		boolean oldBlockNonLogged = blockNonLogged;
		blockNonLogged = newBlockNonLogged;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldBlockNonLogged, blockNonLogged));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isTcpSendBuf() {
		return tcpSendBuf;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTcpSendBuf(boolean newTcpSendBuf) {
		boolean oldTcpSendBuf = tcpSendBuf;
		tcpSendBuf = newTcpSendBuf;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldTcpSendBuf, tcpSendBuf));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getTcpSendBufSize() {
		return tcpSendBufSize;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTcpSendBufSize(long newTcpSendBufSize) {
		long oldTcpSendBufSize = tcpSendBufSize;
		tcpSendBufSize = newTcpSendBufSize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldTcpSendBufSize, tcpSendBufSize));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isTcpRecvBuf() {
		return tcpRecvBuf;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTcpRecvBuf(boolean newTcpRecvBuf) {
		boolean oldTcpRecvBuf = tcpRecvBuf;
		tcpRecvBuf = newTcpRecvBuf;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldTcpRecvBuf, tcpRecvBuf));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getTcpRecvBufSize() {
		return tcpRecvBufSize;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTcpRecvBufSize(long newTcpRecvBufSize) {
		long oldTcpRecvBufSize = tcpRecvBufSize;
		tcpRecvBufSize = newTcpRecvBufSize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldTcpRecvBufSize, tcpRecvBufSize));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 25:
				return basicSetCopyOptions(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	public long getId() {
		return id;
	}

	/**
	 * @generated
	 */
	public void setId(long newId) {
		long oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
		}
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
				return getId();
			case 1:
				return getHostName();
			case 2:
				return getHadrService();
			case 3:
				return getInstanceName();
			case 4:
				return getSynchronizationMode();
			case 5:
				return isClientReroute();
			case 6:
				return getAlternateHostName();
			case 7:
				return getAlternatePortNumber();
			case 8:
				return getTimeout();
			case 9:
				return getPeerWindowSize();
			case 10:
				return getReplayDelay();
			case 11:
				return getSpoolLimit();
			case 12:
				return isLogIndexBuild();
			case 13:
				return isIndexRec();
			case 14:
				return isInfiniteLogging();
			case 15:
				return getDatabaseRole();
			case 16:
				return isNoIpCheck();
			case 17:
				return isNoIpCheckValue();
			case 18:
				return getNatHostName();
			case 19:
				return isReadsOnStandby();
			case 20:
				return isReadsOnStandbyValue();
			case 21:
				return isPeerWaitLimit();
			case 22:
				return getPeerWaitLimitValue();
			case 23:
				return isStandbyIso();
			case 24:
				return getStandbyIsoValue();
			case 25:
				return getCopyOptions();
			case 26:
				return isBlockNonLogged();
			case 27:
				return isTcpSendBuf();
			case 28:
				return getTcpSendBufSize();
			case 29:
				return isTcpRecvBuf();
			case 30:
				return getTcpRecvBufSize();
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
				setId((Long)newValue);
				return;
			case 1:
				setHostName((String)newValue);
				return;
			case 2:
				setHadrService((String)newValue);
				return;
			case 3:
				setInstanceName((String)newValue);
				return;
			case 4:
				setSynchronizationMode((LUWHADRSynchronizationMode)newValue);
				return;
			case 5:
				setClientReroute((Boolean)newValue);
				return;
			case 6:
				setAlternateHostName((String)newValue);
				return;
			case 7:
				setAlternatePortNumber((Integer)newValue);
				return;
			case 8:
				setTimeout((Long)newValue);
				return;
			case 9:
				setPeerWindowSize((Long)newValue);
				return;
			case 10:
				setReplayDelay((Long)newValue);
				return;
			case 11:
				setSpoolLimit((Long)newValue);
				return;
			case 12:
				setLogIndexBuild((Boolean)newValue);
				return;
			case 13:
				setIndexRec((Boolean)newValue);
				return;
			case 14:
				setInfiniteLogging((Boolean)newValue);
				return;
			case 15:
				setDatabaseRole((LUWHADRDatabaseRole)newValue);
				return;
			case 16:
				setNoIpCheck((Boolean)newValue);
				return;
			case 17:
				setNoIpCheckValue((Boolean)newValue);
				return;
			case 18:
				setNatHostName((String)newValue);
				return;
			case 19:
				setReadsOnStandby((Boolean)newValue);
				return;
			case 20:
				setReadsOnStandbyValue((Boolean)newValue);
				return;
			case 21:
				setPeerWaitLimit((Boolean)newValue);
				return;
			case 22:
				setPeerWaitLimitValue((Long)newValue);
				return;
			case 23:
				setStandbyIso((Boolean)newValue);
				return;
			case 24:
				setStandbyIsoValue((LUWHADRStandbyIsolationLevelEnum)newValue);
				return;
			case 25:
				setCopyOptions((LUWLoadCopyOptions)newValue);
				return;
			case 26:
				setBlockNonLogged((Boolean)newValue);
				return;
			case 27:
				setTcpSendBuf((Boolean)newValue);
				return;
			case 28:
				setTcpSendBufSize((Long)newValue);
				return;
			case 29:
				setTcpRecvBuf((Boolean)newValue);
				return;
			case 30:
				setTcpRecvBufSize((Long)newValue);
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
				setId(ID_EDEFAULT);
				return;
			case 1:
				setHostName(HOST_NAME_EDEFAULT);
				return;
			case 2:
				setHadrService(HADR_SERVICE_EDEFAULT);
				return;
			case 3:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case 4:
				setSynchronizationMode(SYNCHRONIZATION_MODE_EDEFAULT);
				return;
			case 5:
				setClientReroute(CLIENT_REROUTE_EDEFAULT);
				return;
			case 6:
				setAlternateHostName(ALTERNATE_HOST_NAME_EDEFAULT);
				return;
			case 7:
				setAlternatePortNumber(ALTERNATE_PORT_NUMBER_EDEFAULT);
				return;
			case 8:
				setTimeout(TIMEOUT_EDEFAULT);
				return;
			case 9:
				setPeerWindowSize(PEER_WINDOW_SIZE_EDEFAULT);
				return;
			case 10:
				setReplayDelay(REPLAY_DELAY_EDEFAULT);
				return;
			case 11:
				setSpoolLimit(SPOOL_LIMIT_EDEFAULT);
				return;
			case 12:
				setLogIndexBuild(LOG_INDEX_BUILD_EDEFAULT);
				return;
			case 13:
				setIndexRec(INDEX_REC_EDEFAULT);
				return;
			case 14:
				setInfiniteLogging(INFINITE_LOGGING_EDEFAULT);
				return;
			case 15:
				setDatabaseRole(DATABASE_ROLE_EDEFAULT);
				return;
			case 16:
				setNoIpCheck(NO_IP_CHECK_EDEFAULT);
				return;
			case 17:
				setNoIpCheckValue(NO_IP_CHECK_VALUE_EDEFAULT);
				return;
			case 18:
				setNatHostName(NAT_HOST_NAME_EDEFAULT);
				return;
			case 19:
				setReadsOnStandby(READS_ON_STANDBY_EDEFAULT);
				return;
			case 20:
				setReadsOnStandbyValue(READS_ON_STANDBY_VALUE_EDEFAULT);
				return;
			case 21:
				setPeerWaitLimit(PEER_WAIT_LIMIT_EDEFAULT);
				return;
			case 22:
				setPeerWaitLimitValue(PEER_WAIT_LIMIT_VALUE_EDEFAULT);
				return;
			case 23:
				setStandbyIso(STANDBY_ISO_EDEFAULT);
				return;
			case 24:
				setStandbyIsoValue(STANDBY_ISO_VALUE_EDEFAULT);
				return;
			case 25:
				setCopyOptions((LUWLoadCopyOptions)null);
				return;
			case 26:
				setBlockNonLogged(BLOCK_NON_LOGGED_EDEFAULT);
				return;
			case 27:
				setTcpSendBuf(TCP_SEND_BUF_EDEFAULT);
				return;
			case 28:
				setTcpSendBufSize(TCP_SEND_BUF_SIZE_EDEFAULT);
				return;
			case 29:
				setTcpRecvBuf(TCP_RECV_BUF_EDEFAULT);
				return;
			case 30:
				setTcpRecvBufSize(TCP_RECV_BUF_SIZE_EDEFAULT);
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
				return id != ID_EDEFAULT;
			case 1:
				return HOST_NAME_EDEFAULT == null ? hostName != null : !HOST_NAME_EDEFAULT.equals(hostName);
			case 2:
				return HADR_SERVICE_EDEFAULT == null ? hadrService != null : !HADR_SERVICE_EDEFAULT.equals(hadrService);
			case 3:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case 4:
				return synchronizationMode != SYNCHRONIZATION_MODE_EDEFAULT;
			case 5:
				return clientReroute != CLIENT_REROUTE_EDEFAULT;
			case 6:
				return ALTERNATE_HOST_NAME_EDEFAULT == null ? alternateHostName != null : !ALTERNATE_HOST_NAME_EDEFAULT.equals(alternateHostName);
			case 7:
				return alternatePortNumber != ALTERNATE_PORT_NUMBER_EDEFAULT;
			case 8:
				return timeout != TIMEOUT_EDEFAULT;
			case 9:
				return peerWindowSize != PEER_WINDOW_SIZE_EDEFAULT;
			case 10:
				return replayDelay != REPLAY_DELAY_EDEFAULT;
			case 11:
				return spoolLimit != SPOOL_LIMIT_EDEFAULT;
			case 12:
				return logIndexBuild != LOG_INDEX_BUILD_EDEFAULT;
			case 13:
				return indexRec != INDEX_REC_EDEFAULT;
			case 14:
				return infiniteLogging != INFINITE_LOGGING_EDEFAULT;
			case 15:
				return databaseRole != DATABASE_ROLE_EDEFAULT;
			case 16:
				return noIpCheck != NO_IP_CHECK_EDEFAULT;
			case 17:
				return noIpCheckValue != NO_IP_CHECK_VALUE_EDEFAULT;
			case 18:
				return NAT_HOST_NAME_EDEFAULT == null ? natHostName != null : !NAT_HOST_NAME_EDEFAULT.equals(natHostName);
			case 19:
				return readsOnStandby != READS_ON_STANDBY_EDEFAULT;
			case 20:
				return readsOnStandbyValue != READS_ON_STANDBY_VALUE_EDEFAULT;
			case 21:
				return peerWaitLimit != PEER_WAIT_LIMIT_EDEFAULT;
			case 22:
				return peerWaitLimitValue != PEER_WAIT_LIMIT_VALUE_EDEFAULT;
			case 23:
				return standbyIso != STANDBY_ISO_EDEFAULT;
			case 24:
				return standbyIsoValue != STANDBY_ISO_VALUE_EDEFAULT;
			case 25:
				return copyOptions != null;
			case 26:
				return blockNonLogged != BLOCK_NON_LOGGED_EDEFAULT;
			case 27:
				return tcpSendBuf != TCP_SEND_BUF_EDEFAULT;
			case 28:
				return tcpSendBufSize != TCP_SEND_BUF_SIZE_EDEFAULT;
			case 29:
				return tcpRecvBuf != TCP_RECV_BUF_EDEFAULT;
			case 30:
				return tcpRecvBufSize != TCP_RECV_BUF_SIZE_EDEFAULT;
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
		result.append(" (id: ");
		result.append(id);
		result.append(", hostName: ");
		result.append(hostName);
		result.append(", hadrService: ");
		result.append(hadrService);
		result.append(", instanceName: ");
		result.append(instanceName);
		result.append(", synchronizationMode: ");
		result.append(synchronizationMode);
		result.append(", clientReroute: ");
		result.append(clientReroute);
		result.append(", alternateHostName: ");
		result.append(alternateHostName);
		result.append(", alternatePortNumber: ");
		result.append(alternatePortNumber);
		result.append(", timeout: ");
		result.append(timeout);
		result.append(", peerWindowSize: ");
		result.append(peerWindowSize);
		result.append(", replayDelay: ");
		result.append(replayDelay);
		result.append(", spoolLimit: ");
		result.append(spoolLimit);
		result.append(", logIndexBuild: ");
		result.append(logIndexBuild);
		result.append(", indexRec: ");
		result.append(indexRec);
		result.append(", infiniteLogging: ");
		result.append(infiniteLogging);
		result.append(", databaseRole: ");
		result.append(databaseRole);
		result.append(", noIpCheck: ");
		result.append(noIpCheck);
		result.append(", noIpCheckValue: ");
		result.append(noIpCheckValue);
		result.append(", natHostName: ");
		result.append(natHostName);
		result.append(", readsOnStandby: ");
		result.append(readsOnStandby);
		result.append(", readsOnStandbyValue: ");
		result.append(readsOnStandbyValue);
		result.append(", peerWaitLimit: ");
		result.append(peerWaitLimit);
		result.append(", peerWaitLimitValue: ");
		result.append(peerWaitLimitValue);
		result.append(", standbyIso: ");
		result.append(standbyIso);
		result.append(", standbyIsoValue: ");
		result.append(standbyIsoValue);
		result.append(", blockNonLogged: ");
		result.append(blockNonLogged);
		result.append(", tcpSendBuf: ");
		result.append(tcpSendBuf);
		result.append(", tcpSendBufSize: ");
		result.append(tcpSendBufSize);
		result.append(", tcpRecvBuf: ");
		result.append(tcpRecvBuf);
		result.append(", tcpRecvBufSize: ");
		result.append(tcpRecvBufSize);
		result.append(')');
		return result.toString();
	}
} //LUWSetupMultipleHADRDatabaseImpl
