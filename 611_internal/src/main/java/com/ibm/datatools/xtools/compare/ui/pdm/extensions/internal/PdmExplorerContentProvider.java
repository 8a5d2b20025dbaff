/*
 * Supplies tree children for an explorer over physical data models and adds virtual SQL statement
 * nodes to it. A database node gets a SQL statement folder placed ahead of its model children. A
 * DB2 schema gets the diagrams held inside its annotations placed ahead of its own children.
 * Expanding a folder first drops statements whose annotation has left the container, then adds one
 * statement per new annotation whose source is "SQL_Statement_URI". findCorrespondingTreeNode maps
 * an object inside such an annotation back to its statement node.
 */
package com.ibm.datatools.xtools.compare.ui.pdm.extensions.internal;

import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;
import com.ibm.datatools.project.ui.pdm.extensions.node.IVirtualNodeServiceFactory;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node.SQLStatement;
import com.ibm.datatools.xtools.compare.ui.internal.viewers.explorer.ExplorerContentProvider;
import com.ibm.db.models.db2.DB2Schema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;

public class PdmExplorerContentProvider extends ExplorerContentProvider {

	private static final IVirtualNodeServiceFactory factory = IVirtualNodeServiceFactory.INSTANCE;
	private static final String SQL_STATEMENT_NAME = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT;

	public Object[] getChildren(Object parentElement) {
		ArrayList list = new ArrayList();
		if (parentElement instanceof Database) {
			Object[] children = getChildren((EObject) parentElement);
			// add SQLStatementFolder into the tree content here
			list.add(getSQLStatementFolder(parentElement));
			for (int i = 0; i < children.length; i++) {
				list.add(children[i]);
			}
			return list.toArray();
		}
		if (parentElement instanceof EObject) {
			// Diagrams may sit in the contents of any annotation on the schema, so every
			// annotation is scanned, not just one with a given source.
			if (parentElement instanceof DB2Schema) {

				DB2Schema schema = (DB2Schema) parentElement;
				EList annotations = schema.getEAnnotations();
				Iterator it = annotations.iterator();
				while (it.hasNext()) {
					EAnnotation annotation = (EAnnotation) it.next();
					Iterator it2 = annotation.getContents().iterator();
					while (it2.hasNext()) {
						Object obj = it2.next();
						if (obj instanceof Diagram) {
							list.add(obj);
						}
					}

				}
			}
			Object[] children = getChildren((EObject) parentElement);
			for (int i = 0; i < children.length; i++) {
				list.add(children[i]);
			}
			return list.toArray();
		} else if (parentElement instanceof ISQLStatementFolder) {
			// The folder's parent is cast to SQLObject; folders built here get the database as
			// parent, so its annotations become the statement source.
			return getSQLStatements((ISQLStatementFolder) parentElement,
					(SQLObject) (((ISQLStatementFolder) parentElement)
							.getParent()));
		}
		return EMPTY_ELEMENT_ARRAY;
	}

	public ISQLStatementFolder getSQLStatementFolder(Object root) {
		// Reusing the folder already shown under the root item keeps the tree showing the same
		// folder on each refresh; if the root has no item yet, or no folder child, a new folder is
		// made instead.
		TreeItem rootItem = (TreeItem) viewer.testFindItem(root);
		if (rootItem != null) {
			TreeItem[] items = rootItem.getItems();
			for (int i = 0, n = items.length; i < n; i++) {
				if (((Item) items[i]).getData() instanceof ISQLStatementFolder) {
					return (ISQLStatementFolder) (((Item) items[i]).getData());
				}
			}
		}
		return getNewSQLStatementFolder(root);
	}

	private ISQLStatementFolder getNewSQLStatementFolder(Object parent) {
		return factory.makeSQLStatementFolder(SQL_STATEMENT_NAME,
				SQL_STATEMENT_NAME, parent);
	}

	private ISQLStatement addSQLStatement(
			ISQLStatementFolder statementFolder, EAnnotation annotation) {
		// An annotation with no "SQL_Statement_NAME" detail yields no statement and null;
		// otherwise that detail's value becomes the statement's display name.
		int index = annotation.getDetails().indexOfKey(
				"SQL_Statement_NAME");
		if (index == -1)
			return null;
		EStringToStringMapEntryImpl name = (EStringToStringMapEntryImpl) annotation
				.getDetails().get(
						annotation.getDetails().indexOfKey(
								"SQL_Statement_NAME"));

		// The hasContent check keeps one statement per annotation, so repeated expansion adds
		// nothing for annotations already in the folder.
		if (!statementFolder.hasContent(annotation)) {
			return factory.makeSQLStatement(name.getTypedValue(),
					statementFolder, annotation);
		}
		return null;
	}

	private Object[] getSQLStatements(ISQLStatementFolder folder,
			SQLObject container) {
		// Removal runs before the scan, so a statement whose annotation was deleted is gone before
		// the folder's children are returned.
		removeDeletedSQLStatements(folder, container);
		EList annotations = container.getEAnnotations();
		EAnnotation annotation;
		String annotationSource;
		Iterator annotationIterator = annotations.iterator();
		while (annotationIterator.hasNext()) {
			annotation = (EAnnotation) annotationIterator.next();

			annotationSource = annotation.getSource();
			if (annotationSource != null
					&& annotationSource
							.equals("SQL_Statement_URI"))
				addSQLStatement(folder, annotation);
		}

		return folder.getChildrenArray();
	}

	/**
	 * Removes the SQL statements from the folder whose annotation is no longer
	 * present on the container.
	 */
	private void removeDeletedSQLStatements(ISQLStatementFolder folder,
			SQLObject container) {
		if (folder == null || container == null) {
			return;
		}

		Object[] sqls = folder.getChildrenArray();
		if (sqls == null) {
			return;
		}
		for (int i = 0; i < sqls.length; i++) {
			// Each folder child is cast to SQLStatement, and its content is matched against the
			// container's current annotation list.
			if (!container.getEAnnotations().contains(
					((SQLStatement) sqls[i]).getContent())) {
				folder.removeChildren(sqls[i]);
			}
		}
	}

	protected Object findCorrespondingTreeNode(EObject eObject,
			Map childToParentMap) {
		Object result = null;
		// For example, an object held in an annotation with source "SQL_Statement_URI" is matched
		// to the SQLStatement key in childToParentMap whose content is that same annotation; any
		// other object yields null.
		EObject container = containmentService.getContainer(eObject);
		if (container != null && isEAnnotation(container)) {
			String annotationSource = ((EAnnotation) container).getSource();
			if (annotationSource != null
					&& annotationSource
							.equals("SQL_Statement_URI")) {
				Set keySet = childToParentMap.keySet();
				Iterator iter = keySet.iterator();
				Object o;
				while (iter.hasNext()) {
					o = iter.next();
					if (o instanceof SQLStatement) {
						// Matching uses identity, so only the exact annotation instance counts,
						// not an equal copy.
						if (((SQLStatement) o).getContent() == container) {
							result = o;
							break;
						}
					}
				}

			}
		}
		return result;
	}

}
