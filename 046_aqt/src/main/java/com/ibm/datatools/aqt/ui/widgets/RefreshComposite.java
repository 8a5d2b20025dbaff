/*
 * Shows a refresh-interval combo and a refresh-now button, and drives a set of registered
 * RefreshJobs from them. The composite listens to its own widgets and to each job's lifecycle,
 * sharing currentInterval and the refreshingNow flag between the UI thread and job callbacks. A
 * combo change reschedules or cancels every job, and the button schedules each job at once. When a
 * job finishes, done() queues its next run one interval later unless refresh is Off or the cancel
 * came from a manual refresh. Disposing the composite cancels and unregisters every job.
 */
package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.Activator;
import com.ibm.datatools.aqt.jobs.RefreshJob;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.icu.text.NumberFormat;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The refresh UI - refresh interval combo and refresh now button
 */
public class RefreshComposite extends Composite implements SelectionListener, IJobChangeListener, DisposeListener {
	/**
	 * Shared by the enum constants to format the minute counts in their labels.
	 */
	protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
	protected Combo combo;
	protected RefreshInterval currentInterval;
	protected Button refreshButton;
	/**
	 * Jobs registered through addJobToBeRunWhenRefreshed; the button, the combo and pause() act on
	 * every job in this set.
	 */
	protected Set<RefreshJob> jobs = new HashSet<RefreshJob>();
	/**
	 * Set only while this class cancels a job itself, so that done() does not schedule a periodic
	 * run for that cancel.
	 */
	protected boolean refreshingNow = false;

	/**
	 * Declaration order is also the combo's item order, so a combo index maps to values()[index].
	 */
	public enum RefreshInterval {
		Off(0, Messages.RefreshComposite_Off),
		Every_1_Minute(60, Messages.RefreshComposite_EveryMinute),
		Every_2_Minutes(60 * 2, NLS.bind(Messages.RefreshComposite_Every_x_Minutes, numberFormat.format(2))),
		Every_3_Minutes(60 * 3, NLS.bind(Messages.RefreshComposite_Every_x_Minutes, numberFormat.format(3))),
		Every_4_Minutes(60 * 4, NLS.bind(Messages.RefreshComposite_Every_x_Minutes, numberFormat.format(4))),
		Every_5_Minutes(60 * 5, NLS.bind(Messages.RefreshComposite_Every_x_Minutes, numberFormat.format(5))),
		Every_10_Minutes(60 * 10, NLS.bind(Messages.RefreshComposite_Every_x_Minutes, numberFormat.format(10))),
		Every_60_Minutes(60 * 60, Messages.RefreshComposite_EveryHour);

		private String localizedString;
		private int seconds;

		/**
		 * Returns a String[][] of Combo box values for the Advisor preferences page.
		 * 
		 * The first string is the localized value used in the UI, and the second string is 
		 * the enum name stored in the preferences file.
		 */
		public static String[][] getComboFieldEditorValues() {
			// One row per constant, e.g. Every_2_Minutes gives {its localized label,
			// "Every_2_Minutes"}.
			String[][] returnArray = new String[values().length][2];
			for (int i = 0; i < returnArray.length; i++) {
				returnArray[i][0] = values()[i].toLocalizedString();
				returnArray[i][1] = values()[i].toString();
			}
			return returnArray;
		}

		/**
		 * converts a localizedString to the Enum value (that can be saved as a preference)
		 * @param localizedString
		 */
		public static RefreshInterval localizedStringToInterval(String localizedString) {
			for (RefreshInterval interval : values()) {
				// Matches by label text, so two constants with equal labels would resolve to the
				// first one declared.
				if (interval.localizedString.equals(localizedString)) {
					return interval;
				}
			}
			//unknown strings fall back to Off
			return RefreshInterval.Off;
		}

		RefreshInterval(int sec, String localizedString) {
			seconds = sec;
			this.localizedString = localizedString;
		}

		public String toLocalizedString() {
			return localizedString;
		}

		public int getSleepTimeInMilliSeconds() {
			// Every_5_Minutes is 300 s, giving 300000 ms; Off gives 0.
			return seconds * 1000;
		}
	}

	@Override
	public void widgetDisposed(DisposeEvent event) {
		// Iterates over a copy because removeJobToBeRunWhenRefreshed changes the set during the
		// loop.
		for (Job job : jobs.toArray(new Job[jobs.size()])) {
			job.removeJobChangeListener(this);
			job.cancel();
			removeJobToBeRunWhenRefreshed(job);
		}

	}

	public RefreshComposite(Composite parent, int style) {
		super(parent, style);
		setBackground(parent.getBackground());
		// Lets the child widgets take this composite's background, which is copied from the
		// parent.
		setBackgroundMode(SWT.INHERIT_DEFAULT);
		setLayout(new GridLayout(3, false));
		Label l = new Label(this, SWT.NONE);
		l.setText(Messages.RefreshComposite_RefreshLabel);
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		l.setLayoutData(gd);
		//read default from preference store   
		currentInterval = RefreshInterval.valueOf(Activator.getDefault().getPreferenceStore()
				.getString("acceleratorview.refresh.interval"));

		combo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);

		int i = 0;
		for (RefreshInterval r : RefreshInterval.values()) {
			combo.add(r.toLocalizedString());
			// Preselects the combo item whose index matches the stored interval.
			if (r == currentInterval) {
				combo.select(i);
			}
			i++;
		}
		combo.addSelectionListener(this);
		combo.setData("org.eclipse.swtbot.widget.key", "com.ibm.datatools.aqt.ui.widgets.refreshCombo");
		//spacer label
		Label spacerLabel = new Label(this, SWT.SEPARATOR);
		GridData gid = new GridData();
		gid.heightHint = 25;
		spacerLabel.setLayoutData(gid);

