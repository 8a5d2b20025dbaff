/*
 * Exports selected SQL statements from the profile view, either as a plain SQL script or, when run
 * through the tuner-workload menu id, as a workload XML document. selectionChanged collects nodes
 * whose query text type is 'S' into a static list. It takes them directly or from a JSourceNode's
 * expression nodes, and enables the action only if a collected node has query text or processed
 * SQL. run chooses the export path by action id. Both paths ask for a target file through
 * SaveSQLDialog, stop if no path is returned, and report failures on a console.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.dialogs.SaveSQLDialog;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcessedSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class ExportSQLAction implements IViewActionDelegate {
	
	protected IWorkbenchWindow window;
	/**
	 * Used as the statement terminator when the SQLX editor preference returns null.
	 */
	protected static String SQLDelimiter = ";";
	protected Object[] sqlNodes;
	protected static ProfileView profileView;
	/**
	 * Static, so the list filled by selectionChanged on any instance is the one that run on every
	 * instance reads.
	 */
	protected static List<SQLBaseNode> selectedObjects;
	
	/**
	 * The action id that sends run to the XML export; any other id produces the SQL script.
	 */
	private static String TUNER_WORKLOAD_XML_ID = "com.ibm.datatools.javatool.plus.ui.actions.exportSQLTunerWorkloadAction.menuID";
	
	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view) {
		if (view instanceof ProfileView) {
			profileView = (ProfileView) view;
		}
		this.window = view.getSite().getWorkbenchWindow();
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		if (selectedObjects != null && !selectedObjects.isEmpty()) {
			
			if (!TUNER_WORKLOAD_XML_ID.equals(action.getId()) ) {
				Iterator<SQLBaseNode> itBaseNodes = selectedObjects.iterator();
				List<String> lstStrSQL = new ArrayList<String>();

				while (itBaseNodes.hasNext()) {
					SQLBaseNode node1 = itBaseNodes.next();
					String strSQL = node1 instanceof ProcessedSQLNode ? 
									((ProcessedSQLNode)node1).getProcessedSql() : node1.getQueryText();

					// Null or blank statements are left out of the script; the XML path applies no
					// such filter.
					if (strSQL != null && !strSQL.trim().isEmpty()) {
						lstStrSQL.add(strSQL);
					}
				}
				
				exportSQL(lstStrSQL);
			} else {
				exportTunerWorkloadXML(selectedObjects);
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private static void exportTunerWorkloadXML(List<SQLBaseNode> selNodes) {
		String[] filterExt = new String[] { "*.xml", "*.*" };
		SaveSQLDialog dialog = new SaveSQLDialog(PlusUIPlugin.getShell(), profileView);
		dialog.setFilterExtensions(filterExt);
		String filePath = dialog.open();
		if (filePath == null) {
			return;
		}
		
		DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
		BufferedWriter writer = null;
		try { 
			DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
			Document doc = docBuilder.newDocument();
			
			// The layout is a workload root with a description attribute and one source named
			// Source0 with an empty source_detail. After that comes one statement per node,
			// holding a statement_text with a qualifier attribute and the SQL as text.
			Element root = doc.createElement("workload");
			root.setAttribute("desc", PlusResourceLoader.Export_XML_Worload_Description);
			doc.appendChild(root);

			Element sourceElem = doc.createElement("source");
			sourceElem.setAttribute("name", "Source0");
			root.appendChild(sourceElem);
	
			Element source_detail = doc.createElement("source_detail");
			source_detail.setAttribute("condition",	"");
			source_detail.setAttribute("operator", "");
			source_detail.setAttribute("value", "");
			sourceElem.appendChild(source_detail);
			
			Iterator<SQLBaseNode> itSqlNode = selNodes.iterator();
			while (itSqlNode.hasNext()) {
				SQLBaseNode baseNode = itSqlNode.next();
				String strSQL = baseNode instanceof ProcessedSQLNode ? 
								((ProcessedSQLNode)baseNode).getProcessedSql() : baseNode.getQueryText();
				String strQualifier = baseNode.getDefaultSchema();
				// A null or blank default schema becomes an empty qualifier attribute.
				strQualifier = strQualifier != null && !strQualifier.trim().isEmpty() ? strQualifier : "";

				Element statement = doc.createElement("statement");
				sourceElem.appendChild(statement);

				Element statement_text = doc.createElement("statement_text");
				statement_text.setAttribute("qualifier", strQualifier);
				statement.appendChild(statement_text);

				
				//the SQL text is added unescaped; the serializer escapes text nodes
				Text statement_text_query = doc.createTextNode(strSQL);
				statement_text.appendChild(statement_text_query);
			}

			writer = new BufferedWriter(new FileWriter(filePath));
			Result result = new StreamResult(writer);
			Source source = new DOMSource(doc);
			TransformerFactory transfac = TransformerFactory.newInstance();
			Transformer trans = transfac.newTransformer();
			// Indentation is turned on so the written XML is line-broken rather than a single
			// line.
			trans.setOutputProperty(OutputKeys.INDENT, "yes");
			trans.transform(source, result);
			// The finally block closes the writer on failure too; a failure shows a console
			// message.
			writer.close();
			
		} catch (Exception e) {
			// Only a fixed message is shown on the console; the exception itself is not written
			// out.
			String errMsg = PlusResourceLoader.Error_Export_Workload_XML;
			MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
			ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
			PluginUtil.writeMessageLn(errMsg);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException iOEx) {
				//Do nothing here as there isn't much can be done if it can't be closed.
			}
		}
	}
	
	/**
	 * Public and static; a null or empty list returns before any dialog is shown.
	 */
	public static  void exportSQL(List<String> lstStrSQL)  {
		if (lstStrSQL == null || lstStrSQL.isEmpty()) return;
		
		SaveSQLDialog dialog = new SaveSQLDialog(PlusUIPlugin.getShell(), profileView);
		String filePath = dialog.open();
		if (filePath == null) {
			return;
		}
		BufferedWriter writer = null;
		StringBuffer bSQL = null;
		SQLXEditorPluginActivator.getDefault();
		// The terminator is read from the SQLX editor plugin preferences, so exported scripts end
		// statements the way that editor is set up.
		String statementTerminator = SQLXEditorPluginActivator.getDefault().getPluginPreferences().getString("statement_terminator");
		
		if (statementTerminator == null) {
			statementTerminator = SQLDelimiter;
		}

		try {
			Iterator<String> itStrSQL = lstStrSQL.iterator();

			// FileWriter replaces any existing content of the chosen file.
			writer = new BufferedWriter(new FileWriter(filePath));
			while (itStrSQL.hasNext()) {
				String strSQL = itStrSQL.next();
				// Each statement gets the terminator and a line separator; for example, "SELECT 1"
				// and "SELECT 2" with ";" are written as "SELECT 1;" and "SELECT 2;" on separate
				// lines.
				bSQL = new StringBuffer(strSQL);
				
				writer.write(bSQL.append(statementTerminator).toString());
				writer.newLine();
			}
			writer.flush();
		} catch (IOException e) {
			// The error is both logged and shown as exception text on the console.
			PlusUIPlugin.writeLog(4, 0, "###Error..ExportSQLAction:writeSQLToFile()..IOException..", e);
			MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
			ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
			PluginUtil.writeMessageLn(e.toString());
    	} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException iOEx) {
				//Do nothing here as there isn't much can be done if it can't be closed.
			}
		}
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
		// Replaced on every selection change; an empty or non-structured selection leaves it empty
		// and disables the action.
		selectedObjects = new ArrayList<SQLBaseNode>();
		if (selection != null && (selection instanceof IStructuredSelection)) {
			IStructuredSelection es = (IStructuredSelection) selection;
			for (@SuppressWarnings("rawtypes") Iterator i = es.iterator(); i.hasNext();) {
				Object selObject = i.next();
				if (selObject instanceof SQLBaseNode) {
					SQLBaseNode node = (SQLBaseNode)selObject;
					// Nodes of any other query text type are skipped without notice.
					if (node.getQueryTextType()  == 'S') {
						selectedObjects.add((SQLBaseNode)selObject);
					}
				} else if (selObject instanceof JSourceNode) {
					JSourceNode sourceNode = (JSourceNode)selObject;
					Collection<JSQLExpressionNode> expressionNodes = sourceNode.getJSQLExpressionNodes();
					Iterator<JSQLExpressionNode> itExpressionNodes = expressionNodes.iterator();
					while (itExpressionNodes.hasNext()) {
						JSQLExpressionNode expressionNode = itExpressionNodes.next();
						if (expressionNode.getSQLNodes() != null && !expressionNode.getSQLNodes().isEmpty()) {
							Iterator<JSQLNode> itNodes = expressionNode.getSQLNodes().iterator();
							while (itNodes.hasNext()) {
								JSQLNode node = itNodes.next();
								if (node.getQueryTextType() == 'S') {
									selectedObjects.add(node);
								}
							}
						}
					}	
				}
			}
		}
		//Enable it only if some selected node has SQL text
		if (selectedObjects != null && !selectedObjects.isEmpty()) {
			
			boolean hasSQLStmtNodes = false;
			if (selectedObjects != null && !selectedObjects.isEmpty()) {
				Iterator<SQLBaseNode> iteratorNode = selectedObjects.iterator();
				while (iteratorNode.hasNext()) {
					SQLBaseNode node = iteratorNode.next();
					// A node counts if it has either query text or processed SQL, and the first
					// such node enables the action.
					if (node.getQueryText() != null
							|| (node instanceof ProcessedSQLNode && ((ProcessedSQLNode) node).getProcessedSql() != null)) {
						hasSQLStmtNodes = true;
						break;
					}
				}
				action.setEnabled(hasSQLStmtNodes);
			}
		} else {
			// Nothing was collected, so there is nothing to export.
			action.setEnabled(false);
		}
	}

}
