/*
 * Feeds a two-level table picker tree whose roots are the input database's schemas. Each schema
 * expands to the schemas and base tables it contains, and base tables are leaves. The database
 * given to the constructor is kept in a field, while the roots come from the viewer input.
 */
package com.ibm.datatools.dse.ui.internal.util;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for a table picker
 */
class TablePickerContentProvider implements ITreeContentProvider {
    public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";} //$NON-NLS-1$
    
    private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	
    /**
     * Set once by the constructor; getElements reads the viewer input rather than this field.
     */
    protected Database db;
	
	public TablePickerContentProvider(Database db) {
		super();
		this.db = db; 
	}

	@Override
	public Object[] getChildren(Object parentElement) {
        List<Object> children = new ArrayList<Object>();
        // Contents of the parent, which must be an EObject, are filtered to Schema or BaseTable.
        // For example, a schema holding tables A and B plus one index yields A and B.
        Collection<Object> c = containmentService.getContainedDisplayableElements((EObject)parentElement);
        for (Object o : c) {
        	if ((o instanceof Schema)||(o instanceof BaseTable))
        		children.add(o);
        }
        return children.toArray();
	}

	@Override
	public Object getParent(Object element) {
        // The parent is the element's containment-service container; the element must be an
        // EObject.
        return containmentService.getContainer((EObject)element);
	}

	@Override
	public boolean hasChildren(Object element) {
        // Schemas and every other non-table element show as expandable, even when the filter above
        // leaves them with no children.
        return !(element instanceof BaseTable);
	}

    /* (non-Javadoc)
     * Method declared on IStructuredContentProvider.
     */
    public Object[] getElements(Object inputElement) {
        // The input must be a Database; anything else throws ClassCastException.
        return ((Database)inputElement).getSchemas().toArray();
    }

    /* (non-Javadoc)
     * Method declared on IContentProvider.
     */
    public void dispose() {
    }

    /* (non-Javadoc)
     * Method declared on IContentProvider.
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

}
