package com.ibm.datatools.dsoe.preferences.ui.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.Geometry;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Static helpers for building preference-page widgets with consistent layout data and fonts, plus
 * thin wrappers that send traces to Tracer at level 0.
 */
public class PrefUIUtil
{
	/**
	 * Used as the class name reported in traces from this class.
	 */
	private static String className = PrefUIUtil.class.getName();

	private static final Color white = new Color(null, 255, 255, 255);

	public static Composite createComposite(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL));
		composite.setFont(parent.getFont());

		return composite;
	}

	/**
	 * create a label
	 * 
	 * @param parent
	 * @param text
	 * @return the created label
	 */
	public static Label createLabel(Composite parent, String text)
	{
		Label label = new Label(parent, SWT.WRAP);
		label.setText(text);

		label.setLayoutData(createHFillGridData());
		label.setFont(parent.getFont());

		return label;
	}

	/**
	 * create a label
	 * 
	 * @param parent
	 * @param text
	 * @return the created label
	 */
	public static Label createLabel(Composite parent, String text, int style)
	{
		Label label = new Label(parent, style);
		label.setText(text);
		label.setFont(parent.getFont());
		return label;
	}

	/**
	 * Create a bold label. The params Style is no usage.
	 * 
	 * @param parent
	 * @param text
	 * @param Style
	 * @return
	 */
	public static Label createBoldLabel(Composite parent, String text, int Style)
	{
		Label label = new Label(parent, SWT.WRAP);

		// Only the first FontData entry is copied and made bold.
		FontData newFontData = label.getFont().getFontData()[0];
		newFontData.setStyle(SWT.BOLD);
		// Precondition: the workbench display must have at least one shell open, otherwise
		// indexing the shell array throws.
		Shell shell = PlatformUI.getWorkbench().getDisplay().getShells()[0];
		final Font newFont = new Font(shell.getDisplay(), newFontData);
		label.setFont(newFont);
		label.addDisposeListener(new DisposeListener()
		{

			public void widgetDisposed(DisposeEvent e)
			{
				newFont.dispose();
			}
		});
		label.setText(text);

		return label;
	}

	/**
	 * @return a new hroizontal fill GridData
	 */
	public static GridData createHFillGridData()
	{
		// A width hint of 0 keeps a wrapping label from asking for the width of its whole text on
		// one line, so it wraps to the column width instead of widening the parent.
		GridData gd = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gd.widthHint = 0;
		// -1 is SWT.DEFAULT, so the height is computed from the wrapped text.
		gd.heightHint = -1;

		return gd;
	}

	public static Text createText(Composite parent)
	{
		return createText(parent, -1);
	}

	/**
	 * create a text
	 * 
	 * @param parent
	 * @param widthInChars
	 *            the text width in characters
	 * @return the created text
	 */
	public static Text createText(Composite parent, int widthInChars)
	{
		Text text = new Text(parent, SWT.BORDER + SWT.SINGLE);
		text.setFont(parent.getFont());

		// The same value serves as the maximum number of characters.
		text.setTextLimit(widthInChars);

		// -1 means no fixed width: the field fills its column horizontally.
		if (widthInChars != -1)
		{
			GridData data = new GridData();
			GC gc = new GC(text);
			try
			{
				// Width is estimated from the width of "X"; for example, 10 characters at 7 px
				// each gives a width hint of 70 px.
				Point extent = gc.textExtent("X"); //$NON-NLS-1$
				data.widthHint = widthInChars * extent.x;
			}
			finally
			{
				gc.dispose();
			}

			text.setLayoutData(data);
		}
		else
		{
			text.setLayoutData(PrefUIUtil.createHFillGridData());
		}

		return text;
	}

	/**
	 * 
	 * @param parent
	 * @param text
	 * @param tooltip
	 * @return
	 */
	public static Group createGroup(Composite parent, String text, String tooltip, int cols)
	{

		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setToolTipText(tooltip);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);

		GridLayout layout = new GridLayout();
		layout.numColumns = cols;
		group.setLayout(layout);
		group.setLayoutData(data);

		return group;
	}

	/**
	 * Checks if tracing is enabled or not
	 * 
	 * @return true if enabled
	 */
	public static boolean isTraceEnabled()
	{
		return Tracer.isEnabled();
	}

	/**
	 * Checks if logging is enabled or not
	 * 
	 * @return true if enabled
	 */
	public static boolean isLogEnabled()
	{
		return false;
	}

	/**
	 * trace an exception
	 * 
	 * @param ex
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exceptionLogTrace(Throwable ex, String className, String methodName,
			String msg)
	{
		// The exception is traced before the message.
		Tracer.exception(0, className, methodName, ex);
		Tracer.trace(0, className, methodName, msg);
	}

	/**
	 * trace entry of a method
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void entryLogTrace(String className, String methodName, String msg)
	{
		Tracer.entry(0, className, methodName, msg);
	}

	/**
	 * trace exit of a method
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exitLogTrace(String className, String methodName, String msg)
	{
		Tracer.exit(0, className, methodName, msg);
	}

	/**
	 * trace info
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void infoLogTrace(String className, String methodName, String msg)
	{
		Tracer.trace(0, className, methodName, msg);
	}

	/**
	 * trace warnings
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void warningLogTrace(String className, String methodName, String msg)
	{
		// Warnings, errors and info all go through the same plain trace call at level 0, with no
		// separate severity.
		Tracer.trace(0, className, methodName, msg);
	}

	/**
	 * trace errors
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void errorLogTrace(String className, String methodName, String msg)
	{
		Tracer.trace(0, className, methodName, msg);
	}

	/**
	 * trace only the message
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void traceOnly(String className, String methodName, String msg)
	{
		Tracer.trace(0, className, methodName, msg);
	}

	/**
	 * trace an exception
	 * 
	 * @param ex
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exceptionTraceOnly(Throwable ex, String className, String methodName,
			String msg)
	{
		// The message is traced both before and after the exception.
		Tracer.trace(0, className, methodName, msg);
		Tracer.exception(0, className, methodName, ex);
		Tracer.trace(0, className, methodName, msg);
	}

	/**
	 * trace entry of a method
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void entryTraceOnly(String className, String methodName, String msg)
	{
		Tracer.entry(0, className, methodName, msg);
	}

	/**
	 * trace exit of a method
	 * 
	 * @param className
	 * @param methodName
	 * @param msg
	 */
	public static void exitTraceOnly(String className, String methodName, String msg)
	{
		Tracer.exit(0, className, methodName, msg);
	}

	/**
	 * new GridData(GridData.FILL_HORIZONTAL), with grabExcessHorizontalSpace = true;
	 * 
	 * @return
	 */
	public static GridData createGrabHorizon()
	{
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		return data;
	}

	/**
	 * new GridData(GridData.FILL_BOTH), with grabExcessHorizontalSpace = true;
	 * grabExcessVerticalSpace=true
	 * 
	 * @return
	 */
	public static GridData createGrabBoth()
	{
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		return data;
	}

	/**
	 * Create a pushbutton.
	 * 
	 * @param parent
	 * @param label
	 * @return the new button
	 */
	public static Button createButton(Composite parent, String label)
	{
		return createButton(parent, label, SWT.PUSH);
	}

	/**
	 * 
	 * @param parent
	 * @param label
	 * @param tooltip
	 * @return
	 */
	public static Button createButton(Composite parent, String label, String tooltip)
	{
		return createButton(parent, label, tooltip, SWT.PUSH);
	}

	/**
	 * 
	 * @param parent
	 * @param label
	 * @param tooltip
	 * @param style
	 * @return
	 */
	public static Button createButton(Composite parent, String label, String tooltip, int style)
	{
		Button b = createButton(parent, label, style);
		if (tooltip != null)
			b.setToolTipText(tooltip);
		return b;
	}

	/**
	 * 
	 * @param parent
	 * @param label
	 * @param style
	 * @return
	 */
	public static Button createButton(Composite parent, String label, int style)
	{
		Button button = new Button(parent, style);
		button.setFont(parent.getFont());
		button.setText(label);

		GridData data = new GridData();
		// Adds 10 px of padding to the standard button width. For example, a hint of 75 becomes
		// 85, or 105 for a check or radio button.
		data.widthHint = getButtonWidthHint(button) + 10;
		// Check and radio buttons also need room for their indicator.
		if ((style & (SWT.CHECK | SWT.RADIO)) != 0)
		{
			data.widthHint = data.widthHint + getCheckWidth();
		}
		button.setLayoutData(data);

		return button;
	}

	public static Button createCheckBoxButton(Composite general, String id, String text)
	{
		Button button = new Button(general, SWT.CHECK);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		button.setLayoutData(data);

		button.setText(text);

		// The id is kept as the widget's data, so listeners can read it back with getData().
		button.setData(id);
		return button;
	}

	/**
	 * get default.
	 * 
	 * @return default
	 */
	public static int getCheckWidth()
	{
		// Fixed 20 px, also used as the indent margin in createIdentedComposite.
		return 20;
	}

	/**
	 * 
	 * @param parent
	 * @param text
	 * @param tooltip
	 * @param cols
	 * @return
	 */
	public static Group createGroup2(Composite parent, String text, String tooltip, int cols)
	{

		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setToolTipText(tooltip);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);

		GridLayout layout = new GridLayout();
		layout.numColumns = cols;
		group.setLayout(layout);
		group.setLayoutData(data);

		return group;
	}

	/**
	 * Expects "RRGGBB" after trimming: the first two characters are red, the next two green, and
	 * the rest blue. For example, "FF8000" gives (255, 128, 0). Null, short or non-hex input, or a
	 * component over 255, is traced and returns gray (80, 80, 80).
	 */
	public static RGB getRGBColor(String colorString)
	{
		String methodName = "public static RGB getRGBColor(String colorString)";

		try
		{
			String newString = colorString.trim();
			String redString = newString.substring(0, 2);
			String greenString = newString.substring(2, 4);
			String blueString = newString.substring(4);

			int redValue = Integer.parseInt(redString, 16);
			int greenValue = Integer.parseInt(greenString, 16);
			int blueValue = Integer.parseInt(blueString, 16);

			return new RGB(redValue, greenValue, blueValue);
		}
		catch (Exception e)
		{
			PrefConstants.exceptionLogTrace(e, className, methodName,
					"The given color is " + colorString + ":" + e.getMessage());
			return new RGB(80, 80, 80);
		}
	}

	/**
	 * Returns a color string generated from the rgb
	 * 
	 * @param rgb
	 * @return String a 6 character string representing the color in hexadecimal. The format is
	 *         RRGGBB. To recover the values in Java, you can do the following:
	 * 
	 *         <pre>
	 *      	    String color = getColor();
	 *      	    String r = color.substring(0, 2);
	 *      	    String g = color.substring(2, 4);
	 *      	    String b = color.substring(4);
	 * 
	 *      	    int red = Integer.valueOf(r, 16).intValue();
	 *      	    int green = Integer.valueOf(g, 16).intValue();
	 *      	    int blue = Integer.valueOf(b, 16).intValue();
	 *  OR 
	 *      	    int red = Integer.parseInt( r, 16 );
	 *      	     <i>//calls Integer.parseInt( String, int )</i>
	 * </pre>
	 */
	public static String getColorString(RGB rgb)
	{
		// A null RGB gives a null string.
		if (rgb == null)
			return null;

		int r = rgb.red;
		int g = rgb.green;
		int b = rgb.blue;

		return new StringBuilder().append(getHexInWidth(r, 2)).append(getHexInWidth(g, 2)).append(
				getHexInWidth(b, 2)).toString();
	}

	/**
	 * Gets the hex value of int v, left-padded with zeros to width w.
	 */
	private static String getHexInWidth(int v, int w)
	{
		// Hex digits come out in lowercase, and getRGBColor parses either case. For example, 10
		// gives "a", which is padded to "0a". A value wider than w is returned whole, not
		// truncated.
		String num = Integer.toHexString(v);
		if (num.length() > w)
			return num;

		int count = w - num.length();
		for (int i = 0; i < count; i++)
		{
			num = "0" + num; //$NON-NLS-1$
		}
		return num;
	}

	/**
	 * Size the given button. Ensure that the one is at least as big as the default we define.
	 * 
	 * @param button
	 * @return widthHnt
	 */
	public static int getButtonWidthHint(Button button)
	{
		// The font must be set before measuring, because both the DLU conversion and computeSize
		// depend on it.
		button.setFont(button.getParent().getFont()); // be sure font is set
		int widthHint = Dialog.convertHorizontalDLUsToPixels(PrefUIUtil.getFontMetrics(button),
				IDialogConstants.BUTTON_WIDTH);

		// The result is never narrower than the dialog's standard button width, and is wider when
		// the label needs more room.
		return Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
	}

	/**
	 * @return the fontmetrics for the control
	 */
	public static FontMetrics getFontMetrics(Control control)
	{

		GC gc = new GC(control);
		gc.setFont(control.getFont());
		// Metrics are read before the GC is disposed.
		FontMetrics fontMetrics = gc.getFontMetrics();
		gc.dispose();
		return fontMetrics;
	}

	/**
	 * Create an empty space of one row/1 column. If the space is placed in a vertically or
	 * horizontally extensible cell, the space will grow with that cell and collect any additional
	 * size.
	 */
	public static void createSpacer(Composite parent)
	{
		createSpacer(parent, 1, 1);
	}

	/**
	 * Create an empty space of <code>colspan</code> columns/1 row. If the space is placed in a
	 * vertically or horizontally extensible cell, the space will grow with that cell and collect
	 * any additional size.
	 */
	public static void createSpacer(Composite parent, int colspan)
	{
		createSpacer(parent, colspan, 1);
	}

	/**
	 * Create an empty space of 1 column/rowspan rows. If the space is placed in a vertically or
	 * horizontally extensible cell, the space will grow with that cell and collect any additional
	 * size.
	 */
	public static void createSpacer(int rowspan, Composite parent)
	{
		createSpacer(parent, 1, rowspan);
	}

	/**
	 * Unlike the other overloads, this one always spans one column and whitens only on request.
	 * Height is hinted at 10 px.
	 */
	public static void createSpacer(int rowspan, Composite parent, boolean isWhiteColor)
	{
		Label spacer = new Label(parent, SWT.NONE);

		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 1;
		data.heightHint = 10;
		data.verticalAlignment = GridData.BEGINNING;
		data.verticalSpan = rowspan;
		spacer.setLayoutData(data);

		if (isWhiteColor)
		{
			setWhiteBackground(spacer);
		}
	}

	/**
	 * Create an empty space of colspan columns/rowspan rows. If the space is placed in a
	 * vertically or horizontally extensible cell, the space will grow with that cell and collect
	 * any additional size.
	 */
	public static void createSpacer(Composite parent, int colspan, int rowspan)
	{
		Label spacer = new Label(parent, SWT.NONE);

		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = colspan;
		data.heightHint = 10;
		data.verticalAlignment = GridData.BEGINNING;
		data.verticalSpan = rowspan;
		spacer.setLayoutData(data);

		// These spacers are always whitened unless high contrast is on.
		PrefUIUtil.setWhiteBackground(spacer);
	}

	/**
	 * Create a LineButton composite
	 * 
	 * @param parent
	 * @param numberOfControls
	 * @return
	 */
	public static Composite createLineComposite(Composite parent, int numberOfControls)
	{
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = numberOfControls;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		composite.setFont(parent.getFont());

		return composite;
	}

	/**
	 * 
	 * @param parent
	 * @param scomp
	 */
	public static void scListener(Composite parent, ScrolledComposite scomp)
	{
		// Final copies so the anonymous listeners can capture them.
		final Composite parComp = parent;
		final ScrolledComposite sc = scomp;
		sc.addControlListener(new ControlAdapter()
		{

			public void controlResized(ControlEvent e)
			{
				// On every resize, the minimum scroll size is reset to the content's preferred
				// size plus 10 px of vertical slack. Scrollbars appear only when the content needs
				// more space than that.
				Point p = parComp.computeSize(SWT.DEFAULT, SWT.DEFAULT);
				sc.setMinSize(p.x, p.y + 10);
				parComp.layout();
			}
		});

		// Focus moves to the scrolled composite whenever it is activated.
		sc.addListener(SWT.Activate, new Listener()
		{

			public void handleEvent(Event e)
			{
				sc.setFocus();
			}
		});
	}

	/*
	 * Positions the shell horizontally centered over the parent control, near its top.
	 */
	public static void positionShell(Shell shell, Control parent)
	{
		Rectangle containerBounds = Geometry.toDisplay(parent, parent.getBounds());

		Point initialSize = shell.getSize();

		// ">> 1" halves the spare width to center the shell, and clamping at 0 keeps the top-left
		// corner on screen. For example, a container at x=100 that is 800 wide, with a 400-wide
		// shell, gives x=300.
		int x = Math.max(0, containerBounds.x + ((containerBounds.width - initialSize.x) >> 1));
		// Vertically, the shell sits one tenth of the spare height down. For example, y=50, height
		// 600 and a shell 300 high gives y=80.
		int y = Math.max(0, containerBounds.y + (containerBounds.height - initialSize.y) / 10);
		shell.setLocation(x, y); // clip top left corner
	}

	public static String getboolToString(boolean b)
	{
		if (b)
			return PrefResource.getText("PREF_TRUE");
		else
			return PrefResource.getText("PREF_FALSE");
	}

	public static void enableKeyboardEdit(final TableViewer tableViewer)
	{

		// The TableCursor starts at cell (0, 0), so it needs at least one row. For an empty table,
		// installation waits for the first selection.
		if (tableViewer.getTable().getItemCount() > 0)
			enableKeyboardEditImpl(tableViewer);
		else
		{
			SelectionListener selectionListener = new SelectionAdapter()
			{

				public void widgetSelected(SelectionEvent e)
				{
					enableKeyboardEditImpl(tableViewer);
					// The listener removes itself, so the cursor is installed only once.
					tableViewer.getTable().removeSelectionListener(this);
				}
			};
			tableViewer.getTable().addSelectionListener(selectionListener);
		}

	}

	private static void enableKeyboardEditImpl(final TableViewer tableViewer)
	{
		final Table table = tableViewer.getTable();
		final TableCursor cursor = new TableCursor(table, SWT.NONE);
		cursor.addKeyListener(new KeyAdapter()
		{

			public void keyPressed(KeyEvent e)
			{
				// Repaints the table after each key press on the cursor.
				table.redraw();
			}
		});

		final SelectionListener selectionListener = new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// Keeps the table's selection on the cursor's row. The event argument is unused,
				// so null is passed in later calls.
				table.setSelection(new TableItem[] { cursor.getRow() });
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
				TableItem tableItem = cursor.getRow();
				final int column = cursor.getColumn();

				// Columns with no cell editor are not editable and are ignored.
				if (tableViewer.getCellEditors() == null || tableViewer.getCellEditors()[column] == null)
				{
					return;
				}

				// The cursor is hidden while an editor is active. The editor's focusLost shows it
				// again.
				cursor.setVisible(false);
				tableViewer.editElement(tableItem.getData(), column);
			}
		};
		cursor.addSelectionListener(selectionListener);

		cursor.addMouseListener(new MouseAdapter()
		{

			public void mouseDown(MouseEvent e)
			{
				// A mouse press on the cursor starts editing immediately.
				selectionListener.widgetDefaultSelected(null);
			}
		});

		// Start at the first row and first column.
		cursor.setSelection(0, 0);
		cursor.setFocus();

		// Syncs the table selection with the cursor's starting row.
		selectionListener.widgetSelected(null);

		CellEditor[] cellEditors = tableViewer.getCellEditors();
		if (cellEditors == null)
		{
			return;
		}

		for (int i = 0; i < cellEditors.length; i++)
		{
			CellEditor cellEditor = cellEditors[i];
			if (cellEditor != null)
			{
				cellEditor.getControl().addFocusListener(new FocusAdapter()
				{

					public void focusLost(FocusEvent e)
					{
						cursor.setVisible(true);
						// Focus is deferred, because setting it inside focusLost could be
						// overridden by the focus change still in progress.
						Display.getCurrent().asyncExec(new Runnable()
						{

							public void run()
							{
								cursor.setFocus();
							}
						});
					}
				});
			}
		}
	}

	/**
	 * . For HighContrast.
	 * 
	 * @param comp
	 *            .
	 */
	public static void setWhiteBackground(Composite comp)
	{
		// Under high contrast, system colors are left untouched.
		if (Display.getCurrent().getHighContrast())
			return;

		Color sysColor = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		Color sysColor1 = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		comp.setBackground(sysColor);
		comp.setForeground(sysColor1);
	}

	/**
	 * . For HighContrast.
	 * 
	 * @param control
	 *            .
	 */
	public static void setWhiteBackground(Control control)
	{

		if (Display.getCurrent().getHighContrast())
			return;

		Color sysColor = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		Color sysColor1 = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		control.setBackground(sysColor);
		control.setForeground(sysColor1);
	}

	/**
	 * . For HighContrast.
	 * 
	 * @param comp
	 *            .
	 */
	public static void setWhiteBackgroundForAll(Composite comp)
	{
		// Whitens the composite first, then recurses into child composites and colors the other
		// controls directly.
		if (Display.getCurrent().getHighContrast())
			return;

		setWhiteBackground(comp);
		for (int i = 0; i < comp.getChildren().length; i++)
		{
			if (comp.getChildren()[i] instanceof Composite)
			{
				setWhiteBackgroundForAll((Composite) comp.getChildren()[i]);
			}
			else
			{
				setWhiteBackground((Control) comp.getChildren()[i]);
			}
		}
	}

	/**
	 * Case-insensitive match against the localized yes, enabled and true texts. Null and anything
	 * else give false.
	 */
	public static boolean stringToBoolean(String str)
	{
		if (str == null)
		{
			return false;
		}
		if (PrefResource.getText("PREF_YES").equalsIgnoreCase(str)
				|| PrefResource.getText("PREF_ENABLED").equalsIgnoreCase(str)
				|| PrefResource.getText("PREF_TRUE").equalsIgnoreCase(str))
		{
			return true;
		}
		else
		{
			return false;
		}

	}

	/**
	 * 
	 * @param parent
	 * @param name
	 * @param cols
	 * @param parentCols
	 * @param spaces
	 * @return
	 */
	public static Composite createIdentedComposite(Composite parent, Composite name, int cols,
			int parentCols, int spaces)
	{
		// The composite is created inside name, but takes its font from parent.
		Composite line = new Composite(name, SWT.NONE);

		GridLayout layout = new GridLayout(cols, true);
		layout.numColumns = cols;
		// This overrides the equal-width flag passed to the constructor.
		layout.makeColumnsEqualWidth = false;
		// The left and right margin equals the check width, so child rows line up with checkbox
		// labels.
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		layout.marginHeight = 0;
		layout.horizontalSpacing = spaces;
		line.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING
				| GridData.VERTICAL_ALIGN_BEGINNING);

		// Spans the given number of columns in the container's grid.
		gd.horizontalSpan = parentCols;
		line.setLayoutData(gd);
		line.setFont(parent.getFont());
		return line;
	}

	public static Group createGroup(Composite parent, String id, int cols)
	{
		Group group = new Group(parent, SWT.NONE);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING));
		group.setText(id);
		group.setLayout(new GridLayout(cols, true));
		return group;
	}

	public static boolean transBoolean(Object value)
	{
		boolean b = false;
		if (value == null)
		{
			return b;
		}
		// For a String, only "true" (ignoring case) gives true.
		if (value instanceof String)
		{
			String s = (String) value;
			try
			{
				b = Boolean.parseBoolean(s);
			}
			catch (Exception e)
			{
				PrefConstants.exceptionLogTrace(e, className, "transBoolean",
						"The given object can not be parsed into boolean: " + e.getMessage());
			}
		}
		// A Boolean is returned as is. Other types give false.
		if (value instanceof Boolean)
		{
			Boolean bObj = (Boolean) value;
			return bObj;
		}
		return b;
	}

	/**
	 * @param prefList
	 * @param component
	 */
	public static void addPrefChangeListener(PrefValueChangeManager prefList, Control component)
	{
		// Each control is registered with its current text. Text fields are trimmed, while button
		// and combo texts are not. Other control types are ignored.
		if (component instanceof Text)
		{
			Text field = (Text) component;
			prefList.addFocusListener(field, field.getText().trim());
		}
		else if (component instanceof Button)
		{
			Button button = (Button) component;
			prefList.addFocusListener(button, button.getText());
			// a button may carry an associated text field
			Text text = (Text) button.getData("TEXT");
			if (text != null)
			{
				prefList.addFocusListener(text, text.getText().trim());
			}
		}
		else if (component instanceof Combo)
		{
			Combo combo = (Combo) component;
			prefList.addFocusListener(combo, combo.getText());
		}
	}

	public static void disableComponent(Control component)
	{
		// Text fields become read-only rather than disabled. Every other control is disabled.
		if (component instanceof Text)
		{
			((Text) component).setEditable(false);
		}
		else
		{
			component.setEnabled(false);
		}
	}

	public static void addHelpIcon(Composite parent, String helpID)
	{
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolBarManager.createControl(parent);
		toolbar.setBackground(ColorConstants.white);
		// The cursor is an OS resource, so it is disposed together with the toolbar.
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		toolbar.addDisposeListener(new DisposeListener()
		{

			public void widgetDisposed(DisposeEvent e)
			{
				if (handCursor != null && !handCursor.isDisposed())
				{
					handCursor.dispose();
				}
			}
		});
		HelpPrefAction help = new HelpPrefAction(helpID);
		toolBarManager.add(help);
		toolBarManager.update(true);
	}

	public static boolean validateString(String input)
	{
		boolean isValid = false;
		// Null, empty or whitespace-only input is invalid.
		if (input == null || input.trim().equals(""))
		{
			isValid = false;
		}
		else
		{
			isValid = true;
		}
		return isValid;
	}

	public static void setHelp(Control control, String contextId)
	{
		// Help registration is skipped when no workbench is running, because getWorkbench() would
		// throw.
		if (!PlatformUI.isWorkbenchRunning())
		{
			return;
		}

		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, contextId);
	}

	/**
	 * this method is used for accessible tooltip.
	 * 
	 * @param toolBar
	 * @return
	 */
	public static AccessibleListener getAccessibleListener(final ToolBar toolBar)
	{
		return new AccessibleAdapter()
		{

			public void getName(AccessibleEvent e)
			{
				// Only tool items get a name, and childID is the item index. The toolbar itself,
				// items with no tooltip, and missing items keep the default name.
				if (e.childID != ACC.CHILDID_SELF)
				{
					ToolItem item = toolBar.getItem(e.childID);
					if (item != null)
					{
						String toolTip = item.getToolTipText();
						if (toolTip != null)
						{
							e.result = toolTip;
						}
					}
				}
			}
		};
	}
}
