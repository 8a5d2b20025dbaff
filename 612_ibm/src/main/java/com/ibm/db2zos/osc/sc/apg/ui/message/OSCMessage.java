package com.ibm.db2zos.osc.sc.apg.ui.message;

import com.ibm.db2zos.osc.sc.apg.ui.exception.ResourceReaderException;

import java.io.Serializable;

/**
 * Class to represent a message with message ID and substitution values String. Once created, a Message object cannot be modified
 * later.
 *
 */

public class OSCMessage implements Serializable {
  /**
   * Unique ID for Serializable objects
   */
  private static final long serialVersionUID = -1791658020969621254L;

  /**
   * Id for the global Exception message resource bundle
   */
  public static final String EXCEPTION_MESSAGE = "com.ibm.db2zos.osc.sc.apg.ui.message.message";

  /**
   * Id for the global GUI message resource bundle
   */
  public static final String GUI_MESSAGE = "com.ibm.db2zos.osc.sc.apg.ui.message.message";

  /**
   * Name of the resource bundle
   */
  private String resourceBundle = EXCEPTION_MESSAGE;

  /**
   * ID for the message
   */
  private final String resourceID;

  /**
   * Substitution values of the message
   */
  private final Object[] token;

  /**
   * Constructs an Message with ID only
   * 
   * @param resourceID
   *            the ID for the message
   */
  public OSCMessage(String resourceID) {
    // Tokens are null here, so the bundle text is returned as is and never passes through
    // MessageFormat.
    this(resourceID, null, EXCEPTION_MESSAGE);
  }

  /**
   * Constructs an Message with ID and substitution values
   * 
   * @param resourceID
   *            the ID for the message
   * @param token
   *            a collection of Strings to substitute in the message
   */

  public OSCMessage(String resourceID, Object[] token) {
    // A null bundle name keeps the EXCEPTION_MESSAGE default.
    this(resourceID, token, null);
  }

  /**
   * Constructs a Message with ID and substitution values. This Message will use the exception message resource bundle as default.
   * 
   * @param resourceID
   *            the ID for the message
   * @param token
   *            a Strings to substitute in the message
   */

  public OSCMessage(String resourceID, String token) {
    resourceBundle = EXCEPTION_MESSAGE;
    this.resourceID = resourceID;
    // The token is wrapped even when it is null, so formatting always runs. A null token is
    // rendered as "null" in place of {0}.
    String nTokens[] = new String[1];
    nTokens[0] = token;
    this.token = nTokens;
  }

  /**
   * Constructs an Message with ID and substitution values
   * 
   * @param resourceID
   *            the ID for the message
   * @param token
   *            a collection of Strings to substitute in the message
   * @param resourceBundle
   *            the name of the resource bundle
   */

  public OSCMessage(String resourceID, Object[] token, String resourceBundle) {
    // The field initializer has already run, so a null name falls back to EXCEPTION_MESSAGE.
    // GUI_MESSAGE names the same bundle.
    this.resourceBundle = (resourceBundle != null) ? resourceBundle : this.resourceBundle;
    this.resourceID = resourceID;
    // The array is stored by reference, not copied, and getToken returns that same array.
    this.token = token;
  }

  /**
   * get ID of the ResourceID
   * 
   * @return the ID
   */
  public String getResourceID() {
    return resourceID;
  }

  /**
   * get tokens for substitution
   * 
   * @return the tokens, may be null
   */
  public Object[] getToken() {
    return token;
  }

  /**
   * get the resourceBundle
   * 
   * @return the name of the resource bundle
   */
  public String getResourceBundle() {
    return resourceBundle;
  }

  /**
   * return a localized String for this message
   * 
   * @return the String
   */
  public String getString() throws ResourceReaderException {
    // Uses ResourceReader's own active locale, which is set separately from AbstractMessage's
    // locale.
    return ResourceReader.getResource(this);
  }

  /**
   * return a English String for this message
   * 
   * @return the String
   */
  public String getEnglishString() {
    // Declares no ResourceReaderException. A missing bundle or key here surfaces as an unchecked
    // MissingResourceException.
    return ResourceReader.getEnResource(this);
  }
}
