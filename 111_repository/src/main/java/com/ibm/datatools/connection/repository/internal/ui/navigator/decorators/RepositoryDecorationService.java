/*
 * Chooses one overlay icon for each connection profile in the navigator. decorate tries three
 * checks in a fixed order and adds only the first overlay that applies: an error marker, then a
 * warning marker, then the repository-connection flag. Both marker checks scan every repository
 * problem marker in the workspace on each call and match a marker to a profile by its stored
 * profile name. Anything that is not an IConnectionProfile gets no overlay.
 */
package com.ibm.datatools.connection.repository.internal.ui.navigator.decorators;

import com.ibm.datatools.connection.repository.internal.ui.icons.ImageDescription;

import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class RepositoryDecorationService extends AbstractDecorationService {
	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService#decorate(java.lang.Object, org.eclipse.jface.viewers.IDecoration)
	 */
	@Override
	public void decorate(Object element, IDecoration decoration) {			
		// The else-if chain gives precedence: a profile with both an error and a warning marker
		// shows only the critical overlay, and a repository connection with any problem shows the
		// problem overlay instead of the repository one.
		if(hasCriticalProblem(element)) {
			decoration.addOverlay(ImageDescription.getCriticalProblemDescriptor());
		} 
		else if (hasWarningProblem(element)){
			decoration.addOverlay(ImageDescription.getWarningProblemDescriptor());
		} 
		else if (isRepositoryConnection(element)) {
			decoration.addOverlay(ImageDescription.getRepositoryConnectionDescriptor());
		}
	}
	
	private boolean hasCriticalProblem(Object element) {
		boolean hasCriticalProblem = false;
		IMarker[] markers = null;

		try {
			if(element instanceof IConnectionProfile) {					
				// Searches the whole workspace root at infinite depth for this exact marker type
				// (subtypes excluded by the false argument), so the cost grows with the number of
				// problem markers.
				markers = ResourcesPlugin.getWorkspace().getRoot().findMarkers(
						"com.ibm.datatools.connection.repository.ui.repositoryProblem", false, IResource.DEPTH_INFINITE);

				if(markers != null) {
					IMarker foundMarker = null;
					IConnectionProfile connectionProfile = (IConnectionProfile)element;
					
					for(Iterator i = Arrays.asList(markers).iterator(); i.hasNext();) {
						IMarker marker = (IMarker)i.next();
						// A marker without a severity attribute reads as 0, which is
						// IMarker.SEVERITY_INFO, so it never counts as an error here.
						int severity = marker.getAttribute(IMarker.SEVERITY, 0);
						String connectionProfileName = marker.getAttribute(
								"com.ibm.datatools.connection.repository.ui.connectionProfileName", "");
						// Profiles are tied to markers only by an exact, case-sensitive name
						// match; the loop stops at the first matching error marker.
						if(severity == IMarker.SEVERITY_ERROR && connectionProfile.getName().equals(connectionProfileName)) {
							foundMarker = marker;
							break;
						}				
					}			
					if(foundMarker != null) {
						hasCriticalProblem = true;
					}
				}
			}
		} catch (CoreException e) {
			// A failed marker search is only printed; the method then returns false, and decorate
			// goes on to the next check.
			e.printStackTrace();
		}			
		return hasCriticalProblem;
	}
	
	/**
	 * Same scan as hasCriticalProblem, differing only in the severity it matches
	 * (SEVERITY_WARNING).
	 */
	private boolean hasWarningProblem(Object element) {
		boolean hasWarningProblem = false;
		IMarker[] markers = null;

		try {
			if(element instanceof IConnectionProfile) {					
				markers = ResourcesPlugin.getWorkspace().getRoot().findMarkers(
						"com.ibm.datatools.connection.repository.ui.repositoryProblem", false, IResource.DEPTH_INFINITE);

				if(markers != null) {
					IMarker foundMarker = null;
					IConnectionProfile connectionProfile = (IConnectionProfile)element;
					
					for(Iterator i = Arrays.asList(markers).iterator(); i.hasNext();) {
						IMarker marker = (IMarker)i.next();
						int severity = marker.getAttribute(IMarker.SEVERITY, 0);
						String connectionProfileName = marker.getAttribute(
								"com.ibm.datatools.connection.repository.ui.connectionProfileName", "");
						if(severity == IMarker.SEVERITY_WARNING && connectionProfile.getName().equals(connectionProfileName)) {
							foundMarker = marker;
							break;
						}				
					}			
					if(foundMarker != null) {
						hasWarningProblem = true;
					}
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}			
		return hasWarningProblem;
	}
	
	private boolean isRepositoryConnection(Object element) {	
		boolean isRepositoryConnection = false;
		
		if(element instanceof IConnectionProfile) {					
			// Check if this connection is a repository connection by checking  
			// for our custom property.
			IConnectionProfile connectionProfile = (IConnectionProfile)element;
			
			// A profile without the property gets the default "false".
			String isAssociatedWithRepositoryPropertyValue = connectionProfile.getBaseProperties().getProperty(
					"com.ibm.datatools.connection.repository.IsAssociatedWithConnectionConfiguration",
					"false");
			
			// Only the exact text "true" marks a repository connection; "TRUE" or "yes" does not.
			if("true".equals(isAssociatedWithRepositoryPropertyValue)) {
				isRepositoryConnection = true;	
			}
		}
		
		return isRepositoryConnection;
	}
}
