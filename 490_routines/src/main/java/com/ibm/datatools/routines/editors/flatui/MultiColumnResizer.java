package com.ibm.datatools.routines.editors.flatui;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * <p>
 * This class provides proportional column resize functionality for
 * Tables. It also provide a means to resize two columns, one of
 * which contains only labels, into evenly-sized columns.
 * 
 */
public class MultiColumnResizer extends SingleColumnResizer
{
	private TableColumn[] fTableColumns;
	private int fTableColumnCount;
	protected final Table fTable;
	protected int fOldTableWidth;
	
	int fTotalColumnWidth = 0;
	int[] fProportions;
	int[] fRatios;
	
	private int[] fOldColumnWidths;
	
	protected boolean fFirstTime = true;
	private boolean fFirstFlatTable = true;
	private boolean fIsFlatColumnsResize = false;
	private boolean fIconColumn = false;
	
	// Whether this column resizer is used on the parameters section of the editor
	protected boolean fHasFlatHeader = false;
	
	// Mouse-related stuff
	private boolean fMouseDown = false;
	
	// Header-related data members
	protected Label[] fHeaderLabels;
	protected Composite fHeaderContainer;
	protected Composite[] fHeaderLabelBoxes;
	
	protected int fNumHeaders;
	private int fNumTextLabels;
	private int fNumSeparators;
	
	// Whether the user wants the table to start off proportional
	private int[] fFlatTableRatios;
	private float[] fFlatTablePpts;
	
	// Column widths
	private static final int ICON_WIDTH = 19;
	private static final int SEPARATOR_WIDTH = 4;
	
