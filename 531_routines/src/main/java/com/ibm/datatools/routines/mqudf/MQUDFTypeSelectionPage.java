/*
 * Lets the user pick which kind of MQ UDF to create: receive, read, or both. isRead and isReceive
 * map the three radio buttons onto two flags, treating both as setting each flag. getSummaryData
 * turns those flags into summary rows.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.mqudf.table.SummaryTableElement;

import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class MQUDFTypeSelectionPage extends WizardPage {

	protected Button receiveRB;
	protected Button readRB;
	protected Button bothRB;
	
	
	public MQUDFTypeSelectionPage(String name) {
		super(name);
		
		setTitle(RoutinesMessages.MQ_SELECTION_PAGE_TITLE);
		setDescription(RoutinesMessages.MQ_SELECTION_PAGE_DESC);
	}

	
	
	/**
	 * Creates the controls of this page
	 */
	public void createControl(Composite parent) {
		
		// Create composite for the page
		Composite page = CompositeLayout.createComposite(parent, SWT.NULL, 3);
		
		// set the infopop
		PlatformUI.getWorkbench().getHelpSystem().setHelp(page, "com.ibm.datatools.routines.infopop.mqcreatewiz_udftype"); //$NON-NLS-1$
		

		// Set the layout for this composite
		page.setLayout(new CompositeLayout(1, 7));
		// The layout given to the composite at creation is replaced here with a one-column
		// CompositeLayout.
		page.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Label instrLabel = new Label(page, SWT.WRAP | SWT.LEFT);
		instrLabel.setText(RoutinesMessages.MQ_SELECTION_PAGE_INSTR);
		
		// Receive is preselected, so the page is complete as soon as it is built. The three
		// sibling radio buttons keep one choice selected at a time.
		receiveRB = new Button(page, SWT.RADIO);
		receiveRB.setText(RoutinesMessages.MQ_SELECTION_PAGE_RECEIVE_MSG);
		receiveRB.setSelection(true);
		
		readRB = new Button(page, SWT.RADIO);
		readRB.setText(RoutinesMessages.MQ_SELECTION_PAGE_READ_MSG);
		
		bothRB = new Button(page, SWT.RADIO);
		bothRB.setText(RoutinesMessages.MQ_SELECTION_PAGE_BOTH_MSG);
		
		
		setPageComplete(true);
		setErrorMessage(null);
		setControl(page);
	}
	

	/**
	 * True for read or both. With both selected, isRead and isReceive are each true.
	 */
	protected boolean isRead() {
		
		if(readRB.getSelection() || bothRB.getSelection())
			return true;
		
		return false;
	}
	
	
	protected boolean isReceive() {
		
		if(receiveRB.getSelection() || bothRB.getSelection())
			return true;
		
		return false;
	}
	
	
	
	/**
	 * One row per enabled kind. For example, choosing both yields two rows, receive first and then
	 * read.
	 */
	protected Vector getSummaryData() {
		
		Vector data = new Vector();	
		if (isReceive())
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SELECTION_PAGE_RECEIVE_MSG, RoutinesMessages.MQ_UDF_SELECTED));
		if (isRead())
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SELECTION_PAGE_READ_MSG, RoutinesMessages.MQ_UDF_SELECTED));
		
		return data;		
	}
	
}
