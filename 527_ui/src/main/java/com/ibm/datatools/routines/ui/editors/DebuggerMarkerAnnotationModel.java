package com.ibm.datatools.routines.ui.editors;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;

/**
 * Annotation model that gives breakpoint markers a DebuggerMarkerAnnotation carrying the file
 * name, and every other marker a plain MarkerAnnotation.
 */
public class DebuggerMarkerAnnotationModel extends ResourceMarkerAnnotationModel {

	/**
	 * Stays null when the one-argument constructor is used, and is then passed to breakpoint
	 * annotations as null.
	 */
	private String filename = null;
	
	
	/**
	 * Creates a new DebuggerMarkerAnnotationModel for the given resource.
	 * 
	 * @param resource the resource
	 */
	public DebuggerMarkerAnnotationModel(IResource resource) {
		super(resource);
	}
	
	/*
	 * The file name is passed on to the breakpoint annotations
	 */
	public DebuggerMarkerAnnotationModel(IResource resource, String filename) {
		super(resource);
		this.filename = filename;
	}

	/*
	 * @see org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel#createMarkerAnnotation(org.eclipse.core.resources.IMarker)
	 */
	protected MarkerAnnotation createMarkerAnnotation(IMarker marker) {
		try {
			// If the type check throws CoreException, the catch still returns a plain annotation,
			// so the marker is never dropped.
			if (!marker.isSubtypeOf(IBreakpoint.BREAKPOINT_MARKER))
		        return new MarkerAnnotation(marker);
			
			return new DebuggerMarkerAnnotation(marker, filename);
		} catch (CoreException ce) {
			return new MarkerAnnotation(marker);
		}
	}
}
