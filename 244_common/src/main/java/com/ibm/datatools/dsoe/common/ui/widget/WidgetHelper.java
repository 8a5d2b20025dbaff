/*
 * Static helpers for building SWT widgets with the parent's font and GridData size hints, plus
 * utilities to centre a shell on screen, give a whole widget subtree the parent's background, and
 * turn a URL string into a JFace image descriptor or action. The label, button and spacer creators
 * attach layout data sized for a GridLayout parent.
 */
package com.ibm.datatools.dsoe.common.ui.widget;

import com.ibm.datatools.dsoe.common.ui.impl.BaseAction;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Stack;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class WidgetHelper {

	/**
	 * Shared colour made from RGB values when the class loads, with a null device.
	 */
	public static Color TAB_COLOR = new Color(null, 207, 227, 250);
	
	/**
	 * set background of all children to the background of the parent
	 * 
	 * @param parent
	 */
	public static void setChildrenBackground(Composite parent) {
		// use a stack
		Stack<Control> stack = new Stack<Control>();

		// The tree is walked depth-first with an explicit stack instead of recursion.
		stack.addAll(Arrays.asList(parent.getChildren()));

		while (!stack.empty()) {
			Control control = stack.pop();

			// Every descendant gets the root parent's background, not that of its nearest
			// composite.
			control.setBackground(parent.getBackground());

			if (control instanceof Composite)
				stack.addAll(Arrays.asList(((Composite) control).getChildren()));
		}
	}

	public static void setShellCenter(Shell shell, int width, int height) {
		if (shell == null) {
			return;
		}
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		// The screen size comes from AWT; for example, a 1920-pixel-wide screen and an
		// 800-pixel-wide shell give x = 560.
		final int x = (screenSize.width - width) / 2;
		final int y = (screenSize.height - height) / 2;
		shell.setLocation(x, y);
	}
	
	public static Label createLabel(Composite parent, String text, int style)
	{
		Label label = new Label(parent, style );
		label.setText(text);
		label.setFont(parent.getFont());
		return label;
	}
	
	public static Text createText(Composite parent,int style,String toolTip,int width){
		Text text = new Text(parent, style);
		if(toolTip!=null)
			text.setToolTipText(toolTip);
		GridData gd = new GridData();
		// Fixed width hint, right-aligned in its grid cell; the overload below omits the width and
		// lets the text size itself.
		gd.widthHint = width;
		gd.horizontalAlignment = SWT.RIGHT;
		text.setLayoutData(gd);
		return text;
	}
	
	public static Text createText(Composite parent,int style,String toolTip){
		Text text = new Text(parent, style);
		if(toolTip!=null)
			text.setToolTipText(toolTip);
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.RIGHT;
		text.setLayoutData(gd);
		return text;
	}
	
	public static Button createButton(Composite parent,String label,String toolTip, int style) {
		Button b = WidgetHelper.createButton(parent, label, style);
		if(toolTip!=null)
			b.setToolTipText(toolTip);
		return b;
	}
	
	public static Button createButton(Composite parent,String label,int style) {
		Button button = new Button(parent, style);
		button.setFont(parent.getFont());
		button.setText(label);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// Width is the larger of the standard dialog button width and the label's natural width,
		// plus 10; for example, 75 vs 50 gives 85, and a check or radio button then gets 105.
		gridData.widthHint = getButtonWidthHint(button)+10;
		if((style & (SWT.CHECK|SWT.RADIO))!=0)
		{
			//add extra space for the check/radio indicator
			gridData.widthHint = gridData.widthHint + 20;
		}
		button.setLayoutData(gridData);
		return button;
	}

	/*
	 * Returns the width hint for the given button
	 */
	public static int getButtonWidthHint(Button button) {
		// The parent's font is set first, so both the DLU conversion and computeSize measure with
		// that font.
		button.setFont(button.getParent().getFont());
		int widthHint = Dialog.convertHorizontalDLUsToPixels(WidgetHelper
				.getFontMetrics(button), IDialogConstants.BUTTON_WIDTH);
		return Math.max(widthHint, button.computeSize(SWT.DEFAULT,
				SWT.DEFAULT, true).x);
	}
	
	/**
	 * Get the FontMetrics of the specified control
	 * 
	 * @return The FontMetrics
	 * @see FontMetrics
	 */

	public static FontMetrics getFontMetrics(Control cd) {
		// The GC is disposed right after the metrics are read; the returned FontMetrics stays
		// usable.
		GC gc = new GC(cd);
		gc.setFont(cd.getFont());
		FontMetrics f = gc.getFontMetrics();
		gc.dispose();
		return f;
	}
	
	
	public static void createSpacer(Composite composite)
	{
		createSpacer(composite,1,1);
	}
	
	public static void createSpacer(Composite composite,int colSpan,int rowSpan)
	{
		Label spacer = new Label(composite, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = colSpan;
		// A fixed 10-pixel-high gap that spans the given number of columns and rows.
		data.heightHint = 10;
		data.verticalAlignment = GridData.BEGINNING;
		data.verticalSpan = rowSpan;
		spacer.setLayoutData(data);
	}
	
	public static BaseAction createBaseAction(String actionID,String text,String  tooltip, String commandID, String imgPath, int style[])
	{
		// The image path is treated as a URL, so a null, empty or malformed path gives an action
		// with no image.
		return new BaseAction(actionID, text, tooltip, commandID,  createImageDescriptor(imgPath),style);
	}
	
	public static ImageDescriptor createImageDescriptor(String image_name) {
		ImageDescriptor imageDescriptor = null;
		if (image_name == null) {
			return null;
		}
		if (image_name.length() == 0) {
			return null;
		}
		try {
			// The string must be a full URL with a protocol; a bare file path throws
			// MalformedURLException, which is printed and turned into null.
			URL url = new URL(image_name);
			imageDescriptor = ImageDescriptor.createFromURL(url);
			return imageDescriptor;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}	
	}
	
}
