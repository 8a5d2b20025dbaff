/*
 * Builds a form page where the user splits the primary database's copy objects between two trees:
 * objects left out on the left, and objects chosen for copying to the standby on the right, plus a
 * standby path box and browse button. When the page is built, every object from the primary goes
 * into the selected list, so the page starts with everything chosen. The arrow buttons move
 * entries between the two lists, then both viewers are refreshed and the button states are
 * recomputed. Path edits are stored on the standby and stamped onto every copy object as its
 * standby directory. After each change the page checks validity and hands the selected objects to
 * the standby through the shared HADR input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.CopyObjects;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.PrimaryDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.StandbyDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.HyperlinkGroup;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class CopyObjectsPage extends AbstractGUIElement  implements SelectionListener, ModifyListener{
	
	public static String copyright() { return "Licensed Materials - Property of Example Corp. All Rights Reserved."; }
	
	private HadrTAInput input;
	private PrimaryDb primaryDb;
	private StandbyDb standbyDb;

	/**
	 * Left indent, in pixels, for the path text box inside its grid cell.
	 */
	private int DEFAULT_HORIZONTAL_INDENT = 5;

	private Text db2PathText;
	private Button db2PathButton;
	private Tree copyTree;
	private Tree selCopyTree;
	private Button rightButton;
	private Button allRightButton;
	private Button leftButton;
	private Button allLeftButton;

	private FormToolkit toolkit;
	private Form form;
	private ControlDecoration db2PathDec;

	private TreeViewer copyObjectsTreeViewer;
	private TreeViewer selCopyObjectsTreeViewer;

	// Copy objects not selected for copying
	private List<CopyObjects> copyObjects;

	/**
	 * Copy objects chosen for copying, filled from the primary database in the constructor and
	 * shown in the right-hand tree.
	 */
	private List<CopyObjects> selCopyObjects;

	/**
	 * Expects the task assistant input to be a HadrTAInput, since any other type fails the cast
	 * below. All widgets must exist before buildTreeItems runs, because it refreshes the viewers
	 * and sets button states on them.
	 */
	public CopyObjectsPage(Composite p_composite,
					TabbedPropertySheetWidgetFactory p_factory,
					Control p_attachedControl, SQLObject  p_sel,
					TaskAssistantInput p_input){

		super();
		
		input = (HadrTAInput) p_input;
		primaryDb = input.getPrimaryDb();
		standbyDb = input.getStandbyDb();


		toolkit = new FormToolkit(p_composite.getDisplay());
		form = toolkit.createForm(p_composite);
		// The toolkit holds display resources, so it is disposed together with the form that uses
		// it.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});


		form.setText(IAManager.HADR_COPY_OBJ_TITLE);

		Composite body = form.getBody();
		TableWrapLayout tableWrapLayout = new TableWrapLayout();
		body.setLayout(tableWrapLayout);
		toolkit.paintBordersFor(body);
		toolkit.decorateFormHeading(form);


		FormText formText = toolkit.createFormText(body, false);
		formText.setText(IAManager.HADR_COPY_OBJ_DESCRIPTION, true, true);
		TableWrapData twd = new TableWrapData(256, 16);
		twd.grabHorizontal = true;
		twd.maxWidth = 580; 
		formText.setLayoutData(twd);
		HyperlinkGroup group=new HyperlinkGroup(form.getDisplay());
		group.setForeground(form.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		group.setActiveForeground(form.getDisplay().getSystemColor(SWT.COLOR_BLUE));

		Composite pathComposite = toolkit.createComposite(body, SWT.NONE);
		GridLayout pathLayout = new GridLayout();
		pathLayout.numColumns = 3;
		pathComposite.setLayout(pathLayout);
		TableWrapData twd1 = new TableWrapData(128, 128);
		twd1.maxWidth = 550; 
		pathComposite.setLayoutData(twd1);


		//Header Label
		toolkit.createLabel(pathComposite, 
				IAManager.HADR_COPY_STDBY_DIR_COLUMN_HEADER);
		
		//Text Box 
		db2PathText = toolkit.createText(pathComposite, "" , SWT.BORDER);
		GridData gd_db2Path = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_db2Path.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
		db2PathText.setLayoutData(gd_db2Path);
		db2PathText.addModifyListener(this);
		// The error decoration is shown or hidden by isCopyValid, which the constructor calls at
		// its end.
		db2PathDec = new ControlDecoration(db2PathText, SWT.LEFT);
		Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		db2PathDec.setImage(image);
		db2PathDec.setDescriptionText(IAManager.HADR_COPYOBJECT_DB2PATHNERROR);
		
		//Browse Button
		db2PathButton = toolkit.createButton(pathComposite, IAManager.HADR_BROWSEBUTTON, SWT.PUSH);
		db2PathButton.addSelectionListener(this);
		
		Composite bodyComposite = toolkit.createComposite(body, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		bodyComposite.setLayout(gridLayout);
		TableWrapData twd2 = new TableWrapData(128, 128);
		twd2.maxWidth = 550; 
		bodyComposite.setLayoutData(twd2);
		toolkit.paintBordersFor(bodyComposite);
		toolkit.createLabel(bodyComposite, IAManager.CopyObjectsPage_1); 
		toolkit.createLabel(bodyComposite, ""); 
		toolkit.createLabel(bodyComposite, IAManager.CopyObjectsPage_3); 
		// With three grid columns, the label row above puts one header over the left tree, a blank
		// over the button column and one over the right tree.
		copyTree = new Tree(bodyComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

		GridData gd_copyObjectsTree = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_copyObjectsTree.heightHint = 300;
		gd_copyObjectsTree.widthHint = 455;
		copyTree.setLayoutData(gd_copyObjectsTree);
		toolkit.adapt(copyTree);
		toolkit.adapt(copyTree, true, true);
		copyTree.setHeaderVisible(true);

		Composite buttonComposite = toolkit.createComposite(bodyComposite, SWT.NONE);
		buttonComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, true));
		buttonComposite.setLayout(new TableWrapLayout());
		toolkit.paintBordersFor(buttonComposite);

		rightButton = toolkit.createButton(buttonComposite, ">", SWT.NONE);
		TableWrapData twd_rightButton = new TableWrapData(128, 16);
		rightButton.setLayoutData(twd_rightButton);
		rightButton.addSelectionListener(this);

		allRightButton = toolkit.createButton(buttonComposite, ">>", SWT.NONE);
		TableWrapData twd_allRightButton = new TableWrapData(128, 16);
		allRightButton.setLayoutData(twd_allRightButton);
		allRightButton.addSelectionListener(this);

		leftButton = toolkit.createButton(buttonComposite, "<", SWT.NONE);
		TableWrapData twd_leftButton = new TableWrapData(128, 16);
		leftButton.setLayoutData(twd_leftButton);
		leftButton.addSelectionListener(this);

		allLeftButton = toolkit.createButton(buttonComposite, "<<", SWT.NONE);
		TableWrapData twd_allLeftButton = new TableWrapData(128, 16);
		allLeftButton.setLayoutData(twd_allLeftButton);
		allLeftButton.addSelectionListener(this);

		selCopyTree = new Tree(bodyComposite, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd_copyObjectsSelTree = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd_copyObjectsSelTree.heightHint = 300;
		gd_copyObjectsSelTree.widthHint = 550;
		selCopyTree.setLayoutData(gd_copyObjectsSelTree);
		toolkit.adapt(selCopyTree);
		toolkit.adapt(selCopyTree, true, true);
		selCopyTree.setHeaderVisible(true);

	    // Create TreeViewer for Tree to view and sort
	    copyObjectsTreeViewer = new TreeViewer(copyTree);
	    selCopyObjectsTreeViewer = new TreeViewer(selCopyTree);
	    
	    // Setup local copy objects treeitems 
	    copyObjects = new ArrayList<CopyObjects>();
	    selCopyObjects = new ArrayList<CopyObjects>();

	    // Every primary copy object starts in the selected list, which leaves the unselected list
	    // empty.
	    CopyObjects[] copyObjs = primaryDb.getCopyObjectList();

	    for (int i=0; i<copyObjs.length; i++) {
	    	selCopyObjects.add(copyObjs[i]);
	    }
	    
	    buildTreeItems(copyObjects, selCopyObjects);
	    
	    toolkit.adapt(copyTree);
	    toolkit.adapt(selCopyTree);
		
		isCopyValid();

	}
	
	/**
	 * Wires each tree viewer to its list. The left viewer shows the first two headers and the
	 * right viewer all three, adding the standby directory. The viewers get the same list objects
	 * that moveCopyObjects later edits, so a refresh is enough to show a move. Ends by refreshing
	 * both trees, setting button states and checking validity.
	 */
	private void buildTreeItems(List<CopyObjects> co, List<CopyObjects> coSelected) {

	    // Create title array and set for Table columns
	    String[] columnHeaders = { IAManager.HADR_COPY_FUNCTIONS_COLUMN_HEADER, 
	    		IAManager.HADR_COPY_PRIMARY_FILE_COLUMN_HEADER, 
	    		IAManager.HADR_COPY_STDBY_DIR_COLUMN_HEADER 
	    };

	    // Setup ContentProvider and LabelProvider
	    CopyObjectsContentProvider provider = 
	    	new CopyObjectsContentProvider(co,copyObjectsTreeViewer);
	    copyObjectsTreeViewer.setContentProvider(provider);

	    // Set title array to columns for Table
	    int numOfCols = 2;
	    TreeViewerColumn[] columns = new TreeViewerColumn[numOfCols];
	    for (int i=0; i<columns.length; i++) {
	    	columns[i] = new TreeViewerColumn(copyObjectsTreeViewer,SWT.LEFT);

	    	// Each column starts 95 pixels wide, and the column index i is passed to its label
	    	// provider.
	    	columns[i].getColumn().setWidth(95);
	    	columns[i].getColumn().setText(columnHeaders[i]);
	    	columns[i].setLabelProvider(new CopyObjectsLabelProvider(i));


	    }

	    copyObjectsTreeViewer.setInput(co);

	    // Set Sorter: Default sorter based on column 1: Primary File Name
	    copyObjectsTreeViewer.setSorter(new CopyObjectsSorter(1,false));


	    // Setup ContentProvider and LabelProvider for the selected tree

	    CopyObjectsContentProvider providerSelected = 
	    	new CopyObjectsContentProvider(coSelected,selCopyObjectsTreeViewer);
	    selCopyObjectsTreeViewer.setContentProvider(providerSelected);

	    // Set title array to columns for Table
	    numOfCols = 3;
	    TreeViewerColumn[] columnsSelected = new TreeViewerColumn[numOfCols];
	    for (int i=0; i<columnsSelected.length; i++) {
	    	columnsSelected[i] = new TreeViewerColumn(selCopyObjectsTreeViewer,SWT.LEFT);

	    	columnsSelected[i].getColumn().setWidth(95);
	    	columnsSelected[i].getColumn().setText(columnHeaders[i]);
	    	columnsSelected[i].setLabelProvider(new CopyObjectsLabelProvider(i));

	    }

	    selCopyObjectsTreeViewer.setInput(coSelected);

	    // Set Sorter: Default sorter based on column 1: Primary File Name
	    selCopyObjectsTreeViewer.setSorter(new CopyObjectsSorter(1,false));


	    refreshCopyObjectUI();
	    
		isCopyValid();
		

	}

	public CopyObjects[] getCopyObjectsFromTree(Tree parent) {
		return getCopyObjectsFromTreeItems(parent.getItems());
	}

	/**
	 * Reads the CopyObjects each tree item carries as data, in the items' display order; an empty
	 * item array gives an empty result. Each item's data must be a CopyObjects or the cast fails.
	 */
	public CopyObjects[] getCopyObjectsFromTreeItems(TreeItem[] items) {
		CopyObjects co[] = null;
		co = new CopyObjects[items.length];
		for (int i=0; i < items.length; i++) {
			co[i] = (CopyObjects) items[i].getData();
		}
		return co;
	}

	/**
	 * Moves every object in source whose function name and primary file both equal those of a
	 * chosen item, so matching is by these two values and not by identity. Function name and
	 * primary file on source objects must be non-null, since equals is called on them. The chosen
	 * items' data is collected first, before either list is changed.
	 */
	private void moveCopyObjects(List<CopyObjects> source, List<CopyObjects> target ,TreeItem[] items) {
		List<CopyObjects> selectedItems = new ArrayList<CopyObjects>();
		for (int i=0; i < items.length; i++) {
			selectedItems.add((CopyObjects) items[i].getData());
		}
		
		for (int i=0; i < items.length; i++) {
			for (int j=0; j < source.size(); j++) {
				CopyObjects co = source.get(j);

				if ( co.getFuncName().equals(selectedItems.get(i).getFuncName())
						&& co.getPrimaryFile().equals(selectedItems.get(i).getPrimaryFile())
				) {
					source.remove(co);
					target.add(co);
				}

			}
		}

		// Refreshing after all the moves lets the trees and button states reflect the new lists.
		refreshCopyObjectUI();
	}

	/**
	 * Enables each pair of move buttons only when its source list has entries. It also selects the
	 * top item of a non-empty tree, so a single-arrow click acts on something without the user
	 * picking first. Example: after >> the left list is empty, so > and >> are disabled while <
	 * and << are enabled.
	 */
	private void setMoveButtonState() {

		// if no copyObjects, then move All to right and right buttons disabled
		if (copyObjects.size() > 0) {
			allRightButton.setEnabled(true);
			rightButton.setEnabled(true);

	    	if (copyTree.getTopItem() != null) {
	    		copyTree.setSelection(copyTree.getTopItem());
	    	}

		} else {
			allRightButton.setEnabled(false);
			rightButton.setEnabled(false);
		}

		// if no selCopyObjects, then move All to left and left buttons disabled
		if (selCopyObjects.size() > 0) {
			allLeftButton.setEnabled(true);
			leftButton.setEnabled(true);

	    	if (selCopyTree.getTopItem() != null) {
	    		selCopyTree.setSelection(selCopyTree.getTopItem());
	    	}

		} else {
			allLeftButton.setEnabled(false);
			leftButton.setEnabled(false);			
		}

	}

	/**
	 * The trees are refreshed before setMoveButtonState, so getTopItem sees the refreshed items.
	 */
	private void refreshCopyObjectUI() {
	    copyObjectsTreeViewer.refresh();
	    selCopyObjectsTreeViewer.refresh();
	    setMoveButtonState();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		
		
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control) e.widget;
		Button b = null;
		Table table = null;
		 if (c instanceof Button) { b = (Button) c; }
		 if (c instanceof Table) { table = (Table) c; }
		 
		 if (b != null) {
			 if (b.equals(rightButton)) {
				 moveCopyObjects(copyObjects,selCopyObjects, copyTree.getSelection());
			 } else if (b.equals(allRightButton)) {
				 moveCopyObjects(copyObjects,selCopyObjects, copyTree.getItems());
			 } else if (b.equals(leftButton)) {
				 moveCopyObjects(selCopyObjects,copyObjects,selCopyTree.getSelection());
			 } else if (b.equals(allLeftButton)) {
				 moveCopyObjects(selCopyObjects,copyObjects,selCopyTree.getItems());
			 }	else if (b.equals(db2PathButton)) {
				 // A cancelled dialog returns null and an empty string is returned when no dialog
				 // could be made; neither changes the text.
				 String path = launchDirectoryDialog();
				 if (path != null && !path.isEmpty()) {
					 db2PathText.setText(path);
				 }

				 // setText above fires modifyText, which stores the path on the standby. This call
				 // then copies that stored path to every object, and after a cancelled dialog it
				 // reapplies the current one.
				 updateStandbyDirectory();
				 selCopyObjectsTreeViewer.refresh();
			 }
		 }
		
		 
		isCopyValid();
	}

	/**
	 * Each keystroke or setText in the path box stores the text as the standby path, stamps it
	 * onto both object lists, and refreshes the right tree, the only tree with a standby directory
	 * column.
	 */
	public void modifyText(ModifyEvent e) {
		Control c = (Control) e.widget;
		Text t = null;
		if (c instanceof Text) { t = (Text) c;}
		if (t.equals(db2PathText)) {
			input.getStandbyDb().setStandbyDB2Path(db2PathText.getText());
			updateStandbyDirectory();
			selCopyObjectsTreeViewer.refresh();
		}

		isCopyValid();
	}

	/**
	 * Applies the standby's stored path, not the text box, to every copy object in both lists, so
	 * unselected objects already carry the current directory if they are moved later.
	 */
	private void updateStandbyDirectory() {
		if ( copyObjects != null) {
			for (int i=0; i<copyObjects.size(); i++) {
				copyObjects.get(i).setStandbyDirectory(input.getStandbyDb().getStandbyDB2Path());
			}
		}

		if ( selCopyObjects != null) {
			for (int i=0; i<selCopyObjects.size(); i++) {
				selCopyObjects.get(i).setStandbyDirectory(input.getStandbyDb().getStandbyDB2Path());
			}
		}

	}


	/**
	 * Launch the directory selection dialog box and get the selected directory
	 * 
	 * @return the string value of the selected path
	 */

	private String launchDirectoryDialog() {
		// Returns an empty string when the standby has no connection profile or building the
		// dialog throws; the exception is written to the plugin log. Otherwise the dialog opens
		// preselected on the trimmed current path, and a failure to preselect is ignored.
		com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog dialog = null;
		try {
			if (input.getStandbyDb().getConnProfile() != null) {
				dialog = new com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog(form.getShell(), input.getStandbyDb().getConnProfile());
			}
		}
		catch (Exception e) {
			com.ibm.datatools.changecmd.db2.luw.Activator.getDefault().writeLog(4, 0, e.getMessage(), e);
		}
		if (dialog == null) return "";
		// get the selected location
		try {
			dialog.setPreSelection(db2PathText.getText().trim());
		}
		catch (Exception e) {
			
		}
		String path = dialog.open();
		return path;
	}
	
	/**
	 * Validity depends only on the selected list and the path text; the selected objects are
	 * handed to the standby in tree order in the valid, non-empty case, and cleared when empty.
	 */
	private void isCopyValid(){
		// A standby path is required once objects are selected for copying
		if (selCopyObjects.size()>0){
			// Only emptiness is checked, so any non-empty text counts as a path.
			if (db2PathText.getText().isEmpty()){
				db2PathDec.show();
				input.setIsCopyValid(false);
			} 
			else {
				db2PathDec.hide();
				input.setIsCopyValid(true);
				input.getStandbyDb().setSelectedCopyObjects(getCopyObjectsFromTree(selCopyTree));
			}
		}
		else {
			// With nothing selected no path is required, and the standby's earlier selection is
			// cleared.
			db2PathDec.hide();
			input.setIsCopyValid(true);
			input.getStandbyDb().setSelectedCopyObjects(new CopyObjects[0]);
		}
	}



}
