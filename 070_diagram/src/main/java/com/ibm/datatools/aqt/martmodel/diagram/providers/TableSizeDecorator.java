package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.IDatabaseCacheListener;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;
import com.ibm.datatools.aqt.utilities.TableAndStatisticsProvider;

import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator.Decoration;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Decorator for Table nodes of a mart diagram. It shows the estimated size 
 * of the table as a badge in the upper right corner of the node, with more 
 * size information in the tooltip, and notifies the mart when the size changes.</p>
 */
public class TableSizeDecorator implements IDecorator, IDatabaseCacheListener
{
	
	/** Decorator target for table size decorators. */
	private IDecoratorTarget decoratorTarget;
	
	/** Table size decorator. */
	private IDecoration decoration;
	
	/** Image descriptor for table size decorators. */
	private ImageDescriptor TABLE_SIZE_IMAGE; 
	
	/** Current decorator image. */
	private Image currentDecoratorImage;
	
	/** Diagram table. */
	private Table table;
	
	/** Diagram mart. */
	private Mart mart;
	
	/** Diagram editor. */
	private MartDiagramEditor mde;
	
	/** Timer for table size refresh. */
	private final Timer timer = new Timer();
	
	/** Table size refresher. */
	private TimerTask tableSizeRefresher = new TableSizeRefresher();
	
	/** Decorated node. */
	private Node decoratedNode;
	
	/** Whether or not the decorator is active. */
	private boolean isActive = false;
	
	/** Listener for command events. */
	private ResourceSetListener cmdListener = new ResourceSetListener()
	{
		/**
		 * Returns <code>null</code> (no filter).
		 */
		public NotificationFilter getFilter()
		{
			return null;
		}
		
		/**
		 * Returns <code>false</code>.
		 */
		public boolean isAggregatePrecommitListener()
		{
			return false;
		}
		
		/**
		 * Returns <code>false</code>.
		 */
		public boolean isPostcommitOnly()
		{
			return false;
		}
		
		/**
		 * Returns <code>false</code>.
		 */
		public boolean isPrecommitOnly()
		{
			return false;
		}
		
		/**
		 * Cancels any pending table size refresh and schedules a new one 
		 * to run after 200 milliseconds.
		 */
		public void resourceSetChanged(ResourceSetChangeEvent event)
		{
			// The lock order is timer, then tableSizeRefresher; any other code that takes both
			// locks must use the same order to avoid deadlock.
			synchronized (timer)
			{
				synchronized (tableSizeRefresher)
				{
					// Canceling and rescheduling debounces refreshes: a burst of commits yields
					// one refresh, 200 ms after the last commit.
					tableSizeRefresher.cancel();
					tableSizeRefresher = new TableSizeRefresher();
					// If deactivate has already canceled the timer, schedule throws
					// IllegalStateException.
					timer.schedule(tableSizeRefresher, TableSizeRefresher.DELAY);
				}
			}
		}
		
		/**
		 * Returns <code>null</code>.
		 */
		public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException
		{
			return null;
		}
	};
	
	/** Text of the last drawn decoration. */
	private String lastDecoratorText = ""; //$NON-NLS-1$
	/** Text of the last installed tooltip. */
	private String lastTooltipText = ""; //$NON-NLS-1$ 
	
	/**
	 * Constructor for TableSizeDecorator. Loads the table size badge image 
	 * from the plugin bundle.
	 * 
	 * @param decoratorTarget	   decorator target for table size decorators
	 */
	public TableSizeDecorator(IDecoratorTarget decoratorTarget)
	{
		this.decoratorTarget = decoratorTarget;
		// The badge image is loaded from icons/TableSize.bmp in the plugin bundle; the descriptor
		// is reused, and each redraw creates a new Image from it.
		IPath imageURL = new Path("icons").append("TableSize.bmp") ; //$NON-NLS-1$ //$NON-NLS-2$
	    URL table = FileLocator.find(MartDiagramEditorPlugin.getInstance().getBundle(), imageURL, null);
        TABLE_SIZE_IMAGE = ImageDescriptor.createFromURL(table);
	}
	
	/**
	 * Returns this decorator's decorator target.
	 */
	protected IDecoratorTarget getDecoratorTarget()
	{
		return decoratorTarget;
	}
	
	/**
	 * Returns this decorator's decoration.
	 */
	public IDecoration getDecoration()
	{
		return decoration;
	}
	
	/**
	 * Sets this decorator's decoration.
	 */
	public void setDecoration(IDecoration decoration)
	{
		this.decoration = decoration;
	}
	
