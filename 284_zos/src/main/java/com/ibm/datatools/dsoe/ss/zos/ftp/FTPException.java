package com.ibm.datatools.dsoe.ss.zos.ftp;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;

/**
 * This exception is thrown on FTP errors.
 * 
 */
public class FTPException extends ServiceSQLException
{

  /**
   * Stays -1 when built from a Throwable, since that constructor never sets it.
   */
  private int replyCode = -1;// "-1" means no reply code

  /**
   * Constructor
   * 
   * @param exception
   *          Throwable.
   * @param message
   *          OSCMessage.
   */
  public FTPException(Throwable exception, OSCMessage message)
  {
    super(exception, message);
  }

  /**
   * Constructor
   * 
   * @param msg
   *          String.
   * @param replyCode
   *          String.
   * @param oscMsg
   *          OSCMessage.
   */
  public FTPException(String msg, String replyCode, OSCMessage oscMsg)
  {
    // No cause is kept here, and the msg argument is not stored or passed on.
    super(null, oscMsg);
    try
    {
      // Non-numeric or null reply text gives -1, the same as having no reply code.
      this.replyCode = Integer.parseInt(replyCode);
    }
    catch (NumberFormatException e)
    {
      this.replyCode = -1;
    }
  }

  /**
   * Returns FTP reply code
   * 
   * @return replyCode
   */
  public int getReplyCode()
  {
    return this.replyCode;
  }
}
