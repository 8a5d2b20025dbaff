/*
 * Feeds JSONParser through a reader that returns at most one character per read, so every literal
 * and escape arrives split across reads. It checks the parameters JSONXMLDefaultHandler collects
 * from the operation object.
 */
package com.ibm.datatools.dsws.rt.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsws.rt.common.JSONXMLDefaultHandler;

import java.io.FilterReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/** JSON requests read from a stream that hands out one character a read, as a network stream may. */
class JSONParserTest {
  @Test
  void literalsAndEscapesSplitAcrossReadsAreParsed() throws Exception {
    JSONParser parser = new JSONParser();
    JSONXMLDefaultHandler handler = new JSONXMLDefaultHandler(Logger.getLogger("json"));
    parser.setContentHandler(handler);
    parser.parse(new InputSource(new FilterReader(new StringReader(
        "{\"op\":{\"done\":true,\"late\":false,\"note\":null,\"name\":\"\\u0041nn\"}}")) {
      public int read(char[] buf, int off, int len) throws IOException {
        return super.read(buf, off, Math.min(len, 1));
      }
    }));

    // The inner object's members are keyed by name. Booleans come back as their literal text, and
    // the escape is decoded, giving Ann.
    Hashtable params = handler.getParameters();
    assertEquals("true", params.get("done"));
    assertEquals("false", params.get("late"));
    assertEquals("Ann", params.get("name"));
  }
}
