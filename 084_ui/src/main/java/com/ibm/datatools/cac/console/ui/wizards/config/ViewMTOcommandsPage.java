/*
 * Shows, read-only, the operator commands that one of three MTO-command wizards has prepared,
 * together with their target. The page keeps no commands of its own. Each time it becomes visible,
 * it asks the hosting wizard for the command list and for a target line. For the two run wizards
 * that line is the server's name with address and port; for the generate wizard it is the output
 * file path.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.Enumeration;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

public class ViewMTOcommandsPage extends WizardPageWithHelp {

  private OperServer operServer = null;

  private List commandsList = null;

  private Text fileNameText = null;

  public ViewMTOcommandsPage() {
    super("RunConsoleMTOcommandsPage1", "gen_mto_cmd"); //$NON-NLS-1$
    setTitle(Messages.RunConsoleMTOcommandsPage1_13);
    setDescription(Messages.RunConsoleMTOcommandsPage1_14);
  }

  public void createControl(Composite pagecomp) {

	Composite container = null;

	// A one-column outer grid stacks the label row above the command list. numColumns may be set
	// after setLayout because GridLayout reads it only when layout happens.
	container = new Composite(pagecomp, SWT.NONE);
	GridLayout layout = new GridLayout();
	container.setLayout(layout);
	layout.numColumns = 1;
	layout.verticalSpacing = 7;
	container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	Composite resourceContainer = new Composite(container, SWT.NONE);
	layout = new GridLayout();
	layout.numColumns = 2;
	resourceContainer.setLayout(layout);
	resourceContainer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	// The label text is chosen once, when the controls are built, from the type of the hosting
	// wizard.
	Label label = new Label(resourceContainer, SWT.NONE);
	if (getWizard() instanceof GenerateMTOcommandsWizard)
      label.setText(Messages.GenerateMTOCommandsPage_13);
	else
      label.setText(Messages.RunConsoleMTOcommandsPage1_15);
	label.setLayoutData(new GridData());

	fileNameText = new Text(resourceContainer, SWT.SINGLE | SWT.READ_ONLY);
	GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	gd.horizontalSpan = 1;
	fileNameText.setLayoutData(gd);
	
    // MULTI with both scroll bars lets long command lines and many commands be viewed.
    commandsList = new List(container, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
    GridData memberSpec = new GridData();
    memberSpec.horizontalAlignment = GridData.FILL;
    memberSpec.grabExcessHorizontalSpace = true;
    memberSpec.verticalAlignment = GridData.FILL;
    memberSpec.grabExcessVerticalSpace = true;
    commandsList.setLayoutData(memberSpec);
    
	setControl(container);
  }

  public void setVisible(boolean visible) {
    super.setVisible(visible);
    // The list is refilled on every show so that commands changed on earlier pages appear. Calling
    // removeAll first keeps entries from a previous visit from being duplicated.
    if (visible) {
      Vector vCommands = null;
      String sServerInfo = null;
      Object obj = getWizard();
      commandsList.removeAll();
      if  (obj instanceof RunConsoleMTOcommandsWizard) {
        operServer = ((RunConsoleMTOcommandsWizard)obj).getOperServer();
        vCommands = ((RunConsoleMTOcommandsWizard)obj).getRunConsoleMTOcommandsPage1().getMTOCommands();
        // For example, name SRV, address h and port 9087 become "SRV [h/9087]". String.valueOf
        // turns a null name into the text null.
        sServerInfo = new StringBuilder(String.valueOf(operServer.getName())).append(" [").append( //$NON-NLS-1$
            operServer.getIpAddress()).append("/").append(operServer.getPort()).append("]") //$NON-NLS-1$ //$NON-NLS-2$
            .toString();
      }
      else if (obj instanceof RunProjectMTOcommandsWizard) {
        OperatorInfo operInfo = ((RunProjectMTOcommandsWizard)obj).getRunProjectMTOcommandsPage1().getOperatorInfo();
        vCommands = ((RunProjectMTOcommandsWizard)obj).getRunProjectMTOcommandsPage1().getMTOCommands();
        sServerInfo = new StringBuilder(String.valueOf(operInfo.getName())).append(" [").append( //$NON-NLS-1$
            operInfo.getAddress()).append("/").append(operInfo.getPort()).append("]") //$NON-NLS-1$ //$NON-NLS-2$
            .toString();
      }
      else if  (obj instanceof GenerateMTOcommandsWizard) {
        // The generate wizard also swaps the page description, and its target line is the file
        // path rather than a server.
        setDescription(Messages.GenerateMTOCommandsPage_12);
        operServer = ((GenerateMTOcommandsWizard)obj).getOperServer();
        vCommands = ((GenerateMTOcommandsWizard)obj).getMTOCommands();
        sServerInfo = ((GenerateMTOcommandsWizard)obj).getFullFilePath();
      }
      
	  if (vCommands != null) {
	    Enumeration eNum = vCommands.elements();
        while (eNum.hasMoreElements()) { 
          // Each element is cast to String, so the wizard's vector must hold only strings.
          commandsList.add((String)eNum.nextElement());
    	}
	  }
	  fileNameText.setText(sServerInfo);
	}
  }
}
