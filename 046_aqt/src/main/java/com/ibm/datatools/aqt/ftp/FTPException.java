/*
 * Exception for FTP failures that carries a second message and a numeric reply code.
 */
package com.ibm.datatools.aqt.ftp;

public class FTPException extends Exception
{
  private int replyCode = -1;

  private String mOscMsg;
  
  public FTPException(Throwable t, String oscMsg)
  {
    super(t);
    mOscMsg = oscMsg;
  }
  
  public FTPException(String ftpMsg, String rc, String oscMsg)
  {
    super(ftpMsg);
    mOscMsg = oscMsg;
    try{
      // "550" yields 550; null or non-numeric text leaves -1.
      replyCode = Integer.parseInt(rc);      
    }catch (NumberFormatException nfe){
      replyCode = -1;
    }
  }
  
  public int getReplyCode()
  {
    return replyCode;
  }

 
}
