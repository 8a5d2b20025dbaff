package com.ibm.datatools.dsws.tooling.shared;

import com.ibm.datatools.dsws.generator.ArtifactGenerator;
import com.ibm.datatools.dsws.generator.ServiceMetadataGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.generator.pdq.PDQStatementSet;
import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;

import com.ibm.datatools.dsws.shared.OperationMetadata;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * A data web service as the tooling holds it: the generator's service metadata (operations, bindings, the artifact
 * generator of its application server) with the data development project it belongs to, the server it is deployed
 * to, whether it changed since it was last deployed and the tooling's own settings.
 */
public class ToolingServiceMetadata extends ServiceMetadataGenerator {

	/** The folder of a data development project that holds its web services. */
	public static final String DEFAULT_DIRECTORY_WEB_SERVICES = DSWSToolingMessages.DEFAULT_DIRECTORY_WEB_SERVICES;

	private String projectName;

	private String serverName;

	private boolean dirty;

	private boolean deployed;

	private final ToolingServiceProperties toolingProperties;

	private final ArrayList<Throwable> exceptions = new ArrayList<Throwable>();

	public ToolingServiceMetadata(String projectName, String serviceName, String serverName, String appServerType, int serviceBindings,
			String modulePath) throws DSWSException {
		super(DEFAULT_NAMESPACEURI, serviceName, serviceBindings, modulePath, Logger.getLogger(DSWSTooling.PLUGIN_ID), false);
		this.projectName = projectName;
		this.serverName = serverName;
		toolingProperties = new ToolingServiceProperties(getPathToMetadataDir());
		if (appServerType != null && appServerType.length() > 0) {
			createArtifactGenerator(appServerType);
		}
	}

	public void setModulePath(String modulePath) {
		super.setModulePath(modulePath);
		if (toolingProperties != null) {
			toolingProperties.setPathToMetadataDir(getPathToMetadataDir());
		}
	}

	/** The name a new service is given, followed by a number that makes it unique in its project. */
	public static final String DEFAULT_SERVICE_NAME = "WebService"; //$NON-NLS-1$

	static final String KEY_SERVER_NAME = "webServerName"; //$NON-NLS-1$

	static final String KEY_DIRTY = "dirty"; //$NON-NLS-1$

	static final String KEY_DEPLOYED = "deployed"; //$NON-NLS-1$

