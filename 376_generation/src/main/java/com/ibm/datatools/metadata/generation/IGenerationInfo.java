/*
 * One generated query: its text, target schema object and dependent objects.
 */
package com.ibm.datatools.metadata.generation;

import java.util.Collection;

public interface IGenerationInfo
{
    public String getText();
    
    
    public Object getSchemaObject();
    
    
    public Collection getDependentObjects();
}
