/*
 * Builds an access path report for each selected query block diagram and writes it to a new
 * timestamped directory under the configured output path. The output is a navigation list page, a
 * frameset page, one HTML page per node and a plain-text report that collects text in the shared
 * txt buffer. generateReport drives the run in a fixed order: the title and summary build the list
 * page and pair up star join dimension tables as report peers, then genReportDetail walks each
 * diagram again to write the node pages and fill txt, and only then is the frameset built, because
 * it searches the disk for an already written node page. The summary and detail walks share one
 * traversal rule: start at the leftmost leaf, handle a node, recurse into its other child
 * subtrees, and climb to the parent only from its first child. getHtmlReport and getTxtReport
 * return paths that only exist after generateReport has run.
 */
package com.ibm.datatools.dsoe.apg.zos.report;

import com.ibm.datatools.dsoe.apg.zos.APGNodeProperty;
import com.ibm.datatools.dsoe.apg.zos.exception.APGReportException;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrView;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkInfo;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkSet;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AttributeImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DescriptorImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DescriptorInfoTableCellValue;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Generate the APG report as files in the HTML and/or text format.
 *
 */
public class APGReportGenerator {
	/**
	 * Supplies the output path, the query block selections, the attribute view type, the
	 * descriptor selection list, the explanation flag and the document that answers sibling
	 * queries.
	 */
	private ReportOptionInfo optionInfo;
	/**
	 * Node types, matched case-insensitively, whose entries in the navigation list get an extra
	 * surrounding ul and so appear one level deeper.
	 */
	private String[] indentNodeTypeList = {"ixand", "ixor", "nljoin", "msjoin", "hbjoin", "semijoin", "starjoin", "union", "uniona", "fetch"};	
	/**
	 * Node types whose label gets a localized type name appended; each entry also serves as the
	 * resource key for that name.
	 */
	private static String[] nodeTypeList = {"table", "table_function", "materialized_query_table", "work_file", "buffer_table", "star_join_dimension_table", "index", "pipe"};
	/**
	 * Supplies the display name and the explanation of each attribute, looked up by descriptor
	 * type and attribute name.
	 */
	private APGNodeProperty nodeProperty;
	/**
	 * Set again on each generateReport call and read by saveFile, findThe1stPage and both path
	 * getters.
	 */
	private String OUTPUT_DIRECTORY;
	/**
	 * Collects the plain-text report across every node and descriptor during genReportDetail; it
	 * is written out once, as the .txt file, at the end of generateReport.
	 */
	private StringBuffer txt = new StringBuffer(""); 
	
	private static final String mark = "========================";
	private static final String captionMark = "**************";
	/**
	 * Three blank lines placed before each node section of the text report.
	 */
	private static final String nodeBlank = "\r\n\r\n\r\n";
	/**
	 * Timestamp text with its colons replaced by hyphens, so hh:mm:ss becomes hh-mm-ss and can be
	 * used in directory and file names.
	 */
	private String timeStamp;
	/**
	 * Set from the generateReport arguments; saveFile and the path getters check these flags to
	 * skip or hide a format.
	 */
	private boolean showHtml;
	private boolean showTxt;
	
	private static String className = APGReportGenerator.class.getName();
	
	/**
	 * Only stores the options and creates the attribute property lookup; no file work happens
	 * until generateReport.
	 */
	public APGReportGenerator(ReportOptionInfo optionInfo){
		this.optionInfo = optionInfo;
		nodeProperty = new APGNodeProperty();
	}
	
	/**
	 * Runs the whole report; the boolean arguments pick the formats, and if both are false the
	 * method returns before the flags are stored, so they keep their earlier values (false on a
	 * new generator).
	 */
	public void generateReport(boolean showHtml, boolean showTxt) throws APGReportException {
		final String methodName = "generateReport";
		ARRoutine.entryTrace(className, methodName);
				
		// Timestamp.toString yields the JDBC escape form with colons in the time part, and those
		// colons are not allowed in file names on some platforms.
		timeStamp = (new Timestamp(new Date().getTime())).toString().replaceAll(":", "-");
		// Avoids a doubled separator when the configured path already ends with one.
		if(optionInfo.getOutputPath().endsWith(File.separator))
			OUTPUT_DIRECTORY = optionInfo.getOutputPath() + timeStamp;
		else
			OUTPUT_DIRECTORY = optionInfo.getOutputPath() + File.separator + timeStamp;
		if(!showHtml && !showTxt){
			ARRoutine.infoTrace(className, methodName, "The user chooses to generate the APG report in neither HTML nor TXT format\n");
			ARRoutine.exitTrace(className, methodName);
			return;
		}
		this.showHtml=showHtml;
		this.showTxt=showTxt;
					
		// The list page is built as one string: the title and summary now and the footer after the
		// detail pass, which writes the node pages and the text buffer in between.
		String reportListStr = genReportTitle();
		reportListStr += genReportSummary();
		genReportDetail();
		
		reportListStr += genReportFooter();
		
		// Built after genReportDetail because findThe1stPage looks on disk for the node pages that
		// pass has saved.
		String mainFramePageStr = genMainFramePage();
		
		// Each save is skipped by saveFile when the format matching its extension is turned off.
		saveFile(reportListStr, "apg_report_list.htm");
		saveFile(mainFramePageStr, "apg_report"+timeStamp+".htm");
		saveFile(txt.toString(), "apg_report"+timeStamp+".txt");
		ARRoutine.exitTrace(className, methodName);
	}
	
