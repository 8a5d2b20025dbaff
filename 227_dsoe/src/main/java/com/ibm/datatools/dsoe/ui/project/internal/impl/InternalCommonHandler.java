package com.ibm.datatools.dsoe.ui.project.internal.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.ProjectIdentifier;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.util.ConfigFileUtility;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IResource;

/**
 * Base of the handlers of the internal tuning projects, kept in the internal project folder
 * outside the workspace: a node (self) is a directory named after it in its parent node's
 * directory, with its settings in the ".config" file there, written from the node kind's
 * template at creation. Each child node is a sub-directory holding its own ".config".
 */
public abstract class InternalCommonHandler implements INodeHandler {

	private static final String CLASS_NAME = InternalCommonHandler.class.getName();

	/**
	 * The folder of the config templates (the workspace handlers' templates).
	 */
	private static final String TEMPLATE_FOLDER = "/com/ibm/datatools/dsoe/ui/project/templates/";

	protected INode parent;

	protected INode self;

	private boolean fresh = false;

	/**
	 * Returns the tag of the node's settings in its ".config" file.
	 */
	protected abstract String getTag();

	/**
	 * Returns the template of the ".config" of a new child node.
	 */
	protected abstract String getTemplate();

	/**
	 * The directory of this node: its parent's directory and its name.
	 */
	public String getCurrentPath() {
		INodeHandler parentHandler = null;
		if (parent instanceof IProjectModel)
			parentHandler = ((IProjectModel) parent).getProjectHandler();
		else if (parent instanceof IGroup)
			parentHandler = ((IGroup) parent).getProjectHandler();
		else if (parent instanceof IStatement)
			parentHandler = ((IStatement) parent).getProjectHandler();
		return parentHandler.getCurrentPath() + File.separator + self.getName();
	}

	public String getFilePath(String filename) {
		return getCurrentPath() + File.separator + filename;
	}

	/**
	 * Internal nodes are no workspace resources.
	 */
	public IResource getResource() {
		return null;
	}

	public boolean isFresh() {
		return fresh;
	}

	public void setFresh(boolean fresh) {
		this.fresh = fresh;
	}

	private File getConfig() {
		return new File(getCurrentPath() + File.separator + ProjectIdentifier.CONFIG_FILE);
	}

	public Map<String, Properties> getProperties() {
		return ConfigFileUtility.loadProcessor(ConfigFileUtility.initConfigDocument(getConfig()), getTag());
	}

	public void save(Map<String, Properties> props) {
		ConfigFileUtility.setProcessor(getConfig(), getTag(), props);
	}

	public String getProperty(String expression) {
		return ConfigFileUtility.loadProperty(getConfig(), expression);
	}

	public boolean setProperty(String expression, String value) {
		return ConfigFileUtility.setProperty(getConfig(), expression, value);
	}

	/**
	 * Renames the directory of this node (oldName, the node's current name) to newName.
	 */
	public boolean rename(String oldName, String newName) {
		File dir = new File(getCurrentPath()).getParentFile();
		File from = new File(dir, oldName);
		File to = new File(dir, newName);
		if (!from.exists() || to.exists())
			return false;
		return from.renameTo(to);
	}

	/**
	 * Creates the directory of a child node with its ".config" from getTemplate(); false when it
	 * exists already.
	 */
	public boolean addChild(String name) {
		File child = new File(getCurrentPath(), name);
		if (child.exists() || !child.mkdirs())
			return false;
		createConfigFile(new File(child, ProjectIdentifier.CONFIG_FILE), getTemplate());
		return true;
	}

	public boolean removeChild(String name) {
		File child = new File(getCurrentPath(), name);
		if (!child.exists())
			return false;
		return delete(child);
	}

	private static boolean delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		return file.delete();
	}

	/**
	 * Names of the child nodes: the sub-directories holding a ".config".
	 */
	public String[] getChildrenNames() {
		ArrayList<String> result = new ArrayList<String>();
		File[] members = new File(getCurrentPath()).listFiles();
		if (members != null)
			for (File member : members)
				if (member.isDirectory() && hasConfigFile(member))
					result.add(member.getName());
		return result.toArray(new String[result.size()]);
	}

	public String[] getstmtGroupNames() {
		return getChildrenNames();
	}

	/**
	 * Nothing to refresh: internal nodes are read from the file system directly.
	 */
	public void refresh() {
	}

	protected boolean hasConfigFile(File folder) {
		return new File(folder, ProjectIdentifier.CONFIG_FILE).exists();
	}

	/**
	 * Writes a new ".config" from the named template; a missing template or a failure is traced
	 * and leaves the file as it was.
	 */
	protected void createConfigFile(File config, String template) {
		if (template == null)
			return;
		try (InputStream in = InternalCommonHandler.class.getResourceAsStream(TEMPLATE_FOLDER + template)) {
			if (in != null)
				Files.copy(in, config.toPath(), StandardCopyOption.REPLACE_EXISTING);
			else if (GUIUtil.isTraceEnabled())
				GUIUtil.traceOnly(CLASS_NAME, "createConfigFile", "No config template " + template);
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "createConfigFile", "Failed to create the config file.");
		}
	}
}
