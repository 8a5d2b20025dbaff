/*
 * Runs pureQuery static binds for a bind artifact against a database, either as part of a
 * deployment group or as a one-off quick deploy. Both entry paths first assemble bind options,
 * from a parsed options file or from inline options written to a temporary file and parsed, and
 * then add the profile's common bind options under a shared default-options entry. They then build
 * a class loader from the driver loading path plus the artifact's project classpath, load the
 * binder class by name, and call its bind method through reflection with the connection, artifact
 * and options. The returned code is mapped to a result: deployment-group runs report through
 * DeploymentResultsAPI and return an IStatus, while quick deploys report through ResultsViewAPI
 * using an OperationCommand.
 */
package com.ibm.datatools.deployment.provider.purequery.staticbind;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.filesystem.ConnectionInfoDeploy;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProvider;
import com.ibm.datatools.deployment.manager.core.deploy.runtime.DeploymentResultsAPI;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.provider.purequery.Activator;
import com.ibm.datatools.deployment.provider.purequery.PureQueryProviderMessages;
import com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact;
import com.ibm.datatools.deployment.provider.purequery.ui.PureQueryStaticBindUIProvider;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.osgi.util.NLS;

/**
 * Deploy provider for pureQuery static bind artifacts; it keeps no instance state, so each call
 * builds its own class loaders and option lists.
 */
public class PureQueryStaticBindProvider implements DeployProvider<IPureQueryStaticBindArtifact> {
	/**
	 * Name of the bind-options entry that collects the profile's common bind options;
	 * getDefaultOptionsIndex matches it exactly.
	 */
	protected static final String PDQ_BIND_DEFAULT_OPTIONS = "defaultOptions";
	/**
	 * Appended to the server profile name to name the temporary inline options file in the plugin
	 * state location, so each profile reuses one file.
	 */
	protected static final String TEMP_INLINE_FILE_SUFFIX = "_pdqInline.bindProps";

