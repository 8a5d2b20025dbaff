/*
 * Wizard page that shows a read-only, scrolling preview of the operator commands collected by the
 * wizard hosting it. createControl builds a one-column layout with a label above a multi-line text
 * that fills the page. Each time the page becomes visible, setVisible asks the host wizard for its
 * operator actions and rebuilds the text, so changes made on earlier pages appear when the user
 * returns here.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;

import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Summary page
 */
public class ConfigSummaryPage extends WizardPage {

	private Text commandText;
			
	public ConfigSummaryPage() {
		super("ConfigSummary");
		setTitle(Messages.ConfigSummaryPage_1);
		setDescription(Messages.ConfigSummaryPage_2);
	}

	public void createControl(Composite parent) {

        Composite container = new Composite(parent,SWT.NONE);
        GridLayout l = new GridLayout();
        l.numColumns = 1;
        container.setLayout(l);		    

        Label label = new Label(container, SWT.NONE);
        label.setText(Messages.PreviewCommands);
        GridData gd = new GridData();
        gd.horizontalSpan = 1;
        label.setLayoutData(gd);        
                
        commandText = new Text(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.WRAP);
        gd = new GridData(GridData.FILL_BOTH);
        commandText.setLayoutData(gd);
        commandText.setEditable(false);
        setControl(container);
	}
	
	public void setVisible(boolean isVisible) {
		super.setVisible(isVisible);
		if (isVisible) {
			OperatorAction operatorAction = null;
			Vector vOperatorActions = null;
			StringBuffer buf = new StringBuffer();

			// The host is matched against four wizard types, each of which exposes
			// getOperatorActions; the list is read fresh every time the page is shown.
			if (getWizard() instanceof UserConfigWizard){
				vOperatorActions = ((UserConfigWizard)getWizard()).getOperatorActions();
			}else if (getWizard() instanceof ServiceConfigWizard){
				vOperatorActions = ((ServiceConfigWizard)getWizard()).getOperatorActions();
			}else if (getWizard() instanceof GlobalConfigWizard){
				vOperatorActions = ((GlobalConfigWizard)getWizard()).getOperatorActions();
			}else if (getWizard() instanceof ConfigListWizard){
				vOperatorActions = ((ConfigListWizard)getWizard()).getOperatorActions();
			}
			for (int i = 0; i < vOperatorActions.size(); i++){
				operatorAction = (OperatorAction) vOperatorActions.get(i);
				// Each command is trimmed and ended with CRLF, so commands " A " and "B" produce
				// "A\r\nB\r\n".
				buf.append(operatorAction.getOperCommand().trim()+"\r\n");
			}
			commandText.setText(buf.toString());
		}
	}	
}
