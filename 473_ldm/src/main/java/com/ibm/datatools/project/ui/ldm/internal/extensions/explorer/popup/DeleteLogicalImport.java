/*
 * Deletes the imports picked in a table from the first logical package found at the root of a
 * given resource. The constructor fixes both the resource and the table items, so each instance
 * acts on one fixed pick. run finds the package, and getImports matches each item's text against
 * the names of the package's owned import annotations. Every match is wrapped as a LogicalImport
 * and deleted, and then the package's explorer node is refreshed.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.TableItem;

public class DeleteLogicalImport extends AbstractLogicalImport {

	private static final LogicalImportHelper helper = new LogicalImportHelper();
	private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm");
	private static final String TEXT= ResourceLoader.DATATOOLS_LOGICAL_UI_ACTIONS_IMPORT_DELETE;
	private TableItem[] items;

	public DeleteLogicalImport(Resource resource, TableItem[] items) {
		this.resource = resource;
		this.items = items;
	}

	public void initialize() { 
		ImageDescriptor descriptor = ImageDescription.getDeleteDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		try {
			com.ibm.db.models.logical.Package parent = null;
			// Only the first root Package is used. If the resource has none, nothing is deleted or
			// refreshed.
			EObject objects[] = ResourceUtil.getRootElements(resource);
			for (EObject eObj : objects) {
				if (eObj instanceof com.ibm.db.models.logical.Package) {
					parent = (com.ibm.db.models.logical.Package)eObj; 
					break;
				}
			}
			
			if ( parent != null)
			{
				Object imports[] = getImports(parent);
				for (int i = 0; i < imports.length; i++) {
					if (imports[i] instanceof LogicalImport)
						((LogicalImport)imports[i]).delete();
				}
				adapter.updateNode(parent); // clean the owned import node up
			}
		} catch (Exception e) {
			// Any failure is only printed, and imports already deleted before it stay deleted.
			e.printStackTrace();
		}
	}
	
	/**
	 * Each annotation whose owned import name equals an item's text yields one LogicalImport. An
	 * item that matches no annotation adds nothing, and one that matches two adds two.
	 */
	private Object[] getImports(com.ibm.db.models.logical.Package parent) {
		List<LogicalImport> imports = new ArrayList<LogicalImport>();
		int itemCount = items.length;
		for (int i = 0; i < itemCount; ++i) 
		{
			String path = items[i].getText();
			for (Iterator iterator = helper.getChildrenImport(parent).iterator(); iterator.hasNext();) {
				EAnnotation eAnnotation = (EAnnotation)iterator.next();
				
				String refPath = helper.getOwnedImportName(eAnnotation);
				if(refPath.equals(path))
				{
					LogicalImport logImport = new LogicalImport(eAnnotation);
					imports.add(logImport);
				}
			}
		}
		return imports.toArray();
	}

	protected String getMessage(Object[] imports) {
		return ""; //$NON-NLS-1$
	}

	protected String getTitle() {
		return ""; //$NON-NLS-1$
	}
}