	// Scrolling related varaibles
	protected int[] fOrigXCoord;
	protected int[] fOrigYCoord;
	
/**
 * <p>
 * Creates a new MultiColumnResizer. It also explicitly passes
 * the <code>Control</code> to <code>SingleColumnResizer</code>
 * so that it knows not to resize.
 *
 * @param table The table to be resized on control resizes.
 * <p>
 */
	public MultiColumnResizer(Table table)
	{
		super(table);
		
		fTable = table; // common to all constructors
		
		initialize(fTable, null);
	}
	
/**
 * Creates a new MultiColumnResizer. It also explicitly passes
 * the <code>Control</code> to <code>SingleColumnResizer</code>
 * so that it knows not to resize.
 *
 * @param table The table to be resized on control resizes.
 * @param hLabels The labels in the text column headers, alternating with separators
 * @param colRatios The relative widths of the text columns, or <code>null</code> for even widths
 */
	public MultiColumnResizer(Table table, Label[] hLabels, int[] colRatios)
	{
		super(table);
		
		fTable = table; 
		
		// With hLabels null, fRatios is still null at this point, so initialize derives
		// proportions from the current column widths.
		if(hLabels != null)
		{
			fHeaderLabels = hLabels;
			
			fHeaderLabelBoxes = new Composite[fHeaderLabels.length];
			if ( fHeaderLabels != null ){
				for(int i = 0; i < fHeaderLabels.length; i++)
				{
					fHeaderLabelBoxes[i] = fHeaderLabels[i].getParent();
				}
				fHeaderContainer = fHeaderLabelBoxes[0].getParent();
			}
			
			fHasFlatHeader = true;
			
			// Total number of header labels including separators
			fNumHeaders = fHeaderLabels.length;
			
			// Number of text labels and number of separators
			// Text labels are every other label (starting at 0)
			// Separators are every other label (starting at 1)
			fNumTextLabels = (fNumHeaders - 1)/2;
			fNumSeparators = fNumHeaders - 1 - fNumTextLabels;
			
			fFlatTableRatios = new int[fNumTextLabels];
			if(colRatios != null)
			{
				fFlatTableRatios = colRatios;
			}
			else
				fFlatTableRatios = null;
			
			fFlatTablePpts = new float[fNumTextLabels];
			
			// Listeners are attached only to indices 1 and 3, so a flat header needs at least 4
			// labels; fewer throws ArrayIndexOutOfBoundsException here.
			fHeaderLabels[1].addMouseTrackListener(new MouseTrackAdapter()
			{
				public void mouseEnter(MouseEvent e)
				{
					mouseEnterEvent(e);
				}
			});
			
			fHeaderLabels[3].addMouseTrackListener(new MouseTrackAdapter()
				{
					public void mouseEnter(MouseEvent e)
					{
						mouseEnterEvent(e);
					}
				});
			fHeaderLabels[3].addMouseListener(new MouseAdapter()
			{  
				  public void mouseDown(MouseEvent e) {
					 setMouseDown(true); 
				  }
	  
			     public void mouseUp(MouseEvent e)
			     {
			    	setMouseDown(false);
			     }
		
				public void mouseDoubleClick(MouseEvent e)
			     {
			    	handleDoubleClick(2);
			     }

			});
			
			fHeaderLabels[1].addMouseListener(new MouseAdapter()
			{
				  public void mouseDown(MouseEvent e) {
					 setMouseDown(true); 
				  }
	  
			     public void mouseUp(MouseEvent e)
			     {
			    	setMouseDown(false);
			     }

				public void mouseDoubleClick(MouseEvent e)
			     {
			    	handleDoubleClick(0);
			     }

			});
			
			fHeaderLabels[1].addMouseMoveListener(new MouseMoveListener()
			{	
				public void mouseMove(MouseEvent e)
				{
					if(getMouseDown())
						mouseUpEvent(e, 1);
				}
			});
			
			fHeaderLabels[3].addMouseMoveListener(new MouseMoveListener()
			{	
				public void mouseMove(MouseEvent e)
				{
					if(getMouseDown())
						mouseUpEvent(e, 3);
				}
			});

			// Save table column info
			fTableColumnCount = fTable.getColumnCount();
			fTableColumns = new TableColumn[fTableColumnCount];
			for(int i = 0; i < fTableColumnCount; i++)
			{
				fTableColumns[i] = fTable.getColumn(i);
			}
			
			// Resize headers the first time the table is resized. From then on, only
			// when a header label is moved or the double-click functionality is
			// invoked.
			Display.getDefault().syncExec(new Thread() { public void run() {
				flatTableResized(); } } );
			
			fTable.getHorizontalBar().addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e)
				{
					handleHorizontalScroll(e);
				}
			});
			
		}
		else
			initialize(fTable, fRatios);
	}
	
/**
 * Creates a new MultiColumnResizer. It also explicitly passes the
 * <code>Table</code> to <code>SingleColumnResizer</code> so that it knows
 * not to resize. This assumes that the Table has two columns only and that
 * the second is to expand to the right size when the first became a fixed
 * size.
 *
 * @param table The table to be resized on control resizes.
 * @param fHasIconColumn <code>true</code> if the first column is to be an icon column
 * <p>
 */
	public MultiColumnResizer(Table table, boolean fHasIconColumn)
	{
		super(table);
		
		fTable = table; // common to all constructors
		
		fIconColumn = fHasIconColumn;
		
		// The icon column case assumes exactly two columns. Column 1 takes the client width minus
		// 19 pixels, and no column can be resized by the user.
		if(fIconColumn)
		{
			fTable.getColumn(0).setWidth(ICON_WIDTH);
			fTable.getColumn(1).setWidth(fTable.getClientArea().width - ICON_WIDTH);
			
			for(int i = 0; i < fTable.getColumnCount(); i++)
			{
				fTable.getColumn(i).setResizable(false);
			}
		}
		else
			initialize(fTable, null);
	}
	
/**
 * <p>
 * Creates a new MultiColumnResizer. It also explicitly passes the
 * <code>Table</code> to <code>SingleColumnResizer</code> so that it knows
 * not to resize.
 *
 * @param table The table to be resized on control resizes.
 * @param ppts The column width proportions specified as integers
 * <p>
 */
	public MultiColumnResizer(Table table, int[] ppts)
	{
		super(table);
		
		fTable = table; // common to all constructors
		
		initialize(fTable, ppts);
	}
	
	
	protected final void handleDoubleClick(int columnIndex)
	{
	}

