/*
 * Applies a data type chosen in the sequence's type combo box to the model. onDataTypeChanged
 * compares the combo text with the sequence's current type. When they differ, it builds one
 * composite command that sets either the contained predefined type or the referenced user-defined
 * type and clears the other, and clamps the identity bounds to the new type's defaults. It then
 * runs that command through the plugin command manager. The inherited m_sequence and
 * m_dataTypeComboBox must already be set.
 */
package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.IdentifierUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.sequence.Datatype;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2SequenceDatatype extends Datatype { 

	public DB2SequenceDatatype(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, Listener callbackListener) {
		super(composite, factory, attachedControl, callbackListener);
	}

	/**
	 * At ChangeDataType on the model level of sequence
	 */
	protected void onDataTypeChanged(Object source, Event event) {
		// With no sequence bound there is nothing to change, so combo edits are ignored.
		if (m_sequence == null)
			return;

		try {
			DataType datatype = m_sequence.getDataType();
			String oldDatatypeName = datatype != null ? datatype.getName() : null;
			// Distinct user-defined types are named as schema.name to match the combo entries, so
			// a type MONEY in schema FIN compares as "FIN.MONEY".
			if (datatype instanceof DistinctUserDefinedType && ((DistinctUserDefinedType) datatype).getSchema() != null)
				oldDatatypeName = new StringBuilder(String.valueOf(((DistinctUserDefinedType) datatype).getSchema().getName())).append(".")
						.append(oldDatatypeName).toString();
			String newDatatypeName = m_dataTypeComboBox.getText();
			// The command is built only when the sequence already has a type and the text differs;
			// picking the same name, or a sequence with no type, changes nothing.
			if (datatype != null && newDatatypeName != null && oldDatatypeName != null && oldDatatypeName.compareTo(newDatatypeName) != 0) {
				EStructuralFeature referencedType = m_sequence.eClass().getEStructuralFeature("referencedType");
				EStructuralFeature containedType = m_sequence.eClass().getEStructuralFeature("containedType");
				// All set commands are composed into this one command, so the type swap and any
				// bound adjustments are executed together.
				DataToolsCompositeTransactionalCommand compositeCommand = new DataToolsCompositeTransactionalCommand(ResourceLoader.SEQUENCEDATATYPE_CHANGE);
				// A predefined type is contained; otherwise look the name up among the supported user-defined types
				PredefinedDataType pdt = getDBDefinition(SQLObjectUtilities.getDatabase(m_sequence)).getPredefinedDataType(newDatatypeName);
				// With no predefined match, the loop takes the first supported user-defined type
				// whose schema-qualified name equals the combo text; if none matches, no type
				// command is added, though the bound checks below still run.
				if (pdt == null) {
					List baseTypes = getSupportedPredefinedDatatypes();
					List udtList = getSupportUDTs(baseTypes);
					for (int i = 0; i < udtList.size(); i++) {
						UserDefinedType udt = (UserDefinedType) udtList.get(i);
						if (new StringBuilder(String.valueOf(udt.getSchema().getName())).append(".").append(udt.getName()).toString().equals(newDatatypeName)) {
							compositeCommand.compose(CommandFactory.INSTANCE.createSetCommand("", m_sequence, containedType, null));
							compositeCommand.compose(CommandFactory.INSTANCE.createSetCommand("", m_sequence, referencedType, udt));
							break;
						}
					}
				} else {
					// Setting containedType while clearing referencedType keeps only one of the
					// two type features populated.
					compositeCommand.compose(CommandFactory.INSTANCE.createSetCommand("", m_sequence, containedType, pdt));
					compositeCommand.compose(CommandFactory.INSTANCE.createSetCommand("", m_sequence, referencedType, null));
				}
				// sanity check of min/max
				BigInteger maxVal = IdentifierUtilities.getDefaultMaximum(newDatatypeName.trim());
				// Only lowers the bound: if the current maximum is 100000 and getDefaultMaximum
				// returns 32767 for the new name, the maximum becomes 32767; a maximum already in
				// range is left alone.
				if (m_sequence.getIdentity() != null && m_sequence.getIdentity().getMaximum() != null && m_sequence.getIdentity().getMaximum().compareTo(maxVal) > 0) {
					EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_Maximum();
					compositeCommand.compose(CommandFactory.INSTANCE.createSetCommand("", m_sequence.getIdentity(), feature, maxVal));
				}
				BigInteger minVal = IdentifierUtilities.getDefaultMinimum(newDatatypeName.trim());
				// Mirror of the maximum check: a minimum below the new type's default minimum is
				// raised to that default.
				if (m_sequence.getIdentity() != null && m_sequence.getIdentity().getMinimum() != null && m_sequence.getIdentity().getMinimum().compareTo(minVal) < 0) {
					EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_Minimum();
					compositeCommand.compose(CommandFactory.INSTANCE.createSetCommand("", m_sequence.getIdentity(), feature, minVal));
				}

				DataToolsPlugin.getDefault().getCommandManager().execute(compositeCommand);
			}
		} catch (InvalidOperationException invalidOperation) {
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
			DataType oldType = m_sequence.getDataType();
			String oldTypeNm = oldType.getName();
			if (oldType instanceof DistinctUserDefinedType && ((DistinctUserDefinedType) oldType).getSchema() != null)
				oldTypeNm = new StringBuilder(String.valueOf(((DistinctUserDefinedType) oldType).getSchema().getName())).append(".").append(oldTypeNm).toString();
			// The combo is reset to the model's current type, using the same schema-qualified form
			// as above so that indexOf can find it.
			m_dataTypeComboBox.select(m_dataTypeComboBox.indexOf(oldTypeNm));
			return;
		}
	}
}
