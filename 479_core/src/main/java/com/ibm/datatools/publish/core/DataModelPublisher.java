/*
 * Entry point for data model publishing. A workspace file is loaded and its first root object is
 * handed to the PublishDriver. A model object first gets image, temp-directory, path and
 * model-name properties in the publisher context and then goes to the base publisher. traverse
 * sends web modes and other modes to separate helpers. Both helpers use executePublishTransform,
 * which builds a transform matched to the root's type. Other overrides supply the XSLT path, a
 * cached per-package transform and a locale-specific string table name. The static
 * elementsInDiagram field is shared by all instances and passed to logical and physical
 * transforms.
 */
package com.ibm.datatools.publish.core;

import com.ibm.ccl.erf.core.AbstractPublisher;
import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.exception.PublishRuntimeException;
import com.ibm.ccl.erf.core.internal.PublishDriver;
import com.ibm.ccl.erf.core.internal.XSLT.XSLTransform;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.publish.core.l10n.PublishResourceManager;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.mapping.MappingRoot;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * This is the entry class for Data model publishing.
 * It creates an XSL Transform, and invokes the start of publishing.
 */

public class DataModelPublisher extends AbstractPublisher
{
    /**
	 * The constructor of DataModelPublisher
	 * 
	 * @param elementsInDiagram The elements to be passed to the publish transforms
	 * @throws IOException
	 */
	public DataModelPublisher( Object elementsInDiagram ) throws IOException
    {
    	// Runs the no-argument constructor first so the XSLT path is resolved, then stores the
    	// elements in the static field, which every publisher instance reads.
    	this();
    	DataModelPublisher.elementsInDiagram = elementsInDiagram;
    }
    
    /**
     * The value is read by executePublishTransform for logical and physical roots, and publish
     * resets it to null whenever it is given a file.
     */
    public static void setElementsInDiagram( Object elementsInDiagram )
    {
    	DataModelPublisher.elementsInDiagram = elementsInDiagram;
    }
    
    /**
	 * The constructor of DataModelPublisher
	 */
	public DataModelPublisher() throws IOException {
		// The default web stylesheet path depends on the IBM_DATATOOLS_PUBLISH_METHOD_XML system
		// property, read through useXMLMethod.
		super(new DataModelXMLVocabulary());
		mXSLTFile = getXSLTransformFilePath();
	}
	
	/**
	 * @see com.ibm.ccl.erf.core.AbstractPublisher#publish(com.ibm.ccl.erf.core.PublishMode, java.lang.Object, com.ibm.ccl.erf.core.IPublisherContext)
	 */
	public void publish(PublishMode mode, Object root, IPublisherContext context) throws PublishRuntimeException
	{
		// Dispatches on the root's runtime type; a root that is neither an IFile nor an EObject
		// fails the assertion below.
		Assert.isNotNull(root);
		if (root instanceof IFile)
		{
			elementsInDiagram = null;//no elements for extracting diagram
			publishFile(mode, (IFile)root, context);
		}
		else if (root instanceof EObject)
		{
			publishEObject(mode, (EObject)root, context);
		}
		else
		{
			Assert.isTrue(false, "Unknown root element passed to DataModelPublisher.publish");
		}
	}
	
	/**
	 * Uses the XMI ID when the resource is an XMLResource and the ID is non-empty; otherwise it
	 * builds "dbelem" plus hash code plus name, e.g. hash 12345 and name "SALES" give
	 * "dbelem12345SALES". The result names the root HTML file.
	 */
	private String getID(EObject obj)
	{
		Resource res = obj.eResource();
		String id = "";
		if (res != null && res instanceof XMLResource)
		{
			id = ((XMLResource)res).getID(obj);
		}
		
		if (id == null || id.equals(""))
		{
			//Create the id from the object name and hashCode
			StringBuffer sb = new StringBuffer();
			// Unnamed objects yield just "dbelem" and the hash, because getName returns "" for
			// them.
			sb.append("dbelem").append(obj.hashCode()).append(getName(obj));
			id = sb.toString();
		}
		
		return id;
	}

