/*
 * Gives generic fallback content for the flat layout: a database expands into eight fixed folders,
 * one per object kind, each built around that database. A folder expands into whatever children it
 * computes itself.
 */
package com.ibm.datatools.uom.ui.internal.content.provider;

import com.ibm.datatools.uom.internal.content.flatfolders.ApplicationObjects;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Indexes;
import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.content.flatfolders.Sequences;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.content.flatfolders.Triggers;
import com.ibm.datatools.uom.internal.content.flatfolders.UsersAndGroups;
import com.ibm.datatools.uom.internal.content.flatfolders.Views;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class GenericFlatFoldersContentProvider implements ITreeContentProvider {
	public GenericFlatFoldersContentProvider() {
	}
	@Override
	public void dispose() {
	}

	@Override
	public Object[] getChildren(Object parent) {
		// The folders are created anew on each call, in this fixed order: schemas, application
		// objects, users and groups, sequences, tables, indexes, triggers, views.
		if (parent instanceof Database) {
			return new Object[] {
				new Schemas(parent), new ApplicationObjects(parent),
				new UsersAndGroups(parent), new Sequences(parent),
				new Tables(parent), new Indexes(parent), new Triggers(parent),
				new Views(parent) };
		}
		if (parent instanceof FlatFolder) {
			return ((FlatFolder)parent).getChildren();
		}
		// Any other element, a connection profile included, has no children here and yields null
		// rather than an empty array.
		return null;
	}

	@Override
	public Object getParent(Object element) {
		// parents are not tracked by this provider
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Only folders report children; a database answers false here even though getChildren
		// expands it into folders.
		if (element instanceof FlatFolder) {
			return ((FlatFolder)element).hasChildren();
		}
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do
	}

	public static String copyright() { 
		return 
		"Licensed Materials - Property of Acme " +
		"5724-X85 " +
		"\ufffd Copyright Acme Corp." +
		" " +
		"2005, 2014." +
		" All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}

}
