package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

/**
 * The tree content provider for the SQL objects
 */
public class SQLObjectTreeProvider extends LabelProvider implements
		ITreeContentProvider {

	/** The database that we're deriving content from. */
	private Database database;

	/**
	 * The current schema that is chosen.
	 */
	private Schema curSchema;

	/** The shell. */
	private Shell shell;

	/**
	 * Set inside the busy-indicator runnable, and then read back by getChildren when it returns.
	 */
	private Object[] children; 
	/** The eClass instance of the SQLObject. <code>EObject</code> */
	private EClass eClass; 
	
	private AccessControlUtilities utils;
	
	/**
	 * <code>SQLObjectTreeProvider</code> Constructor.
	 * 
	 * @param database
	 * @param shell
	 * @param eClass The SQLObject type we're interested in showing in the tree.
	 * @param utils
	 */
	public SQLObjectTreeProvider(Database database, Shell shell, EClass eClass, AccessControlUtilities utils) {
		this.database = database;
		this.shell = shell;
		this.eClass = eClass;
		this.utils = utils;
	}

	/**
	 * Returns the chidren of the parent that are of the <code>EClass</code>
	 * type.
	 * 
	 * @param parentElement
	 *            <code>EObject</code> instance
	 * @return the children
	 */
	public Object[] getChildren(final Object parentElement) {
		
		// Make sure we're working with an SQLObject here.
		if (! (parentElement instanceof SQLObject))
			return null;

		// The lookup may take a while, so it runs under a busy cursor; showWhile runs it on this
		// thread before returning.
		BusyIndicator.showWhile(shell.getDisplay(), new Runnable() {
			public void run() {
				children = utils.getChildren(database, (SQLObject)parentElement, eClass);
			}
		});
		return children;
	}

	/**
	 * Returns null, so the tree cannot walk upward from an element.
	 */
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Indicates whether the node has children of the <code>eClass</code> type.
	 * 
	 * @param element
	 * @return <code>boolean</code>
	 */
	public boolean hasChildren(Object element) {
		// A node is treated as expandable only when its own EClass is not a supertype of the
		// target type. Objects of the target type are therefore leaves.
		if (element instanceof EObject
				&& !((EObject) element).eClass().isSuperTypeOf(eClass))
			return true;
		return false;
	}

	/**
	 * Returns the chidren of the parent.
	 * 
	 * @param inputElement
	 *            <code>EObject</code> instance
	 * @return the children
	 */
	public Object[] getElements(Object inputElement) {
		// The root elements are the children of the viewer input, so the input itself is never
		// shown.
		return getChildren(inputElement);
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Returns the label of the object.
	 * 
	 * @param object
	 * @return the label
	 */
	public String getText(Object object) {
		return utils.getSQLObjectTreeText(object);
	}

	/*
	 * Get the Table Label Provider icon
	 */
	public Image getImage(Object object) {
		Image image = null;
		
		// Icons come from the shared label service; an object with no service gets no image.
		ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(object);
		if (labelService != null) {
			image = labelService.getIcon();
		}
		return image;
	}

	/**
	 * Get current schema.
	 * 
	 * @return current schema
	 */
	public Schema getCurSchema() {
		return curSchema;
	}
}
