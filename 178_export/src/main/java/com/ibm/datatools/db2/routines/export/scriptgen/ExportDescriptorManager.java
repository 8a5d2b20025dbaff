/*
 * Builds, stores and writes XML export descriptors for DB2 routines, one DOM document per routine.
 * saveRoutines copies the descriptor schema into the target folder if it is absent, then calls
 * createExportDescriptor for each routine and writes each document to a file named after the
 * routine. Documents are kept in exportDescriptorRoot, while exportDescriptorFiles maps each
 * document's list position, as an Integer, to its file, and exportDescriptorRtnNames maps routine
 * names to that position. rewriteDecriptors and getDescriptorName rely on these positions
 * matching, and createExportDescriptor reads the source connection that saveRoutines stores, so
 * saveRoutines has to set it first.
 */
package com.ibm.datatools.db2.routines.export.scriptgen;

import com.ibm.datatools.dsoe.pc.dbdescriptor.DescriptorManager;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * One shared instance is reached through getSingleton; reading, building and writing DOM documents
 * come from the inherited DescriptorManager methods and fields.
 */
public class ExportDescriptorManager extends DescriptorManager
{
	// run-time descriptors and files
	protected ArrayList exportDescriptorRoot;
	/**
	 * Keys are Integer positions in exportDescriptorRoot; values are the File each document was
	 * read from or is written to.
	 */
	protected HashMap exportDescriptorFiles;
	/**
	 * Maps a trimmed routine name to its document's position; a second routine with the same name
	 * replaces the earlier entry.
	 */
	protected HashMap exportDescriptorRtnNames;
	// Support instance of this singleton class
	protected static ExportDescriptorManager singleton;
	protected String exportDescriptorPath = null;
	/**
	 * Set by saveRoutines; createExportDescriptor reads the database product from it.
	 */
	protected ConnectionInfo srcConInfo = null;
	// tag and attribute definition
	// elements:
	protected static final String EXPORT_ELEMENT	= "export";			// FILE
	protected static final String DEPLOY_OPTIONS_ELEMENT 	= "deployOptions";	//FILE
	protected static final String BUILD_OPTIONS_ELEMENT	= "buildOptions";
	protected static final String PROC_OPTIONS_ELEMENT 	= "procOptions";
	protected static final String TRACING_OPTIONS_ELEMENT 	= "tracingOptions";
	protected static final String OBJECT_ELEMENT			= "exportedObject";

	// xsd name and attr
	protected static final String XMLNS_TNS_VALUE		= "ExportDescriptor";
	protected static final String EXPORT_DESCRIPTOR_XSD	= "ExportDescriptor.xsd";
	/**
	 * Namespace URI followed by the schema file name, the pair form xsi:schemaLocation expects;
	 * the relative name resolves against the folder where saveRoutines copies the schema.
	 */
	protected static final String EXPORT_DESCRIPTOR_LOCATION = "http://localhost ./ExportDescriptor.xsd";

	/**
	 * createExportDescriptor writes this element with no attributes or content.
	 */
	protected static final String JDKLOCATION_ELEMENT	= "jdklocation";

	/*FILE*/
	protected static final String PRIVILEGES_ATTR = "restoreExistingPrivileges";
	protected static final String TIMESTAMP_ATTR = "timestamp";
	protected static final String USER_ATTR = "user";
	
	// current element
	protected static final String OBJECT_LOCATION_ATTR	= "objectLocation";
	protected static final String OBJECT_NAME_ATTR	= "objectName"; //FILE
	protected static final String SCRIPT_LOCATION_ATTR	= "scriptLocation";


	// deploy options
	protected static final String DO_DROP_ATTR			= "doDrop";
	protected static final String DUPLICATE_HANDLING_ATTR	= "duplicateHandling";
	protected static final String ERROR_HANDLING_ATTR		= "errorHandling";
	protected static final String SOURCE_T0_DB_ATTR		= "sourceToDB";
	protected static final String USE_BINARIES_ATTR		= "useBinaries";

	// build option
	protected static final String BUILD_OWNER_ATTR			= "buildOwner";
	protected static final String BUILD_UTILITY_ATTR		= "buildUtility";
	protected static final String COLLECTION_ID_ATTR		= "collectionID";
	protected static final String COMPILE_OPTIONS_ATTR		= "compileOptions";
	protected static final String PRECOMPILE_OPTIONS_ATTR	= "precompileOptions";
	protected static final String WLMENV_ATTR				= "wlmEnvironment";

	// proc/function options
	protected static final String BIND_OPTIONS_ATTR		= "bindOptions";
	protected static final String EXTERNAL_SECURITY_ATTR	= "externalSecurity";
	protected static final String FENCED_ATTR				= "fenced";
	protected static final String RUNTIME_OPTIONS_ATTR		= "runTimeOptions";
	protected static final String STAY_RESIDENT_ATTR		= "stayResident";

