// Stand-in for org.eclipse.gmf.runtime.common.ui.dialogs.SelectableElement of the graphical modelling runtime
// (not served): a node of the tree of relationship kinds a show related elements dialog offers; its callers
// only name the type.
package org.eclipse.gmf.runtime.common.ui.dialogs;

public class SelectableElement {
}
