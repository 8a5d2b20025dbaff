/*
 * Draws a small overview of the access path diagram shown in a linked single-graph panel, and lets
 * the user pan and zoom that panel from the overview. caculateOverViewGraphFromDiagram is the
 * central step: it stores the diagram and panel, works out an overview scale, paints the diagram
 * into an AWT image, converts that to an SWT image and passes it to the OverViewDiagramFigure with
 * a trace rectangle and offsets. The viewport-position methods, the reverse actions and the canvas
 * resize and move listeners all end by calling it again. Until it has received a non-null diagram
 * and panel, the toolbar stays disabled and the navigation and toolbar actions return early.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.api.NodeIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Nodes;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.OverViewDiagramFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGUtil;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Owns the overview FigureCanvas and its toolbar, and keeps the last diagram, linked panel and
 * overview scale so that later viewport moves and toolbar actions can be mapped onto the
 * single-graph panel.
 */
public class AccessPathOverViewGraphPanel 
{
	/**
	 * Red, green and blue masks of a 32-bit direct palette, used to wrap the raw bytes of the AWT
	 * raster as SWT image data.
	 */
	private static final PaletteData PALETTE_DATA = new PaletteData(0xFF, 0xFF00, 0xFF0000);
	APGProperties properties;
	protected FigureCanvas figureCanvas;		

	OverViewDiagramFigure contents;
	
	DiagramImpl diagram;
	
	SingleAccessPlanGraphPanel singleGraphPanel;
	
	/**
	 * Unscaled diagram bounds cached by the last recompute.
	 */
	Rectangle diagramBoundingRectangle;
	
	/**
	 * Horizontal offset passed to the figure for placing the overview image within the overview
	 * canvas; cy below is the vertical counterpart.
	 */
	private int cx;
	
	private int cy;
	
	/**
	 * Ratio of overview pixels to the panel's zoomed pixels; the viewport-position methods divide
	 * by it to turn overview coordinates back into panel scroll positions.
	 */
	double scale = 1.0;
	
	/**
	 * Pixels the overview viewport moves per arrow-key press.
	 */
	private static final int STEP_SPACE=10;  
		
	/**
	 * Holds the Graphics2D transform from before scaling, so it can be put back after the nodes
	 * are drawn.
	 */
	private AffineTransform oldTransform;
	
	private AffineTransform scaleTransform;

	ToolItem zoominItem;
	
	ToolItem zoomoutItem;
	
	ToolItem scaleToFitItem;
	
	ToolItem reverseUpAndDownItem;
	
	ToolItem reverseLeftAndRightItem;
	
	private ToolBar bar = null; 

	/**
	 * The figure is created before createContentBase because that method installs it as the canvas
	 * contents and gives it an XYLayout; with a null parent no widgets are made.
	 */
	public AccessPathOverViewGraphPanel(Composite parent, AccessPlanGraphPanel apgPanel,APGProperties properties)
	{
		this.properties = properties;
		
		scaleTransform = new AffineTransform();
		
		contents = new OverViewDiagramFigure(properties,this);
		
		createContentBase(parent);
	}
	
	void disposeOverViewGraph()
	{
		if(contents!=null)
			contents.disposeOverViewImage();
	}

	/**
	 * Margin kept on each side of the overview, so it is subtracted twice from both the width and
	 * the height.
	 */
	private static int MARGIN_WIDTH = 20;
	
	/**
	 * Multiplies the unscaled diagram bounds by the panel's zoom and compares them with the
	 * panel's viewport; true if either dimension overflows, e.g. a width of 800 at zoom 1.5 gives
	 * 1200, which exceeds a 1000-pixel viewport.
	 */
	private boolean isDiagramLargeThanSingleCanvas(DiagramImpl diagram,SingleAccessPlanGraphPanel singleGraphPanel)
	{
		 double diagram_w=diagram.getBoundingRectangle().width*singleGraphPanel.getScale();
		     
		 double diagram_h=diagram.getBoundingRectangle().height*singleGraphPanel.getScale();
		    
		 if(diagram_w>singleGraphPanel.getViewportRectangle().width||
				 diagram_h>singleGraphPanel.getViewportRectangle().height)
			  return true;
		  
			 return false;
	}
	
