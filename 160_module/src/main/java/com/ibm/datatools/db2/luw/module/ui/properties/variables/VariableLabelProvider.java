/*
 * Supplies text and icons for the global-variable table, in the same column order that
 * VariableCellModifier edits: name, default value, constant label, type name, length, scale, and a
 * published checkbox icon in column 6. Length and scale come from the contained type only, through
 * PropertyUtil, and the column 0 icon is created lazily for each provider and released in dispose.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.variables;

import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class VariableLabelProvider extends LabelProvider implements ITableLabelProvider {
	/**
	 * Shared by all instances for the life of the class; dispose does not release these two.
	 */
	public static final Image CHECKED_ICON = ImageDescription.getCheckedIcon().createImage();
	public static final Image UNCHECKED_ICON = ImageDescription.getUnCheckedIcon().createImage();

	private Image variableImage;

	public String getColumnText(Object element, int colIndex) {
		LUWModuleGlobalVariable variable = (LUWModuleGlobalVariable) element;
		// Only the contained type is read here; column 3 alone falls back to the referenced type,
		// so a variable with a user-defined type shows its name but empty length and scale.
		DataType dt = variable.getContainedType();

		String columnText = ""; //$NON-NLS-1$
		if (colIndex == 0) {
			columnText = variable.getName();
		} else if (colIndex == 1) {
			columnText = variable.getDefaultValue();
		} else if (colIndex == 2) {
			if (variable.isIsConstant()) {
				columnText = Messages.LUW_VARIABLE_TRUE;
			} else {
				columnText = Messages.LUW_VARIABLE_FALSE;
			}
		} else if (colIndex == 3) {

			String dataType = "";
			if (dt != null)
				dataType = dt.getName();
			else {
				dt = variable.getReferencedType();
				if (dt != null)
					dataType = dt.getName();
			}
			columnText = dataType;

		} else if (colIndex == 4) {

			if (dt instanceof PredefinedDataType) {
				PredefinedDataType pdt = (PredefinedDataType) dt;
				if (PropertyUtil.isLengthSupported(variable, pdt)) {
					int length = PropertyUtil.getLength(pdt);

					// A length equal to the large value specifier length is shown as the specifier
					// name rather than the number.
					if (PropertyUtil.isLargeValueSpecifierSupported(variable, pdt) && (length == PropertyUtil.getLargeValueSpecifierLength(variable, pdt)))
						return (columnText = PropertyUtil.getLargeValueSpecifierName(variable, pdt));

					columnText = Integer.toString(length);
				} else if (PropertyUtil.isPrecisionSupported(variable, pdt)) {
					int precision = PropertyUtil.getPrecision(pdt);
					columnText = Integer.toString(precision);
				}
			}
		} else if (colIndex == 5) {

			if (dt instanceof PredefinedDataType) {
				PredefinedDataType pdt = (PredefinedDataType) dt;
				int precision = 0;
				// Unlike VariableCellModifier.getValue, a predefined type supporting neither scale
				// nor trailing precision leaves this cell empty rather than showing 0.
				if (PropertyUtil.isScaleSupported(variable, pdt)) {
					precision = PropertyUtil.getScale(pdt);
					columnText = Integer.toString(precision);
				} else if (PropertyUtil.isTrailingFieldQualifierSupported(variable, pdt)) {
					precision = PropertyUtil.getTrailingPrecision(pdt);
					columnText = Integer.toString(precision);
				}
			}
		}
		return columnText;
	}

	public Image getColumnImage(Object element, int colIndex) {
		Image image = null;
		if (colIndex == 0) {
			// The image is created once and disposed together with this provider.
			if (variableImage == null)
				variableImage = ImageDescription.getVariableDescriptor().createImage();
			image = variableImage;
		} else if (colIndex == 6) {
			if (((LUWModuleGlobalVariable) element).isPublished())
				return CHECKED_ICON;
			return UNCHECKED_ICON;
		}

		return image;
	}

	public void dispose() {
		if (variableImage != null) {
			variableImage.dispose();
			variableImage = null;
		}
		super.dispose();
	}

}
