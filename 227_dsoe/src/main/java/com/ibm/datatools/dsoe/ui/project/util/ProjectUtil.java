package com.ibm.datatools.dsoe.ui.project.util;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLAttributes;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.project.model.impl.Version;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The utility of Project.
 * 
 */
public class ProjectUtil
{

	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.project"; //$NON-NLS-1$

	/**
	 * Get the next available name for node.
	 * 
	 * The rule is like this: first, a node has its prefix, like "Statement ", is Statement is this
	 * node. then if there is not a node named "Statement 1", the name is "Statement 1"; if
	 * "Statement 1" exists, try "Statement 2"; until you find an available name.
	 * 
	 * @param parent
	 *            the parent node
	 * @param prefix
	 *            prefix of child node
	 * @return available name
	 */
	public static String getNextName(INode parent, String prefix)
	{
		// With no parent the first name is always used, e.g. the prefix followed by 1.
		if (parent == null)
		{
			return prefix + 1;
		}

		Object[] children = parent.getChildren();
		int j = 1;
		if (children != null)
		{
			// Counts up from 1 until a free name is found; gaps are reused, so with 1 and 3 taken
			// the result ends in 2.
			while (findName(prefix + j, children))
			{
				j++;
			}
		}
		return prefix + j;
	}

	/**
	 * a utility method for getNextName function.
	 */
	private static boolean findName(String prefix, Object[] children)
	{
		boolean find = false;
		INode node;
		for (int i = 0; i < children.length; i++)
		{
			// Every child must be an INode or this cast fails.
			node = (INode) children[i];
			// Names are compared ignoring case, matching the lookups in the model classes.
			if (prefix.equalsIgnoreCase(node.getName()))
			{
				find = true;
			}

		}
		return find;
	}

	/**
	 * Clone the sql object's text and attributes. It doesn't copy the info map.
	 * 
	 * @param sql
	 *            the source sql
	 * @return the clone
	 */
	public static SQL cloneSQL(SQL sql)
	{
		HashMap attrs = new HashMap();
		SQLAttributes sas = sql.getAttributes();
		if (sas != null)
		{
			Set set = sas.getNames();
			if (set != null)
			{
				for (Iterator iter = set.iterator(); iter.hasNext();)
				{
					String name = (String) iter.next();
					// Only attributes are copied; the info map is left out of this clone.
					attrs.put(name, sql.getAttr(name));
				}
			}
		}

		return SQLManager.create(sql.getText(), attrs);
	}

	/**
	 * Clone the sql object including its attributes and a copy of its info map.
	 *
	 * @param sql
	 *            the source sql
	 * @return the clone
	 */
	public static SQL fullCloneSQL(SQL sql)
	{
		HashMap attrs = new HashMap();
		SQLAttributes sas = sql.getAttributes();
		if (sas != null)
		{
			Set set = sas.getNames();
			if (set != null)
			{
				for (Iterator iter = set.iterator(); iter.hasNext();)
				{
					String name = (String) iter.next();
					attrs.put(name, sql.getAttr(name));
				}
			}
		}

		SQL clone = SQLManager.create(sql.getText(), attrs);
		// The info map is cloned as a HashMap, a shallow copy whose values stay shared with the
		// source.
		HashMap infoMap = sql.listInfo();
		if (infoMap != null)
		{
			clone.setInfo((HashMap) infoMap.clone());
		}
		return clone;
	}

	/**
	 * Get the shell for UI display.
	 * 
	 * @return
	 */
	public static Shell getShell()
	{
		if (PlatformUI.getWorkbench() == null)
		{
			return null;
		}
		else if (PlatformUI.getWorkbench().getDisplay().getShells().length >= 1)
		{
			return PlatformUI.getWorkbench().getDisplay().getShells()[0];
		}
		else
		{
			return null;
		}
	}

	/**
	 * Create 'grab both' layout data.
	 * 
	 * @return
	 */
	public static GridData createGrabBoth()
	{
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		return data;
	}

	/**
	 * Create a label.
	 * 
	 * @param parent
	 *            The parent composite
	 * @param text
	 * @param style
	 *            The text style of the label
	 */
	public static Label createLabel(Composite parent, String text, int style)
	{
		Label label = new Label(parent, style);
		label.setText(text);
		label.setFont(parent.getFont());
		return label;
	}

	/**
	 * Create a button. Setup the layout and registers the appropriate default values
	 * 
	 * @param parent
	 *            The parent composite
	 * @param label
	 *            The button label
	 * @param style
	 *            The button style
	 * @return The button
	 */
	public static Button createButton(Composite parent, String label, int style)
	{
		Button button = new Button(parent, style);
		button.setFont(parent.getFont());
		button.setText(label);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// The width is the larger of 61 horizontal dialog units and the button's preferred width,
		// plus 10 pixels.
		data.widthHint = getButtonWidthHint(button) + 10;
		// Check and radio buttons get a further 20 pixels for the box.
		if ((style & (SWT.CHECK | SWT.RADIO)) != 0)
			data.widthHint += getCheckWidth();
		button.setLayoutData(data);
		return button;
	}

