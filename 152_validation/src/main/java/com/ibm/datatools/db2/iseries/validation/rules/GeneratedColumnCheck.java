/*
 * Validates a column that has a generate expression. It passes if the column has an identity
 * specifier, or if its type's name is ROWID; for a distinct type, the name of its predefined
 * representation is the one compared. Otherwise it fails, reporting the displayable container's
 * name and a message. Any exception thrown during the check is printed, and the column passes.
 */
package com.ibm.datatools.db2.iseries.validation.rules;

import com.ibm.datatools.db2.iseries.validation.l10n.Messages;
import com.ibm.datatools.validation.AbstractDataObjectConstraint;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;

/**
 * 
 *  o A generated column must be an identity column or a column that is defined as the ROWID data type.
 *
 */

public class GeneratedColumnCheck extends AbstractDataObjectConstraint
{
  private static final String ROWID = "ROWID"; //$NON-NLS-1$
  private static final String SPACE = " ";
  /**
   * Copied when this class initializes; reading the field first runs the static block in Messages,
   * so the value is already filled in.
   */
  private static final String NOT_IDENTITY = Messages.INVALID_GENERATED_COL_NOT_IDENTITY_AND_DATATYPE_ERROR;

  public IStatus validate(IValidationContext ctx)
  {
    try{

    EObject target= ctx.getTarget(); 
    if(target instanceof ISeriesColumn)
    {
    	ISeriesColumn col = (ISeriesColumn)target;
    	if (col.getGenerateExpression() != null)
    	{
    		DataType colDataType = col.getDataType();
    		PredefinedDataType dataType = null;
		    // The cast to SQLObject, or any failure in this lookup, is caught below, and the
		    // column then passes.
		    SQLObject displayableObj = (SQLObject)getDisplayableContainer(col);
		    String displayableObjName = displayableObj.getName();
    		
    		if (colDataType instanceof PredefinedDataType)
    		{
    			dataType = (PredefinedDataType)colDataType;
    		}
    		else if (colDataType instanceof DistinctUserDefinedType)
    		{
    			// A distinct type is judged by its underlying predefined type, so a distinct type
    			// based on ROWID also passes.
    			dataType = ((DistinctUserDefinedType)colDataType).getPredefinedRepresentation();
    		}
    		  		
    		if (col.getIdentitySpecifier() == null)
    		{
        		if (dataType != null){
        			if (dataType.getName().equalsIgnoreCase(ROWID)){
                		return ctx.createSuccessStatus();
        			}
        		}
        		// The message gains the type name, as in NOT_IDENTITY followed by a space and the
        		// type name; a column with no data type gets the bare message.
        		return ctx.createFailureStatus(new Object[] {displayableObjName, colDataType == null ? NOT_IDENTITY : NOT_IDENTITY+SPACE+colDataType.getName()});
    			
    		}else{
        		return ctx.createSuccessStatus();
    		}

    	}
    }

    }catch (Exception e){
      e.printStackTrace();
    }
    return ctx.createSuccessStatus();

  }

}
