package com.ibm.datatools.project.ui.node;

/**
 * Shared ID strings that group nodes by kind; each value names an interface in this package.
 */
public interface IGroupIDNode {
	/**
	 * Model folder node ID extension point is "com.ibm.datatools.project.ui.node.IModel";
	 */
	String MODEL_ID = "com.ibm.datatools.project.ui.node.IModel";
	/**
	 * Script folder node ID extension point is"com.ibm.datatools.project.ui.node.IScriptFolder";
	 */
	String SCRIPT_FOLDER_ID = "com.ibm.datatools.project.ui.node.IScriptFolder";
	/**
	 * Script class ID extension point is "com.ibm.datatools.project.ui.node.IScript";
	 */
	String ISCRIPT_ID = "com.ibm.datatools.project.ui.node.IScript";
	/**
	 * General class ID extension point is "com.ibm.datatools.project.ui.node.IMiscFile";
	 */
	String IMISC_ID = "com.ibm.datatools.project.ui.node.IMiscFile";

}
