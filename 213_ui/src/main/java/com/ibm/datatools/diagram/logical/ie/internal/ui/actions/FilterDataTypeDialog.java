/*
 * A modal SWT dialog for choosing data types to hide, using a left list of shown types and a right
 * list of hidden ones. The caller must set the show list, hide list and key list before open(),
 * because the widgets are filled from them while the contents are built. Arrow buttons move the
 * selected items or all items between the lists and re-sort both lists. Filter rebuilds the key
 * list: it removes keys that are known data types, appends everything in the right list, stores
 * the result as a new list and closes. Cancel or a window close leaves the key list as it was
 * given.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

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
 * Filter by Data Type List Dialog 
 * 
 */
public class FilterDataTypeDialog extends Dialog{
	
	private static final String DATATYPE_LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_BY_DATATYPE"); //$NON-NLS-1$
	
	private static final String ALL_COMPARTMENT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_ALL_COMPARTMENT"); //$NON-NLS-1$
	
	private static final String FILTER_BUTTON_TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_FILTER_BUTTON_TEXT"); //$NON-NLS-1$
	
	private static final String CANCEL_BUTTON_TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_CANCEL_BUTTON_TEXT"); //$NON-NLS-1$
	
	private static final String SHOW_TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_SHOW_TEXT"); //$NON-NLS-1$
	
	private static final String HIDE_TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_HIDE_TEXT"); //$NON-NLS-1$
	
	/**
	 * Types to place in the right list at start; it must be non-null, since isEmpty is called on
	 * it while the contents are built.
	 */
	private List<String> hideList;
	
	private Button doubleLeftArrowButton;
	
	private Button doubleRightArrowButton;
	
	private Button leftArrowButton;
	
	private Button rightArrowButton;
	
	/**
	 * Holds the caller's key list on entry; only the Filter handler replaces it, and always with a
	 * new list object.
	 */
	private List<String> tempList;
	
	/**
	 * Every selectable data type. It fills the left list, and the Filter handler uses it to tell
	 * data type keys from other keys.
	 */
	private String[] showDataTypeList;
	
	/**
	 * Left list: types that stay shown.
	 */
	private org.eclipse.swt.widgets.List filterDataType_containing;

	/**
	 * Right list: types to hide. Its items become the data type part of the result on Filter.
	 */
	private org.eclipse.swt.widgets.List filterDataType_filters;

	private Button filter;

	private Button cancel;

	/**
	 * The label getters are protected, so a subclass can override them to supply other text.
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

	public List<String> getHideList() {
		return hideList;
	}

	public void setHideList(List<String> hideList) {
		this.hideList = hideList;
	}
	
	public List<String> getTempList() {
		return tempList;
	}

	public void setTempList(List<String> tempList) {
		this.tempList = tempList;
	}
	

	public String[] getShowDataTypeList() {
		return showDataTypeList;
	}

	public void setShowDataTypeList(String[] showDataTypeList) {
		this.showDataTypeList = showDataTypeList;
	}
	
	public FilterDataTypeDialog(Shell parent) {
		// The default style makes the dialog application-modal, titled, bordered, resizable,
		// closable and maximizable.
		this(parent, SWT.TITLE | SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.BORDER
				| SWT.CLOSE | SWT.MAX);
	}
	
	public FilterDataTypeDialog(Shell parent, int style) {
		super(parent, style);
		
	}

	/**
	 * Builds a 520x400 shell centered over the parent and creates its widgets before showing it.
	 * It then blocks, running the event loop until the shell is disposed. It returns nothing;
	 * callers read the outcome through getTempList.
	 */
	public void open() {
		Shell shell = new Shell(getParent(), getStyle());
		shell.setSize(520, 400);// In pixels
		WindowUtil.centerDialog(shell, shell.getParent().getShell());
		createContents(shell);
		shell.setText(getDATATYPELABEL());
		shell.setImage(com.ibm.datatools.diagram.internal.core.util.ResourceLoader.INSTANCE.queryAbsolutePathImageFromRegistry("rda75_16.gif"));
		shell.open();
		Display display = getParent().getDisplay();
		// readAndDispatch returns false when no event is pending, and the thread then sleeps until
		// one arrives.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
	
	private void createContents(final Shell shell) {
		// A single-column grid stacks a bold title label, a separator, the list group, a second
		// separator and the Filter/Cancel row aligned to the bottom right.
		shell.setLayout(new GridLayout(1, true));
		
        final Label allCompartmentLabel = new Label(shell, SWT.None);
        allCompartmentLabel.setText(getAllCompartmentLabel());
        // A new Font is created for each dialog and disposed together with the label.
        final FontData allCompartmentLabelFontData = new FontData("Arial", //$NON-NLS-1$
                10, SWT.BOLD);
        // The font takes native resources from the display; the dispose listener below releases it
        // when the label is disposed with the shell.
        final Font allCompartmentLabelFont = new Font(shell.getDisplay(),
                allCompartmentLabelFontData);
        allCompartmentLabel.setFont(allCompartmentLabelFont);
        allCompartmentLabel.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(final DisposeEvent event) {
                allCompartmentLabelFont.dispose();
            }
        });
        
