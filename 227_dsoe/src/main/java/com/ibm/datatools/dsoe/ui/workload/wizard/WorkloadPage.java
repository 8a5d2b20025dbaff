/*
 * Builds the wizard page where the user names a new workload, sees its owner and enters a
 * description. initValue() runs after the widgets exist. It fills the owner from the current
 * database user, falling back to the subsystem SQL ID. It fills the name from the wizard's preset
 * name or a proposed next name. Each edit of the name, and each time the page is shown, runs
 * checkPageComplete(). That method passes the trimmed name and the wizard's existing names to the
 * static validateWorkloadName(). It then copies the returned message and completion flag onto the
 * page.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class WorkloadPage extends WorkloadWizardPage {

	private static final String CLASS_NAME = WorkloadPage.class
			.getName();

	public static final String HELP_ID = "wrkldwiz_wrkld";

	Text workloadNameText;

	Text ownerText;

	Text commentText;

	/**
	 * Constructor.
	 */
	protected WorkloadPage() {
		super(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_TITLE,
				OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_TITLE, ImageEntry
						.createImageDescriptor("connect_page.gif")); //$NON-NLS-1$
		setDescription(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESC);
	}

	/**
	 * @see WorkloadWizardPage#createFilterPart(Composite)
	 */
	protected void createFilterPart(Composite parent) {
		Composite settingComposite = new Composite(parent, SWT.NONE);
		GridData gd0 = new GridData(GridData.FILL_BOTH);
		settingComposite.setLayoutData(gd0);
		GridLayout gl = new GridLayout();
		gl.marginLeft = 20;
		settingComposite.setLayout(gl);

		Label l;

		// A label with no text; it only takes up the row above the name grid in the one-column
		// layout.
		l = new Label(settingComposite, SWT.LEFT);

		Composite namePage = new Composite(settingComposite, SWT.NONE);
		gl = new GridLayout();
		gl.verticalSpacing = 10;
		gl.numColumns = 2;
		namePage.setLayout(gl);

		l = new Label(namePage, SWT.LEFT);
		l.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME);
		workloadNameText = new Text(namePage, SWT.BORDER);
		workloadNameText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP1);

		gd0 = new GridData();
		gd0.widthHint = 200;
		gd0.horizontalAlignment = GridData.FILL;
		workloadNameText.setLayoutData(gd0);
		workloadNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				checkPageComplete();
			}
		});
		l = new Label(namePage, SWT.LEFT);
		l.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_OWNER);
		
		ownerText = new Text(namePage, SWT.READ_ONLY | SWT.BORDER);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.FILL;
		ownerText.setLayoutData(gd0);
		
		// Another label with no text, spanning two rows, leaves a gap between the name grid and
		// the description label.
		l = new Label(settingComposite, SWT.LEFT);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.FILL;
		gd0.verticalSpan = 2;
		gd0.verticalAlignment = GridData.FILL;
		l.setLayoutData(gd0);
		l = new Label(settingComposite, SWT.LEFT);
		l.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION);
		gd0 = new GridData();
		gd0.horizontalAlignment = GridData.FILL;
		l.setLayoutData(gd0);
		commentText = new Text(settingComposite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL
				| SWT.BORDER);
		commentText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION_TOOLTIP1);

		gd0 = new GridData(GridData.FILL_HORIZONTAL);
		gd0.heightHint = 100;
		commentText.setLayoutData(gd0);
		// Limits the description to 999 characters.
		commentText.setTextLimit(999);
		
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID); //$NON-NLS-1$
		// Must run last because it writes into ownerText and workloadNameText. Setting the name
		// fires the modify listener added above, so the page is validated at once.
		initValue();
	}

	
	private void initValue() {
		User curUser = null;
		try {
			// A DataAccessException is only traced; curUser stays null and the owner falls back to
			// the SQL ID.
			curUser = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(this.getSubsystem().getConnection());
		} catch (DataAccessException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "initValue", "failed to get current user.");
		}
		String uid = getSubsystem().getSQLID();
		if (curUser!=null)
			uid = curUser.getName();
		ownerText.setText(uid);
		WorkloadWizard wz = (WorkloadWizard)getWizard();
		// use the workload name given to the wizard, otherwise propose the next free name
		if (wz.workloadName!=null)	
			workloadNameText.setText(wz.workloadName);
		else {
			List workloads = wz.workloads;
			String wname =  GUIUtil.getNextWorkloadName(workloads);
			workloadNameText.setText(wname);
		}
	}
	
	private void checkPageComplete() {
		String workloadName = workloadNameText.getText().trim();
		// The name is trimmed here because validateWorkloadName does not trim its input.
		ValidateResult vr = WorkloadPage.validateWorkloadName(workloadName,((WorkloadWizard)getWizard()).workloads);
		setErrorMessage(vr.msg);
		setPageComplete(vr.complete);
	}
	/**
	 * Checks run in a fixed order and stop at the first failure: empty, longer than 128
	 * characters, invalid characters, then an exact, case-sensitive match against the existing
	 * names. An empty name is incomplete but shows no error, so a blank field isn't flagged. For
	 * example, a 129-character name gets the long-name message before its characters are checked.
	 */
	public static ValidateResult validateWorkloadName(String workloadName,List<String> workloadNames){
		
		ValidateResult vr = new ValidateResult();
		
		if ("".equals(workloadName)) {//$NON-NLS-1$
			vr.msg = null;
			vr.complete = false;
			return vr;
		}else if (workloadName.length() > 128) {
			vr.msg = OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_LONGNAME;
			vr.complete = false;
			return vr;
		}else if (GUIUtil.checkInvalidateCharacter(workloadName)) {
			vr.msg = OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_INVALIDATENAME;
			vr.complete = false;
			return vr;
		}else if (workloadNames.contains(workloadName)) {
			// The message resource is formatted with the clashing name as its only argument.
			OSCMessage message = new OSCMessage("99010301",
					new String[] { workloadName });
			try {
				// If the message can't be read, msg stays null, so the page stays incomplete with
				// no error text.
				vr.msg = ResourceReader.getResource(message);
			} catch (ResourceReaderException ex) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "validateWorkloadName",
							"Failed to load message for 99010301");
			}
			
			vr.complete = false;
			return vr;
		} 
		vr.msg = null;
		vr.complete = true;
		return vr;
		
	}
	
	/**
	 * Result holder: msg is the error to show or null, and complete is the value handed to
	 * setPageComplete.
	 */
	public static class ValidateResult {
		public String msg = null;
		public boolean complete = false;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Focus and validation are redone on every show, so the error message and completion state
		// match the current name.
		if (visible){
			workloadNameText.setFocus();
			checkPageComplete();
		}
	}
}
