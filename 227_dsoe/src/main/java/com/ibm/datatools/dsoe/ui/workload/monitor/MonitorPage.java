/*
 * Builds the first page of the monitor wizard: a disabled subsystem picker, a monitor name field,
 * a read-only owner field, a choice between normal and exception monitoring, and a description
 * box. createContentPart lays out the widgets and then calls initValue, which fills them from the
 * shared MonitorWizard. An existing workload is shown read-only, while a new one gets the
 * subsystem's SQLID as owner and a free default name. Name edits and page display both run
 * checkPageComplete, which sets the page's error message and completion flag, and the radio
 * buttons write the chosen type back to the wizard's normal field.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;

import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Monitor page
 */
public class MonitorPage extends MonitorWizardPage {

	/**
	 * Passed to the exception log call in checkPageComplete to identify the source class.
	 */
	private static final String CLASS_NAME = MonitorPage.class.getName();

	Text workloadNameText;

	Text ownerText;

	Text commentText;

	private Combo combo;

	private Button normal;
	
	private Button exception;
	
	private ComboViewer subystemViewer;

	/**
	 * Prefix of the generated default name; initValue appends the first counter value not already
	 * taken.
	 */
	public static final String DEFAULT_MONITOR_PREFIX = "Monitor_"; 
	
	protected MonitorPage() {
		super(OSCUIMessages.MONITOR_NAME_PAGE_TITLE,
				OSCUIMessages.MONITOR_NAME_PAGE_TITLE,
				ImageEntry.createImageDescriptor("monitor_wizard.gif"));
		this.setDescription(OSCUIMessages.MONITOR_NAME_PAGE_DESC);
	}

	/**
	 * @param parent
	 */
	protected void createContentPart(Composite parent) {
		Composite settingComposite = null;
		ScrolledComposite scrolledComposite = null;
		// In high-contrast mode the content goes inside a scrollable composite; otherwise
		// scrolledComposite stays null, which the sizing step at the end of this method checks.
		if (Display.getCurrent().getHighContrast()) {
			scrolledComposite = new ScrolledComposite(parent,
					SWT.H_SCROLL | SWT.V_SCROLL);
			scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());

			settingComposite = new Composite(scrolledComposite, SWT.NONE);
			scrolledComposite.setContent(settingComposite);
		} else {
			settingComposite = new Composite(parent, SWT.NONE);
		}

		settingComposite.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = new GridLayout();
		settingComposite.setLayout(layout);

