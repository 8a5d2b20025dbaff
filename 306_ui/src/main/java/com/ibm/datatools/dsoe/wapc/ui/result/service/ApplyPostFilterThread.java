/*
 * Background job that reapplies or clears a post filter on a finished comparison and passes the
 * rebuilt result to UI listeners. run() fetches the stored comparison and either filters it
 * through the comparison facade or takes it unchanged. It then wraps the comparison in a package
 * or workload result model that keeps the previous run's metadata, and replaces the inherited
 * result field. Listeners are then queued on the SWT display thread. The caller is notified at the
 * end, and the notification carries any exception caught along the way.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.service;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.package0.service.ServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.sql.Connection;

import org.eclipse.swt.widgets.Display;

public class ApplyPostFilterThread extends AbstractPostFilterThread {
	protected ServiceManager service;

	public ApplyPostFilterThread(Connection con, Workload workload) {
		super(con,workload);
		service = ServiceManager.getInstance(con);
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		super.run();
		ProgressCenter.setProgress(200000);
		
		Notification notification = new Notification();

		try {
			// With no result nothing is rebuilt, but the listener loop below still runs and each
			// listener receives null.
			if (result == null) {}else{
				PostFilter filter = this.retrievePostFilterByType();

				ComparisonResult rs = null;
				// The inherited using flag chooses between applying the selected filter to the
				// stored comparison and restoring the comparison unfiltered.
				if (using) {
					//apply a different post filter
					rs = this.comparisonFacade.applyPostFilter(this.result.getEntry().getResult(connection), filter);
				} else {
					//reset to the original result
					rs = this.result.getEntry().getResult(connection);
				}
				
				BaseResult newResult = null;
				
				// The result model is chosen by the comparison's type: package comparisons become
				// a summary list, and workload explain comparisons become a workload detail.
				if (rs instanceof PackageComparisonResult) {
					newResult = new Result(this.result.getWorkloadName());
					((Result) newResult).setSummaryList(ObjectParser.getPackageSummaryList(((PackageComparisonResult)rs).getDetail()));

				}else if (rs instanceof WorkloadExplainVersionComparisonResult) {
					newResult = new com.ibm.datatools.dsoe.wapc.ui.workload.model.Result(this.result.getWorkloadName());
					((com.ibm.datatools.dsoe.wapc.ui.workload.model.Result)newResult).setDetail(ObjectParser.getWorkloadDetail(rs, this.result.getWorkloadName()));	
				}

				newResult.setElapsedTime(this.result.getElapsedTime());
				newResult.setOwner(this.result.getOwner());
				newResult.setStartTime(this.result.getStartTime());
				newResult.setStatus(this.result.getStatus());
				newResult.setStopTime(this.result.getStopTime());
				// Reading the filter name is best effort. Any RuntimeException while reading it
				// leaves the name unset instead of failing the job.
				try{
					newResult.setPostFilterName(filter.getBasedFilter().getName());
				}catch(RuntimeException re){}
				
				newResult.setDomain(rs);
				newResult.setEntry(this.result.getEntry());


				this.result = newResult;
				
				if(listeners==null||listeners.size()==0)//if no update to view is needed, release the rs explicitly
					rs.release();
				
				ProgressCenter.setProgress(1000000);
			}

			for (final IComparisonJobHandlerListener listener : this.listeners) {
				// Each callback is queued with asyncExec to run later on the UI thread. It reads
				// the result field when it runs, not when it is queued.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						listener.afterJobFinished(result);
					}
				});
				
			}

		}catch(FilterCreateFailException e){
			// Each caught exception is stored in the notification instead of being rethrown. On
			// success the data is left as constructed.
			notification.data = e;
		}catch(OSCIOException e){
			notification.data = e;
		}catch(DataAccessException e){
			notification.data = e;
		}catch(ResourceNotFoundException e){
			notification.data = e;
		}catch(DSOEException e){
			notification.data = e;
		}catch(Exception e){
			notification.data = e;
		}

		getCaller().notify(notification);

	}
}
