/*
 * Wraps a PropertyTable under a toolbar with new and delete items for one multi-valued feature of
 * the current element. The new item asks a PropertyTableNewElementListener for an element built
 * for the current element and hands it to the table's command-based add. The delete item removes
 * the selected rows. Delete is enabled by the table's selection listener only while rows are
 * selected and the section is not read-only. The default listener creates elements through the EMF
 * factory of the feature's type and gives named elements the first free name of the form feature
 * name plus number.
 */
package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class PropertyTableEditor extends PropertyGroupWidget {

	public interface PropertyTableNewElementListener {
		
		/**
		 * Create a new element to add to the property table
		 */
		public Object createNewElement(EObject parent);
	}	
	
	/**
	 * Supplies each element added by the new tool item.
	 */
	private final PropertyTableNewElementListener newElementListener;
	
	private final ToolItem newToolItem;
	private final ToolItem deleteToolItem;
	
	private final PropertyTable propertyTable;
	
	public void setValue(Object value) {
		propertyTable.setValue(value);
	}
	
	public Object getValue() {
		return propertyTable.getValue();
	}
	
	public void setEnabled(boolean enabled) {
		
		newToolItem.setEnabled(enabled);
		// Delete follows both the enabled flag and the selection, so a table with nothing selected
		// keeps delete off even when the editor is enabled.
		deleteToolItem.setEnabled( enabled && propertyTable.getSelectionCount() > 0 );
	}

	protected PropertyTableEditor(PropertyWidgetContainer parent, EStructuralFeature attribute, List displayAttributes, 
		  						  String label, PropertyWidgetToolkit toolkit) {
		
		// Uses the default listener, which derives new elements from the feature's type.
		this(parent, attribute, displayAttributes, label, new DefaultPropertyTableNewElementListener(attribute), toolkit);
	}

	protected PropertyTableEditor(PropertyWidgetContainer parent, EStructuralFeature attribute, List displayAttributes, 
			  					  String label, PropertyTableNewElementListener newElementListener, PropertyWidgetToolkit toolkit) {

		super(parent, attribute, label, toolkit);
		
		this.newElementListener = newElementListener;
		setLayout(new GridLayout(1, false));
		
		ToolBar toolbar = toolkit.createToolbar(this, SWT.FLAT);
		
		newToolItem = toolkit.createToolItem(toolbar, ResourceLoader.getResourceLoader().queryImageFromRegistry("new.gif"),
											 ResourceLoader.properties_PropertyTableEditor_newToolItemToolTip);
		newToolItem.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				addPropertyElement();
			}
		});
		deleteToolItem = toolkit.createToolItem(toolbar, ResourceLoader.getResourceLoader().queryImageFromRegistry("delete.gif"),
												ResourceLoader.properties_PropertyTableEditor_deleteToolItemToolTip);
		// Starts disabled because nothing is selected yet.
		deleteToolItem.setEnabled(false);
		deleteToolItem.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				deletePropertyElements();
			}
		});
		
		propertyTable = toolkit.createPropertyTable(this, attribute, displayAttributes);
		GridData propertyTableGridData = new GridData( SWT.FILL, SWT.FILL, true, true);
		// Requests a preferred height of 175 pixels for the table while still letting it grow and
		// fill the space.
		propertyTableGridData.heightHint = 175;
		propertyTable.setLayoutData(propertyTableGridData);
		
		// Re-evaluates delete on each selection change. A read-only section keeps it off whatever
		// is selected.
		propertyTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if( !propertyTable.isSectionReadOnly() && propertyTable.getSelectionCount() > 0 )
					deleteToolItem.setEnabled(true);
				else
					deleteToolItem.setEnabled(false);
			}}
		);
	}
	
	protected Control getMainControl() {
		return propertyTable.getMainControl();
	}
	
	private void addPropertyElement() {
		// The returned object goes into a singleton list for PropertyTable.add, so it must be an
		// EObject.
		propertyTable.add(newElementListener.createNewElement(getElement()));
	}

	private void deletePropertyElements() {
		propertyTable.removeSelected();
		// Removing the rows empties the selection, so delete is turned off until a new selection
		// arrives.
		deleteToolItem.setEnabled(false);
	}
	
	/**
	 * The default property table new element listener
	 */
	private static class DefaultPropertyTableNewElementListener implements PropertyTableNewElementListener {

		private final EStructuralFeature attribute;
		private final EClassifier attributeType;
		private final EFactory elementFactory;

		/**
		 * The element type is the reference's target class, or the attribute's data type. The
		 * factory comes from the EPackage that owns that type.
		 */
		DefaultPropertyTableNewElementListener(EStructuralFeature attribute) {
			
			this.attribute = attribute;
			if( attribute instanceof EReference )
				attributeType = ((EReference) attribute).getEReferenceType();
			else
				attributeType = ((EAttribute) attribute).getEAttributeType();
			
			elementFactory = attributeType.getEPackage().getEFactoryInstance();
		}

		/**
		 * Classes are instantiated through the factory. Data types are built with createFromString
		 * from an empty string.
		 */
		public Object createNewElement(EObject parent) {
			
			if( attributeType instanceof EClass ) {
				EObject newElement = elementFactory.create((EClass) attributeType);
				if( newElement instanceof ENamedElement ) {
				
					String baseName = attribute.getName();
					// The feature is read as a List of ENamedElement, so it must be many-valued
					// and hold named elements.
					List allElements = (List) parent.eGet(attribute);
					List allNames = new ArrayList(allElements.size());
					Iterator allElementsIterator = allElements.iterator();
					while(allElementsIterator.hasNext())
						allNames.add(((ENamedElement) allElementsIterator.next()).getName());

					// pick the first unused name of the form <feature name><number>
					int i = 1;
					while( allNames.contains(baseName + i) ) i++;
					((ENamedElement)newElement).setName(baseName + i);
					return newElement;
				}
				else
					return newElement;
			}
			else
				return elementFactory.createFromString((EDataType) attributeType, "");
		}
	}
}
