package com.ibm.datatools.dsws.rt.common.sax;

import com.ibm.datatools.dsws.rt.common.DataHandler;

import org.xml.sax.InputSource;

/**
 * A SAX {@link InputSource}. This is instantiated with a {@link DataHandler} that
 * acts as the input to the parser.
 */
public class DataHandlerInputSource extends InputSource {
/**
 * The wrapped {@link DataHandler}.
 */
  private DataHandler _dh = null;

/**
 * Creates a new instance.
 * @param dh the {@link DataHandler} to use as input.
 */
  public DataHandlerInputSource(DataHandler dh) {
    // No byte or character stream is set, so a parser only gets input from this source if it
    // recognises the type and reads the handler from getDataHandler.
    super();
    _dh = dh;
  }

/**
 * Gets the wrapped {@link DataHandler} that should be used as the input for the SAX parser.
 * @return the {@link DataHandler}.
 */
  public DataHandler getDataHandler() {
    return _dh;
  }

}
