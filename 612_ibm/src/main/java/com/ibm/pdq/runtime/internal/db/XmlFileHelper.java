package com.ibm.pdq.runtime.internal.db;

import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.CentralStore;
import com.ibm.pdq.runtime.internal.CentralStoreKey;
import com.ibm.pdq.runtime.internal.PdqServiceThreadProvider;
import com.ibm.pdq.runtime.internal.StaticProfileConstants;
import com.ibm.pdq.runtime.internal.metadata.StatementDescriptorImpl;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.wrappers.ConnectionExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.StatementExecutionHandler;
import com.ibm.pdq.runtime.internal.xml.DOMUtil;
import com.ibm.pdq.runtime.internal.xml.XmlTags;
import com.ibm.pdq.runtime.statement.SqlStatementType;
import com.ibm.pdq.tools.internal.binder.MergeImpl;
import com.ibm.pdq.tools.internal.binder.StatementBinderHelper;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * Holds one pureQueryXML document in dom_ and edits it in place. Lookup and edit methods need a
 * document loaded first, through createNewXmlDocument or one of the initRootElementForXmlDocument
 * methods. Only those methods and freeXmlResources are synchronized.
 */
public class XmlFileHelper {

  private ConnectionExecutionHandler connHandler_;

  private Transformer xmlTransformer_;

  private DocumentBuilder docBuilder_;

  private Document dom_;

  private Element rootElement_;

  private Map<String,Element> statementSetsForPackages_ = new HashMap<String,Element>();

  public static DatatypeFactory datatypeFactory_;

  static {
    // A failure here throws out of the static initializer, so loading the class fails with
    // ExceptionInInitializerError.
    try {
      datatypeFactory_ = DatatypeFactory.newInstance();
    } catch (DatatypeConfigurationException e) {
      throw new RuntimeException(Messages.getText("ERR_PROFILER_INTIALIZING_CAPTURE_STATEMENT_CLASS"), e); //$NON-NLS-1$
    }
  }