	/**
	 * Removes this decoration if it exists, via the decorator target, and 
	 * disposes the current decorator image.
	 */
	protected void removeDecoration()
	{
        if (decoration != null && decoratorTarget != null)
        {
            decoratorTarget.removeDecoration(decoration);
            decoration = null;
        }
        // The image is disposed on every removal because each redraw creates a new SWT Image,
        // which would otherwise leak.
        disposeCurrentDecoratorImageIfNotNull();
	}
	
	/**
	 * Disposes the current decorator image, if any.
	 */
	private void disposeCurrentDecoratorImageIfNotNull()
	{
        if (currentDecoratorImage != null)
        {
    		currentDecoratorImage.dispose();
    		currentDecoratorImage = null;
        }
	}
	
	/**
	 * Returns the node of the given decorator target if it is a direct child 
	 * of a diagram and its element is a Table, otherwise <code>null</code>.
	 * 
	 * @param decoratorTarget		decorator target for table size decorators
	 * 
	 * @return table as a node
	 */
	public static Node getDecoratorTargetNode(IDecoratorTarget decoratorTarget)
	{
		View decoratedNode = (View) decoratorTarget.getAdapter(View.class);
		if (decoratedNode != null && decoratedNode.eContainer() instanceof Diagram)
		{
			if (decoratedNode.getElement() instanceof Table)
			{
                return (Node) decoratedNode;
			}
		}
		return null;
	}
	
	/**
	 * <p>Activates this decorator. It looks up the decorated table, its mart and 
	 * the mart diagram editor, and registers a listener on the editing domain 
	 * so the size is recalculated after model changes.</p>
	 */
	public void activate()
	{
		decoratedNode = getDecoratorTargetNode(getDecoratorTarget());
		if (decoratedNode == null)
		{
			return;
		}
		// Table and mart are cached once; a table moved to another container afterwards is not
		// picked up.
		table = (Table) decoratedNode.getElement();
		if (table == null)
		{
			return;
		}
		if (table.eContainer() instanceof Mart)
		{
			mart = (Mart) table.eContainer();
		}
		if (mart == null)
		{
			return;
		}
		// get reference to the MDE
		EditDomain ed = ((IGraphicalEditPart) getDecoratorTarget().getAdapter(IGraphicalEditPart.class)).getViewer().getEditDomain();
		if (ed instanceof DiagramEditDomain)
		{
			DiagramEditDomain ded = (DiagramEditDomain) ed;
			if (ded.getEditorPart() instanceof MartDiagramEditor)
			{
				mde = (MartDiagramEditor) ded.getEditorPart();
			}
		}
		// mde stays null if the edit domain does not belong to a MartDiagramEditor, in which case
		// this line throws NullPointerException.
		mde.getEditingDomain().addResourceSetListener(cmdListener);
		// isActive is set last, so refresh does nothing for a decorator that returned early above.
		isActive = true;
	}
	
	/**
	 * Deactivates this decorator. It removes the decoration, stops the refresh 
	 * timer and unregisters its listeners from the editing domain and the 
	 * database cache.
	 */
	public void deactivate()
	{
		// isActive is cleared first so that a refresh already queued on the UI thread returns
		// without redrawing.
		isActive = false;
		removeDecoration();
		tableSizeRefresher.cancel();
		// A canceled java.util.Timer cannot be used again, so this decorator cannot be reactivated
		// once it is deactivated.
		timer.cancel();
        if (mde != null)
        {
    		TransactionalEditingDomain teditingDomain = mde.getEditingDomain();
            if (teditingDomain != null)
            {
                teditingDomain.removeResourceSetListener(cmdListener);
            }
    		DatabaseCache databaseCache = mde.getDbCache();
            if (databaseCache != null)
            {
        		databaseCache.removeDatabaseCacheListener(this);
            }
        }
    }
	
