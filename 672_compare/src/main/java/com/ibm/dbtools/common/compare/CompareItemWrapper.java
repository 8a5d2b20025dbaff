package com.ibm.dbtools.common.compare;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.internal.compare.FeatureItemDescriptor;
import com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

/**
 * A match of one object in a model before (left, the source) and after (right) a change, as the change commands
 * read it: its persistent key, whether it is created or dropped, and which of its properties and of the objects it
 * holds differ. The differences come from the compare engine, which compares the two objects when first asked: those
 * of the objects themselves are properties, the others objects they hold.
 */
@SuppressWarnings("restriction")
public class CompareItemWrapper
{
  /** The provider of keys of the plain SQL model. */
  private static final PKeyProvider SQL_PKEY_PROVIDER = new PKeyProviderImpl();

  private final EObject left;

  private final EObject right;

  /** The class of the matched objects. */
  protected EClass m_eclass;

  /** Where the match comes in the order of changes: deeper or heavier objects come higher. */
  private int precedence;

  /** The differences of the two objects, null when there are none; compared when first asked. */
  private CompareItem item;

  private boolean compared;

  /** The provider of the match that made this one as a part of it. */
  private PKeyProvider parentPKeyProvider;

  public CompareItemWrapper(EObject lhs, EObject rhs)
  {
    left = lhs;
    right = rhs;
    m_eclass = (lhs != null ? lhs : rhs).eClass();
  }

  /** The object before the change, null when it is created. */
  public EObject getLeft()
  {
    return left;
  }

  /** The object after the change, null when it is dropped. */
  public EObject getRight()
  {
    return right;
  }

  public void setPrecedence(int precedence)
  {
    this.precedence = precedence;
  }

  public int getPrecedence()
  {
    return precedence;
  }

  /** The provider of the keys of the matched objects; that of the plain SQL model unless a subclass knows better. */
  public PKeyProvider getPKeyProvider()
  {
    return parentPKeyProvider != null ? parentPKeyProvider : SQL_PKEY_PROVIDER;
  }

  /** The persistent key of the object (after the change, else before). */
  public PKey pkey()
  {
    return getPKeyProvider().identify(right != null ? right : left);
  }

  /** Whether only the model after the change has the object. */
  public boolean isCreate()
  {
    return left == null && right != null;
  }

  /** Whether only the model before the change has the object. */
  public boolean isDrop()
  {
    return left != null && right == null;
  }

  /** Whether the object is on both sides and nothing of it or in it differs. */
  public boolean isExactMatch()
  {
    return left != null && right != null && getItem() == null;
  }

  /** Whether none of the object's own properties differs. */
  public boolean isPropertiesMatched()
  {
    return getNumberOfProperties() == 0;
  }

  /** Whether none of the objects it holds differs. */
  public boolean isDependentsMatched()
  {
    return getDependents().isEmpty();
  }

  /** Whether the given property of the object is the same on both sides. */
  public boolean isPropertyMatched(EStructuralFeature feature)
  {
    for (CompareItem property : getProperties())
    {
      if (property.getDescriptor() instanceof FeatureItemDescriptor && ((FeatureItemDescriptor) property.getDescriptor()).getFeature() == feature)
      {
        return false;
      }
    }
    return true;
  }

  /** How many of the object's own properties differ. */
  public int getNumberOfProperties()
  {
    return getProperties().size();
  }

  /** The objects it holds that differ: as they are after the change, or before for those dropped. */
  public Collection<EObject> getChildren()
  {
    List<EObject> children = new ArrayList<EObject>();
    for (CompareItem dependent : getDependents())
    {
      children.add(dependent.getRight() != null ? dependent.getRight() : dependent.getLeft());
    }
    return children;
  }

  /** The objects it holds that only the model before the change (the source) has. */
  public Collection<CompareItemWrapper> getSourceOnlySchemaNodes()
  {
    List<CompareItemWrapper> nodes = new ArrayList<CompareItemWrapper>();
    for (CompareItem dependent : getDependents())
    {
      if (dependent.getRight() == null)
      {
        nodes.add(part(dependent));
      }
    }
    return nodes;
  }

  /** The objects it holds that both models have and that differ. */
  public Collection<CompareItemWrapper> getMatchedSchemaNodes()
  {
    List<CompareItemWrapper> nodes = new ArrayList<CompareItemWrapper>();
    for (CompareItem dependent : getDependents())
    {
      if (dependent.getLeft() != null && dependent.getRight() != null)
      {
        nodes.add(part(dependent));
      }
    }
    return nodes;
  }

  private CompareItemWrapper part(CompareItem dependent)
  {
    CompareItemWrapper part = new CompareItemWrapper(dependent.getLeft(), dependent.getRight());
    part.parentPKeyProvider = getPKeyProvider();
    return part;
  }

  private synchronized CompareItem getItem()
  {
    if (!compared)
    {
      item = DataModelComparator.getInstance().compare(left, right, null);
      compared = true;
    }
    return item;
  }

  private List<CompareItem> getProperties()
  {
    return getChildItems(true);
  }

  private List<CompareItem> getDependents()
  {
    return getChildItems(false);
  }

  /** The differences of the objects themselves (properties), or of objects they hold. */
  private List<CompareItem> getChildItems(boolean properties)
  {
    CompareItem differences = getItem();
    if (differences == null)
    {
      return Collections.emptyList();
    }
    List<CompareItem> items = new ArrayList<CompareItem>();
    for (Object child : differences.getChildren())
    {
      CompareItem childItem = (CompareItem) child;
      boolean property = childItem.getLeft() == differences.getLeft() && childItem.getRight() == differences.getRight();
      if (property == properties)
      {
        items.add(childItem);
      }
    }
    return items;
  }
}
