/*
 * Adds an error or warning overlay to tree labels from a tick value that subclasses compute for
 * each element in computeAdornmentFlags. Subclasses can compute that value with
 * computeAdornmentFlagsForIResource, which scans problem markers on a resource and everything
 * below it and keeps the most severe one found. The decorate method then maps a tick of 64 to the
 * error overlay and 32 to the warning overlay. fireLabelEvent lets any thread ask listeners to
 * refresh labels, with delivery happening later on the UI thread.
 */
package com.ibm.datatools.project.core.util;

import com.ibm.datatools.project.core.CorePlugin;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceStatus;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

/**
 * This was created to decorate the editor tree with problem markers
 * 
 * This is like the Java ProblemsLabelDecorator
 */
public abstract class ProjectExplorerProblemsDecorator extends LabelProvider
		implements ILightweightLabelDecorator {
	/**
	 * Tick values returned by the flag computations; decorate compares against these same numbers,
	 * so they must stay in step.
	 */
	private static final int ERRORTICK_WARNING = 32;
	private static final int ERRORTICK_ERROR = 64;
	/**
	 * Overlay images are looked up from this plug-in's icons once per decorator instance.
	 */
	private final ImageDescriptor DESC_OVR_ERROR = CorePlugin
			.imageDescriptorFromPlugin("com.ibm.datatools.project.core", "icons/error_co.gif");
	private final ImageDescriptor DESC_OVR_WARNING = CorePlugin
			.imageDescriptorFromPlugin("com.ibm.datatools.project.core", "icons/warning_co.gif");

	/**
	 * Subclasses ought to fill in implementation.
	 * 
	 * @param obj
	 * @return
	 */
	protected abstract int computeAdornmentFlags(Object obj);

	/**
	 * Returns 0 for anything that is not an IResource; otherwise returns the marker tick for the
	 * resource and its whole subtree.
	 */
	protected int computeAdornmentFlagsForIResource(Object obj) {

		try {
			if (!(obj instanceof IResource)) {
				return 0;
			}
			IResource res = (IResource) obj;
			// Markers are searched on the resource and everything below it.
			int depth = IResource.DEPTH_INFINITE; // hardcoded
			return getErrorTicksFromMarkers(res, depth);

		} catch (CoreException e) {
			// A missing marker counts as no problem; any other CoreException also falls through to
			// the final return of 0.
			if (e.getStatus().getCode() == IResourceStatus.MARKER_NOT_FOUND) {
				return 0;
			}

		}

		return 0;

	}

	/*
	 * Get error tick state from a resource.
	 */
	private int getErrorTicksFromMarkers(IResource res, int depth) throws CoreException {
		if (res == null || !res.isAccessible()) {
			return 0;
		}
		int info = 0;
		// Passing true also matches subtypes of the problem marker type, across the requested
		// depth.
		final IMarker[] markers = res.findMarkers(IMarker.PROBLEM,
				true, depth);
		if (markers != null) {
			// Stops as soon as an error is seen, since nothing outranks it. For markers [warning,
			// info, error, warning], info becomes 32, stays 32 on info, becomes 64 on error and
			// the loop ends, giving 64.
			for (int i = 0; i < markers.length && info != ERRORTICK_ERROR; i++) {
				IMarker curr = markers[i];
				// A marker without a severity reads as -1, matches neither branch and leaves the
				// tick unchanged.
				final int priority = curr.getAttribute(IMarker.SEVERITY, -1);
				if (priority == IMarker.SEVERITY_WARNING) {
					info = ERRORTICK_WARNING;
				} else if (priority == IMarker.SEVERITY_ERROR) {
					info = ERRORTICK_ERROR;
				}
			}
		}

		return info;
	}

	public void fireLabelEvent(final LabelProviderChangedEvent event) {
		// Runs listeners asynchronously on the UI thread, so this returns before they are
		// notified.
		Display.getDefault().asyncExec(new Runnable() {

			public void run() {

				ProjectExplorerProblemsDecorator.this
						.fireLabelProviderChanged(event);

			}

		});

	}


	public void decorate(Object element, IDecoration decoration) {

		int adornmentFlags = computeAdornmentFlags(element);
		// Any other value, such as 0, adds no overlay.
		if ((adornmentFlags) == 64) {
			decoration.addOverlay(DESC_OVR_ERROR);

		} else if (adornmentFlags == 32) {
			decoration.addOverlay(DESC_OVR_WARNING);
		}

	}


}
