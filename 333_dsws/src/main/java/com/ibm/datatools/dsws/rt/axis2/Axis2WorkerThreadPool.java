package com.ibm.datatools.dsws.rt.axis2;

import com.ibm.datatools.dsws.rt.common.DataHandler;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides a simple thread pool for re-using background worker thread. 
 *
 */
public class Axis2WorkerThreadPool {
		
	//init data
	private boolean[] _workerInUse = null;
	/**
	 * Slots in this array match _workerInUse by index; both are null when the pool size is zero or
	 * after destroy.
	 */
	private BackgroundWorker[] _workerPool = null;
	private Logger _logger = null;
	
	/**
	 * Constructor
	 * @param poolsize - size of the thread pool
	 * @param serviceProvider - provides the logger
	 * @throws DSWSException
	 */
	public Axis2WorkerThreadPool (int poolsize, ServiceProvider serviceProvider) throws DSWSException
	{
		_logger = serviceProvider.getLogger();
		// A size of zero or less creates no pool, so every request gets a new un-pooled worker.
		if (poolsize > 0)
		{
			if (_logger.isLoggable(Level.FINE))
				_logger.log(Level.FINE, LogMsgFormatter.traceData("initializing service Transformer pool - size:  {0}", Integer.toString(poolsize)));
			initializeBackgroundWorkerPool(poolsize);
		}
	}
	

	/**
	 * Initiate the thread pool
	 * @param poolsize
	 * @throws DSWSException
	 */
	private void initializeBackgroundWorkerPool(int poolsize) throws DSWSException {
		_workerPool = new BackgroundWorker[poolsize];
		_workerInUse = new boolean[poolsize];
		int i=0;
		try {
			for (; i < _workerPool.length; i++) {
				_workerPool[i] = new BackgroundWorker(true);
				// Each pooled thread is started at once and blocks in run until an execution is
				// handed to it.
				_workerPool[i].start();
				_workerInUse[i] = false;
			}
		} catch (Exception e) {
			// If starting a thread fails part way, the workers already started keep running and
			// the exception is wrapped.
			throw new DSWSException(e);
		}
	}

	/**
	 * method to get an idle thread from the pool. 
	 * If asked when no threads are available, it will create a new, un-pooled thread for use.
	 * 
	 * @return an idle pooled worker or a new, un-pooled worker
	 * @throws DSWSException
	 */
	public BackgroundWorker getBackgroundWorkerFromPool() throws DSWSException
	{
		BackgroundWorker my_worker = null;
		if (_workerPool != null)
		{
			synchronized (_workerPool) 
			{
				for (int i = 0; i < _workerPool.length; i++) {
					// A slot must be both unclaimed and idle; an in-use flag alone is not enough
					// because the worker may still be finishing its last execution.
					if (! _workerInUse[i] && ! _workerPool[i].isInitialized()) {
						my_worker = _workerPool[i];
						_workerInUse[i] = true;
						break;
					}
				}
			}
		}
		if (my_worker == null)
		{
			if (_logger.isLoggable(Level.FINE))
				_logger.log(Level.FINE, "create new BackgroundWorker (not from pool)");
			// Un-pooled workers run one execution and then their thread ends; releasing them to
			// the pool does nothing.
			my_worker = new BackgroundWorker(false);
			my_worker.start();
		}
		else if (_logger.isLoggable(Level.FINE))
			_logger.log(Level.FINE, LogMsgFormatter.traceData("getting BackgroundWorker from pool {0}", my_worker.toString()));
		return my_worker;
	}
	
	/**
	 * releases an background worker thread back into the pool for usage elsewhere.
	 * 
	 * @param my_worker
	 */
	public void releaseBackgroundWorkerToPool(BackgroundWorker my_worker) 
	{
		if (my_worker != null && _workerPool != null)
		{
			synchronized (_workerPool) 
			{
				for (int i = 0; i < _workerPool.length; i++) {
					if (_workerPool[i] == my_worker)
					{
						// The worker may still be running when released; the isInitialized check
						// in getBackgroundWorkerFromPool keeps it from being handed out again too
						// soon.
						_workerInUse[i] = false;
						if (_logger.isLoggable(Level.FINE))
							_logger.log(Level.FINE, LogMsgFormatter.traceData("release BackgroundWorker into pool  {0}", my_worker.toString()));
						break;
					}
				}
			}
		}
	}
	
	/**
	 * method to stop all tasks currently in the pool and destroy the pool.
	 */
	public void destroy()
	{
		if (_workerPool != null)
		{
			synchronized (_workerPool) {
				for (int i = 0; i < _workerPool.length; i++) {
					// Stopping sets the worker's shutdown flag, so any caller blocked in
					// startExceution or a run waiting for work returns.
					_workerPool[i].stopMe();
					_workerPool[i]=null;
				}
				_workerPool=null;
				_workerInUse=null;
			}
		}
	}
	
	/**
	 * Finalize method ensures any pool threads are stopped before the object is garbage collected.
	 */
	protected void finalize() throws Throwable 
	{
		destroy();
		super.finalize();
	}
	
