package com.ibm.datatools.dsweb.eclipse.core.jobmgr;

/**
 * The web console's database job manager as the workbench sees it: a job to add to it.
 */
public class DBJobMgrUI {

	/** A job: its name, type (e.g. a command line processor script job), script, statement terminator and the
	 * connection profile whose database it runs on. */
	public class DBJob {
		public String jobName;
		public String jobType;
		public String jobScript;
		public String termChar;
		public String dbConnectionProfileName;
	}
}
