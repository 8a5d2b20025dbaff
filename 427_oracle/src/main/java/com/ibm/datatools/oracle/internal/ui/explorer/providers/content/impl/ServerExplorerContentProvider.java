/*
 * Supplies the database navigator's children for Oracle schemas, materialized views and the
 * folders beneath them. For a schema of an Oracle database, load builds a package folder (when the
 * definition supports packages), a synonym folder and a materialized-view folder. For a
 * materialized view it builds column and dependency nodes, plus an index node when supported. For
 * each folder it returns the schema's tables or routines whose group ID matches the folder.
 * getChildren picks the path: objects stored in a workspace model load at once, with a schema's or
 * view's folders kept weakly in a static map so repeated calls return the same folder objects.
 * Other objects go through the loading helper, which calls back into load using the viewer
 * recorded by inputChanged.
 */
package com.ibm.datatools.oracle.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.ui.explorer.virtual.IMVFolder;
import com.ibm.datatools.oracle.ui.explorer.virtual.IPackageFolder;
import com.ibm.datatools.oracle.ui.explorer.virtual.ISynonymFolder;
import com.ibm.datatools.oracle.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OraclePackage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.LoadingNode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Oracle content provider for database navigator. Contributes Packages,
 * Synonyms and Materialized Views folders to the schema node, and column,
 * dependency and index nodes to materialized views.
 * 
 */
