package com.ibm.datatools.diagram.core.services;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.services.UtilityManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * An interface to provide features for Data Diagram including:
 * <UL>
 * <LI>
 * <code>addOverviewDiagram()</code></li>
 * <li>
 * <code>getDiagramFolder()</code></li>
 * <li>
 * <code>setViewer()</code></li>
 * <li>
 * <code>getPhysicalModelSummary()</code></li> </UL>
 * 
 */
public interface IUtilityManager
{
	/**
	 * Singleton
	 */
	public static IUtilityManager INSTANCE = new UtilityManager();

	/**
	 * This method adds an overview diagram for the specified schema.
	 * 
	 * @param schema
	 *          {@link Schema}
	 * @param forceFullPopulation
	 *          if the diagram should be fully populated
	 * @return
	 */
	IOverviewDiagramNode addOverviewDiagram(Schema schema,
			boolean forceFullPopulation);

	/*
	 * This method return the <code>IDiagramFolder</code> which is parent of
	 * specified <code>Schema</code>
	 * 
	 * @param schema {@link Schema}
	 * 
	 * @param create whether the folder may be created
	 */
	public IDiagramFolder getDiagramFolder(Schema schema, boolean create);

	/*
	 * This method return the <code>IDiagramFolder</code> which is parent of
	 * specified <code>Database</code>
	 * 
	 * @param database {@link Database}
	 * 
	 * @param create whether the folder may be created
	 */
	public IDiagramFolder getDiagramFolder(Database database, boolean create);

	/**
	 * Sets the common viewer used for DataTools Project Explorer diagram
	 * solution
	 * 
	 * @param viewer
	 */
	public void setViewer(CommonViewer viewer);

	/**
	 * 
	 * @return the physical data model summary contains counts of tables, columns,
	 *         dependencies and so forth, embraced by a {@link IPhysicalSummary}
	 */
	IPhysicalSummary getPhysicalModelSummary(IFile resFile);

	/**
	 *  This method will extract the physical model summary for the specified
	 *        resource.
	 * 
	 * @param resource
	 * @return
	 */
	IPhysicalSummary getPhysicalModelSummary(Resource resource);
}
