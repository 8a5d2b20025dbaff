/*
 * Builds a wizard page where the user picks the task type for a mart (load or update) and, for
 * load, a lock mode. The chosen LoadOrUpdate value lives in the loadOrUpdate field. It starts from
 * the constructor argument, is replaced by the combo's selection listener, and is read back by
 * getFinishTask. The container's buttons follow that field: isPageComplete answers true only for
 * LOAD, and canFlipToNextPage only for UPDATE. createControl must run before getLockMode, and the
 * owning wizard must be a LoadOrUpdateWizard because the page casts it.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite;
import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite.LockModes;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.actions.LoadOrUpdateAction.LoadOrUpdate;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LoadOrUpdateWizardPageTaskDefinition extends WizardPage {
	
	private LoadMartLockModeComposite lockModeComposite;
	/**
	 * Current task type. It must be non-null when createControl runs, since the combo text and the
	 * load-only section's visibility are taken from it.
	 */
	private LoadOrUpdate loadOrUpdate;
	
	public LoadOrUpdateWizardPageTaskDefinition(String pageName, LoadOrUpdate loadOrUpdate) {
		super(pageName);
		
		this.loadOrUpdate = loadOrUpdate;
		// Sets the stored completeness flag, but the override of isPageComplete below decides the
		// state the container actually sees.
		setPageComplete(true);
	}
	
	/**
	 * create the GUI of this page
	 */
	public void createControl(Composite parent) {
		setTitle(DSEMessages.LoadOrUpdateWizardPageTaskDefinitionTaskDefinition);
		setMessage(DSEMessages.LoadOrUpdateWizardPageTaskDefinitionSpecifyType);
		setMessage(DSEMessages.LoadOrUpdateWizardPageTaskDefinition_SpecifyTaskType);
		
		// The page content sits in a scrolled composite, so a small dialog gets scroll bars
		// instead of clipping the widgets.
		final ScrolledComposite scrollable = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite p = new Composite(scrollable, 8388608);
		
		// Layout for wizard page
		FormData formData = new FormData();
        formData.top = new FormAttachment(0, 24);
        formData.left = new FormAttachment(0, 24);
        formData.right = new FormAttachment(100, -24);
        formData.bottom = new FormAttachment(100, -24);
        p.setLayoutData(formData);
		
		p.setLayout(new GridLayout());
		// Each section gets its own child composite, and the GridLayout of p stacks these
		// vertically.
		Combo taskTypeCombo = createTaskTypeComposite(new Composite(p, 8388608));
		taskTypeCombo.setToolTipText(DSEMessages.LoadOrUpdateWizardPageTaskDefinition_TaskTypeToolTip);
		createOnlyLoadComposite(new Composite(p, 8388608));
		
		final Text noteText = new Text(p, SWT.WRAP | SWT.READ_ONLY);
		noteText.setText(DSEMessages.LoadOrUpdateWizardPageTaskDefinitionNote);
		// The gray tint is skipped in high-contrast mode so the system high-contrast colors stay
		// in effect.
		if(!Display.getDefault().getHighContrast()) {
			noteText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
		}
		
		taskTypeCombo.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Combo combo = (Combo)e.getSource();
				// Any text other than the UPDATE label maps to LOAD, so after a selection the
				// field holds one of those two values.
				if(combo.getText().equals(LoadOrUpdate.UPDATE.getCheckBoxValue())) {
					loadOrUpdate = LoadOrUpdate.UPDATE;
				} else {
					loadOrUpdate = LoadOrUpdate.LOAD;
				}
				// refresh the container buttons after changing the task type
				getWizard().getContainer().updateButtons();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
        scrollable.setContent(p);
        // The minimum size is computed only after all children exist. The scrolled composite shows
        // scroll bars once it is shrunk below this size, while the expand flags let the content
        // grow to fill larger space.
        scrollable.setMinSize(p.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 
          p.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        scrollable.setExpandHorizontal(true);
        scrollable.setExpandVertical(true);
		setControl(scrollable);
	}
	
	/**
	 * determine the task type of the wizard
	 * 
	 * @return the LoadOrUpdate Type
	 */
	public LoadOrUpdate getFinishTask() {
		return loadOrUpdate;
	}
	
	/**
	 * returns true if the wizard can flip to next page
	 * 
	 * @return boolean
	 */
	public boolean canFlipToNextPage() {
		// True only for UPDATE, which lets the container enable Next; with LOAD the wizard stays
		// on this page.
		if(loadOrUpdate == LoadOrUpdate.UPDATE) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * returns true if the wizard can perform finish
	 */
	@Override
	public boolean isPageComplete() {
		// True only for LOAD, so Finish can be enabled from this page only for a load.
		if(loadOrUpdate == LoadOrUpdate.LOAD) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Create Composite for choose task type
	 * 
	 * @param parent composite
	 * @return the task type combo
	 */
	private Combo createTaskTypeComposite(Composite parent) {
		
		final Composite taskTypeComposite = parent;
		FormLayout taskTypeCompositeLayout = new FormLayout();
		taskTypeComposite.setLayout(taskTypeCompositeLayout);
		
		FormData formData;
		
		Label taskTypeLabel = new Label(taskTypeComposite, SWT.NONE);
		taskTypeLabel.setText(DSEMessages.LoadOrUpdateWizardPageTaskDefinitionTaskType);
		formData = new FormData();
		formData.left = new FormAttachment(0, 4);
		formData.top = new FormAttachment(0, 4);
		taskTypeLabel.setLayoutData(formData);
		
		Combo taskTypeCombo = new Combo(taskTypeComposite, SWT.BORDER | SWT.READ_ONLY);
		taskTypeCombo.setItems(new String[] { LoadOrUpdate.LOAD.getCheckBoxValue() });
		formData = new FormData();
		formData.left = new FormAttachment(taskTypeLabel, 4);
		// Centers the combo vertically on the label and places it 4 pixels to its right.
		formData.top = new FormAttachment(taskTypeLabel, 0, SWT.CENTER);
		taskTypeCombo.setLayoutData(formData);
		// Pre-selects the label of the current task type, so the initial combo value matches
		// loadOrUpdate.
		taskTypeCombo.setText(this.loadOrUpdate.getCheckBoxValue());
		
		return taskTypeCombo;
	}
	
	/**
	 * Create Composite with the disable mart label and the lock mode composite,
	 * visible if the load task type is chosen
	 * 
	 * @param parent composite
	 */
	private void createOnlyLoadComposite(Composite parent) {
		
		final Composite onlyLoadComposite = parent;
		onlyLoadComposite.setLayout(new GridLayout());
		GridData gridData = new GridData(SWT.LEFT, SWT.TOP, true, true);
		gridData.verticalIndent = 10;
		onlyLoadComposite.setLayoutData(gridData);
		// visible set dependent on the task type
		onlyLoadComposite.setVisible((this.loadOrUpdate == LoadOrUpdate.LOAD) ? true : false);
		
		// property ACTIVE of the mart; set the label text if true
		if(((LoadOrUpdateWizard)getWizard()).isMartActive()) {
			Label disableLabel = new Label(onlyLoadComposite, SWT.NONE);
			disableLabel.setText(DSEMessages.LoadOrUpdateWizardPageTaskDefinitionDisablebeforeload);
			if(!Display.getDefault().getHighContrast()) {
				disableLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
			}
		}
		
		// Stored in a field so getLockMode can read the user's choice after the page is built.
		lockModeComposite = new LoadMartLockModeComposite(onlyLoadComposite, SWT.NONE);
		lockModeComposite.setEnabled(true);
	}
	
	public LockModes getLockMode() {
		// Reads the selection from the composite created in createControl; before createControl
		// runs, the field is still null.
		return lockModeComposite.getLockMode();
	}
}
