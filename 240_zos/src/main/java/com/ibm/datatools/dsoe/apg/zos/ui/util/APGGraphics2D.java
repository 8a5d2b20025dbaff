package com.ibm.datatools.dsoe.apg.zos.ui.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.widgets.Display;

/**
 * The Java graphics 2D in APA.
 * 
 *
 */
public class APGGraphics2D {
	/**
	 * Red, green and blue masks sit in the low, middle and high bytes, the reverse of 0xRRGGBB, to
	 * match the byte order of the TYPE_4BYTE_ABGR buffer whose bytes become this image's pixels.
	 */
	private static final PaletteData PALETTE_DATA = new PaletteData(0xff, 0xff00, 0xff0000);

	private BufferedImage awtImage;

	private org.eclipse.swt.graphics.Image swtImage;

	private ImageData swtImageData;
	
	private int width;
	
	private int height;
	
	/**
	 * The transparent color
	 */
    private static int TRANSPARENT_COLOR = 0xAAAAFF;


	public APGGraphics2D() {

	}

	/**
	 * Prepare the off images for a complete painting procedure.
	 * 
	 * @param width
	 * @param height
	 */
	public void prepare(int width, int height) {
		this.width = width;
		this.height = height;
		checkOffScreenImages(width, height);
		
		// Clears only the requested area to the transparent color so earlier drawing does not show
		// through; a larger buffer kept from before is not cleared outside it.
		Graphics awtGraphics = awtImage.getGraphics();
		awtGraphics.setColor(new Color(TRANSPARENT_COLOR));
		awtGraphics.fillRect(0, 0, width, height);
	}

	/**
	 * Returns the Graphics 2D.
	 * 
	 * @return
	 */
	public java.awt.Graphics2D getGraphics2D() {
		if(awtImage == null){
			return null;
		}
		// Each call creates a new Graphics object; returns null until prepare has run.
		return (java.awt.Graphics2D) awtImage.getGraphics();
	}
	
	/**
	 * Returns the SWT image.
	 * 
	 * @return
	 */
	public Image getSWTImage(){
		if(awtImage == null){
			return null;
		}
		transferPixels(0,0,width,height);
		return swtImage;
	}

	/**
	 * Transfers data pixels from off-screen image to SWT image
	 * 
	 * @param clipX
	 * @param clipY
	 * @param clipW
	 * @param clipH
	 */
	private void transferPixels(int clipX, int clipY, int clipW, int clipH) {
		
		
		// Both images use 4 bytes per pixel and no extra row padding, so rows line up; a width of
		// 100 gives 400 bytes per row in each.
		swtImageData.data = ((DataBufferByte) awtImage.getData().getDataBuffer())
				.getData();
		

		// Each transfer builds a new native image and disposes the previous one, so an image
		// returned earlier by getSWTImage is no longer usable.
		if (swtImage != null) {
			swtImage.dispose();
		}
		swtImage = new Image(Display.getDefault(), swtImageData);
	}

	/**
	 * Checks if off-screen images should be re-created
	 * 
	 * @param width
	 * @param height
	 */
	private void checkOffScreenImages(int width, int height) {
		int currentImageWidth = 0;
		int currentImageHeight = 0;
		if (swtImage != null) {
			currentImageWidth = swtImage.getImageData().width;
			currentImageHeight = swtImage.getImageData().height;
		}
		// Buffers only grow and are reused when the request fits; each dimension keeps the larger
		// value, so old 200x100 and a request of 150x300 give 200x300.
		if (width > currentImageWidth || height > currentImageHeight) {

			// need to re-create
			dispose();
			width = Math.max(width, currentImageWidth);
			height = Math.max(height, currentImageHeight);

			awtImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
			swtImageData = new ImageData(width, height, 32, PALETTE_DATA);
			swtImageData.transparentPixel = 0xFF000000 | ((TRANSPARENT_COLOR & 0xff) << 16)
					| (TRANSPARENT_COLOR & 0xff00) | ((TRANSPARENT_COLOR >> 16) & 0xff);
		}
	}

	/**
	 * Disposes off-screen images.
	 */
	public void dispose() {
		if(awtImage != null){
			awtImage.flush();
		}
		if(swtImage != null){
			swtImage.dispose();
		}
		awtImage = null;
		swtImage = null;
		swtImageData = null;
	}
}
