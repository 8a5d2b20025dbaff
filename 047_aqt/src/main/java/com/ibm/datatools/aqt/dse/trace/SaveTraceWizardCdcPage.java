/*
 * Wizard page, hidden and incomplete at start, that lists z/OS jobs in a six-column sortable table
 * so the user can pick the CDC capture agent job. createControl must run first, because setJobs,
 * setVisible and performFinish all use the viewer it builds. A Runnable given through setRefresher
 * runs once, deferred, the first time setVisible is called, and again on each refresh button
 * press. setJobs fills the table, preselects a row and marks the page complete. performFinish
 * reads the single selection and writes its job name and ID into the wizard model, or nulls when
 * nothing real is selected.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities.ZosJob;
import com.ibm.datatools.aqt.ui.jface.HidableWizardPage;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Page to select the CDC capture agent job.
 */
public class SaveTraceWizardCdcPage extends HidableWizardPage {

    /**
     * no jobs returned value.
     */
    public static final ZosJob NO_JOBS_RETURNED = new ZosJob(Messages._No_Jobs_Returned_, "", "", "", "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    private TableViewer mViewer;
    /**
     * May stay null; both the button handler and setVisible check for null before running it.
     */
    private Runnable mRefresher;
    private Button mRefreshButton;
    /**
     * Cleared on the first setVisible call that finds a refresher, so the automatic run happens
     * only once; later runs come only from the button.
     */
    private boolean mFirstTime = true;

    /**
     * Default constructor.
     */
    public SaveTraceWizardCdcPage() {
        super("CDCTrace", Messages.CDC_Capture_Agent_Job, //$NON-NLS-1$
                ImageProvider.getImageDescriptor("wizard/SaveTrace")); //$NON-NLS-1$
        // Starts hidden and incomplete; setJobs is the only place in this class that marks the
        // page complete.
        setHidden(true);
        setPageComplete(false);
    }

    @Override
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout());
        setControl(container);

