package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrivacyData;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The MaskingMethod class shows and edits the masking method of a domain's privacy data.
 */
class MaskingMethod extends AbstractGUIElement
{
    private Text maskingMethodText;
    private Domain domain;
    private Listener maskingMethodTextListener;
    
    private static String DOMAIN_MASKING_METHOD_CHANGE_TEXT = 
        ResourceLoader.getResourceLoader().queryString("DOMAIN_MASKING_METHOD_CHANGE"); 

    /**
     * Default constructor.  Creates the controls and sets up the layout info.
     * @param composite        the composite on which the controls are created
     * @param factory          the widget factory used to create the controls with the 
     *                         correct look and feel for the properties pages
     * @param attachedControl  the control above to which the top of the text field 
     *                         is attached in the form layout
     */
    MaskingMethod(Composite composite, TabbedPropertySheetWidgetFactory factory,
        Control attachedControl)
    {      
        // The text field starts 130 pixels from the left edge, which leaves room for the label
        // attached to its left.
        maskingMethodText = factory.createText(composite, "", SWT.BORDER);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 130);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 5);
        maskingMethodText.setLayoutData(data);
        
        maskingMethodTextListener = new Listener()
        {
            public void handleEvent(final Event e)
            {
                onLeaveText();
            }
        };
        // Edits are saved both when focus leaves the field and when Enter is pressed, so both
        // events share one listener.
        maskingMethodText.addListener(SWT.FocusOut, maskingMethodTextListener); 
        maskingMethodText.addListener(SWT.DefaultSelection, maskingMethodTextListener);
        
        CLabel label = factory.createCLabel(composite, "", SWT.NONE);
        label.setText(ResourceLoader.getResourceLoader().queryString("properties.domain.maskingMethod"));
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(maskingMethodText, -5);
        // The label is centred vertically on the text field and ends 5 pixels before it.
        data.top = new FormAttachment(maskingMethodText, 0,SWT.CENTER);
        label.setLayoutData(data);
    }

    
    /** 
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
     */
    public Control getAttachedControl()
    {
        return maskingMethodText;
    }

    /**
     * Shows the masking method of the given domain's privacy data, or an empty
     * text if there is none.
     */
    public void update(SQLObject obj, boolean readOnly)
    {
        // The object must be a Domain, and it is stored so that onLeaveText writes to the domain
        // that is shown.
        domain = (Domain) obj;
        maskingMethodText.setEnabled(!readOnly);
        PrivacyData privacyData = domain.getPrivacyData();
        
        if (privacyData != null)
        {
            String maskingMethod = privacyData.getMaskingMethod();

            if (maskingMethod != null && maskingMethod.length() > 0)
            {
                maskingMethodText.setText(maskingMethod);
            }
            else
            {
                maskingMethodText.setText(""); //$NON-NLS-1$
            }
            
        }
        else
        {
            maskingMethodText.setText(""); //$NON-NLS-1$
        }

    }

    /**
     * When the user leaves the masking method text field, a set command
     * is created and executed via the command manager.
     */
    private void onLeaveText()
    {
        String maskingMethod = maskingMethodText.getText();
        
        // An empty field never clears the stored masking method; only a non-empty text is written.
        if (maskingMethod != null && maskingMethod.length() > 0)
        {
            PrivacyData privacyData = domain.getPrivacyData();
            ICommand cmd;
        
            // A domain without privacy data gets a new one in a separate command, so undoing the
            // masking change leaves that privacy data in place.
            if (privacyData == null)
            {
                privacyData = LogicalDataModelFactory.eINSTANCE.createPrivacyData();
                // the domain's privacy data
                EStructuralFeature feature = domain.eClass().getEStructuralFeature("privacyData");
                
                cmd = CommandFactory.INSTANCE.createSetCommand(
                    DOMAIN_MASKING_METHOD_CHANGE_TEXT, domain, feature, privacyData);
                
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }

            // the privacy data's masking method
            EStructuralFeature feature = privacyData.eClass().getEStructuralFeature("maskingMethod");
            
            cmd = CommandFactory.INSTANCE.createSetCommand(
                DOMAIN_MASKING_METHOD_CHANGE_TEXT, privacyData, feature, maskingMethod);
            
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }

}
