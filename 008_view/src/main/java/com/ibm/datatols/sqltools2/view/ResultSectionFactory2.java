/*
 * Builds the SWT controls that show one SQL result instance: a fixed-font status text, a text view
 * of the whole instance, the joined message items, parameters as a table or as text, and controls
 * for each result-set item. Result sets take one of two routes. Grid builders hand each
 * ResultSetObject to an external viewer named in the preferences, while text builders render it as
 * column-aligned text; an XMLResultSetObject becomes a read-only Text on both routes. The
 * InSection variants wrap each result set in an expanded twistie Section, and the grid and text
 * result-set composites end with a row-count link that opens the result preference pages. Every
 * method is static, and the text renderers share the _nullValue and _showHeadings fields.
 */
package com.ibm.datatols.sqltools2.view;

import com.ibm.datatools.sqltools2.SQLResultsViewMessages;
import com.ibm.datatools.sqltools2.util.ResultsViewUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.XMLResultSetObject;
import org.eclipse.datatools.sqltools.result.internal.ui.Messages;
import org.eclipse.datatools.sqltools.result.internal.ui.PreferenceConstants;
import org.eclipse.datatools.sqltools.result.internal.ui.export.actions.ExportAllResultSetsAction;
import org.eclipse.datatools.sqltools.result.internal.ui.export.actions.PrintResultSetAction;
import org.eclipse.datatools.sqltools.result.internal.ui.export.actions.SaveAllResultSetsAction;
import org.eclipse.datatools.sqltools.result.internal.ui.utils.PreferenceUtil;
import org.eclipse.datatools.sqltools.result.internal.ui.utils.UIUtil;
import org.eclipse.datatools.sqltools.result.internal.ui.view.ColumnAlignedResultItem;
import org.eclipse.datatools.sqltools.result.internal.ui.view.ResultSetViewerRegistryReader;
import org.eclipse.datatools.sqltools.result.internal.ui.viewer.ResultSetViewer;
import org.eclipse.datatools.sqltools.result.internal.ui.viewer.TextResultViewer;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.eclipse.datatools.sqltools.result.ui.ExternalResultSetViewerProvider;
import org.eclipse.datatools.sqltools.result.ui.ResultsViewUIPlugin;
import org.eclipse.datatools.sqltools.result.ui.view.ParameterViewerProvider;
import org.eclipse.datatools.sqltools.result.ui.view.ResultsViewControl;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;

public class ResultSectionFactory2 {
	/**
	 * Codes returned by getDisplayMode, one for each pairing of single or multiple window with
	 * grid or text display.
	 */
	private static final int MULTI_GRID = 1;
	private static final int MULTI_TEXT = 2;
	private static final int SINGLE_GRID = 3;
	private static final int SINGLE_TEXT = 4;
	private static Composite _composite;
	/**
	 * Passed to ColumnAlignedResultItem as the text to show for null values when parameters and
	 * result sets are rendered as text.
	 */
	protected static String _nullValue;
	/**
	 * Passed to getResultItemDisplayString so that text-mode result sets include column headings;
	 * it starts as true.
	 */
	private static boolean _showHeadings = true;
	/**
	 * Fixed-width font for the status text, so that column-like status output lines up.
	 */
	private static final String FONT_STYLE = "Courier New";//$NON-NLS-1$
	private static final int FONT_SIZE = 10;

	/**
	 * Reads the window and mode preferences, passing the control's usePreferences flag to
	 * PreferenceUtil. Window 1 means single and 2 means multiple; mode 1 means text and 2 means
	 * grid. For example, window 2 with mode 1 gives MULTI_TEXT. Any other value, such as window 3
	 * or mode 0, falls through to MULTI_GRID.
	 */
	private static int getDisplayMode(ResultsViewControl resultsViewControl) {
		IPreferenceStore preferenceStore = ResultsViewUIPlugin.getDefault()
				.getPreferenceStore();

		int displayWindow = PreferenceUtil.getInt(preferenceStore,
				PreferenceConstants.SQL_RESULTS_VIEW_DISPLAY_WINDOW,resultsViewControl.
				getUsePreferences());
		int displayMode = PreferenceUtil.getInt(preferenceStore,
				PreferenceConstants.SQL_RESULTS_VIEW_DISPLAY_MODE,resultsViewControl
				.getUsePreferences());

		if (displayWindow == 1) {
			if (displayMode == 1) {
				return SINGLE_TEXT;
			} else if (displayMode == 2) {
				return SINGLE_GRID;
			}
		} else if (displayWindow == 2) {
			if (displayMode == 1) {
				return MULTI_TEXT;
			} else if (displayMode == 2) {
				return MULTI_GRID;
			}
		}
		// default is multi-window and grid mode
		return MULTI_GRID;
	}

