package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.templates.TemplateProposal;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.db.models.db2.DB2Table;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * Opens a SQL editor on the connection of the first selected table and fills it with the SELECT
 * template that matches the temporal type.
 */
public class SelectTemporalDataAction extends Action {

	// temporal selection
	private ISelection sel = null;

	// script utility used to invoke SQL editor
	private SQLScriptUtils fScriptUtils;

	// double quote character
	private static final String DOUBLE_QUOTE = "\"";

	// type of the temporal action
	private int temporalType;

	/**
	 * Creates the action with the given label and temporal type.
	 * 
	 * @param label
	 *            temporal action label
	 * @param type
	 *            type of the temporal action
	 */

	public SelectTemporalDataAction(String label, int type) {

		// The type must be one of 0 to 5, the values getTemplate maps to template descriptions.
		this.temporalType = type;
		ImageDescriptor imageDescriptor = ImageDescription.getSampleContent();
		setImageDescriptor(imageDescriptor);

		setScriptUtils(SQLScriptUtils.getInstance());
		setText(label);
	}

	/**
	 * Track the selection, so that later we can use this information to create
	 * the script.
	 * 
	 * @param selection
	 *            Current selection
	 */

	public void selectionChanged(ISelection selection) {

		sel = selection;
	}

	/**
	 * Sets the script utility used to build the script.
	 * 
	 * @param scriptUtils
	 *            script utility
	 */

	private void setScriptUtils(SQLScriptUtils scriptUtils) {

		fScriptUtils = scriptUtils;
	}

	/**
	 * Retrieves the script utility used to build the script.
	 * 
	 * @return <code>SQLScriptUtils</code> the script utility
	 */

	private SQLScriptUtils getScriptUtils() {

		return fScriptUtils;
	}

	/**
	 * Runs the default SELECT and other DML action by opening a SQL Editor and
	 * setting the command text to the result set upon the default template.
	 * 
	 * 
	 * @see Action#run()
	 */

