/*
 * Servlet that forwards each request to the URL in the dsTargetURL parameter and streams the reply
 * back. It copies the reply's headers and body, and hands a UTF-8 text copy of the body to a
 * post-processing hook. initDSWebClient must run first to set serverURLRoot; until then, every
 * forward fails its prefix check with a ServletException. Subclasses can override
 * handlePreRealRequest to skip forwarding and handlePostRealRequest to inspect the response text.
 */
package com.ibm.datatools.dsweb.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A Servlet that redirects the request to another server and returns the
 * redirected response. The URL to which the request is forwarded is provided
 * in a request parameter called DSProxyServlet.TARGET_URL and must lie under
 * the server URL root given to initDSWebClient.
 *   
 *
 */
public class DSProxyServlet extends HttpServlet {

	private static final long serialVersionUID = 3792431298855333183L;
	public static final String TARGET_URL = "dsTargetURL";
	public static final String POST_PROCESS_RESPONSE = "dsPostProcessResponse";
	
	/**
	 * Set only by a call to initDSWebClient made while client is null. It stays set even when
	 * login fails and client is reset.
	 */
	protected String serverURLRoot = null;

	protected DSWebClient client = null;

	/**
	 * Only takes effect while client is null. Later calls ignore their arguments and return true.
	 * With a null uid, no login is attempted and true is returned. A null msg is replaced by a
	 * throwaway buffer.
	 */
	public boolean initDSWebClient(String serverURLRoot, String uid ,String pwd, StringBuffer msg) {
		boolean ok=true;
		if (client == null) {
			client = new DSWebClient();
			this.serverURLRoot = serverURLRoot;
			client.initServerURLRoot(serverURLRoot);
			StringBuffer message = (msg != null) ? msg : new StringBuffer();
			if (uid != null) {
				ok = client.getSession().login(serverURLRoot, uid, pwd, message);
			}
			if (!ok) {
				client = null;
			}
		}
		return ok;
	}
	
	/**
	 * The default always forwards. An override that returns false makes service send nothing
	 * itself.
	 */
	public boolean handlePreRealRequest(String targetPath, HttpServletRequest request) throws ServletException, IOException {
		boolean redir=true;
		return redir;
	}

	public void handlePostRealRequest( String targetPath,  HttpServletRequest request, StringBuffer resultResponse) {
	}
 
	/**
	 * Handles every HTTP method. pathInfo goes only to the hooks and plays no part in the target
	 * URL. Because responseBuffer is always created, the post hook runs whenever doRedir returns
	 * normally.
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String pathInfo = request.getPathInfo();
		boolean redir = handlePreRealRequest(pathInfo, request);
		if (redir) {
			String targetURL = request.getParameter(TARGET_URL);
			if (targetURL == null) {
				throw new ServletException("Missing : " + TARGET_URL);
			}
			StringBuffer responseBuffer = null;
			responseBuffer = new StringBuffer();
			doRedir(targetURL, request, response, responseBuffer);
			if (responseBuffer!= null) {
				handlePostRealRequest(pathInfo, request, responseBuffer);
			}
		}

	}


	
	public void doRedir(String targetURL, HttpServletRequest request, HttpServletResponse response, StringBuffer responseBuffer) throws ServletException, IOException {

		URL content = null;
		HttpURLConnection connection;
		try {
			content = new URL(targetURL);
			connection = null;
		} catch (MalformedURLException exception) {
			throw new ServletException(new StringBuilder(String.valueOf(targetURL)).append(" is a malformed url.").toString());
		}
		if (serverURLRoot == null || !targetURL.startsWith(serverURLRoot + "/")) {
			throw new ServletException(targetURL + " is not on " + serverURLRoot);
		}
		try {			
			Map qryParamMap =  HTTPClientUtils. requestQryParamsToMap(request, true);
			String qryParams  =  HTTPClientUtils.  mapToQryString(qryParamMap);
			connection = HTTPClientUtils.  makeHTTPCall( null,  targetURL, qryParams);
		} catch (IOException exception) {
			throw new ServletException(new StringBuilder("Problem opening ").append(targetURL).append(": ").append(exception.toString()).toString());
		}
		String contentType = connection.getContentType();
		int    contentLength = connection.getContentLength();
		
		
		Map<String,List<String>> responseHeaders = connection.getHeaderFields();


		response.setContentType(contentType);
		// The content length is copied as reported, which is -1 when the remote side gives none.
		response.setContentLength(contentLength);
		String charset = charsetOf(contentType);
		if (charset != null) {
			response.setCharacterEncoding(charset);
		}
		// getLastModified returns 0 when the header is missing, so the header is then set to the
		// epoch date.
		response.setDateHeader("Last-Modified", connection.getLastModified());
		
		Iterator headersIter = responseHeaders.keySet().iterator();
		while (headersIter.hasNext()) {
			String currHeaderName = (String)headersIter.next();
			// HttpURLConnection keys the status line under null, so skipping null names keeps it
			// out of the headers. Each value of a multi-valued header is added separately.
			if (currHeaderName != null) {
				List<String> currHeaderMultiValue = responseHeaders.get(currHeaderName);
				if (currHeaderMultiValue != null) {
					Iterator hdrMultiValueIter = currHeaderMultiValue.iterator();
					while (hdrMultiValueIter.hasNext()) {
						String currHeaderValue = (String)hdrMultiValueIter.next();
						response.addHeader(currHeaderName, currHeaderValue);
					}
				}
			}
		}
		OutputStream out = response.getOutputStream();
		InputStream in = null;
		try {
			in = connection.getInputStream();
			// The body is read in 512-byte chunks until read returns -1. Each chunk goes to the
			// client and, if a buffer was passed, into a copy. That copy is decoded as UTF-8
			// whatever charset the reply declares.
			byte[] b = new byte[512];
			ByteArrayOutputStream bufferedBytes = new ByteArrayOutputStream();
		    int numRead=0;
		    int totalNumRead=0;
			do {
				numRead = in.read(b);
				if (numRead > 0) {
			       totalNumRead += numRead;
			       if (responseBuffer!= null) {
			    	   
			    	   bufferedBytes.write(b, 0, numRead);
			       }
			       out.write(b, 0, numRead);
				} 
			} while ( numRead > 0);
			out.flush();
			if (responseBuffer != null) {
				responseBuffer.append(new String(bufferedBytes.toByteArray(), "UTF-8"));
			}
		} catch (Throwable e) {
			e.printStackTrace();
			throw new ServletException(e);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} finally {
				connection.disconnect();
			}
		}
	}

	/**
	 * Matches the "charset=" parameter without regard to case and strips quotes. "text/html;
	 * charset=\"UTF-8\"" gives UTF-8. Returns null when the type or the parameter is missing.
	 */
	private static String charsetOf(String contentType) {
		if (contentType == null) {
			return null;
		}
		for (String param : contentType.split(";")) {
			param = param.trim();
			if (param.regionMatches(true, 0, "charset=", 0, 8)) {
				return param.substring(8).trim().replace("\"", "");
			}
		}
		return null;
	}
}
