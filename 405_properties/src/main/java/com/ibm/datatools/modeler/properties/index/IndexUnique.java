package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Creates the GUI elements to represent whether or not the index is unique
 *
 */
public class IndexUnique extends AbstractGUIElement {

	private Button m_uniqueCheckBox;
	private Button m_wherenotnullCheckBox;
	private Index m_index;
	
	/**
	 * Constructor for IndexUnique
	 * @param composite the index composite
	 * @param factory the widget factory
	 * @param attachedControl the control to which we are attaching
	 */
	public IndexUnique(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
		// Both checkboxes start disabled. Only update() enables them, once an index is bound, so
		// neither can be toggled before m_index is set.
		m_uniqueCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		m_uniqueCheckBox.setSize(new Point(120, 23));
		m_uniqueCheckBox.setEnabled(false);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 0);
		m_uniqueCheckBox.setLayoutData(data);
		m_uniqueCheckBox.setText(ResourceLoader.UNIQUE_CHECKBOX_TEXT);
		m_uniqueCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {				
				onUniqueSelected(m_uniqueCheckBox, event);
			}});
		
		m_wherenotnullCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		m_wherenotnullCheckBox.setSize(new Point(120, 23));
		m_wherenotnullCheckBox.setEnabled(false);
		data = new FormData();
		// The where-not-null box sits to the right of the unique box on the same row, and both are
		// pinned to the top edge.
		data.left = new FormAttachment(m_uniqueCheckBox, 0);
		data.top = new FormAttachment(0, 0);
		m_wherenotnullCheckBox.setLayoutData(data);
		m_wherenotnullCheckBox.setText(ResourceLoader.WHERENOTNULL_CHECKBOX_TEXT);
		m_wherenotnullCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {				
				onWhereNotNullSelected();
			}});
	}
	
	
	/**
	 * updates the index control with the unique value and refreshes
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
		// update the member
		m_index = (Index) obj; 
				
		// update the readOnly state
		m_readOnly = readOnly;
		
		// With no index, the unique box is cleared and disabled and the where-not-null box is
		// hidden.
		if (m_index != null)
		{
			boolean isUnique = getUnique(m_index);
			m_uniqueCheckBox.setSelection(isUnique);
			
			if (queryEnableUnique(m_index))
				m_uniqueCheckBox.setEnabled(true);
			else
				m_uniqueCheckBox.setEnabled(false);

			// The where-not-null box is shown only for unique indexes whose runtime class has an
			// isWhereNotNull method. getMethod throws when that method is absent, and the catch
			// then hides the box.
			if (isUnique){
				try
				{
					Method method = m_index.getClass().getMethod("isWhereNotNull", null);
					if (method != null){
						m_wherenotnullCheckBox.setVisible(true);
						m_wherenotnullCheckBox.setEnabled(true);
						// A failed invocation or a null result also ends in the catch, which hides
						// the box.
						Boolean isWhereNotNull = (Boolean)method.invoke(m_index, null);
						m_wherenotnullCheckBox.setSelection(isWhereNotNull.booleanValue());
					}
				} catch (Exception e) {
					m_wherenotnullCheckBox.setVisible(false);
				}
			}else
				m_wherenotnullCheckBox.setVisible(false);
		}
		else 
		{
			m_uniqueCheckBox.setEnabled(false);
			m_uniqueCheckBox.setSelection(false);
			m_wherenotnullCheckBox.setVisible(false);
		}
		
		// if read only the disable all the controls
		if (m_readOnly){
			m_uniqueCheckBox.setEnabled(false);
			m_wherenotnullCheckBox.setEnabled(false);
		}
		
	}
	
	/**
	 * Detect selection events on the unique checkbox
	 * @param source the object that dispatched the event
	 * @param event the event that was fired
	 */
	private void onUniqueSelected(Object source, Event event)
	{
		// be sure the member has been populated
		if (m_index != null)
		{
			// set the unique flag
			setUnique(m_index, m_uniqueCheckBox.getSelection());
			
			// Refreshing after the change shows or hides the where-not-null box to match the new
			// unique state.
			update(m_index, m_readOnly);
		}
	}
	
	
	/**
	 * Detect selection events on the where-not-null checkbox
	 */
	private void onWhereNotNullSelected()
	{
		// be sure the member has been populated
		if (m_index != null)
		{
			// The feature is looked up by name on the index's EClass, and the change goes through
			// the plugin's command manager like the other edits.
			EStructuralFeature feature = m_index.eClass().getEStructuralFeature("whereNotNull");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.WHERENOTNULL_CHANGE, m_index, feature, new Boolean(m_wherenotnullCheckBox.getSelection()));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			// refresh the controls
			update(m_index, m_readOnly);
		}
	}

	
	/**
	 * Determines whether the specified index is unique
	 * @param index
	 * @return true if the index is unique, false otherwise
	 */
	public boolean getUnique(Index index)
	{
		return index.isUnique();		
	}
	
	
	/**
	 * Sets the unique value of the specified index
	 * @param index
	 * @param unique the new unique value for the index
	 */
	public void setUnique(Index index, boolean unique)
	{
		// construct the change description
		String label = ResourceLoader.UNIQUE_CHANGE;
		
		// look up the "unique" instance
		EStructuralFeature feature = m_index.eClass().getEStructuralFeature("unique");
		
		// construct a composite command to set the UNIQUE property
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// The set command and any removals below are composed into one command, so they execute
		// together under a single label.
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, index, feature, new Boolean(unique)));
		
		
		// Determine we are using DB2LUW as the database
	    boolean isDB2LUW = false;
		// When unique is cleared on a model whose vendor is "DB2 UDB" (compared
		// case-insensitively), a remove command for every included member is added to the same
		// composite. For example, 3 included members give 1 set command plus 3 removes. If no
		// database is found, only the set runs.
		Database db = SQLObjectUtilities.getDatabase(index);
		if (db != null)
	        isDB2LUW = db.getVendor().equalsIgnoreCase("DB2 UDB");
        
        // If we are set to false then remove all of the "included" column references
        if (!unique && isDB2LUW)
        {
        	// feature id of the included members
        	feature = m_index.eClass().getEStructuralFeature(16);
        	
        	// Get the list of included members
        	EList list = index.getIncludedMembers();
        	
        	// Get the number of included members
        	int size = list.size();
        	
        	// Loop through all of the included members
        	for (int i = 0; i < size; i++)
        	{
            	// Add the command to remove this particular included member
            	cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, index, feature, (EObject)list.get(i)));
			}        
        }
        
        // execute the command
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	

	/**
	 * Determines whether or not to allow the unique property to be changed.
	 * @return true
	 */
	public boolean queryEnableUnique(Index constraint)
	{
		// This always returns true, so the unique box is enabled whenever an index is bound and
		// the element is not read-only.
		return true;
	}


	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {

		// Later elements attach below the where-not-null box, even when it is hidden.
		return m_wherenotnullCheckBox;
	}

	
	
}
