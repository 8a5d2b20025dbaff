// Stand-in for com.ibm.db2pm.server.config.PEResult of the product maker's performance monitor libraries: the outcome
// of a configuration command of the monitor server (error and warning codes, 0 where none, their texts, its result).
package com.ibm.db2pm.server.config;

public class PEResult {

	private final int errorCode;
	private final String errorMessage;
	private final int warningCode;
	private final String warningMessage;
	private final Object returnResult;

	public PEResult(int errorCode, String errorMessage, int warningCode, String warningMessage, Object returnResult) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.warningCode = warningCode;
		this.warningMessage = warningMessage;
		this.returnResult = returnResult;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	public String getErrorMessage() {
		return this.errorMessage;
	}

	public String getEnglishMessage() {
		return this.errorMessage;
	}

	public int getWarningCode() {
		return this.warningCode;
	}

	public String getWarningEnglishMessage() {
		return this.warningMessage;
	}

	public Object getReturnResult() {
		return this.returnResult;
	}
}
