package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LUW Manage Multiple HADR Command Database Attributes</b></em>'.
 */
public interface LUWManageMultipleHADRCommandDatabaseAttributes extends
        EObject {
    /**
     * Returns the value of the '<em><b>Role</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole}.
     *
     * @return the value of the '<em>Role</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole
     * @see #setRole(LUWHADRDatabaseRole)
     */
    LUWHADRDatabaseRole getRole();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getRole <em>Role</em>}' attribute.
     *
     * @param value the new value of the '<em>Role</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole
     * @see #getRole()
     */
    void setRole(LUWHADRDatabaseRole value);

    /**
     * Returns the value of the '<em><b>Member Host</b></em>' attribute.
     *
     * @return the value of the '<em>Member Host</em>' attribute.
     */
    String getMemberHost();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getMemberHost <em>Member Host
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Member Host</em>' attribute.
     */
    void setMemberHost(String value);

    /**
     * Returns the value of the '<em><b>Instance</b></em>' attribute.
     *
     * @return the value of the '<em>Instance</em>' attribute.
     */
    String getInstance();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getInstance <em>Instance
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Instance</em>' attribute.
     */
    void setInstance(String value);

    /**
     * Returns the value of the '<em><b>Log Gap</b></em>' attribute.
     *
     * @return the value of the '<em>Log Gap</em>' attribute.
     */
    long getLogGap();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getLogGap <em>Log Gap
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Log Gap</em>' attribute.
     */
    void setLogGap(long value);

    /**
     * Returns the value of the '<em><b>Log File</b></em>' attribute.
     *
     * @return the value of the '<em>Log File</em>' attribute.
     */
    String getLogFile();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getLogFile <em>Log File
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Log File</em>' attribute.
     */
    void setLogFile(String value);

    /**
     * Returns the value of the '<em><b>Log Page</b></em>' attribute.
     *
     * @return the value of the '<em>Log Page</em>' attribute.
     */
    long getLogPage();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getLogPage <em>Log Page
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Log Page</em>' attribute.
     */
    void setLogPage(long value);

    /**
     * Returns the value of the '<em><b>Log Position</b></em>' attribute.
     *
     * @return the value of the '<em>Log Position</em>' attribute.
     */
    long getLogPosition();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getLogPosition
     * <em>Log Position</em>}' attribute.
     *
     * @param value the new value of the '<em>Log Position</em>' attribute.
     */
    void setLogPosition(long value);

    /**
     * Returns the value of the '<em><b>Log Time</b></em>' attribute.
     *
     * @return the value of the '<em>Log Time</em>' attribute.
     */
    String getLogTime();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getLogTime <em>Log Time
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Log Time</em>' attribute.
     */
    void setLogTime(String value);

    /**
     * Returns the value of the '<em><b>Timeout</b></em>' attribute.
     *
     * @return the value of the '<em>Timeout</em>' attribute.
     */
    long getTimeout();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getTimeout <em>Timeout
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Timeout</em>' attribute.
     */
    void setTimeout(long value);

    /**
     * Returns the value of the '<em><b>Peer Wait Limit</b></em>' attribute.
     *
     * @return the value of the '<em>Peer Wait Limit</em>' attribute.
     */
    long getPeerWaitLimit();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getPeerWaitLimit <em>Peer Wait Limit
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Peer Wait Limit</em>' attribute.
     */
    void setPeerWaitLimit(long value);

    /**
     * Returns the value of the '<em><b>Peer Window</b></em>' attribute.
     *
     * @return the value of the '<em>Peer Window</em>' attribute.
     */
    long getPeerWindow();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getPeerWindow <em>Peer Window
     * </em>}' attribute.
     *
     * @param value the new value of the '<em>Peer Window</em>' attribute.
     */
    void setPeerWindow(long value);

    /**
     * Returns the value of the '<em><b>Sock Send Buf Requested</b></em>' attribute.
     *
     * @return the value of the '<em>Sock Send Buf Requested</em>' attribute.
     */
    long getSockSendBufRequested();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getSockSendBufRequested
     * <em>Sock Send Buf Requested</em>}' attribute.
     *
     * @param value the new value of the '<em>Sock Send Buf Requested</em>' attribute.
     */
    void setSockSendBufRequested(long value);

    /**
     * Returns the value of the '<em><b>Sock Send Buf Actual</b></em>' attribute.
     *
     * @return the value of the '<em>Sock Send Buf Actual</em>' attribute.
     */
    long getSockSendBufActual();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getSockSendBufActual
     * <em>Sock Send Buf Actual</em>}' attribute.
     *
     * @param value the new value of the '<em>Sock Send Buf Actual</em>' attribute.
     */
    void setSockSendBufActual(long value);

    /**
     * Returns the value of the '<em><b>Sock Recv Buf Requested</b></em>' attribute.
     *
     * @return the value of the '<em>Sock Recv Buf Requested</em>' attribute.
     */
    long getSockRecvBufRequested();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getSockRecvBufRequested
     * <em>Sock Recv Buf Requested</em>}' attribute.
     *
     * @param value the new value of the '<em>Sock Recv Buf Requested</em>' attribute.
     */
    void setSockRecvBufRequested(long value);

    /**
     * Returns the value of the '<em><b>Sock Recv Buf Actual</b></em>' attribute.
     *
     * @return the value of the '<em>Sock Recv Buf Actual</em>' attribute.
     */
    long getSockRecvBufActual();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getSockRecvBufActual
     * <em>Sock Recv Buf Actual</em>}' attribute.
     *
     * @param value the new value of the '<em>Sock Recv Buf Actual</em>' attribute.
     */
    void setSockRecvBufActual(long value);

    /**
     * Returns the value of the '<em><b>Current Log Wait Time</b></em>' attribute.
     *
     * @return the value of the '<em>Current Log Wait Time</em>' attribute.
     */
    double getCurrentLogWaitTime();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getCurrentLogWaitTime
     * <em>Current Log Wait Time</em>}' attribute.
     *
     * @param value the new value of the '<em>Current Log Wait Time</em>' attribute.
     */
    void setCurrentLogWaitTime(double value);

    /**
     * Returns the value of the '<em><b>Accumulated Log Wait Time</b></em>' attribute.
     *
     * @return the value of the '<em>Accumulated Log Wait Time</em>' attribute.
     */
    double getAccumulatedLogWaitTime();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getAccumulatedLogWaitTime
     * <em>Accumulated Log Wait Time</em>}' attribute.
     *
     * @param value the new value of the '<em>Accumulated Log Wait Time</em>' attribute.
     */
    void setAccumulatedLogWaitTime(double value);

    /**
     * Returns the value of the '<em><b>Log Wait Count</b></em>' attribute.
     *
     * @return the value of the '<em>Log Wait Count</em>' attribute.
     */
    long getLogWaitCount();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getLogWaitCount
     * <em>Log Wait Count</em>}' attribute.
     *
     * @param value the new value of the '<em>Log Wait Count</em>' attribute.
     */
    void setLogWaitCount(long value);

    /**
     * Returns the value of the '<em><b>Avarage Log Wait Time</b></em>' attribute.
     *
     * @return the value of the '<em>Avarage Log Wait Time</em>' attribute.
     */
    double getAvarageLogWaitTime();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getAvarageLogWaitTime
     * <em>Avarage Log Wait Time</em>}' attribute.
     *
     * @param value the new value of the '<em>Avarage Log Wait Time</em>' attribute.
     */
    void setAvarageLogWaitTime(double value);

    /**
     * Returns the value of the '<em><b>Connection Profile</b></em>' attribute.
     *
     * @return the value of the '<em>Connection Profile</em>' attribute.
     */
    Object getConnectionProfile();

    /**
     * Sets the value of the '{@link LUWManageMultipleHADRCommandDatabaseAttributes#getConnectionProfile
     * <em>Connection Profile</em>}' attribute.
     *
     * @param value the new value of the '<em>Connection Profile</em>' attribute.
     */
    void setConnectionProfile(Object value);

} // LUWManageMultipleHADRCommandDatabaseAttributes
