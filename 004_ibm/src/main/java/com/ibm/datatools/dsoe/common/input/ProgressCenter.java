/*
 * Turns whole-progress values reported by worker code into the increments an Eclipse
 * IProgressMonitor expects. A worker reaches its monitor through one of three routes: directly by
 * thread, through a runnable registered for the thread, or through a string key built from a
 * thread's hash code and a name. Every route ends at a monitor whose last reported value is kept
 * in a shared map. setProgress and setProgressByKey send the difference from that value and then
 * store the new one. startBigAtomicTimer simulates steady progress for one long step on background
 * threads, and releaseMonitor drops the entries of threads that have ended.
 */
package com.ibm.datatools.dsoe.common.input;

import java.util.Hashtable;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * We put all the progress related information here to populate the progress information
 */
public class ProgressCenter {

	
	public static String REFINE_WORKLOAD_THREAD="refineWLThread";
	public static String SAVE_WORKLOAD_THREAD="saveWLThread";
	public static String IMPORT_WORKLOAD_THREAD="importWLThread";
	public static String RESUME_EXPLAIN_POST_PROCESS="resumeFromExplainPostProcess";
	public static String EXPLAIN_WORKLOAD_THREAD="explainWLThread";
	public static String SAVE_EXPLAIN_INFO_THREAD="saveExplainInfoThread";
	
	/**
	 * Holds the last whole value sent to each monitor. Registration puts 0 here, and every
	 * progress update subtracts this value, so a monitor must be registered before it is updated.
	 * Hashtable rejects null keys and values, so registering a null thread, runnable or monitor
	 * throws NullPointerException.
	 */
	private static Map<IProgressMonitor, Integer> threadOldValueMap = new Hashtable<IProgressMonitor, Integer>();
	private static Map<Thread, IProgressMonitor> threadMonitorMap = new Hashtable<Thread, IProgressMonitor>();
	/**
	 * This is the second route from a thread to a monitor: thread to runnable here, then runnable
	 * to monitor in runnableMonitorMap. Lookups use it only when the thread has no direct monitor.
	 */
	private static Map<Thread, Runnable> threadRunnableMap = new Hashtable<Thread, Runnable>();
	private static Map<Runnable, IProgressMonitor> runnableMonitorMap = new Hashtable<Runnable, IProgressMonitor>();

	private static Map<String, Thread> keyThreadMap = new Hashtable<String, Thread>();

	//every 100 ms, update the progress
	private static int progressRefreshInterval = 100;

	public static void registerMonitor4Thread(Thread coreFunctionThread, IProgressMonitor monitor) {
		threadMonitorMap.put(coreFunctionThread, monitor);
		// Resets the baseline, so the first setProgress reports its whole value as work done;
		// registering the same monitor again also resets it to 0.
		threadOldValueMap.put(monitor, 0);
	}
	
	/** Same as registerMonitor4Thread: the job that runs the thread registers its monitor. */
	public static void registerMonitor(Thread coreFunctionThread, IProgressMonitor monitor) {
		registerMonitor4Thread(coreFunctionThread, monitor);
	}

	/**
	 * Called by a job once its work is done: drops the registrations of threads that have ended,
	 * with their monitors, so the maps do not keep them.
	 */
	public static void releaseMonitor() {
		// Iterates over a copy of the keys so that removing entries inside the loop does not
		// disturb the iteration.
		for (Thread thread : new java.util.ArrayList<Thread>(threadMonitorMap.keySet())) {
			if (!thread.isAlive()) {
				// remove returns the thread's monitor, so its stored last value is dropped in the
				// same step.
				threadOldValueMap.remove(threadMonitorMap.remove(thread));
			}
		}
		for (Thread thread : new java.util.ArrayList<Thread>(threadRunnableMap.keySet())) {
			if (!thread.isAlive()) {
				// Follows thread to runnable to monitor, removing both links before dropping the
				// monitor's stored value.
				IProgressMonitor monitor = runnableMonitorMap.remove(threadRunnableMap.remove(thread));
				if (monitor != null)
					threadOldValueMap.remove(monitor);
			}
		}
		// removeIf on the values view deletes the whole map entry for each ended thread.
		keyThreadMap.values().removeIf(thread -> !thread.isAlive());
	}

