package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.logging.Trace;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The adapter that gets put onto the Resource Set.
 * 
 */
public class ResourceSetAdapter extends AdapterImpl {

	/**
	 * The singleton instance of the ResourceSetAdapter
	 */
	public static ResourceSetAdapter INSTANCE = new ResourceSetAdapter();
	
	// The list for all pending resource notifications
	private List resources = new LinkedList();
	
	// boolean indicating allow or disallow notifications
	private boolean allowNotifications = true;

	/*
	 * Returns true if the resource is supported by the Model Explorer.  False
	 * otherwise
	 * 
	 * @param fileExtension
	 *            the file extension to check supported models for
	 * @return true if model extension is supported
	 */
	private boolean isResourceSupported(String fileExtension) {

		return ResourceProjectExplorerHelper.INSTANCE
				.isSupportedModelExtension(fileExtension);
	}

	public void notifyChanged(Notification notification) {
		Trace.trace("Entering Resource Set Notification for feature -> " + notification.getFeature(),CoreUIDebugOptions.MODEL_EXPLORER); //$NON-NLS-1$

		
		// Only ADD does any work. The other event types are traced or ignored.
		switch (notification.getEventType()) {
	
		// when a resource is added to a resource set, this notification
		// will be sent
		case Notification.ADD:
			// The cast relies on ADD notifications carrying a Resource as the new value.
			addResourceNotification((Resource) notification.getNewValue());
			break;	
			
		case Notification.REMOVE:
			Trace.trace("Resource Set Remove",CoreUIDebugOptions.MODEL_EXPLORER);
			break;
		case Notification.REMOVING_ADAPTER:
			Trace.trace(" ### Removing Resource Set Adapter -> " + notification.getNotifier(),CoreUIDebugOptions.MODEL_EXPLORER);
			break;
			
		// Cases we currently don't need to handle
		case -1:
		case Notification.SET:
		case Notification.UNSET:
		case Notification.ADD_MANY:
		case Notification.REMOVE_MANY:
		case Notification.MOVE:
		case Notification.RESOLVE:	
			break;

		default:
			Trace.trace("Resource Set default",CoreUIDebugOptions.MODEL_EXPLORER);
			break;
		}
	}
	
	/**
	 * Allows all notifications to the resource set
	 */
	public void allowNotifications () {
		// The queue is flushed in finally, so it is cleared even if cleanUpResourceSet throws.
		// Queued resources are handed to clean-up, never adapted.
		try {
			allowNotifications = true;
		} finally {
			if (!resources.isEmpty()) {
				EMFUtilities.cleanUpResourceSet(resources);
			}
			resources.clear();
		}
	}
	
	/**
	 * Disallows the notifications to the resource set
	 */
	public void disallowNotifications () {
		allowNotifications = false;
	}

	/**
	 * Adds a new resource.  This adapts the resource if notifications are
	 * allowed, otherwise it is queued for clean up.
	 * 
	 * @param emfResource
	 *            the resource
	 */
	private void addResourceNotification(Resource emfResource) {
		try{
		if (allowNotifications){
			// Resources with no URI or no backing IFile are skipped silently.
			if (emfResource.getURI() == null) return;
			if (EMFUtilities.getIFile(emfResource) == null) return;
			// Only add to the project if the resource has a URI, has a file,
			// and is a supported model
			String extension = emfResource.getURI().fileExtension();
		
			// A URI without an extension passes null here. That matches only if a properties
			// element has no fileExtension.
			if (isResourceSupported(extension)) {
				ResourceAdapterManager.getManager().adapt(emfResource);
			}
		} else {
			// While notifications are disallowed, every added resource is queued whatever its URI
			// or extension.
			resources.add(emfResource);
		}
		
		}catch (ResourceAdapterManager.NullResourceException e){
			// A NullResourceException from adapt is logged and not rethrown.
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

}
