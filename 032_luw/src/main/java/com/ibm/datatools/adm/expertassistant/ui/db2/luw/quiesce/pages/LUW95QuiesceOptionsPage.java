/*
 * Builds the restricted-access option for an LUW95FP6QuiesceCommand and keeps the command in step
 * with it. The constructor records the command and whether it refers to an instance. It then
 * creates a form whose body has a 10-pixel margin and fills it. The check box is created only when
 * the target is an instance. The page listens to its own check box, and each toggle writes the
 * box's checked state to the command's restricted-access feature.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.quiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUW95QuiesceOptionsPage extends AbstractGUIElement implements SelectionListener {
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. Copyright Example Corp. All Rights Reserved.";
	}
	
	private Button restrictedAccessButton;
    private final LUW95FP6QuiesceCommand luw95fp6QuiesceCommand;
    /**
     * Set once from the object the command refers to. It decides whether the check box is created,
     * so restrictedAccessButton stays null for any other target.
     */
    private final boolean isQuiesceInstance;
    private final Form quiesceForm;
	    
    /**
     * Creates a new instance of LUW95QuiesceOptionsPage.
     * @param compositeParent - Parent containing all the widgets.
     * @param tabbedPropertySheetWidgetFactory - Toolkit used to create the widgets.
     */
    public LUW95QuiesceOptionsPage(Composite compositeParent,
            TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
            LUW95FP6QuiesceCommand luw95fp6QuiesceCommand) {
        
        this.luw95fp6QuiesceCommand = luw95fp6QuiesceCommand;
        // Must be set before fillbody runs, because fillbody reads it.
        this.isQuiesceInstance = ExpertAssistantUtilities.getAdminCommandReferencedObject(luw95fp6QuiesceCommand) instanceof Instance;
        quiesceForm = tabbedPropertySheetWidgetFactory.createForm(compositeParent);
        
        FormLayout bodyFormLayout = new FormLayout();
        // marginHeight applies to the top and bottom and marginWidth to the left and right, so the
        // check box sits 10 pixels in from each edge of the form body.
        bodyFormLayout.marginHeight = 10;
        bodyFormLayout.marginWidth = 10;
        
        quiesceForm.getBody().setLayout(bodyFormLayout);
        // compositeParent is passed along, but fillbody lays the button out inside the form body
        // and not against this parent.
        fillbody(compositeParent, tabbedPropertySheetWidgetFactory);
    }
    
    /**
     * Creates all buttons in the Quiesce form.
     * @param compositeParent - Widget under which this button's form is nested.
     * @param formToolkit - Toolkit used to create the widget.
     */
    private void fillbody(Composite compositeParent, TabbedPropertySheetWidgetFactory formToolkit) {
    	if (isQuiesceInstance) {
    		restrictedAccessButton = formToolkit.createButton(quiesceForm.getBody(), IAManager.QUIESCE_INSTANCE_RESTRICTED_ACCESS, SWT.CHECK);
        	restrictedAccessButton.setToolTipText(IAManager.QUIESCE_INSTANCE_RESTRICTED_ACCESS_TOOLTIP);
        	FormData restrictedAccessButtonData = new FormData();
        	// Zero-percent attachments with zero offsets pin the button to the top-left corner of
        	// the form body.
        	restrictedAccessButtonData.top = new FormAttachment(0, 0);
        	restrictedAccessButtonData.left = new FormAttachment(0, 0);
        	// This page is the listener, so ticking or clearing the box calls widgetSelected
        	// below.
        	restrictedAccessButton.addSelectionListener(this);
        	// The key string lets SWTBot UI tests find this button.
        	restrictedAccessButton.setData("org.eclipse.swtbot.widget.key","LUW95QuiesceOptionsPage.restrictedAccessButton"); //$NON-NLS-1$ 
        	restrictedAccessButton.setLayoutData(restrictedAccessButtonData);
    	}
    }

    /**
     * Executes upon a default selection event. 
     * @param selectionEvent - Event containing information specific to the selection.
     */
    public void widgetDefaultSelected(SelectionEvent selectionEvent) {
	}
    
    /**
     * Executes upon a selection event. 
     * @param selectionEvent - Event containing information specific to the selection. 
     */
    public void widgetSelected(SelectionEvent selectionEvent) {
    	Widget eventWidget = selectionEvent.widget;
    	
    	if (eventWidget instanceof Button) {
    		// Events from any other widget are ignored. For the restricted-access box, the command
    		// gets the box's current state: true when ticked, false when cleared.
    		if (eventWidget != null && eventWidget.equals(restrictedAccessButton)) {
    			AbstractCommandModelHelper.setModelSingleFeatureValue(luw95fp6QuiesceCommand,
    					LUW95FP6QuiesceCommandPackage.eINSTANCE.getLUW95FP6QuiesceCommand_RestrictedAccess(), restrictedAccessButton.getSelection());
    		}
    	}
    }
}