	/**
	 * Generate the frameset page holding the list frame and the main frame
	 * @return html string for two page frames
	 */
	private String genMainFramePage(){
		final String methodName = "genMainFramePage";
		ARRoutine.entryTrace(className, methodName);
		
		StringBuffer page = new StringBuffer("");
		// Picks the node page shown first in the right-hand frame, falling back to the list page.
		String the1stPageName = findThe1stPage();
		
		ARRoutine.infoTrace(className, methodName, "The 1st web page on the right is "+the1stPageName);
		
		page.append("<html>\r\n");
		page.append("<frameset cols=\"25%,75%\" FRAMEBORDER=\"NO\">\r\n");
		page.append("<frame src=\"apg_report_list.htm\">\r\n");
		page.append("<frame src=\""+the1stPageName+"\" name=\"report_main\">\r\n");
		page.append("</frameset>\r\n");
		page.append("</html>\r\n");	

		ARRoutine.exitTrace(className, methodName);

		return page.toString();
	}
	
	/**
	 * Find the first web page name for a given directory
	 * Look for the first node for the first qb
	 */
	private String findThe1stPage(){
		final String methodName = "findThe1stPage";
		ARRoutine.entryTrace(className, methodName);
		
		File dir = new File(OUTPUT_DIRECTORY);
		
		boolean exists = dir.exists();
		if(exists){
			ARRoutine.infoTrace(className, methodName, "The directory being searched exists\r\n");
			// Matches the names genNodeReport saves under, Node<ID>_D<diagramId>.htm.
			FilenameFilter filter=new FilenameFilter(){
				public boolean accept(File dir, String name){
				           if(name.startsWith("Node")&&name.endsWith(".htm"))
				            return true;
				           else
				            return false;

				}
			 };
			// File.list returns null when the path is not a directory or cannot be read.
			String[] children = dir.list(filter);
			if (children == null){
				ARRoutine.errorLogTrace(className, methodName, " The code should NOT reach here!\r\n");
			} else{
				if(children.length==0){
					ARRoutine.errorLogTrace(className, methodName, " There is no qulified htm fils under the directory being searched- "+OUTPUT_DIRECTORY+".\r\n");
				}
				String filename = null;
				for (int i=0; i < children.length; i++) {
			        filename = children[i];
			        // The trailing underscore keeps "Node10_D3.htm" from matching while
			        // "Node1_D3.htm" matches; with several diagrams the file chosen depends on
			        // File.list order, which is not specified.
			        if(filename.startsWith("Node1_")){
			        	ARRoutine.exitTrace(className, methodName);
			        	return filename;
			        }
			    }
			}
			ARRoutine.exitTrace(className, methodName);
			return  "apg_report_list.htm";
		}else{
			ARRoutine.errorLogTrace(className, methodName, " The directory being searched- "+OUTPUT_DIRECTORY+" does not exist.\r\n");
			return "apg_report_list.htm";
		}
	}
	
	/**
	 * Returns the full path of the frameset page, or null when HTML output was not requested.
	 */
	public String getHtmlReport() {
		final String methodName = "getHtmlReport";
		ARRoutine.entryTrace(className, methodName);
		
		if(!showHtml){
			ARRoutine.infoTrace(className, methodName, "The user prefer to NOT generate the APG report in HTML format\n");
			ARRoutine.exitTrace(className, methodName);
			return null;
		}
		ARRoutine.exitTrace(className, methodName);
		return OUTPUT_DIRECTORY + File.separator + "apg_report"+timeStamp+".htm";				
	}
	
	/**
	 * Returns the full path of the text report, or null when text output was not requested.
	 */
	public String getTxtReport() {
		final String methodName = "getTxtReport";
		ARRoutine.entryTrace(className, methodName);
		
		if(!showTxt){
			ARRoutine.infoTrace(className, methodName, "The user prefer to NOT generate the APG report in TXT format\n");
			ARRoutine.exitTrace(className, methodName);
			return null;
		}
		ARRoutine.exitTrace(className, methodName);
		return OUTPUT_DIRECTORY + File.separator + "apg_report"+timeStamp+".txt";				
	}

	
	/**
	 * Generate the report title
	 * @return HTML string of report title
	 */
	private String genReportTitle() throws APGReportException 
	{
		final String methodName = "genReportTitle";
		ARRoutine.entryTrace(className, methodName);
		
		String title = "<html>\r\n"; 
		
		title += "<head>"+
			genListStyle()+		
			"<title>" + i18nString("ACCESS_PATH_REPORT")+
			"</title></head>"; 
		
		title += "<body >";
		title += "<h2>"+i18nString("ACCESS_PATH_REPORT")+"</h2>\r\n";
		ARRoutine.exitTrace(className, methodName);
		return title;
	}
	
	/**
	 * Styles used by the list page only; node pages use genStyle.
	 */
	private String genListStyle(){
		final String methodName = "genListStyle";
		ARRoutine.entryTrace(className, methodName);
		String style = "<style type=\"text/css\">\r\n";
		style += "h1 {color:crimson;text-align: center} \r\n";
		style += "h2{color:crimson;text-align: center} \r\n";
		style += "h3 {color:blue;text-align: center}\r\n";
		style += "h4{color:saddlebrown;text-align: left}\r\n";
		style += "h5{color:blue;text-align: left}\r\n";
		style += "body {background-color: #e6e6fa;font-family:Times;font-size: 100%}\r\n";
		style += "p {font-family: times}\r\n";
		style += "ul{font-size: 90%}\r\n";		
		style += "hr {color:navy}\r\n";		
		style += "</style>";
		ARRoutine.exitTrace(className, methodName);
		return style;
	}
	
