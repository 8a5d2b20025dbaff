/*
 * Modal SWT dialog in which the user moves data type names between a show list and a hide list. On
 * Filter it writes the resulting set of hidden names back into tempList. Callers set
 * showDataTypeList, hideList and tempList before calling open(). open() runs its own event loop
 * until the shell closes, after which the caller reads getTempList(). createContents builds the
 * header and the Filter and Cancel buttons, and createFilterDataTypeGroupSelection builds the two
 * lists and the four arrow buttons that move items between them in place.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.gmf.runtime.common.ui.util.WindowUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * showDataTypeList and hideList are dereferenced while the dialog is built, and tempList when
 * Filter is pressed, so all three must be non-null by then.
 */
public class FilterDataTypeDialog extends Dialog {

    private static final String DATATYPE_LABEL = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_BY_DATATYPE;
    private static final String ALL_COMPARTMENT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_ALL_COMPARTMENT;
    private static final String FILTER_BUTTON_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_FILTER_BUTTON_TEXT;
    private static final String CANCEL_BUTTON_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_CANCEL_BUTTON_TEXT;
    private static final String SHOW_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_SHOW_TEXT;
    private static final String HIDE_TEXT = ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_HIDE_TEXT;

    /**
     * The dialog reads every visible string through these protected accessors, so a subclass can
     * override them to change the texts without touching the layout code.
     */
    protected String getDATATYPELABEL() {
        return DATATYPE_LABEL;
    }

    protected String getAllCompartmentLabel() {
        return ALL_COMPARTMENT;
    }

    protected String getFilterButtonText() {
        return FILTER_BUTTON_TEXT;
    }

    protected String getCancelButtonText() {
        return CANCEL_BUTTON_TEXT;
    }

    protected String getShowText() {
        return SHOW_TEXT;
    }

    protected String getHideText() {
        return HIDE_TEXT;
    }

    /**
     * The dialog only reads hideList while building the lists; moving items around never updates
     * it.
     */
    public List<String> getHideList() {
        return hideList;
    }

    public void setHideList(List<String> hideList) {
        this.hideList = hideList;
    }

    /**
     * Names that start out in the hide list when the dialog opens.
     */
    private List<String> hideList;

    private Button doubleLeftArrowButton;

    private Button doubleRightArrowButton;

    private Button leftArrowButton;

    private Button rightArrowButton;

    /**
     * Serves as both input and output: Filter replaces it with a new list that merges its prior
     * entries with the current hide list.
     */
    private List<String> tempList;

    public List<String> getTempList() {
        return tempList;
    }

    public void setTempList(List<String> tempList) {
        this.tempList = tempList;
    }

    /**
     * The full set of candidate names. It fills the show list and tells Filter which keys in
     * tempList this dialog owns.
     */
    private String[] showDataTypeList;

    public String[] getShowDataTypeList() {
        return showDataTypeList;
    }

    public void setShowDataTypeList(String[] showDataTypeList) {
        this.showDataTypeList = showDataTypeList;
    }

    /**
     * The left, show-side list widget; its items are the names not hidden.
     */
    private org.eclipse.swt.widgets.List filterDataType_containing;

    /**
     * The right, hide-side list widget; its contents become the hidden keys on Filter.
     */
    private org.eclipse.swt.widgets.List filterDataType_filters;

    private Button filter;

    private Button cancel;

    /**
     * The default style gives a trimmed, resizable, maximizable, application-modal shell.
     */
    public FilterDataTypeDialog(Shell parent) {
        this(parent, SWT.DIALOG_TRIM | SWT.MAX | SWT.RESIZE | SWT.APPLICATION_MODAL);
    }

    public FilterDataTypeDialog(Shell parent, int style) {
        super(parent, style);
    }

    /**
     * Blocks the caller until the shell is closed by Filter, Cancel or the window controls, and
     * returns no result itself.
     */
    public void open() {
        Shell shell = new Shell(getParent(), getStyle());
        shell.setSize(520, 400);
        // The shell is centered only after its size is set, because the centering is computed from
        // that size.
        WindowUtil.centerDialog(shell, shell.getParent().getShell());
        createContents(shell);
        shell.setText(getDATATYPELABEL());
        shell.setImage(com.ibm.datatools.diagram.internal.core.util.ResourceLoader.INSTANCE.queryAbsolutePathImageFromRegistry("rda75_16.gif"));
        shell.open();
        Display display = getParent().getDisplay();
        // A local dispatch loop keeps open() from returning until the dialog's shell is disposed.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
    }

