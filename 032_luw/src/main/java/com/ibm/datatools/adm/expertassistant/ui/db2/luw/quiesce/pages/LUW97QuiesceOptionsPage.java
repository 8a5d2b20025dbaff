/*
 * Builds the restricted-access option for an LUW97FP2QuiesceCommand and writes each change back to
 * the model. The constructor stores the command and notes whether it refers to an instance. It
 * then creates a form whose body uses a plain FormLayout and fills it. The check box exists only
 * when the target is an instance. Each toggle sets the command's restricted-access feature to the
 * box's checked state.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.quiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandPackage;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUW97QuiesceOptionsPage extends AbstractGUIElement implements SelectionListener {
	
	private Button restrictedAccessButton;
	private final LUW97FP2QuiesceCommand luw97fp2QuiesceCommand;
	/**
	 * When this is false no button is created, so restrictedAccessButton stays null.
	 */
	private final boolean isQuiesceInstance;
	private final Form quiesceForm;
	
	/**
	 * Creates a new instance of LUW97QuiesceOptionsPage.
	 * @param parent - Parent containing all the widgets.
	 * @param tabbedPropertySheetWidgetFactory - Toolkit used to create the widgets. 
	 */
	public LUW97QuiesceOptionsPage(Composite parent,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			LUW97FP2QuiesceCommand luw97fp2QuiesceCommand) {
		
		this.luw97fp2QuiesceCommand = luw97fp2QuiesceCommand;
		// Computed before fillbody, which reads it to decide whether to make the button.
		this.isQuiesceInstance = ExpertAssistantUtilities.getAdminCommandReferencedObject(luw97fp2QuiesceCommand) instanceof Instance;
        quiesceForm = tabbedPropertySheetWidgetFactory.createForm(parent);
        // No margins are set here, unlike LUW95QuiesceOptionsPage; spacing comes from the button's
        // own attachment offsets.
        quiesceForm.getBody().setLayout(new FormLayout());
        
		fillbody(parent, tabbedPropertySheetWidgetFactory);
	}
	
	/**
     * Creates all buttons in the LUW97 quiesce options pane.
	 * @param formToolkit - Toolkit used to create the widgets. 
     */
	private void fillbody(Composite compositeParent, TabbedPropertySheetWidgetFactory formToolkit) {
	  if (isQuiesceInstance) {
	    	restrictedAccessButton = formToolkit.createButton(quiesceForm.getBody(), IAManager.QUIESCE_INSTANCE_RESTRICTED_ACCESS, SWT.CHECK);
	    	restrictedAccessButton.setToolTipText(IAManager.QUIESCE_INSTANCE_RESTRICTED_ACCESS_TOOLTIP);
	    	
	    	FormData restrictedAccessButtonData = new FormData();
	    	// The top is attached 7 pixels below the bottom edge of compositeParent, and the left
	    	// edge lines up 5 pixels in from that parent's left edge. The button is placed against
	    	// a control rather than by percentages of the form body.
	    	restrictedAccessButtonData.top = new FormAttachment(compositeParent, 7, SWT.BOTTOM);
	    	restrictedAccessButtonData.left = new FormAttachment(compositeParent, 5, SWT.LEFT);
	    	// The bottom edge is set at 100 percent of the body less 10 pixels, leaving a 10-pixel
	    	// gap at the foot.
	    	restrictedAccessButtonData.bottom = new FormAttachment(100, -10);
	    	
	    	// This page is the listener, so each toggle reaches widgetSelected below.
	    	restrictedAccessButton.addSelectionListener(this);
	    	restrictedAccessButton.setData("org.eclipse.swtbot.widget.key","LUW97QuiesceOptionsPage.restrictedAccessButton"); //$NON-NLS-1$ 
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
    	// The cast assumes the event source is a Control. This page registers only on its own
    	// button.
    	Control eventControl = (Control) selectionEvent.widget;
    	if (eventControl instanceof Button) {
    		Button eventButton = (Button) eventControl;
    		// Any other button is ignored. A click on the restricted-access box stores its checked
    		// state, true or false, in the command.
    		if (eventButton.equals(restrictedAccessButton)) {
    			AbstractCommandModelHelper.setModelSingleFeatureValue(luw97fp2QuiesceCommand,
    					LUW97FP2QuiesceCommandPackage.eINSTANCE.getLUW97FP2QuiesceCommand_RestrictedAccess(), restrictedAccessButton.getSelection());
    		}
    	}
	}
}
