// Stand-in for com.ibm.debug.spd.common.SPDLineBreakpoint of the stored procedure debugger engine
// (served by no registry): a line breakpoint in a routine's source, on the routine file's marker, with
// the routine's specific name and server type, registered with the breakpoint manager.
package com.ibm.debug.spd.common;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.LineBreakpoint;

public class SPDLineBreakpoint extends LineBreakpoint {

	public static final String MODEL_ID = "com.ibm.debug.spd"; //$NON-NLS-1$
	public static final String MARKER_TYPE = "com.ibm.debug.spd.common.SPDLineBreakpointMarker"; //$NON-NLS-1$
	public static final String FILE_NAME = "com.ibm.debug.spd.fileName"; //$NON-NLS-1$
	public static final String SPECIFIC_NAME = "com.ibm.debug.spd.specificName"; //$NON-NLS-1$
	public static final String PROCEDURE_NAME = "com.ibm.debug.spd.procedureName"; //$NON-NLS-1$
	public static final String SERVER_TYPE = "com.ibm.debug.spd.serverType"; //$NON-NLS-1$

	/** Made by the breakpoint manager for a marker it restores. */
	public SPDLineBreakpoint() {
	}

	public SPDLineBreakpoint(IResource resource, String fileName, String specificName, int line, int serverType) throws CoreException {
		IMarker marker = resource.createMarker(MARKER_TYPE);
		setMarker(marker);
		marker.setAttribute(IBreakpoint_ID, MODEL_ID);
		marker.setAttribute(IMarker.LINE_NUMBER, line);
		marker.setAttribute(IMarker.MESSAGE, fileName + " [line: " + line + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		marker.setAttribute(FILE_NAME, fileName);
		marker.setAttribute(SPECIFIC_NAME, specificName);
		marker.setAttribute(SERVER_TYPE, serverType);
		setEnabled(true);
		setPersisted(true);
		DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(this);
	}

	private static final String IBreakpoint_ID = org.eclipse.debug.core.model.IBreakpoint.ID;

	public String getModelIdentifier() {
		return MODEL_ID;
	}

	public String getSpecificName() {
		return getMarker().getAttribute(SPECIFIC_NAME, null);
	}

	public void setProcedureName(String name) throws CoreException {
		getMarker().setAttribute(PROCEDURE_NAME, name);
	}
}