	public static void registerName4Thread(Thread currentThread, String name) {
		// For example, a thread with hash code 12345 and name "explainWLThread" gets the key
		// "12345explainWLThread".
		String key=String.valueOf(currentThread.hashCode())+name;
		keyThreadMap.put(key, currentThread);
	}

	/**
	 * Same as registerName4Thread for the calling thread: its work then reports progress by the key
	 * made of the thread's hash code and the job type name (setProgressByKey).
	 */
	public static void registerJobInstanceType(String name) {
		registerName4Thread(Thread.currentThread(), name);
	}

	public static void registerMonitor4Runnable(Runnable runnable, IProgressMonitor monitor) {
		runnableMonitorMap.put(runnable, monitor);
		threadOldValueMap.put(monitor, 0);
	}

	public static void registerRunnable4Thread(Runnable runnable, Thread thread) {
		threadRunnableMap.put(thread, runnable);
	}

	/** The progress of the work the calling thread does, reported to its registered monitor. */
	public static void setProgress(int wholeProgressValue) {
		setProgress(wholeProgressValue, Thread.currentThread());
	}

	/**
	 * The parameter is typed Runnable, so a Thread fits here. The direct thread map is tried
	 * first, then the runnable route.
	 */
	public static void setProgress(int wholeProgressValue, Runnable coreFunctionThread) {
		IProgressMonitor monitor = threadMonitorMap.get(coreFunctionThread);

		if (monitor == null) {
			Runnable runnable = threadRunnableMap.get(coreFunctionThread);
			if (runnable != null)
				monitor = runnableMonitorMap.get(runnable);
		}

		if (monitor != null) {
			Integer lastValue = threadOldValueMap.get(monitor);

			// For example, if the last value was 30 and the new whole value is 50, the monitor
			// gets worked(20) and 50 is stored.
			int progress = wholeProgressValue - lastValue;
			monitor.worked(progress);
			threadOldValueMap.put(monitor, wholeProgressValue);
		}
	}
	
	/**
	 * An unknown key, or a thread with no direct monitor, leaves the monitor untouched; unlike
	 * setProgress, this method does not try the runnable route.
	 */
	public static void setProgressByKey(int wholeProgressValue, String key){
		Thread thread=keyThreadMap.get(key);
		if(thread!=null){
			IProgressMonitor monitor = threadMonitorMap.get(thread);
			if (monitor != null) {
				Integer lastValue = threadOldValueMap.get(monitor);

				int progress = wholeProgressValue - lastValue;
				monitor.worked(progress);
				threadOldValueMap.put(monitor, wholeProgressValue);
			}
		}
	}

