/*
 * Base property page for editing a list of FGAC elements owned by a DB2 table or materialized
 * query table. It lays out a toolbar with add and delete buttons, an activate check box and a
 * syntax-validation check box, then a table of elements, then a tab folder for the selected
 * elements. Subclasses supply the table, the tab folder, the labels and the model operations
 * through the abstract methods. The page is its own selection listener and routes each event by
 * source widget. update caches the table object that the new and delete handlers later work on,
 * and model changes run as commands through the plugin's command manager.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.MultiSelectedTableCursor;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class AbstractFGACPage extends AbstractGUIElement implements SelectionListener{
	
	protected Button m_activateCheckBox;
	protected ToolBar m_toolBar;
	protected ToolItem m_newButton;
	protected ToolItem m_deleteButton;
	protected AbstractFGACTable m_table;
	protected AbstractFGACTabFolder m_tabFolder;
	protected SQLObject m_sqlObject;
	protected AbstractFGACNewElementListener m_newElementListener;

	protected Button m_syntaxValidationCheckBox = null;

	public AbstractFGACPage (Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// Subclass overrides of the create methods run inside this constructor, so they execute
		// before the subclass's own field initializers.
		initializeControls(parent, factory, attachedControl);
	}
	
	protected void initializeControls(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// Holds the toolbar and both check boxes; the table is attached below this composite, and
		// the tab folder below the table.
		Composite toolBarComposite = factory.createComposite(parent);
		FormData toolBarCompositeData = new FormData();
		toolBarComposite.setLayoutData(toolBarCompositeData);
		toolBarComposite.setLayout(new FormLayout());
		
		m_toolBar = createToolBar(toolBarComposite, factory, attachedControl);
		m_table = createTable(parent, factory, toolBarComposite);
		m_tabFolder = createTabFolder(parent, factory, m_table.getTable());
	}
	
	protected ToolBar createToolBar(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		ToolBar toolBar = new ToolBar(parent, SWT.FLAT);
		FormData toolBarFormData = new FormData();
		toolBar.setLayoutData(toolBarFormData);
		toolBar.setBackground(parent.getBackground());
		AccessibilityUtils.enableToolTipsAccForToolBar(toolBar);

		m_newButton = createToolBarButton(toolBar, factory,resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/add.gif"), 
				getAddButtonToolTipString(), this);
		
		m_deleteButton = createToolBarButton(toolBar,factory, resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"), 
				getDeleteButtonToolTipString(), this);
		
		// Both check boxes live in the toolbar's composite; the activate box sits right of the
		// toolbar and the syntax box right of it, each centred vertically on its neighbour.
		m_activateCheckBox = createActivateCheckBox(parent, factory, toolBar);
		
		createSyntaxValidationCheckBox(parent, factory, m_activateCheckBox);

		return toolBar;
	}
	
	protected ToolItem createToolBarButton(ToolBar toolBar, TabbedPropertySheetWidgetFactory factory, Image icon, String tooltip, SelectionListener listener)
	{
		ToolItem newButton = new ToolItem(toolBar, SWT.NONE);
		newButton.setImage(icon);
		newButton.setToolTipText(tooltip);
		newButton.addSelectionListener(listener);
		
		return newButton;
	}
	
	protected Button createActivateCheckBox(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		Button activateCheckBox = factory.createButton(parent, getActivateCheckBoxLabel(),SWT.CHECK | SWT.FLAT);
		FormData activateLayoutData = new FormData();
		activateLayoutData.left = new FormAttachment(attachedControl, 0, SWT.RIGHT);
		activateLayoutData.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
		activateCheckBox.setLayoutData(activateLayoutData);
		activateCheckBox.addSelectionListener(this);
		// Starts unchecked; update later sets it from getActivateStatus for the shown object.
		activateCheckBox.setSelection(false);
		
		return activateCheckBox;
	}

	protected void createSyntaxValidationCheckBox(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{	
		m_syntaxValidationCheckBox = factory.createButton(parent,ResourceLoader.SYNTAX_VALIDATION_BUTTON_LABEL, SWT.CHECK | SWT.FLAT);
		FormData formData = new FormData();
		formData.left = new FormAttachment(attachedControl, 0, SWT.RIGHT);
		formData.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
		m_syntaxValidationCheckBox.setLayoutData(formData);
	    // Starts checked, and this class adds no listener to it.
	    m_syntaxValidationCheckBox.setSelection(true);
	}
	
	protected abstract String getActivateCheckBoxLabel();

	protected abstract AbstractFGACTable createTable(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl);

	protected abstract AbstractFGACTabFolder createTabFolder(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl);

	protected abstract boolean getActivateStatus(SQLObject sqlObject);
	
	protected abstract AbstractFGACNewElementListener createFGACNewElementListener();
	
	protected abstract void processDeleteObjectEvent(List selectedElements);

	protected abstract void processActivateCheckBoxEvent(boolean activateStatus);
	
	protected abstract String getAddButtonToolTipString();
	
	protected abstract String getDeleteButtonToolTipString();
	
	protected abstract boolean canCreateNewFGACElement();
	
	protected abstract void activateCheckBoxSelected();
	
	public void update( SQLObject sqlObject, boolean readOnly)
	{
		super.update(sqlObject, readOnly);
		
		// Objects other than a DB2 table or materialized query table stop here, after the
		// superclass update, and leave m_sqlObject pointing at the previous table.
		if((sqlObject == null) || (!(sqlObject instanceof DB2Table || sqlObject instanceof DB2MaterializedQueryTable))){
			return;
		}
		
		m_sqlObject = sqlObject;
		// The listener is created lazily, so it is null until the first update with a table
		// object; until then the add button does nothing.
		if(m_newElementListener ==null){
			m_newElementListener = createFGACNewElementListener();
		}
		
		// Only a mismatch between the model's status and the box updates the box, and it then runs
		// the same hook as a user click.
		if(getActivateStatus(sqlObject) != m_activateCheckBox.getSelection()){
			m_activateCheckBox.setSelection(getActivateStatus(sqlObject));
			activateCheckBoxSelected();
		}
		
		m_table.update(sqlObject, readOnly);
		updateNewButtonEnablement();
		updateDeleteButtonEnablement();
		
		// The tab folder is refilled only when the table selection no longer equals its input, so
		// repeated updates with an unchanged selection leave it alone.
		if(m_tabFolder.getInput() == null || !m_tabFolder.getInput().equals(m_table.getSelection())){
			m_tabFolder.setInput(m_table.getSelection());
			m_tabFolder.update(sqlObject, readOnly);
		}	
	}
	
	public void EnableControls( boolean enabled )
	{
		m_activateCheckBox.setEnabled(enabled);
		m_toolBar.setEnabled(enabled);
		m_table.setEnabled(enabled);
		m_tabFolder.setEnabled(enabled);
		m_syntaxValidationCheckBox.setEnabled(enabled);
	}
	
	public void widgetDefaultSelected(SelectionEvent e)
	{
		widgetSelected(e);
	}
	
	public void widgetSelected(SelectionEvent e)
	{
		if(e != null){
			// Events from any other widget, and null events, are ignored.
			if(e.widget.equals(m_activateCheckBox)){
				activateCheckBoxSelected();
			}else if(e.widget.equals(m_newButton)){
				newButtonSelected(e);
			}else if(e.widget.equals(m_deleteButton)){
				deleteButtonSelected(e);
			}else if(e.widget.equals(m_table.getTable())){
				tableSelected(e);
			}
		}
	}
	
	
	protected void newButtonSelected(SelectionEvent e)
	{		
		
		if(!canCreateNewFGACElement()){
			return;
		}
		
		// Any cell edit is stopped before the selection is cleared and moved to the new row.
		m_table.cancelEditing();
		m_table.deselectAll();
		
		if(m_newElementListener != null){	
			Object newElement = m_newElementListener.createNewFGACElement(m_sqlObject);
			// A null result from the subclass aborts without touching the selection or the table.
			if(newElement == null){
				return;
			}
			
			//select the last item and set the table cursor
	        m_table.select(m_table.getItemCount()-1);
			// Selects the last row on the assumption that the new element is appended; the cursor
			// goes to column 1 because the event came from the new button.
			updateCursor(e);
	
			// refresh table
	        m_table.refresh();
	
		    //Update the table again
		    update(m_sqlObject,m_readOnly);
		}		

	}

	
	protected void updateNewButtonEnablement(){
		m_newButton.setEnabled(!m_readOnly);
	}
	
	protected void updateDeleteButtonEnablement(){
		m_deleteButton.setEnabled(m_table.getSelectionCount() > 0);
	}
	
	
	protected void deleteButtonSelected(SelectionEvent e)
	{
		m_table.cancelEditing();
		
		// The subclass decides how the selected elements are removed from the model.
		List selectedElements = m_table.getSelection();
		
		processDeleteObjectEvent(selectedElements);
        
		//keep the last item
		if(m_table.getItemCount() > 0){
			// After deletion the last remaining row is selected; with no rows left nothing is
			// selected.
			m_table.select(m_table.getItemCount()-1);
		}
		
		// refresh and make sure toolbar items enablement is correct
        m_deleteButton.setEnabled(m_table.getItemCount() > 0);
        // The enablement set just above uses the item count, but when m_sqlObject is set the
        // update at the end recomputes the delete button from the selection count.
        updateNewButtonEnablement();
		updateCursor(e);
	  	  
	  	// refresh table
        m_table.refresh(); 
        
        // Update the page
        update(m_sqlObject, m_readOnly);
	}
	
	protected void tableSelected(SelectionEvent e)
	{
		updateDeleteButtonEnablement();
		updateCursor(e);
        m_tabFolder.setInput(m_table.getSelection());
        m_tabFolder.update(m_sqlObject, m_readOnly);
	}
	
	
	/**
	 * Moves the table cursor to the selected row. Events from the new or delete button put it in
	 * column 1; other events keep the cursor's current column, so a click on row 3 with the cursor
	 * in column 2 lands on (3, 2). Nothing happens without a selection or with a negative index.
	 */
	private void updateCursor (SelectionEvent e)
	{
		MultiSelectedTableCursor cursor = m_table.getCursor();
		if(m_table.getSelectionCount() > 0){
			int column = 1;
			int row = m_table.getSelectionIndex();	
	        if(!e.getSource().equals(m_newButton) && !e.getSource().equals(m_deleteButton)){
	        	column = cursor.getColumn();
	        }       
			if(row >= 0){
				cursor.setSelection(row, column);
				cursor.setFocus();
			} 
		}		
	}
	
	
	/**
	 * This method and the three below each build one command from CommandFactory and execute it
	 * through the plugin's command manager.
	 */
	public void handleSetEvent(String label, EObject owner, EStructuralFeature feature, Object value)
	  {
	      ICommand command = CommandFactory.INSTANCE.createSetCommand(label, owner, feature, value);
	      DataToolsPlugin.getDefault().getCommandManager().execute(command);
	  }
	     
	  
	public void handleAddEvent(String label, EObject owner,EStructuralFeature feature, List elements)
	{
	   	ICommand command = CommandFactory.INSTANCE.createAddCommand(label,owner,feature,elements);
		DataToolsPlugin.getDefault().getCommandManager().execute(command);	    
	}

	
	public void handleDeleteEvent(String label, EObject object)
	{
		ICommand command = CommandFactory.INSTANCE.createDeleteCommand(label, object);
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	
	  
	public void handleRemoveEvent(String label,EObject owner, EStructuralFeature feature, EObject element) {
		ICommand command = CommandFactory.INSTANCE.createRemoveCommand(label, owner, feature, element);
	    DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	
	/**
	 * Abstract helper class used to create new FGAC elements and
     * to format FGAC element names.
     * 
     * Subclasses must override the abstract method createNewFGACElement(EObject parent).
     * <br><br>Methods formatFGACElementName and createNewElement are useful in implementing this method.
     * 
	 */
	public abstract class AbstractFGACNewElementListener{
		
		/**
		 * The multi-valued feature of the parent that holds the elements; formatFGACElementName
		 * reads existing names from it.
		 */
		protected EStructuralFeature m_attribute = null;
		protected EClassifier m_type = null;
		protected EFactory m_factory = null;
		
		public AbstractFGACNewElementListener(EStructuralFeature attribute){
			m_attribute = attribute;
			// A reference yields the class to instantiate; otherwise the feature is treated as an
			// attribute and its data type is used, with the factory taken from that type's
			// package.
			if(attribute instanceof EReference)
			  m_type	= ((EReference)attribute).getEReferenceType();
			else
			  m_type	= ((EAttribute)attribute).getEAttributeType();// supports datatype attributes
			m_factory = m_type.getEPackage().getEFactoryInstance();	
		}
		
		/**
		 * Creates a new FGAC element instance (e.g., permission or mask).
		 * 
		 * @param parent the parent element
		 * @return the new FGAC element
		 */
		public abstract Object createNewFGACElement(EObject parent);
		
		/**
		 * Creates a new element instance.
		 * 
		 * @param parent the parent element
		 * @return the new element
		 */
		public Object createNewElement(EObject parent){
			// Class types are instantiated through the factory; data types are built from an empty
			// string.
			if (m_type instanceof EClass)
		    { 
		    	EObject newElement = m_factory.create((EClass)m_type);
		    	return newElement;	  
		    }
		    else {
		    	return m_factory.createFromString((EDataType)m_type,"");
		    }
		}
		
		/**
		 * Formats a FGAC element name so that it does not conflict with other FGAC element names.
		 * 
		 * @param baseName the desired base name for the element (e.g., "SP")
		 * @param parent the parent element
		 * @return the generated name (e.g., "SP1")
		 */
		public String formatFGACElementName(String baseName, EObject parent){
			// Returns null for an empty base name or a null parent.
			if ("".equals(baseName) || parent == null)
				return null;
			
			// Every element in the feature must be an ENamedElement, since each is cast to read
			// its name; a null list counts as no names, giving baseName + "1".
			List allElements = (List)parent.eGet(m_attribute);
			List allNames = Collections.EMPTY_LIST;
			if (allElements != null) {
				allNames = new ArrayList(allElements.size());
				Iterator allElementsIterator = allElements.iterator();
				while (allElementsIterator.hasNext()) {
					allNames.add(((ENamedElement) allElementsIterator.next()).getName());
				}
			}
			// Picks the smallest suffix from 1 upward not already used: with "SP1" and "SP3"
			// present, "SP1" is taken and "SP2" is returned.
			int i = 1;
			while (allNames.contains(baseName + i))
				i++;
			return baseName + i;		
		}
	}

	
}
