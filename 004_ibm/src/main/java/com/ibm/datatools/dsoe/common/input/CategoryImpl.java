/*
 * Holds one category's name and its in-memory list of CategoryElement statements, and keeps them
 * in step with an XML file named after the category under InputConst.getCategoryPath().
 * CategoryManager fills a new object through setCategoryName and setStatements before it is used.
 * List edits (add, insert, delete) change only memory until save rewrites the whole file from
 * getXMLFile. updateCategoryName rejects names CategoryManager already lists, renames the file,
 * and only then changes the in-memory name. copyToCategory and moveToCategory load the destination
 * through CategoryManager, add the element there and save it; a move also removes the element here
 * and saves this category.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNameDuplicateException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * This class is taken as the implementation of the interface Category <br>
 * because the raw data members are well enough to achieve the its functions. <br>
 * Refer to its javadoc for the detailed behaviour of every method listed below. <br>
 */
public class CategoryImpl implements Category
{
	/**The class name of current class*/
	private final String className = getClass().getName();
	/**The name of current category*/
	private String		name;

	/**The statements carried by current category*/
	private List		statementList;

	/**
	 * Save the statemenList to current Category. This method is invoked only by CategoryManager<br> 
	 * because that the list must be well constructed. 
	 * @param stmtList The whole category element list which is to be saved to current category.
	 * @see com.ibm.datatools.dsoe.common.input.CategoryManager#loadCategory, com.ibm.datatools.dsoe.common.input.CategoryManager#deploy
	 */
	protected void setStatements( List stmtList )
	{
		// Stores the given list reference as it is, without copying it, so every later add, insert
		// or delete through this category changes that same list object. It must run before any
		// other list method, since they all dereference statementList.
		String methodName = "void setStatements(List stmtList)";
		// Trace messages are built only when tracing is on, so the StringBuilder work is skipped
		// otherwise; every method here guards its log and trace calls the same way.
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName, new StringBuilder().append(
			        "Began to set the statement list for the category ").append(name).append(".")
			        .toString());
		}

		statementList = stmtList;
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(
			        className,
			        methodName,
			        new StringBuilder().append("Succeeded to set the statement list for the category ").append(
			                name).append(".").toString());
		}
	}

	/**
	 * Set the name for the new Category object during construction by category manager<br>
	 * @param cateName the name for the new Category object
	 * @see com.ibm.datatools.dsoe.common.input.CategoryManager#loadCategory, com.ibm.datatools.dsoe.common.input.CategoryManager#deploy
	 */
	protected void setCategoryName( String cateName )
	{
		// The name set here decides which XML file save and updateCategoryName use, and the text
		// of every log message. Unlike updateCategoryName, it makes no check against other
		// category names.
		String methodName = "void setCategoryName(String cateName)";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName,
			        "Began to set the name for the category.");
		}

		name = cateName;
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(className, methodName,
			        "Succeeded to set name for the category.");
		}
	}

	public String getCategoryName()
	{
		return name;
	}

	public boolean updateCategoryName( String newName ) throws CategoryNameDuplicateException,
			CategoryDirectoryMissingException
	{
		String methodName = "void updateCategoryName(String newName)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{
			InputConst.entryLogTrace(className, methodName, "Began to update the name of the category.");

		}

		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, new StringBuilder().append("Original name: ").append(
			        name).toString());
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, new StringBuilder().append("New name: ").append(
			        newName).toString());

		try
		{
			// Names are compared with equalsIgnoreCase against what CategoryManager lists, so
			// renaming to "PAYROLL" fails when "Payroll" is already listed. A missing category
			// directory comes out of this call as CategoryDirectoryMissingException, which the
			// catch below logs and rethrows.
			String[] cateNames = CategoryManager.listCategories();
			boolean cateDuplicate = false;
			int cateNumber = cateNames.length;
			for (int i = 0; i < cateNumber; i++)
			{
				if (cateNames[i].equalsIgnoreCase(newName))
				{
					cateDuplicate = true;
					break;
				}
			}

			// A duplicate throws before any file is touched, so neither the file nor the name
			// changes.
			if (cateDuplicate)
			{

				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{
					InputConst.exitLogTrace(
					        className,
					        methodName,
					        new StringBuilder().append("The new name ").append(newName).append(
					                " has already been used. This method exited abnormally by throwing a CategoryNameDuplicateException.")
					                .toString());

				}
				OSCMessage cateNameDuplicateMsg = new OSCMessage(
				        "01010101", newName);
				throw new CategoryNameDuplicateException(null, cateNameDuplicateMsg);
			}

			// Both paths are the category path with the name and ".xml" appended directly; for
			// example, the name Sales gives getCategoryPath() + "Sales.xml", the same path save
			// writes to.
			File curFile = new File(InputConst.getCategoryPath() + name + ".xml");
			File renamedFile = new File(InputConst.getCategoryPath() + newName + ".xml");

			// File.renameTo reports failure by returning false rather than throwing. In that case
			// the method returns false and the in-memory name stays the old one, so the name and
			// the file still match.
			if (curFile.renameTo(renamedFile))
			{
				if (InputConst.isTraceEnabled())
					InputConst.traceOnly(
					        className,
					        methodName,
					        new StringBuilder().append("The file Category").append(
					                File.pathSeparator).append(name).append(
					                ".XML is successfully renamed to ").append(newName).append(".XML")
					                .toString());
				
				// The name changes only after the rename succeeded. Setting it first would point
				// save and later renames at a file name that was never created.
				setCategoryName(newName);

				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{
					InputConst.exitLogTrace(
					        className,
					        methodName,
					        new StringBuilder().append("The Category ").append(name).append(
					                " is successfully renamed to ").append(newName).append(".")
					                .toString());
				}

				return true;
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exitLogTrace(className, methodName, new StringBuilder().append(
				        "Failed to rename the Category ").append(name).append(" to ").append(newName)
				        .append(".").toString());
			}
			return false;
		}
		catch (CategoryDirectoryMissingException e)
		{
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.exceptionLogTrace(e, className, methodName,
				        "The directory for OSC categories is missing.");
			throw e;
		}
	}

	/**
	 * Returns the live list rather than a copy, so changes a caller makes through it reach this
	 * category and are written only by a later save.
	 */
	public List listStatements()
	{
		return statementList;
	}

	/**
	 * The index goes straight to List.get, so an out-of-range index throws
	 * IndexOutOfBoundsException instead of returning null. A null result only means a null entry
	 * is stored at that position.
	 */
	public CategoryElement getStatement( int index )
	{
		return (CategoryElement) statementList.get(index);
	}

	public CategoryElement copyToCategory( int index, String destCateName )
			throws CategoryNotFoundException, XMLParserFailException, OSCIOException
	{

		String methodName = "CategoryElement copyToCategory(int index, String destCateName)";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())

		{
			InputConst.entryLogTrace(className, methodName, new StringBuilder().append(
			        "Began to copy a category element from ").append(name).append(" to ").append(
			        destCateName).append(".").toString());
		}
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, new StringBuilder().append("index: ").append(
			        index).toString());
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, new StringBuilder().append(
			        "Destination category: ").append(destCateName).toString());

		try
		{
			// The destination is loaded from its file through CategoryManager, and the copy is
			// added to that loaded object and written by its save. A null result is treated as
			// failure: the method returns null without writing anything.
			Category destCat = CategoryManager.loadCategory(destCateName);
			if (destCat != null)
			{
				if (InputConst.isTraceEnabled())
				{
					InputConst.traceOnly(
					        className,
					        methodName,
					        new StringBuilder().append(
					                "Succeeded to load the destination catetory ").append(
					                destCateName).append(".").toString());
				}

				// Only the name, text and comments are carried into a new CategoryElement, so the
				// destination holds its own object. This category's list and file are left
				// unchanged.
				CategoryElement toBeCopied = getStatement(index);
				if (toBeCopied != null)
				{
					CategoryElement copied = new CategoryElement(toBeCopied.getStatementName(),
					        toBeCopied.getStatementText(), toBeCopied.getComments());
					destCat.addStatement(copied);
					// Saving the destination at once makes the copy persist. An OSCIOException
					// from this save is logged and rethrown by the catch below.
					destCat.save();
					if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
					{
						InputConst.exitLogTrace(className, methodName, new StringBuilder().append(
						        "Succeeded to copy a category element from ").append(name).append(
						        " to ").append(destCateName).append(".").toString());
					}

					return copied;
				}
				if (InputConst.isTraceEnabled())
					InputConst.traceOnly(className, methodName, new StringBuilder().append(
					        "The category element at ").append(index).append(" in the category ")
					        .append(name).append("is null.").toString());
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{
					InputConst
					        .exitLogTrace(
					                className,
					                methodName,
					                new StringBuilder().append("Failed to copy a category element from ").append(
					                        name).append(" to ").append(destCateName).append(
					                        " because the statement to be copied is null.")
					                        .toString());
				}

				return null;
			}
			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, new StringBuilder().append(
				        "The destination category ").append(destCateName).append(" is null.")
				        .toString());
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exitLogTrace(
				        className,
				        methodName,
				        new StringBuilder().append("Failed to copy a category element from ").append(
				                name).append(" to ").append(destCateName).append(
				                " because the destination category is null.").toString());
			}

			return null;
		}
		catch (CategoryNotFoundException e)
		{
			// Each catch here only logs a message naming the failed step and rethrows the same
			// exception, so callers see the original type.
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exceptionLogTrace(
				        e,
				        className,
				        methodName,
				        new StringBuilder().append("The destination category ").append(destCateName)
				                .append(" can not be found.").toString());
			}
			throw e;
		}
		catch (XMLParserFailException e)
		{
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exceptionLogTrace(
				        e,
				        className,
				        methodName,
				        new StringBuilder().append("Failed to parse the destination category ").append(
				                destCateName).append(".").toString());
			}

			throw e;
		}
		catch (OSCIOException e)
		{
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exceptionLogTrace(e, className, methodName,
				        new StringBuilder().append("Failed to save the destination category ").append(
				                destCateName).append(".").toString());
			}
			throw e;
		}

	}

	public CategoryElement moveToCategory( int index, String destCateName )
			throws CategoryNotFoundException, XMLParserFailException, OSCIOException
	{
		String methodName = "CategoryElement moveToCategory(int index, String destCateName)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{
			InputConst.entryLogTrace(className, methodName, new StringBuilder().append(
			        "Began to move a category element from ").append(name).append(" to ").append(
			        destCateName).append(".").toString());
		}
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, new StringBuilder().append("index: ").append(
			        index).append(".").toString());
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, new StringBuilder().append(
			        "Destination category: ").append(destCateName).append(".").toString());

		try
		{
			// The destination is loaded before anything is removed here, so a missing or
			// unparsable destination throws while this category's list is still intact.
			Category destCat = CategoryManager.loadCategory(destCateName);
			if (destCat != null)
			{
				if (InputConst.isTraceEnabled())
				{
					InputConst.traceOnly(
					        className,
					        methodName,
					        new StringBuilder().append(
					                "Succeeded to load the destination catetory ").append(
					                destCateName).append(".").toString());
				}
				// delStatement removes the element from the in-memory list and shifts later
				// entries down by one; the same object, not a copy, is then added to the
				// destination. A stored null entry is still removed from the list, but no file is
				// written in that case.
				CategoryElement toBeMoved = delStatement(index);
				if (toBeMoved != null)
				{
					destCat.addStatement(toBeMoved);
					// The destination is saved before the source. If the destination save
					// throws, the source file still holds the element.
					destCat.save();
					// Until this save completes, the moved element is present in both files;
					// afterwards this category's file holds the list without it.
					this.save();
					if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
						InputConst.exitLogTrace(className, methodName, new StringBuilder().append(
						        "Succeeded to move a category element from ").append(name).append(" to ")
						        .append(destCateName).append(".").toString());
					return toBeMoved;
				}
				if (InputConst.isTraceEnabled())
					InputConst.traceOnly(className, methodName, new StringBuilder().append(
					        "The destination category ").append(destCateName).append(" is null.")
					        .toString());
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{
					InputConst
					        .exitLogTrace(
					                className,
					                methodName,
					                new StringBuilder().append("Failed to move a category element from ").append(
					                        name).append(" to ").append(destCateName).append(
					                        " because the statement to be moved is null.")
					                        .toString());
				}

				return null;
			}
			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, new StringBuilder().append(
				        "The destination category ").append(destCateName).append(" is null.")
				        .toString());
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exitLogTrace(className, methodName, new StringBuilder().append(
				        "Failed to move a category element from ").append(name).append(" to ").append(
				        destCateName).append(".").toString());
			}
			return null;
		}
		catch (CategoryNotFoundException e)
		{
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exceptionLogTrace(
				        e,
				        className,
				        methodName,
				        new StringBuilder().append("The destination category ").append(destCateName)
				                .append(" can not be found.").toString());
			}
			throw e;

		}
		catch (XMLParserFailException e)
		{
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exceptionLogTrace(
				        e,
				        className,
				        methodName,
				        new StringBuilder().append("Failed to parse the destination category ").append(
				                destCateName).append(".").toString());
			}
			throw e;
		}
		catch (OSCIOException e)
		{
			// The message names both categories because either of the two saves above can throw.
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exceptionLogTrace(e, className, methodName,
				        new StringBuilder().append("Failed to save the source category ").append(
				                name).append(" or destination category ").append(destCateName)
				                .append(".").toString());
			}
			throw e;
		}
	}

	public CategoryElement delStatement( int index )
	{
		String methodName = "CategoryElement delStatement(int index)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, new StringBuilder().append(
			        "Began to delete a category element from ").append(name).append(".").toString());
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, new StringBuilder().append("Index: ").append(
			        index).append(".").toString());

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, new StringBuilder().append(
			        "Succeeded to delete the category element at ").append(index).append(" from ")
			        .append(name).append(".").toString());

		// List.remove(int) returns the removed element and shifts later ones down; removing index
		// 1 from [a, b, c] leaves [a, c] and returns b. An out-of-range index throws
		// IndexOutOfBoundsException. Only memory changes, so save must be called to update the
		// file.
		return (CategoryElement) statementList.remove(index);
	}

	public void addStatement( CategoryElement cateElement )
	{
		String methodName = "void addStatement(CategoryElement cateElement)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, new StringBuilder().append(
			        "Began to add a category element into ").append(name).append(".").toString());

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, new StringBuilder().append(
			        "Succeeded to add the category element into ").append(name).append(".")
			        .toString());

		// Appends at the end of the list; the file changes only on a later save.
		statementList.add(cateElement);
	}

	public CategoryElement insertStatement( int index, CategoryElement cateElement )
	{
		String methodName = "CategoryElement insertStatement(int index,CategoryElement cateElement)";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, new StringBuilder().append(
			        "Began to insert a category element into ").append(name).append(".").toString());

		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, new StringBuilder().append("Index: ").append(
			        index).append(".").toString());

		// Valid indexes run from 0 to the list size inclusive, and an index equal to the size
		// appends. On a three-element list, index 3 adds a fourth element, while index 1 shifts
		// the old entries 1 and 2 up to 2 and 3.
		statementList.add(index, cateElement);
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, new StringBuilder().append(
			        "Succeeded to insert the category element at ").append(index).append(" from ")
			        .append(name).append(".").toString());

		// Returns the same element that was passed in, not a copy.
		return cateElement;
	}

	public void save() throws OSCIOException
	{
		String methodName = "void save()";
		// Writes out the changes of the Objects to its respective XML file 
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, new StringBuilder().append(
			        "Began to save the category ").append(name).append(".").toString());

		// The whole document is rebuilt from the current list before the file is opened, so the
		// written file reflects every add, insert and delete made so far.
		StringBuffer xmlFileBuffer = getXMLFile();
		try
		{
			// Write add, update, delete changes to XML files 		    
			FileOutputStream fos = new FileOutputStream(InputConst.getCategoryPath() + name + ".xml");
			try
			{
				// A FileOutputStream opened without append replaces the file's previous contents,
				// and the text is encoded as UTF-8.
				fos.write(xmlFileBuffer.toString().getBytes("UTF-8"));
			}
			finally
			{
				// The stream is closed whether or not write throws.
				fos.close();
			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				InputConst.entryLogTrace(className, methodName, new StringBuilder().append(
				        "Succeeded to save the category ").append(name).append(".").toString());

		}
		catch (IOException writeException)
		{
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.exceptionLogTrace(writeException, className, methodName,
				        new StringBuilder().append("Failed to save the category ").append(name)
				                .append(".").toString());
			}
			// Any IOException from opening, writing or closing the file is wrapped in an
			// OSCIOException that carries the file name. copyToCategory and moveToCategory catch
			// it, log it and rethrow it.
			throw new OSCIOException(writeException, new OSCMessage("01010603",
			        name + ".xml"));
		}

	}

	private StringBuffer getXMLFile()
	{
		// Output starts with the buffer returned by CategoryManager.getXMLDTD(), and the category
		// markup is appended to that buffer.
		StringBuffer xmlFileBuffer = CategoryManager.getXMLDTD();

		/*Construct the XML contents*/
		xmlFileBuffer.append("<Category>\r\n");

		CategoryElement item;
		// Elements are written in list order, one CategoryElement block each. An empty list yields
		// only the opening and closing Category tags after the header.
		int numberOfStmts = statementList.size();
		for (int i = 0; i < numberOfStmts; i++)
		{
			item = (CategoryElement) statementList.get(i);
			xmlFileBuffer.append("<CategoryElement>\r\n");
			// Each '>' becomes "&gt;", so a "]]>" in the text cannot close the CDATA section
			// early. For example, "a>b" is stored as "a&gt;b" inside the CDATA. A null name, text
			// or comment throws NullPointerException.
			xmlFileBuffer.append("<name><![CDATA["
			        + item.getStatementName().replaceAll(">", "&gt;") + "]]></name>\r\n");

			xmlFileBuffer.append("<statement><![CDATA["
			        + item.getStatementText().replaceAll(">", "&gt;") + "]]></statement>\r\n");

			xmlFileBuffer.append("<comment><![CDATA[" + item.getComments().replaceAll(">", "&gt;")
			        + "]]></comment>\r\n");
			// The xmlfile element is always written empty, whatever the element holds, so each
			// block has the same four children.
			xmlFileBuffer.append("<xmlfile><![CDATA[]]></xmlfile>\r\n");
			xmlFileBuffer.append("</CategoryElement>\r\n");
		}
		xmlFileBuffer.append("</Category>\r\n");

		return xmlFileBuffer;
	}

}
