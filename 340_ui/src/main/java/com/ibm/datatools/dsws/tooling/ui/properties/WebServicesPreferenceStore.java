/*
 * Keeps per-project web service generation settings in a properties file under the project's root
 * web services directory, using the JFace PreferenceStore for storage. The constructor binds the
 * project, builds the file path from it, registers defaults and then loads any existing file.
 * Order matters: the project must be set before the path and the data-source default are computed,
 * and defaults must be registered before load. Typed getters and setters wrap fixed string keys,
 * and restoreDefaults copies every registered default back into the current value. The parameters
 * setting is one comma-separated string of key=value pairs, which getParameters parses into a map
 * and initParameterList merges into a ParameterList.
 */
package com.ibm.datatools.dsws.tooling.ui.properties;

import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.wizards.deploy.RegisterDatabaseConnectionHelper;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter.ParameterList;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter.ParameterRow;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.PreferenceStore;

public class WebServicesPreferenceStore extends PreferenceStore {
	/**
	 * Name of the settings file, which getPropertiesFilename appends to the project's root web
	 * services directory.
	 */
	public static final String FILENAME = ".webServicesInfo"; //$NON-NLS-1$
	
	
	/**
	 * Set once by the constructor. getPropertiesPath and setDefaults both read it, so a null
	 * project gives a NullPointerException during construction.
	 */
	private IProject project = null;
	
	private IProject getIProject()
	{
		return project;
		
	}
	
	private void setIProject(IProject project)
	{
		this.project = project;
	}
		
	public WebServicesPreferenceStore(IProject project)
	{
		
		// Must come first because both the filename and the data-source default are derived from
		// the project.
		setIProject(project);
		
		
		setFilename(getPropertiesFilename());
		
		// Registered before load so that any key missing from the file falls back to these values.
		setDefaults();
		try {
			// A failed load is swallowed, so the store keeps only the defaults and saves to the
			// same path later.
			load();
		} catch (Exception e) {
			// Probably the file doesn't yet exist
		}
	}
	public static final String KEY_BINDING_TYPE_REST = "bindingTypeREST";  //$NON-NLS-1$
	private static final boolean DEFAULT_BINDING_TYPE_REST = true;

	public static final String KEY_BINDING_TYPE_SOAPHTTP = "bindingTypeSOAP";  //$NON-NLS-1$
	private static final boolean DEFAULT_BINDING_TYPE_SOAPHTTP = true;

	public static final String KEY_BINDING_TYPE_SOAPJMS = "bindingTypeSOAPJMS";  //$NON-NLS-1$
	private static final boolean DEFAULT_BINDING_TYPE_SOAPJMS = false;


	public static final String KEY_DATAHANDLER = "service.dataHandler";  //$NON-NLS-1$
	public static final String DEFAULT_DATAHANDLER = "0";  //$NON-NLS-1$

	public static final String KEY_PUREQUERY_BIND = "pureQueryBind";  //$NON-NLS-1$
	public static final boolean DEFAULT_PUREQUERY_BIND = false; 

	
	public static final String KEY_WEBSERVER_TYPE = "webServerType";  //$NON-NLS-1$
	public static final String DEFAULT_WEBSERVER_TYPE = "APP_SERVER_WASCE_V2";  //$NON-NLS-1$

	
	public static final String KEY_WEBSERVER_WTP = "webServerName";  //$NON-NLS-1$
	private static final String DEFAULT_WEBSERVER_WTP = "";

	
	public static final String KEY_AUTO_DEPLOY = "autoDeploy";  //$NON-NLS-1$
	private static final boolean DEFAULT_AUTO_DEPLOY = false;

	public static final String KEY_PARAMETERS = "parameters";  //$NON-NLS-1$
	public static final String DEFAULT_PARAMETERS = "";


	public static final String KEY_REFERENCE_GLOBAL_DATASOURCE = "referenceGlobalDataSource";  //$NON-NLS-1$