	/**
	 * When the diagram overflows the panel, fits the zoomed diagram into the overview minus
	 * margins; otherwise fits the panel's whole client area. Example: overview 240x180, diagram
	 * 1000x600 at zoom 1.0 in a 600x400 panel overflows, so scale = min(200/1000, 140/600) = 0.2.
	 */
	private double caculateScaleForOverView(DiagramImpl diagram,SingleAccessPlanGraphPanel singleGraphPanel)
	{
		 double scale = 1.0;
		 org.eclipse.draw2d.geometry.Rectangle  canvasViewPortRect = 
					 getFigureCanvas().getViewport().getClientArea();
		 Rectangle viewPortRect = new Rectangle(canvasViewPortRect.x,canvasViewPortRect.y,
				 canvasViewPortRect.width,canvasViewPortRect.height);
		 if(isDiagramLargeThanSingleCanvas(diagram,singleGraphPanel)==true)
		 {
			 scale = Math.min(1.0*(viewPortRect.width-2*MARGIN_WIDTH)/
					 (diagram.getBoundingRectangle().width*singleGraphPanel.getScale()), 1.0*(viewPortRect.height-2*MARGIN_WIDTH)/
			(diagram.getBoundingRectangle().height*singleGraphPanel.getScale()));
		 }
		 else
		 {
			 scale = Math.min(1.0*(viewPortRect.width-2*MARGIN_WIDTH)/
			 singleGraphPanel.getFigureCanvas().getViewport().getClientArea().width, 
			 1.0*(viewPortRect.height-2*MARGIN_WIDTH)/
			 singleGraphPanel.getFigureCanvas().getViewport().getClientArea().height);
		 }
		
		 return scale;
	}
	
	
	 /**
	  * Divides the panel zoom by adjust_scale, so 2.0 takes a zoom of 1.0 down to 0.5, and then
	  * scrolls the panel; with no panel both steps do nothing.
	  */
	 public void changeSingleGraphViewScaleAndPosition(double adjust_scale,int adjust_x,int adjust_y)
	 {
		 if(singleGraphPanel!=null)
		    singleGraphPanel.setScale(singleGraphPanel.getScale()/adjust_scale);
		
		 changeSingleGraphViewportPosition(adjust_x,adjust_y);
	 }
	
	 /**
	  * Overview coordinates are divided by the overview scale to get panel scroll positions, e.g.
	  * x = 50 at scale 0.2 scrolls to 250. The recompute afterwards moves the trace rectangle to
	  * the new visible area.
	  */
	 public void changeSingleGraphViewportPosition(int x,int y)
	 {	 
		 if(singleGraphPanel ==null)
			 return;
		 
		 singleGraphPanel.getFigureCanvas().getViewport().setVerticalLocation((int)(y/scale));
		 
		 singleGraphPanel.getFigureCanvas().getViewport().setHorizontalLocation((int)(x/scale));
		
		 caculateOverViewGraphFromDiagram(diagram,singleGraphPanel);
	 }
	 
	 
	 /**
	  * Single-axis version of changeSingleGraphViewportPosition for horizontal movement only.
	  */
	 public void changeSingleGraphViewportPosition_x(int x)
	 {	 
		 if(singleGraphPanel ==null)
			 return;
		 
		 singleGraphPanel.getFigureCanvas().getViewport().setHorizontalLocation((int)(x/scale));
		 
		 caculateOverViewGraphFromDiagram(diagram,singleGraphPanel);
	 }
	 
	 /**
	  * Single-axis version for vertical movement only.
	  */
	 public void changeSingleGraphViewportPosition_y(int y)
	 {	 
		 if(singleGraphPanel ==null)
			 return;
		 
		 singleGraphPanel.getFigureCanvas().getViewport().setVerticalLocation((int)(y/scale));
		 
		 caculateOverViewGraphFromDiagram(diagram,singleGraphPanel);
	 }
	 
