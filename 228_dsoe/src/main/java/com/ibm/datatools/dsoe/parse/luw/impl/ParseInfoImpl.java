/*
 * Holds the record of one SQL parse run (timing, health, priority, query number, status, product
 * version, default schema, query text and the parsed QueryStatement) and persists it as XML. save
 * writes the scalar fields as attributes of a parseInfo root element. When a model is present,
 * generateQueryModelString re-parses the query text, prepareForSave moves referenced catalog
 * objects into an XMI resource, and the XMI text is embedded in a CDATA queryModel element. load
 * reads the attributes back and hands the CDATA text to loadQueryModel, which rebuilds the
 * QueryStatement. The status field is shared by forceCancel, isCanceling and save, and save
 * accepts only COMPLETED.
 */
package com.ibm.datatools.dsoe.parse.luw.impl;

import com.ibm.datatools.dsoe.common.XMLParser;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseErrorException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.parse.luw.util.ParseLUWUtilPlugin;
import com.ibm.datatools.dsoe.parse.luw.util.ParseTracer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.DOMSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelPackage;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <p>
 * Contains Query SQL statement model
 * 
 * 
 */
public class ParseInfoImpl implements ParseInfo
{
	/**
	 * Used as the class identifier in every trace entry, exit and exception call.
	 */
	protected static String className = ParseInfoImpl.class.getName();

	private Timestamp beginTime;

	private Timestamp endTime;

	/**
	 * The defaults of healthStatus, priority and status are restored by dispose.
	 */
	private HealthStatus healthStatus = HealthStatus.NA;

	private RecommendationPriority priority = RecommendationPriority.HIGH;

	private int queryNo;

	/**
	 * Starts as CANCELLED, so a new object cannot be saved until setStatus(COMPLETED) is called.
	 */
	private SQLInfoStatus status = SQLInfoStatus.CANCELLED;

	/**
	 * Returned by getParseResult and set by setParseResult or loadQueryModel; save only tests it
	 * for null and serializes a statement freshly parsed from queryText.
	 */
	private QueryStatement queryModel;

	private String queryText;

	private String productName;
	
	private int productMajorVersion;

	private int productMinorVersion;

	private int productFixedPackID;

	/**
	 * save writes this as an attribute, but load always sets it to false.
	 */
	private boolean refreshDB;

	private String defaultSchema;

	/**
	 * Read only by generateQueryModelString, where it selects parsing against a live catalog or
	 * parsing the text alone.
	 */
	private ConnectionInfo connectionInfo;
	
    public void setConnectionInfo(ConnectionInfo connectionInfo)
    {
      this.connectionInfo = connectionInfo;
    }

	public int getProductFixedPackID() {
		return productFixedPackID;
	}