	public static final String KEY_SOAP_ENGINE_DIRECTORY = "artifact.soapEngineDirectory";	
	/**
	 * Holds exactly one key, the SOAP engine directory, which getParameters treats specially.
	 */
	public static final String[] SPECIAL_TOOLING_PROPERTY_KEYS =
	{
			KEY_SOAP_ENGINE_DIRECTORY 
	};
	public static final String KEY_QUALIFY_STOREDPROCEDURE_WITH_SCHEMA = "qualifyStoredProcedureWithSchema";
	public static final boolean DEFAULT_QUALIFY_STOREDPROCEDURE_WITH_SCHEMA = true;	

	public static final String KEY_INCLUDE_TEST_CLIENT = "includeTestClient";
	private static final boolean DEFAULT_INCLUDE_TEST_CLIENT = false;

	public static final String KEY_LAUNCH_TEST_CLIENT = "launchTestClient";
	private static final boolean DEFAULT_LAUNCH_TEST_CLIENT = false;

	public static final String KEY_LAUNCH_WEBSERVICES_EXPLORER = "launchWebServicesExplorer";
	private static final boolean DEFAULT_LAUNCH_WEBSERVICES_EXPLORER = false;

	public static final String KEY_REUSE_PROJECTS = "reuseProjects";
	private static final boolean DEFAULT_REUSE_PROJECTS = false;

	
	private void setDefaults()
	{
		setDefault(KEY_BINDING_TYPE_REST,DEFAULT_BINDING_TYPE_REST);
		setDefault(KEY_BINDING_TYPE_SOAPHTTP,DEFAULT_BINDING_TYPE_SOAPHTTP);
		setDefault(KEY_BINDING_TYPE_SOAPJMS,DEFAULT_BINDING_TYPE_SOAPJMS);
		setDefault(KEY_WEBSERVER_TYPE,DEFAULT_WEBSERVER_TYPE);
		setDefault(KEY_WEBSERVER_WTP,DEFAULT_WEBSERVER_WTP);
		setDefault(KEY_AUTO_DEPLOY,DEFAULT_AUTO_DEPLOY);
		setDefault(KEY_PARAMETERS,DEFAULT_PARAMETERS);
		setDefault(KEY_QUALIFY_STOREDPROCEDURE_WITH_SCHEMA,DEFAULT_QUALIFY_STOREDPROCEDURE_WITH_SCHEMA);
		setDefault(KEY_DATAHANDLER,DEFAULT_DATAHANDLER);
		setDefault(KEY_PUREQUERY_BIND,DEFAULT_PUREQUERY_BIND);
		setDefault(KEY_INCLUDE_TEST_CLIENT,DEFAULT_INCLUDE_TEST_CLIENT);
		setDefault(KEY_LAUNCH_TEST_CLIENT,DEFAULT_LAUNCH_TEST_CLIENT);
		setDefault(KEY_LAUNCH_WEBSERVICES_EXPLORER,DEFAULT_LAUNCH_WEBSERVICES_EXPLORER);
		setDefault(KEY_REUSE_PROJECTS,DEFAULT_REUSE_PROJECTS);
		
		//set default to true if it is an unsupported data source
		boolean sw = !RegisterDatabaseConnectionHelper.isSupportedDatasource(DSWSToolingUI.getConnectionProfile(getIProject()));
		setDefault(KEY_REFERENCE_GLOBAL_DATASOURCE,sw);
	}
	
