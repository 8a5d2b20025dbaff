/*
 * Records the result of comparing one join between source and target: the source and target joins,
 * a changed flag and the key differences. Callers set every field; nothing here derives one field
 * from another.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.JoinKeyDifferences;
import com.ibm.datatools.dsoe.wapc.common.api.JoinRecord;

public class JoinRecordImpl implements JoinRecord {
	private boolean joinChanged;
	private JoinKeyDifferences[] keyDifferences;
	/**
	 * Typed as JoinImpl rather than Join, so the getters hand callers the concrete class with its
	 * setters and clone.
	 */
	private JoinImpl sourceJoin;
	private JoinImpl targetJoin;

	@Override
	public boolean isJoinChanged() {
		return joinChanged;
	}

	public void setJoinChanged(boolean joinChanged) {
		this.joinChanged = joinChanged;
	}

	@Override
	public JoinKeyDifferences[] getKeyDifferences() {
		return keyDifferences;
	}

	public void setKeyDifferences(JoinKeyDifferences[] keyDifferences) {
		this.keyDifferences = keyDifferences;
	}

	@Override
	public JoinImpl getSourceJoin() {
		return sourceJoin;
	}

	public void setSourceJoin(JoinImpl sourceJoin) {
		this.sourceJoin = sourceJoin;
	}

	@Override
	public JoinImpl getTargetJoin() {
		return targetJoin;
	}

	public void setTargetJoin(JoinImpl targetJoin) {
		this.targetJoin = targetJoin;
	}
}
