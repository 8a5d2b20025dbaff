/*
 * A timer task that collects finished transaction and statement data for a monitor agent, merges
 * it into pools keyed by transaction and statement, and at each interval end sends the pooled data
 * as one JSON "peri" message. On runs before the deadline it only aggregates the agent's pending
 * transactions. When the deadline is reached, sendIntervalData reconnects if needed, and
 * createMessage drains both pools and serializes them together with three client-info caches whose
 * indices the pooled beans refer to. The pools, caches and WAS pool figures are shared state,
 * reset only after a message is built and sent, and all methods that touch them synchronize on the
 * task. A JVM shutdown hook registered on the first run marks shutdown, cancels the task and runs
 * it one last time so the remaining data is sent directly rather than queued.
 */
package com.ibm.pdq.cmx.internal.monitor;

import com.ibm.pdq.cmx.internal.core.JSONHelper;
import com.ibm.pdq.cmx.internal.core.Message;
import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.cmx.internal.metadata.DataBeanStatementExecution;
import com.ibm.pdq.cmx.internal.metadata.DataBeanTransactionExecution;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcConnectionInvocationHandler;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.WeakHashMap;

/**
*
* PeriodicTask is activated at every selected time interval by way of a TimerTask,
* invoked by the TimerTask Thread configured via MonitorAgentImpl.
* The designated time interval is specified via MonitorAgentImpl.
* At every invocation PeriodicTask iterates through the current list
* of DataBeans, building up a JSON object based on the information 
* collected in the DataBeans since the last time interval.
*
*/
public class PeriodicTask extends TimerTask 
{

    /**
     * May be null; every use in this class checks for that first.
     */
    private DataLogger logger_ = Log.getGlobalLogger();
    
    /**
     * Pooled transaction beans keyed by getKey(); a bean arriving with a key already present is
     * merged into the pooled one instead of being added again.
     */
    private Map<String, DataBeanTransactionExecution> transactionDataPool_ = new HashMap<String, DataBeanTransactionExecution>(); 
    /**
     * Keyed by the statement key plus the owning transaction key, so one statement run under two
     * different transactions yields two entries.
     */
    private Map<String, DataBeanStatementExecution> statementDataPool_ = new HashMap<String, DataBeanStatementExecution>(); 
    /**
     * Each distinct client info string gets an index here, and beans store only that index. The
     * cache is serialized with each message and cleared after a successful send, so an index means
     * something only within one message.
     */
    private ClientInfoCache clientInfoCache_ = new ClientInfoCache();
    private ClientInfoCache endUOWClientInfoCache_ = new ClientInfoCache();
    private ClientInfoCache endUOWSettingsCache_ = new ClientInfoCache();

    /**
     * Created on first use and reused on later intervals; aggregateInflight empties it after each
     * pass.
     */
    private List<DataBeanTransactionExecution> inflightList_ = null;

    /**
     * Stay -1 until a transaction carries WAS connection data. After that, the last such bean seen
     * wins.
     */
    private int wasNumFreeCons_ = -1;
    private int wasPoolSize_ = -1;
  
    private int intervalSeconds_;
    /**
     * Absolute deadline in epoch milliseconds, compared against the clock by intervalIsUp and
     * moved forward by resetInterval.
     */
    private long intervalEndMillis_;

    public void setIntervalSeconds(int intervalSeconds)
    {
        this.intervalSeconds_ = intervalSeconds;
        // The first deadline is counted from now; for example, 60 seconds set at time 1,000,000
        // gives a deadline of 1,060,000.
        this.intervalEndMillis_ = System.currentTimeMillis() + (this.intervalSeconds_ * 1000);
    }

    
    /**
     * Held weakly so the timer does not keep the agent alive; once the agent is collected, run()
     * cancels the task.
     */
    private WeakReference<MonitorAgentImpl> monitorAgentWeakReference_ = null;
    private Thread shutdownHook_ = null;
    /**
     * Set only by the shutdown hook thread. It forces the next run to send, and it makes
     * sendIntervalData send directly instead of queueing.
     */
    private boolean isShutdownProcessing_ = false;

    
    /**
     * Copy monitorAgent field
     * @param monitorAgent
     */
	public PeriodicTask(MonitorAgentImpl monitorAgent)
	{
		monitorAgentWeakReference_ = new WeakReference<MonitorAgentImpl>(monitorAgent);
	}
	
