package com.ibm.datatools.core.internal.ui.wizards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A reverse engineering wizard page on which the user checks the objects of one kind (the
 * subclass lists them from the connection) to bring into the model. The pages of a wizard are
 * kept by {@link REObjectWizardPages}, which tells a page whether it must have a selection.
 */
public abstract class ObjectSelectionWizardPage extends WizardPage {

	/** The connection the objects are listed from; null until the page is initialized. */
	protected ConnectionInfo connectionInfo;

	private REObjectWizardPages wizardPages;

	private CheckboxTableViewer viewer;

	protected ObjectSelectionWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * The message shown when this page must have a selection and has none.
	 */
	protected abstract String getSelectionRequiredMessage();

	/**
	 * The message shown when the connection gives no objects to select (none when null).
	 */
	protected abstract String getNoObjectMessage();

	/**
	 * The objects the user can select, or null when there are none.
	 */
	protected abstract EList listObjects();

	/**
	 * Whether the page takes part in the wizard for the current connection.
	 */
	public abstract boolean isEnabled();

	public void initialize(ConnectionInfo connectionInfo, REObjectWizardPages wizardPages) {
		this.connectionInfo = connectionInfo;
		this.wizardPages = wizardPages;
		if (viewer != null) {
			fillViewer();
		}
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		viewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		viewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementName(element);
			}

			public Image getImage(Object element) {
				return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(element);
			}
		});
		viewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				updatePageComplete();
			}
		});
		fillViewer();
		setControl(composite);
	}

	private void fillViewer() {
		EList objects = isEnabled() ? listObjects() : null;
		viewer.setInput(objects == null ? new Object[0] : objects.toArray());
		if ((objects == null || objects.isEmpty()) && getNoObjectMessage() != null) {
			setMessage(getNoObjectMessage());
		} else {
			setMessage(null);
		}
		updatePageComplete();
	}

	private void updatePageComplete() {
		boolean required = wizardPages != null && wizardPages.requiresSelection(this);
		if (required && selectionEmpty()) {
			setErrorMessage(getSelectionRequiredMessage());
			setPageComplete(false);
		} else {
			setErrorMessage(null);
			setPageComplete(true);
		}
	}

	/**
	 * Whether no object is checked.
	 */
	public boolean selectionEmpty() {
		return viewer == null || viewer.getCheckedElements().length == 0;
	}

	/**
	 * The checked objects.
	 */
	public List getObjects() {
		if (viewer == null) {
			return new ArrayList();
		}
		return new ArrayList(Arrays.asList(viewer.getCheckedElements()));
	}
}
