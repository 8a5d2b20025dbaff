package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.OwnerSet;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.result.OwnerSetImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.result.PreFilterDescription;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.PkgCompSessionImpl;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Package comparison result: its owner sets (each with its package pairs), the pre filter and post
 * filters it was made with, and its session's data; saved to and loaded from a zip result file by
 * its writer and loader (a summary file, one file per owner set and per package pair, read lazily).
 */
public class PackageComparisonResultImpl implements PackageComparisonResult, Cloneable {

    private double packageDoneRatio;
    private List<OwnerSet> ownerSets = new ArrayList<OwnerSet>();
    private PreFilterDescription preFilter;
    private ArrayList<PostFilterDescription> postFilters = new ArrayList<PostFilterDescription>();
    private List<String> finishedOwners = new ArrayList<String>();
    private Timestamp startTime;
    private Timestamp endTime;
    private String userID;
    private SessionStatus status;
    private int workloadID;
    private int sessionID;
    private String workloadName;
    private boolean hasExpansionReason;

    private PkgCompResultWriter writer;
    private PkgCompResultLoader loader;
    private boolean released;
    /** the last file loaded, where the loader reads the package pairs from */
    private String resultFile;

    public PackageComparisonResultImpl() {
        this.writer = new PkgCompResultWriter(this);
        this.loader = new PkgCompResultLoader(this);
    }

    /**
     * A copy whose owner sets and package pairs are copies (their statement entries shared), read
     * from the same result file; what a post filter narrows without touching this result.
     */
    @Override
    public PackageComparisonResultImpl clone() {
        try {
            PackageComparisonResultImpl copy = (PackageComparisonResultImpl) super.clone();
            copy.ownerSets = new ArrayList<OwnerSet>();
            for (OwnerSet os : ownerSets)
                copy.ownerSets.add(os instanceof OwnerSetImpl ? ((OwnerSetImpl) os).clone() : os);
            copy.postFilters = new ArrayList<PostFilterDescription>(postFilters);
            copy.finishedOwners = new ArrayList<String>(finishedOwners);
            copy.writer = new PkgCompResultWriter(copy);
            copy.loader = new PkgCompResultLoader(copy);
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getResultFileName() {
        return resultFile;
    }

    public List<OwnerSet> getDetail() {
        return ownerSets;
    }

    public PreFilterDescription getPreFilter() {
        return preFilter;
    }

    public void setPreFilter(PreFilterDescription preFilter) {
        this.preFilter = preFilter;
    }

    /** the description of the pre-filter the comparison ran with */
    public void setPreFilter(PreFilter preFilter) {
        this.preFilter = new PreFilterDescription(preFilter);
    }

    /** takes the session's state: its times, progress, owners done, user, workload and status */
    public void update(PkgCompSessionImpl session, String workloadName) {
        this.sessionID = session.getID();
        this.startTime = session.getStartTime();
        this.endTime = session.getEndTime();
        this.packageDoneRatio = session.getDoneRatio();
        this.finishedOwners = new ArrayList<String>(session.getFinishedPkgOwners());
        this.userID = session.getUserID();
        this.workloadID = session.getWorkloadID();
        this.status = session.getSessionStatus();
        this.workloadName = workloadName;
    }

    /** writes the result into the zip result file, keeping the package pairs it holds */
    public boolean update(String fileName) throws DSOEException {
        return writer.update(fileName);
    }

    public List<String> getFinishedPackageOwners() {
        return finishedOwners;
    }

    public void setFinishedOwners(List<String> finishedOwners) {
        this.finishedOwners = finishedOwners;
    }

    public PackagePair getPackagePair(String owner, String pkgName) {
        return loader.getPackagePair(owner, pkgName);
    }

    public String getWorkloadName() {
        return workloadName;
    }

    public void setWorkloadName(String workloadName) {
        this.workloadName = workloadName;
    }

    public Timestamp getBeginTS() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Timestamp getEndTS() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public int getSessionId() {
        return sessionID;
    }

    public void setSessionID(int id) {
        this.sessionID = id;
    }

    public SessionStatus getStatus() {
        return status;
    }

    public void setStatus(SessionStatus status) {
        this.status = status;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getWorkloadId() {
        return workloadID;
    }

    public void setWorkloadID(int id) {
        this.workloadID = id;
    }

    public double getPackageDoneRatio() {
        return packageDoneRatio;
    }

    public void setPackageDoneRatio(double packageDoneRatio) {
        this.packageDoneRatio = packageDoneRatio;
    }

    public boolean isHasExpansionReason() {
        return hasExpansionReason;
    }

    public void setHasExpansionReason(boolean hasExpansionReason) {
        this.hasExpansionReason = hasExpansionReason;
    }

    public int getPostFilterCount() {
        return postFilters.size();
    }

    public List<PostFilterDescription> getPostFilters() {
        return Collections.unmodifiableList(postFilters);
    }

    public void addPostFilter(PostFilterDescription postFilter) {
        postFilters.add(postFilter);
    }

    /** the zip result file written in the folder path */
    public String save(String path) throws DSOEException {
        return writer.write(path);
    }

    public boolean load(String fileName) throws DSOEException {
        this.resultFile = fileName;
        return loader.load(fileName);
    }

    public boolean loadSummary(String fileName) throws DSOEException {
        this.resultFile = fileName;
        return loader.loadSummary(fileName);
    }

    public InputStream toStream() throws DSOEException {
        return writer.toInputStream();
    }

    public void fromStream(InputStream stream) throws DSOEException {
        loader.fromStream(stream);
    }

    public Document outputResultSummary() {
        return writer.outputResultSummary();
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        if (!released) {
            writer.release();
            loader.release();
            released = true;
        }
    }
}