	/**
	 * Refreshes this decorator: recalculates the estimated table size and, 
	 * if the texts changed, redraws the decoration and notifies the mart.
	 */
	@Override
	public void refresh()
	{
        // Refreshes before activation, after deactivation or with no editor are ignored; no
        // decoration is drawn and the mart is not notified.
        if (!isActive || decoratedNode == null || table == null || mart == null || mde == null)
		{
			return;
		}
		// The value -1 stays as the row count if an exception is thrown before the count is read.
		double tableRowCount = -1;
		String decorationText;
		String tooltipText;
		try
		{
			if (!mde.isEditorEnabled())
            {
                return;
            }
            DatabaseCache databaseCache = mde.getDbCache();
            if (databaseCache == null)
			{
				// A missing cache, like an uninitialized one below, leads into the catch block,
				// which shows N/A instead of a size.
				throw new RuntimeException();
			}
            // Registration happens on every refresh, so the cache listener must tolerate duplicate
            // adds; removal happens only in deactivate.
            databaseCache.addDatabaseCacheListener(this);
            if (!databaseCache.isInitialized(false, false))
			{
				throw new RuntimeException();
			}
            TableAndStatisticsProvider rowCountProvider = databaseCache.getRowCountProvider(false);
            tableRowCount = rowCountProvider.getRowCount(table.getSchema(), table.getName());
            int numberOfWorkerNodes = mde.getNumberOfWorkerNodes();
            table.setRowCount(tableRowCount);
            // a row count of -1 means no statistics are available
            if (tableRowCount == -1)
			{
				decorationText = Messages.TableSizeDecorator_NA;
				tooltipText = Messages.TableSizeDecorator_SIZE_INFO_NOT_AVAILABLE;
				table.setEstimatedSize(null);
			}
			else
			{
				TableSizeInfo tableSize = TableSizeUtility.getEstimatedTableSize(table, rowCountProvider, numberOfWorkerNodes);
				if (tableSize == null)
				{
					decorationText = Messages.TableSizeDecorator_ERROR;
					tooltipText = Messages.TableSizeDecorator_ERROR_CALCULATE;
					table.setEstimatedSize(null);
				}
				else
				{
					decorationText = tableSize.toReadableSize();
					tooltipText = tableSize.getReadableSizeInfo();
					table.setEstimatedSize(tableSize);
				}
			}
		}
		catch (Exception e)
		{
			decorationText = Messages.TableSizeDecorator_NA;
			tooltipText = Messages.TableSizeDecorator_SIZE_INFO_NOT_AVAILABLE;
			table.setEstimatedSize(null);
		}
		// check if should update decoration
        if (!lastDecoratorText.equals(decorationText) || !lastTooltipText.equals(tooltipText))
		{
			removeDecoration();
			lastDecoratorText = decorationText;
			lastTooltipText = tooltipText;
			drawTextOnDecoratorImage(decorationText);
			installDecoratorWithTooltip(tooltipText);
            // Listeners on the mart are only told about a size change when the decoration text or
            // the tooltip text actually changed.
            mart.fireMartSizeChanged();
		}
	}
	
