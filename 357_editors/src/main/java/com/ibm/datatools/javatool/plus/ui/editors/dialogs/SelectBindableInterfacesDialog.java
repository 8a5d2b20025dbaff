package com.ibm.datatools.javatool.plus.ui.editors.dialogs;

import com.ibm.datatools.javatool.core.annotations.PackageManagementService;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PluginUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

/**
 * {@link Dialog} for selecting bindable interfaces from left and right list.
 * {@link List} objects are used for left and {@link TableList} for right list.
 *
 */
public class SelectBindableInterfacesDialog extends Dialog{
	
	private IProject project;
	private IFile file;
	private Hashtable<String,String> pdqxmlFiles;
	private TableList rightList;
	private List leftList;
	private String[] selectedInterfaces;
	private java.util.List<String> bindableItemsInProject;
	/**
	 * A long run of spaces, so the message label is first laid out wide enough for later text such
	 * as full file paths.
	 */
	public static String CLEAR_STR = "                                                                                                                                                                          ";
	private Label lblMsg;
	private Properties originalPropsInFile;
	private boolean isLoadOK;
	
	/**
	 * Constructor
	 * @param parentShell parent shell
	 * @param file binding {@link IFile} whose project is searched for bindable entries
	 */
	public SelectBindableInterfacesDialog(Shell parentShell, IFile file){
		super(parentShell);
		this.project = file.getProject();
		this.file = file;
		this.pdqxmlFiles = new Hashtable<String,String>();
		this.bindableItemsInProject = new ArrayList<String>();
		this.selectedInterfaces = new String[0];
	}