/**
 * <p>
 * Method which handles a resize event when a valid attached
 * <code>Table</code> is not disposed. It determines whether
 * the columns are being automatically sized (i.e. when resizing
 * the <code>Table</code> -- note: do not need to check <b>when</b>
 * this event fires because <code>fTable</code> must exist for
 * this <code>Event</code> to fire) or by user (i.e. after clicking
 * on a column separator and dragging it to a new location). Passes
 * automatically sized column widths to the private method
 * <code>resizeColumnsToFit</code> if table size actually changed.
 * <br>
 * User sizing occurs when calling the method
 * <code>columnsResized</code>, which is run based on a
 * <code>ControlAdapter</code> attached to the first <code>Table</code>
 * column.
 * 
 * @param event The <code>Event</code> that has occurred.
 * <p>
 */
	public void handleEvent(Event event)
	{
		if(fTable != null)
		{
			if(fTable.isDisposed() == false)
			{
				if(fIconColumn == false)
				{
					// Recomputation runs only when the client width really changed, except that
					// flat headers are re-laid out on every event.
					if(fTable.getClientArea().width != fOldTableWidth)
					{
						saveOldTableWidth();
	
						if(fHasFlatHeader)
						{
							// The layout work is posted with asyncExec so that it runs after the
							// current resize has been processed and the client area has its new
							// size.
							Display.getDefault().asyncExec(new Thread() { public void run() {
								flatTableResized(); } } );
						}
						else
						{
							if (fFirstTime)
							{
								Display.getDefault().asyncExec(new Thread() { public void run() {
									resizeColumnsToFit(fTable.getClientArea().width);
									fFirstTime = false; } } );
							}
							else
								Display.getDefault().asyncExec(new Thread() { public void run() {
									resizeColumnsToFit(fTable.getClientArea().width); } } );
						}
					}
					else if(fHasFlatHeader)
					{
						Display.getDefault().asyncExec(new Thread() { public void run() {
						flatTableResized(); } } );
					}
				}
				else
				{
					Display.getDefault().asyncExec(new Thread() { public void run() {
						if(fTable.isDisposed() == false)
						{
							fTable.getColumn(0).setWidth(ICON_WIDTH);
							fTable.getColumn(1).setWidth(fTable.getClientArea().width - ICON_WIDTH);
						}
					} } );
				}
				
				// In the flat table case the horizontal scroll bar is kept enabled so
				// that header components wider than the table can be reached.
				final ScrollBar hSB = fTable.getHorizontalBar();
				Display.getDefault().asyncExec(new Thread() { public void run() {
					if(fTable.isDisposed() == false)
					{
						if(hSB != null && fHasFlatHeader == true)
						{
							hSB.setEnabled(true);
						}
					}
				} } );
			}
		}
	}

/**
 * <p>
 * Method to separately handle user-resized table columns. Does nothing the
 * first time all columns in the table have been resized (determined by the
 * status of the <code>fFirstTime</code> flag). Resizes the last column in
 * the table to keep it right-justified consistently. Saves column proportions
 * if those columns were not resized in concert.
 * 
 */
	protected final void columnsResized()
	{
		// User resizes are ignored until the first asyncExec resize has set fFirstTime to false,
		// so the initial fit is not recorded as a user change.
		if(fFirstTime == false)
		{
			int[] currentColumnWidths = new int[fTableColumnCount];
			int tableClientArea = fTable.getClientArea().width;
			// Only the first two entries are computed. Any entries past index 1 stay 0, so in a
			// table with more than two columns those columns get proportion 0.
			currentColumnWidths[0] = fTable.getColumn(0).getWidth();
			currentColumnWidths[1] = tableClientArea - currentColumnWidths[0];
			
			// Resizing the last column keeps the screen from shifting
			fTable.getColumn(fTableColumnCount - 1).setWidth(currentColumnWidths[1]);
			
			if(Arrays.equals(currentColumnWidths, fOldColumnWidths) == false)
			{
				saveOldColumnWidths();
	
				fRatios = new int[fTableColumnCount];
				for(int i = 0; i < fTableColumnCount; i++)
				{
					fRatios[i] = currentColumnWidths[i];
				}
				setProportions(fRatios);
			}
		}
	}