	@Override
	public boolean cancel()
	{
			Runtime runtime = Runtime.getRuntime();
			// The hook is removed only when it is not the thread running right now;
			// Runtime.removeShutdownHook throws IllegalStateException once the JVM is already
			// shutting down.
			if (shutdownHook_ != null && !isShutdownProcessing_)
			{
				runtime.removeShutdownHook(shutdownHook_);
			}
			shutdownHook_ = null;
			return super.cancel();
			
	}

	@Override
	public void run()
	{
		// Get the MonitorAgentImpl from the weak reference
		MonitorAgentImpl monitorAgent = monitorAgentWeakReference_.get();
		
		// if the monitor agent is null it means that it has been GC'd so we do not need to really execute the periodic task
		if (monitorAgent == null)
		{
			// cancel the timer task so we do not execute it again
			this.cancel();
		}
		else
		{
			run(monitorAgent);
		}
	}
	
	/**
	 * The hook is created lazily on the first run, through doPrivileged so that registering it is
	 * not blocked by the caller's security context. The shutdown flag is checked as well, so no
	 * new hook is added while the hook itself is running.
	 */
	public void run(MonitorAgentImpl monitorAgent) 
	{	  
		if (!isShutdownProcessing_ && shutdownHook_ == null)
		{
			shutdownHook_ = (Thread)AccessController.doPrivileged
			(
				new ShutdownHookAction(this, "shutdownhook")
			);		
		}
	    // A due deadline or a shutdown sends at once; any other run only folds the pending beans
	    // into the pools, which keeps the agent's list short between sends.
	    if (intervalIsUp() || isShutdownProcessing_)
	    {
	        sendIntervalData(monitorAgent);
	    }
	    else
	    {
	        // aggregate the transactions collected so far, which also empties the list
	    	List<DataBeanTransactionExecution> transactionBeansToSend = null;
	    	transactionBeansToSend = monitorAgent.getPostTransactionsToSend();
	        if (transactionBeansToSend.size() > 0)
	        {
	        	// aggregate clears the agent's list after merging it, so the same beans are never
	        	// counted twice.
	        	aggregate(transactionBeansToSend, monitorAgent.getNegotiatedVersion());
	        }
	    }
   
	    return;
		
	}
	
    /**
     * Builds the hook thread and registers it with the runtime. The thread is returned even when
     * registration fails, and the task keeps it as its hook either way.
     */
    public static class ShutdownHookAction implements PrivilegedAction<Thread>
    {
        private PeriodicTask periodicTask_ = null;
        private String name_ = null;
        
        public ShutdownHookAction(PeriodicTask periodicTask, String name)
        {
        	periodicTask_ = periodicTask;
        	name_ = name;
        }

        public Thread run()
        {
            // ShutdownHookRunnable is an inner class, so it has to be created through a
            // PeriodicTask instance.
            Thread thread = new Thread(periodicTask_.new ShutdownHookRunnable(periodicTask_), name_);
            try
            {
                Runtime.getRuntime().addShutdownHook(thread);
            }
            catch (IllegalStateException ise)
            {
                // most likely, this is presented when VM is already shutting down
                // ignore it.
                DataLogger.logThrowable(null, ise);
            }
            return thread;
        }
    }
    
	
    /**
     * Merges snapshots of still-open transactions into the transaction pool. Each bean is cloned
     * first, so the live bean owned by its connection is never changed or pooled. Unlike
     * aggregate, this pass adds no statements and assigns no end-UOW settings index. The list it
     * receives is emptied at the end.
     */
    public synchronized void aggregateInflight(List<DataBeanTransactionExecution> transactionBeansToSend)
	{
		DataBeanTransactionExecution transBean, transBeanFromPool;
		String transactionkey;
		transBean = null; 

		  
		
		for (int i=0; i<transactionBeansToSend.size(); i++)
		{
			transBean = transactionBeansToSend.get(i);

			
			// add transaction bean to the pool
			transactionkey = transBean.getKey(); 
			transBeanFromPool = transactionDataPool_.get(transactionkey);
			if (transBeanFromPool != null)
			{
				// The clone, not the live bean, is what gets merged into the pooled entry.
				transBean = transBean.cloneForInflight();
				
				// transaction bean is already in the pool--aggregate the two
				transBeanFromPool.aggregateInflight(transBean);
			}
			else
			{
				transBean = transBean.cloneForInflight();
				
				// A new pool entry is prepared for aggregation before its cache indices are set
				// and it is stored, in the same order aggregate uses.
				transBean.prepareForAggregation();
				
				// Get the client info string cache index
				transBean.aggregatedClientInfoCacheIndex_ = this.clientInfoCache_.getIndex(transBean.getClientInfoString(), transBean.clientInfoFields);
				// Get the end UOW client info string cache index
				transBean.aggregatedEUOWClientInfoCacheIndex_ = this.endUOWClientInfoCache_.getIndex(transBean.getEUOWClientInfoString(), transBean.endUOWclientInfoFields_);
			
			    // if the bean is not in the pool, add it
			    transactionDataPool_.put(transactionkey,transBean);
			}
				
				  
		}

		// The list passed in is inflightList_, so clearing it here readies it for the next
		// interval.
		transactionBeansToSend.clear(); 
	}

