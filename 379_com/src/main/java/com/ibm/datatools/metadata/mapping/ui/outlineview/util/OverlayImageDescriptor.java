package com.ibm.datatools.metadata.mapping.ui.outlineview.util;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * Draws an overlay image on top of a base image. The result is sized from the stored width and
 * height, not measured from either image.
 */
public class OverlayImageDescriptor extends CompositeImageDescriptor{
	private Image baseImg,overlayImg;
	private static final int DEFAULT_BASE_IMAGE_WIDTH = 16;
	private static final int DEFAULT_BASE_IMAGE_HEIGHT = 16;   
	/**
	 * The size is 16x16 unless the four-argument constructor overrides it.
	 */
	private int baseImageWidth = DEFAULT_BASE_IMAGE_WIDTH;      
	private int baseImageHeight = DEFAULT_BASE_IMAGE_HEIGHT; 
	/**
	 * <p>Create a new OverlayImageDescriptor instance</p>
	 *
	 * @param baseImage Defines the base image to be displayed.
	 * @param overlayImage Defines the overlay image.
	 */
	public OverlayImageDescriptor(Image baseImage, Image overlayImage){
		this.baseImg = baseImage;
		this.overlayImg = overlayImage;
	}
	/**
	 * <p>Create a new OverlayImageDescriptor instance.   This constructor
	 * only differs from its counterpart in its ability to override
	 * the size of the base image.  This is an opt-in feature used
	 * to create composite images of customized dimension.</p>
	 *
	 * @param baseImage Defines the base image to be displayed.
	 * @param overlayImage Defines the overlay image.
	 * @param baseWidth Defines the custom base image width
	 * @param baseHeight Defines the custom base image height
	 */
	public OverlayImageDescriptor(Image baseImage,Image overlayImage, int baseWidth, int baseHeight){
		this.baseImg = baseImage;
		this.overlayImg = overlayImage;
		this.baseImageWidth = baseWidth;
		this.baseImageHeight = baseHeight;
	}
	
	/**
	 * <p>Compute the composite image size</p>
	 *
	 * @return Point The computed size of the composite image.
	 */
	@Override
	protected Point getSize() {
		// Any part of either image outside this size is not shown in the composite.
		return new Point(baseImageWidth, baseImageHeight);  
	}
	/**
	 * <p>Draw the composite image.</p>
	 */
	@Override
	protected void drawCompositeImage(int width, int height) {  
		// The base is drawn first so the overlay paints over it. Both images must be non-null, and
		// the width and height arguments are not used.
		drawImage(baseImg.getImageData(),0, 0);     
		ImageData overlayImgData = overlayImg.getImageData();  
		// The overlay is shifted one pixel left and one pixel down from the top-left corner.
		int xValue = -1;
		int yValue = 1;
		drawImage(overlayImgData, xValue, yValue);     
	} 

}