	/**
	 * Sets the shell text per NLS message.
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PQEditorResourceLoader.Dialog_ManageEntries_Title);
	}
	
	/**
	 * Create the widgets in this {@link Composite}.
	 * @see Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		//labels for Left and Right List
		Composite compLabels = new Composite(comp, comp.getStyle());
		//list boxes and buttons
		Composite container = new Composite(comp, comp.getStyle());
		// The message label must be the third child of the dialog area, after the label row and
		// the list container. TableList finds it by that position.
		this.lblMsg = new Label(comp, SWT.NONE);
		this.lblMsg.setText(CLEAR_STR);
		// This is reset on every dialog-area build. It is cleared only when reading the properties
		// or the bindable items throws.
		this.isLoadOK = true;
		GridLayout gridLayout = new GridLayout();
		// Both rows use three columns (left list, center buttons, right list) so that the header
		// labels line up over their controls.
		gridLayout.numColumns = 3;
		compLabels.setLayout(gridLayout);
		container.setLayout(gridLayout);
		 
		// label for left list
		Label leftLbl = new Label(compLabels, SWT.NONE);
		leftLbl.setText(PQEditorResourceLoader.Dialog_ManageEntries_LeftLbl);
		leftLbl.setLayoutData(new GridData(154,15));
		
		this.leftList = new List(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL); 
		this.leftList.setLayoutData(new GridData(154,158));
		// On mouse down, shows the full path of a pdqxml entry from the project. Items not in the
		// project, or without a stored path, leave the label unchanged or blank.
		this.leftList.addListener(SWT.MouseDown, new Listener() {
            public void handleEvent(Event event) {
            	int selIndex = leftList.getSelectionIndex();
            	if (selIndex>=0){
            		String selItem = leftList.getItem(selIndex);
            		if (selItem !=null && !selItem.equals("") 
            				&& bindableItemsInProject.contains(selItem)){
            			String path = (String)pdqxmlFiles.get(selItem);
                		if (path!=null && !path.trim().isEmpty()){
                    		lblMsg.setForeground(leftList.getDisplay().getSystemColor(SWT.COLOR_BLACK));
                    		lblMsg.setAlignment(SWT.LEFT);
                    		lblMsg.setText(path);
                    	}else{
                    		lblMsg.setText(" ");
                    	}	
            		}
            	}
            }
        });
		// label for center Buttons 
		Label centerLbl = new Label(compLabels, SWT.NONE);
		centerLbl.setLayoutData(new GridData(155, 15));
		getButtons(container);
		
		//label for right List
		Label rightLbl = new Label(compLabels, SWT.NONE);
		rightLbl.setText(PQEditorResourceLoader.Dialog_ManageEntries_RightLbl);
		rightLbl.setLayoutData(new GridData(154,15));
		this.rightList = new TableList(container);
		this.rightList.setLayoutData(new GridData(154,158));
		
		// This also fills pdqxmlFiles with name-to-path pairs, which later lookups by short name
		// depend on.
		java.util.List<String> pdqXmlFiles = this.getPdqxmlFiles();
		//add defaultOptions always as the first item
		if (!pdqXmlFiles.contains(TableList.DEFAULT_OPTIONS_KEY)){
			pdqXmlFiles.add(0,TableList.DEFAULT_OPTIONS_KEY);
		}
		java.util.List<String> bindableIntefaces = this.getBindableInterfaces();
		// This list decides whether a right-hand row gets the error image and whether removed
		// items go back to the left list.
		this.bindableItemsInProject.addAll(pdqXmlFiles);
		this.bindableItemsInProject.addAll(bindableIntefaces);
		
		java.util.List<String> rightItemsList = null;
		java.util.List<String> leftItemsList  = null;
		
		// If either read fails, rightItemsList stays null and addItems does nothing. The left list
		// stays empty, and isLoadOK reports the failure.
		try{
			rightItemsList = this.getItemsInFile();
			leftItemsList  = this.getBindableItems(pdqXmlFiles);
			
		}catch(Exception exp){
			this.isLoadOK = false;
			Throwable targetException;
			// The underlying cause is shown when the failure was wrapped in an
			// InvocationTargetException.
			if (exp instanceof InvocationTargetException) {
				targetException = ((InvocationTargetException)exp).getCause();
			} else {
				targetException = exp;
			}

			
			String msg = targetException.toString();
			PluginUtil.writeMessageLn(PQEditorResourceLoader.Msg_Cannot_Load_Props_File  + " " + this.file.getName());
			PluginUtil.writeMessageLn(msg);
			MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
			PQEditorPlugin.writeLog(IStatus.ERROR, 0, "###Error..SelectBindableInterfacesDialog():createDialogArea()", exp);
			ConsolePlugin.getDefault().getConsoleManager()
			.showConsoleView(console);
		}
		
		this.addItems(rightItemsList);
		if (leftItemsList!=null)
			this.leftList.setItems((String[])leftItemsList.toArray(new String[leftItemsList.size()]));
		
		// A snapshot taken now, so getSelectedInterfaces reflects the file's contents even if no
		// button is ever pressed.
		this.selectedInterfaces = this.rightList.getItems();
		return parent;
	}
	public boolean isLoadOK(){
		return this.isLoadOK;
	}
	/**
	 * Creates and returns control buttons.
	 * These buttons are the center buttons to move items from left list to right list or vice versa.  
	 * @param parent parent composite
	 * @return parent
	 */
	private Control getButtons(Composite parent){
		
		Composite composite = new Composite(parent, SWT.NONE);
		GridData grdData = new GridData(SWT.LEFT, SWT.FILL, false, false);
		// These fixed hints keep the button column close to the list height of 158.
		grdData.heightHint = 119;
		grdData.widthHint = 130;
		composite.setLayoutData(grdData);
		composite.setLayout(new GridLayout());
		// add all button
		Button btnselectALL = new Button(composite, SWT.NONE);
		btnselectALL.setText(PQEditorResourceLoader.Btn_AddAll);
		btnselectALL.addSelectionListener(new ButtonListener());
		// A height of -1 means SWT.DEFAULT, so only the width is fixed.
		btnselectALL.setLayoutData(new GridData(114, -1));
		
		Button selectOne = new Button(composite, SWT.PUSH);
		selectOne.setText(PQEditorResourceLoader.Btn_Add);
		selectOne.addSelectionListener(new ButtonListener());
		selectOne.setLayoutData(new GridData(114, -1));
		
		Button removeALL =  new Button(composite, SWT.PUSH);
		removeALL.setText(PQEditorResourceLoader.Btn_RemoveAll);
		removeALL.addSelectionListener(new ButtonListener());
		removeALL.setLayoutData(new GridData(114, -1));
		
		Button removeOne = new Button(composite, SWT.PUSH);
		removeOne.setText(PQEditorResourceLoader.Btn_Remove);
		removeOne.addSelectionListener(new ButtonListener());
		removeOne.setLayoutData(new GridData(114, -1));
			
		return parent;
	}
	
