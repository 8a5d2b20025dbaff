package com.ibm.datatools.changeplan.model.db2.luw.drop;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface to implement database specific dependency delete behavior.
 * 
 */
public interface DropHandler {
	/**
	 * Constant in the interface, so every implementing class inherits it.
	 */
	String  IBM_COPYRIGHT  = 
		"Licensed Materials - Property of Acme 5724-L29 (C) Copyright Acme Ltd. 2011, 2012." + //$NON-NLS-1$
		" All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted" + //$NON-NLS-1$
		" by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
	
	/**
	 * Execute the drop command.
	 * @param monitor
	 */
	public void drop( IProgressMonitor monitor );
}