	/**
	 * The services of a data development project: each folder under its web services folder that holds a saved
	 * service (its generator configuration), read with its tooling settings, sorted by name. A service that cannot be
	 * read is listed with what failed (see hasExceptions).
	 */
	public static ArrayList<ToolingServiceMetadata> getAllToolingServiceMetadata(String projectName, String rootWebServicesDirectory) {
		ArrayList<ToolingServiceMetadata> services = new ArrayList<ToolingServiceMetadata>();
		File[] folders = rootWebServicesDirectory == null ? null : new File(rootWebServicesDirectory).listFiles();
		if (folders == null) {
			return services;
		}
		for (File folder : folders) {
			if (!folder.isDirectory() || !new File(getPathToGeneratorConfig(folder.getPath())).isFile()) {
				continue;
			}
			try {
				ToolingServiceMetadata metadata = new ToolingServiceMetadata(projectName, folder.getName(), "", "", DEFAULT_SERVICE_BINDINGS, //$NON-NLS-1$ //$NON-NLS-2$
						folder.getPath());
				metadata.readServiceConfig();
				services.add(metadata);
			} catch (DSWSException e) {
				DSWSTooling.getDefault().writeLog(org.eclipse.core.runtime.IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
		Collections.sort(services, new Comparator<ToolingServiceMetadata>() {
			public int compare(ToolingServiceMetadata a, ToolingServiceMetadata b) {
				return a.getServiceName().compareToIgnoreCase(b.getServiceName());
			}
		});
		return services;
	}

	/** Reads the saved service: its generator configuration and its tooling settings (server, changed, deployed). */
	void readServiceConfig() {
		exceptions.clear();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document document = factory.newDocumentBuilder().parse(new File(getPathToGeneratorConfig()));
			setConfiguration(document.getDocumentElement());
			toolingProperties.readProperties();
		} catch (Exception e) {
			exceptions.add(e);
		}
		serverName = toolingProperties.getProperty(KEY_SERVER_NAME, ""); //$NON-NLS-1$
		dirty = Boolean.valueOf(toolingProperties.getProperty(KEY_DIRTY, "true")).booleanValue(); //$NON-NLS-1$
		deployed = Boolean.valueOf(toolingProperties.getProperty(KEY_DEPLOYED, "false")).booleanValue(); //$NON-NLS-1$
	}

	/** Whether the web services folder holds a saved service of the name (its generator configuration). */
	public static boolean containsWebService(String rootWebServicesDirectory, String serviceName) {
		return new File(getPathToGeneratorConfig(rootWebServicesDirectory + File.separator + serviceName)).isFile();
	}

	/** A service name not yet used in the project at the location: WebService1, WebService2 ... */
	public static String generateUniqueServiceName(String projectLocation) {
		File root = new File(getRootWebServicesDirectory(projectLocation));
		int i = 1;
		while (new File(root, DEFAULT_SERVICE_NAME + i).exists()) {
			i++;
		}
		return DEFAULT_SERVICE_NAME + i;
	}

	/** The service's operations, sorted by name. */
	public ArrayList<OperationMetadata> getAllOperationMetadata() {
		ArrayList<OperationMetadata> operations = new ArrayList<OperationMetadata>();
		for (Object operation : getOperationMetadata().values()) {
			operations.add((OperationMetadata) operation);
		}
		Collections.sort(operations, new Comparator<OperationMetadata>() {
			public int compare(OperationMetadata a, OperationMetadata b) {
				return a.getName().compareToIgnoreCase(b.getName());
			}
		});
		return operations;
	}

	/**
	 * A copy of the service to change or compare against: its generator configuration (operations, bindings, artifact
	 * settings), project, server and tooling settings, for the same module folder; the copy is not written.
	 */
	public ToolingServiceMetadata cloneIt() throws DSWSException {
		ToolingServiceMetadata copy = new ToolingServiceMetadata(projectName, getServiceName(), serverName,
				getArtifactGenerator() == null ? "" : getAppServerType(), getServiceBindings(), getModulePath()); //$NON-NLS-1$
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document document = factory.newDocumentBuilder().newDocument();
			copy.setConfiguration(getConfiguration(document));
		} catch (javax.xml.parsers.ParserConfigurationException e) {
			throw new DSWSException(e);
		}
		copy.toolingProperties.putAll(toolingProperties);
		copy.dirty = dirty;
		copy.deployed = deployed;
		return copy;
	}

	/** Whether none of the services holds an operation of the name (names compared ignoring case). */
	public static boolean isOperationNameUnique(String operationName, ToolingServiceMetadata[] services) {
		for (ToolingServiceMetadata service : services) {
			for (OperationMetadata operation : service.getAllOperationMetadata()) {
				if (operation.getName().equalsIgnoreCase(operationName)) {
					return false;
				}
			}
		}
		return true;
	}

	/** The name if no service holds an operation of it, else the name followed by the first number that makes it so. */
	public static String generateUniqueOperationName(String operationName, ToolingServiceMetadata[] services) {
		String name = operationName;
		for (int i = 1; !isOperationNameUnique(name, services); i++) {
			name = operationName + i;
		}
		return name;
	}

	/** The name of the service's folder under the project's web services folder. */
	public String getWebServiceDirectoryName() {
		return getServiceName();
	}

	/** The service's folder, relative to its project. */
	public String getWebServicesDirectoryName() {
		return DEFAULT_DIRECTORY_WEB_SERVICES + File.separator + getServiceName();
	}

	/** Whether the service uses a data source defined on its server (else one registered from its connection). */
	public boolean isGlobalDataSource() {
		return toolingProperties.isReferneceGlobalDataSource(false);
	}

	public void setReferenceGlobalDataSource(boolean reference) {
		toolingProperties.setReferenceGlobalDataSource(reference);
	}

	public boolean isArtifactGeneratorJ2EEInstance() {
		return getArtifactGenerator() instanceof J2EEArtifactGenerator;
	}

	/** How the service reaches its database (J2EEArtifactGenerator.DATA_HANDLER_*): plain JDBC unless a Java EE service says. */
	public int getDataHandler() {
		return isArtifactGeneratorJ2EEInstance() ? ((J2EEArtifactGenerator) getArtifactGenerator()).getDataHandler()
				: J2EEArtifactGenerator.DATA_HANDLER_JDBC;
	}

	public void setDataHandler(int dataHandler) {
		if (isArtifactGeneratorJ2EEInstance()) {
			((J2EEArtifactGenerator) getArtifactGenerator()).setDataHandler(dataHandler);
		}
	}

	public boolean isPureQuery() {
		return getDataHandler() != J2EEArtifactGenerator.DATA_HANDLER_JDBC;
	}

	/** Whether the service's statements are bound statically when it is generated. */
	public boolean isPureQueryBind() {
		PDQStatementSet statements = getDataHandler() == J2EEArtifactGenerator.DATA_HANDLER_PURE_QUERY_STATIC ? getPDQStatementSet() : null;
		return statements != null && statements.isCallStaticBinder();
	}

	/** The statement set of a service on the data access handler, else null. */
	public PDQStatementSet getPDQStatementSet() {
		try {
			return isArtifactGeneratorJ2EEInstance() ? ((J2EEArtifactGenerator) getArtifactGenerator()).getPDQStatementSet() : null;
		} catch (DSWSException e) {
			DSWSTooling.getDefault().writeLog(org.eclipse.core.runtime.IStatus.ERROR, 0, e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Takes the project's default parameters: the tooling's own (the given keys) into the tooling settings, the
	 * artifact parameters ("artifact." keys) into the artifact generator, the others into the service's properties.
	 */
	public void initParameters(java.util.HashMap<String, String> parameters, String[] toolingKeys) {
		java.util.List<String> tooling = java.util.Arrays.asList(toolingKeys);
		for (java.util.Map.Entry<String, String> parameter : parameters.entrySet()) {
			String key = parameter.getKey();
			if (tooling.contains(key)) {
				toolingProperties.setProperty(key, parameter.getValue());
			} else if (key.startsWith("artifact.") && getArtifactGenerator() != null) { //$NON-NLS-1$
				getArtifactGenerator().getProperties().put(key, parameter.getValue());
			} else {
				setProperty(key, parameter.getValue());
			}
		}
	}

	/** The folder of the project's web services, under the project's location. */
	public static String getRootWebServicesDirectory(String projectLocation) {
		return projectLocation + File.separator + DEFAULT_DIRECTORY_WEB_SERVICES;
	}

	/** The context root a service gets unless one is set: its project's name followed by its own. */
	public static String getDefaultContextRoot(String projectName, String serviceName) {
		return projectName + serviceName;
	}

	public String getDefaultContextRoot() {
		return getDefaultContextRoot(projectName, getServiceName());
	}

	/** The context root set for the service's web module, else the default one. */
	public String getContextRoot() {
		ArtifactGenerator generator = getArtifactGenerator();
		Object contextRoot = generator == null ? null : generator.getProperties().get(J2EEArtifactGenerator.WEB_APPLICATION_CONTEXT_ROOT);
		return contextRoot == null || contextRoot.toString().length() == 0 ? getDefaultContextRoot() : contextRoot.toString();
	}

	/** The name the service's projects and archives are given: its project's name followed by its own. */
	public String getDeploymentFileName() {
		return projectName + getServiceName();
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public boolean hasServer() {
		return serverName != null && serverName.length() > 0;
	}

	/** The server the service is deployed to, by its name; null when the workbench has none of that name. */
	public org.eclipse.wst.server.core.IServer getIServer() {
		return hasServer() ? DSWSServerUtil.getWebServer(serverName) : null;
	}

	public boolean isTypeTomcat() {
		return DSWSTooling.isTypeTomcat(getAppServerType());
	}

	public boolean isTypeWAS() {
		return DSWSTooling.isTypeWAS(getAppServerType());
	}

	public boolean isTypeWASCE() {
		return DSWSTooling.isTypeWASCE(getAppServerType());
	}

	public boolean isTypeZConnect() {
		return DSWSTooling.isTypeZConnect(getAppServerType());
	}

	public boolean isTypeDataPower() {
		return DSWSTooling.isTypeDataPower(getAppServerType());
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isDeployed() {
		return deployed;
	}

	public void setDeployed(boolean deployed) {
		this.deployed = deployed;
	}

	public ToolingServiceProperties getToolingProperties() {
		return toolingProperties;
	}

	public boolean isIncludeTestClient() {
		return toolingProperties.isIncludeTestClient();
	}

	public boolean isLaunchTestClient() {
		return toolingProperties.isLaunchTestClient();
	}

	public boolean isLaunchWebServicesExplorer() {
		return toolingProperties.isLaunchWebServicesExplorer();
	}

	public boolean isReuseProjects() {
		return toolingProperties.isReuseProjects();
	}

	/**
	 * Writes the generator's configuration and the tooling's settings of the service; what fails is kept (see
	 * hasExceptions) and logged.
	 */
	public void writeGeneratorConfig() {
		exceptions.clear();
		toolingProperties.setProperty(KEY_SERVER_NAME, serverName == null ? "" : serverName); //$NON-NLS-1$
		toolingProperties.setProperty(KEY_DIRTY, String.valueOf(dirty));
		toolingProperties.setProperty(KEY_DEPLOYED, String.valueOf(deployed));
		try {
			super.writeGeneratorConfig();
			toolingProperties.writeProperties();
		} catch (DSWSException e) {
			exceptions.add(e);
		} catch (IOException e) {
			exceptions.add(e);
		}
		for (Throwable t : exceptions) {
			DSWSTooling.getDefault().writeLog(org.eclipse.core.runtime.IStatus.ERROR, 0, t.getMessage(), t);
		}
	}

	public boolean hasExceptions() {
		return !exceptions.isEmpty();
	}

	public ArrayList<Throwable> getExceptions() {
		return exceptions;
	}
}
