/*
 * Property-sheet control for choosing the row data type that a cursor data type is built on. The
 * constructor lays out a read-only combo with a label to its left and sends each selection to
 * onTypeComboChanged. update fills the combo through populateDataTypes and selects the current row
 * type. The list holds a blank entry, the database's row types and, for module cursor types, the
 * module's row types. A chosen name is matched back to a type object and passed to processNewType.
 * processNewType sets rowType by command and calls update again, which rebuilds the list.
 */
package com.ibm.datatools.modeler.cursortype.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.cursortype.properties.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWCursorDataType;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWModuleType;
import com.ibm.db.models.db2.luw.LUWRowDataType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class CursorType extends AbstractGUIElement {
	

	private LUWCursorDataType m_CursorDataType;
	private CCombo m_typeCombo;
	private Listener m_typeComboListener;

	
	private static final String TYPE = ResourceLoader.CURSOR_ROW_DATATYPE;
    
	

	public CursorType(Composite parent, TabbedPropertySheetWidgetFactory factory, Control topCtrl) {
		super();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.modeler.cursortype.properties.cursortype_details"); //$NON-NLS-1$
		
		
		
		// add combo for Type 
		m_typeCombo = 	factory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);

		FormData data;

		data = new FormData();
		// The combo starts 110 pixels from the left edge, leaving room for the label, and
		// stretches to the right edge. It sits at the top when no topCtrl is given, otherwise 4
		// pixels below topCtrl.
		data.left = new FormAttachment(0, 110);	
		data.right = new FormAttachment(100, 0);
		if (topCtrl == null) 
			data.top = new FormAttachment(0, 0);
		else
			data.top = new FormAttachment(topCtrl, 4, SWT.BOTTOM);
		m_typeCombo.setLayoutData(data);

		m_typeComboListener = new Listener() {
			public void handleEvent(Event e) {
				onTypeComboChanged(e);
			}
		};
		m_typeCombo.addListener (SWT.Selection, m_typeComboListener);
		
		CLabel label = factory.createCLabel(parent, TYPE, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);	
		// The label ends 5 pixels left of the combo and is centered vertically on it.
		data.right = new FormAttachment(m_typeCombo, -5);
		data.top = new FormAttachment(m_typeCombo, 0, SWT.CENTER);
		label.setLayoutData(data);


	}
	
	public void update(SQLObject refreshObj, boolean isReadOnly) {

		
		m_CursorDataType = (LUWCursorDataType)refreshObj;
		m_readOnly = isReadOnly;

		
		// A null object returns before the combo is cleared, so the items already shown stay in
		// place.
		if (m_CursorDataType == null) return;
		
		clearControls();
		// The combo is enabled again here because the read-only branch below disables it.
		m_typeCombo.setEnabled(true);
		
		m_CursorDataType = (LUWCursorDataType)refreshObj;

		// populate types and refresh current selected type
		populateDataTypes(m_CursorDataType);
		LUWRowDataType type = m_CursorDataType.getRowType();
		if (type!=null) {
			String name = type.getName();
			if (!m_readOnly) {
				m_typeCombo.select(m_typeCombo.indexOf (name));
			}
			else {
				// In read-only mode the current name is appended and then selected.
				m_typeCombo.add(name);
				m_typeCombo.select(m_typeCombo.indexOf(name));
				m_typeCombo.setEnabled(false);
			}

		}
	}
	
	
	private void onTypeComboChanged(Event event) {
		
		Database myDb = SQLObjectUtilities.getDatabase(m_CursorDataType);
		String newTypeName=m_typeCombo.getItem(m_typeCombo.getSelectionIndex());
		// The blank entry added by populateDataTypes stands for no row type, so null is set.
		if (newTypeName.equals(" ")) {
			//choose an empty type
			processNewType(null);
		}
		// choose from database types
		if (myDb != null) {
		
			// Database types are checked first. A name is compared against every user-defined type
			// there, and the first match is applied before the method returns.
			Iterator typeItor = myDb.getUserDefinedTypes().iterator();
			UserDefinedType udt=null;
			while (typeItor.hasNext()) {
				udt = (UserDefinedType)typeItor.next();
				if (udt.getName().equals(newTypeName)) {
					processNewType(udt);
					
					return;
				}
			}
		}
		// if not found, search with in module types
		if (m_CursorDataType instanceof LUWModuleCursorDataType) {
			LUWModule myModule = ((LUWModuleType)m_CursorDataType).getModule();
			if (myModule != null) {
				Iterator iteModTypes = myModule.getModuleObjects().iterator();
				while (iteModTypes.hasNext()) {
					Object modObject = iteModTypes.next();
					if (modObject instanceof LUWRowDataType){ 
						UserDefinedType type = (UserDefinedType)modObject;
						if (type.getName().equals(newTypeName)) {
							processNewType(type);
							break;
						}
					}
				}
			}
		}
	}
	

	private void processNewType(UserDefinedType newv) {
		
		// The feature is looked up by name on the object's own EClass, so the same code serves
		// plain and module cursor types.
		EStructuralFeature sfTypeFeature = m_CursorDataType.eClass().getEStructuralFeature("rowType");
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TYPE_CHANGE,m_CursorDataType, sfTypeFeature, newv);
		
		// The change is made as a command through the plugin's command manager, not by writing the
		// feature directly.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		// This rebuilds the item list and reselects the row type that was just set.
		update(m_CursorDataType,m_readOnly);


	}
	
	
	private void populateDataTypes(SQLObject type) {
		
		clearControls();
		Database myDb = SQLObjectUtilities.getDatabase(type);
		
		Vector typeVector = new Vector();
		// A single space sorts before letters and digits, so after the sort the blank entry comes
		// first, for example " ", "ADDR", "EMP".
		typeVector.add(" "); //add empty row
		if (myDb != null) {
			Iterator typeItor = myDb.getUserDefinedTypes().iterator();
			while (typeItor.hasNext()) {
				Object udtType = typeItor.next();
				UserDefinedType udt = (UserDefinedType)udtType;
				// Only row data types from the database are offered, although onTypeComboChanged
				// matches a name against every user-defined type.
				if (udt instanceof LUWRowDataType) {
					typeVector.add(udt.getName());
				}
			}
		}
		if (m_CursorDataType instanceof LUWModuleCursorDataType){
			LUWModule modul;
			modul = ((LUWModuleType)m_CursorDataType).getModule();
			if (modul != null) {
				Iterator iteModRowTypes=modul.getModuleObjects().iterator();
				while( iteModRowTypes.hasNext()) {
					Object modObject = iteModRowTypes.next();
					// Module row types are listed here as LUWModuleRowDataType, and
					// onTypeComboChanged matches them as LUWRowDataType.
					if (modObject instanceof LUWModuleRowDataType) {
						LUWModuleRowDataType rowtyp = (LUWModuleRowDataType)modObject;
						typeVector.add(rowtyp.getName());
					}
				}
			}			
		}
		String[] datatypeNamesArray= new String[typeVector.size()];
		typeVector.copyInto(datatypeNamesArray);
		
		// alphabetize the array
		Arrays.sort(datatypeNamesArray);
		
		m_typeCombo.setItems(datatypeNamesArray);

		return;

	}
	
	

	/**
	 * Both update and populateDataTypes empty the combo through this before refilling it.
	 */
	public void clearControls() {
		m_typeCombo.removeAll();

	}

}
