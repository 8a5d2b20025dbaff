/*
 * Holds one explain-version comparison session: session metadata, a VersionGroupImpl of
 * per-statement detail, and a list of applied post-filter descriptions. Persistence goes through a
 * writer and a loader that both hold a reference to this object, so clone rebuilds them for the
 * copy. update(ExplainSessionImpl, ...) copies session fields in, while update(folder) and save
 * write files. release frees the writer and version group once, guarded by a flag.
 */
package com.ibm.datatools.dsoe.wapc.luw.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.luw.workload.session.ExplainSessionImpl;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;

public class ExplainVersionComparisonResultImpl implements
		WorkloadExplainVersionComparisonResult, Cloneable {
	private double packageDoneRatio;
	private VersionGroupImpl versionGroup;
	private ArrayList<PostFilterDescription> postFilters = new ArrayList<PostFilterDescription>();

	private Timestamp startTime, endTime;
	private String userID;
	private SessionStatus status;
	private int workloadID;
	private int sessionID;
	private String workloadName;
	/**
	 * The writer and loader are bound to this instance when they are created. A shallow copy would
	 * leave them pointing at the original, which is why clone replaces them.
	 */
	private ExpCompResultWriter writer = new ExpCompResultWriter(this);
	private ExpCompResultLoader loader = new ExpCompResultLoader(this);

	private boolean released = false;
	private String resultFile;
	
	private List<MatchedSQLStatement> matchedStatements;
	private boolean isFromSameWorkload;
	
	public String getResultFileName() {
		return resultFile;
	}

	public String getWorkloadName() {
		return workloadName;
	}

	public void setWorkloadName(String workloadName) {
		this.workloadName = workloadName;
	}

	@Override
	public VersionGroup getDetail() {
		return versionGroup;
	}

	@Override
	public Timestamp getBeginTS() {
		return startTime;
	}

	@Override
	public Timestamp getEndTS() {
		return endTime;
	}

	@Override
	public int getSessionId() {
		return sessionID;
	}

	@Override
	public SessionStatus getStatus() {
		return status;
	}

	@Override
	public String getUserID() {
		return userID;
	}

	@Override
	public int getWorkloadId() {
		return workloadID;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setStatus(SessionStatus status) {
		this.status = status;
	}

	public void setWorkloadID(int workloadID) {
		this.workloadID = workloadID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	public double getPackageDoneRatio() {
		return packageDoneRatio;
	}

	public void setPackageDoneRatio(double packageDoneRatio) {
		this.packageDoneRatio = packageDoneRatio;
	}

	public boolean load(String fileName) throws DSOEException {
		// The file name is recorded before loading, so it stays set even if load returns false or
		// throws.
		resultFile = fileName;
		return loader.load(fileName);
	}

	public boolean loadSummary(String fileName) throws DSOEException {
		resultFile = fileName;
		return loader.loadSummary(fileName);
	}

	@Override
	public String save(String path) throws DSOEException {
		return writer.write(path);
	}

	@Override
	public InputStream toStream() throws DSOEException {
		// Returns null rather than a stream when no version group has been set or loaded.
		if (versionGroup == null)
			return null;
		else
			return writer.toInputStream();
	}

	@Override
	public void fromStream(InputStream stream) throws DSOEException {
		loader.fromStream(stream);
	}

	public void update(ExplainSessionImpl session, String workloadName) {
		this.sessionID = session.getID();
		this.startTime = session.getStartTime();
		this.endTime = session.getEndTime();
		this.packageDoneRatio = session.getDoneRatio();
		this.userID = session.getUserID();
		this.workloadID = session.getWorkloadID();
		this.status = session.getSessionStatus();
		this.workloadName = workloadName;
		// isFromSameWorkload is set only here and has no setter, so a result built without this
		// call reports false.
		this.isFromSameWorkload = session.isFromSameWorkload();
	}

	public String update(String folderName) throws DSOEException {
		// The single-argument form always passes zip = true.
		return writer.update(folderName, true);
	}

	public String update(String folderName, boolean zip) throws DSOEException {
		return writer.update(folderName, zip);
	}

	public void setVersionGroup(VersionGroupImpl vgi) {
		this.versionGroup = vgi;
	}

	public int getPostFilterCount() {
		return this.postFilters.size();
	}

	public List<PostFilterDescription> getPostFilters() {
		// Returns a read-only view; additions go through addPostFilter. After release the list is
		// null, so call this and getPostFilterCount only before release.
		return Collections.unmodifiableList(this.postFilters);
	}

	public void addPostFilter(PostFilter postFilter) {
		postFilters.add(new PostFilterDescription(postFilter));
	}

	public void addPostFilter(PostFilterDescription postFilterDes) {
		postFilters.add(postFilterDes);
	}
	
	@Override
	public ExplainVersionComparisonResultImpl clone() {
		try {
			ExplainVersionComparisonResultImpl evcri = (ExplainVersionComparisonResultImpl) super
					.clone();
			// The version group is cloned rather than shared, because the post-filter processor
			// edits the copy's statement list. A null group throws NullPointerException here.
			evcri.versionGroup = this.versionGroup.clone();
			if (this.postFilters != null)
				evcri.postFilters = new ArrayList<PostFilterDescription>(this.postFilters);
			evcri.writer = new ExpCompResultWriter(evcri);
			evcri.loader = new ExpCompResultLoader(evcri);
			return evcri;
		} catch (CloneNotSupportedException e) {
			// This path cannot be reached in practice because the class implements Cloneable. If
			// it were, callers would receive null.
			return null;
		}
	}

	public Document outputResultSummary() {
		return writer.outputResultSummary();
	}

	public boolean isReleased() {
		return released;
	}

	@Override
	public void release() {
		// The guard makes release idempotent; a second call does nothing.
		if (!released) {
			postFilters = null;
			writer.release();
			if (versionGroup != null)
				versionGroup.release();
			released = true;
		}
	}

	@Override
	public StatementEntry getStatementEntry(int statementID) {
		// Entries are looked up through the loader, not the in-memory versionGroup.
		return loader.getStatementEntry(statementID);
	}

	public List<MatchedSQLStatement> getMatchedStatements() {
		return this.matchedStatements;
	}

	public void setMatchedStatements(List<MatchedSQLStatement> matchedStatements) {
		this.matchedStatements = matchedStatements;
	}

	public boolean isFromSameWorkload() {
		return isFromSameWorkload;
	}

	@Override
	public boolean isHasExpansionReason() {
		// This result type never reports an expansion reason.
		return false;
	}

}
