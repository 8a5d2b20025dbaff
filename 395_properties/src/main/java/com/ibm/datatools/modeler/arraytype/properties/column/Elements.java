/*
 * Edits an array type's maximum cardinality through a text field in the top row of the form, with
 * a label to its left. update copies maxCardinality into the field, showing a gray placeholder for
 * 0 or Integer.MAX_VALUE and the number in black otherwise. On focus loss or Enter the field is
 * parsed and the value is written back through a set command. update is then called again so the
 * field shows the stored value, and bad input simply reverts. Mouse and key listeners clear the
 * placeholder as soon as the user starts editing.
 */
package com.ibm.datatools.modeler.arraytype.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.arraytype.properties.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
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
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Class for Elements UI.
 * 
 */
public class Elements extends AbstractGUIElement {

	private CLabel myLabel;
	private Text myText;
	private boolean isDefaultValue;
	/**
	 * The array type being edited; it stays null until update supplies one, and change handling
	 * does nothing while it is null.
	 */
	private ArrayDataType owner;


	/**
	 * Constructor for Elements.
	 * <br>
	 * 
	 * @param parent
	 * @param widgetFactory
	 * @param lastControl
	 */
	public Elements(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Control lastControl) {
		myText = widgetFactory.createText(parent, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// The field is positioned from fixed form offsets: 110 pixels from the left, stretched to
		// the right edge, at the top.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		myText.setLayoutData(data);
		
		// Changes commit on focus loss or Enter, not on each keystroke.
		Listener listener = new TextChangeListener() {
			protected void changeProperty(Event e) {
				onElementsChanges(e);
			}
		};
		myText.addListener(SWT.FocusOut, listener);
		myText.addListener(SWT.DefaultSelection, listener);
		
		myText.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent evt) {
				String text = myText.getText();

				// Clicking into the field while it shows the placeholder empties it, so the user
				// can type a number straight away.
				if (ResourceLoader.COL_DATATYPE_ELEMENTS_DEFAULT.equals(text)) {
					myText.setText(""); //$NON-NLS-1$
				}
			}
		});
		
        myText.addKeyListener(new KeyAdapter() {
        	public void keyPressed(KeyEvent evt) {
        		
            	String text = myText.getText();

            	// A key press clears the placeholder; once real text is present, the foreground is
            	// set back to black, replacing the gray used for the placeholder.
            	if (ResourceLoader.COL_DATATYPE_ELEMENTS_DEFAULT.equals(text)){
            		myText.setText(""); //$NON-NLS-1$
            	}
            	else {
            		Display display = Display.getDefault();
					final Color color = display.getSystemColor(SWT.COLOR_BLACK);
					display.syncExec(new Runnable() {
						public void run() {
							myText.setForeground(color);
						}
            			
            		});
            	}            	
        	}		        	        	        	
        });


		myLabel = widgetFactory.createCLabel(parent, "", SWT.NONE); //$NON-NLS-1$
		myLabel.setText(ResourceLoader.COL_DATATYPE_ELEMENTS_TEXT);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(myText, -5);
        data.top = new FormAttachment(myText, 0, SWT.CENTER);
        myLabel.setLayoutData(data);		
	}

	
	/**
	 * Get the attached control.
	 * 
	 * @return the attached control
	 */
	public Control getAttachedControl() {
		return myText;
	}


	/**
	 * Update variable.
	 * 
	 * @param databaseElement
	 * @param isReadOnly
	 * @param isDefaultValue
	 */
	public void update(SQLObject databaseElement, boolean isReadOnly, boolean isDefaultValue) {
		this.isDefaultValue = isDefaultValue;
		owner = (ArrayDataType) databaseElement;

		super.update(databaseElement, isReadOnly);
		myText.getParent().redraw();
		
		if (owner != null) {
			int len = owner.getMaxCardinality();
			
			// Both 0 and Integer.MAX_VALUE are shown as the placeholder. For example, 0 shows the
			// gray placeholder, while 25 shows "25" in black.
			if ((len == 0) ||
				(len == Integer.MAX_VALUE)) {
				myText.setText(ResourceLoader.COL_DATATYPE_ELEMENTS_DEFAULT);
				
				Display display = Display.getDefault();
				final Color color = display.getSystemColor(SWT.COLOR_GRAY);
				// The color change is queued with asyncExec, so it is applied after the current
				// event finishes rather than immediately.
				display.asyncExec(new Runnable() {
					public void run() {
						myText.setForeground(color);
					}			
					});            	
			}
			else {
				myText.setText(Integer.toString(len));
							
				Display display = Display.getDefault();
				final Color color = display.getSystemColor(SWT.COLOR_BLACK);
				display.asyncExec(new Runnable() {
					public void run() {
						myText.setForeground(color);
					}			
					});            	
			}
		}
	}
	
	/**
	 * The two-argument form used by the section and by the change handler; it passes false for the
	 * default-value flag.
	 */
	public void update(SQLObject databaseElement, boolean isReadOnly) 
	{
		this.update(databaseElement, isReadOnly, false);
	}


	/**
	 * Enable controls.
	 * 
	 * @param enabled
	 */
	public void EnableControls(boolean enabled) {
		// Toggles editability only; the field stays enabled and can still take focus.
		myText.setEditable(enabled);
	}

	
	/**
	 * Callback function when Elements updated.
	 * <br>
	 * 
	 * @param evt
	 */
	private void onElementsChanges(Event evt) {
		if (owner == null)
			return;

		Widget evtWidget = evt.widget;

		// Only events raised by this field are handled.
		if (evtWidget.equals(myText) == true) {
			try {
				String strMax = myText.getText();
				if (strMax != null && strMax.trim().equals("") == false) { //$NON-NLS-1$
					// Example: "12" stores maxCardinality 12 and redisplays 12, while "-3" is
					// rejected by re-running update. Text beyond int range, such as 99999999999,
					// throws NumberFormatException and also reverts.
					int len = Integer.parseInt(strMax);

					// Clamp to the maximum limit
					if (len > getMaxLimit())
						len = getMaxLimit();

					if (len < 0) {
						// reset if set to negative value
						update(owner, m_readOnly);
					} else {
						// maxCardinality is looked up by feature name and set through a command
						// run by the plugin's command manager; update then rereads the stored
						// value into the field.
						EStructuralFeature feature_length = owner.eClass()
								.getEStructuralFeature("maxCardinality"); //$NON-NLS-1$
						ICommand lengthChangeCmd = CommandFactory.INSTANCE
								.createSetCommand(
										ResourceLoader.CARDINALITY_CHANGE,
										owner, feature_length, len);

						DataToolsPlugin.getDefault().getCommandManager()
								.execute(lengthChangeCmd);
						update(owner, m_readOnly);
					}
				} else {
					// user reset the value by deleting the text !

					EStructuralFeature feature_length = owner.eClass()
							.getEStructuralFeature("maxCardinality"); //$NON-NLS-1$
					// Empty or whitespace-only text stores 0, which update then shows as the gray
					// placeholder.
					ICommand lengthChangeCmd = CommandFactory.INSTANCE
							.createSetCommand(ResourceLoader.CARDINALITY_CHANGE, owner,
									feature_length, 0);

					DataToolsPlugin.getDefault().getCommandManager().execute(
							lengthChangeCmd);
					update(owner, m_readOnly);
				}

			} catch (NumberFormatException nfe) {
				// revert to original value
				update(owner, m_readOnly);
			}

		}
	}

	
	/**
	 * Get the max limit of Elements.
	 * <br>
	 * 
	 * @return int maxLimit
	 */
	private int getMaxLimit() {
		// With the limit at Integer.MAX_VALUE, the clamp in onElementsChanges never changes a
		// parsed value, since Integer.parseInt cannot return anything larger.
		int maxLimit = Integer.MAX_VALUE;

		return maxLimit;
	}	
}