/**
 * <p>
 * Helper method to set all initialization variables. Adds a
 * <code>resizeColumnsToFit</code> by default. Calls method to
 * set column proportions.
 * 
 */
	private void initialize(Table table, final int[] ppts)
	{
		fTableColumnCount = table.getColumnCount();
		fTableColumns = new TableColumn[fTableColumnCount];
		
		for(int i = 0; i < fTableColumnCount; i++)
		{
			fTableColumns[i] = table.getColumn(i);
			// Only the last column is locked, because it absorbs whatever width remains.
			if(i == fTableColumnCount - 1)
			{
				table.getColumn(i).setResizable(false);
			}
		}
		// Listening on column 0 alone means user drags are detected only through changes to the
		// first column's width.
		table.getColumn(0).addControlListener(new ControlAdapter() 
		{
			public void controlResized(ControlEvent e) 
			{
				Display.getDefault().asyncExec(new Thread() { public void run() {
					columnsResized(); } } );
			}
		});
		setProportions(ppts);
		saveOldTableWidth();
		saveOldColumnWidths();
		
		// The first fit uses the width saved at construction, posted so that it runs after the
		// current event.
		Display.getDefault().asyncExec(new Thread() { public void run() {
			resizeColumnsToFit(fOldTableWidth); } } );
	}

/**
 * <p>
 * Helper method to set the column widths from the current
 * proportions so that they fill the given width.
 * 
 * @param tableWidth The width toward which to resize the columns.
 * <p>
 */
	protected final void resizeColumnsToFit(int tableWidth)
	{
		int totalCount = 0;
		if (fTable.isDisposed() == false)
		{
			for(int i = 0; i < fTableColumnCount; i++)
			{
				totalCount += fProportions[i];
			}
			// When every proportion is 0 the widths are left as they are; this avoids a division
			// by zero.
			if(totalCount != 0)
			{
				for(int i = 0; i < fTableColumnCount; i++)
				{
					// Integer division truncates each width; e.g. width 301 with proportions 1:1:1
					// gives 100 each, and the 1-pixel remainder is added to the last column below
					// so the columns fill the width exactly.
					int newWidth = (tableWidth * fProportions[i])/(totalCount);
					fTableColumns[i].setWidth(newWidth); 
					fTotalColumnWidth += newWidth;
				}
				// fTotalColumnWidth is a field summed here and reset to 0 below; any early exit
				// between the two would carry a stale sum into the next call.
				int delta = tableWidth - fTotalColumnWidth;
				int oldWidth = fTableColumns[fTableColumnCount - 1].getWidth();
				fTableColumns[fTableColumnCount - 1].setWidth(oldWidth + delta);
				totalCount = 0; // reset
				fTotalColumnWidth = 0;
			}
			else
				return;
		}
	}

/**
 * <p>
 * Helper method to save the width of the <code>Table</code> before
 * the attached <code>Control</code> is resized.
 * 
 */
	private void saveOldTableWidth()
	{
		fOldTableWidth = fTable.getClientArea().width;
	}

/**
 * <p>
 * Helper method to save the column widths before the user resizes
 * a column so that this condition can be detected on a later call
 * to <code>columnsResized</code>.
 * 
 */
	private void saveOldColumnWidths()
	{
		fOldColumnWidths = new int[fTableColumnCount];
		// Like columnsResized, this treats the table as two columns, with column 1 as the
		// remainder of the client width; an array with fewer than two entries throws here.
		fOldColumnWidths[0] = fTable.getColumn(0).getWidth();
		fOldColumnWidths[1] = fTable.getClientArea().width - fOldColumnWidths[0];
	}

