/*
 * Reads an XML metadata document with SAX and reports each SQL or query statement it describes to
 * a MetadataListener, along with where in Java source that statement is prepared, executed or
 * defined. The handler walks the document as a state machine. startElement moves currentState one
 * level deeper only when the element is expected under the current state, and endElement moves it
 * back out. Element text is gathered in a shared buffer and copied into fields when its element
 * ends. Per statement, these fields and a map from operation type to stack-trace lists are frozen
 * into a StatementInfo. When a statementSet closes, every collected statement goes to
 * listener.updateSQL with the set-level package and origin values.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.parser;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants.SourceOpType;

/**
 * Elements are matched by qName, ignoring case, and only when currentState is the expected parent.
 * An element that matches no branch leaves the state unchanged, so its children are tested against
 * the enclosing state. Several tags share the text "name", and the current state decides which one
 * is meant. All parse progress lives in instance fields, so one instance reads one document at a
 * time.
 */
public class MetadataParser extends DefaultHandler {

  /**
   * Replaced on each parse call. When it is null, statement sets are still parsed but nothing is
   * reported.
   */
  private MetadataListener listener;
  /**
   * Created once in the constructor and reused by every parse call.
   */
  private SAXParser parser;
  /**
   * Text accumulator that characters appends to while it is non-null. Each text-bearing element
   * gets a fresh buffer in startElement, so a value read in endElement holds only the text seen
   * since that element started.
   */
  StringBuffer buffer;

  // parser states, data collected
  private State currentState;

  /**
   * Either NamedQuery or Entity: the state to go back to when a definedInFile or definedInClass
   * element closes, since both can appear under either parent.
   */
  private State definedInReturnState = null;
  /**
   * Either SQLDefinitionStackTraces or SQLExecutionStackTraces, restored when a trace element
   * closes.
   */
  private State traceReturnState = null;
  /**
   * The stack currently being filled with trace entries; run elements attach timing to its last
   * entry.
   */
  private ArrayList<SourceInfo> currentSourceInfoList = null;
  /**
   * Created fresh at each statement start and handed by reference to that statement's
   * StatementInfo. Keys are operation types; each value is a list of stacks, and each stack is a
   * list of SourceInfo entries.
   */
  private HashMap<SourceOpType, List<List<SourceInfo>>> sourceInfoMap = null;

  // stacks collected for the current trace section, one list of trace entries per trace
  private List<List<SourceInfo>> currentSourceInfoLists = null;

  // set when traceEntry elements appear directly inside traceInfo
  private boolean oldFormatTraceEntries = false;

  /**
   * Text of the sql element inside an annotation.
   */
  private String expression;
  /**
   * Text of prepareSql, or of a non-SQL query language element, inside the statement descriptor.
   */
  private String sql;
  /**
   * This field and the three after it come from package attributes. They are read only when the
   * statement set closes, so if a set has several package elements, the last one's values go to
   * every statement in it.
   */
  private String packageNameRoot;
  private String collectionName;
  private String consistencyToken;
  /**
   * Stays 0 when the sectionNumber attribute is missing or is not an integer.
   */
  private int sectionNumber;
  private String id;

  /**
   * Value of the package's version attribute; null when absent.
   */
  private String dbPkgVersion;
  private String path; // source file path
  /**
   * Holds the statement set's interface while statements are read. definedInClass and
   * definedInFile overwrite it, and it is restored from setJavaInterface when the named query or
   * entity closes.
   */
  private String javaInterface;
  /**
   * Follows the same overwrite and restore rule as javaInterface, using setJavaPackage.
   */
  private String javaPackage;
  private String javaMethod;
  /**
   * Only the part of the signature from the opening parenthesis on.
   */
  private String javaMethodSignature = null;
  /**
   * Text of originType, passed as the first argument of each updateSQL call.
   */
  private String metadataSource;
  /**
   * Set when a javaInterface element closes. For example, container "com.x" and name "Dao.java"
   * give "com/x/Dao.java"; with no container the result is just "Dao.java".
   */
  private String interfaceFileName; // for javaInterface elements
  private String setJavaInterface; // javaInterface of the statement set
  private String setJavaPackage; // javaInterface container of the statement set
  /**
   * True unless the package's isBindable attribute equals "false", ignoring case. Reset to true at
   * each document start.
   */
  private boolean packageIsBindable;
  /**
   * Set by any statementAttributes element regardless of state, and kept for later statements
   * until another statementAttributes element appears or a new document starts.
   */
  private boolean statementIsBindable;
  /**
   * Text of an entity's operation element.
   */
  private String methodName;

  /**
   * A new list for each statementSet, drained into the listener when that set closes.
   */
  private LinkedList<StatementInfo> statementList;
  /**
   * Line of a named query or entity definition, or -1 when unknown. traceEntry parsing uses its
   * own local variable instead.
   */
  private int lineNumber;
  /**
   * Keeps its value until the next sourceCodeLineNumber element. It is -1 when that element's text
   * is not an integer.
   */
  private int methodLineNumber; // from sourceCodeLineNumber

  // null unless an operationType element has been read
  private SourceOpType operationType = null;

  /**
   * 'S' unless the sql element's type attribute is "U" (any case).
   */
  private char expressionType; // user vs system sql

  /**
   * ' ' at each statement start. It is set to 'S', or to the first character of prepareSql's type
   * attribute, or to the code QueryLanguageTypes returns for another query-language element.
   */
  private char queryTextType; // query language type of the statement text

  // passed through to the listener
  boolean insertOnly = false;

  /**
   * Text of a named query's name element; cleared when the named query closes.
   */
  private String queryName = null;
  /**
   * The named query's tag exactly as written in the document, so its case follows the document.
   */
  private String queryNameType = null;

