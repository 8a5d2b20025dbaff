/*
 * Keeps annotations in one list in the order they were added, and lets callers add them, remove
 * them, and look up or bulk-remove them by a type string.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

import java.util.ArrayList;
import java.util.List;

public class AnnotationModel implements IAnnotationModel 
{
  private List<IAnnotation> annotations = null;

  public AnnotationModel()
  {
    annotations = new ArrayList<IAnnotation>();
  }

  public List<IAnnotation> getAnnotationsByType(String type)
  {
    List<IAnnotation> result = new ArrayList<IAnnotation>();

    // A null or blank type matches nothing, so an empty list is returned.
    if (type == null || type.trim().length() == 0)
    {
      return result;
    }
    for (IAnnotation annotation : annotations)
    {
      // Only the argument is trimmed, and case is ignored. For example, " Cost " matches an
      // annotation typed "cost".
      if (type.trim().equalsIgnoreCase(annotation.getType()))
      {
        result.add(annotation);
      }
    }

    return result;
  }

  public void addAnnotation(IAnnotation annotation)
  {
    // Null is ignored, and the same annotation may be added more than once.
    if (annotation == null)
    {
      return;
    }

    annotations.add(annotation);
  }

  public void removeAnnotation(IAnnotation annotation)
  {
    if (annotation == null)
    {
      return;
    }

    annotations.remove(annotation);
  }

  public void removeAnnotationByType(String type)
  {
    // Matches are collected first and removed afterwards, because removing from the list inside
    // the for-each loop would throw ConcurrentModificationException.
    List<IAnnotation> result = new ArrayList<IAnnotation>();

    if (type == null || type.trim().length() == 0)
    {
      return;
    }
    for (IAnnotation annotation : annotations)
    {
      if (type.trim().equalsIgnoreCase(annotation.getType()))
      {
        result.add(annotation);
      }
    }
    annotations.removeAll(result);
  }
}
