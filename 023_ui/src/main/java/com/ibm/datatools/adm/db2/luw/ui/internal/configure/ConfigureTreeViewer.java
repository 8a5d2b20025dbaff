/*
 * Provides a tree viewer whose cell editing is set up when the viewer is constructed, using an
 * activation strategy bound to this viewer.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerEditor;
import org.eclipse.swt.widgets.Tree;

/**
 * A custom TreeViewer that creates a ColumnViewerEditor.
 */
public class ConfigureTreeViewer extends TreeViewer {
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor " +
				"5724-X85 " +
				"\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " +
				"US Government Users Restricted Rights - Use, duplication or disclosure " +
				"restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	public ConfigureTreeViewer(Tree tree) {
		super(tree);
		// Installs the column editor right after the tree is wrapped, so editing is available as
		// soon as the viewer exists.
		TreeViewerEditor.create(this, new ColumnViewerEditorActivationStrategy(this), 40);
		
	}

}
