package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.DSWSSharedMessages;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.ServiceConfigurationResolver;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EjbClassLoaderConfigurationResolver implements ServiceConfigurationResolver
{
  /**
   * All lookups go through the class loader, so these paths are resource names relative to the
   * class path root, not file system paths.
   */
  private static final String _pathToConfig = "META-INF/config.xml";
  private static final String _pathToXSLTDir = "META-INF/xslt";
  private static final String _pathToWSDLDir = "META-INF/wsdl";
  private static final String _pathToResourceDir = "META-INF";

  private ClassLoader _cl = null;

  private String _serviceName = null;

  private Element _configXML = null;

  private Element _wsdlFile = null;

  private Logger _logger = null;

  /**
   * Create EjbClassLoaderConfigurationResolver for Service
   */
  public EjbClassLoaderConfigurationResolver ( Logger logger )
  {
    this( null, logger );
  }

  public EjbClassLoaderConfigurationResolver ( ClassLoader cl, Logger logger )
  {
    super();
    this._logger = logger;

    if (cl != null)
    {
      this._cl = cl;
    } else
    {
      // Without an explicit loader, the thread context loader is preferred because it can see the
      // resources of the deployed application. The class's own loader is used only when no context
      // loader is set.
      ClassLoader contextCL = Thread.currentThread().getContextClassLoader();
      if (contextCL == null)
      {
        contextCL = this.getClass().getClassLoader();
      }
      this._cl = contextCL;
    }
  }

  /**
   * Returns configuration element for Service
   * 
   * @return Service configuration element
   */
  public Element getConfiguration () throws DSWSException
  {
    // The element is read once and cached. Later calls return the same DOM element, and a failed
    // read is retried on the next call.
    if (this._configXML == null)
    {
      this._configXML = readConfiguration();
    }
    return this._configXML;
  }

  public Element getWSDLDocument () throws DSWSException
  {
    if (this._wsdlFile == null)
    {
      this._wsdlFile = readWSDLDocument();
    }
    return this._wsdlFile;
  }

  /**
   * Reads configuration XML file and builds a DOM document
   * 
   * @return DOM document of configuration file
   */
  private Element readConfiguration () throws DSWSException
  {
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceEntry( this.getClass(), "readConfiguration()" ) );
    }
    Document doc = null;

    // get configuration file name
    String configFile = EjbClassLoaderConfigurationResolver._pathToConfig;
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceData( "loading configuration: {0}", configFile ) );
    }

    // A missing config.xml is reported as error code 54. A stream that is present but fails to
    // parse is wrapped as a DSWSException instead.
    InputStream is = this._cl.getResourceAsStream( configFile );
    if (is != null)
    {
      try
      {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // configure DocumentBuilderFactory
        dbf.setNamespaceAware( true );
        // create document instance
        DocumentBuilder builder = dbf.newDocumentBuilder();
        // parse configuration file and create document
        doc = builder.parse( is );

        // The stream is closed on success here, and in the catch block if parsing throws.
        is.close();

      } catch (Exception e)
      {
        try
        {
          is.close();
        } catch (Exception ignored)
        {
        }
        throw new DSWSException(e);
      }

      // save service name
      this._serviceName = doc.getDocumentElement().getAttribute( "serviceName" );
      if (this._logger.isLoggable( Level.FINE ))
      {
        this._logger.log( Level.FINE, LogMsgFormatter.traceData( "service name: {0}", this._serviceName ) );
      }

      // return document element as result
      if (this._logger.isLoggable( Level.FINE ))
      {
        this._logger.log( Level.FINE, LogMsgFormatter.traceExit( this.getClass(), "readConfiguration()" ) );
      }
      return doc.getDocumentElement();
    } else
    {
      // log an error and throw exception
      String msg = LogMsgFormatter.log( 2, DSWSSharedMessages.DSWS_SHARED_MSG006,
          EjbClassLoaderConfigurationResolver._pathToConfig );
      this._logger.log( Level.SEVERE, msg );
      throw new DSWSException( msg, 54 );
    }
  }

  /**
   * Reads WSDL file and builds a DOM document
   * 
   * @return DOM document of WSDL file
   */
  private Element readWSDLDocument () throws DSWSException
  {
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceEntry( this.getClass(), "readWSDLDocument()" ) );
    }
    Document doc = null;

    // This can trigger a read of config.xml, so a missing configuration surfaces here as error 54
    // before any WSDL lookup.
    String serviceName = getServiceName();

    // get WSDL file name
    String configFile = new StringBuffer( EjbClassLoaderConfigurationResolver._pathToWSDLDir ).append( "/" ).append( serviceName )
        .append( ".wsdl" ).toString();
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceData( "loading WSDL: {0}", configFile ) );
    }

    // A missing WSDL is reported as error code 31. The message is built from the _serviceName
    // field, which has already been filled by getServiceName.
    InputStream is = this._cl.getResourceAsStream( configFile );
    if (is != null)
    {
      try
      {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // configure DocumentBuilderFactory
        dbf.setNamespaceAware( true );
        // create document instance
        DocumentBuilder builder = dbf.newDocumentBuilder();
        // parse WSDL file and create document
        doc = builder.parse( is );

        is.close();
      } catch (Exception e)
      {
        try
        {
          is.close();
        } catch (Exception ignored)
        {
        }
        throw new DSWSException(e);
      }

      if (this._logger.isLoggable( Level.FINE ))
      {
        this._logger.log( Level.FINE, LogMsgFormatter.traceExit( this.getClass(), "readWSDLDocument()" ) );
      }
      // return document element as result
      return doc.getDocumentElement();
    } else
    {
      // log an error and throw exception
      String msg = LogMsgFormatter.log( 2, DSWSSharedMessages.DSWS_SHARED_MSG006,
          new StringBuffer( EjbClassLoaderConfigurationResolver._pathToWSDLDir ).append( "/" ).append( this._serviceName )
              .append( ".wsdl" ).toString() );
      this._logger.log( Level.SEVERE, msg );
      throw new DSWSException( msg, 31 );
    }
  }

  /**
   * Returns XSLT document as Source. If document can not be loaded null is returned.
   * 
   * @param path
   *          URI path of XSLT
   * 
   * @return XSLT document
   */
  public Source getXSLTDocument ( String path ) throws DSWSException
  {
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceEntry( this.getClass(), "getXSLTDocument()", path ) );
    }
    Source is = null;
    try
    {
      is = resolve( path, null );
    } catch (Exception e)
    {
      throw new DSWSException(e);
    }
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceExit( this.getClass(), "getXSLTDocument()" ) );
    }
    return is;
  }

  /**
   * Returns raw binary InputStream for file. If file can not be found null is returned.
   * 
   * @param fileName
   *          URI path of logical file name
   * 
   * @return raw binary InputStream
   */
  public InputStream getResource ( String fileName ) throws DSWSException
  {
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceEntry( this.getClass(), "getResource()", fileName ) );
    }

    // build resource path
    String resourcePath = new StringBuffer( EjbClassLoaderConfigurationResolver._pathToResourceDir ).append( "/" ).append( fileName )
        .toString();
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceData( "loading resource: {0}", resourcePath ) );
    }

    InputStream is = null;
    try
    {
      is = this._cl.getResourceAsStream( resourcePath );
    } catch (Exception e)
    {
      throw new DSWSException(e);
    }
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceExit( this.getClass(), "getResource()" ) );
    }
    return is;
  }

  public String getServiceName () throws DSWSException
  {
    // The name is filled as a side effect of readConfiguration. That call's return value is
    // discarded here, so _configXML is not cached by this path.
    if (this._serviceName == null)
    {
      readConfiguration();
    }
    return this._serviceName;
  }

  /**
   * Resolve implements URIResolver interface which is used for resolving and loading referenced XML documents during transformation process.
   * 
   * @see javax.xml.transform.URIResolver#resolve(String, String)
   */
  public Source resolve ( String href, String base ) throws TransformerException
  {
    String path = null;

    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceEntry( this.getClass(), "resolve()", new Object[]
      { href, base } ) );
    }

    StreamSource result = null;
    base = (base == null) ? "" : base;

    // The base is cut back to its directory including the final '/'. For example "a/b.xsl" becomes
    // "a/", so href resolves beside the referencing stylesheet.
    if (base.lastIndexOf( '/' ) > -1)
    {
      base = base.substring( 0, base.lastIndexOf( '/' ) + 1 );
    }

    try
    {
      // create href as URI
      URI uriHref = new URI( href );

      // check if href is absolute
      if (uriHref.isAbsolute())
      {
        // only relative href's allowed
        String msg = LogMsgFormatter.log( 2, DSWSSharedMessages.DSWS_SHARED_MSG031, href );
        this._logger.log( Level.SEVERE, msg );
        throw new TransformerException( msg );
      }

      // create base as URI
      URI uriBase = new URI( base );

      // resolve href
      path = uriBase.resolve( uriHref ).toString();
    } catch (URISyntaxException e)
    {
      throw new TransformerException(e);
    }

    // build resource path
    String resourcePath = new StringBuffer( EjbClassLoaderConfigurationResolver._pathToXSLTDir ).append( "/" ).append( path )
        .toString();
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceData( "loading XSL file resource: {0}", resourcePath ) );
    }

    try
    {

      InputStream is = this._cl.getResourceAsStream( resourcePath );
      if (is != null)
      {
        // create StreamSource for result
        result = new StreamSource( is );

        // set path as SystemId for source
        if (path.lastIndexOf( '/' ) > -1)
        {
          result.setSystemId( path );
        }
      }
    } catch (Exception e)
    {
      throw new TransformerException(e);
    }

    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceExit( this.getClass(), "resolve()", result ) );
    }
    return result;
  }

  public InputStream getPDQXMLFile () throws DSWSException
  {
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceEntry( this.getClass(), "getPDQXMLFile()" ) );
    }
    String serviceName = getServiceName();
    // The descriptor is expected at META-INF/<serviceName>.pdqxml. Null is returned when it is
    // absent, and the caller owns the stream.
    String resourcePath = new StringBuffer( EjbClassLoaderConfigurationResolver._pathToResourceDir ).append( "/" ).append( serviceName )
        .append( ".pdqxml" ).toString();
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceData( "loading PDQ descriptor file resource: {0}", resourcePath ) );
    }

    InputStream is = null;
    try
    {
      is = this._cl.getResourceAsStream( resourcePath );
    } catch (Exception e1)
    {
      throw new DSWSException(e1);
    }
    if (this._logger.isLoggable( Level.FINE ))
    {
      this._logger.log( Level.FINE, LogMsgFormatter.traceExit( this.getClass(), "getPDQXMLFile()" ) );
    }
    return is;
  }
}
