/*
 * Lets the user maintain a project's list of glossary model files, stored in a project property as
 * one string of workspace paths, each ending in ';'. update finds the project behind the selected
 * element and shows the stored list in a table. It then rewrites the property with only the
 * entries whose files exist on disk. The add button opens a resource chooser for ndm, ldm and ddm
 * files not already listed and appends the chosen paths. The remove button deletes the selected
 * rows and saves the rest. After a confirmed add or any remove, the editor service refreshes forms
 * for the project.
 */
package com.ibm.datatools.naming.ui.properties;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.modeler.properties.resource.AbstractResourceGUIElement;
import com.ibm.datatools.naming.ui.preferences.ReferencePropertyUtil;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

import java.io.File;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class NamingStandard extends AbstractResourceGUIElement
{
	private static final IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	
	/**
	 * update sets this from the selection, and both buttons and saveReferences read it, so update
	 * must have run before either button is pressed.
	 */
	private IProject m_project;
	private Table m_referenceTable;
	
	public NamingStandard(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// The grid composite fills the whole form. The label spans both columns, then the table
		// sits beside a one-column composite holding the buttons.
		Composite gComp = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		gComp.setLayout(layout);
		layout.numColumns = 2;
		FormData formData = new FormData();
		formData.left = new FormAttachment( 0, 0 );
	    formData.top = new FormAttachment( 0, 0 );
	    formData.right = new FormAttachment( 100, 0 );
		formData.bottom = new FormAttachment( 100, 0 );
		gComp.setLayoutData(formData);
		
		// Label and Buttons SWT stuff
		Label label = new Label(gComp, SWT.NONE);
		label.setText(NamingUIResources.GLOSSARY_MODEL_FILE_LABEL);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		// SWT.MULTI lets several rows be selected and removed in one action.
		m_referenceTable = new Table(gComp, SWT.MULTI);
		m_referenceTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Composite sub = new Composite(gComp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		sub.setLayout(layout);
		gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gd.verticalSpan = 3;
		sub.setLayoutData(gd);
		
		Button newButton = new Button(sub, SWT.PUSH);
		newButton.setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_ADD_DOT);
		newButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		newButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent event) {
			}
			public void widgetSelected(SelectionEvent event) {
				handleNewReference();
			}
		});
		
		Button removeButton = new Button(sub, SWT.PUSH);
		removeButton.setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_REMOVE);
		removeButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		removeButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent event) {
			}
			public void widgetSelected(SelectionEvent event) {
				handleRemoveReference(event);
			}
		});
	}
	
	public void update(IWorkbenchPart part, ISelection selection, boolean isReadOnly)
	{
		try
		{
			// A selection that is not structured throws ClassCastException, which the catch below
			// absorbs, leaving the table unchanged.
			Object selObj = getElement((IStructuredSelection) selection);
			if (!(selObj instanceof IAdaptable))
				return;
			
			m_project = (IProject)((IAdaptable)selObj).getAdapter(IProject.class);
			String value = null;
			// If the element does not adapt to a project, m_project has already been set to null
			// here and the table keeps its old rows.
			if (m_project == null)
				return;
			
			value = PreferenceUtil.getProjProperty(m_project).getProperty(PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString());
			// The table is rebuilt from the stored string before filtering, so it lists every
			// stored entry, including ones whose files are gone.
			m_referenceTable.removeAll();
			ReferencePropertyUtil.INSTANCE.createTableItemFromString(value, m_referenceTable);
			String refs = "";
			if (value != null)
			{
				int index;
				// keep only references whose file still exists
				while((index = value.indexOf(";")) >= 0)
				{
					String rel_path = value.substring(0,index);
					IPath path = ResourcesPlugin.getWorkspace().getRoot().getLocation();
					String abs_path = path + rel_path;
					File myFile = new File(abs_path);
					if (myFile != null &&myFile.exists()){refs = refs + rel_path + ";";}
					PreferenceUtil.setProjProperty(m_project, PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString(), refs);	
					value = value.substring(index+1);
				}
			}
		}
		catch (Exception e)
		{
			//Cannot recover from the exception here; ignore
		}
	}
	
	private void handleNewReference()
	{
		// The chooser browses the workspace root, and closed projects are hidden from it.
		ResourceChooserDialog dialog = new ResourceChooserDialog(m_referenceTable.getShell(), ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
		dialog.showClosedProjects(false);
		dialog.setFileFilter(new String[] { "ndm", "ldm", "ddm"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IProject proj = (IProject) m_project.getAdapter(IProject.class);
		String old = null;
		if (proj != null)
		{
			try
			{
				old = PreferenceUtil.getProjProperty(proj).getProperty(PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString());
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		if (old != null)
			dialog.setExcludedFiles(old.split(";"));
		dialog.allowMultipleSelections(true);
		dialog.setValidator(new IDataSelectionValidator()
		{
			public String isValid(IStructuredSelection selection)
			{
				// The choice is valid as soon as any selected item is a file. The validator
				// returns null when valid, otherwise the prompt text.
				boolean isValid = false;
				try
				{
					Iterator selectionElements = selection.iterator();
					while(selectionElements.hasNext())
					{
						if(selectionElements.next() instanceof IFile)
						{
							isValid = true;
						}
					}
				}
				catch(Exception e)
				{
					isValid = false;
				}
				if(isValid)
				{
					return null;
				}
				else
				{
					return NamingUIResources.GLOSSARY_MODEL_SELECT_FILE_LABEL;
				}
			}
		});
		
		if (dialog.open() == Window.OK)
		{
			Object[] result = dialog.getResult();
			// The selection is taken from the first slot of the dialog result.
			IStructuredSelection selection = (IStructuredSelection)result[0];
			if (selection != null)
			{
				Iterator selectionIterator = selection.iterator();
				String path = "";
				while (selectionIterator.hasNext())
				{
					// Only files are kept, and other resources in the selection are skipped. Each
					// kept file adds its workspace full path plus ';', for example '/p/m.ndm;'.
					IResource selectedItem = (IResource) selectionIterator.next();
					if(selectedItem instanceof IFile)
					{
						String fullPath = (selectedItem.getFullPath()).toString();
						path = path + fullPath + ";";
					}
				}
				String value = ""; //$NON-NLS-1$
				if (proj != null)
				{
					try
					{
						// New paths are appended to the old string, which keeps the ';'-terminated
						// format that update and split expect.
						if (old != null)
							value = old + path;
						else 
							value = path;
						PreferenceUtil.setProjProperty(proj, PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString(), value);
					}
					catch (Exception e)
					{
						//Cannot recover from the exception here; ignore
					}	
				}
				ReferencePropertyUtil.INSTANCE.createTableItemFromString(value, m_referenceTable);
			}
			editorService.refreshForms(m_project);
		}
	}
	
	private void handleRemoveReference(SelectionEvent event)
	{
		// All selected rows are removed in one call. The remaining rows are then saved, so after a
		// remove the property matches the table.
		int[] selections = m_referenceTable.getSelectionIndices();
		m_referenceTable.remove(selections);
		m_referenceTable.update();
		saveReferences();
		editorService.refreshForms(m_project);
	}
	
	private void saveReferences() 
	{
		// The remaining table rows are turned back into the single property string.
		String refs = ReferencePropertyUtil.INSTANCE.getReferencesAsString(m_referenceTable.getItems());
		try
		{
			IProject proj = (IProject) m_project.getAdapter(IProject.class);
			PreferenceUtil.setProjProperty(proj, PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString(), refs);
		}
		catch (Exception e)
		{
			//Cannot recover from the exception here; ignore
		}	
	}
}
