package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The access plan graph's panel: the palette (the provider's outlook bar of descriptor, search and
 * bookmarks) on the left of a sash, the graph (the right control) on its right.
 */
public class FlyoutPanel extends SashForm
{
	private static final int[] WEIGHTS = { 25, 75 };

	private IPaletteViewProvider provider;

	private Control palette;

	private Control rightControl;

	public FlyoutPanel(Composite parent, int style, IPaletteViewProvider provider, APGProperties properties)
	{
		super(parent, SWT.HORIZONTAL | style);
		this.provider = provider;
		this.palette = provider.createPaletteViewer(this);
	}

	public void setRightControl(Control control)
	{
		this.rightControl = control;
		if (palette != null && !palette.isDisposed() && control.getParent() == this)
		{
			palette.moveAbove(control);
			setWeights(WEIGHTS);
		}
	}

	/**
	 * Keeps the palette the given number of pixels wide as the panel is resized.
	 */
	public void setPaletteWidth(final int width)
	{
		addControlListener(new ControlAdapter()
		{
			public void controlResized(ControlEvent e)
			{
				int total = getClientArea().width;
				if (total > width && getWeights().length == WEIGHTS.length)
					setWeights(new int[] { width, total - width });
			}
		});
	}

	public Control getRightControl()
	{
		return rightControl;
	}

	public Control getPaletteView()
	{
		return provider.getPaletteView();
	}
}
