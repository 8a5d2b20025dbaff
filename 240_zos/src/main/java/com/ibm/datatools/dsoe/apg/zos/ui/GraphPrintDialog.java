/*
 * Collects the print choices in fields. The three range radios set printRange and the two mode
 * radios set printMode. There is also a check table of query blocks, a colour check and
 * printerData, which starts as the system's default printer. Preview and Print each check for a
 * printer, store the colour choice in properties and ask apgPanel for the pages of the chosen
 * range and mode. Preview shows the pages in PrintPreviewDialog. Print copies the figure list into
 * an APGPrintThread on a new thread and closes. The Printer button changes the printer without
 * closing.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.ui.print.APGPrintThread;
import com.ibm.datatools.dsoe.apg.zos.ui.print.ImageGraphPrintFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.print.PrintUtility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Printing the access plan graph: what (the whole graph, the query blocks chosen, or the area
 * chosen on the graph), how (as in the diagram or fitted to the page), in colour or not, on which
 * printer; a preview of the pages; the print runs apart from the display.
 */
public class GraphPrintDialog extends Dialog
{
	/**
	 * Ids above CLIENT_ID do not clash with JFace's own button ids; buttonPressed routes these two
	 * itself.
	 */
	static final int PREVIEW_ID = IDialogConstants.CLIENT_ID + 1;

	static final int PRINTER_ID = IDialogConstants.CLIENT_ID + 2;

	private APGProperties properties;

	private boolean isSelectedAreaExist;

	/**
	 * Items are shown one per table row, each row's text being the item's string value.
	 */
	private List queryBlockList;

	/**
	 * The row checked when the dialog opens; a value outside the list checks no row.
	 */
	private int selectedIndex;

	private AccessPlanGraphPanel apgPanel;

	private PrinterData printerData;

	/**
	 * These defaults match the radios selected at open, whole graph and as in diagram.
	 */
	private int printRange = APGProperties.PRINT_WHOLE_APG;

	private int printMode = APGProperties.AS_IN_DIAGRAM_FOR_PRINT;

	private Button wholeButton, selectedButton, areaButton, asInDiagramButton, fitButton, colorButton;

	private Table queryBlockTable;

	private Label printerLabel;

