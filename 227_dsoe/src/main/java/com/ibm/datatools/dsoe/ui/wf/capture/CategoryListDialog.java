/*
 * Modal dialog that lets the user pick one category from a read-only combo and returns it through
 * getCategory after the dialog closes. The constructor builds the combo labels from the category
 * array in the same order, so the selected combo index is used directly as the array index. The
 * choice is captured only in okPressed, so after a cancel getCategory returns the first category,
 * or null when the array is empty.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Category;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class CategoryListDialog extends Dialog{
	private Combo categoryList;
    private String title;
    private Category[] categorylist;
    private String[] nameList;
    private int selection=0;

    public CategoryListDialog(Shell parentShell, String title, Category[] catlist) {
        super(parentShell);
        
        int statetrim = SWT.DIALOG_TRIM;
        statetrim = statetrim | SWT.APPLICATION_MODAL;
        setShellStyle(statetrim);
        
        this.title = title;
        this.categorylist = catlist;
        // catlist must not be null here; names are copied back to front into matching indices.
        int size = categorylist.length;
        nameList = new String[size];
        while(size-->0){
        	nameList[size] = categorylist[size].getCategoryName();
        }
    }
    
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new FillLayout());
        FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
        return createComposite(container);
    }
    
	private Composite createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		Label label = new Label(top, SWT.NONE);
		label.setText(title);
		label.setLayoutData(GUIUtil.createGrabHorizon());
		GUIUtil.createSpacer(top);
		categoryList = new Combo(top, SWT.READ_ONLY | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_CENTER);
		// Keeps the combo at least 220 pixels wide even when all names are short.
		data.minimumWidth = 220;
		data.grabExcessHorizontalSpace = true;
		categoryList.setLayoutData(data);
		categoryList.setItems(nameList);
		// With no names, SWT ignores this out-of-range index and nothing is selected.
		categoryList.select(0);
		GUIUtil.createSpacer(top);
		return top;
	}
	
    protected void configureShell(Shell shell) {
    	super.configureShell(shell);
        shell.setText(OSCUIMessages.CATEGORY_COPY_SQL);
        int[] pixel = GUIUtil.getSystemResolution();
        shell.setLocation(pixel[0]/2-shell.getBounds().x, pixel[1]/2-shell.getBounds().y);
    }
    
    protected void createButtonsForButtonBar(Composite parent) {
    	// Ids 0 and 1 equal OK_ID and CANCEL_ID, which getButton below relies on.
    	createButton(parent, 0,
		    IDialogConstants.OK_LABEL, true);
    	createButton(parent, 1,
    		IDialogConstants.CANCEL_LABEL, false);
    	// With no category there is nothing to choose
    	getButton(IDialogConstants.OK_ID).setEnabled(nameList.length > 0);
    }

    protected void okPressed() {
    	// getSelectionIndex gives -1 when nothing is selected, and getCategory turns that into
    	// null.
    	selection = categoryList.getSelectionIndex();
        super.okPressed();
    }
    
    public Category getCategory(){
    	// The range check covers -1 from an empty combo, and an empty array when OK was never
    	// pressed.
    	if (selection < 0 || selection >= categorylist.length) {
    		return null;
    	}
    	return categorylist[selection];
    }
}
