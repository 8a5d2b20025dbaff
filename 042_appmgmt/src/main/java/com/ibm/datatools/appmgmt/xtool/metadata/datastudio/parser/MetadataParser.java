/*
 * Reads a metadata XML document with a SAX handler and turns each statement it describes into a
 * call on a MetadataListener, passing the SQL text, the package binding details and the source
 * locations tied to that statement. startElement and endElement drive a hand-written state machine
 * over the State enum: each element is acted on only when it appears under the expected parent
 * state, and closing it returns to that parent. Text is gathered in the shared buffer between an
 * element's start and end, then copied into instance fields. At each statement end those fields
 * are frozen into a StatementInfo queued on statementList, and every queued statement is reported
 * when the enclosing statementSet closes. All parse state lives in this object's fields, so one
 * instance serves one parse at a time, reused through repeated parse calls.
 */
package com.ibm.datatools.appmgmt.xtool.metadata.datastudio.parser;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.metadata.finder.Constants;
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

/**
 * Parser to parse the metadata xml file for sql and associate them to source elements.
 *
 * Threading Information: This class is designed for single threaded usage.
 */
public class MetadataParser extends DefaultHandler {
    /**
     * Built once by the constructor and reused for every parse call, with this object passed to it
     * as the content handler.
     */
    private javax.xml.parsers.SAXParser parser = null;
    
    /**
     * Element and attribute names below are compared with equalsIgnoreCase against the qualified
     * name, so letter case in the document does not matter. Some values repeat, such as "name",
     * because the current state, or whether it is read as an attribute, decides which one applies.
     */
    private static final String ProgramSetKey = "programSet";
    private static final String OriginKey = "origin";
    private static final String OriginType = "originType";
    private static final String StatementSetKey = "statementSet";
    private static final String StatementSetMetadataKey = "statementSetMetadata";
    private static final String SourceFileKey = "sourceFile";
    private static final String SourceFileCompletePathKey = "completePath";
    private static final String JavaInterfaceKey = "javaInterface";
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
    
    /**
     * Attribute names read from traceEntry, package and statement elements.
     */
    private static final String ConsistencyTokenKey = "consistencyToken";
    private static final String ClassFileKey = "classFile";
    private static final String FileNameKey = "fileName";
    private static final String LineNoKey = "lineNo";
    private static final String MethodKey = "method";
    private static final String ContainingPkgKey = "containingPkg";
    private static final String IsNativeKey = "isNative";
    private static final String SectionNumberKey = "sectionNumber";
    private static final String DbPkgVersionKey = "version";
    private static final String JavaMethodKey = "javaMethod";
    private static final String MethodNameKey = "methodName";
    private static final String SourceCodeLineNumberKey = "sourceCodeLineNumber";
    private static final String OperationTypeKey = "operationType";
    private static final String AnnotationKey = "annotation";
    private static final String UserSqlKey = "sql";
    
    /**
     * isBindable is read both on statementAttributes and on package; type is read on the sql
     * element to pick the expression type.
     */
    private static final String IsBindableKey = "isBindable";
    private static final String StatementAttributesKey = "statementAttributes";
    private static final String ExpressionTypeKey = "type";
    private static final String ProcessedSQLKey = "processedSql";
    
    /**
     * Elements that record where a query or entity is defined; they feed the Definition entry of a
     * statement's source map.
     */
    private static final String NamedNativeQueryKey = "namedNativeQuery";
    private static final String NamedQueryKey = "namedQuery";
    private static final String DefinedInClassKey = "definedInClass";
    private static final String DefinedInFileKey = "definedInFile";
    private static final String EntityKey = "entity";
    private static final String EntityOperationKey = "operation";
    
    /**
     * Attribute on definedInFile carrying its line number.
     */
    private static final String LineNumberKey = "line";
    
    /**
     * Turns off DTD loading, validation and external entity resolution before building the parser.
     * setFeature throws if the factory does not recognise or support a feature, and that aborts
     * construction.
     */
    public MetadataParser() throws SAXException, ParserConfigurationException{
        SAXParserFactory spf = SAXParserFactory.newInstance();
        //we don't need validation against the DTD now
        spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        spf.setFeature("http://xml.org/sax/features/validation", false);
        //do not resolve external entities
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser = spf.newSAXParser();
    }
    
    /**
     * Runs one parse with this object receiving the SAX callbacks; statements are reported as each
     * statementSet closes, so by the time this returns every complete set has been delivered. A
     * null listener is allowed: statements are still collected but never reported. insertOnly is
     * handed unchanged to every updateSQL call.
     */
    public void parse(InputStream is, MetadataListener listener, boolean insertOnly) throws SAXException, IOException {
        // Only the state, listener, insert flag and trace format flag are reset per parse. Other
        // fields keep their values from earlier calls.
        this.currentState = State.None;
        this.oldFormatTraceEntries = false;
        this.listener = listener;
        this.insertOnly = insertOnly;
        // On a parse or I/O failure the state reached is written to standard error and the same
        // exception is rethrown. Sets already reported stay reported, and currentState is left
        // where it stopped until the next parse resets it.
        try {
            parser.parse(is, this);
        } catch (SAXException e){
            System.err.println("state is " + currentState.name());
            throw e;
        }
        catch (IOException e) {
            System.err.println("state is " + currentState.name());
            throw e;
        }
    }
    
