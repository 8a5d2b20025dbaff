/*
 * Draw2d canvas on a white background that holds one bordered label for previewing text in a
 * chosen font. Each setter changes the label's text or font and then repaints the label.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public class FontPreviewFigureCanvas extends FigureCanvas {
	
	private Label content ; 
	
	public FontPreviewFigureCanvas(Composite parent) {
		super(parent);
		this.setBackground(ColorManager.WHITE);
		content = new Label() ; 
		content.setBorder(new LineBorder()) ; 
		this.setContents(content) ; 
	}
	
	public void setDisplayText(String text){
		// Repainting right after the change makes the preview show the new text or font at once.
		this.content.setText(text);
		this.content.repaint();
		
	}
	
	public void setPreviewFont(Font font){
		this.content.setFont(font);
		this.content.repaint();
	}
	
}
