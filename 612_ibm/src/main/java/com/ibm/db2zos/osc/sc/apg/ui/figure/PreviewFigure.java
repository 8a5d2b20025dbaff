/*
 * Lays out print page previews as a centered grid of rows and columns inside a draw2d figure with
 * an XYLayout. createContent gathers the text page figures and image page figures into
 * pageFigures, scales them and places them. setScale rebuilds all of this at a new scale, while
 * setScreenSize only works out new positions for a new width. Both record the row count and the
 * total height, which callers read through getPageRowCount and getFigureHeight.
 */
package com.ibm.db2zos.osc.sc.apg.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.ui.print.ImageFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.print.ImageGraphPrintFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.print.PagePreviewFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.print.PrintTextPageFigure;

import java.util.ArrayList;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class PreviewFigure extends Figure
{
	ImageGraphPrintFigure images[];

	Figure figures[];

	Dimension pageSize;

	Dimension screenSize;

	/**
	 * Top margin plus every row, each row being one page height plus spacing; each layout pass
	 * computes it again.
	 */
	int figureHeight = 0;
	
	int pageRowCount = 0;
	
	double scale = 1.0;

	public static final int TOP_MARGIN = 40;

	static final int BOTTOM_MARGIN = 40;

	public static final int SPACE = 20;

	/**
	 * Pages in display order: every entry of figures first, then every image.
	 */
	ArrayList pageFigures;

	public PreviewFigure(Figure figures[], ImageGraphPrintFigure images[], Dimension pagesize, Dimension screenSize)
	{
		this.images = images;
		this.figures = figures;
		this.pageSize = pagesize;
		this.screenSize = screenSize;
		pageFigures = new ArrayList();
		setLayoutManager(new XYLayout());
		// createContent runs before validate so the first layout already sees the placed pages.
		createContent();
		validate();
		repaint();
	}
	private void createContent(){
		try
		{

			if (figures != null)
			{
				int count = figures.length;
				for (int i = 0; i < count; i++)
				{
					// Each entry of figures is cast to PagePreviewFigure and given the current
					// scale before it is placed.
					PagePreviewFigure fig = (PagePreviewFigure) figures[i];
					fig.setScale(scale);					
					pageFigures.add(fig);
				}
			}

			if (images != null)
			{
				int count = images.length;
				for (int i = 0; i < count; i++)
				{
					ImageGraphPrintFigure page = images[i];
					page.setScale(scale);	
					pageFigures.add(page);
				}
			}

			int screenWidth = screenSize.width;
			int pageWidth = (int) (pageSize.width * scale);
			int pageHeight = (int) (pageSize.height * scale);

			// figure margin
			int space = (int) (SPACE * scale);
			int margin = 0;
			int columns = 0;

			// One column is used when the screen cannot hold two pages with three gaps (one
			// between them and one on each side), and that column is centered.
			if (screenWidth < pageWidth * 2 + 3 * space)
			{
				// screen is smaller , show one column
				columns = 1;
				margin = (screenWidth - pageWidth) / 2;
			}
			else
			{
				// Otherwise the column count is how many page-plus-gap widths fit, with no gap
				// needed after the last page. At scale 1, pageWidth 600, space 20 and a screen of
				// 1900, columns is 1920/620 = 3 and margin is (1900-1800-40)/2 = 30, giving x
				// values of 30, 650 and 1270.
				columns = (screenWidth + space) / (pageWidth + space);
				margin = (screenWidth - pageWidth * columns - space * (columns - 1)) / 2;
			}

			int x = 0;
			int y = 0;
			int pageCount = pageFigures.size();
			for (int i = 0; i < pageCount; i++)
			{				
				// Pages fill rows from left to right, so with three columns page 4 lands in row 1,
				// column 1.
				int row = i / columns;
				int col = i % columns;

				x = margin + (pageWidth + space) * col; 
				y = TOP_MARGIN + (pageHeight + space) * row; 
				Figure page = (Figure) pageFigures.get(i);
				add(page);
				// A width and height of -1 in an XYLayout constraint let the page take its
				// preferred size.
				getLayoutManager().setConstraint(page, new Rectangle(x, y, -1, -1));

				page.setLocation(new Point(x, y));

			}
			// The row count rounds up, so 7 pages in 3 columns make 3 rows; with no pages,
			// figureHeight stays at TOP_MARGIN.
			int max = pageCount / columns;
			if (pageCount % columns > 0)
			{
				max++;
			}
			pageRowCount = max;						
			figureHeight = TOP_MARGIN + (pageHeight + space) * max;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}
	public void setScale(double scale)
	{
		this.scale = scale;
		// Existing children are removed and the page list is cleared so that createContent adds
		// each page once at the new scale.
		removeAll();
		pageFigures.clear();
		createContent();
		repaint();

	} 
	public void setScreenSize(Dimension screenSize)
	{
		this.screenSize = screenSize;

		// With neither array there are no pages to move, so only the stored size changes.
		if (images == null && figures == null)
			return;

		int screenWidth = screenSize.width;
		int pageWidth = (int) (pageSize.width * scale);
		int pageHeight = (int) (pageSize.height * scale);

		// figure margin
		int space = (int) (SPACE * scale);
		int margin = 0;
		int columns = 0;

		if (screenWidth < pageWidth * 2 + 3 * space)
		{
			// screen is smaller , show one column
			columns = 1;
			margin = (screenWidth - pageWidth) / 2;
		}
		else
		{
			columns = (screenWidth + space) / (pageWidth + space);
			margin = (screenWidth - pageWidth * columns - space * (columns - 1)) / 2;
		}

		int x = 0;
		int y = 0;

		// add figures
		int pageCount = pageFigures.size();
		// Pages are moved in place rather than added again; each type branch sets the same
		// constraint and location and then repaints that page.
		for (int i = 0; i < pageCount; i++)
		{			
			int row = i / columns;
			int col = i % columns;

			x = margin + (pageWidth + space) * col;
			y = TOP_MARGIN + (pageHeight + space) * row;

			Figure fig = (Figure) pageFigures.get(i);
			if (fig instanceof PrintTextPageFigure)
			{
				PrintTextPageFigure page = (PrintTextPageFigure) fig;
				getLayoutManager().setConstraint(page, new Rectangle(x, y, -1, -1));
				page.setLocation(new Point(x, y));
				page.repaint();
			}
			else if (fig instanceof ImageFigure)
			{
				ImageFigure page = (ImageFigure) fig;
				getLayoutManager().setConstraint(page, new Rectangle(x, y, -1, -1));
				page.setLocation(new Point(x, y));
				page.repaint();
			}
			else if (fig instanceof PagePreviewFigure)
			{
				PagePreviewFigure page = (PagePreviewFigure) fig;
				getLayoutManager().setConstraint(page, new Rectangle(x, y, -1, -1));
				page.setLocation(new Point(x, y));
				page.repaint();
			}			
			else if (fig instanceof ImageGraphPrintFigure)
			{
				ImageGraphPrintFigure page = (ImageGraphPrintFigure) fig;
				getLayoutManager().setConstraint(page, new Rectangle(x, y, -1, -1));
				page.setLocation(new Point(x, y));
				page.repaint();
			}

		}

		int max = pageCount / columns;
		if (pageCount % columns > 0)
		{
			max++;
		}
		
		pageRowCount = max;
		figureHeight = TOP_MARGIN + (pageHeight + space) * max;
		repaint();

	}


	public Dimension getPageSize()
	{
		return pageSize;
	}

	public double getScale()
	{
		return scale;
	}

	public int getFigureHeight(){
		return figureHeight;
	}
	
	public int getPageRowCount(){
		return pageRowCount;
	}
}
