package com.ibm.datatools.core.status.ui.statushandler;

import java.util.HashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ui.status.DatatoolsStatus;
import org.eclipse.ui.statushandlers.AbstractStatusHandler;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.WorkbenchErrorHandler;

/**
 * Delegates the handling of status reports logged to the StatusManager by the Datatools team's handlers.
 *
 */
public class DatatoolsStatusHandlerWrapper extends WorkbenchErrorHandler{
	
	/**
	 * Filled once, when the class loads. The constructor gets back the same map because
	 * getHandlerMap only builds it while it is null.
	 */
	private static HashMap<String, AbstractStatusHandler> handlers = getHandlerMap();

	public DatatoolsStatusHandlerWrapper(){
		super();
		handlers = getHandlerMap();
	}
	
	/**
	 * Delegates a status to an AbstractStatusHandler based on its status name
	 * @param statusAdapter the information on the connection-related exception
	 * @param style one of the StatusManager constants.
	 */
	
	public void handle(StatusAdapter statusAdapter, int style){
		// Only a DatatoolsStatus can be routed by name. Any other status, or a name with no
		// override registered, goes to the workbench's default handling.
		AbstractStatusHandler handler = null;

		IStatus status = statusAdapter.getStatus();
		if(status instanceof DatatoolsStatus){
			DatatoolsStatus dstatus = (DatatoolsStatus)status;
			String name = dstatus.getName();
			handler = handlers.get(name);
		}
		
		if(handler == null){
			/*
			 *  If the status is not registered to one of our handlers,
			 *  we fall back on the default handler.
			 */
			super.handle(statusAdapter, style);
		}
		else{
			handler.handle(statusAdapter,style);
		}
		
	}
	
	/**
	 * Registry contributions are read only on the first call. Later calls return the cached map.
	 */
	private static HashMap<String, AbstractStatusHandler> getHandlerMap(){
		if(handlers == null){
			handlers = DatatoolsStatusService.populateStatusHandlers();
		}
		return handlers;
	}
	

}
