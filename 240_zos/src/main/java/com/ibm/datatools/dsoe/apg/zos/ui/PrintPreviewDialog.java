/*
 * Shows print pages in a modal, maximized window: a toolbar with a zoom combo and a close button
 * sits above a draw2d canvas holding a PreviewFigure built from the given figures, page images and
 * page size. open runs its own event loop and returns only after the window is disposed, then
 * frees the page images' resources. Resizing the canvas passes its client size to the figure. Page
 * and arrow keys scroll the view vertically, clamped at the top and near the computed content
 * height.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.db2zos.osc.sc.apg.ui.figure.PreviewFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.print.ImageGraphPrintFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class PrintPreviewDialog extends Dialog
{
	Shell dialog;

	/**
	 * Despite its name, holds the last vertical view location in pixels set by the key handler,
	 * not a page index.
	 */
	int currentPage = 0;

	ImageGraphPrintFigure[] pageImages;
	
    Figure[] figures = null;

	protected FigureCanvas figureCanvas;

	Dimension pageSize;

	PreviewFigure content;
	
	Combo scaleCombox;

	/**
	 * Pixels scrolled per arrow key press.
	 */
	private static int ARRAW_STEP = 20;

	/**
	 * Only stores the arguments; no widgets exist until open is called.
	 */
	public PrintPreviewDialog(Shell parent, Figure[] figures, ImageGraphPrintFigure[] images, Dimension pageSize)
	{
		super(parent);
		this.pageImages = images;
		this.figures = figures;
		this.pageSize = pageSize;
	}

	/**
	 * Needs figureCanvas to exist, so open calls it only after creating the canvas. The canvas
	 * client size becomes the figure's screen size.
	 */
	private void buildContent()
	{
		Dimension screenSize = new Dimension(figureCanvas.getClientArea().width, figureCanvas.getClientArea().height);

		content = new PreviewFigure(figures, pageImages, pageSize, screenSize);

		figureCanvas.setContents(content);
		content.validate();
		System.out.println("Print size = " + content.getBounds());
	}

	/**
	 * Keeps the figure's screen size in step with the canvas after each move or resize.
	 */
	private void screenSizeChange()
	{
		Dimension screenSize = new Dimension(figureCanvas.getClientArea().width, figureCanvas.getClientArea().height);
		content.setScreenSize(screenSize);

	}

	public void open()
	{
		Shell parent = getParent();
		this.dialog = new Shell(parent, SWT.DIALOG_TRIM | SWT.MAX | SWT.RESIZE | SWT.APPLICATION_MODAL);
		dialog.setMaximized(true);

		dialog.setLayout(new FillLayout());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		dialog.setLayout(layout);

		ToolBar toolBar = new ToolBar(dialog, SWT.FLAT | SWT.HORIZONTAL);
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		toolBar.setLayoutData(gd);

		ToolItem sep = new ToolItem(toolBar, SWT.SEPARATOR);
		
		
		scaleCombox = new Combo(toolBar,  SWT.FLAT | SWT.READ_ONLY | SWT.BORDER);	
		scaleCombox.add("  125%  ");
		scaleCombox.add("  100%  ");
		scaleCombox.add("   75%  ");
		scaleCombox.add("   50%  ");
		scaleCombox.add("   25%  ");
		scaleCombox.add("   10%  ");
		// Maps the combo index to a zoom factor in list order, e.g. index 2 gives 0.75. Index -1,
		// meaning no selection, changes nothing.
		scaleCombox.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
				int index = scaleCombox.getSelectionIndex();
				if(index==-1)
				{
					return;
				}
				double scale = 1.0;
				if(index==0)
				{
					scale = 1.25;
				}
				else if(index==1)
				{
					scale = 1;
				}
				else if(index==2)
				{
					scale = 0.75;
				}
				else if(index==3)
				{
					scale = 0.50;
				}
				else if(index==4)
				{
					scale = 0.25;
				}
				else if(index==5)
				{
					scale = 0.10;
				}
				content.setScale(scale);
			}
			
		});
		scaleCombox.pack();
		// The separator item hosts the combo as its control, so its width is set to the combo's
		// packed width for the combo to show in full.
		sep.setWidth(scaleCombox.getSize().x);
		sep.setControl(scaleCombox);
		
		toolBar.pack();
		// Index 1 is 100%, which matches the setScale(1) call made after the window opens.
		scaleCombox.select(1);
		
		
		
		ToolItem closeItem = new ToolItem(toolBar, SWT.PUSH | SWT.BORDER);
		closeItem.setText(" Close ");
		closeItem.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				dialog.close();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}
		});
		
		
		
	
		
		
		toolBar.pack();

		figureCanvas = new FigureCanvas(dialog);
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		figureCanvas.setLayoutData(gd);
		figureCanvas.setBackground(ColorManager.DARKGRAY);

		figureCanvas.addControlListener(new ControlListener()
		{

			public void controlMoved(ControlEvent e)
			{
				screenSizeChange();
			}

			public void controlResized(ControlEvent e)
			{
				screenSizeChange();
			}

		});

		figureCanvas.addKeyListener(new KeyListener()
		{

			public void keyPressed(KeyEvent e)
			{

				if (e.keyCode == 0x1000005) // page up
				{
					int pageStep = figureCanvas.getClientArea().height;

					int currentPosition = figureCanvas.getViewport().getViewLocation().y;

					int position = currentPosition - pageStep;
					if (position > 0)
					{
						currentPage = position;
					}
					else
					{
						currentPage = 0;
					}
					figureCanvas.getViewport().setVerticalLocation(currentPage);

				}
				else if (e.keyCode == 0x1000006) // page down
				{
					int pageStep = figureCanvas.getClientArea().height;
					// Content height is a 40-pixel margin plus each page row's scaled height and a
					// 20-pixel gap, minus the last gap. With page height 800, scale 0.5 and 3
					// rows: 40 + 420 * 3 - 20 = 1280.
					int totalHeight = 40 + ((int) (content.getPageSize().height * content.getScale()) + 20) * content.getPageRowCount() - 20;
					int currentPosition = figureCanvas.getViewport().getViewLocation().y;

					int position = currentPosition + pageStep;
					if (position < totalHeight)
					{
						currentPage = position;
					}
					else
					{
						// Past the end, the view is placed one page step above totalHeight.
						currentPage = totalHeight - pageStep;
					}
					figureCanvas.getViewport().setVerticalLocation(currentPage);

				}
				else if (e.keyCode == 0x1000001) // arrow up
				{
					int currentPosition = figureCanvas.getViewport().getViewLocation().y;

					int position = currentPosition - ARRAW_STEP;
					if (position > 0)
					{
						currentPage = position;
					}
					else
					{
						currentPage = 0;
					}
					figureCanvas.getViewport().setVerticalLocation(currentPage);
				}
				else if (e.keyCode == 0x1000002) // arrow down
				{
					int pageStep = ARRAW_STEP;
					int totalHeight = 40 + ((int) (content.getPageSize().height * content.getScale()) + 20) * content.getPageRowCount() - 20;
					int currentPosition = figureCanvas.getViewport().getViewLocation().y;

					int position = currentPosition + pageStep;
					if (position < totalHeight)
					{
						currentPage = position;
					}
					else
					{
						currentPage = totalHeight - pageStep;
					}
					figureCanvas.getViewport().setVerticalLocation(currentPage);
				}
			}

			public void keyReleased(KeyEvent e)
			{

			}

		});

		buildContent();
		dialog.open();

		// Scale and scroll position are reset after the window is open, so each preview starts at
		// 100% at the top.
		content.setScale(1);
	
		figureCanvas.getViewport().setVerticalLocation(0);
	
		figureCanvas.setFocus();

		Display display = parent.getDisplay();
	
		// Blocks here, dispatching events, until the Close item or the window trim closes the
		// shell.
		while (!dialog.isDisposed())
		{
			if (!display.readAndDispatch())
			{
				display.sleep();
			}
		}

		// Images are released only after the event loop ends; a null array skips the loop.
		for (int i = 0; (pageImages != null) && (i < pageImages.length); i++)
		{
			ImageGraphPrintFigure img = pageImages[i];
			img.disposeImageResource();
		}

		dialog.dispose();

	}

}
