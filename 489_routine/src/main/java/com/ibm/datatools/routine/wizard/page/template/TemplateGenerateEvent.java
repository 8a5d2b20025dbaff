package com.ibm.datatools.routine.wizard.page.template;

import java.util.EventObject;

import org.eclipse.jface.text.IDocument;

/**
 *  
 *  A class to hold generated text when it is ready to 
 *  be sent back to the calling class.
 *
 */
public class TemplateGenerateEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private String text = null;

	/**
	 * 
	 * @param source see super-class
	 * @param text	the generated text
	 */
	public TemplateGenerateEvent(IDocument source, String text) {
		// The document that produced the text becomes the event source.
		super(source);

		// The text is set once here and has no public setter, so it cannot change after the event
		// is built.
		setText(text);
	}

	private void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

}
