package com.ibm.datatools.dsws.rt.rest;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.DataHandler;
import com.ibm.datatools.dsws.rt.common.Operation;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogBufferWriter;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.OperationMetadata;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class process the REST HTTP requests.
 */
public class DSWSRestServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	// Service provider
	private ServiceProvider _sp = null;
	// Loggers
	private Logger _logger = null;
	private Logger _perfMon = null;

	// REST-specific constants
	// Supported content types.
	protected static final String MIME_TYPE_TEXT_XML = "text/xml";
	protected static final String MIME_TYPE_APPLICATION_XML = "application/xml";
	protected static final String MIME_TYPE_JSON = "application/json";
	protected static final String MIME_TYPE_URL_ENCODED = "application/x-www-form-urlencoded";

	// Control parameters
	public static final char CONTROL_PARAMETER_IDENTIFIER = '_';

	public static final String CONTROL_PARAMETER_OUTPUT_FORMAT = "_outputFormat";

	// Output format value
	public static final String VALUE_FORMAT_XML = "xml";
	public static final String VALUE_FORMAT_JSON = "json";

	/**
	 * Initialize global variables
	 * 
	 * @throws ServletException
	 */
	public void init() throws ServletException {
		ServletContext ctx = getServletContext();
		try {
			_sp = Utils.locateServiceProvider(ctx);
		} catch (DSWSException e) {
			System.err.println(e.toString());
			throw new ServletException(e);
		}

		_logger = _sp.getLogger();
		_perfMon = _sp.getPerformanceMonitor();
	}

	/**
	 * Get the operation name from the URL.
	 * 
	 * @param urlEncoding
	 * @return the WS name that is the last token in the URI.
	 * @throws ServletException
	 */
	private String getOperationNameFromURL(String uri, String urlEncoding)
			throws ServletException {

		String wsName = null;
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE,
					LogMsgFormatter.traceEntry(this.getClass(),
							"getOperationNameFromURL()"));
		}
		try {
			// With no '/', lastIndexOf gives -1 and the whole URI is used. A trailing '/' gives an
			// empty name, which then fails the operation lookup.
			int index = uri.lastIndexOf('/');
			wsName = uri.substring(index + 1);
			// the operation name could be url encoded
			if (wsName.indexOf('%') >= 0) {
				// Decoding only happens when '%' is present. For example, "get%20Rows" becomes
				// "get Rows", while a name without '%' keeps any '+' as it is.
				wsName = URLDecoder.decode(wsName, urlEncoding);
			}
		} catch (Exception excp) {
			_logger.log(Level.SEVERE, LogMsgFormatter.log(1,
					DSWSRuntimeMessages.DSWS_RUNTIME_MSG107), excp);
			throw new ServletException(excp);
		}
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(),
					"getOperationNameFromURL()", wsName));
		}
		return wsName;
	}

	public void destroy() {
		// Guarded because init may have failed before a provider was bound.
		if (_sp != null) {
			_sp.destroy();
		}
		super.destroy();
	}

	/**
	 * Add the HTTP request and response object to the context, and the user
	 * id if there is one.
	 * 
	 * @param reqContext
	 * @param request
	 * @param response
	 * @throws DSWSException
	 */
	private void setRequestContext(Hashtable reqContext,
			HttpServletRequest request, HttpServletResponse response)
			throws DSWSException {

		reqContext.put("httpRequest", request);
		reqContext.put("httpResponse", response);
		if (request.getUserPrincipal() != null) {
			reqContext.put("userID", request.getUserPrincipal().getName());
		}
	}

	/**
	 * Handle GET or POST requests. If the request is invalid or contains
	 * unsupported content types, an exception or error is returned.
	 * 
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	private void prepareStmtRetrieveResult(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		long elapsedTime = 0;
		long startTime = 0;
		Writer writer = null;
		LogBufferWriter logWriter = null;
		DataHandler dataHandler = null;
		Reader reader = null;
		// Later branches fill in a default only while this is still -1, so an explicit choice made
		// above always wins.
		int outputType = -1; // no value set; 0 is XML, 1 is JSON

		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE,
					LogMsgFormatter.traceEntry(this.getClass(),
							"prepareStmtRetrieveResult()"));
		}
		if (_perfMon.isLoggable(Level.FINE)) {
			startTime = System.currentTimeMillis();
			_perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(
					this.getClass(), "prepareStmtRetrieveResult()", startTime));
		}

		Operation operation = null;

		String encoding = request.getCharacterEncoding();
		// The default encoding must be set before the parameters or the reader are first read, or
		// the container may decode the body another way.
		if (encoding == null) {
			// set UTF-8 if no character encoding is specified
			encoding = "UTF-8";
			request.setCharacterEncoding(encoding);
		}
		String uri = request.getRequestURI();
		String wsName = getOperationNameFromURL(uri, encoding);

		operation = _sp.getOperationByName(wsName);
		// The null operation check sits inside the try so that an unknown name reaches the catch
		// below and is answered with 404.
		try {
			if (operation == null) {
				String msg = LogMsgFormatter.log(1,
						DSWSRuntimeMessages.DSWS_RUNTIME_MSG105, wsName);
				if (_logger.isLoggable(Level.FINE)) {
					_logger.log(Level.FINE, msg);
				}
				throw new DSWSException(msg, HttpServletResponse.SC_NOT_FOUND);
			}
			Hashtable reqContext = Utils.createRequestContext();

			// Get parameters
			Map parameterMap = request.getParameterMap();
			// Control parameters go into the request properties before the data handler is created
			// or prepared.
			if (_sp.getServiceMetadata().lookForConnectionParameters() == true) {
				// Add connection parameters to the request context
				setConnectionParametersToRequestContext(parameterMap);
			}

			/*
			 * Determine the response message content type.
			 */
			OperationMetadata operationMetadata = operation.getMetadata();
			// An output XSLT fixes the response encoding and content type, so _outputFormat is
			// ignored for such operations.
			if (operationMetadata.getOutputXsltFileName() != null) {
				response.setCharacterEncoding(operationMetadata
						.getResponseMessageEncoding());
				response.setContentType(operationMetadata
						.getResponseMessageContentType());
				outputType = 0;
			} else {
				if (parameterMap
						.containsKey(CONTROL_PARAMETER_OUTPUT_FORMAT)) {
					String outformats[] = (String[]) parameterMap
							.get(CONTROL_PARAMETER_OUTPUT_FORMAT);
					// A value other than xml or json leaves outputType at -1, and the request
					// method or content type then chooses the format.
					if (outformats.length > 0) {
						if (outformats[0].equalsIgnoreCase(VALUE_FORMAT_XML)
								) {
							outputType = 0;
							response.setContentType(MIME_TYPE_TEXT_XML);
						} else if (outformats[0]
								.equalsIgnoreCase(VALUE_FORMAT_JSON)) {
							outputType = 1;
							response.setContentType(MIME_TYPE_JSON);
						}

					}
				}
			}
			// Set request context

			setRequestContext(reqContext, request, response);

			if (_logger.isLoggable(Level.FINEST)) {
				_logger.log(
						Level.FINEST,
						LogMsgFormatter
								.traceData(
										"URL String: {0} {1}",
										new Object[] { request.getRequestURL(),
												request.getQueryString() }));
			}

			dataHandler = _sp.createDataHandler(operation);

			if (request.getMethod().equalsIgnoreCase("GET")) {
				/*
				 * No input content allowed.
				 */
				if (outputType == -1) {
					// No "_outputFormat" parameter.
					outputType = 0;
					response.setContentType(MIME_TYPE_TEXT_XML);
				}
				dataHandler.prepare(parameterMap);
			} else if (request.getMethod().equalsIgnoreCase("POST")) {
				/*
				 * Expect input content.
				 */
				String contentType = request.getContentType();
				// A missing content type becomes "" so the prefix checks fail safely and the
				// request is rejected as an unsupported media type.
				if (contentType == null) {
					contentType = "";
				}
				if (contentType.startsWith(MIME_TYPE_TEXT_XML)
						|| contentType.startsWith(MIME_TYPE_APPLICATION_XML)) {
					if (outputType == -1) {
						// No "_outputFormat" parameter.
						outputType = 0;
						response.setContentType(MIME_TYPE_TEXT_XML);
					}
					// The request reader is closed in the finally block.
					reader = new BufferedReader(request.getReader());
					operation.prepare(dataHandler, reader);

				} else if (contentType
						.startsWith(MIME_TYPE_URL_ENCODED)) {
					if (outputType == -1) {
						// No "_outputFormat" parameter.
						outputType = 0;
						response.setContentType(MIME_TYPE_TEXT_XML);
					}
					dataHandler.prepare(parameterMap);
				} else if (contentType.startsWith(MIME_TYPE_JSON)) {
					if (outputType == -1) {
						// No "_outputFormat" parameter.
						outputType = 1;
						response.setContentType(MIME_TYPE_JSON);
					}
					reader = new BufferedReader(request.getReader());
					operation.prepareJSON(dataHandler, reader);
				} else {
					/*
					 * Other content types are not supported.
					 */
					String msg = LogMsgFormatter.log(1,
							DSWSRuntimeMessages.DSWS_RUNTIME_MSG106,
							request.getContentType());
					if (_logger.isLoggable(Level.FINE)) {
						_logger.log(Level.FINE, msg);
					}
					throw new DSWSException(msg,
							HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE);
				}
			} else {
				/*
				 * Only GET and POST methods are expected.
				 */
				String msg = LogMsgFormatter.log(1,
						DSWSRuntimeMessages.DSWS_RUNTIME_MSG121,
						request.getMethod());
				if (_logger.isLoggable(Level.FINE)) {
					_logger.log(Level.FINE, msg);
				}
				throw new DSWSException(msg,
						HttpServletResponse.SC_METHOD_NOT_ALLOWED);
			}

			// Execution runs before the response writer is opened, so an execution error thrown
			// here can still become sendError.
			dataHandler.execute();

			// At FINEST the writer also buffers the output, so the result document can be logged
			// after it is written.
			if (_logger.isLoggable(Level.FINEST)) {
				logWriter = new LogBufferWriter(response.getWriter());
				writer = logWriter;
			} else {
				writer = new BufferedWriter(response.getWriter());
			}

			operation.retrieveResult(dataHandler, writer, outputType);

			if (logWriter != null) {
				_logger.log(Level.FINEST,
						LogMsgFormatter.traceData("Result document: {0}",
								logWriter.getData()));
			}
		} catch (DSWSException excp) {
			// Not found, unsupported media type and method not allowed go to the client as HTTP
			// errors. Any other type is rethrown as a ServletException, wrapping the cause when
			// one exists.
			if(excp.getType() == HttpServletResponse.SC_NOT_FOUND || excp.getType() == HttpServletResponse.SC_UNSUPPORTED_MEDIA_TYPE || excp.getType() == HttpServletResponse.SC_METHOD_NOT_ALLOWED) {
				response.sendError(excp.getType(), excp.getMessage());
			}else if(excp.getType() == 59) {
				// no authority for the request
				response.sendError(HttpServletResponse.SC_FORBIDDEN, excp.getMessage());
			} else {
				if (excp.getCause() != null)
					throw new ServletException(excp.getCause());
				else
					throw new ServletException(excp);
			}			
		} catch (IOException excp) {
			_logger.log(Level.SEVERE, "", excp);
			throw new ServletException(excp);
		} finally {
			ServletException excpToThrow = null;
			// Cleanup order is request context, then data handler, reader and writer. Each close
			// failure is logged and overwrites excpToThrow, so only the last one is thrown. That
			// exception also replaces any exception already leaving the try block.
			Utils.destroyRequestContext();
			if (dataHandler != null) {
				try {
					dataHandler.close();
					dataHandler = null;
				} catch (DSWSException e) {
					_logger.log(Level.SEVERE, "", e);
					excpToThrow = new ServletException(e);
				}
			}
			if (reader != null) {
				try {
					reader.close();
					reader = null;
				} catch (IOException e) {
					_logger.log(Level.SEVERE, "", e);
					excpToThrow = new ServletException(e);
				}
			}
			if (writer != null) {
				try {
					writer.close();
					writer = null;
				} catch (IOException e) {
					_logger.log(Level.SEVERE, "", e);
					excpToThrow = new ServletException(e);
				}
			}
			if (excpToThrow != null) {
				throw excpToThrow;
			}
		}

		if (_perfMon.isLoggable(Level.FINE)) {
			elapsedTime = System.currentTimeMillis();
			_perfMon
					.log(Level.FINE, LogMsgFormatter.performanceMethodExit(this
							.getClass(), "prepareStmtRetrieveResult()",
							startTime, elapsedTime));
		}
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE,
					LogMsgFormatter.traceExit(this.getClass(),
							"prepareStmtRetrieveResult()"));
		}
	}

	/**
	 * Handle GET method requests. If the request is invalid or contains
	 * unsupported content types, an exception or error is returned.
	 * 
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		handleRequest(request, response);
	}

	/**
	 * Handle POST method requests. If the request is invalid or contains
	 * unsupported content types, an exception or error is returned.
	 * 
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		handleRequest(request, response);
	}

	/**
	 * Handle GET or POST requests. If the request is invalid or contains
	 * unsupported content types, an exception or error is returned.
	 * 
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	private void handleRequest(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		// Always use UTF-8 for responses.
		response.setCharacterEncoding("UTF-8");
		// Set Cache-Control and Expires headers in the response so browsers
		// always reload the data.
		response.setHeader("Cache-Control",
				"no-cache, no-store, max-age=0");
		// A date in the past makes cached copies expire at once.
		response.setHeader("Expires", "Thu, 01 Jan 1970 00:00:01 GMT");
		// _sp is null only when init did not complete.
		if (_sp == null) {
			String msg = LogMsgFormatter.log(1,
					DSWSRuntimeMessages.DSWS_RUNTIME_MSG104);
			System.err.println(msg);
			throw new ServletException(msg);
		}
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE,
					LogMsgFormatter.traceEntry(this.getClass(),
							"handleRequest()"));
		}

		prepareStmtRetrieveResult(request, response);

		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(),
					"handleRequest()"));
		}
	}

	private static void setConnectionParametersToRequestContext(
			Map parameterMap) {
		Iterator iter = parameterMap.keySet().iterator();
		while (iter.hasNext()) {
			String name = (String) iter.next();
			/*
			 * Parameters starting with '_' (other than "_outputFormat") are
			 * connection parameters; the name without the leading '_' is used
			 * as the property name.
			 */
			if (!name.equals(CONTROL_PARAMETER_OUTPUT_FORMAT) && name.length() > 0
					&& name.charAt(0) == CONTROL_PARAMETER_IDENTIFIER) {
				String propertyName = name.substring(1);
				// If an empty string is specified, it will be set as is.
				String[] valueArray = (String[]) parameterMap.get(name);
				// Only the first value of a repeated parameter is used. An empty array sets
				// nothing.
				if (valueArray.length > 0) {
					String value = valueArray[0];
					Utils.setRequestProperty(propertyName, value);
				}
			}
		}
	}
}