	/**
	 * Returns names of interfaces in the selected target binary file.
	 * 
	 * @return Names of interfaces
	 */
	private java.util.List<String> getItemsInFile() throws Exception{
		java.util.List<String> items = new ArrayList<String>();
		Properties props = this.getProperties();
		Enumeration<Object> enumerator = props.keys();
		while(enumerator.hasMoreElements()) {
			// A ClassCastException is possible if a non-String key is ever put in; getProperties
			// only stores String keys.
			String key =  (String) enumerator.nextElement();
			//add all non-empty keys into the list
			if (key!=null && !key.equals("")) { //$NON-NLS-1$
				items.add(key);
			}
		}
		return items;
	}
	/**
	 * Returns properties in the file that user specified.
	 * @return properties in {@link Properties} object 
	 */
	public Properties getProperties() throws Exception{
		this.originalPropsInFile = new Properties();
		java.util.List<String[]> tmpProps = null;
		// Files whose name ends in "genProps" read the gen properties. Every other file reads the
		// bind properties.
		if (this.file.getName().endsWith("genProps")){
			tmpProps = BindHelper.getGenProps(this.project); 
		}else{
			tmpProps = BindHelper.getBindProps(this.project);
		}		
		if (tmpProps!=null){
			Iterator<String[]> itProps = tmpProps.iterator();
			while(itProps.hasNext()){
				String[] strProp = itProps.next();
				if (strProp!=null){
					// Entries with a null key are skipped. A row that is too short would throw
					// ArrayIndexOutOfBoundsException, which is caught by the caller in
					// createDialogArea.
					String key = strProp[0];
					if(key!=null){
						this.originalPropsInFile.put(key, strProp[1]);
					}
				}
			}
		}	
		return this.originalPropsInFile;
	}
	/**
	 * Returns true if key is found in the specified list.
	 * 
	 * @param key key to find
	 * @param lst list to look for
	 * @return true if key exists in the list. Otherwise false.
	 */
	private boolean isInList(String key, java.util.List<String> lst){
		boolean exists = false;
		if (lst!=null && key!=null){
			String strTmp;
			Iterator<String> it = lst.iterator();
			while(it.hasNext()){
				 strTmp = (String) it.next();
				 //look for bindable interface name from java file in each pdq xml file 
				 //because pdq xml file name may not match exactly with bindable interface name.
				 //e.g. EmployeeItf_core.pdq.xml && EmployeeItf.pdq.xml 
				 if (strTmp.indexOf(key)>-1){
				 	return true;
				 }
			}
		}
		
		return exists;
	}
	/**
	 * Returns entries found in pureQueryFolder of the project(bindable interfaces and pdqxml files.) 
	 * 
	 * @param pdqFiles pdq xml files that are found in pureQueryFolder
	 * @return interface names from java project and pdq xml files found in pureQueryFolder
	 */
	private java.util.List<String> getBindableItems(java.util.List<String> pdqFiles) throws Exception{
		java.util.List<String> lstToAdd = new ArrayList<String>();
		java.util.List<String> lstInFile = this.getItemsInFile();
		if (pdqFiles!=null){
			//add all pdqxml files to the list first
			Iterator<String> it = pdqFiles.iterator();
			while(it.hasNext()){
				String item = (String)it.next();
				//do not add if already exists in the properties file
				if (!isInList(item, lstInFile)){
					lstToAdd.add(item);
				}
			}
		}
		java.util.List<String> bindableList = this.getBindableInterfaces();
		
		//add all bindable names to the list
		if (bindableList!=null){
			Iterator<String> itList = bindableList.iterator();
			while(itList.hasNext()){
				String bindableItem = (String)itList.next();
				//do not add if already exists in the properties file
				if (!lstInFile.contains(bindableItem)){
					lstToAdd.add(bindableItem);
				}
			}
		}else{
			return lstToAdd;
		}
		return lstToAdd;
	}
	/**
	 * Returns bindable interface names found in java project 
	 * @return bindable interface name list 
	 */
	private java.util.List<String> getBindableInterfaces() {
		PackageManagementService pkgService = PackageManagementService.getInstance(this.project);
		java.util.List<String> bindableList = pkgService.getBindableInterfaceNames();
		// Never returns null, so callers may iterate over the result directly.
		return bindableList!=null?bindableList:new ArrayList<String>();
	}
	/**
	 * Returns pdq xml files that are found in pureQueryFolder of the project.
	 * This method not only returns name of pdq xml files but also save full path in {@link #pdqxmlFiles}.
	 * @return pdq xml file names 
	 */
	private java.util.List<String> getPdqxmlFiles(){
		// A CoreException from members() is swallowed. Whatever names were collected before it are
		// still returned.
		try{
			IFolder pqFolder  = this.project.getFolder("pureQueryFolder");
			if (pqFolder.exists()) {
				IResource[] members = pqFolder.members();
				for (int i = 0; i < members.length; i++) {
					if (members[i] instanceof IFile) {
						// This matches names ending in "pdqxml" with no dot requirement, so both
						// "x.pdqxml" and "xpdqxml" qualify.
						if (members[i].getName().endsWith("pdqxml")){
							this.pdqxmlFiles.put(members[i].getName(), members[i].getLocation().toOSString());
						}
					}

				}
							
				}		
			}catch(CoreException e){
			}
		// Hashtable key order is not insertion order, so the file order here is unspecified.
		Enumeration<String> enumerator = pdqxmlFiles.keys();
		java.util.List<String> items = new ArrayList<String>();
		while(enumerator.hasMoreElements()) {
			items.add(enumerator.nextElement());
		}
		return items;
	}
	/**
	 * Returns file path of the special properties files such as staticSqlwasProps or staticSqlgenProps in pureQueryFolder.
	 * 
	 * @param project {@link IProject} object whose pureQueryFolder will be found the props file 
	 * @param fileName properties file name such as staticSqlwasProps or staticSqlgenProps
	 * @return file path of the found properties file. If not found, return null.
	 */
	protected static String findPropsFile(IProject project, String fileName){
		try{
		IFolder pqFolder  = project.getFolder("pureQueryFolder");
		if (pqFolder.exists()) {
			IResource[] members = pqFolder.members();
			for (int i = 0; i < members.length; i++) {
				if (members[i] instanceof IFile) {
					// The file-name comparison ignores case. The first match in the member order
					// wins.
					if (members[i].getName().equalsIgnoreCase(fileName)){
						return members[i].getLocation().toOSString();
					}
				}

			}
		}else{
			return null;
		}
		}catch(CoreException e){
			return null;
		}
		return null;
	}
    protected class ButtonListener implements SelectionListener {

