/*
 * Builds the VNode layout's two tree levels: under a schema, one diagram folder node labelled from
 * the resource bundle; under that folder, one overview diagram node named after the folder's
 * parent schema. The inherited getChildren chooses between the two methods by the element's type.
 */
package com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout.vnode;

import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout.AbstractOnDemandContentProvider;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Content provider of the VNode layout
 * 
 */
public class VNodeContentProvider 
extends AbstractOnDemandContentProvider {
	/**
	 * the diagram folder label
	 */
	private static final String DIAGRAM_FOLDER = 
		resourceLoader.queryString("DATATOOLS.SERVER.DIAGRAM.EXPLORER.DIAGRAM"); //$NON-NLS-1$
	
	/**
	 * constructor
	 * @param contentProvider
	 */
	public VNodeContentProvider(
			ServerExplorerContentProviderNav contentProvider) {
		super(contentProvider);
	}

	/**
	 * @param parent
	 * @return the diagram node
	 */
	protected Object[] displaySchemaChildren(Object parent) {
		return new Object[] { virtualNodeFactory.makeSchemaDiagramNode(
				DIAGRAM_FOLDER, DIAGRAM_FOLDER, parent)
		};
	}

	/**
	 * @param parent
	 * @return the overview diagram node
	 */
	protected Object[] displayDiagramNodeChildren(Object parent) {
		// The folder's parent is cast to Schema, so a folder with any other parent type throws
		// ClassCastException.
		Schema schema = 
			(Schema)((ISchemaDiagramFolder)parent).getParent();
		// The schema name is passed as both arguments, so the overview node has no separate label.
		return new Object[] { virtualNodeFactory.makeOverviewDiagramNode(
				schema.getName(), schema.getName(), (ISchemaDiagramFolder) parent, null)
		};
	}
}
