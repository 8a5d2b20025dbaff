/*
 * Shows and edits free-form documentation text for the model open in the editor, stored as one
 * detail entry of an EAnnotation on the first root SQLObject of the editor's resource. refresh
 * reads that entry into a multi-line text box. Losing focus or pressing the default-selection key
 * runs handleTextUpdates, which writes the text back through an undoable add-annotation-entry
 * command. The update listener is detached while the widget text is set from the model or while a
 * command runs, then reattached. createSectionControls must run before refresh, because refresh
 * and the listener both use the text widget.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;

public class DocumentationInfoSection extends AbstractEditorSection 
{
    /**
     * Label strings come from the resource loader; LABEL is also passed to the command as its
     * label.
     */
    private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_DOC_TITLE;
    private static final String DESCRIPTION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_DOC_DESCRIPTION;
    private static final String LABEL = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_DOC_LABEL;
    
    /**
     * EAnnotation source that marks the documentation annotation on the root object.
     */
    public static final String DOCUMENTATION_EANNOTATION = "DATABASE_DOCUMENTATION_EANNOTATION"; //$NON-NLS-1$
    /**
     * Key of the details-map entry that holds the documentation text inside that annotation.
     */
    public static final String DOCUMENTATION_EANNOTATION_TEXT = "DATABASE_DOCUMENTATION_EANNOTATION_CONTENT"; //$NON-NLS-1$
    private static final String BLANK = ""; //$NON-NLS-1$

    private Text documentation;
    private SQLObject root;
    /**
     * Cached by refresh; stays null when the root object has no documentation annotation.
     */
    private EAnnotation databaseEAnnotation;
    /**
     * Shared by FocusOut and DefaultSelection, so one remove call detaches both.
     */
    private Listener listener;
    
    public void dispose() {
        listener = null;
        documentation = null;
        databaseEAnnotation = null;
        root = null;
    }
    
    private void addListening() {
        // Detaching first keeps repeated calls from registering the same listener twice for an
        // event.
        removeListening();
        documentation.addListener(SWT.FocusOut, listener);
        documentation.addListener(SWT.DefaultSelection, listener);
    }
    
    private void removeListening() {
        // Guards calls made before createSectionControls has built the widget and listener.
        if (documentation != null && listener != null) {
            documentation.removeListener(SWT.FocusOut, listener);
            documentation.removeListener(SWT.DefaultSelection, listener);
        }
    }

    private void handleTextUpdates()
    {
        // Util.shouldUpdate decides from the root, the annotation keys and the current text
        // whether a command is needed at all.
        if (Util.shouldUpdate(root, DOCUMENTATION_EANNOTATION, DOCUMENTATION_EANNOTATION_TEXT, documentation.getText())) {
            DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
                public void run() {
                    final ICommand command = CommandFactory.INSTANCE.createAddAnnotationEntryCommand(
                            LABEL,
                            root,
                            DOCUMENTATION_EANNOTATION,
                            DOCUMENTATION_EANNOTATION_TEXT,
                            documentation.getText());

                    if (command.canExecute()) {
                        // The listener is off while the command runs, so events raised during
                        // execution or refresh do not start a nested update.
                        removeListening();
                        IStatus status = DataToolsPlugin.getDefault().getCommandManager().execute(command);

                        if (status.isOK()) {
                            // On success the editor is told the model changed; on failure refresh
                            // puts the stored value back in the text box.
                            editor.modelChanged();
                        }
                        else {
                            refresh();
                        }
                        addListening();
                    }
                }
            });
        }
    }

    /**
     * Finds the root object and its documentation annotation. If the resource is null or its first
     * root element is not an SQLObject, root and databaseEAnnotation keep whatever values they
     * already had.
     */
    private void initializeDatabaseAuthorAnnotation()
    {
        Resource resource = editor.getResource();

        if (resource != null) {
            EObject[] objects = ResourceUtil.getRootElements(resource);

            if (objects != null && objects.length > 0 && objects[0] instanceof SQLObject) {
                root = (SQLObject) objects[0];
                databaseEAnnotation = root.getEAnnotation(DOCUMENTATION_EANNOTATION);
            }
        }
    }

    protected void createSectionControls() {
        Composite composite = getToolkit().createComposite(getSection(), SWT.WRAP);
        GridLayout layout = new GridLayout();
        composite.setLayout(layout);

        documentation = new Text(composite, SWT.BORDER | SWT.MULTI);
        documentation.setBackground(getToolkit().getColors().getBackground());
        documentation.setForeground(getToolkit().getColors().getForeground());
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 100;
        gridData.widthHint = 20;
        documentation.setLayoutData(gridData);
        
        getToolkit().paintBordersFor(composite);
        getSection().setClient(composite);
        getSection().setExpanded(true);
        gridData = new GridData(GridData.FILL_BOTH);
        getSection().setLayoutData(gridData);

        // Each FocusOut or DefaultSelection event on the text box goes through handleTextUpdates.
        listener = new Listener() {
            public void handleEvent(Event e)
            {
                handleTextUpdates();
            }
        };

        // This TableWrapData replaces the GridData set on the section a few lines above, so it is
        // the section's layout data from here on.
        TableWrapData td = new TableWrapData(TableWrapData.FILL_GRAB);
        getSection().setLayoutData(td);
        addListening();
    }

    public DocumentationInfoSection(DataModelEditor editor, IManagedForm managedForm, Composite parent) 
    {
        super(editor, managedForm, parent);
    }

    public void refresh() 
    {
        super.refresh();
        initializeDatabaseAuthorAnnotation();
        // Programmatic setText below runs with the update listener detached, and addListening
        // restores it afterwards.
        removeListening();

        if (databaseEAnnotation != null) {
            EMap detailsMap = databaseEAnnotation.getDetails();
            String text;
            // A missing annotation or a missing text entry both show as an empty box.
            documentation.setText((text = (String)detailsMap.get(DOCUMENTATION_EANNOTATION_TEXT)) != null ? text : BLANK);
        }
        else {
            documentation.setText(BLANK);
        }
        addListening();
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
