// Stand-in for ilog.views.eclipse.graphlayout.runtime.link.shortlink.beans.editor.IlvShortLinkConnectorStyleEditor of the graph layout library (another product, not served): the property
// editor of the connector styles of the short link layout; their texts are in the bundle "enum" beside it (keys IlvShortLinkConnectorStyleEditor.<value>).
package ilog.views.eclipse.graphlayout.runtime.link.shortlink.beans.editor;

import java.beans.PropertyEditorSupport;

public class IlvShortLinkConnectorStyleEditor extends PropertyEditorSupport {
}
