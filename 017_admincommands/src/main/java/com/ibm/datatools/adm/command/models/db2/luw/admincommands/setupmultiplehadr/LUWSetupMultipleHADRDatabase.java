package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LUWSetupMultipleHADRDatabase</b></em>'.
 * @model
 * @generated
 */
public interface LUWSetupMultipleHADRDatabase extends EObject {
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @generated
	 */
	long getId();

	/**
	 * Sets the value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @generated
	 */
	void setId(long value);

	/**
	 * Returns the value of the '<em><b>HostName</b></em>' attribute.
	 * @generated
	 */
	String getHostName();

	/**
	 * Sets the value of the '{@link #getHostName() <em>HostName</em>}' attribute.
	 * @generated
	 */
	void setHostName(String value);

	/**
	 * Returns the value of the '<em><b>HadrService</b></em>' attribute.
	 * @generated
	 */
	String getHadrService();

	/**
	 * Sets the value of the '{@link #getHadrService() <em>HadrService</em>}' attribute.
	 * @generated
	 */
	void setHadrService(String value);

	/**
	 * Returns the value of the '<em><b>InstanceName</b></em>' attribute.
	 * @generated
	 */
	String getInstanceName();

	/**
	 * Sets the value of the '{@link #getInstanceName() <em>InstanceName</em>}' attribute.
	 * @generated
	 */
	void setInstanceName(String value);

	/**
	 * Returns the value of the '<em><b>SynchronizationMode</b></em>' attribute.
	 * @generated
	 */
	LUWHADRSynchronizationMode getSynchronizationMode();

	/**
	 * Sets the value of the '{@link #getSynchronizationMode() <em>SynchronizationMode</em>}' attribute.
	 * @generated
	 */
	void setSynchronizationMode(LUWHADRSynchronizationMode value);

	/**
	 * Returns the value of the '<em><b>ClientReroute</b></em>' attribute.
	 * @generated
	 */
	boolean isClientReroute();

	/**
	 * Sets the value of the '{@link #isClientReroute() <em>ClientReroute</em>}' attribute.
	 * @generated
	 */
	void setClientReroute(boolean value);

	/**
	 * Returns the value of the '<em><b>AlternateHostName</b></em>' attribute.
	 * @generated
	 */
	String getAlternateHostName();

	/**
	 * Sets the value of the '{@link #getAlternateHostName() <em>AlternateHostName</em>}' attribute.
	 * @generated
	 */
	void setAlternateHostName(String value);

	/**
	 * Returns the value of the '<em><b>AlternatePortNumber</b></em>' attribute.
	 * @generated
	 */
	int getAlternatePortNumber();

	/**
	 * Sets the value of the '{@link #getAlternatePortNumber() <em>AlternatePortNumber</em>}' attribute.
	 * @generated
	 */
	void setAlternatePortNumber(int value);

	/**
	 * Returns the value of the '<em><b>Timeout</b></em>' attribute.
	 * @generated
	 */
	long getTimeout();

	/**
	 * Sets the value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * @generated
	 */
	void setTimeout(long value);

	/**
	 * Returns the value of the '<em><b>PeerWindowSize</b></em>' attribute.
	 * @generated
	 */
	long getPeerWindowSize();

	/**
	 * Sets the value of the '{@link #getPeerWindowSize() <em>PeerWindowSize</em>}' attribute.
	 * @generated
	 */
	void setPeerWindowSize(long value);

	/**
	 * Returns the value of the '<em><b>ReplayDelay</b></em>' attribute.
	 * @generated
	 */
	long getReplayDelay();

	/**
	 * Sets the value of the '{@link #getReplayDelay() <em>ReplayDelay</em>}' attribute.
	 * @generated
	 */
	void setReplayDelay(long value);

	/**
	 * Returns the value of the '<em><b>SpoolLimit</b></em>' attribute.
	 * @generated
	 */
	long getSpoolLimit();

	/**
	 * Sets the value of the '{@link #getSpoolLimit() <em>SpoolLimit</em>}' attribute.
	 * @generated
	 */
	void setSpoolLimit(long value);

	/**
	 * Returns the value of the '<em><b>LogIndexBuild</b></em>' attribute.
	 * @generated
	 */
	boolean isLogIndexBuild();

	/**
	 * Sets the value of the '{@link #isLogIndexBuild() <em>LogIndexBuild</em>}' attribute.
	 * @generated
	 */
	void setLogIndexBuild(boolean value);

	/**
	 * Returns the value of the '<em><b>IndexRec</b></em>' attribute.
	 * @generated
	 */
	boolean isIndexRec();

	/**
	 * Sets the value of the '{@link #isIndexRec() <em>IndexRec</em>}' attribute.
	 * @generated
	 */
	void setIndexRec(boolean value);

	/**
	 * Returns the value of the '<em><b>InfiniteLogging</b></em>' attribute.
	 * @generated
	 */
	boolean isInfiniteLogging();

	/**
	 * Sets the value of the '{@link #isInfiniteLogging() <em>InfiniteLogging</em>}' attribute.
	 * @generated
	 */
	void setInfiniteLogging(boolean value);

	/**
	 * Returns the value of the '<em><b>DatabaseRole</b></em>' attribute.
	 * @generated
	 */
	LUWHADRDatabaseRole getDatabaseRole();

	/**
	 * Sets the value of the '{@link #getDatabaseRole() <em>DatabaseRole</em>}' attribute.
	 * @generated
	 */
	void setDatabaseRole(LUWHADRDatabaseRole value);