	/**
	 * Creates a read-only StyledText that takes the parent's background and a 10-point fixed font.
	 * Its content comes from ResultsViewUtil.getStatusText, and detailStyle is passed straight to
	 * SWT.
	 */
	public static Control createStatusPart(Composite composite,
			IResultInstance result, int detailStyle) {
		StyledText detailText = null;
		detailText = new StyledText(composite, detailStyle);
		detailText.setBackground(composite.getBackground());
		FontData fd = new FontData(FONT_STYLE, FONT_SIZE, SWT.NORMAL);
		// Each widget gets its own Font, which is an operating-system resource. The dispose
		// listener frees it together with the widget; without the listener, one font would leak
		// for each status part.
		final Font fixedFont = new Font(detailText.getDisplay(), fd);
		detailText.setFont(fixedFont);
		detailText.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				fixedFont.dispose();
			}
		});
		detailText.setEditable(false);
		// A null result leaves the status widget empty instead of failing.
		if (result != null) {
			String text = ResultsViewUtil.getStatusText(result);
			detailText.setText(text);
		}
		return detailText;
	}

	/**
	 * Shows the whole instance as one text document, built by ResultsViewUtil, in a viewer that
	 * fills both directions. The viewer gets the save, export and print actions from
	 * getResultActions.
	 */
	public static Control createTextViewerPart(Composite client,
			IResultInstance instance) {
		int style = SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL;
		TextResultViewer textViewer = new TextResultViewer(client, style,
				getResultActions(client, instance));
		GridData layoutData = new GridData(GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		textViewer.getViewer().getTextWidget().setLayoutData(layoutData);
		IDocument doc = new Document();
		doc.set(ResultsViewUtil.createDocumentForResultInstance(instance));
		textViewer.getViewer().setDocument(doc);
		return textViewer.getViewer().getControl();
	}

	/**
	 * Returns, in this order: save all, export all, a separator, then print. The raw list mixes
	 * Action and Separator objects, so the viewer that receives it must accept both. A null
	 * instance gives an empty list, so no actions are offered.
	 */
	public static ArrayList getResultActions(Composite parent,
			IResultInstance instance) {
		ArrayList defaultActions = new ArrayList();
		if (instance != null) {
			Action saveAllRSAction = new SaveAllResultSetsAction(parent
					.getShell(), instance);
			saveAllRSAction.setText(Messages.SaveAllResultSetAction_Title);
			defaultActions.add(saveAllRSAction);
			Action exportAllRSAction = new ExportAllResultSetsAction(parent
					.getShell(), instance);
			exportAllRSAction.setText(Messages.ExportAllResultSetAction_Title);
			defaultActions.add(exportAllRSAction);
			defaultActions.add(new Separator());
			Action printAllRSAction = new PrintResultSetAction(instance, parent);
			printAllRSAction.setText(Messages.PrintAllResultSetAction_Title);
			defaultActions.add(printAllRSAction);
		}
		return defaultActions;
	}

	/**
	 * Joins the result objects of every type-2 (message) item in item order, with no separator
	 * between them. It returns null rather than an empty widget when there are no messages, so
	 * callers must check for null before laying the result out.
	 */
	public static Control createMessagePart(Composite parent,
			IResultInstance instance) {
		int itemCount = instance.getItemCount();
		StringBuffer sb = new StringBuffer("");//$NON-NLS-1$
		for (int i = 0; i < itemCount; i++) {
			ResultItem item = instance.getItem(i);
			// result type 2: message text
			if (item.getResultType() == 2) {
				sb.append(item.getResultObject());
			}
		}
		if (sb.length() == 0) {
			return null;
		}

		Text messageView = new Text(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL);
		messageView.setEditable(false);
		messageView.setText(sb.toString());
		return messageView;
	}

	/**
	 * Same concatenation as createMessagePart, but it creates no widget and returns an empty
	 * string when there are no messages.
	 */
	public static String getMessageString(IResultInstance instance) {
		int itemCount = instance.getItemCount();
		StringBuffer sb = new StringBuffer("");//$NON-NLS-1$
		for (int i = 0; i < itemCount; i++) {
			ResultItem item = instance.getItem(i);
			if (item.getResultType() == 2) {
				sb.append(item.getResultObject());
			}
		}
		return sb.toString();
	}

	// **********for params**********
	// create params part in grid
	public static Control createParameterPartInGrid(Composite parent,
			ArrayList<Parameter> params) {
		// A null or empty list gives null, so the caller lays out no parameter table at all.
		if (params == null || params.size() == 0)
			return null;

			// The provider creates its table under parent, and only after that is the table
			// filled. The table, not the provider, is what is returned for layout.
			ParameterViewerProvider paramViewerProvider =
			 new ParameterViewerProvider();
			 paramViewerProvider.configureViewer(parent, SWT.V_SCROLL | SWT.FULL_SELECTION);
			 paramViewerProvider.fillDataIntoParamsTable(params);
			 return paramViewerProvider.getTable();
	}

	// create param part in text
	public static Control createParameterPartInText(Composite parent,
			ArrayList<Parameter> params) {
		// Unlike the grid variant, this checks only for an empty list, so callers must pass a
		// non-null list.
		if (params.size() == 0) {
			return null;
		}
		int style = SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL;
		// Passing null instead of an action list gives the parameter text viewer none of the save,
		// export or print actions.
		TextResultViewer paramsViewer = new TextResultViewer(parent, style,
				null);
		GridData layoutData = new GridData(GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		paramsViewer.getViewer().getTextWidget().setLayoutData(layoutData);

		paramsViewer
				.getViewer()
				.setDocument(
						new Document(ColumnAlignedResultItem
								.getParametersDsipalyStr(params, _nullValue)));
		return paramsViewer.getViewer().getControl();
	}

	/**
	 * Copies only the Parameter entries from the instance's parameter collection, keeping their
	 * order. For example, [p1, null, "x", p2] becomes [p1, p2].
	 */
	public static ArrayList<Parameter> getParamFromInstance(
			IResultInstance instance) {
		Iterator iter = instance.getParameters().iterator();
		ArrayList newList = new ArrayList<Parameter>();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (null != obj && obj instanceof Parameter) {
				newList.add(obj);
			}
		}
		return newList;
	}

	// ********for result*******
	public static Control[] createResultPartInGrid(Composite parent,
			IResultInstance instance) {
		// Walks the items in order and builds controls only for type-3 (result set) items; every
		// other item type is skipped. The returned array keeps the order of the items.
		int itemCount = instance.getItemCount();
		ArrayList<Control> viewers = new ArrayList<Control>();

		for (int i = 0; i < itemCount; i++) {
			ResultItem item = instance.getItem(i);
			// result type 3: result set
			if (item.getResultType() == 3) {
				IResultSetObject result = (IResultSetObject) item
						.getResultObject();
				if (result instanceof XMLResultSetObject) {
					viewers.add(createTextforResultSet(parent, result));
				}

				if (result instanceof ResultSetObject) {
					// The viewer name is read again for each result set, so every table in one
					// call uses the viewer that the preferences name at that moment.
					String viewerName = ResultsViewUIPlugin.getDefault().getPreferenceStore().getString(PreferenceConstants.RESULT_SET_VIEWER_VIEWERNAME);
					viewers.add(createExternalTableViewerForResultSet(	parent, instance,
																		(ResultSetObject) result, viewerName));
				}
			}
		}
		return viewers.toArray(new Control[viewers.size()]);
	}

	/**
	 * Lays out a single-column GridLayout with no margins, so the viewer sits flush with its
	 * parent. The registry resolves viewerName to a provider, which configures its viewer inside
	 * comp. The row-count link is created afterwards and so sits below the viewer.
	 */
	protected static Control createExternalTableViewerForResultSet (Composite parent,
																	IResultInstance instance,
																	IResultSetObject result,
																	String viewerName) {
		Composite comp = new Composite(parent,SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
    	gridLayout.marginWidth = 0;
    	gridLayout.numColumns = 1;
    	comp.setLayout(gridLayout);

		boolean displayRowNumber = ResultsViewUIPlugin.getDefault().
		getPreferenceStore().getBoolean(PreferenceConstants.SQL_RESULTS_VIEW_SHOW_ROW_NUMBER);
		ResultSetViewerRegistryReader reader = ResultSetViewerRegistryReader.getInstance();
		ExternalResultSetViewerProvider provider = reader.getResultSetViewerExecutable(viewerName);
		provider.configureViewer(comp, instance,(IResultSetObject) result,displayRowNumber, null);
		createLinkedLabelForResultNumber(comp, result.getTotalRowCount(), result.getRowCount());
		return comp;
	}
	/**
	 * Same layout as the external variant, but it uses the built-in ResultSetViewer. That viewer
	 * attaches itself to comp in its constructor, so its reference is not kept.
	 */
	protected static Control createTableViewerForResultSet(Composite parent,
			IResultInstance instance, ResultSetObject result) {
		Composite comp = new Composite(parent,SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
    	gridLayout.marginWidth = 0;
    	gridLayout.numColumns = 1;
    	comp.setLayout(gridLayout);

		int style = SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.MULTI;
		// A result flagged as right-to-left gets the RIGHT_TO_LEFT style, which mirrors the table
		// for bidirectional text.
		if (result.getIsBidiRTL()) {
			style |= SWT.RIGHT_TO_LEFT;
		}
		boolean displayRowNumber = ResultsViewUIPlugin.getDefault().
				getPreferenceStore().getBoolean(PreferenceConstants.SQL_RESULTS_VIEW_SHOW_ROW_NUMBER);
		new ResultSetViewer(comp, style, instance, result, displayRowNumber,null);
		createLinkedLabelForResultNumber(comp, result.getTotalRowCount(), result.getRowCount());
		return comp;
	}

	/**
	 * Appends every cell of every display row with no column or row separators, so an XML result
	 * shows as one continuous string. A null record iterator gives an empty read-only Text.
	 */
	private static Control createTextforResultSet(Composite parent,
			IResultSetObject result) {
		StringBuffer buf;
		String s;
		int style = SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.READ_ONLY;
		Text txt = new Text(parent, style);
		GridData layoutData = new GridData(SWT.FILL,SWT.FILL,true,true);
		txt.setLayoutData(layoutData);
		buf = new StringBuffer();
		Iterator iter = result.getDisplayRecords();
		while (null!=iter && iter.hasNext()) {
			IResultSetRow row = (IResultSetRow) iter.next();
			for (int j = 0; j < row.getData().length; j++) {
				buf.append(row.getData(j));
			}
		}
		
		s = buf.toString();
		txt.setText(s);
		return txt;
	}

	/**
	 * Text-mode counterpart of createResultPartInGrid. It uses the same type-3 filter and keeps
	 * the same item order, but ResultSetObject items are rendered as column-aligned text.
	 */
	public static Control[] createResultPartInText(Composite parent,
			IResultInstance instance) {
		int itemCount = instance.getItemCount();
		ArrayList<Control> viewers = new ArrayList<Control>();

		for (int i = 0; i < itemCount; i++) {
			ResultItem item = instance.getItem(i);
			if (item.getResultType() == 3) {
				IResultSetObject result = (IResultSetObject) item
						.getResultObject();
				if (result instanceof XMLResultSetObject) {
					viewers.add(createTextforResultSet(parent, result));
				}

				if (result instanceof ResultSetObject) {
					viewers.add(createTextViewerForResultSet(parent, item, result, instance));
				}
			}
		}
		return viewers.toArray(new Control[viewers.size()]);
	}

	private static Control createTextViewerForResultSet(Composite parent,
			ResultItem item, IResultSetObject result, IResultInstance instance) {
		// The zero-spacing, single-column layout stacks the text viewer directly above the
		// row-count link with no gap.
		Composite c = new Composite(parent, SWT.SINGLE);
		GridLayout gd = new GridLayout();
		gd.marginHeight = 0;
		gd.marginWidth = 0;
		gd.numColumns = 1;
		gd.verticalSpacing = 0;
		c.setLayout(gd);

		int style = SWT.MULTI;
		// scroll bars only when not placed inside a section
		if (!(parent instanceof Section)) {
			style = style | SWT.V_SCROLL | SWT.H_SCROLL;
		}
		TextResultViewer textViewer = new TextResultViewer(c, style,
				getResultActions(c, instance));
		GridData layoutData = new GridData(GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		textViewer.getViewer().getTextWidget().setLayoutData(layoutData);
		// Created after the text viewer, so in the grid layout the link appears below the text.
		createLinkedLabelForResultNumber(c, result.getTotalRowCount(), result.getRowCount());
		IDocument doc = new Document();
		// The document is formatted from the whole ResultItem, using the shared _nullValue and
		// _showHeadings settings.
		doc.set(ColumnAlignedResultItem.getResultItemDisplayString(item,
				_nullValue, _showHeadings, false));
		textViewer.getViewer().setDocument(doc);
		return c;
	}
	
	/**
	 * Builds a blue, underlined link one character-height tall that grabs the spare horizontal
	 * space. Its text binds the total and displayed row counts as strings. For example, 500 total
	 * and 100 shown bind {"500", "100"} into the ResultSection_resultset message.
	 */
	private static ImageHyperlink createLinkedLabelForResultNumber(Composite comp, int totalRowCount, int rowCount) {
		
		ImageHyperlink linkLabel = new ImageHyperlink(comp, SWT.TOP);
		linkLabel.setUnderlined(true);
		linkLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLUE));

		GridData labelGridData = new GridData();
		labelGridData.grabExcessHorizontalSpace = true;
		labelGridData.grabExcessVerticalSpace = false;
		labelGridData.heightHint = UIUtil.convertHeightInCharsToPixels(1, comp);
		linkLabel.setLayoutData(labelGridData);
		linkLabel.setToolTipText(NLS.bind(SQLResultsViewMessages.ResultSection_resultset_tooltip,null));
		linkLabel.setText(NLS.bind(SQLResultsViewMessages.ResultSection_resultset, new Object[] {String.valueOf(totalRowCount), String.valueOf(rowCount) }));				
		linkLabel.addMouseListener(new MouseAdapter(){
			public void mouseDown(MouseEvent e) {
				// The dialog opens on the first id, and the array limits the dialog to these four
				// result preference pages. A null shell lets PreferencesUtil pick the parent.
				String[] preferencePages = {
						"org.eclipse.datatools.sqltools.result.displayOption", //$NON-NLS-1$
						"org.eclipse.datatools.sqltools.result.resultHistory", //$NON-NLS-1$
						"org.eclipse.datatools.sqltools.result.exportFormat", //$NON-NLS-1$
						"org.eclipse.datatools.sqltools.result.resultSetViewerPreference" //$NON-NLS-1$
					};
					PreferenceDialog dialog = PreferencesUtil
							.createPreferenceDialogOn(null, preferencePages[0],
									preferencePages, null);
					dialog.open();
			}
		});
		return linkLabel;
	}

	/**
	 * Wraps each result set in an expanded Section and returns the sections, not the inner
	 * viewers. The index counts only result-set items. For example, items [message, result set,
	 * result set] give titles ending in 1 and 2, appended to the message text with no space added.
	 */
	public static Control[] createResultPartInGridInSection(
			Composite parent, IResultInstance instance) {
		int itemCount = instance.getItemCount();
		ArrayList<Control> viewers = new ArrayList<Control>();
		int index = 1;
		for (int i = 0; i < itemCount; i++) {
			ResultItem item = instance.getItem(i);
			if (item.getResultType() == 3) {
				Section resultSection = new Section(parent,
						Section.TWISTIE);
				resultSection.setExpanded(true);
				resultSection.setText(Messages.ResultSection_result + index);
				index++;
				IResultSetObject result = (IResultSetObject) item
						.getResultObject();
				if (result instanceof XMLResultSetObject) {
					// The client is created with the section as its parent, which
					// Section.setClient requires of its client.
					resultSection.setClient(createTextforResultSet(
							resultSection, result));
					viewers.add(resultSection);
				} 
				if(result instanceof ResultSetObject){
					String viewerName = ResultsViewUIPlugin.getDefault().getPreferenceStore().getString(PreferenceConstants.RESULT_SET_VIEWER_VIEWERNAME);
					resultSection.setClient(createExternalTableViewerForResultSet(resultSection, instance,result, viewerName));
					viewers.add(resultSection);
				}
			}
		}
		return viewers.toArray(new Control[viewers.size()]);
	}

	/**
	 * Text-mode counterpart of the grid section builder, with the same numbering and the same
	 * titles. Because the parent passed down is a Section, createTextViewerForResultSet leaves out
	 * the scroll bars, and the section scrolls with the page instead.
	 */
	public static Control[] createResultPartInTextInSection(Composite parent,
			IResultInstance instance) {
		int itemCount = instance.getItemCount();
		ArrayList<Control> viewers = new ArrayList<Control>();
		int index = 1;
		for (int i = 0; i < itemCount; i++) {
			ResultItem item = instance.getItem(i);
			if (item.getResultType() == 3) {
				Section resultSection = new Section(parent,
						Section.TWISTIE);
				resultSection.setExpanded(true);
				resultSection.setText(Messages.ResultSection_result + index);
				index++;
				IResultSetObject result = (IResultSetObject) item
						.getResultObject();
				if (result instanceof XMLResultSetObject) {
					resultSection.setClient(createTextforResultSet(resultSection,
							result));
					viewers.add(resultSection);
				}

				if (result instanceof ResultSetObject) {
					resultSection.setClient(createTextViewerForResultSet(
							resultSection, item, result, instance));
					viewers.add(resultSection);
				}
			}
		}
		return viewers.toArray(new Control[viewers.size()]);
	}
}
