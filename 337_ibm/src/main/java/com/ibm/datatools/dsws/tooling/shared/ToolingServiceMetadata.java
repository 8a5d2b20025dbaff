package com.ibm.datatools.dsws.tooling.shared;

import com.ibm.datatools.dsws.generator.ArtifactGenerator;
import com.ibm.datatools.dsws.generator.ServiceMetadataGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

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

	private final List<Throwable> exceptions = new ArrayList<Throwable>();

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

	public List<Throwable> getExceptions() {
		return exceptions;
	}
}
