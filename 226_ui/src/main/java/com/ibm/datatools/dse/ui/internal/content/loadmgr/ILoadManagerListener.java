package com.ibm.datatools.dse.ui.internal.content.loadmgr;

/**
 * ILoadManager interface.
 *
 *
 * The update method will be invoked with progress information.<br>
 */
public interface ILoadManagerListener {
	/**
	 * Status update from the load manager.<br>
	 *
	 * @param status An update of progress with shared state for the entire load operation.
	 * @return the listener's answer to the update
	 */
	public boolean update( LoadManagerStatus status );

	/**
	 * Interface fields are implicitly public static final, so every implementing class inherits
	 * this constant.
	 */
	public static final String	IBM_COPYRIGHT		= "Licensed Materials - Property of ExampleSoft 5724-X85 \u00a9 Copyright ExampleSoft Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc.";
}
