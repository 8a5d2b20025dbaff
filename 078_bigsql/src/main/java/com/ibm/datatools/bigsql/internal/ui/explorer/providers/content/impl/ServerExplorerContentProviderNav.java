package com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.layout.ILayoutProvider;
import com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.layout.LayoutProvider;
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

/**
 * The base content provider to support the navigator view for Big SQL
 * <p>
 * Class must be public and have a public, zero-argument constructor defined for it
 */
public class ServerExplorerContentProviderNav implements ICommonContentProvider, ILoadingService {
    /**
     * Description of the content provider
     */
    private static final String DESCRIPTION = "Big SQL";
    
    /**
     * Created in init through enableLayout; load dereferences it, so it must be set before the
     * first load.
     */
    private ILayoutProvider layoutProvider;
    
    /**
     * Stays null until inputChanged receives a non-null input from an AbstractTreeViewer, and
     * getChildren passes it through as it is.
     */
    private AbstractTreeViewer viewer;

    /**
     * Creates the layout provider that supplies the children of the tree elements
     */
    public void enableLayout() {
        layoutProvider = new LayoutProvider(this);
    }
   
    /**
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     * 
     * Need to capture the tree viewer here since the loading service's getChildren method needs
     * access to this viewer instance.
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Only a non-null input replaces the viewer, so clearing the input keeps the last viewer
        // that was captured.
        if (newInput != null && viewer instanceof AbstractTreeViewer) {
            this.viewer = (AbstractTreeViewer)viewer;
        }
    }
    
    /**
     * Answers true if the Database of a schema is federated
     * @param schema
     * @return boolean answer as to whether or not it is federated
     */
    private boolean isDatabaseFederated(DB2Schema schema) {        
        Database database = ModelHelper.getDatabase(schema);
        // Any Database that is not an LUWDatabase counts as not federated.
        if (database instanceof LUWDatabase
                && ((LUWDatabase)database).isFederated()) {
            return true;
        }
        return false;
    }

    
    /**
     * @see org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService#getLoadingDescription()
     */
    public String getLoadingDescription() {
        return DESCRIPTION;
    }
    
    /**
     * @see org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService#getChildren(java.lang.Object)
     */
    public Object[] getChildren(Object parent) {
        // A new Loading helper is made for each call and is handed this service, which it can call
        // back through load.
        return new Loading().getChildren(viewer, parent, this);
    }
    
    /**
     * @see org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService#load(java.lang.Object)
     */
    public Object[] load(Object parentElement) {
        // Lets the child tree items display if the parent element is any of the following:
        // 1) A federated LUWDatabase
        // 2) A schema from a federated Database
        // 3) An IVirtualNode
        // 4) Any IDependencyNode
        // 5) Any SQLObject
        if ((parentElement instanceof LUWDatabase && ((LUWDatabase)parentElement).isFederated())
        		|| (parentElement instanceof DB2Schema && isDatabaseFederated((DB2Schema)parentElement))
                // when the parent is an IVirtualNode get its children & display them
                || parentElement instanceof IVirtualNode
                // when the parent is an IDependencyNode get its children & display them
                || parentElement instanceof IDependencyNode
                // when the parent is an SQLObject get its children & display them
                || parentElement instanceof SQLObject) {
            // Every SQLObject also passes, so the federated checks above matter only for the order
            // of evaluation, not for the result.
            return layoutProvider.getChildren(parentElement);
        }
        // Any other parent gets no children rather than null.
        return EMPTY_ELEMENT_ARRAY;
    }
    
    /**
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(Object element) {
        // Parents are never resolved, so the viewer cannot walk upward from an element through
        // this provider.
        return null;
    }
    
    public Object[] getElements(Object inputElement) {
        // No root elements come from this provider; it supplies only the children of existing
        // nodes.
        return EMPTY_ELEMENT_ARRAY;
    }
    
    /**
     * @see org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService#hasChildren(java.lang.Object)
     */
    public boolean hasChildren(Object element) {
        // Every element except the placeholder loading node reports children, so nodes can expand
        // before their children are known to exist.
        return !(element instanceof LoadingNode);
    }
    
    public void dispose() {}
    
    /**
     * @see org.eclipse.ui.navigator.ICommonContentProvider#init(org.eclipse.ui.navigator.ICommonContentExtensionSite)
     */
    public void init(ICommonContentExtensionSite aConfig) {
        // The layout is built when the navigator initializes the extension, which sets up what
        // load needs.
        enableLayout();
    }

    /**
     * @see org.eclipse.ui.navigator.ICommonContentProvider#restoreState(org.eclipse.ui.IMemento)
     */
    public void restoreState(IMemento aMemento) {

    }

    /**
     * @see org.eclipse.ui.navigator.ICommonContentProvider#saveState(org.eclipse.ui.IMemento)
     */
    public void saveState(IMemento aMemento) {
    }
  
}
