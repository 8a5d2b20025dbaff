package com.ibm.datatools.aqt.martmodel.diagram.composites;

import com.ibm.datatools.aqt.martmodel.diagram.sheet.Messages;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * <p>
 * The class ReferenceSectionUtil contains SWT widgets for the
 * ReferenceComposite.
 * </p>
 */

public class ReferenceSectionUtil {

    /**
     * <p>
     * Gets a table for the dependent table, including two columns for name and
     * data type.
     * </p>
     * 
     * @param viewer
     *            The table viewer
     * @return The generated table.
     */
    public static Table getChildTable(final TableViewer viewer) {

        // Uses the viewer's own table, so the columns below are added to it; calling this twice on
        // the same viewer adds four columns.
        Table table = viewer.getTable();

        table.setLinesVisible(false);
        table.setHeaderVisible(true);
        new TableColumn(table, SWT.NONE);
        new TableColumn(table, SWT.NONE);

        // Taken right after creating the two columns, so on a table that started with none,
        // indices 0 and 1 are exactly those new columns.
        TableColumn[] columns = table.getColumns();
        columns[0].setText(Messages.COLUMN_LABEL);
        columns[0].setResizable(true);
        // Both columns start at 180 pixels wide; the user can resize either.
        columns[0].setWidth(180);
        
        columns[1].setText(Messages.DATA_TYPE);
        columns[1].setResizable(true);
        columns[1].setWidth(180);

        return table;
    }

    /**
     * <p>
     * Gets a TableCursor for a table.
     * </p>
     * 
     * @param table
     *            The table
     * @return The table cursor.
     */
    public static TableCursor getCursor(final Table table) {

        // The cursor copies the table colours so the focused cell does not stand out in a
        // different colour.
        final TableCursor cursor = new TableCursor(table, SWT.NONE);
        cursor.setBackground(table.getBackground());
        cursor.setForeground(table.getForeground());

        return cursor;
    }


    /**
     * <p>
     * The appends a arrow down item to a tool bar.
     * </p>
     * 
     * @param toolBar
     *            The tool bar.
     * @return The arrow down tool item.
     */
    public static ToolItem getArrowDownItem(final ToolBar toolBar) {
        final ToolItem itemArrowDown = new ToolItem(toolBar, SWT.NONE);
        itemArrowDown.setToolTipText(Messages.SHIFT_DOWN);
        itemArrowDown.setImage(ResourceLoader.getResourceLoader().queryImage(
                "com/ibm/datatools/modeler/properties/util/icons/downarrow.gif"));

        // Starts disabled; callers must enable it once a movable row is selected.
        itemArrowDown.setEnabled(false);
        return itemArrowDown;
    }

    /**
     * <p>
     * The appends a arrow up item to a tool bar.
     * </p>
     * 
     * @param toolBar
     *            The tool bar.
     * @return The arrow up tool item.
     */
    public static ToolItem getArrowUpItem(final ToolBar toolBar) {
        final ToolItem itemArrowUp = new ToolItem(toolBar, SWT.NONE);
        itemArrowUp.setToolTipText(Messages.SHIFT_UP);
        itemArrowUp.setImage(ResourceLoader.getResourceLoader().queryImage(
                "com/ibm/datatools/modeler/properties/util/icons/uparrow.gif"));
        // Starts disabled like the down arrow, until a row that can move up is selected.
        itemArrowUp.setEnabled(false);
        return itemArrowUp;
    }

    /**
     * <p>
     * The appends a delete item to a tool bar.
     * </p>
     * 
     * @param toolBar
     *            The tool bar.
     * @return The delete column tool item.
     */
    public static ToolItem getDeleteItem(final ToolBar toolBar) {
        final ToolItem delItem = new ToolItem(toolBar, SWT.NONE);
        delItem.setToolTipText(Messages.DELETE_COLUMN);
        delItem.setImage(ResourceLoader.getResourceLoader().queryImage(
                "com/ibm/datatools/modeler/properties/util/icons/delete.gif"));
        // Starts disabled until a column is selected for deletion.
        delItem.setEnabled(false);
        return delItem;
    }

    /**
     * <p>
     * The appends a add wizard item to a tool bar.
     * </p>
     * 
     * @param toolBar
     *            The tool bar.
     * @return The add column tool item.
     */
    public static ToolItem getAddColumWizardItem(final ToolBar toolBar) {
        // Unlike the other items this one stays enabled, since adding a column needs no selection.
        // Its image comes from ImageProvider, not the ResourceLoader used by the other items.
        final ToolItem addItem = new ToolItem(toolBar, SWT.NONE);
        addItem.setToolTipText(Messages.ADD_COLUMN);
        addItem.setImage(ImageProvider.getImage("AddColumn"));
        return addItem;
    }
}
