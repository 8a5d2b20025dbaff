/*
 * Accepts a tuning request, runs it through a subclass and writes the outcome back as one JSON
 * reply. doGet forwards to doPost, so both verbs behave alike. doPost first copies the request
 * locale into two thread-local holders, so messages built during processing use the caller's
 * language, and clears them at the end. It then reads the body as UTF-8, reloads configuration,
 * parses the body into a TuningParam and passes it to process together with the scheme-and-host
 * prefix from getWebContext.
 */
package com.ibm.datatools.dsoe.tuningservice.web.servlets;

import com.ibm.datatools.dsoe.common.resource.OPMOQTThreadLocale;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.ServThreadLocale;
import com.ibm.datatools.dsoe.tuningservice.web.TuningParam;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.util.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractServlet extends HttpServlet implements Servlet
{

	/**
	 * Subclasses do the work here. A null return is answered with a bare TuningResult(8) that
	 * carries no message text.
	 */
	protected abstract TuningResult process(TuningParam param, String webContext);
	
	public static final String CLASS_NAME = AbstractServlet.class.getName();

	private static final long serialVersionUID = -1647394456945344129L;

	private static final String LOCALHOST = "localhost";

	private static final String LOCALHOST_IPV6 = "0:0:0:0:0:0:0:1";

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		// The locale is stored only when the request has one, and the unset at the end uses the
		// same check.
		if(request.getLocale() != null)
		{
			ServThreadLocale.set(request.getLocale());
			OPMOQTThreadLocale.set(request.getLocale());
		}

		String input = extractInputParameter(request);
		System.out.println("Input length:" + input.length());

		// Configuration is reloaded on every request, before the input is parsed.
		ResourceManager.getInstance().refreshConfig();
		TuningParam param = new TuningParam(input);

		// Input that fails to parse never reaches process. The reply instead carries the
		// INPUT_INVALID_JSON message.
		if(param.isSuccessfullyParsed())
		{
			TuningResult result = process(param, getWebContext(request));

			if(result != null)
			{		
				// pre-process result
				if(param.getInvalidParamName().length() > 0)
				{
					String error = ServMessages.getString("PARAM_KEY_ERROR", new String[]{param.getInvalidParamName()});
					if(result.getError() != null)
					{
						error += "\n" + result.getError();
					}
					result.setError(error);
				}

				// send out result
				reponse(result.toJsonString(), response);
			}
			else
			{
				reponse(new TuningResult(8).toJsonString(), response);
			}
		}
		else 
		{
			reponse(new TuningResult(8, ServMessages.getString("INPUT_INVALID_JSON")).toJsonString(), response);
		}

		if(request.getLocale() != null)
		{
			ServThreadLocale.unset();
			OPMOQTThreadLocale.unset();
		}
	}

	/**
	 * Reads the whole body in 4096-byte chunks until read returns -1, then decodes it as UTF-8. An
	 * empty body gives an empty string.
	 */
	private String extractInputParameter(HttpServletRequest request)
			throws IOException, UnsupportedEncodingException 
	{
		ServletInputStream inputStream = request.getInputStream();
		
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		
        byte[] data = new byte[4096];
        int nRead;
        while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
          buffer.write(data, 0, nRead);
        }
		buffer.flush();
		byte[] bytes = buffer.toByteArray();
		String input = new String(bytes, "UTF-8");
		return input;
	}
	

	 @Override  
     protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException    
     {    
		doPost(request, response);
     }  

	/**
	 * The writer is flushed and closed after one println, so nothing more can be written to this
	 * response.
	 */
	protected void reponse(final String result, HttpServletResponse response) throws IOException 
	{
		PrintWriter out = response.getWriter();
		out.println(result);
		out.flush();
		out.close();
	}

	/**
	 * Only the IPv6 loopback form is replaced with localhost. Any other address is returned as
	 * given.
	 */
	public static String getLocalAddress(HttpServletRequest request) 
	{
		String localAddress = request.getLocalAddr();
		if(LOCALHOST_IPV6.equals(localAddress))
		{
			localAddress = LOCALHOST;
		}
		return localAddress;
	}

	/**
	 * Uses the Host header when it is present and non-empty, and otherwise the local address and
	 * port. For example, with no Host header, local address 0:0:0:0:0:0:0:1, port 8080 and a plain
	 * connection, the parts joined are http, then ://, then localhost:8080.
	 */
	public static String getWebContext(HttpServletRequest request)
	{
		StringBuilder sb = new StringBuilder();
		String host = request.getHeader("host");
		if(host == null || "".equals(host))
		{
			host = getLocalAddress(request) + ":" + request.getLocalPort();
		}
		sb.append(getProtocal(request)).append("://").append(host);
		return sb.toString();
	}

	private static String getProtocal(HttpServletRequest request) 
	{
		if(request.isSecure())
		{
			return "https";
		}
		else
		{
			return "http";
		}
	}

}