	/**
	 * Inner class to make background data service execution possible.
	 * <br><br>
	 * The worker runs an operation's result retrieval in its own thread, writing the result to a Writer.
	 * <br><br>
	 * Pooled workers stay alive and wait for the next execution; un-pooled workers run a single execution.
	 */
	public class BackgroundWorker extends Thread 
	{
		//execution data
		private Operation _op = null;
		private Writer _pw = null;
		private Hashtable _requestContext = null;
		private DSWSException _lastEx = null;
		
		//thread macro state
		private boolean _stayAlive = false;
		private boolean _isInitialized = false;
		private boolean _shutdown = false;
		
		//special data handler which is the transferer of information from the servlet to the 'in-use' background worker.
		private DataHandler _dh = null;
		
		/**
		 * The primary constructor for the background worker, which makes pooling and not pooling the worker a matter of
		 * the stayAlive flag.
		 * This constructor isn't called externally, rather by the pool that is managing the threads.
		 */
		BackgroundWorker(boolean stayAlive) 
		{
			// When true, run loops and waits for further executions instead of ending after one.
			_stayAlive = stayAlive;
		}
		
		/**
		 * Hands an execution to the background worker and wakes up its run method.
		 * <br><br>
		 * Blocks while a previous execution is still in progress.
		 */
		public void startExceution(Operation op, Writer pw, DataHandler dh, Hashtable requestContext)
		{
			//no nested or overlapping executions allowed, so naturally block.  
			if (_isInitialized && ! _shutdown)
			{
				synchronized (this) {
					try {
						// Waits until the previous execution has finished and run has cleared the
						// flag, or until the worker is stopped.
						while (_isInitialized && ! _shutdown) {
								wait();
						}
					} catch (InterruptedException e) {
						//dont really care if we are interrupted, if shutdown is set, this will bypass the below code invocation.
					}
				}
			}
			//only continue if we were not shutdown.
			if (! _shutdown)
			{
				// These fields are written outside the lock; the later synchronized block that
				// sets the flag publishes them to the worker thread.
				_op = op;
				_pw = pw;
				_requestContext = requestContext;
				_dh = dh;
				_lastEx = null;
				synchronized (this) 
				{
					_isInitialized = true;	
					notifyAll();				//notifies the waiting run method
				}
			}
		}

		/**
		 * The main thread code: waits for an execution, runs it and closes the Writer.
		 */
		public void run() 
		{
			do {// this loop is here in case it is pooled. Essentially, you will never get an extra loop unless this is a pooled thread.
				try {
					//begin to block until we are notified.
					if (! _isInitialized && ! _shutdown)
					{
						synchronized (this) {
							while (! _isInitialized && ! _shutdown) {
								wait();
							}
						}
					}
				} catch (InterruptedException e) {
					//ignore any interrupts, if it is supposed to be stopped, the below will check.
				}
				//here is where the code executes. Also, catches and stores any exceptions encountered.
				try {
					if (_isInitialized && ! _shutdown)
					{
						Utils.setRequestContextToThread(_requestContext);
						// The worker thread gets the caller's request context so the result is
						// retrieved with the same request data.
						_op.retrieveResult(_dh, _pw, 0);
					}
				} catch (DSWSException dswsException) {
					_lastEx = dswsException;
				} catch (RuntimeException runtimeException) {
					_lastEx = new DSWSException(runtimeException);
				} finally {
					//cleanup code, especially where the actually Writer is correctly shutdown. 
					Utils.removeRequestContextFromThread();
					if (_isInitialized  && ! _shutdown)
					{
						try {
							// Closing the Writer signals the reader on the other side that the
							// result is complete, even after a failure.
							_pw.close();
						} catch (IOException e) {
							_op.getServiceProvider().getLogger().log(Level.SEVERE, "", e);
							_lastEx = new DSWSException(e);
						}
						
					}
					
					//a pooled worker becomes available for the next execution
					if (_stayAlive && ! _shutdown)
					{
						synchronized (this) 
						{
							// Clearing the flag marks the worker idle and wakes any caller blocked
							// in startExceution.
							_isInitialized = false;
							notifyAll();
						}
					}
				}
			} while (_stayAlive);
		}
		
		/**
		 * Shuts down this code. Should only be called by the pool that owns the threads.
		 * <br><br>
		 * After this thread has a stopMe called on it, it cant be resumed as the underlying 'thread' has exited.
		 */
		protected synchronized void stopMe()
		{
			_stayAlive=false;
			_shutdown = true;
			// The flag is also set so that waits conditioned on it no longer block and
			// isInitialized reports the worker as busy.
			_isInitialized = true;
			interrupt();
		}
		
		/**
		 * Checks whether this worker currently has an execution assigned.
		 * @return true if an execution is assigned or the worker was stopped
		 */
		public boolean isInitialized()
		{
			return _isInitialized;
		}
		
		/**
		 * If the underlying thread throws an exception, it is stored. Only the most recent exception is kept.
		 * <br><br>
		 * This exception is if and when present, should be thrown at the outside.
		 * @return the most recent exception, or null
		 */
		public DSWSException getLastException()
		{
			return _lastEx;
		}
	}
}
