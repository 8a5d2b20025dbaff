package com.ibm.datatools.perf.repository.api.access;

import com.ibm.datatools.perf.repository.api.access.alerts.IAlert;
import com.ibm.datatools.perf.repository.api.access.filter.AlertFilter;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;

import java.util.Calendar;

/**
 * Interface to access alerts.
 * 
 */
public interface IAlertAccess
{
    /**
     * Gets the alerts matching the provided {@link AlertFilter}.<br>
     * If no alert matches a filter, an empty Array will be returned.<br>
     * If alerts for an {@link IPartition} are searched, the {@link AlertFilter} will be the type
     * {@link IPartitionAlertFilter} and its method
     * {@link IPartitionAlertFilter#setPartition(IPartition)} must be used.
     * 
     * @param filter
     * @return
     * @throws RSApiException 
     * 
     * @see AlertFilter
     * @see AlertType
     * @see IAlert
     */
    IAlert[] getAlerts(AlertFilter filter) throws RSApiException;

    /**
     * Returns the alert object for a supplied alert id.
     * 
     * @param alertId the id of the alert to return
     *
     * @return the alert with the given id, or null if there is no such alert
     * 
     * @throws RSApiException if the id cannot be found in the repository
     */
    IAlert getAlert(String alertId) throws RSApiException;
    
    /**
     * Gets the {@link Calendar} timestamp of the earliest alert matching a {@link AlertFilter}.<br>
     * If no alert matches a filter, null will be returned.<br>
     * 
     * @param filter
     * @return
     * @throws RSApiException 
     * 
     * @see AlertFilter
     */
    Calendar getTimestampOfFirstAlert(AlertFilter filter) throws RSApiException;
    
    /**
     * Update the associated repository data for the supplied {@link IAlert}.<br>
     * Supplied object must be taken from a previous call of {@link #getAlerts(AlertFilter)}.<br>
     * This functionality may be protected and requires special rights.<br>
     * 
     * @param alert
     * @throws RSApiException if an exception occurs 
     */
    void updateAlert(final IAlert alert) throws RSApiException;

    /**
     * Delete the associated repository data for the supplied {@link IAlert}.<br>
     * Supplied object must be taken from a previous call of {@link #getAlerts(AlertFilter)}.<br>
     * This functionality may be protected and requires special rights.<br>
     * 
     * @param alert
     * @throws RSApiException if an exception occurs 
     */
    void deleteAlert(final IAlert alert) throws RSApiException;
}
