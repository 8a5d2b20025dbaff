/*
 * Shows a multi-valued EMF feature of the current element as an editable SWT table, with one
 * column for each PropertyTableColumnInfo passed to the constructor. The constructor builds each
 * column's weight, header, cell editor and column property name. The label provider and cell
 * modifier then read cell contents through eGet on the row objects. add and removeSelected run add
 * or remove commands through the plugin's command manager, then mirror the change in valueList and
 * the table rows, so both stay in the same order. The cell editors host property widgets and
 * receive their feature and toolkit through static fields, so getCellEditor must assign those
 * fields before it constructs each editor.
 */
package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class PropertyTable extends PropertyCompositeWidget {
		
	/**
	 * Describes one table column. attribute is the feature read from each row object.
	 * nameAttribute, when set, picks the text shown for an EObject value. columnWeight is the
	 * relative width given to ColumnWeightData. listSelector is used only by reference columns.
	 */
	public static class PropertyTableColumnInfo {
		public final String label;
		public final EStructuralFeature attribute;
		public final EAttribute nameAttribute;
		public final int columnWeight;
		public final PropertyListSelector listSelector;
		
		public PropertyTableColumnInfo(String label,
				EStructuralFeature attribute, EAttribute nameAttribute,
				int columnWeight, PropertyListSelector listSelector) {
			this.label = label;
			this.attribute = attribute;
			this.nameAttribute = nameAttribute;
			this.columnWeight = columnWeight;
			this.listSelector = listSelector;
		}
	}
	
	private final Table propertyTable;
	private final TableViewer propertyTableViewer;
	/**
	 * Holds the displayed elements in row order, which lets row indices from the table be used as
	 * indices into this list. It is null until the first setValue call with a non-null value.
	 */
	private List valueList;
	
	/**
	 * Holds one entry per column, in column order. An entry is null when getCellEditor found no
	 * editor for that feature's type.
	 */
	private CellEditor[] cellEditors;
	
	public int getSelectionCount() {
		return propertyTable.getSelectionCount();
	}
	
	/**
	 * Maps each selected row index to the element at the same position in valueList. For example,
	 * selected rows {0, 2} return valueList.get(0) and valueList.get(2), in the order the table
	 * reports the indices.
	 */
	public List getSelection() {
		int[] selectedElementIndices = propertyTable.getSelectionIndices();
		List selectedElements = new ArrayList(selectedElementIndices.length);
		for(int i=0; i<selectedElementIndices.length; i++)
			selectedElements.add(valueList.get(selectedElementIndices[i]));
		return selectedElements;
	}
	
	public void add(Object element) {
		add(Collections.singletonList(element));
	}	
	/**
	 * The list must be non-empty, because the first new element is opened for editing in column 0.
	 * Its items must be EObjects, because they are copied into an EObject array for the viewer.
	 */
	public void add(List elementsToAdd) {
		
		ICommand command = CommandFactory.INSTANCE.createAddCommand(
			MessageFormat.format(ResourceLoader.properties_PropertyTable_defaultAddCommandLabelFormat, 
								 (Object[]) new String[]{getAttribute().getName()} ),
			getElement(), getAttribute(), elementsToAdd);
		// The command updates the model first. The local list and the viewer are only appended to
		// afterwards, so the new rows appear at the end, matching valueList order.
		DataToolsPlugin.getDefault().getCommandManager().execute(command);

		valueList.addAll(elementsToAdd);
		propertyTableViewer.add(elementsToAdd.toArray(new EObject[elementsToAdd.size()]));
		propertyTableViewer.editElement(elementsToAdd.get(0), 0);
	}
	
	/**
	 * Captures the selection before the command runs. The rows are then removed by index and the
	 * elements removed from valueList by equality, which keeps both in step.
	 */
	public void removeSelected() {
		
		List elementsToRemove = getSelection();

		ICommand command = CommandFactory.INSTANCE.createRemoveCommand(
			MessageFormat.format(ResourceLoader.properties_PropertyTable_defaultRemoveCommandLabelFormat,
					 			 (Object[]) new String[]{getAttribute().getName()} ),
			getElement(), getAttribute(), elementsToRemove);
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		
		propertyTable.remove(propertyTable.getSelectionIndices());
		valueList.removeAll(elementsToRemove);
	}
	
	public void clear() {
		
		// Editing is cancelled first so that no open cell editor stays attached to rows that
		// removeAll is about to delete.
		propertyTableViewer.cancelEditing();
		super.clear();
		propertyTable.removeAll();
		// valueList is still null if setValue has never received a non-null list.
		if(valueList != null)
			valueList.clear();
	}
	
	public void setEnabled(boolean enabled) {
		
		// Closes any open cell editor when the table is disabled. Enabling leaves editing state
		// unchanged.
		if(!enabled)
			propertyTableViewer.cancelEditing();
		super.setEnabled(enabled);
	}
	
	/**
	 * value must be a List or null. The contents are copied into a new ArrayList, so later add and
	 * removeSelected calls change the copy rather than the caller's list. With null, the table
	 * stays empty.
	 */
	public void setValue(Object value) {

		clear();
		if(value != null) {
			valueList = new ArrayList((List) value);
			propertyTableViewer.add(valueList.toArray(new EObject[valueList.size()]));
		}
	}
	
	/**
	 * Returns the internal list itself, not a copy. It may be null or stale after clear.
	 */
	public Object getValue() {
		return valueList;
	}

	protected PropertyTable(PropertyWidgetContainer parent, EStructuralFeature propertyList, List displayAttributes, 
							PropertyWidgetToolkit toolkit) {
		
		// Passes null where a label would go, so this widget has no label of its own.
		super(parent, propertyList, null, toolkit);

		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 2;
		layout.marginWidth  = 2;
		setLayout(layout);
		
		propertyTable = toolkit.createTable(this, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		propertyTable.setLayoutData(new GridData (SWT.FILL, SWT.FILL, true, true));
		// Headers appear only with two or more columns. With a single column, the header is hidden
		// and no column text is set.
		propertyTable.setHeaderVisible(displayAttributes.size() > 1);
		propertyTable.setLinesVisible(true);
		
		TableLayout propertyTableLayout = new TableLayout();
		propertyTable.setLayout(propertyTableLayout);
		
		cellEditors = new CellEditor[displayAttributes.size()];
		String[] columnProperties = new String[displayAttributes.size()];
		
		propertyTableViewer = new TableViewer(propertyTable);

		Iterator i = displayAttributes.iterator();
		int column = 0;

		while( i.hasNext() ) {
			PropertyTableColumnInfo columnInfo = (PropertyTableColumnInfo) i.next();
			
			TableColumn tableColumn = new TableColumn(propertyTable, SWT.LEFT, column);
			if(propertyTable.getHeaderVisible() && columnInfo.label != null)
				tableColumn.setText(columnInfo.label);
			propertyTableLayout.addColumnData(new ColumnWeightData(columnInfo.columnWeight));
			
			cellEditors[column] = getCellEditor(propertyTableViewer, columnInfo, toolkit);

			// The attribute name becomes the column property. The cell modifier later maps it back
			// to the column info, so two columns with the same attribute name both resolve to the
			// first one.
			columnProperties[column] = columnInfo.attribute.getName();
			column++;
		}
		propertyTableViewer.setColumnProperties(columnProperties);
		propertyTableViewer.setCellEditors(cellEditors);
		propertyTableViewer.setLabelProvider(new PropertyTableLabelProvider(displayAttributes));
		propertyTableViewer.setCellModifier(new PropertyTableCellModifier(propertyTableViewer, displayAttributes));
	}

	protected Control getMainControl() {
		return propertyTable;
	}
	
	/**
	 * Chooses an editor by feature kind, then by Java instance class. The tests run in order:
	 * String, boolean, the integral types (int, long, short, byte), then EEnum. Reference features
	 * always get a list combo. Any other attribute type, such as a double attribute, gets null,
	 * which leaves that column without an editor.
	 */
	private CellEditor getCellEditor(TableViewer tableViewer, PropertyTableColumnInfo columnInfo, PropertyWidgetToolkit toolkit) {
		
		if( columnInfo.attribute instanceof EAttribute ) {
			EAttribute propertyAttribute = (EAttribute) columnInfo.attribute;
			Class attributeJavaType = propertyAttribute.getEType().getInstanceClass();
			
			if( attributeJavaType == java.lang.String.class ) {
				// The static handoff fields are declared on PropertyWidgetCellEditor. Assigning
				// them through any subclass name sets the same shared pair, which the next
				// constructed editor reads during createControl.
				PropertyTextCellEditor.staticAttribute = propertyAttribute;
				PropertyTextCellEditor.staticToolkit   = toolkit;
				return new PropertyTextCellEditor(tableViewer);
			}
			else
			if( attributeJavaType == boolean.class || attributeJavaType == Boolean.class ) {
				// Sets the shared handoff fields through the text editor's class name before
				// building the checkbox editor; they are the same static fields.
				PropertyTextCellEditor.staticAttribute = propertyAttribute;
				PropertyTextCellEditor.staticToolkit   = toolkit;
				return new PropertyCheckboxCellEditor(tableViewer);
			}
			else
			if( attributeJavaType == int.class  || attributeJavaType == Integer.class ||
				attributeJavaType == long.class || attributeJavaType == Long.class    ||
				attributeJavaType == short.class|| attributeJavaType == Short.class   ||
				attributeJavaType == byte.class || attributeJavaType == Byte.class ) {
				PropertyIntegerCellEditor.staticAttribute = propertyAttribute;
				PropertyIntegerCellEditor.staticToolkit   = toolkit;
				return new PropertyIntegerCellEditor(tableViewer);
			}
			else
			if( propertyAttribute.getEType() instanceof EEnum ) {
				PropertyEnumerationComboCellEditor.staticAttribute = propertyAttribute;
				PropertyEnumerationComboCellEditor.staticToolkit   = toolkit;
				return new PropertyEnumerationComboCellEditor(tableViewer);
			}
		}
		else 
		if( columnInfo.attribute instanceof EReference ) {
			EReference propertyReference = (EReference) columnInfo.attribute;
			PropertyListComboCellEditor.staticAttribute    = propertyReference;
			PropertyListComboCellEditor.staticToolkit      = toolkit;
			// The list selector has its own static field on PropertyListComboCellEditor. It is
			// read only by that subclass's createControl.
			PropertyListComboCellEditor.staticListSelector = columnInfo.listSelector;
			return new PropertyListComboCellEditor(tableViewer);
		}
		return null;
	}
	
	/*
	 * Cell editor hosting a property widget; the attribute and toolkit are
	 * handed over through static fields because createControl runs inside
	 * the CellEditor constructor.
	 */
	private static abstract class PropertyWidgetCellEditor extends CellEditor {

		/**
		 * Shared across every editor instance. Each value is only meaningful for the next
		 * constructor call, so each editor copies it into its own fields during createControl.
		 */
		public static EStructuralFeature staticAttribute;
		public static PropertyWidgetToolkit staticToolkit;

		/**
		 * These fields have no initializers, so the values assigned in createControl during the
		 * super constructor call are not reset afterwards.
		 */
		private EStructuralFeature attribute;
		private PropertyWidgetToolkit toolkit;
		
		/**
		 * This is still null while createControl runs inside the super constructor. It is assigned
		 * only afterwards, so createControl must not use it.
		 */
		private TableViewer tableViewer;
		private PropertyWidget propertyWidget;
		
		PropertyWidgetCellEditor(TableViewer tableViewer) {
			
			super( (Table) tableViewer.getControl(), tableViewer.getControl().getStyle());
			this.tableViewer = tableViewer;
		}
		
		/**
		 * Zeroes the margins on both the composite and the hosted widget, whether they use
		 * FormLayout or GridLayout, so the widget fills the table cell. The hosted widget is cast
		 * to Composite here, so widgets created by the subclasses must be Composites.
		 */
		protected final Control createControl(Composite parent) {
			
			attribute = staticAttribute;
			toolkit   = staticToolkit;
			
			PropertyComposite controlComposite = toolkit.createPropertyComposite(parent);
			Layout controlCompositeLayout = ((Composite) controlComposite).getLayout();
			if( controlCompositeLayout instanceof FormLayout ) {
				FormLayout widgetLayout = (FormLayout) controlCompositeLayout;
				widgetLayout.marginHeight = 0;
				widgetLayout.marginWidth  = 0;
			}
			else 
			if( controlCompositeLayout instanceof GridLayout ) {
				GridLayout widgetLayout = (GridLayout) controlCompositeLayout;
				widgetLayout.marginHeight = 0;
				widgetLayout.marginWidth  = 0;
			}
			propertyWidget = createControl(controlComposite, attribute, toolkit);
			Layout propertyWidgetLayout = ((Composite) propertyWidget).getLayout();
			if( propertyWidgetLayout instanceof FormLayout ) {
				FormLayout widgetLayout = (FormLayout) propertyWidgetLayout;
				widgetLayout.marginHeight = 0;
				widgetLayout.marginWidth  = 0;
			}
			else 
			if( propertyWidgetLayout instanceof GridLayout ) {
				GridLayout widgetLayout = (GridLayout) propertyWidgetLayout;
				widgetLayout.marginHeight = 0;
				widgetLayout.marginWidth  = 0;
			}			
			return controlComposite;
		}
		protected abstract PropertyWidget createControl(PropertyComposite parent, EStructuralFeature attribute, PropertyWidgetToolkit toolkit);
		
		/**
		 * The editor's value is whatever the hosted widget currently holds, not something tracked
		 * by the editor.
		 */
		protected Object doGetValue() {
			return propertyWidget.getValue();
		}
		
		protected void doSetFocus() {
			((Control)propertyWidget).setFocus();
		}

		/**
		 * The value the viewer passes in is ignored. Instead, the widget is bound to the first
		 * selected row object, so the widget itself reads that row's feature.
		 */
		protected void doSetValue(Object value) {
			propertyWidget.setElement( (EObject) ((IStructuredSelection) tableViewer.getSelection()).getFirstElement(), true);
		}
	}

	private static class PropertyTextCellEditor extends PropertyWidgetCellEditor {
		
		PropertyTextCellEditor(TableViewer tableViewer) {
			super(tableViewer);
		}		

		protected PropertyWidget createControl(PropertyComposite parent, EStructuralFeature attribute, PropertyWidgetToolkit toolkit) {
			return toolkit.createPropertyText(parent, (EAttribute) attribute);
		}
	}

	private static class PropertyCheckboxCellEditor extends PropertyWidgetCellEditor {
		
		PropertyCheckboxCellEditor(TableViewer tableViewer) {
			super(tableViewer);		
		}
		protected PropertyWidget createControl(PropertyComposite parent, EStructuralFeature attribute, PropertyWidgetToolkit toolkit) {
			return toolkit.createPropertyCheckbox(parent, attribute);
		}
	}

	private static class PropertyIntegerCellEditor extends PropertyWidgetCellEditor {

		PropertyIntegerCellEditor(TableViewer tableViewer) {
			super(tableViewer);
		}
		protected PropertyWidget createControl(PropertyComposite parent, EStructuralFeature attribute, PropertyWidgetToolkit toolkit) {
			return toolkit.createPropertyInteger(parent, (EAttribute) attribute);
		}
	}	

	private static class PropertyEnumerationComboCellEditor extends PropertyWidgetCellEditor {

		PropertyEnumerationComboCellEditor(TableViewer tableViewer) {
			super(tableViewer);
		}		
		protected PropertyWidget createControl(PropertyComposite parent, EStructuralFeature attribute, PropertyWidgetToolkit toolkit) {
			return toolkit.createPropertyEnumerationCombo(parent, attribute);
		}
	}

	private static class PropertyListComboCellEditor extends PropertyWidgetCellEditor {

		public static PropertyListSelector staticListSelector;
		private PropertyListSelector listSelector;
		
		PropertyListComboCellEditor(TableViewer tableViewer) {
			super(tableViewer);
		}		

		/**
		 * Copies the static selector here, during the super constructor, for the same reason
		 * attribute and toolkit are copied in the base createControl.
		 */
		protected PropertyWidget createControl(PropertyComposite parent, EStructuralFeature attribute, PropertyWidgetToolkit toolkit) {
			listSelector = staticListSelector;
			return toolkit.createPropertyListCombo(parent, attribute, listSelector);
		}
	}
	/*
	 * A basic label provider
	 */
	private class PropertyTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		private final PropertyTableColumnInfo[] columnInfo;
		
		PropertyTableLabelProvider(List displayAttributes) {
			columnInfo = (PropertyTableColumnInfo[]) displayAttributes.toArray(new PropertyTableColumnInfo[displayAttributes.size()]);
		}
		
		/**
		 * Text resolves as follows. A null element gives an empty string. For an EObject row, the
		 * column feature is read: a null value gives an empty string, and an EObject value is
		 * labelled by nameAttribute if set, otherwise by its class's ID attribute. Any other
		 * value, or a non-EObject row, uses toString.
		 */
		public String getColumnText(Object element, int columnIndex) {
			
			if( element == null ) return "";
			else
			if( element instanceof EObject ) {

				Object columnElement = ((EObject) element).eGet(columnInfo[columnIndex].attribute);
				if( columnElement == null ) 
					return "";
				else
				if( columnElement instanceof EObject ) {
					
					EObject columnEObject = (EObject) columnElement;
					Object columnLabel;
					if( columnInfo[columnIndex].nameAttribute != null )
						columnLabel = columnEObject.eGet(columnInfo[columnIndex].nameAttribute);
					else
						columnLabel = columnEObject.eGet(columnEObject.eClass().getEIDAttribute());
					// A null label yields an empty cell rather than the string "null".
					return columnLabel != null ? columnLabel.toString() : "";
				}
				else
					return columnElement.toString();
			}
			else 
				return element.toString();
		}
		
		/**
		 * No column shows an image.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	private class PropertyTableCellModifier implements ICellModifier {
		
		private final TableViewer tableViewer;
		private final List columnInfoList;
		
		PropertyTableCellModifier(TableViewer tableViewer, List columnInfoList) {

			this.tableViewer = tableViewer;
			this.columnInfoList = columnInfoList;
		}

		/**
		 * Every cell is editable unless the section is read-only, including cells in columns that
		 * have no cell editor.
		 */
		public boolean canModify(Object element, String property) {
			return !isSectionReadOnly();
		}

		/**
		 * Resolves the cell the same way getColumnText does but returns the raw value rather than
		 * text. A null feature value is returned as null.
		 */
		public Object getValue(Object element, String property) {

			if( element instanceof EObject ) {
				
				PropertyTableColumnInfo columnInfo = getColumnInfo(property);
				Object columnElement = ((EObject) element).eGet(columnInfo.attribute);

				if( columnElement instanceof EObject ) {
					
					EObject columnEObject = (EObject) columnElement;
					if( columnInfo.nameAttribute != null )
						return columnEObject.eGet(columnInfo.nameAttribute);
					else
						return columnEObject.eGet(columnEObject.eClass().getEIDAttribute());
				}
				else
					return columnElement;
			}
			else
				return element;
		}

		/**
		 * Does not write value to the model. It only refreshes that property's cell text for the
		 * row's data object.
		 */
		public void modify(Object element, String property, Object value) {
			tableViewer.update( ((TableItem) element).getData(), new String[]{property});
		}
		
		/**
		 * Looks up the column whose attribute name equals the column property and returns the
		 * first match. It returns null when no column matches.
		 */
		private PropertyTableColumnInfo getColumnInfo(String property) {
			
			Iterator i = columnInfoList.iterator();
			while(i.hasNext()) {
				PropertyTableColumnInfo columnInfo = (PropertyTableColumnInfo) i.next();
				if( property.equals(columnInfo.attribute.getName()) )
					return columnInfo;
			}
			return null;
		}
	}
}
