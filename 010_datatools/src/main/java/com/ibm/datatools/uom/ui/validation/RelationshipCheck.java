/*
 * Checks a foreign key against the key it references. The foreign key must have a parent unique
 * constraint or unique index, and when a unique constraint is present its columns must pair up
 * with the foreign key's columns by count and data type. validate picks the parent side,
 * compareMembers does the pairwise and identifying-relationship checks, and matchColumnTypes
 * chooses between family-based and name-based type rules. Each failure records the foreign key as
 * the result and carries a message key and the key's name.
 */
package com.ibm.datatools.uom.ui.validation;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * This class provides validation for Foreign Key constraints at the model object level.
 *
 * For identifying relationships, every column in fk.getMembers
 *   must be part of the primary key.
 */
public class RelationshipCheck extends AbstractModelConstraint {

    public RelationshipCheck() {        
    }

    /**
     * A unique constraint takes precedence, and the unique index is consulted only when no
     * constraint is set. In that case only a null member list fails; index members are not
     * compared with the foreign key columns.
     */
    public IStatus validate(IValidationContext ctx) {
        EObject target = ctx.getTarget();
        
        if (!(target instanceof ForeignKey))
            return ctx.createSuccessStatus();
        
        ForeignKey fk = (ForeignKey)target;
        UniqueConstraint uc = fk.getUniqueConstraint();
        Index index = fk.getUniqueIndex();
        
        if ( uc == null && index == null )
            return createFailureStatus(ctx, fk, IAManager.NULL_FK_MESSAGE);
        else if (uc != null) {
            List<Column> parentColumns = uc.getMembers();
            if ( parentColumns == null )
                return createFailureStatus(ctx, fk, IAManager.NULL_FK_MESSAGE);
            List<Column> childColumns = fk.getMembers();
            String errorMessage = compareMembers(fk, childColumns, parentColumns);
            if ( errorMessage != null )
                return createFailureStatus(ctx, fk, errorMessage);
        }
        else if ( index != null ) {
            List<IndexMember> parentMembers = index.getMembers();
            if ( parentMembers == null )
                return createFailureStatus(ctx, fk, IAManager.INVALID_RELATIONSHIP_MESSAGE);
        }
        
        return ctx.createSuccessStatus();
    }
    
    /**
     * Adds the foreign key to the context's result locus before building the status. The arguments
     * are ordered message text first and key name second.
     */
    private static IStatus createFailureStatus(IValidationContext ctx, ForeignKey fk, String message)
    {
        ctx.addResult(fk);
        return ctx.createFailureStatus(new Object[] {message, fk.getName()});
    }
    
    /**
     * Columns are paired by position. With child (ID INTEGER, CODE CHAR) and parent (ID BIGINT,
     * CODE VARCHAR), both pairs match under the family rules, but both fail under the generic rule
     * because the type names differ. The count check runs first, so the parent iterator cannot run
     * out, and the first mismatched pair decides the message.
     */
    private static String compareMembers(ForeignKey fk, List<Column> childTableMembers, List<Column> parentTableMembers) {
        if ( childTableMembers.size() != parentTableMembers.size())
            return IAManager.INVALID_FK_COLUMN_COUNT_MESSAGE;
            
        Iterator<Column> childIterator = childTableMembers.iterator();
        Iterator<Column> parentIterator = parentTableMembers.iterator();
        
        while (childIterator.hasNext()) {
            Column col1 = (Column) childIterator.next();
            Column col2 = (Column) parentIterator.next();
                
            if (!matchColumnTypes(col1, col2))
                return IAManager.INVALID_FK_COLUMN_DATATYPE_MESSAGE;
        }

        // The identifying check runs only after every type pair has matched, so a type mismatch is
        // reported in preference to a primary key violation.
        if ( isIdentifyingRelationship(fk) ) {
            for ( Column col : childTableMembers ) {
                if ( !col.isPartOfPrimaryKey() )
                    return IAManager.INVALID_IDENTIFYING_RELATIONSHIP_MESSAGE;
            }
        }
        
        return null;
    }

