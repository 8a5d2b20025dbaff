package com.ibm.datatools.dsoe.wqa;

/**
 * During WQA analysis, the Exception associated with the analysis of Statement. The caller of WQA API can get an instance of this interface.
 * 
 */

public interface WQAException {

  /**
   * Get the ID of the Statement of this Exception
   * 
   * @return the ID of the Statement of this Exception
   */
  int getStatementId();

  /**
   * Get the message text of this Exception
   * 
   * @return the message text of this Exception
   */
  String getMessageText();

  /**
   * Get the message code of this Exception
   * 
   * @return the message id of this Exception
   */
  String getMessageCode();

  /**
   * Get the text of the Statement of this WQAException
   */
  String getStatementText();
}
