/*
 * Shows one row per BeanInfo in a four-column table (error icon, statement type, bean name,
 * interface method name) and lets the user edit the last two in place. When a cell edit starts,
 * the cell modifier records the row in currentBeanInfo and validates its current value. While the
 * user types, the cell editors' validators check the text against Java naming rules, project types
 * and the other rows, and the editor listeners copy their error text onto the owning wizard page.
 * On commit the modifier splits a qualified bean name into package and simple name, keeps a
 * derived getter name in step, redraws the table and recomputes whether the page is complete. Bean
 * and method names that clash with another row are also flagged by an error icon in the first
 * column.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;
import com.ibm.datatools.sqlxeditor.util.TableNavigator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Table viewer for editing the bean and method names generated for SQL statements.
 * It has several columns for the user to enter/select data.
 */
public class SQLStmtViewer extends NavigableTableViewer {
	/**
	 * Wizard page that receives every error message and page-complete flag set here; its
	 * validatePage result decides completeness after each commit.
	 */
	private GenSQLCodeSQLStatementsPage wizardPage;	
	/**
	 * Package assumed for a bean that has no package of its own when bean names are compared for
	 * duplicates; set from outside through setDefaultPackageName.
	 */
	private String defaultPackageName;
	
	/**
	 * Holds this viewer so the anonymous cell modifier and the inputChanged override can reach its
	 * table, refresh and update methods.
	 */
	private SQLStmtViewer sqlStmtViewer;
	
	// TableColumn properties.
	public final static String PropIconColumn = "Prop Icon Column";
	public final static String PropStmtTypeColumn = "Prop StmtType Column";
	public final static String PropBeanNameColumn = "Prop BeanName Column";
	public final static String PropMethodColumn = "Prop Method Column";

	public int temp = 0;
	/**
	 * Order must match the column indices below: JFace passes these same strings back as the
	 * property of the cell being edited.
	 */
	public static String[] COLUMN_NAMES = {PropIconColumn, 
                                           PropStmtTypeColumn, 
                                           PropBeanNameColumn,
                                           PropMethodColumn};
	
	private final static int COLUMN_INDEX_ICON = 0;
	private final static int COLUMN_INDEX_TYPE = 1;
	private final static int COLUMN_INDEX_BEANNAME = 2; 
	private final static int COLUMN_INDEX_METHODNAME = 3;	

	// Cell editors used by this table.
	protected TextCellEditor beanNameEditor;
	protected TextCellEditor methodNameEditor;
	protected ComboBoxCellEditor parmTypeComboBoxCellEditor;
	
	/**
	 * Row whose cell is being edited; set by the modifier's getValue when editing starts, read by
	 * both validators and by validateBeanName/validateMethodName, and cleared when an edit is
	 * cancelled.
	 */
	protected BeanInfo currentBeanInfo;
	
	protected TableNavigator navigator;

	/**
	 * Content provider that caches the BeanInfo array given as input and serves it as the table
	 * rows.
	 */
	protected class SQLStmtContentProvider implements IStructuredContentProvider {
		protected BeanInfo []beanInfos;
	
		public void dispose() {
			
		}
	
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			beanInfos = (BeanInfo[])newInput;
		}
	