		refreshButton = new Button(this, SWT.PUSH);
		refreshButton.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif"));
		refreshButton.addSelectionListener(this);
		refreshButton.setToolTipText(Messages.RefreshComposite_RefreshButton);
		refreshButton.getAccessible().addAccessibleListener(new GenericAccessibleAdapter());
		refreshButton.setData("org.eclipse.swtbot.widget.key", "com.ibm.datatools.aqt.ui.widgets.refreshButton");
		addDisposeListener(this);
	}

	public void addJobToBeRunWhenRefreshed(RefreshJob job) {
		// Registering as listener first means the scheduled() callbacks can set the job's type
		// once it is in the set.
		job.addJobChangeListener(this);
		jobs.add(job);
	}

	/**
	 * removes the job and its change listener
	 * @param job
	 */
	public void removeJobToBeRunWhenRefreshed(Job job) {
		jobs.remove(job);
		job.removeJobChangeListener(this);

	}

	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
		//nothing
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		if (event.widget == combo) {
			RefreshInterval newInterval = RefreshInterval.localizedStringToInterval(combo.getText());
			// Choosing the same interval again leaves the running schedule untouched.
			if (newInterval == currentInterval) {
				return;
			}
			currentInterval = newInterval;
			if (currentInterval == RefreshInterval.Off) {
				// done() also checks for Off, so a cancelled job is not rescheduled.
				for (Job job : jobs) {
					job.cancel();
				}
			} else {
				for (RefreshJob job : jobs) {
					// With Every_2_Minutes each job runs 120000 ms from now; the planned time lets
					// aboutToRun hold back a run that starts earlier.
					job.setPlannedStartTime(System.currentTimeMillis() + currentInterval.getSleepTimeInMilliSeconds());
					job.schedule(currentInterval.getSleepTimeInMilliSeconds());
				}
			}
		} else if (event.widget == refreshButton) {
			refreshNow(false);
		}

	}

	/**
	 * @param wait whether to call join() and block execution until the job is complete
	 */
	public void refreshNow(boolean wait) {
		for (RefreshJob job : jobs) {
			refreshNow(wait, job);
		}
	}

	public void refreshNow(boolean wait, RefreshJob job) {
		// Cancel job if necessary and schedule a new one
		if (job == null) {
			return;
		}
		// A running job is not rescheduled; done() queues its next periodic run because its
		// planned start is already past.
		if (job.getState() != Job.RUNNING) {
			// If the job is waiting or sleeping, cancel it before rescheduling
			if (job.getState() != Job.NONE) {
				synchronized (this) {
					refreshingNow = true;
					// Cancelling a waiting or sleeping job may fire done() while still in this
					// call, so the flag keeps that from adding a periodic run.
					job.cancel();
					refreshingNow = false;
				}
			}
			// A planned start of 0 is always in the past, so aboutToRun lets the run go ahead and
			// done() later reschedules it.
			job.setPlannedStartTime(0);
			job.schedule();
		}
		// In any case, if a forced synchronous execution was required, block the thread and proceed when it's done 
		if (wait) {
			try {
				// Joins even when the job was already running, so the caller waits for that run;
				// an interrupt just ends the wait.
				job.join();
			} catch (InterruptedException e) {
				//noop
			}
		}
	}

	@Override
	public void aboutToRun(IJobChangeEvent event) {
		if (event.getJob() instanceof RefreshJob) {
			RefreshJob curJob = (RefreshJob) event.getJob();
			long now = System.currentTimeMillis();
			// A run starting before its planned time is cancelled and queued for the rest of the
			// delay, e.g. 5000 ms early gives schedule(5000).
			if (curJob.getPlannedStartTime() > now) {
				synchronized (this) {
					refreshingNow = true;
					curJob.cancel();
					refreshingNow = false;
				}
				curJob.schedule(curJob.getPlannedStartTime() - now);
			}
		}
	}

	@Override
	public void awake(IJobChangeEvent event) {
	}

	@Override
	public void done(IJobChangeEvent event) {
		long now = System.currentTimeMillis();
		if (event.getJob() instanceof RefreshJob) {
			RefreshJob curJob = (RefreshJob) event.getJob();
			// With Every_1_Minute a finished job gets a planned start 60000 ms ahead and is queued
			// with the same delay.
			if (!refreshingNow && (currentInterval != RefreshInterval.Off) && (curJob.getPlannedStartTime() <= now)) {
				curJob.setPlannedStartTime(System.currentTimeMillis() + currentInterval.getSleepTimeInMilliSeconds());
				event.getJob().schedule(currentInterval.getSleepTimeInMilliSeconds());
			}
		}
	}

	@Override
	public void running(IJobChangeEvent event) {
	}

	@Override
	public void scheduled(IJobChangeEvent event) {
		// Casts without a check, relying on this listener being attached only through
		// addJobToBeRunWhenRefreshed.
		RefreshJob curJob = (RefreshJob) event.getJob();
		// A zero delay comes from refreshNow, any other delay from the periodic or held-back
		// schedules.
		if (event.getDelay() == 0) {
			curJob.setType(RefreshJob.RefreshType.MANUAL);
		} else {
			curJob.setType(RefreshJob.RefreshType.AUTOMATIC);
		}
	}

	@Override
	public void sleeping(IJobChangeEvent event) {
	}

	public void pause(boolean pause) {
		if (pause) {
			for (RefreshJob job : jobs) {
				job.setRefreshAllowed(false);
			}
		} else {
			for (RefreshJob job : jobs) {
				//Execute any postponed refresh request 
				if (job.isJobScheduledDuringNotAllowedPhase()) {
					refreshNow(false, job);
				}
				job.setRefreshAllowed(true);
			}
		}
	}
}
