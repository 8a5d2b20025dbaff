/*
 * Validates a column that carries an identity specifier. Its type, or a distinct type's predefined
 * representation, is looked up in the database definition registered for the database's vendor and
 * version. The type must support identity, have scale 0 where scale applies, and have a precision
 * of at most 31 where precision applies. Scale and precision are read by reflection, and each
 * failure reports the container name with the type name and, where there is one, a message. The
 * column passes if no database, definition or type definition is found, or if an exception
 * escapes.
 */
package com.ibm.datatools.db2.iseries.validation.rules;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.iseries.validation.l10n.Messages;
import com.ibm.datatools.validation.AbstractDataObjectConstraint;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;

import java.lang.reflect.Method;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;

/**
 * The identity column must be defined as a single integer data type and must have an integer precision of 31 or less.
 *
 */

public class IdentityColumnDataTypeCheck extends AbstractDataObjectConstraint
{
  private static final int ALLOWABLE_IDENTITY_SCALE = 0;
  private static final int MAX_IDENTITY_PRECISION = 31;
  /**
   * Used only when the reflective precision read fails; 5 is below the limit of 31, so that case
   * passes.
   */
  private static final int DEFAULT_PRECISION = 5;

  private static final String SPACE = " ";
  private static final String WITH_NON_ZERO_SCALE = Messages.INVALID_IDENTITY_COL_DATA_TYPE_NONZERO_SCALE_ERROR;
  private static final String WITH_PRECISION_EXCEEDING_MAXIMUM_FOR_IDENTITY = Messages.INVALID_IDENTITY_COL_DATA_TYPE_PRECISION_ERROR;  

  public IStatus validate(IValidationContext ctx)
  {
    try{

    EObject target= ctx.getTarget(); 
    if(target instanceof ISeriesColumn)
    {
    	ISeriesColumn col = (ISeriesColumn)target;
    	if (col.getIdentitySpecifier() != null)
    	{
    		DataType colDataType = col.getDataType();
    		PredefinedDataType dataType = null;
		    SQLObject displayableObj = (SQLObject)getDisplayableContainer(col);
		    String displayableObjName = displayableObj.getName();
    		
    		if (colDataType instanceof PredefinedDataType)
    		{
    			dataType = (PredefinedDataType)colDataType;
    		}
    		else if (colDataType instanceof DistinctUserDefinedType)
    		{
    			dataType = ((DistinctUserDefinedType)colDataType).getPredefinedRepresentation();
    		}
    		else
    		{
    			// A type that is neither predefined nor distinct fails with only its type name. A
    			// null data type throws at getName, which is caught below, so the column passes.
    			return ctx.createFailureStatus(
				new Object[] {
					  displayableObjName,
					  colDataType.getName()
						    });
    		}
		
    		// Without a database, no vendor or version is available for looking up the definition,
    		// so the rule is not applied.
    		Database db = getDatabase(dataType);
    		
    		if( db == null)
    		{
    		  return ctx.createSuccessStatus();
    		}
    		
            // Get the database definition.
            DatabaseDefinition dbDef =  DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db.getVendor(), db.getVersion());
            
            if(dbDef == null)
            {
              return ctx.createSuccessStatus();
            }
		
            // Get the predefined data type definition.
            PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(dataType.getName());
            
            if (def == null)
            {
              return ctx.createSuccessStatus(); // there is no data type definition
            }
		
            if (def.isIdentitySupported())
            {
                if (def.isScaleSupported())
                {
    				// The -1 sentinel stays if the reflective read fails, and since -1 is not 0,
    				// that case reports a nonzero scale.
    				int scaleValue = -1;

    				try {

    					// The method is looked up on the runtime class, so a type without getScale
    					// throws. That exception is printed here and leaves scaleValue at -1.
    					Method method = dataType.getClass().getMethod("getScale",
    							new Class[0]);

    					Object obj = method.invoke(dataType, new Object[0]);
    					scaleValue = ((Integer) obj).intValue();
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
                	// For example, DECIMAL(10,2) has scale 2, which is not 0, so it fails;
                	// DECIMAL(10,0) moves on to the precision check.
                	if (scaleValue != ALLOWABLE_IDENTITY_SCALE)
                	{
                		return ctx.createFailureStatus(
            				new Object[] {
            		        displayableObjName,
            		        colDataType.getName()+SPACE+WITH_NON_ZERO_SCALE
            	        });
            	
                	}
                }
                
            	if (def.isPrecisionSupported())
            	{
    				int precValue = DEFAULT_PRECISION;

    				try {

    					// Same reflective pattern as the scale read; on failure, precValue keeps
    					// the default of 5.
    					Method method = dataType.getClass().getMethod("getPrecision",
    							new Class[0]);

    					Object obj = method.invoke(dataType, new Object[0]);
    					precValue = ((Integer) obj).intValue();
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
            		// For example, a precision of 31 passes and a precision of 32 fails with the
            		// precision message.
            		if (precValue > MAX_IDENTITY_PRECISION)
            		{
                		return ctx.createFailureStatus(
                			new Object[] {
                	        displayableObjName,
                	        colDataType.getName()+SPACE+WITH_PRECISION_EXCEEDING_MAXIMUM_FOR_IDENTITY
                	        });
            			  
            		}
                	
                }
                // Reached when identity is supported and no scale or precision check failed,
                // including when the type supports neither.
                return ctx.createSuccessStatus();
                
            }
            else
            {
            	// The type's definition does not allow identity columns, so the failure carries
            	// only the type name, with no added message.
            	return ctx.createFailureStatus(
    			new Object[] {
    			        displayableObjName,
    			        colDataType.getName()
    			        });
            }
    	}
    }

    }catch (Exception e){
      // An exception anywhere in the check is printed, and control falls through to success.
      e.printStackTrace();
    }
    return ctx.createSuccessStatus();

  }

}
