package com.ibm.datatools.diagram.er.physical.internal.layout.providers.layout;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering;
import com.ibm.datatools.diagram.er.internal.layout.providers.layout.AbstractDataLayoutProvider;
import com.ibm.datatools.diagram.er.physical.internal.layout.providers.clustering.PhysicalClustering;

/**
 * This class provides a layout in a Data Diagram. The code will use clustering
 * code to help with demarcating the groups for the layout. See
 * PhysicalClustering for how metadata can be compartmentalized.
 */
public class DataToolsLayoutProvider extends AbstractDataLayoutProvider 
{

	public DataToolsLayoutProvider() 
	{
		super();
	}

	public DataToolsLayoutProvider(boolean display) 
	{
		super(display);
	}

	/**
	 * Ties this provider to physical data diagrams.
	 */
	protected DataDiagramKind getDiagramKind() 
	{
		return DataDiagramKind.PHYSICAL_LITERAL;
	}

	/**
	 * Each call creates a new clustering, so no graph state is shared between layouts. The display
	 * flag is passed through unchanged.
	 */
	protected AbstractClustering getClustering(boolean display) 
	{
		return new PhysicalClustering(display);
	}
}
