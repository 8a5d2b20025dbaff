/*
 * Builds a statement-capture XML document in memory with the JAXP DOM API and serializes it to a
 * stream with indentation. Calls must come in order: newDocument creates the programSet root and
 * its origin, newStatementSet adds a statementSet and makes its statements element current, and
 * finishStatement appends one statement to that current element. Statements therefore go to the
 * most recently opened set. The document, programSetElement and statementsElement fields carry
 * that position between calls, and writeDocument emits the whole tree once it exists.
 */
package com.ibm.datatools.appmgmt.analysis.util;

import com.ibm.datatools.appmgmt.analysis.sourcepattern.ArgumentValue;

import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLExporter {

  /**
   * Null until newDocument runs; writeDocument and hasDocument test it, but the element-building
   * methods dereference it directly and so need newDocument first.
   */
  private Document document = null;
  private DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
  private DocumentBuilder documentBuilder;
  private Transformer transformer;

  private final static String PROGRAM_SET = "programSet";
  private final static String STATEMENT_SET = "statementSet";
  private final static String STATEMENT = "statement";
  private final static String VERSION = "1";
  private final static String VERSION_KEY = "version";
  private final static String STATEMENT_DESCRIPTOR = "statementDescriptor";
  private final static String STATEMENT_METADATA = "statementMetadata";
  private final static String PREPARE_SQL = "prepareSQL";
  private final static String SQL = "SQL";
  private final static String JAVA_METHOD = "javaMethod";
  private final static String METHOD_NAME = "methodName";
  private final static String SOURCE_CODE_LINE_NUMBER = "sourceCodeLineNumber";
  private final static String OPERATION_TYPE = "operationType";
  private final static String ANNOTATION = "annotation";
  private final static String NAME_KEY = "name";
  private final static String STATEMENT_SET_METADATA = "statementSetMetadata";
  private final static String JAVA_INTERFACE_ELEMENT = "javaInterface";
  private final static String CONTAINER = "container";
  private final static String SOURCE_FILE = "sourceFile";
  private final static String STATEMENTS = "statements";
  private final static String ORIGIN_TYPE = "originType";
  private final static String ORIGIN = "origin";

  private final static String EXPRESSION_TYPE = "type";

  /**
   * Replaced by each newStatementSet call; finishStatement writes into it, so it must be set
   * before the first statement is added.
   */
  private Element statementsElement;
  private Element programSetElement;

  /**
   * Creates the builder and an identity transformer once and reuses them for every document; a
   * configuration failure is printed and leaves the matching field null.
   */
  public XMLExporter() {
    try {
      documentBuilder = documentBuilderFactory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e) {
      e.printStackTrace();
    }

    TransformerFactory transformerFactory = TransformerFactory.newInstance();
    try {
      transformer = transformerFactory.newTransformer();

      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      // INDENT alone only switches indentation on; this property in the Apache XSLT namespace sets
      // the width to four spaces for transformers that honour it.
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

    }
    catch (TransformerConfigurationException e) {
      e.printStackTrace();
    }

  }

  /**
   * Adds one statement holding a statementDescriptor and a statementMetadata/javaMethod block with
   * method name, line number and operation type. An expression with non-null text is written in
   * two roles: as prepareSQL only for type 'S', and as an annotation SQL element for any type. For
   * example, type 'S' yields both elements, while another type letter yields just the annotation,
   * with that letter as its type attribute.
   */
  public void finishStatement(ArgumentValue expression, String methodName, int lineNumber, String operationType) {

    Element statementElement = document.createElement(STATEMENT);
    statementsElement.appendChild(statementElement);

    // append statementDescriptor
    Element statementDescriptor = document.createElement(STATEMENT_DESCRIPTOR);
    statementElement.appendChild(statementDescriptor);
    if (expression != null) {
      if (expression != null && expression.getExpression() != null && expression.getExpressionType() == 'S') {
        Element prepareSQLElement = document.createElement(PREPARE_SQL);
        prepareSQLElement.appendChild(document.createTextNode(expression.getExpression()));
        statementDescriptor.appendChild(prepareSQLElement);
      }
    }
    // append statementMetadata
    Element statementMetadata = document.createElement(STATEMENT_METADATA);
    statementElement.appendChild(statementMetadata);
    // create javaMethod element
    Element javaMethod = document.createElement(JAVA_METHOD);
    Element methodNameElement = document.createElement(METHOD_NAME);
    methodNameElement.appendChild(document.createTextNode(methodName));
    javaMethod.appendChild(methodNameElement);
    // insert source Code LineNumber
    Element sourceCodeLineNumber = document.createElement(SOURCE_CODE_LINE_NUMBER);
    sourceCodeLineNumber.appendChild(document.createTextNode(Integer.toString(lineNumber)));
    javaMethod.appendChild(sourceCodeLineNumber);
    // insert operationType
    Element opTypeElement = document.createElement(OPERATION_TYPE);
    opTypeElement.appendChild(document.createTextNode(operationType));
    javaMethod.appendChild(opTypeElement);
    // append annoations if they are there
    if (expression != null) {
      if (expression != null && expression.getExpression() != null) {
        Element annotation = document.createElement(ANNOTATION);
        Element sql = document.createElement(SQL);
        sql.appendChild(document.createTextNode(expression.getExpression()));
        sql.setAttribute(EXPRESSION_TYPE, Character.toString(expression.getExpressionType()));
        annotation.appendChild(sql);
        javaMethod.appendChild(annotation);
      }
    }
    statementMetadata.appendChild(javaMethod);
  }

  /**
   * Opens a statementSet with the given name under the root, with sourceFile metadata (file name
   * and container) and javaInterface metadata (interface name and package), then a statements
   * element for later finishStatement calls.
   */
  public void newStatementSet(String name, String container, String filename, String interfaceName,
      String packageName) {
    Element statementSetElement = document.createElement(STATEMENT_SET);
    statementSetElement.setAttribute(NAME_KEY, name);
    programSetElement.appendChild(statementSetElement);
    // metadata
    Element statementSetMetadataElement = document.createElement(STATEMENT_SET_METADATA);
    statementSetElement.appendChild(statementSetMetadataElement);
    // sourceFile data
    Element sourceFile = document.createElement(SOURCE_FILE);
    statementSetMetadataElement.appendChild(sourceFile);
    // create filename element
    Element filenameElement = document.createElement(NAME_KEY);
    filenameElement.appendChild(document.createTextNode(filename));
    // create container element
    Element fileContainerElement = document.createElement(CONTAINER);
    fileContainerElement.appendChild(document.createTextNode(container));
    // add name and container sourceFile
    sourceFile.appendChild(filenameElement);
    sourceFile.appendChild(fileContainerElement);

    // javainterface
    Element javaInterfaceElement = document.createElement(JAVA_INTERFACE_ELEMENT);
    statementSetMetadataElement.appendChild(javaInterfaceElement);
    // create name element
    Element nameElement = document.createElement(NAME_KEY);
    nameElement.appendChild(document.createTextNode(interfaceName));
    javaInterfaceElement.appendChild(nameElement);
    // create container element
    Element interfaceContainerElement = document.createElement(CONTAINER);
    interfaceContainerElement.appendChild(document.createTextNode(packageName));
    javaInterfaceElement.appendChild(interfaceContainerElement);
    // Redirecting statementsElement here keeps statements added before this call in the previous
    // set, while later ones land in this one.
    statementsElement = document.createElement(STATEMENTS);
    statementSetElement.appendChild(statementsElement);
  }

  /**
   * Does nothing before newDocument; transform errors are printed, not thrown.
   */
  public void writeDocument(OutputStream os) {
    if (document != null) {
      DOMSource source = new DOMSource(document);
      StreamResult result = new StreamResult(os);
      try {
        transformer.transform(source, result);
      }
      catch (TransformerException e) {
        e.printStackTrace();
      }
    }

  }

  /**
   * Starts a fresh tree and discards any earlier one. The root programSet carries version 1, and
   * its first child is origin/originType.
   */
  public void newDocument(String originType) {
    document = documentBuilder.newDocument();

    // create main node
    programSetElement = document.createElement(PROGRAM_SET);
    programSetElement.setAttribute(VERSION_KEY, VERSION);
    document.appendChild(programSetElement);
    // origin
    Element originElement = document.createElement(ORIGIN);
    programSetElement.appendChild(originElement);
    // originType
    Element originTypeElement = document.createElement(ORIGIN_TYPE);
    originElement.appendChild(originTypeElement);
    originTypeElement.appendChild(document.createTextNode(originType));

  }

  public boolean hasDocument() {
    if (document != null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * The root always holds the origin child from newDocument, so more than one child means at least
   * one newStatementSet call. For example, one child right after newDocument gives false, and two
   * after a single statement set give true. Before any document exists the result is false.
   */
  public boolean hasInformationAdded() {
    if (programSetElement != null) {
      if (programSetElement.getChildNodes().getLength() > 1) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      return false;
    }
  }
}
