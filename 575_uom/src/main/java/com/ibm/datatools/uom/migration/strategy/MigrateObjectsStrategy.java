/*
 * Contract for the sources a migration builds its database model from: createDatabase yields the
 * model, and getErrorInfo afterwards explains a failure or returns null.
 */
package com.ibm.datatools.uom.migration.strategy;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public interface MigrateObjectsStrategy
{
	public final static String IBM_COPYRIGHT= "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";  //$NON-NLS-1$

	public Database createDatabase(IProgressMonitor fProgressMonitor); 
	
	public String getErrorInfo(); 
}