	/**
	 * Returns without changing stored state if either argument is null, so an earlier diagram and
	 * panel stay in use.
	 */
	public void caculateOverViewGraphFromDiagram(DiagramImpl diagram,SingleAccessPlanGraphPanel singleGraphPanel)
	{ 
		if(diagram==null||singleGraphPanel==null)
			return;
			
		this.diagram = diagram;
		
		this.singleGraphPanel = singleGraphPanel;

		org.eclipse.draw2d.geometry.Rectangle  canvasViewPortRect = 
					 getFigureCanvas().getViewport().getClientArea();
		
		Rectangle viewPortRect = new Rectangle(canvasViewPortRect.x,canvasViewPortRect.y,
				 canvasViewPortRect.width,canvasViewPortRect.height);
		
		// The panel's visible client area in its own canvas pixels.
		Rectangle singleGraphBounds = APGUtil.toJava2DRectangle(singleGraphPanel.getFigureCanvas().getViewport().getClientArea());

		diagramBoundingRectangle = diagram.getBoundingRectangle();
		
		// Must come after the fields are stored, since scale is read by the image and trace
		// calculations below.
		scale =caculateScaleForOverView(diagram,singleGraphPanel);
		
		 // Diagram bounds in the panel's canvas pixels: zoomed, then shifted by the content's cx
		 // and cy offsets.
		 Rectangle  diagramBounds = 
		 new Rectangle((int)(diagramBoundingRectangle.x*this.singleGraphPanel.getScale())+this.singleGraphPanel.getContent().getCx(),
						(int)(diagramBoundingRectangle.y*this.singleGraphPanel.getScale())+this.singleGraphPanel.getContent().getCy(),
						(int)(diagramBoundingRectangle.width*this.singleGraphPanel.getScale()),
						(int)(diagramBoundingRectangle.height*this.singleGraphPanel.getScale()));
						
		Rectangle singleCanvasBounds = new Rectangle(singleGraphBounds.x,singleGraphBounds.y,
						singleGraphBounds.width,singleGraphBounds.height);
		
		// The part of the diagram that is currently visible in the panel.
		Rectangle intersection = diagramBounds.intersection(singleCanvasBounds);
		
		// Maps the visible part back into unscaled diagram coordinates by removing the content
		// offset and dividing by the zoom, e.g. x 300 with cx 100 and zoom 2.0 becomes 100.
		Rectangle intersectionUnscaled = new Rectangle((int)((intersection.x-this.singleGraphPanel.getContent().getCx())/this.singleGraphPanel.getScale())
				,(int)((intersection.y-this.singleGraphPanel.getContent().getCy())/this.singleGraphPanel.getScale()),
				(int)(intersection.width/this.singleGraphPanel.getScale()),(int)(intersection.height/this.singleGraphPanel.getScale()));

		Rectangle traceRectangle = null;
		
		Image img = null;
		
		// Diagram fits in the panel: the trace rectangle is the whole panel client area scaled
		// down and centred, e.g. panel width 600 at scale 0.3 gives 180, placed at x = (240 - 180)
		// / 2 = 30 in a 240-wide overview.
		if(isDiagramLargeThanSingleCanvas(diagram,singleGraphPanel)==false)
		{			
			// Image scale combines the overview scale with the panel zoom, because the image is
			// drawn in unscaled diagram units.
			img = getOverViewSWTImage(scale*this.singleGraphPanel.getScale(),intersectionUnscaled,false);
		
			traceRectangle =
					new Rectangle(0,0,(int)(singleGraphBounds.width*scale),
							  (int)(singleGraphBounds.height*scale));
			
		    // The diagram offset adds the panel's content offset, scaled, to the centring gap, so
		    // the image sits where the diagram sits inside the panel's area.
		    cx= (int)((viewPortRect.width-singleGraphBounds.width*scale)/2 + this.singleGraphPanel.getContent().getCx()*scale);
		   
		    cy =(int)((viewPortRect.height-singleGraphBounds.height*scale)/2 +this.singleGraphPanel.getContent().getCy()*scale);
		    
		    traceRectangle.x =(int)((viewPortRect.width-singleGraphBounds.width*scale)/2);
		    
		    traceRectangle.y =(int)((viewPortRect.height-singleGraphBounds.height*scale)/2);
		    
		     contents.updateOverViewGraph(img,cx,cy,traceRectangle,false); 
		}
		else
		{
			// Diagram overflows the panel: passing true makes the image fill and outline only the
			// visible region.
			img = getOverViewSWTImage(scale*this.singleGraphPanel.getScale(),intersectionUnscaled,true);
			
			 // Trace rectangle is the visible region scaled by the same combined factor as the
			 // image, so it lines up with the painted outline.
			 traceRectangle =
					 new Rectangle((int)(intersectionUnscaled.x*scale*this.singleGraphPanel.getScale()),(int)(intersectionUnscaled.y*scale*this.singleGraphPanel.getScale()),
							  (int)(intersectionUnscaled.width*scale*this.singleGraphPanel.getScale()),(int)(intersectionUnscaled.height*scale*this.singleGraphPanel.getScale()));

			 // Centres the scaled diagram in the overview; the trace rectangle gets the same shift
			 // below.
			 cx= (int)((viewPortRect.width-diagramBoundingRectangle.width*scale*this.singleGraphPanel.getScale())/2) ;
			   
			 cy =(int)((viewPortRect.height-diagramBoundingRectangle.height*scale*this.singleGraphPanel.getScale())/2);
			
			 traceRectangle.x+=cx;
			 
			 traceRectangle.y+=cy;
			 
			 contents.updateOverViewGraph(img,cx,cy,traceRectangle,true);
			
		}
		
		// Runs after every recompute so the buttons follow the current model.
		checkToolbarStatus();
	}
	
	
	/**
	 * Creates a new SWT Image on each call, and it holds native resources until disposed. Size is
	 * the bounds plus 5 pixels, scaled and at least 1x1, e.g. width 395 at scale 0.2 gives 80.
	 */
	private Image getOverViewSWTImage(double scale,Rectangle intersection,boolean isDiagramLargeThanPanel)
	{
		Rectangle r = diagram.getBoundingRectangle();
		
		int width = Math.max(1, (int)((r.width+5)*scale));
		
	    int height = Math.max(1, (int)((r.height+5)*scale));

	    BufferedImage awtImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);