    /**
     * Merges completed transactions and their statements into the pools for the given protocol
     * version. A transaction already pooled under its key keeps its existing cache indices and
     * absorbs the new bean. A new one gets indices from the three caches, is prepared, and then
     * stored. Its statements are pooled the same way and inherit the transaction's indices. The
     * input list is cleared at the end.
     */
    public synchronized void aggregate(List<DataBeanTransactionExecution> transactionBeansToSend, int monitorVersion)
	{
		DataBeanTransactionExecution transBean, transBeanFromPool;
		String transactionkey;
		transBean = null; 

		DataBeanStatementExecution stmtBean, stmtBeanFromPool;
		String stmtKey;

		// Starting values only; both are overwritten for each bean, from either the pooled entry
		// or the caches.
		int endUOWclientInfoCacheIndex = -1;
		int endUOWSettingsCacheIndex = 0;
		
		
		for (int i=0; i<transactionBeansToSend.size(); i++)
		{
			transBean = transactionBeansToSend.get(i);
			
			// add transaction bean to the pool
			transactionkey = transBean.getKey(); 
			transBeanFromPool = transactionDataPool_.get(transactionkey);
			int clientInfoCacheIndex;
			if (transBeanFromPool != null)
			{
				// transaction bean is already in the pool--aggregate the two
				
				// Use the clientInfo cache index from the aggregated bean
				clientInfoCacheIndex = transBeanFromPool.aggregatedClientInfoCacheIndex_;
				
				endUOWclientInfoCacheIndex = transBeanFromPool.aggregatedEUOWClientInfoCacheIndex_;
				endUOWSettingsCacheIndex = transBeanFromPool.aggregatedEUOWSettingsCacheIndex_;
				
				transBeanFromPool.aggregate(transBean);
			}
			else
			{
				// Check if the clientInfo is cached
				clientInfoCacheIndex = this.clientInfoCache_.getIndex(transBean.getClientInfoString(), transBean.clientInfoFields);
				
				// Get end UOW index and settings
				endUOWclientInfoCacheIndex = this.endUOWClientInfoCache_.getIndex(transBean.getEUOWClientInfoString(), transBean.endUOWclientInfoFields_);
				endUOWSettingsCacheIndex = this.endUOWSettingsCache_.getIndex(transBean.getEUOWSettingsString(), transBean.endUOWSettings_);
				
				transBean.prepareForAggregation();
				transBean.aggregatedClientInfoCacheIndex_ = clientInfoCacheIndex;
				transBean.aggregatedEUOWClientInfoCacheIndex_ = endUOWclientInfoCacheIndex;
				transBean.aggregatedEUOWSettingsCacheIndex_ = endUOWSettingsCacheIndex;
				
			    // if the bean is not in the pool, add it
			    transactionDataPool_.put(transactionkey,transBean);
			}
				
			// add and aggregate statements
			if ((transBean.statementExecutions_ != null) && (transBean.statementExecutions_.size() > 0))
			{
				for (int j=0; j<transBean.statementExecutions_.size(); j++)
				{
					stmtBean = transBean.statementExecutions_.get(j);
					// Statements take the authorization id of their transaction before being keyed
					// and merged.
					stmtBean.authid_ = transBean.authid_;
					
					// For example, statement key "S1" under transaction key "T9" is pooled as
					// "S1T9". The statement part depends on the negotiated protocol version.
					stmtKey = stmtBean.getKey(monitorVersion) + transactionkey;
					stmtBeanFromPool = statementDataPool_.get(stmtKey);
					if (stmtBeanFromPool != null)
					{
						stmtBeanFromPool.aggregate(stmtBean);
					}
					else
					{
						stmtBean.prepareForAggregation();

						// set the cache indices
						stmtBean.aggregatedClientInfoCacheIndex_ = clientInfoCacheIndex;
						stmtBean.aggregatedEUOWClientInfoCacheIndex_ = endUOWclientInfoCacheIndex;
						stmtBean.aggregatedEUOWSettingsCacheIndex_ = endUOWSettingsCacheIndex;
						
						statementDataPool_.put(stmtKey, stmtBean);
					}
						
				}

			}

			// Entries at positions 3 and 4 are read as the free connection count and the pool
			// size, and only when the array has at least five entries. Each bean that has them
			// overwrites the values from earlier beans.
			if (transBean.wasGetConnectionData_ != null && transBean.wasGetConnectionData_.length >= 5)
			{
				wasNumFreeCons_ = (Integer) transBean.wasGetConnectionData_[3];
				wasPoolSize_ = (Integer) transBean.wasGetConnectionData_[4];
			}
		  
		}

		transactionBeansToSend.clear(); 
	}


