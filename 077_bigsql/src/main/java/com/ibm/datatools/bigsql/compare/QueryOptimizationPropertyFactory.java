/*
 * Exposes, for model comparison, whether query optimization is enabled on a Big SQL table
 * constraint, as a single string value. The factory creates one descriptor up front and returns
 * that same array for any left, right or ancestor. getValue finds the constraint's first
 * LUWHadoopTableConstraintExtension through the static helper and turns its Boolean flag into
 * "true" or "false". createCompareItem wraps the objects in a leaf item labelled with a localized
 * message.
 */
package com.ibm.datatools.bigsql.compare;

import com.ibm.datatools.bigsql.l10n.Messages;
import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.internal.compare.AbstractCompareItem;
import com.ibm.db.models.db2.luw.LUWHadoopTableConstraintExtension;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * IBM Big SQL specific table constraint query optimization property.
 */
public class QueryOptimizationPropertyFactory implements CompareItemDescriptorFactory {
  private CompareItemDescriptor[] desc;

  public QueryOptimizationPropertyFactory() {
    desc = new CompareItemDescriptor[1];
    desc[0] = new QueryOptimizationPropertyDescriptor();
  }

  @Override
  public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor, EObject left, EObject right) {
    return desc;
  }

  private class QueryOptimizationPropertyDescriptor implements CompareItemDescriptor {
    @Override
    public Object getValue(EObject data) {
      // The empty string is the result for a null constraint, a constraint with no Big SQL
      // extension, or an unset flag, so all three give the same value.
      String properties = "";
      TableConstraint constraint = (TableConstraint)data;
      if (constraint == null) {
        return properties;
      }
      LUWHadoopTableConstraintExtension ext = getLUWHadoopTableConstraintExtension(constraint);
      if (ext == null) {
        return properties;
      }

      Boolean queryOptimization = ext.getQueryOptimizationEnabled();
      if (queryOptimization == null) {
        return properties;
      }
      // A set flag gives "true" or "false" from Boolean.toString.
      properties = queryOptimization.toString();

      return properties;
    }

    @Override
    public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
      return new QueryOptimizationCompareItem(this, left, right, ancestor);
    }
  }

  private class QueryOptimizationCompareItem extends AbstractCompareItem {
    protected QueryOptimizationCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
      super(desc, left, right, ancestor);
    }

    public String getName() {
      return Messages.COMPARE_QUERY_OPTIMIZATION;
    }

    /**
     * Leaf item: the flag is compared as one value with no children.
     */
    public boolean isLeaf() {
      return true;
    }
  }

  /**
   * Scans the extensions in order and returns the first LUWHadoopTableConstraintExtension, or null
   * when none matches, which getValue treats as no value.
   */
  private static LUWHadoopTableConstraintExtension getLUWHadoopTableConstraintExtension(SQLObject obj) {
    for (Iterator iter = obj.getExtensions().iterator(); iter.hasNext();) {
      ObjectExtension oe = (ObjectExtension)iter.next();
      if (oe instanceof LUWHadoopTableConstraintExtension) {
        return (LUWHadoopTableConstraintExtension)oe;
      }
    }
    return null;
  }
}