	// tracing options
	protected static final String DO_TRACE_ATTR			= "doTrace";
	protected static final String TRACE_FILE_ATTR			= "traceFile";
	protected static final String TRACE_OPTIONS_FILE_ATTR	= "traceOptionsFile";

	/**
	 * Construct instance of singleton.
	 */
	protected ExportDescriptorManager()
	{
		exportDescriptorRoot = new ArrayList();
		exportDescriptorFiles = new HashMap();
		exportDescriptorRtnNames = new HashMap();
	}

	/**
	 * Return singleton instance.
	 */
	public static ExportDescriptorManager getSingleton() 
	{
		// Created on the first call; every later call returns the same object.
		if (singleton == null) 
		{
			singleton = new ExportDescriptorManager();
		}
		return singleton;
	}

	public Iterator getDescriptorIterator()
	{
		// Iterates over the documents in the order they were added, which is also their key order
		// in exportDescriptorFiles.
		return exportDescriptorRoot.iterator();
	}

	public String getDescriptorName(Object o)
	{
		if(o instanceof org.w3c.dom.Document)
		{
			org.w3c.dom.Document desc = (org.w3c.dom.Document)o;
			// The position found here is the key under which the document's file was stored.
			int i = exportDescriptorRoot.indexOf(desc);
			File deploy = (File)exportDescriptorFiles.get(new Integer(i));
	
			String fn = deploy.getAbsolutePath();
			String p = deploy.getParent();
			return fn.substring(p.length()+1);
		}	
		return null;
	}
	
	protected boolean isDescriptorRoot(Element root)
	{
		if (root != null)
		{
			// Only a root tagged "export" counts as a descriptor; a null root is rejected.
			String tag = root.getTagName();
			if (tag.equals(EXPORT_ELEMENT))
				return true;
		}
		return false;
	}

	public void initializeDescriptors()
	{
		// Starts from empty lists so positions and keys restart at zero.
		clearDescriptors();
		// initialize export descriptors
		File[] descriptor = getDescriptorFiles();
		if (descriptor != null && descriptor.length > 0)
		{
			// Zero after clearDescriptors; it tracks the next position so each key equals the list
			// index of its document.
			int i = exportDescriptorRoot.size();
			for (int f = 0; f < descriptor.length; f++) 
			{
				Document document = readDocument(descriptor[f]);
				if (document != null) 
				{
					Element root = getRootElement(document);
					// Files that fail to parse or whose root is not export are skipped without
					// using up a position.
					if (isDescriptorRoot(root)) 
					{
						Integer v = new Integer(i++);
						exportDescriptorRoot.add(document);
						exportDescriptorFiles.put(v, descriptor[f]);
					}
				}
			}
		}
	}

	/**
	 * Writes each document back to the file stored under its position; the loop expects a file
	 * entry for every position from zero to size minus one.
	 */
	public void rewriteDecriptors() throws CoreException
	{
		int len = exportDescriptorRoot.size();
		for (int i = 0; i < len; i ++) 
		{
			Document document = (Document)exportDescriptorRoot.get(i);
			Integer ikey = new Integer(i);
			File target = (File)exportDescriptorFiles.get(ikey);
			writeDocument(document, target);
		}
	}