/**
 * <p>
 * Helper method to set the column proportions when the
 * table is resized or constructed. If no proportions are
 * given, they are derived from the current column widths,
 * or from the column titles for columns without a width.
 * 
 * @param ppts <code>int[]</code> of relative proportions
 * <p>
 */
	private void setProportions(int[] ppts)
	{
		fProportions = new int[fTableColumnCount];
		if(ppts != null)
		{
			for(int i = 0; i < fTableColumnCount; i++)
			{
				// A zero entry in ppts leaves that column's proportion at 0, giving it no width.
				// ppts must hold at least as many entries as the table has columns.
				if(ppts[i] != 0)
					fProportions[i] = ppts[i];
			}
			ppts = null; // not referenced again
		}
		else
		{
			for(int i = 0; i < fTableColumnCount; i++)
			{
				int w = fTableColumns[i].getWidth();
				// Columns that have no width yet are weighted by the length of their title text.
				if(w <= 0)
					fProportions[i] = fTableColumns[i].getText().length();
				else
					fProportions[i] = w;
			}
		}
	}
	
/**
 * <p>
 * Helper method to handler <code>MouseEvent</code>s created when the
 * user clicks on a header label separator box.
 * 
 * @param e The <code>MouseEvent</code>.
 * <p>
 */
	protected final void mouseUpEvent(MouseEvent e, final int separatorIndex)
	{
		final int eX = e.x;
		Display.getDefault().asyncExec(new Thread() { public void run() {
			fHeaderContainer.setSize(fTable.getClientArea().width, fHeaderContainer.getSize().y);
			
			// e.x is relative to the separator label that was dragged, so adding it to the width
			// of the text box before it gives the new text width. A drag to the left past the box
			// is clamped to 0 below.
			int firstLabelWidth = fHeaderLabelBoxes[separatorIndex - 1].getSize().x + eX;
			
			if(firstLabelWidth <= 0)
				firstLabelWidth = 0;
			
			// Faking the positioning here -- can't actually reposition the whole table when
			// the corresponding proportions don't reflect it
			int columnIndex = 0;
			// Separator 1 maps to column 0 and separator 3 to column 1, since text label i*2
			// belongs to column i.
			if(separatorIndex != 1)
				columnIndex = separatorIndex - 2;
					
			// The 2 or 4 pixel padding matches the offsets used in resizeFlatTableColumns, so the
			// columns stay aligned with the header boxes.
			int tableOffset = 2;
			if(separatorIndex > 1)
				tableOffset = 4;
			fTable.getColumn(columnIndex).setWidth(firstLabelWidth + tableOffset);
			
			// Resize intermediate labels to accommodate current positioning --
			// others will be fine
			fHeaderLabelBoxes[separatorIndex - 1].setBounds(fHeaderLabelBoxes[separatorIndex - 1].getBounds().x,
														fHeaderLabelBoxes[separatorIndex - 1].getBounds().y,
														firstLabelWidth,				
														fHeaderLabelBoxes[separatorIndex - 1].getSize().y);
			
			// Resize label itself, not its parent Composite that occupies the same area
			fHeaderLabels[separatorIndex - 1].setSize(fHeaderLabelBoxes[separatorIndex - 1].getBounds().width - 1,
													  fHeaderLabelBoxes[separatorIndex - 1].getSize().y - 2);
			
			// Cache the y coordinate of this label
			int yBounds = fHeaderLabelBoxes[separatorIndex - 1].getBounds().y;
				
			// Reposition only the cells to the right of the currently-selected ones
			for(int i = separatorIndex; i < fHeaderLabels.length; i++)
			{
				// Resize and reposition the last separator
				if(i == fHeaderLabels.length - 1)
				{
					int headerEnd_x = fHeaderLabelBoxes[fHeaderLabels.length - 2].getBounds().x +
									fHeaderLabelBoxes[fHeaderLabels.length - 2].getBounds().width;
					if(headerEnd_x < fTable.getClientArea().width)
					{
						fHeaderLabelBoxes[i].setBounds(headerEnd_x, 0,
								fTable.getClientArea().width - headerEnd_x,
								fHeaderLabelBoxes[i].getSize().y);
						fHeaderLabels[i].setSize(fTable.getClientArea().width - headerEnd_x,
												 fHeaderLabelBoxes[i].getSize().y - 2);
					}
				}
				// Resize and reposition the rest
				else if(i % 2 == 0)
				{
					fHeaderLabelBoxes[i].setBounds(fHeaderLabelBoxes[i-1].getBounds().x + SEPARATOR_WIDTH,
												yBounds,
												fHeaderLabelBoxes[i].getSize().x,
												fHeaderLabelBoxes[i].getSize().y);
					
					// Resize label itself, not its parent Composite that occupies the same area
					fHeaderLabels[i].setSize(fHeaderLabelBoxes[i].getSize().x - 1,
											 fHeaderLabelBoxes[i].getSize().y - 2);
				}
				else
				{
					fHeaderLabelBoxes[i].setBounds(fHeaderLabelBoxes[i-1].getBounds().x +
												   fHeaderLabelBoxes[i-1].getBounds().width,
												yBounds,
												SEPARATOR_WIDTH,
												fHeaderLabelBoxes[i].getSize().y);
					
					// Resize label itself, not its parent Composite that occupies the same area
					fHeaderLabels[i].setSize(SEPARATOR_WIDTH - 1,
											 fHeaderLabelBoxes[i].getSize().y - 2);
				}
				
			}
			} } );
		// This flag is set right away, before the layout task above has run. The flatTableResized
		// call posted after that task then reads the new box widths as proportions.
		fIsFlatColumnsResize = true;
		
		Display.getDefault().asyncExec(new Thread() { public void run() {
			flatTableResized(); } } );;
	}
	

	
