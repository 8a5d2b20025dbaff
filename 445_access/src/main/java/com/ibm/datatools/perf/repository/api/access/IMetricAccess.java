package com.ibm.datatools.perf.repository.api.access;

import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestampList;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.io.OutputStream;

/**
 * Interface to access metrics.
 * 
 */
public interface IMetricAccess
{
    /**
     * Returns the metrics for the provided time range and the selection defined by
     * the provided {@link IUpdateRequest}-parameter.<br>
     * If no metrics are available, this method will return null.<br>
     * Check the field {@link IMetricTreeNode#isKeyHierachy()} to find out if time is the primary
     * key in the hierarchy or not.
     * 
     * To obtain raw values pass TimeRange.RAW_TIME_RANGE for the timeRange argument.
     * 
     * @param timeRange
     * @param loadRequest
     * @return
     * @throws RSApiException 
     * @throws ProfileBaseException 
     */
    IMetricTreeNode getMetrics(TimeDefinition timeRange, IUpdateRequest loadRequest) throws RSApiException, ProfileBaseException;

    /**
     * Returns the metrics for the provided time range and the selection defined by the provided
     * {@link IUpdateRequest}-object.<br>
     * If no metrics are available, this method will return null.<br>
     * Check the field {@link IMetricTreeNode#isKeyHierachy()} to find out if time is the primary
     * key in the hierarchy or not.
     * 
     * <b>Information:</b><br>
     * <ul>
     * <li>Currently only the filters on instances (e.g. timeSpent), operators (e.g. equal) and
     * partition (e.g. container) are supported.</li>
     * <li>The method does not support filters in the hierarchies of metrics. An exception will be
     * thrown.</li>
     * <li>The method does not support several timeSpent instances, several operators or several
     * partition, if they are also used as a hierarchy. In that case an exception will be thrown.</li>
     * </ul>
     * 
     * To obtain raw values pass TimeRange.RAW_TIME_RANGE for the timeRange argument.
     * 
     * @param timeRange
     * @param loadRequest
     * @param filter
     * @return
     * @throws RSApiException 
     * @throws ProfileBaseException 
     */
    IMetricTreeNode getMetrics(TimeDefinition timeRange, IUpdateRequest loadRequest,
            MetricFilter filter) throws RSApiException, ProfileBaseException;

    /**
     * Gets the available timestamps for an {@link UpdateRequestType} and for the provided data
     * level.<br>
     * The data level refers to the {@link UpdateRequestType#getTimeAggregationKey()} of each
     * {@link DataTimestampList}.
     * 
     * @param updateType
     * @param dataLevel
     * @return
     * @throws RSApiException 
     */
    DataTimestampList getAvailableDataTimestamps(UpdateRequestType updateType, int dataLevel) throws RSApiException;

    /**
     * Gets the available timestamps of a given {@link UpdateRequestType} and {@link TimeRange} for the identified data
     * level.<br>
     * The data level refers to the {@link UpdateRequestType#getTimeAggregationKey()} of each
     * {@link DataTimestampList}.
     * 
     * @param updateType
     * @param dataLevel
     * @param timeRange
     * @return
     * @throws RSApiException 
     */
    DataTimestampList getAvailableDataTimestamps(UpdateRequestType updateType, int dataLevel, TimeDefinition timeRange) throws RSApiException;

    /**
     * Creates an {@link IUpdateRequest}-instance of the specified type.<br>
     * The status of the {@link IUpdateRequest} is set to {@link IUpdateRequest#INVALID}. It has to
     * be set to {@link IUpdateRequest#VALID} by the user. This must only be done, if all request
     * parameters are set correctly for the update request.
     * 
     * @param type
     * @return
     */
    IUpdateRequest createUpdateRequest(UpdateRequestType type);

    /**
     * This method saves the XML content of the last update request to a given output stream.
     * 
     * @param outputStream
     * @throws RSAccessException 
     */
    void captureLastRequest(OutputStream outputStream) throws RSAccessException;
}
