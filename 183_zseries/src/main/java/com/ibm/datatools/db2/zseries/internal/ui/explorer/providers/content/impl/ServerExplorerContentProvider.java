package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogXmlSchema;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.ServerExplorerManager;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.ILayoutProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout.LayoutProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.layout.LayoutExtensionProvider;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.layout.IServerExplorerLayoutExtensionProvider;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Supplies server explorer children for zSeries databases, schemas, virtual nodes and catalog
 * procedures and XML schemas, delegating to the layout provider chosen when it was built.
 */
public class ServerExplorerContentProvider implements ICommonContentProvider {

	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	protected Viewer viewer = null;

	private ILayoutProvider layoutProvider;

	// This extension gets loaded when the extension point is loaded, so we
	// shall get the layout at this point and initialize
	// the content extension
	public void enableLayout(IServerExplorerLayoutExtensionProvider.Layout newLayout) {
		// A null layout leaves layoutProvider unchanged, and it stays null if no layout was ever
		// set, so getChildren would then fail on a matching parent.
		if (newLayout != null) {
			layoutProvider = new LayoutProvider(this, newLayout);
		}
	}
	
	public ServerExplorerContentProvider() {
		super();
	}

	/**
	 * Registers this instance as the current content provider (dispose clears the registration)
	 * and takes the current layout; the navigator calls this once the content extension is loaded.
	 */
	public void init(ICommonContentExtensionSite aConfig) {
		ServerExplorerManager.INSTANCE.setServerExplorerContentProvider(this);
		// before any layout is chosen, the hierarchical one (the explorer's default)
		IServerExplorerLayoutExtensionProvider.Layout layout = (new LayoutExtensionProvider()).getCurrentLayout();
		enableLayout(layout == null ? IServerExplorerLayoutExtensionProvider.Layout.HIERARCHICAL : layout);
	}

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer aViewer, Object anOldInput, Object aNewInput) {
		// Only the viewer is kept; getChildren answers only once a viewer is set.
		viewer = aViewer;
	}


	// Ideally must get the label and layout provider to tweak
	// just the known model objects and vnodes.
	// If this becomes a problem, then it can be added.
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object aParent) {
		// Any other viewer or parent type gets no children from this provider, leaving those
		// elements to other content extensions.
		if( viewer != null && 
			(aParent instanceof ZSeriesDatabase ||
					aParent instanceof DB2Schema ||
					aParent instanceof IVirtualNode ||
					aParent instanceof ZSeriesCatalogProcedureV9 ||
					aParent instanceof ZSeriesCatalogXmlSchema ||
					aParent instanceof ZSeriesCatalogProcedure)){		
				return layoutProvider.getChildren(aParent);
		}else{
			return EMPTY_ELEMENT_ARRAY;
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object anElement) {
		// No parent is reported, so the viewer cannot walk up from an element through this
		// provider.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object anElement) {
		// Every element reports children so it shows an expand arrow; the real answer comes only
		// when getChildren runs, and it may be empty.
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object anInput) {
		// Root elements come from other extensions; this provider only adds children under
		// existing nodes.
		return EMPTY_ELEMENT_ARRAY;
	}

	public void dispose() {
		ServerExplorerManager.INSTANCE.setServerExplorerContentProvider(null);
	}

}