    /**
     * Position in the document; every start and end handler checks it before acting.
     */
    private State currentState;
    /**
     * Holds NamedQuery or Entity while a definedInFile or definedInClass element is open, so its
     * end can return to whichever parent it came from.
     */
    private State definedInReturnState = null;
    private MetadataListener listener;
    /**
     * Receives character data only while non-null; each text-bearing element gives it a fresh
     * StringBuffer at its start.
     */
    StringBuffer buffer;
    
    /**
     * Frames of the stack trace being read.
     */
    private ArrayList<SourceInfo> currentSourceInfoList = null;
    /**
     * Source locations of the current statement keyed by operation type. A new map is made at each
     * statement start and handed by reference to that statement's StatementInfo.
     */
    private HashMap<Constants.SourceOpType, List<List<SourceInfo>>> sourceInfoMap = null;
    /**
     * Stack traces gathered for the current trace container; null means no trace data has been
     * started for this statement.
     */
    private List<List<SourceInfo>> currentSourceInfoLists = null;
    
    //to handle the case where the trace entries are directly under the traceinfo tag (older format)
    private boolean oldFormatTraceEntries = false;
    
    /**
     * Snapshot of one parsed statement, kept until its statementSet ends. sectionNumber is not a
     * constructor argument; endElement assigns it straight after construction.
     */
    private static class StatementInfo {
        /**
         * expression as retrieved from the metadata xml file
         */
        private String expression;
        private String sql;
        private String processedSql;
        /**
         * The initial empty map is replaced by the constructor argument, which is stored as given
         * rather than copied.
         */
        private HashMap<Constants.SourceOpType, List<List<SourceInfo>>> sourceInfoMap = new HashMap<Constants.SourceOpType, List<List<SourceInfo>>>();
        private boolean isBindable;
        private char expressionType;
        private int sectionNumber;
        
        public StatementInfo(String aExpression, String aSql, String aProcessedSql, HashMap<Constants.SourceOpType, List<List<SourceInfo>>> sourceInfoMap, boolean isBindable, char expressionType){
            this.expression = aExpression;
            this.sql = aSql;
            this.processedSql = aProcessedSql;
            this.sourceInfoMap = sourceInfoMap;
            this.isBindable = isBindable;
            this.expressionType = expressionType;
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
        
        public HashMap<Constants.SourceOpType, List<List<SourceInfo>>> getSourceInfoMap() {
            return sourceInfoMap;
        }
        
        public boolean isBindable() {
            return isBindable;
        }
        
        public char getExpressionType() {
            return expressionType;
        }
    }
    
    /**
     * Text of the sql element under an annotation; stays null when the statement has none.
     */
    private String expression;
    /**
     * Text of the prepareSql element.
     */
    private String sql;
    
	/**
	 * Package attributes. They are not cleared between statement sets, so a set without a package
	 * element reuses the last values read.
	 */
	private String packageNameRoot;
	private String collectionName;
    private String consistencyToken;
    /**
     * Set from a statement's sectionNumber attribute; 0 when it is not a number, unchanged when it
     * is absent.
     */
    private int sectionNumber;
    private String dbPkgVersion;
    /**
     * Source path of a named query or entity definition; null until a definedInFile or
     * definedInClass element supplies it.
     */
    private String path;
    
    //name of the java interface
    private String javaInterface;
    
    //name of the java package (container)
    private String javaPackage;
    private String javaMethod;
    /**
     * Text of originType, passed as the first argument of every updateSQL call.
     */
    private String metadataSource;
    
    //path of the file containing the Java interface
    private String interfaceFileName;
    
    /**
     * A statement is reported with its package details only when both flags are true.
     */
    private boolean packageIsBindable;
    private boolean statementIsBindable;
    /**
     * Entity operation text, used as the method of an entity's definition location.
     */
    private String methodName;
    
    private LinkedList<StatementInfo> statementList;
    
    /**
     * Shared line number for the current source location, with -1 meaning unknown. It is filled
     * from sourceCodeLineNumber, from the line attribute of definedInFile, or derived for an
     * entity.
     */
    private int lineNumber;
    /**
     * Set from operationType text; when still null at the end of a statement that names a
     * javaMethod, SQLExecution is used.
     */
    private Constants.SourceOpType operationType = null;
   	/**
   	 * 'U' when the sql element's type attribute is U, otherwise 'S'.
   	 */
   	private char expressionType;
    boolean insertOnly = false;
    /**
     * Text of the processedSql element under statementMetadata.
     */
    private String processedSql;
    
