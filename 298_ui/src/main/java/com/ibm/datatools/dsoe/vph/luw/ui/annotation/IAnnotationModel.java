/*
 * Contract for a store of annotations that can be added, removed, and queried or removed by type.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

import java.util.List;

public interface IAnnotationModel
{
  List<IAnnotation> getAnnotationsByType(String type);

  void addAnnotation(IAnnotation annotation);

  void removeAnnotation(IAnnotation annotation);

  void removeAnnotationByType(String type);
}
