/*
 * Common-navigator content provider that supplies federation-related children to a tree viewer
 * through a loading step. getChildren passes the captured viewer, the parent and this provider, as
 * ILoadingService, to a Loading helper. load asks the layout provider for the children of
 * database, schema, virtual-node, dependency-node and SQL-object parents. init must run before any
 * load, because it creates the layout provider that load uses. The provider adds no root elements
 * and reports no parents.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout.ILayoutProvider;
import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout.LayoutProvider;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IDependencyNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.LoadingNode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class ServerExplorerContentProviderNav implements ICommonContentProvider , ILoadingService {
	private static final String DESCRIPTION = ResourceLoader.DATATOOLS_DB2_LUW_UI_DESCRIPTION;
	/**
	 * Created in enableLayout with this provider passed in, and null until init has run.
	 */
	private ILayoutProvider layoutProvider;
	/**
	 * Set only by inputChanged, so getChildren works with whichever tree viewer last received a
	 * non-null input.
	 */
	private AbstractTreeViewer viewer;


	/**
	 * Resolves the schema's database through ModelHelper; the result is true only for an
	 * LUWDatabase flagged as federated, so any other database type gives false.
	 */
	private boolean isDatabaseFederated(DB2Schema dbSchema)
	{
		Database database = ModelHelper.getDatabase(dbSchema);
		if (database instanceof LUWDatabase && (((LUWDatabase)database).isFederated())){		
			return true;
		}
		return false;
	}

	public void enableLayout()
	{
		layoutProvider = new LayoutProvider(this);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
		// A null input or a viewer that is not a tree viewer leaves the previously stored viewer
		// in place.
		if (newInput !=null && viewer instanceof AbstractTreeViewer)
			this.viewer = (AbstractTreeViewer) viewer;
	}

	public String getLoadingDescription() {
		return DESCRIPTION;
	}

	public Object[] getChildren(Object parent) {
		return new Loading().getChildren(viewer, parent, this);
	}

	public Object[] load(Object parentElement) {
		// only federated databases and their schemas, plus nodes below them, get federation children
		if ((parentElement instanceof LUWDatabase && (((LUWDatabase)parentElement).isFederated()) )
				|| (parentElement instanceof DB2Schema && isDatabaseFederated((DB2Schema)parentElement))
				|| parentElement instanceof IVirtualNode
				|| parentElement instanceof IDependencyNode
				|| parentElement instanceof SQLObject)	
			return layoutProvider.getChildren(parentElement);
		// Elements that match none of the tests get the shared empty array, never null.
		return EMPTY_ELEMENT_ARRAY;

	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		// Every element except the placeholder LoadingNode reports children, so nodes show as
		// expandable before their children have been loaded.
		return !(element instanceof LoadingNode); 
	}

	public Object[] getElements(Object inputElement) {
		// Contributes no top-level elements; this provider only adds children under elements
		// supplied elsewhere.
		return EMPTY_ELEMENT_ARRAY;
	}

	public void dispose(){}

	public void init(ICommonContentExtensionSite aConfig) {
		this.enableLayout();
	}

	public void restoreState(IMemento aMemento) {}

	public void saveState(IMemento aMemento) {}
}
