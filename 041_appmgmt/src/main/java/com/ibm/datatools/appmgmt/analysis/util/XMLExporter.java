/*
 * Builds an in-memory DOM describing SQL statements found in Java sources and serializes it as
 * indented XML to a stream. Callers drive it in a fixed order. newDocument creates the programSet
 * root with its origin, and newStatementSet adds a statementSet for one source file and makes its
 * statements element current. finishStatement then appends statement entries to that current
 * element, and writeDocument serializes the tree. The document, programSetElement and
 * statementsElement fields carry this state between calls, so a statement always lands in the
 * statementSet opened most recently.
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

/**
 * 
 * Helper class to generate an XML
 * 
 */
public class XMLExporter {

  // value of the XML
  private Document                document               = null;

  // XMLBuilder
  private DocumentBuilderFactory  documentBuilderFactory = DocumentBuilderFactory.newInstance();
  /**
   * Created once in the constructor and reused by newDocument to create each fresh DOM.
   */
  private DocumentBuilder         documentBuilder;
  /**
   * Shared serializer configured for indentation; used only by writeDocument.
   */
  private Transformer             transformer;

  // XML tags
  private static final String     PROGRAM_SET            = "programSet";
  private static final String     STATEMENT_SET          = "statementSet";
  private static final String     STATEMENT              = "statement";
  private static final String     VERSION                = "1";
  private static final String     VERSION_KEY            = "version";
  private static final String     STATEMENT_DESCRIPTOR   = "statementDescriptor";
  private static final String     STATEMENT_METADATA     = "statementMetadata";
  private static final String     PREPARE_SQL            = "prepareSQL";
  private static final String     SQL                    = "SQL";
  private static final String     JAVA_METHOD            = "javaMethod";

  private static final String     METHOD_NAME            = "methodName";
  private static final String     SOURCE_CODE_LINE_NUMBER = "sourceCodeLineNumber";
  private static final String     OPERATION_TYPE         = "operationType";
  private static final String     ANNOTATION             = "annotation";
  private static final String     NAME_KEY               = "name";
  private static final String     STATEMENT_SET_METADATA = "statementSetMetadata";
  private static final String     JAVA_INTERFACE_ELEMENT = "javaInterface";
  private static final String     CONTAINER              = "container";
  private static final String     SOURCE_FILE            = "sourceFile";
  private static final String     STATEMENTS             = "statements";
  private static final String     ORIGIN_TYPE            = "originType";
  private static final String     ORIGIN                 = "origin";
  private static final String     ATTRIBUTE_TYPE         = "type";

  // program set element
  private Element                 statementsElement;
  /**
   * Root programSet element of the current document; newStatementSet appends statementSets to it
   * and hasInformationAdded counts its children.
   */
  private Element                 programSetElement;

  /**
   * Prepares the DOM builder and an identity transformer once per exporter; configuration
   * exceptions are printed rather than thrown out of the constructor.
   */
  public XMLExporter() {

    try {
      this.documentBuilder = documentBuilderFactory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      e.printStackTrace();
    }

    TransformerFactory transformerFactory = TransformerFactory.newInstance();
    try {
      transformer = transformerFactory.newTransformer();

      // Turns on line breaks and sets a four-space indent through the Apache processor's
      // indent-amount output property, so nested elements are written one per line.
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

    } catch (TransformerConfigurationException e) {
      e.printStackTrace();
    }
  }


  /**
   * Write SQL statement and its metadata when an SQL statement is finished to scan. Note that if
   * queryText is null, no prepareSQL element is written.
   * 
   * @param queryText
   *          SQL statement
   * @param expression
   *          annotation SQL, or null
   * @param methodName
   *          the Java method name
   * @param lineNumber
   *          the source code line number
   * @param operationType
   *          the operation type
   */
  public void finishStatement(ArgumentValue queryText, String expression, String methodName,
      int lineNumber, String operationType) {
    // create a statement here
    Element statementElement = this.document.createElement(STATEMENT);
    // statementsElement is assigned only by newStatementSet, so this method requires
    // newStatementSet to have run on the current document first; statements are appended in call
    // order.
    statementsElement.appendChild(statementElement);

    Element statementDescriptor = this.document.createElement(STATEMENT_DESCRIPTOR);
    statementElement.appendChild(statementDescriptor);

    // The prepareSQL element is written only when both the argument value and its expression text
    // exist; otherwise the descriptor element stays empty.
    if (queryText != null && queryText.getExpression() != null) {
      Element prepareSQLElement = this.document.createElement(PREPARE_SQL);
      // The type attribute is the single character from getExpressionType turned into a
      // one-character string.
      prepareSQLElement.setAttribute(ATTRIBUTE_TYPE,
          Character.toString(queryText.getExpressionType()));
      prepareSQLElement.appendChild(this.document.createTextNode(queryText.getExpression()));
      statementDescriptor.appendChild(prepareSQLElement);
    }

    // javaMethod always receives methodName, sourceCodeLineNumber and operationType in that order,
    // with the optional annotation placed last.
    Element statementMetadata = this.document.createElement(STATEMENT_METADATA);
    Element javaMethod = this.document.createElement(JAVA_METHOD);
    Element methodNameElement = this.document.createElement(METHOD_NAME);
    methodNameElement.appendChild(this.document.createTextNode(methodName));
    javaMethod.appendChild(methodNameElement);

    Element sourceCodeLineNumber = this.document.createElement(SOURCE_CODE_LINE_NUMBER);
    sourceCodeLineNumber.appendChild(this.document.createTextNode(Integer.toString(lineNumber)));
    javaMethod.appendChild(sourceCodeLineNumber);

    Element opTypeElement = this.document.createElement(OPERATION_TYPE);
    opTypeElement.appendChild(this.document.createTextNode(operationType));
    javaMethod.appendChild(opTypeElement);

    // When annotation SQL is supplied it is nested as annotation/SQL under javaMethod, with a
    // fixed type attribute of U instead of a caller-supplied type.
    if (expression != null) {
      Element annotation = this.document.createElement(ANNOTATION);

      Element sqlElement = this.document.createElement(SQL);
      sqlElement.appendChild(this.document.createTextNode(expression));
      sqlElement.setAttribute(ATTRIBUTE_TYPE, Character.toString('U'));

      annotation.appendChild(sqlElement);
      javaMethod.appendChild(annotation);
    }

    statementMetadata.appendChild(javaMethod);
    // The metadata is attached after the descriptor, so each statement lists statementDescriptor
    // before statementMetadata.
    statementElement.appendChild(statementMetadata);
  }

