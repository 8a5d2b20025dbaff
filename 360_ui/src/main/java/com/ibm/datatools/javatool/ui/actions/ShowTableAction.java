package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.core.util.CoreUtils;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.DatabaseExplorerHelper;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.ui.dse.views.DataSourceExplorerView;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

/**
 * Displays the selected table or column in the Data Source Explorer. 
 * <ul>
 * <li>If a table name is selected inside an SQL string, displays that table in the Data Source Explorer.</li>
 * <li>If a column name is selected inside an SQL string, displays that column in the Data Source Explorer.</li>
 * <li>If cursor is inside a class or type declaration, displays the underlying table in the Data Source Explorer.</li>
 * <li>If cursor is inside a field declaration, displays underlying column in the Data Source Explorer.</li>
 * </ul>
 */
@SuppressWarnings("restriction")
public class ShowTableAction extends AbstractD0AssistAction {
	/**
	 * Set from the connection profile at the start of each run and read by the table and column
	 * lookups, so those methods rely on run having assigned it first.
	 */
	protected Database database;

	@Override
	public void run(IAction action) {
		try {
			ICompilationUnit cu = EditorHelper.getCompilationUnit(fTargetPart);
			CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
			SQLAnalyzer analyzer = EditorHelper.determineInsertPosition(fTargetPart, astCu);
			// A null connection ends the action silently, before the database model is fetched.
			ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, false, true);
			if (conInfo == null) {
				return;
			}
			database = ConnectionProfileUtility.getDatabase(conProfile);
			
			// If current selection is in String literal, try to find table/column
			if (analyzer.isInStringLiteral()) {
				StringLiteral stringLiteral = analyzer.getStringLiteral();
				ASTNode parent = analyzer.getStringLiteral().getParent();
 
                //look for pureQuery annotation
 				if (parent instanceof MemberValuePair && parent.getParent() instanceof NormalAnnotation) {
 					NormalAnnotation anno = (NormalAnnotation)parent.getParent();
 					String annoName = anno.getTypeName().getFullyQualifiedName();
 					// The name as written is matched first, then the resolved binding must confirm
 					// the pureQuery annotation; an unresolved binding does nothing.
 					if (annoName.equals("Table")) {
 						IAnnotationBinding binding = anno.resolveAnnotationBinding();
 						if (binding != null) {
 							String aName = binding.getAnnotationType().getQualifiedName();
 					        if (aName.equals(DataCorePlugin.TABLE_ANNOTATION_NAME)) {
 					        	showTableInExplorer(anno, conInfo);
 					        }
 						}
 					} else if (annoName.equals("Column")) { 
 						IAnnotationBinding binding = anno.resolveAnnotationBinding();
						if (binding != null) {
							String aName = binding.getAnnotationType().getQualifiedName();
					        if (aName.equals(DataCorePlugin.COLUMN_ANNOTATION_NAME)) {
								// Only the name member counts, and only when the annotation sits
								// on a field or method; that member pair is the start node for the
								// table lookup.
								if (((MemberValuePair)parent).getName().getFullyQualifiedName().equals("name") && 
										(anno.getParent() instanceof FieldDeclaration || anno.getParent() instanceof MethodDeclaration)) {
									showColumnInExplorer(stringLiteral.getLiteralValue(), parent, conInfo);
								} 
					        } 
						}
 					} else if (((MemberValuePair)parent).getName().getFullyQualifiedName().equals("sql")) {
						IAnnotationBinding binding = anno.resolveAnnotationBinding();
						if (binding != null) {
							String aName = binding.getAnnotationType().getQualifiedName();
							if (aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME) ||
								aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
						        showColTableFromSQLInExplorer(stringLiteral, conInfo);
							}
						}
 					}
 				} else {
 					// normal  string literal, not in pureQuery annotation  
 				    showColTableFromSQLInExplorer(stringLiteral, conInfo);
 				}
			} else {
				IType type = cu.findPrimaryType();
				if (type != null) {
					// The primary type must be declared as a class or interface; any other kind
					// fails this cast and ends in the log below.
					TypeDeclaration td = (TypeDeclaration) astCu.findDeclaringNode(type.getKey());
					// A field declaration takes priority over the enclosing class.
					if (analyzer.isFieldDeclaration()) {
						FieldDeclaration field = analyzer.getFieldDeclaration();
						String fieldName = ASTHelper.getDbColumnName(field);
						showColumnInExplorer(fieldName, analyzer.getFieldDeclaration(), conInfo);
					} else if (!td.isInterface()) { // in class declaration
 						showTableInExplorer(td, conInfo);
					} else {
						// user clicked this action in interface
 						Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ResourceLoader.ShowTableAction_NotInStringLiteral);
					}
				} else {
					Utils.beep();
				}
			}
		} catch (Exception e) {
			DataUIPlugin.writeLog(e);
		}
	}
	
	/**
	 * Maps an offset into the escaped source text to an offset into the unescaped value. Each
	 * backslash before the offset counts as one removed character and the character after it is
	 * skipped, so every escape is taken as two characters long. The loop bound is the offset
	 * as passed in.
	 */
	private int adjustForBackslash(String selectedText, int offset) {
		int end = offset;
		for (int i=0; i<selectedText.length() && i<end; i++) {
			if (selectedText.charAt(i) == '\\') {				
				offset--;
				i++; // if backslash, skip next char, as it was/will be removed
			}
		}
		
		return offset;
	}
	
	protected void showColTableFromSQLInExplorer(StringLiteral stringLiteral, ConnectionInfo conInfo)
			throws Exception 
	{
		//		 Converts the string literal into a SQL statement
		List<StringLiteral> sList = new LinkedList<StringLiteral>();
		String sqlStmt = StringLiteralHelper.getCompleteString(stringLiteral, false, sList);
		// determine the elements in the string literal list preceeding the currently selected string literal
		Iterator<StringLiteral> sListIterator = sList.iterator();
		int lead = 0;
		// Sums the value lengths of the literals that come before the selected one in the
		// concatenation; the first pass only advances from null. For "SELECT * " + "FROM T" with
		// the cursor in the second literal, lead is 9.
		for (StringLiteral literal = null; sListIterator.hasNext() && stringLiteral != literal; literal = sListIterator.next()) {
			if (literal != null) {
				lead += literal.getLiteralValue().length();
			}
		}
		// A null statement is reported with the not-all-string-literals message.
		if (sqlStmt != null) {
			ITextSelection sel = EditorHelper.getSelection(fTargetPart);
			
			// adjust position for backslash
			int offset = sel.getOffset()  - stringLiteral.getStartPosition();
			offset = adjustForBackslash(stringLiteral.getEscapedValue(), offset);
			// The -1 removes the opening quote. For source "a\tb" with the cursor before b, offset
			// 4 becomes 3 after the backslash, giving lead + 2, the index of b in the value.
			offset = lead + offset - 1;			
			List<SQLObject> sqlObjectList = SQLHelper.getReferencedColTable(sqlStmt, offset,
					conInfo , project);
			if (!sqlObjectList.isEmpty()) {
				//				Display and select the table/column in the database explorer
				IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
				IWorkbenchPage page = window.getActivePage();
				DataSourceExplorerView dbExplorer = (DataSourceExplorerView) page.showView(
						"org.eclipse.datatools.connectivity.DataSourceExplorerNavigator");
				DatabaseExplorerHelper.populateDatabaseExplorer(sqlObjectList, conInfo);			
				// The first element decides how the whole list is selected: columns are set
				// straight on the viewer, anything else is revealed.
				if (sqlObjectList.get(0) instanceof Column){
					dbExplorer.getCommonViewer().setSelection(new StructuredSelection(
							sqlObjectList));
				} else {
					dbExplorer.selectReveal(new StructuredSelection(
							sqlObjectList));
				}
 			} else {
 				Utils.beep();
			}
		} else {
			Utils.displayErrorMsg(fTargetPart.getSite().getShell(), 
				ResourceLoader.ShowTableAction_NotAllStringLiterals);
		}
	}

	protected void showTableInExplorer(ASTNode startNode, ConnectionInfo conInfo) throws PartInitException {
		// names[0] is the schema and names[1] the table; a null schema prints as "null" in the
		// warning below.
		String[] names = ASTHelper.findTableName(startNode, project);
		String schemaName = names[0];
		String tableName = names[1];

//		 Convert field into table
		Table table = ModelHelper.findTable(database, schemaName, tableName);
		if (table != null) {
//			 Display and select the table in the database explorer
			IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
			IWorkbenchPage page = window.getActivePage();
			DataSourceExplorerView dbExplorer = (DataSourceExplorerView) page.showView(
					"org.eclipse.datatools.connectivity.DataSourceExplorerNavigator");
			List<SQLObject> tableList = new ArrayList<SQLObject>();
			tableList.add(table);
			DatabaseExplorerHelper.populateDatabaseExplorer(tableList, conInfo);			
			dbExplorer.selectReveal(new StructuredSelection(tableList));
		} else {
			// Warn that table could not be found
 			String errMsg = NLS.bind(ResourceLoader.ShowTableAction_NoTableFoundForTypeDeclaration, 
				new String[] {(new StringBuilder(String.valueOf(schemaName))).append(".").append(tableName).toString()});
				Utils.displayErrorMsg(fTargetPart.getSite().getShell(), errMsg);
		}
	}
	
	protected void showColumnInExplorer(String colName, ASTNode startNode, ConnectionInfo conInfo) throws PartInitException {
		String[] names = ASTHelper.findTableName(startNode, project);
		String schemaName = names[0];
		String tableName = names[1];

		// Convert field into table
		Table table = ModelHelper.findTable(database, schemaName, tableName);
		if (table != null) {
			// Display and select the table in the database explorer
			IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
			IWorkbenchPage page = window.getActivePage();
			DataSourceExplorerView dbExplorer = (DataSourceExplorerView) page
					.showView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator");
			Iterator<Column> colsIter = table.getColumns().iterator();
			Column column = null;
			while (colsIter.hasNext()) {
				Column c = colsIter.next();
				// Exact, case-sensitive name match; with no match the table is selected instead
				// and a beep follows.
				if (c.getName().equals(colName)) {
					column = c;
					break;
				}
			}
			if (column != null) {
				List<SQLObject> columnList = new ArrayList<SQLObject>();
				columnList.add(column);
				DatabaseExplorerHelper.populateDatabaseExplorer(columnList, conInfo);
				dbExplorer.getCommonViewer().setSelection(new StructuredSelection(column));
			} else {
				//if column wasn't found select table
				List<SQLObject> tableList = new ArrayList<SQLObject>();
				tableList.add(table);
				DatabaseExplorerHelper.populateDatabaseExplorer(tableList, conInfo);
				dbExplorer.selectReveal(new StructuredSelection(tableList));

                Utils.beep();
			}
		} else {
			// Warn that table could not be found
			String errMsg = NLS.bind(ResourceLoader.ShowTableAction_NoTableFoundForTypeDeclaration,
					new String[] { (new StringBuilder(String.valueOf(schemaName))).append(".").append(tableName)
							.toString() });
			Utils.displayErrorMsg(fTargetPart.getSite().getShell(), errMsg);
		}
	}
}