	/**
	 * Returns the value of the '<em><b>NoIpCheck</b></em>' attribute.
	 * @generated
	 */
	boolean isNoIpCheck();

	/**
	 * Sets the value of the '{@link #isNoIpCheck() <em>NoIpCheck</em>}' attribute.
	 * @generated
	 */
	void setNoIpCheck(boolean value);

	/**
	 * Returns the value of the '<em><b>NoIpCheckValue</b></em>' attribute.
	 * @generated
	 */
	boolean isNoIpCheckValue();

	/**
	 * Sets the value of the '{@link #isNoIpCheckValue() <em>NoIpCheckValue</em>}' attribute.
	 * @generated
	 */
	void setNoIpCheckValue(boolean value);

	/**
	 * Returns the value of the '<em><b>NatHostName</b></em>' attribute.
	 * @generated
	 */
	String getNatHostName();

	/**
	 * Sets the value of the '{@link #getNatHostName() <em>NatHostName</em>}' attribute.
	 * @generated
	 */
	void setNatHostName(String value);

	/**
	 * Returns the value of the '<em><b>ReadsOnStandby</b></em>' attribute.
	 * @generated
	 */
	boolean isReadsOnStandby();

	/**
	 * Sets the value of the '{@link #isReadsOnStandby() <em>ReadsOnStandby</em>}' attribute.
	 * @generated
	 */
	void setReadsOnStandby(boolean value);

	/**
	 * Returns the value of the '<em><b>ReadsOnStandbyValue</b></em>' attribute.
	 * @generated
	 */
	boolean isReadsOnStandbyValue();

	/**
	 * Sets the value of the '{@link #isReadsOnStandbyValue() <em>ReadsOnStandbyValue</em>}' attribute.
	 * @generated
	 */
	void setReadsOnStandbyValue(boolean value);

	/**
	 * Returns the value of the '<em><b>PeerWaitLimit</b></em>' attribute.
	 * @generated
	 */
	boolean isPeerWaitLimit();

	/**
	 * Sets the value of the '{@link #isPeerWaitLimit() <em>PeerWaitLimit</em>}' attribute.
	 * @generated
	 */
	void setPeerWaitLimit(boolean value);

	/**
	 * Returns the value of the '<em><b>PeerWaitLimitValue</b></em>' attribute.
	 * @generated
	 */
	long getPeerWaitLimitValue();

	/**
	 * Sets the value of the '{@link #getPeerWaitLimitValue() <em>PeerWaitLimitValue</em>}' attribute.
	 * @generated
	 */
	void setPeerWaitLimitValue(long value);

	/**
	 * Returns the value of the '<em><b>StandbyIso</b></em>' attribute.
	 * @generated
	 */
	boolean isStandbyIso();

	/**
	 * Sets the value of the '{@link #isStandbyIso() <em>StandbyIso</em>}' attribute.
	 * @generated
	 */
	void setStandbyIso(boolean value);

	/**
	 * Returns the value of the '<em><b>StandbyIsoValue</b></em>' attribute.
	 * @generated
	 */
	LUWHADRStandbyIsolationLevelEnum getStandbyIsoValue();

	/**
	 * Sets the value of the '{@link #getStandbyIsoValue() <em>StandbyIsoValue</em>}' attribute.
	 * @generated
	 */
	void setStandbyIsoValue(LUWHADRStandbyIsolationLevelEnum value);

	/**
	 * Returns the value of the '<em><b>CopyOptions</b></em>' containment reference.
	 * @generated
	 */
	LUWLoadCopyOptions getCopyOptions();

	/**
	 * Sets the value of the '{@link #getCopyOptions() <em>CopyOptions</em>}' reference.
	 * @generated
	 */
	void setCopyOptions(LUWLoadCopyOptions value);

	/**
	 * Returns the value of the '<em><b>BlockNonLogged</b></em>' attribute.
	 * @generated
	 */
	boolean isBlockNonLogged();

	/**
	 * Sets the value of the '{@link #isBlockNonLogged() <em>BlockNonLogged</em>}' attribute.
	 * @generated
	 */
	void setBlockNonLogged(boolean value);

	/**
	 * Returns the value of the '<em><b>TcpSendBuf</b></em>' attribute.
	 * @generated
	 */
	boolean isTcpSendBuf();

	/**
	 * Sets the value of the '{@link #isTcpSendBuf() <em>TcpSendBuf</em>}' attribute.
	 * @generated
	 */
	void setTcpSendBuf(boolean value);

	/**
	 * Returns the value of the '<em><b>TcpSendBufSize</b></em>' attribute.
	 * @generated
	 */
	long getTcpSendBufSize();

	/**
	 * Sets the value of the '{@link #getTcpSendBufSize() <em>TcpSendBufSize</em>}' attribute.
	 * @generated
	 */
	void setTcpSendBufSize(long value);

	/**
	 * Returns the value of the '<em><b>TcpRecvBuf</b></em>' attribute.
	 * @generated
	 */
	boolean isTcpRecvBuf();

	/**
	 * Sets the value of the '{@link #isTcpRecvBuf() <em>TcpRecvBuf</em>}' attribute.
	 * @generated
	 */
	void setTcpRecvBuf(boolean value);

	/**
	 * Returns the value of the '<em><b>TcpRecvBufSize</b></em>' attribute.
	 * @generated
	 */
	long getTcpRecvBufSize();

	/**
	 * Sets the value of the '{@link #getTcpRecvBufSize() <em>TcpRecvBufSize</em>}' attribute.
	 * @generated
	 */
	void setTcpRecvBufSize(long value);
} // LUWSetupMultipleHADRDatabase
