/*
 * Holds one configured method pattern: the owning class, the method name, an optional signature,
 * an operation type, and which parameter to capture with that parameter's type code. Every value
 * is set by the constructor and only read afterwards, since there are no setters.
 */
package com.ibm.datatools.appmgmt.common.all.config;

public class SourcePatternEntry {
	private String className =null;
	private String methodName = null;	
	private String signature = null;
	private String operationType = null;
	private String captureParamType = null;
	/**
	 * The initial -1 never survives construction, because the only constructor assigns every
	 * field.
	 */
	private int captureParam=-1;

	
	
	public SourcePatternEntry(String className, String methodName, int captureParam, String operationType, String signature, 
										String captureParamType) {
		this.className = className;
		this.methodName = methodName;
		this.captureParam = captureParam;
		this.operationType = operationType;
		this.signature = signature;
		this.captureParamType = captureParamType;
	
	}

	public String getSignature() {
		return signature;
	}

	public String getOperationType() {
		return operationType;
	}
	
	public int getCaptureParam() {
		return captureParam;
	}

	public String getClassName() {
		return className;
	}

	public String getMethodName() {
		return methodName;
	}

	// first character of the capture parameter type, 'U' when none is set
	public char getCaptureParamType() {
		// For example, "String" yields 'S', while null or "" yields 'U'.
		char paramType = 'U';
		if (captureParamType != null && captureParamType.length()>0)
			paramType = captureParamType.charAt(0);
		return paramType;
	}

}
