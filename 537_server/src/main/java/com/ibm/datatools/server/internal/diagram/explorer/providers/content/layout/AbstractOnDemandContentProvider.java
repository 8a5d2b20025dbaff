package com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout;

import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.server.internal.diagram.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.server.internal.diagram.util.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Base class for the on demand content providers of the layouts
 * 
 */
public abstract class AbstractOnDemandContentProvider 
implements IOnDemandContentProvider {
	
	/**
	 * the resource loader
	 */
	protected static ResourceLoader resourceLoader =
		ResourceLoader.INSTANCE;
	/**
	 * an empty element array
	 */
	protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];	
	/**
	 * Virtual node factory
	 */
	protected static final IVirtualNodeFactory virtualNodeFactory = 
		IServiceManager.INSTANCE.getVirtualNodeFactory();
	/**
	 * the content provider
	 */
	protected ServerExplorerContentProviderNav contentProvider;
	
	/**
	 * constructor
	 * @param contentProvider
	 */
	protected AbstractOnDemandContentProvider(
			ServerExplorerContentProviderNav contentProvider) {
		// Kept so subclasses can reach the navigator content provider that owns them.
		this.contentProvider = contentProvider;
	}

	/**
	 * Return elements to display corresponding to the parent element.
	 * @param parent
	 * @return
	 */
	protected abstract Object[] displaySchemaChildren(Object parent);
	
	/**
	 * Return elements to display corresponding to the parent element.
	 * @param parent
	 * @return
	 */
	protected abstract Object[] displayDiagramNodeChildren(Object parent);

	/**
	 * {@inheritDoc}
	 */
	public Object[] getChildren(Object element) {
		// Any element that is neither a schema nor a schema diagram folder gets the shared empty
		// array.
		Object[] elements = EMPTY_ELEMENT_ARRAY;
		// if the parentElement is a schema
		// return the specific schema element to display
		if(element instanceof Schema) {
			// Schemas are checked first, so an element that is both a schema and a folder is
			// handled as a schema.
			elements = displaySchemaChildren(element);
		}
		// if it is a diagram folder
		// return the specific schema diagram folder to display
		else if(element instanceof ISchemaDiagramFolder) {
			// Subclasses may cast the element to ISchemaDiagramFolder here, because only such
			// folders reach this call.
			elements = displayDiagramNodeChildren(element);
		}

		return elements;
	}

}
