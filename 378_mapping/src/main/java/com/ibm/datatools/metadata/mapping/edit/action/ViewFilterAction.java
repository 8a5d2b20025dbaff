/*
 * Applies one filter index to the input tree, the output tree or both, as chosen by position. The
 * same index is recorded in the design viewer for each side it touches, so the editor's own filter
 * state matches the trees.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.resource.ImageDescriptor;

public class ViewFilterAction extends MappingAction {
    /**
     * Filter index handed unchanged to both the tree viewer and the design viewer.
     */
    private int index;
    private int position;
    private MappingEditor mappingEditor;

    public ViewFilterAction(int position, String text, int index, ImageDescriptor imageDescriptor,
            MappingEditor mappingEditor) {
        super(text);
        this.index = index;
        this.mappingEditor = mappingEditor;
        setImageDescriptor(imageDescriptor);
        setToolTipText(text);
        this.position = position;
    }

    /**
     * @see org.eclipse.jface.action.IAction
     */
    public void run() {
        // Position 1 is the input side, 2 the output side, anything else applies to both.
        if (position == 1) {
            MappableTreeViewer inputViewer = (MappableTreeViewer) mappingEditor.getActiveInputViewer();
            inputViewer.setFilterIndex(index);
            // The design viewer stores the index per side, with 1 for input and 2 for output,
            // mirroring the tree just changed.
            mappingEditor.getDesignViewer().setFilterIndex(1, index);

            expandMappedNodes(inputViewer);
        } else if (position == 2) {
            MappableTreeViewer outputViewer = (MappableTreeViewer) mappingEditor.getActiveOutputViewer();
            outputViewer.setFilterIndex(index);
            mappingEditor.getDesignViewer().setFilterIndex(2, index);

            expandMappedNodes(outputViewer);
        } else {
            // Any position other than 1 or 2, such as 0, sets the same index on the input side and
            // then on the output side.
            MappableTreeViewer inputViewer = (MappableTreeViewer) mappingEditor.getActiveInputViewer();
            inputViewer.setFilterIndex(index);
            mappingEditor.getDesignViewer().setFilterIndex(1, index);
            expandMappedNodes(inputViewer);

            MappableTreeViewer outputViewer = (MappableTreeViewer) mappingEditor.getActiveOutputViewer();
            outputViewer.setFilterIndex(index);
            mappingEditor.getDesignViewer().setFilterIndex(2, index);
            expandMappedNodes(outputViewer);
        }
    }

    private void expandMappedNodes(MappableTreeViewer treeViewer) {
    }
}