/**
 * <p>
 * Helper method to resize the column headers of the table when the
 * overall table is stretched or shrunk such as to make the labels
 * in the header fill the entire table column. The first time, this
 * leaves each column with equal width. Thereafter it respects the
 * relative widths of the table columns (as reflected on the header
 * labels ) at the time when the <code>Table</code> is resized.
 * <br>
 * Uses the variables <code>fFirstFlatTable</code> and <code>fIsFlatColumnsResize</code>
 * to determine the status of the <code>Table</code>.
 * 
 */
	protected final void flatTableResized()
	{
		if(fTable.isDisposed() == false)
		{
			int tableClientArea = fTable.getClientArea().width;
			// The separators have a fixed width, so only what remains is shared among the text
			// labels. For example, 400 pixels with 2 separators leaves 392.
			int netTableWidth = tableClientArea - fNumSeparators * SEPARATOR_WIDTH;
			int netOldTableWidth = fOldTableWidth - fNumSeparators * SEPARATOR_WIDTH;
			
			// Change parent container size to new table width plus width of the separators
			// -- good enough for now, but won't deal with the situation where the scroll
			// bar is used
			fHeaderContainer.setSize(netTableWidth + fNumSeparators * SEPARATOR_WIDTH,
										 fHeaderContainer.getSize().y);
			
			// Compute text label proportions the first time (first resize immediately followed
			// by text label resize)
			if(fFirstFlatTable)
			{
				int totalRatio = 0;
				if(fFlatTableRatios != null)
				{
					// Set up considering the relative proportions the user has entered
					for(int i = 0; i < fFlatTableRatios.length; i++) {
						totalRatio += fFlatTableRatios[i];
					}
					for(int i = 0; i < fFlatTableRatios.length; i++)
					{
						// The ratios array must have one entry for each text label. A shorter
						// array leaves the remaining shares at 0, and a longer one throws when
						// writing fFlatTablePpts.
						if(totalRatio != 0)
							fFlatTablePpts[i] = (float)fFlatTableRatios[i]/totalRatio;
					}
				}
				else
				{
					// Set up assuming even distribution across the table
					totalRatio = fNumTextLabels;
					for(int i = 0; i < fNumTextLabels; i++)
					{
						if(totalRatio != 0)
							fFlatTablePpts[i] = ((float)1)/totalRatio;
					}
				}
				fFirstFlatTable = false;
			}
			// If the user has moved the text labels, then resize proportionally
			else if(fIsFlatColumnsResize)
			{
				for(int i = 0; i < fNumTextLabels; i++)
				{
					if(netOldTableWidth != 0)
						fFlatTablePpts[i] = (float)fHeaderLabelBoxes[i * 2].getBounds().width/netOldTableWidth;
				}
				fIsFlatColumnsResize = false;
			}
			// If the column or table is simply being resized but the user is not causing this,
			// fall through with fFlatTablePpts still having the same proportions
			
			resizeFlatTableColumns(netTableWidth);
		}
	}

