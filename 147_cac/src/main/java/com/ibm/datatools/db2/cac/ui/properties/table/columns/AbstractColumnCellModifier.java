/*
 * Base JFace cell modifier for the column grid on a table's property page. It reads column model
 * values as cell-editor values, writes edits back, and decides which cells can be edited. getValue
 * maps each property name to a value taken from a CACColumn: a string for most properties, and an
 * index into the table's choice list for the data type. modify turns editor values back into model
 * changes, mostly through commands run by the data tools command manager, and then asks the shared
 * columnTable to refresh the changed cell. canModify checks the table's own canModify switch
 * before it applies any per-property rule.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public abstract class AbstractColumnCellModifier implements ICellModifier
{

	//Reference to the main table
	protected AbstractColumnTable columnTable = null;

	/**
	 * @param columnTable -
	 *            the main table
	 */
	public AbstractColumnCellModifier(AbstractColumnTable columnTable)
	{
		super();
		this.columnTable = columnTable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property)
	{
		Object value = null;
		// The element must be a CACColumn. This method has no catch, so any other type throws
		// ClassCastException to the caller.
		CACColumn col = (CACColumn) element;

		if (property.equals(ResourceLoader.COL_NAME_TEXT))
		{
			value = col.getName();

		} else if (property.equals(Messages.COL_LEVEL))
		{
			value = Integer.toString(col.getLevel());

		} else if (property.equals(Messages.COL_NATIVEDATATYPE_TEXT))
		{
			value = ClassicConstants.getClassicDatatype(col);

		} else if (property.equals(Messages.COL_FIELDOFFSET_TEXT))
		{
			value = Integer.toString(col.getFieldOffset());

		} else if (property.equals(Messages.COL_FIELDLENGTH_TEXT))
		{
			value = Integer.toString(col.getFieldLength());

		} else if (property.equals(Messages.COL_OCCURS_DEPENDING_ON))
		{
			// A column inside an array reports the depending-on column of that array. Otherwise
			// the first array the column owns is used. If neither applies, value stays null and is
			// turned into an empty string below.
			if ((col.getInArray() != null) && (col.getInArray().getOccursDependingOn() != null))
			{
				value = col.getInArray().getOccursDependingOn().getName();
			} else if ((col.getArrays().size() > 0)
					&& (((CACArray) col.getArrays().get(0)).getOccursDependingOn() != null))
			{
				value = ((CACArray) col.getArrays().get(0)).getOccursDependingOn().getName();
			}
		} else if (property.equals(Messages.COL_MAX_OCCURS))
		{
			// This differs from the occurs-depending-on branch. A containing array is used even
			// when it has no depending-on column, but an owned array is used only when it has one.
			if (col.getInArray() != null)
			{
				value = Integer.toString(col.getInArray().getMaxOccurs());
			} else if ((col.getArrays().size() > 0)
					&& (((CACArray) col.getArrays().get(0)).getOccursDependingOn() != null))
			{
				value = Integer.toString(((CACArray) col.getArrays().get(0)).getMaxOccurs());
			}
		} else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT))
		{
			// The data type cell uses a combo editor, so its value is the position of the type's
			// name in the table's choices. For example, the name "INTEGER" at choices[2] gives 2.
			// When nothing matches, this branch returns null directly and skips the empty-string
			// fallback below.
			String dtName = col.getDataType().getName();
			String[] dataTypes = columnTable.getChoices(property);
			for (int i = 0; i < dataTypes.length; i++)
			{
				if (dtName.equals(dataTypes[i]))
				{
					value = new Integer(i);
					break;
				}
			}
			return value;

		} 
		else if (property.equals(ResourceLoader.COL_COMMENT_TEXT)) {
			value = getComment(col);
		}
		// A null result from any branch, including from properties not listed here, becomes an
		// empty string so that text cell editors receive a string.
		if (value == null) {
			return "";
		}
		return value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value)
	{
		// Any failure in the branches below, such as a bad cast or non-numeric text, is logged and
		// not rethrown.
		try
		{
			// get the first item in a table row
			TableItem item = (TableItem) element;
			// get the data item in modified column from the table row
			CACColumn col = (CACColumn) item.getData();

			if (property.equals(ResourceLoader.COL_NAME_TEXT))
			{
				// rename the column name
				EStructuralFeature feature = col.eClass().getEStructuralFeature("name");
				IDataToolsCommand cmd = 
					CommandFactory.INSTANCE.createSetCommand("Rename",col, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				columnTable.update(col, new String[]
				{ property });

			} else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT))
			{
				String datatype = "";
				// A negative index means the combo holds text that is not in the choice list, so
				// the typed text is read from the combo itself.
				if (((Integer) value).intValue() < 0)
				{
					datatype = columnTable.getDatatypeCombo().getText();
				} else
				{
					datatype = columnTable.getChoices(property)[((Integer) value).intValue()];
				}

				// The model is changed only when the new type string differs from the column's
				// current complete data type.
				if (getCompleteDataType(col).compareTo(datatype) != 0)
				{
					PropertyUtil.INSTANCE.setCompleteDataType(col, datatype);
					columnTable.update(col, new String[]
					{ property });
				}
			}
			// Modifier for FORBITDATA column
			else if (property.equals(ResourceLoader.COL_FOR_BIT_DATA_TEXT))
			{
				String isForBitDataAsString = columnTable.getChoices(property)[((Integer) value).intValue()];
				isForBitDataAsString.equals(ResourceLoader.COL_TRUE_STRING);

				columnTable.update(col, new String[]
				{ property });

			} else if (property.equals(Messages.COL_FIELDOFFSET_TEXT))
			{
				// The editor value is a String. Text that is not a number throws
				// NumberFormatException, which is caught below, and a negative offset is ignored
				// without any update.
				int iOffset = Integer.parseInt((String) value);
				if (iOffset >= 0)
				{
					EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACColumn_FieldOffset();
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnOffset_1,
							col, feature, new Integer(iOffset));
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

					columnTable.update(col, new String[]
					{ property });
				}

			} else if (property.equals(Messages.COL_FIELDLENGTH_TEXT))
			{
				// The same rules apply as for the offset: non-numeric text is logged through the
				// catch, and a negative length leaves both the model and the cell unchanged.
				String sLength = (String) value;
				int iLength = Integer.parseInt(sLength);
				if (iLength >= 0)
				{
					EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACColumn_FieldLength();
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.SetFieldLength,
							col, feature, new Integer(iLength));
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

					columnTable.update(col, new String[]
					{ property });
				}
			} else if (property.equals(ResourceLoader.COL_COMMENT_TEXT))
			{
				// The comment is stored in the column's description feature, which is the same
				// feature getComment reads.
				EStructuralFeature feature = col.eClass().getEStructuralFeature("description");
				IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand("Change comments",col, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				columnTable.update(col, new String[]
				{ property });
			}
		} catch (Exception ex)
		{
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		boolean canModify = false;
		// When the table is read-only, every cell is non-editable before any property is checked.
		// Properties not listed below also stay non-editable.
		if (columnTable.canModify() == false) {
			return false;
		}
		try {
			Column col = (Column) element;
			if (property.equals(Messages.COL_LEVEL)) {
				canModify = false;
			} else if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
				canModify = true;
			} else if (property.equals(Messages.COL_NATIVEDATATYPE_TEXT)) {
				canModify = false;
			} else if (property.equals(Messages.COL_FIELDOFFSET_TEXT)) {
				canModify = true;
			} else if (property.equals(Messages.COL_FIELDLENGTH_TEXT)) {
				canModify = true;
			} else if (property.equals(Messages.COL_OCCURS_DEPENDING_ON)) {
				canModify = false;
			} else if (property.equals(Messages.COL_MAX_OCCURS)) {
				canModify = false;
			} else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
				// The data type cell is editable only when queryIsDataTypeChangeble allows it, and
				// here that method returns false unless a subclass overrides it.
				canModify = queryIsDataTypeChangeble(col);
			} else if (property.equals(ResourceLoader.COL_COMMENT_TEXT))
			{
				canModify = true;
			}
		} catch (Exception ex)
		{
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return canModify;
	}


	public String getComment(Column col) {
		String desc = col.getDescription();
		if (desc != null) {
			return desc;
		}
		return "";
	}



	// Checks if a column's datatype is changeable
	// Note that the method currently returns false by default.
	public boolean queryIsDataTypeChangeble(Column col) {
		return false;
	}

	public String getCompleteDataType(Column col)
	{
		return PropertyUtil.getCompleteDataType(col);
	}
}
