package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.ui.node.IGroupIDNode;
import com.ibm.datatools.project.ui.node.IModel;

/**
 * A data model file of a data design project. It is open while its EMF resource is loaded in the
 * data tools resource set; its children are then the model's root objects. Models are made from
 * the modelClass registered for their file extension, then given their file and folder.
 */
public class Model extends VirtualNode implements IModel {

	private static final String PROJECT_EXPLORER_RESOURCE = "projectExplorerResource"; //$NON-NLS-1$

	private IResource resource;
	private Object parent;
	private final List children = new LinkedList();

	public Model() {
		super(null, null, null);
	}

	public void setResource(IResource file) {
		this.resource = file;
	}

	public IResource getModel() {
		return resource;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}

	public Object getParent() {
		return parent;
	}

	/**
	 * A data model's root objects while it is open (those of getRoots), none while it is closed; the
	 * nodes a container of another kind holds (a diagram model's diagrams).
	 */
	public List getChildren() {
		if (isDataModel()) {
			children.clear();
			children.addAll(Arrays.asList(getRoots()));
		}
		return children;
	}

	public String getName() {
		return resource != null ? resource.getName() : null;
	}

	public String getDisplayName() {
		return getName();
	}

	public String getGroupID() {
		return IGroupIDNode.MODEL_ID;
	}

	/** Not encoded, as the model files' resources are made (a name with a space keeps its space). */
	private URI getURI() {
		return URI.createPlatformResourceURI(resource.getFullPath().toString(), false);
	}

	public boolean isOpen() {
		return resource != null && EMFUtilities.getEMFResource(getURI()) != null;
	}

	public void open() {
		if (resource != null && resource.isAccessible()) {
			EMFUtilities.getOrLoadEMFResource(getURI());
		}
	}

	public void close() {
		children.clear();
		if (resource != null) {
			EMFUtilities.cleanUpAndRemoveFromResourceSet(resource);
		}
	}

	public SQLObject[] getRoots() {
		Resource emfResource = resource != null ? EMFUtilities.getEMFResource(getURI()) : null;
		List roots = new ArrayList();
		if (emfResource != null) {
			for (Iterator i = emfResource.getContents().iterator(); i.hasNext();) {
				Object root = i.next();
				// the schemas and tables a model file keeps beside its database are shown in it, not as roots
				if (root instanceof SQLObject
						&& DataToolsPlugin.getDefault().getContainmentService().getContainer((SQLObject) root) == null) {
					roots.add(root);
				}
			}
		}
		return (SQLObject[]) roots.toArray(new SQLObject[roots.size()]);
	}

	public boolean isDataModel() {
		return true;
	}

	public boolean testAttribute(Object target, String name, String value) {
		return PROJECT_EXPLORER_RESOURCE.equals(name);
	}

	public Object getAdapter(Class adapter) {
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}

	public boolean equals(Object o) {
		return o instanceof Model && o.getClass() == getClass() && resource != null
				&& resource.equals(((Model) o).resource);
	}

	public int hashCode() {
		return resource != null ? resource.hashCode() : 0;
	}
}
