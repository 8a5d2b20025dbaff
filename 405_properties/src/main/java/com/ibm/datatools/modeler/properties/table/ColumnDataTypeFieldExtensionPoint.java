/*
 * Builds, once per run, a list of extra column descriptors for a table properties view by reading
 * the "columnDataTypeFields" extension point from the Eclipse registry. Each "columnDataTypeField"
 * element becomes a ColumnDataTypeField that bundles a header label, a width, an editor factory, a
 * cell modifier and a label provider. getInstance creates the only instance lazily, the private
 * constructor does the whole registry scan, and getColumnDataTypeFields hands callers a read-only
 * view of the result.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.modeler.properties.common.IPropertyElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;

public class ColumnDataTypeFieldExtensionPoint {
	private static ColumnDataTypeFieldExtensionPoint instance;

	/**
	 * The registry is scanned only on the first call; later calls return the same object, so
	 * extensions added after that call are not picked up.
	 */
	public static ColumnDataTypeFieldExtensionPoint getInstance() {
		if(instance == null) {
			instance = new ColumnDataTypeFieldExtensionPoint();
			return instance;
		}
		else
		{
			return instance;
		}
	}
	
	public List getColumnDataTypeFields()
	{
		// Callers get a view that rejects add and remove, and entries keep the order in which the
		// registry returned extensions and elements.
		return Collections.unmodifiableList(this.columnDataTypeFields);
	}
	
	public interface ColumnDataTypeFieldEditorFactory
	{
		/**
		 * Builds the cell editor that the viewer uses for one property element in this column.
		 */
		CellEditor createCellEditor(final TableViewer viewer, final IPropertyElement element);
	}
	
	public static class ColumnDataTypeField
	{
		/**
		 * Fields are final and set only by the package-private constructor, so an entry cannot
		 * change after it is built.
		 */
		public final String id;
		public final String label;
		public final int width;
		public final ColumnDataTypeFieldEditorFactory columnEditorFactory;
		public final ICellModifier cellModifier;
		public final ITableLabelProvider labelProvider;
		
		ColumnDataTypeField(String id, String label, int width,
				ColumnDataTypeFieldEditorFactory columnEditorFactory,
				ICellModifier cellModifier, ITableLabelProvider labelProvider)
		{
			this.id = id;
			this.label = label;
			this.width = width;
			this.columnEditorFactory = columnEditorFactory;
			this.cellModifier = cellModifier;
			this.labelProvider = labelProvider;
		}
	}
	
	private ColumnDataTypeFieldExtensionPoint()
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();	
	    IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.datatools.modeler.properties", "columnDataTypeFields");		
	    IExtension[] extensions = extensionPoint.getExtensions();		
	    for (int i = 0; i < extensions.length; i++) {
	        IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
	        for (int j = 0; j < configElements.length; j++) {
	            // Child elements with any other name are skipped silently.
	            if (configElements[j].getName().equals("columnDataTypeField")) {                                            //$NON-NLS-1$
	                try {
	                	String id = configElements[j].getAttributeAsIs("id"); //$NON-NLS-1$
	                	// The id is read untranslated, while the name goes through getAttribute,
	                	// which can resolve a translated label.
	                	String name = configElements[j].getAttribute("name"); //$NON-NLS-1$
	                	int width = Integer.parseInt(configElements[j].getAttribute("width")); //$NON-NLS-1$
	                	// createExecutableExtension instantiates the class named by the attribute;
	                	// a class that lacks the expected interface fails at this cast.
	                	ColumnDataTypeFieldEditorFactory editorFactory = (ColumnDataTypeFieldEditorFactory)configElements[j].createExecutableExtension("editorFactory"); //$NON-NLS-1$
	                	ICellModifier cellModifier = (ICellModifier)configElements[j].createExecutableExtension("modifier"); //$NON-NLS-1$
	                	ITableLabelProvider labelProvider = (ITableLabelProvider)configElements[j].createExecutableExtension("labelProvider"); //$NON-NLS-1$
	                	
	                	this.columnDataTypeFields.add(new ColumnDataTypeField(id, name, width, editorFactory, cellModifier, labelProvider));
	                	
	                } catch (CoreException e) {	                   
	                    // A CoreException drops only the current element, and the loops go on with
	                    // the rest.
	                    e.printStackTrace();
	                }
	            }
	        }
	    }
	}
	
	/**
	 * Field initializers run before the constructor body, so this list already exists when the
	 * scan adds to it.
	 */
	private List columnDataTypeFields = new ArrayList();
}
