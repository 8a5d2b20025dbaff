/*
 * Data holder for one administrative task definition: user ID and password, begin and end
 * timestamps, invocation limit and interval, a point in time or a trigger task (name, condition,
 * code), a subsystem ID, a procedure schema, name and input, a JCL library and member with a
 * job-wait mode, and name, description, creator and last-modified metadata. Setters store values
 * without validation. Two string overloads convert text into JobWait and TriggerTaskCondition
 * values. The nested AdminTaskStatus holds the run state and SQL diagnostics and is attached
 * through setAdminTaskStatus.
 */
package com.ibm.datatools.aqt.dse;

import java.sql.Timestamp;

import org.eclipse.osgi.util.NLS;

public class AdminTask {

  /**
   * Parsed from text by setJobWait(String), so stored strings must spell one of these constants
   * exactly.
   */
  public enum JobWait {
    NO, YES, PURGE
  }

  private String              mUserID;

  private String              mPassword;
  private Timestamp           mBeginTimestamp;
  private Timestamp           mEndTimestamp;

  /**
   * Numeric settings start at -1 until their setter is called; the code here gives that value no
   * other meaning.
   */
  private int                 mMaxInvocations                  = -1;
  private int                 mInterval                        = -1;

  private String              mPointInTime;
  private String              mTriggerTaskName;
  private TriggerTaskCondition mTriggerTaskCond;
  private int                 mTriggerTaskCode                 = -1;
  /**
   * Distinguishes a trigger code that was set explicitly from the -1 default, because
   * setTriggerTaskCode(-1) also sets this flag to true.
   */
  private boolean             mTriggerTaskCodeSet              = false;

  private String              mDB2_SSID;

  private String              mProcedureSchema;
  private String              mProcedureName;
  private String              mProcedureInput;

  private String              mJclLibrary;

  private String              mJclMember;
  private JobWait             mJobWait;

  private String              mTaskName;
  private String              mDescription;
  private String              mCreator;

  private Timestamp           mLastModified;

  private AdminTaskStatus     mAdminTaskStatus;

  /**
   * The value returned here is written by setBeginTime, not by a setter named after the getter;
   * the same holds for getEndTimestamp and setEndTime.
   */
  public final Timestamp getBeginTimestamp() {
    return mBeginTimestamp;
  }

  public String getCreator() {
    return mCreator;
  }

  public String getDB2_SSID() {
    return mDB2_SSID;
  }

  public String getDescription() {
    return mDescription;
  }

  public final Timestamp getEndTimestamp() {
    return mEndTimestamp;
  }

  public int getInterval() {
    return mInterval;
  }

  public String getJclLibrary() {
    return mJclLibrary;
  }

  public String getJclMember() {
    return mJclMember;
  }

  public JobWait getJobWait() {
    return mJobWait;
  }

  public Timestamp getLastModified() {
    return mLastModified;
  }

  public int getMaxInvocations() {
    return mMaxInvocations;
  }

  public String getPassword() {
    return mPassword;
  }

  public String getPointInTime() {
    return mPointInTime;
  }

  public String getProcedureInput() {
    return mProcedureInput;
  }

  public String getProcedureName() {
    return mProcedureName;
  }

  public String getProcedureSchema() {
    return mProcedureSchema;
  }

  public final String getTaskName() {
    return mTaskName;
  }

  @Deprecated
  public final MartTask getTaskType() {
    // first task type whose name prefix matches the task name
    MartTask ret = null;
    // Uses the declaration order of values(), so when one prefix starts another the earlier
    // constant wins; mTaskName must be set before this call, and the method returns null when no
    // prefix matches.
    for (MartTask val : MartTask.values()) {
      if (mTaskName.startsWith(val.getNamePrefix())) {
        ret = val;
        break;
      }
    }
    return ret;
  }

  public int getTriggerTaskCode() {
    return mTriggerTaskCode;
  }

  public TriggerTaskCondition getTriggerTaskCond() {
    return mTriggerTaskCond;
  }

  public String getTriggerTaskName() {
    return mTriggerTaskName;
  }

  public String getUserID() {
    return mUserID;
  }

  public void setBeginTime(Timestamp mBeginTimestamp) {
    this.mBeginTimestamp = mBeginTimestamp;
  }

  public void setCreator(String mCreator) {
    this.mCreator = mCreator;
  }

  public void setDB2_SSID(String mDB2_SSID) {
    this.mDB2_SSID = mDB2_SSID;
  }

  public void setDescription(String mDescription) {
    this.mDescription = mDescription;
  }

  public void setEndTime(Timestamp mEndTimestamp) {
    this.mEndTimestamp = mEndTimestamp;
  }

  public void setInterval(int mInterval) {
    this.mInterval = mInterval;
  }

  public void setJclLibrary(String mJclLibrary) {
    this.mJclLibrary = mJclLibrary;
  }

  public void setJclMember(String mJclMember) {
    this.mJclMember = mJclMember;
  }

  public void setJobWait(JobWait mJobWait) {
    this.mJobWait = mJobWait;
  }

  public void setJobWait(String val) {
    // Enum.valueOf is case-sensitive: "YES" maps to YES, while "yes" or any other name throws
    // IllegalArgumentException and null throws NullPointerException.
    this.mJobWait = JobWait.valueOf(val);
  }

  public void setLastModified(Timestamp mLastModified) {
    this.mLastModified = mLastModified;
  }

