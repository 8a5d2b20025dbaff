package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;

/**
 * A {@link MartSizeListener} that throttles notifications for the same Mart. A notification is
 * forwarded immediately if the previous one for the same Mart is older than the delay interval;
 * otherwise it replaces any pending notification for that Mart and is dispatched on the UI thread
 * once the delay has passed. This reduces the number of times the wrapped listener is called.
 * 
 * This is especially useful for cases where the wrapped {@link MartSizeListener} leads to
 * expensive operations and repeated notifications are likely to occur in a short period of time.
 * 
 * Notifications are throttled on an <b>Mart</b> basis, which means this class is suited to
 * receiving informations from any number of Marts at any given moment.
 */
public class DelayedMartSizeListener extends Job implements MartSizeListener {
	/**
	 * Represents a mart size change notification
	 */
	private static class Notification {
		public final Mart mart;
		public final double newSize;

		public Notification(Mart mart, double newSize) {
			this.mart = mart;
			this.newSize = newSize;
		}
	}

	/**
	 * the mart size listener whose operation we wish to delay
	 */
	private final MartSizeListener decoratedListener;
	
	/**
	 * delay between two notifications for the same Mart
	 */
	private final long delayMillis;
	
	/**
	 * Default value for the millisenconds between two consecutive notifications
	 */
	private static final int DEFAULT_DELAY_MILLIS = 500;
	
	/**
	 * Milliseconds since notification after which last times are forgotten
	 */
	private static final long RELEASE_REFERENCES_THRESHOLD_MILLIS = 10000;
	
	/**
	 * Instants at which we last saw a notification for a given Mart. An entry is
	 * added for each new Mart when the first notification concerning the mart is
	 * received, and removed by the job once it is older than
	 * RELEASE_REFERENCES_THRESHOLD_MILLIS
	 */
	private Map<Mart, Long> notificationTimestamps = new HashMap<Mart, Long>();
	
	/**
	 * Notifications we received but haven't passed on to the listener yet
	 */
	private Queue<Notification> receivedNotifications = new LinkedList<Notification>();
	
	/**
	 * Lock that must be acquired before accessing any shared data (the receivedNotifications
	 * queue and the notification timestamps)
	 */
	private final ReentrantLock lock = new ReentrantLock();

	/*
	 * Main constructor
	 */
	public DelayedMartSizeListener(MartSizeListener listener, long delayMillis) {
		super("Updating property sheet..."); //$NON-NLS-1$
		this.setSystem(true);
		if (listener == null) {
			throw new IllegalArgumentException(
					"The listener to delay must not be NULL");
		}
		decoratedListener = listener;
		this.delayMillis = delayMillis;
	}

	/**
	 * Creates a new DelayedMartSizeListener using a delay of DEFAULT_DELAY_MILLIS
	 * milliseconds. Notifications for a Mart that arrive less than DEFAULT_DELAY_MILLIS
	 * after the previous one are held back and forwarded after that delay; others are
	 * forwarded immediately.
	 * 
	 * @param listener the listener to decorate
	 */
	public DelayedMartSizeListener(MartSizeListener listener) {
		this(listener, DEFAULT_DELAY_MILLIS);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener#handleMartSizeChanged(com.ibm.datatools.aqt.martmodel.Mart, double)
	 */
	public void handleMartSizeChanged(Mart mart, double newSize) {
		lock.lock();
		try {
			long currentTimeMillis = System.currentTimeMillis();

			// A Mart not seen before gets 0 as its last time, so its first notification is always
			// forwarded immediately.
			long lastNotificationMillis = notificationTimestamps.containsKey(mart) ? notificationTimestamps.get(mart) : 0;
			// The timestamp is updated on every call, held or not, so a steady stream of
			// notifications keeps being delayed.
			notificationTimestamps.put(mart, currentTimeMillis);

			if (currentTimeMillis - lastNotificationMillis < delayMillis) {
				// The last notification time is too recent: delay the notification this one is for
				Iterator<Notification> iterator = receivedNotifications.iterator();
				// Only the newest pending size per Mart is kept; older ones for the same Mart are
				// dropped.
				while (iterator.hasNext()) {
					if (iterator.next().mart == mart) {
						iterator.remove();
					}
				}
				Notification notification = new Notification(mart, newSize);
				receivedNotifications.add(notification);
				// Rescheduling pushes the job back by the full delay again.
				schedule(delayMillis);
			} else {
				// The immediate path calls the listener on the caller's thread with the lock still
				// held, unlike delayed notifications, which run on the UI thread.
				decoratedListener.handleMartSizeChanged(mart, newSize);
			}
		} finally {
			lock.unlock();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IStatus run(IProgressMonitor monitor) {
		Queue<Notification> copiedQueue = null;
		// First, copy the contents of the queue. While the copy takes more time than adding
		// a new element to the queue by a factor which is strongly depending on the size
		// of the queue, unless a thread is delivering notifications at a prohibitive
		// rate, the execution time of this operation should be negligible compared to
		// the execution time of the operations performed when updating the property sheet
		lock.lock();
		try {
			// The queue is copied and cleared under the lock, so listener calls happen outside it
			// and new notifications can go on being queued meanwhile.
			copiedQueue = new LinkedList<Notification>(receivedNotifications);
			receivedNotifications.clear();
			
			// Releases references if notifications have been done for some time
			long currentTimeMillis = System.currentTimeMillis();
			for (Iterator<Mart> marts = notificationTimestamps.keySet().iterator(); marts.hasNext();) {
				Mart noti = marts.next();
				// Timestamps older than 10 seconds are removed so that references to Marts are
				// released; the next notification for such a Mart is then treated as a first one.
				if (currentTimeMillis - notificationTimestamps.get(noti) > RELEASE_REFERENCES_THRESHOLD_MILLIS) {
					marts.remove();
				}
			}
		} finally {
			lock.unlock();
		}

		// Possibly create the runnable for each notification and dispatch it to the UI thread
		for (Notification n : copiedQueue) {
			final Notification finalNoti = n;
			Runnable runnable = new Runnable() {
				public void run() {
					decoratedListener.handleMartSizeChanged(finalNoti.mart, finalNoti.newSize);
				}
			};
			// Delivery is asynchronous, so this job may finish before the listener has been
			// called.
			Display.getDefault().asyncExec(runnable);
		}

		return Status.OK_STATUS;

	}
}
