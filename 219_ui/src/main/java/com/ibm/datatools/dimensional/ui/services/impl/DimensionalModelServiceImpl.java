/*
 * Keeps one shared change notifier that listens to the data tools shared editing domain and passes
 * selected model notifications on to registered listeners. getInstance creates it on the first
 * call and registers it as a resource-set listener. As a DemultiplexingListener it then receives
 * each committed change's notifications through handleNotification, which forwards non-touch
 * changes that either affect SQLObject feature 6 or come from an object in the dimensional
 * package. Forwarding goes through an inner event manager that calls each listener in a
 * SafeRunnable.
 */
package com.ibm.datatools.dimensional.ui.services.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.dimensional.ui.services.DimensionalModelService;
import com.ibm.db.models.dimensional.DimensionalPackage;

import org.eclipse.core.commands.common.EventManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.transaction.DemultiplexingListener;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.util.SafeRunnable;

public class DimensionalModelServiceImpl extends DemultiplexingListener implements
		DimensionalModelService {

	private static DimensionalModelService INSTANCE;

	public static DimensionalModelService getInstance() {
		// The instance is created once, on the first call, and is registered with the shared
		// domain only at that moment.
		if (INSTANCE == null) {
			// The shared editing domain is made by the data tools core when first asked for.
			TransactionalEditingDomain shared = DataToolsPlugin.getDefault().getEditingDomain();
			INSTANCE = new DimensionalModelServiceImpl();
			shared.addResourceSetListener((DimensionalModelServiceImpl) INSTANCE);
		}
		return INSTANCE;
	}

	private DimensionalServiceEventManager manager = new DimensionalServiceEventManager();

	@Override
	protected void handleNotification(TransactionalEditingDomain domain, Notification notification) {
		// Touch notifications carry no actual change and are dropped, as are notifications whose
		// notifier is not an EObject.
		if (!notification.isTouch() && notification.getNotifier() instanceof EObject) {
			EObject notifier = (EObject) notification.getNotifier();
			if (notifier instanceof SQLObject
					&& notification.getFeatureID(SQLObject.class) == 6) {
				// forward the notification
				fireNotifyChanged(notification);
			} else if (DimensionalPackage.eINSTANCE == notifier.eClass().getEPackage()) {
				fireNotifyChanged(notification);
			}
		}
	}

	@Override
	public void addListener(INotifyChangedListener notifyChangedListener) {
		manager.addListener(notifyChangedListener);
	}

	@Override
	public void fireNotifyChanged(Notification notification) {
		manager.fireNotifyChanged(notification);
	}

	@Override
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		manager.removeListener(notifyChangedListener);
	}

	@Override
	public void removeListeners() {
		manager.removeListeners();
	}

	private class DimensionalServiceEventManager extends EventManager implements
			IChangeNotifier {

		@Override
		public void addListener(INotifyChangedListener notifyChangedListener) {
			addListenerObject(notifyChangedListener);
		}

		@Override
		public void fireNotifyChanged(final Notification notification) {
			// getListeners returns a snapshot array, so listeners added or removed during the loop
			// do not affect this pass.
			Object[] listeners = getListeners();
			for (int i = 0; i < listeners.length; ++i) {
				final INotifyChangedListener l = (INotifyChangedListener) listeners[i];
				// SafeRunnable handles an exception thrown by one listener, so the loop still goes
				// on to the next listener.
				SafeRunnable.run(new SafeRunnable() {
					public void run() {
						l.notifyChanged(notification);
					}
				});
			}
		}

		@Override
		public void removeListener(INotifyChangedListener notifyChangedListener) {
			removeListenerObject(notifyChangedListener);
		}

		public void removeListeners() {
			clearListeners();
		}
	}
}