    /**
     * Gathers the transaction beans of active connections whose transaction has started and passes
     * them to aggregateInflight. The connection map is a WeakHashMap shared with the data source,
     * so iteration holds its lock, and null keys or connections without a bean are skipped.
     */
    private void processInflightTransactions(MonitorAgentImpl monitorAgent)
    {
        DataBeanTransactionExecution bean;

        if (inflightList_ == null)
        {
            inflightList_ = new ArrayList<DataBeanTransactionExecution>();
        }

        //create an inflight message with transaction data from in-flight connections
        WeakHashMap<Object, Object> activeConnectionInvocationHandlers = monitorAgent.proxiedDataSource_.getActiveConnectionInvocationHandlers();

        // Synch on the data structure while iterating over it
        synchronized (activeConnectionInvocationHandlers)
        {
        	Iterator<Object> it = activeConnectionInvocationHandlers.keySet().iterator();
        	
        	ProxiedJdbcConnectionInvocationHandler connectionInvocationHandler;
            while (it.hasNext())
            {
	            connectionInvocationHandler = (ProxiedJdbcConnectionInvocationHandler)it.next();
	
	            if (connectionInvocationHandler != null)
	            {
	                bean = connectionInvocationHandler.transactionBean_;
	                if (bean != null)
	                {
	                    if (bean.transactionStarted())
	                    {
	                        // set data from in flight connections to send to server
	                        if (logger_ != null)
	                        {
	                            logger_.finer("processing inflight connection: " + DataLogger.getShortName(connectionInvocationHandler));
	                        }
	                        inflightList_.add(bean);
	                    }
	                }
	            }
           }
        }
        
        if (logger_ != null)
        {
            logger_.finer("processing " + inflightList_.size() + " active transactions");
        }
        // aggregate the list
        aggregateInflight(inflightList_);
    }


