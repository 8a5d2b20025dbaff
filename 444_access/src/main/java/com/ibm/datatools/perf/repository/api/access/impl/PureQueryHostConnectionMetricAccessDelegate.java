/*
 * Serves metric requests of the pureQuery kind by creating PureQueryUpdateRequest objects and
 * answering metric queries with them. A caller first obtains a request through createUpdateRequest
 * with the PUREQUERY_REQUEST type and then passes it to getMetrics. getMetrics hands that request
 * and a filter to a new PureQueryAccess on each call. The delegate keeps no state between calls,
 * so each query stands on its own. Timestamp queries throw UnsupportedOperationException, and
 * captureLastRequest writes nothing to the stream.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.api.access.IMetricAccess;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestampList;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.access.request.impl.PureQueryUpdateRequest;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.io.OutputStream;

/**
 * Acts as a delegate for pureQuery RS metric access.
 * It creates PureQueryAccess objects to retrieve the metrics.
 * 
 */
public class PureQueryHostConnectionMetricAccessDelegate implements IMetricAccess {

    private static final String COPYRIGHT = 
        "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
        "5724-Y94\n" + //$NON-NLS-1$
        " Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
        "IBM Corp."; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    public IUpdateRequest createUpdateRequest( UpdateRequestType type ) {
        // Only the pureQuery request type is accepted; any other UpdateRequestType, for example,
        // ends in IllegalArgumentException rather than a null result.
        if( type == UpdateRequestType.PUREQUERY_REQUEST ) {
            return new PureQueryUpdateRequest();

        } else {
            throw new IllegalArgumentException( "can only handle pure query request" );
        }
    }

    /**
     * This method is not supported by pureQuery access
     * {@inheritDoc}
     */
    public DataTimestampList getAvailableDataTimestamps( UpdateRequestType type, int managedDatabaseId ) throws RSApiException {
        // Both overloads throw whatever type, database id or time is given, so callers cannot
        // obtain timestamp lists from this delegate.
        throw new UnsupportedOperationException( "getAvailableDataTimestamps is not supported by pureQuery access!" );
    }

    /**
     * This method is not supported by pureQuery access
     * {@inheritDoc}
     */
    public DataTimestampList getAvailableDataTimestamps( UpdateRequestType type, int managedDatabaseId, TimeDefinition time )
                                                                                                                              throws RSApiException {
        throw new UnsupportedOperationException( "getAvailableDataTimestamps is not supported by pureQuery access!" );
    }

    /**
     * {@inheritDoc}
     */
    public IMetricTreeNode getMetrics( TimeDefinition time, IUpdateRequest request ) throws RSApiException,
                                                                                    ProfileBaseException {
        // A freshly constructed MetricFilter is used when none is given, so the three-argument
        // overload always receives a non-null filter.
        return this.getMetrics( time, request, new MetricFilter() );
    }

    /**
     * {@inheritDoc}
     */
    public IMetricTreeNode getMetrics( TimeDefinition time, IUpdateRequest request, MetricFilter filter ) throws RSApiException,
                                                                                                         ProfileBaseException {
        // A new PureQueryAccess is built per call from the filter and the request; the time
        // argument is not passed on, so it plays no part in the result here.
        PureQueryAccess pureQueryAccess = new PureQueryAccess( filter, request );
        return pureQueryAccess.getMetrics();
    }

    /**
     * {@inheritDoc}
     */
    public void captureLastRequest( OutputStream out ) throws RSAccessException {
    }

}