	@Override
	public IStatus deploy(IDeploymentGroup group, IPureQueryStaticBindArtifact staticBindArtifact,
			IServerProfile staticBindArtifactProfile, Connection con, String deploymentFilePath) {

		// Load the data
		Map<String, String> pureQueryProperties = staticBindArtifactProfile.getNatureById(
				"com.ibm.datatools.deployment.provider.purequery.nature").getProperties().map();

		// Boolean.parseBoolean gives false for a missing or non-"true" property, so the
		// options-file path is taken by default.
		boolean isInlineOptions = Boolean.parseBoolean(pureQueryProperties
				.get("com.ibm.datatools.deployment.provider.purequery.useInlineStaticBindOptions"));
		// If writing the inline file throws, bindProps stays null: the option display below is
		// skipped and the bind still runs with null options.
		List bindProps = null;
		if (isInlineOptions) {
			// options stored as an option string
			try {
				// createFileForInlineOptions returns null when it cannot create the file;
				// getBindProps then treats the null name as no options file and returns only the
				// common bind options, if any.
				String inlineOptionsFileName = createFileForInlineOptions(staticBindArtifactProfile);
				bindProps = getBindProps(staticBindArtifactProfile, staticBindArtifact, inlineOptionsFileName, con
						.getClass().getClassLoader());
			} catch (IOException e) {
				// write error to the log
				Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		} else {

			// optionPair is null when the profile has no options file set, and then only the
			// common bind options are loaded.
			String[] optionPair = getOptionsFileOption(staticBindArtifactProfile);
			bindProps = getBindProps(staticBindArtifactProfile, staticBindArtifact,
					optionPair != null ? optionPair[1] : null, con.getClass().getClassLoader());
		}

		// Display the per-deployment messages
		DeploymentResultsAPI.getInstance()
				.displayMessage(
						group,
						staticBindArtifactProfile,
						staticBindArtifact,
						NLS.bind(PureQueryProviderMessages.PureQueryStaticBindProvider_invokingStaticBindForArtifact,
								staticBindArtifact.getFilePath()));
		// Display the options
		if (bindProps != null && !bindProps.isEmpty()) {

			DeploymentResultsAPI.getInstance().displayMessage(group, staticBindArtifactProfile, staticBindArtifact,
					PureQueryProviderMessages.PureQueryStaticBindProvider_optionsSpecified);

			// Each entry is read as a two-element String array of name and value; an empty value
			// prints the name alone, and {"defaultOptions", "-bindOptions X"} prints
			// "defaultOptions = -bindOptions X".
			for (Object obj : bindProps) {

				StringBuffer sb = new StringBuffer();
				String[] keyVal = (String[]) obj;

				sb.append(keyVal[0]);
				if (!keyVal[1].isEmpty()) {
                    sb.append(" = ").append(keyVal[1]);
				}

				DeploymentResultsAPI.getInstance().displayMessage(group, staticBindArtifactProfile, staticBindArtifact,
						sb.toString());
			}

		}

		// The returned status comes only from the bind step; failures while loading options were
		// logged but do not change it.
		IStatus result = bindPdqForDeploymentGroup(con, group, staticBindArtifact, staticBindArtifactProfile,
				bindProps, deploymentFilePath);

		return result;

	}

	/**
	 * Returns ERROR unless the binder runs and returns 0 (OK) or 63 (WARNING), and sets the
	 * deployment results entry to the matching state. An exception anywhere in the bind is logged
	 * and leaves ERROR; an invalid profile opens a dialog and nothing is bound.
	 */
	protected IStatus bindPdqForDeploymentGroup(Connection conn, IDeploymentGroup group,
			IPureQueryStaticBindArtifact staticBindArtifact, IServerProfile serverProfile, List bindProps,
			String deploymentFilePath) {
		// Status Keeps track of whether there is an error, warning, or info
		// message
		IStatus returnStatus = new Status(IStatus.ERROR, "com.ibm.datatools.deployment.provider.purequery.staticbind", "");
		if (serverProfile.isValid()) {
			URLClassLoader cl = null;
			try {
				IProject project = findProject(staticBindArtifact);
				Object binder = null;
				String jccDriverLoadingPath = ((ConnectionInfoDeploy) serverProfile.getConnectionProfileApp()
						.getConnectionInfo()).getLoadingPath();
				// The loader delegates to the connection's own class loader first, so when that
				// loader can see DB2Connection, the type used in the method lookup below is the
				// one conn was created from.
				cl = getProjectClassLoader(jccDriverLoadingPath, ProjectHelper.getJavaProject(project), conn.getClass()
						.getClassLoader());
				Class cls = Class.forName("com.ibm.pdq.tools.StaticBinder", true, cl);

				Class jccConClass = Class.forName("com.ibm.db2.jcc.DB2Connection", true, cl);

				// The bind method is looked up by its exact seven-parameter signature; a missing
				// class or a different signature throws, and the catch below logs it.
				Method bindMethod = cls.getMethod("bind", new Class[] { jccConClass, String.class, boolean.class,
						java.util.List.class, String.class, boolean.class, java.io.PrintWriter.class });
				binder = cls.newInstance();

				// Binder output written to out is forwarded to the deployment results for this
				// artifact.
				DeploymentResultsWriter deploymentResultsWriter = new DeploymentResultsWriter(group, serverProfile,
						staticBindArtifact);
				PrintWriter out = new PrintWriter(deploymentResultsWriter);

				String absoArtifactName = null;

				// XML artifacts are bound by their full path under deploymentFilePath and others
				// by the artifact's interface name; only the value half of the option pair is
				// passed to bind.
				if (isXmlBindArtifact(staticBindArtifact)) {

					String[] optionPair = (String[]) getPureQueryXmlOption(serverProfile, staticBindArtifact,
							deploymentFilePath);
					absoArtifactName = optionPair[1];
				} else {
					String[] optionPair = (String[]) getInterfaceOption(serverProfile, staticBindArtifact);
					absoArtifactName = optionPair[1];
				}

				Object rc = null;
				// Arguments follow the signature above: connection, artifact path or interface
				// name, XML flag, options list, null for the String parameter, false for the
				// second boolean, and the output writer.
				rc = bindMethod.invoke(binder, new Object[] { conn, absoArtifactName, isXmlBindArtifact(staticBindArtifact),
						bindProps, null, Boolean.valueOf(false), out });

				// The return value is read through its string form, so a null or non-numeric
				// result throws NumberFormatException and reaches the catch with the status still
				// ERROR.
				String strRetValue = String.valueOf(rc);
				int status = (Integer.valueOf(Integer.parseInt(strRetValue)));
				if (status == 0) {
					// Success
					DeploymentResultsAPI.getInstance().setStatusOK(group, serverProfile, staticBindArtifact, "");
					returnStatus = new Status(IStatus.OK, "com.ibm.datatools.deployment.provider.purequery.staticbind", "");
				} else if (status == 63) {
					// Warnings
					DeploymentResultsAPI.getInstance().setStatusWarning(group, serverProfile, staticBindArtifact, "");
					returnStatus = new Status(IStatus.WARNING, "com.ibm.datatools.deployment.provider.purequery.staticbind", "");

				} else {
					// Any other code marks the results entry as an error; returnStatus keeps its
					// initial ERROR value.
					DeploymentResultsAPI.getInstance().setStatusError(group, serverProfile, staticBindArtifact, "");
				}

			} catch (Exception e) {
				Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			} finally {
				// The loader is closed on every path, including after exceptions.
				closeLoader(cl);
			}
		} else {
			// An invalid profile is reported to the user by name, and the method returns the
			// initial ERROR status.
			ServerProfileManagerUIUtil.openInvalidServerProfileDialog(serverProfile.getName());
		}

		return returnStatus;

	}

	/**
	 * Uses the same option loading as deploy, but reports to the SQL results view rather than a
	 * deployment group and returns nothing; the outcome shows only as the status of the results
	 * entry.
	 */
	public void quickDeploy(IPureQueryStaticBindArtifact staticBindArtifact, IServerProfile serverProfile,
			Connection con, String deploymentFilePath) {

		// Load the data
		Map<String, String> pureQueryProperties = serverProfile.getNatureById("com.ibm.datatools.deployment.provider.purequery.nature")
				.getProperties().map();

		boolean isInlineOptions = Boolean.parseBoolean(pureQueryProperties
				.get("com.ibm.datatools.deployment.provider.purequery.useInlineStaticBindOptions"));

		List bindProps = null;
		if (isInlineOptions) {
			// options stored as an option string
			try {
				String inlineOptionsFileName = createFileForInlineOptions(serverProfile);
				bindProps = getBindProps(serverProfile, staticBindArtifact, inlineOptionsFileName, con.getClass()
						.getClassLoader());
			} catch (IOException e) {
				// write error to the log
				Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}

		} else {

			String[] optionPair = getOptionsFileOption(serverProfile);
			bindProps = getBindProps(serverProfile, staticBindArtifact, optionPair != null ? optionPair[1] : null,
					con.getClass().getClassLoader());
		}

		// Create the status message result bean
		OperationCommand operationCommand = new OperationCommand(
				4, // The command type
				serverProfile.getName() + ":" + NLS.bind( //$NON-NLS-1$
						PureQueryProviderMessages.PureQueryStaticBindProvider_invokingStaticBindForArtifact,
						staticBindArtifact.getFilePath()),

				null,// IFile
				serverProfile.getConnectionProfileName(), // Connection profile name
				ConnectionProfileUtility.getDatabaseName(serverProfile.getConnectionProfileApp()));
		// Create a new instance for this server profile.
		ResultsViewAPI.getInstance().createNewInstance(operationCommand, null);

		// Display the per-deployment messages
		ResultsViewAPI.getInstance().appendStatusMessage(
				operationCommand,
				NLS.bind(PureQueryProviderMessages.PureQueryStaticBindProvider_invokingStaticBindForArtifact,
						staticBindArtifact.getFilePath()));

		// Display the options
		if (bindProps != null && !bindProps.isEmpty()) {

			// createNewInstance above registers operationCommand with the results view before any
			// message is appended to it.
			ResultsViewAPI.getInstance().appendStatusMessage(operationCommand,
					PureQueryProviderMessages.PureQueryStaticBindProvider_optionsSpecified);

			for (Object obj2 : bindProps) {

				StringBuffer sb = new StringBuffer();
				String[] keyVal = (String[]) obj2;

				sb.append(keyVal[0]);
				if (!keyVal[1].isEmpty()) {
					sb.append(" = ").append(keyVal[1]);
				}

				ResultsViewAPI.getInstance().appendStatusMessage(operationCommand, sb.toString());
			}

		}

		// The bind writes its output and final status to the same operationCommand created above.
		bindPdqForQuickDeploy(con, staticBindArtifact, serverProfile, bindProps, operationCommand, deploymentFilePath);

	}

	/**
	 * Mirrors bindPdqForDeploymentGroup but reports through ResultsViewAPI: updateStatus receives
	 * 3 for a return code of 0, 4 for 63, and 6 for any other code or for an exception.
	 */
	protected void bindPdqForQuickDeploy(Connection conn, IPureQueryStaticBindArtifact staticBindArtifact,
			IServerProfile serverProfile, List bindProps, OperationCommand operationCommand, String deploymentFilePath) {
		URLClassLoader cl = null;
		try {
			IProject project = findProject(staticBindArtifact);
			Object binder = null;

			String jccDriverLoadingPath = ((ConnectionInfoDeploy) serverProfile.getConnectionProfileApp()
					.getConnectionInfo()).getLoadingPath();
			cl = getProjectClassLoader(jccDriverLoadingPath, ProjectHelper.getJavaProject(project), conn.getClass()
					.getClassLoader());
			Class cls = Class.forName("com.ibm.pdq.tools.StaticBinder", true, cl);
			binder = cls.newInstance();
			// Create the print writer that receives the binder output.
			SQLResultsWriter sqlResultsWriter = new SQLResultsWriter(operationCommand);
			// Binder output is routed through SQLResultsWriter into the results view entry for
			// operationCommand.
			PrintWriter out = new PrintWriter(sqlResultsWriter);
			// Get the bind method
			Class jccConClass = Class.forName("com.ibm.db2.jcc.DB2Connection", true, cl);
			Method bindMethod = cls.getMethod(
					"bind", new Class[] { jccConClass, String.class, boolean.class, java.util.List.class, String.class,
							boolean.class, java.io.PrintWriter.class });
			// Get current connection info
			IConnectionProfile conProfile = ProfileManager.getInstance()
					.getProfileByName(serverProfile.getConnectionProfileName());
			ConnectionProfileUtility.getUidPwd(conProfile);
			ConnectionProfileUtility.getURL(conProfile);

			String absoArtifactName = null;

			if (isXmlBindArtifact(staticBindArtifact)) {
				String[] optionPair = (String[]) getPureQueryXmlOption(serverProfile, staticBindArtifact,
						deploymentFilePath);

				absoArtifactName = optionPair[1];

			} else {
				String[] optionPair;
				optionPair = (String[]) getInterfaceOption(serverProfile, staticBindArtifact);

				absoArtifactName = optionPair[1];

			}
			Object rc = null;
			rc = bindMethod.invoke(binder, new Object[] { conn, absoArtifactName, isXmlBindArtifact(staticBindArtifact),
					bindProps, null, Boolean.valueOf(false), out });
			// As in the deployment path, a null or non-numeric return throws and the catch sets
			// status 6.
			String strRetValue = String.valueOf(rc);
			int status = (Integer.valueOf(Integer.parseInt(strRetValue)));

			if (status == 0) {
				// Success
				ResultsViewAPI.getInstance().updateStatus(operationCommand, 3);
			} else if (status == 63) {
				// Warnings
				ResultsViewAPI.getInstance().updateStatus(operationCommand, 4);
			} else {
				ResultsViewAPI.getInstance().updateStatus(operationCommand, 6);
			}

		} catch (Exception e) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			ResultsViewAPI.getInstance().updateStatus(operationCommand, 6);
		} finally {
			// The loader is closed whether the bind succeeds or throws.
			closeLoader(cl);
		}
	}