	/**
	 * Builds one interval message in a fixed order. It first merges pending transactions, then for
	 * protocol version 2 or higher adds in-flight snapshots, and only after that drains and clears
	 * both pools into JSON arrays. The caches are not cleared here; sendIntervalData does that
	 * after a send.
	 */
	public Message createMessage(MonitorAgentImpl monitorAgent)
	{
	    
	    List<DataBeanTransactionExecution> transactionBeansToSend = null;
	    transactionBeansToSend = monitorAgent.getPostTransactionsToSend();
	    int monitorProtocolVersion = monitorAgent.getNegotiatedVersion();
	    if (transactionBeansToSend.size() > 0)
	    {
	        aggregate(transactionBeansToSend, monitorProtocolVersion);
	    }

	    if (monitorProtocolVersion >= 2) {
	        processInflightTransactions(monitorAgent);
	    }

	    // transactionDataSet
	    JSONArray transactionJSONArray = new JSONArray();

	    Iterator<String> it = transactionDataPool_.keySet().iterator();
	    DataBeanTransactionExecution currentTrans;
	    long wasMaxPoolWaitTime = -1;
		int wasMaxPoolWaitTimeType = -1;
	    while (it.hasNext())
	    {
	        currentTrans = transactionDataPool_.get(it.next());
	        // Strict comparison, so on a tie the first transaction iterated keeps its wait time
	        // and type.
	        if (currentTrans.aggregatedWasMaxPoolWaitTime_ > wasMaxPoolWaitTime)
	        {
	        	wasMaxPoolWaitTime = currentTrans.aggregatedWasMaxPoolWaitTime_;
				wasMaxPoolWaitTimeType = currentTrans.aggregatedWasMaxPoolWaitTimeType_;
	        }
	        transactionJSONArray.add(currentTrans.toJSON(monitorProtocolVersion));
	    }
	    transactionDataPool_.clear();
	    
	    JSONArray wasPeriodic = new JSONArray();
	    // The WAS array stays empty unless some pooled transaction reported a wait time above -1.
	    if (wasMaxPoolWaitTime > -1)
	    {
	    	// Connections in use are the pool size minus the free count; for example, a pool of 10
	    	// with 4 free gives the array 6, 4, wait type, wait time.
	    	wasPeriodic.add(Integer.valueOf(wasPoolSize_-wasNumFreeCons_));
	    	wasPeriodic.add(Integer.valueOf(wasNumFreeCons_));
			wasPeriodic.add(Integer.valueOf(wasMaxPoolWaitTimeType));
			wasPeriodic.add(Long.valueOf(wasMaxPoolWaitTime));
	    }

	    // statementDataSet
	    JSONArray statementJSONArray = new JSONArray();
	    it = statementDataPool_.keySet().iterator();
	    while (it.hasNext())
	    {
	        statementJSONArray.add(statementDataPool_.get(it.next()).toJSON(monitorProtocolVersion));
	    }
	    statementDataPool_.clear();
	   
	    JSONArray monitorData = new JSONArray();
	    // Payload order: data source id, send time, interval seconds, the constant 1, client info
	    // cache, the two end-UOW caches (protocol 3 and up only), connection data or an empty
	    // array, statements, transactions, then the WAS array.
	    monitorData.add(Integer.valueOf(monitorAgent.proxiedDataSource_.getDatasourceId()));
	    monitorData.add(Long.valueOf(System.currentTimeMillis()));
	    monitorData.add(Integer.valueOf(monitorAgent.intervalSeconds_));
	    monitorData.add(Integer.valueOf(1));  // fixed value of 1
	    // add cached values
		monitorData.add(this.clientInfoCache_.toJSONArray());
	    if (monitorProtocolVersion >= 3)
	    {
			monitorData.add(this.endUOWClientInfoCache_.toJSONArray());
			monitorData.add(this.endUOWSettingsCache_.toJSONArray());
	    }
	    
	    // Only send connection data once per MonitorAgent
	    monitorData.add((monitorAgent.sendConnectionData_ && (monitorAgent.postConnectionBean_ != null)) ? monitorAgent.postConnectionBean_.toJSON(monitorProtocolVersion) : new JSONArray());
	    monitorData.add(statementJSONArray);
	    monitorData.add(transactionJSONArray);
	    monitorData.add(wasPeriodic);

	    JSONArray jsonmsg = new JSONArray();
	    jsonmsg.add("peri");
	    jsonmsg.add(monitorData);
	    
	    // The whole ["peri", data] array is serialized to bytes and wrapped as a message of type
	    // "Monitor".
	    Message message = new Message("Monitor", ByteBuffer.wrap(JSONHelper.serializeToBytes(jsonmsg)));

	    return message;
	}


