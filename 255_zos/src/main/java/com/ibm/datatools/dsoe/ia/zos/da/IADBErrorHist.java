/*
 * Plain record of one error-history entry for a session: phase, message id and message tokens,
 * each with a getter and setter.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

/*
 * Represents DB error history
 * 
 */
public class IADBErrorHist extends IADBElement
{
  private int session_id;
  private String phase;
  private String error_msg_id;
  private String error_msg_tokens;

  /**
   * Every field is reset before the object goes to IADAFactory.drop, so nothing from this entry is
   * left in it.
   */
  void dispose()
  {
    this.session_id = 0;
    this.phase = null;
    this.error_msg_id = null;
    this.error_msg_tokens = null;

    IADAFactory.drop(this);
  }

  public String getError_msg_id()
  {
    return error_msg_id;
  }

  public void setError_msg_id(String error_msg_id)
  {
    this.error_msg_id = error_msg_id;
  }

  public String getError_msg_tokens()
  {
    return error_msg_tokens;
  }

  public void setError_msg_tokens(String error_msg_tokens)
  {
    this.error_msg_tokens = error_msg_tokens;
  }

  public String getPhase()
  {
    return phase;
  }

  public void setPhase(String phase)
  {
    this.phase = phase;
  }

  public int getSession_id()
  {
    return session_id;
  }

  public void setSession_id(int session_id)
  {
    this.session_id = session_id;
  }
}