public class ServerExplorerContentProvider implements ICommonContentProvider,
            ILoadingService {
        /**
         * Shared containment service; getChildren(String, List) asks it for each model object's
         * group ID to sort objects into folders.
         */
        private static final ContainmentService containment = RDBCorePlugin
            .getDefault().getContainmentService();

        /**
         * Builds the Oracle folder nodes; the package, synonym and materialized-view loaders all
         * create their folders through it.
         */
        private static final IVirtualNodeServiceFactory factory = IVirtualNodeServiceFactory.INSTANCE;

        /**
         * Supplies the database definition whose flags decide whether a package folder and a
         * materialized-view index node appear.
         */
        private static final DatabaseDefinitionRegistry registry = RDBCorePlugin
            .getDefault().getDatabaseDefinitionRegistry();

        /**
         * Folder label strings; each is passed as both the name and the display name of the folder
         * it creates.
         */
        private static final String SYNONYM_FOLDER = ResourceLoader.DATATOOLS_ORACLE_UI_SYNONYMS;

        private static final String MVS_FOLDER = ResourceLoader.DATATOOLS_ORACLE_UI_MVS;

        private static final String PACKAGE_FOLDER = ResourceLoader.DATATOOLS_ORACLE_UI_PACKAGE;

        /**
         * Text returned by getLoadingDescription while the loading helper works.
         */
        private static final String DESCRIPTION = ResourceLoader.DATATOOLS_ORACLE_UI_DESCRIPTION;

        /**
         * Label of the materialized view's index node, which load adds only when the definition
         * supports MQT indexes.
         */
        private static final String INDEX = org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources.ResourceLoader.INSTANCE
            .queryString("DATATOOLS.SERVER.UI.EXPLORER.INDEX");

        private static final String COLUMN = org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources.ResourceLoader.INSTANCE
            .queryString("DATATOOLS.SERVER.UI.EXPLORER.COLUMN");

        private static final String DEPENDENCY = org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources.ResourceLoader.INSTANCE
            .queryString("DATATOOLS.SERVER.UI.EXPLORER.DEPENDENCY");

        private static final String STORED_PROCEDURE = org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources.ResourceLoader.INSTANCE
            .queryString("DATATOOLS.SERVER.UI.EXPLORER.STORED_PROCEDURE");

        private static final String UDF = org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources.ResourceLoader.INSTANCE
            .queryString("DATATOOLS.SERVER.UI.EXPLORER.UDF");

        /**
         * Last tree viewer passed to inputChanged with a non-null input; it stays null until then
         * and is handed to the loading helper.
         */
        private AbstractTreeViewer viewer;

        /** A model's schemas' and materialized views' folders, held weakly, the same nodes while they are in use (a node found as an object's parent is the one in the tree). */
        private static final Map<Object, Object[]> FOLDERS = new WeakHashMap<Object, Object[]>();

        /**
         * Returns the folders kept for the parent, or null when none are kept
         * or one of them is gone.
         */
        private static Object[] cachedFolders(Object parent) {
            // Keys are held weakly by the WeakHashMap, so an entry drops out once its schema or
            // view is no longer reachable elsewhere.
            Object[] refs = FOLDERS.get(parent);
            if (refs == null)
                return null;
            Object[] folders = new Object[refs.length];
            for (int i = 0; i < refs.length; i++) {
                // Each value slot is a WeakReference; if any folder has been collected, the whole
                // set counts as missing, so getChildren rebuilds all folders together instead of
                // mixing old and new nodes.
                folders[i] = ((WeakReference<?>) refs[i]).get();
                if (folders[i] == null)
                    return null;
            }
            return folders;
        }

        /**
         * Returns the collection as an array and, if the parent is a virtual
         * node without children yet, stores the collection as its children.
         */
        @SuppressWarnings("unchecked")
        protected Object[] getArrays(Object parent, Collection collection) {
            // An empty collection returns the empty array before the node is touched, so nothing
            // is ever added to the node for it.
            if (collection.isEmpty())
                return EMPTY_ELEMENT_ARRAY;
            // Only the first non-empty result is stored; a later call on a node that already has
            // children returns the new array but leaves the stored children as they were.
            if (parent instanceof IVirtualNode
                    && !((IVirtualNode) parent).hasChildren())
                ((IVirtualNode) parent).addChildren(collection);
            return collection.toArray(new Object[collection.size()]);
        }

        /**
         * get all children under the current groupID
         */
        @SuppressWarnings("unchecked")
        private Collection getChildren(String groupID, List list) {
            // Keeps the input order, e.g. five tables of which two report the folder's group ID
            // give a two-element collection; every list element must be an EObject or the cast
            // fails.
            List result = new ArrayList(list.size());
            for (Iterator it = list.iterator(); it.hasNext();) {
                EObject eo = (EObject) it.next();
                if (groupID.equals(containment.getGroupId(eo)))
                    result.add(eo);
            }
            return result;
        }

        /****************** Loading Packages **************/

        private IPackageFolder loadPackageFolder(Schema schema) {
            // The schema becomes the folder's parent, which loadPackages later casts back to
            // Schema.
            IPackageFolder node = factory.makePackageFolder(PACKAGE_FOLDER,
                    PACKAGE_FOLDER, schema);

            return node;
        }

        /****************** Loading MVS **************/

        private IMVFolder loadMaterializedViews(Schema schema) {
            IMVFolder node = factory
                    .makeMVFolder(MVS_FOLDER, MVS_FOLDER, schema);

            return node;
        }

        /****************** Synonyms **************/

        private ISynonymFolder loadSynonym(Schema schema) {
            ISynonymFolder node = factory.makeSynonymFolder(SYNONYM_FOLDER,
                    SYNONYM_FOLDER, schema);

            return node;
        }

        private Object[] loadSynonyms(ISynonymFolder node) {
            // Synonyms are sought among the schema's tables and told apart only by the folder's
            // group ID.
            Schema schema = (Schema) ((IVirtualNode) node).getParent();
            return getArrays(node, getChildren(((IVirtualNode) node)
                    .getGroupID(), schema.getTables()));
        }

        /**
         * load the children of MV Folder
         * 
         * @param node
         *            The node represents MV Folder
         * @return MV nodes under the MV Folder
         */
        private Object[] loadMviews(IMVFolder node) {
            Schema schema = (Schema) ((IVirtualNode) node).getParent();
            // Materialized views also come from the schema's tables, separated from synonyms
            // solely by group ID.
            return getArrays(node, getChildren(((IVirtualNode) node)
                    .getGroupID(), schema.getTables()));
        }

        private Object[] loadPackages(IPackageFolder node) {
            Schema schema = (Schema) ((IVirtualNode) node).getParent();
            // Packages are filtered from the schema's routines rather than its tables.
            return getArrays(node, getChildren(((IVirtualNode) node)
                    .getGroupID(), schema.getRoutines()));
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            // A null input, such as when the tree is cleared, keeps the previously recorded
            // viewer.
            if (newInput != null && viewer instanceof AbstractTreeViewer) {
                this.viewer = (AbstractTreeViewer) viewer;
            }
        }

        public String getLoadingDescription() {
            return DESCRIPTION;
        }

        public Object[] getChildren(Object parentElement) {
            // A model file's objects are at hand and load at once, so that the explorer reveals one
            // in its folder. Otherwise the loading helper calls back into load(), passing this
            // provider and the last viewer seen.
            Object element = parentElement instanceof IVirtualNode ? ((IVirtualNode) parentElement).getParent() : parentElement;
            // For a virtual folder the test uses its parent model object, so a folder under a
            // schema in a workspace file also takes the direct path.
            if (element instanceof EObject && ((EObject) element).eResource() != null
                    && ((EObject) element).eResource().getURI().isPlatformResource()) {
                // Folders themselves are not cached here; their contents are recomputed, while
                // getArrays keeps the first non-empty result in the node.
                if (parentElement instanceof IVirtualNode)
                    return load(parentElement);
                Object[] folders = cachedFolders(parentElement);
                if (folders == null) {
                    // A parent that is neither an Oracle schema nor a materialized view gets the
                    // empty array from load, and that empty set is cached as well.
                    folders = load(parentElement);
                    // Values hold only weak references, so the map by itself keeps no folder
                    // reachable.
                    Object[] refs = new Object[folders.length];
                    for (int i = 0; i < folders.length; i++)
                        refs[i] = new WeakReference<Object>(folders[i]);
                    FOLDERS.put(parentElement, refs);
                }
                return folders;
            }
            return new ILoadingService.Loading().getChildren(viewer,
                    parentElement, this);
        }

        public Object[] load(Object parentElement) {
            // A schema whose database is not an OracleDatabase falls through to the empty array at
            // the end.
            if (parentElement instanceof Schema) {
                Schema schema = (Schema) parentElement;
                Database db = ModelHelper.getDatabase(schema);
                if (db instanceof OracleDatabase) {
                    DatabaseDefinition df = registry.getDefinition(db);
                    List nodes = new ArrayList(3);
                    // Order is package folder, then synonyms, then materialized views; a
                    // definition without package support yields just the last two.
                    if (df.supportsPackage()) {
                        nodes.add(loadPackageFolder(schema));
                    }
                    
                    nodes.add(loadSynonym(schema));
                    nodes.add(loadMaterializedViews(schema));
                    return getArrays(parentElement, nodes);
                }
            } else if (parentElement instanceof MaterializedView) {
                MaterializedView mv = (MaterializedView) parentElement;
                List nodes = new ArrayList(3);
                // The column and dependency nodes are always present, so a view gets two or three
                // children.
                nodes.add(IDataToolsUIServiceManager.INSTANCE
                    .getVirtualNodeServiceFactory().makeColumnNode(COLUMN,
                        COLUMN, parentElement));
                nodes.add(IDataToolsUIServiceManager.INSTANCE
                    .getVirtualNodeServiceFactory().makeDependencyNode(
                        DEPENDENCY, DEPENDENCY, parentElement));
                // Index support is checked on the definition of the view's own database, not on a
                // cached one.
                if (registry.getDefinition(mv.getSchema().getDatabase()).supportsMQTIndex()) {
                	nodes.add(IDataToolsUIServiceManager.INSTANCE
                            .getVirtualNodeServiceFactory().makeIndexNode(
                                INDEX, INDEX, parentElement));
                }
                return getArrays(parentElement, nodes);
            } else if (parentElement instanceof IPackageFolder) {
                return loadPackages((IPackageFolder) parentElement);
            } else if (parentElement instanceof ISynonymFolder) {
                return loadSynonyms((ISynonymFolder) parentElement);
            } else if (parentElement instanceof IMVFolder) {
                return loadMviews((IMVFolder) parentElement);
            }

            // Any other element, including model objects inside folders, has no children from this
            // provider.
            return EMPTY_ELEMENT_ARRAY;
        }

        public Object getParent(Object element) {
            // Only virtual nodes report a parent; model objects return null here.
            if (element instanceof IVirtualNode) {
                return ((IVirtualNode) element).getParent();
            }
            return null;
        }

        public boolean hasChildren(Object element) {
            // Every element except the loading placeholder is shown as expandable, even when load
            // would then return nothing.
            return !(element instanceof LoadingNode);
        }

        /**
         * Root elements are computed exactly like children.
         */
        public Object[] getElements(Object inputElement) {
            return getChildren(inputElement);
        }

        /**
         * No instance state needs releasing; the folder cache is static and weakly held.
         */
        public void dispose() {
        }

        public void init(ICommonContentExtensionSite aConfig) {
        }

        public void restoreState(IMemento aMemento) {
        }

        public void saveState(IMemento aMemento) {
        }

        protected Object[] displayUDFNodeChildren(Object input) {
            // The input must be a virtual node whose parent is a Schema; the schema's UDFs are
            // filtered by the node's group ID.
            Schema schema = (Schema) ((IVirtualNode) input).getParent();
            return getArrays(input, getChildren(((IVirtualNode) input)
                    .getGroupID(), schema.getUDFs()));

        }

        /**
         * The stored procedures may come from both Schema (Standalone
         * Procedure) and Package, so we need to compute and find where it
         * comes.
         */
        protected Object[] displayStoredProcedureNodeChildren(Object parent) {

            // Standalone procedures are filtered from the schema by group ID; a package parent or
            // any other parent returns null rather than an empty array.
            Object parant = ((IVirtualNode) parent).getParent();
            if (parant instanceof Schema) {
                Schema schema = (Schema) parant;
                return getArrays(parent, getChildren(((IVirtualNode) parent)
                        .getGroupID(), schema.getProcedures()));

            } else if (parant instanceof OraclePackage) {
                return null;
            }

            return null;
        }

}