	/**
	 * Sends one interval's data and moves the deadline forward first, so the next interval is
	 * timed even if sending fails. A dropped connection gets one reconnect attempt. If the
	 * connection is still down, the agent's pending beans are discarded, but the pools are kept
	 * for the next send. All exceptions are logged and swallowed, which keeps the timer thread
	 * alive for later intervals.
	 */
	public synchronized void sendIntervalData(MonitorAgentImpl monitorAgent)
	{
	    if (logger_ != null)
	    {
	        logger_.enter(this, "sendIntervalData", monitorAgent);
	    }
     
	    try
	    {
	        resetInterval();
	        
	        if (!monitorAgent.connection_.isConnected())
	        {
	        	monitorAgent.isConnectionActive_ = false;
	        	try
	            {
	        		if (logger_ != null)
	        	    {
	        			this.logger_.logConnectedComponents(this, "sendIntervalData", "monitor agent is disconnected, attempting reconnect: " + monitorAgent.connection_);
	        		  
	        	    }
	        		// isConnectionActive_ goes back to true only if reconnect returns; an
	        		// IOException leaves it false and is logged.
	        		monitorAgent.connection_.reconnect();
	        		monitorAgent.isConnectionActive_ = true;
	            }
	            catch (IOException ioe)
	            {
	            	if (logger_ != null)
	        	    {
	            		this.logger_.logTrappedMonitoringException(this, "sendIntervalData", ioe, "monitor agent is disconnected, reconnect failed: " + monitorAgent.connection_);
	        		  
	        	    }
	        	    
	            }
	        }
	
	        if (monitorAgent.connection_.isConnected())
	        {
	            Message message = this.createMessage(monitorAgent);
	            
	            // During shutdown the message is sent directly rather than put on the connection's
	            // queue.
	            if (isShutdownProcessing_)
	            {
		            monitorAgent.connection_.sendMessage(message);
	            }
	            else
	            {
		            monitorAgent.connection_.queueMessage(message);
	            }
	            
		        if (logger_ != null)
		        {
	                logger_.logConnectedComponents(this, "sendIntervalData", "monitor data was sent");
	            }
		        
	            // Connection data has been sent, do not send it again
	            if (monitorAgent.sendConnectionData_ && (monitorAgent.postConnectionBean_ != null))
	            {
	            	monitorAgent.sendConnectionData_ = false;
	            }
	            
	            // Clear the client info cache
	        	this.clientInfoCache_.clear();
	        	this.endUOWClientInfoCache_.clear();
	        	this.endUOWSettingsCache_.clear();
	        } 
	        else
	        {
	            // clear accumulated beans
	            monitorAgent.getPostTransactionsToSend().clear();
	        }
	
	    }
	    catch (Exception e)
	    {
	     	if (logger_ != null)
	        {
	     		this.logger_.logTrappedMonitoringException(this, "sendIntervalData", e, null);
	          
	        }
	     
	    }
	    
	}


    
    
    /**
     * The shutdown hook body. The flag is set before cancel, so cancel does not try to remove the
     * hook that is running. The final run() call sees the flag and sends the remaining data
     * directly, as long as the agent is still reachable.
     */
    class ShutdownHookRunnable implements Runnable 
	{
		TimerTask tt_;

        public ShutdownHookRunnable(TimerTask tt)
        {
        	tt_ = tt;
        }
        
		public void run() 
		{
		     	if (PeriodicTask.this.logger_ != null)
		        {
		     		PeriodicTask.this.logger_.logMonitorMessage(this, "run", "running shutdown hook");
		          
		        }
		    PeriodicTask.this.isShutdownProcessing_ = true;
		    tt_.cancel();
		      
		    // call the timer task run method to send any data in queue.
			tt_.run();
		}
	
	
	}
	
	private boolean intervalIsUp() 
	{
	  // True from the deadline millisecond onward, so a run landing exactly on the deadline sends.
	  boolean retVal = (System.currentTimeMillis() >= intervalEndMillis_);
	
	  return retVal;
	}

    /**
     * The deadline advances from its old value, not from now, which keeps sends on a fixed grid.
     * For example, with a deadline of 60,000, an interval of 60 and a send at 61,000, the new
     * deadline is 120,000. If several intervals were missed, the new deadline can still be past,
     * and the next run sends again.
     */
    private void resetInterval()
    {
        intervalEndMillis_ += (intervalSeconds_ * 1000); 
    }

}
