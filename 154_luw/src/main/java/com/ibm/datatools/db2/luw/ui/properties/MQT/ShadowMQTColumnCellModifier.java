package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.MaintenanceType;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier for the primary key checkbox column of the shadow MQT column table; only the
 * COL_PRIMARY_KEY_TEXT property is read, written or editable.
 */
public class ShadowMQTColumnCellModifier implements ICellModifier {
	private ShadowMQTPage mqtPage = null;
	public ShadowMQTColumnCellModifier(ShadowMQTPage page) {
		mqtPage = page;
	}
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * Returns the value for the property.
	 * 
	 * @param element
	 *            an element from the input list
	 * @param property
	 *            the id of the property
	 * @return Object the value
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		DB2Column col = (DB2Column) element;
		// Property ids are the column labels, since ShadowMQTPage passes COLUMN_LABELS to
		// setColumnProperties.
		if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
			value = new Boolean(DB2PropertyUtil.isColumnPartofPK(col));
		}
		// Any other property yields an empty string rather than null.
		if (value == null) {
			return "";
		} else {
			return value;
		}
	}

	/**
	 * Modifies a property.
	 * 
	 * @param element
	 *            The element for this cell editor see
	 *            <code>ICellModifier.modify</code>
	 * @param property
	 *            the id of the property
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
	 *      java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		if (element == null) {
			return;
		}
		// In modify the element is the SWT TableItem, not the model column as in getValue and
		// canModify, so the column is taken from getData().
		TableItem item = (TableItem) element;
		if (item.isDisposed()) {
			return;
		}
		DB2Column col = (DB2Column) item.getData();
		if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
			Boolean isPrimaryKey = (Boolean) value;
			// The cast assumes the value comes from the CheckboxCellEditor, which gives a Boolean.
			DB2PropertyUtil.setMQTPrimaryKey(col, isPrimaryKey);
			// Refreshes only the changed cell so the checkbox image follows the model.
			mqtPage.update(col, new String[] { property });
		}
	}

	/**
	 * Checks if the property can be modified.
	 * 
	 * @param element
	 *            the element from the input list
	 * @param property
	 *            the id of the property
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
	 *      java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		boolean canModify = false;
		// A page-level lock overrides any per-column rule.
		if (!mqtPage.canModify()) {
			return false;
		}
		Column col = (Column) element;
		if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
			canModify = queryIsPrimaryKeySupports(col);
		}
		return canModify;
	}
	
	/**
	 * Used to determine if the specified column is part of a
	 * primary key.
	 * 
	 * @param col
	 *            the column to check
	 * @return true if the column is part of a primary key, false if not
	 */
	public boolean getPrimaryKey(Column col) {
		// Membership is matched by column name, not identity; tables that are not BaseTable always
		// give false.
		Table table = col.getTable();
		if (table instanceof BaseTable) {
			Iterator itor = ((BaseTable) table).getConstraints().iterator();
			while (itor.hasNext()) {
				TableConstraint tc = (TableConstraint) itor.next();
				if (tc instanceof PrimaryKey) {
					Iterator colItor = ((PrimaryKey) tc).getMembers()
							.iterator();
					while (colItor.hasNext()) {
						Column pkCol = (Column) colItor.next();
						if (col.getName().equals(pkCol.getName())) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Primary key editing is allowed only on a column-organized LUW MQT maintained by replication;
	 * a null column gives false.
	 */
	public boolean queryIsPrimaryKeySupports(Column col) {
		if(col == null) return false;
		org.eclipse.datatools.modelbase.sql.tables.Table table = col
		.getTable();
		if(table instanceof LUWMaterializedQueryTable)
		{
			if(DB2UIUtility.isColumnStore((LUWMaterializedQueryTable) table)
					&&((LUWMaterializedQueryTable)table).getMaintainedBy()==MaintenanceType.REPLICATION_LITERAL)
			{
				return true;
			}
		}
		return false;
	}
}