	private String genStyle(){
		final String methodName = "genStyle";
		ARRoutine.entryTrace(className, methodName);
		String style = "<style type=\"text/css\">\r\n";
		style += "h1 {color:red;text-align: center} \r\n";
		style += "h2{color:blue;text-align: center} \r\n";
		style += "h3 {color:blue;text-align: left}\r\n";
		style += "h4{color:blue;text-align: left}\r\n";
		style += "h5{color:blue;text-align: left}\r\n";
		style += "fieldset{margin-left:10px;margin-right:10px;margin-bottom:10px;margin-top:10px}\r\n";
		style += "body {background-color: #f5f5dc;font-family:Times;font-size:10pt}\r\n";
		style += "p {font-family: times}\r\n";
		style += "ul{font-size: 90%}\r\n";		
		style += "hr {color:navy}\r\n";		
		style += "</style>";
		ARRoutine.exitTrace(className, methodName);
		return style;
	}
	
	/**
	 * Generate the report footer
	 * @return HTML string of report footer
	 */
	private String genReportFooter(){
		return "</body></html>\r\n";
	}
	
	/**
	 * Looks up a localized string by resource key; a missing key becomes an APGReportException
	 * with message id 05010107 and the key as its only token.
	 */
	private String i18nString(String key) throws APGReportException{
		final String methodName = "i18nString";
		ARRoutine.entryTrace(className, methodName);
		
		APGReportMessage message = new APGReportMessage(key);
		try{
			ARRoutine.exitTrace(className, methodName);
			return message.getString();
		}catch(ResourceReaderException e){
			String MESSAGE_ID = "05010107";
			ARRoutine.exceptionLogTrace(e, className, methodName,"Cant't find the resource preperty:"+key);
			String[] tokens = new String[1];
			tokens[0]=key;
			throw new APGReportException(e, new OSCMessage(MESSAGE_ID, tokens));
		}
	}
	
	/**
	 * Writes a string to a file in the output directory, creating the directory on first use; HTML
	 * files are skipped when showHtml is false and text files when showTxt is false.
	 */
	private void saveFile(String str, String fileName) throws APGReportException{
		final String methodName = "saveFile";
		ARRoutine.entryTrace(className, methodName);
		
		if(fileName.endsWith(".htm")&&!showHtml){
			ARRoutine.infoTrace(className, methodName, "The user prefer to NOT generate the APG report in HTML format\n");
			ARRoutine.exitTrace(className, methodName);
			return;
		}
		
		if(fileName.endsWith(".txt")&&!showTxt){
			ARRoutine.infoTrace(className, methodName, "The user prefer to NOT generate the APG report in TXT format\n");
			ARRoutine.exitTrace(className, methodName);
			return;
		}
		
		boolean exists = (new File(OUTPUT_DIRECTORY)).exists();
		if (exists) {
			ARRoutine.infoTrace(className, methodName, "File or directory exists\n");
		} else { 
		    // A failed mkdirs is only logged; the FileWriter below then fails and that failure is
		    // raised as an APGReportException.
		    boolean success = (new File(OUTPUT_DIRECTORY)).mkdirs();
		    if (!success) {
		        ARRoutine.errorLogTrace(className, methodName, "Directory creation failed.\n");
		    }else
		    	ARRoutine.infoTrace(className, methodName, "Directory creation OK\n");
		} 
		try{
			// FileWriter replaces any existing file of the same name and encodes with the platform
			// default charset.
			BufferedWriter bw = new BufferedWriter(new FileWriter(OUTPUT_DIRECTORY+File.separator+fileName));
			try{
				bw.write(str);
				ARRoutine.infoLogTrace(className, methodName, "Write the file "+OUTPUT_DIRECTORY+File.separator+fileName+"to the disk.\n");
				bw.flush();
			}finally{
				// Closing in finally releases the file handle even when the write fails.
				bw.close();
			}
		}catch(Exception e){
			ARRoutine.exceptionLogTrace(e, className, methodName, "Failed to write the file "+OUTPUT_DIRECTORY+File.separator+fileName+"to the disk.\n");
			String[] tokens = new String[1];
			tokens[0]=OUTPUT_DIRECTORY+File.separator+fileName ;
			String MESSAGE_ID = "05010108";
			throw new APGReportException(e, new OSCMessage(MESSAGE_ID, tokens));
		}
		ARRoutine.exitTrace(className, methodName);
		
	}
	
	/**
	 * Generate the QB summary part of the report
	 * @return HTML string of QB summary part of the report
	 */
	private String genReportSummary() throws APGReportException 
	{
		final String methodName = "genReportSummary";
		ARRoutine.entryTrace(className, methodName);
		
		String qbListStr = "<center><font color=red><strong>"+i18nString("ACCESS_PATH_DESCRIPTION")+"</strong></font></center>\r\n";
		
		qbListStr += "<ul>\r\n";
		int size = optionInfo.getArrayOfQBCheckBox().size();
		
		// generate one part of the report for each qb
		for(int i = 0; i < size; i++){
		
			QBSelection qbSelection = (QBSelection)optionInfo.getArrayOfQBCheckBox().get(i);
			
			if(qbSelection.isSelected()){
		
				DiagramImpl diagram = (DiagramImpl)qbSelection.getDiagram();
				// Peers have to be set before getLeftLowerNode and genNodeList follow them;
				// genReportDetail has no setup step of its own and relies on the peers set here.
				setUpReportPeerNode(diagram);
				
				qbListStr += "<li><h4>"+diagram.getDiagramName()+"</h4></li>\r\n";
				
				NodeImpl rootNode = diagram.getRootNodeImpl();
				
				// The list starts at the leftmost leaf, since genNodeList lists each node only
				// after its first child's subtree.
				NodeImpl leftLowerNode = getLeftLowerNode(rootNode);
				
				qbListStr += "<ul>";
				
				qbListStr += genNodeList(leftLowerNode, diagram.getDiagramId());
				
				qbListStr += "</ul><hr>";
			}
		}
		qbListStr += "</ul>\r\n";
		ARRoutine.exitTrace(className, methodName);
		return qbListStr;
	}
	