	/**
	 * Ensures the file's EMF resource is loaded, then publishes only its first root object through
	 * the shared PublishDriver.
	 */
	private void publishFile(PublishMode mode, IFile file, IPublisherContext context)
	{
	
		try
		{
			//Load file if it is not already in memory
			Resource resource = EMFUtilities.getEMFResource(file);
			
			// Opening the file loads it into memory so the second lookup below finds the resource.
			// Failures here end the publish.
			if (resource == null)
			{
				FileOpenAction fileOpenAct = new FileOpenAction(file);
				fileOpenAct.run();
			}
		}
		catch (Exception e)
		{
			PublishRuntimeException.throwWrappedException(e);
		}
		
		// The second lookup sees a resource loaded by the open action above; the resource must
		// have at least one root for get(0) to succeed.
		List roots = SQLObjectUtilities.getRoots(EMFUtilities.getEMFResource(file));
		
		EObject root = (EObject)(roots.get(0));
		
		PublishDriver pubDriver = PublishDriver.getPublishDriver();
		pubDriver.doPublish( mode,
				root,
				context);
	}

	/**
	 * Fills context properties for the stylesheets, runs the base publish, and for every mode
	 * except REPORT records the overview link file, description and name for the calling
	 * application.
	 */
	private void publishEObject(PublishMode mode, EObject root, IPublisherContext context)
	{
			
		//Set the imagesDir parameter to the Extension point
		String imgLoc = null;
		try {
			// Web modes use a fixed "images/" folder; other modes derive it from OUTPUT_FILE, e.g.
			// "model" gives "model_images/", and a missing value gives "null_images/" through
			// String.valueOf.
			if ((mode.getOrdinal() == PublishMode.WEB.getOrdinal() ) ||
				(mode.getOrdinal() == PublishMode.WEB_PERPACKAGE.getOrdinal()))
			{
				imgLoc = "images/";		
			}
			else
			{
				// appends image location to output file name
				String name = (String) context.getPropertyValue("OUTPUT_FILE");
				imgLoc = new StringBuilder(String.valueOf(name)).append('_').append("images/").toString();
			}
			
			context.setPropertyValue("imagesDir", imgLoc);
			
			String output_path = (String) context.getPropertyValue("OUTPUT_PATH");
			// OUTPUT_PATH is required; it is the base of both the temporary directory and
			// IMAGES_PATH.
			Assert.isNotNull( output_path );
			
			boolean extracting_diagrams = false;
			// Accepts a Boolean or the exact string "true"; any other value, or none, leaves the
			// flag false.
			Object val = context.getPropertyValue("EXTRACTING_DIAGRAMS");
			if ((val != null) &&
				(val instanceof Boolean))
			{
				extracting_diagrams = ((Boolean)val).booleanValue();
			}
			else if ((val != null) &&
					 (val instanceof String))
			{
				extracting_diagrams = ((String)val).equals("true")?true:false;
			}
			
	         val = context.getPropertyValue("USING_ICONS");
	         
	         boolean using_icons = false;
	         
	         if ((val != null) &&
	             (val instanceof Boolean))
	         {
	            using_icons = ((Boolean)val).booleanValue();
	         }
	         else if ((val != null) &&
	            (val instanceof String))
	         {
	            using_icons = ((String)val).equals("true")?true:false;
	         }
	
			//If extracting diagrams or using icons/names, create the temporary directory for diagrams
			//and set its parameter
			String tmpLoc = null;
			// With neither diagrams nor icons, tempDir simply reuses the image folder name.
			if ((!extracting_diagrams) && (!using_icons))
			{
				tmpLoc = imgLoc;
			}
			else
			{
				try 
				{
				File outDir = new File(output_path);
				if (!outDir.exists())
					outDir.mkdir();
				// createTempFile is used only to get a unique name inside the output directory;
				// the file is deleted at once and only its name plus "/" becomes tempDir, e.g.
				// "modelpublish<digits>tmp/".
				File tmpDir = File.createTempFile("modelpublish","tmp",outDir);
				tmpLoc = new StringBuilder(String.valueOf(tmpDir.getName())).append('/').toString();
				tmpDir.delete();
				} catch (IOException e)
				{
					PublishRuntimeException.throwWrappedException(e);
				}
			}
			
			context.setPropertyValue("tempDir", tmpLoc);			
			
			// IMAGES_PATH joins the output path and the image folder, e.g. "/out" and "images/"
			// give "/out/images/" on a system whose separator is "/".
			StringBuffer buff = new StringBuffer( output_path.length() + File.separator.length() + imgLoc.length() );
			buff.append( output_path );
			buff.append( File.separator );
			buff.append( imgLoc );
			context.setPropertyValue( "IMAGES_PATH", buff.toString() );
			
			//Use the root's name as the initial model name
			context.setPropertyValue("MODEL_NAME", getDatabaseName(root));
						
			// Base publishing runs with every property set above already in the context.
			super.publish(mode, root, context);
			
			// The overview link points at content/<root id>_root.html, the same root file name
			// executeWebPubTransform stores in OUTPUT_FILE.
			if (mode.getOrdinal() != PublishMode.REPORT.getOrdinal())
			{
				String rootId = getID(root);
				buff = new StringBuffer( rootId.length() + ROOT_FILE_SUFFIX.length() + "content/".length() );
				buff.append( "content/" );
				buff.append( rootId );
				buff.append( ROOT_FILE_SUFFIX );
	         
		        //Set the name of the root file for the calling application
	         
				context.setPropertyValue("OVERVIEW_LINK_FILE", buff.toString());
		
			    //Set overview text for the calling application
				context.setPropertyValue("OVERVIEW_LINK_DESCR", getDocumentation(root));
							
				context.setPropertyValue("OVERVIEW_LINK_NAME",getName(root));				
			}			
		}
		catch (Exception exception) 
		{
			// Any exception above, including a failed Assert, is rethrown wrapped as a
			// PublishRuntimeException.
			PublishRuntimeException.throwWrappedException(exception);
		}
	}

