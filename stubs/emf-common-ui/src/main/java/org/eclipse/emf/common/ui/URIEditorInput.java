// Stand-in for org.eclipse.emf.common.ui.URIEditorInput of EMF's common UI (not served): the input of an
// editor on a model given by its URI (not a workspace file), with a name of its own; two inputs of one URI
// are equal.
package org.eclipse.emf.common.ui;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class URIEditorInput extends PlatformObject implements IEditorInput {

	private final URI uri;

	private final String name;

	public URIEditorInput(URI uri, String name) {
		this.uri = uri;
		this.name = name;
	}

	public URI getURI() {
		return uri;
	}

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return name;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return uri.toString();
	}

	public boolean equals(Object obj) {
		return obj instanceof URIEditorInput && ((URIEditorInput) obj).uri.equals(uri);
	}

	public int hashCode() {
		return uri.hashCode();
	}
}