    /**
     * SAX calls this at the start of every parse, so both binding flags default to true until a
     * package or statementAttributes element says otherwise.
     */
    public void startDocument() {
        // default value.
        this.statementIsBindable = true;
        this.packageIsBindable = true;
    }
    
    /**
     * Moves to a child state only when the element name matches and the current state is the
     * expected parent. An element that fits nowhere leaves the state as is, so its own children
     * are then matched against the enclosing state; a statement element outside statements, for
     * example, is ignored. Most branches that enter a new child also reset the fields that child
     * will fill.
     */
    public void startElement(String namespaceURI, String localname, String qName, Attributes attributes) {
        if (qName.equalsIgnoreCase(ProgramSetKey) && this.currentState == State.None){
            this.currentState = State.ProgramSet;
        }
        else if (qName.equalsIgnoreCase(OriginKey) && this.currentState == State.ProgramSet){
            this.currentState = State.Origin;
        }
        else if (qName.equalsIgnoreCase(OriginType) && this.currentState == State.Origin){
            this.currentState = State.OriginType;
            buffer = new StringBuffer();
        }
        else if (qName.equalsIgnoreCase(StatementSetKey) && currentState == State.ProgramSet ){
            currentState = State.StatementSet;
            // A new list per statementSet, so each statement is reported once, with the set that
            // held it.
            statementList = new LinkedList<StatementInfo>();
        }
        else if (qName.equalsIgnoreCase(StatementSetMetadataKey) && currentState == State.StatementSet){
            currentState = State.StatementSetMetadata;
        }
        else if (qName.equalsIgnoreCase(SourceFileKey) && currentState == State.StatementSetMetadata){
            currentState = State.SourceFile;
        }
        else if (qName.equalsIgnoreCase(SourceFileCompletePathKey) && currentState == State.SourceFile){
            currentState = State.SourceFileCompletePath;
        }
        else if (qName.equalsIgnoreCase(JavaInterfaceKey) && currentState == State.StatementSetMetadata){
            currentState = State.JavaInterface;
        }
        else if (qName.equalsIgnoreCase(JavaInterfaceNameKey) && currentState == State.JavaInterface){
            currentState = State.JavaInterfaceName;
            buffer = new StringBuffer();
        }
        else if (qName.equalsIgnoreCase(JavaInterfaceContainerKey) && currentState == State.JavaInterface){
            currentState = State.JavaInterfaceContainer;
            buffer = new StringBuffer();
        }
        else if (qName.equalsIgnoreCase(StatementAttributesKey)) {
            String isBindable = attributes.getValue(IsBindableKey);
            if (isBindable != null && isBindable.equalsIgnoreCase("false")) {
                this.statementIsBindable = false;
            }
            else {
                this.statementIsBindable = true;
            }
        }
        else if (qName.equalsIgnoreCase(PackageKey) && currentState == State.StatementSet){
            currentState = State.Package;
            // Missing attributes come back as null and are passed on to the listener as such.
            collectionName = attributes.getValue(CollectionNameKey);
            consistencyToken = attributes.getValue(ConsistencyTokenKey);
            packageNameRoot = attributes.getValue(PackageNameRootKey);
            this.dbPkgVersion = attributes.getValue(DbPkgVersionKey);
            
            String isBindable = attributes.getValue(IsBindableKey);
            if (isBindable != null && isBindable.equalsIgnoreCase("false")) {
                this.packageIsBindable = false;
            }
            else {
                this.packageIsBindable = true;
            }
        }
        else if (qName.equalsIgnoreCase(StatementsKey) && currentState == State.StatementSet){
            currentState = State.Statements;
        }
        else if (qName.equalsIgnoreCase(StatementKey) && currentState == State.Statements){
            currentState = State.Statement;
            // A sectionNumber of "12" gives 12 and "x" gives 0; when the attribute is absent the
            // previous value is kept.
            String sectionNumberString = attributes.getValue(SectionNumberKey);
            if (sectionNumberString != null) {
                try {
                    sectionNumber = Integer.parseInt(sectionNumberString);
                }
                catch(NumberFormatException e) {
                    sectionNumber = 0;
                }
            }
            // Clears what the previous statement left behind, including a fresh source map so no
            // locations carry over between statements.
            expression = null;
            sql = null;
            processedSql = null;
            sourceInfoMap = new HashMap<Constants.SourceOpType, List<List<SourceInfo>>>();
            statementIsBindable = true;
            currentSourceInfoLists = null;
            currentSourceInfoList = null;
            operationType = null;
            lineNumber = -1;
        }
        else if (qName.equalsIgnoreCase(StatementDescriptorKey) && currentState == State.Statement){
            currentState = State.StatementDescriptor;
        }
        else if (qName.equalsIgnoreCase(PrepareSQLKey) && currentState == State.StatementDescriptor){
            currentState = State.PrepareSQL;
            buffer = new StringBuffer();
        }
        else if (qName.equalsIgnoreCase(StatementMetadataKey) && currentState == State.Statement){
            currentState = State.StatementMetadata;
            // Cleared here because the statement end tests javaMethod to decide whether to build a
            // location from the Java interface.
            javaMethod = null;
        }
        else if (qName.equalsIgnoreCase(JavaMethodKey) && currentState == State.StatementMetadata){
            currentState = State.JavaMethod;
        }
        else if (qName.equalsIgnoreCase(MethodNameKey) && currentState == State.JavaMethod){
            currentState = State.MethodName;
            buffer = new StringBuffer();
        }
        else if (qName.equalsIgnoreCase(SourceCodeLineNumberKey) && currentState == State.JavaMethod){
            currentState = State.SourceCodeLineNumber;
            buffer = new StringBuffer();
        }
        else if (qName.equalsIgnoreCase(OperationTypeKey) && currentState == State.JavaMethod){
            currentState = State.OperationType;
            buffer = new StringBuffer();
        }
        else if (qName.equalsIgnoreCase(AnnotationKey) && currentState == State.JavaMethod){
            currentState = State.Annotation;
        }
        else if (qName.equalsIgnoreCase(UserSqlKey) && currentState == State.Annotation){
            currentState = State.UserSQL;
            buffer = new StringBuffer();
           	// Defaults to 'S' and becomes 'U' only when the type attribute is u or U.
           	expressionType = 'S';
            //find out whether its a 'U' or 'S'
        	String expressionTypeValue = attributes.getValue(ExpressionTypeKey);
        	if (expressionTypeValue != null && expressionTypeValue.equalsIgnoreCase(Character.toString('U'))){
        		expressionType = 'U';
        	}
        }
        else if (qName.equalsIgnoreCase(TraceInfoKey) && currentState == State.StatementMetadata) 
        {
            // Once set, oldFormatTraceEntries stays set until the next parse call. After
            // that, lists are only reset at the end of each statement.
            if (!oldFormatTraceEntries)
            {
                currentSourceInfoList = null;
                currentSourceInfoLists = null;
            }
            currentState = State.TraceInfo;
        }
        else if (qName.equalsIgnoreCase(SQLDefinitionStackTracesKey) && currentState == State.TraceInfo)
        {
            // Each stack-traces container starts its own list of traces; it is stored in the
            // source map only when it closes holding at least one trace.
            currentSourceInfoLists = new ArrayList<List<SourceInfo>>();
            currentState = State.SQLDefinitionStackTraces;
        }
        else if (qName.equalsIgnoreCase(SQLExecutionStackTracesKey) && currentState == State.TraceInfo)
        {
            currentSourceInfoLists = new ArrayList<List<SourceInfo>>();
            currentState = State.SQLExecutionStackTraces;
        }
        else if (qName.equalsIgnoreCase(TraceKey) && (currentState == State.SQLDefinitionStackTraces || currentState == State.SQLExecutionStackTraces || currentState == State.UnknownStackTraces))
        {
            currentState = State.Trace;
            currentSourceInfoList = new ArrayList<SourceInfo>();
        }
        else if (qName.equalsIgnoreCase(TraceEntryKey) && (currentState == State.TraceInfo || currentState == State.Trace))
        {
            // An entry directly under traceInfo marks the older format. Its lists are made on
            // first use and put in the map under SQLExecution at once, and all such entries in one
            // traceInfo join a single stack.
            if (currentState == State.TraceInfo)
            {
                this.oldFormatTraceEntries = true;
                if (this.currentSourceInfoLists == null)
                {
                    this.currentSourceInfoLists = new ArrayList<List<SourceInfo>>();
                    this.sourceInfoMap.put(Constants.SourceOpType.SQLExecution, this.currentSourceInfoLists);
                }
                if (this.currentSourceInfoList == null)
                {
                    this.currentSourceInfoList = new ArrayList<SourceInfo>();
                    this.currentSourceInfoLists.add(this.currentSourceInfoList);
                }
            }
            currentState = State.TraceEntry;
            // isNative is passed on as text, defaulting to "false".
            String isNativeString = attributes.getValue(IsNativeKey);
            if (isNativeString == null) {
                isNativeString = "false";
            }
            String packageName = attributes.getValue(ContainingPkgKey);
            // A missing or non-numeric lineNo gives -1.
            int lineNumber = -1;
            try {
                String strLineNumber = attributes.getValue(LineNoKey);
                if (strLineNumber != null){
                    lineNumber = Integer.parseInt(attributes.getValue(LineNoKey));
                }
            } catch (NumberFormatException e) {
                lineNumber = -1;
            }
            // The file path joins the package as directories with the file name: containingPkg a.b
            // and fileName C.java give a/b/C.java, and without a package only the file name is
            // used. In the newer format currentSourceInfoList was made by the enclosing trace
            // element.
            SourceInfo stackTrace = new SourceInfo(null, packageName, attributes.getValue(ClassFileKey), attributes.getValue(MethodKey), null, getFilePath(packageName, attributes.getValue(FileNameKey)), lineNumber, isNativeString, null, null);
            this.currentSourceInfoList.add(stackTrace);
            
        }
        else if (qName.equalsIgnoreCase(ProcessedSQLKey) && currentState == State.StatementMetadata){
        	currentState = State.ProcessedSQL;
            buffer = new StringBuffer();
        }
        else if ((qName.equalsIgnoreCase(NamedNativeQueryKey) || qName.equalsIgnoreCase(NamedQueryKey)) && currentState == State.StatementMetadata) 
        {      
            // Path and line are reset so a named query without its own definedIn element adds no
            // location.
            currentState = State.NamedQuery;
            path = null;
            lineNumber = -1;
        }
        else if (qName.equalsIgnoreCase(DefinedInFileKey) && (currentState == State.NamedQuery || currentState == State.Entity)) 
        {      
            // The parent is remembered so the matching end returns to it.
            definedInReturnState = currentState;
            currentState = State.DefinedInFile;
            // Package and class are cleared because a file path alone does not supply them; the
            // resulting location carries null for both.
            path = null;
            javaInterface = null;
            javaPackage = null;
            this.lineNumber = -1;
            
            String lineNumberAttribute = attributes.getValue(LineNumberKey);
            if (lineNumberAttribute != null)
            {
                try {
                    this.lineNumber = Integer.parseInt(lineNumberAttribute);
                }
                catch (NumberFormatException nfe)
                {
                    this.lineNumber = -1;
                }
            }
            
            buffer = new StringBuffer();
        }
        else if (qName.equalsIgnoreCase(DefinedInClassKey) && (currentState == State.NamedQuery || currentState == State.Entity)) 
        {      
            definedInReturnState = currentState;
            currentState = State.DefinedInClass;
            buffer = new StringBuffer();
            path = null;
            javaInterface = null;
            javaPackage = null;
            this.lineNumber = -1;
        }
        else if (qName.equalsIgnoreCase(EntityKey) && currentState == State.StatementMetadata) 
        {      
            // Package and class are not reset here; they keep earlier values until a definedInFile
            // or definedInClass inside the entity clears them.
            currentState = State.Entity;
            path = null;
            methodName = null;
            this.lineNumber = -1;
        }
        else if (qName.equalsIgnoreCase(EntityOperationKey) && currentState == State.Entity) 
        {      
            currentState = State.EntityOperation;
            buffer = new StringBuffer();
        }
    }
    
