/*
 * Shows the package comparison history for a workload and turns a selected result into follow-up
 * actions. initialize fetches the connection-bound ServiceManager that the report and history
 * paths reuse. drilldown sends a package summary event, while the post-filter, report and workload
 * actions refresh the connection and open wizards whose listeners or finish hooks carry the work
 * on. getHistoryList loads results through a forked progress dialog running
 * RetrieveComparisonHistory and waits on its done flag before copying them into a base-typed list.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.ComparisonWorkload;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.PackageGenerateWorkloadWizard;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.PackagePostFilterWizard;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.PostFilterWizard;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.package0.service.ServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.result.service.GenerateReportThread;
import com.ibm.datatools.dsoe.wapc.ui.result.service.IComparisonJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.ui.result.view.AbstractHistoryViewPart;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableColumn;

/**
 * 
 * The HistoryViewPart is used to show the package comparison history
 * 
 *
 */
public class HistoryViewPart extends AbstractHistoryViewPart
{
	/**
	 * Set in initialize from the context's connection, before the base initialization runs, so it
	 * is already there if that initialization calls back into the methods below that use it.
	 */
	private ServiceManager service;

	@Override
    public void initialize(IContext context) {
        // get the service
        service = ServiceManager.getInstance(context.getConnection());
        super.initialize(context);
    }
	
	@Override
	protected void drilldown()
	{
		BaseResult result = getSelectedResult();
		// With no selection nothing happens; otherwise the selected result goes to the package
		// summary view under the result data key.
		if (result != null)
		{
			Event event = new Event("SHOW_COMPARISON_PACKAGE_SUMMARY"); //$NON-NLS-1$
			event.getData().put("DATA_FOR_SHOW_COMPARISON_RESULT", result); //$NON-NLS-1$
			context.getService().sendEvent(event);
		}
	}

	@Override
	protected void applyPostFilter()
	{
		GUIUtil.refreshConnection(workload, context);
		// The selection is cast to the package Result type that the package wizards take.
		Result result = (Result) getSelectedResult();
		if (result != null)
		{
			PostFilterWizard wizard = new PackagePostFilterWizard(workload, result, context.getDatabaseType());
			// Unlike generateReport, the wizard is not integrant here. When the filter job
			// finishes, the listener opens the new result's package summary, and a null result
			// opens nothing.
			wizard.setIntegrant(false);
			wizard.setListener(new IComparisonJobHandlerListener()
			{
				public void afterJobFinished(BaseResult result)
				{
					if (result != null)
					{
						Event event = new Event("SHOW_COMPARISON_PACKAGE_SUMMARY"); //$NON-NLS-1$
						event.getData().put("DATA_FOR_SHOW_COMPARISON_RESULT", result); //$NON-NLS-1$
						context.getService().sendEvent(event);
					}
				}
			});
			wizard.registerConnection(context.getConnection());
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.open();
		}
	}

	@Override
	protected void generateReport()
	{
		GUIUtil.refreshConnection(workload, context);
		// Also pushes the refreshed context into the service, since the report thread below is
		// given this same service.
		service.updateConnection(context);
		Result result = (Result) getSelectedResult();
		if (result != null)
		{
			PostFilterWizard wizard = new PackagePostFilterWizard(workload, result);
			wizard.setIntegrant(true);
			wizard.setWindowTitle(Messages.VIEW_HISTORY_ACTION_REPORT);
			// Once the filter job yields a result, the report runs in a separate cancellable user
			// job with indeterminate progress rather than inside the wizard.
			wizard.setListener(new IComparisonJobHandlerListener()
			{
				public void afterJobFinished(BaseResult result)
				{
					if (result != null)
					{
						GenerateReportThread thread = new GenerateReportThread(context, service, result, workload);
						OSCJobHandler invokeJob = new OSCJobHandler(Messages.VIEW_HISTORY_ACTION_REPORT, thread);
						invokeJob.setCancelable(true);
						invokeJob.setMonitorUnknown(true);
						invokeJob.setUser(true);
						invokeJob.schedule();
					}
				}
			});
			wizard.registerConnection(context.getConnection());
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.open();
		}
	}

	@Override
	protected void generateWorkload()
	{
		GUIUtil.refreshConnection(workload, context);
		Result result = (Result) getSelectedResult();
		if (result != null)
		{
			PackageGenerateWorkloadWizard wizard = new PackageGenerateWorkloadWizard(workload, result, context
					.getDatabaseType());
			// The wizard gets a proposed workload name and a collection-ID summary. The summary is
			// null when the comparison's pre-filter names no collection pair, and this view acts
			// as the finish listener.
			wizard.setGeneratedWorkloadName(getNextGeneratedWorkloadName());
			wizard.setCollectionIDsInfo(getCollectionIDsInfo());
			wizard.setFinishListener(this);
			wizard.registerConnection(context.getConnection());
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.open();
		}
	}
	
