package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogSchema;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACDB2Table;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSeqTable;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

/**
 * A Tree content provider for the Change Capture Table selection wizard page
 */
public class ChangeCaptureTablesTreeProvider extends LabelProvider implements
		ITreeContentProvider {

	private CACCatalogDatabase database;
	private CACCatalogSchema curSchema;
	private boolean vsamOnly;
	private Shell shell;
	/**
	 * Shared buffer for the last loaded level; each getChildren call overwrites it, so a returned
	 * array must not be assumed to stay current.
	 */
	private Object[] children;

	public ChangeCaptureTablesTreeProvider(CACCatalogDatabase database,
			boolean vsamOnly, Shell shell) {
		super();
		this.database = database;
		this.vsamOnly = vsamOnly;
		this.shell = shell;
	}//constructor


	/**
	 * Loads children on every request instead of caching them, so expanding again reloads from the
	 * database.
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		// The base of the tree
		if (parentElement instanceof CACCatalogDatabase) {

			// Show a busy cursor so the user knows that the system is busy
			BusyIndicator.showWhile(shell.getDisplay(), new Runnable() {
				public void run() {
					//load the available schemas
					loadSchemas();
				}//run
			});

			//empty folder gets nothing added to it, so we have to display a message
			if (children.length == 0) {
				// An empty database gets a single String placeholder so the tree isn't blank;
				// getText shows it as is.
				return new Object[]{Messages.ChangeCaptureTablesTreeProvider_0};
			} else {
				return children;
			}

		}else if (parentElement instanceof CACCatalogSchema) {
			// Recorded before loading because loadTables reads it, and getCurSchema exposes the
			// last expanded schema.
			curSchema = (CACCatalogSchema)parentElement;
			BusyIndicator.showWhile(shell.getDisplay(), new Runnable() {
				public void run() {
					//load the available tables
					loadTables();
				}//run
			});
			// Unlike the database level, an empty schema returns an empty array with no
			// placeholder.
			return children;
		}
		// Leaf elements return null rather than an empty array.
		return null;
	}//getChildren

	/** Load the schemas for this db type that have suitable change capture tables */
	private void loadSchemas() {
		// The VSAM-only flag picks which set of capture schemas the database supplies.
		if (vsamOnly) {
			children = database.getVsamCaptureSchemas().toArray();
		} else {
			children = database.getCaptureSchemas().toArray();
		}	   
	}//loadSchemas

	/** Load the tables for this schema that are able to be enabled for change capture */
	private void loadTables() {
		
		// Needs curSchema set first; the database is passed so the schema can filter its tables
		// against it.
		if (vsamOnly)
			children = curSchema.getVsamCaptureTables(database).toArray();
		else
			children = curSchema.getLiteCaptureTables(database).toArray();

	}//loadTables

	@Override
	public Object getParent(Object element) {
		// No parent links are tracked, so the viewer can't climb from a child to its parent.
		return null;
	}//getParent

	//Only schemas and databases can be expanded; children are loaded lazily.
	@Override
	public boolean hasChildren(Object element) {
		// Schema and CACDatabase are tested rather than the catalog subclasses, so any schema
		// shows an expand arrow even if it loads no tables.
		if (element instanceof Schema || element instanceof CACDatabase) {
			return true;
		} else {
			return false;
		}
	}//hasChildren

	@Override
	public Object[] getElements(Object inputElement) {
		// The input database is also the top-level element, so its children form the roots.
		return getChildren(inputElement);
	}//getElements

	@Override
	public void dispose() {

	}//dispose

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}//inputChanged

	@Override
	public String getText(Object object) {
		//Switch on the type of the item to obtain its name
		String text = ""; // $NON-NLS-1$
		
		// Databases and schemas show their bare names; tables get a suffix naming their source
		// type.
		if (object instanceof Schema || object instanceof CACDatabase) {
			text = ((SQLObject) object).getName();
		} else if (object instanceof String) {
			//The "no items" item was passed up
			text = (String) object;
		} else if (object instanceof CACTable) {
			text = ((SQLObject) object).getName();
			// The first matching type wins, so subclasses must be tested before their supertypes.
			if (object instanceof CACAdabasTable){
				text += Messages.ChangeCaptureTablesTreeProvider_2;
			}else if (object instanceof CACCICSVSAMTable){
				text += Messages.ChangeCaptureTablesTreeProvider_3;
			}else if (object instanceof CACNativeVSAMTable){
				text += Messages.ChangeCaptureTablesTreeProvider_4;
			}else if (object instanceof CACIDMSTable){
				text += Messages.ChangeCaptureTablesTreeProvider_5;
			}else if (object instanceof CACIMSTable){
				text += Messages.ChangeCaptureTablesTreeProvider_6;
			}else if (object instanceof CACDatacomTable){
				text += Messages.ChangeCaptureTablesTreeProvider_7;
			}else if (object instanceof CACDB2Table){
				text += Messages.ChangeCaptureTablesTreeProvider_8;
			}else if (object instanceof CACSeqTable){
			  text += Messages.ChangeCaptureTablesTreeProvider_9;
			}
		} else if (object instanceof CACView) {
			// Views get their own suffix and are not treated as tables.
			text = ((SQLObject) object).getName() + Messages.ChangeCaptureTablesTreeProvider_10;
		}

		return text;
	}//getText

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object object) {
		// Unknown types, including the placeholder String, get no image.
		Image image = null;

		if (object instanceof CACDatabase) {
			image = ResourceLoader.INSTANCE.queryImage("database.gif"); //$NON-NLS-1$
		}else if (object instanceof Schema) {
			image = ResourceLoader.INSTANCE.queryImage("schema.gif"); //$NON-NLS-1$
		}else if (object instanceof CACTable) {
			image = ResourceLoader.INSTANCE.queryImage("table.gif"); //$NON-NLS-1$
		}else if (object instanceof CACView) {
			image = ResourceLoader.INSTANCE.queryImage("view.gif"); //$NON-NLS-1$
		}
		return image;
	}//getImage

	public CACCatalogSchema getCurSchema() {
		return curSchema;
	}//getCurSchema

}//ChangeCaptureTablesTreeProvider
