/*
 * Supplies default behaviour for table columns: sorting by object kind and then by collated text,
 * editing controlled by a flag that starts false, no image, and getters for layout, sort
 * direction, header and label that fall back when a value is missing or invalid. Subclasses
 * override the text, editing and header methods and use execute with the command factory to apply
 * edits.
 */
package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.Word;

import java.text.Collator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

/**
 * This is the base class for processing columns. 
 * 
 */
public abstract class AbstractColumn implements IColumn {

    /**
     * The shell.
     */
    private Shell shell;

    /**
     * The initial sort direction (1 or -1).
     */
    private int initialSortDirection = 1;

    /**
     * The column layout data.
     */
    private ColumnLayoutData layoutData = DEFAULT_LAYOUT_DATA;

    /**
     * The editable flag.
     */
    private boolean editable = false;

    /**
     * The column header.
     */
    private String header = ""; //$NON-NLS-1$

    /**
     * The column label.
     */
    private String label = ""; //$NON-NLS-1$

    /**
     * The shell is only stored for getShell; this no-argument form leaves it null, so getShell
     * then returns null.
     */
    public AbstractColumn() {
        // do nothing
    }

    public AbstractColumn(Shell shell_) {
        this.shell = shell_;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#canModify(java.lang.Object)
     */
    public boolean canModify(Object object) {
        // Editing is allowed for every object exactly when the column's editable flag is set,
        // which starts false.
        return isEditable();
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#category(java.lang.Object)
     */
    public int category(Object object) {
        // Ranks rows for sorting: resources 0, glossaries 1, words 2 and anything else 10.
        if (object instanceof Resource) {
            return 0;
        }
        if (object instanceof Glossary) {
            return 1;
        }
        if (object instanceof Word) {
            return 2;
        }
        return 10;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#compare(java.lang.Object,
     *      java.lang.Object, java.text.Collator)
     */
    public int compare(Object obj1, Object obj2, Collator collator) {
        // If either side is null the two are treated as equal.
        if (obj1 == null || obj2 == null) {
            return 0;
        }
        int cat1 = category(obj1);
        int cat2 = category(obj2);
        // Different kinds sort by rank, e.g. a resource against a word gives 0 - 2 = -2, so the
        // resource comes first; only rows of the same kind reach the collator.
        if (cat1 != cat2) {
            return cat1 - cat2;
        }

        String columnText1 = getColumnText(obj1);
        String columnText2 = getColumnText(obj2);
        // Rows of the same kind compare by their column text through the collator passed in, so
        // each subclass's getColumnText decides the order.
        int result = collator.compare(columnText1, columnText2);

        return result;
    }

    protected void execute(ICommand command) {
        // Edits go through the plugin's shared command manager rather than changing the model
        // directly.
        DataToolsPlugin.getDefault().getCommandManager()
                .execute(command);
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getColumnImage(java.lang.Object)
     */
    public Image getColumnImage(Object object) {
        return null;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getColumnLayoutData()
     */
    public ColumnLayoutData getColumnLayoutData() {
        // Falls back to the default layout when the field was set to null.
        if (layoutData != null) {
            return layoutData;
        }

        return DEFAULT_LAYOUT_DATA;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getColumnText(java.lang.Object)
     */
    public String getColumnText(Object object) {
        // The base text is the object's string form, or the literal text null for a null object.
        if (object == null) {
            return "null"; //$NON-NLS-1$
        }

        return object.toString();
    }

    /**
     * @return the command factory
     */
    protected NamingModelCommandFactory getCommandFactory() {
        return NamingModelCommandFactory.FACTORY_INSTANCE;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getInitialSortDirection()
     */
    public int getInitialSortDirection() {
        // Any stored value other than 1 or -1 is reported as ascending, 1.
        if (initialSortDirection != 1
                && initialSortDirection != -1) {
            return 1;
        }

        return initialSortDirection;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#isEditable()
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#modify(java.lang.Object,
     *      java.lang.Object)
     */
    public void modify(Object object, Object value) {
        // do nothing - not all columns are editable!
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#setColumnLayoutData(org.eclipse.jface.viewers.ColumnLayoutData)
     */
    public void setColumnLayoutData(ColumnLayoutData layoutData_) {
        this.layoutData = layoutData_;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#setEditable(boolean)
     */
    public void setEditable(boolean editable_) {
        this.editable = editable_;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#setInitialSortDirection(int)
     */
    public void setInitialSortDirection(int initialSortDirection_) {
        // Values other than 1 and -1 are ignored, keeping the previous direction.
        if (initialSortDirection_ == 1
                || initialSortDirection_ == -1) {
            this.initialSortDirection = initialSortDirection_;
        }
    }
    
    /**
     * Getter for the shell.
     * @return the shell
     */
    public Shell getShell() {
        return this.shell;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getColumnHeaderText()
     */
    public String getColumnHeaderText() {
        // Never returns null; a null header reads as the empty string, and getLabelText below does
        // the same for the label.
        if (header != null) {
            return header;
        }
        return ""; //$NON-NLS-1$
    }
    
    
    public String getLabelText() {
        if (label != null) {
            return label;
        }
        return ""; //$NON-NLS-1$
    }


}
