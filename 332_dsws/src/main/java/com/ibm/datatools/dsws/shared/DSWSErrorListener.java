/*
 * Collects the problems reported to it during an XSLT transformation. error and fatalError log the
 * exception at SEVERE and record its message-and-location text, while warning only logs at
 * WARNING. None of the callbacks rethrow. After a transform, callers check hasErrors and read
 * getErrorSummary; reset clears the recorded text so the listener can be reused.
 */
package com.ibm.datatools.dsws.shared;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

public class DSWSErrorListener implements ErrorListener 
{
  /**
   * Message strings from getMessageAndLocation, in the order reported; warnings never reach this
   * list.
   */
  private ArrayList _errors = new ArrayList();
  private Logger    _logger = null;

  public DSWSErrorListener(Logger traceLogger)
  {
    _logger = traceLogger;
  }

  /**
   * @see javax.xml.transform.ErrorListener#error(javax.xml.transform.TransformerException)
   */
  public void error(TransformerException exception) throws TransformerException 
  {
    // The log message is empty so the logged exception supplies all of the text.
    _logger.log(Level.SEVERE, "", exception);
    _errors.add(exception.getMessageAndLocation());
  }
  
  /**
   * @see javax.xml.transform.ErrorListener#fatalError(javax.xml.transform.TransformerException)
   */
  public void fatalError(TransformerException exception) throws TransformerException 
  {
    _logger.log(Level.SEVERE, "", exception);
    _errors.add(exception.getMessageAndLocation());
  }
  
  /**
   * @see javax.xml.transform.ErrorListener#warning(javax.xml.transform.TransformerException)
   */
  public void warning(TransformerException exception) throws TransformerException 
  {
    _logger.log(Level.WARNING, "", exception);
  } 
  
  /**
   * Reset this error listener
   */
  public void reset()
  {
    _errors.clear();
  }
  
  /**
   * Does the listener has errors after transformation ?
   * @return true/false
   */
  public boolean hasErrors()
  {
    return _errors.size() > 0;
  }
  
  /**
   * Gets an error summary from this listener.
   * @return error summary
   */
  public String getErrorSummary()
  {
    StringBuffer summary = new StringBuffer();
    boolean      first = true;

    for(int i = 0; i < _errors.size(); i++)
    {
      if(!first)
      {
        // Entries are joined by a carriage return (char 13), with none before the first or after
        // the last: errors "A" and "B" give "A\rB", and an empty list gives "".
        summary.append((char)13);
      }
      else
      {
        first = false;
      }
      summary.append(_errors.get(i));
    }

    return summary.toString();
  }
}
