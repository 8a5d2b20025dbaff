package com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.dnd.transfer.IRoutineTransferFactory;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.routines.inodes.IUDF;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.ITransfer;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Factory methods to create the transfer for a source object and a
 * destination. Routines are handled directly; other sources are
 * delegated to the registered transfer factories.
 *
 */
public class RoutineTransferFactory {
	
	/**
	 * @param source source object
	 * @param destination destination object
	 * @return Transfer desired Transfer object
	 */
	public static final ITransfer getTransfer(Object source, Object destination)
	{
		
		// Routines get a built-in transfer; everything else is unwrapped or handed to a registered
		// factory.
		if(source instanceof Routine) {
			if (destination instanceof IProject) {
				return new DB2RoutineToProject((Routine)source, (IProject)destination);		
			}
			else if (destination instanceof IDatabaseDevelopmentProject) {
				return new DB2RoutineToProject((Routine)source, (IDatabaseDevelopmentProject)destination);		
			}
			else if ( destination instanceof SPFolder || destination instanceof UDFFolder ){
				// The folder is passed on as a virtual node.
				return new DB2RoutineToProject((Routine)source, (IVirtual)destination);
			}
			else {
				// A routine dropped on any other destination has no transfer.
				return null;
			}
		}
		else if(source instanceof IStoredProcedure){
			// Node wrappers are unwrapped to their model object, and the lookup is run again on
			// it.
			return getTransfer(((IStoredProcedure)source).getProcedure(),destination);
		}else if(source instanceof IUDF){
			return getTransfer(((IUDF)source).getUDF(),destination);
		}else{
			// The factory is picked by the runtime types of both the source and the destination.
			final IRoutineTransferFactory factory = TransferFactoryManager.getInstance().getTransferFactory(source, destination);
			if(factory == null){
				return null;
			}
			return factory.getTransfer(source, destination);
		}
	}

	/**
	 * @param source source object
	 * @param destination destination object
	 * @param defaultConnection connection information
	 * @return Transfer desired Transfer object
	 */
	public static final ITransfer getTransfer(Object source, Object destination, ConnectionInfo defaultConnection)
	{
		// Jar nodes are unwrapped to their jar model. Jars themselves have no built-in transfer
		// and always need a registered factory.
		if(source instanceof IJar){
			return getTransfer(((IJar)source).getJar(),destination,defaultConnection);
		}else{
			final IRoutineTransferFactory factory = TransferFactoryManager.getInstance().getTransferFactory(source, destination);
			if(factory != null){
				return factory.getTransfer(source, destination,defaultConnection);
			} else{
				return null;
			}
		}
	}
}
