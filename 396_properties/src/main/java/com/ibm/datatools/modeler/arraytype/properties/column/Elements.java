/*
 * Shows and edits the maximum element count (maxCardinality) of an array data type in a property
 * sheet. update reads the count from the owner and shows 0 or Integer.MAX_VALUE as a gray
 * placeholder text, and any other value as a black number. Clicking or typing while the
 * placeholder is shown clears it. When focus leaves the field or Enter is pressed,
 * onElementsChanges parses the text, stores it with a set command through the command manager and
 * calls update so the field shows the stored value. zSeries arrays with an index element type hide
 * both the label and the field.
 */
package com.ibm.datatools.modeler.arraytype.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.arraytype.properties.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Elements extends AbstractGUIElement
{
	private Label myLabel;
	private Text myText;
	
	private boolean isDefaultValue;
	
	private ArrayDataType owner;

	/**
	 * Class constructor.
	 * 
	 * @param parent Composite of the control.
	 * @param factory Widget factory of the property view.
	 * @param previousControl The control positioned above of the control that has been created.
	 */
	public Elements( Composite parent,
			        TabbedPropertySheetWidgetFactory factory,
			        Control previousControl )
	{
		myLabel = factory.createLabel( parent, ResourceLoader.COL_DATATYPE_ELEMENTS_TEXT, SWT.NONE ); 
		myText = factory.createText(parent , ""); //$NON-NLS-1$ 
		int labelWidth = myLabel.computeSize( -1, -1 ).x;
		
		FormData formData = new FormData();
		// The field starts 65 pixels past a label wider than 105 pixels, otherwise at a fixed 160;
		// for example, a width of 120 gives 185.
		if(labelWidth > 105)
			formData.left = new FormAttachment( 0, labelWidth+65 );
		else
			formData.left = new FormAttachment( 0, 160 );
		
		formData.right = new FormAttachment( 100, 0 );
		formData.top = new FormAttachment( previousControl, 4, SWT.BOTTOM );
		myText.setLayoutData( formData );
		
		Listener textLsn = new TextChangeListener()
		{
			protected void changeProperty( Event event ) 
			{
				onElementsChanges(event);
			}
		};
		
		myText.addListener( SWT.FocusOut, textLsn );
		myText.addListener( SWT.DefaultSelection, textLsn );
		
		// Clicking into the placeholder clears it, so the user types into an empty field.
		myText.addMouseListener(new MouseAdapter(){
			
			@Override
			public void mouseDown(MouseEvent event) {
				String text = myText.getText();
				if(ResourceLoader.COL_DATATYPE_ELEMENTS_DEFAULT.equals(text))
				{
					myText.setText("");
				}
			}
		});
		
		myText.addKeyListener( new KeyAdapter(){
			
			// A key press clears the placeholder; any other text is turned black, undoing the gray
			// used for the placeholder.
			public void keyPressed(final KeyEvent event) {
				String text = myText.getText();
				if(ResourceLoader.COL_DATATYPE_ELEMENTS_DEFAULT.equals(text))
				{
					myText.setText("");
				}
				else
				{
					Display display = Display.getDefault();
					final Color color = display.getSystemColor(SWT.COLOR_BLACK);
					// Runs on the display thread; when called from the UI thread, syncExec runs
					// the change at once.
					display.syncExec( new Runnable(){
						public void run() {
							if(!color.isDisposed())
								myText.setForeground(color);
						}
					});
				}
			}
		});
		

		// label
		formData = new FormData( );
		formData.left = new FormAttachment( 0, 50 );
		formData.right = new FormAttachment( myText, 0 );
		formData.top = new FormAttachment( myText,0,SWT.CENTER );
		myLabel.setLayoutData( formData );
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return myText;
	}
	
	/**
	 * Updates the value when this property is selected on the properties view.
	 * 
	 * @param sqlObject Array data type object.
	 * @param readOnly Read-only mode.
	 * @param byCache Whether the value is the default value.
	 */
	public void update( SQLObject sqlObject, boolean readOnly , boolean byCache)
	{
		isDefaultValue = byCache;
		// The cast requires an ArrayDataType; any other SQLObject type throws ClassCastException
		// here.
		owner =  (ArrayDataType) sqlObject;
		super.update( sqlObject, readOnly );
		myText.getParent().redraw();
		if(owner!=null)
		{
			int maxSize = owner.getMaxCardinality();
			// Both 0 and Integer.MAX_VALUE mean no bound, and an empty field is stored as
			// MAX_VALUE, so both cases show the placeholder.
			if(maxSize == 0 || maxSize == Integer.MAX_VALUE)
			{
				myText.setText(ResourceLoader.COL_DATATYPE_ELEMENTS_DEFAULT);
				Display display = Display.getDefault();
				final Color color = display.getSystemColor(SWT.COLOR_GRAY);
				// The color change is deferred with asyncExec and runs on a later pass of the
				// event loop, after the text has been set.
				display.asyncExec( new Runnable(){
					public void run() {
						if(!color.isDisposed())
							myText.setForeground(color);
					}
				});
			}
			else
			{
				myText.setText(Integer.toString(maxSize));
				Display display = Display.getDefault();
				final Color color = display.getSystemColor(SWT.COLOR_BLACK);
				display.asyncExec( new Runnable(){
					public void run() {
						if(!color.isDisposed())
							myText.setForeground(color);
					}
				});
			}
		}
		// zSeries arrays with an index element type hide the element count
		if(sqlObject instanceof ZSeriesArrayDataType){
			ZSeriesArrayDataType zSeriesArray = (ZSeriesArrayDataType) sqlObject;
			if(zSeriesArray.getZSeriesArrayIndexElementType() != null){
				myText.setText(ResourceLoader.COL_DATATYPE_ELEMENTS_DEFAULT);
				myText.setVisible(false);
				myLabel.setVisible(false);
			}
			else{
				myText.setVisible(true);
				myLabel.setVisible(true);
			}
		}
	}
	
	/**
	 * Updates the value when this property is selected on the properties view.
	 * 
	 * @param sqlObject Array data type object.
	 * @param readOnly Read-only mode.
	 */
	public void update( SQLObject sqlObject, boolean readOnly) {
	    update( sqlObject, readOnly, false );
    }
	
	public void EnableControls( boolean enabled ){
		myText.setEditable( enabled );
	}
	
	private void onElementsChanges(Event evt) {
	    if ( owner != null ) {
	        Widget evtWidget = evt.widget;
	        if(evtWidget.equals(myText)){  
	        	try{
	        		String text = myText.getText();
	            	// Empty or blank text means no bound and is stored as Integer.MAX_VALUE, which
	            	// update then shows as the placeholder.
	            	if(text==null||text.trim().equals(""))
	            	{
	           			EStructuralFeature feature = owner.eClass().getEStructuralFeature( "maxCardinality" );//$NON-NLS-1$
	            		ICommand cmd = CommandFactory.INSTANCE.createSetCommand( ResourceLoader.CARDINALITY_CHANGE, owner, feature, Integer.MAX_VALUE);
	            		DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
	                	update(owner, m_readOnly);
	            	}
	            	else
	            	{
	            	// The placeholder is not a number, so leaving the field while it is shown goes
	            	// to the NumberFormatException branch, which only reloads the value.
	            	int size = Integer.parseInt(text);
	            	if(size>getMaxLimit())
	            	{
	            		size = getMaxLimit();
	            	}
	            	// A count of zero or less is rejected by reloading the stored value; for
	            	// example, entering -4 restores the previous count.
	            	if(size<=0){
	            		update(owner, m_readOnly);
	            	}
	            	else
	            	{
	            		EStructuralFeature feature = owner.eClass().getEStructuralFeature( "maxCardinality" );//$NON-NLS-1$
	            		// The set command goes through the shared command manager, like the
	            		// blank-text case above.
	            		ICommand cmd = CommandFactory.INSTANCE.createSetCommand( ResourceLoader.CARDINALITY_CHANGE, owner, feature, size);
	            		DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
	                	update(owner, m_readOnly);
	            	}
	            	}
	        	}catch (NumberFormatException nfe) {
		        	update(owner, m_readOnly);
		        }
	        } 
	    }
	}
	
	/**
	 * Returns Integer.MAX_VALUE, the same value that is stored to mean no bound.
	 */
	private int getMaxLimit(){
		return Integer.MAX_VALUE;
	}
	

}
