/*
 * Shows a bookmarks section and a history section for the access plan graph, and each one calls
 * back into AccessPlanGraphPanel to select a node. Bookmarks are loaded through APGBookmarkManager
 * using the current model's timestamp, shown in a read-only combo, and saved after every add or
 * remove. Combo entry i stands for bookmark list entry i, and history table row i stands for
 * historyitems entry i, so every change updates both sides of a pair at the same index.
 * createPartControl must run before any other method that touches widgets, and it calls initData
 * itself once the widgets exist.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.exception.BookmarkDuplicateException;
import com.ibm.datatools.dsoe.apg.zos.exception.BookmarkItemDuplicateException;
import com.ibm.datatools.dsoe.apg.zos.model.impl.APGBookmarkManager;
import com.ibm.datatools.dsoe.apg.zos.model.impl.Bookmark;
import com.ibm.datatools.dsoe.apg.zos.model.impl.BookmarkItem;
import com.ibm.datatools.dsoe.apg.zos.model.impl.Bookmarks;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

/**
 * This class provides interface to show Access plan graph navigation panel
 * 
 * Navigation panel will include the bookmark and history section It is used by
 * AccessPlanGraphPanel class and add to access plan graph view
 * 
 * 
 */
public class BookmarkHistoryPanel extends ViewPart
{
    /**
     * Supplies the localized strings and node type explanations, and is passed to
     * APGBookmarkManager to load and save bookmarks.
     */
    APGProperties properties;

    private FormToolkit toolkit;

    private Form form;

    /**
     * Entry i shows bookmark list entry i of the current Bookmark, and the selection and removal
     * handlers rely on that index match.
     */
    private CCombo bookmarks_combo;

    /**
     * Row i is the history entry for historyitems.get(i), because rows and list entries are
     * appended together and cleared together.
     */
    private Table historyTable;

    /**
     * Nodes in the order they were first added to the history, with no repeats because
     * addHistoryItem checks contains before adding.
     */
    private ArrayList historyitems;

    /**
     * Source of the current diagram, the current node and the model timestamp, and the target of
     * every selectNode call from this panel.
     */
    AccessPlanGraphPanel apgPanel;

    Button add_button;

    Button remove_button;

    Button removeall_button;

    Button clearHistoryButton;

    /**
     * Bookmark set for the current model's timestamp, found or created by initData; it stays null
     * if initData returns early or no Bookmarks collection is available.
     */
    Bookmark bookmark;

    /**
     * Constructor function BookmarkHistoryPanel
     * 
     * @param properties
     *            the containing all property settings
     * @param apgPanel
     */
    public BookmarkHistoryPanel(APGProperties properties, AccessPlanGraphPanel apgPanel)
    {
        this.properties = properties;
        this.apgPanel = apgPanel;
        // Only the data holders are set here, and the widgets do not exist until createPartControl
        // runs.
        historyitems = new ArrayList();
    }

    /**
     * Set the Parent UI to be enabled or not
     * 
     * @param enabled
     */
    public void setUIEnable(boolean enabled)
    {
        // The history table itself is not toggled, only the combo and the four buttons; this fails
        // if called before createPartControl.
        this.bookmarks_combo.setEnabled(enabled);
        this.add_button.setEnabled(enabled);
        this.remove_button.setEnabled(enabled);
        this.removeall_button.setEnabled(enabled);
        this.clearHistoryButton.setEnabled(enabled);
    }

    /**
     * Add history item to history section
     * 
     * @param node
     */
    public void addHistoryItem(NodeImpl node)
    {
        // A node already in the history keeps its first position and gets no second row, so list
        // and table stay index-aligned.
        if (this.historyitems.contains(node))
        {
            return;
        }

        // The node is added to the list in the same step as its table row, so both keep the same
        // index.
        this.historyitems.add(node);
        TableItem item = new TableItem(this.historyTable, SWT.NONE);

        // Row text is the explanation for the node type, then ": ", then the displayed label; for
        // example "SORT" and "3" give "SORT: 3".
        String type = properties.getNodeProperty().getNodeTypeExplanation().getString(
            node.getNodeType());
        String display = type + ": " + node.getDisplayedLabel_A(); //$NON-NLS-1$

        item.setText(0, " "); //$NON-NLS-1$

        item.setImage(0, ImageManager.createImage("header_complete.gif")); //$NON-NLS-1$
        item.setText(1, display);
        // Widths are reset after every add, giving 16 pixels to the icon column and 320 to the
        // text, which overrides the packed widths set in createPartControl.
        for (int i = 0; i < 2; i++)
            this.historyTable.getColumn(i).setWidth(i == 0 ? 16 : 320);
    }