	/**
	 * Only changes values in memory. Callers must call save to persist the restored settings.
	 */
	public void restoreDefaults()
	{
		setBindingTypeREST(getDefaultBoolean(KEY_BINDING_TYPE_REST));
		setBindingTypeSOAPHTTP(getDefaultBoolean(KEY_BINDING_TYPE_SOAPHTTP));
		setBindingTypeSOAPJMS(getDefaultBoolean(KEY_BINDING_TYPE_SOAPJMS));
		setWebServerType(getDefaultString(KEY_WEBSERVER_TYPE));
		setWebServerWtp(getDefaultString(KEY_WEBSERVER_WTP));
		setAutoDeploy(getDefaultBoolean(KEY_AUTO_DEPLOY));
		setParameters(getDefaultString(KEY_PARAMETERS));
		setReferenceGlobalDataSource(getDefaultBoolean(KEY_REFERENCE_GLOBAL_DATASOURCE));
		setQualifyStoredProcedureWithSchema(getDefaultBoolean(KEY_QUALIFY_STOREDPROCEDURE_WITH_SCHEMA));
		setDataHandler(getDefaultString(KEY_DATAHANDLER));
		setPureQueryBind(getDefaultBoolean(KEY_PUREQUERY_BIND));
		setIncludeTestClient(getDefaultBoolean(KEY_INCLUDE_TEST_CLIENT));
		setLaunchTestClient(getDefaultBoolean(KEY_LAUNCH_TEST_CLIENT));
		setLaunchWebServicesExplorer(getDefaultBoolean(KEY_LAUNCH_WEBSERVICES_EXPLORER));
		setReuseProjects(getDefaultBoolean(KEY_REUSE_PROJECTS));
	}

