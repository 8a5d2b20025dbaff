package com.ibm.datatools.uom.ui.internal.content.provider;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The flat folders of a database (those its vendor's flat folder providers give, or the generic ones), and
 * all of them with their sub folders.
 */
public class AllFlatFoldersContentProvider extends FlatFoldersContentProvider {

	/** Every flat folder of the database, each followed by its sub folders (depth first). */
	public FlatFolder[] getAllFolderChildren(Object db) {
		List<FlatFolder> folders = new ArrayList<FlatFolder>();
		addFolders(getChildren(db), folders);
		return folders.toArray(new FlatFolder[folders.size()]);
	}

	private static void addFolders(Object[] children, List<FlatFolder> folders) {
		if (children == null)
			return;
		for (Object child : children) {
			if (child instanceof FlatFolder) {
				folders.add((FlatFolder) child);
				addFolders(((FlatFolder) child).getChildren(), folders);
			}
		}
	}
}
