/*
 * Builds the options tab for an unquiesce command and chooses instance or database wording from
 * what the command holds. The constructor fixes the mode flags first, then fillbody lays out a
 * titled form with a wrapped introduction label. In instance mode, when the name flag is on, it
 * also adds a label and a bordered text field for an instance name. The page listens to that field
 * and writes each edit, trimmed, into the command's instance name feature, so the command object
 * is state shared with whoever created the page. The selection callbacks do nothing.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.unquiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWUnQuiesceOptionsPage extends AbstractGUIElement
implements SelectionListener, ModifyListener
{	
	/**
	 * Owned by the caller; this page reads it to choose the mode and writes the instance name back
	 * into it.
	 */
	private final LUWUnQuiesceCommand unQuiesceCommand;
	private Text instanceNameText;
	private final boolean isQuiesceInstance;
	/**
	 * Set once in the constructor; fillbody only builds the instance name widgets when this and
	 * isQuiesceInstance are both true.
	 */
	private final boolean isInstanceNameNeeded;
	
	public LUWUnQuiesceOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, LUWUnQuiesceCommand cmd)
	{
		this.unQuiesceCommand = cmd;
		// The command targets the instance when it names one (opened on an instance) and has no
		// database object, and that choice sets every title and label below.
		isQuiesceInstance = unQuiesceCommand.getCommandObjects().size() == 0 && unQuiesceCommand.getInstanceName().length() > 0 ;
		isInstanceNameNeeded = false ;
		// Must run after both flags are assigned, because fillbody reads them to pick titles and
		// widgets.
		fillbody(parent, tabbedPropertySheetWidgetFactory);
	}
	
	private void fillbody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit)
	{  
	    // A fixed width lets the SWT.WRAP introduction label break into lines at 400 pixels
	    // instead of stretching to one long line.
	    final int defaultLabelWidth = 400;
	    final Form form = formToolkit.createForm(parent);
	    form.getBody().setLayout(new FormLayout());
	    form.setText(isQuiesceInstance?IAManager.UNQUIESCE_INSTANCE_OPTIONSTAB_TITLE:IAManager.UNQUIESCE_DATABASE_OPTIONSTAB_TITLE);
	    formToolkit.decorateFormHeading(form);
	           
	    final Label introductionLabel = formToolkit.createLabel(form.getBody(), isQuiesceInstance?IAManager.UNQUIESCE_INSTANCE_INTRODUCTION_TITLE:IAManager.UNQUIESCE_DATABASE_INTRODUCTION_TITLE, SWT.WRAP);
	    final FormData introductionLabelData = new FormData();
	    introductionLabelData.width = defaultLabelWidth;
	    // Attachments at 0% with offset 0 pin the introduction label to the top-left corner of the
	    // form body.
	    introductionLabelData.top = new FormAttachment(0, 0);
	    introductionLabelData.left = new FormAttachment(0, 0);
	    introductionLabel.setLayoutData(introductionLabelData);
	    
        if(isQuiesceInstance){
            Label instanceNameLabel = null;
            if(isInstanceNameNeeded){
                instanceNameLabel = formToolkit.createLabel(form.getBody(), IAManager.QUIESCE_INSTANCE_NAME_LABEL);
                FormData instanceNameLabelData = new FormData();
                instanceNameLabelData.top = new FormAttachment(0, 6);
                instanceNameLabelData.left = new FormAttachment(0, 6);
                instanceNameLabel.setLayoutData(instanceNameLabelData);
             
                instanceNameText = formToolkit.createText(form.getBody(), new String(), SWT.BORDER);
                FormData instanceNameTextData = new FormData();
                // Aligns the text's top edge with the label's top and places it 5 pixels to the
                // right of the label.
                instanceNameTextData.top = new FormAttachment(instanceNameLabel, 0, SWT.TOP);
                instanceNameTextData.left = new FormAttachment(instanceNameLabel, 5, SWT.RIGHT);
                // Registering the page routes every change in this field to modifyText.
                instanceNameText.addModifyListener(this);
                instanceNameText.setLayoutData(instanceNameTextData);
            }
        }
     
	}
	
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	public void widgetSelected(SelectionEvent selectionEvent)
	{
		
	}


	public void modifyText(ModifyEvent modifyEvent)
	{
		// The cast assumes the event source is a Control; only Text sources go further.
		Control control = (Control) modifyEvent.widget;
		if (control instanceof Text)
		{
			Text text = (Text) control;
	        // Only the instance name field updates the model; if that field was never created it
	        // is null, and equals(null) is false, so nothing is written.
	        if (text.equals(instanceNameText))
	        {
	            // set instance name
	        	AbstractCommandModelHelper.setModelSingleFeatureValue(unQuiesceCommand, LUWUnquiesceCommandPackage.eINSTANCE.getLUWUnQuiesceCommand_InstanceName(), instanceNameText.getText().trim());
	        }
		}
	}
	
}