	/**
	 * For a big processTime, the processTime is very long. Give a total value for this processTime,
	 * and refresh the progress value at most every 100ms. Call this method after you call
	 * registerMonitor4Thread or registerMonitor4Runnable
	 */
	public static void startBigAtomicTimer(final long processTime, final int progressValue) {
		// The timer threads report against this thread rather than themselves, so its monitor
		// advances while it is busy with the long step.
		final Thread current = Thread.currentThread();

		IProgressMonitor monitor1 = null;
		if (current != null)
			monitor1 = threadMonitorMap.get(current);

		if (monitor1 == null) {
			Runnable runnable = threadRunnableMap.get(current);
			if (runnable != null)
				monitor1 = runnableMonitorMap.get(runnable);
		}

		final IProgressMonitor monitor = monitor1;
		// Third phase: it sleeps three times as long per step and reports from three quarters of
		// progressValue up to just under the full value.
		final Thread t3 = new Thread() {
			public void run() {
				// Each step's sleep is processTime/100, capped at 100 ms, so a processTime under
				// 100 ms gives no sleep at all.
				int sleepTime = (int) (processTime / 100L);
				if (sleepTime > progressRefreshInterval)
					sleepTime = progressRefreshInterval;
				sleepTime = sleepTime * 3;

				for (int i = 0; i < 100; i++) {

					try {
						sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (monitor != null) {
						int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

						if (oldProgressValue < progressValue) {
							setProgress((progressValue * 3 / 4) + i * progressValue / 400, current);
						}
					}
				}
			}
		};

		// Second phase: it sleeps twice as long per step and reports from half of progressValue up
		// to just under three quarters.
		final Thread t2 = new Thread() {
			public void run() {
				int sleepTime = (int) (processTime / 100L);
				if (sleepTime > progressRefreshInterval)
					sleepTime = progressRefreshInterval;
				sleepTime = sleepTime * 2;

				for (int i = 0; i < 100; i++) {

					try {
						sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (monitor != null) {
						int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

						if (oldProgressValue < progressValue) {
							setProgress((progressValue / 2) + i * progressValue / 400, current);
						}
					}
				}
				
				// t3 starts only if the stored value is still below the target, that is, if the
				// real work has not already reported it.
				if (monitor != null) {
					int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

					if (oldProgressValue < progressValue) {
						t3.start();
					}
				}

			}
		};

		// First phase. With processTime 5000 and progressValue 400, it sleeps 50 ms per step and
		// reports 0, 2, ... 198 over about 5 s; t2 reports 200..299 over 10 s, and t3 reports
		// 300..399 over 15 s.
		final Thread t = new Thread() {
			public void run() {
				int sleepTime = (int) (processTime / 100L);
				if (sleepTime > progressRefreshInterval)
					sleepTime = progressRefreshInterval;

				for (int i = 0; i < 100; i++) {

					try {
						sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (monitor != null) {
						int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

						if (oldProgressValue < progressValue)
							setProgress(i * progressValue / 200, current);
						else {
							// Only this phase stops early once the target is reached; t2 and t3
							// keep sleeping through all 100 steps and merely skip their updates.
							break;
						}
					}
				}
				
				if (monitor != null) {
					int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

					if (oldProgressValue < progressValue) {
						t2.start();
					}
				}
			}

		};

		// Only the first phase is started here; each phase starts the next itself, and the method
		// returns at once without waiting.
		t.start();
	}
	/**
	 * This is the keyed variant of startBigAtomicTimer. It does nothing when the key is unknown,
	 * and it finds the monitor only through the direct thread map.
	 */
	public static void startBigAtomicTimer(final long processTime, final int progressValue, final String key) {
		final Thread current = keyThreadMap.get(key);
		if (current!= null){
		final IProgressMonitor monitor = threadMonitorMap.get(current);
		final Thread t3 = new Thread() {
			public void run() {
				int sleepTime = (int) (processTime / 100L);
				if (sleepTime > progressRefreshInterval)
					sleepTime = progressRefreshInterval;
				sleepTime = sleepTime * 3;

				for (int i = 0; i < 100; i++) {

					try {
						sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (monitor != null) {
						int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

						if (oldProgressValue < progressValue) {
							// Uses the same formulas as the thread-based timer, but reports
							// through setProgressByKey.
							setProgressByKey((progressValue * 3 / 4) + i * progressValue / 400, key);
						}
					}
				}
			}
		};

		final Thread t2 = new Thread() {
			public void run() {
				int sleepTime = (int) (processTime / 100L);
				if (sleepTime > progressRefreshInterval)
					sleepTime = progressRefreshInterval;
				sleepTime = sleepTime * 2;

				for (int i = 0; i < 100; i++) {

					try {
						sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (monitor != null) {
						int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

						if (oldProgressValue < progressValue) {
							setProgressByKey((progressValue / 2) + i * progressValue / 400, key);
						}
					}
				}
				
				if (monitor != null) {
					int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

					if (oldProgressValue < progressValue) {
						t3.start();
					}
				}

			}
		};

		final Thread t = new Thread() {
			public void run() {
				int sleepTime = (int) (processTime / 100L);
				if (sleepTime > progressRefreshInterval)
					sleepTime = progressRefreshInterval;

				for (int i = 0; i < 100; i++) {

					try {
						sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if (monitor != null) {
						int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

						// Once the stored value reaches progressValue, this loop breaks and t2 is
						// never started.
						if (oldProgressValue < progressValue)
							setProgressByKey(i * progressValue / 200, key);
						else {
							break;
						}
					}
				}
				
				if (monitor != null) {
					int oldProgressValue = (Integer) threadOldValueMap.get(monitor);

					if (oldProgressValue < progressValue) {
						t2.start();
					}
				}
			}

		};

		t.start();
		}
	}
}
