/*
 * Extends the default layout property filter so that it also hides the incrementalMode property.
 */
package com.ibm.datatools.diagram.er.layout.ilog.properties.sections;

import ilog.views.eclipse.graphlayout.gmf.properties.sections.GMFDefaultPropertyFilter;
import ilog.views.eclipse.graphlayout.properties.sections.AbstractLayoutPropertySection;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import java.beans.PropertyDescriptor;

public class ILogPropertyFilter extends GMFDefaultPropertyFilter{

    public ILogPropertyFilter(AbstractLayoutPropertySection section) {
        super(section);
    }
    
    @Override
    protected boolean isHiddenProperty(ILayoutSource layoutSource,
            Object layout, PropertyDescriptor propertyDescriptor) {
        // The inherited rule is asked first, so anything it hides stays hidden.
        boolean hiddenProperty = super.isHiddenProperty(layoutSource, layout,
                propertyDescriptor);
        if (!hiddenProperty) {
            // The name check only runs for properties the inherited rule would show, and it hides
            // incrementalMode for every layout source and layout.
            hiddenProperty = "incrementalMode"
                    .equals(propertyDescriptor.getName());
        }
        return hiddenProperty;

        
    }


}
