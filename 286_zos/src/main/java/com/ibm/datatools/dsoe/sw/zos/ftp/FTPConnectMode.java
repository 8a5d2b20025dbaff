package com.ibm.datatools.dsoe.sw.zos.ftp;

/**
 * Definition for ftp connect mode,  used to setup a active mode or passive mode connection model to the server system
 * 
 * 
 */
public class FTPConnectMode
{
	private static String cvsId = "$Id: FTPConnectMode.java,v 1.2 2009/03/20 22:54:48 devuser Exp $";

	/**
	 * The instances are told apart by reference only, and the private constructor keeps these two
	 * the only ones.
	 */
	public static FTPConnectMode ACTIVE = new FTPConnectMode();

	public static FTPConnectMode PASV = new FTPConnectMode();

	private FTPConnectMode()
	{

	}
}
