/*
 * Supplies the server explorer tree children for Informix schemas. Each schema of an
 * InformixDatabase gets one synonym folder node, and that folder lists the schema's tables whose
 * containment group matches the folder's group ID. The tree calls getChildren, which hands off to
 * ILoadingService.Loading with this provider as the loading service, and load then picks the
 * children by the parent's type. inputChanged must first receive a non-null input on a tree viewer
 * so the viewer field is set for that handoff. Virtual parents keep the first non-empty result
 * through getArrays.
 */
package com.ibm.datatools.informix.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.informix.ui.explorer.virtual.ISynonymFolder;
import com.ibm.datatools.informix.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.informix.schema.InformixDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class ServerExplorerContentProvider implements ICommonContentProvider, ILoadingService {

    /**
     * Shared result for empty collections and for parents that load does not recognise.
     */
    private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];
    
    /**
     * These services are fetched once, when the class loads, and are shared by every instance.
     */
    private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
    private static final IVirtualNodeServiceFactory factory = IVirtualNodeServiceFactory.INSTANCE;
    private static final DatabaseDefinitionRegistry registry = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
   
    /**
     * The synonym folder uses this resource text as both its name and its label.
     */
    private static final String SYNONYM_FOLDER = ResourceLoader.DATATOOLS_INFORMIX_UI_EXPLORER_SYNONYM;
   
    private static final String INFORMIX = "Informix";                                     //$NON-NLS-1$

    /**
     * Returned by getLoadingDescription while a parent's children are being loaded.
     */
    private static final String DESCRIPTION = ResourceLoader.DATATOOLS_INFORMIX_UI_DESCRIPTION;
   
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#dispose()
     */
    public void dispose() {
    }

    /**
     * Set only by inputChanged, so it stays null until a tree viewer receives a non-null input.
     */
    private AbstractTreeViewer viewer;

    /**
     * <code>getArrays</code> returns the collection as an array and adds it
     * to a virtual parent node that has no children yet.
     *
     * @param parent an <code>Object</code> value
     * @param collection a <code>Collection</code> value
     * @return an <code>Object[]</code> value
     */
    protected Object[] getArrays(Object parent, Collection collection) {
        // An empty result leaves a virtual parent without children, so a later load can still fill
        // it.
        if (collection.isEmpty()) {
            return EMPTY_ELEMENT_ARRAY;
        }
        if (parent instanceof IVirtualNode) {
            // Only the first non-empty result is stored on the node; a node that already has
            // children keeps them, though the fresh collection is still returned.
            if (!((IVirtualNode) parent).hasChildren()) {
                ((IVirtualNode) parent).addChildren(collection);
            }
        }
        return collection.toArray(new Object[collection.size()]);
    }
   
    /**
     * <code>loadSynonym</code> creates the synonym folder for a schema of
     * an <code>Informix</code> database.
     *
     * @return a synonym folder
     */
    private ISynonymFolder loadSynonym(Schema schema) {
        // The schema is passed as the folder's parent, which loadSynonyms depends on when it casts
        // the parent back to Schema.
        ISynonymFolder folder = factory.makeSynonymFolder(SYNONYM_FOLDER, SYNONYM_FOLDER, schema);
        return folder;
    }

    /*
     * Returns the children that belong to the given containment group.
     */
    private Collection getChildren(String groupID, List children) {
        // Sized for the whole list, although only members of the requested group are kept.
        List list = new ArrayList(children.size());
        for (Iterator it = children.iterator(); it.hasNext();) {
            // Every element of the list must be an EObject, or the cast throws ClassCastException.
            EObject child = (EObject) it.next();
            // Calling equals on groupID means a child with no group ID is simply skipped, but
            // groupID itself must not be null.
            if (groupID.equals(containment.getGroupId(child))) {
                list.add(child);
            }
        }
        return list;
    }
   
    private Object[] loadSynonyms(ISynonymFolder parent) {
        // The folder was created by loadSynonym with its schema as parent, so this cast holds for
        // folders from this provider.
        Schema schema = (Schema)((IVirtualNode) parent).getParent();
        // Synonyms sit in the schema's tables list, the same feature InformixCommandFactory adds
        // them to, so filtering that list by the folder's group ID picks them out.
        return getArrays(parent, getChildren(((IVirtualNode) parent).getGroupID(), schema.getTables()));
    }
   
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {   
        // A null input, or a viewer that is not a tree viewer, leaves the previously stored viewer
        // in place.
        if (newInput != null) {
            if (viewer instanceof AbstractTreeViewer) {
                this.viewer = (AbstractTreeViewer)viewer;
            }
        }
    }

    public Object[] getChildren(Object parentElement) {
        // A new Loading helper is made per call, and this provider is passed in so that load and
        // getLoadingDescription answer it.
        return new ILoadingService.Loading().getChildren(viewer, parentElement, this);
    }

    public String getLoadingDescription() {
        return DESCRIPTION;
    }

    public Object[] load(Object parentElement) {
        if (parentElement instanceof Schema){
            Database database = ModelHelper.getDatabase((Schema)parentElement);
            // Schemas of non-Informix databases get no children.
            if (database instanceof InformixDatabase) {
                registry.getDefinition(database);
                List collection = new ArrayList(3);
                collection.add(loadSynonym((Schema) parentElement));
                // A schema is not a virtual node, so this only turns the one-element list into an
                // array; each load creates a new folder.
                return getArrays(parentElement,collection);
            }
        }
        else if ( parentElement instanceof ISynonymFolder ) {
            return loadSynonyms(((ISynonymFolder) parentElement));
        }
        return EMPTY_ELEMENT_ARRAY;
    }

    public Object getParent(Object element) {
        // Only virtual nodes report a parent; every other element gets null.
        if (element instanceof IVirtualNode) {
            return ((IVirtualNode) element).getParent();
        }
        return null;
    }

    public boolean hasChildren(Object element) {
        // Every node shows as expandable, and its real children are worked out only when it is
        // loaded.
        return true;
    }

    public Object[] getElements(Object inputElement) {
        // Root elements are produced by the same loading path as any other children.
        return getChildren(inputElement);
    }

    public void init(ICommonContentExtensionSite aConfig) {
        // No actions required.
    }

    public void restoreState(IMemento aMemento) {
        // No actions required.
    }

    public void saveState(IMemento aMemento) {
        // No actions required.
    }

}
