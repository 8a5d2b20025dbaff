// Stand-in for the data access runtime generator's handler request com.ibm.pdq.tools.internal.generator.HandlerInfo
// (the database maker's, not to be used): what the tools ask the generator for and where it answers.
package com.ibm.pdq.tools.internal.generator;

/**
 * A handler the generator is asked to write for an interface method (by its binding key): its kind and package; the
 * generator answers with the class name and code.
 */
public class HandlerInfo {

	public enum HandlerType {
		ROW_HANDLER, PARAMETER_HANDLER
	}

	private String methodSignature;
	private HandlerType handlerType;
	private String javaPackageName;

	public String getMethodSignature() {
		return methodSignature;
	}

	public void setMethodSignature(String methodSignature) {
		this.methodSignature = methodSignature;
	}

	public HandlerType getHandlerType() {
		return handlerType;
	}

	public void setHandlerType(HandlerType handlerType) {
		this.handlerType = handlerType;
	}

	public String getJavaPackageName() {
		return javaPackageName;
	}

	public void setJavaPackageName(String javaPackageName) {
		this.javaPackageName = javaPackageName;
	}

	/** null: no handler is written (the generator, which answers with it, is not here) */
	public String getHandlerClassName() {
		return null;
	}

	/** null: no handler is written (the generator, which answers with it, is not here) */
	public String getGeneratedHandlerCode() {
		return null;
	}
}
