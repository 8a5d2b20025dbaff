/*
 * Describes one file to copy from the primary to the standby: its primary path, a function name,
 * and the standby directory it should go to. The target path joins the standby directory with the
 * file's last path segment. setPrimaryFile computes it eagerly, and getTargetFilePath computes it
 * lazily while it is still empty. setStandbyDirectory does not recompute, so a target computed
 * earlier keeps the old directory.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

/**
 * Copy file pojo 
 *
 */
public class CopyObjects {
	public static String copyright() {
		return ( "Licensed Materials - Property of IBM 5724-X85 © " ) +
		        "Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +
		        "US Government Users Restricted Rights - Use, duplication or disclosure " +
		        "restricted by GSA ADP Schedule Contract with IBM Corp." ;
	}

	String primaryFile;
	
	/**
	 * The empty default makes computeTargetFilePath a no-op until a directory is set.
	 */
	String standbyDirectory = "";
	
	private String targetFilePath = "";
	String funcName;

	public CopyObjects(){
		 
	 }
	 
	public CopyObjects( String primaryFile, String funcName){
		 this.primaryFile = primaryFile;
		this.funcName = funcName;
	}

	public String getPrimaryFile() {
		return primaryFile;
	}

	public void setPrimaryFile(String primaryFile) {
		this.primaryFile = primaryFile;
		computeTargetFilePath(); 
	}

	public String getFuncName() {
		return funcName;
	}

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	public String getStandbyDirectory() {
		return standbyDirectory;
	}

	public void setStandbyDirectory(String standbyDirectory) {
		this.standbyDirectory = standbyDirectory;	
	}
	
	public String getTargetFilePath() {
		if( targetFilePath.length()==0){
			computeTargetFilePath();		
		}
		return targetFilePath;
	}
	
	/**
	 * Builds the target path from the standby directory and the primary file name.
	 */
	private void computeTargetFilePath( ){
		
		if( standbyDirectory.length()==0){
			return ;
		}
		
		String sep1 = (primaryFile.indexOf( "\\")!=-1 )?"\\" :"/";
		String sep2 = (standbyDirectory.indexOf("\\")!=-1 )? "\\" :"/";
		
		try	{	
			targetFilePath =  standbyDirectory+ sep2+ primaryFile.substring( primaryFile.lastIndexOf(sep1)+1);
		}
		catch ( Exception err) {
			// fall back to appending the whole primary file path
			targetFilePath =  standbyDirectory+ sep2+ primaryFile;
		}
	}
}
