// Stand-in for ilog.views.eclipse.graphlayout.runtime.hierarchical.beans.editor.IlvHierarchicalLevelJustificationEditor of the graph layout library (another product, not served): the property
// editor of the level justifications of the hierarchical layout; their texts are in the bundle "enum" beside it (keys IlvHierarchicalLevelJustificationEditor.<value>).
package ilog.views.eclipse.graphlayout.runtime.hierarchical.beans.editor;

import java.beans.PropertyEditorSupport;

public class IlvHierarchicalLevelJustificationEditor extends PropertyEditorSupport {
}
