/*
 * Shows an information icon with a hyperlink to its right, laid out with a FormLayout. Activating
 * the link opens workbench help for the context id passed to the constructor. The composite owns a
 * FormToolkit, creates its widgets through it, and disposes it in dispose(). Keyboard focus and
 * tab traversal go only to the hyperlink.
 */
package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * A composite with an information icon, followed by
 * a hyperlinked information text.
 * 
 */
public class HyperlinkedInfoLabelComposite extends Composite {

	private FormToolkit toolkit;
	private Hyperlink label;

	/**
	 * 
	 * 
	 * @param parent
	 * @param style
	 * @param text
	 * @param contextID
	 */
	public HyperlinkedInfoLabelComposite(Composite parent, int style, String text, final String contextID) {
		super(parent, style);

		setBackground(parent.getBackground());
		setBackgroundMode(SWT.INHERIT_DEFAULT);
		setFont(parent.getFont());

		setLayout(new FormLayout());

		// The toolkit is bound to this composite's display and belongs to this instance. dispose()
		// releases it.
		toolkit = new FormToolkit(
				getDisplay());

		HyperlinkAdapter linkListener = new HyperlinkAdapter() {
			@Override
			public void linkActivated(HyperlinkEvent e) {

				// contextID is captured from the constructor, so every activation opens the same
				// help context.
				PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextID);

			}
		};

		// The label has empty text, so only the image set next is shown.
		Label infolabel = toolkit.createLabel(this, "", 1); //$NON-NLS-1$
		infolabel.setImage(ImageProvider.getImage("Information-16")); //$NON-NLS-1$
		infolabel.setBackground(getBackground());
		
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 0);
		infolabel.setLayoutData(data);

		label = toolkit.createHyperlink(
				this,
				text,
				SWT.NONE);
		label.setBackground(getBackground());
		label.addHyperlinkListener(linkListener);
		data = new FormData();
		// The hyperlink sits 2 pixels right of the icon, is top-aligned with the icon, and
		// stretches to the composite's right edge so long text can use the full width.
		data.left = new FormAttachment(infolabel, 2, SWT.RIGHT);
		data.top = new FormAttachment(infolabel, 0, SWT.TOP);
		data.right = new FormAttachment(100, 0);
		label.setLayoutData(data);

		// The icon label is left out of the tab list, so tabbing reaches only the hyperlink.
		setTabList(new Control[] {
				label
		});

	}


	public Hyperlink getHyperLink() {
		return label;
	}


	/**
	 * Focus is passed on to the hyperlink, so focusing the composite puts the keyboard on the
	 * link.
	 */
	public boolean setFocus() {

		return label.setFocus();

	}


	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#dispose()
	 */
	@Override
	public void dispose() {

		super.dispose();

		// This null check covers the case where dispose runs before the constructor has assigned
		// the toolkit.
		if (toolkit != null) {
			toolkit.dispose();
		}

	}




}
