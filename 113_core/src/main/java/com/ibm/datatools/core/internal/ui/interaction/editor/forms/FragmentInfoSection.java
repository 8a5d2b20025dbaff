/*
 * Shows a table of related model files, each with its workbench icon, and opens a file when its
 * row is default-selected (double-clicked or Enter). Model paths resolve against the workspace
 * root. addToList filters them, dropping duplicates, paths that are not existing workspace files,
 * and the editor's own file, before addModels creates table rows. refresh empties the table and
 * stores the editor file's project in the table's data slot. The selection listener reads that
 * project back from the table when opening a file.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class FragmentInfoSection extends AbstractEditorSection
{
    /**
     * One decorating workbench label provider, shared by every instance, supplies row icons.
     */
    private static final ILabelProvider workbenchLabelProvider = WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider();
    private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_FRAGMENT_TITLE;
    private static final String DESCRIPTION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_FRAGMENT_DESCRIPTION;

    private Table table;

    public void dispose() 
    {
        table = null;
    }

    /**
     * Adds one table row per path in iteration order; it does not check for duplicates itself.
     */
    protected void addModels(IProject project, Collection<String> models) 
    {
        Iterator<String> iterator = models.iterator();

        while (iterator.hasNext()) {
            String model = iterator.next();
            TableItem item = new TableItem(table, SWT.NONE);
            item.setText(model);
            item.setImage(getImage(project, model));
        }
    }

    private Image getImage(IProject project, String model)
    {
        IFile file = getModelFile(project, model);
        return workbenchLabelProvider.getImage(file);
    }

    /**
     * findMember is called on the workspace root, so modelPath is a workspace-relative path; the
     * project is used only to reach the workspace. A folder, a project, or a missing member all
     * give null.
     */
    private IFile getModelFile(IProject project, String modelPath) 
    {
        IFile file;
        IResource resource = project.getWorkspace().getRoot().findMember(modelPath);
        file = resource != null && resource instanceof IFile ? (IFile)resource : null;
        return file;
    }

    private void openModel(IProject project, String modelPath)
    {
        IFile file = getModelFile(project, modelPath);

        if (file != null) {
            new FileOpenAction(file).run();
        }
    }

    /**
     * Example: namings {"/P/a"} and domains {"/P/a", "/P/b"} add only "/P/a" and "/P/b" when both
     * exist as files and neither is the file open in this editor. The elements must be Strings or
     * the cast throws.
     */
    private void addToList(IProject project, Object [] models, List list) 
    {
        IFile editorFile = editor.getEclipseFile();
        String modelPath;
        IFile file;

        int n = models.length;

        for (int i = 0; i < n; i++) {
            modelPath = (String)models[i];
            file = getModelFile(project, modelPath);

            if (!list.contains(modelPath) && file != null && !file.equals(editorFile)) list.add(modelPath);
        }
    }

    private void addModels(IProject project, Object [] namings, Object [] domains) 
    {
        // Namings come before domains, so rows appear in that order.
        List<String> modelsList = new ArrayList<String>(namings.length + domains.length);
        addToList(project, namings, modelsList);
        addToList(project, domains, modelsList);

        addModels(project, modelsList);
    }

    protected void createSectionControls() 
    {
        getSection().setActiveToggleColor(getToolkit().getHyperlinkGroup().getActiveForeground());
        Composite composite = getToolkit().createComposite(getSection(), SWT.WRAP);
        GridLayout layout = new GridLayout();
        composite.setLayout(layout);

        table = getToolkit().createTable(composite, 0);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 100;
        gridData.widthHint = 20;
        table.setLayoutData(gridData);
        getToolkit().paintBordersFor(composite);

        table.addSelectionListener(new SelectionListener() {
                public void widgetSelected(SelectionEvent e) { }

                public void widgetDefaultSelected(SelectionEvent e)
                {
                    // The row text is the workspace path added by addModels, so it can go straight
                    // to openModel.
                    String current = ((TableItem)e.item).getText();

                    if (current != null) {
                        // The project comes from the table's data, which refresh sets.
                        openModel((IProject)table.getData(), current);
                    }
                }
            });
        
        getSection().setClient(composite);
        getSection().setExpanded(true);
        gridData = new GridData(GridData.FILL_BOTH);
        getSection().setLayoutData(gridData);

        TableWrapData td = new TableWrapData(TableWrapData.FILL_GRAB);
        // This TableWrapData replaces the GridData set on the section just above.
        getSection().setLayoutData(td);
    }

    public FragmentInfoSection(DataModelEditor editor, IManagedForm managedForm, Composite parent) 
    {
        super(editor, managedForm, parent);
    }

    public void refresh() 
    {
        // Clearing before super.refresh keeps rows from a previous refresh from piling up.
        table.removeAll();
        super.refresh();
        IProject project;

        // editor.getEclipseFile() must be non-null here. If the project is null, the table keeps
        // the project stored by the previous refresh.
        if ((project = editor.getEclipseFile().getProject()) != null) {
            table.setData(project);
        }
    }

    protected String getTitle() 
    {
        return TITLE;
    }

    protected String getDescription() 
    {
        return DESCRIPTION;
    }
}