  public XmlFileHelper(ConnectionExecutionHandler connHandler) throws SQLException {
    connHandler_ = connHandler;

    try {
      DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
      // Do not resolve external entities when parsing xml documents
      docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
      docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
      docBuilderFactory.setXIncludeAware(false);
      docBuilder_ = docBuilderFactory.newDocumentBuilder();

      // Each helper owns its own Transformer. Output is indented XML, three spaces per level
      // through the Apache indent-amount property.
      xmlTransformer_ = TransformerFactory.newInstance().newTransformer();
      xmlTransformer_.setOutputProperty(OutputKeys.INDENT, "yes");//$NON-NLS-1$
      xmlTransformer_.setOutputProperty(OutputKeys.METHOD, "xml"); //$NON-NLS-1$
      xmlTransformer_.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "3");//$NON-NLS-1$ //$NON-NLS-2$

    } catch (TransformerException e) {
      throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_INTIALIZING_CAPTURE_STATEMENT_CLASS"), null, e,
          10461);
    } catch (ParserConfigurationException e) {
      throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_INTIALIZING_CAPTURE_STATEMENT_CLASS"), null, e,
          10462);
    }
  }

  public Document getDocumentParserX(CentralStoreKey xmlKey) throws SAXException, IOException, SQLException {
    InputStream xmlInStream = null;

    xmlInStream = CentralStore.fetchFromCentralStore(CentralStore.CentralStoreFlags.FETCH_XML_FILE, xmlKey, null);

    // A null stream means the fetch failed. The key's recorded exception is rethrown, or ERR_NOENT
    // is raised when none was recorded.
    if (xmlInStream == null) {
      if (xmlKey.getExceptionChain() == null) {
        throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_NOENT"), null, null, 10901); //$NON-NLS-1$
      } else {
        throw xmlKey.getExceptionChain();
      }
    }

    Document document = docBuilder_.parse(xmlInStream);

    return document;
  }

  /**
   * Keys for the file system, and any key when there is no connection, are parsed on the calling
   * thread. Other keys go through the connection's service thread.
   */
  public Document getDocumentParser(CentralStoreKey xmlKey) throws SAXException, IOException, SQLException {
    // if has a connection and does not represent a file on the file system:
    if ((null != connHandler_) && (CentralStoreKey.CentralStoreKeyType.FILE_SYSTEM != xmlKey.getKeyType())) {
      // execute in service thread
      //
       Object[] retVal = PdqServiceThreadProvider.executeOnServiceThreadIfNeeded(
           PdqServiceThreadProvider.ServiceThreadRequest.GET_DOCUMENT_PARSER_WITH_KEY,
           connHandler_, connHandler_.isSaveServiceThread(), this, xmlKey);

      //
      // Analyze return value
      //

      if (null != retVal[1]) {
        // The service thread returns the document in slot 0 and any throwable in slot 1. An Error,
        // or a checked exception of another type, is wrapped in a runtime exception.
        if (retVal[1] instanceof SQLException) {
          throw (SQLException) retVal[1];
        } else if (retVal[1] instanceof SAXException) {
          throw (SAXException) retVal[1];
        } else if (retVal[1] instanceof IOException) {
          throw (IOException) retVal[1];
        } else if (retVal[1] instanceof RuntimeException) {
          throw (RuntimeException) retVal[1];
        } else {
          // unexpected Error in service thread:
          //
          throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null,
              Messages.getText("ERR_ST_ERR_PROCESSING_REPOSITORY"), (Throwable) retVal[1] //$NON-NLS-1$
          /* e */, 11057);
        } // end if-else the error type
      } else {
        return (Document) retVal[0];
      } // end if-else null != retVal[1]
    } // end if it has a connection and does not process a file
    else {
      return getDocumentParserX(xmlKey);
    } // end if-else it has a connection and does not process a file

  } // end getDocumentParser

  public Document getDocumentParserX(InputStream xmlStream) throws SAXException, IOException {
    return docBuilder_.parse(xmlStream);
  }

  /**
   * Unlike the key variant, a SQLException coming back from the service thread is not rethrown as
   * such; it falls into the wrapped runtime branch.
   */
  public Document getDocumentParser(InputStream xmlStream) throws SAXException, IOException {

    // if does not have a connection break this recursion:
    if (null == connHandler_) {
      return getDocumentParserX(xmlStream);
    } // end if no connection

    // execute on the service thread:
    //
    Object[] retVal = PdqServiceThreadProvider.executeOnServiceThreadIfNeeded(
        PdqServiceThreadProvider.ServiceThreadRequest.GET_DOCUMENT_PARSER_WITH_INPUTSTREAM,
        connHandler_, connHandler_.isSaveServiceThread(), this, xmlStream);

    //
    // Analyze return value
    //

    if (null != retVal[1]) {
      if (retVal[1] instanceof SAXException) {
        throw (SAXException) retVal[1];
      } else if (retVal[1] instanceof IOException) {
        throw (IOException) retVal[1];
      } else if (retVal[1] instanceof RuntimeException) {
        throw (RuntimeException) retVal[1];
      } else {
        // unexpected Error in service thread:
        //
        throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null,
            Messages.getText("ERR_ST_ERR_PROCESSING_REPOSITORY"), (Throwable) retVal[1] /* e */,
            11058);
      }
    } else {
      return (Document) retVal[0];
    } // end if-else null != retVal[1]
  }

  public void printToFile(Document dom, CentralStoreKey key, BufferedWriter bufWriter) throws SQLException {
    try {

      if (bufWriter == null) {
        bufWriter = CentralStore.writeToCentralStore(CentralStore.CentralStoreFlags.WRITE_XML_FILE, key, null);
        if (bufWriter == null) {
          SQLException exception = key.getExceptionChain();

          if (exception != null) {
            throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_WRITING_TO_CAPTURE_FILE"), null, exception,
                10471);
          }
        }

      }

      xmlTransformer_.transform(new DOMSource(dom), new StreamResult(bufWriter));

    } catch (TransformerException e) {
      throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_WRITING_TO_CAPTURE_FILE"), null, e, 10469);
    } finally {
      // The writer is flushed and closed here whether it was passed in or obtained from the
      // central store, so callers must not reuse it after this call.
      try {
        if (bufWriter != null) {
          bufWriter.flush();
          bufWriter.close();
          bufWriter = null;
        }
      } catch (IOException e) {
        throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_WRITING_TO_CAPTURE_FILE"), null, e, 10892);
      }

      // The key's connection is closed on every path, including after a transform failure.
      if (key != null) {
        key.closeCon();
      }
    }
  }

  public void printToFileIfChanged(Document dom, CentralStoreKey key, BufferedWriter bufWriter) throws SQLException, IOException,
      PrivilegedActionException {
    if (contentChanged(dom, key)) {
      printToFile(dom, key, bufWriter);
    }
  }

  private boolean contentChanged(Document doc, CentralStoreKey key) throws SQLException, IOException, PrivilegedActionException {
    // Write xml to temporary file
    CentralStoreKey tempKey = new CentralStoreKey(key.toString(), null, false, null);
    BufferedWriter tempBuffWriter;
    boolean tempFileCreateSuccessful = false;
    // At least one of the documents is the temporary document, so synchronize on the class
    synchronized (XmlFileHelper.class) {
      try {
        tempBuffWriter = CentralStore.writeToCentralStore(CentralStore.CentralStoreFlags.CREATE_TEMP_XML_FILE_AND_WRITE_XML, tempKey, null);
        if (tempBuffWriter == null) {
          throw tempKey.getExceptionChain();
        }
        // The flag is only set once the temp writer exists, so the finally block never deletes a
        // temp file that was not created.
        tempFileCreateSuccessful = true;

        // printToFile closes tempBuffWriter and the temp key's connection, so the temp file is
        // complete before it is read back for comparison.
        printToFile(doc, tempKey, tempBuffWriter);

        // Compare pre-existing file with temporary file
        if (compareFiles(key, tempKey)) {
          // Equal content means the existing file is left untouched.
          return false;
        }

        return true; // Content changed...need to write file

      } finally {
        if (tempFileCreateSuccessful) {
          CentralStore.writeToCentralStore(CentralStore.CentralStoreFlags.DELETE_TEMP_XML_FILE, tempKey, null);
        }
      }
    } // End of synchronized

  }

  // Comparison assumes we are only dealing with XML text, so it compares the files in chunks of characters
  private boolean compareFiles(CentralStoreKey file1, CentralStoreKey file2) throws SQLException, IOException {

    /*
     * Notes: Comparison is not perfect for now, it may be that an attribute changes position, or that a boolean value changes from 0 to false
     * (or vice versa), and not catch the change. What we want to avoid is unnecessary writes.
     */

    InputStream file1InStream = CentralStore.fetchFromCentralStore(CentralStore.CentralStoreFlags.FETCH_XML_FILE, file1, null);
    InputStream file2InStream = CentralStore.fetchFromCentralStore(CentralStore.CentralStoreFlags.FETCH_XML_FILE, file2, null);

    if (file1InStream == null) {
      throw file1.getExceptionChain();
    }
    if (file2InStream == null) {
      throw file2.getExceptionChain();
    }

    // Both files are decoded as UTF-8 whatever the platform charset.
    Reader reader1 = new InputStreamReader(file1InStream, "UTF-8");
    Reader reader2 = new InputStreamReader(file2InStream, "UTF-8");

    try {

      char[] c1 = new char[1024];
      char[] c2 = new char[1024];
      int count1, count2;
      String line1, line2;

      // The readers advance one chunk each per pass. If the second file ends while the first still
      // has data, or two chunks differ, the content counts as changed.
      while ((count1 = reader1.read(c1, 0, 1024)) != -1) {
        if ((count2 = reader2.read(c2, 0, 1024)) == -1) {
          return false;
        }

        line1 = new String(c1, 0, count1);
        line2 = new String(c2, 0, count2);

        // On Windows, read lines end with \r\n, on unix lines end with \n.
        // So normalize lines so \r\n becomes \n
        if (!line1.replace("\r\n", "\n").equals(line2.replace("\r\n", "\n"))) {
          return false;
        }
      }
      return reader2.read(c2, 0, 1024) == -1;
    } finally {
      reader1.close();
      reader2.close();
    }
  }

  public DocumentBuilder getDocumentBuilder() {
    return docBuilder_;
  }

  public String getTextValue(Element element, String tagName) {
    String textVal = null;
    // getElementsByTagName matches at any depth, so the first match in document order is used, not
    // necessarily a direct child. Only the first child's node value is read. It is null for an
    // empty element or one whose first child is an element.
    NodeList nodeList = element.getElementsByTagName(tagName);
    if (nodeList != null && nodeList.getLength() > 0) {
      Element elem = (Element) nodeList.item(0);
      if (elem.getFirstChild() != null) {
        textVal = elem.getFirstChild().getNodeValue();
      }
    }
    return textVal;
  }

  public void setTextValue(String elementName, String elementValue, String nodeName) {

    // Only the first nodeName element under the root, and its first elementName descendant, are
    // touched. Nothing changes if either is missing.
    NodeList nodelist = rootElement_.getElementsByTagName(nodeName);
    if (nodelist != null && nodelist.getLength() > 0) {
      Element elem = (Element) nodelist.item(0);

      NodeList innerNodeList = elem.getElementsByTagName(elementName);

      if (innerNodeList != null && innerNodeList.getLength() > 0) {
        elem = (Element) innerNodeList.item(0);
        if (elem.getFirstChild() != null) {
          elem.getFirstChild().setNodeValue(elementValue);
        } else {
          Text updateText = dom_.createTextNode(elementValue);
          elem.appendChild(updateText);
        }
      }
    }
  }

  /**
   * Set or delete an attribute for the passed in node element.
   * 
   * @param nodeName the element to update; nothing is done if null
   * @param attrName
   * @param attrValue if null then delete the attribute
   */
  public void setAttributeValueForNode(Element nodeName, String attrName, String attrValue) {
    if (null != nodeName) {
      if (null != attrValue) {
        nodeName.setAttribute(attrName, attrValue);
      } else {
        nodeName.removeAttribute(attrName);
      }
    }
  }

  public void setAttributeValueForNode(String nodeName, String attrName, String attrValue) {

    // Only the first element with this name anywhere under the root is updated. A null value
    // removes the attribute.
    NodeList nodelist = rootElement_.getElementsByTagName(nodeName);
    if (nodelist != null && nodelist.getLength() > 0) {
      Element elem = (Element) nodelist.item(0);
      if (null != attrValue) {
        elem.setAttribute(attrName, attrValue);
      } else {
        elem.removeAttribute(attrName);
      }
    }
  }

  /**
   * Return true if the attribute was assigned a value, as decided by StaticProfileConstants.isValueSet().
   * <p>
   * Return false when the element is null.
   * 
   * @param element
   * @param attributeName
   * @return true if the attribute value is set
   */
  public static boolean isAttributeSet(Element element, String attributeName) {
    if (null == element) {
      return false;
    }
    // getAttribute returns "" for a missing attribute, so a missing attribute is judged like an
    // empty one.
    return isAttributeSet(element.getAttribute(attributeName));
  }

  public static boolean isAttributeSet(String attributeValue) {
    return StaticProfileConstants.isValueSet(attributeValue);
  }

  public static Integer getAttributeValueInteger(Element element, String attributeName, boolean throwExceptionIfNotSet, Integer defaultValue) {
    if (null == element) {
      throw ExceptionFactory.createDataRuntimeExceptionForToolsNoLog(Messages.getText("ERR_PUREQUERYXML_INVALID_NONAME"), null, 10902); //$NON-NLS-1$
    }

    // The attribute is parsed without trimming, so " 5" is rejected while "5" gives 5. A value
    // that isValueSet rejects returns defaultValue, or throws when throwExceptionIfNotSet is true.
    String attributeValueString = element.getAttribute(attributeName);

    if (!isAttributeSet(attributeValueString)) {
      if (throwExceptionIfNotSet) {
        String errorMessage = Messages.getText("ERR_PUREQUERYXML_INVALID_NONAME") + "  " //$NON-NLS-1$  //$NON-NLS-2$
            + Messages.getText("ERR_INVALID_ISBINDABLE", attributeValueString, attributeName); //$NON-NLS-1$
        throw ExceptionFactory.createDataRuntimeExceptionForToolsNoLog(errorMessage, null, 10903);
      } else {
        return defaultValue;
      }
    }

    try {
      int attributeValueInt = Integer.parseInt(attributeValueString);
      return attributeValueInt;

    } catch (Exception e) {
      String errorMessage = Messages.getText("ERR_PUREQUERYXML_INVALID_NONAME") + "  " //$NON-NLS-1$  //$NON-NLS-2$
          + Messages.getText("ERR_INVALID_ISBINDABLE", attributeValueString, attributeName); //$NON-NLS-1$
      throw ExceptionFactory.createDataRuntimeExceptionForToolsNoLog(errorMessage, e, 10904);

    }

  }

  /**
   * Return defaultValue if the text Integer element value is not set.
   * 
   * @param element the element that contains text that is supposed to be an Integer
   * @param idOfItsStatementElement If not null, this is the statement element id, used in error text, if any
   * @param defaultValue return if the text value of the element is not set
   * @return Integer corresponding to the text value of the element or throw an exception.
   */
  public static Integer getElementTextValueInteger(Element element, Integer idOfItsStatementElement, Integer defaultValue) {
    if (null == element) {
      throw ExceptionFactory.createDataRuntimeExceptionForToolsNoLog(Messages.getText("ERR_PUREQUERYXML_INVALID_NONAME"), null, 11042); //$NON-NLS-1$
    }

    String elementValueString = element.getTextContent();
    Integer valueToReturn = defaultValue;

    // if value is not set use the default value
    //
    if (StaticProfileConstants.isValueSet(elementValueString)) {
      try {
        // The text is trimmed first, so "  12\n" gives 12. getTextContent joins all descendant
        // text, so text in nested elements becomes part of the number.
        valueToReturn = Integer.parseInt(elementValueString.trim());
      } catch (Throwable e) {
        String errorMessage = Messages.getText("ERR_PUREQUERYXML_INVALID_NONAME") + "  "; //$NON-NLS-1$ //$NON-NLS-2$
        if (null != idOfItsStatementElement) {
          errorMessage += Messages.getText("ERR_ELEMENT_VALUE_MUST_BE_INTEGER_ID", idOfItsStatementElement, //$NON-NLS-1$
              element.getNodeName(), elementValueString);
        } else {
          errorMessage += Messages.getText("ERR_ELEMENT_VALUE_MUST_BE_INTEGER_NO_ID", //$NON-NLS-1$
              element.getNodeName(), elementValueString);
        }
        throw ExceptionFactory.createDataRuntimeExceptionForToolsNoLog(errorMessage, e, 11041);
      }
    }

    return valueToReturn;

  }

  /**
   * Return the text content of the first descendant element with the given tag name. If there is more than one, they are listed in
   * document order and this method gets the text from the first one in the list.
   * 
   * @param containingElement
   * @param tagNameOfElementWithTextContent
   * @param defaultValue return this value if no such element is found
   * @return the text content of the first matching element, or defaultValue.
   */
  public static String getElementTextValue(Element containingElement, String tagNameOfElementWithTextContent, String defaultValue) {
    if (null == containingElement) {
      throw ExceptionFactory.createDataRuntimeExceptionForToolsNoLog(Messages.getText("ERR_PUREQUERYXML_INVALID_NONAME"), null, 11040); //$NON-NLS-1$
    }
    String elementTextValue = defaultValue;
    NodeList nodeList = containingElement.getElementsByTagName(tagNameOfElementWithTextContent);
    if ((null != nodeList) && (0 < nodeList.getLength())) {
      Element element = (Element) nodeList.item(0);
      if (null != element) {
        // getTextContent concatenates the text of all descendants of the first match.
        elementTextValue = element.getTextContent();
      }
    }
    return elementTextValue;
  }

  public synchronized void createNewXmlDocument() {
    dom_ = getDocumentBuilder().newDocument();
  }

  /**
   * @param dom the dom to set
   */
  public synchronized void initRootElementForXmlDocument(Document dom) {
    dom_ = dom;
    statementSetsForPackages_ = new HashMap<String,Element>();
    rootElement_ = dom_.getDocumentElement();
  }

  /**
   * @param xmlCaptureKey
   * @param xmlCaptureFileStream
   * @throws SQLException
   */
  public synchronized void initRootElementForXmlDocument(CentralStoreKey xmlCaptureKey, InputStream xmlCaptureFileStream) throws SQLException {
    try {
      // A key with existing input is parsed only when no stream is given; otherwise a stream takes
      // precedence. With neither, an already loaded dom_ is kept, and only a missing one is an
      // error.
      if ((xmlCaptureKey != null && xmlCaptureKey.isInputXmlExists() && (null == xmlCaptureFileStream))) {
        dom_ = getDocumentParser(xmlCaptureKey);
      } else if (xmlCaptureFileStream != null) {
        dom_ = getDocumentParser(xmlCaptureFileStream);
      } else if (dom_ == null) {
        throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_UNABLE_TO_INIT_DOM", xmlCaptureKey), null, null,
          10817);

      }
    } catch (SAXException e) {
      throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_CAPTURE_FILE_NOT_PARSEABLE", xmlCaptureKey), null, e,
          10463);
    } catch (IOException e) {
      throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_CAPTURE_FILE_NOT_FOUND", xmlCaptureKey), null, e, 10464);
    } catch (Exception e) {
      // A SQLException from the key-based parse is also caught here and reported as not parseable.
      throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_CAPTURE_FILE_NOT_PARSEABLE", xmlCaptureKey), null, e,
          10585);
    } finally {
      // The document was parsed from the passed stream, so the key's connection is no longer needed
      if (xmlCaptureKey != null && xmlCaptureFileStream != null && xmlCaptureKey.getConnection() != null) {
        xmlCaptureKey.closeCon();
      }
    }

    // This runs after every successful path, so rootElement_ always matches dom_.
    statementSetsForPackages_ = new HashMap<String,Element>();
    setRootElement();
  }

  /**
   * @return the rootElement
   */
  public Element getRootElement() {
    return rootElement_;
  }

  public void setRootElement() {
    rootElement_ = dom_.getDocumentElement();
  }

  /**
   * @return the document
   */
  public Document getXmlDocument() {
    return dom_;
  }

  /**
   * After this call the helper can no longer parse, write or look up statement sets.
   */
  public synchronized void freeXmlResources() {
    rootElement_ = null;
    dom_ = null;
    xmlTransformer_ = null;
    docBuilder_ = null;
    statementSetsForPackages_ = null;
  }

  public String byteToHex(byte b) {
    char[] hexDigit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    // Masking after the shift drops the sign extension of negative bytes. For (byte) 0xA7, b >> 4
    // is -6, and -6 & 0x0f is 0x0a, giving "a7".
    char[] array = { hexDigit[(b >> 4) & 0x0f], hexDigit[b & 0x0f] };
    return new String(array);
  }

  public static byte[] getConsistencyTokenAsByteArray(String hexString) {
    // Surrounding whitespace is trimmed first, so " 1A " gives 26. Long.parseLong in radix 16 only
    // accepts values up to 7fffffffffffffff, so a token with the top bit set throws
    // NumberFormatException.
    long consistancyToken = Long.parseLong(hexString.trim(), 16);

    return StatementDescriptorImpl.timestampToBytes(consistancyToken);
  }

  private Element getRootElementOrStatementSetElement(String packageName) {
    if (rootElement_ == null) {
      rootElement_ = dom_.getDocumentElement();
    }
    // With no package name the whole document is searched, so the counting methods below count
    // across every statement set.
    if (null == packageName) {
      return rootElement_;
    }

    // Return the previously found element or search the statement sets for it
    Element statementSetForPackage = statementSetsForPackages_.get(packageName);
    // The result is stored under the package name even when it is null, meaning no statement set
    // carries that name.
    if (null == statementSetForPackage && !statementSetsForPackages_.containsKey(statementSetForPackage)) {

      NodeList allStatementSets = rootElement_.getElementsByTagName("statementSet"); //$NON-NLS-1$
      if (null != allStatementSets) {
        for (int ii = 0; ii < allStatementSets.getLength(); ii++) {
          Element statementSetElement = (Element) allStatementSets.item(ii);
          // Get the package element that is in each statement set.
          NodeList packageList = statementSetElement.getElementsByTagName("package"); //$NON-NLS-1$
          if ((null != packageList) && (0 < packageList.getLength())) {
            String nameOfThisPackage = ((Element) packageList.item(0)).getAttribute("name"); //$NON-NLS-1$
            // Only the first statement set whose first package element has this name is kept.
            // Later matches are ignored.
            if (packageName.equals(nameOfThisPackage) && null == statementSetForPackage) {
              statementSetForPackage = statementSetElement;
            }
          }
        }
      }
      statementSetsForPackages_.put(packageName, statementSetForPackage);
    }

    return statementSetForPackage;
  }

  public int getDDLStatementCount(String packageName) {
    int ddlCount = 0;

    Element element = getRootElementOrStatementSetElement(packageName);
    NodeList ddlNodes = element.getElementsByTagName("statementType"); //$NON-NLS-1$
    String sqlType = null;
    for (int i = 0; i < ddlNodes.getLength(); i++) {
      sqlType = ddlNodes.item(i).getTextContent();
      if (StaticProfileCaptureHelper.isDDLStatementTag(sqlType)) {
        ddlCount++;
      }
    }

    return ddlCount;
  }

  public int getPackageCount(String packageName) {
    int packageInput = 0;
    Element element = getRootElementOrStatementSetElement(packageName);
    NodeList pkgNodes = element.getElementsByTagName("package"); //$NON-NLS-1$

    if (pkgNodes != null && pkgNodes.getLength() > 0) {
      packageInput = pkgNodes.getLength();
    }

    return packageInput;
  }

  public int getStatementInputCount(String packageName) {
    int statementInput = 0;
    Element element = getRootElementOrStatementSetElement(packageName);
    NodeList stmtNodes = element.getElementsByTagName("statement"); //$NON-NLS-1$
    if (stmtNodes != null && stmtNodes.getLength() > 0) {
      statementInput = stmtNodes.getLength();
    }

    return statementInput;
  }

  public int getIsBindablefalseStatementsCount(String packageName) {
    int isBindableFalsestmt = 0;
    Element element = getRootElementOrStatementSetElement(packageName);
    NodeList stmtAttNodes = element.getElementsByTagName("statementAttributes"); //$NON-NLS-1$
    String isBindableString = null;
    if (stmtAttNodes != null && stmtAttNodes.getLength() > 0) {
      for (int i = 0; i < stmtAttNodes.getLength(); i++) {
        isBindableString = ((Element) stmtAttNodes.item(i)).getAttribute("isBindable"); //$NON-NLS-1$
        if (isBindableString != null && isBindableString.equalsIgnoreCase("false")) //$NON-NLS-1$
        {
          isBindableFalsestmt++;
        }
      }
    }
    return isBindableFalsestmt;
  }

  public int getIsBindableFalsePackagesCount(String packageName) {
    int isBindableFalsePackagesCount = 0;
    Element element = getRootElementOrStatementSetElement(packageName);
    NodeList pkgNodes = element.getElementsByTagName("package"); //$NON-NLS-1$
    if (pkgNodes != null && pkgNodes.getLength() > 0) {
      for (int i = 0; i < pkgNodes.getLength(); i++) {
        // getAttribute returns "" for a missing attribute, so only an explicit "false", in any
        // case, is counted.
        if (((Element) pkgNodes.item(i)).getAttribute("isBindable").equalsIgnoreCase("false")) //$NON-NLS-1$//$NON-NLS-2$
          isBindableFalsePackagesCount++;
      }
    }
    return isBindableFalsePackagesCount;
  }

  // Finds the special register value corresponding to the id passed or null.
  // Assumes that there is only one value for each special register value id.
  public String getSpecialRegisterVal(int specialRegValId) {
    String srVal = null;
    Element element = getRootElement();
    NodeList statementNodeList = element.getElementsByTagName("specialRegValuesSet"); //$NON-NLS-1$
    if (statementNodeList != null && statementNodeList.getLength() > 0) {
      // Only the first specialRegValuesSet is searched.
      Element srValueSet = (Element) statementNodeList.item(0);

      NodeList srElemList = srValueSet.getElementsByTagName("specialRegValue"); //$NON-NLS-1$
      if (srElemList != null && srElemList.getLength() > 0) {
        String srValueId = null;
        for (int i = 0; i < srElemList.getLength(); i++) {
          srValueId = ((Element) srElemList.item(i)).getAttribute("specialRegValueId"); //$NON-NLS-1$
          // Ids compare as decimal strings, so id 7 matches "7" but not "07".
          if (srValueId.equals("" + specialRegValId)) //$NON-NLS-1$
          {
            srVal = ((Element) srElemList.item(i)).getAttribute("specialRegisterVectorValue"); //$NON-NLS-1$
            return srVal;
          }
        }
      }

    }
    return srVal;
  }

  public boolean isPackageInPureQueryXml(String packageName) {
    // Use null if we do not have a package name
    if (null == packageName) {
      // A null package name counts as present.
      return true;
    }

    // Check for the name of the selected package
    Element element = getRootElementOrStatementSetElement(packageName);
    if (null == element) {
      return false;
    }
    String name;
    NodeList statementNodeList = element.getElementsByTagName("package"); //$NON-NLS-1$
    if (statementNodeList != null) {
      for (int ii = 0; ii < statementNodeList.getLength(); ii++) {
        name = ((Element) statementNodeList.item(ii)).getAttribute("name"); //$NON-NLS-1$
        if ((packageName.equals(name))) {
          return true;
        }
      }
    }
    return false;
  }

  public String getPackageNameForPackageIndex(int index) {
    String pkgName = null;

    NodeList pkgNodes = rootElement_.getElementsByTagName("package"); //$NON-NLS-1$
    // The index is zero-based over every package element in document order. An index past the end
    // gives null.
    if (index < pkgNodes.getLength())
      pkgName = ((Element) pkgNodes.item(index)).getAttribute("name"); //$NON-NLS-1$
    return pkgName;
  }

  public static String getProcessedSql(Element statementElement) {
    return getElementTextValue(statementElement, "processedSql", null); //$NON-NLS-1$
  }

  public int getStatementCount(String packageName) {
    int stmtcount = 0;

    Element element = getRootElementOrStatementSetElement(packageName);

    NodeList statementNodeList = element.getElementsByTagName("statement"); //$NON-NLS-1$
    if (statementNodeList != null && statementNodeList.getLength() > 0) {
      stmtcount = statementNodeList.getLength();
    }

    return stmtcount;
  }

  public int getStatementCountForPackageIndex(int index) {
    int stmtcount = 0;
    // Here the index counts statementSet elements, not package elements.
    NodeList pkgNodes = rootElement_.getElementsByTagName("statementSet"); //$NON-NLS-1$
    if (index < pkgNodes.getLength()) {
      NodeList statementNodeList = null;
      statementNodeList = ((Element) pkgNodes.item(index)).getElementsByTagName("statement"); //$NON-NLS-1$
      if (statementNodeList != null && statementNodeList.getLength() > 0) {
        stmtcount = statementNodeList.getLength();
      }
    }
    return stmtcount;
  }

  /*
   * Migration Strategy: version 4 is the latest and is left alone. Version 1 is migrated to version 2, version 2 to version 3 and version 3
   * to version 4, one step after the other.
   */
  public void migrateAndWriteToFile(CentralStoreKey xmlCaptureKey, BufferedWriter[] xmlOutputCaptureWriter, boolean writeToFile, String whatTool)
      throws SQLException {
    // The steps run in sequence on the in-memory document, and each one updates the local version
    // so the next step runs. A version "1" file passes through all three steps. A value other than
    // 1 to 4 matches no step, but the document can still be written below. Version 4 returns
    // before any write.
    String version = getRootElement().getAttribute("version"); //$NON-NLS-1$
    if (version.equals("4")) {//$NON-NLS-1$
      return;
    } else if (version.equals("1")) {//$NON-NLS-1$
      // Move the trace entries into a stack trace element and make sure a processedSql element exists
      NodeList sqlRecords = getRootElement().getElementsByTagName("statement"); //$NON-NLS-1$
      for (int i = 0; i < sqlRecords.getLength(); i++) {
        // Each version 1 statement must contain a statementMetadata element. traceInfo is
        // optional.
        Element traceInfo = (Element) ((Element) sqlRecords.item(i)).getElementsByTagName("traceInfo").item(0); //$NON-NLS-1$
        if (traceInfo != null) {
          Element newEle = checkAndCreateTraceType(traceInfo);
          traceInfo.appendChild(newEle);
        }

        Element stmtMetaData = (Element) ((Element) sqlRecords.item(i)).getElementsByTagName("statementMetadata") //$NON-NLS-1$
            .item(0);
        Element processedSqlElem = (Element) stmtMetaData.getElementsByTagName("processedSql").item(0); //$NON-NLS-1$
        if (processedSqlElem == null) {
          stmtMetaData.appendChild(getXmlDocument().createElement("processedSql")); //$NON-NLS-1$
        }

      }
      getRootElement().setAttribute("version", "2"); //$NON-NLS-1$ //$NON-NLS-2$
      version = "2"; //$NON-NLS-1$
    }
    if (version.equals("2")) {//$NON-NLS-1$

      migrateToVersion3(whatTool);
      version = "3"; //$NON-NLS-1$
    }
    if (version.equals("3")) {//$NON-NLS-1$
      migrateToVersion4(whatTool);
    }

    if (writeToFile) {
      try {
        // A null writer in slot 0 makes printToFile open one from the central store for the key.
        // The array must hold at least one slot when writeToFile is true.
        printToFileIfChanged(getXmlDocument(), xmlCaptureKey, xmlOutputCaptureWriter[0]);
      } catch (IOException e) {
        throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_WRITING_TO_CAPTURE_FILE"), null, e, 11030);
      } catch (PrivilegedActionException e) {
        throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_WRITING_TO_CAPTURE_FILE"), null, e, 11031);
      }

    }

  }

  // Migrate xml document to the latest version 4
  private void migrateToVersion4(String whatTool) {
    // Only incremental capture moves the document to version 4. Any other tool leaves it at
    // version 3 after migrateToVersion3, and that version 3 document is what gets written.
    if ("IncrementalCapture".equals(whatTool)) { //$NON-NLS-1$

      NodeList statementList = getRootElement().getElementsByTagName("statement"); //$NON-NLS-1$
      // One timestamp is taken for the whole pass, so every statement gets the same
      // lastUsedTimestamp. Each statement must contain a captureStatistics element.
      String timestamp = getTimeStamp();
      for (int i = 0; i < statementList.getLength(); i++) {
        // updating last used timestamp
        Element captureStat = (Element) ((Element) statementList.item(i)).getElementsByTagName("captureStatistics").item(0); //$NON-NLS-1$
        Element lastTimestamp = getXmlDocument().createElement("lastUsedTimestamp"); //$NON-NLS-1$
        lastTimestamp.setTextContent(timestamp);
        captureStat.appendChild(lastTimestamp);

      }

      getRootElement().setAttribute("xmlns", "http://www.ibm.com/xmlns/prod/optim/pureQuery/programSetV4"); //$NON-NLS-1$ //$NON-NLS-2$
      getRootElement().setAttribute("version", "4"); //$NON-NLS-1$ //$NON-NLS-2$

    }
  }

  /**
   * Produces an XML Schema dateTime in the default time zone, including its offset.
   */
  public static String getTimeStamp() {
    return datatypeFactory_.newXMLGregorianCalendar(new GregorianCalendar()).toXMLFormat();
  }

  /**
   * Attributes holding a default value are dropped: "0" for numeric ones, "" for text ones, "true"
   * for nullable and "false" for isArray. The match is exact, so "00" or "FALSE" stays.
   */
  private void removeMetaDataAttrIfNotNeeded(Element ele) {
    String ccsID = null;

    if (ele.hasAttribute("ccsid")) {//$NON-NLS-1$
      ccsID = ele.getAttribute("ccsid"); //$NON-NLS-1$
      if (ccsID.equals("0")) {//$NON-NLS-1$
        ele.removeAttribute("ccsid"); //$NON-NLS-1$
      }
    }

    String colLabel = null;

    if (ele.hasAttribute("columnLabel")) {//$NON-NLS-1$
      colLabel = ele.getAttribute("columnLabel"); //$NON-NLS-1$
      if (colLabel.equals("")) {//$NON-NLS-1$
        ele.removeAttribute("columnLabel"); //$NON-NLS-1$
      }
    }

    String colName = null;

    if (ele.hasAttribute("columnName")) {//$NON-NLS-1$
      colName = ele.getAttribute("columnName"); //$NON-NLS-1$
      if (colName.equals("")) {//$NON-NLS-1$
        ele.removeAttribute("columnName"); //$NON-NLS-1$
      }
    }

    String colNameX = null;

    if (ele.hasAttribute("columnNameX")) {//$NON-NLS-1$
      colNameX = ele.getAttribute("columnNameX"); //$NON-NLS-1$
      if (colNameX.equals("")) {//$NON-NLS-1$
        ele.removeAttribute("columnNameX"); //$NON-NLS-1$
      }
    }

    String dbName = null;

    if (ele.hasAttribute("databaseName")) {//$NON-NLS-1$
      dbName = ele.getAttribute("databaseName"); //$NON-NLS-1$
      if (dbName.equals("")) {//$NON-NLS-1$
        ele.removeAttribute("databaseName"); //$NON-NLS-1$
      }
    }

    String dbSchema = null;

    if (ele.hasAttribute("databaseSchema")) {//$NON-NLS-1$
      dbSchema = ele.getAttribute("databaseSchema"); //$NON-NLS-1$
      if (dbSchema.equals("")) {//$NON-NLS-1$
        ele.removeAttribute("databaseSchema"); //$NON-NLS-1$
      }
    }

    String dbType = null;

    if (ele.hasAttribute("db2type")) {//$NON-NLS-1$
      dbType = ele.getAttribute("db2type"); //$NON-NLS-1$
      if (dbType.equals("")) {//$NON-NLS-1$
        ele.removeAttribute("db2type"); //$NON-NLS-1$
      }
    }

    String len = null;

    if (ele.hasAttribute("length")) {//$NON-NLS-1$
      len = ele.getAttribute("length"); //$NON-NLS-1$
      if (len.equals("0")) {//$NON-NLS-1$
        ele.removeAttribute("length"); //$NON-NLS-1$
      }
    }

    String opLock = null;

    if (ele.hasAttribute("optimisticLock")) {//$NON-NLS-1$
      opLock = ele.getAttribute("optimisticLock"); //$NON-NLS-1$
      if (opLock.equals("0")) {//$NON-NLS-1$
        ele.removeAttribute("optimisticLock"); //$NON-NLS-1$
      }
    }

    String paramMode = null;

    if (ele.hasAttribute("parameterMode")) {//$NON-NLS-1$
      paramMode = ele.getAttribute("parameterMode"); //$NON-NLS-1$
      if (paramMode.equals("0")) {//$NON-NLS-1$
        ele.removeAttribute("parameterMode"); //$NON-NLS-1$
      }
    }

    String precision = null;

    if (ele.hasAttribute("precision")) {//$NON-NLS-1$
      precision = ele.getAttribute("precision"); //$NON-NLS-1$
      if (precision.equals("0")) {//$NON-NLS-1$
        ele.removeAttribute("precision"); //$NON-NLS-1$
      }
    }

    String scale = null;

    if (ele.hasAttribute("scale")) {//$NON-NLS-1$
      scale = ele.getAttribute("scale"); //$NON-NLS-1$
      if (scale.equals("0")) {//$NON-NLS-1$
        ele.removeAttribute("scale"); //$NON-NLS-1$
      }
    }

    String unnamedCol = null;

    if (ele.hasAttribute("unnamedColumn")) {//$NON-NLS-1$
      unnamedCol = ele.getAttribute("unnamedColumn"); //$NON-NLS-1$
      if (unnamedCol.equals("0")) {//$NON-NLS-1$
        ele.removeAttribute("unnamedColumn"); //$NON-NLS-1$
      }
    }

    String updatable = null;

    if (ele.hasAttribute("updatable")) {//$NON-NLS-1$
      updatable = ele.getAttribute("updatable"); //$NON-NLS-1$
      if (updatable.equals("0")) {//$NON-NLS-1$
        ele.removeAttribute("updatable"); //$NON-NLS-1$
      }
    }

    String nullable = null;

    if (ele.hasAttribute("nullable")) {//$NON-NLS-1$
      nullable = ele.getAttribute("nullable"); //$NON-NLS-1$
      if (nullable.equals("true")) {//$NON-NLS-1$
        ele.removeAttribute("nullable"); //$NON-NLS-1$
      }
    }

    String isArr = null;

    if (ele.hasAttribute("isArray")) {//$NON-NLS-1$
      isArr = ele.getAttribute("isArray"); //$NON-NLS-1$
      if (isArr.equals("false")) {//$NON-NLS-1$
        ele.removeAttribute("isArray"); //$NON-NLS-1$
      }
    }
  }

  // Migrate from version 2 to version 3.
  private void migrateToVersion3(String whatTool) throws SQLException {

    NodeList statementList = getRootElement().getElementsByTagName("statement"); //$NON-NLS-1$

    for (int i = 0; i < statementList.getLength(); i++) {
      Element stmtElem = (Element) statementList.item(i);
      Element stmtMetaData = (Element) stmtElem.getElementsByTagName("statementMetadata").item(0); //$NON-NLS-1$
      Element processedSqlElem = (Element) stmtMetaData.getElementsByTagName("processedSql").item(0); //$NON-NLS-1$
      Element stmtDesc = (Element) stmtElem.getElementsByTagName("statementDescriptor").item(0); //$NON-NLS-1$
      if (processedSqlElem != null) {
        // appendChild moves the existing processedSql out of statementMetadata into
        // statementDescriptor; it does not copy it. A missing one is created empty, so later reads
        // always find the element.
        stmtDesc.appendChild(processedSqlElem);
      } else {
        stmtDesc.appendChild(getXmlDocument().createElement("processedSql")); //$NON-NLS-1$
      }

      Element resultMeta = (Element) stmtDesc.getElementsByTagName("resultSetMetadata").item(0); //$NON-NLS-1$
      if (resultMeta != null) {
        NodeList column = resultMeta.getElementsByTagName("column"); //$NON-NLS-1$
        int numCols = column.getLength();
        for (int j = 0; j < numCols; j++) {
          Element col = (Element) column.item(j);
          removeMetaDataAttrIfNotNeeded(col);
        }
      }

      Element paramMeta = (Element) stmtDesc.getElementsByTagName("parameterMetadata").item(0); //$NON-NLS-1$
      if (paramMeta != null) {
        NodeList param = paramMeta.getElementsByTagName("parameter"); //$NON-NLS-1$
        int numParams = param.getLength();
        for (int j = 0; j < numParams; j++) {
          Element par = (Element) param.item(j);
          removeMetaDataAttrIfNotNeeded(par);
        }
      }

      String stmtType = stmtElem.getElementsByTagName("statementType").item(0).getTextContent(); //$NON-NLS-1$
      // Every statement must have a statementType element.
      if ((SqlStatementType.getSqlStatementType(stmtType)).equals(SqlStatementType.MERGE) &&
          (!"IncrementalCapture".equals(whatTool))) { //$NON-NLS-1$
        Element StmtAttrElem = (Element) stmtElem.getElementsByTagName("statementAttributes").item(0); //$NON-NLS-1$
        StmtAttrElem.setAttribute("parameterType", "MULTI_ROW_PARAMETERS"); //$NON-NLS-1$ //$NON-NLS-2$
      }

      // This runs after parameterType is set above, so a migrated MERGE already carries
      // MULTI_ROW_PARAMETERS when its reserved sections are decided, and it gets one.
      createReservedSectionsInDOM(stmtElem, whatTool);
    }

    NodeList stmtSetList = getRootElement().getElementsByTagName("statementSet"); //$NON-NLS-1$

    int stmtSetLen = stmtSetList.getLength();
    for (int i = 0; i < stmtSetLen; i++) {
      Node stmtSetNode = stmtSetList.item(i);
      // configureStatus AUTO is only added where the attribute is absent, so an existing status is
      // kept.
      if (!(((Element) stmtSetNode).hasAttribute("configureStatus"))) { //$NON-NLS-1$
        ((Element) stmtSetNode).setAttribute("configureStatus", "AUTO"); //$NON-NLS-1$ //$NON-NLS-2$
      }
    }

    // Cursor linking is skipped for incremental capture, as is the MERGE parameterType change
    // above.
    if (!"IncrementalCapture".equals(whatTool)) { //$NON-NLS-1$
      int stmtLen = statementList.getLength();
      for (int i = 0; i < stmtLen; i++) {
        Element stmtNode = (Element) statementList.item(i);
        String stmtCursor = getUpdatableCursorName(stmtNode);
        if (stmtCursor == null || stmtCursor.length() == 0) {
          continue;
        }
        SqlStatementKey stmtKey = MergeImpl.getStmtKey(stmtNode);
        String refQueryValue = stmtKey.toString();
        // Only statements that come after the cursor's statement in document order are linked.
        // Each later statement whose positionedUpdateCursor equals the cursor name gets
        // referencedQuery set to the key string of the cursor's statement.
        for (int p = i + 1; p < stmtLen; p++) {
          Element stmt = (Element) statementList.item(p);
          Element posStmtAttrElem = (Element) stmt.getElementsByTagName("statementAttributes").item(0); //$NON-NLS-1$
          String updatableCursorName = null;
          if (posStmtAttrElem.hasAttribute("positionedUpdateCursor")) { //$NON-NLS-1$
            updatableCursorName = posStmtAttrElem.getAttribute("positionedUpdateCursor"); //$NON-NLS-1$
          }
          if (updatableCursorName == null) {
            continue;
          }
          if (updatableCursorName.equals(stmtCursor)) {
            posStmtAttrElem.setAttribute("referencedQuery", refQueryValue); //$NON-NLS-1$
          } else {
            continue;
          }
        }
      }
    }
    getRootElement().setAttribute("xmlns", "http://www.ibm.com/xmlns/prod/optim/pureQuery/programSetV3"); //$NON-NLS-1$ //$NON-NLS-2$
    getRootElement().setAttribute("version", "3"); //$NON-NLS-1$ //$NON-NLS-2$

  }

  public void createReservedSectionsInDOM(Element sqlRecord, String whatTool) {

    // Check if reserved section is required for Insert statement with Multirow insert syntax

    if (checkIfReservedSectionReqdForInsertMRI(sqlRecord)) {

      // Inserts are checked first, then merges, then positioned updates, and the first that
      // applies decides. A multi row merge under incremental capture gets no attribute.
      if (whatTool.equals("IncrementalCapture")) { //$NON-NLS-1$
        // incremental capture reserves one section
        sqlRecord.setAttribute("numReservedSections", "1"); // no localization required //$NON-NLS-1$//$NON-NLS-2$
      }

      else {
        // otherwise two sections are reserved
        sqlRecord.setAttribute("numReservedSections", "2"); // no localization required //$NON-NLS-1$//$NON-NLS-2$
      }
    }

    // Check if reserved section is required for Merge statement with Multirow merge syntax

    else if (checkIfReservedSectionReqdForMergeMRI(sqlRecord)) {
      if (!whatTool.equals("IncrementalCapture")) //$NON-NLS-1$

      {// Outside of incremental capture, one reserved section is kept for a multirow merge.

        sqlRecord.setAttribute("numReservedSections", "1"); // no localization required //$NON-NLS-1$//$NON-NLS-2$
      }

    } else if (checkIfReservedSectionReqdForPosUpdt(sqlRecord)) {
      sqlRecord.setAttribute("numReservedSections", "1"); // no localization required //$NON-NLS-1$//$NON-NLS-2$
    }

  }

  public static int countReservedSectionsReqd(Element stmtElement) {

    // Here a positioned update is checked before merge and insert, and a multi row insert always
    // counts 2.
    if (checkIfReservedSectionReqdForPosUpdt(stmtElement)) {
      return 1;
    } else if (checkIfReservedSectionReqdForMergeMRI(stmtElement)) {
      return 1;
    } else if (checkIfReservedSectionReqdForInsertMRI(stmtElement)) {
      return 2;
    } else
      return 0;

  }

  public static boolean checkIfReservedSectionReqdForMergeMRI(Element stmtElement) {

    // Check for a Merge statement whose parameter type is MULTI_ROW_PARAMETERS.

    if (stmtElement.getElementsByTagName("statementType").item(0).getTextContent().equals("MERGE")) //$NON-NLS-1$ //$NON-NLS-2$
    {
      Element statementAttribute = (Element) stmtElement.getElementsByTagName("statementAttributes").item(0); //$NON-NLS-1$
      if ((statementAttribute.hasAttribute("parameterType")) && //$NON-NLS-1$
          (statementAttribute.getAttribute("parameterType").equals("MULTI_ROW_PARAMETERS"))) { //$NON-NLS-1$ //$NON-NLS-2$
        return true;
      }
    }

    return false;

  }

  public static boolean checkIfReservedSectionReqdForInsertMRI(Element stmtElement) {

    // Check if a section is required for Insert statement with Multirow insert syntax

    if (stmtElement.getElementsByTagName("statementType").item(0).getTextContent().equals("INSERT")) //$NON-NLS-1$ //$NON-NLS-2$
    {
      Element statementAttribute = (Element) stmtElement.getElementsByTagName("statementAttributes").item(0); //$NON-NLS-1$
      if ((statementAttribute.hasAttribute("parameterType")) && //$NON-NLS-1$
          (statementAttribute.getAttribute("parameterType").equals("MULTI_ROW_PARAMETERS"))) { //$NON-NLS-1$ //$NON-NLS-2$
        // A multi row insert needs reserved sections unless its SQL matches the select pattern and
        // not the values pattern.
        if (checkIfInsertWithSelect(stmtElement))

        {
          return false; // Insert MR statements having Select get no reserved section
        } else {
          return true;
        }
      }

    }

    return false;

  }

  public static boolean checkIfReservedSectionReqdForPosUpdt(Element stmtElement)

  {
    if ((getUpdatableCursorName(stmtElement)) != null) {
      return true;
    } else {
      return false;
    }

  }

  private static boolean checkIfInsertWithSelect(Node sqlRecord) {
    // The statement must contain a prepareSql element. Comments are stripped first, so keywords
    // inside them do not match. A values match takes precedence over a select match.
    String sqlStr = ((Element) sqlRecord).getElementsByTagName("prepareSql").item(0).getTextContent(); //$NON-NLS-1$
    sqlStr = StatementExecutionHandler.filterComments(sqlStr, true);
    Matcher m = StaticProfileConstants.InsertValuesPat.matcher(sqlStr);

    if (m.find()) {
      return false;
    } else {
      m = StaticProfileConstants.InsertSelectPat.matcher(sqlStr);
      if (m.find())
        return true;
    }

    return false;
  }

  public static String getUpdatableCursorName(Node sqlRecord) {
    String cursorName = null;
    String retVal = null;
    String sqlStr = null;

    // The statement must contain statementDescriptor, and that must contain statementAttributes.
    Element stmtDesc = DOMUtil.getFirstChildByName(sqlRecord, "statementDescriptor"); //$NON-NLS-1$
    Element statementAttribute = DOMUtil.getFirstChildByName(stmtDesc, "statementAttributes"); //$NON-NLS-1$

    if ((statementAttribute.hasAttribute("cursorName")) && //$NON-NLS-1$
        (statementAttribute.getAttribute("cursorName").length() > 0)) { //$NON-NLS-1$
      cursorName = statementAttribute.getAttribute("cursorName"); //$NON-NLS-1$
    }

    if (cursorName == null)
      return null;

    // Only QUERY statements can return a name. They need either updatable concurrency or a
    // forUpdateOfPat match. The match is tried on processedSql, falling back to prepareSql when
    // processedSql is empty. Without a processedSql element no SQL is examined and null is
    // returned.
    String statementType = DOMUtil.getFirstValueByName(stmtDesc, "statementType"); //$NON-NLS-1$
    if (statementType.equals("QUERY")) { //$NON-NLS-1$
      int concurrencyValue = XmlTags.getConcurrencyNumber(statementAttribute.getAttribute("resultSetConcurrency")); //$NON-NLS-1$
      if (ResultSet.CONCUR_UPDATABLE == concurrencyValue) {
        retVal = cursorName;
      } else {
        Node processedSQL = DOMUtil.getFirstChildByName(stmtDesc, "processedSql"); //$NON-NLS-1$
        if (processedSQL != null) {
          sqlStr = processedSQL.getTextContent();
          if ((sqlStr == null) || (sqlStr.length() == 0)) {
            sqlStr = DOMUtil.getFirstValueByName(stmtDesc, "prepareSql"); //$NON-NLS-1$
          }
        }
        if (sqlStr != null) {
          sqlStr = StatementExecutionHandler.filterComments(sqlStr, true);
          Matcher m = StaticProfileConstants.forUpdateOfPat.matcher(sqlStr);
          if (m.find()) {
            retVal = cursorName;
          }
        }

      }
    }
    return retVal;
  }

  public String checkIfStmtHasPosUpdateCursor(Element statement) {
    Element stmtDesc = DOMUtil.getFirstChildByName(statement, "statementDescriptor"); //$NON-NLS-1$
    Element stmtAtt = DOMUtil.getFirstChildByName(stmtDesc, "statementAttributes"); //$NON-NLS-1$
    // An attribute that is present but empty returns "".
    if (stmtAtt.hasAttribute("positionedUpdateCursor")) { //$NON-NLS-1$
      return stmtAtt.getAttribute("positionedUpdateCursor"); //$NON-NLS-1$
    } else
      return null;
  }

  // verify the file contents and return false if they are not proper
  public boolean verifyFileContents() {
    Element origin = DOMUtil.getFirstChildByName(getRootElement(), "origin"); //$NON-NLS-1$
    if (origin == null)
      return false;
    Element originType = DOMUtil.getFirstChildByName(origin, "originType"); //$NON-NLS-1$
    if (originType == null)
      return false;
    return true;
  }

  private Element checkAndCreateTraceType(Element traceInfo) {

    Element traces = null;
    NodeList traceEntries = traceInfo.getElementsByTagName("traceEntry"); //$NON-NLS-1$
    // The first traceEntry's method decides the wrapper: addBatch and addDBBatch become definition
    // traces, anything else becomes execution traces. traceInfo must contain at least one
    // traceEntry.
    String method = ((Element) traceEntries.item(0)).getAttribute("method"); //$NON-NLS-1$
    if (method.equals("addBatch") || method.equals("addDBBatch")) { //$NON-NLS-1$ //$NON-NLS-2$
      traces = getXmlDocument().createElement("sqlDefinitionStackTraces"); //$NON-NLS-1$
    } else {
      traces = getXmlDocument().createElement("sqlExecutionStackTraces"); //$NON-NLS-1$
    }
    Element trace = getXmlDocument().createElement("trace"); //$NON-NLS-1$
    int i = 0;

    // The node list is live, so each removed entry drops out of it
    while (i < traceEntries.getLength()) {
      Node traceEntry = traceEntries.item(i);
      Node entry = traceInfo.removeChild(traceEntry);
      trace.appendChild(entry);
    }
    traces.appendChild(trace);
    return traces;
  }

  /*
   * Check if any statement set needs to be configured.
   * 
   * @return true if any statement set in the xml document needs to be configured.
   */
  public boolean checkIfAnyStatementSetNeedsToBeConfigured() {
    // If version is 3 or greater then configure status is supported.
    int version = getPureQueryXmlVersion();
    boolean configureStatusSupported = (3 <= version);
    boolean foundAStatementSetThatNeedsToBeConfigured = false;

    // For each statement set, check if it needs to be configured.
    // If configure status is supported and its value is REQUIRED, the statement set needs to be configured.
    // Otherwise it needs to be configured when its package has no name or no consistency token.
    ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(getRootElement(), "statementSet"); //$NON-NLS-1$
    // The loop stops at the first statement set that needs configuring.
    for (int i = 0; (i < stmtSetList.size()) && (!foundAStatementSetThatNeedsToBeConfigured); i++) {
      Element statementSetElement = stmtSetList.get(i);

      if ((configureStatusSupported)
          && (StatementBinderHelper.ConfigureStatusValues.REQUIRED == StatementBinderHelper.ConfigureStatusValues.getValueOf(statementSetElement
              .getAttribute("configureStatus")))) { //$NON-NLS-1$
        foundAStatementSetThatNeedsToBeConfigured = true;
      } else {
        Element packageElement = DOMUtil.getFirstChildByName(statementSetElement, "package"); //$NON-NLS-1$

        // A null package element counts as unnamed, since isAttributeSet returns false for null.
        if (!packageIsNamed(packageElement)) {
          foundAStatementSetThatNeedsToBeConfigured = true;
        } else if (!isAttributeSet(packageElement, "consistencyToken")) { //$NON-NLS-1$
          foundAStatementSetThatNeedsToBeConfigured = true;
        }
      }
    }

    return foundAStatementSetThatNeedsToBeConfigured;
  }

  /**
   * Return the pureQueryXML version number of the current document.
   * 
   * @return the pureQueryXML version number of the current document.
   */
  public int getPureQueryXmlVersion() {
    // Throws when the root has no version or a non-integer one.
    return XmlFileHelper.getAttributeValueInteger(getRootElement(), "version", true, null).intValue(); //$NON-NLS-1$
  }

  /**
   * Return true if the package element indicates that the package is named.
   * 
   * @param packageElement
   * @return Return true if the package element indicates that the package is named.
   */
  public static boolean packageIsNamed(Element packageElement) {
    return isAttributeSet(packageElement, "name"); //$NON-NLS-1$
  }

  /**
   * Assign a new consistency token and the greatest section number used to the package element of the passed in statement set.
   * @param xmlFileHelper - used to compute the greatest section number used from the statements when no value is passed in; may be null.
   * @param statementSetElement - The statement set element that represents the statements and the package to be assigned a consistency token.
   * @param greatestSectionNumberUsedPassedIn - if not null, this value is used as the greatest section number used.
   * @return the time stamp value used for the consistency token. <p>
   *         <code>Date date = new Date(returnValue);</code>
   *         returns a date corresponding to the time stamp value.
   */
  public static long assignNewConsistencyTokenAndSetGreatestSectionNumberUsed(XmlFileHelper xmlFileHelper,
      Element statementSetElement, Integer greatestSectionNumberUsedPassedIn) {

    int greatestSectionNumberUsed = 0;

    if (null != greatestSectionNumberUsedPassedIn) {
      greatestSectionNumberUsed = greatestSectionNumberUsedPassedIn.intValue();
    } else if (null != xmlFileHelper) {

      Element packageElement = DOMUtil.getFirstChildByName(statementSetElement, "package"); //$NON-NLS-1$

      // Statements are only scanned when the package's isBindable parses as true, in any case. A
      // missing attribute parses as false and leaves the greatest section number at 0.
      if ((null != packageElement) && (Boolean.parseBoolean(packageElement.getAttribute("isBindable")))) { //$NON-NLS-1$
        ArrayList<Element> statementList = DOMUtil.getNodesByName(statementSetElement, "statement"); //$NON-NLS-1$

        if (null != statementList) {

          // The version is read once for the whole statement set. getPureQueryXmlVersion throws if
          // the root has no integer version.
          int version = xmlFileHelper.getPureQueryXmlVersion();

          statementsLoop: for (int i = 0; i < statementList.size(); i++) {

            Element statementElement = statementList.get(i);
            Element stmtDesc = DOMUtil.getFirstChildByName(statementElement, "statementDescriptor"); //$NON-NLS-1$

            Integer sectionNumber = XmlFileHelper.getAttributeValueInteger(statementElement, "sectionNumber", false, null); //$NON-NLS-1$

            // A missing or non-positive section number ends the scan.
            if (null == sectionNumber || 1 > sectionNumber.intValue()) {

              /*
               * A statement without a section number that is not bindable is not treated as an error: just stop without resetting the
               * greatest section number used.
               */
              Element statementAttributes = DOMUtil.getFirstChildByName(stmtDesc, "statementAttributes"); //$NON-NLS-1$
              if ((null != statementAttributes) && (false == Boolean.parseBoolean(statementAttributes.getAttribute("isBindable")))) { //$NON-NLS-1$
                break statementsLoop;
              }

              /* set greatest section number used to the default value and break out of loop */
              greatestSectionNumberUsed = 0;
              break statementsLoop;

            } else {

              int numberOfReservedSections = 0;

              if (3 > version) {

                /*
                 * Before version 3 there is no numReservedSections attribute: a multi row Insert statement uses one reserved section.
                 */
                String statementType = DOMUtil.getFirstValueByName(stmtDesc, "statementType"); //$NON-NLS-1$
                if ((null != statementType) && (0 < statementType.length())) {
                  if (SqlStatementType.INSERT == SqlStatementType.getSqlStatementType(statementType)) {
                    Element statementAttributes = DOMUtil.getFirstChildByName(stmtDesc, "statementAttributes"); //$NON-NLS-1$
                    if (null != statementAttributes) {
                      if ("MULTI_ROW_PARAMETERS".equals(statementAttributes.getAttribute("parameterType"))) { //$NON-NLS-1$ //$NON-NLS-2$
                        numberOfReservedSections = 1;
                      }
                    }
                  }
                }
              } else {
                numberOfReservedSections = XmlFileHelper.getAttributeValueInteger(statementElement, "numReservedSections", //$NON-NLS-1$
                  false, 0).intValue();
              }

              // A statement occupies its own section plus its reserved ones. Section 5 with 2
              // reserved sections makes the greatest section number used at least 7.
              greatestSectionNumberUsed = Math.max(greatestSectionNumberUsed, sectionNumber.intValue() + numberOfReservedSections);
            }

          }
        }

      }
    }

    // The statement set must contain a package element. Both attributes overwrite any existing
    // values.
    Element pkgNode = DOMUtil.getFirstChildByName(statementSetElement, "package"); //$NON-NLS-1$
    pkgNode.setAttribute("greatestSectionNumberUsed", Integer.toString(greatestSectionNumberUsed)); //$NON-NLS-1$

    // The returned millisecond value is the same one encoded as the consistency token.
    long currentTime = System.currentTimeMillis();
    String conToken = StatementDescriptorImpl.getTimestampAsString(currentTime);
    pkgNode.setAttribute("consistencyToken", conToken); //$NON-NLS-1$

    return currentTime;

  } /* end assignNewConsistencyTokenAndSetGreatestSectionNumberUsed */

  public static BufferedInputStream getFileAsBufferedInputStream(final File file) throws FileNotFoundException {
    return new BufferedInputStream(new FileInputStream(file));
  }

  /**
   * Wrapping the open in a PrivilegedExceptionAction lets the caller run it through
   * AccessController.doPrivileged. Nothing is opened until run is called.
   */
  public static final PrivilegedExceptionAction<BufferedInputStream> getFileAsBufferedInputStreamPriv(final File file) {
    return new PrivilegedExceptionAction<BufferedInputStream>() {
      @Override
      public BufferedInputStream run() throws FileNotFoundException {
        return new BufferedInputStream(new FileInputStream(file));
      }
    };
  }

  public static BufferedWriter getFileAsBufferedWriter(final File file, boolean append, String charsetName)
      throws UnsupportedEncodingException, FileNotFoundException {
    // The file is created, or appended to when append is true. An unknown charsetName throws
    // UnsupportedEncodingException.
    return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append), charsetName));
  }

  public static final PrivilegedExceptionAction<BufferedWriter> getFileAsBufferedWriterPriv(final File file, final boolean append, final String charsetName) {
    return new PrivilegedExceptionAction<BufferedWriter>() {
      @Override
      public BufferedWriter run() throws FileNotFoundException, UnsupportedEncodingException {
        return getFileAsBufferedWriter(file, append, charsetName);
      }
    };
  }

}
