/*
 * Builds a read-only report of a hint deployment result as two stacked form sections. One is a
 * text area of generated SQL statements, with toolbar actions that copy the text to the clipboard
 * or save it to a file. The other is a table of plan-table rows. createControl must run before
 * initializePage, because initializePage fills the statementsField and table1 widgets that the
 * section builders create. initializePage takes the result's XML string from the VPHInfo attached
 * to the SQL and parses it twice: once for Statement text and once for PlanTable Row/Cell pairs.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintDeploymentReportPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.UITracer;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.UIConstant;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class HintDeploymentReportPage implements IHintDeploymentReportPage
{

	/**
	 * Class name passed to UITracer so that traced exceptions are tagged with this class.
	 */
	private static String CLASSNAME = HintDeploymentReportPage.class.getName();

	/**
	 * Created by createStatementsSection, written by loadSQLStatements and read by both toolbar
	 * actions; it stays null until createControl has run.
	 */
	private Text statementsField = null;

	/**
	 * Created with no columns by createGeneratedHintsSection; loadGeneratedHints adds the columns
	 * and rows later.
	 */
	private Table table1 = null;

	public Control createControl(IManagedForm managedForm)
	{

		// The sections are added to the form body in order, statements first, so the
		// TableWrapLayout stacks them in that order.
		ScrolledForm form = managedForm.getForm();
		form.setExpandHorizontal(true);

		FormToolkit toolkit = managedForm.getToolkit();

		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 0;
		layout.rightMargin = 0;
		form.getBody().setLayout(layout);

		createStatementsSection(form, toolkit);
		createGeneratedHintsSection(form, toolkit);

		// Returns null rather than a control; the page's widgets live on the managed form's body,
		// not in a returned composite.
		return null;
	}

	private void createStatementsSection(ScrolledForm form, FormToolkit toolkit)
	{

		Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.HintDeploymentReportPage_Satement_Section_Title);
		section.setDescription(Messages.HintDeploymentReportPage_Statement_Section_Description);

		Composite container = toolkit.createComposite(section);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 3;
		container.setLayout(layout);

		// Read-only, so the user can only view, copy or save the statements; loadSQLStatements is
		// the only writer.
		statementsField = new Text(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.READ_ONLY);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		// Preferred size of 500 by 200 pixels; the width can still grow because the cell grabs
		// excess horizontal space.
		gd.widthHint = 500;
		gd.heightHint = 200;
		statementsField.setLayoutData(gd);

		section.setClient(container);

		TableWrapData td = new TableWrapData();
		td.align = TableWrapData.FILL;
		td.grabHorizontal = true;
		section.setLayoutData(td);

		// copy and save actions on the section bar
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolBarManager.createControl(section);
		// A Cursor holds an OS resource, so the toolbar's dispose listener frees it; without the
		// listener it would outlive the page.
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		toolbar.addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent e)
			{
				if (handCursor != null && !handCursor.isDisposed())
					handCursor.dispose();
			}
		});

		toolBarManager.add(new CopyAction());
		toolBarManager.add(new SaveAction());
		// update(true) creates the tool items for the two actions just added; without it the
		// toolbar would stay empty.
		toolBarManager.update(true);
		// Places the toolbar in the section's title bar rather than in its client area.
		section.setTextClient(toolbar);
	}

	/**
	 * Writes the whole statements text to a file the user picks; a cancelled dialog ends the
	 * action with nothing written.
	 */
	private class SaveAction extends Action
	{

		public SaveAction()
		{
			super("SAVE");

			this.setText(Messages.SAVE_ACTION_TEXT);
			this.setToolTipText(Messages.SAVE_ACTION_TEXT);
			this.setImageDescriptor(UIConstant.SAVE_IMG_DESC);

		}

		public void run()
		{

			String methodName = "public void run()";

			super.run();

			Shell shell = Utility.getDefaultShell();

			try
			{
				// Opens at C:/ with a *.sql filter; getSelectedFile has already confirmed any
				// replacement of an existing file.
				File file = getSelectedFile(Messages.HINT_DEPLOYMENT_STATEMENT_DIALOG_SAVE_AS_DIALOG_TITLE, "C:/", "*.sql");
				if (file == null)
					return;
				// FileWriter truncates an existing file and encodes with the platform default
				// charset.
				FileWriter writer = new FileWriter(file);
				try
				{
					String txt = statementsField.getText() + "";
					writer.write(new String(txt));
					writer.flush();
				}
				finally
				{
					// Closing in finally releases the file handle even when write or flush throws.
					writer.close();
				}
			}
			catch (Throwable e)
			{

				// Any failure is printed, traced if tracing is on, and shown in an error dialog;
				// the dialog text is the exception message, which may be null.
				e.printStackTrace();
				if (UITracer.isTraceEnabled())
					UITracer.exceptionLogTrace(e, CLASSNAME, methodName, e.getMessage());
				MessageDialog.openError(shell, Messages.ERROR_MESSAGE, e.getMessage());
			}

			return;

		}

	}

	/**
	 * Puts the full statements text on the system clipboard as plain text.
	 */
	private class CopyAction extends Action
	{

		public CopyAction()
		{
			super("COPY");

			this.setText(Messages.COPY_ACTION_TEXT);
			this.setToolTipText(Messages.COPY_ACTION_TEXT);
			this.setImageDescriptor(UIConstant.COPY_IMG_DESC);

		}

		public void run()
		{

			super.run();

			Clipboard cb = new Clipboard(Display.getCurrent());
			try
			{
				String textData = statementsField.getText() + "";
				TextTransfer textTransfer = TextTransfer.getInstance();
				cb.setContents(new Object[] { textData }, new Transfer[] { textTransfer });
			}
			finally
			{
				// A Clipboard holds an OS resource, so it is disposed in finally even if
				// setContents throws.
				cb.dispose();
			}

		}

	}

	/**
	 * Loops until the user cancels, which returns null, picks a path that does not exist, or
	 * agrees to replace an existing one. For example, picking an existing a.sql and declining
	 * makes file null, so the dialog opens again.
	 */
	private File getSelectedFile(String title, String path, String filter)
	{

		Shell shell = Utility.getDefaultShell();

		File file = null;

		do
		{

			FileDialog fd = new FileDialog(shell, SWT.SAVE);
			fd.setText(title);
			fd.setFilterPath(path);

			String[] filterExt = { filter };

			fd.setFilterExtensions(filterExt);

			String selected = fd.open();

			if (selected == null)
				return null;

			file = new File(selected);

			if (file.exists())
			{
				String[] tokens = new String[1];
				tokens[0] = selected;
				String message = UIConstant.getMessage(Messages.Save_Replace_Confirm_Dialog_Message, tokens);
				// Any answer other than 0 counts as declining the replacement.
				if (Utility.ConfirmAlert(Messages.Save_Replace_Confirm_Dialog_Title, message, shell) != 0)
					file = null;
			}
		}
		while (file == null);

		return file;

	}

	/**
	 * Builds the hints section around an empty two-column grid whose table spans both columns.
	 */
	private void createGeneratedHintsSection(ScrolledForm form, FormToolkit toolkit)
	{

		Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.HintDeploymentReportPage_Generated_Hint_Section_Title);
		section.setDescription(Messages.HintDeploymentReportPage_Generated_Hint_Section_Description);

		Composite container = toolkit.createComposite(section);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 3;
		container.setLayout(layout);

		table1 = toolkit.createTable(container, SWT.FLAT | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.heightHint = 200;
		gd.widthHint = 500;
		table1.setLayoutData(gd);
		table1.setHeaderVisible(true);
		table1.setLinesVisible(true);

		section.setClient(container);

		TableWrapData td = new TableWrapData();
		td.align = TableWrapData.FILL;
		td.grabHorizontal = true;
		section.setLayoutData(td);

		// Reflows the scrolled form when the section expands or collapses, so its scroll size
		// matches the new content.
		section.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e)
			{
				form.reflow(true);
			}
		});

	}

	/**
	 * Stops silently at the first null in the chain SQL, VPHInfo, deployment result, and prints
	 * and swallows any error. It loads hints before statements. loadGeneratedHints appends columns
	 * and rows without clearing the table, so each call adds to what is already shown.
	 */
	public void initializePage(SQL sql)
	{

		try
		{

			if (sql == null)
				return;

			VPHInfo vphInfo = (VPHInfo) sql.getInfo(VPHInfo.class.getName());

			if (vphInfo == null)
				return;

			IHintDeploymentResult result = vphInfo.getHintDeploymentResult();

			if (result == null)
				return;

			loadGeneratedHints(vphInfo.getDBVersion(), result);
			loadSQLStatements(result);

		}
		catch (Throwable e)
		{

			e.printStackTrace();

		}

	}

	//the returned string separates the statements with the separator read from the system properties
	private String getGeneratedSQLStatements(String xml)
	{

		// The separator is a system property whose key comes from Messages, and it is appended
		// after every statement.
		String separator = System.getProperty(Messages.HintDeploymentReportPage_4);

		//container for the sql statements
		StringBuffer doc = new StringBuffer();

		try
		{

			// A null xml makes StringReader throw NullPointerException; the catch below then
			// returns the empty buffer.
			InputSource source = new InputSource(new StringReader(xml));
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Turns off external general and parameter entities, so the parser does not fetch or
			// inline outside content referenced by the XML.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document xmlDoc = factory.newDocumentBuilder().parse(source);

			Element root = xmlDoc.getDocumentElement();

			// getElementsByTagName searches all descendants; only the first Statements element is
			// used.
			NodeList statementNodes = root.getElementsByTagName("Statements");

			if (statementNodes == null || statementNodes.getLength() == 0)
				return doc.toString();

			Element statementsEle = (Element) statementNodes.item(0);

			NodeList rowEles = statementsEle.getElementsByTagName("Statement");

			int count = rowEles.getLength();
			for (int i = 0; i < count; i++)
			{

				Element statementEle = (Element) rowEles.item(i);
				StringBuffer buffer = new StringBuffer();
				NodeList txts = statementEle.getChildNodes();
				int txtCount = txts.getLength();

				for (int j = 0; j < txtCount; j++)
				{

					Node txt = txts.item(j);

					// Only direct text and CDATA children are joined, so text inside nested
					// elements is dropped; for example, SELECT followed by a CDATA section holding
					// 1 gives "SELECT 1".
					if (txt.getNodeType() == Node.CDATA_SECTION_NODE || txt.getNodeType() == Node.TEXT_NODE)
						buffer.append(txt.getNodeValue() + "");

				}

				// The separator follows every statement, including the last: three statements give
				// s1, sep, s2, sep, s3, sep.
				doc.append(buffer.toString() + separator);

			}

		}
		catch (Throwable e)
		{

			// On a parse error, the statements gathered before the failure are still returned.
			e.printStackTrace();

		}

		return doc.toString();

	}

	/**
	 * Returns one map per Row under the first PlanTable element, mapping each Cell's name
	 * attribute to its value attribute; null XML or a parse error gives an empty or partial list.
	 */
	private List getGeneratedHintsInPlanTable(String xml)
	{

		List datas = new ArrayList();
		if (xml == null)
			return datas;

		try
		{

			InputSource source = new InputSource(new StringReader(xml));
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document xmlDoc = factory.newDocumentBuilder().parse(source);

			Element root = xmlDoc.getDocumentElement();

			NodeList planTableNodes = root.getElementsByTagName("PlanTable");

			if (planTableNodes == null || planTableNodes.getLength() == 0)
				return datas;

			Element planTableEle = (Element) planTableNodes.item(0);
			NodeList rowEles = planTableEle.getElementsByTagName("Row");

			int count = rowEles.getLength();

			for (int i = 0; i < count; i++)
			{

				Element rowEle = (Element) rowEles.item(i);
				// DOM getAttribute returns an empty string for a missing attribute, so no null
				// reaches the Hashtable. A repeated cell name keeps the later value.
				Map data = new Hashtable();
				NodeList cellEles = rowEle.getElementsByTagName("Cell");
				int cellCount = cellEles.getLength();

				for (int j = 0; j < cellCount; j++)
				{

					Element cellEle = (Element) cellEles.item(j);
					String name = cellEle.getAttribute("name");
					String value = cellEle.getAttribute("value");
					data.put(name, value);

				}

				// A Row with no cells still adds an empty map, which shows as a blank table row.
				datas.add(data);

			}

		}
		catch (Throwable e)
		{

			e.printStackTrace();

		}

		return datas;

	}

	private void loadSQLStatements(IHintDeploymentResult model)
	{

		if (model == null)
			return;

		String text = getGeneratedSQLStatements(model.getResult());

		statementsField.setText(text);

	}

	/**
	 * DBVersion is compared by reference: V9 and V10 get their own column lists, and any other
	 * version, including null, gets the V8 list.
	 */
	private void loadGeneratedHints(DBVersion version, IHintDeploymentResult model)
	{

		if (model == null)
			return;

		List plans = getGeneratedHintsInPlanTable(model.getResult());

		//create columns for hints
		String[] columns = (String[]) null;

		if (version == DBVersion.V9)
			columns = UIConstant.PLAN_TABLE_COLUMNS_V9;
		else if (version == DBVersion.V10)
			columns = UIConstant.PLAN_TABLE_COLUMNS_V10;
		else
			columns = UIConstant.PLAN_TABLE_COLUMNS_V8;

		for (int i = 0; i < columns.length; i++)
		{

			String column = columns[i];

			TableColumn col = new TableColumn(table1, SWT.LEFT);
			col.setText(column);
			// Every column starts 100 pixels wide whatever its header text.
			col.setWidth(100);

		}

		//create rows for hints

		int count = plans.size();

		for (int i = 0; i < count; i++)
		{

			TableItem item = new TableItem(table1, SWT.NONE);
			Map map = (Map) plans.get(i);

			for (int j = 0; j < columns.length; j++)
			{

				String column = columns[j];
				// A column with no matching Cell yields null here, which is passed to
				// getDisplayName like any other value.
				String value = (String) map.get(column);
				// IBM_SERVICE_DATA is always shown blank, whatever the XML holds.
				if ("IBM_SERVICE_DATA".equals(column))
					value = "";
				// Index j matches the order in which the columns were created above, so each value
				// lands under its header.
				item.setText(j, UIConstant.getDisplayName(value));

			}

		}

	}
}
