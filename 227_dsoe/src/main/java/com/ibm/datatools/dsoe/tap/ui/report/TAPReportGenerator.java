/*
 * Writes a framed HTML report for a TAPModel. The report has an index page with two frames, a
 * table page with one row per step, and one pod page per step, all placed beside scripts, styles
 * and images copied from the class path into a "<name>.files" folder. generateHTML sets the order:
 * it derives indexPageName and subPath from the target path, creates the folder, copies resources,
 * records pod templates from the model metadata, and then writes the index, table and pod pages.
 * The single shared instance keeps its maps between calls, so templates, titles and message
 * prefixes from one report stay for later ones.
 */
package com.ibm.datatools.dsoe.tap.ui.report;

import com.ibm.datatools.dsoe.tap.core.model.Pod;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.core.model.TAPColumnInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPColumnInfo.Segment;
import com.ibm.datatools.dsoe.tap.core.model.TAPModel;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.core.model.UIConfigurationRegister.Metadata;
import com.ibm.datatools.dsoe.tap.core.model.UIConfigurationRegister.OperatorConfigurationInfo;
import com.ibm.datatools.dsoe.tap.core.model.UIConfigurationRegister.PodConfigurationInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;
import com.ibm.datatools.dsoe.tap.ui.model.PodTemplateManager;
import com.ibm.datatools.dsoe.tap.ui.model.PodTemplateUIInfo;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.PodWidgetFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.graphics.Color;

public class TAPReportGenerator {
	/**
	 * Created lazily by getInstance; every caller shares this object and so shares all the fields
	 * below.
	 */
	private static TAPReportGenerator instance_ = null;

	private Metadata metadata = null;
	/**
	 * Pod type to template name, filled by setMetadata and read by getTemplateByPodType when pod
	 * pages are built.
	 */
	private Map<String, String> templateMaps = null;
	private Map<String, String> titleMaps = null;
	
	/**
	 * Pod type to message prefix, filled per row in generatePods and handed to each Pod before it
	 * is rendered.
	 */
	private Map<String, String> messageProfixMaps = new Hashtable<String, String>();
	/**
	 * Both are set by generateHTML and must be set before copyFile, generateIndexPage or
	 * writeToFile is called with a folder path.
	 */
	private String indexPageName;
	private String subPath;

	private TAPReportGenerator() {
		templateMaps = new Hashtable<String, String>();
		titleMaps = new Hashtable<String, String>();
	}

	public static synchronized TAPReportGenerator getInstance() {
		if (instance_ == null)
			instance_ = new TAPReportGenerator();
		return instance_;
	}

	public void generateHTML(String path, TAPModel model) {
		// Only a backslash counts as a folder separator, and the path must contain a '.' after it.
		// For example, "C:\r\plan.html" gives indexPageName "plan" and subPath "C:\r\plan.html"
		// minus ".html" plus ".files", which is "C:\r\plan.files".
		int lastIndex = path.lastIndexOf('\\');
		int lastComm = path.lastIndexOf('.');
		indexPageName = path.substring(lastIndex + 1, lastComm);
		subPath = path.substring(0, lastComm) + ".files";
		File subDir = new File(subPath);
		// mkdir creates only the last folder level, so the parent folder of path must already
		// exist; the result is not checked.
		if (!subDir.exists()) {
			subDir.mkdir();
		}

		// copy file resources
		copyFiles();

		// generate main frame page
		setMetadata(model.getMetadata());
		generateIndexPage(path);

		// generate main table
		generateTalbe(model);

		// generate pod page
		generatePods(model);
	}

	private void copyFiles() {
		copyFile("maintable.js");
		copyFile("maintable.css");
		copyFile("podpage.js");
		copyFile("podpage.css");
		copyFile("separateLine.gif");
		copyFile("type_separator.gif");
		copyFile("icon-check.gif");
		copyFile("key.gif");
		copyFile("index.gif");
		copyFile("item.gif");
	}

