/*
 * Builds the first page of the monitor wizard: a disabled subsystem combo, the monitor name, a
 * read-only owner, a normal or exception type choice and a description. initValue fills the page
 * from the MonitorWizard. For an existing workload it copies and locks the name and type; for a
 * new one it uses the subsystem's SQLID as owner and the first unused "Monitor_N" name.
 * checkPageComplete runs on every name change and whenever the page is shown, setting the error
 * message and completion state. The type radio buttons write their choice straight into the
 * wizard's normal flag.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.ui.wcc.wizard.WorkloadPage;

import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The first page of MonitorWizard, it will collect the details of monitor.
 * 
 */
public class MonitorPage extends MonitorWizardPage {

	/**
	 * Monitor name text
	 */
	Text workloadNameText;
	/**
	 * Owner text
	 */
	Text ownerText;
	/**
	 * The comment text.
	 */
	Text commentText;
	/**
	 * The subsystem combo box
	 */
	private Combo combo;
	/**
	 * Normal monitor button
	 */
	private Button normal;
	/**
	 * Exception monitor button
	 */
	private Button exception;
	/**
	 * Subsystem viewer
	 */
	private ComboViewer subystemViewer;
	/**
	 * Default names are this prefix plus the smallest counter not yet in the wizard's workload
	 * list.
	 */
	public static final String DEFAULT_MONITOR_PREFIX = "Monitor_";

	/**
	 * The constructor of this class.
	 */
	protected MonitorPage() {
		super(OSCUIMessages.MONITOR_NAME_PAGE_TITLE, OSCUIMessages.MONITOR_NAME_PAGE_TITLE, ImageEntry
				.createImageDescriptor("monitor_wizard.gif"));
		this.setDescription(OSCUIMessages.MONITOR_NAME_PAGE_DESC);
	}

	/**
	 * Log entries from this page carry WorkloadPage's class name.
	 */
	private final static String CLASS_NAME = WorkloadPage.class.getName();

