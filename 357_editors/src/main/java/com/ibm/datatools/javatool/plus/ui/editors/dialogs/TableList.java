package com.ibm.datatools.javatool.plus.ui.editors.dialogs;

import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * {@link Table} that shows an error image beside items that are not found 
 * in the project.  
 *  
 *
 */
public class TableList {
	 public static String DEFAULT_OPTIONS_KEY = "defaultOptions";
	 private Table table;
	 private Hashtable<String, String> entries;
	 
	/**
	 * Constructor
	 * @param container parent {@link Composite} object.
	 */
	public TableList(Composite container){
		 this.table = new Table(container, SWT.MULTI | SWT.H_SCROLL
		          | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		 this.table.addListener(SWT.MouseDown, new Listener() {
	            public void handleEvent(Event event) {
	            	// This reaches the dialog's message label by position. It depends on the label
	            	// being the third child of the dialog area, two levels up.
	            	Control[] children = table.getParent().getParent().getChildren();
	            	if (children.length>2){
	            		Label lbl = (Label)children[2];
	            		TableItem items[] = table.getSelection();
                        if (items.length>0){
                        	TableItem it = items[0];
                        	// An image means the entry was flagged as not in the project, so the
                        	// error text is shown in red.
                        	Image img = it.getImage(0);
                        	if (img!=null){
	                        	lbl.setForeground(table.getParent().getDisplay().getSystemColor(SWT.COLOR_RED));
	                			lbl.setAlignment(SWT.RIGHT);
	                			lbl.setText(it.getText(1) + " " + PQEditorResourceLoader.Err_Entry_Not_Found);
	            				lbl.setToolTipText(null);
                        	}else{
		                		lbl.setForeground(table.getParent().getDisplay().getSystemColor(SWT.COLOR_BLACK));
	                			lbl.setAlignment(SWT.LEFT);
	                			// Only pdqxml rows have a recorded path. Other rows clear the
	                			// label.
	                			String path = (String)it.getData();
	                			if (path==null){
	                				lbl.setText(SelectBindableInterfacesDialog.CLEAR_STR);
	                				lbl.setToolTipText(null);
	                			}else{
		                			lbl.setText(path);
		            				lbl.setToolTipText(path);
	                			}
		                	}	
                        }
	            	}
	            }
	          });
		 
		 //image column
		 TableColumn col = new TableColumn(this.table, SWT.NONE , 0);
		 // A narrow fixed width that holds only the error icon.
		 col.setWidth(16);
		 //text column
		 col = new TableColumn(this.table, SWT.NONE, 1);
		 this.entries = new Hashtable<String,String>();
	}
	
	/**
	 * Adds items into the table row.
	 * @param text text that will be placed under TEXT column
	 * @param isInProject either true of false to decide whether image will be shown on the IMAGE column 
	 */
	public void addRow(String text, boolean isInProject){
		if (text!=null){
			TableItem ti =	null;
			// The default-options row is always inserted at the top and never shows the error
			// image.
			if (text.equals(DEFAULT_OPTIONS_KEY)){
				ti = new TableItem(this.table, SWT.NONE, 0);
			}else{
				ti = new TableItem(this.table, SWT.NONE);
			}
	
			Image img = isInProject==false&&!text.equals(DEFAULT_OPTIONS_KEY)?
					PQEditorPlugin.getDefault().getImage("icons/error.gif")
	                :null;
	                    
	        ti.setImage(0, img);
	        ti.setText(1, this.parseEntry(text));
	        if (text.endsWith("pdqxml")){
	        	ti.setData(text);
	        }
	        // Columns are repacked after each row so the text column grows to fit the longest
	        // entry.
	        for (int i = 0; i < this.table.getColumnCount(); i++) {
	            this.table.getColumn(i).pack();
	        }
		}
	}
	/**
	 * Parses entry and returns information. 
	 * @param entry Entry with full path with following information:
	 *          [full path/capture file name]
	 *          
	 * @return short capture file name 
	 */
	private String parseEntry(String entry){
		if (entry.endsWith("pdqxml")){
			// This keeps the part after the last platform separator. If there is no separator,
			// lastIndexOf gives -1 and the whole string is kept.
			String captureFileName = entry.substring(entry.lastIndexOf(File.separator)+1, entry.length()); //$NON-NLS-1$
			if (captureFileName!=null)
				this.entries.put(captureFileName, entry);
			return captureFileName;
		}else{
			return entry;
		}
	}
	
	/**
	 * Returns {@link Table}.
	 * @return {@link Table} object
	 */
	public Table getTable(){
		return this.table;
	}
	
	public void setLayoutData(GridData gd){
		this.table.setLayoutData(gd);
	}

	public void removeAll(){
		this.table.removeAll();
	}
	
	public int[] getSelectionIndices(){
		return this.table.getSelectionIndices();
	}
	
	public void remove(int[] indices){
		this.table.remove(indices);
	}
	
	/**
	 * Returns an array of String objects that are currently selected in the receiver.   
	 * 
	 * @return an array representing the selected items, in the order in which they appear in the receiver.
	 */
	public String[] getSelection(){
		TableItem[] items = this.table.getSelection();
		java.util.List<String> lst = new ArrayList<String>();
		for(TableItem item:items){
			lst.add(item.getText(1));
		}
		return lst.toArray(new String[lst.size()]);
	}
	
	/**
	 * Returns an array of String objects that are shown in the receiver.
	 * Unlike getSelection() method, this method returns names of all items including full path of pdq xml files.  
	 * 
	 * @return an array representing all items including pdq xml names with its full path information.
	 */
	public String[] getItems(){
		TableItem[] items = this.table.getItems();
		java.util.List<String> lst = new ArrayList<String>();
		String entry;
		for(TableItem item:items){
			// Rows with a recorded path return the full path. All other rows return their
			// displayed text.
			entry = (String)item.getData();
			if (entry!=null && !entry.equals("")){
				lst.add(entry);	
			}else{
				lst.add(item.getText(1));
			}
		}
		return lst.toArray(new String[lst.size()]);
	}
}
