/*
 * Builds the z/OS context-options form for a statement editor and keeps its widgets and the
 * current statement's context-option Properties in step. createContent must run first, because it
 * creates every widget field that update and setSchemaEnabled use. From then on, each edit marks
 * the editor dirty and writes, removes or reformats one option key. update pushes the stored
 * options back into the widgets. The schema field and the procedure SQL-schema field mirror each
 * other, and the stored-procedure checkbox enables the three procedure fields and sets BYPROC.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBInfoCache;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.tunesql.ContextTab;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.util.BoldFontHolder;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.xml.sax.SAXException;

public class ContextTab4ZOS extends ContextTab
{
	private Combo degree;
	private Combo refreshAge;
	private Combo mqt;
	private Text procSchemaText;
	private Text procNameText;

	private Text queryNumber;
	private Text schemaText;
	private Text groupMemberText;
	private Button useSP;
	private Text procSQLSchemaText;

	private FormToolkit toolkit;
	private BoldFontHolder boldFontHolder;
	private DSOEEditor editor;

	IProjectModel projectModel = null;
	/**
	 * Maps each option key to the Text widget that edits it. addModifyListener fills it, keeping
	 * only the first widget for a key, and update reads it to find which field to refill.
	 */
	private HashMap<String, Text> texts = new HashMap<String, Text>();
	
	/**
	 * Only stores the collaborators; no widgets exist until createContent is called.
	 */
	public ContextTab4ZOS(Composite parent, FormToolkit toolkit,
			BoldFontHolder boldFontHolder, DSOEEditor editor)
	{
		super(parent);
		this.toolkit = toolkit;
		this.boldFontHolder = boldFontHolder;
		this.editor = editor;
	}

	public Composite createContent()
	{
		Composite content = toolkit.createComposite(parent, SWT.NONE);
		// The grid has four columns, so each row holds two label/control pairs. The empty labels
		// further down pad a row whenever a section needs only one pair.
		content.setLayout(GUIUtil.getTableWrapLayout(false, 4));
		TableWrapData data = new TableWrapData(TableWrapData.FILL_GRAB);
		content.setLayoutData(data);

		// EXPLAIN option
		Label label = toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB4ZOS_EXPLAIN_OPTION_LABEL);
		label.setFont(boldFontHolder.getBoldFont(parent.getFont()));
		// This empty cell sits next to the header so that the second header starts the right-hand
		// pair of columns.
		toolkit.createLabel(content, "");

		// APPLICATION environment
		label = toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB4ZOS_APP_ENV_LABEL, SWT.BOLD);
		label.setFont(boldFontHolder.getBoldFont(parent.getFont()));
		toolkit.createLabel(content, "");

		//QUERYNO
		toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB4ZOS_QUERY_NUMBER_LABEL);
		queryNumber = toolkit.createText(content, "", SWT.BORDER | SWT.SINGLE);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		queryNumber.setLayoutData(data);
		addModifyListener(queryNumber, "QUERYNO");

		//Only accept number input for queryno
		queryNumber.addVerifyListener(new VerifyListener(){
			public void verifyText(VerifyEvent event) {
				String text = event.text;
				text = text.trim();
				try{
					int value = Integer.valueOf(text);
					if(value>=0)
						event.doit = true;
					else
						event.doit = false;
					
				}catch(Exception e){
					try{
						if(text.equals(""))
							event.doit = true;
						else
							event.doit = false;
					}catch(Exception e1){
						event.doit = false;
					}
				}
			}
		});
		
		//SCHEMA
		toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB4ZOS_SCHEMA_LABEL);
		schemaText = toolkit.createText(content,
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING, SWT.BORDER
						| SWT.SINGLE);
		
		addSelectAllListener(schemaText);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		schemaText.setLayoutData(data);		
		addModifyListener(schemaText, "SCHEMA");
		
		// Copies the schema into the procedure SQL-schema field. The equality check stops the two
		// mirroring listeners from bouncing edits back and forth forever.
		schemaText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				
				if(!procSQLSchemaText.getText().equals(schemaText.getText())){
					procSQLSchemaText.setText(schemaText.getText());
				}
			}
			
		});
		
		//SQLID
		toolkit.createLabel(content,
				"SQLID:");
		// The text starts as the placeholder. In non-demo mode it is overwritten by the
		// connection's user name and then by any SQLID cached under CONN_INFO, so the cached SQLID
		// wins. The modify listener is attached only afterwards, so these initial values are
		// neither stored nor mark the editor dirty.
		Text text = toolkit.createText(content,
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING, SWT.BORDER
						| SWT.SINGLE);
		if(!editor.context.isDemo())
		{
			Connection conn = editor.context.getConnection();
			ConnectionInfo coninfo = ConnectionFactory.getConnectionInfo(conn);
			// With no connection info, the field keeps the placeholder unless the cache supplies
			// an SQLID.
			if(coninfo != null)
			{
				String  uid = coninfo.getUserName();
				if(uid != null)
					text.setText(uid);
				else
					text.setText("");
			}
			//check if sqlid has been set up during logon
			try {
				// Parse or read failures are printed and ignored, leaving whatever value was set
				// above.
				Map<String, Properties> map = DBInfoCache.loadXML(editor.context.getConnection());
				if (map != null) {
					Properties sqlIdProps = (Properties) map.get("CONN_INFO");
					if(sqlIdProps!= null){
						String sqlId = sqlIdProps.getProperty("SQLID");
						if (sqlId != null) {
							text.setText(sqlId);
						}
					}
				}
			} catch (SAXException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			editor.context.getConnectionInfo();
		}
		else
		{
			// Demo mode shows a fixed ID; the whole panel is disabled at the end of createContent.
			text.setText("SYSADM");
		}
		addSelectAllListener(text);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		text.setLayoutData(data);
		addModifyListener(text, "SQLID");

		// Current degree
		toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB_CURRENT_DEGREE_LABEL);
		// The last argument is the property key under which createCombo stores this combo's value.
		degree = createCombo(content, new String[]
		{ OSCUIMessages.CONTENTTAB_DEGREE_ANY_VALUE,
				OSCUIMessages.CONTENTTAB_DEGREE_1_VALUE,
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING },
				OSCUIMessages.CONTENTTAB_DEGREE_DEGREE_VALUE);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		degree.setLayoutData(data);

		// Optimization hint
		toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB4ZOS_OPTIMIZATION_HINT);
		text = toolkit.createText(content,
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING, SWT.BORDER
						| SWT.SINGLE);
		addSelectAllListener(text);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		text.setLayoutData(data);
		addModifyListener(text, "HINT"); // $NON-NLS-1$

		// Refresh age
		toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB_REFRESH_AGE_LABEL);
		refreshAge = createCombo(
				content,
				new String[]
				{ OSCUIMessages.CONTENTTAB4ZOS_REFRESH_AGE_0_VALUE,
						OSCUIMessages.CONTENTTAB4ZOS_REFRESH_AGE_ANY_VALUE,
						OSCUIMessages.CONTENTTAB_DEFAULT_STRING },
				OSCUIMessages.CONTENTTAB4ZOS_REFRESH_AGE_MQT_VALUE);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		refreshAge.setLayoutData(data);

		//GROUP MEMBER
		toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB4ZOS_GROUP_MEMBER_LABEL);
		groupMemberText = toolkit.createText(content,
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING, SWT.BORDER
						| SWT.SINGLE);
		addSelectAllListener(groupMemberText);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		groupMemberText.setLayoutData(data);		
		addModifyListener(groupMemberText, "GROUP_MEMBER");
		
		// Maintained table type
		toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB_MAINTAINED_TABLE_TYPE_LABEL);
		mqt = createCombo(content, new String[]
		{ OSCUIMessages.CONTENTTAB4ZOS_MQT_ALL_VALUE,
				OSCUIMessages.CONTENTTAB4ZOS_MQT_NONE_VALUE,
				OSCUIMessages.CONTENTTAB4ZOS_MQT_SYSTEM_VALUE,
				OSCUIMessages.CONTENTTAB4ZOS_MQT_USER_VALUE,
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING },
				OSCUIMessages.CONTENTTAB4ZOS_MQT_VALUE);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		mqt.setLayoutData(data);

		//BYPROC
		Composite temp = toolkit.createComposite(content);
		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 0;
		temp
				.setLayout(layout);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.colspan = 4;
		temp.setLayoutData(data);
		useSP = toolkit.createButton(temp,
				OSCUIMessages.CONTENTTAB4ZOS_USE_SP_HINT,
				SWT.CHECK);
		
		//EXPSCHEMA
		toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB4ZOS_SCHEMA_LABEL);
		// This field gets no addModifyListener of its own. Its edits reach the options only by
		// being copied into schemaText, whose listener stores them uppercased as SCHEMA.
		procSQLSchemaText = toolkit.createText(content,
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING, SWT.BORDER
						| SWT.SINGLE);
		
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		procSQLSchemaText.setLayoutData(data);
		procSQLSchemaText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if(!procSQLSchemaText.getText().equals(schemaText.getText())){
					schemaText.setText(procSQLSchemaText.getText());
				}
				
			}			
		});
		
		
		
		toolkit.createLabel(content, "");
		toolkit.createLabel(content, "");

		//PROCSCHEMA
		toolkit.createLabel(content,
                OSCUIMessages.CONTENTTAB4ZOS_PROCEDURE_SCHEMA_LABEL);
		procSchemaText = toolkit.createText(content, "", SWT.BORDER | SWT.SINGLE);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		procSchemaText.setLayoutData(data);
		addModifyListener(procSchemaText, "PROCSCHEMA");
		toolkit.createLabel(content, "");
		toolkit.createLabel(content, "");

		//PROCNAME
		toolkit.createLabel(content,
				OSCUIMessages.CONTENTTAB4ZOS_PROCEDURE_NAME_LABEL);
		procNameText = toolkit.createText(content, "", SWT.BORDER | SWT.SINGLE);
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 200;
		procNameText.setLayoutData(data);
		addModifyListener(procNameText, "PROCNAME");
		toolkit.createLabel(content, "");
		toolkit.createLabel(content, "");

		// Starts unchecked with the procedure fields disabled; update later restores the real
		// state from BYPROC.
		useSP.setSelection(false);
		procNameText.setEnabled(false);
		procSchemaText.setEnabled(false);
		procSQLSchemaText.setEnabled(false);
		// Unlike the text fields, the BYPROC key is never removed; it is always set to YES or NO.
		useSP.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				editor.setDirty(true);
				boolean b = useSP.getSelection();
				procNameText.setEnabled(b);
				procSchemaText.setEnabled(b);
				procSQLSchemaText.setEnabled(b);
				IStatement stmt = editor.context.getStatement();
				if (b)
					stmt.getContextOptions().setProperty("BYPROC", "YES");
				else
					stmt.getContextOptions().setProperty("BYPROC", "NO");
			}
		});
		
		if(editor.context.isDemo())
			content.setEnabled(false);

		return content;
	}

	/**
	 * Hovering over the placeholder selects it, so typing replaces it. Leaving a blank field puts
	 * the placeholder back. That setText fires the modify listener, which only marks the editor
	 * dirty and returns, so the key removed when the field was emptied stays removed.
	 */
	protected void addSelectAllListener(final Text text)
	{
		text.addMouseTrackListener(new MouseTrackAdapter(){

			public void mouseHover(MouseEvent e)
			{
				if (text.getText().equals(
						OSCUIMessages.CONTENTTAB_DEFAULT_STRING))
					text.selectAll();
			}
			
			public void mouseExit(MouseEvent e)
			{
				if(! "".equals(text.getText().trim()))
					return;
				text.setText( OSCUIMessages.CONTENTTAB_DEFAULT_STRING);
			}
		});
		
	}

	/**
	 * Any edit marks the editor dirty, and placeholder text changes nothing else. STMT replaces
	 * the statement's SQL text. Blank text removes the key. SCHEMA, SQLID and the group-member key
	 * are trimmed and uppercased: " myschema " is stored as "MYSCHEMA". Other keys are only
	 * trimmed.
	 */
	private void addModifyListener(final Text text, final String id)
	{
		text.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				editor.setDirty(true);
				if (OSCUIMessages.CONTENTTAB_DEFAULT_STRING.equalsIgnoreCase(text.getText()
						.trim()))
					return;
				
				IStatement stmt = editor.context.getStatement();
				if ("STMT".equalsIgnoreCase(id))
				{
					stmt.getSQL().setText(text.getText().trim());
				}
				else
				{
					if("".equals(text.getText().trim())){
						stmt.getContextOptions().remove(id);
						return;
					}
					if("SCHEMA".equalsIgnoreCase(id) || "SQLID".equalsIgnoreCase(id) || GROUP_MEMBER.equalsIgnoreCase(id)){
						stmt.getContextOptions().put(id, text.getText().trim().toUpperCase());
					}else{
						stmt.getContextOptions().put(id, text.getText().trim());
					}	
				}
			}
		});
		if(!texts.containsKey(id)){
			texts.put(id, text);
		}
	}
	
	/**
	 * Both the selection and the modify listener call selectModifyCombo, so picking a list item
	 * can write the same value twice. Combos are not entered in texts; update sets them
	 * explicitly.
	 */
	private Combo createCombo(Composite content, String[] items, final String id)
	{
		final Combo cb = new Combo(content, SWT.BORDER | SWT.SINGLE);
		cb.setItems(items);
		cb.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				selectModifyCombo(cb, id);
			}
		});
		cb.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				selectModifyCombo(cb, id);
			}
		});
		toolkit.adapt(cb, true, false);
		return cb;
	}

	/**
	 * The placeholder removes the key. Any other text, including empty text, is stored untrimmed,
	 * so a cleared combo stores "" rather than removing its key.
	 */
	private void selectModifyCombo(Combo cb, String id)
	{
		editor.setDirty(true);
		IStatement stmt = editor.context.getStatement();
		if (OSCUIMessages.CONTENTTAB_DEFAULT_STRING.equalsIgnoreCase(cb.getText().trim()))
		{
			stmt.getContextOptions().remove(id);
			return;
		}
		stmt.getContextOptions().setProperty(id, cb.getText());
	}

	/**
	 * Works on a clone because each setText below fires modify listeners that write into the live
	 * Properties, which would otherwise change while its keys are being iterated. These listeners
	 * also mark the editor dirty.
	 */
	public void update()
	{
		Properties props = editor.context.getStatement()
				.getContextOptions();
		if (props == null)
			props = new Properties();
		else
			props = (Properties) props.clone();

		Iterator iter = props.keySet().iterator();
		Text text = null;
		String id;
		while (iter.hasNext())
		{
			id = (String) iter.next();
			text = texts.get(id);
			if (text != null)
			{
				text.setText(props.getProperty(id, ""));
			}
		}
		// An empty query number takes the next value of the shared QUERYNO_VALUE counter. For
		// example, "5" becomes "6", and its listener then stores QUERYNO=6.
		String qn = queryNumber.getText().trim();
		if("".equalsIgnoreCase(qn)){
			getNextDefaultQN();
			queryNumber.setText(QUERYNO_VALUE);
		}
		// Missing keys fall back to the placeholder, which makes selectModifyCombo remove that
		// combo's key.
		refreshAge.setText(props.getProperty("MQT_AGE",
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		
		degree.setText(props.getProperty("DEGREE",
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		mqt.setText(props.getProperty("MQT",
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		// SWT's setSelection sends no selection event, so restoring the checkbox neither rewrites
		// BYPROC nor marks the editor dirty.
		boolean b = "YES".equalsIgnoreCase(props.getProperty("BYPROC"));
		useSP.setSelection(b);
		procSchemaText.setEnabled(b);
		procSQLSchemaText.setEnabled(b);
		procNameText.setEnabled(b);

	}
	
	/**
	 * get next query number
	 */
	public void getNextDefaultQN()
	{
		int i = Integer.valueOf(QUERYNO_VALUE);
		i++;
		QUERYNO_VALUE = String.valueOf(i);
	}

	/**
	 * Drops references to the shared toolkit, font holder and editor; it does not dispose the
	 * widgets.
	 */
	public void dispose()
	{
		this.toolkit = null;
		this.boldFontHolder = null;
		this.editor = null;
	}

	@Override
	public void setSchemaEnabled(boolean enabled)
	{
		schemaText.setEnabled(enabled);
		
	}
}
