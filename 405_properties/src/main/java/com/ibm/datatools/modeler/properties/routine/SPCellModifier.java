/*
 * Lets SPPage's parameter table edit a parameter cell by cell, the property being one of
 * SPPage.COLUMN_LABELS: 0 name, 1 data type, 2 length qualifier, 3 mode, 4 locator. getValue hands
 * the editor its starting value and rebuilds the combo choices for columns 1 to 3 from the
 * parameter. modify turns the edited value back into a choice through chosen, applies it only when
 * it differs from the model, then refreshes the cell.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell editing of a routine's parameters in SPPage: name, data type (by its fully qualified
 * name), length qualifier, mode and locator, each change a command of the data tools' command
 * manager.
 */
public class SPCellModifier implements ICellModifier {

	private final SPPage m_sp;

	public SPCellModifier(SPPage sp) {
		m_sp = sp;
	}

	/**
	 * Every cell is editable exactly when the page allows edits; element and property are not
	 * consulted.
	 */
	public boolean canModify(Object element, String property) {
		return m_sp.canModify();
	}

	/** A cell's value: the name's text, or the index of the parameter's own choice in the combo. */
	public Object getValue(Object element, String property) {
		Parameter entry = (Parameter) element;
		if (property.equals(SPPage.COLUMN_LABELS[0]))
			return entry.getName() == null ? "" : entry.getName(); //$NON-NLS-1$
		if (property.equals(SPPage.COLUMN_LABELS[1])) {
			// Combo choices for columns 1 to 3 are rebuilt each time a cell is opened, so they
			// match the parameter being edited; index 0 is returned for them.
			m_sp.resetDatatypeComboValues();
			DataType type = entry.getDataType();
			if (type != null) {
				Database db = SQLObjectUtilities.getDatabase(entry);
				m_sp.addDatatype(PropertyUtil.getFullyQualifiedDataType(AbstractGUIElement.getDBDefinition(db), type));
			}
		} else if (property.equals(SPPage.COLUMN_LABELS[2])) {
			m_sp.resetLengthQualifierComboValues(entry);
			if (entry.getDataType() instanceof PredefinedDataType)
				m_sp.addLengthQualifier(PropertyUtil.getLengthQualifier((PredefinedDataType) entry.getDataType()));
		} else if (property.equals(SPPage.COLUMN_LABELS[3])) {
			m_sp.resetModeComboValues();
			if (entry.getMode() != null)
				m_sp.addMode(entry.getMode().getName());
		} else if (property.equals(SPPage.COLUMN_LABELS[4])) {
			// The locator cell gets the index of the true or false string among the page's
			// choices, or 0 when neither matches.
			String locator = entry.isLocator() ? ResourceLoader.COL_TRUE_STRING : ResourceLoader.COL_FALSE_STRING;
			String[] choices = m_sp.getChoices(property);
			for (int index = 0; index < choices.length; index++)
				if (locator.equals(choices[index]))
					return Integer.valueOf(index);
		}
		return Integer.valueOf(0);
	}

	private String chosen(String property, Object value) {
		int index = ((Integer) value).intValue();
		String[] choices = m_sp.getChoices(property);
		// An index outside the choices counts only for the data type column, where the combo's
		// text is taken instead; other columns give null and modify then does nothing.
		if (index >= 0 && index < choices.length)
			return choices[index];
		return property.equals(SPPage.COLUMN_LABELS[1]) ? m_sp.getDatatypeCombo().getText() : null;
	}

	public void modify(Object element, String property, Object value) {
		// JFace hands modify the table item, not the parameter, so the parameter is read from the
		// item's data.
		if (!(element instanceof TableItem) || !(((TableItem) element).getData() instanceof Parameter))
			return;
		Parameter entry = (Parameter) ((TableItem) element).getData();
		if (property.equals(SPPage.COLUMN_LABELS[0])) {
			// A parameter without a name differs from any value, so the rename always runs then.
			if (!value.toString().equals(entry.getName()))
				execute(ResourceLoader.ATTRIBUTENAME_CHANGE, entry, "name", value.toString()); //$NON-NLS-1$
			return;
		}
		String choice = chosen(property, value);
		if (choice == null)
			return;
		if (property.equals(SPPage.COLUMN_LABELS[1])) {
			if (!PropertyUtil.getFullyQualifiedDataType(entry).equals(choice))
				PropertyUtil.INSTANCE.setFullyQualifiedDataType(entry, choice, SQLObjectUtilities.getDatabase(entry));
		} else if (property.equals(SPPage.COLUMN_LABELS[2])) {
			if (entry.getDataType() instanceof PredefinedDataType
					&& !choice.equals(PropertyUtil.getLengthQualifier((PredefinedDataType) entry.getDataType())))
				PropertyUtil.setLengthSemantic(entry, (PredefinedDataType) entry.getDataType(), choice);
		} else if (property.equals(SPPage.COLUMN_LABELS[3])) {
			// A parameter with no mode takes any chosen mode; ParameterMode.get looks the mode up
			// by name.
			if (entry.getMode() == null || !entry.getMode().getName().equals(choice))
				execute(ResourceLoader.MODE_CHANGE, entry, "mode", ParameterMode.get(choice)); //$NON-NLS-1$
		} else if (property.equals(SPPage.COLUMN_LABELS[4])) {
			// Any choice other than the true string means no locator.
			boolean locator = ResourceLoader.COL_TRUE_STRING.equals(choice);
			if (locator != entry.isLocator())
				execute(ResourceLoader.LOCATOR_CHANGE, entry, "locator", Boolean.valueOf(locator)); //$NON-NLS-1$
		}
		// The edited column is refreshed even when nothing changed, so the shown text follows the
		// model.
		m_sp.update(entry, new String[] { property });
	}

	private static void execute(String label, Parameter entry, String feature, Object value) {
		// The feature is found by name on the parameter's EClass, so each name passed in must be a
		// feature of Parameter.
		DataToolsPlugin.getDefault().getCommandManager().execute(
				CommandFactory.INSTANCE.createSetCommand(label, entry, entry.eClass().getEStructuralFeature(feature), value));
	}
}
