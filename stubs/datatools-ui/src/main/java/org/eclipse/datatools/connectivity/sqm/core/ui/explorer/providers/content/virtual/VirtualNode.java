// Stands in for the data tools explorer's VirtualNode (connectivity.sqm.core.ui): the base of the
// explorer's folder nodes. A node keeps its children in order; built under a virtual parent it adds
// itself to that parent's children.
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public abstract class VirtualNode extends PlatformObject implements IVirtualNode {
	private final String name;
	private final String displayName;
	private final Object parent;
	private final List children = new ArrayList();

	public VirtualNode(String name, String displayName, Object parent) {
		this.name = name;
		this.displayName = displayName;
		this.parent = parent;
		if (parent instanceof IVirtualNode) {
			((IVirtualNode) parent).addChildren(this);
		}
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Object getParent() {
		return parent;
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	/** The node's children, in order (the node's own list). */
	public List getChildren() {
		return children;
	}

	public Object[] getChildrenArray() {
		return children.toArray();
	}

	public void addChildren(Object child) {
		if (!children.contains(child)) {
			children.add(child);
		}
	}

	public void addChildren(Collection newChildren) {
		for (Object child : newChildren) {
			addChildren(child);
		}
	}

	public void removeChildren(Object child) {
		children.remove(child);
	}

	public void removeAllChildren() {
		children.clear();
	}

	/** The nearest model object above this node, or null. */
	protected SQLObject getParentSQLObject() {
		Object current = parent;
		while (current instanceof IVirtualNode) {
			current = ((IVirtualNode) current).getParent();
		}
		return current instanceof SQLObject ? (SQLObject) current : null;
	}

	/** The filter name of a node of the given kind: the parent object's name, "::", the kind. */
	public String getFilterName() {
		SQLObject sqlObject = getParentSQLObject();
		return sqlObject == null ? getGroupID() : sqlObject.getName() + "::" + getGroupID();
	}

	// The creation members of IVirtualCreationNode: a plain folder creates nothing; a folder that creates
	// types gives, for each type, its icon and its name in words ("PersistentTable" gives "Persistent Table").
	public ImageDescriptor[] getCreateImageDescriptor() {
		EClass[] types = getCreateType();
		if (types == null) {
			return null;
		}
		ImageDescriptor[] icons = new ImageDescriptor[types.length];
		for (int i = 0; i < types.length; i++) {
			String key = ImageDescription.SQL_OBJECT;
			List<EClass> kinds = new ArrayList<EClass>();
			kinds.add(types[i]);
			kinds.addAll(types[i].getEAllSuperTypes());
			for (EClass kind : kinds) {
				if (ImageDescription.hasKey(kind.getName())) {
					key = kind.getName();
					break;
				}
			}
			icons[i] = ImageDescription.getDescriptor(key);
		}
		return icons;
	}

	public String[] getCreateLabel() {
		EClass[] types = getCreateType();
		if (types == null) {
			return null;
		}
		String[] labels = new String[types.length];
		for (int i = 0; i < types.length; i++) {
			labels[i] = types[i].getName().replaceAll("([a-z0-9])([A-Z])", "$1 $2"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return labels;
	}

	public EClass[] getCreateType() {
		return null;
	}

	public boolean shouldDisplayAdd() {
		return false;
	}

	public boolean shouldDisplayCreate() {
		return false;
	}

	public String toString() {
		return displayName;
	}
}
