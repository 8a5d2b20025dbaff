package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.jaxws.DWSJAXWSEJBLocal;
import com.ibm.datatools.dsws.rt.jsr109.ejb.DSWSJSR109EJBLocalHome;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.DSWSVersion;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Utils
{
  // Constants for use with toXMLSafeString() method.
  //
  protected static final char[]        AMP = new char[] {'&', 'a', 'm', 'p', ';'};
  protected static final char[]        LESS_THAN = new char[] {'&', 'l', 't', ';'};
  protected static final char[]        GREATER_THAN = new char[] {'&', 'g', 't', ';'};
  protected static final char[]        APOS = new char[] {'&', 'a', 'p', 'o', 's', ';'};
  protected static final char[]        QUOT = new char[] {'&', 'q', 'u', 'o', 't', ';'};
  
  public static final String           ELEM_PROPERTY = "property";
  public static final String           ATTR_NAME = "name";
  public static final String           ATTR_VALUE = "value";
  
  public static final String           REQUEST_CTX_HTTP_REQUEST = "httpRequest";
  public static final String           REQUEST_CTX_HTTP_RESPONSE = "httpResponse";
  public static final String           REQUEST_CTX_USER_ID = "userID";
  public static final String           REQUEST_CTX_PROPERTIES = "requestProperties";

  protected static final String        DSWS_CONFIG_PROPERTY_NAME = "IBMDataServerWebServiceProvider";
  
  // The per-thread request contexts, keyed by the name of the thread.
  //
  // Each Hashtable contained in this table belongs to one thread and
  // contains the property/value pairs sent by a client.
  //
  private static Hashtable             _requestContext = new Hashtable();

  // Constants for determining where the ServiceProvider should be found.
  //
  protected static final String        SERVLET_CTX_PROPERTY_SERVICE_PROVIDER_LOCATION = "serviceProviderLocation";
  protected static final String        PROPERTY_FROM_SERVLET_CONTEXT = "servletContext";
  protected static final String        PROPERTY_FROM_EJB = "ejb";
  protected static final String        PROPERTY_FROM_EJB_JSR109 = "ejb_jsr109";
  //JAXWS EJB
  protected static final String        PROPERTY_FROM_EJB_JAXWS = "ejb_jaxws";
	
	/* M e t h o d s ***********************************************************************/

  /**
   * Locates ServiceProvider created by the DSWS initialization servlet.
   * Note that the encompassing method for obtaining the ServiceProvider,
   * from this module, depend on how the initialization servlet was employed.
   *
   * @param context The context of the executing servlet.
   * @return The ServiceProvider.
   * @throws DSWSException If an error occurs when attempting to locate the servlet.
   */
  public static ServiceProvider locateServiceProvider( ServletContext context )
    throws DSWSException
  {
    ServiceProvider provider = null;
    
    // A provider already cached as a context attribute wins over the serviceProviderLocation init
    // parameter, so the lookup runs at most once per context.
    provider = (ServiceProvider) context.getAttribute( DSWS_CONFIG_PROPERTY_NAME );

    if ( provider == null )
    {

      String serviceProviderLocation = context.getInitParameter( SERVLET_CTX_PROPERTY_SERVICE_PROVIDER_LOCATION );
      // A missing init parameter means the servlet context route; any value starting with "ejb"
      // goes to the EJB route, and any other value leaves the provider null.
      if( null == serviceProviderLocation 
    	||serviceProviderLocation.compareTo(PROPERTY_FROM_SERVLET_CONTEXT) == 0 )
        provider = locateServiceProviderFromServletContext( context );
      else if( serviceProviderLocation.startsWith(PROPERTY_FROM_EJB) ){
        provider = locateServiceProviderFromEJB( context, serviceProviderLocation );
      }
    }
    return provider;
  }
  
  /**
   * Locates ServiceProvider as created by the DSWS initialization servlet.
   *
   * @param context The context of the executing servlet.
   * @return The ServiceProvider.
   * @throws DSWSException If an error occurs when attempting to locate the servlet.
   */
  private static ServiceProvider locateServiceProviderFromServletContext( ServletContext context )
     throws DSWSException
  {
	
    ServiceProvider provider = null;
    
    provider = (ServiceProvider) context.getAttribute( DSWS_CONFIG_PROPERTY_NAME );
    
    if ( provider == null )
    {
      String root = context.getRealPath( "/" );
	  
	  String contextname = context.getServletContextName();
	  
	  // The display name is required because it names both loggers; without it no provider is
	  // built and error code 46 is raised.
	  if( contextname == null ) {
	  	String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG005A);
    	throw new DSWSException(msg, 46);
	  }


      // Double-checked creation: the attribute is read again under the context lock so two first
      // requests cannot both build a ServiceProvider and overwrite each other's attribute.
      synchronized(context)
      {
		provider = (ServiceProvider) context.getAttribute( DSWS_CONFIG_PROPERTY_NAME );

		if ( provider == null )

        try 
        {
		  Logger logger = Logger.getLogger( contextname );

          // The monitor logger name is the context name with "Monitor" appended, e.g. "orders"
          // gives "ordersMonitor".
          Logger monitorLogger = Logger.getLogger( new StringBuffer( contextname ).append( "Monitor" ).toString() );

          // record fixpack/build-id information:
          //
          if ( logger.isLoggable( Level.FINE ) )
            logger.info(LogMsgFormatter.log( 1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG029A, DSWSVersion.getFullVersion()));
        
          // Makes sure the real path ends in the platform separator, e.g. "/app" becomes "/app/"
          // on Unix.
          if ( root != null && root.charAt( root.length() - 1 ) != File.separatorChar )
            root = new StringBuffer( root ).append( File.separatorChar ).toString();
          
          ServletConfigurationResolver resolver = 
            new ServletConfigurationResolver( context, logger );
          
          provider = new ServiceProvider( resolver, logger, monitorLogger );
          
          // Published only after construction succeeds, so a failed build leaves the attribute
          // empty and the next request tries again.
          context.setAttribute( DSWS_CONFIG_PROPERTY_NAME, provider );
          
        }
        
        catch ( DSWSException e )
        {
          
          // catch the exception in order to print the entire exception stack
          // including Cause By 
          System.err.println( e.toString() );
          
          throw e;
        }
        
      }
    }
    
    return provider;
  }

  /**
   * Locates ServiceProvider through the EJB named by the given location.
   *
   * @param context The context of the executing servlet.
   * @param serviceProviderLocation Where the ServiceProvider should be found.
   * @return The ServiceProvider.
   * @throws DSWSException If an error occurs when attempting to locate the ServiceProvider.
   */
  private static ServiceProvider locateServiceProviderFromEJB( ServletContext context, String serviceProviderLocation ) 
  throws DSWSException
  {

    ServiceProvider provider = null;
    
    provider = (ServiceProvider) context.getAttribute( DSWS_CONFIG_PROPERTY_NAME );

    if(provider == null)
    {	
      synchronized( context )
      {
		// Same double-checked pattern as the servlet context route, so the EJB lookup and create
		// run once per context.
		provider = (ServiceProvider) context.getAttribute( DSWS_CONFIG_PROPERTY_NAME );

      	if(provider == null)
        try
	    {
		  InitialContext ictx = new InitialContext();

		  // Plain "ejb" is treated the same as "ejb_jsr109".
		  if(serviceProviderLocation.equals(PROPERTY_FROM_EJB_JSR109)
		  	 || serviceProviderLocation.equals(PROPERTY_FROM_EJB)){
		    DSWSJSR109EJBLocalHome home = (DSWSJSR109EJBLocalHome)ictx.lookup(
		    	"java:comp/env/ejb/DSWSJSR109EJBImpl");
		    provider = home.create().getServiceProvider();
		}
		//JAXWS EJB
		else if(serviceProviderLocation.equals(PROPERTY_FROM_EJB_JAXWS))	
                {
                  DWSJAXWSEJBLocal localjaxws = (DWSJAXWSEJBLocal)ictx.lookup("java:comp/env/ejb/DWSJAXWSEJBLocal");
                  provider = localjaxws.getServiceProvider();
                }
			
		  // A location that starts with "ejb" but matches no known value reaches here with
		  // provider null, so the attribute is set to null and later calls repeat the lookup.
		  context.setAttribute( DSWS_CONFIG_PROPERTY_NAME, provider );
		}
		catch ( Exception e )
		{
          // catch the exception in order to print the entire exception stack
          // including Cause By 
          System.err.println( e.toString() );
          // Every failure, including naming and casting errors, is wrapped so callers only deal
          // with DSWSException.
          throw new DSWSException(e);
        }
	 }
   }
    	
   return provider;
  }

  /**
   * Store ODBO/WSDL connection parameters into the thread's request
   * context property map.  The config element provided will have
   * <code>property</code> 
   * children that need to have thier name/value captured in the thread
   * based request context.  
   * 
   * <pre>
   *  &lt;connection>
   *    &lt;property name="DSWSXMLExtensionUsername" value="foo"/> 
   *    &lt;property name="DSWSXMLExtensionPassword" value="bar"/> 
   *  &lt;/connection>
   * </pre>
   * 
   * @param config should be a grandchild of the request xml element. 
   */
  public static void parseConnectionParametersIntoRequestContext( 
    Element config )
  {
    NodeList properties;
    Element property;
    String name, value;
    
    if (config != null)
    {
      // getElementsByTagName searches all descendants, so property elements nested deeper than
      // direct children are captured too.
      properties = config.getElementsByTagName(ELEM_PROPERTY);
      int nPropertyCount = properties.getLength();
      
      for (int i = 0; i < nPropertyCount; i++)
      {
        if (properties.item(i).getNodeType() == Node.ELEMENT_NODE)
        {
          property = (Element) properties.item(i);
          name = property.getAttribute(ATTR_NAME);
          value = property.getAttribute(ATTR_VALUE);
          // getAttribute returns an empty string for a missing attribute, so properties with an
          // empty name or empty value are skipped rather than stored.
          if ((name != null) && (name.length() > 0))
          {
            if ((value != null) && (value.length() > 0))
            {
                // Does nothing when the current thread has no request context.
                setRequestProperty(name, value);
            }
          }
        }
      }
    }
  }
  
  /**
   * Takes a <code>String</code> and escapes all characters
   * that have special meaning to an XML processor for safe
   * output to <code>out</code>.  The offending characters
   * are replace with their corresponding character entities.
   *
   * @param string The <code>String</code> to be escaped.
   * @param out The {@link Writer} to be written to.
   * 
   * @throws IOException
   * 
   * @see #toXMLSafeString(String)
   */
  public static void writeXMLSafe(String string, Writer out)
                                  throws IOException
  {
    char c;
    // A null string throws NullPointerException here.
    int length = string.length();
    
    for (int i = 0; i < length; i++)
    {
      c = string.charAt(i);
  
      // Quotes and apostrophes are escaped as well, so the output can go inside attribute values
      // delimited by either quote.
      switch (c)
      {
        case '<':
          out.write(LESS_THAN);
        break;
        
        case '>':
          out.write(GREATER_THAN);
        break;
        
        case '&':
          out.write(AMP);
        break;
        
        case '"':
          out.write(QUOT);
        break;
  
        case '\'':
          out.write(APOS);
        break;
          
        default:
          out.write(c);
      } 
    }
  }
  
  /**
   * Takes a <code>String</code> and escapes all characters
   * that have special meaning to an XML processor for safe
   * output to <code>out</code>.  The offending characters
   * are replace with their corresponding character entities.
   *
   * @param string The <code>String</code> to be converted.
   *
   * @return The escaped <code>String</code>.
   *
   * @see #writeXMLSafe(String,Writer)
   */
  public static String toXMLSafeString(String string)
  {
    char c;
    int length = string.length();
    // Sized to the input length; escaped characters make the buffer grow, e.g. "a<b" yields
    // "a&lt;b" of length 6.
    StringBuffer sb = new StringBuffer(length);
    
    for (int i = 0; i < length; i++)
    {
      c = string.charAt(i);
  
      switch (c)
      {
        case '<':
          sb.append(LESS_THAN);
        break;
        
        case '>':
          sb.append(GREATER_THAN);
        break;
        
        case '&':
          sb.append(AMP);
        break;
        
        case '"':
          sb.append(QUOT);
        break;
  
        case '\'':
          sb.append(APOS);
        break;
          
        default:
          sb.append(c);
      } 
    }
    
    return sb.toString();
  }
  
  /**
   * Takes a <code>char[]</code> and escapes all characters
   * that have special meaning to an XML processor for safe
   * output to <code>out</code>.  The offending characters
   * are replace with their corresponding character entities.
   * 
   * @see #writeXMLSafe(String,Writer)
   * @see #toXMLSafeString(String)
   */
  public static void writeXMLSafe(char[] buffer, int start, int end, 
                                  Writer out ) throws IOException
  {
    // Writes buffer[start] up to but not including buffer[end].
    for (int i = start; i < end; i++)
    {
      switch (buffer[i])
      {
        case '<':
          out.write(LESS_THAN);
        break;
        
        case '>':
          out.write(GREATER_THAN);
        break;
        
        case '&':
          out.write(AMP);
        break;
        
        case '"':
          out.write(QUOT);
        break;
  
        case '\'':
          out.write(APOS);
        break;
          
        default:
          out.write(buffer[i]);
      } 
    }
  }
    
  /**
   * Escapes the given JSON string for safe output. It escapes
   * the chracters that have special meaning to JSON
   *
   * @param string The <code>String</code> to encode.
   *
   * @return The escaped <code>String</code>.
   */
  public static String encodeJSON(String string)
  {
    char c;
    int length = string.length();
    StringBuffer sb = new StringBuffer(length);
    
    for (int i = 0; i < length; i++)
    {
      c = string.charAt(i);
  
      // Only these eight characters are escaped; other control characters below U+0020 pass
      // through unchanged. For example a"b becomes a\"b.
      switch (c)
      {
        case '"':
          sb.append("\\\"");
        break;
  		  
  		case '\\':
          sb.append("\\\\");
  		break;
  		  
        // Escaping the slash keeps a "</" sequence from appearing when the JSON is embedded in
        // HTML script text.
        case '/':
          sb.append("\\/");
        break;
  		  
        case '\b':
          sb.append("\\b");
        break;
  		  
        case '\f':
          sb.append("\\f");
        break;
  		  
        case '\n':
          sb.append("\\n");
        break;
  		  
        case '\r':
          sb.append("\\r");
        break;
  		  
        case '\t':
          sb.append("\\t");
        break;
  	  	  
        default:
          sb.append(c);
      } 
    }
    
    return sb.toString();
  }
  
  /**
   * Escapes the given JSON string for safe output to given the writer. It escapes
   * the chracters that have special meaning to JSON
   *
   * @param string The <code>String</code> to encode.
   * @param out The output Writer
   *
   * @throws IOException if thrown writing to the given writer.
   * 
   * @see #encodeJSON(String)
   * @see #writeJSONSafe(char[],int,int,Writer)
   */
  public static void writeJSONSafe(String string, Writer out)
                                  throws IOException
  {
    char c;
    int length = string.length();
    
    for (int i = 0; i < length; i++)
    {
      c = string.charAt(i);

      switch(c){
      case '"':
        out.write("\\\"");
        break;
      case '\\':
        out.write("\\\\");
        break;
      case '/':
        out.write("\\/");
        break;
      case '\b':
        out.write("\\b");
        break;
      case '\f':
        out.write("\\f");
        break;
      case '\n':
        out.write("\\n");
        break;
      case '\r':
        out.write("\\r");
        break;
      case '\t':
        out.write("\\t");
        break;
      default:
        out.write(c);
      }
    }
  }
  
  /**
   * Escapes the given JSON string for safe output to given the writer. It escapes
   * the chracters that have special meaning to JSON
   *
   * @param buffer The <code>char[]</code> to encode.
   * @param start starting index
   * @param end each index of string, one-past end
   * @param out The output Writer
   *
   * @throws IOException if thrown writing to the given writer.
   * 
   * @see #encodeJSON(String)
   * @see #writeJSONSafe(String, Writer)
   */
  public static void writeJSONSafe(char[] buffer, int start, int end, Writer out)
                                  throws IOException
  {
    char c;
    
    // Writes buffer[start] up to but not including buffer[end].
    for (int i = start; i < end; i++)
    {
      c = buffer[i];
      switch(c){
      case '"':
        out.write("\\\"");
        break;
      case '\\':
        out.write("\\\\");
        break;
      case '/':
        out.write("\\/");
        break;
      case '\b':
        out.write("\\b");
        break;
      case '\f':
        out.write("\\f");
        break;
      case '\n':
        out.write("\\n");
        break;
      case '\r':
        out.write("\\r");
        break;
      case '\t':
        out.write("\\t");
        break;
      default:
        out.write(c);
      }
    }
  }
  
  /**
   * @return the current thread's <code>Hashtable</code>.
   */
  public static Hashtable getRequestContext()
  {
    Hashtable info = null;
	
	String Key;
	// Contexts are keyed by thread name, so two threads with the same name share one entry and a
	// pooled thread reuses its name's entry until it is removed.
	Key = Thread.currentThread().getName();
	info = (Hashtable ) _requestContext.get(Key);

	return info;
  }
  
  /**
   * Removes the current thread's request context without clearing it.
   */
  public static void removeRequestContextFromThread(){
	String Key;
	Key = Thread.currentThread().getName();
	// The table itself is left intact, so a caller still holding it can reinstall it with
	// setRequestContextToThread.
	_requestContext.remove(Key);
  }
  
  /**
   * @return the current thread's new <code>Hashtable</code>.
   */
  public static Hashtable createRequestContext()
  {
    Hashtable current = new Hashtable();
	String threadName = Thread.currentThread().getName();
	 // Replaces any context this thread name already had.
	 _requestContext.put(threadName, current);
    return current;
  }
  
  /**
   * Makes the given request context the current thread's request context.
   * 
   * @param info The request context; ignored when <code>null</code>.
   */
  public static void setRequestContextToThread(Hashtable info) {
	  if ( info != null ){
		String threadName = Thread.currentThread().getName();
		_requestContext.put(threadName, info);
	  	}
  }
  
  /**
   * Removes the current thread's <code>Hashtable</code> from
   * <code>_requestContext</code> and clears it.
   */
  public static void destroyRequestContext()
  {
  	String key = Thread.currentThread().getName();
  	Hashtable info = (Hashtable) _requestContext.get(key);
	// Removed before clearing so no other lookup by this thread name finds a half-cleared table.
	_requestContext.remove(key);
	
    if ( info != null ){
    	// The nested properties table is cleared first because clearing info alone would leave it
    	// reachable through any reference held elsewhere.
    	Hashtable properties = (Hashtable) info.get(REQUEST_CTX_PROPERTIES);
		if (properties != null)
		  properties.clear();
		
    	info.clear();
    }	
  }
  
  /**
   * 
   * @param key Name of the header.
   * @return The header value of the current request, or <code>null</code>.
   */
  public static String getHTTPRequestHeader(String key)
  {
    String value = null;
    HttpServletRequest requestObject;
    Hashtable info = Utils.getRequestContext();
    
    if ( info != null )
    {
      requestObject = (HttpServletRequest) info.get(REQUEST_CTX_HTTP_REQUEST);
      if (requestObject != null)
        value = requestObject.getHeader(key);
    }
    
    return value;    
  }
  

  /**
   * 
   * @return the requested URL
   */
  public static String getHTTPRequestURL()
  {
    String value = null;
    HttpServletRequest requestObject;
    Hashtable info = Utils.getRequestContext();
    
    if ( info != null )
    {
      requestObject = (HttpServletRequest) info.get(REQUEST_CTX_HTTP_REQUEST);
      if (requestObject != null)
        value = requestObject.getRequestURL().toString();
    }
    
    return value;    
  }
  
  /**
   * 
   * @param x Name of the header.
   * @param y Value of the header.
   */
  public static void setHTTPResponseHeader( String x, String y )
  {
    HttpServletResponse responseObject;
    Hashtable info = Utils.getRequestContext();
    
    if ( info != null )
    {
      responseObject = (HttpServletResponse) info.get(REQUEST_CTX_HTTP_RESPONSE);
      if ( responseObject != null ) 
		responseObject.setHeader( x, y );
    }
  }

  /**
   * Sets the named property with the given value in the request context.
   * 
   * @param name Name of the property.
   * @param value Value of the property.
   */
  public static void setRequestProperty( String name, String value )
  {
    Hashtable info;
    Hashtable properties;
    
    if ((info = Utils.getRequestContext()) != null)
    {
      // The properties table is created lazily on the first property set for this request.
      if ((properties = (Hashtable) info.get(REQUEST_CTX_PROPERTIES))
	    == null)
      {
        // Small initial capacity; requests usually carry only a few properties.
        properties = new Hashtable(6);
	    info.put(REQUEST_CTX_PROPERTIES, properties);  
      }
      properties.put(name, value);
    }
  }

  /**
   * Gets the named property with the given value in the request context.
   * 
   * @param name Name of the property.
   * 
   * @return The value of the property.
   */
  public static String getRequestProperty( String name )
  {
    Hashtable info;
    Hashtable properties;
    String value = null;
    
    if ((info = Utils.getRequestContext()) != null)
    {
      if ((properties = (Hashtable) info.get(REQUEST_CTX_PROPERTIES))
        != null)
      {
        // Returns null when there is no context, no properties table or no such name.
        value = (String) properties.get(name);
      }
    }
    
    return value;
  }

  /**
   * The returned properties could be modified, but these properties are only good
   * for the current request.
   */
  public static Hashtable getPropertiesFromRequestContext()
  {
    Hashtable ret = null;
    
    Hashtable info = Utils.getRequestContext();
    
    if (info != null)
    {
      // Null until the first property is set for this request; the table is live, so changes
      // affect later lookups in the same request.
      ret = (Hashtable)info.get(REQUEST_CTX_PROPERTIES);
    }
    return ret;
  }
  
  /**
   * Returns false when the factory rejects the Xalan incremental attribute, as non-Xalan factories
   * do, and leaves the factory unchanged.
   */
  public static boolean optimizeXalanTransformerFactory(
    TransformerFactory factory, boolean eagerFlag)
  {
    boolean ret = true;
    // The incremental feature lets output be produced while the source is still being parsed.
    String key = "http://xml.apache.org/xalan/features/incremental";
    
    try
    {
      // setting this to true if you are planning to stream the output.  
      if (eagerFlag)
        factory.setAttribute(key, Boolean.TRUE);
      else
        factory.setAttribute(key, Boolean.FALSE);
    }
    catch (IllegalArgumentException iae)
    {
      ret = false;
    }
    
    return ret;
  }
  
  
}
