/*
 * Lists web services in a checkbox table with Select All and Deselect All buttons beside it, and
 * keeps page completion in step with the check marks. setServices may be called before the
 * controls exist; it then only stores the lists, and createControl applies them. Every change of
 * checks, by the user or by the buttons, goes through checkStateChanged. That method records the
 * checked services and resets completion from isPageComplete, which subclasses may override.
 */
package com.ibm.datatools.dsws.tooling.ui.wizards.shared;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A wizard page of web services to check (those an operation is added to, those undeployed or exported), with Select
 * All and Deselect All; complete once one is checked.
 */
public class WebServiceSelectionPage extends AbstractDSWSWizardPage implements ICheckStateListener {

	private CheckboxTableViewer servicesViewer;

	/**
	 * Kept so that lists given before createControl can be applied once the viewer exists.
	 */
	private List<WebServiceFolder> services = new ArrayList<WebServiceFolder>();

	/**
	 * The checked services as last recorded; this answers getSelectedWebServices once the table is
	 * gone.
	 */
	private List<WebServiceFolder> checked = new ArrayList<WebServiceFolder>();

	public WebServiceSelectionPage(AbstractDSWSWizard wizard, String pageName) {
		super(wizard, pageName);
	}

	public void createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout(2, false));
		servicesViewer = CheckboxTableViewer.newCheckList(control, SWT.BORDER);
		servicesViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		servicesViewer.setContentProvider(ArrayContentProvider.getInstance());
		servicesViewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return ((WebServiceFolder) element).getDisplayName();
			}
		});
		servicesViewer.addCheckStateListener(this);
		Composite buttons = new Composite(control, SWT.NONE);
		buttons.setLayout(new GridLayout(1, true));
		buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		createButton(buttons, DSWSToolingUIMessages.WebServiceSelection_SELECT_ALL, DSWSToolingUIMessages.WebServiceSelection_SELECT_ALL_TT, true);
		createButton(buttons, DSWSToolingUIMessages.WebServiceSelection_DESELECT_ALL, DSWSToolingUIMessages.WebServiceSelection_DESELECT_ALL_TT, false);
		// Called before setControl and setServices, so a subclass's controls exist when completion
		// is first computed.
		createExtraControls(control);
		setControl(control);
		setServices(services, checked);
	}

	/** Where a subclass adds its own controls under the list. */
	protected void createExtraControls(Composite control) {
	}

	private void createButton(Composite parent, String text, String toolTip, final boolean check) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setToolTipText(toolTip);
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				servicesViewer.setAllChecked(check);
				// setAllChecked does not notify check-state listeners, so the change is recorded
				// and completion recomputed here by hand.
				checkStateChanged(null);
			}
		});
	}

	/** The web services listed, those of them checked. */
	public void setServices(List<WebServiceFolder> services, List<WebServiceFolder> checked) {
		this.services = services;
		this.checked = checked;
		if (servicesViewer != null) {
			servicesViewer.setInput(services);
			servicesViewer.setCheckedElements(checked.toArray());
			// Setting the checks from code sends no check-state event, so completion is recomputed
			// here.
			checkStateChanged(null);
		}
	}

	/** The web services checked (as last checked, once the page's controls are gone). */
	public List<WebServiceFolder> getSelectedWebServices() {
		if (servicesViewer == null || servicesViewer.getControl().isDisposed()) {
			// A copy, so callers cannot change the stored list.
			return new ArrayList<WebServiceFolder>(checked);
		}
		List<WebServiceFolder> selected = new ArrayList<WebServiceFolder>();
		for (Object service : servicesViewer.getCheckedElements()) {
			selected.add((WebServiceFolder) service);
		}
		return selected;
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		// Where a subclass overrides isPageComplete, its version is the one used here, so the
		// export page's file checks also run on each change.
		checked = getSelectedWebServices();
		setPageComplete(isPageComplete());
	}

	public boolean isPageComplete() {
		return !getSelectedWebServices().isEmpty();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
