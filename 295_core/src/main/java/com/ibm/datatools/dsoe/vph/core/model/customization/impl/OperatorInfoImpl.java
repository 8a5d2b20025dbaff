/*
 * Holds an operator's type, display name and apply value. The display name starts as an empty
 * string, while type and apply value stay null until set.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.OperatorType;

public class OperatorInfoImpl implements IOperatorInfo {

	private OperatorType type = null;

	private String displayName = "";

	private String applyValue = null;

	public OperatorInfoImpl() {
	}

	public OperatorType getType() {
		return this.type;
	}

	public void setType(OperatorType type) {
		this.type = type;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getApplyValue() {
		return this.applyValue;
	}

	public void setApplyValue(String applyValue) {
		this.applyValue = applyValue;
	}

}