	/**
	 * Pairs star join dimension table nodes that have the same NAME (ignoring case) and makes each
	 * the report peer of the other, so the traversals can cross from one to the other. Nodes
	 * without a name are left out. Each node is paired with the first later node of the same name,
	 * whether or not that node already has a peer. For example, names A, a, A at positions 0, 1, 2
	 * give the pair 0 and 1, while 2 gets no peer because no later node follows it.
	 */
	private void setUpReportPeerNode(DiagramImpl diagram){
		final String methodName = "setUpReportPeerNode";
		ARRoutine.entryTrace(className, methodName);
		NodeImpl[] workfileNodes = diagram.getNodeImplsByType("star_join_dimension_table");
		
		// With fewer than two such nodes no pair can form, so nothing is set.
		if(workfileNodes!=null&&workfileNodes.length>1){
			ArrayList starJoinWorkFiles = new ArrayList();
			for(int i = 0; i < workfileNodes.length; i++){			
				String name = (String)workfileNodes[i].getLabelTextByType("NAME");
				if(name!=null)
					starJoinWorkFiles.add(workfileNodes[i]);
			}
			if(starJoinWorkFiles.size()==0){
				ARRoutine.exitTrace(className, methodName);
				return;
			}
			

			// pair up dimension tables that share the same name
			for(int i = 0; i < starJoinWorkFiles.size(); i++){
				NodeImpl node1 = (NodeImpl)starJoinWorkFiles.get(i);
				// A node that already got a peer as an earlier node's match is not paired again.
				if(node1.getReportPeerNode()==null){
					String name1 = node1.getLabelTextByType("NAME");
					
					for(int j=i+1; j<starJoinWorkFiles.size(); j++){
						NodeImpl node2 = (NodeImpl)starJoinWorkFiles.get(j);
						String name2 = node2.getLabelTextByType("NAME");
						if(name1.compareToIgnoreCase(name2)==0){
							node1.setReportPeerNode(node2);
							node2.setReportPeerNode(node1);
							break;
						}
					}
				}
			}
			ARRoutine.exitTrace(className, methodName);
		}else{
			ARRoutine.exitTrace(className, methodName);
			return;
		}
			
	}

	/**
	 * Search down the left child node impl for a given node impl
	 * stop at a node which has no left child node impl
	 * @param rootNode node impl
	 * @return the node impl
	 */
	private NodeImpl getLeftLowerNode(NodeImpl rootNode){
		final String methodName = "getLeftLowerNode";
		ARRoutine.entryTrace(className, methodName);
		while(true){
			NodeImpl[] childNode = rootNode.getHChildNodeImpls();
			if(childNode!=null&&childNode.length>0){
				rootNode = childNode[0];
			}else{
				if(rootNode.getReportPeerNode()==null)
					break;
				childNode = rootNode.getReportPeerNode().getHChildNodeImpls();
				if(childNode!=null&&childNode.length>0){
					rootNode = childNode[0];
				}else{
					break;
				}
			}
		}				
		ARRoutine.exitTrace(className, methodName);
		return rootNode;
	}
		
	/**
	 * Traverse the plan graph
	 * @param node node impl
	 * @param diagramId diagram id
	 * @return HTML strings of list of nodes 
	 */	
	private String genNodeList(NodeImpl node, String diagramId) throws APGReportException {
		final String methodName = "genNodeList";
		ARRoutine.entryTrace(className, methodName);
		
		if(node==null){
			ARRoutine.exitTrace(className, methodName);
			return "";
		}
		String nodeStr = "";		
		
		if(needIndent(node.getNodeType())){
			// The link name has to match the file name genNodeReport saves, or the entry points at
			// a missing page.
			nodeStr += "<ul><li><font size=2>"+"<a href=\"Node"+ node.getLabelTextByType("ID") + "_D" + diagramId + ".htm\" target=\"report_main\">\r\n";
			nodeStr += "";
			nodeStr += getNodeLabelText(node.getNodeType(), node.getLabelTextByType("NAME"));
			nodeStr += "&nbsp&nbsp("+node.getLabelTextByType("ID")+")";
			nodeStr += "</a></font></li></ul>\r\n";
		}else{
			nodeStr += "<li><font size=2>"+"<a href=\"Node"+ node.getLabelTextByType("ID") + "_D" + diagramId + ".htm\"  target=\"report_main\">\r\n";
			nodeStr += "";
			nodeStr += getNodeLabelText(node.getNodeType(), node.getLabelTextByType("NAME"));
			nodeStr += "&nbsp&nbsp("+node.getLabelTextByType("ID")+")";
			nodeStr += "</a></font></li>\r\n";
		}
		
		
		NodeImpl[] childNode = node.getHChildNodeImpls();
		
		// Index 0 is skipped because the first child's subtree was already listed before this node
		// was reached.
		for(int i = 1; i < childNode.length; i++){
			NodeImpl lastNode = getLeftLowerNode(childNode[i]);				
			nodeStr += genNodeList(lastNode, diagramId);
		}
		
		// May be the peer's parent rather than the real one, so the walk continues in the tree the
		// peer belongs to.
		NodeImpl parentNode = getReportParentNode(node);
		
		if(parentNode == null){
			ARRoutine.exitTrace(className, methodName);
			return nodeStr;
		}
		
		NodeImpl[] siblingNode = parentNode.getHChildNodeImpls();
			
		int j = 0;
		
		// Finds this node's position among the parent's children, matching by id directly or
		// through a sibling's report peer, for a node reached by a peer jump; when nothing
		// matches, j ends at the array length.
		for(j = 0; j < siblingNode.length; j++){

			if(siblingNode[j].getNodeId().compareToIgnoreCase(node.getNodeId())==0)
				break;
			if(siblingNode[j].getReportPeerNode()!=null){
				if(siblingNode[j].getReportPeerNode().getNodeId().compareToIgnoreCase(node.getNodeId())==0)
					break;
			}
		}
		
		// Climbing only from the first child lists each parent exactly once; a list from an
		// indented node wraps the parent's list in a further ul.
		if(j == 0){
			if(needIndent(node.getNodeType())){				
				nodeStr += "<ul>"+genNodeList(parentNode, diagramId)+"</ul>";
			}else{
				nodeStr += genNodeList(parentNode, diagramId);
			}
		}
		ARRoutine.exitTrace(className, methodName);
		return nodeStr;
	}
	
