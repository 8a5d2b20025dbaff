package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * 
 * This class provides various functionalities
 * used in the Setup HADR page.
 * 
 */
public abstract class LUWSetupMultipleHADRAbstractGroup<T extends EObject> 
{
	protected final FormToolkit widgetFactory;

	/** Image for apply on primary */
	protected final Image applyOnPrimaryImage;

	/** Image for apply on standby */
	protected final Image applyOnStandbyImage;
	
	/** Image for apply on primary and standby */
	protected final Image applyOnPrimaryAndStandbyImage;

	/**
	 * Image used when an error happened in validating.
	 */
	protected final Image errorImage;

	/**
	 * Images are looked up once per group and shared by every decoration it adds. The first three
	 * mark whether a field applies when the database is primary, standby or both, matching the
	 * tooltips paired with them below.
	 */
	protected LUWSetupMultipleHADRAbstractGroup(final FormToolkit widgetFactory) 
	{
		this.widgetFactory = widgetFactory;

		this.applyOnPrimaryImage 				= IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/primary.gif");
		this.applyOnStandbyImage 				= IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/standby.gif");
		this.applyOnPrimaryAndStandbyImage 		= IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/database.gif");
		
		this.errorImage 		= IconManager.getImage(IconManager.ERROR);
	}

	abstract public Composite getComposite();

	/**
	 * Add a decroation to the input UI control.
	 * 
	 * @param control
	 *            input UI control
	 * @param image
	 *            image for the decoration
	 * @param text
	 *            description of the decoration
	 * @return ControlDecoration
	 */
	protected ControlDecoration addDecroation(Control control, Image image,
			String text) 
	{
		// The decoration sits to the left of the control and is shown at once, so callers must
		// hide it when it no longer applies.
		ControlDecoration decoration = new ControlDecoration(control,
				SWT.LEFT);
		decoration.setImage(image);
		decoration.setDescriptionText(text);
		decoration.show();

		return decoration;
	}

	/**
	 * Apply Images to the UI Control 
	 *  
	 * @param control
	 * @return ControlDecoration
	 */
	protected ControlDecoration addApplyOnPrimaryDecroation(Control control) 
	{
		return addDecroation(control, applyOnPrimaryImage,
				IAManager.SETUP_MULTIPLE_HADR_APPLICABLE_WHEN_PRIMARY_TOOLTIP);
	}
	
	protected ControlDecoration addApplyOnStandbyDecroation(Control control) 
	{
		return addDecroation(control, applyOnStandbyImage,
				IAManager.SETUP_MULTIPLE_HADR_APPLICABLE_WHEN_STANDBY_TOOLTIP);
	}
	
	protected ControlDecoration addApplyOnPrimaryAndStandbyDecroation(Control control) 
	{
		return addDecroation(control, applyOnPrimaryAndStandbyImage,
				IAManager.SETUP_MULTIPLE_HADR_APPLICABLE_WHEN_PRIMARY_AND_STANDBY_TOOLTIP);
	}
	
	/**
	 * Add error decoration to a input UI control.
	 * 
	 * @param control
	 *            input UI control
	 * @param description
	 *            Description of the error
	 * @return ControlDecoration
	 */
	protected ControlDecoration addErrorDecroation(Control control,
			String description) 
	{
		return addDecroation(control, errorImage, description);
	}

	/**
	 * Create the UI controls of this GUI element.
	 * 
	 * @param parent
	 *            parent composite for the controls
	 */
	public abstract void createControls(final Composite parent);

	/**
	 * Refresh UI controls by model.
	 * @param model
	 */
	public abstract void modelChanged(final T model);

	/**
	 * Clear and disable the input control. The clearing differs by the
	 * control type.
	 * 
	 * @param control
	 *            input UI control
	 */
	protected void clearAndDisableControl(Control control) 
	{
		// The control is disabled first, then cleared by type. Push buttons and unlisted control
		// types keep their state. For a Combo or CCombo only the text selection is cleared, not
		// the chosen item.
		control.setEnabled(false);
		if (control instanceof Text) 
		{
			((Text) control).setText("");
		} 
		else if (control instanceof Button) 
		{
			if ((control.getStyle() & SWT.RADIO) != 0 || (control.getStyle() & SWT.CHECK) != 0) 
			{
				((Button) control).setSelection(false);
			}
		} 
		else if (control instanceof Combo) 
		{
			((Combo) control).clearSelection();
		} 
		else if (control instanceof CCombo) 
		{
			((CCombo) control).clearSelection();
		} 
		else if (control instanceof List) 
		{
			((List) control).deselectAll();
		}
	}

	/**
	 * @param value
	 * @return true if the value can be parsed as a long number
	 */
	protected boolean isValidLongValue(String value) 
	{
		try 
		{
			// Null, empty text, surrounding spaces, decimals and values outside the long range all
			// raise NumberFormatException, so they return false. A leading sign is accepted.
			Long.parseLong(value);
		} 
		catch (NumberFormatException e) 
		{
			return false;
		}

		return true;
	}

