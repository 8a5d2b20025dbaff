package com.ibm.datatools.diagram.er.physical.internal.layout.providers.clustering;

import com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering;
import com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges.DataEdge;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates edges between foreign keys and their pk/parent table. Base tables
 * are stored together with their foreign keys; edges touching views are given
 * a fixed orientation.
 */
public class PhysicalClustering extends AbstractClustering {
	/**
	 * Constructor called from LayoutProvider classes.
	 */
	public PhysicalClustering(boolean display) {
		super(display);
	}
	/**
	 * Only base tables are stored, each together with its foreign keys. Any other object is
	 * ignored, and the result is false in every case.
	 */
	protected boolean storeUnderlyingObject(Object data)
	{
		if (data instanceof BaseTable) {
			BaseTable table = (BaseTable) data;
			storeUnderlyingObject(table, table.getForeignKeys());
		}
		return false;
	}

	/**
	 * When parsing any foreign keys, this function will return the target
	 * (parent) Table of the foreign key.
	 */
	protected Object getTarget(Object object) {
		// The argument must be a ForeignKey; any other type throws ClassCastException at the cast.
		return IDataToolsUIServiceManager.INSTANCE.getForeignKeyHelperService().getTarget(
				(ForeignKey) object);
	}
	/**
	 * Only views get a rank; null and every other type return false.
	 */
	protected boolean shouldAssignRank(EObject eobject) 
    {
		if (eobject != null && eobject instanceof ViewTable)
		    return true;
		return false;
    }
	
	/**
     * 
     * Assign the rank as to what SHOULD be a root node.
     */
    protected void assignRank(DataEdge dataEdge, EObject vm)
    {
    	// Every edge passed in gets this same orientation value, whatever object is given.
    	dataEdge.setOrientation(64);
    }
}
