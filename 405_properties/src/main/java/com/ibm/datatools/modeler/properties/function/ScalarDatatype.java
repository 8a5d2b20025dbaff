/*
 * Provides the data type drop-down for a function's scalar return value. update reads the current
 * type name, fills the combo with the database's local and user-defined types (or only the current
 * name when read-only), selects it and notifies the callback listener. A user selection goes
 * through onDataTypeChanged, which writes the chosen type back to the return scalar and notifies
 * again, or restores the old selection when the change is refused. update must run before any
 * selection, because the handler works on the function it stores.
 */
package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ScalarDatatype extends AbstractGUIElement {
	
	public static int YSPACE = 40;
	
	protected Combo m_dataTypeComboBox;
	
	protected CLabel label;
	
	private Function m_function = null;
	private Listener m_DomainListener = null;
	/**
	 * Must be non-null, because update and the selection handler call it without checking.
	 */
	private Listener m_callbackListener;
	
	public ScalarDatatype(Composite composite,
			TabbedPropertySheetWidgetFactory factory, 
			Control attachedControl,
            Listener callbackListener)
    {
		super();
		m_callbackListener = callbackListener;
		
		// READ_ONLY limits the user to listed entries, so a selection names an item from the list.
		m_dataTypeComboBox = new Combo (composite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.FLAT);
		
		// layout
		FormData data = new FormData();
		// The combo starts 110 pixels from the left edge and stretches to the right edge; the
		// label fills the space to its left, 5 pixels short, centered on it vertically.
		data.left = new FormAttachment (0, 110);
		data.right = new FormAttachment (100, 0);
		data.top = new FormAttachment (0, 0);	
		m_dataTypeComboBox.setLayoutData (data);
		
		label = factory.createCLabel (composite, ResourceLoader.DATATYPE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment (0, 0);
		data.right = new FormAttachment (m_dataTypeComboBox, -5);
		data.top = new FormAttachment (m_dataTypeComboBox, 0, SWT.CENTER);
		label.setLayoutData (data);
		
		m_DomainListener = new Listener () {
    		public void handleEvent (Event event) {
    			onDataTypeChanged (m_dataTypeComboBox, event);
    		}
    	};	
    	
    	// Plain and default selection (such as pressing Enter) both route to the same handler.
    	m_dataTypeComboBox.addListener (SWT.Selection, m_DomainListener);
    	m_dataTypeComboBox.addListener (SWT.DefaultSelection, m_DomainListener);
	}
	public void clearControls () {
		m_dataTypeComboBox.removeAll ();
	}
	private void populateDataTypes (SQLObject obj) {
		
		clearControls ();
		
		// Items keep the order built by getAllDatatypes: local types first, then user-defined
		// types.
		m_dataTypeComboBox.setItems ( (String[])getAllDatatypes (obj).toArray(new String[0]) );
	}
	
	/**
	 * Combines PropertyUtil's local data types with the database's user-defined types, local ones
	 * first; a null object contributes no user-defined types.
	 */
	public static ArrayList getAllDatatypes (SQLObject obj) {
		ArrayList datatypes = new ArrayList();
		
		// local data types
		datatypes.addAll (PropertyUtil.getLocalDatatypes (obj));
		
		// UDTs
		datatypes.addAll (getUserDefinedDatatypes (obj));
		
		return datatypes;
	}
	
	private static ArrayList getUserDefinedDatatypes (SQLObject obj) {

		ArrayList udts = new ArrayList ();
		
		if (obj == null)
    		return udts;
		
		// A database that cannot be found yields an empty list.
		Database db = SQLObjectUtilities.getDatabase(obj);
		
		if (db != null) {
			Iterator userDefinedItor = db.getUserDefinedTypes().iterator();
			
			while (userDefinedItor.hasNext()){
				Object type = userDefinedItor.next();
				UserDefinedType udt = (UserDefinedType) type;
				String udtName = udt.getName ();
				// A type with a non-empty schema name is listed as schema.name, for example
				// MYSCHEMA.MONEY, otherwise by its bare name; update and the rollback build names
				// the same way, so indexOf can find the current type.
				if (udt.getSchema() != null &&
	    				!udt.getSchema().getName().equals("")) {
		    			udtName = udt.getSchema().getName() + "." + udtName;
		    		}
				
				udts.add (udtName);
			}
			
			return udts;
		}
		
		return udts;
	}
	
	public void update(SQLObject obj, boolean readOnly) {
		
		m_readOnly = readOnly;
		
		// A null object only clears the stored function; the combo keeps its items and enabled
		// state.
		if (obj != null) {
			m_function = (Function) obj;
			
			String name = "";
			
			// The return scalar is read without a null check, so the function must have a scalar
			// return; a null data type leaves the name empty.
			DataType dataType = m_function.getReturnScalar().getDataType();
			
			if (dataType != null) {
				name = dataType.getName ();
				
				if(dataType instanceof UserDefinedType && 
					((UserDefinedType)dataType).getSchema() != null &&
	    			!((UserDefinedType)dataType).getSchema().getName().equals("")) {
	    			name = ((UserDefinedType)dataType).getSchema().getName() + "." + name;
				}
			} 
			
			if (!m_readOnly) {
				populateDataTypes (obj);
				// The callback fires after the list is filled but before the current type is
				// selected.
				m_callbackListener.handleEvent (new DatatypeChangeEvent (m_function));
				
				// If the name is missing from the list, indexOf gives -1, which select ignores,
				// leaving nothing selected.
				m_dataTypeComboBox.select (m_dataTypeComboBox.indexOf (name));

				
			} else {
				m_callbackListener.handleEvent (new DatatypeChangeEvent (m_function));
				// When read-only, the list is cleared and only the current type name is added.
				clearControls ();
				m_dataTypeComboBox.add (name);
				int index = m_dataTypeComboBox.indexOf (name);
				m_dataTypeComboBox.select (index);
			}
			// Disabled while read-only, so the selection handler runs only for editable functions.
			m_dataTypeComboBox.setEnabled (!m_readOnly);
		} else { 
			m_function = null;
		}
		
	
	}

	
	private void onDataTypeChanged (Object source, Event event) {
		try {

			// The selected text is already schema-qualified for user-defined types, so it serves
			// directly as the fully qualified type name.
			PropertyUtil.setFullyQualifiedDataType(m_function, m_function.getReturnScalar(), 
			   m_dataTypeComboBox.getItem (m_dataTypeComboBox.getSelectionIndex()));
			m_callbackListener.handleEvent (new DatatypeChangeEvent (m_function));
		} catch  (InvalidOperationException invalidOperation) {
    		MessageBox.show (Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
    		// On rejection the selection goes back to the current type's name, qualified by
    		// schema the same way as in update.
    		DataType current = m_function.getReturnScalar().getDataType();
    		String currentName = current.getName();
    		if (current instanceof UserDefinedType &&
    				((UserDefinedType)current).getSchema() != null &&
    				!((UserDefinedType)current).getSchema().getName().equals("")) {
    			currentName = ((UserDefinedType)current).getSchema().getName() + "." + currentName;
    		}
    		m_dataTypeComboBox.select (m_dataTypeComboBox.indexOf (currentName));
    	}
	}
	
	/**
	 * Exposes the combo so neighbouring controls can attach their form layout to it.
	 */
	public Control getAttachedControl () {
		return m_dataTypeComboBox;
	}
	

}
