// Stands in for the data tools ConnectionProfileContentProvider (connectivity.ui): the data source
// explorer's tree: the connection profile categories of the served connectivity bundle, their
// profiles, a connected profile's database and the database's objects (a schema's procedures and
// functions, a table's columns, indexes and triggers in their folders); it follows profiles being
// added, changed and deleted, and shows a profile open once it is connected, by whatever connects it.
package org.eclipse.datatools.connectivity.ui.navigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.IndexNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.StoredProcedureNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TriggerNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UDFNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;
import org.eclipse.ui.navigator.INavigatorContentExtension;

public class ConnectionProfileContentProvider implements ICommonContentProvider, IProfileListener, IPropertySetListener {
	private static final String CONNECTION_INFO = "org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"; //$NON-NLS-1$
	private static final Object[] NONE = new Object[0];
	private static final Map<EObject, VirtualNode[]> FOLDERS = new WeakHashMap<EObject, VirtualNode[]>();

	private StructuredViewer viewer;
	private ICommonContentExtensionSite site;

	public void init(ICommonContentExtensionSite site) {
		this.site = site;
	}

	public void inputChanged(Viewer newViewer, Object oldInput, Object newInput) {
		if (viewer == null && newViewer instanceof StructuredViewer) {
			ProfileManager.getInstance().addProfileListener(this);
			for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
				profile.addPropertySetListener(this);
			}
		}
		viewer = newViewer instanceof StructuredViewer ? (StructuredViewer) newViewer : null;
	}

	/** Whether profiles are shown under their categories: this explorer always shows them so. */
	protected boolean isShowCategories() {
		return true;
	}

	public Object[] getElements(Object input) {
		return ProfileManager.getInstance().getRootCategories();
	}

	public Object[] getChildren(Object parent) {
		if (parent instanceof ICategory) {
			List<Object> children = new ArrayList<Object>(((ICategory) parent).getChildCategories());
			children.addAll(((ICategory) parent).getAssociatedProfiles());
			return children.toArray();
		}
		if (parent instanceof IConnectionProfile) {
			ConnectionInfo info = connectionInfo((IConnectionProfile) parent);
			return info == null || info.getSharedDatabase() == null ? NONE : new Object[] { info.getSharedDatabase() };
		}
		if (parent instanceof IVirtualNode) {
			return ((IVirtualNode) parent).getChildrenArray();
		}
		if (parent instanceof EObject) {
			List<Object> children = new ArrayList<Object>();
			VirtualNode[] folders = parent instanceof Schema ? routineFolders((Schema) parent) : parent instanceof BaseTable ? tableFolders((BaseTable) parent) : null;
			Map<String, Object> contentFolders = contentFolders(parent);
			for (Object child : RDBCorePlugin.getDefault().getContainmentService().getContainedDisplayableElements((EObject) parent)) {
				if (isUnnamedCatalog(child)) {
					children.addAll(Arrays.asList(getChildren(child)));
				} else if (folderOf(folders, child) != null) {
					folderOf(folders, child).addChildren(child);
				} else if (!contentFolders.containsKey(RDBCorePlugin.getDefault().getContainmentService().getGroupId((EObject) child))) {
					children.add(child);
				}
			}
			if (folders != null) {
				children.addAll(Arrays.asList(folders));
			}
			return children.toArray();
		}
		return NONE;
	}

	/** The Stored Procedures and User-Defined Functions folders of a schema (the explorer's New actions of routines act on them), emptied. */
	static VirtualNode[] routineFolders(Schema schema) {
		VirtualNode[] folders = FOLDERS.get(schema);
		if (folders == null) {
			folders = new VirtualNode[] { new StoredProcedureNode("Stored Procedures", "Stored Procedures", schema), //$NON-NLS-1$ //$NON-NLS-2$
					new UDFNode("User-Defined Functions", "User-Defined Functions", schema) }; //$NON-NLS-1$ //$NON-NLS-2$
			FOLDERS.put(schema, folders);
		}
		folders[0].removeAllChildren();
		folders[1].removeAllChildren();
		return folders;
	}

	/** The Columns, Indexes and Triggers folders of a table (the explorer's Create actions of those objects act on them), emptied. */
	static VirtualNode[] tableFolders(BaseTable table) {
		VirtualNode[] folders = FOLDERS.get(table);
		if (folders == null) {
			folders = new VirtualNode[] { new ColumnNode("Columns", "Columns", table), new IndexNode("Indexes", "Indexes", table), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					new TriggerNode("Triggers", "Triggers", table) }; //$NON-NLS-1$ //$NON-NLS-2$
			FOLDERS.put(table, folders);
		}
		for (VirtualNode folder : folders) {
			folder.removeAllChildren();
		}
		return folders;
	}

	/** The folder of the given folders that holds objects of the child's kind, or null. */
	static VirtualNode folderOf(VirtualNode[] folders, Object child) {
		for (int i = 0; folders != null && i < folders.length; i++) {
			if (folders[i].getCreateType()[0].isInstance(child)) {
				return folders[i];
			}
		}
		return null;
	}

	/**
	 * The folders that the other contents of this explorer show under the parent, by the group of
	 * the objects they list (as the storage groups folder of a DB2 for z/OS database): an object of
	 * such a group is listed in its folder, not beside it.
	 */
	private Map<String, Object> contentFolders(Object parent) {
		Map<String, Object> contentFolders = new HashMap<String, Object>();
		for (Object extension : site == null || parent == null ? Collections.emptySet() : site.getService().findContentExtensionsByTriggerPoint(parent)) {
			if (!((INavigatorContentExtension) extension).getId().equals(site.getExtension().getId())) {
				Object[] nodes;
				try {
					nodes = ((INavigatorContentExtension) extension).getContentProvider().getChildren(parent);
				} catch (RuntimeException | LinkageError e) {
					continue; // a content that fails (its plug-in refused at its licence check) shows no folders: the navigator reports it
				}
				for (Object node : nodes == null ? NONE : nodes) { // null: a content whose children come through its pipeline
					if (node instanceof IVirtualNode && ((IVirtualNode) node).getGroupID() != null) {
						contentFolders.put(((IVirtualNode) node).getGroupID(), node);
					}
				}
			}
		}
		return contentFolders;
	}

	/** The catalog a database without catalogs (as Derby) holds its schemas in: shown by its schemas in its place. */
	static boolean isUnnamedCatalog(Object element) {
		return element instanceof Catalog && (((Catalog) element).getName() == null || ((Catalog) element).getName().length() == 0);
	}

	/** The catalog connection of a connected profile, or null. */
	public static ConnectionInfo connectionInfo(IConnectionProfile profile) {
		IManagedConnection managed = profile.isConnected() ? profile.getManagedConnection(CONNECTION_INFO) : null;
		Object raw = managed == null || managed.getConnection() == null ? null : managed.getConnection().getRawConnection();
		return raw instanceof ConnectionInfo ? (ConnectionInfo) raw : null;
	}

	public Object getParent(Object element) {
		if (element instanceof IConnectionProfile) {
			return ((IConnectionProfile) element).getCategory();
		}
		if (element instanceof ICategory) {
			return ((ICategory) element).getParent();
		}
		if (element instanceof IVirtualNode) {
			return ((IVirtualNode) element).getParent();
		}
		if (element instanceof EObject) {
			EObject container = RDBCorePlugin.getDefault().getContainmentService().getContainer((EObject) element);
			VirtualNode folder = folderOf(FOLDERS.get(container), element);
			if (folder != null) {
				return folder;
			}
			Object contentFolder = contentFolders(container).get(RDBCorePlugin.getDefault().getContainmentService().getGroupId((EObject) element));
			if (contentFolder != null) {
				return contentFolder;
			}
			return isUnnamedCatalog(container) ? getParent(container) : container;
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof IConnectionProfile) {
			return ((IConnectionProfile) element).isConnected();
		}
		return getChildren(element).length > 0;
	}

	public void profileAdded(IConnectionProfile profile) {
		profile.addPropertySetListener(this);
		refresh();
	}

	public void profileChanged(IConnectionProfile profile) {
		refresh();
	}

	public void profileDeleted(IConnectionProfile profile) {
		profile.removePropertySetListener(this);
		refresh();
	}

	/** A profile that became connected (Connect, a double-click, a wizard ...) is shown with its database. */
	public void propertySetChanged(IPropertySetChangeEvent event) {
		final IConnectionProfile profile = event.getConnectionProfile();
		final StructuredViewer current = viewer;
		if (event.getChangedProperty(IConnectionProfile.CONNECTION_STATE_PROPERTY_ID) != null && profile.isConnected()
				&& current instanceof TreeViewer && !current.getControl().isDisposed()) {
			current.getControl().getDisplay().asyncExec(() -> {
				if (!current.getControl().isDisposed()) {
					current.refresh(profile);
					((TreeViewer) current).expandToLevel(profile, 1);
				}
			});
		}
	}

	private void refresh() {
		final StructuredViewer current = viewer;
		if (current != null && !current.getControl().isDisposed()) {
			current.getControl().getDisplay().asyncExec(() -> {
				if (!current.getControl().isDisposed()) {
					current.refresh();
				}
			});
		}
	}

	public void dispose() {
		ProfileManager.getInstance().removeProfileListener(this);
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
			profile.removePropertySetListener(this);
		}
		viewer = null;
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}
}
