/*
 * Static helpers shared by the hint customization UI. The edit methods first read the query block
 * number from the node's parent model. They then open a settings dialog for a node in a join
 * sequence tree or join graph and, unless it is cancelled, write the result back through the
 * panel's UI context. The alert helpers wrap JFace message dialogs, and the Syn variants post them
 * to the shell's UI thread so they can be called from other threads. The rest covers shell lookup,
 * message formatting, printer detection, grid spacers and toolbar accessibility.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceOperatorConfigurationDialog;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.TableReferenceAccessRelatedSettingDialog;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleTableRederenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceTableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;

import java.text.MessageFormat;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class Utility {
	private final static String SINGLE_QUOTE = "'";

	private final static String TWO_SINGLE_QUOTES = "''";

	/**
	 * Returns true for null or zero length; a string of blanks counts as not empty.
	 */
	public static boolean isEmptyString(String value) {
		if (value == null || value.length() == 0)
			return true;

		return false;
	}

	/**
	 * The text colour of the graph nodes: the widget foreground of the display (so it follows
	 * high contrast themes).
	 */
	public static Color getNodeFGColor() {
		return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
	}

	/**
	 * Tries the workbench display's active shell, then the current display's active shell, then
	 * the active workbench window's shell. Any exception along the way is printed, and the search
	 * stops with whatever shell was found before it.
	 */
	public static Shell getDefaultShell() {
		Shell shell = null;
		try {
			shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();

			if (shell == null)
				shell = Display.getCurrent().getActiveShell();

			if (shell == null)
				shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Never returns null, so callers can parent dialogs on the result directly.
		if (shell == null)
			return new Shell(); // shell null, construct a dummy one
		else
			return shell;
	}

	/**
	 * Example: "Can't find {0}" with tokens {"T1"} gives "Can't find T1". With null tokens the
	 * text comes back unchanged, braces included.
	 */
	public static String getMessage(String message, String[] tokens) {
		// single quotes are doubled so MessageFormat keeps them as literal text
		if (tokens != null)
			return MessageFormat.format(message.replaceAll(SINGLE_QUOTE, TWO_SINGLE_QUOTES), tokens);
		else
			return message;
	}

	/**
	 * Copies the dialog's properties into the node's live settings and then notifies listeners; a
	 * cancelled dialog leaves the model untouched.
	 */
	public static void editOperatorNode(CustomizatedJoinSequenceTreeStyleOperatorNode model) {

		if (model == null)
			return;
		String qblockno = model.getParent().getRealModel().getQbno();

		IOperatorNode realModel = model.getRealModel();
		CustomizedJoinSequenceOperatorConfigurationDialog dialog = new CustomizedJoinSequenceOperatorConfigurationDialog(
				model.getParent().getContext(), qblockno, realModel);
		dialog.open();
		if (dialog.isCanceled() == false) {
			IPropertyContainer props = dialog.getResult();
			// Clearing first makes the dialog result replace the old settings rather than merge
			// with them, so properties removed in the dialog disappear.
			realModel.getSettings().getAllProperties().clear();
			realModel.getSettings().getAllProperties().addAll(props.getAllProperties());
			// The displayed name is refreshed before the change event, so listeners that redraw
			// see the new label.
			model.refreshName();
			// notify the context, state changed!
			model.getParent().getContext().fireHintCustomizationModelChange();
		}
	}

	/**
	 * Stores table access settings for the table behind a tree-style node. Unlike the operator
	 * editor, it hands them to the context rather than changing the node itself.
	 */
	public static void editTableReferenceNode(CustomizatedJoinSequenceTreeStyleTableRederenceNode model) {
		if (model == null)
			return;
		String qblockno = model.getParent().getRealModel().getQbno();

		ITableReferenceNodeInExistingAccessPlan realModel = model.getTableReferenceNodeInExistingAccessPlan();
		try {
			TableReferenceAccessRelatedSettingDialog dialog = new TableReferenceAccessRelatedSettingDialog(
					model.getParent().getContext(), qblockno, realModel);
			dialog.open();

			if (dialog.isCanceled())
				return;

			IPropertyContainer settings = dialog.getSettings();
			// An empty dialog result is dropped, so the context never receives a setting with no
			// properties.
			if (settings.getPropertyCount() == 0)
				return;

			model.getParent()
					.getContext()
					.addTableAccessRelatedSetting(realModel.getTableReferenceIdentifier(),
							settings);

		} catch (Throwable e) {
			// Any failure, from building the dialog to storing the settings, is printed and
			// swallowed so the UI keeps running.
			e.printStackTrace();
		}
	}

	/**
	 * Same flow for a join sequence node, but the table reference is looked up through the
	 * context's adaptor and VPH info from the node's table reference. Both arguments must be
	 * non-null or nothing happens.
	 */
	public static void editTableReferenceNode(JoinSequenceTableReferenceNode model,
			HintCustomizationPanel.UIContext context) {

		if (model == null)
			return;

		if (context == null)
			return;

		String qblockno = model.getParentModel().getRealModel().getQbno();

		ITableReferenceNodeInExistingAccessPlan realModel = context.getAdaptor().getTableReferenceByIdentifier(
				context.getVphInfo(), model.getRealModel().getTableReference());

		try {
			TableReferenceAccessRelatedSettingDialog dialog = new TableReferenceAccessRelatedSettingDialog(context,
					qblockno, realModel);
			dialog.open();

			if (dialog.isCanceled())
				return;

			IPropertyContainer settings = dialog.getSettings();
			if (settings.getPropertyCount() == 0)
				return;

			context.addTableAccessRelatedSetting(realModel.getTableReferenceIdentifier(), settings);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as the join sequence overload, started from a join graph node.
	 */
	public static void editTableReferenceNode(JoinGraphNode model, HintCustomizationPanel.UIContext context) {

		if (model == null)
			return;

		if (context == null)
			return;

		String qblockno = model.getParentModel().getRealModel().getQbno();

		ITableReferenceNodeInExistingAccessPlan realModel = context.getAdaptor().getTableReferenceByIdentifier(
				context.getVphInfo(), model.getRealModel().getTableReference());
		try {
			TableReferenceAccessRelatedSettingDialog dialog = new TableReferenceAccessRelatedSettingDialog(context,
					qblockno, realModel);
			dialog.open();

			if (dialog.isCanceled())
				return;

			IPropertyContainer settings = dialog.getSettings();
			if (settings.getPropertyCount() == 0)
				return;

			context.addTableAccessRelatedSetting(realModel.getTableReferenceIdentifier(), settings);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports false when no printer is installed or when listing printers throws, for example on a
	 * platform without printing support.
	 */
	public static boolean isPrintable(){
		boolean isPrintable = true;
		try {
			PrinterData[] printerList = Printer.getPrinterList();
			if (printerList== null || printerList.length <= 0) {
				isPrintable = false;
			}
		} catch (Throwable e) {
			isPrintable = false;
		}
		return isPrintable;
	}

	public static void createSpacer(Composite parent) {
		createSpacer(parent, 1, 1);
	}

	public static void createSpacer(Composite parent, int colspan) {
		createSpacer(parent, colspan, 1);
	}

	/**
	 * Only the parameter order tells this rowspan overload apart from the colspan one, which takes
	 * the same types.
	 */
	public static void createSpacer(int rowspan, Composite parent) {
		createSpacer(parent, 1, rowspan);
	}

	/**
	 * Adds an empty label 10 pixels high that fills its cells horizontally. The parent must use a
	 * GridLayout for the GridData to take effect.
	 */
	public static void createSpacer(Composite parent, int colspan, int rowspan) {
		Label spacer = new Label(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = colspan;
		data.heightHint = 10;
		data.verticalAlignment = SWT.BEGINNING;
		data.verticalSpan = rowspan;
		spacer.setLayoutData(data);
	}

	/**
	 * common dialog for confirm
	 * 
	 * @param title
	 * @param msg
	 * @return 0 for yes, 1 for no (index of the pressed button)
	 */
	public static int ConfirmAlert(String title, String msg, Shell shell) {
		String[] buttonText1 = new String[] { Messages.YES_LABEL, Messages.NO_LABEL };

		// The last argument makes No (index 1) the default button, so pressing Enter answers No.
		MessageDialog messageBox1 = new MessageDialog(shell, title, null, msg, MessageDialog.QUESTION, buttonText1, 1);

		return messageBox1.open();

	}

	/**
	 * Opens a modal information dialog with a single OK button and blocks until it closes.
	 */
	public static void InfoAlert(String title, String msg, Shell shell) {

		String[] buttonText = new String[] { Messages.Utility_Ok_Button_Label };

		MessageDialog messageBox1 = new MessageDialog(shell, title, null, msg, MessageDialog.INFORMATION, buttonText, 0);

		messageBox1.open();

	}

	public static void ErrorAlert(String title, String msg, Shell shell) {

		String[] buttonText = new String[] { Messages.Utility_Ok_Button_Label };

		MessageDialog messageBox1 = new MessageDialog(shell, title, null, msg, MessageDialog.ERROR, buttonText, 0);

		messageBox1.open();

	}

	public static void SynErrorAlert(final String title, final String msg, final Shell shell) {
		// asyncExec returns at once. The dialog opens later on the UI thread and blocks that
		// thread, not the caller.
		shell.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				// The shell or its display may be disposed between posting and running, so the
				// dialog is skipped in that case.
				if (shell == null || shell.isDisposed() || shell.getDisplay() == null || shell.getDisplay().isDisposed()) {
					return;
				}
				Utility.ErrorAlert(title, msg, shell);

			}
		});
	}

	/**
	 * Works like SynErrorAlert but opens an information dialog.
	 */
	public static void SynInfoAlert(final String title, final String msg, final Shell shell) {
		shell.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (shell == null || shell.isDisposed() || shell.getDisplay() == null || shell.getDisplay().isDisposed()) {
					return;
				}
				Utility.InfoAlert(title, msg, shell);

			}
		});
	}
	
	
    /**
     * Gives screen readers a name for each toolbar item, taken from its tooltip. For the toolbar
     * itself (CHILDID_SELF) and for items without a tooltip, the default name is kept.
     */
    public static AccessibleListener getAccessibleListener(final ToolBar toolBar) {
		return new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {
					ToolItem item = toolBar.getItem(e.childID);
					if (item != null) {
						String toolTip = item.getToolTipText();
						if (toolTip != null) {
							e.result = toolTip;
						}
					}
				}
			}
		};
	}
}