  /**
   * Filled from a processedSql element in either the statement descriptor or the statement
   * metadata; whichever closes last wins. It is reset at each statement start.
   */
  private String processedSql;

  // tag names

  private static final String ProgramSetKey = "programSet";

  private static final String OriginKey = "origin";
  private static final String OriginType = "originType";

  private static final String StatementSetKey = "statementSet";
  private static final String StatementSetMetadataKey = "statementSetMetadata";
  private static final String SourceFileKey = "sourceFile";
  private static final String SourceFileCompletePathKey = "completePath";

  private static final String JavaInterfaceKey = "javaInterface";
  /**
   * Shares the text "name" with PackageNameRootKey and NamedQueryNameKey; as an element it is
   * recognized only inside javaInterface, while the package name is read as an attribute.
   */
  private static final String JavaInterfaceNameKey = "name";
  private static final String JavaInterfaceContainerKey = "container";

  private static final String CollectionNameKey = "collection";
  private static final String PackageNameRootKey = "name";
  private static final String StatementsKey = "statements";
  private static final String PackageKey = "package";
  private static final String StatementKey = "statement";
  private static final String StatementDescriptorKey = "statementDescriptor";
  private static final String PrepareSQLKey = "prepareSql";
  private static final String StatementMetadataKey = "statementMetadata";
  private static final String SQLDefinitionStackTracesKey = "sqlDefinitionStackTraces";
  private static final String SQLExecutionStackTracesKey = "sqlExecutionStackTraces";
  private static final String TraceInfoKey = "traceInfo";
  private static final String TraceKey = "trace";
  private static final String TraceEntryKey = "traceEntry";
  private static final String ConsistencyTokenKey = "consistencyToken";
  private static final String ClassFileKey = "classFile";
  private static final String FileNameKey = "fileName";
  private static final String LineNoKey = "lineNo";
  private static final String MethodKey = "method";
  private static final String MethodSignatureKey = "signature";
  private static final String ContainingPkgKey = "containingPkg";
  private static final String IsNativeKey = "isNative";

  private static final String SectionNumberKey = "sectionNumber";
  private static final String IdKey = "id";
  private static final String DbPkgVersionKey = "version";

  private static final String JavaMethodKey = "javaMethod";
  private static final String MethodNameKey = "methodName";
  private static final String SourceCodeLineNumberKey = "sourceCodeLineNumber";
  private static final String OperationTypeKey = "operationType";
  private static final String AnnotationKey = "annotation";
  private static final String UserSqlKey = "sql";

  private static final String IsBindableKey = "isBindable";
  private static final String StatementAttributesKey = "statementAttributes";
  /**
   * Read as an attribute of both prepareSql and the annotation's sql element, with a different
   * meaning in each.
   */
  private static final String ExpressionTypeKey = "type";

  private static final String ProcessedSQLKey = "processedSql";

  private static final String NamedNativeQueryKey = "namedNativeQuery";
  private static final String NamedQueryKey = "namedQuery";
  private static final String NamedQueryNameKey = "name";

  private static final String DefinedInClassKey = "definedInClass";
  private static final String DefinedInFileKey = "definedInFile";

  private static final String EntityKey = "entity";
  private static final String EntityOperationKey = "operation";

  private static final String LineNumberKey = "line";

  private static final String ExecutionRecordsKey = "executionRecords";
  private static final String RunKey = "run";
  private static final String BeginAttribute = "begin";
  private static final String EndAttribute = "end";

  /**
   * Configures the factory to skip external DTDs, turn off validation, and leave external general
   * and parameter entities unresolved. setFeature throws when the underlying parser does not
   * recognize a feature name, in which case construction fails with that exception.
   */
  public MetadataParser() throws SAXException,
      ParserConfigurationException {
    SAXParserFactory parserFactory = SAXParserFactory.newInstance();

    // avoid network traffic:
    parserFactory.setFeature(
        "http://apache.org/xml/features/nonvalidating/load-external-dtd",
        false); // Do not load the external DTD
    parserFactory.setFeature(
        "http://xml.org/sax/features/validation",
        false);
    // do not resolve external entities
    parserFactory.setFeature(
        "http://xml.org/sax/features/external-general-entities",
        false);
    parserFactory.setFeature(
        "http://xml.org/sax/features/external-parameter-entities",
        false);

    // The factory is left at its default, non-namespace-aware setting, so elements are matched by
    // qName as written, including any prefix.
    parser = parserFactory.newSAXParser();
  }

  /**
   * Only currentState is reset here. startDocument resets the bindable flags, and other fields are
   * reset when their owning statementSet, statement or metadata element starts. Any failure,
   * including a listener error that endElement wraps as a SAXException, prints the state where
   * parsing stopped and is rethrown unchanged.
   */
  public void parse(InputStream is, MetadataListener listener, boolean insertOnly)
      throws SAXException, IOException {

    // reset parser state:
    currentState = State.None;
    this.listener = listener;
    this.insertOnly = insertOnly;

    try {
      parser.parse(is, this);
    } catch (SAXException e) {
      System.err.println("state is " + currentState.name());
      throw e;
    } catch (IOException e) {
      System.err.println("state is " + currentState.name());
      throw e;
    }
  }

  /**
   * Called by the SAX parser at the start of every parse, so each document begins with both
   * bindable flags true.
   */
  @Override
  public void startDocument() {
    statementIsBindable = true;
    packageIsBindable = true;
  }

