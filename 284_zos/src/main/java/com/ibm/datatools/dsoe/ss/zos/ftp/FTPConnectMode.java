/*
 * Provides two fixed FTP connection modes, active and passive; the constructor is private, so no
 * other instances exist, and with no equals override two modes are equal only when they are the
 * same object.
 */
package com.ibm.datatools.dsoe.ss.zos.ftp;

public class FTPConnectMode
{
 private static String cvsId = "$Id: FTPConnectMode.java,v 1.2 2009/03/20 22:54:47 devuser Exp $";
 
  /**
   * 
   * FTP connect mode
   *
   */

  private FTPConnectMode()
  {

  }

  /**
   * active mode
   */
  public static FTPConnectMode ACTIVE = new FTPConnectMode();

  /**
   * pasv mode
   */
  public static FTPConnectMode PASV = new FTPConnectMode();
}
