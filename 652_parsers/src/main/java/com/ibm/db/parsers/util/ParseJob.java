/*
 * Runs a parser manager's parse in the background as a system job, passing the job's progress
 * monitor to the manager so the parse can stop when the job is cancelled.
 */
package com.ibm.db.parsers.util;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/** A background parse of a parser manager's script. */
public class ParseJob extends Job {

	private final ParserManager parserManager;
	private final String parseSource;

	public ParseJob(String jobName, ParserManager parserMgr, String parseSource) {
		super(jobName);
		this.parserManager = parserMgr;
		this.parseSource = parseSource;
		setSystem(true);
	}

	public ParserManager getParserManager() {
		return parserManager;
	}

	public String getParseSource() {
		return parseSource;
	}

	/**
	 * The monitor is set before parse so that parse's per-statement cancel check sees this job; a
	 * cancelled parse stops early and the job reports CANCEL_STATUS.
	 */
	protected IStatus run(IProgressMonitor monitor) {
		parserManager.setParseMonitor(new ParseMonitor(monitor));
		parserManager.parse();
		return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
	}
}