	/**
	 * Reads the IBM_DATATOOLS_PUBLISH_METHOD_XML system property once and caches it.
	 */
	private boolean useXMLMethod()
	{
		// Boolean.valueOf gives true only for "true" in any letter case; every other value, and
		// the "false" default, gives false.
		if (!systemVarInitialized)
		{
		    String property = System.getProperty("IBM_DATATOOLS_PUBLISH_METHOD_XML", "false"); // $NON-NLS-1$ //$NON-NLS-2$
			systemVarUseXMLMethod = Boolean.valueOf(property).booleanValue();
			systemVarInitialized = true;
		}

		return systemVarUseXMLMethod;
	}
	
	/**
	 * Picks the XML-method stylesheet when the flag is set, otherwise the default one, and prints
	 * the choice to standard output.
	 */
	private String getPublishTemplatePath()
	{
		String templatePath = PUBLISH_TEMPLATE_PATH;
		if (useXMLMethod())
		{
			templatePath = PUBLISH_TEMPLATE_PATH_XML;
		}
		System.out.println(templatePath);
		return templatePath;
	}
	
	/**
	 * Both template constants begin with "/", so they are appended directly to the plugin's OS
	 * path.
	 */
	private String getXSLTransformFilePath() throws IOException
	{
		StringBuffer transformFilePath = new StringBuffer(DataModelPublishPlugin.getPluginOSPath());
		transformFilePath.append(getPublishTemplatePath());
		
		return transformFilePath.toString();
	}
  
    /**
     * Web mode always returns the stylesheet fixed at construction. Other modes read the context's
     * xsltFile property: null when it is absent, the converted path when it contains ':' and
     * converts to an absolute file, and otherwise the path joined to the plugin directory.
     */
    protected String getXSLTFilePath(PublishMode mode, IPublisherContext context) 
    {
		if (mode.getOrdinal() == PublishMode.WEB.getOrdinal())
		{
			return mXSLTFile;
		}
		else
		{
	        Object xslt_file = context.getPropertyValue("xsltFile");
	        if( xslt_file == null )
	        {
	            return null;
	        }
	        else
	        {
	            System.out.println("XSLT file location is : "+xslt_file); //$NON-NLS-1$
	            String xsltPath = (String)xslt_file;
	            // A colon marks a URI or drive-letter path, which is converted to a file string; a
	            // converted path that is not absolute falls through and is joined to the plugin
	            // path below.
	            if ( xsltPath.indexOf(':') >= 0 )
	            {
	            	URI xsltURI = URI.createURI( xsltPath );
	            	xsltPath = xsltURI.toFileString();
	            	File xsltFile = new File( xsltPath );
	            	if ( xsltFile.isAbsolute() )
	            	{
	            		return xsltPath;
	            	}
	            }	            	           
	            //The xsltPath is relative to the data tools publish plugin.
	            String pluginPath = null;
	            try 
	            {
					pluginPath = DataModelPublishPlugin.getPluginOSPath();
					System.out.println("Datatools publish plugin is located at: "+pluginPath);
	            }
	            catch (Exception e)
	            {
	            	PublishRuntimeException.throwWrappedException(e);
	            }
	            
	            // e.g. plugin path "/p" and xsltFile "xsl/a.xsl" give "/p/xsl/a.xsl" on a system
	            // whose separator is "/".
	            StringBuffer buff = new StringBuffer( pluginPath.length() + xsltPath.length() + 1 );
	            buff.append( pluginPath );
	            buff.append( File.separatorChar );
	            buff.append( xsltPath );
	            
	            return buff.toString();
	        }
		}
    }