    /**
     * A missing annotation, a missing detail entry, or any text other than true in any letter case
     * makes the relationship non-identifying, since Boolean.parseBoolean returns false for null
     * and for other strings.
     */
    private static boolean isIdentifyingRelationship(ForeignKey fk) {
        EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
        if ( annotation == null )
            return false;
        
        String strIsIdentifying = (String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
        return Boolean.parseBoolean(strIsIdentifying);
    }
    

    /**
     * The vendor of the child column's database alone decides which rule set applies to the pair.
     */
    private static boolean matchColumnTypes(Column column1, Column column2) {
        return  isDB2LUW(column1) ? matchColumnTypesBasedOnLUWRules(column1.getDataType(), column2.getDataType())
                                  : matchColumnTypesBasedOnGenericRules(column1.getDataType(), column2.getDataType());
    }

    /**
     * The vendor string must equal the literal exactly. The lookup walks from the column to its
     * table, schema and database.
     */
    private static boolean isDB2LUW(Column col) {
        String vendor = col.getTable().getSchema().getDatabase().getVendor();
        return vendor.equals("DB2 UDB");
    }

    
    /**
     * Two predefined types match when both are in the same family: fixed or varying character, any
     * of the listed numeric kinds, or national character. CHARACTER against CHARACTER_VARYING
     * passes here, but CHARACTER against NATIONAL_CHARACTER falls through to the name comparison.
     */
    private static boolean matchColumnTypesBasedOnLUWRules(DataType type1, DataType type2) {
        if (type1 instanceof PredefinedDataType && type2 instanceof PredefinedDataType) {
            if (isCharType(type1) && isCharType(type2))
                return true;
            
            if (isNumericType(type1) && isNumericType(type2))
                return true;
            
            if (isGraphicCharType(type1) && isGraphicCharType(type2))
                return true;
        }

        // fallback
        return matchColumnTypesBasedOnGenericRules(type1, type2);
    }
    
    private static boolean isCharType(DataType colDT) {
        PrimitiveType ptype = ((PredefinedDataType) colDT).getPrimitiveType();
        if (ptype == PrimitiveType.CHARACTER_LITERAL || ptype == PrimitiveType.CHARACTER_VARYING_LITERAL)
            return true;
        else
            return false;
    }

    private static boolean isNumericType(DataType colDT) {
        PrimitiveType ptype = ((PredefinedDataType) colDT).getPrimitiveType();
    if (ptype == PrimitiveType.DECIMAL_LITERAL ||
        ptype == PrimitiveType.NUMERIC_LITERAL ||
            ptype == PrimitiveType.SMALLINT_LITERAL || 
            ptype == PrimitiveType.INTEGER_LITERAL || 
            ptype == PrimitiveType.BIGINT_LITERAL ||
            ptype == PrimitiveType.REAL_LITERAL || 
            ptype == PrimitiveType.DOUBLE_PRECISION_LITERAL ||
            ptype == PrimitiveType.FLOAT_LITERAL)
            return true;
        else
            return false;
    }
    
    private static boolean isGraphicCharType(DataType colDT) {
        PrimitiveType ptype = ((PredefinedDataType) colDT).getPrimitiveType();
    if (ptype == PrimitiveType.NATIONAL_CHARACTER_LITERAL ||
        ptype == PrimitiveType.NATIONAL_CHARACTER_VARYING_LITERAL)
            return true;
        else
            return false;
    }
    
    /**
     * Compares type names with case-sensitive equality, so two types match only when their names
     * are identical strings.
     */
    private static boolean matchColumnTypesBasedOnGenericRules(DataType childColDT, DataType parentColDT)
    {
        return childColDT.getName().equals(parentColDT.getName());
    }


    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
