package com.ibm.datatools.javatool.plus.ui.widgets;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.LineStyleEvent;
import org.eclipse.swt.custom.LineStyleListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This class provides the user interface (UI) widget to edit the General Options in a text area in a free format style.
 * <p>
 * Provides functionality for display and maintenance of color syntax highlighting and auto completion invocations and
 * updates.
 * </p>
 */
public class GenPropsComposite extends Composite {

	private Label lblLabel;
	private StyledText txtGenProps;
	private Color greenColor;

	/**
	 * Class Constructor.
	 * 
	 * @param theParent the parent of this widget
	 * @param theStyle the style of this widget
	 */
	public GenPropsComposite(Composite theParent, int theStyle) {
		super(theParent, theStyle);
		Shell shell = PlusUIPlugin.getShell();
		Display display = shell.getDisplay();
		// Despite the field name, comment lines are drawn in the system gray colour, which belongs
		// to the display and is not disposed here.
		this.greenColor = display.getSystemColor(SWT.COLOR_GRAY);
		createControl();
	}

	private void createControl() {
		Composite thisControl = this;

		GridLayout gridLayout = new GridLayout(1, true);
		thisControl.setLayout(gridLayout);

		addControls(thisControl);
	}

	/**
	 * Method which sets the contents for the General Properties in a text area in a free-format style.
	 * 
	 * @param theContents The contents for the widget
	 * 
	 */
	public void setGenPropsContents(String theContents) {
		String strContents = theContents;
		// Null is shown as an empty text area so that StyledText.setText is never passed null.
		if (strContents == null) {
			strContents = ""; //$NON-NLS-1$
		}
		txtGenProps.setText(strContents);
	}

	private void addControls(Composite parent) {
		lblLabel = new Label(parent, SWT.NONE);
		lblLabel.setText(PlusResourceLoader.GenPropsComposite_ContentsLabel);

		txtGenProps = new StyledText(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		txtGenProps.setLayoutData(gridData);
		txtGenProps.addLineStyleListener(new ColorLineStyleListener());

		KeyStroke keyStroke = null;
		// If the stroke cannot be parsed, keyStroke stays null and the adapter is still created
		// with the '-' auto-activation character.
		try {
			keyStroke = KeyStroke.getInstance("Ctrl+Space");
		} catch (ParseException e) {

			e.printStackTrace();
		}

		// Typing '-' or pressing Ctrl+Space opens proposals from GenPropsProposalProvider.
		new ContentProposalAdapter(txtGenProps, new StyledTextContentAdapter(), new GenPropsProposalProvider(
				txtGenProps), keyStroke, new char[] { '-' });
	}

	/**
	 * Method which retrieves the contents for the General Properties in a text area in a free-format style.
	 * 
	 * @return The options format contents
	 * 
	 */
	public String getGenPropsContents() {
		return txtGenProps.getText() == null ? "" : txtGenProps.getText(); //$NON-NLS-1$
	}

	/**
	 * Colours a whole line when it starts with '#'; a line with leading spaces before '#' is not
	 * coloured.
	 */
	class ColorLineStyleListener implements LineStyleListener {

		@Override
		public void lineGetStyle(LineStyleEvent event) {

			List<StyleRange> styles = new ArrayList<StyleRange>(); // Create a list for styles

			String strLine = event.lineText;

			if ((strLine != null) && (!strLine.trim().isEmpty())) {
				if (strLine.startsWith("#")) {
					styles.add(new StyleRange(event.lineOffset, event.lineText.length(), greenColor, null));
				}
			}
			// Styles are always assigned, possibly as an empty array, so non-comment lines keep
			// default styling.
			event.styles = styles.toArray(new StyleRange[0]); // Set the styles to event
		}
	}
}
