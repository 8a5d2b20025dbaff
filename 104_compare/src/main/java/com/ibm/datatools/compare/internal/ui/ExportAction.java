/*
 * Exports the comparison tree shown in a CompareTableTreeViewer to a UTF-8 XML file that the user
 * picks in a save dialog. run asks for the path, opens a stream and hands it to exportToXml.
 * exportToXml writes a compare element carrying the side labels, then recurses from the root
 * CompareItem through writeItem. writeItem, writeItemName and writeValue build each item element
 * and its left, right and ancestor attributes, passing all item text through escape, while indent
 * puts every element and attribute on its own line. Any exception from writing is printed and
 * shown in an error dialog.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.CompareContentProvider;
import com.ibm.datatools.compare.ui.CompareTableTreeViewer;
import com.ibm.datatools.compare.ui.ModelCompareInput;
import com.ibm.datatools.internal.compare.EClassCompareItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Iterator;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.internal.UIPlugin;

public class ExportAction extends Action
{
	/**
	 * The platform line separator, so the exported file uses the line endings of the system it is
	 * written on.
	 */
	private static final String LINE_FEED = System.getProperty("line.separator");
	private CompareTableTreeViewer viewer;

	/**
	 * Write whole subtree to XML text
	 * 
	 * @param item
	 * @param depth
	 * @param writer
	 * @throws IOException
	 */
	private static void writeItem(CompareItem item, int depth, Writer writer) throws IOException
	{
		// The tag sits at depth, its attributes two steps deeper and its children one step deeper;
		// for depth 1 the tag gets 2 spaces, its attributes 6 and its children's tags 4.
		indent(depth, writer);
		writer.write("<item name=\"");
		writeItemName(item, writer);
		writer.write("\"");

		// An attribute is written only when that side has an object, but its text comes from the
		// side's value rather than from the object tested here.
		if (item.getLeft() != null)
		{
			indent(depth + 2, writer);
			writer.write("left=\"");
			writeValue(item.getLeftValue(), writer);
			writer.write("\"");
		}
		if (item.getRight() != null)
		{
			indent(depth + 2, writer);
			writer.write("right=\"");
			writeValue(item.getRightValue(), writer);
			writer.write("\"");
		}
		if (item.getAncestor() != null)
		{
			indent(depth + 2, writer);
			writer.write("ancestor=\"");
			writeValue(item.getAncestorValue(), writer);
			writer.write("\"");
		}
		writer.write(">");

		// Children are written in list order, and the recursion goes as deep as the tree does.
		if (!item.isLeaf())
		{
			for (Iterator it = item.getChildren().iterator(); it.hasNext();)
			{
				CompareItem child = (CompareItem) it.next();

				writeItem(child, depth + 1, writer);
			}
		}

		// The closing tag always goes on its own line at the opening tag's indent, so even a leaf
		// spans two lines.
		indent(depth, writer);

		writer.write("</item>");
	}

	/**
	 * @param item
	 * @param writer
	 * @throws IOException
	 */
	private static void writeItemName(CompareItem item, Writer writer) throws IOException
	{
		// For an EClassCompareItem the label service's display type replaces the name; when both
		// sides exist it is used only if both types match, otherwise (or with no type) the plain
		// item name stays.
		String value = item.getName();

		if (item instanceof EClassCompareItem)
		{
			Object left = item.getLeftValue();
			Object right = item.getRightValue();

			if (left != null && right != null)
			{
				String leftType = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(left);
				String rightType = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(right);

				if (leftType != null && leftType.equals(rightType))
				{
					value = leftType;
				}
			}
			else if (left != null)
			{
				value = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(left);
			}
			else if (right != null)
			{
				value = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(right);
			}
		}

		writer.write(escape(value != null ? value : item.getName()));
	}

	/**
	 * @param value
	 * @param writer
	 * @throws IOException
	 */
	private static void writeValue(Object value, Writer writer) throws IOException
	{
		// A missing value becomes an empty attribute instead of failing in toString.
		if (value == null)
		{
			value = "";
		}

		String txt = value.toString();

		// Named EMF elements are written as the type in angle brackets, then the name; type Table
		// with name EMP gives "<Table> EMP", which escape turns into "&lt;Table> EMP", and with no
		// name only "<Table>" is written.
		if (value instanceof ENamedElement)
		{
			String type = IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(value);
			if (type == null)
			{
				type = ((ENamedElement) value).eClass().getName();
			}
			String name = ((ENamedElement) value).getName();
			if (name == null)
			{
				txt = new StringBuilder("<").append(type).append(">").toString();
			}
			else
			{
				txt = new StringBuilder("<").append(type).append("> ").append(name).toString();
			}
		}

		writer.write(escape(txt));
	}

	/**
	 * @param n
	 * @param writer
	 * @throws IOException
	 */
	private static void indent(int n, Writer writer) throws IOException
	{
		// A new line comes first, then n pairs of spaces, so n = 0 only breaks the line.
		writer.write(LINE_FEED);
		for (int i = 0; i < n; i++)
		{
			writer.write("  ");
		}
	}

	/**
	 * @param s
	 * @return
	 */
	private static String escape(String s)
	{
		// The ampersand must be replaced first, or the ampersands of the entities added below
		// would be escaped a second time; the input must not be null, because replaceAll is called
		// on it.
		s = s.replaceAll("&", "&amp;");
		s = s.replaceAll("<", "&lt;");
		s = s.replaceAll("\"", "&quot;");
		// Line breaks and tabs become character references so that an XML parser's attribute
		// normalization keeps them instead of turning them into spaces.
		s = s.replaceAll("\n", "&#xA;");
		s = s.replaceAll("\r", "&#xD;");
		s = s.replaceAll("\t", "&#x9;");
		return s;
	}

	public ExportAction(CompareTableTreeViewer viewer)
	{
		// The enabled and disabled icons are the workbench's export wizard images.
		ImageDescriptor d = UIPlugin.imageDescriptorFromPlugin("org.eclipse.ui", "icons/full/etool16/export_wiz.gif");
		setImageDescriptor(d);

		d = UIPlugin.imageDescriptorFromPlugin("org.eclipse.ui", "icons/full/dtool16/export_wiz.gif");
		setDisabledImageDescriptor(d);

		setText(Messages.ExportAction_Export);
		setToolTipText(Messages.ExportAction_Export_ToolTip);

		this.viewer = viewer;
	}

	public void run()
	{
		FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.SAVE);
		dialog.setFilterExtensions(new String[] { "*.xml" });//$NON-NLS-1$
		dialog.setFilterNames(new String[] { Messages.ExportAction_FileFilter });
		dialog.setText(Messages.ExportAction_Export_Dialog);

		// open returns null when the user cancels, which ends the action without writing.
		String fileName = dialog.open();

		if (fileName == null)
		{
			return;
		}

		try
		{
			File f = new File(fileName);
			if (!f.exists())
			{
				f.createNewFile();
			}

			// With append set to false, an existing file is truncated before the export writes to
			// it.
			OutputStream out = new FileOutputStream(fileName, false);

			try
			{
				exportToXml(out);
			}
			finally
			{
				// Closing here also covers the case where exportToXml throws before its own close.
				out.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.ExportAction_Export, e.toString());
		}
	}

	/**
	 * export compare result to xml file
	 * 
	 * @param outputStream
	 * @throws IOException
	 */
	private void exportToXml(OutputStream outputStream) throws IOException
	{
		// Expects a CompareContentProvider whose first element is a ModelCompareInput; only that
		// first root is exported.
		Object[] roots = ((CompareContentProvider) viewer.getContentProvider()).getElements(viewer.getInput());
		CompareItem rootItem = ((ModelCompareInput) roots[0]).getCompareItem();
		CompareConfiguration cc = viewer.getCompareConfiguration();
		// The left and right labels go through escape unconditionally, so they must not be null;
		// the ancestor label is optional and is skipped when empty.
		String leftLabel = cc.getLeftLabel(null);
		String rightLabel = cc.getRightLabel(null);
		String ancestorLabel = cc.getAncestorLabel(null);
		Writer writer = new OutputStreamWriter(outputStream, "UTF-8");

		writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		indent(0, writer);
		writer.write(new StringBuilder("<compare timestamp=\"").append(new Date().toString()).append("\"").toString());
		indent(2, writer);
		writer.write("left=\"");
		writer.write(escape(leftLabel));
		writer.write("\"");

		indent(2, writer);
		writer.write("right=\"");
		writer.write(escape(rightLabel));
		writer.write("\"");

		if (ancestorLabel != null && ancestorLabel.length() != 0)
		{
			indent(2, writer);
			writer.write("ancestor=\"");
			writer.write(escape(ancestorLabel));
			writer.write("\"");
		}

		writer.write(">");

		// The root item starts at depth 1, so it is nested one step under the compare element.
		writeItem(rootItem, 1, writer);

		indent(0, writer);
		writer.write("</compare>");

		writer.flush();
		// Closing the OutputStreamWriter also closes the underlying file stream.
		writer.close();
	}
}
