/*
 * Buffers instance table setting changes for one schema and replays them onto another
 * InstanceTableDAO when flush is called. Integer and yes/no saves for a specification that is
 * already pending are merged by reconcile. For certain history and parameter settings, reconcile
 * keeps true if either request is true and keeps the smaller of two integers; string saves simply
 * overwrite. Reads for this schema answer from pending requests first and otherwise go to the
 * InstanceTableReader. Saves must name the constructor's schema, and after the single allowed
 * flush every save throws IllegalStateException.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.recdao;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.HistoryDataTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.ParameterTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.TableAndSettingSpecification;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

/**
 * The maps are plain HashMaps with no locking, and an instance cannot record further saves after
 * one flush.
 */
public class ReconcilingInstanceTableDAO
  implements InstanceTableDAO 
{
  private static final RsApiTracer tracer
    = RsApiTracer.getTracer( ReconcilingInstanceTableDAO.class );
  
  /**
   * Answers reads for other schemas, and for specifications that have no pending value.
   */
  private final InstanceTableReader instanceTableReader;
  
  private final String
    UNSUPPORTED_OPERATION_EXCEPTION_MESSAGE =
    ReconcilingInstanceTableDAO.class + " does not support "
    + "all methods"
    ;

  /**
   * Thrown by each save method and by flush once wasFlushAlreadyInvoked is set.
   */
  private final String AFTER_FLUSH_ILLEGAL_STATE =
    ReconcilingInstanceTableDAO.class + " is supposed to be no longer use,"
    + " after flush() was called";
  
  /**
   * Values come from an int parameter, so they are never null; get returning null means no
   * request.
   */
  private Map
    <
      TableAndSettingSpecification,
      Integer
    >
    saveIntegerParameterIfDifferentRequests =
    new HashMap
          <
            TableAndSettingSpecification,
            Integer
          >()
    ;

  /**
   * Pending yes/no saves, replayed through saveYesNoParameterIfDifferent.
   */
  private Map
    <
      TableAndSettingSpecification,
      Boolean
    >
    saveBooleanParameterIfDifferentRequests =
    new HashMap
          <
            TableAndSettingSpecification,
            Boolean
          >()
    ;

  /**
   * Pending string saves; values may be null and are forwarded as they are.
   */
  private Map
    <
      TableAndSettingSpecification,
      String
    >
    saveStringParameterIfDifferentRequests =
    new HashMap
          <
            TableAndSettingSpecification,
            String
          >()
    ;    

  /**
   * Saves must equal this value, and flush writes every request under it.
   */
  private final String instanceSchema;
  
  /**
   * Set only after flush has forwarded all three maps without an exception.
   */
  private boolean wasFlushAlreadyInvoked = false;
  
  /**
   * 
   * @param instanceTableReader reader used for values that were not requested here
   * @param instanceSchema Non-null string used for schema.
   */
  public ReconcilingInstanceTableDAO
          (
            InstanceTableReader instanceTableReader,
            String instanceSchema
          )
  {
    // Rejected up front, because every save and read calls instanceSchema.equals and would
    // otherwise fail with NullPointerException.
    if
      (
        instanceSchema 
          == 
        null
      )
    {
      throw new IllegalArgumentException
                  (
                    "instanceSchema cannot be null"
                  );
    }
    
    this.instanceSchema = instanceSchema;
    this.instanceTableReader = instanceTableReader;
  }
  
 /**
  * Save temporarily requested instance table integer flag/setting to be applied
  * with associate with specified instance and schema.
  */
  @Override
  public void saveIntegerParameterIfDifferent
                ( Connection connection,
                  String schema,
                  TableAndSettingSpecification
                    tableAndTableFlag,
                  int newValue
                )
    throws PerformanceRepositoryDAOException
  {
    if( wasFlushAlreadyInvoked )
    {
      throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
    }
    
    // A null schema argument makes equals return false, so it also throws here.
    if( ! instanceSchema.equals( schema ) )
    {
      throw new IllegalStateException( "schemas differ" );
    }

    // Merges with a pending value, e.g. STATISTICS pending 30 and new 10 stores 10, the smaller of
    // the two.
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
  }

  /**
   * Save temporarily requested instance table yes/no flag/setting to be applied
   * with associate with specified instance and schema.
   */
  @Override
  public void saveYesNoParameterIfDifferent
                ( Connection connection,
                  String schema,
                  TableAndSettingSpecification
                    tableAndTableFlag,
                  boolean newValue
                )
    throws PerformanceRepositoryDAOException
  {
    if( wasFlushAlreadyInvoked )
    {
      throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
    }
    
    if( ! instanceSchema.equals( schema ) )
    {
      throw new IllegalStateException( "schemas differ" );
    }

    if
      ( 
        saveBooleanParameterIfDifferentRequests
                  .get( tableAndTableFlag )
        !=
        null
      )
    {
      // For the flag rules, false pending and true requested stores true, and true then false
      // keeps true.
      newValue
        = reconcile
            (
              tableAndTableFlag,
              saveBooleanParameterIfDifferentRequests
                .get( tableAndTableFlag ),
              newValue
            );      
    }

    saveBooleanParameterIfDifferentRequests
        .put
          (
            tableAndTableFlag,
            newValue
          )
      ;
  }

  
	@Override
  public int
    readIntegerParameter
      (
        Connection connection,
        String schema,
        TableAndSettingSpecification
          tableAndTableFlag
      )
    throws PerformanceRepositoryDAOException
  {
		// For another schema, pending requests are skipped and the reader is asked directly.
		if( instanceSchema.equals( schema ) )
		{
			Integer value
				= saveIntegerParameterIfDifferentRequests
						.get( tableAndTableFlag )
					;
			// Unboxed to the int return type; the value is non-null at this point.
			if( value != null )
			{
				return value;
			}
		}

		return instanceTableReader
							.readIntegerParameter
									(
										connection,
										schema,
										tableAndTableFlag
									);
  }
  
  @Override
  public boolean
    readYesNoParameter
      (
        Connection connection,
        String schema,
        TableAndSettingSpecification
          tableAndTableFlag
      )
    throws PerformanceRepositoryDAOException
  {
    // Pending yes/no values only apply to this DAO's own schema.
    if( instanceSchema.equals( schema ) )
    {
      Boolean value
        = saveBooleanParameterIfDifferentRequests
            .get( tableAndTableFlag )
          ;
      if( value != null )
      {
        return value;
      }
    }
    
    return instanceTableReader
              .readYesNoParameter
                (
                  connection,
                  schema,
                  tableAndTableFlag
                );    
  }
 
  /**
   * Apply all requests collected via the save* methods to the given DAO
   * for this instance schema.
   */
  public void flush
                ( InstanceTableDAO instanceTableDAO,
                  Connection connection
                )
      throws PerformanceRepositoryDAOException
  {
    if( wasFlushAlreadyInvoked )
    {
      throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
    }

    // Groups run in a fixed order: integers, yes/no, then strings; order within a group follows
    // HashMap iteration and is unspecified.
    for
      (
         TableAndSettingSpecification
          tableAndSettingSpecification
        : saveIntegerParameterIfDifferentRequests.keySet()
      )
    {
      instanceTableDAO
        .saveIntegerParameterIfDifferent
          (
            connection,
            instanceSchema,
            tableAndSettingSpecification,
            saveIntegerParameterIfDifferentRequests
              .get( tableAndSettingSpecification )
          );
    }

    for
      (
         TableAndSettingSpecification
          tableAndSettingSpecification
        : saveBooleanParameterIfDifferentRequests.keySet()
      )
    {
      instanceTableDAO
        .saveYesNoParameterIfDifferent
          (
            connection,
            instanceSchema,
            tableAndSettingSpecification,
            saveBooleanParameterIfDifferentRequests
              .get( tableAndSettingSpecification )
          );
    }

    for
      (
         TableAndSettingSpecification
          tableAndSettingSpecification
        : saveStringParameterIfDifferentRequests.keySet()
      )
    {
      instanceTableDAO
        .saveStringParameterIfDifferent
          (
            connection,
            instanceSchema,
            tableAndSettingSpecification,
            saveStringParameterIfDifferentRequests
              .get( tableAndSettingSpecification )
          );
    }
    
    // Reached only when every forwarded call succeeded.
    wasFlushAlreadyInvoked = true;
  }

  /**
   * Reconcile flags to logical OR of the flags
   * Reconcile settings to minimum value
   */
  private
  static
    <T>
    T reconcile
      (
        TableAndSettingSpecification tableAndTableFlag,
        T previouslyRequestedValue,
        T currentlyRequestedValue
      )
  {
    tracer.trace( IRsApiTracer.TraceLevel.DEBUG
        , " Reconcinling for " + tableAndTableFlag
          + " values: "
          + previouslyRequestedValue
          + " and "
          + currentlyRequestedValue
        );

    // Specifications are compared by reference with ==. For STATISTICS, two booleans give true if
    // either is true, and two integers give the smaller one, e.g. 30 and 10 give 10.
    if( tableAndTableFlag == HistoryDataTableSetting.STATISTICS )
    {
      // An Integer never equals Boolean true, so integer pairs pass this test and reach the
      // minimum check below.
      if
        (
          previouslyRequestedValue.equals( true )
        ||
          currentlyRequestedValue.equals( true )
        )
      {
        // An unchecked cast, reached only when one value equals true, so it is returned into a
        // Boolean map.
        return (T)Boolean.TRUE;
      } else
      if
        (
          ( previouslyRequestedValue instanceof Integer )
        &&
          ( currentlyRequestedValue instanceof Integer )
        )
      {
        if
          (
            ( (Integer) previouslyRequestedValue )
          <
            ( (Integer) currentlyRequestedValue )
          )
        {
          return previouslyRequestedValue;
        } else
        {
          return currentlyRequestedValue;
        }
      }
    }

    // SYSTEMPARAMETER has only the flag rule, so two integers fall through and the current one
    // wins.
    if( tableAndTableFlag == HistoryDataTableSetting.SYSTEMPARAMETER )
    {
      if
        (
          previouslyRequestedValue.equals( true )
        ||
          currentlyRequestedValue.equals( true )
        )
      {
        return (T)Boolean.TRUE;
      }
    }

    // Same flag-OR and integer-minimum rules as STATISTICS.
    if( tableAndTableFlag == HistoryDataTableSetting.DYNAMICSTATEMENTCACHE )
    {
      if
        (
          previouslyRequestedValue.equals( true )
        ||
          currentlyRequestedValue.equals( true )
        )
      {
        return (T)Boolean.TRUE;
      } else
      if
        (
          ( previouslyRequestedValue instanceof Integer )
        &&
          ( currentlyRequestedValue instanceof Integer )
        )
      {
        if
          (
            ( (Integer) previouslyRequestedValue )
          <
            ( (Integer) currentlyRequestedValue )
          )
        {
          return previouslyRequestedValue;
        } else
        {
          return currentlyRequestedValue;
        }
      }
    }

    // Flag rule only, as for SYSTEMPARAMETER.
    if( tableAndTableFlag == ParameterTableSetting.STMTTRACKER )
    {
      if
        (
          previouslyRequestedValue.equals( true )
        ||
          currentlyRequestedValue.equals( true )
        )
      {
        return (T)Boolean.TRUE;
      }
    }
    
    // Same flag-OR and integer-minimum rules as STATISTICS.
    if( tableAndTableFlag == HistoryDataTableSetting.THREAD )
    {
      if
        (
          previouslyRequestedValue.equals( true )
        ||
          currentlyRequestedValue.equals( true )
        )
      {
        return (T)Boolean.TRUE;
      } else
      if
        (
          ( previouslyRequestedValue instanceof Integer )
        &&
          ( currentlyRequestedValue instanceof Integer )
        )
      {
        if
          (
            ( (Integer) previouslyRequestedValue )
          <
            ( (Integer) currentlyRequestedValue )
          )
        {
          return previouslyRequestedValue;
        } else
        {
          return currentlyRequestedValue;
        }
      }
    }


    // Reached for specifications without a rule and for pairs no rule settled, such as false with
    // false.
    tracer.trace( IRsApiTracer.TraceLevel.DEBUG
                , " COULD NOT FIND RULE:: Reconcinling for " + tableAndTableFlag
                  + " values: "
                  + previouslyRequestedValue
                  + " and "
                  + currentlyRequestedValue
                );

    // For example, a specification without a rule, with previous 5 and current 9, yields 9.
    return currentlyRequestedValue;
  }


	@Override
	public void saveStringParameterIfDifferent(Connection connection,
			String schema,
			TableAndSettingSpecification
			tableAndTableFlag,
			String newValue
			)
	throws PerformanceRepositoryDAOException
	{
		// Saves are refused once flush has applied the collected state.
		if( wasFlushAlreadyInvoked )
		{
			throw new IllegalStateException( AFTER_FLUSH_ILLEGAL_STATE );
		}

		if( ! instanceSchema.equals( schema ) )
		{
			throw new IllegalStateException( "schemas differ" );
		}

		// String values are not reconciled; the latest request wins.
		saveStringParameterIfDifferentRequests
		.put
		(
				tableAndTableFlag,
				newValue
		)
		;
	}
	
	@Override
	public String
	readStringParameter  (
			Connection connection,
			String schema,
			TableAndSettingSpecification
			tableAndTableFlag
			)
	throws PerformanceRepositoryDAOException
	{
		// Pending strings only apply to this DAO's own schema.
		if ( instanceSchema.equals( schema ) ) {
			String value = saveStringParameterIfDifferentRequests
					.get( tableAndTableFlag );
			// A pending null is treated like no request, so the reader answers instead.
			if ( value != null ) {
				return value;
			}
		}
		return instanceTableReader
				.readStringParameter(connection, schema, tableAndTableFlag);

	}
}
