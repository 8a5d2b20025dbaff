package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents a decorated Text widget.
 * @see AbstractDecoratedControl
 */
public class DecoratedText extends AbstractDecoratedControl{
	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
	"Licensed Materials - Property of Acme\n" + //$NON-NLS-1$ 
	"5697-DA6\n" + //$NON-NLS-1$
	"(C) Copyright Acme Corp. 2010, 2016.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$ 
	"Contract with Acme Corporation\n" + //$NON-NLS-1$  
	"*************************************************************"; //$NON-NLS-1$

/**
 * This constructor will create a decorated text.
 * @param parent The parent of this composite
 * @param style The style of this composite
 */
	public DecoratedText(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * This method will create the Text widget
	 * @param parent The parent of this Text
	 * @param style The style of this Text
	 * @return The Text widget
	 */
	@Override
	protected Control createControl(Composite parent, int style) {
		// The decorated base class calls this to build the wrapped control, so the style is passed
		// straight to the Text widget.
		return new Text(parent, style);
	}

}
