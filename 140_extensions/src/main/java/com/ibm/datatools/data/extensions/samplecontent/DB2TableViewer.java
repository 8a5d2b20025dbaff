package com.ibm.datatools.data.extensions.samplecontent;

import com.ibm.datatools.data.extensions.Messages;
import com.ibm.datatools.data.extensions.actions.ConvertRowsToHexAction;
import com.ibm.datatools.data.extensions.listeners.EllipsisListenerFactory;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.ui.ExternalResultSetViewer;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/* When making a change to this viewer, we also need to update the corresponding files 
 * DB2ExternalParameterViewerProvider and DB2ExternalResultSetViewerProvider in this package. */
public class DB2TableViewer extends ExternalResultSetViewer {

	private boolean showRows; // flag to tell whether to show row numbers (true) or not (false)
							  // The value is obtained from the <i>showRowCount</i> constructor parameter
	private String BUTTON_TEXT = "..."; // text for the button docked on the viewer when a long object is detected
	private DB2ResultSetLabelProvider labelProvider; // the label provider
	private IResultSetObject result;

	/**
	 * This creates a viewer object.
	 * 
	 * @param parent the parent composite object
	 * @param style the style to be used
	 * @param result the result set object returned in the query
	 * @param showRowCount true to show row count and false otherwise
	 */
	public DB2TableViewer(Composite parent, int style, IResultInstance instance, IResultSetObject result, boolean showRowCount,
			ResultsViewControl control) 
	{
		// The superclass constructor runs before showRows is set, so anything it calls here sees
		// showRows as false.
		super(parent, style, instance, result, showRowCount, control);
		this.showRows = showRowCount;
		// result is still null while the providers are set up; they use the constructor argument
		// instead.
		this.configureTableViewer(result, showRowCount, control, instance);
		this.result = result;
	}

	private void configureTableViewer(IResultSetObject result, boolean showRows, ResultsViewControl control, IResultInstance instance) {
		this.setContentProvider(new DB2ResultSetContentProvider());
		labelProvider = new DB2ResultSetLabelProvider(result, showRows, control);
		this.setLabelProvider(labelProvider);
		// The instance must have an operation command, since its profile and database names are
		// read here.
		ConvertRowsToHexAction convertRowAction = new ConvertRowsToHexAction(Messages.OUTPUT_VIEW_DEC_HEX_CONVERT, this,
				(ResultSetObject)result, instance.getOperationCommand().getProfileName(), instance.getOperationCommand().getDatabaseName());
		convertRowAction.setInstance(instance);
		super.getMenuManager().add(convertRowAction);
		
		this.setupMouseListener(result, this);
	}
	
	@Override
    protected void doUpdateItem(Widget widget, Object element, boolean fullMap)
	{
		super.doUpdateItem(widget, element, fullMap);
		
	}
	
	/**
	 * One TableEditor is shared, so at most one ellipsis button exists at a time; each click
	 * disposes the previous one.
	 */
	protected void setupMouseListener(final IResultSetObject result, final DB2TableViewer viewer) 
	{
		 final TableEditor editor = new TableEditor(this.getTable());
		 editor.horizontalAlignment = SWT.LEFT;
		 getTable().addMouseListener(new MouseAdapter() 
		 {	    		

				  // if a left mouse click is detected on a long or XML cell, a button is docked on the cell.
				  public void mouseDown(MouseEvent evt) 
				  {	
					int b = evt.button;
				    int stateMask = evt.stateMask;					
				    // Only a plain left click with no modifier keys is handled.
				    if (b == 1 && stateMask == 0) 
					{						
					  int rowSelected = getTable().getSelectionIndex();						
					  if (rowSelected == -1)
						return;					  
					  TableItem tabItem = getTable().getItem(rowSelected);	
					 
					  int columnSelected= -1;
					  int columns = getTable().getColumnCount();
					  int typeColumn = 0;
					  // Column count 0 still checks index 0; getBounds on a missing column then
					  // gives an empty rectangle.
					  int maxColumnCount = columns ==0 ? 0 : columns - 1;
					  Rectangle clientR = getTable().getClientArea();
					  Point point = new Point(evt.x, evt.y);
					  for(int i=0; i<=maxColumnCount; i++) {
						Rectangle rect = tabItem.getBounds(i);
						// Stops once the cell bounds lie below the visible client area.
						if (rect.y > clientR.y + clientR.height) return;
						if (rect.contains(point)) {
							columnSelected = i;
							break;
						}
					  } 
					  
					  
					     if (columnSelected != -1) {
	
							// Columns here are viewer columns, with the row-number column
							// included; the label provider shifts them.
							if(!labelProvider.isSnippet(rowSelected, columnSelected)
							   &&!labelProvider.isXMLColumn(columnSelected)) 
							{
								Control oldEditor = editor.getEditor();
								if (oldEditor != null) oldEditor.dispose();
								return;
							}
							else {
								Control oldEditor = editor.getEditor();
								if (oldEditor != null) oldEditor.dispose();
								final Button button = new Button(getTable(), SWT.PUSH);
								button.setText(BUTTON_TEXT);
								button.setToolTipText(Messages._UI_RESULTVIEW_ELLIPSIS_TOOLTIP);
								button.setSize(button.computeSize(SWT.DEFAULT, SWT.DEFAULT));
								editor.minimumWidth = button.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
								editor.setEditor(button, tabItem, columnSelected);
								
								// The type name lookup needs the result-set column, so the
								// row-number column is removed from the index.
								if (showRows)
									typeColumn = columnSelected - 1;
								else
									typeColumn = columnSelected;
								// The viewer column, not the result column, is passed on as the
								// column index.
								button.addSelectionListener(EllipsisListenerFactory.getInstance().createListener(viewer, ((ResultSetObject)result).getColumnTypeNames()[typeColumn], rowSelected, columnSelected));
								
								
							}
							
							
					     }
	        	  	}
				}
			});			
	}

	public IResultSetObject getResult() {
		return this.result;
	}
	
	public Object[] getSortedResult() {
		return getSortedChildren(this.result);
	}
	
	public boolean isShowRows() {
		return this.showRows;
	}

}