  @Override
  public void startElement(String namespaceURI, String localname,
      String qName, Attributes attributes) {

    if (qName.equalsIgnoreCase(ProgramSetKey)
        && currentState == State.None) {
      currentState = State.ProgramSet;
    } else if (qName.equalsIgnoreCase(OriginKey)
        && currentState == State.ProgramSet) {
      currentState = State.Origin;
    } else if (qName.equalsIgnoreCase(OriginType)
        && currentState == State.Origin) {
      currentState = State.OriginType;
      // originType is read as text, unlike most set-level values, which are attributes.
      buffer = new StringBuffer();
    } else if (qName.equalsIgnoreCase(StatementSetKey)
        && currentState == State.ProgramSet) {
      currentState = State.StatementSet;
      // The previous set's statements have already been reported when that set closed, so a fresh
      // list is enough.
      statementList = new LinkedList<StatementInfo>();
    } else if (qName.equalsIgnoreCase(StatementSetMetadataKey)
        && currentState == State.StatementSet) {
      currentState = State.StatementSetMetadata;
    } else if (qName.equalsIgnoreCase(SourceFileKey)
        && currentState == State.StatementSetMetadata) {
      currentState = State.SourceFile;
    } else if (qName.equalsIgnoreCase(SourceFileCompletePathKey)
        && currentState == State.SourceFile) {
      currentState = State.SourceFileCompletePath;
    } else if (qName.equalsIgnoreCase(JavaInterfaceKey)
        && currentState == State.StatementSetMetadata) {
      currentState = State.JavaInterface;
      // Cleared so that a javaInterface without a name or container child leaves the missing part
      // null.
      javaInterface = null;
      javaPackage = null;
    } else if (qName.equalsIgnoreCase(JavaInterfaceNameKey)
        && currentState == State.JavaInterface) {
      currentState = State.JavaInterfaceName;
      buffer = new StringBuffer();
    } else if (qName.equalsIgnoreCase(JavaInterfaceContainerKey)
        && currentState == State.JavaInterface) {
      currentState = State.JavaInterfaceContainer;
      buffer = new StringBuffer();
    } else if (qName.equalsIgnoreCase(StatementAttributesKey)) {
      String statementBindable = attributes.getValue(IsBindableKey);
      if (statementBindable != null
          && statementBindable.equalsIgnoreCase("false")) {
        statementIsBindable = false;
      } else {
        statementIsBindable = true;
      }
    } else if (qName.equalsIgnoreCase(PackageKey)
        && currentState == State.StatementSet) {
      currentState = State.Package;
      // The package element carries its values as attributes and has no text, so no buffer is
      // started.
      collectionName = attributes.getValue(CollectionNameKey);
      consistencyToken = attributes.getValue(ConsistencyTokenKey);
      packageNameRoot = attributes.getValue(PackageNameRootKey);
      dbPkgVersion = attributes.getValue(DbPkgVersionKey);
      String packageBindable = attributes.getValue(IsBindableKey);
      if (packageBindable != null && packageBindable.equalsIgnoreCase("false")) {
        packageIsBindable = false;
      } else {
        packageIsBindable = true;
      }
    } else if (qName.equalsIgnoreCase(StatementsKey)
        && currentState == State.StatementSet) {
      currentState = State.Statements;
    } else if (qName.equalsIgnoreCase(StatementKey)
        && currentState == State.Statements) {
      // Per-statement values are cleared so nothing leaks from the previous statement. javaMethod
      // and javaMethodSignature are cleared later, when statementMetadata starts.
      currentState = State.Statement;
      expression = null;
      operationType = null;
      oldFormatTraceEntries = false;
      currentSourceInfoLists = null;
      currentSourceInfoList = null;
      sql = null;
      processedSql = null;
      queryTextType = ' ';
      sectionNumber = 0;
      id = attributes.getValue(IdKey);
      // Each statement gets its own map, because the previous statement's StatementInfo still
      // references the old one.
      sourceInfoMap = new HashMap<SourceOpType, List<List<SourceInfo>>>();
      String sectionNumberString = attributes.getValue(SectionNumberKey);
      if (sectionNumberString != null) {
        try {
          // An unparsable value is ignored, leaving sectionNumber at 0.
          sectionNumber = Integer.parseInt(sectionNumberString);
        } catch (NumberFormatException e) {
        } // do nothing
      }
    } else if (qName.equalsIgnoreCase(StatementDescriptorKey)
        && currentState == State.Statement) {
      currentState = State.StatementDescriptor;
    }

    else if (qName.equalsIgnoreCase(PrepareSQLKey)
        && currentState == State.StatementDescriptor) {
      currentState = State.PrepareSQL;
      buffer = new StringBuffer();
      // For example, type="X" gives 'X', while a missing or empty type keeps 'S'.
      queryTextType = 'S'; // SQL unless the type attribute says otherwise
      String queryTextTypeValue = attributes.getValue(ExpressionTypeKey);
      if (queryTextTypeValue != null && queryTextTypeValue.length() > 0) {
        queryTextType = queryTextTypeValue.charAt(0);
      }
      
    }
    else if (currentState == State.StatementDescriptor
        && QueryLanguageTypes.fromExportElementName(qName) != ' ') {
      currentState = State.NonSQLQueryLanguage;
      buffer = new StringBuffer();
      queryTextType = QueryLanguageTypes.fromExportElementName(qName);
    } else if (qName.equalsIgnoreCase(StatementMetadataKey)
        && currentState == State.Statement) {
      currentState = State.StatementMetadata;
      javaMethod = null;
      javaMethodSignature = null;
    } else if (qName.equalsIgnoreCase(JavaMethodKey)
        && currentState == State.StatementMetadata) {
      currentState = State.JavaMethod;
    } else if (qName.equalsIgnoreCase(MethodNameKey)
        && currentState == State.JavaMethod) {
      currentState = State.MethodName;
      buffer = new StringBuffer();
    } else if (qName.equalsIgnoreCase(MethodSignatureKey)
        && currentState == State.JavaMethod) {
      currentState = State.MethodSignature;
      buffer = new StringBuffer();
    } else if (qName.equalsIgnoreCase(SourceCodeLineNumberKey)
        && currentState == State.JavaMethod) {
      currentState = State.SourceCodeLineNumber;
      buffer = new StringBuffer();
    } else if (qName.equalsIgnoreCase(OperationTypeKey)
        && currentState == State.JavaMethod) {
      currentState = State.OperationType;
      buffer = new StringBuffer();
    } else if (qName.equalsIgnoreCase(AnnotationKey)
        && currentState == State.JavaMethod) {
      currentState = State.Annotation;
    } else if (qName.equalsIgnoreCase(UserSqlKey)
        && currentState == State.Annotation) {
      currentState = State.UserSQL;
      buffer = new StringBuffer();
      // 'S' = system sql, 'U' = user sql
      expressionType = 'S';
      String expressionTypeValue = attributes.getValue(ExpressionTypeKey);
      if (expressionTypeValue != null && expressionTypeValue.equalsIgnoreCase(Character.toString('U'))) {
        expressionType = 'U';
      }
    }

    else if (qName.equalsIgnoreCase(TraceInfoKey)
        && currentState == State.StatementMetadata) {
      // After an earlier traceInfo with old-format entries in the same statement, the SQLExecution
      // lists are kept. The single stack was cleared when that traceInfo closed, so each
      // old-format traceInfo adds one new stack to the same list.
      if (!oldFormatTraceEntries) {
        currentSourceInfoList = null;
        currentSourceInfoLists = null;
      }
      currentState = State.TraceInfo;
    } else if (qName.equalsIgnoreCase(SQLDefinitionStackTracesKey)
        && currentState == State.TraceInfo) {
      // Each section starts an empty list, which is stored in the map only if it is non-empty when
      // the section closes. A second section of the same kind replaces the first.
      currentSourceInfoLists = new ArrayList<List<SourceInfo>>();
      currentState = State.SQLDefinitionStackTraces;
    } else if (qName.equalsIgnoreCase(SQLExecutionStackTracesKey)
        && currentState == State.TraceInfo) {
      currentSourceInfoLists = new ArrayList<List<SourceInfo>>();
      currentState = State.SQLExecutionStackTraces;
    } else if (qName.equalsIgnoreCase(TraceKey)
        && (currentState == State.SQLDefinitionStackTraces
        || currentState == State.SQLExecutionStackTraces)) {
      // Remembered so that the closing trace returns to the section it came from.
      traceReturnState = currentState;
      currentState = State.Trace;
      currentSourceInfoList = new ArrayList<SourceInfo>();
    } else if (qName.equalsIgnoreCase(TraceEntryKey)
        && (currentState == State.TraceInfo || currentState == State.Trace)) {
      // Old format: entries sit directly in traceInfo. The list of stacks is registered under
      // SQLExecution immediately, and a single stack is created on the first entry and appended to
      // it.
      if (currentState == State.TraceInfo) {
        oldFormatTraceEntries = true;
        if (currentSourceInfoLists == null) {
          currentSourceInfoLists = new ArrayList<List<SourceInfo>>();
          sourceInfoMap.put(SourceOpType.SQLExecution, currentSourceInfoLists);
        }
        if (currentSourceInfoList == null) {
          currentSourceInfoList = new ArrayList<SourceInfo>();
          currentSourceInfoLists.add(currentSourceInfoList);
        }
      }
      currentState = State.TraceEntry;
      // Passed to SourceInfo as a string; absence counts as "false".
      String isNativeString = attributes.getValue(IsNativeKey);
      if (isNativeString == null) {
        isNativeString = "false";
      }

      String packageName = attributes.getValue(ContainingPkgKey);
      // -1 when lineNo is missing or not an integer.
      int lineNumber = -1;
      try {
        String strLineNumber = attributes.getValue(LineNoKey);
        if (strLineNumber != null) {
          lineNumber = Integer.parseInt(attributes.getValue(LineNoKey));
        }
      } catch (NumberFormatException e) {
        lineNumber = -1;
      }

      // The file path joins the containing package as a path with the file name. For example,
      // containingPkg "a.b" and fileName "C.java" give "a/b/C.java".
      SourceInfo stackTrace = new SourceInfo(null, packageName,
          attributes.getValue(ClassFileKey),
          attributes.getValue(MethodKey), null, getFilePath(packageName,
              attributes.getValue(FileNameKey)), lineNumber, isNativeString, null, null);
      currentSourceInfoList.add(stackTrace);
    }

    else if (qName.equalsIgnoreCase(ExecutionRecordsKey)
        && currentState == State.TraceEntry) {
      currentState = State.ExecutionRecords;
    } else if (qName.equalsIgnoreCase(RunKey)
        && currentState == State.ExecutionRecords) {

      // Times default to 0. If begin parses but end does not, the parsed begin is kept and end
      // stays 0, because begin is assigned before the failing parse.
      long beginTime = 0;
      long endTime = 0;
      try {
        String strEntry = attributes.getValue(BeginAttribute);
        if (strEntry != null) {
          beginTime = Long.parseLong(strEntry);
        }
        String strExit = attributes.getValue(EndAttribute);
        if (strExit != null) {
          endTime = Long.parseLong(strExit);
        }
      } catch (NumberFormatException e) {
        // do nothing
      }
      // The enclosing traceEntry has already appended its SourceInfo, so the list is non-empty and
      // the last element is that entry. Each run adds one PerformanceInfo under the key "Default".
      int lastElementIndex = currentSourceInfoList.size() - 1;
      PerformanceInfo pi = new PerformanceInfo();
      pi.setEntry(beginTime);
      pi.setExit(endTime);
      currentSourceInfoList.get(lastElementIndex).addPerformanceInfo(
          "Default", pi);
      currentState = State.Run;
    }

    else if (qName.equalsIgnoreCase(ProcessedSQLKey)
        && currentState == State.StatementMetadata) {
      currentState = State.ProcessedSQLInStmtMetadata;
      buffer = new StringBuffer();
    } else if (qName.equalsIgnoreCase(ProcessedSQLKey)
        && currentState == State.StatementDescriptor) {
      currentState = State.ProcessedSQLInStmtDescriptor;
      buffer = new StringBuffer();
    }

    else if ((qName.equalsIgnoreCase(NamedNativeQueryKey) || qName.equalsIgnoreCase(NamedQueryKey))
        && currentState == State.StatementMetadata) {
      // Keeps the tag as written, so it records whether the definition came from namedQuery or
      // namedNativeQuery.
      queryNameType = qName;
      currentState = State.NamedQuery;
      path = null;
      lineNumber = -1;
      queryName = null;
    }
    else if (qName.equalsIgnoreCase(DefinedInFileKey)
        && (currentState == State.NamedQuery || currentState == State.Entity)) {
      // The line comes from an attribute and the path from the element's text; javaInterface and
      // javaPackage become null because a file gives no class.
      definedInReturnState = currentState;
      currentState = State.DefinedInFile;
      path = null;
      javaInterface = null;
      javaPackage = null;
      lineNumber = -1;
      String lineNumberAttribute = attributes.getValue(LineNumberKey);
      if (lineNumberAttribute != null) {
        try {
          lineNumber = Integer.parseInt(lineNumberAttribute);
        }
        catch (NumberFormatException e) {
          lineNumber = -1;
        }
      }
      buffer = new StringBuffer();
    }
    else if (qName.equalsIgnoreCase(NamedQueryNameKey)
        && currentState == State.NamedQuery) {
      currentState = State.NQ_Name;
      buffer = new StringBuffer();
    }
    else if (qName.equalsIgnoreCase(DefinedInClassKey)
        && (currentState == State.NamedQuery || currentState == State.Entity)) {
      // The element's text is a qualified class name, which endElement splits into path, package
      // and class.
      definedInReturnState = currentState;
      currentState = State.DefinedInClass;
      buffer = new StringBuffer();

      path = null;
      javaInterface = null;
      javaPackage = null;
      lineNumber = -1;
    }
    else if (qName.equalsIgnoreCase(EntityKey)
        && currentState == State.StatementMetadata) {
      // javaInterface and javaPackage are not cleared here; they keep the set's values unless a
      // definedIn element changes them.
      currentState = State.Entity;
      path = null;
      methodName = null;
      lineNumber = -1;
    }
    else if (qName.equalsIgnoreCase(EntityOperationKey)
        && currentState == State.Entity) {
      currentState = State.EntityOperation;
      buffer = new StringBuffer();
    }

  }

