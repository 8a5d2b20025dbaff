/*
 * Shows a title-area dialog that lists, as a tree, the objects impacted by dropping one or more
 * SQL objects. Both constructors parent the dialog on the active workbench window's shell and keep
 * the objects in an array. createDialogArea builds a tree viewer with the impacted-objects label
 * and content providers, turns each object into a root, and hands the roots to the content
 * provider before setting the viewer input. close runs setOptionResult before the base close, and
 * getSaveOptionResult returns m_saveOption, which starts at -1.
 */
package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.providers.ImpactedObjectsContentProvider;
import com.ibm.datatools.core.internal.ui.providers.ImpactedObjectsLabelProvider;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * For use to confirm the drop of a SQLObject in the database
 * 
 */
public class DBDropConfirmationDialog extends TitleAreaDialog {
	private int m_saveOption = -1;
	private SQLObject[] sqlObjects;
	public static final String INFOPOP = "com.ibm.datatools.core.ui.confirm_drop_dialog"; //$NON-NLS-1$
	private Tree tree;
	private TreeViewer viewer;
	private ImpactedObjectsLabelProvider labelProvider;
	private ImpactedObjectsContentProvider contentProvider;
	
	/**
	 * Wraps the single object in a one-element array so createDialogArea treats both constructors
	 * the same way.
	 */
	public DBDropConfirmationDialog(SQLObject sqlObject) {
		super(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
		this.sqlObjects = new SQLObject[] {sqlObject};	
	}
	
	public DBDropConfirmationDialog(SQLObject[] sqlObjects) {
		super(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
		this.sqlObjects = sqlObjects;	
	}
		
	protected Control createDialogArea(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, INFOPOP);
		GridLayout grid = new GridLayout();
		grid.numColumns = 1;
		comp.setLayout(grid);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Group optionsGroup = new Group(comp, SWT.NONE);
		optionsGroup.setText(ResourceLoader.DATATOOLS_CORE_UI_DROP_DIALOG_IMPACTED_OBJECTS_GROUP);
		optionsGroup.setLayout(new GridLayout()); 
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	
		viewer = new TreeViewer(optionsGroup);		
		// With hash lookup the viewer finds tree items by element through equals and hashCode, so
		// those must be consistent for the model objects shown.
		viewer.setUseHashlookup(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// The group fills only horizontally, so this minimum is what gives the tree a usable
		// height of 300 pixels.
		gd.minimumHeight = 300;
		viewer.getTree().setLayoutData(gd);
		viewer.setLabelProvider(labelProvider = new ImpactedObjectsLabelProvider());
		viewer.setContentProvider(contentProvider = new ImpactedObjectsContentProvider());
		
		// roots runs parallel to sqlObjects, so two columns of one table put that table in the
		// array twice.
		SQLObject[] roots = new SQLObject[sqlObjects.length];

		for (int i = 0; i < sqlObjects.length; i++) {
			SQLObject sqlObject = sqlObjects[i];
			
			// An object contained in a table is shown through its containing
			// table, which becomes the root in its place.
			EObject container = ContainmentServiceImpl.INSTANCE.getContainer(sqlObject);
			if (container instanceof Table){
				roots[i] = (Table)container;
			} else {
				roots[i] = sqlObject;
			}
		}
		
		// The roots must be set before setInput, because setting the input is what makes the
		// viewer ask the content provider for its elements.
		contentProvider.setRoot(roots);
		
		viewer.setInput("Impacted Objects Root"); //$NON-NLS-1$
		
		return comp;
	}

	
	 
	/**
	 * setOptionResult runs first, while the dialog widgets still exist, since the base close
	 * disposes them.
	 */
	public boolean close() {
		setOptionResult(); 
		return super.close();
	}

	private void setOptionResult() {
	 
	 
	}
	
	
	/**
	 * Get the result of the save dialog
	 * 
	 * @return the result
	 */
	public int getSaveOptionResult() {
		return m_saveOption;
	}
	
	
	
}
