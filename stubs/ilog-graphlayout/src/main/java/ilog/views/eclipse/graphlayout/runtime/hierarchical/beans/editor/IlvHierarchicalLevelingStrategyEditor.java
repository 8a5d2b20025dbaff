// Stand-in for ilog.views.eclipse.graphlayout.runtime.hierarchical.beans.editor.IlvHierarchicalLevelingStrategyEditor of the graph layout library (another product, not served): the property
// editor of the leveling strategies of the hierarchical layout; their texts are in the bundle "enum" beside it (keys IlvHierarchicalLevelingStrategyEditor.<value>).
package ilog.views.eclipse.graphlayout.runtime.hierarchical.beans.editor;

import java.beans.PropertyEditorSupport;

public class IlvHierarchicalLevelingStrategyEditor extends PropertyEditorSupport {
}
