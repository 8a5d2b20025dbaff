package com.ibm.datatools.core.internal.ui.command.compare;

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
 * Forwards changes on the core resource set to registered listeners. It is attached to resources
 * only while at least one listener exists, and events are delivered later on the SWT display
 * thread.
 */
public class ResourceSetAdapter extends AdapterImpl implements IResourceSetListener {

	/** EMF resource set for the CORE plugin models */
	private static final ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();

	/** cached instance of the CommandManager for the CORE plugin */
	private static final DataToolsCommandManager manager = DataToolsPlugin.getDefault().getCommandManager();

	/** collection of IEditingDomainListeners for this ResourceSet */
	private List listeners = new LinkedList();

	/**
	 * runnable context object for dispatching notifications to the listeners
	 * within the command executor
	 * 
	 */
	private RunnableNotificationContext command = new RunnableNotificationContext() {

		// A single shared context is reused for every dispatch. It is safe only because all
		// dispatching runs on the display thread.
		private Notification msg;

		private IEditingDomainListener listener;

		public void setContext(Notification msg, IEditingDomainListener listener) {
			this.msg = msg;
			this.listener = listener;
		}

		/**
		 * removes the given listener from the context object
		 * 
		 * @param listener
		 */
		public void removeListener(IEditingDomainListener listener) {
			// Clears the pending listener only when it is the one being removed, so a pending run
			// does not call back a departed listener.
			if (this.listener == listener) {
				this.listener = null;
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			listener.notifyChanged(msg);
		}
	};

	/**
	 * runnable context object for dispatching notifications within the SWT
	 * display thread
	 * 
	 */
	private RunnableDispatchContext dispatch = new RunnableDispatchContext() {

		private Notification notification;

		public void setContext(Notification notification) {
			this.notification = notification;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			// Only ADD, ADD_MANY, REMOVE, REMOVE_MANY and SET reach listeners, through
			// fall-through to the SET case. All other event types are dropped.
			switch (notification.getEventType()) {
			
			case Notification.ADD:
				
			case Notification.ADD_MANY: 
			
			case Notification.REMOVE: 
			
			case Notification.REMOVE_MANY: 
				
			case Notification.SET: {
				
				// A snapshot of the list is iterated, so listeners added or removed during
				// dispatch do not shift it; listeners already removed are skipped.
				Object[] snapshot = listeners.toArray();
				for (int i = 0; i < snapshot.length; i++) {
					
					IEditingDomainListener listener = (IEditingDomainListener) snapshot[i];
					if (!listeners.contains(listener)) {
						continue;
					}
					command.setContext(notification, listener);
					manager.runCommand(command);
				}
			}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Begins listening on the resource set for notifications
	 */
	private void startListening() {

		// Only the resources present at this moment are adapted. Resources added to the set later
		// are adapted on the next start.
		if (listeners.size() > 0) {

			for (Iterator iterator = resourceSet.getResources().iterator(); iterator.hasNext();) {
				Resource resource = (Resource) iterator.next();
				// The contains check prevents attaching this adapter twice to the same resource.
				if (!resource.eAdapters().contains(this)) {
					resource.eAdapters().add(this);
				}
			}
		}
	}

	/**
	 * Stops listening on the resource set for notifications.
	 */
	private void stopListening() {

		if (listeners.size() == 0) {

			for (Iterator iterator = resourceSet.getResources().iterator(); iterator.hasNext();) {
				Resource resource = (Resource) iterator.next();
				if (resource.eAdapters().contains(this)) {
					resource.eAdapters().remove(this);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see IResourceSetListener#addListener(IEditingDomainListener)
	 */
	public void addListener(IEditingDomainListener listener) {

		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}

		startListening();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see IResourceSetListener#getListeners()
	 */
	public List getListeners() {
		return listeners;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see IResourceSetListener#removeListener(IEditingDomainListener)
	 */
	public void removeListener(IEditingDomainListener listener) {

		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}

		// Clears the shared context too, so a notification already queued does not reach the
		// removed listener.
		command.removeListener(listener);
		stopListening();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common
	 * .notify.Notification)
	 */
	public void notifyChanged(final Notification msg) {

		// With no live display, notifications are dropped silently.
		Display d = Display.getDefault();
		if (d != null && !d.isDisposed()) {
			d.asyncExec(new Runnable() {

				/*
				 * (non-Javadoc)
				 * 
				 * @see java.lang.Runnable#run()
				 */
				public void run() {
					dispatch.setContext(msg);
					dispatch.run();
					// The contexts are reset after each dispatch, so neither the notification nor
					// the listener is held on to.
					dispatch.setContext(null);
					command.setContext(null, null);
				}
			});
		}
	}

	/**
	 * runnable context for notification dispatching
	 * 
	 */
	private interface RunnableNotificationContext extends Runnable {
		public void removeListener(IEditingDomainListener listener);

		public void setContext(Notification msg, IEditingDomainListener listener);
	}

	/**
	 * runnable context for event dispatching
	 * 
	 */
	private interface RunnableDispatchContext extends Runnable {
		public void setContext(Notification notification);
	}
}