/**
 * <p>
 * This method does the actual resizing of each column in the
 * flat table header. It also resets the coordinates from which
 * scrolling proceeds.
 * 
 * @param tableWidth The necessary width of the header labels and separators combined
 * <p>
 */
	private void resizeFlatTableColumns(int tableWidth)
	{
		int currentBound_x = 0;
		int currentBound_y = 0;
	    int labelWidth = 0;
	    
	    int barSelect = fTable.getHorizontalBar().getSelection();
	    
	    for(int i = 0; i < fNumHeaders; i++)
		{
			// The last label fills whatever remains up to the client edge instead of using a
			// share.
			if(i == fNumHeaders - 1)
			{
				fHeaderLabelBoxes[i].setBounds(currentBound_x, 0,
										 fTable.getClientArea().width - currentBound_x,
										 fHeaderLabelBoxes[i].getSize().y);
				fHeaderLabels[i].setSize(fHeaderLabelBoxes[i].getBounds().width - 1,
									     fHeaderLabelBoxes[i].getSize().y - 2);
			}
			// If even, is an associated text label
			else if(i % 2 == 0)
			{
				int j = 0; // locate table column
				if(i != 0)
				{
					j = i/2;
				}
			    // The cast truncates, so the text labels can fall a few pixels short; the last
			    // separator box is stretched to the client edge to cover the gap.
			    labelWidth = (int)(fFlatTablePpts[j] * tableWidth);
			    
			    int xBound = 0;
			    
			    // First label
			    if(i == 0)
			    {
			    	// Force first column to left end of Table
			    	if(barSelect != 0)
			    	{
			    		// While the table is scrolled, the first box is shifted left by the scroll
			    		// offset. currentBound_x includes this shift, so every later box moves
			    		// with it.
			    		xBound = -barSelect;
			    	}
			    	else
			    	{
			    		xBound = 0;
			    	}
			    	// No need to worry about relative coordinates for this first composite
			    	fHeaderLabelBoxes[0].setBounds(xBound, 0,
										labelWidth,
										fHeaderLabelBoxes[i].getSize().y);
			    }
			    else
			    {
			    	fHeaderLabelBoxes[i].setBounds(currentBound_x, currentBound_y,
										labelWidth,
										fHeaderLabelBoxes[i].getSize().y);
			    }
			    fHeaderLabels[i].setSize(labelWidth - 1,
					     					fHeaderLabelBoxes[i].getSize().y - 2);
			    
			    // First label
			    if(j == 0)
			    {
			    	fTableColumns[0].setWidth(labelWidth + 2);
			    	currentBound_x += labelWidth + xBound;
			    }
			    // Other text labels
			    else
			    {
			    	fTableColumns[j].setWidth(labelWidth + 4);
			    	currentBound_x += labelWidth;
			    }
			}
			else //separator
			{
					fHeaderLabelBoxes[i].setBounds(currentBound_x, currentBound_y,
					 				SEPARATOR_WIDTH,
									fHeaderLabelBoxes[i].getSize().y);
					fHeaderLabels[i].setSize(SEPARATOR_WIDTH - 1,
					 						fHeaderLabelBoxes[i].getSize().y - 2);
					currentBound_x += SEPARATOR_WIDTH;
			}
		}
	    // While scrolled, only the x coordinates are restored, unshifted by the scroll amount, for
	    // indices 1 to length-2. This relies on saveHeaderCoordinates having created the arrays
	    // during an earlier unscrolled layout.
	    if(barSelect != 0)
	    {
	    	for(int i = 1; i < fHeaderLabels.length - 1; i++)
			{
				fOrigXCoord[i] = fHeaderLabelBoxes[i].getBounds().x + barSelect;
			}
	    }
	    else
	    {
	    	saveHeaderCoordinates();
	    }
		
	}
	
