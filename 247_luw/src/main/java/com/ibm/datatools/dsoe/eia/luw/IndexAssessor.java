package com.ibm.datatools.dsoe.eia.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eia.luw.impl.EIAParameters;
import com.ibm.datatools.dsoe.eia.luw.impl.IndexAssessorThread;
import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;

import java.sql.Connection;
import java.util.Properties;

/**
 * 
 * Class IndexAssessor is main Class of Index Assessment.
 *
 */
public class IndexAssessor implements Processor
{
  /**
   * Class name
   */
  private static final String className = IndexAssessor.class.getName();
  
  
  /**
   * Common Parameters for all EIA threads.
   */
  private static EIAParameters parameters;
  

  
  /**
   * EIA thread.
   */
  private IndexAssessorThread eiaThread;
  

  /**
   * Method to process a SQL object synchronously.
   * 
   * @param connection
   *          Database connection
   * @param sql
   *          The SQL object to process.
   * @param parameters
   *          Properties for index assessment processing. The properties could be the following values: JOIN_SEQ.
   * @throws DSOEException
   */
  public synchronized void process(Connection connection, SQL sql, Properties parameters) throws DSOEException
  {
    String methodName = "process(Connection connection, SQL sql, Properties parameters)";
    if( EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled() )
      EIALogTracer.entryLogTrace(className, methodName, "Starts to process the SQL object.");
    
    // Each call builds its own parameter object so the shared static defaults are never changed by
    // per-call properties.
    EIAParameters newParas = null;
    // The thread object is created once and reused by later synchronous calls on this assessor.
    if(this.eiaThread == null){
    	this.eiaThread = new IndexAssessorThread();
    }
    
    // Merge the local parameters to parameters.
    if( IndexAssessor.parameters != null )
    {
      try
      {
        // The defaults are copied with a shallow clone, so the copy starts out sharing the same
        // join sequence map object as the static defaults.
        newParas = (EIAParameters)IndexAssessor.parameters.clone();
        // Merging per-call properties goes after the clone, so a JOIN_SEQ given here overrides the
        // one from initialize for this call only.
        newParas.merge(parameters);
      }
      catch (CloneNotSupportedException cnse)
      {
        if( EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled() )
          EIALogTracer.exceptionLogTrace( cnse, className, methodName, "Failed to clone Index Assessor Parameters.");
        // A clone failure is logged and then rethrown wrapped, so the caller sees a DSOEException
        // rather than the checked clone exception.
        throw new DSOEException(cnse);
      }
    }
    else{
    	// Without a prior initialize call, only the per-call properties apply, starting from empty
    	// defaults.
    	newParas = new EIAParameters();
    	newParas.merge(parameters);
    }
    
    eiaThread.process(connection, sql, newParas);
    
    if( EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled() )
      EIALogTracer.exitLogTrace(className, methodName, "Finishes to process the SQL object.");
  }


  /**
   * Method to initiate the parameters.
   * 
   * @param prop
   *          Properties to initiate the parameters.
   * @return Value, true if pass the property check, false if fail.
   * @throws InvalidConfigurationException 
   */
  public synchronized boolean initialize(Properties prop) throws InvalidConfigurationException
  {
    String methodName = "initialize(Properties properties)";
    if( EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled() )
      EIALogTracer.entryLogTrace(className, methodName, "Starts to Inialize the parameters.");
    
    boolean retValue = true;
	  // This replaces the static defaults shared by every IndexAssessor instance, not only this
	  // one.
	  parameters = EIAParameters.initialize(prop);
	  
    
    if( EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled() )
      EIALogTracer.exitLogTrace(className, methodName, "Finishes to Inialize the parameters.");

    
    // This is always true; an invalid JOIN_SEQ surfaces as the thrown exception instead.
    return retValue;
  }
  

  /**
   * Method to process the SQL asychronously.
   * 
   * @param connection
   *          Database connection
   * @param sql
   *          The SQL object to process.
   * @param prop
   *          Properties for index assessment processing. The properties could be the following values: JOIN_SEQ.
   * @param caller
   *          The calling program. It should implement Notifiable interface.
   */
  public synchronized void asyncProcess(Connection connection, SQL sql, Properties prop, Notifiable caller) throws DSOEException
  {
    String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
    if( EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled() )
      EIALogTracer.entryLogTrace(className, methodName, "Starts to process the SQL object by asynchronous method.");
    
    // Unlike process, a fresh thread object is made on every call, so a still-running earlier
    // asynchronous job keeps its own thread.
    this.eiaThread = new IndexAssessorThread();
    
    
    EIAParameters newParas = null;
    
    // Merge the local parameters to parameters.
    if( IndexAssessor.parameters != null )
    {
      try
      {
        newParas = (EIAParameters)IndexAssessor.parameters.clone();
        newParas.merge(prop);
      }
      catch (CloneNotSupportedException cnse)
      {
        if( EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled() )
          EIALogTracer.exceptionLogTrace( cnse, className, methodName, "Failed to clone EIAParameters.");
        throw new DSOEException(cnse);
      }
    }
    else
    {
      newParas = new EIAParameters();
      newParas.merge(prop);
    }
    
    // This returns before processing ends; the result reaches the caller through its Notifiable
    // callback.
    eiaThread.asyncProcess(connection, sql, newParas, caller);
    
    if( EIALogTracer.isTraceEnabled() || EIALogTracer.isLogEnabled() )
      EIALogTracer.exitLogTrace(className, methodName, "Returned, another thread is processing the SQL object.");    
  }
}
