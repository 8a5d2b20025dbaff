/*
 * Decides which cells of a row type's field table may be edited and converts between the field
 * model and the cell editors: text for the name, a combo selection index for the data type, and
 * digit strings for length or precision and scale. Type changes go through PropertyUtil with the
 * page's row type. Numeric edits are clamped into the type's limits before being written, and then
 * the page refreshes the changed cell.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Edits a module row type's field in RowDataTypePage: its name, data type (from the page's combo),
 * length or precision and scale, each an undoable command.
 */
public class RowTypeCellModifier implements ICellModifier {
	private final RowDataTypePage page;

	public RowTypeCellModifier(RowDataTypePage page) {
		this.page = page;
	}

	public boolean canModify(Object element, String property) {
		// When the page itself cannot be modified, no column is editable.
		if (!page.canModify()) {
			return false;
		}
		Field entry = (Field) element;
		DataType type = entry.getDataType();
		if (RowDataTypePage.COLUMN_LABELS[0].equals(property) || RowDataTypePage.COLUMN_LABELS[1].equals(property)) {
			return true;
		}
		// Length and scale apply only to predefined types, so a field with any other type, or with
		// none, keeps those cells locked.
		if (!(type instanceof PredefinedDataType)) {
			return false;
		}
		PredefinedDataType pdt = (PredefinedDataType) type;
		if (RowDataTypePage.COLUMN_LABELS[2].equals(property)) {
			// The third column edits length when the type has one and precision otherwise, so
			// either is enough to allow editing.
			return PropertyUtil.isLengthSupported(entry, pdt) || PropertyUtil.isPrecisionSupported(entry, pdt);
		}
		if (RowDataTypePage.COLUMN_LABELS[3].equals(property)) {
			return PropertyUtil.isScaleSupported(entry, pdt);
		}
		return false;
	}

	public Object getValue(Object element, String property) {
		Object value = null;
		Field entry = (Field) element;
		DataType dataType = entry.getDataType();
		if (RowDataTypePage.COLUMN_LABELS[0].equals(property)) {
			value = entry.getName();
		} else if (RowDataTypePage.COLUMN_LABELS[1].equals(property)) {
			// The combo is rebuilt for each edit: its values are reset, the field's current
			// complete type name is added, and 0 is returned as the selected index.
			page.resetDatatypeComboValues();
			if (dataType != null) {
				Database db = SQLObjectUtilities.getDatabase(entry);
				page.addDatatype(PropertyUtil.getCompleteDataType(AbstractGUIElement.getDBDefinition(db), dataType));
				value = Integer.valueOf(0);
			}
		} else if (dataType instanceof PredefinedDataType) {
			PredefinedDataType pdt = (PredefinedDataType) dataType;
			if (RowDataTypePage.COLUMN_LABELS[2].equals(property)) {
				if (PropertyUtil.isLengthSupported(entry, pdt)) {
					value = Integer.toString(PropertyUtil.getLength(pdt));
				} else if (PropertyUtil.isPrecisionSupported(entry, pdt)) {
					value = Integer.toString(PropertyUtil.getPrecision(pdt));
				}
			} else if (RowDataTypePage.COLUMN_LABELS[3].equals(property) && PropertyUtil.isScaleSupported(entry, pdt)) {
				value = Integer.toString(PropertyUtil.getScale(pdt));
			}
		}
		return value == null ? "" : value; //$NON-NLS-1$
	}

	public void modify(Object element, String property, Object value) {
		if (element == null) {
			return;
		}
		// Unlike getValue, modify receives the TableItem, so the field is read from the item's
		// data.
		Field entry = (Field) ((TableItem) element).getData();
		if (RowDataTypePage.COLUMN_LABELS[0].equals(property)) {
			// Renaming to the same name runs no command.
			if (!entry.getName().equals(value.toString())) {
				EStructuralFeature feature = entry.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, entry, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} else if (RowDataTypePage.COLUMN_LABELS[1].equals(property)) {
			// An index below zero means the text was typed rather than picked from the list, so
			// the combo's own text is used.
			int index = ((Integer) value).intValue();
			String datatype = index < 0 ? page.getDatatypeCombo().getText() : page.getChoices(property)[index];
			Database db = SQLObjectUtilities.getDatabase(entry);
			// The type is set only when the chosen string differs from the field's current
			// complete type name.
			if (!PropertyUtil.getCompleteDataType(AbstractGUIElement.getDBDefinition(db), entry.getDataType()).equals(datatype)) {
				PropertyUtil.INSTANCE.setCompleteDataType(entry, datatype, db, page.getRowType());
			}
		} else if (entry.getDataType() instanceof PredefinedDataType) {
			PredefinedDataType pdt = (PredefinedDataType) entry.getDataType();
			int number = Integer.parseInt(((String) value).trim());
			if (RowDataTypePage.COLUMN_LABELS[2].equals(property)) {
				int max = PropertyUtil.isPrecisionSupported(entry, pdt) ? PropertyUtil.getMaximumPrecision(entry, pdt)
						: PropertyUtil.getMaximumLength(entry, pdt);
				if (max > 0 && number > max) {
					number = max;
				}
				// The lower bound is at least 1 and at least the current scale. Example: with
				// scale 2, a typed 1 gives precision 2; with a maximum of 10, a typed 15 gives 10.
				int min = PropertyUtil.isScaleSupported(entry, pdt) ? Math.max(1, PropertyUtil.getScale(pdt)) : 1;
				if (number < min) {
					number = min;
				}
				PropertyUtil.setPrecisionAndLength(entry, pdt, number);
			} else if (RowDataTypePage.COLUMN_LABELS[3].equals(property)) {
				int max = PropertyUtil.getMaximumScale(entry, pdt);
				if (PropertyUtil.isPrecisionSupported(entry, pdt)) {
					int precision = PropertyUtil.getPrecision(pdt);
					// The maximum scale is narrowed to the precision when the type gives no
					// maximum or a larger one. Example: with precision 5 and a maximum of 31, a
					// typed 7 becomes 5, and a typed -3 becomes 0.
					if (precision > 0 && (max <= 0 || max > precision)) {
						max = precision;
					}
				}
				if (max > 0 && number > max) {
					number = max;
				}
				if (number < 0) {
					number = 0;
				}
				PropertyUtil.setTrailingPrecisionAndScale(entry, pdt, number);
			}
			page.update(entry, new String[] { property });
		}
	}
}
