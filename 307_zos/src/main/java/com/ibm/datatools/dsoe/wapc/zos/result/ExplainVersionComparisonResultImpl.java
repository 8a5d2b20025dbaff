/*
 * Holds one workload explain version comparison result: session metadata, the version group of
 * statements, descriptions of applied post filters and format flags. Reading and writing go
 * through a loader and a writer, each bound to this object. `load` and `loadSummary` record the
 * file name before delegating. `clone` yields a copy with its own version group, filter list,
 * writer and loader, so a post filter can prune the copy. `release` frees the writer, the version
 * group and the filter list once and marks the object released.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;

public class ExplainVersionComparisonResultImpl implements WorkloadExplainVersionComparisonResult,
        Cloneable {

    private double packageDoneRatio;
    private VersionGroupImpl versionGroup; // work like an access interface to this workload explain result. 
    /**
     * Exposed only as a read-only view and extended through `addPostFilter`; set to null by
     * `release`.
     */
    private ArrayList<PostFilterDescription> postFilters; 
    private Timestamp startTime;
    private Timestamp endTime;
    private String userID;
    private SessionStatus status;
    private int workloadID;
    private int sessionID;
    private String workloadName;

    /**
     * The writer and loader each hold a reference to this object, which is why clone must create
     * fresh ones bound to the copy.
     */
    private ExpCompResultWriter writer;
    private ExpCompResultLoader loader;

    /**
     * Makes `release` run its cleanup only once.
     */
    private boolean released;
    /**
     * Set only by `load` and `loadSummary`; `save` does not change it.
     */
    private String resultFile;

    /**
     * Not copied by clone, so a clone and its original share the same list.
     */
    private List<MatchedSQLStatement> matchedStatements;
    private boolean isFromSameWorkload;

    /**
     * Read by the result entry classes to decide whether missing connection and workload fields
     * must be filled in after loading.
     */
    private boolean oldFormat;
    
    //whether the reason to classify a statement is saved in the result
    private boolean hasExpansionReason = false;

    /**
     * The version group starts null and is supplied later through the loader or `setVersionGroup`;
     * until then `toStream` returns null.
     */
    public ExplainVersionComparisonResultImpl() {
        this.postFilters = new ArrayList<PostFilterDescription>();
        this.writer = new ExpCompResultWriter(this);
        this.loader = new ExpCompResultLoader(this);
        this.released = false;
    }

    public String getResultFileName() {
        return resultFile;
    }

    @Override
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
        return this.startTime;
    }

    @Override
    public Timestamp getEndTS() {
        return this.endTime;
    }

    @Override
    public int getSessionId() {
        return this.sessionID;
    }

    @Override
    public SessionStatus getStatus() {
        return this.status;
    }

    @Override
    public String getUserID() {
        return this.userID;
    }

    @Override
    public int getWorkloadId() {
        return this.workloadID;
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

    public void setWorkloadID(int id) {
        this.workloadID = id;
    }

    public void setSessionID(int id) {
        this.sessionID = id;
    }

    public double getPackageDoneRatio() {
        return this.packageDoneRatio;
    }

    public void setPackageDoneRatio(double packageDoneRatio) {
        this.packageDoneRatio = packageDoneRatio;
    }

    /**
     * The file name is recorded before loading, so it stays set even if the load fails or throws.
     */
    public boolean load(String fileName) throws DSOEException {
        this.resultFile = fileName;
        return this.loader.load(fileName);
    }

    public boolean loadSummary(String fileName) throws DSOEException {
        this.resultFile = fileName;
        return this.loader.loadSummary(fileName);
    }

    public String save(String path) throws DSOEException {
        return this.writer.write(path);
    }

    public InputStream toStream() throws DSOEException {
        // With no version group there is nothing to write, so null is returned instead of a
        // stream.
        if (this.versionGroup == null) return null;
        return this.writer.toInputStream();
    }

    @Override
    public void fromStream(InputStream stream) throws DSOEException {
        this.loader.fromStream(stream);
    }

    /**
     * Copies session metadata and the workload name; the version group and post filters are left
     * unchanged.
     */
    public void update(ExplainSessionImpl session, String workloadName) {
        this.sessionID = session.getID();
        this.startTime = session.getStartTime();
        this.endTime = session.getEndTime();
        this.packageDoneRatio = session.getDoneRatio();
        this.userID = session.getUserID();
        this.workloadID = session.getWorkloadID();
        this.status = session.getSessionStatus();
        this.workloadName = workloadName;
        this.isFromSameWorkload = session.isFromSameWorkload();
    }

    public String update(String folderName) throws DSOEException {
        // Same as calling the two-argument form with zipping enabled.
        return this.writer.update(folderName, true);
    }

    public String update(String folderName, boolean zip) throws DSOEException {
        return this.writer.update(folderName, zip);
    }

    public void setVersionGroup(VersionGroupImpl vgi) {
        this.versionGroup = vgi;
    }

    public int getPostFilterCount() {
        return this.postFilters.size();
    }

    public List<PostFilterDescription> getPostFilters() {
        // Callers cannot modify the list through this view, but later `addPostFilter` calls show
        // through it.
        return Collections.unmodifiableList(this.postFilters);
    }

    public void addPostFilter(PostFilter postFilter) {
        // The filter is wrapped in a description before it is stored.
        this.postFilters.add(new PostFilterDescription(postFilter));
    }

    public void addPostFilter(PostFilterDescription postFilterDes) {
        this.postFilters.add(postFilterDes);
    }

    /**
     * A shallow clone apart from the version group, which is cloned too, plus a new writer and
     * loader bound to the copy, and a copy of the post filter list. matchedStatements stays shared
     * with the original.
     */
    @Override
    public ExplainVersionComparisonResultImpl clone() {
        try {
            ExplainVersionComparisonResultImpl evcri = (ExplainVersionComparisonResultImpl) super.clone();
            // The version group is cloned so removing statements from the copy leaves the
            // original's statements intact.
            evcri.versionGroup = this.versionGroup.clone(); 
            if (this.postFilters != null)
                evcri.postFilters = new ArrayList<PostFilterDescription>(this.postFilters);
            evcri.writer = new ExpCompResultWriter(evcri);
            evcri.loader = new ExpCompResultLoader(evcri);
            return evcri;
        } catch (CloneNotSupportedException e) {
            // The class implements `Cloneable`, so `super.clone` does not throw here in practice.
            return null;
        }
    }

    public Document outputResultSummary() {
        return this.writer.outputResultSummary();
    }

    /**
     * whether the result is released
     */
    public boolean isReleased() {
        return this.released;
    }

    /**
     * release the object
     */
    public void release() {
        // A second call finds released already true and does nothing.
        if (!this.released) {
            this.postFilters = null;
            this.writer.release();
            if (this.versionGroup != null) {
                this.versionGroup.release();
            }

            this.released = true;
        }
    }

	public StatementEntry getStatementEntry(int statementID) {
        // Looks up through the loader rather than the version group held in memory.
        return this.loader.getStatementEntry(statementID);
    }

    public List<MatchedSQLStatement> getMatchedStatements() {
        return this.matchedStatements;
    }

    public void setMatchedStatements(List<MatchedSQLStatement> matchedStatements) {
        this.matchedStatements = matchedStatements;
    }

    public boolean isFromSameWorkload() {
        return this.isFromSameWorkload;
    }

    public void setFromSameWorkload(boolean isFromSameWorkload) {
        this.isFromSameWorkload = isFromSameWorkload;
    }

    public boolean isOldFormat() {
        return this.oldFormat;
    }

    public void setOldFormat(boolean oldFormat) {
        this.oldFormat = oldFormat;
    }

    /**
     * Defaults to false until set, for example by the loader.
     */
    public boolean isHasExpansionReason() {
        return hasExpansionReason;
    }

    public void setHasExpansionReason(boolean hasExpansionReason) {
        this.hasExpansionReason = hasExpansionReason;
    }
}
