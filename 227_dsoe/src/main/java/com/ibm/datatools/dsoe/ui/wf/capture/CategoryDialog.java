/*
 * Modal, resizable dialog that adds the given SQL text, with a statement name and an optional
 * comment, to a category the user picks, then saves that category. The combo lists the existing
 * category names followed by one last "create new" entry. Picking that entry opens a name prompt,
 * creates the category through CategoryManager, and inserts it at the top of both the combo and
 * the local arrays. The OK button tracks the combo choice and whether the statement name is blank.
 * okPressed writes into categorylist at the combo's index, so the combo items and categorylist
 * must stay in the same order.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Category;
import com.ibm.datatools.dsoe.common.input.CategoryElement;
import com.ibm.datatools.dsoe.common.input.CategoryManager;
import com.ibm.datatools.dsoe.common.input.exception.CategoryDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNameDuplicateException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.CategoryRoot;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CategoryDialog extends Dialog implements ModifyListener{
	private Combo categoryList;
	private Text stmtName;
    private Text stmt;
    private Text stmtcomment;
    private String sql;
    private String title;
    /**
     * Categories in the same order as the combo items, so a combo index picks the category to save
     * into; it may be null when none were passed in.
     */
    private Category[] categorylist;
    /**
     * Combo labels: one name per category, then the "create new" entry last. With a catlist of
     * length 2 this holds 3 items, and index 2 is the create entry.
     */
    private String[] nameList;
    private int selection=0;

    public CategoryDialog(Shell parentShell, String title, Category[] catlist, String sql) {
        super(parentShell);
        
        int statetrim = SWT.DIALOG_TRIM | SWT.RESIZE;
        statetrim = statetrim | SWT.APPLICATION_MODAL;
        setShellStyle(statetrim);
        
        this.title = title;
        this.categorylist = catlist;
        this.sql = sql;
        // One extra slot is reserved for the "create new" entry; the --size below fills that last
        // slot and leaves size equal to the category count for the copy loop.
        int size = 0;
        if(categorylist != null){size = categorylist.length;}
        size++;
        nameList = new String[size];
        nameList[--size] = OSCUIMessages.SQLTAB_CATE_ADDTOCATE_CREATENEWITEM;
        // Copies names back to front into matching indices; with a null catlist size is 0 here, so
        // the body never runs.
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
		
		Label clabel = new Label(top, SWT.WRAP);
		clabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		clabel.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_DESC);
		
		Label label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_CATE);
		
		categoryList = new Combo(top, SWT.READ_ONLY | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		categoryList.setLayoutData(data);
		categoryList.setItems(nameList);
		// Index 0 is the first existing category, or the create entry when there are none.
		categoryList.select(0);
		// Only the "create new" item is present, so there is nothing to add to yet
		if (nameList.length == 1) {
			// JFace Dialog builds the dialog area before the button bar, so the button is normally
			// still null here; createButtonsForButtonBar repeats the same check once the button
			// exists.
			if (getButton(IDialogConstants.OK_ID) != null)
				getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
		categoryList.addSelectionListener(new SelectionAdapter(){
			
			public void widgetSelected(SelectionEvent e){
	            // The last index is the create entry rather than a category, so OK is disabled and
	            // a new name is asked for instead.
	            if(categoryList.getSelectionIndex()==nameList.length-1){
	            	if (getButton(IDialogConstants.OK_ID) != null)
	            		getButton(IDialogConstants.OK_ID).setEnabled(false);
	                final Category newCategory = createCat();
	                // A cancelled prompt or a failed create leaves OK disabled and the create
	                // entry still selected.
	                if(newCategory == null){
	                	return;
	                }
	                CategoryRoot.categoryChanged();
	                // An empty name leaves OK disabled and the combo and arrays unchanged.
	                if(!newCategory.getCategoryName().equals("")){
	                	if (getButton(IDialogConstants.OK_ID) != null)
	                		getButton(IDialogConstants.OK_ID).setEnabled(!stmtName.getText().trim().equals(""));
		                // The new category goes first in the combo, so it must also go first in
		                // categorylist to keep the indices aligned.
		                categoryList.add(newCategory.getCategoryName(), 0);
		                categoryList.select(0);
		                
		                // Shifts the old categories one place right; with 2 old ones,
		                // temp[2]=old[1], temp[1]=old[0] and temp[0]=new.
		                int i=0;
		                if(categorylist!=null){i=categorylist.length;}
		                Category[] temp = new Category[i+1];
		                temp[0]=newCategory;
		                while(i>0){
		                	temp[i]=categorylist[i-1];
		                	i--;
		                }

		                categorylist = null;
		                categorylist = (Category[])temp.clone();

		   			 	int size = categorylist.length;
		   			 	// Rebuilds nameList so its last index again marks the create entry, which
		   			 	// widgetSelected and okPressed both compare against.
		   			 	nameList = new String[size+1];

		   			 	nameList[size] = OSCUIMessages.SQLTAB_CATE_ADDTOCATE_CREATENEWITEM;
		   			 	while(size-->0){
		   			 		nameList[size] = categorylist[size].getCategoryName();
		   			 	}
	                }
	            }else{
	            	// Choosing a real category enables OK only when the statement name is not
	            	// blank.
	            	getButton(IDialogConstants.OK_ID).setEnabled(categoryList.getSelectionIndex()>-1
	            			&& !stmtName.getText().trim().equals(""));
	            }
	        }
		});
		
		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_STMTNAME);
		
		stmtName = new Text(top, SWT.BORDER);
		stmtName.setLayoutData(data);
		// Set before the modify listener is attached further down, so this preset fires no
		// validation.
		stmtName.setText("Default");
		
		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_STMT);
		
		stmt = new Text(top, SWT.WRAP | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		data = new GridData(GridData.FILL_BOTH);
		// The statement and comment boxes fill the remaining space, starting from a 50-pixel
		// height hint.
		data.heightHint = 50;
		stmt.setLayoutData(data);
		stmt.setText(sql);
		
		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.SQLTAB_CATE_ADDTOCATE_STMTCOMMENT);
		stmtcomment = new Text(top, SWT.WRAP | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		stmtcomment.setLayoutData(data);
		
		 stmtName.addModifyListener(this);
		 applyDialogFont(top);
		 
		return top;
	}
	
    protected void configureShell(Shell shell) {
    	super.configureShell(shell);
        shell.setText(title);
        shell.setSize(550, 400);
    }
    
    protected void createButtonsForButtonBar(Composite parent) {
    	// Ids 0 and 1 equal IDialogConstants.OK_ID and CANCEL_ID, so getButton(OK_ID) and the
    	// default OK/Cancel handling find these buttons.
    	createButton(parent, 0,
		    IDialogConstants.OK_LABEL, true);
    	createButton(parent, 1,
    		IDialogConstants.CANCEL_LABEL, false);
    	// Only the "create new" item is present, so there is nothing to add to yet
		if (nameList.length == 1) {
			if (getButton(IDialogConstants.OK_ID) != null)
				getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
    }

    protected void okPressed() {
    	// The create entry has no category behind it, so OK does nothing here and the dialog stays
    	// open.
    	if(categoryList.getSelectionIndex()==nameList.length-1){
    		return;
    	}
    	selection = categoryList.getSelectionIndex();
    	// Reads the statement box, so any edits the user made to the shown SQL are what gets
    	// stored.
    	CategoryElement newelement = new CategoryElement(stmtName.getText(), stmt.getText(), stmtcomment.getText());
    	categorylist[selection].addStatement(newelement);
    	// A save failure is shown in an error dialog and traced, and the dialog still closes
    	// instead of staying open for a retry.
    	try{
    		categorylist[selection].save();
    	}catch(OSCIOException e){
        	OSCMessageDialog.showErrorDialog(e);
        	Tracer.exception(0, this.getClass().getName(), "okPressed", e);
    		super.okPressed();
    	}
        super.okPressed();
    }
    
    /**
     * Real time validator
     */
    public void modifyText(ModifyEvent e) {
		// Runs on every edit of the statement name, and a blank or whitespace-only name disables
		// OK. It does not look at the combo, so OK can come back on while the create entry is
		// selected; okPressed then just returns.
		String text = stmtName.getText();
		text = text.trim();
		
		// To avoid null pointer exception
		if (getButton(IDialogConstants.OK_ID) == null)
			return;
		
		if (text.equals(""))
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		else
			getButton(IDialogConstants.OK_ID).setEnabled(true);
	}
    
	/**
	 * Prompts for a name checked by CategoryNameValidator, then creates the category through
	 * CategoryManager. Returns null on cancel, or after showing and tracing any of the three
	 * handled create errors.
	 */
	private Category createCat(){
		final InputDialog dlg = new InputDialog(Display.getCurrent()
				.getActiveShell(), OSCUIMessages.SQLTAB_CATE_CREATECA,
				OSCUIMessages.SQLTAB_CATE_CREATECA, "", //$NON-NLS-1$
				new CategoryDialog.CategoryNameValidator());
		if (dlg.open() == Window.OK) {
			try {
				return CategoryManager.createCategory(dlg.getValue());
			} catch (final CategoryNameDuplicateException e1) {
				OSCMessageDialog.showErrorDialog(e1);
				Tracer.exception(0,
						"com.ibm.datatools.dsoe.ui.tunesql.CategoryDialog",
						"Button category creat: SelectionListener", e1);
				return null;
			} catch (CategoryDirectoryMissingException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0,
						"com.ibm.datatools.dsoe.ui.tunesql.CategoryDialog",
						"Button category creat: SelectionListener", e);
				return null;
			} catch (OSCIOException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0,
						"com.ibm.datatools.dsoe.ui.tunesql.CategoryDialog",
						"Button category creat: SelectionListener", e);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Rejects empty names and names already listed by CategoryManager, compared
	 * case-insensitively. Returning null tells InputDialog the text is valid and lets its OK
	 * button through.
	 */
	private class CategoryNameValidator implements IInputValidator {
		public String isValid(final String newText) {
			if (newText == null || newText.equals("")) {
				return OSCUIMessages.SQLTAB_CATE_EMPTY;
			}
			String[] name;
			try {
				// Re-reads the category list on each check, because InputDialog validates on every
				// change to the text.
				name = CategoryManager.listCategories();
				int len = name.length;
				while (len-- > 0) {
					if (name[len].equalsIgnoreCase(newText)) {
						return OSCUIMessages.SQLTAB_CATE_EXISTED;
					}
				}
				return null;
			} catch (CategoryDirectoryMissingException e) {
				Tracer.exception(
						0,
						"com.ibm.datatools.dsoe.ui.tunesql.CategoryDialog.CategoryNameValidator",
						"isValid", e);
				// When the category directory is missing, its message becomes the validation
				// error, which keeps the prompt's OK disabled.
				return e.getMessages();
			}
		}
	}
}
