/*
 * A wizard page that lists files from the wizard's starting selection in a two-list picker and
 * records the picks in the shared wizard state. Files appear as project-relative path strings.
 * Each selection event from the picker writes the chosen items to the state and marks the page
 * complete only when at least one is chosen. The page assumes its wizard is an
 * InsertXMLFilesWizard.
 */
package com.ibm.datatools.xml.populate.ui.wizard;

import com.ibm.datatools.common.ui.widgets.SloshBucketComposite;
import com.ibm.datatools.xml.populate.ui.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class InsertXMLFileSelectionPage extends WizardPage implements SelectionListener {
	
	private SloshBucketComposite sloshBucket;
	/**
	 * Project-relative paths of the originally selected files; it stays null if the starting
	 * selection was empty.
	 */
	private ArrayList cachedOriginalFileList;

	protected InsertXMLFileSelectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.FileSelectionPage_title);
		setDescription(Messages.InsertXMLFileSelectionPage_description);
	}

	public void createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		setControl(control);
		GridLayout glTopLevelControl = new GridLayout(1, false);
		control.setLayout(glTopLevelControl);
		// The picker must exist before populateAvailableXMLFiles, which writes into it.
		createSloshBucket(control);
		populateAvailableXMLFiles();
		// The page starts incomplete until the user picks at least one file.
		setPageComplete(false);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.xml.populate.ui.project_doc_selection");
    } 
	
	private void createSloshBucket(Composite control) {

		LabelProvider labelProvider = new LabelProvider();

		//	create an adaptor to satisfy contentProvider interface	
		IStructuredContentProvider contentProvider = 
				new IStructuredContentProvider()
		{
			public Object[] getElements(Object inputElement) {
				// The input is taken to be a List, which matches what populateAvailableXMLFiles
				// passes in.
				return ((List)inputElement).toArray();
			}
			public void dispose() {
			}
			public void inputChanged(Viewer arg0, Object arg1, Object arg2) {

			}
		};

		sloshBucket = new SloshBucketComposite(control,
			SWT.NONE,
			SWT.NONE,
			contentProvider,
			labelProvider,
			Messages.InsertXMLFileSelectionPage_filterTitle,
			Messages.InsertXMLFileSelectionPage_sloshAvailableLabel,
			Messages.InsertXMLFileSelectionPage_sloshSelectedLabel);

		GridData gdSloshBucket = new GridData();
		gdSloshBucket.horizontalAlignment = GridData.FILL;
		gdSloshBucket.verticalAlignment = GridData.FILL;
		gdSloshBucket.grabExcessHorizontalSpace = true;
		gdSloshBucket.grabExcessVerticalSpace = true;
		gdSloshBucket.horizontalSpan = 1;
		sloshBucket.setLayoutData(gdSloshBucket);

		sloshBucket.addSelectionListener(this);
	}

	public void populateAvailableXMLFiles() {
		InsertXMLFilesWizardState state = ((InsertXMLFilesWizard)getWizard()).getWizardState();
		IStructuredSelection originalSelection = state.getOriginalSelection();
		if (!originalSelection.isEmpty()) {
			cachedOriginalFileList = new ArrayList();
			Iterator i = originalSelection.iterator();
			while (i.hasNext()) {
				// Every element of the starting selection must be an IFile; any other type causes
				// a ClassCastException here.
				cachedOriginalFileList.add(((IFile)i.next()).getProjectRelativePath().toString());
			}
		} 
		// With an empty starting selection, the field keeps its earlier value, which is null on a
		// first call.
		sloshBucket.setAvailableItems(cachedOriginalFileList);		
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		//unused
	}

	public void widgetSelected(SelectionEvent e) {
		// Just the class we handle
		if (e.getSource().equals(sloshBucket)) {
			// The wizard state is updated before completeness is checked, so it always holds the
			// current picks, including an empty list.
			setSelectedFiles(sloshBucket.getSelectedItems());
			if (!sloshBucket.getSelectedItems().isEmpty()) {
				setPageComplete(true);
				setErrorMessage(null);
			} else {
				setPageComplete(false);
				setErrorMessage(Messages.FileSelectionPage_pageErrorMessage);
			}
		}
	}

	private void setSelectedFiles(List selectedFiles) {
		((InsertXMLFilesWizard)getWizard()).getWizardState().setCurrentSelectedFiles(selectedFiles);
	}
	
}
