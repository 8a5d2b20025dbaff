package com.ibm.datatools.perf.repository.api.access.alerts;

import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

import java.util.Calendar;

/**
 * Interface to represent an Alert of a configured Alert type.<br>
 * Alerts from different alert types can have a different structure if they are assigned with
 * different {@link AlertCategory}.<br>
 * 
 * @see AlertType
 * @see AlertCategory
 */
public interface IAlert
{
    /**
     * This method returns an Id that is unique through all alerts of all categories and through all
     * alerts of all repository servers.<br>
     * It might be also possible that <code>getAlertId()</code> is unique, but this depends on what
     * was implemented in the agents.
     * 
     * @return
     */
    String getUniqueID();

    /**
     * This method returns an Id that is unique through all alerts of all categories and through all
     * alerts of all repository servers.<br>
     * It might be also possible that <code>getAlertId()</code> is unique, but this depends on what
     * was implemented in the agents.<br>
     * However, to be compatible with the existing implementation of the repository server, the
     * method must be implemented like this:<br>
     * <code>= new Long(getAlertId()).longValue();</code>
     * The {@link Long} but be passed with its primitive type {@link Long#longValue()}.
     * 
     * @return
     * 
     * @see AlertKey
     */
    long getAlertID();

    /**
     * This method returns the partition associated with the alerts.
     * 
     * @return
     */
    IPartition getPartition();

    /**
     * This method returns the Id of the {@link AlertType} that belongs to the Alert.
     * 
     * @return
     */
    String getAlertTypeId();

    /**
     * This method returns a Calendar object which represents the time when the data collector
     * raised the alert. It is possible that the behavior is slightly changed if Repository Server
     * is started with the parameter useLocalTimeZone=true.<br>
     * If the data must be converted to a String, the
     * {@link PDUtils#getDateString(Calendar, boolean, Locale)}.<br>
     * 
     * @return
     */
    Calendar getAlertTimestamp();

    /**
     * This method returns the comment of the alert.
     * 
     * @return String or null if no comment exists
     */
    String getAlertComment();

    /**
     * This method updates the comment for the Alert and saves the changes.<br>
     * This is a protected functionality and requires permission.<br>
     * The change will not be reflected at the object, but only in the repository.<br>
     * If the changes should be refreshed in this instance of the object, the object must be queried
     * again.<br>
     * Because of that the alerts may be updated parallel by several users at the same time, the
     * changes are not reflected directly. If unique access is necessary, a global lock method with
     * timestamps and user lock must be established.
     * 
     * @param alertComment new alert comment
     */
    void setAlertComment(String alertComment);

    /**
     * This method returns the database name associated with this alert.
     * 
     * @return String or null if no database name is associated with the alert
     */
    String getDatabaseName();

    /**
     * This method returns the unique database id associated with this alert.
     * 
     * @return
     */
    int getDatbaseUniqueId();

    /**
     * This method returns the severity of the alert. If multiple alerts for one object are stored, the
     * alert with the highest severity should be returned.<br>
     * This method might not be available for all alerts, in which case the method <code>getSeverity</code> can be
     * ignored.
     * 
     * @return
     */
    AlertSeverity getSeverity();

}
