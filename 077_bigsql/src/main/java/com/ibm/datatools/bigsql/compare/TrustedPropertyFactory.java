/*
 * Exposes the trusted flag of a Big SQL table constraint to model comparison as a string. One
 * descriptor is created in the constructor, and the same array is returned for every request.
 * getValue reads the flag from the constraint's first LUWHadoopTableConstraintExtension, found by
 * the static helper. createCompareItem wraps left, right and ancestor in a leaf item named by a
 * localized message.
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

public class TrustedPropertyFactory implements CompareItemDescriptorFactory {
  private CompareItemDescriptor[] desc;

  public TrustedPropertyFactory() {
    desc = new CompareItemDescriptor[1];
    desc[0] = new TrustedPropertyDescriptor();
  }

  @Override
  public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor, EObject left, EObject right) {
    return desc;
  }

  private class TrustedPropertyDescriptor implements CompareItemDescriptor {
    @Override
    public Object getValue(EObject data) {
      // Stays empty when the constraint is null, has no Big SQL extension or has no trusted value
      // set, so those cases give the same value; otherwise it becomes "true" or "false".
      String properties = "";
      // The cast expects a TableConstraint; an object of another type throws ClassCastException.
      TableConstraint constraint = (TableConstraint)data;
      if (constraint == null) {
        return properties;
      }
      LUWHadoopTableConstraintExtension ext = getLUWHadoopTableConstraintExtension(constraint);
      if (ext == null) {
        return properties;
      }

      Boolean trusted = ext.getTrusted();
      if (trusted == null) {
        return properties;
      }
      properties = trusted.toString();

      return properties;
    }

    @Override
    public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
      return new TrustedCompareItem(this, left, right, ancestor);
    }
  }

  private class TrustedCompareItem extends AbstractCompareItem {
    protected TrustedCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
      super(desc, left, right, ancestor);
    }

    public String getName() {
      return Messages.COMPARE_TRUSTED;
    }

    /**
     * Leaf item: the flag is compared as one string with no child items.
     */
    public boolean isLeaf() {
      return true;
    }
  }

  /**
   * Returns the first extension of the Big SQL constraint type in list order, or null if the
   * object has none.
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
