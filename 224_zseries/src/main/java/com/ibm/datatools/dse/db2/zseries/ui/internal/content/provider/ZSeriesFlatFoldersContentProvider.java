/*
 * Builds the folder level under a Database and hands deeper levels to each FlatFolder. getChildren
 * creates a fresh set of folder objects on every call, keeping their order fixed. One folder is
 * added only when the database version is at least 10. getElements reuses getChildren, so whatever
 * input the viewer is given is expanded the same way.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.provider;

import com.ibm.datatools.db2.zseries.util.ZSeriesUtil;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Aliases;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Constraints;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.MaterializedQueryTables;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.Synonyms;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.XMLSchemaRepositories;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesApplicationObjects;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesFineGrainedAccessControls;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesGlobalTemporaryTables;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesIndexes;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesTables;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesTriggers;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesUsersAndGroups;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.ZSeriesViews;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.content.flatfolders.Sequences;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ZSeriesFlatFoldersContentProvider implements ITreeContentProvider 
{
	/**
	 * Each folder is built with the Database as its parent object. The array keeps insertion
	 * order.
	 */
	public Object[] getChildren(Object parentElement) 
	{
		if (parentElement instanceof Database) 
		{
			// Thirteen folders are always added. A version below 10, such as 9.1, gives 14 entries
			// in all, and version 10 or later gives 15.
			List<Object> folders = new ArrayList<Object>();
		  folders.add(new Schemas(parentElement));
		  folders.add(new ZSeriesUsersAndGroups(parentElement));
                  folders.add(new Sequences(parentElement));
		  folders.add(new ZSeriesIndexes(parentElement));
		  folders.add(new ZSeriesTriggers(parentElement));
		  folders.add(new XMLSchemaRepositories(parentElement));
                  folders.add(new Aliases(parentElement));
                  folders.add(new Synonyms(parentElement));
                  folders.add(new Constraints(parentElement));
                  folders.add(new MaterializedQueryTables(parentElement));
                  folders.add(new ZSeriesGlobalTemporaryTables(parentElement));
		  folders.add(new ZSeriesTables(parentElement));
		  folders.add(new ZSeriesViews(parentElement));
		  
          // fine-grained access controls are only shown from version 10 on
		  if (ZSeriesUtil.getDatabaseVersion((Database)parentElement) >= 10.0f)
		    folders.add(new ZSeriesFineGrainedAccessControls(parentElement));
		  
		  // Added after the version-gated folder, so it stays last in both cases.
		  folders.add(new ZSeriesApplicationObjects(parentElement));
		  
		  return folders.toArray();
		}
		else
		{
			// Below the top level, a folder lists its own children. Any other element gets null
			// rather than an empty array.
			if(parentElement instanceof FlatFolder)
			{
				return ((FlatFolder)parentElement).getChildren();
			}else
			{
				return null;
			}
		}
	}

	/**
	 * Returns null for every element, so this provider gives no upward links.
	 */
	public Object getParent(Object element) 
	{
		return null;
	}

	/**
	 * True only for a FlatFolder that reports children. A Database gets false here, though
	 * getChildren returns folders for it; its folders arrive through getElements when it is the
	 * input.
	 */
	public boolean hasChildren(Object element) 
	{
		if(element instanceof FlatFolder && ((FlatFolder)element).hasChildren())
		{
			return true;
		}else
		{
			return false;
		}
	}

	/**
	 * Treats the viewer input like any parent, so a Database input shows its folders directly.
	 */
	public Object[] getElements(Object inputElement) 
	{
		return getChildren(inputElement);
	}

	public void dispose() 
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
	{
	}
	
   /**
    * Returns a fixed notice string and is not used by the tree methods.
    */
   public static String copyright() {

	return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }	
}
