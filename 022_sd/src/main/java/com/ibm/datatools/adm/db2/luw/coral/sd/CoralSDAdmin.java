/*
 * Implements the administrator extension interface with an empty init(), and exposes the shared
 * notice constant.
 */
package com.ibm.datatools.adm.db2.luw.coral.sd;

import com.ibm.datatools.changecmd.core.extensionprovider.ICoralAdministratorExtension;

public class CoralSDAdmin implements ICoralAdministratorExtension{

	public void init() {
		
	}

	/**
	 * Static, so callers need no instance.
	 */
	public static String copyright(){
		return Copyright.IBM_COPYRIGHT; 
	}
}