	/**
	 * @param value
	 * @return true if the value can be parsed as an integer
	 */
	protected boolean isValidIntegerValue(String value) 
	{
		try 
		{
			// The same rules as the long check apply. For example, 2147483648 is outside the int
			// range and returns false.
			Integer.parseInt(value);
		} catch (NumberFormatException e) 
		{
			return false;
		}

		return true;
	}

	/**
	 * Validate the data as a integer. If the data is a number, it is stored
	 * into the model when requested and the decoration shows whether it is
	 * within the boundaries. Otherwise, a value below the small boundary is
	 * stored into the model when requested and the decoration is shown.
	 * 
	 * @param control
	 *            the UI control which contain the data
	 * @param decroation
	 *            the decoration on the UI control
	 * @param small
	 *            small boundary for the valid value
	 * @param large
	 *            large boundary for the valid value
	 * @return true if the data is a number, otherwise false
	 */
	protected boolean validateIntValue(	boolean setToModel, 
										final T model,
										final Text control, final ControlDecoration decroation,
										final int small, final int large,
										final EStructuralFeature feature) 
	{
		// The result only tells whether the text parsed. Any number returns true whether or not it
		// is in range, and the range check shows only through the decoration.
		boolean flag = false;
		String value = control.getText();
	
		if (isValidIntegerValue(value)) 
		{
			int intValue = Integer.valueOf(value);
			if (intValue < small || intValue > large) 
			{
				decroation.show();
			} 
			else 
			{
				flag = true;
				decroation.hide();
			}
			
			// Out-of-range numbers are still written to the model, so the model can hold a value
			// that the decoration flags.
			if(setToModel)
				AbstractCommandModelHelper.setModelSingleFeatureValue(model, feature, intValue);
	
			return true;
		} 
		else 
		{
			// Unparsable text stores small - 1, so the model holds a value below the range. For
			// example, bounds 1..100 store 0.
			if(setToModel)
				AbstractCommandModelHelper.setModelSingleFeatureValue(model, feature, small - 1);
			decroation.show();
		}
		return flag;
	}

	/**
	 * Validate the data as a long number. If the data is a number, it is
	 * stored into the model when requested and the decoration shows whether
	 * it is within the boundaries. Otherwise, the decoration is shown.
	 * 
	 * @param control
	 *            the UI control which contain the data
	 * @param decroation
	 *            the decoration on the UI control
	 * @param small
	 *            small boundary for the valid value
	 * @param large
	 *            large boundary for the valid value
	 * @return true for a valid value within the boundaries, otherwise false
	 */
	protected boolean validateLongValue(boolean setToModel,
										final T model,
										final Text control, 
										final ControlDecoration decroation,
										final long small, final long large,
										final EStructuralFeature feature) 
	{
		// Unlike the integer variant, true here means parsed and within the bounds. Unparsable
		// text leaves the model untouched.
		boolean flag = false;
		String value = control.getText();
		if (isValidLongValue(value)) 
		{
			long longValue = Long.valueOf(value);
			if (longValue < small || longValue > large) 
			{
				decroation.show();
			} 
			else 
			{
				flag = true;
				decroation.hide();
			}
			
			// The value is written even when it is out of range, as in the integer variant.
			if(setToModel)
				AbstractCommandModelHelper.setModelSingleFeatureValue(model, feature, longValue);
		} 
		else 
		{
			decroation.show();
		}
		return flag;
	}

	/**
	 * Convert null string to a empty string.
	 * 
	 * @param value
	 * @return safe string
	 */
	protected String safeString(String value) 
	{
		return value == null ? "" : value;
	}
	
	/**
	 * Convert an integer to a string.
	 * 
	 * @param value
	 * @return safe string
	 */
	protected String safeString(int value) 
	{
		return String.valueOf(value);
	}

	/**
	 * Convert the input long number to a string.
	 * 
	 * @param value
	 * @return safe string (convert not to throw a exception)
	 */
	protected String safeString(long value) 
	{
		return String.valueOf(value);
	}

	/**
	 * Clear all resources.
	 */
	protected void dispose() { }

	/**
	 * Show an error dialog.
	 * 
	 */
	protected int showErrorDialog(String title, String info, int errorCode,
			Throwable throwable) 
	{
		// The status carries the plugin id, error code and cause, so the dialog details can show
		// the throwable. The dialog's return code is passed back.
		IStatus status = new Status(IStatus.ERROR,"com.ibm.datatools.adm.expertassistant", errorCode, info, throwable);
		return ErrorDialog.openError(Display.getDefault().getActiveShell(),
				title, info, status);
	}
	
	public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } 

}
