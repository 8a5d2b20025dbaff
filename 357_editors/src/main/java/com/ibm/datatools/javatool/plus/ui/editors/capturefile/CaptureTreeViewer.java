/*
 * Shows a capture-file XML DOM as an editable SWT tree. Each tree item's data is a DOM element
 * (package, statement or processedSql) or a FolderGroupNode that groups statements.
 * CaptureContentProvider supplies the children, CaptureTableProvider draws the cells, and
 * CaptureCellModifier writes cell edits back into DOM attributes, usually marking the package's
 * statement set REQUIRED and the editor dirty. Selecting an item feeds the SQL viewer, the
 * special-register table and the message label from two hashtables of errors and warnings keyed by
 * statement id. Drag and drop moves statements between packages, and is installed only when static
 * SQL is supported. The owning editor must call setEditor, setXMLDocument, setSQLViewer and
 * setErrorLabel before the tree is used, because the handlers dereference those fields without
 * null checks.
 */
package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;
import com.ibm.datatools.javatool.plus.ui.editors.capturefile.CaptureContentProvider.FolderGroupNode;
import com.ibm.icu.text.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CaptureTreeViewer
{
	/**
	 * The SWT widget wrapped by treeViewer; its items carry whatever data the content provider
	 * returned for them.
	 */
	protected Tree tree;
	protected Composite parent;
	protected TreeViewer treeViewer;
	
	/**
	 * Serves both as the first column's header and as its cell-modifier property id, so canModify,
	 * getValue and modify compare against this exact string.
	 */
	private String SQL = PQEditorResourceLoader.StatementSet_Column_Name;
	private static final String ISBINDABLE = PQEditorResourceLoader.isBindable_Column_Name;
	private static String LASTTIMESTAMP = PQEditorResourceLoader.lastUsed_Column_Name;
	private static final String CONFIGUREACTION = PQEditorResourceLoader.ConfigureAction_Column_Name;
	private static final String ROWSETCURSOR = PQEditorResourceLoader.AllowRowsetCursor_Column_Name;
	
	public static final String STATUS_BLANK = "";
	public static final String STATUS_REQUIRED = "REQUIRED";
	public static final String STATUS_FINAL = "FINAL";
	public static final String STATUS_AUTO = "AUTO";
	
	public static final String NODE_NAME_PROCESSED_SQL = "processedSql";
	public static final String PREPARED_SQL_ELEMID = "preparedSql";
	public static final String NODE_NAME_STATEMENT = "statement";
	public static final String NODE_NAME_PACKAGE = "package";
	
	public static final String NODE_STMT_ATTRIBUTES = "statementAttributes";
	public static final String NODE_SPECIAL_REG_SET = "specialRegValuesSet";
	public static final String NODE_SPECIAL_REG_VALUE = "specialRegValue";
	public static final String ATTR_NAME = "name";
	
	/**
	 * Items of the configure-action combo. modify maps the chosen index back into this array, and
	 * the blank entry at index 0 is stored as STATUS_AUTO.
	 */
	private static String[] configureActionOptions = new String[] {STATUS_BLANK,STATUS_REQUIRED,STATUS_FINAL};
	
	/**
	 * Column property ids handed to setColumnProperties. Their order must match the editors array
	 * and the column indexes used by CaptureTableProvider: 0 SQL, 1 bindable, 2 timestamp, 3
	 * configure, 4 rowset; in the two-column layout, 0 SQL and 1 timestamp.
	 */
	private String[] COLUMNS = new String[] { SQL, ISBINDABLE, LASTTIMESTAMP, CONFIGUREACTION, ROWSETCURSOR };
	private Document xmlDoc;
	private CaptureFileMenu menu;
	private CaptureCellModifier cellModifier;
	private Text errLbl;
	private SQLViewer sqlViewer;
	private TreeColumn column1;
	/**
	 * Messages keyed by statement id. A processedSql item uses its statement's plain id (for
	 * example "12"), and a statement item uses PREPARED_SQL_ELEMID plus the id ("preparedSql12").
	 * The label provider picks the error or warning icon from these keys.
	 */
	private Hashtable<String,String> errorList,warningList;
	private CaptureFileTextCellEditor txtCell;
	/**
	 * Read only through getOriginalProcessedSql, which returns null for any id that has no entry.
	 */
	private Hashtable<String,String> originalProcesedSql;
	private PDQXMLEditor editor;		
	
	public static final String DWS = "DWS"; //$NON-NLS-1$
	/**
	 * getXMLOriginType folds JDBC, JDBC2, JDBC3, CLI_Capture and StaticAnalysis_Capture into the
	 * single value JDBC, so the rest of the class only ever compares against JDBC, JPA or DWS.
	 */
	public static final String JDBC = "SQLInsight"; //$NON-NLS-1$
	public static final String JDBC2 = "pureQueryCapture"; //$NON-NLS-1$
	public static final String JDBC3 = "ClientOptimizer"; //$NON-NLS-1$
	public static final String CLI_Capture = "pureQueryCaptureCLI";
	public static final String StaticAnalysis_Capture = "pureQuerySimulatedCapture";
	public static final String JPA = "OpenJPA"; //$NON-NLS-1$
	
	/**
	 * State shared by the two drag-and-drop listeners: allowDrag stores the selection when a drag
	 * starts, drop reads it, and dragFinished clears it.
	 */
	private TreeItem[] dragSourceItem = null;
	/**
	 * Updated by the selection listener from the selected item's package element and returned by
	 * getLastModifiedPackageName.
	 */
	private String lastSelectedPackageItemName = null;
	/**
	 * Short date and short time ICU formatter used to redisplay the raw lastUsedTimestamp text in
	 * the timestamp column.
	 */
	DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
	protected boolean staticSQLSupportedDB;
	protected boolean isOracleDatabase = false;
	/**
	 * First item of the most recent selection event; the selection listener reads it again after
	 * calling into the editor.
	 */
	protected TreeItem selectedItem;
	
	/**
	 * Builds the tree, its columns, the cell editors and the listeners. With static SQL support it
	 * creates five columns plus drag and drop; otherwise it creates only the SQL and last-used
	 * columns. Whichever layout is chosen, COLUMNS, the TreeColumns and the editors array must
	 * stay index-aligned.
	 */
	protected CaptureTreeViewer(Composite parentComp, IProject project,boolean isStaticSQLSupported,boolean isOracle)
	{		
		this.staticSQLSupportedDB = isStaticSQLSupported;
		this.isOracleDatabase = isOracle;
		// SWT.MULTI is needed because the Delete key handler and drag support both act on every
		// selected item, not only the first.
		tree = new Tree(parentComp, SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		this.parent = parentComp;
		this.treeViewer = new TreeViewer(tree);

		if (staticSQLSupportedDB)
		{
			// This assigns to this viewer's own field, so only this viewer shows the
			// bind-support header. The same string is compared against in the cell modifier, so a
			// change here must also appear in COLUMNS.
			SQL = PQEditorResourceLoader.StatementSet_Column_Name_BindSupport;
			COLUMNS = new String[] { SQL, ISBINDABLE, LASTTIMESTAMP, CONFIGUREACTION, ROWSETCURSOR };
			
			// Only moves are supported. The text transfer carries a placeholder string; the items
			// actually moved travel through dragSourceItem.
			int ops = DND.DROP_MOVE;
			Transfer[] transfers = new Transfer[] {TextTransfer.getInstance()};
			treeViewer.addDragSupport(ops, transfers, new PDQEditorDragSourceListener());
			treeViewer.addDropSupport(ops, transfers, new PDQEditorDropTargetListener());
		}
		else
		{		
			COLUMNS = new String[] { SQL, LASTTIMESTAMP };
		}

		column1 = new TreeColumn(tree, SWT.LEFT);
		column1.setText(COLUMNS[0]);
		column1.setWidth(600);

		if (staticSQLSupportedDB)
		{
			TreeColumn column2 = new TreeColumn(tree, SWT.CENTER);
			column2.setText(COLUMNS[1]);
			column2.setWidth(40);
			
			TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
			column3.setText(COLUMNS[2]);
			column3.setWidth(100);
			
			TreeColumn column4 = new TreeColumn(tree, SWT.CENTER);
			column4.setText(COLUMNS[3]);
			column4.setWidth(80);
			
			TreeColumn column5 = new TreeColumn(tree, SWT.CENTER);
			column5.setText(COLUMNS[4]);
			column5.setWidth(120);
		}
		else
		{
			TreeColumn column3 = new TreeColumn(tree, SWT.CENTER);
			column3.setText(COLUMNS[1]);
			column3.setWidth(100);
		}

		// Must receive the same array whose strings the cell modifier compares against, otherwise
		// no column would be recognized as editable.
		treeViewer.setColumnProperties(COLUMNS);
		errorList = new Hashtable<String,String>();
		warningList = new Hashtable<String,String>();
		originalProcesedSql = new Hashtable<String,String>();
		
		// Create the cell editors
		CellEditor[] editors = new CellEditor[COLUMNS.length];
		// canModify never returns true for the timestamp property, so this read-only editor only
		// fills its slot in the editors array.
		TextCellEditor lastTimeStamp = new TextCellEditor(tree,SWT.CENTER | SWT.BORDER | SWT.READ_ONLY);
		CheckboxCellEditor isBindableEditor = new CheckboxCellEditor(tree,SWT.CENTER);
		// The combo reports the chosen index as its value; modify turns that index back into a
		// status string.
		ComboBoxCellEditor comboBoxCellEditor = new ComboBoxCellEditor(tree, configureActionOptions, SWT.CENTER | SWT.BORDER | SWT.READ_ONLY);
		CheckboxCellEditor rowsetEditor = new CheckboxCellEditor(tree,SWT.CENTER);
		
		txtCell = new CaptureFileTextCellEditor(tree, SWT.MULTI | SWT.BORDER | SWT.WRAP); //SQL column
		
		Text txtCellControl = (Text)txtCell.getControl();
		// When the selected item is not a package, forces the SQL cell's text box to 500 by 200 so
		// statement SQL gets room to wrap; package names keep the normal cell size. The key
		// listener below repeats the same check on every key press.
		txtCellControl.addPaintListener(new PaintListener()
		{
			public void paintControl(PaintEvent e) 
			{
				TreeItem item = getFirstSelectedItemInTree();
				if (item != null  && item.getData() instanceof org.w3c.dom.Element)
				{
					org.w3c.dom.Element xmlElement = (org.w3c.dom.Element) item.getData();
					
					if (!xmlElement.getNodeName().equals(NODE_NAME_PACKAGE))
					{
						Text txtBox = (Text)e.getSource();
						if (txtBox.getBounds().width != 500)
						{
							txtBox.setSize(500,200);
							txtBox.update();
						}
					}
				}
			}
		});	
		
		txtCellControl.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent e) 
			{
				TreeItem item = getFirstSelectedItemInTree();
				if (item != null  && item.getData() instanceof org.w3c.dom.Element)
				{
					org.w3c.dom.Element xmlElement = (org.w3c.dom.Element) item.getData();
					
					if (!xmlElement.getNodeName().equals(NODE_NAME_PACKAGE))
					{
						Text txtBox = (Text)e.getSource();
						if (txtBox.getBounds().width != 500)
						{
							txtBox.setSize(500,200);
							txtBox.update();
						}
					}
				}
			}

			public void keyReleased(KeyEvent e) { }			
		});
		
		// Editor slots follow COLUMNS order; in the two-column layout the timestamp editor takes
		// index 1.
		editors[0] = txtCell;
		if (staticSQLSupportedDB)
		{
			editors[1] = isBindableEditor; // BIND column
			editors[2] = lastTimeStamp; // LAST TIMESTAMP column
			editors[3] = comboBoxCellEditor; // CONFIGUREACTION
			editors[4] = rowsetEditor;
		}
		else
		{
			editors[1] = lastTimeStamp;
		}

		cellModifier = new CaptureCellModifier();
		treeViewer.setCellModifier(cellModifier);
		treeViewer.setCellEditors(editors);
		// The content provider receives this viewer so it can reach the document and the viewer's
		// helpers.
		treeViewer.setContentProvider(new CaptureContentProvider(this));
		treeViewer.setLabelProvider(new CaptureTableProvider());
		
		menu = new CaptureFileMenu(this);
		tree.setMenu(menu.getMenu());
		
		// On selection: shows the chosen statement's SQL read-only, rebuilds the special-register
		// table only when the statement changed, remembers the package name, and shows any stored
		// error or warning for the item in the label.
		tree.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {}

			public void widgetSelected(SelectionEvent e)
			{
				// Runs before the validator's statement item is replaced below, so a pending edit
				// in the SQL viewer is validated while the previously selected statement is still
				// the validator's target.
				saveUpdatedSQL();
				Object obj = e.getSource();
				if (obj != null && obj instanceof Tree)
				{
					Tree t = (Tree)obj;
					TreeItem[] items = t.getSelection();
					
					if (items.length > 0)
					{
						selectedItem = items[0];
						Object elemObj = selectedItem.getData();
						
						if (elemObj instanceof Element)
						{
							Element xmlElement = (Element)elemObj;
							
							if (xmlElement.getNodeName().equals(NODE_NAME_PROCESSED_SQL) || xmlElement.getNodeName().equals(NODE_NAME_STATEMENT))
							{
								editor.switchViewers(xmlElement);
								// The previous target is captured before it is overwritten. For
								// example, moving from statement S to S's own processedSql child
								// finds oldItem's data equal to the parent's data, so the register
								// table is kept rather than rebuilt.
								TreeItem oldItem = editor.getSqlValidator().getStatementTreeItem();
								editor.getSqlValidator().setStatementTreeItem(selectedItem);
								String strSQL = getSQL(xmlElement);
								sqlViewer.setText(strSQL);
								sqlViewer.setEditable(false);
								
								if (xmlElement.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
								{
									if (oldItem == null||oldItem.isDisposed() || oldItem.getData() != (Element)selectedItem.getParentItem().getData())
									{
										editor.getSpecialRegisterTable().removeAll();
										// For a processedSql item the parent tree item holds the
										// statement element, which is where statementAttributes
										// and its register ids live.
										setSpecialRegisterValues((Element)selectedItem.getParentItem().getData());
									}
								}
								else
								{
									if (oldItem == null||oldItem.isDisposed() || oldItem.getData() != (Element)selectedItem.getData())
									{
										editor.getSpecialRegisterTable().removeAll();
										setSpecialRegisterValues(xmlElement);
									}
								}
								
							}
							else
							{
								// Package items only switch the editor's viewers; any other
								// element clears the SQL viewer and becomes the validator's
								// target.
								if (xmlElement.getNodeName().equals(NODE_NAME_PACKAGE))
								{
									editor.switchViewers(xmlElement);
								}
								else
								{
									sqlViewer.setText(""); //$NON-NLS-1$
									editor.getSqlValidator().setStatementTreeItem(selectedItem);
									sqlViewer.setEditable(false);
								}
							}
							
							//Keep lastSelectedPackageItemName in sync with the selected item's package
							Element pkgElem = cellModifier.getPackageElement(selectedItem);
							// getPackageElement returns null for a package item itself, so
							// selecting a package leaves the remembered name unchanged.
							if (pkgElem != null)
							{
								lastSelectedPackageItemName = pkgElem.getAttribute(ATTR_NAME);
							}
							
							// A statement item with id "12" ends up looking for key
							// "preparedSql12", while its processedSql child looks for "12".
							String elemID = getTreeItemAttID(selectedItem);
							
							//Errors/warnings of a 'statement' item are stored under its 'preparedSql' prefixed id
							if (elemID != null && !isProcessedSqlItem(selectedItem))
							{
								elemID = PREPARED_SQL_ELEMID + elemID;
							}
								
							if (elemID != null)
							{
								if (errorList.containsKey(elemID))
								{
									// if the element id has a key that starts with preparedSql and the selected Item's icon isn't an error icon, 
									// the program got left in an inconsistent state, so remove the key
									if (elemID.startsWith(PREPARED_SQL_ELEMID))
									{
										if (selectedItem.getImage(0) != getErrorImage())
										{
											errorList.remove(elemID);
										}
									}
									
								    // The key may have been removed just above, in which case get
								    // returns null and the label is set to empty text.
								    String errorText = (errorList.get(elemID) == null) ? "" : (String)errorList.get(elemID);
									errLbl.setText(errorText);
								}
								else if(warningList.containsKey(elemID))
								{
									// A warning is shown only when no error exists under the same
									// key.
									errLbl.setText(warningList.get(elemID));
								}
								else
								{
									clearLblText();
								}
							}											
						}
					}					
				}
			}
		});
		
		tree.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent e) 
			{
				// SWT reports the Delete key as the SWT.DEL character. Nothing is removed while
				// the editor is read-only.
				if (e.character == SWT.DEL && getEditor().isEditable())
				{
					TreeItem[] selectedItems = tree.getSelection();
					if (selectedItems.length > 0)
					{
						for (TreeItem selectedItem : selectedItems)
						{
							// Items in a FINAL statement set and non-statement items are skipped,
							// so a mixed selection deletes only the eligible statements.
							if (!menu.isStatementSetFinal(selectedItem) && selectedItem.getData() instanceof Element) 
							{
								Element elem = (Element)selectedItem.getData();
								
								if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
								{
									TreeItem packageItem = selectedItem.getParentItem();
									TreeItem folderNode = null;
									
									// A statement grouped under a folder node has its package item
									// two levels above the folder item. The folder is remembered
									// so it can be re-expanded after the refresh.
									if (packageItem.getData() instanceof CaptureContentProvider.FolderGroupNode)
									{
										folderNode = packageItem; 
										packageItem = packageItem.getParentItem().getParentItem();
									}
									
									// The package element is read before removeElement, while the
									// selected item and its ancestors are still intact.
									Element  packageElement = (Element)packageItem.getData();
									
									menu.removeElement(selectedItem);
									
									// The literal equals the JDBC constant, so this covers every
									// origin type that getXMLOriginType folds into JDBC.
									if ("SQLInsight".equals(getXMLOriginType())) //$NON-NLS-1$
									{
										cellModifier.changeConfigureStatus(packageElement,STATUS_REQUIRED);
									}
									
									// Refresh rebuilds the package's child items, which may
									// dispose the folder item; hence the isDisposed check below.
									treeViewer.refresh(packageItem.getData());
									
									// re-expand the folder node
									if (folderNode != null && !folderNode.isDisposed())
									{
										treeViewer.expandToLevel(folderNode.getData(),2);
									}
									setDirty(true);
								}
							}
						}
					}
				}
			}

			public void keyReleased(KeyEvent e) { }		
		});
		
		// A double-click opens the statement editor only when the origin type is not DWS, the
		// editor is editable, and the first selected item resolves to a statement (a statement or
		// a processedSql item).
		tree.addMouseListener(new MouseListener()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				if (cellModifier.canEditCaptureFile())
				{
					TreeItem[] selectedItems = getTree().getSelection();
			
					if (selectedItems.length > 0 && getEditor().isEditable())
					{
						TreeItem selectedItem = selectedItems[0];
						
						if (getStatementElement(selectedItem) != null)
						{
							menu.editStatement(selectedItem);
						}
					}
				}
			}

			public void mouseDown(MouseEvent e) { }

			public void mouseUp(MouseEvent e) { }			
		});
	}
	public boolean isStaticSQLSupportedDB()
	{
		return staticSQLSupportedDB;
	}
	
	public boolean isOracleDatabase()
	{
		return isOracleDatabase;
	}
	
	/**
	 * Appends rows to the editor's special-register table for the register sets a statement used;
	 * callers clear the table first. Ids come from statementAttributes' specialRegValuesUsed, or
	 * incrementalSpecialRegValuesUsed when that is blank, as a comma-separated list ("1,3" gives
	 * {"1","3"}). Each specialRegValue in the first specialRegValuesSet whose specialRegValueId
	 * matches contributes one row.
	 */
	public void setSpecialRegisterValues(Element xmlElement)
	{
		if (xmlElement!= null)
		{
			Element stmtAtt = (Element) xmlElement.getElementsByTagName(NODE_STMT_ATTRIBUTES).item(0);
			
			boolean firstTime = true;
			
			if (stmtAtt != null)
			{
				String intVal = stmtAtt.getAttribute("specialRegValuesUsed");
				
				if (intVal == null || intVal.trim().isEmpty())
				{
					intVal = stmtAtt.getAttribute("incrementalSpecialRegValuesUsed");
				}
				
				// A value without commas, including an empty one, becomes a one-element array; an
				// empty id then matches only a register element whose id is also empty.
				String[] vals = intVal.contains(",") ? intVal.split(",") : new String[] { intVal }; 
				
				NodeList nl = xmlDoc.getElementsByTagName(NODE_SPECIAL_REG_SET);
				
				if (nl != null && nl.getLength() > 0)
				{
					Element specialRegValueSet = (Element) nl.item(0);
					NodeList specialRegElements = specialRegValueSet.getElementsByTagName(NODE_SPECIAL_REG_VALUE);
					
					if (specialRegElements != null && specialRegElements.getLength() > 0)
					{
						for (int x = 0; x < specialRegElements.getLength(); x++)
						{
							Element specialRegElem = (Element)specialRegElements.item(x);
							
							if (specialRegElem != null)
							{
								String regId = specialRegElem.getAttribute("specialRegValueId");
							
								for (String val : vals)
								{
									if (val.equals(regId))
									{
										String registerValues = specialRegElem.getAttribute("specialRegisterVectorValue");

										if (registerValues != null && !registerValues.trim().isEmpty())
										{
											// The vector is pipe-separated KEY:value pairs. For
											// example, "SCHEMA:S1|PATH:P1" yields schema "S1" and
											// path "P1". Only the text between the first and
											// second colon is kept as the value, and unknown keys
											// are ignored.
											StringTokenizer tokenizer = new StringTokenizer(registerValues, "|"); 
											
											String schema = "";
											String currentPath = "";
											String sqlID = "";
											String decFloat = "";
											
											while (tokenizer.hasMoreTokens())
											{
												String token = tokenizer.nextToken();
												
												if (token != null)
												{
													String[] valueKeyPair = token.split(":");
													
													//CURRENT SCHEMA
													if (valueKeyPair[0].equals("SCHEMA"))
													{
														schema = valueKeyPair[1];
													}
													//PATH
													else if (valueKeyPair[0].equals("PATH"))
													{
														currentPath = valueKeyPair[1];
													}
													//SQLID
													else if (valueKeyPair[0].equals("SQLID"))
													{
														sqlID = valueKeyPair[1];
													}
													//DEC FLOAT ROUNDING
													else if (valueKeyPair[0].equals("DECFLOAT ROUNDING"))
													{
														decFloat = valueKeyPair[1];
													}
												}
											}
											
											TableItem item = new TableItem(editor.getSpecialRegisterTable(), SWT.NONE);
											// Row order is schema, path, decfloat rounding, SQLID,
											// matching the register table's four columns packed
											// below.
											item.setText(new String[]{schema,currentPath,decFloat, sqlID});
											
											for (int column = 0; column < 4; column++)
											{
												editor.getSpecialRegisterTable().getColumn(column).pack();
											}
											
											// Only the first matching set drives the SQL viewer's
											// path and schema; later sets appear only as extra
											// table rows.
											if (firstTime)
											{
												firstTime = false;
												sqlViewer.setPath(currentPath.trim(), false);
												sqlViewer.setSchema(schema.trim(), sqlViewer.isEditable());
											}
										}
									}
								}
								
								// Checked after each register element. While no row has been
								// added, the viewer falls back to the global path and schema; a
								// later match still overrides this because firstTime is still
								// true.
								if (editor.getSpecialRegisterTable().getItemCount() == 0)
								{
									sqlViewer.setPath(sqlViewer.getGlobalCurrentPath(), false);
									sqlViewer.setSchema(sqlViewer.getGlobalCurrentSchema(), sqlViewer.isEditable());
								}
							}
						}
					}
				}
				else
				{
					// With no specialRegValuesSet in the document, the global path and schema are
					// used.
					sqlViewer.setPath(sqlViewer.getGlobalCurrentPath(),false);
					sqlViewer.setSchema(sqlViewer.getGlobalCurrentSchema(), sqlViewer.isEditable());
				}
			}
		}
	}
	
	public String getLastModifiedPackageName()
	{
		return lastSelectedPackageItemName;
	}
	
	/**
	 * Matches top-level items by displayed text, which for a package is its name attribute.
	 * Returns the first match or null; nested items are not searched.
	 */
	public TreeItem getPackageTreeItem(String packageName)
	{
		
		TreeItem[] packageItems = tree.getItems();
		
		for (TreeItem treeItem : packageItems)
		{
			if (treeItem != null && treeItem.getText().equals(packageName))
			{
				return treeItem;
			}
		}
		return null;
	}
	
	//returns null if nothing is selected
	public TreeItem getFirstSelectedItemInTree()
	{
		TreeItem[] treeItems = tree.getSelection();
		TreeItem item = null;
		
		if (treeItems != null && treeItems.length > 0)
		{
			item = treeItems[0];
		}
		return item;
	}
	
	/**
	 * Programmatic setSelection does not send a selection event, so the listener above does not
	 * run; switchViewers is therefore called directly.
	 */
	public void selectFirstItemInTree()
	{
		TreeItem[] treeItems = tree.getItems();
		
		if (treeItems != null && treeItems.length > 0)
		{
			TreeItem selectedItem = treeItems[0];
			tree.setSelection(selectedItem);
			Element elemObj = (Element)selectedItem.getData();
			editor.switchViewers(elemObj);
		}
	}
	
	public void setEditorFiltered(boolean isFiltered)
	{
		if (isFiltered)
		{
			// Appends the filtered marker to the header only. The column property stays SQL, so
			// cell editing is unaffected.
			column1.setText(SQL + " " + PlusResourceLoader.Profiler_Outline_Filtered); //$NON-NLS-1$
		}
		else
		{
			column1.setText(SQL);
		}
	}
	
	public CaptureFileTextCellEditor getSqlCellEditor()
	{
		return txtCell;
	}
	
	/**
	 * Handles drops of statements dragged from another package. Dropping anywhere inside a
	 * package's subtree targets that package's top-level item.
	 */
	class PDQEditorDropTargetListener implements DropTargetListener
	{
		public void dragEnter(DropTargetEvent event) 
		{
			//do nothing
		}

		public void dragLeave(DropTargetEvent event) 
		{
			//do nothing
		}

		public void dragOperationChanged(DropTargetEvent event) 
		{
			//do nothing
		}

		public void dragOver(DropTargetEvent event) 
		{
			// Scroll and expand feedback is given only for move operations; select feedback is
			// added when the pointer is over an item.
			if(event.detail == DND.DROP_MOVE)
			{
				event.feedback = DND.FEEDBACK_SCROLL | DND.FEEDBACK_EXPAND;
		
				if(event.item != null) 
				{
					event.feedback |= DND.FEEDBACK_SELECT;
				}
			}
		}

		public void drop(DropTargetEvent event) 
		{
			// Acts only when this viewer started the drag, since dragSourceItem is set solely by
			// allowDrag.
			if(event.detail == DND.DROP_MOVE && dragSourceItem != null && dragSourceItem.length > 0) 
			{
				TreeItem item = (TreeItem)event.item;
				List<Element> childrenToAdd = new ArrayList<Element>();
				
				if(item != null) 
				{
					TreeItem newParentItem = getTopmostParentItem(item); // new desired package
					
					if (!menu.isStatementSetFinal(newParentItem)) //if the package the item is being dropped into doesn't have a configure status of 'final'
					{
						TreeItem oldParentItem = getTopmostParentItem(dragSourceItem[0]); // package where the statements are coming from
						
						// Dropping into the package the statements came from does nothing.
						if (oldParentItem != newParentItem)
						{
							Element packageElem = (Element)newParentItem.getData();
							// Statements are appended to the first "statements" element of the
							// target package's statement set, which is created here when missing.
							Element statementSet = (Element)packageElem.getParentNode();
							
							//see if node already exists. If not, create it
							NodeList nl = statementSet.getElementsByTagName("statements");
							
							Element statements = null;
							
							if (nl.getLength() > 0)
							{
								statements = (Element)nl.item(0);
							}
							else
							{
								statements = xmlDoc.createElement("statements");
								statementSet.appendChild(statements);
							}
							
							for (TreeItem tmpItem : dragSourceItem)
							{
								if (tmpItem != null) 
								{
									// Dragged items that have children are fully expanded first so
									// their folder group items exist; statement elements found
									// under those folders are collected and moved as well.
									if (tmpItem.getItemCount() > 0)
									{
										treeViewer.expandToLevel(tmpItem.getData(),-1);
										
										for (TreeItem treeItem : tmpItem.getItems())
										{
											if (treeItem != null && treeItem.getData() instanceof FolderGroupNode)
											{
												for (TreeItem item2 : treeItem.getItems())
												{
													if (item2.getData() instanceof Element)
													{
														Element elem = (Element)item2.getData();
														
														if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
														{
															childrenToAdd.add(elem);
														}
													}
												}
											}
										}
									}
									
									// Appending a node that already has a parent detaches it from
									// that parent, as the DOM requires, so this moves the
									// statement rather than copying it.
									statements.appendChild((Element)tmpItem.getData());
									 
									if (childrenToAdd != null && !childrenToAdd.isEmpty())
									{
										for (Iterator<Element> childrenIterator = childrenToAdd.iterator();childrenIterator.hasNext();)
										{
											statements.appendChild(childrenIterator.next());
										}
									}
								}
							}
							
							// Both the gaining and the losing package become REQUIRED, and both
							// subtrees are refreshed so their items match the changed DOM.
							cellModifier.changeConfigureStatus(newParentItem,STATUS_REQUIRED);
							cellModifier.changeConfigureStatus(oldParentItem,STATUS_REQUIRED);
							setDirty(true);
							treeViewer.refresh(newParentItem.getData());
							
							if (!newParentItem.getExpanded())
							{
								treeViewer.expandToLevel(newParentItem.getData(),1);	
							}
							
							treeViewer.refresh(oldParentItem.getData());
						}
					}
				}
			}	
		}

		public void dropAccept(DropTargetEvent event)
		{
			//do nothing
		
		}
		
		/**
		 * Walks parent links up to the root item; a null input is returned unchanged.
		 */
		private TreeItem getTopmostParentItem(TreeItem parentItem)
		{
			if (parentItem != null)
			{
				//figure out what the first parent of the tree item is
				while (parentItem.getParentItem() != null)
				{
					parentItem = parentItem.getParentItem();
				}
				return parentItem;
			}
			return parentItem;
		}
	}
	
	class PDQEditorDragSourceListener implements DragSourceListener
	{
		private TreeItem getTopmostParentItem(TreeItem parentItem)
		{
			//figure out what the first parent of the tree item is
			if (parentItem != null)
			{
				while (parentItem.getParentItem() != null)
				{
					parentItem = parentItem.getParentItem();
				}
				return parentItem;
			}
			return parentItem;
		}
		
		/**
		 * Allows a drag only when static SQL is supported and every selected item is a statement
		 * whose direct parent is the top-level item of the first selection. That package must be
		 * neither FINAL nor a DDL package. Statements grouped under a folder item fail the parent
		 * check. On success the selection is stored for drop.
		 */
		private boolean allowDrag()
		{
			boolean allowDrag = true;
			
			if (!staticSQLSupportedDB)
			{
				return false;
			}
			
			TreeItem[] selection = tree.getSelection();
			
			if (selection == null || selection.length == 0)
			{
				return false;
			}
			else
			{
				// check the selection array to make sure that all items in the tree have the same parent
				TreeItem firstParentItem = getTopmostParentItem(selection[0]);
				
				for (TreeItem treeItem: selection)
				{
					if (treeItem != null && treeItem.getData() instanceof Element)
					{
						Element selectedElem = (Element)treeItem.getData();
						
						if (selectedElem.getNodeName().equals(NODE_NAME_STATEMENT))
						{
							TreeItem parentItem =  treeItem.getParentItem();
							if (parentItem == firstParentItem)
							{
								//the parent item has to be a package element
								if (parentItem != null && parentItem.getData() instanceof Element)
								{
									if (!menu.isStatementSetFinal(parentItem))
									{
										Element packageElem = (Element)parentItem.getData();
										
										String isDDLPackage = packageElem.getAttribute("isDDLPackage");
										if (isDDLPackage != null && isDDLPackage.equals("true"))
										{
											return false;
										}
									}
									else
									{
										return false;
									}
								}
								else
								{
									return false;
								}
							}
							else
							{
								return false;
							}
						}
						else
						{
							return false;
						}
					}
					else
					{
						return false;
					}
				}
				
				dragSourceItem = selection;
			}
			return allowDrag;
		}
		
		public void dragFinished(DragSourceEvent event) 
		{
			dragSourceItem = null;
		}

		public void dragSetData(DragSourceEvent event) 
		{
			// TextTransfer does not accept an empty string, so a single space is sent; drop never
			// reads this data.
			event.data = " "; //$NON-NLS-1$
		}

		public void dragStart(DragSourceEvent event)
		{
			event.doit = allowDrag();
		}
	}

	public TreeViewer getTreeViewer()
	{
		return treeViewer;
	}
	
	public Tree getTree()
	{
		return tree;
	}
	
	/**
	 * Depends on setEditor having been called, because the file comes from the editor.
	 */
	public IProject getProject()
	{
		return getXmlFile().getProject();
	}
	
	public void setXMLDocument(Document doc)
	{
		this.xmlDoc = doc;
	}
	
	public void setEditor(PDQXMLEditor editor)
	{
		this.editor = editor;
	}
	
	public PDQXMLEditor getEditor()
	{
		return editor;
	}
	
	public void setDirty(boolean isDirty)
	{
		editor.setDirty(isDirty);
	}
	
	public IFile getXmlFile()
	{
		return editor.getXMLFile();
	}
	
	public void setErrorLabel(Text label)
	{
		this.errLbl = label;
	}
	
	public void setSQLViewer(SQLViewer viewer)
	{
		this.sqlViewer = viewer;
	}
	
	/**
	 * Puts the new message above the current text. With an empty label, "A" becomes "A\n", trimmed
	 * to "A"; adding "B" then gives "B\nA".
	 */
	public void enterLblText(String msg)
	{
		String tmpMsg = errLbl.getText();
		errLbl.setText((msg + "\n" + tmpMsg).trim());
	}
	
	public void clearLblText()
	{
		errLbl.setText(""); //$NON-NLS-1$
	}
	
	public CaptureCellModifier getModifier()
	{
		return cellModifier;
	}
	
	public Document getXMLDocument()
	{
		return xmlDoc;
	}
	
	/**
	 * Reads the text of the first originType element and normalizes it to DWS, JPA or JDBC. Any
	 * other value, a missing element or text node, or no document yields the empty string.
	 */
	public String getXMLOriginType()
	{
		String originType = ""; //$NON-NLS-1$
		String valOriginType = ""; //$NON-NLS-1$
        
		if (xmlDoc != null)
		{
	        NodeList nl = xmlDoc.getElementsByTagName("originType");  //$NON-NLS-1$
	        
	        if (nl != null && nl.getLength() > 0)
	        {
	            Element elemOriginType = (Element)nl.item(0);
	            
	            if (elemOriginType != null)
	            {
	                Node textNode = elemOriginType.getFirstChild();
	                
	                if (textNode != null)
	                {
	                    valOriginType = textNode.getNodeValue();
	                    
	                    if (valOriginType != null)
	                    {
			                if (valOriginType.equals(DWS)) 
			                {
			                	originType = DWS;
			                }
			                else if (valOriginType.equals(JPA))
			                {
			                	originType = JPA;
			                }
			                else if (valOriginType.equals(JDBC) || valOriginType.equals(JDBC2) || valOriginType.equals(JDBC3))
							{
				                originType = JDBC;
			                }
			                else if (valOriginType.equals(CLI_Capture))
			                {
			                	originType = JDBC;
			                }
			                else if (valOriginType.equals(StaticAnalysis_Capture))
			                {
			                	originType = JDBC;
			                }
	                    }
	                }
	            }
	        }
		}
        
        return originType;
	}
	
	//Get the SQL statement for the processSQL element or prepareSQL element based upon the xml node the user selects
	private String getSQL(org.w3c.dom.Element element)
	{
		String sql = ""; //$NON-NLS-1$
		
		if (element != null)
		{
			if (element.getNodeName().equals(NODE_NAME_STATEMENT))
			{
				Element elemSQL = (Element)element.getElementsByTagName("prepareSql").item(0); //$NON-NLS-1$
				sql = elemSQL.getFirstChild().getNodeValue();
	
			}
			else if (element.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
			{
				sql = element.getFirstChild().getNodeValue();
			}
		}
		return sql;
	}

	/**
	 * Selects and reveals the tree item of the first statement whose id attribute equals sqlId,
	 * and reports whether it was found. The statement's package element is located in the DOM,
	 * matched against top-level item data, and that item is expanded so its children can be
	 * searched.
	 */
	@SuppressWarnings("unused")
	public boolean selectSQLElement(String  sqlId, int sectionNumber)
	{
		boolean elementFound = false;
		Element statementElem = null;
		
		if (sqlId != null && xmlDoc != null)
		{
			NodeList statementList = xmlDoc.getElementsByTagName(NODE_NAME_STATEMENT);
			if (statementList != null && statementList.getLength() > 0)
			{
				for(int x = 0; x < statementList.getLength(); x++)
				{
					Element tmpElem = (Element)statementList.item(x);
					if (tmpElem.hasAttribute("id"))
					{
						String tmpId = tmpElem.getAttribute("id");
						if (tmpId.equals(sqlId))
						{
							statementElem = tmpElem;
							break;
						}
					}
				}
			}
			
			if (statementElem != null)
			{
				TreeItem[] pkgItems = this.tree.getItems();
				Element packageElem = cellModifier.getPackageElement(statementElem);

				
				for (int i = 0; i < pkgItems.length && !elementFound; i++)
				{
					TreeItem pkgItem = pkgItems[i];
					Object objPkg = pkgItem.getData();
					if (objPkg instanceof Element)
					{
						Element elemPkg = (Element)objPkg;

						//Package was found, now look for the statement with same id
						if (elemPkg == packageElem)
						{

							boolean wasExpanded = pkgItem.getExpanded();

							if (!wasExpanded) {
								// TreeViewer creates child items only for expanded nodes, so the
								// package is expanded before its items are read.
								this.treeViewer.expandToLevel(pkgItem.getData(), 1);
							}

							TreeItem[] tmpItems = pkgItem.getItems();

							TreeItem[] allItems = getAllStatementTreeItems(tmpItems);


							if (allItems != null && allItems.length > 0)
							{
								for (int j = 0; j < allItems.length; j++)
								{
									Object tmpObj = allItems[j].getData();
									if (tmpObj != null && tmpObj instanceof Element)
									{
										Element elem = getStatementElement(allItems[j]);

										if (elem != null && elem.hasAttribute("id"))
										{
											String strStatementID = elem.getAttribute("id");

											if (strStatementID != null && !strStatementID.trim().equals(""))
											{
												if (strStatementID.equals(sqlId))
												{
													elementFound = true;
													// showItem scrolls the item into view. As with any
													// programmatic setSelection, no selection event is
													// sent.
													this.tree.showItem(allItems[j]);
													this.tree.setSelection(allItems[j]);
													break;
												}
											}
										}

									}

								}
							}
						}
					}
				}
			}
		}
		return elementFound;
	}
	
	/**
	 * Collects statement items among the given items. When an item is itself a statement and its
	 * first child is a folder group, the element children of that folder are collected too. Each
	 * item is expanded so its children exist, then collapsed again if it had been collapsed.
	 */
	private TreeItem[] getAllStatementTreeItems(TreeItem[] items)
	{
		TreeItem[] allItems = new TreeItem[0];
		ArrayList<TreeItem> lstItems = new ArrayList<TreeItem>();
		
		if (items != null)
		{
			for (TreeItem treeItem : items)
			{
				boolean wasExpanded = treeItem.getExpanded();
				
				if (!wasExpanded)
				{
					this.treeViewer.expandToLevel(treeItem.getData(),-1);
				}
				
				if (treeItem.getItemCount() > 0)
				{
					TreeItem firstChild = treeItem.getItem(0);
					
					if (firstChild != null && firstChild.getData() instanceof FolderGroupNode)
					{
						TreeItem[] childrenItems = firstChild.getItems();
						
						for (TreeItem childItem: childrenItems)
						{
							if (childItem!= null && childItem.getData() instanceof Element && ((Element)treeItem.getData()).getNodeName().equals(NODE_NAME_STATEMENT))
							{
								lstItems.add(childItem);
							}
						}
					}
				}
				
				// Restoring the collapsed state keeps the search from visibly opening every branch
				// it had to inspect.
				if (!wasExpanded)
				{
					this.treeViewer.collapseToLevel(treeItem.getData(),-1);
				}
				
				//If it's a 'statement' and not a fake folder item, then add it to the list 
				if (treeItem != null && treeItem.getData() instanceof Element && ((Element)treeItem.getData()).getNodeName().equals(NODE_NAME_STATEMENT))
				{
					lstItems.add(treeItem);
				}				
			}
		}
		
		allItems = lstItems.toArray(allItems);
		return allItems;
	}
	
	/**
	 * A processedSql element sits two levels below its statement, so its id comes from the
	 * grandparent; a statement uses its own id. Any other data gives null. This plain id is the
	 * base for both error-key forms.
	 */
	private String getTreeItemAttID(TreeItem treeItem)
	{
		String strValue = null;
		
				if (treeItem.getData() instanceof org.w3c.dom.Element)
				{
					Element elem = (Element)treeItem.getData();
					
					if (elem.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
					{
						Element selElement = (Element)elem.getParentNode().getParentNode();
						strValue = selElement.getAttribute("id");
					}
					else if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
					{
						strValue = elem.getAttribute("id");
					}
				}
		return strValue;		
	}
	
	public Image getErrorImage()
	{
		return PQEditorPlugin.getDefault().getImage("icons/error.gif"); //$NON-NLS-1$
	}
	
	private Image getWarningImage()
	{
		return PQEditorPlugin.getDefault().getImage("icons/warning.gif"); //$NON-NLS-1$
	}
	
	public Image getSQLImage()
	{
		return PQEditorPlugin.getDefault().getImage("icons/dbsql_stmt.gif"); //$NON-NLS-1$
	}
	
	/**
	 * Keys carrying the prepared-SQL prefix are ignored. For example, {"preparedSql7"} alone gives
	 * false, while any plain key such as "7" gives true.
	 */
	public boolean hasErrors()
	{
		boolean hasErrors = false;
		
		if (errorList.isEmpty())
		{
			return false;
		}
		else
		{
			Enumeration<String> elementIdEnum = errorList.keys();
			
			while (elementIdEnum.hasMoreElements())
			{
				String strId = elementIdEnum.nextElement();
				
				//only report errors if the element id doesn't start with 'preparedSql' which indicates an inconsistent state
				if (!strId.startsWith(PREPARED_SQL_ELEMID))
				{
					hasErrors = true;
					break;
				}
			}
		}
		
		return hasErrors;
	}
	
	/**
	 * Looks up the plain id, which is the key processedSql errors are stored under, whether the
	 * item is a statement or a processedSql item.
	 */
	public boolean hasError(TreeItem item)
	{
		boolean hasError = false;
		String strID = getTreeItemAttID(item);
		
		if (strID != null)
		{
			hasError = this.errorList.containsKey(strID);
		}
		return hasError;
	}
	
	public void removeFromErrorList(String strID)
	{
		if (strID != null)
		{
			errorList.remove(strID);
		}
	}
	
	/**
	 * Drops the prefixed key used for a statement's own errors, then refreshes the item so its
	 * icon is redrawn.
	 */
	public void removePreparedStmtErrorsFromList(TreeItem selectedItem)
	{
		String elemID = getTreeItemAttID(selectedItem);
		removeFromErrorList(PREPARED_SQL_ELEMID+elemID);
		treeViewer.refresh(selectedItem.getData());
	}
	
	/**
	 * Removes the plain-id entry and refreshes only when such an entry existed.
	 */
	public void removeProcessedStmtErrorsFromList(TreeItem selectedItem)
	{
		String elemID = getTreeItemAttID(selectedItem);
		
		if (errorList.containsKey(elemID))
		{
			removeFromErrorList(elemID);
			treeViewer.refresh(selectedItem.getData());
		}
	}
	
	
	
	public boolean hasWarnings(TreeItem item)
	{
		boolean hasWarnings = false;
		String strID = getTreeItemAttID(item);
		
		if (strID != null)
		{
			hasWarnings = this.warningList.containsKey(strID);
		}
		return hasWarnings;
	}
	
	public void removeFromWarningList(String strID)
	{
		if (strID != null)
		{
			this.warningList.remove(strID);
		}
	}
	
	/*
	 * CaptureTableProvider - ITableLabelProvider that supplies the images and texts 
	 * of the capture file tree columns.
	 */
	protected class CaptureTableProvider implements ITableLabelProvider
	{
		/**
		 * Column 0 shows the package, folder, SQL or processed-SQL icon, with error taking
		 * precedence over warning for statements and processedSql. Column 1 shows the bindable
		 * checkbox image only when static SQL is supported. Column 4 shows the rowset image only
		 * when the attribute is present.
		 */
		public Image getColumnImage(Object element, int columnIndex)
		{
			Image img = null;
			Element elem = null;

			if (columnIndex == 0)
			{
				if (element instanceof Element)
				{
					elem = (Element)element;
					
					if (elem.getNodeName().equals(NODE_NAME_PACKAGE))
					{
						img = PQEditorPlugin.getDefault().getImage("icons/dbrootpkg.gif"); //$NON-NLS-1$
					}
					else if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
					{
						String elemID = elem.getAttribute("id"); //$NON-NLS-1$
						
						if (elemID != null)
						{
							// Statement icons use the prefixed key, while processedSql icons below
							// use the statement's plain id, matching the key scheme of showError
							// and showWarnings.
							elemID = PREPARED_SQL_ELEMID + elemID;
						}
						
						if (elemID != null && errorList.containsKey(elemID))
						{
							img = getErrorImage();
						}
						else if (elemID != null && warningList.containsKey(elemID))
						{
								img = getWarningImage();
						}
						else
						{
							img = getSQLImage();
						}
					}
					else if (elem.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
					{
						String elemID = ((Element)elem.getParentNode().getParentNode()).getAttribute("id"); //$NON-NLS-1$
						
						if (elemID != null && errorList.containsKey(elemID)) 
						{
							img = getErrorImage();
						}
						else if (elemID != null && warningList.containsKey(elemID))
						{
							img = getWarningImage();
						}
						else
						{
							img = PQEditorPlugin.getDefault().getImage("icons/sql-processed.gif"); //$NON-NLS-1$
						}
					}
				}
				else if (element instanceof FolderGroupNode)
				{
					if (columnIndex == 0)
					{
						img = PQEditorPlugin.getDefault().getImage("icons/folder_sqlfile.gif"); //$NON-NLS-1$
					}
				}
			}
			else if (columnIndex == 1 && staticSQLSupportedDB)
			{
				if (element instanceof Element)
				{
					elem = (Element)element;
					
					if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
					{
						Element e = (Element)elem.getElementsByTagName(NODE_STMT_ATTRIBUTES).item(0);
						// Boolean.valueOf yields true only for "true" in any letter case; a
						// missing attribute reads as "" and shows the cleared box.
						boolean isBindable = Boolean.valueOf(e.getAttribute("isBindable")).booleanValue();
						img = (isBindable)?PQEditorPlugin.getDefault().getImage("icons/checkboxselected.gif"):PQEditorPlugin.getDefault().getImage("icons/checkboxcleared.gif"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					else if (elem.getNodeName().equals(NODE_NAME_PACKAGE))
					{
						boolean isBindable = Boolean.parseBoolean((String)elem.getAttribute("isBindable"));
						img = (isBindable)?PQEditorPlugin.getDefault().getImage("icons/checkboxselected.gif"):PQEditorPlugin.getDefault().getImage("icons/checkboxcleared.gif"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
			else if (columnIndex == 4 && element instanceof Element) 
			{
				elem = (Element)element;
				
				if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
				{
					Element e = (Element)elem.getElementsByTagName(NODE_STMT_ATTRIBUTES).item(0);
					
					if (e.hasAttribute("allowStaticRowsetCursors"))
					{
						boolean allowRowsetCursors = Boolean.valueOf(e.getAttribute("allowStaticRowsetCursors"));
						img = (allowRowsetCursors)?PQEditorPlugin.getDefault().getImage("icons/checkboxselected.gif"):PQEditorPlugin.getDefault().getImage("icons/checkboxcleared.gif"); //$NON-NLS-1$ //$NON-NLS-2$
					} 
				}
			}
			return img;
		}
	
		/**
		 * Column 0 text is the package name, the statement's prepareSql text, the processedSql
		 * text, or the group label for folder nodes. The timestamp and configure columns follow
		 * below; all other cells are empty.
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			Element elem = null;
			String strValue = ""; //$NON-NLS-1$
	
			if (columnIndex == 0)
			{
				if (element instanceof org.w3c.dom.Element)
				{
					elem = (Element)element;
					
					if (elem.getNodeName().equals(NODE_NAME_PACKAGE))
					{
						strValue = (String)((org.w3c.dom.Element)element).getAttribute(ATTR_NAME);
					}
					else if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
					{
						Element elemSQL = (Element)elem.getElementsByTagName("prepareSql").item(0); //$NON-NLS-1$
						strValue = elemSQL.getFirstChild().getNodeValue();
					}	
					else if (elem.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
					{
						Node nFirstChild = elem.getFirstChild();
						
						if (nFirstChild != null)
						{
							strValue = (String)nFirstChild.getNodeValue();
						}
					}	
				}
				else if (element instanceof FolderGroupNode)
				{
					if (columnIndex == 0)
					{
						strValue = PQEditorResourceLoader.Lbl_Group_Msg;
					}
				}	
			}
			//LASTTIMESTAMP column
			else if ((columnIndex == 2 && staticSQLSupportedDB) || (columnIndex == 1 && !staticSQLSupportedDB))  
			{
				if (element instanceof org.w3c.dom.Element)
				{
					elem = (Element)element;
					if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
					{
						NodeList nl = elem.getElementsByTagName("lastUsedTimestamp");
						if (nl != null && nl.getLength() > 0)
						{
							Element elemTimeStamp = (Element)nl.item(0);
							if (elemTimeStamp != null)
							{
								Node fistChild = elemTimeStamp.getFirstChild();
								if (fistChild != null)
								{
									Date date=null;
									strValue = (String)fistChild.getNodeValue();
									// A value that cannot be parsed with this pattern is logged
									// and shown unchanged; a parsed one is redrawn with the short
									// ICU formatter.
									SimpleDateFormat originalFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS"); 
									try
									{
										date = originalFormatter.parse(strValue);
									} 
									catch (ParseException e)
									{
										PQEditorPlugin.writeLog(e);
									}
									
							        strValue = (date!=null)?formatter.format(date):strValue;
								}
							}	
						}
					}
				}
			}
			else if (columnIndex == 3 && element instanceof Element)
			{
				elem = (Element)element;
				
				if (elem.getNodeName().equals(NODE_NAME_PACKAGE))
				{
					Element statementSet =(Element)elem.getParentNode();
					strValue = (String)statementSet.getAttribute("configureStatus");
					
					// AUTO is displayed blank, matching the blank combo entry at index 0 that
					// modify stores as AUTO.
					if (CaptureTreeViewer.STATUS_AUTO.equals(strValue))
					{
						strValue = "";
					}
				}
			}

			return strValue;
		}
	
		public void addListener(ILabelProviderListener listener)
		{
		}
	
		public void dispose()
		{
		}
	
		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}
	
		public void removeListener(ILabelProviderListener listener)
		{
		}
	}
	
	/**
	 * Validates the SQL viewer's text only when it has unsaved changes, so switching items never
	 * loses a pending edit silently.
	 */
	public void saveUpdatedSQL()
	{
		if (editor.getSqlViewer().isDirty())
		{
			editor.getSqlValidator().validateSQL(editor.getSqlViewer().getText(),true);
		}
	}
	
	/**
	 * JFace calls canModify and getValue with the element and modify with its TreeItem, passing
	 * the COLUMNS string of the edited column as the property. Edits land in DOM attributes; most
	 * changes also set the package's statement set to REQUIRED and mark the editor dirty.
	 */
	protected class CaptureCellModifier implements ICellModifier
	{
		/* return the underlying XML element corresponding to this SQL tree item */
		private Element treeItemToXMLElement(TreeItem sqlTreeItem, String property)
		{
			Element retElement = null;
			
			if (property.equals(ISBINDABLE))
			{
				if (sqlTreeItem != null && sqlTreeItem.getData() instanceof Element)
				{
					Element element = (Element)sqlTreeItem.getData();
					if (element.getNodeName().equals(NODE_NAME_PACKAGE))
					{
						retElement = element;
					}
					else
					{
						Element xmlElem = CaptureTreeViewer.this.getStatementElement(sqlTreeItem);
						if (xmlElem != null)
						{
							retElement = (Element)xmlElem.getElementsByTagName(NODE_STMT_ATTRIBUTES).item(0);
						}
					}
				}
			}
			else if (property.equals(SQL))
			{
				retElement = (Element)sqlTreeItem.getData();
			}
			else if (property.equals(CONFIGUREACTION))
			{	
				// A package's configureStatus attribute is stored on its parent statement set, one
				// level up.
				retElement = (Element)sqlTreeItem.getData();
				
				//One level up
				retElement = (Element)retElement.getParentNode();
			}
			else if (property.equals(ROWSETCURSOR))
			{
				Element xmlElem = CaptureTreeViewer.this.getStatementElement(sqlTreeItem);
				if (xmlElem != null)
				{
					retElement = (Element)xmlElem.getElementsByTagName(NODE_STMT_ATTRIBUTES).item(0);
				}
			}
			return retElement;
		}
		
		/**
		 * Returns the children of the first folder-group child, or null when there is none.
		 */
		private TreeItem[] getChildrenItems(TreeItem parentItem)
		{
			TreeItem[] children = (TreeItem[]) null;
			if (parentItem != null && parentItem.getItemCount() > 0)
			{
				TreeItem[] tmpChildren = parentItem.getItems();

				for (TreeItem treeItem : tmpChildren)
				{
					if (treeItem.getData() instanceof FolderGroupNode)
					{
						children = treeItem.getItems();
						break;
					}
				}
			}
			return children;
		}
		
		/**
		 * Normalizes the element to a package before reading isDDLPackage. A processedSql element
		 * steps up two levels to its statement, and a statement steps up two levels to its
		 * statement set, whose first package descendant is used. Anything that does not end at a
		 * package yields false.
		 */
		public boolean isDDL(Element element)
		{
			boolean isDDL = false;
			
			if (element != null)
			{
				if (element.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
				{
					element = (Element)element.getParentNode().getParentNode();
				}
				

				if (element.getNodeName().equals(NODE_NAME_STATEMENT))
				{
					element = (Element)element.getParentNode().getParentNode();
				
					NodeList nl = element.getElementsByTagName(NODE_NAME_PACKAGE);
					
					if (nl.getLength() > 0)
					{
						element = (Element)nl.item(0);
					}
				}
				
				if (element.getNodeName().equals(NODE_NAME_PACKAGE))
				{
				
					String strIsDDL = element.getAttribute("isDDLPackage");
					isDDL = Boolean.parseBoolean(strIsDDL);
				}
			}
			return isDDL;
		}
		
		/**
		 * Capture files of DWS origin are never editable; every other origin, including an
		 * unrecognized one, is.
		 */
		public boolean canEditCaptureFile()
		{
			boolean canEdit = true;
			
			String originType = getXMLOriginType();
			
			if (originType.equals(DWS))
			{
				canEdit = false;
			}
			return canEdit;
		}
		
		/**
		 * Maps the statement set's configureStatus to a combo index: AUTO gives 0, FINAL gives 2,
		 * and empty, REQUIRED or any unrecognized value gives 1.
		 */
		public int getConfigurationActionIndex(Object element)
		{
			//the index is used for the combo box editor
			final int CONFIGURE_AUTO_INDEX = 0;
			final int CONFIGURE_REQUIRED_INDEX = 1;
			final int CONFIGURE_FINAL_INDEX  = 2;
			
			int index = CONFIGURE_REQUIRED_INDEX;
			
			if (element instanceof org.w3c.dom.Element)
			{
				Element xmlElem = (Element)element;
				Element statementSet = (Element)xmlElem.getParentNode();
				if (statementSet != null)
				{
					String actionProp = statementSet.getAttribute("configureStatus");
			
					if (STATUS_AUTO.equals(actionProp))
					{
						index = CONFIGURE_AUTO_INDEX;
					}
					else if (actionProp == null || actionProp.isEmpty() || STATUS_REQUIRED.equals(actionProp))
					{
						index = CONFIGURE_REQUIRED_INDEX;
					}		
					else if (STATUS_FINAL.equals(actionProp))
					{
						index = CONFIGURE_FINAL_INDEX;
					}
				}
			}
			return index;
		}
		
		/**
		 * Editing needs a non-DWS origin and an editable editor. Bindable can then be changed on
		 * non-DDL packages and on non-DDL statements outside FINAL sets. With JDBC origin, package
		 * names can be renamed on non-DDL, non-FINAL packages, the configure action can be changed
		 * on non-DDL packages, and the rowset flag can be set on bindable statements outside FINAL
		 * sets.
		 */
		public boolean canModify(Object element, String property)
		{

			if (!canEditCaptureFile())
			{
				return false;
			}
			
			String originType = getXMLOriginType();
			
			if (!getEditor().isEditable())
			{
				return false;
			}
			
			if (element instanceof org.w3c.dom.Element)
			{
				Element xmlElem = (Element)element;

				if (property.equals(ISBINDABLE))
				{
					String nodeName = xmlElem.getNodeName();
					if (nodeName != null)
					{
						if (nodeName.equals(NODE_NAME_STATEMENT))
						{
							if (!isDDL(xmlElem) && !menu.isStatementSetFinal(xmlElem))
							{
								return true;
							}
						}
						else if (nodeName.equals(NODE_NAME_PACKAGE))
						{
							if (!isDDL(xmlElem))
							{
								return true;
							}
						}
					}
				}
				else if (property.equals(SQL))
				{
					if (originType.equals(JDBC))
					{
						//Can modify SQL at the Package level not the statement level
						if (xmlElem.getNodeName().equals(NODE_NAME_PACKAGE))
						{
							if (!isDDL(xmlElem) && !menu.isStatementSetFinal(xmlElem))
							{
								return true;
							}
						}
					}
				}
				else if (property.equals(CONFIGUREACTION))
				{
					if (originType.equals(JDBC))
					{
						if (xmlElem.getNodeName().equals(NODE_NAME_PACKAGE))
						{
							//can modify CONFIGURE_ACTION for statement set that is not DDL
							if (!isDDL(xmlElem))
							{
								return true;
							}
						}
					}
				}
				else if (property.equals(ROWSETCURSOR))
				{
					if (originType.equals(JDBC))
					{
						if (!menu.isStatementSetFinal(xmlElem))
						{
							if (isStatementBindable(xmlElem))
							{
								return true;
							}
						}
					}
				}
			}
			return false;
		}
	
		/**
		 * Bindable and rowset values come from statementAttributes as Booleans and the configure
		 * action comes as a combo index. SQL returns the package name, or trimmed SQL text
		 * preferring processedSql, then the element's own prepareSql, then its statement's
		 * prepareSql. Every other case returns true.
		 */
		public Object getValue(Object element, String property)
		{
			if (element instanceof org.w3c.dom.Element)
			{
				Element elem  = (Element)element;
				if (property.equals(ISBINDABLE))
				{
					if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
					{
						Element elemAttr = (Element)elem.getElementsByTagName(NODE_STMT_ATTRIBUTES).item(0);
						return Boolean.valueOf(elemAttr.getAttribute("isBindable"));
					}
					else if (elem.getNodeName().equals(NODE_NAME_PACKAGE))
					{
						String isBindable = (String)elem.getAttribute("isBindable");
						return Boolean.parseBoolean(isBindable);
					}
				}
				else
				{
					if (property.equals(SQL))
					{
						//get the package name
						if (elem.getNodeName().equals(NODE_NAME_PACKAGE))
						{
							return elem.getAttribute(ATTR_NAME);
						}
						else
						{
							String strSQL = getProcessedSql(elem);
							
							if (strSQL.equals(""))
							{
								//get the preparedSql
								String preparedSQL = getPreparedSql(elem);
								if (!preparedSQL.equals(""))
								{
									strSQL = preparedSQL;
								}
								else
								{
									strSQL = getPreparedSql(getStatementElement(elem));
								}
							}
							if (strSQL != null)
							{
								strSQL = strSQL.trim();
							}
										
							return strSQL;
						}	
					}
					else if (property.equals(CONFIGUREACTION))
					{
						return getConfigurationActionIndex(element);
					}
					else if (property.equals(ROWSETCURSOR))
					{
						if (elem.getNodeName().equals(NODE_NAME_STATEMENT))
						{
							Element elemAttr = (Element)elem.getElementsByTagName(NODE_STMT_ATTRIBUTES).item(0);
							return Boolean.valueOf(elemAttr.getAttribute("allowStaticRowsetCursors"));
						}
					}
				}
			}
			return new Boolean(true);
		}
	
		/**
		 * Writes a finished cell edit back into the DOM. The editor's canModifyEditor check is a
		 * second gate after canModify.
		 */
		public void modify(Object element, String property, Object value)
		{
			if (!editor.canModifyEditor())
			{
				return;
			}
			TreeItem treeItem = (TreeItem)element;

			if (!(treeItem.getData() instanceof Element))
			{
				return;
			}
			
			// Checkbox values arrive as Booleans and combo values as Integers; both become trimmed
			// strings here, for example Boolean.TRUE becomes "true" and combo index 2 becomes "2".
			value = (value != null)?value.toString().trim():value;
			Element xmlElement = treeItemToXMLElement(treeItem,property);

			if (property.equals(ISBINDABLE) && xmlElement != null)
			{
				if (xmlElement.getNodeName().equals(NODE_NAME_PACKAGE))
				{
					xmlElement.setAttribute("isBindable",value.toString());
					
					treeViewer.refresh(treeItem.getData());
					
					editor.setDirty(true);
				}
				else if (xmlElement.getNodeName().equals(NODE_STMT_ATTRIBUTES))
				{
					// When the statement item has children, every statement under its folder group
					// gets the same flag. For a leaf item whose grandparent item is a statement,
					// turning the flag on also turns it on for that statement; turning it off does
					// not propagate upward.
					TreeItem parentItem = null;
					
					if (treeItem.getItemCount() > 0)
					{
						treeViewer.expandToLevel(treeItem.getData(),-1);
						
						TreeItem[] childTreeItems = getChildrenItems(treeItem);
					
						if (childTreeItems != null)
						{
							for (TreeItem tItem : childTreeItems)
							{
								if (tItem.getData() instanceof Element)
								{
									Element tElem = (Element)tItem.getData();
									if (tElem.getNodeName().equals(NODE_NAME_STATEMENT))
									{	
										Element e = treeItemToXMLElement(tItem, property);
										e.setAttribute("isBindable", value.toString()); //$NON-NLS-1$
										treeViewer.update(tItem.getData(), null);
									}
								}
							}
						}
					}
					else
					{
						parentItem = treeItem.getParentItem().getParentItem();
						if (parentItem != null)
						{
							Element xmlParent = (Element) parentItem.getData();
							if (xmlParent.getNodeName().equals(NODE_NAME_STATEMENT)
									&& value.equals(Boolean.TRUE.toString()))
							{
								Element tmpElement = treeItemToXMLElement(
										parentItem, property);
								tmpElement.setAttribute("isBindable", value //$NON-NLS-1$
										.toString());
								treeViewer.update(parentItem.getData(), null);
							}
						}
					}
					
					// The item's own attributes are updated last, then its package is set to
					// REQUIRED and both rows are redrawn.
					xmlElement.setAttribute("isBindable", value.toString()); //$NON-NLS-1$
					Element packageElement = getPackageElement(treeItem);
					changeConfigureStatus(packageElement, STATUS_REQUIRED);
					TreeItem packageTreeItem = getPackageTreeItem(treeItem);
					if (packageTreeItem != null)
					{
						treeViewer.update(packageTreeItem.getData(), null);
					}
					treeViewer.update(treeItem.getData(), null);
					treeViewer.expandToLevel(treeItem.getData(), -1);
					editor.setDirty(true);
				}
			}
			else if (property.equals(SQL))
			{
				//Update the package name
	 			 Element elem = (Element)treeItem.getData();
	 			 
	 			 // Only package rows are renamed, and only when the name actually changed. SQL
	 			 // edits on statement rows are not written here; the item is simply redrawn.
	 			 if (elem.getNodeName().equals(NODE_NAME_PACKAGE))
	 			 {
	 				if (!value.toString().equals(elem.getAttribute(ATTR_NAME)))
 					{
 						elem.setAttribute(ATTR_NAME,value.toString());
 						changeConfigureStatus(elem, STATUS_REQUIRED); 						
 						editor.setDirty(true);	
 					}
	 			 }				
	 			 treeViewer.refresh(treeItem.getData());
	             
			}
			else if (property.equals(CONFIGUREACTION))
			{
				if (xmlElement != null)
				{
					// The combo index selects the status, e.g. value "2" gives FINAL and "0" gives
					// the blank entry, which is stored as AUTO.
					String selectedConfigStatus = configureActionOptions[Integer.valueOf(String.valueOf(value)).intValue()];
					selectedConfigStatus = selectedConfigStatus.equals(STATUS_BLANK)?STATUS_AUTO:selectedConfigStatus;

					xmlElement.setAttribute("configureStatus",selectedConfigStatus);
					treeViewer.update(treeItem.getData(), null);
					editor.setDirty(true);	
				}
			}
			else if (property.equals(ROWSETCURSOR))
			{
				if (xmlElement != null)
				{
					xmlElement.setAttribute("allowStaticRowsetCursors",value.toString());
					Element packageElement = getPackageElement(treeItem);
					changeConfigureStatus(packageElement, STATUS_REQUIRED);
					TreeItem packageTreeItem = getPackageTreeItem(treeItem);
					if (packageTreeItem != null)
					{
						treeViewer.update(packageTreeItem.getData(), null);
					}
					treeViewer.update(treeItem.getData(), null);
					setDirty(true);
				}
			}
		}
		
		private void changeConfigureStatus(TreeItem packageItem, String newStatus)
		{
			if (packageItem != null && newStatus != null)
			{
				Element packageElement = (Element)packageItem.getData();
				changeConfigureStatus(packageElement, newStatus);
			}			
		}
		
		/**
		 * Ignores anything that is not a package element, so callers can pass the nullable result
		 * of getPackageElement directly.
		 */
		public void changeConfigureStatus(Element packageElement, String newStatus)
		{
			if (packageElement != null && newStatus != null && packageElement.getNodeName().equals(NODE_NAME_PACKAGE))
			{
				Element statementSet = (Element)packageElement.getParentNode();
				statementSet.setAttribute("configureStatus",newStatus);
			}			
		}
	
		/**
		 * processedSql climbs two levels to its statement, the statement climbs two levels to its
		 * statement set, and the first package descendant there is returned. A package or any
		 * other element yields null.
		 */
		private Element getPackageElement(Element statementElement)
		{
			Element packageElement = null;
			
			if (statementElement != null) 
			{
				//Set the parent element to the statement element if the node is 'statement' or 'processedSql'
				if (statementElement.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
				{
					statementElement = (Element) statementElement.getParentNode().getParentNode();
				}
				
				if (statementElement.getNodeName().equals(NODE_NAME_STATEMENT))
				{
					Element statementSet = (Element) statementElement.getParentNode().getParentNode();
					NodeList nl = statementSet.getElementsByTagName(NODE_NAME_PACKAGE);
					
					if (nl.getLength() > 0)
					{
						packageElement = (Element)nl.item(0);
					}		
				}			
			}
			return packageElement;
		}
		
		private Element getPackageElement(TreeItem statementItem)
		{
			Element packageElement = null;
						
			if (statementItem != null && statementItem.getData() instanceof Element)
			{
				Element statementElem = (Element) statementItem.getData();
				packageElement = getPackageElement(statementElem);			
			}
			
			return packageElement;
		}
		
		/**
		 * Walks up to the top-level item, which is the package row; the item must not be null.
		 */
		public TreeItem getPackageTreeItem(TreeItem treeItem)
		{
			while (treeItem.getParentItem() != null)
			{
				treeItem = treeItem.getParentItem();
			}
			return treeItem;
		}
		
		/**
		 * Reads isBindable from the first statementAttributes under the statement, first stepping
		 * from a processedSql element up to its statement. Any missing piece yields false.
		 */
		private boolean isStatementBindable(Element statementElement)
		{
			boolean isBindable = false;
			
			if (statementElement != null)
			{
				//Set the parent element to the statement element if the node is 'processedSql'
				if (statementElement.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
				{
					statementElement = getStatementElement(statementElement);
				}
			
				if (statementElement != null)
				{
					NodeList nl = statementElement.getElementsByTagName(NODE_STMT_ATTRIBUTES);
					
					if (nl.getLength() > 0)
					{
						Element statementAttributes = (Element) nl.item(0);
						String strIsBindable = statementAttributes.getAttribute("isBindable");
						
						if (strIsBindable != null)
						{
							isBindable = Boolean.parseBoolean(strIsBindable);
						}
					}	
				}
			}
			return isBindable;
		}	
		
		/**
		 * Resolves only processedSql elements, returning null for everything else; statement
		 * elements are not passed through.
		 */
		private Element getStatementElement(Element processedElement)
		{
			Element statementElement = null;
	
			if (processedElement != null && processedElement.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
			{
				statementElement = (Element) processedElement.getParentNode().getParentNode();
			}
			
			return statementElement;
		}
		
		/**
		 * Sets isBindable on every statementAttributes of every statement in the package's
		 * statement set.
		 */
		private void setStatementIsBindable(Element packageElement, boolean isBindable)
		{
			if (packageElement != null)
			{
				Element statementSet = (Element)packageElement.getParentNode();
				NodeList nl = statementSet.getElementsByTagName(NODE_NAME_STATEMENT);
	
				for (int i = 0; i < nl.getLength(); i++)
				{
					Element statement = (Element) nl.item(i);
					NodeList statementAttList = statement.getElementsByTagName(NODE_STMT_ATTRIBUTES);

					for (int j = 0; j < statementAttList.getLength(); j++)
					{
						Element statementAttributes = (Element)statementAttList.item(j);
						statementAttributes.setAttribute("isBindable",String.valueOf(isBindable));
					}		
				}
			}
		}
	}
	
	/**
	 * Applies a validation result to the validator's current statement item. The edited row is its
	 * first child (normally the processedSql item), or the statement itself when it has none.
	 * Compatible SQL replaces or clears the warning and clears the error keys; incompatible SQL
	 * records the error. The text is written back only when the row exists as a child and the
	 * viewer is editable.
	 */
	public void updateSQL(String updatedSQL,boolean compatibleSQL,String errMsgs,String warningMessages)
	{
		//Needs to update the SQL
		//Clear the error indicator
		
		TreeItem statementTreeItem = editor.getSqlValidator().getStatementTreeItem();
		TreeItem[] itemChildren = statementTreeItem.getItems();
		TreeItem treeItem;
		
		if (itemChildren.length == 0)
		{
			treeItem = statementTreeItem;
		}
		else
		{
			treeItem = itemChildren[0];
		}
		
		if (compatibleSQL)
		{
			if (warningMessages.length() > 0)
			{
				// Warnings are stored under the row's plain statement id, which getTreeItemAttID
				// returns for both processedSql and statement rows.
				warningList.put(getTreeItemAttID(treeItem), warningMessages);
			}
			else
			{
				removeFromWarningList(getTreeItemAttID(treeItem));
			}
			
			String elemID = getTreeItemAttID(statementTreeItem);
			if (elemID != null)
			{
				if (!isProcessedSqlItem(treeItem))
				{
					elemID = PREPARED_SQL_ELEMID + elemID;
				}
			}
			removeFromErrorList(elemID);
			
			removeFromErrorList(PREPARED_SQL_ELEMID+elemID);			
		}

		org.w3c.dom.Element xmlElement = cellModifier.treeItemToXMLElement(treeItem, SQL);
		
		if (!compatibleSQL)
		{
			showError(errMsgs,treeItem);
		}
		
		if (itemChildren.length == 0 || !sqlViewer.isEditable())
		{
			//do nothing	
		}
		else
		{
			// A blank edit is stored as a single space rather than an empty string.
			updatedSQL = updatedSQL.trim().isEmpty()?" ":updatedSQL;
			xmlElement.getFirstChild().setNodeValue(updatedSQL);
			
			// A compatible change to a bindable statement's SQL in a JDBC-origin file makes its
			// package REQUIRED again.
			if (compatibleSQL && cellModifier.isStatementBindable(xmlElement) && getXMLOriginType().equals(JDBC))
			{
				Element packageElement = cellModifier.getPackageElement(xmlElement);
				cellModifier.changeConfigureStatus(packageElement,STATUS_REQUIRED);
				TreeItem packageItem = cellModifier.getPackageTreeItem(treeItem);
				
				if (packageItem != null)
				{
					treeViewer.update(packageItem.getData(),null);
				}
			}
			editor.setDirty(true);
		}
		treeViewer.refresh(treeItem.getData());
		
		treeViewer.refresh(statementTreeItem.getData());

	}

	
	/**
	 * Accepts a TreeItem, whose data must be an Element, or an Element. A processedSql element
	 * resolves to its statement two levels up; anything that is not a statement yields null.
	 */
	public Element getStatementElement(Object object)
	{
		Element xmlElem = null;
		Element selElement = (object instanceof TreeItem)?(Element) ((TreeItem)object).getData():(Element)object;

		if (selElement.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
		{
			selElement = (Element) selElement.getParentNode().getParentNode();
		}
		
		if (selElement.getNodeName().equals(NODE_NAME_STATEMENT))
		{
			xmlElem = selElement;
		}
		return xmlElem;
	}
	
	/**
	 * Returns the text of the first prepareSql descendant, or "" when the element or its text node
	 * is missing.
	 */
	public String getPreparedSql(Element selectElem)
	{
		String strSQL = "";
		
		NodeList nl = selectElem.getElementsByTagName("prepareSql");
		
		if (nl.getLength() > 0)
		{
			Node firstChild = nl.item(0).getFirstChild();
		
			if (firstChild != null)
			{
				strSQL = firstChild.getNodeValue();
			}
		}
		
		return strSQL;
	}

	/**
	 * A statement is first resolved to its processedSql element; any other element is read
	 * directly. A missing element or text node yields "".
	 */
	public String getProcessedSql(Element elemStatement)
	{
		String processedSql = "";
		
		Element processedElem = elemStatement;
		
		if (processedElem.getNodeName().equals(NODE_NAME_STATEMENT))
		{	
			processedElem = getProcessedElement(elemStatement);
		}

		if (processedElem != null)
		{
			Node firstChild = processedElem.getFirstChild();
			
			if (firstChild != null)
			{
				processedSql = firstChild.getNodeValue();
			}
		}
		
		return processedSql;
	}
	
	public boolean isProcessedSqlItem(TreeItem treeItem)
	{
		boolean isProcessed = false;
		
		if (treeItem != null)
		{
			if (treeItem.getData() instanceof Element)
			{
				Element element = (Element)treeItem.getData();
				if (element != null && element.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
				{
					isProcessed = true;
				}
			}
		}
		return isProcessed;		
	}
	
	/**
	 * Adds a processedSql element to the statement's first statementDescriptor. Its text node is
	 * seeded with the item's column-0 text, and the new element is returned.
	 */
	public Element createProcessedSQLElementWithEmptyTextNode(TreeItem treeItem)
	{
		Element xmlElem = getStatementElement(treeItem);
		Element processedSqlElem = xmlDoc.createElement(NODE_NAME_PROCESSED_SQL);
		org.w3c.dom.Text textNode = xmlDoc.createTextNode(treeItem.getText());
		processedSqlElem.appendChild(textNode);
		xmlElem.getElementsByTagName("statementDescriptor").item(0).appendChild(processedSqlElem);
		return processedSqlElem;		
	}
	
	/**
	 * True when the statement's first processedSql element exists and has a first child.
	 */
	public boolean processedStatementHasTextNode(TreeItem treeItem)
	{
		Node textNode = null;
		Element xmlElem = getStatementElement(treeItem);
		Element processedElement = getProcessedElement(xmlElem);
		if (processedElement != null)
		{
			textNode = processedElement.getFirstChild();
		}
		
		if (textNode != null)
		{
			return true;
		}
		else
		{
			return false;
		}		
	}
	
	/**
	 * Appends a text node holding the item's column-0 text to the existing processedSql element;
	 * the statement must already have one.
	 */
	public void addTextNodeToProcessSqlElement(TreeItem treeItem)
	{
		Element xmlElem = getStatementElement(treeItem);
		Element processedElement = getProcessedElement(xmlElem);
		org.w3c.dom.Text textNode = xmlDoc.createTextNode(treeItem.getText());
		processedElement.appendChild(textNode);
		
	}	

	/**
	 * Checks the first statementDescriptor of the item's statement for any processedSql
	 * descendant.
	 */
	public boolean hasProcessedStatement(TreeItem selectedItem)
	{
		Element xmlElem = getStatementElement(selectedItem);
		Element stmtMetadata = (Element)xmlElem.getElementsByTagName("statementDescriptor").item(0);
		
		return (stmtMetadata.getElementsByTagName(NODE_NAME_PROCESSED_SQL).getLength() > 0);
	}
	
	
	/**
	 * Expects the statement to contain a statementDescriptor; returns its first processedSql
	 * descendant, or null when there is none.
	 */
	public Element getProcessedElement(Element elemStatement)
	{
		Element stmtMetadata = (Element)elemStatement.getElementsByTagName("statementDescriptor").item(0);
		Element processedElem = (Element)stmtMetadata.getElementsByTagName(NODE_NAME_PROCESSED_SQL).item(0);
		return processedElem;
	}
	
	public String getOriginalProcessedSql(String strID)
	{
		String strValue = null;
		
		if (originalProcesedSql.containsKey(strID))
		{
			strValue = originalProcesedSql.get(strID);
		}
		return strValue;
	}
	
	/**
	 * Uses the same choice as updateSQL: the first child item when there is one, otherwise the
	 * statement item itself.
	 */
	public TreeItem getProcessedTreeItem(TreeItem statementTreeItem)
	{
		TreeItem[] itemChildren = statementTreeItem.getItems();
		TreeItem treeItem;
		
		if (itemChildren.length == 0)
		{
			treeItem = statementTreeItem;
		}
		else
		{
			treeItem = itemChildren[0];
		}		
		return treeItem;
	}
	
	/**
	 * Returns the warning currently stored for the key, or null when there is none.
	 */
	public String getOriginalWarnings(String strID)
	{
		String strValue = null;
		
		if (warningList.containsKey(strID))
		{
			strValue = warningList.get(strID);
		}
		return strValue;
	}
	
	/**
	 * Only processedSql items load their text into the SQL viewer, always read-only; any other
	 * item leaves the viewer unchanged.
	 */
	public void setElementToEdit(TreeItem item)
	{
		Object elemObj = item.getData();
		
		if (elemObj instanceof Element)
		{
			Element xmlElement = (Element)elemObj;
			if (xmlElement.getNodeName().equals(NODE_NAME_PROCESSED_SQL))
			{
				String strSQL = getSQL(xmlElement);
				sqlViewer.setText(strSQL);
				sqlViewer.setEditable(false);
			}
		}
	}
	
	/**
	 * Records the message under the item's key: the plain id for a processedSql item, or the
	 * prefixed id for a statement item. It refreshes the row so the error icon appears and shows
	 * the message in the label. A null message becomes a single space. A processedSql item whose
	 * statement has no id gives an empty key, which is not stored.
	 */
	public void showError(String errMsg,TreeItem treeItem)
	{
		if (errMsg == null)
		{
			errMsg =  " "; //$NON-NLS-1$
		}
		clearLblText();
		
		if (treeItem != null)
		{
			String strID = getTreeItemAttID(treeItem);
			
			if (strID != null)
			{
				// if the item isn't a processed SQL item then it's a prepared SQL item, which are prepended with the string 'preparedSql'
				if (!isProcessedSqlItem(treeItem))
				{
					strID = PREPARED_SQL_ELEMID + strID;
				}
			}
			
			if (strID != null && !strID.equals(""))
			{
				this.errorList.put(strID,errMsg);
			}
			treeViewer.refresh(treeItem.getData());
		}
		
		errLbl.setText(errMsg);	
		// The parent is laid out again so the label can resize to fit a multi-line message.
		parent.layout();
	}
	/**
	 * Works like showError but stores into the warning table, whose icon the label provider shows
	 * only when no error is stored for the same key.
	 */
	public void showWarnings(String warningMsg,TreeItem treeItem)
	{
		if (warningMsg == null)
		{
			warningMsg = " ";
		}
		clearLblText();
		
		if (treeItem != null)
		{
			String strID = getTreeItemAttID(treeItem);
			
			if (strID != null && !isProcessedSqlItem(treeItem))
			{
				strID = PREPARED_SQL_ELEMID + strID;
			}
			
			if (strID != null && !strID.equals(""))
			{
				this.warningList.put(strID,warningMsg);
			}
			treeViewer.refresh(treeItem.getData());
		}
		
		errLbl.setText(warningMsg);
		parent.layout();
	}
}
