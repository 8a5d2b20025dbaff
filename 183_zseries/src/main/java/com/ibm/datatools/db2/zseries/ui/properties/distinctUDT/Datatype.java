/*
 * Presents a distinct user-defined type's base predefined type in a read-only combo and writes a
 * new choice back to the model. update fills the combo with the database's local type names, minus
 * LONG VARCHAR and LONG VARGRAPHIC, and shows the current type. A selection then runs
 * onDataTypeChanged, which builds and executes one composite command. After each update that finds
 * a type, and after each applied change, the callback listener receives a DatatypeChangeEvent so
 * the owner can refresh elements that depend on the type. m_dudt is set by update and read by the
 * change handler, so update must run before any selection.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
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

/**
 * UI Element for Datatype of distinct UDT.
 *
 */
public class Datatype extends AbstractGUIElement {
	
	private Combo m_dataTypeComboBox;
	private DistinctUserDefinedType m_dudt = null;
	private Listener m_DomainListener = null;
	/**
	 * Owner's listener, notified after the shown type is loaded or changed.
	 */
	private Listener m_callbackListener;
	
	public Datatype(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, Listener callbackListener) {
		m_callbackListener = callbackListener;
		m_dataTypeComboBox = new Combo(composite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);

		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		m_dataTypeComboBox.setLayoutData(data);
		
		CLabel label = factory.createCLabel(composite, ""); //$NON-NLS-1$
		label.setText(ResourceLoader.DATATYPE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_dataTypeComboBox, -5);
		data.top = new FormAttachment(m_dataTypeComboBox, 0, SWT.CENTER);
		label.setLayoutData(data);
		
		m_DomainListener = new Listener() {
			public void handleEvent(Event event) {
				onDataTypeChanged(m_dataTypeComboBox, event);
			}
		};
		// Both a plain selection and a default selection, such as pressing Enter, route to the
		// same handler.
		m_dataTypeComboBox.addListener(SWT.Selection, m_DomainListener);
		m_dataTypeComboBox.addListener(SWT.DefaultSelection, m_DomainListener);

	}
	
	/**
	 * Populates the Datatype combo.
	 */
	private void populateDataTypes(SQLObject obj) {
		clearControls();
		String[] datatypes = (String[]) PropertyUtil.getLocalDatatypes(obj).toArray(new String[0]);

		// Exclude the LONG VARCHAR and LONG VARGRAPHIC from the type list
        List filteredTypes = new ArrayList();
        for (int i = 0; i < datatypes.length; i++) {
            // compareTo returns 0 only for an exact, case-sensitive match. For example, INTEGER,
            // LONG VARCHAR, VARCHAR becomes INTEGER, VARCHAR.
            if ( datatypes[i].compareTo("LONG VARCHAR")!= 0 && datatypes[i].compareTo("LONG VARGRAPHIC") != 0)
            { 
                filteredTypes.add(datatypes[i]); 
            }   
        }
		
		m_dataTypeComboBox.setItems((String[]) filteredTypes.toArray(new String[0]));

	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		m_readOnly = readOnly;
		
		if (obj != null) {
			m_dudt = (DistinctUserDefinedType) obj;
			PredefinedDataType pdt = m_dudt.getPredefinedRepresentation();
			// With no predefined representation, nothing is shown and no event is sent.
			if (pdt != null) {
				String name = pdt.getName();
				if (!m_readOnly) {
					populateDataTypes(m_dudt);
					// An index above zero is selected; any other result goes through setText with
					// the name.
					int i = m_dataTypeComboBox.indexOf(name);
					if (i > 0) {
						m_dataTypeComboBox.select(i);
					} else {
						m_dataTypeComboBox.setText(name);
					}
				} else {
					// In read-only mode only the current name is added and selected, and the combo
					// is disabled. When reached through DistinctUDTType.update the combo was just
					// cleared, so the name is its only item.
					m_dataTypeComboBox.add(name);
					m_dataTypeComboBox.select(0);
					m_dataTypeComboBox.setEnabled(false);
				}

				m_callbackListener.handleEvent(new DatatypeChangeEvent(m_dudt));
			}
		}
	}	
	
	/**
	 * This method is executed on data type change
	 */
	private void onDataTypeChanged(Object source, Event event) {
		try {
			PredefinedDataType old = m_dudt.getPredefinedRepresentation();
			// The selected item's name is resolved to a PredefinedDataType through the definition
			// of the database that owns the type.
			PredefinedDataType pdt = AbstractGUIElement.getDBDefinition(SQLObjectUtilities.getDatabase(m_dudt)).getPredefinedDataType(
					m_dataTypeComboBox.getItem(m_dataTypeComboBox.getSelectionIndex()));
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(ResourceLoader.DATATYPE_CHANGE);
			if (pdt != null) {
				// create character set if needed
				if (pdt instanceof CharacterStringDataType) {
					CharacterSet charSet = ((CharacterStringDataType) pdt).getCharacterSet();
					if (charSet == null) {
						cmd.compose(CommandFactory.INSTANCE.createAddCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE,
								(CharacterStringDataType) pdt));
					}
				}
				
				EStructuralFeature feature = m_dudt.eClass().getEStructuralFeature("predefinedRepresentation"); //$NON-NLS-1$
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATATYPE_CHANGE, m_dudt, feature, pdt));
			}
			
			// delete the character set if needed
			if (old != null && old instanceof PredefinedDataType) {
				if (old instanceof CharacterStringDataType) {
					cmd.compose(CommandFactory.INSTANCE.createDeleteCharacterSetCommand(ResourceLoader.DATATYPE_CHANGE, (CharacterStringDataType) old));
				}
			}
			
			// All the composed steps run as a single command labeled with the datatype-change
			// text.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			m_callbackListener.handleEvent(new DatatypeChangeEvent(m_dudt));
		} catch (InvalidOperationException invalidOperation) {
			// On failure the user sees the message, and the combo goes back to the name of the
			// type still held by the model.
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
			m_dataTypeComboBox.select(m_dataTypeComboBox.indexOf(m_dudt.getPredefinedRepresentation().getName()));
		}
	}

	/**
	 * Clear the controls
	 */
	@Override
	public void clearControls() {
		m_dataTypeComboBox.removeAll();
	}
	
	@Override
	public Control getAttachedControl() {
		return m_dataTypeComboBox;
	}
}
