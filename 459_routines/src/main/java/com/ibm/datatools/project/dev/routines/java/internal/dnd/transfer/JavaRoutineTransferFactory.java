/*
 * A singleton factory that picks the transfer for a DB2 jar moved onto a project target. Only the
 * three-argument getTransfer does work: it checks that the source is a DB2Jar, then tests the
 * destination as a workspace project, a database development project or a jar folder, in that
 * order, and builds a DB2JarToProject with the given default connection. Any other pairing yields
 * null.
 */
package com.ibm.datatools.project.dev.routines.java.internal.dnd.transfer;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.dnd.transfer.IRoutineTransferFactory;
import com.ibm.datatools.project.dev.routines.folders.JarFolder;
import com.ibm.datatools.project.dev.routines.java.internal.explorer.providers.dnd.transfer.DB2JarToProject;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaRoutineTransferFactory implements IRoutineTransferFactory
{
	private static JavaRoutineTransferFactory instance = new JavaRoutineTransferFactory();
	
	public static JavaRoutineTransferFactory getInstance()
	{
		return instance;
	}

	public ITransfer getTransfer( Object source, Object destination )
	{
		// The two-argument form returns null for every source and destination.
		return null;
	}

	private JavaRoutineTransferFactory(){
	};
	
	public ITransfer getTransfer(Object source, Object destination, ConnectionInfo defaultConnection) {
		
		if( source instanceof DB2Jar )
		{
			if( destination instanceof IProject ){
				return new DB2JarToProject((DB2Jar)source, (IProject)destination, defaultConnection);	
			}else if ( destination instanceof IDatabaseDevelopmentProject ){
				return new DB2JarToProject((DB2Jar)source, (IDatabaseDevelopmentProject)destination, defaultConnection);
			}else if ( destination instanceof JarFolder ) {
				// A JarFolder goes through the constructor that takes an IVirtual.
				return new DB2JarToProject((DB2Jar)source, (IVirtual)destination, defaultConnection);
			}
		}
		
		return null;		
	}
}
