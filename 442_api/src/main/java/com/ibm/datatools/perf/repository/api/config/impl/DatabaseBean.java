package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.config.MonitoringStatus;

/**
 * Helper class that holds database related information.
 */
public class DatabaseBean
{
  Integer                 databaseID;
  String                  connectionName;
  MonitoringStatus        monitoringStatus;

  /**
   * @return the collected data
   */
  @Override
  public String toString()
  {
    // A null monitoringStatus, ID or connection name
    // prints as "null".
    return new StringBuilder().append("{").append(this.databaseID).append(",").append(this.connectionName).append(",")
        .append(this.monitoringStatus == null ? null : this.monitoringStatus.name()).append("}").toString();
  }
}
