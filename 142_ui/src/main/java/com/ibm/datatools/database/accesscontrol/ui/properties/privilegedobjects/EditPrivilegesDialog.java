/*
 * Shows a privileges form for one table, with a title built from the OBJECT_TYPE and OBJECT_NAME
 * constants rather than from the constructor arguments. createDialogArea lays everything out on a
 * grid of five equal-width columns, and each row adds exactly five cells so that the next row
 * starts at the first column. The rows are the grantee row, the group and user radio row, a header
 * row from createCheckboxAreaHeader, and eight rows from addPrivilegeRow, ALTER through UPDATE.
 * The button bar adds OK, Apply and Close.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class EditPrivilegesDialog extends Dialog {
	private static final String EDIT_PRIVILEGES_ON = "Edit Privileges on ";
        
        // Test data
        static final String OBJECT_TYPE = "Table";
        static final String OBJECT_NAME = "TESTUSER.EMPLOYEE";
        
        /**
         * Only the shell is passed to the superclass; the event is not kept.
         */
        public EditPrivilegesDialog(Shell parent, SelectionEvent event) {
		super(parent);
	}
        
        protected Control createDialogArea(Composite parent) {
            // With the constants, the title reads Edit Privileges on Table TESTUSER.EMPLOYEE.
            getShell().setText(EDIT_PRIVILEGES_ON + OBJECT_TYPE + " " + OBJECT_NAME);
          
  
            
            Composite parentComposite = new Composite(parent, SWT.NONE);
            // The true argument makes all five columns equal in width, and the width hint of 450
            // sets the preferred width of the area.
            GridLayout gridLayout = new GridLayout(5, true);
            GridData data = new GridData(GridData.FILL_BOTH);
            data.widthHint = 450;
            parentComposite.setLayoutData(data);
            parentComposite.setLayout(gridLayout);
            
            // First Row - Grantee
            
            Label granteeLabel = new Label(parentComposite, SWT.NONE);
            granteeLabel.setText("Grantee: ");
            
            Combo granteeCombo = new Combo(parentComposite, SWT.DROP_DOWN);
            GridData granteeComboGD = new GridData(GridData.FILL_HORIZONTAL);
            // The combo spans the remaining four columns, so the label and the combo together fill
            // one row.
            granteeComboGD.horizontalSpan = 4;
            granteeCombo.setLayoutData(granteeComboGD);
            
            // Second Row - Group/User...
            
            Label groupOrUserLabel = new Label(parentComposite, SWT.NONE);
            
            // An unlabeled leading cell, two radios and two empty labels make five cells, which
            // keeps the later rows aligned.
            Button groupRadio = new Button(parentComposite, SWT.RADIO);
            groupRadio.setText("Group");
            
            Button userRadio = new Button(parentComposite, SWT.RADIO);
            userRadio.setText("User");
            
            Label emptyLabel1 = new Label(parentComposite, SWT.NONE);
            Label emptyLabel2 = new Label(parentComposite, SWT.NONE);
            
            // Third Row - Privilege | Grant | Grantor
            
            createCheckboxAreaHeader(parentComposite);
            
            // Fourth Row ...
            
            addPrivilegeRow(parentComposite, "ALTER");
            
            // Fifth Row
            
            addPrivilegeRow(parentComposite, "CONTROL");
            
            // Sixth Row
            
            addPrivilegeRow(parentComposite, "DELETE");
            
            // Seventh Row
            
            addPrivilegeRow(parentComposite, "INDEX");
            
            // Eighth Row
            
            addPrivilegeRow(parentComposite, "INSERT");
            
            // Ninth Row
           
            addPrivilegeRow(parentComposite, "REFERENCES");
            
            // Tenth Row
            
            addPrivilegeRow(parentComposite, "SELECT");
            
            // Eleventh Row
            
            addPrivilegeRow(parentComposite, "UPDATE");
           
            
            return parentComposite;
        }
        
        /**
         * Fills one row: an empty first cell, three centered headings over the privilege, grant
         * and grantor columns, and an empty fifth cell.
         */
        private void createCheckboxAreaHeader(Composite parentComposite) {
            Label emptyLabel = new Label(parentComposite, SWT.NONE);
            
            Label privLabel = new Label(parentComposite, SWT.NONE);
            privLabel.setText("Privilege:");
            GridData privLabelGD = new GridData();
            privLabelGD.horizontalAlignment = GridData.CENTER;
            privLabel.setLayoutData(privLabelGD);
            
            Label grantLabel = new Label(parentComposite, SWT.NONE);
            grantLabel.setText("Grant:");
            GridData grantLabelGD = new GridData();
            grantLabelGD.horizontalAlignment = GridData.CENTER;
            grantLabel.setLayoutData(grantLabelGD);
            
            Label grantorLabel = new Label(parentComposite, SWT.NONE);
            grantorLabel.setText("Grantor:");
            GridData grantorLabelGD = new GridData();
            grantorLabelGD.horizontalAlignment = GridData.CENTER;
            grantorLabel.setLayoutData(grantorLabelGD);
            
            Label emptyLabel2 = new Label(parentComposite, SWT.NONE);
        }
        
        /**
         * Adds one privilege row of five cells: an empty label, the privilege name aligned left,
         * two centered check boxes under the Grant and Grantor headings, and an empty trailing
         * label. Adding or dropping a cell would shift every later row by one column.
         */
        private void addPrivilegeRow(Composite parentComposite, String privilegeName) {
            Label pLabel = new Label(parentComposite, SWT.NONE);
            
            Label p1Label = new Label(parentComposite, SWT.NONE);
            p1Label.setText(privilegeName);
            GridData p1LabelGD = new GridData();
            p1LabelGD.horizontalAlignment = GridData.BEGINNING;
            p1Label.setLayoutData(p1LabelGD);
            
            Button p1Button = new Button(parentComposite, SWT.CHECK);
            GridData p1ButtonGD = new GridData();
            p1ButtonGD.horizontalAlignment = GridData.CENTER;
            p1Button.setLayoutData(p1ButtonGD);
            
            Button p1GrantorButton = new Button(parentComposite, SWT.CHECK);
            GridData p1GrantorButtonGD = new GridData();
            p1GrantorButtonGD.horizontalAlignment = GridData.CENTER;
            p1GrantorButton.setLayoutData(p1GrantorButtonGD);
            
            Label emptyLabelE = new Label(parentComposite, SWT.NONE);
        }
        
        /**
         * OK and Close use IDialogConstants.OK_ID and CANCEL_ID, so Dialog's default buttonPressed
         * treats them as OK and Cancel. Apply is the default button.
         */
        protected void createButtonsForButtonBar(Composite parent) {
            createButton(parent, IDialogConstants.OK_ID, "OK", false);
            // Dialog's default buttonPressed acts only on OK_ID and CANCEL_ID, so the id 5001 gets
            // no built-in action there.
            createButton(parent, 5001, "Apply", true);
            createButton(parent, IDialogConstants.CANCEL_ID, "Close", false);
          }
}
