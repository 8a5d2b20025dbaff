package com.ibm.datatools.db2.internal.ui.properties.index;

import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.index.IncludedMembersContentProvider;
import com.ibm.datatools.modeler.properties.index.IndexContentProvider;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class DB2IndexContentProvider extends IndexContentProvider {

	public DB2IndexContentProvider() {
		super();
	}

	/**
	 * Offers the table's columns that may become key columns, skipping untyped columns, included
	 * members, BUSINESS_TIME period bounds under WITHOUT OVERLAPS and XML on LUW or zSeries.
	 */
	public Object[] getElements(Object inputElement) {

		// The input must be an Index with a table; any other input fails on the cast or on
		// getTable.
		Index index = (Index) inputElement;
		Table table = index.getTable();
		List cols = table.getColumns();
		Iterator i = cols.iterator();
		List colList = new ArrayList();

		while (i.hasNext()) {
			Column c = (Column) i.next();

			// Must have a datatype
			if (c.getDataType() == null)
				continue;

			// If the column exists in the included members list, do not include
			// it.
			if (IncludedMembersContentProvider.IsColumnInIncludedMembers(index,
					c))
				continue;
			
			// BusPeriod with WITHOUT OVERLAPS
    		if ((index instanceof DB2Index) && ((DB2Index)index).isBusPeriodWithoutOverlap() &&
    			(TemporalUtility.isBusPeriodBeginColumn((DB2Column)c) ||
    			 TemporalUtility.isBusPeriodEndColumn((DB2Column)c))){
    			// Both period begin and end columns are left out, since WITHOUT OVERLAPS brings
    			// the period in itself.
    			continue;
    		}
			
			// XML columns are not offered as key columns for LUW and zSeries indexes
			if(c.getDataType().getName().equals("XML") && //$NON-NLS-1$
			   (index instanceof LUWIndex || index instanceof ZSeriesIndex)){
				// The type name is matched exactly against "XML", so other spellings stay in the
				// list.
				continue;
			}
			
			colList.add(c);

		}

		return colList.toArray();
	}

}
