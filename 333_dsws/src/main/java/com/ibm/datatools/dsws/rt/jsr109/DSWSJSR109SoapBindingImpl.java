/*
 * Serves as a JSR-109 SOAP endpoint that runs a database-backed operation for each SOAP body entry
 * and returns its result as a SOAP element. The container calls init first, which obtains the
 * ServiceProvider from the servlet context; until that succeeds, both invoke methods throw
 * RemoteException. The instance invoke builds a per-request context holding the HTTP request and
 * user name, then delegates to the static invoke, and destroys the context in a finally block. The
 * static invoke maps the body element's qualified name to an Operation, optionally reads
 * connection properties from the SOAP Header, executes the prepared statement, writes the results
 * into a DOM wrapper and closes the statement and connection it opened.
 */
package com.ibm.datatools.dsws.rt.jsr109;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.transform.dom.DOMResult;

import org.apache.commons.logging.Log;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DSWSJSR109SoapBindingImpl implements DSWSJSR109Bean, ServiceLifecycle
{
	/**
	 * The service provider.
	 */
	ServiceProvider _sp = null;
	
	/**
	 * Namespace used to find the SOAP Header element in the request envelope.
	 */
	private static final String SOAP_NAMESPACE_URI								= "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String ELEM_HEADER										= "Header";
	/**
	 * Key of the message-context property that holds the servlet request.
	 */
	private static final String TRANSPORT_HTTP_SERVLET_REQUEST					= "transport.http.servletRequest";
	
	/**
	 * The endpoint context, queried for the current request on each invocation
	 */
	private ServletEndpointContext _endpointContext								= null;

	/**
	 * Creates an instance of the bean.
	 */
	public DSWSJSR109SoapBindingImpl() {
	}

	/**
	 * Invokes the operation logic
	 * 
	 * @param req the element that holds the operation to be invoked
	 * @param sp the ServiceProvider object
	 *
	 * @return the SOAP element with the results of the operation invocation
	 * @exception java.rmi.RemoteException
	 */
	public static SOAPElement invoke(SOAPElement req, ServiceProvider sp) throws java.rmi.RemoteException
	{
		Log logger                     = null;
		Log perfMon                    = null;
		long tStart                    = 0;
		long tEnd                      = 0;
		PreparedStatement pstmt        = null;
		Connection con                 = null;

		// Checked before any logger is available, so the error can only go to System.err.
		if (sp == null)
		{
			String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG104);
			System.err.println(errorMsg);
			throw new java.rmi.RemoteException(errorMsg);
		}

		logger = sp.getLogger();
		perfMon = sp.getPerformanceMonitor();
		
		
		/*
		 * Trace
		 */
		if (logger.isDebugEnabled()) logger.debug(LogMsgFormatter.traceEntry("invoke()"));

		// tStart is set only when performance debugging is on, and the exit timing below uses it
		// only under the same condition.
		if (perfMon.isDebugEnabled())
		{
			tStart = System.currentTimeMillis();
			perfMon.debug(LogMsgFormatter.performanceMethodEntry(DSWSJSR109SoapBindingImpl.class, "invoke()", tStart));
		}

		// Checked after the logger is obtained, so this error is logged rather than printed.
		if (req == null)
        {
        	String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG108);
        	logger.error(errorMsg);
        	throw new java.rmi.RemoteException(errorMsg);
        }

        if (logger.isTraceEnabled()) logger.trace(LogMsgFormatter.traceData("SOAP Envelope: {0}", LogMsgFormatter.getDomElementAsString(req.getOwnerDocument().getDocumentElement())));
 
        Element requestMessagePartContent = req;
        SOAPElement res                   = null;
         
        // The lookup key is the body element's namespace plus its local name, not its prefix, so
        // two requests with different prefixes for the same namespace resolve to the same
        // operation.
        QName requestMessagePartName = new QName(requestMessagePartContent.getNamespaceURI(), requestMessagePartContent.getLocalName());
        Operation operation = sp.getOperationByMessageName(requestMessagePartName);         

        if (operation == null)
        {
        	String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG109, requestMessagePartName.toString());
        	logger.error(errorMsg);
        	throw new java.rmi.RemoteException(errorMsg);
        }
        // Only operations whose response content type is "text/xml" are run; any other type falls
        // through to the else branch, which throws MSG110 naming the operation and its type.
        if (operation.getMetadata().getResponseMessageContentType().equals("text/xml"))
        {
        	try
        	{
	/*
	 * Execute the operation before streaming results.
	 */

	        	// Check for connection parameters
        		Hashtable connectionProperties = null;
        		
        		// connectionProperties stays null unless the service metadata enables the lookup
        		// and a matching header element exists; null is then passed to both getConnection
        		// and prepare.
        		if (sp.getServiceMetadata().lookForConnectionParameters())
        		{
        			// The search covers the whole envelope document, and only the first Header
        			// element found is used.
        			NodeList headerList = req.getOwnerDocument().
        				getDocumentElement().
        				getElementsByTagNameNS(SOAP_NAMESPACE_URI, ELEM_HEADER);
        			Element requestHeader;
        			
        			if (headerList.getLength() > 0)
        			{
        				requestHeader = (Element)headerList.item(0);
			            if (requestHeader != null) 
			            {
			                // Only the first connectionProperties element in the service's own
			                // namespace is parsed; any later ones are ignored.
			                NodeList headerElements = requestHeader.getElementsByTagNameNS(sp.getServiceMetadata().getNamespaceUri(), "connectionProperties");
			                if (headerElements.getLength ()>0)
			                {   
			                	// Capture connection parameters
      		                	Element jccPropertiesRoot = (Element)headerElements.item(0);
      		                	connectionProperties = new Hashtable();

      		                	Utils.parseConnectionParameters(jccPropertiesRoot, connectionProperties);
			                }
			            }
        			}

        		}
        			
				// con and pstmt are held in variables declared outside the try so that the finally
				// block can close them.
				con = sp.getConnection(connectionProperties);
	        	pstmt = operation.prepare(con, requestMessagePartContent, connectionProperties);
	        	// execute returns true when the first result is a ResultSet; that flag is passed
	        	// on so retrieveResult knows what to read from the statement.
	        	boolean hasResultSets = pstmt.execute();

	        	/*
	        	 * Setup the streaming process result writer with a document to which the
	        	 * responses are to be written.
	        	 */

		        SOAPFactory sf = SOAPFactory.newInstance();
	        	// The detached wrapper element is the target for the DOMResult; retrieveResult
	        	// appends output beneath it and only its first child is returned.
	        	SOAPElement wrapper = sf.createElement("wrapper");		        	
	        	DOMResult result = new DOMResult(wrapper);
	        	operation.retrieveResult(pstmt, result, hasResultSets);	
	        	// The return value is discarded.
	        	wrapper.getNamespacePrefixes();
	        	
	        	res = (SOAPElement) wrapper.getFirstChild();
	        	wrapper = null;
        	}
        	catch (DSWSException ae)
        	{
        		// Unlike the other two handlers, this one wraps the DSWSException as the cause
        		// without logging it.
        		String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG111, operation.getName());

        		ServerException se = new ServerException(errorMsg, ae);
        		throw se;
        	}
        	catch (SOAPException se)
        	{
        		String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG111, operation.getName());

        		logger.error(errorMsg, se);
        		throw new ServerException(errorMsg, se);
        	}
        	catch(SQLException sqle)
        	{
        		// The SQLException is logged here but not attached as the cause of the
        		// ServerException.
        		String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG111, operation.getName());
        		logger.error(sqle);
        		throw new ServerException(errorMsg);

        	}
        	finally
        	{
        		// Collects failures from closing the statement and releasing the connection; if
        		// both fail, the release error overwrites the close error.
        		DSWSException ex = null;

        		if(pstmt != null)
        		{
        			try
        			{
        				pstmt.close();
        				pstmt = null;
        			}
        			catch(SQLException sqle)
        			{
        				logger.error(sqle);
        				ex = new DSWSException(sqle);
        			}
        		}
 
        		if (con != null)
        		{
        			try
        			{
        				// The connection is handed back to the provider rather than closed
        				// directly, and this runs even if closing the statement failed.
        				sp.releaseConnection(con);
        				con = null;
        			}
        			catch(DSWSException dswse)
        			{
        				ex = dswse;
        			}
        		}
        		
        		if (ex != null)
        		{
        			logger.error(ex);
        			// An exception thrown from finally replaces any exception already propagating
        			// from the try block or its handlers.
        			throw new ServerException("", ex);
        		}
        	}
        }
        else
        {
        	String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG110, new Object[]{operation.getName(), operation.getMetadata().getResponseMessageContentType()});
        	logger.error(errorMsg);
        	throw new java.rmi.RemoteException(errorMsg);
        }
        
		if (logger.isTraceEnabled()) logger.trace(LogMsgFormatter.traceData("Result document: {0}", LogMsgFormatter.getDomElementAsString(res)));

		if (perfMon.isDebugEnabled())
		{
			tEnd = System.currentTimeMillis();
			perfMon.debug(LogMsgFormatter.performanceMethodExit(DSWSJSR109SoapBindingImpl.class, "invoke()", tStart, tEnd));
		}

		if (logger.isDebugEnabled()) logger.debug(LogMsgFormatter.traceExit("invoke()"));
		
		return res;

	}

	/**
	 * @see javax.xml.rpc.server.ServiceLifecycle#init(java.lang.Object)
	 */
	public void init(Object context) throws ServiceException
	{
		// Only the first successful call does any work; later calls keep the provider already
		// found.
		if (_sp == null)
		{
	        // Any other context type leaves _sp null, so every later invoke fails with MSG104.
	        if (! (context instanceof ServletEndpointContext))
	        {
	        	String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG112);
	        	System.err.println(errorMsg);
	        	throw new ServiceException(errorMsg);
	        }
	        
        	ServletEndpointContext se = (ServletEndpointContext)context;
        	ServletContext ctx = se.getServletContext();
        	
        	// Kept so each request can read its message context and user principal.
        	_endpointContext = se;
	
			try
			{
				// No logger exists yet, so a lookup failure is printed to System.err and rethrown
				// as ServiceException.
				_sp = Utils.locateServiceProviderFromServletContext(ctx);
			}
			catch(DSWSException e)
			{
				System.err.println(e.toString());
				throw new ServiceException(e);
			}
		}
	}

	/**
	 * Invokes the operation through a SOAP request.
	 * 
	 * @param reqPart the SOAP body entry to be processed
	 *
	 * @return the SOAP element with the results of the operation invocation
	 * @exception java.rmi.RemoteException
	 * @see com.ibm.datatools.dsws.rt.jsr109.DSWSJSR109Bean#invoke(javax.xml.soap.SOAPElement)
	 */
	public SOAPElement invoke(SOAPElement reqPart) throws java.rmi.RemoteException
	{
		Hashtable requestContext = null;
		SOAPElement response = null;
		long tStart = 0;
		long tEnd = 0;
		
		if (_sp == null)
		{
			String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG104);
			System.err.println(errorMsg);
			throw new java.rmi.RemoteException(errorMsg);
		}

		Log logger = _sp.getLogger();
		Log perfMon = _sp.getPerformanceMonitor();		
		
		/*
		 * Trace
		 */
		if (logger.isDebugEnabled()) logger.debug(LogMsgFormatter.traceEntry("invoke{HTTP}()"));
		if (perfMon.isDebugEnabled())
		{
			tStart = System.currentTimeMillis();
			perfMon.debug(LogMsgFormatter.performanceMethodEntry(DSWSJSR109SoapBindingImpl.class, "invoke{HTTP}()", tStart));
		}

		try
		{
			// The request context is created before delegation and always released in the finally
			// block below, even when the static invoke throws.
			requestContext = Utils.createRequestContext(_sp);
			// Both values are null when there is no endpoint context; the user name is also null
			// when there is no authenticated principal.
			HttpServletRequest httpServletRequest = (_endpointContext != null) ? (HttpServletRequest)_endpointContext.getMessageContext().getProperty(TRANSPORT_HTTP_SERVLET_REQUEST) : null;
			String userID = (_endpointContext != null && _endpointContext.getUserPrincipal() != null) ? _endpointContext.getUserPrincipal().getName() : null;
			// Only non-null values are stored, since Hashtable rejects null values with a
			// NullPointerException.
			if (httpServletRequest != null) requestContext.put(Utils.REQUEST_CTX_HTTP_REQUEST, httpServletRequest);
			if (userID != null) requestContext.put(Utils.REQUEST_CTX_USER_ID, userID);
			
			// Only the element and the provider are passed along; requestContext is not handed to
			// the static invoke.
			response = invoke(reqPart, _sp);

			// The exit timing and exit trace run only on success; on an exception they are
			// skipped.
			if (perfMon.isDebugEnabled())
			{
				tEnd = System.currentTimeMillis();
				perfMon.debug(LogMsgFormatter.performanceMethodExit(DSWSJSR109SoapBindingImpl.class, "invoke{HTTP}()", tStart, tEnd));
			}        	

			/*
			 * Trace
			 */      	
			if (logger.isDebugEnabled()) logger.debug(LogMsgFormatter.traceExit("invoke{HTTP}()"));
		}
		catch(RemoteException re)
		{
			// The exception is rethrown unchanged; the catch exists so that the finally block
			// still runs around it.
			throw re;
		}
		finally
		{
			Utils.destroyRequestContext();
		}

		return response;
	}
	
	/**
	 * Called when the endpoint is taken out of service; nothing to release.
	 */
	public void destroy() {

	}
}
