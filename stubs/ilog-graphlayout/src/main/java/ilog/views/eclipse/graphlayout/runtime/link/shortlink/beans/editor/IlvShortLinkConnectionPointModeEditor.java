// Stand-in for ilog.views.eclipse.graphlayout.runtime.link.shortlink.beans.editor.IlvShortLinkConnectionPointModeEditor of the graph layout library (another product, not served): the property
// editor of the connection point modes of the short link layout; their texts are in the bundle "enum" beside it (keys IlvShortLinkConnectionPointModeEditor.<value>).
package ilog.views.eclipse.graphlayout.runtime.link.shortlink.beans.editor;

import java.beans.PropertyEditorSupport;

public class IlvShortLinkConnectionPointModeEditor extends PropertyEditorSupport {
}