	public void setProductFixedPackID(int productFixedPackID) {
		this.productFixedPackID = productFixedPackID;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public boolean isRefreshDB() {
		return refreshDB;
	}

	public void setRefreshDB(boolean refreshDB) {
		this.refreshDB = refreshDB;
	}

	@Override
	public String getDefaultSchema() {
		return defaultSchema;
	}

	public void setDefaultSchema(String defaultSchema) {
		this.defaultSchema = defaultSchema;
	}

	@Override
	public QueryStatement getParseResult() {
		return queryModel;
	}

	public String getQueryText() {
		return this.queryText;
	}

	public void setQueryText(String queryText) {
		this.queryText = queryText;
	}

	public void setParseResult(QueryStatement result) {
		queryModel = result;
	}

	public int getProductMajorVersion() {
		return productMajorVersion;
	}

	public void setProductMajorVersion(int productMajorVersion) {
		this.productMajorVersion = productMajorVersion;
	}

	public int getProductMinorVersion() {
		return productMinorVersion;
	}

	public void setProductMinorVersion(int productMinorVersion) {
		this.productMinorVersion = productMinorVersion;
	}

	/**
	 * Resets the timing and status fields to the same values as their initializers; query text,
	 * model, schema and version fields keep their values, and the result is always true.
	 */
	public boolean dispose() throws DSOEException
	{
		this.beginTime = null;
		this.endTime = null;	
		this.healthStatus = HealthStatus.NA;
		this.priority = RecommendationPriority.HIGH;
		this.status = SQLInfoStatus.CANCELLED;		
        return true;		
	}

	/**
	 * Only a STARTED run moves to CANCELING; any other status is left as is, so repeated calls
	 * change nothing.
	 */
	public void forceCancel() {
		if (SQLInfoStatus.STARTED == this.status) {
        	this.status = SQLInfoStatus.CANCELING;
        }
	}

	/**
	 * True only while the status is CANCELING, which is the state forceCancel sets.
	 */
	public boolean isCanceling() {
		if(SQLInfoStatus.CANCELING == this.status)
			return true;
		
		return false;
	}

	/**
	 * 
	 * Load XML file into this ParseInfo object
	 * 
	 * @param fileName
	 *            name of the file containing SQL information in XML
	 * @return true once the content of the specified XML file is loaded
	 * @throws DSOEException
	 *             if the XML file cannot be parsed
	 */
	public boolean load(String fileName) throws DSOEException 
	{
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceEntry(className, "load(String)");
		}
		
		Document document = null;
		
		// Any failure while parsing, SAX or otherwise, is logged and rethrown as
		// XMLParserFailException carrying the file name, so document is non-null past this block.
		try {
		   XMLParser xmlParser = new XMLParser();
		   document = xmlParser.parse(fileName);
		}
		catch (SAXException e) {
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceException(e, className, "load(String)", "fail to load parseInfo:" + fileName);
			}		
			ParseLUWUtilPlugin.writeLog(4, 0, e.getMessage(), e);
			throw new XMLParserFailException(e, new OSCMessage("01010503", fileName));
		} 
		catch (Exception e) {
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceException(e, className, "load(String)", "fail to load parseInfo:" + fileName);
			}		
			ParseLUWUtilPlugin.writeLog(4, 0, e.getMessage(), e);
			throw new XMLParserFailException(e, new OSCMessage("01010503", fileName));
		}
		
		// The first parseInfo element is taken as the root, and each attribute read below must be
		// present because every getNamedItem result is dereferenced directly.
		final Element parseInfoDetail = (Element) document.getElementsByTagName("parseInfo").item(0);

		final NamedNodeMap parseInfoAttr = parseInfoDetail.getAttributes();
		String temp = "";
		
		// Timestamp.valueOf expects the form that Timestamp.toString produces, which is how save
		// writes both times.
		beginTime = Timestamp.valueOf(parseInfoAttr.getNamedItem("beginTime").getNodeValue().trim());
		endTime = Timestamp.valueOf(parseInfoAttr.getNamedItem("endTime").getNodeValue().trim());
		// Text that matches none of the four names leaves healthStatus at its current value rather
		// than resetting it.
		temp = parseInfoAttr.getNamedItem("healthStatus").getNodeValue().trim();
		if (temp.equals("GOOD")) 
		{
			healthStatus = HealthStatus.GOOD;
		}
		else if (temp.equals("FAIR"))
		{
			healthStatus = HealthStatus.FAIR;
		}
		else if (temp.equals("BAD"))
		{
			healthStatus = HealthStatus.BAD;
		}
		else if (temp.equals("NA"))
		{
			healthStatus = HealthStatus.NA;
		}
		
		// An unknown priority text likewise keeps the current value, HIGH on a fresh object.
		temp = parseInfoAttr.getNamedItem("priority").getNodeValue().trim();
		if (temp.equals("HIGH")) 
		{
			priority = RecommendationPriority.HIGH;
		}
		else if (temp.equals("MEDIUM"))
		{
			priority = RecommendationPriority.MEDIUM;
		}
		else if (temp.equals("LOW"))
		{
			priority = RecommendationPriority.LOW;
		}
		
		// Integer.valueOf throws NumberFormatException on non-numeric text, and this method does
		// not wrap it in a DSOEException.
		queryNo = Integer.valueOf(parseInfoAttr.getNamedItem("queryNo").getNodeValue().trim());
		
		// Compared against each enum's toString, the same text save produces with status + "".
		temp = parseInfoAttr.getNamedItem("status").getNodeValue().trim();
		if (SQLInfoStatus.CANCELING.toString().equals(temp)) 
		{
			status = SQLInfoStatus.CANCELING;
		}
		else if (SQLInfoStatus.CANCELLED.toString().equals(temp)) 
		{
			status = SQLInfoStatus.CANCELLED;
		}
		else if (SQLInfoStatus.COMPLETED.toString().equals(temp)) 
		{
			status = SQLInfoStatus.COMPLETED;
		}
		else if (SQLInfoStatus.FAILED.toString().equals(temp)) 
		{
			status = SQLInfoStatus.FAILED;
		}
		else if (SQLInfoStatus.STARTED.toString().equals(temp)) 
		{
			status = SQLInfoStatus.STARTED;
		}
		
		productMajorVersion = Integer.valueOf(parseInfoAttr.getNamedItem("productMajorVersion").getNodeValue().trim());
		productMinorVersion = Integer.valueOf(parseInfoAttr.getNamedItem("productMinorVersion").getNodeValue().trim());
		// Forced to false whatever the saved attribute says.
		refreshDB = false;
		defaultSchema = parseInfoAttr.getNamedItem("defaultSchema").getNodeValue().trim();
		// Trimmed, so leading and trailing whitespace of the saved SQL is lost.
		queryText = parseInfoAttr.getNamedItem("queryText").getNodeValue().trim();
		
        // Looks for the first queryModel child element and joins only its CDATA sections, which
        // skips whitespace text nodes around the XMI that save wrote as CDATA.
        NodeList children = parseInfoDetail.getChildNodes();

		int count = children.getLength();
		for (int i = 0; i < count; i++)
		{
			Node child = children.item(i);
			if (child.getNodeType() != Node.ELEMENT_NODE)
			{
				continue;
			}
			if (child.getNodeName().equals("queryModel"))
			{
				Element ele = (Element) child;
				StringBuffer buffer = new StringBuffer();
				NodeList txts = ele.getChildNodes();
				int txtCount = txts.getLength();
				for (int j = 0; j < txtCount; j++)
				{
					Node txt = txts.item(j);
					if (txt.getNodeType() == Node.CDATA_SECTION_NODE)
					{
						buffer.append(txt.getNodeValue());
					}
				}
				loadQueryModel(buffer);
				// Only the first queryModel element is used; if there is none, queryModel keeps
				// whatever value it had before load.
				break;
			}
		}
		
		
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceExit(className, "load(String)");
		}
		
		return true;
	}

	/**
	 * 
	 * Save information contained in this ParseInfo object into an XML file
	 * 
	 * @param path
	 *            path of the directory in which the XML file is stored
	 * @return name of the written XML file
	 * @throws DSOEException
	 *             if the parse is not completed or the file cannot be written
	 */
	public String save(String path) throws DSOEException 
	{
		String fileName = null;
		
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceEntry(className, "save(String)");
		}
		
		// A null status and a status other than COMPLETED both produce the same logged message and
		// DSOEException.
		if (status == null) {
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceError(path, "save(String)", "The status of parseInfo is null");
			}		
			ParseLUWUtilPlugin.writeLog(4, 0, "The status of parseInfo is null", null);
			OSCMessage mess = new OSCMessage("01010602", "parseInfo_");
			throw new DSOEException(null, mess);
		}

		if (status != SQLInfoStatus.COMPLETED) {
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceError(path, "save(String)", "ParseInfo is not complete");
			}		
			ParseLUWUtilPlugin.writeLog(4, 0, "ParseInfo is not complete", null);
			OSCMessage mess = new OSCMessage("01010602", "parseInfo_");
			throw new DSOEException(null, mess);
		}

		// Appends a separator when missing, so "out" becomes "out" + File.separator before the
		// file name is added.
		if (!path.endsWith(File.separator)) {
			path += File.separator;
		}

		// The name depends only on beginTime, with spaces, dashes, colons and dots turned into
		// underscores, so two saves with the same beginTime in one directory write to the same
		// file; beginTime must be non-null here.
		fileName = path + "parseInfo_" + beginTime.toString()
				.replace(' ', '_')
				.replace('-', '_')
				.replace(':', '_')
				.replace('.', '_') + ".xml";

		try {
			Document xmldoc = new DocumentImpl();
			Element root = xmldoc.createElement("parseInfo");
			// Attributes are built by string concatenation, so a null field is written as the
			// literal text "null".
			root.setAttribute("VER", "2011-1Q");
			root.setAttribute("beginTime", this.beginTime + "");
			root.setAttribute("endTime", this.endTime + "");
			root.setAttribute("healthStatus", this.healthStatus + "");
			root.setAttribute("priority", this.priority + "");
			root.setAttribute("queryNo", this.queryNo + "");
			root.setAttribute("status", this.status + "");
			root.setAttribute("productMajorVersion", this.productMajorVersion + "");
			root.setAttribute("productMinorVersion", this.productMinorVersion + "");
			root.setAttribute("refreshDB", this.refreshDB + "");
			root.setAttribute("defaultSchema", this.defaultSchema + "");
			root.setAttribute("queryText", this.queryText + "");

			// This is null when there is no queryModel, when re-parsing fails, or when XMI
			// serialization fails; the queryModel element is then omitted, and load leaves the
			// model unchanged.
			StringBuffer queryModelString = generateQueryModelString();
			if (queryModelString != null)
			{
				Node cDATA = xmldoc.createCDATASection(queryModelString.toString());
				Element queryModelElement = xmldoc.createElement("queryModel");
				queryModelElement.appendChild(cDATA);
				root.appendChild(queryModelElement);
			}

			xmldoc.appendChild(root);
			// Opening the stream replaces any existing file of that name.
			FileOutputStream fos = new FileOutputStream(fileName);
			try {
    		
			// Writes UTF-8 XML, indented one space per level.
			OutputFormat of = new OutputFormat("XML","UTF-8",true);
			of.setIndent(1);
			of.setIndenting(true);

			XMLSerializer serializer = new XMLSerializer(fos,of);
			DOMSerializer domSerializer = serializer.asDOMSerializer();
			domSerializer.serialize(xmldoc.getDocumentElement());
			} finally {
				// fos is closed whether or not serialization succeeds.
				fos.close();
			}

		} catch (IOException ioException) {
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceException(ioException, className, "save(String)", "saving parseInfo encounter error:\n" + ioException.getMessage());
			}
			ParseLUWUtilPlugin.writeLog(4, 0, ioException.getMessage(), ioException);
			throw new DSOEException(ioException);
		}
		
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceExit(className, "save(String)");
		}
		
		return fileName;
	}

	public Timestamp getBeginTime() {
		return this.beginTime;
	}

	public Timestamp getEndTime() {
		return this.endTime;
	}

	public HealthStatus getHealthStatus() {
		return this.healthStatus;
	}

	public RecommendationPriority getPriority() {
		return this.priority;
	}

	@Override
	public SQLInfoStatus getStatus() {
		return this.status;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public void setHealthStatus(HealthStatus healthStatus) {
		this.healthStatus = healthStatus;
	}

	public void setPriority(RecommendationPriority priority) {
		this.priority = priority;
	}
	
	public void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public int getQueryNo() {
		return this.queryNo;
	}

	public void setQueryNo(int queryNo) {
		this.queryNo = queryNo;
	}
	
	/**
	 * Lets the statement be serialized on its own: EMF can only write a reference to an object
	 * that belongs to a resource. For each table reference it copies the catalog table and its
	 * schema, adds the copies and their uncontained indexes as top-level resource contents, and
	 * repoints the reference to the copy. Any QueryExpressionRoot or ValueExpressionColumn that
	 * still has no container is also added as a root. A table referenced by two TableInDatabase
	 * objects therefore gets two separate copies.
	 */
	private void prepareForSave(QueryStatement tmpQueryStatement, XMIResource xmiResource) {
		Set objSet = StatementHelper.getReferencesRecursively(tmpQueryStatement, TableInDatabase.class);
		Iterator it = objSet.iterator();
		while(it.hasNext()){
			TableInDatabase tableInDB = (TableInDatabase) it.next();
			Table dbTable = tableInDB.getDatabaseTable();
			Schema dbSchema = dbTable.getSchema();
			// EcoreUtil.copy makes a deep copy, so the catalog table and schema themselves are not
			// modified; the table copy is then given its own schema copy.
			Table tmpTable = (Table) EcoreUtil.copy(dbTable);
			Schema tmpSchema = (Schema) EcoreUtil.copy(dbTable.getSchema());
			tmpSchema.setName(dbSchema.getName());
			tmpTable.setName(dbTable.getName());
			tmpTable.setSchema(tmpSchema);
			List tmpIndexList = tmpTable.getIndex();
			List dbIndexList = dbTable.getIndex();
			Iterator dbIndexListIter = dbIndexList.iterator();
			while (dbIndexListIter.hasNext()) {
				Index index = (Index) dbIndexListIter.next();
			}
			// Objects are added as roots only when uncontained, because adding a contained object
			// to a resource's contents would move it out of its container.
			if (tmpSchema.eContainer() == null){
				xmiResource.getContents().add(tmpSchema);
			}
			if (tmpTable.eContainer() == null){
				xmiResource.getContents().add(tmpTable);				
			}
			// Indexes of the copied table that have no container are added so references to them
			// resolve inside the resource.
			tmpIndexList = tmpTable.getIndex();
			 Iterator tempIndexListIter = tmpIndexList.iterator();
			 while (tempIndexListIter.hasNext()) {
				Index tmpIndex = (Index) tempIndexListIter.next();
				if (tmpIndex.eContainer() == null){
			    	xmiResource.getContents().add(tmpIndex);
			    }
			}
			// From here the statement refers to the copied table, not the catalog object.
			tableInDB.setDatabaseTable(tmpTable);
		}
		objSet.clear();
		// A new set is fetched for each class; clearing the previous set does not affect the
		// statement.
		objSet = StatementHelper.getReferencesRecursively(tmpQueryStatement, QueryExpressionRoot.class);
		it = objSet.iterator();
		while(it.hasNext()){
			QueryExpressionRoot queryExpRoot = (QueryExpressionRoot) it.next();
			if (queryExpRoot.eContainer() == null){  	
				xmiResource.getContents().add(queryExpRoot);
			}
		}
		objSet.clear();
		objSet = StatementHelper.getReferencesRecursively(tmpQueryStatement, ValueExpressionColumn.class);
		it = objSet.iterator();
		while(it.hasNext()){
			ValueExpressionColumn valueExpColumn = (ValueExpressionColumn) it.next();
			if (valueExpColumn.eContainer() == null){  	
				xmiResource.getContents().add(valueExpColumn);
			}
		}
	}
	
	private StringBuffer generateQueryModelString() throws IOException {
		
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceEntry(className, "generateQueryModelString()");
		}
		
		StringBuffer queryModelString = null;
		StringWriter stringWriter = null;
		// Without a model nothing is serialized and the method returns null; when a model exists,
		// the XMI is generated from queryText, not from queryModel itself.
		if (queryModel != null)
		{
			QueryStatement tmpQueryStatement = null;
			try {
				// A connection with a database definition and a shared connection lets the text be
				// parsed against the catalog using the default schema, and then catalog details
				// are loaded for every table; otherwise the text is parsed with no connection.
				if ((this.connectionInfo != null) && (this.connectionInfo.getDatabaseDefinition() != null) && (this.connectionInfo.getSharedConnection() != null)) {
					tmpQueryStatement = ModelHelper.generateQueryModel(getQueryText(), this.connectionInfo, getDefaultSchema(), false).getQueryStatement();
					if (tmpQueryStatement != null)
						ModelHelper.loadAllTablesCatInfo(tmpQueryStatement, false);
				}
				else {
					tmpQueryStatement = ModelHelper.generateQueryModel(getQueryText()).getQueryStatement();
				}
			} catch (ParseErrorException e1) {
				if (ParseTracer.isTraceEnabled()) {
					ParseTracer.traceInfo("generateQueryModelString()", "generateQueryModelString()", e1.getMessage());
				}
			}catch (ParseFailureException e1) {
				if (ParseTracer.isTraceEnabled()) {
					ParseTracer.traceInfo("generateQueryModelString()", "generateQueryModelString()", e1.getMessage());
				}
			}
			if (tmpQueryStatement != null)
			{
				ResourceSet resourceSet = new ResourceSetImpl();
				Map<String,Object> map = resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap();
				map.put("xmi", new XMIResourceFactoryImpl());
				// The URI only identifies the resource, since the save below writes to a stream;
				// it needs a non-null beginTime.
				String uriString = "ibm" + beginTime.toString();
				XMIResource xmiResource = (XMIResource) resourceSet.createResource(URI.createURI(uriString));
				xmiResource.setEncoding("UTF-8");
				// Adding the statement first makes everything it contains belong to the resource,
				// so prepareForSave adds only objects still lacking a container.
				xmiResource.getContents().add(tmpQueryStatement);	
				prepareForSave(tmpQueryStatement, xmiResource);
				stringWriter = new StringWriter();
				// silence stderr output while the model is serialized
				PrintStream defaultErr = System.err;
				System.setErr(new PrintStream(new URIConverter.WriteableOutputStream(new StringWriter(), "UTF-8")));
				try {
					xmiResource.save(new URIConverter.WriteableOutputStream(stringWriter, xmiResource.getEncoding()), null);
				} catch (Exception e) {
					if (ParseTracer.isTraceEnabled()) {
						ParseTracer.traceException(e, className, "generateQueryModelString()", "Here is the error message when saving LUW ParseInfo:\n" + e.getMessage());
					}					
					// A failed serialization yields a null result, so save omits the model instead
					// of failing.
					stringWriter = null;
				}
				// Restored after both the normal and the caught-exception paths of the save.
				System.setErr(defaultErr);
			}
		}
		
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceExit(className, "generateQueryModelString()");
		}
		
		if (stringWriter != null) {
			// getBuffer returns the writer's own buffer, so no copy is made.
			queryModelString = stringWriter.getBuffer();
		}
		return queryModelString;
	}

	/**
	 * Rebuilds queryModel from XMI text. The SQL query model package is registered by namespace
	 * URI so the XMI elements resolve to query-model classes, and the text is read from memory,
	 * with "test" serving only as an identifier. The first QueryStatement found in a depth-first
	 * walk of the contents becomes the model. If none is found, the field is left as it was. An
	 * IOException or ArrayStoreException is logged and clears the model without being rethrown, so
	 * load still returns true.
	 */
	private void loadQueryModel(StringBuffer queryModelString) {
		try
		{
			ResourceSet resourceSet = new ResourceSetImpl();
			// Register the SQL query model package
			SQLQueryModelPackage ecorePackage = SQLQueryModelPackage.eINSTANCE;
			resourceSet.getPackageRegistry().put(ecorePackage.getNsURI(), ecorePackage);
			Resource xmiResource = resourceSet.createResource(URI.createURI("test"));
			xmiResource.load(new URIConverter.ReadableInputStream(queryModelString.toString()), null);
			for (TreeIterator i = xmiResource.getAllContents(); i.hasNext();) 
			{
				Object obj = i.next();
				if (obj instanceof QueryStatement) 
				{
					queryModel = (QueryStatement) obj;
					return;
				}
			}
		}
		catch (IOException e)
		{
			ParseLUWUtilPlugin.writeLog(4, 0, e.getMessage(), e);
			this.queryModel = null;
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceExit(className, "loadQueryModel()", "failed to load ParseInfo");
			}			
		}
		catch (ArrayStoreException e)
		{ 
			ParseLUWUtilPlugin.writeLog(4, 0, e.getMessage(), e);
			queryModel = null;
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceExit(className, "loadQueryModel()", "failed to load ParseInfo");
			}			
		}	
	}

}
