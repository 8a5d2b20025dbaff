/*
 * Shows the topic of a publication in a multi-line text box that wraps, scrolls vertically and
 * fills its composite. The constructor gives the composite a one-column grid layout and builds the
 * box read-only. update copies the topic in, and EnableControls switches whether the text can be
 * edited.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACPublication;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TopicField extends AbstractGUIElement {
    private StyledText topicText = null;

    public TopicField(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
    	// This replaces whatever layout the caller gave the composite with a single-column grid,
    	// so the text box can fill it.
    	GridLayout compositeLayout = new GridLayout(1, false);
    	composite.setLayout(compositeLayout);
   	    topicText = new StyledText(composite, SWT.FLAT | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
   	    // The widget is created directly rather than through the factory, so it is tagged here to
   	    // get a tree-style border when the form toolkit paints borders.
   	    topicText.setData("FormWidgetFactory.drawBorder", "treeBorder");
      	GridData gd = new GridData(GridData.FILL_BOTH);
      	// The hints of 50 give a small preferred size, while FILL_BOTH lets the box grow with the
      	// composite.
      	gd.widthHint = 50;
      	gd.heightHint = 50;
      	topicText.setLayoutData(gd);
      	// The box stays read-only until EnableControls(true) is called.
      	topicText.setEditable(false);
    }

    public void update(SQLObject obj, boolean readOnly) {
        super.update(obj, readOnly);

        // A non-publication object leaves the previous text in place, and a null topic is shown as
        // empty text.
        if (obj instanceof CACPublication) {
            CACPublication pub = (CACPublication) obj;
            String topic = pub.getTopic();
            if (topic == null) {
            	topicText.setText("");
            } else {
            	topicText.setText(topic);
            }
        }
    }

    public Control getAttachedControl() {
        return topicText;
    }
    
  	public void EnableControls(boolean enabled) {
  		topicText.setEditable(enabled);
  	}
    
}
