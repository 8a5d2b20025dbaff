/*
 * Builds a two-pane sort editor inside a caller-supplied composite: available column names in a
 * list on the left, chosen sort columns in a table on the right, with buttons to move names
 * across, reorder them and set each one's direction. Each table item's data holds a Boolean, TRUE
 * meaning ascending, which picks its up or down image. After each move, selectColumn and
 * selectTableItem recompute button states from the current selections, and checkStatus and
 * sortList run as overridable hooks. createContent must run before init, updateAvailableItems or
 * any handler, because they all use the widgets it creates.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SortPageUtil
{
    /**
     * Image names passed to ImageEntry.createImage: UP_GIF marks items whose data is TRUE
     * (ascending), DOWN_GIF every other item.
     */
    protected static final String DOWN_GIF = "down.gif";
    protected static final String UP_GIF = "up.gif";

    /**
     * available table
     */
    public List list;

    /**
     * Add button
     */
    protected Button addButton;

    /**
     * Add All button
     */
    protected Button addAllButton;

    /**
     * Remove button
     */
    protected Button removeButton;

    /**
     * Remove All button
     */
    private Button removeAllButton;
    /**
     * sort table
     */
    public Table sortTable;

    /**
     * up button
     */
    protected Button upButton;

    /**
     * down button
     */
    protected Button downButton;

    /**
     * ascend button
     */
    protected Button ascendButton;

    /**
     * descend button
     */
    protected Button descendButton;

    /**
     * parent composite
     */
    private Composite parent;

    /**
     * Kept as fields so overrideLabels can replace the texts that createContent sets.
     */
    private Label availableLabel;

    private Label sortLabel;

    /**
     * Read only by createContent and the handlers; setType must be called before createContent for
     * the single-selection list and the hidden buttons to take effect. Left null, every OPM check
     * is false and the general layout is built.
     */
    private ViewType type;

    public void setType(ViewType type)
    {
        this.type = type;
    }

    /**
     * Content creator
     */
    public void createContent()
    {
        // Four grid columns hold, in order, the list, the add/remove buttons, the sort table and
        // the side controls; each label spans two, so the "available" label sits over the list and
        // the add buttons and the "sort" label sits over the table and the side controls.
        parent.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout parentlayout = new GridLayout();
        parentlayout.numColumns = 4;
        parent.setLayout(parentlayout);
        // label
        availableLabel = new Label(parent, SWT.LEFT);
        availableLabel.setText(OSCUIMessages.SORT_PAGE_AVAILABLE_LABEL);
        GridData dl1 = new GridData();
        dl1.horizontalSpan = 2;
        availableLabel.setLayoutData(dl1);

        sortLabel = new Label(parent, SWT.LEFT);
        sortLabel.setText(OSCUIMessages.SORT_PAGE_SORT_LABEL);
        GridData dl2 = new GridData();
        dl2.horizontalSpan = 2;
        sortLabel.setLayoutData(dl2);

        // OPM views allow only a single column to be selected
        if (ViewType.OPM_LUW.equals(type) || ViewType.OPM_ZOS.equals(type))
        {
            // OPM_LUW and OPM_ZOS views get a single-selection list; all other views also get
            // SWT.MULTI.
            list = new List(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        }
        else
        {
            list = new List(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);

        }
        GridData gd = new GridData(GridData.FILL_BOTH);
        // Preferred size is five list rows high and 120 pixels wide; FILL_BOTH lets it grow beyond
        // that.
        gd.heightHint = list.getItemHeight() * 5;
        gd.widthHint = 120;

        list.setLayoutData(gd);
        list.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {

                // A selection change re-evaluates only the Add and Add All buttons.
                selectColumn();
            }
        });

        list.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseDoubleClick(MouseEvent e)
            {
                // In OPM views a double-click adds only while the Add button is enabled, which
                // selectColumn allows only when the sort table is empty; in other views it adds
                // whatever is selected.
                if (ViewType.OPM_LUW.equals(type) || ViewType.OPM_ZOS.equals(type))
                {
                    if (null == addButton || !addButton.isEnabled())
                    {
                        return;
                    }
                    addSelectedColumns();
                }
                else
                {
                    addSelectedColumns();
                }
            }
        });

        // the buttons for add selected/all and remove selected/all
        Composite addComposite = new Composite(parent, SWT.NONE);
        GridLayout addlayout = new GridLayout();
        addComposite.setLayout(addlayout);

        // Add button
        addButton = GUIUtil.createButton(addComposite, ">");
        addButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                addSelectedColumns();
            }
        });
        addButton.setToolTipText(OSCUIMessages.SORT_PAGE_ADD_tooltip);

        // Add All button
        addAllButton = GUIUtil.createButton(addComposite, ">>");
        addAllButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                addAllColumn();
            }
        });
        addAllButton.setToolTipText(OSCUIMessages.SORT_PAGE_ADDALL_tooltip);

        // Remove button
        removeButton = GUIUtil.createButton(addComposite, "<");
        removeButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Names go back to the list first, then the sortList hook runs so a subclass can
                // reorder the list.
                removeColumn();
                sortList();
            }
        });
        removeButton.setToolTipText(OSCUIMessages.SORT_PAGE_REMOVE_tooltip);

        // Remove All button
        removeAllButton = GUIUtil.createButton(addComposite, "<<");
        removeAllButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                removeAllColumn();
                sortList();
            }
        });
        removeAllButton.setToolTipText(OSCUIMessages.SORT_PAGE_REMOVEALL_tooltip);
        // OPM views hide the bulk-transfer buttons, so columns move one at a time.
        if (ViewType.OPM_LUW.equals(type) || ViewType.OPM_ZOS.equals(type))
        {
            addAllButton.setVisible(false);
            removeAllButton.setVisible(false);
        }

        // SWT.MULTI lets several sort columns be selected so one direction can be applied to all
        // of them at once.
        sortTable = new Table(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.FULL_SELECTION);
        sortTable.setToolTipText("");
        sortTable.setHeaderVisible(false);
        sortTable.setLinesVisible(false);
        gd = new GridData(GridData.FILL_BOTH);
        gd.heightHint = sortTable.getItemHeight() * 5;
        gd.widthHint = 120;
        sortTable.setLayoutData(gd);
        // assign all listener

        sortTable.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {

                selectTableItem();
            }
        });

        // Double-clicking the sort table returns the selected names to the list, just as the
        // Remove button does.
        sortTable.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseDoubleClick(MouseEvent e)
            {
                removeColumn();
                sortList();
            }
        });

        // create sort table column
        createSortColumn();

        // Fourth grid column: the reorder and direction controls, with a bottom composite under
        // them that createBottom fills.
        Composite sightCom = new Composite(parent, 0);
        GridLayout sightlayout = new GridLayout();
        sightCom.setLayout(sightlayout);

        Composite upDownButtons = new Composite(sightCom, SWT.NONE);
        GridLayout layout = new GridLayout();
        upDownButtons.setLayout(layout);

        // up button
        upButton = GUIUtil.createButton(upDownButtons, OSCUIMessages.SORT_PAGE_UP_LABEL);
        upButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                upTableItem();
            }
        });
        upButton.setToolTipText(OSCUIMessages.SORT_PAGE_Up_tooltip);

        // down button
        downButton = GUIUtil.createButton(upDownButtons, OSCUIMessages.SORT_PAGE_DOWN_LABEL);
        downButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                downTableItem();
            }
        });
        downButton.setToolTipText(OSCUIMessages.SORT_PAGE_Down_tooltip);

        // Ascend button
        ascendButton = new Button(upDownButtons, SWT.RADIO);
        ascendButton.setText(OSCUIMessages.SORT_PAGE_ASCEND_LABEL);
        ascendButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                asendSort();
            }
        });
        ascendButton.setToolTipText(OSCUIMessages.SORT_PAGE_Ascending_tooltip);
        // Only Ascend is hidden in OPM views; selectTableItem always forces Descend selected
        // there.
        if (ViewType.OPM_LUW.equals(type) || ViewType.OPM_ZOS.equals(type))
        {
            ascendButton.setVisible(false);
        }

        // Descend button
        descendButton = new Button(upDownButtons, SWT.RADIO);
        descendButton.setText(OSCUIMessages.SORT_PAGE_DESCEND_LABEL);
        descendButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                asendSort();
            }
        });
        descendButton.setToolTipText(OSCUIMessages.SORT_PAGE_Descending_tooltip);

        Composite bottom = new Composite(sightCom, 0);
        bottom.setLayout(new GridLayout());
        createBottom(bottom);

        // register for font update
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, list);
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
    }

    /**
     * Builds the sort table's single 300-pixel column; every item's name and image live in column
     * 0.
     */
    protected void createSortColumn()
    {
        String colName = OSCUIMessages.SORT_PAGE_COLUMN_LABEL;

        TableColumn tableColumn = new TableColumn(sortTable, SWT.NONE);
        tableColumn.setText(colName);
        tableColumn.setWidth(300);
    }

    /**
     * Hook for subclasses to add controls under the direction buttons; it adds nothing here.
     */
    public void createBottom(Composite bottom)
    {}

    /**
     * Hook run after names return to the list; it does nothing here.
     */
    public void sortList()
    {

    }

    /**
     * Only stores the parent; no widgets exist until createContent is called.
     */
    public SortPageUtil(Composite composite)
    {
        this.parent = composite;
    }

    /**
     * Set the sort rule to asending or descending
     * 
     */
    protected void asendSort()
    {
        // Applies the radio state to every selected item. Example: with items 0 and 2 selected and
        // Descend chosen, both get FALSE as data and the DOWN_GIF image.
        int[] indexes = sortTable.getSelectionIndices();
        for (int i = 0; i < indexes.length; i++)
        {
            int idx = indexes[i];
            TableItem item = sortTable.getItem(idx);
            item.setData(ascendButton.getSelection());
            updateItemImage(item);
        }
        checkStatus();
    }

    /**
     * Move the selected item to down
     * 
     */
    protected void downTableItem()
    {
        // Moves the single selected item down by disposing it and inserting a copy at idx + 1,
        // which lands after its former lower neighbour. Example: A,B,C with A at 0; disposing A
        // leaves B,C and inserting at 1 gives B,A,C. selectTableItem enables Down only for one
        // selected item that is not last.
        int idx = sortTable.getSelectionIndex();
        TableItem sourceItem = sortTable.getItem(idx);
        Object data = sourceItem.getData();
        String text = sourceItem.getText();

        // The text and data were copied above because the item is unusable once disposed.
        sourceItem.dispose();

        TableItem newItem = new TableItem(sortTable, 0, idx + 1);
        newItem.setText(0, text);
        newItem.setData(data);
        updateItemImage(newItem);

        // maitain selection
        sortTable.setSelection(idx + 1);
        sortTable.setFocus();
        selectTableItem();
        checkStatus();
    }

    /**
     * Move the selected item to up
     * 
     */
    protected void upTableItem()
    {
        // Mirror of downTableItem. Example: A,B,C with C at 2; disposing C leaves A,B and
        // inserting at 1 gives A,C,B. Up is enabled only for one selected item that is not first.
        int idx = sortTable.getSelectionIndex();
        TableItem sourceItem = sortTable.getItem(idx);
        Object data = sourceItem.getData();
        String text = sourceItem.getText();

        sourceItem.dispose();

        TableItem newItem = new TableItem(sortTable, 0, idx - 1);
        newItem.setText(0, text);
        newItem.setData(data);
        updateItemImage(newItem);

        // maitain selection
        sortTable.setSelection(idx - 1);
        sortTable.setFocus();
        selectTableItem();
        checkStatus();
    }

    protected void updateItemImage(TableItem item)
    {
        // Only Boolean.TRUE gives the up image; FALSE and any other data give the down image.
        if (Boolean.TRUE.equals(item.getData()))
        {
            item.setImage(0, ImageEntry.createImage(UP_GIF)); // up
        }
        else
        {
            item.setImage(0, ImageEntry.createImage(DOWN_GIF)); // down
        }
    }

    /**
     * remove all column
     * 
     */
    protected void removeAllColumn()
    {
        // Appends each sort-table name to the end of the list, in table order, before clearing the
        // table.
        for (int i = 0; i < sortTable.getItemCount(); i++)
        {
            addItem(sortTable.getItem(i).getText(0));
        }
        sortTable.removeAll();
        selectColumn();
        selectTableItem();
        checkStatus();
    }

    protected void removeColumn()
    {
        // Returns the selected names to the list, then removes them in one call by index array, so
        // no removal shifts the indices still to be removed.
        int[] indexes = sortTable.getSelectionIndices();
        for (int i = 0; i < indexes.length; i++)
        {
            TableItem item = sortTable.getItem(indexes[i]);
            String text = item.getText(0);
            addItem(text);
        }
        sortTable.remove(indexes);
        selectColumn();
        selectTableItem();
        checkStatus();
    }

    /**
     * add all column
     * 
     */
    protected void addAllColumn()
    {
        // Copies every list entry into the sort table as ascending, keeping list order, then
        // empties the list through the overridable removeAll.
        for (int i = 0; i < list.getItemCount(); i++)
        {
            addOneColumn(list.getItem(i));
        }
        removeAll();
        selectColumn();
        selectTableItem();
        checkStatus();
    }

    /**
     * Add column to sort list
     * 
     */
    protected void addSelectedColumns()
    {
        // Appends the selected names to the sort table in selection-index order, then removes them
        // from the list in one call so the indices stay valid.
        int[] indexes = list.getSelectionIndices();
        for (int i = 0; i < indexes.length; i++)
        {
            addOneColumn(list.getItem(indexes[i]));
        }
        removeItem(indexes);
        selectColumn();
        selectTableItem();
        checkStatus();
    }

    protected void addOneColumn(String text)
    {
        // put the selected column to sort table
        TableItem ti = new TableItem(sortTable, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
        // New sort columns always start ascending: TRUE data with the up image.
        ti.setImage(0, ImageEntry.createImage(UP_GIF)); // up
        ti.setText(0, text);
        ti.setData(Boolean.TRUE);
    }

    /**
     * Recomputes Remove, Up, Down and the direction radios from the sort table's selection. With
     * several items selected, the matching radio is shown only when all of them share one data
     * value, otherwise neither is selected. Example: selecting an ascending and a descending item
     * clears both radios.
     */
    protected void selectTableItem()
    {
        int nSelectItem = sortTable.getSelectionCount();
        if (nSelectItem > 0)
        {
            removeButton.setEnabled(true);

            ascendButton.setEnabled(true);
            descendButton.setEnabled(true);

            if (nSelectItem == 1)
            {
                // If selected one column in table, only enable "Up"/"Down"
                // button.
                int idx = sortTable.getSelectionIndex();
                if (idx > 0)
                {
                    upButton.setEnabled(true);
                }
                else
                {
                    upButton.setEnabled(false);
                }

                if (idx < sortTable.getItemCount() - 1)
                {
                    downButton.setEnabled(true);
                }
                else
                {
                    downButton.setEnabled(false);
                }
            }
            else
            {
                // If selected many columns in table, disable "Up"/"Down" button.
                upButton.setEnabled(false);
                downButton.setEnabled(false);
            }

            // Compares each selected item's data with the first one's; the first mismatch stops
            // the scan.
            int[] idxs = sortTable.getSelectionIndices();
            TableItem ti = sortTable.getItem(idxs[0]);
            boolean isAcNeed = true;
            Object tmp = ti.getData();
            for (int i = 1; i < idxs.length; i++)
            {
                TableItem tiInner = sortTable.getItem(idxs[i]);
                Object obj = tiInner.getData();
                if (!obj.equals(tmp))
                {
                    isAcNeed = false;
                    break;
                }
            }

            if (isAcNeed)
            {
                if (Boolean.TRUE.equals(tmp))
                {
                    ascendButton.setSelection(true);
                    descendButton.setSelection(false);
                }
                else
                {
                    ascendButton.setSelection(false);
                    descendButton.setSelection(true);
                }
            }
            else
            {
                ascendButton.setSelection(false);
                descendButton.setSelection(false);
            }
            // OPM views override the computed radio state so Descend is always shown selected.
            if (ViewType.OPM_LUW.equals(type) || ViewType.OPM_ZOS.equals(type))
            {
                descendButton.setSelection(true);
            }

            ascendButton.setEnabled(true);
            descendButton.setEnabled(true);
        }
        else
        {
            removeButton.setEnabled(false);

            ascendButton.setEnabled(false);
            descendButton.setEnabled(false);

            upButton.setEnabled(false);
            downButton.setEnabled(false);
        }
        // Remove All depends only on whether the table has items, not on the selection.
        if (sortTable.getItemCount() > 0)
        {
            removeAllButton.setEnabled(true);
        }
        else
        {
            removeAllButton.setEnabled(false);
        }
    }

    /**
     * Add is enabled when the list has a selection, and in OPM views only while the sort table is
     * empty too; Add All is enabled whenever the list has items.
     */
    protected void selectColumn()
    {
        if (list.getSelectionCount() > 0)
        {
            if (ViewType.OPM_LUW.equals(type) || ViewType.OPM_ZOS.equals(type))
            {
                if (sortTable.getItems().length < 1)
                {
                    addButton.setEnabled(true);
                }
                else
                {
                    addButton.setEnabled(false);
                }
            }
            else
            {
                addButton.setEnabled(true);
            }
        }
        else
        {
            addButton.setEnabled(false);
        }
        if (list.getItemCount() > 0)
        {
            addAllButton.setEnabled(true);
        }
        else
        {
            addAllButton.setEnabled(false);
        }
    }

    /**
     * Initialize the page
     * 
     * @param originalColumns
     * @param sortColumns
     */
    public void init(String[] originalColumns, SortColumn[] sortColumns)
    {
        // Rebuilds both panes: the sort table gets sortColumns in the given order, and the list
        // gets every original column whose name matches no sort column exactly. Example: originals
        // A,B,C with sort column B descending gives table B (down image) and list A,C.
        sortTable.removeAll();
        removeAll();

        updateSortTable(sortColumns);

        for (int i = 0; i < originalColumns.length; i++)
        {
            boolean sorted = false;
            for (int j = 0; j < sortColumns.length; j++)
            {
                if (sortColumns[j].name.equals(originalColumns[i]))
                {
                    sorted = true;
                    break;
                }
            }

            if (!sorted)
            {
                addItem(originalColumns[i]);
            }

        }
        if (list.getItemCount() > 0)
        {
            addAllButton.setEnabled(true);
        }
        else
        {
            addAllButton.setEnabled(false);
        }
        if (sortTable.getItemCount() > 0)
        {
            removeAllButton.setEnabled(true);
        }
        else
        {
            removeAllButton.setEnabled(false);
        }
        // Nothing is selected after the rebuild, so every selection-dependent control starts
        // disabled.
        addButton.setEnabled(false);
        removeButton.setEnabled(false);
        upButton.setEnabled(false);
        downButton.setEnabled(false);

        ascendButton.setEnabled(false);
        descendButton.setEnabled(false);
    }

    /**
     * Update the content in sort table
     * 
     * @param sortColumns
     */
    protected void updateSortTable(SortColumn[] sortColumns)
    {
        // Each SortColumn becomes one item whose data is its asc flag boxed as a Boolean, which
        // picks the image.
        for (int i = 0; i < sortColumns.length; i++)
        {
            TableItem ti = new TableItem(sortTable, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
            SortColumn index = sortColumns[i];
            ti.setText(0, index.name);
            ti.setData(Boolean.valueOf(index.asc));
            updateItemImage(ti);
        }

    }

    /**
     * Empties the sort table and fills the list with every given name in order; since the table is
     * left empty, Remove All always ends disabled.
     */
    public void updateAvailableItems(String[] availableItems)
    {
        sortTable.removeAll();
        removeAll();

        for (int i = 0; i < availableItems.length; i++)
        {
            boolean sorted = false;

            if (!sorted)
            {
                addItem(availableItems[i]);
            }
        }
        if (list.getItemCount() > 0)
        {
            addAllButton.setEnabled(true);
        }
        else
        {
            addAllButton.setEnabled(false);
        }
        if (sortTable.getItemCount() > 0)
        {
            removeAllButton.setEnabled(true);
        }
        else
        {
            removeAllButton.setEnabled(false);
        }
        addButton.setEnabled(false);
        removeButton.setEnabled(false);
        upButton.setEnabled(false);
        downButton.setEnabled(false);

        ascendButton.setEnabled(false);
        descendButton.setEnabled(false);
    }

    /**
     * 
     * check the status
     * 
     */

    public void checkStatus()
    {}

    /**
     * Every change to the list's contents goes through addItem, removeItem and removeAll, so a
     * subclass can override them to track or reorder the list.
     */
    public void addItem(String text)
    {
        list.add(text);
    }

    public void removeItem(int[] i)
    {
        list.remove(i);
    }

    public void removeAll()
    {
        list.removeAll();
    }

    /**
     * Replaces the label texts; valid only after createContent has created the labels.
     */
    public void overrideLabels(String avaiable, String selected)
    {
        availableLabel.setText(avaiable);
        sortLabel.setText(selected);
    }

}
