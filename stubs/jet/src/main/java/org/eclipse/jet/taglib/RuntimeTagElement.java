// Stands in for JET's RuntimeTagElement (org.eclipse.jet.taglib): a tag as a compiled template runs it:
// doStart, then its body while okToProcessBody (handleBodyContent after each pass), then doEnd.
package org.eclipse.jet.taglib;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;

public interface RuntimeTagElement {

	void setRuntimeParent(RuntimeTagElement parent);

	void setTagInfo(TagInfo tagInfo);

	void doStart(JET2Context context, JET2Writer out);

	boolean okToProcessBody();

	void handleBodyContent(JET2Writer out);

	void doEnd();
}
