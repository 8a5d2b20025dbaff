package com.ibm.datatools.dsoe.vph.joinsequence.ui.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;

/**
 * A figure which displays one page of a split image for printing.
 */
public class ImageGraphPrintFigure extends Figure {

	/**
	 * the page image.
	 */
	private Image image = null;
	

	/**
	 * Created once when the class loads and shared by all pages, so it must not be disposed per
	 * figure.
	 */
	public static final Font PAGE_NUM_FONT = PrintUtility.getFont("Helvetica", 9, SWT.BOLD);		
	/**
	 * page number space. 
	 */
	public static final int PAGE_NUM_SPACE = 8;
	/**
	 * page size.
	 */
	private Dimension pageSize = null;
	/**
	 * page number in x dimension.
	 */
	int page_x = 0;
	/**
	 * page number in y dimension. 
	 */
	int page_y = 0;

	/**
	 * Get current scale No.
	 * @return scale No.
	 */	
	public double getScale() {
		return scale;
	}
	
	/**
	 * Set the scale No.
	 * @param scale scale No.
	 */
	public void setScale(double scale) {
		this.scale = scale;
	}

	/**
	 * figure scale ratio against the real object
	 */
	private double scale = 1;
	
	/**
	 * 
	 * Constructs an image graph print figure
	 * @param img the image
	 * @param pageSize the size of the page
	 * @param page_x page transverse number
	 * @param page_y page vertical number
	 */		
	public ImageGraphPrintFigure(Image img, Dimension pageSize, int page_x, int page_y){
		image = img;
		//the size of the page
		this.pageSize = pageSize;
		this.page_x = page_x;
		this.page_y = page_y;
	}
	
	public Dimension getPreferredSize(int w, int h) {
		if(image != null && pageSize != null){
			// The copy keeps the stored page size unscaled. For example, a 600x800 page at scale
			// 0.5 asks for 300x400.
			return pageSize.getCopy().scale(scale);
		}
		else{
			return new Dimension(0,0);
		}
	}	
	
	public void disposeImageResource(){
		if(image != null && !image.isDisposed())image.dispose();
	}
	
	/**
	 * The boundary set for print
	 */
	public void setBoundsForPrint(){
		Rectangle bounds = new Rectangle(0,0,pageSize.width,pageSize.height);
		this.setBounds(bounds);
	}
	
	/**
	 * Get the number string with assigned width
	 * @param num number
	 * @param w assigned width;the result number string should fill this number spaces
	 * @return the  number string with assigned width
	 */
	private String getNumberStringWithAsignedWidth(int num,int w){
		String doc = num+"";
		// Numbers wider than w are returned as they are, not cut short. With w=2, 7 becomes "07"
		// and 123 stays "123".
		if(doc.length() > w) return doc;
		int n = w - doc.length();
		for(int i=0;i<n;i++){
			doc = "0"+doc;
		}
		return doc;
	}
	
	@Override
	protected void paintFigure(Graphics graphics){
		super.paintFigure(graphics);
		if(image != null && pageSize != null){
			ScaledGraphics g = new ScaledGraphics(graphics);
			Rectangle bounds = this.getBounds();
			// The location is divided by the scale because g.scale multiplies it back, so the page
			// lands at the figure's real bounds while width and height stay in unscaled page
			// units.
			bounds = new Rectangle((int)(this.getBounds().x / scale), (int)(this.getBounds().y / scale) , pageSize.width, pageSize.height );
			g.scale(scale);
			Point image_p = new Point(bounds.x,bounds.y);
			//draw image
			g.drawImage(image, image_p);
	        //page number
			int x = bounds.x;
			int y = bounds.y;
			Rectangle currentPageBounds = new Rectangle(x,y,pageSize.width,pageSize.height);
	        //1. border
	        g.setForegroundColor(Utility.getColor(new RGB(0, 0, 0)));
	        g.drawRectangle(currentPageBounds.crop(new Insets(1)));
	        //2. page number
	        String page_num_str = getNumberStringWithAsignedWidth(page_y + 1,2) + "-" + getNumberStringWithAsignedWidth(page_x + 1,2);
	        int page_num_w = FigureUtilities.getTextWidth(page_num_str,PAGE_NUM_FONT);	        
	        int page_num_h = FigureUtilities.getStringExtents(page_num_str,PAGE_NUM_FONT).height;
	        g.setFont(PAGE_NUM_FONT);
	        // The text sits 4 pixels inside a box whose edge is 8 pixels in from PAGE_NUM_SPACE,
	        // so the box surrounds the label with 4 pixels on each side.
	        int x_ = currentPageBounds.x + currentPageBounds.width - PAGE_NUM_SPACE - 4 - page_num_w;
	        int y_ = currentPageBounds.y + currentPageBounds.height - PAGE_NUM_SPACE - 4 - page_num_h;
	        g.drawString(page_num_str, x_, y_);
	        x_ = currentPageBounds.x + currentPageBounds.width - page_num_w - PAGE_NUM_SPACE - 8;
	        y_ = currentPageBounds.y + currentPageBounds.height - page_num_h - PAGE_NUM_SPACE - 8;
	        int w_ = page_num_w + 8;
	        int h_ = page_num_h + 8;	        
	        g.drawRectangle(x_,y_,w_,h_);    
	        //end 2
	        
			g.dispose();
			// Goes back to the state the caller last pushed, after the drawing done through the
			// ScaledGraphics wrapper.
			graphics.restoreState();
		}
	}

	/**
	 * this method to split a large image to many small images in a list. 
	 * image may be the image. 
	 * pageSize: the size size of page size
	 * 
	 * @param pageSize page size
	 * @return image figure list
	 */	
	public static List<ImageGraphPrintFigure> spliteImageFigures(Image img, Dimension pageSize){ 
		List<ImageGraphPrintFigure> figures = new ArrayList<ImageGraphPrintFigure>();
		if(img != null && pageSize != null){
			int image_w = img.getImageData().width;
			int image_h = img.getImageData().height;
			// Ceiling division, so a partial strip at the right or bottom still gets its own page:
			// a 1000 wide image on 400 wide pages gives 3 columns.
			int count_x = image_w%pageSize.width>0?(image_w/pageSize.width + 1):image_w/pageSize.width;
			int count_y = image_h%pageSize.height>0?(image_h/pageSize.height + 1):image_h/pageSize.height;
			for(int j=0;j<count_y;j++){
				for(int i=0;i<count_x;i++){
					//generate a part of source image
					int x = i * pageSize.width;
					int y = j * pageSize.height;
					// The last column or row copies only what is left, e.g. 200 pixels at x=800 of
					// 1000; the rest of the full-size page image stays unpainted.
					int w = x + pageSize.width > image_w ? image_w - x : pageSize.width;
					int h = y + pageSize.height > image_h ? image_h - y : pageSize.height;
					// Every page image is newly allocated and belongs to its figure; it is freed
					// only through disposeImageResource.
					Image img_ = new Image(null,pageSize.width,pageSize.height);
					GC gc = new GC(img_);
					gc.drawImage(img, x, y, w, h, 0, 0, w, h);
					gc.dispose();
					// Figures are added in row-major order (all of row 0, then row 1), and that is
					// the order they are printed.
					ImageGraphPrintFigure fig = new ImageGraphPrintFigure(img_,pageSize,i,j);
					fig.setBoundsForPrint();
					figures.add(fig);
				}
			}			
			return figures;
		}
		else{
			return figures;
		}
	}
}
