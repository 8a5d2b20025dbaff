/*
 * Builds the general details section for a trigger on a flat form composite, adding SchemaName,
 * ActionTime, Granularity and TriggerEvent elements in that order.
 */
package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralTriggerDetails extends AbstractDMDetailsSection {

    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {
        super.createControls(parent, page.getWidgetFactory());
        
        Composite composite = getWidgetFactory().createFlatFormComposite( parent );
        addTriggerGUIElements(composite,page);
    }

    


    protected void addTriggerGUIElements(Composite composite, TabbedPropertySheetPage page)
    {
        SchemaName schemaName;
        // Each element is attached below the control returned by the previous element's
        // getAttachedControl, so the order of these calls fixes the vertical stacking and must not
        // change without rewiring the attachments.
        addGUIElement(schemaName = new SchemaName( composite, page.getWidgetFactory(), null ));
        
        ActionTime  actionTime;
        // action time
        addGUIElement( actionTime = new ActionTime( composite, factory, schemaName.getAttachedControl() ));
    
        Granularity  granularity;
        // granularity
        addGUIElement( granularity = new Granularity( composite, factory, actionTime.getAttachedControl() ));


        addGUIElement( new TriggerEvent( composite, factory, granularity.getAttachedControl()));
    }

    /**
     * True lets this section take the page's spare vertical space.
     */
    public boolean shouldUseExtraSpace()
    {
        return true;
    }
}