		/**
		 * The cached array wins; otherwise the input itself is used if it is a BeanInfo array,
		 * else null.
		 */
		public Object[] getElements(Object inputElement) {
			if (beanInfos != null) 
				return beanInfos;
		
			if (inputElement instanceof BeanInfo[])
				return (BeanInfo[])inputElement;
		
			return null;
		}
	}
	
	protected class SQLStmtLabelProvider extends LabelProvider implements ITableLabelProvider {
		public SQLStmtLabelProvider() {
			super();
		}
	
		/**
		 * Column 1 shows the statement type, column 2 the bean name qualified with its package
		 * when it has one (package "a.b" and bean "Emp" give "a.b.Emp"), column 3 the method name;
		 * null names and the icon column give an empty string.
		 */
		public String getColumnText(Object object, int columnIndex) {
			if (object instanceof BeanInfo) {
				BeanInfo columnElement = (BeanInfo) object; 
	
				switch (columnIndex) {
					case 1 :
						return columnElement.getStmtType(); 
					case 2 :
					{ 
						String beanName;
						String packageName = columnElement.getPackageName();
						if (packageName != null && packageName.length() > 0)
							 beanName = columnElement.getPackageName() + "."
								+ columnElement.getBeanName();
						else
							beanName = columnElement.getBeanName() == null ? "" : columnElement.getBeanName();
						return beanName;
					}
					case 3 :
						return columnElement.getInterfaceMethodName() == null ? ""
							: columnElement.getInterfaceMethodName();
				}
			}
			return "";
		}
	
		/**
		 * Only column 0 has an image: the row's own image if it has one, otherwise the shared
		 * error icon when its bean name clashes with another row, or failing that its method name
		 * does.
		 */
		public Image getColumnImage(Object object, int columnIndex) {
			switch (columnIndex) { 
				case 0 :
				{
					BeanInfo beanInfo = (BeanInfo) object; 
					Image errImage = beanInfo.getImage();
					if (errImage == null) {
						// flag rows whose bean or method name is a duplicate
						if (!isUniqueBeanName(beanInfo, beanInfo.getBeanName())) {
							errImage = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
						} else if (!isUniqueMethodName(beanInfo, beanInfo.getInterfaceMethodName())) {
							errImage = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
						}	
					}
					return errImage;
				}
			}
			return null;
		}
	} 

	
	/**
	 * Links the two editable columns to BeanInfo fields. The property arrives as one of the
	 * COLUMN_NAMES strings registered in the constructor, so == identifies the column.
	 */
	private ICellModifier cellModifier = new ICellModifier() {
		// Runs as an edit begins: records the row and validates its current value, so the page
		// shows any existing error before the user types.
		public Object getValue(Object element, String property) {
			if (property == SQLStmtViewer.PropBeanNameColumn) {
				currentBeanInfo = (BeanInfo)element;
				
				// the bean name is shown as a qualified name
				String beanName = "";
				String packageName = currentBeanInfo.getPackageName();
				if (packageName!=null && packageName.length() > 0)
					 beanName = currentBeanInfo.getPackageName() + "."
						+ currentBeanInfo.getBeanName();
				else
					beanName = currentBeanInfo.getBeanName() ;
				beanName = beanName == null ? "" : beanName; 
				validateBeanName(beanName);
				return beanName;
			} 
			else if (property == SQLStmtViewer.PropMethodColumn) {
				currentBeanInfo = (BeanInfo)element; 			
				String methodName = currentBeanInfo.getInterfaceMethodName();
				methodName = methodName == null ? "" : methodName;
				validateMethodName(methodName);		
				return methodName;
			}
			
			return null;
		}
	 
		// Bean names are editable only on SELECT rows, method names on every row, and the icon and
		// type columns never.
		public boolean canModify(Object element, String property) {
			 
			if (property == SQLStmtViewer.PropBeanNameColumn) {
				String stmtType = ((BeanInfo)element).getStmtType();
				if (stmtType.equals("SELECT"))
					return true;
				else
					return false;
			} 		
			else if (property == SQLStmtViewer.PropMethodColumn) {
				return true;
			}
	 
			return false;
		}
	
		// Here element is the table Item rather than the BeanInfo, so the row comes from the
		// item's data.
		public void modify(Object element, String property, Object value) {
			if (value != null) {
				Item item = (Item)element;
				BeanInfo beanInfo = (BeanInfo)item.getData();	
				if (property == SQLStmtViewer.PropBeanNameColumn) {
					String newBeanName = (String) value;
					String packageName = null;
					// the bean name may be entered as a qualified name
					int dotIndex = newBeanName.lastIndexOf('.');
					if (dotIndex != -1) {
						packageName = newBeanName.substring(0, dotIndex);
						newBeanName = newBeanName.substring(dotIndex+1);
					}

					// The default method name is "get" plus the bean name, e.g. "getDept" for bean
					// "Dept"; an empty bean name has an empty default.
					String oldBeanName = beanInfo.getBeanName();
					String oldMethodName = "";
					if (!oldBeanName.equals(""))
						oldMethodName = "get" + oldBeanName;
					else
						oldMethodName = "";
					beanInfo.setBeanName(newBeanName);  
					beanInfo.setPackageName(packageName);				
					validateBeanName((String) value);

					// keep the default method name in step with the bean name
					String currentMethodName = beanInfo.getInterfaceMethodName();
					if (currentMethodName.equals(oldMethodName)) {
						if (newBeanName.equals(""))
							beanInfo.setInterfaceMethodName("");
						else
							beanInfo.setInterfaceMethodName("get" + newBeanName);
					}
				}
				else if (property == SQLStmtViewer.PropMethodColumn) 
				{
					beanInfo.setInterfaceMethodName((String) value);
					String currentMethodName = beanInfo.getInterfaceMethodName();
					validateMethodName(currentMethodName);
				}
				
				// Rows showing an error icon, or now clashing with another row, force a full refresh,
				// so other rows whose duplicate status changed with this edit also lose or gain their
				// icon; otherwise only the edited cell is redrawn.
				TableItem ti = (TableItem)sqlStmtViewer.testFindItem(beanInfo);
				if (ti.getImage(COLUMN_INDEX_ICON) != null
						|| !isUniqueBeanName(beanInfo, beanInfo.getBeanName())
						|| !isUniqueMethodName(beanInfo, beanInfo.getInterfaceMethodName()))
					sqlStmtViewer.refresh();
				else
					sqlStmtViewer.update(beanInfo, new String[] { property } );
			}
			// Runs even when the editor hands back no value, so completeness is recomputed from
			// the whole page after every commit.
			wizardPage.setPageComplete(wizardPage.validatePage());
		}	
	};

	/**
	 * Checks each value typed into the bean-name cell; a non-null return marks the editor invalid
	 * and becomes its error message. Checks run in order: simple name, package against Java 1.3
	 * rules, duplicates among rows, then, for a row whose isGenBean is false, that the named class
	 * exists in the wizard's Java project.
	 */
	private ICellEditorValidator beanNameValidator = new ICellEditorValidator() {
		public String isValid(Object value) {
			String name = (String)value;
	
			String newBeanName = (String)value;
			String packageName = null;
			int dotIndex = newBeanName.lastIndexOf('.');
			if (dotIndex != -1) {
				packageName = newBeanName.substring(0, dotIndex);
				newBeanName = newBeanName.substring(dotIndex+1);
			}
	
			if (!Utils.isValidJavaIdentifier(newBeanName)) {
				wizardPage.setPageComplete(false);
				return ResourceLoader.TableColumnViewer_InvalidJavaIdentifier;
			}
			if (packageName != null) {
				IStatus s = JavaConventions.validatePackageName(packageName, "1.3", "1.3");
				if (!s.isOK()) {
					wizardPage.setPageComplete(false);
					return s.getMessage();
				}	
			}	
	
			if (!isUniqueBeanName(currentBeanInfo, name)) {
				wizardPage.setPageComplete(false);
				return PlusResourceLoader.SQLStmtViewer_DuplicateBeanName;
			} else if (!currentBeanInfo.isGenBean()){
				GenSQLCodeWizard wiz = (GenSQLCodeWizard) wizardPage.getWizard();
				IJavaProject javaProject = ProjectHelper.getJavaProject(wiz.getProject());
				try {
					String cName;
					if (packageName !=null && packageName.length() > 0)
						cName = packageName + "." + newBeanName;
					else
						cName = newBeanName;
					IType type = javaProject.findType(cName);
					if (type != null) {
						// bean exists, ok
						return null;
					} else {
						wizardPage.setPageComplete(false);
						return NLS.bind(ResourceLoader.GenFromDBWizardPage_ClassNotExist,
							 new String[] { cName });
					}
				} catch (JavaModelException e){
					// A failed type lookup is logged and the name is accepted rather than blocked.
					PlusUIPlugin.writeLog(e);
					return null;
				}
			}
			return null;
			}
	};
	
	/**
	 * Method-name cell check: the text must be a Java identifier and unused by any other row;
	 * unlike the bean-name validator it leaves the page-complete flag alone.
	 */
	private ICellEditorValidator methodNameValidator = new ICellEditorValidator() {
		public String isValid(Object value) {

			String methodName = (String)value;
			if (!Utils.isValidJavaIdentifier(methodName)) {
				return ResourceLoader.TableColumnViewer_InvalidJavaIdentifier;
			}
			if (!isUniqueMethodName(currentBeanInfo, methodName)) {
				return PlusResourceLoader.SQLStmtViewer_DuplicateMethodName;
			}
	
			return null;
		}
	};

	/**
	 * Copies the bean editor's validity onto the wizard page's message line as the user types;
	 * cancelling forgets the edited row and applying clears the message.
	 */
	private ICellEditorListener beanNameEditorListener = new ICellEditorListener() {
		public void editorValueChanged(boolean oldValidState, boolean newValidState) {
			if (!newValidState)
				wizardPage.setErrorMessage(beanNameEditor.getErrorMessage());
			else
				wizardPage.setErrorMessage(null);
		}
	
		public void cancelEditor() {
			currentBeanInfo = null;
		}
	
		public void applyEditorValue() {
			wizardPage.setErrorMessage(null);
		}
	};

	/**
	 * Same behaviour as the bean-name listener, for the method-name editor.
	 */
	private ICellEditorListener methodNameEditorListener = new ICellEditorListener() {
		public void editorValueChanged(boolean oldValidState, boolean newValidState) {
			if (!newValidState)
				wizardPage.setErrorMessage(methodNameEditor.getErrorMessage());
			else
				wizardPage.setErrorMessage(null);
		}
	
		public void cancelEditor() {
			currentBeanInfo = null;
		}
	
		public void applyEditorValue() {
			wizardPage.setErrorMessage(null);
		}
	};

	public SQLStmtViewer(Composite parent, GenSQLCodeSQLStatementsPage wizardPage) {
		// Full-row selection, bordered, vertically scrolling table.
		super(new Table(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL));
		
		Assert.isNotNull(wizardPage);
		this.wizardPage = wizardPage;
		this.sqlStmtViewer = this;
		Table beanMethodTable = getTable();
		
		beanMethodTable.setLinesVisible(true);
		beanMethodTable.setHeaderVisible(true);
	
		TableColumn tableColIcon = new TableColumn(beanMethodTable, SWT.NONE); 
		tableColIcon.setText("");
		
		TableColumn tableColType= new TableColumn(beanMethodTable, SWT.NONE); 
		tableColType.setText(PlusResourceLoader.SQLStmtViewer_Type);
	
		TableColumn tableColBeanName= new TableColumn(beanMethodTable, SWT.NONE); 
		tableColBeanName.setText(PlusResourceLoader.SQLStmtViewer_BeanColTitle);
	
		TableColumn tableColMethodName= new TableColumn(beanMethodTable, SWT.NONE); 
		tableColMethodName.setText(PlusResourceLoader.SQLStmtViewer_MethodColTitle);
	
		TableLayout layout = new TableLayout();

		// Weights 4, 20, 50 and 50 out of 124 give the icon column about 3% of the width, the type
		// about 16% and each name column about 40%.
		layout.addColumnData(new ColumnWeightData( 4, true));	
		layout.addColumnData(new ColumnWeightData(20, true));
		layout.addColumnData(new ColumnWeightData(50, true));
		layout.addColumnData(new ColumnWeightData(50, true));
	
		beanMethodTable.setLayout(layout);
	
		GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_FILL);
		// Preferred height of 140 pixels; the grab and fill flags let the table grow with its
		// parent.
		data.heightHint = 140;
		beanMethodTable.setLayoutData(data);
	
		setColumnProperties(SQLStmtViewer.COLUMN_NAMES);
		
		beanNameEditor = new TextCellEditor(beanMethodTable);
		beanNameEditor.setValidator(beanNameValidator);
		beanNameEditor.addListener(beanNameEditorListener);
	
		methodNameEditor = new TextCellEditor(beanMethodTable);
		methodNameEditor.setValidator(methodNameValidator);
		methodNameEditor.addListener(methodNameEditorListener);
				
		// Slots 0 and 1 stay null, so the icon and type columns have no editor.
		CellEditor[] editors = new CellEditor[4];
		editors[2] = beanNameEditor;
		editors[3] = methodNameEditor;
	
		setCellEditors(editors); 
		setCellModifier(cellModifier);
		setContentProvider(new SQLStmtContentProvider());
		setLabelProvider(new SQLStmtLabelProvider());
	
		navigator = getNavigator();
		// When the keyboard navigator selects a cell, focus goes to its parent and then back to
		// the navigator, keeping keyboard navigation on the table.
		navigator.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				navigator.getParent().forceFocus();
				navigator.forceFocus();
		   }
		});		
	
	}	
	
	/**
	 * After new input, the first row is selected when there is one.
	 */
	protected void inputChanged(Object input, Object oldInput) {
		super.inputChanged(input, oldInput);
		
		if (sqlStmtViewer.getTable().getItemCount() > 0)
			sqlStmtViewer.getTable().setSelection(0);
	} 
	
	/**
	 * Page-level counterpart of beanNameValidator: same checks in the same order, but it sets the
	 * page's error message and completeness directly and formats messages with the full name.
	 * Without a dot the row's own package is used, so "Emp" on a row in "a.b" is checked as
	 * a.b.Emp. Passing every check clears the message and marks the page complete.
	 */
	protected void validateBeanName(String name) {
		
		String newBeanName = name;
		String packageName = null;
		int dotIndex = newBeanName.lastIndexOf('.');
		if (dotIndex != -1) {
			packageName = newBeanName.substring(0, dotIndex);
			newBeanName = newBeanName.substring(dotIndex+1);
		} else {
			packageName = currentBeanInfo.getPackageName();
		}
	
		if (!Utils.isValidJavaIdentifier(newBeanName)) {
			wizardPage.setErrorMessage(NLS.bind(ResourceLoader.TableColumnViewer_InvalidJavaIdentifier, new String[] { name }));
			wizardPage.setPageComplete(false);
			return;
		}
		if (packageName != null) {
			IStatus s = JavaConventions.validatePackageName(packageName, "1.3", "1.3");
			if (!s.isOK()) {
				wizardPage.setErrorMessage(NLS.bind(s.getMessage(), new String[] {name}));
				wizardPage.setPageComplete(false);
				return ;
			}
		}
		if (!isUniqueBeanName(currentBeanInfo, name)) {
			wizardPage.setErrorMessage(NLS.bind(PlusResourceLoader.SQLStmtViewer_DuplicateBeanName, new String[] { name }));
			wizardPage.setPageComplete(false);
			return;
		}
		else if (!currentBeanInfo.isGenBean()){
			GenSQLCodeWizard wiz = (GenSQLCodeWizard) wizardPage.getWizard();
			IJavaProject javaProject = ProjectHelper.getJavaProject(wiz.getProject());
			try {
				String cName;
				if (packageName != null && packageName.length() > 0)
					cName = packageName + "." + newBeanName;
				else
					cName = newBeanName;
				IType type = javaProject.findType(cName);
				if (type != null) {
					// bean exists, ok
				} else {
					wizardPage.setErrorMessage(NLS.bind(ResourceLoader.GenFromDBWizardPage_ClassNotExist,
						 new String[] { cName }));
					wizardPage.setPageComplete(false);
					return;
				}
			} catch (JavaModelException e){
				// The lookup failure is logged and the method falls through to marking the page
				// complete.
				PlusUIPlugin.writeLog(e);
			}
		}		
		wizardPage.setErrorMessage(null);
		wizardPage.setPageComplete(true);
	}
	  
	/**
	 * Marks the page incomplete with an error for a name that is not a Java identifier or is used
	 * by another row; otherwise clears the error and marks it complete.
	 */
	protected void validateMethodName(String name) {
		if (!Utils.isValidJavaIdentifier(name)) {
			wizardPage.setErrorMessage(NLS.bind(ResourceLoader.TableColumnViewer_InvalidJavaIdentifier, new String[] {name}));
			wizardPage.setPageComplete(false);
			return;
		}
		if (!isUniqueMethodName(currentBeanInfo, name)) {
			wizardPage.setErrorMessage(NLS.bind(PlusResourceLoader.SQLStmtViewer_DuplicateMethodName, new String[] { name }));
			wizardPage.setPageComplete(false);
			return;
		}
		wizardPage.setErrorMessage(null);
		wizardPage.setPageComplete(true);	
	}
		
	/**
	 * Only rows whose isGenBean is true are compared, and only against other such rows; any other
	 * row counts as unique. A clash needs the same simple name and the same package, with a
	 * missing package read as defaultPackageName.
	 */
	protected boolean isUniqueBeanName(BeanInfo currentBeanInfo, String name) {
		
		if (currentBeanInfo.isGenBean()) {
			String newBeanName = name;
			String packageName = null;
			int dotIndex = newBeanName.lastIndexOf('.');
			if (dotIndex != -1) {
				packageName = newBeanName.substring(0, dotIndex);
				newBeanName = newBeanName.substring(dotIndex+1);
			} else {
				packageName = currentBeanInfo.getPackageName();
			}

			// only check for duplicates if this is a generated bean.
			BeanInfo[] beanInfo = (BeanInfo[])getInput();
			for (int i = 0; i < beanInfo.length; i++) {
				if (currentBeanInfo != beanInfo[i] && beanInfo[i].isGenBean()) {
					String beanName = beanInfo[i].getBeanName();
					if (beanName != null && beanName.equals(newBeanName)) {
						String pName = beanInfo[i].getPackageName();	
						// The same reference, including both being null, counts as the same
						// package without consulting the default.
						if (pName == packageName)
							return false;
						// Example: with defaultPackageName "a.b", typing "Emp" on a row without a
						// package while another generated row has "Emp" in package "a.b" resolves
						// both to "a.b", so the name is not unique.
						String cpName = packageName == null?  defaultPackageName : packageName;
						pName = beanInfo[i].getPackageName() == null?  defaultPackageName : beanInfo[i].getPackageName();
						if (pName.equals(cpName))
							return false;
					}
				}
			}
		}
		return true;
	}
 
	/**
	 * Compares against every other row, generated or not, by exact string; the row itself is
	 * skipped by identity.
	 */
	protected boolean isUniqueMethodName(BeanInfo currentBeanInfo, String name) {
		BeanInfo[] beanInfo = (BeanInfo[])getInput();
		for (int i = 0; i < beanInfo.length; i++) {
			if (currentBeanInfo != beanInfo[i] && 
				beanInfo[i].getInterfaceMethodName().equals(name)) {
				return false;
			}
		}
		return true;
	}
	public String getDefaultPackageName() {
		return defaultPackageName;
	}

	public void setDefaultPackageName(String defaultPackageName) {
		this.defaultPackageName = defaultPackageName;
	}
	
}