		Composite composite = new Composite(settingComposite, SWT.NONE);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.MONITOR_NAME_PAGE_SUBSYSTEM_LABEL);
		
		subystemViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
		subystemViewer.setLabelProvider(new SystemComboLabelProvider());
		subystemViewer.setContentProvider(new SystemComboContentProvider());
		
		// The combo only displays the subsystem chosen by initValue; it is disabled, so the
		// subsystem cannot be changed on this page.
		combo = subystemViewer.getCombo();
		combo.setEnabled(false);
		
		GridData data = new GridData();
		data.widthHint = 400;
		combo.setLayoutData(data);
		
		
		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.MONITOR_NAME_PAGE_MONITOR_NAME_LABEL);
		workloadNameText = new Text(composite, SWT.BORDER);
		workloadNameText
				.setToolTipText(OSCUIMessages.MONITOR_NAME_PAGE_MONITOR_NAME_LABEL_TOOLTIP);
		data = new GridData();
		data.widthHint = 200;
		workloadNameText.setLayoutData(data);
		// Each edit revalidates the name, so the error message and completion state follow the
		// text as it is typed.
		workloadNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				checkPageComplete();
			}
		});

		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.MONITOR_NAME_PAGE_OWNER_LABEL);
		// Read-only because initValue fills it, either from the workload's owner or from the
		// subsystem's SQLID.
		ownerText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 200;
		ownerText.setLayoutData(data);

		GUIUtil.createSpacer(settingComposite);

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
		data.horizontalAlignment = GridData.BEGINNING;
		normal.setLayoutData(data);
		
		exception = new Button(temp, SWT.RADIO);
		exception.setText(OSCUIMessages.MONITOR_NAME_PAGE_EXCEPTION_MONITOR);
		exception.setToolTipText(OSCUIMessages.MONITOR_NAME_PAGE_EXCEPTION_MONITOR_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		exception.setLayoutData(data);
		
		// Exception monitoring is the default choice, matching the false that initValue stores in
		// wizard.normal for a new workload.
		exception.setSelection(true);
		
		// Shared by both radio buttons: whichever one fires, the handler reads the normal button's
		// state, so wizard.normal is true only when Normal is selected.
		SelectionListener sl = new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				MonitorWizard wizard = (MonitorWizard)getWizard();
				wizard.normal = normal.getSelection();
			}
		};
		normal.addSelectionListener(sl);
		exception.addSelectionListener(sl);
		
		GUIUtil.createSpacer(settingComposite);
		
		GUIUtil.createLabel(settingComposite, OSCUIMessages.MONITOR_NAME_PAGE_DESC_LABEL);

		commentText = new Text(settingComposite, SWT.MULTI | SWT.BORDER);
		commentText.setToolTipText(OSCUIMessages.MONITOR_NAME_PAGE_DESC_LABEL_TOOLTIP);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 100;
		commentText.setLayoutData(data);

		// The preferred size (-1 is SWT.DEFAULT in both directions) is applied explicitly because
		// a ScrolledComposite does not lay out its content; the same size becomes the scroll
		// minimum below, so scrollbars appear when the page is smaller.
		Point size = settingComposite.computeSize(-1, -1);
		settingComposite.setSize(size);
		settingComposite.layout();

		if (scrolledComposite != null) {
			scrolledComposite.setMinSize(size);
			scrolledComposite.setExpandVertical(true);
		}
		
		// Values are filled only after every widget exists, since initValue writes into the combo,
		// the texts and the radio buttons.
		initValue();
	}

	private void initValue() {
		MonitorWizard wizard = (MonitorWizard)this.getWizard();
		Subsystem[] input = SubsystemAdaptor.getSubsystemList();
		
		subystemViewer.setInput(input);
		
		for (int i = 0; i < input.length; i++) {
			// Matched by identity, not equals, so the wizard's subsystem must be the same object
			// that SubsystemAdaptor.getSubsystemList returns; with no match nothing is selected.
			if (input[i] == wizard.subsystem) {
				combo.select(i);
				break;
			}
		}

		// Editing an existing workload: its name, type and owner are shown but cannot be changed,
		// while the description stays editable.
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
			// A new monitor is owned by the SQLID of the page's subsystem.
			ownerText.setText(getSubsystem().getSQLID());
			// pick the first default name not used by an existing workload
			int index = 0;
			List list = wizard.workloads;
			// For example, if workloads holds Monitor_0 and Monitor_1, the loop stops at index 2
			// and proposes Monitor_2.
			while (list.contains(DEFAULT_MONITOR_PREFIX + index)) {
				index++;
			}
			workloadNameText.setText(DEFAULT_MONITOR_PREFIX + index);
			// Keeps the wizard in step with the Exception radio button selected by default.
			wizard.normal = false;
		}
	}

	private void checkPageComplete() {
		MonitorWizard wizard = (MonitorWizard) getWizard();
		// An existing workload's name is fixed, so the page is always complete.
		if (wizard.workload != null) {
			setErrorMessage(null);
			setPageComplete(true);
			return;
		} else {
			String name = workloadNameText.getText().trim();
			// An empty name blocks completion without showing an error, so a blank field is not
			// flagged as a mistake.
			if ("".equals(name)) {
				setErrorMessage(null);
				setPageComplete(false);
				return;
			}
			if (this.checkInvalidateCharacter(name)) {
				setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_INVALIDATENAME);
				setPageComplete(false);
				return;
			}

			List list = ((MonitorWizard) getWizard()).workloads;
			// A name already used by one of the wizard's workloads is rejected with a resource
			// message that takes the name as its argument; if the message cannot be loaded, the
			// exception is logged and the error message is the empty string.
			if (list.contains(name)) {
				OSCMessage message = new OSCMessage("99010311", new String[] { name });
				String msg = "";
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException ex) {
					 if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()){
						 GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "checkPageComplete", "Failed to load message for 99010311");
					 }
				}
				setErrorMessage(msg);
				setPageComplete(false);
				return;
			}
			setErrorMessage(null);
			setPageComplete(true);
		}
	}

	/**
	 * Checks whether the text contains a character that is not allowed in a name.
	 * 
	 * @param text
	 * @return true if an invalid character is found
	 */
	private boolean checkInvalidateCharacter(String text) {
		// The characters of the string are checked directly, independent of any charset.
		char[] b = text.toCharArray();
		int size = b.length;
		// The characters are scanned from last to first. Order does not matter because any hit
		// returns true.
		while (size-- > 0) {
			switch (b[size]) {
			case '/':
			case '\\':
			case ':':
			case '*':
			case '?':
			case '\"':
			case '>':
			case '<':
			case '|':
				return true;
			}
		}
		return false;
	}

	/**
	 * Each time the page is shown, the name field gets focus and the page is revalidated, so the
	 * completion state reflects the current wizard values.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			workloadNameText.setFocus();
			checkPageComplete();
		}
	}
}
