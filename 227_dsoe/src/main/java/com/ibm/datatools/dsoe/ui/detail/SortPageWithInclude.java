package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.CheckBoxStatus;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Sortable Table with include column
 *
 */
public class SortPageWithInclude extends BaseSortPage{

	/**
	 * Handles clicks and the space key on the include checkbox in column 1. Row data is the model:
	 * null marks an include row, Boolean.TRUE ascending and FALSE descending.
	 */
	private final class TableListener extends MouseAdapter implements KeyListener {
		public void mouseUp(MouseEvent e) {
			Point p = new Point(e.x, e.y);
			TableItem item = sortTable.getItem(p);
			if (item == null) {
				return;
			}

			//only when user clicks image, reverse include
			Image image = item.getImage(1);
			if (image == null) {
				return;
			}
			// The hit box is the column-1 image's cell position plus the image's own origin.
			// Clicks elsewhere on the row only select it and never toggle include.
			int x = item.getImageBounds(1).x + image.getBounds().x;
			int y = item.getImageBounds(1).y + image.getBounds().y;
			Rectangle r = new Rectangle(x, y, image.getBounds().width, image.getBounds().height);
			if (!r.contains(p)) {
				return;
			}

			// The include state changes first, so that the button states and validation below see
			// the new data.
			reverseInclude(item);

			selectTableItem();
			checkStatus();

		}

		public void keyPressed(KeyEvent e) {
			//do nothing
		}
		
		/**
		 * space key to invert the checkbox
		 */
		public void keyReleased(KeyEvent e) {
			// Key code 32 is the space character. Only the first selected row is toggled.
			if (e.keyCode == 32) {
				if(sortTable.getSelection().length > 0){
					reverseInclude(sortTable.getSelection()[0]);
					selectTableItem();
					checkStatus();
				}
				
				
			}
		}
	}
	
	public SortPageWithInclude(Composite parent, IStatusChanger statusChanger,
			StatusValidatorManager statusManager) {
		super(parent, statusChanger, statusManager);
	}

	public boolean validate() {
		boolean allInclude = false;
		if (sortTable.getItems().length >0 && containIncludeColumn()){
			// Include rows always form a trailing block, so a null on row 0 means every row is
			// include.
			allInclude = sortTable.getItem(0).getData() == null;
		}
		// The flag passed is false exactly when all columns are include, together with the message
		// for that case.
		statusChanger.setStatusMsg(!allInclude, OSCUIMessages.QIA_DIALOG_ADD_INDEX_ALL_INCLUDE);
		if (!allInclude) {
			if (super.validate()) {
				return true;
			}
		}

		return false;
	}
	/**
	 * if contains an column with no sorting data.
	 * the column with no sorting data is included column
	 * @return true or false
	 */
	public boolean containIncludeColumn() {
		// An empty table has no include column and returns false.
		for (TableItem item : sortTable.getItems())
		{
			if (item.getData() == null){
				return true;
			}
		}
		return false;
	}

	public void createContent() {
		super.createContent();

		sortTable.setHeaderVisible(true);
		sortTable.setLinesVisible(true);

		TableListener listener = new TableListener();
		sortTable.addMouseListener(listener);
		sortTable.addKeyListener(listener);
	}

	private void reverseInclude(TableItem item){
		// While an include block exists, only a click on its first row (the one with the active
		// checkbox) does anything. That click turns every include row back into an ascending
		// column.
		if (containIncludeColumn()){
			int pos = -1;
			for (int i = 0; i< sortTable.getItemCount(); ++i){
				if (sortTable.getItem(i).getData() == null){
					pos = i;
					break;
				}
			}
			// pos is never -1 here, because containIncludeColumn() just found a null row.
			if (item == sortTable.getItem(pos)){
				for (TableItem current : sortTable.getItems()){
					if (current.getData() == null){
						current.setData(true); //change it into persistent column
					}
                         	// False is passed because no include rows remain after this loop.
                         	updateItemImage(current, false); //update all items's status, as for image
				}
			}
		}
		else{
			// Clicking a sorted row makes it and every row after it include. For example, with 4
			// rows, clicking row 1 makes rows 1 to 3 include and leaves row 0 sorted.
			boolean find = false;
			//change all the data to null(from here every persistent item after first click will change to include),
			//and put an image on it
			for(TableItem current : sortTable.getItems()){
				if (!find && current == item){
					find = true; //find clicked item
					item.setData(null);//change it into include column
					item.setImage(0, null);
					item.setImage(1, CheckBoxStatus.Checked.getImage()); 
				}
				else{
					if (find){
						current.setData(null);//change all following items to include column
					}
            		// True is passed even for rows before the clicked one, because the flag must
            		// reflect the final state. Calling containIncludeColumn() mid-loop would give
            		// different answers per row.
            		updateItemImage(current, true); //update all items's status, as for image
				}
			}
		}
	}

