/*
 * Builds the explorer tree children for Classic capture databases. A qualifying CACDatabase gets
 * two virtual folder nodes from the shared factory: one for publication queues and one for
 * publications. When one of these folders is expanded, its parent database's queue or publication
 * list is filtered by the folder's group ID through the containment service. The result is then
 * cached on the folder node.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.content;

import com.ibm.datatools.cac.change.capture.ui.services.IServiceManager;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationQNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.db.models.db2.cac.CACDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;

/**
 * A default provider of content in the server explorer
 *
 */
public class CaptureContentProvider {

	
	/** an empty element array used when there are no children to return (avoids repeated allocation */
	private final static Object [] EMPTY_ELEMENT_ARRAY = new Object[0];

	/**
	 * Both service handles are fetched once, at class load, and shared by every instance.
	 */
	private static final IVirtualNodeServiceFactory factory = 
		IServiceManager.INSTANCE.getNodeServiceFactory();

	private static final ContainmentService containmentService = 
		   RDBCorePlugin.getDefault().getContainmentService();

    private static final String PUBLICATION =
    	Messages.CLASSIC_PUBLICATION;
    private static final String PUBLICATIONQ =
    	Messages.CLASSIC_PUBLICATIONQ;
    

	/**
	 * An empty collection returns the shared empty array without touching the node. Otherwise
	 * children are added to a virtual node only when it has none yet, so expanding the same folder
	 * again does not add the same elements a second time.
	 */
	protected Object [] getArraysFromCollection(Object parent, Collection c) 
	{
		if (c.isEmpty()) 
		{
			return EMPTY_ELEMENT_ARRAY;
		}
		if (parent instanceof IVirtualNode) 
		{
			if (!((IVirtualNode)parent).hasChildren()) 
			{
				((IVirtualNode)parent).addChildren(c);
			}
		}
		return c.toArray(new Object[c.size()]);
	}

	private Object[] getCACDatabaseChildren(CACDatabase parentElement) 
	{
		// The queue folder comes first and the publication folder second. Each uses the same
		// localized string for its name and its display name.
		return new Object [] {
			factory.makeCACPublicationQNode(
				parentElement, PUBLICATIONQ, PUBLICATIONQ),
			factory.makeCACPublicationNode(
				parentElement, PUBLICATION, PUBLICATION)
		};
	}

	private Collection getChildren(String groupID, List children){

		List list = new ArrayList(children.size());

		for (Iterator iterator = children.iterator();
		     iterator.hasNext();) {

			EObject child = (EObject)(iterator.next());

			// Keeps only objects whose containment group ID equals the folder's. For example, a
			// publication queue folder with "core.db2.cac.CACPublicationQ" keeps only the objects
			// reporting that ID and drops everything else in the list.
			if (groupID.equals(containmentService.getGroupId(child))){

				list.add(child);
		    }		
		}
		 return list;
		}

	private Object [] getCACPublicationQNodeChildren(ICACPublicationQNode parentElement)
	{
		// The cast relies on the folder's parent being the CACDatabase that getCACDatabaseChildren
		// passed to the factory.
		CACDatabase database = (CACDatabase)((IVirtualNode)parentElement).getParent();

		return getArraysFromCollection(parentElement, getChildren(parentElement.getGroupID(), database.getPubQs()));
	}


	private Object [] getCACPublicationNodeChildren(ICACPublicationNode parentElement)
	{
		CACDatabase database = (CACDatabase)((IVirtualNode)parentElement).getParent();

		return getArraysFromCollection(parentElement, getChildren(parentElement.getGroupID(), database.getPublications()));
	}


	public Object[] getChildren(Object parentElement) 
	{
		if (parentElement instanceof CACDatabase) 
		{
			// Only versions "V95" and "V91" get the queue and publication nodes; other databases
			// get no children here.
			if ("core.sql.schema.Database".equals(containmentService.getGroupId(((CACDatabase)parentElement)))
		    && (((CACDatabase)parentElement).getVersion().equals("V95") || ((CACDatabase)parentElement).getVersion().equals("V91"))){
			  
			return getCACDatabaseChildren((CACDatabase)parentElement);
			}
		}
		else if (parentElement instanceof ICACPublicationQNode) 
		{
			return getCACPublicationQNodeChildren((ICACPublicationQNode)parentElement);
		}
		else if (parentElement instanceof ICACPublicationNode) 
		{
			return getCACPublicationNodeChildren((ICACPublicationNode)parentElement);
		}
		// Any other element, including a database that fails the group or version check, gets no
		// children.
		return EMPTY_ELEMENT_ARRAY;
	}
}
