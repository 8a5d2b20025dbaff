package com.ibm.datatools.metadata.mapping.editor.presentation;

import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The labels of the mapping editor's Outline: each node of the outline view model with its text and image
 * (MappingHelperUtils: schemas, mapping groups, mappings, conditions, sorts, transformations).
 */
public class MappingLabelProvider extends LabelProvider {

	protected final MSLEditor editor;

	public MappingLabelProvider(MSLEditor editor) {
		this.editor = editor;
	}

	public String getText(Object element) {
		if (element instanceof OutlineViewTreeNode) {
			// the mapping file, Sources, Targets and the mapped models have the label the outline model gave them
			String text = MappingHelperUtils.getOutlineViewTreeNodeTextString((OutlineViewTreeNode) element);
			return text != null ? text : ((OutlineViewTreeNode) element).getLabel();
		}
		return super.getText(element);
	}

	public Image getImage(Object element) {
		if (element instanceof OutlineViewTreeNode) {
			return MappingHelperUtils.getOutlineViewTreeNodeImage((OutlineViewTreeNode) element);
		}
		return null;
	}
}
