package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;

/**
 * A property widget presenting a multi-valued attribute as a list.
 */
public class PropertyList
		extends PropertyCompositeWidget  {

	// Number of items selected in the list.
	public int getSelectionCount() {
		return propertyList.getSelectionCount();
	}
	
	/**
	 * Get a <code>java.util.List</code> of the items selected in the
	 * list.
	 * 
	 * @return <code>java.util.List</code> of elements selected in the
	 *             <code>PropertyList</code>.
	 */
	public java.util.List getSelection() {
		int[] selectedElementIndices = propertyList.getSelectionIndices();
		java.util.List selectedElements = new ArrayList(selectedElementIndices.length);
		for (int i = 0; i < selectedElementIndices.length; i++) {
			// Widget indices map to valueList by position, so both lists must stay in the same
			// order.
			selectedElements.add(valueList.get(selectedElementIndices[i]));
		}
		return selectedElements;
	}
	
	/**
	 * Add a single element to the list and create a command to add the value
	 * to the model.
	 * 
	 * @param element [required] Element to be added to the list
	 */
	public void add(Object element) {
		add(Collections.singletonList(element));
	}
	
	/**
	 * Add a list of elements to the list and create a command to add the
	 * values to the model.
	 * 
	 * @param elementsToAdd [required] Elements to be added to the list
	 */
	public void add(java.util.List elementsToAdd) {
		// The model command runs after the widget and local list are updated; the local view is
		// not rolled back if the command fails.
		if (valueList == null)
			valueList = new ArrayList();
		valueList.addAll(elementsToAdd);
		addElementsToListWidget(elementsToAdd);
		
		// Create an association command.
		ICommand command = CommandFactory.INSTANCE.createAddCommand(
				MessageFormat.format(
						ResourceLoader.properties_PropertyList_defaultAddCommandLabelFormat,
						getAttribute().getName()), 
				getElement(), getAttribute(), elementsToAdd);
		// An add call on a list that has never had setValue called starts from an empty valueList.
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	
	/**
	 * Remove the selected elements from the list and create a command to
	 * remove the values from the model.
	 */
	public void removeSelected() {
		// Elements currently selected in the list.
		java.util.List elementsToRemove = getSelection();
		
		// Create an dissociation command.
		ICommand command = CommandFactory.INSTANCE.createRemoveCommand(
				MessageFormat.format(
						ResourceLoader.properties_PropertyList_defaultRemoveCommandLabelFormat,
						getAttribute().getName()), 
				getElement(), getAttribute(), 
				elementsToRemove);
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		// Widget items and valueList entries are removed by the same indices, so both lists stay
		// aligned.
		int[] selectedIndices = propertyList.getSelectionIndices();
		propertyList.remove(selectedIndices);
		Arrays.sort(selectedIndices);
		for (int i = selectedIndices.length - 1; i >= 0; i--) {
			valueList.remove(selectedIndices[i]);
		}
	}
	
	public void clear() {
		super.clear();
		propertyList.removeAll();
		if(valueList != null)
			valueList.clear();
	}
	
	public void setValue(Object value) {
		// A null value leaves valueList empty; it stays null if it has never been set.
		clear();
		if (value != null){
			// A copy is made, so edits here do not alter the model's list directly.
			valueList = new ArrayList((java.util.List) value);
			addElementsToListWidget(valueList);
		}
	}
	
	public Object getValue() {
		// The internal list is returned directly, not a copy.
		return valueList;
	}

	/**
	 * Create a list widget using the default label provider.
	 * @param group
	 *            [required] Group container for the widget toolkit.
	 * @param attribute
	 *            [required] The attribute to control.
	 * @param toolkit
	 *            [required] The toolkit used to create the widget.
	 */
	protected PropertyList(PropertyWidgetContainer group,
			EStructuralFeature attribute, PropertyWidgetToolkit toolkit) {
		this(group, attribute, null, toolkit);
	}

	/**
	 * Create a list widget.
	 * 
	 * @param group
	 *            [required] Group container for the widget toolkit.
	 * @param attribute
	 *            [required] The attribute to control.
	 * @param labelProvider
	 *            [optional] Label provider to display the list elements as
	 *            <code>String</code>s.
	 * @param toolkit
	 *            [required] The toolkit used to create the widget.
	 */
	protected PropertyList(PropertyWidgetContainer group,
			EStructuralFeature attribute, ILabelProvider labelProvider,
			PropertyWidgetToolkit toolkit) {
		super(group, attribute, null, toolkit);
		
		if (labelProvider != null) {
			this.labelProvider = labelProvider;
		} else {
			// The default LabelProvider shows each element's toString.
			this.labelProvider = new LabelProvider();
		}

		if (((Composite)group).getLayout() instanceof GridLayout) {
			setLayoutData(new GridData(GridData.FILL_BOTH));
		}
		
		GridLayout propertyListGridLayout = new GridLayout(1, false);
		propertyListGridLayout.marginHeight = 2;
		propertyListGridLayout.marginWidth = 2;
		setLayout(propertyListGridLayout);
		
		propertyList = toolkit.createList(this, 
					SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		propertyList.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	protected Control getMainControl() {
		return propertyList;
	}

	// Private implementation.
	
	// Label provider used to display the list elements.
	private final ILabelProvider labelProvider;
	
	// Private implementation.
	private List propertyList;
	private java.util.List valueList;
	
	// Utility function to build items in the viewer
	private void addElementsToListWidget(java.util.List elements){
		Iterator valueListIterator = elements.iterator();
		while (valueListIterator.hasNext()) {
			Object valueListObject = valueListIterator.next();
			propertyList.add(labelProvider.getText(valueListObject));
		}		
	}
}
