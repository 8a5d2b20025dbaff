package com.ibm.datatools.compare.ui;

import com.ibm.datatools.core.internal.ui.command.compare.IEditingDomainListener;
import com.ibm.datatools.core.internal.ui.command.compare.IResourceSetListener;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.swt.widgets.Display;

/**
 * This adapter listens to changes on a ResourceSet and passes those changes
 * along to registered <code>IEditingDomainListeners</code>. 
 *
 */
public class ResourceSetAdapter extends AdapterImpl implements IResourceSetListener {

	/**
	 * Read once at class load, so all instances share one resource set and command manager.
	 * DataToolsPlugin must be started before this class is first used.
	 */
	private static final ResourceSet resourceSet;
	private static final DataToolsCommandManager manager;

	static {
		resourceSet = DataToolsPlugin.getDefault().getResourceSet();
		manager = DataToolsPlugin.getDefault().getCommandManager();
	}

	private List listeners;
	private RunnableNotificationContext command;
	private RunnableDispatchContext dispatch;

	/**
	 * Constructor
	 *
	 */
	public ResourceSetAdapter() {
		listeners = new LinkedList();

		// One reusable command. setContext must come before each run, because run uses whatever
		// was set last.
		command = new RunnableNotificationContext() {
			private Notification msg;
			private IEditingDomainListener listener;
			
			public void setContext(Notification msg, IEditingDomainListener listener) {
				this.msg = msg;
				this.listener = listener;
			}

			public void run() {								
				listener.notifyChanged(msg);			
			}
		};
		
		dispatch = new RunnableDispatchContext() {
			private Notification notification;

			public void setContext(Notification notification) {
				this.notification = notification;
			}
			
			public void run() {	
				// Only SET, ADD, REMOVE, ADD_MANY and REMOVE_MANY reach listeners; other event
				// types such as MOVE or UNSET are dropped.
				switch (notification.getEventType()) {
				case Notification.SET:
				case Notification.ADD:
				case Notification.REMOVE:
				case Notification.ADD_MANY:
				case Notification.REMOVE_MANY:
					// Each listener is invoked through the command manager, in registration order.
					for (int i=0; i < listeners.size(); i++) {
						IEditingDomainListener listener = (IEditingDomainListener)listeners.get(i);	
						command.setContext(notification, listener);
						manager.runCommand(command);						
					}
					break;
				default:
					return;
				}								
			}
		};
	}

	/**
	 * Starts listening to all resources of the resource set if listeners exist.
	 */
	private void startListening() {		
		if (listeners.size() > 0) {
			// Only resources already in the set are adapted. Resources added later are not watched
			// until the next addListener call.
			Iterator iterator = resourceSet.getResources().iterator();	
			while (iterator.hasNext()) {
				Resource resource = (Resource) iterator.next();
	 			// The contains check prevents double attachment, which would deliver each
	 			// notification twice.
	 			if (!resource.eAdapters().contains(this))
					resource.eAdapters().add(this);
			}				
		}
	}

	/**
	 * Stops listening if there are no listeners.
	 */	
	private void stopListening() {
		// Detaches only after the last listener is removed.
		if (listeners.size() == 0) {
			Iterator iterator = resourceSet.getResources().iterator();
			while (iterator.hasNext()) {
				Resource resource = (Resource) iterator.next();
				if (resource.eAdapters().contains(this))
					resource.eAdapters().remove(this);
			}
		}
	}

	/**
	 * Adds a IEditingDomainListener to this model adapter.
	 * @param listener 
	 */	
	public void addListener(IEditingDomainListener listener) {
		// Duplicates are ignored, so each listener is notified once per event.
		if (!listeners.contains(listener))
			listeners.add(listener);

		startListening();
	}

	/**
	 * Removes a IEditingDomainListener from this model adapter.
	 * @param listener
	 */
	public void removeListener(IEditingDomainListener listener) {
		if (listeners.contains(listener))
			listeners.remove(listener);

		stopListening();
	}

	public List getListeners() {
		return listeners;
	}

	
	/**
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(final Notification notification) {
		// Dispatch the notification on the UI thread.
		Display d = Display.getDefault();
		// Without a live display the notification is dropped. Otherwise it is queued to run later
		// on the UI thread.
		if (d != null && !d.isDisposed()) {
			d.asyncExec(
				new Runnable() {
					public void run() {						
						// dispatch is shared, so its context is set right before run within the
						// same UI runnable. Each queued notification therefore dispatches its own
						// event.
						dispatch.setContext(notification);
						dispatch.run();					
					}
				});
		}
	}

	/**
	 * A <code>Runnable</code> that is given a notification and a listener
	 * before it is run. This is a convenience interface 
	 * to be used by <code>ResourceSetAdapter</code>.
	 */
	private interface RunnableNotificationContext extends Runnable {
		/**
		 * Sets the context used by the next <code>run()</code>.
		 * @param notification Notification to broadcast.
		 * @param listener Listener to broadcast to.
		 */
		public void setContext(Notification notification, IEditingDomainListener listener);
	}
	
	/**
	 * A <code>Runnable</code> that is given a notification
	 * before it is run. This is a convenience interface 
	 * to be used by <code>ResourceSetAdapter</code>.
	 */	
	private interface RunnableDispatchContext extends Runnable {
		/**
		 * Sets the context used by the next <code>run()</code>.
		 * @param notification Notification to broadcast.
		 */
		public void setContext(Notification notification);
	}
}