	public GraphPrintDialog(Shell parentShell, APGProperties properties, boolean isSelectedAreaExist, List queryBlockList,
			int selectedIndex, AccessPlanGraphPanel apgPanel)
	{
		super(parentShell);
		this.properties = properties;
		this.isSelectedAreaExist = isSelectedAreaExist;
		// A null list becomes empty, so the table is built with no rows instead of failing.
		this.queryBlockList = queryBlockList == null ? new ArrayList() : queryBlockList;
		this.selectedIndex = selectedIndex;
		this.apgPanel = apgPanel;
		// Null when the system has no default printer; checkPrinter then stops preview and print.
		this.printerData = Printer.getDefaultPrinterData();
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	public static void showErrorMessageDialog(Shell shell, String title, String message)
	{
		MessageDialog.openError(shell, title, message);
	}

	private String text(String key)
	{
		return properties.getSTStrings().getString(key);
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(text("PRINT_DIALOG_TITLE"));
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(1, false));

		Group range = new Group(area, SWT.NONE);
		range.setText(text("PRINT_RANGE"));
		range.setLayout(new GridLayout(1, false));
		range.setLayoutData(new GridData(GridData.FILL_BOTH));
		// radio wires each range button so it sets printRange and enables the table only for the
		// selected-blocks range.
		wholeButton = radio(range, text("PRINT_WHOLE_APG"), APGProperties.PRINT_WHOLE_APG);
		selectedButton = radio(range, text("PRINT_SELECTED_APG"), APGProperties.PRINT_SELECTED_APG);
		queryBlockTable = new Table(range, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 100;
		queryBlockTable.setLayoutData(gd);
		for (int i = 0; i < queryBlockList.size(); i++)
		{
			TableItem item = new TableItem(queryBlockTable, SWT.NONE);
			item.setText(String.valueOf(queryBlockList.get(i)));
			item.setChecked(i == selectedIndex);
		}
		areaButton = radio(range, text("PRINT_SELECTED_AREA_OF_APG"), APGProperties.PRINT_SELECTED_AREA_OF_APG);
		// The area range can be chosen only when an area is already selected on the graph.
		areaButton.setEnabled(isSelectedAreaExist);
		wholeButton.setSelection(true);
		// The table stays disabled until the selected-blocks radio is chosen, though its checks
		// are already set.
		queryBlockTable.setEnabled(false);

		Group mode = new Group(area, SWT.NONE);
		mode.setText(text("PRINT_MODE"));
		mode.setLayout(new GridLayout(1, false));
		mode.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		asInDiagramButton = new Button(mode, SWT.RADIO);
		asInDiagramButton.setText(text("AS_IN_DIAGRAM_FOR_PRINT"));
		asInDiagramButton.setSelection(true);
		// The mode buttons are not made by radio because they must not change printRange or the
		// table.
		asInDiagramButton.addListener(SWT.Selection, e -> printMode = APGProperties.AS_IN_DIAGRAM_FOR_PRINT);
		fitButton = new Button(mode, SWT.RADIO);
		fitButton.setText(text("FIT_TO_PAGE_PRINT"));
		fitButton.addListener(SWT.Selection, e -> printMode = APGProperties.FIT_TO_PAGE_PRINT);
		colorButton = new Button(mode, SWT.CHECK);
		colorButton.setText(text("COLORFUL_PRINT"));
		// Starts from the stored colour choice, which is written back only on preview or print.
		colorButton.setSelection(properties.isColorfulPrint());

		printerLabel = new Label(area, SWT.NONE);
		printerLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		showPrinter();
		return area;
	}

	private Button radio(Composite parent, String label, final int value)
	{
		Button button = new Button(parent, SWT.RADIO);
		button.setText(label);
		button.addListener(SWT.Selection, e -> {
			// SWT also sends Selection to the radio being deselected, so only the newly selected
			// one updates the range.
			if (((Button) e.widget).getSelection())
			{
				printRange = value;
				queryBlockTable.setEnabled(value == APGProperties.PRINT_SELECTED_APG);
			}
		});
		return button;
	}

	private void showPrinter()
	{
		printerLabel.setText(printerData == null ? text("NO_PRINTER") : printerData.name);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Print is the default button, so Enter prints.
		createButton(parent, PRINTER_ID, text("PRINTER_BUTTON"), false);
		createButton(parent, PREVIEW_ID, text("PREVIEW_BUTTON"), false);
		createButton(parent, IDialogConstants.OK_ID, text("PRINT_BUTTON"), true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId)
	{
		if (buttonId == PRINTER_ID)
		{
			// The system print dialog opens on the current printer; if it is cancelled,
			// printerData stays as it was.
			PrintDialog dialog = new PrintDialog(getShell());
			if (printerData != null)
				dialog.setPrinterData(printerData);
			PrinterData chosen = dialog.open();
			if (chosen != null)
				printerData = chosen;
			showPrinter();
		}
		else if (buttonId == PREVIEW_ID)
			preview();
		else
			super.buttonPressed(buttonId);
	}

	/**
	 * The tab indexes of the query blocks checked.
	 */
	List getSelectedQueryBlocks()
	{
		// Indexes are row positions, which match positions in the query block list; rows 0 and 2
		// checked give [0, 2]. Preview and print pass them only for the selected-blocks range.
		List selected = new ArrayList();
		TableItem[] items = queryBlockTable.getItems();
		for (int i = 0; i < items.length; i++)
			if (items[i].getChecked())
				selected.add(Integer.valueOf(i));
		return selected;
	}

	int getPrintRange()
	{
		return printRange;
	}

	int getPrintMode()
	{
		return printMode;
	}

	private boolean checkPrinter()
	{
		// An error dialog tells the user, and the caller stops.
		if (printerData == null)
		{
			showErrorMessageDialog(getShell(), text("PRINT_DIALOG_TITLE"), text("NO_PRINTER"));
			return false;
		}
		return true;
	}

	private void preview()
	{
		if (!checkPrinter())
			return;
		properties.setColorfulPrint(colorButton.getSelection());
		// Each range and mode pair maps to one apgPanel method, fitted or as drawn; any range
		// other than area or selected blocks falls to the whole graph.
		boolean fit = printMode == APGProperties.FIT_TO_PAGE_PRINT;
		ImageGraphPrintFigure[] images;
		if (printRange == APGProperties.PRINT_SELECTED_AREA_OF_APG)
			images = fit ? apgPanel.getFitPagePreviewImageForSelectedArea(printerData) : apgPanel.getPreviewImageForSelectedArea(printerData);
		else if (printRange == APGProperties.PRINT_SELECTED_APG)
			images = fit ? apgPanel.getFitPagePreviewImageForSelectedQueryBlock(printerData, getSelectedQueryBlocks()) : apgPanel
					.getPreviewImageForSelectedQueryBlock(printerData, getSelectedQueryBlocks());
		else
			images = fit ? apgPanel.getFitPagePreviewImageForWholeQueryBlock(printerData) : apgPanel
					.getPreviewImageForWholeQueryBlock(printerData);
		// The preview gets the size PrintUtility derives from the chosen printer's data.
		new PrintPreviewDialog(getShell(), null, images, PrintUtility.getPrintSize(printerData)).open();
	}

	@Override
	protected void okPressed()
	{
		if (!checkPrinter())
			return;
		// Chooses as in preview, but the panel returns figures to print instead of preview images.
		properties.setColorfulPrint(colorButton.getSelection());
		boolean fit = printMode == APGProperties.FIT_TO_PAGE_PRINT;
		List figures;
		if (printRange == APGProperties.PRINT_SELECTED_AREA_OF_APG)
			figures = fit ? apgPanel.fitPagePrintSelectedArea(printerData) : apgPanel.printSelectedArea(printerData);
		else if (printRange == APGProperties.PRINT_SELECTED_APG)
			figures = fit ? apgPanel.fitPagePrintSelectedQueryBlock(printerData, getSelectedQueryBlocks()) : apgPanel
					.printSelectedQueryBlock(printerData, getSelectedQueryBlocks());
		else
			figures = fit ? apgPanel.fitPagePrintAllQueryBlock(printerData) : apgPanel.printAllQueryBlock(printerData);
		// A null or empty result prints nothing, yet the dialog still closes. The copied list goes
		// to a new thread, so printing runs apart from the display.
		if (figures != null && !figures.isEmpty())
			new Thread(new APGPrintThread(new ArrayList(figures), printerData, text("PRINT_JOB_NAME"))).start();
		// Closes once the print thread has started, without waiting for it to finish.
		super.okPressed();
	}
}
