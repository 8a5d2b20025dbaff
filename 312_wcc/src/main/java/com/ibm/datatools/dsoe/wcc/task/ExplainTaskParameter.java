package com.ibm.datatools.dsoe.wcc.task;

import java.sql.Timestamp;
import java.util.Properties;

import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;

/**
 * The choices of the explain task dialog handed to the thread that defines the explain task of a workload: the
 * explain type, the access plan consolidation, the time it starts at and the time of the plan (timestamp), the
 * explain properties, whether the user is notified, and whether the task runs in the administrative task
 * scheduler with the user ID and password it runs as.
 */
public class ExplainTaskParameter {

	private ExplainType explainType;
	private ConsolidateAccessPlan consolidateAccessPlan;
	private Timestamp startTime;
	private Timestamp timestamp;
	private Properties props;
	private boolean notify;
	private boolean useAdminScheduler;
	private String userid;
	private String password;

	public ExplainType getExplainType() {
		return explainType;
	}

	public void setExplainType(ExplainType explainType) {
		this.explainType = explainType;
	}

	public ConsolidateAccessPlan getConsolidateAccessPlan() {
		return consolidateAccessPlan;
	}

	public void setConsolidateAccessPlan(ConsolidateAccessPlan consolidateAccessPlan) {
		this.consolidateAccessPlan = consolidateAccessPlan;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}

	public Properties getProps() {
		return props;
	}

	public void setProps(Properties props) {
		this.props = props;
	}

	public boolean isNotify() {
		return notify;
	}

	public void setNotify(boolean notify) {
		this.notify = notify;
	}

	public boolean isUseAdminScheduler() {
		return useAdminScheduler;
	}

	public void setUseAdminScheduler(boolean useAdminScheduler) {
		this.useAdminScheduler = useAdminScheduler;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