/**
 * <p>
 * Handles an <code>Event</code> based on mouse entrances onto
 * the <code>Control</code>. To be used in mapping text label
 * separators in two-column <code>Tables</code> in which one
 * column serves merely to hold text. Changes the cursor from the
 * standard to the column resize arrows.
 * 
 * @param e The <code>MouseEvent</code>.
 * <p>
 */
	protected final void mouseEnterEvent(MouseEvent e)
	{
		// The shared system cursor is used, so nothing needs to be disposed here.
		Cursor resizeCursor = Display.getCurrent().getSystemCursor(SWT.CURSOR_SIZEWE);
		Control control = (Control)e.widget;
		control.setCursor(resizeCursor);
	}
	
/**
 * <p>
 * Handles scrolls horizontally when a text looks too full --
 * i.e. has too many variables in the parameter name or value fields.
 * 
 */
	protected final void handleHorizontalScroll(Event e)
	{
		ScrollBar horizontalBar = (ScrollBar)e.widget;
		final int newOriginX = horizontalBar.getSelection();
		
		// Shift every header but the last from its saved x coordinate
		// by the current scroll selection.
		Display.getDefault().syncExec(new Thread() { public void run() {
			// The last header is not shifted. The i == length-1 branch below is reached only when
			// fNumHeaders differs from the label count.
			for(int i = 0; i < fNumHeaders - 1; i++)
			{
				fHeaderLabelBoxes[i].setBounds(fOrigXCoord[i] - newOriginX,
											   fOrigYCoord[i],
											   fHeaderLabelBoxes[i].getBounds().width,
											   fHeaderLabelBoxes[i].getSize().y);
				if(i == fHeaderLabels.length - 1)
				{
					fHeaderLabels[i].setSize(SEPARATOR_WIDTH - 1,
											fHeaderLabelBoxes[i].getSize().y - 2);
				}
				else
				{
					fHeaderLabels[i].setSize(fHeaderLabelBoxes[i].getBounds().width - 1,
											fHeaderLabelBoxes[i].getSize().y - 2);
				}
			}
		} } );
	}
	
	private void saveHeaderCoordinates()
	{
		fOrigXCoord = new int[fHeaderLabels.length];
		// The final label has no saved coordinates. It is always laid out against the client edge
		// instead.
		fOrigYCoord = new int[fHeaderLabels.length];
		for(int i = 0; i < fHeaderLabels.length - 1; i++)
		{
			fOrigXCoord[i] = fHeaderLabelBoxes[i].getBounds().x;
			fOrigYCoord[i] = fHeaderLabelBoxes[i].getBounds().y;
		}
	}	
	
	/*
	 * Mouse-related methods
	 */
	protected final void setMouseDown(boolean mouseDown)
	{
		fMouseDown = mouseDown;
	}
	
	protected final boolean getMouseDown()
	{
		return fMouseDown;
	}
}