	/**
	 * Classifies by extension, ignoring case: pdqxml and xml are XML artifacts and java is an
	 * interface artifact; any other extension is logged and treated as not XML. Queries.PDQXML
	 * gives true and Dao.java gives false.
	 */
	protected boolean isXmlBindArtifact(IPureQueryStaticBindArtifact staticBindArtifact) {
		boolean isXmlBindArtifact = false;
		String fileExtension = getFileExtension(staticBindArtifact.getFilePath());
		if (fileExtension.equalsIgnoreCase("pdqxml") || fileExtension.equalsIgnoreCase("xml")) {
			isXmlBindArtifact = true;
		} else if (fileExtension.equalsIgnoreCase("java")) {
			isXmlBindArtifact = false;
		} else {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, "Unrecognized pureQuery bind artifact extension", null);
		}
		return isXmlBindArtifact;
	}

	/**
	 * Loads options with a class loader built from the driver path and the artifact's project,
	 * then merges in the common bind options. The list starts empty and is replaced only by a
	 * non-null result, so callers always get a non-null list, even when loading throws; the loader
	 * is closed before returning.
	 */
	protected List getBindProps(IServerProfile serverProfile, IPureQueryStaticBindArtifact staticBindArtifact,
			String bindPropFileName, ClassLoader classloader) {

		List bindProps = new ArrayList();

		URLClassLoader urlClassLoader = null;
		try {
			urlClassLoader = getProjectClassLoader(
					((ConnectionInfoDeploy) serverProfile.getConnectionProfileApp().getConnectionInfo()).getLoadingPath(),
					ProjectHelper.getJavaProject(findProject(staticBindArtifact)), classloader);
			List loadedProps = getBindProps(urlClassLoader, bindPropFileName);

			if (loadedProps != null) {
				bindProps = loadedProps;
			}

			addDefaultBindOptions(serverProfile, bindProps);

		} catch (Exception e) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		} finally {
			closeLoader(urlClassLoader);
		}

		return bindProps;
	}

	/**
	 * A close failure is logged rather than thrown, so it cannot replace the result or exception
	 * of the caller's try block.
	 */
	private static void closeLoader(URLClassLoader cl) {
		if (cl != null) {
			try {
				cl.close();
			} catch (IOException e) {
				Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
	}

	/**
	 * Merges the profile's common bind options into bindProps under PDQ_BIND_DEFAULT_OPTIONS. With
	 * common options "QUALIFIER S1" and no existing entry it adds {"defaultOptions", "-bindOptions
	 * QUALIFIER S1"}; if the entry already holds "X", its value becomes "X -bindOptions QUALIFIER
	 * S1". Nothing changes when the profile has no common options.
	 */
	protected void addDefaultBindOptions(IServerProfile serverProfile, List bindProps) {
		String[] optionPair = getDefaultBindOptions(serverProfile);

		if (optionPair != null) {
			// If there is an entry for default options, append this option to
			// it; otherwise add a new entry.

			int idx = getDefaultOptionsIndex(bindProps);
			if (idx == -1) {
				// Add our own entry
				bindProps.add(new String[] { PDQ_BIND_DEFAULT_OPTIONS, optionPair[0] + " " + optionPair[1]});
			} else {
				// The array held by the list is changed in place, so the list itself needs no
				// update.
				String[] defaultOptions = (String[]) bindProps.get(idx);
				String s = defaultOptions[1];
				defaultOptions[1] = s + " " + optionPair[0] + " " + optionPair[1];
			}
		}
	}

	// get the index of the default options.
	protected int getDefaultOptionsIndex(List bindProps) {
		// Returns the index of the first entry whose name equals PDQ_BIND_DEFAULT_OPTIONS exactly,
		// or -1 when none does or the list is null.
		int result = -1;
		String[] currentPair = null;

		if (bindProps != null) {
			for (int i = 0; i < bindProps.size(); i++) {
				currentPair = (String[]) bindProps.get(i);

				if (currentPair[0].equals(PDQ_BIND_DEFAULT_OPTIONS)) {
					result = i;
					break;
				}
			}

		}

		return result;


	}

	/**
	 * No post-commit work is done for static bind artifacts.
	 */
	@Override
	public void processPostCommit(IPureQueryStaticBindArtifact obj, IServerProfile serverProfile, Connection con) {
	}

	/**
	 * Static binds yield no exportable SQL, so an empty string is returned for any artifact.
	 */
	@Override
	public String exportArtifactSQL(IPureQueryStaticBindArtifact artifact, String terminator,
			IServerProfile serverProfile) {
		return "";
	}

	/**
	 * Given a filename with a "." separator, returns the extension
	 * 
	 * @param fn
	 *            - the file name
	 * @return the extension, or null if there is no extension
	 */
	protected static String getFileExtension(String fn) {
		// The last dot counts, so Foo.bar.pdqxml gives pdqxml; a name with no dot, or ending in a
		// dot, gives null.
		String ext = null;
		// Return the code extension for the file name
		int dot = fn.lastIndexOf('.');
		if ((dot > -1) && (dot < (fn.length()))) {
			ext = fn.substring(dot + 1);
		}

		if ((ext == null) || (ext.length() == 0)) {
			return null;
		} else {
			return ext;
		}
	}

	/**
	 * The value joins deploymentFilePath and the artifact path with no separator added, so
	 * deploymentFilePath must end with one: "/deploy/" plus "q/A.pdqxml" gives {"-pureQueryXml",
	 * "/deploy/q/A.pdqxml"}.
	 */
	protected String[] getPureQueryXmlOption(IServerProfile serverProfile,
			IPureQueryStaticBindArtifact staticBindArtifact, String deploymentFilePath) {

		String[] optionPair = getOptionNameValuePair("pureQueryXml", getAbsoluteArtifactPath(staticBindArtifact,
				deploymentFilePath));
		return optionPair;
	}

	/**
	 * Names the artifact by its interface name; the pair is null when that name is null or empty.
	 */
	protected String[] getInterfaceOption(IServerProfile serverProfile, IPureQueryStaticBindArtifact staticBindArtifact) {
		String[] optionPair = getOptionNameValuePair("interface", staticBindArtifact.getInterfaceName());
		return optionPair;
	}

	/**
	 * This method retrieves the default static bind options from the server profile
	 * 
	 * @param serverProfile
	 * @return
	 */
	protected String[] getDefaultBindOptions(IServerProfile serverProfile) {
		// Reads the common bind options string from the profile's pureQuery nature; a missing or
		// empty value yields a null pair.
		String defaultDatabaseBindOptions = (String) serverProfile.getNatureById(
				"com.ibm.datatools.deployment.provider.purequery.nature").getProperties()
				.map().get("com.ibm.datatools.deployment.provider.purequery.commonStaticBindOptions");

		return getOptionNameValuePair("bindOptions", defaultDatabaseBindOptions);
	}

	/**
	 * 
	 * @param serverProfile
	 * @return
	 */
	protected String[] getOptionsFileOption(IServerProfile serverProfile) {
		// Reads the options file name from the profile's pureQuery nature; a missing or empty
		// value yields a null pair, which callers read as no options file.
		String optionsFileName = (String) serverProfile.getNatureById(
				"com.ibm.datatools.deployment.provider.purequery.nature").getProperties()
				.map().get("com.ibm.datatools.deployment.provider.purequery.staticBindOptionsFile");

		return getOptionNameValuePair("optionsFile", optionsFileName);
	}

	protected String getAbsoluteArtifactPath(IPureQueryStaticBindArtifact staticBindArtifact, String deploymentFilePath) {
		String fullPath = deploymentFilePath + staticBindArtifact.getFilePath();
		return fullPath;
	}

	/**
	 * Builds a command-line style pair by prefixing the name with a dash, so ("optionsFile",
	 * "a.props") gives {"-optionsFile", "a.props"}; a null or empty name or value yields null,
	 * which callers use to mean the option is absent.
	 */
	protected String[] getOptionNameValuePair(String optionName, String optionValue) {

		String[] optionPair = new String[2];
		if (optionName != null && !optionName.isEmpty() && optionValue != null && !optionValue.isEmpty()) {

			optionPair[0] = '-' + optionName;
			optionPair[1] = optionValue;

		} else {
			// Error
			optionPair = null;
		}

		return optionPair;
	}

	/**
	 * Find the project for the given staticBindArtifact
	 * 
	 * @param staticBindArtifact
	 * @return
	 */
	protected IProject findProject(IPureQueryStaticBindArtifact staticBindArtifact) {
		// The project name comes from the UI provider's mapping of the artifact.
		PureQueryStaticBindUIProvider uiProvider = new PureQueryStaticBindUIProvider();
		return findProject(uiProvider.getProjectName(staticBindArtifact));
	}


	/**
	 * 
	 * @param ProjectName
	 * @return
	 */
	protected IProject findProject(String ProjectName) {

		// Scans the workspace projects for an exact, case-sensitive name match and returns null
		// when none matches.
		IProject foundProject = null;
		IProject[] workspaceProjects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		if (workspaceProjects != null) {
			for (IProject aProj : workspaceProjects) {
				if (aProj.getName().equals(ProjectName)) {
					foundProject = aProj;
					break;
				}
			}

		}
		return foundProject;
	}



	/**
	 * Returns the class loader for the current workspace project. This is built from the project claspath plus the jcc
	 * driver path. If the jcc driver loading path is null, only the project classpath is used.
	 * 
	 * @param driverLoadingPath
	 * @param javaProj
	 * @param parent
	 * @return
	 * @throws Exception
	 */
	protected URLClassLoader getProjectClassLoader(String driverLoadingPath, IJavaProject javaProj, ClassLoader parent)
			throws Exception {
		// Obtain the class path for the project
		List<URL> array = new ArrayList<URL>();
		// Add the driver entry first

		if (driverLoadingPath != null) {
			// Driver URLs go first, so a class found on both the driver path and the project
			// classpath, and not loadable by the parent, comes from the driver path. When
			// driverLoadingPath is null the list stays the empty one created above.
			array = getJCCDriverPathUrls(driverLoadingPath);
		}

		Iterator<IPath> pathIter = ProjectHelper.getClassPaths(javaProj).iterator();
		while (pathIter.hasNext()) {
			IPath element = (IPath) pathIter.next();
			// Each classpath entry becomes a file URL; for an existing directory toURI adds the
			// trailing slash that URLClassLoader needs to treat it as a directory.
			URL url = element.toFile().toURI().toURL();
			array.add(url);
		}

		URL[] classPath = array.toArray(new URL[array.size()]);

		// The caller owns the loader and must close it; each caller here passes it to closeLoader
		// in a finally block.
		URLClassLoader cl = new URLClassLoader(classPath, parent);

		return cl;
	}

	/**
	 * Returns a List of URLs, one for each element in the input OS-dependent string. Each element is separated by the
	 * system property File.pathSeparator.
	 * 
	 * @param loadingPath
	 * @return
	 */
	protected List<URL> getJCCDriverPathUrls(String loadingPath) {
		// Splits on File.pathSeparator, and StringTokenizer skips empty elements, so
		// "a.jar;;b.jar" on Windows yields two URLs. If a URL cannot be formed, the error is
		// logged and the URLs collected so far are returned.
		ArrayList<URL> paths = new ArrayList<URL>();

		try {
			StringTokenizer strtok = new StringTokenizer(loadingPath, File.pathSeparator);
			String pathName = null;

			while (strtok.hasMoreTokens()) {
				pathName = strtok.nextToken();
				paths.add(new File(pathName).toURI().toURL());
			}
		} catch (MalformedURLException e)
		{
			DataCorePlugin.writeLog(e);
		}

		return paths;
	}

	protected static List getBindProps(URLClassLoader cl, String bindPropsFile) throws Exception {

		// The binder class is loaded through the given loader even when no options file is named,
		// so a loader without it throws, and the exception goes to the caller.
		Class cls = Class.forName("com.ibm.pdq.tools.StaticBinder", true, cl);
		List props = null;

		if (bindPropsFile != null) {
			// parseOptionsFile is called on a fresh binder instance; a null or non-List result is
			// replaced by an empty list, so this method never returns null.
			Object oParseOptions = cls.newInstance();
			Method parseMethod = cls.getMethod("parseOptionsFile", new Class[] { String.class });
			Object rcParse = parseMethod.invoke(oParseOptions, new Object[] { bindPropsFile });

			if (rcParse != null && rcParse instanceof List) {
				props = (List) rcParse;
			} else {
				// create an empty list
				props = new ArrayList();
			}
		} else {
			// create an empty list
			props = new ArrayList();
		}

		System.gc();

		return props;
	}

	/**
	 * creates an inline options temp file and returns its path
	 * 
	 * @param serverProfile
	 * @return
	 * @throws IOException
	 */
	protected String createFileForInlineOptions(IServerProfile serverProfile) throws IOException {
		// Writes the profile's inline bind options to the profile name plus
		// TEMP_INLINE_FILE_SUFFIX in the plugin state location and returns its absolute path, or
		// null if the file cannot be created. Any earlier file is deleted first, because
		// createNewFile returns false when the file already exists.
		IPath tempFilePath = Activator.getDefault().getStateLocation();

		// first delete any options file for this pdqprofile
		deleteFileForInlineOptions(serverProfile);

		// we append the pdq profile name to the state location the plugin has
		tempFilePath = tempFilePath.append(serverProfile.getName().concat(TEMP_INLINE_FILE_SUFFIX));
		File tempFile = tempFilePath.toFile();
		boolean created = false;
		int attemptCount = 0;

		FileWriter fw = null;
		try {
			created = tempFile.createNewFile();
			attemptCount = 0;
			// createNewFile is tried up to four times in all: once above and up to three more
			// times here.
			while (!created && attemptCount < 3) {
				created = tempFile.createNewFile();
				attemptCount++;
			}

			if (!created) {
				return null;
			}
			Map<String, String> pureQueryProperties = serverProfile.getNatureById(
					"com.ibm.datatools.deployment.provider.purequery.nature").getProperties().map();

			// Writer.append with a null value writes the text "null", so a missing inline options
			// property still produces a file.
			String inlineOptions = pureQueryProperties.get("com.ibm.datatools.deployment.provider.purequery.inlineStaticBindOptions");

			// append the contents
			fw = new FileWriter(tempFile);
			fw.append(inlineOptions);

			String path = tempFile.getAbsolutePath();
			// The finally block flushes and closes the writer before this return reaches the
			// caller, so the file is complete when it is parsed.
			return path;
		} finally {
			tempFile = null;
			if (fw != null) {
				fw.flush();
				fw.close();
				fw = null;
			}
			System.gc();
		}
	}

	/**
	 * deletes an inline options temp file and returns if the delete was done
	 * 
	 * @return
	 */
	protected boolean deleteFileForInlineOptions(IServerProfile serverProfile) {
		// Returns true only if the file existed and was deleted, with up to eleven delete attempts
		// in all; a file that does not exist gives false.
		IPath tempFilePath = Activator.getDefault().getStateLocation();

		tempFilePath = tempFilePath.append(serverProfile.getName().concat(TEMP_INLINE_FILE_SUFFIX));
		int attemptCount = 0;
		boolean deleted = false;

		File tempFile = tempFilePath.toFile();
		try {
			if (tempFile.exists()) {

				deleted = tempFile.delete();

				while (!deleted && attemptCount < 10) {
					deleted = tempFile.delete();
					attemptCount++;
				}
			}
		} finally {
			tempFile = null;
		}

		return deleted;
	}
}
