/*
 * Keeps two static registries: one maps an opened routine's workspace file path to its routine and
 * connection info, and the other maps a routine identity string to a hidden temp file in the
 * debugger project, in both directions. createTempResource builds the identity with
 * generateRoutineIdentity, creates an empty file in the debug plugin's state location and links it
 * into the debugger project. It then saves the routine, its array or row parameter types and its
 * schema into that file through EMF. clearTempResource and removeRoutineResourceMapping undo that
 * work. Path lookups return data only after addRoutineProfileInfo has registered the path.
 */
package com.ibm.datatools.routines.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.debug.spd.internal.core.SPDUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.routines.impl.ParameterImpl;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class RoutineUtils {

	/**
	 * Keyed by source file IPath 
	 */
	private static HashMap<IPath, Map<String, Object>> openedRoutineProfileInfo = new HashMap<IPath, Map<String, Object>>();
	
	/**
	 * Maps a routine identity to its linked temp IFile; tempResourceRoutineMap holds the reverse,
	 * and the two are always put and removed together.
	 */
	private static HashMap<String, IResource> routineTempResourceMap = new HashMap<String, IResource>();
	private static HashMap<IResource, String> tempResourceRoutineMap = new HashMap<IResource, String>();
	private static final String ROUTINE_TEMPRESOURCE_SEPARATOR = "_";
	/**
	 * Appended to temp file names and bumped after every createTempResource that reaches its end,
	 * so repeated calls for schema S and routine P give S_P_0.spxmi, then S_P_1.spxmi.
	 */
	private static int routineTempResourceIndex = 0;

	/**
	 * Key value for routine in the openedRoutineProfileInfo HashMap
	 */
	public static final String ROUTINE_KEY = "routine";
	/**
	 * Key value for connection in the openedRoutineProfileInfo HashMap
	 */
	public static final String CONNECTION_KEY = "connection";
	
	/**
	 * Routine type codes used in routine signatures.
	 */
	private static final String TYPE_PROCEDURE = "0";
	private static final String TYPE_FUNCTION = "1";
	private static final String TYPE_TRIGGER = "2";
	private static final String TYPE_STATEMENT = "3";
	private static final String TYPE_PLSQL_PACKAGE = "-1";
	private static final String TYPE_MODULE_SP = "-2";
	private static final String TYPE_MODULE_UDF = "-3";
	
	/**
	 * Routine identification strings: the parts are joined by
	 * ROUTINE_SIGNATURE_SEPARATOR in this order
	 */
	// 2.1: host
	// 2.2: port
	// 2.3: databasename
	// 2.4: type(0--Stored, 1--UDF, 2--Trigger, -1--PACK, -2--Module SP, -3--Module UDF)
	// 2.5: schema's name
	// 2.6: package's name (if any)
	// 2.7: module's name (if any)
	// 2.8: specificName, or the name with parameters
	// 2.9: lastAlterTS
	public static final String ROUTINE_SIGNATURE_SEPARATOR = "|"; //$NON-NLS-1$

	/**
	 * Follows every element's specific name in a package identity, so elements A and B give
	 * "A#B#".
	 */
	public static final String PACKAGE_ELEMENT_SEPARATOR = "#";
	
	
	/**
	 * Remove the temp resource instance mapping
	 * @param res
	 * @return
	 */
	public static boolean removeRoutineResourceMapping(IResource res){
		// If res was never registered, spSig is null and removing a null key leaves the map
		// unchanged; the result is true in every case.
		String spSig = tempResourceRoutineMap.get(res);
		routineTempResourceMap.remove(spSig);
		tempResourceRoutineMap.remove(res);
		return true;
	}
	
	/**
	 * Any routine that is neither a Procedure nor a UserDefinedFunction, such as a package or
	 * module, gets the package extension.
	 */
	private static String getFileExtension(Routine routine){
		if(routine instanceof Procedure){
			return "spxmi"; //$NON-NLS-1$
		} else if(routine instanceof UserDefinedFunction){
			return "udfxmi"; //$NON-NLS-1$
		} else { 
			return "pkgxmi"; //$NON-NLS-1$
		}
	}
	

	public static IResource createTempResource(Routine sp, IConnectionProfile profile){
		String rSig = "";
		String tempFileName = "";
		// When the full identity cannot be built (no schema, no profile, or a malformed URL), a
		// name-plus-index identity is used instead: routine P at index 3 gives "P_3" and
		// "P_3.spxmi". If sp is null, rSig stays empty and null is returned.
		try{
			rSig = generateRoutineIdentity(sp, profile);
			tempFileName = sp.getSchema().getName() + ROUTINE_TEMPRESOURCE_SEPARATOR + sp.getName() + ROUTINE_TEMPRESOURCE_SEPARATOR + routineTempResourceIndex + "." + getFileExtension(sp);
		}catch(Exception e){
			if(sp != null){
				rSig = sp.getName() + ROUTINE_TEMPRESOURCE_SEPARATOR + routineTempResourceIndex;
				tempFileName = rSig + "." + getFileExtension(sp);
			}
		}
		if(rSig.equals(""))
			return null;
		
		// A routine already mapped under the same identity reuses its existing linked file, whose
		// contents are then overwritten by the save below.
		IResource res = routineTempResourceMap.get(rSig);
		
		Resource resource = null;

		IProject project = SPDUtils.getDebuggerProject();
		
		IFile ifile = null;
		
		if(res == null){

			// The backing file is created empty on disk in the debug plugin's state location, and
			// any earlier file of the same name is deleted first.
			File locationFile = DebugPlugin.getDefault().getStateLocation().toFile();
			
			String fFileName = locationFile.getPath() + File.separator + tempFileName;

			try {
				File tempFile = new File(fFileName);
				if(tempFile.exists())
					tempFile.delete();
				PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(fFileName, false)));
				out.close();
			} catch (IOException ioException) {
				ioException.printStackTrace();
			}

			IPath location = new Path(fFileName);
		    try {
		    	// The disk file is linked into the debugger project under its bare file name and
		    	// marked hidden.
		    	ifile =  project.getFile(location.lastSegment());
				ifile.createLink(location, 256, null);
				ifile.setHidden(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else {
			ifile = (IFile)res;
		}
		
		
	    ResourceSet resourceSet = new ResourceSetImpl();
	    
	    // The URI is built from the workspace path of the link, so saving writes through the link
	    // to the state-location file.
	    URI fileURI = URI.createPlatformResourceURI(ifile.getFullPath().toString());
	    
	    resource = resourceSet.createResource(fileURI);
	    
	    // deal with parameters
	    resource.getContents().add(sp);
		EList parameters = sp.getParameters();
		Iterator iterator = parameters.iterator();

		while (iterator.hasNext()) {
			Parameter parameter = (Parameter) iterator.next();

			// Array and row parameter types are given a fresh schema with the same name, and both
			// are stored as roots of this file, so the saved types refer to a schema inside the
			// same resource.
			if ((parameter.getDataType() instanceof ArrayDataType)
					|| (parameter.getDataType() instanceof RowDataType)) {
				Schema typeSchema = ModelFactory.getInstance().createSchema(
						((UserDefinedType) parameter.getDataType())
								.getSchema().getName());

				((UserDefinedType) parameter.getDataType())
						.setSchema(typeSchema);

				resource.getContents().add(parameter.getDataType());
				resource.getContents().add(typeSchema);
			}
		}
	    
	    // add schema to resource
		Schema schema = null;
		// A LUW module takes its owning schema. Dependencies are cleared on the caller's routine
		// object before the save.
		if(sp != null){
			if(sp instanceof LUWModule){
				schema = ((LUWModule)sp).getOwningSchema();
			}else{
				schema = sp.getSchema();
			}
			sp.getDependencies().clear();
			if(schema!=null)resource.getContents().add(schema);
		}
		
		Map map = new HashMap();
		try {
			resource.save(map);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Both directions are recorded only after the save has been attempted; the index is bumped
		// here as well.
		routineTempResourceMap.put(rSig, ifile);
		tempResourceRoutineMap.put(ifile, rSig);
		
		routineTempResourceIndex += 1;
		return ifile;
	}
	
	/**
	 * Returns false only when the file does not belong to the debugger project, compared by full
	 * path string. Otherwise it deletes the disk file at the link's raw location, the workspace
	 * link and both mappings. Any exception is printed and true is still returned.
	 */
	public static boolean clearTempResource(IResource file){

		IProject project = SPDUtils.getDebuggerProject();
		
		IFile ifile = null;

		IProject originalPro = file.getProject();
		
		// Not opened sp IFile
		if(!originalPro.getFullPath().toString().equals(project.getFullPath().toString()))
			return false;
		
		try {
			ifile =  project.getFile(file.getProjectRelativePath());
	
			IPath locationStr = ifile.getRawLocation();
			File rFile = new File(locationStr.toOSString());
			if (rFile.exists()){
				rFile.delete();
			}
			ifile.delete(true, null);
			
			removeRoutineResourceMapping(file);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	
	/**
	 * Seek signature for routine which has been opened.
	 * 
	 * @param resource
	 * @throws Exception 
	 */
	public static String createRoutineIdentityByIResource(IResource resource) throws Exception {
		// Returns an empty string when no info is registered for the resource's path. Otherwise
		// the stored routine and connection are passed on, and the connection may be null.
		String rSig = "";
		Map<String, Object> info = getRoutineProfileByResource(resource);
		if (info != null) {
			ConnectionInfo conn = (ConnectionInfo) info.get(CONNECTION_KEY);
			Routine routine = (Routine) info.get(ROUTINE_KEY);

			rSig = generateRoutineIdentity(routine, conn);
		}
		return rSig;
	}

	/**
	 * Seek signature for routine which has been opened.
	 * 
	 * @param marker
	 * @throws Exception 
	 */
	public static String createRoutineIdentityByIMarker(IMarker marker) throws Exception {
		String rSig = "";
		IResource resource = marker.getResource();

		rSig = createRoutineIdentityByIResource(resource);
		return rSig;
	}

	/**
	 * Seek signature for routine with ConnectionInfo, Routine the EMF Object.
	 * 
	 * @param sp
	 * @param conn
	 * @return
	 * @throws Exception 
	 */
	public static String generateRoutineIdentity(Routine sp, ConnectionInfo conn) throws Exception {
		// The name_creationTS fallback is used when there is no connection or when the
		// profile-based identity is empty. Exceptions from the profile overload, such as a missing
		// schema, propagate.
		String result = sp.getName() + "_" + sp.getCreationTS();
		if (conn != null) {
			IConnectionProfile profile = conn.getConnectionProfile();
			result = generateRoutineIdentity(sp, profile);
		}
		if(result == null || result.equals("")){
			result = sp.getName() + "_" + sp.getCreationTS();
		}
		return result;
	}

	/**
	 * Seek signature for routine with Connectioin profile, Routine the EMF
	 * Object.
	 * 
	 * @param sp
	 * @param profile
	 * @throws Exception 
	 */
	private static String generateRoutineIdentity(Routine sp, IConnectionProfile profile) throws Exception {
		// Both the schema and the profile are required, because the identity embeds the schema
		// name and database address.
		if(sp == null || sp.getSchema() == null){
			throw new Exception("Can't get schema, maybe not deploy yet.");

		}
		if(profile == null){
			throw new Exception("Can't get connection infomation, maybe not deploy yet.");
		}
		
		StringBuffer rSigBuffer = new StringBuffer();

		String url = SQLXDBUtils.getURL(profile);

		String[] subStrs = url.split(":");

		if (subStrs.length < 4)
			throw new Exception("Connection information is not correct, please check you connection information.");

		String host = subStrs[2].substring(2);

		String[] attrs = subStrs[3].split("/");

		String port = attrs[0];

		String dbName = attrs[1];

		rSigBuffer.append(host).append(ROUTINE_SIGNATURE_SEPARATOR).
				   append(port).append(ROUTINE_SIGNATURE_SEPARATOR).append(dbName).
				   append(ROUTINE_SIGNATURE_SEPARATOR);

		String moduleName = getModuleName(sp);

		String type = RoutinesUtility.getRoutineType(sp);

		// The type name becomes a code. Procedures and functions that carry a module name get the
		// module variants -2 and -3, and unrecognised types fall back to procedure code 0.
		if (type.equals("STORED_PROCEDURE")) {
			type = TYPE_PROCEDURE;
			if (moduleName != null && moduleName.length() > 0) {
				type = TYPE_MODULE_SP;
			}
		} else if (type.equals("UDF")) {
			type = TYPE_FUNCTION;
			if (moduleName != null && moduleName.length() > 0) {
				type = TYPE_MODULE_UDF;
			}
		} else if (type.equals("TRIGGER")) {
			type = TYPE_TRIGGER;
		} else if (type.equals("PLSQL_PACKAGE")) {
			type = TYPE_PLSQL_PACKAGE;
		} else {
			type = TYPE_PROCEDURE;
		}

		rSigBuffer.append(type).append(ROUTINE_SIGNATURE_SEPARATOR);

		rSigBuffer.append(sp.getSchema().getName()).append(ROUTINE_SIGNATURE_SEPARATOR);
		
		// The package and module segments are appended only when non-empty, so the number of
		// fields varies. A plain procedure gives dbhost|50000|SAMPLE|0|S|SPECNAME|<millis>.
		String packName = RoutinesUtility.getPackageModuleName(sp);
		
		if(packName != null && !packName.equals("")){
			rSigBuffer.append(packName).append(ROUTINE_SIGNATURE_SEPARATOR);
		}

		if (moduleName != null && moduleName.length() > 0) {
			rSigBuffer.append(moduleName).append(ROUTINE_SIGNATURE_SEPARATOR);
		}
		
		String specificOrParam = attachSpecificOrParameters(sp);
		// The separator after the specific-name part is always added, even when no time value
		// follows.
		rSigBuffer.append(specificOrParam).append(ROUTINE_SIGNATURE_SEPARATOR);

		String lastTime = sp.getLastAlteredTS();
		String transferTimeFormat = getTimeStr(lastTime);

		if(transferTimeFormat != null && !transferTimeFormat.equals(""))
			rSigBuffer.append(transferTimeFormat);

		return rSigBuffer.toString();
	}

	/**
	 * Converts a timestamp shaped like yyyy-MM-dd-HH.mm.ss followed by at least three fraction
	 * digits into epoch milliseconds. It keeps the first 23 characters, puts a space at position
	 * 10, turns any colons into dots and parses strictly in the default time zone. Shorter input
	 * is returned unchanged, and a null input becomes "null" through StringBuffer.append. On a
	 * parse failure the error is logged and an empty string is returned.
	 */
	private static String getTimeStr(String lastTime) {
		StringBuffer result = new StringBuffer();
		try {
			if(lastTime != null && lastTime.length() >= 23){
				String timeStr = lastTime.substring(0, 10) + " " + lastTime.substring(11, 23);
				String newStr = timeStr.replaceAll(":", ".");

				DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss.SSS");
				dateFormat.setLenient(false);
				Date timeDate = dateFormat.parse(newStr);
				Long lastAlertedTSLong = timeDate.getTime();
				
				result.append(lastAlertedTSLong);
			}else{
				result.append(lastTime);
			}
			
		} catch (Exception e) {
			SPDUtils.logError(e);
		}
		return result.toString();
	}

	private static String attachSpecificOrParameters(Routine sp){
		String result = "";
		
		// For an Oracle package the identity is the concatenated specific names of its elements,
		// skipping null or empty ones. If none remain, the routine's own specific name or
		// signature is used instead.
		if(sp instanceof OraclePackage){
			EList elements = ((OraclePackage)sp).getPackageElements();
			
			for(int i=0; i<elements.size(); i++){
				Routine routElement = (Routine)elements.get(i);
				if(routElement == null || routElement.getSpecificName() == null || routElement.getSpecificName().equals("")){
					continue;
				}
				result += (routElement.getSpecificName() + PACKAGE_ELEMENT_SEPARATOR);
			}
			
			if(result.length() > 0){
				return result;
			}
		}
		
		String specificName = sp.getSpecificName();
		StringBuffer routineNameWithParameters = new StringBuffer();

		routineNameWithParameters.append(sp.getName());

		String inStr = "(";
		EList inParams = sp.getInputParameters();
		EList outParams = sp.getOutputParameters();
		EList params = sp.getParameters();
		
		// Counts down across all parameters so that commas fall only between items. For IN a INT
		// and OUT b INT the count goes 2, then 1 (comma), then 0 (no comma), giving P(IN a INT,OUT
		// b INT).
		int paraCount = params.size();

		for (int i = 0; i < inParams.size(); i++) {

			ParameterImpl para = (ParameterImpl) inParams.get(i);

			inStr += ("IN " + para.getName() + " " + para.getDataType().getName());
	
			paraCount--;

			if (paraCount > 0) {
				inStr += ",";
			}

		}

		String outStr = "";

		for (int i = 0; i < outParams.size(); i++) {

			ParameterImpl para = (ParameterImpl) outParams.get(i);

			outStr += ("OUT " + para.getName() + " " + para.getDataType().getName());

			paraCount--;

			if (paraCount > 0) {
				outStr += ",";
			}

		}

		outStr += ")";

		routineNameWithParameters.append(inStr + outStr);

		// The specific name takes precedence, and the built name-with-parameters is used only when
		// it is null or empty.
		if (specificName != null && specificName.length() != 0) {
			result = specificName;
		} else {
			result = routineNameWithParameters.toString();
		}
		
		return result;
	}
	/**
	 * Add routine and connection ConnectionInfo instance(they must have some
	 * relation) to openedroutineprofileinfo.
	 * 
	 * @param resource
	 * @param rout
	 * @param profile
	 */
	public static boolean addRoutineProfileInfo(IResource resource, Routine rout,
			IConnectionProfile profile) {

		// Recreates the map in case it is null, so the put below cannot fail on a missing map.
		if (openedRoutineProfileInfo == null) {
			openedRoutineProfileInfo = new HashMap<IPath, Map<String, Object>>();
		}
		
		// With no resource given, the routine's EMF resource file URI is resolved to a workspace
		// file. If that lookup throws, true is returned without registering anything.
		if(resource == null){
			Resource res = rout.eResource();
			if(res != null && res.getURI() != null && res.getURI().toFileString() != null){
				try{
					resource = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(res.getURI().toFileString()));
				}catch(Exception e){
					return true;
				}
			}
		}
		if(resource == null){
			return false;
		}
		
		ConnectionInfo connInfo = null;

		if(profile!=null){
			connInfo = ConnectionProfileUtility.getConnectionInfo(profile);
		}

		IPath path = resource.getFullPath();

		// Only get value when there is the same file path
		Map<String, Object> existed = new HashMap<String, Object>();
		existed = getRoutineProfileByPath(path);
		if (existed != null && connInfo == null) {
			connInfo = (ConnectionInfo) existed.get(CONNECTION_KEY);
		}

		Map<String, Object> info = new HashMap<String, Object>();
		
		info.put(ROUTINE_KEY, rout);

		info.put(CONNECTION_KEY, connInfo);

		// Any earlier entry for this path is replaced by the new routine and connection pair.
		openedRoutineProfileInfo.put(path, info);

		return true;
	}

	/**
	 * Remove routine and connectionInfo by path
	 * 
	 * @param path
	 */
	public static boolean removeRoutineProfileByPath(IPath path) {
		// Returns true in every case, including a null path or a path that was never registered.
		if (openedRoutineProfileInfo == null) {
			return true;
		}
		if (path == null) {
			return true;
		}
		if (openedRoutineProfileInfo.containsKey(path)) {
			openedRoutineProfileInfo.remove(path);
		}
		return true;
	}

	/**
	 * Get routine info by path
	 * 
	 * @param path
	 * @return Map<String, Object>
	 */
	public static Map<String, Object> getRoutineProfileByPath(IPath path) {
		// Returns null when the path has not been registered through addRoutineProfileInfo.
		Map<String, Object> result = openedRoutineProfileInfo.get(path);

		return result;
	}
	
	/**
	 * Get routine info by IMarker
	 * 
	 * @param marker
	 * @return
	 */
	public static Map<String, Object> getRoutineProfileByMarker(IMarker marker) {
		IPath path = marker.getResource().getFullPath();
		return getRoutineProfileByPath(path);
	}

	/**
	 * Get routine info by IResource
	 * 
	 * @param resource
	 * @return
	 */
	public static Map<String, Object> getRoutineProfileByResource(IResource resource) {
		if(resource == null) return null;
		IPath path = resource.getFullPath();
		return getRoutineProfileByPath(path);
	}

	/**
	 * Get connectionprofile by file.
	 * 
	 * @param resource
	 * @return
	 */
	public static IConnectionProfile getProfileByIResource(IResource resource) {
		IConnectionProfile profile = null;
		ConnectionInfo conn = null;
		// Unlike getRoutineProfileByResource, there is no null check, so the resource must be
		// non-null. The literal key matches CONNECTION_KEY.
		IPath path = resource.getFullPath();
		Map<String, Object> result = getRoutineProfileByPath(path);
		if (result != null) {
			conn = (ConnectionInfo) result.get("connection");//$NON-NLS-1$
		}
		if (conn != null) {
			profile = conn.getConnectionProfile();
		}
		return profile;
	}

	/**
	 * Get the module name from an EAnnotation, if exists.
	 * 
	 * @param sp
	 * 
	 * @return The module name, or an empty string if no module has been
	 *         defined.
	 */
	protected static String getModuleName(Routine sp) {
		// Returns an empty string when the annotation is absent, but the detail lookup itself may
		// return null, which is why callers test for both null and empty.
		EAnnotation annotation = sp.getEAnnotation("moduleOptions"); //$NON-NLS-1$
		if (annotation == null) {
			return ""; //$NON-NLS-1$
		}

		String moduleName = sp.getEAnnotationDetail(annotation, "modulename"); //$NON-NLS-1$

		return moduleName;
	}

}
