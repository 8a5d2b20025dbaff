/*
 * Mutable holder for one mart task while a scheduling wizard builds it, covering timing, trigger,
 * lock mode and credential settings. Setters that receive schedule input also raise the _scheduled
 * flag, so callers can test _isScheduled instead of inspecting each field. No setter other than
 * _setScheduled lowers that flag.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite.LockModes;

import java.sql.Timestamp;

/**
 * This class is used by the scheduling wizards and pages. In such wizards a new
 * task is initially created, afterwards modified and eventually scheduled.
 * 
 */
@Deprecated
public class ScheduleData {

	/**
	 * Raised by a true conditional-trigger flag, or by a non-null cron command, trigger name or
	 * trigger condition, or by a task-time array with a non-null entry; passing null or false to
	 * those setters keeps the old value.
	 */
	private boolean _scheduled; // Has this task to be scheduled? Is _taskTime,
								// cronCommand, etc. set?
	private Timestamp[] _taskTime;
	private String cronCommand;
	private Timestamp mBeginTimestamp;
	private Timestamp mEndTimestamp;
	private String martTaskName;
	private MartTask taskType;
	private String triggerTaskName; // null if no triggerTask is existing
	private boolean conditionallyTriggered;
	/**
	 * Only meaningful when conditionallyTriggered is true; getTriggerTaskString appends it after
	 * the condition label.
	 */
	private int triggerTaskCode;
	private TriggerTaskCondition triggerTaskCondition;
	private int mMaxInvocations;
	private boolean mIsRepeating;

	private boolean mShouldDisableMartBeforeLoad;
	private LockModes mLockMode;

	private String mUser;
	private String mPassword;

	@Deprecated
	public ScheduleData() {
		this._scheduled = false;
		this.conditionallyTriggered = false;
		mMaxInvocations = 0;
		mIsRepeating = false;
		mShouldDisableMartBeforeLoad = true; // Before loading the specified
												// mart will be disabled.
		mLockMode = LockModes.NONE;
	}

	public String getCronCommand() {
		return cronCommand;
	}

	public String getMartTaskName() {
		return martTaskName;
	}

	public Timestamp[] _getTaskTime() {
		return _taskTime;
	}

	public MartTask getTaskType() {
		return taskType;
	}

	public int getTriggerTaskCode() {
		return triggerTaskCode;
	}

	public String getTriggerTaskString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(triggerTaskName + " ");
		// When conditionallyTriggered is true, triggerTaskCondition must already be set or the
		// label lookup throws a NullPointerException; for example, name T1 with a condition
		// labelled L and code 8 gives "T1 L 8", while an unconditional T1 gives "T1 ".
		if (conditionallyTriggered) {
			stringBuffer.append(triggerTaskCondition.getLabel() + " ");
			stringBuffer.append(triggerTaskCode);
		}
		return stringBuffer.length() > 0 ? stringBuffer.toString() : "";
	}

	public TriggerTaskCondition getTriggerTaskCondition() {
		return triggerTaskCondition;
	}

	public String getTriggerTaskName() {
		return triggerTaskName;
	}

	public boolean isConditionallyTriggered() {
		return conditionallyTriggered;
	}

	public boolean _isScheduled() {
		return _scheduled;
	}

	public void setConditionallyTriggered(boolean conditionallyTriggered) {
		if (conditionallyTriggered) {
			_scheduled = true;
		}
		this.conditionallyTriggered = conditionallyTriggered;
	}

	public void setCronCommand(String cronCommand) {
		if (cronCommand != null) {
			_scheduled = true;
		}
		this.cronCommand = cronCommand;
	}

	public void setMartTaskName(String name) {
		this.martTaskName = name;
	}

	public void _setScheduled(boolean _scheduled) {
		this._scheduled = _scheduled;
	}

	public void _setTaskTime(Timestamp[] _taskTime) {
		// The array itself must be non-null; one non-null timestamp is enough to mark the task
		// scheduled, and an all-null array leaves the flag unchanged.
		for (Timestamp time : _taskTime) {
			if (time != null) {
				_scheduled = true;
			}
		}
		this._taskTime = _taskTime;
	}

	public void setTaskType(MartTask taskType) {
		this.taskType = taskType;
	}

	public void setTriggerTaskCode(int triggerTaskCode) {
		// if a trigger task code is set, then also the condition is set
		conditionallyTriggered = true;
		this.triggerTaskCode = triggerTaskCode;
	}

	public void setTriggerTaskCondition(TriggerTaskCondition triggerTaskCondition) {
		if (triggerTaskCondition != null) {
			_scheduled = true;
		}
		this.triggerTaskCondition = triggerTaskCondition;
	}

	public void setTriggerTaskName(String triggerTaskName) {
		if (triggerTaskName != null) {
			_scheduled = true;
		}
		this.triggerTaskName = triggerTaskName;
	}

	public Timestamp getBeginTimestamp() {
		return mBeginTimestamp;
	}

	public void setBeginTimestamp(Timestamp mBeginTimestamp) {
		this.mBeginTimestamp = mBeginTimestamp;
	}

	public Timestamp getEndTimestamp() {
		return mEndTimestamp;
	}

	public void setEndTimestamp(Timestamp mEndTimestamp) {
		this.mEndTimestamp = mEndTimestamp;
	}

	public int getMaxInvocations() {
		return mMaxInvocations;
	}

	public void setMaxInvocations(int mMaxInvocations) {
		this.mMaxInvocations = mMaxInvocations;
	}

	public void setRepeating(boolean mIsRepeating) {
		this.mIsRepeating = mIsRepeating;
	}

	public boolean isRepeating() {
		return mIsRepeating;
	}

	public boolean shouldDisableMartBeforeLoad() {
		return mShouldDisableMartBeforeLoad;
	}

	public void setDisableMartBeforeLoad(boolean shouldDisable) {
		mShouldDisableMartBeforeLoad = shouldDisable;
	}

	public LockModes getLockMode() {
		return mLockMode;
	}

	public void setLockMode(LockModes lockMode) {
		// Null is mapped to NONE, which together with the constructor default means getLockMode
		// never returns null.
		if (lockMode == null) {
			lockMode = LockModes.NONE;
		}
		mLockMode = lockMode;
	}

	public String getUser() {
		return mUser;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setUser(String user) {
		mUser = user;
	}

	public void setPassword(String password) {
		mPassword = password;
	}

}
