package com.ibm.datatools.routines.core.util;

/**
 * Container for one component of a Java class reference pattern:
 * a target jar and a class reference pattern.
 */
public class MJPath {
	/**
	 * Both fields may be null; the constructor and setters do not check them.
	 */
	String targetJar;
	String classRefPattern;
	
	
	public MJPath(String aTargetJar, String aClassRefPattern)
	{
		this.targetJar = aTargetJar;
		this.classRefPattern = aClassRefPattern;
	}


	/**
	 * @return Returns the targetJar.
	 */
	public String getTargetJar() {
		return targetJar;
	}


	/**
	 * @return Returns the classRefPattern.
	 */
	public String getClassReferencePattern() {
		return classRefPattern;
	}


	/**
	 * @param aTargetJar The targetJar to set.
	 */
	public void setTargetJar(String aTargetJar) {
		targetJar = aTargetJar;
	}


	/**
	 * @param pattern The pattern to set.
	 */
	public void setClassReferencePattern(String pattern) {
		classRefPattern = pattern;
	}
}
