package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content;

import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;
import com.ibm.datatools.project.ui.pdm.extensions.node.IVirtualNodeServiceFactory;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * The SQL Statements folder of each database of physical models in the Data Project Explorer, with the statements
 * kept in the database's annotations. It names none of the data diagram core's types, so it shows where that
 * plug-in's start is refused (its licence check).
 */
public class SQLStatementContentProvider implements ICommonContentProvider {

	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	/**
	 * Shared factory for SQL statement nodes; the folder uses the same localized string for
	 * display name and name.
	 */
	private static final IVirtualNodeServiceFactory factory = 
		IVirtualNodeServiceFactory.INSTANCE;
	private static final String SQL_STATEMENT_NAME = 
		ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT;

	private CommonViewer viewer = null;

	private ISQLStatementFolder getNewSQLStatementFolder(Object parent)
	{
		return factory.makeSQLStatementFolder(SQL_STATEMENT_NAME, SQL_STATEMENT_NAME, parent);
	}
	
	private Object[] getSQLStatements(ISQLStatementFolder folder, SQLObject container)
	{
		 // Only annotations whose source is "SQL_Statement_URI" become statement nodes; the rest
		 // are skipped.
		 Iterator annotationIterator = container.getEAnnotations().iterator();
		 while (annotationIterator.hasNext()) {
		  EAnnotation annotation = (EAnnotation) annotationIterator.next();
		  String annotationSource = annotation.getSource();
		  if(annotationSource!=null && annotationSource.equals("SQL_Statement_URI")){
		   addSQLStatement(folder, annotation);
		  }
		 }
		
		 // Returns the folder's current children, including statements added by earlier calls.
		 return folder.getChildrenArray();
	}
	
	private ISQLStatement addSQLStatement(ISQLStatementFolder statementFolder, EAnnotation annotation)
	{
		// Assumes each statement annotation has a "SQL_Statement_NAME" detail; if it is missing,
		// indexOfKey gives -1 and get fails.
		EStringToStringMapEntryImpl name = (EStringToStringMapEntryImpl)annotation.getDetails().get(annotation.getDetails().indexOfKey("SQL_Statement_NAME"));
		// Checks hasContent first so that refreshing the tree does not add the same annotation
		// twice.
		if(!statementFolder.hasContent(annotation)) 
		  return factory.makeSQLStatement(name.getTypedValue(), statementFolder, annotation);
		else
		  return null;
	}
	
	public ISQLStatementFolder getSQLStatementFolder(Object root)
	{
		// Reuses the folder already shown under the root's tree item so expanded state is kept; a
		// new folder is made only when the root is not shown or has none.
		TreeItem rootItem = (TreeItem)viewer.testFindItem(root);
		if(rootItem != null){
			TreeItem items[] = rootItem.getItems();
			for(int i=0, n = items.length; i<n; i++){
				if(items[i].getData() instanceof ISQLStatementFolder){
					return (ISQLStatementFolder)items[i].getData();
				}
			}
		}
		
		return getNewSQLStatementFolder(root);
		
	}

	/**
	 * Databases show a SQL statement folder; statement folders list their statements; everything
	 * else has no children here.
	 */
	public Object[] getChildren(Object parent)
	{
		if (parent instanceof Database)
			return new Object[] {getSQLStatementFolder(parent)};
		else if(parent instanceof ISQLStatementFolder)
			return getSQLStatements((ISQLStatementFolder)parent, (SQLObject)((ISQLStatementFolder)parent).getParent());
		else
			return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Only SQL statement nodes are leaves; every other node may have children.
	 */
	public boolean hasChildren(Object element)
	{
		return !(element instanceof ISQLStatement);
	}

	public Object getParent(Object element)
	{
		return null;
	}

	public Object[] getElements(Object inputElement)
	{
		return getChildren(inputElement);
	}

	public void inputChanged(Viewer aViewer, Object oldInput, Object newInput)
	{
		if (aViewer instanceof CommonViewer)
			viewer = (CommonViewer)aViewer;
	}

	public void init(ICommonContentExtensionSite aConfig)
	{
		// we don't have any settings to save
	}

	public void restoreState(IMemento aMemento)
	{
		// we don't have any settings to save
	}

	public void saveState(IMemento aMemento)
	{
		// we don't have any settings to save
	}

	public void dispose()
	{
	}
}