	/**
	 * Builds the collection-ID text from the workload's pre-filter. Type 1 filters give separate
	 * source and target conditions, while type 2 uses one collection ID for both sides, so a type
	 * 2 filter with COLLECTION_ID C1 formats the message with C1 twice. If a key repeats, the last
	 * condition wins. A missing side or a failed lookup yields null.
	 */
	private String getCollectionIDsInfo()
	{
		
		try
		{
			ComparisonWorkload cwl = service.getComparisonWorkload(workload.getName());
			PreFilter filter = cwl.getPreFilter();
			List<CompCondition> conds = filter.getConditions();

			String sourceCollectionID = null;
			String targetCollectionID = null;
			for (CompCondition cond : conds)
			{
				if (filter.getPreFilterType() == PreFilterType.PRE_FILTER_TYPE_1 && cond.getKey() == CompFilterKeys.SOURCE_COLLECTION_ID)
				{
					sourceCollectionID = cond.getRhs();
				}
				if (filter.getPreFilterType() == PreFilterType.PRE_FILTER_TYPE_1 && cond.getKey() == CompFilterKeys.TARGET_COLLECTION_ID)
				{
					targetCollectionID = cond.getRhs();
				}
				if (filter.getPreFilterType() == PreFilterType.PRE_FILTER_TYPE_2 && cond.getKey() == CompFilterKeys.COLLECTION_ID)
				{
					sourceCollectionID = cond.getRhs();
					targetCollectionID= cond.getRhs();
				}
			}
			if(sourceCollectionID != null && targetCollectionID != null)
			{
				return MessageFormat.format(Messages.FILTER_GENWL_LIST_COLL_ID, sourceCollectionID, targetCollectionID);
			}
			else
				return null;
		}
		catch (DataAccessException e)
		{
		} 
		catch (ResourceNotFoundException e)
		{
		}
		return null;
	}

	@Override
	protected List<BaseResult> getHistoryList(Workload workload)
	{
		GUIUtil.refreshConnection(workload, context);
		service.updateConnection(context);
		RetrieveComparisonHistory progress = new RetrieveComparisonHistory(workload, service);
		try
		{
			IRunnableContext ct = new ProgressMonitorDialog(GUIUtil.getShell());
			// The run is forked and cannot be cancelled; any exception it throws is shown in an
			// error dialog, and the result list may stay empty.
			ct.run(true, false, progress);
		}
		catch (Exception e)
		{
			// Failures inside the runnable arrive wrapped in InvocationTargetException, so the
			// wrapped exception is unwrapped to show its own text rather than the wrapper's.
			Throwable cause = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getTargetException() : e;
			MessageDialog.openError(GUIUtil.getShell(), Messages.REVIEW_RESULT_LOAD_COMP_HISTORY_JOB, String.valueOf(cause));
		}

		// Polls once a second until the runnable's finally block sets done, which happens on
		// success and on DSOEException alike; if loading failed, the list read next is empty.
		while (!progress.done)
		{
			try
			{
				TimeUnit.MILLISECONDS.sleep(1000);
			}
			catch (InterruptedException e)
			{
			}
		}
		
		// Copied element by element because a List of Result cannot be returned as a List of
		// BaseResult.
		List<BaseResult> list = new ArrayList<BaseResult>();
		List<Result> l = progress.getResultList();
		for(Result result : l)
		{
			list.add(result);
		}
		return list;
	}

	/**
	 * Loads the package results for one workload, by name, through the service and signals
	 * completion through done.
	 */
	class RetrieveComparisonHistory implements IRunnableWithProgress
	{
		private ServiceManager service;
		private Workload workload;
		/**
		 * Starts empty so callers get an empty list, not null, when loading fails.
		 */
		private List<Result> result = new ArrayList<Result>();

		RetrieveComparisonHistory(Workload workload, ServiceManager service)
		{
			this.service = service;
			this.workload = workload;
		}

		List<Result> getResultList()
		{
			return result;
		}

		/**
		 * Set only in the finally block of run; getHistoryList polls it.
		 */
		boolean done = false;

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
		{
			try
			{
				monitor.beginTask(Messages.VIEW_RESULT_LOADING, IProgressMonitor.UNKNOWN);
				monitor.setTaskName(Messages.REVIEW_RESULT_LOAD_COMP_HISTORY_JOB);
				result = service.getPackageResultList(workload.getName());
			}
			catch (DSOEException e)
			{
				if(GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e, RetrieveComparisonHistory.class.getName(),
							"public void run(IProgressMonitor monitor)",
							"fail to load comparison histories for workload!");
				}
				// The error is shown here and not rethrown, so the progress dialog's caller sees a
				// normal return.
				OSCMessageDialog.showErrorDialog(e);
			}
			finally
			{
				monitor.done();
				done = true;
			}
		}
	}
	
	/**
	 * Columns are matched by header text and hidden by setting their width to zero; nothing
	 * happens when the table is missing or disposed.
	 */
	public void customizeColumnWidth()
	{
		if(table != null && !table.isDisposed())
		{
			TableColumn[] columns = table.getColumns();
			// hide the target workload and target connection columns
			for(TableColumn col : columns)
			{
				if(col.getText().equals(Messages.VIEW_HISTORY_COLUMN_TARGET_WORKLOAD))
				{
					col.setWidth(0);
				}
				if(col.getText().equals(Messages.VIEW_HISTORY_COLUMN_TARGET_CONNECTION))
				{
					col.setWidth(0);
				}
			}
		}else
		{
			return;
		}
	}
}
