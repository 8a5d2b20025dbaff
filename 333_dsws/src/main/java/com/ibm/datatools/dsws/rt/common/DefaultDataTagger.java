/*
 * Converts between a web service's XML messages and JDBC calls for the operations described in a
 * ServiceProvider's metadata. The constructor builds, once per operation name, the request root
 * name that parseXMLRequestDocument checks and the response root name that formatResult writes.
 * The request table of name to value then goes to prepareStatement, which binds each IN or INOUT
 * position through setInputParameter and registers each OUT or INOUT position through
 * registerOutputParameter. After the caller has executed the statement, formatResult writes the
 * XML response from the update count, result rows, output parameters or XQuery items. Before each
 * type switch, the code maps database-specific SQL type codes through SharedDefaults, and one
 * DateTimeFormat converts date and time text in both directions.
 */
package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.OperationParameter;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Per-service state is built in the constructor and only read afterwards: the two element-name
 * tables, the date formatter, and the provider that supplies the database type, logs and resource
 * pools.
 */
public class DefaultDataTagger {

	// XML Schema instance namespace
	private static final String XSI_URI = "http://www.w3.org/2001/XMLSchema-instance";

	// prolog of the XML documents produced by this Service
	private static final String _xmlProlog =
		"<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";

	/**
	 * Parses DATE, TIME and TIMESTAMP input text and formats such values for output, using the
	 * time zone passed to the constructor; its parse and format calls are the source of the
	 * ParseException branches below.
	 */
	private DateTimeFormat dtf = null;
	private Log _logger = null;
	/**
	 * Separate timing log: the public and formatting methods write entry and exit timestamps here
	 * only while its debug level is on, and only on the success path, because a thrown exception
	 * skips the exit record.
	 */
	private Log _perfMon = null;

	/**
	 * Operation name to the QName that a request root must carry; parseXMLRequestDocument compares
	 * both the local part and the namespace URI against it.
	 */
	private Hashtable _defaultRequestElementNames = new Hashtable();
	/**
	 * Operation name to the QName that formatResult writes as the ns1-prefixed response root
	 * element and declares as the ns1 namespace.
	 */
	private Hashtable _defaultResponseElementNames = new Hashtable();
	/**
	 * Supplies the database type code passed to every type resolution, and the resource pools used
	 * for XML parsing and serialization.
	 */
	private ServiceProvider _sp = null;

	/**
	 * Operation names passed to the later methods must be among those in the service metadata at
	 * this point, because neither name table is updated after construction.
	 */
	public DefaultDataTagger(String timeZone, ServiceProvider sp) {
		_logger = sp.getLogger();
		_perfMon = sp.getPerformanceMonitor();
		dtf = new DateTimeFormat(timeZone);
		_sp = sp;
		// create hashtables which contain the default request and response element names (QName) for each operation
		Hashtable operationsMetadata = sp.getServiceMetadata().getOperationMetadata();
		// Walks the values of the operation table, so the key each entry is stored under comes
		// from OperationMetadata.getName and not from the table's own keys.
		Enumeration e = operationsMetadata.elements();
		while(e.hasMoreElements()) {
			OperationMetadata om = (OperationMetadata) e.nextElement();
			_defaultRequestElementNames.put(om.getName(), SharedDefaults.getRequestMessageDefaultName(om));			
			_defaultResponseElementNames.put(om.getName(), SharedDefaults.getResponseMessageDefaultName(om));
		}
	} //DefaultDataTagger ctor

	/**
	 * Returns a table from parameter local name to either its text (a String) or the parameter
	 * Element itself when its content is structured; prepareStatement and handleXMLDataTypeInput
	 * accept both forms. Each direct child element of the root is one parameter, and non-element
	 * children such as whitespace text are ignored. A repeated parameter name overwrites the
	 * earlier entry. Nil parameters are left out, so a later lookup of that name yields null and
	 * the parameter is bound as SQL NULL.
	 */
	public Hashtable parseXMLRequestDocument(Element elm, Operation om)
		throws DSWSException {

		Hashtable parameters = new Hashtable();
		long tStart = 0;
		long tEnd = 0;

		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("parseXMLRequestDocument()"));

