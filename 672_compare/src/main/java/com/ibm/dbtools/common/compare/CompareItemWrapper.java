package com.ibm.dbtools.common.compare;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.internal.compare.FeatureItemDescriptor;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

/**
 * One object of a comparison of a model before (left, the source) and after (right) a change, as the change
 * commands read it: its persistent key, whether it is created or dropped, and which of its properties and of the
 * objects it holds differ. It wraps the compare item of the object; the item's children are the differences: those
 * that stand for the same objects are properties, the others held objects.
 */
@SuppressWarnings("restriction")
public class CompareItemWrapper
{
  private final CompareItem item;

  private final PKeyProvider pkeyProvider;

  public CompareItemWrapper(CompareItem item, PKeyProvider pkeyProvider)
  {
    this.item = item;
    this.pkeyProvider = pkeyProvider;
  }

  /** The object before the change, null when it is created. */
  public EObject getLeft()
  {
    return item.getLeft();
  }

  /** The object after the change, null when it is dropped. */
  public EObject getRight()
  {
    return item.getRight();
  }

  /** The persistent key of the object (after the change, else before). */
  public PKey pkey()
  {
    return pkeyProvider.identify(getRight() != null ? getRight() : getLeft());
  }

  /** Whether only the model after the change has the object. */
  public boolean isCreate()
  {
    return getLeft() == null && getRight() != null;
  }

  /** Whether only the model before the change has the object. */
  public boolean isDrop()
  {
    return getLeft() != null && getRight() == null;
  }

  /** Whether the object is on both sides and nothing of it or in it differs. */
  public boolean isExactMatch()
  {
    return getLeft() != null && getRight() != null && item.getChildren().isEmpty();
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
        nodes.add(new CompareItemWrapper(dependent, pkeyProvider));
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
        nodes.add(new CompareItemWrapper(dependent, pkeyProvider));
      }
    }
    return nodes;
  }

  private List<CompareItem> getProperties()
  {
    List<CompareItem> properties = new ArrayList<CompareItem>();
    for (Object child : item.getChildren())
    {
      if (isProperty((CompareItem) child))
      {
        properties.add((CompareItem) child);
      }
    }
    return properties;
  }

  private List<CompareItem> getDependents()
  {
    List<CompareItem> dependents = new ArrayList<CompareItem>();
    for (Object child : item.getChildren())
    {
      if (!isProperty((CompareItem) child))
      {
        dependents.add((CompareItem) child);
      }
    }
    return dependents;
  }

  /** A difference of the item's own objects, not of an object they hold. */
  private boolean isProperty(CompareItem child)
  {
    return child.getLeft() == item.getLeft() && child.getRight() == item.getRight();
  }
}
