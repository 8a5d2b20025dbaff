/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.ibm.datatools.appmgmt.profiler.client.config;

public interface TraceMethodInfo
{

}