	/**
	 * Linear, case-insensitive check against indentNodeTypeList.
	 */
	private boolean needIndent(String nodeType){
		final String methodName = "needIndent";
		ARRoutine.entryTrace(className, methodName);
		for(int i=0; i<indentNodeTypeList.length; i++){
			if(nodeType.compareToIgnoreCase(indentNodeTypeList[i])==0){
				ARRoutine.exitTrace(className, methodName);
				return true;
			}
		}
		ARRoutine.exitTrace(className, methodName);
		return false;
	}
	
	/**
	 * For a type in nodeTypeList, appends "&nbsp(" plus the localized type name, unless the label
	 * starts with "WORK"; a label "T1" of type table becomes T1&nbsp( + the text for key "table" +
	 * ), while "WORKFILE1" stays unchanged.
	 */
	private String getNodeLabelText(String nodeType, String nodeLabelText) throws APGReportException{
		final String methodName = "getNodeLabelText";
		ARRoutine.entryTrace(className, methodName);
		boolean found = false;
		int i = 0;
		for(i=0; i<nodeTypeList.length; i++){
			// The loop index stays at the matching entry after break, so nodeTypeList[i] below is
			// the resource key of that type.
			if(nodeType.compareToIgnoreCase(nodeTypeList[i])==0){
				found = true;
				break;
			}
		}
		if(found){
			if(nodeLabelText.startsWith("WORK")){
				ARRoutine.exitTrace(className, methodName);
				return nodeLabelText;
			}
			else
				return nodeLabelText+"&nbsp("+i18nString(nodeTypeList[i])+")";
		}
		else{
			ARRoutine.exitTrace(className, methodName);
			return nodeLabelText;
		}
		
	}
	
	/**
	 * Plain text variant of getNodeLabelText for the TXT report;
	 * work file labels are returned unchanged.
	 **/
	private String getNodeLabelPlainText(String nodeType, String nodeLabelText) throws APGReportException{
		final String methodName = "getNodeLabelPlainText";
		ARRoutine.entryTrace(className, methodName);
		boolean found = false;
		int i = 0;
		for(i=0; i<nodeTypeList.length; i++){
			if(nodeType.compareToIgnoreCase(nodeTypeList[i])==0){
				found = true;
				break;
			}
		}
		if(found){			
			if(nodeLabelText.startsWith("WORK")){
				ARRoutine.exitTrace(className, methodName);
				return nodeLabelText;
			}
			else
				return nodeLabelText+"("+i18nString(nodeTypeList[i])+")";
		}
		else
			{
				ARRoutine.exitTrace(className, methodName);
				return nodeLabelText;
			}
	}
	
	/**
	 * Returns the peer's parent when the node has a report peer and its own parent reports a left
	 * child, and otherwise the real parent; this lets both walks climb out of a paired dimension
	 * table into the other tree.
	 */
	private NodeImpl getReportParentNode(NodeImpl node){
		final String methodName = "getReportParentNode";
		ARRoutine.entryTrace(className, methodName);
		NodeImpl parent = node.getParentNodeImpl();
		
		if(parent!=null &&parent.hasLeftChild()&&node.getReportPeerNode()!=null){
			ARRoutine.exitTrace(className, methodName);
			return node.getReportPeerNode().getParentNodeImpl();
		}else{
			ARRoutine.exitTrace(className, methodName);
			return parent;
		}
		
	}
	
	/**
	 * Genarate the detail report for each QB. Each part of the detail report for each QB is a concatenation of html strings for each node in the QB 
	 * @throws APGReportException 
	 */
	private void genReportDetail() throws APGReportException {
		final String methodName = "genReportDetail";
		ARRoutine.entryTrace(className, methodName);
		
		for(int i = 0; i < optionInfo.getArrayOfQBCheckBox().size(); i++){
			
			QBSelection qbSelection = (QBSelection)optionInfo.getArrayOfQBCheckBox().get(i);			

			if(qbSelection.isSelected()){
				
				DiagramImpl diagram = (DiagramImpl)qbSelection.getDiagram();
				
				genQBReport(diagram, optionInfo, nodeProperty);
			}
		}	
		ARRoutine.exitTrace(className, methodName);
	}
	
	/**
	 * Generate the report for a given QB
	 * @param diagram diagram
	 * @param reportOptionInfo report information
	 * @param nodeProperty node properties
	 * @throws APGReportException 
	 */
	private void genQBReport(DiagramImpl diagram, ReportOptionInfo reportOptionInfo, APGNodeProperty nodeProperty) throws APGReportException {
		final String methodName = "genQBReport";
		ARRoutine.entryTrace(className, methodName);
		
		NodeImpl rootNode = diagram.getRootNodeImpl();
		
		NodeImpl leftLowerNode = getLeftLowerNode(rootNode);
		
		genNodeReport(leftLowerNode, reportOptionInfo, nodeProperty, diagram);
		ARRoutine.exitTrace(className, methodName);
	}
	
