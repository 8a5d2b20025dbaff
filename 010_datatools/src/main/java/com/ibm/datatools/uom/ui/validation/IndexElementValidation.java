/*
 * Validates an index on a base table by searching the same table's indexes for a catalog-backed
 * one that duplicates it, and reports the table, the duplicate and the checked index as failure
 * arguments. validate filters the target, findConflictingIndex scans the table's index list, and
 * compareIndex applies the schema, uniqueness, index type and member-column tests in order,
 * stopping at the first that differs. getIndexMembersName turns each index into an ordered array
 * of column names so that member lists can be compared element by element.
 */
package com.ibm.datatools.uom.ui.validation;

import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class IndexElementValidation extends AbstractModelConstraint {

    
    public IndexElementValidation() {
        
    }

    /**
     * Targets that are not indexes of a base table pass without any checks. On a conflict the
     * failure arguments are passed in a fixed order: table name, then the conflicting index name,
     * then the checked index name.
     */
    public IStatus validate(IValidationContext ctx) {
        EObject target = ctx.getTarget();
        if (!isBaseTableIndex(target)) // sanity check
            return ctx.createSuccessStatus();
    
        Index conflictingIndex = findConflictingIndex((Index)target);
        if (conflictingIndex == null)
            return ctx.createSuccessStatus();
        
        Index index = (Index)target;
        return ctx.createFailureStatus(new Object[] {index.getTable().getName(), conflictingIndex.getName(), index.getName() });
    }

    
    /**
     * True only when the object is an Index whose table is a BaseTable; a null table or any other
     * table kind yields false.
     */
    private static boolean isBaseTableIndex(EObject object) {
        if (object instanceof Index && ((Index) object).getTable() instanceof BaseTable) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * find a catalog index of the same table that duplicates the given index
     * @param index
     * @return the conflicting index, or null if there is none
     */
    protected static Index findConflictingIndex(Index index) {
        // Only entries that implement ICatalogObject are compared, so other indexes of the table
        // never count as conflicts. An entry with the same name as the given index is treated as
        // the index itself and skipped. The first match in list order is returned.
        List indexes = index.getTable().getIndex();
        for (Iterator iterator = indexes.iterator(); iterator.hasNext(); ) {
            Index idx = (Index)iterator.next();
            if (idx instanceof ICatalogObject) {
                // don't compare with self
                if ( index.getName().equals(idx.getName()) )
                    continue;
                if ( compareIndex(index, idx) ) {
                    return idx;
                }
            }
        }
        return null;        
    }
    
    /**
     * Returns true only when every test passes: both schemas are present, neither schema name
     * starts with the system catalog prefix, the names are equal ignoring case, the unique flags
     * are equal, the index type values are equal and outside the two excluded values, and the
     * ordered member column names are identical. For example, unique indexes on (A, B) and (B, A)
     * in schemas s1 and S1 pass every test up to the members, and then differ only in order, so
     * they are not duplicates.
     */
    private static boolean compareIndex(Index indexA, Index indexB) {
        Schema aSchema = indexA.getSchema();
        Schema bSchema = indexB.getSchema();

    // Assume the index is uniquely named if one of the schemas of the
    // objects is null.
        if (aSchema == null || bSchema == null) {
            return false;
    }

        String aSchemaName = aSchema.getName();
        String bSchemaName = bSchema.getName();
    
    // Assume the index is uniquely named if one of the schemas belongs to
    // SYSIBM schema since SYSIBM is the system catalog schema
        if ((aSchemaName != null && aSchemaName.startsWith("SYSIBM")) || (bSchemaName != null && bSchemaName.startsWith("SYSIBM"))) {
            return false;
    }
        
    // Compare the schemas.
        if (aSchemaName == null || bSchemaName == null || !aSchemaName.equalsIgnoreCase(bSchemaName))
            return false;
        
        boolean aUnique = indexA.isUnique();
        boolean bUnique = indexB.isUnique();
        if (aUnique != bUnique)
            return false;

        // Both indexes are cast to DB2Index to read their type. If either is another Index type or
        // has no type, the resulting runtime exception is caught and the pair is treated as
        // distinct.
        try {
            DB2Index aIndex = (DB2Index) indexA;
            DB2Index bIndex = (DB2Index) indexB;

            DB2IndexType aIndexType = aIndex.getIndexType();
            DB2IndexType bIndexType = bIndex.getIndexType();

            // If either index has type value 5 or 6, the pair is excluded from comparison.
            if (aIndexType.getValue() == 5 || bIndexType.getValue() == 5)
                return false;

            if (aIndexType.getValue() == 6 || bIndexType.getValue() == 6)
              return false;

            if (aIndexType.getValue() != bIndexType.getValue())
                return false;   
                
        } catch (RuntimeException e) {
            return false;
        }

        // Arrays.equals compares the lengths and then each name in order, so member order matters
        // and null names compare equal only to null.
        String[] aMembersName = getIndexMembersName(indexA);
        String[] bMembersName = getIndexMembersName(indexB);
        if (!Arrays.equals(aMembersName, bMembersName)) {
      return false;
        }
    
    return true;
    }

    /**
     * return Array of index member names
     * @param index
     * @return the column names of the index members
     */
    private static String[] getIndexMembersName(Index index) {
        // Members whose column is null are left out, and a null member list yields an empty array,
        // so the result can be shorter than the member list.
        List<String> memberNameList = new ArrayList<String>();
        String[] membersName;

        List<IndexMember> members = index.getMembers();
        if (members != null) {
            for (IndexMember indexMember : members) {
                Column column = indexMember.getColumn();
                if (column != null) {
                    memberNameList.add(column.getName());
                }
            }           
        }
        membersName = new String[memberNameList.size()];
        membersName = memberNameList.toArray(membersName);
        return membersName;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
