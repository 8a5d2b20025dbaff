/*
 * Lets a JFace table viewer edit the name, data type, length and scale cells of a row type's
 * fields shown on a RowDefinitionPage. canModify decides per column whether editing is allowed,
 * based on whether the page is editable and on what the field's predefined type supports. getValue
 * turns the field's current state into an editor value, and modify writes the edited value back.
 * Numeric input is clamped to limits from the private helpers before it is stored, and the page is
 * then asked to refresh the edited column.
 */
package com.ibm.datatools.modeler.rowtype.properties.providers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.rowtype.properties.RowDefinitionPage;
import com.ibm.datatools.modeler.rowtype.properties.util.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Handles modifying a cell of table.
 *
 */
public class RowTypeCellModifier implements ICellModifier {
	/**
	 * Source of editability, the data type combo and its choices, the row data type, and column
	 * refresh after edits.
	 */
	private RowDefinitionPage myRowDef;
	/**
	 * Constructor
	 */
	public RowTypeCellModifier(RowDefinitionPage rowDef) {
		super();
		myRowDef = rowDef;
    }
	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		boolean canModify = false;
		// While the page is not modifiable, every column stays read-only.
		if (myRowDef.canModify()) {

			Field entry = (Field)element;

			if (property.equals(ResourceLoader.COL_NAME_TEXT))
				canModify = true;
			else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT))
				canModify = true;
			else if (property.equals(ResourceLoader.COL_LENGTH)) {
				// Length is editable when the predefined type supports length, precision or an
				// interval leading field precision; other data types leave the cell read-only.
				DataType type = entry.getDataType();
				if (type instanceof PredefinedDataType) {
					canModify = PropertyUtil.isLengthSupported(entry, (PredefinedDataType) entry.getDataType()) ||
						PropertyUtil.isPrecisionSupported(entry, (PredefinedDataType) entry.getDataType()) ||
						PropertyUtil.isLeadingFieldQualifierSupported(entry, (PredefinedDataType) entry.getDataType());
				}
			} else if (property.equals(ResourceLoader.COL_SCALE)) {
				// Scale is editable when the predefined type supports scale or interval trailing
				// precision.
				DataType type = entry.getDataType();
				if (type instanceof PredefinedDataType) {
					canModify = PropertyUtil.isScaleSupported(entry, (PredefinedDataType) entry.getDataType()) ||
						PropertyUtil.isTrailingPrecisionSupported(entry, (PredefinedDataType) entry.getDataType());
				}
			}
		}
		return canModify;
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		Object value = null;

		Field entry = (Field)element;

		// Columns are matched by position in COLUMN_LABELS: 0 name, 1 data type, 2 length, 3
		// scale.
		if (RowDefinitionPage.COLUMN_LABELS[0].equals(property)) {
			value = entry.getName();
		}
		else if (RowDefinitionPage.COLUMN_LABELS[1].equals(property)) {
			// The combo values are rebuilt with the field's complete type string added, and
			// Integer 0 is returned as the combo selection; modify maps that index back through
			// getChoices. A null type leaves the value null.
			myRowDef.resetDatatypeComboValues();
			DataType type = entry.getDataType();

			if (type != null) {
				Database db = SQLObjectUtilities.getDatabase(entry);
				myRowDef.addDatatype(PropertyUtil.getCompleteDataType(AbstractGUIElement.getDBDefinition(db), type));
				value = new Integer(0);
			}	
		}
		else if (RowDefinitionPage.COLUMN_LABELS[2].equals(property)) {
			DataType dataType = entry.getDataType();
			if (dataType instanceof PredefinedDataType) {
				PredefinedDataType pdt = (PredefinedDataType)dataType;

				// Checks run in the order length, precision, leading precision. A length equal to
				// the large-value specifier length is shown as the specifier's name, which modify
				// recognises on the way back.
				if (PropertyUtil.isLengthSupported(entry, pdt)) {
					int length = PropertyUtil.getLength((PredefinedDataType) dataType);
					if (PropertyUtil.isLargeValueSpecifierSupported(entry, (PredefinedDataType) dataType) && 
						(length == PropertyUtil.getLargeValueSpecifierLength(entry, pdt)))
						value = PropertyUtil.getLargeValueSpecifierName(entry, pdt);
					else
						value = Integer.toString(length);
				} else if (PropertyUtil.isPrecisionSupported(entry, pdt)) {
					int precision = PropertyUtil.getPrecision(pdt);
					value = Integer.toString(precision);
				} else if (PropertyUtil.isLeadingFieldQualifierSupported(entry, pdt)) {
					int leadingPrecision = ((IntervalDataType) pdt).getLeadingFieldPrecision();
					value = Integer.toString(leadingPrecision);
				}
			}
		}
		else if (RowDefinitionPage.COLUMN_LABELS[3].equals(property)) {
			DataType dataType = entry.getDataType();
			if (dataType instanceof PredefinedDataType) {
				int scale = 0;

				if (PropertyUtil.isScaleSupported(entry, (PredefinedDataType) dataType)) {
					scale = PropertyUtil.getScale((PredefinedDataType) dataType);
					value = Integer.toString(scale);
				} else if (PropertyUtil.isTrailingPrecisionSupported(entry, (PredefinedDataType) dataType)) {
					scale = PropertyUtil.getTrailingPrecision((PredefinedDataType) dataType);
					value = Integer.toString(scale);
				}
			}
		}
		// Unsupported cells yield an empty string instead of null.
		return (value == null) ? "" : value; //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		if (element == null)
			return;

		// Unlike canModify and getValue, modify receives the TableItem, so the Field comes from
		// its data.
		TableItem item = (TableItem) element;
		Field entry = (Field) item.getData();

		if (RowDefinitionPage.COLUMN_LABELS[0].equals(property)) {
			// A rename runs as an undoable set command on the name feature, and only when the text
			// actually differs.
			if (entry.getName().compareTo(value.toString()) != 0) {
				EStructuralFeature feature = entry.eClass().getEStructuralFeature("name");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, entry,
						feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} else if (RowDefinitionPage.COLUMN_LABELS[1].equals(property)) {
			String datatype = ""; //$NON-NLS-1$
			// A negative index means the text was typed rather than picked, so the combo's text is
			// used instead of a listed choice.
			if (((Integer)value).intValue() < 0) {
				datatype = myRowDef.getDatatypeCombo().getText();
			} else {
				datatype = myRowDef.getChoices(property)[((Integer)value).intValue()];
			}

			Database db = SQLObjectUtilities.getDatabase(entry);
			// The type is only replaced when its complete type string differs from the current
			// one.
			if (PropertyUtil.getCompleteDataType(AbstractGUIElement.getDBDefinition(db), 
					entry.getDataType()).compareTo(datatype) != 0) {

				PropertyUtil.INSTANCE.setCompleteDataType(entry, datatype, db, myRowDef.getRowDataType());
			}
		} else if (RowDefinitionPage.COLUMN_LABELS[2].equals(property)) {
			DataType dataType = entry.getDataType();
			int length;
			if (dataType instanceof PredefinedDataType) {
				PredefinedDataType pdt = (PredefinedDataType)dataType;

				String lvsName = PropertyUtil.getLargeValueSpecifierName(entry, pdt);
				if (PropertyUtil.isLargeValueSpecifierSupported(entry, pdt) && value.equals(lvsName)) {
					length = PropertyUtil.getLargeValueSpecifierLength(entry, pdt);

					PropertyUtil.setPrecisionAndLength(entry, pdt, length);
					myRowDef.update(entry, new String[]{property});	
				} else {
					// Non-numeric text throws NumberFormatException. Each limit applies only when
					// positive; for example, a maximum of 254 turns 300 into 254, and a current
					// scale of 4 turns 2 into 4.
					length = Integer.parseInt((String)value);
					int limit = getLengthMaxLimit(entry, (PredefinedDataType) dataType);
					if (length > limit && limit > 0)
						length = limit;
					limit = getLengthMinLimit(entry, (PredefinedDataType) dataType);
					if (length < limit && limit > 0)
						length = limit;

					PropertyUtil.setPrecisionAndLength(entry, (PredefinedDataType) dataType, length);
					myRowDef.update(entry, new String[]{property});	
				}
			} else {
				// For a non-predefined type the text is only parsed; nothing is stored.
				Integer.parseInt((String)value);
			}
		} else if (RowDefinitionPage.COLUMN_LABELS[3].equals(property)) {
			// The maximum applies when positive and the minimum when non-negative, so with the
			// zero minimum an input of -3 becomes 0.
			int val = Integer.parseInt((String)value);
			DataType dataType = entry.getDataType();
			if (dataType instanceof PredefinedDataType) {
				int limit = getScaleMaxLimit(entry, (PredefinedDataType) dataType);
				if (val > limit && limit > 0)
					val = limit;
				limit = getScaleMinLimit(entry, (PredefinedDataType) dataType);
				if (val < limit && limit >= 0)
					val = limit;

				PropertyUtil.setTrailingPrecisionAndScale(entry, (PredefinedDataType) dataType, val);
				myRowDef.update(entry, new String[]{property});	
			}
		}
	}

	/**
	 * The maximum is taken from the leading-field precision, then the precision, then the length,
	 * in that order. It returns -1 when none applies, which the caller's "limit > 0" test treats
	 * as unlimited.
	 */
	private int getLengthMaxLimit(Field entry, PredefinedDataType pdt) {
		int maximumPrecision = -1;
		if (PropertyUtil.isLeadingFieldQualifierSupported(entry, (PredefinedDataType) pdt)) {
			maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(entry, (PredefinedDataType) pdt,
				((IntervalDataType) pdt).getLeadingQualifier());
		} else if (PropertyUtil.isPrecisionSupported(entry, (PredefinedDataType) pdt)) {
			maximumPrecision = PropertyUtil.getMaximumPrecision(entry, (PredefinedDataType) pdt);
		} else if (PropertyUtil.isLengthSupported(entry, (PredefinedDataType) pdt)) {
			maximumPrecision = PropertyUtil.getMaximumLength(entry, (PredefinedDataType) pdt);
		}
		return maximumPrecision;
	}

	/**
	 * The minimum is 1, or the current scale when it is positive, so the length never drops below
	 * the scale; for example, scale 4 raises a requested 2 to 4.
	 */
	private int getLengthMinLimit(Field entry, PredefinedDataType pdt) {
		int minPrecision = 1;
		int scale = 0;
		if (PropertyUtil.isScaleSupported(entry, (PredefinedDataType) pdt))
			scale = PropertyUtil.getScale((PredefinedDataType) pdt);
		if (scale > 0)
			minPrecision = scale;
		return minPrecision;
	}

	/**
	 * Starts from the trailing-precision or scale maximum and then caps it by the current
	 * precision. For example, 31 with precision 10 becomes 10, and 0 with precision 5 becomes 5.
	 * It stays -1 when nothing applies.
	 */
	private int getScaleMaxLimit(Field entry, PredefinedDataType pdt) {
		int maxScale = -1;
		if (PropertyUtil.isTrailingFieldQualifierSupported(entry, (PredefinedDataType) pdt)) {
			maxScale = PropertyUtil.getMaximumTrailingPrecision(entry, (PredefinedDataType) pdt,
				((IntervalDataType) pdt).getTrailingQualifier());
		} else if (PropertyUtil.isScaleSupported(entry, (PredefinedDataType) pdt)) {
			maxScale = PropertyUtil.getMaximumScale(entry, (PredefinedDataType) pdt);
		}
		
		int precision = -1;
		if (PropertyUtil.isPrecisionSupported(entry, (PredefinedDataType) pdt))
			precision = PropertyUtil.getPrecision((PredefinedDataType) pdt);
		// Scale may not exceed the precision
		if (precision > 0 && ((maxScale > 0 && maxScale > precision) || maxScale == 0))
			maxScale = precision;

		return maxScale;
	}

	/**
	 * A fixed floor of zero keeps modify from storing a negative scale.
	 */
	private int getScaleMinLimit(Field entry, PredefinedDataType pdt) {
		return 0;
	}
}
