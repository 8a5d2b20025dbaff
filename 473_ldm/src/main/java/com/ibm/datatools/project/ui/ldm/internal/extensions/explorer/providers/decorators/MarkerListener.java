/*
 * Acts as a singleton EMF adapter that ties each problem marker to the annotation it reports on.
 * registerMarker attaches the adapter and records the marker only the first time an annotation is
 * registered. When the adapter is later removed from that annotation, notifyChanged deletes the
 * marker and drops it from the map.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.decorators;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAnnotation;

public class MarkerListener extends AdapterImpl {
	public static final MarkerListener INSTANCE = new MarkerListener();
	/**
	 * Maps each annotation to its single registered marker.
	 */
	private final Map markerMap = new HashMap();
	private MarkerListener() {}
	
	private void removeMarker(EAnnotation eAnnotation) {
		try
		{
			if (markerMap.containsKey(eAnnotation)) {
				IMarker marker = (IMarker) markerMap.get(eAnnotation);
				// The entry is removed before the delete, so a failed delete is only logged and
				// the mapping is already gone.
				markerMap.remove(eAnnotation);
				marker.delete();
			}
		}
		catch (CoreException e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
	
	public void registerMarker(EAnnotation annotation, IMarker marker) {
		// A later call for an annotation that already has the adapter leaves the first marker in
		// place and ignores the new one.
		if (!annotation.eAdapters().contains(INSTANCE)) {
			annotation.eAdapters().add(INSTANCE);
			markerMap.put(annotation, marker);
		}
	}
	
	public void notifyChanged(Notification notification) {		
		// Only removal of an adapter triggers cleanup; every other notification is ignored.
		if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
			Object object = notification.getNotifier();
			if (object instanceof EAnnotation) {
				removeMarker((EAnnotation) object);
			}
		}
	}
}
