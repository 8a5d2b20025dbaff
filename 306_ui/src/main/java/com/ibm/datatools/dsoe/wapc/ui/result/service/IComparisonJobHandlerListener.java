package com.ibm.datatools.dsoe.wapc.ui.result.service;

import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;

/** 
 * The interface that can be implemented to call back the viewer in the async 
 * Thread run mode
 * 
 * 
 */
public interface IComparisonJobHandlerListener {
	/**
	 * After the async Thread finished some operations, call this method to notify the listener.<br>
	 * The listener can decide to do what.
	 * @param result
	 */
	void afterJobFinished(BaseResult result);
}
