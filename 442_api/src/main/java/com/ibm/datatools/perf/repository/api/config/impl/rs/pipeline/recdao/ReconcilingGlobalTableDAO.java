/*
 * Collects global table setting changes for one instance and database in memory, then replays them
 * onto another GlobalTableDAO when flush is called. Each save, update and delete method first
 * refuses calls made after flush. It then checks the IDs against those given to the constructor
 * and records the request keyed by its specification, so a later request for the same
 * specification replaces an earlier one. String and yes/no reads answer from pending requests
 * first and fall back to the supplied GlobalTableReader, while integer reads are refused. flush
 * may run only once; afterwards every recording method throws IllegalStateException.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.recdao;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader.GlobalTableAndTableSettingSpecification;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;

import java.sql.Connection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class is not thread safe. Instances are intended for a single
 * operation and should be thrown out after flush(), because their state
 * collects all save* requests that need to be handled via that one operation.
 */
public class ReconcilingGlobalTableDAO
  implements GlobalTableDAO 
{
  /**
   * Static because reconcile is static and traces through it.
   */
  private static final RsApiTracer tracer
    = RsApiTracer.getTracer( ReconcilingGlobalTableDAO.class );
  
  /**
   * Thrown by readIntegerParameter, the one read this class refuses.
   */
  private final String
    UNSUPPORTED_OPERATION_EXCEPTION_MESSAGE =
    ReconcilingGlobalTableDAO.class + " does not support "
    + "all methods"
    ;

  /**
   * Thrown by every recording method and by flush once wasFlushAlreadyInvoked is set.
   */
  private final String AFTER_FLUSH_ILLEGAL_STATE =
    ReconcilingGlobalTableDAO.class + " is supposed to be no longer use,"
    + " after flush() was called";

  /**
   * Pending integer saves keyed by specification; a key can map to null, because put also stores a
   * requested null.
   */
  private Map
    <
      GlobalTableAndTableSettingSpecification,
      Integer
    >
    saveIntegerParameterIfDifferentRequests =
    new HashMap
          <
            GlobalTableAndTableSettingSpecification,
            Integer
          >()
    ;

  /**
   * Specifications whose latest integer request was null, kept in step with the map above by
   * saveIntegerParameterIfDifferent.
   */
  private Set
    <
      GlobalTableAndTableSettingSpecification
    >
    saveIntegerParameterIfDifferent_NullRequests =
    new HashSet
          <
            GlobalTableAndTableSettingSpecification
          >()
    ;
    
  /**
   * Pending string saves; readStringParameter consults this map before the reader.
   */
  private Map
    <
      GlobalTableAndTableSettingSpecification,
      String
    >
    saveStringParameterIfDifferentRequests =
    new HashMap
          <
            GlobalTableAndTableSettingSpecification,
            String
          >()
    ;
    
  /**
   * Pending yes/no saves for this one database; readYesNoParameter consults this map before the
   * reader.
   */
  private Map
    <
      GlobalTableAndTableSettingSpecification,
      Boolean
    >
    saveYesNoParameterIfDifferentRequests =
    new HashMap
          <
            GlobalTableAndTableSettingSpecification,
            Boolean
          >()
    ;

    /**
     * Yes/no requests for every database of the instance; they are neither read back nor
     * reconciled, so the last put for a specification wins.
     */
    private Map
    <
      GlobalTableAndTableSettingSpecification,
      Boolean
    >
    updateYesNoParameterForAllDatabasesInInstance =
    new HashMap
          <
            GlobalTableAndTableSettingSpecification,
            Boolean
          >()
    ;

  /**
   * A set, so deleting the same specification twice is flushed as one delete.
   */
  private Set
    <
      GlobalTableAndTableSettingSpecification
    >
    deleteAllTableParametersRequests =
    new HashSet
          <
            GlobalTableAndTableSettingSpecification
          >()
    ;

  /**
   * Fixed at construction; recorded requests must carry these IDs, and flush replays every request
   * with them.
   */
  private final int instanceID;
  private final int databaseID;

  /**
   * Answers reads when nothing is pending for a specification.
   */
  private final GlobalTableReader globalTableReader;
  
  /**
   * Set only at the very end of flush, so it stays false if a forwarded call throws partway
   * through.
   */
  private boolean wasFlushAlreadyInvoked = false;
  
  /**
   * 
   * @param globalTableReader reader used for values that were not requested here
   * @param instanceID identifier of the instance
   * @param databaseID identifier of the database
   */
  public ReconcilingGlobalTableDAO
          (
            GlobalTableReader globalTableReader,
            int instanceID,
            int databaseID
          )
  {
    // No null check, so a null reader only fails when a read falls through to it.
    this.globalTableReader = globalTableReader;
    this.instanceID = instanceID;
    this.databaseID = databaseID;
  }
  
  /**
   * Throws IllegalStateException on a mismatch, so requests for another instance or database are
   * never recorded and later replayed under this DAO's IDs.
   */
  private void checkArguments(int instanceID, int databaseID)
  {
    if( this.instanceID != instanceID )
    {
      throw new IllegalStateException( "instanceIDs differ" );
    }
    if( this.databaseID != databaseID )
    {
      throw new IllegalStateException( "databaseIDs differ" );
    }
  }
 
  /**
   * Record a request to delete all parameters of the given global table
   * flag/setting for the specified instance and database.
   */
  @Override
  public void deleteAllTableParameters
                ( Connection connection,
                  int instanceID,
                  int databaseID,
                  GlobalTableAndTableSettingSpecification
                    tableAndTableFlag
                )
    throws PerformanceRepositoryDAOException
  {
    // Once flush has run, the collected state has already been applied, so further requests are
    // refused.
    if( wasFlushAlreadyInvoked )
    {
      throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
    }
    // The connection argument is not used here; only the connection passed to flush reaches the
    // database.
    checkArguments( instanceID, databaseID );
    
    // Deletes are not reconciled against saves for the same specification; both are kept and flush
    // orders them.
    deleteAllTableParametersRequests.add( tableAndTableFlag );
  }
    
 /**
  * Save temporarily requested global table integer flag/setting to be applied
  * with associate with specified instance and database.
  */
  @Override
  public void saveIntegerParameterIfDifferent
                ( Connection connection,
                  int instanceID,
                  int databaseID,
                  GlobalTableAndTableSettingSpecification
                    tableAndTableFlag,
                  Integer
                    newValue
                )
      throws PerformanceRepositoryDAOException
  {
    if( wasFlushAlreadyInvoked )
    {
      throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
    }
    checkArguments( instanceID, databaseID );
    
    // Reconciles only when a non-null value is already pending; a first request, or one following
    // a null request, is stored as it is. reconcile returns the current value, so 5 followed by 7
    // stores 7.
    if
      ( 
        saveIntegerParameterIfDifferentRequests
                  .get( tableAndTableFlag )
        !=
        null
      )
    {
      newValue
        = reconcile
            (
              tableAndTableFlag,
              saveIntegerParameterIfDifferentRequests
                .get( tableAndTableFlag ),
              newValue
            );      
    }

    saveIntegerParameterIfDifferentRequests
        .put
          (
            tableAndTableFlag,
            newValue
          )
      ;
    // Keeps the null set matching the latest request: 5 then null adds the key, and null then 5
    // removes it again.
    if( newValue != null )
    {
      saveIntegerParameterIfDifferent_NullRequests
          .remove
            (
              tableAndTableFlag
            )
          ;
    } else {
      saveIntegerParameterIfDifferent_NullRequests
            .add
              (
                tableAndTableFlag
              )
            ;
    }
  }

 /**
  * Save temporarily requested global table string flag/setting to be applied
  * with associate with specified instance and database.
  */
  @Override
  public void saveStringParameterIfDifferent
                ( Connection connection,
                  int instanceID,
                  int databaseID,
                  GlobalTableAndTableSettingSpecification
                    tableAndTableFlag,
                  String newValue
                )
    throws PerformanceRepositoryDAOException
  {
    if( wasFlushAlreadyInvoked )
    {
      throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
    }
    checkArguments( instanceID, databaseID );
    
    // Same last-wins rule as for integers; a stored null makes a later readStringParameter fall
    // through to the reader.
    if
      ( 
        saveStringParameterIfDifferentRequests
                  .get( tableAndTableFlag )
        !=
        null
      )
    {
      newValue
        = reconcile
            (
              tableAndTableFlag,
              saveStringParameterIfDifferentRequests
                .get( tableAndTableFlag ),
              newValue
            );      
    }

    saveStringParameterIfDifferentRequests
        .put
          (
            tableAndTableFlag,
            newValue
          )
      ;
  }
  
  /**
   * Save temporarily requested global table yes/no flag/setting to be applied
   * with associate with specified instance and database.
   */
  @Override
  public void saveYesNoParameterIfDifferent
                ( Connection connection,
                  int instanceID,
                  int databaseID,
                  GlobalTableAndTableSettingSpecification
                    tableAndTableFlag,
                  boolean newValue
                )
    throws PerformanceRepositoryDAOException
  {
    if( wasFlushAlreadyInvoked )
    {
      throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
    }
    checkArguments( instanceID, databaseID );
    
    // Values stored here come from a primitive boolean, so get returns null only when no request
    // exists.
    if
      ( 
        saveYesNoParameterIfDifferentRequests
                  .get( tableAndTableFlag )
        !=
        null
      )
    {
      // The Boolean returned by reconcile is unboxed back into the primitive parameter.
      newValue
            = reconcile
            (
              tableAndTableFlag,
              saveYesNoParameterIfDifferentRequests
                .get( tableAndTableFlag ),
              newValue
            );      
    }

    saveYesNoParameterIfDifferentRequests
        .put
          (
            tableAndTableFlag,
            newValue
          )
      ;
  }

  @Override
  public void updateYesNoParameterForAllDatabasesInInstance(
      Connection connection, int instanceID, GlobalTableAndTableSettingSpecification tableAndTableFlag, boolean newValue)
      throws PerformanceRepositoryDAOException {
    if( wasFlushAlreadyInvoked )
    {
      throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
    }
    // The field databaseID is passed as the second argument, so only the instance ID is compared
    // here.
    checkArguments( instanceID, databaseID );
    
    // Not reconciled; the latest value per specification is the one flush replays.
    updateYesNoParameterForAllDatabasesInInstance.put(
        tableAndTableFlag,
        newValue
      )
    ;
  }

  @Override
  public Integer
    readIntegerParameter
      (
        Connection connection,
        int instanceID,
        int databaseID,
        GlobalTableAndTableSettingSpecification
          tableAndTableFlag
      )
    throws PerformanceRepositoryDAOException
  {
    // Refused even when an integer request is pending.
    throw new UnsupportedOperationException
      (
        UNSUPPORTED_OPERATION_EXCEPTION_MESSAGE
      );
  }

  @Override
  public String
    readStringParameter
      (
        Connection connection,
        int instanceID,
        int databaseID,
        GlobalTableAndTableSettingSpecification
          tableAndTableFlag
      )
    throws PerformanceRepositoryDAOException
  {
      // Looks up the pending value by specification alone, without comparing the instanceID and
      // databaseID arguments to this DAO's IDs.
      String value
        = saveStringParameterIfDifferentRequests
            .get( tableAndTableFlag )
          ;
      // A pending null is treated like no request, so the reader answers instead.
      if( value != null )
      {
        return value;
      }
      
      // The reader receives the caller's IDs, not this DAO's fields.
      return globalTableReader
          .readStringParameter
              (
                connection,
                instanceID,
                databaseID,
                tableAndTableFlag
              );    
  }

  @Override
  public Boolean
    readYesNoParameter
      (
        Connection connection,
        int instanceID,
        int databaseID,
        GlobalTableAndTableSettingSpecification
          tableAndTableFlag
      )
    throws PerformanceRepositoryDAOException
  {
    // A pending yes/no save overrides the stored value, e.g. a pending false is returned without
    // touching the reader.
    Boolean value
      = saveYesNoParameterIfDifferentRequests
          .get( tableAndTableFlag )
        ;
    if( value != null )
    {
      return value;
    }
     
    return globalTableReader
        .readYesNoParameter
            (
              connection,
              instanceID,
              databaseID,
              tableAndTableFlag
            );
  }
 
  /**
   * Apply all requests collected via the save*, update* and delete* methods
   * to the given DAO for this instance and database.
   */
  public void flush
                ( GlobalTableDAO globalTableDAO,
                  Connection connection
                )
      throws PerformanceRepositoryDAOException
  {
    // A second flush would replay the same requests again, so it is refused.
    if( wasFlushAlreadyInvoked )
    {
      throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
    }

    // HashMap and HashSet iteration leaves the order unspecified within each group. The groups
    // themselves always run in this order: deletes, integers, null integers, strings, yes/no,
    // all-database yes/no.

    // Deletes run first, so for a given specification they are applied before any saves made in the
    // same flush.
    for
      (
         GlobalTableAndTableSettingSpecification
          tableAndSettingSpecification
        : deleteAllTableParametersRequests
      )
    {
      // Replayed with this DAO's IDs; the connection comes from the flush caller.
      globalTableDAO
        .deleteAllTableParameters
          (
            connection,
            instanceID, 
            databaseID,
            tableAndSettingSpecification
          );
    }

    // The key set also includes keys mapped to null, so those requests are forwarded here with
    // null as the value.
    for
      (
         GlobalTableAndTableSettingSpecification
          tableAndSettingSpecification
        : saveIntegerParameterIfDifferentRequests.keySet()
      )
    {
      globalTableDAO
        .saveIntegerParameterIfDifferent
          (
            connection,
            instanceID,
            databaseID,
            tableAndSettingSpecification,
            saveIntegerParameterIfDifferentRequests
              .get( tableAndSettingSpecification )
          );
    }

    // Each key here is also in the integer map with value null, so the target DAO is sent the null
    // request from both loops.
    for
      (
         GlobalTableAndTableSettingSpecification
          tableAndSettingSpecification
        : saveIntegerParameterIfDifferent_NullRequests
      )
    {
      globalTableDAO
        .saveIntegerParameterIfDifferent
          (
            connection,
            instanceID,
            databaseID,
            tableAndSettingSpecification,
            null
          );
    }
    
    // Null string values are forwarded as they were recorded.
    for
      (
         GlobalTableAndTableSettingSpecification
          tableAndSettingSpecification
        : saveStringParameterIfDifferentRequests.keySet()
      )
    {
      globalTableDAO
        .saveStringParameterIfDifferent
          (
            connection,
            instanceID,
            databaseID,
            tableAndSettingSpecification,
            saveStringParameterIfDifferentRequests
              .get( tableAndSettingSpecification )
          );
    }

    for
      (
         GlobalTableAndTableSettingSpecification
          tableAndSettingSpecification
        : saveYesNoParameterIfDifferentRequests.keySet()
      )
    {
      // Map values are never null here, so unboxing to the boolean parameter cannot fail.
      globalTableDAO
        .saveYesNoParameterIfDifferent
          (
            connection,
            instanceID,
            databaseID,
            tableAndSettingSpecification,
            saveYesNoParameterIfDifferentRequests
              .get( tableAndSettingSpecification )
          );
    }
    
    // All-database requests are replayed through updateYesNoParameterForAllDatabasesInInstance,
    // using this DAO's own instance ID.
    for
        (
            GlobalTableAndTableSettingSpecification
                tableAndSettingSpecification
            : updateYesNoParameterForAllDatabasesInInstance.keySet()
        )
    {
      // Each entry is sent once per specification with its latest value.
      globalTableDAO
          .updateYesNoParameterForAllDatabasesInInstance
              (
                  connection,
                  instanceID,
                  tableAndSettingSpecification,
                  updateYesNoParameterForAllDatabasesInInstance
                      .get( tableAndSettingSpecification )
              );
    }

    // Reached only when every forwarded call succeeded.
    wasFlushAlreadyInvoked = true;
  }

  /**
   * No reconciliation rules exist for global table settings;
   * the currently requested value wins.
   */
  private
  static
    <T>
    T reconcile
      (
        GlobalTableAndTableSettingSpecification tableAndTableFlag,
        T previouslyRequestedValue,
        T currentlyRequestedValue
      )
  {
    // The previous value is used only for tracing; it never influences the result.
    tracer.trace( IRsApiTracer.TraceLevel.DEBUG
        , " Reconcinling for " + tableAndTableFlag
          + " values: "
          + previouslyRequestedValue
          + " and "
          + currentlyRequestedValue
        );

      // Always traced, because no rule exists for any global specification.
      tracer.trace( IRsApiTracer.TraceLevel.DEBUG
          , " COULD NOT FIND RULE:: Reconcinling for " + tableAndTableFlag
            + " values: "
            + previouslyRequestedValue
            + " and "
            + currentlyRequestedValue
          );

    // For example, a previous 3 and a current 8 yield 8.
    return currentlyRequestedValue;
  }

}
