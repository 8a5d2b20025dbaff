// Stand-in for org.eclipse.emf.transaction.NotificationFilter of the EMF transaction framework: which
// notifications a resource set listener hears; filters combine with and and or.
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class NotificationFilter {

	/** Every notification but touches (changes that change nothing). */
	public static final NotificationFilter NOT_TOUCH = new NotificationFilter() {
		public boolean matches(Notification notification) {
			return !notification.isTouch();
		}
	};

	NotificationFilter() {
	}

	public abstract boolean matches(Notification notification);

	public NotificationFilter and(final NotificationFilter other) {
		final NotificationFilter self = this;
		return new NotificationFilter() {
			public boolean matches(Notification notification) {
				return self.matches(notification) && other.matches(notification);
			}
		};
	}

	public NotificationFilter or(final NotificationFilter other) {
		final NotificationFilter self = this;
		return new NotificationFilter() {
			public boolean matches(Notification notification) {
				return self.matches(notification) || other.matches(notification);
			}
		};
	}

	public static NotificationFilter createEventTypeFilter(final int eventType) {
		return new NotificationFilter() {
			public boolean matches(Notification notification) {
				return notification.getEventType() == eventType;
			}
		};
	}

	public static NotificationFilter createFeatureFilter(final EStructuralFeature feature) {
		return new NotificationFilter() {
			public boolean matches(Notification notification) {
				return notification.getFeature() == feature;
			}
		};
	}

	/** Notifications of the feature with the ID in the type (an EClassifier or a Java class) of its notifier. */
	public static NotificationFilter createFeatureFilter(final Object ownerType, final int featureId) {
		final Class<?> type = ownerType instanceof EClassifier ? ((EClassifier) ownerType).getInstanceClass()
				: (Class<?>) ownerType;
		return new NotificationFilter() {
			public boolean matches(Notification notification) {
				return type != null && type.isInstance(notification.getNotifier())
						&& notification.getFeatureID(type) == featureId;
			}
		};
	}

	/** Notifications of objects of the given class (an EClass or a Java class). */
	public static NotificationFilter createNotifierTypeFilter(final Object type) {
		return new NotificationFilter() {
			public boolean matches(Notification notification) {
				Object notifier = notification.getNotifier();
				return type instanceof EClassifier ? ((EClassifier) type).isInstance(notifier)
						: ((Class<?>) type).isInstance(notifier);
			}
		};
	}

	/** A filter with the caller's own test. */
	public abstract static class Custom extends NotificationFilter {
		public abstract boolean matches(Notification notification);
	}
}