	/**
	 * Return the width in pixels that a button should be to be of standard length
	 * 
	 * @param button
	 *            The button for which to get a width hint
	 * @return The width hint for the button
	 */
	public static int getButtonWidthHint(Button button)
	{
		button.setFont(button.getParent().getFont());

		int widthHint = Dialog.convertHorizontalDLUsToPixels(getFontMetrics(button), 61);

		return Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
	}

	/**
	 * Return the number of pixels of a check or radio button
	 * 
	 * @return a number pixels
	 */
	public static int getCheckWidth()
	{
		return 20;
	}

	/**
	 * Get the character measurements for the specified widget
	 * 
	 * @param control
	 * @return FontMetrics
	 */
	public static FontMetrics getFontMetrics(Control control)
	{
		GC gc = new GC(control);
		gc.setFont(control.getFont());
		FontMetrics fontMetrics = gc.getFontMetrics();
		// The GC is disposed at once; only the metrics are kept.
		gc.dispose();
		return fontMetrics;
	}

	/**
	 * Create a 10 pixel high spacer
	 * 
	 * @param parent
	 *            The parent composite
	 * @param colspan
	 *            The number of columns the spacer is to span
	 * @param rowspan
	 *            The number of rows the spacer is to span
	 */
	public static void createSpacer(Composite parent, int colspan, int rowspan)
	{
		Label spacer = new Label(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = colspan;
		data.heightHint = 10;
		data.verticalAlignment = GridData.BEGINNING;
		data.verticalSpan = rowspan;
		spacer.setLayoutData(data);
	}

	/**
	 * Create 'grab horizon' layout data.
	 * 
	 * @return
	 */
	public static GridData createGrabHorizon()
	{
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		return data;
	}

	public static int[] getSystemResolution()
	{
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension dimension = tk.getScreenSize();
		int[] res = new int[2];
		res[0] = dimension.width;
		res[1] = dimension.height;

		return res;
	}

	/**
	 * Get next available project name.
	 * 
	 * @return
	 */
	public static String getNextProjName()
	{
		int j = 1;

		// Names are checked against entries in the workspace folder on disk, not against opened
		// projects.
		String workSpacePath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
		File workSpaceDir = new File(workSpacePath);
		String[] resourceFiles = workSpaceDir.list();
		// An unreadable folder gives the first name, the prefix followed by 1.
		if (resourceFiles == null)
		{
			return ProjectMessages.PROJECT_PREFIX + j;
		}

		String newName = null;
		boolean exist = true;
		// Tries 1, 2, 3 and so on ignoring case; the loop ends on the first name not present.
		while (exist)
		{
			newName = ProjectMessages.PROJECT_PREFIX + j;
			exist = false;
			for (int i = 0; i < resourceFiles.length; i++)
			{
				if (newName.equalsIgnoreCase(resourceFiles[i]))
				{
					exist = true;
					break;
				}
			}

			j++;
		}

		return newName;
	}

	/**
	 * Clone a statement. Don't copy the name.
	 * 
	 * @param srcStmt
	 *            source statement
	 * @param destStmt
	 *            target statement
	 */
	public static void cloneStmt(IStatement srcStmt, IStatement destStmt)
	{
		SQL s = ProjectUtil.cloneSQL(srcStmt.getSQL());
		destStmt.setSQL(s);
		destStmt.setContextOptions(srcStmt.getContextOptions());

		Object[] children = srcStmt.getChildren();
		// Versions are rebuilt on the target by name, with their SQL, info, preferences and report
		// files.
		for (Object child : children)
		{
			IVersion srcVersion = (IVersion) child;
			IVersion destVersion = destStmt.addVersion(srcVersion.getName());

			SQL sql = ProjectUtil.cloneSQL(srcVersion.getSQL());

			HashMap sqlInfoMap = srcVersion.getSQL().listInfo();
			Iterator keyItr = sqlInfoMap.keySet().iterator();
			while (keyItr.hasNext())
			{
				Object k = keyItr.next();
				Object o = sqlInfoMap.get(k);
				// Each info list holds one or more entries; only the first of each is carried
				// over.
				SQLInfo info = (SQLInfo) ((LinkedList) o).getFirst();
				sql.addInfo(info);
			}

			destVersion.setSQL(sql);
			destVersion.saveProperties(srcVersion.getPropertiesMap());

			// Both versions must be Version instances for their handler paths to be read.
			String srcPath = ((Version) srcVersion).getHandler().getCurrentPath();
			String destPath = ((Version) destVersion).getHandler().getCurrentPath();

			if (srcPath != null && destPath != null)
			{
				copyReport(srcPath, destPath);
			}
		}
	}

	/**
	 * Copy the report file from src folder to dest folder.
	 * 
	 * @param srcPath
	 *            source folder
	 * @param destPath
	 *            destination folder
	 */
	private static void copyReport(String srcPath, String destPath)
	{
		File srcFile = new File(srcPath);
		File destFile = new File(destPath);
		// Nothing is copied unless both folders already exist.
		if (!srcFile.exists() || !destFile.exists())
		{
			return;
		}

		File[] fileList = srcFile.listFiles();
		for (File f : fileList)
		{
			if (!f.isFile())
			{
				continue;
			}

			String postfix = f.getName().toLowerCase();
			// Only .txt and .html files are copied, the suffix checked in lower case; subfolders
			// are skipped.
			if (postfix.endsWith(".txt") || postfix.endsWith(".html"))
			{
				FileInputStream input = null;
				FileOutputStream output = null;
				try
				{
					input = new FileInputStream(f);
					// A file of the same name in the target folder is overwritten.
					output = new FileOutputStream(new File(destPath + File.separator + f.getName()));
					byte b[] = new byte[1024];
					int len;
					while ((len = input.read(b)) != -1)
					{
						output.write(b, 0, len);
					}
					input.close();
					output.close();
				}
				catch (IOException e)
				{
					// A failed copy is only traced; the rest of the files are still tried.
					if (Tracer.isEnabled())
					{
						Tracer.trace(TraceUtil.GUI_ID, ProjectUtil.class.getName(),
								"copyReport", e.getMessage());
					}
				}
				finally
				{
					try
					{
						if (input != null)
							input.close();
					}
					catch (IOException e)
					{
					}
					try
					{
						if (output != null)
							output.close();
					}
					catch (IOException e)
					{
					}
				}
			}
		}
	}

	/**
	 * Clone a workload. Don't copy the node name.
	 * 
	 * @param srcWorkload
	 *            source workload
	 * @param destWorkload
	 *            target workload
	 */
	public static void cloneWorkload(IWorkload srcWorkload, IWorkload destWorkload)
	{
		// Both workloads must be ProjectModelWCC or these casts fail.
		ProjectModelWCC srcWcc = (ProjectModelWCC) srcWorkload;
		ProjectModelWCC destWcc = (ProjectModelWCC) destWorkload;

		destWcc.setSubsystemName(srcWcc.getSubsystemName());
		destWcc.setComment(srcWcc.getComment());
		destWcc.setSource(srcWcc.getSource());
		destWcc.setRecollect(srcWcc.getRecollect());
		destWcc.setSubsystemExplainEnabled(new Boolean(srcWcc.getSubsystemExplainEnabled()));

		destWcc.saveProperties(srcWcc.getPropertiesMap());

		// The workload name is copied, but the node name stays as the target's.
		destWcc.setWorkloadName(srcWorkload.getWorkloadName());

		// An empty timestamp string means not set; a non-empty one must be in Timestamp.valueOf
		// format.
		if (srcWcc.getWsaTimestamp().length() > 0)
		{
			destWcc.setWsaTimestamp(Timestamp.valueOf(srcWcc.getWsaTimestamp()));
		}

		if (srcWcc.getWqaTimestamp().length() > 0)
		{
			destWcc.setWqaTimestamp(Timestamp.valueOf(srcWcc.getWqaTimestamp()));
		}

		if (srcWcc.getWiaTimestamp().length() > 0)
		{
			destWcc.setWiaTimestamp(Timestamp.valueOf(srcWcc.getWiaTimestamp()));
		}

		if (srcWcc.getWaqtTimestamp().length() > 0)
		{
			destWcc.setWaqtTimestamp(Timestamp.valueOf(srcWcc.getWaqtTimestamp()));
		}

		String srcPath = srcWcc.getHandler().getCurrentPath();
		String destPath = destWcc.getHandler().getCurrentPath();

		if (srcPath != null && destPath != null)
		{
			copyReport(srcPath, destPath);
		}
	}

	/**
	 * Check whether externalization (save) operation is needed or not.
	 * 
	 * @return
	 */
	public static boolean isExternalizedNeeded(IProjectModel prj)
	{
		// True as soon as any statement has text, any version has info, or any workload has both
		// subsystem and workload names.
		IGroup[] groups = prj.getGroups();

		for (IGroup group : groups)
		{
			Object[] obj = group.getChildren();
			for (Object o : obj)
			{
				if (o instanceof IStatement)
				{
					IStatement stmt = (IStatement) o;
					if (stmt.getSQL() != null && stmt.getSQL().getText().length() > 0)
					{
						return true;
					}
					Object[] versions = stmt.getChildren();
					for (Object ver : versions)
					{
						if (ver instanceof IVersion)
						{
							IVersion version = (IVersion) ver;
							if (version.getSQL() != null && version.getSQL().listInfo().size() > 0)
							{
								return true;
							}
						}
					}
				}
				else if (o instanceof IWorkload)
				{
					IWorkload wl = (IWorkload) o;

					if (wl.getSubsystemName().length() > 0 && wl.getWorkloadName().length() > 0)
					{
						return true;
					}
				}
			}

		}
		return false;
	}
}
