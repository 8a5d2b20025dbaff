/*
 * Shows the diagnostic messages of a TAP model in a resizable window: a tab with a filter field
 * and filter and show-all buttons sits above a browser that renders the messages as an HTML table.
 * open builds the widgets, lists every message and then runs its own event loop until the window
 * is closed. filter keeps only the messages matching the typed pattern and marks each occurrence
 * with a highlight span, while showAll clears the field and lists everything. Both end in
 * displayResult, which rebuilds the whole page from escaped row text.
 */
package com.ibm.datatools.dsoe.tap.ui.luw;

import com.ibm.datatools.dsoe.tap.core.model.TAPModel;
import com.ibm.datatools.dsoe.apg.zos.ui.PatternConstructor;
import com.ibm.datatools.dsoe.tap.ui.Messages;
import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DiagnosticMessageDialog extends Dialog {

    private Shell shell = null;

    private TAPModel model = null;

    private Text filterText = null;

    private Browser browser = null;

    /**
     * The shell is handed to the SWT Dialog as parent, which open reads back through getParent; a
     * null model just shows an empty list.
     */
    public DiagnosticMessageDialog(Shell shell, TAPModel model){
        super(shell);
        this.shell = shell;
        this.model = model;
    }

    /**
     * Created anew by each open call and disposed when its event loop ends.
     */
    private Shell dialogShell;

    /**
     * show the dialog
     *
     */
    public void open()
    {
        Shell parent = getParent();
        Font font = parent.getFont();
        // Starts at 660 by 600 pixels and can be resized; the browser takes whatever space the tab
        // folder leaves.
        dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.RESIZE);
        dialogShell.setSize(660, 600);
        dialogShell.setText(Messages.DIAGNOSTIC_VIEW_DIALOG_TITLE);
        dialogShell.setImage(GraphicUtils.getImage("diagnostic_message.gif"));
        dialogShell.setFont(font);

        FillLayout layout1 = new FillLayout();
        layout1.marginWidth = 6;
        layout1.marginHeight = 6;

        dialogShell.setLayout(layout1);

        Composite composite = new Composite(dialogShell, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginTop = 0;
        layout.marginRight = 0;
        layout.marginLeft = 0;
        layout.marginBottom = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.numColumns = 1;
        layout.verticalSpacing = 0;
        composite.setLayout(layout);

        // The toolkit is only used here to fetch the info background colour; it is disposed after
        // the event loop ends.
        FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        Color bgcolor = Utility.getColor(toolkit.getColors().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
        CTabFolder folder = new CTabFolder(composite, SWT.FLAT);
        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;

        folder.setLayoutData(gd);
        folder.setBorderVisible(true);
        // Only the selected tab is drawn in single mode; the folder holds just the filter tab.
        folder.setSingle(true);

        folder.setBackground(bgcolor);

        folder.setSelectionBackground(Utility.getColor(65, 50, 89));
        folder.setSelectionForeground(Utility.getColor("FFFFFF"));
        folder.setFont(Utility.getFont(folder.getFont(), SWT.BOLD));

        CTabItem item1 = new CTabItem(folder, SWT.FLAT);
        item1.setText(Messages.DIAGNOSTIC_VIEW_FILTER_LABEL);

        Composite barContainer = new Composite(folder, SWT.FLAT);
        barContainer.setBackground(bgcolor);
        GridLayout layout_ = new GridLayout();
        layout_.marginWidth = 10;
        layout_.marginHeight = 10;
        layout_.horizontalSpacing = 10;
        // Three columns hold the text field and the two buttons; the hint label below spans all
        // three.
        layout_.numColumns = 3;
        barContainer.setLayout(layout_);

        filterText = new Text(barContainer, SWT.BORDER);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        filterText.setLayoutData(gd);
        filterText.addKeyListener(new KeyListener(){
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the field applies the filter, the same as the filter button.
                if (e.keyCode == SWT.CR) {
                    filter();
                    return;
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });

        Button filterButton = new Button(barContainer, SWT.FLAT);
        gd = new GridData();
        gd.horizontalAlignment = GridData.END;
        gd.widthHint = 80;
        filterButton.setText(com.ibm.datatools.dsoe.tap.ui.model.Messages.getString("FILTER_BUTTON_LABEL"));
        filterButton.setLayoutData(gd);
        // Both selection events filter, so the button also reacts to default selection.
        filterButton.addSelectionListener(new SelectionListener(){
            @Override
            public void widgetSelected(SelectionEvent e) {
                filter();
            }
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                filter();

            }
        });

        Button showAllButton = new Button(barContainer, SWT.FLAT);
        gd = new GridData();
        gd.horizontalAlignment = GridData.END;
        gd.widthHint = 80;
        showAllButton.setText(com.ibm.datatools.dsoe.tap.ui.model.Messages.getString("SHOW_ALL_BUTTON_LABEL"));
        showAllButton.setLayoutData(gd);
        showAllButton.addSelectionListener(new SelectionListener(){

            @Override
            public void widgetSelected(SelectionEvent e) {
                showAll();

            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                showAll();

            }

        });

        Label label = new Label(barContainer, SWT.FLAT);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = 3;
        label.setLayoutData(gd);
        label.setText(com.ibm.datatools.dsoe.tap.ui.model.Messages.getString("SEARCH_PATTERN"));
        label.setBackground(bgcolor);

        item1.setControl(barContainer);

        // The browser is a sibling of the tab folder in the one-column grid and takes all spare
        // width and height.
        browser = new Browser(composite, SWT.NONE);
        GridData gd1 = new GridData();
        gd1.horizontalAlignment = GridData.FILL;
        gd1.grabExcessHorizontalSpace = true;
        gd1.verticalAlignment = GridData.FILL;
        gd1.grabExcessVerticalSpace = true;
        browser.setLayoutData(gd1);

        // Content is filled before the shell opens, so the first view lists every message.
        initDialog();

        dialogShell.open();

        Display display = parent.getDisplay();

        // Runs a local event loop so open returns only after the user closes the dialog shell.
        while (!dialogShell.isDisposed())
        {
            if (!display.readAndDispatch())
            {
                display.sleep();
            }
        }

        dialogShell.dispose();
        toolkit.dispose();
    }

    protected void initDialog() {
        showAll();
    }

    /**
     * One row to render: text holds the already escaped HTML for the row, and highlights holds the
     * raw-message offsets of each highlighted match.
     */
    public static class MessageInfo{
        public String text = null;

        public List<Pair> highlights = new ArrayList<Pair>();
    }

    /**
     * Start is inclusive and end exclusive, as taken from Matcher.start and Matcher.end.
     */
    public static class Pair{
        public int start = -1;

        public int end = -1;

        public Pair(int _start, int _end){
            this.start = _start;
            this.end = _end;
        }
    }

    /**
     * Rows are kept when the wrapped pattern matches the whole message, and within a kept row each
     * find of the stripped pattern is highlighted.
     */
    private void filter(){
        String input = filterText.getText();
        // When Utility.isEmptyString reports the input empty, the full list is shown instead.
        if(Utility.isEmptyString(input)){
            showAll();
            return;
        }
        // the match pattern is wrapped in '%' wildcards; the highlight pattern has them stripped
        String regex = input.trim();
        String highlightRegex = regex;
        // For input "lock" the match pattern becomes "%lock%" and the highlight pattern stays
        // "lock"; for "%lock" they are "%lock%" and "lock".
        if(!regex.startsWith("%"))
            regex = "%" + regex;
        if(!regex.endsWith("%"))
            regex += "%";

        if(highlightRegex.startsWith("%"))
            highlightRegex = highlightRegex.substring(1, highlightRegex.length());
        if(highlightRegex.endsWith("%"))
            highlightRegex = highlightRegex.substring(0, highlightRegex.length()-1);

        Pattern highlightPattern = null;
        Pattern pattern = null;
        try{
            pattern = PatternConstructor.createPattern(regex, false, false);
            highlightPattern = PatternConstructor.createPattern(highlightRegex, false, false);
        }catch(PatternSyntaxException e){
            // An invalid pattern shows every message and, through showAll, clears the field.
            showAll();
            return;
        }

        List<MessageInfo> infos = new ArrayList<MessageInfo>();
        if(model!= null){
            List<String> messages = model.getDiagMsg();
            if(messages != null){
                for(String message : messages){
                    // Appending "" turns a null message into the text "null", so matching and
                    // slicing never see null.
                    Matcher matcher = pattern.matcher(message + "");

                    // matches needs the whole message to fit the wrapped pattern, while the
                    // highlight matcher uses find to visit each non-overlapping occurrence from
                    // left to right.
                    if(matcher.matches()){
                        MessageInfo info = new MessageInfo();
                        // This plain escaped text stays as the row only when no highlight is
                        // found.
                        info.text = escapeHtml(message + "");
                        infos.add(info);
                        Matcher highlightMatcher = highlightPattern.matcher(message + "");
                        highlightMatcher.reset();
                        while(highlightMatcher.find()){
                            Pair p = new Pair(highlightMatcher.start(), highlightMatcher.end());
                            info.highlights.add(p);
                        }
                        if(info.highlights.size() > 0){
                            // The raw message is sliced at the match offsets before escaping,
                            // because escaping first would shift them. For "a<b lock" with a match
                            // at 4..8, "a<b " becomes "a&lt;b " and "lock" is wrapped in the span.
                            int index = 0;
                            String sentence = message + "";
                            StringBuffer doc = new StringBuffer();
                            doc.append("<div>");
                            for(int i=0;i<info.highlights.size();i++){
                                Pair p = info.highlights.get(i);
                                // Matches come in ascending order and do not overlap, so p.start
                                // is never before index and each substring call stays in range.
                                String sub1 = sentence.substring(index, p.start);
                                String sub2 = sentence.substring(p.start, p.end);
                                doc.append(escapeHtml(sub1));
                                index = p.end;
                                doc.append("<span class=\"highlight\">"+escapeHtml(sub2)+"</span>");
                            }
                            // The tail after the last match is escaped and appended, then the div
                            // replaces the row text.
                            doc.append(escapeHtml(sentence.substring(index, sentence.length())));
                            doc.append("</div>");
                            info.text = doc.toString();
                        }
                    }
                }
            }
        }
        displayResult(infos);
    }

    private void showAll(){
        // Clearing the field keeps it in step with the unfiltered list, also when filter falls
        // back here.
        filterText.setText("");

        List<MessageInfo> infos = new ArrayList<MessageInfo>();
        if(model!= null){
            List<String> messages = model.getDiagMsg();
            if(messages != null){
                for(String message : messages){
                    MessageInfo info = new MessageInfo();
                    // A null message stays null here and is printed as "null" by displayResult.
                    info.text = escapeHtml(message);
                    infos.add(info);
                }
            }
        }
        displayResult(infos);
    }

    /**
     * Replaces the five HTML-special characters with entities and copies every other character:
     * "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;"; null returns null.
     */
    private static String escapeHtml(String s){
        if(s == null)
            return null;
        StringBuilder sb = new StringBuilder(s.length());
        for(int i = 0; i < s.length(); i++){
            char c = s.charAt(i);
            switch(c){
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Rebuilds the whole page on each call and replaces the browser content with it, one table row
     * per message; an empty list gives an empty table. Row text is inserted as is, so callers must
     * pass it already escaped.
     */
    private void displayResult(List<MessageInfo> messages){
        StringBuffer html = new StringBuffer();
        html.append("<html><head>");
        html.append("<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\" />");
        html.append("<style type=\"text/css\">");
        html.append("body {");
        html.append("margin-top:2;");
        html.append("margin-left:0;");
        html.append("margin-right: 0;");
        html.append("padding: 0;");
        html.append("background-color: #f8f8f8;");
        html.append("}");
        html.append("TD.text {");
        html.append("margin-bottom: 3px;");
        html.append("margin-left: 0;");
        html.append("margin-right: 0;");
        html.append("margin-top: 2px;");
        html.append("font-family: Arial;");
        html.append("font-size: 12px;");
        html.append("border-bottom: 1px solid #CCCCCC;");
        html.append("}");
        // Style for the spans that filter wraps around matched text.
        html.append(".highlight {");
        html.append("font-family: Arial;");
        html.append("font-size: 12px;");
        html.append("font-weight: bold;");
        html.append("color: #FFFFFF;");
        html.append("background: #38D878;");
        html.append("}");
        html.append("</style>");
        html.append("</head>");
        html.append("<body>");
        html.append("<table border=\"0\" cellpadding=\"3\" cellspacing=\"3\" width=\"100%\">");

        for(MessageInfo info : messages){
            html.append("<tr><td class='text'>");
            html.append(info.text + "");
            html.append("</td></tr>");
        }

        html.append("</table>");
        html.append("</body>");
        html.append("</html>");

        browser.setText(html.toString());
    }
}