	public void run() {

		// Only the first selected element is used; further elements are ignored.
		if (sel != null && !sel.isEmpty()) {
			SQLScriptUtils scriptUtils = getScriptUtils();

			if (sel instanceof IStructuredSelection) {

				IStructuredSelection structSel = (IStructuredSelection) sel;
				Iterator<?> selIter = structSel.iterator();
				if (selIter.hasNext()) {
					ConnectionInfo connInfo = null;

					Object selObj = selIter.next();
					// The first element must be a Table with a schema and database, or the cast or
					// lookups fail.
					Database db = ((Table) selObj).getSchema().getDatabase();

					// get connection for the select database
					connInfo = (ConnectionInfo) DatabaseConnectionRegistry
							.getConnectionForDatabase(db);
					// Without a live connection nothing opens.
					if (connInfo != null) {
						// initialize SQL Editor var
						IProject tempProj = scriptUtils
								.getProjectByName(SQLXUtility.TEMP_PROJECT_NAME);
						String tmpScriptName = scriptUtils.getDefaultScriptName(tempProj);
						String defaultInput = "";
						// get editor input for the SQL Editor switching to the
						// SQL Editor
						IEditorInput editorInput = SQLXUtility
								.getFileStoreEditorInput(defaultInput,
										tmpScriptName, connInfo, null, true);
						IEditorDescriptor editorDescriptor = SQLXUtility
								.getEditorDescriptor(editorInput.getName());
						IWorkbench workbench = SQLBuilderPlugin.getPlugin()
								.getWorkbench();
						IWorkbenchWindow workbenchWindow = workbench
								.getActiveWorkbenchWindow();

						try {
							// If opening fails the trace is printed and the code continues with
							// whatever editor is then active.
							workbenchWindow.getActivePage().openEditor(
									editorInput, editorDescriptor.getId());
						} catch (PartInitException e) {
							e.printStackTrace();
						}

						// get the document associated with the editor
						IEditorPart editorPart = workbenchWindow.getActivePage()
								.getActiveEditor();
						// The text is inserted only when the active page of a multi-page editor is
						// a SQLXEditor.
						if (editorPart instanceof MultiPageEditorPart) {
							Object editor = ((MultiPageEditorPart) editorPart)
									.getSelectedPage();

							if (editor instanceof SQLXEditor) {
								IDocumentProvider documentProvider = ((SQLXEditor) editor)
										.getDocumentProvider();
								IDocument document = documentProvider
										.getDocument(editorInput);

								Template myTemplate = getTemplate();
								int docOffset = 0;
								// Offset 0 places the template at the start of the freshly opened,
								// empty script.
								TemplateProposal proposal = SQLXUtility
										.getTemplateProposal(myTemplate,
												docOffset, 200);

								char trigger = 'a';
								// The trigger character and offset passed here leave the document
								// to hold only the expanded template.
								proposal.apply(document, trigger, 0);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * setting the temporal type
	 * 
	 * @param type
	 *            type the provided temporal type for this action
	 *            
	 */

	public void setTemporalType(int type) {

		temporalType = type;
	}

	/**
	 * Retrieves the template to be used for each temporal action
	 * 
	 * @return <code>Template</code> template
	 */

	protected Template getTemplate() {

		// retrieve all templates defined in the SQL Editor
		TemplateStore templateStore = SQLXEditorPluginActivator.getDefault()
				.getTemplateStore();
		Template[] templateArray = templateStore.getTemplates();

		// retrieve the template that matches the requirement for the given
		// temporal data type and action
		String description = "";

		// Mapping: 0 system_time as, 1 system_time from, 2 system_time between, 3 business_time
		// as, 4 business_time from, 5 business_time between. Any other value leaves the
		// description empty, which indexOf matches in every template.
		switch (temporalType) {
		case 3: {
			description = "business_time as";
			break;
		}

		case 4: {
			description = "business_time from";
			break;
		}

		case 5: {
			description = "business_time between";
			break;
		}

		case 0: {
			description = "system_time as";
			break;
		}

		case 1: {
			description = "system_time from";
			break;
		}

		case 2: {
			description = "system_time between";
			break;
		}
		}

		Template myTemplate = null;
		for (int i = 0; i < templateArray.length; i++) {
			Template template = (Template) templateArray[i];

			// The first sql SELECT template whose description contains the phrase wins; the order
			// in the store decides among several.
			if ((template.getContextTypeId().equals("sql"))
					&& (template.getName().equalsIgnoreCase("SELECT"))
					&& (template.getDescription().indexOf(description) > -1)) {
				String templateStr = template.getPattern();

				if (templateStr.indexOf("${table_name}") > -1) {
					// Assumes the selection still holds a DB2Table as its first element.
					DB2Table table = (DB2Table) ((IStructuredSelection) sel)
							.getFirstElement();

					// replace table name in template with the one selected in
					// the UOM
					StringBuffer sb = new StringBuffer("");
					// Schema and table are quoted as delimited identifiers, for example schema S
					// and table T give "S"."T", so names keep their case.
					sb.append(DOUBLE_QUOTE);
					sb.append(table.getSchema().getName());
					sb.append(DOUBLE_QUOTE);
					sb.append(".");
					sb.append(DOUBLE_QUOTE);
					sb.append(table.getName());
					sb.append(DOUBLE_QUOTE);
					templateStr = replace(templateStr, "${table_name}",
							sb.toString());
				}

				// A copy carries the filled-in pattern, so the template held by the store keeps
				// its placeholder for later calls.
				myTemplate = new Template(template.getName(),
						template.getDescription(), template.getContextTypeId(),
						templateStr, template.isAutoInsertable());
				break;
			}
		}

		// Null when no template matches; run then calls getTemplateProposal with null.
		return myTemplate;
	}

	/**
	 * Replaces all occurrences of <code>what</code> in <code>src</code>
	 * with <code>with</code>.
	 * 
	 * @param src
	 *            the original string
	 * @param what
	 *            the text to replace
	 * @param with
	 *            the replacement text
	 * @return <code>String</code> the modified string
	 */

	private static String replace(String src, String what, String with) {

		// A null source gives an empty string rather than null.
		if (src == null)
			return "";

		int i = (src == null ? -1 : src.indexOf(what));
		if (i == -1)
			return src;

		char[] b = src.toCharArray();
		StringBuffer nb = new StringBuffer(b.length);
		int last = 0;
		int len = what.length();
		while (i != -1) {
			// Copies the text between the previous match and this one, then the replacement; for
			// src "a${x}b${x}", what "${x}", with "Z" the result is "aZbZ".
			nb.append(b, last, i - last);
			nb.append(with);

			// we start off again after 'what'
			last = i + len;

			// find the next occurence
			i = src.indexOf(what, last);
		}
		// Appends the tail after the last match.
		nb.append(b, last, b.length - last);
		return nb.toString();
	}
}
