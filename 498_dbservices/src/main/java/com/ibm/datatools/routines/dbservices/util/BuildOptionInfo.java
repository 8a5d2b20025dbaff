package com.ibm.datatools.routines.dbservices.util;

/**
 * Holds the prep options, compiler path, compile command and keep-files flag for routine builds.
 * Only the setters for prepOptions and compilerPath are synchronized; the getters and the other
 * setters are not.
 */
public class BuildOptionInfo
{
	private String prepOptions;
	private String compilerPath;
	private String compileCommand;
	private String keepFiles;


	/**
	 * @return Returns the prepOptions.
	 */
	public String getPrepOptions()
	{
		return this.prepOptions;
	}

	/**
	 * @param options The prepOptions to set.
	 */
	public synchronized void setPrepOptions(String options)
	{
		this.prepOptions = options;
	}
	/**
	 * @return Returns the compilerPath.
	 */
	public String getCompilerPath()
	{
		return this.compilerPath;
	}
	/**
	 * @param path The compilerPath to set.
	 */
	public synchronized void setCompilerPath(String path)
	{
		this.compilerPath = path;
	}

	/**
	 * @return Returns the compileCommand.
	 */
	public String getCompileCommand()
	{
		return this.compileCommand;
	}
	/**
	 * @param options The compileCommand to set.
	 */
	public void setCompileCommand(String options)
	{
		this.compileCommand = options;
	}
	/**
	 * @return Returns the keepFiles.
	 */
	public String getKeepFiles()
	{
		return this.keepFiles;
	}
	/**
	 * @param val The keepFiles to set.
	 */
	public void setKeepFiles(String val)
	{
		this.keepFiles = val;
	}
}
