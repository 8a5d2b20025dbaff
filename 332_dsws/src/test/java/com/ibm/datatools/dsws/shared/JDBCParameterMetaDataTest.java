/*
 * Reads parameter metadata from a configuration element whose parameter gives only a typeName and
 * a mode. It then writes the configuration back and checks that both attributes survive.
 */
package com.ibm.datatools.dsws.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** Parameter metadata read from a configuration that names a parameter's type by its name only. */
class JDBCParameterMetaDataTest {
  @Test
  void parameterTypedByNameOnlyIsWrittenBack() throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed because the elements are in the dsc configuration namespace.
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(
        "<dsc:jdbcParameterMetadata xmlns:dsc=\"http://ibm.com/datatools/dsws/config\">"
        + "<dsc:parameter mode=\"in\" typeName=\"VARCHAR\"/></dsc:jdbcParameterMetadata>")));
    JDBCParameterMetaData jmd = new JDBCParameterMetaData(doc.getDocumentElement(), new ServiceMetadata(Logger.getLogger("jmd")));

    // The configuration written back is taken to hold the parameter element as its first child.
    Element parameter = (Element) jmd.getConfiguration(doc).getFirstChild();
    assertEquals("VARCHAR", parameter.getAttribute("typeName"));
    assertEquals("in", parameter.getAttribute("mode"));
  }
}
