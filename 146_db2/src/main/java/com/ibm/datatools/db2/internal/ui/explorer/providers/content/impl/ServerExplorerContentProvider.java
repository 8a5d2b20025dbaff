/*
 * Supplies the navigator tree's children for DB2 schemas and for the alias and jar folder nodes
 * under them. For a schema whose containment group ID is the core schema group, it creates up to
 * two folder nodes. It adds an alias folder when the registry's database definition supports
 * aliases, and a jar folder for one specific vendor and version pair. Expanding a folder returns
 * the children already attached to it, or else filters the schema's tables or jars by the folder's
 * group ID. init builds the alias objects only when a DB2 client path is found.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.alias.DB2AliasManager;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.node.IAliasNode;
import com.ibm.datatools.db2.ui.node.IJarNode;
import com.ibm.datatools.db2.ui.node.INodeServiceFactory;
import com.ibm.datatools.db2.ui.services.IServiceManager;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;
import org.eclipse.ui.navigator.INavigatorContentExtension;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;

public class ServerExplorerContentProvider implements ICommonContentProvider
{
	/**
	 * These static fields are resolved once, when the class loads, and are shared by every
	 * instance.
	 */
	private static INodeServiceFactory nodeFactory = IServiceManager.INSTANCE.getNodeServiceFactory();
    private static final String ALIAS_NODE = ResourceLoader.COM_IBM_DATATOOLS_DB2_ALIAS_NODE;
    private static final String JAR_NODE = ResourceLoader.COM_IBM_DATATOOLS_DB2_JAR_NODE;    
    private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];
	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
    private static DatabaseDefinitionRegistry registry= RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();

	private INavigatorContentExtension contentExtension;
	/**
	 * This stays null unless init finds a DB2 client path.
	 */
	private DB2AliasManager db2Alias;
	
	
	/**
	 * This is only called from init, right after db2Alias is assigned, so it never runs against a
	 * null manager.
	 */
	private void createDB2Aliases()
	{
		db2Alias.createAliasObjects();
	}
	
	
	/**
	 * Keeps the container's order, so a list of three children where two report groupId returns
	 * just those two; each element must be an EObject, and an empty container gives an empty list.
	 */
	private Collection getChildren(String groupId, List container) {
		List filtered = new ArrayList(container.size());
		for (Iterator i = container.iterator(); i.hasNext();) {
			EObject child = (EObject) i.next();
			// keep only the children that belong to the given group
			if (groupId.equals(containmentService.getGroupId(child)))
				filtered.add(child);
		}
		return filtered;
	}

	/**
	 * Filters the parent schema's table list by the node's group ID; every entry kept must be a
	 * DB2Alias or toArray throws ArrayStoreException.
	 */
	private DB2Alias[] getDB2TableAliases(IAliasNode aliasNode) {
		DB2Schema schema = (DB2Schema) aliasNode.getParent();
		Collection children = getChildren(aliasNode.getGroupID(),
				schema.getTables());
		return (DB2Alias[]) children.toArray(new DB2Alias[children.size()]);

	}

    /**
     * This applies the same group filter to the schema's jar list; every entry kept must be a
     * DB2Jar.
     */
    private DB2Jar[] getDB2Jars(IJarNode jarNode)
    {
        DB2Schema schema = (DB2Schema)jarNode.getParent();
        
		Collection children = getChildren(jarNode.getGroupID(),
				schema.getJars());

		return (DB2Jar[])children.toArray(new DB2Jar[children.size()]);
    }

	private boolean isDB2Installed() {
		return ClientUtil.hasDB2PathImpl();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}


	public INavigatorContentExtension getContainingExtension() {
		return contentExtension;
	}


	/**
	 * The checks run in order: schema, then alias folder, then jar folder, and anything else gets
	 * the shared empty array. For a folder, children already attached to it win over a fresh query
	 * of the model.
	 */
	public Object[] getChildren(Object parentElement) {
        if(parentElement instanceof DB2Schema){
			DB2Schema schema = (DB2Schema)parentElement;
			if(containmentService.getGroupId(schema) == "core.sql.schema.Schema") 
				return getDB2SchemaChildren(parentElement);
		}
        if (parentElement instanceof IAliasNode) {
            IAliasNode aNode = (IAliasNode) parentElement;
            if (aNode.hasChildren())
                return aNode.getChildrenArray();
            return getDB2TableAliases(aNode);
        }
        if (parentElement instanceof IJarNode) {
            IJarNode jNode = (IJarNode) parentElement;
            if (jNode.hasChildren())
                return jNode.getChildrenArray();
            return getDB2Jars(jNode); 
        }
        return EMPTY_ELEMENT_ARRAY;
	}


	/**
	 * The answer comes from the definition registered for the schema's database, not from the
	 * schema itself.
	 */
	private boolean supportsAlias(DB2Schema schema) {
		boolean value= 
			registry.getDefinition(schema.getDatabase()).supportsAlias();
		return value;

	}

	/**
	 * The list is sized two because at most the alias folder and the jar folder are added.
	 */
	private Object[] getDB2SchemaChildren(Object parentElement) {
		List children = new ArrayList(2);

		DB2Schema schema = (DB2Schema) parentElement;

		if (supportsAlias(schema))
			children.add(nodeFactory.makeAliasNode(parentElement, ALIAS_NODE,
					ALIAS_NODE));
		
		// jars are only shown for DB2 UDB zSeries V9 in new-function mode
		if((schema.getDatabase().getVendor().compareTo("DB2 UDB zSeries") == 0) && (schema.getDatabase().getVersion().compareTo("V9 (New-Function Mode)") == 0))
			children.add(nodeFactory.makeJarNode(parentElement, JAR_NODE, JAR_NODE));
		
		return getArrays(parentElement, children);
	}

	/**
	 * Returns the children as an array, caching them on the parent
	 * if it is a virtual node that has none yet.
	 */
	private Object[] getArrays(Object parentElement, Collection children) {
		// An empty result returns early, so a virtual parent is never given an empty child list.
		if (children.isEmpty())
			return EMPTY_ELEMENT_ARRAY;
		// Children are attached only when the parent has none, so repeated expansion does not add
		// duplicates.
		if (parentElement instanceof IVirtualNode
				&& !((IVirtualNode) parentElement).hasChildren())
			((IVirtualNode) parentElement).addChildren(children);

		return children.toArray(new Object[children.size()]);
	}


	public Object getParent(Object element) {
		// Model objects such as schemas get null here; only virtual nodes report a parent.
		if(element instanceof IVirtualNode)
			return ((IVirtualNode)element).getParent();
		else
			return null;
	}


	public boolean hasChildren(Object element) {
		return true;
	}


	public Object[] getElements(Object inputElement) {
		// Root elements are resolved exactly as children are.
		return getChildren(inputElement);
	}


	public void dispose() {
	}


	public void init(ICommonContentExtensionSite aConfig) {
		if (isDB2Installed()) {
			db2Alias = new DB2AliasManager();
			createDB2Aliases();
		}
	}


	public void restoreState(IMemento aMemento) {
	}


	public void saveState(IMemento aMemento) {
	}

}