	/**
	 * Installs a decoration with a tooltip on this decorator. The tooltip will display 
	 * the label's text.
	 * 
	 * @param labelText			text for the tooltip to display
	 */
	private void installDecoratorWithTooltip(String labelText)
	{
        if (!Display.getDefault().getHighContrast())
        {
            try
            {
                Decoration decoration = (Decoration) getDecoratorTarget().addShapeDecoration(currentDecoratorImage, IDecoratorTarget.Direction.NORTH_WEST, 0, false);
                decoration.setLocator(new Locator()
                {
                    public void relocate(IFigure target)
                    {
                        TableEditPart tableEditPart = (TableEditPart) getDecoratorTarget().getAdapter(EditPart.class);
                        Rectangle contentPaneBounds = tableEditPart.getContentPane().getBounds();
                        int width = contentPaneBounds.width;
                        int tableX = contentPaneBounds.x;
                        int tableY = contentPaneBounds.y;
                        // In the default layout the 50x50 badge ends 4 px past the right edge of
                        // the content pane and starts 2 px above it; for example, x=100 and
                        // width=200 give x=254.
                        int iconWidth = 50;
                        int iconHeight = 50;
                        int badgeOffsetX = iconWidth - 4;
                        int decorationPointX = tableX + width - badgeOffsetX;
                        int decorationPointY = tableY - 2;
                        
                        target.setBounds(new Rectangle(decorationPointX, decorationPointY, iconWidth, iconHeight));
                    }
                });
                setDecoration(decoration);
                ((Decoration) this.decoration).setToolTip(new Label(labelText));
            }
            catch (Exception e)
            {
                // A failure while installing the decoration turns the decorator off completely,
                // including its listeners and timer.
                deactivate();
                e.printStackTrace();
            }
        }
        else // high-contrast
        {
            try
            {
                int fontHeight = Display.getDefault().getSystemFont().getFontData()[0].getHeight();
                Decoration decoration = (Decoration) getDecoratorTarget().addShapeDecoration(currentDecoratorImage, IDecoratorTarget.Direction.NORTH_WEST, 0, false);
                decoration.setLocator(new Locator()
                {
                    public void relocate(IFigure target)
                    {
                        TableEditPart tableEditPart = (TableEditPart) getDecoratorTarget().getAdapter(EditPart.class);
                        Rectangle contentPaneBounds = tableEditPart.getContentPane().getBounds();
                        int width = contentPaneBounds.width;
                        int tableX = contentPaneBounds.x;
                        int tableY = contentPaneBounds.y;
                        if (fontHeight != 8) // non-default system font size: scale the badge with the font
                        {
                            // For example, fontHeight 12 gives a 75x75 badge, an offset of 51 and
                            // a shift of 6 to the right, so the badge starts at x+width-45 and 3
                            // px above the pane.
                            int iconWidth = (int) (6.25 * fontHeight);
                            int iconHeight = (int) (6.25 * fontHeight);
                            int badgeOffsetX = (int) (4.25 * fontHeight);
                            int decorationPointX = tableX + width - badgeOffsetX + fontHeight / 2;
                            int decorationPointY = tableY - (int) (0.25 * fontHeight);
                            target.setBounds(new Rectangle(decorationPointX, decorationPointY, iconWidth, iconHeight));
                        }
                        else
                        {
                            int iconWidth = 50;
                            int iconHeight = 50;
                            int badgeOffsetX = iconWidth - 4;
                            int decorationPointX = tableX + width - badgeOffsetX;
                            int decorationPointY = tableY - 2;
                            target.setBounds(new Rectangle(decorationPointX, decorationPointY, iconWidth, iconHeight));
                        }
                    }
                });
                setDecoration(decoration);
                ((Decoration) this.decoration).setToolTip(new Label(labelText));
            }
            catch (Exception e)
            {
                deactivate();
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * Draws labelText onto the current decorator image in a centered fashion.
	 * 
	 * @param labelText			decorator label text
	 */
	private void drawTextOnDecoratorImage(String labelText)
	{
        if (!Display.getDefault().getHighContrast())
        {
            disposeCurrentDecoratorImageIfNotNull();
    		currentDecoratorImage = TABLE_SIZE_IMAGE.createImage();
    		GC gc = new GC(currentDecoratorImage);
            FontData fontData = Display.getDefault().getSystemFont().getFontData()[0];
            //Set font size to 8, but keep font type the same
            fontData.setHeight(8);
            Font smallFont = new Font(Display.getDefault(), fontData);
            gc.setFont(smallFont);
            org.eclipse.swt.graphics.Point textExtent = gc.textExtent(labelText);
    		// The text is centred in a 42x22 area at the top left of the bitmap, the same size
    		// used for the default high contrast image.
    		gc.drawText(labelText, (42 - textExtent.x) / 2, (22 - textExtent.y) / 2, true);
            gc.dispose();
            smallFont.dispose();
        }
        else
        {
            FontData fontData = Display.getDefault().getSystemFont().getFontData()[0];
            int fontHeight = fontData.getHeight();
            int width;
            int height;
            if (fontHeight != 8) // non-default system font size: scale the image with the font
            {
                // For example, fontHeight 12 gives a 45x18 image with text drawn at height 8.
                width = (int) (3.75 * fontHeight);
                height = (int) (1.5 * fontHeight);
                fontData.setHeight((int)(0.7 * fontHeight));
            }
            else
            {
                width = 42;
                height = 22;
            }
            disposeCurrentDecoratorImageIfNotNull();
            currentDecoratorImage = new org.eclipse.swt.graphics.Image(Display.getDefault(), width, height);
            GC gc = new GC(currentDecoratorImage);
    		gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
    		gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
    		gc.fillRectangle(0, 0, width, height);
    		// width-1 and height-1 keep the one-pixel border inside the image, since drawRectangle
    		// covers one extra pixel on each axis.
    		gc.drawRectangle(0, 0, width-1, height-1);
            Font smallFont = new Font(Display.getDefault(), fontData);
            gc.setFont(smallFont);
            org.eclipse.swt.graphics.Point textExtent = gc.textExtent(labelText);
    		gc.drawText(labelText, (width - textExtent.x) / 2, (height - textExtent.y) / 2, true);
            gc.dispose();
            smallFont.dispose();
        }
	}
	
	/**
	 * Triggers calculation of table size and decoration of table icon. This 
	 * method is called when a DatabaseCache is updated.
	 */
	public void databaseCacheUpdated(DatabaseCache databaseCache)
	{
		// syncExec blocks the cache's thread until the refresh has run on the UI thread, where SWT
		// images and figures have to be touched.
		Display.getDefault().syncExec(new Runnable()
		{
			@Override
			public void run()
            {
				refresh();
            }
		});
	}
	
	/**
	 * The cache is being closed: the sizes read from it are stale, so the decoration is drawn anew.
	 */
	public void aboutToClose()
	{
		databaseCacheUpdated(null);
	}

    /**
     * <p>Task to refresh the table size decoration after a short delay.</p>
     */
    private class TableSizeRefresher extends TimerTask
    {

        private static final long DELAY = 200;

        /**
         * Refreshes the decorator on the UI thread.
         */
        @Override
        public void run()
        {
            Display.getDefault().syncExec(new Runnable()
            {
                @Override
                public void run()
                {
                    refresh();
                }
            });
        }

    }

}