  /**
   * Start a new statementset element. One statementset is composed of one class file.
   * 
   * @param name
   *          the name of this statementSet.
   * @param container
   *          the container of the source file.
   * @param filename
   *          the source file name.
   * @param interfaceName
   *          the interface name representing this class.
   * @param packageName
   *          the package name of interface to which this class belongs.
   */
  public void newStatementSet(String name, String container, String filename, String interfaceName,
      String packageName) {
    // Creates a named statementSet under the root whose metadata holds a sourceFile pair (name,
    // container) and a javaInterface pair (name, container); requires newDocument to have run
    // first.
    Element statementSetElement = this.document.createElement(STATEMENT_SET);
    statementSetElement.setAttribute(NAME_KEY, name);
    programSetElement.appendChild(statementSetElement);

    Element statementSetMetadataElement = this.document.createElement(STATEMENT_SET_METADATA);
    statementSetElement.appendChild(statementSetMetadataElement);

    Element sourceFile = this.document.createElement(SOURCE_FILE);
    statementSetMetadataElement.appendChild(sourceFile);

    Element filenameElement = this.document.createElement(NAME_KEY);
    filenameElement.appendChild(this.document.createTextNode(filename));

    Element fileContainerElement = this.document.createElement(CONTAINER);
    fileContainerElement.appendChild(this.document.createTextNode(container));

    sourceFile.appendChild(filenameElement);
    sourceFile.appendChild(fileContainerElement);

    Element javaInterfaceElement = this.document.createElement(JAVA_INTERFACE_ELEMENT);
    statementSetMetadataElement.appendChild(javaInterfaceElement);

    Element nameElement = this.document.createElement(NAME_KEY);
    nameElement.appendChild(this.document.createTextNode(interfaceName));
    javaInterfaceElement.appendChild(nameElement);

    Element interfaceContainerElement = this.document.createElement(CONTAINER);
    interfaceContainerElement.appendChild(this.document.createTextNode(packageName));
    javaInterfaceElement.appendChild(interfaceContainerElement);

    // Replacing statementsElement here sends all later finishStatement calls into this new set,
    // while earlier sets keep the statements already added to them.
    statementsElement = this.document.createElement(STATEMENTS);
    statementSetElement.appendChild(statementsElement);
  }

  /**
   * Write document.
   */
  public void writeDocument(OutputStream os) {
    // Without a prior newDocument nothing is written and the stream is left untouched.
    if (this.document != null) {
      DOMSource source = new DOMSource(document);
      StreamResult result = new StreamResult(os);
      try {
        transformer.transform(source, result);
      } catch (TransformerException e) {
        // Serialization errors are rethrown unchecked, so callers need not declare
        // TransformerException.
        throw new RuntimeException(e);
      }

    }
  }

  /**
   * Starts a new document.
   * 
   * @param originType
   */
  public void newDocument(String originType) {
    // Each call replaces the previous tree, so statements not yet written by writeDocument are no
    // longer reachable from this exporter.
    this.document = this.documentBuilder.newDocument();
    this.programSetElement = this.document.createElement(PROGRAM_SET);
    this.programSetElement.setAttribute(VERSION_KEY, VERSION);
    this.document.appendChild(programSetElement);

    // The origin element is always the first child of programSet and holds originType with the
    // given text.
    Element originElement = this.document.createElement(ORIGIN);
    this.programSetElement.appendChild(originElement);

    // origin type
    Element originTypeElement = this.document.createElement(ORIGIN_TYPE);
    originElement.appendChild(originTypeElement);
    originTypeElement.appendChild(this.document.createTextNode(originType));
  }

  /**
   * Gets xml body is available
   * 
   * @return Whether XML has body
   */
  public boolean hasDocument() {
    // True once newDocument has run, because no shown code sets the document back to null.
    if (document != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Check if the XML contains statement information
   * 
   * @return true if there's information
   */
  public boolean hasInformationAdded() {
    // newDocument gives programSet exactly one child, origin, so more than one child means at
    // least one statementSet was added. For example, origin plus one statementSet gives 2 and
    // returns true, while origin alone gives 1 and returns false.
    if (programSetElement != null && programSetElement.getChildNodes().getLength() > 1) {
      return true;
    }

    return false;
  }
}
