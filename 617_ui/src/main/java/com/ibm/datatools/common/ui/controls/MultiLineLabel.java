/*
 * A wrapping label whose height follows its wrapped text. The outer composite has a zero-margin
 * grid layout holding one inner composite. The inner composite holds an SWT.WRAP Label that a
 * custom layout sizes to the composite's current width. On each resize of the outer composite, the
 * inner one sets its width hint to the client width, recomputes the preferred height, resizes the
 * outer composite if the height differs, and lays out the grandparent again.
 */
package com.ibm.datatools.common.ui.controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class MultiLineLabel extends Composite{
	
	MyMultiLineLabel mylabel;
	
	public MultiLineLabel (Composite parent, int style){
		super(parent,style);
		GridLayout gl1 = new GridLayout();
		gl1.marginHeight=0;
		gl1.marginWidth=0;
		this.setLayout(gl1);
		
		mylabel = new MyMultiLineLabel(this,SWT.NONE);
		// The inner class overrides setLayoutData to keep this GridData, whose widthHint doresize
		// rewrites.
		mylabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL 
	                  | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL) );
	}
	
	public void setLabelBackground(Color color)
	{
		mylabel.setLabelBackground(color);
	}
	
	public void setLabelForeground(Color color)
	{
		mylabel.setLabelForeground(color);
	}

	/**
	 * Runs the same recompute as a resize event, for example after setText changes the wrapped
	 * height.
	 */
	public void resize()
	{
		mylabel.doresize();
	}
	
	public void setText(String s){
		mylabel.setText(s);
	}

	public String getText(){
		return mylabel.getText();
	}

	public void setImage(Image image){
		mylabel.setImage(image);
	}

	public Image getImage(){
		return mylabel.getImage();
	}

	public boolean setFocus(){
		return mylabel.setFocus();
	}

	public int getAlignment(){
		return mylabel.getAlignment();
	}

	public class MyMultiLineLabel extends Composite{

		private Composite parent;
		private GridData gridData;
		private GridLayout gridLayout;
		private Label lbl;
	
		
		public void setLabelBackground(Color color)
		{
			lbl.setBackground(color);	
		}
		
		public void setLabelForeground(Color color)
		{
			lbl.setForeground(color);	
		}
		
		public MyMultiLineLabel(Composite parent, int style) {
		super(parent,style);
		this.parent=parent;
		this.setLayout(new MultiLineLabelLayout());
	
		// MultiLineLabelLayout always reads children[0], so this label must stay the first child.
		lbl = new Label(this,SWT.WRAP);
		// The listener sits on the outer composite, so it fires when that composite is resized,
		// not when this one is.
		parent.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
				doresize();
			}
		});
	}

	public void setText(String s){
		lbl.setText(s);
	}

	public String getText(){
		return lbl.getText();
	}

	public void setImage(Image image){
		lbl.setImage(image);
	}

	public Image getImage(){
		return (lbl.getImage());
	}

	public boolean setFocus(){
		return (lbl.setFocus());
	}

	public int getAlignment(){
		return (lbl.getAlignment());
	}

	public void setLayoutData(Object ldata){
		if (ldata instanceof GridData) gridData=(GridData)ldata;
		super.setLayoutData(ldata);
	}

	private void doresize(){
		Layout layout = parent.getLayout();
		if (layout instanceof GridLayout) gridLayout = (GridLayout)layout;

		// Without a GridLayout on the outer composite or GridData on this one, nothing is
		// recomputed.
		if (gridLayout!=null && gridData!=null){
			Rectangle rect =parent.getClientArea();
			// Pinning the width hint to the client width makes computeSize wrap at that width.
			// Example: with a client area 200 wide and 40 high, and text needing 45 pixels at that
			// width, the outer height becomes 45.
			gridData.widthHint=rect.width;
		    Point size = parent.computeSize(-1,-1);
				if (size.y !=rect.height){
					parent.setSize(parent.getSize().x, size.y);
				}
				// Laying out the grandparent lets siblings move to fit the new height.
				parent.getParent().layout(true);
			}
		}

		private class MultiLineLabelLayout extends Layout {

			/**
			 * Cached label extent, reused until a flush is requested.
			 */
			private Point lExtent;

			protected Point computeSize(Composite  c1, int wHint, int hHint,boolean flushCache){
				Control c[] = c1.getChildren();
				if (flushCache || lExtent==null){
					// The hints are ignored: the label is measured at the composite's present
					// width with unbounded height, so it wraps to that width.
					lExtent = c[0].computeSize(c1.getSize().x,-1,false);
				}
				return lExtent;
			}

			protected void layout(Composite  c1, boolean flushCache){
				Control c[] = c1.getChildren();
				if (flushCache || lExtent == null){
					lExtent = c[0].computeSize(c1.getSize().x,-1,false);
				}
				c[0].setBounds(0,0,lExtent.x,lExtent.y);
			}
		}
	
	}
	
	


	/**
	 * Demo: a 200x50 shell showing long text that has to wrap.
	 */
	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());
		shell.setSize(200,50);

		MultiLineLabel mlbl = new MultiLineLabel(shell, SWT.WRAP);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.FILL;
		gd1.verticalAlignment = GridData.BEGINNING;
		mlbl.setLayoutData(gd1);
		mlbl.setText("a a a a a very ver y very very very very very very very very loooooooooooooong text");

		shell.open();
		while (!shell.isDisposed()){
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}

}
