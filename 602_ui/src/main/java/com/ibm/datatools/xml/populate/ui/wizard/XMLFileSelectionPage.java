/*
 * Page that collects file paths chosen in native file dialogs, keeps them in a set, shows them in
 * a sorted list and passes them to the wizard state. The page is its own listener for both buttons
 * and for the list's selection. Add opens a multi-select dialog, adds each full path to the set,
 * then setSelectedFileNames rebuilds the list and the wizard state from the set. Remove takes the
 * selected entries out of both the list and the set. The page is complete only while at least one
 * file is selected, and it shows an error otherwise.
 */
package com.ibm.datatools.xml.populate.ui.wizard;

import com.ibm.datatools.xml.populate.ui.Messages;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.PlatformUI;

public class XMLFileSelectionPage extends WizardPage
 implements SelectionListener, ISelectionChangedListener  {

	 // controls
	 protected Label labelSelectedFiles;
	 protected List listSelectedFiles;
	 protected ListViewer listViewerSelectedFiles;
	 protected Button btnAdd;
	 protected Button btnRemove;
	 
	 /**
	  * Full paths of the chosen files; because it is a set, adding the same file twice leaves one
	  * entry.
	  */
	 protected HashSet selectedFileNameSet = new HashSet();
	 
	 public XMLFileSelectionPage(String name)
	 {
	 	super(name);
	 	setTitle(Messages.FileSelectionPage_title);
	 	setDescription(Messages.XMLFileSelectionPage_description);
	 	setErrorMessage(Messages.FileSelectionPage_pageErrorMessage);
	 	setPageComplete(false);
	 }

	 /** (non-Javadoc)
	  * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	  */
	 public void createControl(Composite parent) 
	 {	
	 	// create composite for page
		Composite pageComposite = new Composite(parent,SWT.NORMAL);
		// Two columns; the header label and the list-and-buttons group each span both.
		GridLayout glPage = new GridLayout(2,false);
		GridData gdPage = new GridData(GridData.FILL_BOTH);
		pageComposite.setLayout(glPage);
		pageComposite.setLayoutData(gdPage);
		
		// create labels to act as headers
		createSelectedFilesLabel(pageComposite);
		 
		createSelectedFilesAndButtonGroup(pageComposite);
		
		setControl(pageComposite);

		PlatformUI.getWorkbench().getHelpSystem().
			setHelp(pageComposite, 
					"com.ibm.datatools.xml.populate.ui.file_system_doc_selection");
	 }
	 
	 private void createSelectedFilesLabel(Composite parent)
	 {
	 	labelSelectedFiles = new  Label(parent,SWT.NORMAL);
	 	GridData gdLabel = new GridData();
	 	gdLabel.horizontalSpan = 2;
	 	gdLabel.grabExcessHorizontalSpace = true;
	 	gdLabel.horizontalAlignment = SWT.LEFT;	 	
	 	labelSelectedFiles.setLayoutData(gdLabel);
	 	labelSelectedFiles
	 		.setText(Messages.XMLFileSelectionPage_selectedFilesLabel);		
	 }
	 
	 private void createSelectedFilesAndButtonGroup(Composite parent)
	 {
		 	Composite cmpSelectedListAndButtons = new Composite(parent,SWT.NORMAL);
		 	GridData gdComp = new GridData();
		 	gdComp.horizontalSpan = 2;
		 	gdComp.grabExcessHorizontalSpace = true;
		 	gdComp.grabExcessVerticalSpace = true;
		 	gdComp.horizontalAlignment = GridData.FILL;
		 	gdComp.verticalAlignment = GridData.FILL;		 	
		 	cmpSelectedListAndButtons.setLayoutData(gdComp);
		 	
		 	GridLayout glCmp = new GridLayout(2,false);
		 	cmpSelectedListAndButtons.setLayout(glCmp);
		 	
		 	// SWT.MULTI allows several files to be removed in one step.
		 	listSelectedFiles = new List(cmpSelectedListAndButtons,SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.BORDER);
		 	GridData gdList = new GridData();
		 	gdList.horizontalSpan = 1;
		 	gdList.grabExcessHorizontalSpace = true;
		 	gdList.grabExcessVerticalSpace = true;	 	
		 	gdList.horizontalAlignment = GridData.FILL;
		 	gdList.verticalAlignment = GridData.FILL;
		 	listSelectedFiles.setLayoutData(gdList);
		 	 
		 	listViewerSelectedFiles = new ListViewer(listSelectedFiles);
		 	
		 	
		 	listViewerSelectedFiles.addSelectionChangedListener(this);
		 	// Entries are ordered by their text, so the display does not follow the set's
		 	// iteration order.
		 	listViewerSelectedFiles.setSorter(new ViewerSorter());
		 	
		 	Composite cmpButtons = new Composite(cmpSelectedListAndButtons,SWT.NORMAL);
		 	GridData gdCmpButtons = new GridData();
		 	gdCmpButtons.horizontalSpan = 1;
		 	gdCmpButtons.grabExcessVerticalSpace = true;	 	
		 	gdCmpButtons.horizontalAlignment = SWT.LEFT;
		 	gdCmpButtons.verticalAlignment = GridData.FILL;		 	
		 	cmpButtons.setLayoutData(gdCmpButtons);
		 	cmpButtons.setLayout(new GridLayout(1,true));		 	

		 	btnAdd = new Button(cmpButtons, SWT.PUSH);
		 	GridData gdAddBtn = new GridData();
		 	gdAddBtn.horizontalAlignment = GridData.FILL;
		 	gdAddBtn.grabExcessHorizontalSpace = true;
		 	btnAdd.setLayoutData(gdAddBtn);
		 	btnAdd.setText(Messages.XMLFileSelectionPage_addButton);
		 	btnAdd.addSelectionListener(this);

		 	btnRemove = new Button(cmpButtons,SWT.PUSH);
		 	GridData gdRemoveButton = new GridData();
		 	gdRemoveButton.horizontalAlignment = GridData.FILL;
		 	gdRemoveButton.grabExcessHorizontalSpace = true;
		 	btnRemove.setLayoutData(gdRemoveButton);
		 	btnRemove.setText(Messages.XMLFileSelectionPage_removeButton);
		 	btnRemove.addSelectionListener(this);
		 	
		 	cmpSelectedListAndButtons.pack();
	 }


	 /* (non-Javadoc)
	  * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	  */
	 public void widgetDefaultSelected(SelectionEvent e) 
	 {
	 }
	 
	 /** (non-Javadoc)
	  * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	  */
	 public void widgetSelected(SelectionEvent e) 
	 {
	 	// Both buttons share this listener, so the event source decides the branch.
	 	if (e.getSource().equals(btnAdd))
	 	{
	 		FileDialog fileDialog = new FileDialog(
		    	Display.getDefault().getActiveShell(), SWT.MULTI);
	 		fileDialog.setFilterExtensions(
	 			new String [] {"*.xml", 
	 				"*.xsl", "*.wsdl", "*.xsd", "*.*"});// $NON-NLS-1$ 
	 		
		    // open returns null when the dialog is cancelled, leaving the set unchanged.
		    if (fileDialog.open() != null) 
		    {
		        String[] selectedFilesNames = fileDialog.getFileNames();
		        
		        for (int i = 0; i < selectedFilesNames.length; i++) 
		        {
		        	// getFileNames gives bare names relative to getFilterPath, so each full path
		        	// is directory, separator and name; for example, directory /data and a.xml
		        	// give /data/a.xml where the separator is '/'.
		        	selectedFileNameSet
		        	.add(new StringBuilder(String.valueOf(fileDialog.getFilterPath()))
		        	.append(File.separatorChar)
		        	.append(selectedFilesNames[i])
		        	.toString());        	
		        }
		        
		        setSelectedFileNames();
		 	}
	 	}
	 	else if (e.getSource().equals(btnRemove))
	 	{
	 		// Pressing Remove with nothing selected does nothing.
	 		if (!listViewerSelectedFiles.getSelection().isEmpty())
	 		{
		 		IStructuredSelection structSelection = 
		 			(IStructuredSelection)listViewerSelectedFiles.getSelection();
		 		
		 		listViewerSelectedFiles.remove((Object[])structSelection.toArray()); 				 		
		 		
		 		// now remove the selected files from the hash set
		 		Iterator i = structSelection.iterator();
		 		while (i.hasNext())
		 		{
		 			// The list holds the set's own path strings, so each selected element matches
		 			// its set entry exactly.
		 			selectedFileNameSet.remove(i.next());
		 		}

		 		// When the set is now empty, this call returns at once, so the empty case is
		 		// handled just below.
		 		setSelectedFileNames();
		 		
	 			if (selectedFileNameSet.isEmpty()) {
		 			setErrorMessage(Messages.FileSelectionPage_pageErrorMessage);
					setPageComplete(false);
				}
	 		}
	 	}
	 }
	 
	/**
	 * Rebuilds the list and a fresh ArrayList from the set, gives the list to the wizard state,
	 * then clears the error and completes the page; it does nothing at all when the set is empty.
	 */
	protected void setSelectedFileNames() 
	{
		if (!selectedFileNameSet.isEmpty())
		{
			// Cleared first so that paths already shown are not listed twice.
			listViewerSelectedFiles.getList().removeAll();
		
			ArrayList listOfFilesForStateObject = new ArrayList();
			
			Iterator i = selectedFileNameSet.iterator();
			while (i.hasNext())
			{
				String fileName = (String)i.next();
				// add new files to state object
				listOfFilesForStateObject.add(fileName);
				// add files for viewer
				listViewerSelectedFiles.add(fileName);
			}
			// The page must belong to an InsertXMLFilesWizard, or this cast fails.
			InsertXMLFilesWizardState wizardState = 
				((InsertXMLFilesWizard)getWizard()).getWizardState();
			wizardState.setCurrentSelectedFiles(listOfFilesForStateObject);
			
			setErrorMessage(null);
			setPageComplete(true);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) 
 	{
 		// The Remove button is enabled only while at least one list entry is selected.
 		if (event.getSource().equals(listViewerSelectedFiles))
 		{
 			if (!listViewerSelectedFiles.getSelection().isEmpty())
 			{
 				btnRemove.setEnabled(true);
 			}
 			else
 			{
 				btnRemove.setEnabled(false);
 			}
 		}	
 	}
}
