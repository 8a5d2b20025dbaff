package com.ibm.datatools.dsoe.wapc.ui.workload.model;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;

import java.util.Objects;

/**
 * One workload comparison run (its history entry): besides the run itself, its description, the
 * source and target workloads with their connections and URLs, and whether it compared no statements.
 */
public class Result extends BaseResult {

	private String desc;

	private String srcConn;

	private String srcWorkload;

	private String srcURL;

	private String targetConn;

	private String targetWorkloadName;

	private String targetURL;

	private boolean emptyResult;

	private Detail detail;

	public Result(String workloadName) {
		super(workloadName);
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setSrcConn(String srcConn) {
		this.srcConn = srcConn;
	}

	public void setSrcWorkload(String srcWorkload) {
		this.srcWorkload = srcWorkload;
	}

	public void setSrcURL(String srcURL) {
		this.srcURL = srcURL;
	}

	/**
	 * Whether the run compared two explain versions of one workload (source and target workload, and
	 * their connections' URLs, alike) rather than two workloads; a result a post filter rebuilt has
	 * only its run's entry to tell.
	 */
	public boolean isSameWorkload() {
		if (srcWorkload == null && getEntry() != null) {
			ComparisonResultEntry entry = getEntry();
			return entry.getSourceWorkloadName() != null && entry.getSourceWorkloadName().equals(entry.getTargetWorkloadName())
					&& Objects.equals(entry.getSourceConnectionURL(), entry.getTargetConnectionURL());
		}
		return srcWorkload != null && srcWorkload.equals(targetWorkloadName)
				&& (srcURL == null ? targetURL == null : srcURL.equals(targetURL));
	}

	public String getTargetConn() {
		return targetConn;
	}

	public void setTargetConn(String targetConn) {
		this.targetConn = targetConn;
	}

	public String getTargetWorkloadName() {
		return targetWorkloadName;
	}

	public void setTargetWorkloadName(String targetWorkloadName) {
		this.targetWorkloadName = targetWorkloadName;
	}

	public void setTargetURL(String targetURL) {
		this.targetURL = targetURL;
	}

	public boolean isEmptyResult() {
		return emptyResult;
	}

	public void setEmptyResult(boolean emptyResult) {
		this.emptyResult = emptyResult;
	}

	/** the statements of the comparison once loaded (or filtered); null until then */
	public Detail getDetail() {
		return detail;
	}

	public void setDetail(Detail detail) {
		this.detail = detail;
	}
}
