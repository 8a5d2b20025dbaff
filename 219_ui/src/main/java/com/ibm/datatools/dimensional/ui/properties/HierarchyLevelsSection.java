/*
 * Shows a hierarchy's levels in a one-column table, with a toolbar to add, delete and reorder
 * them. update sets the table's input to the hierarchy, and the content provider returns its level
 * list in order. A table row index is therefore the level's position in that list, which the move
 * handlers rely on. Selection changes call updateControls, which enables only the buttons that fit
 * the selected row. Add and delete go through composite commands on the plug-in's command manager,
 * while moves change the level list directly. Each change also marks the owning dimension
 * user-defined if it is not already.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.wizards.LevelEditorDialog;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.HierarchyTypeEnum;
import com.ibm.db.models.dimensional.Level;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * GUI Element class for the Levels section in the Hierarchy Properties view
 */
public class HierarchyLevelsSection extends AbstractGUIElement 
{
    /**
     * Loader from the modeler properties package, shared by all instances and used here only to
     * fetch the toolbar icons.
     */
    private static final ResourceLoader modelerResourceLoader = com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.getResourceLoader();
    /**
     * Hierarchy being shown; it is set to null when update receives any other kind of object, yet
     * each button handler dereferences it.
     */
    private Hierarchy hierarchy;

    private ToolItem newButton;
    private ToolItem deleteButton;
    private ToolItem moveUpButton;
    private ToolItem moveDownButton;

    private Table levelsTable;
    private TableViewer levelsTableViewer;

    /**
     * Names of the available hierarchy types
     */
    private final String[] typeList;
    
    /**
     * The single column; the label provider returns the level name for it and empty text for any
     * other index.
     */
    private static final int LEVEL_COLUMN_INDEX = 0;

    /**
     * Constructor for a HierarchyLevelsSection object.
     * 
     * @param parent
     *            The Composite that will be the parent container of the GUI
     *            elements created in this class.
     * @param factory
     *            The current Widget Factory.
     * @param attachedControl
     *            The Control to which the controls in this section are attached.
     */
    public HierarchyLevelsSection(Composite parent, 
                                  TabbedPropertySheetWidgetFactory factory, 
                                  Control attachedControl) 
    {
        HierarchyTypeEnum[] typeEnumList = HierarchyTypeEnum.values();
        typeList = new String[typeEnumList.length];
        
        for (int i=0;i<typeEnumList.length;i++)
        {
            typeList[i] = typeEnumList[i].getName();
        }
    
        createControls(parent,factory,attachedControl);
    }