        {
            mRefreshButton = new Button(container, SWT.PUSH);
            try {
                // If the image lookup throws a RuntimeException, the button falls back to a text
                // label. The tooltip and accessible name below are set in both cases, so the
                // button stays identifiable either way.
                mRefreshButton.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
            }
            catch (RuntimeException e) {
                mRefreshButton.setText(Messages.Refresh);
            }
            mRefreshButton.setToolTipText(Messages.Refresh);
            mRefreshButton.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(Messages.Refresh));
            mRefreshButton.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
            mRefreshButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    if (mRefresher != null) {
                        mRefresher.run();
                    }
                }
            });
        }

        {
            Composite c = new Composite(container, SWT.NONE);
            c.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
            TableColumnLayout layout = new TableColumnLayout();
            c.setLayout(layout);
            // SWT.SINGLE keeps the selection to at most one job, which matches performFinish
            // reading only the first selected element.
            mViewer = new TableViewer(c, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
            mViewer.setContentProvider(new ArrayContentProvider());
            mViewer.getTable().setHeaderVisible(true);
            mViewer.getTable().setLinesVisible(true);
            mViewer.addSelectionChangedListener(new ISelectionChangedListener() {
                @Override
                public void selectionChanged(SelectionChangedEvent event) {
                }
            });

            TableViewerColumn tvc = null;

            // job name
            tvc = new TableViewerColumn(mViewer, SWT.NONE);
            tvc.getColumn().setText(Messages.Job_Name);
            // Every column gets the same weight of 100 and is resizable, so the six columns share
            // the table width equally.
            layout.setColumnData(tvc.getColumn(), new ColumnWeightData(100, true));
            // Each controller compares by one ZosJob field and negates the result when mAsc is
            // false. For example, job names "A" and "B" compare negative ascending and positive
            // descending, so "B" sorts first. Only this column is given an initial sort direction.
            new ColumnController<ZosJob>(tvc) {
                @Override
                public int compare(ZosJob jb, ZosJob tvc2) {
                    // The placeholder job is built with empty strings for its last five values, so
                    // these getters give strings for it too.
                    return (mAsc ? 1 : -1) * jb.getJobName().compareTo(tvc2.getJobName());
                }

                @Override
                public String getText(Object element) {
                    return ((ZosJob) element).getJobName();
                }
            }.setSortDirection(SWT.UP);

            // job ID
            tvc = new TableViewerColumn(mViewer, SWT.NONE);
            tvc.getColumn().setText(Messages.Job_ID);
            layout.setColumnData(tvc.getColumn(), new ColumnWeightData(100, true));
            new ColumnController<ZosJob>(tvc) {
                @Override
                public int compare(ZosJob jb, ZosJob tvc2) {
                    return (mAsc ? 1 : -1) * jb.getJobId().compareTo(tvc2.getJobId());
                }

                @Override
                public String getText(Object element) {
                    return ((ZosJob) element).getJobId();
                }
            };

            // owner ID
            tvc = new TableViewerColumn(mViewer, SWT.NONE);
            tvc.getColumn().setText(Messages.Owner_ID);
            layout.setColumnData(tvc.getColumn(), new ColumnWeightData(100, true));
            new ColumnController<ZosJob>(tvc) {
                @Override
                public int compare(ZosJob jb, ZosJob tvc2) {
                    return (mAsc ? 1 : -1) * jb.getOwnerId().compareTo(tvc2.getOwnerId());
                }

                @Override
                public String getText(Object element) {
                    return ((ZosJob) element).getOwnerId();
                }
            };

            // job queue
            tvc = new TableViewerColumn(mViewer, SWT.NONE);
            tvc.getColumn().setText(Messages.Queue);
            layout.setColumnData(tvc.getColumn(), new ColumnWeightData(100, true));
            new ColumnController<ZosJob>(tvc) {
                @Override
                public int compare(ZosJob jb, ZosJob tvc2) {
                    return (mAsc ? 1 : -1) * jb.getQueue().compareTo(tvc2.getQueue());
                }

                @Override
                public String getText(Object element) {
                    return ((ZosJob) element).getQueue();
                }
            };

            // phase name
            tvc = new TableViewerColumn(mViewer, SWT.NONE);
            tvc.getColumn().setText(Messages.Phase_Name);
            layout.setColumnData(tvc.getColumn(), new ColumnWeightData(100, true));
            new ColumnController<ZosJob>(tvc) {
                @Override
                public int compare(ZosJob jb, ZosJob tvc2) {
                    return (mAsc ? 1 : -1) * jb.getPhaseName().compareTo(tvc2.getPhaseName());
                }

                @Override
                public String getText(Object element) {
                    return ((ZosJob) element).getPhaseName();
                }
            };

            // job type
            tvc = new TableViewerColumn(mViewer, SWT.NONE);
            tvc.getColumn().setText(Messages.Job_Type);
            layout.setColumnData(tvc.getColumn(), new ColumnWeightData(100, true));
            new ColumnController<ZosJob>(tvc) {
                @Override
                public int compare(ZosJob jb, ZosJob tvc2) {
                    return (mAsc ? 1 : -1) * jb.getJobType().compareTo(tvc2.getJobType());
                }

                @Override
                public String getText(Object element) {
                    return ((ZosJob) element).getJobType();
                }
            };

        }
    }

    public void performFinish() {
        String jobname = null;
        String jobid = null;

        // Taken from the viewer at finish time, so it reflects whatever row the user left
        // selected, including the one setJobs preselected.
        IStructuredSelection sel = (IStructuredSelection) mViewer.getSelection();
        if (!sel.isEmpty()) {
            ZosJob job = (ZosJob) sel.getFirstElement();
            // Identity check against the shared placeholder instance. Finishing with the
            // placeholder selected stores nulls, the same as an empty selection.
            if (job != NO_JOBS_RETURNED) {
                jobname = job.getJobName();
                jobid = job.getJobId();
            }
        }
        // Both values are always written, even when null, so an earlier choice in the model is
        // overwritten.
        getWizard().getModel().setCdcJobName(jobname);
        getWizard().getModel().setCdcJobId(jobid);
    }

    @Override
    public SaveTraceWizard getWizard() {
        // Narrows the inherited result, so callers reach the SaveTraceWizard model without
        // casting.
        return (SaveTraceWizard) super.getWizard();
    }

    /**
     * Shows the given jobs and selects the first one; shows a placeholder
     * entry and an error message when there are none.
     * 
     * @param zosJobs
     */
    public void setJobs(ZosJob[] zosJobs) {

        // For null or empty input, the table shows one placeholder row with it selected and an
        // error message. The page is still marked complete below, so the wizard can finish and
        // performFinish then stores nulls.
        if (zosJobs == null || zosJobs.length <= 0) {
            setMessage(Messages.No_Jobs_Returned, ERROR);
            mViewer.setInput(new ZosJob[] { NO_JOBS_RETURNED });
            mViewer.setSelection(new StructuredSelection(NO_JOBS_RETURNED));
        }
        else {
            setMessage(Messages.Select_the_CDC_Capture_Agent_Job);
            mViewer.setInput(zosJobs);
            // Preselects the first array element, so finishing without a click stores that job
            // even if column sorting shows it elsewhere in the table.
            mViewer.setSelection(new StructuredSelection(zosJobs[0]));
        }
        // Reached on both branches, so any call to setJobs, even with no jobs, lets the page
        // complete.
        setPageComplete(true);
    }

    /**
     * Sets the action that reloads the job list.
     * 
     * @param r
     */
    public void setRefresher(Runnable r) {
        // Only stored here. A refresher set after the first setVisible call runs only when the
        // refresh button is pressed.
        mRefresher = r;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Focus goes to the table on every call, whether the page is being shown or hidden.
        mViewer.getTable().setFocus();
        // The check does not test the visible argument, so the first call with a refresher set
        // triggers the refresh either way.
        if (mFirstTime && mRefresher != null) {
            mFirstTime = false;
            // asyncExec queues the refresher on the display thread to run after the current event
            // finishes, instead of inside the visibility change.
            getControl().getDisplay().asyncExec(mRefresher);
        }
    }

}