	/**
	 * Generate the report for a given node
	 * @param node node
	 * @param reportOptionInfo report information
	 * @param nodeProperty node properties
	 * @param diagram diagram
	 * @throws APGReportException 
	 */
	private void genNodeReport(NodeImpl node, ReportOptionInfo reportOptionInfo, APGNodeProperty nodeProperty, DiagramImpl diagram) throws APGReportException {
		final String methodName = "getNodeLabelPlainText";
		ARRoutine.entryTrace(className, methodName);
		
		String diagramId = diagram.getDiagramId();
		String nodeStr = "<html>\r\n"; 
		
		nodeStr += "<head>"+
			genStyle()+
			"<title>Node"+ node.getLabelTextByType("ID") +"</title></head>"; 
		
		nodeStr += "<body >";		
		
		if(node==null){
			nodeStr += "</body></html>\r\n";
			saveFile(nodeStr, "Node"+node.getLabelTextByType("ID") + "_D" + diagramId+".htm");
			return;
		}
		nodeStr += "<h2>";		
		nodeStr += getNodeLabelText(node.getNodeType(), node.getLabelTextByType("NAME"));
		// The text heading is three blank lines, then the mark, the plain label, the id in
		// parentheses and the mark again.
		txt.append(nodeBlank+mark+getNodeLabelPlainText(node.getNodeType(), node.getLabelTextByType("NAME")));
		nodeStr += "&nbsp&nbsp("+node.getLabelTextByType("ID")+")";		
		txt.append("("+node.getLabelTextByType("ID")+")"+mark+"\r\n");
		
		nodeStr += "</h2>"+genHr();
		
		// Uses the model's own parent, not getReportParentNode, so peer jumps do not show in the
		// relations listed here.
		Node parent = node.getParentNode(); 		
		if(parent!=null){
			String parentId = (String)parent.getLabelTextByType("ID");
			String parentName = (String)parent.getLabelTextByType("NAME");		
			txt.append("   ---Parent:"+parentName+"("+parentId+")"+"---\r\n");				
		}		
		
		Node[] children = node.getChildNodes();
		
		if(children!=null&&children.length!=0){
		txt.append("   ---Children:");
			for(int i=0; i<children.length; i++){		
				Node child = children[i];
				String childId = (String)child.getLabelTextByType("ID");
				String childName = (String)child.getLabelTextByType("NAME");
				if(i != 0)
					txt.append(", ");
				txt.append(childName+"("+childId+")");					
			}			
			txt.append("---\r\n");
		}
		
		// The document works out the left and right siblings for this node within the diagram.
		List leftNodes = optionInfo.getDoc().getLeftSiblingNodes(node,diagram);
		
		if(leftNodes!=null&&leftNodes.size()!=0){
			txt.append("   ---Left Sibling Node(s):");
			
			for(int i=0; i<leftNodes.size(); i++){		
				Node left = (Node)leftNodes.get(i); 
				String leftName = (String)left.getLabelTextByType("NAME");
				String leftId = (String)left.getLabelTextByType("ID");
				if(i != 0)
					txt.append(", ");
				txt.append(leftName+"("+leftId+")");
			}			
			txt.append("---\r\n");
		}
		
		List rightNodes = optionInfo.getDoc().getRightSiblingNodes(node,diagram);
		
		if(rightNodes!=null&&rightNodes.size()!=0){
			txt.append("   ---Right Sibling Node(s):");
			
			for(int i=0; i<rightNodes.size(); i++){
				Node right = (Node)rightNodes.get(i); 
				String rightName = (String)right.getLabelTextByType("NAME");
				String rightId = (String)right.getLabelTextByType("ID");		
				if(i != 0)
					txt.append(", ");
				txt.append(rightName+"("+rightId+")");
				
			}			
			txt.append("---\r\n");
		}
		
		
		// Repeats the parent, children and sibling relations that were written to the text above,
		// this time as an HTML table.
		nodeStr += "<table align=center bgcolor=#ffffc8 width=80% border=1 borderColor=lightsteelblue borderColorDark=silver borderColorLight=gray  >";
		
		if(parent!=null){
			String parentId = (String)parent.getLabelTextByType("ID");
			String parentName = (String)parent.getLabelTextByType("NAME");
			nodeStr += "<tr align=center><th>" + "Parent Node " + "</th><td> "+parentName+" &nbsp ("+parentId+")"+"</td></tr>";
		}				
		
		if(children!=null&&children.length!=0){
			nodeStr += "<tr align=center><th>"+ "Children Node(s)" + "</th><td> ";
			for(int i=0; i<children.length; i++){
				Node child = children[i];
				String childId = (String)child.getLabelTextByType("ID");
				String childName = (String)child.getLabelTextByType("NAME");
				if(i != 0)
					nodeStr += ", &nbsp ";
				nodeStr += childName+" &nbsp ("+childId+")";					
			}			
			nodeStr += "</td></tr>";
			
		}
		
		if(leftNodes!=null&&leftNodes.size()!=0){
			nodeStr += "<tr align=center><th>"+ "Left Sibling Node(s)" + "</th><td> ";
			
			for(int i=0; i<leftNodes.size(); i++){
				Node left = (Node)leftNodes.get(i); 
				String leftName = (String)left.getLabelTextByType("NAME");
				String leftId = (String)left.getLabelTextByType("ID");
				if(i != 0)
					nodeStr += ", &nbsp ";
				nodeStr += leftName+" &nbsp ("+leftId+")";					
			}			
			nodeStr += "</td></tr>";
		}
		
		if(rightNodes!=null&&rightNodes.size()!=0){
			nodeStr += "<tr align=center><th>"+ "Right Sibling Node(s)" + "</th><td> ";
			
			for(int i=0; i<rightNodes.size(); i++){
				Node right = (Node)rightNodes.get(i); 
				String rightName = (String)right.getLabelTextByType("NAME");
				String rightId = (String)right.getLabelTextByType("ID");
				if(i != 0)
					nodeStr += ", &nbsp ";
				nodeStr += rightName+" &nbsp ("+rightId+")";	
			}			
			nodeStr += "</td></tr>";
		}
		
		nodeStr += "</table><br><hr><br>";
		
		// A new empty type list starts each node's descriptor tree with nothing skipped, and the
		// top table has no caption.
		nodeStr += getDescriptorTable(node.getDescriptorImpl(), reportOptionInfo, nodeProperty, new ArrayList(), false);
		nodeStr += "<br>";
		nodeStr += "</body></html>\r\n";
		// This name has to match the link in genNodeList and the Node prefix that findThe1stPage
		// looks for.
		saveFile(nodeStr, "Node"+node.getLabelTextByType("ID") + "_D" + diagramId+".htm");
		
		NodeImpl[] childNode = node.getHChildNodeImpls();
		
		// Index 0 is skipped for the same reason as in genNodeList: that subtree was handled
		// before this node.
		for(int i = 1; i < childNode.length; i++){
			NodeImpl lastNode = getLeftLowerNode(childNode[i]);				
			genNodeReport(lastNode, reportOptionInfo, nodeProperty, diagram);
		}
		
		NodeImpl parentNode = getReportParentNode(node);
		
		if(parentNode == null){
			return;
		}
		
		NodeImpl[] siblingNode = parentNode.getHChildNodeImpls();
			
		int j = 0;
		
		// Same position search as in genNodeList, including the match through a sibling's peer.
		for(j = 0; j < siblingNode.length; j++){
			if(siblingNode[j].getNodeId().compareToIgnoreCase(node.getNodeId())==0)
				break;
			if(siblingNode[j].getReportPeerNode()!=null){
				if(siblingNode[j].getReportPeerNode().getNodeId().compareToIgnoreCase(node.getNodeId())==0)
					break;
			}
		}
		
		// Only the first child moves on to its parent, so each node page is written once.
		if(j == 0){
			genNodeReport(parentNode, reportOptionInfo, nodeProperty, diagram);
		}
		ARRoutine.exitTrace(className, methodName);
	}
	
