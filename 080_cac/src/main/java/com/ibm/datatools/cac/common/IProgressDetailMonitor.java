package com.ibm.datatools.cac.common;

/**
 * Defines the protocol for receiving progress monitoring events. These progress
 * events are typically generated from events in some controlling process that
 * needs to notify progress listeners.
 * 
 */
public interface IProgressDetailMonitor {

	/**
	 * Reports that the process finished; processCanceled reports that it was abandoned.
	 */
	public void processCompleted();

	public void processCanceled();
}
