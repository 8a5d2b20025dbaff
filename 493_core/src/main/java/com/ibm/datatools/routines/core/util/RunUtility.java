package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExecution;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsFactory;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.models.oracle.OraclePackageElement;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * Utility Clas for deploy and routine
 * 
 */
@SuppressWarnings("all")
public class RunUtility {

	public static final int LOB_FIELD_SIZE = 20;

	public static final int PARM_LOB_FIELD_SIZE = 30;

	public static final int LOB_CONVERT_SIZE = 100;

	public static final int LOB_DEFAULT_SIZE = 20;


	/**
	 * Dialog settings section holding the remember-my-values flag
	 */
	protected final static String REMEMBER_VALUES_SETTINGS_SECTION_NAME = "com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingsVarsPanel"; //$NON-NLS-1$

	protected final static String REMEMBER_MY_VALUES_KEY = "RememberMyValue"; //$NON-NLS-1$

	protected static IDialogSettings rememberDialogSettings = null;

	protected final static String ROUTINE_PARAMETER_SETTINGS_SECTION_NAME = "RoutineParameter"; //$NON-NLS-1$

	protected final static String ROUTINE_PARAMETER_SETTINGS_FILE_NAME = "RoutineParameter.xml"; //$NON-NLS-1$

	protected final static String ROUTINE_PARAMETER_SETTINGS_DIR_NAME = ".meta"; //$NON-NLS-1$
	
	// Key Prefix for RunOptions stored within parameter file
	public static final String RunOptionsKeyPrefix = "RunOptions."; //$NON-NLS-1$

