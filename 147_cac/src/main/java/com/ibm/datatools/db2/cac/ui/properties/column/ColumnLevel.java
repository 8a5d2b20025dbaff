package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Section for column level
 */
public class ColumnLevel extends AbstractClassicGUIElement{

	/**
	 * CLabel object of this class
	 */
	private CLabel levelText = null;

	/**
	 * CACColumn object of this class
	 */
	private CACColumn cacColumn = null;
	
	/**
	 * label of this class
	 */
	private CLabel levelLabel = null;
	
	/**
	 * Constructor for this class
	 * @param parentComposite parent Composite object
	 * @param widgetFactory TabbedPropertySheetWidgetFactory object
	 * @param attachedControl Control object of parent composite object
	 */
	public ColumnLevel(Composite parentComposite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl)
	{
		FormData formData = null;

		// The level is shown in a label, so it is never edited from this section.
		this.levelText = widgetFactory.createCLabel(parentComposite, ""); //$NON-NLS-1$

        formData = new FormData();
        formData.left  = new FormAttachment(0 , 130);
        formData.right = new FormAttachment(100, 0);
        formData.top   = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        this.levelText.setLayoutData(formData);

        this.levelLabel = widgetFactory.createCLabel(parentComposite, Messages.ColumnLevel_0);
        
        formData = new FormData();
        formData.left  = new FormAttachment(0 , 0);
        formData.right = new FormAttachment(this.levelText , -5);
        formData.top   = new FormAttachment(this.levelText, 0, SWT.CENTER);
        this.levelLabel.setLayoutData(formData);
        
	}

	/**
	 * Updates CACColumn object
	 * @param sqlObject SQLObject object
	 * @param readOnly if true, object is read only
	 */
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		// Any object that is not a CACColumn shows 0.
		int level = 0;
		if(sqlObject instanceof CACColumn)
		{
			this.cacColumn = (CACColumn)sqlObject;
			level = this.cacColumn.getLevel();
		}
		// No command is issued here; the value only mirrors the model.
		this.levelText.setText(Integer.toString(level));
	}

	/**
	 * returns CLabel object of this class
	 */
	public Control getAttachedControl() {
		return this.levelText;
	}
}
