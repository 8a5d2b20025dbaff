package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum;

/**
 * A representation of the model object '
 * <em><b>LUW Manage Multiple HADR Command Standby Database Attributes</b></em>'.
 */
public interface LUWManageMultipleHADRCommandStandbyDatabaseAttributes extends
        LUWManageMultipleHADRCommandDatabaseAttributes {
    /**
     * Returns the value of the '<em><b>State</b></em>' attribute. The literals are from the enumeration
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum}.
     * 
     * @return the value of the '<em>State</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum
     * @see #setState(LUWHADRPairStateEnum)
     */
    LUWHADRPairStateEnum getState();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getState <em>State</em>}'
     * attribute.
     * 
     * @param value the new value of the '<em>State</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum
     * @see #getState()
     */
    void setState(LUWHADRPairStateEnum value);

    /**
     * Returns the value of the '<em><b>Synchronization Mode</b></em>' attribute. The literals are from the enumeration
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode}.
     * 
     * @return the value of the '<em>Synchronization Mode</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode
     * @see #setSynchronizationMode(LUWHADRSynchronizationMode)
     */
    LUWHADRSynchronizationMode getSynchronizationMode();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getSynchronizationMode <em>Synchronization Mode
     * </em>}' attribute.
     * 
     * @param value the new value of the '<em>Synchronization Mode</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode
     * @see #getSynchronizationMode()
     */
    void setSynchronizationMode(LUWHADRSynchronizationMode value);

    /**
     * Returns the value of the '<em><b>Connection Status</b></em>' attribute. The literals are from the enumeration
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum}.
     * 
     * @return the value of the '<em>Connection Status</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum
     * @see #setConnectionStatus(LUWHADRConnectionStatusEnum)
     */
    LUWHADRConnectionStatusEnum getConnectionStatus();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getConnectionStatus <em>Connection Status</em>}'
     * attribute.
     * 
     * @param value the new value of the '<em>Connection Status</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum
     * @see #getConnectionStatus()
     */
    void setConnectionStatus(LUWHADRConnectionStatusEnum value);

    /**
     * Returns the value of the '<em><b>Connection Changed Time</b></em>' attribute.
     * 
     * @return the value of the '<em>Connection Changed Time</em>' attribute.
     */
    String getConnectionChangedTime();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getConnectionChangedTime <em>Connection Changed Time
     * </em>}' attribute.
     * 
     * @param value the new value of the '<em>Connection Changed Time</em>' attribute.
     */
    void setConnectionChangedTime(String value);

    /**
     * Returns the value of the '<em><b>Standby Spool Limit</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Spool Limit</em>' attribute.
     */
    long getStandbySpoolLimit();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbySpoolLimit <em>Standby Spool Limit</em>}'
     * attribute.
     * 
     * @param value the new value of the '<em>Standby Spool Limit</em>' attribute.
     */
    void setStandbySpoolLimit(long value);

    /**
     * Returns the value of the '<em><b>Standby Replay Delay</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Replay Delay</em>' attribute.
     */
    long getStandbyReplayDelay();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbyReplayDelay <em>Standby Replay Delay</em>}'
     * attribute.
     * 
     * @param value the new value of the '<em>Standby Replay Delay</em>' attribute.
     */
    void setStandbyReplayDelay(long value);

    /**
     * Returns the value of the '<em><b>Standby Recv Replay Gap</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Recv Replay Gap</em>' attribute.
     */
    long getStandbyRecvReplayGap();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbyRecvReplayGap <em>Standby Recv Replay Gap
     * </em>}' attribute.
     * 
     * @param value the new value of the '<em>Standby Recv Replay Gap</em>' attribute.
     */
    void setStandbyRecvReplayGap(long value);

    /**
     * Returns the value of the '<em><b>Standby Recv Buf Percent</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Recv Buf Percent</em>' attribute.
     */
    int getStandbyRecvBufPercent();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbyRecvBufPercent <em>Standby Recv Buf Percent
     * </em>}' attribute.
     * 
     * @param value the new value of the '<em>Standby Recv Buf Percent</em>' attribute.
     */
    void setStandbyRecvBufPercent(int value);

    /**
     * Returns the value of the '<em><b>Reads On Standby</b></em>' attribute.
     * 
     * @return the value of the '<em>Reads On Standby</em>' attribute.
     */
    boolean isReadsOnStandby();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#isReadsOnStandby <em>Reads On Standby</em>}'
     * attribute.
     * 
     * @param value the new value of the '<em>Reads On Standby</em>' attribute.
     */
    void setReadsOnStandby(boolean value);

    /**
     * Returns the value of the '<em><b>Standby Replay Only Window Active</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Replay Only Window Active</em>' attribute.
     */
    boolean isStandbyReplayOnlyWindowActive();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#isStandbyReplayOnlyWindowActive <em>Standby Replay Only Window Active
     * </em>}' attribute.
     * 
     * @param value the new value of the '<em>Standby Replay Only Window Active</em>' attribute.
     */
    void setStandbyReplayOnlyWindowActive(boolean value);

    /**
     * Returns the value of the '<em><b>Standby Replay Only Window Start</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Replay Only Window Start</em>' attribute.
     */
    String getStandbyReplayOnlyWindowStart();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbyReplayOnlyWindowStart
     * <em>Standby Replay Only Window Start</em>}' attribute.
     * 
     * @param value the new value of the '<em>Standby Replay Only Window Start</em>' attribute.
     */
    void setStandbyReplayOnlyWindowStart(String value);

    /**
     * Returns the value of the '<em><b>Standby Replay Log File</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Replay Log File</em>' attribute.
     */
    String getStandbyReplayLogFile();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbyReplayLogFile
     * <em>Standby Replay Log File</em>}' attribute.
     * 
     * @param value the new value of the '<em>Standby Replay Log File</em>' attribute.
     */
    void setStandbyReplayLogFile(String value);

    /**
     * Returns the value of the '<em><b>Standby Replay Log Page</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Replay Log Page</em>' attribute.
     */
    long getStandbyReplayLogPage();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbyReplayLogPage
     * <em>Standby Replay Log Page</em>}' attribute.
     * 
     * @param value the new value of the '<em>Standby Replay Log Page</em>' attribute.
     */
    void setStandbyReplayLogPage(long value);

    /**
     * Returns the value of the '<em><b>Standby Replay Log Position</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Replay Log Position</em>' attribute.
     */
    long getStandbyReplayLogPosition();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbyReplayLogPosition
     * <em>Standby Replay Log Position</em>}' attribute.
     * 
     * @param value the new value of the '<em>Standby Replay Log Position</em>' attribute.
     */
    void setStandbyReplayLogPosition(long value);

    /**
     * Returns the value of the '<em><b>Standby Replay Log Time</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Replay Log Time</em>' attribute.
     */
    String getStandbyReplayLogTime();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbyReplayLogTime
     * <em>Standby Replay Log Time</em>}' attribute.
     * 
     * @param value the new value of the '<em>Standby Replay Log Time</em>' attribute.
     */
    void setStandbyReplayLogTime(String value);

    /**
     * Returns the value of the '<em><b>Standby Recv Buf Size</b></em>' attribute.
     * 
     * @return the value of the '<em>Standby Recv Buf Size</em>' attribute.
     */
    long getStandbyRecvBufSize();

    /**
     * Sets the value of the '
     * {@link LUWManageMultipleHADRCommandStandbyDatabaseAttributes#getStandbyRecvBufSize
     * <em>Standby Recv Buf Size</em>}' attribute.
     * 
     * @param value the new value of the '<em>Standby Recv Buf Size</em>' attribute.
     */
    void setStandbyRecvBufSize(long value);

} // LUWManageMultipleHADRCommandStandbyDatabaseAttributes