        // separator
        final Label separator = new Label(shell, SWT.SEPARATOR | SWT.HORIZONTAL);
        separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        final Composite filterDataTypeGroupComposite = new Composite(shell, SWT.None);
        createFilterDataTypeGroupSelection(filterDataTypeGroupComposite); 
        
        
     // separator
        final Label separator2 = new Label(shell, SWT.SEPARATOR | SWT.HORIZONTAL);
        separator2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
      //Composite to display filter button
        GridData filterButtonGrid = new GridData(SWT.END, SWT.BOTTOM, false, false);
        final Composite filterButtonComposite = new Composite(shell, SWT.None);
        filterButtonComposite.setLayout(new GridLayout(2, false));
        filterButtonComposite.setLayoutData(filterButtonGrid);
        
        filter = new Button(filterButtonComposite, SWT.PUSH);
        filter.setText(getFilterButtonText());
        filter.addSelectionListener(new SelectionAdapter() {

			// Example: keys [A, N, B], show list [A, B, C] and right list [B, C]. The loop finds
			// [A, B] as data type keys, and removing them leaves [N]. Appending the right list
			// then gives [N, B, C], so keys that are not data types keep their place ahead of the
			// hidden types.
			public void widgetSelected(final SelectionEvent event) {
				List<String> filteringKeys = new ArrayList<String>();
				filteringKeys.addAll(getTempList());
				List<String> tempKey = new ArrayList<String>();
		        for(String key1:filteringKeys){
		        	for(String key2:getShowDataTypeList()){
		        		if(key1.equals(key2)){
		        			tempKey.add(key1);
		        		}
		        	}
		        }
		        if(!tempKey.isEmpty()){
		        	for(String item:tempKey){
		        		// remove(Object) drops one occurrence per call; a key repeated in the list
		        		// is also repeated in tempKey, so every copy is removed.
		        		filteringKeys.remove(item);
		        	}
		        }
		        if(filterDataType_filters.getItemCount()!=0){
					for(String hideItem:filterDataType_filters.getItems()){
						filteringKeys.add(hideItem);
					}
				}
				// Storing a new list object is what tells the calling action, through its identity
				// check, that Filter was pressed.
				setTempList(filteringKeys);
				// Closing disposes the shell, which ends the event loop in open().
				shell.close();
			}
		});
        
