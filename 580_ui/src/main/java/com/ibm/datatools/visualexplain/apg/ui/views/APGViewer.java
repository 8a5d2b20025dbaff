package com.ibm.datatools.visualexplain.apg.ui.views;

import com.ibm.datatools.dsoe.apg.zos.ui.AccessPlanGraphMainUIPanel;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The access plan graph viewer (Visual Explain): shows the access plan graph of an explained statement,
 * given as the explain's access plan graph XML, in the access plan graph panel (query blocks, nodes
 * and their descriptors, search, overview, print and report).
 */
public class APGViewer extends ViewPart
{
	public static final String ID = "com.ibm.datatools.visualexplain.apg.ui.views.APGViewer"; //$NON-NLS-1$

	private AccessPlanGraphMainUIPanel mainPanel = null;

	private Properties properties = new Properties();

	private String sessionId = null;

	private File currentFile = null;

	public void createPartControl(Composite parent)
	{
		mainPanel = new AccessPlanGraphMainUIPanel(null, true);
		mainPanel.createPartControl(parent);
	}

	public void setFocus()
	{
	}

	/**
	 * Shows the graph of the access plan graph XML; the properties say how the graph was made (trace
	 * of the explain, its log file) and are kept with it.
	 */
	public void loadAPGXML(String xml, Properties props)
	{
		if (xml == null || mainPanel == null)
			return;
		this.properties = props == null ? new Properties() : props;
		try
		{
			// the panel opens graphs from files: the XML is kept in a file of its own while shown
			File file = File.createTempFile("apg", ".xml"); //$NON-NLS-1$ //$NON-NLS-2$
			file.deleteOnExit();
			OutputStream out = new FileOutputStream(file);
			try
			{
				out.write(xml.getBytes(StandardCharsets.UTF_8));
			}
			finally
			{
				out.close();
			}
			if (currentFile != null)
				currentFile.delete();
			currentFile = file;
			mainPanel.showAccessPlanGraph(file.getAbsolutePath());
		}
		catch (Exception e)
		{
			VisualExplainAPGUIPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	/** The properties the shown graph was loaded with. */
	public Properties getProperties()
	{
		return properties;
	}

	/**
	 * The explain cache entry whose plan the viewer shows (set by the accelerator's plan action).
	 */
	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

	public String getSessionId()
	{
		return sessionId;
	}

	/** The panel showing the graph. */
	public AccessPlanGraphMainUIPanel getMainPanel()
	{
		return mainPanel;
	}

	public void dispose()
	{
		if (currentFile != null)
			currentFile.delete();
		super.dispose();
	}
}
