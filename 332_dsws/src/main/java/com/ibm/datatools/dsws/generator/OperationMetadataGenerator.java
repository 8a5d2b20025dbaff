/*
 * Builds the operation section of a data web service configuration from a live JDBC connection and
 * exports it to XML. prepare() asks the driver for parameter and result-set metadata and turns it
 * into a dsc:metadata DOM element, which it caches in _metadata. getConfiguration() later copies
 * that cached element's children into the operation element. setConfiguration() and the
 * addResultSetMetaData/setNumResultSets mutators load stored result set descriptions, which are
 * written out only for operation type 2. Every mutator clears _isValid, so the next prepare()
 * first re-runs init(). getOperationDefaultSchema() runs prepare, assembles a one-operation
 * service configuration and passes it through an XSLT template that is compiled once per class and
 * shared by all instances.
 */
package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.JDBCParameterMetaData;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.OperationParameter;
import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class OperationMetadataGenerator extends OperationMetadata
{
	/* properties */
	private ArrayList		_resultSetMetadata	= new ArrayList();
	/**
	 * Declared result set count, written as dsc:numResultSets only when it is not zero.
	 */
	private int				_numResultSets		= 0;

	/**
	 * Cleared by every mutator and set only by init(); isValid() also requires the superclass to
	 * be valid, so prepare() re-initialises after any change.
	 */
	private boolean			_isValid			= false;

	/* constants */
	public static final String	ELEM_METADATA						= "metadata";
	public static final String	ELEM_PARAMETER_LIST					= "parameterList";
	public static final String	ELEM_RESULT_SETS					= "resultSets";
	public static final String	ELEM_RESULT_SET_METADATA			= "resultSetMetadata";
	public static final String	ELEM_NUM_RESULT_SETS				= "numResultSets";
	public static final String	ELEM_COLUMN							= "column";
	
	public static final String	ELEM_RESPONSE_TYPE= "responseType";

	public static final String	ATTR_NAME							= "name";
	public static final String	ATTR_XML_NAME						= "xmlName";
	public static final String	ATTR_TYPE_NAME						= "typeName";
	public static final String	ATTR_IS_NULLABLE					= "isNullable";
	
	public static final String ELEM_PARSED_STATEMENT = "parsedStatement";
	
	/**
	 * Taken from the owning service generator in both constructors, after the stylesheet has been
	 * compiled.
	 */
	private Logger 				_logger								= null;
	/**
	 * The dsc:metadata element built by the last prepare() that succeeded; while it is null,
	 * getConfiguration falls back to the stored result set descriptions.
	 */
	private Element				_metadata							= null;

	/**
	 * Compiled schema stylesheet shared by all instances; newTransformer() gives each call its own
	 * Transformer, so only the Templates object is shared.
	 */
	private static volatile Templates	_schemaGeneratorTemplate	= null;
	private static final Object	syncObj								= new Object();
	private static final String	_schemaGeneratorXSLT				= "generateOperationSchema.xsl";

	/**
	 * Usage selectors for getJDBCTypeName: parameter mode rejects types that result-set mode only
	 * names.
	 */
	private static int			MODE_PARAMETER						= 0;
	private static int			MODE_RESULT_SET						= 1;

	/**
	 * Both constructors compile the shared stylesheet before anything else; a failure there
	 * surfaces as a DSWSException and no instance is created.
	 */
	public OperationMetadataGenerator(ServiceMetadataGenerator smg) throws DSWSException
	{
		super(smg);
		initializeXSLTProcessor();
		_logger = smg.getLogger();
	}

	public OperationMetadataGenerator(String name, int type, ServiceMetadataGenerator smg) throws DSWSException
	{
		super(name, type, smg);
		initializeXSLTProcessor();
		_logger = smg.getLogger();
	}

	/**
	 * Converts live driver metadata into a resultSetMetadata element through getResultSetMetadata,
	 * so a null argument fails with code 55.
	 */
	public void addResultSetMetaData(ResultSetMetaData rsmd) throws DSWSException
	{
		_isValid = false;
		_resultSetMetadata.add(getResultSetMetadata(rsmd));
	}

	/**
	 * Mutates the passed element in place: each column whose name is not already a valid XML name
	 * gets an xmlName attribute. For example, a column named "ORDER ID" would get the converted
	 * name, while "ID" gets nothing. The element is then stored by reference and not copied.
	 */
	public void addResultSetMetaData(Element rsmd)
	{
		_isValid = false;
		// getElementsByTagNameNS searches all descendants, so columns nested at any depth are
		// annotated.
		NodeList cols = rsmd.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_COLUMN);
		for (int i = 0; i < cols.getLength(); i++)
		{
			if (cols.item(i).getNodeType() == Node.ELEMENT_NODE)
			{
				Element col = (Element) cols.item(i);
				String name = col.getAttribute(ATTR_NAME);
				String xmlName = SharedDefaults.sqlIdentifierToXmlName(name, true);
				if (!name.equals(xmlName))
				{
					col.setAttribute(ATTR_XML_NAME, xmlName);
				}
			}
		}
		_resultSetMetadata.add(rsmd);
	}

	/**
	 * Resets both the descriptions and the count, so a following setConfiguration starts from an
	 * empty list instead of appending.
	 */
	public void clearResultSetMetaData()
	{
		_isValid = false;
		_numResultSets = 0;
		_resultSetMetadata.clear();
	}

	/**
	 * Returns the live list itself, so callers that change it bypass the _isValid reset done by
	 * the mutators.
	 */
	public ArrayList getResultSetMedataData()
	{
		return _resultSetMetadata;
	}

	public void setNumResultSets(int numResultSets)
	{
		_isValid = false;
		_numResultSets = numResultSets;
	}

	public int getNumResultSets()
	{
		return _numResultSets;
	}

	/**
	 * Copies the given XSLT file into the XSLT directory, unless it is already
	 * there, and sets it as the input XSLT of this operation.
	 * 
	 * @param file
	 * @throws DSWSException
	 */
	public void setAndCopyInputXSLT(String file) throws DSWSException
	{
		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "setAndCopyInputXSLT"));
			if (_logger.isLoggable(Level.FINEST))
				_logger.log(Level.FINEST, LogMsgFormatter.traceData("file: {0}", file));
		}

		_isValid = false;

		String newFile = "";
		String xsltDir = ((ServiceMetadataGenerator) _smd).getPathToXsltDir();
		// Ensures a trailing separator so that the prefix test below cannot match a sibling
		// directory such as "/x/xslt2" against "/x/xslt".
		if (xsltDir.charAt(xsltDir.length() - 1) != File.separatorChar)
		{
			xsltDir = new StringBuffer().append(xsltDir).append(File.separatorChar).toString();
		}
		// Example: with directory "/srv/xslt/", a file "/home/u/in.xsl" is copied to
		// "/srv/xslt/in.xsl" and stored as "in.xsl". A file "/srv/xslt/sub/a.xsl" is not copied
		// and is stored as "sub/a.xsl". A copy whose file name already exists in the directory
		// overwrites it only if Utils.copyFile does so.
		if (!file.startsWith(xsltDir))
		{
			newFile = file.substring(file.lastIndexOf(File.separatorChar) + 1);
			File xslt_path = new File(file);
			File new_xslt_path = new File(new StringBuffer().append(xsltDir).append(newFile).toString());

			try
			{
				Utils.copyFile(xslt_path, new_xslt_path);
			}
			catch (IOException ioe)
			{
				Object params[] = { getName(), file };
				String msg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG013, params);
				_logger.log(Level.SEVERE, msg, ioe);
				throw new DSWSException(ioe);
			}
		}
		else
		{
			newFile = file.substring(xsltDir.length(), file.length());

			// Stored names always use '/' so the configuration does not depend on the platform; on
			// Windows "sub\a.xsl" becomes "sub/a.xsl".
			if(File.separatorChar != '/')
			{
				newFile = newFile.replace(File.separatorChar, '/');
			}
		}

		// The stored value is relative to the XSLT directory, never the caller's absolute path.
		super.setInputXSLT(newFile);

		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "setAndCopyInputXSLT"));
		}
	}

	/**
	 * Same copy-or-relativise steps as setAndCopyInputXSLT, but the resulting relative name is
	 * stored as the output XSLT. The same non-empty directory precondition holds.
	 */
	public void setAndCopyOutputXSLT(String file) throws DSWSException
	{
		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "setAndCopyOutputXSLT"));
			if (_logger.isLoggable(Level.FINEST))
				_logger.log(Level.FINEST, LogMsgFormatter.traceData("file: {0}", file));
		}

		_isValid = false;

		String newFile = "";
		String xsltDir = ((ServiceMetadataGenerator) _smd).getPathToXsltDir();
		if (xsltDir.charAt(xsltDir.length() - 1) != File.separatorChar)
		{
			xsltDir = new StringBuffer().append(xsltDir).append(File.separatorChar).toString();
		}
		if (!file.startsWith(xsltDir))
		{
			newFile = file.substring(file.lastIndexOf(File.separatorChar) + 1);
			File xslt_path = new File(file);
			File new_xslt_path = new File(new StringBuffer().append(xsltDir).append(newFile).toString());

			try
			{
				Utils.copyFile(xslt_path, new_xslt_path);
			}
			catch (IOException ioe)
			{
				Object params[] = { getName(), file };
				String msg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG013, params);
				_logger.log(Level.SEVERE, msg, ioe);
				throw new DSWSException(ioe);
			}
		}
		else
		{
			newFile = file.substring(xsltDir.length(), file.length());

			if(File.separatorChar != '/')
			{
				newFile = newFile.replace(File.separatorChar, '/');
			}
		}

		super.setOutputXSLT(newFile);

		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "setAndCopyOutputXSLT"));
		}
	}

	/**
	 * Delegates with mode 0 to the two-argument form.
	 */
	public Element getConfiguration(Document configDoc) throws DSWSException
	{
		return getConfiguration(configDoc, 0);
	}

	public Element getConfiguration(Document configDoc, int mode) throws DSWSException
	{
		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "getConfiguration"));
		}

		// The superclass builds the base operation element; the statement template, cached
		// metadata and response type below are appended to it in that order.
		Element operationElem = super.getConfiguration(configDoc, mode);

		// Add the statement template
		String statement = getStatementTemplate();
		
		if(statement != null)
		{
			Element psElem = configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_PARSED_STATEMENT);
			psElem.setPrefix("dsc");
			psElem.appendChild(configDoc.createTextNode(statement));
			operationElem.appendChild(psElem);
		}

		// After a successful prepare(), the cached metadata's children (parameterList, result set
		// elements) are imported as deep copies. importNode is needed because _metadata may belong
		// to another Document than configDoc.
		if (_metadata != null)
		{			
			for(int i = 0; i < _metadata.getChildNodes().getLength(); i++)
			{
				operationElem.appendChild(configDoc.importNode(_metadata.getChildNodes().item(i), true));
			}
		}
		
		// Without prepared metadata, write out the stored result set descriptions
		else if(getOperationType() == 2)
		{	
			// Save off the result set descriptions, if there are any
			if (_resultSetMetadata != null && _resultSetMetadata.size() > 0)
			{
				// create the basic element
				Element rsElem = (Element) configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_RESULT_SETS);
				rsElem.setPrefix("dsc");
				
				for(Iterator i = _resultSetMetadata.iterator(); i.hasNext(); ) 
				{
					Element rsmdElem = (Element)i.next();		
					rsElem.appendChild(configDoc.importNode(rsmdElem, true));
				}
				
				operationElem.appendChild(rsElem);
			}
			if (_numResultSets != 0)
			{
				Element numRSElem = (Element) configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_NUM_RESULT_SETS);
				numRSElem.setPrefix("dsc");
				numRSElem.appendChild(configDoc.createTextNode(Integer.toString(_numResultSets)));
				operationElem.appendChild(numRSElem);
			}
		}
		
		// Add the response message content type
		String ctype = getResponseMessageContentType();
		// A null content type simply omits dsc:responseType.
		if(ctype != null)
		{
			Element ctypeElem = (Element) configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_RESPONSE_TYPE);
			ctypeElem.setPrefix("dsc");
			ctypeElem.appendChild(configDoc.createTextNode(ctype));
			operationElem.appendChild(ctypeElem);		
		}

		if (_logger.isLoggable(Level.FINE))
		{
			if (_logger.isLoggable(Level.FINEST))
			{
				_logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(operationElem));
			}
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "getConfiguration"));
		}

		return operationElem;
	}

	/**
	 * Loads the base configuration through the superclass, then, for operation type 2, appends the
	 * stored result set descriptions. It appends rather than replaces, so call
	 * clearResultSetMetaData first if the list should start empty.
	 */
	public void setConfiguration(Element oe) throws DSWSException
	{
		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "setConfiguration"));
			if (_logger.isLoggable(Level.FINEST))
				_logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(oe));
		}

		super.setConfiguration(oe);

		_isValid = false;
		// For operation type 2 also read the result set descriptions
		if (getOperationType() == 2)
		{
			// save off the result set descriptions, if there are any
			if (oe.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_RESULT_SETS).getLength() > 0)
			{
				// Only the first dsc:resultSets element is read; each of its element children goes
				// through addResultSetMetaData, which also fills in xmlName attributes.
				NodeList rslist = oe.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_RESULT_SETS).item(0).getChildNodes();
				for (int i = 0; i < rslist.getLength(); i++)
				{
					Node rsNode = rslist.item(i);
					if (rsNode.getNodeType() == Node.ELEMENT_NODE)
						addResultSetMetaData((Element) rsNode);
				}
			}
			if (oe.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_NUM_RESULT_SETS).getLength() > 0)
			{
				Element numrsElem = (Element) oe.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", ELEM_NUM_RESULT_SETS).item(0);
				// Reads only the first child node's value; a value that is not a number makes
				// Integer.parseInt throw NumberFormatException, which is not wrapped.
				if (numrsElem.getChildNodes().getLength() > 0)
					_numResultSets = Integer.parseInt(numrsElem.getChildNodes().item(0).getNodeValue());
			}
		}

		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "setConfiguration"));
		}
	}

	public boolean isValid()
	{
		return _isValid && super.isValid();
	}

	/**
	 * Sets the local flag first and then delegates, so the result equals whatever the superclass
	 * init returns.
	 */
	public boolean init(boolean forceReset) throws DSWSException
	{
		_isValid = true;
		return super.init(forceReset) && _isValid;
	}

	/**
	 * Creates a sibling operation through the target service generator with the same name, type,
	 * statement and properties. The result set list is copied with ArrayList.clone, which is
	 * shallow, so both operations share the same DOM elements. The cached _metadata is not copied,
	 * so the new operation needs its own prepare().
	 */
	public OperationMetadataGenerator copy(ServiceMetadataGenerator smg) throws DSWSException
	{
		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "copy"));
		}

		OperationMetadataGenerator newOmd = (OperationMetadataGenerator) smg.getNewOperationMetadataInstance(getName(), getOperationType());
		newOmd.setStatementString(getStatementString());

		HashMap props = this.getProperties();
		if (props != null)
		{
			for (Iterator i = props.keySet().iterator(); i.hasNext();)
			{
				String name = (String) i.next();
				newOmd.setProperty(name, props.get(name));
			}
		}

		newOmd._resultSetMetadata = (ArrayList) getResultSetMedataData().clone();

		newOmd.setNumResultSets(getNumResultSets());

		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "copy"));
		}

		return newOmd;
	}

	public void prepare(Connection connection) throws DSWSException
    {
        prepare(connection, false);
    }

	/**
	 * Describes the statement through the driver and caches the result in _metadata. On an
	 * SQLException or count mismatch, _metadata keeps its previous value because the assignment at
	 * the end is reached only on success. When generateArtifacts is true, the service's artifact
	 * generator, if any, also receives the statement and parameter metadata.
	 */
	public void prepare(Connection connection, boolean generateArtifacts) throws DSWSException
	{
		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "prepare"));
		}

		ArrayList parameterList = getParameterList();
		Document configDoc = getServiceMetadataGenerator().getConfigDocument();
		// check to see if we have anonymous result sets
		if (getOperationType() == 2 && getResultSetMedataData().size() == 0 && getNumResultSets() > 0)
		{
			// Marks a type 2 operation that declares result sets but has no descriptions for them,
			// e.g. numResultSets 2 with an empty list.
			this.setProperty("hasAnonymousResultSets", "true");
		}
		else
		{
			this.removeProperty("hasAnonymousResultSets");
		}
		// init the operation metadata if not already valid
		if (!isValid())
			init(false);
		/* Let's generate result metadata if necessary */
		Element metadata = configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_METADATA);
		metadata.setPrefix("dsc");
		PreparedStatement stmt = null;
		JDBCParameterMetaData jmd;
		ParameterMetaData pmd;
		try
		{
			// Set the database type if we do not have it already
			if(getServiceMetadata().getDatabaseType() == 0)
			{
				getServiceMetadata().setDatabaseType(SharedDefaults.getDatabaseType(connection));
			}

			// Get the JDBC parameter metadata
			if (isTypeSP())
			{
				// Database type 4 reads the parameter metadata from the procedure definition
				if(4 == getServiceMetadata().getDatabaseType())
				{		
					jmd  = new JDBCParameterMetaData(getProperty("procedureSchema"), getProperty("procedureName"), connection, getServiceMetadata());					
					pmd = jmd;
				}
				else
				{
					stmt = connection.prepareCall(getStatementTemplate());
					pmd = stmt.getParameterMetaData();
					jmd = new JDBCParameterMetaData(stmt.getParameterMetaData(), connection, getServiceMetadata());
				}
			}
			else
			{
				stmt = connection.prepareStatement(getStatementTemplate());
				pmd = stmt.getParameterMetaData();
				jmd = new JDBCParameterMetaData(stmt.getParameterMetaData(), connection, getServiceMetadata());
			}
    		// Store the metadata
    		setJDBCParameterMetaData(jmd);

			// Generate client artifacts if requested
			if(generateArtifacts)
			{
				ArtifactGenerator ag;
				if((ag = getServiceMetadataGenerator().getArtifactGenerator()) != null)
				{				
					ag.addStatementMetaData(this, stmt, pmd);
				}
			}
			
			// The number of parameter positions of the operation must match
			// the parameter count reported by the driver.
			int numParameters = 0;
			// Each operation parameter can bind several markers. For example, A at positions {1,3}
			// and B at {2} give 3, which must equal the driver's count or the call fails with code
			// 56.
			Iterator iter = parameterList.iterator();
			while (iter.hasNext())
			{
				OperationParameter parameter = (OperationParameter) iter.next();
				numParameters += parameter.getPositions().length;
			}
			if (numParameters != pmd.getParameterCount())
			{
				Object p[] = { getName(), Integer.toString(numParameters), Integer.toString(pmd.getParameterCount()) };
				String msg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG022, p);
				_logger.log(Level.SEVERE, msg);
				throw new DSWSException(msg, 56);
			}
			if (pmd.getParameterCount() > 0)
			{
				// We have to separate out the IN parameters from the OUT
				// parameters.
				ArrayList in_parameters = new ArrayList();
				ArrayList out_parameters = new ArrayList();
				// Groups driver positions back into named parameters; positions are 1-based in
				// JDBC, hence i + 1.
				for (int i = 0; i < pmd.getParameterCount(); i++)
				{
					// get the info on this parameter
					OperationParameter parameter = getParameterByPosition(i + 1);
					int mode = pmd.getParameterMode(i + 1);
					int nullable = pmd.isNullable(i + 1);
					String typeName = null;
					if (getServiceMetadataGenerator().isGenericJDBCType())
					{
						// In generic mode the driver's type code is mapped to a portable name, and
						// unsupported parameter types fail there with code 53; otherwise the
						// driver's own type name is used.
						typeName = getJDBCTypeName(MODE_PARAMETER, getServiceMetadata().getDatabaseType(), pmd.getParameterType(i + 1), pmd
								.getParameterTypeName(i + 1));
					}
					else
					{
						typeName = pmd.getParameterTypeName(i + 1);
					}
					typeName = typeName.toUpperCase();

					// Only IN entries are searched, so a name bound to several IN positions merges
					// into one entry. With A at 1 and 3, the second hit makes A's positions "1,3".
					// OUT entries are never merged.
					Parameter cp = containsParameter(in_parameters, parameter.getName());
					switch (mode)
					{
					case ParameterMetaData.parameterModeIn:
					{
						if (cp != null)
						{
							cp.addPosition(i + 1);
							// setIsNullable only lowers the flag, so one non-nullable position
							// makes the merged parameter non-nullable.
							cp.setIsNullable((nullable != 0));
						}
						else
						{
							Parameter newParm = new Parameter(parameter.getName(), i + 1, Parameter.MODE_IN, (nullable != 0), typeName);
							in_parameters.add(newParm);
						}
						break;
					}
					case ParameterMetaData.parameterModeOut:
					{
						// Add to separate out_parameters array
						Parameter newParm = new Parameter(parameter.getName(), i + 1, Parameter.MODE_OUT, (nullable != 0), typeName);
						out_parameters.add(newParm);

						break;
					}
					case ParameterMetaData.parameterModeInOut:
					{
						// if it has not been added yet in the IN
						// processing, add it to the both the IN and
						// OUT arrays
						Parameter newInParm = null;
						if (cp != null)
						{
							cp.addPosition(i + 1);
							cp.setIsNullable((nullable != 0));
						}
						else
						{
							newInParm = new Parameter(parameter.getName(), i + 1, Parameter.MODE_IN, (nullable != 0), typeName);
							in_parameters.add(newInParm);
						}

						Parameter newOutParm = new Parameter(parameter.getName(), i + 1, Parameter.MODE_OUT, (nullable != 0), typeName);
						out_parameters.add(newOutParm);

						break;
					}
					// Positions whose mode the driver reports as unknown are left out of both
					// lists.
					default:
					{
						break;
					}
					}
				}
				/* Start new parameter list */
				Element parameterList_Element = configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_PARAMETER_LIST);
				parameterList_Element.setPrefix("dsc");
				/* Print out the IN parameters */
				iter = in_parameters.iterator();
				while (iter.hasNext())
				{
					Parameter parameter = (Parameter) iter.next();
					parameterList_Element.appendChild(parameter.getParameterAsDOM());
				}
				/* Print out the OUT parameters */
				iter = out_parameters.iterator();
				while (iter.hasNext())
				{
					Parameter parameter = (Parameter) iter.next();
					parameterList_Element.appendChild(parameter.getParameterAsDOM());
				}
				metadata.appendChild(parameterList_Element);
				/* Clean up */
				in_parameters.clear();
				out_parameters.clear();
			}
			// Operation types 0 and 3 describe the result set from the statement,
			// operation type 2 keeps the stored result set descriptions
			if (getOperationType() != 0 && getOperationType() != 3)
			{
				if (getOperationType() == 2)
				{
					if(_resultSetMetadata != null && _resultSetMetadata.size() > 0)
					{
						// create the basic element
						Element rsElem = (Element) configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_RESULT_SETS);
						rsElem.setPrefix("dsc");
						
						for(Iterator i = _resultSetMetadata.iterator(); i.hasNext(); ) 
						{
							Element rsmdElem = (Element)i.next();		
							rsElem.appendChild(configDoc.importNode(rsmdElem, true));
						}
						
						metadata.appendChild(rsElem);
					}					
					if (_numResultSets != 0)
					{
						Element numRSElem = (Element) configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_NUM_RESULT_SETS);
						numRSElem.setPrefix("dsc");
						numRSElem.appendChild(configDoc.createTextNode(Integer.toString(_numResultSets)));
						metadata.appendChild(numRSElem);
					}
				}
			}
			else
			{
				// getMetaData may return null when the driver cannot describe the result before
				// execution; then no resultSetMetadata element is added.
				ResultSetMetaData rsmd = stmt.getMetaData();
				if (rsmd != null)
				{
					metadata.appendChild(getResultSetMetadata(rsmd));
				}
			}

			// On any exception the statement is closed in the finally block; an SQLException is
			// wrapped with error code 28.
			if (stmt != null)
			{
				// Setting stmt to null here stops the finally block from closing it a second time.
				stmt.close();
				stmt = null;
			}
		}
		catch (SQLException se)
		{
			String msg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG014, new Object[] { getName(), getStatementString() });
			_logger.log(Level.SEVERE, msg, se);
			String exMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG023, new Object[] { getName(), se });
			// Callers see code 28 with the SQL error embedded in the message; the full stack trace
			// is only in the SEVERE log entry.
			throw new DSWSException(exMsg, 28);
		}
		finally
		{
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (SQLException ce)
				{
					// ignore, the original outcome is reported
				}
			}
		}
		_metadata = metadata;
		if (_logger.isLoggable(Level.FINE))
		{
			if (_logger.isLoggable(Level.FINEST))
			{
				_logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(_metadata));
			}
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "prepare"));
		}
	}

	/**
	 * Builds one dsc:resultSetMetadata element with a dsc:column child per column, in column
	 * order. The element is created in the service's config document but not attached to it. With
	 * zero columns the element is returned empty.
	 */
	public Element getResultSetMetadata(ResultSetMetaData rsmd) throws DSWSException
	{
		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "getResultSetMetadata"));
		}
		if (rsmd == null)
		{
			String msg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG020, getName());
			throw new DSWSException(msg, 55);
		}
		int columnCount = 0;
		Document configDoc = getServiceMetadataGenerator().getConfigDocument();
		Element rsmdElem = (Element) configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_RESULT_SET_METADATA);
		rsmdElem.setPrefix("dsc");
		try
		{
			columnCount = rsmd.getColumnCount();
			for (int i = 0; i < columnCount; i++)
			{
				Element cm = (Element) configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_COLUMN);
				cm.setPrefix("dsc");				
				// The column label is used instead of the column name, so aliases in the SQL
				// become the names in the configuration.
				String columnLabel = rsmd.getColumnLabel(i + 1);		
				String xmlName = SharedDefaults.sqlIdentifierToXmlName(columnLabel, true);
				
				cm.setAttribute(ATTR_NAME, columnLabel);
				if (!columnLabel.equals(xmlName))
				{
					cm.setAttribute(ATTR_XML_NAME, xmlName);
				}
				String typeName = null;
				if (getServiceMetadataGenerator().isGenericJDBCType())
				{
					typeName = getJDBCTypeName(MODE_RESULT_SET, getServiceMetadata().getDatabaseType(), rsmd.getColumnType(i + 1), rsmd.getColumnTypeName(i + 1));
				}
				else
				{
					typeName = rsmd.getColumnTypeName(i + 1);
				}
				cm.setAttribute(ATTR_TYPE_NAME, typeName.toUpperCase());
				// Columns reported as nullable-unknown are marked nullable too; only columnNoNulls
				// leaves the attribute off.
				if (rsmd.isNullable(i + 1) != ResultSetMetaData.columnNoNulls)
				{
					cm.setAttribute(ATTR_IS_NULLABLE, "true");
				}
				/* append to the rest of the ResultSetMetaData */
				rsmdElem.appendChild(cm);
			}
		}
		catch (SQLException se)
		{
			String msg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG015, getName());
			_logger.log(Level.SEVERE, msg);
			// Unlike prepare(), this wraps the SQLException directly without an error code.
			throw new DSWSException(se);
		}
		if (_logger.isLoggable(Level.FINE))
		{
			if (_logger.isLoggable(Level.FINEST))
			{
				_logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(rsmdElem));
			}
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "getResultSetMetadata"));
		}
		return rsmdElem;
	}

	/**
	 * Runs prepare() against the connection, builds a service configuration containing just this
	 * operation, and transforms it with the compiled schema stylesheet into the returned XML text.
	 * It fails with a NullPointerException if the service element has no dsc:operations element.
	 */
	public String getOperationDefaultSchema(Connection connection) throws DSWSException
	{
		if (_logger.isLoggable(Level.FINE))
		{
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "getOperationDefaultSchema"));
		}
		/* Generate the metadata */
		prepare(connection, false);
		/* Now get the serviceConfiguration */
		ServiceMetadataGenerator smg = (ServiceMetadataGenerator) getServiceMetadata();
		Document configDoc = getServiceMetadataGenerator().getConfigDocument();
		// Mode 1 is passed to the service generator's getConfiguration; its "operations" element
		// receives this operation's element below.
		Element serviceElement = smg.getConfiguration(configDoc, 1);
		Element opElement = getConfiguration(getServiceMetadataGenerator().getConfigDocument());
		Element opsElement = (Element) serviceElement.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config", "operations").item(0);
		opsElement.appendChild(opElement);

		// The DOM is serialised and parsed again through SAX so that the transformer sees
		// namespace prefixes, which the two reader features below request.
		String serviceConfigString = LogMsgFormatter.getDomElementAsString(serviceElement);

		/* alright, do the transformation to a schema instance */
		String schemaString = null;
		CharArrayWriter sch = new CharArrayWriter();
		try
		{
			// get an instance of the Transformer
			Transformer transformer = _schemaGeneratorTemplate.newTransformer();
			XMLReader r = XMLReaderFactory.createXMLReader();
			// For the serilizer to be able to put out namespace prefixes
			r.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			r.setFeature("http://xml.org/sax/features/namespaces", true);
			SAXSource xmlsrc = new SAXSource(r, new InputSource(new StringReader(serviceConfigString)));
			StreamResult result = new StreamResult(sch);
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			try
			{
				// This property key is specific to the Apache XSLT serializer; other transformers
				// reject it with IllegalArgumentException, and the output is then indented with
				// their default spacing.
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			}
			catch (IllegalArgumentException iae)
			{
				// just continue without the indent-amount parameter
			}
			transformer.transform(xmlsrc, result);
		}
		catch (Exception ioe)
		{
			/**
			 * Envelope it with a DSWS Exception for cleaner processing of
			 * exceptions
			 */
			throw new DSWSException(ioe);
		}
		schemaString = sch.toString();
		if (_logger.isLoggable(Level.FINE))
		{
			if (_logger.isLoggable(Level.FINEST))
			{
				_logger.log(java.util.logging.Level.FINEST, schemaString);
			}
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "getOperationDefaultSchema"));
		}
		return schemaString;
	}

	/**
	 * Compiles the stylesheet once per class loader with double-checked locking. The field is
	 * volatile, and the second check under the lock is what prevents a duplicate compile.
	 */
	private static void initializeXSLTProcessor() throws DSWSException
	{
		try
		{
			if (_schemaGeneratorTemplate == null)
			{
				synchronized (syncObj)
				{
					if (_schemaGeneratorTemplate == null)
					{
						XMLReader r = XMLReaderFactory.createXMLReader();
						// For the serilizer to be able to put out namespace prefixes
						r.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
						r.setFeature("http://xml.org/sax/features/namespaces", true);
						TransformerFactory tFactory = TransformerFactory.newInstance();
						// The stylesheet is loaded as a class-path resource next to this class;
						// the resolver set on the factory is given this class to resolve
						// references made from the stylesheet.
						SAXSource xslsrc = new SAXSource(r, new InputSource(OperationMetadataGenerator.class.getResourceAsStream(_schemaGeneratorXSLT)));
						tFactory.setURIResolver(new JARXSLUriResolver(OperationMetadataGenerator.class));
						_schemaGeneratorTemplate = tFactory.newTemplates(xslsrc);
					}
				}
			}
		}
		catch (Exception t)
		{
			/**
			 * Envelope it with a DSWS Exception for cleaner processing of
			 * exceptions
			 */
			throw new DSWSException(t);
		}
	}

	/**
	 * True only for a stored procedure on database type 4, the same case in which prepare() reads
	 * parameter metadata from the procedure definition instead of from a prepared call.
	 */
	public boolean collectStaticParameterMetaData(int databaseType)
	{
		if (databaseType == 4 && this.isTypeSP())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public ServiceMetadataGenerator getServiceMetadataGenerator()
	{
		return (ServiceMetadataGenerator) getServiceMetadata();
	}

	/**
	 * Maps a driver type code, after database-specific resolution, to the name written in the
	 * configuration. In parameter mode, structured, opaque and unknown types fail with code 53; in
	 * result-set mode they are returned by name, and unknown codes become "STRING".
	 */
	private String getJDBCTypeName(int usage, int databaseType, int type, String typeName) throws DSWSException
	{
		/* Map the resolved JDBC type code to its type name */
		type = SharedDefaults.resolveDatabaseSpecifcTypes(databaseType, type, typeName);
		switch (type)
		{
		case Types.BIGINT:
		{
			return "BIGINT";
		}
		case Types.BINARY:
		{
			return "BINARY";
		}
		case Types.BIT:
		{
			return "BIT";
		}
		case Types.BLOB:
		{
			return "BLOB";
		}
		case Types.BOOLEAN:
		{
			return "BOOLEAN";
		}
		case Types.CHAR:
		{
			return "CHAR";
		}
		case Types.CLOB:
		{
			return "CLOB";
		}
		case Types.DATALINK:
		{
			return "DATALINK";
		}
		case Types.DATE:
		{
			return "DATE";
		}
		case Types.TIME:
		{
			return "TIME";
		}
		case 2009:
		{
			return "XML";
		}
		case Types.TIMESTAMP:
		{
			return "TIMESTAMP";
		}
		case 100:
		{
			return "ROWID";
		}
		case Types.DECIMAL:
		{
			return "DECIMAL";
		}
		case Types.NUMERIC:
		{
			return "NUMERIC";
		}
		case Types.DISTINCT:
		{
			if (usage == MODE_PARAMETER)
			{
				String msg =  LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG016, "java.sql.Types.DISTINCT");
				throw new DSWSException(msg, 53);
			}
			else
			{
				return "DISTINCT";
			}
		}
		case Types.DOUBLE:
		{
			return "DOUBLE";
		}
		case Types.FLOAT:
		{
			return "FLOAT";
		}
		case Types.REAL:
		{
			return "REAL";
		}
		case Types.INTEGER:
		{
			return "INTEGER";
		}
		case Types.JAVA_OBJECT:
		{
			if (usage == MODE_PARAMETER)
			{
				String msg =  LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG016, "java.sql.Types.JAVA_OBJECT");
				throw new DSWSException(msg, 53);
			}
			else
			{
				return "JAVA_OBJECT";
			}
		}
		case Types.LONGVARBINARY:
		{
			return "LONGVARBINARY";
		}
		case Types.VARBINARY:
		{
			return "VARBINARY";
		}
		case Types.LONGVARCHAR:
		{
			return "LONGVARVCHAR";
		}
		case Types.VARCHAR:
		{
			return "VARCHAR";
		}
		case Types.NULL:
		{
			if (usage == MODE_PARAMETER)
			{
				String msg =  LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG016, "java.sql.Types.NULL");
				throw new DSWSException(msg, 53);
			}
			else
			{
				return "NULL";
			}
		}
		case Types.OTHER:
		{
			if (usage == MODE_PARAMETER)
			{
				String msg =  LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG016, "java.sql.Types.OTHER");
				throw new DSWSException(msg, 53);
			}
			else
			{
				return "OTHER";
			}
		}
		case Types.REF:
		{
			if (usage == MODE_PARAMETER)
			{
				String msg =  LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG016, "java.sql.Types.REF");
				throw new DSWSException(msg, 53);
			}
			else
			{
				return "REF";
			}
		}
		case Types.ARRAY:
		{
			if (usage == MODE_PARAMETER)
			{
				String msg =  LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG016, "java.sql.Types.ARRAY");
				throw new DSWSException(msg, 53);
			}
			else
			{
				return "ARRAY";
			}
		}
		case Types.STRUCT:
		{
			if (usage == MODE_PARAMETER)
			{
				String msg =  LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG016, "java.sql.Types.STRUCT");
				throw new DSWSException(msg, 53);
			}
			else
			{
				return "STRUCT";
			}
		}
		case Types.TINYINT:
		{
			return "TINYINT";
		}
		case Types.SMALLINT:
		{
			return "SMALLINT";
		}
		default:
		{
			// For example, an unrecognised code is rejected for a parameter but becomes "STRING"
			// for a result column.
			if (usage == MODE_PARAMETER)
			{
				String msg =  LogMsgFormatter.log(3,DSWSGeneratorMessages.DSWS_GENERATOR_MSG016, Integer.toString(type));
				throw new DSWSException(msg, 53);
			}
			else
			{
				return "STRING";
			}
		}
		}
	}

	/**
	 * Linear search by exact, case-sensitive name; returns the first match or null.
	 */
	private Parameter containsParameter(ArrayList list, String name)
	{
		Parameter match = null;
		for (Iterator i = list.iterator(); i.hasNext();)
		{
			Parameter p = (Parameter) i.next();
			if (p.getName().equals(name))
			{
				match = p;
				break;
			}
		}
		return match;
	}

	/**
	 * One named statement parameter as written to dsc:parameterList: all the 1-based marker
	 * positions it binds, its in or out direction, a merged nullability flag and its type name.
	 */
	private class Parameter
	{
		String		_name		= null;
		int[]		_positions	= null;
		int			_mode		= MODE_IN;
		boolean		_isNullable	= false;
		String		_typeName	= null;

		public static final String	ELEM_PARAMETER	= "parameter";

		public static final String	ATTR_POSITION	= "position";
		public static final String	ATTR_MODE		= "mode";

		public static final int		MODE_IN			= 0;
		public static final int		MODE_OUT		= 1;

		public Parameter(String name, int position, int mode, boolean isNullable, String typeName)
		{
			_name = name;
			_mode = mode;
			_isNullable = isNullable;
			_typeName = typeName;
			_positions = new int[] { position };
		}

		public void setIsNullable(boolean isNullable)
		{
			if (_isNullable && !isNullable)
			{
				_isNullable = false;
			}
		}

		/**
		 * Copies into an array one element longer; positions keep insertion order, which in
		 * prepare() is ascending.
		 */
		public void addPosition(int position)
		{
			int[] newArr = new int[_positions.length + 1];
			for (int i = 0; i < _positions.length; i++)
			{
				newArr[i] = _positions[i];
			}
			newArr[_positions.length] = position;
			_positions = newArr;
		}

		public String getName()
		{
			return _name;
		}
		
		/**
		 * Creates a detached dsc:parameter element in the service config document. The name is
		 * left out when the statement parameter style is 2. Positions are joined with commas, e.g.
		 * {1,3} becomes "1,3". isNullable appears only when true.
		 */
		public Element getParameterAsDOM()
		{
			Document configDoc = getServiceMetadataGenerator().getConfigDocument();
			Element parmE = (Element) configDoc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_PARAMETER);
			parmE.setPrefix("dsc");
			if(getStatementParameterStyle() != 2)
			{
				parmE.setAttribute(ATTR_NAME, _name);
			}
			String positions = "";
			for (int i = 0; i < _positions.length; i++)
			{
				if (positions.length() > 0)
					positions = new StringBuffer().append(positions).append(',').toString();
				positions = new StringBuffer().append(positions).append(Integer.toString(_positions[i])).toString();
			}
			parmE.setAttribute(ATTR_POSITION, positions);
			parmE.setAttribute(ATTR_TYPE_NAME, _typeName.toUpperCase());
			if (_isNullable)
			{
				parmE.setAttribute(ATTR_IS_NULLABLE, "true");
			}
			switch (_mode)
			{
			case MODE_IN:
			{
				parmE.setAttribute(ATTR_MODE, "in");
				break;
			}
			case MODE_OUT:
			{
				parmE.setAttribute(ATTR_MODE, "out");
				break;
			}
			}
			return parmE;
		}
	}
}
