/*
 * Shows a comparison session's messages in a resizable dialog: a three-column table of type, time
 * and message text, with a read-only text box below holding the selected row's full text. Each row
 * stores its SessionMessage as item data, and showSelected reads it back from there rather than by
 * row index. Both the rows and the text box get their text from getMessageText, so the two always
 * match. The first row is selected when the dialog opens, so the text box is filled from the
 * start.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.wapc.common.api.SessionMessage;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * The warnings and errors a comparison session met: one row each (error or warning, when, the
 * message with its tokens), the selected one's whole text below.
 */
public class WarningErrorDialog extends TitleAreaDialog {

	private final List<SessionMessage> messages;

	private Table table;

	private Text description;

	public WarningErrorDialog(Shell parentShell, List<SessionMessage> messages) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		// A null list becomes an empty one, so createDialogArea can loop over it without a check
		// and the dialog opens with an empty table.
		this.messages = messages == null ? new ArrayList<SessionMessage>() : messages;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.VIEW_DIALOG_WE_WTITLE);
	}

	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.VIEW_DIALOG_WE_TITLE);
		setMessage(Messages.VIEW_DIALOG_WE_MESSAGE);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite body = new Composite(area, SWT.NONE);
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(GridData.FILL_BOTH));

		table = new Table(body, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData tableData = new GridData(GridData.FILL_BOTH);
		tableData.heightHint = 160;
		tableData.widthHint = 520;
		table.setLayoutData(tableData);
		String[] heads = { Messages.VIEW_DIALOG_WE_COLUMN_TYPE, Messages.VIEW_DIALOG_WE_COLUMN_TS,
				Messages.VIEW_DIALOG_WE_COLUMN_CAUSE };
		// The widths pair with heads by index, so a new column needs an entry in both arrays; they
		// add up to 520, the table's width hint.
		int[] widths = { 80, 150, 290 };
		for (int i = 0; i < heads.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(heads[i]);
			column.setWidth(widths[i]);
		}
		for (SessionMessage message : messages) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { getTypeText(message), MessageTool.getDateString(message.getOccurTime()),
					getMessageText(message) });
			// showSelected casts this data back to SessionMessage, so each item must carry its
			// message.
			item.setData(message);
		}

		new Label(body, SWT.NONE).setText(Messages.VIEW_DIALOG_WE_LABEL_DESC);
		description = new Text(body, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL);
		GridData textData = new GridData(GridData.FILL_HORIZONTAL);
		textData.heightHint = 60;
		description.setLayoutData(textData);

		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSelected();
			}
		});
		// Selecting in code sends no SWT selection event, so showSelected is called directly here;
		// the description must already exist by this point or the call fails.
		if (table.getItemCount() > 0) {
			table.select(0);
			showSelected();
		}
		return area;
	}

	/**
	 * Replaces the default OK and Cancel pair with a single default OK button.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	private void showSelected() {
		TableItem[] selection = table.getSelection();
		// With no row selected the text box is cleared.
		description.setText(selection.length == 0 ? "" : getMessageText((SessionMessage) selection[0].getData()));
	}

	static String getTypeText(SessionMessage message) {
		// Any type other than ERROR is shown as a warning.
		return message.getType() == SessionMessage.Type.ERROR ? Messages.VIEW_DIALOG_WE_LABEL_ERROR
				: Messages.VIEW_DIALOG_WE_LABEL_WARNING;
	}

	/** the message's text with its tokens (the tokens it leaves empty dropped) */
	static String getMessageText(SessionMessage message) {
		List<String> tokens = new ArrayList<String>();
		if (message.getTokens() != null) {
			for (String token : message.getTokens()) {
				if (token != null) {
					// Tokens are trimmed before they are put into the message.
					tokens.add(token.trim());
				}
			}
		}
		String text = CompUtil.getOSCMessage(message.getMessageID(), tokens.toArray());
		// When the lookup gives nothing, for example for an id with no text, the raw message id is
		// shown instead.
		return text == null || text.length() == 0 ? message.getMessageID() : text;
	}
}
