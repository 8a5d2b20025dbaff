/*
 * Collects a new workload's name and description and shows its owner, checking that the name can
 * be used. createFilterPart lays out the widgets and then calls initValue, which fills the owner
 * from the subsystem's SQLID and the name from the wizard's workloadName or a generated default.
 * Every edit of the name, and every time the page is shown, runs checkPageComplete. It blocks the
 * page for an empty name, a name with a reserved character, or a name already in the wizard's
 * workloads list, and sets the matching error message.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class WorkloadPage extends WorkloadWizardPage {
	private static final String CLASS_NAME = WorkloadPage.class.getName();
	Text workloadNameText;
	Text ownerText;
	Text commentText;
	public static final String DEFAULT_WORKLOAD_PREFIX = "Workload_";

	protected WorkloadPage() {
		super(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_TITLE,
				OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_TITLE, ImageEntry
						.createImageDescriptor("connect_page.gif"));
		this.setDescription(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESC);
	}

	protected void createFilterPart(Composite parent) {
		Composite body = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL);
		body.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginLeft = 20;
		body.setLayout(gridLayout);

		// An empty label in the one-column body serves as a spacer above the name and owner grid.
		Label label = new Label(body, SWT.LEFT);

		// name and owner fields share a two-column grid inside the outer body
		Composite composite = new Composite(body, SWT.NONE);
		gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 10;
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);
		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME);
		workloadNameText = new Text(composite, SWT.BORDER);
		workloadNameText
				.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP1);
		gridData = new GridData();
		gridData.widthHint = 200;
		gridData.horizontalAlignment = GridData.FILL;
		workloadNameText.setLayoutData(gridData);
		// Validation runs on every change, including the setText calls made later by initValue.
		workloadNameText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent arg0) {
				checkPageComplete();
			}

		});

		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_OWNER);
		ownerText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		ownerText.setLayoutData(gridData);

		// Another empty label, spanning two rows, serves as vertical padding before the
		// description.
		label = new Label(body, SWT.LEFT);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;
		label.setLayoutData(gridData);
		label = new Label(body, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION);
		// The description label has its own GridData and fills the width.
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gridData);
		commentText = new Text(body, SWT.MULTI | SWT.BORDER);
		commentText
				.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION_TOOLTIP1);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.heightHint = 100;
		commentText.setLayoutData(gridData);
		// initValue has to come after the widgets are built, because it writes into ownerText and
		// workloadNameText.
		this.initValue();
	}

	private void initValue() {
		ownerText.setText(this.getSubsystem().getSQLID());
		WorkloadWizard wizard = (WorkloadWizard) this.getWizard();
		if (wizard.workloadName != null) {
			this.workloadNameText.setText(wizard.workloadName);
		} else {
			List wl = wizard.workloads;
			//initialize with DEFAULT_WORKLOAD_PREFIX+i, until there is no duplicate
			int i = 0;
			while (wl.contains(DEFAULT_WORKLOAD_PREFIX + i))
				i++;

			this.workloadNameText.setText(DEFAULT_WORKLOAD_PREFIX + i);
		}
	}

	private void checkPageComplete() {
		String wName = this.workloadNameText.getText().trim();
		// An empty name blocks the page but shows no error, so a cleared field is not flagged as a
		// mistake.
		if ("".equals(wName)) {
			this.setErrorMessage(null);
			this.setPageComplete(false);
		} else if (checkInvalidateCharacter(wName)) {
			this.setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_INVALIDATENAME);
			this.setPageComplete(false);
		} else {
			List wl = ((WorkloadWizard) this.getWizard()).workloads;
			// The duplicate test is an exact, case-sensitive List.contains on the trimmed name.
			if (wl.contains(wName)) {
				OSCMessage oscMsg = new OSCMessage("99010301", 
						                         new String[] { wName });
				String message = "";
				try {					
					message = ResourceReader.getResource(oscMsg);
				} catch (ResourceReaderException exception) {			
					// If the message cannot be loaded, the error text stays "" but the page is
					// still marked incomplete.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(exception, CLASS_NAME, "checkPageComplete",
								"Failed to load message for 99010301");
					}
				}	
				this.setErrorMessage(message);
				this.setPageComplete(false);
			} else {
				this.setErrorMessage(null);
				this.setPageComplete(true);
			}
		}
	}

	private boolean checkInvalidateCharacter(String newname) {
		// Scans the characters of the name, independent of any charset.
		char[] bs = newname.toCharArray();
		int iLen = bs.length;
		// Walks from the last character backwards and stops at the first reserved one. For
		// example, "a/b" returns true at '/', while "abc" falls through and returns false.
		while (iLen-- > 0) {
			switch (bs[iLen]) {
			case '\\':
			case '/':
			case ':':
			case '*':
			case '?':
			case '<':
			case '"':
			case '>':
			case '|':
				return true;
			default:
				break;
			}
		}

		return false;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			this.workloadNameText.setFocus();
			// Validation runs again on each display, so the page state matches the field even when
			// it was filled before any edit took place.
			this.checkPageComplete();
		}
	}

}
