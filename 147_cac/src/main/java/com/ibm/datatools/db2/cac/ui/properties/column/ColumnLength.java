package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Section for column length
 */
public class ColumnLength extends AbstractClassicGUIElement {

	/**
	 * Text object for this class
	 */
	private Text lengthText = null;

	/**
	 * CACColumn object for this class
	 */
	private CACColumn cacColumn = null;

	/**
	 * Listener for text object
	 */
	private Listener lengthTextListener = null;

	/**
	 * CLabel object for this class
	 */
	private CLabel lengthLabel = null;

	/**
	 * ClassicColumnInfo object
	 */
	private ClassicColumnInfo classicColumnInfo = null;

	/**
	 * Constructor for this class
	 * @param parentComposite parent Composite object
	 * @param widgetFactory TabbedPropertySheetWidgetFactory object
	 * @param attachedControl Control object of parent composite object
	 * @param colInfo ClassicColumnInfo object
	 */
	public ColumnLength(Composite parentComposite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl, ClassicColumnInfo colInfo) {
		classicColumnInfo = colInfo;

		FormData formData = null;

		// create Length Text
		this.lengthText = widgetFactory.createText(parentComposite, ""); //$NON-NLS-1$

        formData = new FormData();
        formData.left  = new FormAttachment(0 , 130);
        formData.right = new FormAttachment(100 , 0);
        formData.top   = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        this.lengthText.setLayoutData(formData);
        // Five characters is enough for any value up to 99999, so the parseInt on commit cannot
        // overflow an int.
        this.lengthText.setTextLimit(5);

        this.lengthText.addModifyListener(new ModifyListener(){
        	public void modifyText(ModifyEvent e) {
        		// Non-digits are stripped first so that dialogChanged and onLeaveText only ever
        		// see a digit string or an empty one.
        		validateDigitNumbers();
				dialogChanged();
        	}
        });

        this.lengthLabel = widgetFactory.createCLabel(parentComposite, Messages.ColumnLength_0);

        formData = new FormData();
        formData.left  = new FormAttachment(0 , 0);
        formData.right = new FormAttachment(this.lengthText , -5);
        formData.top   = new FormAttachment(this.lengthText, 0, SWT.CENTER);
        this.lengthLabel.setLayoutData(formData);

        this.lengthTextListener = new Listener(){
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
        };

        // Lengthtext
        this.lengthText.addListener(SWT.FocusOut, this.lengthTextListener);
        this.lengthText.addListener(SWT.DefaultSelection, this.lengthTextListener);
	}

	/**
	 * function is called when focus in text is out
	 * @param event Event object
	 */
	private void onLeaveText(Event event){
		// A set command is issued when the model length is positive or when it differs from the
		// text, so an unchanged zero length records no command.
		if (this.cacColumn != null && (this.cacColumn.getFieldLength() > 0 ||
				!Integer.toString(this.cacColumn.getFieldLength()).equals(this.lengthText.getText())))
		{
			// Empty text leaves the model length unchanged rather than setting it to zero.
			if(this.lengthText.getText().trim().length() > 0)
			{
		        EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACColumn_FieldLength();
		        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnLength_1,
				                                                this.cacColumn, feature,
				                                                new Integer(Integer.parseInt(this.lengthText.getText())));
	         	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
	         	// The SQL data type is refreshed even when no command ran, so it follows the
	         	// current field length.
	         	if(this.classicColumnInfo.getClassicDataType() != null)
	         	{
	         		this.classicColumnInfo.getClassicDataType().updateSqlDataType(this.classicColumnInfo);
	         	}
			}
	}

	/**
	 * Updates CACColumn object
	 * @param sqlObject SQLObject object
	 * @param readOnly if true, object is read only
	 */
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		int fieldLength = 0;
		if(sqlObject instanceof CACColumn)
		{
			this.cacColumn = (CACColumn)sqlObject;
			fieldLength = this.cacColumn.getFieldLength();
		}
		// IMS columns of type CACIDMSColumn show their length but never allow it to be edited
		// here.
		this.lengthText.setEditable(!(sqlObject instanceof CACIDMSColumn));

		// A non-CACColumn object shows 0, while cacColumn keeps whatever column it held before.
		this.lengthText.setText(Integer.toString(fieldLength));
		if (readOnly && this.lengthText.getEnabled())
		{
			this.lengthText.setEditable(false);
		}
	}

	/**
	 * Returns Text object of this class
	 */
	public Control getAttachedControl() {
		return this.lengthText;
	}
/*********************************************************************
 * dialogChanged Checks all valid character to input.
 * Removes some invalid ones, though in case of valid ones nothing changes.
 *
 *********************************************************************/
	private void dialogChanged() {
		String str=""; //$NON-NLS-1$
		str=this.lengthText.getText();
/*This is to remove all spaces from the string*/
	    StringBuffer s=new StringBuffer();
	    if (str.length()>0 ) {
			for (int i=0;i<str.length();i++){
				if(str.charAt(i)!=' ') {
					s.append(str.charAt(i));
				}
			}
			// setText fires this listener again, but the second pass finds nothing to change, so
			// the recursion stops after one round.
			if (!str.equals(s.toString().toUpperCase())) {
				this.lengthText.setText(s.toString().trim().toUpperCase());
			    this.lengthText.setSelection(s.toString().length());
				}
			}
		}

/*********************************************************************
 * validateDigitNumbers : Valid character are only digits.
 * Removes some invalid ones, though in case of valid ones nothing changes.
 *
 *********************************************************************/
private void validateDigitNumbers() {
	String str=""; //$NON-NLS-1$
	str=this.lengthText.getText();
/*This is to keep only the digits of the string*/
    StringBuffer s=new StringBuffer();
    if(str.length()>0) {
		for (int i=0;i<str.length();i++){
			if((str.charAt(i)=='0')||(str.charAt(i)=='1')||(str.charAt(i)=='2')||
				(str.charAt(i)=='3')||(str.charAt(i)=='4')||(str.charAt(i)=='5')
				||(str.charAt(i)=='6')||(str.charAt(i)=='7')||(str.charAt(i)=='8')
				||(str.charAt(i)=='9')) {
				s.append(str.charAt(i));
			}
		}
		// Replacing the text only when something was removed avoids an endless modify loop and
		// keeps the caret where it was for valid input.
		if (!str.equals(s.toString().toUpperCase())) {
			this.lengthText.setText(s.toString().trim().toUpperCase());
		    // The caret is put at the end of the filtered text, since characters before it may
		    // have been removed.
		    this.lengthText.setSelection(s.toString().length());
			}
		}
	}
}
