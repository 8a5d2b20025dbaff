package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The columns that two tables share stand in another order; left and right are the tables. Not
 * made under the option "ignore_column_order".
 */
public class ColumnOrderCompareItem extends AbstractCompareItem {

	/** The value of a table is the list of its column names, in order. */
	public static class Descriptor implements CompareItemDescriptor {
		public Object getValue(EObject data) {
			List names = new ArrayList();
			if (data instanceof Table) {
				for (Iterator it = ((Table) data).getColumns().iterator(); it.hasNext();) {
					names.add(((Column) it.next()).getName());
				}
			}
			return names;
		}

		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new ColumnOrderCompareItem(this, left, right, ancestor);
		}
	}

	public ColumnOrderCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public String getName() {
		return Messages.COLUMN_ORDER;
	}

	public boolean isLeaf() {
		return true;
	}
}