        cancel = new Button(filterButtonComposite, SWT.PUSH);
        cancel.setText(getCancelButtonText());
        cancel.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(final SelectionEvent event) {
				// Closes without touching tempList, so the caller sees the list it passed in and
				// makes no change.
				shell.close();
			}
		});
        
	}
	
	private void createFilterDataTypeGroupSelection(final Composite composite) {
		// Three columns: the shown list, a column of arrow buttons and the hidden list. Both list
		// columns grab extra space, while the button column keeps its preferred width.
		GridLayout dataTypeGroupLayout = new GridLayout(3, false);
		dataTypeGroupLayout.marginTop = 10;
		dataTypeGroupLayout.marginBottom = 20;
		dataTypeGroupLayout.marginLeft = 15;
		dataTypeGroupLayout.marginRight = 18;
		dataTypeGroupLayout.verticalSpacing = 15;
		dataTypeGroupLayout.horizontalSpacing = 15;
		composite.setLayout(dataTypeGroupLayout);
		GridData dataTypeGroupGridData = new GridData(GridData.FILL, GridData.FILL,
				true, true);
		composite.setLayoutData(dataTypeGroupGridData);
		
		Composite showComposite = new Composite(composite, SWT.NONE);
        GridData showCompositeGridData = new GridData(SWT.FILL, SWT.FILL,
                true, true);
        showComposite.setLayout(new GridLayout(1, false));
        showComposite.setLayoutData(showCompositeGridData);
        showComposite.setBackground(composite.getBackground());
        
        Composite buttonComposite = new Composite(composite, SWT.NONE);
        GridData buttonCompositeGridData = new GridData(SWT.BEGINNING,
                GridData.CENTER, false, false);
        GridLayout buttonCompositeGridLayout = new GridLayout(1, false);
        buttonCompositeGridLayout.marginTop = 25;
        buttonCompositeGridLayout.verticalSpacing = 20;

        buttonComposite.setLayout(buttonCompositeGridLayout);
        buttonComposite.setLayoutData(buttonCompositeGridData);
        buttonComposite.setBackground(composite.getBackground());
        
        Composite hideComposite = new Composite(composite, SWT.NONE);
        GridData hideCompositeGridData = new GridData(SWT.FILL, SWT.FILL,
                true, true);
        hideComposite.setLayout(new GridLayout(1, false));
        hideComposite.setLayoutData(hideCompositeGridData);
        hideComposite.setBackground(composite.getBackground());
        
		Label showLabel = new Label(showComposite, SWT.None);
		showLabel.setText(getShowText());
		showLabel.setBackground(composite.getBackground());
		GridData showGridData = new GridData(SWT.FILL, SWT.FILL, false, false);
		showGridData.horizontalSpan = 2;
		showLabel.setLayoutData(showGridData);
		
		Label hideLabel = new Label(hideComposite, SWT.None);
		hideLabel.setText(getHideText());
		hideLabel.setBackground(composite.getBackground());
		
		// Both lists allow multiple selection and scroll in both directions; the size hints of
		// 100x200 set their preferred size.
		filterDataType_containing = new org.eclipse.swt.widgets.List(showComposite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData comboListGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
	    comboListGridData.heightHint = 200;
	    comboListGridData.widthHint = 100;
		filterDataType_containing.setLayoutData(comboListGridData);
		filterDataType_containing.setItems(getShowDataTypeList());
		
		filterDataType_filters = new org.eclipse.swt.widgets.List(hideComposite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData hideComboListGriddata = new GridData(SWT.FILL, SWT.FILL, true, true);
		hideComboListGriddata.heightHint = 200;
		hideComboListGriddata.widthHint = 100;
		filterDataType_filters.setLayoutData(hideComboListGriddata);
		// Each preset hidden type is added on the right and removed by value from the left. The
		// calling action builds this list only from keys equal to a show list entry, so every item
		// is found on the left.
		if(!getHideList().isEmpty()){
			filterDataType_filters.removeAll();
			for(String item:getHideList()){
				filterDataType_filters.add(item);
				filterDataType_containing.remove(item);
			}	
		}else{
			// With nothing preset, the right list starts empty and the left list holds every type.
			filterDataType_filters.removeAll();
			filterDataType_containing.setItems(getShowDataTypeList());
		}
		
		rightArrowButton = new Button(buttonComposite, SWT.DOWN);
        rightArrowButton.setSize(100, 100);
        rightArrowButton.setText("   >   "); //$NON-NLS-1$
        rightArrowButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(final SelectionEvent event) {
                // Selected indices are walked from last to first. For example, with a selection of
                // [1, 3], item 3 is handled before item 1.
                final int[] selections = filterDataType_containing.getSelectionIndices();
                for (int i = selections.length - 1; i >= 0; i--) {
                    int selection = selections[i];
                    filterDataType_filters.add(filterDataType_containing.getItem(selection));
                    filterDataType_containing.remove(filterDataType_containing.getItem(selection));
                }
                String[] showItems = filterDataType_containing.getItems();
                // After each move both lists are re-sorted in natural String order, which is
                // case-sensitive, so moved items land in sorted position rather than at the end.
                Arrays.sort(showItems);
                filterDataType_containing.setItems(showItems);
                String[] hideItems = filterDataType_filters.getItems();
                Arrays.sort(hideItems);
                filterDataType_filters.setItems(hideItems);
            }
        });
        
        leftArrowButton = new Button(buttonComposite, SWT.CENTER);
        leftArrowButton.setSize(40, 40);
        leftArrowButton.setText("   <   "); //$NON-NLS-1$
        leftArrowButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(final SelectionEvent event) {
                final int[] selections = filterDataType_filters.getSelectionIndices();
                for (int i = selections.length - 1; i >= 0; i--) {
                    int selection = selections[i];
                    // This mirrors the right-arrow handler, moving the selected hidden types back
                    // to the shown list.
                    filterDataType_containing.add(filterDataType_filters.getItem(selection));
                    filterDataType_filters.remove(filterDataType_filters.getItem(selection));
                }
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
        doubleRightArrowButton.setText("  >>  "); //$NON-NLS-1$
        doubleRightArrowButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(final SelectionEvent event) {
                // Moves every shown type to the hidden list. Only the right list needs sorting,
                // because the left one is left empty.
                String[] items = filterDataType_containing.getItems();
                for(String Item:items){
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
        doubleLeftArrowButton.setText("  <<  "); //$NON-NLS-1$
        doubleLeftArrowButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(final SelectionEvent event) {
                // Moves every hidden type back to the shown list and sorts it; the right list is
                // left empty.
                String[] items = filterDataType_filters.getItems();
                for(String Item:items){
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
