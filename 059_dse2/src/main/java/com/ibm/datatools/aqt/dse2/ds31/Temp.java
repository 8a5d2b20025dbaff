/*
 * Listens to part events of the active workbench window and, for each event on an
 * ObjectListEditor, prints a dump of that editor's toolbar layout to standard output. The handle
 * method reads the editor's toolbar composite and five child widgets by field name through
 * OleButtonBarController.getFieldValue. It then compares the composite's children, by position,
 * with the expected widget order. For each child in its expected place, it prints the child's
 * FormData as text. Attachments are rendered through formDataToString, formAttachmentToString and
 * getFieldName, which shows other widgets by their field names. Constructing an instance needs an
 * active workbench window, since registration happens in the constructor.
 */
package com.ibm.datatools.aqt.dse2.ds31;

import com.ibm.datatools.aqt.dse2.OleButtonBarController;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class Temp implements IPartListener
{

    // Konstruktor
    public Temp()
    {
        System.err.println("Hello Temp");
		// Registers with the part service of the window that is active at construction time, so
		// only parts in that window are reported.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService().addPartListener(this);
    }

	public void partActivated(IWorkbenchPart part)
    {
		// Each callback ignores parts other than ObjectListEditor; otherwise it prints the event
		// name and runs the same dump.
		if (!( part instanceof ObjectListEditor)) return;
		System.out.println("partActivated");
		handle((ObjectListEditor) part);
    }

	public void partBroughtToTop(IWorkbenchPart part)
    {
		if (!( part instanceof ObjectListEditor)) return;
		System.out.println("partBroughtToTop");
		handle((ObjectListEditor) part);
    }

	public void partClosed(IWorkbenchPart part)
    {
		if (!( part instanceof ObjectListEditor)) return;
		System.out.println("partClosed");
		handle((ObjectListEditor) part);
    }

	public void partDeactivated(IWorkbenchPart part)
    {
		if (!( part instanceof ObjectListEditor)) return;
		System.out.println("partDeactivated");
		handle((ObjectListEditor) part);
    }

	public void partOpened(IWorkbenchPart part)
    {
    	if (!( part instanceof ObjectListEditor)) return;
		System.out.println("partOpened");
		handle((ObjectListEditor) part);
    }
    
    private void handle(ObjectListEditor objectListEditor)
    {
		// Fields are looked up by their string names, and the casts assume each field holds the
		// widget type it is cast to.
		Composite oleToolbarComposite = (Composite) OleButtonBarController.getFieldValue(objectListEditor, "toolbarComp");
		ToolBar oleToolbarTB01 = (ToolBar) OleButtonBarController.getFieldValue(objectListEditor, "navigatorToolBar");
		Composite oleToolbarComp03 = (Composite) OleButtonBarController.getFieldValue(objectListEditor, "breadcrumbComposite");
		ToolBar oleToolbarTB02 = (ToolBar) OleButtonBarController.getFieldValue(objectListEditor, "objectControlToolBar");
		Composite oleToolbarQFilterField = (Composite) OleButtonBarController.getFieldValue(objectListEditor, "qfilterField");
		ToolBar oleToolbarTB03 = (ToolBar) OleButtonBarController.getFieldValue(objectListEditor, "functionToolBar");
		
		
		// Expected order of the toolbar composite's children; entry i here pairs with name i in
		// the next array, so both arrays must be kept aligned.
		final Composite[] oleToolBarToolBars =
		{
				oleToolbarTB01
			,	oleToolbarComp03
			,	oleToolbarTB02
			,	oleToolbarQFilterField
			,	oleToolbarTB03
			};
		
		final String[] oleToolBarToolBarNames =
		{
				"navigatorToolBar"
			,	"breadcrumbComposite"
			,	"objectControlToolBar"
			,	"qfilterField"
			,	"functionToolBar"
			};
		
		// Only the outer composite is checked for null; a null entry in the expected array simply
		// never matches a child.
		if (oleToolbarComposite == null)
		{
			System.err.println("oleToolbarComp is null");
			return;
		}

		PlatformUI.getWorkbench().getDisplay();
			
        Control[] components = oleToolbarComposite.getChildren();

        for (int v = 0; v < components.length; v++)
		{
			if (	(v >= oleToolBarToolBars.length)
				||	(components[v] != oleToolBarToolBars[v])
				)
			{
				System.out.println(v +".) Not OK, \t" +components[v].toString() +", " +components[v].getLayoutData());
				continue;
			}

			String controlName = oleToolBarToolBarNames[v];
			// Assumes each matched child carries FormData as layout data; other layout data types
			// would fail the cast.
			String time = formDataToString((FormData) components[v].getLayoutData(), oleToolBarToolBarNames, oleToolBarToolBars);
			System.out.println(v +".) OK, " + controlName + ", \t" +time);
		}
		System.out.println();
	}
    

    
	/**
	 * 
	 * @param control			- A widget which can be in the oleToolBar-Composite
	 * @param controlNames		- The names of the widgets.
	 * @param controlWidgets	- The widgets of the oleToolBar-Composite. 
	 * @return					- The name of the widget.
	 */
	private String getFieldName(
		Control control,
		String[] controlNames,
		Composite[] controlWidgets
		)
	{
		// Searches from the last widget down and returns the name of the first identical match; a
		// control outside the list is tagged with data under key RBE and described by its toString
		// instead.
		int low = controlWidgets.length - 1;

		for (int i = low; i >= 0; i--) {
			if (control == controlWidgets[i]) {
				return controlNames[i]; // Ausstieg aus der Methode
			}
		}
		control.setData("RBE", "Fehler");
		return control.toString();
	}
    
	
    
    
	private String objectToString(Object object) {
		return object.getClass().getName() + '@'
				+ Integer.toHexString(object.hashCode());
	}
    
    /**
     * 
     * @param formAttachment - the FormAttachment to be printed
     * @param controlWidgetNames
     * @param controlWidgets
     * @return - the FormAttachment as y = m*x+n
     */
    private String formAttachmentToString(
		FormAttachment formAttachment,
		String[] controlWidgetNames,
		Composite[] controlWidgets
		)
    {
		String s;
		
		// An attachment to another control is shown by that control's name; otherwise the
		// numerator/denominator fraction is shown.
		if (formAttachment.control != null)
		{
			s = getFieldName(formAttachment.control, controlWidgetNames, controlWidgets);
		}
		else
		{
			s = formAttachment.numerator +"/" +formAttachment.denominator;
		}

		// Writes the attachment as a line equation with the sign kept outside the number; e.g.
		// numerator 0, denominator 100 and offset -5 give {y = (0/100)x - 5}.
		s = "{y = (" + s + ")" + (formAttachment.offset >= 0 ?
			"x + " + formAttachment.offset :
			"x - " + (-formAttachment.offset)) + "}";

		return s;
    }
    
    
    
    /**
     * 
     * @param formData - the FormData to be printed
     * @param controlWidgetNames
     * @param controlWidgets
     * @return
     */
    private String formDataToString(
    	FormData formData,
    	String[] controlWidgetNames,
    	Composite[] controlWidgets
    	)
    {
		String className = formData.getClass().getName();
		int pos = className.lastIndexOf('.');
		// A class with no package would return only its name, with no field details.
		if (pos == -1)
		{
			return className;
		}

		// Keeps only the simple class name; e.g. org.eclipse.swt.layout.FormData becomes FormData.
		String result = className.substring(pos + 1, className.length());

		result += " {";
		
		// Width and height appear only when set to something other than SWT.DEFAULT, and each side
		// appears only when it has an attachment.
		if (formData.width != SWT.DEFAULT) {
		    result += "width=" + formData.width + " ";
		}
		if (formData.height != SWT.DEFAULT) {
		    result += "height=" + formData.height + " ";
		}
		if (formData.left != null) {
		    result += "left="
		    	+ formAttachmentToString(formData.left, controlWidgetNames, controlWidgets)
			    + " ";
		}
		if (formData.right != null) {
		    result += "right=" 
		    	+ formAttachmentToString(formData.right, controlWidgetNames, controlWidgets)
			    + " ";
		}
		if (formData.top != null) {
		    result += "top="
		    	+ formAttachmentToString(formData.top, controlWidgetNames, controlWidgets)
		    	+ " ";
		}
		if (formData.bottom != null) {
		    result += "bottom="
		    	+ formAttachmentToString(formData.bottom, controlWidgetNames, controlWidgets) +
		    	" ";
		}
		// The trim drops the trailing space after the last field, so width 10 alone gives FormData
		// {width=10}, and an empty FormData gives FormData {}.
		result = result.trim();
		result += "}";

		return result;
    }
}
