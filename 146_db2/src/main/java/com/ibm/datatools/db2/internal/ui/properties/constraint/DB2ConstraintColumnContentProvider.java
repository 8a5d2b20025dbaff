/*
 * Supplies the columns that can be offered for a key constraint in the DB2 property pages.
 * getElements finds the constraint's table and keeps each column whose data type resolves to a
 * predefined type name, then asks skipColumn whether the constraint already implies that column. A
 * materialized query table's primary key with no base table is resolved through its container.
 */
package com.ibm.datatools.db2.internal.ui.properties.constraint;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.constraint.ConstraintColumnContentProvider;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class DB2ConstraintColumnContentProvider extends ConstraintColumnContentProvider {
   public Object[] getElements(Object inputElement) {
      TableConstraint keyConstraint = (TableConstraint) inputElement;
      Table table = keyConstraint.getBaseTable();
      
      // For a materialized query table, the primary key has no base table;
      // the table is the constraint's container
      if(table == null && 
         keyConstraint instanceof PrimaryKey && 
         keyConstraint.eContainer() instanceof LUWMaterializedQueryTable)
      {
         table = (LUWMaterializedQueryTable)keyConstraint.eContainer();
      } 
      
      // Columns are visited in the table's own order, so the returned array keeps that order.
      Iterator colItor = table.getColumns().iterator();
      List colList = new ArrayList();

      getDBDefinition(SQLObjectUtilities.getDatabase(table));
      while (colItor.hasNext()) {
         Column col = (Column) colItor.next();
         DataType dataType = col.getDataType();
         String typeName = null;
         // A column with no data type is never offered. A distinct type counts only through its
         // predefined representation, so a distinct type without one, or any other kind of type,
         // leaves typeName null and drops the column.
         if (dataType != null) {
            if (dataType instanceof PredefinedDataType)
               typeName = dataType.getName();
            else if (dataType instanceof DistinctUserDefinedType) {
               DistinctUserDefinedType udt = (DistinctUserDefinedType) dataType;
               PredefinedDataType pDataType = udt.getPredefinedRepresentation();
               if (pDataType != null)
                  typeName = pDataType.getName();
            }
            if ((typeName != null) && (!skipColumn(keyConstraint, col)))
               colList.add(col);
         }
      }

      // A new array is built on every call, and it is empty when no column qualifies.
      return colList.toArray();
   }

	/**
	 * Returns true only when the constraint is a unique constraint whose extension is marked
	 * business period without overlap and the DB2 column is that period's begin or end column; any
	 * other pairing keeps the column.
	 */
	private boolean skipColumn(TableConstraint constraint, Column col) {
		if(constraint instanceof UniqueConstraint && col instanceof DB2Column)
		{
			// business period columns are implied by a unique constraint without overlap
			DB2UniqueConstraintExtension ucExt = TemporalUtility.getDB2UniqueConstraintExtension((UniqueConstraint) constraint);
			if(ucExt != null && ucExt.isBusPeriodWithoutOverlap() && 
				   (TemporalUtility.isBusPeriodBeginColumn((DB2Column) col) || 
					TemporalUtility.isBusPeriodEndColumn((DB2Column)col)))
				   return true;
		}
		
		return false;
	}
}
