/*
 * Builds an SWT FormData through chained calls. neu() wraps a fresh FormData, and top(), bottom(),
 * left() and right() each return a nested factory that edits that side's attachment. end() steps
 * back to the outer factory, and get() hands out the FormData. For example,
 * neu().left().numerator(0).end().top().control(c).offset(5).end().width(200).get() gives a
 * FormData with left and top set, width 200, and right and bottom left null.
 */
package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Control;

public class FormDataFactory {

	/**
	 * Each instance edits the FormAttachment that the outer factory stored in the FormData. The
	 * setters write its public fields directly, so changes show in the FormData at once.
	 */
	public class FormAttachmentFactory {

		private final FormAttachment fa;

		FormAttachmentFactory(FormAttachment fa) {
			this.fa = fa;
		}

		/** @return the owning FormDataFactory
		 */
		public FormDataFactory end() {
			// This is the enclosing factory that created this attachment factory, so the chain
			// continues on the same FormData.
			return FormDataFactory.this;
		}
		
		// ***** setters for the fields of FormAttachment
		
		/** e.g. SWT.TOP // SWT.CENTER // SWT.BOTTOM */
		public FormAttachmentFactory alignment(int alignment) {
			fa.alignment = alignment;
			return this;
		}
		/**
		 * @param control
		 * @return this
		 */
		public FormAttachmentFactory control(Control control) {
			fa.control = control;
			return this;
		}

		public FormAttachmentFactory denominator(int denominator) {
			fa.denominator = denominator;
			return this;
		}

		public FormAttachmentFactory numerator(int numerator) {
			fa.numerator = numerator;
			return this;
		}

		public FormAttachmentFactory offset(int offset) {
			fa.offset = offset;
			return this;
		}

	}

	private final FormData fd;

	/**
	 * The side wrappers stay null until their side is first asked for, so a side that is never
	 * touched leaves its FormData field unset.
	 */
	private FormAttachmentFactory top;

	private FormAttachmentFactory bottom;

	private FormAttachmentFactory left;

	private FormAttachmentFactory right;

	private FormDataFactory(FormData fd) {
		this.fd = fd;
	}

	/** @return this */
	public FormDataFactory height(int height) {
		fd.height = height;
		return this;
	}

	/** @return this */
	public FormDataFactory width(int width) {
		fd.width = width;
		return this;
	}

	public FormAttachmentFactory top() {
		// Only the first call creates the attachment. Later calls return the same wrapper, so
		// settings from separate chains add up on one attachment and do not replace it.
		if (top == null) {
			fd.top = new FormAttachment();
			top = new FormAttachmentFactory(fd.top);
		}
		return top;
	}

	public FormAttachmentFactory bottom() {
		if (bottom == null) {
			fd.bottom = new FormAttachment();
			bottom = new FormAttachmentFactory(fd.bottom);
		}
		return bottom;
	}

	public FormAttachmentFactory left() {
		if (left == null) {
			fd.left = new FormAttachment();
			left = new FormAttachmentFactory(fd.left);
		}
		return left;
	}

	public FormAttachmentFactory right() {
		if (right == null) {
			fd.right = new FormAttachment();
			right = new FormAttachmentFactory(fd.right);
		}
		return right;
	}

	/**
	 * Each call starts from a new FormData. Because get() returns that same object rather than a
	 * copy, setter calls made after get() still change it.
	 */
	public static FormDataFactory neu() {
		return new FormDataFactory(new FormData());
	}

	public FormData get() {
		return fd;
	}

}