  /**
   * SAX may split one text node across several calls, so text is appended rather than assigned.
   * Text outside a collecting element is dropped while buffer is null.
   */
  @Override
  public void characters(char[] ch, int start, int length) {
    if (buffer != null)
      buffer.append(ch, start, length);
  }

  /**
   * Each branch checks the state the matching startElement entered, then returns to that element's
   * parent state. An end tag seen in any other state changes nothing.
   */
  @Override
  public void endElement(
      String namespaceURI, String localname,
      String qName)
          throws SAXException {
    if (qName.equalsIgnoreCase(ProgramSetKey)
        && currentState == State.ProgramSet) {
      currentState = State.None;
    } else if (qName.equalsIgnoreCase(OriginType)
        && currentState == State.OriginType) {
      metadataSource = buffer.toString();
      currentState = State.Origin;
    } else if (qName.equalsIgnoreCase(OriginKey)
        && currentState == State.Origin) {
      currentState = State.ProgramSet;
    } else if (qName.equalsIgnoreCase(StatementSetKey)
        && currentState == State.StatementSet) {
      // Every statement in the set is reported with the set-level package, origin and insertOnly
      // values. A listener failure is printed and stops the parse as a SAXException; statements
      // reported before it are not undone.
      if (listener != null) {
        if (statementList != null) {
          Iterator<StatementInfo> iterator = statementList.iterator();
          while (iterator.hasNext()) {
            StatementInfo statementInfo = iterator.next();
            try {
              listener.updateSQL(metadataSource,
                  statementInfo.getSourceInfoMap(),
                  statementInfo.getExpression(), statementInfo.getSql(),
                  statementInfo.getProcessedSql(), packageNameRoot,
                  collectionName, consistencyToken,
                  statementInfo.getSectionNumber(), dbPkgVersion, packageIsBindable,
                  statementInfo.getExpressionType(), insertOnly,
                  statementInfo.getQueryTextType(), statementInfo.getId(),
                  statementInfo.isBindable());
            } catch (MetadataException e) {
              e.printStackTrace();
              throw new SAXException("cannot parse metadata", e);
            }
          }
        }
      }
      currentState = State.ProgramSet;
    } else if (qName.equalsIgnoreCase(StatementSetMetadataKey)
        && currentState == State.StatementSetMetadata) {
      currentState = State.StatementSet;
    } else if (qName.equalsIgnoreCase(SourceFileKey)
        && currentState == State.SourceFile) {
      currentState = State.StatementSetMetadata;
    } else if (qName.equalsIgnoreCase(SourceFileCompletePathKey)
        && currentState == State.SourceFileCompletePath) {
      currentState = State.StatementSetMetadata;
    } else if (qName.equalsIgnoreCase(StatementsKey)
        && currentState == State.Statements) {
      currentState = State.StatementSet;
    } else if (qName.equalsIgnoreCase(PackageKey)
        && currentState == State.Package) {
      currentState = State.StatementSet;
    } else if (qName.equalsIgnoreCase(JavaInterfaceKey)
        && currentState == State.JavaInterface) {
      currentState = State.StatementSetMetadata;
      // Derives the interface's file path once per set; later fallback stacks refer to it.
      interfaceFileName = getInterfaceFile(javaPackage, javaInterface + ".java");
      // Saved so that named queries and entities can overwrite javaInterface and javaPackage and
      // then restore them.
      setJavaInterface = javaInterface;
      setJavaPackage = javaPackage;
    } else if (qName.equalsIgnoreCase(JavaInterfaceNameKey)
        && currentState == State.JavaInterfaceName) {
      currentState = State.JavaInterface;
      // A trailing ".java" is removed from the name, e.g. "Dao.java" becomes "Dao".
      javaInterface = getClassName(buffer.toString());
      buffer = null;
    } else if (qName.equalsIgnoreCase(JavaInterfaceContainerKey)
        && currentState == State.JavaInterfaceContainer) {
      currentState = State.JavaInterface;
      javaPackage = buffer.toString();
      buffer = null;
    } else if (qName.equalsIgnoreCase(StatementKey)
        && currentState == State.Statement) {
      currentState = State.Statements;
      // When no traceInfo stack lists were started for this statement but a javaMethod was read, a
      // single-entry stack is built from the method's package, interface, name, signature, file
      // and line.
      if ((currentSourceInfoLists == null) && (javaMethod != null)) {
        // operationType is reset at the start of each statement, so it is null here unless this
        // statement has an operationType element.
        if (operationType == null) {
          // if we don't know from annotation what it should be, assume SQLExecution
          operationType = SourceOpType.SQLExecution;
        }
        ArrayList<SourceInfo> sourceInfoList = new ArrayList<SourceInfo>();
        sourceInfoList.add(new SourceInfo(null, javaPackage, javaInterface,
                                          javaMethod, javaMethodSignature,
                                          interfaceFileName, methodLineNumber, "false", null, null));
        List<List<SourceInfo>> sourceInfoLists = new ArrayList<List<SourceInfo>>();
        sourceInfoLists.add(sourceInfoList);
        sourceInfoMap = new HashMap<SourceOpType, List<List<SourceInfo>>>();
        sourceInfoMap.put(operationType, sourceInfoLists);
      }
      // The statement is only queued here; it is reported when the enclosing statementSet closes.
      statementList.add(new StatementInfo(expression, sql, processedSql,
          sourceInfoMap, statementIsBindable, expressionType,
          queryTextType, sectionNumber, id));

      // old trace entries?
      if (oldFormatTraceEntries) {
        currentSourceInfoLists = null;
        currentSourceInfoList = null;
      }

    } else if (qName.equalsIgnoreCase(StatementDescriptorKey)
        && currentState == State.StatementDescriptor) {
       currentState = State.Statement;
    } else if (qName.equalsIgnoreCase(PrepareSQLKey)
        && currentState == State.PrepareSQL) {
      currentState = State.StatementDescriptor;
      // The full raw text is kept, including surrounding whitespace.
      sql = buffer.toString();
    } else if (currentState == State.NonSQLQueryLanguage
        && QueryLanguageTypes.fromExportElementName(qName) != ' ') {
      currentState = State.StatementDescriptor;
      sql = buffer.toString();
    } else if (qName.equalsIgnoreCase(StatementMetadataKey)
        && currentState == State.StatementMetadata) {
      currentState = State.Statement;
    } else if (qName.equalsIgnoreCase(TraceInfoKey)
        && (currentState == State.TraceInfo || currentState == State.Trace)) {
      if (oldFormatTraceEntries) {
        currentSourceInfoList = null;
      }
      currentState = State.StatementMetadata;
    } else if (qName.equalsIgnoreCase(TraceEntryKey)
        && currentState == State.TraceEntry) {
      // Old-format entries belong directly to traceInfo, and newer ones belong to a trace.
      if (oldFormatTraceEntries) {
        currentState = State.TraceInfo;
      } else {
        currentState = State.Trace;
      }
    } else if (qName.equalsIgnoreCase(TraceKey)
        && currentState == State.Trace) {
      // Traces with no entries are dropped.
      if (currentSourceInfoList.size() > 0) {
        currentSourceInfoLists.add(currentSourceInfoList);
      }
      currentState = traceReturnState;
    } else if (qName.equalsIgnoreCase(RunKey)
        && currentState == State.Run) {
      currentState = State.ExecutionRecords;
    } else if (qName.equalsIgnoreCase(ExecutionRecordsKey)
        && currentState == State.ExecutionRecords) {
      currentState = State.TraceEntry;
    } else if (qName.equalsIgnoreCase(SQLDefinitionStackTracesKey)
        && currentState == State.SQLDefinitionStackTraces) {
      currentState = State.TraceInfo;
      // Empty sections are left out of the map.
      if (currentSourceInfoLists.size() > 0) {
        sourceInfoMap.put(SourceOpType.SQLPrepare, currentSourceInfoLists);
      }
    } else if (qName.equalsIgnoreCase(SQLExecutionStackTracesKey)
        && currentState == State.SQLExecutionStackTraces) {
      currentState = State.TraceInfo;
      if (currentSourceInfoLists.size() > 0) {
        sourceInfoMap.put(SourceOpType.SQLExecution, currentSourceInfoLists);
      }
    } else if (qName.equalsIgnoreCase(JavaMethodKey)
        && currentState == State.JavaMethod) {
      currentState = State.StatementMetadata;
    } else if (qName.equalsIgnoreCase(MethodNameKey)
        && currentState == State.MethodName) {
      currentState = State.JavaMethod;
      javaMethod = buffer.toString();
    } else if (qName.equalsIgnoreCase(MethodSignatureKey)
        && currentState == State.MethodSignature) {
      // For example, "void find(int, String)" becomes "(int, String)". Text without '(' leaves the
      // signature unchanged, which is null after statementMetadata starts.
      String fullSignature = buffer.toString();
      // keep only the parameter part of the signature:
      int parenIndex = fullSignature.indexOf('(');
      if (parenIndex >= 0) {
        javaMethodSignature = fullSignature.substring(parenIndex);
      }
      currentState = State.JavaMethod;
    } else if (qName.equalsIgnoreCase(SourceCodeLineNumberKey)
        && currentState == State.SourceCodeLineNumber) {
      currentState = State.JavaMethod;
      try {
        // Integer.parseInt does not trim, so text with surrounding whitespace such as " 12 " fails
        // and gives -1.
        methodLineNumber = Integer.parseInt(buffer.toString());
      } catch (NumberFormatException e) {
        methodLineNumber = -1;
      }
      buffer = null;
    } else if (qName.equalsIgnoreCase(OperationTypeKey)
        && currentState == State.OperationType) {
      currentState = State.JavaMethod;
      // Becomes the map key for the fallback stack built when the statement closes.
      operationType = SourceOpType.fromSQLString(buffer.toString());
      buffer = null;
    } else if (qName.equalsIgnoreCase(AnnotationKey)
        && currentState == State.Annotation) {
      currentState = State.JavaMethod;
    } else if (qName.equalsIgnoreCase(UserSqlKey)
        && currentState == State.UserSQL) {
      currentState = State.Annotation;
      expression = buffer.toString();
      buffer = null;
    } else if (qName.equalsIgnoreCase(ProcessedSQLKey)
        && currentState == State.ProcessedSQLInStmtMetadata) {
      currentState = State.StatementMetadata;
      processedSql = buffer.toString();
      buffer = null;
    } else if (qName.equalsIgnoreCase(ProcessedSQLKey)
        && currentState == State.ProcessedSQLInStmtDescriptor) {
      currentState = State.StatementDescriptor;
      processedSql = buffer.toString();
      buffer = null;
    } else if ((qName.equalsIgnoreCase(NamedNativeQueryKey) || qName.equalsIgnoreCase(NamedQueryKey))
        && currentState == State.NamedQuery) {
      // A Definition entry is added only when a definedInFile or definedInClass gave a path. It
      // records the query name and tag with that file and line.
      if (path != null) {
        // record where the named query is defined
        List<List<SourceInfo>> sourceInfoLists = sourceInfoMap.get(SourceOpType.Definition);
        if (sourceInfoLists == null) {
          sourceInfoLists = new ArrayList<List<SourceInfo>>();
          sourceInfoMap.put(SourceOpType.Definition, sourceInfoLists);
        }
        List<SourceInfo> stack = new ArrayList<SourceInfo>();
        stack.add(new SourceInfo(null, javaPackage, javaInterface,
                                 null, null, path, lineNumber, "false", queryName,
                                 queryNameType));
        sourceInfoLists.add(stack);
      }
      queryName = null;
      queryNameType = null;
      // Restores the set-level interface and package that the definedIn element may have replaced.
      javaInterface = setJavaInterface;
      javaPackage = setJavaPackage;
      currentState = State.StatementMetadata;
    }
    else if (qName.equalsIgnoreCase(NamedQueryNameKey)
        && currentState == State.NQ_Name) {
         currentState = State.NamedQuery;
         queryName = buffer.toString();
         buffer = null;
    }
    else if (qName.equalsIgnoreCase(DefinedInFileKey)
        && currentState == State.DefinedInFile) {
      currentState = definedInReturnState;
      definedInReturnState = null;
      // The file text is used as the path as is, with no ".java" added.
      path = buffer.toString();
      buffer = null;
    }
    else if (qName.equalsIgnoreCase(DefinedInClassKey)
        && currentState == State.DefinedInClass) {
      currentState = definedInReturnState;
      definedInReturnState = null;
      String qualifiedClassName = buffer.toString();
      // For example, "com.x.Order" gives path "com/x/Order.java", package "com.x" and class
      // "Order". A name with no dot, such as "Order", gives path "Order.java" with both package
      // and class null.
      path = convertToPath(qualifiedClassName);
      if (!path.endsWith(".java")) {
        path += ".java";
      }
      javaPackage = getPackageFromQualifiedClassName(qualifiedClassName);
      javaInterface = getClassFromQualifiedClassName(qualifiedClassName);
      buffer = null;
    }
    else if (qName.equalsIgnoreCase(EntityOperationKey)
        && currentState == State.EntityOperation) {
      // Used below as the entity stack's method name and, when no line is known, to derive its
      // line number.
      methodName = buffer.toString();
      buffer = null;
      currentState = State.Entity;
    }
    else if (qName.equalsIgnoreCase(EntityKey)
        && currentState == State.Entity) {
      // add it to sourceInfoMap with definition.
      List<List<SourceInfo>> sourceInfoLists = sourceInfoMap.get(SourceOpType.Definition);
      if (sourceInfoLists == null) {
        sourceInfoLists = new ArrayList<List<SourceInfo>>();
        sourceInfoMap.put(SourceOpType.Definition, sourceInfoLists);
      }
      List<SourceInfo> stack = new ArrayList<SourceInfo>();
      // With no line known, the operation name's hash stands in, made non-positive so it cannot be
      // mistaken for a real line. A hash of 2000 becomes -2000, and a hash of -75 stays -75.
      if ((lineNumber == -1) && (methodName != null)) {
        lineNumber = methodName.hashCode();
        if (lineNumber > 0) { // make the derived line number negative:
          lineNumber = lineNumber * -1;
        }
      }
      stack.add(new SourceInfo(null, javaPackage, javaInterface,
          methodName, null, path, lineNumber, "false", null, null));
      sourceInfoLists.add(stack);
      javaInterface = setJavaInterface;
      javaPackage = setJavaPackage;
      currentState = State.StatementMetadata;
    }
  }

