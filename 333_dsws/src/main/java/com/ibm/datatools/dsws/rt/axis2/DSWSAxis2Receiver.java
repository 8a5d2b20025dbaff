package com.ibm.datatools.dsws.rt.axis2;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.DataHandler;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axiom.om.impl.dom.DOOMAbstractFactory;
import org.apache.axiom.soap.SOAPBody;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPHeader;
import org.apache.axis2.AxisFault;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.receivers.RawXMLINOutMessageReceiver;
import org.w3c.dom.Element;

public class DSWSAxis2Receiver extends RawXMLINOutMessageReceiver
{
	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	// //// Data
	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	private volatile ServiceProvider	_sp			= null;

	private volatile Axis2WorkerThreadPool	_workerPool	= null;

	private Object			_syncObj	= new Object();
	
	private static final String PROP_AXIS2_WORKER_THREAD_POOL_SIZE = "service.axis2WorkerThreadPoolSize";
	private static final String HTTP_SERVLET_CONTEXT_PROPERTY = "transport.http.servletContext";
	private static final String HTTP_SERVLET_REQUEST = "transport.http.servletRequest";
	
	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	// //// Methods
	// ///////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This method is the entry point into the Data Service Web service. It is called by Axis2
	 * 
	 * @throws AxisFault
	 */
	public void invokeBusinessLogic( MessageContext inMessage, MessageContext outMessage ) throws AxisFault
	{
		long start = 0;
		long requestStart = 0;
		PipedReader reader = null;
		PipedWriter writer = null;
		BufferedWriter bufferedWriter = null;
		DataHandler dataHandler = null;
		DSWSException e = null;
		Hashtable requestContext = null;
		Axis2WorkerThreadPool.BackgroundWorker worker = null;
		
		if ( _sp == null || _workerPool == null )
		{
			ServletContext ctx = (ServletContext) inMessage.getConfigurationContext().getProperty( HTTP_SERVLET_CONTEXT_PROPERTY );
			
			try 
			{
				_sp = Utils.locateServiceProvider( ctx );
				
				if ( _workerPool == null )
				{
					synchronized ( _syncObj ) 
					{
						if ( _workerPool == null )
						{
							int workerPoolSize = 0;
							if ( _sp.getServiceMetadata().getProperty( PROP_AXIS2_WORKER_THREAD_POOL_SIZE ) != null )
							{
								workerPoolSize = Integer.parseInt( _sp.getServiceMetadata().getProperty( PROP_AXIS2_WORKER_THREAD_POOL_SIZE ) );
							}
							_workerPool = new Axis2WorkerThreadPool( workerPoolSize, _sp );	
						}
					}
				}
			}
			catch( DSWSException dswsE )
			{
				System.err.println(dswsE.toString());
				throw AxisFault.makeFault(dswsE);	
			}
		}
		
		Logger logger = _sp.getLogger();
		Logger performance = _sp.getPerformanceMonitor();
		if ( logger.isLoggable( Level.FINE ) )
			logger.log( Level.FINE, LogMsgFormatter.traceEntry( this.getClass(), "invokeBusinessLogic()" ) );
		if ( performance.isLoggable( Level.FINE ) )
		{
			start = System.currentTimeMillis();
			performance.log( Level.FINE, LogMsgFormatter.performanceMethodEntry( this.getClass(), "invokeBusinessLogic()", start ) );
		}
		
		try
		{
			Operation operation = null;
	
			// Request Context - holds the properties set for this request
			requestContext = Utils.createRequestContext();			
			
			// Add the HTTP servletRequest object, if available
			HttpServletRequest servletRequest = (HttpServletRequest) inMessage.getProperty( HTTP_SERVLET_REQUEST );
	
			if (servletRequest != null) {
		    	requestContext.put( "httpRequest", servletRequest );
		    	if ( servletRequest.getUserPrincipal() != null ) // caller is authenticated
		    	{
		    		requestContext.put( "userID", servletRequest.getUserPrincipal().getName() );
		    	}
			}
			
			// check for the presence of the SOAP envelope
			if (inMessage.getEnvelope() == null) {
				String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG113);
				logger.log( Level.SEVERE, msg );
				throw new DSWSException(msg, 45);
			}
			if ( logger.isLoggable( Level.FINEST ) )
			{
				CharArrayWriter out = new CharArrayWriter();
				inMessage.getEnvelope().serialize( out );
				logger.log( Level.FINEST, LogMsgFormatter.traceData( "SOAP Envelope: {0}", out.toString() ) );
				out.close();
			}
				
			// handle any JDBC connection properties specified in the SOAP header
			if ( _sp.getServiceMetadata().lookForConnectionParameters() )
			{
				SOAPHeader header = inMessage.getEnvelope().getHeader();
				if ( header != null )
				{
					OMElement soapHeader = header.getFirstChildWithName( new QName( _sp.getServiceMetadata().getNamespaceUri(), "connectionProperties" ) );
					if ( soapHeader != null )
					{
						parseJCCParametersIntoRequestContext( soapHeader );
					}
				}
			}
							
			// get the SOAP request body
			SOAPBody body = inMessage.getEnvelope().getBody();
			if ( body == null ) {
				String msg = LogMsgFormatter.log( 1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG108 );
				logger.log( Level.SEVERE, msg );
				throw new DSWSException( msg, 45 );
			}
			
			// get the request element payload from the SOAP body
			// a body without any child element is rejected
			if( !body.getChildElements().hasNext() ){
				String msg = LogMsgFormatter.log( 1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG114 );
				logger.log( Level.SEVERE, msg );
				throw new DSWSException( msg, 45 );				
			}
			OMElement requestPayload = body.getFirstElement();
			
			// From the QName of the payload of the request, find out which ServiceOperation this request maps to
			QName element = requestPayload.getQName(); 
			operation = _sp.getOperationByMessageName( element );
			
			if ( operation == null ) {
				String msg = LogMsgFormatter.log( 1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG109, element.toString() );
				logger.log( Level.SEVERE, msg );
				throw new DSWSException( msg, 22 );
			}
			
			// Check & make sure the response content type from the ServiceOperation is only "text/xml"
			if ( !operation.getMetadata().getResponseMessageContentType().equals( "text/xml" ) )
			{
				String msg = LogMsgFormatter.log( 1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG110, new Object[] { operation.getName(), operation.getMetadata().getResponseMessageContentType() } );
				logger.log( Level.SEVERE, msg );
				throw new DSWSException( msg, 23 );
			}
			
			// Package the request payload into a DOM element so that it can be handed to the ServiceOperation for validation
			OMFactory omFactory = DOOMAbstractFactory.getOMFactory();
		    StAXOMBuilder builder = new StAXOMBuilder( omFactory, requestPayload.getXMLStreamReaderWithoutCaching() );
		    Element inputDocument = (Element) builder.getDocumentElement();
			
			// Get a data handler and run the request
			dataHandler = _sp.createDataHandler( operation );	
			
			// Allow the ServiceOperation to parse the request and validate any input parameters
			operation.prepare( dataHandler, inputDocument );
			dataHandler.execute();
			
			// Prepare to receive the response. The response from the worker thread will be written to a 
			// BufferedWriter.  Connect a PipedReader to the other end of the BufferedWriter so that
			// we can read the response in a streaming fashion
			writer = new PipedWriter();
			reader = new PipedReader( writer );			
			bufferedWriter = new BufferedWriter( writer );
			
			// Get a worker thread from the pool and run the request.  Once started, the worker thread 
			// will write the raw XML to the BufferedWriter.  This thread, meanwhile, will build an OMElement
			// from the response data coming in via the PipedReader
			worker = _workerPool.getBackgroundWorkerFromPool();
			worker.startExceution( operation, bufferedWriter, dataHandler, requestContext );
			XMLInputFactory factory = XMLInputFactory.newInstance();
			XMLStreamReader readerForOM = factory.createXMLStreamReader( reader );
			StAXOMBuilder omBuilder = new StAXOMBuilder( readerForOM );
			OMElement operationResult = omBuilder.getDocumentElement();
	
			// Put the output document into a SOAP envelope and set it as the response for the web service
			SOAPEnvelope envelope = getSOAPFactory( inMessage ).getDefaultEnvelope();
			if ( operationResult != null )
				envelope.getBody().addChild( operationResult );
			outMessage.setEnvelope( envelope );			
			if ( logger.isLoggable( Level.FINEST ) )
			{
				CharArrayWriter out = new CharArrayWriter();
				envelope.serialize( out );
				logger.log( Level.FINEST, LogMsgFormatter.traceData( "SOAP Envelope: {0}", out.toString() ) );
				out.close();
			}
		}
		catch ( DSWSException ex )
		{
			throw AxisFault.makeFault( ex );
		}
		catch ( Exception ex ) // AxisFault objects are thrown from Axis2 APIs
		{
			logger.log( Level.SEVERE, "", ex );
			throw AxisFault.makeFault( ex );
		}
		finally
		{
			//
			// Clean-up & return
			//
			
			// release the background worker back to the pool
			if ( worker != null )
			{
				if ( worker.getLastException() != null )
				{
					logger.log( Level.SEVERE, "", worker.getLastException() );
					e = worker.getLastException();
				}
				_workerPool.releaseBackgroundWorkerToPool( worker );
			}
			
			// close DataHandler 
			if ( dataHandler != null )
			{
				try
				{
					dataHandler.close();
					dataHandler = null;
				}
				catch ( DSWSException ex )
				{
					logger.log( Level.SEVERE, "", ex );
					e = ex;
				}
			}
						
			// free up any resources allocated for this request/response in the RequestContext
			Utils.destroyRequestContext();
			
			if ( e != null )
				throw AxisFault.makeFault( e );
		}

		if ( performance.isLoggable( Level.FINE ) )
		{
			long stop = System.currentTimeMillis();
			performance.log( Level.FINE, LogMsgFormatter.performanceMethodExit( this.getClass(), "invokeBusinessLogic()", start, stop ) );
		}
		if ( logger.isLoggable( Level.FINE ) )
			logger.log( Level.FINE, LogMsgFormatter.traceExit( this.getClass(), "invokeBusinessLogic()" ) );			
	}
	
	private static void parseJCCParametersIntoRequestContext( OMElement soapHeader )
	{
		// Copy each non-empty name/value property of the header into the request context
		QName nameAttr = new QName( "","name" );
		QName valueAttr = new QName( "","value" );
		QName property = new QName( "","property" );

		if ( soapHeader != null )
		{
			Iterator i = soapHeader.getChildrenWithName( property );
			while ( i.hasNext() )
			{
				OMElement curPropertyElement = (OMElement) i.next();
				String name = curPropertyElement.getAttributeValue( nameAttr );
				String value = curPropertyElement.getAttributeValue( valueAttr );
				if ( name != null && name.length() > 0 && value != null && value.length() > 0 )
					Utils.setRequestProperty( name, value );
			}
		}
	}
}
