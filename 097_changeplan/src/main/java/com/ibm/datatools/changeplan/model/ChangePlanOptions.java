package com.ibm.datatools.changeplan.model;

import com.ibm.datatools.changeplan.Copyright;

/**
 * The choices a change plan's DDL is generated with: whether UNDO DDL is written and whether
 * table data is preserved (exported and loaded back) when a table must be dropped and created.
 * Changing an option marks the plan dirty and asks it to regenerate its DDL.
 */
public class ChangePlanOptions implements Cloneable {
	protected transient ChangePlan changePlan;
	private boolean enableUNDO = true;
	private boolean enableDataPreservation = true;
	private String dataPreservationPath;

	public ChangePlanOptions(ChangePlan changePlan) {
		this.changePlan = changePlan;
	}

	protected void changed() {
		if (changePlan != null) {
			changePlan.setDirty(true);
			changePlan.setRegenerateDDL(true);
		}
	}

	/** Whether a backup of the database is asked for before the plan is deployed (kept with the other options). */
	private boolean enableAutoBackUp;

	public boolean isEnableAutoBackUp() {
		return enableAutoBackUp;
	}

	public void setEnableAutoBackUp(boolean enableAutoBackUp) {
		this.enableAutoBackUp = enableAutoBackUp;
		changed();
	}

	public boolean isEnableUNDO() {
		return enableUNDO;
	}

	public void setEnableUNDO(boolean enableUNDO) {
		this.enableUNDO = enableUNDO;
		changed();
	}

	public boolean isEnableDataPreservation() {
		return enableDataPreservation;
	}

	public void setEnableDataPreservation(boolean enableDataPreservation) {
		this.enableDataPreservation = enableDataPreservation;
		changed();
	}

	public String getDataPreservationPath() {
		return dataPreservationPath;
	}

	public void setDataPreservationPath(String dataPreservationPath) {
		this.dataPreservationPath = dataPreservationPath;
		changed();
	}

	@Override
	public ChangePlanOptions clone() {
		try {
			return (ChangePlanOptions) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
