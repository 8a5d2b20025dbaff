/*
 * Displays two segment names of a CACIMSTable read-only: the index root is the table's first
 * CACIMSSegment, and the leaf is the last segment reached by following getNextSegment from it. The
 * constructor creates two CLabel rows, with the leaf row 4 pixels below the anchor and the
 * index-root row 4 pixels below the leaf row, each with a caption label to its left.
 * getAttachedControl returns the index-root row, the lower of the two, so the next element is
 * placed below both rows. With a single segment, or with none, the leaf row is blank.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACIMSTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ImsSegmentInfo extends AbstractClassicGUIElement {
	
	
	private CLabel leafSegmentText = null;
	private CLabel indexRootText = null;
	private CACIMSTable imsTable = null;
	private CLabel leafSegmentLabel = null;
	private CLabel indexRootLabel = null;

	public ImsSegmentInfo(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		leafSegmentText = factory.createCLabel(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0,110);
		data.right = new FormAttachment(100,0);
		data.top = new FormAttachment(attachedControl,4,SWT.BOTTOM);
		leafSegmentText.setLayoutData(data);
		
		leafSegmentLabel = factory.createCLabel(composite, Messages.ImsSegmentInfo_0);
    	data = new FormData();
    	data.left = new FormAttachment(0,0);
    	data.right = new FormAttachment(leafSegmentText,-5);
		data.top = new FormAttachment(leafSegmentText,0,SWT.CENTER);
		leafSegmentLabel.setLayoutData(data);

		indexRootText = factory.createCLabel(composite, ""); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0,110);
		data.right = new FormAttachment(100,0);
		// The index-root row is attached below the leaf row, not below the anchor, so the two rows
		// stack.
		data.top = new FormAttachment(leafSegmentText,4,SWT.BOTTOM);
		indexRootText.setLayoutData(data);
		
		indexRootLabel = factory.createCLabel(composite, Messages.ImsSegmentInfo_1);
    	data = new FormData();
    	data.left = new FormAttachment(0,0);
    	data.right = new FormAttachment(indexRootText,-5);
		data.top = new FormAttachment(indexRootText,0,SWT.CENTER);
		indexRootLabel.setLayoutData(data);

		

	}

	
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		
		if (obj instanceof CACIMSTable) {
			imsTable = (CACIMSTable)obj;
			CACIMSSegment imsSegment = imsTable.getCACIMSSegment();
			CACIMSSegment nextSegment = null;
			
		
			// With no segment both rows are blank and nextSegment stays null, so the loop below
			// does not run.
			if (imsSegment == null) {
				indexRootText.setText(""); //$NON-NLS-1$
				leafSegmentText.setText(""); //$NON-NLS-1$
			} else {
				// The first segment in the chain is always shown as the index root.
				indexRootText.setText(imsSegment.getName());
				nextSegment = imsSegment.getNextSegment();
				if (nextSegment == null) {
					leafSegmentText.setText(""); //$NON-NLS-1$
				} else {
					leafSegmentText.setText(nextSegment.getName());
				}
			}
			
			// Walk the segment chain so the last segment is shown as the leaf.
			while (nextSegment != null) {
				// Example: for the chain A→B→C, B is shown first, then the loop shows B and C in
				// turn and stops after C, so the leaf row ends as C.
				leafSegmentText.setText(nextSegment.getName());
				nextSegment = nextSegment.getNextSegment();
			}
			
		}

	}

	/**
	 * The lower of the two rows is returned so that an element stacked after this one does not
	 * overlap the leaf row.
	 */
	public Control getAttachedControl() {

		return indexRootText;
	}

}
