/*
 * Holds a timestamp and an execution status for a run, each readable and replaceable through plain
 * accessors; the constructor stores both references as given, including null.
 */
package com.ibm.datatools.deployment.manager.core.deploy.runtime;

import java.util.Date;

import org.eclipse.core.runtime.IStatus;

public class RunItResult
{
  protected Date timestamp;
  protected IStatus executionStatus;

  public RunItResult(Date timestamp, IStatus execStatus)
  {
    this.timestamp = timestamp;
    this.executionStatus = execStatus;
  }

  public Date getTimestamp() {
    return this.timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  public IStatus getExecutionStatus() {
    return this.executionStatus;
  }

  public void setExecutionStatus(IStatus executionStatus) {
    this.executionStatus = executionStatus;
  }
}
