/*
 * Properties-sheet section that shows a diagram's name and type, and lets the user rename the
 * diagram when it is a project-explorer diagram. createControls must run first to build the two
 * text fields. After that, refresh fills them from the inherited dataDiagram, or from diagramNode
 * when no diagram is set. Leaving the name field, or pressing Enter in it, calls onLeaveText,
 * which commits the new name as a set command on the diagram's name feature. Project-explorer
 * diagrams are registered with DiagramAdapter together with the name field in refresh, and are
 * unregistered in dispose.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.er.internal.properties.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class DiagramGeneral extends AbstractSection
{
    private static final String DIAGRAM_TYPE = ResourceLoader.DATATOOLS_ER_UI_DIAGRAM_TYPE;
    private static final String DIAGRAM_NAME = ResourceLoader.DATATOOLS_ER_UI_DIAGRAM_NAME;
    private static final String IE = ResourceLoader.DATATOOLS_ER_UI_IENOTATION;
    private static final String IDEF1X = ResourceLoader.DATATOOLS_ER_UI_IDEF1XNOTATION;
    private static final String UML = ResourceLoader.DATATOOLS_ER_UI_UMLNOTATION;
    private static final String STORAGE = ResourceLoader.DATATOOLS_ER_UI_STORAGEDIAGRAM;
    private static final String NAME_UPDATE = ResourceLoader.DATATOOLS_ER_UI_DIAGRAM_NAME_UPDATE;
    /**
     * Empty string used both as the initial widget text and as the "no value" marker that
     * onLeaveText treats as a request to restore the old name.
     */
    private static final String BLANK = ""; //$NON-NLS-1$
    
    private Text diagramType;
    private Text diagramName;

    /**
     * Processes input changed in Name::Text
     * @param e
     */
    public void onLeaveText(Event e)
    {
        // The check and the update run inside commandManager.runCommand, and the set command
        // itself goes through commandManager.execute.
        commandManager.runCommand(new Runnable()
            {
                public void run()
                {
                    // The name is written only when the text is non-empty, a diagram is present,
                    // and the text differs from the current name. Renaming "Diagram1" to
                    // "Diagram1" therefore creates no command.
                    if(diagramName.getText() != null 
                            && !diagramName.getText().equals(DiagramGeneral.BLANK)
                            && dataDiagram != null
                            && !diagramName.getText().equals(dataDiagram.getName()))
                    {
                        ICommand command = CommandFactory.INSTANCE.createSetCommand(
                                NAME_UPDATE, dataDiagram, 
                                NotationPackage.eINSTANCE.getDiagram_Name(),
                                diagramName.getText());
                        
                        commandManager.execute(command);
                    } else if (diagramName.getText() == null || (diagramName.getText().equals(DiagramGeneral.BLANK) && dataDiagram != null)){
                    	diagramName.setText(dataDiagram.getName());
                    }
                }
            });
    }
    
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
    {
        factory = tabbedPropertySheetPage.getWidgetFactory();
        Composite composite = factory.createFlatFormComposite(parent);
        FormData data;

        // The name field starts 110 pixels from the left edge and stretches to the right edge. The
        // label is then laid out in the space to its left.
        diagramName = factory.createText(composite, BLANK);
        data = new FormData();
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(0, 0);
        diagramName.setLayoutData(data);
        
        //add listener for signal changes to AM
        Listener listener = new TextChangeListener()
        {
            @Override
            public void changeProperty(
                    Event event)
            {
                onLeaveText(event);
            }
        };
        // Both losing focus and the default-selection event (Enter in a single-line text) route
        // through the same listener, so either one commits the edit.
        diagramName.addListener(SWT.FocusOut, listener);
        diagramName.addListener(SWT.DefaultSelection, listener);
        
        CLabel nameLabel = factory.createCLabel(composite, DIAGRAM_NAME);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        // The label ends 5 pixels before the name field and is centred vertically on it.
        data.right = new FormAttachment(diagramName, -5);
        data.top = new FormAttachment(diagramName, 0, SWT.CENTER);
        nameLabel.setLayoutData(data);
        
        
        // The type field is read-only. It sits 4 pixels below the name field and matches its left
        // and right edges, so both fields share one column.
        diagramType = factory.createText(composite, BLANK, SWT.READ_ONLY);
        data = new FormData();
        data.left = new FormAttachment(diagramName, 0, SWT.LEFT);
        data.right = new FormAttachment(diagramName, 0, SWT.RIGHT);
        data.top = new FormAttachment(diagramName, 4, SWT.BOTTOM);
        diagramType.setLayoutData(data);
        
        
        CLabel typeLabel = factory.createCLabel(composite, DIAGRAM_TYPE);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(diagramType, -5);
        data.top = new FormAttachment(diagramType, 0, SWT.CENTER);
        typeLabel.setLayoutData(data);
        
    }

    /**
     * This method checks if Diagram is UMLDiagram - which carries a ProjectExplorerDiagram or ServerExplorerDiagram EAnnotation
     * @param diagram 
     * @return true if diagram is UMLDiagram
     */
    private boolean isUMLDiagram(Diagram diagram)
    {
        // Either annotation alone is enough. The two checks are ORed so the result is true if at
        // least one is present.
        boolean result = false;
        result |= (diagram.getEAnnotation("ProjectExplorerDiagram") != null);
        result |= (diagram.getEAnnotation("ServerExplorerDiagram") != null);
        return result;
    }

    /**
     * This method checks if Diagram is ProjectExplorer
     * @param diagram
     * @return true if diagram is ProjectExplorer
     */
    private boolean isProjectExplorer(Diagram diagram) 
    {
        // For a DataDiagram, only its view kind decides. The ProjectExplorerDiagram annotation is
        // consulted only for other Diagram types.
        if (diagram instanceof DataDiagram) 
        {
        	DataDiagram current = (DataDiagram)diagram;
        	if (current.getViewKind() == DataDiagramViewKind.PROJECT_EXPLORER_LITERAL)
        		return true;
        	else
        		return false;
        }
        else
        {
	        //look for special EAnnotation
	        if (diagram.getEAnnotation("ProjectExplorerDiagram") != null)
	            return true;
        }
        return false;
    }

    /**
     * This method identifies Diagram as StorageDiagram
     * @param diagram
     * @return true if diagram is StorageDiagram
     */
    private boolean isStorageDiagram(Diagram diagram)
    {
        if (diagram.getEAnnotation("StorageDiagram") != null)
            return true;
        return false;
    }

    /**
     * This method unregister diagram  from DiagramAdapter
     */
    public void dispose()
    {
        // The unregister condition mirrors the one refresh uses to register, so only diagrams that
        // could have been registered are removed.
        if(dataDiagram != null && isProjectExplorer(dataDiagram))
        {
            DiagramAdapter.INSTANCE.unregister(dataDiagram);
        }
        super.dispose();
    }

    /**
     * This refreshes data in UI from AM
     */
    public void refresh()
    {
        if (dataDiagram != null)
        {
            // Only project-explorer diagrams allow renaming. All other diagrams get a read-only
            // name field.
            if (isProjectExplorer(dataDiagram))
            {
                //allow to edit field in PE
                diagramName.setEditable(true);
                //register in Diagram adapter
                DiagramAdapter.INSTANCE.register(dataDiagram, diagramName);
            }
            else
            {
                //block editing the diagram name
                diagramName.setEditable(false);
            }
            // The type text is chosen in a fixed order: a DataDiagram is labelled by its notation,
            // even if it carries a StorageDiagram annotation. Other diagrams are checked for the
            // storage annotation first, and then for the UML annotations.
            if (super.dataDiagram instanceof DataDiagram) {
            	DataDiagram diagram = (DataDiagram)super.dataDiagram;
            	if (diagram.getNotation() == DataDiagramNotation.IDEF1X_LITERAL)
            		diagramType.setText(IDEF1X);
            	else if (diagram.getNotation() == DataDiagramNotation.IE_CROW_FOOT_LITERAL)
            		diagramType.setText(IE);
            	else
            		diagramType.setText(BLANK);
            } else if (this.isStorageDiagram(dataDiagram))
            	diagramType.setText(STORAGE);
            else if (this.isUMLDiagram(dataDiagram))
                diagramType.setText(UML);
            else 
           		diagramType.setText(BLANK);

           // The name field is overwritten with the model's name on every refresh, which discards
           // any uncommitted edit.
           diagramName.setText(super.dataDiagram.getName());

        }
        else if (diagramNode != null)
        {
            // With no diagram but a diagram node, the node's display name is shown read-only and
            // the type is left blank.
            diagramName.setText(diagramNode.getDisplayName());
            diagramName.setEditable(false);
            diagramType.setText(BLANK);            
        }
    }
}
