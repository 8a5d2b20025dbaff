package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.shared.DSWSException;

import java.io.Writer;
import java.util.Map;

import javax.xml.transform.Source;

/**
 * Runs one invocation of an operation against the database: its input parameters are handed over,
 * the statement is executed, and its result is written (XML or JSON) or read as a source; close
 * releases the statement and the connection. Made by {@link ServiceProvider#createDataHandler}.
 */
public interface DataHandler
  {
  /**
   * @param inputParameterList the input parameters by name (String, String[] or Element values)
   * @throws DSWSException On error
   */
  public void prepare(Map inputParameterList) throws DSWSException;

  /** @throws DSWSException On error */
  public void execute() throws DSWSException;

  /**
   * @param writer Where to write
   * @param resultFormat Output format, 1 for JSON, otherwise XML
   * @throws DSWSException On error
   */
  public void formatResult(Writer writer, int resultFormat) throws DSWSException;

  /** @return the result as a SAX source (the result document's events) */
  public Source getResultSource();

  /** @throws DSWSException On error */
  public void close() throws DSWSException;
  }
