// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.parser.ParserHintAdapter of the graphical modelling
// runtime (not served): the hint a parser is asked for: an element that also adapts to a hint string
// (the type of the view shown).
package org.eclipse.gmf.runtime.emf.ui.services.parser;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;

public class ParserHintAdapter extends EObjectAdapter {

	private final String hint;

	public ParserHintAdapter(EObject element, String parserHint) {
		super(element);
		this.hint = parserHint;
	}

	public Object getAdapter(Class adapter) {
		if (adapter == String.class) {
			return hint;
		}
		return super.getAdapter(adapter);
	}
}
