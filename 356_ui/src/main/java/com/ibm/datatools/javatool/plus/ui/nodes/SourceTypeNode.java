/*
 * Pairs a SourceInfo with an operation type and reads the frame's line, class, path, project and
 * native flag from it on each call. The source file name is the class name with ".java" appended.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

public class SourceTypeNode {

	private SourceInfo srcInfo;
	private Constants.SourceOpType type;
	private String JAVA_SRC_EXTENSION = ".java";
	
	public SourceTypeNode(Constants.SourceOpType type, SourceInfo srcInfo){
		this.srcInfo = srcInfo;
		this.type = type;
	}
	
	public int getLineNumber() {
		return srcInfo.getLineNumber();
	}
	
	/**
	 * The text is trimmed before parsing, so surrounding spaces around "true" still count as true.
	 */
	public boolean isNativeMethod(){
		return Boolean.parseBoolean(srcInfo.getNativeMethod().trim());
	}
	public String getProjectName(){
		return srcInfo.getProjectName();
	}
	
	public String getSourceFilename(){
		return getClassName()+JAVA_SRC_EXTENSION;
	}
	
	public String getClassName() {
		return srcInfo.getClassName();
	}
	
	public String getPath() {
		return srcInfo.getPath();
	}
	public Constants.SourceOpType getSourceType(){
		return type;
	}
}