	/**
	 * Renders a descriptor's attributes as an HTML table and text rows, then recurses into the
	 * descriptors of each selected link set. parentType holds the descriptor types already on the
	 * path from the top, and a descriptor whose type is in it returns an empty string, which stops
	 * repeats and cycles among linked descriptors. Attributes come from the first attribute view
	 * whose type matches the option's view type, or else from all of the descriptor's attributes.
	 */
	private String getDescriptorTable(DescriptorImpl descriptor, ReportOptionInfo reportOptionInfo, APGNodeProperty nodeProperty, ArrayList parentType, boolean showCaption) throws APGReportException{

		final String methodName = "getNodeLabelPlainText";
		ARRoutine.entryTrace(className, methodName);
		
		// skip descriptor types already shown on the path from the root descriptor
		for(int i=0; i<parentType.size(); i++){
			
			String p = (String)parentType.get(i);
			
			if(p.compareToIgnoreCase(descriptor.getDescriptorType())==0){
				return "";
			}
		}
		
		// Added before recursing so that no child of the same type is rendered below this
		// descriptor.
		parentType.add(descriptor.getDescriptorType());
		
		boolean foundAttrView = false;
	
		AttrView attrView = null;
		
		String[] attrViewIds = descriptor.getAttrViews();
		
		// The first view whose type matches, ignoring case, wins; views that are not found are
		// skipped.
		for(int i=0; i<attrViewIds.length; i++){
			attrView = descriptor.getParentDocument().getAttrView((String)attrViewIds[i]);
			if(attrView!=null)
				if(attrView.getViewType().compareToIgnoreCase(reportOptionInfo.getAttrViewType())==0){
					foundAttrView=true;
					break;
				}
		}
		
		AttributeImpl[] attrs;
		
		if(foundAttrView)
		{
			attrs = descriptor.getAttributesByViewId(attrView.getViewId());
		}
		else
			attrs = descriptor.getAttrImpls();
		
		// Without attributes the whole descriptor is dropped, and its link sets are not visited
		// either.
		if(attrs==null||attrs.length==0){
			ARRoutine.exitTrace(className, methodName);
			return "";
		}
		
		String attrStr = "<table align=center width=80% border=1 borderColor=lightsteelblue \r\n";
		attrStr += "borderColorDark=silver borderColorLight=gray  >\r\n";
		// Read from the resource bundle; a non-numeric value throws NumberFormatException.
		int length = Integer.parseInt(i18nString("MAX_SPACE_LENGTH"));
			
		if(showCaption){
			attrStr += "<caption ><font color=darkorchid size=3><strong>"+
			descriptor.getDescriptorName()+"</strong></caption>";
			
			// The text separator is three times the column width, so a width of 30 gives 90
			// dashes.
			for(int i=0; i<3*length; i++){
				txt.append("-");
			}				
			txt.append("\r\n"+captionMark+descriptor.getDescriptorName()+captionMark+"\r\n\r\n");
				
		}
		
		// The value column heading is localized using the descriptor's value title as the resource
		// key.
		attrStr += "<tr><th>"+i18nString("ATTRIBUTE")+"</th><th>"+ i18nString(descriptor.getValueTitle())+"</th>";
		txt.append(indent(i18nString("ATTRIBUTE")));
		txt.append(indent(i18nString(descriptor.getValueTitle())));
		if(reportOptionInfo.isShowAttrExplain()){
			attrStr += "<th>"+i18nString("EXPLAINATION")+"</th>";
			txt.append(indent(i18nString("EXPLAINATION")));
		}
		
		attrStr += "</tr>";
		txt.append("\r\n");
		txt.append("\r\n");
		for(int i = 0; i < attrs.length; i++){
			AttributeImpl attr = attrs[i];
			// Cell colours come from the attribute type; blank values are rendered through
			// genTableCell so the cell is not left empty.
			attrStr += "<tr><td align=left bgcolor="+DescriptorInfoTableCellValue.getBgColor(attr.getType())+">"+nodeProperty.getAttrName(descriptor.getDescriptorType(),attr.getName())+"</td>"
			+"<td bgcolor="+DescriptorInfoTableCellValue.getBgColor(attr.getType())+"><font color="+DescriptorInfoTableCellValue.getFgColor(attr.getType())+ ">";			
			// Text columns are padded to a fixed width by indent, so the rows line up under the
			// headings.
			txt.append(indent(nodeProperty.getAttrName(descriptor.getDescriptorType(),attr.getName())));
			attrStr += genTableCell(attr.getValue())		
			+"</font></td>";
			txt.append(indent(attr.getValue()));
			if(reportOptionInfo.isShowAttrExplain()){		
				attrStr += "<td bgcolor="+DescriptorInfoTableCellValue.getBgColor(attr.getType())+"><font color=black>"+
				genTableCell(nodeProperty.getAttrExplain(descriptor.getDescriptorType(),attr.getName()))+"</font></td>";
				// The explanation is the last text column and is appended without padding.
				txt.append(nodeProperty.getAttrExplain(descriptor.getDescriptorType(),attr.getName()));
			}
			attrStr += "</tr>";
			txt.append("\r\n");
		}
		attrStr += "</table>";
		
		String[] descriptorLinkSetTypes = descriptor.getDescriptorLinkSetTypes();
		
		for(int i=0; i<descriptorLinkSetTypes.length; i++){
			String descriptorType = (String)descriptorLinkSetTypes[i];
			
			// Link sets are followed only when the descriptor selection list marks their type YES.
			if(selected(descriptorType, reportOptionInfo)){
				DescriptorLinkSet descriptorLinkSet = descriptor.getDescriptorLinkSetByType(descriptorType);
				 
				if(descriptorLinkSet != null && descriptorLinkSet.getNumOfLinks() > 0){
					String attrStr1="";
					
					attrStr1 += "<fieldset><legend><font color=chocolate>"+i18nString(descriptorType)+"</font></legend>\r\n";
					
					DescriptorLinkInfo[] listOfDescriptorLinkInfo = descriptorLinkSet.getLinks();
					String attrStr2="";
					for(int j = 0; j < listOfDescriptorLinkInfo.length; j++){
						DescriptorImpl childDescriptor = listOfDescriptorLinkInfo[j].getDescriptor();
						
						// Each linked child gets its own copy of the path, so siblings of the same
						// type do not block one another: with path [A] and two linked B
						// descriptors, each copy becomes [A, B] separately and both are rendered.
						ArrayList parentType1 = new ArrayList(parentType.size()+1);
						for(int k=0; k<parentType.size(); k++){
							parentType1.add(parentType.get(k));
						}
						
						attrStr2 += getDescriptorTable(childDescriptor, reportOptionInfo, nodeProperty, parentType1, true);
					}
					
					// The fieldset and legend are added only when at least one child produced
					// output, which avoids empty frames.
					if(attrStr2.trim().length()>0){
						attrStr += attrStr1;
						attrStr += attrStr2;
						attrStr += "<br></fieldset><br>\r\n";
					}
				}
			}
		}
		ARRoutine.exitTrace(className, methodName);
		return attrStr;
	}
	
	
	/**
	 * Turns null or whitespace-only values into a non-breaking space so the cell still holds
	 * content.
	 */
	private static String genTableCell(String value){
		if(value == null)
			return "&nbsp;";
		if(value.trim().length()>0)
			return value;
		return "&nbsp;";
	}
	
