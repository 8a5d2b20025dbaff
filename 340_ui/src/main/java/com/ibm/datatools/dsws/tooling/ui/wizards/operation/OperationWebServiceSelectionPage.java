package com.ibm.datatools.dsws.tooling.ui.wizards.operation;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizardPage;
import com.ibm.datatools.project.dev.DevPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IProject;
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
 * The operation wizard's page of the web services of the project that get the operation: those under the project's
 * Web Services folder, checked in a list (Select All, Deselect All); complete once one is checked.
 */
public class OperationWebServiceSelectionPage extends AbstractDSWSWizardPage implements ICheckStateListener {

	private CheckboxTableViewer servicesViewer;

	public OperationWebServiceSelectionPage(OperationWizard wizard, String pageName) {
		super(wizard, pageName);
		setTitle(DSWSToolingUIMessages.AddWebServiceOperationSelectionPage_Title);
		setDescription(DSWSToolingUIMessages.AddWebServiceOperationSelectionPage_Description);
	}

	public OperationWizard getWizard() {
		return (OperationWizard) super.getWizard();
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
		setControl(control);
		setPageComplete(false);
	}

	private void createButton(Composite parent, String text, String toolTip, final boolean checked) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setToolTipText(toolTip);
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				servicesViewer.setAllChecked(checked);
				checkStateChanged(null);
			}
		});
	}

	/** Lists the web services of the wizard's project each time the page is shown (the project may have changed). */
	public void setVisible(boolean visible) {
		if (visible) {
			List<WebServiceFolder> checked = getSelectedWebServices();
			WebServicesFolder folder = findWebServicesFolder(getWizard().getWizardState().getIProject());
			List<WebServiceFolder> services = folder == null ? new ArrayList<WebServiceFolder>() : folder.getChildren();
			servicesViewer.setInput(services);
			servicesViewer.setCheckedElements(services.size() == 1 ? services.toArray() : checked.toArray());
			checkStateChanged(null);
		}
		super.setVisible(visible);
	}

	/**
	 * The Web Services folder of the project: the one the wizard was started from, else the one the Data Project
	 * Explorer shows for the project; null when there is none.
	 */
	private WebServicesFolder findWebServicesFolder(IProject project) {
		Object[] selected = getWizard().getWizardState().getSelectedObjects();
		if (selected != null && selected.length > 0 && selected[0] instanceof WebServicesFolder) {
			return (WebServicesFolder) selected[0];
		}
		for (Object folders : DevPlugin.getDefault().getVisibleFolders().values()) {
			for (Object folder : (Collection<?>) folders) {
				if (folder instanceof WebServicesFolder && ((WebServicesFolder) folder).getIProject().equals(project)) {
					return (WebServicesFolder) folder;
				}
			}
		}
		return null;
	}

	/** The web services checked. */
	public List<WebServiceFolder> getSelectedWebServices() {
		List<WebServiceFolder> services = new ArrayList<WebServiceFolder>();
		if (servicesViewer != null) {
			for (Object service : servicesViewer.getCheckedElements()) {
				services.add((WebServiceFolder) service);
			}
		}
		return services;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		setPageComplete(servicesViewer.getCheckedElements().length > 0);
	}
}
