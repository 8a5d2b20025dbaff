/*
 * Supplies the text and icons for a table of module types. Each element is cast to a module type,
 * getColumnText picks a string by column index, and getColumnImage gives a per-provider type icon
 * in column 0 and a shared checked or unchecked icon in column 6 for the published flag. Columns 3
 * and 4 read length, precision, scale or trailing precision through PropertyUtil from an
 * underlying predefined type, which only distinct and array types supply. The one image owned by
 * the instance is released in dispose.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleDistinctType;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWModuleType;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TypeLabelProvider extends LabelProvider implements ITableLabelProvider {
	/**
	 * Created once when the class loads and shared by all instances; dispose releases only the
	 * instance's own type image, never these two.
	 */
	public static final Image CHECKED_ICON = ImageDescription.getCheckedIcon().createImage();
	public static final Image UNCHECKED_ICON = ImageDescription.getUnCheckedIcon().createImage();
	private Image typeImage;
	public String getColumnText(Object element, int colIndex) {
		LUWModule module = ((LUWModuleType) element).getModule();
		UserDefinedType type = (UserDefinedType) element;
		String columnText = "";
		DataType dataType = null;
		// Only distinct types (their predefined representation) and array types (their element's
		// contained type) give a data type here; row and cursor types leave it null, so the
		// instanceof checks in columns 3 and 4 fail and those cells stay empty.
		if (element instanceof LUWModuleDistinctType) dataType = ((LUWModuleDistinctType) element).getPredefinedRepresentation();
		else if (element instanceof LUWModuleArrayDataType) dataType = ((LUWModuleArrayDataType) element).getElementType().getContainedType();
		if (colIndex == 0) {
			columnText = ((DataType) element).getName();
		} else if (colIndex == 1) {
			// Type
			if (element instanceof LUWModuleDistinctType) columnText = Messages.LUW_DISTINCT_TYPE;
			else if (element instanceof LUWModuleArrayDataType) columnText = Messages.LUW_ARRAY_TYPE;
			else if (element instanceof LUWModuleRowDataType) columnText = Messages.LUW_ROW_TYPE;
			else if (element instanceof LUWModuleCursorDataType) columnText = Messages.LUW_CURSOR_TYPE;
		} else if (colIndex == 2) {
			//Source Type or fieldDefinition
			columnText = TypeUtil.getDataType((LUWModuleType) element);
		} else if (colIndex == 3) {
			//Length
			if (dataType instanceof PredefinedDataType) {
				PredefinedDataType pdt = (PredefinedDataType) dataType;
				// Length is checked before precision; a type that supports neither leaves the cell
				// empty.
				if (PropertyUtil.isLengthSupported(type, pdt)) {
					int length = PropertyUtil.getLength((PredefinedDataType) dataType);
					// When the stored length equals the large value specifier length, the
					// specifier name is shown instead of the number and returned at once.
					if (PropertyUtil.isLargeValueSpecifierSupported(type, (PredefinedDataType) dataType) && length == PropertyUtil.getLargeValueSpecifierLength(type, pdt)) {
						return (columnText = PropertyUtil.getLargeValueSpecifierName(type, pdt));
					}
					columnText = Integer.toString(length);
				} else if (PropertyUtil.isPrecisionSupported(type, pdt)) {
					int precision = PropertyUtil.getPrecision(pdt);
					columnText = Integer.toString(precision);
				}
			}
		} else if (colIndex == 4) {
			//Scale
			if (dataType instanceof PredefinedDataType) {
				int precision = 0;
				// Scale is checked first and trailing precision only as a fallback; unlike column
				// 3, these checks pass the module rather than the type to PropertyUtil.
				if (PropertyUtil.isScaleSupported(module, (PredefinedDataType) dataType)) {
					precision = PropertyUtil.getScale((PredefinedDataType) dataType);
					columnText = Integer.toString(precision);
				} else if (PropertyUtil.isTrailingFieldQualifierSupported(module, (PredefinedDataType) dataType)) {
					precision = PropertyUtil.getTrailingPrecision((PredefinedDataType) dataType);
					columnText = Integer.toString(precision);
				}
			}
		} else if (colIndex == 5) {
			// Maximum cardinality is shown only for array types; every other kind leaves column 5
			// empty.
			if (element instanceof LUWModuleArrayDataType) columnText = Integer.toString(((LUWModuleArrayDataType) element).getMaxCardinality());
		}
		return columnText;
	}
	public Image getColumnImage(Object element, int colIndex) {
		Image image = null;
		if (colIndex == 0) {
			// Created once per provider and disposed when the provider is disposed.
			if (typeImage == null) typeImage = ImageDescription.getTypeDescriptor().createImage();
			image = typeImage;
		} else if (colIndex == 6) {
			// Column 6 shows the published flag as a checkbox icon; columns other than 0 and 6 get
			// no image.
			if (((LUWModuleType) element).isPublished()) return CHECKED_ICON;
			return UNCHECKED_ICON;
		}
		return image;
	}
	public void dispose() {
		if (typeImage != null) {
			typeImage.dispose();
			typeImage = null;
		}
		super.dispose();
	}
}