	/**
	 * True only when the property for the type exists and equals YES after trimming, ignoring
	 * case; a missing property counts as not selected.
	 */
	private boolean selected(String descriptorType, ReportOptionInfo reportOptionInfo){
		final String methodName = "selected";
		ARRoutine.entryTrace(className, methodName);
		
		Properties descriptorSelectionList = reportOptionInfo.getDescriptorSelectionList();
		if(descriptorSelectionList.getProperty(descriptorType)!=null&&descriptorSelectionList.getProperty(descriptorType).trim().equalsIgnoreCase("YES")){
			ARRoutine.exitTrace(className, methodName);
			return true;
		}
		ARRoutine.exitTrace(className, methodName);
		return false;
	}
	
	private static String genHr(){
		return "<br><hr><br>\r\n";		
	}

	/**
	 * Pads text with spaces to the MAX_SPACE_LENGTH width and treats null or empty text as "N/A".
	 * Text that fills or exceeds the width is shortened to the first width-4 characters, a tilde,
	 * the last two characters and one space, which is exactly the width; with width 10,
	 * "ABCDEFGHIJKL" becomes "ABCDEF~KL " and "ABCDEFGHIJ" becomes "ABCDEF~IJ ".
	 */
	private String indent(String text) throws NumberFormatException,
			APGReportException {
		final String methodName = "indent";
		ARRoutine.entryTrace(className, methodName);

		if (text == null || text.length() == 0)
			text = "N/A";
		
		// Parsed again from the resource bundle on each call, so it always follows the same
		// setting used by getDescriptorTable.
		int MAX_SPACE_LENGTH = Integer.parseInt(i18nString("MAX_SPACE_LENGTH"));
		int spaceLength = MAX_SPACE_LENGTH - text.length();
		if(spaceLength<=0){
			
			ARRoutine.warningLogTrace(className, methodName,
					"The value of MAX_SPACE_LENGTH is not big enough");
			
			String value = text.substring(0, MAX_SPACE_LENGTH - 4) + "~"
					+ text.substring(text.length() - 2) + " ";
			
			return value;
		}
		
		String indentSpace = "";
		for (int i = 0; i < spaceLength; i++)
			indentSpace += " ";
		ARRoutine.exitTrace(className, methodName);
		return text + indentSpace;
	}
}