	    Graphics2D g2 = (Graphics2D)awtImage.getGraphics();
	    
	    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    
	    oldTransform = g2.getTransform();
		
	    // The scale is applied as a transform, so all fills and the node drawing below use
	    // unscaled diagram coordinates.
	    scaleTransform.setToScale(scale, scale);
		
	    g2.transform(scaleTransform);
	    
	    g2.setColor(new java.awt.Color(ColorManager.GRAY_COLOR.getRed(),ColorManager.GRAY_COLOR.getGreen(),ColorManager.GRAY_COLOR.getBlue()));		
		
		// Gray fills the whole padded area; the node background then covers either just the
		// visible region or everything.
		g2.fillRect(0,0,r.width+5, r.height+5);
		
		g2.setColor(properties.getNodeProperty().getBackgroundColor());
		
	    if(isDiagramLargeThanPanel==true)
	    {
		  g2.fillRect(intersection.x,intersection.y, intersection.width, intersection.height);
		  g2.setColor(Color.BLUE);
		  g2.drawRect(intersection.x,intersection.y, intersection.width, intersection.height);
	    }
	    else
		  g2.fillRect(0,0,r.width+5, r.height+5);
	    
	    // Nodes are drawn last so that they sit on top of the backgrounds.
	    diagram.drawOverViewNode(g2);
	    
		 g2.setTransform(oldTransform);
	    
	    if(awtImage == null)
         {
            return null;
         }
	    
	    width = awtImage.getWidth();
        height = awtImage.getHeight();

        ImageData swtImageData = new ImageData(width, height, 32, PALETTE_DATA);

        // Takes the raw bytes of the 4-byte-per-pixel raster as the SWT pixel data, matching the
        // 32-bit depth given above.
        swtImageData.data = ((DataBufferByte)awtImage.getData().getDataBuffer()).getData();

        Image swtImage = new Image(Display.getDefault(), swtImageData);
	    
