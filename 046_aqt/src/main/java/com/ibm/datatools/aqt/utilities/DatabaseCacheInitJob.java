/*
 * Runs a database cache's init in a background job, passing the job's monitor so the user can
 * cancel the listing of schemas.
 */
package com.ibm.datatools.aqt.utilities;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Initializes a database cache in the background.
 */
public class DatabaseCacheInitJob extends Job {

	private final DatabaseCache mCache;

	public DatabaseCacheInitJob(DatabaseCache cache) {
		super(Messages.DatabaseCacheInitJob_Name);
		mCache = cache;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		mCache.init(monitor);
		// When canceled, init stops before storing anything, so the cache keeps its earlier
		// contents and the job reports cancellation.
		return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
	}
}