	protected void selectTableItem() {

		int[] selectionIdx = sortTable.getSelectionIndices();
		for (int idx : selectionIdx)
		{
			TableItem item = sortTable.getItem(idx);
			// If any selected row is include, only removal is allowed, since include rows have no
			// order or direction.
			if (item.getData()== null) //disable ui moving operation onto include item
			{
				removeButton.setEnabled(true);
				ascendButton.setEnabled(false);
				descendButton.setEnabled(false);
				upButton.setEnabled(false);
				downButton.setEnabled(false);
				return;
			}
		}
		//persistent and asc/desc
		removeButton.setEnabled(true);
		ascendButton.setEnabled(true);
		descendButton.setEnabled(true);
		upButton.setEnabled(true);
		downButton.setEnabled(true);
		
		// The superclass may disable some of the buttons just enabled, for example up on the first
		// row.
		super.selectTableItem();
		
		if (downButton.isEnabled())
		{
			// This reads the row below the first selection, so it relies on down being disabled
			// for the last row; getItem past the end throws. Moving down into the include block is
			// blocked.
			int idx = sortTable.getSelectionIndices()[0];
			TableItem item = sortTable.getItem(idx+1);
			if (item.getData() == null)
				downButton.setEnabled(false);
		}
	}

	protected void updateSortTable(SortColumn[] sortColumns){
		for (int i = 0; i<sortColumns.length; ++i)
		{
			TableItem item = new TableItem(sortTable, SWT.BORDER | SWT.FULL_SELECTION);
			// Every element must be an IndexSortColumn, or the cast throws ClassCastException.
			IndexSortColumn column = (IndexSortColumn)sortColumns[i];
			item.setText(0, column.name);
			
			//needs image judge
			Boolean data = column.include? null : new Boolean(column.asc);
			item.setData(data);
		}
		// Images are assigned only after all rows exist, because each row's image depends on the
		// others.
		sortList();
	}
	
	/**
	 * This recomputes the include flag per call. Loops over many rows use the two-argument form
	 * with one precomputed flag.
	 */
	protected void updateItemImage(TableItem item){
		updateItemImage(item, containIncludeColumn());
	}
	/*
	 * Assign a image for each table item according the include information.
	 * A tricky one is you can only get the right image status depend on other items. 
	 * So I should pass in another flag of containIncludeColumn to indicate whether containIncludeColumn
	 * instead of calling it by myself.
	 */
	private void updateItemImage(TableItem item, boolean containInclude){
		if (containInclude){
			if (item.getData() == null){
				// This counts include rows up to and including this item. A count of 1 marks the
				// first include row, which gets the active checkbox. For example, with includes at
				// rows 2 to 4, row 2 is Checked and rows 3 and 4 are greyed.
				int includeCnt = 0;
				for(int i = 0; i< sortTable.getItemCount(); ++i){
					if (sortTable.getItem(i).getData() == null){
						++includeCnt;
					}
					if (sortTable.getItem(i) == item){
						break;
					}
				}
				item.setImage(0, null);
				if (includeCnt == 1){//which is the desired include item
					item.setImage(1, CheckBoxStatus.Checked.getImage());
				}
				else
					item.setImage(1, CheckBoxStatus.CheckedAndGreyedOut.getImage());
			}
			else if (Boolean.TRUE.equals(item.getData())){
				// Column 0 shows the direction: up for TRUE, down for FALSE. Sorted rows are
				// greyed in column 1 because they cannot be included while an include block
				// exists.
				item.setImage(0, ImageEntry.createImage("up.gif"));
				item.setImage(1, CheckBoxStatus.UncheckedAndGreyedOut.getImage());//grey can not be unchecked
			}else{
				item.setImage(0, ImageEntry.createImage("down.gif"));
				item.setImage(1, CheckBoxStatus.UncheckedAndGreyedOut.getImage());//grey can not be unchecked
			}
		}
		else{
			if (Boolean.TRUE.equals(item.getData())){
				item.setImage(0, ImageEntry.createImage("up.gif"));
				item.setImage(1, CheckBoxStatus.Unchecked.getImage());
			}else{
				item.setImage(0, ImageEntry.createImage("down.gif"));
				item.setImage(1, CheckBoxStatus.Unchecked.getImage());
			}
		}
	}
	
	protected void createSortColumn() {
		TableColumn column = new TableColumn(sortTable, SWT.NONE);
		column.setText(OSCUIMessages.SORT_PAGE_COLUMN_LABEL);
		column.setWidth(200);

		// The listener reads images from index 1, so the include column must stay second.
		TableColumn column1 = new TableColumn(sortTable, SWT.NONE);
		column1.setText(OSCUIMessages.SORT_PAGE_COLUMN_INCLUDE_LABEL);
		column1.setWidth(100);
	}
	
	protected void addOneColumn(String name){
		boolean containIncludeColumn = containIncludeColumn();
		TableItem item = new TableItem(sortTable, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
        item.setText(0, name);
        // Appended rows join an existing include block so includes stay trailing; otherwise they
        // start ascending.
        item.setData(containIncludeColumn ? null : true );//NOTE: this is an hack, if there is a data in item, it will be as a ascending data, else it will be as include column
        updateItemImage(item);
	}
	
	public void sortList(){
		// The flag is computed once so every row is drawn against the same state.
		boolean containIncludeColumn = containIncludeColumn();
		for (int i = 0; i<sortTable.getItemCount(); ++i)
		{
            updateItemImage(sortTable.getItem(i), containIncludeColumn);
		}
	}
}
