/*
 * Lists the states a task can be in and translates them to and from two external status types:
 * EventStatusType for workloads and SQLInfoStatus for single queries. parse turns incoming status
 * text into a constant. The two conversion methods go the other way, and NotifiableAdaptor uses
 * them when it builds a notification for the listener it wraps.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.wcc.EventStatusType;

/**
 * WIAStatus defines the current status of a WIA query/workload task
 */
public enum WIAStatus
{
  //the status of task
  //Note: if you add a new enum here, update the parse method accordingly
  
  ///Task is started
  STARTED,
  /// Task is being cancelled
  CANCELING,
  ///Task is cancelled
  CANCELLED,
  ///Task is completed
  COMPLETED,
  ///Task is failed
  FAILED,
  ///Task is something else
  OTHER;
  /**
   * Tries this enum's own names first, with an exact, case-sensitive match. An unknown name makes
   * valueOf throw IllegalArgumentException, which sends the name on to the workload mapping and
   * then the single-query mapping. A null name makes valueOf throw NullPointerException, which is
   * not caught here.
   */
  public static WIAStatus parse(String name)
  {
    try {
      WIAStatus status =  WIAStatus.valueOf(name);
      return status;
    }
    catch( IllegalArgumentException e)
    {
      // The name is first resolved through EventStatusType.getStatus. If the result is none of the
      // five mapped workload states, the name is compared with the SQLInfoStatus names, ignoring
      // case.
      EventStatusType wc_status =  EventStatusType.getStatus(name);
      if( EventStatusType.RUNNING == wc_status)
      {
        return  WIAStatus.STARTED;
      }
      else if( EventStatusType.CANCELLING == wc_status)
      {
        return WIAStatus.CANCELING;
      }
      else if( EventStatusType.CANCELLED == wc_status)
      {
        return WIAStatus.CANCELLED;
      }
      else if( EventStatusType.FINISHED == wc_status)
      {
        return WIAStatus.COMPLETED;
      }
      else if( EventStatusType.ABEND == wc_status)
      {
        return WIAStatus.FAILED;
      }
      //single query status names
      else if( name.equalsIgnoreCase( SQLInfoStatus.STARTED.toString()))
      {
        return WIAStatus.STARTED;
      }
      else if( name.equalsIgnoreCase( SQLInfoStatus.CANCELING.toString()))
      {
        return WIAStatus.CANCELING;
      }
      else if( name.equalsIgnoreCase( SQLInfoStatus.CANCELLED.toString()))
      {
        return WIAStatus.CANCELLED;
      }
      else if( name.equalsIgnoreCase( SQLInfoStatus.COMPLETED.toString()))
      {
        return WIAStatus.COMPLETED;
      }
      else if( name.equalsIgnoreCase( SQLInfoStatus.FAILED.toString()))
      {
        return WIAStatus.FAILED;
      }
    }
    // Reached when no mapping matched, so unrecognized text becomes OTHER instead of an exception.
    return WIAStatus.OTHER;
  }
  /**
   * OTHER has no case and falls past the switch, so converting it reports ABEND.
   */
  public EventStatusType toEventStatusType()
  {
    switch( this)
    {
      case STARTED:
        return EventStatusType.RUNNING;
      case CANCELING:
        return EventStatusType.CANCELLING;
      case CANCELLED:
        return EventStatusType.CANCELLED;
      case COMPLETED:
        return EventStatusType.FINISHED;
      case FAILED:
        return EventStatusType.ABEND;
    }
    
    return EventStatusType.ABEND;
  }
  /**
   * As above, OTHER falls past the switch and is reported as FAILED.
   */
  public SQLInfoStatus toSQLInfoStatus()
  {
    switch( this)
    {
      case STARTED:
        return SQLInfoStatus.STARTED;
      case CANCELING:
        return SQLInfoStatus.CANCELING;
      case CANCELLED:
        return SQLInfoStatus.CANCELLED;
      case COMPLETED:
        return SQLInfoStatus.COMPLETED;
      case FAILED:
        return SQLInfoStatus.FAILED;
      }
    return SQLInfoStatus.FAILED;
  }
  
}