    /**
     * Only per-package web mode gets a transform here, and all other modes get null. It is built
     * once from the web stylesheet and cached in a static field, so every instance shares it.
     */
    protected XSLTransform getXSLTransform(PublishMode mode, IPublisherContext context)
    {		
		if (mode.getOrdinal() != PublishMode.WEB_PERPACKAGE.getOrdinal())
		{
			return null;
		}
		
		if (mTransform == null)
		{
			String xslPath = getXSLTFilePath(PublishMode.WEB, context);
			mTransform = createTransform(xslPath, context);
		}
		
		return mTransform;

    }
	  
    /**
     * Web modes return the instance flag, which starts true; all other modes always return true.
     */
    protected boolean doesXSLTGenerateOutFile(PublishMode mode, IPublisherContext context)
    {
    	if ((mode.getOrdinal() == PublishMode.WEB.getOrdinal()) ||
    	    (mode.getOrdinal() == PublishMode.WEB_PERPACKAGE.getOrdinal()))
    	{
    		return mIsXSLTGeneratingOutFile;
    	}
    	else
    	{
    		return true;
    	}
    }

    /**
     * Requires an EObject root; both web modes go to executeWebPubTransform and every other mode
     * to executeReportingTransform, and both fill doc through executePublishTransform.
     */
    protected void traverse( PublishMode mode, Document doc, Object root, IPublisherContext context )
        throws Exception, PublishRuntimeException
    {
    	Assert.isNotNull(root);
    	Assert.isTrue(root instanceof EObject);
    	EObject rootObj = (EObject)root;
    	
        try
        {
        	if ((mode.getOrdinal() == PublishMode.WEB.getOrdinal() ) ||
        		(mode.getOrdinal() == PublishMode.WEB_PERPACKAGE.getOrdinal()))
        	{
        		executeWebPubTransform(mode, doc, rootObj, context);
        	}
        	else
        	{
        		executeReportingTransform(mode, doc, rootObj, context);
        	}		
        }
        catch( PublishRuntimeException pre )
        {  
            throw pre;
        }
        catch( Exception e )
        {
            throw e;
        }
    }

	/**
	 * After the document is generated, sets OUTPUT_FILE to <root id>_root.html, e.g.
	 * "dbelem12345SALES_root.html".
	 */
	private void executeWebPubTransform(PublishMode mode, Document doc, EObject rootObj,
			IPublisherContext context) throws Exception {
		executePublishTransform(mode, doc, doc, rootObj, context);
		
		
		//Set the name of the root file.
		String rootId = getID(rootObj);
		StringBuffer buff = new StringBuffer( rootId.length() + ROOT_FILE_SUFFIX.length() );
		buff.append( rootId );
		buff.append( ROOT_FILE_SUFFIX );
        context.setPropertyValue( "OUTPUT_FILE", buff.toString() );
	}

	/**
	 * After the document is generated, copies the context's name and description into the overview
	 * link properties and uses OUTPUT_FILE, which must be set, as the link file.
	 */
	private void executeReportingTransform(PublishMode mode, Document doc, EObject rootObj,
			IPublisherContext context) throws Exception {
		executePublishTransform(mode, doc, doc, rootObj, context);
		
		String reportName = (String)context.getPropertyValue("name");
		context.setPropertyValue("OVERVIEW_LINK_NAME", reportName);
		
		String outFileName = (String)context.getPropertyValue("OUTPUT_FILE");
		Assert.isNotNull(outFileName);
		StringBuffer buff = new StringBuffer( outFileName.length() + "content/".length() );
		buff.append( "content/" );
		buff.append( outFileName );
		context.setPropertyValue("OVERVIEW_LINK_FILE", outFileName);
		context.setPropertyValue("OVERVIEW_LINK_DESCR", context.getPropertyValue("description"));
	}

