package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSColumn;
import com.ibm.db.models.db2.cac.CACIMSSegment;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Section for the segment name of an IMS column
 */
public class ImsColumnSegmentNameProp extends AbstractClassicGUIElement {
	/**
	 * Text object
	 */
    private Text segmentNameText = null; 
    
    /**
     * CACIMSColumn object
     */
	private CACIMSColumn imsColumn = null;
	
	/**
	 * CLabel object of this class
	 */
	private CLabel sefmentNameLabel = null;
	
	/**
	 * CACIMSSegment object of this class
	 */
	private CACIMSSegment imsSegment = null;

    /**
	 * Constructor for this class
	 * @param parentComposite parent Composite object
	 * @param widgetFactory TabbedPropertySheetWidgetFactory object
	 * @param attachedControl Control object of parent composite object
	 */
	public ImsColumnSegmentNameProp(Composite parentComposite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl) {
		
		FormData formData = null;

		this.segmentNameText = widgetFactory.createText(parentComposite, ""); //$NON-NLS-1$

        formData = new FormData();
        formData.left  = new FormAttachment(0, 130);
        formData.right = new FormAttachment(100 , 0);
        formData.top   = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        this.segmentNameText.setLayoutData(formData);
        // The segment name comes from the column's segment and is never edited here.
        this.segmentNameText.setEditable(false);
        this.segmentNameText.setTextLimit(32);

        this.segmentNameText.addModifyListener(new ModifyListener(){
        	public void modifyText(ModifyEvent e) {
				// The text is set only in code, so this listener only normalises what update
				// writes: spaces are removed and letters upper-cased.
				dialogChanged();
        	}
        });
        
        this.sefmentNameLabel = widgetFactory.createCLabel(parentComposite, Messages.ImsColumnSegmentNameProp_0);
        formData = new FormData();
        formData.left  = new FormAttachment(0 , 0);
        formData.right = new FormAttachment(this.segmentNameText , -5);
        formData.top   = new FormAttachment(this.segmentNameText, 0, SWT.CENTER);
        this.sefmentNameLabel.setLayoutData(formData);
    }

	/**
	 * Updates CACColumn object
	 * @param sqlObject SQLObject object
	 * @param readOnly if true, object is read only
	 */
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		if(sqlObject instanceof CACIMSColumn)
		{
			this.imsColumn = (CACIMSColumn)sqlObject;
			// getSegment is assumed to be non-null for any IMS column shown here; a null segment
			// fails on getName.
			this.imsSegment = this.imsColumn.getSegment();

			if (this.imsSegment.getName() == null)
			{
				this.segmentNameText.setText(""); //$NON-NLS-1$
			}
			else
			{
				this.segmentNameText.setText(imsSegment.getName());
			}		
		} 
		// Unlike the other sections, this one toggles enabled rather than editable, and it
		// re-enables the field when not read-only.
		if (readOnly)
		{
			if (this.segmentNameText.getEnabled())
			{
				this.segmentNameText.setEnabled(false);
			}
		}
		else
		{
			if (!this.segmentNameText.getEnabled())
			{
				this.segmentNameText.setEnabled(true);
			}			
		}
	}
	
	/**
	 * returns Text object of this class
	 */
	public Control getAttachedControl() {
		return this.segmentNameText;
	}

	/*********************************************************************
	 * dialogChanged Checks all valid character to input.
	 * Removes some invalid ones, though in case of valid ones nothing changes.
	 *  
	 *********************************************************************/
	private void dialogChanged() {
		String str=""; //$NON-NLS-1$
		str=this.segmentNameText.getText();
/*This is to remove all spaces from the string*/
	    StringBuffer s=new StringBuffer();
	    if (str.length()>0 ) {
			for (int i=0;i<str.length();i++){
				if(str.charAt(i)!=' ') {
					s.append(str.charAt(i));
				} 
			}
			// The text is replaced only when spaces were removed or letters need upper-casing, so
			// the second modify event ends the loop.
			if (!str.equals(s.toString().toUpperCase())) {
				this.segmentNameText.setText(s.toString().trim().toUpperCase());
			    this.segmentNameText.setSelection(s.toString().length());
				}
			}
		}
}