	/**
	 * Write an export descriptor file for each routine into the given folder,
	 * copying the descriptor schema there first if it is missing.
	 * 
	 * @param routines  routines to export
	 * @param path  target folder
	 * @param addDrop  whether the descriptors request a drop before deploy
	 * @param srcCon  connection info of the source database
	 * @exception CoreException exception can be one of following:
	 * <TABLE>
	 * <TR><TD>File I/O error(s)</TD><TD>...when copying the schema file to folder.</TD></TR>
	 * <TR><TD>Transformation error(s)</TD><TD>...when writing document to file.</TD></TR>
	 * </TABLE>
	 */
	public void saveRoutines(Object[] routines, File path, boolean addDrop, ConnectionInfo srcCon) throws CoreException
	{
		// Stored first because createExportDescriptor, called below for each routine, reads the
		// product from it.
		srcConInfo = srcCon;
		String xsdTarget = null;
		
		try
		{
			
			// The schema is placed beside the descriptors so the relative schemaLocation in each
			// one resolves.
			xsdTarget = path.getAbsolutePath() + File.separator + EXPORT_DESCRIPTOR_XSD;

			File xtarget = new File(xsdTarget);
			// An existing schema file is kept as is; only a missing one is copied from the plugin.
			if(!xtarget.exists())
			{
				// Converts the plugin install URL to a file URL so the bundled schema under
				// xmlSchema can be opened from disk.
				URL furl = FileLocator.toFileURL(ExportPlugin.getInstallURL());
				String xsdSource = furl.getFile() + "xmlSchema" + "/"+ EXPORT_DESCRIPTOR_XSD;
   	            FileChannel sourcec = new FileInputStream(xsdSource).getChannel();
   	            FileChannel targetc = null;
   	            try
   	            {
   	                targetc = new FileOutputStream(xsdTarget).getChannel();

   	                // One transferFrom call copies the whole schema. The channels are closed even
   	                // if an exception is thrown.
   	                targetc.transferFrom(sourcec, 0, sourcec.size());
   	            }
   	            finally
   	            {
   	                try
   	                {
   	                    sourcec.close();
   	                }
   	                finally
   	                {
   	                    if (targetc != null)
   	                        targetc.close();
   	                }
   	            }
		
			}
		}
		catch (IOException e)
		{
			// Falls back to the bare schema name so the error message always names a file.
			if (xsdTarget == null)
			{
				xsdTarget = EXPORT_DESCRIPTOR_XSD;
			}
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.db2.routines.export", -1, NLS.bind(ExportPluginMessages.IOEXCEPTION_COPYING_XSD, xsdTarget), e));
		}

		File target = null;
		Document document = null;
		// Each new descriptor is appended after those already held, so positions keep growing
		// across calls until the lists are cleared.
		for (int i = 0; i < routines.length; i ++)
		{
			DB2Routine routine = (DB2Routine)routines[i];
			
			ReuseStringBuffer fb = ReuseStringBuffer.getBuffer(256);
			String rtnName = routine.getName().trim();
			// The routine name is trimmed for the file name: a routine named " PROC1 " exported to
			// /out gives /out/PROC1.xml.
			fb.append(path.getAbsolutePath()).append(File.separatorChar).append(rtnName + ".xml");
			target = new File(ReuseStringBuffer.toString(fb));

			document = createExportDescriptor(routine, addDrop);
			// A null document from createExportDescriptor is neither stored nor written, and takes
			// no position.
			if (document != null && target != null) 
			{
				Integer index = new Integer(exportDescriptorRoot.size());
				exportDescriptorRoot.add(document);
				exportDescriptorFiles.put(index, target);
				exportDescriptorRtnNames.put(rtnName, index);
				// The document is registered before writing, so if writing throws CoreException
				// the entry stays in memory.
				writeDocument(document, target);
			}
		}
	}
		

	/**
	 * Clear <B>all</B> descriptors from in-memory property.
	 * <P>
	 * <EM>Warning: only <B>in-memory</B> property is cleared or cleaned up.</EM>
	 */
	public void clearDescriptors()
	{
		exportDescriptorRoot.clear();
		exportDescriptorFiles.clear();
	}

	/**
	 * Get all descriptor files.
	 * 
	 * @return  array of descriptor files
	 */
	protected File[] getDescriptorFiles()
	{
		// Returns null here, which initializeDescriptors treats as no files, so it loads nothing
		// unless a subclass supplies files.
		return null;
	}

	public void error(SAXParseException exception) throws SAXException 
	{
		// These SAX callbacks only print the exception and do not rethrow it.
		exception.printStackTrace();
	}

	public void fatalError(SAXParseException exception) throws SAXException 
	{
		exception.printStackTrace();
	}

	public void warning(SAXParseException exception) throws SAXException 
	{
		exception.printStackTrace();
	}

