/*
 * A tree folder node whose content rules come from a FolderDefinition. The definition's data model
 * objects give the model classes, file extensions, images, node classes and drag-and-drop handlers
 * the folder supports. Lookups by extension scan every model object, including the extra ones for
 * a class already held, and take the first whose extension matches ignoring case. With no
 * definition, each lookup based on the definition returns an empty list or null.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.resource.ImageDescriptor;

import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeObject;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;

/**
 * A folder of a data development project contributed at the folderDisplay extension point: it groups the project's
 * files of the data model objects its folder definition names (by their file extensions).
 */
public class GenericFolder extends Node implements IGenericFolder {

	private String name;
	private String displayName;
	protected FolderDefinition folderDefinition;

	/**
	 * Leaves the node with no parent and with a null name, display name and definition.
	 */
	public GenericFolder() {
	}

	public GenericFolder(INode parent, String name, String displayName, FolderDefinition folder) {
		// Passing a parent adds this folder to that parent's children.
		super(parent);
		this.name = name;
		this.displayName = displayName;
		this.folderDefinition = folder;
	}

	public FolderDefinition getFolderDefinition() {
		return folderDefinition;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Uses equals, so a different resource handle for the same resource still finds the node;
	 * children that are not INodeObjects are skipped.
	 */
	public INode getChildNode(IResource resource) {
		for (Iterator i = getChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			if (child instanceof INodeObject && resource.equals(((INodeObject) child).getResource())) {
				return (INode) child;
			}
		}
		return null;
	}

	private List modelObjects() {
		// An empty list when there is no definition lets every caller iterate without a null
		// check.
		return folderDefinition == null ? new ArrayList() : folderDefinition.getAllSqlModelObjects();
	}

	private SQLModelObject forExtension(String extension) {
		for (Iterator i = modelObjects().iterator(); i.hasNext();) {
			SQLModelObject smo = (SQLModelObject) i.next();
			// Model objects without an extension never match. E.g. "SQL" matches an object
			// declared with "sql"; if two objects share an extension, the first in
			// getAllSqlModelObjects order wins.
			if (smo.getFileExtension() != null && smo.getFileExtension().equalsIgnoreCase(extension)) {
				return smo;
			}
		}
		return null;
	}

	public List getSupportedModelClasses() {
		List result = new ArrayList();
		for (Iterator i = modelObjects().iterator(); i.hasNext();) {
			result.add(((SQLModelObject) i.next()).getSqlModelObjectClass());
		}
		return result;
	}

	public List getSupportedFileExtensions() {
		List result = new ArrayList();
		for (Iterator i = modelObjects().iterator(); i.hasNext();) {
			// Can contain null for objects without an extension, and repeats an extension that
			// several objects share.
			result.add(((SQLModelObject) i.next()).getFileExtension());
		}
		return result;
	}

	public Class getModelClassForExtension(String extension) {
		SQLModelObject smo = forExtension(extension);
		return smo == null ? null : smo.getSqlModelObjectClass();
	}

	public Class getNodeClassForExtension(String extension) {
		SQLModelObject smo = forExtension(extension);
		return smo == null ? null : smo.getNodeClass();
	}

	public ImageDescriptor getImageDescriptor() {
		return folderDefinition == null ? null : folderDefinition.getImageDescriptor();
	}

	public ImageDescriptor getImageDescriptor(String extension) {
		SQLModelObject smo = forExtension(extension);
		return smo == null ? null : smo.getImageDescriptor();
	}

	public Object getDNDHandlerForExtension(String extension) {
		SQLModelObject smo = forExtension(extension);
		return smo == null ? null : smo.getDndHandler();
	}

	public Object getDNDHandlerForModelClass(Class modelClass) {
		// Looks up by class key only, so it finds the first model object added for a class, never
		// the extras for other extensions.
		Object smo = folderDefinition == null ? null : folderDefinition.getSqlModelObjects().get(modelClass);
		return smo == null ? null : ((SQLModelObject) smo).getDndHandler();
	}

	/**
	 * Never a source folder, so getChildrenForSourceFolder returns no children.
	 */
	public boolean isSourceFolder() {
		return false;
	}

	public Object[] getChildrenForSourceFolder(Object parent) {
		return new Object[0];
	}

	public String toString() {
		return displayName;
	}
}