    /**
     * A parser may deliver one text node in several calls, so pieces are appended rather than
     * assigned.
     */
    public void characters(char[] ch, int start, int length){
       if (this.buffer != null) {
           this.buffer.append(ch, start, length);
       }
    }
    
    /**
     * Mirrors startElement: each close acts only when the current state is the one its start
     * entered, copies collected text into fields and returns to the parent state. Closing tags
     * that match no branch are ignored.
     */
    public void endElement(String namespaceURI, String localname, String qName) throws SAXException {
        if (qName.equalsIgnoreCase(ProgramSetKey) && currentState == State.ProgramSet){
            currentState = State.None;
        }
        else if (qName.equalsIgnoreCase(OriginType) && currentState == State.OriginType){
            this.metadataSource = buffer.toString();
            currentState = State.Origin;
        }
        else if (qName.equalsIgnoreCase(OriginKey) && currentState == State.Origin){
            currentState = State.ProgramSet;
        }
        else if (qName.equalsIgnoreCase(StatementSetKey) && currentState == State.StatementSet){
            // Statements are buffered and reported only here, so the package attributes apply to
            // every statement whether the package element comes before or after the statements
            // element. Package fields hold whatever was parsed last in this statement set; the
            // section number is kept per statement.
            if (this.listener != null && this.statementList != null){
                Iterator<StatementInfo> iterator = statementList.iterator();
                while (iterator.hasNext()){
                    StatementInfo statementInfo = iterator.next();
                    try {
                       // Package details are sent only when both the package and this statement
                       // are bindable; otherwise they go as null with section 0.
                       if (this.packageIsBindable && statementInfo.isBindable()) {
                            this.listener.updateSQL(this.metadataSource, statementInfo.getSourceInfoMap(), statementInfo.getExpression(), statementInfo.getSql(), statementInfo.getProcessedSql(),
               		    packageNameRoot, collectionName, consistencyToken, statementInfo.sectionNumber, this.dbPkgVersion, statementInfo.getExpressionType(), this.insertOnly);
                        }
                       else {
                            // The statement is not bindable, we don't need to store the packageName information.
                            this.listener.updateSQL(this.metadataSource, statementInfo.getSourceInfoMap(), statementInfo.getExpression(), statementInfo.getSql(), statementInfo.getProcessedSql(),
                            null, null, null, 0, null, statementInfo.getExpressionType(), this.insertOnly);
                       }
               	    } catch (MetadataException e) {
               	        e.printStackTrace();
               	        throw new SAXException("cannot parse metadata", e);
               	    }
                }
            }                
            currentState = State.ProgramSet;
        }
        else if (qName.equalsIgnoreCase(StatementSetMetadataKey) && currentState == State.StatementSetMetadata){
            currentState = State.StatementSet;
        }
        else if (qName.equalsIgnoreCase(SourceFileKey) && currentState == State.SourceFile){
            currentState = State.StatementSetMetadata;
        }
        else if (qName.equalsIgnoreCase(SourceFileCompletePathKey) && currentState == State.SourceFileCompletePath){
            currentState = State.StatementSetMetadata;
        }
        else if (qName.equalsIgnoreCase(StatementsKey) && currentState == State.Statements){
            currentState = State.StatementSet;
        }
        else if (qName.equalsIgnoreCase(PackageKey) && currentState == State.Package){
            currentState = State.StatementSet;
        }
        else if (qName.equalsIgnoreCase(JavaInterfaceKey) && currentState == State.JavaInterface){
            currentState = State.StatementSetMetadata;
            // Builds the interface's file path: container com.x with name Foo.java gives
            // javaInterface Foo once the extension is stripped, then com/x/Foo.java here.
            interfaceFileName = getInterfaceFile(javaPackage, javaInterface + ".java");
        }
        else if (qName.equalsIgnoreCase(JavaInterfaceNameKey) && currentState == State.JavaInterfaceName){
            currentState = State.JavaInterface;
            javaInterface = getClassName(buffer.toString());
            buffer = null;
        }
        else if (qName.equalsIgnoreCase(JavaInterfaceContainerKey) && currentState == State.JavaInterfaceContainer){
            currentState = State.JavaInterface;
            javaPackage = buffer.toString();
            buffer = null;
        }
        else if (qName.equalsIgnoreCase(StatementKey) && currentState == State.Statement){
            currentState = State.Statements;
            // When no trace data was started and a javaMethod was named, the statement gets one
            // location built from the interface's package, name and file and the
            // sourceCodeLineNumber line. This replaces the statement's map, so entries a
            // namedQuery or entity added earlier in the same statement are not kept.
            if (currentSourceInfoLists == null && javaMethod != null)
            {
                if (this.operationType == null)
                {
                    this.operationType = Constants.SourceOpType.SQLExecution;
                }
                
                //generate an entry in the sourceinfomap with generated file path
                ArrayList<SourceInfo> sourceInfoList = new ArrayList<SourceInfo>();
                sourceInfoList.add(new SourceInfo(null, javaPackage, javaInterface, javaMethod, null, this.interfaceFileName, this.lineNumber, "false", null, null));                        
                List<List<SourceInfo>> sourceInfoLists = new ArrayList<List<SourceInfo>>();
                sourceInfoLists.add(sourceInfoList);
                this.sourceInfoMap = new HashMap<Constants.SourceOpType, List<List<SourceInfo>>>();
                this.sourceInfoMap.put(this.operationType, sourceInfoLists);
            }
            // statementIsBindable is reset to true at each statement start and set by that
            // statement's statementAttributes element.
            StatementInfo statementInfo = new StatementInfo(expression, sql, this.processedSql, this.sourceInfoMap, this.statementIsBindable, this.expressionType);
            statementInfo.sectionNumber = this.sectionNumber;
            // The StatementInfo is queued rather than reported; reporting waits for the
            // statementSet end.
            this.statementList.add(statementInfo);
            // In the older format the lists are cleared here so the next statement's first entry
            // starts new ones.
            if (oldFormatTraceEntries)
            {
                currentSourceInfoLists = null;
                currentSourceInfoList = null;
            }
        }
        else if (qName.equalsIgnoreCase(StatementDescriptorKey) && currentState == State.StatementDescriptor){
            currentState = State.Statement;
        }
        else if (qName.equalsIgnoreCase(PrepareSQLKey) && currentState == State.PrepareSQL){
            currentState = State.StatementDescriptor;
            // The prepared SQL text is kept exactly as collected, surrounding whitespace included.
            sql = buffer.toString();
        }
        else if (qName.equalsIgnoreCase(StatementMetadataKey) && currentState == State.StatementMetadata){
            currentState = State.Statement;
        }
        else if (qName.equalsIgnoreCase(TraceInfoKey) && (currentState == State.TraceInfo || currentState == State.Trace))
        {
            // Closing an old-format traceInfo drops the current stack but keeps the list of
            // stacks, so a second traceInfo in the same statement adds a new stack beside the
            // first under SQLExecution.
            if (oldFormatTraceEntries )
            {
                currentSourceInfoList = null;
            }
            currentState = State.StatementMetadata;        
        }
        else if (qName.equalsIgnoreCase(TraceEntryKey) && currentState == State.TraceEntry) 
        {
            // Returns to traceInfo for an old-format entry, otherwise to the enclosing trace.
            if (oldFormatTraceEntries)
            {
                currentState = State.TraceInfo;
            }
            else
            {
                currentState = State.Trace;
            }
        }
        else if (qName.equalsIgnoreCase(TraceKey) && currentState == State.Trace)
        {
           // Empty traces are dropped. The state becomes UnknownStackTraces because it does not
           // record which container kind is open; that container's end tag settles it.
           if (this.currentSourceInfoList.size() > 0)
           {
               currentSourceInfoLists.add(currentSourceInfoList);
           }
           currentState = State.UnknownStackTraces;
        }
        else if (qName.equalsIgnoreCase(SQLDefinitionStackTracesKey) && (currentState == State.UnknownStackTraces || currentState == State.SQLDefinitionStackTraces))
        {
            // Definition stack traces are stored under SQLPrepare, and only when at least one
            // non-empty trace was read. A container without traces is still in its own state and
            // is accepted here too.
            currentState = State.TraceInfo;
            if (this.currentSourceInfoLists.size() > 0)
            {
                this.sourceInfoMap.put(Constants.SourceOpType.SQLPrepare, this.currentSourceInfoLists);
            }
        }
        else if (qName.equalsIgnoreCase(SQLExecutionStackTracesKey) && (currentState == State.UnknownStackTraces || currentState == State.SQLExecutionStackTraces))
        {
            // Execution traces replace any SQLExecution entry already in the map, such as one made
            // by old-format entries.
            currentState = State.TraceInfo;
            if (this.currentSourceInfoLists.size() > 0)
            {
                this.sourceInfoMap.put(Constants.SourceOpType.SQLExecution, this.currentSourceInfoLists);
            }
        }
        else if (qName.equalsIgnoreCase(JavaMethodKey) && currentState == State.JavaMethod){
            currentState = State.StatementMetadata;
        }
        else if (qName.equalsIgnoreCase(MethodNameKey) && currentState == State.MethodName){
            currentState = State.JavaMethod;
            this.javaMethod = buffer.toString();
        }
        else if (qName.equalsIgnoreCase(SourceCodeLineNumberKey) && currentState == State.SourceCodeLineNumber){
            currentState = State.JavaMethod;
            try {
                // Integer.parseInt does not trim, so " 12" yields -1 just like non-numeric text.
                lineNumber = Integer.parseInt(buffer.toString());
            }
            catch (NumberFormatException nfe) {
                this.lineNumber = -1;
            }
            buffer = null;
        }
        else if (qName.equalsIgnoreCase(OperationTypeKey) && currentState == State.OperationType){
            currentState = State.JavaMethod;
            // Converted by Constants.SourceOpType.fromSQLString; the result becomes the key for
            // the interface-based location built at statement end.
            this.operationType = Constants.SourceOpType.fromSQLString(buffer.toString());
            buffer = null;
        }
        else if (qName.equalsIgnoreCase(AnnotationKey) && currentState == State.Annotation){
            currentState = State.JavaMethod;
        }
        else if (qName.equalsIgnoreCase(UserSqlKey) && currentState == State.UserSQL){
            currentState = State.Annotation;
            expression = buffer.toString();
            buffer = null;
        }   
        else if (qName.equalsIgnoreCase(ProcessedSQLKey) && currentState == State.ProcessedSQL) {
            currentState = State.StatementMetadata;
            this.processedSql = buffer.toString();
            buffer = null;
        }
        else if (qName.equalsIgnoreCase(DefinedInFileKey) && currentState == State.DefinedInFile)
        {
            currentState = definedInReturnState;
            definedInReturnState = null;
            // The file path is taken verbatim from the element text.
            path = buffer.toString();
            buffer = null;  
        }
        else if (qName.equalsIgnoreCase(DefinedInClassKey) && currentState == State.DefinedInClass)
        {
            currentState = definedInReturnState;
            definedInReturnState = null;
            // A qualified class name a.b.Orders gives path a/b/Orders.java, package a.b and class
            // Orders; a name without a dot gives path Orders.java with null package and class.
            String qualifiedClassName = buffer.toString();
            path = this.convertToPath(qualifiedClassName);
           
            if (!(path.endsWith(".java")))
            {
                path += ".java";
            }
            javaPackage = getPackageFromQualifiedClassName(qualifiedClassName);
            javaInterface = getClassFromQualifiedClassName(qualifiedClassName);
            buffer = null;  
        }
        else if ((qName.equalsIgnoreCase(NamedNativeQueryKey) || qName.equalsIgnoreCase(NamedQueryKey)) && currentState == State.NamedQuery)
        {
            // A named query adds a single-frame stack under Definition only when a path was found;
            // each one appends, so several named queries in a statement give several stacks.
            if (path != null)
            {
                List<List<SourceInfo>> sourceInfoLists = sourceInfoMap.get(Constants.SourceOpType.Definition);
                if (sourceInfoLists == null)
                {
                    sourceInfoLists = new ArrayList<List<SourceInfo>>();
                    sourceInfoMap.put(Constants.SourceOpType.Definition, sourceInfoLists);
                }
                List<SourceInfo> stack = new ArrayList<SourceInfo>();
                stack.add(new SourceInfo(null, javaPackage, javaInterface, null, null, path, lineNumber, "false", null, null));
                sourceInfoLists.add(stack);
            }
            currentState = State.StatementMetadata;
        }
        else if (qName.equalsIgnoreCase(EntityOperationKey) && currentState == State.EntityOperation)
        {
            this.methodName = buffer.toString();
            buffer = null;
            currentState = State.Entity;
        }
        else if (qName.equalsIgnoreCase(EntityKey) && currentState == State.Entity)
        {
            // An entity always adds a Definition stack, even when no path was found.
            List<List<SourceInfo>> sourceInfoLists = sourceInfoMap.get(Constants.SourceOpType.Definition);
            if (sourceInfoLists == null)
            {
                sourceInfoLists = new ArrayList<List<SourceInfo>>();
                sourceInfoMap.put(Constants.SourceOpType.Definition, sourceInfoLists);
            }
            List<SourceInfo> stack = new ArrayList<SourceInfo>();
            // With no line number, one is derived from the operation name's hashCode and made
            // non-positive: a hash of 12345 gives -12345, a negative hash is kept and 0 stays 0.
            // The value is written back to lineNumber.
            if (lineNumber == -1 && methodName != null)
            {
                lineNumber = methodName.hashCode();
                if (lineNumber > 0) {
                    lineNumber = 0 - lineNumber;
                }
            }
            stack.add(new SourceInfo(null, javaPackage, javaInterface, methodName, null, path, lineNumber, "false", null, null));
            sourceInfoLists.add(stack);
            currentState = State.StatementMetadata;
        }
    }
    
