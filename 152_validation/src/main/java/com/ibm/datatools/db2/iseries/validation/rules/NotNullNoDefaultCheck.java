/*
 * Flags a NOT NULL column that has no non-blank default value, unless it has an identity specifier
 * or its data type is named ROWID. The failure names the column as schema.table.column, leaving
 * out any part that is missing. Nothing in this rule catches exceptions.
 */
package com.ibm.datatools.db2.iseries.validation.rules;

import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * o A column defined as NOT NULL must have a default value,
 *   unless it is an identity column or has the ROWID data type
 * 
 */

public class NotNullNoDefaultCheck extends AbstractModelConstraint
{
  private static final String ROWID = "ROWID"; //$NON-NLS-1$
  private static final String DOT = "."; //$NON-NLS-1$

  public IStatus validate(IValidationContext ctx)
  {

    EObject target = ctx.getTarget();
    
    // Uses the EMF metamodel to match the ISeriesColumn class or any subclass of it.
    if ( ISeriesPackage.eINSTANCE.getISeriesColumn().isSuperTypeOf(target.eClass()) )
    {
      ISeriesColumn col = (ISeriesColumn) target;
      
      if (col.isNullable())
      {
        return ctx.createSuccessStatus();
      }
      
      if (col.getIdentitySpecifier() != null)
      {
        return ctx.createSuccessStatus();				  							
      }
      // Compares the column's own type name, so a distinct type over ROWID does not match, and a
      // null data type throws here.
      if (col.getDataType().getName().equalsIgnoreCase(ROWID))
      {
        return ctx.createSuccessStatus();				  				    
      }
      // A default made only of spaces, such as "  ", counts as missing.
      if ( (col.getDefaultValue() == null) || col.getDefaultValue().trim().isEmpty())
      {
        // Attaches the column to the validation result as the object the failure refers to.
        ctx.addResult(col);
        
        // Builds a name such as LIB1.EMP.ID. With no table it is just ID, and with a table but no
        // schema it is EMP.ID.
        String colName = new String();
        Table table = col.getTable();
        if (table != null)
        {
          Schema schema = table.getSchema();
          if (schema != null)
          {
            colName += schema.getName() + DOT;
          }
          colName += table.getName() + DOT;
        }
        colName += col.getName();
        return ctx.createFailureStatus(new Object[] { colName });
	
      }
    }
    
    return ctx.createSuccessStatus();
    
  }
    
}