    private void createContents(final Shell shell) {
        shell.setLayout(new GridLayout(1, true));

        // Bold compartment label
        Label allCompartmentLabel = new Label(shell, SWT.NONE);
        allCompartmentLabel.setText(getAllCompartmentLabel());
        FontData allCompartmentLabelFontData = new FontData("Arial", 10, SWT.BOLD);
        // This Font is created here and disposed together with the label.
        final Font allCompartmentLabelFont = new Font(shell.getDisplay(), allCompartmentLabelFontData);
        allCompartmentLabel.setFont(allCompartmentLabelFont);
        // The font is an operating-system resource that SWT does not free on its own, so it is
        // disposed when the label is.
        allCompartmentLabel.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                allCompartmentLabelFont.dispose();
            }
        });
        // Separator Code
        Label separator = new Label(shell, SWT.SEPARATOR | SWT.HORIZONTAL);
        separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Composite filterDataTypeGroupComposite = new Composite(shell, SWT.NONE);

        createFilterDataTypeGroupSelection(filterDataTypeGroupComposite);
        Label separator2 = new Label(shell, SWT.SEPARATOR | SWT.HORIZONTAL);
        separator2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // Filter and Cancel Buttons Code
        GridData filterButtonGrid = new GridData(SWT.END, SWT.BOTTOM, false, false);
        Composite filterButtonComposite = new Composite(shell, SWT.NONE);
        filterButtonComposite.setLayout(new GridLayout(2, false));
        filterButtonComposite.setLayoutData(filterButtonGrid);

        filter = new Button(filterButtonComposite, SWT.PUSH);
        filter.setText(getFilterButtonText());
        // Keeps the keys in tempList that are not data types of this dialog and replaces the rest
        // with the current hide list. Example: tempList [A, X], showDataTypeList [A, B, C], hide
        // list [B] gives tempKey [A], then [X], then [X, B].
        filter.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                List<String> filteringKeys = new ArrayList<String>();
                filteringKeys.addAll(getTempList());
                List<String> tempKey = new ArrayList<String>();
                for (String key1 : filteringKeys) {
                    for (String key2 : getShowDataTypeList()) {
                        if (key1.equals(key2)) {
                            tempKey.add(key1);
                        }
                    }
                }
                if (!tempKey.isEmpty()) {
                    // removeAll drops every occurrence of each matched key, so duplicates of a
                    // shown type in tempList are removed as well.
                    filteringKeys.removeAll(tempKey);
                }
                if (filterDataType_filters.getItemCount() != 0) {
                    for (String hideItem : filterDataType_filters.getItems()) {
                        filteringKeys.add(hideItem);
                    }
                }
                // The old tempList object is left unchanged; callers must call getTempList() again
                // after open() returns to see the result.
                setTempList(filteringKeys);
                shell.close();
            }
        });

        cancel = new Button(filterButtonComposite, SWT.PUSH);
        cancel.setText(getCancelButtonText());
        // Cancel only closes the shell, so tempList keeps whatever value it had before open().
        cancel.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                shell.close();
            }
        });
    }

    private void createFilterDataTypeGroupSelection(Composite composite) {

        // The three columns are the show panel, the arrow-button column and the hide panel, in
        // that order.
        GridLayout dataTypeGroupLayout = new GridLayout(3, false);
        dataTypeGroupLayout.marginTop = 10;
        dataTypeGroupLayout.marginBottom = 20;
        dataTypeGroupLayout.marginLeft = 15;
        dataTypeGroupLayout.marginRight = 18;
        dataTypeGroupLayout.verticalSpacing = 15;
        dataTypeGroupLayout.horizontalSpacing = 15;
        composite.setLayout(dataTypeGroupLayout);
        GridData dataTypeGroupGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        composite.setLayoutData(dataTypeGroupGridData);

        Composite showComposite = new Composite(composite, SWT.NONE);
        GridData showCompositeGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        showComposite.setLayout(new GridLayout(1, false));
        showComposite.setLayoutData(showCompositeGridData);
        showComposite.setBackground(composite.getBackground());

        // The button column neither grabs space nor fills, so the two list panels share the extra
        // width.
        Composite buttonComposite = new Composite(composite, SWT.NONE);
        GridData buttonCompositeGridData = new GridData(GridData.BEGINNING, GridData.CENTER, false, false);
        GridLayout buttonCompositeGridLayout = new GridLayout(1, false);
        buttonCompositeGridLayout.marginTop = 25;
        buttonCompositeGridLayout.verticalSpacing = 20;
        buttonComposite.setLayout(buttonCompositeGridLayout);
        buttonComposite.setLayoutData(buttonCompositeGridData);
        buttonComposite.setBackground(composite.getBackground());

        Composite hideComposite = new Composite(composite, SWT.NONE);
        GridData hideCompositeGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        hideComposite.setLayout(new GridLayout(1, false));
        hideComposite.setLayoutData(hideCompositeGridData);
        hideComposite.setBackground(composite.getBackground());

        // Creating Show Filter Section
        Label showLabel = new Label(showComposite, SWT.NONE);
        showLabel.setText(getShowText());
        showLabel.setBackground(composite.getBackground());
        filterDataType_containing = new org.eclipse.swt.widgets.List(showComposite, SWT.MULTI | SWT.BORDER
            | SWT.V_SCROLL | SWT.H_SCROLL);
        GridData comboListGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        comboListGridData.heightHint = 200;
        comboListGridData.widthHint = 100;
        filterDataType_containing.setLayoutData(comboListGridData);

        // The show list starts with every name; the block below then moves any preset hidden names
        // out of it.
        filterDataType_containing.setItems(getShowDataTypeList());

        // Creating Hide Filter Section
        Label hideLabel = new Label(hideComposite, SWT.NONE);
        hideLabel.setText(getHideText());
        hideLabel.setBackground(composite.getBackground());
        filterDataType_filters = new org.eclipse.swt.widgets.List(hideComposite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
            | SWT.H_SCROLL);
        GridData hideComboListGriddata = new GridData(SWT.FILL, SWT.FILL, true, true);
        hideComboListGriddata.heightHint = 200;
        hideComboListGriddata.widthHint = 100;
        filterDataType_filters.setLayoutData(hideComboListGriddata);

        // Each hideList entry is added to the hide list and taken out of the show list by value.
        // remove(String) removes the first matching item, so the entry should be one of the shown
        // names.
        if (!getHideList().isEmpty()) {
            filterDataType_filters.removeAll();
            for (String item : getHideList()) {
                filterDataType_filters.add(item);
                filterDataType_containing.remove(item);
            }
        } else {
            // With no preset hidden names, the show list holds every name and the hide list is
            // empty.
            filterDataType_filters.removeAll();
            filterDataType_containing.setItems(getShowDataTypeList());
        }

        // creating show and hide select and deselect buttons section
        rightArrowButton = new Button(buttonComposite, SWT.DOWN);
        rightArrowButton.setSize(100, 100);
        rightArrowButton.setText("   >   ");

        rightArrowButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Selected indices are walked from last to first so that removing an item does not
                // shift the indices still to be handled. Example: selections [1, 3] handle index 3
                // before index 1.
                int selections[] = filterDataType_containing.getSelectionIndices();
                for (int i = selections.length - 1; i >= 0; i--) {
                    int selection = selections[i];
                    filterDataType_filters.add(filterDataType_containing.getItem(selection));
                    filterDataType_containing.remove(filterDataType_containing.getItem(selection));
                }
                // add appends at the end, so both lists are re-sorted to keep them in alphabetical
                // order after the move.
                String[] showItems = filterDataType_containing.getItems();
                Arrays.sort(showItems);
                filterDataType_containing.setItems(showItems);
                String[] hideItems = filterDataType_filters.getItems();
                Arrays.sort(hideItems);
                filterDataType_filters.setItems(hideItems);
            }
        });

        leftArrowButton = new Button(buttonComposite, SWT.CENTER);
        leftArrowButton.setSize(40, 40);
        leftArrowButton.setText("   <   ");
        leftArrowButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Mirrors the single right move: it walks the hide-list selection backwards and
                // returns those names to the show list.
                int selections[] = filterDataType_filters.getSelectionIndices();
                for (int i = selections.length - 1; i >= 0; i--) {
                    int selection = selections[i];
                    filterDataType_containing.add(filterDataType_filters.getItem(selection));
                    filterDataType_filters.remove(filterDataType_filters.getItem(selection));
                }
                // Both lists are re-sorted for the same reason as after a right move.
                String[] showItems = filterDataType_containing.getItems();
                Arrays.sort(showItems);
                filterDataType_containing.setItems(showItems);
                String[] hideItems = filterDataType_filters.getItems();
                Arrays.sort(hideItems);
                filterDataType_filters.setItems(hideItems);
            }
        });

        doubleRightArrowButton = new Button(buttonComposite, SWT.CENTER);
        doubleRightArrowButton.setSize(40, 40);
        doubleRightArrowButton.setText("  >>  ");
        doubleRightArrowButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Moves every shown name to the hide list. Only the hide list needs re-sorting,
                // because the show list ends up empty.
                for (String Item : filterDataType_containing.getItems()) {
                    filterDataType_filters.add(Item);
                }
                filterDataType_containing.removeAll();
                String[] hideItems = filterDataType_filters.getItems();
                Arrays.sort(hideItems);
                filterDataType_filters.setItems(hideItems);
            }
        });

        doubleLeftArrowButton = new Button(buttonComposite, SWT.UP);
        doubleLeftArrowButton.setSize(40, 40);
        doubleLeftArrowButton.setText("  <<  ");
        doubleLeftArrowButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Mirrors the move-all-right button: every hidden name returns to the show list,
                // which is then re-sorted.
                for (String Item : filterDataType_filters.getItems()) {
                    filterDataType_containing.add(Item);
                }
                filterDataType_filters.removeAll();
                String[] showItems = filterDataType_containing.getItems();
                Arrays.sort(showItems);
                filterDataType_containing.setItems(showItems);
            }
        });
    }

}
