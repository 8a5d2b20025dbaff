/*
 * Job listener that moves a parser manager's parse job status to running when its job starts and
 * to completed when it ends.
 */
package com.ibm.db.parsers.util;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;

/** Keeps a parser manager's parse job status in step with its job. */
public class ParseJobChangeAdapter extends JobChangeAdapter {

	private final ParserManager parserManager;

	public ParseJobChangeAdapter(ParserManager parserManager) {
		this.parserManager = parserManager;
	}

	public void running(IJobChangeEvent event) {
		parserManager.setParseJobStatus(ParserManager.PARSE_JOB_STATUS_RUNNING);
	}

	/**
	 * Also fires for a cancelled job, so the status leaves running and parseAsynch can schedule
	 * again.
	 */
	public void done(IJobChangeEvent event) {
		parserManager.setParseJobStatus(ParserManager.PARSE_JOB_STATUS_COMPLETED);
	}
}
