package com.ibm.datatools.dsoe.wqa;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wqa.util.XMLUtil;

/**
 * A implementation of the WQAException interface
 * 
 * 
 */
public class WQAExceptionImpl implements WQAException {

  private String messageCode;
  private String messageText;
  private int statementId;
  private String statementText;

  /**
   * Default Construction
   * 
   * 
   */
  public WQAExceptionImpl() {
    // Both constructors leave the object in a known state. Here -1 means no statement. release()
    // restores exactly these defaults, so a released instance reads like a freshly built one.
    statementId = -1;
    statementText = null;
    messageCode = "25999999";
    messageText = null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAException#getMessageCode()
   * 
   * 
   */
  public String getMessageCode() {
    return messageCode;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAException#getMessageText()
   * 
   * 
   */
  public String getMessageText() {
    return messageText;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAException#getStatementId()
   * 
   * 
   */
  public int getStatementId() {
    return statementId;
  }

  /**
   * Construction with parameters
   * 
   * @param statementId
   *          The Statement ID
   * @param statementText
   *          The Statement Text
   * @param oscE
   *          The DSOEException from underlying util
   * 
   */
  public WQAExceptionImpl(int statementId, String statementText, DSOEException oscE) {
    this.statementId = statementId;
    this.statementText = statementText;
    // oscE must be non-null. The message code and text both come from it.
    this.messageCode = oscE.getOSCMessage().getResourceID();
    this.messageText = oscE.getMessages();
  }

  /**
   * Set the message code of this Exception
   * 
   */
  public void setMessageCode(String messageCode) {
    this.messageCode = messageCode;
  }

  /**
   * Set the message text of this Exception
   * 
   */
  public void setMessageText(String messageText) {
    this.messageText = messageText;
  }

  /**
   * Set the Statement ID
   * 
   */
  public void setStatementId(int statementId) {
    this.statementId = statementId;
  }

  /**
   * Set the Statement Text
   * 
   */
  public void setStatementText(String statementText) {
    this.statementText = statementText;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAException#getStatementText()
   * 
   * 
   */
  public String getStatementText() {
    return this.statementText;
  }

  /**
   * This builds one self-closing element with attributes in single quotes. Message text and
   * statement text pass through XMLUtil escaping, while the message code and ID are appended as
   * they are.
   */
  public String toXMLString() throws DSOEException {
    StringBuffer sb = new StringBuffer("<WQAException ");
    sb.append("MESSAGECODE='").append(messageCode).append("' ");
    sb.append("MESSAGETEXT='").append(XMLUtil.replaceStringToXMLString(messageText)).append("' ");
    sb.append("STATEMENTID='").append(statementId).append("' ");
    sb.append("STATEMENTTEXT='").append(XMLUtil.replaceStringToXMLString(statementText))
        .append("'/>");
    return sb.toString();
  }

  /**
   * realease the resource
   * 
   * 
   */
  public void release() {
    // These are the same defaults the no-argument constructor sets.
    statementId = -1;
    statementText = null;
    messageCode = "25999999";
    messageText = null;
  }
}