        awtImage.flush();
        awtImage = null;
        return swtImage;
	}

	
	/**
	 * Lays the toolbar over the canvas in one column with no margins or spacing, adds the five
	 * toolbar buttons and installs the figure and the input listeners.
	 */
	private void createContentBase(Composite parent)
	{
		if(parent==null)
			return ;
		
		GridLayout layout = new GridLayout();
		
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;
		layout.marginHeight = 0;
		layout.marginWidth = 0;

		parent.setLayout(layout);
		
		bar = new ToolBar(parent,SWT.FLAT | SWT.HORIZONTAL); 
		
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = false;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.CENTER;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		bar.setLayoutData(gd);
		
		// The toolbar buttons show only images, so this listener gives screen readers their
		// tooltips as names.
		bar.getAccessible().addAccessibleListener(getAccessibleListener());
		 
        FigureCanvas canvas = new FigureCanvas(parent);
        
        gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = false;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.CENTER;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		bar.setLayoutData(gd);
		
		canvas.setLayoutData(gd);
		
		// Each button's listener calls the matching do method; default selection is ignored.
		zoominItem = new ToolItem(bar,SWT.PUSH);
        zoominItem.setImage(ImageManager.createImage("zoom_in.gif"));
        zoominItem.setDisabledImage(ImageManager.createImage("zoom_in_disabled.gif"));
        zoominItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_ZOOMIN_TIP"));
        zoominItem.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e)
			{
				doZoomIn();
			}
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}});      
      
        zoomoutItem = new ToolItem(bar,SWT.PUSH);
        zoomoutItem.setImage(ImageManager.createImage("zoom_out.gif"));
        zoomoutItem.setDisabledImage(ImageManager.createImage("zoom_out_disabled.gif"));
        zoomoutItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_ZOOMOUT_TIP"));
        zoomoutItem.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e)
			{
				doZoomOut();
			}
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}});      
      
        scaleToFitItem = new ToolItem(bar,SWT.PUSH);
        scaleToFitItem.setImage(ImageManager.createImage("scale_to_fit.gif"));
        scaleToFitItem.setDisabledImage(ImageManager.createImage("scale_to_fit_disabled.gif"));
        scaleToFitItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_SCALE_TO_TIP"));
        scaleToFitItem.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e)
			{
				doScaleToFitAction();
			}
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}});      
      
         reverseUpAndDownItem = new ToolItem(bar,SWT.PUSH);
        reverseUpAndDownItem.setImage(ImageManager.createImage("reverse_diagram1.gif"));
        reverseUpAndDownItem.setDisabledImage(ImageManager.createImage("reverse_diagram1_disabled.gif"));
        reverseUpAndDownItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_REVERSE_UP_DOWN_TIP"));
        reverseUpAndDownItem.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e)
			{
				doReverseDiagramUpAndDown();
			}
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}});          

        reverseLeftAndRightItem = new ToolItem(bar,SWT.PUSH);
        reverseLeftAndRightItem.setImage(ImageManager.createImage("reverse_diagram.gif"));
        reverseLeftAndRightItem.setDisabledImage(ImageManager.createImage("reverse_diagram_disabled.gif"));
        reverseLeftAndRightItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_REVERSE_LEFT_RIGHT_TIP"));
        reverseLeftAndRightItem.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e)
			{
				doReverseDiagramLeftAndRight();
			}
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}});

        
		setFigureCanvas(canvas);

		XYLayout xyLayout = new XYLayout();
		
		contents.setLayoutManager(xyLayout);

		getFigureCanvas().setContents(contents);

		// With tracking off, the viewport does not stretch the figure to its own size, so the
		// figure keeps the size it sets itself.
		getFigureCanvas().getViewport().setContentsTracksHeight(false);

		getFigureCanvas().getViewport().setContentsTracksWidth(false);
		
		getFigureCanvas().setBackground(ColorConstants.white);
		
		// FILL_BOTH lets the canvas take the space left under the toolbar.
		getFigureCanvas().setLayoutData(new GridData(GridData.FILL_BOTH));
		
		getFigureCanvas().setBackground(ColorManager.GRAY_COLOR);
		
		// The overview scale depends on the canvas size, so any move or resize recomputes the
		// image.
		getFigureCanvas().addControlListener(new ControlListener(){
			public void controlMoved(ControlEvent e)
            {
                adjustDiagramPosition();
            }

            public void controlResized(ControlEvent e)
            {
                adjustDiagramPosition();
            }});
        
        // Arrow keys move the overview's viewport through the figure by STEP_SPACE pixels; other
        // keys are ignored.
        figureCanvas.addKeyListener(
        	new KeyListener()
            {
                public void keyPressed(KeyEvent e)
                {
                    if (e.keyCode == SWT.ARROW_UP){
                        contents.moveViewport_up(STEP_SPACE);

                    }
                    else if (e.keyCode == SWT.ARROW_DOWN){
                        contents.moveViewport_down(STEP_SPACE);
                    }
                    else if (e.keyCode == SWT.ARROW_LEFT){
                        contents.moveViewport_left(STEP_SPACE);
                    }
                    else if (e.keyCode == SWT.ARROW_RIGHT){
                        contents.moveViewport_right(STEP_SPACE);
                    }

                }

                public void keyReleased(KeyEvent e)
                {
                }
            } 
        ); 
		
		// Focus lets the canvas receive the arrow keys straight away.
		getFigureCanvas().setFocus();
		
		// No panel is linked yet here, so every button starts disabled.
		checkToolbarStatus();
    }
	
	private AccessibleListener getAccessibleListener() 
    {
        return new AccessibleAdapter() 
        {
            public void getName(AccessibleEvent e) 
            {
                // Only child tool items are named; the toolbar itself keeps its default name.
                if (e.childID != ACC.CHILDID_SELF)
                {
                    ToolItem item = bar.getItem(e.childID);
                    if (item != null) 
                    {
                        String toolTip = item.getToolTipText();
                        if (toolTip != null)
                            e.result = toolTip;
                    }
                }
            }

        };
    }
	
	private void adjustDiagramPosition()
	{
		caculateOverViewGraphFromDiagram(diagram,singleGraphPanel);
	}
	
	private void setFigureCanvas(FigureCanvas canvas)
    {
        this.figureCanvas = canvas;
    }

    protected FigureCanvas getFigureCanvas()
    {
        return figureCanvas;
    }
    
    public SingleAccessPlanGraphPanel getSingleGraphPanel()
    {
    	return this.singleGraphPanel;
    }
    
    public double getScale()
    {
      return this.scale;	
    }
    
    /**
     * Enables every button while a panel is linked, then disables left-right reverse unless some
     * node in the panel's model has VChildNodes; the early return leaves it enabled once one is
     * found.
     */
    private void checkToolbarStatus()
    {
    	if(singleGraphPanel!=null)
    	{
    		zoominItem.setEnabled(true);
    		zoomoutItem.setEnabled(true);
    		scaleToFitItem.setEnabled(true);
    		reverseLeftAndRightItem.setEnabled(true);
    		reverseUpAndDownItem.setEnabled(true);
    		//single one can't reverse
    		DiagramImpl diagram = singleGraphPanel.getContent().getDiagramNodesLayer().getModel();
    		Nodes nodes = diagram.getAllNodes();
    		NodeIterator nodeIterator = nodes.iterator();
    		while (nodeIterator.hasNext()) {
    			Node node = nodeIterator.next();
    			if (node.getVChildNodes() != null && node.getVChildNodes().length>0) {
    				reverseLeftAndRightItem.setEnabled(true);
    				return;
    			}
    		}
    		reverseLeftAndRightItem.setEnabled(false);	
    	
    	}
    	else
    	{
    		zoominItem.setEnabled(false);
    		zoomoutItem.setEnabled(false);
    		scaleToFitItem.setEnabled(false);
    		reverseLeftAndRightItem.setEnabled(false);
    		reverseUpAndDownItem.setEnabled(false);
    	}
    		
    }
    
	/**
	 * Steps the panel zoom by 0.05; since the check comes before the add, a zoom of exactly 3.0
	 * still rises to 3.05, and the method stops only above 3.0.
	 */
	private void  doZoomIn()
    {
		if(singleGraphPanel == null)
			return ;
		
    	double scale = singleGraphPanel.getScale();
    	
    	if(scale>3.0)
    		return ;
    	
    	scale += 0.05;
    	
    	singleGraphPanel.setScale(scale);
    	
    }
    
    /**
     * Mirrors zoom-in: a zoom of 0.1 still drops to about 0.05, after which further steps are
     * refused.
     */
    private void doZoomOut()
    {
    	if(singleGraphPanel == null)
			return ;
    	
    	double scale = singleGraphPanel.getScale();
    	
    	if(scale<0.1)
    		return ;
    	
    	scale -= 0.05;
    	
    	singleGraphPanel.setScale(scale);
    }
    
    /**
     * Sets the panel zoom to whatever fit-to-screen value the panel reports.
     */
    private void doScaleToFitAction()
    {
    	if(singleGraphPanel == null)
			return ;
    	
    	double scale = singleGraphPanel.getScaleToFitScaleOnScreenSize();
    	
    	singleGraphPanel.setScale(scale);
    	
    }
    
    
    /**
     * Recomputes from the panel content's current diagram, so the overview shows the reversed
     * layout.
     */
    private void doReverseDiagramUpAndDown()
    {
    	if(singleGraphPanel == null)
			return ;
    	
    	singleGraphPanel.reverseDiagramUpAndDown();
    	
    	
    	caculateOverViewGraphFromDiagram(singleGraphPanel.getContent().getDiagramImpl(),singleGraphPanel);
    }
    
    /**
     * Same order as the up-down reverse: reverse the panel first, then rebuild the overview from
     * its updated diagram.
     */
    private void doReverseDiagramLeftAndRight()
    {
    	if(singleGraphPanel == null)
			return ;
    	
    	singleGraphPanel.reverseDiagramLeftAndRight();

    	caculateOverViewGraphFromDiagram(singleGraphPanel.getContent().getDiagramImpl(),singleGraphPanel);
		
    }
    
    
    
}