    /**
     * Joins a dotted package as directories with the file name; a null package returns the file
     * name alone.
     */
    private String getFilePath(String packageName, String filename){
        if (packageName == null) return filename;
        return convertToPath(packageName)+"/"+filename;
    }
    
    /**
     * Replaces every dot with a slash: a.b.c becomes a/b/c.
     */
    private String convertToPath(String packageName)
    {
        if (packageName == null) return null;
        return packageName.replace('.', '/');
    }
    
    /**
     * Same joining as getFilePath, used for the Java interface file.
     */
    private String getInterfaceFile(String packageName, String filename){
        if (packageName == null) return filename;
        return convertToPath(packageName)+"/"+filename;
    }
    
    /**
     * Strips one trailing .java: Foo.java gives Foo, while Foo stays Foo.
     */
    private String getClassName(String name)
    {
        if (name.endsWith(".java"))
        {
            return name.substring(0, name.length()-".java".length());
        }
        return name;
    }
    
    
    /**
     * Returns the text before the last dot: a.b.C gives a.b. Without a dot, or when the only dot
     * is the first character, it returns null.
     */
    private String getPackageFromQualifiedClassName(String name)
    {
        int packageNameEnd = name.lastIndexOf(".");
        String packageName = null;
        if (packageNameEnd > 0)
        {
            packageName = name.substring(0, packageNameEnd);
        }
        return packageName;
    }
    