	/**
	 * Fixed capacity map, evicting the eldest inserted entry
	 */
	@SuppressWarnings("serial")
	protected static HashMap<String,ParameterDialogSettings> routineSettingsMap = new LinkedHashMap<String,ParameterDialogSettings>() {
		private static final int MAX_ENTRIES = 20;
		protected boolean removeEldestEntry(Map.Entry<String,ParameterDialogSettings> eldest) {
			return size() > MAX_ENTRIES;
		}
	};
	
	
	/**
	 * Get the DB2RoutineRun for routine
	 * @param rt Routine
	 * @return DB2RoutineRun
	 */
	public static DB2RoutineRun getDB2RoutineRun(final Routine rt) {
		// A routine that is not a DB2Routine gets a fresh, unattached run on every call, with pre
		// and post steps off and auto-commit taken from the preference store.
		if (!(rt instanceof DB2Routine)) {
			final DB2RoutineRun run = DB2RoutineExtensionsFactory.eINSTANCE.createDB2RoutineRun();
			run.setAutoCommit(
					RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_COMMIT_RUN")); //$NON-NLS-1$
			run.setEnablePre(false);
			run.setEnablePost(false);
			return run;
		}
		// DB2 routines reuse the run stored in their model; a "Default" profile is created through
		// ModelFactory only when none exists yet.
		final DB2RoutineRun run = ModelUtil.getDB2RoutineRun((DB2Routine) rt);
		if (run == null) {
			final ModelFactory mf = ModelFactory.getInstance();
			final DB2RoutineRun aRun = mf.createDB2RoutineRun((DB2Routine) rt);
			aRun.setName("Default"); //$NON-NLS-1$
			aRun.setDescription("Default run settings profile"); //$NON-NLS-1$
			aRun.setAutoCommit(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_COMMIT_RUN")); //$NON-NLS-1$
			return aRun;
		}
		return run;
	}

	/**
	 * Get the pre execution for RoutineRun
	 * @param run RoutineRun
	 * @return DB2RoutineExecution
	 */
	public static DB2RoutineExecution getPreExecution(final DB2RoutineRun run) {
		final List exeList = run.getPreExecution();
		if (exeList.isEmpty()) {
			final ModelFactory mf = ModelFactory.getInstance();
			final DB2RoutineExecution exe = mf.createPreExecution(run);
			exe.setStatement(""); //$NON-NLS-1$
			return exe;
		}
		return (DB2RoutineExecution) exeList.get(0);
	}

	/**
	 * Get the post execution for script run
	 * @param run DB2RoutineRun
	 * @return DB2RoutineExecution
	 */
	public static DB2RoutineExecution getPostExecution(final DB2RoutineRun run) {
		final List exeList = run.getPostExecution();
		if (exeList.isEmpty()) {
			final ModelFactory mf = ModelFactory.getInstance();
			final DB2RoutineExecution exe = mf.createPostExecution(run);
			exe.setStatement(""); //$NON-NLS-1$
			return exe;
		}
		return (DB2RoutineExecution) exeList.get(0);
	}

	/**
	 * Find the pre execution for RoutineRun
	 * @param run RoutineRun
	 * @return DB2RoutineExecution
	 */
	public static DB2RoutineExecution findPreExecution(final DB2RoutineRun run) {
		final List exeList = run.getPreExecution();
		if (exeList.isEmpty()) {
			return null;
		}
		return (DB2RoutineExecution) exeList.get(0);
	}

	/**
	 * Find the post execution for RoutineRun
	 * @param run RoutineRun
	 * @return DB2RoutineExecution
	 */
	public static DB2RoutineExecution findPostExecution(final DB2RoutineRun run) {
		final List exeList = run.getPostExecution();
		if (exeList.isEmpty()) {
			return null;
		}
		return (DB2RoutineExecution) exeList.get(0);
	}

	/**
	 * Check if parm type is LOB
	 */
	public static boolean isLOB(final int sqlType) {
		// Only the four codes listed count as LOB; any other value is false.
		if (sqlType != 8 && sqlType != 2 && sqlType != 0
				&& sqlType != 1) {
			return (false);
		}
		return (true);
	}

	/**
	 * Convert DB2 timestamp to JDBC timestamp
	 * DB2 format: yyyy-mm-dd-hh.mm.ss.uuuuuu
	 * JDBC format: yyyy-mm-dd hh:mm:ss.nnn
	 * @param db2str
	 * @return
	 */
	public static String convertToJDBCFormat(final String db2Str) {
		// Pads a short DB2 timestamp one field at a time until it is 26 characters, then rebuilds
		// it in JDBC layout, e.g. "yyyy-mm-dd-hh.mm.ss.uuuuuu" becomes "yyyy-mm-dd
		// hh:mm:ss.uuuuuu000".
		String orgValue = db2Str;
		while (orgValue.length() < 26) {
			final String fixed = fixDB2Format(orgValue);
			orgValue = !fixed.equals(orgValue) ? fixed : orgValue + (orgValue.length() == 19 ? "." : "0"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		final StringBuffer sb = new StringBuffer(29);
		sb.append(orgValue.substring(0, 10))
		.append(" ") //$NON-NLS-1$
		.append(orgValue.substring(11, 13))
		.append(":") //$NON-NLS-1$
		.append(orgValue.substring(14, 16))
		.append(":") //$NON-NLS-1$
		.append(orgValue.substring(17))
		.append("000"); //$NON-NLS-1$
		return sb.toString();
	}

	/**
	 * Each call inserts a single '0' in front of the first one-digit field it finds (month, then
	 * day, then hour), shifting the rest right by one. When no such field is found, the input is
	 * returned unchanged.
	 */
	private static String fixDB2Format(final String s) {
		final StringBuffer sb = new StringBuffer(26);
		char c = s.charAt(7);
		// In full form position 7 is the '-' after the month; any other char means the month has
		// one digit, so a '0' goes in at position 5.
		if (c != '-') {
			sb.append(s.substring(0, 5)).append(0).append(s.substring(5));
		}
		else {
			c = s.charAt(10);
			// With the month fixed, position 10 must be the '-' after the day, otherwise the day
			// gets its leading zero at position 8.
			if (c != '-') {
				sb.append(s.substring(0, 8)).append(0).append(s.substring(8));
			}
			else {
				c = s.charAt(13);
				// Position 13 must be the '.' after the hour, otherwise the hour gets its leading
				// zero at position 11.
				if (c != '.') {
					sb.append(s.substring(0, 11)).append(0).append(s.substring(11));
				}
				else {
					return s;
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Convert JDBC timestamp to DB2 timestamp
	 * DB2 format: yyyy-mm-dd-hh.mm.ss.uuuuuu
	 * JDBC format: yyyy-mm-dd hh:mm:ss.nnn
	 * @param jdbcStr
	 * @return
	 */
	public static String convertToDB2Format(final String jdbcStr) {
		String orgValue = jdbcStr;
		final StringBuffer sb = new StringBuffer(26);

		// A string without ':' is taken to be DB2 format already and is returned as is.
		if (isDB2Format(orgValue)) {
			sb.append(orgValue);
			return sb.toString();
		}
		final int len = orgValue.length();
		// Pads the fractional part to six digits before slicing. The pad length is 6 minus (len -
		// 20), so a 23-char "yyyy-mm-dd hh:mm:ss.nnn" gains "000" and becomes 26 chars. Input
		// shorter than 20 chars makes substring throw.
		if (orgValue.length() <= 26) {
			final String zeroStr = "000000"; //$NON-NLS-1$
			final String s = new String(jdbcStr);
			orgValue = s + zeroStr.substring(len - 20);
		}
		sb.append(orgValue.substring(0, 10))
		.append("-") //$NON-NLS-1$
		.append(orgValue.substring(11, 13))
		.append(".") //$NON-NLS-1$
		.append(orgValue.substring(14, 16))
		.append(".") //$NON-NLS-1$
		.append(orgValue.substring(17, 26));
		return sb.toString();
	}

	/**
	 * Only the presence of ':' decides the format; no other character is checked.
	 */
	private static boolean isDB2Format(final String s) {
		final int index = s.indexOf(":"); //$NON-NLS-1$
		if (index == -1) {
			return (true);
		}
		else {
			return (false);
		}
	}

	
	/**
	 * Get member type of the parameter's type
	 * @param rlParm Parameter
	 * @return
	 */
	public static DataType getMemberType(final Parameter rlParm) {
		DataType thisParmType = null;
		final DataType tmp_rdbType = rlParm.getDataType();
		if (tmp_rdbType != null) {
			if (tmp_rdbType instanceof PredefinedDataType) {
				thisParmType = (PredefinedDataType) tmp_rdbType;
			}
			else {
				if (tmp_rdbType instanceof DistinctUserDefinedType) {
					final DistinctUserDefinedType tmp_parmUDT = (DistinctUserDefinedType) tmp_rdbType;
					thisParmType = tmp_parmUDT.getPredefinedRepresentation();
				}
				// Gives a nameless predefined representation the UDT's name. This changes the
				// shared representation object, not a copy.
				if (thisParmType != null && thisParmType.getName() == null) {
					thisParmType.setName(tmp_rdbType.getName());
				}
				else {
					if (thisParmType == null) {
						thisParmType = tmp_rdbType;
					}
				}
			}
		}
		return thisParmType;
	}


	public static int getMaximumRows() {
		final int maximumRows = -1;
		return maximumRows;
	}

	public static int getFieldLength() {
		final int fieldLength = -1;
		return fieldLength;
	}

	public static boolean getBuildBeforeRun() {
		final boolean build = false;
		return build;
	}


	/**
	 * Convert byte[] to string
	 * 
	 * @param aBytes
	 * @param size
	 * @return
	 */
	public static String convertByteToHexString(final byte[] aBytes, final int size) {
		final StringBuffer sb = new StringBuffer(aBytes.length * 2);
		final int len = aBytes.length;
		if (aBytes.length == 0) {
			return (""); //$NON-NLS-1$
		}
		// A negative size, or one beyond the array, means the whole array is converted.
		final int max = (size > len || size < 0) ? len : size;
		for (int i = 0; i < max; i++) {
			// Integer.toHexString sign-extends negative bytes (-1 gives "ffffffff"), so only the
			// last two digits are kept. Example: {0x0A, -1} gives "0AFF".
			final String s = Integer.toHexString(aBytes[i]);
			if (s.length() < 2) {
				sb.append("0"); //$NON-NLS-1$
				sb.append(Utility.toUpperCase(s));
			}
			else {
				if (s.length() == 2) {
					sb.append(Utility.toUpperCase(s));
				}
				else {	// > 2
					sb.append(Utility.toUpperCase(s.substring(s.length() - 2)));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Load the latest version of the cached routine
	 * 
	 * @parm Routine cached routine
	 * @return Routine from disk or original
	 */
	public static Routine getCurrentCachedRoutine(final Routine routine) {
		IFile file = null;
		Routine rt = routine;
		final Resource res = routine.eResource();
		if (res != null) {
			final String resourcePath = EMFUtilities2.getResourcePath(res);
			if (resourcePath != null && !resourcePath.equals("")) { //$NON-NLS-1$
				file = EMFUtilities2.getWorkspaceRoot().getFile(new Path(resourcePath));
			}
		}
		if (file != null) {
			try {
				rt = RoutinePersistence.loadDB2Routine(file);
				if (rt == null) {
					rt = routine;
				}
			}
			catch (final RuntimeException ex) {
			}
		}
		return rt;
	}

	/**
	 * Filter out output parms.
	 * 
	 * @param rParams
	 * @return
	 */
	public static EList<Parameter> getInputParamaters(
			final EList<Parameter> rParams) {
		BasicEList list = null;
		if (rParams != null) {
			list = new BasicEList();
			for (int i = 0; i < rParams.size(); i++) {
				final Parameter param = (Parameter) rParams.get(i);
				if (param.getMode().getValue() != 1) {
					list.add(param);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * Get the name of the parameters file for a given routine
	 * @param routine - routine to use for retrieving file name
	 * @return file path to the file to use for parameters
	 */
	public static String getParameterFileName(Routine routine) {
		// Without a project, the routine's getPackage method is called via reflection, if it has
		// one, and the project is resolved from that container. Reflection failures just leave the
		// project null.
		IProject project = ProjectHelper.getProject(routine);
		
		Object container = null;
		if (project == null){
			Class routineClass = routine.getClass();

			try {
			    Method m =  routineClass.getMethod("getPackage", null); //$NON-NLS-1$
			    // Try to obtain package of Sproc
			    try {
					container = m.invoke(routine, null);
					if(container != null && container instanceof Routine){
						// Use Package to resolve Project
						project = ProjectHelper.getProject((Routine)container);
					}
				} catch (IllegalArgumentException e) {
				} catch (IllegalAccessException e) {
				} catch (InvocationTargetException e) {
				}
			} catch (SecurityException e) {
			} catch (NoSuchMethodException e) {
			}
		}
		if (project != null) {
			// Project routines keep their values in "<project>/.meta/RoutineParameter.xml"; the
			// directory is created here as a side effect.
			final IPath path = project.getLocation().append(ROUTINE_PARAMETER_SETTINGS_DIR_NAME);
			if (!path.toFile().isDirectory()) {
				path.toFile().mkdir();
			}
			return path.append(ROUTINE_PARAMETER_SETTINGS_FILE_NAME).toOSString();
		}
		
		// Special handling for routine harness since it does not belong to a project
		ConnectionInfo info = DatabaseResolver.determineConnectionInfo(routine);
		if(info == null && container != null && container instanceof Routine){
			info = DatabaseResolver.determineConnectionInfo((Routine)container);
		}
		String connection = ""; //$NON-NLS-1$
		if(info != null){
			connection = ((org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo) info).getDatabaseName();
		}
		final IPath path = RoutinesCorePlugin.getDefault().getStateLocation().append(connection);
		if (!path.toFile().isDirectory()) {
			path.toFile().mkdir();
		}
		return path.append(ROUTINE_PARAMETER_SETTINGS_FILE_NAME).toOSString();
	}


	/**
	 * Save parameters into the routine's parameter file, in a section named after the routine
	 */
	@Deprecated
	public static void saveParameter(final Routine runRoutine) {

		// Works on the cached settings for this file. When none are cached, saveParameters and
		// removeParameters load a fresh copy from disk, but the null entry is what gets put back
		// into the map.
		String fileName = getParameterFileName(runRoutine);
		
		// use local copy of settings
		@SuppressWarnings("deprecation")
		final ParameterDialogSettings routineSettings = routineSettingsMap.get(fileName);

		// When remembering is on, values come from ModelTracker and are written to disk. Otherwise
		// the tracked values are dropped and the routine's section may be removed from the file.
		if (isValuePersisted()) {
			final Properties runOptions = ModelTracker.getRoutineRunOptions(runRoutine);
			saveParameters(runRoutine, ModelTracker.getRoutineRunInputParmList(runRoutine), fileName, null, routineSettings, runOptions, isValuePersisted());
		}
		else {
			final EList<Parameter> parmList = ModelTracker.getRoutineRunInputParmList(runRoutine);
			if (parmList != null) {
				for (int i = 0; i < parmList.size(); i++) {
					final Parameter param = (Parameter) parmList.get(i);
					ModelTracker.removeParmValue(param);
				}
			}
			removeParameters(runRoutine, ModelTracker.getRoutineRunInputParmList(runRoutine), fileName, routineSettings);
			ModelTracker.removeRoutineRunInputParmList(runRoutine);
		}

		// update map with settings
		routineSettingsMap.put(fileName,routineSettings);
	}


	/**
	 * Save routine run options into the routine's parameter file
	 * @param runRoutine
	 * @param runOptions
	 */
	public static void saveRunOptions(final Routine runRoutine, IRunOptions runOptions) {

		String fileName = getParameterFileName(runRoutine);
		
		// use local copy of settings
		ParameterDialogSettings routineSettings = routineSettingsMap.get(fileName);
		saveRunOptions(runRoutine, runOptions, fileName, routineSettings);

		// update map with settings
		routineSettingsMap.put(fileName,routineSettings);
	}


	/**
	 * Save the parameters with the user-supplied values.
	 * 
	 * @param runRoutine - the sproc that is being run
	 * @param parms - the inputs for the sproc
	 * @param inputValues - the values for the inputs
	 * @param fileName - the name of the file where the values will be saved
	 */
	public static void saveExportParameters(final Routine runRoutine, EList<Parameter> parms, String[] inputValues, String fileName) {
		// Needs one value for each parameter; fewer values abort without writing anything.
		if(parms == null || inputValues == null) return;
		if(inputValues.length < parms.size()){
			return;
		}
		
		// Always starts from the file on disk and does not touch the shared cache, so cached
		// settings for this file may no longer match the disk.
		ParameterDialogSettings routineSettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
		loadParameterFile(routineSettings, fileName);
		IParameterDialogSettings section = routineSettings.getSection(runRoutine.getName());
		if (section == null) {
			section = new ParameterDialogSettings(runRoutine.getName());
			routineSettings.addSection(section);
		}

		if (parms != null) {
			final Iterator<Parameter> it = parms.iterator();
			int index = 0;
			final Boolean isParmFunction = new Boolean(false);
			while (it.hasNext()) {
				final Parameter parm = (Parameter) it.next();
				// value is given in inputValues
				final String value = inputValues[index];

				// Each parameter is stored as {type name, value, "false"}. The loaders compare
				// element 0 and read element 1 as the value.
				section.put(parm.getName(), new String[] {parm.getDataType().getName(), value, isParmFunction.toString()});
				index++;
			}
			try {
				routineSettings.save(fileName);
			}
			catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Save parameters into the parameter file, in a section named after the routine
	 */
	@Deprecated
	public static void saveParameters(final Routine runRoutine, EList<Parameter> parms, String fileName, String[] inputValues, ParameterDialogSettings routineSettings, final Properties runOptions, final boolean saveInFile) {
		// When inputValues is given, it is used by position and must be at least as long as parms.
		if (parms != null && inputValues != null) {
			if (inputValues.length < parms.size()) {
				return;
			}
		}
		if (routineSettings == null) {
			routineSettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
			loadParameterFile(routineSettings, fileName);
		}
		IParameterDialogSettings section = routineSettings.getSection(runRoutine.getName());
		if (section == null) {
			section = new ParameterDialogSettings(runRoutine.getName());
			routineSettings.addSection(section);
		}
		if (parms != null) {
			final Iterator<Parameter> it = parms.iterator();
			int index = 0;
			String value;
			Boolean isParmFunction = new Boolean(false);
			while (it.hasNext()) {
				final Parameter parm = (Parameter) it.next();
				if (inputValues != null) {
					value = inputValues[index];
				}
				else {
					// Without explicit values, the ones tracked in ModelTracker are used; a
					// missing entry is stored as a null value.
					final ParameterValue parameterValue = ModelTracker.getParmValue(parm);
					if (parameterValue != null) {
						value = parameterValue.getInString();
						isParmFunction = parameterValue.isParamAFunction();
					}
					else {
						value = null;
						isParmFunction = new Boolean(false);
					}
				}
				section.put(parm.getName(), new String[] {parm.getDataType().getName(), value, isParmFunction.toString()});
				index++;
			}
		}
		// Add run options
		if (runOptions != null) {
			// Run options share the routine section with parameter values; the "RunOptions."
			// prefix keeps the two apart when they are read back.
			for (Iterator<Object> iterator = runOptions.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				section.put(RunOptionsKeyPrefix + key, runOptions.getProperty(key));
			}
		}
		
		// When saveInFile is false, only the in-memory settings are updated.
		if(saveInFile){
			try {
				routineSettings.save(fileName);
			}
			catch (final IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Save run options into the parameter file, in a section named after the routine
	 * and a subsection named with the mangled routine name
	 * @param runRoutine
	 * @param runOptions
	 * @param fileName
	 * @param routineSettings
	 */
	protected static void saveRunOptions(final Routine runRoutine, IRunOptions runOptions, String fileName, ParameterDialogSettings routineSettings) {
		if (routineSettings == null) {
			routineSettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
			loadParameterFile(routineSettings, fileName);
		}
		
		// Pick up Routine name
		IParameterDialogSettings rtnSection = routineSettings.getSection(runRoutine.getName());
		if (rtnSection == null) {
			// Create a new section for this routine
			rtnSection = new ParameterDialogSettings(runRoutine.getName());
			routineSettings.addSection(rtnSection);
		}
		
		// Create clean section name with mangled name
		String mangledName = getMangledName(runRoutine, runOptions.getParameters());
		IParameterDialogSettings qualifiedRtnSection = rtnSection.getSection(mangledName);
		if (qualifiedRtnSection == null) {
			// Create a new section for this "clean routine"
			qualifiedRtnSection = new ParameterDialogSettings(mangledName);
			rtnSection.addSection(qualifiedRtnSection);
		}
		
		String value;
		Boolean isParmFunction = new Boolean(false);
		EList<Parameter> inputParmList = getInputParamaters(runOptions.getParameters());
		for (final Parameter parm : inputParmList) {
			final ParameterValue parameterValue = runOptions.getParmValue(parm);
			if (parameterValue != null) {
				value = parameterValue.getInString();
				isParmFunction = parameterValue.isParamAFunction();
			}
			else {
				value = null;
				isParmFunction = new Boolean(false);
			}

			qualifiedRtnSection.put(parm.getName(), new String[] {parm.getDataType().getName(), value, isParmFunction.toString()});
		}

		// Add run options
		Properties runOptionsProps = runOptions.getAsProperties();
		if (runOptions != null) {
			for (Iterator<Object> iterator = runOptionsProps.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				qualifiedRtnSection.put(RunOptionsKeyPrefix + key, runOptionsProps.getProperty(key));
			}
		}

		try {
			routineSettings.save(fileName);
		}
		catch (final IOException e) {
			RoutinesCorePlugin.getDefault().writeLog(IStatus.ERROR, 0, "Error saving runOptions for routine: " + runRoutine.getName(), e); //$NON-NLS-1$
		}
	}
	
	/**
	 * Deletes the whole routine section, but only when its item count equals the number of
	 * parameters passed. Nothing is removed when parms is null.
	 */
	public static void removeParameters(final Routine runRoutine, EList<Parameter> parms, String fileName, ParameterDialogSettings routineSettings) {
		if (routineSettings == null) {
			routineSettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
			loadParameterFile(routineSettings, fileName);
		}
		final IParameterDialogSettings section = routineSettings.getSection(runRoutine.getName());
		if ((section!=null) && (parms != null) && (section.getArrayItems().keySet().size()==parms.size())) {
			routineSettings.removeSection(section);
			try {
				routineSettings.save(fileName);
			}
			catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Load parameters from a file, or import file
	 */
	@Deprecated
	public static void loadImportParameters(final Routine runRoutine, EList<Parameter> parms, String fileName, HashMap<Integer, String[]> incompatible) {
		ParameterDialogSettings routineSettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
		loadParameterFile(routineSettings, fileName);
		if (parms != null) {
			final Iterator<Parameter> it = parms.iterator();
			IParameterDialogSettings section = null;
			// With an empty parameter list nothing is read. A file without this routine's section
			// also ends the load with no change.
			if (it.hasNext()){
				section = routineSettings.getSection(runRoutine.getName());
				if (section == null) {
					return;
				}
			}
			int index = 0;
			while (it.hasNext()) {
				final Parameter parm = (Parameter) it.next();
				final String[] loadParmData = section.getArray(parm.getName());
				if (loadParmData == null) {
					index++;
					continue;
				}
				// A stored type that does not match the current type by name, ignoring case, is
				// not applied. Instead, incompatible gets an entry at that position: {current
				// type, stored type, stored value}.
				if (!(parm.getDataType().getName().equalsIgnoreCase(loadParmData[0]))) {
					incompatible.put(index, new String[]{parm.getDataType().getName(),loadParmData[0], loadParmData[1]});
				}
				else {
					final ParameterValue pv = new ParameterValue(section.getArray(parm.getName())[1]);
					ModelTracker.addParmValue(parm, pv);
				}
				index++;
			}
		}
	}

	/**
	 * Load parameters from a file, or import file
	 * 
	 * @param fileName - the name of file that we will load from
	 */
	public static void loadImportParameters(final Routine runRoutine, EList<Parameter> parms, IRunOptions runOptions, String fileName, HashMap<Integer, String[]> incompatible) {
		// Clears existing values first, so parameters missing from the file end up with no value
		// rather than a stale one.
		runOptions.clearParameters();
		ParameterDialogSettings routineSettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
		loadParameterFile(routineSettings, fileName);
		if (parms != null) {
			final Iterator<Parameter> it = parms.iterator();
			IParameterDialogSettings section = null;
			if (it.hasNext()){
				section = routineSettings.getSection(runRoutine.getName());
				if (section == null) {
					return;
				}
			}
			int index = 0;
			while (it.hasNext()) {
				final Parameter parm = (Parameter) it.next();
				final String[] loadParmData = section.getArray(parm.getName());
				if (loadParmData == null) {
					index++;
					continue;
				}
				if (!(parm.getDataType().getName().equalsIgnoreCase(loadParmData[0]))) {
					incompatible.put(index, new String[]{parm.getDataType().getName(),loadParmData[0], loadParmData[1]});
				}
				else {
					final ParameterValue pv = new ParameterValue(section.getArray(parm.getName())[1]);
					// A stored null value is marked as SQL NULL, so "not set" and an empty string
					// stay distinct.
					if(pv.getInString() == null){
						// This is a NULL value or it was not set
						pv.setNull(true);
					}
					runOptions.addParmValue(parm, pv);
				}
				index++;
			}
		}
	}

	/**
	 * Load the parameters from the parameters files, using the default name for
	 * file
	 */
	@Deprecated
	public static void loadRoutineParameterValues(final Routine runRoutine, EList<Parameter> parmList) {
		loadRoutineParameterValues(runRoutine, parmList, getParameterFileName(runRoutine));
	}
	
	public static void getRoutineParameters(final Routine runRoutine, Hashtable<Parameter, ParameterValue> properties) {
		
		String fileName = getParameterFileName(runRoutine);
		
		// first check local settings for local settings, if there is a local copy, the file on disk has been read
		ParameterDialogSettings mySettings = routineSettingsMap.get(fileName);
		if (mySettings == null) {
			// no local settings, load settings from file, and save to map
			mySettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
			loadParameterFile(mySettings, fileName);
			
			routineSettingsMap.put(fileName, mySettings);
		}
		
		final IParameterDialogSettings routineParamSettings = mySettings.getSection(runRoutine.getName());
		if (routineParamSettings != null) {
			EList parameterList = runRoutine.getParameters();
			// iterate down parms and find the match
			Iterator<Parameter> it = parameterList.iterator();
			
			while(it.hasNext()){
				Parameter parm = it.next();
				if(routineParamSettings.getArray(parm.getName()) != null){
					String[] values = routineParamSettings.getArray(parm.getName());
					// Note: Value could be empty string!
					ParameterValue pv = new ParameterValue(values[1]);
					if(values[1] == null){
						// This is a NULL value or it was not set
						pv.setNull(true);
					}
					
					// Entries written before the third element existed carry only type and value;
					// the function flag then keeps its default.
					if(values.length > 2){
						pv.setParamIsAFunction(Boolean.parseBoolean(values[2]));
					}
					
					properties.put(parm, pv);
				}
			}
		}		
	}

	public static void loadRoutineRunOptions(final Routine runRoutine, IRunOptions runOptions) {

		String fileName = getParameterFileName(runRoutine);
		// first check local settings for local settings, if there is a local copy, the file on disk has been read
		ParameterDialogSettings mySettings = routineSettingsMap.get(fileName);
		if (mySettings == null) {
			// no local settings, load settings from file, and save to map
			mySettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
			loadParameterFile(mySettings, fileName);
			
			routineSettingsMap.put(fileName, mySettings);
		}

		
		EList<Parameter> inputParmList = getInputParamaters(runOptions.getParameters());
		
		boolean fullyQualifiedMatch = true;

		// Pick up Qualified section if it exists
		IParameterDialogSettings section = getFullyQualifiedSection(mySettings, runRoutine, runOptions.getParameters());

		if (section == null) {

			fullyQualifiedMatch = false;

			section = locateMatchingParameterSection(mySettings, runRoutine, inputParmList);

		}

		if (section != null) {
			// Iterator over actual parameters
			final Iterator<Parameter> it = inputParmList.iterator();
			Parameter parm;

			while(it.hasNext()){
				parm = it.next();
				if(section.getArray(parm.getName()) != null){
					String[] values = section.getArray(parm.getName());
					// Note: Value could be empty string!
					ParameterValue pv = new ParameterValue(values[1]);
					if(values[1] == null){
						// This is a NULL value or it was not set
						pv.setNull(true);
					}
					
					if(values.length > 2){
						pv.setParamIsAFunction(Boolean.parseBoolean(values[2]));
					}
					
					runOptions.addParmValue(parm, pv);
				}
			}
			
			// Run options are restored only from the exact-signature section, since a fallback
			// section may belong to a different signature.
			if (fullyQualifiedMatch) {
				Properties runProps = new Properties();
				
				Set<String> keySet = section.getItemKeys();
				for (String name: keySet) {
					if (name.startsWith(RunOptionsKeyPrefix)) {
						// Strips the "RunOptions." prefix, so "RunOptions.x" becomes the run
						// option key "x".
						String runOptionKey = name.substring(RunOptionsKeyPrefix.length(), name.length());
						runProps.setProperty(runOptionKey, section.get(name));
					}
				}
				
				runOptions.initializeFromProperties(runProps);
			}
		}
	}
	
	/**
	 * Locate the fully qualified parameters dialog settings section with fully qualified name
	 * @param mySettings
	 * @param routine
	 * @param parmList
	 * @return IParameterDialogSettings
	 */
	protected static IParameterDialogSettings getFullyQualifiedSection(IParameterDialogSettings mySettings, Routine routine, EList<Parameter> parmList) {
		
		// Pick up Routine name
		IParameterDialogSettings rtnSection = mySettings.getSection(routine.getName());
		if (rtnSection != null) {
			// Create clean section name with qualified name
			String mangledName = getMangledName(routine, parmList);
			return rtnSection.getSection(mangledName);
		}
		return null;
	}


	/**
	 * Search Parameter values looking for a match. Match criterion is parm
	 * data type. This should really include check for in/out specification
	 * and anything else that would affect its deployment. If no match is
	 * found in the routine's own section, the cached settings of other files
	 * are searched for a section containing all parms.
	 * 
	 * @param routine
	 * @param inputParmList
	 */
	protected static IParameterDialogSettings locateMatchingParameterSection(IParameterDialogSettings mySettings, Routine routine, EList<Parameter> inputParmList) {
		
		// Tries this file's routine section first, where partial matches are allowed. Sections of
		// other cached files must contain every input parameter.
		IParameterDialogSettings rtnSection = mySettings.getSection(routine.getName());
		IParameterDialogSettings matchedSection = null;
		if (rtnSection != null) {
			
			// Search sections for match
			matchedSection = locateMatchingParameters(rtnSection, inputParmList, false);
			
			if (matchedSection == null) {

				Iterator iterator = routineSettingsMap.values().iterator();
				while (iterator.hasNext()) {
					ParameterDialogSettings type = (ParameterDialogSettings) iterator.next();

					if (type == null) 
					{
						continue;
					}

					IParameterDialogSettings otherRtnSection = type.getSection(routine.getName());

					if (otherRtnSection == null)
					{
						continue;
					}

					matchedSection = locateMatchingParameters(otherRtnSection, inputParmList, true);

					if (matchedSection != null) {
						return matchedSection;
					}
				}
			}
		}
		return matchedSection;
	}


	/**
	 * Search parm name list for matched entries
	 * @param rtnSection
	 * @param inputParmList
	 * @param completeMatchNeeded
	 * @return
	 */
	protected static IParameterDialogSettings locateMatchingParameters(IParameterDialogSettings rtnSection, EList<Parameter> inputParmList, boolean completeMatchNeeded) {
		IParameterDialogSettings matchedSection = null;

		IParameterDialogSettings[] rtnSections = rtnSection.getSections();

		matchedSection = findMatchingSection(rtnSections, inputParmList, completeMatchNeeded);

		if (matchedSection == null) {

			// If there is a section at this level check overall 
			matchedSection = findMatchingSection(new IParameterDialogSettings[] {rtnSection}, inputParmList, completeMatchNeeded);
		}
		return matchedSection;
	}

	/**
	 * Search for matching section at input level
	 * @param rtnSections
	 * @param inputParmList
	 * @param completeMatchNeeded
	 * @return
	 */
	protected static IParameterDialogSettings findMatchingSection(IParameterDialogSettings[] rtnSections, EList<Parameter> inputParmList, boolean completeMatchNeeded) {
		
		for (IParameterDialogSettings rtnSection : rtnSections) {
			// Iterator over actual parameters
			final Iterator<Parameter> it = inputParmList.iterator();
			Parameter parm;
			boolean matched = true;

			while(it.hasNext() && matched){
				parm = it.next();

				if(rtnSection.getArray(parm.getName()) != null){
					if (!(parm.getDataType().getName().equalsIgnoreCase(rtnSection.getArray(parm.getName())[0]))) {
						matched = false;
					}
				}
				else {
					// Parm not found in this section
					if (completeMatchNeeded) {
						// Must match all parms
						matched = false;
					}
				}
			}

			if (matched) {
				return rtnSection;
			}
		}
		return null;
	}
	
	
	/**
	 * Mangle name by using routine name plus parm data types delimited by '_'
	 * For Oracle, qualify with package name
	 * 
	 * @param routine
	 * @param parmList
	 * @return the mangled name
	 */
	public static String getMangledName(Routine routine, EList<Parameter> parmList) {
		StringBuffer buffer = new StringBuffer();
		if (routine instanceof OraclePackageElement) {
			String pkgName = ((OraclePackageElement)routine).getPackage().getName();
			buffer.append(pkgName).append(".");
		}
		buffer.append(routine.getName());
		for (Parameter parameter : parmList) {
			buffer.append("_");
			buffer.append(parameter.getDataType().getName());			
		}
		return buffer.toString();
	}
	
	/**
	 * Load the parameters from the parameters files specified in param
	 * 
	 * @param fileName - the name of file that we will load from
	 */
	@Deprecated
	public static void loadRoutineParameterValues(final Routine runRoutine, EList<Parameter> parmList, final String fileName) {
		
		// first check local settings for local settings, if there is a local copy, the file on disk has been read
		ParameterDialogSettings mySettings = routineSettingsMap.get(fileName);
		if (mySettings == null) {
			// no local settings, load settings from file, and save to map
			mySettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
			loadParameterFile(mySettings, fileName);
			
			routineSettingsMap.put(fileName, mySettings);
		}
		
		IParameterDialogSettings section = mySettings.getSection(runRoutine.getName());
		
		Iterator<Parameter> it = parmList.iterator();
		// Search through files for matched parmlist if no exact match is found from
		// current routine
		if (it.hasNext() && (section == null) && isValuePersisted()) {
			section = searchMatchedSettings(runRoutine, parmList);
		}
		if (section != null) {
			// get the parm list to compare with the previous setting to see if they still match
			while(it.hasNext()){
				Parameter parm = it.next();
				if(section.getArray(parm.getName()) != null){
					String[] values = section.getArray(parm.getName());
					// Note: Value could be empty string!
					ParameterValue pv = new ParameterValue(values[1]);
					if(values.length > 2){
						pv.setParamIsAFunction(Boolean.parseBoolean(values[2]));
					}
					ModelTracker.addParmValue(parm, pv);
				}
			}
		}
		
		if (section != null) {
			Set<String> keySet = section.getItemKeys();
			Properties runOptions = new Properties();
			for (String name: keySet) {
				if (name.startsWith(RunOptionsKeyPrefix)) {
					String runOptionKey = name.substring(RunOptionsKeyPrefix.length(), name.length());
					runOptions.setProperty(runOptionKey, section.get(name));
				}
			}
			// Run options are pushed to ModelTracker only when at least one is found, so existing
			// options are not cleared by an empty section.
			if (runOptions.size() > 0) {
				ModelTracker.setRoutineRunOptions(runRoutine, runOptions);
			}
		}
	}
	
	/**
	 * Search the cached parameter settings for a section of the routine that
	 * contains every parm of the list with a matching data type.
	 * 
	 * @param runRoutine
	 * @param parmList
	 * @return the matching section, or null if none is found
	 */
	public static IParameterDialogSettings searchMatchedSettings(final Routine runRoutine, EList<Parameter> parmList) {
		IParameterDialogSettings matchSection = null;
		// no parameter list to compare, return
		if(parmList == null || parmList.size() == 0)
		{
			return null;
		}
		
		Iterator iterator = routineSettingsMap.values().iterator();
		while (iterator.hasNext()) {
			ParameterDialogSettings type = (ParameterDialogSettings) iterator.next();

			if (type == null)
			{
				continue;
			}

			IParameterDialogSettings section = type.getSection(runRoutine.getName());

			if (section == null)
			{
				continue;
			}

			// Iterator over actual parameters
			final Iterator<Parameter> it = parmList.iterator();
			Parameter parm;
			boolean matched = true;

			while(it.hasNext() && matched){
				parm = it.next();

				if(section.getArray(parm.getName()) != null){
					if (!(parm.getDataType().getName().equalsIgnoreCase(section.getArray(parm.getName())[0]))) {
						matched = false;
					}
				}
				else {
					// Parm not found in this section, no match
					matched = false;
				}
			}

			if (matched) {
				matchSection = section;
				break;
			}
		}
		return matchSection;

	}

	/**
	 * Load the file specified in param into the settings
	 * 
	 * @param fileName - the name of file that we will load from
	 */
	@SuppressWarnings("unused")
	public static boolean loadParameterFile(ParameterDialogSettings routineSettings, String fileName) {
		
		try {
			routineSettings.load(fileName);
			return true;
		}
		catch (IOException e) {
			//Do nothing if file is not found
		}		
		return false;
	}

	

	/**
	 * Always reads the file from disk, bypassing the cache, and checks only that a section named
	 * after the routine exists.
	 */
	public static boolean checkExistingParameterValues(final Routine runRoutine, final String fileName) {
	
		ParameterDialogSettings routineSettings = null;
			if (routineSettings == null) {
				routineSettings = new ParameterDialogSettings(ROUTINE_PARAMETER_SETTINGS_SECTION_NAME);
				loadParameterFile(routineSettings, fileName);
			}
		
		if(routineSettings != null){
			IParameterDialogSettings section = null;
	
			section = routineSettings.getSection(runRoutine.getName());

			if (section != null) {
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Set the switch whether or not to persist the parm values.
	 * 
	 * @param value boolean value indicating if the parm should be persisted or not
	 */
	@Deprecated
	static public void setRememberMyValue(final boolean value) {
		loadRememberDialogSettings();
		rememberDialogSettings.put(REMEMBER_MY_VALUES_KEY, value);
	}
	
	/**
	 * Return flag that indicates whether the parm values should be persisted
	 */
	@Deprecated
	public static boolean isValuePersisted() {
		loadRememberDialogSettings();
		if(rememberDialogSettings != null){
			return rememberDialogSettings.getBoolean(REMEMBER_MY_VALUES_KEY);
		}
		return false;
	}

	
	/**
	 * Load the remember dialog settings
	 */
	@Deprecated
	private static void loadRememberDialogSettings() {
		// Loaded once and then held in a static field. When the section is created for the first
		// time, remembering defaults to true.
		if (rememberDialogSettings == null) {
			rememberDialogSettings = RoutinesCorePlugin.getDefault().getDialogSettings();
			if (rememberDialogSettings.getSection(REMEMBER_VALUES_SETTINGS_SECTION_NAME) != null) {
				rememberDialogSettings = rememberDialogSettings.getSection(REMEMBER_VALUES_SETTINGS_SECTION_NAME);
			}
			else {
				rememberDialogSettings = rememberDialogSettings.addNewSection(REMEMBER_VALUES_SETTINGS_SECTION_NAME);
				rememberDialogSettings.put(REMEMBER_MY_VALUES_KEY, true);
			}
		}
	}
	
	
	/**
	 * Same file layout as getParameterFileName(Routine), but a project passed in is used first.
	 * Lookup from the routine happens only when it is null.
	 */
	public static String getParameterFileName(Routine routine, IProject project) {
		
		Object container = null;
		if (project == null){
			project = ProjectHelper.getProject(routine);
		}
		
		if (project == null){
			Class routineClass = routine.getClass();

			try {
			    Method m =  routineClass.getMethod("getPackage", null); //$NON-NLS-1$
			    // Try to obtain package of Sproc
			    try {
					container = m.invoke(routine, null);
					if(container != null && container instanceof Routine){
						// Use Package to resolve Project
						project = ProjectHelper.getProject((Routine)container);
					}
				} catch (IllegalArgumentException e) {
				} catch (IllegalAccessException e) {
				} catch (InvocationTargetException e) {
				}
			} catch (SecurityException e) {
			} catch (NoSuchMethodException e) {
			}
		}
		if (project == null){
			// Special handling for routine harness since it does not belong to a project
			ConnectionInfo info = DatabaseResolver.determineConnectionInfo(routine);
			if(info == null && container != null && container instanceof Routine){
				info = DatabaseResolver.determineConnectionInfo((Routine)container);
			}
			String connection = ""; //$NON-NLS-1$
			if(info != null){
				connection = ((org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo) info).getDatabaseName();
			}
			final IPath path = RoutinesCorePlugin.getDefault().getStateLocation().append(connection);
			if (!path.toFile().isDirectory()) {
				path.toFile().mkdir();
			}
			return path.append(ROUTINE_PARAMETER_SETTINGS_FILE_NAME).toOSString();
		}
		final IPath path = project.getLocation().append(ROUTINE_PARAMETER_SETTINGS_DIR_NAME);
		if (!path.toFile().isDirectory()) {
			path.toFile().mkdir();
		}
		return path.append(ROUTINE_PARAMETER_SETTINGS_FILE_NAME).toOSString();
	}


	@Deprecated
	public static void loadRoutineParameterValues(Routine runRoutine, EList<Parameter> parmList, IProject proj) {
		loadRoutineParameterValues(runRoutine, parmList, getParameterFileName(runRoutine, proj));
	}


	
}
