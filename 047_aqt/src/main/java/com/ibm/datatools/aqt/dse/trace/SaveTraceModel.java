/*
 * Holds the choices for saving trace data: which accelerator trace categories to include, whether
 * to add the Eclipse log and stored procedure trace, the target directory, FTP upload details and
 * the CDC job identity. Accelerator trace counts as chosen as soon as any category has been added.
 * Callers see the category list only as a read-only view, so entries are added only through
 * addAccelConfidentiality.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataContent;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaveTraceModel {
	
	private final List<CGetTraceDataEnum> mAccelConfidentialityInternal; // filled out by the user
	/**
	 * This read-only view wraps the internal list rather than copying it, so it shows entries
	 * added later.
	 */
	private final List<CGetTraceDataEnum> mAccelConfidentialityExpternal; // to implicitly exclude setters
	private final List<CGetTraceDataContent> mAdditionalContent = new ArrayList<CGetTraceDataContent>();

	/**
	 * Keeping the trace configuration is on by default, while the Eclipse log and stored procedure
	 * trace stay off until they are set.
	 */
	private boolean mIsKeepTraceCfgChosen = true;
	private boolean mIsEclipseLogChosen = false;
	private boolean mIsSpTraceChosen = false;
	private String mDirectoryPath = null;
	
	private boolean mIsFtpChoosen = false;
	private String mPmrNo = "00000"; //$NON-NLS-1$
	private String mBranchNo = "000"; //$NON-NLS-1$
	private String mCountryCode = "000"; //$NON-NLS-1$
	private String mPassword = null;
	
	private final boolean mIsSaveCdcTraceAvailable = false;
	private final boolean mIsSaveCdcTraceChosen = false;
	private String mCdcJobName;
	private String mCdcJobId;
	
	private boolean mContainsApplianceTrace = false;
	
	public SaveTraceModel() {
		// The initial capacity equals the number of CGetTraceDataEnum values; duplicates are still
		// accepted, because add makes no check.
		mAccelConfidentialityInternal = new ArrayList<CGetTraceDataEnum>(CGetTraceDataEnum.VALUES.size());
		mAccelConfidentialityExpternal = Collections.unmodifiableList(mAccelConfidentialityInternal);
	}

	public boolean isAccelTraceChosen() {
		// True once at least one category has been added; an empty list means no accelerator trace
		// is chosen.
		if(mAccelConfidentialityInternal.size() > 0)
			return true;
		return false;
	}

	public boolean isEclipseLogChosen() {
		return mIsEclipseLogChosen;
	}

	public void setEclipseLogChosen(boolean isEclipseLogChosen) {
		mIsEclipseLogChosen = isEclipseLogChosen;
	}

	public String getDirectoryPath() {
		return mDirectoryPath;
	}

	public void setDirectoryPath(String directoryPath) {
		mDirectoryPath = directoryPath;
	}

	public boolean isFtpChoosen() {
		return mIsFtpChoosen;
	}

	public void setFtpChoosen(boolean isFtpChoosen) {
		mIsFtpChoosen = isFtpChoosen;
	}

	public String getPmrNo() {
		return mPmrNo;
	}

	public void setPmrNo(String pmrNo) {
		mPmrNo = pmrNo;
	}

	public String getBranchNo() {
		return mBranchNo;
	}

	public void setBranchNo(String branchNo) {
		mBranchNo = branchNo;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public void setCountryCode(String countryCode) {
		mCountryCode = countryCode;
	}

	public String getPassword() {
		// Returns an empty string instead of null when no password has been set, so callers need
		// no null check.
		return mPassword != null? mPassword : ""; //$NON-NLS-1$
	}

	public void setPassword(String password) {
		mPassword = password;
	}

	public boolean isSpTraceChosen() {
		return mIsSpTraceChosen;
	}

	public void setSpTraceChosen(boolean isSpTraceChosen) {
		mIsSpTraceChosen = isSpTraceChosen;
	}

	public boolean isKeepTraceCfgChosen() {
		return mIsKeepTraceCfgChosen;
	}

	public void setKeepTraceCfgChosen(boolean isKeepTraceCfgChosen) {
		mIsKeepTraceCfgChosen = isKeepTraceCfgChosen;
	}

	/**
	 * Callers get the unmodifiable view, so calling add on it throws
	 * UnsupportedOperationException.
	 */
	public List<CGetTraceDataEnum> getAccelConfidentiality() {
		return mAccelConfidentialityExpternal;
	}

	public void addAccelConfidentiality(CGetTraceDataEnum cgtde) {
		mAccelConfidentialityInternal.add(cgtde);
	}

	public boolean isSaveCdcTraceAvailable() {
        return mIsSaveCdcTraceAvailable;
    }

    public void setSaveCdcTraceAvailable(boolean isSaveCdcTraceAvailable) {
    }

    public boolean isSaveCdcTraceChosen() {
        return mIsSaveCdcTraceChosen;
    }

    public void setSaveCdcTraceChosen(boolean isSaveCdcTraceChosen) {
    }

    public String getCdcJobName() {
        return mCdcJobName;
    }

    public void setCdcJobName(String cdcJobName) {
        this.mCdcJobName = cdcJobName;
    }

    public String getCdcJobId() {
        return mCdcJobId;
    }

    public void setCdcJobId(String cdcJobId) {
        this.mCdcJobId = cdcJobId;
    }

    public void addAdditionalContent(CGetTraceDataContent addContent) {
        mAdditionalContent.add(addContent);
    }

    /**
     * Unlike getAccelConfidentiality, this returns the live mutable list, so callers can change it
     * directly.
     */
    public List<CGetTraceDataContent> getAdditionalContent() {
        return mAdditionalContent;
    }

    public boolean containsApplianceTrace() {
        return mContainsApplianceTrace;
    }

    public void setContainsApplianceTrace(boolean containsApplianceTrace) {
        this.mContainsApplianceTrace = containsApplianceTrace;
    }

	
}
