/*
 * Shows and changes a sequence's data type through one read-only combo. update lists the
 * predefined type names the database's definition allows for sequences, then the distinct types on
 * them as schema.name, selects the current type and tells the callback listener. A choice made in
 * the combo runs onDataTypeChanged, which applies it as one composite command and then calls
 * update again, so the combo and the callback reflect the model afterwards. Without a database
 * definition nothing is listed and the combo is disabled.
 */
package com.ibm.datatools.modeler.properties.sequence;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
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
 * The data type of a sequence: the predefined types the database's definition allows for
 * sequences and the distinct types on them (as schema.name); the chosen one is set as the
 * sequence's contained type, a distinct type as its referenced type (one command). The callback
 * hears of each shown or changed type (DatatypeChangeEvent), so that the precision follows.
 */
public class Datatype extends AbstractGUIElement {

	private static final String DOT = "."; //$NON-NLS-1$

	/**
	 * Read-only, so only listed names can be chosen; a current type outside the list is still
	 * shown as text.
	 */
	protected final CCombo m_dataTypeComboBox;
	protected final Listener m_callbackListener;
	/**
	 * Null when the element shown is not a sequence; choices are then ignored.
	 */
	protected Sequence m_sequence;

	public Datatype(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, Listener callbackListener) {
		m_callbackListener = callbackListener;
		m_dataTypeComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.top = attachedControl == null ? new FormAttachment(0, 0) : new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_dataTypeComboBox.setLayoutData(data);
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				onDataTypeChanged(m_dataTypeComboBox, event);
			}
		};
		m_dataTypeComboBox.addListener(SWT.Selection, listener);
		// Both Selection and DefaultSelection reach the handler; a repeat for the same name
		// changes nothing, since the name then matches the model.
		m_dataTypeComboBox.addListener(SWT.DefaultSelection, listener);
		CLabel label = factory.createCLabel(composite, ResourceLoader.DATATYPE_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_dataTypeComboBox, -5);
		data.top = new FormAttachment(m_dataTypeComboBox, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		m_sequence = obj instanceof Sequence ? (Sequence) obj : null;
		clearControls();
		if (m_sequence == null)
			return;
		// Predefined names come first, then the distinct types, so the combo's order is the same
		// on each update.
		List names = getSupportedPredefinedDatatypes();
		for (Iterator it = names.iterator(); it.hasNext();)
			m_dataTypeComboBox.add((String) it.next());
		for (Iterator it = getSupportUDTs(names).iterator(); it.hasNext();)
			m_dataTypeComboBox.add(qualifiedName((UserDefinedType) it.next()));
		String current = typeName(m_sequence.getDataType());
		// A type not among the listed names, such as a distinct type on an unlisted predefined
		// type, is put in the text rather than selected.
		int index = m_dataTypeComboBox.indexOf(current);
		if (index >= 0)
			m_dataTypeComboBox.select(index);
		else
			m_dataTypeComboBox.setText(current);
		// The combo is disabled when read-only or when no names were listed.
		EnableControls(!readOnly);
		// The callback hears on every update with a sequence, including the refresh after each
		// choice.
		m_callbackListener.handleEvent(new DatatypeChangeEvent(m_sequence));
	}

	private static String qualifiedName(UserDefinedType udt) {
		// For a type MONEY in schema S1 this gives S1.MONEY, with no schema just MONEY;
		// String.valueOf prints a null schema name as null.
		return udt.getSchema() == null ? udt.getName() : new StringBuilder(String.valueOf(udt.getSchema().getName())).append(DOT).append(udt.getName()).toString();
	}

	private static String typeName(DataType type) {
		if (type instanceof UserDefinedType)
			return qualifiedName((UserDefinedType) type);
		return type == null || type.getName() == null ? "" : type.getName(); //$NON-NLS-1$
	}

	private DatabaseDefinition definition() {
		Database db = m_sequence == null ? null : SQLObjectUtilities.getDatabase(m_sequence);
		return db == null ? null : getDBDefinition(db);
	}

	/** The (first) names of the predefined types the database's definition allows for sequences. */
	protected List getSupportedPredefinedDatatypes() {
		List names = new ArrayList();
		DatabaseDefinition def = definition();
		if (def != null)
			for (Iterator it = def.getSequenceSupportedPredefinedDataTypes(); it.hasNext();)
				names.add(((PredefinedDataTypeDefinition) it.next()).getName().get(0));
		return names;
	}

	/** The distinct types of the sequence's database whose source type is one of the named predefined types. */
	protected List getSupportUDTs(List baseTypes) {
		List udts = new ArrayList();
		Database db = m_sequence == null ? null : SQLObjectUtilities.getDatabase(m_sequence);
		if (db == null)
			return udts;
		for (Iterator schemas = db.getSchemas().iterator(); schemas.hasNext();) {
			for (Iterator it = ((Schema) schemas.next()).getUserDefinedTypes().iterator(); it.hasNext();) {
				Object udt = it.next();
				// Only distinct types are kept; other user-defined types have no predefined
				// representation to compare.
				PredefinedDataType source = udt instanceof DistinctUserDefinedType ? ((DistinctUserDefinedType) udt).getPredefinedRepresentation() : null;
				// Matched by the source type's name against the names
				// getSupportedPredefinedDatatypes gives.
				if (source != null && baseTypes.contains(source.getName()))
					udts.add(udt);
			}
		}
		return udts;
	}

	/**
	 * Sets the chosen type: a predefined type as the contained type, a distinct type as the
	 * referenced type, the other cleared. The combo is shown anew from the model afterwards, so a
	 * choice that was not applied reverts.
	 */
	protected void onDataTypeChanged(Object source, Event event) {
		if (m_sequence == null)
			return;
		String name = m_dataTypeComboBox.getText();
		DatabaseDefinition def = definition();
		// Empty text or the type already set skips the command; the update below still runs.
		if (def != null && name.length() > 0 && !name.equals(typeName(m_sequence.getDataType()))) {
			String label = ResourceLoader.SEQUENCEDATATYPE_CHANGE;
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			// A listed predefined name resolves here; otherwise the name is looked up among the
			// distinct types.
			Object containedType = def.getPredefinedDataType(name);
			Object referencedType = null;
			if (containedType == null) {
				for (Iterator it = getSupportUDTs(getSupportedPredefinedDatatypes()).iterator(); it.hasNext();) {
					UserDefinedType udt = (UserDefinedType) it.next();
					// Should two distinct types share a qualified name, the last one found is
					// taken.
					if (qualifiedName(udt).equals(name))
						referencedType = udt;
				}
			}
			// A name matching neither kind issues no command, and the refresh below puts the
			// model's type back in the combo.
			if (containedType != null || referencedType != null) {
				// Both features are set in one composite, so one undo restores both: for a
				// predefined type the referenced type is cleared, for a distinct type the
				// contained type.
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, m_sequence, m_sequence.eClass().getEStructuralFeature("containedType"), containedType)); //$NON-NLS-1$
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, m_sequence, m_sequence.eClass().getEStructuralFeature("referencedType"), referencedType)); //$NON-NLS-1$
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		update(m_sequence, m_readOnly);
	}

	public void clearControls() {
		m_dataTypeComboBox.removeAll();
	}

	public Control getAttachedControl() {
		return m_dataTypeComboBox;
	}

	public void EnableControls(boolean enable) {
		// An empty combo stays disabled even when enable is true.
		m_dataTypeComboBox.setEnabled(enable && m_dataTypeComboBox.getItemCount() > 0);
	}
}