    /**
     * Returns the text after the last dot: a.b.C gives C, with null in the same cases as
     * getPackageFromQualifiedClassName.
     */
    private String getClassFromQualifiedClassName(String name)
    {
        int packageNameEnd = name.lastIndexOf(".");
        String className = null;
        if (packageNameEnd > 0)
        {
            className = name.substring(packageNameEnd+1);
        }
        return className;
    }
    
    /**
     * One constant per element position the handler tracks; UnknownStackTraces stands for being
     * inside a stack-traces container after a trace has closed.
     */
    private enum State {
        None, ProgramSet, Origin, OriginType, StatementSet, StatementSetMetadata, SourceFile, SourceFileName, SourceFileContainer, 
        SourceFileCompletePath, JavaInterface, JavaInterfaceName, JavaInterfaceContainer, Package, Statements, Statement,
        StatementDescriptor, PrepareSQL, ProfilerPrepareSQL, StatementAttributes, StatementMetadata, ProcessedSQL, JavaMethod, MethodName,
        SourceCodeLineNumber, OperationType, Annotation, UserSQL, TraceInfo, SQLDefinitionStackTraces, SQLExecutionStackTraces, UnknownStackTraces,
        Trace, TraceEntry, NamedQuery, NNQ_Name, DefinedInClass, DefinedInFile, Entity, EntityName, EntityOperation
    };
}
