/*
 * Shows the send queue of a change-capture object or a publication queue as a caption and value
 * label pair in a tabbed property sheet. The constructor lays out both labels, update fills them
 * from the selected object, and getAttachedControl returns the value label so that the next
 * element can be placed below it. For a change capture, the first letter of the message format
 * adds a suffix to the queue name. For either kind of object, the capture parameters of its
 * database choose between two caption texts.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogNativeSub;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPublication;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACCaptureParms;
import com.ibm.db.models.db2.cac.CACChangeCapture;
import com.ibm.db.models.db2.cac.CACDatabase;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SendQueue extends AbstractGUIElement{

	/**
	 * label is the caption, whose text update may switch; queueLabel holds the value shown beside
	 * it.
	 */
	private CLabel label;
	private CLabel queueLabel;
	public SendQueue(Composite composite,TabbedPropertySheetWidgetFactory factory, Control attachedControl ) {
		super();

		// The value label starts 110 pixels from the left edge, stretches to the right edge and
		// sits 4 pixels below the bottom of attachedControl.
		queueLabel = factory.createCLabel(composite, "", SWT.NONE);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		queueLabel.setLayoutData(data);

		// Created after queueLabel because its layout data refers to it. It runs from the left
		// edge to 5 pixels short of the value label and is centred vertically on it.
		label = factory.createCLabel(composite, Messages.SendQueue_0, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(queueLabel, -5);
		data.top = new FormAttachment(queueLabel, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	/*
	 * @see
	 * com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update
	 * (org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 *
	 */
	public void update(SQLObject obj, boolean readOnly) {
      String msgChar = null;
      if (obj instanceof CACChangeCapture) {
          CACChangeCapture changeCapture = (CACChangeCapture) obj;
          String versionMsg;
          if(changeCapture.getSendQueue() != null && changeCapture.getSendQueue()
              .getMsgFormat() != null ) {
          msgChar =changeCapture.getSendQueue()
              .getMsgFormat();
          // Only the first character of the format is examined. For example, a format starting
          // with 'D' gives the queue name followed directly by Messages.SendQueue_3, and any
          // letter other than X, D or R gives SendQueue_4.
          if(msgChar.charAt(0) == 'X') {
              versionMsg=Messages.SendQueue_1;
          }
          else if(msgChar.charAt(0) == 'D') {
              versionMsg=Messages.SendQueue_3;
          }
          else if(msgChar.charAt(0) == 'R') {
              versionMsg=Messages.NewPubWizardPage_12;
          }
          else {
              versionMsg=Messages.SendQueue_4;
          }
        queueLabel.setText(changeCapture.getSendQueue().getSendQ()+versionMsg);
          }
          else {
          // With no send queue or no message format, the value is cleared, so text from an earlier
          // selection does not remain.
          queueLabel.setText(new String());
          }
          // db stays null unless the object is also a publication or native subscription.
          CACDatabase db=null;
          if(obj instanceof CACCatalogPublication) {
          db=((CACCatalogPublication) obj).getDatabase();
          }
          else if (obj instanceof CACCatalogNativeSub)
              db=((CACCatalogNativeSub) obj).getDatabase();
          // The file-manager caption is used only when a database was found, it has capture
          // parameters and they report file manager. Every other case sets the default caption
          // back, so a caption from a previous selection is replaced.
          if (db != null && db.getCaptureParms() != null
              && db.getCaptureParms().isFileMgr()) {
            label.setText(Messages.NewPubQWizardPage_19);
        } else {
            label.setText(Messages.SendQueue_0);
        }
    } else if (obj instanceof CACCatalogPubQueue) {
        CACCatalogPubQueue pubQueue = (CACCatalogPubQueue) obj;
        if (pubQueue.getSendQ() != null) {
            // For a publication queue, the bare send queue name is shown, without a message-format
            // suffix.
            queueLabel.setText(pubQueue.getSendQ());
        } else {
            queueLabel.setText(new String());
        }
        // The caption is chosen by the same file-manager rule as in the change-capture branch.
        CACCaptureParms parms = pubQueue.getDatabase().getCaptureParms();
       if (parms != null && parms.isFileMgr()) {
            label.setText(Messages.NewPubQWizardPage_19);
        } else {
            label.setText(Messages.SendQueue_0);
        }
    }
}

	/*
	 * @see
	 * com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl
	 * ()
	 */
	public Control getAttachedControl() {
		// The following element attaches its top to this label, so it lines up under the queue
		// value.
		return queueLabel;
	}


	}
