package com.ibm.datatools.javatool.repmgmt.model;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.repmgmt.RepositoryManager;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * A runtime group version extracted into a workspace project: the project, the version's capture file (the base
 * .pdqxml, with the original kept beside it), its generator, bind and runtime properties files and the incremental
 * captures merged into it, and the repository, group, version, contact and active state it came from (kept in the
 * project's preferences by RuntimeGroupWCHelper).
 */
public class RuntimeGroupWorkingCopy {

	protected String runtimeGroupName;

	protected IProject project;

	protected RuntimeGroupVersionNode runtimeGroupVersionNode;

	protected String repositoryConnectionName;

	protected String version;

	protected String contact;

	protected boolean active;

	protected IFile basePDQXML;

	protected String basePDQXMLInputFileName = ""; //$NON-NLS-1$

	protected IFile originalPDQXML;

	protected IFile genProps;

	protected IFile bindProps;

	protected IFile pdqProperties;

	protected IncrementalCapture[] incrementalCaptures = new IncrementalCapture[0];

	protected boolean configureNeeded;

	/** The working copy read back from a project (Helper.createRuntimeGroupWorkingCopy(IProject)). */
	public RuntimeGroupWorkingCopy(String runtimeGroupName, IProject project) {
		this.runtimeGroupName = runtimeGroupName;
		this.project = project;
	}

	/** The working copy extracted from a version of the SQL management tree. */
	public RuntimeGroupWorkingCopy(RuntimeGroupVersionNode runtimeGroupVersionNode, IProject project) {
		this(runtimeGroupVersionNode.getRuntimeGroupNode().getName(), project);
		this.runtimeGroupVersionNode = runtimeGroupVersionNode;
		this.version = runtimeGroupVersionNode.getVersion();
	}

	public String getName() {
		return project.getName();
	}

	public IProject getProject() {
		return project;
	}

	public String getRuntimeGroupName() {
		return runtimeGroupName;
	}

	/** Repository and group ("R-G"), the key of the group's dialog settings. */
	public String getQualifiedRuntimeGroupName() {
		return repositoryConnectionName + "-" + runtimeGroupName; //$NON-NLS-1$
	}

	/** Repository, group and version ("R-G-V"), as its version node names itself. */
	public String getFullyQualifiedRuntimeGroupWorkingCopyName() {
		return getQualifiedRuntimeGroupName() + "-" + version; //$NON-NLS-1$
	}

	public RuntimeGroupVersionNode getRuntimeGroupVersionNode() {
		return runtimeGroupVersionNode;
	}

	public void setRuntimeGroupVersionNode(RuntimeGroupVersionNode runtimeGroupVersionNode) {
		this.runtimeGroupVersionNode = runtimeGroupVersionNode;
	}

	/** The group node of its version in the tree, or null when the tree holds none. */
	public RuntimeGroupNode getRuntimeGroupNode() {
		return runtimeGroupVersionNode == null ? null : runtimeGroupVersionNode.getRuntimeGroupNode();
	}

	/**
	 * The SQL management node of its repository: its version node's, else the one of the repository it names (null
	 * when that is no longer defined).
	 */
	public SQLManagementNode getSQLManagement() {
		if (runtimeGroupVersionNode != null)
			return runtimeGroupVersionNode.getSQLManagement();
		RepositoryConnectionProfile repository = RepositoryManager.getInstance().getRepositoryConnectionProfile(repositoryConnectionName);
		return repository == null ? null : RepMgmtPlugin.getDefault().getSQLManagementNodeForRepository(repository);
	}

	public String getRepositoryConnectionName() {
		return repositoryConnectionName;
	}

	public void setRepositoryConnectionName(String repositoryConnectionName) {
		this.repositoryConnectionName = repositoryConnectionName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public IFile getBasePDQXML() {
		return basePDQXML;
	}

	public void setBasePDQXML(IFile basePDQXML) {
		this.basePDQXML = basePDQXML;
	}

	public String getBasePDQXMLInputFileName() {
		return basePDQXMLInputFileName;
	}

	public void setBasePDQXMLInputFileName(String basePDQXMLInputFileName) {
		this.basePDQXMLInputFileName = basePDQXMLInputFileName;
	}

	public IFile getOriginalPDQXML() {
		return originalPDQXML;
	}

	public void setOriginalPDQXML(IFile originalPDQXML) {
		this.originalPDQXML = originalPDQXML;
	}

	public IFile getGenProps() {
		return genProps;
	}

	public void setGenProps(IFile genProps) {
		this.genProps = genProps;
	}

	public IFile getBindProps() {
		return bindProps;
	}

	public void setBindProps(IFile bindProps) {
		this.bindProps = bindProps;
	}

	public IFile getPdqProperties() {
		return pdqProperties;
	}

	public void setPdqProperties(IFile pdqProperties) {
		this.pdqProperties = pdqProperties;
	}

	public IncrementalCapture[] getIncrementalCaptures() {
		return incrementalCaptures;
	}

	/** The captures, their metadata saved in the project's preferences; the capture file then needs configuring. */
	public void setIncrementalCaptures(IncrementalCapture[] incrementalCaptures) {
		setIncrementalCapturesNoSaveMetaData(incrementalCaptures);
		RuntimeGroupWCHelper.saveIncrementalCaptureMetadata(this);
		configureNeeded = true;
	}

	/** The captures as read back from the project, whose preferences already hold their metadata. */
	public void setIncrementalCapturesNoSaveMetaData(IncrementalCapture[] incrementalCaptures) {
		this.incrementalCaptures = incrementalCaptures == null ? new IncrementalCapture[0] : incrementalCaptures;
	}

	/** Whether captures were added since the capture file was last configured. */
	public boolean isConfigureNeeded() {
		return configureNeeded;
	}
}
