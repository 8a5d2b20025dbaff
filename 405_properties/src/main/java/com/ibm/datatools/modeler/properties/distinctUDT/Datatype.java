/*
 * Fills a read-only combo with the predefined type names of the database that owns a distinct
 * user-defined type, and selects the type's current predefined representation. When the user picks
 * another name, a set command makes the matching type the new representation. The type definition
 * is looked up anew on each call, starting from the type's database. After each update with a
 * type, and after each change, the callback listener receives a DatatypeChangeEvent for the type,
 * so dependent fields can follow.
 */
package com.ibm.datatools.modeler.properties.distinctUDT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The source type of a distinct user-defined type: the database's predefined types, the chosen one
 * set as its predefined representation (a command); the callback hears of each shown or changed
 * type (DatatypeChangeEvent), so that length, precision and scale follow.
 */
public class Datatype extends AbstractGUIElement {

	private final CCombo m_dataTypeComboBox;
	private final Listener m_callbackListener;
	/**
	 * The type from the last update, or null when that object was not a distinct user-defined
	 * type.
	 */
	private DistinctUserDefinedType m_udt;

	/**
	 * callbackListener must be non-null, because it is called directly whenever a type is shown or
	 * changed.
	 */
	public Datatype(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, Listener callbackListener) {
		m_callbackListener = callbackListener;
		m_dataTypeComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = attachedControl == null ? new FormAttachment(0, 0) : new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_dataTypeComboBox.setLayoutData(data);
		CLabel label = factory.createCLabel(composite, ResourceLoader.DATATYPE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_dataTypeComboBox, -5);
		data.top = new FormAttachment(m_dataTypeComboBox, 0, SWT.CENTER);
		label.setLayoutData(data);
		m_dataTypeComboBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				onDataTypeChanged();
			}
		});
	}

	/**
	 * Having no type, no database found for it, or no definition for that database all give null;
	 * the combo then stays empty and picks are ignored.
	 */
	private DatabaseDefinition definition() {
		Database db = m_udt == null ? null : SQLObjectUtilities.getDatabase(m_udt);
		return db == null ? null : getDBDefinition(db);
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		m_udt = obj instanceof DistinctUserDefinedType ? (DistinctUserDefinedType) obj : null;
		// The combo is emptied before it is refilled, so names from an earlier type's database do
		// not remain.
		clearControls();
		DatabaseDefinition def = definition();
		if (def != null) {
			for (Iterator it = def.getPredefinedDataTypes(); it.hasNext();) {
				Object type = it.next();
				if (type instanceof PredefinedDataTypeDefinition)
					m_dataTypeComboBox.add((String) ((PredefinedDataTypeDefinition) type).getName().get(0));
			}
		}
		PredefinedDataType current = m_udt == null ? null : m_udt.getPredefinedRepresentation();
		if (current != null)
			m_dataTypeComboBox.select(m_dataTypeComboBox.indexOf(current.getName()));
		m_dataTypeComboBox.setEnabled(m_udt != null && !readOnly);
		// The callback fires on every update with a type, even one without a representation; it is
		// skipped when the object is not such a type.
		if (m_udt != null)
			m_callbackListener.handleEvent(new DatatypeChangeEvent(m_udt));
	}

	private void onDataTypeChanged() {
		DatabaseDefinition def = definition();
		String name = m_dataTypeComboBox.getText();
		PredefinedDataType current = m_udt == null ? null : m_udt.getPredefinedRepresentation();
		// No command is issued when there is no definition, when the text is empty, or when the
		// name equals the current representation's; for example, reselecting the current name
		// returns here.
		if (def == null || name.length() == 0 || (current != null && name.equals(current.getName())))
			return;
		// The chosen name is resolved to a type object through the definition; a name it cannot
		// resolve leaves the model unchanged.
		PredefinedDataType type = def.getPredefinedDataType(name);
		if (type == null)
			return;
		DataToolsPlugin.getDefault().getCommandManager().execute(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATATYPE_CHANGE,
				m_udt, m_udt.eClass().getEStructuralFeature("predefinedRepresentation"), type)); //$NON-NLS-1$
		// The callback comes after the command has run, so listeners read the new representation.
		m_callbackListener.handleEvent(new DatatypeChangeEvent(m_udt));
	}

	public void clearControls() {
		m_dataTypeComboBox.removeAll();
	}

	public Control getAttachedControl() {
		return m_dataTypeComboBox;
	}

	public void EnableControls(boolean enable) {
		m_dataTypeComboBox.setEnabled(enable && m_udt != null);
	}
}
