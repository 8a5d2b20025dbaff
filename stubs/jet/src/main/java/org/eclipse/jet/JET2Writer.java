// Stands in for JET's JET2Writer (org.eclipse.jet): where a template writes its text.
package org.eclipse.jet;

public interface JET2Writer {

	void write(String text);

	/** The value's text (a number as its digits). */
	default void write(Object value) {
		write(String.valueOf(value));
	}
}
