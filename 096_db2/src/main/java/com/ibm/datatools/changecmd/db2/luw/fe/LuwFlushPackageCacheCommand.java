/*
 * Change command that carries the fixed statement FLUSH PACKAGE CACHE DYNAMIC. It takes no
 * arguments, has no model object or key, and passes itself to the visitor.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;

public class LuwFlushPackageCacheCommand extends SQLChangeCommand {
	/**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

	public LuwFlushPackageCacheCommand() {
		// The statement string is passed as written, trailing space included.
		super("FLUSH PACKAGE CACHE DYNAMIC "); //$NON-NLS-1$
	}

	public void accept(SQLChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
}