  // does not know if package name is a class-containing interface or not
  private String getFilePath(String packageName, String filename) {
    return convertToPath(packageName) + "/" + filename;
  }

  // converts a package name into a relative path
  private String convertToPath(String packageName) {
    if (packageName == null) {
      return null;
    }
    return packageName.replace('.', '/');
  }

  /**
   * With no package, the bare file name is returned.
   */
  private String getInterfaceFile(String packageName, String filename) {
    if (packageName == null) {
      return filename;
    }
    else {
      return convertToPath(packageName) + "/" + filename;
    }
  }

  /**
   * The suffix check is case-sensitive, so "Foo.JAVA" is returned unchanged.
   */
  private String getClassName(String name) {
    if (name.endsWith(".java")) {
      return name.substring(0, name.length()-".java".length());
    }
    else {
      return name;
    }
  }

  /**
   * Everything before the last dot, e.g. "a.b.C" gives "a.b". No dot, or a dot only at index 0,
   * gives null.
   */
  private String getPackageFromQualifiedClassName(String name) {
    int packageNameEnd = name.lastIndexOf(".");
    String packageName = null;
    if (packageNameEnd > 0) {
      packageName = name.substring(0, packageNameEnd);
    }
    return packageName;
  }

  /**
   * Everything after the last dot, e.g. "a.b.C" gives "C". The same null cases as the package
   * helper apply, so "C" alone gives null.
   */
  private String getClassFromQualifiedClassName(String name) {
    int packageNameEnd = name.lastIndexOf(".");
    String className = null;
    if (packageNameEnd > 0) {
      className = name.substring(packageNameEnd+1);
    }
    return className;
  }

