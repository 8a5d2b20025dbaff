/*
 * Converts between semicolon-terminated strings and the forms this package uses. Table item texts
 * are joined into one string, a string of workspace paths becomes table rows with model icons, and
 * a pattern string such as "{PW};{MOD}?;" is turned into NamingPatternElement lists and back. Each
 * parser takes one entry per separator, so text after the last ";" is ignored.
 */
package com.ibm.datatools.naming.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ReferencePropertyUtil
{
	// a singleton
	public static final ReferencePropertyUtil INSTANCE = new ReferencePropertyUtil();
	public static final String SEPARATOR = ";";

	ReferencePropertyUtil()
	{
	}

	/**
	 * Appends each item's text followed by SEPARATOR, so items "a" and "b" give "a;b;"; null gives
	 * an empty string.
	 */
	public String getReferencesAsString( TableItem[] items )
	{
		if (items == null)
			return "";
		String refs = "";
		int itemCount = items.length;
		for (int i=0; i<itemCount; i++)
		{
			refs += items[i].getText();
			refs += SEPARATOR;
		}
		return refs;
	}

	public void createTableItemFromString( String refsAsString , Table table )
	{
		if (table == null)
			return;

		// Rows are cleared even when the string is null, which leaves an empty table.
		table.removeAll();

		if (refsAsString == null)
			return;

		int index;
		while ((index=refsAsString.indexOf(SEPARATOR))>=0)
		{
			String str = refsAsString.substring(0,index);

			IFile theFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(str));
			// Paths that do not name an existing workspace file produce no row.
			if (theFile != null && theFile.exists())
			{
				TableItem item = new TableItem( table, SWT.NONE );
				item.setText(str);
				
				// A default icon is set first and then replaced by one chosen from the extension:
				// ddm, ldm, or anything else.
				item.setImage(ResourceLoader.getResourceLoader().queryImageFromRegistry("LogicalModel.gif"));
				if ("ddm".equalsIgnoreCase(theFile.getFileExtension()))
					item.setImage(ResourceLoader.getResourceLoader().queryImageFromRegistry("domain_model.gif"));
				else
					if ("ldm".equalsIgnoreCase(theFile.getFileExtension()))
						item.setImage(ResourceLoader.getResourceLoader().queryImageFromRegistry("LogicalModel.gif"));
					else
						item.setImage(ResourceLoader.getResourceLoader().queryImageFromRegistry("glossaryModel.gif"));
			}
			// Skips the token and its one-character separator.
			refsAsString = refsAsString.substring(index + 1);
		}

	}

	public LinkedList getNamingPatternElementsFromString( String npAsStr )
	{
		LinkedList elements = new LinkedList();
		if (npAsStr == null)
			return elements;
		int index;
		while ((index=npAsStr.indexOf(SEPARATOR))>=0)
		{
			boolean isOptional = false;
			String str = npAsStr.substring(0,index);
			// Requiring an index above 0 means a "?" at the very start of a token does not mark it
			// optional.
			if (str.indexOf("?")>0)
			    isOptional = true;
			// look for the type
			if (str.indexOf("{PW}")>=0)
			{
				elements.add( new NamingPatternElement("Prime Word" , isOptional) );
			}
			else
				if (str.indexOf("{CW}")>=0)
				{
					elements.add(  new NamingPatternElement("Class Word" , isOptional) );
				}
				else
					if (str.indexOf("{BT}")>=0)
					{
						elements.add(  new NamingPatternElement("Business Term" , isOptional) );
					}
					else
						if (str.indexOf("{MOD}")>=0)
						{
							elements.add(  new NamingPatternElement("Modifier" , isOptional) );
						}

			npAsStr = npAsStr.substring(index + 1);
		}
		return elements;
	}

	/**
	 * Reverses the parser: each non-null element becomes its tag, then "?" if optional, then ";",
	 * so Prime Word and an optional Modifier give "{PW};{MOD}?;". A type not in TYPES writes no
	 * tag, so the parser drops that entry.
	 */
	public String getStringFromNamingPatternElements( NamingPattern np )
	{
		List npList = np.getNamingPatternElements();
		String npStr = "";
		for (int i=0; i<npList.size(); i++)
		{
			NamingPatternElement ele = (NamingPatternElement)npList.get(i);
			if (ele != null)
			{
				String type = ele.getType();
				if (type.equals(NamingPatternElement.TYPES[0]))
					npStr += "{PW}" ;
				else
					if (type.equals(NamingPatternElement.TYPES[1]))
						npStr += "{CW}" ;
					else
						if (type.equals(NamingPatternElement.TYPES[2]))
							npStr += "{MOD}" ;
						else
							if (type.equals(NamingPatternElement.TYPES[3]))
								npStr += "{BT}" ;

				if (ele .getIsOptional() )
				    npStr += "?";

				npStr += SEPARATOR;
			}
		}
		return npStr;
	}

}
