package com.ibm.datatools.dsoe.wapc.common.api.pkg;

import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

/**
 * 
 * <p>PkgCompSession extends Session, which represents the functions that supported to run a package comparison. A PkgCompSession is
 * created from a PackageComparisonWorkload. If a session is running, for during analyzing comparison result, simp could be called to stop the
 * background work and release resources it held.
 *
 */
public interface PkgCompSession extends Session {
	/**
	 * <p>get a WorkloadProcessor object to run the foreground process.
	 * foreground process means that the work will return immediately and the further processing work is turned into 
	 * off-line process running in background.
	 * <p>Notification could be registered to input <b>notify</b> parameter to get notified with the results.
	 * 	
	 * @param notify the Notifiable object to receive the notification from the work to be processed 
	 * @return a WorkloadProcessor to process a foreground work
	 */
	public WorkloadProcessor getForegroundProcessor(Notifiable notify);

	/**
	 * <p>get a WorkloadProcessor object to run the background process.
	 * background process means that a work has to be processed until the work ends and produces the results.
	 * <p> background process are usually used to asynchronously. 
	 * <p>Usually, BackgroudProcesor is used in a asynchronous way, that is, 
	 * after checking timeout and cancel flag in current session, and then getting the results 
	 * Users use this way to run some jobs, which could be in scheduler thread pool.
	 * 
	 * @return a WorkloadProcessor to process a background work
	 */
	public WorkloadProcessor getBackGroundProcessor();	
}
