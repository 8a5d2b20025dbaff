/*
 * Keeps annotations in a list in insertion order, duplicates allowed, and finds or removes them by
 * type, trimming the requested type and comparing it without case against each annotation's own
 * type.
 */
package com.ibm.datatools.dsoe.tap.ui.annotation;

import java.util.ArrayList;
import java.util.List;

public class AnnotationModel implements IAnnotationModel{
    private List<IAnnotation> annotations = null;
    public AnnotationModel(){
        annotations = new ArrayList<IAnnotation>();
    }
    @Override
    public List<IAnnotation> getAnnotationsByType(String type) {
        List<IAnnotation> result = new ArrayList<IAnnotation>();
        // A null or blank type yields an empty list rather than every annotation.
        if(type == null || type.trim().length() == 0)
            return result;
        for(IAnnotation annotation : annotations){
            if(type.trim().equalsIgnoreCase(annotation.getType()))
                result.add(annotation);
        }
        return result;
    }

    @Override
    public void addAnnotation(IAnnotation annotation) {
        if(annotation == null)
            return;
        annotations.add(annotation);
    }

    @Override
    public void removeAnnotation(IAnnotation annotation) {
        if(annotation == null)
            return;
        annotations.remove(annotation);
    }

    @Override
    public void removeAnnotationByType(String type) {
        // Matches are gathered first and removed with removeAll afterwards, because removing
        // inside the for-each loop would throw ConcurrentModificationException.
        List<IAnnotation> result = new ArrayList<IAnnotation>();

        if(type == null || type.trim().length() == 0)
            return;

        for(IAnnotation annotation : annotations){
            if(type.trim().equalsIgnoreCase(annotation.getType()))
                result.add(annotation);
        }
        annotations.removeAll(result);
    }


}