  /**
   * Each value names the element the handler is currently inside; trace-related states can be
   * entered from more than one parent.
   */
  private enum State {
    None, ProgramSet,

    Origin, OriginType,

    StatementSet, StatementSetMetadata, SourceFile, SourceFileName, SourceFileContainer, SourceFileCompletePath,

    JavaInterface, JavaInterfaceName, JavaInterfaceContainer,

    Package,

    Statements,

    Statement, StatementDescriptor, PrepareSQL,
    NonSQLQueryLanguage, ProfilerPrepareSQL, StatementAttributes,
    ProcessedSQLInStmtDescriptor,

    StatementMetadata, ProcessedSQLInStmtMetadata,

    JavaMethod, MethodName, MethodSignature, SourceCodeLineNumber, OperationType, Annotation, UserSQL,

    // traceInfo; may also directly hold old format trace entries
    TraceInfo,
    // stack trace sections inside traceInfo:
    SQLDefinitionStackTraces, SQLExecutionStackTraces,
    // a single trace and its entries
    Trace, TraceEntry, ExecutionRecords, Run,

    NamedQuery, NQ_Name, DefinedInClass, DefinedInFile,

    Entity, EntityName, EntityOperation }

  /**
   * Values captured for one statement when its element closes, kept until the statement set is
   * reported. The source map is held by reference.
   */
  private static class StatementInfo {
    private String expression;
    private String sql;
    private String processedSql;
    private HashMap<SourceOpType, List<List<SourceInfo>>> sourceInfoMap = new HashMap<SourceOpType, List<List<SourceInfo>>>();
    private boolean isBindable;
    private char expressionType;