  public void setMaxInvocations(int mMaxInvocations) {
    this.mMaxInvocations = mMaxInvocations;
  }

  public void setPassword(String mPassword) {
    this.mPassword = mPassword;
  }

  public void setPointInTime(String mPointInTime) {
    this.mPointInTime = mPointInTime;
  }

  public void setProcedureInput(String mProcedureInput) {
    this.mProcedureInput = mProcedureInput;
  }

  public void setProcedureName(String mProcedureName) {
    this.mProcedureName = mProcedureName;
  }

  public void setProcedureSchema(String mProcedureSchema) {
    this.mProcedureSchema = mProcedureSchema;
  }

  public void setTaskName(String mTaskName) {
    this.mTaskName = mTaskName;
  }

  public void setTriggerTaskCode(int mTriggerTaskCode) {
    this.mTriggerTaskCode = mTriggerTaskCode;
    // The flag is never reset, so once any code has been stored, isTriggerTaskCodeSet stays true
    // for the life of this object.
    mTriggerTaskCodeSet = true;
  }

  public boolean isTriggerTaskCodeSet() {
    return mTriggerTaskCodeSet;
  }

  public void setTriggerTaskCond(TriggerTaskCondition mTriggerTaskCond) {
    this.mTriggerTaskCond = mTriggerTaskCond;
  }

  public void setTriggerTaskCond(String val) {
    mTriggerTaskCond = TriggerTaskCondition.getBySqlCmd(val);
  }

  public void setTriggerTaskName(String mTriggerTaskName) {
    this.mTriggerTaskName = mTriggerTaskName;
  }

  public void setUserID(String mUserID) {
    this.mUserID = mUserID;
  }

  public AdminTaskStatus getAdminTaskStatus() {
    return mAdminTaskStatus;
  }

  public void setAdminTaskStatus(AdminTaskStatus mAdminTaskStatus) {
    this.mAdminTaskStatus = mAdminTaskStatus;
  }


  /**
   * Run state and SQL diagnostics for a task, filled in through setters; only setSqlErrMc and
   * getStatus do more than store or return a field.
   */
  public static class AdminTaskStatus {
    private TaskStatus      mStatus;
    private int             mNumInvocations;
    private Timestamp       mStartTimestamp;
    private Timestamp       mEndTimestamp;

    private String          mMsg;
    private int             mSqlCode;
    private String          mSqlState;
    private String          mSqlErrP;
    private String          mSqlErrMc;

    public void setMessage(String mMsg) {
      this.mMsg = mMsg;
    }
    public String getMessage() {
      return mMsg;
    }
    public int getSqlCode() {
      return mSqlCode;
    }
    public String getSqlErrMc() {
      return mSqlErrMc;
    }
    public String getSqlErrP() {
      return mSqlErrP;
    }
    public String getSqlState() {
      return mSqlState;
    }
    public void setSqlCode(int mSqlCode) {
      this.mSqlCode = mSqlCode;
    }
    /**
     * Stores the message tokens as given unless they are split by char 0x9f into at least three
     * parts with the first starting "ACCEL" and the third starting "AQT"; then a localized message
     * built from the first part and up to the first 8 characters of the third is stored instead.
     */
    public void setSqlErrMc(String mSqlErrMc) {
      if (mSqlErrMc != null && mSqlErrMc.length() > 0) {
        // The single delimiter character is not a regex metacharacter, so split treats it as a
        // literal separator.
        String delimiter = String.valueOf((char)0x9f);
        String[] parts = mSqlErrMc.split(delimiter);
        // String.split drops trailing empty strings, so text ending right after the second
        // delimiter yields only two parts and is stored unchanged.
        if (parts != null && parts.length >= 3) {
          if (parts[0].startsWith("ACCEL") && parts[2].startsWith("AQT")) {
            // Example: "ACCEL01", a delimiter, "x", a delimiter, then "AQT10200E more text" gives
            // parts[0] "ACCEL01" and the third part cut to "AQT10200". A third part shorter than 8
            // characters is used whole.
            mSqlErrMc = NLS.bind(DSEMessages.SP_RETURNS_CODE,
                                 parts[0],
                                 parts[2].substring(0, Math.min(8, parts[2].length())));
          }
        }
      }
      // Null, empty and non-matching token strings are stored exactly as received.
      this.mSqlErrMc = mSqlErrMc;
    }
    public void setSqlErrP(String mSqlErrP) {
      this.mSqlErrP = mSqlErrP;
    }
    public void setSqlState(String mSqlState) {
      this.mSqlState = mSqlState;
    }

    public final TaskStatus getStatus() {
      // Lazily replaces null with TaskStatus.NULL so callers never receive null, even after
      // setStatus(null).
      if (mStatus == null) {
        mStatus = TaskStatus.NULL;
      }
      return mStatus;
    }

    public void setStatus(TaskStatus mStatus) {
      this.mStatus = mStatus;
    }

    public final Timestamp getStartTimestamp() {
      return mStartTimestamp;
    }

    public final Timestamp getEndTimestamp() {
      return mEndTimestamp;
    }

    public int getNumInvocations() {
      return mNumInvocations;
    }

    public void setStartTimestamp(Timestamp startTimestamp) {
      this.mStartTimestamp = startTimestamp;
    }

    public void setEndTimestamp(Timestamp endTimestamp) {
      this.mEndTimestamp = endTimestamp;
    }

    public void setNumInvocations(int numInvocations) {
      this.mNumInvocations = numInvocations;
    }
  }

}