    /**
     * Create the controls for the singular section of this tab.
     */
    private void createControls(Composite parent,TabbedPropertySheetWidgetFactory factory,Control attachedControl) 
    {
        // Create the toolbar and buttons
        ToolBar toolBar = new ToolBar(parent,SWT.FLAT);
        // The toolbar takes the parent's background so it matches the surrounding form.
        toolBar.setBackground(parent.getBackground());

        newButton = new ToolItem(toolBar,SWT.NONE);
        Image addButtonImage = modelerResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
        newButton.setImage(addButtonImage);
        newButton.setToolTipText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.NEW_BUTTON_LABEL);
        // Each button forwards to its handler; whether the delete and move buttons are enabled is
        // decided by updateControls.
        newButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                onAddSelected();
            }
        });

        deleteButton = new ToolItem(toolBar,SWT.NONE);
        Image deleteButtonImage = modelerResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
        deleteButton.setImage(deleteButtonImage);
        deleteButton.setToolTipText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.DELETE_BUTTON_LABEL);
        deleteButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                onDeleteSelected();
            }
        });

        moveUpButton = new ToolItem(toolBar,SWT.NONE);
        Image moveUpButtonImage = modelerResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"); //$NON-NLS-1$
        moveUpButton.setImage(moveUpButtonImage);
        moveUpButton.setToolTipText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.MOVE_UP_BUTTON_LABEL);
        moveUpButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                onMoveUpSelected();
            }
        });

        moveDownButton = new ToolItem(toolBar,SWT.NONE);
        Image moveDownButtonImage = modelerResourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"); //$NON-NLS-1$
        moveDownButton.setImage(moveDownButtonImage);
        moveDownButton.setToolTipText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.MOVE_DOWN_BUTTON_LABEL);
        moveDownButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                onMoveDownSelected();
            }
        });
        

        // Create the table and table viewer
        levelsTable = factory.createTable(parent,SWT.SINGLE|SWT.H_SCROLL|SWT.V_SCROLL|SWT.FULL_SELECTION);
        levelsTable.setHeaderVisible(true);
        // This GridData is replaced by the FormData assigned at the end of this method, since a
        // control holds one layout data object at a time.
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 50;
        gridData.widthHint = 50;
        levelsTable.setLayoutData(gridData);
        // Only single selection matters here; default selection, such as a double click or Enter,
        // is ignored.
        levelsTable.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent event)
            {
                updateControls();
            }
            
            public void widgetDefaultSelected(SelectionEvent event){}
        });
        
        levelsTableViewer = new TableViewer(levelsTable);
        // Hash lookup lets the viewer map each Level to its row quickly during refresh; it depends
        // on the elements' equals and hashCode.
        levelsTableViewer.setUseHashlookup(true);
        // One column property, matching the single column created below.
        levelsTableViewer.setColumnProperties(new String[]
        {
            com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.LEVEL_LABEL
        });

        TableColumn column = new TableColumn(levelsTable,SWT.LEFT,LEVEL_COLUMN_INDEX);
        column.setText(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.LEVEL_LABEL);
        column.setWidth(190);
        
        levelsTableViewer.setLabelProvider(new LevelsTableLabelProvider());
        levelsTableViewer.setContentProvider(new LevelsTableContentProvider());

        // Layout
        FormData formData = new FormData();
        formData.left = new FormAttachment(0,5);
        // The toolbar runs from 5 pixels in to 5 pixels short of 40% of the parent's width.
        formData.right = new FormAttachment(40,-5);
        formData.top = new FormAttachment(0,4);
        toolBar.setLayoutData(formData);

        formData = new FormData();
        formData.left = new FormAttachment(0,5);
        formData.width = 200;
        // The table's top is attached to the toolbar's bottom edge with a -4 offset, so it starts
        // 4 pixels above that edge; its size is fixed at 200 by 300.
        formData.top = new FormAttachment(toolBar,-4);
        formData.height = 300;
        levelsTable.setLayoutData(formData);
    }
    
    
    /**
     * Adjusts the states of the buttons depending on the selection in the table.
     */
    public void updateControls()
    {
        // With three rows, selecting row 0 enables delete and down but not up, and row 2 enables
        // delete and up but not down. Row 1 enables all three, and with no rows or no selection
        // all three are off. The add button is never changed here.
        if (levelsTable.getItemCount() > 0 && levelsTable.getSelectionCount() > 0)
        {
            deleteButton.setEnabled(true);

            if (levelsTable.getSelectionIndex() > 0)
            {
                moveUpButton.setEnabled(true);
            } else
            {
                moveUpButton.setEnabled(false);
            }
            
            if (levelsTable.getSelectionIndex() == levelsTable.getItemCount() - 1)
            {
                moveDownButton.setEnabled(false);
            } else
            {
                moveDownButton.setEnabled(true);
            }
        } else
        {
            deleteButton.setEnabled(false);
            moveUpButton.setEnabled(false);
            moveDownButton.setEnabled(false);
        }
    }

    /**
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
     */
    public void update(SQLObject obj,boolean readOnly)
    {
        // For any other object the field is cleared, but the viewer keeps its previous input.
        if (obj instanceof Hierarchy)
        {
            hierarchy = (Hierarchy)obj;
            levelsTableViewer.setInput(hierarchy);
        } else
        {
            hierarchy = null;
        }

        // Button states are recomputed from the table's current selection, then the viewer is
        // refreshed to pick up model changes.
        updateControls();
        levelsTableViewer.refresh();
        super.update(obj,readOnly);
    }

    /**
     * Invoke the Level Editor dialog to allow the user to add a Level.
     */
    public void onAddSelected()
    {
        // Display.getCurrent() is non-null only on the UI thread, which is where this button
        // listener runs.
        LevelEditorDialog createLevelDialog = new LevelEditorDialog(Display.getCurrent().getActiveShell());
        // Blocking makes open() return only after the dialog closes, so its return code and
        // getLevel can be read right after it.
        createLevelDialog.setBlockOnOpen(true);
        createLevelDialog.setHierarchy(hierarchy);
        // create() builds the dialog before its title and message are set.
        createLevelDialog.create();
        createLevelDialog.setTitle(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.LEVEL_EDITOR_DIALOG_TITLE);
        
        // The description depends on the dimension's underlying SQL object: a table selects the
        // physical-model text, and anything else selects the logical-model text.
        if (hierarchy.getDimension().getSQLObject() instanceof org.eclipse.datatools.modelbase.sql.tables.Table)
        {
            createLevelDialog.setMessage(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.LEVEL_EDITOR_DIALOG_DESC_FOR_PDM);
        }
        else //Logical
        {
            createLevelDialog.setMessage(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.LEVEL_EDITOR_DIALOG_DESC_FOR_LDM);
        }
                
        if (createLevelDialog.open() == LevelEditorDialog.OK)
        {
            // The new level is added to the hierarchy's levels feature through an EMF add command.
            EStructuralFeature eFeature = DimensionalPackage.eINSTANCE.getHierarchy_Levels();
            DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(""); //$NON-NLS-1$
            
            cmd.compose(CommandFactory.INSTANCE.createAddCommand(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.ADD_LEVEL, hierarchy,
                    eFeature, createLevelDialog.getLevel()));
            
            // The add and the optional user-defined flag are composed so they execute as one
            // command.
            if (!hierarchy.getDimension().getUserDefined())
            {
                cmd.compose(DimensionalCommandFactory.INSTANCE.createSetDimensionalUserDefinedCommand("", hierarchy.getDimension(), true)); //$NON-NLS-1$
            }
            
            if (cmd.canExecute())
            {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
    }
    
    public void onMoveUpSelected()
    {
    	// Moves the selected level one place up in the model list; EList.move takes the new
    	// position first and the old one second, so selection 2 goes to position 1. updateControls
    	// enables this button only when the selected index is above 0.
    	EList levels = hierarchy.getLevels();
    	int index = levelsTable.getSelectionIndex();
    	// The list is changed directly rather than through a command, so only the user-defined
    	// flag below passes through the command manager.
    	levels.move(index -1, index);
    	
        if (!hierarchy.getDimension().getUserDefined())
        {
            IDataToolsCommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUserDefinedCommand("", hierarchy.getDimension(), true); //$NON-NLS-1$
            if (cmd.canExecute())
            {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
    }
    
    public void onMoveDownSelected()
    {
    	EList levels = hierarchy.getLevels();
    	int index = levelsTable.getSelectionIndex();
    	// The mirror of move up: the selected level at index 0 goes to position 1, trading places
    	// with the next one. updateControls disables this button on the last row.
    	levels.move(index + 1, index);
    	
        if (!hierarchy.getDimension().getUserDefined())
        {
            IDataToolsCommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUserDefinedCommand("", hierarchy.getDimension(), true); //$NON-NLS-1$
            if (cmd.canExecute())
            {
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }
        }
    }
    
    public void onDeleteSelected()
    {
        // Takes the first selected row's data, which the viewer sets to its Level; the table is
        // single-selection, and updateControls enables delete only when a row is selected.
        Level level = (Level)levelsTable.getSelection()[0].getData();
        
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(""); //$NON-NLS-1$
        // The delete and the optional user-defined flag are composed so they execute as one
        // command.
        cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader.DELETE_LEVEL,level));
        
        if (!hierarchy.getDimension().getUserDefined())
        {
            cmd.compose(DimensionalCommandFactory.INSTANCE.createSetDimensionalUserDefinedCommand("", hierarchy.getDimension(), true)); //$NON-NLS-1$
        }
        
        if (cmd.canExecute())
        {
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }
    
    class LevelsTableLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        /**
         * No icons are shown in any column.
         */
        public Image getColumnImage(Object element,int columnIndex)
        {
            return null;
        }

        public String getColumnText(Object element,int columnIndex)
        {
            // Each element is a Level, because the content provider returns only the hierarchy's
            // levels.
            Level level = (Level)element;

            switch (columnIndex)
            {
                case LEVEL_COLUMN_INDEX:
                    return level.getName();
                    
                default:
                    return ""; //$NON-NLS-1$
            }
        }
    }

    class LevelsTableContentProvider implements IStructuredContentProvider
    {
        public Object[] getElements(Object inputElement)
        {
            ArrayList array = new ArrayList();
            Hierarchy hierarchy = (Hierarchy)inputElement;

            // Returns the levels in list order, so row i is level i; the input is the hierarchy
            // set in update.
            return ((Hierarchy)inputElement).getLevels().toArray();
        }

        /**
         * Nothing to release and nothing to hook when the input changes; the table is refreshed
         * from update.
         */
        public void dispose()
        {
        }

        public void inputChanged(Viewer viewer,Object oldInput,Object newInput)
        {
        }
    }

}
