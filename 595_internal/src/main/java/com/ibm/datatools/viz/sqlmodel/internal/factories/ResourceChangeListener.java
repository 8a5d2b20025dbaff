/*
 * Listens for workspace resource changes and walks each change tree that arrives after a change
 * has been applied. The single shared instance is created lazily and registered through
 * startListening. For each event, a visitor inspects every changed resource, checking whether it
 * is a Java file or a folder and what kind of change occurred. Trace output goes to standard out
 * only when the TRACE_RESOURCE_DELTAS system property is set.
 */
package com.ibm.datatools.viz.sqlmodel.internal.factories;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class ResourceChangeListener implements IResourceChangeListener {

	static final int WANTED_EVENT_TYPE = IResourceChangeEvent.POST_CHANGE;

	private static ResourceChangeListener instance;

	/**
	 * Creates the shared listener on first call and returns that same object afterwards, so
	 * startListening always registers this one instance.
	 */
	public static ResourceChangeListener getInstance() {
		if (instance == null) {
			instance = new ResourceChangeListener();
		}
		return instance;
	}

	public static void startListening() {
		trace("startListening()"); //$NON-NLS-1$
		// The POST_CHANGE mask means the workspace delivers only events whose delta tree describes
		// a change that has already been applied.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(
				getInstance(), WANTED_EVENT_TYPE);
	}

	public void resourceChanged(IResourceChangeEvent event) {

		System.out.println("Resource Change");
		traceDelta(event.getDelta());

		if (event.getType() != IResourceChangeEvent.POST_CHANGE) {
			return; // don't worry about these
		}

		try {
			event.getDelta().accept(new IResourceDeltaVisitor() {

				public boolean visit(IResourceDelta delta) throws CoreException {

					IResource resource = delta.getResource();

					// The extension match ignores case, so both "Foo.java" and "Foo.JAVA" match.
					// Returning false stops the visit from going below the file, while every other
					// resource returns true so its children are visited.
					if (resource.getType() == IResource.FILE
							&& "java".equalsIgnoreCase(resource.getFileExtension())) {
						if (delta.getKind() == IResourceDelta.ADDED) {

						} else if (delta.getKind() == IResourceDelta.CHANGED) {

						} else if (delta.getKind() == IResourceDelta.REMOVED) {

						}

						return false; // We do not need to look at the files
									  // that are nested under a CU resource.
					} else if (resource instanceof IFolder) {

						if (delta.getKind() == IResourceDelta.ADDED) {

						} else if (delta.getKind() == IResourceDelta.CHANGED) {

						} else if (delta.getKind() == IResourceDelta.REMOVED) {

						}
					}
					// otherwise we need to look at the nested files of the IResource
					return true;
				}
			});
		} catch (CoreException ce) {
			// no recourse but to move on with life
		}

	}

	void traceDelta(IResourceDelta delta) {
		// Any value turns tracing on, for example -DTRACE_RESOURCE_DELTAS=1; without the property,
		// the delta's string form is never built.
		if (System.getProperty("TRACE_RESOURCE_DELTAS") != null) { //$NON-NLS-1$
			trace(delta.toString()); 		
		}
	}
	
	private static void trace(String traceMessage) {
		doTrace("JDTListener: " + traceMessage); //$NON-NLS-1$
	}

	private static void doTrace(String traceMessage) {
		if (System.getProperty("TRACE_RESOURCE_DELTAS") != null) { //$NON-NLS-1$
			System.out.println(traceMessage);
		}
	}
}
