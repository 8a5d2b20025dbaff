package com.ibm.datatools.dsoe.tuningreport.api;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportConstants;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * manages set of tuning preferences to drive advisors and tools
 */
public class TuningPreferences {
	
	/**
	 * parameters to drive advisors and tools
	 */
	private Map<ReportConstants.parmtype,Properties> paramProps = null;
	
	/**
	 * tuning preferences
	 */
	private Properties parmlist = null;
	
	/**
	 * uid and pwd as strings
	 */
	private String [] uidpwd = null;
	
	/**
	 * userid associated with the connection
	 */
	private String uid=null; 
	
	/**
	 * password associated with the connection
	 */
	private String pwd=null;
	
	/**
	 * connection url
	 */
	private String dburl = null;
	
	/**
	 * dbalias of connection
	 */
	private String dbname = null;
	
	/**
	 * ConnectionInfo object
	 */
	private ConnectionInfo coninfo = null;
	
	/**
	 * Properties to store specific preference values indexed by tokens found in the preference file
	 */
	private Properties prefTokens = null;
	
	/**
	 * class name for tracing
	 */
	private static final String className = TuningPreferences.class.getName();
	
	
	/**
	 * Loads the tuning preferences and builds the parameters for the database type of the connection.
	 * 
	 * @param conn connection used to resolve the preference tokens, may be null
	 * @param apiProps optional API properties, may be null
	 * @throws DSOEException if the preferences cannot be set
	 */
	public TuningPreferences(Connection conn, Properties apiProps) throws DSOEException{
		
		final String methodName = "TuningPreferences";
		
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, methodName, "");
		}
		
		parmlist = new Properties();
		prefTokens = new Properties();
		
		paramProps = new HashMap<ReportConstants.parmtype, Properties>();
		DatabaseMetaData md = null;
		InputStream parmfile = null;
		
		try{
			
			// Loading the query tuning preferences from the preferences file.
			// If the preference file is not user-provided with the QT_PREFERENCES_FILE property, 
			//		use the reportParams.properties entry of the plugin bundle
			if(apiProps != null && apiProps.getProperty("QT_PREFERENCES_FILE") != null)
			{
				parmfile = new FileInputStream(apiProps.getProperty("QT_PREFERENCES_FILE") );
				if (Tracer.isEnabled())
				{
					Tracer.trace(29, className, methodName, "Tuning preferences file name = "+ apiProps.getProperty("QT_PREFERENCES_FILE"));
				}
			}
			else
			{
				// The bundle copy is used when no file property is given, so a bad user path fails
				// instead of falling back.
				parmfile = TuningReportPlugin.getDefault().getBundle().getEntry("reportParams.properties").openStream();
				
				if (Tracer.isEnabled())
				{
					Tracer.trace(29, className, methodName, "Tuning preferences file name = "+ TuningReportPlugin.getDefault().getBundle().getEntry("reportParams.properties"));
				}
				
			}
			
		
			if(parmfile != null)
				parmlist.load(parmfile);
			
			if (Tracer.isEnabled())
			{
				Tracer.trace(29, className, methodName, "Parameter file loaded successfully");
			}
		
			// With no connection, only parmlist is loaded; no tokens are set and paramProps stays
			// empty.
			if(conn != null){
			
				coninfo = ConnectionFactory.getConnectionInfo(conn);
								
				dbname = coninfo.getDatabaseName();
				
				// here is to put the dbalias into the tuning preference properties dictionary as a {token/value} pair 
				prefTokens.put("@dbalias@", dbname);
				
				IConnectionProfile profile = coninfo.getConnectionProfile();
				
				dburl = ConnectionProfileUtility.getURL(profile);
				
				uidpwd = ConnectionProfileUtility.getUidPwd(profile);
				
				// The returned array is read as user ID at index 0 and password at index 1.
				uid = uidpwd[0];
				
				// get the schema from the apiProperties - defaults to the uid for this preference setting if not provided
				if(apiProps != null)
				{
					// An empty QT_DEFAULT_SCHEMA value is kept as given; only an absent property
					// falls back to the user ID.
					prefTokens.put("@schema@", (apiProps.getProperty("QT_DEFAULT_SCHEMA")!=null) 
							? apiProps.getProperty("QT_DEFAULT_SCHEMA") : uid);
				}
				else
				{
					prefTokens.put("@schema@", uid);	
				}
				
				// the SQLID and user ID tokens both resolve to the user ID of the connection
				prefTokens.put("@sqlid@", uid);
				prefTokens.put("@userid@", uid);
				
				pwd = uidpwd[1];
				prefTokens.put("@password@", pwd);
				if (Tracer.isEnabled())
				{
					Tracer.trace(29, className, methodName, 
							"dbalias="+dbname+"; " 
							+"schema="+prefTokens.getProperty("@schema@")+"; "
							+"sqlid and userid="+uid+"; "
							+"masked password="+ReportUtils.maskPassword(pwd));
				}
				
				md = conn.getMetaData();
				
				// Version prefix picks the parameter set: "SQL" selects the LUW prefixes and "DSN"
				// the z/OS ones; any other product leaves paramProps empty.
				if (md.getDatabaseProductVersion().startsWith("SQL"))
					init_luw();
				else if (md.getDatabaseProductVersion().startsWith("DSN")) {
					init_zos();
				}
			}
			
		}catch(Throwable e){
			TuningReportPlugin.writeLog(4, 0, e.getMessage(), e);
			if(Tracer.isEnabled()){
				Tracer.exception(29, className, "TuningPreferences - failed to set tuning preferences using " + parmfile, e);
			}
			throw new DSOEException(e, new OSCMessage(ReportResource.getText("INIT_PREFS_FAILED")));
		}finally{
			if(parmfile != null){
				try{
					parmfile.close();
				}catch(IOException ioe){
					if(Tracer.isEnabled()){
						Tracer.exception(29, className, methodName, ioe);
					}
				}
			}
		}
		
		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, methodName, "");
		}
		
	}


	public void init_luw(){
		
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "init_luw",  "");
		}
		
		Properties props = null;
		
		for(int i=0; i < ReportConstants.luwParmPref.length; i++){
			
			props = new Properties();
			buildParams(props, ReportConstants.luwParmPref[i]);

			// Prefix i is paired with the i-th parmtype constant, so the order of luwParmPref must
			// match the declaration order of parmtype, and it must not hold more entries than
			// parmtype.
			paramProps.put(ReportConstants.parmtype.values()[i], props);
		}
		
		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "init_luw",  "");
		}	
	}
	
	
	
	private void init_zos(){
		
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "init_zos",  "");
		}
		
		Properties props = null;
		
		for(int i=0; i < ReportConstants.zosParmPref.length; i++){
			
			props = new Properties();
			buildParams(props, ReportConstants.zosParmPref[i]);
	
			// Same positional pairing as init_luw: the zosParmPref order must follow the parmtype
			// order.
			paramProps.put(ReportConstants.parmtype.values()[i], props);
		}
		
		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "init_zos",  "");
		}	
	}
	
			
	
	private void buildParams(Properties params, String pref){
		
		final String methodName = "buildParms";
		
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, methodName, "prefix=" + pref);
		}
		
		
		Iterator iter = parmlist.entrySet().iterator();
		Map.Entry<String, String> parm = null;
		
        while(iter.hasNext()){
            parm = (Map.Entry)iter.next();
            try{
	
            	if(parm.getKey().startsWith(pref)){
            	
            		// The prefix is stripped from the key, so "prefix.KEY=@userid@" is stored as
            		// "KEY" holding the connection user ID; values are trimmed before token
            		// lookup.
            		params.put(parm.getKey().substring(pref.length()), replaceToken(parm.getKey().substring(pref.length()), parm.getValue().trim()));
            	}
            	
            }catch(Exception e){
            	TuningReportPlugin.writeLog(4, 0, e.getMessage(), e);
            	if(Tracer.isEnabled())
            		Tracer.exception(29, className, "buildParams", e);
            }
        }
        
        if (Tracer.isEnabled())
		{
        	if (Tracer.isEnabled() && params.size() > 0){
        		StringBuffer buf = new StringBuffer();
        		parm = null;
        		iter = params.entrySet().iterator();
        		while(iter.hasNext()){
        			parm = (Map.Entry)iter.next();
        			if(parm!=null){
       					
       					// don't log password in trace
       					if(parm.getKey().contains("PASSWORD"))
       						buf.append(parm.getKey() + "=" + ReportUtils.maskPassword(parm.getValue()) + "; ");
       					else
       						buf.append(parm.getKey() + "=" + parm.getValue() + "; ");
       				}
        			
        		}
        		Tracer.trace(29, className, methodName, "Parameters for " + pref + " are " + buf.toString());
        		
        	}
			Tracer.exit(29, className, methodName, "# of tuning parameters is "+params.size());
		}
		
	}

	
	/**
	 * values of the form @token@ are replaced by the matching token value, or by an empty string if the token is unknown
	 */
	private String replaceToken(String key, String value){
		
		// Only a value that is a whole token is replaced; a token inside a longer string stays
		// unchanged. A lone "@" also counts as a token, and unknown tokens become an empty string.
		if(value.startsWith("@") && value.endsWith("@")){			
			return (prefTokens.get(value) != null) ? (String) prefTokens.get(value) : "";
			
		}else
			return value;
	}
	
	/**
	 * The live map is returned, so caller changes are seen by this object.
	 */
	public Map<ReportConstants.parmtype,Properties>getParamProps(){
		return paramProps;
	}
	
	
	public Properties getParmlist(){
		return parmlist;
	}
	
	
	/**
	 * debug method that prints parms to standard out
	 */
	private void printParams(){
		
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "printParams",  "");
		}
		
		Properties props = null;
		if(paramProps != null){
			System.out.println("Advisors and tools tuning preferences : ");
			for(int i=0; i < ReportConstants.parmtype.values().length; i++){
				
				// This prints "null" for any parmtype that was never built, for example when the
				// database type was not recognised.
				props = paramProps.get(ReportConstants.parmtype.values()[i]);
				
				System.out.println(props.toString());
			}
		}
		
		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "printParams",  "");
		}
	}


	
}