	/**
	 * Logical packages and physical schemas or databases get transforms that receive
	 * elementsInDiagram. Mapping roots get a full or a no-discovery mapping transform, chosen by
	 * DETAIL_LEVEL. Naming standards and glossaries get the glossary transform. generateDocument
	 * then builds the content, and any exception is rethrown wrapped.
	 */
	private void executePublishTransform(PublishMode mode, Document doc, Node target, EObject rootObj,
			IPublisherContext context) throws Exception {

		try
        {
		    DataModelPublishTransform transform = null;
		    if (rootObj instanceof com.ibm.db.models.logical.Package)
		    {
		    	transform = new LogicalModelPublishTransform(mode, doc, rootObj, context, DataModelPublisher.elementsInDiagram);
		    }
		    else if ((rootObj instanceof Schema) ||
		             (rootObj instanceof Database))
		    {
		    	transform = new PhysicalModelPublishTransfrom(mode, doc, rootObj, context, elementsInDiagram);
		    }
		    else if (rootObj instanceof MappingRoot)
		    {
		    	String detail_level = (String)
		        		context.getPropertyValue("DETAIL_LEVEL");
		    	// DETAIL_LEVEL must be set for mapping roots; only the exact value "FULL" selects
		    	// the full mapping transform.
		    	if (detail_level.equals("FULL"))
		    	{
		    		transform = new MappingPublishTransform(mode, doc, rootObj, context);
		    	}
		    	else
		    	{
		    		transform = new MappingPublishNoDiscoveryTransform(mode, doc, rootObj, context);
		    	}
		    }
		    else if ((rootObj instanceof NamingStandard) ||
		    		 (rootObj instanceof Glossary))
		    {
		    	transform = new GlossaryPublishTransform(mode, doc, rootObj, context);
		    }

		    transform.generateDocument(rootObj, context);
	
        }
        catch( Exception e )
        {
            PublishRuntimeException.throwWrappedException( e );
        }
		
	}
  
    /**
     * Searches <plugin>/resources/l10n/ for messages_<language>_<COUNTRY>.xml, then
     * messages_<language>.xml, and otherwise keeps messages.xml. For example, Locale fr_CA tries
     * messages_fr_CA.xml and then messages_fr.xml. Only the file name is returned, never the full
     * path. An IOException while locating the plugin leaves the default name.
     */
    protected String getStringTableFileName( Locale locale )
    {
    	//Return default string table file name
    	String stringTableFileName = STRING_TABLE_DEFAULT_NAME;
        try
        {
        	//Example: <dir>/resources/l10n/ 
        	StringBuffer localizedTableRootPathBuffer = new StringBuffer( DataModelPublishPlugin.getPluginOSPath() );
        	localizedTableRootPathBuffer.append( File.separator );
        	localizedTableRootPathBuffer.append("resources");
        	localizedTableRootPathBuffer.append( File.separator );
        	localizedTableRootPathBuffer.append("l10n");
        	localizedTableRootPathBuffer.append( File.separator );
        	
        	//First try messages_landCOUNTRY.xml
        	String languageAndCountryFileName = generateLanguageAndCountryStringTableFileName( locale );
            
            //Try to find string table file <dir>/resources/l10n/messages_landCOUNTRY.xml
        	StringBuffer languageAndCountryPathBuffer = new StringBuffer();
        	languageAndCountryPathBuffer.append( localizedTableRootPathBuffer );
        	languageAndCountryPathBuffer.append( languageAndCountryFileName );
        	
        	File languageAndCountryFile = new File( languageAndCountryPathBuffer.toString() );
        	
        	if( languageAndCountryFile.exists() && languageAndCountryFile.isFile() )
        	{
        		//<dir>/resources/l10n/messages_landCOUNTRY.xml exists 
        		//Return that 
        		stringTableFileName = languageAndCountryFileName;
        	}
        	else
        	{
        		//Try messages_land.xml 
        		String languageOnlyFileName = generateLanguageOnlyStringTableFileName( locale );
        
        		//Try to find string table file <dir>/resources/l10n/messages_land.xml
        		StringBuffer languagePathBuffer = new StringBuffer();
        		languagePathBuffer.append( localizedTableRootPathBuffer );
        		languagePathBuffer.append( languageOnlyFileName );
        		
        		File languageFile = new File( languagePathBuffer.toString() );
        		if( languageFile.exists() && languageFile.isFile() )
		    	{
		    		//<dir>/resources/l10n/messages_land.xml exists 
		    		//Return that 
		    		stringTableFileName = languageOnlyFileName;
		    	}
        		
			}
        }
        catch( IOException e  )
        {
        	String[] args = (String[])null;
        	
        	if( locale != null )
        	{
        		args = new String[1];
        		args[0] = locale.toString();
        	}
        	
            //Continue
        }

        return stringTableFileName;
    }
    
