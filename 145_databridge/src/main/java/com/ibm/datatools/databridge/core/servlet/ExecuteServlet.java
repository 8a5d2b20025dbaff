/*
 * Answers POST requests by passing the did and dversion parameters, plus the full parameter map,
 * to the plugin's ExecuteManager and writing the returned string as the response body. A request
 * without did gets an empty XML result element.
 */
package com.ibm.datatools.databridge.core.servlet;

import com.ibm.datatools.databridge.core.Activator;
import com.ibm.datatools.databridge.core.execute.ExecuteManager;
import com.ibm.datatools.databridge.interfaces.IDataBridge;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExecuteServlet extends HttpServlet {

	private static final long serialVersionUID = -8787989240978262378L;

	
	
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// HttpServlet's default handling sends an error response, so GET never reaches the
		// manager.
		super.doGet(req, resp);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {

		Map<String, String[]> data = req.getParameterMap();
		
		String did = req.getParameter(IDataBridge.DID_PARAMETER_NAME);
		String dversion = req.getParameter(IDataBridge.DVERSION_PARAMETER_NAME);
		
		String result = null;
		
		// Fails if the plugin has been stopped, because getDefault then returns null.
		ExecuteManager manager = Activator.getDefault().getExecuteManager();
		
		if ( did != null ) {
			result = manager.executes(did, dversion, data);
		} else {
			result = "<?xml version=\"1.0\"?><result></result>";
		}
			
		// The encoding must be set before getWriter, since the writer's charset is fixed once it
		// is obtained.
		resp.setCharacterEncoding(IDataBridge.RETURN_DATA_ENCODING);
		PrintWriter writer = resp.getWriter();
		writer.write(result);
	}
}