	/**
	 * Create the XML export descriptor of a routine
	 * 
	 * @return Document  a DOM document
	 */
	protected Document createExportDescriptor(DB2Routine aRtn, boolean addDrop)
	{
		Document document = null;
		// The product name decides below whether zSeries build options are written.
		String dbProduct = srcConInfo.getDatabaseDefinition().getProduct();
		srcConInfo.getDatabaseDefinition().getVersion();
		try
		{
			initDocumentBuilder();
			// initDocumentBuilder must run first to provide documentBuilder; a
			// ParserConfigurationException skips everything after it and the method returns null.
			document = documentBuilder.newDocument();
			Element rootElement = document.createElement(EXPORT_ELEMENT);
			document.appendChild(rootElement);
			// The root declares the tns, xsi and default namespaces plus the schema location used
			// to validate the file.
			rootElement.setAttribute("xmlns:tns", XMLNS_TNS_VALUE);
			rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			rootElement.setAttribute("xmlns", "http://localhost");
			rootElement.setAttribute("xsi:schemaLocation", EXPORT_DESCRIPTOR_LOCATION);

			//don't support export jdk definition for now. It will be "" when import
	        Element jdkLoc = document.createElement(JDKLOCATION_ELEMENT);
	        rootElement.appendChild(jdkLoc);

			// deployement options
			Element deployOptions = document.createElement(DEPLOY_OPTIONS_ELEMENT);
			// Fixed values: source to database true, binaries false, STOP on errors, IGNORE
			// duplicates; only doDrop follows the addDrop argument.
			deployOptions.setAttribute(SOURCE_T0_DB_ATTR, "true");
			deployOptions.setAttribute(USE_BINARIES_ATTR, "false");
			deployOptions.setAttribute(ERROR_HANDLING_ATTR, "STOP");
			deployOptions.setAttribute(DUPLICATE_HANDLING_ATTR, "IGNORE");
			if(addDrop)
				deployOptions.setAttribute(DO_DROP_ATTR, "true");
			else
				deployOptions.setAttribute(DO_DROP_ATTR, "false");
									
			rootElement.appendChild(deployOptions);

			Element procOptions = document.createElement(PROC_OPTIONS_ELEMENT);
			// build options
			
			if ((aRtn instanceof DB2Procedure) && (dbProduct.equalsIgnoreCase("DB2 UDB zSeries")))
			{
				DB2Procedure aProc = (DB2Procedure)aRtn;
				EList options = aProc.getExtendedOptions();
				// Takes the first extended options entry, so the procedure must have at least one
				// and it must be a ZSeriesRoutineExtOptions.
				ZSeriesRoutineExtOptions zOpts = (ZSeriesRoutineExtOptions)options.get(0);
				Element buildOptions = document.createElement(BUILD_OPTIONS_ELEMENT);

				buildOptions.setAttribute(PRECOMPILE_OPTIONS_ATTR, zOpts.getPreCompileOpts());
				buildOptions.setAttribute(COMPILE_OPTIONS_ATTR, zOpts.getCompileOpts());
				buildOptions.setAttribute(COLLECTION_ID_ATTR, zOpts.getColid());
				buildOptions.setAttribute(WLMENV_ATTR, zOpts.getWlm());
				buildOptions.setAttribute(BUILD_UTILITY_ATTR, zOpts.getBuildName());
				buildOptions.setAttribute(BUILD_OWNER_ATTR, zOpts.getBuildOwner());
				// Appended before procOptions, giving the element order jdklocation,
				// deployOptions, buildOptions, procOptions, tracingOptions, exportedObject.
				rootElement.appendChild(buildOptions);

				// proc options
				procOptions.setAttribute(BIND_OPTIONS_ATTR, zOpts.getBindOpts());
				procOptions.setAttribute(RUNTIME_OPTIONS_ATTR, zOpts.getRunTimeOpts());
				procOptions.setAttribute(STAY_RESIDENT_ATTR, "");
				procOptions.setAttribute(EXTERNAL_SECURITY_ATTR, aRtn.getSecurity());
				procOptions.setAttribute(FENCED_ATTR, aRtn.getFenced());
			}
			else
			{
				procOptions.setAttribute(EXTERNAL_SECURITY_ATTR, aRtn.getSecurity());
				procOptions.setAttribute(FENCED_ATTR, aRtn.getFenced());						
			}
			rootElement.appendChild(procOptions);
			
			// tracing options
			Element traceOptions = document.createElement(TRACING_OPTIONS_ELEMENT);
			// Tracing is always written as off, with empty file names.
			traceOptions.setAttribute(DO_TRACE_ATTR, "false");
			traceOptions.setAttribute(TRACE_OPTIONS_FILE_ATTR, "");
			traceOptions.setAttribute(TRACE_FILE_ATTR, "");
			rootElement.appendChild(traceOptions);

			Element exportedSP = document.createElement(OBJECT_ELEMENT);
			// The object name is the untrimmed routine name, unlike the trimmed name used for the
			// file, and the location is left empty.
			exportedSP.setAttribute(OBJECT_NAME_ATTR, aRtn.getName());
			exportedSP.setAttribute(OBJECT_LOCATION_ATTR, "");
			rootElement.appendChild(exportedSP);

		}
		catch (ParserConfigurationException e)
		{
			// This type of exception should never occur.
		}
		// Null when the document builder could not be set up.
		return document;
	}
	
	/**
	 * Collects the object name from each document's first exportedObject element, or "" if it has
	 * none; returns null rather than an empty list when no descriptors are held.
	 */
	protected ArrayList getRoutines()
	{
		Iterator i = exportDescriptorRoot.iterator();
		ArrayList list = null;
		if (i.hasNext())
		{
			list = new ArrayList();
		}
		while (i.hasNext())
		{
			Document d = (Document)i.next();
			Element e = getRootElement(d);
			Element o = (Element)e.getElementsByTagName(OBJECT_ELEMENT).item(0);
			list.add(o != null ? o.getAttribute(OBJECT_NAME_ATTR) : "");
		}
		return list;
	}
}
