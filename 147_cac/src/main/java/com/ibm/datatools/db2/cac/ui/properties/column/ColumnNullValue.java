package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACColumn;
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
 * Section for null value
 */
public class ColumnNullValue extends AbstractClassicGUIElement {

	/**
	 * Text object of this class
	 */
	private Text nullValueText = null;

	/**
	 * CACColumn object of this class
	 */
	private CACColumn cacColumn = null;

	/**
	 * Listener for text object
	 */
	private Listener nullValueTextListener = null;

	/**
	 * ModifyListener object 
	 */
	private ModifyListener modifyListener = null;
	
	/**
	 * label of this class
	 */
	private CLabel nullValueLabel = null;

	/**
	 * Constructor for this class
	 * @param parentComposite parent Composite object
	 * @param widgetFactory TabbedPropertySheetWidgetFactory object
	 * @param attachedControl Control object of parent composite object
	 */
	public ColumnNullValue(Composite parentComposite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl)
	{
		FormData formData = null;

		this.nullValueText = widgetFactory.createText(parentComposite, ""); //$NON-NLS-1$

        formData = new FormData();
        formData.left  = new FormAttachment(0 , 130);
        formData.right = new FormAttachment(100 , 0);
        formData.top   = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        this.nullValueText.setLayoutData(formData);
        // Sixteen characters is the limit for plain values; dialogChanged raises it to 35 while
        // the text starts with x'.
        this.nullValueText.setTextLimit(16);

        this.nullValueLabel = widgetFactory.createCLabel(parentComposite, Messages.ColumnNullValue_0);
        
        formData = new FormData();
        formData.left  = new FormAttachment(0 , 0);
        formData.right = new FormAttachment(this.nullValueText , -5);
        formData.top   = new FormAttachment(this.nullValueText, 0, SWT.CENTER);
        this.nullValueLabel.setLayoutData(formData);
        
        this.nullValueTextListener = new Listener(){
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
        };

        // null value text
        this.nullValueText.addListener(SWT.FocusOut, this.nullValueTextListener);
        this.nullValueText.addListener(SWT.DefaultSelection, this.nullValueTextListener);

		this.modifyListener = new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		};

		this.nullValueText.addModifyListener(this.modifyListener);

	}

	/**
	 * function is called when focus in text is out
	 * @param event Event object
	 */
	private void onLeaveText(Event event){
		// A null model value counts as an empty one, so leaving an empty field writes nothing.
		if (this.cacColumn != null &&
				!(this.cacColumn.getNullValue() == null ? "" : this.cacColumn.getNullValue()).equals(this.nullValueText.getText().trim())) //$NON-NLS-1$
		{
			String sCurString=this.nullValueText.getText().trim();
			int curLength=sCurString.length();

			// close an unterminated hex literal with a quote
			if (curLength>1&&sCurString.substring(0, 2).equals("x'")&&!sCurString.substring(curLength - 1).equals("'")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				// A full 35-character literal has its last character dropped, so that adding the
				// closing quote stays within 35; for example, x' followed by 33 digits becomes x'
				// plus 32 digits plus a quote.
				if (curLength==35) {
					sCurString=sCurString.substring(0, 34);
				}
				sCurString=sCurString+"'"; //$NON-NLS-1$
				this.nullValueText.setText(sCurString);
			}

	        EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACColumn_NullValue();
	        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnNullValue_1,
			                                                this.cacColumn, feature,
			                                                sCurString);
         	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * Updates CACColumn object
	 * @param sqlObject SQLObject object
	 * @param readOnly if true, object is read only
	 */
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		String sNullValue = null;
		if(sqlObject instanceof CACColumn)
		{
			this.cacColumn = (CACColumn)sqlObject;
			sNullValue = this.cacColumn.getNullValue();
		}
		if (sNullValue == null)
		{
			this.nullValueText.setText(""); //$NON-NLS-1$
		}
		else
		{
			if (sNullValue.regionMatches(true, 0, "x'", 0, 2)) //$NON-NLS-1$
			{
				this.nullValueText.setTextLimit(35);
			}
			this.nullValueText.setText(sNullValue);
		}
		if (readOnly && this.nullValueText.getEnabled())
		{
			this.nullValueText.setEditable(false);
		}
		else if (!readOnly)
			this.nullValueText.setEditable(true);
	}

	/**
	 * returns Text object of this class
	 */
	public Control getAttachedControl() {
		return this.nullValueText;
	}
/*********************************************************************
 * dialogChanged Checks all valid character to input.
 * Removes some invalid ones, though in case of valid ones nothing changes.
 *
 *********************************************************************/
	private void dialogChanged() {
		// The listener is removed for the duration of the call, so the setText calls below do not
		// re-enter this method.
		if (this.modifyListener != null)
		{
			this.nullValueText.removeModifyListener(this.modifyListener);
		}		
		String str=""; //$NON-NLS-1$
		str=this.nullValueText.getText();
/*For a hex literal, keep only hex digits and quotes, without spaces*/
	    StringBuffer s=new StringBuffer();
	    boolean bValidChar=true;
	    // For a hex literal the prefix is always rewritten as lowercase x'. Later characters are
	    // upper-cased, and only 0-9, A-F and quotes are kept.
	    if (str.length()>=2&&str.substring(0, 2).equalsIgnoreCase("X'")) { //$NON-NLS-1$
	    	this.nullValueText.setTextLimit(35);
			String upperCaseStr=str.toUpperCase();
			s.append('x');
			s.append('\'');
			if (upperCaseStr.length()>2) for (int i=2;i<upperCaseStr.length();i++){
				bValidChar=isValidNumbers(upperCaseStr.charAt(i));
				if((upperCaseStr.charAt(i)!=' ')&&(bValidChar)) {
					s.append(upperCaseStr.charAt(i));
				}
			}
			// The text is rewritten on every change while in hex mode, even when nothing was
			// removed; this is harmless only because the listener is detached.
			this.nullValueText.setText(s.toString().trim());
		    this.nullValueText.setSelection(s.toString().length());
		}
		else { // otherwise restore the default limit
			this.nullValueText.setTextLimit(16);
		}
		if (this.modifyListener != null)
		{
			this.nullValueText.addModifyListener(this.modifyListener);
		}		
	}
private boolean isValidNumbers(char ch) {
	if( (ch=='0')||(ch=='1')||(ch=='2')||
			(ch=='3')||(ch=='4')||(ch=='5')
			||(ch=='6')||(ch=='7')||(ch=='8')
			||(ch=='9')
			||(ch=='A')||(ch=='B')||(ch=='C')
			||(ch=='D')||(ch=='E')||(ch=='F')
			||(ch=='\'')) {
		return true;
	}
	return false;	
}
/**
 * Enables or disables the null value label and the editing of the text,
 * and clears the text.
 * @param bEnabled
 */
public void setEnabledProperty(boolean bEnabled) {
	this.nullValueLabel.setEnabled(bEnabled);
	this.nullValueText.setEditable(bEnabled);
	// Clearing the text fires dialogChanged, which resets the limit to 16.
	this.nullValueText.setText("");		 //$NON-NLS-1$
}
}