	/**
	 * Create the content part of this wizard page
	 * 
	 * @param parent
	 */
	@Override
	protected void createContentPart(Composite parent) {
		Composite settingComposite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL);
		data.widthHint = 640;
		settingComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		settingComposite.setLayout(layout);
		// topSection
		Composite composite = new Composite(settingComposite, SWT.NONE);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		// subsystem combo box
		new Label(composite, SWT.LEFT).setText(OSCUIMessages.MONITOR_NAME_PAGE_SUBSYSTEM_LABEL);
		subystemViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		subystemViewer.setLabelProvider(new SystemComboLabelProvider());
		subystemViewer.setContentProvider(new SystemComboContentProvider());
		combo = subystemViewer.getCombo();
		// The combo only shows the wizard's subsystem; the user cannot change it on this page.
		combo.setEnabled(false);
		data = new GridData();
		data.widthHint = 400;
		combo.setLayoutData(data);
		// a label for the name
		new Label(composite, SWT.LEFT).setText(OSCUIMessages.MONITOR_NAME_PAGE_MONITOR_NAME_LABEL);
		workloadNameText = new Text(composite, SWT.BORDER);
		workloadNameText.setToolTipText(OSCUIMessages.MONITOR_NAME_PAGE_MONITOR_NAME_LABEL_TOOLTIP);
		data = new GridData();
		data.widthHint = 200;
		workloadNameText.setLayoutData(data);
		// Each edit of the name re-runs checkPageComplete, so the error message and page
		// completion follow typing.
		workloadNameText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {
				checkPageComplete();
			}
		});
		// a label for the owner
		new Label(composite, SWT.LEFT).setText(OSCUIMessages.MONITOR_NAME_PAGE_OWNER_LABEL);
		ownerText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 200;
		ownerText.setLayoutData(data);
		GUIUtil.createSpacer(settingComposite);
		// monitor type
		GUIUtil.createLabel(settingComposite, OSCUIMessages.MONITOR_NAME_PAGE_TYPE_LABEL);
		Composite temp = new Composite(settingComposite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 0;
		temp.setLayout(layout);
		temp.setLayoutData(GUIUtil.createGrabHorizon());

		normal = new Button(temp, SWT.RADIO);
		normal.setText(OSCUIMessages.MONITOR_NAME_PAGE_NORMAL_MONITOR);
		normal.setToolTipText(OSCUIMessages.MONITOR_NAME_PAGE_NORMAL_MONITOR_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		normal.setLayoutData(data);
		exception = new Button(temp, SWT.RADIO);
		exception.setText(OSCUIMessages.MONITOR_NAME_PAGE_EXCEPTION_MONITOR);
		exception.setToolTipText(OSCUIMessages.MONITOR_NAME_PAGE_EXCEPTION_MONITOR_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		exception.setLayoutData(data);
		// Exception is preselected, matching the wizard.normal = false that initValue sets for a
		// new workload.
		exception.setSelection(true);
		// Both radios share one listener; it reads normal's current selection rather than the
		// event source, so whichever button fires, the wizard gets the final state.
		SelectionListener sl = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				MonitorWizard wizard = (MonitorWizard) getWizard();
				wizard.normal = normal.getSelection();
			}
		};
		normal.addSelectionListener(sl);
		exception.addSelectionListener(sl);
		GUIUtil.createSpacer(settingComposite);
		// comment label
		GUIUtil.createLabel(settingComposite, OSCUIMessages.MONITOR_NAME_PAGE_DESC_LABEL);
		// comment text
		commentText = new Text(settingComposite, SWT.MULTI | SWT.BORDER);
		commentText.setToolTipText(OSCUIMessages.MONITOR_NAME_PAGE_DESC_LABEL_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 100;
		commentText.setLayoutData(data);
		// Runs after every widget exists, because it writes into all of them.
		this.initValue();
	}

	/**
	 * Init the value of this page
	 */
	private void initValue() {
		MonitorWizard wizard = (MonitorWizard) this.getWizard();
		// Matching uses identity (==), so the combo selects only the same Subsystem instance the
		// wizard holds; if none matches, nothing is selected.
		Subsystem[] input = SubsystemAdaptor.getSubsystemList();
		subystemViewer.setInput(input);
		for (int i = 0; i < input.length; i++) {
			if (input[i] == wizard.subsystem) {
				combo.select(i);
				break;
			}
		}
		// An existing workload fixes the name and monitor type, so those controls are made
		// read-only or disabled.
		if (wizard.workload != null) {
			workloadNameText.setText(wizard.workload.getName());
			workloadNameText.setEditable(false);
			normal.setSelection(wizard.normal);
			exception.setSelection(!wizard.normal);
			normal.setEnabled(false);
			exception.setEnabled(false);
			commentText.setText(wizard.workload.getDescription());
			ownerText.setText(wizard.workload.getOwner().getName());
		} else {
			ownerText.setText(this.getSubsystem().getSQLID());
			List list = wizard.workloads;
			// first unused default name
			int index = 0;
			while (list.contains(DEFAULT_MONITOR_PREFIX + index)) {
				index++;
			}
			workloadNameText.setText(DEFAULT_MONITOR_PREFIX + index);
			wizard.normal = false;
		}
	}

	/**
	 * Check the validity of this page's input and set the correct error message if possible
	 */
	private void checkPageComplete() {
		MonitorWizard wizard = (MonitorWizard) this.getWizard();
		// With an existing workload the name cannot be edited, so the page is always complete.
		if (wizard.workload != null) {
			this.setErrorMessage(null);
			this.setPageComplete(true);
		} else {
			String name = workloadNameText.getText().trim();
			// An empty or all-blank name blocks the page without showing an error.
			if ("".equals(name)) {
				this.setErrorMessage(null);
				this.setPageComplete(false);
			} else if (checkInvalidateCharacter(name)) {
				this.setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_INVALIDATENAME);
				this.setPageComplete(false); 
			} else {
				List list = ((MonitorWizard) this.getWizard()).workloads;
				// The trimmed name is looked up in the wizard's workload list with contains; a
				// match shows message 99010311 with the name and blocks the page. If the message
				// cannot be loaded, the failure is logged when logging or tracing is on.
				if (list.contains(name)) {
					OSCMessage message = new OSCMessage("99010311", new String[] { name });
					String msg = "";
					try {
						msg = ResourceReader.getResource(message);
					} catch (ResourceReaderException ex) {
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
							GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "checkPageComplete",
									"Failed to load message for 99010311");
					}
					this.setErrorMessage(msg);
					this.setPageComplete(false);
				} else {
					this.setErrorMessage(null);
					this.setPageComplete(true);
				}
			}
		}
	}

	/**
	 * Check if the string contains invalidate characters. They are: 1) / 2) \ 3) : 4) * 5) ? 6) " 7) < 8) > 9) |
	 * 
	 * @param string
	 * @return
	 */
	private boolean checkInvalidateCharacter(String string) {
		// The characters of the string are checked directly, independent of any charset.
		char b[] = string.toCharArray();
		// Scans from the last character backward and stops at the first forbidden one: "a/b"
		// returns true, "abc" returns false, and an empty string returns false.
		int ind = b.length;
		while (ind-- > 0) {
			if (b[ind] == '/' || b[ind] == '\\' || b[ind] == ':' || b[ind] == '*' || b[ind] == '?' || b[ind] == '\"' || b[ind] == '>'
					|| b[ind] == '<' || b[ind] == '|')
				return true;
		}
		return false;
	}

	/**
	 * Each time the page is shown, the name field gets focus and the check runs again, so the page
	 * state reflects the current wizard data.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			workloadNameText.setFocus();
			checkPageComplete();
		}
	}
}
