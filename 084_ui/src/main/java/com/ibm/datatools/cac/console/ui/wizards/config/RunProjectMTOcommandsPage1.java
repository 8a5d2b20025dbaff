/*
 * Shows the workspace path of a command file and lets the user pick either a new operator
 * connection or an existing named one from a sorted read-only combo, then splits the file into
 * commands on request. initializeViewer fills the combo and vOperConnections in the same sorted
 * order, so a combo selection index maps straight to an OperatorInfo in getOperatorInfo. The last
 * chosen label is restored from dialog settings before a default is picked, and saveWidgetValues
 * stores it again. getMTOCommands rereads the file on every call and replaces whatever
 * setMTOCommands stored.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.ui.nature.ConfigFile;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class RunProjectMTOcommandsPage1 extends WizardPageWithHelp {

		
	private Text fileNameText = null;
	private Vector vMTOCommands = null;
	/**
	 * Parallel to the combo items: element i is the OperatorInfo whose label is combo item i.
	 */
	private Vector vOperConnections = null;
	private ConfigFile configFile = null;
	private Combo connectionsList = null;
	private Button newConnectionButton = null;
	private Button existingConnectionButton = null;
	protected ControlDecorationHandler connectionHandler;
	

	/**
	 * Pieces of a combo label, giving the shape "name [address/port/user]".
	 */
	private static final String SERVER_LABEL_START = " ["; //$NON-NLS-1$
	private static final String SERVER_LABEL_DIV = "/"; //$NON-NLS-1$
	private static final String SERVER_LABEL_END = "]"; //$NON-NLS-1$

	
	public RunProjectMTOcommandsPage1(ConfigFile config) {
		super("RunConsoleMTOcommandsPage1", "run_mto_cmd_prjexp"); //$NON-NLS-1$
	
		setTitle(Messages.RunProjectMTOcommandsPage1_1);
		setDescription(Messages.RunProjectMTOcommandsPage1_2);
				
		this.configFile = config;
	}
	

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Label label;
		GridLayout layout;

		// set up the file table group
		Composite container = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 10;
		layout.marginHeight += 10;
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		label = new Label(container, SWT.NULL);
		label.setText(Messages.RunProjectMTOcommandsPage1_3);
		label.setLayoutData(new GridData());
		
		GridData gd;
		
		fileNameText = new Text(container, SWT.BORDER | SWT.SINGLE  | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		fileNameText.setLayoutData(gd);
		// Shows the workspace-relative path; getMTOCommands reads the file-system location
		// instead.
		fileNameText.setText(configFile.getResource().getFullPath().toString());
		
		
		Composite resourceContainer = new Composite(container, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		layout.marginHeight += 20;
		resourceContainer.setLayout(layout);
		gd = new GridData(GridData.FILL_HORIZONTAL );
		gd.horizontalSpan = 2;
		resourceContainer.setLayoutData(gd);
		
		newConnectionButton = new Button(resourceContainer, SWT.RADIO);
		newConnectionButton.setText(Messages.RunProjectMTOcommandsPage1_5); 
		newConnectionButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		newConnectionButton.setSelection(false);
		// The existing-connection button has no listener of its own, so the combo is enabled or
		// disabled only here, when this button's selection changes; revalidation keeps the
		// required-field decoration in step with that.
		newConnectionButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				connectionsList.setEnabled(!newConnectionButton.getSelection());
				connectionHandler.doValidation();
			}

			public void widgetSelected(SelectionEvent e) {
				connectionsList.setEnabled(!newConnectionButton.getSelection());
				connectionHandler.doValidation();
			}
		});
				
		existingConnectionButton = new Button(resourceContainer, SWT.RADIO);
		existingConnectionButton.setText(Messages.RunProjectMTOcommandsPage1_6); 
		existingConnectionButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		existingConnectionButton.setSelection(false);

		connectionsList =  new Combo(resourceContainer, SWT.BORDER | SWT.READ_ONLY
				| SWT.H_SCROLL | SWT.V_SCROLL);
		GridData memberSpec = new GridData();
		memberSpec.horizontalAlignment = GridData.FILL;
		memberSpec.grabExcessHorizontalSpace = true;
		memberSpec.verticalAlignment = GridData.FILL;
		memberSpec.heightHint = 60;
		connectionsList.setLayoutData(memberSpec);
		
		// Created before initializeViewer and before any selection event, since both radio
		// listeners and the combo listener call doValidation on it.
		connectionHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), 
				Messages.RunProjectMTOcommandsPageSelectExisting, connectionsList);
		connectionsList.addSelectionListener(new SelectionListener() {
					public void widgetDefaultSelected(SelectionEvent e) {
						connectionHandler.doValidation();
					}
		
					public void widgetSelected(SelectionEvent e) {
						connectionHandler.doValidation();
					}
				});

		// Must run after the combo and both radio buttons exist, because it sets their selection
		// and enabled state.
		initializeViewer();
		
		// All done...
		setControl(container);
	}

	
	/**
	 * Clearing the normal message leaves only the error visible on the page.
	 */
	protected void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
	}

	/**
	 * Joins the characters of all kept lines with no separator and cuts a command at each ';'. For
	 * the lines "A;B", "-- note" and "C" followed by "D;", the comment line is dropped and the
	 * result is "A", "B", "CD".
	 */
	public Vector getMTOCommands() {
		
		try {
			String sFileLocation = configFile.getResource().getLocation().toOSString();
			FileReader fRdr = new FileReader(sFileLocation); 
			BufferedReader rdr = new BufferedReader(fRdr);
			String oneRecLine = null;
			StringBuffer buf = new StringBuffer();
			vMTOCommands = new Vector();
			
			// skip comment lines; commands are separated by ';'
			do {
			   oneRecLine = rdr.readLine();
			   // Blank lines and lines starting with '-' or '*' are skipped; the test looks at the
			   // untrimmed first character, so an indented "  -- x" counts as command text.
			   if (oneRecLine != null && oneRecLine.trim().length() > 0 && oneRecLine.charAt(0) != '-' &&
			 		  (oneRecLine.length() < 2 || oneRecLine.charAt(1) != '-') && oneRecLine.charAt(0) != '*') {
				  for (int i = 0; i < oneRecLine.length(); i++) {
					  if (oneRecLine.charAt(i) !=  ';' ) {
						  buf.append(oneRecLine.charAt(i));
					  }
					  else{
						  // Each command is trimmed; two semicolons in a row add an empty string.
						  vMTOCommands.add(buf.toString().trim());
						  buf = new StringBuffer();
					  }
				  }
			   }
			}
		    while (oneRecLine != null);
		    
		    // Trailing text with no closing ';' still becomes the last command.
		    if (buf.toString().trim().length() > 0)
		    	vMTOCommands.add(buf.toString().trim());
		    	
			rdr.close();
			fRdr.close();
			fRdr = null;
			rdr = null;
		} catch (Exception ex) {
			// On a read or open failure, null is returned.
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			// Callers get null rather than a partial list when the file can't be opened or read.
			vMTOCommands = null;
		}	

		return vMTOCommands;
	}

	public void setMTOCommands(Vector commands) {
		  vMTOCommands = commands;
	}
	

    private void initializeViewer() {
    	
		vOperConnections = new Vector();
		// getWizard is null until the page has been added to a wizard, in which case the combo
		// stays empty and no radio button is set.
		RunProjectMTOcommandsWizard wizard = (RunProjectMTOcommandsWizard) getWizard();
		if (wizard != null) {
			OperatorInfo operatorInfo[] = wizard.getOperatorManager().getAllNamedOperatorInfo();
			int infoLength = operatorInfo.length;

			List operatorList = new ArrayList(infoLength);
			// Keyed by label, so two operators with the same label share one entry and the later
			// one wins for both combo rows.
			Hashtable hTable = new Hashtable();
			for (int index = 0; index < infoLength; index++) {
				String label = getLabel(operatorInfo[index]);
				operatorList.add(label);
				hTable.put(label,operatorInfo[index]); 
			}
			Collections.sort(operatorList);

			// The first connected operator is the default; the index tracks sorted order,
			// matching the combo items and vOperConnections.
			int firstConnected = 0;
			boolean connectedFound = false;
			for (int index = 0; index < infoLength; index++) {
				connectionsList.add((String) operatorList.get(index));
				vOperConnections.add(hTable.get((String) operatorList.get(index)));
				if (!connectedFound
						&& ((OperatorInfo)hTable.get((String) operatorList.get(index))).isConnected()) {
					firstConnected = index;
					connectedFound = true;
				}
			}

			// Selects the remembered label only if it is still in the combo; otherwise the
			// selection stays at -1.
			restoreWidgetValues();

			if (connectionsList.getItemCount() > 0) {
				// With nothing restored, the first connected operator in sorted order is chosen,
				// or item 0 when none is connected.
				if (connectionsList.getSelectionIndex() == -1) 
					connectionsList.select(firstConnected);
				newConnectionButton.setSelection(false);
				existingConnectionButton.setSelection(true);
			}
			else {
				// No named operators exist, so only the new-connection path is offered.
				existingConnectionButton.setSelection(false);
				connectionsList.setEnabled(false);
				newConnectionButton.setSelection(true);
				connectionsList.deselectAll();
			}
		}
	}
    
    /**
     * For name "SRV1", address "host", port 5000 and user " ADM " this gives "SRV1
     * [host/5000/ADM]"; only the user is trimmed.
     */
    private String getLabel(OperatorInfo server){
		return server.getName() + SERVER_LABEL_START + server.getAddress() + SERVER_LABEL_DIV + server.getPort()
			+ SERVER_LABEL_DIV + server.getUser().trim() + SERVER_LABEL_END;	
	}
	
	public OperatorInfo getOperatorInfo(){
		// Requires a combo selection; with index -1, Vector.get throws
		// ArrayIndexOutOfBoundsException.
		return (OperatorInfo) vOperConnections.get(connectionsList.getSelectionIndex());
	}
	
	public Button getExistingConnectionButton() {
		return existingConnectionButton;
	}

	/**
	 * Next stays enabled regardless of field validation; the wizard decides the following page.
	 */
	public boolean canFlipToNextPage()
	{
		return true;
	}




    /**
     * Stores the label text, not the index, so the choice is found again even when the sorted list
     * shifts; it is saved only while the existing-connection radio is selected.
     */
    protected void saveWidgetValues() {
        IDialogSettings settings = getDialogSettings();
        if (getExistingConnectionButton() != null && 
        		!getExistingConnectionButton().isDisposed() && 
        		getExistingConnectionButton().getSelection()) {
            int index = connectionsList.getSelectionIndex();        
        	settings.put("RunProjectMTOcommands.LAST_CONNECTION", connectionsList.getItem(index)); 
        } 	
    }

    
    protected void restoreWidgetValues() {
        IDialogSettings settings = getDialogSettings();
        // Same key that saveWidgetValues writes.
        String connection = settings.get("RunProjectMTOcommands.LAST_CONNECTION"); 
        if (connection != null){
        	for (int i=0; i < connectionsList.getItemCount(); i++){
            	String entry = connectionsList.getItem(i);
            	if (entry.equals(connection)) {
            		connectionsList.select(i);
            		return;
            	} 	
        	}  
        }

    }
	

}
