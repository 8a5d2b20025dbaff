/*
 * Shows a single Property value in a form-toolkit Text control. create builds the control with the
 * given style and attaches the key listener, initialize writes the value after passing it through
 * Messages.getMessage, and dispose detaches the listener again.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;

import java.util.Map;

import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class TextPodWidget implements IPodWidget {

	private Text control = null;
	private KeyListener keyListener = null;
	
	@Override
	public void clear() {
		
		if (this.control == null) return;
		this.control.setText("");
	}

	@Override
	public Control create(Composite parent, FormToolkit toolkit, int style, BaseWidgetInfo widgetInfo, KeyListener keyListener) {
		this.keyListener = keyListener;
		this.control =  toolkit.createText(parent, "", style);
		this.control.addKeyListener(this.keyListener);
		return this.control;
	}

	@Override
	public void dispose() {
		if (this.keyListener != null && this.control != null ) {
			this.control.removeKeyListener(this.keyListener);
		}
	}

	@Override
	public void initialize(Map<String, IData> context, IData value, BaseWidgetInfo widgetInfo, String database, String messageProfix) {

		// Before create has run, initialize and clear do nothing.
		if (this.control == null) return;
		
		if (value == null) {
			this.control.setText("");
		} else {
			
			// A non-null value must be a Property; the cast throws for any other kind of IData.
			Property p = (Property) value;
			String v = p == null ? "" : p.getValue();
			v = Messages.getMessage(v);
			
			// Concatenating with "" shows the text "null" if the message lookup returns null.
			this.control.setText( v + "");
		}
	}

	@Override
	public Control getControl() {
		return this.control;
	}

}