		public void widgetDefaultSelected(SelectionEvent e) { 
			//do nothing
		}

		/**
		 * Handles selection events of the center buttons.
		 */
		public void widgetSelected(SelectionEvent e) {
			Object source = e.getSource();
			
			Button selectedButton = null;
			// Only Button sources are handled. Buttons are told apart by their label text, so
			// those NLS strings must stay distinct.
			if (!(source instanceof Button))
				return;
			else
				selectedButton = (Button) source;
			
			if (selectedButton.getText().equals(PQEditorResourceLoader.Btn_AddAll)){
				String[] lst = leftList.getItems();
				for(String sel:lst){
					
					addItem(sel);
				}
				leftList.removeAll();
			}
			else if (selectedButton.getText().equals(PQEditorResourceLoader.Btn_Add)){
				// The indices and texts are read before removal, because remove() clears the
				// selection they come from.
				int[] selectionIndices = leftList.getSelectionIndices();
				String[] selectedItems = leftList.getSelection();
				leftList.remove(selectionIndices);
				for(String sel:selectedItems){
					addItem(sel);
				}
			}
			else if (selectedButton.getText().equals(PQEditorResourceLoader.Btn_RemoveAll)){
				String[] lst = rightList.getItems();
				for(String sel:lst){
					// Full pdqxml paths are cut back to the file name so they match the names
					// stored in bindableItemsInProject.
					sel = sel.endsWith("pdqxml")?sel.substring(sel.lastIndexOf(File.separator)+1, sel.length()):sel;
					//add to left list only if the item is bindable
					if (bindableItemsInProject.contains(sel))
						leftList.add(sel);
				}
			    rightList.removeAll();
			}
			else if (selectedButton.getText().equals(PQEditorResourceLoader.Btn_Remove)){
				int[] selectionIndices = rightList.getSelectionIndices();
				String[] selectedItems = rightList.getSelection();
				// Items that are not bindable, such as ones marked with the error image, are
				// dropped rather than moved back to the left.
				rightList.remove(selectionIndices);
				for(String sel:selectedItems){
					//add to left list only if the item is bindable
					if (bindableItemsInProject.contains(sel))
						leftList.add(sel);
				}
			}
			//save selectedItems to save the result in the right list whenever any button is clicked.
			selectedInterfaces = rightList.getItems();
			lblMsg.setText(CLEAR_STR);
		}
    }
    