		if (_perfMon.isDebugEnabled()) {
			tStart = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodEntry(this.getClass(), "parseXMLRequestDocument()", tStart));
		}

		// The null check must come before the name check, which dereferences the element.
		if (elm == null) {
			String errorMsg = "input Element is null!";
			_logger.error(errorMsg);
			throw new DSWSException(errorMsg, 42);
		}

		// check the correctness of the root element name:
		// 1. is not null
		// 2. has the expected default request element name as local name
		// 3. the namespace URI is the expected namespace
		QName expectedDefaultElmName = (QName)_defaultRequestElementNames.get(om.getName());
		// Example: with expected {ns}fooRequest, an element fooRequest in no namespace fails the
		// null namespace test. A DOM built without namespace awareness fails as well, because
		// getLocalName returns null there.
		if (elm.getLocalName() == null
			|| !elm.getLocalName().equals(expectedDefaultElmName.getLocalPart())
			|| elm.getNamespaceURI() == null
			|| !elm.getNamespaceURI().equals(expectedDefaultElmName.getNamespaceURI())) {
			// Built only for the error message, so the log shows the received and the expected
			// QName side by side.
			QName actualElmName = new QName(elm.getNamespaceURI(), elm.getLocalName());
			String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG015, 
					new Object[] {om.getName(), actualElmName, expectedDefaultElmName});
			_logger.error(errorMsg);
			throw new DSWSException(errorMsg, 43);
		}

		// start parsing. The root element name has already been checked.
		NodeList parameterNodeList = elm.getChildNodes();
		int numberOfParameterNodes = parameterNodeList.getLength();
		for (int i = 0; i < numberOfParameterNodes; i++) {
			Node n = parameterNodeList.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				Element param = (Element) n;
				// Only the local name is used as the key, so a parameter's namespace plays no part
				// in matching it to a statement parameter.
				String parameterName = param.getLocalName();
				// Check if the parameter is nil="true"
				Attr nillable = param.getAttributeNodeNS(XSI_URI, "nil");

				if (nillable != null) {
					String value = nillable.getNodeValue().trim();
					// xsi:nil counts when its trimmed value is true in any letter case or is 1;
					// any other value, such as false, falls through and the content is read as
					// usual.
					if (value.compareToIgnoreCase("true") == 0 || value.compareTo("1") == 0) {
						//	nil parameters are not added to the parameters
						continue;
					}
				}
				// The child count decides what is stored. No children gives the empty string. A
				// single non-element child gives that child. A single element child, or several
				// children of any kind, give the parameter element itself.
				NodeList parameterContent = param.getChildNodes();
				Node value = null;
				if (parameterContent.getLength() == 0) {
					// If the xml element is empty (e.g. <param/>) the
					// parameter content will be the empty string
					parameters.put(parameterName, "");
				} else if(parameterContent.getLength() == 1) {
					// A lone element child is stored as its wrapper parameter element, so
					// consumers get the wrapper and must look inside it, as handleXMLDataTypeInput
					// does by taking the first element child.
					if(parameterContent.item(0).getNodeType() == Node.ELEMENT_NODE) {
						value = param;
					} else {
						value = (Node) parameterContent.item(0);
					}
				} else {
					// Several children, for example whitespace text around a child element, keep
					// the whole parameter element, so text mixed with elements is not flattened
					// into a string.
					value = param;
				}
				// value is null only in the empty case, which was already stored as the empty
				// string above.
				if (value != null) {
					if (value.getNodeType() == Node.TEXT_NODE) {
						parameters.put(parameterName, value.getNodeValue());
					} else if (value.getNodeType() == Node.ELEMENT_NODE) {
						parameters.put(parameterName, value);
					} else {
						String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG016, 
								new Object[] { om.getName(), Integer.toString(value.getNodeType()) });
						_logger.error(errorMsg);
						throw new DSWSException(errorMsg, 25);
					}
				}
			}
		}

		// The timing exit and trace exit are written only when the whole request parsed without an
		// exception.
		if(_perfMon.isDebugEnabled()) {
			tEnd = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodExit(this.getClass(),
					"parseXMLRequestDocument()", tStart, tEnd));
		}
		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceExit("parseXMLRequestDocument()"));

		return parameters;
	} //ParseXMLRequestDocument

	/**
	 * Creates the statement for the operation and fills it from the parameter map, whose values
	 * may be String, Element or String[]. Parameter metadata comes from the operation's cache when
	 * present, otherwise from the new statement. Positions 1..n are walked in order: each maps to
	 * a named OperationParameter, IN and INOUT positions are bound, and OUT and INOUT positions
	 * are registered. The statement is returned unexecuted, and this method does not close it.
	 */
	public PreparedStatement prepareStatement(Operation op, Connection con, Map parameter) throws DSWSException {
		OperationMetadata om = (OperationMetadata) op.getMetadata();
		PreparedStatement pstmt = null;
		long tStart = 0;
		long tEnd = 0;
		

		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("prepareStatement()"));

		if (_perfMon.isDebugEnabled()) {
			tStart = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodEntry(this.getClass(), "prepareStatement()", tStart));
		}

		try {

			// Create a statement instance for the statement
			int operationType = om.getOperationType();
			// Operation types 0, 1 and 3 get a plain prepared statement and type 2 a callable one;
			// the OUT registration below casts to CallableStatement, so only type 2 can carry OUT
			// or INOUT positions.
			if (operationType == 0
					|| operationType == 1
					|| operationType == 3) {
				pstmt = con.prepareStatement(om.getStatementTemplate());
			} else if (operationType == 2) {
				pstmt = con.prepareCall(om.getStatementTemplate());
			}

			// set input parameters
			ParameterMetaData pMetadata = om.getCachedParameterMetaData();
			// The statement is asked for its metadata only when the operation has none cached.
			if (pMetadata == null) {
				pMetadata = pstmt.getParameterMetaData();
			}
			int parameterMetadataLength = pMetadata.getParameterCount();
			// Collects every name consumed by an IN or INOUT position, so a name used at several
			// positions counts once, and names left over after the loop can be reported.
			HashSet processedInputParameters = new HashSet(parameterMetadataLength);
			for (int i = 0; i < parameterMetadataLength; i++) {
				// JDBC positions are 1-based, and i + 1 converts the loop counter. An INOUT
				// position satisfies both this test and the OUT test further down, so it is bound
				// and registered.
				if (pMetadata.getParameterMode(i + 1) == ParameterMetaData.parameterModeIn
						|| pMetadata.getParameterMode(i + 1)
								== ParameterMetaData.parameterModeInOut) {

					// The name bound at this position comes from the operation metadata, not from
					// the map, so map entries whose names match no position are never bound.
					OperationParameter opMetadata = om.getParameterByPosition(i + 1);
					Object value = parameter.get(opMetadata.getName());
					if (!processedInputParameters.contains(opMetadata.getName()))
						processedInputParameters.add(opMetadata.getName());

					// the above statement adds parameters to the hashset (if
					// this is the first
					// occurrence of this parameter) irrespective of its type
					// (normal, xml type)

					if (value != null && value instanceof String[]) {
						// multiple parameters with the same name
						String[] valueArray = (String[]) value;
						// Example: {"5"} binds 5, {"5","6"} is rejected with code 26, and an empty
						// array is treated like a missing value.
						if (valueArray.length > 1) {
							// there cannot be more than one value for the same
							// parameter
							String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG017, 
									new Object[] { om.getName(), opMetadata.getName()});
							_logger.error(errorMsg);
							throw new DSWSException(errorMsg, 26);
						} else if(valueArray.length == 1) {
							value = ((String[]) value)[0];
						} else {
							value = null;
						}
					}

					// isNullable returns ParameterMetaData.parameterNoNulls (0) for columns that
					// reject NULL. The unknown-nullability result passes this check, so a missing
					// value is then sent as NULL and left to the database to accept or refuse.
					if (value == null && pMetadata.isNullable(i + 1) == 0) {
						String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG018, 
								new Object[] {om.getName(), opMetadata.getName()});
						_logger.error(errorMsg);
						throw new DSWSException(errorMsg, 41);
					}
					
					// The type code and the database type name are passed together so that
					// setInputParameter can resolve vendor-specific types before it picks a
					// setter.
					int sqlType = pMetadata.getParameterType(i + 1);
					String pDBType = pMetadata.getParameterTypeName(i + 1);
					
					// bind the input value
					setInputParameter(op, pstmt, i + 1, sqlType, pDBType, value);

				}
				if (pMetadata.getParameterMode(i + 1) == ParameterMetaData.parameterModeOut
						|| pMetadata.getParameterMode(i + 1)
							== ParameterMetaData.parameterModeInOut) {

					// Requires a statement created by prepareCall, that is, operation type 2.
					CallableStatement cstmt = (CallableStatement) pstmt;
					
					int sqlType = pMetadata.getParameterType(i + 1);
					String pDBType = pMetadata.getParameterTypeName(i + 1);
					
					registerOutputParameter(op, cstmt, i + 1, sqlType, pDBType);
				}

			} // for

			// check if there were input parameters which were passed but not
			// used
			// in the statement. In this case a warning is generated.
			for (Iterator it = parameter.keySet().iterator();  it.hasNext();) {
				// Keys are cast to String, so the map must use String keys.
				String parameterName = (String) it.next();
				// Example: map keys a and b with only a used by the statement log one warning for
				// b and processing continues. Nil parameters were never put in the map, so they
				// are never reported.
				if (!processedInputParameters.contains(parameterName)) {
					_logger.warn(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG019, 
							new Object[] { om.getName(), parameterName }));
				}
			}
		} catch (DSWSException ae) {
			// Errors raised by the binding helpers are rethrown as they are, keeping their own
			// code and message instead of being wrapped again.
			throw ae;
		} catch (SQLException sqle) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG020,
					om.getName()), sqle);
			// Every SQLException, whether from preparing, metadata access or registration, is
			// logged with the operation name and wrapped.
			throw new DSWSException(sqle);
		}

		if(_perfMon.isDebugEnabled()) {
			tEnd = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodExit(this.getClass(),
					"prepareStatement()", tStart, tEnd));
		}
		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceExit("prepareStatement()"));

		return pstmt;
	} //prepareStatement

	/**
	 * Registers position pos with the resolved type code itself as the OUT type. Codes without a
	 * mapping, including NULL, OTHER, JAVA_OBJECT, DISTINCT, STRUCT, ARRAY, REF and any unlisted
	 * code, end in a DSWSException with code 53 that names the type. The accepted list matches the
	 * type cases that formatOutputParameters reads back, so a type added here also needs a read
	 * branch there.
	 */
	private void registerOutputParameter(Operation op, CallableStatement cstmt, int pos, int sqlType, String dbType)
		throws DSWSException {
		String errorMsg = null;

		// check if we have to resolve the specific types
		sqlType = SharedDefaults.resolveDatabaseSpecifcTypes(
				_sp.getServiceMetadata().getDatabaseType(), sqlType, dbType);

		try {
			switch (sqlType) {
				case Types.BIT :
				case Types.TINYINT :
				case Types.SMALLINT :
				case Types.CHAR :
				case Types.INTEGER :
				case Types.VARCHAR :
				case Types.NUMERIC :
				case Types.DECIMAL :
				case Types.BOOLEAN :
				case Types.FLOAT :
				case Types.REAL :
				case Types.DOUBLE :
				case Types.DATE :
				case Types.TIME :
				case Types.TIMESTAMP :
				case Types.BIGINT :
				case Types.LONGVARCHAR :
				case Types.BINARY :
				case Types.VARBINARY :
				case Types.LONGVARBINARY :
				case Types.BLOB :
				case Types.CLOB :
				case Types.DATALINK:
				// Code 100 is registered unchanged; the input and output paths treat it as Base64
				// text like the binary types.
				case 100 :
				case Types.SQLXML:
					cstmt.registerOutParameter(pos, sqlType);
					break;
				// Each rejection puts the operation name, the 1-based position, the database type
				// name and a type label into the message before throwing.
				case Types.NULL :
					errorMsg = 
						LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
								new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.NULL"});
					throw new DSWSException(errorMsg, 53);
				case Types.OTHER :
					errorMsg = 
						LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
								new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.OTHER"});
					throw new DSWSException(errorMsg, 53);
				case Types.JAVA_OBJECT :
					errorMsg =
						LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
								new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.JAVA_OBJECT"});
					throw new DSWSException(errorMsg, 53);
				case Types.DISTINCT :
					errorMsg =
						LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
								new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.DISTINCT"});
					throw new DSWSException(errorMsg, 53);
				case Types.STRUCT :
					errorMsg =
						LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
								new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.STRUCT"});
					throw new DSWSException(errorMsg, 53);
				case Types.ARRAY :
					errorMsg =
						LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
								new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.ARRAY"});
					throw new DSWSException(errorMsg, 53);
				case Types.REF :
					errorMsg =
						LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
								new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.REF"});
					throw new DSWSException(errorMsg, 53);
				default :
					errorMsg =
						LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
								new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType)});
					throw new DSWSException(errorMsg, 53);
			} //switch

		} catch (SQLException sqle) {
			// A driver failure during registration is logged with a fixed text and wrapped.
			_logger.error("database error occured", sqle);
			throw new DSWSException(sqle);
		}

	} //registerOutputParameter

	/**
	 * Binds one input value at position pos. Null becomes setNull with the resolved type. An
	 * SQLXML-typed value, String or Element, is reduced to serialized XML text by
	 * handleXMLDataTypeInput. Any other value must be a String. The text is then converted
	 * according to the resolved type and bound with the matching setter. IOException, SQLException
	 * and ParseException are logged with the position and type and wrapped.
	 */
	private void setInputParameter(Operation op, PreparedStatement pstmt, int pos, int sqlType, String dbType, Object value)
		throws DSWSException {
		String stringValue;
		String typeErrorMsg = null;

		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("setInputParameter()"));
			
		// check if we have to resolve the specific types
		sqlType = SharedDefaults.resolveDatabaseSpecifcTypes(
				_sp.getServiceMetadata().getDatabaseType(), sqlType, dbType);

		// Null needs no conversion, so it is bound and the method returns before the type switch.
		if (value == null) {
			try { 
				pstmt.setNull(pos, sqlType);
			} catch (SQLException sqle) {
				String errorMsg = 
					LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG022,
							new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType)}); 
				_logger.error(errorMsg, sqle);
				throw new DSWSException(sqle);
			}
			if (_logger.isDebugEnabled())
				_logger.debug(LogMsgFormatter.traceExit("setInputParameter()"));
			return;

		} else if(sqlType == Types.SQLXML) { // this is a XML datatype parameter => extract the  input data
			stringValue = handleXMLDataTypeInput(value, op, pos, sqlType, dbType);

		} else if (value instanceof String) {
			stringValue = (String) value;

		} else { // this is not a xml data type parameter and not a String => illegal parameter type
			String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG024,
					new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType), value.getClass().getName()});
			_logger.error(errorMsg);
			throw new DSWSException(errorMsg, 27);
		}

		try {
			// stringValue is never null
			switch (sqlType) {
				case Types.NULL :
					typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
						new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.NULL"});
					throw new DSWSException(typeErrorMsg, 53);
				// Character types bind the text exactly as received, without trimming.
				case Types.CHAR :
				case Types.VARCHAR :
				case Types.LONGVARCHAR :
					pstmt.setString(pos, stringValue);
					break;
				case Types.DATALINK:
					// Text without a protocol known to java.net.URL throws MalformedURLException,
					// which is an IOException and is reported through the IOException branch.
					pstmt.setURL(pos, new URL(stringValue));
					break;
				case Types.BINARY :
				case Types.VARBINARY :
				case Types.LONGVARBINARY :
					// Binary types expect Base64 text, and surrounding whitespace is trimmed
					// before decoding.
					pstmt.setBytes(pos, Base64EncoderReader.decode(stringValue.trim()));
					break;
				case Types.NUMERIC :
					// BigDecimal keeps the exact decimal text: 12.50 binds with scale 2, a value a
					// double could not carry.
					pstmt.setBigDecimal(pos, new BigDecimal(stringValue));
					break;
				case Types.DECIMAL :
					pstmt.setBigDecimal(pos, new BigDecimal(stringValue));
					break;
				case Types.BIT :
				case Types.TINYINT :
				case Types.SMALLINT :
					// BIT and TINYINT are also bound as short. Text such as 300 passes here and
					// any range check is left to the database. 70000 fails in parseShort with
					// NumberFormatException, which is not among the caught exceptions and so
					// propagates as it is.
					pstmt.setShort(pos, Short.parseShort(stringValue));
					break;
				case Types.INTEGER :
					pstmt.setInt(pos, Integer.parseInt(stringValue));
					break;
				case Types.BIGINT :
					pstmt.setLong(pos, Long.parseLong(stringValue));
					break;
				case Types.REAL :
					pstmt.setFloat(pos, Float.parseFloat(stringValue));
					break;
				// FLOAT binds as a double, the same as DOUBLE, while REAL above binds as a
				// single-precision float.
				case Types.FLOAT :
					pstmt.setDouble(pos, Double.parseDouble(stringValue));
					break;
				case Types.DOUBLE :
					pstmt.setDouble(pos, Double.parseDouble(stringValue));
					break;
				case Types.BOOLEAN :
					// Boolean.valueOf yields true only for "true" in any letter case, so "1",
					// "yes" or " true" with a leading space all bind false, unlike the nil check,
					// which accepts 1.
					pstmt.setBoolean(pos, Boolean.valueOf(stringValue).booleanValue());
					break;
				case 100 :
					// vendor specific type code, passed in Base64 like binary data
					pstmt.setBytes(pos, Base64EncoderReader.decode(stringValue.trim()));
					break;
				case Types.OTHER :
					typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
						new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.OTHER"});
					throw new DSWSException(typeErrorMsg, 53);
				case Types.JAVA_OBJECT :
					typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
						new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.JAVA_OBJECT"});
					throw new DSWSException(typeErrorMsg, 53);
				case Types.DISTINCT :
					typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
						new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.DISTINCT"});
					throw new DSWSException(typeErrorMsg, 53);
				case Types.STRUCT :
					typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
						new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.STRUCT"});
					throw new DSWSException(typeErrorMsg, 53);
				case Types.ARRAY :
					typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
						new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.ARRAY"});
					throw new DSWSException(typeErrorMsg, 53);
				case Types.REF :
					typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
						new Object[] {op.getName(), Integer.toString(pos), dbType, "java.sql.Types.REF"});
					throw new DSWSException(typeErrorMsg, 53);
				case Types.DATE :
					// Date and time text is parsed by the shared DateTimeFormat in the configured
					// time zone, and text it rejects raises the ParseException handled below.
					pstmt.setDate(pos, dtf.parseDate(stringValue));
					break;
				case Types.TIME :
					pstmt.setTime(pos, dtf.parseTime(stringValue));
					break;
				case Types.TIMESTAMP :
					pstmt.setTimestamp(pos, dtf.parseDateTime(stringValue));
					break;
				case Types.BLOB :
					byte[] binaryValue = Base64EncoderReader.decode(stringValue.trim());
					// The decoded bytes are streamed with their exact length, as setBinaryStream's
					// int-length form requires.
					pstmt.setBinaryStream(pos, new ByteArrayInputStream(binaryValue), binaryValue.length);
					break;
				case Types.CLOB :
					// The length is counted in chars, the unit the Reader-based setter expects.
					pstmt.setCharacterStream(
						pos,
						new StringReader(stringValue),
						stringValue.length());
					break;
				case Types.SQLXML:
					// Non-null XML input already passed through handleXMLDataTypeInput, so this
					// binds the serialized element text and leaves the conversion to the driver.
					pstmt.setObject(pos, stringValue);
					break;
				default :
					typeErrorMsg = LogMsgFormatter.log(
							1, 
							DSWSRuntimeMessages.DSWS_RUNTIME_MSG021,
							new Object[] { op.getName(), 
									Integer.toString(pos), 
									dbType, 
									Integer.toString(sqlType)});
					throw new DSWSException(typeErrorMsg, 53);
			} // switch

		} catch (IOException ioe) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG025,
					new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType)}), ioe);					
			throw new DSWSException(ioe);
		} catch (SQLException sqle) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG026,
					new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType)}), sqle);
			throw new DSWSException(sqle);
		} catch (ParseException pe) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG027,
					new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType)}), pe);
			throw new DSWSException(pe);
		}
		// Trace exit is written only when the binding succeeded.
		if (_logger.isDebugEnabled())
		_logger.debug(LogMsgFormatter.traceExit("setInputParameter()"));
	} //setInputParameter

	/**
	 * Writes the whole response document to pw: the prolog, an ns1-prefixed root named by the
	 * operation's response QName with ns1 and xsi declared, a body chosen by operation type, and
	 * the closing tag. The statement must already have been executed. The xmlns="" declaration
	 * keeps unprefixed children such as row, column names and updateCount in no namespace. The
	 * writer is neither flushed nor closed here.
	 */
	public void formatResult(Operation op, PreparedStatement pstmt, Writer pw, boolean hasResultSets) throws DSWSException {
		OperationMetadata om = 	op.getMetadata();
		long tStart = 0;
		long tEnd = 0;

		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("formatResult()"));

		if (_perfMon.isDebugEnabled()) {
			tStart = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodEntry(this.getClass(), "formatResult()", tStart));
		}
		
		QName defaultResponseElementName = (QName) _defaultResponseElementNames.get(op.getName());

		try {
			pw.write(_xmlProlog); // write prolog
			pw.write('\n');
			pw.write("<ns1:");
			// The local part and the namespace are escaped because one is written into a tag name
			// and the other into an attribute value.
			Utils.writeXMLSafe(defaultResponseElementName.getLocalPart(), pw);
			pw.write(" xmlns=\"\"");
            pw.write(" xmlns:ns1=\"");
			Utils.writeXMLSafe(defaultResponseElementName.getNamespaceURI(), pw);
            pw.write("\" xmlns:xsi=\"");
            pw.write(XSI_URI);
            pw.write("\">");

			int operationType = om.getOperationType();
			// Type 1 writes the driver's update count, which JDBC gives as -1 when the current
			// result is a result set or there are no more results.
			if (operationType == 1) {
				pw.write("<updateCount>");
				pw.write(Integer.toString(pstmt.getUpdateCount()));
				pw.write("</updateCount>");
			} else if (operationType == 0) {
				// Types 0 and 3 write only the current result set and close it afterwards; the
				// statement stays open. A null result set leaves the root element empty.
				ResultSet rs = pstmt.getResultSet();
				if (rs != null) {
					formatResultSet(op, rs, pw);
					rs.close();
				}
			} else if (operationType == 2) {
				// hasResultSets tells formatOutputParameters whether to walk result sets after
				// writing the output parameters.
				formatOutputParameters((CallableStatement) pstmt, pw, op, hasResultSets);
			} else if (operationType == 3) {
				ResultSet rs = pstmt.getResultSet();
				if (rs != null) {
					formatXQueryResult(op, rs, pw);
					rs.close();
				}
			}

			pw.write("</ns1:");
			Utils.writeXMLSafe(defaultResponseElementName.getLocalPart(), pw);
			pw.write('>');

		} catch (DSWSException ae) {
			// Errors raised by the formatting helpers pass through unchanged.
			throw ae;
		} catch (IOException ioe) {
			// IOException from the writer is wrapped without being logged here, unlike the
			// SQLException branch.
			throw new DSWSException(ioe);
		} catch(SQLException sqle) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG028,
					op.getName()), sqle);					
			throw new DSWSException(sqle);
		}
		if(_perfMon.isDebugEnabled()) {
			tEnd = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodExit(this.getClass(),
					"formatResult()", tStart, tEnd));
		}
		if (_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceExit("formatResult()"));

	} //formatResult

	/**
	 * Writes every remaining row of rs as a row element whose children are named after the column
	 * labels, each converted once to an XML name. Values are written by resolved column type:
	 * numbers as the driver's string form, binary data and BLOB as Base64, dates through
	 * DateTimeFormat, character data escaped, XML unescaped. SQL NULL becomes a self-closing
	 * element with xsi:nil="true". The 32768-char buffer is reused for every streamed value. rs is
	 * not closed here; callers close it.
	 */
	private void formatResultSet(Operation op, 
						         ResultSet rs, 
						         Writer pw) throws DSWSException {
		char[] buffer = new char[32768];
		long tStart = 0;
		long tEnd = 0;
		String value;

		if(_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("formatResultSet()"));
		
		if(_perfMon.isDebugEnabled()){
			tStart = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodEntry(this.getClass(),
					"formatResultSet()", tStart));
		}
		try {
			ResultSetMetaData rsmd = rs.getMetaData();
			// A label that the driver reports as null is named c followed by the 1-based position,
			// so the third such column becomes c3.
			String[] xmlColumnNames = new String[rsmd.getColumnCount()]; 
			int resultSetColumnCount = rsmd.getColumnCount(); 
			for (int i = 0; i < resultSetColumnCount; i++) {
				String unsafeColumnName = rsmd.getColumnLabel(i + 1);
				if(unsafeColumnName != null)
					xmlColumnNames[i] = SharedDefaults.sqlIdentifierToXmlName(unsafeColumnName, true);
				else 
					xmlColumnNames[i] = new StringBuffer(String.valueOf('c'))
							.append(Integer.toString(i + 1))
							.toString();
			}
			while (rs.next()) {
				pw.write('<');
				pw.write("row");
				pw.write('>');
				for (int i = 0; i < resultSetColumnCount; i++) {
					// The type is read and resolved again for each row and column with the same
					// arguments, so every row uses the same branch for a given column.
					int columnType = rsmd.getColumnType(i + 1);
					String typeName = rsmd.getColumnTypeName(i+1);
					
					// check if we have to resolve the specific types
					columnType = SharedDefaults.resolveDatabaseSpecifcTypes(
							_sp.getServiceMetadata().getDatabaseType(), columnType, typeName);					
					// The start tag is left open so each branch can either close it with
					// xsi:nil="true"/> or with > followed by the content.
					pw.write('<');
					pw.write(xmlColumnNames[i]);
					switch (columnType) {
						case Types.BIT :
						case Types.TINYINT :
						case Types.SMALLINT :
						case Types.INTEGER :
						case Types.NUMERIC :
						case Types.DECIMAL :
						case Types.BIGINT :
						case Types.REAL :
						case Types.FLOAT :	
						case Types.DOUBLE :
							// The driver's string form of the number is written without escaping.
							// wasNull must follow this column's getter, because it reports only
							// the last value read.
							value = rs.getString(i + 1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								pw.write(value);
							}
							break;
						case Types.BINARY :
						case Types.VARBINARY :
						case Types.LONGVARBINARY :
							byte[] data = rs.getBytes(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								pw.write(Base64EncoderReader.encode(data, 0, data.length));
							}
							break;
						case Types.VARCHAR :
						case Types.LONGVARCHAR :
							value = rs.getString(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								Utils.writeXMLSafe(value, pw);
							}
							break;
						case Types.CHAR :
							value = rs.getString(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								// Only for database type code 32 is a CHAR value passed through
								// fixIDS11JCCIntervalBugOutput, which changes it only when the
								// column type name is CHAR and the value contains a NUL character.
								if (_sp.getServiceMetadata().getDatabaseType() == 32) {
									value = fixIDS11JCCIntervalBugOutput(value, rsmd.getColumnTypeName(i+1));
								}
								Utils.writeXMLSafe(value, pw);
							}
							break;
						case Types.BOOLEAN :
							boolean b = rs.getBoolean(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								pw.write(Boolean.toString(b));
							}
							break;
						case Types.DATALINK:
							value = rs.getString(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								Utils.writeXMLSafe(value, pw);
							}
							break;
						case Types.DATE :
							Date d = rs.getDate(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								// Temporal values are formatted by the shared DateTimeFormat,
								// whose ParseException is caught at the end of this method.
								value = dtf.format(d);
								pw.write('>');
								pw.write(value);
							}
							break;
						case Types.TIME :
							Time t = rs.getTime(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								value = dtf.format(t);
								pw.write('>');
								pw.write(value);
							}
							break;
						case Types.TIMESTAMP :
							Timestamp ts = rs.getTimestamp(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								value = dtf.format(ts);
								pw.write('>');
								pw.write(value);
							}
							break;
						case 100 :
							// vendor specific type code, written in Base64 like binary data
							data = rs.getBytes(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								pw.write(Base64EncoderReader.encode(data, 0, data.length));
							}
							break;
						// Unlike the parameter paths, which reject OTHER, result columns of this
						// type are read as strings and written escaped.
						case Types.OTHER :
							value = rs.getString(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								Utils.writeXMLSafe(value, pw);
							}
							break;
						case Types.BLOB :
							Blob blob = rs.getBlob(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								// The Base64 reader wraps the BLOB stream, and its output is
								// copied in chunks of at most the buffer length until read returns
								// -1.
								Base64EncoderReader br = new Base64EncoderReader(blob.getBinaryStream());
								int charsRead = 0;
								while((charsRead = br.read(buffer)) > -1) {
									pw.write(buffer, 0, charsRead);
								}
								br.close();
							}
							break;
						case Types.CLOB :
							Clob clob = rs.getClob(i+1);
							Reader r = null;
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								r = clob.getCharacterStream();
								pw.write('>');
								int charsRead = 0;
								// Each chunk of up to 32768 chars is escaped and written before
								// the next read, so the CLOB is never read into one string.
								while((charsRead = r.read(buffer)) > -1) {		
									Utils.writeXMLSafe(buffer, 0, charsRead, pw);							
								} 
								r.close();
							}
							break;
						case Types.SQLXML :
							// XML values are read as character stream and written unescaped
							Reader reader = rs.getCharacterStream(i+1);								
							// The null test follows getCharacterStream because wasNull reflects
							// only a getter already called. The reader is closed on both paths
							// when it is non-null.
							if(!rs.wasNull()) {
								pw.write('>');
								int charsRead = 0;
								while((charsRead = reader.read(buffer)) > -1) {		
									pw.write(buffer, 0, charsRead);
								}								
							} else {
								pw.write(" xsi:nil=\"true\"/>");
							}
							// free resources
							if(reader != null)
								reader.close();
							break;
						default :
							// Any other resolved type is read as a string and written escaped.
							value = rs.getString(i+1);
							if(rs.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								Utils.writeXMLSafe(value, pw);
							}
							break;
					}
					// The closing tag is written only for non-null values, since the nil branches
					// already closed the element themselves. This relies on no other ResultSet
					// getter running between the column's getter and this check.
					if (!rs.wasNull()) {
						pw.write("</");
						pw.write(xmlColumnNames[i]);
						pw.write('>');
					}
				}
				pw.write("</");
				pw.write("row");
				pw.write('>');	

			} //while(rs.next())
		} catch (SQLException sqle) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG030,
					op.getName()), sqle);					
			// Only SQLException, IOException and ParseException are logged with the operation name
			// here; other exceptions propagate unchanged.
			throw new DSWSException(sqle);
		} catch (IOException ioe) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG029,
					op.getName()), ioe);					
			throw new DSWSException(ioe);
		} catch (ParseException pe) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG031,
					op.getName()), pe);					
			throw new DSWSException(pe);	
		}
		
		if(_perfMon.isDebugEnabled()) {
			tEnd = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodExit(this.getClass(),
					"formatResultSet()", tStart, tEnd));
		}
		if(_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceExit("formatResultSet()"));

	} //formatResultSet


	/**
	 * Writes each row of an XQuery result as an item element.
	 */
	private void formatXQueryResult(Operation op, ResultSet rs, Writer pw) throws DSWSException {
		// Shared by all rows; each item value is copied through it in chunks.
		char[] buffer = new char[32768];	
		long tStart = 0;
		long tEnd = 0;
		
		if(_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("formatXQueryResult()"));
			
		if(_perfMon.isDebugEnabled()) {
			tStart = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodEntry(this.getClass(), "formatXQueryResult()", tStart));
		}
			
		try {
			// Only column 1 of each row is read and streamed unescaped as XML text, while a SQL
			// NULL gives a self-closing item with xsi:nil="true".
			while (rs.next()) {
				pw.write('<');
				pw.write("item");
				Reader r = rs.getCharacterStream(1); 
				if(!rs.wasNull()) {
					pw.write('>');
					int charsRead = 0;
					while((charsRead = r.read(buffer)) > -1) {		
						pw.write(buffer, 0, charsRead);
					}								
				} else {
					pw.write(" xsi:nil=\"true\"/>");
				}
				// free resources
				if(r != null)
					r.close();
				// wasNull is asked again after the reader is closed and still reports the
				// getCharacterStream result, since no other getter ran in between.
				if(!rs.wasNull()) {					
					pw.write("</");
					pw.write("item");
					pw.write('>');
				}	
			} 
		} catch (SQLException sqle) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG030,
					op.getName()), sqle);					
			throw new DSWSException(sqle);
		} catch (IOException ioe) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG029,
					op.getName()), ioe);					
			throw new DSWSException(ioe);
		}
			
		if(_perfMon.isDebugEnabled()) {
			tEnd = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodExit(this.getClass(),
					"formatXQueryResult()", tStart, tEnd));
		}
			
		if(_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceExit("formatXQueryResult()"));

	} //formatXQueryResult
	
	/**
	 * Writes each OUT and INOUT parameter in position order as an element named after the
	 * operation's escaped parameter name. It applies the same value rules as formatResultSet but
	 * rejects OTHER and the structured types with code 53. When hasResultSets is true, it then
	 * writes each result set the call returned as rowset, rowset2, rowset3 and so on, each holding
	 * row elements. Metadata comes from the cache when present, as in prepareStatement, so
	 * positions match the registrations made there.
	 */
	private void formatOutputParameters(CallableStatement cstmt, Writer pw, Operation op, boolean hasResultSets)
		throws DSWSException {
		char[] buffer = new char[32768];
		long tStart = 0;
		long tEnd = 0;
		String typeErrorMsg = null;
		
		if(_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("formatOutputParameters()"));
			
		if(_perfMon.isDebugEnabled()) {
			tStart = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodEntry(this.getClass(), "formatOutputParameters()", tStart));
		}
		try {
			OperationMetadata om = op.getMetadata();
			ParameterMetaData pmd = om.getCachedParameterMetaData();
			if (pmd == null) {
				pmd = cstmt.getParameterMetaData();
			}	
			int parameterCount = pmd.getParameterCount();
			for (int i = 0; i < parameterCount; i++) {
				// The same mode test as in prepareStatement selects exactly the positions that
				// were registered as output.
				if (pmd.getParameterMode(i + 1) == ParameterMetaData.parameterModeOut || pmd.getParameterMode(i + 1) == ParameterMetaData.parameterModeInOut) {
					OperationParameter opmd = om.getParameterByPosition(i + 1);
					pw.write('<');

					// only the 'out' or 'inout' parameters are returned in the output 
					Utils.writeXMLSafe(opmd.getName(), pw);
					String value;
					int parameterType = pmd.getParameterType(i + 1);
					String parameterTypeName = pmd.getParameterTypeName(i + 1);
					
					// check if we have to resolve the specific types
					parameterType = SharedDefaults.resolveDatabaseSpecifcTypes(
							_sp.getServiceMetadata().getDatabaseType(), 
							parameterType,
							parameterTypeName);
					// Each branch calls the getter for its own position before wasNull, so the nil
					// decision and the closing-tag test below both refer to that value.
					switch (parameterType) {
						case Types.BIT :
						case Types.TINYINT :
						case Types.SMALLINT :
						case Types.INTEGER :
						case Types.NUMERIC :
						case Types.DECIMAL :
						case Types.BIGINT :
						case Types.REAL :
						case Types.FLOAT :
						case Types.DOUBLE:
							value = cstmt.getString(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								pw.write(value);
							}
							break;
						case Types.BINARY :
						case Types.VARBINARY :
						case Types.LONGVARBINARY :
							byte[] data = cstmt.getBytes(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								pw.write(Base64EncoderReader.encode(data, 0, data.length));
							}
							break;
						case Types.VARCHAR :
						case Types.LONGVARCHAR :
							value = cstmt.getString(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								Utils.writeXMLSafe(value, pw);
							}
							break;
						case Types.NULL :
							typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032,
								new Object[] {op.getName(), Integer.toString(i), parameterTypeName, "java.sql.Types.NULL"});
							throw new DSWSException(typeErrorMsg, 53);
						case Types.CHAR :
							value = cstmt.getString(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								// Only for database type code 32 does a CHAR output value pass
								// through fixIDS11JCCIntervalBugOutput, with the parameter's type
								// name deciding whether it is trimmed.
								if (_sp.getServiceMetadata().getDatabaseType() == 32) {
									value = fixIDS11JCCIntervalBugOutput(value, 
											pmd.getParameterTypeName(i+1));
								}
								Utils.writeXMLSafe(value, pw);
							}
							break;
						case Types.BOOLEAN :
							boolean b = cstmt.getBoolean(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								pw.write(Boolean.toString(b));
							}
							break;
						case Types.DATALINK:
							value = cstmt.getString(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								Utils.writeXMLSafe(value, pw);
							}
							break;
						case Types.DATE :
							Date d = cstmt.getDate(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								value = dtf.format(d);
								pw.write('>');
								pw.write(value);
							}
							break;
						case Types.TIME :
							Time t = cstmt.getTime(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								value = dtf.format(t);
								pw.write('>');
								pw.write(value);
							}
							break;
						case Types.TIMESTAMP :
							Timestamp ts = cstmt.getTimestamp(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								value = dtf.format(ts);
								pw.write('>');
								pw.write(value);
							}
							break;
            case 100:
                 // vendor specific type code, written in Base64 like binary data
                 data = cstmt.getBytes(i + 1);
                 if (cstmt.wasNull()) {
                     pw.write(" xsi:nil=\"true\"/>");
                 }
                 else {
                     pw.write('>');
                     pw.write(Base64EncoderReader.encode(data, 0, data.length));
                 }
                 break; 
						case Types.OTHER :
							// user defined types are not supported
							typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032,
								new Object[] {op.getName(), Integer.toString(i), parameterTypeName, "java.sql.Types.OTHER"});
							throw new DSWSException(typeErrorMsg, 53);
						case Types.JAVA_OBJECT :
							typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032,
								new Object[] {op.getName(), Integer.toString(i), parameterTypeName, "java.sql.Types.JAVA_OBJECT"});
							throw new DSWSException(typeErrorMsg, 53);
						case Types.DISTINCT :
							typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032,
								new Object[] {op.getName(), Integer.toString(i), parameterTypeName, "java.sql.Types.DISTINCT"});
							throw new DSWSException(typeErrorMsg, 53);
						case Types.STRUCT :
							typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032,
								new Object[] {op.getName(), Integer.toString(i), parameterTypeName, "java.sql.Types.STRUCT"});
							throw new DSWSException(typeErrorMsg, 53);
						case Types.ARRAY :
							typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032,
								new Object[] {op.getName(), Integer.toString(i), parameterTypeName, "java.sql.Types.ARRAY"});
							throw new DSWSException(typeErrorMsg, 53);
						case Types.BLOB :
							Blob blob = cstmt.getBlob(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								// BLOB output is Base64-encoded through the wrapping reader and
								// copied chunk by chunk into the writer.
								Base64EncoderReader br = new Base64EncoderReader(blob.getBinaryStream());
								int charsRead = 0;
								while((charsRead = br.read(buffer)) > -1) {
									pw.write(buffer, 0, charsRead);
								}
								br.close();
							}
							break;
						case Types.CLOB :
							Clob clob = cstmt.getClob(i+1);
							Reader r = null;
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								r = clob.getCharacterStream();
								pw.write('>');
								int charsRead = 0;
								while((charsRead = r.read(buffer)) > -1) {		
									Utils.writeXMLSafe(buffer, 0, charsRead, pw);							
								} 
								r.close();
							}
							break;
						case Types.REF :
							typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032,
								new Object[] {op.getName(), Integer.toString(i), parameterTypeName, "java.sql.Types.REF"});
							throw new DSWSException(typeErrorMsg, 53);
						case Types.SQLXML :
							// XML values are written unescaped
							String xmlValue = cstmt.getString(i+1);
							if(cstmt.wasNull()) {
								pw.write(" xsi:nil=\"true\"/>");
							} else {
								pw.write('>');
								pw.write(xmlValue);
							}
							break;
						default :
							typeErrorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG032,
								new Object[] {op.getName(), Integer.toString(i), parameterTypeName, Integer.toString(parameterType)});
							throw new DSWSException(typeErrorMsg, 53);
						} //switch
					// The closing tag is skipped for nil values, which are already self-closed;
					// this depends on wasNull still reporting this position's getter.
					if (!cstmt.wasNull())  {
						pw.write("</");
						Utils.writeXMLSafe(opmd.getName(), pw);
						pw.write('>');
					}
				}
			}
			if (hasResultSets) {
				int rowSetNumber = 0;
				// getResultSet returns null when the first pending result is not a result set, and
				// then no rowset element is written.
				ResultSet rs = cstmt.getResultSet();
				while(rs != null){
					// Example: a call returning two result sets yields <rowset> and then
					// <rowset2>; only the first keeps the unnumbered name.
					rowSetNumber++;
					pw.write('<');
					pw.write("rowset");
					if(rowSetNumber > 1) // child elements must have unique names
						pw.write(Integer.toString(rowSetNumber)); // so their names are appended by a number
					pw.write('>');
					formatResultSet(op, rs, pw);
					pw.write("</");
					pw.write("rowset");
					if(rowSetNumber > 1)
						pw.write(Integer.toString(rowSetNumber));
					pw.write('>');
					rs.close();
					// rs is cleared so the loop ends unless getMoreResults reports another result
					// set. The loop also stops at the first update count, so result sets after it
					// are not visited.
					rs = null;
					boolean more = cstmt.getMoreResults();
					if (more) { // another result Set must be written to the output
						rs = cstmt.getResultSet();
					}
				}
			}

		} catch (SQLException sqle) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG033, 
					op.getName()), sqle);
			throw new DSWSException(sqle);
		} catch (IOException ioe) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG034,
					op.getName()), ioe);
			throw new DSWSException(ioe);
		} catch (ParseException pe) {
			_logger.error(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG035, 
					op.getName()), pe);
			throw new DSWSException(pe);
		}
		if(_perfMon.isDebugEnabled()) {
			tEnd = System.currentTimeMillis();
			_perfMon.debug(LogMsgFormatter.performanceMethodExit(this.getClass(),
					"formatOutputParameters()", tStart, tEnd));
		}

		if(_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceExit("formatOutputParameters()"));

	} //formatOutputParameters
	
	
	/**
	 * Turns an XML-typed input into the serialized text of one element. A String is parsed into a
	 * DOM with a pooled DocumentBuilder, and an Element, as stored by parseXMLRequestDocument, is
	 * used as it is. In both cases the root is taken as a wrapper and only its first element child
	 * is kept: <p><doc a="1"/></p> yields the serialization of <doc a="1"/>. Both pooled objects
	 * are returned in finally blocks.
	 */
	private String handleXMLDataTypeInput(Object value, Operation op, int pos, int sqlType, String dbType) throws DSWSException {
		Element root = null;
		String returnValue = null;
		if(_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceEntry("handleXMLDataTypeInput()"));
			
		if(value instanceof String) {
			if(_logger.isDebugEnabled())
				_logger.debug(LogMsgFormatter.traceData("XML input (as String)", value));
			// parse the DOM document to extract the content
			DocumentBuilder db = op.getServiceProvider().getResourcePool().getDocumentBuilderFromPool();
			try {
				Document doc = db.parse(new InputSource(new StringReader((String) value)));
				root = doc.getDocumentElement();
			} catch (SAXException se) {
				String errorMsg = 
					LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG023,
							new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType)});
				_logger.error(errorMsg, se);
				throw new DSWSException(se);
			} catch (IOException ioe) {
				String errorMsg = 
					LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG023,
							new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType)});
				_logger.error(errorMsg, ioe);
				throw new DSWSException(ioe);
			} finally {
				op.getServiceProvider().getResourcePool().releaseDocumentBuilderToPool(db);
			}
			
		} else if(value instanceof Element) {
			if(_logger.isDebugEnabled())
				_logger.debug(LogMsgFormatter.traceData("XML input (as Element)", 
						LogMsgFormatter.getDomElementAsString((Element) value)));
				// An Element value is used directly, without copying, so its first element child
				// is serialized from the caller's request DOM.
				root = (Element) value;
		} else {
			String errorMsg = 
				LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG024,
						new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType), value.getClass().getName()}); 
			_logger.error(errorMsg);
			throw new DSWSException(errorMsg, 27);
		}
		
		Element xmlDoc = null;
		if(root != null) {
			NodeList nl = root.getChildNodes();
			// Text, comments and whitespace before the first element child are skipped, and any
			// later sibling elements are dropped.
			for(int i=0;i<nl.getLength();i++) {
				if(nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
					xmlDoc = (Element) nl.item(i);
						break;
				}
			}
		}		
		// A wrapper with no element child, such as plain text content, is rejected with code 24.
		if(xmlDoc == null) {
			String errorMsg = 
				LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG024,
						new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType), value.getClass().getName()}); 
			_logger.error(errorMsg);
			throw new DSWSException(errorMsg, 24);
		}
				
		// The transformer writes into memory, and the whole serialization is returned as one
		// String.
		CharArrayWriter caw = new CharArrayWriter();
		Transformer tf = op.getServiceProvider().getResourcePool().getTransformerFromPool();
		// convert document to string
		try {			
			tf.transform(new DOMSource(xmlDoc), new StreamResult(caw));
			returnValue = caw.toString(); 
			caw.close();
			caw = null;
		} catch (Exception e) {	
			String errorMsg = 
				LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG023,
					new Object[] {op.getName(), Integer.toString(pos), dbType, Integer.toString(sqlType)} ); 
			_logger.error(errorMsg, e);
			throw new DSWSException(e);
		} finally {
			op.getServiceProvider().getResourcePool().releaseTransformerToPool(tf);
		}
		
		if(_logger.isDebugEnabled())
			_logger.debug(LogMsgFormatter.traceExit("handleXMLDataTypeInput()", returnValue));
		return returnValue;
	} //handleXMLDataTypeInput
	
	/** 
	 * Workaround for IDS 11 JCC bug: return value for Types.CHAR with a null terminated string must be
	 * trimmed.
	 */
	private static String fixIDS11JCCIntervalBugOutput(String value, String dbType) {
		// Only a value containing a NUL character (code 0) is changed. trim strips leading and
		// trailing characters up to U+0020, which includes NUL, so "AB\0\0" becomes "AB", while a
		// NUL between two letters stays.
		String returnValue = value;
		
		// The type name is compared ignoring case, and other type names pass through untouched.
		// value must be non-null, which both callers ensure by testing wasNull first.
		if("CHAR".compareToIgnoreCase(dbType) == 0) {
			if(value.indexOf(0) > -1) {
				returnValue = value.trim();
			}
		}
		
		return returnValue;
	} //fixIDS11JCCIntervalBugOutput
}
