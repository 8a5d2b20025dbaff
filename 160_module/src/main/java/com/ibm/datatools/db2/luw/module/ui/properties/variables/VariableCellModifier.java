/*
 * Lets the cells of a global-variable table be edited in place: canModify decides which cells
 * accept edits, getValue turns a variable's property into the value the cell editor expects, and
 * modify writes an edited value back. Columns are told apart by comparing the property with
 * COLUMN_LABELS entries 0 to 6: name, default value, constant flag, data type, length, scale and
 * published. Most edits run a set command on the plugin's command manager; length and scale go
 * through PropertyUtil, clamped by the limit helpers, and then ask the page to update. Combo
 * columns exchange Integer indexes into the page's choices.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.variables;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleType;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class VariableCellModifier implements ICellModifier {

	/**
	 * The owning properties page; it supplies the combo choices, the combo widgets whose typed-in
	 * text is read, and the update callback after length or scale edits.
	 */
	private BaseVariableProperties m_page;

	public VariableCellModifier(BaseVariableProperties condPage) {
		super();
		m_page = condPage;
	}

	// interface methods

	public boolean canModify(Object element, String property) {

		// Only the length and scale columns can be refused; every other property returns true.
		LUWModuleGlobalVariable var = (LUWModuleGlobalVariable) element;
		DataType dt = var.getDataType();
		boolean canModify = true;
		if (property.equals(BaseVariableProperties.COLUMN_LABELS[4])) {
			if (dt instanceof PredefinedDataType) {
				if (PropertyUtil.isLengthSupported(var, (PredefinedDataType) dt)) {
					canModify = true;
				} else if (PropertyUtil.isPrecisionSupported(var, (PredefinedDataType) dt)) {
					canModify = true;
				} else {
					canModify = false;
				}
			} else {
				canModify = false;
			}
		} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[5])) {
			if (dt instanceof PredefinedDataType) {
				if (PropertyUtil.isScaleSupported(var, (PredefinedDataType) dt)) {
					canModify = true;
				} else if (PropertyUtil.isTrailingFieldQualifierSupported(var, (PredefinedDataType) dt)) {
					canModify = true;
				} else { // enabling and disabling "Scale" column appropriately.
					canModify = false;
				}
			} else { // enabling and disabling "Scale" column appropriately.
				canModify = false;
			}
		}
		return canModify;
	}

	public Object getValue(Object element, String property) {

		// retrieve the data from the element and return the result
		Object value = null;
		LUWModuleGlobalVariable var = (LUWModuleGlobalVariable) element;
		DataType dt = var.getDataType();
		if (property.equals(BaseVariableProperties.COLUMN_LABELS[0])) {
			value = var.getName();
		} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[1])) {
			value = var.getDefaultValue();
		} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[2])) {
			// Index 0 is the fallback: the loop starts at 1, so if the variable's true or false
			// label matches no later choice the combo shows item 0, and if it matches choices[2]
			// the value is 2.
			value = new Integer(0); // default value
			String isConstant = null;
			if (var.isIsConstant()) {
				isConstant = Messages.LUW_VARIABLE_TRUE;
			} else {
				isConstant = Messages.LUW_VARIABLE_FALSE;
			}
			String[] choices = m_page.getChoices(property);
			for (int index = 1; index < choices.length; index++) {
				if (isConstant.equals(choices[index])) {
					value = new Integer(index);
				}
			}
		} else {

			if (property.equals(BaseVariableProperties.COLUMN_LABELS[3])) {
				String dtName = "";
				// A variable with neither a contained nor a referenced type selects the CHAR
				// entry, if the choices hold one.
				if (var.getContainedType() != null)
					dtName = var.getContainedType().getName();
				else if (var.getReferencedType() != null)
					dtName = var.getReferencedType().getName();
				else
					dtName = "CHAR"; //$NON-NLS-1$

				// NOTE: For the combo column, the values must be Integer indexing into
				// the items in the combo

				String[] dataTypes = m_page.getChoices(property);
				for (int i = 0; i < dataTypes.length; i++) {
					if (dtName.equals(dataTypes[i])) {
						value = new Integer(i);
						break;
					}
				}
				// Returned directly, so a type name not found among the choices yields null
				// instead of the empty string substituted at the end.
				return value;
			}

			else if (property.equals(BaseVariableProperties.COLUMN_LABELS[4])) {
				String length = "";
				if (dt instanceof PredefinedDataType) {
					if (PropertyUtil.isLengthSupported(var, (PredefinedDataType) dt)) {
						int len = PropertyUtil.getLength((PredefinedDataType) dt);
						length = Integer.toString(len);
					} else if (PropertyUtil.isPrecisionSupported(var, (PredefinedDataType) dt)) {
						int precision = PropertyUtil.getPrecision((PredefinedDataType) dt);
						length = Integer.toString(precision);
					}
				}
				value = length;
			} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[5])) {
				String scale = "";
				if (dt instanceof PredefinedDataType) {
					int precision = 0;
					if (PropertyUtil.isScaleSupported(var, (PredefinedDataType) dt)) {
						precision = PropertyUtil.getScale((PredefinedDataType) dt);
					} else if (PropertyUtil.isTrailingFieldQualifierSupported(var, (PredefinedDataType) dt)) {
						precision = PropertyUtil.getTrailingPrecision((PredefinedDataType) dt);
					}
					// Set for any predefined type, so one supporting neither scale nor trailing
					// precision reads "0" here, while VariableLabelProvider leaves that cell
					// empty.
					scale = Integer.toString(precision);
				}
				value = scale;
			} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[6])) {
				value = var.isPublished();
			}
		}

		return value == null ? "" : value;

	}

	public void modify(Object element, String property, Object value) {
		if (element == null)
			return;
		// We want to modify the element, so get it from TableItem
		TableItem item = (TableItem) element;
		LUWModuleGlobalVariable variable = (LUWModuleGlobalVariable) item.getData();
		DataType dt = variable.getDataType();

		if (property.equals(BaseVariableProperties.COLUMN_LABELS[0])) {
			// The rename command is issued only when the text differs, so confirming an unchanged
			// name runs no command; the default value column has no such check.
			if (variable.getName().compareTo(value.toString()) != 0) {
				EStructuralFeature feature = variable.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.RENAME_CHANGE, variable, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[1])) {
			EStructuralFeature feature = variable.eClass().getEStructuralFeature("defaultValue"); //$NON-NLS-1$
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.RENAME_CHANGE, variable, feature, value.toString());
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[2])) {
			boolean isConstant = true;
			// a negative index means the text was typed into the combo rather than picked from its list
			if (((Integer) value).intValue() < 0) {
				// new Boolean(String) is true only for the text "true" in any letter case, so any
				// other combo text or choice makes the variable non-constant.
				isConstant = (new Boolean((m_page.getConstantCombo().getText()))).booleanValue();
			} else {
				isConstant = (new Boolean((m_page.getChoices(property))[((Integer) value).intValue()])).booleanValue();
			}
			EStructuralFeature feature = variable.eClass().getEStructuralFeature("isConstant"); //$NON-NLS-1$
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.RENAME_CHANGE, variable, feature, isConstant);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[3])) {
			modifyDataType(variable, property, value);
		} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[4])) {
			// Parsed after the specifier check, so a specifier name is not read as a number.
			int val;

			if (dt instanceof PredefinedDataType) {
				PredefinedDataType pdt = (PredefinedDataType) dt;

				String lvsName = PropertyUtil.getLargeValueSpecifierName(variable, pdt);
				// A matching specifier name stores the specifier's length as precision and length,
				// refreshes the page and ends the edit here.
				if (PropertyUtil.isLargeValueSpecifierSupported(variable, pdt) && value.equals(lvsName)) {
					val = PropertyUtil.getLargeValueSpecifierLength(variable, pdt);
					PropertyUtil.setPrecisionAndLength(variable, pdt, val);
					m_page.update(variable, new String[] { property });
					return;
				}
				// Any other non-numeric text throws NumberFormatException out of modify. The
				// number is then clamped: with a maximum of 254, entering 300 stores 254; with
				// scale 2, entering 1 stores 2. A limit that is not positive skips its clamp.
				val = Integer.parseInt((String) value);
				int limit = getMaxLimit1(variable, (PredefinedDataType) dt);
				if ((val > limit) && (limit > 0))
					val = limit;
				limit = getMinLimit1(variable, (PredefinedDataType) dt);
				if ((val < limit) && (limit > 0))
					val = limit;
				PropertyUtil.setPrecisionAndLength(variable, (PredefinedDataType) dt, val);
				m_page.update(variable, new String[] { property });
			}
		} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[5])) {
			// Parsed before the type check, so non-numeric text throws even when the type is not
			// predefined.
			int val = Integer.parseInt((String) value);

			if (dt instanceof PredefinedDataType) {
				// A maximum that is not positive, such as -1 when neither trailing precision nor
				// scale applies, leaves the value unbounded above.
				int limit = getMaxLimit2(variable, (PredefinedDataType) dt);
				if ((val > limit) && (limit > 0))
					val = limit;
				// Values below the minimum of 0 are raised to it.
				limit = getMinLimit2();
				if ((val < limit) && (limit >= 0))
					val = limit;

				PropertyUtil.setTrailingPrecisionAndScale(variable, (PredefinedDataType) dt, val);
				m_page.update(variable, new String[] { property });
			}

		} else if (property.equals(BaseVariableProperties.COLUMN_LABELS[6])) {
			EStructuralFeature feature = variable.eClass().getEStructuralFeature("published"); //$NON-NLS-1$
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.PUBLISHED_CHANGE, variable, feature, value);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

	}

	/**
	 * Upper bound for the length column: interval leading precision first, then maximum precision,
	 * then maximum length; -1 when none applies, which modify treats as no bound. The cast relies
	 * on a type with a leading field qualifier being an IntervalDataType.
	 */
	private int getMaxLimit1(LUWModuleGlobalVariable var, PredefinedDataType pdt) {
		int maximumPrecision = -1;
		if (PropertyUtil.isLeadingFieldQualifierSupported(var, pdt)) {
			maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(var, pdt, ((IntervalDataType) pdt).getLeadingQualifier());
		} else if (PropertyUtil.isPrecisionSupported(var, pdt)) {
			maximumPrecision = PropertyUtil.getMaximumPrecision(var, pdt);
		} else if (PropertyUtil.isLengthSupported(var, pdt)) {
			maximumPrecision = PropertyUtil.getMaximumLength(var, pdt);
		}
		return maximumPrecision;
	}

	/**
	 * Lower bound for the length column: 1, or the current scale when scale applies and is
	 * positive, so a type with scale 2 cannot have its precision set below 2.
	 */
	private int getMinLimit1(LUWModuleGlobalVariable var, PredefinedDataType pdt) {
		int minPrecision = 1;

		int scale = 0;
		if (PropertyUtil.isScaleSupported(var, pdt)) {
			scale = PropertyUtil.getScale(pdt);
		}
		if (scale > 0)
			minPrecision = scale;

		return minPrecision;
	}

	/**
	 * Upper bound for the scale column, from the trailing qualifier's or the scale's maximum, then
	 * capped at the current precision when precision is positive and the maximum exceeds it or is
	 * 0: a maximum scale of 31 with precision 5 gives 5, and so does a maximum of 0.
	 */
	private int getMaxLimit2(LUWModuleGlobalVariable var, PredefinedDataType pdt) {
		int maxScale = -1;
		if (PropertyUtil.isTrailingFieldQualifierSupported(var, pdt)) {
			maxScale = PropertyUtil.getMaximumTrailingPrecision(var, pdt, ((IntervalDataType) pdt).getTrailingQualifier());
		} else if (PropertyUtil.isScaleSupported(var, pdt)) {
			maxScale = PropertyUtil.getMaximumScale(var, pdt);
		}

		int precision = -1;
		if (PropertyUtil.isPrecisionSupported(var, pdt)) {
			precision = PropertyUtil.getPrecision(pdt);
		}

		if ((precision > 0) && ((maxScale > 0 && maxScale > precision) || maxScale == 0))
			maxScale = precision;

		return maxScale;
	}

	private int getMinLimit2() {
		return 0;
	}

	/**
	 * Resolves the chosen type name, from the combo text when the index is negative or else from
	 * the choices, and stores it as containedType (a predefined type from the database definition)
	 * or referencedType (a user-defined type), setting the other to null; a name that matches
	 * nothing leaves both null. Nothing changes when newType finds the name equal to the current
	 * type.
	 */
	private void modifyDataType(LUWModuleGlobalVariable var, String property, Object value) {

		EStructuralFeature feature = var.eClass().getEStructuralFeature("containedType"); //$NON-NLS-1$
		EStructuralFeature feature2 = var.eClass().getEStructuralFeature("referencedType"); //$NON-NLS-1$

		DataType referenceType = null;
		DataType sqlType = null;

		DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(SQLObjectUtilities.getDatabase(var));
		String dataType = "";

		if (((Integer) value).intValue() < 0)
			dataType = m_page.getDataTypeCombo().getText();
		else
			dataType = (m_page.getChoices(property))[((Integer) value).intValue()];
		referenceType = var.getReferencedType();
		DataType containedType = var.getContainedType();
		sqlType = dbDef.getPredefinedDataType(dataType);
		// A predefined match clears the referenced type before newType runs, so switching from a
		// user-defined type to a built-in one is compared only against the contained type.
		if (sqlType != null) {
			referenceType = null;
		}

		if (newType(referenceType, containedType, dataType)) {
			if (sqlType == null) {
				referenceType = null;
				// User-defined types of the database are searched first and the first name match
				// wins; module types are searched only if none matches.
				Iterator udtItor = SQLObjectUtilities.getDatabase(var).getUserDefinedTypes().iterator();
				while (udtItor.hasNext()) {
					UserDefinedType type = (UserDefinedType) udtItor.next();
					if (type.getName().equals(dataType)) {
						referenceType = type;
						break;
					}
				}
				if ((referenceType == null) && (var instanceof LUWModuleGlobalVariable)) {
					LUWModule module = ((LUWModuleGlobalVariable) var).getModule();
					if (module != null) {
						Iterator modVariables = module.getModuleObjects().iterator();
						while (modVariables.hasNext()) {
							Object modObject = modVariables.next();
							if (modObject instanceof LUWModuleType) {
								LUWModuleType type = (LUWModuleType) modObject;
								// There is no break here, so if several module types share the
								// name the last one found is used.
								if (((DataType) type).getName().equals(dataType)) {
									referenceType = (DataType) type;
								}
							}
						}
					}
				}
			}
			// For a user-defined type sqlType is null, so this command clears the contained type
			// before the next one sets the reference.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LUW_GLOBAL_VARIABLE_TYPE_CHANGED, var, feature, sqlType);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LUW_GLOBAL_VARIABLE_TYPE_CHANGED, var, feature2, referenceType);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * True when the variable has no type yet, or when its only set type has a different name; if
	 * both contained and referenced types are set, it returns false. For example, a contained
	 * INTEGER with INTEGER chosen gives false, and with BIGINT gives true.
	 */
	private boolean newType(DataType refType, DataType conType, String dataTypeName) {

		boolean newType = false;

		if (((conType == null) && (refType == null)) || ((conType == null) && (refType != null) && (refType.getName().compareTo(dataTypeName) != 0)) || ((refType == null) && (conType != null) && (conType.getName().compareTo(dataTypeName) != 0))) {
			newType = true;
		}
		return newType;
	}

}
