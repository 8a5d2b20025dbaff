/*
 * Tree viewer that, at construction, attaches cell editing to its own tree through
 * TreeViewerEditor, using the default activation strategy and the feature flags 40.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerEditor;
import org.eclipse.swt.widgets.Tree;

public class ConfigureTreeViewer extends TreeViewer{
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
	public ConfigureTreeViewer(Tree tree){
		super(tree);
		TreeViewerEditor.create(this, new ColumnViewerEditorActivationStrategy(this), 40);
	}

}