    private char queryTextType;
    private int sectionNumber;
    private String id;

    public StatementInfo(String expression, String sql, String processedSql,
        HashMap<SourceOpType, List<List<SourceInfo>>> sourceInfoMap, boolean isBindable,
                         char expressionType, char queryTextType, int sectionNumber, String id) {
      this.expression = expression;
      this.sql = sql;
      this.processedSql = processedSql;
      this.sourceInfoMap = sourceInfoMap;
      this.isBindable = isBindable;
      this.expressionType = expressionType;

      this.queryTextType = queryTextType;
      this.sectionNumber = sectionNumber;
      this.id = id;
    }

    public String getExpression() {
      return expression;
    }

    public String getSql() {
      return sql;
    }

    public String getProcessedSql() {
      return processedSql;
    }

    public HashMap<SourceOpType, List<List<SourceInfo>>> getSourceInfoMap() {
      return sourceInfoMap;
    }

    public boolean isBindable() {
      return isBindable;
    }

    public char getExpressionType() {
      return expressionType;
    }

    public char getQueryTextType() {
      return queryTextType;
    }

    public int getSectionNumber() {
      return sectionNumber;
    }

    public void setSectionNumber(int sectionNumber) {
      this.sectionNumber = sectionNumber;
    }

    public String getId() {
      return id;
    }
  }
}
