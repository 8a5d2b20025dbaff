/*
 * Adapts the query tuner API interface to the workload AQT advisor. Only the
 * connection-and-properties overload does any work: it reads a workload and a progress caller from
 * the properties and runs the advisor over that workload. Every other overload returns null or
 * false.
 */
package com.ibm.datatools.dsoe.waqtbe.api;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.waqtbe.WorkloadAQTAdvisor;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class RunWAQTAdvisor implements IQTApi {

   public String getOutputData() throws Exception {
      return null;
   }

   public String runApi(Connection con, Properties prop, Notifiable caller) throws Exception {
      return null;
   }

   public String runApi(Connection con, String sql, Properties parmlist) throws Exception {
      return null;
   }

   public String runApi(SQL AnalysisRS, Properties parmlist) throws Exception {
      return null;
   }

   public boolean writeOutputToFile(String filename, String data) throws Exception {
      return false;
   }

public String runApi(ConnectionInfo coninfo, String sql, Properties parmlist) throws Exception {
	return null;
}

/**
 * Returns null when the properties, the WORKLOAD entry or the CALLER entry is missing; otherwise
 * returns whatever the workload's analysis yields.
 */
public Object runApi(Connection conn, Properties prop) throws Exception {

	if (prop == null) {

		return null;

	} else {
		
		WorkloadAQTAdvisor waqt = new WorkloadAQTAdvisor();

		Workload wl = (Workload) prop.get("WORKLOAD");
		
		// CALLER must hold the wcc Notifiable, not the imported input Notifiable, or this cast
		// throws ClassCastException.
		com.ibm.datatools.dsoe.wcc.Notifiable caller = (com.ibm.datatools.dsoe.wcc.Notifiable) prop.get("CALLER");

		if (wl == null || caller == null) {

			return null;
			
		} else {

			try {

				return wl.analyze(waqt, false, prop, caller);
				
			} catch (DSOEException e) {

				// Only the message is carried into the new Exception.
				throw new Exception(e.getMessage());
			}
		}
	}
}
}
