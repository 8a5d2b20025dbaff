/*
 * Contract for holding annotations and finding or removing them by their type string.
 */
package com.ibm.datatools.dsoe.tap.ui.annotation;

import java.util.List;

public interface IAnnotationModel {
    public List<IAnnotation> getAnnotationsByType(String type);
    public void addAnnotation(IAnnotation annotation);
    public void removeAnnotation(IAnnotation annotation);
    public void removeAnnotationByType(String type);
}