	/**
	 * This will create the directory if needed.
	 */
	@Override
	public void save()
	{
		try
		{
			// The directory path depends on the project location, the same base used for the
			// filename.
			File dir = new File(this.getPropertiesPath());
			// mkdir creates only the last path level and reports failure by returning false, so a
			// missing parent directory surfaces later as a save failure.
			dir.mkdir();
		}
		catch (Exception e)
		{
			
		}
			
		try {
			// Writes to the filename set in the constructor. Any exception is printed and not
			// rethrown, so callers get no signal that saving failed.
			super.save();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
	
	private String getPropertiesFilename()
	{
		// For example, if getPropertiesPath returns "/w/p/root", the result on a Unix file system
		// is "/w/p/root/.webServicesInfo".
		return getPropertiesPath() + File.separator + WebServicesPreferenceStore.FILENAME;
	}

	private String getPropertiesPath() {
		// Uses the project's file-system location string. The directory layout under it comes from
		// ToolingServiceMetadata.
		return ToolingServiceMetadata.getRootWebServicesDirectory(this.getIProject().getLocation().toString());

	}

	public String getDataHandler() {
		return this.getString(KEY_DATAHANDLER);
	}

	public String getDefaultDataHandler() {
		return this.getDefaultString(KEY_DATAHANDLER);
	}

	public void setDataHandler(String sw) {
		this.setValue(KEY_DATAHANDLER, sw);
	}

	public boolean isPureQueryBind() {
		return this.getBoolean(KEY_PUREQUERY_BIND);
	}

	public boolean getDefaultPureQueryBind() {
		return this.getDefaultBoolean(KEY_PUREQUERY_BIND);
	}

	
	public void setPureQueryBind(boolean sw) {
		this.setValue(KEY_PUREQUERY_BIND, sw);
	}

	
	public boolean isBindingTypeREST()
	{
		return this.getBoolean(KEY_BINDING_TYPE_REST);
	}
	
	public boolean getDefaultBindingTypeREST()
	{
		return this.getDefaultBoolean(KEY_BINDING_TYPE_REST);
	}
	
	public void setBindingTypeREST(boolean sw)
	{
		this.setValue(KEY_BINDING_TYPE_REST,sw);
	}
	
	public boolean isBindingTypeSOAPHTTP()
	{
		return this.getBoolean(KEY_BINDING_TYPE_SOAPHTTP);
	}
	
	public boolean getDefaultBindingTypeSOAPHTTP()
	{
		return this.getDefaultBoolean(KEY_BINDING_TYPE_SOAPHTTP);
	}

	public void setBindingTypeSOAPHTTP(boolean sw)
	{
		this.setValue(KEY_BINDING_TYPE_SOAPHTTP,sw);
	}
	
	public boolean isBindingTypeSOAPJMS()
	{
		return this.getBoolean(KEY_BINDING_TYPE_SOAPJMS);
	}
	
	public boolean getDefaultBindingTypeSOAPJMS()
	{
		return this.getDefaultBoolean(KEY_BINDING_TYPE_SOAPJMS);
	}

	public void setBindingTypeSOAPJMS(boolean sw)
	{
		this.setValue(KEY_BINDING_TYPE_SOAPJMS,sw);
	}
	
	public String getWebServerType() {
		return this.getString(KEY_WEBSERVER_TYPE);
	}
	

	public String getDefaultWebServerType() {
		return this.getDefaultString(KEY_WEBSERVER_TYPE);
	}
	

	public void setWebServerType(String foo) {
		this.setValue(KEY_WEBSERVER_TYPE, foo);
	}
	
	public String getWebServerWtp() {
		return this.getString(KEY_WEBSERVER_WTP);
	}

	public String getDefaultWebServerWtp() {
		return this.getDefaultString(KEY_WEBSERVER_WTP);
	}

	public void setWebServerWtp(String foo) {
		this.setValue(KEY_WEBSERVER_WTP, foo);
	}
	
	public boolean isAutoDeploy() {
		return this.getBoolean(KEY_AUTO_DEPLOY);
	}
	
	public boolean getDefaultAutoDeploy() {
		return this.getDefaultBoolean(KEY_AUTO_DEPLOY);
	}
	
	public void setAutoDeploy(boolean sw) {
		this.setValue(KEY_AUTO_DEPLOY, sw);
	}

	public String getDefaultParameters()
	{
		return this.getDefaultString(KEY_PARAMETERS);
	}

	/**
	 * Merges stored parameters into the list. Rows already in the list get the stored value, and
	 * new keys are added as rows. Rows whose keys are not stored are left unchanged.
	 */
	public void initParameterList(ParameterList parameterList, HashMap<String,String> knownRequiredParameters) {
		// A null map is treated as empty, so every unknown stored key becomes a new row.
		if (knownRequiredParameters==null)
			knownRequiredParameters = new HashMap<String,String>();
		
		HashMap<String,String> parameters = getParameters();
		Iterator<String> it = parameters.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			String value = parameters.get(key);
			if (parameterList.contains(key)) {
				parameterList.getRow(key).setValue(value);
			} else if(!knownRequiredParameters.containsKey(key)) {				
				parameterList.addRow(new ParameterRow(key,value));
			}
		}		
	}


	/**
	 * Builds a fresh map on every call. For example, "a=1, b , c= x=y" gives a->"1", b->"" and
	 * c->"x=y". An empty string gives an empty map, and a repeated key keeps its last value.
	 */
	public HashMap<String,String> getParameters() {
		HashMap<String,String>parameters = new HashMap<String,String>();
		String foo = this.getString(KEY_PARAMETERS);
		// Splitting on commas means neither a stored value nor a key can contain a comma.
		StringTokenizer st = new StringTokenizer(foo, ",");
		while (st.hasMoreElements()) {
			String element = (String)st.nextElement();
			String key = element.trim();
		

			String value = "";
			// Only the first '=' separates key from value, so the remaining '=' characters stay in
			// the value.
			int index = key.indexOf("=");				
			if (index>-1) {
				value = key.substring(index+1).trim();
				key = key.substring(0, index).trim();
			} 		
			if (key.equals(KEY_SOAP_ENGINE_DIRECTORY))
			{
				// A SOAP engine directory equal to the default message text is stored in the map
				// as "", so callers cannot tell it apart from an empty value.
				if (value.equals(DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY))
					value = "";		
			}			
			parameters.put(key, value);
		}
		return parameters;		
	}
	
	public String getParameter(String key) {
		// Parses the whole parameter string on each call and returns null when the key is absent.
		return (String) this.getParameters().get(key);
	}
	public void setParameters(ParameterList parameterList) {
		// The stored format comes from ParameterList.toProperty and must match what getParameters
		// parses.
		this.setValue(KEY_PARAMETERS, parameterList.toProperty());
	}
	public void setParameters(String foo) {
		// Stores the raw string unchanged, as restoreDefaults does with the default "".
		this.setValue(KEY_PARAMETERS, foo);
	}

	/**
	 * Map booleans to service-binding flags.
	 */
	public  static int getServiceBindings(boolean isREST, boolean isSOAPHTTP, boolean isSOAPJMS) {
		// Each enabled binding sets its own bit. For example, REST with SOAP/JMS gives 0x2|0x8 =
		// 10, all three give 14, and none gives 0. Bit 0x1 is never set.
		int binding = 0;
		if (isREST) 
			binding|= 0x2;
		
		if (isSOAPHTTP) 
			binding|= 0x4;
		
		if (isSOAPJMS) 
			binding|= 0x8;
		
		return binding;		
	}
	
	public boolean isReferenceGlobalDataSource() {
		// Uses the default computed in setDefaults from the connection profile when the file has
		// no value.
		boolean sw = this.getBoolean(KEY_REFERENCE_GLOBAL_DATASOURCE);
		return sw;
	}

	public void setReferenceGlobalDataSource(boolean sw) {
		this.setValue(KEY_REFERENCE_GLOBAL_DATASOURCE, sw);
	}

	public String getSOAPEngineDirectory() {
      // Goes through getParameters, so the default directory text has already been mapped to "".
      String value = getParameter(KEY_SOAP_ENGINE_DIRECTORY);
      // A missing key also becomes "", so callers always get a non-null string.
      if (value==null)
    	  return "";
      return value;
	}


	public boolean isQualifyStoredProcedureWithSchema() {
		return this.getBoolean(KEY_QUALIFY_STOREDPROCEDURE_WITH_SCHEMA);
	}
	
	public void setQualifyStoredProcedureWithSchema(boolean sw) {
		this.setValue(KEY_QUALIFY_STOREDPROCEDURE_WITH_SCHEMA, sw);
	}

	public boolean isIncludeTestClient() {
		return this.getBoolean(KEY_INCLUDE_TEST_CLIENT);
	}

	public boolean getDefaultIncludeTestClient() {
		return this.getDefaultBoolean(KEY_INCLUDE_TEST_CLIENT);
	}	public void setIncludeTestClient(boolean sw)
	{
		this.setValue(KEY_INCLUDE_TEST_CLIENT, sw);
	}

	public boolean isLaunchTestClient() {
		return this.getBoolean(KEY_LAUNCH_TEST_CLIENT);
	}

	public boolean getDefaultLaunchTestClient() {
		return this.getDefaultBoolean(KEY_LAUNCH_TEST_CLIENT);
	}	public void setLaunchTestClient(boolean sw)
	{
		this.setValue(KEY_LAUNCH_TEST_CLIENT, sw);
	}

	public boolean isLaunchWebServicesExplorer() {
		return this.getBoolean(KEY_LAUNCH_WEBSERVICES_EXPLORER);
	}

	public boolean getDefaultLaunchWebServicesExplorer() {
		return this.getDefaultBoolean(KEY_LAUNCH_WEBSERVICES_EXPLORER);
	}
	public void setLaunchWebServicesExplorer(boolean sw)
	{
		this.setValue(KEY_LAUNCH_WEBSERVICES_EXPLORER, sw);
	}

	public boolean isReuseProjects() {
		return this.getBoolean(KEY_REUSE_PROJECTS);
	}

	public boolean getDefaultReuseProjects() {
		return this.getDefaultBoolean(KEY_REUSE_PROJECTS);
	}
	public void setReuseProjects(boolean sw)
	{
		this.setValue(KEY_REUSE_PROJECTS, sw);
	}



}