	/**
	 * Reads the resource until the end of the stream; a resource that is not on the
	 * class path gives a null stream and a NullPointerException that this catch does not handle.
	 */
	private void copyFile(String fileName) {
		InputStream inStream = null;
		FileOutputStream fs = null;
		try {
			inStream = TAPReportGenerator.class.getResourceAsStream(fileName);
			fs = new FileOutputStream(subPath + File.separator + fileName);
			byte[] buffer = new byte[4096];
			int count;
			while ((count = inStream.read(buffer)) != -1) {
				fs.write(buffer, 0, count);
			}
			fs.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(inStream);
			closeQuietly(fs);
		}
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void generateIndexPage(String path) {
		String indexHtml = "<html>" + "<head><meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\"><title>IBM OQT Text based APG html report</title></head>"
				+ "<frameset rows=\"40%,60%\">" + "<frame src=\"" + indexPageName + ".files/table.html\" name=\"table\">"
				+ "<frame src=\"\" name=\"pod\">" + "</frameset>" + "</html>";
		writeToFile(indexHtml, path);
	}

	private void setMetadata(Metadata metadata) {
		this.metadata = metadata;
		Map<String, OperatorConfigurationInfo> operators = this.metadata.getOperatorConfigurationInfos();
		Set<String> keys = operators.keySet();
		for (String operatorType : keys) {
			OperatorConfigurationInfo conf = (OperatorConfigurationInfo) operators.get(operatorType);
			List<PodConfigurationInfo> podConfs = conf.getPodConfigurationInfos();
			for (PodConfigurationInfo podConfig : podConfs) {
				// Only the first template seen for a pod type is kept, including templates from
				// earlier reports on this shared instance.
				if(!templateMaps.containsKey(podConfig.type)){
					templateMaps.put(podConfig.type, podConfig.template);
				}
				
			}
		}
	}

	private String getTemplateByPodType(String podType) {
		if (podType == null) {
			return null;
		}
		return templateMaps.get(podType);
	}

	private void generateTalbe(TAPModel model) {
		if (model == null) {
			return;
		}
		List<TAPColumnInfo> columnInfos = model.getColumns();
		// With no columns, no table.html is written at all; with columns but no rows, a
		// header-only table is written.
		if (columnInfos == null || columnInfos.isEmpty()) {
			return;
		}
		StringBuffer result = new StringBuffer("<html>" + "<head>" + "<script type='text/javascript' src='maintable.js'></script>"
				+ "<link href='maintable.css' rel='stylesheet' type='text/css' />"
				+ "</head>" + "<body>" + "<table width='100%' class='datatable'>" + "<tr width='100%'>");

		for (TAPColumnInfo info : columnInfos) {
			String name = Messages.getMessage(info.name + "");
			result.append("<th>").append(name).append("</th>");
		}
		result.append("</tr>");
		List<TAPRowData> rows = model.getListData();
		if (rows == null || rows.isEmpty()) {
			result.append("</table></body></html>");
			writeToFile(result.toString(), subPath + File.separator + "table.html");
			return;
		}
		for (TAPRowData rowData : rows) {
			// Each row links to pod_<stepNum>.html, the file name generatePods writes, and opens
			// it in the frame named "pod" that the index page declares.
			result.append("<tr width='100%'><a href=\"pod_").append(rowData.getStepNum()).append(".html\" target=\"pod\">");
			for (TAPColumnInfo column : columnInfos) {
				if (column.segments.size() == 0) {

					Property prop = rowData.getProperty(column.key);
					String value = prop == null ? "" : prop.getValue() + "";
					value = escapeHTML(Messages.getMessage(value));
					result.append("<td>").append(value).append("</td>");
				} else {
					List<Segment> segments = column.segments;
					// i counts every segment, including empty ones, so only the first segment has
					// no " - " prefix. For example, if segment 0 is empty and segment 1 holds "X",
					// the output is "&nbsp;" followed by " - X".
					int i = 0;
					result.append("<td>");
					for (Segment segment : segments) {
						Property prop = rowData.getProperty(segment.key);
						String segmentValue = prop == null ? "" : prop.getValue() + "";
						segmentValue = escapeHTML(Messages.getMessage(segmentValue));
						String styleStr = "style='";
						Color fgColor = null;
						if (!Utility.isEmptyString(segment.fgColor)) {
							fgColor = PodWidgetFactory.genColor(segment.fgColor);
							// The color is written as six hex digits, such as "color:ff0000;" for
							// red.
							styleStr += "color:" + Utility.getColorString(fgColor.getRGB()) + ";";
						}
						if (segment.font != null) {
							// For example, a font named Arial with style bold and size 12 gives
							// "font:Arial bold 12px;"; a size of 0 or less leaves out the size.
							styleStr += "font:" + segment.font.name + " " + segment.font.style;
							if (segment.font.size > 0) {
								styleStr += " " + segment.font.size + "px";
							}
							styleStr += ";";
						}
						styleStr += "'";
						if (!Utility.isEmptyString(segmentValue)) {
							if (i == 0) {
								result.append("<span ").append(styleStr).append(">").append(segmentValue).append("</span>");
							} else {
								result.append("<span ").append(styleStr).append("> - ").append(segmentValue).append("</span>");
							}
						} else {
							result.append("&nbsp;");
						}
						i++;
					}
					result.append("</td>");
				}
			}
			result.append("</a></tr>");
		}
		result.append("</table></body></html>");
		writeToFile(result.toString(), subPath + File.separator + "table.html");
	}

	/**
	 * Replaces the five characters &, <, >, " and ' with entities; a null text gives "".
	 */
	private static String escapeHTML(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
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

	private static final String CLASSNAME = TAPReportGenerator.class.getName();
	private void writeToFile(String content, String fullFileName) {
		final String selfMethodName = "writeToFile(String content, String fullFileName)";
		
		// A null or blank file name writes nothing, and a failed write is reported only when
		// tracing is on.
		if (Utility.isEmptyString(fullFileName)) {
			return;
		}
		FileWriter fw = null;
		try {
			fw = new FileWriter(fullFileName);
			fw.write(content);
			fw.close();
		} catch (IOException e) {
			if (Utility.isTraceEnabled()) {
				Utility.exceptionTraceOnly(e, CLASSNAME, selfMethodName,
						"Failed to write file into disk. Filename\u00810\u00845\u00810\u00862  " + fullFileName);
			}
		} finally {
			// Runs after the explicit close as well; closing a Writer that is already closed has
			// no effect.
			closeQuietly(fw);
		}
	}

	private void generatePods(TAPModel model) {
		final String selfMethodName = "generatePods(TAPModel model)";
		
		// A row with no pods, or whose processing throws, gets no pod page.
		List<TAPRowData> rows = model.getListData();
		if (rows == null || rows.isEmpty()) {
			return;
		}

		for (TAPRowData row : rows) {
			try {
				List<Pod> pods = row.getPods();
				if (pods == null || pods.isEmpty()) {
					continue;
				}
				// The pod titles and message prefixes come from the row's operator type. When no
				// configuration matches, the maps keep any earlier entries for those pod types.
				OperatorConfigurationInfo conf = metadata.getOperatorConfigurationInfos().get(row.getType());
				if (conf != null) {
					List<PodConfigurationInfo> podConfs = conf.getPodConfigurationInfos();
					for (PodConfigurationInfo podConfig : podConfs) {
						titleMaps.put(podConfig.type, podConfig.title);
						// A null prefix is stored as the text "null" because of the string
						// concatenation.
						messageProfixMaps.put(podConfig.type, podConfig.messageProfix + "");
					}
				}

				StringBuffer podshtml = new StringBuffer("<html>" + "<head>"
						+ "<script type='text/javascript' src='podpage.js'></script>"
						+ "<link href='podpage.css' rel='stylesheet' type='text/css' />" + "</head>" + "<body>"
						+ "<div class='podContainer'>");

				for (Pod pod : pods) {
					// The template name is looked up by pod type in the map filled by setMetadata
					// and then resolved through PodTemplateManager.
					PodTemplateUIInfo template = PodTemplateManager.getInstance().getTemplateByName(
							getTemplateByPodType(pod.getType()));
					
					pod.setMessageProfix(messageProfixMaps.get(pod.getType()));
					HTMLPodWidget podWidget = new HTMLPodWidget(pod, template, model.getDbplatform());
					
					podshtml.append("<div class='pod'>");
					podshtml.append("<div class='podTitle'>").append(titleMaps.get(pod.getType())).append("</div>");
					podshtml.append("<div class='podContent'>").append(podWidget.toHTML()).append("</div>");
					podshtml.append("</div>");
				}
				podshtml.append("</div></body></html>");
				writeToFile(podshtml.toString(), subPath + File.separator + "pod_" + row.getStepNum() + ".html");
			} catch (Throwable e) {
				if (Utility.isTraceEnabled()) {
					Utility.exceptionTraceOnly(e, CLASSNAME, selfMethodName,
							"Failed to generate page page of step " + row.getStepNum());
				}
			}
		}
	}
}