    /**
     * Clear the history information
     * 
     */
    public void clearContent()
    {
        // Clears the history list and table, and the bookmark combo entries; the Bookmark object
        // itself is left as it is.
        this.historyitems.clear();
        this.historyTable.removeAll();
        this.historyTable.update();

        this.bookmarks_combo.removeAll();
        this.bookmarks_combo.update();

    }

    /**
     * Builds the form body as two stacked sections, then calls initData so the combo is filled
     * from saved bookmarks before the form is packed.
     */
    public void createPartControl(Composite parent)
    {

        toolkit = new FormToolkit(parent.getDisplay());
        form = toolkit.createForm(parent);
        // The panel sits inside the access plan graph view, which never calls dispose on it, so
        // the toolkit is released with the form.
        form.addDisposeListener(e -> toolkit.dispose());
        form.setText(properties.getSTStrings().getString("BOOKMARKS_HISTORY_PANEL_TITLE")); //$NON-NLS-1$

        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        form.getBody().setLayout(layout);

        // The bookmarks client uses a four-column grid: the combo spans the first row, and the
        // three buttons plus an empty label fill the second.
        Section section = toolkit.createSection(form.getBody(), Section.SHORT_TITLE_BAR);
        GridData td = new GridData();
        td.grabExcessHorizontalSpace = true;
        td.horizontalAlignment = GridData.FILL;
        section.setLayoutData(td);
        section.setText(properties.getSTStrings().getString("BOOKMARKS_SECTION_TITLE")); //$NON-NLS-1$

        Composite sectionClient = toolkit.createComposite(section);

        GridLayout layout1 = new GridLayout();
        layout1.numColumns = 4;
        layout1.marginWidth = 1;
        layout1.horizontalSpacing = 10;
        layout1.verticalSpacing = 12;

        sectionClient.setLayout(layout1);

        this.bookmarks_combo = new CCombo(sectionClient, SWT.READ_ONLY | SWT.FLAT);
        this.bookmarks_combo.setToolTipText(properties.getSTStrings().getString(
            "BOOKMARKS_SECTION_TITLE_TOOLTIP")); //$NON-NLS-1$

        // FormToolkit.paintBordersFor reads this key later on and draws a text-style border around
        // the flat combo.
        this.bookmarks_combo.setData("FormWidgetFactory.drawBorder", "textBorder"); //$NON-NLS-1$
        this.bookmarks_combo.setVisibleItemCount(15);
        GridData gd = new GridData();
        gd.horizontalSpan = 4;
        gd.horizontalAlignment = SWT.FILL;
        gd.grabExcessHorizontalSpace = true;
        this.bookmarks_combo.setLayoutData(gd);
        this.bookmarks_combo.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // The combo index is used directly as a bookmark list index, which works because
                // entries are added and removed in step.
                int index = BookmarkHistoryPanel.this.bookmarks_combo.getSelectionIndex();
                if (index == -1)
                {
                    return;
                }

                BookmarkItem selectedItem = (BookmarkItem) BookmarkHistoryPanel.this.bookmark
                    .getBookmarkList().get(index);
                String diagramid = selectedItem.getDiagramid();
                String nodeid = selectedItem.getNodeid();
                BookmarkHistoryPanel.this.apgPanel.selectNode(diagramid, nodeid);
            }
        });

        this.add_button = toolkit.createButton(sectionClient, properties.getSTStrings().getString(
            "ADD_BUTTON_TEXT"), SWT.NONE); //$NON-NLS-1$
        this.add_button
            .setToolTipText(properties.getSTStrings().getString("ADD_BUTTON_TOOLTIP")); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 1;
        gd.horizontalAlignment = SWT.FILL;
        this.add_button.setLayoutData(gd);
        this.add_button.addSelectionListener(new SelectionListener()
        {

            public void widgetSelected(SelectionEvent e)
            {
                // Adding needs both a selected diagram and a selected node, and the handler
                // returns silently if either is missing.
                DiagramImpl diagram = BookmarkHistoryPanel.this.apgPanel.getCurrentSelectedDiagram();
                if (diagram == null)
                {
                    return;
                }
                String diagramid = diagram.getDiagramId();
                NodeImpl node = BookmarkHistoryPanel.this.apgPanel.getCurrentSelectedNode();
                if (node == null)
                {
                    return;
                }
                String nodeid = node.getNodeId();

                // Compares both ids without regard to case, so a node that is already bookmarked
                // is not added again.
                boolean isExist = isBookmarkExist(diagramid, nodeid);
                if (isExist)
                {
                    return;
                }

                String type = properties.getNodeProperty().getNodeTypeExplanation().getString(
                    node.getNodeType());
                String display = type + ": " + node.getDisplayedLabel_A(); //$NON-NLS-1$
                // The bookmark carries the same "type: label" text as a history row.
                BookmarkItem item = new BookmarkItem(diagramid, nodeid, display);
                // Without a Bookmark object (initData returned early) there is nowhere to add to.
                if (BookmarkHistoryPanel.this.bookmark == null)
                {
                    return;
                }
                // isBookmarkExist has already ruled out matching ids, so a duplicate exception
                // here is caught and ignored.
                try
                {
                    BookmarkHistoryPanel.this.bookmark.addBookmarkItem(item);
                }
                catch (BookmarkItemDuplicateException e1)
                {
                }
                // The new text goes at the end of the combo and that last entry is selected.
                BookmarkHistoryPanel.this.bookmarks_combo.add(display);
                BookmarkHistoryPanel.this.bookmarks_combo
                    .select(BookmarkHistoryPanel.this.bookmarks_combo.getItemCount() - 1);
                try
                {
                    // Saves all bookmarks through the manager; any Throwable is printed and
                    // swallowed so the UI stays usable.
                    APGBookmarkManager.saveBookmarks(properties);
                }
                catch (Throwable er)
                {
                    er.printStackTrace();
                }
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {

            }

        });
        this.remove_button = toolkit.createButton(sectionClient, properties.getSTStrings()
            .getString("REMOVE_BUTTON_TEXT"), SWT.NONE); //$NON-NLS-1$
        this.remove_button.setToolTipText(properties.getSTStrings().getString(
            "REMOVE_BUTTON_TOOLTIP")); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 1;
        gd.horizontalAlignment = SWT.FILL;
        this.remove_button.setLayoutData(gd);
        this.remove_button.addSelectionListener(new SelectionListener()
        {

            public void widgetSelected(SelectionEvent e)
            {
                // Removes the same index from the combo and from the bookmark list so the two stay
                // aligned, then selects the first remaining entry.
                int index = BookmarkHistoryPanel.this.bookmarks_combo.getSelectionIndex();
                if (index == -1)
                {
                    return;
                }
                BookmarkHistoryPanel.this.bookmarks_combo.remove(index);
                BookmarkHistoryPanel.this.bookmark.getBookmarkList().remove(index);
                if (BookmarkHistoryPanel.this.bookmarks_combo.getItemCount() > 0)
                {
                    BookmarkHistoryPanel.this.bookmarks_combo.select(0);
                }
                else
                {
                    // Once nothing is left, removeAll resets the combo so no stale selection is
                    // shown.
                    BookmarkHistoryPanel.this.bookmarks_combo.removeAll();
                }

                try
                {
                    APGBookmarkManager.saveBookmarks(properties);
                }
                catch (Throwable er)
                {
                    er.printStackTrace();
                }

            }

            public void widgetDefaultSelected(SelectionEvent e)
            {

            }

        });
        this.removeall_button = toolkit.createButton(sectionClient, properties.getSTStrings()
            .getString("REMOVE_ALL_BUTTON_TEXT"), SWT.NONE); //$NON-NLS-1$
        this.removeall_button.setToolTipText(properties.getSTStrings().getString(
            "REMOVE_ALL_BUTTON_TOOLTIP")); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 1;
        gd.horizontalAlignment = SWT.FILL;
        this.removeall_button.setLayoutData(gd);
        this.removeall_button.addSelectionListener(new SelectionListener()
        {

            public void widgetSelected(SelectionEvent e)
            {
                // Empties the combo, clears the list only when a Bookmark object exists, and then
                // saves the result.
                BookmarkHistoryPanel.this.bookmarks_combo.removeAll();
                BookmarkHistoryPanel.this.bookmarks_combo.update();
                if (BookmarkHistoryPanel.this.bookmark != null)
                {
                    BookmarkHistoryPanel.this.bookmark.getBookmarkList().clear();
                }
                try
                {
                    APGBookmarkManager.saveBookmarks(properties);
                }
                catch (Throwable er)
                {
                    er.printStackTrace();
                }
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {

            }

        });
        // An empty label takes the fourth grid column of the button row, so the three buttons line
        // up under the full-width combo.
        Label temp = toolkit.createLabel(sectionClient, "", SWT.NONE); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 1;
        temp.setLayoutData(gd);

        section.setClient(sectionClient);
        toolkit.paintBordersFor(sectionClient);

        // The history section grabs the leftover vertical space, so the table grows with the view.
        Section history_section = toolkit.createSection(form.getBody(), Section.SHORT_TITLE_BAR);
        GridData history_td = new GridData();
        history_td.grabExcessHorizontalSpace = true;
        history_td.horizontalAlignment = GridData.FILL;
        history_td.verticalAlignment = GridData.FILL;
        history_td.grabExcessVerticalSpace = true;
        history_section.setLayoutData(history_td);
        history_section.setText(properties.getSTStrings().getString("HISTORY_SECTION_TITLE")); //$NON-NLS-1$
        history_section.setToolTipText(properties.getSTStrings().getString(
            "HISTORY_SECTION_TOOLTIP")); //$NON-NLS-1$

        Composite historySectionClient = toolkit.createComposite(history_section);

        GridLayout history_layout = new GridLayout();
        history_layout.numColumns = 4;
        history_layout.marginWidth = 1;
        // With four equal columns, the table and the separator each span all four, and the clear
        // button takes one.
        history_layout.makeColumnsEqualWidth = true;

        historySectionClient.setLayout(history_layout);

        this.historyTable = new Table(historySectionClient, SWT.FULL_SELECTION | SWT.FLAT
            | SWT.MULTI);
        // The table text is black unless the display is in high contrast, where the system list
        // foreground is used instead.
        historyTable.setForeground(ColorManager.BLACK);

        if (Display.getDefault().getHighContrast())
        {
            historyTable.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        }
        this.historyTable.addSelectionListener(new SelectionListener()
        {

            public void widgetSelected(SelectionEvent e)
            {

            }

            public void widgetDefaultSelected(SelectionEvent e)
            {

            }

        });

        GridData table_gd = new GridData();
        table_gd.horizontalSpan = 4;
        table_gd.grabExcessHorizontalSpace = true;
        table_gd.grabExcessVerticalSpace = true;
        table_gd.horizontalAlignment = GridData.FILL;
        table_gd.verticalAlignment = GridData.FILL;
        this.historyTable.setLayoutData(table_gd);

        // Column 0 holds the icon and column 1 the "type: label" text, and addHistoryItem sets
        // fixed widths once rows exist.
        TableColumn col1 = new TableColumn(this.historyTable, SWT.NONE);
        col1.setWidth(30);
        col1.setText(" "); //$NON-NLS-1$

        TableColumn col2 = new TableColumn(this.historyTable, SWT.NONE);
        col2.setWidth(300);
        col2.setText(""); //$NON-NLS-1$

        col1.pack();
        col2.pack();
        this.historyTable.pack();
        history_section.setClient(historySectionClient);

        this.historyTable.addSelectionListener(new SelectionListener()
        {

            public void widgetSelected(SelectionEvent e)
            {
                // The first selected row index is used as an index into historyitems, because rows
                // and list entries share positions.
                int index = BookmarkHistoryPanel.this.historyTable.getSelectionIndex();
                if (index == -1)
                {
                    return;
                }

                NodeImpl selectedNode = (NodeImpl) BookmarkHistoryPanel.this.historyitems.get(index);
                if (selectedNode != null)
                {
                    BookmarkHistoryPanel.this.apgPanel.selectNode(selectedNode);
                }
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {

            }

        });

        // A horizontal separator spanning all four columns sits between the table and the clear
        // button.
        temp = toolkit.createLabel(historySectionClient, "", SWT.NULL | SWT.SEPARATOR //$NON-NLS-1$
            | SWT.HORIZONTAL);
        gd = new GridData();
        gd.horizontalSpan = 4;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = SWT.FILL;
        temp.setLayoutData(gd);

        this.clearHistoryButton = toolkit.createButton(historySectionClient, properties
            .getSTStrings().getString("CLEAR_ALL_HISTORY_BUTTON_TEXT"), SWT.NONE); //$NON-NLS-1$
        this.clearHistoryButton.setToolTipText(properties.getSTStrings().getString(
            "CLEAR_ALL_HISTORY_BUTTON_TOOLTIP")); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 1;
        gd.horizontalAlignment = SWT.FILL;
        gd.grabExcessHorizontalSpace = true;
        this.clearHistoryButton.setLayoutData(gd);

        this.clearHistoryButton.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // Clears the history list and table together but leaves bookmarks alone.
                BookmarkHistoryPanel.this.historyitems.clear();
                BookmarkHistoryPanel.this.historyTable.removeAll();
                BookmarkHistoryPanel.this.historyTable.update();
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
            }

        });

        // This has to come after the combo is created, because initData fills it.
        initData();

        form.pack();

    }

    public void setFocus()
    {
    }

    /**
     * Linear scan of the bookmark list comparing diagram id and node id without regard to case; it
     * returns false when there is no Bookmark object.
     */
    private boolean isBookmarkExist(String diagramid, String nodeid)
    {
        if (this.bookmark == null)
        {
            return false;
        }
        java.util.List marks = this.bookmark.getBookmarkList();
        int count = marks.size();
        for (int i = 0; i < count; i++)
        {
            BookmarkItem bookmarkItem = (BookmarkItem) marks.get(i);
            if ((bookmarkItem.getDiagramid().compareToIgnoreCase(diagramid) == 0)
                && (bookmarkItem.getNodeid().compareToIgnoreCase(nodeid) == 0))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the UI component
     * 
     * @return Control, which is loaded UI component
     */
    public Control getComponent()
    {
        // Returns null until createPartControl has created the form.
        return form;
    }

    /**
     * Refills the combo from the saved bookmarks for the model's timestamp; when no bookmark
     * matches, it creates an empty Bookmark for that timestamp and registers it.
     */
    public void initData()
    {
        this.bookmarks_combo.removeAll();

        // Without properties, a panel or a model there is no timestamp to look up, so the combo
        // stays empty and bookmark keeps its earlier value.
        if (this.properties == null || this.apgPanel == null || this.apgPanel.model == null)
        {
            this.bookmarks_combo.update();
            return;
        }

        // If the manager returns null, bookmark is not changed and the combo is left empty.
        Bookmarks bookMarks = APGBookmarkManager.getBookmarks(properties);

        if (bookMarks != null)
        {

            String timestamp = this.apgPanel.model.getTimeStamp();

            this.bookmark = bookMarks.getBookmarkByTimeStamp(timestamp);

            if (this.bookmark != null)
            {
                java.util.List bookmarkList = this.bookmark.getBookmarkList();
                // The null check in the loop condition lets a Bookmark with no list produce an
                // empty combo.
                for (int i = 0; bookmarkList != null && i < bookmarkList.size(); i++)
                {
                    BookmarkItem bookmarkItem = (BookmarkItem) bookmarkList.get(i);
                    System.out.println("Name is :" + bookmarkItem.getName());
                    this.bookmarks_combo.add(bookmarkItem.getName());
                }
            }
            // this is a new apg model, add it to the bookmark
            else
            {
                this.bookmark = new Bookmark(timestamp);
                try
                {
                    // A duplicate exception from registering the new Bookmark is caught and
                    // ignored.
                    bookMarks.addBookmark(this.bookmark);
                }
                catch (BookmarkDuplicateException e)
                {

                }
            }
        }

        this.bookmarks_combo.update();

    }

}
