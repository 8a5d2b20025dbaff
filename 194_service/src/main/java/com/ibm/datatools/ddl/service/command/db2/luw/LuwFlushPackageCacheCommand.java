/*
 * Produces the fixed statement FLUSH PACKAGE CACHE DYNAMIC. Unlike the drop commands, it extends
 * LUWSQLChangeCommand and carries no model object, so its output is always the same.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.emf.ecore.EObject;

public class LuwFlushPackageCacheCommand extends LUWSQLChangeCommand {
	
	private static final String FLUSH_PACKAGE_CACHE_DYNAMIC = "FLUSH PACKAGE CACHE DYNAMIC";
	
	public LuwFlushPackageCacheCommand() {
		// Casting null to EObject makes Java choose the superclass constructor overload that takes
		// an EObject.
		super((EObject)null);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(FLUSH_PACKAGE_CACHE_DYNAMIC);	
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright () {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
				   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
				   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
				   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

}