	/**
	 * Adds specified items into right list box.
	 * 
	 * @param items items to add into right list box.
	 */
	private void addItems(java.util.List<String> items){
		if (items!=null){
			Iterator<String> it = items.iterator();
			while(it.hasNext()){
				String item = (String) it.next();
				// Only the short name decides the error image. The full item is passed along so
				// TableList can record the path.
				String str = item.endsWith("pdqxml")?item.substring(item.lastIndexOf(File.separator)+1, item.length()):item;
				this.rightList.addRow(item, this.bindableItemsInProject.contains(str));
			}
		}
	}
	
	/**
	 * Adds the specified item to the right list box.
	 * 
	 * @param item item to add
	 */
	private void addItem(String item){
		if (item!=null && !item.equals("")){
			String str = item.endsWith("pdqxml")?item.substring(item.lastIndexOf(File.separator)+1, item.length()):item;
			// A pdqxml short name is swapped for its full path. If the name is unknown, item
			// becomes null and addRow adds nothing.
			item = item.endsWith("pdqxml")?(String)this.pdqxmlFiles.get(str):item;
			this.rightList.addRow(item, this.bindableItemsInProject.contains(str));
		}
	}
	
	/**
	 * Returns interfaces which were selected.
	 * 
	 * @return selected interfaces 
	 */
	public String[] getSelectedInterfaces() {
		java.util.List<String> strList = new ArrayList<String>();
		String key;
		for(String selectItem:this.selectedInterfaces){
			key = selectItem;
			// The selected items are usually full paths already. Only a bare pdqxml name that is a
			// key in pdqxmlFiles is expanded here.
			if (pdqxmlFiles.containsKey(key)){
				strList.add(pdqxmlFiles.get(key));
			}
			else{
				strList.add(key);
			}
		}
		return strList.toArray(new String[strList.size()]);
	}

	/**
	 * Properties read from the file that user specified.
	 * @return properties in files 
	 */
	public Properties getOriginalPropsInFile() {
		return originalPropsInFile;
	}	 
}