    /**
     * Built from Locale.getLanguage and getCountry; a locale without a country gives e.g.
     * "messages_en_.xml".
     */
    private String generateLanguageAndCountryStringTableFileName( Locale locale )
    {
    	StringBuffer fileNameBuffer = new StringBuffer();
    	fileNameBuffer.append( STRING_TABLE_ROOT_NAME );
    	fileNameBuffer.append( STRING_TABLE_SEPARATOR );
    	fileNameBuffer.append( locale.getLanguage() );
    	fileNameBuffer.append( STRING_TABLE_SEPARATOR );
    	fileNameBuffer.append( locale.getCountry() );
    	fileNameBuffer.append( STRING_TABLE_EXTENSION );
    	return fileNameBuffer.toString(); 
    }
    
    /**
     * e.g. Locale fr_CA gives "messages_fr.xml".
     */
    private String generateLanguageOnlyStringTableFileName( Locale locale )
    {
    	StringBuffer fileNameBuffer = new StringBuffer();
    	fileNameBuffer.append( STRING_TABLE_ROOT_NAME );
    	fileNameBuffer.append( STRING_TABLE_SEPARATOR );
    	fileNameBuffer.append( locale.getLanguage() );
    	fileNameBuffer.append( STRING_TABLE_EXTENSION );
    	return fileNameBuffer.toString(); 
    }
    
	/**
	 * Adds foContextDir, set to the plugin's OS path, after the base parameters; if the path
	 * cannot be found the stack trace is printed and that parameter stays unset.
	 */
	@Override
	protected void setStyleSheetParams(PublishMode mode, IPublisherContext context, XSLTransform transform)
	{
			super.setStyleSheetParams(mode, context, transform);
			try
	    	{
				String pathToUserConfig = DataModelPublishPlugin.getPluginOSPath();
				transform.setStylesheetParam("foContextDir", pathToUserConfig);
	    	}
	    	catch (IOException e)
	    	{
	    		e.printStackTrace();	
	    	}
	}

    
    /**
     * Same as getName; its result becomes the MODEL_NAME property.
     */
    private String getDatabaseName(EObject root)
    {
    	return getName(root);
    }
	
	/**
	 * The overview text is the localized prefix followed directly by the root's name.
	 */
	private String getDocumentation(EObject root)
	{
		return new StringBuilder(String.valueOf(PublishResourceManager.PUBLISHCORE_OVERVIEWTEXT)).append(getName(root)).toString();
	}

    protected XMLHelper getXMLHelper( Resource resource )
    {
        return null;
    }
    
    /**
     * Returns "" for any object that is not an ENamedElement, because the failed assertion is
     * caught here; an element whose name is null returns null.
     */
    private String getName(EObject root)
    {
    	try
    	{
    		Assert.isTrue(root instanceof ENamedElement);
    		ENamedElement ne = (ENamedElement)root;
    		return ne.getName();
    	}
    	catch (Exception e)
    	{
    		return "";
    	}
    }
    
    //Elements passed on to the logical and physical model publish transforms
    public static Object elementsInDiagram = null; 
    
    /**
     * Full path of the web-mode stylesheet, fixed at construction.
     */
    private String mXSLTFile = null;
    
    /**
     * Cache for the per-package web transform, shared by every instance and never reset in this
     * class.
     */
    private static XSLTransform mTransform = null;
    
    private boolean mIsXSLTGeneratingOutFile = true;
    
    /**
     * Guards useXMLMethod so each instance reads the system property at most once.
     */
    private boolean systemVarInitialized = false;
    
    private boolean systemVarUseXMLMethod = false;

    // Constants for the template path for the 2 methods
    private static final String PUBLISH_TEMPLATE_PATH = "/resources/DataModelPublish.xsl"; //$NON-NLS-1$
    private static final String PUBLISH_TEMPLATE_PATH_XML = "/resources/DataModelPublishXML.xsl"; //$NON-NLS-1$
        
    /**
     * Root HTML files are named <id>_root.html.
     */
    private static final String ROOT_FILE_SUFFIX = "_root.html";

    /**
     * Returned by getStringTableFileName when no localized table file exists.
     */
    private static final String STRING_TABLE_DEFAULT_NAME = "messages.xml";
    private static final String STRING_TABLE_EXTENSION = ".xml";
    private static final String STRING_TABLE_SEPARATOR = "_";
    private static final String STRING_TABLE_ROOT_NAME = "messages";

        
}
