// Stands in for JET's BodyContentWriter (org.eclipse.jet): a template's text kept in memory.
package org.eclipse.jet;

public class BodyContentWriter implements JET2Writer {

	private final StringBuilder content = new StringBuilder();

	public void write(String text) {
		content.append(text);
	}

	public String getContent() {
		return content.toString();
	}

	public String toString() {
		return getContent();
	}
}
