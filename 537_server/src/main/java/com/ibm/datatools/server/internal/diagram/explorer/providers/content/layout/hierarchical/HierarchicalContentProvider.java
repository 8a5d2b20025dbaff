package com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout.hierarchical;

import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout.AbstractOnDemandContentProvider;

/**
 * Content provider of the hierarchical layout
 * 
 */
public class HierarchicalContentProvider 
extends AbstractOnDemandContentProvider {
	/**
	 * the overview diagram
	 */
	private static final String OVERVIEW_DIAGRAM = 
		resourceLoader.queryString("DATATOOLS.SERVER.DIAGRAM.EXPLORER.OVERVIEW"); //$NON-NLS-1$
	
	/**
	 * constructor
	 * @param contentProvider
	 */
	public HierarchicalContentProvider(
			ServerExplorerContentProviderNav contentProvider) {
		// Keeps the navigator content provider for use by this layout.
		super(contentProvider);
	}

	/**
	 * @param parent
	 * @return the overview diagram node
	 */
	protected Object[] displaySchemaChildren(Object parent) {
		// The parent is cast to ISchemaDiagramFolder, so a schema reaching this method must also
		// implement that type, or a ClassCastException is thrown.
		return new Object[] { virtualNodeFactory.makeOverviewDiagramNode(
				OVERVIEW_DIAGRAM, OVERVIEW_DIAGRAM, (ISchemaDiagramFolder) parent, null)
		};
	}

	/**
	 * @param parent
	 * @return empty array
	 */
	protected Object[] displayDiagramNodeChildren(Object parent) {
		// Under the hierarchical layout, diagram folders get no children of their own.
		return EMPTY_ELEMENT_ARRAY;
	}
}
