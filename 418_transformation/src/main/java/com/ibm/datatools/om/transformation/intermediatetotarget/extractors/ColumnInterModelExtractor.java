/*
 * Supplies the column properties of a table or view container to the transform the extractor is
 * set on. canAccept admits only sources that are column containers, and execute returns that
 * container's column list as the content to transform.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.IColumnContainer;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;

/**
 * Content extractor for the column properties of table or view properties.
 */
public class ColumnInterModelExtractor extends AbstractContentExtractor {

	private static ColumnInterModelExtractor _INSTANCE = null;

	protected ColumnInterModelExtractor() {
	}

	public static ColumnInterModelExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ColumnInterModelExtractor();
		}
		return _INSTANCE;
	}

	public Collection<?> execute(ITransformContext context) throws Exception {
		// Relies on canAccept having passed first; any other kind of source fails this cast.
		IColumnContainer container = (IColumnContainer) context.getSource();
		return container.getColumnsList();
	}

	public boolean canAccept(ITransformContext context) {
		return context.getSource() instanceof IColumnContainer;
	}
}
