/*
 * Rejects a unique constraint when any member column is nullable. validate lets any target that is
 * not a UniqueConstraint pass. For a constraint, validateUniqueConstraint collects the nullable
 * members through getNullableKeyColumns and records them as results. It then returns a failure
 * status carrying a kind label and a qualified constraint name.
 */
package com.ibm.datatools.uom.validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class UniqueConstraintColumnCheck extends AbstractModelConstraint {

  /**
   * Separator between the schema, table and constraint names in the reported name.
   */
  private static final String DOT = ".";

  @Override
  public IStatus validate(IValidationContext ctx) {

    EObject eObj = ctx.getTarget();
    if (eObj instanceof UniqueConstraint) {
      UniqueConstraint uniqueConst = (UniqueConstraint) eObj;
      return validateUniqueConstraint(ctx, uniqueConst);
    }

    return ctx.createSuccessStatus();
  }

  /**
   * Validates a <code>UniqueConstraint</code>: it fails when any of its member columns
   * is nullable.
   * 
   * @param ctx the validation context
   * @param uniqueConstraint the constraint to check
   * @return a success status, or a failure status naming the constraint
   */
  private static IStatus validateUniqueConstraint(IValidationContext ctx,
      UniqueConstraint uniqueConstraint) {
    List<Column> cols = uniqueConstraint.getMembers();

    // check if all the columns that make up the constraint are not defined as nullable
    List<Column> nullableKeyColumns = getNullableKeyColumns(cols);

    if (!nullableKeyColumns.isEmpty()) {
      ctx.addResults(nullableKeyColumns);
      // Each reported column is excluded from further runs of this same constraint in the current
      // validation, so it is not evaluated again when it is the target itself.
      for (Column column : nullableKeyColumns) {
        ctx.skipCurrentConstraintFor(column);
      }
      BaseTable table = uniqueConstraint.getBaseTable();
      String constName = null;
      // With a schema the name reads S1.T1.UC1; without one it falls back to T1.UC1.
      // String.valueOf turns a null leading name into the text "null" instead of throwing.
      if (table.getSchema() != null)
        constName =
            new StringBuilder(String.valueOf(table.getSchema().getName())).append(DOT)
                .append(table.getName()).append(DOT).append(uniqueConstraint.getName()).toString();
      else
        constName =
            new StringBuilder(String.valueOf(table.getName())).append(DOT)
                .append(uniqueConstraint.getName()).toString();

      // The two array entries fill the failure message: a fixed kind label, then the qualified
      // name.
      return ctx.createFailureStatus(new Object[] {"Unique constraint", constName});
    }

    return ctx.createSuccessStatus();
  }

  private static List<Column> getNullableKeyColumns(List<Column> cols) {
    // Keeps member order. An empty member list yields an empty result, which means success.
    List<Column> columns = new ArrayList<Column>();
    for (Column keycol : cols) {
      if (keycol.isNullable()) {
        columns.add(keycol);
      }
    }
    return columns;
  }

  private static Column getNullableKeyColumn(List<Column> cols) {
    for (Column keycol : cols) {
      if (keycol.isNullable()) {
        return keycol;
      }
    }
    return null;
  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$
  }

}
